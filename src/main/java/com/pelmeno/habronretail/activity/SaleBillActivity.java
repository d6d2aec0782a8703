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
import com.pelmeno.habronretail.activity.report.SaleBillPrintReportActivity;
import com.pelmeno.habronretail.adapter.SBillcardAdapter;
import com.pelmeno.habronretail.db.dao.SalebillCardBarcode;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.SaleBillBrCdCallBackreturnListener;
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
import java.util.List;

import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;
import static com.pelmeno.habronretail.utils.DbUtils.closeResultSet;

/**
 * Sale bill made on the phone as a token: each barcode entered is looked up on the server and kept
 * as a card in the local salebill_barcode table (listed by SBillcardAdapter); saving sends the token
 * (TKN voucher and its lines) to the server, where the sale bill print report lists it.
 */
public class SaleBillActivity extends AppCompatActivity implements SaleBillBrCdCallBackreturnListener {

    Toolbar toolbar;
    EditText editTextTokenNumber, editTextMobileNumber, editTextSalesMan, editTextBarcode;
    Button buttonAddBarcode, buttonSave, buttonPrintList;
    TextView textViewTotal;
    RecyclerView recyclerViewSaleBill;
    SalebillCardBarcode salebillCardBarcode;
    UserInfo userInfo;
    List<SaleBillPurachasseReturnItemModel> saleBillItems;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_bill);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(SaleBillActivity.this));
        inIt();
    }

    private void inIt() {
        salebillCardBarcode = new SalebillCardBarcode(this, DbHelper.getInstance(this).getSQLiteDatabase());
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        toolbar = findViewById(R.id.toolbar);
        editTextTokenNumber = findViewById(R.id.editTextTokenNumber_Id);
        editTextMobileNumber = findViewById(R.id.editTextMobileNumber_Id);
        editTextSalesMan = findViewById(R.id.editTextSalesMan_Id);
        editTextBarcode = findViewById(R.id.editTextBarcode_Id);
        buttonAddBarcode = findViewById(R.id.buttonAddBarcode_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        buttonPrintList = findViewById(R.id.buttonPrintList_Id);
        textViewTotal = findViewById(R.id.textViewTotal_Id);
        recyclerViewSaleBill = findViewById(R.id.recyclerViewSaleBill_Id);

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

        recyclerViewSaleBill.setLayoutManager(new LinearLayoutManager(this));
        showItems();

        buttonAddBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcode = editTextBarcode.getText().toString().trim().toUpperCase();
                if (barcode.isEmpty()) {
                    MethodSingleton.getInstance().message(SaleBillActivity.this, getResources().getString(R.string.error_not_a_valid_barcode));
                } else {
                    new GetBarcodeAsync(barcode).execute();
                }
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationSaleBill(SaleBillActivity.this, editTextTokenNumber, editTextMobileNumber, editTextSalesMan)) {
                    if (saleBillItems.isEmpty()) {
                        MethodSingleton.getInstance().message(SaleBillActivity.this, getResources().getString(R.string.error_not_a_valid_barcode));
                    } else {
                        new SaveSaleBillAsync().execute();
                    }
                }
            }
        });

        buttonPrintList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleBillActivity.this, SaleBillPrintReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                MethodSingleton.getInstance().activityOpenAnimation(SaleBillActivity.this);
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
        try {
            saleBillItems = salebillCardBarcode.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
            saleBillItems = new ArrayList<>();
        }
        recyclerViewSaleBill.setAdapter(new SBillcardAdapter(this, saleBillItems));
        showTotal(saleBillItems);
    }

    private void showTotal(List<SaleBillPurachasseReturnItemModel> items) {
        double total = 0;
        for (SaleBillPurachasseReturnItemModel item : items) {
            total += Double.parseDouble(item.getSaleRate()) * Double.parseDouble(item.getQty());
        }
        textViewTotal.setText(MethodSingleton.getInstance().convertIntoStringFormat(total));
    }

    @Override
    public void onSaleBillBrCdCallBackreturnListener(List<SaleBillPurachasseReturnItemModel> listimtimodel) {
        showTotal(listimtimodel);
    }

    /**
     * Looks the barcode up on the server and, when found, keeps it as a card of quantity 1.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetBarcodeAsync extends AsyncTask<Void, Void, String> {
        String barcode;
        SaleBillPurachasseReturnItemModel model;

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
                model = new SaleBillPurachasseReturnItemModel();
                model.setBarcodeNo(resultSet.getString("Barcode"));
                model.setItemName(resultSet.getString("Iid"));
                model.setRes(resultSet.getString("ItemName"));
                model.setMrpRate(resultSet.getBigDecimal("MrpRate").toPlainString());
                model.setSaleRate(resultSet.getBigDecimal("SaleRate").toPlainString());
                model.setPurRate(resultSet.getBigDecimal("PurRate").toPlainString());
                model.setVendorCode(resultSet.getString("VendorCode"));
                model.setVendorName(resultSet.getString("VendorName"));
                model.setQty(ConstantString.ONE);
                model.setAmount(model.getSaleRate());
                model.setPrStatus(ConstantString.ONE);
                model.setBillDate(MethodSingleton.getInstance().dateTime());
                salebillCardBarcode.create(model);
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
                editTextBarcode.setText("");
                showItems();
            } else {
                MethodSingleton.getInstance().message(SaleBillActivity.this, result);
            }
        }
    }

    /**
     * Sends the token and one line per card, then clears the cards.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveSaleBillAsync extends AsyncTask<Void, Void, String> {
        String tokenNumber, mobileNumber, salesMan;

        @Override
        protected void onPreExecute() {
            tokenNumber = editTextTokenNumber.getText().toString().trim();
            mobileNumber = editTextMobileNumber.getText().toString().trim();
            salesMan = editTextSalesMan.getText().toString().trim();
        }

        @Override
        protected String doInBackground(Void... voids) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                double total = 0;
                for (SaleBillPurachasseReturnItemModel item : saleBillItems) {
                    total += Double.parseDouble(item.getSaleRate()) * Double.parseDouble(item.getQty());
                }
                connection.setAutoCommit(false);
                preparedStatement = connection.prepareStatement(SqlServerQuery.insertSaleBillToken());
                preparedStatement.setInt(1, Integer.parseInt(tokenNumber));
                preparedStatement.setDouble(2, total);
                preparedStatement.setString(3, mobileNumber);
                preparedStatement.setString(4, MethodSingleton.getInstance().TtoALong(userInfo.selectOneField(UserInfo.IMEI)));
                preparedStatement.executeUpdate();
                closePreparedStatement(preparedStatement);

                for (SaleBillPurachasseReturnItemModel item : saleBillItems) {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.insertSaleBillTokenItem());
                    preparedStatement.setInt(1, Integer.parseInt(tokenNumber));
                    preparedStatement.setDouble(2, Double.parseDouble(item.getQty()));
                    preparedStatement.setString(3, item.getBarcodeNo());
                    preparedStatement.setDouble(4, Double.parseDouble(item.getMrpRate()));
                    preparedStatement.setDouble(5, Double.parseDouble(item.getSaleRate()));
                    preparedStatement.setString(6, salesMan);
                    preparedStatement.setString(7, item.getItemName());
                    preparedStatement.setDouble(8, Double.parseDouble(item.getSaleRate()) * Double.parseDouble(item.getQty()));
                    preparedStatement.executeUpdate();
                    closePreparedStatement(preparedStatement);
                }
                connection.commit();
                salebillCardBarcode.deleteAll();
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (SQLException | DAOException | NumberFormatException e) {
                e.printStackTrace();
                try {
                    if (connection != null && !connection.getAutoCommit()) {
                        connection.rollback();
                    }
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                return getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    closePreparedStatement(preparedStatement);
                    closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            MethodSingleton.getInstance().message(SaleBillActivity.this, result);
            if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {
                MethodSingleton.getInstance().playSound(SaleBillActivity.this, ConstantString.SAVE_TONE);
                editTextTokenNumber.setText("");
                editTextMobileNumber.setText("");
                editTextSalesMan.setText("");
                showItems();
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(SaleBillActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SaleBillActivity.this);
    }
}
