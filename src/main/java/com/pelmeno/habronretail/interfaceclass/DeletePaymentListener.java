package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.PaymentDbModel;

import java.util.List;

/**
 * Callback that receives a PaymentDbModel list through onPaymentDeleted.
 */
public interface DeletePaymentListener {
    void onPaymentDeleted(List<PaymentDbModel> finalpaymentList);
}
