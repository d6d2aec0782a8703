/*
 * Shows a day-book report read from the local transaction database for a chosen date range, lists
 * its rows in a RecyclerView and writes them into an Excel workbook that the share button sends. A
 * tap on the report button posts a ShowReportAsyncTask. Its background step calls loadDayBook,
 * which replaces the shared dayBookReportModels list. onPostExecute then builds a fresh adapter
 * over the new list and, for two or more rows, writes the workbook with jxl on the main thread,
 * keeping the file in fileExcel. The click handler, the task and onActivityResult all share
 * fileExcel, dayBookReportModels and dayBookReportAdapter, and picking either date clears the rows
 * shown.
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
import com.pelmeno.habronretail.adapter.adapterreports.DayBookReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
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
 * The date fields and the report, share, hide/show and zoom buttons register this activity as
 * their listener, so onClick dispatches on the view id; the toolbar's up arrow has its own
 * listener.
 */
public class DayBookOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {
    EditText editTextDayBookReportToDate, editTextDayBookReportFromDate;
    Button buttonDayBookReport;
    ImageButton buttonDayBookShare;
    RecyclerView recyclerViewDayBookReport;
    String currentDate;
    /**
     * loadDayBook replaces this list with a new object instead of refilling it; the adapter made
     * in init keeps the first list, which is why onPostExecute creates a new adapter.
     */
    List<DayBookReportModel> dayBookReportModels;
    DayBookReportAdapter dayBookReportAdapter;
    ProgressBar materialProgressBar;
    /**
     * linearLayoutHideShow is the panel toggled by imageButtonHideShow; linearLayoutZoomReport is
     * the view the zoom buttons pass to MethodSingleton.zoom.
     */
    LinearLayout linearLayoutHideShow, linearLayoutZoomReport = null;
    ImageButton imageButtonHideShow;
    UserInfo userInfo;
    /**
     * Excel file of the last report written; while it is null the share button shows an error
     * instead of sharing.
     */
    File fileExcel;
    ImageButton buttonZoomIn, buttonZoomOut;
    static String TAG = DayBookOfflineReportActivity.class.getSimpleName();
    /**
     * Year, zero-based month and day for the picker; datePicker seeds them from the field's text,
     * or from today when the field is empty.
     */
    private int mYear, mMonth, mDay;
    /**
     * Two-digit month text, set by the date picker before the field is written.
     */
    private String months;
    /**
     * GPS setting read from UserInfo; only the value 1 turns GPS on in init.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_book_report);
        init();
    }

    private void init() {
        // UserInfo reads from the shared user database; mGps comes from its GPS field.
        userInfo = new UserInfo(DayBookOfflineReportActivity.this, UserInfoDbHelper.getInstance(DayBookOfflineReportActivity.this).getSQLiteDatabase());
        try {
            // Empty text maps to 0; non-numeric text makes parseInt throw NumberFormatException,
            // which the catch only prints, so mGps keeps its initial 0 and GPS is not turned on.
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
        // Tells TrackAppMenuService which screen was opened, using the activity's simple class
        // name.
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, getClass().getSimpleName());
        startService(intent);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow takes the same route as the back key, through callBack.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        buttonDayBookReport = findViewById(R.id.buttonDayBookReport_Id);
        editTextDayBookReportFromDate = findViewById(R.id.editTextbuttonDayBookReportFromDate_Id);
        editTextDayBookReportToDate = findViewById(R.id.editTextDayBookReportToDate_Id);
        buttonDayBookShare = findViewById(R.id.imageButtonDayBookShare_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);
        imageButtonHideShow.setOnClickListener(this);
        buttonDayBookShare.setOnClickListener(this);
        editTextDayBookReportFromDate.setOnClickListener(this);
        editTextDayBookReportToDate.setOnClickListener(this);
        buttonDayBookReport.setOnClickListener(this);
        // Both range ends default to today's date text from MethodSingleton, so a first tap on the
        // report button loads a single day.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        editTextDayBookReportFromDate.setText(currentDate);
        editTextDayBookReportToDate.setText(currentDate);
        recyclerViewDayBookReport = findViewById(R.id.recyclerViewDayBookReport_Id);
        recyclerViewDayBookReport.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DayBookOfflineReportActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDayBookReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDayBookReport.setHasFixedSize(true);
        recyclerViewDayBookReport.setLayoutManager(linearLayoutManager);
        // Gives the RecyclerView an adapter before any load; clearAdapterData later clears
        // whichever list object the field holds.
        dayBookReportModels = new ArrayList<>();
        if (dayBookReportModels != null) {
            dayBookReportAdapter = new DayBookReportAdapter(DayBookOfflineReportActivity.this, dayBookReportModels);
            recyclerViewDayBookReport.setAdapter(dayBookReportAdapter);
        }
        // The connection switch is hidden on this offline report but is still tinted below.
        final SwitchCompat switchButton = findViewById(R.id.switchCompatCheckConnection_Id);
        switchButton.setVisibility(View.GONE);
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        // Theme colors are stored as strings and parsed with Color.parseColor, so each stored
        // value must be a color string such as #RRGGBB or the parse throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }
            // One rounded drawable with radius 10 is set as the background of all five buttons.
            GradientDrawable mDrawable = new GradientDrawable();
            mDrawable.setCornerRadius(10);
            mDrawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonDayBookReport.setBackground(mDrawable);
            buttonDayBookShare.setBackground(mDrawable);
            buttonZoomIn.setBackground(mDrawable);
            buttonZoomOut.setBackground(mDrawable);
            imageButtonHideShow.setBackground(mDrawable);
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrapped = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }
            // Both states get the same color, so thumb and track look the same checked or
            // unchecked; the preference keys are the upper-cased names.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchButton.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchButton.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    /**
     * The date fields open a picker, the report button starts a load, share sends the last
     * workbook, and the zoom buttons scale the report layout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editTextbuttonDayBookReportFromDate_Id:
                datePicker(this, editTextDayBookReportFromDate);
                break;
            case R.id.editTextDayBookReportToDate_Id:
                datePicker(this, editTextDayBookReportToDate);
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the panel; the down icon marks it hidden and the up icon marks it shown.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.buttonDayBookReport_Id:
                // Both ends are parsed from the fields' text at the moment of the tap, so a date
                // picked later needs another tap.
                final Date dateF = MethodSingleton.getInstance().dateFormat(editTextDayBookReportFromDate.getText().toString().trim());
                final Date dateT = MethodSingleton.getInstance().dateFormat(editTextDayBookReportToDate.getText().toString().trim());
                // The Runnable runs on the main looper after this click returns, and
                // AsyncTask.execute must be called from the main thread, which this looper is.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new ShowReportAsyncTask(DayBookOfflineReportActivity.this, dateF, dateT).execute();
                        MethodSingleton.getInstance().hideKeyboard(DayBookOfflineReportActivity.this);
                    }
                });
                break;
            case R.id.imageButtonDayBookShare_Id:
                // fileExcel stays null until a load with rows has produced a workbook, and is null
                // again after a load with no rows, a failed load or a shared file's deletion.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(DayBookOfflineReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    // Request code REQUEST_CODE_SHARE comes back in onActivityResult, which drops the file
                    // reference if the report file is gone.
                    MethodSingleton.getInstance().shareFile(DayBookOfflineReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;
            case R.id.buttonZoomOut:
                // Zoom out passes scale 1 and zoom in passes 1.2, each with point (0,0); the
                // values are fixed, so repeated zoom-in taps pass the same 1.2 each time.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1, 1, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
        }
    }

    /**
     * Opens a DatePickerDialog at the date already in the field, or at today when the field is
     * empty. It writes the chosen day back as day-month-year text with a two-digit month and
     * clears the loaded rows, so the list does not show data for a range other than the one in the
     * fields.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        Calendar c = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            // The calendar is seeded by parsing the field's own text with dateFormat.
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog DatePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Calendar months are zero-based, so monthOfYear 2 becomes "03". The day
                        // is not padded, so day 5 gives text starting with 5-03 followed by a dash
                        // and the year.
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
                        // The text is written and the rows cleared only while the picker view is
                        // shown.
                        if (view.isShown()) {
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        DatePickerDialog.show();
    }

    /**
     * Empties the list the current adapter shows and redraws it; the fileExcel reference is left
     * as it is.
     */
    public void clearAdapterData() {
        if (dayBookReportModels != null) {
            dayBookReportModels.clear();
            dayBookReportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the results of the GPS prompt and of the share intent started from onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION:
                // For this request a cancel (RESULT_CANCELED) triggers the GPS
                // request again.
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(DayBookOfflineReportActivity.this);
                }
                break;
            case ConstantString.REQUEST_CODE_SHARE:
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                    fileExcel = null;
                }
                break;
        }
    }

    /**
     * Loads the rows of the chosen range into dayBookReportModels and returns the task's result
     * string.
     */
    protected String loadDayBook(Context mContext, Date mFromDate, Date mToDate) throws Exception {
        // This runs on the task's background thread and swaps the field for the helper's list;
        // onPostExecute reads the field only after this returns.
        dayBookReportModels = TransactionDbHelper.getInstance(mContext).selectDayBookReportOffline(mFromDate, mToDate);
        // onPostExecute compares against this exact text to detect success; any exception from the
        // query propagates to doInBackground instead.
        return getResources().getString(R.string.error_in_sql_server_success);
    }

    /** The name of the Excel file and the title written in it. */
    protected String reportName() {
        return ConstantString.DAY_BOOK_REPORT_OFFLINE;
    }

    /**
     * Opens the offline report menu with NEW_TASK and CLEAR_TASK, so it starts in a cleared task,
     * then finishes this activity and plays the back animation.
     */
    public void callBack() {
        Intent intent = new Intent(DayBookOfflineReportActivity.this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(DayBookOfflineReportActivity.this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first; callBack then starts the menu in a new task.
        super.onBackPressed();
        callBack();
    }

    /**
     * Clears the current rows when constructed and shows the progress bar. It loads rows off the
     * main thread through loadDayBook, then on the main thread shows them and writes the Excel
     * file. Each instance holds its own workbook, sheet and labels.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        WorkbookSettings wbSettings;
        Context mContext;
        Date mFromDate, mToDate;
        WritableWorkbook workbook;
        WritableSheet sheet;
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        String result = null;
        Label labelTitle = null, labelEntryNo = null, labeEntryType = null,
                labelNarration = null, labelDebit = null, labelCredit = null;

        public ShowReportAsyncTask(Context mContext, Date dateF, Date dateT) {
            this.mContext = mContext;
            this.mFromDate = dateF;
            this.mToDate = dateT;
            wbSettings = new WorkbookSettings();
            // The workbook locale is set once per task, before any file is created.
            wbSettings.setLocale(new Locale("en", "EN"));
            // Runs on the main thread as the task is built, clearing the previous load's rows
            // before the progress bar shows.
            if (!dayBookReportModels.isEmpty()) {
                dayBookReportModels.clear();
                dayBookReportAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any exception from loadDayBook becomes the retrieval error string, so both
                // branches set result to a string resource.
                result = loadDayBook(mContext, mFromDate, mToDate);
            } catch (Exception e) {
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success is recognised by equality with the resource string that loadDayBook returns;
            // any other string is shown as a message in the last branch.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                if (dayBookReportModels != null) {
                    // A new adapter is needed because loadDayBook swapped in a list object that
                    // the old adapter does not hold.
                    dayBookReportAdapter = new DayBookReportAdapter(DayBookOfflineReportActivity.this, dayBookReportModels);
                    recyclerViewDayBookReport.setAdapter(dayBookReportAdapter);
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                }
                // Only two or more rows reach the workbook branch; an empty list or a single row
                // takes the else branch, which clears the rows and reports that no record was
                // found.
                if (!dayBookReportModels.isEmpty() && dayBookReportModels.size() != 1) {
                    // Collapses the panel and sets the down icon, the same pair the toggle uses
                    // for the hidden state.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    // The workbook is written in a Runnable posted to the main looper, so it runs
                    // on the main thread after onPostExecute returns.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The file name and the title cell both come from reportName().
                                fileExcel = MethodSingleton.getInstance().createExcel(ShowReportAsyncTask.this.mContext, reportName());
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Columns 0 to 10 get a width of 20 characters, though the rows
                                // fill only columns 0 to 4.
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
                                // jxl Label takes the column and then the row, both zero-based, so
                                // the title lands in cell C3.
                                labelTitle = new Label(2, 2, reportName());
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // Record i goes to zero-based row i + 4, so the first record is in
                                // sheet row 5 and row 4 stays empty below the title. Columns A to
                                // E hold entry number, entry type, the getAmName text, debit and
                                // credit.
                                for (int i = 0; i < dayBookReportModels.size(); i++) {
                                    labelEntryNo = new Label(0, i + 4, dayBookReportModels.get(i).getEntryNo());
                                    labeEntryType = new Label(1, i + 4, dayBookReportModels.get(i).getEntryType());
                                    labelNarration = new Label(2, i + 4, dayBookReportModels.get(i).getAmName());
                                    labelDebit = new Label(3, i + 4, dayBookReportModels.get(i).getDebit());
                                    labelCredit = new Label(4, i + 4, dayBookReportModels.get(i).getCredit());
                                    // A WriteException on any cell is printed and the loop moves
                                    // on to the next record, so that record's row is left partly
                                    // filled.
                                    try {
                                        sheet.addCell(labelEntryNo);
                                        sheet.addCell(labeEntryType);
                                        sheet.addCell(labelNarration);
                                        sheet.addCell(labelDebit);
                                        sheet.addCell(labelCredit);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                workbook.setProtected(true);
                                // write() puts the sheet into the file; the finally block closes
                                // the workbook even after a caught IOException, and skips the
                                // close when the workbook was never created.
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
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

                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    // Dropping fileExcel makes the share button show its error instead of sending
                    // an earlier report's file.
                    fileExcel = null;
                    if (dayBookReportModels != null) {
                        dayBookReportModels.clear();
                        dayBookReportAdapter.notifyDataSetChanged();
                    }
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // A failed load clears the rows, drops the file and shows the error text that
                // doInBackground returned.
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }
}
