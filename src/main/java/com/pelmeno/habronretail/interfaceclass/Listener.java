package com.pelmeno.habronretail.interfaceclass;

/**
 * Two no-argument notifications, one for when a dialog is displayed and one for when it is
 * dismissed.
 */
public interface Listener {
    void onDialogDisplayed();

    void onDialogDismissed();
}
