package com.pelmeno.habronretail.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.pelmeno.habronretail.adapter.ReceiptListAdapter;
import com.pelmeno.habronretail.db.dao.Receipt;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubAccDbTranModel;
import com.pelmeno.habronretail.interfaceclass.DeleteReceiptListener;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerLasan;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Receipts taken on this device: a receipt entered by hand (paid by, paid to, sub account, amount,
 * narration) is stored in the local receipt table and listed below; a long press on a row views,
 * deletes or sends a message about it through ReceiptListAdapter.
 */
public class ReceiptListActivity extends AppCompatActivity implements DeleteReceiptListener, RefreshListenerLasan {

    Toolbar toolbar;
    AutoCompleteTextView autoCompleteTextViewPaidBy, autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount;
    EditText editTextAmount, editTextNarration;
    Button buttonSave;
    RecyclerView recyclerViewReceipt;
    TextView textViewNoData;
    Receipt receipt;
    UserInfo userInfo;
    MstAcc mstAcc;
    MstSubAcc mstSubAcc;
    ReceiptListAdapter receiptListAdapter;
    List<ReceiptDbModel> receiptDbModels;
    String paidByCode, paidToCode, subAccCode;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(ReceiptListActivity.this));
        inIt();
    }

    private void inIt() {
        receipt = new Receipt(this, DbHelper.getInstance(this).getSQLiteDatabase());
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
        recyclerViewReceipt = findViewById(R.id.recyclerViewReceipt_Id);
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
                saveReceipt();
            }
        });

        receiptDbModels = new ArrayList<>();
        recyclerViewReceipt.setLayoutManager(new LinearLayoutManager(this));
        showReceipts();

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

    private void saveReceipt() {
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

            ReceiptDbModel model = new ReceiptDbModel();
            model.setReceiptDate(MethodSingleton.getInstance().dateTime());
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
            receipt.create(model);

            MethodSingleton.getInstance().playSound(this, ConstantString.SAVE_TONE);
            autoCompleteTextViewPaidBy.setText("");
            autoCompleteTextViewPaidTo.setText("");
            autoCompleteTextViewSubAccount.setText("");
            autoCompleteTextViewSubAccount.setVisibility(View.GONE);
            editTextAmount.setText("");
            editTextNarration.setText("");
            showReceipts();
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    private void showReceipts() {
        try {
            receiptDbModels = receipt.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
            receiptDbModels = new ArrayList<>();
        }
        receiptListAdapter = new ReceiptListAdapter(this, receiptDbModels);
        recyclerViewReceipt.setAdapter(receiptListAdapter);
        showNoData(receiptDbModels);
    }

    @Override
    public void onReceiptDeleted(List<ReceiptDbModel> finalreceiptList) {
        showNoData(finalreceiptList);
    }

    private void showNoData(List<ReceiptDbModel> receiptList) {
        textViewNoData.setVisibility(receiptList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * ReceiptListAdapter calls this with (status, message, mobile number): the message is handed
     * to the SMS app, addressed to the receipt's mobile number.
     */
    @Override
    public void onRefreshListenerLasan(String strName, String strNumber, String strSendingTime) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + strSendingTime));
        smsIntent.putExtra("sms_body", strNumber);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(ReceiptListActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ReceiptListActivity.this);
    }
}
