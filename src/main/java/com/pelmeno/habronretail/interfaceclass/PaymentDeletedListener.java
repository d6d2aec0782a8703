package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.PaymentDbModel;

import java.util.List;

/**
 * Callback that receives a PaymentDbModel list through onPaymentDeletedListener.
 */
public interface PaymentDeletedListener {
    void onPaymentDeletedListener(List<PaymentDbModel> finalLocal_paymentList);
}
