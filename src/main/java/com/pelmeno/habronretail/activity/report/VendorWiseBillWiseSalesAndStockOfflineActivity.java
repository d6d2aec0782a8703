/*
 * Builds an offline vendor sales-and-stock report from the local transaction database and writes
 * the same rows to an Excel sheet for sharing. On start, inIt reads the GPS flag, starts the menu
 * tracking service, themes the screen from stored colours and runs LoadVendorNameAsyncTask to fill
 * the vendor spinner. Changing a date or the vendor clears the shown rows. The show-report button
 * runs ShowVendorReportAsyncTask, which takes the all-vendors query at spinner position 0 and the
 * single-vendor query otherwise, attaches a fresh adapter and then posts the Excel write that sets
 * fileExcel. The share button needs that file, and both the share return and leaving the screen
 * pass it to isReportFileDeleted.
 */
package com.pelmeno.habronretail.activity.report;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.VendorCodeWiseBillWiseSalesAndStockOfflineAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.VendorWiseBillWiseSalesAndStockOfflineAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GetValuesListAndHashMapValues;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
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
 * Also serves as the click listener for both date fields, both report buttons, the share button
 * and the two zoom buttons, and onClick dispatches on the view id.
 */
public class VendorWiseBillWiseSalesAndStockOfflineActivity extends AppCompatActivity implements View.OnClickListener {

    ImageButton imageButtonVendorWiseBillWiseDirectStockCheckShare, buttonZoomIn, buttonZoomOut;
    Button buttonVendorWiseShow, buttonVendorWiseShowReport;
    Spinner spinnerVendorWise;
    EditText editTextVendorWiseFromDate, editTextVendorWiseToDate;
    LinearLayout linearLayoutVendorWiseReport, linearLayoutVendorWiseRecyclerView;
    /**
     * Static, so it holds the view from the most recently created instance. Both async tasks show
     * it in onPreExecute and hide it in every onPostExecute branch.
     */
    public static ProgressBar materialProgressBarVendor;
    /**
     * Maps a spinner display name to its vendor code. LoadVendorNameAsyncTask replaces this field
     * wholesale in doInBackground, and onItemSelected looks codes up here, so a name missing from
     * the map gives a null vendorCode.
     */
    HashMap<String, String> vendorNameHashMap;
    /**
     * Assigned only inside the posted Excel runnable. It is set to null when a report finds
     * nothing or fails, and after sharing when isReportFileDeleted returns true. The share button
     * tests it for null.
     */
    File fileExcel;
    String currentDate, financialDate, vendorCode, vendorName;
    /**
     * Last selected spinner position. 0 selects the all-vendors query and list, and any other
     * value selects the single-vendor ones. Each ShowVendorReportAsyncTask copies it when it is
     * constructed.
     */
    int vendorPosition = 0;
    /**
     * Scratch state for datePicker: the seed date before the dialog opens and the picked date
     * after. months holds the two-digit month text built in onDateSet.
     */
    private int mYear, mMonth, mDay;
    private String months;

    RecyclerView recyclerViewVendorWise;
    /**
     * One result list per report shape. ShowVendorReportAsyncTask reassigns these fields to
     * whatever the database helper returns, which is why onPostExecute builds a new adapter from
     * the field instead of only notifying the old one.
     */
    List<VendorWiseReportModel> vendorWiseReportModels;
    List<VendorCodeWiseReportModel> vendorCodeWiseReportModels;
    RecyclerView.Adapter<?> vendorWiseBillWiseSalesAndStockOfflineAdapter;
    RecyclerView.Adapter<?> vendorCodeWiseBillWiseSalesAndStockOfflineAdapter;

