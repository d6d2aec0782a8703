package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.SaleBillPrintReportModel;

import java.util.List;

/**
 * Callback that receives a list of SaleBillPrintReportModel entries through onPrintTokenCallBack.
 */
public interface PrintTokenCallBack {
    void onPrintTokenCallBack(List<SaleBillPrintReportModel> billPrintReportModels);
}
