package com.pelmeno.habronretail.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.OfflineReportsMenuAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The offline reports menu. The first row downloads the data the offline reports read; each other
 * row opens one offline report. A label's index in the list is the id OfflineReportsMenuAdapter
 * opens it by.
 */
public class OfflineReportMenuActivity extends AppCompatActivity {

    RecyclerView recyclerViewOfflineReportsMenu;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_report_menu);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_offline_reports));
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
        recyclerViewOfflineReportsMenu = findViewById(R.id.recyclerViewOfflineReportsMenu_Id);
        recyclerViewOfflineReportsMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOfflineReportsMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        List<String> offlineReportsList = Arrays.asList(
                "Download Offline Report Data",
                ConstantString.SALES_REPORT_OFFLINE,
                ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE,
                ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE,
                "Offline Detail Stock Report",
                ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE,
                ConstantString.DAY_BOOK_REPORT_OFFLINE,
                ConstantString.PURCHASE_REGISTER_REPORT_OFFLINE,
                ConstantString.MEMBERSHIP_WISE_SALE_REPORT_OFFLINE,
                ConstantString.FIRM_WISE_SALE_REPORT_OFFLINE,
                ConstantString.EXPORT_STOCK_TO_OTHER_BRANCH_REPORT_OFFLINE,
                ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE,
                "Offline Received From Tailor Report",
                ConstantString.ISSUE_TO_KARIGER_REPORT_OFFLINE,
                "Offline Received From Kariger Report",
                ConstantString.OFFLINE_PROFIT_REPORT,
                ConstantString.CASH_FLOW_CHART_OFFLINE,
                ConstantString.REAL_ASSET_FLOW_OFFLINE,
                ConstantString.TODAYS_ATTENDANCE_REPORT_OFFLINE);
        HashMap<String, Integer> reportsMenuHashMap = new HashMap<>();
        for (int i = 0; i < offlineReportsList.size(); i++) {
            reportsMenuHashMap.put(offlineReportsList.get(i), i);
        }
        recyclerViewOfflineReportsMenu.setAdapter(new OfflineReportsMenuAdapter(this, offlineReportsList, reportsMenuHashMap));

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    public void callBack() {
        Intent intent = new Intent(OfflineReportMenuActivity.this, ReportsMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(OfflineReportMenuActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }
}
