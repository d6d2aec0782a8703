package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives an int product id through OnImageNotLoading.
 */
public interface OnImageNotLoadingListener {
    void OnImageNotLoading(int productId);
}
