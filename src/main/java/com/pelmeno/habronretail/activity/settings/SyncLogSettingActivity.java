package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SyncLogAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sync log setting: when each kind of sync last ran (the times the sync tasks and services store
 * under the LAST_SYNC_ keys), and whether purchase orders sync as soon as they are saved
 * (AUTO_SYNC_PURCHASE_ORDER_DATA, read by PurchaseOrderFormFragment).
 */
public class SyncLogSettingActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerViewSyncLog;
    SwitchCompat switchCompatAutoSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_log_setting);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backCall();
                }
            });
        }

        // Names and keys by position: the adapter's long press on position 1 is the delete sync.
        List<String> syncNameList = Arrays.asList("Master Data", "Delete", "Update Data", "Edit", "Transaction Data", "Check Status");
        String[] syncKeys = {ConstantString.LAST_SYNC_MASTER, ConstantString.LAST_SYNC_DELETE, ConstantString.LAST_SYNC_UPDATE_DATA,
                ConstantString.LAST_SYNC_EDIT, ConstantString.LAST_SYNC_TRANSACTION_DATA, ConstantString.LAST_SYNC_CHECK_STATUS};
        ArrayList<String> syncDateTimeList = new ArrayList<>();
        for (String key : syncKeys) {
            syncDateTimeList.add(SharedPreference.getInstance(this).getString(key, getResources().getString(R.string.not_sync)));
        }
        recyclerViewSyncLog = findViewById(R.id.recyclerViewSyncLog_Id);
        recyclerViewSyncLog.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSyncLog.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSyncLog.setAdapter(new SyncLogAdapter(this, syncNameList, syncDateTimeList));

        switchCompatAutoSync = findViewById(R.id.switchCompatAutoSync_Id);
        switchCompatAutoSync.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.AUTO_SYNC_PURCHASE_ORDER_DATA, false));
        switchCompatAutoSync.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(SyncLogSettingActivity.this).putBoolean(ConstantString.AUTO_SYNC_PURCHASE_ORDER_DATA, isChecked);
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    @Override
    public void onBackPressed() {
        backCall();
    }

    public void backCall() {
        Intent intent = new Intent(SyncLogSettingActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }
}
