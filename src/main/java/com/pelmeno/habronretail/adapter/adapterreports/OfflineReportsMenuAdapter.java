/*
 * Shows a scrolling list of offline report titles and, when a row is tapped, opens the report
 * screen that belongs to it. The title list drives both the row count and the text of each row.
 * The same title is looked up in a map to get an integer menu id, and a switch turns ids 0 to 18
 * into a target activity class. Each launch starts the target in a fresh task, then plays an open
 * animation on the held activity. Creating an adapter also installs a process-wide uncaught
 * exception handler.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.AccountLedgerReportOfflineActivity;
import com.pelmeno.habronretail.activity.report.CashFlowChartOfflineReportAcyivity;
import com.pelmeno.habronretail.activity.report.DayBookOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.DetailStockReportOfflineActivity;
import com.pelmeno.habronretail.activity.report.ExportStockToOtherBranchOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.FirmWiseSaleOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.IssueToKarigerOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.IssueToTailorOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.MembershipWiseSaleOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.OfflineProfitReportActivity;
import com.pelmeno.habronretail.activity.report.OfflineReportsDownloadActivity;
import com.pelmeno.habronretail.activity.report.PurchaseRegisterOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.RealAssetFlowOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.ReceivedFromKarigerOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.ReceivedFromTailorOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.SaleOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.SalesmanCommissionOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.TodaysAttendanceOfflineReportActivity;
import com.pelmeno.habronretail.activity.report.VendorWiseBillWiseSalesAndStockOfflineActivity;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are matched to data purely by position, so the row at position n always shows and opens the
 * n-th title of the list.
 */
public class OfflineReportsMenuAdapter extends RecyclerView.Adapter<OfflineReportsMenuAdapter.ViewHolder> {

    static String TAG = OfflineReportsMenuAdapter.class.getSimpleName();

    /**
     * Report titles in display order; each entry is also the key used in the id map when its row
     * is clicked.
     */
    private List<String> mOfflineReportsList;
    /**
     * Maps a title to its menu id, and every title in the list must be a key here: a missing key
     * gives null, and unboxing that null into the int in onClick throws a NullPointerException.
     */
    private HashMap<String, Integer> mMenuModelHashMap;
    /**
     * Kept for the exception handler and for the open animation played after each launch.
     */
    Activity mActivity;

    /**
     * Keeps the caller's list and map as given, with no copy, so later changes to them show up on
     * the next bind or click.
     */
    public OfflineReportsMenuAdapter(Activity activity, List<String> mOfflineReportsList,
                                     HashMap<String, Integer> reportsMenuHashMap) {

        this.mOfflineReportsList = mOfflineReportsList;
        this.mActivity = activity;

        mMenuModelHashMap = reportsMenuHashMap;

        // Replaces the default handler for uncaught exceptions on every thread of the process, and
        // does so again each time an adapter is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself; attaching
        // here as well would make it throw.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_reports_menu, parent, false);

        // Overrides whatever params the layout root declared, so each row fills the list's width
        // and takes only the height its content needs.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // A null list leaves the row text empty instead of throwing on get.
        if(mOfflineReportsList != null) {

            viewHolder.textViewReportMenuName.setText(mOfflineReportsList.get(position));

        }else {
            viewHolder.textViewReportMenuName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so the list has to be non-null by the time
        // RecyclerView asks for the count.
        return mOfflineReportsList.size();
    }

    /**
     * Not static, so each holder can read the adapter's list, map and activity when its row is
     * clicked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Looked up once per holder and reused each time the holder is bound to a new position.
         */
        TextView textViewReportMenuName;

        public ViewHolder(View itemView) {
            super(itemView);

            // The whole row is the click target, not just the text view.
            itemView.setOnClickListener(this);

            textViewReportMenuName = (TextView) itemView.findViewById(R.id.textViewReportMenuName_Id);

        }

        @Override
        public void onClick(View v) {

            // Resolves the tap in two steps: the current adapter position picks the title, and the
            // title picks the id. For example, with list ["Sale", "Day Book"] and map {"Sale": 1,
            // "Day Book": 6}, tapping the second row gives position 1, then title "Day Book", then
            // id 6, which opens DayBookOfflineReportActivity.
            int selectedMenuID = mMenuModelHashMap.get(mOfflineReportsList.get(getAdapterPosition()));

            // An id with no matching case falls out of the switch, so the tap opens nothing and
            // shows nothing.
            switch (selectedMenuID){

                case 0:

                    // Uses the clicked view's context to start the activity, while the animation
                    // below uses the stored activity.
                    Intent intentReportDownload=new Intent(v.getContext(),OfflineReportsDownloadActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the target as the root of a new
                    // task and finishes every activity already in that task, so Back does not
                    // return to this menu.
                    intentReportDownload.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentReportDownload);
                    // Runs after startActivity so the transition applies to this launch; every
                    // case repeats the same three steps.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                // Case labels are not in numeric order; a switch matches by value, so their order
                // in the source has no effect.
                case 3:

                    Intent intentAccountLedger=new Intent(v.getContext(),AccountLedgerReportOfflineActivity.class);
                    intentAccountLedger.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentAccountLedger);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 6:

                    Intent intentDayBookLedger=new Intent(v.getContext(),DayBookOfflineReportActivity.class);
                    intentDayBookLedger.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentDayBookLedger);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 7:

                    Intent intentPurchaseRegisterLedger=new Intent(v.getContext(),PurchaseRegisterOfflineReportActivity.class);
                    intentPurchaseRegisterLedger.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentPurchaseRegisterLedger);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                // Ids 1 to 7 are spread over this and the neighbouring cases; moving a case block
                // changes nothing, but changing a label changes which title opens which screen.
                case 4:

