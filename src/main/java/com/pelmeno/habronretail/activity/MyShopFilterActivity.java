package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

/**
 * Filters of My Shop: size, item name and an MRP range (each may stay empty). The products in stock that match are
 * loaded and shown by MyShopProductListDisplayActivity.
 */
public class MyShopFilterActivity extends AppCompatActivity implements View.OnClickListener {
    int ViewTab = 1;
    EditText editTextSize, editTextItemName, editTextMrpFrom, editTextMrpTo;
    Button buttonShowProducts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_filter);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_my_shop_filter));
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
        editTextSize = findViewById(R.id.editTextSize_Id);
        editTextItemName = findViewById(R.id.editTextItemName_Id);
        editTextMrpFrom = findViewById(R.id.editTextMrpFrom_Id);
        editTextMrpTo = findViewById(R.id.editTextMrpTo_Id);
        buttonShowProducts = findViewById(R.id.buttonShowProducts_Id);
        buttonShowProducts.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            GradientDrawable buttonshape = new GradientDrawable();
            buttonshape.setCornerRadius(10);
            buttonshape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonShowProducts.setBackground(buttonshape);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonShowProducts_Id) {
            Intent intent = new Intent(this, MyShopProductListDisplayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(ConstantString.SIZE_NAME, editTextSize.getText().toString().trim());
            intent.putExtra(ConstantString.ITEM_NAME, editTextItemName.getText().toString().trim());
            intent.putExtra(ConstantString.MRP_FROM, editTextMrpFrom.getText().toString().trim());
            intent.putExtra(ConstantString.MRP_TO, editTextMrpTo.getText().toString().trim());
            intent.putExtra("oneTime", "1");
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backCall();
    }
}
