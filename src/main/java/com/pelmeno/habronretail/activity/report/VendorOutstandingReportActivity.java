/*
 * Shows a bill-wise outstanding report for one supplier account read from SQL Server, plus an
 * Excel copy the user can share. On start, LoadAmNameAsyncTask fills the autocomplete with
 * "SubName=>AmName" texts and fills hashMapAmNameAmCode and accSubAccNameAndCodeModels. The
 * suggestion click handler reads those two to resolve the account and sub-account codes, so that
 * load must finish before a pick can resolve them. Picking a suggestion or pressing the show
 * button starts ShowReportBillWiseAsyncTask, which fetches a payments total, spreads it over the
 * bill rows in query order, then binds rows and totals and writes a sheet on the main thread;
 * fileExcel links that task to the share button.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.adapter.adapterreports.VendorOutStandingReportAdapter;
import com.pelmeno.habronretail.db.models.AccSubAccNameAndCodeModel;
import com.pelmeno.habronretail.db.models.CustomerOutStandingModel;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * The activity is its own click listener; onClick dispatches by view id, and inIt registers it on
 * the till-date field, the show-report button, the share button and the hide/show toggle.
 */
public class VendorOutstandingReportActivity extends AppCompatActivity implements View.OnClickListener {

    //views
    //Buttons
    Button buttonShowReport;
    //TextView
    TextView textViewAccountHolderName, textViewOpening, textViewTotalBalance;
    //AutocompleteTextView
    AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName;
    //EditTexts
    EditText editTextLedgerAccountTillDate, editTextLedgerAccountAmCode, editTextLedgerAccountSubCode;
    //LinearLayouts
    LinearLayout linearLayoutHideShow, linearLayoutZoomReport;
    //ProgressBar
    ProgressBar progressBarRefreshData;
    //Recycler view
    RecyclerView recyclerViewCustOutstanding;
    //SwitchCompat
    SwitchCompat switchCompatCheckConnection;

    //ImageButtons
    ImageButton imageButtonShare, imageButtonHideShow;

    //state
    String currentDate;
    /**
     * Fallback tab index used by callBack when the launching intent has no "viewTab" extra; a
     * value of 1 routes back to MenuActivity, any other value to OnlineReportsActivity.
     */
    int ViewTab = 1;

    //instances
    List<AccSubAccNameAndCodeModel> accSubAccNameAndCodeModels;
    /**
     * Rows bound to the RecyclerView. A successful report load replaces this reference with the
     * task's own list, so afterwards this field, the adapter and the task share one list object.
     */
    List<CustomerOutStandingModel> customerOutStandingModels;

    //alert dialog
    AlertDialogProgress alertDialogProgress;
    /**
     * Maps each suggestion text "SubName=>AmName" (both parts trimmed) to its trimmed Amcode, or
     * "" when Amcode is null. When two rows give the same text, the code of the last row read
     * wins.
     */
    HashMap<String, String> hashMapAmNameAmCode;

    /**
     * Rebuilt on each successful report load; the no-records path empties its list and calls
     * notifyDataSetChanged on it.
     */
    VendorOutStandingReportAdapter vendorOutStandingReportAdapter;

    //SQL Server
    Connection connection;
    /**
     * These fields and the connection above are used only by LoadAmNameAsyncTask;
     * ShowReportBillWiseAsyncTask declares its own fields with the same names, which shadow these
     * inside it.
     */
    ResultSet resultSet;
    PreparedStatement preparedStatement;

    //excel
    File fileExcel;

    /**
     * Date last seeded into or picked from the DatePickerDialog; mMonth is zero-based, as Calendar
     * and DatePicker give it.
     */
    private int mYear, mMonth, mDay;

