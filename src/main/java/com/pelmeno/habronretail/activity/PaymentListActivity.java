package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.PaymentListAdapter;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubAccDbTranModel;
import com.pelmeno.habronretail.interfaceclass.DeletePaymentListener;
import com.pelmeno.habronretail.interfaceclass.PaymentDeletedListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.DbModel;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Payments made on this device: a payment entered by hand (paid by, paid to, sub account, amount,
 * narration) is stored in the local payment table and listed below; a long press on a row views or
 * deletes it through PaymentListAdapter. ReceiptListActivity is the same screen for receipts.
 */
public class PaymentListActivity extends AppCompatActivity implements DeletePaymentListener, PaymentDeletedListener {

    Toolbar toolbar;
    AutoCompleteTextView autoCompleteTextViewPaidBy, autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount;
    EditText editTextAmount, editTextNarration;
    Button buttonSave;
    RecyclerView recyclerViewPayment;
    TextView textViewNoData;
    Payment payment;
    UserInfo userInfo;
    MstAcc mstAcc;
    MstSubAcc mstSubAcc;
    PaymentListAdapter paymentListAdapter;
    List<PaymentDbModel> paymentDbModels;
    String paidByCode, paidToCode, subAccCode;
    int ViewTab = 2;
    final int layout, listId;

    public PaymentListActivity() {
        this(R.layout.activity_payment_list, R.id.recyclerViewPayment_Id);
    }

