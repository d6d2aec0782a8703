/*
 * Shows the rows of one ledger voucher, selected by document type, series and number passed in the
 * launching Intent, on a collapsing-toolbar screen. The activity themes its bars and progress
 * spinner from colours kept in SharedPreference. It then starts a background task that queries SQL
 * Server and turns each row into an AccountLegInvoicePpmModel. On the main thread the task fills
 * the header views and hands the list to AccountLegInvoicePpmModelAdapter. The task reads and
 * writes the activity's views and fields directly, so init must bind the views before it starts
 * the task.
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
import com.pelmeno.habronretail.adapter.adapterreports.AccountLegInvoicePpmModelAdapter;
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

public class AccountLedgerReportDetailsBillInvoicePPMActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView textViewEntryNo, textViewEntryDate, textViewPartyName;
    RecyclerView recyclerViewInvoice;
    ProgressBar materialProgressBar;
    /**
     * Filled from the Intent extras "SrNo", "Serial" and "DocType". They stay null when there are
     * no extras, and are still passed to the query task.
     */
    String docNo, docSr, docType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ledger_report_details_bill_invoice_ppm);
        init();
    }

    /**
     * Binds the views, applies the colour theme and reads the document keys. It then starts the
     * load, so every view the task touches is already found when the task's constructor runs.
     */
    private void init() {

        CollapsingToolbarLayout toolbar_layout = findViewById(R.id.toolbar_layout);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        toolbar_layout.setTitleEnabled(false);
        toolbar = findViewById(R.id.toolBarInVoice_Id);
        setSupportActionBar(toolbar);
        // The Up arrow is wired to callBack, so tapping it behaves exactly like the system Back
        // key.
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
        // Window bar colours can only be set from API 21, so on older devices the whole colour
        // theme is skipped and the layout's own colours remain. Color.parseColor throws
        // IllegalArgumentException if a stored value is not a valid colour string, which would
        // stop onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // The spinner takes the toolbar colour, so it matches the bar above it.
            materialProgressBar.getIndeterminateDrawable().setColorFilter((Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff"))), PorterDuff.Mode.MULTIPLY);
            toolbar_layout.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar_layout.setContentScrimColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            // The overflow icon is wrapped and mutated before tinting, so the tint applies only to
            // this toolbar's icon and not to the shared drawable.
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // Switch colours are parsed but not applied on this screen
            Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));
            Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));
        }
        textViewEntryNo = findViewById(R.id.textViewEnrtNo_Id);
        textViewEntryDate = findViewById(R.id.textViewEntryDate_Id);
        textViewPartyName = findViewById(R.id.textViewAccName_Id);
        recyclerViewInvoice = findViewById(R.id.recyclerViewInvoice_Id);
        // A vertical, non-reversed list, one row per ledger line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvoice.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInvoice.setHasFixedSize(true);
        recyclerViewInvoice.setLayoutManager(layoutManager);

        if (getIntent().getExtras() != null) {
            docNo = getIntent().getExtras().getString("SrNo");
            docSr = getIntent().getExtras().getString("Serial");
            docType = getIntent().getExtras().getString("DocType");
        }
        // The entry label is written as series then number with one space, for example "INV 1024",
        // and only when both are present.
        if (docSr != null && docNo != null) {
            textViewEntryNo.setText(docSr + " " + docNo);
        }
        // A fresh task object is needed for each load, because an AsyncTask instance can be
        // executed only once.
        AccountLedgerReportDetailsBillInvoicePPMAsyncTask invoicePPMWithTaxListDataAsyncTask = new AccountLedgerReportDetailsBillInvoicePPMAsyncTask(this, docType, docSr, docNo);
        invoicePPMWithTaxListDataAsyncTask.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shared by the toolbar navigation listener, so Up and Back follow the same path.
     */
    public void callBack() {
        onBackPressed();
    }

    /**
     * An inner non-static class, so it holds the activity and writes its toolbar, text views and
     * list from onPostExecute. Its result string is compared to resource strings to decide what to
     * show.
     */
    private class AccountLedgerReportDetailsBillInvoicePPMAsyncTask extends AsyncTask<String, String, String> {
        ResultSet resultSet;
        String TAG = AccountLedgerReportDetailsBillInvoicePPMAsyncTask.class.getSimpleName();
        Context mContext;
        String result = null;
        String query;
        PreparedStatement preparedStatement;
        String mDocType;
        String mDocSr;
        String mDocNo;
        WritableSheet sheet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        String mEntryType = "";
        String mEntryDate = "";
        String mAccountName = "";
        float creditTotal = 0, debitTotal = 0, opening = 0, balance = 0;
        List<AccountLegInvoicePpmModel> accountLegInvoicePpmModels;

        /**
         * Runs on the calling (main) thread, which is why it may clear the entry-date view before
         * any data arrives.
         */
        AccountLedgerReportDetailsBillInvoicePPMAsyncTask(Context context, String docType, String docSr, String docNo) {
            this.mContext = context;
            this.mDocType = docType;
            this.mDocNo = docNo;
            this.mDocSr = docSr;
            accountLegInvoicePpmModels = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLegInvoicePpmModels.isEmpty()) {
                accountLegInvoicePpmModels.clear();
            }
            textViewEntryDate.setText("");
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so the spinner shows while the query
            // runs.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Kept outside the try so the finally block can close it even when connecting or
            // querying fails.
            Connection conn = null;
            try {
                conn = ConnectionClass.CONN();
                // A null connection is reported through the same result string that onPostExecute
                // shows to the user, so no query is tried.
                if (conn == null) {
                    result = this.mContext.getResources().getString(R.string.error_in_sql_server);
                } else {
                    // SqlServerQuery builds the full query text from the three document values,
                    // and it is prepared with no bound parameters.
                    query = SqlServerQuery.selectAccountLedgerInvoiceDetailsPPM(mDocType, mDocSr, mDocNo);
                    preparedStatement = conn.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        AccountLegInvoicePpmModel accountLegInvoicePpmModel = new AccountLegInvoicePpmModel();
                        // Each text column is trimmed, and a NULL becomes an empty string, or "0"
                        // for Amount and Cno. For example, " 125.50 " becomes "125.50" and a NULL
                        // Amount becomes "0".
                        accountLegInvoicePpmModel.setDoctype(resultSet.getString("Doctype") != null ? resultSet.getString("Doctype").trim() : "");
                        accountLegInvoicePpmModel.setDocsr(resultSet.getString("Docsr") != null ? resultSet.getString("Docsr").trim() : "");
                        accountLegInvoicePpmModel.setDocno(resultSet.getString("Docno") != null ? resultSet.getString("Docno").trim() : "");
                        accountLegInvoicePpmModel.setTrdt(resultSet.getString("Trdt") != null ? resultSet.getString("Trdt").trim() : "");
                        accountLegInvoicePpmModel.setAccName(resultSet.getString("AccName") != null ? resultSet.getString("AccName").trim() : "");
                        accountLegInvoicePpmModel.setAmount(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");
                        accountLegInvoicePpmModel.setEntryType(resultSet.getString("EntryType") != null ? resultSet.getString("EntryType").trim() : "");
                        accountLegInvoicePpmModel.setCno(resultSet.getString("Cno") != null ? resultSet.getString("Cno").trim() : "0");
                        accountLegInvoicePpmModel.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        accountLegInvoicePpmModel.setAddLess(resultSet.getString("AddLess") != null ? resultSet.getString("AddLess").trim() : "");
                        // The header values are taken raw, neither trimmed nor null-checked, and
                        // are overwritten on each row, so the last row decides the toolbar title,
                        // date and party name.
                        mEntryType = resultSet.getString("EntryType");
                        mEntryDate = resultSet.getString("Trdt");
                        mAccountName = resultSet.getString("AccName");

                        accountLegInvoicePpmModels.add(accountLegInvoicePpmModel);

                    }
                    // The success marker is set only after every row is read. An exception during
                    // the loop replaces it with the retrieval-error string instead.
                    result = this.mContext.getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = this.mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Each close sits in its own try so a failure closing one resource still lets the
                // next one be closed.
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
                    DbUtils.closeConnection(conn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Always one of the three resource strings, so onPostExecute never receives null.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success is recognised by matching the text of the success resource string, not by a
            // separate flag.
            if (result.equals(this.mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                toolbar.setTitle(mEntryType);
                // String concatenation turns a null date into the text "null", for example "Entry
                // Date : null".
                textViewEntryDate.setText("Entry Date : " + mEntryDate);
                textViewPartyName.setText(mAccountName);
                // The list is shown only with two or more rows. Zero rows, or exactly one, falls
                // to the not-found message, although the header views above have still been
                // filled.
                if (!accountLegInvoicePpmModels.isEmpty() && accountLegInvoicePpmModels.size() != 1) {
                    materialProgressBar.setVisibility(View.GONE);
                    AccountLegInvoicePpmModelAdapter accountLegInvoicePpmModelAdapter = new AccountLegInvoicePpmModelAdapter(AccountLedgerReportDetailsBillInvoicePPMActivity.this, accountLegInvoicePpmModels);
                    recyclerViewInvoice.setAdapter(accountLegInvoicePpmModelAdapter);
                    MethodSingleton.getInstance().message(this.mContext, this.mContext.getResources().getString(R.string.success_message_data_loaded));
                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(this.mContext, this.mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // On failure the spinner is hidden and the error text from doInBackground is shown
                // as is.
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(this.mContext, result);
            }
        }
    }
}
