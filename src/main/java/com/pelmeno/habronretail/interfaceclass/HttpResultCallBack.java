package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives an int response code together with a request type string.
 */
public interface HttpResultCallBack {

    void onHttpResultListener(int responseCode, String requestType);

}
