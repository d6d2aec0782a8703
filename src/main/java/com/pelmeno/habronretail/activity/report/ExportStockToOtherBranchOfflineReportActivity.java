/*
 * Shows an offline report of stock exported to other branches for a chosen date range, read from
 * the local transaction database, and saves the same rows to a protected Excel sheet that can be
 * shared. init sets up the toolbar, theme colors, date fields and list, then the report button
 * starts a ShowReportAsyncTask. Its constructor clears the shared row lists, doInBackground
 * queries the rows and appends a total row and a blank row, and onPostExecute rebinds the adapter
 * and writes the workbook. The row lists, the adapter and fileExcel are fields shared by the
 * activity and the task, and clearAdapterData resets them whenever a date changes or a query
 * fails. Sharing works only while fileExcel is set, and onActivityResult drops it once the shared
 * file is reported deleted.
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
import com.pelmeno.habronretail.adapter.adapterreports.ExportStockToOtherBranchReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ExportToOtherBranchModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * One onClick handles the report, zoom, date, share and hide/show buttons, told apart by view id.
 */
public class ExportStockToOtherBranchOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {

    ImageButton buttonDayBookShare,buttonZoomIn,buttonZoomOut;
    Button buttonDayBookReport;
    SwitchCompat switchCompatCheckConnection;
    RecyclerView recyclerViewExportToOthBranchReport;
    EditText editTextFromDate,editTextToDate;
    ProgressBar materialProgressBar;
    LinearLayout linearLayoutHideShow,linearLayoutZoomReport = null;
    ImageButton imageButtonHideShow;
    UserInfo userInfo;
    /**
     * GPS flag read from the user info table; 1 turns GPS on at start and again after a declined
     * prompt, while an empty value or any other number leaves it off.
     */
    int mGps = 0;
    /**
     * The from field starts at financialDate and the to field at currentDate, so the first report
     * runs from the financial date up to today.
     */
    String financialDate;
    String currentDate;
    /**
     * Excel file of the last report that loaded; null means there is nothing to share. It is set
     * only by the task after a successful load and cleared by clearAdapterData, by an empty result
     * and by a deleted share.
     */
    File fileExcel;
    /**
     * The first list holds the rows the adapter shows, including the appended total and blank
     * rows; the second holds the totals query result, of which only element 0 is read.
     */
    List<ExportToOtherBranchModel> exportToOtherBranchModels, exportToOtherBranchModelTotal;
    ExportStockToOtherBranchReportAdapter exportStockToOtherBranchReportAdapter;
    /**
     * Year, month and day of the picker's current date, updated when the dialog opens and again
     * when a date is set; months holds the two-digit month text built in onDateSet.
     */
    private int mYear, mMonth, mDay;
    private String months;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_to_otherbranch_report);
        init();
    }

    private void init() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try{
            // An empty stored value means 0; a non-numeric one makes parseInt throw, the catch
            // only prints it, and mGps keeps its starting 0.
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }else{
                mGps = 0;
            }
            if(mGps == 1){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //TrackApps
        Intent intent = new Intent(this,TrackAppMenuService.class);
        // Each time this screen opens, TrackAppMenuService is started with this class's simple
        // name under the TRACK_APP_MENU key.
        intent.putExtra(ConstantString.TRACK_APP_MENU,ExportStockToOtherBranchOfflineReportActivity.class.getSimpleName());
        this.startService(intent);
        //ToolBar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            //Back button Listener
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        //Initializations
        buttonDayBookReport =(Button) findViewById(R.id.buttonDayBookReport_Id);
        editTextFromDate =(EditText) findViewById(R.id.editTextbuttonFromDate_Id);
        editTextToDate = (EditText)findViewById(R.id.editTextToDate_Id);
        buttonDayBookShare = (ImageButton)findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar =(ProgressBar)findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = (ImageButton)findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout)findViewById(R.id.linearLayoutHideShow_Id);
        //Listener
        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        editTextFromDate.setText(financialDate);
        editTextToDate.setText(currentDate);

        recyclerViewExportToOthBranchReport = (RecyclerView)findViewById(R.id.recyclerViewExportToOthBranchReport_Id);
        recyclerViewExportToOthBranchReport.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        recyclerViewExportToOthBranchReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewExportToOthBranchReport.setHasFixedSize(true);
        recyclerViewExportToOthBranchReport.setLayoutManager(linearLayoutManager);
        exportToOtherBranchModels = new ArrayList<>();
        exportToOtherBranchModelTotal = new ArrayList<>();
        // The adapter starts on the empty list; onPostExecute later replaces it, because
        // doInBackground swaps the list field for a new list object.
        exportStockToOtherBranchReportAdapter = new ExportStockToOtherBranchReportAdapter(this,exportToOtherBranchModels);
        recyclerViewExportToOthBranchReport.setAdapter(exportStockToOtherBranchReportAdapter);
        //Get Network
        switchCompatCheckConnection = (SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(ExportStockToOtherBranchOfflineReportActivity.this,switchCompatCheckConnection,b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);
        //Zoom in Zoom out
        linearLayoutZoomReport = (LinearLayout)findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton)findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton)findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        //UI Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR","#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));
            //toolbar
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR","#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));
            //progressbar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            }
            //Button background
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(10);
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR","#d83bff")));
            buttonDayBookReport.setBackground(gradientDrawable);
            buttonDayBookShare.setBackground(gradientDrawable);
            buttonZoomIn.setBackground(gradientDrawable);
            buttonZoomOut.setBackground(gradientDrawable);
            imageButtonHideShow.setBackground(gradientDrawable);
            //3dot menu
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // The icon is wrapped and mutated before tinting, so the tint applies only to this
                // copy and not to other users of the same drawable.
                Drawable drawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR","#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            //switch
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked},
            };
            // The unchecked and checked entries read the same key, so the thumb, and likewise the
            // track below, look the same whether the switch is on or off.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buttonDayBookReport_Id:
                {
                    // Both dates are read now, so the task gets the field text as it was at the
                    // moment of the click.
                    final String dateF = editTextFromDate.getText().toString().trim();
                    final String dateT = editTextToDate.getText().toString().trim();
                    // onClick already runs on the main thread, so posting to the main looper
                    // starts the task and hides the keyboard just after this click event finishes.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable(){
                        @Override
                        public void run() {
                            //Call AsyncTask
                            new ShowReportAsyncTask(ExportStockToOtherBranchOfflineReportActivity.this, dateF, dateT).execute();
                            //Hide Keyboard
                            MethodSingleton.getInstance().hideKeyboard(ExportStockToOtherBranchOfflineReportActivity.this);
                        }
                    });
                }
                break;
            case R.id.buttonZoomIn:
                // Zoom in passes a scale of 1.2 with the pivot at the layout's top-left corner,
                // and zoom out passes 1.0 to return to normal size; pressing zoom in again passes
                // the same 1.2.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0.0f, 0.0f));
                break;
            case  R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0.0f, 0.0f));
                break;
            case R.id.editTextToDate_Id:
                datePicker(this,editTextToDate);
                break;
            case R.id.editTextbuttonFromDate_Id:
                datePicker(this,editTextFromDate);
                break;
            case R.id.imageButtonDayBookShare_Id:
                // With no report file yet, the user gets a long message instead of a share sheet.
                if(fileExcel != null){
                    // Request code REQUEST_CODE_SHARE must match the case in onActivityResult that drops
                    // fileExcel once the shared file is deleted.
                    MethodSingleton.getInstance().shareFile(ExportStockToOtherBranchOfflineReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }else{
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                }
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel and flips the arrow icon to match: down when the panel
                // is hidden, up when it is shown.
                if(linearLayoutHideShow.getVisibility() == View.VISIBLE){
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable. icon_down);
                }else{
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK clears the current task, so the offline report menu becomes its
     * only activity; this activity then finishes and plays the back transition.
     */
    public void callBack(){
        Intent intent = new Intent(this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then callBack still opens the menu, so the back key and
        // the toolbar arrow end on the same screen.
        super.onBackPressed();
        callBack();
    }

    /**
     * Opens a date dialog that starts at the date already in the field, or today when the field is
     * blank, and writes the chosen date back into that field.
     */
    public void datePicker(Context mContext, final EditText editTextDate){
        // Start from the entered date, else today
        final Calendar c = Calendar.getInstance();
        if(!editTextDate.getText().toString().trim().isEmpty()){
            // dateFormat parses the field's text, and the parsed Date sets the calendar that gives
            // the dialog its start values.
            Date date  = MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim());
            c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,int month, int day) {
                // The dialog passes a 0-based month, so the switch maps 0 to "01" up to 11 to "12"
                // for display.
                mYear = year;
                mMonth = month;
                mDay = day;
                switch(mMonth){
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
                // The text is written, and the report cleared, only while the picker view is
                // shown.
                if(view.isShown()){
                    // Built as day-month-year with dashes, with the month padded but the day not:
                    // a day of 5 and month index 2 give "5-03-" followed by the year.
                    StringBuilder date = new StringBuilder()
                            .append(mDay).append("-")
                            .append(months).append("-")
                            .append(mYear);
                    editTextDate.setText(date);
                    //Clear Adapter
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Resets the report state the activity and the task share: fileExcel is cleared first, so the
     * share button reports no file even when a list is null, and then both lists are emptied and
     * the adapter refreshed.
     */
    public void clearAdapterData(){
        fileExcel = null;
        if(exportToOtherBranchModels != null){
            exportToOtherBranchModels.clear();
            if(exportStockToOtherBranchReportAdapter != null){
                exportStockToOtherBranchReportAdapter.notifyDataSetChanged();
            }
        }
        if(exportToOtherBranchModelTotal != null){
            exportToOtherBranchModelTotal.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case ConstantString.REQUEST_CODE_SHARE:
                // When the share screen returns, the file is checked; if it still exists the
                // reference is kept, so the same report can be shared again.
                boolean isFileDeleted = MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                if (isFileDeleted) {
                    fileExcel = null;
                }
                break;
            case ConstantString.REQUEST_LOCATION:
                // A declined GPS prompt (RESULT_CANCELED) for request
                // REQUEST_LOCATION is shown again.
                if(resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
    }

    /**
     * Inner, non-static task, so it reads and writes the activity's lists, adapter, views and
     * fileExcel directly; it is built and started from onClick on the main thread.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String>{
        /**
         * Query dates after conversion by formatDate in the constructor.
         */
        String  mFromDate,mToDate;
        Context mContext;
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        String result = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * Cell labels, each field reused for one column across every row written.
         */
        Label labelTitle = null,labelDocType =null,labelDocSr =null,labelDocNo =null,labelExportDate =null,labelExportTo =null,
                labelMobile =null,labelBarcode =null,labelQty =null,labelAmt =null;
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        WritableWorkbook workbook;
        /**
         * Runs on the main thread before execute, so earlier rows disappear from the screen at
         * once, before the query starts.
         */
        public ShowReportAsyncTask(Context mContext, String fromDate, String toDate){
            this.mContext = mContext;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            wbSettings = new WorkbookSettings();
            // The workbook is written with an "en" locale no matter what the device locale is.
            wbSettings.setLocale(new Locale("en", "EN"));
            if(!exportToOtherBranchModels.isEmpty()){
                exportToOtherBranchModels.clear();
                exportStockToOtherBranchReportAdapter.notifyDataSetChanged();
            }
            if(!exportToOtherBranchModelTotal.isEmpty()){
                exportToOtherBranchModelTotal.clear();
            }
            // formatDate converts the field text into the form the queries take; on a
            // ParseException only a stack trace is printed and the raw field text is passed on.
            try {
                this.mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shown here and hidden in both the success and the failure branch of onPostExecute.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try{
                //Select Export to other branch Report
                exportToOtherBranchModels = TransactionDbHelper.getInstance(ExportStockToOtherBranchOfflineReportActivity.this).selectExportStockToOtherBranchOfflineReport(mFromDate, mToDate);
                exportToOtherBranchModelTotal = TransactionDbHelper.getInstance(ExportStockToOtherBranchOfflineReportActivity.this).selectTotalExportStockToOtherBranchOfflineReport(mFromDate, mToDate);
                // The total row has DocType "Total", empty text in the other columns, and the
                // quantity and amount from element 0 of the totals query. If that list is empty,
                // get(0) throws and the catch sets the retrieving-data message.
                ExportToOtherBranchModel stockExportModel = new ExportToOtherBranchModel();
                stockExportModel.setDocType("Total");
                stockExportModel.setDocSr("");
                stockExportModel.setDocNo("");
                stockExportModel.setExportDate("");
                stockExportModel.setExportTo("");
                stockExportModel.setMobileNo("");
                stockExportModel.setBarcode("");
                stockExportModel.setQty(exportToOtherBranchModelTotal.get(0).getQty());
                stockExportModel.setAmount(exportToOtherBranchModelTotal.get(0).getAmount());
                exportToOtherBranchModels.add(stockExportModel);

                ExportToOtherBranchModel stockExportModel1 = new ExportToOtherBranchModel();
                // The list always has the total row at this point, so this blank row is always
                // added; the list therefore ends with exactly two rows that did not come from the
                // query.
                if(!exportToOtherBranchModels.isEmpty()){
                    stockExportModel1.setDocType("");
                    stockExportModel1.setDocSr("");
                    stockExportModel1.setDocNo("");
                    stockExportModel1.setExportDate("");
                    stockExportModel1.setExportTo("");
                    stockExportModel1.setMobileNo("");
                    stockExportModel1.setBarcode("");
                    stockExportModel1.setQty("");
                    stockExportModel1.setAmount("");
                    exportToOtherBranchModels.add(stockExportModel1);
                }
                // The result is a resource string, and onPostExecute compares it with the same
                // resource to pick the success branch.
                result = getResources().getString(R.string.error_in_sql_server_success);
            }catch (Exception e){
                // Any exception during the queries or the row building ends up here, and its
                // message text becomes the toast shown by onPostExecute.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                try{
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
            // Any string other than the success text, including the retrieving-data error, goes to
            // the failure branch below.
            if(s.equals(getResources().getString(R.string.error_in_sql_server_success))){
                materialProgressBar.setVisibility(View.GONE);
                exportStockToOtherBranchReportAdapter = new ExportStockToOtherBranchReportAdapter(ExportStockToOtherBranchOfflineReportActivity.this, exportToOtherBranchModels);
                recyclerViewExportToOthBranchReport.setAdapter(exportStockToOtherBranchReportAdapter);
                // Two synthetic rows (the total and the blank spacer) are always present, so a
                // size of 3 or less means the query returned only its header row. That case is
                // reported as "not found" and cleared.
                if (exportToOtherBranchModels.size() <= 3) {
                    materialProgressBar.setVisibility(View.GONE);
                    fileExcel = null;
                    if( exportToOtherBranchModels != null){
                        exportToOtherBranchModels.clear();
                        exportStockToOtherBranchReportAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }else {
                    // After a load with data, the filter panel collapses and the arrow points
                    // down, leaving the screen to the rows.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.success_message_data_loaded));
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Excel writing is posted to the main looper, so it runs on the main thread
                    // after onPostExecute returns, once the rows are already bound to the list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                //Create file
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.EXPORT_STOCK_TO_OTHER_BRANCH_REPORT_OFFLINE);
                                //Create Excel Document
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                //set width (number of characters)
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 20);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                sheet.setColumnView(7, 20);
                                sheet.setColumnView(8, 20);
                                //Create heading cell
                                labelTitle = new Label(2,2,ConstantString.EXPORT_STOCK_TO_OTHER_BRANCH_REPORT_OFFLINE);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }

                                // Data rows start at row 4, so entry i goes to row i + 4: entry 0
                                // lands in row 4, and the total and blank rows come last in the
                                // same order as on screen.
                                for(int i=0;i<exportToOtherBranchModels.size();i++) {
                                    labelDocType= new Label(0, i + 4,(exportToOtherBranchModels.get(i).getDocType()));
                                    labelDocSr = new Label(1, i + 4,(exportToOtherBranchModels.get(i).getDocSr()));
                                    labelDocNo = new Label(2, i + 4,(exportToOtherBranchModels.get(i).getDocNo()));
                                    labelExportDate = new Label(3, i + 4,(exportToOtherBranchModels.get(i).getExportDate()));
                                    labelExportTo = new Label(4, i + 4,(exportToOtherBranchModels.get(i).getExportTo()));
                                    labelMobile = new Label(5, i + 4,(exportToOtherBranchModels.get(i).getMobileNo()));
                                    labelBarcode = new Label(6, i + 4,(exportToOtherBranchModels.get(i).getBarcode()));
                                    labelQty = new Label(7, i + 4,(exportToOtherBranchModels.get(i).getQty()));
                                    labelAmt = new Label(8, i + 4,(exportToOtherBranchModels.get(i).getAmount()));
                                    // One try covers all nine addCell calls, so a WriteException
                                    // on one cell skips the rest of that row, while the loop
                                    // carries on with the next row.
                                    try {
                                        sheet.addCell(labelDocType);
                                        sheet.addCell(labelDocSr);
                                        sheet.addCell(labelDocNo);
                                        sheet.addCell(labelExportDate);
                                        sheet.addCell(labelExportTo);
                                        sheet.addCell(labelMobile);
                                        sheet.addCell(labelBarcode);
                                        sheet.addCell(labelQty);
                                        sheet.addCell(labelAmt);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                //Write workbook
                                workbook.setProtected(true);
                                // The workbook is written once, after all cells are added; close
                                // in the finally runs whether or not writing succeeded.
                                workbook.write();
                            }catch (IOException e){
                                e.printStackTrace();
                            }finally {
                                try {
                                    // The task is new for each report, so workbook is still null
                                    // here if createWorkbook threw, and close is skipped.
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
                // On failure the progress bar is hidden, the shared report state is reset through
                // clearAdapterData, and the returned text is shown as the message.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }
}
