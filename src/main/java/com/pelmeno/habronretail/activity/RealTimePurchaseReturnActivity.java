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
import com.pelmeno.habronretail.adapter.PRcardAdapter;
import com.pelmeno.habronretail.db.dao.HRBNPurchaseReturn;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackPreturnListener;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;
import static com.pelmeno.habronretail.utils.DbUtils.closeResultSet;

/**
 * Purchase return made on the phone: each barcode entered is looked up on the server and kept as
 * a card in hrbnpurchase_return, listed by PRcardAdapter with the total at purchase rate.
 */
public class RealTimePurchaseReturnActivity extends AppCompatActivity implements SizeListCallBackPreturnListener {

    Toolbar toolbar;
    EditText editTextBarcode;
    Button buttonAddBarcode;
    TextView textViewTotal;
    RecyclerView recyclerViewPurchaseReturn;
    HRBNPurchaseReturn hrbnPurchaseReturn;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_purchase_return);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(RealTimePurchaseReturnActivity.this));
        inIt();
    }

    private void inIt() {
        hrbnPurchaseReturn = new HRBNPurchaseReturn(this, DbHelper.getInstance(this).getSQLiteDatabase());

        toolbar = findViewById(R.id.toolbar);
        editTextBarcode = findViewById(R.id.editTextBarcode_Id);
        buttonAddBarcode = findViewById(R.id.buttonAddBarcode_Id);
        textViewTotal = findViewById(R.id.textViewTotal_Id);
        recyclerViewPurchaseReturn = findViewById(R.id.recyclerViewPurchaseReturn_Id);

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

        recyclerViewPurchaseReturn.setLayoutManager(new LinearLayoutManager(this));
        showItems();

        buttonAddBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcode = editTextBarcode.getText().toString().trim().toUpperCase();
                if (barcode.isEmpty()) {
                    MethodSingleton.getInstance().message(RealTimePurchaseReturnActivity.this, getResources().getString(R.string.error_not_a_valid_barcode));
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

    private void showItems() {
        List<PurachasseReturnItemModel> items;
        try {
            items = hrbnPurchaseReturn.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
            items = new ArrayList<>();
        }
        recyclerViewPurchaseReturn.setAdapter(new PRcardAdapter(this, items));
        showTotal(items);
    }

    private void showTotal(List<PurachasseReturnItemModel> items) {
        double total = 0;
        for (PurachasseReturnItemModel item : items) {
            total += Double.parseDouble(item.getAmount());
        }
        textViewTotal.setText(MethodSingleton.getInstance().convertIntoStringFormat(total));
    }

    @Override
    public void onSizeListCallBackResult(List<PurachasseReturnItemModel> listSize) {
        showTotal(listSize);
    }

    /**
     * Looks the barcode up on the server and, when found, keeps it as a return card.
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
                PurachasseReturnItemModel model = new PurachasseReturnItemModel();
                model.setBarcodeNo(resultSet.getString("Barcode"));
                model.setRes(resultSet.getString("ItemName"));
                model.setMrpRate(resultSet.getBigDecimal("MrpRate").toPlainString());
                model.setSaleRate(resultSet.getBigDecimal("SaleRate").toPlainString());
                model.setPurRate(resultSet.getBigDecimal("PurRate").toPlainString());
                model.setBillRate(model.getPurRate());
                model.setVendorCode(resultSet.getString("VendorCode"));
                model.setVendorName(resultSet.getString("VendorName"));
                model.setAmount(model.getPurRate());
                model.setPrStatus(ConstantString.ONE);
                model.setBillDate(MethodSingleton.getInstance().dateTime());
                hrbnPurchaseReturn.create(model);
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
                MethodSingleton.getInstance().playSound(RealTimePurchaseReturnActivity.this, ConstantString.ADD_TONE);
                editTextBarcode.setText("");
                showItems();
            } else {
                MethodSingleton.getInstance().message(RealTimePurchaseReturnActivity.this, result);
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(RealTimePurchaseReturnActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(RealTimePurchaseReturnActivity.this);
    }
}
