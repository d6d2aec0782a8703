package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.pelmeno.habronretail.fragments.PurchaseOrderFormFragment;
import com.pelmeno.habronretail.fragments.PurchaseOrderLocalDataReportFragment;
import com.pelmeno.habronretail.utils.ConstantString;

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
 * The purchase order form for the vendor in the extras (ConstantString.VENDOR_CODE, VENDOR_NAME,
 * VENDOR_ADDRESS, which the form reads), and the orders stored on this device.
 */
public class PurchaseOrderTabScreenActivity extends AppCompatActivity {

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_tab_screen);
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
        toolbar.setTitle("Purchase Order");
        if (getIntent().getStringExtra(ConstantString.VENDOR_NAME) != null) {
            toolbar.setSubtitle(getIntent().getStringExtra(ConstantString.VENDOR_NAME));
        }
        tabLayout = findViewById(R.id.tabLayout_Id);
        viewPager = findViewById(R.id.viewPager_Id);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new PurchaseOrderFormFragment(), "Purchase Order Form");
        viewPagerAdapter.addFragment(new PurchaseOrderLocalDataReportFragment(), "Saved Orders");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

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
     * Back to the main menu, on the page given in "viewTab" (the menu list when none came).
     */
    public void callBack() {
        Intent intent = new Intent(PurchaseOrderTabScreenActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PurchaseOrderTabScreenActivity.this);
    }

    @Override
    public void onBackPressed() {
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
