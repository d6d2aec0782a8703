package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.BillAdapter;
import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Real time barcoding of bills. The menu opens it for the barcode (CHR) or the purchase (PCR)
 * document type, stored under PREF_DOC_TYPE; the bills made here are kept in hrbnbilldetails under
 * that type and listed by BillAdapter, whose long press opens the bill's items or its images.
 */
public class RealTimeBarCodingActivity extends AppCompatActivity {

    Toolbar toolbar;
    AutoCompleteTextView autoCompleteTextViewVendorName;
    EditText editTextBillNumber, editTextBillDate;
    Button buttonAddBill;
    RecyclerView recyclerViewBill;
    HRBNBillDetails hrbnBillDetails;
    Vendor vendor;
    List<VendorModel> vendorModels;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_bar_coding);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(RealTimeBarCodingActivity.this));
        inIt();
    }

    private void inIt() {
        ConstantString.DOC_TYPE = SharedPreference.getInstance(this).getString(ConstantString.PREF_DOC_TYPE, null);
        hrbnBillDetails = new HRBNBillDetails(this, DbHelper.getInstance(this).getSQLiteDatabase());
        vendor = new Vendor(this, DbHelper.getInstance(this).getSQLiteDatabase());

        toolbar = findViewById(R.id.toolbar);
        autoCompleteTextViewVendorName = findViewById(R.id.autoCompleteTextViewVendorName_Id);
        editTextBillNumber = findViewById(R.id.editTextBillNumber_Id);
        editTextBillDate = findViewById(R.id.editTextBillDate_Id);
        buttonAddBill = findViewById(R.id.buttonAddBill_Id);
        recyclerViewBill = findViewById(R.id.recyclerViewBill_Id);

        toolbar.setTitle(ConstantString.REAL_TIME_PURCHASE_DOC_TYPE.equals(ConstantString.DOC_TYPE) ? "Real Time Purchase" : "Real Time Barcoding");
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

        try {
            vendorModels = vendor.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
            vendorModels = new ArrayList<>();
        }
        List<String> vendorNames = new ArrayList<>();
        for (VendorModel model : vendorModels) {
            vendorNames.add(model.getVendorName());
        }
        autoCompleteTextViewVendorName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, vendorNames));

        editTextBillDate.setFocusable(false);
        editTextBillDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().datePicker(RealTimeBarCodingActivity.this, editTextBillDate);
            }
        });

        recyclerViewBill.setLayoutManager(new LinearLayoutManager(this));
        showBills();

        buttonAddBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationAddBill(RealTimeBarCodingActivity.this, editTextBillNumber, editTextBillDate, autoCompleteTextViewVendorName)) {
                    addBill();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    /**
     * The bills of the current document type, newest first.
     */
    private void showBills() {
        List<HRBNBillDetailsDBModel> bills;
        try {
            bills = hrbnBillDetails.findAllByField(HRBNBillDetails.DOC_TYPE, String.valueOf(ConstantString.DOC_TYPE), HRBNBillDetails.Id + " desc");
        } catch (DAOException e) {
            e.printStackTrace();
            bills = new ArrayList<>();
        }
        recyclerViewBill.setAdapter(new BillAdapter(this, bills));
    }

    private void addBill() {
        String vendorName = autoCompleteTextViewVendorName.getText().toString().trim();
        HRBNBillDetailsDBModel model = new HRBNBillDetailsDBModel();
        model.setVendorName(vendorName);
        for (VendorModel vendorModel : vendorModels) {
            if (vendorName.equalsIgnoreCase(vendorModel.getVendorName())) {
                model.setVendorCode(vendorModel.getVendorCode());
                model.setVendorCity(vendorModel.getVendorAddTwo());
            }
        }
        model.setBillNumber(editTextBillNumber.getText().toString().trim());
        try {
            model.setBillDate(MethodSingleton.getInstance().expensesDateTime(editTextBillDate.getText().toString().trim() + " 00:00:00"));
            model.setDocType(ConstantString.DOC_TYPE);
            hrbnBillDetails.create(model);
            MethodSingleton.getInstance().playSound(RealTimeBarCodingActivity.this, ConstantString.ADD_TONE);
            autoCompleteTextViewVendorName.setText("");
            editTextBillNumber.setText("");
            editTextBillDate.setText("");
            showBills();
        } catch (ParseException e) {
            e.printStackTrace();
            MethodSingleton.getInstance().message(RealTimeBarCodingActivity.this, getResources().getString(R.string.error_enter_bill_date));
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(RealTimeBarCodingActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(RealTimeBarCodingActivity.this);
    }
}
