package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback that receives a status string through onCheckIpCallBack.
 */
public interface CheckIpCallBackListener {
    void onCheckIpCallBack(String status);
}
