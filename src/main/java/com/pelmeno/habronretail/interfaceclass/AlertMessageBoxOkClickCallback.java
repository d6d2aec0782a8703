package com.pelmeno.habronretail.interfaceclass;

/**
 * Callback with two outcomes: onProceed carries an int position, onCancel carries nothing.
 */
public interface AlertMessageBoxOkClickCallback {
    void onProceed(int position);
    void onCancel();
}
