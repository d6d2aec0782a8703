package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.ImageReportModel;

import java.util.List;

/**
 * Callback that receives the selected ImageReportModel list through onMultipleProductSelectClick.
 */
public interface MultipleProductSelectListener {
    void onMultipleProductSelectClick(List<ImageReportModel> compareProductSelectedList);

}
