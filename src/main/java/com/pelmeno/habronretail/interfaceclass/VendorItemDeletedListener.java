/*
 * Callback contract that hands the implementer an ArrayList of PurchaseOrderDbModel entries.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;

import java.util.ArrayList;

public interface VendorItemDeletedListener {
    void onItemDeletedResult(ArrayList<PurchaseOrderDbModel> listVendor);
}
