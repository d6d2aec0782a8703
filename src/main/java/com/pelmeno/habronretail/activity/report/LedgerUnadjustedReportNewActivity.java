/*
 * Builds an account ledger report screen on top of a SQL Server database: the user picks an
 * account from names loaded at start-up, and the screen either lists that account's sub-accounts
 * with opening, debit, credit and balance totals, or shows its individual entries in a dialog.
 * onCreate calls inIt, which wires every view and posts LoadAmNameAsyncTask. That task fills
 * accSubAccNameAndCodeModels, hashMapAmNameAmCode and the autocomplete list. Picking a name,
 * changing the "show by" spinner or pressing the show button starts AccountLedgerReportAsyncTask.
 * That task first checks whether the account has sub-accounts; if it does, it fills the main list,
 * and if not, it chains OnclickOfSubAcountAsyncTask. Both report tasks write an Excel sheet with
 * jxl into the shared fileExcel, which the share buttons read. fileExcel is reset to null when a
 * load fails or the shared file is gone.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.adapter.adapterreports.AccountLedgerSubAccountNullAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.OpeningBalancesInAccountLedgerSubAccountAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccSubAccNameAndCodeModel;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Screen controller; all mutable report state lives in these fields and is touched only from the
 * main thread, except showByListSelectedValue and showByListSelectedValueWhereQuery, which the
 * report task reads and writes in doInBackground.
 */
public class LedgerUnadjustedReportNewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * One progress dialog is shared by all three tasks; each task shows it in onPreExecute and
     * dismisses it in whichever branch its onPostExecute takes.
     */
    AlertDialogProgress alertDialogProgress;

    /**
     * Backing list of the adapter created in inIt; it is cleared in place, never replaced, so that
     * adapter keeps seeing the same instance.
     */
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader;
    /**
     * Sub-account summary rows for the current report; the report task copies its loadedModels in
     * here only inside onPostExecute, then builds the opening-balances adapter over this list.
     */
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels;
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModelsHeader;
    /**
     * Every row from the account-name query, with AmCode, SubCode, SubName and AmName; used to
     * turn the picked text or the search filter back into a sub-account code.
     */
    List<AccSubAccNameAndCodeModel> accSubAccNameAndCodeModels;
    /**
     * Keys are the exact strings shown in the autocomplete, in the form SubName=>AmName; values
     * are the trimmed Amcode of that row, so a picked item's code is found by its full text.
     */
    HashMap<String, String> hashMapAmNameAmCode;
    /**
     * The spinner labels; the report task compares showByListSelectedValue against these same
     * literal strings to choose a where clause, so a label changed here must be changed there too.
     */
    List<String> showByList;

    AccountLedgerSubAccountNullAdapter accountLedgerSubAccountNullAdapter;
    OpeningBalancesInAccountLedgerSubAccountAdapter openingBalancesInAccountLedgerSubAccountAdapter;

    EditText editTextLedgerAccountFromDate, editTextLedgerAccountToDate, editTextSearchBy;
    EditText editTextLedgerAccountAmCode, editTextLedgerAccountSubCode;
    ImageButton imageButtonHideShow, buttonZoomOut, buttonZoomIn;
    AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName;
    Spinner spinnerShowBy;
    SwitchCompat switchCompatCheckConnection;
    RecyclerView recyclerViewLedgerAccountReport;
    RecyclerViewFastScroller recyclerViewFastScroller;
    LinearLayout linearLayoutHideShow, linearLayoutSpinnerShowBy;
    Button buttonShowLedgerAccountReport;
    ImageButton buttonAccountLedgerShare;
    TextView textViewTotalDebit, textViewTotalCredit, textViewTotalBalance, textViewOpeningBalance, textViewTotalRecords;
    TextView textViewAccountOf;
    LinearLayout linearLayoutSubAccountNull;
    /**
     * Starts as the first spinner label so a report run before any spinner change uses no extra
     * filter.
     */
    String showByListSelectedValue = "All Accounts";
    /**
     * SQL where fragment chosen from the spinner label in the report task and appended by
     * selectCustomerUnAdjusted; empty string means no extra filter.
     */
    String showByListSelectedValueWhereQuery = " ";
    String financialDate;
    /**
     * Counts spinner selection callbacks; the first one fires when the spinner is laid out and
     * must not start a report.
     */
    int check = 0;
    /**
     * Two-digit month text, from 01 to 12, built by the date picker callback.
     */
    private String months;
    /**
     * Start date shown by the picker, then overwritten with the date the user picks.
     */
    private int mYear, mMonth, mDay;
    public static ProgressBar progressBarRefreshData;
    String currentDate;
    UserInfo userInfo;
    /**
     * The last Excel report written by either report task; null means there is nothing to share,
     * and the share buttons show an error in that case.
     */
    File fileExcel;
    /**
     * Layout scaled by the zoom buttons through MethodSingleton.zoom.
     */
    LinearLayout linearLayoutZoomReport = null;
    /**
     * GPS flag read from UserInfo; a value of 1 makes inIt ask MethodSingleton to turn GPS on.
     */
    int mGps = 0;
    /**
     * Connection, statement and result set used only by LoadAmNameAsyncTask, which has no fields
     * of its own with these names; the other two tasks declare their own.
     */
    Connection connection;
    PreparedStatement preparedStatement;
    ResultSet resultSet;
    /**
     * Default for the "viewTab" intent extra; callBack uses it to choose the screen to go back to.
     */
    int ViewTab=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_unadjusted_report);
        // Routes uncaught exceptions on threads without their own handler to
        // DefaultExceptionHandler for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(LedgerUnadjustedReportNewActivity.this));
        inIt();
    }

    /**
     * Sets up the screen in a fixed order: views are looked up before listeners and colours use
     * them, and the lists and map exist before the posted name-loading task runs.
     */
    public void inIt() {
        userInfo = new UserInfo(LedgerUnadjustedReportNewActivity.this, UserInfoDbHelper.getInstance(LedgerUnadjustedReportNewActivity.this).getSQLiteDatabase());
        try {
            // Reads the stored GPS flag; an empty value counts as 0, and a value that cannot be
            // parsed is caught below, leaving mGps at its previous value.
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            if(mGps==1) {
                MethodSingleton.getInstance().turnOnGps(LedgerUnadjustedReportNewActivity.this);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Starts TrackAppMenuService with AccountLedgerReportActivity's simple name as the
        // TRACK_APP_MENU extra.
        Intent service=new Intent(LedgerUnadjustedReportNewActivity.this, TrackAppMenuService.class);
        service.putExtra(ConstantString.TRACK_APP_MENU,AccountLedgerReportActivity.class.getSimpleName());
        startService(service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back arrow is wired to callBack only when an action bar was actually installed from
        // the toolbar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        linearLayoutSubAccountNull = findViewById(R.id.linearLayoutSubAccountNull_Id);
        textViewTotalDebit = findViewById(R.id.textViewTotalDebit_Id);
        textViewTotalCredit = findViewById(R.id.textViewTotalCredit_Id);
        textViewTotalBalance = findViewById(R.id.textViewTotalBalance_Id);
        textViewOpeningBalance = findViewById(R.id.textViewOpeningBalance_Id);
        textViewTotalRecords = findViewById(R.id.textViewTotalRecords_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        buttonAccountLedgerShare = findViewById(R.id.buttonAccountLedgerShare_Id);
        textViewAccountOf = findViewById(R.id.textViewAccountOf_Id);
        buttonShowLedgerAccountReport = findViewById(R.id.buttonShowLedgerAccountReport_Id);
        editTextLedgerAccountFromDate = findViewById(R.id.editTextLedgerAccountFromDate_Id);
        editTextLedgerAccountToDate = findViewById(R.id.editTextLedgerAccountToDate_Id);
        editTextLedgerAccountAmCode = findViewById(R.id.editTextLedgerAccountAmCode_Id);
        editTextLedgerAccountSubCode = findViewById(R.id.editTextLedgerAccountSubCode_Id);
        autoCompleteTextViewLedgerAccountAmName = findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        spinnerShowBy = findViewById(R.id.spinnerShowBy_Id);
        editTextSearchBy = findViewById(R.id.editTextSearchBy_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);
        linearLayoutSpinnerShowBy = findViewById(R.id.linearLayoutSpinnerShowBy_Id);
        // Forces the search text to upper case; that text is passed to the report query as the
        // filter and is compared with equals against SubName when there are no sub-accounts.
        editTextSearchBy.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        alertDialogProgress = new AlertDialogProgress();

        // Order here is the spinner position order; showByListSelectedValue is taken from this
        // list by position.
        showByList = new ArrayList<>();
        showByList.add("All Accounts");
        showByList.add("Exclude All Accounts With Zero Balance");
        showByList.add("Exclude All Accounts With Zero Balance And No Transactions");
        showByList.add("Show Only List Of Closing Debit");
        showByList.add("Show Only List Of Closing Credit");
        ArrayAdapter arrayAdapterShowBy = new ArrayAdapter<>(LedgerUnadjustedReportNewActivity.this, R.layout.text_custom_layout_spinner, showByList);
        spinnerShowBy.setAdapter(arrayAdapterShowBy);

        // Main report list: vertical, fixed size, with nested scrolling enabled inside the
        // zoomable layout.
        recyclerViewLedgerAccountReport = findViewById(R.id.recyclerViewLedgerAccountReport_Id);
        recyclerViewLedgerAccountReport.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager layoutManagerHome = new LinearLayoutManager(LedgerUnadjustedReportNewActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewLedgerAccountReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLedgerAccountReport.setHasFixedSize(true);
        recyclerViewLedgerAccountReport.setLayoutManager(layoutManagerHome);
        // The fast scroller starts hidden; the report task shows it only when more than 20
        // sub-account rows are loaded.
        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewLedgerAccountReport);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        editTextLedgerAccountFromDate.setOnClickListener(this);
        editTextLedgerAccountToDate.setOnClickListener(this);
        buttonShowLedgerAccountReport.setOnClickListener(this);
        buttonAccountLedgerShare.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        // The date range defaults from the start of the financial period, taken from
        // MethodSingleton, up to today.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());

        financialDate = MethodSingleton.getInstance().getFinancialDate();

        editTextLedgerAccountFromDate.setText(financialDate);
        editTextLedgerAccountToDate.setText(currentDate);

        hashMapAmNameAmCode = new HashMap<>();
        accountLedgerSubAccountNullModels = new ArrayList<>();
        accountLedgerSubAccountNullModelsHeader = new ArrayList<>();
        accountLedgerReportSubAccountModels = new ArrayList<>();
        accountLedgerReportSubAccountModelsHeader = new ArrayList<>();
        accSubAccNameAndCodeModels = new ArrayList<>();

        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Names load only when MethodSingleton reports connectivity; the task is posted to the
        // main looper, so it starts after inIt returns, on the thread AsyncTask.execute needs.
        if (MethodSingleton.getInstance().getConnectivityStatus(LedgerUnadjustedReportNewActivity.this)) {
            Looper mLooper = Looper.getMainLooper();
            Handler mHandler = new Handler(mLooper);
            mHandler.post(new Runnable() {
                public void run() {
                    new LoadAmNameAsyncTask(LedgerUnadjustedReportNewActivity.this).execute();
                }
            });
        } else {
            MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_internet_message));
        }

        // Choosing an account clears the old report, resolves its AmCode and SubCode from the
        // picked text and loads the new report straight away.
        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearAdapterData();
                // Looks up the AmCode by the full trimmed text of the picked item.
                editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
                String amName = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(autoCompleteTextViewLedgerAccountAmName.getText().toString().lastIndexOf("=>") + 2);
                editTextLedgerAccountSubCode.setText("");
                // Splits the picked text at its first "=>" into the sub name and the rest, then
                // copies the SubCode of the first model whose SubName and AmName both match. For
                // example, "STORE A=>DEBTORS" gives "STORE A" and "DEBTORS".
                for (int i = 0; i < accSubAccNameAndCodeModels.size(); i++) {
                    int index = autoCompleteTextViewLedgerAccountAmName.getText().toString().indexOf("=>");
                    final String subName = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(0, index);
                    final String _amName = autoCompleteTextViewLedgerAccountAmName.getText().toString().replace(subName + "=>", "");
                    if (accSubAccNameAndCodeModels.get(i).getSubName().equals(subName) && accSubAccNameAndCodeModels.get(i).getAmName().equals(_amName)) {
                        String subCode = accSubAccNameAndCodeModels.get(i).getSubCode();
                        editTextLedgerAccountSubCode.setText(accSubAccNameAndCodeModels.get(i).getSubCode());
                        break;
                    }
                }
                // The keyboard is hidden before the checks, so it closes even when an error
                // message is shown.
                MethodSingleton.getInstance().hideKeyboard(LedgerUnadjustedReportNewActivity.this);
                if (MethodSingleton.getInstance().getConnectivityStatus(LedgerUnadjustedReportNewActivity.this)) {
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                    } else {
                        // The same five values are collected here, in the spinner listener and in
                        // onClick, and passed to a new AccountLedgerReportAsyncTask.
                        String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                        String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                        String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                        String mFilter = editTextSearchBy.getText().toString().trim();
                        String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();
                        new AccountLedgerReportAsyncTask(LedgerUnadjustedReportNewActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }
        });

        spinnerShowBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is stored before the counter check, so even the skipped first
                // selection updates the value the next report will use.
                showByListSelectedValue = showByList.get(position);
                check++;
                // skip the selection fired when the spinner is first laid out
                if (check > 1) {
                    // Later selections rerun the report at once, so the new where clause applies
                    // without pressing the show button.
                    if (MethodSingleton.getInstance().getConnectivityStatus(LedgerUnadjustedReportNewActivity.this)) {
                        if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                            MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                        } else {
                            String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                            String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                            String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                            String mFilter = editTextSearchBy.getText().toString().trim();
                            String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();
                            new AccountLedgerReportAsyncTask(LedgerUnadjustedReportNewActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                        }
                    } else {
                        MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only afterTextChanged does work: emptying the name field also empties the AmCode field,
        // so a stale code is not sent with a later report.
        autoCompleteTextViewLedgerAccountAmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                    editTextLedgerAccountAmCode.setText("");
                }
            }
        });

        // Initial adapter on the entry list; a successful sub-account load replaces it with the
        // opening-balances adapter, and nothing in this class puts it back.
        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountNullAdapter(LedgerUnadjustedReportNewActivity.this, accountLedgerSubAccountNullModels);
        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);
        // Connection switch
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // Toggling the switch hands the new state to MethodSingleton.changeNetworkConnection;
        // checkNetworkType is then asked to set up the switch for the current network.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(LedgerUnadjustedReportNewActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(LedgerUnadjustedReportNewActivity.this, switchCompatCheckConnection);
        // Status bar, toolbar, progress bar, buttons and switch are tinted from stored
        // SharedPreference colours only on Lollipop and later; each missing key falls back to the
        // default shown, and Color.parseColor throws on text it cannot parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("TOOLBAR", "#d83bff")));

            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // The overflow icon is wrapped and mutated before tinting, so the tint does not
                // spread to other users of the same drawable.
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // "ICONCOLOR".toUpperCase() is the same key as "ICONCOLOR", so these buttons use the
            // same colour as the toolbar icons.
            buttonShowLedgerAccountReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            // SwitchCompat Thumb
            int[][] thumbStates = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked},
            };
            // Both entries read the same key, so the thumb keeps one colour whether the switch is
            // on or off.
            int[] thumbColor = new int[]{Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};

            // SwitchCompat Track
            int[] trackColor = new int[]{Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(LedgerUnadjustedReportNewActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};

            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(thumbStates, thumbColor));
            // The track reuses the thumb's state array with its own colours.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(thumbStates, trackColor));

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonAccountLedgerShare_Id:
                // Sharing needs a report file written by a successful load.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(LedgerUnadjustedReportNewActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            // Runs the report only with connectivity and a non-empty account name; the keyboard is
            // hidden whatever the outcome.
            case R.id.buttonShowLedgerAccountReport_Id:
                if (MethodSingleton.getInstance().getConnectivityStatus(LedgerUnadjustedReportNewActivity.this)) {
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                    } else {
                        String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                        String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                        String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                        String mFilter = editTextSearchBy.getText().toString().trim();
                        String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();
                        new AccountLedgerReportAsyncTask(LedgerUnadjustedReportNewActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_internet_message));
                }
                MethodSingleton.getInstance().hideKeyboard(LedgerUnadjustedReportNewActivity.this);
                break;
            // Both date fields open the same picker, which writes back into the field that was
            // tapped.
            case R.id.editTextLedgerAccountFromDate_Id:
                datePicker(LedgerUnadjustedReportNewActivity.this, editTextLedgerAccountFromDate);
                break;
            case R.id.editTextLedgerAccountToDate_Id:
                datePicker(LedgerUnadjustedReportNewActivity.this, editTextLedgerAccountToDate);
                break;
            // Toggles the filter panel and flips the arrow icon to match.
            case R.id.imageButtonHideShow_id:
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.buttonZoomOut:
                // Scale 1.0 restores normal size and 1.2 enlarges by a fifth, both pivoting at the
                // top-left corner (0, 0).
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0F, 1.0F, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2F, 1.2F, new PointF(0, 0));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConstantString.REQUEST_CODE_SHARE:

                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }

                break;
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(LedgerUnadjustedReportNewActivity.this);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialogProgress.isShowing()) {
            alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
        }
    }

    /**
     * Shows a non-cancellable dialog for one account's entries: name and detail, four totals and
     * an entry list with its own adapter. Only the cancel text closes it.
     */
    public void alertDialog(List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader, List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels, final String subName, final String subDetail, double creditTotal, double debitTotal, double balance, double opening) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LedgerUnadjustedReportNewActivity.this);
        alertDialog.setCancelable(false);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_account_ledger_sub_account_new, null);
        alertDialog.setView(view);
        final AlertDialog alertDialog1 = alertDialog.create();

        TextView textViewTotalDebit = view.findViewById(R.id.textViewTotalDebit_Id);
        TextView textViewTotalCredit = view.findViewById(R.id.textViewTotalCredit_Id);
        TextView textViewTotalBalance = view.findViewById(R.id.textViewTotalBalance_Id);
        TextView textViewOpening = view.findViewById(R.id.textViewOpening_Id);
        TextView AccountHolderName = view.findViewById(R.id.AccountHolderName_Id);
        TextView textViewCancelDialog = view.findViewById(R.id.textViewCancelDialog_Id);
        ImageButton imageButtonOpeningBalanceShare = view.findViewById(R.id.imageButtonOpeningBalanceShare_Id);


        AccountHolderName.setText(subName + "\n" + subDetail);

        // Every total follows one rule: zero or above is shown as a debit with a blue "Dr", below
        // zero as a credit with the minus removed and a red "Cr". The colour span covers just the
        // last two characters.
        if (debitTotal >= 0) {
            String text = MethodSingleton.getInstance().convertIntoStringFormat(debitTotal) + " Dr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), text.length() - 2, text.length(), 0);
            textViewTotalDebit.setText(ss1);
        } else {
            String text = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(debitTotal)).replaceAll("-", "") + " Cr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), text.length() - 2, text.length(), 0);
            textViewTotalDebit.setText(ss1);
        }

        // The credit total from the entry task is a sum of amounts that are zero or below, so it
        // usually takes the Cr branch. For example, -200 and -300 give -500, shown as the
        // formatted 500 followed by a red "Cr"; a total of exactly zero shows "Dr".
        if (creditTotal >= 0) {
            String text = MethodSingleton.getInstance().convertIntoStringFormat(creditTotal) + " Dr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), text.length() - 2, text.length(), 0);
            textViewTotalCredit.setText(ss1);
        } else {
            String text = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(creditTotal)).replaceAll("-", "") + " Cr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), text.length() - 2, text.length(), 0);
            textViewTotalCredit.setText(ss1);
        }

        // The closing balance uses the same sign rule; a net of -150 shows as the formatted 150 in
        // red "Cr".
        if (balance >= 0) {
            String text = MethodSingleton.getInstance().convertIntoStringFormat(balance) + " Dr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), text.length() - 2, text.length(), 0);
            textViewTotalBalance.setText(ss1);
        } else {
            String text = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(balance)).replaceAll("-", "") + " Cr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), text.length() - 2, text.length(), 0);
            textViewTotalBalance.setText(ss1);
        }

        // The opening amount uses the same rule; it is the amount of the last row whose narration
        // is "Opening", or 0 when there is none.
        if (opening >= 0) {
            String text = MethodSingleton.getInstance().convertIntoStringFormat(opening) + " Dr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), text.length() - 2, text.length(), 0);
            textViewOpening.setText(ss1);
        } else {
            String text = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(opening)).replaceAll("-", "") + " Cr";
            SpannableString ss1 = new SpannableString(text);
            ss1.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), text.length() - 2, text.length(), 0);
            textViewOpening.setText(ss1);
        }

        // The dialog list turns off nested scrolling and uses a fixed-size vertical layout, like
        // the main list.
        RecyclerView recyclerViewSubAccountLedger = view.findViewById(R.id.recyclerViewSubAccountLedger_Id);
        recyclerViewSubAccountLedger.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManagerCustomerAdjusted = new LinearLayoutManager(LedgerUnadjustedReportNewActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewSubAccountLedger.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSubAccountLedger.setHasFixedSize(true);
        recyclerViewSubAccountLedger.setLayoutManager(layoutManagerCustomerAdjusted);
        // The dialog's share button reads the same fileExcel as the toolbar share button.
        imageButtonOpeningBalanceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(LedgerUnadjustedReportNewActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });
        // The cancel text passes the current report file to isReportFileDeleted before closing the
        // dialog.
        textViewCancelDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog1.dismiss();
            }
        });
        // A fresh adapter over the list passed in, which is the entry task's own list, so the main
        // screen's adapter and list are left untouched.
        recyclerViewSubAccountLedger.setAdapter(new AccountLedgerSubAccountNullAdapter(LedgerUnadjustedReportNewActivity.this, accountLedgerSubAccountNullModels));

        alertDialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alertDialog1.show();
    }

    /**
     * Opens a picker that starts on the date already in the field, parsed by
     * MethodSingleton.dateFormat, or on today when the field is empty.
     */
    public void datePicker(Context mContext, final EditText mEditText) {
        Calendar mcurrentDate = Calendar.getInstance();
        if (!mEditText.getText().toString().trim().isEmpty()) {
            mcurrentDate.setTime(MethodSingleton.getInstance().dateFormat(mEditText.getText().toString().trim()));
        }
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                mYear = selectedyear;
                mMonth = selectedmonth;
                mDay = selectedday;
                // DatePicker months run from 0 to 11, so each index maps to a two-digit month; day
                // and year are not padded, so day 5 with month index 2 gives "5-03-" followed by
                // the year.
                switch (mMonth) {
                    case 0:
                        months = "01";
                        break;
                    case 1:
                        months = "02";
                        break;
                    case 2:
                        months = "03";
                        break;
                    case 3:
                        months = "04";
                        break;
                    case 4:
                        months = "05";
                        break;
                    case 5:
                        months = "06";
                        break;
                    case 6:
                        months = "07";
                        break;
                    case 7:
                        months = "08";
                        break;
                    case 8:
                        months = "09";
                        break;
                    case 9:
                        months = "10";
                        break;
                    case 10:
                        months = "11";
                        break;
                    case 11:
                        months = "12";
                        break;
                    default:
                        break;
                }
                // Writes the date only while the picker view is on screen, then clears the old
                // report because it no longer matches the range.
                if (view.isShown()) {
                    StringBuilder date = new StringBuilder().append(mDay).append("-").append(months)
                            .append("-").append(mYear);
                    mEditText.setText(date);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * Leaves this screen for the one chosen by the "viewTab" extra (default 1): 1 returns to
     * MenuActivity and any other value to OnlineReportsActivity. NEW_TASK with CLEAR_TASK empties
     * the back stack, and the same viewTab value is passed on.
     */
    public void callBack() {
        if(getIntent().getIntExtra("viewTab",ViewTab)==1) {
            Intent intent1 = new Intent(LedgerUnadjustedReportNewActivity.this, MenuActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent1);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(LedgerUnadjustedReportNewActivity.this);
        } else {
            Intent intent1 = new Intent(LedgerUnadjustedReportNewActivity.this, OnlineReportsActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent1.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent1);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(LedgerUnadjustedReportNewActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // The framework's back handling runs first; callBack then starts the chosen screen with a
        // cleared task.
        super.onBackPressed();
        callBack();
    }

    /**
     * Empties both report lists in place and tells their adapters, if created, then blanks the
     * account label and hides the totals panel; used when the account or dates change and when a
     * load fails.
     */
    public void clearAdapterData(){
        if (accountLedgerSubAccountNullModels != null) {
            accountLedgerSubAccountNullModels.clear();
            if (accountLedgerSubAccountNullAdapter != null) {
                accountLedgerSubAccountNullAdapter.notifyDataSetChanged();
            }
        }
        if (accountLedgerReportSubAccountModels != null) {
            accountLedgerReportSubAccountModels.clear();
            if (openingBalancesInAccountLedgerSubAccountAdapter != null) {
                openingBalancesInAccountLedgerSubAccountAdapter.notifyDataSetChanged();
            }
        }
        textViewAccountOf.setText("");
        linearLayoutSubAccountNull.setVisibility(View.GONE);
    }

    //OnclickOfSubAcountAsyncTask()
    private class OnclickOfSubAcountAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Loads the individual entries of an account that has no sub-accounts, totals them, writes
         * them to Excel and shows them in the dialog built by alertDialog.
         */
        String TAG = OnclickOfSubAcountAsyncTask.class.getSimpleName();
        String result = null;
        String query;
        Context mContext;
        String mFromDate, mToDate, mAmCode, mSubName, mSubDetail, mSubAccountCode;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * These lists belong to this task and hide the activity fields of the same names, so
         * entries never reach the main screen's list.
         */
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader;
        WritableWorkbook workbook;
        WritableSheet sheet;
        WorkbookSettings wbSettings;
        /**
         * creditTotal sums the amounts that are zero or below and debitTotal the positive ones;
         * balance sums all of them; opening holds the amount of the last "Opening" row.
         */
        double creditTotal=0,debitTotal=0,opening=0,balance=0;

        OnclickOfSubAcountAsyncTask(Context mContext, String mFromDate, String mToDate, String mAmCode, String mSubName, String mSubDetail, String mSubAccountCode) {
            this.mContext = mContext;

            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mAmCode = mAmCode;
            this.mSubName = mSubName;
            this.mSubDetail = mSubDetail;
            this.mSubAccountCode = mSubAccountCode;

            accountLedgerSubAccountNullModels = new ArrayList<>();
            accountLedgerSubAccountNullModelsHeader = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            // jxl writes the workbook with this locale.
            wbSettings.setLocale(new Locale("en", "EN"));

            if(!accountLedgerSubAccountNullModels.isEmpty()){
                accountLedgerSubAccountNullModels.clear();
            }
            if(!accountLedgerSubAccountNullModelsHeader.isEmpty()){
                accountLedgerSubAccountNullModelsHeader.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            // Shows the shared progress dialog; the chaining report task leaves it open, so this
            // call runs while it is already showing.
            alertDialogProgress.showDialog(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        /**
         * Runs selectOpeningBalanceInAccount for the dates, AmCode and a sub-account code that is
         * null when no filter matched, and builds one model per row with a running balance.
         */
        @Override
        protected String doInBackground(String... param) {
            Connection connection = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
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
                    query = SqlServerQuery.selectOpeningBalanceInAccount(mFromDate, mToDate, mAmCode, mSubAccountCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // This local running total gives each row its cumulative value, while
                    // this.balance keeps the task-wide total passed to the dialog.
                    double balance = 0;
                    while (resultSet.next()) {
                        AccountLedgerSubAccountNullModel model = new AccountLedgerSubAccountNullModel();


                        model.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "");
                        model.setSrNo(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "");
                        model.setSerial(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "");
                        model.setEntrydate(resultSet.getString("Entrydate") != null ? resultSet.getString("Entrydate").trim() : "");
                        model.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");


                        // A null amount becomes "0". Positive amounts go to debit and all others,
                        // including zero, to credit. For example, 1000, -400 and 250 give
                        // debitTotal 1250, creditTotal -400 and running balances 1000, 600 and
                        // 850.
                        model.setBalance(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");
                        if (Double.parseDouble(model.getBalance()) > 0) {
                            model.setDebit(resultSet.getString("Amount"));
                            debitTotal += Double.parseDouble(model.getBalance());
                        } else {
                            model.setCredit(resultSet.getString("Amount"));
                            creditTotal += Double.parseDouble(model.getBalance());
                        }
                        // running balance shown per row
                        balance += Double.parseDouble(model.getBalance());
                        model.setCalBalance(String.valueOf(balance));
                        this.balance +=Double.parseDouble(model.getBalance());
                        // The narration check is exact and case-sensitive; if several rows match,
                        // the last one sets opening.
                        if(resultSet.getString("Narration").equals("Opening")) {
                            opening=Double.parseDouble(model.getBalance());
                        }
                        accountLedgerSubAccountNullModels.add(model);
                    }

                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the success text leads to the dialog. The Excel work is posted to the main
            // looper, so it runs after this method returns, and until then fileExcel still holds
            // its previous value.
            if (result.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                if (!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 0) {
                    //Excel
                    Looper mLoo = Looper.getMainLooper();
                    Handler mHand = new Handler(mLoo);
                    mHand.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                //Create the workbook and excel sheet.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                //excel sheet name.
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET,0);
                                // Title at column 2, row 2; entries start at row 4 (i + 4), so row
                                // 3 stays blank. For example, the tenth entry, i = 9, lands on row
                                // 13, and all eight columns are 20 wide.
                                Label label = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                try {

                                    sheet.addCell(label);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);

                                for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {

                                    Label label0 = new Label(0, i + 4, accountLedgerSubAccountNullModels.get(i).getType());
                                    Label label1 = new Label(1, i + 4, accountLedgerSubAccountNullModels.get(i).getSerial());
                                    Label label2 = new Label(2, i + 4, accountLedgerSubAccountNullModels.get(i).getSrNo());
                                    Label label3 = new Label(3, i + 4, accountLedgerSubAccountNullModels.get(i).getEntrydate());
                                    Label label4 = new Label(4, i + 4, accountLedgerSubAccountNullModels.get(i).getNarration());
                                    Label label5 = new Label(5, i + 4, accountLedgerSubAccountNullModels.get(i).getDebit());
                                    Label label6 = new Label(6, i + 4, accountLedgerSubAccountNullModels.get(i).getCredit());
                                    Label label7 = new Label(7, i + 4, accountLedgerSubAccountNullModels.get(i).getBalance());

                                    try {

                                        sheet.addCell(label0);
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
                                // write() saves the cells; close() in finally runs even when
                                // writing throws, and its own errors are only logged.
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    //Excel
                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                    }
                    // Hands this task's lists and totals to alertDialog after the progress dialog
                    // is closed.
                    alertDialog(accountLedgerSubAccountNullModelsHeader, accountLedgerSubAccountNullModels,mSubName,mSubDetail,creditTotal,debitTotal,balance,opening);
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_data_loaded));
                } else {
                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                    }
                    // No entries means no report, so fileExcel is cleared and sharing reports an
                    // error.
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                }
                // On a failed load the error text from doInBackground is shown as it is.
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }


    //AccountLedgerReportAsyncTask()
    private class AccountLedgerReportAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Loads the sub-account summary for the chosen account, or hands over to
         * OnclickOfSubAcountAsyncTask when the account has no sub-accounts.
         */
        String TAG = AccountLedgerReportAsyncTask.class.getSimpleName();
        String result = null;
        String query;
        Context mContext;
        Connection connection;
        String mFromDate, mToDate, mAmCode, mSubCode, mFilter = null;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * Set when the sub-account check query returns at least one row; only that any row exists
         * matters, not its contents.
         */
        boolean subAccountIsExit = false;
        /**
         * Sums over every returned sub-account row, shown in the totals panel.
         */
        double credit = 0, debit = 0, balance = 0,openingBalance=0;
        /**
         * Filled on the background thread and copied into the shared list only in onPostExecute,
         * so the list bound to the adapter is changed only on the main thread.
         */
        List<AccountLedgerReportSubAccountModel> loadedModels = new ArrayList<>();
        WritableWorkbook workbook;
        WritableSheet sheet;
        WorkbookSettings wbSettings;

        /**
         * Runs on the calling thread, the main one, and empties the shared lists before the load;
         * only the opening-balances adapter is notified here.
         */
        AccountLedgerReportAsyncTask(Context mContext, String mFromDate, String mToDate, String mAmCode, String mFilter, String mSubCode) {
            this.mContext = mContext;

            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mAmCode = mAmCode;
            this.mSubCode = mSubCode;
            this.mFilter = mFilter;

            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            if(!accountLedgerSubAccountNullModels.isEmpty()){
                accountLedgerSubAccountNullModels.clear();
            }
            if(!accountLedgerSubAccountNullModelsHeader.isEmpty()){
                accountLedgerSubAccountNullModelsHeader.clear();
            }
            if(!accountLedgerReportSubAccountModels.isEmpty()){
                accountLedgerReportSubAccountModels.clear();
                if (openingBalancesInAccountLedgerSubAccountAdapter != null) {
                    openingBalancesInAccountLedgerSubAccountAdapter.notifyDataSetChanged();
                }
            }
            if(!accountLedgerReportSubAccountModelsHeader.isEmpty()){
                accountLedgerReportSubAccountModelsHeader.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            alertDialogProgress.showDialog(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        /**
         * Runs the sub-account check, then, only if sub-accounts exist, the summary query with the
         * spinner's where clause.
         */
        @Override
        protected String doInBackground(String... param) {
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    /*
                     * Check by mAmCode for sub Account
                     * */
                    query = SqlServerQuery.subAccountAmCodeIsNotEmpty(mAmCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        subAccountIsExit = true;
                    }
                    Log.e(TAG, " mAmCode: " + subAccountIsExit);

                    if (subAccountIsExit) {
                        AccountLedgerReportSubAccountModel title = new AccountLedgerReportSubAccountModel();
                        title.setAmCode("AmCode");
                        title.setSubCode("SubCode");
                        title.setSubName("SubName");
                        title.setOpening("Opening");
                        title.setDebit("Debit");
                        title.setCredit("Credit");
                        title.setBalance("Balance");
                        // Maps the spinner label to a condition on the summed summary columns. For
                        // example, AcOpen 100, tropen 0, debit 50 and credit -150 sum to 0, so
                        // "zero balance" excludes the row, while "zero balance and no
                        // transactions" keeps it because debit is not 0.
                        if (showByListSelectedValue.equals("Exclude All Accounts With Zero Balance")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  <> 0";
                        } else if (showByListSelectedValue.equals("Exclude All Accounts With Zero Balance And No Transactions")) {
                            showByListSelectedValueWhereQuery = "  Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  <> 0 or isnull(summary.Debit,0) <> 0 or isnull(summary.Credit,0) <> 0 ";
                        } else if (showByListSelectedValue.equals("Show Only List Of Closing Debit")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  > 0 ";
                        } else if (showByListSelectedValue.equals("Show Only List Of Closing Credit")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  < 0 ";
                        } else {
                            showByListSelectedValueWhereQuery = "";
                        }
                        // The filter text and sub code go to the query with the date range and the
                        // where clause.
                        query = SqlServerQuery.selectCustomerUnAdjusted(mFromDate, mToDate, mAmCode, mFilter, mSubCode, showByListSelectedValueWhereQuery);
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        while (resultSet.next()) {
                            AccountLedgerReportSubAccountModel accountLedgerReportSubAccountModel = new AccountLedgerReportSubAccountModel();
                            accountLedgerReportSubAccountModel.setAmCode(resultSet.getString("AmCode") != null ? resultSet.getString("AmCode").trim() : "");
                            accountLedgerReportSubAccountModel.setSubCode(resultSet.getString("SubCode") != null ? resultSet.getString("SubCode").trim() : "");
                            accountLedgerReportSubAccountModel.setSubName(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() : "");
                            accountLedgerReportSubAccountModel.setSubDetail(resultSet.getString("SubDetail") != null ? resultSet.getString("SubDetail").trim() : "");
                            // A null Opening is stored as empty text, not "0"; the Excel step
                            // treats empty as 0, and the total below parses a null as 0.
                            accountLedgerReportSubAccountModel.setOpening(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "");
                            accountLedgerReportSubAccountModel.setDebit(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            accountLedgerReportSubAccountModel.setCredit(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            accountLedgerReportSubAccountModel.setBalance(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            // A value that does not parse as a double aborts the whole load
                            // through the catch below.
                            credit += Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            debit += Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            balance += Double.parseDouble(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            openingBalance += Double.parseDouble(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "0");
                            loadedModels.add(accountLedgerReportSubAccountModel);
                        }
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    result = getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (subAccountIsExit) {
                    accountLedgerReportSubAccountModels.addAll(loadedModels);
                    if (!accountLedgerReportSubAccountModels.isEmpty() && accountLedgerReportSubAccountModels.size() != 0) {

                        // The fast scroller appears only above 20 rows: 21 rows shows it and 20
                        // hides it.
                        if (accountLedgerReportSubAccountModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                        }
                        // Collapses the filter panel so the loaded list has more room.
                        linearLayoutHideShow.setVisibility(View.GONE);
                        imageButtonHideShow.setImageResource(R.drawable.icon_down);

                        //Excel
                        Looper mLoo = Looper.getMainLooper();
                        Handler mHand = new Handler(mLoo);
                        mHand.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Same sheet layout as the entry report but with six columns:
                                    // name, detail, opening, debit, credit and balance, starting
                                    // at row 4.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT);
                                    //Create the workbook and excel sheet.
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    //excel sheet name.
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);


                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);


                                    Label label = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT);
                                    try {

                                        sheet.addCell(label);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    for (int i = 0; i < accountLedgerReportSubAccountModels.size(); i++) {

                                        Label label0 = new Label(0, i + 4, accountLedgerReportSubAccountModels.get(i).getSubName());
                                        Label label1 = new Label(1, i + 4, accountLedgerReportSubAccountModels.get(i).getSubDetail());
                                        // An empty opening is written as 0; the other three
                                        // amounts were stored with a "0" default, so they always
                                        // parse.
                                        Label label2 = new Label(2, i + 4, MethodSingleton.getInstance().convertIntoStringFormat(TextUtils.isEmpty(accountLedgerReportSubAccountModels.get(i).getOpening()) ? 0 : Double.parseDouble(accountLedgerReportSubAccountModels.get(i).getOpening())));
                                        Label label3 = new Label(3, i + 4, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(i).getDebit())));
                                        Label label4 = new Label(4, i + 4, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(i).getCredit())));
                                        Label label5 = new Label(5, i + 4, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(i).getBalance())));

                                        try {

                                            sheet.addCell(label0);
                                            sheet.addCell(label1);
                                            sheet.addCell(label2);
                                            sheet.addCell(label3);
                                            sheet.addCell(label4);
                                            sheet.addCell(label5);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    workbook.write();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        //Excel
                        if (alertDialogProgress.isShowing()) {
                            alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                        }
                        // A new adapter is built on every load, with the current from and to
                        // dates, and replaces whatever the list showed before.
                        openingBalancesInAccountLedgerSubAccountAdapter = new OpeningBalancesInAccountLedgerSubAccountAdapter(LedgerUnadjustedReportNewActivity.this, accountLedgerReportSubAccountModels, editTextLedgerAccountFromDate.getText().toString().trim(), editTextLedgerAccountToDate.getText().toString().trim());
                        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));

                        // The label shows the part before the first "=>", so "STORE A=>DEBTORS"
                        // appears as "STORE A"; text without "=>" is used whole.
                        String accountOfText = autoCompleteTextViewLedgerAccountAmName.getText().toString();
                        textViewAccountOf.setText(getResources().getString(R.string.text_title_account_of) + " " + (accountOfText.contains("=>")
                                ? accountOfText.substring(0, accountOfText.indexOf("=>")) : accountOfText));
                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);

                        textViewTotalDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(debit));
                        textViewTotalCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(credit));
                        textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(balance));
                        textViewOpeningBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(openingBalance));
                        // The record count is the number of sub-account rows loaded.
                        textViewTotalRecords.setText(" ( " + String.valueOf(accountLedgerReportSubAccountModels.size()) + " Records ) ");
                    } else {
                        if (alertDialogProgress.isShowing()) {
                            alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                        }
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    // Without sub-accounts the spinner row is hidden. The filter is matched
                    // exactly against each SubName; the last match supplies the code, and it stays
                    // null when the filter is empty or nothing matches.
                    String mSubAccountCode = null;
                    linearLayoutSpinnerShowBy.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mFilter)) {
                        for (int i = 0; i < accSubAccNameAndCodeModels.size(); i++) {
                            if (mFilter.equals(accSubAccNameAndCodeModels.get(i).getSubName())) {
                                mSubAccountCode = accSubAccNameAndCodeModels.get(i).getSubCode();
                            }
                        }
                    }
                    // The account text is passed with "=>" removed, so "STORE A=>DEBTORS" becomes
                    // "STORE ADEBTORS". The task runs on the thread-pool executor, and the
                    // progress dialog stays open until that task's onPostExecute dismisses it.
                    new OnclickOfSubAcountAsyncTask(LedgerUnadjustedReportNewActivity.this, mFromDate, mToDate, mAmCode, autoCompleteTextViewLedgerAccountAmName.getText().toString().replaceAll("=>", ""), "", mSubAccountCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                }
                // data could not be loaded, clear the old report
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }


    //LoadAmNameAsyncTask()
    private class LoadAmNameAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Loads every account and sub-account name pair once at start-up to fill the autocomplete
         * and the lookups used by the report tasks.
         */
        String TAG = LoadAmNameAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        List<String> amNameList;


        /**
         * Hides the filter panel until the names arrive; it is shown again only after a successful
         * load. The name-to-code map is emptied first, while accSubAccNameAndCodeModels is
         * appended to.
         */
        LoadAmNameAsyncTask(Context mContext) {
            this.mContext = mContext;
            amNameList = new ArrayList<>();

            linearLayoutHideShow.setVisibility(View.GONE);
            if(!amNameList.isEmpty()){
                amNameList.clear();
            }
            if(!hashMapAmNameAmCode.isEmpty()){
                hashMapAmNameAmCode.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            alertDialogProgress.showDialog(LedgerUnadjustedReportNewActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        @Override
        protected String doInBackground(String... param) {
            try {

                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query = SqlServerQuery.selectAmNameFromMstAccSubAcc();
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        AccSubAccNameAndCodeModel accSubAccNameAndCodeModel = new AccSubAccNameAndCodeModel();
                        accSubAccNameAndCodeModel.setAmCode(resultSet.getString("Amcode"));
                        accSubAccNameAndCodeModel.setSubCode(resultSet.getString("SubCode"));
                        accSubAccNameAndCodeModel.setSubName(resultSet.getString("SubName"));
                        accSubAccNameAndCodeModel.setAmName(resultSet.getString("AmName"));
                        accSubAccNameAndCodeModels.add(accSubAccNameAndCodeModel);

                        // Each entry reads SubName=>AmName, both trimmed; a row with a null
                        // SubName adds an empty entry and an empty key.
                        amNameList.add(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "");
                        // If two rows produce the same text, the later row's Amcode replaces the
                        // earlier one in the map.
                        hashMapAmNameAmCode.put(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "", resultSet.getString("Amcode") != null ? resultSet.getString("Amcode").trim() : "");
                    }
                    // The statement and result set are closed here, and again with the connection
                    // in finally.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    result = getResources().getString(R.string.error_in_sql_server_success);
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
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                }
                // The adapter gets an array copy of the names, so later changes to amNameList do
                // not reach it.
                String[] amNameArray = new String[amNameList.size()];
                amNameArray = amNameList.toArray(amNameArray);
                ArrayAdapter arrayAdapterLedgerAccount = new ArrayAdapter<>(LedgerUnadjustedReportNewActivity.this, R.layout.text_custom_layout, amNameArray);
                autoCompleteTextViewLedgerAccountAmName.setAdapter(arrayAdapterLedgerAccount);
                // A threshold of 0 is raised to 1 by AutoCompleteTextView, so suggestions start
                // after the first typed character.
                autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
                linearLayoutHideShow.setVisibility(View.VISIBLE);
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(LedgerUnadjustedReportNewActivity.this);
                }
                // On failure the panel stays hidden and the error text is shown.
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

}
