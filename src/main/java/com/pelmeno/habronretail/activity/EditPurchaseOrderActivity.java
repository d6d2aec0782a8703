package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SizeAdapter;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.db.models.SizeGroupNameModel;
import com.pelmeno.habronretail.interfaceclass.GetCpMrpQtyListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.PurchaseOrderAsync;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Changes one purchase order item (VendorItemsAdapter passes it under the package name) and the
 * quantity, cost and MRP of its sizes; the changed rows get status SEVEN, which the sync sends again.
 */
public class EditPurchaseOrderActivity extends AppCompatActivity implements GetCpMrpQtyListener {

    Toolbar toolbar;
    TextView textViewVendorName, textViewTotalQuantity;
    AutoCompleteTextView autoCompleteTextViewItemName, autoCompleteTextViewItemCode, autoCompleteTextViewMrp, autoCompleteTextViewSizeGroup;
    EditText editTextArticle;
    ListView listViewSizes;
    Button buttonUpdate;

    PurchaseOrder data;
    PurchaseOrderDetails dataDetails;
    PurchaseOrderDbModel mData;
    List<PurchaseOrderDetailsDbModel> detailsDbModels = new ArrayList<>();
    ArrayList<SizeGroupNameModel> sizeGroupNameModels = new ArrayList<>();
    HashMap<Integer, String> mHashMapCp = new HashMap<>();
    HashMap<Integer, String> mHashMapMrp = new HashMap<>();
    HashMap<Integer, String> mHashMapQty = new HashMap<>();
    HashMap<Integer, String> mHashMapRevMargin = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_purchase_order);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        data = new PurchaseOrder(this, DbHelper.getInstance(this).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(this, DbHelper.getInstance(this).getSQLiteDatabase());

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
        toolbar.setTitle("Edit Purchase Order");

        textViewVendorName = findViewById(R.id.textViewVendorName_Id);
        textViewTotalQuantity = findViewById(R.id.textViewTotalQuantity_Id);
        autoCompleteTextViewItemName = findViewById(R.id.autoCompleteTextViewItemName_Id);
        autoCompleteTextViewItemCode = findViewById(R.id.autoCompleteTextViewItemCode_Id);
        autoCompleteTextViewMrp = findViewById(R.id.autoCompleteTextViewMrp_Id);
        autoCompleteTextViewSizeGroup = findViewById(R.id.autoCompleteTextViewGroupSize_Id);
        editTextArticle = findViewById(R.id.editTextArticle_Id);
        listViewSizes = findViewById(R.id.listViewSizes_Id);
        buttonUpdate = findViewById(R.id.buttonUpdate_Id);

        mData = getIntent().getParcelableExtra(getPackageName());
        textViewVendorName.setText(mData.getVendorName());
        autoCompleteTextViewItemName.setText(mData.getItemName());
        autoCompleteTextViewItemCode.setText(mData.getItemCode());
        editTextArticle.setText(mData.getArticle());
        autoCompleteTextViewMrp.setText(mData.getMiddleMrp());
        autoCompleteTextViewSizeGroup.setText(mData.getSizeGroupName());
        // The size group stays the one the item was ordered in; its sizes are those of the order.
        autoCompleteTextViewSizeGroup.setEnabled(false);

        try {
            detailsDbModels = dataDetails.findAllByField(PurchaseOrderDetails.HEADER_ID, String.valueOf(mData.getId()), null);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < detailsDbModels.size(); i++) {
            SizeGroupNameModel sizeGroupNameModel = new SizeGroupNameModel();
            sizeGroupNameModel.setSizeGroupName(detailsDbModels.get(i).getSizeName());
            sizeGroupNameModel.setSizeCode(detailsDbModels.get(i).getSizeCode());
            sizeGroupNameModels.add(sizeGroupNameModel);
            mHashMapQty.put(i, detailsDbModels.get(i).getQuantity());
            mHashMapCp.put(i, detailsDbModels.get(i).getCp());
            mHashMapMrp.put(i, detailsDbModels.get(i).getMrp());
        }
        listViewSizes.setAdapter(new SizeAdapter(this, sizeGroupNameModels, mHashMapCp, mHashMapMrp, mHashMapQty, mHashMapRevMargin));
        getQuantity(mHashMapQty);

        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationAddProductsFields(EditPurchaseOrderActivity.this, autoCompleteTextViewItemName,
                        autoCompleteTextViewItemCode, editTextArticle, autoCompleteTextViewMrp, autoCompleteTextViewSizeGroup, textViewTotalQuantity)) {
                    updateItem();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    private void updateItem() {
        try {
            mData.setItemName(autoCompleteTextViewItemName.getText().toString());
            mData.setItemCode(autoCompleteTextViewItemCode.getText().toString());
            mData.setArticle(editTextArticle.getText().toString());
            mData.setMiddleMrp(autoCompleteTextViewMrp.getText().toString());
            mData.setQuantity(textViewTotalQuantity.getText().toString());
            mData.setStatus(ConstantString.SEVEN);
            data.update(mData);
            for (int i = 0; i < detailsDbModels.size(); i++) {
                PurchaseOrderDetailsDbModel detailsDbModel = detailsDbModels.get(i);
                detailsDbModel.setQuantity(mHashMapQty.get(i));
                detailsDbModel.setCp(mHashMapCp.get(i));
                detailsDbModel.setMrp(mHashMapMrp.get(i));
                detailsDbModel.setStatus(ConstantString.SEVEN);
                dataDetails.update(detailsDbModel);
            }
            MethodSingleton.getInstance().playSound(this, ConstantString.SAVE_TONE);
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.message_edit));
            if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                new PurchaseOrderAsync(getApplicationContext()).execute();
            }
            callBack();
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCp(HashMap<Integer, String> costPriceHashMap) {
    }

    @Override
    public void getMrp(HashMap<Integer, String> mrpHashMap) {
    }

    @Override
    public void getQuantity(HashMap<Integer, String> quantityHashMap) {
        double total = 0;
        for (String qty : quantityHashMap.values()) {
            if (!TextUtils.isEmpty(qty)) {
                total += Double.parseDouble(qty);
            }
        }
        textViewTotalQuantity.setText(total == (long) total ? String.valueOf((long) total) : String.valueOf(total));
    }

    /**
     * Back to the purchase order of the item's vendor.
     */
    public void callBack() {
        Intent intent = new Intent(EditPurchaseOrderActivity.this, PurchaseOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(ConstantString.VENDOR_CODE, mData.getVendorCode());
        intent.putExtra(ConstantString.VENDOR_NAME, mData.getVendorName());
        intent.putExtra(ConstantString.VENDOR_ADDRESS, mData.getVendorAddress());
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(EditPurchaseOrderActivity.this);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }
}
