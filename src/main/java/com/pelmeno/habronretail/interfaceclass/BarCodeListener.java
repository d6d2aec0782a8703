package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.ProductListModel;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;

import java.util.List;

/**
 * Receives ProductListModel and PurachasseReturnItemModel lists together with a boolean isProduct
 * flag, all in a single onBarcodeResult call.
 */
public interface BarCodeListener {

    void onBarcodeResult(List<ProductListModel> productListModels, List<PurachasseReturnItemModel> returnListModels, boolean isProduct);

}
