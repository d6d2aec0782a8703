package com.pelmeno.habronretail.activity;

import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;

/**
 * Read-only screen for one payment, taken from the launching Intent as a parcelable stored under
 * the package name. It is ViewReceiptActivity's screen: the payment's shown fields are read into
 * the receipt record it binds, and back and toolbar-up return to PaymentListActivity instead.
 */
public class ViewPaymentActivity extends ViewReceiptActivity {

    @Override
    protected ReceiptDbModel readRecord() {
        PaymentDbModel paymentDbModel = getIntent().getParcelableExtra(getPackageName());
        ReceiptDbModel shown = new ReceiptDbModel();
        shown.setReceiptDate(paymentDbModel.getPaymentDate());
        shown.setPaidBy(paymentDbModel.getPaidBy());
        shown.setPaidTo(paymentDbModel.getPaidTo());
        shown.setSubAccount(paymentDbModel.getSubAccount());
        shown.setAmount(paymentDbModel.getAmount());
        shown.setImage(paymentDbModel.getImage());
        shown.setNarration(paymentDbModel.getNarration());
        return shown;
    }

    @Override
    protected Class<?> listScreen() {
        return PaymentListActivity.class;
    }
}
