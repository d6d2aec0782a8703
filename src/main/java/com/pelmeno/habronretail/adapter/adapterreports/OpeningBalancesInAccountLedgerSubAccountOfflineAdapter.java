/*
 * Lists the sub-account rows of an account ledger report and, on a long press, shows that
 * sub-account's detailed entries in a dialog and exports them to a spreadsheet. Binding treats
 * position 0 as a header: it is bold dark gray and shown as raw text, while later rows have their
 * debit, credit and balance parsed and reformatted. A long press starts a background task that
 * queries the offline transaction database for the row's codes and date range and totals the
 * returned entries. On the main thread the task then opens the dialog through alertDialog and
 * writes a jxl workbook. The workbook is stored in the shared fileExcel field, which the dialog's
 * share and cancel buttons read when they are clicked. The progress bar is a static field of
 * AccountLedgerReportOfflineActivity, shown by the task and hidden on every result path.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.AccountLedgerReportOfflineActivity;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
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

public class OpeningBalancesInAccountLedgerSubAccountOfflineAdapter extends RecyclerView.Adapter<OpeningBalancesInAccountLedgerSubAccountOfflineAdapter.ViewHolder> {
    /**
     * Used as the context for colors, resources, the dialog and the background task; the dates are
     * passed unchanged to each task, which formats them itself.
     */
    Activity mActivity;
    String mFromDate;
    String mToDate;
    /**
     * Holds the workbook written by the most recent export, or null until an export runnable has
     * assigned it; it is shared by every task and dialog this adapter creates.
     */
    File fileExcel;
    private List<AccountLedgerReportSubAccountModel> mAccountLedgerReportSubAccountModels;

    public OpeningBalancesInAccountLedgerSubAccountOfflineAdapter(Activity activity, List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels, String pFromDate, String pToDate) {
        // Replaces the process-wide default uncaught exception handler on every construction, not
        // just for this adapter.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mAccountLedgerReportSubAccountModels = accountLedgerReportSubAccountModels;
        mActivity = activity;
        mFromDate = pFromDate;
        mToDate = pToDate;
    }

    @Override
    public OpeningBalancesInAccountLedgerSubAccountOfflineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching (false) because RecyclerView attaches item views itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_ledger_report_sub_accounts, parent, false);
        // Forces full width and wrapped height whatever the row layout declares.
        listItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OpeningBalancesInAccountLedgerSubAccountOfflineAdapter.ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final OpeningBalancesInAccountLedgerSubAccountOfflineAdapter.ViewHolder holder, int position) {
        try {
            // Alternates row tint by parity, e.g. position 3 is olive and 4 is white; both
            // branches set a color because recycled holders keep the previous one.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            //region:set - modal
            if (mAccountLedgerReportSubAccountModels.get(position).getSubName() != null) {
                // Only the header row is centered; other rows are set back to start alignment.
                if (position == 0) {
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSubName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSubName.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.textViewSubName.setText(mAccountLedgerReportSubAccountModels.get(position).getSubName());
                } else {
                    holder.textViewSubName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSubName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSubName.setText(mAccountLedgerReportSubAccountModels.get(position).getSubName());
                    holder.textViewSubName.setGravity(Gravity.START | Gravity.LEFT);
                }
            } else {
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
                    // Rows after the header are parsed as double and reformatted; a non-numeric
                    // string throws here, and the catch below leaves this row's later columns
                    // unset. The opening column is never reformatted.
                    holder.textViewDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getDebit())));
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
                    holder.textViewCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getCredit())));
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
                    holder.textViewBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getBalance())));
                }
            } else {
                holder.textViewBalance.setText("");
            }
            //endregion:set - modal
        } catch (Exception e) {
            // Any failure is only logged, so a row can be left partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header row too; the list is the caller's own reference, so outside changes
        // need a notify call.
        return mAccountLedgerReportSubAccountModels.size();
    }

    /**
     * Shows a sub-account's entries with their totals. Totals are printed with
     * String.valueOf(float), so 1500.5f shows as 1500.5, while values of ten million or more
     * switch to exponent form such as 1.0E7.
     */
    public void alertDialog(List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels, String parameterAccountLedgerSubName, final float parameterAccountLedgerCreditTotal, final float parameterAccountLedgerDebitTotal, final float parameterAccountLedgerTotalBalance, final float parameterAccountLedgerTotalOpening) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(mActivity.getResources().getString(R.string.text_title_account_of) + parameterAccountLedgerSubName);
        // The back key cannot close the dialog, so it is closed only through the cancel button
        // handler below.
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null root is used because the dialog supplies the parent once the view is set.
        final View dialogLayout = inflater.inflate(R.layout.dialog_account_ledger_sub_account, null);
        builder.setView(dialogLayout);
        final TextView textViewTotalDebit = (TextView) dialogLayout.findViewById(R.id.textViewTotalDebit_Id);
        final TextView textViewTotalCredit = (TextView) dialogLayout.findViewById(R.id.textViewTotalCredit_Id);
        final TextView textViewTotalBalance = (TextView) dialogLayout.findViewById(R.id.textViewTotalBalance_Id);
        final TextView textViewOpening = (TextView) dialogLayout.findViewById(R.id.textViewOpening_Id);
        final ImageButton imageButtonOpeningBalanceShare = (ImageButton) dialogLayout.findViewById(R.id.imageButtonOpeningBalanceShare_Id);
        textViewTotalDebit.setText(String.valueOf(parameterAccountLedgerDebitTotal));
        textViewTotalCredit.setText(String.valueOf(parameterAccountLedgerCreditTotal));
        textViewTotalBalance.setText(String.valueOf(parameterAccountLedgerTotalBalance));
        textViewOpening.setText(String.valueOf(parameterAccountLedgerTotalOpening));
        //region:-------------------------------------------------------------recyclerViewSubAccount
        final RecyclerView RecyclerViewSubAccountLedger = (RecyclerView) dialogLayout.findViewById(R.id.recyclerViewSubAccountLedger_Id);
        // Nested scrolling is off, so the list inside the dialog does not pass scroll events to an
        // outer scrolling parent.
        RecyclerViewSubAccountLedger.setNestedScrollingEnabled(false);
        final LinearLayoutManager LinearLayoutManagerList = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        RecyclerViewSubAccountLedger.setItemAnimator(new DefaultItemAnimator());
        RecyclerViewSubAccountLedger.setHasFixedSize(true);
        RecyclerViewSubAccountLedger.setLayoutManager(LinearLayoutManagerList);
        imageButtonOpeningBalanceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // fileExcel is read when the button is clicked, not when the dialog is built, so
                // it picks up the file assigned by the export runnable after the dialog appeared.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(mActivity, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });
        // Receives the whole entry list, including index 0, which the totals skip.
        AccountLedgerSubAccountOpeningNullAdapter adapterOpeningBalanceList = new AccountLedgerSubAccountOpeningNullAdapter(mActivity, accountLedgerSubAccountNullModels);
        RecyclerViewSubAccountLedger.setAdapter(adapterOpeningBalanceList);
        //endregion:----------------------------------------------------------recyclerViewSubAccount
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        // getButton returns the buttons only once the dialog has been shown, so the listener is
        // replaced after show().
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        //for cancel button
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //is report file deleted
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Caches the row's views once per holder and turns a long press on the whole row into a detail
     * query.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textViewSubName;
        TextView textViewOpening;
        TextView textViewDebit;
        TextView textViewCredit;
        TextView textViewBalance;
        LinearLayout linearLayoutLedgerAccountAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
            //region:----------------------------------------------------------------------------------------------- Initializing the Holder
            this.textViewSubName = (TextView) itemView.findViewById(R.id.textViewSubName_Id);
            this.textViewOpening = (TextView) itemView.findViewById(R.id.textViewOpening_Id);
            this.textViewDebit = (TextView) itemView.findViewById(R.id.textViewDebit_Id);
            this.textViewCredit = (TextView) itemView.findViewById(R.id.textViewCredit_Id);
            this.textViewBalance = (TextView) itemView.findViewById(R.id.textViewBalance_Id);
            this.linearLayoutLedgerAccountAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                //region:-----------------------------------------------------------------------onclick of items of accounts and setting the dialog
                OnclickOfSubAcountAsyncTask onclickOfSubAcountAsyncTask = new OnclickOfSubAcountAsyncTask(mActivity, mFromDate, mToDate, (mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getAmCode()), (mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getSubName()), (mAccountLedgerReportSubAccountModels.get(getAdapterPosition()).getSubCode()));
                onclickOfSubAcountAsyncTask.execute();
                //endregion:--------------------------------------------------------------------onclick of items of accounts and setting the dialog
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reports the long press as not consumed.
            return false;
        }
    }

    /**
     * Loads one sub-account's entries and totals in the background, then shows the dialog and
     * writes the workbook. A fresh instance is created for each long press because an AsyncTask
     * can execute only once.
     */
    private class OnclickOfSubAcountAsyncTask extends AsyncTask<String, String, String> {
        String TAG = OnclickOfSubAcountAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        String mFromDate;
        String mToDate;
        String mAmCode;
        String mSubName;
        String mSubAccd;
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
        /**
         * Running totals filled by doInBackground and read in onPostExecute; they start at zero,
         * so a result with one row shows zeros.
         */
        float creditTotal = 0, debitTotal = 0, opening = 0, balance = 0;
        WritableWorkbook workbook;
        WritableSheet sheet;
        WorkbookSettings wbSettings;

        OnclickOfSubAcountAsyncTask(Context mContext, String mFromDate, String mToDate, String mAmCode, String mSubName, String mSubAccd) {
            this.mContext = mContext;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mAmCode = mAmCode;
            this.mSubName = mSubName;
            this.mSubAccd = mSubAccd;
            this.wbSettings = new WorkbookSettings();
            // The English locale is set on the workbook settings used when the workbook is
            // created.
            this.wbSettings.setLocale(new Locale("en", "EN"));
            this.accountLedgerSubAccountNullModels = new ArrayList<AccountLedgerSubAccountNullModel>();
            if (!accountLedgerSubAccountNullModels.isEmpty()) {
                this.accountLedgerSubAccountNullModels.clear();
            }
            try {
                // If either date cannot be parsed, the exception is logged and the unformatted
                // strings are still used in the query.
                this.mFromDate = MethodSingleton.getInstance().formatDate(this.mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(this.mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the query; each branch of onPostExecute hides it
            // again.
            AccountLedgerReportOfflineActivity.materialProgressBarAccountLed.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Replaces the empty list with the query result. The loop skips index 0 in every
                // total, e.g. i=1 Opening with balance 500, i=2 debit 200 balance 700, i=3 credit
                // 50 balance 650 gives opening 500, debit 200, credit 50, balance 650.
                accountLedgerSubAccountNullModels = TransactionDbHelper.getInstance(mContext).selectSubAccountIsNullOffline(SqlServerQuery.selectOpeningBalanceInAccountOffline(mFromDate, mToDate, mAmCode, mSubAccd));
                for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {
                    if (i != 0) {
                        if (i == 1) {
                            // Opening comes from the balance of the first entry after index 0; a
                            // null balance counts as 0.
                            opening = Float.parseFloat((accountLedgerSubAccountNullModels.get(i).getBalance() != null) ? accountLedgerSubAccountNullModels.get(i).getBalance().trim() : "0");
                        }

                        String type = (accountLedgerSubAccountNullModels.get(i).getType() != null) ? accountLedgerSubAccountNullModels.get(i).getType().trim() : "";
                        String srNo = (accountLedgerSubAccountNullModels.get(i).getSrNo() != null) ? accountLedgerSubAccountNullModels.get(i).getSrNo().trim() : "";
                        String serial = (accountLedgerSubAccountNullModels.get(i).getSerial() != null) ? accountLedgerSubAccountNullModels.get(i).getSerial().trim() : "";
                        String narration = (accountLedgerSubAccountNullModels.get(i).getNarration() != null) ? accountLedgerSubAccountNullModels.get(i).getNarration().trim() : "";
                        // Only entries with non-empty type, srNo and serial and a narration that
                        // is not exactly Opening after trimming count toward debit and credit. The
                        // opening row therefore adds nothing even if it carries amounts.
                        if (!(type.equals("")) && !(srNo.equals("")) && !(serial.equals("")) && !(narration.equals("Opening"))) {
                            creditTotal += Float.parseFloat((accountLedgerSubAccountNullModels.get(i).getCredit() != null) ? accountLedgerSubAccountNullModels.get(i).getCredit().trim() : "0");
                            debitTotal += Float.parseFloat((accountLedgerSubAccountNullModels.get(i).getDebit() != null) ? accountLedgerSubAccountNullModels.get(i).getDebit().trim() : "0");
                        }
                        if (i == (accountLedgerSubAccountNullModels.size() - 1)) {
                            // The closing balance is the last entry's balance; with exactly two
                            // entries, index 1 supplies both the opening and the balance.
                            balance = Float.parseFloat((accountLedgerSubAccountNullModels.get(i).getBalance() != null) ? accountLedgerSubAccountNullModels.get(i).getBalance().trim() : "0");
                        }

                    }
                }
                // onPostExecute tells success from failure by comparing against this exact string.
                result = mContext.getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                // A bad number or a database error leaves the list and totals partly filled, but
                // onPostExecute then only shows this message.
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Every other string is treated as an error message and shown as is.
            if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                if (!accountLedgerSubAccountNullModels.isEmpty()) {
                    // A single entry means nothing follows index 0, so it is reported as no record
                    // found, like an empty list.
                    if (accountLedgerSubAccountNullModels.size() != 1) {
                        // This already runs on the main thread, so posting to the main looper
                        // defers the export until onPostExecute returns. The dialog is therefore
                        // shown first, and fileExcel is assigned later, also on the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // createExcel supplies the target file, and the jxl workbook
                                    // is created over it with the English-locale settings.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    //sheet 0 created
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // Rows and columns are zero-based, so the title goes in column
                                    // 2 of the third row.
                                    int rowNo=2;
                                    //title cell
                                    Label labelOpeningBalanceList = new Label(2, rowNo, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE_OFFLINE);
                                    try {
                                        sheet.addCell(labelOpeningBalanceList);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Gives all eight data columns, 0 to 7, the same width of 20
                                    // characters.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);

                                    //leave one blank row below the title
                                    rowNo++;
                                    //now adding rows with data
                                    for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {
                                        // rowNo is incremented before each write, so entry i lands
                                        // on row 4 + i and row 3 stays blank; index 0 is exported
                                        // too.
                                        rowNo++;
                                        // Every value, including debit, credit and balance, is
                                        // written as a text cell in the order type, serial, srNo,
                                        // entry date, narration, debit, credit, balance.
                                        Label labelType = new Label(0, rowNo, accountLedgerSubAccountNullModels.get(i).getType());
                                        Label labelSerial = new Label(1, rowNo, accountLedgerSubAccountNullModels.get(i).getSerial());
                                        Label labelSrNo = new Label(2, rowNo, accountLedgerSubAccountNullModels.get(i).getSrNo());
                                        Label labelEntryDate = new Label(3, rowNo, accountLedgerSubAccountNullModels.get(i).getEntrydate());
                                        Label labelNarration = new Label(4, rowNo, accountLedgerSubAccountNullModels.get(i).getNarration());
                                        Label labelDebit = new Label(5, rowNo, accountLedgerSubAccountNullModels.get(i).getDebit());
                                        Label labelCredit = new Label(6, rowNo, accountLedgerSubAccountNullModels.get(i).getCredit());
                                        Label labelBalance = new Label(7, rowNo, accountLedgerSubAccountNullModels.get(i).getBalance());
                                        // If one addCell fails, the rest of that row is skipped,
                                        // but the loop goes on to the next entry.
                                        try {
                                            sheet.addCell(labelType);
                                            sheet.addCell(labelSerial);
                                            sheet.addCell(labelSrNo);
                                            sheet.addCell(labelEntryDate);
                                            sheet.addCell(labelNarration);
                                            sheet.addCell(labelDebit);
                                            sheet.addCell(labelCredit);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Writes the cells to the file; close in the finally block
                                    // runs whether or not this succeeds.
                                    workbook.write();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // workbook stays null when createWorkbook threw, so close
                                        // is skipped in that case.
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        // Arguments are in the signature's order of credit, debit, balance and
                        // opening, which is not the order they are computed in.
                        AccountLedgerReportOfflineActivity.materialProgressBarAccountLed.setVisibility(View.GONE);
                        alertDialog(accountLedgerSubAccountNullModels, mSubName, creditTotal, debitTotal, balance, opening);
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                    } else {
                        AccountLedgerReportOfflineActivity.materialProgressBarAccountLed.setVisibility(View.GONE);
                        // Reached when exactly one entry came back, which has nothing to list
                        // beyond index 0.
                        MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    AccountLedgerReportOfflineActivity.materialProgressBarAccountLed.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                AccountLedgerReportOfflineActivity.materialProgressBarAccountLed.setVisibility(View.GONE);
                // s is the failure string from doInBackground, shown to the user as is.
                MethodSingleton.getInstance().message(mContext, s);//means error
            }
        }
    }
}
