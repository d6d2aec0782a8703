/*
 * Shows an offline firm-wise sale report. The user picks a from date and a to date (prefilled with
 * the financial date and today), a type, and a firm taken from the local FirmData list; the report
 * button then starts ShowReportAsyncTask. The task reads bill rows and totals through
 * TransactionDbHelper and appends a Total row. On the main thread it binds them to the
 * RecyclerView and total labels and writes them to an Excel sheet kept in fileExcel for the share
 * button. The row lists, the adapter and fileExcel are activity fields shared by the click
 * handlers, the task and onActivityResult, and picking a new date clears loaded rows.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.FirmWiseSaleReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.FirmWiseReportModel;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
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
 * Implements OnClickListener itself, so onClick dispatches every button and date field registered
 * in init by view id.
 */
public class FirmWiseSaleOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {
    Button buttonDayBookReport;
    EditText editTextFromDate, editTextToDate;
    ImageButton buttonDayBookShare;
    /**
     * Year, month index (0 to 11) and day last used by datePicker: seeded from the tapped field
     * before the dialog opens and overwritten when a date is chosen.
     */
    private int mYear, mMonth, mDay;
    AutoCompleteTextView autoCompleteTextViewType, autoCompleteTextViewFirm;
    SwitchCompat switchCompatCheckConnection;
    RecyclerView recyclerViewMemberReport;
    /**
     * Rows shown in the RecyclerView; the task's background step replaces this list with a new one
     * that ends with a synthetic Total row.
     */
    List<FirmWiseReportModel> firmWiseReportModels;
    List<String> typeList, firmList;
    /**
     * Maps each non-empty firm name to its firm code; a name repeated in FirmData keeps the code
     * of its last occurrence.
     */
    HashMap<String, String> hashMapFirmList;
    ArrayAdapter<String> adapterTypeList, adapterFilterbyList;
    FirmWiseSaleReportAdapter firmWiseSaleReportAdapter;
    File fileExcel;

    String firmCode, currentDate, financialDate;

