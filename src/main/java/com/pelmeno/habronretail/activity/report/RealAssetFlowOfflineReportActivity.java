package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.RealAssetFlowAdapter;
import com.pelmeno.habronretail.db.models.RealAssetFlowModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline real asset flow: the real asset accounts (AmGoto B) with opening, debit, credit, closing and flow per day for a date range.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class RealAssetFlowOfflineReportActivity extends OfflineDateRangeReportActivity<RealAssetFlowModel> {

    @Override
    protected String reportTitle() {
        return ConstantString.REAL_ASSET_FLOW_OFFLINE;
    }

    @Override
    protected List<RealAssetFlowModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectRealAssetFlowReportOffline(fromDate, toDate, "B");
    }

    @Override
    protected String totals(List<RealAssetFlowModel> mRows) {
        double totalDebit = 0;
        double totalCredit = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalDebit += value(mRows.get(i).getDebit());
            totalCredit += value(mRows.get(i).getCredit());
        }
        return "Debit: " + MethodSingleton.getInstance().convertIntoStringFormat(totalDebit) + "   Credit: " + MethodSingleton.getInstance().convertIntoStringFormat(totalCredit);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<RealAssetFlowModel> rows, String fromDate, String toDate) {
        return new RealAssetFlowAdapter(this, rows, fromDate, toDate);
    }
}
