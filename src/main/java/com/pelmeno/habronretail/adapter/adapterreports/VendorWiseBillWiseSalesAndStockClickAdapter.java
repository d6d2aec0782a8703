/*
 * Shows a vendor-wise, bill-wise sales and stock report as a list. A long press on a bill row
 * fetches that bill's per-barcode breakdown, writes it to an Excel sheet and shows it in a dialog.
 * The adapter binds each report model's string fields into fourteen text views and treats position
 * 0 as a heading entry. A long press starts an AsyncTask: it queries the database off the main
 * thread using the row's doc series, doc type, doc number and the major group code. Back on the
 * main thread, it writes the workbook with jxl and opens the dialog. The adapter-level fileExcel
 * field links the export to the dialog's share and cancel buttons.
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
import com.pelmeno.habronretail.activity.report.VendorWiseBillWiseSalesAndStockActivity;
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Adapter for the main report list. It keeps the caller's row list and filter values, and owns the
 * file of the most recent drill-down export so the dialog buttons can reach it.
 */
class VendorWiseBillWiseSalesAndStockClickAdapter extends RecyclerView.Adapter<VendorWiseBillWiseSalesAndStockClickAdapter.ViewHolder> {

    /**
     * Supplies colours, resources and the dialog's context. The task also reads it from its
     * background thread to fetch result strings.
     */
    Activity mActivity;
    /**
     * The constructor stores the caller's list reference. Binding, getItemCount and the long-press
     * handler all read that same list by position.
     */
    private List<VendorCodeWiseReportModel> mVendorCodeWiseReportModels;
    String mFromDate;
    String mToDate;
    /**
     * The "All" default is overwritten by the constructor argument every time, and that argument
     * is passed unchanged into each drill-down query.
     */
    String mMajorGroupCode = "All";
    static String TAG = VendorWiseBillWiseSalesAndStockClickAdapter.class.getSimpleName();

