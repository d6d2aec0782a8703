/*
 * Lists supplier opening-balance rows. A long press on a row loads that sub-account's ledger from
 * the supplier SQL Server, shows it in a dialog and writes it to an Excel sheet. The adapter binds
 * the given rows and styles row 0 as a header. Its ViewHolder starts OnclickOfSubAcountAsyncTask
 * with the row's codes and the adapter's date range. The task queries in the background and builds
 * a header model plus one model per result row, keeping a running balance and totals; on the main
 * thread it writes the workbook into the shared fileExcel field and calls alertDialog. The
 * dialog's share button sends fileExcel and its cancel button deletes it, so both depend on the
 * workbook having been written by then.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SupplierAccountLedgerReportActivity;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.AuthorizationClientConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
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
 * Row list for the opening-balances screen. Every ledger dialog opened from a long press uses the
 * connection settings and the single fileExcel field held here.
 */
public class OpeningBalancesSupplierAdapter extends RecyclerView.Adapter<OpeningBalancesSupplierAdapter.ViewHolder> {

    /**
     * Rows to display, kept as the caller's list reference, so changes the caller makes show on
     * the next bind; index 0 is styled as a header row in onBindViewHolder.
     */
    private List<AccountLedgerReportSubAccountModel> mAccountLedgerReportSubAccountModels;
    Activity mActivity;
    /**
     * Date range passed unchanged to every ledger task started from a long press.
     */
    String mFromDate, mToDate;
    /**
     * Supplier database identifier and server address, read once from preferences; they stay null
     * if never stored, and the task hands them to the connection helper as they are.
     */
    private String mSupplierClc, mSupplierIp;
    /**
     * SQL login settings read in the constructor from application-wide preferences; only the
     * background task uses them.
     */
    private String sqlUser = null;
    private String sqlPass = null;
    private String sqlPort = null;
    /**
     * Workbook file of the latest export, written on the main thread after a ledger task finishes
     * and read by the dialog's share and cancel buttons; a later long press replaces it.
     */
    File fileExcel;