    LinearLayout linearLayoutZoomReport = null;
    /**
     * 1 means GPS must be switched on for this screen. Any other stored value, an empty value or
     * an unparsable one leaves GPS alone.
     */
    int mGps = 0;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_wise_bill_wise_sales_and_stock);
        // Installs the handler as the default for every thread in the process, not just this
        // screen. It is replaced each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(VendorWiseBillWiseSalesAndStockOfflineActivity.this));
        inIt();
    }

    public void inIt() {

        userInfo = new UserInfo(VendorWiseBillWiseSalesAndStockOfflineActivity.this, UserInfoDbHelper.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getSQLiteDatabase());
        try {
            // An empty GPS value keeps mGps at 0. A non-numeric value throws
            // NumberFormatException, which the catch below prints, and mGps is still 0 from its
            // field initialiser.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(VendorWiseBillWiseSalesAndStockOfflineActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes this screen's simple class name under TRACK_APP_MENU so the service receives
        // which report screen was opened.
        Intent i = new Intent(VendorWiseBillWiseSalesAndStockOfflineActivity.this, TrackAppMenuService.class);
        i.putExtra(ConstantString.TRACK_APP_MENU, getClass().getSimpleName());
        startService(i);

        //ToolBar (Add and Set) on Res/layout
        final Toolbar myChildToolbar = findViewById(R.id.toolbar);
        myChildToolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        setSupportActionBar(myChildToolbar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // The toolbar up arrow takes the same exit path as the system back key, through
            // callBack.
            myChildToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        //ImageButton
        imageButtonVendorWiseBillWiseDirectStockCheckShare = findViewById(R.id.imageButtonVendorWiseBillWiseDirectStockCheckShare_Id);

        //Button
        buttonVendorWiseShow = findViewById(R.id.buttonVendorWiseShow_Id);
        buttonVendorWiseShowReport = findViewById(R.id.buttonVendorWiseShowReport_Id);

        //Spinner
        spinnerVendorWise = findViewById(R.id.spinnerVendorWise_Id);

        //EditText
        editTextVendorWiseFromDate = findViewById(R.id.editTextVendorWiseFromDate_Id);
        editTextVendorWiseToDate = findViewById(R.id.editTextVendorWiseToDate_Id);

        //LinearLayout
        linearLayoutVendorWiseReport = findViewById(R.id.linearLayoutVendorWiseReport_Id);
        linearLayoutVendorWiseRecyclerView = findViewById(R.id.linearLayoutVendorWiseRecyclerView_Id);

        //ProgressBar
        materialProgressBarVendor = findViewById(R.id.progressBarRefreshData_Id);

        //RecyclerView
        recyclerViewVendorWise = findViewById(R.id.recyclerViewVendorWise_Id);
        // Nested scrolling is off so the list scrolls with its parent layout. setHasFixedSize
        // tells RecyclerView that adapter changes never resize the view itself.
        recyclerViewVendorWise.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewVendorWise.setItemAnimator(new DefaultItemAnimator());
        recyclerViewVendorWise.setHasFixedSize(true);
        recyclerViewVendorWise.setLayoutManager(llm);

        //Click Event
        editTextVendorWiseFromDate.setOnClickListener(this);
        editTextVendorWiseToDate.setOnClickListener(this);
        buttonVendorWiseShowReport.setOnClickListener(this);
        buttonVendorWiseShow.setOnClickListener(this);
        imageButtonVendorWiseBillWiseDirectStockCheckShare.setOnClickListener(this);

        //Current Date and Financial Date
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();

        //Show Current Date and Financial Date
        editTextVendorWiseFromDate.setText(financialDate);
        editTextVendorWiseToDate.setText(currentDate);

        // These must exist before the two adapter factories below, which pass these lists. They
        // must also exist before the load task, whose constructor calls isEmpty on
        // vendorNameHashMap.
        vendorNameHashMap = new HashMap<>();
        vendorWiseReportModels = new ArrayList<>();
        vendorCodeWiseReportModels = new ArrayList<>();

        // Vendor names arrive asynchronously, and the spinner gets an adapter only when more than
        // one name loads. Until then vendorName stays null and the show-report button only shows
        // the select-vendor message.
        newLoadVendorNameAsyncTask(VendorWiseBillWiseSalesAndStockOfflineActivity.this).execute();

        spinnerVendorWise.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records position, name and code together, then clears both row lists so the
                // table never shows rows for a vendor other than the one selected. A Spinner also
                // reports its initial selection once its adapter is set, so position 0 is recorded
                // without a user tap.
                vendorPosition = position;
                vendorName = parent.getItemAtPosition(position).toString();
                vendorCode = vendorNameHashMap.get(vendorName);
                clearAdapterData();
                Log.e("vendorName: ", vendorName + " vendorCode: " + vendorCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Set Adapter to RecyclerView
        vendorWiseBillWiseSalesAndStockOfflineAdapter = newVendorAdapter();
        recyclerViewVendorWise.setAdapter(vendorWiseBillWiseSalesAndStockOfflineAdapter);

        vendorCodeWiseBillWiseSalesAndStockOfflineAdapter = newVendorCodeAdapter();
        recyclerViewVendorWise.setAdapter(vendorCodeWiseBillWiseSalesAndStockOfflineAdapter);

        // The connection switch is hidden on this offline screen but is still tinted below with
        // the stored switch colours.
        SwitchCompat switchCat = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCat.setVisibility(View.GONE);

        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);

        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Apply the configured theme colors
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Each colour is read from SharedPreference with a hex fallback. Color.parseColor
            // throws IllegalArgumentException for a stored value it cannot parse, which would
            // abort inIt partway through.
            Window windows = getWindow();
            windows.setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            windows.setStatusBarColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));

            // Action Bar Layout
            myChildToolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            myChildToolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            myChildToolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            myChildToolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //ProgressBar color
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBarVendor.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }

            // One rounded drawable with a corner radius of 10 pixels serves as the background for
            // the show-report, zoom and share buttons.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(10);
            drawable.setColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("ICONCOLOR", "#d83bff")));

            buttonVendorWiseShowReport.setBackground(drawable);
            buttonZoomIn.setBackground(drawable);
            buttonZoomOut.setBackground(drawable);
            imageButtonVendorWiseBillWiseDirectStockCheckShare.setBackground(drawable);

            //Overflow color
            final Drawable overflow = myChildToolbar.getOverflowIcon();
            if (overflow != null) {
                // The icon is wrapped and mutated before tinting so the tint applies to this
                // toolbar's copy and not to the shared drawable state of the icon resource.
                final Drawable wrapped = DrawableCompat.wrap(overflow);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                myChildToolbar.setOverflowIcon(wrapped);
            }
            // The minus sign negates an attribute, so the first row matches unchecked and the
            // second matches checked. Each colour array holds the same stored colour twice, so the
            // switch looks the same in both states.
            final int[][] state = {new int[]{-android.R.attr.state_checked},  // unchecked
                    new int[]{android.R.attr.state_checked}    // checked
            };
            final int[] thumbColor = {
                    Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            final int[] trackColor = {
                    Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            switchCat.setTextColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCat.getThumbDrawable()), new ColorStateList(state, thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCat.getTrackDrawable()), new ColorStateList(state, trackColor));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.editTextVendorWiseFromDate_Id:
                datePicker(VendorWiseBillWiseSalesAndStockOfflineActivity.this, editTextVendorWiseFromDate);
                break;

            case R.id.editTextVendorWiseToDate_Id:
                datePicker(VendorWiseBillWiseSalesAndStockOfflineActivity.this, editTextVendorWiseToDate);
                break;

            case R.id.buttonVendorWiseShow_Id:
                // Reopens the filter panel and hides the result list without clearing anything.
                // The button background is rebuilt with the current ICONCOLOR.
                linearLayoutVendorWiseReport.setVisibility(View.VISIBLE);
                linearLayoutVendorWiseRecyclerView.setVisibility(View.GONE);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(10);
                drawable.setColor(Color.parseColor(SharedPreference.getInstance(VendorWiseBillWiseSalesAndStockOfflineActivity.this).getString("ICONCOLOR", "#d83bff")));
                buttonVendorWiseShowReport.setBackground(drawable);
                break;

            case R.id.buttonVendorWiseShowReport_Id:
                // Builds the caption for the show button from whichever parts are present, then
                // drops the final comma. For example, dates A and B with vendor V give " From A,
                // To B, For V", with the leading space kept.
                StringBuilder statusBuilder = new StringBuilder();

                if (!editTextVendorWiseFromDate.getText().toString().trim().isEmpty()) {
                    statusBuilder.append(" From ");
                    statusBuilder.append(editTextVendorWiseFromDate.getText().toString().trim());
                    statusBuilder.append(",");
                }

                if (!editTextVendorWiseToDate.getText().toString().trim().isEmpty()) {
                    statusBuilder.append(" To ");
                    statusBuilder.append(editTextVendorWiseToDate.getText().toString().trim());
                    statusBuilder.append(",");
                }

                if (vendorName != null && !vendorName.isEmpty()) {
                    statusBuilder.append(" For ");
                    statusBuilder.append(vendorName);
                    statusBuilder.append(",");
                }

                // If no part is present the builder stays empty, and the button keeps its previous
                // caption instead of calling substring with -1.
                if (statusBuilder.length() != 0) {
                    buttonVendorWiseShow.setText(statusBuilder.substring(0, statusBuilder.length() - 1));
                }

                // Rows are cleared before the vendor check, so old results disappear even when the
                // run is refused for a missing vendor.
                clearAdapterData();
                if (vendorName == null || vendorName.isEmpty()) {
                    MethodSingleton.getInstance().message(VendorWiseBillWiseSalesAndStockOfflineActivity.this, getResources().getString(R.string.error_select_vendor_name));
                } else {
                    // Passes the trimmed date text. The task's constructor converts it with
                    // formatDate before building either query.
                    newShowVendorReportAsyncTask(VendorWiseBillWiseSalesAndStockOfflineActivity.this, editTextVendorWiseFromDate.getText().toString().trim(), editTextVendorWiseToDate.getText().toString().trim(), vendorCode).execute();
                }
                MethodSingleton.getInstance().hideKeyboard(VendorWiseBillWiseSalesAndStockOfflineActivity.this);
                break;

            case R.id.imageButtonVendorWiseBillWiseDirectStockCheckShare_Id:
                // fileExcel is only non-null after a successful run's runnable has written the
                // file and before a share return or a no-record run sets it to null.
                if (fileExcel != null) {
                    // REQUEST_CODE_SHARE is the request code handled in onActivityResult, where the file
                    // reference is dropped once the file is deleted.
                    MethodSingleton.getInstance().shareFile(VendorWiseBillWiseSalesAndStockOfflineActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                } else {
                    MethodSingleton.getInstance().messageLong(VendorWiseBillWiseSalesAndStockOfflineActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                }
                break;

            case R.id.buttonZoomIn:
                // Passes a scale of 1.2 on both axes with the pivot at the top-left corner (0,0).
                // Zoom out passes 1 on both axes.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0f, 0f));
                break;

            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1, 1, new PointF(0f, 0f));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConstantString.REQUEST_CODE_SHARE:
                // If the shared file is reported deleted, the reference is dropped, so the share
                // button shows its error until another report run writes a new file.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
                break;

            // When request REQUEST_LOCATION comes back cancelled, turnOnGps is called again.
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == Activity.RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(VendorWiseBillWiseSalesAndStockOfflineActivity.this);
                }
                break;

            default:
                break;
        }
    }

    public void datePicker(Context context, EditText editTextDate) {
        // Seeds the dialog with the date currently in the field, or with today when the field is
        // empty. The text must be something dateFormat can parse.
        final Calendar c = Calendar.getInstance();

        if (!editTextDate.getText().toString().trim().isEmpty()) {
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;

                // monthOfYear is zero-based, so index 0 becomes "01" and index 11 becomes "12".
                // The default branch leaves months as it was.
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

                    default:
                        break;
                }

                // Writes day-month-year with the day not zero-padded. For example, day 5 of month
                // index 2 gives "5-03-" followed by the year. Changing either date clears the
                // shown rows, since they no longer match the filter.
                if (view.isShown()) {
                    String date = mDay + "-" + months + "-" + mYear;
                    editTextDate.setText(date);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePicker.show();
    }

    public void callBack() {
        // The return value of isReportFileDeleted is ignored here. The screen is left whatever
        // that call does with the file.
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(VendorWiseBillWiseSalesAndStockOfflineActivity.this, OfflineReportMenuActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the offline report menu in a fresh task and
        // removes this screen and everything below it from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(VendorWiseBillWiseSalesAndStockOfflineActivity.this);
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the toolbar up arrow end in callBack, which opens the
        // offline report menu.
        super.onBackPressed();
        callBack();
    }

    public void clearAdapterData() {
        // The lists are non-null once inIt has run, so both branches then dereference the adapter
        // fields. These are also assigned in inIt and are rebuilt only from the current list
        // fields.
        if (vendorWiseReportModels != null) {
            vendorWiseReportModels.clear();
            vendorWiseBillWiseSalesAndStockOfflineAdapter.notifyDataSetChanged();
        }

        if (vendorCodeWiseReportModels != null) {
            vendorCodeWiseReportModels.clear();
            vendorCodeWiseBillWiseSalesAndStockOfflineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both factories read the date fields when they are called. An adapter built after a run
     * therefore gets the dates shown at that moment, and it holds whichever list object the field
     * refers to then.
     */
    protected RecyclerView.Adapter<?> newVendorAdapter() {
        return new VendorWiseBillWiseSalesAndStockOfflineAdapter(VendorWiseBillWiseSalesAndStockOfflineActivity.this, editTextVendorWiseFromDate.getText().toString().trim(), editTextVendorWiseToDate.getText().toString().trim(), vendorWiseReportModels);
    }

    protected RecyclerView.Adapter<?> newVendorCodeAdapter() {
        return new VendorCodeWiseBillWiseSalesAndStockOfflineAdapter(VendorWiseBillWiseSalesAndStockOfflineActivity.this, editTextVendorWiseFromDate.getText().toString().trim(), editTextVendorWiseToDate.getText().toString().trim(), vendorCodeWiseReportModels);
    }

    /**
     * Being protected, these factories and reportTitle let a subclass supply its own tasks,
     * adapters and report title without changing the flow of this class.
     */
    protected LoadVendorNameAsyncTask newLoadVendorNameAsyncTask(Context context) {
        return new LoadVendorNameAsyncTask(context);
    }

    protected ShowVendorReportAsyncTask newShowVendorReportAsyncTask(Context context, String mFrom, String mToDate, String mVendorCode) {
        return new ShowVendorReportAsyncTask(context, mFrom, mToDate, mVendorCode);
    }

    /**
     * Used both to name the Excel file through createExcel and as the title cell written into the
     * sheet.
     */
    protected String reportTitle() {
        return ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK_OFFLINE;
    }

    /**
     * Loads vendor names and codes in the background, publishes the code map to the outer
     * vendorNameHashMap and fills the spinner on the main thread.
     */
    protected class LoadVendorNameAsyncTask extends AsyncTask<String, String, String> {

        String TAG = LoadVendorNameAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        List<String> vendorNameList;
        GetValuesListAndHashMapValues getValuesListAndHashMapValues;

        /**
         * Runs on the calling thread. It empties the shared map before the background query so no
         * stale names can be looked up while the load is pending.
         */
        LoadVendorNameAsyncTask(Context context) {
            mContext = context;
            vendorNameList = new ArrayList<>();
            if (!vendorNameList.isEmpty()) {
                vendorNameList.clear();
            }
            if (!vendorNameHashMap.isEmpty()) {
                vendorNameHashMap.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarVendor.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... paramVarArgs) {
            try {
                String query = SqlServerQuery.selectFromVendorNameAndVendorCode();
                // The helper returns both the ordered name list for the spinner and the
                // name-to-code map. The outer field is replaced by that map rather than filled in
                // place.
                getValuesListAndHashMapValues = TransactionDbHelper.getInstance(mContext).selectVmNameAndVmCode(query);
                vendorNameList = getValuesListAndHashMapValues.getAmNameList();
                vendorNameHashMap = getValuesListAndHashMapValues.getHashMapAmNameAmCode();

                // Success and failure are signalled through resource strings. onPostExecute
                // detects success only by text equality with the success string.
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String resultMessage) {
            super.onPostExecute(resultMessage);
            if (resultMessage.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                // At least two names are needed to fill the spinner. A single name is reported as
                // record not found, the same rule the report task applies to its rows.
                if (!vendorNameList.isEmpty() && vendorNameList.size() != 1) {
                    materialProgressBarVendor.setVisibility(View.GONE);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.text_custom_layout, vendorNameList);
                    spinnerVendorWise.setAdapter(adapter);
                } else {
                    materialProgressBarVendor.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBarVendor.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, resultMessage);
            }
        }
    }

    /**
     * Runs one report query off the main thread and then, on the main thread, either shows the
     * rows and schedules the Excel write or reports why nothing was shown.
     */
    protected class ShowVendorReportAsyncTask extends AsyncTask<String, String, String> {

        String TAG = LoadVendorNameAsyncTask.class.getSimpleName();
        String result = null;
        String query, mFrom, mToDate, mVendorCode;
        int mPosition;
        Context mContext;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;

        /**
         * vendorPosition is copied here, so the branch is fixed when the task is built. Changing
         * the spinner afterwards does not switch a pending run to the other query.
         */
        ShowVendorReportAsyncTask(Context context, String mFrom, String mToDate, String mVendorCode) {
            query = null;
            mContext = context;
            this.mFrom = mFrom;
            this.mToDate = mToDate;
            this.mVendorCode = mVendorCode;
            mPosition = vendorPosition;
            wbSettings = new WorkbookSettings();
            // The workbook settings carry an explicit locale so the jxl writer does not depend on
            // the device's default locale.
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!vendorWiseReportModels.isEmpty()) {
                vendorWiseReportModels.clear();
            }

            if (!vendorCodeWiseReportModels.isEmpty()) {
                vendorCodeWiseReportModels.clear();
            }

            // Converts the displayed date text into the form the queries use. On a ParseException
            // the exception is printed and the unconverted text is passed to the query.
            try {
                this.mFrom = MethodSingleton.getInstance().formatDate(this.mFrom);
                this.mToDate = MethodSingleton.getInstance().formatDate(this.mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarVendor.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... paramVarArgs) {
            try {

                // Only one list is refreshed per run. The other keeps the empty state the
                // constructor left it in.
                if (mPosition == 0) {
                    query = SqlServerQuery.selectVendorWiseBillWiseSalesAndStockOfflineAll(mFrom, mToDate);
                    vendorWiseReportModels = TransactionDbHelper.getInstance(mContext).selectVendorWiseBillWiseSalesAndStockOfflineAll(query);
                } else {
                    query = SqlServerQuery.selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(mFrom, mToDate, mVendorCode);
                    vendorCodeWiseReportModels = TransactionDbHelper.getInstance(mContext).selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(query);
                }
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String resultMessage) {
            super.onPostExecute(resultMessage);
            if (resultMessage.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                // onPostExecute branches on the same captured position as doInBackground, so it
                // always reads the list that was just filled.
                if (mPosition == 0) {

                    // A result of exactly one row (the header alone) is handled like an empty one and
                    // reported as no records found.
                    if (!vendorWiseReportModels.isEmpty() && vendorWiseReportModels.size() != 1) {
                        // Write the report to an Excel file
                        Handler handler = new Handler(Looper.getMainLooper());
                        // onPostExecute already runs on the main thread, so this runnable runs
                        // after onPostExecute returns. The adapter below is therefore attached
                        // before the file exists, and fileExcel is assigned only when the runnable
                        // runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, reportTitle());

                                    // If createExcel or createWorkbook throws an IOException, the
                                    // catch below prints it. workbook is still null in this new
                                    // task, so close is skipped.
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    // Create Sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // create title label
                                    Label label = new Label(2, 2, reportTitle());
                                    try {
                                        sheet.addCell(label);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Data rows start at row index 4, leaving a gap under the
                                    // title. For example, 3 models fill rows 4, 5 and 6 across
                                    // columns 0 to 10. A WriteException is printed and the loop
                                    // moves on, so that row's remaining cells are skipped.
                                    for (int i = 0; i < vendorWiseReportModels.size(); i++) {
                                        Label label0 = new Label(0, i + 4, vendorWiseReportModels.get(i).getVmName());
                                        Label label1 = new Label(1, i + 4, vendorWiseReportModels.get(i).getVcd());
                                        Label label2 = new Label(2, i + 4, vendorWiseReportModels.get(i).getPurchase());
                                        Label label3 = new Label(3, i + 4, vendorWiseReportModels.get(i).getPurchaseValue());
                                        Label label4 = new Label(4, i + 4, vendorWiseReportModels.get(i).getPurchaseReturn());
                                        Label label5 = new Label(5, i + 4, vendorWiseReportModels.get(i).getPurchaseReturnValue());
                                        Label label6 = new Label(6, i + 4, vendorWiseReportModels.get(i).getSalesQty());
                                        Label label7 = new Label(7, i + 4, vendorWiseReportModels.get(i).getSaleValue());
                                        Label label8 = new Label(8, i + 4, vendorWiseReportModels.get(i).getPurchaseCorstOfSoldItems());
                                        Label label9 = new Label(9, i + 4, vendorWiseReportModels.get(i).getClosingStock());
                                        Label label10 = new Label(10, i + 4, vendorWiseReportModels.get(i).getClosingStockValue());

                                        try {
                                            sheet.addCell(label0);
                                            sheet.addCell(label1);
                                            sheet.addCell(label2);
                                            sheet.addCell(label3);
                                            sheet.addCell(label4);
                                            sheet.addCell(label5);
                                            sheet.addCell(label6);
                                            sheet.addCell(label7);
                                            sheet.addCell(label8);
                                            sheet.addCell(label9);
                                            sheet.addCell(label10);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // write must come before close. The finally block closes the
                                    // workbook even when writing fails, and it prints rather than
                                    // rethrows close errors.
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
                        // Swaps the filter panel for the result list and rebuilds the adapter from
                        // the current field, which doInBackground just reassigned.
                        materialProgressBarVendor.setVisibility(View.GONE);
                        linearLayoutVendorWiseReport.setVisibility(View.GONE);
                        linearLayoutVendorWiseRecyclerView.setVisibility(View.VISIBLE);

                        //Set Adapter to RecyclerView
                        vendorWiseBillWiseSalesAndStockOfflineAdapter = newVendorAdapter();
                        recyclerViewVendorWise.setAdapter(vendorWiseBillWiseSalesAndStockOfflineAdapter);
                    } else {
                        materialProgressBarVendor.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }

                } else {

                    if (!vendorCodeWiseReportModels.isEmpty() && vendorCodeWiseReportModels.size() != 1) {
                        // Write the report to an Excel file
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, reportTitle());

                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    // Create Sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // create title label
                                    Label label = new Label(2, 2, reportTitle());
                                    // The vendor name is read from the spinner when the runnable
                                    // runs and written one row above the data, at column 2, row
                                    // index 4.
                                    Label labelTwo = new Label(2, 4, "Vendor Name: " + spinnerVendorWise.getSelectedItem().toString());
                                    try {
                                        sheet.addCell(label);
                                        sheet.addCell(labelTwo);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Data rows start at row index 6 to sit below the vendor name
                                    // line. For example, 2 models fill rows 6 and 7 across 14
                                    // columns, 0 to 13.
                                    for (int i = 0; i < vendorCodeWiseReportModels.size(); i++) {
                                        Label label0 = new Label(0, i + 6, vendorCodeWiseReportModels.get(i).getVcd());
                                        Label label1 = new Label(1, i + 6, vendorCodeWiseReportModels.get(i).getDocType());
                                        Label label2 = new Label(2, i + 6, vendorCodeWiseReportModels.get(i).getDocSr());
                                        Label label3 = new Label(3, i + 6, vendorCodeWiseReportModels.get(i).getDocNo());
                                        Label label4 = new Label(4, i + 6, vendorCodeWiseReportModels.get(i).getTrDt());
                                        Label label5 = new Label(5, i + 6, vendorCodeWiseReportModels.get(i).getPurchase());
                                        Label label6 = new Label(6, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseValue());
                                        Label label7 = new Label(7, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturn());
                                        Label label8 = new Label(8, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseReturnValue());
                                        Label label9 = new Label(9, i + 6, vendorCodeWiseReportModels.get(i).getSalesQty());
                                        Label label10 = new Label(10, i + 6, vendorCodeWiseReportModels.get(i).getSaleValue());
                                        Label label11 = new Label(11, i + 6, vendorCodeWiseReportModels.get(i).getPurchaseCorstOfSoldItems());
                                        Label label12 = new Label(12, i + 6, vendorCodeWiseReportModels.get(i).getClosingStock());
                                        Label label13 = new Label(13, i + 6, vendorCodeWiseReportModels.get(i).getClosingStockValue());

                                        try {
                                            sheet.addCell(label0);
                                            sheet.addCell(label1);
                                            sheet.addCell(label2);
                                            sheet.addCell(label3);
                                            sheet.addCell(label4);
                                            sheet.addCell(label5);
                                            sheet.addCell(label6);
                                            sheet.addCell(label7);
                                            sheet.addCell(label8);
                                            sheet.addCell(label9);
                                            sheet.addCell(label10);
                                            sheet.addCell(label11);
                                            sheet.addCell(label12);
                                            sheet.addCell(label13);

                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }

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

                        materialProgressBarVendor.setVisibility(View.GONE);
                        linearLayoutVendorWiseReport.setVisibility(View.GONE);
                        linearLayoutVendorWiseRecyclerView.setVisibility(View.VISIBLE);

                        //Set Adapter to RecyclerView
                        vendorCodeWiseBillWiseSalesAndStockOfflineAdapter = newVendorCodeAdapter();
                        recyclerViewVendorWise.setAdapter(vendorCodeWiseBillWiseSalesAndStockOfflineAdapter);

                    } else {
                        materialProgressBarVendor.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }
            } else {
                // Query failure: shows the message returned by doInBackground and sets fileExcel
                // to null, so the share button reports that there is no file.
                materialProgressBarVendor.setVisibility(View.GONE);
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, resultMessage);
            }
        }
    }
}
