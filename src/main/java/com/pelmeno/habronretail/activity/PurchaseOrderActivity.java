package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SizeAdapter;
import com.pelmeno.habronretail.adapter.VendorItemsAdapter;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.db.models.SizeGroupNameModel;
import com.pelmeno.habronretail.interfaceclass.GetCpMrpQtyListener;
import com.pelmeno.habronretail.interfaceclass.VendorItemDeletedListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.PurchaseOrderAsync;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The purchase order of the vendor in the extras (VENDOR_CODE, VENDOR_NAME, VENDOR_ADDRESS): an item
 * with the quantity, cost and MRP of each size of its size group is saved in hrbn / hrbndetails and
 * sent to the server (PurchaseOrderAsync); the vendor's items are listed below (VendorItemsAdapter).
 */
public class PurchaseOrderActivity extends AppCompatActivity implements VendorItemDeletedListener, GetCpMrpQtyListener {

    Toolbar toolbar;
    TextView textViewVendorName, textViewVendorAddress, textViewTotalQuantity;
    AutoCompleteTextView autoCompleteTextViewItemName, autoCompleteTextViewItemCode, autoCompleteTextViewMrp, autoCompleteTextViewSizeGroup;
    EditText editTextArticle;
    ListView listViewSizes;
    Button buttonSave, buttonOrderForm;
    RecyclerView recyclerViewVendorItems;

    PurchaseOrder data;
    PurchaseOrderDetails dataDetails;
    MajorItem majorItem;
    GroupSize groupSize;
    UserInfo userInfo;

