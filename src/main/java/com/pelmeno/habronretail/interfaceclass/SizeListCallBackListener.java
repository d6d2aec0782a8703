package com.pelmeno.habronretail.interfaceclass;

import java.util.List;

/***
 * Set Listener For Call Back
 */
public interface SizeListCallBackListener {
    /**
     * Called back with the resulting list of sizes as strings.
     */
    void onSizeListCallBackResult(List<String> listSize);
}
