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
import com.pelmeno.habronretail.adapter.BiltyAdapterForPayment;
import com.pelmeno.habronretail.adapter.PartyBillNumbersOfThisPartyAdapter;
import com.pelmeno.habronretail.db.models.BiltyEntryModel;
import com.pelmeno.habronretail.db.models.ShowMePartyBillNumbersOfThisPartyModel;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerForPartybillNo;
import com.pelmeno.habronretail.interfaceclass.SelectStringArray;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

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
 * Settlement voucher: the open bilties of a party (BiltyAdapterForPayment, with check boxes) are
 * settled against one of the party's purchase bills (PartyBillNumbersOfThisPartyAdapter; a tap
 * puts its number and date in the fields). Party, bill number and date are checked by
 * validationAddBill.
 */
public class SettlementVoucherActivity extends AppCompatActivity implements SelectStringArray, RefreshListenerForPartybillNo {

    Toolbar toolbar;
    AutoCompleteTextView autoCompleteTextViewPartyName;
    EditText editTextBillNumber, editTextBillDate, editTextPaymentDescription;
    Button buttonShow, buttonSave;
    RecyclerView recyclerViewBilty, recyclerViewPartyBills;
    BiltyAdapterForPayment biltyAdapterForPayment;
    List<ShowMePartyBillNumbersOfThisPartyModel> partyBills = new ArrayList<>();
    List<String> selectedBilties = new ArrayList<>();
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_voucher);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(SettlementVoucherActivity.this));
        inIt();
    }

    private void inIt() {
        toolbar = findViewById(R.id.toolbar);
        autoCompleteTextViewPartyName = findViewById(R.id.autoCompleteTextViewPartyName_Id);
        editTextBillNumber = findViewById(R.id.editTextBillNumber_Id);
        editTextBillDate = findViewById(R.id.editTextBillDate_Id);
        editTextPaymentDescription = findViewById(R.id.editTextPaymentDescription_Id);
        buttonShow = findViewById(R.id.buttonShow_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        recyclerViewBilty = findViewById(R.id.recyclerViewBilty_Id);
        recyclerViewPartyBills = findViewById(R.id.recyclerViewPartyBills_Id);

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

        editTextBillDate.setFocusable(false);
        editTextBillDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().datePicker(SettlementVoucherActivity.this, editTextBillDate);
            }
        });

        recyclerViewBilty.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPartyBills.setLayoutManager(new LinearLayoutManager(this));
        biltyAdapterForPayment = new BiltyAdapterForPayment(this, new ArrayList<BiltyEntryModel>(), true);
        recyclerViewBilty.setAdapter(biltyAdapterForPayment);
        recyclerViewPartyBills.setAdapter(new PartyBillNumbersOfThisPartyAdapter(this, partyBills));

        buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String partyName = autoCompleteTextViewPartyName.getText().toString().trim();
                if (partyName.isEmpty()) {
                    MethodSingleton.getInstance().message(SettlementVoucherActivity.this, getResources().getString(R.string.error_enter_party_name));
                } else {
                    new GetPartyBiltiesAsync(partyName).execute();
                }
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodSingleton.getInstance().validationAddBill(SettlementVoucherActivity.this, editTextBillNumber, editTextBillDate, autoCompleteTextViewPartyName)) {
                    if (selectedBilties.isEmpty()) {
                        MethodSingleton.getInstance().message(SettlementVoucherActivity.this, getResources().getString(R.string.error_select_bilty));
                    } else {
                        new SettleBiltyAsync().execute();
                    }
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

        new GetPartiesAsync().execute();
    }

    @Override
    public void onSelectStringArray(List<String> aList) {
        selectedBilties = aList;
    }

    /**
     * A tapped party bill fills the bill number and its date.
     */
    @Override
    public void onRefreshListenerForPartybillNo(String billNo) {
        editTextBillNumber.setText(billNo);
        for (ShowMePartyBillNumbersOfThisPartyModel model : partyBills) {
            if (billNo != null && billNo.equals(model.getPartyBillNumber())) {
                editTextBillDate.setText(model.getPartyBillDate());
            }
        }
    }

    /**
     * The parties (vendors) for the party field.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetPartiesAsync extends AsyncTask<Void, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Void... voids) {
            List<String> parties = new ArrayList<>();
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection != null) {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.selectFromVendorNameAndVendorCode());
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        parties.add(resultSet.getString("VmName"));
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    closeResultSet(resultSet);
                    closePreparedStatement(preparedStatement);
                    closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return parties;
        }

        @Override
        protected void onPostExecute(List<String> parties) {
            autoCompleteTextViewPartyName.setAdapter(new ArrayAdapter<>(SettlementVoucherActivity.this, android.R.layout.simple_dropdown_item_1line, parties));
        }
    }

    /**
     * The open bilties and the purchase bills of one party.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetPartyBiltiesAsync extends AsyncTask<Void, Void, String> {
        String partyName;
        List<BiltyEntryModel> bilties = new ArrayList<>();
        List<ShowMePartyBillNumbersOfThisPartyModel> bills = new ArrayList<>();

        GetPartyBiltiesAsync(String partyName) {
            this.partyName = partyName;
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
                preparedStatement = connection.prepareStatement(SqlServerQuery.GetOpenBiltiesOfParty());
                preparedStatement.setString(1, partyName);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    bilties.add(BiltyEntryActivity.readBilty(resultSet));
                }
                closeResultSet(resultSet);
                closePreparedStatement(preparedStatement);

                preparedStatement = connection.prepareStatement(SqlServerQuery.GetPartyBillNumbersOfThisParty());
                preparedStatement.setString(1, partyName);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    ShowMePartyBillNumbersOfThisPartyModel model = new ShowMePartyBillNumbersOfThisPartyModel();
                    model.setPartyBillNumber(resultSet.getString("PartyBillNumber"));
                    model.setPartyBillDate(resultSet.getString("PartyBillDate") != null ? MethodSingleton.getInstance().date(resultSet.getString("PartyBillDate")) : null);
                    model.setBillAmount(MethodSingleton.getInstance().convertIntoStringFormat(resultSet.getDouble("BillAmount")));
                    model.setEntryDate(resultSet.getString("EntryDate") != null ? MethodSingleton.getInstance().date(resultSet.getString("EntryDate")) : null);
                    model.setAge(resultSet.getString("Age"));
                    model.setStatus(resultSet.getString("Status"));
                    bills.add(model);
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
                selectedBilties = new ArrayList<>();
                biltyAdapterForPayment = new BiltyAdapterForPayment(SettlementVoucherActivity.this, new ArrayList<BiltyEntryModel>(), true);
                recyclerViewBilty.setAdapter(biltyAdapterForPayment);
                biltyAdapterForPayment.setFilter(bilties);
                partyBills = bills;
                recyclerViewPartyBills.setAdapter(new PartyBillNumbersOfThisPartyAdapter(SettlementVoucherActivity.this, partyBills));
            } else {
                MethodSingleton.getInstance().message(SettlementVoucherActivity.this, result);
            }
        }
    }

    /**
     * Settles every checked bilty against the bill number and date entered.
     */
    @SuppressLint("StaticFieldLeak")
    public class SettleBiltyAsync extends AsyncTask<Void, Void, String> {
        String partyName, billNumber, billDate, paymentDescription;
        List<String> bilties;

        @Override
        protected void onPreExecute() {
            partyName = autoCompleteTextViewPartyName.getText().toString().trim();
            billNumber = editTextBillNumber.getText().toString().trim();
            billDate = editTextBillDate.getText().toString().trim();
            paymentDescription = editTextPaymentDescription.getText().toString().trim();
            bilties = new ArrayList<>(selectedBilties);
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
                connection.setAutoCommit(false);
                for (String biltyNo : bilties) {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.SettleBilty());
                    preparedStatement.setString(1, billNumber);
                    preparedStatement.setString(2, billDate);
                    preparedStatement.setString(3, paymentDescription);
                    preparedStatement.setString(4, biltyNo);
                    preparedStatement.executeUpdate();
                    closePreparedStatement(preparedStatement);
                }
                connection.commit();
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (SQLException e) {
                e.printStackTrace();
                try {
                    if (connection != null) {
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
            MethodSingleton.getInstance().message(SettlementVoucherActivity.this, result);
            if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {
                MethodSingleton.getInstance().playSound(SettlementVoucherActivity.this, ConstantString.SAVE_TONE);
                editTextBillNumber.setText("");
                editTextBillDate.setText("");
                editTextPaymentDescription.setText("");
                new GetPartyBiltiesAsync(partyName).execute();
            }
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(SettlementVoucherActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SettlementVoucherActivity.this);
    }
}
