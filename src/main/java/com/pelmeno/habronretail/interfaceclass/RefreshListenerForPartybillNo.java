/*
 * Callback contract that hands a bill number string to its implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

public interface RefreshListenerForPartybillNo {
    void onRefreshListenerForPartybillNo(String billNo);
}
