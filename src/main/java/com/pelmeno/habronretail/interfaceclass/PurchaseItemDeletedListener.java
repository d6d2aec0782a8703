package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;

import java.util.ArrayList;

/**
 * Callback that receives an ArrayList of PurchaseItemDBModel entries; the parameter type is
 * ArrayList rather than any List.
 */
public interface PurchaseItemDeletedListener {
    void onItemPurchaseDeletedResult(ArrayList<PurchaseItemDBModel> arrayListItemPurchase);
}
