/*
 * Lets the user pick a date range and a purchase document type, runs a purchase register query on
 * a SQL Server database over JDBC in a background task, and shows the rows in two RecyclerViews:
 * one holding only the column-name row and one holding the full report. When the show button is
 * clicked, `onClick` turns the chosen type into two SQL filter fragments and starts
 * `ShowReportAsyncTask`. That task fills the activity's shared model lists with a header row, the
 * data rows, a total row and a trailing row, then binds the adapters. After binding, it writes the
 * same list to a protected Excel sheet. The resulting file is kept in `fileExcel`, which the share
 * button needs and which is cleared again on errors or when the shared file is reported deleted.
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
import android.text.InputFilter;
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
import com.pelmeno.habronretail.adapter.adapterreports.PurchaseRegisterReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PurchaseRegisterReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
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
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * A single `onClick` serves every button and date field that `init` registers with `this`,
 * dispatching on the view id.
 */
public class PurchaseRegisterReportActivity extends AppCompatActivity implements View.OnClickListener {

    SwitchCompat switchCompatCheckConnection;
    String TAG=PurchaseRegisterReportActivity.class.getSimpleName();
    /**
     * SQL filter fragments chosen in `onClick` from the selected type; the task receives them as
     * its type and filter arguments.
     */
    String mType=null,mDocType=null;
    LinearLayout linearLayoutHideShow,linearLayoutZoomReport=null;
    UserInfo userInfo;
    /**
     * Read from the `UserInfo` GPS field; the value 1 makes `init` ask for GPS to be turned on.
     */
    int mGps=0;
    /**
     * Fallback tab index sent back to `OnlineReportsActivity` when this activity was started
     * without a "viewTab" extra.
     */
    int ViewTab=1;
    Button buttonPurchaseRegReport;
    ImageButton buttonPurchaseRegShare,imageButtonHideShow,buttonZoomOut,buttonZoomIn;
    EditText editTextPurchaseRegReportFromDate,editTextPurchaseRegReportToDate;
    ProgressBar materialProgressBar;
    /**
     * Date last shown or chosen in the picker, with a zero-based month as used by `Calendar` and
     * `DatePickerDialog`.
     */
    private int mYear, mMonth, mDay;
    /**
     * Two-digit, one-based month text built in `onDateSet`.
     */
    private String months;
    AutoCompleteTextView autoCompleteTextViewType, autoCompleteTextViewSearchBy;
    RecyclerView recyclerViewPurchaseRegReport,recyclerViewPurchaseRegReportHeader;
    RecyclerViewFastScroller recyclerViewFastScroller;
    PurchaseRegisterReportAdapter purchaseRegisterReportAdapter,purchaseRegisterReportAdapterHeader;
    /**
     * The main list holds the header row first, then data rows, a total row and a trailing row;
     * the header list holds only the header row for the separate header recycler. Both are filled
     * by the task and read by the adapters.
     */
    List<PurchaseRegisterReportModel> purchaseRegisterReportModels,purchaseRegisterReportModelsHeader;
    List<String> typeList;
    ArrayAdapter<String> adapterTypeList;
    /**
     * Default range: `financialDate` fills the From field and `currentDate` (today) fills the To
     * field.
     */
    String currentDate,financialDate;
    /**
     * The last Excel file written by the task; null means there is nothing to share yet.
     */
    File fileExcel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `init`, because `init` looks up every view with
        // `findViewById`.
        setContentView(R.layout.activity_purchase_register_report);
        init();
    }

    /**
     * Reads the GPS setting, starts the menu tracking service, binds and configures views, sets
     * default dates and type choices, and applies theme colors stored in `SharedPreference`.
     */
    private void init(){
        userInfo=new UserInfo(this,UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty GPS field counts as 0. If `parseInt` throws, the catch below leaves `mGps`
            // at its initial 0, so GPS is not requested.
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
                mGps=Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }else {
                mGps=0;
            }
            if (mGps==1){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reports this screen to `TrackAppMenuService` by passing the activity's simple name under
        // the `TRACK_APP_MENU` key.
        Intent intent=new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU,PurchaseRegisterReportActivity.class.getSimpleName());
        startService(intent);
        //Initialize toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow leads to the same exit path as the back button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
            buttonPurchaseRegReport=findViewById(R.id.buttonShowPurchaseRegReport_Id);
            editTextPurchaseRegReportFromDate=findViewById(R.id.editTextPurchaseRegFromDate_Id);
            editTextPurchaseRegReportToDate=findViewById(R.id.editTextPurchaseRegToDate_Id);
            buttonPurchaseRegShare=findViewById(R.id.buttonPurchaseRegShare_Id);
            recyclerViewPurchaseRegReportHeader=findViewById(R.id.recyclerViewPurchaseRegReportHeader_Id);
            // Both recyclers get the same setup: a vertical `LinearLayoutManager`, the default
            // animator and a fixed size. The header recycler only ever shows the column-name row.
            recyclerViewPurchaseRegReportHeader.setNestedScrollingEnabled(true);
            LinearLayoutManager mLayoutManagerHeader = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewPurchaseRegReportHeader.setItemAnimator(new DefaultItemAnimator());
            recyclerViewPurchaseRegReportHeader.setHasFixedSize(true);
            recyclerViewPurchaseRegReportHeader.setLayoutManager(mLayoutManagerHeader);
            recyclerViewPurchaseRegReport = findViewById(R.id.recyclerViewPurchaseRegReport_Id);
            recyclerViewPurchaseRegReport.setNestedScrollingEnabled(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerViewPurchaseRegReport.setItemAnimator(new DefaultItemAnimator());
            recyclerViewPurchaseRegReport.setHasFixedSize(true);
            recyclerViewPurchaseRegReport.setLayoutManager(mLayoutManager);
            autoCompleteTextViewType=findViewById(R.id.autoCompleteTextView_Pr_Type_Id);
            autoCompleteTextViewSearchBy=findViewById(R.id.autoCompleteTextView_Pr_Search_by_Id);
            materialProgressBar=findViewById(R.id.progressBarRefreshData_Id);
            // Typed text in the search-by field is upper-cased as it is entered.
            autoCompleteTextViewSearchBy.setFilters(new InputFilter[]{ new InputFilter.AllCaps() });
            imageButtonHideShow=findViewById(R.id.imageButtonHideShow_id);
            linearLayoutHideShow=findViewById(R.id.linearLayoutHideShow_Id);
            imageButtonHideShow.setOnClickListener(this);
            buttonPurchaseRegShare.setOnClickListener(this);
            editTextPurchaseRegReportFromDate.setOnClickListener(this);
            editTextPurchaseRegReportToDate.setOnClickListener(this);
            buttonPurchaseRegReport.setOnClickListener(this);
            // Both default dates come from `MethodSingleton`. The field text is later parsed by
            // `dateFormat` in `datePicker` and sent as-is to the query builder, so it must be in a
            // form both accept.
            currentDate= MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
            financialDate=MethodSingleton.getInstance().getFinancialDate();
            editTextPurchaseRegReportFromDate.setText(financialDate);
            editTextPurchaseRegReportToDate.setText(currentDate);
            purchaseRegisterReportModels = new ArrayList<>();
            purchaseRegisterReportModelsHeader = new ArrayList<>();
            // These three strings must match exactly the literals compared in `onClick`; any other
            // text in the type field is rejected as an invalid type.
            typeList = new ArrayList<>();
            typeList.add("All");
            typeList.add("Purchase/Inward");
            typeList.add("Purchase Return/Outward");
            adapterTypeList = new ArrayAdapter<String>(this, R.layout.text_custom_layout,typeList);
            autoCompleteTextViewType.setAdapter(adapterTypeList);
            switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
            // Toggling the switch changes the network connection through `MethodSingleton`;
            // `checkNetworkType` below sets the switch's starting state.
            switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MethodSingleton.getInstance().changeNetworkConnection(PurchaseRegisterReportActivity.this,switchCompatCheckConnection,isChecked);
                }
            });
            MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

            // The focus flag is ignored, so the dropdown is opened on both gaining and losing
            // focus.
            autoCompleteTextViewType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
                }
            });
            linearLayoutZoomReport=findViewById(R.id.linearLayoutZoomReport_id);
            buttonZoomOut=findViewById(R.id.buttonZoomOut);
            buttonZoomIn=findViewById(R.id.buttonZoomIn);
            buttonZoomOut.setOnClickListener(this);
            buttonZoomIn.setOnClickListener(this);
        }
        // The fast scroller stays hidden until a report with more than 20 list entries is shown in
        // `onPostExecute`.
        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        recyclerViewFastScroller.setVisibility(View.GONE);
        // Connect the recycler to the scroller (to let the scroller scroll the list)
        recyclerViewFastScroller.setRecyclerView(recyclerViewPurchaseRegReport);
        // Set the layout, bubble and handle views used by the scroller
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        // Setting window bar colors needs API 21 (Lollipop), so all theming sits inside this
        // check. Each color is read from `SharedPreference` under an upper-cased key, with a hex
        // fallback, and parsed by `Color.parseColor`.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(),"#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(),"#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(),"#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(),"#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            buttonPurchaseRegReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            // The overflow icon is wrapped and mutated before tinting, so the tint applies to this
            // toolbar's copy of the drawable.
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // State order is unchecked, then checked, and each color array below is index-aligned
            // with it. Both entries in each array use the same preference, so the switch looks the
            // same in both states.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked},  // checked
            };

            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonShowPurchaseRegReport_Id:
                // The show button checks, in order: type field not empty, network available, and
                // type in `typeList`. Each failure shows a message. An unknown type hits `break`
                // inside the switch case, so no task starts.
                if (!autoCompleteTextViewType.getText().toString().trim().isEmpty()){
                    if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                        String txtType = autoCompleteTextViewType.getText().toString().trim();
                        if (typeList.contains(txtType)) {
                            // Maps the choice to filter fragments. For example, "Purchase/Inward"
                            // gives "Type in ('PCR')" and "Trvchr.DocType in ('OCR')", while "All"
                            // gives both codes in each fragment. These strings are passed to
                            // `SqlServerQuery.PurchaseRegisterReport` through the task.
                            if (txtType.equals("All")){
                                mType="Type in ('PCR','PRT')";
                                mDocType="Trvchr.DocType in ('OCR','ORT')";
                            }
                            if (txtType.equals("Purchase/Inward")){
                                mType="Type in ('PCR')";
                                mDocType="Trvchr.DocType in ('OCR')";
                            }
                            if (txtType.equals("Purchase Return/Outward")){
                                mType="Type in ('PRT')";
                                mDocType="Trvchr.DocType in ('ORT')";
                            }
                        } else {
                            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_not_a_valid_type));
                            break;
                        }
                        // Dates are read here, on the click, and captured as finals for the posted
                        // runnable.
                        final String dateF = editTextPurchaseRegReportFromDate.getText().toString().trim();
                        final String dateT = editTextPurchaseRegReportToDate.getText().toString().trim();
                        // Posting to the main looper starts the task after the current click
                        // handling returns. `AsyncTask.execute` is then still called on the main
                        // thread, as that API needs.
                        Handler mHandler=new Handler(Looper.getMainLooper());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                new ShowReportAsyncTask(PurchaseRegisterReportActivity.this,dateF, dateT,mType,mDocType).execute();
                                MethodSingleton.getInstance().hideKeyboard(PurchaseRegisterReportActivity.this);
                            }
                        });
                    } else {
                        MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                    }
                }else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_not_a_valid_type));
                }
                break;
            case R.id.buttonPurchaseRegShare_Id:
                // Sharing needs a written file; `fileExcel` is null before any report, after a
                // failed or empty one, and after `onActivityResult` finds the shared file deleted.
                if (fileExcel==null){
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                }else {
                    // The share result returns to `onActivityResult` under `REQUEST_CODE_SHARE`.
                    MethodSingleton.getInstance().shareFile(this,fileExcel,ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.editTextPurchaseRegFromDate_Id:
                datePicker(this, editTextPurchaseRegReportFromDate);
                break;
            case R.id.editTextPurchaseRegToDate_Id:
                datePicker(this, editTextPurchaseRegReportToDate);
                break;
            case R.id.imageButtonHideShow_id:
                // Collapses or expands the filter panel and swaps the arrow icon to match.
                if (linearLayoutHideShow.getVisibility()==View.VISIBLE){
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                }else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.buttonZoomOut:
                // Zoom out passes a fixed scale of 1.0 and zoom in a fixed scale of 1.2, both
                // anchored at point (0,0) of the report layout.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1.0f,1.0f,new PointF(0,0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1.2f,1.2f,new PointF(0,0));
                break;
        }
    }

    /**
     * Returns to `OnlineReportsActivity` in a cleared task, forwarding the "viewTab" extra this
     * activity received, or `ViewTab` (1) if there was none. It then finishes this activity and
     * plays the back animation.
     */
    public void callBack() {
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        this.finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    /**
     * Opens a date dialog seeded from the field's current date, or today if the field is blank. A
     * chosen date is written back as day-month-year and the shown report is cleared.
     */
    public void datePicker(Context aContext, final EditText editText){
        // Start from the date in the field, or today if it is empty
        final Calendar c = Calendar.getInstance();
        if (!editText.getText().toString().trim().isEmpty()){
            // The field text must be in a form `MethodSingleton.dateFormat` can parse, because the
            // result seeds the dialog.
            c.setTime(MethodSingleton.getInstance().dateFormat(editText.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(aContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Turns the zero-based month into a two-digit, one-based string; for
                        // example, index 8 becomes "09". The day is not padded, so day 5 with
                        // month index 8 gives text starting "5-09-".
                        switch (mMonth){
                            case 0:months="01";
                                break;
                            case 1:months="02";
                                break;
                            case 2:months="03";
                                break;
                            case 3:months="04";
                                break;
                            case 4:months="05";
                                break;
                            case 5:months="06";
                                break;
                            case 6:months="07";
                                break;
                            case 7:months="08";
                                break;
                            case 8:months="09";
                                break;
                            case 9:months="10";
                                break;
                            case 10:months="11";
                                break;
                            case 11:months="12";
                                break;
                        }
                        // The field is only updated while the dialog's picker is still on screen.
                        if (view.isShown()) {
                            editText.setText(mDay + "-" + months + "-"
                                    + mYear);
                            // Clears the shown rows so the list never shows a report for dates
                            // other than those in the fields; `fileExcel` is left as it is.
                            clearAdapterData();
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties only the main list and refreshes its adapter; the header list and header adapter
     * keep their row.
     */
    public void clearAdapterData(){
        if (purchaseRegisterReportModels != null) {
            purchaseRegisterReportModels.clear();
            if (purchaseRegisterReportAdapter != null) {
                purchaseRegisterReportAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user cancels the location request, GPS is requested again. Returning from a share
        // drops the file reference once `MethodSingleton` reports the file deleted.
        if (requestCode==ConstantString.REQUEST_LOCATION){
            if (resultCode==RESULT_CANCELED){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        }else if (requestCode==ConstantString.REQUEST_CODE_SHARE){
            if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)){
                fileExcel=null;
            }
        }
    }

    /**
     * Inner, non-static task that reads and writes the activity's lists, views and `fileExcel`.
     * Its result string is a status: the success resource string means the lists were filled, and
     * any other string is an error message to show.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG= SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName(),result=null;
        Context mContext;
        String mFromDate=null,mToDate=null,mType=null,mFilter=null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        /**
         * Labels are reused: each is overwritten per cell before being added to the sheet.
         */
        Label labelTitle =null,labelType =null,labeSerial =null,labelSrNo =null,labelEntryDate =null,labelBillDate =null,labelBillNo =null,labelParty =null,labelMode =null,labelQty =null,labelBillAmt =null;
        /**
         * Running sums of Qty and BillAmt over the data rows, written into the total row.
         */
        double TotalQty=0.0,TotalBillAmt=0.0;

        public ShowReportAsyncTask(Context aContext,String aFromDate, String aToDate,String aType,String aFilter) {
            this.mContext = aContext;
            this.mFromDate=aFromDate;
            this.mToDate=aToDate;
            this.mType=aType;
            this.mFilter=aFilter;
            wbSettings= new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // Clears both shared lists on the main thread before the background fill, so a new run
            // never appends to the previous report.
            if (!purchaseRegisterReportModels.isEmpty()){
                purchaseRegisterReportModels.clear();
            }
            if (!purchaseRegisterReportModelsHeader.isEmpty()){
                purchaseRegisterReportModelsHeader.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // Every branch of `onPostExecute` hides this progress bar again.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection sets the SQL Server error string as the result and skips the
                // query.
                connection = ConnectionClass.CONN();// Connect to database
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // A row whose values are the column names goes first into both lists. This is
                    // why index 0 of the main list, and sheet row 4 in the Excel file, hold the
                    // headers.
                    PurchaseRegisterReportModel purchaseRegisterReportModelHeader=new PurchaseRegisterReportModel();
                    purchaseRegisterReportModelHeader.setTypt("Type");
                    purchaseRegisterReportModelHeader.setSerial("Serial");
                    purchaseRegisterReportModelHeader.setSrNo("SrNo");
                    purchaseRegisterReportModelHeader.setEntryDate("EntryDate");
                    purchaseRegisterReportModelHeader.setBillDate("BillDate");
                    purchaseRegisterReportModelHeader.setBillNo("BillNo");
                    purchaseRegisterReportModelHeader.setMainAccount("MainAccount");
                    purchaseRegisterReportModelHeader.setPartyCd("PartyCd");
                    purchaseRegisterReportModelHeader.setParty("Party");
                    purchaseRegisterReportModelHeader.setMode("Mode");
                    purchaseRegisterReportModelHeader.setQty("Qty");
                    purchaseRegisterReportModelHeader.setBillAmt("BillAmt");
                    purchaseRegisterReportModels.add(purchaseRegisterReportModelHeader);
                    purchaseRegisterReportModelsHeader.add(purchaseRegisterReportModelHeader);
                    // The query text is built by `SqlServerQuery` from the two dates and the two
                    // filter fragments, then prepared and run.
                    String query= SqlServerQuery.PurchaseRegisterReport(mFromDate,mToDate,mType,mFilter);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        PurchaseRegisterReportModel purchaseRegisterReportModel = new PurchaseRegisterReportModel();
                        purchaseRegisterReportModel.setTypt(resultSet.getString("Type"));
                        purchaseRegisterReportModel.setSerial(resultSet.getString("Serial"));
                        purchaseRegisterReportModel.setSrNo(resultSet.getString("SrNo"));
                        purchaseRegisterReportModel.setEntryDate(resultSet.getString("EntryDate"));
                        purchaseRegisterReportModel.setBillDate(resultSet.getString("BillDate"));
                        purchaseRegisterReportModel.setBillNo(resultSet.getString("BillNo"));
                        purchaseRegisterReportModel.setMainAccount(resultSet.getString("MainAccount"));
                        purchaseRegisterReportModel.setPartyCd(resultSet.getString("PartyCd"));
                        purchaseRegisterReportModel.setParty(resultSet.getString("Party"));
                        purchaseRegisterReportModel.setMode(resultSet.getString("Mode"));
                        purchaseRegisterReportModel.setQty(resultSet.getString("Qty"));
                        purchaseRegisterReportModel.setBillAmt(resultSet.getString("BillAmt"));
                        // Both columns are parsed with `Double.parseDouble`; for example, Qty
                        // values "2" and "3.5" give a `TotalQty` of 5.5. A value that does not
                        // parse throws and lands in the catch below, keeping the rows added so
                        // far.
                        TotalQty+=Double.parseDouble(resultSet.getString("Qty"));
                        TotalBillAmt+=Double.parseDouble(resultSet.getString("BillAmt"));
                        purchaseRegisterReportModels.add(purchaseRegisterReportModel);
                    }
                    // The total row sets only Party, Qty and BillAmt, with the sums formatted by
                    // `convertIntoStringFormat`. After it comes a trailing row whose Party is
                    // empty.
                    PurchaseRegisterReportModel purchaseRegisterReportModelTotal=new PurchaseRegisterReportModel();
                    purchaseRegisterReportModelTotal.setParty("Total");
                    purchaseRegisterReportModelTotal.setQty(MethodSingleton.getInstance().convertIntoStringFormat(TotalQty));
                    purchaseRegisterReportModelTotal.setBillAmt(MethodSingleton.getInstance().convertIntoStringFormat(TotalBillAmt));
                    purchaseRegisterReportModels.add(purchaseRegisterReportModelTotal);
                    PurchaseRegisterReportModel purchaseRegisterReportModelNull=new PurchaseRegisterReportModel();
                    purchaseRegisterReportModelNull.setParty("");
                    purchaseRegisterReportModels.add(purchaseRegisterReportModelNull);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                // Any exception while querying or reading maps to the retrieving-data message,
                // which `onPostExecute` shows.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
                // Runs on success and on failure. An `SQLException` while closing is only printed
                // and does not change the result.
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
            // The success check compares against the same resource string `doInBackground`
            // returns. Any other string goes to the else branch, which clears the list, drops the
            // file and shows that string.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().hideKeyboard(PurchaseRegisterReportActivity.this);
                if (!purchaseRegisterReportModels.isEmpty()&& purchaseRegisterReportModels.size() != 1) {
                    // The count includes the header, total and trailing rows; for example, 18 data
                    // rows give 21 entries, which shows the fast scroller.
                    if (purchaseRegisterReportModels.size() > 20) {
                        recyclerViewFastScroller.setVisibility(View.VISIBLE);
                    } else {
                        recyclerViewFastScroller.setVisibility(View.GONE);
                    }
                    // After a successful load, the filter panel is collapsed so the report has
                    // more room.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    // New adapters are created for every run over the shared lists, so
                    // `clearAdapterData` later notifies the current main adapter.
                    purchaseRegisterReportAdapterHeader = new PurchaseRegisterReportAdapter(PurchaseRegisterReportActivity.this, purchaseRegisterReportModelsHeader);
                    recyclerViewPurchaseRegReportHeader.setAdapter(purchaseRegisterReportAdapterHeader);
                    purchaseRegisterReportAdapter = new PurchaseRegisterReportAdapter(PurchaseRegisterReportActivity.this, purchaseRegisterReportModels);
                    recyclerViewPurchaseRegReport.setAdapter(purchaseRegisterReportAdapter);
                    Handler mHandler=new Handler(Looper.getMainLooper());
                    // The Excel export is posted to the main looper, so it runs after
                    // `onPostExecute` returns and reads the same list the adapters show.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The file from `createExcel` is stored in `fileExcel` before
                                // writing starts.
                                fileExcel= MethodSingleton.getInstance().createExcel(mContext, ConstantString.PURCHASE_REGISTER_REPORT);
                                workbook= Workbook.createWorkbook(fileExcel,wbSettings);
                                // Protection is set here on the new workbook and again before
                                // `write`.
                                workbook.setProtected(true);
                                sheet=workbook.createSheet(ConstantString.FIRST_SHEET,0);
                                // Columns 0 to 10 are each set to a width of 20 characters.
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
                                // The title goes in column 2, row 2 (zero-based), above the table
                                // that starts at row 4.
                                labelTitle=new Label(2,2,ConstantString.PURCHASE_REGISTER_REPORT);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // List entry i goes to sheet row i+4: the header row at row 4,
                                // then data, total and trailing rows. Columns 0 to 9 hold Type,
                                // Serial, SrNo, EntryDate, BillDate, BillNo, Party, Mode, Qty and
                                // BillAmt. MainAccount and PartyCd are not written.
                                for (int i = 0; i< purchaseRegisterReportModels.size(); i++) {
                                    labelType =new Label(0,i+4, purchaseRegisterReportModels.get(i).getTypt());
                                    labeSerial =new Label(1,i+4, purchaseRegisterReportModels.get(i).getSerial());
                                    labelSrNo =new Label(2,i+4, purchaseRegisterReportModels.get(i).getSrNo());
                                    labelEntryDate =new Label(3,i+4, purchaseRegisterReportModels.get(i).getEntryDate());
                                    labelBillDate =new Label(4,i+4, purchaseRegisterReportModels.get(i).getBillDate());
                                    labelBillNo =new Label(5,i+4, purchaseRegisterReportModels.get(i).getBillNo());
                                    labelParty =new Label(6,i+4, purchaseRegisterReportModels.get(i).getParty());
                                    labelMode =new Label(7,i+4, purchaseRegisterReportModels.get(i).getMode());
                                    labelQty =new Label(8,i+4, purchaseRegisterReportModels.get(i).getQty());
                                    labelBillAmt =new Label(9,i+4, purchaseRegisterReportModels.get(i).getBillAmt());
                                    // A `WriteException` on one row is printed and the loop
                                    // continues with the next row.
                                    try {
                                        sheet.addCell(labelType);
                                        sheet.addCell(labeSerial);
                                        sheet.addCell(labelSrNo);
                                        sheet.addCell(labelEntryDate);
                                        sheet.addCell(labelBillDate);
                                        sheet.addCell(labelBillNo);
                                        sheet.addCell(labelParty);
                                        sheet.addCell(labelMode);
                                        sheet.addCell(labelQty);
                                        sheet.addCell(labelBillAmt);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                workbook.setProtected(true);
                                // Cells reach the file only on `write`; `close` in the `finally`
                                // block runs whether or not `write` threw an `IOException`.
                                workbook.write();
                                // The loaded message is shown only when `write` returned without
                                // an `IOException`.
                                MethodSingleton.getInstance().message(mContext,getResources().getString(R.string.success_message_data_loaded));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }finally {
                                try {
                                    if (workbook!=null){
                                        workbook.close();
                                    }
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } else {
                    // No rows to export, so sharing is disabled until a later report succeeds.
                    fileExcel=null;
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // On an error, any previously shown rows are cleared, the file reference is
                // dropped and the error text returned by `doInBackground` is shown.
                clearAdapterData();
                fileExcel=null;
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }
}