    /**
     * The caller passes the activity, the report's date range, the rows to show and the major
     * group code used later for the per-bill query.
     */
    VendorWiseBillWiseSalesAndStockClickAdapter(Activity activity, String fromDate, String toDate, List<VendorCodeWiseReportModel> vendorCodeWiseReportModels, String majorGroupCode) {
        // Installs a DefaultExceptionHandler as the process-wide default uncaught-exception
        // handler. Each new adapter replaces whatever handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mVendorCodeWiseReportModels = vendorCodeWiseReportModels;
        this.mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mMajorGroupCode = majorGroupCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, as RecyclerView requires; the holder is
        // attached later by the RecyclerView itself.
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vendor_code_wise_bill_wise_sales_and_stock, parent, false);
        // Replaces the inflated root's layout params so each row fills the list width and wraps
        // its content height, whatever the layout file declares.
        views.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(views);
    }

    /**
     * Binds one report row in three steps. It decides visibility, sets a striped background, then
     * fills fourteen columns. Each column shows the model's text in bold dark gray at position 0
     * and normal black elsewhere, or is cleared when the value is null.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {

            // With more than one entry, position 0 is a heading entry and is hidden with GONE, so
            // it takes no space. With exactly one entry, that entry stays visible. Example: size 3
            // hides row 0 and shows rows 1 and 2.
            if (mVendorCodeWiseReportModels.size() > 1 && position == 0) {
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutVendorWiseAdapter.setVisibility(View.VISIBLE);
            }

            // Odd positions get the olive tint and even ones white: positions 1 and 3 are olive, 2
            // and 4 white. Because row 0 is usually hidden, the first visible row is olive.
            if (position % 2 == 1) {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutVendorWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // This null check, position test and styling pattern repeats for every column below,
            // each reading one getter of the same model.
            if (mVendorCodeWiseReportModels.get(position).getTrDt() != null) {
                // Position 0 gets the heading style. The else branch resets colour and typeface,
                // so a holder recycled from position 0 does not keep bold text.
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
                // A null value clears the text, so a recycled holder does not keep showing an
                // earlier row's value in this column.
                holder.textViewTrDt.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());

                } else {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setText(mVendorCodeWiseReportModels.get(position).getDocNo());

                }
            } else {
                holder.textViewDocNo.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());

                } else {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setText(mVendorCodeWiseReportModels.get(position).getDocSr());

                }
            } else {
                holder.textViewDocSr.setText("");
            }

            if (mVendorCodeWiseReportModels.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());

                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mVendorCodeWiseReportModels.get(position).getDocType());

                }
            } else {
                holder.textViewDocType.setText("");

            }

            if (mVendorCodeWiseReportModels.get(position).getVcd() != null) {
                if (position == 0) {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewVcd.setTypeface(null, Typeface.BOLD);
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());

                } else {
                    holder.textViewVcd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewVcd.setTypeface(null, Typeface.NORMAL);
                    holder.textViewVcd.setText(mVendorCodeWiseReportModels.get(position).getVcd());

                }
            } else {
                holder.textViewVcd.setText("");

            }

            if (mVendorCodeWiseReportModels.get(position).getPurchase() != null) {
                if (position == 0) {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());

                } else {
                    holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setText(mVendorCodeWiseReportModels.get(position).getPurchase());

                }
            } else {
                holder.textViewPurchase.setText("");

            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());

                } else {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseValue());

                }
            } else {
                holder.textViewPurchaseValue.setText("");

            }

            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturn() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());

                } else {
                    holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturn());

                }
            } else {
                holder.textViewPurchaseReturn.setText("");

            }

            if (mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue() != null) {
                if (position == 0) {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());

                } else {
                    holder.textViewPurchaseReturnValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseReturnValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturnValue.setText(mVendorCodeWiseReportModels.get(position).getPurchaseReturnValue());

                }
            } else {
                holder.textViewPurchaseReturnValue.setText("");

            }

            if (mVendorCodeWiseReportModels.get(position).getSalesQty() != null) {
                if (position == 0) {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());

                } else {
                    holder.textViewSalesQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesQty.setText(mVendorCodeWiseReportModels.get(position).getSalesQty());

                }
            } else {
                holder.textViewSalesQty.setText("");

            }


            if (mVendorCodeWiseReportModels.get(position).getSaleValue() != null) {
                if (position == 0) {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSaleValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());

                } else {
                    holder.textViewSaleValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSaleValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSaleValue.setText(mVendorCodeWiseReportModels.get(position).getSaleValue());

                }
            } else {
                holder.textViewSaleValue.setText("");

            }


            if (mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems() != null) {
                if (position == 0) {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());

                } else {
                    holder.textViewPurchaseCorstOfSoldItems.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseCorstOfSoldItems.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseCorstOfSoldItems.setText(mVendorCodeWiseReportModels.get(position).getPurchaseCorstOfSoldItems());

                }
            } else {
                holder.textViewPurchaseCorstOfSoldItems.setText("");

            }


            if (mVendorCodeWiseReportModels.get(position).getClosingStock() != null) {
                if (position == 0) {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStock.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());

                } else {
                    holder.textViewClosingStock.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStock.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStock.setText(mVendorCodeWiseReportModels.get(position).getClosingStock());

                }
            } else {
                holder.textViewClosingStock.setText("");

            }


            if (mVendorCodeWiseReportModels.get(position).getClosingStockValue() != null) {
                if (position == 0) {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());

                } else {
                    holder.textViewClosingStockValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewClosingStockValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosingStockValue.setText(mVendorCodeWiseReportModels.get(position).getClosingStockValue());

                }
            } else {
                holder.textViewClosingStockValue.setText("");

            }

        } catch (Exception e) {
            // Any exception during binding, such as a position beyond the list, is only printed.
            // The row then keeps whatever its views last held.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the heading entry at position 0, even though binding hides it when
        // the list has more than one entry.
        return mVendorCodeWiseReportModels.size();
    }

    /**
     * Caches the fourteen text views and the row container, and turns a long press on a bill row
     * into the drill-down task.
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
         * Row container whose visibility and background colour onBindViewHolder sets for every
         * position.
         */
        LinearLayout linearLayoutVendorWiseAdapter;

        /**
         * Looks up every child view once per holder, so binding does no further findViewById
         * calls.
         */
        public ViewHolder(View inflate) {
            super(inflate);
            textViewTrDt = (TextView) inflate.findViewById(R.id.textViewTrDt_Id);
            textViewDocNo = (TextView) inflate.findViewById(R.id.textViewDocNo_Id);
            textViewDocType = (TextView) inflate.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) inflate.findViewById(R.id.textViewDocSr_Id);
            textViewVcd = (TextView) inflate.findViewById(R.id.textViewVcd_Id);
            textViewPurchase = (TextView) inflate.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseValue = (TextView) inflate.findViewById(R.id.textViewPurchaseValue_Id);
            textViewPurchaseReturn = (TextView) inflate.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewPurchaseReturnValue = (TextView) inflate.findViewById(R.id.textViewPurchaseReturnValue_Id);
            textViewSalesQty = (TextView) inflate.findViewById(R.id.textViewSalesQty_Id);
            textViewSaleValue = (TextView) inflate.findViewById(R.id.textViewSaleValue_Id);
            textViewPurchaseCorstOfSoldItems = (TextView) inflate.findViewById(R.id.textViewPurchaseCorstOfSoldItems_Id);
            textViewClosingStock = (TextView) inflate.findViewById(R.id.textViewClosingStock_Id);
            textViewClosingStockValue = (TextView) inflate.findViewById(R.id.textViewClosingStockValue_Id);
            linearLayoutVendorWiseAdapter = (LinearLayout) inflate.findViewById(R.id.linearLayoutVendorWiseAdapter_Id);

            // The holder itself listens for long presses on the whole row, so any touch point
            // inside the row triggers the drill-down.
            inflate.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // Position 0 is the heading entry, so a long press there does nothing. If the
                // holder is being removed, getAdapterPosition can be NO_POSITION (-1); the list
                // lookup then throws and the catch below prints it.
                if (getAdapterPosition() != 0) {
                    // Builds the bill label from doc series, "- " and doc number; series S and
                    // number 42 give "S- 42". A null part appears as the text "null" through
                    // string concatenation.
                    String oslNo = mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr()+"- "+mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo();
                    // Each long press builds a new task. execute runs it on AsyncTask's serial
                    // executor, so quick repeated presses queue one after another rather than
                    // overlapping.
                    new VendorCodeWiseBillWiseClickAsyncTask(mActivity, mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocSr(), mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocType(), mVendorCodeWiseReportModels.get(getAdapterPosition()).getDocNo(), mMajorGroupCode,oslNo).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false reports the long click as not consumed, so the view may still go on
            // to other long-click handling.
            return false;
        }
    }

    /**
     * Fetches one bill's per-barcode rows off the main thread, then on the main thread writes them
     * to an Excel file and opens the breakdown dialog. Its lists and workbook handles live as
     * fields so the background and main-thread phases can share them.
     */
    private class VendorCodeWiseBillWiseClickAsyncTask extends AsyncTask<String, String, String> {


        String TAG = VendorCodeWiseBillWiseClickAsyncTask.class.getSimpleName();
        /**
         * Holds one of three resource strings: the success marker, the connection error or the
         * retrieval error. onPostExecute branches on whether it equals the success marker.
         */
        String result = null;
        /**
         * The connection, result set and statement are fields so both the catch block and the
         * finally block can close them.
         */
        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        String query = null;
        Context mContext;
        String mDocSr;
        String mDocType;
        String mDocNo;
        String mMajorGroupCode;
        /**
         * Bill label built by the long-press handler. It is shown in the dialog title and written
         * into the sheet below the report title.
         */
        String mBillNo;
        WorkbookSettings wbSettings;
        /**
         * The workbook and sheet are created later, on the main thread, inside the runnable posted
         * from onPostExecute.
         */
        WritableWorkbook workbook;
        WritableSheet sheet;
        /**
         * Entry 0 is the column-title row; every later entry is one result row. This list feeds
         * both the sheet and the dialog's lower list.
         */
        List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels;
        /**
         * Holds only the column-title row, the same object as entry 0 of the full list. It feeds
         * the dialog's upper list.
         */
        List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModelsHeader;

        VendorCodeWiseBillWiseClickAsyncTask(Context context, String docSr, String docType, String docNo, String majorGroupCode, String billNo) {
            this.mContext = context;
            this.mDocSr = docSr;
            this.mDocType = docType;
            this.mDocNo = docNo;
            this.mMajorGroupCode = majorGroupCode;
            this.mBillNo = billNo;
            this.wbSettings = new WorkbookSettings();
            // Fixes the workbook locale to language "en" and country "EN", independent of the
            // device locale.
            this.wbSettings.setLocale(new Locale("en", "EN"));
            // Both lists are created fresh here, so every task starts with empty lists and only
            // its own rows are added.
            this.vendorCodeWiseBillWiseClickModels = new ArrayList<>();
            this.vendorCodeWiseBillWiseClickModelsHeader = new ArrayList<>();
            if (!vendorCodeWiseBillWiseClickModels.isEmpty()) {
                vendorCodeWiseBillWiseClickModels.clear();
            }
            if (!vendorCodeWiseBillWiseClickModelsHeader.isEmpty()) {
                vendorCodeWiseBillWiseClickModelsHeader.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            // Shows the activity's static progress bar. Every branch of onPostExecute hides it
            // again.
            VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // ConnectionClass.CONN may return null. That case is reported through the
                // connection-error string rather than an exception.
                connection = ConnectionClass.CONN();

                if (connection == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query text is built from doc series, doc type, doc number and major
                    // group code. It is then prepared as is, with no parameters bound afterwards.
                    query = SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcode(mDocSr, mDocType, mDocNo, mMajorGroupCode);

                    // Title row whose fields hold the column names. Adding it first makes the
                    // sheet and both dialog lists start with a line of headings.
                    VendorCodeWiseBillWiseClickModel vendorCodeWiseBillWiseClickModel = new VendorCodeWiseBillWiseClickModel();
                    vendorCodeWiseBillWiseClickModel.setBarcode("Barcode");
                    vendorCodeWiseBillWiseClickModel.setPurchase("Purchase");
                    vendorCodeWiseBillWiseClickModel.setPurchaseValue("PurchaseValue");
                    vendorCodeWiseBillWiseClickModel.setPurchaseReturn("PurchaseReturn");
                    vendorCodeWiseBillWiseClickModel.setPurchaseReturnValue("PurchaseReturnValue");
                    vendorCodeWiseBillWiseClickModel.setSalesQty("SalesQty");
                    vendorCodeWiseBillWiseClickModel.setSaleValue("SaleValue");
                    vendorCodeWiseBillWiseClickModel.setPurchaseCorstOfSoldItems("PurchaseCostOfSoldItems");
                    vendorCodeWiseBillWiseClickModel.setClosingStock("ClosingStock");
                    vendorCodeWiseBillWiseClickModel.setClosingStockValue("ClosingStockValue");
                    vendorCodeWiseBillWiseClickModel.setSaleRatio("SaleRatio");
                    vendorCodeWiseBillWiseClickModel.setPurRatio("PurRatio");
                    vendorCodeWiseBillWiseClickModel.setItemName("ItemName");
                    vendorCodeWiseBillWiseClickModel.setBrand("Brand");
                    vendorCodeWiseBillWiseClickModel.setArticleNo("ArticleNo");
                    vendorCodeWiseBillWiseClickModel.setItemSize("ItemSize");
                    vendorCodeWiseBillWiseClickModel.setMajorGroup("MajorGroup");

                    // The same title object goes into both lists, so a change to one list's title
                    // entry shows in the other.
                    vendorCodeWiseBillWiseClickModels.add(vendorCodeWiseBillWiseClickModel);
                    vendorCodeWiseBillWiseClickModelsHeader.add(vendorCodeWiseBillWiseClickModel);

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Each result row copies seventeen columns into a new model. Every column is
                    // trimmed, and SQL NULL becomes an empty string.
                    while (resultSet.next()) {
                        // This local variable has the same name as the list field, which is why
                        // the add below reaches the field through this.
                        VendorCodeWiseBillWiseClickModel vendorCodeWiseBillWiseClickModels = new VendorCodeWiseBillWiseClickModel();

                        // getString is called twice per column, once for the null test and once
                        // for the value that is trimmed.
                        vendorCodeWiseBillWiseClickModels.setBarcode(resultSet.getString("Barcode") != null ? resultSet.getString("Barcode").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurchase(resultSet.getString("Purchase") != null ? resultSet.getString("Purchase").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurchaseValue(resultSet.getString("PurchaseValue") != null ? resultSet.getString("PurchaseValue").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurchaseReturn(resultSet.getString("PurchaseReturn") != null ? resultSet.getString("PurchaseReturn").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurchaseReturnValue(resultSet.getString("PurchaseReturnValue") != null ? resultSet.getString("PurchaseReturnValue").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setSalesQty(resultSet.getString("SalesQty") != null ? resultSet.getString("SalesQty").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setSaleValue(resultSet.getString("SaleValue") != null ? resultSet.getString("SaleValue").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurchaseCorstOfSoldItems(resultSet.getString("PurchaseCostOfSoldItems") != null ? resultSet.getString("PurchaseCostOfSoldItems").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setClosingStock(resultSet.getString("ClosingStock") != null ? resultSet.getString("ClosingStock").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setClosingStockValue(resultSet.getString("ClosingStockValue") != null ? resultSet.getString("ClosingStockValue").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setSaleRatio(resultSet.getString("SaleRatio") != null ? resultSet.getString("SaleRatio").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setPurRatio(resultSet.getString("PurRatio") != null ? resultSet.getString("PurRatio").trim() : "");

                        vendorCodeWiseBillWiseClickModels.setItemName(resultSet.getString("ItemName") != null ? resultSet.getString("ItemName").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setBrand(resultSet.getString("Brand") != null ? resultSet.getString("Brand").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setArticleNo(resultSet.getString("ArticleNo") != null ? resultSet.getString("ArticleNo").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setItemSize(resultSet.getString("ItemSize") != null ? resultSet.getString("ItemSize").trim() : "");
                        vendorCodeWiseBillWiseClickModels.setMajorGroup(resultSet.getString("MajorGroup") != null ? resultSet.getString("MajorGroup").trim() : "");
                        // Rows are appended after the title entry, in the order the query returns
                        // them.
                        this.vendorCodeWiseBillWiseClickModels.add(vendorCodeWiseBillWiseClickModels);
                    }

                    // On success the result set and statement are closed right away. The finally
                    // block closes them again together with the connection.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // The success string is the marker onPostExecute compares against. The other
                    // strings are shown to the user as they are.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                // On any exception the handles are closed and the result becomes the
                // retrieval-error string. Rows already added stay in the list, but onPostExecute
                // does not use them because the result is not the success marker.
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Runs on every path, including after the catch closed the handles already. A
                // SQLException while closing is only printed.
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // The returned string reaches onPostExecute, which calls equals on it.
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the success marker leads to the export and the dialog. Both error strings go
            // straight to a message.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // More than one entry means at least one result row besides the title. Example: a
                // query returning no rows leaves only the title, size 1, so the not-found message
                // is shown.
                if (!vendorCodeWiseBillWiseClickModels.isEmpty() && vendorCodeWiseBillWiseClickModels.size() != 1) {
                    // onPostExecute already runs on the main thread, so post only queues this
                    // runnable until after the method returns. As a result, the dialog below is
                    // built and shown first, and the workbook is written afterwards.
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //creating file to store data
                            try {
                                // createExcel returns the target file. Storing it in the adapter
                                // field lets the dialog's share and cancel handlers read it at
                                // click time; a later task replaces the reference.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);//creating file to store data
                                // jxl creates the workbook on that file using the task's locale
                                // settings. An IOException here skips to the catch below.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                //Excel sheet name. 0 (number) represents first sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                // jxl Label takes a zero-based column, row and text. The report
                                // title goes to column 2, row 2, and the bill label two rows
                                // further down at row 4.
                                Label label = new Label(2, 2, ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK);
                                // The bill label is the resource caption, " :", then the label
                                // built in onLongClick, matching the dialog title.
                                Label label1 = new Label(2, 4, mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + mBillNo);

                                try {
                                    sheet.addCell(label);
                                    sheet.addCell(label1);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                //Setting up width for column
                                sheet.setColumnView(0, 20);
                                // Columns 0 to 17 each get a width of 20 characters. Column 0
                                // stays empty because the data starts at column 1.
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

                                // Entry i goes to row i + 5: the title entry (i = 0) lands on row
                                // 5, just under the bill label, and the first result row on row 6.
                                // Three result rows fill rows 6 to 8.
                                for (int i = 0; i < vendorCodeWiseBillWiseClickModels.size(); i++) {

                                    // The seventeen fields fill columns 1 to 17 in one fixed
                                    // order, so the title entry's column names sit above their
                                    // values.
                                    Label label2 = new Label(1, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBarcode());
                                    Label label3 = new Label(2, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchase());
                                    Label label4 = new Label(3, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseValue());
                                    Label label5 = new Label(4, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturn());
                                    Label label6 = new Label(5, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseReturnValue());
                                    Label label7 = new Label(6, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSalesQty());
                                    Label label8 = new Label(7, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleValue());
                                    Label label9 = new Label(8, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurchaseCorstOfSoldItems());
                                    Label label10 = new Label(9, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStock());
                                    Label label11 = new Label(10, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getClosingStockValue());
                                    Label label12 = new Label(11, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getSaleRatio());
                                    Label label13 = new Label(12, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getPurRatio());
                                    Label label14 = new Label(13, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getItemName());
                                    Label label15 = new Label(14, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getBrand());
                                    Label label16 = new Label(15, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getArticleNo());
                                    Label label17 = new Label(16, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getItemSize());
                                    Label label18 = new Label(17, i + 5, vendorCodeWiseBillWiseClickModels.get(i).getMajorGroup());

                                    // A WriteException on one row is printed, and the loop moves
                                    // on to the next row.
                                    try {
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
                                        sheet.addCell(label14);
                                        sheet.addCell(label15);
                                        sheet.addCell(label16);
                                        sheet.addCell(label17);
                                        sheet.addCell(label18);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // write serializes every added cell into the file. The finally
                                // block closes the workbook whether or not write threw.
                                workbook.write();


                            } catch (IOException e) {
                                e.printStackTrace();

                            } finally {
                                try {
                                    // The workbook is null here only if it was never created, for
                                    // example when createExcel or createWorkbook threw.
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    // Hides the progress bar and opens the dialog before the queued export
                    // runnable has run.
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                    alertDialog(vendorCodeWiseBillWiseClickModelsHeader, vendorCodeWiseBillWiseClickModels, mBillNo);

                } else {
                    // The query succeeded but returned no rows beyond the title, so a not-found
                    // message replaces the dialog.
                    VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));

                }
            } else {
                // On failure the message shows the result string itself, either the
                // connection-error or the retrieval-error text.
                VendorWiseBillWiseSalesAndStockActivity.materialProgressBarVenderWiseSS.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
                return;
            }
        }
    }

    /**
     * Most recent export file, shared by every task of this adapter and by the dialog handlers. It
     * stays null until an export creates it.
     */
    File fileExcel;

    /**
     * vendorCodeWiseBillWiseClickModelsHeader is the one-entry title list shown in the upper
     * recycler; vendorCodeWiseBillWiseClickModels holds the title row plus all result rows and is
     * shown in the lower one. billNo appears in the dialog title.
     */
    public void alertDialog(List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModelsHeader, List<VendorCodeWiseBillWiseClickModel> vendorCodeWiseBillWiseClickModels, String billNo) {
        // Builds the breakdown dialog: a header list, a full list, a share button and a cancel
        // button.
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);
        builderSingle.setTitle(mActivity.getResources().getString(R.string.text_title_invoice_bill_no) + " :" + billNo);
        // The dialog cannot be cancelled, so back presses and outside touches do not close it.
        // Only the cancel button closes it, and its handler passes the file on first.
        builderSingle.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog supplies the container. The annotation
        // silences the lint warning about the null root.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_vendor_wise_bill_wise_sales_and_stock, null);

        builderSingle.setView(view);

        ImageButton imageButtonShareVendorWiseBillWise = (ImageButton) view.findViewById(R.id.imageButtonShareVendorWiseBillWise_Id);
        // The upper list shows only the column-title entry. The lower list below shows the title
        // plus all result rows.
        RecyclerView recyclerViewNoBarCodeHeader = (RecyclerView) view.findViewById(R.id.recyclerViewNoBarCodeHeader_Id);
        // Nested scrolling is turned off, so this list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        recyclerViewNoBarCodeHeader.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerHeaderNoBarCode = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewNoBarCodeHeader.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the list's
        // own size, so it can skip requesting a new layout.
        recyclerViewNoBarCodeHeader.setHasFixedSize(true);
        recyclerViewNoBarCodeHeader.setLayoutManager(linearLayoutManagerHeaderNoBarCode);

        RecyclerView recyclerViewNoBarCode = (RecyclerView) view.findViewById(R.id.recyclerViewNoBarCode_Id);
        recyclerViewNoBarCode.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerNoBarCode = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewNoBarCode.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoBarCode.setHasFixedSize(true);
        recyclerViewNoBarCode.setLayoutManager(linearLayoutManagerNoBarCode);

        imageButtonShareVendorWiseBillWise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fileExcel is read when the button is clicked, not when the dialog is built. Null
                // means no export file exists yet, so a long error message is shown instead of a
                // share.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // Hands the file to MethodSingleton.shareFile with the report share request
                    // code.
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });
        // A separate adapter class binds the click models. One instance takes the title-only list
        // and another the full list.
        VendorCodeWiseBillWiseSalesAndStockClickAdapter vendorCodeWiseBillWiseSalesAndStockClickAdapterHeader = new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, vendorCodeWiseBillWiseClickModelsHeader);
        recyclerViewNoBarCodeHeader.setAdapter(vendorCodeWiseBillWiseSalesAndStockClickAdapterHeader);

        VendorCodeWiseBillWiseSalesAndStockClickAdapter vendorCodeWiseBillWiseSalesAndStockClickAdapter = new VendorCodeWiseBillWiseSalesAndStockClickAdapter(mActivity, vendorCodeWiseBillWiseClickModels);
        recyclerViewNoBarCode.setAdapter(vendorCodeWiseBillWiseSalesAndStockClickAdapter);


        // The empty listener only makes the builder create a negative button. Its real handling is
        // attached after show.
        builderSingle.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The dialog must be shown before getButton is called. AlertDialog creates its buttons
        // only when shown, and getButton returns null before that.
        final AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
        // Fetches the negative (cancel) button that the builder created above.
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Setting this listener replaces the dialog's built-in handler, which would otherwise
        // dismiss automatically, so this handler must call dismiss itself.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current fileExcel, which may still be null if no export file was
                // created.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);// delete the report file when the dialog is closed
                alertDialog.dismiss();
            }
        });
    }
}
