package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives an int product id through onImageNotLoading.
 */
public interface OnImageNotLoadingSupplierProductLIstListener {
    void onImageNotLoading(int productId);

}
