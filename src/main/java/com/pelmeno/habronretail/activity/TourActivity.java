package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelmeno.habronretail.fragments.NonTourExpensesFragment;
import com.pelmeno.habronretail.fragments.TourFragment;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Tours and the expenses made outside a tour, one page each. The screens that edit a non-tour
 * expense come back with ConstantString.OPEN_NON_TOUR_FRAGMENT set to 1 to show that page.
 */
public class TourActivity extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        toolbar.setTitle("Tour");
        tabLayout = findViewById(R.id.tabLayout_Id);
        viewPager = findViewById(R.id.viewPager_Id);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new TourFragment(), "Tour");
        viewPagerAdapter.addFragment(new NonTourExpensesFragment(), "Non Tour Expenses");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        if (getIntent().getIntExtra(ConstantString.OPEN_NON_TOUR_FRAGMENT, 0) == 1) {
            viewPager.setCurrentItem(1, false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            tabLayout.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TABBAR", "#f7e2ba")));
            tabLayout.setTabTextColors(Color.parseColor(SharedPreference.getInstance(this).getString("TEXTCOLOR", "#BF9F62")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(SharedPreference.getInstance(this).getString("TABINDICATORCOLOR", "#BF9F62")));
        }
    }

    /**
     * Bounces the given view (the add buttons of both pages).
     */
    public static void animation(View view, Activity activity) {
        Animation myAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.bounce);
        view.startAnimation(myAnim);
        myAnim.startNow();
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
    }

    /**
     * Back to the main menu, on the page given in "viewTab" (the menu list when none came).
     */
    public void callBack() {
        Intent intent = new Intent(TourActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(TourActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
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
