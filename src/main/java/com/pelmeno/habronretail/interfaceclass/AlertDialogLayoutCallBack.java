/*
 * Dialog callback that receives a custom layout view, plus separate no-argument OK and cancel
 * notifications.
 */
package com.pelmeno.habronretail.interfaceclass;

import android.view.View;

public interface AlertDialogLayoutCallBack {
    void onDialogResult(View viewCustomLayout);
    void onDialogOk();
    void onDialogCancel();
}