    /**
     * Stores the rows and dates and reads the connection settings up front, so each long press
     * reuses them; settings changed after construction are not picked up.
     */
    public OpeningBalancesSupplierAdapter(Activity activity, List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels, String fromDate, String toDate) {

        //install the default handler for uncaught exceptions
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));

        mAccountLedgerReportSubAccountModels = accountLedgerReportSubAccountModels;
        mActivity = activity;
        mFromDate = fromDate;
        mToDate = toDate;

        //supplier server settings
        mSupplierClc = SharedPreference.getInstance(mActivity).getString(ConstantString.SUPPLIER_CLC, null);
        mSupplierIp = SharedPreference.getInstance(mActivity).getString(ConstantString.SUPPLIER_CSI, null);

        //sql credentials
        sqlUser = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_USERNAME_PREF, null);
        sqlPass = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PASSWORD_PREF, null);
        sqlPort = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PORT_PREF, null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself; the layout
        // params then force full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_ledger_report_sub_accounts, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Odd positions get the light olive background and even ones white, giving stripes;
            // both branches set a color because recycled views keep the last one set.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Each of the five columns follows the same pattern: null shows an empty cell, row 0
            // is dark gray bold, and other rows are black normal text, reset each time because a
            // recycled holder may have shown the header before.
            if (mAccountLedgerReportSubAccountModels.get(position).getSubName() != null) {
                if (position == 0) {
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSubName.setTypeface(null, Typeface.BOLD);
                    // Only the name column is centered on the header row; other rows align it to
                    // the start.
                    holder.textViewSubName.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.textViewSubName.setText(mAccountLedgerReportSubAccountModels.get(position).getSubName());
                } else {
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSubName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSubName.setText(mAccountLedgerReportSubAccountModels.get(position).getSubName());
                    holder.textViewSubName.setGravity(Gravity.START);
                }
            } else {
                // Only the text is cleared on null, so a recycled view keeps whatever color and
                // typeface it last had.
                holder.textViewSubName.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getOpening() != null) {
                if (position == 0) {
                    holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewOpening.setTypeface(null, Typeface.BOLD);
                    holder.textViewOpening.setText(mAccountLedgerReportSubAccountModels.get(position).getOpening());
                } else {
                    holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewOpening.setTypeface(null, Typeface.NORMAL);
                    holder.textViewOpening.setText(mAccountLedgerReportSubAccountModels.get(position).getOpening());
                }
            } else {
                holder.textViewOpening.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getDebit() != null) {
                if (position == 0) {
                    holder.textViewDebit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDebit.setTypeface(null, Typeface.BOLD);
                    holder.textViewDebit.setText(mAccountLedgerReportSubAccountModels.get(position).getDebit());
                } else {
                    holder.textViewDebit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDebit.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDebit.setText(mAccountLedgerReportSubAccountModels.get(position).getDebit());
                }
            } else {
                holder.textViewDebit.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getCredit() != null) {
                if (position == 0) {
                    holder.textViewCredit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewCredit.setTypeface(null, Typeface.BOLD);
                    holder.textViewCredit.setText(mAccountLedgerReportSubAccountModels.get(position).getCredit());
                } else {
                    holder.textViewCredit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewCredit.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCredit.setText(mAccountLedgerReportSubAccountModels.get(position).getCredit());
                }
            } else {
                holder.textViewCredit.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getBalance() != null) {
                if (position == 0) {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBalance.setTypeface(null, Typeface.BOLD);
                    holder.textViewBalance.setText(mAccountLedgerReportSubAccountModels.get(position).getBalance());
                } else {
                    holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBalance.setText(mAccountLedgerReportSubAccountModels.get(position).getBalance());
                }
            } else {
                holder.textViewBalance.setText("");
            }

        } catch (Exception e) {
            // Any failure while binding, such as no model at this position, is only logged and can
            // leave the row partly filled.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mAccountLedgerReportSubAccountModels.size();
    }

    /**
     * Holds one row's views and starts the ledger lookup for that row on a long press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewSubName;
        TextView textViewOpening;
        TextView textViewDebit;
        TextView textViewCredit;
        TextView textViewBalance;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The whole row, not a single cell, receives the long press.
            itemView.setOnLongClickListener(this);

            textViewSubName = itemView.findViewById(R.id.textViewSubName_Id);
            textViewOpening = itemView.findViewById(R.id.textViewOpening_Id);
            textViewDebit = itemView.findViewById(R.id.textViewDebit_Id);
            textViewCredit = itemView.findViewById(R.id.textViewCredit_Id);
            textViewBalance = itemView.findViewById(R.id.textViewBalance_Id);
            linearLayoutLedgerAccountAdapter = itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }

        /**
         * Reads the row by getAdapterPosition at press time, so the current model is used after
         * list changes; if the holder has no position, get throws and the catch only logs it.
         * Returning false leaves the press unconsumed.
         */
        @Override
        public boolean onLongClick(View v) {
            try {
                // Connectivity is checked first; without it only a message is shown and no task
                // starts.
                if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                    // Passes the row's account code, name and sub-account code; the name is used
                    // only for the dialog title.
                    OnclickOfSubAcountAsyncTask onclickOfSubAcountAsyncTask = new OnclickOfSubAcountAsyncTask(mActivity, mFromDate, mToDate, mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getAmCode(), mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getSubName(), mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getSubCode());
                    onclickOfSubAcountAsyncTask.execute();
                } else {

                    MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }


    /**
     * Loads one sub-account's ledger in the background, then on the main thread exports it and
     * opens the dialog. Its balance, opening and total fields build up across rows, so each
     * instance serves a single execute call, which AsyncTask enforces anyway.
     */
    public class OnclickOfSubAcountAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mFromDate, mToDate, mAmCode, mSubName, mSubAccountCode;
        String TAG = OnclickOfSubAcountAsyncTask.class.getSimpleName();
        String query;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String result = null;
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        /**
         * Running balance after the latest row; after the loop it holds the closing balance shown
         * in the dialog.
         */
        double balance = 0;
        /**
         * Sums of credit and debit over counted rows only, as chosen by the filter in
         * doInBackground.
         */
        double creditTotal = 0;
        double debitTotal = 0;
        /**
         * Balance of the first data row, shown in the dialog as the opening figure.
         */
        double opening = 0;

        public OnclickOfSubAcountAsyncTask(Context context, String fromDate, String toDate, String amCode, String subName, String subAccountCode) {
            mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mAmCode = amCode;
            this.mSubName = subName;
            this.mSubName = subName;
            this.mSubAccountCode = subAccountCode;

            // The list starts empty. doInBackground adds a header model first, so a size of 1
            // later means the query returned no rows.
            accountLedgerSubAccountNullModels = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            // English locale for the jxl workbook settings used when the sheet is written.
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLedgerSubAccountNullModels.isEmpty()) {
                accountLedgerSubAccountNullModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is a static view on the report activity; it is shown here on the
            // main thread and hidden on every path of onPostExecute.
            SupplierAccountLedgerReportActivity.materialProgressBarOpeningBal.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Declared outside the try so the finally block can close it.
            Connection con = null;
            try {
                // The database name is the supplier identifier prefixed with S; a null connection
                // is reported as a server error and no query runs.
                con = AuthorizationClientConnectionClass.CONN("S" + mSupplierClc, mSupplierIp, sqlUser, sqlPass, sqlPort);

                if (con == null) {
                    result = mContext.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Header model holding column titles. It becomes row 0 of the dialog list and
                    // of the Excel sheet, and it is why the balance code below treats size 1 as
                    // the first data row.
                    AccountLedgerSubAccountNullModel model = new AccountLedgerSubAccountNullModel();

                    model.setType("Type");
                    model.setSrNo("Srno");
                    model.setSerial("Serial");
                    model.setEntrydate("Entrydate");
                    model.setNarration("Narration");
                    model.setDebit("Debit");
                    model.setCredit("Credit");
                    model.setBalance("Balance");

                    accountLedgerSubAccountNullModels.add(model);

                    // The query text is built by SqlServerQuery from the dates and codes, then
                    // prepared and run as it is, with no parameters bound.
                    query = SqlServerQuery.selectOpeningBalanceInAccount(mFromDate, mToDate, mAmCode, mSubAccountCode);

                    preparedStatement = con.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Each result row becomes a model with trimmed text; missing text fields
                    // become empty strings and a missing debit or credit becomes 0.
                    while (resultSet.next()) {
                        AccountLedgerSubAccountNullModel modelList = new AccountLedgerSubAccountNullModel();

                        modelList.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "");
                        modelList.setSrNo(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "");
                        modelList.setSerial(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "");
                        // The entry date is trimmed and then reformatted by MethodSingleton.date,
                        // with an empty string passed when it is null.
                        modelList.setEntrydate(MethodSingleton.getInstance().date(resultSet.getString("Entrydate") != null ? resultSet.getString("Entrydate").trim() : ""));
                        modelList.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        modelList.setDebit(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                        modelList.setCredit(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                        // The first row's debit minus credit starts the running balance and is
                        // also kept as the opening figure; each later row is added on. Example:
                        // debit 500 and credit 200 give balance 300 and opening 300, and a next
                        // row with credit 100 gives 200.
                        if (accountLedgerSubAccountNullModels.size() == 1) {
                            // A Debit or Credit value that is not a number makes parseDouble throw;
                            // the catch at the end then reports a retrieval error, and no dialog
                            // is shown.
                            balance = Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0") - Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            opening = balance;
                        } else {
                            balance = balance + Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0") - Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                        }
                        modelList.setBalance(String.valueOf(balance));

                        // Recomputed here only to decide whether the row counts toward the totals.
                        String type = resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "";
                        String srno = resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "";
                        String serial = resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "";
                        String narration = resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "";

                        // Only rows with type, Srno and serial all present and a narration other
                        // than Opening add to the totals. Example: an Opening row with debit 500
                        // and then a sale with debit 200 give debitTotal 200, while the balance
                        // runs to 700.
                        if (!type.equals("") && !srno.equals("") && !serial.equals("") && !narration.equals("Opening")) {
                            creditTotal = creditTotal + Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            debitTotal = debitTotal + Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                        }

                        accountLedgerSubAccountNullModels.add(modelList);
                    }

                    // The success string is what onPostExecute compares against, and it is set
                    // even when no rows came back.
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a SQL error or an unparseable number, replaces the result
                // with the retrieval error, so rows gathered before it are never shown.
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closing runs after both success and failure; the helpers receive null for
                // anything that was not created before a failure.
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(con);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            // result is set on each path above: the server error, the success string or the
            // retrieval error.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Compares against the same string resource set by doInBackground; any other text is
            // an error and is shown as a message.
            if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                // A size of 1 means only the header model exists, so there are no ledger rows to
                // show.
                if(!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 1){

                    // onPostExecute already runs on the main thread, so posting queues the
                    // workbook writing until after this method returns; the dialog below is
                    // therefore created before fileExcel is set for this task.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                 /* create excel sheet */
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);

                                // The file comes from MethodSingleton.createExcel under the
                                // opening balance report name, and the workbook uses the English
                                // locale settings.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                Label label;
                                int col = 2;
                                // The title goes in column 2, row 2; data starts at row 4, which
                                // leaves row 3 blank.
                                label = new Label(col, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                try {
                                    sheet.addCell(label);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // All eight data columns, 0 to 7, get width 20.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);

                                // List item i goes to sheet row i + 4, so the header model lands
                                // on row 4 and data starts on row 5. Every value, including debit,
                                // credit and balance, is written as a text label, not a number.
                                for (int samplesCounter = 0; samplesCounter < accountLedgerSubAccountNullModels.size(); samplesCounter++) {

                                    Label typeColumn = new Label(0, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getType());

                                    Label serialNoColumn = new Label(1, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getSerial());

                                    Label billNoColumn = new Label(2, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getSrNo());

                                    Label entryDateNoColumn = new Label(3, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getEntrydate());

                                    Label descriptionColumn = new Label(4, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getNarration());

                                    Label debitColumn = new Label(5, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getDebit());

                                    Label creditColumn = new Label(6, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getCredit());

                                    Label balanceColumn = new Label(7, samplesCounter + 4, accountLedgerSubAccountNullModels.get(samplesCounter).getBalance());


                                    // A failed cell write is logged and the loop moves on to the
                                    // next row.
                                    try {
                                        sheet.addCell(typeColumn);
                                        sheet.addCell(serialNoColumn);
                                        sheet.addCell(billNoColumn);
                                        sheet.addCell(entryDateNoColumn);
                                        sheet.addCell(descriptionColumn);
                                        sheet.addCell(debitColumn);
                                        sheet.addCell(creditColumn);
                                        sheet.addCell(balanceColumn);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Writes the collected cells to fileExcel; the finally block then
                                // closes the workbook.
                                workbook.write();

                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // workbook stays null if createWorkbook failed, and close is
                                    // skipped in that case.
                                    if(workbook!=null){
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // These run at once, before the posted runnable, so the share button depends
                    // on the export having finished by the time it is pressed.
                    SupplierAccountLedgerReportActivity.materialProgressBarOpeningBal.setVisibility(View.GONE);
                    // balance is the closing running balance and opening is the first row's
                    // balance, both from doInBackground.
                    alertDialog(accountLedgerSubAccountNullModels,mSubName,creditTotal,debitTotal,balance,opening);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                }else{
                    SupplierAccountLedgerReportActivity.materialProgressBarOpeningBal.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                SupplierAccountLedgerReportActivity.materialProgressBarOpeningBal.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, s);
            }

        }
    }
    /**
     * Builds a non-cancelable dialog titled with the sub-account name. It shows the four totals
     * and the ledger rows through AccountLedgerSubAccountNullAdapter. It must run on the main
     * thread while mActivity is still valid, because it inflates views and shows the dialog.
     */
    public void alertDialog(List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels, String subname, double creditTotal, double debitTotal, double balance, double opening) {

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);
        mAlertDialog.setTitle(mActivity.getResources().getString(R.string.text_title_account_of) + subname);
        mAlertDialog.setCancelable(false);
        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog provides the container for the view.
        @SuppressLint("InflateParams") View promptsView = inflater.inflate(R.layout.dialog_account_ledger_sub_account, null);
        mAlertDialog.setView(promptsView);

        final TextView textViewMaxDebit = promptsView.findViewById(R.id.textViewTotalDebit_Id);
        final TextView textViewMaxCredit = promptsView.findViewById(R.id.textViewTotalCredit_Id);
        final TextView textViewMaxBalance = promptsView.findViewById(R.id.textViewTotalBalance_Id);
        final TextView textViewMaxOpening = promptsView.findViewById(R.id.textViewOpening_Id);
        final ImageButton imageButtonOpeningBalanceShare = promptsView.findViewById(R.id.imageButtonOpeningBalanceShare_Id);

        // Totals are printed as raw double text, so a total of 300 shows as 300.0.
        textViewMaxDebit.setText(String.valueOf(debitTotal));
        textViewMaxCredit.setText(String.valueOf(creditTotal));
        textViewMaxBalance.setText(String.valueOf(balance));
        textViewMaxOpening.setText(String.valueOf(opening));

        RecyclerView recyclerView = promptsView.findViewById(R.id.recyclerViewSubAccountLedger_Id);
        // Nested scrolling is off so the list does not hand its scrolls on to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLinearLayoutManagerForDialog = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLinearLayoutManagerForDialog);

        imageButtonOpeningBalanceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileExcel is null until some export has run; after that it may hold the file
                // from this task or from an earlier one.
                if(fileExcel==null){
                    MethodSingleton.getInstance().messageLong(mActivity,mActivity.getResources().getString(R.string.error_show_excel_file_report));
                }else{
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });

        AccountLedgerSubAccountNullAdapter mAccountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountNullAdapter(mActivity, accountLedgerSubAccountNullModels);
        recyclerView.setAdapter(mAccountLedgerSubAccountNullAdapter);

        // An empty listener is still needed so the dialog creates the negative button that
        // getButton returns below.
        mAlertDialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        final AlertDialog alertDialog = mAlertDialog.create();
        alertDialog.show();
        // The button's listener is replaced after show, since getButton returns null before the
        // dialog is shown; the new listener deletes the file and then dismisses.
        Button buttonTopCancelAuthentication = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonTopCancelAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the exported file via isReportFileDeleted; since setCancelable is false,
                // this button is the only close control the dialog offers.
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }

}