    /**
     * Two-digit month text, "01" to "12", built from mMonth in onDateSet.
     */
    private String months;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_outstanding);
        // Installs DefaultExceptionHandler as the process-wide handler for uncaught exceptions on
        // every thread, replacing any handler set before, each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        // Must run after setContentView, because every findViewById in inIt looks up views of this
        // layout.
        inIt();
    }

    //initialization
    private void inIt() {
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow and its listener are set only when setSupportActionBar produced an action
        // bar; tapping it goes through callBack rather than the default up navigation.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }

        //Linear layouts
        linearLayoutZoomReport = (LinearLayout) findViewById(R.id.linearLayoutZoomReport_id);

        //autocompleteTextView
        autoCompleteTextViewLedgerAccountAmName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);

        //EditText
        editTextLedgerAccountAmCode = (EditText) findViewById(R.id.editTextLedgerAccountAmCode_Id);
        editTextLedgerAccountSubCode = (EditText) findViewById(R.id.editTextLedgerAccountSubCode_Id);

        //linearLayout
        linearLayoutHideShow = (LinearLayout) findViewById(R.id.linearLayoutHideShow_Id);

        //SwitchCompat
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);

        //Buttons
        buttonShowReport = (Button) findViewById(R.id.buttonShowReport_Id);

        //ProgressBar
        progressBarRefreshData = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);

        //ImageButton
        imageButtonHideShow = (ImageButton) findViewById(R.id.imageButtonHideShow_id);
        imageButtonShare = (ImageButton) findViewById(R.id.imageButtonShare_Id);

        //Till date EditText and TextViews
        editTextLedgerAccountTillDate = (EditText) findViewById(R.id.editTextLedgerAccountTillDate_Id);
        textViewAccountHolderName = (TextView) findViewById(R.id.AccountHolderName_Id);
        textViewOpening = (TextView) findViewById(R.id.textViewOpening_Id);
        textViewTotalBalance = (TextView) findViewById(R.id.textViewTotalBalance_Id);

        //Recycler view
        recyclerViewCustOutstanding = (RecyclerView) findViewById(R.id.recyclerViewCustOutstanding_Id);
        // Vertical, non-reversed list. setHasFixedSize tells the RecyclerView that adapter changes
        // do not change its own size.
        recyclerViewCustOutstanding.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewCustOutstanding.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustOutstanding.setHasFixedSize(true);
        recyclerViewCustOutstanding.setLayoutManager(linearLayoutManager);

        // Today's date, in the form MethodSingleton.date returns, is the default till date passed
        // to the report query.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        editTextLedgerAccountTillDate.setText(currentDate);

        editTextLedgerAccountTillDate.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);
        imageButtonShare.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(VendorOutstandingReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });

        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        // setStatusBarColor and setNavigationBarColor need API 21, so on older devices the whole
        // theming block is skipped. Each color is read from SharedPreference with a hex fallback;
        // Color.parseColor throws IllegalArgumentException if a stored value is not a valid color
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));

            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                // Wrapping and then mutating gives the overflow icon its own drawable state, so
                // the tint does not reach other views that share the same drawable.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            buttonShowReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            // A ColorStateList uses the first entry whose states match: index 0 covers unchecked,
            // index 1 checked. Both thumb entries read one key, and both track entries read one
            // key, so the switch keeps the same colors in either state.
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

            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));

            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }

        // These shared containers are created before the loader is posted, so the background task
        // and the click handlers find them non-null.
        hashMapAmNameAmCode = new HashMap<>();

        accSubAccNameAndCodeModels = new ArrayList<>();

        alertDialogProgress = new AlertDialogProgress();

        customerOutStandingModels = new ArrayList<>();

        // Posting to the main looper delays the account-name load until onCreate has returned, and
        // keeps AsyncTask.execute on the main thread. Without connectivity, no suggestions are
        // loaded and only a message is shown.
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new VendorOutstandingReportActivity.LoadAmNameAsyncTask(VendorOutstandingReportActivity.this).execute();
                }
            });
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }

        // AllCaps upper-cases text set in this field, including a picked suggestion.
        // hashMapAmNameAmCode is looked up with that text exactly, so a key matches only when its
        // stored names contain no lower-case letters.
        InputFilter[] myInputFilter = new InputFilter[] { new InputFilter.AllCaps() };
        autoCompleteTextViewLedgerAccountAmName.setFilters(myInputFilter);

        // drop down
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewLedgerAccountAmName);

        // Picking a suggestion fills the account and sub-account codes and starts the report at
        // once, without the show button.
        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                clearAdapterData();

                // A text missing from the map leaves the account code field empty.
                editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
                String subName = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(autoCompleteTextViewLedgerAccountAmName.getText().toString().lastIndexOf("=>") + 2);

                editTextLedgerAccountSubCode.setText("");
                for (int j = 0; j < accSubAccNameAndCodeModels.size(); j++) {
                    // Splits the text at the first "=>". For "ABC=>XYZ", posi is 3, the sub name
                    // is "ABC", and removing "ABC=>" leaves "XYZ". Text without "=>" ends the
                    // search and leaves the sub code empty.
                    int posi = autoCompleteTextViewLedgerAccountAmName.getText().toString().indexOf("=>");
                    if (posi < 0) {
                        break;
                    }
                    String actsubamname = autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(0, posi);
                    String acthamname = autoCompleteTextViewLedgerAccountAmName.getText().toString().replace(actsubamname + "=>", "");

                    // The first model matching both names supplies the sub code; if none matches,
                    // the field keeps the empty value set just above.
                    if (accSubAccNameAndCodeModels.get(j).getSubName().equals(actsubamname) && accSubAccNameAndCodeModels.get(j).getAmName().equals(acthamname)) {
                        String acthASubcode = accSubAccNameAndCodeModels.get(j).getSubCode();
                        editTextLedgerAccountSubCode.setText(accSubAccNameAndCodeModels.get(j).getSubCode());
                        break;
                    }
                }
                MethodSingleton.getInstance().hideKeyboard(VendorOutstandingReportActivity.this);
                if (MethodSingleton.getInstance().getConnectivityStatus(VendorOutstandingReportActivity.this)) {
                    // A blank name is rejected with a message; any other text starts the report.
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty() && autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(VendorOutstandingReportActivity.this, getResources().getString(R.string.error_enter_select_customer));
                    } else {
                        String mToDate = editTextLedgerAccountTillDate.getText().toString();
                        String mAm, mSub;
                        mAm = editTextLedgerAccountAmCode.getText().toString().trim();
                        // An empty sub-code field is passed as null, meaning no sub-account. The
                        // account code is passed as trimmed text, even when empty.
                        if (!TextUtils.isEmpty(editTextLedgerAccountSubCode.getText().toString())) {
                            mSub = editTextLedgerAccountSubCode.getText().toString();
                        } else {
                            mSub = null;
                        }
                        new ShowReportBillWiseAsyncTask(VendorOutstandingReportActivity.this, mToDate, mAm, mSub).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(VendorOutstandingReportActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }
        });
        autoCompleteTextViewLedgerAccountAmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the name also clears the account code, so no code from an earlier pick
                // stays behind.
                if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                    editTextLedgerAccountAmCode.setText("");
                }
            }
        });
    }

    //click event
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonShowReport_Id:
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    if(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()){
                        MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_enter_select_customer));
                    }else{
                        ShowReportBillWiseAsyncTask showReportBillWiseAsyncTask;
                        // Takes the same inputs as the suggestion handler: till-date text, trimmed
                        // account code, and the sub code or null when that field is empty.
                        showReportBillWiseAsyncTask = new ShowReportBillWiseAsyncTask(this,editTextLedgerAccountTillDate.getText().toString() ,
                                editTextLedgerAccountAmCode.getText().toString().trim(),
                                !TextUtils.isEmpty(editTextLedgerAccountSubCode.getText().toString()) ? editTextLedgerAccountSubCode.getText().toString() : null);
                        showReportBillWiseAsyncTask.execute();
                    }
                }else {
                    MethodSingleton.getInstance().message(this,getResources().getString(R.string.error_internet_message));
                }
                // The keyboard is hidden whether or not the report started.
                MethodSingleton.getInstance().hideKeyboard(this);
                break;
            case R.id.buttonZoomOut:
                // Scales the report container about its top-left corner, PointF(0, 0); 1.0
                // restores normal size and 1.2 enlarges it by a fifth.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, (float) 1.0, (float) 1.0, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, (float) 1.2, (float) 1.2, new PointF(0, 0));
                break;
            case R.id.editTextLedgerAccountTillDate_Id:
                datePicker(this, editTextLedgerAccountTillDate);
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel; icon_down shows while the panel is hidden and icon_up
                // while it is visible.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }
                break;
            case R.id.imageButtonShare_Id:
                // fileExcel is set by the report task's sheet writer and reset to null on load
                // failures, on empty reports and when writing fails; while it is null, sharing is
                // refused with a message.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(VendorOutstandingReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    //share excel report
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;

        }
    }

    public void callBack() {
        // Reads "viewTab" with ViewTab as the default and forwards the same value to whichever
        // screen it opens.
        if (getIntent().getIntExtra("viewTab", ViewTab) == 1) {
            Intent intent = new Intent(this, MenuActivity.class);
            // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task,
            // dropping this and any earlier activities from the back stack; finish() then ends
            // this one before the back animation runs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(this);
        } else {
            Intent intent = new Intent(this, OnlineReportsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(this);
        }
    }

    //datepicker
    public void datePicker(Context context, final EditText editTextDate) {
        // Seeds the picker from the date already in the field, parsed by
        // MethodSingleton.dateFormat, or from the current date when the field is blank.
        Calendar c = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            Date date = MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim());
            c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        // DatePicker months are zero-based, so month 2 becomes "03". Day and year
                        // are not padded: day 5 with month 2 gives "5-03-" followed by the year.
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
                        // The field is written only while the picker's view is shown; a new till
                        // date then calls clearAdapterData.
                        if (view.isShown()) {
                            StringBuilder builderDate = new StringBuilder().append(mDay).append("-").append(months).append("-").append(mYear);
                            editTextDate.setText(builderDate);
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void clearAdapterData() {
    }

    //Load account names from database
    private class LoadAmNameAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        List<String> amNameList;
        String TAG = VendorOutstandingReportActivity.LoadAmNameAsyncTask.class.getSimpleName();
        String result = null;

        /**
         * Runs on the caller's thread before execute, so the shared map is emptied before the
         * background fill starts. amNameList belongs to this task only.
         */
        LoadAmNameAsyncTask(Context context) {
            this.mContext = context;
            amNameList = new ArrayList<>();
            if (!amNameList.isEmpty()) {
                amNameList.clear();
            }
            if (!hashMapAmNameAmCode.isEmpty()) {
                hashMapAmNameAmCode.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog stays up until onPostExecute dismisses it, on success or on
            // error.
            alertDialogProgress.showDialog(VendorOutstandingReportActivity.this, getResources().getString(R.string.progress_dialog_loading), getResources().getString(R.string.progress_dialog_message_please_wait), false);
        }

        /**
         * Runs off the main thread. The returned string is a status message, and onPostExecute
         * compares it with the success string to choose its branch.
         */
        protected String doInBackground(String... args) {
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query = SqlServerQuery.selectAmNameFromMstAccSubAcc();
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();

                    // Each row adds one model and one suggestion. Example: SubName " ABC " and
                    // AmName "XYZ " give "ABC=>XYZ". A null SubName gives an empty suggestion and
                    // the map key "". The list keeps duplicate texts, while the map keeps one
                    // entry for each text.
                    while (resultSet.next()) {
                        AccSubAccNameAndCodeModel accSubAccNameAndCodeModel = new AccSubAccNameAndCodeModel();
                        accSubAccNameAndCodeModel.setAmCode(resultSet.getString("Amcode"));
                        accSubAccNameAndCodeModel.setSubCode(resultSet.getString("SubCode"));
                        accSubAccNameAndCodeModel.setSubName(resultSet.getString("SubName"));
                        accSubAccNameAndCodeModel.setAmName(resultSet.getString("AmName"));
                        accSubAccNameAndCodeModels.add(accSubAccNameAndCodeModel);

                        amNameList.add(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "");
                        hashMapAmNameAmCode.put(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "", resultSet.getString("Amcode") != null ? resultSet.getString("Amcode").trim() : "");
                    }
                    // The statement and result set are closed as soon as reading ends; the finally
                    // block closes them again along with the connection.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
                // Any exception during the loop leaves the rows already read in the shared list
                // and map, and produces the retrieving-data message.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // The finally block runs on every path, so the connection opened above is closed
                // whether the load succeeded or failed; close errors are only logged.
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            return result;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(VendorOutstandingReportActivity.this);
                }

                // The adapter gets an array copy of the names, so later changes to amNameList do
                // not affect the suggestions.
                String[] amNameArray = new String[amNameList.size()];
                amNameArray = amNameList.toArray(amNameArray);
                ArrayAdapter amNameArrayAdapter = new ArrayAdapter(VendorOutstandingReportActivity.this, R.layout.text_custom_layout, amNameArray);
                autoCompleteTextViewLedgerAccountAmName.setAdapter(amNameArrayAdapter);
                autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
            } else {
                if (alertDialogProgress.isShowing()) {
                    alertDialogProgress.dismissDialog(VendorOutstandingReportActivity.this);
                }
                MethodSingleton.getInstance().message(mContext, result);
            }
        }

    }

    /**
     * Created on the main thread by the suggestion handler or the show button and executed once.
     * Its fields carry results from doInBackground to onPostExecute, and its connection fields
     * shadow the activity's.
     */
    public class ShowReportBillWiseAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        String result = null, mTotalBalance, mOpening, mCName;
        String mToDate;
        String mAcc = null;
        String mSubAcc = null;
        /**
         * Payments total still to be set against bills; doInBackground reduces it bill by bill, in
         * the order the query returns the rows.
         */
        double mReceiptAmt = 0;
        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        /**
         * Workbook objects used only by the sheet writer posted from onPostExecute.
         */
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        Label labelTitle = null, labelCustomer = null, labelDocNo = null, labelDocSr = null, labelDocType = null,
                labelTrDt = null, labelSAmt = null, labelDays = null;
        // rows of this report, kept apart from the list bound to the RecyclerView until loading ends
        List<CustomerOutStandingModel> customerOutStandingModels = new ArrayList<>();
        /**
         * Runs on the main thread when the task is created, so the header text views go blank at
         * once while the new report loads.
         */
        public ShowReportBillWiseAsyncTask(Context context, String ToDate, String Acc, String Sub) {
            mContext = context;
            mToDate = ToDate;
            mAcc = Acc;
            mSubAcc = Sub;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!customerOutStandingModels.isEmpty()) {
                customerOutStandingModels.clear();
            }
            textViewAccountHolderName.setText("");
            textViewOpening.setText("");
            textViewTotalBalance.setText("");
        }

        @Override
        protected void onPreExecute() {
            // onPostExecute hides the progress bar on both its branches.
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        protected String doInBackground(String... args) {
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Both queries run only when an account code is given.
                    if (mAcc != null) {
                        String query = SqlServerQuery.GetPaymentsAmt(mAcc, mSubAcc, mToDate);
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        // If several rows come back, the last Payments value is kept; with no
                        // rows, mReceiptAmt stays 0. A null or non-numeric value throws, and the
                        // catch reports a retrieving-data error.
                        while (resultSet.next()) {
                            mReceiptAmt = Double.parseDouble(resultSet.getString("Payments"));
                        }
                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeResultSet(resultSet);
                        String query1 = SqlServerQuery.GetVendorOutstandingBillWise(mAcc, mSubAcc, mToDate);
                        preparedStatement = connection.prepareStatement(query1);
                        resultSet = preparedStatement.executeQuery();
                        // nBalmt is the running balance stored on each row, and mBalmt becomes the
                        // report total; both add the same allocated remainder for every row.
                        double nPendingAmount = 0, nBalmt = 0, mPendingAmount = 0, mBalmt = 0;
                        while (resultSet.next()) {
                            mPendingAmount = 0;
                            mPendingAmount = Double.parseDouble(resultSet.getString("RemaningAmount"));
                            // A row whose DocType is "Opening" supplies the header name and
                            // opening amount; if several rows match, the last one wins, and if
                            // none do, both stay null.
                            if (resultSet.getString("DocType").equals("Opening")) {
                                mCName = resultSet.getString("CName");
                                mOpening = resultSet.getString("BillAmount");
                            }
                            // Payments cover bills in row order. Example: payments 500, remaining
                            // amounts 300, 400 and 200. The first row gets 0 and leaves 200 of
                            // payments, the second gets 200 and uses them up, and the third keeps
                            // 200, so the balances are 0, 200 and 400. Equal amounts also take
                            // this branch, giving 0.
                            if (mPendingAmount >= mReceiptAmt) {
                                nPendingAmount = mPendingAmount - (mReceiptAmt);
                                mReceiptAmt = 0;
                                CustomerOutStandingModel customerOutStandingModel = new CustomerOutStandingModel();
                                customerOutStandingModel.setBillAmount(resultSet.getString("BillAmount"));
                                customerOutStandingModel.setCName(resultSet.getString("CName"));
                                customerOutStandingModel.setDescr(resultSet.getString("Descr"));
                                customerOutStandingModel.setDocNo(resultSet.getString("DocNo"));
                                customerOutStandingModel.setDocSr(resultSet.getString("DocSr"));
                                customerOutStandingModel.setDocType(resultSet.getString("DocType"));
                                customerOutStandingModel.setDateDiff(resultSet.getString("Age"));
                                customerOutStandingModel.setRemaining(String.valueOf(nPendingAmount));
                                customerOutStandingModel.setTrDt(resultSet.getString("TrDt"));
                                mBalmt += nPendingAmount;
                                nBalmt += nPendingAmount;
                                customerOutStandingModel.setBalanceAmt(String.valueOf(nBalmt));
                                customerOutStandingModels.add(customerOutStandingModel);
                            } else {
                                // This difference is zero for any finite amount, so a bill fully
                                // covered by payments shows remaining "0" and adds nothing to the
                                // balance, while its amount is taken off the payments left.
                                nPendingAmount = mPendingAmount - mPendingAmount;
                                CustomerOutStandingModel customerOutStandingModel = new CustomerOutStandingModel();
                                customerOutStandingModel.setBillAmount(resultSet.getString("BillAmount"));
                                customerOutStandingModel.setCName(resultSet.getString("CName"));
                                customerOutStandingModel.setDescr(resultSet.getString("Descr"));
                                customerOutStandingModel.setDocNo(resultSet.getString("DocNo"));
                                customerOutStandingModel.setDocSr(resultSet.getString("DocSr"));
                                customerOutStandingModel.setDocType(resultSet.getString("DocType"));
                                customerOutStandingModel.setDateDiff(resultSet.getString("Age"));
                                customerOutStandingModel.setRemaining("0");
                                customerOutStandingModel.setTrDt(resultSet.getString("TrDt"));
                                mReceiptAmt = mReceiptAmt - mPendingAmount;
                                mBalmt += nPendingAmount;
                                nBalmt += nPendingAmount;
                                customerOutStandingModel.setBalanceAmt(String.valueOf(nBalmt));
                                customerOutStandingModels.add(customerOutStandingModel);
                            }
                        }
                        // The total uses mBalmt, the sum of allocated remainders, not the bill
                        // amounts.
                        mTotalBalance = String.valueOf(mBalmt);
                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeResultSet(resultSet);
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    }
                }
            } catch (Exception e) {
                // Any exception, including a parse or SQL failure, replaces the result with the
                // retrieving-data message; rows added before the failure are not shown.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                e.printStackTrace();
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            } finally {
                // Closes this task's statement, result set and connection on every path; close
                // errors are only logged.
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

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On success the header is filled, the total is formatted by convertIntoStringFormat,
            // and the rows are bound before the row count is checked.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                textViewOpening.setText(mOpening);
                textViewAccountHolderName.setText(mCName);
                textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mTotalBalance)));
                // From here on the activity field, this task's list and the new adapter all refer
                // to one list.
                VendorOutstandingReportActivity.this.customerOutStandingModels = customerOutStandingModels;
                vendorOutStandingReportAdapter = new VendorOutStandingReportAdapter(VendorOutstandingReportActivity.this, customerOutStandingModels);
                recyclerViewCustOutstanding.setAdapter(vendorOutStandingReportAdapter);
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                // One row or none counts as no records: the shared list is emptied, the adapter is
                // told to redraw, fileExcel is cleared, and the not-found message follows the
                // loaded message.
                if (customerOutStandingModels.size() <= 1) {
                    progressBarRefreshData.setVisibility(View.GONE);
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    if (customerOutStandingModels != null) {
                        customerOutStandingModels.clear();
                        vendorOutStandingReportAdapter.notifyDataSetChanged();
                    }
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                } else {
                    // With rows to show, the filter panel collapses and its toggle shows
                    // icon_down.
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                    // The sheet is written in a Runnable posted to the main looper, so it runs on
                    // the main thread after onPostExecute returns, and a share pressed before then
                    // still sees the old fileExcel.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // createExcel supplies the file, and setProtected marks the
                                // workbook protected before and after the cells are added.
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.VENDOR_OUTSTANDING_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // jxl column widths count characters; column 0, which holds the
                                // name, is widest.
                                sheet.setColumnView(0, 75);
                                sheet.setColumnView(1, 20);
                                sheet.setColumnView(2, 25);
                                sheet.setColumnView(3, 20);
                                sheet.setColumnView(4, 30);
                                sheet.setColumnView(5, 20);
                                sheet.setColumnView(6, 20);

                                // Label takes a zero-based column, then row: the title goes to
                                // column 2, row 2, rows 0 to 1 and row 3 stay empty, and data
                                // starts at row 4.
                                labelTitle = new Label(2, 2, ConstantString.VENDOR_OUTSTANDING_REPORT);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException e) {
                                    e.printStackTrace();
                                }
                                // One sheet row per model; i = 0 lands on row 4. Column 5 gets the
                                // allocated remaining amount, not the bill amount, and column 6
                                // gets the age.
                                for (int i = 0; i < customerOutStandingModels.size(); i++) {

                                    labelCustomer = new Label(0, i + 4, customerOutStandingModels.get(i).getCName());
                                    labelDocNo = new Label(1, i + 4, customerOutStandingModels.get(i).getDocNo());
                                    labelDocSr = new Label(2, i + 4, customerOutStandingModels.get(i).getDocSr());
                                    labelDocType = new Label(3, i + 4, customerOutStandingModels.get(i).getDocType());
                                    labelTrDt = new Label(4, i + 4, customerOutStandingModels.get(i).getTrDt());
                                    labelSAmt = new Label(5, i + 4, customerOutStandingModels.get(i).getRemaining());
                                    labelDays = new Label(6, i + 4, customerOutStandingModels.get(i).getDateDiff());
                                    // A WriteException on any cell is logged and the loop
                                    // continues, so a row can be written partly.
                                    try {
                                        sheet.addCell(labelCustomer);
                                        sheet.addCell(labelDocNo);
                                        sheet.addCell(labelDocSr);
                                        sheet.addCell(labelDocType);
                                        sheet.addCell(labelTrDt);
                                        sheet.addCell(labelSAmt);
                                        sheet.addCell(labelDays);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                }

                                workbook.setProtected(true);
                                workbook.write();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // An IOException while creating or writing the workbook clears
                                // fileExcel, so the share button refuses it.
                                fileExcel = null;
                            } finally {
                                // The workbook is closed if it was created; errors from closing
                                // are only logged.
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
            } else {
                // Any result other than success hides the progress bar, clears fileExcel and shows
                // the result text as the message.
                progressBarRefreshData.setVisibility(View.GONE);
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }

    }

}
