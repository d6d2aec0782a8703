package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface RefreshListener {
    /**
     * Called back with the invoice number as a string.
     */
    void onRefreshListener(String invoiceNo);
}
