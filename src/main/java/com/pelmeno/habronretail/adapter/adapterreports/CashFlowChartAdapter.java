/*
 * Displays cash-flow rows in a RecyclerView, each pairing a debit account code, name and amount
 * with a credit account code, name and amount, where row 0 serves as a heading. A long press on a
 * row starts GetCashFlowChartDetailsAsyncTask for that row's credit account code. The task reads
 * detail rows from SQL Server through ConnectionClass when mOnline is false, or from the local
 * TransactionDbHelper when mOnline is true. Back on the main thread it appends a total row, shows
 * the rows in the dialog built by alertDialog, and writes them to an Excel sheet with jxl. The
 * adapter fields mPosition and fileExcel are shared by the view holder, the task and the dialog:
 * the task reads mPosition for the dialog title, and the dialog's share and cancel buttons act on
 * the file the task last created.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.pelmeno.habronretail.db.models.CashFlowChartDetailsModel;
import com.pelmeno.habronretail.db.models.CashFlowChartModel;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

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
 * Holds the report rows, the date range and the data-source flag handed in by the caller; the list
 * reference is kept as given, so later changes to it show only after the caller notifies the
 * adapter.
 */
public class CashFlowChartAdapter extends RecyclerView.Adapter<CashFlowChartAdapter.ViewHolder> {
    private List<CashFlowChartModel> mCashFlowChartModels;
    Activity mActivity;
    /**
     * Adapter position of the most recently long-pressed row. onLongClick writes it and
     * onPostExecute reads it again, so the dialog title comes from whichever row was long-pressed
     * last.
     */
    int mPosition;
    String mFromDate, mToDate;
    /**
     * Chooses the data source for the detail task: false reads from SQL Server and requires
     * connectivity, while true reads from the local database and reformats the dates first.
     */
    boolean mOnline = false;
    /**
     * Excel file produced by the most recent detail task; it stays null until one has been
     * written, and the dialog's share button checks for that.
     */
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();

    public CashFlowChartAdapter(Activity activity, List<CashFlowChartModel> DayBookModels, String FromDate, String ToDate, boolean Online) {
        // Each time an adapter is built, this installs DefaultExceptionHandler as the process-wide
        // default handler for uncaught exceptions on any thread, replacing whatever was set
        // before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mCashFlowChartModels = DayBookModels;
        this.mActivity = activity;
        this.mFromDate = FromDate;
        this.mToDate = ToDate;
        this.mOnline = Online;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to RecyclerView to add the view, and the
        // width is then forced to MATCH_PARENT so each row spans the list whatever the layout's
        // root declares.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cash_flow_chart, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Row 0 is hidden whenever at least one other row follows it, so a single row stays
            // visible. getItemCount still counts it, which keeps positions aligned with list
            // indexes.
            if (mCashFlowChartModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }
            // Stripes the rows, olive for odd positions and white for even ones. Holders are
            // recycled, so both branches have to set the colour.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));

            }

            // Each of the six fields follows the same pattern: row 0 is drawn bold in dark gray,
            // other rows normal in black, and a null value clears the text so a recycled holder
            // doesn't keep an older row's value. Style is set only when the text is non-null, so a
            // cleared field keeps whatever style it last had.
            if (mCashFlowChartModels.get(position).getDebitAccd() != null) {
                if (position == 0) {
                    holder.DebitAccd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DebitAccd.setTypeface(null, Typeface.BOLD);
                    holder.DebitAccd.setText(mCashFlowChartModels.get(position).getDebitAccd());
                } else {
                    holder.DebitAccd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitAccd.setTypeface(null, Typeface.NORMAL);
                    holder.DebitAccd.setText(mCashFlowChartModels.get(position).getDebitAccd());
                }

            } else {
                holder.DebitAccd.setText("");
            }

            if (mCashFlowChartModels.get(position).getDebitAccountName() != null) {
                if (position == 0) {
                    holder.DebitAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DebitAccountName.setTypeface(null, Typeface.BOLD);
                    holder.DebitAccountName.setText(mCashFlowChartModels.get(position).getDebitAccountName());
                } else {
                    holder.DebitAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitAccountName.setTypeface(null, Typeface.NORMAL);
                    holder.DebitAccountName.setText(mCashFlowChartModels.get(position).getDebitAccountName());
                }
            } else {
                holder.DebitAccountName.setText("");
            }

