package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.MemberWiseSaleReportAdapter;
import com.pelmeno.habronretail.db.models.MembershipWiseSaleReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline membership wise sale report: the sales of a date range per member.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class MembershipWiseSaleOfflineReportActivity extends OfflineDateRangeReportActivity<MembershipWiseSaleReportModel> {

    @Override
    protected String reportTitle() {
        return ConstantString.MEMBERSHIP_WISE_SALE_REPORT_OFFLINE;
    }

    @Override
    protected List<MembershipWiseSaleReportModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectMembershipWiseSaleOfflineReport(fromDate, toDate);
    }

    @Override
    protected String totals(List<MembershipWiseSaleReportModel> mRows) {
        double totalQuantity = 0;
        double totalAmount = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalQuantity += value(mRows.get(i).getTotalQuantity());
            totalAmount += value(mRows.get(i).getTotalAmount());
        }
        return "Qty: " + MethodSingleton.getInstance().convertIntoStringFormat(totalQuantity) + "   Amount: " + MethodSingleton.getInstance().convertIntoStringFormat(totalAmount);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<MembershipWiseSaleReportModel> rows, String fromDate, String toDate) {
        return new MemberWiseSaleReportAdapter(this, rows);
    }
}
