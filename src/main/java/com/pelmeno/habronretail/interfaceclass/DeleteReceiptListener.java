package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.ReceiptDbModel;

import java.util.List;

/**
 * Callback that receives a ReceiptDbModel list through onReceiptDeleted.
 */
public interface DeleteReceiptListener {
    void onReceiptDeleted(List<ReceiptDbModel> finalreceiptList);
}
