/*
 * Shows an offline purchase register for a chosen date range and exports it to a spreadsheet file
 * that can be shared. init wires the widgets and restores theme colors, and onClick turns the
 * user's Type, Filter by and Search by choices into SQL fragments kept in mType and mFilter.
 * ShowReportAsyncTask reads the rows through TransactionDbHelper on a background thread and stores
 * them in the shared purchaseRegisterReportModels list. Back on the main thread it binds that list
 * to the RecyclerView and writes the same rows to fileExcel, which the share button needs. Picking
 * a new date clears the shown rows, so results from an old range are never left on screen.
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
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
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

public class PurchaseRegisterOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag built from this activity's simple class name.
     */
    String TAG = PurchaseRegisterOfflineReportActivity.class.getSimpleName();


    /**
     * Both date fields hold text in the day-month-year form that datePicker writes and that
     * MethodSingleton.dateFormat parses back.
     */
    EditText editTextPurchaseRegReportFromDate,editTextPurchaseRegReportToDate;
    Button buttonPurchaseRegReport;
    ImageButton buttonPurchaseRegShare,imageButtonHideShow,buttonZoomOut,buttonZoomIn;


    RecyclerView recyclerViewPurchaseRegReport;
    PurchaseRegisterReportAdapter purchaseRegisterReportAdapter;
    /**
     * Current report rows, shared by the activity, the adapter and ShowReportAsyncTask;
     * doInBackground replaces the whole list rather than filling it.
     */
    List<PurchaseRegisterReportModel> purchaseRegisterReportModels;

    // Report type,
    List<String> typeList;
    ArrayAdapter<String> adapterTypeList;
    AutoCompleteTextView autoCompleteTextViewType;
    /**
     * SQL condition on the Type column, such as "Type in ('PCR')", built from the chosen report
     * type in onClick.
     */
    String mType = null;

    //Filter by
    List<String> filterbyList;
    ArrayAdapter<String> adapterFilterbyList;
    AutoCompleteTextView autoCompleteTextViewFilterBy;
    AutoCompleteTextView autoCompleteTextViewSearchBy;
    /**
     * Extra SQL condition appended after the base filter, either empty or an " and Final.<column>
     * like '<text>%'" clause.
     */
    String mFilter= null;

    LinearLayout linearLayoutHideShow,linearLayoutZoomReport = null;
    SwitchCompat switchCompatCheckConnection;
    ProgressBar materialProgressBar;

    /**
     * Date the picker last showed or set; month is zero-based, as Calendar and DatePickerDialog
     * use it.
     */
    private int mYear, mMonth, mDay;


    /**
     * Spreadsheet written by the last report that returned rows; stays null until then and is
     * reset to null when a report finds nothing or fails.
     */
    File fileExcel;
    /**
     * Default range: financialDate fills the From field and currentDate fills the To field when
     * the screen opens.
     */
    String currentDate,financialDate;
    /**
     * GPS flag read from the stored user info; a value of 1 makes init ask for GPS to be turned
     * on.
     */
    int mGps = 0;

    UserInfo userInfo;
    /**
     * Two-digit month text ("01" to "12") made from the picker's zero-based month.
     */
    private String months;


    /**
     * Fast scroller shown only when a report has more than 20 rows.
     */
    RecyclerViewFastScroller recyclerViewFastScroller;

    /**
     * Sets the layout first so init can find its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_register_report);


        init();


    }

    /**
     * Reads the GPS setting, starts the menu-tracking service, then finds and wires every widget
     * and applies the stored colors.
     */
    private void init() {

        userInfo = new UserInfo(PurchaseRegisterOfflineReportActivity.this, UserInfoDbHelper.getInstance(PurchaseRegisterOfflineReportActivity.this).getSQLiteDatabase());
        // A GPS value that is not a number makes parseInt throw; the catch prints it and mGps
        // keeps its default of 0.
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;

            // Only the exact value 1 triggers the GPS request; any other number leaves GPS alone.
            if (mGps == 1) {

                MethodSingleton.getInstance().turnOnGps(PurchaseRegisterOfflineReportActivity.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Starts TrackAppMenuService with this activity's simple name under TRACK_APP_MENU, so the
        // service is told which menu screen is open.
        Intent bindService = new Intent(PurchaseRegisterOfflineReportActivity.this, TrackAppMenuService.class);
        bindService.putExtra(ConstantString.TRACK_APP_MENU, PurchaseRegisterOfflineReportActivity.class.getSimpleName());
        startService(bindService);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));

        // The widget lookups, list setup and listeners below run inside this check, so they depend
        // on the toolbar having become the action bar.
        if (getSupportActionBar() !=null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The toolbar's up arrow goes through callBack, which leads to the same screen the
            // back key does.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    callBack();
                }
            });

            buttonPurchaseRegReport = findViewById(R.id.buttonShowPurchaseRegReport_Id);
            editTextPurchaseRegReportFromDate = findViewById(R.id.editTextPurchaseRegFromDate_Id);
            editTextPurchaseRegReportToDate = findViewById(R.id.editTextPurchaseRegToDate_Id);
            buttonPurchaseRegShare = findViewById(R.id.buttonPurchaseRegShare_Id);
            recyclerViewPurchaseRegReport = findViewById(R.id.recyclerViewPurchaseRegReport_Id);
            // Vertical linear layout with fixed size; the report rows are laid out top to bottom
            // in one column.
            recyclerViewPurchaseRegReport.setNestedScrollingEnabled(true);

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerViewPurchaseRegReport.setItemAnimator(new DefaultItemAnimator());
            recyclerViewPurchaseRegReport.setHasFixedSize(true);
            recyclerViewPurchaseRegReport.setLayoutManager(layoutManager);


            //Report Type , filter by, search by
            autoCompleteTextViewType = findViewById(R.id.autoCompleteTextView_Pr_Type_Id);
            autoCompleteTextViewFilterBy = findViewById(R.id.autoCompleteTextView_Pr_Filter_by_Id);
            autoCompleteTextViewSearchBy = findViewById(R.id.autoCompleteTextView_Pr_Search_by_Id);

            materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);

            // Search text is forced to upper case as it is typed, so the like clause always
            // receives capitals.
            autoCompleteTextViewSearchBy.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

            imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
            linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);

            // The click listeners all route to this activity's onClick, which switches on the view
            // id.
            imageButtonHideShow.setOnClickListener(this);
            buttonPurchaseRegShare.setOnClickListener(this);
            editTextPurchaseRegReportFromDate.setOnClickListener(this);
            editTextPurchaseRegReportToDate.setOnClickListener(this);
            buttonPurchaseRegReport.setOnClickListener(this);


            currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
            financialDate = MethodSingleton.getInstance().getFinancialDate();

            // From starts at the financial date and To at today, so the first report covers the
            // whole period to date.
            editTextPurchaseRegReportFromDate.setText(financialDate);
            editTextPurchaseRegReportToDate.setText(currentDate);


            purchaseRegisterReportModels = new ArrayList<>();

            typeList = new ArrayList<>();
            filterbyList = new ArrayList<>();

            // These three labels must match the strings compared in onClick exactly, because each
            // maps to its own Type condition there.
            typeList.add("All");
            typeList.add("Purchase/Inward");
            typeList.add("Purchase Return/Outward");

            // Each entry is joined straight into the SQL as "Final.<entry>", so it must match a
            // column name of the query's Final result.
            filterbyList.add("Party");
            filterbyList.add("BillNo");
            filterbyList.add("BillAmt");
            filterbyList.add("Type");

            // Both drop-downs use the same custom text layout for their items.
            adapterTypeList = new ArrayAdapter<>(PurchaseRegisterOfflineReportActivity.this, R.layout.text_custom_layout, typeList);
            autoCompleteTextViewType.setAdapter(adapterTypeList);

            adapterFilterbyList = new ArrayAdapter<>(PurchaseRegisterOfflineReportActivity.this, R.layout.text_custom_layout, filterbyList);
            autoCompleteTextViewFilterBy.setAdapter(adapterFilterbyList);


            // Flipping the switch hands the new state to MethodSingleton.changeNetworkConnection
            // along with the switch itself.
            switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
            switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MethodSingleton.getInstance().changeNetworkConnection(PurchaseRegisterOfflineReportActivity.this, switchCompatCheckConnection, isChecked);
                }
            });

            // Sets the switch's starting state from the current network type.
            MethodSingleton.getInstance().checkNetworkType(PurchaseRegisterOfflineReportActivity.this, switchCompatCheckConnection);

            // Gaining or losing focus opens the type list through MethodSingleton.dropDown, so the
            // user picks from the list without typing.
            autoCompleteTextViewType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
                }
            });

            autoCompleteTextViewFilterBy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    MethodSingleton.getInstance().dropDown(autoCompleteTextViewFilterBy);
                }
            });

        }


        //////// Zoom controls for the report
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        // The zoom buttons scale linearLayoutZoomReport, the container that holds the report.
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);

        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);


        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        // Hidden until a report with more than 20 rows is shown.
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewPurchaseRegReport);
        // Bubble and handle views for the scroller come from this layout and its two ids.
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller,R.id.fastscroller_bubble,R.id.fastscroller_handle);

        // Window bar colors need API 21 or later; everything below also takes its colors from
        // SharedPreference, with a built-in hex default when a key is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Navigation bar and status bar both take the same STATUSBAR color.
            this.getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(PurchaseRegisterOfflineReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            this.getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(PurchaseRegisterOfflineReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));

            ////////////// toolbar
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            // The up arrow is recolored with SRC_ATOP, which keeps its shape and replaces its
            // color.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));


            // Progress spinner is tinted with the toolbar color using MULTIPLY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }

            /////////// Button Report,Hide Show
            buttonPurchaseRegReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            // The overflow icon is wrapped and mutated before tinting so the change applies only
            // to this toolbar's copy of the drawable.
            Drawable dismoreIcon = toolbar.getOverflowIcon();
            if (dismoreIcon != null) {
                Drawable drawable = DrawableCompat.wrap(dismoreIcon);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            /////// This for constant colors all over all device intact whatever the touch effect its in normal state.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}, // checked
            };

            // Thumb colors
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), // Same as previous one :)
            };

            // Track colors
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            // Each color array has the same value for the unchecked and checked states, so the
            // switch looks the same either way.
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }


    }

    /**
     * Single click handler for the zoom, share, date, report and hide/show controls, chosen by
     * view id.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Scale 1 on both axes with point (0,0) returns the report to normal size.
            case R.id.buttonZoomOut :

                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1f, 1f, new PointF(0, 0));

                break ;

            // Scale 1.2 on both axes with point (0,0) enlarges the report by a fifth.
            case R.id.buttonZoomIn :

                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));

                break ;

            case R.id.buttonPurchaseRegShare_Id:

                // With no spreadsheet from a report yet, only an error message is shown.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(PurchaseRegisterOfflineReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));

                } else {

                    // REQUEST_CODE_SHARE is the request code checked in onActivityResult
                    MethodSingleton.getInstance().shareFile(PurchaseRegisterOfflineReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;

            // Both date fields open the same picker, which writes back into the field that was
            // tapped.
            case R.id.editTextPurchaseRegFromDate_Id:

                datePicker(PurchaseRegisterOfflineReportActivity.this, editTextPurchaseRegReportFromDate);

                break;
            case R.id.editTextPurchaseRegToDate_Id:

                datePicker(PurchaseRegisterOfflineReportActivity.this, editTextPurchaseRegReportToDate);

                break;

            case R.id.buttonShowPurchaseRegReport_Id:

                // The report runs only with a non-empty Type; otherwise only a message is shown.
                if (!autoCompleteTextViewType.getText().toString().trim().isEmpty()) {

                        // Trimmed text of the three inputs; Filter by and Search by may be empty.
                        String type = autoCompleteTextViewType.getText().toString().trim();
                        String filterBy = autoCompleteTextViewFilterBy.getText().toString().trim();
                        String searchBy = autoCompleteTextViewSearchBy.getText().toString().trim();

                        // "All" selects both PCR and PRT rows, while each of the other two labels
                        // selects one of them.
                        if (typeList.contains(type)) {
                            if (type.equals("All")) {
                                mType = "Type in ('PCR','PRT')";
                            }
                            if (type.equals("Purchase/Inward")) {
                                mType = "Type in ('PCR')";
                            }
                            if (type.equals("Purchase Return/Outward")) {
                                mType = "Type in ('PRT')";
                            }
                        } else {
                            MethodSingleton.getInstance().message(PurchaseRegisterOfflineReportActivity.this, getResources().getString(R.string.error_not_a_valid_type));
                        }

                        // An empty Filter by means no extra condition, whatever is typed in Search
                        // by.
                        if (!filterBy.isEmpty()) {
                            if (filterbyList.contains(filterBy)) {

                                // Example: Filter by "Party" and search text AB'C give " and
                                // Final.Party like 'AB''C%'", a match on values that begin with
                                // that text.
                                if (!searchBy.isEmpty()) {
                                    // Quotes are doubled so the search text stays inside the SQL literal
                                    mFilter = " and Final." + filterBy + " like '" + searchBy.replace("'", "''") + "%'";
                                } else {
                                    // A valid column with no search text adds no condition, so the
                                    // report is limited by type and dates alone.
                                    mFilter = "";
                                }

                            } else {
                                MethodSingleton.getInstance().message(PurchaseRegisterOfflineReportActivity.this, getResources().getString(R.string.error_not_a_filter_by));
                            }

                        } else {
                            mFilter = "";
                        }

                        // Dates are parsed from the field text here, before the task is made, so
                        // the task gets fixed Date values.
                        Date dateF = MethodSingleton.getInstance().dateFormat(editTextPurchaseRegReportFromDate.getText().toString().trim());
                        Date dateT = MethodSingleton.getInstance().dateFormat(editTextPurchaseRegReportToDate.getText().toString().trim());

                        // The task start is posted to the main thread's queue, so it runs after
                        // this click handler returns.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {


                            @Override
                            public void run() {
                                // The runnable reads mType and mFilter when it runs and passes
                                // their values into the task's own fields.
                                new ShowReportAsyncTask(PurchaseRegisterOfflineReportActivity.this,dateF,dateT,mType,mFilter).execute();

                                MethodSingleton.getInstance().hideKeyboard(PurchaseRegisterOfflineReportActivity.this);

                            }
                        });


                }else {
                    MethodSingleton.getInstance().message(PurchaseRegisterOfflineReportActivity.this, getResources().getString(R.string.error_not_a_valid_type));
                }

                break;

            case R.id.imageButtonHideShow_id:

                // Toggles the filter panel and sets the arrow to match: down when hidden, up when
                // shown.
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
     * Opens the offline report menu as the start of a fresh task, which clears the back stack,
     * then finishes this screen and plays the back transition.
     */
    public void callBack()
    {
        Intent intent = new Intent(PurchaseRegisterOfflineReportActivity.this,OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(PurchaseRegisterOfflineReportActivity.this);
    }

    /**
     * Back runs the default handling first, then callBack, so leaving always lands on the offline
     * report menu.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        callBack();

    }


    //////////// this is for Date Picker
    public void datePicker(Context context, EditText editTextDate) {

        // Calendar starts at today and is reset to the field's date when the field holds text.
        final Calendar c = Calendar.getInstance();

        if (!editTextDate.getText().toString().trim().isEmpty()) {
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }

        // Start from the date in the field, or today
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    // Stores the picked date, formats it and writes it into the field that opened
                    // the dialog.
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {


                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;


                        // Month 0 to 11 maps to "01" to "12"; the day is not padded, so day 5 of
                        // monthOfYear 2 shows as "5-03-" followed by the year.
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

                        // Display Selected date in textbox
                        if (view.isShown()) {
                            // Text is written only while the picker view is shown on screen.
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);

                            // A new date means the shown rows no longer match the range, so they
                            // are cleared at once.
                            clearAdapterData();
                        }


                    }
                }, mYear, mMonth, mDay);


        datePickerDialog.show();
    }

    /**
     * Empties the shared row list and tells the adapter, if one exists yet, so the list on screen
     * goes blank.
     */
    public void clearAdapterData() {

        // The adapter is only made after the first report with rows, so it can still be null here.
        if (purchaseRegisterReportModels != null) {
            purchaseRegisterReportModels.clear();
            if (purchaseRegisterReportAdapter != null) {
                purchaseRegisterReportAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the GPS prompt and the share screen returning to this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // GPS enable request
            case ConstantString.REQUEST_LOCATION:
                // A cancelled GPS prompt is shown again right away, so GPS is asked for until the
                // user accepts.
                if (resultCode == RESULT_CANCELED)
                    MethodSingleton.getInstance().turnOnGps(PurchaseRegisterOfflineReportActivity.this);
                break;

            // Share request
            case ConstantString.REQUEST_CODE_SHARE:

                // After sharing, if MethodSingleton reports the file as deleted, the reference is
                // dropped so share asks for a new report.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
                break;

        }


    }

    /**
     * Loads the report rows off the main thread, then shows them and writes them to a protected
     * spreadsheet on the main thread.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {


        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        /**
         * Holds one of two resource strings, success or retrieval error; onPostExecute compares it
         * against the success string.
         */
        String result = null;

        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        Context mContext;
        /**
         * The task's own copies of the range and SQL fragments, set once in the constructor; mType
         * and mFilter here hide the activity fields of the same names.
         */
        Date mFromDate, mToDate;
        String mType;
        String mFilter;

        ////////// Excel workbook
        WorkbookSettings wbSettings;
        /**
         * Workbook and sheet are made in onPostExecute and closed in its finally block.
         */
        WritableWorkbook workbook;
        WritableSheet sheet;

        ////////// Labels
        Label labelTitle = null;
        /**
         * One label per spreadsheet column, rebuilt for each row in turn.
         */
        Label labelType = null;
        Label labeSerial = null;
        Label labelSrNo = null;
        Label labelEntryDate = null;
        Label labelBillDate = null;
        Label labelBillNo = null;
        Label labelParty = null;
        Label labelMode = null;
        Label labelQty = null;
        Label labelBillAmt = null;


        /**
         * Runs on the main thread where the task is created, so clearing the shared list here
         * happens before any background work.
         */
        public ShowReportAsyncTask(Context mContext, Date mFromDate, Date mToDate, String mType, String mFilter) {


            this.mContext = mContext;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mType = mType;
            this.mFilter = mFilter;

            ////////// Excel workbook settings
            wbSettings = new WorkbookSettings();
            // Workbook text settings use the en/EN locale.
            wbSettings.setLocale(new Locale("en", "EN"));

            // Empties the old rows before the new query starts.
            if (!purchaseRegisterReportModels.isEmpty()) {
                purchaseRegisterReportModels.clear();
            }

        }

        /**
         * Shows the spinner while the query runs; it is hidden again in onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);

        }


        /**
         * Queries the rows through TransactionDbHelper with the range, type condition and filter,
         * and returns a status string in place of data.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {

                // The returned list replaces the shared field, so the adapter made later in
                // onPostExecute receives this new list.
                purchaseRegisterReportModels = TransactionDbHelper.getInstance(mContext).PurchaseRegisterOfflineReport(mFromDate, mToDate, mType, mFilter);
                result = getResources().getString(R.string.error_in_sql_server_success);

            } catch (Exception e) {
                // Any exception from the query becomes the retrieval error string, which
                // onPostExecute shows as a message.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            } finally {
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

        /**
         * Success with more than one row shows the list and writes the spreadsheet; otherwise
         * fileExcel is cleared and a message is shown.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Success is decided by comparing text with the success resource string, so both
            // places must use the same string.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                materialProgressBar.setVisibility(View.GONE);

                MethodSingleton.getInstance().hideKeyboard(PurchaseRegisterOfflineReportActivity.this);

                if (!purchaseRegisterReportModels.isEmpty()) {

                    // Only results with more than one row are shown and exported; a single row
                    // gets the same not-found message as an empty list.
                    if (purchaseRegisterReportModels.size() != 1) {

                        linearLayoutHideShow.setVisibility(View.GONE);
                        // Example: 25 rows show the fast scroller, while 20 or fewer hide it.
                        if (purchaseRegisterReportModels.size() > 20) {
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewFastScroller.setVisibility(View.GONE);
                        }
                        imageButtonHideShow.setImageResource(R.drawable.icon_down);


                        // A new adapter is made for each report, bound to the list that
                        // doInBackground returned.
                        purchaseRegisterReportAdapter = new PurchaseRegisterReportAdapter(PurchaseRegisterOfflineReportActivity.this, purchaseRegisterReportModels);

                        recyclerViewPurchaseRegReport.setAdapter(purchaseRegisterReportAdapter);

                        // The spreadsheet is written in a later main-thread step, after the
                        // adapter has been set.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // createExcel supplies the file named after the report
                                    // constant; the workbook is written into it.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.PURCHASE_REGISTER_REPORT_OFFLINE);

                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    // Protection is set both before the cells are added and again
                                    // before writing.
                                    workbook.setProtected(true);

                                    // The report goes on one sheet at index 0.
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Columns 0 to 10 each get width 20, although data fills only
                                    // columns 0 to 9.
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

                                    // Title sits at column 2, row 2 (zero-based); rows 0, 1 and 3
                                    // stay blank.
                                    labelTitle = new Label(2, 2, ConstantString.PURCHASE_REGISTER_REPORT_OFFLINE);

                                    try {

                                        sheet.addCell(labelTitle);

                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }


                                    // Record i goes to row i + 4, so the first record lands on row
                                    // 4 and the third on row 6, below the title.
                                    for (int i = 0; i < purchaseRegisterReportModels.size(); i++) {


                                        //////////// Labels
                                        labelType = new Label(0, (i + 4), purchaseRegisterReportModels.get(i).getTypt());
                                        labeSerial = new Label(1, (i + 4), purchaseRegisterReportModels.get(i).getSerial());
                                        labelSrNo = new Label(2, (i + 4), purchaseRegisterReportModels.get(i).getSrNo());
                                        labelEntryDate = new Label(3, (i + 4), purchaseRegisterReportModels.get(i).getEntryDate());
                                        labelBillDate = new Label(4, (i + 4), purchaseRegisterReportModels.get(i).getBillDate());
                                        labelBillNo = new Label(5, (i + 4), purchaseRegisterReportModels.get(i).getBillNo());
                                        labelParty = new Label(6, (i + 4), purchaseRegisterReportModels.get(i).getParty());
                                        labelMode = new Label(7, (i + 4), purchaseRegisterReportModels.get(i).getMode());
                                        labelQty = new Label(8, (i + 4), purchaseRegisterReportModels.get(i).getQty());
                                        labelBillAmt = new Label(9, (i + 4), purchaseRegisterReportModels.get(i).getBillAmt());

                                        // A failing cell is printed and skipped, and the loop goes
                                        // on with the next row.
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

                                    // Writing happens only after every row has been added; the
                                    // success message follows only if no IOException was thrown.
                                    workbook.setProtected(true);

                                    workbook.write();


                                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));


                                } catch (IOException e) {
                                    e.printStackTrace();

                                } finally {
                                    try {
                                        // Closing in finally releases the workbook even when
                                        // writing fails; it stays null if createWorkbook threw.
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
                        // Clearing fileExcel here makes the share button show its error rather
                        // than offer an older file.
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }

    }


}
