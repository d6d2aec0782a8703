/*
 * One-method callback, onOkClick, that receives an int position.
 */
package com.pelmeno.habronretail.interfaceclass;

public interface AlertMessageBoxOk {
    public void onOkClick(int position);
}
