package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.DetailStockReportAdapter;
import com.pelmeno.habronretail.db.models.DetailStockReportModel;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline detail stock report: per barcode, the pieces bought and sold in a date range and the stock left, with its values.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class DetailStockReportOfflineActivity extends OfflineDateRangeReportActivity<DetailStockReportModel> {

    // the sums of the rows read last, which the adapter shows too
    double totalInWard, totalOutWard, totalClosing;

    @Override
    protected String reportTitle() {
        return "Offline Detail Stock Report";
    }

    @Override
    protected List<DetailStockReportModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectDetailStockReportOffline(fromDate, toDate);
    }

    @Override
    protected String totals(List<DetailStockReportModel> mRows) {
        totalInWard = 0;
        totalOutWard = 0;
        totalClosing = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalInWard += value(mRows.get(i).getInWard());
            totalOutWard += value(mRows.get(i).getOutWard());
            totalClosing += value(mRows.get(i).getClosing());
        }
        return "In: " + MethodSingleton.getInstance().convertIntoStringFormat(totalInWard) + "   Out: " + MethodSingleton.getInstance().convertIntoStringFormat(totalOutWard) + "   Stock: " + MethodSingleton.getInstance().convertIntoStringFormat(totalClosing);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<DetailStockReportModel> rows, String fromDate, String toDate) {
        return new DetailStockReportAdapter(this, rows, true, true, true, true, true, true, true, true, true, true, true, true, true, (float) totalClosing, (float) totalInWard, (float) totalOutWard);
    }
}
