package com.pelmeno.habronretail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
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
import com.pelmeno.habronretail.adapter.BiltyAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.BiltyEntryModel;
import com.pelmeno.habronretail.interfaceclass.SelectStringArray;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantColumnNameSqlQuery;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.pelmeno.habronretail.utils.DbUtils.closeConnection;
import static com.pelmeno.habronretail.utils.DbUtils.closePreparedStatement;
import static com.pelmeno.habronretail.utils.DbUtils.closeResultSet;

/**
 * Bilty entry: a transport receipt of goods from a party is entered (checked by
 * validationAddBilty) and sent to the server's bilty table; the bilties there are listed by
 * BiltyAdapter.
 */
public class BiltyEntryActivity extends AppCompatActivity implements SelectStringArray {

    Toolbar toolbar;
    EditText editTextBiltyNumber, editTextBiltyDate, editTextAddress, editTextNoOfParcel, editTextFreight, editTextProductDescription;
    AutoCompleteTextView autoCompleteTextViewTransportName, autoCompleteTextViewPartyName;
    Button buttonSave;
    RecyclerView recyclerViewBilty;
    BiltyAdapter biltyAdapter;
    UserInfo userInfo;
    Map<String, String> partyCodes = new LinkedHashMap<>();
    List<String> selectedBilties = new ArrayList<>();
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bilty_entry);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(BiltyEntryActivity.this));
        inIt();
    }

    private void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        toolbar = findViewById(R.id.toolbar);
        editTextBiltyNumber = findViewById(R.id.editTextBiltyNumber_Id);
        editTextBiltyDate = findViewById(R.id.editTextBiltyDate_Id);
        autoCompleteTextViewTransportName = findViewById(R.id.autoCompleteTextViewTransportName_Id);
        autoCompleteTextViewPartyName = findViewById(R.id.autoCompleteTextViewPartyName_Id);
        editTextAddress = findViewById(R.id.editTextAddress_Id);
        editTextNoOfParcel = findViewById(R.id.editTextNoOfParcel_Id);
        editTextFreight = findViewById(R.id.editTextFreight_Id);
        editTextProductDescription = findViewById(R.id.editTextProductDescription_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        recyclerViewBilty = findViewById(R.id.recyclerViewBilty_Id);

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

        editTextBiltyDate.setFocusable(false);
        editTextBiltyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().datePicker(BiltyEntryActivity.this, editTextBiltyDate);
            }
        });

        recyclerViewBilty.setLayoutManager(new LinearLayoutManager(this));
        biltyAdapter = new BiltyAdapter(this, new ArrayList<BiltyEntryModel>(), false);
        recyclerViewBilty.setAdapter(biltyAdapter);

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationAddBilty(BiltyEntryActivity.this, editTextBiltyNumber, editTextBiltyDate, autoCompleteTextViewTransportName, autoCompleteTextViewPartyName, editTextAddress, editTextNoOfParcel, editTextFreight, editTextProductDescription)) {
                    new SaveBiltyAsync().execute();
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

        new GetBiltyListAsync().execute();
    }

    @Override
    public void onSelectStringArray(List<String> aList) {
        selectedBilties = aList;
    }

    /**
     * One bilty row of the server's bilty table, read by the BT_ column names.
     */
    static BiltyEntryModel readBilty(ResultSet resultSet) throws SQLException {
        BiltyEntryModel model = new BiltyEntryModel();
        model.setBiltyUid(resultSet.getString(ConstantColumnNameSqlQuery.BT_BILTY_UID));
        model.setBiltyNo(resultSet.getString(ConstantColumnNameSqlQuery.BT_BILTY_NO));
        model.setBiltyDt(resultSet.getString(ConstantColumnNameSqlQuery.BT_BILTY_DT));
        model.setEntryDt(resultSet.getString(ConstantColumnNameSqlQuery.BT_ENTRY_DT));
        model.setNoOfParcel(resultSet.getString(ConstantColumnNameSqlQuery.BT_NO_OF_PARCEL));
        model.setPartyCd(resultSet.getString(ConstantColumnNameSqlQuery.BT_PARTY_CD));
        model.setParty(resultSet.getString(ConstantColumnNameSqlQuery.BT_PARTY));
        model.setCity(resultSet.getString(ConstantColumnNameSqlQuery.BT_CITY));
        model.setState(resultSet.getString(ConstantColumnNameSqlQuery.BT_STATE));
        model.setBillNo(resultSet.getString(ConstantColumnNameSqlQuery.BT_BILL_NO));
        model.setDocType(resultSet.getString(ConstantColumnNameSqlQuery.BT_DOC_TYPE));
        model.setDocSr(resultSet.getString(ConstantColumnNameSqlQuery.BT_DOC_SR));
        model.setDocNo(resultSet.getString(ConstantColumnNameSqlQuery.BT_DOC_NO));
        model.setDocDate(resultSet.getString(ConstantColumnNameSqlQuery.BT_DOC_DATE));
        model.setNarration(resultSet.getString(ConstantColumnNameSqlQuery.BT_NARRATION));
        model.setTransportNm(resultSet.getString(ConstantColumnNameSqlQuery.BT_TRANSPORT_NM));
        model.setFreightAmount(resultSet.getString(ConstantColumnNameSqlQuery.BT_FREIGHT_AMOUNT));
        model.setPaidNotPaid(resultSet.getString(ConstantColumnNameSqlQuery.BT_PAID_NOTPAID));
        model.setPaymentDescription(resultSet.getString(ConstantColumnNameSqlQuery.BT_PAYMENT_DESCRIPTION));
        model.setProductDescription(resultSet.getString(ConstantColumnNameSqlQuery.BT_PRODUCT_DESCRIPTION));
        model.setPDocType(resultSet.getString(ConstantColumnNameSqlQuery.BT_PDOC_TYPE));
        model.setPDocSr(resultSet.getString(ConstantColumnNameSqlQuery.BT_PDOC_SR));
        model.setPDocNo(resultSet.getString(ConstantColumnNameSqlQuery.BT_PDOC_NO));
        model.setPDocDate(resultSet.getString(ConstantColumnNameSqlQuery.BT_PDOC_DATE));
        model.setUUid(resultSet.getString(ConstantColumnNameSqlQuery.BT_UUID));
        model.setOpenStatus(resultSet.getString(ConstantColumnNameSqlQuery.BT_OPEN_STATUS));
        return model;
    }

    /**
     * Reads the parties (vendors) for the party field and the bilties entered so far.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetBiltyListAsync extends AsyncTask<Void, Void, String> {
        List<BiltyEntryModel> bilties = new ArrayList<>();
        List<String> transports = new ArrayList<>();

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
                preparedStatement = connection.prepareStatement(SqlServerQuery.selectFromVendorNameAndVendorCode());
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    partyCodes.put(resultSet.getString("VmName"), resultSet.getString("VmCode"));
                }
                closeResultSet(resultSet);
                closePreparedStatement(preparedStatement);

                preparedStatement = connection.prepareStatement(SqlServerQuery.GetBiltyList());
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    BiltyEntryModel model = readBilty(resultSet);
                    bilties.add(model);
                    if (model.getTransportNm() != null && !transports.contains(model.getTransportNm())) {
                        transports.add(model.getTransportNm());
                    }
                }
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (SQLException e) {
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
                autoCompleteTextViewPartyName.setAdapter(new ArrayAdapter<>(BiltyEntryActivity.this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(partyCodes.keySet())));
                autoCompleteTextViewTransportName.setAdapter(new ArrayAdapter<>(BiltyEntryActivity.this, android.R.layout.simple_dropdown_item_1line, transports));
                biltyAdapter.setFilter(bilties);
            } else {
                MethodSingleton.getInstance().message(BiltyEntryActivity.this, result);
            }
        }
    }

    /**
     * Sends the bilty entered, open and not paid, then lists the bilties again.
     */
    @SuppressLint("StaticFieldLeak")
    public class SaveBiltyAsync extends AsyncTask<Void, Void, String> {
        String biltyNumber, biltyDate, transportName, partyName, address, noOfParcel, freight, productDescription;

        @Override
        protected void onPreExecute() {
            biltyNumber = editTextBiltyNumber.getText().toString().trim();
            biltyDate = editTextBiltyDate.getText().toString().trim();
            transportName = autoCompleteTextViewTransportName.getText().toString().trim();
            partyName = autoCompleteTextViewPartyName.getText().toString().trim();
            address = editTextAddress.getText().toString().trim();
            noOfParcel = editTextNoOfParcel.getText().toString().trim();
            freight = editTextFreight.getText().toString().trim();
            productDescription = editTextProductDescription.getText().toString().trim();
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
                preparedStatement = connection.prepareStatement(SqlServerQuery.InsertBilty());
                preparedStatement.setString(1, MethodSingleton.getInstance().getUuid());
                preparedStatement.setString(2, biltyNumber);
                preparedStatement.setString(3, biltyDate);
                preparedStatement.setString(4, partyCodes.get(partyName));
                preparedStatement.setString(5, partyName);
                preparedStatement.setString(6, address);
                preparedStatement.setString(7, noOfParcel);
                preparedStatement.setString(8, transportName);
                preparedStatement.setString(9, freight);
                preparedStatement.setString(10, productDescription);
                preparedStatement.setString(11, userInfo.selectOneField(UserInfo.IMEI));
                preparedStatement.executeUpdate();
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (SQLException | DAOException e) {
                e.printStackTrace();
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
            MethodSingleton.getInstance().message(BiltyEntryActivity.this, result);
            if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {
                MethodSingleton.getInstance().playSound(BiltyEntryActivity.this, ConstantString.SAVE_TONE);
                editTextBiltyNumber.setText("");
                editTextBiltyDate.setText("");
                autoCompleteTextViewTransportName.setText("");
                autoCompleteTextViewPartyName.setText("");
                editTextAddress.setText("");
                editTextNoOfParcel.setText("");
                editTextFreight.setText("");
                editTextProductDescription.setText("");
                new GetBiltyListAsync().execute();
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(BiltyEntryActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(BiltyEntryActivity.this);
    }
}
