/*
 * Shows the rows of a vendor bill-wise sales-and-stock report in a RecyclerView and lets the user
 * drill into one bill with a long press. A long press on any row except the first starts
 * VendorCodeWiseBillWiseClickAsyncTask. That task shows the activity's static progress bar, runs
 * an offline query against TransactionDbHelper on a background thread, and then, back on the UI
 * thread, either shows a message or builds an Excel sheet with jxl and opens the alertDialog
 * listing the bill's lines. The adapter field fileExcel is the state these steps share: the posted
 * Excel writer sets it, the dialog's share button reads it, and the dialog's Cancel button deletes
 * the file it points to.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.VendorWiseBillWiseSalesAndStockOfflineActivity;
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * RecyclerView adapter for the report list; the inner task and alertDialog reach the adapter's
 * fields directly, so all of them work with one Activity and one fileExcel.
 */
public class VendorWiseBillWiseSalesAndStockOfflineClickAdapter extends RecyclerView.Adapter<VendorWiseBillWiseSalesAndStockOfflineClickAdapter.ViewHolder> {

    /**
     * The list handed to the constructor is stored by reference, not copied, so getItemCount and
     * every bind read the caller's list as it is now.
     */
    private List<VendorCodeWiseReportModel> mVendorCodeWiseReportModels;
    /**
     * Used for colours, string resources, the dialog builder and as the Context passed to the
     * background task; the dialog and click handlers need it to still be a live Activity.
     */
    Activity mActivity;
    String mFromDate;
    String mToDate;
    /**
     * Set only by the Runnable posted from onPostExecute, read by the dialog's share button and
     * passed to isReportFileDeleted on Cancel; each drill-down overwrites it, so only the latest
     * export is reachable.
     */
    File fileExcel;

    /**
     * Package-private, so only classes in this package can build it; mFromDate and mToDate are
     * stored but no code here reads them.
     */
    VendorWiseBillWiseSalesAndStockOfflineClickAdapter(final Activity mActivity, String fromDate, String toDate, final List<VendorCodeWiseReportModel> mVendorCodeWiseReportModels) {
        // Installs a DefaultExceptionHandler for the whole process, not just this adapter; every
        // new adapter instance replaces the previous default handler with one bound to the given
        // Activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        this.mVendorCodeWiseReportModels = mVendorCodeWiseReportModels;
        this.mActivity = mActivity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
    }

