package com.pelmeno.habronretail.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.ReceiptListAdapter;
import com.pelmeno.habronretail.db.dao.Receipt;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.interfaceclass.DeleteReceiptListener;
import com.pelmeno.habronretail.interfaceclass.RefreshListenerLasan;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;
import java.util.UUID;

/**
 * Receipts taken on this device: PaymentListActivity's screen, but a receipt entered by hand is
 * stored in the local receipt table and listed below; a long press on a row views, deletes or
 * sends a message about it through ReceiptListAdapter.
 */
public class ReceiptListActivity extends PaymentListActivity implements DeleteReceiptListener, RefreshListenerLasan {

    public ReceiptListActivity() {
        super(R.layout.activity_receipt_list, R.id.recyclerViewReceipt_Id);
    }

    @Override
    void store(String subAccount) throws DAOException {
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
        new Receipt(this, DbHelper.getInstance(this).getSQLiteDatabase()).create(model);
    }

    @Override
    void showPayments() {
        List<ReceiptDbModel> receiptDbModels = records(new Receipt(this, DbHelper.getInstance(this).getSQLiteDatabase()));
        recyclerViewPayment.setAdapter(new ReceiptListAdapter(this, receiptDbModels));
        showNoData(receiptDbModels);
    }

    @Override
    public void onReceiptDeleted(List<ReceiptDbModel> finalreceiptList) {
        showNoData(finalreceiptList);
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
}