    String vendorCode, vendorName, vendorAddress;
    List<MajorItemDbModel> majorItemDbModels = new ArrayList<>();
    ArrayList<SizeGroupNameModel> sizeGroupNameModels = new ArrayList<>();
    HashMap<Integer, String> mHashMapCp = new HashMap<>();
    HashMap<Integer, String> mHashMapMrp = new HashMap<>();
    HashMap<Integer, String> mHashMapQty = new HashMap<>();
    HashMap<Integer, String> mHashMapRevMargin = new HashMap<>();
    String sizeGroupCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        data = new PurchaseOrder(this, DbHelper.getInstance(this).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorItem = new MajorItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
        groupSize = new GroupSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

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

        vendorCode = getIntent().getStringExtra(ConstantString.VENDOR_CODE);
        vendorName = getIntent().getStringExtra(ConstantString.VENDOR_NAME);
        vendorAddress = getIntent().getStringExtra(ConstantString.VENDOR_ADDRESS);

        textViewVendorName = findViewById(R.id.textViewVendorName_Id);
        textViewVendorAddress = findViewById(R.id.textViewVendorAddress_Id);
        textViewTotalQuantity = findViewById(R.id.textViewTotalQuantity_Id);
        autoCompleteTextViewItemName = findViewById(R.id.autoCompleteTextViewItemName_Id);
        autoCompleteTextViewItemCode = findViewById(R.id.autoCompleteTextViewItemCode_Id);
        autoCompleteTextViewMrp = findViewById(R.id.autoCompleteTextViewMrp_Id);
        autoCompleteTextViewSizeGroup = findViewById(R.id.autoCompleteTextViewGroupSize_Id);
        editTextArticle = findViewById(R.id.editTextArticle_Id);
        listViewSizes = findViewById(R.id.listViewSizes_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        buttonOrderForm = findViewById(R.id.buttonOrderForm_Id);
        recyclerViewVendorItems = findViewById(R.id.recyclerViewVendorItems_Id);
        recyclerViewVendorItems.setLayoutManager(new LinearLayoutManager(this));

        textViewVendorName.setText(vendorName);
        textViewVendorAddress.setText(vendorAddress);
        textViewTotalQuantity.setText("0");

        try {
            majorItemDbModels = majorItem.selectAll();
            ArrayList<String> itemNames = new ArrayList<>();
            for (MajorItemDbModel model : majorItemDbModels) {
                itemNames.add(model.getMitemName());
            }
            autoCompleteTextViewItemName.setAdapter(new ArrayAdapter<>(this, R.layout.text_custom_layout, itemNames));
            LinkedHashSet<String> groupNames = new LinkedHashSet<>();
            for (GroupSizeDbModel model : groupSize.selectAll()) {
                groupNames.add(model.getSizeGroupName());
            }
            autoCompleteTextViewSizeGroup.setAdapter(new ArrayAdapter<>(this, R.layout.text_custom_layout, new ArrayList<>(groupNames)));
        } catch (DAOException e) {
            e.printStackTrace();
        }

        autoCompleteTextViewItemName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = parent.getItemAtPosition(position).toString();
                for (MajorItemDbModel model : majorItemDbModels) {
                    if (name.equals(model.getMitemName()) && model.getHsnCode() != null) {
                        autoCompleteTextViewItemCode.setText(model.getHsnCode());
                    }
                }
            }
        });

        // The sizes of the size group typed or chosen are listed for their quantity, cost and MRP.
        autoCompleteTextViewSizeGroup.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSizes(s.toString());
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationAddProductsFieldsInPurchaseOrderForm(PurchaseOrderActivity.this, autoCompleteTextViewItemName,
                        autoCompleteTextViewItemCode, editTextArticle, autoCompleteTextViewMrp, autoCompleteTextViewSizeGroup, textViewTotalQuantity)) {
                    saveItem();
                }
            }
        });

        buttonOrderForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderTabScreenActivity.class);
                intent.putExtra(ConstantString.VENDOR_CODE, vendorCode);
                intent.putExtra(ConstantString.VENDOR_NAME, vendorName);
                intent.putExtra(ConstantString.VENDOR_ADDRESS, vendorAddress);
                startActivity(intent);
                MethodSingleton.getInstance().activityOpenAnimation(PurchaseOrderActivity.this);
            }
        });

        showVendorItems();

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    private void showSizes(String sizeGroupName) {
        sizeGroupNameModels.clear();
        mHashMapCp.clear();
        mHashMapMrp.clear();
        mHashMapQty.clear();
        mHashMapRevMargin.clear();
        sizeGroupCode = null;
        try {
            for (GroupSizeDbModel model : groupSize.findAllByField(GroupSize.SIZE_GROUP_NAME, sizeGroupName, null)) {
                sizeGroupCode = model.getSizeGroupCode();
                SizeGroupNameModel sizeGroupNameModel = new SizeGroupNameModel();
                sizeGroupNameModel.setSizeGroupName(model.getSizeName());
                sizeGroupNameModel.setSizeCode(model.getSizeCode());
                sizeGroupNameModels.add(sizeGroupNameModel);
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        listViewSizes.setAdapter(new SizeAdapter(this, sizeGroupNameModels, mHashMapCp, mHashMapMrp, mHashMapQty, mHashMapRevMargin));
        getQuantity(mHashMapQty);
    }

    private void saveItem() {
        try {
            PurchaseOrderDbModel model = new PurchaseOrderDbModel();
            model.setVendorCode(vendorCode);
            model.setVendorName(vendorName);
            model.setVendorAddress(vendorAddress);
            model.setDate(MethodSingleton.getInstance().dateTime());
            model.setItemName(autoCompleteTextViewItemName.getText().toString());
            model.setItemCode(autoCompleteTextViewItemCode.getText().toString());
            model.setArticle(editTextArticle.getText().toString());
            model.setMiddleMrp(autoCompleteTextViewMrp.getText().toString());
            model.setSizeGroupCode(sizeGroupCode);
            model.setSizeGroupName(autoCompleteTextViewSizeGroup.getText().toString());
            model.setQuantity(textViewTotalQuantity.getText().toString());
            model.setStatus(ConstantString.ONE);
            model.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
            model.setCustomerCode(ConstantString.CUSTOMER_CODE);
            long headerId = data.create(model);

            for (int i = 0; i < sizeGroupNameModels.size(); i++) {
                String qty = mHashMapQty.get(i);
                if (!TextUtils.isEmpty(qty) && Double.parseDouble(qty) > 0) {
                    PurchaseOrderDetailsDbModel detailsDbModel = new PurchaseOrderDetailsDbModel();
                    detailsDbModel.setHeaderId(String.valueOf(headerId));
                    detailsDbModel.setSizeCode(sizeGroupNameModels.get(i).getSizeCode());
                    detailsDbModel.setSizeName(sizeGroupNameModels.get(i).getSizeGroupName());
                    detailsDbModel.setQuantity(qty);
                    detailsDbModel.setMrp(!TextUtils.isEmpty(mHashMapMrp.get(i)) ? mHashMapMrp.get(i) : autoCompleteTextViewMrp.getText().toString());
                    detailsDbModel.setCp(mHashMapCp.get(i));
                    detailsDbModel.setStatus(ConstantString.ONE);
                    dataDetails.create(detailsDbModel);
                }
            }
            MethodSingleton.getInstance().playSound(this, ConstantString.ADD_TONE);
            MethodSingleton.getInstance().message(this, "Entry Save Successfully");

            autoCompleteTextViewItemName.setText("");
            autoCompleteTextViewItemCode.setText("");
            editTextArticle.setText("");
            autoCompleteTextViewMrp.setText("");
            autoCompleteTextViewSizeGroup.setText("");
            showVendorItems();

            if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                new PurchaseOrderAsync(this).execute();
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    private void showVendorItems() {
        try {
            ArrayList<PurchaseOrderDbModel> items = new ArrayList<>(data.findAllByField(PurchaseOrder.VENDOR_NAME, vendorName, null));
            recyclerViewVendorItems.setAdapter(new VendorItemsAdapter(this, items));
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemDeletedResult(ArrayList<PurchaseOrderDbModel> listVendor) {
        MethodSingleton.getInstance().message(this, getResources().getString(R.string.message_delete));
    }

    @Override
    public void getCp(HashMap<Integer, String> costPriceHashMap) {
    }

    @Override
    public void getMrp(HashMap<Integer, String> mrpHashMap) {
    }

    /**
     * The total of the sizes' quantities, which the item is saved with.
     */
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

    public void callBack() {
        Intent intent = new Intent(PurchaseOrderActivity.this, PurchaseOrderSelectVendorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PurchaseOrderActivity.this);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }
}
