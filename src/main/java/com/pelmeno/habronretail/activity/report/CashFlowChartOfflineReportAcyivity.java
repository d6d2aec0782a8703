package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.CashFlowChartAdapter;
import com.pelmeno.habronretail.db.models.CashFlowChartModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline cash flow chart: the vouchers of a date range summed per account, on the debit or credit side; an account opens its vouchers.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class CashFlowChartOfflineReportAcyivity extends OfflineDateRangeReportActivity<CashFlowChartModel> {

    @Override
    protected String reportTitle() {
        return ConstantString.CASH_FLOW_CHART_OFFLINE;
    }

    @Override
    protected List<CashFlowChartModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectCashFlowChartReportOffline(fromDate, toDate);
    }

    @Override
    protected String totals(List<CashFlowChartModel> mRows) {
        double totalDebit = 0;
        double totalCredit = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalDebit += value(mRows.get(i).getDebit());
            totalCredit += value(mRows.get(i).getCredit());
        }
        return "Debit: " + MethodSingleton.getInstance().convertIntoStringFormat(totalDebit) + "   Credit: " + MethodSingleton.getInstance().convertIntoStringFormat(totalCredit);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<CashFlowChartModel> rows, String fromDate, String toDate) {
        // true takes the adapter's local-table branch for an account's vouchers (false, as the online screen passes, reads SQL Server)
        return new CashFlowChartAdapter(this, rows, fromDate, toDate, true);
    }
}
