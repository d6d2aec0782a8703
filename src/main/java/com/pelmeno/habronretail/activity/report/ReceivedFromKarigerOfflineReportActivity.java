package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmeno.habronretail.adapter.adapterreports.IssueToKarigerAdapter;
import com.pelmeno.habronretail.db.models.IssueToKarigerModel;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import java.util.List;

/**
 * Offline received from kariger report: the pieces the karigars gave back in a date range, with their amounts.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class ReceivedFromKarigerOfflineReportActivity extends OfflineDateRangeReportActivity<IssueToKarigerModel> {

    @Override
    protected String reportTitle() {
        return "Offline Received From Kariger Report";
    }

    @Override
    protected List<IssueToKarigerModel> loadRows(Context context, String fromDate, String toDate) throws Exception {
        return TransactionDbHelper.getInstance(context).selectReceivedFromKarigerOfflineReport(fromDate, toDate);
    }

    @Override
    protected String totals(List<IssueToKarigerModel> mRows) {
        double totalAmount = 0;
        for (int i = 1; i < mRows.size(); i++) {
            totalAmount += value(mRows.get(i).getAmount());
        }
        return "Pieces: " + (mRows.size() - 1) + "   Amount: " + MethodSingleton.getInstance().convertIntoStringFormat(totalAmount);
    }

    @Override
    protected RecyclerView.Adapter<?> newAdapter(List<IssueToKarigerModel> rows, String fromDate, String toDate) {
        return new IssueToKarigerAdapter(this, rows);
    }
}
