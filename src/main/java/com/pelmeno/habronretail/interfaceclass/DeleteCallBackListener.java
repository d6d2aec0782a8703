package com.pelmeno.habronretail.interfaceclass;

/**
 * Request callbacks: onStartRequest takes no arguments, while onSuccess and onFailure each receive
 * the request name.
 */
public interface DeleteCallBackListener {
    void onSuccess(String requestName);
    void onFailure(String requestName);
    void onStartRequest();
}
