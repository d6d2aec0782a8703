/*
 * Shows an offline salesman-wise commission summary in a RecyclerView. A long press on a row loads
 * that salesman's detail lines from the local transaction database, writes them to an Excel sheet
 * with jxl and shows them in a dialog. The list's first entry is treated as a heading row: it is
 * styled bold, ignores long presses and is left out of the commission sums. Each long press starts
 * a SalesManWiseDetailAsyncTask, which queries and totals in the background, then on the UI thread
 * posts the spreadsheet write and calls alertDialog. The adapter field fileExcel is shared between
 * the task that fills it and the dialog buttons that share or delete it, and the activity's static
 * progress bar is shown before each query and hidden on every outcome.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SalesmanCommissionOfflineReportActivity;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseDetailModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseNonBarcodeModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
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

/**
 * Binds one SalesManWiseReportModel per row. Position 0 holds the column headings and each later
 * position holds one salesman. Optional per-year columns come from a map keyed by the same
 * positions.
 */
@SuppressWarnings({"unchecked"})
public class SalesManWiseOfflineReportAdapter extends RecyclerView.Adapter<SalesManWiseOfflineReportAdapter.ViewHolder>{


    static String TAG= SalesManWiseReportAdapter.class.getSimpleName();

    // Year column texts for each row, keyed by adapter position. When this is null no year columns
    // are drawn. When it is set, every bound position needs an entry, because the bind code reads
    // the list for the current position without a null check.
    private HashMap<Integer, List<String>> mBifurcateYearsDataHashMap;
    // Rows to display, heading first. Its size is the item count, and its indexes are the
    // positions used both as keys into the year map and when looking up the salesman for a long
    // press.
    private List<SalesManWiseReportModel> mSalesManWiseReportModels;
    // Used for colours, resources, creating the year TextViews, running the detail task and
    // building the dialog.
    Activity mActivity;
    // Kept as passed in; each detail task formats its own copy before querying, so these fields
    // are never changed.
    String mFromDate;
    String mToDate;
    // Excel file from the most recent detail export. It stays null until the first posted write
    // runs and is replaced by each later export. The share and cancel buttons of whichever dialog
    // is open read it at click time.
    File fileExcel;

    public SalesManWiseOfflineReportAdapter(Activity activity, String fromDate, String toDate, List<SalesManWiseReportModel> salesManWiseReportModels, HashMap<Integer, List<String>> mBifurcateYearsDataHashMap) {
        // Installs a process-wide uncaught-exception handler built from this activity, and
        // replaces it each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mSalesManWiseReportModels=salesManWiseReportModels;
        mActivity=activity;
        this.mFromDate=fromDate;
        this.mToDate=toDate;
        // The map is stored by reference, so changes the caller makes later are seen on the next
        // bind.
        this.mBifurcateYearsDataHashMap= mBifurcateYearsDataHashMap;
    }