            // Row 0's amount is shown as stored, while other rows are parsed as a double and
            // reformatted by convertIntoStringFormat. A non-numeric value throws here, and the
            // catch below only prints it, so this row's remaining fields keep what they were last
            // bound to.
            if (mCashFlowChartModels.get(position).getDebit() != null) {
                if (position == 0) {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Debit.setTypeface(null, Typeface.BOLD);
                    holder.Debit.setText(mCashFlowChartModels.get(position).getDebit());
                } else {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Debit.setTypeface(null, Typeface.NORMAL);
                    holder.Debit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mCashFlowChartModels.get(position).getDebit())));
                }

            } else {
                holder.Debit.setText("");
            }


            if (mCashFlowChartModels.get(position).getCreditAccd() != null) {
                if (position == 0) {
                    holder.CreditAccd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.CreditAccd.setTypeface(null, Typeface.BOLD);
                    holder.CreditAccd.setText(mCashFlowChartModels.get(position).getCreditAccd());
                } else {
                    holder.CreditAccd.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.CreditAccd.setTypeface(null, Typeface.NORMAL);
                    holder.CreditAccd.setText(mCashFlowChartModels.get(position).getCreditAccd());
                }
            } else {
                holder.CreditAccd.setText("");
            }

            if (mCashFlowChartModels.get(position).getCreditAccountName() != null) {
                if (position == 0) {
                    holder.CreditAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.CreditAccountName.setTypeface(null, Typeface.BOLD);
                    holder.CreditAccountName.setText(mCashFlowChartModels.get(position).getCreditAccountName());
                } else {
                    holder.CreditAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.CreditAccountName.setTypeface(null, Typeface.NORMAL);
                    holder.CreditAccountName.setText(mCashFlowChartModels.get(position).getCreditAccountName());
                }
            } else {
                holder.CreditAccountName.setText("");
            }

            // Same rule as the debit amount: row 0 is shown raw, and other rows are parsed and
            // reformatted.
            if (mCashFlowChartModels.get(position).getCredit() != null) {
                if (position == 0) {
                    holder.Credit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Credit.setTypeface(null, Typeface.BOLD);
                    holder.Credit.setText(mCashFlowChartModels.get(position).getCredit());
                } else {
                    holder.Credit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Credit.setTypeface(null, Typeface.NORMAL);
                    holder.Credit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mCashFlowChartModels.get(position).getCredit())));

                }
            } else {
                holder.Credit.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mCashFlowChartModels.size();
    }

    //view Holder Class
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView DebitAccd, DebitAccountName, Debit,CreditAccd, CreditAccountName, Credit;
        LinearLayout linearLayoutDayBookAdapter;

        /**
         * The whole row listens for long presses. The six text views and the stripe container are
         * looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);

            DebitAccd = (TextView) itemView.findViewById(R.id.textViewDebitAccd_Id);
            DebitAccountName = (TextView) itemView.findViewById(R.id.textViewDebitAccountName_Id);
            Debit = (TextView) itemView.findViewById(R.id.textViewDebit_Id);
            CreditAccd = (TextView) itemView.findViewById(R.id.textViewCreditAccd_Id);
            CreditAccountName = (TextView) itemView.findViewById(R.id.textViewCreditAccountName_Id);
            Credit = (TextView) itemView.findViewById(R.id.textViewCredit_Id);
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);


        }

        @Override
        public boolean onLongClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) while the adapter is updating.
            // list.get(-1) then throws, the catch below only prints it, and no task starts.
            mPosition = getAdapterPosition();

            try {
                // With mOnline false the task goes to SQL Server, so network connectivity is
                // checked first and the dates are passed through unchanged. This path does not
                // check the credit account code.
                if (!mOnline) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                        GetCashFlowChartDetailsAsyncTask getCashFlowChartDetailsAsyncTask = new GetCashFlowChartDetailsAsyncTask(mActivity,
                                mFromDate, mToDate, mCashFlowChartModels.get(mPosition).getCreditAccd());
                        // THREAD_POOL_EXECUTOR lets several detail tasks run at once instead of
                        // queuing on AsyncTask's serial executor.
                        getCashFlowChartDetailsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                    }
                } else {
                    // Local path: the dates go through formatDate before the query, and a row
                    // without a credit account code gets a prompt to download data instead of a
                    // task.
                    String fromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                    String toDate = MethodSingleton.getInstance().formatDate(mToDate);
                    if (!TextUtils.isEmpty(mCashFlowChartModels.get(mPosition).getCreditAccd())) {
                        GetCashFlowChartDetailsAsyncTask getCashFlowChartDetailsAsyncTask = new GetCashFlowChartDetailsAsyncTask(mActivity, fromDate, toDate, mCashFlowChartModels.get(mPosition).getCreditAccd());
                        getCashFlowChartDetailsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        MethodSingleton.getInstance().message(mActivity, "Please Download Data.");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns false, so the long press is not reported as consumed.
            return false;
        }
    }

    /**
     * Shows the detail rows in a non-cancelable dialog titled with Address. The first list fills
     * the header RecyclerView and the second fills the body, each through its own
     * CashFlowChartDetailsAdapter.
     */
    public void alertDialog(final List<CashFlowChartDetailsModel> cashFlowChartDetailsModels, final List<CashFlowChartDetailsModel> cashFlowChartDetailsModelsdetails, final String Address, final float creditOpening, final float debitClosing, final float OpeningBalance, final float ClosingBalance) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getResources().getString(R.string.text_title_account_of) + Address);
        builder.setCancelable(false);
        // The literal service name is the value of Context.LAYOUT_INFLATER_SERVICE, so this
        // returns the activity's LayoutInflater.
        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService("layout_inflater");
        final View DialogLayout = inflater.inflate(R.layout.dialog_account_ledger_sub_account, null);
        builder.setView(DialogLayout);

        final ImageButton btnExcel = (ImageButton) DialogLayout.findViewById(R.id.imageButtonOpeningBalanceShare_Id);
        LinearLayout linearLayoutHideTotal = (LinearLayout) DialogLayout.findViewById(R.id.linearLayoutHideTotal_Id);

        // The layout's totals strip is hidden; the total arrives instead as the last row of the
        // body list.
        linearLayoutHideTotal.setVisibility(View.GONE);
        // Each list gets its own vertical LinearLayoutManager. setHasFixedSize tells RecyclerView
        // that adapter changes don't alter its size, and nested scrolling is turned off on both
        // lists.
        RecyclerView recyclerViewHeader = (RecyclerView) DialogLayout.findViewById(R.id.recyclerViewSubAccountLedgerHeader_Id);
        recyclerViewHeader.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManagerDetails = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerViewHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewHeader.setHasFixedSize(true);
        recyclerViewHeader.setLayoutManager(linearLayoutManagerDetails);
        RecyclerView recyclerView = (RecyclerView) DialogLayout.findViewById(R.id.recyclerViewSubAccountLedger_Id);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        btnExcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // fileExcel is filled by a Runnable posted from onPostExecute after this dialog is
                // shown, so the share button can be tapped before the file exists. A null file
                // gets an error message instead of a share.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        CashFlowChartDetailsAdapter cashFlowChartDetailsAdapter = new CashFlowChartDetailsAdapter(mActivity, cashFlowChartDetailsModels);
        recyclerViewHeader.setAdapter(cashFlowChartDetailsAdapter);
        CashFlowChartDetailsAdapter cashFlowChartDetailsAdapterdetails = new CashFlowChartDetailsAdapter(mActivity, cashFlowChartDetailsModelsdetails);
        recyclerView.setAdapter(cashFlowChartDetailsAdapterdetails);

        // The empty listener is there only so the negative button is created; its real behaviour
        // is attached after show below.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only after show has built the dialog, so the listener is
        // attached here. A View listener on the button replaces the default handling that would
        // dismiss the dialog, which is why dismiss is called explicitly after isReportFileDeleted
        // is given the current fileExcel.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * An AsyncTask instance can execute only once. Each instance collects rows into its own two
     * lists, keeps the running total in OpeningBalance, and uses the workbook and sheet fields
     * from the main thread to write the export.
     */
    private class GetCashFlowChartDetailsAsyncTask extends AsyncTask<String, String, String> {
        // Loads the detail rows of one account, then shows them and exports them to Excel.
        String TAG = GetCashFlowChartDetailsAsyncTask.class.getSimpleName();
        Context mContext;
        String result = null;
        AlertDialogProgress alertDialogProgress;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String mFromDate, mToDate, mSubAccountCode, mSubName;
        List<CashFlowChartDetailsModel> cashFlowChartDetailsModels;
        List<CashFlowChartDetailsModel> cashFlowChartDetailsModelsheader;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        String query;
        String mAmCode;
        /**
         * creditOpening, debitClosing and ClosingBalance keep their zero start values and are
         * passed to alertDialog as they are; only OpeningBalance accumulates, in onPostExecute.
         */
        float creditOpening = 0.00f, debitClosing = 0.00f, OpeningBalance = 0.00f, ClosingBalance = 0.00f;

        GetCashFlowChartDetailsAsyncTask(Context context, String FromDate, String ToDate, String SubAccountCode) {
            this.mContext = context;
            this.mFromDate = FromDate;
            this.mToDate = ToDate;
            this.mSubAccountCode = SubAccountCode;
            cashFlowChartDetailsModels = new ArrayList<>();
            cashFlowChartDetailsModelsheader = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!cashFlowChartDetailsModels.isEmpty()) {
                cashFlowChartDetailsModels.clear();
            }
            if (!cashFlowChartDetailsModelsheader.isEmpty()) {
                cashFlowChartDetailsModelsheader.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            alertDialogProgress = new AlertDialogProgress();
            // The progress dialog stays up until onPostExecute dismisses it, which happens on each
            // of its three outcomes.
            alertDialogProgress.showDialog(mContext, mContext.getResources().getString(R.string.progress_dialog_message_please_wait), null, false);
        }

        @Override
        protected String doInBackground(String... params) {
            Connection conn = null;
            try {
                // When mOnline is true, no SQL Server connection is opened; conn stays null and
                // only the local helper is queried.
                conn = mOnline ? null : ConnectionClass.CONN();
                if (!mOnline && conn == null) {
                    result = mContext.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Remote path: a model whose fields hold the column names goes to index 0 of
                    // both lists, so the header RecyclerView shows only that row and the body list
                    // also starts with it. The header list is filled only here and stays empty on
                    // the local path.
                    if (!mOnline) {
                        CashFlowChartDetailsModel model = new CashFlowChartDetailsModel();
                        model.setDocType("DocType");
                        model.setDocSr("DocSr");
                        model.setDocNo("DocNo");
                        model.setDate("Date");
                        model.setAccountName("AccountName");
                        model.setDescr("Descr");
                        model.setAmount("Amount");
                        cashFlowChartDetailsModels.add(model);
                        cashFlowChartDetailsModelsheader.add(model);
                        query = SqlServerQuery.GetCashFlowChartDetails(mFromDate, mToDate, mSubAccountCode);
                        preparedStatement = conn.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        // Each column is trimmed. A null text column becomes an empty string,
                        // while a null Descr or Amount becomes "0", which keeps the later
                        // Float.parseFloat on Amount from meeting a null.
                        while (resultSet.next()) {
                            CashFlowChartDetailsModel cashFlowChartDetailsModel = new CashFlowChartDetailsModel();
                            cashFlowChartDetailsModel.setDocType(resultSet.getString("DocType") != null ? resultSet.getString("DocType").trim() : "");
                            cashFlowChartDetailsModel.setDocSr(resultSet.getString("DocSr") != null ? resultSet.getString("DocSr").trim() : "");
                            cashFlowChartDetailsModel.setDocNo(resultSet.getString("DocNo") != null ? resultSet.getString("DocNo").trim() : "");
                            cashFlowChartDetailsModel.setDate(resultSet.getString("Date") != null ? resultSet.getString("Date").trim() : "");
                            cashFlowChartDetailsModel.setAccountName(resultSet.getString("AccountName") != null ? resultSet.getString("AccountName").trim() : "");
                            cashFlowChartDetailsModel.setDescr(resultSet.getString("Descr") != null ? resultSet.getString("Descr").trim() : "0");
                            cashFlowChartDetailsModel.setAmount(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");
                            cashFlowChartDetailsModels.add(cashFlowChartDetailsModel);
                        }
                    } else {
                        // The local path replaces the list outright with whatever the helper
                        // returns, so index 0 holds whatever the helper put first. onPostExecute
                        // still skips that row when summing.
                        cashFlowChartDetailsModels = TransactionDbHelper.getInstance(mActivity).selectCashFlowChartDetailsReportOffline(mFromDate, mToDate, mSubAccountCode);
                    }
                    // The success string is set on both paths even when no rows came back;
                    // onPostExecute decides from the list size whether there is anything to show.
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as a bad query or a dropped connection, ends up as the
                // retrieving-data message, which onPostExecute passes to message.
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    // Closing runs on both paths; on the local path all three references are still
                    // null when they reach DbUtils.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(conn);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // result is compared by text with the same resource string that doInBackground returns
            // on success.
            if (result.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                // A size of 1 means only the header row came back on the remote path, so it is
                // treated as no records, the same as an empty list.
                if (!cashFlowChartDetailsModels.isEmpty() && cashFlowChartDetailsModels.size() != 1) {
                    // row 0 is the header row
                    for (int i = 1; i < cashFlowChartDetailsModels.size(); i++) {
                        // Amounts are summed as floats from index 1 onward. For example, the rows
                        // header, "100.50" and "-20.25" give an OpeningBalance of 80.25.
                        OpeningBalance += Float.parseFloat(cashFlowChartDetailsModels.get(i).getAmount());
                    }

                    // The total row sets only DocType and Amount. It is appended after the summing
                    // loop, so it is not counted in its own sum.
                    CashFlowChartDetailsModel TotalModel = new CashFlowChartDetailsModel();
                    TotalModel.setDocType("Total");
                    TotalModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(OpeningBalance))));
                    cashFlowChartDetailsModels.add(TotalModel);
                    // onPostExecute already runs on the main thread, so posting to the main looper
                    // only defers the export until this method returns, which is after the dialog
                    // below has been shown.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each run creates a new file and overwrites the adapter's
                                // fileExcel, so sharing and deleting act on the latest export.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                // jxl cells are addressed as (column, row) from 0: the title goes
                                // to column 2, row 2, and data starts at row 4. For example, a
                                // header, three records and the total occupy rows 4 to 8 across
                                // columns 0 to 6.
                                Label label = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                try {
                                    sheet.addCell(label);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Seven columns, one per model field, each set to width 20.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);

                                for (int i = 0; i < cashFlowChartDetailsModels.size(); i++) {
                                    Label label1 = new Label(0, i + 4, cashFlowChartDetailsModels.get(i).getDocType());
                                    Label label2 = new Label(1, i + 4, cashFlowChartDetailsModels.get(i).getDocSr());
                                    Label label3 = new Label(2, i + 4, cashFlowChartDetailsModels.get(i).getDocNo());
                                    Label label4 = new Label(3, i + 4, cashFlowChartDetailsModels.get(i).getDate());
                                    Label label5 = new Label(4, i + 4, cashFlowChartDetailsModels.get(i).getAccountName());
                                    Label label6 = new Label(5, i + 4, cashFlowChartDetailsModels.get(i).getDescr());
                                    Label label7 = new Label(6, i + 4, cashFlowChartDetailsModels.get(i).getAmount());

                                    // A failed cell write is printed and the loop moves on to the
                                    // next row.
                                    try {
                                        sheet.addCell(label1);
                                        sheet.addCell(label2);
                                        sheet.addCell(label3);
                                        sheet.addCell(label4);
                                        sheet.addCell(label5);
                                        sheet.addCell(label6);
                                        sheet.addCell(label7);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // write has to come before close for the cells to be saved; close
                                // runs in finally even when writing fails.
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

                    // The progress dialog is dismissed before the result dialog is shown, here and
                    // on both failure branches.
                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(mContext);
                    }
                    // The title comes from the credit account name of the row at mPosition, read
                    // now rather than when the task started.
                    alertDialog(cashFlowChartDetailsModelsheader, cashFlowChartDetailsModels, mCashFlowChartModels.get(mPosition).getCreditAccountName(), creditOpening, debitClosing, OpeningBalance, ClosingBalance);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                } else {
                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(mContext);
                    }
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(mContext);
                }
                // Here result is one of the two error strings set in doInBackground, and it is
                // shown unchanged.
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }
}
