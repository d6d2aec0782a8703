/*
 * Lists salesman groups in a RecyclerView, styling row 0 as a header and any other row as a data
 * row. A long press on a data row starts a background query of the local transaction database for
 * that group's salesman detail. When more than one detail row comes back, the rows are written to
 * an Excel sheet with jxl and shown in a dialog backed by SalesManGroupWiseReportDetailAdapter.
 * Optional per-position year strings become extra TextViews inside each row. The task shows the
 * report activity's static progress bar before the query and hides it on every outcome.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SalesmanCommissionOfflineReportActivity;
import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseNonBarcodeModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

//salesman group wise report built from offline data
public class SalesManGroupWiseOfflineReportAdapter extends RecyclerView.Adapter<SalesManGroupWiseOfflineReportAdapter.ViewHolder>{
    /**
     * Used for colours, resources, inflating the dialog and the context of the dialog-side
     * adapter; the background task also reads resources through this outer field.
     */
    Activity mActivity;
    /**
     * Date range copied into each detail task so the group query covers the same period as the
     * list.
     */
    String mFromDate, mToDate;
    private List<SalesManGroupWiseModel> mSalesManGroupWiseModels;
    /**
     * Keyed by adapter position, so the value at key 0 belongs to the header row and key n to row
     * n; each string becomes one TextView in that row's year strip.
     */
    private HashMap<Integer, List<String>> mBifurcateYearsDataHashMap;
    /**
     * Shared by every export task, so each long press overwrites it with the newest Excel file.
     */
    File fileExcel;
    /**
     * Not assigned anywhere in this class, so it is null when passed as the root for inflating the
     * dialog layout.
     */
    private ViewGroup viewGroup;
    /**
     * The list is kept by reference, so changing it outside the adapter changes what is bound, and
     * the header row must sit at index 0 for the styling and long-press rules.
     */
    public SalesManGroupWiseOfflineReportAdapter(Activity mActivity, String mFromDate, String mToDate, List<SalesManGroupWiseModel> mSalesManGroupWiseModels, HashMap<Integer, List<String>> mBifurcateYearsDataHashMap) {
        // Installs a process-wide handler for uncaught exceptions on every thread, replacing any
        // earlier one, each time an adapter is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        this.mSalesManGroupWiseModels = mSalesManGroupWiseModels;
        this.mActivity = mActivity;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
        this.mBifurcateYearsDataHashMap = mBifurcateYearsDataHashMap;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sales_man_group_wise,viewGroup,false);
        // Sets full-width, wrap-height params explicitly because the view was inflated without
        // attaching to the parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once per created view, and starts the group drill-down on a
     * long press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView  textViewSlmnGrp, textViewQty, textViewAmt,textViewExtraCommission,textViewTotalCommission,textViewNonBarcodeQuantity,textViewNonBarcodeAmount;
        LinearLayout linearLayoutSaleManGrpWiseAdapter, linearLayoutGroupWiseYear;
        public ViewHolder(View itemView) {
            super(itemView);
            // Adding Listener
            itemView.setOnLongClickListener(this);
            textViewSlmnGrp = (TextView)itemView.findViewById(R.id.textViewSlmnGrp_Id);
            textViewQty = (TextView)itemView.findViewById(R.id.textViewQty_Id);
            textViewAmt = (TextView)itemView.findViewById(R.id.textViewAmt_Id);
            textViewExtraCommission = (TextView)itemView.findViewById(R.id.textViewExtraCommission_Id);
            textViewTotalCommission = (TextView)itemView.findViewById(R.id.textViewTotalCommission_Id);
            textViewNonBarcodeQuantity = (TextView)itemView.findViewById(R.id.textViewNonBarcodeQuantity_Id);
            textViewNonBarcodeAmount = (TextView)itemView.findViewById(R.id.textViewNonBarcodeAmount_Id);
            linearLayoutSaleManGrpWiseAdapter = (LinearLayout)itemView.findViewById(R.id.linearLayoutSaleManGrpWiseAdapter_Id);
            linearLayoutGroupWiseYear = (LinearLayout)itemView.findViewById(R.id.linearLayoutGroupWiseYear_Id);
        }

        @Override
        public boolean onLongClick(View view) {
            try{
                // Position 0 is the header row, so a long press on it does nothing; any other
                // position passes its group name to the detail task.
                if (getAdapterPosition() != 0) {
                    new ShowGroupWiseDetailAsyncTask(mActivity,mFromDate,mToDate,mSalesManGroupWiseModels.get(getAdapterPosition()).getSlmnGrp()).execute();
                }

            }catch (Exception ex) {ex.printStackTrace();}
            // Returning false reports the long press as not consumed, even when a task was
            // started.
            return false;
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try{

          // Odd positions get the olive shade and even ones white, so row 0 is white, row 1 olive,
          // row 3 olive, and so on.
          if (position % 2 == 1)
           {
               viewHolder.linearLayoutSaleManGrpWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
           } else {
               viewHolder.linearLayoutSaleManGrpWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
           }

           // The same pattern repeats for each column below: a null value clears the text, row 0
           // gets dark gray bold, and other rows reset to normal black. The reset is needed
           // because recycled holders keep the styling of whatever row they showed before.
           if (mSalesManGroupWiseModels.get(position).getSlmnGrp() != null) {
               if (position == 0)   {
                   viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                   viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.BOLD);
                   viewHolder.textViewSlmnGrp.setText(mSalesManGroupWiseModels.get(position).getSlmnGrp());
               } else {
                   viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.NORMAL);
                   viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                   viewHolder.textViewSlmnGrp.setText(mSalesManGroupWiseModels.get(position).getSlmnGrp());
               }
           } else {viewHolder.textViewSlmnGrp.setText("");}

            // The values are set as text as they stand, so the model already holds them as
            // strings.
            if (mSalesManGroupWiseModels.get(position).getQty() != null) {
               if (position == 0)   {
                   viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                   viewHolder.textViewQty.setTypeface(null, Typeface.BOLD);
                   viewHolder.textViewQty.setText(mSalesManGroupWiseModels.get(position).getQty());
               } else {
                   viewHolder.textViewQty.setTypeface(null, Typeface.NORMAL);
                   viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                   viewHolder.textViewQty.setText(mSalesManGroupWiseModels.get(position).getQty());
               }
           } else {viewHolder.textViewQty.setText("");}

           if (mSalesManGroupWiseModels.get(position).getAmt() != null) {
               if (position == 0)   {
                   viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                   viewHolder.textViewAmt.setTypeface(null, Typeface.BOLD);
                   viewHolder.textViewAmt.setText(mSalesManGroupWiseModels.get(position).getAmt());
               } else {
                   viewHolder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                   viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                   viewHolder.textViewAmt.setText(mSalesManGroupWiseModels.get(position).getAmt());
               }
           } else {viewHolder.textViewAmt.setText("");}

            // Extra commission follows the same header and data styling as the other columns.
            if (mSalesManGroupWiseModels.get(position).getExtraCommission()!= null) {
                if (position == 0)   {
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewExtraCommission.setText(mSalesManGroupWiseModels.get(position).getExtraCommission());
                } else {
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewExtraCommission.setText(mSalesManGroupWiseModels.get(position).getExtraCommission());
                }
            } else {viewHolder.textViewExtraCommission.setText("");}

            if (mSalesManGroupWiseModels.get(position).getTotalCommission()!= null) {
                if (position == 0)   {
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewTotalCommission.setText(mSalesManGroupWiseModels.get(position).getTotalCommission());
                } else {
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewTotalCommission.setText(mSalesManGroupWiseModels.get(position).getTotalCommission());
                }
            } else {viewHolder.textViewTotalCommission.setText("");}

            // The non-barcode quantity and amount columns close out the fixed fields of the row.
            if (mSalesManGroupWiseModels.get(position).getNonBarCodeQty()!= null) {
                if (position == 0)   {
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeQty());
                } else {
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeQty());
                }
            } else {viewHolder.textViewNonBarcodeQuantity.setText("");}

            if (mSalesManGroupWiseModels.get(position).getNonBarCodeAmt()!= null) {
                if (position == 0)   {
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeAmt());
                } else {
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeAmt());
                }
            } else {viewHolder.textViewNonBarcodeAmount.setText("");}

            // With no map, the year strip is left as the recycled view had it; with a map, it is
            // cleared first so a reused holder does not keep another row's year columns.
            if (mBifurcateYearsDataHashMap != null) {
                viewHolder.linearLayoutGroupWiseYear.removeAllViews();
                if (position == 0) {

                    // If the map has no entry for this position, list is null and list.size()
                    // throws. The outer catch swallows it, so the row shows its fixed columns and
                    // an empty year strip.
                    List<String> list = mBifurcateYearsDataHashMap.get(position);
                    TextView tv;
                    // One params object is shared by all TextViews in the row, so the weight set
                    // inside the loop applies to every view, each with zero width and weight 1.5
                    // sharing the width equally.
                    LinearLayout.LayoutParams lpAll = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpAll.setMargins(20, 20, 20, 0);
                    for (int j = 0; j < list.size(); j++) {
                        tv = new TextView(mActivity);
                        tv.setLayoutParams(lpAll);
                        tv.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                        tv.setTextSize(10);
                        lpAll.weight = 1.5F;
                        tv.setGravity(Gravity.START);
                        tv.setTypeface(null, Typeface.BOLD);
                        // Header labels get up to three lines at size 10 so longer year captions
                        // can wrap inside the narrow weighted columns.
                        tv.setLines(3);
                        tv.setText(list.get(j));
                        viewHolder.linearLayoutGroupWiseYear.addView(tv);
                    }
                } else {
                    List<String> list = mBifurcateYearsDataHashMap.get(position);
                    TextView tv;
                    // Data rows use the same shared-params approach with weight 0.5, centred
                    // single-line text at size 12; equal weights still split the row width evenly.
                    LinearLayout.LayoutParams lpAll = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpAll.setMargins(20, 20, 20, 0);

                    for (int j = 0; j < list.size(); j++) {
                        tv = new TextView(mActivity);
                        tv.setLayoutParams(lpAll);
                        tv.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                        tv.setTextSize(12);
                        lpAll.weight = 0.5F;
                        tv.setGravity(Gravity.CENTER);
                        tv.setLines(1);
                        tv.setText(list.get(j));
                        viewHolder.linearLayoutGroupWiseYear.addView(tv);
                    }
                }
            }

        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // Counts the header row too, so a list holding only the header shows one row and allows no
        // drill-down.
        return mSalesManGroupWiseModels.size();
    }

    /**
     * Runs the group detail query off the main thread, then on the main thread either exports and
     * shows the rows or reports an error through MethodSingleton.message.
     */
    private class ShowGroupWiseDetailAsyncTask extends AsyncTask<String,String,String>{
        String TAG = ShowGroupWiseDetailAsyncTask.class.getSimpleName();
        /**
         * Holds a resource string that onPostExecute compares with the success string to choose
         * its branch.
         */
        String result = null;
        Context mContext;
        String mFromDate, mToDate,mSlmnGroupName;
        List<SalesManWiseReportModel> salesManWiseReportModels;
        /**
         * Allocated but never filled by this task; the dialog receives the report model list
         * instead.
         */
        List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels ;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;

        ShowGroupWiseDetailAsyncTask(Context context,String fromDate,String toDate,String slmnGroupName){
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mSlmnGroupName = slmnGroupName;
            // Fixes the workbook locale so jxl output does not depend on the device locale.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            salesManWiseReportModels = new ArrayList<>();
            salesManWiseNonBarcodeModels = new ArrayList<>();

            // Removing Data already present in List so it can be used upcoming fresh data
            if (!salesManWiseReportModels.isEmpty()) {
                salesManWiseReportModels.clear();
            }
            if (!salesManWiseNonBarcodeModels.isEmpty()) {
                salesManWiseNonBarcodeModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // Touches a static view of the report activity, so the task relies on that activity's
            // layout having been set up.
            SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... strings) {

            try {
                // Replaces the empty list with the helper's result for the group and date range;
                // any exception here switches the result to the retrieval-error string.
                salesManWiseReportModels = TransactionDbHelper.getInstance(mContext).selectSalesManGroupDetailOffline(mFromDate,mToDate,mSlmnGroupName);
                result = mActivity.getResources().getString(R.string.error_in_sql_server_success);

            }catch (Exception e) {
                e.printStackTrace();
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            // The branch is chosen by comparing strings, so the success text from resources must
            // differ from the error text for failures to be reported.
            if (message.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // A single returned row counts as no data, so only two or more rows lead to the
                // export and dialog, and one row shows the record-not-found message.
                if (!salesManWiseReportModels.isEmpty() && salesManWiseReportModels.size() != 1) {

                    // onPostExecute already runs on the main thread, so posting queues the Excel
                    // write to run after this method returns. The progress bar is hidden and the
                    // dialog shown first, and the file is then written on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The helper creates the target file under the report's name; the
                                // workbook, sheet and title are then built on it.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext,ConstantString.SALES_MAN_COMMISSION_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel,wbSettings);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET,0);
                                // Puts the report title in column 2, row 2; the detail rows start
                                // at row 4, leaving row 3 empty.
                                Label label = new Label(2,2,ConstantString.SALES_MAN_COMMISSION_REPORT);
                                try {
                                    sheet.addCell(label);
                                }catch (WriteException ex) {
                                    ex.printStackTrace();
                                }
                                //setting cell width for columns 0 to 10
                                sheet.setColumnView(0,20);sheet.setColumnView(1,20);sheet.setColumnView(2,20);
                                sheet.setColumnView(3,20);sheet.setColumnView(4,20);sheet.setColumnView(5,20);
                                sheet.setColumnView(6,20);sheet.setColumnView(7,20);sheet.setColumnView(8,20);
                                sheet.setColumnView(9,20);sheet.setColumnView(10,20);

                                // Each model becomes one sheet row at index y + 4, so the first
                                // model lands in row 4 and the fifth in row 8, with fields in
                                // columns 0 to 10 matching the widths set above.
                                for (int y = 0; y < salesManWiseReportModels.size(); y++) {
                                    Label labelSlmnName = new Label(0,y + 4,salesManWiseReportModels.get(y).getSlmnName());
                                    Label labelslmnGrp = new Label(1,y + 4,salesManWiseReportModels.get(y).getSlmnGrp());
                                    Label labelSlmnCode = new Label(2,y + 4,salesManWiseReportModels.get(y).getSlmnCode());
                                    Label labelSlmnShortName = new Label(3,y + 4,salesManWiseReportModels.get(y).getSlmnShortName());
                                    Label labelQuantity = new Label(4,y + 4,salesManWiseReportModels.get(y).getQty());
                                    Label lableAmount = new Label(5,y + 4,salesManWiseReportModels.get(y).getAmt());
                                    Label labelComPer = new Label(6,y + 4,salesManWiseReportModels.get(y).getComPer());
                                    Label labelExtraCommission = new Label(7,y + 4,salesManWiseReportModels.get(y).getExtraCommission());
                                    Label labelTotalCommission = new Label(8,y + 4,salesManWiseReportModels.get(y).getTotalCommission());
                                    Label labelNonBarcodeQty = new Label(9,y + 4,salesManWiseReportModels.get(y).getNonBarcodeQuantity());
                                    Label labelNonBarcodeAmt = new Label(10,y + 4,salesManWiseReportModels.get(y).getNonBarcodeAmount());
                                    // A WriteException stops only the remaining cells of the
                                    // current row; later rows are still written.
                                    try {
                                        sheet.addCell(labelSlmnName);
                                        sheet.addCell(labelslmnGrp);
                                        sheet.addCell(labelSlmnCode);
                                        sheet.addCell(labelSlmnShortName);
                                        sheet.addCell(labelQuantity);
                                        sheet.addCell(lableAmount);
                                        sheet.addCell(labelComPer);
                                        sheet.addCell(labelExtraCommission);
                                        sheet.addCell(labelTotalCommission);
                                        sheet.addCell(labelNonBarcodeQty);
                                        sheet.addCell(labelNonBarcodeAmt);

                                    }catch (WriteException ex) {
                                        ex.printStackTrace();
                                    }

                                }
                                // Writes the buffered cells to the file; an IOException here is
                                // only logged, and close still runs in the finally block.
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }finally {
                                try{
                                    // The workbook field stays null if creation failed, so close
                                    // is skipped in that case.
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                }catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // These run before the posted export, so the dialog appears while the file is
                    // still unwritten.
                    SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                    alertDialog(salesManWiseReportModels,mSlmnGroupName);

                } else {
                    SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                    // Shown when the list is empty or has exactly one row.
                    MethodSingleton.getInstance().message(mContext,mActivity.getResources().getString(R.string.error_record_not_found));}

            } else {
                SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                // The message here is the error string from doInBackground, shown as it is.
                MethodSingleton.getInstance().message(mContext,message);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog titled with the group name, whose RecyclerView lists the
     * detail models through SalesManGroupWiseReportDetailAdapter. The first parameter receives the
     * report model list from the task, despite its name.
     */
    public void alertDialog(List<SalesManWiseReportModel> salesManWiseNonBarcodeModels, String slmnGroupName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Showing Total Sales of " + slmnGroupName);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflater returns the layout's own root view, unattached, which the
        // builder then uses as the dialog's content.
        View scrollViewLayout = inflater.inflate(R.layout.dialog_sales_man_wise_non_barcode, viewGroup);
        builder.setView(scrollViewLayout);
        RecyclerView recyclerViewNoBarCode =  ((RecyclerView)scrollViewLayout.findViewById(R.id.recyclerViewNoBarCode_Id));
        // Disables nested scrolling so the list scrolls on its own inside the dialog's scrolling
        // layout.
        recyclerViewNoBarCode.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false);
        recyclerViewNoBarCode.setItemAnimator( new DefaultItemAnimator() );
        // Fixed size is set because the data handed to the dialog adapter does not change while
        // the dialog is open.
        recyclerViewNoBarCode.setHasFixedSize(true);
        recyclerViewNoBarCode.setLayoutManager(layoutManager);
        SalesManGroupWiseReportDetailAdapter salesManWiseRNonBarcodeAdapter = new SalesManGroupWiseReportDetailAdapter(mActivity,salesManWiseNonBarcodeModels);
        recyclerViewNoBarCode.setAdapter(salesManWiseRNonBarcodeAdapter);

        // The builder needs a listener for the negative button to exist; its real click handling
        // is attached after show().
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener()  {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only after show() has created the dialog, so this must
        // follow show(). Because the dialog is not cancelable, this button is the only way to
        // close it.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               alertDialog.dismiss();

            }
        });
    }
}
