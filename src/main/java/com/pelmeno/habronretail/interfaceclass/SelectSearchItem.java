package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface SelectSearchItem {
    /**
     * Called back with the selected shop code.
     */
    void onSelected(String MyShopCode);
}