    /**
     * Inflates one report row; the rest of the adapter and ViewHolder depend on this layout
     * containing every view id looked up in the ViewHolder constructor.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewtype) {

        // Passing parent with attachToRoot false lets the layout params resolve against the
        // RecyclerView without adding the view yet; RecyclerView attaches it itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vendor_code_wise_bill_wise_sales_and_stock, parent, false);
        // Forces each row to fill the list width and size its height to its content, overriding
        // whatever the inflated root declared.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Fills all fourteen text views of a recycled holder from the model at position; every field
     * follows the same pattern, so a change to one column's styling should be applied to all of
     * them.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is printed and not rethrown, so a bad row never crashes the
        // list.
        try {
            // Zebra striping by index parity: position 3 gives 3 % 2 == 1 and the olive shade,
            // position 4 gives 0 and white; both branches set a colour because a recycled holder
            // would otherwise keep the last row's background.
            if(position % 2 == 1){
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            }else{
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // A null value shows as empty text rather than the string "null"; the else branch
            // matters because holders are reused and would otherwise keep text from an earlier
            // row.
            if (mVendorCodeWiseReportModels.get(position).getTrDt() != null) {
                // Position 0 is drawn dark gray and bold while every other row is black and
                // normal; both branches set colour and typeface, so a holder that once showed row
                // 0 loses the bold style when rebound to a later row.
                if (position == 0) {
                    holder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTrDt.setTypeface(null, Typeface.BOLD);
                    holder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                } else {
                    holder.textViewTrDt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTrDt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTrDt.setText(mVendorCodeWiseReportModels.get(position).getTrDt());
                }
            } else {
                holder.textViewTrDt.setText("");
            }

            // Document number column; same null and first-row rules as the date column above.
            if(mVendorCodeWiseReportModels.get(position).getDocNo() != null){
                if (position == 0) {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                } else {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());
                }
            }else{
                holder.textViewDocNo.setText("");
            }

            // DocSr is also one half of the bill label built in onLongClick, so what appears here
            // matches the prefix shown in the dialog title.
            if(mVendorCodeWiseReportModels.get(position).getDocSr() != null){
                if (position == 0) {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                } else {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());
                }
            }else{
                holder.textViewDocSr.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getDocType() != null){
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());
                }
            }else{
                holder.textViewDocType.setText("");
            }

            // Vendor code column; this value is also passed as the vendor code argument to the
            // drill-down query.
            if(mVendorCodeWiseReportModels.get(position).getVcd() != null){
                if (position == 0) {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                } else {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());
                }
            }else{
                holder.textViewVcd.setText("");
            }

            // The quantity and value columns from here on are strings on the model and are shown
            // as given, with no number formatting.
            if(mVendorCodeWiseReportModels.get(position).getPurchase() != null){
                if (position == 0) {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                } else {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());
                }
            }else{
                holder.textViewPurchase.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getPurchaseValue() != null){
                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                } else {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());
                }
            }else{
                holder.textViewPurchaseValue.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getPurchaseReturn() != null){
                if (position == 0) {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                } else {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());
                }
            }else{
                holder.textViewPurchaseReturn.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue() != null){
                if (position == 0) {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                } else {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());
                }
            }else{
                holder.textViewPurchaseReturnValue.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getSalesQty() != null){
                if (position == 0) {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                } else {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());
                }
            }else{
                holder.textViewSalesQty.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getSaleValue() != null){
                if (position == 0) {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                } else {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());
                }
            }else{
                holder.textViewSaleValue.setText("");
            }

            // Column name follows the model getter getPurchaseCorstOfSoldItems as it stands; the
            // same getter feeds column 8 of the Excel export.
            if(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null){
                if (position == 0) {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                }
            }else{
                holder.textViewPurchaseCorstOfSoldItems.setText("");
            }

            if(mVendorCodeWiseReportModels.get(position).getClosingStock() != null){
                if (position == 0) {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                } else {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());
                }
            }else{
                holder.textViewClosingStock.setText("");
            }

            // Last column of the row; the Excel export writes the matching detail field into
            // column 10.
            if(mVendorCodeWiseReportModels.get(position).getClosingStockValue() != null){
                if (position == 0) {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                } else {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());
                }
            }else{
                holder.textViewClosingStockValue.setText("");
            }

        } catch (Exception e) {
            // Swallows the exception after logging, so fields after the failing one keep whatever
            // the holder displayed before.
            e.printStackTrace();
        }
    }

    /**
     * Reads the size of the shared list each time; if the caller changes that list it must notify
     * the adapter, since nothing here does.
     */
    @Override
    public int getItemCount() {
        return mVendorCodeWiseReportModels.size();
    }

    /**
     * Static tag built from the simple name of VendorWiseBillWiseSalesAndStockClickAdapter as
     * written; the inner task declares its own TAG that hides this one inside it.
     */
    static String TAG = VendorWiseBillWiseSalesAndStockClickAdapter.class.getSimpleName();

