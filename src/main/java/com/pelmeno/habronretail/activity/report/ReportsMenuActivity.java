package com.pelmeno.habronretail.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.adapter.adapterreports.ReportsAdapter;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The reports menu: the online reports and the order report (through ReportsAdapter), and the
 * offline reports.
 */
public class ReportsMenuActivity extends AppCompatActivity implements View.OnClickListener {

    RecyclerView recyclerViewReportsMenu;
    Button buttonOfflineReports;
    Toolbar toolbar;
    /**
     * The menu page to go back to when the caller sent no "viewTab".
     */
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_menu);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_report));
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
        recyclerViewReportsMenu = findViewById(R.id.recyclerViewReportsMenu_Id);
        recyclerViewReportsMenu.setItemAnimator(new DefaultItemAnimator());
        recyclerViewReportsMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buttonOfflineReports = findViewById(R.id.buttonOfflineReports_Id);
        buttonOfflineReports.setOnClickListener(this);

        // ReportsAdapter opens the online reports for 0 and the order report for 1.
        List<String> reportMenuList = Arrays.asList("Online Reports", "Order Report");
        HashMap<String, Integer> menuModelHashMap = new HashMap<>();
        for (int i = 0; i < reportMenuList.size(); i++) {
            menuModelHashMap.put(reportMenuList.get(i), i);
        }
        recyclerViewReportsMenu.setAdapter(new ReportsAdapter(this, reportMenuList, menuModelHashMap));

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonOfflineReports_Id) {
            Intent intent = new Intent(v.getContext(), OfflineReportMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent);
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void callBack() {
        Intent intent = new Intent(ReportsMenuActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ReportsMenuActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }
}
