/*
 * Shows a salesman-group commission report in a RecyclerView and, on long press of a group row,
 * fetches that group's detail rows from SQL Server, writes them to an Excel sheet and shows them
 * in a dialog. Row 0 of the list is a heading row: it is drawn bold, it is not long-clickable, and
 * it gets its own layout for the per-year cells built from the position-keyed map. A long press
 * starts ShowGroupWiseDetailAsyncTask, which runs the query off the main thread and puts a
 * column-heading model in front of the fetched rows. On success its onPostExecute posts the Excel
 * writing to the main looper and opens alertDialog straight away, so the dialog exists before the
 * file does. The outer field fileExcel is the shared state between the posted writer and the
 * dialog's share and cancel buttons.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SalesmanCommissionReportActivity;
import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;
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
 * Also supplies the bubble text for RecyclerViewFastScroller through getTextToShowInBubble.
 */
public class SalesManGroupWiseReportAdapter extends RecyclerView.Adapter<SalesManGroupWiseReportAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    Activity mActivity;
    /**
     * Report date range, handed unchanged to each detail task started by a long press.
     */
    String mFromDate, mToDate;
    /**
     * Set by the Excel writer posted from onPostExecute and read by the dialog's share and cancel
     * buttons; it stays null until a writer has run.
     */
    File fileExcel;
    /**
     * Rows shown by this adapter; index 0 is treated as the heading row throughout.
     */
    private List<SalesManGroupWiseModel> mSalesManGroupWiseModels;
    /**
     * Per-row list of extra year cells keyed by adapter position; the entry at key 0 holds the
     * heading texts. When the map is null, no year cells are built.
     */
    private HashMap<Integer, List<String>> mBifurcateYearsDataHashMap;
    /**
     * Used as the root argument when the dialog layout is inflated in alertDialog.
     */
    private ViewGroup viewGroup;

    public SalesManGroupWiseReportAdapter(Activity mActivity, String mFromDate, String mToDate, List<SalesManGroupWiseModel> mSalesManGroupWiseModels, HashMap<Integer, List<String>> mBifurcateYearsDataHashMap) {
        // Each construction replaces the process-wide default uncaught-exception handler with a
        // new DefaultExceptionHandler bound to this activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        this.mSalesManGroupWiseModels = mSalesManGroupWiseModels;
        this.mActivity = mActivity;
        this.mFromDate = mFromDate;
        this.mToDate = mToDate;
        this.mBifurcateYearsDataHashMap = mBifurcateYearsDataHashMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView adds the view itself, and the params
        // below force full width and content height.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sales_man_group_wise, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemLayoutView.setLayoutParams(layoutParams);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            // Alternating row colours: odd positions get the light olive colour and even ones
            // white, e.g. position 3 is olive and position 4 white.
            if (position % 2 == 1) {
                viewHolder.linearLayoutSaleManGrpWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                viewHolder.linearLayoutSaleManGrpWiseAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            if (mSalesManGroupWiseModels.get(position).getSlmnGrp() != null) {
                // Position 0 is the heading row, drawn bold and dark gray. Other rows are set back
                // to NORMAL and black because a recycled holder may last have been bound at position 0.
                if (position == 0) {
                    viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewSlmnGrp.setText(mSalesManGroupWiseModels.get(position).getSlmnGrp());
                } else {
                    viewHolder.textViewSlmnGrp.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewSlmnGrp.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewSlmnGrp.setText(mSalesManGroupWiseModels.get(position).getSlmnGrp());
                }
            } else {
                // Null fields are cleared to an empty string so a recycled holder does not keep
                // the text of the row it showed before.
                viewHolder.textViewSlmnGrp.setText("");
            }
            // Every column below repeats the same pattern: bold dark gray for the heading row,
            // normal black for the others, empty text on null.
            if (mSalesManGroupWiseModels.get(position).getQty() != null) {
                if (position == 0) {
                    viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewQty.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewQty.setText(mSalesManGroupWiseModels.get(position).getQty());
                } else {
                    viewHolder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewQty.setText(mSalesManGroupWiseModels.get(position).getQty());
                }
            } else {
                viewHolder.textViewQty.setText("");
            }

            if (mSalesManGroupWiseModels.get(position).getAmt() != null) {
                if (position == 0) {
                    viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewAmt.setText(mSalesManGroupWiseModels.get(position).getAmt());
                } else {
                    viewHolder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewAmt.setText(mSalesManGroupWiseModels.get(position).getAmt());
                }
            } else {
                viewHolder.textViewAmt.setText("");
            }

            if (mSalesManGroupWiseModels.get(position).getExtraCommission() != null) {
                if (position == 0) {
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewExtraCommission.setText(mSalesManGroupWiseModels.get(position).getExtraCommission());
                } else {
                    viewHolder.textViewExtraCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewExtraCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewExtraCommission.setText(mSalesManGroupWiseModels.get(position).getExtraCommission());
                }
            } else {
                viewHolder.textViewExtraCommission.setText("");
            }

            if (mSalesManGroupWiseModels.get(position).getTotalCommission() != null) {
                if (position == 0) {
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewTotalCommission.setText(mSalesManGroupWiseModels.get(position).getTotalCommission());
                } else {
                    viewHolder.textViewTotalCommission.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewTotalCommission.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewTotalCommission.setText(mSalesManGroupWiseModels.get(position).getTotalCommission());
                }
            } else {
                viewHolder.textViewTotalCommission.setText("");
            }

            if (mSalesManGroupWiseModels.get(position).getNonBarCodeQty() != null) {
                if (position == 0) {
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeQty());
                } else {
                    viewHolder.textViewNonBarcodeQuantity.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeQuantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeQuantity.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeQty());
                }
            } else {
                viewHolder.textViewNonBarcodeQuantity.setText("");
            }

            if (mSalesManGroupWiseModels.get(position).getNonBarCodeAmt() != null) {
                if (position == 0) {
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.BOLD);
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeAmt());
                } else {
                    viewHolder.textViewNonBarcodeAmount.setTypeface(null, Typeface.NORMAL);
                    viewHolder.textViewNonBarcodeAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    viewHolder.textViewNonBarcodeAmount.setText(mSalesManGroupWiseModels.get(position).getNonBarCodeAmt());
                }
            } else {
                viewHolder.textViewNonBarcodeAmount.setText("");
            }

            // removeAllViews is needed because holders are reused and each bind adds new
            // TextViews; without it year cells from earlier rows would pile up in the same row.
            if (mBifurcateYearsDataHashMap != null) {
                viewHolder.linearLayoutGroupWiseYear.removeAllViews();
                if (position == 0) {
                    // A position with no entry in the map gives a null list, and the size call
                    // then throws; the catch at the end absorbs it, leaving the fixed columns
                    // already bound.
                    List<String> yearList = mBifurcateYearsDataHashMap.get(position);
                    LinearLayout.LayoutParams layoutParams;
                    // One LayoutParams object is shared by every cell in the row. Width 0 with the
                    // same weight splits the row evenly, e.g. three years give each cell a third
                    // of the width. The weight is set after setLayoutParams, but it is the same
                    // object, so every cell still gets it.
                    layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 20, 20, 0);
                    for (int i = 0; i < yearList.size(); i++) {
                        TextView textView = new TextView(mActivity);
                        textView.setLayoutParams(layoutParams);
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        textView.setTextSize(10);
                        layoutParams.weight = 3.5f;
                        textView.setGravity(Gravity.START);
                        textView.setTypeface(null, Typeface.BOLD);
                        // Heading cells allow three lines at size 10, bold and start-aligned, so
                        // longer labels can wrap; data cells below are single-line, size 12 and
                        // centred.
                        textView.setLines(3);
                        textView.setText(yearList.get(i));
                        viewHolder.linearLayoutGroupWiseYear.addView(textView);
                    }
                } else {
                    // Data rows read their own list by position, so the map must hold one list per
                    // adapter position, heading included.
                    List<String> yearList = mBifurcateYearsDataHashMap.get(position);
                    LinearLayout.LayoutParams layoutParams;
                    layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(20, 20, 20, 0);
                    for (int i = 0; i < yearList.size(); i++) {
                        TextView textView = new TextView(mActivity);
                        textView.setLayoutParams(layoutParams);
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        textView.setTextSize(12);
                        layoutParams.weight = 3.5f;
                        textView.setGravity(Gravity.CENTER);
                        textView.setLines(1);
                        textView.setText(yearList.get(i));
                        viewHolder.linearLayoutGroupWiseYear.addView(textView);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while binding is only printed, and the row stays as far as binding got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the heading row at index 0.
        return mSalesManGroupWiseModels.size();
    }

    /*
      Return the first letter of the salesman group
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        // There is no guard here: a null group name throws NullPointerException and an empty one
        // throws StringIndexOutOfBoundsException.
        char c = mSalesManGroupWiseModels.get(pos).getSlmnGrp().charAt(0);
        return Character.toString(c);
    }

    /**
     * Loads the detail rows of one salesman group. doInBackground runs the query off the main
     * thread and returns one of three resource strings as a status. onPostExecute, on the main
     * thread, picks the outcome by comparing that string with the success string.
     */
    private class ShowGroupWiseDetailAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        /**
         * These shadow the outer adapter's fields of the same name; the task uses the values
         * passed to its constructor.
         */
        String mFromDate;
        String mToDate;
        String mSlmnGroupName;
        List<SalesManWiseReportModel> salesManWiseReportModels;
        List<SalesManWiseNonBarcodeModel> salesManWiseNonBarcodeModels;
        /**
         * The connection, statement and result set are fields so that both the catch and the
         * finally block in doInBackground can close them.
         */
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        WorkbookSettings wbSettings;
        /**
         * The sheet and workbook are filled in only by the Runnable posted from onPostExecute.
         */
        WritableSheet sheet;
        WritableWorkbook workbook;
        String TAG = ShowGroupWiseDetailAsyncTask.class.getSimpleName();
        String result = null;
        String queryOnlyGroupFromSlmn;

        ShowGroupWiseDetailAsyncTask(Context context, String fromDate, String toDate, String slmnGrpName) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mSlmnGroupName = slmnGrpName;

            wbSettings = new WorkbookSettings();
            // Workbook locale set to language "en", country "EN" for the jxl writer.
            wbSettings.setLocale(new Locale("en", "EN"));

            salesManWiseReportModels = new ArrayList<>();
            salesManWiseNonBarcodeModels = new ArrayList<>();
            if (!salesManWiseReportModels.isEmpty()) {
                salesManWiseReportModels.clear();
            }

            if (!salesManWiseNonBarcodeModels.isEmpty()) {
                salesManWiseNonBarcodeModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is a static field of SalesmanCommissionReportActivity; every branch
            // of onPostExecute hides it again.
            SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection is reported through the SQL-server error string rather than by
                // an exception.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = mActivity.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query text is built by SqlServerQuery from the task's dates and group
                    // name, and no parameters are bound afterwards.
                    queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManGroupDetail(mFromDate, mToDate, mSlmnGroupName);
                    //Populate column heading in excel-file
                    SalesManWiseReportModel salesManWiseReportModelColumn = new SalesManWiseReportModel();
                    // The heading model stores the column names as values, so it is written to the
                    // sheet as a normal row and sits at index 0 of the list ahead of the data.
                    salesManWiseReportModelColumn.setSlmnName("SlmnName");
                    salesManWiseReportModelColumn.setSlmnGrp("SlmnGrp");
                    salesManWiseReportModelColumn.setSlmnCode("SlmnCode");
                    salesManWiseReportModelColumn.setSlmnShortName("SlmnShortName");
                    salesManWiseReportModelColumn.setQty("Qty");
                    salesManWiseReportModelColumn.setAmt("Amt");
                    salesManWiseReportModelColumn.setComPer("ComPer");
                    salesManWiseReportModelColumn.setExtraCommission("ExtraCommission");
                    salesManWiseReportModelColumn.setTotalCommission("TotalCommission");
                    salesManWiseReportModelColumn.setNonBarcodeQuantity("NonBarcodeQuantity");
                    salesManWiseReportModelColumn.setNonBarcodeAmount("NonBarcodeAmount");
                    salesManWiseReportModels.add(salesManWiseReportModelColumn);

                    /*
                     *  Populate actual record into list
                     */
                    preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                    resultSet = preparedStatement.executeQuery();

                    // Every column is read as a string and each row is appended after the heading
                    // model, keeping the query's order.
                    while (resultSet.next()) {
                        SalesManWiseReportModel salesManWiseReportModel = new SalesManWiseReportModel();
                        salesManWiseReportModel.setSlmnName(resultSet.getString("SlmnName"));
                        salesManWiseReportModel.setSlmnGrp(resultSet.getString("SlmnGrp"));
                        salesManWiseReportModel.setSlmnCode(resultSet.getString("SlmnCode"));
                        salesManWiseReportModel.setSlmnShortName(resultSet.getString("SlmnShortName"));
                        salesManWiseReportModel.setQty(resultSet.getString("Qty"));
                        salesManWiseReportModel.setAmt(resultSet.getString("Amt"));
                        salesManWiseReportModel.setComPer(resultSet.getString("ComPer"));
                        salesManWiseReportModel.setExtraCommission(resultSet.getString("ExtraCommission"));
                        salesManWiseReportModel.setTotalCommission(resultSet.getString("TotalCommission"));
                        salesManWiseReportModel.setNonBarcodeQuantity(resultSet.getString("NonBarcodeQuantity"));
                        salesManWiseReportModel.setNonBarcodeAmount(resultSet.getString("NonBarcodeAmount"));
                        salesManWiseReportModels.add(salesManWiseReportModel);
                    }
                    // Statement and result set are closed here; the connection is closed only in
                    // the finally block, which also closes these two again.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    // Returning this resource string is the success signal that onPostExecute
                    // checks for.
                    result = mActivity.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                // Any failure during connect, query or read ends with the retrieving-data error
                // string, after the resources have been closed.
                result = mActivity.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            // The status is compared by text against the same resource string that doInBackground
            // returned on success.
            if (message.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // Size 1 means only the heading model is present, i.e. the query returned no rows;
                // e.g. zero records leaves size 1 and shows "record not found". Two or more means
                // at least one data row.
                if (!salesManWiseReportModels.isEmpty() && salesManWiseReportModels.size() != 1) {
                    //Excel-File creation posted to the main thread
                    Handler handler = new Handler(Looper.getMainLooper());
                    // onPostExecute already runs on the main thread, so posting only defers the
                    // writing until this method returns. The dialog opened below therefore appears
                    // before fileExcel is set, and the share button checks fileExcel when it is
                    // tapped.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Stored in the outer field so the dialog's share and cancel
                                // handlers can reach this file later.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                //create sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Report title in column 2, row 2, both zero-based, which is cell
                                // C3.
                                Label Label = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                try {
                                    sheet.addCell(Label);
                                } catch (WriteException writeException) {
                                    writeException.printStackTrace();
                                }
                                //Setting the clm width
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
                                // Sheet rows start at index 4, two rows below the title: the
                                // heading model at i=0 lands on row 4 and the third data record
                                // (i=3) on row 7. Columns 0 to 10 follow the heading model's field
                                // order.
                                for (int i = 0; i < salesManWiseReportModels.size(); i++) {
                                    Label SlmnName = new Label(0, i + 4, salesManWiseReportModels.get(i).getSlmnName());
                                    Label SlmnGrp = new Label(1, i + 4, salesManWiseReportModels.get(i).getSlmnGrp());
                                    Label SlmnCode = new Label(2, i + 4, salesManWiseReportModels.get(i).getSlmnCode());
                                    Label SlmnShortName = new Label(3, i + 4, salesManWiseReportModels.get(i).getSlmnShortName());
                                    Label Qty = new Label(4, i + 4, salesManWiseReportModels.get(i).getQty());
                                    Label Amt = new Label(5, i + 4, salesManWiseReportModels.get(i).getAmt());
                                    Label ComPer = new Label(6, i + 4, salesManWiseReportModels.get(i).getComPer());
                                    Label ExtraCommission = new Label(7, i + 4, salesManWiseReportModels.get(i).getExtraCommission());
                                    Label TotalCommission = new Label(8, i + 4, salesManWiseReportModels.get(i).getTotalCommission());
                                    Label NonBarcodeQuantity = new Label(9, i + 4, salesManWiseReportModels.get(i).getNonBarcodeQuantity());
                                    Label NonBarcodeAmount = new Label(10, i + 4, salesManWiseReportModels.get(i).getNonBarcodeAmount());
                                    // A WriteException skips only the cells of this row that come
                                    // after the one that failed; the loop goes on with the next
                                    // record.
                                    try {
                                        sheet.addCell(SlmnName);
                                        sheet.addCell(SlmnGrp);
                                        sheet.addCell(SlmnCode);
                                        sheet.addCell(SlmnShortName);
                                        sheet.addCell(Qty);
                                        sheet.addCell(Amt);
                                        sheet.addCell(ComPer);
                                        sheet.addCell(ExtraCommission);
                                        sheet.addCell(TotalCommission);
                                        sheet.addCell(NonBarcodeQuantity);
                                        sheet.addCell(NonBarcodeAmount);
                                    } catch (WriteException writeException) {
                                        writeException.printStackTrace();
                                    }
                                }
                                // The cells reach the file only on write; the finally block then
                                // closes the workbook whether or not writing failed.
                                workbook.write();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                try {
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException io) {
                                    io.printStackTrace();
                                }
                            } finally {
                                try {
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException io) {
                                    io.printStackTrace();
                                }
                            }
                        }
                    });
                    // The dialog gets the whole list, heading model included, as the first row of
                    // its detail adapter.
                    SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                    alertDialog(salesManWiseReportModels, mSlmnGroupName);
                } else {
                    SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mActivity.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                SalesmanCommissionReportActivity.materialProgressBarSalesManWise.setVisibility(View.GONE);
                // Here the status string itself is the message shown, e.g. the SQL-server error or
                // the retrieving-data error.
                MethodSingleton.getInstance().message(mContext, message);
            }
        }
    }

    /**
     * Builds the group-detail dialog. It wires the zoom buttons to the report container, fills a
     * nested RecyclerView through SalesManGroupWiseReportDetailAdapter, and uses the shared
     * fileExcel for sharing and on cancel.
     */
    public void alertDialog(List<SalesManWiseReportModel> salesManWiseReportModels, String groupName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Showing Total Sales of " + groupName);
        // Not cancelable, so back presses and outside touches do not close it; only the cancel
        // button does.
        builder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.dialog_sales_man_wise_non_barcode, viewGroup);
        builder.setView(dialogView);
        final LinearLayout linearLayoutZoomReport = dialogView.findViewById(R.id.linearLayoutZoomReport_id);
        ImageButton buttonZoomOut = dialogView.findViewById(R.id.buttonZoomOut);
        ImageButton buttonZoomIn = dialogView.findViewById(R.id.buttonZoomIn);
        /*
          When zoom out button clicked
         */
        buttonZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zoom out passes scale 1.0 with pivot (0,0) to MethodSingleton.zoom; zoom in
                // below passes 1.2. Both are fixed values, so repeated taps pass the same factor
                // each time.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));
            }
        });
        /*
          When zoom in button clicked
         */
        buttonZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
            }
        });
        ImageButton buttonShare = dialogView.findViewById(R.id.buttonShareSalesManGroupWiseReport_Id);

        RecyclerView recyclerViewNoBarCode = dialogView.findViewById(R.id.recyclerViewNoBarCode_Id);
        // Nested scrolling is off for the list inside the dialog; the layout manager is vertical
        // and not reversed.
        recyclerViewNoBarCode.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity,
                RecyclerView.VERTICAL, false);
        recyclerViewNoBarCode.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoBarCode.setHasFixedSize(true);
        recyclerViewNoBarCode.setLayoutManager(linearLayoutManager);
        RecyclerView.Adapter<SalesManGroupWiseReportDetailAdapter.ViewHolder> mAdapter;
        // Typed as a RecyclerView.Adapter of the detail adapter's ViewHolder, built over the same
        // list that was written to Excel.
        mAdapter = new SalesManGroupWiseReportDetailAdapter(mActivity, salesManWiseReportModels);
        recyclerViewNoBarCode.setAdapter(mAdapter);

        // The empty listener only makes the builder create the negative button; its real handler
        // is set below, after show, because getButton returns the button only once the dialog has
        // been shown.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileExcel is still null if no Excel writer has run yet; the user then gets a
                // long message instead of a share.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Replacing the button's click listener stops the dialog from dismissing itself, which is
        // why dismiss is called by hand below.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current fileExcel to MethodSingleton.isReportFileDeleted, ignoring
                // the returned value, before closing the dialog.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Caches the row's views and registers itself as the row's long-click listener, which opens
     * the group detail.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textViewSlmnGrp, textViewQty, textViewAmt, textViewExtraCommission, textViewTotalCommission, textViewNonBarcodeQuantity, textViewNonBarcodeAmount;
        LinearLayout linearLayoutSaleManGrpWiseAdapter, linearLayoutGroupWiseYear;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            itemLayoutView.setOnLongClickListener(this);
            textViewSlmnGrp = itemLayoutView.findViewById(R.id.textViewSlmnGrp_Id);
            textViewQty = itemLayoutView.findViewById(R.id.textViewQty_Id);
            textViewAmt = itemLayoutView.findViewById(R.id.textViewAmt_Id);
            textViewExtraCommission = itemLayoutView.findViewById(R.id.textViewExtraCommission_Id);
            textViewTotalCommission = itemLayoutView.findViewById(R.id.textViewTotalCommission_Id);
            textViewNonBarcodeQuantity = itemLayoutView.findViewById(R.id.textViewNonBarcodeQuantity_Id);
            textViewNonBarcodeAmount = itemLayoutView.findViewById(R.id.textViewNonBarcodeAmount_Id);
            linearLayoutSaleManGrpWiseAdapter = itemLayoutView.findViewById(R.id.linearLayoutSaleManGrpWiseAdapter_Id);
            linearLayoutGroupWiseYear = itemLayoutView.findViewById(R.id.linearLayoutGroupWiseYear_Id);
        }

        @Override
        public boolean onLongClick(View view) {
            try {
                // The heading row at position 0 is skipped. During layout changes
                // getAdapterPosition can be NO_POSITION (-1); the list lookup then throws, and the
                // catch below absorbs it.
                if (getAdapterPosition() != 0) {
                    // Each long press starts a new task with the adapter's date range and this
                    // row's group name.
                    new ShowGroupWiseDetailAsyncTask(mActivity, mFromDate, mToDate, mSalesManGroupWiseModels.get(getAdapterPosition()).getSlmnGrp()).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false, so the long click is reported as not consumed.
            return false;
        }
    }
}
