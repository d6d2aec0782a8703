/*
 * Callback contract whose single method delivers a list of SalesVsPurchaseModel entries to the
 * implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;

import java.util.List;

/***
 * Set Listener For Call Back
 */
public interface StockModelForManagerListener {
    void onStockModelForManager(List<SalesVsPurchaseModel> listStock);
}
