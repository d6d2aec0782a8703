/*
 * Builds an operator-wise day book for one chosen date. The date field feeds ShowReportAsyncTask,
 * which queries SQL Server off the main thread, groups the returned entries under per-operator
 * headings with subtotals and a closing total, and hands the built lists to two RecyclerViews: one
 * shows only the column captions and the other shows the whole report. When rows come back, the
 * same display list is also written to a protected Excel sheet, and its File is kept in fileExcel
 * for the share button. Picking a new date, a failed or empty load, or a deleted shared file each
 * resets fileExcel to null, so sharing waits for a freshly written report. The rest of the
 * activity applies stored theme colours, toggles the filter panel, zooms the report and routes
 * back navigation to OnlineReportsActivity.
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
import com.pelmeno.habronretail.adapter.adapterreports.OperatorWiseDayBookAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.OperatorWiseDayBookModel;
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
 * Every click is routed through onClick, which switches on the view id. After each successful load
 * the inner task replaces this activity's three list fields with its own lists.
 */
public class OperatorWiseDayBookActivity extends AppCompatActivity implements View.OnClickListener {

    Button buttonDayBookReport;
    RecyclerView recyclerViewDayBookReportHeader;
    RecyclerView recyclerViewDayBookReport;
    EditText editTextDayBookReportToDate;
    ImageButton buttonDayBookShare;
    /**
     * Layout that the zoom buttons scale; both zoom calls use the pivot (0,0).
     */
    LinearLayout linearLayoutZoomReport = null;

    ImageButton buttonZoomOut, buttonZoomIn, imageButtonHideShow;
    /**
     * GPS flag read from UserInfo: 1 turns GPS on at startup, while any other number or an empty
     * stored value leaves it off.
     */
    int mGps = 0;
    LinearLayout linearLayoutHideShow;

    /**
     * Tab index sent back to the reports screen when the launching intent carried no "viewTab"
     * extra.
     */
    int ViewTab = 1;
    String currentDate;

    /**
     * Last date chosen in the picker; months holds its two-digit month text.
     */
    private int mYear, mMonth, mDay;
    private String months;
    /**
     * Excel file written after the last successful load; null means there is nothing to share yet.
     */
    File fileExcel;

    ProgressBar materialProgressBar;

    /**
     * Raw rows as read from the query; onPostExecute uses them to decide whether the report is
     * empty.
     */
    List<OperatorWiseDayBookModel> operatorWiseDayBookModels;
    /**
     * Display rows: the caption row, operator headings, entries, subtotals, blank spacers and the
     * closing total, in that order. The same list is exported to Excel.
     */
    List<OperatorWiseDayBookModel> mainOperatorWiseDayBookModels;
    /**
     * Holds only the caption row, shown in the separate header RecyclerView.
     */
    List<OperatorWiseDayBookModel> mainOperatorWiseDayBookModelsHeader;

    OperatorWiseDayBookAdapter operatorWiseDayBookAdapter;
    OperatorWiseDayBookAdapter operatorWiseDayBookAdapterHeader;

