/*
 * Shows a cash flow report for a chosen date range and lets the user share it as an Excel file.
 * The report button starts ShowReportAsyncTask, which reads rows from SQL Server on a background
 * thread into its own lists. On success, onPostExecute copies those rows into the activity's
 * lists, puts them in two RecyclerViews (a one-row column header and the full table), and posts a
 * task that writes the same rows into a protected workbook kept in fileExcel. Changing either date
 * clears the table, and a failed or empty load sets fileExcel to null, so the share button only
 * sends a file built from the last successful load. Back or up navigation always returns to
 * OnlineReportsActivity in a fresh task.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.CashFlowChartAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CashFlowChartModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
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
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Every clickable view registers this activity as its listener, so all button and date field
 * clicks are handled in onClick by view id.
 */
public class CashFlowChartAcyivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomOut, buttonZoomIn;
    private int mYear, mMonth, mDay;
    ProgressBar materialProgressBar;
    Button buttonDayBookReport;
    UserInfo userInfo;
    /**
     * GPS flag read from the stored user info; only the value 1 makes init ask for GPS to be
     * turned on.
     */
    int mGps = 0;
    RecyclerView recyclerViewDayBookReport, recyclerViewDayBookReportHeader;
    /**
     * Rows shown in the main table; the first entry is always the row of column names that the
     * task adds before the query results.
     */
    List<CashFlowChartModel> cashFlowChartModels;
    /**
     * Holds only the column-name row, for the separate header RecyclerView.
     */
    List<CashFlowChartModel> cashFlowChartModelsHeader;
    CashFlowChartAdapter cashFlowChartAdapter, cashFlowChartAdapterHeader;
    EditText editTextDayBookReportFromDate, editTextDayBookReportToDate;
    String currentDate, financialDate;
    ImageButton buttonDayBookShare;
    /**
     * Last exported workbook; null means there is nothing to share, and the share button then
     * shows an error message instead.
     */
    File fileExcel;
    LinearLayout linearLayoutHideShow;
    ImageButton imageButtonHideShow;
    /**
     * Fallback tab index sent back to OnlineReportsActivity when the launching intent carried no
     * "viewTab" extra.
     */
    int ViewTab = 1;
    SwitchCompat switchCompatCheckConnection;
    /**
     * Two-digit month text ("01" to "12") built by the date picker's callback for the date field
     * text.
     */
    private String  months;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book_report);
        init();
    }

    /**
     * Wires the toolbar, the input fields, the two lists and the theme colours, and sets the
     * default range from the financial date to today. It must run after setContentView, because
     * every findViewById here depends on that layout.
     */
    private void init() {
        userInfo   = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        // Parsing the stored GPS value can throw on non-numeric text. The catch then only logs,
        // and mGps keeps its previous value (0 on first run), so GPS is not requested.
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;
            if (mGps == 1)
                MethodSingleton.getInstance().turnOnGps(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports this screen's class name to TrackAppMenuService each time the activity is
        // created.
        Intent service = new Intent(this, TrackAppMenuService.class);
        service.putExtra(ConstantString.TRACK_APP_MENU, CashFlowChartAcyivity.class.getSimpleName());
        startService(service);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setSubtitle("(" + getResources().getString(R.string.action_report) + ")");
        setSupportActionBar(toolbar);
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
        buttonDayBookReport = (Button) findViewById(R.id.buttonDayBookReport_Id);
        editTextDayBookReportFromDate = (EditText) findViewById(R.id.editTextbuttonDayBookReportFromDate_Id);
        editTextDayBookReportToDate = (EditText) findViewById(R.id.editTextDayBookReportToDate_Id);
        buttonDayBookShare = (ImageButton) findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);
        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextDayBookReportFromDate.setOnClickListener(this);
        editTextDayBookReportToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);
        // The range defaults to financial start date → current date. The task passes these field
        // strings to the query unchanged.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        editTextDayBookReportFromDate.setText(financialDate);
        editTextDayBookReportToDate.setText(currentDate);

        // The header list and the main list use identical vertical layout managers, so the single
        // column-name row lines up with the table below it.
        recyclerViewDayBookReportHeader = (RecyclerView) findViewById(R.id.recyclerViewDayBookReportHeader_Id);
        recyclerViewDayBookReportHeader.setNestedScrollingEnabled(true);
        final LinearLayoutManager layoutManagerHeader = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDayBookReportHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReportHeader.setHasFixedSize(true);
        recyclerViewDayBookReportHeader.setLayoutManager(layoutManagerHeader);

        recyclerViewDayBookReport = (RecyclerView) findViewById(R.id.recyclerViewDayBookReport_Id);
        recyclerViewDayBookReport.setNestedScrollingEnabled(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDayBookReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReport.setHasFixedSize(true);
        recyclerViewDayBookReport.setLayoutManager(layoutManager);

        // Starts both lists empty, so the constructor of ShowReportAsyncTask can call isEmpty on
        // them before any load has run.
        cashFlowChartModels = new ArrayList<>();
        cashFlowChartModelsHeader = new ArrayList<>();

        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(CashFlowChartAcyivity.this,switchCompatCheckConnection,isChecked);
            }
        });
        // Sets the switch to match the current network type. The listener above is attached first,
        // so a state change made here also reaches changeNetworkConnection.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton) findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton) findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // setStatusBarColor and setNavigationBarColor exist only from API 21, so all theming is
        // skipped on older devices and they keep the layout's default colours. Each colour comes
        // from SharedPreference with a hex fallback.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            // A single GradientDrawable instance is set as the background of all five buttons, so
            // they share one drawable object.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonDayBookReport.setBackground(shape);
            buttonDayBookShare.setBackground(shape);
            buttonZoomIn.setBackground(shape);
            buttonZoomOut.setBackground(shape);
            imageButtonHideShow.setBackground(shape);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // The first state matches unchecked and the second matches checked. Both colour arrays
            // repeat the same stored value, so the thumb and track look the same whether the
            // switch is on or off.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Each case ends in break, so exactly one action runs
        // per click.
        switch (v.getId()) {
            case R.id.imageButtonHideShow_id:
            {
                // Toggles the date filter panel and flips the arrow icon to match: down when the
                // panel is hidden, up when it is shown.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
            }
            break;
            case R.id.imageButtonDayBookShare_Id: {
                // fileExcel is null until a successful export, and is set back to null by failed
                // loads, date changes and deleted share files.
                if (fileExcel == null)
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                else
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
            }
            break;
            case R.id.buttonZoomOut:
                // Passes scale 1 on both axes with pivot (0,0); zoom in passes 1.2 on both axes
                // around the same pivot.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1, 1, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, (float) 1.2, (float) 1.2, new PointF(0, 0));
                break;

            case R.id.buttonDayBookReport_Id: {
                // The connectivity check runs before any work, so offline clicks only show a
                // message and the current table stays as it is.
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posting to the main looper defers the work until the current click handling
                    // returns. The dates are read inside the runnable, so they are trimmed at that
                    // moment.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String mFromDate = editTextDayBookReportFromDate.getText().toString().trim();
                            String mToDate = editTextDayBookReportToDate.getText().toString().trim();
                            new ShowReportAsyncTask(CashFlowChartAcyivity.this, mFromDate, mToDate).execute();
                            MethodSingleton.getInstance().hideKeyboard(CashFlowChartAcyivity.this);
                        }
                    });
                } else
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
            }
            break;
            case R.id.editTextDayBookReportToDate_Id:
                datePicker(this, editTextDayBookReportToDate);
                break;
            case R.id.editTextbuttonDayBookReportFromDate_Id:
                datePicker(this, editTextDayBookReportFromDate);
                break;
        }
    }

    /**
     * Clears the task and starts OnlineReportsActivity, passing on the tab index it was launched
     * with (default ViewTab = 1), then finishes this screen with the back animation.
     */
    public void callBack() {
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; callBack then still starts the reports
        // screen in a fresh task, so back never lands on an older task entry.
        super.onBackPressed();
        callBack();
    }

    /**
     * Opens a date dialog seeded from the field's current text, or from today when the field is
     * empty. The chosen date is written back as day-month-year, with the month zero-padded and the
     * day not padded.
     */
    public void datePicker(Context mContext, final EditText editTextDate) {
        final Calendar c = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            // dateFormat parses the field's existing text, so the dialog opens on the date already
            // shown rather than on today.
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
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
                // The text is only updated while the picker's view is shown. Each real change
                // clears the table, so rows from the old range are never shown under the new
                // dates.
                if (view.isShown()) {
                    editTextDate.setText(new StringBuilder().append(mDay).append("-")
                            .append(months).append("-").
                                    append(mYear));
                    clearAdapterData();
                }

            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties the main list and refreshes its adapter if one exists. The adapter is null until the
     * first successful load, hence the check. The header list and fileExcel are left unchanged.
     */
    public void clearAdapterData() {
        if (cashFlowChartModels != null) {
            cashFlowChartModels.clear();
            if (cashFlowChartAdapter != null)
                cashFlowChartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs one report load: it queries in doInBackground, then updates the lists, the adapters and
     * the Excel export in onPostExecute. Its result string acts as a status code that
     * onPostExecute compares with the success resource string.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = ShowReportAsyncTask.class.getSimpleName();
        Context mContext;
        String result = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String mFromDate, mToDate;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        Label labelTitle = null;
        Label labelDebitAccd = null;
        Label labelDebitAccountName = null;
        Label labelDebit = null;
        Label labelCreditAccd = null;
        Label labelCreditAccountName = null;
        Label labelCredit = null;
        /**
         * Rows collected off the main thread. They go into the adapter-backed lists only in
         * onPostExecute, so the RecyclerViews never see a list that is still being filled.
         */
        List<CashFlowChartModel> rows = new ArrayList<>();
        List<CashFlowChartModel> headerRows = new ArrayList<>();

        /**
         * Runs on the main thread before execute. It clears any rows still shown, so the table
         * stays empty while the new query runs.
         */
        public ShowReportAsyncTask(Context mContext, String mFromDate, String mToDate) {
            this.mContext = mContext;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // The header list only becomes non-empty in onPostExecute, which also creates
            // cashFlowChartAdapterHeader, so the adapter exists whenever this branch runs.
            if (!cashFlowChartModelsHeader.isEmpty()) {
                cashFlowChartModelsHeader.clear();
                cashFlowChartAdapterHeader.notifyDataSetChanged();
            }
            if (!cashFlowChartModels.isEmpty()) {
                cashFlowChartModels.clear();
                cashFlowChartAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                connection = ConnectionClass.CONN();
                // A null connection skips the query and returns the SQL Server error string.
                // onPostExecute then shows that string and clears the table.
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    CashFlowChartModel cashFlowChartModel;
                    // rows always starts empty for a new task, so this always runs. It puts the
                    // column-name row first in both lists, so the main table and the Excel sheet
                    // begin with headings.
                    if (rows.isEmpty()) {
                        cashFlowChartModel = new CashFlowChartModel();
                        cashFlowChartModel.setDebitAccd("DebitAccd");
                        cashFlowChartModel.setDebitAccountName("DebitAccountName");
                        cashFlowChartModel.setDebit("Debit");
                        cashFlowChartModel.setCreditAccd("CreditAccd");
                        cashFlowChartModel.setCreditAccountName("CreditAccountName");
                        cashFlowChartModel.setCredit("Credit");
                        rows.add(cashFlowChartModel);
                        headerRows.add(cashFlowChartModel);
                    }
                    // The query text is built from the raw date field strings, so their
                    // day-month-year format has to match what GetCashFlowChartReport expects.
                    String Query = SqlServerQuery.GetCashFlowChartReport(mFromDate, mToDate);
                    preparedStatement = connection.prepareStatement(Query);
                    resultSet = preparedStatement.executeQuery();
                    // Each result row becomes one model, read by column name. Values are read as
                    // strings and copied unchanged.
                    while (resultSet.next()) {
                        cashFlowChartModel = new CashFlowChartModel();
                        cashFlowChartModel.setDebitAccd(resultSet.getString("DebitAccd"));
                        cashFlowChartModel.setDebitAccountName(resultSet.getString("DebitAccountName"));
                        cashFlowChartModel.setDebit(resultSet.getString("Debit"));
                        cashFlowChartModel.setCreditAccd(resultSet.getString("CreditAccd"));
                        cashFlowChartModel.setCreditAccountName(resultSet.getString("CreditAccountName"));
                        cashFlowChartModel.setCredit(resultSet.getString("Credit"));
                        rows.add(cashFlowChartModel);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                // Closes the statement, result set and connection on every path, including the
                // null-connection path where some of them were never assigned.
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            }
            return result;
        }

        @Override
        protected void onPostExecute(final String sqlResult) {
            super.onPostExecute(sqlResult);

            // Only an exact match with the success string counts as a loaded report; any other
            // text is treated as an error message and shown to the user.
            if (sqlResult.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // Replaces the contents of the activity's lists instead of the list objects, then
                // builds new adapters around them, so the adapters always match the date range of
                // this load.
                cashFlowChartModelsHeader.clear();
                cashFlowChartModelsHeader.addAll(headerRows);
                cashFlowChartModels.clear();
                cashFlowChartModels.addAll(rows);
                if (cashFlowChartModels != null) {
                    cashFlowChartAdapterHeader = new CashFlowChartAdapter(CashFlowChartAcyivity.this, cashFlowChartModelsHeader, mFromDate, mToDate, false);
                    recyclerViewDayBookReportHeader.setAdapter(cashFlowChartAdapterHeader);

                    cashFlowChartAdapter = new CashFlowChartAdapter(CashFlowChartAcyivity.this, cashFlowChartModels, mFromDate, mToDate, false);
                    recyclerViewDayBookReport.setAdapter(cashFlowChartAdapter);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                }
                // A size of 1 means only the column-name row is present, so the query returned no
                // data. For example, 3 entries (headings plus 2 results) go on to export, while 1
                // entry goes to "record not found".
                if (!cashFlowChartModels.isEmpty() && cashFlowChartModels.size() != 1) {
                    // Collapses the filter panel once data exists, so the table gets more screen
                    // space.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The export is posted to the main looper, so it runs after onPostExecute
                    // returns and the new adapters are already set.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Gets the target file from createExcel and assigns it to
                                // fileExcel before writing, so the share button can use it once
                                // this block finishes.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.CASH_FLOW_CHART);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                //columns
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                //rows

                                labelTitle = new Label(2, 2, ConstantString.CASH_FLOW_CHART);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Model i goes to sheet row i+4 in columns 0 to 5, in the same
                                // field order as the table. For example, the column-name row goes
                                // to row 4 and the first data row to row 5.
                                for (int i = 0; i < cashFlowChartModels.size(); i++) {
                                    int row = i + 4;
                                    labelDebitAccd = new Label(0, row, cashFlowChartModels.get(i).getDebitAccd());
                                    labelDebitAccountName = new Label(1, row, cashFlowChartModels.get(i).getDebitAccountName());
                                    labelDebit = new Label(2, row, cashFlowChartModels.get(i).getDebit());
                                    labelCreditAccd = new Label(3, row, cashFlowChartModels.get(i).getCreditAccd());
                                    labelCreditAccountName = new Label(4, row, cashFlowChartModels.get(i).getCreditAccountName());
                                    labelCredit = new Label(5, row, cashFlowChartModels.get(i).getCredit());
                                    // A WriteException on one row is only logged, so the loop
                                    // moves on and the workbook is still written without that
                                    // row's cells.
                                    try {
                                        sheet.addCell(labelDebitAccd);
                                        sheet.addCell(labelDebitAccountName);
                                        sheet.addCell(labelDebit);
                                        sheet.addCell(labelCreditAccd);
                                        sheet.addCell(labelCreditAccountName);
                                        sheet.addCell(labelCredit);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                workbook.setProtected(true);
                                workbook.write();
                            } catch (IOException e) {
                                fileExcel = null;
                                e.printStackTrace();
                            } finally {
                                try {
                                    // Closing is required for the workbook data to be finalized. A
                                    // close failure also sets fileExcel to null, so a partly
                                    // written file is never shared.
                                    if (workbook != null)
                                        workbook.close();
                                } catch (IOException | WriteException e) {
                                    fileExcel = null;
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    // Empty-result path: the adapter was created just above, so
                    // notifyDataSetChanged has a target. Clearing the list also removes the
                    // column-name row from the main table.
                    materialProgressBar.setVisibility(View.GONE);
                    fileExcel = null;
                    if (cashFlowChartModels != null) {
                        cashFlowChartModels.clear();
                        cashFlowChartAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // Error path: the message from doInBackground (connection or retrieval error) is
                // shown as it is, and any earlier export is dropped by setting fileExcel to null.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, sqlResult);
            }
        }
    }

    /**
     * Handles results for the GPS request and for the share chooser started from the share button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION:
                // If the user cancels the location prompt, GPS is requested again right away.
                if (resultCode == RESULT_CANCELED)
                    MethodSingleton.getInstance().turnOnGps(this);
                break;
            case ConstantString.REQUEST_CODE_SHARE:
                // When isReportFileDeleted reports true for the shared file, fileExcel is set to
                // null, so the next share click shows the no-file message.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel))
                    fileExcel = null;
                break;
        }
    }
}
