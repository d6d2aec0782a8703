package com.pelmeno.habronretail.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.settings.SettingMenuActivity;
import com.pelmeno.habronretail.fragments.MenuFragment;
import com.pelmeno.habronretail.fragments.PelmenoFragment;
import com.pelmeno.habronretail.fragments.StarMenuFragment;
import com.pelmeno.habronretail.services.FusedLocationService;
import com.pelmeno.habronretail.services.GetDsrtsTktService;
import com.pelmeno.habronretail.services.GetGifImagesService;
import com.pelmeno.habronretail.services.NotificationService;
import com.pelmeno.habronretail.services.SendBackupService;
import com.pelmeno.habronretail.services.UpdateService;
import com.pelmeno.habronretail.utils.AppWidgetAlarm;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu. Its pages are the shortcut grid, the menu list and the help menu. The screens
 * opened from them send back the "viewTab" they were given (1 shortcuts, 2 menu list, 5 help
 * menu), and that page is shown again.
 */
public class MenuActivity extends AppCompatActivity {

    /**
     * The toolbar title; MenuFragment writes it when its page becomes visible.
     */
    public static TextView textViewToolbarTitle;

    Toolbar toolbar;
    TabLayout tabLayoutMenu;
    ViewPager viewPagerMenu;
    ViewPagerAdapter viewPagerAdapter;

    /**
     * The "viewTab" value of each page, in page order.
     */
    int[] pageViewTabs = {1, 2, 5};
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle_Id);
        tabLayoutMenu = findViewById(R.id.tabLayoutMenu_Id);
        viewPagerMenu = findViewById(R.id.viewPagerMenu_Id);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new StarMenuFragment(), "Shortcuts");
        viewPagerAdapter.addFragment(new MenuFragment(), "Categories");
        viewPagerAdapter.addFragment(new PelmenoFragment(), "Help");
        viewPagerMenu.setOffscreenPageLimit(pageViewTabs.length);
        viewPagerMenu.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textViewToolbarTitle.setText(viewPagerAdapter.getPageTitle(position));
            }
        });
        viewPagerMenu.setAdapter(viewPagerAdapter);
        tabLayoutMenu.setupWithViewPager(viewPagerMenu);

        // The page the caller asked for; an unknown value shows the menu list.
        int viewTab = getIntent().getIntExtra("viewTab", ViewTab);
        int page = 1;
        for (int i = 0; i < pageViewTabs.length; i++) {
            if (pageViewTabs[i] == viewTab) {
                page = i;
            }
        }
        viewPagerMenu.setCurrentItem(page, false);
        textViewToolbarTitle.setText(viewPagerAdapter.getPageTitle(page));

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            textViewToolbarTitle.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            tabLayoutMenu.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TABBAR", "#f7e2ba")));
            tabLayoutMenu.setTabTextColors(Color.parseColor(SharedPreference.getInstance(this).getString("TEXTCOLOR", "#BF9F62")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
            tabLayoutMenu.setSelectedTabIndicatorColor(Color.parseColor(SharedPreference.getInstance(this).getString("TABINDICATORCOLOR", "#BF9F62")));
        }

        // The login screen sends the point it was tapped at; the menu opens as a circle growing
        // from there.
        final int[] revealStartLocation = getIntent().getIntArrayExtra("reveal_start_location");
        if (revealStartLocation != null) {
            final View rootView = findViewById(R.id.linearLayoutMenuRoot_Id);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    float finalRadius = (float) Math.hypot(rootView.getWidth(), rootView.getHeight());
                    Animator animator = ViewAnimationUtils.createCircularReveal(rootView, revealStartLocation[0], revealStartLocation[1], 0, finalRadius);
                    animator.setDuration(400);
                    animator.start();
                }
            });
        }

        // The signed-in device's background jobs: backup requests of the server, the GIF images' names,
        // the token series (PREF_DSRTS_TKT), the hourly update alarm, the device's location and the server's notices.
        startService(new Intent(this, SendBackupService.class));
        startService(new Intent(this, GetGifImagesService.class));
        JobIntentService.enqueueWork(this, GetDsrtsTktService.class, 7, new Intent());
        startService(new Intent(this, UpdateService.class));
        new AppWidgetAlarm(this).startAlarm();
        startService(new Intent(this, FusedLocationService.class));
        startService(new Intent(this, NotificationService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(MenuActivity.this, SettingMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", pageViewTabs[viewPagerMenu.getCurrentItem()]);
            startActivity(intent);
            MethodSingleton.getInstance().activityOpenAnimation(MenuActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (textViewToolbarTitle == findViewById(R.id.textViewToolbarTitle_Id)) {
            textViewToolbarTitle = null;
        }
        super.onDestroy();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
