/*
 * Shows one row per vendor from an offline sales-and-stock report. A long press on any row after
 * the first loads that vendor's bill-wise lines from the local transaction database in the
 * background. When more than one line comes back, it writes them to an Excel sheet and opens a
 * dialog that lists them and can share or delete the file. The adapter and its background task
 * share the activity, the date range and the fileExcel reference. The task writes fileExcel, the
 * dialog's share button reads it, and the dialog's cancel button deletes it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class VendorWiseBillWiseSalesAndStockOfflineAdapter extends RecyclerView.Adapter<VendorWiseBillWiseSalesAndStockOfflineAdapter.ViewHolder> {


    static String TAG = VendorWiseBillWiseSalesAndStockAdapter.class.getSimpleName();
    /**
     * Used for colours, string resources and dialogs, and also passed to the background task as
     * its context.
     */
    Activity mActivity;
    /**
     * Stored exactly as the caller passed them. They are forwarded unformatted both to the
     * background task, which formats its own copies, and to the dialog's row adapter.
     */
    String mFromDate, mToDate;
    /**
     * The caller's list itself, not a copy. Index 0 is the row drawn bold and the row that a long
     * press ignores.
     */
    private List<VendorWiseReportModel> mVendorWiseReportModels;
    /**
     * Null until the first export runs. After that it keeps pointing at the most recently created
     * file, even after cancel has deleted it, because nothing here resets it to null.
     */
    File fileExcel;
    private ViewGroup viewGroup;

    /**
     * Only stores references and installs the crash handler. No data is read until RecyclerView
     * starts binding rows.
     */
    public VendorWiseBillWiseSalesAndStockOfflineAdapter(Activity activity, String fromDate, String toDate, List<VendorWiseReportModel> vendorWiseReportModels) {

        // Replaces the process-wide default handler for uncaught exceptions on every thread. This
        // happens again each time an adapter is constructed, and the newest handler holds the
        // newest activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mVendorWiseReportModels = vendorWiseReportModels;
        mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with the parent but attachToRoot false lets the row's layout params resolve
        // against the RecyclerView without adding the view to it, because RecyclerView attaches
        // rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_vendor_wise_bill_wise_sales_and_stock, viewGroup, false);
        // The params from the inflated layout are overridden, so every row fills the list's width
        // and wraps its height whatever the row layout declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new VendorWiseBillWiseSalesAndStockOfflineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // A single try wraps every field. An exception while setting one field skips all later
        // fields of that row, and those fields keep whatever text the recycled view last showed.
        try {
            //alternate row background colour
            if (position % 2 == 1) {
                // Odd positions are olive and even positions white, so position 3 is olive and
                // position 4 is white. Both branches set a colour because a recycled view would
                // otherwise keep the colour of the row it last displayed.
                viewHolder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                viewHolder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // A null field shows as empty text, so a recycled row never keeps a value from an
            // earlier row. Position 0 gets bold dark-gray text and the other rows get normal
            // weight in black.
            if (mVendorWiseReportModels.get(position).getVmName() != null) {
                if (position == 0) {
                    viewHolder.textViewVmName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewVmName.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewVmName.setText(mVendorWiseReportModels.get(position).getVmName());
                } else {
                    viewHolder.textViewVmName.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewVmName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewVmName.setText(mVendorWiseReportModels.get(position).getVmName());
                }
            } else {
                viewHolder.textViewVmName.setText("");
            }


            if (mVendorWiseReportModels.get(position).getVcd() != null) {
                if (position == 0) {
                    viewHolder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewVcd.setText(mVendorWiseReportModels.get(position).getVcd());
                } else {
                    viewHolder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewVcd.setText(mVendorWiseReportModels.get(position).getVcd());
                }
            } else {
                viewHolder.textViewVcd.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchase.setText(mVendorWiseReportModels.get(position).getPurchase());
                } else {
                    viewHolder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchase.setText(mVendorWiseReportModels.get(position).getPurchase());
                }
            } else {
                viewHolder.textViewPurchase.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseValue.setText(mVendorWiseReportModels.get(position).getPurchaseValue());
                } else {
                    viewHolder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseValue.setText(mVendorWiseReportModels.get(position).getPurchaseValue());
                }
            } else {
                viewHolder.textViewPurchaseValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseReturn.setText(mVendorWiseReportModels.get(position).getPurchaseReturn());
                } else {
                    viewHolder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseReturn.setText(mVendorWiseReportModels.get(position).getPurchaseReturn());
                }
            } else {
                viewHolder.textViewPurchaseReturn.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseReturnValue.setText(mVendorWiseReportModels.get(position).getPurchaseReturnValue());
                } else {
                    viewHolder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseReturnValue.setText(mVendorWiseReportModels.get(position).getPurchaseReturnValue());
                }
            } else {
                viewHolder.textViewPurchaseReturnValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    viewHolder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSalesQty.setText(mVendorWiseReportModels.get(position).getSalesQty());
                } else {
                    viewHolder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSalesQty.setText(mVendorWiseReportModels.get(position).getSalesQty());
                }
            } else {
                viewHolder.textViewSalesQty.setText("");
            }

            if (mVendorWiseReportModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    viewHolder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSaleValue.setText(mVendorWiseReportModels.get(position).getSaleValue());
                } else {
                    viewHolder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSaleValue.setText(mVendorWiseReportModels.get(position).getSaleValue());
                }
            } else {
                viewHolder.textViewSaleValue.setText("");
            }

            if (mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewPurchaseCorstOfSoldItems.setText(mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                } else {
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewPurchaseCorstOfSoldItems.setText(mVendorWiseReportModels.get(position).getPurchaseCorstOfSoldItems());
                }
            } else {
                viewHolder.textViewPurchaseCorstOfSoldItems.setText("");
            }

            if (mVendorWiseReportModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    viewHolder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewClosingStock.setText(mVendorWiseReportModels.get(position).getClosingStock());
                } else {
                    viewHolder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewClosingStock.setText(mVendorWiseReportModels.get(position).getClosingStock());
                }
            } else {
                viewHolder.textViewClosingStock.setText("");
            }

            if (mVendorWiseReportModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    viewHolder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewClosingStockValue.setText(mVendorWiseReportModels.get(position).getClosingStockValue());
                } else {
                    viewHolder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewClosingStockValue.setText(mVendorWiseReportModels.get(position).getClosingStockValue());
                }
            } else {
                viewHolder.textViewClosingStockValue.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so entries the caller adds or removes are
        // reflected once RecyclerView is notified.
        return mVendorWiseReportModels.size();
    }

    /**
     * Caches the row's eleven text views and its container once per inflated view, and acts as the
     * long-click listener for the whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textViewVmName, textViewVcd, textViewPurchase, textViewPurchaseValue, textViewPurchaseReturn, textViewPurchaseReturnValue, textViewSalesQty, textViewSaleValue, textViewPurchaseCorstOfSoldItems,
                textViewClosingStock, textViewClosingStockValue;
        LinearLayout linearLayoutVendorWiseAdapter;

        /**
         * Each lookup runs once per view holder, not once per bind, so onBindViewHolder only sets
         * text, colour and typeface on cached references.
         */
        public ViewHolder(final View items) {
            super(items);
            textViewVmName = (TextView) items.findViewById(R.id.textViewVmName_Id);
            textViewVcd = (TextView) items.findViewById(R.id.textViewVcd_Id);
            textViewPurchase = (TextView) items.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseValue = (TextView) items.findViewById(R.id.textViewPurchaseValue_Id);
            textViewPurchaseReturn = (TextView) items.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewPurchaseReturnValue = (TextView) items.findViewById(R.id.textViewPurchaseReturnValue_Id);
            textViewSalesQty = (TextView) items.findViewById(R.id.textViewSalesQty_Id);
            textViewSaleValue = (TextView) items.findViewById(R.id.textViewSaleValue_Id);
            textViewPurchaseCorstOfSoldItems = (TextView) items.findViewById(R.id.textViewPurchaseCorstOfSoldItems_Id);
            textViewClosingStock = (TextView) items.findViewById(R.id.textViewClosingStock_Id);
            textViewClosingStockValue = (TextView) items.findViewById(R.id.textViewClosingStockValue_Id);
            linearLayoutVendorWiseAdapter = (LinearLayout) items.findViewById(R.id.linearLayoutVendorWiseAdapter_Id);
            // The whole row view listens, so a long press anywhere on the row triggers the vendor
            // lookup.
            items.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Long press on a vendor row (not the header) loads its bill-wise details
            try {
                // Position 0 is excluded, so only rows from index 1 onward start a lookup. If the
                // holder currently has no adapter position, the value is -1, the list lookup
                // throws, and the catch below prints it.
                if (getAdapterPosition() != 0) {
                    // Each long press creates and runs a new task with that row's vendor code and
                    // name. Pressing several rows quickly starts several independent tasks, and
                    // each of them writes fileExcel and opens its own dialog.
                    new VendorWiseAllClickAsyncTask(mActivity, mFromDate, mToDate, mVendorWiseReportModels.get(getAdapterPosition()).getVcd(), mVendorWiseReportModels.get(getAdapterPosition()).getVmName()).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning false reports the long click as not consumed, so the view's normal
            // long-click handling still continues after the task has started.
            return false;
        }
    }

    /**
     * Builds and shows the detail dialog for one vendor. Its list comes from the task's query
     * result, while its share and cancel actions act on whatever fileExcel holds at the moment
     * they are clicked.
     */
    public void alertDialog(List<VendorCodeWiseReportModel> vendorCodeWiseReportModels, String vmName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Vendor Name: " + vmName);
        // A non-cancelable dialog cannot be closed by back or by an outside touch, so the
        // overridden negative button below is the only way out, and that button deletes the file.
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated against the adapter's viewGroup field, which this class never
        // assigns, so it is inflated without a parent and then handed to the builder.
        final View view = inflater.inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, viewGroup);
        builder.setView(view);

        ImageButton imageButtonShareVendorWiseBillWise = (ImageButton) view.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewNoBarCode_Id);
        // Scrolling is left to the dialog's own container, and fixed size tells RecyclerView that
        // item changes will not resize the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        //Share excel file
        imageButtonShareVendorWiseBillWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at click time, not when the dialog is built, so it sees a file
                // that the posted export assigned after the dialog opened. It falls back to an
                // error message if no file has ever been created.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }

            }
        });

        //set adapter
        recyclerView.setAdapter(new VendorWiseBillWiseSalesAndStockOfflineClickAdapter(mActivity, mFromDate, mToDate, vendorCodeWiseReportModels));

        // An empty listener is still needed because the builder only creates a negative button
        // when one is set. Otherwise getButton after show would return null.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
            }
        });
        final AlertDialog alertDialog = builder.create();
        // Dialog buttons exist only after show(), so the replacement click handler can only be
        // attached from this point on.
        alertDialog.show();
        //Override the negative button after show so the report file is deleted before dismissing
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacing the button's view listener removes the dialog's automatic dismiss, so
                // this handler deletes the current file and then has to dismiss the dialog itself.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();

            }
        });

    }

    // loads the selected vendor's bill-wise report in the background
    @SuppressLint("StaticFieldLeak")
    private class VendorWiseAllClickAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Shadows the adapter's TAG with this task's own class name.
         */
        String TAG = VendorWiseAllClickAsyncTask.class.getSimpleName();
        /**
         * Holds either the success string or the retrieval-error string. onPostExecute compares it
         * against the success resource to choose a branch.
         */
        String result = null;
        Context mContext;
        String mFromDate;
        String mToDate;
        String mVendorCode;
        String mVendorName;
        String query = null;
        /**
         * Starts as an empty list. doInBackground replaces it wholesale with the database result,
         * so onPostExecute never sees a null list unless the helper returns null.
         */
        List<VendorCodeWiseReportModel> vendorCodeWiseReportModels;
        /**
         * The workbook, sheet and settings are fields so that the runnable posted from
         * onPostExecute can create, fill and close them after the task has finished.
         */
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;

        /**
         * Runs on the thread that creates the task, which is the main thread when a long press
         * triggers it.
         */
        VendorWiseAllClickAsyncTask(Context context, String fromDate, String toDate, String vendorCode, String vendorName) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mVendorCode = vendorCode;
            mVendorName = vendorName;
            wbSettings = new WorkbookSettings();
            // Workbook settings are given a fixed "en"/"EN" locale instead of the device default.
            wbSettings.setLocale(new Locale("en", "EN"));
            vendorCodeWiseReportModels = new ArrayList<>();
            if (!vendorCodeWiseReportModels.isEmpty()) {
                vendorCodeWiseReportModels.clear();
            }

            try {
                // If either date fails to parse, the catch only prints the error. From that point
                // on, mFromDate keeps its formatted value or its original one, and mToDate keeps
                // its original one, and both are passed unchanged into the query.
                mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is a static field on the report activity, so this assumes that
            // activity has already created it. Every branch of onPostExecute hides it again.
            VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Builds the query text from the formatted dates and vendor code, then runs it against
            // the local transaction database on the background thread. Any exception from either
            // step lands in the catch and yields the retrieval-error string.
            try {
                //SQl query command
                query = SqlServerQuery.selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(mFromDate, mToDate, mVendorCode);
                //get value from table
                vendorCodeWiseReportModels = TransactionDbHelper.getInstance(mContext).selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(query);
                // Returned as a string resource instead of a flag, so onPostExecute matches the
                // exact same resource text to detect success.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                // when error is getting local data from offline table.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            // onPostExecute receives this string and calls equals on it, so a null result would
            // throw. Both paths here assign a non-null resource string.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A string other than the success resource, in practice the retrieval-error text, is
            // shown to the user as it is in the final else branch.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // Zero entries or exactly one entry both lead to the not-found message. For
                // example, a one-entry result shows that message, while a three-entry result
                // builds the sheet and opens the dialog.
                if (!vendorCodeWiseReportModels.isEmpty() && vendorCodeWiseReportModels.size() != 1) {
                    // onPostExecute already runs on the main thread, so this post queues the
                    // export to run after onPostExecute returns. The progress bar is hidden and
                    // the dialog is shown first, and fileExcel is assigned only after that.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            try {

                                /*Ask the Workbook class to create a workbook for
                                us, passing to it our file*/
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                // createExcel picks the file, and the workbook writes to it. If
                                // this throws IOException, workbook stays null and the finally
                                // block skips close.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                // One sheet named by the constant is created at index 0, and every
                                // cell below goes into it.
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Label takes column then row, so the title sits in column 2, row
                                // 2, and the vendor name sits in column 2, row 4. Rows 0, 1, 3 and
                                // 5 stay empty.
                                Label label = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE);
                                //set vendor name
                                Label labelVendorName = new Label(2, 4, "Vendor Name: " + mVendorName);
                                try {
                                    sheet.addCell(label);
                                    sheet.addCell(labelVendorName);

                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                //Set column widths in excel sheet
                                sheet.setColumnView(0, 20);
                                // Gives each of the fourteen data columns, 0 through 13, a width
                                // of 20. That matches the fourteen fields written per entry below.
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
                                // Each entry i becomes sheet row i + 6, so the first entry lands
                                // on row 6 and a three-entry result fills rows 6, 7 and 8. Columns
                                // 0 to 13 hold vendor code, document type, series, number, date,
                                // the purchase and purchase-return quantities and values, sales
                                // quantity and value, purchase cost of sold items, and closing
                                // stock and its value.
                                for (int i = 0; i < vendorCodeWiseReportModels.size(); i++) {
                                    // column then row
                                    label = new Label(0, i + 6, vendorCodeWiseReportModels.get(i).getVcd());
                                    // Every value is written as a text Label, including the
                                    // quantities and amounts, so the sheet holds them as strings,
                                    // not as numbers.
                                    Label label1 = new Label(1, i + 6, vendorCodeWiseReportModels.get(i).getDocType());
                                    Label label2 = new Label(2, i + 6, vendorCodeWiseReportModels.get(i).getDocSr());
                                    Label label3 = new Label(3, i + 6, vendorCodeWiseReportModels.get(i).getDocNo());
                                    Label label4 = new Label(4, i + 6, vendorCodeWiseReportModels.get(i).getTrDt());
                                    Label label5 = new Label(5, i + 6, vendorCodeWiseReportModels.get(i).getPurchase());
                                    Label label6 = new Label(6, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseValue());
                                    Label label7 = new Label(7, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturn());
                                    Label label8 = new Label(8, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturnValue());
                                    Label label9 = new Label(9, i + 6, vendorCodeWiseReportModels.get(i).getSalesQty());
                                    Label label10 = new Label(10, i + 6, vendorCodeWiseReportModels.get(i).getSaleValue());
                                    Label label11 = new Label(11, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label label12 = new Label(12, i + 6, vendorCodeWiseReportModels.get(i).getClosingStock());
                                    Label label13 = new Label(13, i + 6, vendorCodeWiseReportModels.get(i).getClosingStockValue());
                                    // A WriteException on any cell is printed, the cells still to
                                    // come in that entry are skipped, and the loop moves on to the
                                    // next entry, so one bad entry does not stop the rest of the
                                    // sheet.
                                    try {
                                        sheet.addCell(label);
                                        sheet.addCell(label1);
                                        sheet.addCell(label2);
                                        sheet.addCell(label3);
                                        sheet.addCell(label4);
                                        sheet.addCell(label5);
                                        sheet.addCell(label6);
                                        sheet.addCell(label7);
                                        sheet.addCell(label8);
                                        sheet.addCell(label9);
                                        sheet.addCell(label10);
                                        sheet.addCell(label11);
                                        sheet.addCell(label12);
                                        sheet.addCell(label13);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //All the cells in the sheet have been added.
                                workbook.write();
                            } catch (IOException e) {
                                // An IOException from createWorkbook or write is printed and not
                                // reported to the user. fileExcel may already be set by then, so
                                // the share button can still offer a file that is partly written
                                // or empty.
                                e.printStackTrace();
                            } finally {

                                // Closing in finally flushes and releases the workbook whether or
                                // not write succeeded, as long as the workbook was actually
                                // created.
                                try {
                                    // workbook is a per-task field that starts as null, so this
                                    // check is what prevents a NullPointerException when
                                    // createWorkbook failed.
                                    if (workbook != null)
                                        //Now that all the information has been written, remember to
                                        // close the workbook:
                                        workbook.close();
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });

                    /**
                     * Stop progressbar after completion of report.
                     */
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    //Show dialog box
                    alertDialog(vendorCodeWiseReportModels, mVendorName);
                } else {
                    // Hides the progress bar and reports that no record was found, without
                    // creating an Excel file or opening a dialog.
                    VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mActivity.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // On a retrieval failure, the error string returned by doInBackground is shown
                // directly as the message text.
                VendorWiseBillWiseSalesAndStockOfflineActivity.materialProgressBarVendor.setVisibility(View.GONE);
                // Shows the message using the task's context, which is the adapter's activity
                // passed in at construction.
                MethodSingleton.getInstance().message(mContext, result);
            }

        }
    }
}