    @NonNull
    @Override
    public SalesManWiseOfflineReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_man_wise_report,parent,false);
        // Forces the row to fill the list's width and wrap its content's height, whatever the root
        // of the layout declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    // Writes every cell on each bind, using an empty string when a field is null, because holders
    // are reused and would otherwise keep another row's text. Any exception is printed, and the
    // cells after the failing step keep their previous contents.
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try{
            //this line is for individual color of Linear layout
            if ((position % 2) == 1)
                holder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            else
                holder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));

            if (mSalesManWiseReportModels.get(position).getSlmnName() != null){
                // Position 0 is styled as the heading in dark gray and bold. Other rows set the
                // typeface and colour back because a recycled holder may carry the heading style.
                if (position==0){
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                }
                else{
                    holder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                }
            }
            else
                holder.textViewSlmnName.setText("");

            // The group cell follows the same pattern as the name cell: bold dark gray for the
            // heading, normal black for data rows, empty text for null.
            if (mSalesManWiseReportModels.get(position).getSlmnGrp() != null){
                if (position==0){
                    holder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnGrp.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                }
                else{
                    holder.textViewSlmnGrp.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                }
            }
            else
                holder.textViewSlmnGrp.setText("");

            // The salesman code shown here is also the value passed to the detail query when this
            // row is long-pressed.
            if (mSalesManWiseReportModels.get(position).getSlmnCode() != null){
                if (position==0){
                    holder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnCode.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                }
                else{
                    holder.textViewSlmnCode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                }
            }
            else
                holder.textViewSlmnCode.setText("");

            if (mSalesManWiseReportModels.get(position).getSlmnShortName() != null){
                if (position==0){
                    holder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnShortName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                }
                else{
                    holder.textViewSlmnShortName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                }
            }
            else
                holder.textViewSlmnShortName.setText("");

            // Quantity and amount are displayed exactly as the model returns them. No formatting
            // or parsing happens in this adapter.
            if (mSalesManWiseReportModels.get(position).getQty() != null){
                if (position==0){
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                }
                else{
                    holder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                }
            }
            else
                holder.textViewQty.setText("");

            if (mSalesManWiseReportModels.get(position).getAmt() != null){
                if (position==0){
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                }
                else{
                    holder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                }
            }
            else
                holder.textViewAmt.setText("");

            // Commission percentage, extra commission and total commission are shown as given. The
            // dialog's totals are computed separately from the detail rows, not from these cells.
            if (mSalesManWiseReportModels.get(position).getComPer() != null){
                if (position==0){
                    holder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewComPer.setTypeface(null, Typeface.BOLD);
                    holder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                }
                else{
                    holder.textViewComPer.setTypeface(null, Typeface.NORMAL);
                    holder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                }
            }
            else
                holder.textViewComPer.setText("");

            if (mSalesManWiseReportModels.get(position).getExtraCommission() != null){
                if (position==0){
                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                }
                else{
                    holder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                }
            }
            else
                holder.textViewExtraCommission.setText("");

            if (mSalesManWiseReportModels.get(position).getTotalCommission() != null){
                if (position==0){
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                }
                else{
                    holder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                }
            }
            else
                holder.textViewTotalCommission.setText("");

            // The non-barcode quantity and amount cells also get their own long-press listeners
            // below. Those open the non-barcode detail instead of the barcode detail that the rest
            // of the row opens.
            if (mSalesManWiseReportModels.get(position).getNonBarcodeQuantity() != null){
                if (position==0){
                    holder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                }
                else{
                    holder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                }
            }
            else
                holder.textViewNonBarcodeQuantity.setText("");

            if (mSalesManWiseReportModels.get(position).getNonBarcodeAmount() != null){
                if (position==0){
                    holder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                }
                else{
                    holder.textViewNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                }
            }
            else
                holder.textViewNonBarcodeAmount.setText("");

            // Rebuilds the year columns from scratch on every bind. If the map is null, the layout
            // keeps whatever views it already had.
            if (mBifurcateYearsDataHashMap!=null){
                // Clears views added by an earlier bind of this holder. Without this, a recycled
                // row would collect year cells from every row it had shown.
                holder.linearLayoutYear.removeAllViews();
                if (position==0){
                    // A position with no map entry gives null here, and the size call then throws
                    // into the method's catch.
                    List<String> armListYear = mBifurcateYearsDataHashMap.get(position);
                    //create a layout param
                    LinearLayout.LayoutParams ll =new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The margins are 20 px left and right and 10 px top, in raw pixels rather
                    // than dp.
                    ll.setMargins(20,10,20,0);
                    for (int iArr=0; iArr<armListYear.size(); iArr++){
                        TextView textViewInflate = new TextView(mActivity);
                        textViewInflate.setLayoutParams(ll);
                        textViewInflate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        // The heading uses 10 sp and bold text, while data rows use 12 sp and
                        // normal text.
                        textViewInflate.setTextSize(10);
                        // Weight is set after setLayoutParams, but all cells share this one params
                        // object, so every cell still ends up with weight 250. Equal weights give
                        // equal widths: with three years, each cell gets one third of the space
                        // left after margins.
                        ll.weight=250;
                        textViewInflate.setGravity(Gravity.CENTER);

                        textViewInflate.setTypeface(null, Typeface.BOLD);
                        // One line per cell keeps every year column the same height even when a
                        // value would wrap.
                        textViewInflate.setLines(1);
                        textViewInflate.setText(armListYear.get(iArr));
                        holder.linearLayoutYear.addView(textViewInflate);
                    }
                }
                else{
                    // Data rows build their cells the same way, but with the larger, non-bold text
                    // so they differ from the heading.
                    List<String> armListYear = mBifurcateYearsDataHashMap.get(position);
                    //create a layout param
                    LinearLayout.LayoutParams ll =new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.setMargins(20,10,20,0);
                    for (int iArr=0; iArr<armListYear.size(); iArr++){
                        TextView textViewInflate = new TextView(mActivity);
                        textViewInflate.setLayoutParams(ll);
                        textViewInflate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        textViewInflate.setTextSize(12);
                        ll.weight=250;
                        textViewInflate.setGravity(Gravity.CENTER);
                        textViewInflate.setLines(1);
                        textViewInflate.setText(armListYear.get(iArr));
                        holder.linearLayoutYear.addView(textViewInflate);
                    }
                }
            }

            // The captured position is the one from this bind, not the holder's current position.
            // Position 0 is the heading and does nothing. The true flag makes the task load
            // non-barcode lines.
            holder.textViewNonBarcodeQuantity.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position!=0){
                        SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask=new SalesManWiseDetailAsyncTask(mActivity,mFromDate,mToDate,true,
                                mSalesManWiseReportModels.get(position).getSlmnCode(),
                                mSalesManWiseReportModels.get(position).getSlmnName());
                        salesManWiseDetailAsyncTask.execute();
                    }
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });

            // The amount cell starts the same non-barcode detail task as the quantity cell, for
            // the same salesman.
            holder.textViewNonBarcodeAmount.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position!=0){
                        SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask=new SalesManWiseDetailAsyncTask(mActivity,mFromDate,mToDate,true,
                                mSalesManWiseReportModels.get(position).getSlmnCode(),
                                mSalesManWiseReportModels.get(position).getSlmnName());
                        salesManWiseDetailAsyncTask.execute();
                    }
                    return false;
                }
            });

        }
        catch (Exception e) {
            // Binding errors are only printed, so a failing row stays on screen with partly
            // updated cells.
            e.printStackTrace();
        }
    }/*end of onBindViewHolder*/

    @Override
    public int getItemCount() {
        // The heading row is counted, so a list with only the heading still shows one row.
        return mSalesManWiseReportModels.size();
    }

    // Looks up every cell once, when the holder is created, and registers itself as the long-press
    // listener for the whole row.
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        TextView textViewSlmnName, textViewSlmnGrp, textViewSlmnCode, textViewSlmnShortName, textViewQty,
                textViewAmt, textViewComPer, textViewExtraCommission, textViewTotalCommission,
                textViewNonBarcodeQuantity, textViewNonBarcodeAmount;

        LinearLayout linearLayoutSaleManAdapter, linearLayoutYear;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewSlmnName=itemView.findViewById(R.id.textViewSlmnName_Id);
            textViewSlmnGrp=itemView.findViewById(R.id.textViewSlmnGrp_Id);
            textViewSlmnCode=itemView.findViewById(R.id.textViewSlmnCode_Id);
            textViewSlmnShortName=itemView.findViewById(R.id.textViewSlmnShortName_Id);
            textViewQty=itemView.findViewById(R.id.textViewQty_Id);
            textViewAmt=itemView.findViewById(R.id.textViewAmt_Id);
            textViewComPer=itemView.findViewById(R.id.textViewComPer_Id);
            textViewExtraCommission=itemView.findViewById(R.id.textViewExtraCommission_Id);
            textViewTotalCommission=itemView.findViewById(R.id.textViewTotalCommission_Id);
            textViewNonBarcodeQuantity=itemView.findViewById(R.id.textViewNonBarcodeQuantity_Id);
            textViewNonBarcodeAmount=itemView.findViewById(R.id.textViewNonBarcodeAmount_Id);
            linearLayoutSaleManAdapter=itemView.findViewById(R.id.linearLayoutSaleManAdapter_Id);
            linearLayoutYear= itemView.findViewById(R.id.linearLayoutYear_Id);

            // A long press anywhere on the row, outside the two non-barcode cells that have their
            // own listeners, reaches this holder.
            itemView.setOnLongClickListener(ViewHolder.this);
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // Reads the holder's position at press time, unlike the cell listeners, which keep
                // their bind-time position. The heading row is ignored. A holder with no position
                // (-1) makes the list lookup throw, and the catch below prints it. The false flag
                // selects the barcode detail query.
                if (this.getAdapterPosition()!=0){
                    SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask=new SalesManWiseDetailAsyncTask(mActivity,mFromDate,mToDate,false,
                            mSalesManWiseReportModels.get(this.getAdapterPosition()).getSlmnCode(),
                            mSalesManWiseReportModels.get(this.getAdapterPosition()).getSlmnName());
                    salesManWiseDetailAsyncTask.execute();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    // The task is a non-static inner class, so it can read mActivity and write the adapter's
    // fileExcel. The lint warning about holding a context in an AsyncTask is suppressed.
    @SuppressLint("StaticFieldLeak")
    private class SalesManWiseDetailAsyncTask extends AsyncTask<String, String, String> {

        String TAG = SalesManWiseOfflineReportAdapter.SalesManWiseDetailAsyncTask.class.getSimpleName();
        /**
         * Set in doInBackground to either the success or the retrieving-data error string.
         * onPostExecute chooses its branch by comparing it with the success string.
         */
        String result = null;
        Context mContext;
        String mFromDate, mToDate, mSlmn, mSlmnName;
        /**
         * Selects the query, the Excel column layout, the file title and the dialog's row adapter,
         * all together.
         */
        boolean mClickOnNonBarcode;

        //Excel declarations
        WritableSheet sheet;
        /**
         * Created once in the constructor and used by whichever Excel branch runs.
         */
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        /**
         * Both lists start empty and only the one matching mClickOnNonBarcode is replaced by a
         * query result. The other stays empty but is still passed to alertDialog.
         */
        List<SalesManWiseDetailModel> salesManWiseDetailModels;
        List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels;
        /**
         * Totals start at zero for each task. A fresh task is created on every long press, so sums
         * never carry over from one press to the next.
         */
        float commission=0, extrCommission=0, totalCommission=0;

        /**
         * aName receives the salesman code used in the query, and name is the display name used in
         * the dialog title and the sheet.
         */
        SalesManWiseDetailAsyncTask(Context context, String fromDate, String toDate, boolean clickNonBarcode, String aName, String name){
            mContext=context;
            mFromDate=fromDate;
            mToDate=toDate;
            mSlmn=aName;
            mSlmnName=name;
            mClickOnNonBarcode=clickNonBarcode;

            wbSettings = new WorkbookSettings();
            // Sets the locale on the workbook settings for every workbook this task creates.
            wbSettings.setLocale(new Locale("en", "EN"));

            salesManWiseDetailModels= new ArrayList<>();
            salesManWiseNonBarcodeModels= new ArrayList<>();

            if (!salesManWiseDetailModels.isEmpty()){salesManWiseDetailModels.clear();}
            if (!salesManWiseNonBarcodeModels.isEmpty()){salesManWiseNonBarcodeModels.clear();}

            try {
                // Each date goes through MethodSingleton.formatDate before the query. If the first
                // date fails to parse, neither is converted. If only the second fails, the from
                // date is converted and the to date keeps its raw value.
                mFromDate=MethodSingleton.getInstance().formatDate(mFromDate);
                mToDate=MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A code containing *BLANK* is replaced by an empty string before querying. A null
            // code is passed through unchanged.
            if (mSlmn != null && mSlmn.contains("*BLANK*"))
                mSlmn="";

        }

        @Override
        protected void onPreExecute() {
            // Relies on the static progress bar of SalesmanCommissionOfflineReportActivity having
            // been assigned. Every branch of onPostExecute hides it again.
            SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread. Only the database read and the float sums happen here. The
            // Excel writing and the dialog come later, on the UI thread.
            try{
                if (mClickOnNonBarcode){
                    // Non-barcode lines for this salesman within the formatted date range.
                    salesManWiseNonBarcodeModels=TransactionDbHelper.getInstance(mContext).selectSalesManWiseOfflineNonBarcode(mFromDate,mToDate,mSlmn);
                    for (int i=0; i<salesManWiseNonBarcodeModels.size(); i++){
                        // Index 0 is treated as a heading row and skipped. For data rows with
                        // commission values 10, null and 5.5, the total is 10 + 0 + 5.5 = 15.5.
                        if (i!=0){
                            // A null field counts as "0". A non-numeric string throws
                            // NumberFormatException into the catch below, and the result then
                            // becomes the retrieving-data error, even though the sums so far have
                            // already been added.
                            commission=commission+(Float.parseFloat(salesManWiseNonBarcodeModels.get(i).getCommission()!=null? salesManWiseNonBarcodeModels.get(i).getCommission() :"0"));
                            extrCommission=extrCommission+(Float.parseFloat(salesManWiseNonBarcodeModels.get(i).getExtrCommission()!=null? salesManWiseNonBarcodeModels.get(i).getExtrCommission() :"0"));
                            totalCommission=totalCommission+(Float.parseFloat(salesManWiseNonBarcodeModels.get(i).getTotalCommission()!=null? salesManWiseNonBarcodeModels.get(i).getTotalCommission() :"0"));
                        }
                    }
                }
                else{
                    // Barcode detail lines for this salesman within the formatted date range,
                    // summed the same way with index 0 skipped.
                    salesManWiseDetailModels=TransactionDbHelper.getInstance(mContext).selectSalesManWiseDetailOffline(mFromDate,mToDate,mSlmn);
                    for (int i=0; i< salesManWiseDetailModels.size(); i++){
                        if (i!=0){
                            commission=commission+(Float.parseFloat(salesManWiseDetailModels.get(i).getCommission()!=null? salesManWiseDetailModels.get(i).getCommission() :"0"));
                            extrCommission=extrCommission+(Float.parseFloat(salesManWiseDetailModels.get(i).getExtrCommission()!=null? salesManWiseDetailModels.get(i).getExtrCommission() :"0"));
                            totalCommission=totalCommission+(Float.parseFloat(salesManWiseDetailModels.get(i).getTotalCommission()!=null? salesManWiseDetailModels.get(i).getTotalCommission() :"0"));
                        }
                    }
                }
                // Acts as a status marker. The same resource string is compared in onPostExecute
                // to choose the success path.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();//sql.err
                // This text is later shown to the user as is, through MethodSingleton.message.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }

            return result;
        }//end of doInBackground

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread with the status string from doInBackground.
            super.onPostExecute(result);

            // Any text other than the success string, including the retrieving-data error, goes to
            // the final else branch.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                if (mClickOnNonBarcode) {
                    // Needs at least two rows, the heading plus one data line. An empty list, or a
                    // list holding only the heading, shows the non-barcode not-found message.
                    if (!salesManWiseNonBarcodeModels.isEmpty() && salesManWiseNonBarcodeModels.size() != 1) {
                        // The post queues the spreadsheet write behind the rest of onPostExecute.
                        // The dialog below is therefore shown first, and the file is written on
                        // the main thread afterwards.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // Stores the new file in the adapter field so that the open
                                    // dialog's share and cancel buttons use this export.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT_NON_BARCODE_Offline);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    // Creates a single sheet at index 0. All cells below go into
                                    // it.
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // jxl Label takes column, row and text. The title goes at
                                    // column 2, row 2, and the salesman line at column 2, row 4,
                                    // unless the name is exactly "Not Found".
                                    Label label11 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_NON_BARCODE_Offline);
                                    if (!mSlmnName.equals("Not Found")) {
                                        Label label22 = new Label(2, 4, "Showing Total Sales of " + mSlmnName);
                                        try {
                                            sheet.addCell(label22);   //for name grouping
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        sheet.addCell(label11); // For heading of grouping.
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Column widths are set to 20 characters for columns 0 to 16,
                                    // the seventeen columns filled by each non-barcode row.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    sheet.setColumnView(8, 20);
                                    sheet.setColumnView(9, 20);
                                    sheet.setColumnView(10, 20);
                                    sheet.setColumnView(11, 20);
                                    sheet.setColumnView(12, 20);
                                    sheet.setColumnView(13, 20);
                                    sheet.setColumnView(14, 20);
                                    sheet.setColumnView(15, 20);
                                    sheet.setColumnView(16, 20);

                                    // Row i of the list goes to sheet row i + 6. The heading entry
                                    // (index 0) lands on row 6 and the first data line on row 7,
                                    // below the title rows.
                                    for (int i = 0; i < salesManWiseNonBarcodeModels.size(); i++) {
                                        //adding rows
                                        Label label1 = new Label(0, (i + 6), salesManWiseNonBarcodeModels.get(i).getDocType());//0 = column, 1 = row, 2 = data
                                        Label label2 = new Label(1, (i + 6), salesManWiseNonBarcodeModels.get(i).getDocSr());
                                        Label label3 = new Label(2, (i + 6), salesManWiseNonBarcodeModels.get(i).getDocNo());
                                        Label label4 = new Label(3, (i + 6), salesManWiseNonBarcodeModels.get(i).getTrDt());
                                        Label label5 = new Label(4, (i + 6), salesManWiseNonBarcodeModels.get(i).getPurchDate());
                                        Label label6 = new Label(5, (i + 6), salesManWiseNonBarcodeModels.get(i).getsLmn());
                                        Label label7 = new Label(6, (i + 6), salesManWiseNonBarcodeModels.get(i).getsLmnName());
                                        Label label8 = new Label(7, (i + 6), salesManWiseNonBarcodeModels.get(i).getNonBarcodeQty());
                                        Label label_8 = new Label(8, (i + 6), salesManWiseNonBarcodeModels.get(i).getNonBarcodeAmt());
                                        Label label9 = new Label(9, (i + 6), salesManWiseNonBarcodeModels.get(i).getExtrCommission());
                                        Label label10 = new Label(10, (i + 6), salesManWiseNonBarcodeModels.get(i).getTotalCommission());
                                        Label label12 = new Label(11, (i + 6), salesManWiseNonBarcodeModels.get(i).getiName());
                                        Label label13 = new Label(12, (i + 6), salesManWiseNonBarcodeModels.get(i).getBrandName());
                                        Label label14 = new Label(13, (i + 6), salesManWiseNonBarcodeModels.get(i).getMgrpName());
                                        Label label15 = new Label(14, (i + 6), salesManWiseNonBarcodeModels.get(i).getSgrpName());
                                        Label label16 = new Label(15, (i + 6), salesManWiseNonBarcodeModels.get(i).getArticleNo());
                                        Label label17 = new Label(16, (i + 6), salesManWiseNonBarcodeModels.get(i).getItemSize());


                                        //add to sheet
                                        try {
                                            // A WriteException here skips the remaining cells of
                                            // this row only. The loop carries on with the next
                                            // row.
                                            sheet.addCell(label1);
                                            sheet.addCell(label2);
                                            sheet.addCell(label3);
                                            sheet.addCell(label4);
                                            sheet.addCell(label5);
                                            sheet.addCell(label6);
                                            sheet.addCell(label7);
                                            sheet.addCell(label8);
                                            sheet.addCell(label_8);
                                            sheet.addCell(label9);
                                            sheet.addCell(label10);
                                            sheet.addCell(label12);
                                            sheet.addCell(label13);
                                            sheet.addCell(label14);
                                            sheet.addCell(label15);
                                            sheet.addCell(label16);
                                            sheet.addCell(label17);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Writes everything to the file. An IOException skips to the
                                    // catch, and the finally block still tries to close the
                                    // workbook.
                                    workbook.write();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // The workbook is null only when createWorkbook failed, in
                                        // which case there is nothing to close.
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // Hides the progress bar and opens the dialog with the totals from
                        // doInBackground, while the posted write is still queued.
                        SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        alertDialog(salesManWiseDetailModels,salesManWiseNonBarcodeModels,mClickOnNonBarcode,mSlmnName, commission, extrCommission, totalCommission);
                    }
                    else {
                        SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));
                        // The not-found case ends here without opening a dialog or creating a
                        // file.
                        return;
                    }
                }
                else {
                    // The barcode branch has the same structure and the same at-least-two-rows
                    // rule, but uses a different file title and a wider column layout.
                    if (!salesManWiseDetailModels.isEmpty() && salesManWiseDetailModels.size() != 1) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    // Replaces fileExcel with the barcode export, so a later share
                                    // or cancel acts on this file.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT_BARCODE_Offline);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    Label label11 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_BARCODE_Offline);
                                    if (!mSlmnName.equals("Not Found")) {
                                        Label label22 = new Label(2, 4, "Showing Total Sales of " + mSlmnName);
                                        try {
                                            sheet.addCell(label22);   //for name grouping
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        sheet.addCell(label11); // For heading of grouping.
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Sets a width of 20 characters for columns 0 to 23, matching
                                    // the twenty-four columns per detail row.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    sheet.setColumnView(8, 20);
                                    sheet.setColumnView(9, 20);
                                    sheet.setColumnView(10, 20);
                                    sheet.setColumnView(11, 20);
                                    sheet.setColumnView(12, 20);
                                    sheet.setColumnView(13, 20);
                                    sheet.setColumnView(14, 20);
                                    sheet.setColumnView(15, 20);
                                    sheet.setColumnView(16, 20);
                                    sheet.setColumnView(17, 20);
                                    sheet.setColumnView(18, 20);
                                    sheet.setColumnView(19, 20);
                                    sheet.setColumnView(20, 20);
                                    sheet.setColumnView(21, 20);
                                    sheet.setColumnView(22, 20);
                                    sheet.setColumnView(23, 20);

                                    // Rows again start at sheet row 6. Commission, extra
                                    // commission and total commission go in columns 11 to 13,
                                    // after quantity, sale rate, the extra billed amount and
                                    // amount in columns 7 to 10.
                                    for (int i = 0; i < salesManWiseDetailModels.size(); i++) {
                                        //adding rows
                                        Label label1 = new Label(0, (i + 6), salesManWiseDetailModels.get(i).getDocType());//0 = column, 1 = row, 2 = data
                                        Label label2 = new Label(1, (i + 6), salesManWiseDetailModels.get(i).getDocSr());
                                        Label label3 = new Label(2, (i + 6), salesManWiseDetailModels.get(i).getDocNo());
                                        Label label4 = new Label(3, (i + 6), salesManWiseDetailModels.get(i).getTrDt());
                                        Label label5 = new Label(4, (i + 6), salesManWiseDetailModels.get(i).getPurchDate());
                                        Label label6 = new Label(5, (i + 6), salesManWiseDetailModels.get(i).getsLmn());
                                        Label label7 = new Label(6, (i + 6), salesManWiseDetailModels.get(i).getsLmnName());
                                        Label label8 = new Label(7, (i + 6), salesManWiseDetailModels.get(i).getQty());
                                        Label label9 = new Label(8, (i + 6), salesManWiseDetailModels.get(i).getSaleRate());
                                        Label label_9 = new Label(9, (i + 6), salesManWiseDetailModels.get(i).getExpExtraBilled());
                                        Label label_8 = new Label(10, (i + 6), salesManWiseDetailModels.get(i).getAmt());
                                        Label label10 = new Label(11, (i + 6), salesManWiseDetailModels.get(i).getCommission());
                                        Label label12 = new Label(12, (i + 6), salesManWiseDetailModels.get(i).getExtrCommission());
                                        Label label13 = new Label(13, (i + 6), salesManWiseDetailModels.get(i).getTotalCommission());
                                        Label label14 = new Label(14, (i + 6), salesManWiseDetailModels.get(i).getAge());
                                        Label label15 = new Label(15, (i + 6), salesManWiseDetailModels.get(i).getBarcode());
                                        Label label16 = new Label(16, (i + 6), salesManWiseDetailModels.get(i).getiName());
                                        Label label17 = new Label(17, (i + 6), salesManWiseDetailModels.get(i).getBrandName());
                                        Label label18 = new Label(18, (i + 6), salesManWiseDetailModels.get(i).getMgrpName());
                                        Label label19 = new Label(19, (i + 6), salesManWiseDetailModels.get(i).getSgrpName());
                                        Label label20 = new Label(20, (i + 6), salesManWiseDetailModels.get(i).getTypeName());
                                        Label label21 = new Label(21, (i + 6), salesManWiseDetailModels.get(i).getColor());
                                        Label label22 = new Label(22, (i + 6), salesManWiseDetailModels.get(i).getArticleNo());
                                        Label label23 = new Label(23, (i + 6), salesManWiseDetailModels.get(i).getItemSize());

                                        //add to sheet
                                        try {
                                            // As in the non-barcode branch, a failed cell abandons
                                            // the rest of that row only.
                                            sheet.addCell(label1);
                                            sheet.addCell(label2);
                                            sheet.addCell(label3);
                                            sheet.addCell(label4);
                                            sheet.addCell(label5);
                                            sheet.addCell(label6);
                                            sheet.addCell(label7);
                                            sheet.addCell(label8);
                                            sheet.addCell(label9);
                                            sheet.addCell(label_9);
                                            sheet.addCell(label_8);
                                            sheet.addCell(label10);
                                            sheet.addCell(label12);
                                            sheet.addCell(label13);
                                            sheet.addCell(label14);
                                            sheet.addCell(label15);
                                            sheet.addCell(label16);
                                            sheet.addCell(label17);
                                            sheet.addCell(label18);
                                            sheet.addCell(label19);
                                            sheet.addCell(label20);
                                            sheet.addCell(label21);
                                            sheet.addCell(label22);
                                            sheet.addCell(label23);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Writes, then closes in the finally block, following the same
                                    // error handling as the non-barcode export.
                                    workbook.write();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // Hides the progress bar and shows the barcode detail dialog with its
                        // totals.
                        SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        alertDialog(salesManWiseDetailModels,salesManWiseNonBarcodeModels,mClickOnNonBarcode,mSlmnName, commission, extrCommission, totalCommission);
                    }
                    else {
                        SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        // Shows the general not-found message. No file is created and fileExcel
                        // keeps its earlier value.
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                    }
                }
            }
            else {
                // A query or parse failure ends up here. The progress bar is hidden and the error
                // text from doInBackground is shown.
                SalesmanCommissionOfflineReportActivity.materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);//sql.err
            }
        }//end of onPostExecute
    }

    // Builds and shows a modal dialog with the salesman's detail lines, the three commission
    // totals, a share button and a cancel button. The cancel button deletes the current Excel
    // file. Both lists are passed in, but only the one chosen by nonBarcode is displayed.
    public void alertDialog(List<SalesManWiseDetailModel> salesManWiseDetailModels, List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels, boolean nonBarcode, String slmnName, float commission, float extrCommission, float totalCommission){
        // Initialize a new instance of alert dialog builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Set a title for alert dialog
        builder.setTitle("Showing Total Sales of " + slmnName);
        // With cancelling turned off, back presses and outside touches do not close the dialog.
        // The cancel button is the only way out, which ties file deletion to closing.
        builder.setCancelable(false);
        // Inflate the custom layout/view
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog supplies the container once the view is
        // set.
        View mView = inflater.inflate(R.layout.dialog_sales_man_wise_detail, null);
        // Set the custom layout as alert dialog view
        builder.setView(mView);

        //declaration
        ImageButton buttonShareSalesManWiseReport = mView.findViewById(R.id.buttonShareSalesManWiseReport_Id);
        TextView textViewCommission = mView.findViewById(R.id.textViewCommission_Id);
        TextView textViewTotalExtrCommission = mView.findViewById(R.id.textViewTotalExtrCommission_Id);
        TextView textViewTotalCommission = mView.findViewById(R.id.textViewTotalCommission_Id);
        //set text to text view
        textViewCommission.setText(String.valueOf(commission));
        textViewTotalExtrCommission.setText(String.valueOf(extrCommission));
        textViewTotalCommission.setText(String.valueOf(totalCommission));
        //recycler declaration
        RecyclerView recyclerViewSalesManWiseDetail = mView.findViewById(R.id.recyclerViewSalesManWiseDetail_Id);
        // Turns off nested scrolling so the list inside the dialog does not hand its scroll to an
        // outer scrolling parent.
        recyclerViewSalesManWiseDetail.setNestedScrollingEnabled(false);
        //layout manager
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewSalesManWiseDetail.setItemAnimator(new DefaultItemAnimator());
        // Declares that item changes will not alter the list's size. The adapter is set once and
        // never changed.
        recyclerViewSalesManWiseDetail.setHasFixedSize(true);
        recyclerViewSalesManWiseDetail.setLayoutManager(linearLayoutManager);

        // Non-barcode lines use SalesManWiseNonBarcodeReportDetailAdapter, and barcode lines use
        // SalesManWiseReportDetailAdapter.
        if (nonBarcode)
            recyclerViewSalesManWiseDetail.setAdapter(new SalesManWiseNonBarcodeReportDetailAdapter(mActivity, salesManWiseNonBarcodeModels));
        else
            recyclerViewSalesManWiseDetail.setAdapter(new SalesManWiseReportDetailAdapter(mActivity, salesManWiseDetailModels));

        // share button functionality
        buttonShareSalesManWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileExcel is read at click time, so the button shares whatever export is current
                // then. If none exists yet, a long message is shown instead.
                if (fileExcel==null)
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                else
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
            }
        });

        // Set a negative button and its click listener on alert dialog
        builder.setNegativeButton(R.string.btn_cancel,new DialogInterface.OnClickListener() {
            // This creates the negative button. Its behaviour is replaced below once the dialog is
            // shown.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Finally, make the alert dialog using builder
        final AlertDialog alertDialog = builder.create();

        // Display the alert dialog on app interface
        alertDialog.show();

        // Get the alert dialog completion button reference
        Button mButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // Set a click listener of alert dialog completion button
        mButton.setOnClickListener(new View.OnClickListener() {
            // getButton returns the button only after show, which is why this listener is attached
            // here. Setting it directly replaces the builder's handling, so the dialog no longer
            // closes by itself and must be dismissed explicitly.
            @Override
            public void onClick(View v) {
                // Passes the current export file to isReportFileDeleted before closing, so the
                // file is not kept after the dialog is dismissed.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });

    }

}
