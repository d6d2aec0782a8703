/*
 * Shows a salesman commission summary in a RecyclerView, and on a long press loads one salesman's
 * sale lines from SQL Server, writes them to an Excel sheet and lists them in a dialog.
 * onBindViewHolder fills each row from the model list and attaches the long-click listeners. A
 * long press on the row starts SalesManWiseDetailAsyncTask for barcode lines, and a long press on
 * either non-barcode cell starts it for non-barcode lines. The task queries in doInBackground,
 * keeps a row of column names as element 0 of its list and sums three commission columns.
 * onPostExecute then queues the Excel export on the main looper and calls alertDialog, which shows
 * the rows and totals and shares or deletes the file held in the shared fileExcel field.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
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
import com.pelmeno.habronretail.activity.report.SalesmanCommissionReportActivity;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseDetailModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseNonBarcodeModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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
 * Summary list adapter whose row 0 is styled bold and never opens details; it also gives the fast
 * scroller the first letter of the salesman name at a position.
 */
public class SalesManWiseReportAdapter extends RecyclerView.Adapter<SalesManWiseReportAdapter.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {

    static String TAG = SalesManWiseReportAdapter.class.getSimpleName();

    /**
     * Per-position lists of strings, each string drawn as one equal-width cell in the row's year
     * strip; when the map is null, the strip is left untouched on every bind.
     */
    private HashMap<Integer, List<String>> mBifurcateYearsDataHashMap;
    /**
     * Summary rows in display order; element 0 is drawn bold dark gray and is excluded from every
     * detail long press.
     */
    private List<SalesManWiseReportModel> mSalesManWiseReportModels;
    /**
     * Used for colours, resources, dialogs and as the context of each detail task.
     */
    Activity mActivity;
    /**
     * Date range passed unchanged to every detail query this adapter starts.
     */
    String mFromDate, mToDate;

    /**
     * File written by the most recent export runnable; the dialog's share and cancel buttons read
     * it when pressed. Because it is an adapter field, all detail tasks write to this same slot,
     * and it stays null until the first export runs.
     */
    File fileExcel;

    /**
     * Keeps the list and map references as given, so changes the caller makes to them show up at
     * later binds once the adapter is notified.
     */
    public SalesManWiseReportAdapter(Activity activity, String fromDate, String toDate, List<SalesManWiseReportModel> salesManWiseReportModels,
                                     HashMap<Integer, List<String>> bifurcateYearsDataHashMap) {
        // setDefaultUncaughtExceptionHandler is static and process-wide: each construction of this
        // adapter replaces the handler for every thread that has none of its own.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mSalesManWiseReportModels = salesManWiseReportModels;
        this.mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
        this.mBifurcateYearsDataHashMap = bifurcateYearsDataHashMap;
    }