    LinearLayout linearLayoutTatalQtyAmt;
    TextView textViewTotalQuantity, textViewTotalAmount;
    ProgressBar materialProgressBar;
    ImageButton imageButtonHideShow;
    LinearLayout linearLayoutHideShow;
    List<FirmDataDbTranModel> hashMapFirmNameList;
    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomOut, buttonZoomIn;
    /**
     * 1 when the user record's GPS field is 1, which makes init ask for GPS to be turned on; stays
     * 0 when the field is empty or not a number.
     */
    int mGps = 0;
    String totalQuantity = null, totalAmount = null;
    /**
     * Holds the totals query result; only its first element is read, for the total quantity and
     * amount.
     */
    List<FirmWiseReportModel> totalFirmWiseReportModels;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_wise_sale_report);
        // init does all view lookup, listener wiring and list loading, so no view field is usable
        // before it returns.
        init();

    }


    /**
     * Reads the GPS setting, reports this screen to TrackAppMenuService, wires views and
     * listeners, fills the type and firm drop-downs and applies the stored colour theme.
     */
    private void init() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // A non-numeric GPS value makes parseInt throw before mGps is assigned, so the catch
            // leaves mGps at 0 and GPS is not requested.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else
                mGps = 0;
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The service receives this activity's simple class name under the TRACK_APP_MENU key.
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, FirmWiseSaleOfflineReportActivity.class.getSimpleName());
        startService(intent);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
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

        buttonDayBookReport = findViewById(R.id.buttonDayBookReport_Id);
        editTextFromDate = findViewById(R.id.editTextbuttonFromDate_Id);
        editTextToDate = findViewById(R.id.editTextToDate_Id);
        buttonDayBookShare = findViewById(R.id.imageButtonDayBookShare_Id);
        autoCompleteTextViewType = findViewById(R.id.autoCompleteTextView_Report_Type_Id);
        autoCompleteTextViewFirm = findViewById(R.id.autoCompleteTextView_Report_OfFirm_Id);

        linearLayoutTatalQtyAmt = findViewById(R.id.linearLayout_Total_Id);
        textViewTotalQuantity = findViewById(R.id.textView_total_quantity_id);
        textViewTotalAmount = findViewById(R.id.textView_totalAmount_id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);


        imageButtonHideShow.setOnClickListener(this);

        buttonDayBookShare.setOnClickListener(this);
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);

        // The from field starts at the financial date and the to field at today's date, so an
        // untouched form covers that whole span.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        editTextFromDate.setText(financialDate);
        editTextToDate.setText(currentDate);

        recyclerViewMemberReport = findViewById(R.id.recyclerViewMemberReport_Id);
        recyclerViewMemberReport.setNestedScrollingEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewMemberReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMemberReport.setHasFixedSize(true);
        recyclerViewMemberReport.setLayoutManager(layoutManager);

        firmWiseReportModels = new ArrayList<>();
        totalFirmWiseReportModels = new ArrayList<>();
        typeList = new ArrayList<>();
        firmList = new ArrayList<>();
        hashMapFirmList = new HashMap<>();

        // Only these two strings pass the type check in onClick; the chosen type is validated but
        // not passed to ShowReportAsyncTask.
        typeList.add("Detail");
        typeList.add("Summary");
        adapterTypeList = new ArrayAdapter<>(this, R.layout.text_custom_layout, typeList);
        autoCompleteTextViewType.setAdapter(adapterTypeList);


        // Firms with an empty name are skipped, so they can neither be chosen nor looked up; the
        // source list is cleared once names and codes are copied.
        hashMapFirmNameList = TransactionDbHelper.getInstance(this).getFirmList("FirmData");
        if (hashMapFirmNameList != null) {
            for (int b = 0; b < hashMapFirmNameList.size(); b++) {
                if (!TextUtils.isEmpty(hashMapFirmNameList.get(b).getFname())) {
                    firmList.add(hashMapFirmNameList.get(b).getFname());
                    hashMapFirmList.put(hashMapFirmNameList.get(b).getFname(), hashMapFirmNameList.get(b).getFcode());
                }

            }
            hashMapFirmNameList.clear();
        }

        // Firm names appear in FirmData order; a duplicate name is listed twice while the map
        // keeps one code for it.
        adapterFilterbyList = new ArrayAdapter<>(this, R.layout.text_custom_layout, firmList);
        autoCompleteTextViewFirm.setAdapter(adapterFilterbyList);

        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(FirmWiseSaleOfflineReportActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        /*-------------zoon in & out----------------*/

        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        // Focusing either drop-down opens its list through dropDown, so the choices show without
        // typing.
        autoCompleteTextViewType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
            }
        });
        autoCompleteTextViewFirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                MethodSingleton.getInstance().dropDown(autoCompleteTextViewFirm);
            }
        });

        // Theme colours come from SharedPreference with the shown hex defaults, each parsed with
        // Color.parseColor, which throws IllegalArgumentException on a malformed stored value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));

            //actionBar color
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            //navigatinbar icon color
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            //title text color
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            //subtitlecolor
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            //set progress color

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }

            // "ICONCOLOR".toUpperCase() is the same key as ICONCOLOR, so both buttons take the
            // icon colour as background.
            buttonDayBookReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));


            //set overflow icon color
            final Drawable overflowIcon = toolbar.getOverflowIcon();
            // The overflow icon is wrapped and mutated before tinting so the tint stays on this
            // drawable instance and is not shared through its constant state.
            if (overflowIcon != null) {
                final Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }
            /*-----------------------SwitchCompat color change--------------------------*/
            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked},  // checked
            };

            //noinspection ResourceType
            final int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            //noinspection ResourceType
            final int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            // Both entries of each colour array read the same key, so thumb and track keep one
            // colour whether the switch is checked or not.
            final Drawable wrapThumb = DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable());
            DrawableCompat.setTintList(wrapThumb, new ColorStateList(states, thumbColors));

            final Drawable wrapTrack = DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable());
            DrawableCompat.setTintList(wrapTrack, new ColorStateList(states, trackColors));
            /*-----------------------SwitchCompat color change--------------------------*/
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonDayBookReport_Id:
                // The report needs connectivity, an exact trimmed firm name from firmList and a
                // type from typeList, checked in that order; the first failing check shows its own
                // message and nothing loads.
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    if (firmList.contains(autoCompleteTextViewFirm.getText().toString().trim())) {
                        if (typeList.contains(autoCompleteTextViewType.getText().toString().trim())) {
                            // Turns the chosen firm name into the code the offline queries filter
                            // by.
                            firmCode = hashMapFirmList.get(autoCompleteTextViewFirm.getText().toString().trim());
                            LogUtils.logE("firmCode:", firmCode);
                            final String dateF = editTextFromDate.getText().toString().trim();
                            final String dateT = editTextToDate.getText().toString().trim();
                            // Posting to the main looper starts the task after the click handler
                            // returns; AsyncTask.execute must be called on the main thread, which
                            // this keeps.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // hideKeyboard runs after execute, which has already called
                                    // onPreExecute and shown the progress bar.
                                    new ShowReportAsyncTask(FirmWiseSaleOfflineReportActivity.this, dateF, dateT, firmCode).execute();
                                    MethodSingleton.getInstance().hideKeyboard(FirmWiseSaleOfflineReportActivity.this);
                                }
                            });

                        } else {
                            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_not_a_valid_type));
                        }
                    } else {
                        MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_not_a_valid_firm));
                    }
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }

                break;
            case R.id.editTextbuttonFromDate_Id:
                // Both date fields open the same picker, which writes back into the field that was
                // tapped.
                datePicker(this, editTextFromDate);
                break;
            case R.id.editTextToDate_Id:
                datePicker(this, editTextToDate);
                break;
            // fileExcel is set only after a load that returns rows, and is cleared after a load
            // without rows, a failed load or when the shared file is found deleted. Without a
            // file, the share button only shows a message.
            case R.id.imageButtonDayBookShare_Id:
                if (fileExcel == null)
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                else
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel and flips the arrow to match: down when hidden, up when
                // shown.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            /*---------------ZOOM In & ZoomOut------------*/
            case R.id.buttonZoomIn:
                // Zoom in passes scale 1.2 on both axes about the top-left point (0,0); zoom out
                // passes 1, the normal size.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1, 1, new PointF(0, 0));
                break;
            /*---------------ZOOM In & ZoomOut------------*/
        }
    }//end onClick()

    /**
     * Returns to OfflineReportMenuActivity in a fresh task with the back stack cleared, then
     * finishes this screen and plays the back animation.
     */
    public void callBack() {
        Intent i = new Intent(this, OfflineReportMenuActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; callBack still starts the menu
        // activity afterwards.
        super.onBackPressed();
        callBack();
    }

    /**
     * Two-digit month text written by the picker callback and shared by both date fields.
     */
    private String months;

    /**
     * Opens a date dialog seeded from the field's current text, or from today when the field is
     * empty, and writes the picked date back as day-month-year.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        final Calendar cal = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty())
            cal.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // Converts the 0-based month index to two-digit text, so index 2 becomes 03; the
                // day is not padded, so day 5 of that month is written as 5-03- followed by the
                // year.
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
                // Text is set and old rows cleared only while the picker view is shown; a changed
                // range would make loaded rows out of date.
                if (view.isShown()) {
                    editTextDate.setText(mDay + "-" + months + "-" + mYear);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    /**
     * Empties both row lists in place and refreshes the adapter; fileExcel is left as it is.
     */
    public void clearAdapterData() {
        if (firmWiseReportModels != null) {
            firmWiseReportModels.clear();
            if (firmWiseSaleReportAdapter != null) {
                firmWiseSaleReportAdapter.notifyDataSetChanged();
            }
        }
        if (totalFirmWiseReportModels != null)
            totalFirmWiseReportModels.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean fileDeleted;
        // When the GPS request (code REQUEST_LOCATION) is cancelled, turnOnGps is called again.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            if (Activity.RESULT_CANCELED == resultCode) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } else if (requestCode == ConstantString.REQUEST_CODE_SHARE) {
            // After a share returns, a report file found deleted drops the reference, so the share
            // button asks for a new report.
            fileDeleted = MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
            if (fileDeleted)
                fileExcel = null;
        }

    }

    /**
     * Loads the report off the main thread, then updates the UI and the Excel file on it; it is
     * constructed on the main thread, where it clears old rows and converts both dates for the
     * queries.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        Context mContext;
        String mFromDate, mToDate, mfirmCode;

        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * Set to one of three string resources; onPostExecute compares it with the success string
         * to pick its branch.
         */
        String result = null;

        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        /**
         * Reused for each cell as rows are written; every value goes in as text from the model
         * getters.
         */
        Label labelTitle = null, labelFBNOSR = null, labeFBNO = null, labelBillDate = null, labelQuantity = null, labelAmount = null;

        public ShowReportAsyncTask(Context context, String fromDate, String toDate, String firmCode) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mfirmCode = firmCode;
            wbSettings = new WorkbookSettings();
            // Locale for the jxl workbook written after a successful load.
            wbSettings.setLocale(new Locale("en", "EN"));
            // Clearing before the load keeps old rows off screen while the new load runs.
            if (!firmWiseReportModels.isEmpty()) {
                firmWiseReportModels.clear();
                if (firmWiseSaleReportAdapter != null) {
                    firmWiseSaleReportAdapter.notifyDataSetChanged();
                }
            }
            try {
                // On ParseException the unconverted text stays in mFromDate or mToDate and goes to
                // the queries as is.
                mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            // The progress bar is hidden again in every branch of onPostExecute.
            materialProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // ConnectionClass.CONN() is only checked for null and then closed; the rows
                // themselves come from TransactionDbHelper.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Both lists replace the activity fields from this background thread, so an
                    // adapter bound earlier keeps the old list until onPostExecute binds a new
                    // adapter.
                    firmWiseReportModels = TransactionDbHelper.getInstance(mContext).selectFirmWiseSaleReportOffline(mFromDate, mToDate, mfirmCode);
                    totalFirmWiseReportModels = TransactionDbHelper.getInstance(mContext).selectTotalFirmWiseSaleReportOffline(mFromDate, mToDate, mfirmCode);
                    // Builds a synthetic Total row, blank in both bill-number columns and holding
                    // the first total record's quantity and amount; it becomes the last row of the
                    // table and of the sheet.
                    FirmWiseReportModel totalFirmWiseReportModel = new FirmWiseReportModel();
                    totalFirmWiseReportModel.setFbnosr("");
                    totalFirmWiseReportModel.setFbno("");
                    totalFirmWiseReportModel.setBillDate("Total:");
                    // An empty totals list makes get(0) throw, which the catch below turns into
                    // the retrieving-data message.
                    totalFirmWiseReportModel.setQty(totalFirmWiseReportModels.get(0).getTotalQty());
                    totalFirmWiseReportModel.setAmount(totalFirmWiseReportModels.get(0).getTotalAmount());
                    firmWiseReportModels.add(totalFirmWiseReportModel);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {

                // Any failure while reading or building the Total row, including a null list, ends
                // here.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);

                e.printStackTrace();
            } finally {
                try {
                    // Closing runs whether or not the read succeeded; an SQLException from closing
                    // is only logged and the result is kept.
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
            // Any result other than the success string is shown as a message, and the rows and the
            // Excel file are cleared.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                linearLayoutTatalQtyAmt.setVisibility(View.VISIBLE);

                // The total labels show the same first total record that filled the Total row.
                if (totalFirmWiseReportModels != null) {
                    textViewTotalAmount.setText(totalFirmWiseReportModels.get(0).getTotalAmount());
                    textViewTotalQuantity.setText(totalFirmWiseReportModels.get(0).getTotalQty());

                }

                // A new adapter is made on each load because the background step replaced the list
                // object the old adapter held.
                firmWiseSaleReportAdapter = new FirmWiseSaleReportAdapter(FirmWiseSaleOfflineReportActivity.this, firmWiseReportModels);
                recyclerViewMemberReport.setAdapter(firmWiseSaleReportAdapter);
                // The list always ends with the Total row, so two entries mean one bill row plus
                // Total; two or fewer are treated as no records, the rows are cleared and no Excel
                // file is kept, while three entries (two bills plus Total) reach the else branch.
                if (firmWiseReportModels.size() <= 2) {
                    materialProgressBar.setVisibility(View.GONE);
                    fileExcel = null;
                    linearLayoutTatalQtyAmt.setVisibility(View.GONE);
                    if (firmWiseReportModels != null) {
                        firmWiseReportModels.clear();
                        firmWiseSaleReportAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                } else {
                    // On success the filter panel collapses to give the table room, with its arrow
                    // set to down.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));

                    // The sheet is written in a runnable posted to the main thread, which runs
                    // after onPostExecute returns.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // createExcel supplies the target file named after the report;
                                // assigning it to fileExcel is what lets the share button send it.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.FIRM_WISE_SALE_REPORT_OFFLINE);


                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Sheet layout: widths for seven columns, the title at column 2,
                                // row 2, and data from row 4 down, one row per model; with three
                                // models the Total row lands on row 6.
                                sheet.setColumnView(0, 20);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 25);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 20);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);
                                labelTitle = new Label(2, 2, ConstantString.FIRM_WISE_SALE_REPORT_OFFLINE);
                                // A cell that fails to add is logged and skipped; the remaining
                                // cells are still written.
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                for (int i = 0; i < firmWiseReportModels.size(); i++) {
                                    labelFBNOSR = new Label(0, i + 4, firmWiseReportModels.get(i).getFbnosr());
                                    labeFBNO = new Label(1, i + 4, firmWiseReportModels.get(i).getFbno());
                                    labelBillDate = new Label(2, i + 4, firmWiseReportModels.get(i).getBillDate());
                                    labelQuantity = new Label(3, i + 4, firmWiseReportModels.get(i).getQty());
                                    labelAmount = new Label(4, i + 4, firmWiseReportModels.get(i).getAmount());

                                    try {
                                        sheet.addCell(labelFBNOSR);
                                        sheet.addCell(labeFBNO);
                                        sheet.addCell(labelBillDate);
                                        sheet.addCell(labelQuantity);
                                        sheet.addCell(labelAmount);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // write() puts all added cells into the file; the close in finally
                                // runs even when writing throws.
                                workbook.setProtected(true);
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (workbook != null)
                                        workbook.close();
                                } catch (IOException | WriteException e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    });
                }
            } else {
                // On failure the message shown is the result string itself, the connection error
                // or the retrieving-data error.
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }//class ShowReportAsyncTask

}
