/*
 * Shows an account ledger report read from a remote database over JDBC, and exports the shown rows
 * to a spreadsheet file that the user can share. On startup a background task loads every
 * sub-account/account name pair into an autocomplete field. Picking a name, pressing the show
 * button or changing the show-by spinner starts the report task with the chosen dates, account
 * code, search text and sub-code. The report task first checks whether the account has
 * sub-accounts. If it has, the task lists per-sub-account opening, debit, credit and balance
 * totals. If not, it chains a second task that loads the ledger entries and opens a separate
 * detail screen. The lists, adapters, progress dialogs and the fileExcel field live on the
 * activity and are shared by the tasks and the click handlers, and clearAdapterData empties the
 * shown report whenever the selection or the dates change.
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
 * Implements View.OnClickListener, so the single onClick switch below handles the date fields and
 * the show, share, zoom and hide/show buttons that inIt registers with this.
 */
public class AccountLedgerReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows from the name lookup query, with AmCode, SubCode, SubName and AmName for each. They are
     * used to turn a picked "SubName=>AmName" entry, or the typed search text, back into a
     * sub-code.
     */
    List<AccSubAccNameAndCodeModel> accSubAccNameAndCodeModels;
    /**
     * Ledger entry rows bound to the adapter that inIt first attaches to the recycler view. The
     * report task constructor and clearAdapterData empty this list and notify that adapter.
     */
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    /**
     * Cleared together with the entry row list before each report run.
     */
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader;
    /**
     * Per-sub-account summary rows that back the opening balances adapter. The report task fills a
     * private list on the background thread and copies it in here in onPostExecute.
     */
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels;
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModelsHeader;
    /**
     * Spinner labels. The report task also compares the selected label by exact text to choose a
     * where clause, so editing a label here changes which filter it selects.
     */
    List<String> showByList;
    TextView textViewTotalDebit, textViewTotalCredit, textViewTotalBalance, textViewOpeningBalance, textViewTotalRecords, textViewAccountOf;
    EditText editTextLedgerAccountFromDate, editTextLedgerAccountToDate, editTextLedgerAccountAmCode, editTextLedgerAccountSubCode, editTextSearchBy;
    AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName;
    Button buttonShowLedgerAccountReport;
    ImageButton buttonZoomIn, buttonZoomOut, buttonAccountLedgerShare, imageButtonHideShow;
    Spinner spinnerShowBy;
    UserInfo userInfo;
    /**
     * Starts at the first spinner label. That label falls to the else branch of the where-clause
     * choice, which gives an empty clause.
     */
    String showByListSelectedValue = "All Accounts";
    /**
     * Rewritten by the report task before every sub-account query. The initial single space is
     * therefore replaced on the first run.
     */
    String showByListSelectedValueWhereQuery = " ";
    RecyclerView recyclerViewLedgerAccountReport;
    AccountLedgerSubAccountNullAdapter accountLedgerSubAccountNullAdapter;
    OpeningBalancesInAccountLedgerSubAccountAdapter openingBalancesInAccountLedgerSubAccountAdapter;
    RecyclerViewFastScroller recyclerViewFastScroller;
    /**
     * Of the three tasks, only LoadAmNameAsyncTask uses these three fields. The other two declare
     * their own statement, result set and connection, which hide these.
     */
    PreparedStatement preparedStatement;
    Connection connection;
    ResultSet resultSet;
    /**
     * Static, so the reference can outlive this activity instance. onDestroy sets it to null only
     * while it still points at this activity's own view.
     */
    public static ProgressBar progressBarRefreshData;
    /**
     * One progress dialog per task: the first is for loading names, the second for the report task
     * and the third for the entry-loading task. Each task mostly dismisses its own dialog, and
     * some paths dismiss all three.
     */
    AlertDialogProgress alertDialogProgress, alertDialogProgress1, alertDialogProgress2;
    LinearLayout linearLayoutSubAccountNull, linearLayoutHideShow, linearLayoutSpinnerShowBy;
    /**
     * Default end and start of the report range: today's date and the date that MethodSingleton
     * gives as the financial date.
     */
    String currentDate, financialDate;
    /**
     * Two-digit month text built by the date picker callback before it is joined into the date
     * string.
     */
    private String months;
    /**
     * Maps each displayed "SubName=>AmName" text to its trimmed Amcode. When two rows give the
     * same text, the later put keeps the Amcode of the later row.
     */
    HashMap<String, String> hashMapAmNameAmCode;
    /**
     * Counts spinner selection callbacks so that the one delivered when the spinner is first laid
     * out does not start a report.
     */
    int check = 0;
    /**
     * The layout that the zoom buttons scale.
     */
    LinearLayout linearLayoutZoomReport = null;

    /**
     * Spreadsheet written from the last loaded report. Null means there is nothing to share. The
     * export runnables set it, failure paths reset it to null, and it becomes null after a share
     * once the file is reported deleted.
     */
    File fileExcel;
    SwitchCompat switchCompatCheckConnection;
    // Year, month and day
    private int mYear, mMonth, mDay;

    /**
     * GPS flag read from the local user info table. A value of 1 makes the screen ask for location
     * to be turned on, and an empty field counts as 0.
     */
    int mGps = 0;
    /**
     * Default for the "viewTab" intent extra. A value of 1 sends the back navigation to
     * MenuActivity; any other value sends it to OnlineReportsActivity.
     */
    int ViewTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ledger_report);

        // Installed before inIt runs, so the handler is already in place for any uncaught
        // exception thrown during setup on a thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    /**
     * Binds every view, fills the spinner, sets the default dates, starts the name lookup when
     * online, wires the listeners and applies theme colors stored in preferences. onCreate must
     * call it after setContentView, because every findViewById here depends on that layout.
     */
    public void inIt() {
        //open the local user info database
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        try {
            // An empty GPS field leaves the flag at 0. A non-numeric value makes parseInt throw,
            // and the catch below only prints that, so the screen still opens.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            // Only the value 1 triggers the request. If the user cancels it, onActivityResult asks
            // again under REQUEST_LOCATION.
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //track which menu is opened
        Intent intent = new Intent(AccountLedgerReportActivity.this, TrackAppMenuService.class);
        // The service is told which screen opened by passing the simple class name under the
        // tracking key.
        intent.putExtra(ConstantString.TRACK_APP_MENU, AccountLedgerReportActivity.class.getSimpleName());
        startService(intent);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The action bar can be null; in that case the up arrow and its listener are not set, and
        // back navigation then relies on onBackPressed alone.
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

        linearLayoutSubAccountNull = (LinearLayout) findViewById(R.id.linearLayoutSubAccountNull_Id);
        textViewTotalDebit = (TextView) findViewById(R.id.textViewTotalDebit_Id);
        textViewTotalCredit = (TextView) findViewById(R.id.textViewTotalCredit_Id);
        textViewTotalBalance = (TextView) findViewById(R.id.textViewTotalBalance_Id);
        textViewOpeningBalance = (TextView) findViewById(R.id.textViewOpeningBalance_Id);
        textViewTotalRecords = (TextView) findViewById(R.id.textViewTotalRecords_Id);
        progressBarRefreshData = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        buttonAccountLedgerShare = (ImageButton) findViewById(R.id.buttonAccountLedgerShare_Id);
        textViewAccountOf = (TextView) findViewById(R.id.textViewAccountOf_Id);

        buttonShowLedgerAccountReport = (Button) findViewById(R.id.buttonShowLedgerAccountReport_Id);
        editTextLedgerAccountFromDate = (EditText) findViewById(R.id.editTextLedgerAccountFromDate_Id);
        editTextLedgerAccountToDate = (EditText) findViewById(R.id.editTextLedgerAccountToDate_Id);

        editTextLedgerAccountAmCode = (EditText) findViewById(R.id.editTextLedgerAccountAmCode_Id);
        editTextLedgerAccountSubCode = (EditText) findViewById(R.id.editTextLedgerAccountSubCode_Id);

        autoCompleteTextViewLedgerAccountAmName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        spinnerShowBy = (Spinner) findViewById(R.id.spinnerShowBy_Id);
        editTextSearchBy = (EditText) findViewById(R.id.editTextSearchBy_Id);
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);
        linearLayoutSpinnerShowBy = (LinearLayout) findViewById(R.id.linearLayoutSpinnerShowBy_Id);
        // Forces the search text to upper case. That text goes to the report query as the filter,
        // and it is compared against SubName when no sub-accounts exist.
        editTextSearchBy.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // Three separate dialog objects let the report task keep its own dialog open while it
        // chains the entry-loading task, which later dismisses both.
        alertDialogProgress = new AlertDialogProgress();
        alertDialogProgress1 = new AlertDialogProgress();
        alertDialogProgress2 = new AlertDialogProgress();

        // List order defines the spinner positions that onItemSelected reads back with
        // showByList.get(position), so the labels and the filter choice stay in step.
        showByList = new ArrayList<>();
        showByList.add("All Accounts");
        showByList.add("Exclude All Accounts With Zero Balance");
        showByList.add("Exclude All Accounts With Zero Balance And No Transactions");
        showByList.add("Show Only List Of Closing Debit");
        showByList.add("Show Only List Of Closing Credit");

        ArrayAdapter<String> showByArrayAdapter = new ArrayAdapter<String>(this, R.layout.text_custom_layout_spinner, showByList);
        spinnerShowBy.setAdapter(showByArrayAdapter);

        recyclerViewLedgerAccountReport = (RecyclerView) findViewById(R.id.recyclerViewLedgerAccountReport_Id);
        recyclerViewLedgerAccountReport.setNestedScrollingEnabled(true);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewLedgerAccountReport.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that content changes do not alter its own dimensions,
        // so it can skip a relayout when the adapter is notified.
        recyclerViewLedgerAccountReport.setHasFixedSize(true);
        recyclerViewLedgerAccountReport.setLayoutManager(recyclerManager);
        recyclerViewFastScroller = (RecyclerViewFastScroller) findViewById(R.id.recyclerViewFastScroller_id);
        // Hidden at start. The report task shows it only when a sub-account report has more than
        // 20 rows.
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewLedgerAccountReport);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        editTextLedgerAccountFromDate.setOnClickListener(this);
        editTextLedgerAccountToDate.setOnClickListener(this);
        buttonShowLedgerAccountReport.setOnClickListener(this);
        buttonAccountLedgerShare.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        // The default range runs from the financial date to today. These strings are later parsed
        // back by MethodSingleton.dateFormat in datePicker, so they must keep the format that
        // parser accepts.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        // The task constructors clear the report when a new run starts; setting these defaults
        // does not by itself load anything.
        editTextLedgerAccountFromDate.setText(financialDate);
        editTextLedgerAccountToDate.setText(currentDate);

        hashMapAmNameAmCode = new HashMap<>();
        accountLedgerSubAccountNullModels = new ArrayList<>();
        accountLedgerSubAccountNullModelsHeader = new ArrayList<>();
        accountLedgerReportSubAccountModels = new ArrayList<>();
        accountLedgerReportSubAccountModelsHeader = new ArrayList<>();
        accSubAccNameAndCodeModels = new ArrayList<>();

        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton) findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton) findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // The name list is loaded only when a connection is reported. Posting to the main looper
        // starts the task after inIt returns, and execute still happens on the main thread as
        // AsyncTask requires.
        if (MethodSingleton.getInstance().getConnectivityStatus(AccountLedgerReportActivity.this)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new LoadAmNameAsyncTask(AccountLedgerReportActivity.this).execute();
                }
            });
        } else {
            // Without a connection the autocomplete has no suggestions, and the show button keeps
            // reporting the internet error until the screen is opened again.
            MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_internet_message));
        }

        // A picked suggestion clears the old report, resolves the account code and sub-code from
        // the chosen text and immediately runs the report with the current dates and search text.
        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs before the codes change, so no rows from the previous account remain
                // visible while the new report loads.
                clearAdapterData();
                // The map keys are the trimmed parts joined by "=>", so the trimmed field text
                // finds the Amcode; text not in the map sets the code field to empty.
                editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
                String value = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(autoCompleteTextViewLedgerAccountAmName.getText().toString().lastIndexOf("=>") + 2);
                // Reset first, so an entry with no matching model row leaves the sub-code empty
                // rather than keeping the previous account's sub-code.
                editTextLedgerAccountSubCode.setText("");
                // Splits the text at its first "=>" and matches both halves against the model
                // rows, stopping at the first match. For example "ABC=>XYZ" gives mSubName "ABC"
                // and mSubAmName "XYZ", and the row whose SubName is "ABC" and AmName is "XYZ"
                // supplies the sub-code.
                for (int i = 0; i < accSubAccNameAndCodeModels.size(); i++) {
                    int aa = autoCompleteTextViewLedgerAccountAmName.getText().toString().indexOf("=>");
                    String mSubName = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(0, aa);
                    String mSubAmName = autoCompleteTextViewLedgerAccountAmName.getText().toString().replace(mSubName + "=>", "");
                    if (accSubAccNameAndCodeModels.get(i).getSubName().equals(mSubName) && accSubAccNameAndCodeModels.get(i).getAmName().equals(mSubAmName)) {
                        String code = accSubAccNameAndCodeModels.get(i).getSubCode();
                        editTextLedgerAccountSubCode.setText(accSubAccNameAndCodeModels.get(i).getSubCode());
                        break;
                    }
                }

                MethodSingleton.getInstance().hideKeyboard(AccountLedgerReportActivity.this);

                // Same connectivity check and empty-name check as the show button, so all three
                // triggers follow one rule before a report task starts.
                if (MethodSingleton.getInstance().getConnectivityStatus(AccountLedgerReportActivity.this)) {
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                    } else {
                        String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                        String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                        String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                        String mFilter = editTextSearchBy.getText().toString().trim();
                        String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();

                /* * * * * * * * * * * * * * * * *  AccountLedgerReportAsyncTask  * * * * * * * * * * * * * * * */
                        new AccountLedgerReportAsyncTask(AccountLedgerReportActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }
        });

        // Each selection after the first stores the label and reruns the report, so the new filter
        // applies without pressing the show button.
        spinnerShowBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                showByListSelectedValue = showByList.get(position);
                // Android delivers an onItemSelected for position 0 when the spinner is first laid
                // out. Counting callbacks and acting only from the second one keeps that initial
                // call from starting a report on an empty name.
                check++;
                if (check > 1) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(AccountLedgerReportActivity.this)) {
                        if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                            MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                        } else {
                            String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                            String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                            String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                            String mFilter = editTextSearchBy.getText().toString().trim();
                            String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();

                      /* * * * * * * * * * * * * * * * *  AccountLedgerReportAsyncTask  * * * * * * * * * * * * * * * */
                            new AccountLedgerReportAsyncTask(AccountLedgerReportActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                        }
                    } else {
                        MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_internet_message));
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps the code field in step with the name: clearing the name also clears the code, so a
        // later run cannot use the code of the account that was cleared.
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

        // The entry adapter is attached first. A sub-account report replaces it with a new opening
        // balances adapter, and the adapter objects stay in fields so the tasks and
        // clearAdapterData can notify them.
        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountNullAdapter(AccountLedgerReportActivity.this, accountLedgerSubAccountNullModels);
        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);

        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // Every toggle of the switch is passed to MethodSingleton.changeNetworkConnection together
        // with the switch itself; checkNetworkType below sets its starting state.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(AccountLedgerReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(AccountLedgerReportActivity.this, switchCompatCheckConnection);

        // Status bar and navigation bar colors need API 21 or later, so all theming sits inside
        // this check. Each color is a stored preference string with a fallback, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            // The overflow icon can be null when the toolbar has no menu. It is wrapped and
            // mutated before tinting, so the tint does not affect other users of the same
            // drawable.
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                overflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(overflowIcon.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(overflowIcon);
            }
            buttonShowLedgerAccountReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            // A minus before state_checked means the unchecked state. Both states get the same
            // thumb color and the same track color, so the switch looks the same whether it is on
            // or off.
            int states[][] = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
            int thumbColors[] = {Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int trackColors[] = {Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.buttonAccountLedgerShare_Id:
                // The file exists only after a report has loaded and exported. Otherwise the user
                // is asked to show the report first.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(AccountLedgerReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // The share result comes back in onActivityResult under REQUEST_CODE_SHARE,
                    // where the file is deleted.
                    MethodSingleton.getInstance().shareFile(AccountLedgerReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }

                break;

            case R.id.buttonZoomOut:
                // Zoom out passes scale 1.0 and zoom in passes scale 1.2, both pivoted at the
                // layout's top-left origin. The two buttons set an absolute scale rather than
                // stepping it.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0f, 0f));
                break;

            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0f, 0f));
                break;

            case R.id.editTextLedgerAccountFromDate_Id:
                datePicker(AccountLedgerReportActivity.this, editTextLedgerAccountFromDate);
                break;

            case R.id.editTextLedgerAccountToDate_Id:
                datePicker(AccountLedgerReportActivity.this, editTextLedgerAccountToDate);
                break;

            case R.id.buttonShowLedgerAccountReport_Id:
                // Validation order: a connection first, then a non-empty account name. Only then
                // are the current field values read and passed to a new report task.
                if (MethodSingleton.getInstance().getConnectivityStatus(AccountLedgerReportActivity.this)) {
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_enter_ledger_of_account));
                    } else {
                        String mFromDate = editTextLedgerAccountFromDate.getText().toString().trim();
                        String mToDate = editTextLedgerAccountToDate.getText().toString().trim();
                        String mAmCode = editTextLedgerAccountAmCode.getText().toString().trim();
                        String mFilter = editTextSearchBy.getText().toString().trim();
                        String mSubCode = editTextLedgerAccountSubCode.getText().toString().trim();

                  /* * * * * * * * * * * * * * * * *  AccountLedgerReportAsyncTask  * * * * * * * * * * * * * * * */
                        new AccountLedgerReportAsyncTask(AccountLedgerReportActivity.this, mFromDate, mToDate, mAmCode, mFilter, mSubCode).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(AccountLedgerReportActivity.this, getResources().getString(R.string.error_internet_message));
                }

                // Runs in every branch, including the error messages, so the keyboard also closes
                // when no report starts.
                MethodSingleton.getInstance().hideKeyboard(AccountLedgerReportActivity.this);
                break;

            // Collapses or expands the filter panel and swaps the arrow icon to match. The report
            // task collapses the same panel after loading rows.
            case R.id.imageButtonHideShow_id:
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Called when the share flow returns. The file is reset to null only when deletion is
            // reported, so a failed delete leaves the file available to share again.
            case ConstantString.REQUEST_CODE_SHARE:
                //delete the shared report file
                boolean delete = MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                if (delete) {
                    fileExcel = null;
                }
                break;

            case ConstantString.REQUEST_LOCATION:
                // A cancelled location request is simply made again.
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
    }

    /**
     * A progress dialog still showing when the activity is destroyed would leak its window, so
     * each dialog that is open is dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (alertDialogProgress.isShowing()) {
            alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
        }
        if (alertDialogProgress1.isShowing()) {
            alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
        }
        if (alertDialogProgress2.isShowing()) {
            alertDialogProgress2.dismissDialog(AccountLedgerReportActivity.this);
        }
        // The static progress bar field is released only when it still refers to this activity's
        // view.
        if (progressBarRefreshData == findViewById(R.id.progressBarRefreshData_Id)) {
            progressBarRefreshData = null;
        }
    }

    /**
     * Loads every sub-account/account name pair on a background thread, then gives the
     * autocomplete field its suggestions and reveals the filter panel. The name map and the model
     * list it fills are shared with the item click handler and the report task.
     */
    private class LoadAmNameAsyncTask extends AsyncTask<String, String, String> {

        Context mContext;
        List<String> amNameList;
        String TAG = LoadAmNameAsyncTask.class.getSimpleName();
        String result = null;

        /**
         * The constructor runs on the calling main thread before execute. It hides the filter
         * panel until the names arrive and empties the shared name map. amNameList is newly
         * created here, so its clear branch is never taken.
         */
        LoadAmNameAsyncTask(Context context) {
            this.mContext = context;
            amNameList = new ArrayList<>();
            linearLayoutHideShow.setVisibility(View.GONE);
            if (!amNameList.isEmpty()) {
                amNameList.clear();
            }
            if (!hashMapAmNameAmCode.isEmpty()) {
                hashMapAmNameAmCode.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            alertDialogProgress.showDialog(AccountLedgerReportActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        @Override
        protected String doInBackground(String... strings) {

            String query;
            try {
                // A null connection skips the query and returns the server error string, which
                // onPostExecute shows as a message.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.selectAmNameFromMstAccAndSubAcc();
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    // Each row adds a model and a display string "SubName=>AmName" built from the
                    // trimmed parts. A null SubName gives an empty entry and an empty map key. A
                    // null AmName beside a non-null SubName makes trim throw, and the catch turns
                    // that into the retrieval error.
                    while (resultSet.next()) {
                        AccSubAccNameAndCodeModel accSubAccNameAndCodeModel = new AccSubAccNameAndCodeModel();
                        accSubAccNameAndCodeModel.setAmCode(resultSet.getString("Amcode"));
                        accSubAccNameAndCodeModel.setSubCode(resultSet.getString("SubCode"));
                        accSubAccNameAndCodeModel.setSubName(resultSet.getString("SubName"));
                        accSubAccNameAndCodeModel.setAmName(resultSet.getString("AmName"));
                        accSubAccNameAndCodeModels.add(accSubAccNameAndCodeModel);

                        amNameList.add(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "");
                        hashMapAmNameAmCode.put(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "", resultSet.getString("Amcode") != null ? resultSet.getString("Amcode").trim() : "");
                    }
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    // The success resource string is the marker that onPostExecute compares
                    // against, so any other returned string is shown to the user as an error.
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
            // The result is never null here: every branch above assigns one of the three resource
            // strings.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Suggestions and the filter panel appear only on success; in both branches the
            // name-loading dialog is dismissed.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
                }
                // amNameList is copied to an array in the same order as the query rows.
                String[] amNameArray = new String[amNameList.size()];
                amNameArray = amNameList.toArray(amNameArray);
                ArrayAdapter<String> amNameArrayAdapter = new ArrayAdapter<String>(AccountLedgerReportActivity.this, R.layout.text_custom_layout, amNameArray);
                autoCompleteTextViewLedgerAccountAmName.setAdapter(amNameArrayAdapter);
                // AutoCompleteTextView treats a threshold of 0 or less as 1, so suggestions appear
                // after the first typed character.
                autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
                linearLayoutHideShow.setVisibility(View.VISIBLE);
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
                }
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /**
     * Loads the ledger entries of one account, or of one sub-account, for a date range. It totals
     * debit, credit, balance and the opening amount, writes the entries to a spreadsheet and opens
     * the detail screen with the rows and totals.
     */
    private class OnclickOfSubAcountAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String TAG = OnclickOfSubAcountAsyncTask.class.getSimpleName();
        String result = null;
        String mFromDate, mToDate, mAmCode, mSubName, mSubDetail, mSubAccountCode;
        /**
         * These lists hide the activity fields of the same names, so the entries loaded here never
         * reach the main screen's adapter and travel only in the detail screen intent.
         */
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String query;
        /**
         * Totals across the entry rows. debitTotal sums positive amounts; creditTotal sums zero
         * and negative amounts, so it stays at or below zero; balance sums every amount; opening
         * holds the amount of the row whose narration is "Opening".
         */
        double creditTotal = 0.0, debitTotal = 0.0, opening = 0.0, balance = 0.0;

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

            // Locale settings handed to jxl when the workbook is created.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!accountLedgerSubAccountNullModels.isEmpty()) {
                accountLedgerSubAccountNullModels.clear();
            }
            if (!accountLedgerSubAccountNullModelsHeader.isEmpty()) {
                accountLedgerSubAccountNullModelsHeader.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shown for the entry load. The report task that chains this one leaves its own dialog
            // open, and both are dismissed in onPostExecute.
            alertDialogProgress2.showDialog(AccountLedgerReportActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        @Override
        protected String doInBackground(String... strings) {

            // A local connection, so this task does not touch the connection field that
            // LoadAmNameAsyncTask uses.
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

                    // Query built from the date range, account code and sub-code. The sub-code can
                    // be null when the report task found no match for the search text.
                    query = SqlServerQuery.selectOpeningBalanceInAccount(mFromDate, mToDate, mAmCode, mSubAccountCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    // Running balance stored on each row. For example, amounts 100 and -40 give
                    // row balances "100.0" and "60.0", with debitTotal 100, creditTotal -40 and
                    // balance 60.
                    double balanceCount = 0.0;
                    while (resultSet.next()) {
                        AccountLedgerSubAccountNullModel accountLedgerSubAccountNullModel1 = new AccountLedgerSubAccountNullModel();
                        accountLedgerSubAccountNullModel1.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "");
                        accountLedgerSubAccountNullModel1.setSrNo(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "");
                        accountLedgerSubAccountNullModel1.setSerial(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "");
                        accountLedgerSubAccountNullModel1.setEntrydate(resultSet.getString("Entrydate") != null ? resultSet.getString("Entrydate").trim() : "");
                        accountLedgerSubAccountNullModel1.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                        // Display text falls back to "0" when Amount is null, but the parse on the
                        // next line reads the raw value, and a null there throws into the catch,
                        // which returns the retrieval error.
                        accountLedgerSubAccountNullModel1.setBalance(resultSet.getString("Amount") != null ? resultSet.getString("Amount").trim() : "0");

                        // A strictly positive amount goes to the debit side. Zero and negative
                        // amounts go to the credit side with their sign kept, so an amount of -40
                        // sets credit to "-40". Each row fills only one of debit and credit.
                        if ((Double.parseDouble(resultSet.getString("Amount"))) > 0) {
                            accountLedgerSubAccountNullModel1.setDebit(resultSet.getString("Amount"));
                            debitTotal = debitTotal + Double.parseDouble(resultSet.getString("Amount"));
                        } else {
                            accountLedgerSubAccountNullModel1.setCredit(resultSet.getString("Amount"));
                            creditTotal = creditTotal + Double.parseDouble(resultSet.getString("Amount"));
                        }
                        balanceCount = balanceCount + Double.parseDouble(resultSet.getString("Amount"));
                        accountLedgerSubAccountNullModel1.setCalBalance(String.valueOf(balanceCount));
                        balance = balance+Double.parseDouble(resultSet.getString("Amount"));
                        // When several rows carry the narration "Opening", the last one wins,
                        // since each match overwrites the value.
                        if (resultSet.getString("Narration").equals("Opening")) {
                            opening = Double.parseDouble(resultSet.getString("Amount"));
                        }
                        accountLedgerSubAccountNullModels.add(accountLedgerSubAccountNullModel1);
                    }
                    // Success is reported even for zero rows; onPostExecute then checks the list
                    // and shows the not-found message.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
                // Only a non-empty entry list leads to the export and the detail screen; the
                // second condition repeats the isEmpty check.
                if (!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 0) {
                    // The export is posted to the main looper, so it runs on the main thread after
                    // this onPostExecute returns. That means after startActivity below has been
                    // called, and fileExcel gets its new value only at that later point.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //create excel file
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);
                                // open the excel file
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                // create first sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Title goes in column 2, row 2; jxl Label takes the column first,
                                // then the row. Data rows start at row 4 through j + 4, which
                                // leaves row 3 empty.
                                int i = 2;
                                Label label1 = new Label(i, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OPENING_BALANCE);

                                try {
                                    sheet.addCell(label1);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // set column width
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);

                                //display list
                                for (int j = 0; j < accountLedgerSubAccountNullModels.size(); j++) {
                                    // Column order per row: type, serial, sr no, date, narration,
                                    // debit, credit, amount. A failed addCell is printed and the
                                    // loop continues with the next row.
                                    int l = j + 4;
                                    Label labelType = new Label(0, l, accountLedgerSubAccountNullModels.get(j).getType());
                                    Label labelSerial = new Label(1, l, accountLedgerSubAccountNullModels.get(j).getSerial());
                                    Label labelSrNo = new Label(2, l, accountLedgerSubAccountNullModels.get(j).getSrNo());
                                    Label labelEntrydate = new Label(3, l, accountLedgerSubAccountNullModels.get(j).getEntrydate());
                                    Label labelNarration = new Label(4, l, accountLedgerSubAccountNullModels.get(j).getNarration());
                                    Label labelDebit = new Label(5, l, accountLedgerSubAccountNullModels.get(j).getDebit());
                                    Label labelCredit = new Label(6, l, accountLedgerSubAccountNullModels.get(j).getCredit());
                                    Label labelBalance = new Label(7, l, accountLedgerSubAccountNullModels.get(j).getBalance());
                                    try {
                                        sheet.addCell(labelType);
                                        sheet.addCell(labelSerial);
                                        sheet.addCell(labelSrNo);
                                        sheet.addCell(labelEntrydate);
                                        sheet.addCell(labelNarration);
                                        sheet.addCell(labelDebit);
                                        sheet.addCell(labelCredit);
                                        sheet.addCell(labelBalance);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // write() stores the sheet in the file. The close in finally
                                // releases the workbook even when writing throws.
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

                    // All three dialogs are dismissed, including the report task's dialog that
                    // stayed open while this task ran.
                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
                    }
                    if (alertDialogProgress1.isShowing()) {
                        alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                    }
                    if (alertDialogProgress2.isShowing()) {
                        alertDialogProgress2.dismissDialog(AccountLedgerReportActivity.this);
                    }

                    // The detail screen receives the name, the detail text, the four totals as
                    // strings and the row list. The raw cast works because the constructor created
                    // the list as an ArrayList.
                    final Intent intent = new Intent(AccountLedgerReportActivity.this, Dialog_Account_Ledger_Activity.class);
                    // NEW_TASK is added because the intent is started as a plain intent from this
                    // task's callback.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("ledgerOfAccountName", mSubName);
                    bundle.putString("subDetail", mSubDetail);
                    bundle.putString("credit", String.valueOf(creditTotal));
                    bundle.putString("debit", String.valueOf(debitTotal));
                    bundle.putString("balance", String.valueOf(balance));
                    bundle.putString("opening", String.valueOf(opening));
                    bundle.putParcelableArrayList("accountLedgerSubAccountNullModels", (ArrayList) accountLedgerSubAccountNullModels);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    MethodSingleton.getInstance().activityOpenAnimation(AccountLedgerReportActivity.this);


                } else {
                    // No entry rows: the dialogs close, the file is reset so the share button
                    // reports that there is nothing to share, and the not-found message is shown.
                    if (alertDialogProgress1.isShowing()) {
                        alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                    }
                    if (alertDialogProgress2.isShowing()) {
                        alertDialogProgress2.dismissDialog(AccountLedgerReportActivity.this);
                    }
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.error_record_not_found));
                }
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
                }
                if (alertDialogProgress1.isShowing()) {
                    alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                }
                if (alertDialogProgress2.isShowing()) {
                    alertDialogProgress2.dismissDialog(AccountLedgerReportActivity.this);
                }
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, s);
            }

        }
    }

    /**
     * Main report task. It checks whether the account code has sub-accounts. If so, it loads
     * per-sub-account totals filtered by the show-by choice, shows them and exports them. If not,
     * it hands off to the entry-loading task. Its fields hide the activity's connection, statement
     * and result set.
     */
    private class AccountLedgerReportAsyncTask extends AsyncTask<String, String, String> {

        Connection connection;
        PreparedStatement preparedStatement;
        WritableWorkbook workbook;
        WritableSheet sheet;
        WorkbookSettings wbSettings;
        Context mContext;
        ResultSet resultSet;
        String TAG = AccountLedgerReportAsyncTask.class.getSimpleName();
        String result = null;
        String query;
        String mFromDate, mToDate, mAmCode, mSubCode;
        String mFilter = null;
        /**
         * Set to true once the existence query returns at least one row. It decides which branch
         * onPostExecute takes.
         */
        boolean subAccountIsExit = false;
        /**
         * Rows collect here on the background thread and are copied into the adapter's shared list
         * only in onPostExecute, on the main thread.
         */
        List<AccountLedgerReportSubAccountModel> loadedModels = new ArrayList<>();
        /**
         * Sums over the loaded sub-account rows, shown in the totals panel after a successful
         * sub-account load.
         */
        double credit = 0.0, debit = 0.0, balance = 0.0, openingBalance = 0.0;

        /**
         * Runs on the main thread before execute. It empties the shared lists and notifies both
         * adapters, so the previous report disappears as soon as a new run is requested.
         */
        AccountLedgerReportAsyncTask(Context context, String fromDate, String toDate, String amCode, String filter, String subCode) {
            mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mAmCode = amCode;
            this.mSubCode = subCode;
            this.mFilter = filter;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!accountLedgerSubAccountNullModels.isEmpty()) {
                accountLedgerSubAccountNullModels.clear();
            }
            if (!accountLedgerSubAccountNullModelsHeader.isEmpty()) {
                accountLedgerSubAccountNullModelsHeader.clear();
            }
            if (!accountLedgerReportSubAccountModels.isEmpty()) {
                accountLedgerReportSubAccountModels.clear();
            }
            if (!accountLedgerReportSubAccountModelsHeader.isEmpty()) {
                accountLedgerReportSubAccountModelsHeader.clear();
            }
            if (accountLedgerSubAccountNullAdapter != null) {
                accountLedgerSubAccountNullAdapter.notifyDataSetChanged();
            }
            if (openingBalancesInAccountLedgerSubAccountAdapter != null) {
                openingBalancesInAccountLedgerSubAccountAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            // Stays open through a chained entry load; the entry-loading task dismisses it later.
            alertDialogProgress1.showDialog(AccountLedgerReportActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Existence check for sub-accounts under the account code. Only whether any
                    // row comes back matters; the loop below reads no columns.
                    query = SqlServerQuery.subAccountAmCodeIsNotEmpty(mAmCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        subAccountIsExit = true;
                    }
                    Log.e(TAG, " mAmCode: " + subAccountIsExit);
                    if (subAccountIsExit) {
                        AccountLedgerReportSubAccountModel accountLedgerReportSubAccountModel = new AccountLedgerReportSubAccountModel();
                        accountLedgerReportSubAccountModel.setAmCode("AmCode");
                        accountLedgerReportSubAccountModel.setSubCode("SubCode");
                        accountLedgerReportSubAccountModel.setSubName("SubName");

                        accountLedgerReportSubAccountModel.setOpening("Opening");
                        accountLedgerReportSubAccountModel.setDebit("Debit");
                        accountLedgerReportSubAccountModel.setCredit("Credit");
                        accountLedgerReportSubAccountModel.setBalance("Balance");

                        //show by list value selection
                        if (showByListSelectedValue.equals("Exclude All Accounts With Zero Balance")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  <> 0";
                        } else if (showByListSelectedValue.equals("Exclude All Accounts With Zero Balance And No Transactions")) {
                            // This clause keeps a row when the summed balance is non-zero or when
                            // either debit or credit alone is non-zero, so an account with
                            // movements that net to zero stays in the list.
                            showByListSelectedValueWhereQuery = "  Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  <> 0 or isnull(summary.Debit,0) <> 0 or isnull(summary.Credit,0) <> 0 ";
                        } else if (showByListSelectedValue.equals("Show Only List Of Closing Debit")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  > 0 ";
                        } else if (showByListSelectedValue.equals("Show Only List Of Closing Credit")) {
                            showByListSelectedValueWhereQuery = " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  < 0 ";
                        } else {
                            showByListSelectedValueWhereQuery = "";
                        }

                        // The where clause goes to the query builder as text along with the dates,
                        // code, search filter and sub-code.
                        query = SqlServerQuery.selectSubAccountAmCode(mFromDate, mToDate, mAmCode, mFilter, mSubCode, showByListSelectedValueWhereQuery);
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();

                        // Each row is added with trimmed fields. A null Debit, Credit or Balance
                        // becomes "0", and a null Opening becomes "" for display and 0 in the
                        // total. For example, rows with debit 100 and 50 leave debit at 150.
                        while (resultSet.next()) {
                            AccountLedgerReportSubAccountModel accountLedgerReportSubAccountModel1 = new AccountLedgerReportSubAccountModel();
                            accountLedgerReportSubAccountModel1.setAmCode(resultSet.getString("AmCode") != null ? resultSet.getString("AmCode").trim() : "");
                            accountLedgerReportSubAccountModel1.setSubCode(resultSet.getString("SubCode") != null ? resultSet.getString("SubCode").trim() : "");
                            accountLedgerReportSubAccountModel1.setSubName(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() : "");
                            accountLedgerReportSubAccountModel1.setSubDetail(resultSet.getString("SubDetail") != null ? resultSet.getString("SubDetail").trim() : "");
                            accountLedgerReportSubAccountModel1.setOpening(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "");
                            accountLedgerReportSubAccountModel1.setDebit(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            accountLedgerReportSubAccountModel1.setCredit(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            accountLedgerReportSubAccountModel1.setBalance(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            credit = credit + Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            debit = debit + Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            balance = balance + Double.parseDouble(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            openingBalance = openingBalance + Double.parseDouble(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "0");
                            loadedModels.add(accountLedgerReportSubAccountModel1);
                        }
                    }
                    // The statement and result set from the last query run are closed here; the
                    // finally closes them again together with the connection.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    // Success is returned whether or not sub-accounts exist; onPostExecute reads
                    // subAccountIsExit to choose the path.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Branches first on success, then on whether sub-accounts exist, then on whether any
            // filtered rows came back.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (subAccountIsExit) {

                    // The show-by spinner applies only to sub-account reports, so it becomes
                    // visible here and is hidden on the no-sub-account path.
                    linearLayoutSpinnerShowBy.setVisibility(View.VISIBLE);

                    // Cleared again before copying, so only this run's rows reach the list even if
                    // another change happened after the constructor cleared it.
                    accountLedgerReportSubAccountModels.clear();
                    accountLedgerReportSubAccountModels.addAll(loadedModels);
                    if (openingBalancesInAccountLedgerSubAccountAdapter != null) {
                        openingBalancesInAccountLedgerSubAccountAdapter.notifyDataSetChanged();
                    }

                    if (!accountLedgerReportSubAccountModels.isEmpty() && accountLedgerReportSubAccountModels.size() != 0) {

                        // More than 20 rows shows the fast scroller; 20 or fewer hides it.
                        if (accountLedgerReportSubAccountModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                        }

                        // Collapses the filter panel so the results take the screen, with the
                        // arrow set to match the toggle in onClick.
                        linearLayoutHideShow.setVisibility(View.GONE);
                        imageButtonHideShow.setImageResource(R.drawable.icon_down);

                        // Posted to run on the main thread after this onPostExecute returns. It
                        // writes six columns of width 20: name, detail, opening, debit, credit and
                        // balance, with the numeric columns formatted.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //create excel file
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT);
                                    // open the excel file
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    // create first sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // set column width
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    // Same layout as the entry export: title in column 2, row 2,
                                    // and rows from row 4.
                                    Label label1 = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT);

                                    try {
                                        sheet.addCell(label1);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    //display list
                                    for (int j = 0; j < accountLedgerReportSubAccountModels.size(); j++) {
                                        int l = j + 4;
                                        Label labelSubName = new Label(0, l, accountLedgerReportSubAccountModels.get(j).getSubName());
                                        Label labelSubDetail = new Label(1, l, accountLedgerReportSubAccountModels.get(j).getSubDetail());
                                        // Each numeric column is parsed back from the model's
                                        // string and formatted through MethodSingleton before
                                        // being written, unlike the entry export, which writes the
                                        // raw strings.
                                        Label labelOpening = new Label(2, l, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(j).getOpening())));
                                        Label labelDebit = new Label(3, l, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(j).getDebit())));
                                        Label labelCredit = new Label(4, l, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(j).getCredit())));
                                        Label labelBalance = new Label(5, l, MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(accountLedgerReportSubAccountModels.get(j).getBalance())));
                                        try {
                                            sheet.addCell(labelSubName);
                                            sheet.addCell(labelSubDetail);
                                            sheet.addCell(labelOpening);
                                            sheet.addCell(labelDebit);
                                            sheet.addCell(labelCredit);
                                            sheet.addCell(labelBalance);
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
                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        if (alertDialogProgress1.isShowing()) {
                            alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                        }

                        // A new adapter is built for each run with the list and the current date
                        // field text, and it replaces whichever adapter was attached before.
                        openingBalancesInAccountLedgerSubAccountAdapter = new OpeningBalancesInAccountLedgerSubAccountAdapter(AccountLedgerReportActivity.this, accountLedgerReportSubAccountModels, editTextLedgerAccountFromDate.getText().toString().trim(), editTextLedgerAccountToDate.getText().toString().trim());
                        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountAdapter);

                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                        // The title uses the text before the first "=>", or the whole text when
                        // there is no separator. For example "ABC=>XYZ" becomes the account-of
                        // title text followed by " ABC".
                        String shownAmName = autoCompleteTextViewLedgerAccountAmName.getText().toString();
                        int separatorIndex = shownAmName.indexOf("=>");
                        String outwardName = getResources().getString(R.string.text_title_account_of) + " " + (separatorIndex >= 0 ? shownAmName.substring(0, separatorIndex) : shownAmName);
                        textViewAccountOf.setText(outwardName);
                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);
                        textViewTotalDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(debit));
                        textViewTotalCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(credit));
                        textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(balance));
                        textViewOpeningBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(openingBalance));
                        // The count shown is the number of rows after the show-by filter was
                        // applied.
                        textViewTotalRecords.setText(" ( " + String.valueOf(accountLedgerReportSubAccountModels.size()) + " Records ) ");
                    } else {
                        if (alertDialogProgress1.isShowing()) {
                            alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                        }
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    // No sub-accounts: the ledger entries of the account are loaded directly, and
                    // the show-by spinner is hidden because its clause is not used on this path.
                    String subCode = null;
                    linearLayoutSpinnerShowBy.setVisibility(View.GONE);

                    //get the subCode Value from mFilter value
                    if (!TextUtils.isEmpty(mFilter)) {
                        for (int i = 0; i < accSubAccNameAndCodeModels.size(); i++) {
                            if (mFilter.equals(accSubAccNameAndCodeModels.get(i).getSubName())) {
                                subCode = accSubAccNameAndCodeModels.get(i).getSubCode();
                            }
                        }
                    }

                    //no sub accounts: load the ledger entries of the account directly

                    /*
                     * * * * * * * * * * * * * * * * OnclickOfSubAcountAsyncTask  * * * * * * * * * * * * * * * *
                     */
                    new OnclickOfSubAcountAsyncTask(AccountLedgerReportActivity.this, mFromDate, mToDate, mAmCode, autoCompleteTextViewLedgerAccountAmName.getText().toString().replaceAll("=>", ""), "", subCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(AccountLedgerReportActivity.this);
                }
                if (alertDialogProgress1.isShowing()) {
                    alertDialogProgress1.dismissDialog(AccountLedgerReportActivity.this);
                }
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /**
     * Builds and shows a dialog listing ledger entries with four totals, each marked Dr or Cr by
     * sign, plus buttons to share the spreadsheet and to close the dialog after asking for the
     * file to be deleted.
     */
    public void alertDialog(List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModelsHeader, List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels, String mSubName, String mSubDetail, double credit, double debit, double balance, double opening) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AccountLedgerReportActivity.this);
        // The dialog cannot be closed by touching outside it or by the back key, so it closes
        // through its cancel text.
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_account_ledger_sub_account_new, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();

        final TextView textViewTotalDebit = (TextView) dialogView.findViewById(R.id.textViewTotalDebit_Id);
        final TextView textViewTotalCredit = (TextView) dialogView.findViewById(R.id.textViewTotalCredit_Id);
        final TextView textViewTotalBalance = (TextView) dialogView.findViewById(R.id.textViewTotalBalance_Id);
        final TextView textViewOpeningBalance = (TextView) dialogView.findViewById(R.id.textViewOpening_Id);
        final TextView textViewSubName = (TextView) dialogView.findViewById(R.id.AccountHolderName_Id);
        final TextView textViewCancelDialog = (TextView) dialogView.findViewById(R.id.textViewCancelDialog_Id);
        final ImageButton imageButtonOpeningBalanceShare = (ImageButton) dialogView.findViewById(R.id.imageButtonOpeningBalanceShare_Id);

        // Name on the first line and detail text on the second.
        textViewSubName.setText(mSubName + "\n" + mSubDetail);

        // A value of zero or more is formatted with " Dr" added in blue. A negative value is
        // formatted, stripped of every "-" and given " Cr" in red. The span covers only the last
        // two characters, so only the Dr or Cr marker is colored.
        if (debit >= 0) {
            String creditText = MethodSingleton.getInstance().convertIntoStringFormat(debit) + " Dr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalDebit.setText(creditString);
        } else {
            String creditText = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(debit)).replaceAll("-", "") + " Cr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalDebit.setText(creditString);
        }

        // Same sign rule as above, applied to the credit total; a zero credit total therefore
        // shows as Dr.
        if (credit >= 0) {
            String creditText = MethodSingleton.getInstance().convertIntoStringFormat(credit) + " Dr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalCredit.setText(creditString);
        } else {
            String creditText = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(credit)).replaceAll("-", "") + " Cr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalCredit.setText(creditString);
        }
        // Same sign rule, applied to the balance.
        if (balance >= 0) {
            String creditText = MethodSingleton.getInstance().convertIntoStringFormat(balance) + " Dr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalBalance.setText(creditString);
        } else {
            String creditText = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(balance)).replaceAll("-", "") + " Cr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewTotalBalance.setText(creditString);
        }
        // Same sign rule, applied to the opening amount.
        if (opening >= 0) {
            String creditText = MethodSingleton.getInstance().convertIntoStringFormat(opening) + " Dr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colormanagerBlue4)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewOpeningBalance.setText(creditString);
        } else {
            String creditText = String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(opening)).replaceAll("-", "") + " Cr";
            SpannableString creditString = new SpannableString(creditText);
            creditString.setSpan(new ForegroundColorSpan(getColor(R.color.colorRed)), creditText.length() - 2, creditText.length(), 0); // set color
            textViewOpeningBalance.setText(creditString);
        }

        final RecyclerView recyclerViewSubAccountName = (RecyclerView) dialogView.findViewById(R.id.recyclerViewSubAccountLedger_Id);
        // Nested scrolling is turned off for the list inside the dialog, unlike the main report
        // list.
        recyclerViewSubAccountName.setNestedScrollingEnabled(false);
        LinearLayoutManager recyclerManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSubAccountName.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSubAccountName.setHasFixedSize(true);
        recyclerViewSubAccountName.setLayoutManager(recyclerManager);

        // Shares the file only when one exists, and uses the same request code as the main share
        // button, so the file is deleted on return.
        imageButtonOpeningBalanceShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(AccountLedgerReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(AccountLedgerReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
            }
        });


        // Asks for the report file to be deleted, then closes the dialog.
        textViewCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //delete the created report file
                boolean delete = MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                alertDialog.dismiss();
            }
        });

        // A separate adapter over the passed entry list, so the main screen's adapter is left
        // unchanged.
        AccountLedgerSubAccountNullAdapter subAccountLedgerAdapter = new AccountLedgerSubAccountNullAdapter(AccountLedgerReportActivity.this, accountLedgerSubAccountNullModels);
        recyclerViewSubAccountName.setAdapter(subAccountLedgerAdapter);

        alertDialogBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
            }
        });

        alertDialog.show();
    }

    /**
     * Opens a date picker seeded from the field's current text, or from today when the field is
     * empty. The chosen date is written back as day-month-year text, and the shown report is
     * cleared.
     */
    public void datePicker(Context context, final EditText editText) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        if (!editText.getText().toString().trim().isEmpty()) {
            // The field text must be in a format that MethodSingleton.dateFormat parses; the
            // calendar takes its year, month and day from that result.
            c.setTime(MethodSingleton.getInstance().dateFormat(editText.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        // Converts the zero-based month index to two-digit text, so index 2 gives
                        // "03". The day is not padded, so the fifth day of that month gives text
                        // starting "5-03-".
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
                        }
                        // Display Selected date in TextView
                        if (view.isShown()) {
                            editText.setText(mDay + "-" + months + "-" + mYear);
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //go back to the calling menu screen
    public void callBack() {
        if (getIntent().getIntExtra("viewTab", ViewTab) == 1) {
            Intent intent = new Intent(AccountLedgerReportActivity.this, MenuActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so back from the menu
            // does not return to this report.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(AccountLedgerReportActivity.this);
        } else {
            Intent intent = new Intent(AccountLedgerReportActivity.this, OnlineReportsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(AccountLedgerReportActivity.this);
        }
    }

    //call back when click on back press
    @Override
    public void onBackPressed() {
        // super finishes the activity first, and callBack then starts the menu screen that the
        // extra chose.
        super.onBackPressed();
        callBack();
    }

    //clear the shown report list and account title
    public void clearAdapterData() {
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
}