    UserInfo userInfo;
    SwitchCompat switchCompatCheckConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_wise_daybook);
        init();
    }

    private void init() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        //GPS verify
        try {
            // The stored field is read twice. An empty value gives 0, and a non-numeric value
            // throws inside the try, so mGps stays 0.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }

            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Tracking activity menu action
        Intent intent1 = new Intent(this, TrackAppMenuService.class);
        // The simple class name tells the tracking service which report screen was opened.
        intent1.putExtra(ConstantString.TRACK_APP_MENU, OperatorWiseDayBookActivity.class.getSimpleName());
        startService(intent1);

        Toolbar toolbar = findViewById(R.id.toolbar);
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

        buttonDayBookReport = findViewById(R.id.buttonDayBookReport_Id);
        editTextDayBookReportToDate = findViewById(R.id.editTextDayBookReportToDate_Id);
        buttonDayBookShare = findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);

        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextDayBookReportToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);

        //Set current date
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        // The report date defaults to today, formatted by MethodSingleton so that datePicker can
        // parse it back.
        editTextDayBookReportToDate.setText(currentDate);

        recyclerViewDayBookReportHeader = findViewById(R.id.recyclerViewDayBookReportHeader_Id);
        recyclerViewDayBookReportHeader.setNestedScrollingEnabled(true);//For nested recyclerview to scroll both
        LinearLayoutManager managerHeader = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewDayBookReportHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReportHeader.setHasFixedSize(true);
        recyclerViewDayBookReportHeader.setLayoutManager(managerHeader);

        recyclerViewDayBookReport = findViewById(R.id.recyclerViewDayBookReport_Id);
        recyclerViewDayBookReport.setNestedScrollingEnabled(true);//For nested recyclerview to scroll both
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewDayBookReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReport.setHasFixedSize(true);
        recyclerViewDayBookReport.setLayoutManager(manager);

        //Intialized
        operatorWiseDayBookModels = new ArrayList<>();
        mainOperatorWiseDayBookModels = new ArrayList<>();
        mainOperatorWiseDayBookModelsHeader = new ArrayList<>();

        //Set adapters
        operatorWiseDayBookAdapterHeader = new OperatorWiseDayBookAdapter(this, mainOperatorWiseDayBookModelsHeader);
        // Both adapters start over the empty lists built above; onPostExecute later builds new
        // adapters over the task's lists instead of refilling these.
        recyclerViewDayBookReportHeader.setAdapter(operatorWiseDayBookAdapterHeader);

        operatorWiseDayBookAdapter = new OperatorWiseDayBookAdapter(this, mainOperatorWiseDayBookModels);
        recyclerViewDayBookReport.setAdapter(operatorWiseDayBookAdapter);

        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Flipping the switch hands the new state to MethodSingleton, and checkNetworkType
                // then sets the switch to match the current network type.
                MethodSingleton.getInstance().changeNetworkConnection(OperatorWiseDayBookActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        //Check whether the switch is on or off
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);


        //Zoom Report
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Window bar colours need API 21, so on older devices all of this theming is skipped and
        // the layout's own colours remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each colour comes from a SharedPreference key, with a hex default used when nothing
            // is stored.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            //Toolbar
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //Material progressbar
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            //Button Color
            GradientDrawable shape = new GradientDrawable();
            // One GradientDrawable is set as the background of five buttons, so all of them share
            // the same rounded shape and colour.
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonDayBookReport.setBackground(shape);
            buttonDayBookShare.setBackground(shape);
            buttonZoomIn.setBackground(shape);
            buttonZoomOut.setBackground(shape);
            imageButtonHideShow.setBackground(shape);

            //Overflow menu icon colour
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // The first state is unchecked and the second is checked. Each colour array repeats
            // one stored colour, so the thumb and the track look the same in both positions.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonDayBookReport_Id:
                // The task only starts when connectivity is reported; otherwise an internet error
                // is shown and nothing is queried.
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    // The date is read at click time, so later edits to the field do not affect
                    // this load.
                    String dateT = editTextDayBookReportToDate.getText().toString().trim();
                    // Posting to the main looper starts the task and hides the keyboard only after
                    // this click handler has returned.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new ShowReportAsyncTask(OperatorWiseDayBookActivity.this, dateT).execute();
                            MethodSingleton.getInstance().hideKeyboard(OperatorWiseDayBookActivity.this);
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel; the icon shows down when the panel is hidden and up
                // when it is shown.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.editTextDayBookReportToDate_Id:
                datePicker(this, editTextDayBookReportToDate);
                break;
            case R.id.imageButtonDayBookShare_Id:
                // fileExcel is null until a non-empty report has been written, so the user gets an
                // error message instead of a share sheet.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.buttonZoomIn:
                // Passes a scale of 1.2 on both axes about the top-left corner; zoom out passes
                // 1.0, the unscaled size.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));
                break;
        }
    }

    //CallBack method activity finish
    public void callBack() {
        // Replaces this screen with the reports list.
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        //Clear back stack
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Forwards the tab the caller asked for, or 1, so the reports screen reopens on the same
        // tab.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        // finish runs before the back animation is applied, so the transition plays while this
        // activity closes.
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity. callBack then also starts the
        // reports screen in a new, cleared task, so Back never returns to an older stack.
        callBack();
    }

    /**
     * Opens a DatePickerDialog seeded from the field and writes the picked date back into it.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        // To show current date in the datepicker
        Calendar calendar = Calendar.getInstance();
        // Seeds the calendar from the field's current text; an empty field leaves it on today.
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            calendar.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // DatePicker months are 0-based, so each index maps to its two-digit month. The
                // day is not padded, so day 5 with month index 2 gives "5-03-" followed by the
                // year.
                switch (mMonth) {
                    case 0:
                        months = String.valueOf("01");
                        break;
                    case 1:
                        months = String.valueOf("02");
                        break;
                    case 2:
                        months = String.valueOf("03");
                        break;
                    case 3:
                        months = String.valueOf("04");
                        break;
                    case 4:
                        months = String.valueOf("05");
                        break;
                    case 5:
                        months = String.valueOf("06");
                        break;
                    case 6:
                        months = String.valueOf("07");
                        break;
                    case 7:
                        months = String.valueOf("08");
                        break;
                    case 8:
                        months = String.valueOf("09");
                        break;
                    case 9:
                        months = String.valueOf("10");
                        break;
                    case 10:
                        months = String.valueOf("11");
                        break;
                    case 11:
                        months = String.valueOf("12");
                        break;
                }
                // The field is only updated while the picker view is on screen. It also clears the
                // old report, because that report belongs to the previous date.
                if (view.isShown()) {
                    editTextDate.setText(mDay + "-" + months + "-" + mYear);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //clear Adapter
    public void clearAdapterData() {
        // Only the two activity lists are cleared. The header list keeps its caption row, so the
        // column titles stay visible above an empty body.
        if (operatorWiseDayBookModels != null) {
            operatorWiseDayBookModels.clear();
            mainOperatorWiseDayBookModels.clear();
            if (operatorWiseDayBookAdapter != null) {
                operatorWiseDayBookAdapter.notifyDataSetChanged();
            }
        }
        // Drops the file so a report for another date cannot be shared by mistake.
        fileExcel = null;
    }

    //Show report
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();

        /**
         * Ends as the text of one of three string resources; onPostExecute tells success apart by
         * comparing against the success string.
         */
        String result = null;
        String amt = "0";

        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;

        String mToDate;
        Context mContext;

        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;

        float totalDebit = 0f;
        float totalCredit = 0f;
        float totalClosing = 0f;
        Label labelTitle = null;
        Label labelEntryNo = null;
        Label labeEntryType = null;
        Label labelNarration = null;
        Label labelDebit = null;
        Label labelCredit = null;

        /**
         * Operators that already have a heading, so each operator is headed only once per load.
         */
        List<String> nameList;

        /**
         * These are the task's own lists, separate from the activity fields of the same names. The
         * report on screen stays untouched until onPostExecute swaps them in.
         */
        List<OperatorWiseDayBookModel> operatorWiseDayBookModels = new ArrayList<>();
        List<OperatorWiseDayBookModel> mainOperatorWiseDayBookModels = new ArrayList<>();
        List<OperatorWiseDayBookModel> mainOperatorWiseDayBookModelsHeader = new ArrayList<>();

        public ShowReportAsyncTask(Context context, String toDate) {
            this.mContext = context;
            this.mToDate = toDate;

            // Workbook settings are prepared now and used later, when the Excel file is written on
            // the main thread.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!operatorWiseDayBookModels.isEmpty()) {
                operatorWiseDayBookModels.clear();
            }
            if (!mainOperatorWiseDayBookModels.isEmpty()) {
                mainOperatorWiseDayBookModels.clear();
            }
            if (!mainOperatorWiseDayBookModelsHeader.isEmpty()) {
                mainOperatorWiseDayBookModelsHeader.clear();
            }
            nameList = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            // The spinner stays up until onPostExecute hides it; the success, empty and failure
            // branches each hide it.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClass.CONN();
                //Connection result null mean SQL Server is in off position
                if (connection != null) {
                    // SqlServerQuery builds the query text from the selected date string exactly
                    // as it appears in the field.
                    String dayBookReportProcedure = SqlServerQuery.GetOperatorWiseDayBookReport(mToDate);
                    preparedStatement = connection.prepareStatement(dayBookReportProcedure);
                    resultSet = preparedStatement.executeQuery();
                    // Amt is kept as text here and parsed later, separately for the subtotals and
                    // the grand total.
                    while (resultSet.next()) {
                        OperatorWiseDayBookModel operatorWiseDayBookModel = new OperatorWiseDayBookModel();
                        operatorWiseDayBookModel.setId(resultSet.getString("Id"));
                        operatorWiseDayBookModel.setTempNm(resultSet.getString("Tempnm"));
                        operatorWiseDayBookModel.setEntryNo(resultSet.getString("EntryNo"));
                        operatorWiseDayBookModel.setEntryType(resultSet.getString("EntryType"));
                        operatorWiseDayBookModel.setAmName(resultSet.getString("AmName"));
                        operatorWiseDayBookModel.setSubName(resultSet.getString("Subname"));
                        operatorWiseDayBookModel.setAmt(resultSet.getString("Amt"));
                        operatorWiseDayBookModels.add(operatorWiseDayBookModel);

                    }

                    //Header
                    OperatorWiseDayBookModel operatorWiseDayBookModel = new OperatorWiseDayBookModel();
                    // The same caption instance goes into both lists, so the body list starts with
                    // the captions and the header list holds only them.
                    operatorWiseDayBookModel.setEntryNo("EntryNo");
                    operatorWiseDayBookModel.setEntryType("EntryType");
                    operatorWiseDayBookModel.setAmName("Narration");
                    operatorWiseDayBookModel.setAmt("Amount");
                    mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel);
                    mainOperatorWiseDayBookModelsHeader.add(operatorWiseDayBookModel);
                    // The grand total is summed as a double, separately from the float subtotals.
                    double totalAmount=0;
                    for (int i = 0; i < operatorWiseDayBookModels.size(); i++) {
                        // Rows with Id "0" that come before the first other row are listed on
                        // their own, with the report date in the EntryType column. A null Id
                        // throws and ends up as a retrieval error.
                        if (operatorWiseDayBookModels.get(i).getId().equals("0")) {
                            OperatorWiseDayBookModel operatorWiseDayBookModel1 = new OperatorWiseDayBookModel();
                            operatorWiseDayBookModel1.setEntryNo("");
                            operatorWiseDayBookModel1.setEntryType(mToDate);
                            operatorWiseDayBookModel1.setAmName(operatorWiseDayBookModels.get(i).getAmName());
                            operatorWiseDayBookModel1.setAmt(operatorWiseDayBookModels.get(i).getAmt());
                            mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel1);
                            continue;
                        }
                        // Group all rows by operator once, then stop
                        float totalAmt = 0f;
                        // A single pass over every row, of any Id, groups the rows by operator.
                        // For example, A 100, A 50, B 30 gives: Operator:A, two entries, Operator
                        // Total : 150.0, two blanks, Operator:B, one entry, then Operator Total :
                        // 30.0 and two blanks after the loop.
                        for (int j = 0; j < operatorWiseDayBookModels.size(); j++) {
                            // The operator key comes from AtoTLong applied to Tempnm. Rows whose
                            // key is empty get no heading and are neither listed nor subtotalled.
                            String operator = MethodSingleton.getInstance().AtoTLong(operatorWiseDayBookModels.get(j).getTempNm());
                            if (!nameList.contains(operator)) {
                                if (!operator.equals("")) {
                                    // The previous operator's subtotal is written when a new
                                    // operator starts. If that subtotal is exactly 0, its total
                                    // row and spacers are not written.
                                    if (totalAmt != 0) {
                                        OperatorWiseDayBookModel operatorTotalRow = new OperatorWiseDayBookModel();
                                        operatorTotalRow.setAmName("Operator Total :");
                                        operatorTotalRow.setAmt(String.valueOf(totalAmt));
                                        mainOperatorWiseDayBookModels.add(operatorTotalRow);

                                        OperatorWiseDayBookModel blankRow = new OperatorWiseDayBookModel();
                                        blankRow.setAmName("");
                                        blankRow.setAmt("");
                                        mainOperatorWiseDayBookModels.add(blankRow);

                                        OperatorWiseDayBookModel secondBlankRow = new OperatorWiseDayBookModel();
                                        secondBlankRow.setAmName("");
                                        secondBlankRow.setAmt("");
                                        mainOperatorWiseDayBookModels.add(secondBlankRow);
                                        totalAmt = 0f;
                                    }
                                    OperatorWiseDayBookModel operatorWiseDayBookModel2 = new OperatorWiseDayBookModel();
                                    operatorWiseDayBookModel2.setAmName("Operator:"+ operator);
                                    mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel2);
                                    // Groups come out right only when each operator's rows arrive
                                    // together. A later row for an earlier operator is listed and
                                    // summed under the current heading.
                                    nameList.add(operator);
                                }
                            }
                            // At this point the condition holds exactly when the key is non-empty,
                            // because j is always below the size and the key is recomputed from
                            // the same row.
                            if ((j <= operatorWiseDayBookModels.size()) && !operator.equals("") &&
                                    operator.equals(MethodSingleton.getInstance().AtoTLong(operatorWiseDayBookModels.get(j).getTempNm()))) {
                                OperatorWiseDayBookModel operatorWiseDayBookModel3 = new OperatorWiseDayBookModel();
                                operatorWiseDayBookModel3.setEntryNo( operatorWiseDayBookModels.get(j).getEntryNo());
                                operatorWiseDayBookModel3.setEntryType(operatorWiseDayBookModels.get(j).getEntryType());
                                operatorWiseDayBookModel3.setAmName(operatorWiseDayBookModels.get(j).getAmName());
                                operatorWiseDayBookModel3.setAmt(operatorWiseDayBookModels.get(j).getAmt());
                                mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel3);
                                // A null or non-numeric Amt throws here and the whole load becomes
                                // a retrieval error. String.valueOf on the float gives text such
                                // as "150.0".
                                totalAmt += Float.parseFloat(operatorWiseDayBookModels.get(j).getAmt());
                            }
                        }
                        // Closes the last operator's group with its subtotal and two blank spacer
                        // rows.
                        OperatorWiseDayBookModel operatorWiseDayBookModel2 = new OperatorWiseDayBookModel();
                        operatorWiseDayBookModel2.setAmName("Operator Total :");
                        operatorWiseDayBookModel2.setAmt(String.valueOf(totalAmt));
                        mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel2);

                        OperatorWiseDayBookModel operatorWiseDayBookModel3 = new OperatorWiseDayBookModel();
                        operatorWiseDayBookModel3.setAmName("");
                        operatorWiseDayBookModel3.setAmt("");
                        mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel3);

                        OperatorWiseDayBookModel operatorWiseDayBookModel4 = new OperatorWiseDayBookModel();
                        operatorWiseDayBookModel4.setAmName("");
                        operatorWiseDayBookModel4.setAmt("");
                        mainOperatorWiseDayBookModels.add(operatorWiseDayBookModel4);
                        // Stops the outer loop after the one grouping pass, so it never reaches a
                        // second non-"0" row.
                        break;
                    }
                    // Every raw row is added to the grand total, including Id "0" rows and rows
                    // without an operator key.
                    for (int i = 0; i < operatorWiseDayBookModels.size(); i++) {
                        double amt = Double.parseDouble(operatorWiseDayBookModels.get(i).getAmt());
                        totalAmount += amt;
                    }
                    //All details together total
                    OperatorWiseDayBookModel totalClosingRow = new OperatorWiseDayBookModel();
                    totalClosingRow.setAmName("Total Closing :");
                    // Unlike the subtotals, the closing total is formatted by
                    // convertIntoStringFormat.
                    totalClosingRow.setAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalAmount));
                    mainOperatorWiseDayBookModels.add(totalClosingRow);

                    OperatorWiseDayBookModel closingBlankRow = new OperatorWiseDayBookModel();
                    closingBlankRow.setAmName("");
                    closingBlankRow.setAmt("");
                    mainOperatorWiseDayBookModels.add(closingBlankRow);

                    // This is the only path that produces the success string.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                } else {
                    // A null connection gives the server-unavailable message, and the lists stay
                    // empty.
                    result = getResources().getString(R.string.error_in_sql_server);
                }
            } catch (Exception e) {
                // Any exception, including the parse failures above, gives the retrieval message.
                // The partly built task lists are never shown, because this branch swaps nothing
                // in.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                // Statement, result set and connection are closed on every outcome, including a
                // null connection.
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The three outcomes are told apart only by this resource text comparison.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // Fresh adapters are bound to the task's lists rather than notifying the old ones.
                operatorWiseDayBookAdapterHeader = new OperatorWiseDayBookAdapter(OperatorWiseDayBookActivity.this, mainOperatorWiseDayBookModelsHeader);
                recyclerViewDayBookReportHeader.setAdapter(operatorWiseDayBookAdapterHeader);
                operatorWiseDayBookAdapter = new OperatorWiseDayBookAdapter(OperatorWiseDayBookActivity.this, mainOperatorWiseDayBookModels);
                recyclerViewDayBookReport.setAdapter(operatorWiseDayBookAdapter);
                // Swapping in the task's lists means the next clearAdapterData empties exactly
                // what is on screen now.
                OperatorWiseDayBookActivity.this.operatorWiseDayBookModels = operatorWiseDayBookModels;
                OperatorWiseDayBookActivity.this.mainOperatorWiseDayBookModels = mainOperatorWiseDayBookModels;
                OperatorWiseDayBookActivity.this.mainOperatorWiseDayBookModelsHeader = mainOperatorWiseDayBookModelsHeader;
                // The loaded message is shown before the emptiness check, so an empty result shows
                // it and then record-not-found.
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                // Emptiness is judged by the raw rows, because the display list always holds at
                // least the caption, closing-total and blank rows.
                if (!operatorWiseDayBookModels.isEmpty()) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    // Posting to the main looper means the workbook is written on the main thread
                    // after onPostExecute returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // fileExcel is set before the workbook is written, and the share
                                // button uses it from then on.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.OPERATOR_WISE_DAY_BOOK_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel , wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Gives the four report columns (entry number, type, narration and
                                // amount) a width of 20 each.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                // The title goes in column 2 of row 2, above the table.
                                labelTitle = new Label(2, 2, ConstantString.OPERATOR_WISE_DAY_BOOK_REPORT);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Sheet row is count plus 4, so the caption row lands on row 4 and
                                // the first report line on row 5.
                                for (int count = 0, row = 4; count < mainOperatorWiseDayBookModels.size(); count++, row++) {
                                    labelEntryNo = new Label(0, row, mainOperatorWiseDayBookModels.get(count).getEntryNo());
                                    labeEntryType = new Label(1, row, mainOperatorWiseDayBookModels.get(count).getEntryType());
                                    labelNarration = new Label(2, row, mainOperatorWiseDayBookModels.get(count).getAmName());
                                    // The amount goes in column 3, after the entry number, type
                                    // and narration.
                                    labelDebit = new Label(3, row, mainOperatorWiseDayBookModels.get(count).getAmt());
                                    try {
                                        sheet.addCell(labelEntryNo);
                                        sheet.addCell(labeEntryType);
                                        sheet.addCell(labelNarration);
                                        sheet.addCell(labelDebit);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                workbook.setProtected(true);
                                // The workbook is written here and then closed in the finally
                                // block, whether or not the write succeeded.
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    // workbook stays null if the file or workbook could not be
                                    // created, so close is skipped.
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
                    materialProgressBar.setVisibility(View.GONE);
                    // The lists just swapped in are cleared, which blanks the body list and drops
                    // fileExcel.
                    clearAdapterData();
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                // On failure the previous report is cleared too, and the resource text in result
                // is shown to the user.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the results of the GPS prompt and of the share sheet.
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION: {
                // Cancelling the location prompt asks again.
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(this);
                }
            }
            break;
            case ConstantString.REQUEST_CODE_SHARE: {
                // If the shared file is gone when the share sheet returns, fileExcel is reset, so
                // sharing needs a new load.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
            }
            break;
        }
    }
}
