/*
 * Shows an offline report of items issued to tailors for a chosen date range and exports it to a
 * protected Excel sheet that can be shared. init wires the views, theme colours and network
 * switch, and fills the range from the financial date to today. The report button posts a
 * ShowReportAsyncTask, which reads rows and totals from TransactionDbHelper off the main thread
 * and appends a total row and a blank row; onPostExecute then rebinds the list and writes the
 * workbook. The record list, its adapter and fileExcel are shared by the click handler, date
 * picker, task and onActivityResult, so picking a date or a failed load clears them.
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
import com.pelmeno.habronretail.adapter.adapterreports.IssueToTailorAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.IssueToTailorModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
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
 * Handles the report, zoom, date, share and hide/show clicks itself through onClick, keyed on the
 * view ids registered in init; the toolbar's back arrow and the network switch use their own
 * anonymous listeners.
 */
public class IssueToTailorOfflineReportActivity extends AppCompatActivity implements View.OnClickListener{

    Button buttonDayBookReport;
    ImageButton buttonDayBookShare;
    /**
     * Shown in onPreExecute while the task reads, and hidden again in both the success and the
     * failure branch of onPostExecute.
     */
    ProgressBar materialProgressBar;
    EditText editTextFromDate,editTextToDate;
    ImageButton imageButtonHideShow,buttonZoomOut,buttonZoomIn;
    /**
     * linearLayoutZoomReport is the container the zoom buttons scale; linearLayoutHideShow is the
     * panel the arrow button toggles and that a successful load collapses.
     */
    LinearLayout linearLayoutHideShow,linearLayoutZoomReport=null;
    /**
     * Read once in init and used only as the starting To and From texts; later picks overwrite the
     * fields but not these strings.
     */
    String currentDate, financialDate;
    // Record list
    List<IssueToTailorModel> issueToTailorModels,issueToTailorModelsTotal;
    //  Record list adapter
    IssueToTailorAdapter issueToTailorAdapter;
    // Recylerview
    RecyclerView recyclerViewIssueToTailor;
    /**
     * Shows the current network choice and passes a user toggle on to
     * MethodSingleton.changeNetworkConnection.
     */
    SwitchCompat switchCompatCheckConnection;
    /**
     * Excel file of the last exported report; assigned only inside the posted workbook runnable,
     * and reset to null on a failed load, on a result of three rows or fewer, or when the shared
     * file is found deleted.
     */
    File fileExcel;
    UserInfo userInfo;
    /**
     * GPS flag from the stored user info; 1 asks MethodSingleton to turn GPS on, while an empty,
     * other or unparseable value leaves it off.
     */
    int mGps=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_to_tailor);
        // All setup happens in init and nothing is restored from savedInstanceState, so a
        // recreated screen starts again with the default range, an empty list and no Excel file.
        init();
    }
    // Init method
    private void init() {
        // UserInfo works over the shared database that the UserInfoDbHelper singleton hands out.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(IssueToTailorOfflineReportActivity.this).getSQLiteDatabase());
        // A non-numeric GPS value makes parseInt throw NumberFormatException, which the catch
        // logs, so the screen still opens with mGps left at 0.
        try {
            // Gps
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
            {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }
            else
            {
                mGps =0;
            }
            if(mGps ==1){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tracker goes here
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU,IssueToTailorOfflineReportActivity.class.getSimpleName());
        // Tells TrackAppMenuService which screen was opened by passing this activity's simple
        // class name under TRACK_APP_MENU.
        startService(intent);

        // Initialize the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        // getSupportActionBar can return null, so the back arrow and its listener are set only
        // when an action bar exists; the arrow goes through callBack instead of a plain finish.
        if (getSupportActionBar() != null)
        {
            // Enable the parent back button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        // Views
        buttonDayBookReport=findViewById(R.id.buttonDayBookReport_Id);
        editTextFromDate=findViewById(R.id.editTextbuttonFromDate_Id);
        editTextToDate=findViewById(R.id.editTextToDate_Id);
        buttonDayBookShare=findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);
        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);
        // The default range runs from the value of getFinancialDate up to today's date, so the
        // first report can be run without picking any date.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate= MethodSingleton.getInstance().getFinancialDate();
        editTextFromDate.setText(financialDate);
        editTextToDate.setText(currentDate);
        recyclerViewIssueToTailor = findViewById(R.id.recyclerViewIssueToTailorReport_Id);
        // Set layout manager
        recyclerViewIssueToTailor.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        recyclerViewIssueToTailor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIssueToTailor.setHasFixedSize(true);
        recyclerViewIssueToTailor.setLayoutManager(linearLayoutManager);
        // Both lists start empty and the adapter is bound to issueToTailorModels; the report task
        // later replaces this list reference, which is why onPostExecute builds a new adapter
        // instead of only notifying this one.
        issueToTailorModels = new ArrayList<>();
        issueToTailorModelsTotal = new ArrayList<>();
        // Set Report adapter
        issueToTailorAdapter = new IssueToTailorAdapter(this,issueToTailorModels);
        recyclerViewIssueToTailor.setAdapter(issueToTailorAdapter);
        // Switch Compat Internet Connection
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // On Check Changes
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(IssueToTailorOfflineReportActivity.this, switchCompatCheckConnection, b);
            }
        });
        // Check network condition
        MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);

        // Zoom report
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Theme colors for android Lollipop and above
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Navigation bar color
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            // Status bar color
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            // Action toolbar color
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));// Set menu icon color
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Material progress bar
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            // Solve drawable color
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(10f);// Corner radius
            drawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));// Color you want
            buttonDayBookReport.setBackground(drawable);
            buttonDayBookShare.setBackground(drawable);
            buttonZoomIn.setBackground(drawable);
            buttonZoomOut.setBackground(drawable);
            imageButtonHideShow.setBackground(drawable);
            // Solve Toolbar options icon color
            Drawable drawableMenu = toolbar.getOverflowIcon();
            if (drawableMenu != null) {
                // Wrap the drawable and change color
                Drawable drawableMenuWrapped = DrawableCompat.wrap(drawableMenu);
                DrawableCompat.setTint(drawableMenuWrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawableMenuWrapped);
            }
            // Switch text color
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(),"#EEBEFA")));
            // Solve switch color
            int[][] state = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // Not checked
                    new int[]{android.R.attr.state_checked} // checked
            };
            // Thumb colors
            int[] thumb = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111"))
            };
            // Track colors
            int[] tint = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(state, thumb));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(state, tint));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buttonDayBookReport_Id:
                {
                    final String dateF = editTextFromDate.getText().toString().trim();
                    final String dateT = editTextToDate.getText().toString().trim();
                    // Start the report task
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            new ShowReportAsyncTask((IssueToTailorOfflineReportActivity.this),dateF, dateT).execute();
                            // Hide keyboard
                            MethodSingleton.getInstance().hideKeyboard(IssueToTailorOfflineReportActivity.this);
                        }
                    });
                }
                break;
            case R.id.buttonZoomIn:
                // Zoom in scales the report container to 1.2 on both axes around its top-left
                // corner, and zoom out passes 1.0 to bring it back to normal size.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1.2f,1.2f,new PointF(0.0f,0.0f));
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1.0f,1.0f,new PointF(0.0f,0.0f));
                break;
            case R.id.editTextToDate_Id:
                // Each date field opens the picker seeded from its own current text and writes the
                // chosen date back into that same field.
                datePicker(this,editTextToDate);
                break;
            case R.id.editTextbuttonFromDate_Id:
                datePicker(this,editTextFromDate);
                break;
            case R.id.imageButtonDayBookShare_Id:
                // fileExcel is null until a report has been exported, and again after a load
                // without rows, a failed load or after the shared file was found deleted.
                if(fileExcel == null){
                    MethodSingleton.getInstance().messageLong(this,getResources().getString(R.string.error_show_excel_file_report));
                }
                else
                {
                    // REQUEST_CODE_SHARE is the request code that onActivityResult checks to see whether the
                    // shared file was deleted.
                    MethodSingleton.getInstance().shareFile(this,fileExcel,ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the panel and swaps the arrow icon to match: down while the panel is
                // hidden, up while it is shown.
                if(linearLayoutHideShow.getVisibility() == View.VISIBLE){
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                }
                else
                {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
        }
    }

    /**
     * Call back to action menu activity
     * */
    public void callBack(){
        // NEW_TASK together with CLEAR_TASK clears every activity in the task, so the offline
        // report menu becomes its only screen and back from it does not return here.
        Intent intent = new Intent(IssueToTailorOfflineReportActivity.this,OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(IssueToTailorOfflineReportActivity.this);
    }
    /**
     * Override Back Pressed. This is will close the activity
     * */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; callBack then starts the menu in a cleared
        // task and plays the back animation.
        super.onBackPressed();
        callBack();
    }

    /**
     * Day, zero-based month and year last used by the picker; datePicker seeds them from the field
     * and onDateSet overwrites them with the user's choice.
     */
    private int mYear, mMonth, mDay;
    /**
     * Two-digit month text built from the zero-based month index in onDateSet.
     */
    private String months;
    /**
     * Date picker dialog
     * @return Void
     */
    public void datePicker(Context c, final EditText editTextDate) {
        // Get Current Date
        final Calendar calendar = Calendar.getInstance();
        // Blank text leaves the calendar at today; otherwise dateFormat parses the field's text so
        // the dialog opens on the date already shown.
        if(!(editTextDate.getText().toString().trim().isEmpty())) {
            // Get date from textbox automatically
            calendar.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(c, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // DatePicker months run from 0 to 11, so each index maps to the next number padded
                // to two digits, while the day stays unpadded; month index 2 and day 5 give the
                // text 5-03 followed by the year.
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
                // The text is written only when the picker view is shown, and a new pick also
                // empties the list so rows from the old range are not left on screen.
                if (view.isShown()) {
                    editTextDate.setText(new StringBuilder().append(mDay).append("-").append(months).append("-").append(mYear));
                    // Clear Adapter each time new is selected
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Clear adapter data
     * @return void
     */
    public void clearAdapterData()
    {
        // Checks for null before touching the list or adapter; notifying the adapter makes the
        // RecyclerView drop the old rows straight away.
        if(issueToTailorModels!=null)
        {
            issueToTailorModels.clear();
            if(issueToTailorAdapter !=null)
            {
                issueToTailorAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On activity result
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // When the location request comes back cancelled, turnOnGps is called again.
            case ConstantString.REQUEST_LOCATION:
                if(resultCode == RESULT_CANCELED)
                {
                    // Call for gps
                    MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
            case ConstantString.REQUEST_CODE_SHARE:
                // REQUEST_CODE_SHARE matches the request code passed to shareFile. Clearing fileExcel once the
                // file is gone makes the share button show the no-file message instead of sharing
                // a missing file.
                if(MethodSingleton.getInstance().isReportFileDeleted(fileExcel))
                {
                    fileExcel=null;
                }
                break;
        }
    }
    /**
     * ShowReportAsyncTask loads the offline report from the local database and exports it to Excel
     */
    public class ShowReportAsyncTask extends AsyncTask<String,String,String> {
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        /**
         * Overwritten in doInBackground with either the success text or the retrieval-error text
         * before onPostExecute reads it.
         */
        String result=null;
        Context mContext;
        String mFromDate;
        String mToDate;
        // Write Excel Workbook
        WritableWorkbook workbook;
        // Excel book settings Obj
        WorkbookSettings wbSettings;
        // Create Sheets
        WritableSheet sheet;
        // Label
        Label labelTitle = null;
        Label labelDocType = null;
        Label labelDocSr = null;
        Label labelDocNo = null;
        Label labelIssueDate = null;
        Label labelBarcode = null;
        Label labelIName = null;
        Label labelQty = null;
        Label labelAmt = null;
        Label labelRec = null;
        Label labelRet = null;
        Label labelAdd1= null;
        Label labelAdd2 = null;
        Label labelAdd3 =null;
        /**
         * Constructor
         */
        public ShowReportAsyncTask(Context context, String mFromDate, String mToDate) {
            mContext = context;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            // Initialized book setting here
            wbSettings = new WorkbookSettings();
            // The workbook locale is set once here and reused when the posted runnable creates the
            // workbook.
            wbSettings.setLocale(new Locale("en", "EN"));
            // Clear Arraylist
            if (!issueToTailorModels.isEmpty()) {
                issueToTailorModels.clear();
                issueToTailorAdapter.notifyDataSetChanged();
            }
            // Clear Arraylist
            if (!issueToTailorModelsTotal.isEmpty()) {
                issueToTailorModelsTotal.clear();
            }
            // Date formatting
            try {
                this.mFromDate = MethodSingleton.getInstance().formatDate(this.mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(this.mToDate);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }// End of onPreExecute method
        @Override
        protected String doInBackground(String... voids) {
            try {
                // Both queries use the formatted range. This assignment replaces the list the
                // current adapter holds, so the adapter is rebuilt in onPostExecute.
                issueToTailorModels = TransactionDbHelper.getInstance(IssueToTailorOfflineReportActivity.this).selectIssueToTailorOfflineReport(mFromDate,mToDate);
                issueToTailorModelsTotal = TransactionDbHelper.getInstance(IssueToTailorOfflineReportActivity.this).selectTotalIssueToTailorOfflineReport(mFromDate,mToDate);
                // Add Total Amount to the last row
                if(issueToTailorModelsTotal != null) {
                    IssueToTailorModel model = new IssueToTailorModel();
                    model.setDocType("Total");
                    model.setDocSr("");
                    model.setDocNo("");
                    model.setIssueDate("");
                    model.setBarcode("");
                    model.setIName("");
                    model.setQty(issueToTailorModelsTotal.get(0).getQty());
                    model.setAmt(issueToTailorModelsTotal.get(0).getAmt());
                    model.setRec("");
                    model.setRet("");
                    model.setAdd1("");
                    model.setAdd2("");
                    model.setAdd3("");
                    issueToTailorModels.add(model);
                }
                // Add empty row at the end
                IssueToTailorModel model = new IssueToTailorModel();
                if(!issueToTailorModels.isEmpty()) {
                    model.setDocType("");
                    model.setDocSr("");
                    model.setDocNo("");
                    model.setIssueDate("");
                    model.setBarcode("");
                    model.setIName("");
                    model.setQty("");
                    model.setAmt("");
                    model.setRec("");
                    model.setRet("");
                    model.setAdd1("");
                    model.setAdd2("");
                    model.setAdd3("");
                    issueToTailorModels.add(model);
                }
                // The success string doubles as the marker that onPostExecute compares against;
                // any exception in the block replaces it with the retrieval-error text.
                result=getResources().getString(R.string.error_in_sql_server_success);
            }
            catch (Exception e)
            {
                result=getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            }
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // If no exception found then success
            if(result.equals(getResources().getString(R.string.error_in_sql_server_success)))
            {
                materialProgressBar.setVisibility(View.GONE);
                issueToTailorAdapter = new IssueToTailorAdapter(IssueToTailorOfflineReportActivity.this,issueToTailorModels);
                recyclerViewIssueToTailor.setAdapter(issueToTailorAdapter);
                // Only the total and empty rows means no records
                if(issueToTailorModels.size() <= 3)
                {
                    materialProgressBar.setVisibility(View.GONE);
                    fileExcel = null;
                    // Clear Array list
                    if(issueToTailorModels !=null)
                    {
                        issueToTailorModels.clear();
                        issueToTailorAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.error_record_not_found));                }
                else
                {
                    // Hide when data is found
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.success_message_data_loaded));
                    // The workbook is built in a runnable posted to the main looper, so it runs
                    // after onPostExecute returns, on the main thread; until it runs, fileExcel
                    // still holds its previous value.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Create excel workbook first
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext,ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                // Create sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Set Column with
                                sheet.setColumnView(0,20);
                                sheet.setColumnView(1,20);
                                sheet.setColumnView(2,20);
                                sheet.setColumnView(3,20);
                                sheet.setColumnView(4,20);
                                sheet.setColumnView(5,20);
                                sheet.setColumnView(6,20);
                                sheet.setColumnView(7,20);
                                sheet.setColumnView(8,20);
                                sheet.setColumnView(9,20);
                                sheet.setColumnView(10,20);
                                sheet.setColumnView(11,20);
                                sheet.setColumnView(12,20);

                                // Label main title
                                labelTitle = new Label(2, 2, ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // List item i goes to sheet row i + 4, so the third item lands on
                                // row 6 and rows 0, 1 and 3 stay empty around the title; the total
                                // and blank rows are written like any record.
                                for (int i = 0; i < issueToTailorModels.size(); i++) {
                                    // Column 1
                                    labelDocType = new Label(0, i + 4, issueToTailorModels.get(i).getDocType());
                                    // Column 2
                                    labelDocSr = new Label(1, i + 4, issueToTailorModels.get(i).getDocSr());
                                    // Column 3
                                    labelDocNo = new Label(2, i + 4, issueToTailorModels.get(i).getDocNo());
                                    // Column 4
                                    labelIssueDate = new Label(3, i + 4, issueToTailorModels.get(i).getIssueDate());
                                    // Column 5
                                    labelBarcode = new Label(4, i + 4, issueToTailorModels.get(i).getBarcode());
                                    // Column 6
                                    labelIName = new Label(5, i + 4, issueToTailorModels.get(i).getIName());
                                    // Column 7
                                    labelQty = new Label(6, i + 4, issueToTailorModels.get(i).getQty());
                                    // Column 8
                                    labelAmt = new Label(7, i + 4, issueToTailorModels.get(i).getAmt());
                                    // Column 9
                                    labelRec = new Label(8, i + 4, issueToTailorModels.get(i).getRec());
                                    // Column 10
                                    labelRet = new Label(9, i + 4, issueToTailorModels.get(i).getRet());
                                    // Column 11
                                    labelAdd1 = new Label(10, i + 4, issueToTailorModels.get(i).getAdd1());
                                    // Column 12
                                    labelAdd2 = new Label(11, i + 4, issueToTailorModels.get(i).getAdd2());
                                    // Column 13
                                    labelAdd3 = new Label(12, i + 4, issueToTailorModels.get(i).getAdd3());
                                    // Add cell to sheet
                                    try {
                                        sheet.addCell(labelDocType);
                                        sheet.addCell(labelDocSr);
                                        sheet.addCell(labelDocNo);
                                        sheet.addCell(labelIssueDate);
                                        sheet.addCell(labelBarcode);
                                        sheet.addCell(labelIName);
                                        sheet.addCell(labelQty);
                                        sheet.addCell(labelAmt);
                                        sheet.addCell(labelRec);
                                        sheet.addCell(labelRet);
                                        sheet.addCell(labelAdd1);
                                        sheet.addCell(labelAdd2);
                                        sheet.addCell(labelAdd3);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Protect sheet
                                workbook.setProtected(true);
                                // Write to Excel
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Close workbook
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
                }
            }// End of If
            else
            {
                // On a failed read the progress bar is hidden, the list cleared, any earlier file
                // dropped, and the error text from doInBackground is shown as the message.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext,result);
            }
        }// End of onPostExecute method
    }// End of AsyncTask
}// End of main class