                    Intent intentStockReport=new Intent(v.getContext(),DetailStockReportOfflineActivity.class);
                    intentStockReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentStockReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 1:

                    Intent intentSaleReport=new Intent(v.getContext(),SaleOfflineReportActivity.class);
                    intentSaleReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentSaleReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;


                case 2:

                    Intent intentSalesmanCommissionReport=new Intent(v.getContext(),SalesmanCommissionOfflineReportActivity.class);
                    intentSalesmanCommissionReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentSalesmanCommissionReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 5:

                    Intent intentVenderBillSaleStockReportOffline=new Intent(v.getContext(),VendorWiseBillWiseSalesAndStockOfflineActivity.class);
                    intentVenderBillSaleStockReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentVenderBillSaleStockReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;


                // Ids 10, 9 and 8 appear here in descending order, and each still matches only its
                // own value.
                case 10:

                    Intent intentTransferReportOffline=new Intent(v.getContext(),ExportStockToOtherBranchOfflineReportActivity.class);
                    intentTransferReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentTransferReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 9:

                    Intent intentFirmWiseSaleReportOffline=new Intent(v.getContext(),FirmWiseSaleOfflineReportActivity.class);
                    intentFirmWiseSaleReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentFirmWiseSaleReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 8:

                    Intent intentMembershipWiseSaleReportOffline=new Intent(v.getContext(),MembershipWiseSaleOfflineReportActivity.class);
                    intentMembershipWiseSaleReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentMembershipWiseSaleReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                // From this case onward the ids run in ascending order up to the last one handled.
                case 11:

                    Intent intentIssueToTailorReport = new Intent(v.getContext(),IssueToTailorOfflineReportActivity.class);
                    intentIssueToTailorReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentIssueToTailorReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 12:

                    Intent intentReceivedFromTailorReport = new Intent(v.getContext(),ReceivedFromTailorOfflineReportActivity.class);
                    intentReceivedFromTailorReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentReceivedFromTailorReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 13:

                    Intent intentIssueToKarigerReport = new Intent(v.getContext(), IssueToKarigerOfflineReportActivity.class);
                    intentIssueToKarigerReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentIssueToKarigerReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 14:

                    Intent intentReceivedFromKarigerReport = new Intent(v.getContext(),ReceivedFromKarigerOfflineReportActivity.class);
                    intentReceivedFromKarigerReport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentReceivedFromKarigerReport);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;

                case 15:

                    Intent intentProfitReportOffline=new Intent(v.getContext(),OfflineProfitReportActivity.class);
                    intentProfitReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentProfitReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 16:

                    Intent intentCashFlowChartReportOffline=new Intent(v.getContext(), CashFlowChartOfflineReportAcyivity.class);
                    intentCashFlowChartReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentCashFlowChartReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                case 17:

                    Intent intentRealAssetFlowReportOffline=new Intent(v.getContext(),RealAssetFlowOfflineReportActivity.class);
                    intentRealAssetFlowReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentRealAssetFlowReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
                // 18 is the highest id handled; a map value above it, or any negative value,
                // matches no case, and the tap does nothing.
                case 18:
                    Intent intentTodaysAttendanceReportOffline=new Intent(v.getContext(),TodaysAttendanceOfflineReportActivity.class);
                    intentTodaysAttendanceReportOffline.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK );
                    v.getContext().startActivity(intentTodaysAttendanceReportOffline);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                    break;
            }
        }
    }
}
