/*
 * Shows a salesman commission report from the local transaction database, as one row per salesman
 * or one row per salesman group, optionally limited to a single group and widened with per-year
 * quantity and amount columns. The date fields, the report-type spinner and the group spinner feed
 * ShowReportAsyncTask. That task builds SQL fragments, runs the query in the background, binds a
 * fresh adapter to the RecyclerView and writes the same rows to an Excel file for the share
 * button. OnlyForGroupAsyncTask fills the group spinner once at start-up. The row lists, the
 * per-row year map and fileExcel are activity fields shared by both tasks and clearAdapterData,
 * which empties the shown rows whenever a filter or date changes.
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
import com.pelmeno.habronretail.adapter.adapterreports.SalesManGroupWiseOfflineReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SalesManWiseOfflineReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GetValuesGroupWiseBifurcate;
import com.pelmeno.habronretail.db.models.GetValuesOfBifurcateYear;
import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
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

/**
 * One onClick switch on view id serves the date fields, the report button, the hide/show toggle,
 * the share button and the zoom buttons. The toolbar up arrow and the back key both leave through
 * callBack.
 */
public class SalesmanCommissionOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Selected index of spinnerReportType. Index 0 picks the salesman-wise queries and Excel
     * layout; any other index picks the group-wise ones. ShowReportAsyncTask copies the value when
     * it is constructed.
     */
    int reportTypePosition = 0;
    /**
     * Group filter taken from spinnerOnlyForGroup. The literal "All" selects the unfiltered
     * queries, and any other text goes into the only-for-group query builders. It keeps its
     * start-up value when the group list never reaches the spinner.
     */
    String onlyForGroupName = "All";

    Button buttonSaleManReport;

    /**
     * Shared by both inner AsyncTasks: each one shows it in onPreExecute and hides it in every
     * branch of onPostExecute.
     */
    public static ProgressBar materialProgressBarSalesManWiseOffl;

    EditText editTextSalesManReportFromDate, editTextSalesManReportToDate, editTextBifurcateYear;
    /**
     * Date last used to seed the dialog or picked from it. mMonth is the 0-based Calendar month.
     */
    private int mYear, mMonth, mDay;

    RecyclerView recyclerViewSalesManCommissionReport;
    RecyclerViewFastScroller recyclerViewFastScroller;

    SalesManWiseOfflineReportAdapter salesManWiseOfflineReportAdapter;
    SalesManGroupWiseOfflineReportAdapter salesManGroupWiseOfflineReportAdapter;

    ImageButton imageButtonSalesManCommissionShare, imageButtonHideShow, buttonZoomOut, buttonZoomIn;
    /**
     * linearLayoutZoomReport is the view that the zoom buttons hand to MethodSingleton.zoom.
     */
    LinearLayout linearLayoutHideShow, linearLayoutZoomReport = null;

    /**
     * Extra year values for each report row, keyed by row position (0 for the first row). Each
     * list is in the order of the year names built by ShowReportAsyncTask. The map is cleared at
     * the start of every run and only refilled when a bifurcate year count is entered.
     */
    HashMap<Integer, List<String>> bifurcateYearsDataHashMap;

    /**
     * Defaults written into the To and From date fields at start-up.
     */
    String currentDate, financialDate;

    /**
     * Two-digit month text built in onDateSet, for example "03" for March.
     */
    private String months;

    /**
     * Lists the adapters display. ShowReportAsyncTask empties them in place, then doInBackground
     * replaces the reference for the chosen report type with the list the database helper returns.
     * Adapters built earlier keep the old list objects until onPostExecute builds new ones.
     */
    List<SalesManGroupWiseModel> salesManGroupWiseModels;
    List<SalesManWiseReportModel> salesManWiseReportModels;

    /**
     * Excel file from the last successful load. The share button sends it.
     */
    File fileExcel;

    Spinner spinnerReportType, spinnerOnlyForGroup;

    UserInfo userInfo;
    /**
     * GPS setting read from the user info table. The value 1 starts the GPS prompt.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman_commission_report);
        // Sets DefaultExceptionHandler as the process-wide default for uncaught exceptions before
        // inIt touches any view.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    /**
     * Builds the whole screen, called once from onCreate. It reads the GPS setting, reports the
     * screen to the tracking service, wires views and listeners, seeds the date range, attaches
     * adapters over empty lists, starts the group list load and applies the stored theme colours.
     */
    public void inIt() {

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        // A blank setting counts as 0. A non-numeric value throws inside this try and is only
        // printed, which leaves mGps at 0.
        try {
            // Turn on GPS when it is enabled in the user settings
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
        // Report this screen to the menu tracking service
        Intent intent = new Intent(this, TrackAppMenuService.class);
        // The simple class name is the value the service receives under TRACK_APP_MENU.
        intent.putExtra(ConstantString.TRACK_APP_MENU, SalesmanCommissionOfflineReportActivity.class.getSimpleName());
        startService(intent);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        setSupportActionBar(toolbar);
        // The up arrow and its handler are set only when setSupportActionBar produced an action
        // bar. Tapping the arrow goes through callBack, as the back key does.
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

        buttonSaleManReport = (Button) findViewById(R.id.buttonSaleManReport_Id);
        editTextSalesManReportFromDate = (EditText) findViewById(R.id.editTextSalesManReportFromDate_Id);
        editTextSalesManReportToDate = (EditText) findViewById(R.id.editTextSalesManReportToDate_Id);
        editTextBifurcateYear = (EditText) findViewById(R.id.editTextBifurcateYear_Id);
        imageButtonSalesManCommissionShare = (ImageButton) findViewById(R.id.imageButtonSalesManCommissionShare_Id);
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);
        spinnerReportType = (Spinner) findViewById(R.id.spinnerReportType_Id);
        spinnerOnlyForGroup = (Spinner) findViewById(R.id.spinnerOnlyForGroup_Id);
        materialProgressBarSalesManWiseOffl = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);

        recyclerViewSalesManCommissionReport = (RecyclerView) findViewById(R.id.recyclerViewSalesManCommissionReport_Id);
        recyclerViewSalesManCommissionReport.setNestedScrollingEnabled(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SalesmanCommissionOfflineReportActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSalesManCommissionReport.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the
        // RecyclerView's own size, so it can skip some layout passes.
        recyclerViewSalesManCommissionReport.setHasFixedSize(true);
        recyclerViewSalesManCommissionReport.setLayoutManager(mLayoutManager);

        // In inIt, only the date fields, the report button and the zoom buttons register this
        // activity as their click listener.
        editTextSalesManReportFromDate.setOnClickListener(this);
        editTextSalesManReportToDate.setOnClickListener(this);

        buttonSaleManReport.setOnClickListener(this);

        // The To field starts at today and the From field at MethodSingleton's financial date, so
        // a first report covers that range without any picking.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();

        editTextSalesManReportFromDate.setText(financialDate);
        editTextSalesManReportToDate.setText(currentDate);

        // The lists and the map are created before the adapters, so each adapter receives the same
        // objects that the activity later clears in place.
        salesManWiseReportModels = new ArrayList<>();
        salesManGroupWiseModels = new ArrayList<>();
        bifurcateYearsDataHashMap = new HashMap<>();

        // Both adapters take the date text as it reads now. onPostExecute rebuilds them with the
        // field text current at that time.
        salesManWiseOfflineReportAdapter = new SalesManWiseOfflineReportAdapter(this, editTextSalesManReportFromDate.getText().toString().trim(),
                editTextSalesManReportToDate.getText().toString().trim(), salesManWiseReportModels, bifurcateYearsDataHashMap);
        recyclerViewSalesManCommissionReport.setAdapter(salesManWiseOfflineReportAdapter);

        salesManGroupWiseOfflineReportAdapter = new SalesManGroupWiseOfflineReportAdapter(this, editTextSalesManReportFromDate.getText().toString().trim(),
                editTextSalesManReportToDate.getText().toString().trim(), salesManGroupWiseModels, bifurcateYearsDataHashMap);
        // This second setAdapter replaces the first, so the group-wise adapter is attached until a
        // report loads. Both adapters stay referenced so clearAdapterData can notify either one.
        recyclerViewSalesManCommissionReport.setAdapter(salesManGroupWiseOfflineReportAdapter);

        // Report type spinner
        List<String> reportTypeList = Arrays.asList(getResources().getStringArray(R.array.sales_man_report_type));
        // Positions in the sales_man_report_type array decide the branch: index 0 is the
        // salesman-wise report, and every other index is group-wise.
        ArrayAdapter<String> reportTypeListAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, reportTypeList);
        spinnerReportType.setAdapter(reportTypeListAdapter);

        // only for group name spinner
        new OnlyForGroupAsyncTask(SalesmanCommissionOfflineReportActivity.this).execute();

        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // A change of report type empties the shown rows, so rows of the previous type
                // don't stay on screen. The user must press the report button again.
                reportTypePosition = position;
                Log.e("reportTypePosition: ", String.valueOf(reportTypePosition));
                clearAdapterData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        spinnerOnlyForGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the item's text, which ShowReportAsyncTask later compares with "All" to
                // pick the query.
                onlyForGroupName = parent.getItemAtPosition(position).toString();
                clearAdapterData();
                Log.e("spinnerOnlyForGroup: ", onlyForGroupName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The connection switch is hidden on this offline screen, yet the block below still tints
        // it.
        SwitchCompat switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setVisibility(View.GONE);

        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton) findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton) findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // The fast scroller starts hidden. onPostExecute shows it only when a report has more than
        // 20 rows.
        recyclerViewFastScroller = (RecyclerViewFastScroller) findViewById(R.id.recyclerViewFastScroller_id);
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewSalesManCommissionReport);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller,
                R.id.fastscroller_bubble, R.id.fastscroller_handle);

        // Colours come from SharedPreference keys with hex defaults. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse, and inIt does not catch that
        // exception.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // SRC_ATOP keeps the navigation icon's shape and paints it in the ICONCOLOR colour.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            // Title and subtitle share the TITLETEXTCOLOR key, looked up as written without
            // toUpperCase.
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                    .getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                    .getString("TITLETEXTCOLOR", "#EEBEFA")));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // MULTIPLY tints the progress drawable with the toolbar colour, using the same
                // TOOLBAR key and default as the toolbar background.
                materialProgressBarSalesManWiseOffl.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                        .getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            }

            buttonSaleManReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                    getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            // The overflow icon is wrapped and mutated before tinting, so the tint applies to this
            // toolbar's copy and not to drawable state shared with other users of the same
            // resource.
            Drawable upArrow = toolbar.getOverflowIcon();
            if (upArrow != null) {
                upArrow = DrawableCompat.wrap(upArrow);
                DrawableCompat.setTint(upArrow.mutate(), Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this).
                        getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(upArrow);
            }
            // The two states, unchecked then checked, map by position to the two colours in each
            // array below. Both entries of each array read the same key, so the switch looks the
            // same in either state.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            // The key looked up is the upper-cased text SWITCHCOMPATTHUMBCOLOR. The track and text
            // keys below are upper-cased the same way.
            int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                    .getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                            .getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                    .getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                            .getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(SalesmanCommissionOfflineReportActivity.this)
                    .getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View view) {
        // The case is picked by the clicked view's id. Ids that match no case fall to default and
        // do nothing.
        switch (view.getId()) {
            case R.id.editTextSalesManReportFromDate_Id:
                // Seeds the picker from the From field's current text. The chosen date is written
                // back into the same field.
                datePicker(this, editTextSalesManReportFromDate);
                break;

            case R.id.editTextSalesManReportToDate_Id:
                datePicker(this, editTextSalesManReportToDate);
                break;

            case R.id.buttonSaleManReport_Id:
                // The field texts are read now on the UI thread, and the task copies
                // reportTypePosition when constructed, so later edits don't change a report
                // already running. onlyForGroupName is still read when doInBackground runs.
                new ShowReportAsyncTask(SalesmanCommissionOfflineReportActivity.this,
                        editTextSalesManReportFromDate.getText().toString().trim(),
                        editTextSalesManReportToDate.getText().toString().trim(),
                        editTextBifurcateYear.getText().toString().trim()).execute();
                // Hides the soft keyboard after the load has been started.
                MethodSingleton.getInstance().hideKeyboard(this);
                break;

            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel. The arrow icon points down while the panel is
                // collapsed and up while it is open.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;

            case R.id.imageButtonSalesManCommissionShare_Id:
                // fileExcel is null until a report has been exported, and again after a load
                // without rows, a failed load or a shared file reported deleted.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(SalesmanCommissionOfflineReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // REQUEST_CODE_SHARE is the request code that onActivityResult checks to drop the file
                    // reference.
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;

            case R.id.buttonZoomOut:
                // Zoom out passes 1.0F for both axes and zoom in passes 1.2F; both pass a PointF
                // at (0, 0). Repeated zoom-in presses pass the same 1.2F each time.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0F, 1.0F, new PointF(0.0F, 0.0F));
                break;

            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2F, 1.2F, new PointF(0.0F, 0.0F));
                break;

            default:
                break;
        }

    }

    /**
     * Opens a DatePickerDialog for editTextDate. A non-blank field is parsed by
     * MethodSingleton.dateFormat to seed the dialog. A blank field keeps Calendar.getInstance,
     * which gives today's date.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        Calendar c = Calendar.getInstance();

        if (!editTextDate.getText().toString().trim().isEmpty()) {
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }

        // These fields become the dialog's initial year, 0-based month and day.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // The listener runs when the user confirms a date and rebuilds the field text from the
        // picked parts.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                mYear = year;
                mMonth = month;
                mDay = day;

                // Calendar months are 0-based, so JANUARY (0) maps to "01" and DECEMBER (11) maps
                // to "12". Only the month is zero-padded: 5 March 2024 becomes "5-03-2024", and
                // the day keeps a single digit.
                switch (mMonth) {
                    case Calendar.JANUARY:
                        months = "01";
                        break;
                    case Calendar.FEBRUARY:
                        months = "02";
                        break;
                    case Calendar.MARCH:
                        months = "03";
                        break;
                    case Calendar.APRIL:
                        months = "04";
                        break;
                    case Calendar.MAY:
                        months = "05";
                        break;
                    case Calendar.JUNE:
                        months = "06";
                        break;
                    case Calendar.JULY:
                        months = "07";
                        break;
                    case Calendar.AUGUST:
                        months = "08";
                        break;
                    case Calendar.SEPTEMBER:
                        months = "09";
                        break;
                    case Calendar.OCTOBER:
                        months = "10";
                        break;
                    case Calendar.NOVEMBER:
                        months = "11";
                        break;
                    case Calendar.DECEMBER:
                        months = "12";
                        break;
                    // For a value outside 0..11, months keeps whatever text it held before.
                    default:
                        break;
                }
                // The text is written only while the picker view is shown. A new date also empties
                // the displayed rows, because those rows belong to the old range.
                if (view.isShown()) {
                    editTextDate.setText(mDay + "-" + months + "-" + mYear);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. callBack then starts the menu activity and
        // calls finish again.
        super.onBackPressed();
        callBack();
    }

    //On Activity Back Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share and location request codes are handled. Other results pass through with
        // no effect.
        switch (requestCode) {
            // After sharing, drop the reference once the report file is deleted
            case ConstantString.REQUEST_CODE_SHARE:
                // isReportFileDeleted decides from the current fileExcel. When it reports true,
                // the reference is dropped, so the share button shows its error instead of sending
                // that file again.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
                break;

            // On RESULT_CANCELED the GPS prompt is shown again, for as long as the
            // user cancels it.
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    // GPS request was cancelled, ask again
                    MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
    }

    //Back Button click CallBack
    public void callBack() {
        // FLAG_ACTIVITY_NEW_TASK together with FLAG_ACTIVITY_CLEAR_TASK clears the task and starts
        // OfflineReportMenuActivity as its root, so back from the menu does not return here.
        Intent intent = new Intent(this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // The back transition animation is applied right after finish, so it plays for this exit.
        MethodSingleton.getInstance().activityBackAnimation(SalesmanCommissionOfflineReportActivity.this);
    }

    /**
     * Loads the group names for the filter spinner from the local transaction database; inIt
     * starts it once. The result string is either the success or the error resource text, and
     * onPostExecute compares it with the success text to pick a branch.
     */
    private class OnlyForGroupAsyncTask extends AsyncTask<String, String, String> {

        /**
         * Status text handed from doInBackground to onPostExecute.
         */
        String result = null;

        Context mContext;

        List<String> onlyGroupList;

        String TAG = OnlyForGroupAsyncTask.class.getSimpleName();

        /**
         * Starts with an empty group list, so onPostExecute sees an empty list if the query
         * throws.
         */
        OnlyForGroupAsyncTask(Context mContext) {
            this.mContext = mContext;

            onlyGroupList = new ArrayList<>();

            if (!onlyGroupList.isEmpty()) {
                onlyGroupList.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarSalesManWiseOffl.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Replaces the constructor's empty list with the helper's list. Any exception,
                // including a failing query, becomes the retrieving-data error text.
                onlyGroupList = TransactionDbHelper.getInstance(mContext).selectOnlyGroupFromSlmn();
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                // A list with one entry is handled like an empty one. The spinner gets no adapter,
                // a not-found message shows, and onlyForGroupName keeps its current value, which
                // is "All" at start-up.
                if (!onlyGroupList.isEmpty() && onlyGroupList.size() != 1) {

                    materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                    // Uses the app's text_custom_layout for each entry instead of the platform
                    // item layout used by the report type spinner.
                    ArrayAdapter<String> onlyForGroupAdapter = new ArrayAdapter<>(mContext, R.layout.text_custom_layout, onlyGroupList);
                    spinnerOnlyForGroup.setAdapter(onlyForGroupAdapter);
                } else {
                    materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                // On failure, the message shown is the error text returned by doInBackground.
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Runs one report. The constructor, on the UI thread, resets the shared data and converts the
     * dates. doInBackground builds the year-column SQL fragments and queries the database, and
     * onPostExecute binds a new adapter and posts the Excel export. Each press of the report
     * button creates a new instance, because an AsyncTask can execute only once.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {

        String result = null;

        Context mContext;

        String mFromDate, mToDate, mBifurcateYear;

        /**
         * Copied when the task is constructed, so a spinner change during the load does not switch
         * which list doInBackground fills or which branch onPostExecute takes.
         */
        final int mReportTypePosition = reportTypePosition;

        /**
         * SQL pieces built by the SqlServerQuery helpers, one piece per bifurcate year.
         * addSumQtyAmt is built only in the group-wise branch, and all three stay null when the
         * year field is blank.
         */
        String addYearIsNull = null, addSelectLeftJoin = null, addSumQtyAmt = null;

        /**
         * bifurcateYearNameList holds two column names per year, quantity then amount. It is
         * passed to the database helper together with the query.
         */
        List<String> bifurcateYearNameList, bifurcateYearDataList;

        String TAG = ShowReportAsyncTask.class.getSimpleName();

        GetValuesOfBifurcateYear getValuesOfBifurcateYear;

        GetValuesGroupWiseBifurcate getValuesGroupWiseBifurcate;

        /**
         * Takes the raw field texts. mBifurcateYear is the count of year column pairs, blank for a
         * plain report.
         */
        public ShowReportAsyncTask(Context mContext, String mFromDate, String mToDate, String mBifurcateYear) {
            this.mContext = mContext;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mBifurcateYear = mBifurcateYear;

            bifurcateYearNameList = new ArrayList<>();
            bifurcateYearDataList = new ArrayList<>();
            // The workbook settings are prepared here and reused by the posted Excel runnable,
            // with the locale set explicitly instead of taken from the device.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            // This runs on the UI thread before the background work. It empties the lists the
            // current adapters hold, and both adapters are notified once the lists are emptied.
            if (!salesManWiseReportModels.isEmpty()) {
                salesManWiseReportModels.clear();
            }
            if (!salesManGroupWiseModels.isEmpty()) {
                salesManGroupWiseModels.clear();
            }
            if (!bifurcateYearNameList.isEmpty()) {
                bifurcateYearNameList.clear();
            }
            if (!bifurcateYearsDataHashMap.isEmpty()) {
                bifurcateYearsDataHashMap.clear();
            }
            if (!bifurcateYearDataList.isEmpty()) {
                bifurcateYearDataList.clear();
            }
            // Both adapters are notified because either one may be attached, depending on the last
            // report type shown.
            salesManWiseOfflineReportAdapter.notifyDataSetChanged();
            salesManGroupWiseOfflineReportAdapter.notifyDataSetChanged();

            try {
                // MethodSingleton.formatDate converts the field text into the form the queries
                // take. On ParseException the trace is printed and the unconverted text stays in
                // mFromDate or mToDate.
                this.mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarSalesManWiseOffl.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                /*----------dynamic report field stared----------*/
                if (!mBifurcateYear.isEmpty()) {
                    // Salesman-wise names put the year first ("<year>_Qty"). The group-wise branch
                    // below puts it last ("Qty_<year>"), except for the final "Before" pair, which
                    // has the same form in both branches.
                    if (mReportTypePosition == 0) {

                        // A non-numeric count throws NumberFormatException, which the catch below
                        // turns into the retrieving-data error. A count of zero or less skips the
                        // loop, so the fragments stay null while the bifurcate query is still
                        // chosen.
                        int year = Integer.parseInt(mBifurcateYear);
                        String setYear = MethodSingleton.getInstance().currentYear();

                        // Example with count 3, where currentYear gives Y. At i=0 the loop adds
                        // Y_Qty and Y_Amt with alias p0. At i=1 getSubStractYear moves setYear to
                        // S1, adding S1_Qty and S1_Amt with alias p1. At i=2 it moves to S2,
                        // adding BeforeS2_Qty and BeforeS2_Amt with alias p2. That gives six names
                        // in order.
                        for (int i = 0; i < year; i++) {
                            // The first pass assigns the fragments and later passes append with
                            // +=. Because the fields start null, appending without this assignment
                            // would begin the text with "null".
                            if (i == 0) {

                                bifurcateYearNameList.add(setYear + "" + "_Qty");
                                bifurcateYearNameList.add(setYear + "" + "_Amt");

                                addYearIsNull = SqlServerQuery.addYearIsnullOffline(setYear + "" + "_Qty", setYear + "" + "_Amt", "p" + i);
                                addSelectLeftJoin = SqlServerQuery.addSelectLeftJoinOffline(mFromDate, mToDate, setYear, "p" + i);

                            } else {
                                setYear = MethodSingleton.getInstance().getSubStractYear(setYear);

                                // The last pass labels its pair "Before<year>". Its left join is
                                // built the same way as every other year's.
                                if (i == (year - 1)) {
                                    bifurcateYearNameList.add("Before" + setYear + "" + "_Qty");
                                    bifurcateYearNameList.add("Before" + setYear + "" + "_Amt");

                                    addYearIsNull += SqlServerQuery.addYearIsnullOffline("Before" + setYear + "" + "_Qty", "Before" + setYear + "" + "_Amt", "p" + i);
                                } else {
                                    bifurcateYearNameList.add(setYear + "" + "_Qty");
                                    bifurcateYearNameList.add(setYear + "" + "_Amt");

                                    addYearIsNull += SqlServerQuery.addYearIsnullOffline(setYear + "" + "_Qty", setYear + "" + "_Amt", "p" + i);
                                }

                                // One left-join piece per year, built from the converted date
                                // range, the year and the pN alias shared with the matching
                                // addYearIsnullOffline piece.
                                addSelectLeftJoin += SqlServerQuery.addSelectLeftJoinOffline(mFromDate, mToDate, setYear, "p" + i);
                            }
                        }
                    } else {

                        // Uses the same count parsing and year stepping as the salesman branch,
                        // plus one addSumQtyAmt piece per year pair.
                        int year = Integer.parseInt(mBifurcateYear);

                        String setYear = MethodSingleton.getInstance().currentYear();

                        for (int i = 0; i < year; i++) {
                            if (i == 0) {

                                bifurcateYearNameList.add("Qty" + "_" + setYear);
                                bifurcateYearNameList.add("Amt" + "_" + setYear);

                                addYearIsNull = SqlServerQuery.addYearIsnullOffline("Qty" + "_" + setYear, "Amt" + "_" + setYear, "p" + i);
                                addSumQtyAmt = SqlServerQuery.addSumQtyAmt("Qty" + "_" + setYear, "Amt" + "_" + setYear);
                                addSelectLeftJoin = SqlServerQuery.addSelectLeftJoinOffline(mFromDate, mToDate, setYear, "p" + i);

                            } else {
                                setYear = MethodSingleton.getInstance().getSubStractYear(setYear);

                                if (i == (year - 1)) {
                                    bifurcateYearNameList.add("Before" + setYear + "" + "_Qty");
                                    bifurcateYearNameList.add("Before" + setYear + "" + "_Amt");

                                    addYearIsNull += SqlServerQuery.addYearIsnullOffline("Before" + setYear + "" + "_Qty", "Before" + setYear + "" + "_Amt", "p" + i);
                                    // The alias progression is the same. With count 2 this branch
                                    // yields Qty_Y and Amt_Y for p0, then BeforeS1_Qty and
                                    // BeforeS1_Amt for p1.
                                    addSumQtyAmt += SqlServerQuery.addSumQtyAmt("Before" + setYear + "" + "_Qty", "Before" + setYear + "" + "_Amt");
                                } else {
                                    bifurcateYearNameList.add("Qty" + "_" + setYear);
                                    bifurcateYearNameList.add("Amt" + "_" + setYear);

                                    addYearIsNull += SqlServerQuery.addYearIsnullOffline("Qty" + "_" + setYear, "Amt" + "_" + setYear, "p" + i);
                                    addSumQtyAmt += SqlServerQuery.addSumQtyAmt("Qty" + "_" + setYear, "Amt" + "_" + setYear);
                                }

                                addSelectLeftJoin += SqlServerQuery.addSelectLeftJoinOffline(mFromDate, mToDate, setYear, "p" + i);
                            }
                        }
                    }
                }
                /*----------dynamic report field end----------*/

                // Salesman wise report
                if (mReportTypePosition == 0) {
                    // With a year count, the helper returns the rows together with the per-row
                    // year map, and both shared fields are replaced by its results.
                    if (!mBifurcateYear.isEmpty()) {
                        // String equality with "All" selects the unfiltered query. Any other name
                        // goes into the only-for-group variant.
                        if (onlyForGroupName.equals("All")) {
                            getValuesOfBifurcateYear = TransactionDbHelper.getInstance(mContext).selectSalesManWiseOfflineBifurcateYear(SqlServerQuery.selectBifurcateYearWiseOffline(mFromDate, mToDate, addYearIsNull, addSelectLeftJoin), bifurcateYearNameList);
                        } else {
                            getValuesOfBifurcateYear = TransactionDbHelper.getInstance(mContext).selectSalesManWiseOfflineBifurcateYear(SqlServerQuery.selectBifurcateYearWiseOnlyForGroupOffline(mFromDate, mToDate, addYearIsNull, addSelectLeftJoin, onlyForGroupName), bifurcateYearNameList);
                        }
                        // This map replaces the one the current adapters hold. The new adapter
                        // built in onPostExecute receives it, and so does the Excel export.
                        bifurcateYearsDataHashMap = getValuesOfBifurcateYear.getBifurcateYearsDataHashMap();
                        salesManWiseReportModels = getValuesOfBifurcateYear.getSalesManWiseReportModels();
                    } else {

                        if (onlyForGroupName.equals("All")) {
                            // Without a year count only the row list is replaced. The map stays as
                            // the constructor cleared it, so no year columns are shown or
                            // exported.
                            salesManWiseReportModels = TransactionDbHelper.getInstance(mContext).selectSalesManWiseOffline(SqlServerQuery.selectSalesManWiseOffline(mFromDate, mToDate));
                        } else {
                            salesManWiseReportModels = TransactionDbHelper.getInstance(mContext).selectSalesManWiseOffline(SqlServerQuery.selectSalesManWiseOnlyForGroupOffline(mFromDate, mToDate, onlyForGroupName));
                        }
                    }
                } else {
                    //Group wise report
                    if (!mBifurcateYear.isEmpty()) {

                        if (onlyForGroupName.equals("All")) {
                            // The group-wise bifurcate queries also take addSumQtyAmt, which only
                            // the group-wise pass of the year loop builds.
                            getValuesGroupWiseBifurcate = TransactionDbHelper.getInstance(mContext).salesManGroupWiseBifurcateOffline(SqlServerQuery.salesManGroupWiseBifurcateAllOffline(mFromDate, mToDate, addSumQtyAmt, addYearIsNull, addSelectLeftJoin), bifurcateYearNameList);
                        } else {
                            getValuesGroupWiseBifurcate = TransactionDbHelper.getInstance(mContext).salesManGroupWiseBifurcateOffline(SqlServerQuery.salesManGroupWiseBifurcateOffline(mFromDate, mToDate, onlyForGroupName, addSumQtyAmt, addYearIsNull, addSelectLeftJoin), bifurcateYearNameList);
                        }
                        bifurcateYearsDataHashMap = getValuesGroupWiseBifurcate.getBifurcateYearsDataHashMap();
                        salesManGroupWiseModels = getValuesGroupWiseBifurcate.getSalesManGroupWiseModels();
                    } else {

                        if (onlyForGroupName.equals("All")) {
                            salesManGroupWiseModels = TransactionDbHelper.getInstance(mContext).selectSalesManGroupWiseAllOffline(SqlServerQuery.selectSalesManGroupWiseAllOffline(mFromDate, mToDate));
                        } else {
                            salesManGroupWiseModels = TransactionDbHelper.getInstance(mContext).selectSalesManGroupWiseAllOffline(SqlServerQuery.selectSalesManGroupWiseOnlyForGroupOffline(mFromDate, mToDate, onlyForGroupName));
                        }
                    }
                }

                // The success resource text doubles as the status flag that onPostExecute compares
                // against.
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                // Any exception while building fragments or querying ends the run with the
                // retrieving-data error text. Fields already replaced before the throw keep their
                // new values.
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        /**
         * Workbook objects are held on the task so the posted runnable can close the workbook in
         * its finally block.
         */
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        WritableWorkbook workbook;

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);

            // Success with rows rebuilds the adapter and writes the Excel file. Success without
            // rows, or a failure, drops fileExcel so the share button reports an error.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                if (mReportTypePosition == 0) {
                    //salesManWiseReports
                    if (!salesManWiseReportModels.isEmpty() && salesManWiseReportModels.size() != 1) {

                        // Above 20 rows the fast scroller is shown; at 20 or fewer it is hidden
                        // again.
                        if (salesManWiseReportModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                        }

                        // onPostExecute already runs on the main thread. Posting defers the Excel
                        // write until after this method returns, so the progress bar, the new
                        // adapter and the success message come first, and fileExcel is set only
                        // when the runnable runs.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // createExcel supplies the target file for this report name.
                                    // The reference is stored before writing, so a write that then
                                    // fails still leaves fileExcel pointing at that file.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE);

                                    // First create a workbook object with the desired file name
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    // Create the first sheet (index 0)
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // Columns 0 to 11 are set 20 characters wide. Column 11 is the
                                    // first year column, so year columns from 12 onward keep jxl's
                                    // default width in this layout.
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
                                    sheet.setColumnView(11, 20);

                                    // Heading
                                    Label headingName = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE);
                                    // The heading sits at column 2, row 2, because jxl's Label
                                    // takes the column and then the row, both 0-based. Data rows
                                    // start at row 4, so row 3 stays empty.
                                    try {
                                        sheet.addCell(headingName);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Each model becomes one sheet row at i + 4, so model 0 lands
                                    // on row 4 and model 9 on row 13. Columns 0 to 10 hold the
                                    // fixed fields in the order below.
                                    for (int i = 0; i < salesManWiseReportModels.size(); i++) {

                                        Label salesManName = new Label(0, i + 4, salesManWiseReportModels.get(i).getSlmnName());
                                        Label groupName = new Label(1, i + 4, salesManWiseReportModels.get(i).getSlmnGrp());
                                        Label salesManCode = new Label(2, i + 4, salesManWiseReportModels.get(i).getSlmnCode());
                                        Label salesManShortName = new Label(3, i + 4, salesManWiseReportModels.get(i).getSlmnShortName());
                                        Label qty = new Label(4, i + 4, salesManWiseReportModels.get(i).getQty());
                                        Label amt = new Label(5, i + 4, salesManWiseReportModels.get(i).getAmt());
                                        Label comPer = new Label(6, i + 4, salesManWiseReportModels.get(i).getComPer());
                                        Label extraCommission = new Label(7, i + 4, salesManWiseReportModels.get(i).getExtraCommission());
                                        Label totalCommission = new Label(8, i + 4, salesManWiseReportModels.get(i).getTotalCommission());
                                        Label nonBarcodeQuantity = new Label(9, i + 4, salesManWiseReportModels.get(i).getNonBarcodeQuantity());
                                        Label nonBarcodeAmount = new Label(10, i + 4, salesManWiseReportModels.get(i).getNonBarcodeAmount());

                                        // Bifurcate year columns
                                        int countColumn = 11;
                                        // Year values start at column 11, right after the fixed
                                        // fields, and are looked up with the same index i as the
                                        // model. With six year names, a row fills columns 11 to
                                        // 16.
                                        if (!bifurcateYearsDataHashMap.isEmpty()) {
                                            List<String> addQty = bifurcateYearsDataHashMap.get(i);
                                            Label newAdd;
                                            for (int j = 0; j < addQty.size(); j++) {

                                                newAdd = new Label(countColumn, i + 4, addQty.get(j));
                                                // A failing year cell is printed and skipped, so the
                                                // rest of the row is still written.
                                                try {
                                                    sheet.addCell(newAdd);
                                                } catch (WriteException e) {
                                                    e.printStackTrace();
                                                }
                                                countColumn++;
                                            }
                                        }

                                        // The fixed cells are added after the year cells. jxl
                                        // places each cell by its own column and row, so the call
                                        // order does not change the layout. A WriteException here
                                        // skips only the remaining fixed cells of this row.
                                        try {
                                            sheet.addCell(salesManName);
                                            sheet.addCell(groupName);
                                            sheet.addCell(salesManCode);
                                            sheet.addCell(salesManShortName);
                                            sheet.addCell(qty);
                                            sheet.addCell(amt);
                                            sheet.addCell(comPer);
                                            sheet.addCell(extraCommission);
                                            sheet.addCell(totalCommission);
                                            sheet.addCell(nonBarcodeQuantity);
                                            sheet.addCell(nonBarcodeAmount);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // All sheets and cells added. Now write out the workbook
                                    workbook.write();
                                } catch (IOException e1) {
                                    // An IOException from creating or writing the workbook is only
                                    // printed. The finally block still closes the workbook if one
                                    // was opened.
                                    e1.printStackTrace();
                                } finally {
                                    try {
                                        // workbook is still null when createWorkbook threw, so
                                        // close is called only on an opened workbook.
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The progress bar hides and the adapter is replaced before the posted
                        // export runs.
                        materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);

                        // A new adapter is built because doInBackground may have replaced the list
                        // and map objects the old adapter holds. It also takes the field dates as
                        // they read now.
                        salesManWiseOfflineReportAdapter = new SalesManWiseOfflineReportAdapter(SalesmanCommissionOfflineReportActivity.this, editTextSalesManReportFromDate.getText().toString().trim(),
                                editTextSalesManReportToDate.getText().toString().trim(), salesManWiseReportModels, bifurcateYearsDataHashMap);
                        recyclerViewSalesManCommissionReport.setAdapter(salesManWiseOfflineReportAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    } else {
                        // An empty result or a single row lands here. fileExcel is dropped so the
                        // share button cannot send the previous report's file.
                        materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    //salesManGroupWiseModels
                    if (!salesManGroupWiseModels.isEmpty() && salesManGroupWiseModels.size() != 1) {

                        // Uses the same 20-row threshold for the fast scroller as the
                        // salesman-wise view.
                        if (salesManGroupWiseModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                        }

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The group-wise export uses the same report name for its file
                                    // as the salesman-wise one.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE);

                                    // First create a workbook object with the desired file name
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    // Create the first sheet (index 0)
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Heading
                                    Label headingName = new Label(2, 2, ConstantString.SALES_MAN_COMMISSION_REPORT_OFFLINE);
                                    try {
                                        // Only columns 0 to 6 get a fixed width here. Each year
                                        // column gets its width as its cells are added below.
                                        sheet.setColumnView(0, 20);
                                        sheet.setColumnView(1, 20);
                                        sheet.setColumnView(2, 20);
                                        sheet.setColumnView(3, 20);
                                        sheet.setColumnView(4, 20);
                                        sheet.setColumnView(5, 20);
                                        sheet.setColumnView(6, 20);
                                        sheet.addCell(headingName);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // The fixed group fields take columns 0 to 6, with one row per
                                    // model starting at row 4.
                                    for (int i = 0; i < salesManGroupWiseModels.size(); i++) {

                                        Label groupName = new Label(0, i + 4, salesManGroupWiseModels.get(i).getSlmnGrp());
                                        Label qty = new Label(1, i + 4, salesManGroupWiseModels.get(i).getQty());
                                        Label amount = new Label(2, i + 4, salesManGroupWiseModels.get(i).getAmt());
                                        Label extraCommission = new Label(3, i + 4, salesManGroupWiseModels.get(i).getExtraCommission());
                                        Label totalCommission = new Label(4, i + 4, salesManGroupWiseModels.get(i).getTotalCommission());
                                        Label nonBarCodeQty = new Label(5, i + 4, salesManGroupWiseModels.get(i).getNonBarCodeQty());
                                        Label nonBarCodeAmt = new Label(6, i + 4, salesManGroupWiseModels.get(i).getNonBarCodeAmt());

                                        // Year columns still start at 11, so columns 7 to 10 stay
                                        // empty in the group-wise sheet. Six year values, for
                                        // example, fill columns 11 to 16.
                                        int countColumn = 11;

                                        if (!bifurcateYearsDataHashMap.isEmpty()) {
                                            Label newAdd;
                                            List<String> addQty = bifurcateYearsDataHashMap.get(i);

                                            for (int j = 0; j < addQty.size(); j++) {

                                                newAdd = new Label(countColumn, i + 4, addQty.get(j));
                                                try {
                                                    sheet.addCell(newAdd);
                                                    // Sets the width of each year column as it is used.
                                                    // This repeats with the same value for every row.
                                                    sheet.setColumnView(countColumn, 20);
                                                } catch (WriteException e) {
                                                    e.printStackTrace();
                                                }
                                                countColumn++;
                                            }
                                        }

                                        try {
                                            sheet.addCell(groupName);
                                            sheet.addCell(qty);
                                            sheet.addCell(amount);
                                            sheet.addCell(extraCommission);
                                            sheet.addCell(totalCommission);
                                            sheet.addCell(nonBarCodeQty);
                                            sheet.addCell(nonBarCodeAmt);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // All sheets and cells added. Now write out the workbook
                                    workbook.write();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } finally {
                                    try {
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The order matches the salesman-wise branch: the UI updates first and the
                        // posted export afterwards.
                        materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);

                        // Rebuilt for the same reason as the salesman-wise adapter, because the
                        // list and map references may have changed in doInBackground.
                        salesManGroupWiseOfflineReportAdapter = new SalesManGroupWiseOfflineReportAdapter(SalesmanCommissionOfflineReportActivity.this, editTextSalesManReportFromDate.getText().toString().trim(),
                                editTextSalesManReportToDate.getText().toString().trim(), salesManGroupWiseModels, bifurcateYearsDataHashMap);
                        recyclerViewSalesManCommissionReport.setAdapter(salesManGroupWiseOfflineReportAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    } else {
                        materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }
            } else {
                // On failure the shown rows are cleared and fileExcel is dropped, then the error
                // text from doInBackground is shown.
                materialProgressBarSalesManWiseOffl.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Clears each row list in place and notifies the matching adapter field. It is called when the
     * report type, the group filter or a date changes, and after a failed load.
     * bifurcateYearsDataHashMap is left untouched here.
     */
    public void clearAdapterData() {
        if (salesManWiseReportModels != null) {
            salesManWiseReportModels.clear();
            salesManWiseOfflineReportAdapter.notifyDataSetChanged();
        }

        if (salesManGroupWiseModels != null) {
            salesManGroupWiseModels.clear();
            salesManGroupWiseOfflineReportAdapter.notifyDataSetChanged();
        }
    }

}