    /**
     * Holds one row's views and is itself the long-click listener, so the listener can use
     * getAdapterPosition to find the row it belongs to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewTrDt;
        TextView textViewDocNo;
        TextView textViewDocType;
        TextView textViewDocSr;
        TextView textViewVcd;
        TextView textViewPurchase;
        TextView textViewPurchaseValue;
        TextView textViewPurchaseReturn;
        TextView textViewPurchaseReturnValue;
        TextView textViewSalesQty;
        TextView textViewSaleValue;
        TextView textViewPurchaseCorstOfSoldItems;
        TextView textViewClosingStock;
        TextView textViewClosingStockValue;

        /**
         * Row container whose background onBindViewHolder sets for the zebra striping.
         */
        LinearLayout linearLayoutVendorWiseAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup assumes the id exists in
            // adapter_vendor_code_wise_bill_wise_sales_and_stock; a missing id would leave the
            // field null and the matching bind step would throw into the catch.
            textViewTrDt = (TextView) itemView.findViewById(R.id.textViewTrDt_Id);
            textViewDocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            textViewDocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            textViewVcd = (TextView) itemView.findViewById(R.id.textViewVcd_Id);
            textViewPurchase = (TextView) itemView.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseValue = (TextView) itemView.findViewById(R.id.textViewPurchaseValue_Id);
            textViewPurchaseReturn = (TextView) itemView.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewPurchaseReturnValue = (TextView) itemView.findViewById(R.id.textViewPurchaseReturnValue_Id);
            textViewSalesQty = (TextView) itemView.findViewById(R.id.textViewSalesQty_Id);
            textViewSaleValue = (TextView) itemView.findViewById(R.id.textViewSaleValue_Id);
            textViewPurchaseCorstOfSoldItems = (TextView) itemView.findViewById(R.id.textViewPurchaseCorstOfSoldItems_Id);
            textViewClosingStock = (TextView) itemView.findViewById(R.id.textViewClosingStock_Id);
            textViewClosingStockValue = (TextView) itemView.findViewById(R.id.textViewClosingStockValue_Id);

            linearLayoutVendorWiseAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutVendorWiseAdapter_Id);

            // Registers this holder once per inflated view; rebinding does not re-register, and
            // getAdapterPosition keeps the click tied to the current row.
            itemView.setOnLongClickListener(this);
        }

        /**
         * Starts the drill-down for the pressed row; the first row is excluded, and the task is
         * created fresh each time because an AsyncTask can run only once.
         */
        @Override
        public boolean onLongClick(final View v) {
           try {
               // getAdapterPosition is called afresh for every read below; it returns
               // RecyclerView.NO_POSITION (-1) while a layout update is pending, which passes this
               // check and makes get(-1) throw into the catch.
               if(getAdapterPosition() != 0) {

                   // Bill label shown in the Excel sheet and dialog title: DocSr, a dash and a
                   // space, then DocNo, e.g. "A" and "12" give "A- 12"; a null part appears as
                   // "null".
                   String billNo = mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr() + "- " + mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo();

                   // Passes the Activity plus the row's DocSr, DocType, DocNo and vendor code,
                   // which become the four query arguments, and the label for display.
                   new VendorCodeWiseBillWiseClickAsyncTask(mActivity,
                           mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr(),
                           mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocType(),
                           mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo(),
                           mVendorCodeWiseReportModels.get(getAdapterPosition()).getVcd(),
                           billNo).execute();
               }
           }catch (Exception e){
               e.printStackTrace();
           }
            // Returning false reports the long click as not consumed.
            return false;
        }
    }

    /**
     * Runs one drill-down in three steps: onPreExecute shows the progress bar, doInBackground
     * fills vendorCodeWiseBillWiseClickModels from the local database, and onPostExecute reports
     * an error or exports and shows the result.
     */
    private class VendorCodeWiseBillWiseClickAsyncTask extends AsyncTask<String, String, String> {

        String TAG = VendorCodeWiseBillWiseClickAsyncTask.class.getSimpleName();
        /**
         * Holds one of two resource strings, success or retrieval error; onPostExecute tells them
         * apart by string equality.
         */
        String result = null;
        String query = null;
        Context mContext;
        String mDocSr;
        String mDocType;
        String mDocNo;
        String mVendorCode;
        String mBillNo;
        /**
         * sheet, wbSettings and workbook are fields because the anonymous Runnable in
         * onPostExecute assigns and uses them after that method returns.
         */
        WritableSheet sheet;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;

        /**
         * Replaced wholesale by the database helper's returned list in doInBackground; the empty
         * list made in the constructor is what remains if the query throws.
         */
        List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels;

        /**
         * Stores the query arguments and label and prepares the jxl workbook settings; no database
         * or file work happens until execute.
         */
        VendorCodeWiseBillWiseClickAsyncTask(final Context context, String docSr, String docType, String docNo, String vendorCode, String billNo) {

            this.mContext = context;
            this.mDocSr = docSr;
            this.mDocType = docType;
            this.mDocNo = docNo;
            this.mVendorCode = vendorCode;
            this.mBillNo = billNo;

            this.wbSettings = new WorkbookSettings();
            // Gives jxl an explicit locale for the workbook settings instead of relying on the
            // device default.
            wbSettings.setLocale(new Locale("en", "EN"));
            this.vendorCodeWiseBillWiseClickModels = new ArrayList<>();
            if(!vendorCodeWiseBillWiseClickModels.isEmpty()){
                vendorCodeWiseBillWiseClickModels.clear();
            }
        }

        /**
         * Runs on the UI thread before the query starts; every branch of onPostExecute hides this
         * same static progress bar again.
         */
        @Override
        protected void onPreExecute() {
            VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.VISIBLE);
        }

        /**
         * Runs off the UI thread; the params array is ignored because all inputs were captured in
         * the constructor.
         */
        @Override
        protected String doInBackground(String... params) {

            try {
                // SqlServerQuery builds the query text from the four row values, and the same text
                // is handed to the local TransactionDbHelper singleton to run.
                query = SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(mDocSr, mDocType, mDocNo, mVendorCode);
                vendorCodeWiseBillWiseClickModels = TransactionDbHelper.getInstance(mContext).selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(query);
                // Reaching this line means both the query build and the lookup returned without
                // throwing; an empty list still counts as success here.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a failed query, yields the retrieval-error text, which
                // onPostExecute shows to the user unchanged.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        /**
         * Runs on the UI thread; chooses between the error message, the "record not found"
         * message, and the export-plus-dialog path.
         */
        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            // Success is detected by comparing to the same resource string set in doInBackground,
            // so the two must keep using the same string id.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))){
                // Requires at least two detail rows: 0 rows and exactly 1 row both fall to the
                // not-found message, while 2 or more go on to export and the dialog.
                if (!vendorCodeWiseBillWiseClickModels.isEmpty() && vendorCodeWiseBillWiseClickModels.size() != 1) {

                    // Posting to the main looper from onPostExecute, which already runs there,
                    // queues the Runnable until this method returns, so the progress bar is hidden
                    // and the dialog is created before the Excel file is written.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            try {
                                // createExcel supplies the target File under the report's constant
                                // name; the adapter field is set here so the dialog's share and
                                // cancel handlers can reach it later.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                // Opens a new jxl workbook on that file with the locale settings
                                // made in the constructor; nothing reaches disk until
                                // workbook.write below.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                // create excel:
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                // jxl Label takes column then row, both zero-based, so the title
                                // sits at column 2 row 2 and the bill label one row below at
                                // column 2 row 3.
                                Label labelTitle = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                // Bill label row, e.g. the invoice-bill-number caption followed by
                                // " :" and "A- 12".
                                Label labelBillNo = new Label(2, 3, mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo);
                                try {
                                    sheet.addCell(labelTitle);
                                    sheet.addCell(labelBillNo);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Sets columns 0 to 10, one for each of the eleven fields written
                                // per detail row, to a width of 20 characters.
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

                                // Each detail record becomes one sheet row starting at row 5,
                                // leaving row 4 empty under the bill label: record 0 goes to row
                                // 5, record 3 to row 8.
                                for (int i = 0; i < vendorCodeWiseBillWiseClickModels.size(); i++) {
                                    // Column order is fixed: vendor code, barcode, then purchase,
                                    // purchase return, sales, cost of sold items and closing stock
                                    // fields in columns 2 to 10.
                                    Label columnVendorCode = new Label(0, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getVcd());
                                    Label columnBarcode = new Label(1, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBarcode());
                                    Label columnPurchase = new Label(2, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchase());
                                    Label columnPurchaseValue = new Label(3, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseValue());
                                    Label columnPurchaseReturn = new Label(4, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturn());
                                    Label columnPurchaseReturnValue = new Label(5, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturnValue());
                                    Label columnSalesQty = new Label(6, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSalesQty());
                                    Label columnSaleValue = new Label(7, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleValue());
                                    Label columnPurchaseCorstOfSoldItems = new Label(8, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label columnClosingStock = new Label(9, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStock());
                                    Label columnClosingStockValue = new Label(10, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStockValue());

                                    // A WriteException on any cell is logged and skips the rest of
                                    // that row's cells, while later rows are still written.
                                    try {
                                        sheet.addCell(columnVendorCode);
                                        sheet.addCell(columnBarcode);
                                        sheet.addCell(columnPurchase);
                                        sheet.addCell(columnPurchaseValue);
                                        sheet.addCell(columnPurchaseReturn);
                                        sheet.addCell(columnPurchaseReturnValue);
                                        sheet.addCell(columnSalesQty);
                                        sheet.addCell(columnSaleValue);
                                        sheet.addCell(columnPurchaseCorstOfSoldItems);
                                        sheet.addCell(columnClosingStock);
                                        sheet.addCell(columnClosingStockValue);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Writes the whole workbook to the file in one go; an IOException
                                // here is logged and the file may be incomplete.
                                workbook.write();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            } finally {
                                // close runs even after a failed write; workbook is null-checked
                                // because createWorkbook may have thrown before assigning it.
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
                    // Runs before the posted Runnable, so the bar hides while the file has not
                    // been written yet.
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    // Passes the task's fetched list and label; the dialog's adapter reads that
                    // same list object.
                    alertDialog(vendorCodeWiseBillWiseClickModels, mBillNo);
                } else {
                    // Covers both an empty result and a single-row result with the same not-found
                    // message.
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));
                }
            } else{
                // Shows the failure text chosen in doInBackground directly as the message.
                VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Builds and shows the detail dialog: a nested list of the bill's lines, a share button for
     * fileExcel, and a Cancel button that deletes that file before closing.
     */
    public void alertDialog(final List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels, final String mBillNo) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
        mBuilder.setTitle(mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo);
        // Not cancelable, so back presses and outside touches do not close it; the only way out is
        // the Cancel button, which also runs the file cleanup.
        mBuilder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog sets the view itself, so root layout
        // params in the XML are not applied.
        View view = inflater.inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, null);
        mBuilder.setView(view);

        final ImageButton imageButtonShareVendorWiseBillWise = (ImageButton) view.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);
        final RecyclerView recyclerViewNoBarCode = (RecyclerView) view.findViewById(R.id.recyclerViewNoBarCode_Id);

        // Turns off nested scrolling so the inner list does not hand scroll gestures to an
        // enclosing scrolling parent inside the dialog.
        recyclerViewNoBarCode.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewNoBarCode.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that changes to its items do not change its own size,
        // saving a layout pass on updates.
        recyclerViewNoBarCode.setHasFixedSize(true);
        recyclerViewNoBarCode.setLayoutManager(mLayoutManager);

        // Share reads fileExcel when clicked, not when the dialog is built, so it sees the file
        // assigned by the posted Runnable once that has run.
        imageButtonShareVendorWiseBillWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null fileExcel means no export has produced a file yet, and the user gets a
                // long message instead of a share attempt.
                if(fileExcel == null){
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                }else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        // The list rows are drawn by VendorCodeWiseBillWiseSalesAndStockClickAdapter from the same
        // detail records that were exported.
        recyclerViewNoBarCode.setAdapter(new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, vendorCodeWiseBillWiseClickModels));

        // The empty listener only makes the builder create a negative button; its real behaviour
        // is set after show.
        mBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // show must come before getButton, because AlertDialog creates its buttons only when it is
        // shown and getButton returns null before that.
        final AlertDialog mDialog = mBuilder.create();
        mDialog.show();

        // Despite the variable name this is the negative (Cancel) button; replacing its click
        // listener stops the builder's automatic dismiss, so the listener below dismisses the
        // dialog itself.
        Button positiveButton = mDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the exported file through isReportFileDeleted before closing; fileExcel
                // still refers to that file object afterwards.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                mDialog.dismiss();
            }
        });
    }
}