    @NonNull
    @Override
    public SalesManWiseReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_man_wise_report, parent, false);

        // Layout params are replaced so each row spans the list width and wraps its height,
        // whatever the root of the XML layout declares.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SalesManWiseReportAdapter.ViewHolder holder, final int position) {
        // Any exception during binding is printed and swallowed, leaving the row partly bound with
        // no message on screen.
        try {
            // alternate row background colors
            if (position % 2 == 1) {
                // Odd positions get the olive background and even ones white: position 3 is olive,
                // position 4 white.
                holder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutSaleManAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Each of the eleven text cells follows one pattern: a null value blanks the cell, and
            // a non-null value is drawn bold dark gray at position 0 and normal black at every
            // other position. Both branches set the typeface and colour explicitly because holders
            // are recycled, and a holder that last showed row 0 would otherwise keep the bold
            // style.
            if (mSalesManWiseReportModels.get(position).getSlmnName() != null) {
                if (position == 0) {
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                } else {
                    holder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnName.setText(mSalesManWiseReportModels.get(position).getSlmnName());
                }
            } else {
                holder.textViewSlmnName.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getSlmnGrp() != null) {
                if (position == 0) {
                    holder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnGrp.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                } else {
                    holder.textViewSlmnGrp.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnGrp.setText(mSalesManWiseReportModels.get(position).getSlmnGrp());
                }
            } else {
                holder.textViewSlmnGrp.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getSlmnCode() != null) {
                if (position == 0) {
                    holder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnCode.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                } else {
                    holder.textViewSlmnCode.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnCode.setText(mSalesManWiseReportModels.get(position).getSlmnCode());
                }
            } else {
                holder.textViewSlmnCode.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getSlmnShortName() != null) {
                if (position == 0) {
                    holder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnShortName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                } else {
                    holder.textViewSlmnShortName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnShortName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnShortName.setText(mSalesManWiseReportModels.get(position).getSlmnShortName());
                }
            } else {
                holder.textViewSlmnShortName.setText("");
            }
            // Same pattern for quantity; the value is handed straight to setText with no
            // formatting.
            if (mSalesManWiseReportModels.get(position).getQty() != null) {
                if (position == 0) {
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewQty.setTypeface(null, Typeface.BOLD);
                    holder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                } else {
                    holder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewQty.setText(mSalesManWiseReportModels.get(position).getQty());
                }
            } else {
                holder.textViewQty.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getAmt() != null) {
                if (position == 0) {
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                } else {
                    holder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmt.setText(mSalesManWiseReportModels.get(position).getAmt());
                }
            } else {
                holder.textViewAmt.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getComPer() != null) {
                if (position == 0) {
                    holder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewComPer.setTypeface(null, Typeface.BOLD);
                    holder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                } else {
                    holder.textViewComPer.setTypeface(null, Typeface.NORMAL);
                    holder.textViewComPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewComPer.setText(mSalesManWiseReportModels.get(position).getComPer());
                }
            } else {
                holder.textViewComPer.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getExtraCommission() != null) {
                if (position == 0) {
                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                } else {
                    holder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewExtraCommission.setText(mSalesManWiseReportModels.get(position).getExtraCommission());
                }
            } else {
                holder.textViewExtraCommission.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getTotalCommission() != null) {
                if (position == 0) {
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    holder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                } else {
                    holder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    holder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewTotalCommission.setText(mSalesManWiseReportModels.get(position).getTotalCommission());
                }
            } else {
                holder.textViewTotalCommission.setText("");
            }
            // The two non-barcode cells are filled the same way; they are also the cells whose
            // long press opens the non-barcode detail.
            if (mSalesManWiseReportModels.get(position).getNonBarcodeQuantity() != null) {
                if (position == 0) {
                    holder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                } else {
                    holder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarcodeQuantity.setText(mSalesManWiseReportModels.get(position).getNonBarcodeQuantity());
                }
            } else {
                holder.textViewNonBarcodeQuantity.setText("");
            }
            if (mSalesManWiseReportModels.get(position).getNonBarcodeAmount() != null) {
                if (position == 0) {
                    holder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    holder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                } else {
                    holder.textViewNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNonBarcodeAmount.setText(mSalesManWiseReportModels.get(position).getNonBarcodeAmount());
                }
            } else {
                holder.textViewNonBarcodeAmount.setText("");
            }
            // The strip is emptied first because a recycled holder still carries the TextViews
            // added for its previous position; without removeAllViews the cells would pile up on
            // each rebind.
            if (mBifurcateYearsDataHashMap != null) {
                holder.linearLayoutYear.removeAllViews();
                if (position == 0) {

                    // The list is looked up by adapter position; a position with no entry yields
                    // null, the size() call then throws into this method's catch, and the
                    // long-click listeners below are not attached on that bind.
                    List<String> bifurcateYearList = mBifurcateYearsDataHashMap.get(position);

                    // Width 0 with a weight makes the LinearLayout share the strip among cells by
                    // weight. One params object is shared by all cells, so the weight set inside
                    // the loop applies to each of them: four cells of weight 250 each get a
                    // quarter of the width after the 20, 10, 20, 0 pixel margins.
                    LinearLayout.LayoutParams paramLinear = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramLinear.setMargins(20, 10, 20, 0);

                    for (int count = 0; count < bifurcateYearList.size(); count++) {
                        TextView textView = new TextView(mActivity);
                        textView.setLayoutParams(paramLinear);
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        // setTextSize(8) is in scaled pixels; setLines(1) keeps every cell one
                        // line high so the strips of all rows line up.
                        textView.setTextSize(8);
                        paramLinear.weight = 250;
                        textView.setGravity(Gravity.CENTER);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setLines(1);
                        textView.setText(bifurcateYearList.get(count));
                        holder.linearLayoutYear.addView(textView);
                    }

                } else {

                    // Rows other than 0 get the same cells, only without the bold typeface; the
                    // TextViews are new on each bind, so no style needs resetting.
                    List<String> bifurcateYearList = mBifurcateYearsDataHashMap.get(position);

                    LinearLayout.LayoutParams paramLinear = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramLinear.setMargins(20, 10, 20, 0);

                    for (int count = 0; count < bifurcateYearList.size(); count++) {
                        TextView textView = new TextView(mActivity);
                        textView.setLayoutParams(paramLinear);
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        textView.setTextSize(8);
                        paramLinear.weight = 250;
                        textView.setGravity(Gravity.CENTER);
                        textView.setLines(1);
                        textView.setText(bifurcateYearList.get(count));
                        holder.linearLayoutYear.addView(textView);
                    }
                }
            }

            // Uses the position captured at this bind. A long press on the quantity cell asks for
            // non-barcode lines (flag true) for this row's salesman code and name, and does
            // nothing on row 0.
            holder.textViewNonBarcodeQuantity.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position != 0) {
                        SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask =
                                new SalesManWiseDetailAsyncTask(mActivity, mFromDate,
                                        mToDate, true, mSalesManWiseReportModels.get(position).getSlmnCode(),
                                        mSalesManWiseReportModels.get(position).getSlmnName());
                        salesManWiseDetailAsyncTask.execute();
                    }
                    return false; //return false to call also click event if happen simultaneously
                }
            });

            // The amount cell opens the same non-barcode detail as the quantity cell, with the
            // same row 0 exclusion.
            holder.textViewNonBarcodeAmount.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (position != 0) {
                        SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask =
                                new SalesManWiseDetailAsyncTask(mActivity, mFromDate,
                                        mToDate, true, mSalesManWiseReportModels.get(position).getSlmnCode(),
                                        mSalesManWiseReportModels.get(position).getSlmnName());
                        salesManWiseDetailAsyncTask.execute();
                    }

                    return false; //return false to call also click event if happen simultaneously
                }
            });

        } catch (Exception ex) {
            // Binding of this row stops here; the list itself keeps working.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row 0 is counted, so a list holding only that row shows one row that opens no details.
        return mSalesManWiseReportModels.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Returns the first character of the salesman name at pos; unlike onBindViewHolder, which
        // blanks a null name, a null or empty name makes this throw.
        return Character.toString(mSalesManWiseReportModels.get(pos).getSlmnName().charAt(0));
    }

    /**
     * Holder for one summary row; it also listens for long presses on the whole row view, the path
     * that opens barcode detail lines.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewSlmnName;
        TextView textViewSlmnGrp;
        TextView textViewSlmnCode;
        TextView textViewSlmnShortName;
        TextView textViewQty;
        TextView textViewAmt;

        TextView textViewComPer;
        TextView textViewExtraCommission;
        TextView textViewTotalCommission;
        TextView textViewNonBarcodeQuantity;
        TextView textViewNonBarcodeAmount;
        LinearLayout linearLayoutSaleManAdapter;
        LinearLayout linearLayoutYear;

        /**
         * Looks up every cell once so that binding does no view searches.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            textViewSlmnName = itemView.findViewById(R.id.textViewSlmnName_Id);
            textViewSlmnGrp = itemView.findViewById(R.id.textViewSlmnGrp_Id);
            textViewSlmnCode = itemView.findViewById(R.id.textViewSlmnCode_Id);
            textViewSlmnShortName = itemView.findViewById(R.id.textViewSlmnShortName_Id);
            textViewQty = itemView.findViewById(R.id.textViewQty_Id);
            textViewAmt = itemView.findViewById(R.id.textViewAmt_Id);
            textViewComPer = itemView.findViewById(R.id.textViewComPer_Id);
            textViewExtraCommission = itemView.findViewById(R.id.textViewExtraCommission_Id);
            textViewTotalCommission = itemView.findViewById(R.id.textViewTotalCommission_Id);
            textViewNonBarcodeQuantity = itemView.findViewById(R.id.textViewNonBarcodeQuantity_Id);
            textViewNonBarcodeAmount = itemView.findViewById(R.id.textViewNonBarcodeAmount_Id);
            linearLayoutSaleManAdapter = itemView.findViewById(R.id.linearLayoutSaleManAdapter_Id);
            linearLayoutYear = itemView.findViewById(R.id.linearLayoutYear_Id);

            // Registering the holder itself makes the row's long press read the adapter position
            // at press time, unlike the cell listeners, which keep the position from the bind.
            itemView.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View v) {
            try {
                    // Row 0 opens nothing. getAdapterPosition returns NO_POSITION (-1) for a
                    // holder no longer in the list; -1 is not 0, so the list lookup throws and
                    // lands in the catch below.
                    if (getAdapterPosition() != 0) {
                        // Flag false selects the barcode query, the barcode header and export, and
                        // the barcode detail adapter.
                        SalesManWiseDetailAsyncTask salesManWiseDetailAsyncTask =
                                new SalesManWiseDetailAsyncTask(mActivity, mFromDate,
                                        mToDate, false, mSalesManWiseReportModels.get(getAdapterPosition()).getSlmnCode(),
                                        mSalesManWiseReportModels.get(getAdapterPosition()).getSlmnName());
                        salesManWiseDetailAsyncTask.execute();
                    }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Returning false leaves the long press unconsumed.
            return false;
        }
    }

    /**
     * Loads one salesman's detail lines in the background, then exports them and opens the dialog
     * on the main thread. A new instance is built for every long press, so its lists and sums
     * start empty and at zero each time; an AsyncTask instance can be executed only once.
     */
    private class SalesManWiseDetailAsyncTask extends AsyncTask<String, String, String> {

        String TAG = SalesManWiseDetailAsyncTask.class.getSimpleName();
        /**
         * Salesman code handed to the query builder; it may be null.
         */
        String mSlmn;
        /**
         * Display name; the exact text "Not Found" leaves out the salesman line in the sheet and
         * the dialog title.
         */
        String mSlmnName;
        String mFromDate, mToDate;
        /**
         * Outcome message returned by doInBackground; onPostExecute treats the task as successful
         * only when this equals the success resource string.
         */
        String result = null;
        /**
         * Kept as fields so the catch and finally blocks in doInBackground can close them.
         */
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        Context mContext;

        /**
         * Created inside the posted export runnable, not during the query.
         */
        WritableSheet sheet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;

        /**
         * True for non-barcode lines and false for barcode lines; it picks the query, model type,
         * header, export layout and detail adapter.
         */
        boolean mClickOnNonBarcode;

        /**
         * Running sums of the Commission, ExtrCommission and TotalCommission columns over data
         * rows only; the row of column names is never parsed.
         */
        double commission = 0, extrCommission = 0, totalCommission = 0;

        /**
         * SQL text built for the chosen mode.
         */
        String queryOnlyGroupFromSlmn = null;

        /**
         * Only one list is filled per task, chosen by mClickOnNonBarcode; the other stays empty
         * but is still passed to alertDialog. Element 0 of the filled list holds the column names.
         */
        List<SalesManWiseDetailModel> salesManWiseDetailModels;
        List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels;


        /**
         * Runs on the main thread at long-press time; only stores the arguments and prepares
         * workbook settings and empty lists.
         */
        SalesManWiseDetailAsyncTask(Context context, String fromDate, String toDate, boolean clickOnNonBarcode, String slmn,
                                    String slmnName) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mSlmn = slmn;
            this.mSlmnName = slmnName;
            this.mClickOnNonBarcode = clickOnNonBarcode;
            wbSettings = new WorkbookSettings();
            // Fixes the jxl workbook locale so the written file does not follow the device locale.
            wbSettings.setLocale(new Locale("en", "EN"));

            salesManWiseDetailModels = new ArrayList<>();
            salesManWiseNonBarcodeModels = new ArrayList<>();

            if (!salesManWiseDetailModels.isEmpty()) {
                salesManWiseDetailModels.clear();
            }
            if (!salesManWiseNonBarcodeModels.isEmpty()) {
                salesManWiseNonBarcodeModels.clear();
            }

            // A salesman code containing the *BLANK* marker is handed to the query builder as
            // null, as a null code is.
            if (mSlmn != null && mSlmn.contains("*BLANK*")) {
                mSlmn = null;
            }
        }

        @Override
        protected void onPreExecute() {

            // The progress bar is a static field of the report activity; each branch of
            // onPostExecute hides it again.
            SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... parameter) {
            try {
                // Each task opens its own connection; a null connection skips the query and
                // returns the SQL Server error text.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    // Resource strings are read through the outer adapter's activity, not the
                    // task's context.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    if (mClickOnNonBarcode) {

                        // The statement is prepared from finished SQL text and run with no bound
                        // parameters, so the dates and code reach the server only inside that
                        // text.
                        queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManWiseNonBarcode(mFromDate, mToDate, mSlmn);

                        // header row
                        SalesManWiseNonBarcodeModel salesManWiseNonBarcodeModel = new SalesManWiseNonBarcodeModel();

                        // The column names are stored as the model's values, so the detail adapter
                        // and the Excel loop draw them as an ordinary first row, and the later
                        // size() != 1 test means at least one data row came back.
                        salesManWiseNonBarcodeModel.setDocType("DocType");
                        salesManWiseNonBarcodeModel.setDocSr("DocSr");
                        salesManWiseNonBarcodeModel.setDocNo("DocNo");
                        salesManWiseNonBarcodeModel.setTrDt("TrDt");
                        salesManWiseNonBarcodeModel.setPurchDate("PurDate");
                        salesManWiseNonBarcodeModel.setsLmn("Slmn");
                        salesManWiseNonBarcodeModel.setsLmnName("SlmnName");
                        salesManWiseNonBarcodeModel.setNonBarcodeQty("NonBarcodeQuantity");
                        salesManWiseNonBarcodeModel.setNonBarcodeAmt("NonBarcodeAmount");
                        salesManWiseNonBarcodeModel.setCommission("Commission");
                        salesManWiseNonBarcodeModel.setExtrCommission("ExtrCommission");
                        salesManWiseNonBarcodeModel.setTotalCommission("TotalCommission");
                        salesManWiseNonBarcodeModel.setiName("IName");
                        salesManWiseNonBarcodeModel.setBrandName("BrandName");
                        salesManWiseNonBarcodeModel.setMgrpName("MGrpName");
                        salesManWiseNonBarcodeModel.setSgrpName("SGrpName");
                        salesManWiseNonBarcodeModel.setTypeName("TypeName");
                        salesManWiseNonBarcodeModel.setColor("Color");
                        salesManWiseNonBarcodeModel.setArticleNo("ArticleNo");
                        salesManWiseNonBarcodeModel.setItemSize("ItemSize");
                        salesManWiseNonBarcodeModels.add(salesManWiseNonBarcodeModel);

                        preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                        resultSet = preparedStatement.executeQuery();

                        // Each result row becomes one model in query order after the column-name
                        // row.
                        while (resultSet.next()) {

                            SalesManWiseNonBarcodeModel salesManWiseNonBarcodeModelse = new SalesManWiseNonBarcodeModel();

                            // Each text column is trimmed and a SQL NULL becomes an empty string,
                            // so these model fields never hold null.
                            salesManWiseNonBarcodeModelse.setDocType((resultSet.getString("DocType") != null) ? resultSet.getString("DocType").trim() : "");
                            salesManWiseNonBarcodeModelse.setDocSr((resultSet.getString("DocSr") != null) ? resultSet.getString("DocSr").trim() : "");
                            salesManWiseNonBarcodeModelse.setDocNo((resultSet.getString("DocNo") != null) ? resultSet.getString("DocNo").trim() : "");
                            // Dates go through the shared date formatter only when non-null; a
                            // null date becomes an empty string.
                            salesManWiseNonBarcodeModelse.setTrDt(resultSet.getString("TrDt") != null ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("TrDt")) : "");
                            salesManWiseNonBarcodeModelse.setPurchDate(resultSet.getString("PurDate") != null ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("PurDate")) : "");
                            salesManWiseNonBarcodeModelse.setsLmn((resultSet.getString("Slmn") != null) ? resultSet.getString("Slmn").trim() : "");
                            salesManWiseNonBarcodeModelse.setsLmnName((resultSet.getString("SlmnName") != null) ? resultSet.getString("SlmnName").trim() : "");
                            salesManWiseNonBarcodeModelse.setNonBarcodeQty((resultSet.getString("NonBarcodeQuantity") != null) ? resultSet.getString("NonBarcodeQuantity").trim() : "");
                            salesManWiseNonBarcodeModelse.setNonBarcodeAmt((resultSet.getString("NonBarcodeAmount") != null) ? resultSet.getString("NonBarcodeAmount").trim() : "");
                            salesManWiseNonBarcodeModelse.setCommission((resultSet.getString("Commission") != null) ? resultSet.getString("Commission").trim() : "");
                            salesManWiseNonBarcodeModelse.setExtrCommission((resultSet.getString("ExtrCommission") != null) ? resultSet.getString("ExtrCommission").trim() : "");
                            salesManWiseNonBarcodeModelse.setTotalCommission((resultSet.getString("TotalCommission") != null) ? resultSet.getString("TotalCommission").trim() : "");
                            salesManWiseNonBarcodeModelse.setiName((resultSet.getString("IName") != null) ? resultSet.getString("IName").trim() : "");
                            salesManWiseNonBarcodeModelse.setBrandName((resultSet.getString("BrandName") != null) ? resultSet.getString("BrandName").trim() : "");
                            salesManWiseNonBarcodeModelse.setMgrpName((resultSet.getString("MGrpName") != null) ? resultSet.getString("MGrpName").trim() : "");
                            salesManWiseNonBarcodeModelse.setSgrpName((resultSet.getString("SGrpName") != null) ? resultSet.getString("SGrpName").trim() : "");
                            salesManWiseNonBarcodeModelse.setTypeName((resultSet.getString("TypeName") != null) ? resultSet.getString("TypeName").trim() : "");
                            salesManWiseNonBarcodeModelse.setColor((resultSet.getString("Color") != null) ? resultSet.getString("Color").trim() : "");
                            salesManWiseNonBarcodeModelse.setArticleNo((resultSet.getString("ArticleNo") != null) ? resultSet.getString("ArticleNo").trim() : "");
                            salesManWiseNonBarcodeModelse.setItemSize((resultSet.getString("ItemSize") != null) ? resultSet.getString("ItemSize").trim() : "");

                            // The sums parse the trimmed text, counting NULL as 0: Commission
                            // values "10.5", NULL and "4" give 14.5. Text that is not a number, an
                            // empty string included, makes parseDouble throw
                            // NumberFormatException, which lands in the outer catch and returns
                            // the retrieving-data message.
                            commission = commission + Double.parseDouble((resultSet.getString("Commission") != null) ? resultSet.getString("Commission").trim() : "0");
                            extrCommission = extrCommission + Double.parseDouble((resultSet.getString("ExtrCommission") != null) ? resultSet.getString("ExtrCommission").trim() : "0");
                            totalCommission = totalCommission + Double.parseDouble((resultSet.getString("TotalCommission") != null) ? resultSet.getString("TotalCommission").trim() : "0");

                            salesManWiseNonBarcodeModels.add(salesManWiseNonBarcodeModelse);
                        }
                    } else {

                        // Barcode mode follows the same flow with more columns: quantity, sale
                        // rate, extra billed, amount, age and barcode.
                        queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManWiseDetail(mFromDate, mToDate, mSlmn);

                        // header row
                        SalesManWiseDetailModel salesManWiseDetailModel = new SalesManWiseDetailModel();

                        // Column names for the barcode export, stored as the first row in the same
                        // way as in non-barcode mode.
                        salesManWiseDetailModel.setDocType("DocType");
                        salesManWiseDetailModel.setDocSr("DocSr");
                        salesManWiseDetailModel.setDocNo("DocNo");
                        salesManWiseDetailModel.setTrDt("TrDt");
                        salesManWiseDetailModel.setPurchDate("PurDate");
                        salesManWiseDetailModel.setsLmn("Slmn");
                        salesManWiseDetailModel.setsLmnName("SlmnName");
                        salesManWiseDetailModel.setQty("Qty");
                        salesManWiseDetailModel.setSaleRate("SaleRate");
                        salesManWiseDetailModel.setExpExtraBilled("ExpExtraBilled");
                        salesManWiseDetailModel.setAmt("Amt");
                        salesManWiseDetailModel.setCommission("Commission");
                        salesManWiseDetailModel.setExtrCommission("ExtrCommission");
                        salesManWiseDetailModel.setTotalCommission("TotalCommission");
                        salesManWiseDetailModel.setAge("Age");
                        salesManWiseDetailModel.setBarcode("Barcode");
                        salesManWiseDetailModel.setiName("IName");
                        salesManWiseDetailModel.setBrandName("BrandName");
                        salesManWiseDetailModel.setMgrpName("MGrpName");
                        salesManWiseDetailModel.setSgrpName("SGrpName");
                        salesManWiseDetailModel.setTypeName("TypeName");
                        salesManWiseDetailModel.setColor("Color");
                        salesManWiseDetailModel.setArticleNo("ArticleNo");
                        salesManWiseDetailModel.setItemSize("ItemSize");
                        salesManWiseDetailModels.add(salesManWiseDetailModel);

                        preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                        resultSet = preparedStatement.executeQuery();

                        while (resultSet.next()) {

                            SalesManWiseDetailModel salesManWiseDetailModelse = new SalesManWiseDetailModel();

                            // Same trimming and NULL-to-empty mapping as in non-barcode mode.
                            salesManWiseDetailModelse.setDocType((resultSet.getString("DocType") != null) ? resultSet.getString("DocType").trim() : "");
                            salesManWiseDetailModelse.setDocSr((resultSet.getString("DocSr") != null) ? resultSet.getString("DocSr").trim() : "");
                            salesManWiseDetailModelse.setDocNo((resultSet.getString("DocNo") != null) ? resultSet.getString("DocNo").trim() : "");
                            salesManWiseDetailModelse.setTrDt((resultSet.getString("TrDt") != null) ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("TrDt")) : "");
                            salesManWiseDetailModelse.setPurchDate((resultSet.getString("PurDate") != null) ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("PurDate")) : "");
                            salesManWiseDetailModelse.setsLmn((resultSet.getString("Slmn") != null) ? resultSet.getString("Slmn").trim() : "");
                            salesManWiseDetailModelse.setsLmnName((resultSet.getString("SlmnName") != null) ? resultSet.getString("SlmnName").trim() : "");
                            salesManWiseDetailModelse.setQty((resultSet.getString("Qty") != null) ? resultSet.getString("Qty").trim() : "");
                            salesManWiseDetailModelse.setSaleRate((resultSet.getString("SaleRate") != null) ? resultSet.getString("SaleRate").trim() : "");
                            salesManWiseDetailModelse.setExpExtraBilled((resultSet.getString("ExpExtraBilled") != null) ? resultSet.getString("ExpExtraBilled").trim() : "");
                            salesManWiseDetailModelse.setAmt((resultSet.getString("Amt") != null) ? resultSet.getString("Amt").trim() : "");
                            salesManWiseDetailModelse.setCommission((resultSet.getString("Commission") != null) ? resultSet.getString("Commission").trim() : "");
                            salesManWiseDetailModelse.setExtrCommission((resultSet.getString("ExtrCommission") != null) ? resultSet.getString("ExtrCommission").trim() : "");
                            salesManWiseDetailModelse.setTotalCommission((resultSet.getString("TotalCommission") != null) ? resultSet.getString("TotalCommission").trim() : "");
                            salesManWiseDetailModelse.setAge((resultSet.getString("Age") != null) ? resultSet.getString("Age").trim() : "");
                            salesManWiseDetailModelse.setBarcode((resultSet.getString("Barcode") != null) ? resultSet.getString("Barcode").trim() : "");
                            salesManWiseDetailModelse.setiName((resultSet.getString("IName") != null) ? resultSet.getString("IName").trim() : "");
                            salesManWiseDetailModelse.setBrandName((resultSet.getString("BrandName") != null) ? resultSet.getString("BrandName").trim() : "");
                            salesManWiseDetailModelse.setMgrpName((resultSet.getString("MGrpName") != null) ? resultSet.getString("MGrpName").trim() : "");
                            salesManWiseDetailModelse.setSgrpName((resultSet.getString("SGrpName") != null) ? resultSet.getString("SGrpName").trim() : "");
                            salesManWiseDetailModelse.setTypeName((resultSet.getString("TypeName") != null) ? resultSet.getString("TypeName").trim() : "");
                            salesManWiseDetailModelse.setColor((resultSet.getString("Color") != null) ? resultSet.getString("Color").trim() : "");
                            salesManWiseDetailModelse.setArticleNo((resultSet.getString("ArticleNo") != null) ? resultSet.getString("ArticleNo").trim() : "");
                            salesManWiseDetailModelse.setItemSize((resultSet.getString("ItemSize") != null) ? resultSet.getString("ItemSize").trim() : "");

                            // Summed the same way, so a non-numeric commission value ends the task
                            // with the retrieving-data message here too.
                            commission = commission + Double.parseDouble((resultSet.getString("Commission") != null) ? resultSet.getString("Commission").trim() : "0");
                            extrCommission = extrCommission + Double.parseDouble((resultSet.getString("ExtrCommission") != null) ? resultSet.getString("ExtrCommission").trim() : "0");
                            totalCommission = totalCommission + Double.parseDouble((resultSet.getString("TotalCommission") != null) ? resultSet.getString("TotalCommission").trim() : "0");

                            salesManWiseDetailModels.add(salesManWiseDetailModelse);
                        }
                    }
                    // On success the statement and result set are closed here; the finally block
                    // closes them again together with the connection.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    // The success marker is itself a resource string, compared by value in
                    // onPostExecute.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                // Any failure in querying, reading or parsing reaches this catch. Rows gathered
                // before the failure stay in the list but are never shown, because the result
                // below is not the success string.
                ex.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                // This message goes to the final else of onPostExecute and is shown as a short
                // message.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    // Runs on every path, the null-connection path included, so the close helpers
                    // are also reached with handles that were never opened.
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Every path assigns result from a resource string before returning.
            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            // Success is recognised only by string equality; the connection error and retrieving
            // error both fall to the final else and are shown as they are.
            if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {

                if (mClickOnNonBarcode) {
                    // more than the header row
                    if (!salesManWiseNonBarcodeModels.isEmpty() && salesManWiseNonBarcodeModels.size() != 1) {

                        // onPostExecute already runs on the main looper, so posting only queues
                        // the export until this method returns. alertDialog below is therefore
                        // built and shown first, and fileExcel stays unset until the runnable
                        // runs.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    // The helper supplies the target file named after the report;
                                    // the workbook is then written to it on the main thread.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext,
                                            ConstantString.SALES_MAN_COMMISSION_REPORT_NON_BARCODE);

                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Cells are zero-based: the title goes in column 2, row 2, and
                                    // the salesman line in column 2, row 4, so the table starting
                                    // at row 6 sits below both.
                                    Label label1 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_NON_BARCODE);

                                    // The salesman line is added only when the name is not the
                                    // literal "Not Found"; the title is added either way.
                                    if (!mSlmnName.equals("Not Found")) {
                                        Label labelSlmn = new Label(2, 4, "Showing Total Sales of " + mSlmnName);

                                        try {
                                            sheet.addCell(labelSlmn);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        sheet.addCell(label1);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    // Columns 0 to 17, the ones the rows below fill, all get width
                                    // 20.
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

                                    // List element i goes to sheet row i + 6: the column names (i
                                    // = 0) land on row 6 and the third data row (i = 3) on row 9.
                                    // Columns 0 to 17 are filled.
                                    for (int i = 0; i < salesManWiseNonBarcodeModels.size(); i++) {
                                        Label docType = new Label(0, i + 6, salesManWiseNonBarcodeModels.get(i).getDocType());
                                        Label docSr = new Label(1, i + 6, salesManWiseNonBarcodeModels.get(i).getDocSr());
                                        Label docNo = new Label(2, i + 6, salesManWiseNonBarcodeModels.get(i).getDocNo());
                                        Label trDt = new Label(3, i + 6, salesManWiseNonBarcodeModels.get(i).getTrDt());
                                        Label purchageDate = new Label(4, i + 6, salesManWiseNonBarcodeModels.get(i).getPurchDate());
                                        Label slmn = new Label(5, i + 6, salesManWiseNonBarcodeModels.get(i).getsLmn());
                                        Label slmnName = new Label(6, i + 6, salesManWiseNonBarcodeModels.get(i).getsLmnName());
                                        Label nonBarcodeQuantity = new Label(7, i + 6, salesManWiseNonBarcodeModels.get(i).getNonBarcodeQty());
                                        Label nonBarcodeAmount = new Label(8, i + 6, salesManWiseNonBarcodeModels.get(i).getNonBarcodeAmt());
                                        Label commision = new Label(9, i + 6, salesManWiseNonBarcodeModels.get(i).getCommission());
                                        Label extraCommission = new Label(10, i + 6, salesManWiseNonBarcodeModels.get(i).getExtrCommission());
                                        Label totalCommission = new Label(11, i + 6, salesManWiseNonBarcodeModels.get(i).getTotalCommission());
                                        Label itemName = new Label(12, i + 6, salesManWiseNonBarcodeModels.get(i).getiName());
                                        Label brandName = new Label(13, i + 6, salesManWiseNonBarcodeModels.get(i).getBrandName());
                                        Label mainGroupName = new Label(14, i + 6, salesManWiseNonBarcodeModels.get(i).getMgrpName());
                                        Label subGroupName = new Label(15, i + 6, salesManWiseNonBarcodeModels.get(i).getSgrpName());
                                        Label articleNo = new Label(16, i + 6, salesManWiseNonBarcodeModels.get(i).getArticleNo());
                                        Label itemSize = new Label(17, i + 6, salesManWiseNonBarcodeModels.get(i).getItemSize());
                                        // A failing addCell is printed and the loop moves on; only
                                        // that row's remaining cells are lost.
                                        try {
                                            sheet.addCell(docType);
                                            sheet.addCell(docSr);
                                            sheet.addCell(docNo);
                                            sheet.addCell(trDt);
                                            sheet.addCell(purchageDate);
                                            sheet.addCell(slmn);
                                            sheet.addCell(slmnName);
                                            sheet.addCell(nonBarcodeQuantity);
                                            sheet.addCell(nonBarcodeAmount);
                                            sheet.addCell(commision);
                                            sheet.addCell(extraCommission);
                                            sheet.addCell(totalCommission);
                                            sheet.addCell(itemName);
                                            sheet.addCell(brandName);
                                            sheet.addCell(mainGroupName);
                                            sheet.addCell(subGroupName);
                                            sheet.addCell(articleNo);
                                            sheet.addCell(itemSize);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // write() stores the cells added so far; the finally block
                                    // closes the workbook whether or not writing succeeded,
                                    // skipping close when createWorkbook never returned one.
                                    workbook.write();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });

                        // The progress bar is hidden and the dialog opened while the export is
                        // still queued.
                        SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);

                        // Both lists are passed, and alertDialog uses only the one the flag
                        // selects.
                        alertDialog(salesManWiseDetailModels, salesManWiseNonBarcodeModels, mClickOnNonBarcode, mSlmnName, commission, extrCommission, totalCommission);

                    } else {
                        // Only the column-name row in the list means the non-barcode query
                        // returned no rows.
                        SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found_non_barcode));
                    }
                } else {
                    // more than the header row
                    if (!salesManWiseDetailModels.isEmpty() && salesManWiseDetailModels.size() != 1) {

                        // The barcode export uses the same order and sheet layout as the
                        // non-barcode one, with 24 columns, 0 to 23.
                        Handler handler = new Handler(Looper.getMainLooper());

                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext,
                                            ConstantString.SALES_MAN_COMMISSION_REPORT_BARCODE);

                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    Label label1 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_BARCODE);

                                    if (!mSlmnName.equals("Not Found")) {
                                        Label labelSlmn = new Label(2, 4, "Showing Total Sales of " + mSlmnName);

                                        try {
                                            sheet.addCell(labelSlmn);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    try {
                                        sheet.addCell(label1);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    // Every barcode column, 0 to 23, gets width 20.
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

                                    // Same row mapping, i + 6, across columns 0 to 23; TypeName
                                    // and Color are included here.
                                    for (int i = 0; i < salesManWiseDetailModels.size(); i++) {
                                        Label docType = new Label(0, i + 6, salesManWiseDetailModels.get(i).getDocType());
                                        Label docSr = new Label(1, i + 6, salesManWiseDetailModels.get(i).getDocSr());
                                        Label docNo = new Label(2, i + 6, salesManWiseDetailModels.get(i).getDocNo());
                                        Label trDt = new Label(3, i + 6, salesManWiseDetailModels.get(i).getTrDt());
                                        Label purchageDate = new Label(4, i + 6, salesManWiseDetailModels.get(i).getPurchDate());
                                        Label slmn = new Label(5, i + 6, salesManWiseDetailModels.get(i).getsLmn());
                                        Label slmnName = new Label(6, i + 6, salesManWiseDetailModels.get(i).getsLmnName());
                                        Label quantity = new Label(7, i + 6, salesManWiseDetailModels.get(i).getQty());
                                        Label saleRate = new Label(8, i + 6, salesManWiseDetailModels.get(i).getSaleRate());
                                        Label expExtraBilled = new Label(9, i + 6, salesManWiseDetailModels.get(i).getExpExtraBilled());
                                        Label amount = new Label(10, i + 6, salesManWiseDetailModels.get(i).getAmt());
                                        Label commision = new Label(11, i + 6, salesManWiseDetailModels.get(i).getCommission());
                                        Label extraCommission = new Label(12, i + 6, salesManWiseDetailModels.get(i).getExtrCommission());
                                        Label totalCommission = new Label(13, i + 6, salesManWiseDetailModels.get(i).getTotalCommission());
                                        Label age = new Label(14, i + 6, salesManWiseDetailModels.get(i).getAge());
                                        Label barcode = new Label(15, i + 6, salesManWiseDetailModels.get(i).getBarcode());
                                        Label itemName = new Label(16, i + 6, salesManWiseDetailModels.get(i).getiName());
                                        Label brandName = new Label(17, i + 6, salesManWiseDetailModels.get(i).getBrandName());
                                        Label mainGroupName = new Label(18, i + 6, salesManWiseDetailModels.get(i).getMgrpName());
                                        Label subGroupName = new Label(19, i + 6, salesManWiseDetailModels.get(i).getSgrpName());
                                        Label typeName = new Label(20, i + 6, salesManWiseDetailModels.get(i).getTypeName());
                                        Label color = new Label(21, i + 6, salesManWiseDetailModels.get(i).getColor());
                                        Label articleNo = new Label(22, i + 6, salesManWiseDetailModels.get(i).getArticleNo());
                                        Label itemSize = new Label(23, i + 6, salesManWiseDetailModels.get(i).getItemSize());
                                        try {
                                            sheet.addCell(docType);
                                            sheet.addCell(docSr);
                                            sheet.addCell(docNo);
                                            sheet.addCell(trDt);
                                            sheet.addCell(purchageDate);
                                            sheet.addCell(slmn);
                                            sheet.addCell(slmnName);
                                            sheet.addCell(quantity);
                                            sheet.addCell(saleRate);
                                            sheet.addCell(expExtraBilled);
                                            sheet.addCell(amount);
                                            sheet.addCell(commision);
                                            sheet.addCell(extraCommission);
                                            sheet.addCell(totalCommission);
                                            sheet.addCell(age);
                                            sheet.addCell(barcode);
                                            sheet.addCell(itemName);
                                            sheet.addCell(brandName);
                                            sheet.addCell(mainGroupName);
                                            sheet.addCell(subGroupName);
                                            sheet.addCell(typeName);
                                            sheet.addCell(color);
                                            sheet.addCell(articleNo);
                                            sheet.addCell(itemSize);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    workbook.write();
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });

                        SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);

                        alertDialog(salesManWiseDetailModels, salesManWiseNonBarcodeModels, mClickOnNonBarcode, mSlmnName, commission, extrCommission, totalCommission);

                    } else {
                        // Only the column-name row in the list means the barcode query returned no
                        // rows.
                        SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                    }
                }
            } else {
                // Any non-success result, such as a failed connection, is shown as a message and
                // no dialog opens.
                SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Builds and shows the detail dialog for one task's result: title, zoom controls, the three
     * sums, the rows in a RecyclerView, a share button and a cancel button that also deletes the
     * export. It reads fileExcel when a button is pressed, not when the dialog is built, so a file
     * written by the export queued before this call is still found.
     */
    public void alertDialog(List<SalesManWiseDetailModel> salesManWiseDetailModels, List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels,
                            boolean clickOnNonBarcode, String slmnName, double commission, double extrCommission, double totalCommission) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // A name equal to "Not Found" leaves the dialog without a title.
        if (!slmnName.equals("Not Found")) {
            builder.setTitle("Showing Total Sales of " + slmnName);
        }

        // Not cancelable, so the back key and outside touches do not close it; only the cancel
        // button does, and that button also deletes the file.
        builder.setCancelable(false);

        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent because the dialog supplies the container.
        View findBarcodeReportSearchView = layoutInflater.inflate(R.layout.dialog_sales_man_wise_detail, null);

        builder.setView(findBarcodeReportSearchView);

        LinearLayout linearLayoutZoomReport = findBarcodeReportSearchView.findViewById(R.id.linearLayoutZoomReport_id);
        ImageButton imageButtonZoomOut = findBarcodeReportSearchView.findViewById(R.id.buttonZoomOut);
        ImageButton imageButtonZoomIn = findBarcodeReportSearchView.findViewById(R.id.buttonZoomIn);

        // Both zoom buttons scale the same layout about its top-left corner: factor 1 gives the
        // normal size, factor 1.2 enlarges it.
        imageButtonZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1f, 1f,
                        new PointF(0, 0)); // Zoom Out
            }
        });

        imageButtonZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f,
                        new PointF(0, 0)); // Zoom In
            }
        });

        ImageButton imageButtonShareExcel = findBarcodeReportSearchView.findViewById(R.id.buttonShareSalesManWiseReport_Id);
        TextView textViewTotalCommission = findBarcodeReportSearchView.findViewById(R.id.textViewCommission_Id);
        TextView textViewTotalExtraCommission = findBarcodeReportSearchView.findViewById(R.id.textViewTotalExtrCommission_Id);
        TextView textViewTotalCommissionSum = findBarcodeReportSearchView.findViewById(R.id.textViewTotalCommission_Id);

        // The sums use Double's default text form with no rounding: 14.5 shows "14.5", zero shows
        // "0.0", and 0.1 + 0.2 shows "0.30000000000000004".
        textViewTotalCommission.setText(String.valueOf(commission));
        textViewTotalExtraCommission.setText(String.valueOf(extrCommission));
        textViewTotalCommissionSum.setText(String.valueOf(totalCommission));

        RecyclerView recyclerViewSalesManWiseDetail = findBarcodeReportSearchView.findViewById(R.id.recyclerViewSalesManWiseDetail_Id);
        // With nested scrolling off, the list in the dialog scrolls on its own instead of passing
        // its scroll to a parent.
        recyclerViewSalesManWiseDetail.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        recyclerViewSalesManWiseDetail.setItemAnimator(new DefaultItemAnimator());

        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size,
        // so it can skip relayout.
        recyclerViewSalesManWiseDetail.setHasFixedSize(true);
        recyclerViewSalesManWiseDetail.setLayoutManager(mLayoutManager);

        // set adapter
        if (clickOnNonBarcode) {

            // Non-barcode mode uses its own detail adapter over the non-barcode list, whose first
            // element holds the column names.
            SalesManWiseNonBarcodeReportDetailAdapter salesManWiseNonBarcodeDetailAdapter
                    = new SalesManWiseNonBarcodeReportDetailAdapter(mActivity, salesManWiseNonBarcodeModels);

            recyclerViewSalesManWiseDetail.setAdapter(salesManWiseNonBarcodeDetailAdapter);
        } else {
            // Barcode mode shows the barcode list, starting with the same kind of column-name row.
            SalesManWiseReportDetailAdapter salesManWiseDetailAdapter
                    = new SalesManWiseReportDetailAdapter(mActivity, salesManWiseDetailModels);

            recyclerViewSalesManWiseDetail.setAdapter(salesManWiseDetailAdapter);
        }

        imageButtonShareExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null fileExcel means no export has assigned a file yet; the user then gets the
                // report-file message instead of the share flow.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity,
                            mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        // Registering a negative button with an empty listener makes the dialog create the button;
        // its real behaviour is attached after show().
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // getButton returns the button only after show(). Replacing its listener removes the
        // dialog's automatic dismiss, so the new handler deletes the file and then dismisses
        // explicitly.
        final Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the helper whatever file fileExcel refers to at press time, which after
                // several tasks is the file of the latest export.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);

                alertDialog.dismiss();
            }
        });
    }
}
