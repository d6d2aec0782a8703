/*
 * Shows a salesman commission report read from a SQL Server database, either one row per salesman
 * or one row per salesman group, for a date range the user picks. The report can also be split
 * into per-year quantity and amount columns. On start, OnlyForGroupAsyncTask fills a group filter
 * spinner. The report button runs ShowReportAsyncTask, which builds a query from the dates, the
 * report type, the group filter and the year count, then fills the model lists and the year map.
 * Back on the main thread the matching adapter is rebuilt around those lists, and an Excel
 * workbook of the same rows is written for the share button to send. Changing a date, the report
 * type or the group clears the shown rows, so the report must be run again.
 */
package com.pelmeno.habronretail.activity.report;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.SalesManGroupWiseReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SalesManWiseReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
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
import java.util.Arrays;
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

public class SalesmanCommissionReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Year, zero-based month and day last used by datePicker; the dialog callback overwrites them
     * with the picked values.
     */
    private int mYear, mMonth, mDay;
    EditText editTextSalesManReportFromDate, editTextSalesManReportToDate, editTextBifurcateYear;
    /**
     * financialDate becomes the default from-date and currentDate the default to-date; both are
     * set once in inIt.
     */
    String financialDate, currentDate;
    /**
     * Two-digit month text built in the date picker callback from the zero-based month index.
     */
    private String months;
    Spinner spinnerReportType, spinnerOnlyForGroup;
    Button buttonSaleManReport;
    /**
     * One progress bar shared by both tasks: each task shows it in onPreExecute, and every branch
     * of onPostExecute hides it again.
     */
    public static ProgressBar materialProgressBarSalesManWise;
    /**
     * Connection and statement fields are shared by the activity and both tasks, and each task
     * reassigns them when it runs.
     */
    Connection connection;
    PreparedStatement preparedStatement;
    /**
     * Activity-level result set used by OnlyForGroupAsyncTask; ShowReportAsyncTask declares its
     * own field of the same name.
     */
    ResultSet resultSet = null;
    RecyclerView recyclerViewSalesManCommissionReport;
    SalesManWiseReportAdapter salesManWiseReportAdapter;
    /**
     * Last Excel report written. Null means there is nothing to share, and the share button then
     * shows an error message instead.
     */
    File fileExcel;
    SalesManGroupWiseReportAdapter salesManGroupWiseReportAdapter;
    /**
     * Spinner position of the report type. 0 takes the salesman-wise path in ShowReportAsyncTask;
     * any other position takes the group-wise path. Both doInBackground and onPostExecute read it.
     */
    int reportTypePosition = 0;
    /**
     * "All" means no group filter; any other value is passed to the query builders as the group
     * name.
     */
    String onlyForGroupName = "All";
    ImageButton imageButtonSalesManCommissionShare, imageButtonHideShow;
    LinearLayout linearLayoutHideShow;
    /**
     * Both model lists keep a header model, holding the column names as literal text, at index 0.
     * Real rows start at index 1.
     */
    List<SalesManWiseReportModel> salesManWiseReportModels;
    List<SalesManGroupWiseModel> salesManGroupWiseModels;
    RecyclerViewFastScroller recyclerViewFastScroller;
    /**
     * Key 0 holds the list of year column names, and key n holds the year values for model list
     * index n. The map stays empty when no year split is asked for.
     */
    HashMap<Integer, List<String>> bifurcateYearsDataHashMap;
    SwitchCompat switchCompatCheckConnection;
    /**
     * Layout that the zoom buttons scale.
     */
    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomOut, buttonZoomIn;
    UserInfo userInfo;
    /**
     * GPS flag from the user table; only 1 triggers a GPS request.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before inIt, because inIt looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_commission_report);
        // Installed before inIt, so an uncaught exception thrown during setup already reaches this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    public void inIt() {
        // User settings come from the local SQLite database opened through the helper singleton.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty GPS field counts as 0. A value that is not a number throws inside parseInt
            // and is caught below, leaving mGps at its initial 0.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            // If the user cancels this request, onActivityResult gets REQUEST_LOCATION with
            // RESULT_CANCELED and asks again.
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(SalesmanCommissionReportActivity.this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Tells TrackAppMenuService which screen was opened, passing this class's simple name as
        // the extra.
        Intent sIntent = new Intent(SalesmanCommissionReportActivity.this, TrackAppMenuService.class);
        sIntent.putExtra(ConstantString.TRACK_APP_MENU, SalesmanCommissionReportActivity.class.getSimpleName());
        startService(sIntent);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar up arrow goes through callBack, the same path as the back key.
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
        imageButtonSalesManCommissionShare = findViewById(R.id.imageButtonSalesManCommissionShare_Id);
        buttonSaleManReport = findViewById(R.id.buttonSaleManReport_Id);
        editTextSalesManReportFromDate = findViewById(R.id.editTextSalesManReportFromDate_Id);
        editTextSalesManReportToDate = findViewById(R.id.editTextSalesManReportToDate_Id);
        editTextBifurcateYear = findViewById(R.id.editTextBifurcateYear_Id);
        materialProgressBarSalesManWise = findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);
        spinnerReportType = findViewById(R.id.spinnerReportType_Id);
        spinnerOnlyForGroup = findViewById(R.id.spinnerOnlyForGroup_Id);
        recyclerViewSalesManCommissionReport = findViewById(R.id.recyclerViewSalesManCommissionReport_Id);
        // Vertical linear list. Fixed size is declared because adapter swaps, not item changes,
        // drive the list's content.
        recyclerViewSalesManCommissionReport.setNestedScrollingEnabled(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSalesManCommissionReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSalesManCommissionReport.setHasFixedSize(true);
        recyclerViewSalesManCommissionReport.setLayoutManager(layoutManager);

        editTextSalesManReportFromDate.setOnClickListener(this);
        editTextSalesManReportToDate.setOnClickListener(this);
        buttonSaleManReport.setOnClickListener(this);
        imageButtonSalesManCommissionShare.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        // Default range runs from the financial date to today. The adapters below take these texts
        // when they are built.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        editTextSalesManReportFromDate.setText(financialDate);
        editTextSalesManReportToDate.setText(currentDate);
        // The lists and the map must exist before the adapters, because each adapter is built
        // around these same instances.
        salesManWiseReportModels = new ArrayList<>();
        salesManGroupWiseModels = new ArrayList<>();
        bifurcateYearsDataHashMap = new HashMap<>();

        // The salesman-wise adapter is built here, but the setAdapter at the end of this group
        // replaces it right away.
        salesManWiseReportAdapter = new SalesManWiseReportAdapter(SalesmanCommissionReportActivity.this,
                editTextSalesManReportFromDate.getText().toString().trim(),
                editTextSalesManReportToDate.getText().toString().trim(), salesManWiseReportModels, bifurcateYearsDataHashMap);
        recyclerViewSalesManCommissionReport.setAdapter(salesManWiseReportAdapter);

        salesManGroupWiseReportAdapter = new SalesManGroupWiseReportAdapter(SalesmanCommissionReportActivity.this,
                editTextSalesManReportFromDate.getText().toString().trim(),
                editTextSalesManReportToDate.getText().toString().trim(), salesManGroupWiseModels, bifurcateYearsDataHashMap);
        // This second setAdapter wins, so the group-wise adapter is attached at first. Both
        // adapters are empty at this point.
        recyclerViewSalesManCommissionReport.setAdapter(salesManGroupWiseReportAdapter);

        // The report type names come from a string array resource. Their order decides which index
        // reaches reportTypePosition.
        List<String> reportTypeList = Arrays.asList(this.getResources().getStringArray(R.array.sales_man_report_type));
        ArrayAdapter<String> reportTypeAdapter = new ArrayAdapter<String>(this, R.layout.text_custom_layout, reportTypeList);
        spinnerReportType.setAdapter(reportTypeAdapter);

        // Group names load only when a connection is available. Without one, the spinner stays
        // empty and onlyForGroupName keeps "All".
        if (MethodSingleton.getInstance().getConnectivityStatus(SalesmanCommissionReportActivity.this)) {
            // Posting to the main looper starts the task after the current onCreate work finishes,
            // still on the UI thread as AsyncTask.execute needs.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    new OnlyForGroupAsyncTask(SalesmanCommissionReportActivity.this).execute();
                }
            });
        } else {
            MethodSingleton.getInstance().message(SalesmanCommissionReportActivity.this, getResources().getString(R.string.error_internet_message));
        }

        // A Spinner also reports its first selection. Each selection wipes the shown rows so
        // results never stay on screen under other criteria.
        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored for ShowReportAsyncTask, which reads it both in the background and after
                // the query finishes.
                reportTypePosition = position;
                Log.e("reportTypePosition: ", String.valueOf(reportTypePosition));
                clearAdapterData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerOnlyForGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The picked group text becomes the filter. Selecting item 0, "All", turns the
                // filter off.
                onlyForGroupName = parent.getItemAtPosition(position).toString();
                clearAdapterData();
                Log.e("spinnerOnlyForGroup: ", onlyForGroupName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Toggling the switch changes the network connection through MethodSingleton.
        // checkNetworkType, called after the listener is attached, sets up the switch's starting
        // state.
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(SalesmanCommissionReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(SalesmanCommissionReportActivity.this, switchCompatCheckConnection);
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        //----------------------------------------------------------------------------- RecyclerView Fast Scroller Code Start
        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        // Hidden until a report has more than 20 list items. onPostExecute makes it visible in
        // that case.
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewSalesManCommissionReport);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        //----------------------------------------------------------------------------- RecyclerView Fast Scroller Code End

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor((Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA"))));
            getWindow().setStatusBarColor((Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA"))));
            toolbar.setBackgroundColor((Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff"))));
            // The navigation icon is tinted with the stored icon color using SRC_ATOP, so only the
            // icon's shape takes the color.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            // The title and subtitle share one stored key. The key is already upper case, so it
            // matches the upper-cased keys used elsewhere.
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // MULTIPLY blends the toolbar color into the spinning drawable of the progress bar.
            materialProgressBarSalesManWise.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            buttonSaleManReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            // The overflow icon can be null. The wrapped drawable is mutated before tinting, so
            // the tint does not spread to other users of the same drawable.
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrapped = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }
            // The unchecked and checked states get the same stored color, so the thumb keeps one
            // color whether the switch is on or off.
            ColorStateList thumbStates = new ColorStateList(new int[][]
                    {
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked
                    },
                    new int[]{
                            Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                            Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
                    });
            // The track uses the same pattern as the thumb, with one stored color for both checked
            // states.
            ColorStateList trackStates = new ColorStateList(new int[][]
                    {
                            new int[]{-android.R.attr.state_checked}, // unchecked
                            new int[]{android.R.attr.state_checked}  // checked
                    },
                    new int[]{
                            Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                            Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
                    });
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionReportActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // The thumb and track drawables are wrapped before setTintList, so the state lists
            // also work on older platform drawables.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), thumbStates);
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), trackStates);

        }
    }

    @Override
    public void onClick(View v) {
        // All clickable views registered in inIt share this one handler, which dispatches by view
        // id.
        switch (v.getId()) {
            case R.id.editTextSalesManReportFromDate_Id:
                // Both date fields open the same picker, which writes back into whichever field
                // was tapped.
                datePicker(SalesmanCommissionReportActivity.this, editTextSalesManReportFromDate);
                break;
            case R.id.editTextSalesManReportToDate_Id:
                datePicker(SalesmanCommissionReportActivity.this, editTextSalesManReportToDate);
                break;
            case R.id.buttonSaleManReport_Id:
                // Connectivity is checked at the moment of the press. Without a connection, only
                // the internet error message is shown.
                if (MethodSingleton.getInstance().getConnectivityStatus(SalesmanCommissionReportActivity.this)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        public void run() {
                            // The dates and the year count are read when the posted runnable runs.
                            // The year text is parsed as a number later, in the background.
                            String mFromDate = editTextSalesManReportFromDate.getText().toString().trim();
                            String mToDate = editTextSalesManReportToDate.getText().toString().trim();
                            String mBifurcateYear = editTextBifurcateYear.getText().toString().trim();
                            // Each press builds a new task. Its constructor clears the previous
                            // report's lists and map on the main thread before the background work
                            // starts.
                            new ShowReportAsyncTask(SalesmanCommissionReportActivity.this, mFromDate, mToDate, mBifurcateYear).execute();
                            MethodSingleton.getInstance().hideKeyboard(SalesmanCommissionReportActivity.this);
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(SalesmanCommissionReportActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.imageButtonHideShow_id:
                // Collapses or expands the filter panel and swaps the arrow icon to match its new
                // state.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.imageButtonSalesManCommissionShare_Id:
                // fileExcel is null until a report succeeds. It is set back to null after a failed
                // or empty report, or when the shared file has been deleted.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(SalesmanCommissionReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // The share is started with REQUEST_CODE_SHARE, so onActivityResult can check
                    // the file when the share returns.
                    MethodSingleton.getInstance().shareFile(SalesmanCommissionReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.buttonZoomIn:
                // Zoom in passes scale 1.2 on both axes and zoom out passes 1, both with the pivot
                // at 0,0 of the report layout.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1f, 1f, new PointF(0, 0));
                break;
        }
    }

    public void callBack() {
        // NEW_TASK together with CLEAR_TASK starts the reports menu as the only activity of a
        // fresh task. This screen is then finished and the back animation played.
        Intent intentSession = new Intent(SalesmanCommissionReportActivity.this, OnlineReportsActivity.class);
        intentSession.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentSession);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SalesmanCommissionReportActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only two request codes are handled. Every other result is ignored.
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    // A cancelled location request is simply asked again, so the user cannot
                    // dismiss the GPS prompt while mGps is 1.
                    MethodSingleton.getInstance().turnOnGps(SalesmanCommissionReportActivity.this);
                }
                break;
            case ConstantString.REQUEST_CODE_SHARE:
                // After sharing, if the report file is reported deleted, fileExcel is cleared so
                // the share button asks for a new report.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) fileExcel = null;
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker on the date held in the given field and writes the picked date back into
     * it.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        final Calendar calendar = Calendar.getInstance();
        // A non-empty field is parsed by dateFormat, so the picker opens on the shown date. An
        // empty field opens on today.
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            calendar.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        // Calendar months are zero-based, matching what DatePickerDialog takes and returns.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Maps the zero-based month to a two-digit text. For example, index 2
                        // becomes "03".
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
                        // The date is applied only while the picker view is still shown.
                        if (view.isShown()) {
                            // The result reads day-month-year, with the day not zero-padded. Day 5
                            // in month index 2 gives "5-03-" followed by the year. Old rows are
                            // then cleared because they no longer match the range.
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties both lists in place and notifies both adapters. Any adapter built around these same
     * list instances then shows no rows.
     */
    public void clearAdapterData() {
        if (salesManWiseReportModels != null) {
            salesManWiseReportModels.clear();
            salesManWiseReportAdapter.notifyDataSetChanged();
        }
        if (salesManGroupWiseModels != null) {
            salesManGroupWiseModels.clear();
            salesManGroupWiseReportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the distinct salesman group names in the background and fills the group filter spinner
     * with "All" followed by those names.
     */
    private class OnlyForGroupAsyncTask extends AsyncTask<String, String, String> {
        String TAG = OnlyForGroupAsyncTask.class.getSimpleName();
        String result = null;
        List<String> onlyGroupList;
        Context mContext;
        ResultSet resultGroupOnly;

        /**
         * Runs on the main thread when the task is built. The group list is new for each task, so
         * the clear below never has anything to remove.
         */
        OnlyForGroupAsyncTask(Context context) {
            mContext = context;
            onlyGroupList = new ArrayList<>();
            if (!onlyGroupList.isEmpty()) onlyGroupList.clear();
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is shown on the main thread before the query starts.
            materialProgressBarSalesManWise.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // ConnectionClass.CONN returns null when no connection can be made. The connection
                // error text is then returned and shown as a message.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String selectOnlyGroupFromSlmn = SqlServerQuery.selectOnlyGroupFromSlmn();
                    preparedStatement = connection.prepareStatement(selectOnlyGroupFromSlmn);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // "All" goes in just before the first group, so it becomes item 0 and the
                        // default selection. If no rows come back, the list stays empty.
                        if (onlyGroupList.isEmpty()) {
                            onlyGroupList.add("All");
                        }
                        // A null group name becomes an empty string, so the spinner never holds a
                        // null item.
                        onlyGroupList.add(resultSet.getString("SlmnGrp") != null ? resultSet.getString("SlmnGrp").trim() : "");
                    }
                    // The success text doubles as a status flag. onPostExecute compares the result
                    // against the same resource string.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                    // On success the statement and result set are closed here; the connection
                    // field is left as it is.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                }
            } catch (Exception ex) {
                // On any failure, all three database objects are closed. Because DbUtils can throw
                // SQLException while closing, that is caught separately.
                ex.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException sqlException) {
                    sqlException.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any result other than the success text is itself the message shown to the user.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                // An empty list means the query returned no groups. The not-found message is then
                // shown and the spinner is left as it was.
                if (!onlyGroupList.isEmpty() && onlyGroupList.size() != 1) {
                    materialProgressBarSalesManWise.setVisibility(View.GONE);
                    ArrayAdapter<String> onlyForGroupAdapter = new ArrayAdapter<>(mContext, R.layout.text_custom_layout, onlyGroupList);
                    // Setting the adapter makes item 0, "All", the selection, which resets
                    // onlyForGroupName through the spinner listener.
                    spinnerOnlyForGroup.setAdapter(onlyForGroupAdapter);
                } else {
                    materialProgressBarSalesManWise.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBarSalesManWise.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Builds and runs the report query on a background thread, fills the model lists and the year
     * map, then shows them on screen and writes them to an Excel file.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = ShowReportAsyncTask.class.getSimpleName();
        /**
         * The three SQL fragments are built by the year loop: per-year null-handling columns,
         * per-year left joins, and, for the group-wise report only, per-year sums. All stay null
         * when no year count is given.
         */
        String result = null, mBifurcateYear = null, addYearIsNull = null, addSelectLeftJoin = null, addSumQtyAmt = null;
        String mFromDate, mToDate, queryOnlyGroupFromSlmn;
        WorkbookSettings wbSettings;
        Context mContext;
        WritableWorkbook workbook;
        WritableSheet sheet;
        List<String> bifurcateYearNameList, bifurcateYearDataList;
        /**
         * Shadows the activity field of the same name, so the finally block below closes this
         * task's own result set.
         */
        ResultSet resultSet;

        /**
         * Runs on the main thread inside the posted runnable. It clears the old report, then gives
         * the activity new list and map instances so rows from an earlier run cannot mix in.
         */
        public ShowReportAsyncTask(Context mContext, String fromDate, String toDate, String bifurcateYear) {
            this.mContext = mContext;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mBifurcateYear = bifurcateYear;
            this.bifurcateYearNameList = new ArrayList<>();
            this.bifurcateYearDataList = new ArrayList<>();
            wbSettings = new WorkbookSettings();
            // English locale settings for the jxl workbook written in onPostExecute.
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!salesManWiseReportModels.isEmpty()) salesManWiseReportModels.clear();
            if (!salesManGroupWiseModels.isEmpty()) salesManGroupWiseModels.clear();
            if (!bifurcateYearNameList.isEmpty()) bifurcateYearNameList.clear();
            if (!bifurcateYearsDataHashMap.isEmpty()) bifurcateYearsDataHashMap.clear();
            if (!bifurcateYearDataList.isEmpty()) bifurcateYearDataList.clear();
            // Clears the rows while the fields still point at the lists the current adapters hold.
            // The fresh lists created next are only attached to adapters in onPostExecute.
            clearAdapterData();
            salesManWiseReportModels = new ArrayList<>();
            salesManGroupWiseModels = new ArrayList<>();
            bifurcateYearsDataHashMap = new HashMap<>();
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarSalesManWise.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... param) {
            try {
                // A null connection skips all query work and returns the connection error text.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The year split is built only when the year field has text. Text that is not
                    // a number makes parseInt throw, and the catch below turns that into the
                    // retrieving-data error.
                    if (!mBifurcateYear.isEmpty()) {
                        // Salesman-wise naming puts the year first, as year_Qty and year_Amt. The
                        // name list and the SQL fragments are built in step, with join alias p0,
                        // p1 and so on.
                        if (reportTypePosition == 0) {
                            int yearCount = Integer.parseInt(mBifurcateYear);
                            String year = MethodSingleton.getInstance().currentYear();
                            // With a count of 3 and a current year Y: x=0 adds Y_Qty and Y_Amt.
                            // x=1 replaces Y with getSubStractYear(Y), call it Y1, and adds Y1_Qty
                            // and Y1_Amt. x=2 gets Y2 the same way and, as the last pass, adds
                            // BeforeY2_Qty and BeforeY2_Amt. That makes six names.
                            for (int x = 0; x < yearCount; x++) {
                                if (x == 0) {
                                    bifurcateYearNameList.add(year + "_Qty");
                                    bifurcateYearNameList.add(year + "_Amt");
                                    // The first pass assigns the fragments, and later passes
                                    // append to them. With a count of 1, only this pass runs, and
                                    // there is no "Before" column.
                                    addYearIsNull = SqlServerQuery.addYearIsnull(year + "_Qty", year + "_Amt", "p" + x);
                                    addSelectLeftJoin = SqlServerQuery.addSelectLeftJoin(mFromDate, mToDate, year, "p" + x);
                                } else {
                                    // Each pass after the first derives its year from the previous
                                    // pass's year, not from the current year.
                                    year = MethodSingleton.getInstance().getSubStractYear(year);
                                    // Only the last pass gets the "Before" prefix on its column
                                    // names. Its left join still uses the plain year.
                                    if (x == (yearCount - 1)) {
                                        bifurcateYearNameList.add("Before" + year + "_Qty");
                                        bifurcateYearNameList.add("Before" + year + "_Amt");
                                        addYearIsNull = addYearIsNull + SqlServerQuery.addYearIsnull("Before" + year + "_Qty", "Before" + year + "_Amt", "p" + x);
                                    } else {
                                        bifurcateYearNameList.add(year + "_Qty");
                                        bifurcateYearNameList.add(year + "_Amt");
                                        addYearIsNull = addYearIsNull + SqlServerQuery.addYearIsnull(year + "_Qty", year + "_Amt", "p" + x);
                                    }
                                    addSelectLeftJoin = addSelectLeftJoin + SqlServerQuery.addSelectLeftJoin(mFromDate, mToDate, year, "p" + x);
                                }
                            }
                        } else {
                            int yearCount = Integer.parseInt(mBifurcateYear);
                            String year = MethodSingleton.getInstance().currentYear();
                            for (int x = 0; x < yearCount; x++) {
                                if (x == 0) {
                                    bifurcateYearNameList.add("Qty_" + year);
                                    bifurcateYearNameList.add("Amt_" + year);
                                    addYearIsNull = SqlServerQuery.addYearIsnull("Qty_" + year, "Amt_" + year, "p" + x);
                                    // addSumQtyAmt gets the same column names as the null-handling
                                    // fragment, so the summed columns match the names read back
                                    // below.
                                    addSumQtyAmt = SqlServerQuery.addSumQtyAmt("Qty_" + year, "Amt_" + year);
                                    addSelectLeftJoin = SqlServerQuery.addSalesManGroupWiseLeftJoin(mFromDate, mToDate, year, "p" + x);
                                } else {
                                    year = MethodSingleton.getInstance().getSubStractYear(year);
                                    if (x == (yearCount - 1)) {
                                        bifurcateYearNameList.add("Before" + year + "_Qty");
                                        bifurcateYearNameList.add("Before" + year + "_Amt");
                                        addYearIsNull = addYearIsNull + SqlServerQuery.addYearIsnull("Before" + year + "_Qty", "Before" + year + "_Amt", "p" + x);
                                        addSumQtyAmt = addSumQtyAmt + SqlServerQuery.addSumQtyAmt("Before" + year + "_Qty", "Before" + year + "_Amt");
                                    } else {
                                        bifurcateYearNameList.add("Qty_" + year);
                                        bifurcateYearNameList.add("Amt_" + year);
                                        addYearIsNull = addYearIsNull + SqlServerQuery.addYearIsnull("Qty_" + year, "Amt_" + year, "p" + x);
                                        addSumQtyAmt = addSumQtyAmt + SqlServerQuery.addSumQtyAmt("Qty_" + year, "Amt_" + year);
                                    }
                                    addSelectLeftJoin = addSelectLeftJoin + SqlServerQuery.addSalesManGroupWiseLeftJoin(mFromDate, mToDate, year, "p" + x);
                                }
                            }
                        }
                    }
                    // Four query shapes come from two choices: salesman-wise or group-wise, with
                    // or without a year split. Each shape has an "All" form and a single-group
                    // form.
                    if (reportTypePosition == 0) {
                        if (!mBifurcateYear.isEmpty()) {
                            if (onlyForGroupName.equals("All")) {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectBifurcateYearWise(mFromDate, mToDate, addYearIsNull, addSelectLeftJoin);
                            } else {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectBifurcateYearWiseOnlyForGroup(mFromDate, mToDate, addYearIsNull, addSelectLeftJoin, onlyForGroupName);
                            }
                            Log.e("mBifurcateYear:  ", queryOnlyGroupFromSlmn);
                            // The header model holds the column names as text. It becomes list
                            // item 0, the first row on screen and in the Excel sheet.
                            SalesManWiseReportModel met = new SalesManWiseReportModel();
                            met.setSlmnName("SlmnName");
                            met.setSlmnGrp("SlmnGrp");
                            met.setSlmnCode("SlmnCode");
                            met.setSlmnShortName("SlmnShortName");
                            met.setQty("Qty");
                            met.setAmt("Amt");
                            met.setComPer("ComPer");
                            met.setExtraCommission("ExtraCommission");
                            met.setTotalCommission("TotalCommission");
                            met.setNonBarcodeQuantity("NonBarcodeQuantity");
                            met.setNonBarcodeAmount("NonBarcodeAmount");
                            salesManWiseReportModels.add(met);
                            preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                            resultSet = preparedStatement.executeQuery();
                            // Key 0 gets the list of year column names, so the header row gets
                            // year headings in the same way as data rows get year values.
                            bifurcateYearsDataHashMap.put(0, bifurcateYearNameList);
                            // Rows are counted from 1 because list index 0 is the header model.
                            // With two result rows, the model list has 3 items and the map has
                            // keys 0, 1 and 2.
                            int position = 0;
                            while (resultSet.next()) {
                                position = position + 1;
                                // each row keeps its own list of year values
                                bifurcateYearDataList = new ArrayList<>();
                                SalesManWiseReportModel model = new SalesManWiseReportModel();
                                model.setSlmnName(resultSet.getString("SlmnName"));
                                model.setSlmnGrp(resultSet.getString("SlmnGrp"));
                                model.setSlmnCode(resultSet.getString("SlmnCode"));
                                model.setSlmnShortName(resultSet.getString("SlmnShortName"));
                                model.setQty(resultSet.getString("Qty"));
                                model.setAmt(resultSet.getString("Amt"));
                                model.setComPer(resultSet.getString("ComPer"));
                                model.setExtraCommission(resultSet.getString("ExtraCommission"));
                                model.setTotalCommission(resultSet.getString("TotalCommission"));
                                model.setNonBarcodeQuantity(resultSet.getString("NonBarcodeQuantity"));
                                model.setNonBarcodeAmount(resultSet.getString("NonBarcodeAmount"));
                                // Year values are read by column name, so the query must return
                                // columns named exactly as in bifurcateYearNameList.
                                for (int y = 0; y < bifurcateYearNameList.size(); y++) {
                                    bifurcateYearDataList.add(resultSet.getString(bifurcateYearNameList.get(y)));
                                }
                                bifurcateYearsDataHashMap.put(position, bifurcateYearDataList);
                                salesManWiseReportModels.add(model);
                            }
                        } else {
                            // Without a year split the map stays empty, and the adapters and the
                            // Excel writer then add no year columns.
                            if (onlyForGroupName.equals("All")) {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManWise(mFromDate, mToDate);
                            } else {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManWiseOnlyForGroup(mFromDate, mToDate, onlyForGroupName);
                            }
                            SalesManWiseReportModel met = new SalesManWiseReportModel();
                            met.setSlmnName("SlmnName");
                            met.setSlmnGrp("SlmnGrp");
                            met.setSlmnCode("SlmnCode");
                            met.setSlmnShortName("SlmnShortName");
                            met.setQty("Qty");
                            met.setAmt("Amt");
                            met.setComPer("ComPer");
                            met.setExtraCommission("ExtraCommission");
                            met.setTotalCommission("TotalCommission");
                            met.setNonBarcodeQuantity("NonBarcodeQuantity");
                            met.setNonBarcodeAmount("NonBarcodeAmount");
                            salesManWiseReportModels.add(met);
                            preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                            resultSet = preparedStatement.executeQuery();
                            while (resultSet.next()) {
                                SalesManWiseReportModel model = new SalesManWiseReportModel();
                                model.setSlmnName(resultSet.getString("SlmnName"));
                                model.setSlmnGrp(resultSet.getString("SlmnGrp"));
                                model.setSlmnCode(resultSet.getString("SlmnCode"));
                                model.setSlmnShortName(resultSet.getString("SlmnShortName"));
                                model.setQty(resultSet.getString("Qty"));
                                model.setAmt(resultSet.getString("Amt"));
                                model.setComPer(resultSet.getString("ComPer"));
                                model.setExtraCommission(resultSet.getString("ExtraCommission"));
                                model.setTotalCommission(resultSet.getString("TotalCommission"));
                                model.setNonBarcodeQuantity(resultSet.getString("NonBarcodeQuantity"));
                                model.setNonBarcodeAmount(resultSet.getString("NonBarcodeAmount"));
                                salesManWiseReportModels.add(model);
                            }
                        }
                    } else {
                        if (!mBifurcateYear.isEmpty()) {
                            if (onlyForGroupName.equals("All")) {
                                // The "All" group-wise year query gets its GROUP BY clause
                                // appended here. The single-group builder returns a complete query
                                // without it.
                                queryOnlyGroupFromSlmn = SqlServerQuery.salesManGroupWiseBifurcateAll(mFromDate, mToDate, addSumQtyAmt, addYearIsNull, addSelectLeftJoin) + " group by  SlmnWiseSales.SlmnGrp";
                            } else {
                                queryOnlyGroupFromSlmn = SqlServerQuery.salesManGroupWiseBifurcate(mFromDate, mToDate, onlyForGroupName, addSumQtyAmt, addYearIsNull, addSelectLeftJoin);
                            }
                            Log.e("mBifurcateYear:  ", queryOnlyGroupFromSlmn);
                            // The group-wise header model holds literal column names, just as the
                            // salesman-wise one does, and becomes list item 0.
                            SalesManGroupWiseModel met = new SalesManGroupWiseModel();
                            met.setSlmnGrp("SlmnGrp");
                            met.setQty("Qty");
                            met.setAmt("Amt");
                            met.setExtraCommission("ExtraCommission");
                            met.setTotalCommission("TotalCommission");
                            met.setNonBarCodeQty("NonBarcodeQuantity");
                            met.setNonBarCodeAmt("NonBarcodeAmount");
                            salesManGroupWiseModels.add(met);
                            preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                            resultSet = preparedStatement.executeQuery();
                            bifurcateYearsDataHashMap.put(0, bifurcateYearNameList);
                            // Same numbering as the salesman-wise path: map key n holds the year
                            // values for group list index n.
                            int position = 0;
                            while (resultSet.next()) {
                                position = position + 1;
                                // each row keeps its own list of year values
                                bifurcateYearDataList = new ArrayList<>();
                                SalesManGroupWiseModel model = new SalesManGroupWiseModel();
                                model.setSlmnGrp(resultSet.getString("SlmnGrp"));
                                model.setQty(resultSet.getString("Qty"));
                                model.setAmt(resultSet.getString("Amt"));
                                model.setExtraCommission(resultSet.getString("ExtraCommission"));
                                model.setTotalCommission(resultSet.getString("TotalCommission"));
                                model.setNonBarCodeQty(resultSet.getString("NonBarcodeQuantity"));
                                model.setNonBarCodeAmt(resultSet.getString("NonBarcodeAmount"));
                                for (int k = 0; k < bifurcateYearNameList.size(); k++) {
                                    bifurcateYearDataList.add(resultSet.getString(bifurcateYearNameList.get(k)));
                                }
                                bifurcateYearsDataHashMap.put(position, bifurcateYearDataList);
                                salesManGroupWiseModels.add(model);
                            }
                        } else {
                            if (onlyForGroupName.equals("All")) {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManGroupWiseAll(mFromDate, mToDate);
                            } else {
                                queryOnlyGroupFromSlmn = SqlServerQuery.selectSalesManGroupWiseOnlyForGroup(mFromDate, mToDate, onlyForGroupName);
                            }
                            // Group-wise report without a year split: header model first, then one
                            // model per group row, and the year map stays empty.
                            SalesManGroupWiseModel met = new SalesManGroupWiseModel();
                            met.setSlmnGrp("SlmnGrp");
                            met.setQty("Qty");
                            met.setAmt("Amt");
                            met.setExtraCommission("ExtraCommission");
                            met.setTotalCommission("TotalCommission");
                            met.setNonBarCodeQty("NonBarcodeQuantity");
                            met.setNonBarCodeAmt("NonBarcodeAmount");
                            salesManGroupWiseModels.add(met);
                            preparedStatement = connection.prepareStatement(queryOnlyGroupFromSlmn);
                            resultSet = preparedStatement.executeQuery();
                            while (resultSet.next()) {
                                SalesManGroupWiseModel model = new SalesManGroupWiseModel();
                                model.setSlmnGrp(resultSet.getString("SlmnGrp"));
                                model.setQty(resultSet.getString("Qty"));
                                model.setAmt(resultSet.getString("Amt"));
                                model.setExtraCommission(resultSet.getString("ExtraCommission"));
                                model.setTotalCommission(resultSet.getString("TotalCommission"));
                                model.setNonBarCodeQty(resultSet.getString("NonBarcodeQuantity"));
                                model.setNonBarCodeAmt(resultSet.getString("NonBarcodeAmount"));
                                salesManGroupWiseModels.add(model);
                            }
                        }
                    }
                    // Success is set only after every row has been read. An exception part way
                    // through returns the retrieving-data error, even though some rows were
                    // already added.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException sqlException) {
                    sqlException.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread. reportTypePosition is read again here, so it decides which
            // list is shown and exported.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (reportTypePosition == 0) {
                    // A size of 1 means only the header model is there and no data rows came back,
                    // which is treated as no records found.
                    if (!salesManWiseReportModels.isEmpty() && salesManWiseReportModels.size() != 1) {
                        // More than 20 items, header included, turns on the fast scroller and
                        // collapses the filter panel. The arrow icon is switched to match so the
                        // toggle stays in step.
                        if (salesManWiseReportModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                            linearLayoutHideShow.setVisibility(View.GONE);
                            imageButtonHideShow.setImageResource(R.drawable.icon_down);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                            linearLayoutHideShow.setVisibility(View.VISIBLE);
                        }
                        // Posting the Excel work to the main looper runs it after onPostExecute
                        // returns. The adapter is attached first, and fileExcel is set only once
                        // the runnable has run.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    // createExcel supplies the target file, and the workbook
                                    // writes a single sheet into it.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // Columns 0 to 10 hold the eleven fixed salesman fields and
                                    // each gets width 20.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    sheet.setColumnView(8, 20);
                                    sheet.setColumnView(9, 20);
                                    sheet.setColumnView(10, 20);
                                    // The title goes in column 2 of row 2. List item b goes in row
                                    // b+4, so the header model lands in row 4 and data starts in
                                    // row 5.
                                    Label b4 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                    try {
                                        sheet.addCell(b4);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    for (int b = 0; b < salesManWiseReportModels.size(); b++) {
                                        Label b0 = new Label(0, b + 4, salesManWiseReportModels.get(b).getSlmnName());
                                        Label b1 = new Label(1, b + 4, salesManWiseReportModels.get(b).getSlmnGrp());
                                        Label b2 = new Label(2, b + 4, salesManWiseReportModels.get(b).getSlmnCode());
                                        Label b3 = new Label(3, b + 4, salesManWiseReportModels.get(b).getSlmnShortName());
                                        Label b5 = new Label(4, b + 4, salesManWiseReportModels.get(b).getQty());
                                        Label b6 = new Label(5, b + 4, salesManWiseReportModels.get(b).getAmt());
                                        Label b7 = new Label(6, b + 4, salesManWiseReportModels.get(b).getComPer());
                                        Label b8 = new Label(7, b + 4, salesManWiseReportModels.get(b).getExtraCommission());
                                        Label b9 = new Label(8, b + 4, salesManWiseReportModels.get(b).getTotalCommission());
                                        Label b10 = new Label(9, b + 4, salesManWiseReportModels.get(b).getNonBarcodeQuantity());
                                        Label b11 = new Label(10, b + 4, salesManWiseReportModels.get(b).getNonBarcodeAmount());
                                        // Year cells start at column 11, right after the fixed
                                        // columns. Index b matches map key b, so item 0 gets the
                                        // year names and item 1 gets the first row's values.
                                        if (!bifurcateYearsDataHashMap.isEmpty()) {
                                            List<String> dataHashMap = bifurcateYearsDataHashMap.get(b);
                                            int h = 11;
                                            for (int d = 0; d < dataHashMap.size(); d++) {
                                                Label label = new Label(h, b + 4, dataHashMap.get(d));
                                                try {
                                                    sheet.addCell(label);
                                                } catch (WriteException e) {
                                                    e.printStackTrace();
                                                }
                                                h = h + 1;
                                            }
                                        }
                                        try {
                                            sheet.addCell(b0);
                                            sheet.addCell(b1);
                                            sheet.addCell(b2);
                                            sheet.addCell(b3);
                                            sheet.addCell(b5);
                                            sheet.addCell(b6);
                                            sheet.addCell(b7);
                                            sheet.addCell(b8);
                                            sheet.addCell(b9);
                                            sheet.addCell(b10);
                                            sheet.addCell(b11);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // write() puts the cells into the file. close() in the finally
                                    // block finishes the file even when writing threw IOException.
                                    workbook.write();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) workbook.close();

                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        materialProgressBarSalesManWise.setVisibility(View.GONE);
                        // Rebuilt around the new list and map instances created in the
                        // constructor, so later clearAdapterData calls reach the shown adapter.
                        salesManWiseReportAdapter = new SalesManWiseReportAdapter(SalesmanCommissionReportActivity.this, editTextSalesManReportFromDate.getText().toString().trim(),
                                editTextSalesManReportToDate.getText().toString().trim(), salesManWiseReportModels, bifurcateYearsDataHashMap);
                        recyclerViewSalesManCommissionReport.setAdapter(salesManWiseReportAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    } else {
                        materialProgressBarSalesManWise.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    // The group-wise branch uses the same flow as the salesman-wise one, but with
                    // seven fixed columns per row.
                    if (!salesManGroupWiseModels.isEmpty() && salesManGroupWiseModels.size() != 1) {
                        if (salesManGroupWiseModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                            linearLayoutHideShow.setVisibility(View.GONE);
                            imageButtonHideShow.setImageResource(R.drawable.icon_down);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                            linearLayoutHideShow.setVisibility(View.VISIBLE);
                        }
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // Eleven columns get width 20 even though group rows fill only
                                    // the first seven fixed columns.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    sheet.setColumnView(8, 20);
                                    sheet.setColumnView(9, 20);
                                    sheet.setColumnView(10, 20);
                                    Label b4 = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT);
                                    try {
                                        sheet.addCell(b4);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    // The row layout matches the salesman sheet: the title in row
                                    // 2, the header model in row 4, and one list item per row
                                    // after that.
                                    for (int b = 0; b < salesManGroupWiseModels.size(); b++) {
                                        Label b0 = new Label(0, b + 4, salesManGroupWiseModels.get(b).getSlmnGrp());
                                        Label b1 = new Label(1, b + 4, salesManGroupWiseModels.get(b).getQty());
                                        Label b2 = new Label(2, b + 4, salesManGroupWiseModels.get(b).getAmt());
                                        Label b3 = new Label(3, b + 4, salesManGroupWiseModels.get(b).getExtraCommission());
                                        Label b5 = new Label(4, b + 4, salesManGroupWiseModels.get(b).getTotalCommission());
                                        Label b6 = new Label(5, b + 4, salesManGroupWiseModels.get(b).getNonBarCodeQty());
                                        Label b7 = new Label(6, b + 4, salesManGroupWiseModels.get(b).getNonBarCodeAmt());
                                        // Year values again start at column 11. Each column used
                                        // this way is widened to 30 before its cell is added.
                                        if (!bifurcateYearsDataHashMap.isEmpty()) {
                                            List<String> dataHashMap = bifurcateYearsDataHashMap.get(b);
                                            int h = 11;
                                            for (int d = 0; d < dataHashMap.size(); d++) {
                                                Label label = new Label(h, b + 4, dataHashMap.get(d));
                                                try {
                                                    sheet.setColumnView(h, 30);
                                                    sheet.addCell(label);
                                                } catch (WriteException e) {
                                                    e.printStackTrace();
                                                }
                                                h = h + 1;
                                            }
                                        }
                                        try {
                                            sheet.addCell(b0);
                                            sheet.addCell(b1);
                                            sheet.addCell(b2);
                                            sheet.addCell(b3);
                                            sheet.addCell(b5);
                                            sheet.addCell(b6);
                                            sheet.addCell(b7);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    workbook.write();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) workbook.close();

                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The progress bar is hidden before the new group adapter is attached and
                        // the loaded message is shown.
                        materialProgressBarSalesManWise.setVisibility(View.GONE);
                        salesManGroupWiseReportAdapter = new SalesManGroupWiseReportAdapter(SalesmanCommissionReportActivity.this, editTextSalesManReportFromDate.getText().toString().trim(),
                                editTextSalesManReportToDate.getText().toString().trim(), salesManGroupWiseModels, bifurcateYearsDataHashMap);
                        recyclerViewSalesManCommissionReport.setAdapter(salesManGroupWiseReportAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    } else {
                        materialProgressBarSalesManWise.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }
            } else {
                materialProgressBarSalesManWise.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * After the default back handling, callBack starts the reports menu in a fresh cleared task,
     * just as the toolbar up arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }
}
