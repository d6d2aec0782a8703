/*
 * Callback contract whose single method delivers a list of SizesQtyModelForPurchaseOrder entries
 * to the implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.SizesQtyModelForPurchaseOrder;

import java.util.List;

/***
 * Set Listener For Call Back
 */
public interface SizesQtyModelForPurchaseOrderListener {
    void onSizeListCallBackResult(List<SizesQtyModelForPurchaseOrder> listSize);
}
