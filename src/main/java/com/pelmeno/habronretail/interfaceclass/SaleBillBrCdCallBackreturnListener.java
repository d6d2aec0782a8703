/*
 * Callback contract whose single method delivers a list of SaleBillPurachasseReturnItemModel items
 * to the implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;

import java.util.List;

public interface SaleBillBrCdCallBackreturnListener {
    void onSaleBillBrCdCallBackreturnListener(List<SaleBillPurachasseReturnItemModel> listimtimodel);
}
