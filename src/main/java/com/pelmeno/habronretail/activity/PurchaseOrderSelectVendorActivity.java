package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.VendorAdapter;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.services.CheckStatusService;
import com.pelmeno.habronretail.services.PurchaseOrderSyncService;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendors of the purchase order menu item, those with the most orders first. A vendor opens its
 * purchase order screen (VendorAdapter). Orders still waiting are sent to the server on opening, and the
 * server's state of those sent is read back (CheckStatusService).
 */
public class PurchaseOrderSelectVendorActivity extends AppCompatActivity {

    Toolbar toolbar;
    EditText editTextSearchVendor;
    RecyclerView recyclerViewVendor;
    VendorAdapter vendorAdapter;
    List<VendorModel> vendorModels;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_select_vendor);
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
        toolbar.setTitle("Select Vendor");

        editTextSearchVendor = findViewById(R.id.editTextSearchVendor_Id);
        recyclerViewVendor = findViewById(R.id.recyclerViewVendor_Id);
        recyclerViewVendor.setLayoutManager(new LinearLayoutManager(this));

        vendorModels = DbHelper.getInstance(this).findAllByFieldVendorItemDesc();
        vendorAdapter = new VendorAdapter(this, vendorModels);
        recyclerViewVendor.setAdapter(vendorAdapter);

        editTextSearchVendor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<VendorModel> filtered = new ArrayList<>();
                String text = s.toString().toLowerCase();
                for (VendorModel vendorModel : vendorModels) {
                    if (vendorModel.getVendorName() != null && vendorModel.getVendorName().toLowerCase().contains(text)) {
                        filtered.add(vendorModel);
                    }
                }
                vendorAdapter.setFilter(filtered);
            }
        });

        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            startService(new Intent(this, PurchaseOrderSyncService.class));
            JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), CheckStatusService.class, 4, new Intent(this, CheckStatusService.class));
        }

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    /**
     * Back to the main menu, on the page given in "viewTab".
     */
    public void callBack() {
        Intent intent = new Intent(PurchaseOrderSelectVendorActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PurchaseOrderSelectVendorActivity.this);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }
}
