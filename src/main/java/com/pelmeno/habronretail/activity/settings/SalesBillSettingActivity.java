package com.pelmeno.habronretail.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

/**
 * Sales bill setting: the sale token printing on the bluetooth printer (customer name, mobile, MRP and sale rate, number of copies, footer).
 * Each change is written to SharedPreference at once, and the stored values are shown again
 * when the screen is reopened.
 */
public class SalesBillSettingActivity extends AppCompatActivity {

    Toolbar toolbar;
    SwitchCompat switchCompatSalePrintToken;
    SwitchCompat switchCompatSaleCustName;
    SwitchCompat switchCompatSaleCustMobile;
    SwitchCompat switchCompatSaleMrpSaleRate;
    EditText editTextNumberOfSaleTokenPrint, editTextSaleFooterTokenPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_bill_setting);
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

        switchCompatSalePrintToken = findViewById(R.id.switchCompatSalePrintToken_Id);
        switchCompatSalePrintToken.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.SALE_PRINT_TOKEN_BLUETOOTH_PRINTER, false));
        switchCompatSalePrintToken.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(SalesBillSettingActivity.this).putBoolean(ConstantString.SALE_PRINT_TOKEN_BLUETOOTH_PRINTER, isChecked);
            }
        });

        switchCompatSaleCustName = findViewById(R.id.switchCompatSaleCustName_Id);
        switchCompatSaleCustName.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.SALECUSTNAME_PRINT_TOKEN_BLUETOOTH_PRINTER, false));
        switchCompatSaleCustName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(SalesBillSettingActivity.this).putBoolean(ConstantString.SALECUSTNAME_PRINT_TOKEN_BLUETOOTH_PRINTER, isChecked);
            }
        });

        switchCompatSaleCustMobile = findViewById(R.id.switchCompatSaleCustMobile_Id);
        switchCompatSaleCustMobile.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.SALECUSTMOBILENO_PRINT_TOKEN_BLUETOOTH_PRINTER, false));
        switchCompatSaleCustMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(SalesBillSettingActivity.this).putBoolean(ConstantString.SALECUSTMOBILENO_PRINT_TOKEN_BLUETOOTH_PRINTER, isChecked);
            }
        });

        switchCompatSaleMrpSaleRate = findViewById(R.id.switchCompatSaleMrpSaleRate_Id);
        switchCompatSaleMrpSaleRate.setChecked(SharedPreference.getInstance(this).getBoolean(ConstantString.SALEBILL_PRINT_MRPSALE_RT, false));
        switchCompatSaleMrpSaleRate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                SharedPreference.getInstance(SalesBillSettingActivity.this).putBoolean(ConstantString.SALEBILL_PRINT_MRPSALE_RT, isChecked);
            }
        });

        editTextNumberOfSaleTokenPrint = findViewById(R.id.editTextNumberOfSaleTokenPrint_Id);
        editTextSaleFooterTokenPrint = findViewById(R.id.editTextSaleFooterTokenPrint_Id);
        editTextNumberOfSaleTokenPrint.setText(String.valueOf(SharedPreference.getInstance(this).getInt(ConstantString.NUMBER_OF_SALE_TOKEN_PRINT, 1)));
        editTextSaleFooterTokenPrint.setText(SharedPreference.getInstance(this).getString(ConstantString.SALEFOOTER_TOKEN_PRINT, ""));
        editTextNumberOfSaleTokenPrint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence) && TextUtils.isDigitsOnly(charSequence)) {
                    SharedPreference.getInstance(SalesBillSettingActivity.this).putInt(ConstantString.NUMBER_OF_SALE_TOKEN_PRINT, Integer.parseInt(charSequence.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTextSaleFooterTokenPrint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SharedPreference.getInstance(SalesBillSettingActivity.this).putString(ConstantString.SALEFOOTER_TOKEN_PRINT, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        Intent intent = new Intent(SalesBillSettingActivity.this, SettingMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }
}
