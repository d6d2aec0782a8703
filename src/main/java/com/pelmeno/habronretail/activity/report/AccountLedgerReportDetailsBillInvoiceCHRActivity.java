/*
 * Shows the detail lines of one ledger bill. It reads the document key from intent extras, tints
 * the bars and toolbar from saved colour preferences, then starts a background task that queries
 * SQL Server for the bill. The task collects line models and header values on a worker thread,
 * closes its JDBC objects, and returns a status string. onPostExecute compares that string with
 * the success text and either fills the header views and attaches a RecyclerView adapter, or shows
 * a message. A second task class does the same for another query, with its own model and adapter,
 * writing into the same views.
 */
package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.AccountLegInvoiceChrModelAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.AccountLegInvoicePpmModelAdapter;
import com.pelmeno.habronretail.db.models.AccountLegInvoiceChrModel;
import com.pelmeno.habronretail.db.models.AccountLegInvoicePpmModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.WorkbookSettings;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Views are bound in init before the task is created, because the task's constructor and
 * onPostExecute write to them directly.
 */
public class AccountLedgerReportDetailsBillInvoiceCHRActivity extends AppCompatActivity {
    /**
     * Document key read from the intent extras "DocType", "Serial" and "SrNo". Any of them stays
     * null when the extras are absent, and they go unchanged to the query builder.
     */
    String docType, docSr, docNo;
    /**
     * Made visible by onPreExecute and hidden on every onPostExecute branch, so it shows while a
     * query is in flight.
     */
    ProgressBar materialProgressBar;

