package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.BarCodeListModel;

import java.util.List;

/**
 * Callback that hands a list of BarCodeListModel entries to the implementer in one call.
 */
public interface CompanyBarCodeListener {
    void onCompanyBarCodeListenerResult(List<BarCodeListModel> barCodeListModels);
}
