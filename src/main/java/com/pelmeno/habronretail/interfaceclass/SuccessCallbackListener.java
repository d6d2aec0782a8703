package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface SuccessCallbackListener {
    /**
     * Called before the request starts, then exactly one of the two below.
     */
    void onStartRequest();
    void onSuccess(String aResult);
    void onFailure(String error);
}
