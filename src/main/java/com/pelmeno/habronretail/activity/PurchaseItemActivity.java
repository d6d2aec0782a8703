package com.pelmeno.habronretail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.PurchaseItemsAdapter;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.interfaceclass.PurchaseItemDeletedListener;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;
import static com.pelmeno.habronretail.utils.DbUtils.closeResultSet;

/**
 * The items of one bill, opened from BillAdapter with the bill's vendor, number, date and id. Each
 * barcode entered is looked up on the server and kept as a row of hrbnpurchase under the bill and
 * the current document type; PurchaseItemsAdapter lists them and opens EditPurchaseItemActivity.
 */
public class PurchaseItemActivity extends AppCompatActivity implements PurchaseItemDeletedListener {

    Toolbar toolbar;
    TextView textViewBillDetails;
    EditText editTextBarcode;
    Button buttonAddBarcode;
    RecyclerView recyclerViewPurchaseItem;
    PurchaseItem hrbnPurchase;
    UserInfo userInfo;
    String vendorCode, vendorName, billNumber, billDate, billId;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_item);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(PurchaseItemActivity.this));
        inIt();
    }

    private void inIt() {
        ConstantString.DOC_TYPE = SharedPreference.getInstance(this).getString(ConstantString.PREF_DOC_TYPE, null);
        hrbnPurchase = new PurchaseItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        vendorCode = getIntent().getStringExtra(ConstantString.VENDOR_CODE);
        vendorName = getIntent().getStringExtra(ConstantString.VENDOR_NAME);
        billNumber = getIntent().getStringExtra(ConstantString.BILL_NUMBER);
        billDate = getIntent().getStringExtra(ConstantString.BILL_DATE);
        billId = getIntent().getStringExtra(ConstantString.BILL_ID);

        toolbar = findViewById(R.id.toolbar);
        textViewBillDetails = findViewById(R.id.textViewBillDetails_Id);
        editTextBarcode = findViewById(R.id.editTextBarcode_Id);
        buttonAddBarcode = findViewById(R.id.buttonAddBarcode_Id);
        recyclerViewPurchaseItem = findViewById(R.id.recyclerViewPurchaseItem_Id);

        toolbar.setTitle(billNumber);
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

        StringBuilder builder = new StringBuilder();
        builder.append(vendorName != null ? vendorName : "");
        if (billDate != null) {
            builder.append(", ").append(MethodSingleton.getInstance().date(billDate));
        }
        textViewBillDetails.setText(builder);

        recyclerViewPurchaseItem.setLayoutManager(new LinearLayoutManager(this));
        showItems();

        buttonAddBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcode = editTextBarcode.getText().toString().trim().toUpperCase();
                if (barcode.isEmpty()) {
                    MethodSingleton.getInstance().message(PurchaseItemActivity.this, getResources().getString(R.string.error_not_a_valid_barcode));
                } else {
                    new GetBarcodeAsync(barcode).execute();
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
     * The rows of this bill under the current document type.
     */
    private void showItems() {
        ArrayList<PurchaseItemDBModel> items = new ArrayList<>();
        try {
            for (PurchaseItemDBModel model : hrbnPurchase.findAllByField(PurchaseItem.HRBNP_HEADER, String.valueOf(billId), PurchaseItem.Id)) {
                if (String.valueOf(ConstantString.DOC_TYPE).equals(model.getDocType())) {
                    items.add(model);
                }
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        recyclerViewPurchaseItem.setAdapter(new PurchaseItemsAdapter(this, items));
    }

    @Override
    public void onItemPurchaseDeletedResult(ArrayList<PurchaseItemDBModel> arrayListItemPurchase) {
        showItems();
    }

    /**
     * Looks the barcode up on the server and, when found, keeps it as an item of quantity 1.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetBarcodeAsync extends AsyncTask<Void, Void, String> {
        String barcode;

        GetBarcodeAsync(String barcode) {
            this.barcode = barcode;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                preparedStatement = connection.prepareStatement(SqlServerQuery.getSaleBillBarcode());
                preparedStatement.setString(1, barcode);
                resultSet = preparedStatement.executeQuery();
                if (!resultSet.next()) {
                    return getResources().getString(R.string.error_not_a_valid_barcode);
                }
                PurchaseItemDBModel model = new PurchaseItemDBModel();
                model.setHrbnpheaderId(billId);
                model.setVendorCode(vendorCode);
                model.setVendorName(vendorName);
                model.setBillNumber(billNumber);
                model.setBillDate(billDate);
                model.setItemName(resultSet.getString("ItemName") != null ? resultSet.getString("ItemName") : resultSet.getString("Barcode"));
                model.setItemCode(resultSet.getString("Iid"));
                model.setArticle(resultSet.getString("Barcode"));
                model.setQuantity(ConstantString.ONE);
                model.setCp(resultSet.getBigDecimal("PurRate").toPlainString());
                model.setMiddleMrp(resultSet.getBigDecimal("MrpRate").toPlainString());
                model.setTotalMrp(resultSet.getBigDecimal("PurRate").toPlainString());
                model.setStatus(ConstantString.ONE);
                model.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                model.setDocType(ConstantString.DOC_TYPE);
                hrbnPurchase.create(model);
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (SQLException | DAOException e) {
                e.printStackTrace();
                return getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    closeResultSet(resultSet);
                    closePreparedStatement(preparedStatement);
                    closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {
                MethodSingleton.getInstance().playSound(PurchaseItemActivity.this, ConstantString.ADD_TONE);
                editTextBarcode.setText("");
                showItems();
            } else {
                MethodSingleton.getInstance().message(PurchaseItemActivity.this, result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(PurchaseItemActivity.this, RealTimeBarCodingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PurchaseItemActivity.this);
    }
}
