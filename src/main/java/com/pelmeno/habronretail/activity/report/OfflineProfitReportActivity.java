package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.ProfitReportAdapter;
import com.pelmeno.habronretail.db.models.ProfitReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline profit report: each sale line of a date range with its landing cost and profit.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class OfflineProfitReportActivity extends OfflineDateRangeReportActivity<ProfitReportModel> {

    @Override
    protected String reportTitle() {
        return ConstantString.OFFLINE_PROFIT_REPORT;
    }

    @Override
    protected List<ProfitReportModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectProfitReportOffline(fromDate, toDate);
    }

    @Override
    protected String totals(List<ProfitReportModel> mRows) {
        double totalSales = 0;
        double totalProfit = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalSales += value(mRows.get(i).getSalesAmt());
            totalProfit += value(mRows.get(i).getProfit());
        }
        return "Sales: " + MethodSingleton.getInstance().convertIntoStringFormat(totalSales) + "   Profit: " + MethodSingleton.getInstance().convertIntoStringFormat(totalProfit);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<ProfitReportModel> rows, String fromDate, String toDate) {
        return new ProfitReportAdapter(this, rows);
    }
}
