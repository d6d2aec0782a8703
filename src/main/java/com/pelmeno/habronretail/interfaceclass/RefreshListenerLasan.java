package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface RefreshListenerLasan {
    /**
     * Called back with a name, a number and a sending time, all strings.
     */
    void onRefreshListenerLasan(String strName, String strNumber,String strSendingTime);
}
