/*
 * Callback contract that delivers a list of PurachasseReturnItemModel entries to its implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;

import java.util.List;

public interface SizeListCallBackPreturnListener {
    void onSizeListCallBackResult(List<PurachasseReturnItemModel> listSize);
}
