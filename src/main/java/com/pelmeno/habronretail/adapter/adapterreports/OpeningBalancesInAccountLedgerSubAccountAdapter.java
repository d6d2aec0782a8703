/*
 * Shows a list of sub-account ledger summary rows in a RecyclerView and opens a detailed ledger
 * when a row is long-pressed. Binding fills each row with a name, a detail, a 1-based serial
 * number and the opening, debit, credit and balance amounts, each followed by a coloured "Dr" or
 * "Cr" marker. A long press checks connectivity and then starts a background task. That task
 * queries SQL Server for the pressed sub-account's entries between the adapter's from and to dates
 * and builds the entry list with a running balance. If any rows come back, it starts the ledger
 * dialog activity with the pressed row's summary values and that list. Binding, the fast-scroll
 * bubble, the long press and the task all read the same model list and activity.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.Dialog_Account_Ledger_Activity;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.WorkbookSettings;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Adapter for the sub-account summary list that also acts as the fast scroller's source of bubble
 * text.
 */
public class OpeningBalancesInAccountLedgerSubAccountAdapter extends RecyclerView.Adapter<OpeningBalancesInAccountLedgerSubAccountAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Stored as given and read directly for the count, for binding, for bubble text and for long
     * presses, so a change to this list must be followed by a notify call on the adapter.
     */
    private List<AccountLedgerReportSubAccountModel> mAccountLedgerReportSubAccountModels;
    /**
     * Used for resources, for the progress bar of the hosting screen and for starting the ledger
     * dialog.
     */
    Activity mActivity;
    ViewHolder mHolder;
    /**
     * Passed unchanged to every long-press task as the date range of the ledger query.
     */
    String mFromDate, mToDate;
    /**
     * Set to the pressed row's position on each long press.
     */
    int mPosition;
    File filePdf;
    File fileExcel;


    public OpeningBalancesInAccountLedgerSubAccountAdapter(Activity activity, List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels, String fromDate, String toDate) {
        // Replaces the process-wide default handler for uncaught exceptions each time an adapter
        // is built, so the last adapter constructed decides which activity it is given.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mAccountLedgerReportSubAccountModels = accountLedgerReportSubAccountModels;
        this.mActivity = activity;
        this.mFromDate = fromDate;
        this.mToDate = toDate;
    }

    /**
     * Every view type gets the same row layout, inflated without attaching so the RecyclerView can
     * add it later.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(parent.getContext());

        View itemView = layoutInflaterAndroid.inflate(R.layout.adapter_account_ledger_report_sub_accounts, parent, false);
        // Overrides the inflated layout params so each row fills the list's width and wraps its
        // own height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);//instantiate view holder
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Overwritten on each bind, so it holds whichever row was bound last, not a fixed
        // position.
        mHolder = holder;
        // Any exception, such as a NumberFormatException from an amount that isn't numeric, is
        // only printed; the fields after the failing one keep the text left from the recycled row.
        try {
            int size = mAccountLedgerReportSubAccountModels.size();

            // A null field clears the text so a recycled row does not show an earlier row's value;
            // typeface and gravity are set only when a value is present.
            if (mAccountLedgerReportSubAccountModels.get(position).getSubName() != null) {
                holder.textViewSubName.setTypeface(null, Typeface.BOLD);
                holder.textViewSubName.setText(mAccountLedgerReportSubAccountModels.get(position).getSubName());
                holder.textViewSubName.setGravity(Gravity.START);
            } else {
                holder.textViewSubName.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getSubDetail() != null) {
                holder.textViewSubDetail.setTypeface(null, Typeface.NORMAL);
                holder.textViewSubDetail.setText(mAccountLedgerReportSubAccountModels.get(position).getSubDetail());
                holder.textViewSubDetail.setGravity(Gravity.START);
            } else {
                holder.textViewSubDetail.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getOpening() != null) {
                holder.textViewOpening.setTypeface(null, Typeface.NORMAL);
                // The sign picks the marker, and zero counts as debit. For "-1250.5" the formatted
                // text has every minus removed and " Cr" added, then the span from length-2 to
                // length colours and bolds only the letters "Cr" red, not the space before them.
                if ((Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getOpening()) >= 0.00)) {
                    String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getOpening())) + " Dr";
                    Spannable spannable = new SpannableString(textToBeDisplayed);
                    spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colormanagerBlue4)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.textViewOpening.setText(spannable);
                } else {
                    // replaceAll removes every hyphen in the formatted text, so the magnitude is
                    // shown with "Cr" in place of the sign.
                    String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getOpening())).replaceAll("-", "") + " Cr";
                    Spannable spannable = new SpannableString(textToBeDisplayed);
                    spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorRed)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.textViewOpening.setText(spannable);

                }
            } else {
                holder.textViewOpening.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getDebit() != null) {
                holder.textViewDebit.setTypeface(null, Typeface.NORMAL);
                // Debit always gets "Dr" with no sign check, so a negative debit would keep its
                // minus sign.
                String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getDebit())) + " Dr";
                Spannable spannable = new SpannableString(textToBeDisplayed);
                spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colormanagerBlue4)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textViewDebit.setText(spannable);
            } else {
                holder.textViewDebit.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getCredit() != null) {
                holder.textViewCredit.setTypeface(null, Typeface.NORMAL);
                // Credit always gets "Cr" with every minus removed, whatever the sign of the
                // stored value.
                String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getCredit())).replaceAll("-", "") + " Cr";
                Spannable spannable = new SpannableString(textToBeDisplayed);
                spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorRed)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.textViewCredit.setText(spannable);
            } else {
                holder.textViewCredit.setText("");
            }
            if (mAccountLedgerReportSubAccountModels.get(position).getBalance() != null) {
                holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                // Same rule as the opening amount: zero or more shows "Dr" in blue, less than zero
                // shows the magnitude with "Cr" in red.
                if (Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getBalance()) >= 0.00) {
                    String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getBalance())) + " Dr";
                    Spannable spannable = new SpannableString(textToBeDisplayed);
                    spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colormanagerBlue4)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.textViewBalance.setText(spannable);
                } else {
                    String textToBeDisplayed = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mAccountLedgerReportSubAccountModels.get(position).getBalance())).replaceAll("-", "") + " Cr";
                    Spannable spannable = new SpannableString(textToBeDisplayed);
                    spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorRed)), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), 0);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), (textToBeDisplayed.length() - 2), textToBeDisplayed.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.textViewBalance.setText(spannable);
                }
            } else {
                holder.textViewBalance.setText("");
            }
            // The serial number comes from the adapter position, not from a model field, so it
            // always runs 1, 2, 3 in list order.
            holder.textViewSrno.setText(String.valueOf(position + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so the list must not be null.
        return mAccountLedgerReportSubAccountModels.size();

    }

    /**
     * Returns the first character of the row's sub name, such as "C" for "Cash", or null when
     * there is nothing to show.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        if (mAccountLedgerReportSubAccountModels.get(pos).getSubName() == null) {

            // A row without a sub name takes its bubble letter from the row five from the end of
            // the list, when that row exists and has a name.
            int fallbackIndex = mAccountLedgerReportSubAccountModels.size() - 5;
            if (fallbackIndex < 0 || mAccountLedgerReportSubAccountModels.get(fallbackIndex).getSubName() == null || mAccountLedgerReportSubAccountModels.get(fallbackIndex).getSubName().isEmpty()) {
                return null;
            }
            return mAccountLedgerReportSubAccountModels.get(fallbackIndex).getSubName().substring(0, 1);
        } else if (mAccountLedgerReportSubAccountModels.get(pos).getSubName().length() > 0) {
            // Reached only for a non-empty name, so substring(0, 1) cannot go out of range.
            return mAccountLedgerReportSubAccountModels.get(pos).getSubName().substring(0, 1);
        }


        // Reached when the sub name is an empty string.
        return null;
    }

    /**
     * Holds a row's text views. Being an inner class, it reads the adapter's list, dates and
     * activity on a long press.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView textViewSubName, textViewSubDetail, textViewOpening, textViewDebit, textViewCredit, textViewBalance, textViewSrno;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View view) {
            super(view);
            // The listener is set on the whole row view, so a long press anywhere on the row
            // starts the ledger lookup.
            view.setOnLongClickListener(this);
            textViewSubName = itemView.findViewById(R.id.textViewSubName_Id);
            textViewOpening = itemView.findViewById(R.id.textViewOpening_Id);
            textViewDebit = itemView.findViewById(R.id.textViewDebit_Id);
            textViewCredit = itemView.findViewById(R.id.textViewCredit_Id);
            textViewBalance = itemView.findViewById(R.id.textViewBalance_Id);
            textViewSubDetail = itemView.findViewById(R.id.textViewSubDetal_Id);
            textViewSrno = itemView.findViewById(R.id.textViewSrnoOfRow_Id);
            linearLayoutLedgerAccountAdapter = itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }

        @Override
        public boolean onLongClick(View view) {
            // When the holder has no adapter position, the call returns RecyclerView.NO_POSITION,
            // the list lookup below throws, and the catch only prints it.
            mPosition = getAbsoluteAdapterPosition();
            try {
                // The connection status is checked first; when offline, only the internet error
                // message is shown and no task starts.
                if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                    // Each press makes a new task holding the row's codes, name and detail as they
                    // are now. The thread-pool executor lets tasks from several presses run at the
                    // same time instead of one after another.
                    new OnclickOfSubAcountAsyncTask(mActivity, mFromDate, mToDate, mAccountLedgerReportSubAccountModels.get(mPosition).getAmCode(), mAccountLedgerReportSubAccountModels.get(mPosition).getSubName(), mAccountLedgerReportSubAccountModels.get(mPosition).getSubDetail(), mAccountLedgerReportSubAccountModels.get(mPosition).getSubCode(), mPosition).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning false tells Android that the long click was not consumed.
            return false;
        }
    }

    /**
     * Runs the ledger query for one sub-account off the UI thread, then, on the UI thread, either
     * opens the ledger dialog or shows a message.
     */
    private class OnclickOfSubAcountAsyncTask extends AsyncTask<String, String, String> {

        String TAG = OnclickOfSubAcountAsyncTask.class.getSimpleName();
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels, accountLedgerSubAccountNullModelsHeader;
        String result = null;
        Context mContext;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String query;
        WritableSheet sheet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        /**
         * Running totals kept per task instance. debitTotal sums amounts above zero, creditTotal
         * sums zero and negative amounts, balance sums all of them, and opening takes the amount
         * of a row narrated "Opening".
         */
        double creditTotal = 0, debitTotal = 0, opening = 0, balance = 0;

        /**
         * These fields have the same names as the adapter's fields, so inside the task they mean
         * the values passed to this constructor.
         */
        String mFromDate, mToDate, mAmCode, mSubName, mSubDetail, mSubAccountCode;
        /**
         * onPostExecute reads this copy, so a later long press that changes the adapter's
         * mPosition does not change which summary row this task reports.
         */
        int mPosition;

        OnclickOfSubAcountAsyncTask(Context context, String fromDate, String toDate, String amCode, String subName, String subDetail, String subAccountCode, int position) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mAmCode = amCode;
            this.mSubName = subName;
            this.mSubDetail = subDetail;
            this.mSubAccountCode = subAccountCode;
            this.mPosition = position;
            accountLedgerSubAccountNullModels = new ArrayList<>();
            accountLedgerSubAccountNullModelsHeader = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLedgerSubAccountNullModels.isEmpty())
                accountLedgerSubAccountNullModels.clear();
            if (!accountLedgerSubAccountNullModelsHeader.isEmpty())
                accountLedgerSubAccountNullModelsHeader.clear();
        }

        /**
         * Runs on the UI thread before doInBackground, so the indicator appears before any network
         * work starts.
         */
        @Override
        protected void onPreExecute() {

            // The progress bar of the report screen that made this adapter. Every branch of
            // onPostExecute hides it again.
            mActivity.findViewById(R.id.progressBarRefreshData_Id).setVisibility(View.VISIBLE);

        }


        /**
         * The varargs are ignored, since all inputs come from the constructor. The returned string
         * is one of three resource messages, and onPostExecute tells success from failure by
         * comparing it with the success text.
         */
        @Override
        protected String doInBackground(String... strings) {

            Connection connect = null;
            try {

                connect = ConnectionClass.CONN();

                // With no connection, the SQL Server error message is the result and no query
                // runs.
                if (connect == null) {

                    result = mContext.getResources().getString(R.string.error_in_sql_server);

                } else {

                    AccountLedgerSubAccountNullModel accountLedgerSubAccountNullModel = new AccountLedgerSubAccountNullModel();

                    accountLedgerSubAccountNullModel.setType("Type");
                    accountLedgerSubAccountNullModel.setSrNo("Srno");
                    accountLedgerSubAccountNullModel.setSerial("Serial");
                    accountLedgerSubAccountNullModel.setEntrydate("Entrydate");
                    accountLedgerSubAccountNullModel.setNarration("Narration");
                    accountLedgerSubAccountNullModel.setDebit("Debit");
                    accountLedgerSubAccountNullModel.setCredit("Credit");
                    accountLedgerSubAccountNullModel.setBalance("Amount");

                    // The query must return the columns Type, Srno, Serial, Entrydate, Narration
                    // and Amount, which the loop below reads by name.
                    query = SqlServerQuery.selectOpeningBalanceInAccount(mFromDate, mToDate, mAmCode, mSubAccountCode);

                    preparedStatement = connect.prepareStatement(query);

                    resultSet = preparedStatement.executeQuery();

                    double amountTotal = 0;

                    // Each result row becomes one entry. String columns are trimmed and a null
                    // column becomes "", so later code does not meet null text.
                    while (resultSet.next()) {
                        AccountLedgerSubAccountNullModel accountLedgerSubAccountSubNullModel = new AccountLedgerSubAccountNullModel();
                        accountLedgerSubAccountSubNullModel.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "");
                        accountLedgerSubAccountSubNullModel.setSrNo(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "");
                        accountLedgerSubAccountSubNullModel.setSerial(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "");
                        accountLedgerSubAccountSubNullModel.setEntrydate(resultSet.getString("Entrydate") != null ? resultSet.getString("Entrydate").trim() : "");
                        accountLedgerSubAccountSubNullModel.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        // A null amount becomes "0" so parseDouble has a value. Text that isn't
                        // numeric throws here and sends the task to the catch, which reports a
                        // retrieving error.
                        accountLedgerSubAccountSubNullModel.setBalance(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");
                        String amount = accountLedgerSubAccountSubNullModel.getBalance();
                        // Above zero goes to debit, zero or below to credit, and that field gets
                        // the untrimmed column text. For amounts 500, -200 and 0: debitTotal is
                        // 500, creditTotal is -200 and balance is 300.
                        if (Double.parseDouble(amount) > 0) {
                            accountLedgerSubAccountSubNullModel.setDebit(resultSet.getString("Amount"));
                            debitTotal = debitTotal + Double.parseDouble(amount);
                        } else {
                            accountLedgerSubAccountSubNullModel.setCredit(resultSet.getString("Amount"));
                            creditTotal = creditTotal + Double.parseDouble(amount);

                        }
                        balance = balance + Double.parseDouble(amount);
                        // Only an exact "Opening" narration matches, before trimming. If several
                        // rows match, the last one wins.
                        if (resultSet.getString("Narration") != null) {
                            if (resultSet.getString("Narration").equals("Opening"))
                                opening = Double.parseDouble(amount);
                        }
                        // amountTotal is the running balance up to this row, so for amounts 500
                        // then -200 the saved values are "500.0" then "300.0". The balance field
                        // keeps the row's own amount.
                        amountTotal = amountTotal + Double.parseDouble(amount);
                        accountLedgerSubAccountSubNullModel.setCalBalance(String.valueOf(amountTotal));
                        accountLedgerSubAccountNullModels.add(accountLedgerSubAccountSubNullModel);
                    }
                    // Success is set only after every row has been read, and it is also the result
                    // when no rows came back.
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);

            } finally {
                // Runs on every path, including a missing connection and a failed query, closing
                // the result set, statement and connection in that order.
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connect);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            // Handed to onPostExecute on the UI thread.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Any result other than the success text is one of the error messages and is shown as
            // it is in the last branch.
            if (result.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {

                // An empty entry list after a successful query shows the record-not-found message
                // instead of opening the dialog.
                if (!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 0) {


                    // Each branch hides the progress bar before leaving.
                    mActivity.findViewById(R.id.progressBarRefreshData_Id).setVisibility(View.GONE);
                    Intent intent = new Intent(mActivity, Dialog_Account_Ledger_Activity.class);
                    // The new-task flag lets the dialog start from any context; the adapter's
                    // activity is used here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("ledgerOfAccountName", mSubName);
                    bundle.putString("subDetail", mSubDetail);
                    // The opening, debit, credit and balance values sent come from the pressed
                    // summary row; the entries come from the query.
                    bundle.putString("credit", mAccountLedgerReportSubAccountModels.get(mPosition).getCredit());
                    bundle.putString("debit", mAccountLedgerReportSubAccountModels.get(mPosition).getDebit());
                    bundle.putString("balance", mAccountLedgerReportSubAccountModels.get(mPosition).getBalance());
                    bundle.putString("opening", mAccountLedgerReportSubAccountModels.get(mPosition).getOpening());
                    // The cast to ArrayList holds because the constructor created an ArrayList;
                    // putting it in the bundle also needs the model to be Parcelable. Renaming any
                    // key breaks a reader that still uses the old name.
                    bundle.putParcelableArrayList("accountLedgerSubAccountNullModels", (ArrayList<? extends Parcelable>) accountLedgerSubAccountNullModels);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    // The open animation is applied after startActivity so it affects the
                    // transition to the dialog.
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);

                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));

                } else {

                    mActivity.findViewById(R.id.progressBarRefreshData_Id).setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));

                }
            } else {

                // Covers the missing connection and the retrieving error, and shows whichever
                // message doInBackground returned.
                mActivity.findViewById(R.id.progressBarRefreshData_Id).setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }

    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the given width and height. It fills the view's
     * background or plain white first, then draws the view over it. The size comes from the
     * caller, not from the view, so parts of the view outside that size are cut off.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
// draw the view on the canvas
        view.draw(canvas);
//return the bitmap
        return returnedBitmap;
    }
}
