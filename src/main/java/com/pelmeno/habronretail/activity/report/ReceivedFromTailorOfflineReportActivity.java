/*
 * Lists the items received from the tailor between two chosen dates, reads them through
 * TransactionDbHelper, shows them in a RecyclerView and writes them to a protected Excel sheet
 * that can be shared. init wires the views, fills the default dates and applies colours kept in
 * SharedPreference. The show button posts a ShowReportAsyncTask, which clears the old rows, loads
 * rows and totals in the background, and adds a Total row and a blank row. onPostExecute then
 * binds a new adapter and either reports no records or writes the workbook. The fileExcel field is
 * shared by the share button, the task and onActivityResult: sharing needs it non-null, and it is
 * set to null after a failed or empty load or once the shared file is found deleted.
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
import com.pelmeno.habronretail.adapter.adapterreports.ReceivedFromTailorAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ReceivedFromTailorModel;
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
 * One onClick serves the share, show, both date fields, hide/show and both zoom buttons, and tells
 * them apart by view id.
 */
public class ReceivedFromTailorOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built in init over the UserInfoDbHelper database; this screen reads only its GPS field.
     */
    UserInfo userInfo;

    Button buttonShowReport;
    EditText editTextFromDate, editTextToDate;
    /**
     * Set once in init from MethodSingleton and used as the default "to" date.
     */
    String currentDate;
    /**
     * Set once in init and used as the default "from" date.
     */
    String financialDate;
    ImageButton buttonDayBookShare;

    /**
     * The date shown in the picker; mMonth is zero-based as Calendar and DatePicker give it, so 0
     * is the first month of the year.
     */
    private int  mYear, mMonth, mDay;
    /**
     * Two-digit month text built in onDateSet from mMonth, for example "03" for index 2.
     */
    private String months;
    /* Progress bar */
    ProgressBar materialProgressBar;
    /* Recycler view */
    RecyclerView recyclerViewIssueToTailor;
    /**
     * Replaced in onPostExecute by a new adapter over the freshly loaded list; the adapter made in
     * init only ever shows an empty list.
     */
    ReceivedFromTailorAdapter receivedFromTailorAdapter;
    /**
     * The rows shown and exported. doInBackground reassigns this field to the list the DB helper
     * returns, so an adapter built before the load still points at the old list.
     */
    List<ReceivedFromTailorModel> receivedFromTailorModels;
    /**
     * Only its first element is read, to copy Qty and Amt into the Total row.
     */
    List<ReceivedFromTailorModel> receivedFromTailorModelsTotal;

    /* Switch compat */
    SwitchCompat switchCompatCheckConnection;

    /* For hide show layout*/
    ImageButton imageButtonHideShow;
    /**
     * Collapsed after a load with records and toggled by imageButtonHideShow; the icon is down
     * while it is hidden and up while it is shown.
     */
    LinearLayout linearLayoutHideShow;
    //file for excel
    File fileExcel;

    /* For zooming layout */
    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomOut, buttonZoomIn;
    /* For GPS */
    int mGps=0;
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //Class: ShowReportAsyncTask
    //Purpose: It is used for async task for showing report
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        /**
         * doInBackground sets this to one of two string resources before it returns, and
         * onPostExecute compares that text to pick a branch.
         */
        String result = null;
        Context mContext;
        String mFromDate,mToDate;
        /* create excel lebel */
        Label labelTitle = null, labelDocType = null, labelDocSr = null, labelDocNo = null, labelIssueDate = null, labelBarcode = null, labelIName = null, labelQty = null, labelAmt = null, labelRec = null, labelRet = null, labelAdd1 = null, labelAdd2 = null, labelAdd3 = null;
        // Excel workbook reference
        WritableWorkbook workbook;
        /**
         * Created in the constructor with the locale "en"/"EN" and passed to
         * Workbook.createWorkbook when the sheet is written.
         */
        WorkbookSettings wbSettings;
        // Excel Sheet reference
        WritableSheet sheet;
        /**
         * Runs on the thread that builds the task, which is the main thread because onClick posts
         * it there. The old rows are therefore cleared and the adapter notified before the
         * background query starts. If formatDate throws ParseException, the raw field text stays
         * in mFromDate/mToDate and goes to the queries unchanged.
         */
        public ShowReportAsyncTask(Context context, String mFromDate, String mToDate) {
            this.mContext = context;
            this.mFromDate = mFromDate;
            this.mToDate= mToDate;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // clearAdapterData empties the list the current adapter holds, so the previous report
            // disappears while the new one loads.
            if(!receivedFromTailorModels.isEmpty()){
                clearAdapterData();
            }
            if (!receivedFromTailorModelsTotal.isEmpty()){

                receivedFromTailorModelsTotal.clear();

            }

            // The dates are converted here rather than in doInBackground, so a parse failure is
            // only logged and the task still runs.
            try {
                this.mFromDate = MethodSingleton.getInstance().formatDate(this.mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(this.mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // Every branch of onPostExecute hides this again.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try{
                // Both queries run off the main thread and each reassigns its field. The row list
                // is reassigned before the totals are read, so the Total row lands on the new
                // list.
                receivedFromTailorModels = TransactionDbHelper.getInstance(ReceivedFromTailorOfflineReportActivity.this).selectReceivedFromTailorOfflineReport(mFromDate,mToDate);
                receivedFromTailorModelsTotal = TransactionDbHelper.getInstance(ReceivedFromTailorOfflineReportActivity.this).selectTotalReceivedFromTailorOfflineReport(mFromDate,mToDate);
                // The summary row carries DocType "Total" and the Qty and Amt of the first totals
                // result, and every other text field is set to an empty string.
                if(receivedFromTailorModelsTotal != null) {
                    ReceivedFromTailorModel receivedFromTailorModel = new ReceivedFromTailorModel();
                    receivedFromTailorModel.setDocType("Total");
                    receivedFromTailorModel.setDocSr("");
                    receivedFromTailorModel.setDocNo("");
                    receivedFromTailorModel.setReceiveDate("");
                    receivedFromTailorModel.setBarcode("");
                    receivedFromTailorModel.setIName("");
                    receivedFromTailorModel.setQty(receivedFromTailorModelsTotal.get(0).getQty());
                    receivedFromTailorModel.setAmt(receivedFromTailorModelsTotal.get(0).getAmt());
                    receivedFromTailorModel.setRec("");
                    receivedFromTailorModel.setRet("");
                    receivedFromTailorModel.setAdd1("");
                    receivedFromTailorModel.setAdd2("");
                    receivedFromTailorModel.setAdd3("");
                    receivedFromTailorModels.add(receivedFromTailorModel);

                }

                // The blank row is added only when the list is non-empty. Example: 2 data rows,
                // then Total, then blank gives 4 entries.
                ReceivedFromTailorModel receivedFromTailorModel= new ReceivedFromTailorModel();
                if(!receivedFromTailorModels.isEmpty()) {
                    receivedFromTailorModel.setDocType("");
                    receivedFromTailorModel.setDocSr("");
                    receivedFromTailorModel.setDocNo("");
                    receivedFromTailorModel.setReceiveDate("");
                    receivedFromTailorModel.setBarcode("");
                    receivedFromTailorModel.setIName("");
                    receivedFromTailorModel.setQty("");
                    receivedFromTailorModel.setAmt("");
                    receivedFromTailorModel.setRec("");
                    receivedFromTailorModel.setRet("");
                    receivedFromTailorModel.setAdd1("");
                    receivedFromTailorModel.setAdd2("");
                    receivedFromTailorModel.setAdd3("");
                    receivedFromTailorModels.add(receivedFromTailorModel);
                }

                // The success string works as a token; onPostExecute checks for this same resource
                // text.
                result = getResources().getString(R.string.error_in_sql_server_success);
            }
            catch(Exception ex){
                // Any exception from the queries or from building the rows ends here. The
                // retrieving-data message is returned and later shown to the user.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                ex.printStackTrace();
            }
            return  result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The comparison uses equals on the resource text, so both sides must come from the
            // same string resource.
            if(result.equals(getResources().getString(R.string.error_in_sql_server_success))){
                //Remove progress bar after getting data
                materialProgressBar.setVisibility(View.GONE);
                //Setting data to the recycler view list
                receivedFromTailorAdapter = new ReceivedFromTailorAdapter(ReceivedFromTailorOfflineReportActivity.this, receivedFromTailorModels);
                // The new adapter is bound over the list that doInBackground produced.
                recyclerViewIssueToTailor.setAdapter(receivedFromTailorAdapter);
                // The list also holds the Total and blank rows. With 0 data rows it has 2 entries
                // and with 1 data row it has 3, so both take this branch. With 2 data rows it has
                // 4 entries and the else branch runs.
                if(receivedFromTailorModels.size() <= 3){
                    //Remove progress bar after getting data
                    materialProgressBar.setVisibility(View.GONE);

                    //No records beside the summary rows: clear the list and notify adapter
                    if(receivedFromTailorModels != null) {
                        receivedFromTailorModels.clear();
                        receivedFromTailorAdapter.notifyDataSetChanged();
                    }
                    // With fileExcel null, the share button shows the error message instead of
                    // sharing a sheet from an earlier load.
                    fileExcel = null;
                    //Cannot find the record
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }else{
                    //For hiding the linear layout
                    linearLayoutHideShow.setVisibility(View.GONE);
                    //Change the image id to down state
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    //Message for showing the record is loaded
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    // The runnable is posted to the main looper, so the workbook is written on the
                    // UI thread after onPostExecute returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // fileExcel is replaced only after a successful load with rows,
                                // and set to null after a load without rows or a failed load.
                                fileExcel= MethodSingleton.getInstance().createExcel(mContext, ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE);
                                // createWorkbook targets the file just created by
                                // MethodSingleton.createExcel and uses the English locale
                                // settings.
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                //Excel sheet name. 0 represents first sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                //Set column Views
                                sheet.setColumnView(0, 20);
                                // Thirteen columns, index 0 to 12, each width 20, matching col1 to
                                // col13 below.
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
                                sheet.setColumnView(12, 20);
                                //Here we will set the columns
                                int row,
                                        col1 = 0,
                                        col2 = 1,
                                        col3 = 2,
                                        col4 = 3,
                                        col5 = 4,
                                        col6 = 5,
                                        col7 = 6,
                                        col8 = 7,
                                        col9 = 8,
                                        col10 = 9,
                                        col11= 10,
                                        col12 = 11,
                                        col13 = 12;
                                //Add title of the report
                                labelTitle = new Label(col3,2,ConstantString.ISSUE_TO_TAILOR_REPORT_OFFLINE);

                                //add title to the sheet
                                try{
                                    // The title goes at column index 2, row index 2. A
                                    // WriteException here is only logged, so the data rows are
                                    // still written.
                                    sheet.addCell(labelTitle);
                                }catch (jxl.write.WriteException e){
                                    e.printStackTrace();
                                }
                                //Loop to populate the data
                                for(int count = 0; count < receivedFromTailorModels.size(); count++){
                                    // Data starts at row index 4, leaving row 3 empty under the
                                    // title. Example with 4 entries: the data rows go to rows 4
                                    // and 5, Total to row 6 and the blank row to row 7.
                                    row = count+4;
                                    //As text field add report data one by one
                                    labelDocType = new Label(col1, row, receivedFromTailorModels.get(count).getDocType());
                                    labelDocSr = new Label(col2, row, receivedFromTailorModels.get(count).getDocSr());
                                    labelDocNo = new Label(col3, row, receivedFromTailorModels.get(count).getDocNo());
                                    labelIssueDate = new Label(col4, row, receivedFromTailorModels.get(count).getReceiveDate());
                                    labelBarcode = new Label(col5, row, receivedFromTailorModels.get(count).getBarcode());
                                    labelIName = new Label(col6, row, receivedFromTailorModels.get(count).getIName());
                                    labelQty = new Label(col7, row, receivedFromTailorModels.get(count).getQty());
                                    labelAmt = new Label(col8, row, receivedFromTailorModels.get(count).getAmt());
                                    labelRec = new Label(col9, row, receivedFromTailorModels.get(count).getRec());
                                    labelRet = new Label(col10, row, receivedFromTailorModels.get(count).getRet());
                                    labelAdd1 = new Label(col11, row, receivedFromTailorModels.get(count).getAdd1());
                                    labelAdd2 = new Label(col12, row, receivedFromTailorModels.get(count).getAdd2());
                                    labelAdd3 = new Label(col13, row, receivedFromTailorModels.get(count).getAdd3());
                                    //add labels to the sheet
                                    try {
                                        // A WriteException stops the remaining cells of this
                                        // record only, and the loop goes on with the next record.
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
                                    }catch (jxl.write.WriteException e){
                                        e.printStackTrace();
                                    }
                                }
                                // Protection is set again just before write, which puts the cells
                                // into fileExcel.
                                workbook.setProtected(true);
                                workbook.write();
                            }catch (IOException e){
                                // An IOException from createExcel, createWorkbook or write skips
                                // the remaining steps, and the finally block still tries to close.
                                e.printStackTrace();
                            }finally {
                                try{
                                    // workbook is null here if createWorkbook failed before any
                                    // assignment on the first run.
                                    if(workbook != null){
                                        workbook.close();
                                    }
                                }catch (IOException | WriteException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
            else{
                //Remove progress bar after the error
                materialProgressBar.setVisibility(View.GONE);
                //If error in getting data
                clearAdapterData();
                // After a failed load, sharing is blocked until a later load with records creates
                // a new file.
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext,result);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before any report, because the task constructor calls isEmpty on both
        // lists that init creates.
        super.onCreate(savedInstanceState);

        //Set the content view
        setContentView(R.layout.activity_issue_to_tailor);

        //Initialise the class
        init();
    }

    private void init(){
        // The GPS flag is read twice from the same field. An empty value gives 0, and a value that
        // is not a number throws and is caught below, leaving mGps at its initial 0.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            // Only the value 1 asks for GPS; a cancelled request is asked again from
            // onActivityResult.
            if(mGps == 1){
                //For Checking the GPS is on or off
                MethodSingleton.getInstance().turnOnGps(this);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        //Service For Tracking Menu
        Intent intent = new Intent(this, TrackAppMenuService.class);
        // The tracking service gets this activity's simple class name under the TRACK_APP_MENU
        // key.
        intent.putExtra(ConstantString.TRACK_APP_MENU, ReceivedFromTailorOfflineReportActivity.class.getSimpleName());
        startService(intent);

        //Setup actionbar before initialising buttons and all
        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // The toolbar must be set as the action bar before getSupportActionBar can return it.
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getString((R.string.action_offline_reports)));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar's up arrow goes through callBack, the same path as the back key.
                    callBack();
                }
            });

        }


        //Initialising class components
        buttonShowReport = (Button)findViewById(R.id.buttonDayBookReport_Id);
        editTextFromDate = (EditText) findViewById(R.id.editTextbuttonFromDate_Id);
        editTextToDate = (EditText)findViewById(R.id.editTextToDate_Id);
        buttonDayBookShare = (ImageButton) findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar = (ProgressBar)findViewById(R.id.progressBarRefreshData_Id);

        /* For hide show hide show button */
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);
        imageButtonHideShow.setOnClickListener(this);

        //Setting onlick listener to buttons
        buttonDayBookShare.setOnClickListener(this);
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);
        //Set date
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        // The default range runs from the financial date to today.
        editTextFromDate.setText(financialDate);
        editTextToDate.setText(currentDate);

        /* recycler view */
        recyclerViewIssueToTailor =(RecyclerView) findViewById(R.id.recyclerViewIssueToTailorReport_Id);
        recyclerViewIssueToTailor.setNestedScrollingEnabled(true);
        // A vertical, non-reversed list.
        LinearLayoutManager mLayoutManager= new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewIssueToTailor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewIssueToTailor.setHasFixedSize(true);
        recyclerViewIssueToTailor.setLayoutManager(mLayoutManager);
        //Recycler view adapter
        receivedFromTailorModels = new ArrayList<>();
        receivedFromTailorModelsTotal = new ArrayList<>();
        receivedFromTailorAdapter = new ReceivedFromTailorAdapter(this, receivedFromTailorModels);
        recyclerViewIssueToTailor.setAdapter(receivedFromTailorAdapter);

        /* Switch compat online/offline */
        switchCompatCheckConnection = (SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);
        //set Setoncheckedlistener for switchcompat
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    /* It is use for switch compat for changing network type */
                MethodSingleton.getInstance().changeNetworkConnection(ReceivedFromTailorOfflineReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        /* check the network connection type */
        MethodSingleton.getInstance().checkNetworkType(ReceivedFromTailorOfflineReportActivity.this, switchCompatCheckConnection);

        /* For Zoom */
        linearLayoutZoomReport = (LinearLayout)findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = (ImageButton)findViewById(R.id.buttonZoomOut);
        buttonZoomIn = (ImageButton)findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        //Setup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colours come from SharedPreference with hex defaults. Color.parseColor throws
            // IllegalArgumentException if a stored value is not a valid colour string.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            //Setup
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }
            //Set the shape drawable to Button background
            GradientDrawable shape = new GradientDrawable();
            // One GradientDrawable object is the background of all five buttons, so changing it
            // changes all five.
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonShowReport.setBackground(shape);
            buttonDayBookShare.setBackground(shape);
            buttonZoomIn.setBackground(shape);
            buttonZoomOut.setBackground(shape);
            imageButtonHideShow.setBackground(shape);
            //Set overflow icon color
            final Drawable overflow = toolbar.getOverflowIcon();
            if (overflow != null) {
                // wrap and then mutate let the tint apply to this icon without changing other
                // users of the same drawable.
                final Drawable wrapped = DrawableCompat.wrap(overflow);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }

            //Setup
            int[][] functionState = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the key "SWITCHCOMPATTHUMBCOLOR", so the thumb has the same colour
            // checked and unchecked.
            int[] thumbColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };

            // Both entries read "SWITCHCOMPATTRACKCOLOR", so the track colour does not change with
            // the checked state either.
            int[] trackColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // The tint lists are built from functionState and the colour arrays above and applied
            // to wrapped thumb and track drawables.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(functionState, thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(functionState, trackColor));

        }
    }

    @Override
    public void onClick(View v) {
        String dateF;
        String dateT;
        // Each case matches a view id that init registered with this listener.
        switch (v.getId()){
            case R.id.imageButtonDayBookShare_Id:{
                //For sharing excel file
                if (fileExcel == null) {
                    // fileExcel stays null until a load with records writes a sheet, and is
                    // cleared again after an empty or failed load.
                    MethodSingleton.getInstance().messageLong(ReceivedFromTailorOfflineReportActivity.this,getResources().getString(R.string.error_show_excel_file_report));
                }else{
                    // Request code REQUEST_CODE_SHARE must match the case in onActivityResult that checks
                    // whether the shared file was deleted.
                    MethodSingleton.getInstance().shareFile(ReceivedFromTailorOfflineReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }

            }break;
            case R.id.buttonDayBookReport_Id:{
                //Async task for showing data in recycler view
                    dateF = editTextFromDate.getText().toString().trim();
                    dateT = editTextToDate.getText().toString().trim();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    // A new task is made on every tap, since one AsyncTask instance can be
                    // executed only once.
                    new ShowReportAsyncTask(ReceivedFromTailorOfflineReportActivity.this, dateF, dateT).execute();

                    //It is used for hide the keyboard
                    MethodSingleton.getInstance().hideKeyboard(ReceivedFromTailorOfflineReportActivity.this);
                        }
                    });

            }break;
            case R.id.editTextbuttonFromDate_Id:{
                // Both date fields open the same picker, which writes back into the field it was
                // given.
                datePicker(this, editTextFromDate);
            }break;
            case R.id.editTextToDate_Id:{
                datePicker(this, editTextToDate);
            }break;

            case R.id.imageButtonHideShow_id:{
                // Flips the filter panel between VISIBLE and GONE and swaps the arrow icon to
                // match.
                if(linearLayoutHideShow.getVisibility() == View.VISIBLE){
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                }else{
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
            }break;

            case R.id.buttonZoomIn:{
                // Zoom in passes 1.2f scale factors, zoom out passes 1.0f, and both use the pivot
                // point (0, 0).
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
            }
            break;
            case R.id.buttonZoomOut:{
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));
            }
            break;
        }

    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //Function Name: callBack();
    //Purpose: callback method for coming back to the previous activity ie call main screen
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void callBack(){
        // NEW_TASK together with CLEAR_TASK clears the task, so the menu becomes its root; finish
        // then ends this screen.
        Intent intent = new Intent(this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        //For transition between activity at backside
        MethodSingleton.getInstance().activityBackAnimation(ReceivedFromTailorOfflineReportActivity.this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, and callBack then opens the menu with
        // the cleared task.
        super.onBackPressed();
        //Callback for coming to main activity
        callBack();
    }
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //Function Name: datePicker()
    //Purpose: It is use for showing a picker to select date from
    //Parameters here are 1) Context mContext 2) EditText editTextDate
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public void datePicker(final Context mContext, final EditText editTextDate){
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        //Setting previous date if available
        if(!editTextDate.getText().toString().trim().isEmpty()){
            // The picker opens on the date already in the field, parsed by
            // MethodSingleton.dateFormat; an empty field leaves the calendar at the current date.
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The chosen values are stored in the fields, so the next picker on this
                        // screen can reuse them.
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Converts the zero-based month to two digits: monthOfYear 2 gives "03"
                        // and 11 gives "12".
                        switch (mMonth) {
                            case 0: {
                                months = "01";
                            }
                            break;
                            case 1: {
                                months = "02";
                            }
                            break;
                            case 2: {
                                months = "03";
                            }
                            break;
                            case 3: {
                                months = "04";
                            }
                            break;
                            case 4: {
                                months = "05";
                            }
                            break;
                            case 5: {
                                months = "06";
                            }
                            break;
                            case 6: {
                                months = "07";
                            }
                            break;
                            case 7: {
                                months = "08";
                            }
                            break;
                            case 8: {
                                months = "09";
                            }
                            break;
                            case 9: {
                                months = "10";
                            }
                            break;

                            case 10: {
                                months = "11";
                            }
                            break;
                            case 11: {
                                months = "12";
                            }
                            break;
                        }
                        if (view.isShown()) {
                            // The day is not padded, so day 5 with month index 2 gives text
                            // beginning "5-03-". Changing either date clears the rows that are
                            // shown.
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);
                            //clearing the adapter if something is present inside it
                            clearAdapterData();
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * The list is emptied in place, so any adapter holding this same list sees it as empty after
     * the notify.
     */
    public void clearAdapterData(){
        //If the list exists clear it and notify adapter
        if(receivedFromTailorModels != null) {
            receivedFromTailorModels.clear();
            if(receivedFromTailorAdapter != null){
                receivedFromTailorAdapter.notifyDataSetChanged();
            }

        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    //method name: onActivityResult( int requestCode , int resultCode ,Intent data)
    //purpose : getting the activity responses .
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Pairs with MethodSingleton.turnOnGps, called in init when the GPS flag is 1.
            case ConstantString.REQUEST_LOCATION: { // GPS request: ask again if it was not turned on
                // On RESULT_CANCELED, GPS is asked for again until the user turns
                // it on.
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(this);
                }
            }
            break;
            case ConstantString.REQUEST_CODE_SHARE: { // shared report file
                // After the share screen returns, isReportFileDeleted checks fileExcel. If it
                // reports true, the field is cleared so the share button shows its error until the
                // next load.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)){
                    fileExcel = null;
                }
            }break;
        }
    }

}
