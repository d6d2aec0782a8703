/*
 * Shows an account flow report for a date range in one of two modes, "My Actual Position" or
 * "Expense Positiion", read from a SQL Server connection, and saves the same rows to a protected
 * Excel sheet that the user can share. init wires the views, theme colours, GPS prompt and
 * menu-tracking service, and fills both date fields with defaults. The Show button checks
 * connectivity and the chosen type, then starts ShowReportAsyncTask with the two date strings. The
 * task builds a column-title row, the data rows, a Stock row in the first mode, a blank row and a
 * Total row in its own lists. onPostExecute swaps those lists into the activity, builds fresh
 * adapters and writes the workbook into fileExcel. fileExcel is shared state: sharing needs it
 * non-null, and it is dropped after empty or failed loads and once a shared file is reported
 * deleted.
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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.pelmeno.habronretail.adapter.adapterreports.RealAssetFlowAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.RealAssetFlowModel;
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

public class RealAssetFlowReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rows for the main list; after a successful load this field points at the task's list, whose
     * first element is the column-title row and whose last is the Total row.
     */
    List<RealAssetFlowModel> realAssetFlowModels;
    RealAssetFlowAdapter realAssetFlowAdapter;
    /**
     * Holds only the column-title row, shown through its own adapter in the header RecyclerView
     * apart from the data rows.
     */
    List<RealAssetFlowModel> realAssetFlowModelsHeader;
    RealAssetFlowAdapter realAssetFlowAdapterHeader;
    Button buttonDayBookReport;
    AutoCompleteTextView autoCompleteTextViewReportType;
    EditText editTextDayBookReportFromDate, editTextDayBookReportToDate;
    ImageButton buttonDayBookShare;
    ImageButton buttonZoomIn;
    ImageButton buttonZoomOut;
    ProgressBar materialProgressBar;
    /**
     * currentDate seeds the To field and financialDate the From field when the screen opens; both
     * come from MethodSingleton as display strings.
     */
    String currentDate, financialDate;

    /**
     * View scaled by the zoom buttons.
     */
    LinearLayout linearLayoutZoomReport = null;
    /**
     * Excel file from the last successful export; null means there is nothing to share, and the
     * share button shows an error instead.
     */
    File fileExcel;

    /**
     * Year, zero-based month and day last used or picked in the date dialog.
     */
    private int mYear, mMonth, mDay;
    /**
     * The exact strings the typed report type must match; the same literals are compared in
     * doInBackground and in the export, so changing one means changing all three places.
     */
    List<String> typeList;
    ArrayAdapter<String> adapterTypeList;
    ImageButton imageButtonHideShow;
    LinearLayout linearLayoutHideShow;
    /**
     * Shows only the column-title row, kept in its own list apart from the data rows.
     */
    RecyclerView recyclerViewDayBookReportHeader;
    RecyclerView recyclerViewDayBookReport;

    //for gps
    int mGps = 0;
    UserInfo userInfo;
    /**
     * Report type copied from the text field on Show; read later by the task on its background
     * thread and again during export.
     */
    String type = null;
    /**
     * Two-digit month text built in onDateSet from the zero-based month index.
     */
    private String months;
    /**
     * Default tab index sent back to OnlineReportsActivity when the incoming intent carries no
     * "viewTab" extra.
     */
    int ViewTab = 1;
    SwitchCompat switchCompatCheckConnection;

    /**
     * Inflates the layout and hands all view setup to init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_asset_flow);
        init();
    }

    /**
     * Sets up the screen in order: GPS check, tracking service, toolbar, views and listeners,
     * default dates, both lists, the type dropdown, the connection switch, zoom buttons, then
     * theme colours on API 21 and above.
     */
    private void init() {
        // Reads user settings from the local SQLite store; the GPS field decides whether to prompt
        // for location.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty GPS field counts as 0; a value that is not a number throws, which the catch
            // below swallows so the rest of init still runs.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(RealAssetFlowReportActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports this screen to TrackAppMenuService by its simple class name.
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, RealAssetFlowReportActivity.this.getClass().getSimpleName());
        startService(intent);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setSubtitle("(" + getResources().getString(R.string.action_report) + ")");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow goes through callBack, so it returns to the reports list the
            // same way the back key does.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RealAssetFlowReportActivity.this.callBack();
                }
            });
        }
        buttonDayBookReport = (Button) findViewById(R.id.buttonRealAssetShow_Id);
        editTextDayBookReportFromDate = (EditText) findViewById(R.id.editTextbuttonRealAssetFromDate_Id);
        editTextDayBookReportToDate = (EditText) findViewById(R.id.editTextRealAssetToDate_Id);
        buttonDayBookShare = (ImageButton) findViewById(R.id.imageButtonRealAssetShare_Id);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        autoCompleteTextViewReportType = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_Report_Type_Id);
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);

        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextDayBookReportFromDate.setOnClickListener(this);
        editTextDayBookReportToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);

        // The To date is today's date and the From date comes from getFinancialDate, so a report
        // can be run straight away with no picking.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();

        editTextDayBookReportFromDate.setText(financialDate);
        editTextDayBookReportToDate.setText(currentDate);

        // Header and data lists each get their own vertical LinearLayoutManager; a layout manager
        // can be attached to only one RecyclerView.
        recyclerViewDayBookReportHeader = (RecyclerView) findViewById(R.id.recyclerViewDayBookReportHeader_Id);
        recyclerViewDayBookReportHeader.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDayBookReportHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReportHeader.setHasFixedSize(true);
        recyclerViewDayBookReportHeader.setLayoutManager(layoutManager1);

        recyclerViewDayBookReport = (RecyclerView) findViewById(R.id.recyclerViewDayBookReport_Id);
        recyclerViewDayBookReport.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDayBookReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReport.setHasFixedSize(true);
        recyclerViewDayBookReport.setLayoutManager(layoutManager);

        realAssetFlowModels = new ArrayList<>();
        realAssetFlowModelsHeader = new ArrayList<>();

        // The dropdown offers these two values, but the field accepts free text, so onClick checks
        // the typed text against this list.
        typeList = new ArrayList<>();
        typeList.add("My Actual Position");
        typeList.add("Expense Positiion");
        adapterTypeList = new ArrayAdapter<>(this, R.layout.text_custom_layout, typeList);
        autoCompleteTextViewReportType.setAdapter(adapterTypeList);

        // Runs on focus gain and on focus loss alike: it opens the dropdown and repaints the Show
        // button with the ICONCOLOR preference.
        autoCompleteTextViewReportType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewReportType);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(10f);
                gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(RealAssetFlowReportActivity.this).getString("ICONCOLOR", "#d83bff")));
                buttonDayBookReport.setBackground(gradientDrawable);
            }
        });
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // The switch hands the user's choice to MethodSingleton, and checkNetworkType below sets
        // its starting state from the current network.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(RealAssetFlowReportActivity.this,
                        switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton) findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton) findViewById(R.id.buttonZoomIn);

        // Both zoom buttons go through onClick, which passes a scale to MethodSingleton.zoom.
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Theme colours come from SharedPreference keys with hex fallbacks and are applied only on
        // API 21 and above, since setStatusBarColor and setNavigationBarColor need that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // Tints the up arrow; getNavigationIcon returns the icon set by
            // setDisplayHomeAsUpEnabled above.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            // One GradientDrawable instance with rounded corners becomes the background of all
            // five buttons.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(10f);
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonDayBookReport.setBackground(gradientDrawable);
            buttonDayBookShare.setBackground(gradientDrawable);
            buttonZoomIn.setBackground(gradientDrawable);
            buttonZoomOut.setBackground(gradientDrawable);
            imageButtonHideShow.setBackground(gradientDrawable);
            //change overflow button color
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // Index 0 is the unchecked state and index 1 the checked state; the colour arrays
            // below follow the same order.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the same preference, so the thumb looks the same whether checked
            // or not; the track works the same way.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),
                            "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),
                            "#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),
                            "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),
                            "#ffffff"))
            };

            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(),
                    "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    /**
     * Sends each click to its action by view id; ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Show runs only when online and when the trimmed type text is exactly one of
            // typeList's entries; otherwise a message appears and no task starts.
            case R.id.buttonRealAssetShow_Id:
                if (MethodSingleton.getInstance().getConnectivityStatus(RealAssetFlowReportActivity.this)) {
                    if (typeList.contains(autoCompleteTextViewReportType.getText().toString().trim())) {
                        type = autoCompleteTextViewReportType.getText().toString().trim();
                        // Posts the start to the main thread's queue, so the task starts after
                        // this click handler returns; the dates are read when the Runnable runs.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                String fromDate = RealAssetFlowReportActivity.this.editTextDayBookReportFromDate.getText().toString().trim();
                                String toDate = RealAssetFlowReportActivity.this.editTextDayBookReportToDate.getText().toString().trim();
                                // Each click starts a new task with the current From and To text;
                                // nothing stops two tasks from running at once.
                                new ShowReportAsyncTask(RealAssetFlowReportActivity.this, fromDate, toDate).execute();
                                MethodSingleton.getInstance().hideKeyboard(RealAssetFlowReportActivity.this);
                            }
                        });
                    } else {
                        MethodSingleton.getInstance().message(RealAssetFlowReportActivity.this, getResources().getString(R.string.error_not_a_valid_type));
                    }
                } else {
                    MethodSingleton.getInstance().message(RealAssetFlowReportActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.imageButtonRealAssetShare_Id:
                // Sharing needs a file from a successful export; fileExcel is null before any load
                // and after empty or failed ones.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(RealAssetFlowReportActivity.this,
                            getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // Request code REQUEST_CODE_SHARE must match the case in onActivityResult, which forgets
                    // fileExcel once the shared file has been deleted.
                    MethodSingleton.getInstance().shareFile(RealAssetFlowReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.editTextbuttonRealAssetFromDate_Id:
                datePicker(RealAssetFlowReportActivity.this, editTextDayBookReportFromDate);
                break;
            case R.id.editTextRealAssetToDate_Id:
                datePicker(RealAssetFlowReportActivity.this, editTextDayBookReportToDate);
                break;
            case R.id.buttonZoomIn:
                // Scales the report by 1.2 on both axes about the top-left corner.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
            case R.id.buttonZoomOut:
                // Passes a scale of 1 on both axes about the same corner.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1f, 1f, new PointF(0, 0));
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel and swaps the arrow icon to match: down while hidden,
                // up while shown.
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

    /**
     * Returns to OnlineReportsActivity in a fresh task, with the back stack cleared, then finishes
     * this screen.
     */
    public void callBack() {
        Intent intent = new Intent(RealAssetFlowReportActivity.this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes on the tab index this screen was opened with, or ViewTab (1) if it came without
        // one.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(RealAssetFlowReportActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity, and callBack then starts the reports list and
        // plays the back animation.
        super.onBackPressed();
        callBack();
    }

    @SuppressWarnings("deprecation")
    public void datePicker(final Context mContext, final EditText editTextDate) {
        final Calendar calendar = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            // The field's text is turned into a Date through MethodSingleton.dateFormat, so the
            // text must be in a form that method parses.
            calendar.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                // Maps the zero-based month to two digits; for example day 5 with month index 2
                // gives "5-03-" followed by the year, with the day left unpadded.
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
                // Writes the date only while the picker view is on screen.
                if (view.isShown()) {
                    StringBuilder stringBuilder = new StringBuilder()
                            .append(mDay).append("-")
                            .append(months).append("-")
                            .append(mYear);
                    editTextDate.setText(stringBuilder);
                    // Empties the shown rows after a date change, so the list never shows rows
                    // from a different range than the fields.
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties the current rows in place and tells the adapter; after a load the adapter holds this
     * same list, so the screen empties too. fileExcel is left as is.
     */
    public void clearAdapterData() {
        if (realAssetFlowModels != null) {
            realAssetFlowModels.clear();
            if (realAssetFlowAdapter != null) {
                realAssetFlowAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles results for the GPS prompt and for the share intent started from onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request REQUEST_LOCATION with RESULT_CANCELED asks again to turn GPS on.
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(RealAssetFlowReportActivity.this);
                }
                break;
            // Once the shared file is reported deleted, fileExcel is dropped so the share button
            // asks for a new report.
            case ConstantString.REQUEST_CODE_SHARE:
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
                break;
        }
    }

    /*async tasks*/
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Reused for up to three queries in turn; the finally block in doInBackground closes
         * whichever one is current.
         */
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String TAG = ShowReportAsyncTask.class.getSimpleName();
        Connection connection;
        Context mContext;
        String mFromDate, mToDate;
        /**
         * Set on every path of doInBackground; onPostExecute compares it with the success string
         * to choose its branch.
         */
        String result = null;
        /**
         * The task fills its own lists and hands them to the screen in onPostExecute, so the lists
         * behind the shown adapters are not touched from the background thread.
         */
        List<RealAssetFlowModel> realAssetFlowModels = new ArrayList<>();
        /**
         * Gets only the column-title row, which is also element 0 of realAssetFlowModels.
         */
        List<RealAssetFlowModel> realAssetFlowModelsHeader = new ArrayList<>();
        /**
         * Running totals over the data rows, later adjusted by the stock values, that fill the
         * Total row.
         */
        double Opening = 0, Debit = 0, Credit = 0, Closing = 0, PerDayFlow = 0;
        double OpeningStock = 0, ClosingStock = 0, StockDiff = 0, StockPerDiff = 0;
        /**
         * Holds the InDays text of the last data row read, "0" when that column was null; it is
         * the divisor for the Stock row's per-day value.
         */
        String InDays = null;

        //excel
        WritableWorkbook workbook;
        /**
         * Workbook settings with an English locale, built here and used when the workbook is
         * created in onPostExecute.
         */
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        /**
         * Cell objects reused for each row written to the sheet.
         */
        Label labelTitle = null, labelAccountCode = null, labelAccountName = null, labelOpening = null, labelDebit = null,
                labelCredit = null, labelClosing = null, labelInDays = null, labelPerDayFlow = null;

        /**
         * Keeps the context and the two date strings; the dates feed the queries, the new adapters
         * and nothing else.
         */
        public ShowReportAsyncTask(Context context, String fromDate, String toDate) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!realAssetFlowModelsHeader.isEmpty()) {
                realAssetFlowModelsHeader.clear();
            }
            if (!realAssetFlowModels.isEmpty()) {
                realAssetFlowModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shows the spinner; each branch of onPostExecute hides it again.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... param) {
            try {

                // A null connection skips all queries and returns the SQL Server error string.
                connection = ConnectionClass.CONN();

                if (connection != null) {
                    // The column-title row uses the column names as its text and goes into both
                    // lists, so the data list starts with it too.
                    RealAssetFlowModel realAssetFlowModelHeader = new RealAssetFlowModel();
                    if (realAssetFlowModels.isEmpty()) {
                        realAssetFlowModelHeader.setAccountCode("AccountCode");
                        realAssetFlowModelHeader.setAccountName("AccountName");
                        realAssetFlowModelHeader.setOpening("Opening");
                        realAssetFlowModelHeader.setDebit("Debit");
                        realAssetFlowModelHeader.setCredit("Credit");
                        realAssetFlowModelHeader.setClosing("Closing");
                        realAssetFlowModelHeader.setInDays("InDays");
                        realAssetFlowModelHeader.setPerDayFlow("PerDayFlow");
                        realAssetFlowModels.add(realAssetFlowModelHeader);
                        realAssetFlowModelsHeader.add(realAssetFlowModelHeader);
                    }
                    String query;
                    // Chooses the query by type; any value other than the two known ones falls
                    // back to the real asset query.
                    if (type.equals("My Actual Position")) {
                        query = SqlServerQuery.GetRealAssetFlowReport(mFromDate, mToDate);
                    } else if (type.equals("Expense Positiion")) {
                        query = SqlServerQuery.GetExpensePosition(mFromDate, mToDate);
                    } else {
                        query = SqlServerQuery.GetRealAssetFlowReport(mFromDate, mToDate);
                    }

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    // Each row keeps its raw strings for display, while the totals parse them with
                    // null read as 0; text that cannot be parsed throws NumberFormatException,
                    // which ends in the catch below. For example, Opening values "100.5" and null
                    // add up to 100.5.
                    while (resultSet.next()) {
                        RealAssetFlowModel realAssetFlowModel = new RealAssetFlowModel();
                        realAssetFlowModel.setAccountCode(resultSet.getString("AccountCode"));
                        realAssetFlowModel.setAccountName(resultSet.getString("AccountName"));
                        realAssetFlowModel.setOpening(resultSet.getString("Opening"));
                        realAssetFlowModel.setDebit(resultSet.getString("Debit"));
                        realAssetFlowModel.setCredit(resultSet.getString("Credit"));
                        realAssetFlowModel.setClosing(resultSet.getString("Closing"));
                        realAssetFlowModel.setInDays(resultSet.getString("InDays"));
                        realAssetFlowModel.setPerDayFlow(resultSet.getString("PerDayFlow"));

                        InDays = (resultSet.getString("InDays") != null ? resultSet.getString("InDays").trim() : "0");
                        Opening += Double.parseDouble((resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "0.0"));
                        Debit += Double.parseDouble((resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0.0"));
                        Credit += Double.parseDouble((resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0.0"));
                        Closing += Double.parseDouble((resultSet.getString("Closing") != null ? resultSet.getString("Closing").trim() : "0.0"));
                        PerDayFlow += Double.parseDouble((resultSet.getString("PerDayFlow") != null ? resultSet.getString("PerDayFlow").trim() : "0.0"));

                        realAssetFlowModels.add(realAssetFlowModel);
                    }
                    //close statement and result set
                    DbUtils.closePreparedStatement(preparedStatement);
                    // Closed here so the statement field can be reused for the stock queries.
                    DbUtils.closeResultSet(resultSet);

                    // Only "My Actual Position" adds a Stock row built from the stock value at
                    // each end of the range.
                    if (type.equals("My Actual Position")) {
                        // Stock value at the From date; with several rows the last one wins, and
                        // with none it stays 0.
                        String query1 = SqlServerQuery.GetStockValue(mFromDate);
                        preparedStatement = connection.prepareStatement(query1);
                        resultSet = preparedStatement.executeQuery();
                        while (resultSet.next()) {
                            OpeningStock = Double.parseDouble((resultSet.getString("LandingCostStockValue") != null ? resultSet.getString("LandingCostStockValue").trim() : "0.0"));
                        }
                        //close statement and result set
                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeResultSet(resultSet);

                        //closing
                        String query2 = SqlServerQuery.GetStockValue(mToDate);
                        // Same lookup at the To date for the closing stock.
                        preparedStatement = connection.prepareStatement(query2);
                        resultSet = preparedStatement.executeQuery();
                        while (resultSet.next()) {
                            ClosingStock = Double.parseDouble((resultSet.getString("LandingCostStockValue") != null ? resultSet.getString("LandingCostStockValue").trim() : "0.0"));
                        }
                        //close statement and result set
                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeResultSet(resultSet);

                        // The Stock row has no account code; its opening and closing are the two
                        // stock values formatted by convertIntoStringFormat.
                        RealAssetFlowModel Amt2 = new RealAssetFlowModel();
                        Amt2.setAccountName("Stock");

                        Amt2.setOpening(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(OpeningStock))));
                        Amt2.setClosing(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(ClosingStock))));

                        // Stock values are added into the opening and closing totals so the Total
                        // row includes them.
                        Opening += OpeningStock;
                        Closing += ClosingStock;

                        // Both branches compute Closing minus Opening; a fall goes into Credit as
                        // a negative value and a rise or no change into Debit. For example, 500
                        // falling to 300 adds -200 to Credit, while 300 rising to 500 adds 200 to
                        // Debit.
                        if (OpeningStock > ClosingStock) {
                            StockDiff = ClosingStock - OpeningStock;
                            Credit += StockDiff;
                            Amt2.setCredit(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(StockDiff))));
                        } else {
                            StockDiff = ClosingStock - OpeningStock;
                            Debit += StockDiff;
                            Amt2.setDebit(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(StockDiff))));
                        }

                        Amt2.setInDays(InDays);
                        // Per-day stock change is the difference over the last row's InDays, so
                        // 200 over "10" gives 20. With no data rows InDays is still null,
                        // parseDouble throws, and the task returns the retrieving-data error.
                        StockPerDiff = StockDiff / Double.parseDouble(InDays);

                        PerDayFlow += StockPerDiff;

                        Amt2.setPerDayFlow(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(StockPerDiff))));
                        realAssetFlowModels.add(Amt2);
                    }

                    // A blank row separates the data from the Total row, in the list and in the
                    // sheet alike.
                    RealAssetFlowModel realAssetFlowModelEmpty = new RealAssetFlowModel();
                    realAssetFlowModelEmpty.setAccountName("");
                    realAssetFlowModels.add(realAssetFlowModelEmpty);

                    // The Total row shows the five summed columns formatted the same way as the
                    // Stock row; its code and InDays stay unset.
                    RealAssetFlowModel realAssetFlowModelTotal = new RealAssetFlowModel();
                    realAssetFlowModelTotal.setAccountName("Total");
                    realAssetFlowModelTotal.setOpening(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(Opening))));
                    realAssetFlowModelTotal.setDebit(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(Debit))));
                    realAssetFlowModelTotal.setCredit(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(Credit))));
                    realAssetFlowModelTotal.setClosing(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(Closing))));
                    realAssetFlowModelTotal.setPerDayFlow(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(PerDayFlow))));
                    realAssetFlowModels.add(realAssetFlowModelTotal);

                    // This exact string marks success; onPostExecute checks it by equality.
                    result = getResources().getString(R.string.error_in_sql_server_success);

                } else {
                    result = getResources().getString(R.string.error_in_sql_server);
                }
            } catch (Exception e) {
                // Any failure, from SQL or from number parsing, gives the retrieving-data message;
                // rows already added stay in the task's lists but are never shown.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                // Closes statement, result set and connection on every path.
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                if (realAssetFlowModels != null) {
                    // From here the activity's fields point at the task's lists, so
                    // clearAdapterData later empties the same lists the new adapters hold.
                    RealAssetFlowReportActivity.this.realAssetFlowModelsHeader = realAssetFlowModelsHeader;
                    RealAssetFlowReportActivity.this.realAssetFlowModels = realAssetFlowModels;
                    // New adapters are built on each load rather than refilled, and each is given
                    // the date range used for the query.
                    realAssetFlowAdapterHeader = new RealAssetFlowAdapter(RealAssetFlowReportActivity.this, realAssetFlowModelsHeader, mFromDate, mToDate);
                    recyclerViewDayBookReportHeader.setAdapter(realAssetFlowAdapterHeader);
                    realAssetFlowAdapter = new RealAssetFlowAdapter(RealAssetFlowReportActivity.this, realAssetFlowModels, mFromDate, mToDate);
                    recyclerViewDayBookReport.setAdapter(realAssetFlowAdapter);
                    MethodSingleton.getInstance().message(mContext,
                            getResources().getString(R.string.success_message_data_loaded));
                }
                // Exports when the list holds more than the column-title row; a successful load
                // also adds the blank and Total rows.
                if (!realAssetFlowModels.isEmpty() && realAssetFlowModels.size() != 1) {
                    // Collapses the filter panel so the loaded report has more room, with the
                    // arrow set to match.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    // Posts the export to the main thread's queue, so it runs after onPostExecute
                    // returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String title;
                                // The type is added to both the file name and the sheet title; any
                                // other type keeps the bare base name for both.
                                String SheetTitle = ConstantString.REAL_ASSET_FLOW;
                                if (type.equals("My Actual Position")) {
                                    SheetTitle += " (My Actual Position)";
                                    title = ConstantString.REAL_ASSET_FLOW + " (My Actual Position)";
                                } else if (type.equals("Expense Positiion")) {
                                    SheetTitle += " (Expense Positiion)";
                                    title = ConstantString.REAL_ASSET_FLOW + " (Expense Positiion)";
                                } else {
                                    title = ConstantString.REAL_ASSET_FLOW;
                                }
                                // fileExcel is set as soon as the file exists, before any cell is
                                // written.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, SheetTitle);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                // Protects the workbook before cells are added; it is set again
                                // just before writing.
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Eight columns, index 0 to 7, one for each model field, each 20
                                // characters wide.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);
                                // The title goes at column 2, row 2, counting from zero.
                                labelTitle = new Label(2, 2, title);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // Row i of the list lands on sheet row i + 4, so the column-title
                                // row sits at row 4; a header, three data rows, the blank and the
                                // Total fill rows 4 to 9.
                                for (int i = 0; i < realAssetFlowModels.size(); i++) {
                                    labelAccountCode = new Label(0, i + 4, realAssetFlowModels.get(i).getAccountCode());
                                    labelAccountName = new Label(1, i + 4, realAssetFlowModels.get(i).getAccountName());
                                    labelOpening = new Label(2, i + 4, realAssetFlowModels.get(i).getOpening());
                                    labelDebit = new Label(3, i + 4, realAssetFlowModels.get(i).getDebit());
                                    labelCredit = new Label(4, i + 4, realAssetFlowModels.get(i).getCredit());
                                    labelClosing = new Label(5, i + 4, realAssetFlowModels.get(i).getClosing());
                                    labelInDays = new Label(6, i + 4, realAssetFlowModels.get(i).getInDays());
                                    labelPerDayFlow = new Label(7, i + 4, realAssetFlowModels.get(i).getPerDayFlow());
                                    // A cell that fails to add is logged and the rest of the row
                                    // and sheet are still written.
                                    try {
                                        sheet.addCell(labelAccountCode);
                                        sheet.addCell(labelAccountName);
                                        sheet.addCell(labelOpening);
                                        sheet.addCell(labelDebit);
                                        sheet.addCell(labelCredit);
                                        sheet.addCell(labelClosing);
                                        sheet.addCell(labelInDays);
                                        sheet.addCell(labelPerDayFlow);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                workbook.setProtected(true);
                                // Writes the buffered cells to the file; close in the finally
                                // block runs even if writing fails.
                                workbook.write();
                            } catch (IOException e1) {
                                e1.printStackTrace();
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
                } else {
                    // Empties the shown rows in place and drops any earlier export so there is
                    // nothing stale to share.
                    materialProgressBar.setVisibility(View.GONE);
                    if (realAssetFlowModels != null) {
                        realAssetFlowModels.clear();
                        realAssetFlowAdapter.notifyDataSetChanged();
                    }
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext,
                            getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // On failure the rows from an earlier load are cleared and the file dropped, so
                // what is on screen and what can be shared stay in step with the failed request.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                // Shows the error string that doInBackground returned.
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }
}