    /**
     * Header views filled by onPostExecute from the last result row; only the entry number view is
     * set from the intent extras instead.
     */
    TextView textViewEntryNo, textViewEntryDate, textViewFinalAmount, textViewPartyName, textViewPartyBillNo, textViewAddLess, textViewTotalQty;
    RecyclerView recyclerViewInvoice;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ledger_report_details_bill_invoice_chr);

        // init must follow setContentView, since each findViewById in it needs the inflated
        // layout.
        init();
    }

    private void init() {
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        // The collapsing layout's own title is turned off so the Toolbar title, later set to the
        // entry type, is what appears.
        collapsingToolbarLayout.setTitleEnabled(false);
        toolbar = findViewById(R.id.toolBarInVoice_Id);
        setSupportActionBar(toolbar);
        // The back arrow and its click listener are set only when an action bar exists after
        // setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        // Window bar colours need API 21. Every tint in this block is skipped on older devices,
        // which keep the theme's colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each colour comes from SharedPreference with a fallback hex string. Color.parseColor
            // throws IllegalArgumentException on a stored value that is not a colour, which would
            // end onCreate. Upper-casing "STATUSBAR" leaves the key unchanged.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // MULTIPLY blends the toolbar colour with the spinner drawable's own colours, unlike
            // the SRC_ATOP filter on the navigation icon, which replaces them.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            collapsingToolbarLayout.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            collapsingToolbarLayout.setContentScrimColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // Wrapping and mutating lets the tint apply to this toolbar's drawable instead of
                // drawable state shared with other users of the same resource.
                overflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(overflowIcon.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(overflowIcon);
            }

            // These keys are upper-cased before lookup, so the preference must be stored under the
            // all-capitals form of the name to be found.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
        }

        textViewEntryNo = (TextView) findViewById(R.id.textViewEnrtNo_Id);
        textViewEntryDate = (TextView) findViewById(R.id.textViewEntryDate_Id);
        textViewFinalAmount = (TextView) findViewById(R.id.textViewFinalAmount_Id);
        textViewPartyName = (TextView) findViewById(R.id.textViewAccName_Id);
        textViewPartyBillNo = (TextView) findViewById(R.id.textViewPartyBillNo_Id);
        textViewAddLess = (TextView) findViewById(R.id.textViewAddLess_Id);
        textViewTotalQty = (TextView) findViewById(R.id.textViewTotalQty_Id);
        recyclerViewInvoice = (RecyclerView) findViewById(R.id.recyclerViewInvoice_Id);

        // Vertical list, not reversed; setHasFixedSize tells RecyclerView that adapter changes
        // will not resize the view itself.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewInvoice.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInvoice.setHasFixedSize(true);
        recyclerViewInvoice.setLayoutManager(layoutManager);
        // Extras are read only when present, so without them all three fields stay null.
        if (getIntent().getExtras() != null) {
            docNo = getIntent().getExtras().getString("SrNo");
            docSr = getIntent().getExtras().getString("Serial");
            docType = getIntent().getExtras().getString("DocType");
        }
        // The entry number appears only when both parts arrived. For example, Serial "A" and SrNo
        // "15" give "A 15".
        if (docSr != null && docNo != null) {
            textViewEntryNo.setText(docSr + " " + docNo);
        }

        // The task is created on the main thread, so its constructor may touch views. It starts
        // once per onCreate, so a recreated activity queries again.
        new AccountLedgerReportDetailsBillInvoiceCHRAsyncTask(this, docType, docSr, docNo).execute();

    }

    /**
     * Plain delegation; callBack routes the toolbar arrow through this same path as the system
     * back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void callBack() {
        onBackPressed();
    }

    /**
     * Runs the CHR details query off the main thread. doInBackground only gathers data into
     * fields, and onPostExecute copies them into the views on the main thread. As an inner class
     * it reaches the activity's views directly, and it holds the activity as mContext.
     */
    private class AccountLedgerReportDetailsBillInvoiceCHRAsyncTask extends AsyncTask<String, String, String> {
        String TAG = AccountLedgerReportDetailsBillInvoiceCHRAsyncTask.class.getSimpleName();
        /**
         * Status returned by doInBackground. onPostExecute recognises success only by equality
         * with R.string.error_in_sql_server_success.
         */
        String result = null;
        Context mContext;
        String mDocType, mDocNo, mDocSr;
        String query;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;

        /**
         * Overwritten by every row, so after the loop they hold the last row's raw, untrimmed
         * column values.
         */
        String mEntryType = "";
        String mEntryDate = "";
        String mFinalAmount = "";
        String mAccountName = "";
        String mPartyBillNo = "";
        String mAddLess = "";
        /**
         * Running sum of the Qty column over all rows.
         */
        double mTotalQty = 0.00d;
        float creditTotal = 0.00f;
        float debitTotal = 0.00f;
        float opening = 0.00f;
        float balance = 0.00f;

        /**
         * A label row is inserted ahead of the first data row, so after any result this holds one
         * more entry than the query returned rows.
         */
        List<AccountLegInvoiceChrModel> accountLegInvoiceChrModels;

        /**
         * Clears the date and amount views so values from a previous load do not show while this
         * query runs.
         */
        AccountLedgerReportDetailsBillInvoiceCHRAsyncTask(Context context, String t, String sr, String no) {
            mContext = context;
            mDocType = t;
            mDocNo = no;
            mDocSr = sr;
            accountLegInvoiceChrModels = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLegInvoiceChrModels.isEmpty()) {
                accountLegInvoiceChrModels.clear();
            }
            textViewEntryDate.setText("");
            textViewFinalAmount.setText("");
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                // A null connection is reported as a server error without throwing, so the finally
                // block still runs with the statement and result set unset.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = mContext.getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.selectAccountLedgerInvoiceDetailsCHR(mDocType, mDocSr, mDocNo);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // The first row holds the column names; the bill's lines follow it.
                        if (accountLegInvoiceChrModels.isEmpty()) {
                            // Built only while the list is still empty, so the label row sits at
                            // index 0, ahead of the first data row. It sets only Product, Qty and
                            // PurRate.
                            AccountLegInvoiceChrModel header = new AccountLegInvoiceChrModel();
                            header.setProduct("Product");
                            header.setQty("Qty");
                            header.setPurRate("PurRate");
                            accountLegInvoiceChrModels.add(header);
                        }
                        AccountLegInvoiceChrModel accountLedgerInvoiceCHR = new AccountLegInvoiceChrModel();
                        // Each column is trimmed. A null text column becomes an empty string,
                        // while Party, Product, Qty, PurRate and BillFinalAmount fall back to "0".
                        accountLedgerInvoiceCHR.setEntryType(resultSet.getString("EntryType") != null ? resultSet.getString("EntryType").trim() : "");
                        accountLedgerInvoiceCHR.setDoctype(resultSet.getString("Doctype") != null ? resultSet.getString("Doctype").trim() : "");
                        accountLedgerInvoiceCHR.setDocsr(resultSet.getString("Docsr") != null ? resultSet.getString("Docsr").trim() : "");
                        accountLedgerInvoiceCHR.setDocno(resultSet.getString("Docno") != null ? resultSet.getString("Docno").trim() : "");
                        accountLedgerInvoiceCHR.setEntryDate(resultSet.getString("EntryDate") != null ? resultSet.getString("EntryDate").trim() : "");
                        accountLedgerInvoiceCHR.setPartyBillDate(resultSet.getString("PartyBillDate") != null ? resultSet.getString("PartyBillDate").trim() : "");
                        accountLedgerInvoiceCHR.setPartyBillNo(resultSet.getString("PartyBillNo") != null ? resultSet.getString("PartyBillNo").trim() : "");
                        accountLedgerInvoiceCHR.setParty(resultSet.getString("Party") != null ? resultSet.getString("Party").trim() : "0");
                        accountLedgerInvoiceCHR.setProduct(resultSet.getString("Product") != null ? resultSet.getString("Product").trim() : "0");
                        accountLedgerInvoiceCHR.setQty(resultSet.getString("Qty") != null ? resultSet.getString("Qty").trim() : "0");
                        accountLedgerInvoiceCHR.setPurRate(resultSet.getString("PurRate") != null ? resultSet.getString("PurRate").trim() : "0");
                        accountLedgerInvoiceCHR.setBillFinalAmount(resultSet.getString("BillFinalAmount") != null ? resultSet.getString("BillFinalAmount").trim() : "0");
                        accountLedgerInvoiceCHR.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        accountLedgerInvoiceCHR.setAddLess(resultSet.getString("AddLess") != null ? resultSet.getString("AddLess").trim() : "");
                        // These reads skip the null and trim handling. A null EntryDate, for
                        // example, reaches the screen as "Entry Date : null".
                        mEntryType = resultSet.getString("EntryType");
                        mEntryDate = resultSet.getString("EntryDate");
                        mFinalAmount = resultSet.getString("BillFinalAmount");
                        mAccountName = resultSet.getString("Party");
                        mPartyBillNo = resultSet.getString("PartyBillNo");
                        mAddLess = resultSet.getString("AddLess");
                        // A null Qty counts as 0, and a non-numeric one throws
                        // NumberFormatException into the catch below. For example, rows with Qty
                        // "2.5" and "3" sum to 5.5.
                        mTotalQty = mTotalQty + (resultSet.getString("Qty") != null ? Double.parseDouble(resultSet.getString("Qty")) : 0d);
                        accountLegInvoiceChrModels.add(accountLedgerInvoiceCHR);
                    }
                    // Set even when the loop read no rows; onPostExecute tells that case apart by
                    // the list size.
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                // Any JDBC or parsing failure ends here. Rows gathered before it stay in the list
                // but are never shown, because the status is no longer the success text.
                e.printStackTrace();
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Each close has its own try, so a failure closing one object still lets the next
                // be closed. The connection goes last, after the objects created from it.
                try {
                    DbUtils.closeResultSet(resultSet);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Matches on the localized success text, so the success and error strings must stay
            // distinct.
            if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                toolbar.setTitle(mEntryType);
                textViewEntryDate.setText("Entry Date : " + mEntryDate);
                textViewFinalAmount.setText("FinalAmount = Rs." + mFinalAmount);
                textViewPartyName.setText(mAccountName);
                textViewPartyBillNo.setText(mPartyBillNo);
                textViewAddLess.setText("AddLess = " + mAddLess);
                // String.valueOf on a double always shows a fraction, so a total of 5 is displayed
                // as "5.0".
                textViewTotalQty.setText("Total Qty = " + String.valueOf(mTotalQty));
                // With the label row, no query rows leave the list empty and any row makes it at
                // least two. This branch therefore runs exactly when data came back.
                if (!accountLegInvoiceChrModels.isEmpty() && accountLegInvoiceChrModels.size() != 1) {
                    materialProgressBar.setVisibility(View.GONE);
                    // The adapter receives the list with the label row at index 0, followed by one
                    // model per result row.
                    AccountLegInvoiceChrModelAdapter accountLegInvoiceChrModelAdapter = new AccountLegInvoiceChrModelAdapter(AccountLedgerReportDetailsBillInvoiceCHRActivity.this, accountLegInvoiceChrModels);
                    recyclerViewInvoice.setAdapter(accountLegInvoiceChrModelAdapter);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // Any status other than success is shown to the user as it stands, including the
                // connection and retrieval errors.
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /**
     * Same flow as the CHR task, run against the PPM query and models. It adds no label row and
     * keeps no total quantity or final amount, and Trdt serves as the entry date.
     */
    private class AccountLedgerReportDetailsBillInvoicePPMAsyncTask extends AsyncTask<String, String, String> {
        String TAG = AccountLedgerReportDetailsBillInvoicePPMAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        String mDocType, mDocNo, mDocSr;
        String query;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;

        String mEntryType = "";
        String mEntryDate = "";
        String mAccountName = "";
        String mPartyBillNo = "";
        String mAddLess = "";
        float creditTotal = 0.00f;
        float debitTotal = 0.00f;
        float opening = 0.00f;
        float balance = 0.00f;

        List<AccountLegInvoicePpmModel> accountLegInvoicePpmModels;

        /**
         * Like the CHR constructor, this runs on the main thread and blanks the date and amount
         * views before the query starts.
         */
        AccountLedgerReportDetailsBillInvoicePPMAsyncTask(Context context, String t, String sr, String no) {
            mContext = context;
            mDocType = t;
            mDocNo = no;
            mDocSr = sr;
            accountLegInvoicePpmModels = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLegInvoicePpmModels.isEmpty()) {
                accountLegInvoicePpmModels.clear();
            }
            textViewEntryDate.setText("");
            textViewFinalAmount.setText("");
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Connection connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = mContext.getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.selectAccountLedgerInvoiceDetailsPPM(mDocType, mDocSr, mDocNo);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // One model per row. Null text columns become empty strings, while Amount and
                    // Cno fall back to "0".
                    while (resultSet.next()) {
                        AccountLegInvoicePpmModel accountLedgerInvoiceCHR = new AccountLegInvoicePpmModel();
                        accountLedgerInvoiceCHR.setDoctype(resultSet.getString("Doctype") != null ? resultSet.getString("Doctype").trim() : "");
                        accountLedgerInvoiceCHR.setDocsr(resultSet.getString("Docsr") != null ? resultSet.getString("Docsr").trim() : "");
                        accountLedgerInvoiceCHR.setDocno(resultSet.getString("Docno") != null ? resultSet.getString("Docno").trim() : "");
                        accountLedgerInvoiceCHR.setTrdt(resultSet.getString("Trdt") != null ? resultSet.getString("Trdt").trim() : "");
                        accountLedgerInvoiceCHR.setAccName(resultSet.getString("AccName") != null ? resultSet.getString("AccName").trim() : "");
                        accountLedgerInvoiceCHR.setAmount(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");
                        accountLedgerInvoiceCHR.setEntryType(resultSet.getString("EntryType") != null ? resultSet.getString("EntryType").trim() : "");
                        accountLedgerInvoiceCHR.setCno(resultSet.getString("Cno") != null ? resultSet.getString("Cno").trim() : "0");
                        accountLedgerInvoiceCHR.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        accountLedgerInvoiceCHR.setAddLess(resultSet.getString("AddLess") != null ? resultSet.getString("AddLess").trim() : "");
                        // Header values come from the last row, read raw and untrimmed. A null
                        // column leaves its field null.
                        mEntryType = resultSet.getString("EntryType");
                        mEntryDate = resultSet.getString("Trdt");
                        mAccountName = resultSet.getString("AccName");
                        mAddLess = resultSet.getString("AddLess");
                        accountLegInvoicePpmModels.add(accountLedgerInvoiceCHR);
                    }
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Unlike the CHR task, values appear without label prefixes, and the final amount,
            // bill number and total views keep their earlier contents.
            if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                toolbar.setTitle(mEntryType);
                textViewEntryDate.setText(mEntryDate);
                textViewPartyName.setText(mAccountName);
                textViewAddLess.setText(mAddLess);
                // No label row is added here, so a result with exactly one row has size 1 and is
                // reported as not found, just like an empty one.
                if (!accountLegInvoicePpmModels.isEmpty() && accountLegInvoicePpmModels.size() != 1) {
                    materialProgressBar.setVisibility(View.GONE);
                    AccountLegInvoicePpmModelAdapter accountLegInvoicePpmModelAdapter = new AccountLegInvoicePpmModelAdapter(AccountLedgerReportDetailsBillInvoiceCHRActivity.this, accountLegInvoicePpmModels);
                    recyclerViewInvoice.setAdapter(accountLegInvoicePpmModelAdapter);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // A non-success status is shown as the message text itself.
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

}