    PaymentListActivity(int layout, int listId) {
        this.layout = layout;
        this.listId = listId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(PaymentListActivity.this));
        inIt();
    }

    private void inIt() {
        payment = new Payment(this, DbHelper.getInstance(this).getSQLiteDatabase());
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        mstAcc = new MstAcc(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSubAcc = new MstSubAcc(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());

        toolbar = findViewById(R.id.toolbar);
        autoCompleteTextViewPaidBy = findViewById(R.id.autoCompleteTextViewPaidBy_Id);
        autoCompleteTextViewPaidTo = findViewById(R.id.autoCompleteTextViewPaidTo_Id);
        autoCompleteTextViewSubAccount = findViewById(R.id.autoCompleteTextViewSubAccount_Id);
        editTextAmount = findViewById(R.id.editTextAmount_Id);
        editTextNarration = findViewById(R.id.editTextNarration_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        recyclerViewPayment = findViewById(listId);
        textViewNoData = findViewById(R.id.textViewNoData_Id);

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

        List<String> accountNames = new ArrayList<>();
        try {
            for (MstAccDbTranModel account : mstAcc.selectAll()) {
                accountNames.add(account.getAccountAmName());
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        autoCompleteTextViewPaidBy.setAdapter(new ArrayAdapter<>(this, R.layout.text_custom_layout, accountNames));
        autoCompleteTextViewPaidTo.setAdapter(new ArrayAdapter<>(this, R.layout.text_custom_layout, accountNames));
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidBy);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidTo);

        // The sub account field shows only when the chosen "paid to" account has sub accounts.
        autoCompleteTextViewSubAccount.setVisibility(View.GONE);
        autoCompleteTextViewPaidTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSubAccounts();
            }
        });

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePayment();
            }
        });

        paymentDbModels = new ArrayList<>();
        recyclerViewPayment.setLayoutManager(new LinearLayoutManager(this));
        showPayments();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    private void showSubAccounts() {
        try {
            paidToCode = accountCode(autoCompleteTextViewPaidTo.getText().toString().trim());
            List<String> subNames = new ArrayList<>();
            if (paidToCode != null) {
                for (MstSubAccDbTranModel subAccount : mstSubAcc.findAllByField(MstSubAcc.SUB_ACCOUNT_AM_CODE, paidToCode, null)) {
                    subNames.add(subAccount.getSubAccountName());
                }
            }
            autoCompleteTextViewSubAccount.setText("");
            if (subNames.isEmpty()) {
                autoCompleteTextViewSubAccount.setVisibility(View.GONE);
            } else {
                autoCompleteTextViewSubAccount.setVisibility(View.VISIBLE);
                autoCompleteTextViewSubAccount.setAdapter(new ArrayAdapter<>(this, R.layout.text_custom_layout, subNames));
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubAccount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String accountCode(String accountName) throws DAOException {
        List<MstAccDbTranModel> accounts = mstAcc.findAllByField(MstAcc.MST_ACCOUNT_AM_NAME, accountName, null);
        return accounts.isEmpty() ? null : accounts.get(0).getAccountAmCode();
    }

    private void savePayment() {
        try {
            if (editTextAmount.getText().toString().trim().isEmpty()) {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_amount));
                return;
            }
            paidToCode = accountCode(autoCompleteTextViewPaidTo.getText().toString().trim());
            if (!MethodSingleton.getInstance().isCheckPaymentField(this, autoCompleteTextViewPaidBy, autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, paidToCode)) {
                return;
            }
            paidByCode = accountCode(autoCompleteTextViewPaidBy.getText().toString().trim());
            subAccCode = null;
            String subAccount = null;
            if (autoCompleteTextViewSubAccount.getVisibility() == View.VISIBLE) {
                subAccount = autoCompleteTextViewSubAccount.getText().toString().trim();
                for (MstSubAccDbTranModel subAccountModel : mstSubAcc.findAllByField(MstSubAcc.SUB_ACCOUNT_AM_CODE, paidToCode, null)) {
                    if (subAccount.equals(subAccountModel.getSubAccountName())) {
                        subAccCode = subAccountModel.getSubAccountCode();
                    }
                }
            }

            store(subAccount);

            MethodSingleton.getInstance().playSound(this, ConstantString.SAVE_TONE);
            autoCompleteTextViewPaidBy.setText("");
            autoCompleteTextViewPaidTo.setText("");
            autoCompleteTextViewSubAccount.setText("");
            autoCompleteTextViewSubAccount.setVisibility(View.GONE);
            editTextAmount.setText("");
            editTextNarration.setText("");
            showPayments();
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the entered payment in the local payment table. ReceiptListActivity stores a receipt.
     */
    void store(String subAccount) throws DAOException {
        PaymentDbModel model = new PaymentDbModel();
        model.setPaymentDate(MethodSingleton.getInstance().dateTime());
        model.setPaidBy(autoCompleteTextViewPaidBy.getText().toString().trim());
        model.setPaidTo(autoCompleteTextViewPaidTo.getText().toString().trim());
        model.setSubAccount(subAccount);
        model.setPaidByCode(paidByCode);
        model.setPaidToCode(paidToCode);
        model.setSubAccCode(subAccCode);
        model.setAmount(editTextAmount.getText().toString().trim());
        String narration = editTextNarration.getText().toString().trim();
        model.setNarration(narration.isEmpty() ? null : narration);
        model.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
        model.setStatus(ConstantString.ONE);
        model.setUuid(UUID.randomUUID().toString());
        payment.create(model);
    }

    /**
     * Every row of the table, or an empty list when it cannot be read.
     */
    <T extends DbModel> List<T> records(BaseDAO<T> table) {
        try {
            return table.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    void showPayments() {
        paymentDbModels = records(payment);
        paymentListAdapter = new PaymentListAdapter(this, paymentDbModels);
        recyclerViewPayment.setAdapter(paymentListAdapter);
        onPaymentDeletedListener(paymentDbModels);
    }

    @Override
    public void onPaymentDeleted(List<PaymentDbModel> finalpaymentList) {
        onPaymentDeletedListener(finalpaymentList);
    }

    @Override
    public void onPaymentDeletedListener(List<PaymentDbModel> finalLocal_paymentList) {
        showNoData(finalLocal_paymentList);
    }

    void showNoData(List<?> records) {
        textViewNoData.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(PaymentListActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PaymentListActivity.this);
    }
}
