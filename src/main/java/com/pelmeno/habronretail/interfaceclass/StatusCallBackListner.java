package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface StatusCallBackListner {
    /**
     * Called back with the status result as a string.
     */
    void onStatusCallBackListner(String aResult);
}
