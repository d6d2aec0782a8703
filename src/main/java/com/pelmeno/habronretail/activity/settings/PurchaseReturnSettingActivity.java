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

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

/**
 * Purchase return setting: whether purchase return is on, and whether a scanned barcode is allowed without asking.
 * Each change is written to SharedPreference at once, and the stored values are shown again
 * when the screen is reopened.
 */
public class PurchaseReturnSettingActivity extends AppCompatActivity {

    Toolbar toolbar;
    SwitchCompat switchCompatPurchaseReturnOn;
    SwitchCompat switchCompatAutoAllowBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_return_setting);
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

        switchCompatPurchaseReturnOn = findViewById(R.id.switchCompatPurchaseReturnOn_Id);
        switchCompatPurchaseReturnOn.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.IS_PURCHASE_RETURN_SETTING_ON, false));
        switchCompatPurchaseReturnOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(PurchaseReturnSettingActivity.this).putBoolean(ConstantString.IS_PURCHASE_RETURN_SETTING_ON, isChecked);
            }
        });

        switchCompatAutoAllowBarcode = findViewById(R.id.switchCompatAutoAllowBarcode_Id);
        switchCompatAutoAllowBarcode.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.PURCHASE_RETURN_AUTO_ALLOW_BARCODE, false));
        switchCompatAutoAllowBarcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(PurchaseReturnSettingActivity.this).putBoolean(ConstantString.PURCHASE_RETURN_AUTO_ALLOW_BARCODE, isChecked);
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
        Intent intent = new Intent(PurchaseReturnSettingActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }
}
