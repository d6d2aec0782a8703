/*
 * Shows today's staff attendance report, read from a remote SQL Server database, on an Android
 * screen and saves the same rows as an Excel sheet that can be shared. init sets up the views, the
 * filter lists and the theme colors, and onClick handles the buttons. After the filters are
 * checked, ShowReportAsyncTask builds a where clause, runs the query off the main thread and fills
 * the shared list mAttendanceReportModels with a header row, the data rows and a footer row. Its
 * onPostExecute binds that list to the RecyclerView and writes the workbook to fileExcel, which
 * the share button then sends.
 */
package com.pelmeno.habronretail.activity.report;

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
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.pelmeno.habronretail.adapter.adapterreports.TodaysAttendanceReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AttendanceReportModel;
import com.pelmeno.habronretail.db.transactiondao.Category;
import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Screen for the attendance report; it handles the clicks of its own buttons through the
 * View.OnClickListener it implements.
 */
public class TodaysAttendanceOfflineReportActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * GPS flag read from the stored user info: 1 asks for GPS to be turned on, and an empty value
     * counts as 0.
     */
    int mGps=0;
    UserInfo userInfo;
    LinearLayout linearLayoutZoomReport = null;
    AutoCompleteTextView autoCompleteTextViewAttendanceCategory, autoCompleteTextViewEmployeeCategory, autoCompleteTextViewEmployeeName;
    Button buttonShowReport;
    Category category;
    ArrayAdapter<String> adapterAttCatList, adapterEmployeeCategoryList;
    List<String> attcatList, empcategoryList;
    List<CategoryDbTranModel> mCategoryDbTranModels;
    TodaysAttendanceReportAdapter todaysAttendanceReportAdapter;
    RecyclerView recyclerViewAttendance;
    /**
     * Rows shown in the list and written to Excel. ShowReportAsyncTask replaces this list on each
     * run, and clearAdapterData empties it.
     */
    List<AttendanceReportModel> mAttendanceReportModels;
    SwitchCompat switchCompatCheckConnection;
    LinearLayout linearLayoutHideShow;
    ImageButton imageButtonHideShow,buttonShare, buttonZoomIn, buttonZoomOut;
    /**
     * Excel file of the last report that loaded. It stays null until a report with data has been
     * written, and each new ShowReportAsyncTask sets it back to null so an older file can't be
     * shared.
     */
    File fileExcel;
    ProgressBar materialProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_attendance_report);
        init();
    }

    // initialization method
    private void init() {

        userInfo = new UserInfo(this,UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        //turn on GPS if GPS is enabled for the user
        try{
            // Reads the GPS field once for the empty check and again to parse it. A value that
            // isn't a number throws, and the catch below only prints the error, leaving mGps at 0.
            mGps =TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))?0:Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            if(mGps==1){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Tells TrackAppMenuService which screen was opened, passing this class's simple name
        // under the TRACK_APP_MENU key.
        Intent intentMyService = new Intent(this, TrackAppMenuService.class);
        intentMyService.putExtra(ConstantString.TRACK_APP_MENU,TodaysAttendanceOfflineReportActivity.class.getSimpleName());
        startService(intentMyService);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The toolbar's up arrow goes through callBack, the same way as the device back key,
            // so both lead to the report menu.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }


        autoCompleteTextViewAttendanceCategory = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_attendance_category_Id);
        autoCompleteTextViewEmployeeCategory = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_employee_category_Id);
        autoCompleteTextViewEmployeeName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_employee_name_Id);
        buttonShare = (ImageButton) findViewById(R.id.imageButtonDayBookShare_Id);
        buttonShowReport = (Button) findViewById(R.id.buttonShowReport_Id);
        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton) findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton) findViewById(R.id.buttonZoomIn);
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        recyclerViewAttendance = (RecyclerView) findViewById(R.id.recyclerViewAttendanceReport_Id);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        recyclerViewAttendance.setNestedScrollingEnabled(true);
        // A vertical, non-reversed layout shows one attendance row under another.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewAttendance.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAttendance.setHasFixedSize(true);
        recyclerViewAttendance.setLayoutManager(layoutManager);

        // change check connection type in shared preference and change it.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // set condition for change  check connection type in shared preference and change it.
                MethodSingleton.getInstance().changeNetworkConnection(TodaysAttendanceOfflineReportActivity.this, switchCompatCheckConnection,isChecked);
            }
        });

        // set check internet connection type from share preference
        MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);

        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);

        imageButtonHideShow.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);


        // Category reads employee categories from the local transaction database. These names fill
        // the employee category drop-down below.
        category = new Category(TodaysAttendanceOfflineReportActivity.this,TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        attcatList = new ArrayList<>();
        empcategoryList = new ArrayList<>();
        mCategoryDbTranModels = new ArrayList<>();
        mAttendanceReportModels = new ArrayList<>();

        // The only three attendance filters accepted. onClick rejects any typed text that isn't
        // exactly one of these strings.
        attcatList.add("Absent");
        attcatList.add("Present");
        attcatList.add("Both");
        autoCompleteTextViewAttendanceCategory.setText(getResources().getString(R.string.text_set_category_both));

        // "ALL" goes first and is the default; when no employee name is given, it makes the query
        // use an empty where clause.
        empcategoryList.add("ALL");
        autoCompleteTextViewEmployeeCategory.setText("ALL");
        // Each category name from the local table is added after "ALL", keeping the order
        // selectAll returns.
        mCategoryDbTranModels = category.selectAll();
        for(int indexCat = 0; indexCat<mCategoryDbTranModels.size();indexCat++){
            empcategoryList.add(mCategoryDbTranModels.get(indexCat).getCategory_Name());
        }
        // Both drop-downs share the text_custom_layout row layout. The lists passed here are the
        // same ones onClick checks the typed text against.
        adapterAttCatList = new ArrayAdapter<String>(this, R.layout.text_custom_layout, attcatList);
        autoCompleteTextViewAttendanceCategory.setAdapter(adapterAttCatList);
        adapterEmployeeCategoryList = new ArrayAdapter<String>(this, R.layout.text_custom_layout, empcategoryList);
        autoCompleteTextViewEmployeeCategory.setAdapter(adapterEmployeeCategoryList);

        // show drop down list when focus changes
        autoCompleteTextViewAttendanceCategory.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewAttendanceCategory);
            }
        });

        // show drop down list when focus changes
        autoCompleteTextViewEmployeeCategory.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewEmployeeCategory);
            }
        });


        // Theme colors come from SharedPreference as hex strings, with the given hex as a fallback
        // when a key is missing. Color.parseColor throws if a stored value isn't a valid color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            window.setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }


            // The minus sign on state_checked matches the unchecked state, so the first color in
            // each array below applies when the switch is off and the second when it is on.
            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_checked}, // unchecked
                    new int[] {  android.R.attr.state_checked}  // checked
            };

            // Both states read the same key, so the thumb, and the track below, keep one color
            // whether the switch is on or off.
            int[] thumbColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            // DrawableCompat.wrap lets the tint list work on older platform drawables. The wrapped
            // drawable is tinted but isn't set back on the switch here.
            Drawable unwrapthumbDrawable = switchCompatCheckConnection.getThumbDrawable();
            Drawable wrapthumbDrawable = DrawableCompat.wrap(unwrapthumbDrawable);
            DrawableCompat.setTintList(wrapthumbDrawable, new ColorStateList(states, thumbColors));


            Drawable unwraptrackDrawable = switchCompatCheckConnection.getTrackDrawable();
            Drawable wraptrackDrawable = DrawableCompat.wrap(unwraptrackDrawable);
            DrawableCompat.setTintList(wraptrackDrawable, new ColorStateList(states, trackColors));
        }
    }



    /* Go back on parent activity when click on home in supported action bar*/
    public void callBack() {
        Intent intent = new Intent(this, OfflineReportMenuActivity.class);
        // NEW_TASK with CLEAR_TASK starts the menu in a fresh task and removes this screen from
        // the back stack. finish then closes this instance, and the back transition plays
        // afterwards.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    /*
    go back to parent activity.
    This method override for use of back press of device.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then callBack opens the report menu with the task
        // cleared.
        super.onBackPressed();
        callBack();
    }

    // click event handle with switch.
    @Override
    public void onClick(View v) {
        // The cases match the view ids of the five buttons registered in init.
        switch (v.getId()){
            case R.id.imageButtonDayBookShare_Id:

                // Sharing needs a file made by a report that loaded. Before any report, or after a
                // report with no rows, a message is shown instead.
                if(fileExcel==null){
                    MethodSingleton.getInstance().messageLong(this,getResources().getString(R.string.error_show_excel_file_report));
                    break;
                }
                MethodSingleton.getInstance().shareFile(this, fileExcel,ConstantString.REQUEST_CODE_SHARE);
                break;

            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel and switches the arrow icon to match: down when the
                // panel is hidden, up when it is shown.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.buttonShowReport_Id:
                // The connectivity check comes first, so without a connection no filter is checked
                // and no query starts.
                final boolean netCon = MethodSingleton.getInstance().getConnectivityStatus(this);
                if(netCon){
                    // contains is an exact, case-sensitive match after trimming. For example,
                    // "all" is rejected while "ALL" is accepted, so text typed by hand must match
                    // a drop-down entry.
                    if(!empcategoryList.contains(autoCompleteTextViewEmployeeCategory.getText().toString().trim())){
                        MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_not_a_valid_emp_category));
                        break;
                    }
                    if(!attcatList.contains(autoCompleteTextViewAttendanceCategory.getText().toString().trim())){
                        MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_not_a_valid_att_category));
                        break;
                    }
                    // The task is started from a Runnable posted to the main looper, so it runs
                    // after the current click handling ends. The filter text is read when the
                    // Runnable runs.
                    Handler handlerLogin = new Handler(Looper.getMainLooper());
                    handlerLogin.post(new Runnable() {
                        @Override
                        public void run() {

                            // The name filter is free text and isn't checked against any list. An
                            // empty name falls back to the category filters in the task's
                            // constructor.
                            String attCategory = autoCompleteTextViewAttendanceCategory.getText().toString().trim();
                            String empCategory = autoCompleteTextViewEmployeeCategory.getText().toString().trim();
                            String empName = autoCompleteTextViewEmployeeName.getText().toString().trim();
                            ShowReportAsyncTask showReportAsync = new ShowReportAsyncTask(TodaysAttendanceOfflineReportActivity.this,attCategory,empCategory,empName);
                            showReportAsync.execute();
                            MethodSingleton.getInstance().hideKeyboard(TodaysAttendanceOfflineReportActivity.this);

                        }
                    });
                }else{
                    MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.buttonZoomOut:
                // Zoom out passes a scale of 1, the unscaled size, and not a value below 1. Both
                // zoom calls use the point (0, 0) as the pivot.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1f, 1f, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                // Zoom in always passes the same factor of 1.2, so pressing it again doesn't add
                // to the zoom.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
        }
    }



    //--------------------------------- AsyncTask class to load today's attendance report data -----------------------
    public class ShowReportAsyncTask extends AsyncTask<String,String,String>{
        /**
         * Context used for the toast messages; the activity passes itself.
         */
        Context mContext;
        String TAG = ShowReportAsyncTask.class.getSimpleName();
        String result = null;
        /**
         * WhereCondition is the filter text added to the query. It stays empty when the employee
         * category is "ALL" and no name is given.
         */
        String mAttcategory = null,mEmpCategory = null, mName = null, WhereCondition = "";
        /**
         * JDBC objects are kept as fields so the finally block in doInBackground can close them
         * whether or not the query failed.
         */
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        // variable for write file in excel
        Label labelTitle = null, labelEmployeeName = null, labelBioId = null, labelSlmnShortName = null,
                labelStatus = null, labelIntime = null, labelCategory = null, labelDesignation = null,
                labelMonthly = null, labelDaily = null;
        /**
         * Workbook settings fixed to an English locale and used when the Excel file is created in
         * onPostExecute.
         */
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        // end here

        public ShowReportAsyncTask(Context mContext,String AttCategory, String EmpCategory, String name) {
            // The constructor runs on the main thread when the task is created in onClick's
            // Runnable. It resets the shared list and fileExcel before any background work starts.
            this.mContext = mContext;
            this.mAttcategory = AttCategory;
            this.mEmpCategory = EmpCategory;
            this.mName = name;

            // variable for write file in excel
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            // Clearing the old list and notifying the old adapter empties the screen at once. A
            // new list is then made, so the old adapter keeps its own empty list.
            fileExcel = null;
            if (!mAttendanceReportModels.isEmpty()) {
                mAttendanceReportModels.clear();
                if (todaysAttendanceReportAdapter != null)
                    todaysAttendanceReportAdapter.notifyDataSetChanged();
            }
            mAttendanceReportModels = new ArrayList<>();
            // single quotes are doubled so user text cannot break out of the SQL string literal
            if(!mName.isEmpty()){
                // A name takes priority over both categories. For example, a name of O'Neil gives
                // "where  EmployeeName like '%O''Neil%'", and the categories are not used.
                WhereCondition="where  EmployeeName like '%"+mName.replace("'", "''")+"%'";
            }else if (mEmpCategory.equals("ALL")) {
                // With "ALL" and no name, no where clause is added, and only mAttcategory is
                // passed to the query builder.
                WhereCondition = "";
            } else
                WhereCondition=" where Status='"+mAttcategory+"' and Category='"+mEmpCategory.replace("'", "''")+"'";
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Returns one of three resource strings: the server error, the success text or the
            // retrieval error. onPostExecute decides what to do by comparing the result with the
            // success string.
            try{
                // Server connection
                connection = ConnectionClass.CONN();
                // ConnectionClass.CONN returning null gives the server error message, and no rows
                // are added.
                if(connection==null){
                    result = getResources().getString(R.string.error_in_sql_server);
                }
                else {

                    // header of excel
                    AttendanceReportModel attendanceReportModelHeader = new AttendanceReportModel();
                    // The list was just replaced in the constructor, so it is empty here and the
                    // header row with the column names becomes row 0. The same row becomes the
                    // first Excel row.
                    if (mAttendanceReportModels.isEmpty()) {
                        attendanceReportModelHeader.setEmployeeName("EmployeeName");
                        attendanceReportModelHeader.setBioId("bioid");
                        attendanceReportModelHeader.setSlmnShotName("SlmnShortName");
                        attendanceReportModelHeader.setStatus("Status");
                        attendanceReportModelHeader.setIn_time("in_time");
                        attendanceReportModelHeader.setCategory("CateGory");
                        attendanceReportModelHeader.setDesignation("Designation");
                        attendanceReportModelHeader.setMonthly("Monthly");
                        attendanceReportModelHeader.setDaily("Daily");
                        mAttendanceReportModels.add(attendanceReportModelHeader);
                    }
                    //Server query
                    String query = SqlServerQuery.GetTodaysAttendanceReport(mAttcategory, WhereCondition);

                    // The query string is built fully from the filters and sent without
                    // parameters, so prepareStatement is used only to run it.
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Each result row becomes one model, read by column name, and is added after
                    // the header in the order the server returns it.
                    while (resultSet.next()){
                        AttendanceReportModel attendanceReportModel = new AttendanceReportModel();
                        attendanceReportModel.setEmployeeName(resultSet.getString("EmployeeName")); //  EmployeeName
                        attendanceReportModel.setBioId(resultSet.getString("bioid")); // bioid
                        attendanceReportModel.setSlmnShotName(resultSet.getString("SlmnShortName")); // SlmnShortName
                        attendanceReportModel.setStatus(resultSet.getString("Status")); //Status
                        attendanceReportModel.setIn_time(resultSet.getString("in_time")); //in_time
                        attendanceReportModel.setCategory(resultSet.getString("CateGory")); // CateGory
                        attendanceReportModel.setDesignation(resultSet.getString("Designation")); //Designation
                        attendanceReportModel.setMonthly(resultSet.getString("Monthly")); //Monthly
                        attendanceReportModel.setDaily(resultSet.getString("Daily")); //Daily
                        mAttendanceReportModels.add(attendanceReportModel);
                    }
                    // The statement and result set are closed here after reading, and again in
                    // finally, which also closes the connection.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);

                    // footer of excel
                    AttendanceReportModel attendanceReportModelFooter = new AttendanceReportModel();
                    // The list always holds at least the header at this point, so a footer row is
                    // always added. With no data rows, the list is header plus footer, a size of
                    // 2.
                    if(!mAttendanceReportModels.isEmpty()){
                        attendanceReportModelFooter.setDesignation("");
                        attendanceReportModelFooter.setDaily("");
                        attendanceReportModelFooter.setMonthly("");
                        attendanceReportModelFooter.setCategory("");
                        attendanceReportModelFooter.setBioId("");
                        mAttendanceReportModels.add(attendanceReportModelFooter);

                    }

                    // Success is set only after every row has been read. Any exception before this
                    // replaces the result with the retrieval error.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            }catch (Exception e){
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            }finally {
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
            // Compares strings, not codes, so the check depends on the same resource text being
            // returned by doInBackground.
            if(result.equals(getResources().getString(R.string.error_in_sql_server_success))){
                // hide progress bar
                materialProgressBar.setVisibility(View.GONE);
                // A new adapter is made on each success because the task works on a new list each
                // time. The "data loaded" toast is shown even when no rows are found.
                todaysAttendanceReportAdapter = new TodaysAttendanceReportAdapter(TodaysAttendanceOfflineReportActivity.this, mAttendanceReportModels);
                recyclerViewAttendance.setAdapter(todaysAttendanceReportAdapter);
                MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.success_message_data_loaded));

                // Two rows are only the header and footer. For example, zero data rows give a size
                // of 2, and the list is cleared with a "record not found" message; one data row
                // gives 3, and the report is kept.
                if(mAttendanceReportModels.size()<=2){
                    materialProgressBar.setVisibility(View.GONE);
                    // Clearing the list the adapter holds and then notifying it empties the
                    // screen. fileExcel stays null, so sharing stays blocked.
                    if(mAttendanceReportModels!=null){
                        mAttendanceReportModels.clear();
                        todaysAttendanceReportAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.error_record_not_found));
                }else {
                    // close linear layout hide show
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);

                    // The Excel writing is posted to the main looper, so it runs after
                    // onPostExecute returns. It reads the same list the adapter shows.
                    Handler handlerLogin = new Handler(Looper.getMainLooper());
                    handlerLogin.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // createExcel supplies the target file named for this report.
                                // Setting fileExcel here lets the share button send it after this
                                // Runnable has run.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext,ConstantString.TODAYS_ATTENDANCE_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                // setProtected is called before the cells are added and again
                                // before writing, both times with true.
                                workbook.setProtected(true);
                                //Excel sheet name. 0 represents first sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Nine columns, 0 to 8, one for each model field. Column 2 holds
                                // SlmnShortName and the title, and it gets a width of 25, while
                                // the others get 20.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 25);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);
                                sheet.setColumnView(8, 20);

                                // The title goes in column 2, row 2, using zero-based jxl indexes.
                                // Rows 0, 1 and 3 stay empty.
                                labelTitle = new Label(2, 2, ConstantString.TODAYS_ATTENDANCE_REPORT);
                                // Labelisation
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Rows start at index 4, so the header model fills row 4, the
                                // first data row fills row 5, and the footer fills the last row.
                                // For example, with three data rows the footer lands on row 8.
                                for (int i = 0; i < mAttendanceReportModels.size(); i++) {
                                    labelEmployeeName = new Label(0, i + 4, mAttendanceReportModels.get(i).getEmployeeName());
                                    labelBioId = new Label(1, i + 4, mAttendanceReportModels.get(i).getBioId());
                                    labelSlmnShortName = new Label(2, i + 4, mAttendanceReportModels.get(i).getSlmnShotName());
                                    labelStatus = new Label(3, i + 4, mAttendanceReportModels.get(i).getStatus());
                                    labelIntime = new Label(4, i + 4, mAttendanceReportModels.get(i).getIn_time());
                                    labelCategory = new Label(5, i + 4, mAttendanceReportModels.get(i).getCategory());
                                    labelDesignation = new Label(6, i + 4, mAttendanceReportModels.get(i).getDesignation());
                                    labelMonthly = new Label(7, i + 4, mAttendanceReportModels.get(i).getMonthly());
                                    labelDaily = new Label(8, i + 4, mAttendanceReportModels.get(i).getDaily());

                                    // Labelisation
                                    try {
                                        sheet.addCell(labelEmployeeName);
                                        sheet.addCell(labelBioId);
                                        sheet.addCell(labelSlmnShortName);
                                        sheet.addCell(labelStatus);
                                        sheet.addCell(labelIntime);
                                        sheet.addCell(labelCategory);
                                        sheet.addCell(labelDesignation);
                                        sheet.addCell(labelMonthly);
                                        sheet.addCell(labelDaily);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // write saves the cells added above to fileExcel. An IOException
                                // only prints the error, and fileExcel still points to the file.
                                workbook.setProtected(true);
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Close writable workbook
                                try {
                                    // workbook is null if createWorkbook failed, and then there's
                                    // nothing to close. close finishes the file, and its errors
                                    // are only printed.
                                    if (workbook != null) {
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }

            }else{
                // On any failure the progress bar is hidden, the list is emptied and the result
                // string is shown as the message.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                MethodSingleton.getInstance().message(mContext,result);
            }

        }
    }

    /**
     * Empties the shared list and refreshes the adapter if one exists; the null checks cover a
     * call before any report has loaded.
     */
    public void  clearAdapterData(){
        if(mAttendanceReportModels!=null) {
            mAttendanceReportModels.clear();
            if(todaysAttendanceReportAdapter!=null)
                todaysAttendanceReportAdapter.notifyDataSetChanged();
        }

    }

}
