/*
 * Shows a supplier's account ledger for a chosen date range, read from a SQL Server database, in a
 * RecyclerView, and writes the same rows to an Excel sheet that the share button can send. inIt
 * reads the supplier's connection settings and account codes from shared preferences, seeds the
 * account fields, and routes the date fields, report, share, hide/show and zoom buttons to
 * onClick. The report button starts AccountLedgerReportAsyncTask, which first checks whether the
 * account has sub-accounts and then runs one of two queries. Its onPostExecute totals debit,
 * credit, balance and opening, moves its row list into the activity, binds a fresh adapter and
 * posts the workbook write that sets fileExcel. Changing a date or picking an account calls
 * clearAdapterData, so rows from an earlier search are not left on screen.
 */
package com.pelmeno.habronretail.activity.report;

import android.annotation.SuppressLint;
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
import android.util.Log;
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
import com.pelmeno.habronretail.activity.MySupplierProductListDisplayActivity;
import com.pelmeno.habronretail.adapter.adapterreports.AccountLedgerSubAccountNullAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.OpeningBalancesSupplierAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.SupplierConnectionClass;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * The activity is its own click listener, so one onClick switch serves both date fields, the
 * report, share and hide/show buttons and both zoom buttons.
 */
public class SupplierAccountLedgerReportActivity extends AppCompatActivity implements View.OnClickListener {
    AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName;
    /**
     * Static, so the inner AsyncTasks reach it directly; inIt reassigns it, onPreExecute shows it,
     * and every branch of each onPostExecute hides it again.
     */
    public static ProgressBar materialProgressBarOpeningBal;
    EditText editTextLedgerAccountFromDate, editTextLedgerAccountToDate, editTextLedgerAccountAmCode, editTextSearchBy;
    Button buttonShowLedgerAccountReport;
    /**
     * Maps an account name shown in the autocomplete field to its code; onItemClick looks up the
     * chosen text here to fill the code field. inIt seeds it with the single sub-account name and
     * code pair from preferences, and LoadAmNameAsyncTask clears and refills it.
     */
    HashMap<String, String> hashMapAmNameAmCode;
    RecyclerView recyclerViewLedgerAccountReport;
    AccountLedgerSubAccountNullAdapter accountLedgerSubAccountNullAdapter;
    /**
     * Backs accountLedgerSubAccountNullAdapter; after a successful report the field is replaced by
     * the task's own list, so clearAdapterData always clears the list the current adapter shows.
     */
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    SwitchCompat switchCompatCheckConnection;
    /**
     * Backs openingBalancesInAccountLedgerSubAccountAdapter and is swapped for the task's list in
     * the same way when a sub-account report loads.
     */
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels;
    OpeningBalancesSupplierAdapter openingBalancesInAccountLedgerSubAccountAdapter;

    /**
     * Shared JDBC handles used only by LoadAmNameAsyncTask; AccountLedgerReportAsyncTask declares
     * fields of the same names that hide these.
     */
    PreparedStatement preparedStatement;
    ResultSet resultSet;
    Connection connection;

    String currentDate;
    TextView textViewAccountOf, textViewTotalDebit, textViewTotalCredit, textViewTotalBalance, textViewOpeningBalance;
    LinearLayout linearLayoutSubAccountNull;
    /**
     * Supplier connection values read once in inIt and passed unchanged to
     * SupplierConnectionClass.CONN; each stays null when its preference is absent.
     */
    String supplierClc = null;
    String mSuppliercsi = null;
    String mSupplierSquser = null;
    String mSupplierSqpass = null;
    String mSupplierSqport = null;
    UserInfo userInfo;
    /**
     * Account code, sub-account code and their names from preferences, used to prefill the name
     * and code fields.
     */
    String SupplierAmCode = null;
    String SupplierSubAcCode = null;
    String SupplierAmName = null;
    String SupplierSubAcName = null;
    ImageButton buttonAccountLedgerShare;
    /**
     * Year, month and day last used by the date picker; datePicker reseeds them from the field
     * before each dialog opens.
     */
    private int mYear, mMonth, mDay;
    private String months;
    /**
     * Null until a report with data rows has been written; set back to null when no records are
     * found, when the query fails, or when the shared file has been deleted, and the share button
     * checks it before sharing.
     */
    File fileExcel;
    ImageButton imageButtonHideShow;
    LinearLayout linearLayoutHideShow;
    ImageButton buttonZoomOut, buttonZoomIn;
    LinearLayout linearLayoutZoomReport = null;
    /**
     * Read from the stored user info; only the value 1 triggers a request to turn on GPS.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_ledger_report);
        // Installed before inIt runs so an exception thrown while building the screen also reaches
        // this handler; it is the process-wide default for every thread without its own handler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    /*
     * we used inti method to initialization of component
     * */
    public void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty or missing value leaves GPS off; a value that does not parse as an integer
            // throws, is caught below, and leaves mGps at its field default of 0.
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

        /*-----------------------------------------------------Start toolbar code---------------------------------------------------------*/
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The up arrow goes through callBack rather than plain finish, so it returns to the
        // product list the same way the back key does.
        setSupportActionBar(toolbar);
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
        /*-----------------------------------------------------End toolbar code---------------------------------------------------------*/
        supplierClc = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_CLC, null);
        // These nine values default to null when the preference is missing; the four SQL settings
        // are read through the application context instead of this activity.
        mSuppliercsi = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null);
        mSupplierSquser = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_USERNAME_PREF, null);
        mSupplierSqpass = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PASSWORD_PREF, null);
        mSupplierSqport = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PORT_PREF, null);
        SupplierAmCode = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_AC, null);
        SupplierSubAcCode = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_SUBAC, null);
        SupplierAmName = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_AM_NAME, null);
        SupplierSubAcName = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_SUBAC_NAME, null);

        linearLayoutSubAccountNull = findViewById(R.id.linearLayoutSubAccountNull_Id);
        textViewTotalDebit = findViewById(R.id.textViewTotalDebit_Id);
        textViewTotalCredit = findViewById(R.id.textViewTotalCredit_Id);
        textViewTotalBalance = findViewById(R.id.textViewTotalBalance_Id);
        textViewOpeningBalance = findViewById(R.id.textViewOpeningBalance_Id);
        buttonAccountLedgerShare = findViewById(R.id.buttonAccountLedgerShare_Id);
        textViewAccountOf = findViewById(R.id.textViewAccountOf_Id);
        buttonShowLedgerAccountReport = findViewById(R.id.buttonShowLedgerAccountReport_Id);
        editTextLedgerAccountFromDate = findViewById(R.id.editTextLedgerAccountFromDate_Id);
        editTextLedgerAccountToDate = findViewById(R.id.editTextLedgerAccountToDate_Id);
        editTextLedgerAccountAmCode = findViewById(R.id.editTextLedgerAccountAmCode_Id);
        autoCompleteTextViewLedgerAccountAmName = findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        materialProgressBarOpeningBal = findViewById(R.id.progressBarRefreshData_Id);
        editTextSearchBy = findViewById(R.id.editTextSearchBy_Id);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);

        // Upper-cases whatever is typed into the search filter before it is passed to the report
        // query.
        editTextSearchBy.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        recyclerViewLedgerAccountReport = findViewById(R.id.recyclerViewLedgerAccountReport_Id);
        recyclerViewLedgerAccountReport.setNestedScrollingEnabled(true);

        // A vertical, non-reversed list; setHasFixedSize tells RecyclerView that adapter changes
        // do not alter the view's own size.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewLedgerAccountReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLedgerAccountReport.setHasFixedSize(true);
        recyclerViewLedgerAccountReport.setLayoutManager(mLayoutManager);

        editTextLedgerAccountFromDate.setOnClickListener(this);
        editTextLedgerAccountToDate.setOnClickListener(this);
        buttonShowLedgerAccountReport.setOnClickListener(this);
        buttonAccountLedgerShare.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        // Both range fields start on today's date in the format returned by MethodSingleton.date,
        // which datePicker later parses back with dateFormat.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        editTextLedgerAccountFromDate.setText(currentDate);
        editTextLedgerAccountToDate.setText(currentDate);
        hashMapAmNameAmCode = new HashMap<>();
        accountLedgerSubAccountNullModels = new ArrayList<>();
        accountLedgerReportSubAccountModels = new ArrayList<>();
        List<String> amNameList = new ArrayList<>();
        if (!amNameList.isEmpty()) {
            amNameList.clear();
        }
        if (!hashMapAmNameAmCode.isEmpty()) {
            hashMapAmNameAmCode.clear();
        }
        // Runs even when the preferences are empty, in which case both key and value are null,
        // which HashMap accepts.
        hashMapAmNameAmCode.put(SupplierSubAcName, SupplierSubAcCode);
        // TextUtils.isEmpty already covers null and the empty string, so only a stored sub-account
        // name is offered in the list and written into the name field; the code field gets the
        // main account code at the same time.
        if (!TextUtils.isEmpty(SupplierSubAcName) && !SupplierSubAcName.equals("")) {
            amNameList.add(SupplierSubAcName);
            editTextLedgerAccountAmCode.setText(SupplierAmCode);
            autoCompleteTextViewLedgerAccountAmName.setText(SupplierSubAcName);
        }
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.text_custom_layout, amNameList);
        autoCompleteTextViewLedgerAccountAmName.setAdapter(arrayAdapter);
        // With threshold 0 the stored name can be suggested without typing a prefix.
        autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
        // Posted to the main looper, so it runs after inIt returns and overwrites the sub-account
        // name set above with the main account name; if that name is null or empty,
        // afterTextChanged then clears the code field.
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    autoCompleteTextViewLedgerAccountAmName.setText(SupplierAmName);
                }
            });
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }

        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a different account invalidates the rows already shown, so they are
                // cleared before the new code is filled in from the map.
                clearAdapterData();
                // If the chosen text is not a key in the map, get returns null and the code field
                // becomes empty.
                editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
            }
        });
        autoCompleteTextViewLedgerAccountAmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the name also clears the code, so a report cannot be run with a stale
                // code.
                if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                    editTextLedgerAccountAmCode.setText("");
                }

            }
        });
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewLedgerAccountAmName);
        // Both adapters are created so clearAdapterData can notify either one; the second
        // setAdapter replaces the first, so the list starts on the sub-account adapter with empty
        // data.
        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountNullAdapter(this, accountLedgerSubAccountNullModels);
        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);

        // The adapter also receives the current from and to dates as text; a later report rebuilds
        // it with the dates in force at that moment.
        openingBalancesInAccountLedgerSubAccountAdapter = new OpeningBalancesSupplierAdapter(this, accountLedgerReportSubAccountModels, editTextLedgerAccountFromDate.getText().toString().trim(),
                editTextLedgerAccountToDate.getText().toString().trim());
        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountAdapter);

        /*----------------------START SWITCH COMPAT CLICK---------------------------------------------*/
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle is handed to MethodSingleton together with the switch itself, and
                // checkNetworkType below sets its starting state.
                MethodSingleton.getInstance().changeNetworkConnection(SupplierAccountLedgerReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        /*----------------------End SWITCH COMPAT CLICK---------------------------------------------*/
        /*----------------------Start ZoomListener---------------------------------------------*/
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        /*----------------------ENd ZoomListener---------------------------------------------*/
        /*-----------------------------Color code----------------------------------*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            /*Here we get set color in progressbar*/
            materialProgressBarOpeningBal.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // The overflow icon is wrapped and mutated before tinting so the tint does not
                // spread to other views sharing the same drawable.
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // Index 0 is the unchecked state and index 1 the checked state; both arrays below use
            // the same colour twice, so thumb and track look the same whether the switch is on or
            // off.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};

            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
        /*--------------end color code--------------------*/
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; clicks from any other view fall through with no
        // effect.
        switch (view.getId()) {
            case R.id.editTextLedgerAccountFromDate_Id:
                datePicker(this, editTextLedgerAccountFromDate);
                break;
            case R.id.editTextLedgerAccountToDate_Id:
                datePicker(this, editTextLedgerAccountToDate);
                break;
            case R.id.buttonShowLedgerAccountReport_Id:
                // The task runs only when a connection is available and an account name is
                // entered; the code, dates and filter are read from the fields at the moment of
                // the click.
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                        MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_ledger_of_account));
                    } else {
                        new AccountLedgerReportAsyncTask(this,
                                editTextLedgerAccountFromDate.getText().toString().trim(),
                                editTextLedgerAccountToDate.getText().toString().trim(),
                                editTextLedgerAccountAmCode.getText().toString().trim(),
                                editTextSearchBy.getText().toString().trim()).execute();
                    }
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
                // The keyboard is hidden on every outcome of this button, including the error
                // messages.
                MethodSingleton.getInstance().hideKeyboard(this);
                break;

            case R.id.buttonAccountLedgerShare_Id:
                // fileExcel is only set once a report with data rows has been written, so sharing
                // before any successful report shows an error instead.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_show_excel_file_report));
                } else {
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                }
                break;

            case R.id.imageButtonHideShow_id:
                // Toggles the panel between VISIBLE and GONE; INVISIBLE is treated like GONE and
                // turns into VISIBLE.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.buttonZoomOut:
                // Scale 1.0 with the pivot at the layout's origin returns the report to normal
                // size.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0F, 1.0F, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                // Scale 1.2 enlarges the report by a fifth around the same origin pivot.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2F, 1.2F, new PointF(0, 0));
                break;
        }
    }

    /*
     * here we create datepicker dialog box
     * here we set current date and get selected date
     * */
    public void datePicker(Context context, EditText EditTextDate) {
        // Opens the dialog on the date already in the field, parsed with
        // MethodSingleton.dateFormat, or on today when the field is blank.
        final Calendar calendar = Calendar.getInstance();
        if (!EditTextDate.getText().toString().trim().isEmpty()) {
            calendar.setTime(MethodSingleton.getInstance().dateFormat(EditTextDate.getText().toString().trim()));
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // DatePicker months are zero-based, so index 0 becomes "01" and index 11 becomes
                // "12"; the day is not padded, so day 5 with month index 2 is written as "5-03-"
                // followed by the year.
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

                // Writes only while the picker view is still on screen, and clears the report
                // because its rows belong to the previous range.
                if (view.isShown()) {
                    EditTextDate.setText(mDay + "-" + months + "-" + mYear);
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);

        // The listener only fires when the user confirms a date, so cancelling leaves the field
        // and the report unchanged.
        datePickerDialog.show();
    }

    /*
     * Here we call LoadAmNameAsyncTask class use connection and get data from sql server
     * */
    private class LoadAmNameAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Fills the autocomplete list with every account name and its code from the main database.
         */
        String TAG = LoadAmNameAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        /**
         * Built on the worker thread and read in onPostExecute on the main thread once
         * doInBackground has returned.
         */
        List<String> amNameList;

        LoadAmNameAsyncTask(Context context) {
            mContext = context;
            amNameList = new ArrayList<>();
            if (!amNameList.isEmpty()) {
                amNameList.clear();
            }
            // Clears the activity's map at construction, on the calling thread, so only names from
            // this query remain; it is refilled on the worker thread.
            if (!hashMapAmNameAmCode.isEmpty()) {
                hashMapAmNameAmCode.clear();
            }
        }

        /*
         * Here we set material progress bar visible until data load in sql server
         * */
        protected void onPreExecute() {
            materialProgressBarOpeningBal.setVisibility(View.VISIBLE);

        }

        @SuppressLint("LongLogTag")
        @Override
        protected String doInBackground(String... params) {
            try {
                // Uses ConnectionClass rather than the supplier connection used by the report
                // task.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String amName = SqlServerQuery.selectAmNameFromMstAcc();
                    preparedStatement = connection.prepareStatement(amName);
                    resultSet = preparedStatement.executeQuery();
                    // A null AmName or Amcode is stored as an empty string; a repeated name keeps
                    // the list entry twice but the map keeps only the last code for it.
                    while (resultSet.next()) {
                        amNameList.add(resultSet.getString("AmName") != null ? resultSet.getString("AmName").trim() : "");
                        hashMapAmNameAmCode.put(resultSet.getString("AmName") != null ? resultSet.getString("AmName").trim() : "",
                                resultSet.getString("Amcode") != null ? resultSet.getString("Amcode").trim() : "");
                    }
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    // The success text doubles as a status code, which onPostExecute compares
                    // against.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closes the connection on every path, including after an exception thrown partway
                // through reading.
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        /*
         * Here we set set list into autoCompleteTextViewLedgerAccountAmName and autoCompleteTextViewLedgerAccountAmName
         * will work as a  Searchable spinner
         * */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the success string installs a new adapter; any other result is shown as a
            // message with the old suggestions left in place.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                //hide progress bar
                materialProgressBarOpeningBal.setVisibility(View.GONE);

                // Copies the list into an array so the ArrayAdapter holds its own snapshot of the
                // names.
                String[] stringArray = new String[amNameList.size()];
                String[] amNameArray = amNameList.toArray(stringArray);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SupplierAccountLedgerReportActivity.this, R.layout.text_custom_layout, amNameArray);
                autoCompleteTextViewLedgerAccountAmName.setAdapter(arrayAdapter);
                autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
            } else {
                //hide progress bar
                materialProgressBarOpeningBal.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /*
     * here we call AccountLedgerReportAsyncTask class and get sub account  data using sql server connection
     * we have set flag check if null sub account then fetch datas without sub account(null sub account)
     * using diff two sql string query.
     * */
    private class AccountLedgerReportAsyncTask extends AsyncTask<String, String, String> {
        /**
         * Task-local JDBC handles that hide the activity fields of the same names.
         */
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String TAG = AccountLedgerReportAsyncTask.class.getSimpleName();
        String result = null;
        Context mContext;
        /**
         * Captured on the main thread when the task is built, so edits made while it runs do not
         * change the query.
         */
        String mFromDate, mToDate, mAmCode, mFilter = null;
        /**
         * Becomes true if the sub-account check query returns at least one row and selects which
         * query, list and adapter are used from then on.
         */
        boolean subAccountIsExit = false;
        /*excel workbook settings, workbook and sheet used to write the report file*/
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        /**
         * Running totals for this task instance; each click builds a new task, so they start at
         * zero.
         */
        double credit = 0, debit = 0, balance = 0, openingBalance = 0;
        private String query;
        /**
         * Task-local lists that hide the activity's lists; each receives a header row first, and
         * on success the filled list replaces the activity's field.
         */
        List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels = new ArrayList<>();
        List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels = new ArrayList<>();

        AccountLedgerReportAsyncTask(Context context, String fromDate, String toDate, String amCode, String filter) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mAmCode = amCode;
            mFilter = filter;
            wbSettings = new WorkbookSettings();
            // Locale used by the workbook settings when writing the Excel file.
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!accountLedgerSubAccountNullModels.isEmpty()) {
                accountLedgerSubAccountNullModels.clear();
            }
            if (!accountLedgerReportSubAccountModels.isEmpty()) {
                accountLedgerReportSubAccountModels.clear();
            }
        }

        /*
         * Here we set material progress bar visible until data load in sql server
         * */
        protected void onPreExecute() {
            materialProgressBarOpeningBal.setVisibility(View.VISIBLE);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected String doInBackground(String... params) {
            try {
                // Connects with the supplier settings from preferences, with "S" prefixed to the
                // stored value; a null connection is reported as an SQL server error.
                connection = SupplierConnectionClass.CONN("S" + supplierClc,
                        mSuppliercsi, mSupplierSquser,
                        mSupplierSqpass, mSupplierSqport);
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.subAccountAmCodeIsNotEmpty(mAmCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Only the presence of a row matters; the returned columns are not read.
                    while (resultSet.next()) {
                        subAccountIsExit = true;
                    }
                    Log.e(TAG, " mAmCode: " + subAccountIsExit);
                    if (subAccountIsExit) {

                        // Index 0 holds the column titles as text, so the adapter and the Excel
                        // sheet show them as the first row and the size check later treats a size
                        // of 1 as no data.
                        AccountLedgerReportSubAccountModel accountLedgerReportSubAccountModel = new AccountLedgerReportSubAccountModel();
                        accountLedgerReportSubAccountModel.setAmCode("AmCode");
                        accountLedgerReportSubAccountModel.setSubCode("SubCode");
                        accountLedgerReportSubAccountModel.setSubName("SubName");
                        accountLedgerReportSubAccountModel.setOpening("Opening");
                        accountLedgerReportSubAccountModel.setDebit("Debit");
                        accountLedgerReportSubAccountModel.setCredit("Credit");
                        accountLedgerReportSubAccountModel.setBalance("Balance");
                        accountLedgerReportSubAccountModels.add(accountLedgerReportSubAccountModel);
                        // Passes the range, account code and search filter; the last two arguments
                        // are fixed to null and "".
                        query = SqlServerQuery.selectSubAccountAmCode(mFromDate, mToDate, mAmCode, mFilter, null, "");
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        while (resultSet.next()) {
                            AccountLedgerReportSubAccountModel accountLedgerReportSubAccountModel2 = new AccountLedgerReportSubAccountModel();
                            accountLedgerReportSubAccountModel2.setAmCode(resultSet.getString("AmCode") != null ? resultSet.getString("AmCode").trim() : "");
                            accountLedgerReportSubAccountModel2.setSubCode(resultSet.getString("SubCode") != null ? resultSet.getString("SubCode").trim() : "");
                            accountLedgerReportSubAccountModel2.setSubName(resultSet.getString("SubName") != null ? resultSet.getString("SubName").trim() : "");
                            accountLedgerReportSubAccountModel2.setOpening(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "");
                            // Missing amounts become "0" both in the model and before parsing, so
                            // a null column adds nothing to the totals; Opening is stored as "" in
                            // the model but counted as 0.
                            accountLedgerReportSubAccountModel2.setDebit(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            accountLedgerReportSubAccountModel2.setCredit(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            accountLedgerReportSubAccountModel2.setBalance(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            // In this branch every returned row is added to all four totals.
                            credit += Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            debit += Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            balance += Double.parseDouble(resultSet.getString("Balance") != null ? resultSet.getString("Balance").trim() : "0");
                            openingBalance += Double.parseDouble(resultSet.getString("Opening") != null ? resultSet.getString("Opening").trim() : "0");
                            accountLedgerReportSubAccountModels.add(accountLedgerReportSubAccountModel2);
                        }
                    } else {

                        // Header row for the ledger without sub-accounts, whose titles fill the
                        // first row of the list and of the sheet.
                        AccountLedgerSubAccountNullModel accountLedgerSubAccountNullModel = new AccountLedgerSubAccountNullModel();
                        accountLedgerSubAccountNullModel.setType("Type");
                        accountLedgerSubAccountNullModel.setSrNo("Srno");
                        accountLedgerSubAccountNullModel.setSerial("Serial");
                        accountLedgerSubAccountNullModel.setEntrydate("Entrydate");
                        accountLedgerSubAccountNullModel.setNarration("Narration");
                        accountLedgerSubAccountNullModel.setDebit("Debit");
                        accountLedgerSubAccountNullModel.setCredit("Credit");
                        accountLedgerSubAccountNullModel.setBalance("Balance");
                        accountLedgerSubAccountNullModels.add(accountLedgerSubAccountNullModel);
                        // Fetches the entries of the account for the range without a search
                        // filter.
                        query = SqlServerQuery.selectOpeningBalanceInAccount(mFromDate, mToDate, mAmCode, null);
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        while (resultSet.next()) {
                            AccountLedgerSubAccountNullModel accountLedgerSubAccountNullModel2 = new AccountLedgerSubAccountNullModel();
                            accountLedgerSubAccountNullModel2.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "");
                            accountLedgerSubAccountNullModel2.setSrNo(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "");
                            accountLedgerSubAccountNullModel2.setSerial(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "");
                            // The entry date is reformatted through MethodSingleton.date before
                            // display.
                            accountLedgerSubAccountNullModel2.setEntrydate(MethodSingleton.getInstance().date(resultSet.getString("Entrydate") != null ? resultSet.getString("Entrydate").trim() : ""));
                            accountLedgerSubAccountNullModel2.setNarration(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "");
                            accountLedgerSubAccountNullModel2.setDebit(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            accountLedgerSubAccountNullModel2.setCredit(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            // Size 1 means only the header is in the list, so this is the first
                            // data row: it starts both balance and openingBalance at debit minus
                            // credit. Later rows carry the running balance, e.g. rows (100, 0),
                            // (0, 30), (50, 20) give balances 100, 70, 100 and an opening of 100.
                            if (accountLedgerSubAccountNullModels.size() == 1) {
                                balance = openingBalance = Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0")
                                        - Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            } else {
                                balance = balance + Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0")
                                        - Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                            }
                            // Each row stores the running balance after itself, formatted by
                            // String.valueOf.
                            accountLedgerSubAccountNullModel2.setBalance(String.valueOf(balance));
                            // Only rows with a Type, Srno and Serial that are not narrated
                            // "Opening" count toward the debit and credit totals, so an opening
                            // row shows in the list but is left out of those sums.
                            if (!Objects.equals(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : "", "")
                                    && !Objects.equals(resultSet.getString("Srno") != null ? resultSet.getString("Srno").trim() : "", "")
                                    && !Objects.equals(resultSet.getString("Serial") != null ? resultSet.getString("Serial").trim() : "", "")
                                    && !Objects.equals(resultSet.getString("Narration") != null ? resultSet.getString("Narration").trim() : "", "Opening")) {
                                credit += Double.parseDouble(resultSet.getString("Credit") != null ? resultSet.getString("Credit").trim() : "0");
                                debit += Double.parseDouble(resultSet.getString("Debit") != null ? resultSet.getString("Debit").trim() : "0");
                            }
                            accountLedgerSubAccountNullModels.add(accountLedgerSubAccountNullModel2);
                        }
                    }
                    // Closes the last statement and result set; the finally block closes them
                    // again with the connection.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any SQL, parsing or resource error returns a failure text, which onPostExecute
                // shows after clearing the screen.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        /*
         * Here we pass fetch data into list view set an adapter
         * */
        @SuppressLint("StringFormatInvalid")
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Compares against the same success string doInBackground sets; any other text is
            // treated as an error message.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                if (subAccountIsExit) {
                    // A size of 1 means only the header row was added, so the no-records message
                    // is shown and no file is produced.
                    if (!accountLedgerReportSubAccountModels.isEmpty() && accountLedgerReportSubAccountModels.size() != 1) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Posted to the main looper from the main thread, so the workbook is
                        // written after this onPostExecute finishes updating the screen; fileExcel
                        // stays unset until then.
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    /*First create the new excel file*/
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SUPPLIER_ACCOUNT_LEDGER_REPORT);
                                    // Creates the workbook at the file returned by createExcel,
                                    // using the English locale settings.
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    //Excel sheet name. 0 represents first sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    // Sets each of the five used columns to a width of 20
                                    // characters.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    // The report title goes in column 2, row 2; data begins at row
                                    // 4, leaving a gap below the title.
                                    Label label = new Label(2, 2, ConstantString.SUPPLIER_ACCOUNT_LEDGER_REPORT);
                                    try {
                                        sheet.addCell(label);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    // Row i + 4 holds list item i, so the header model fills row 4
                                    // with titles; the AmCode and SubCode values are not written.
                                    for (int i = 0; i < accountLedgerReportSubAccountModels.size(); i++) {
                                        Label labelName = new Label(0, i + 4, accountLedgerReportSubAccountModels.get(i).getSubName());
                                        Label labelOpening = new Label(1, i + 4, accountLedgerReportSubAccountModels.get(i).getOpening());
                                        Label labelDebit = new Label(2, i + 4, accountLedgerReportSubAccountModels.get(i).getDebit());
                                        Label labelCredit = new Label(3, i + 4, accountLedgerReportSubAccountModels.get(i).getCredit());
                                        Label labelBalance = new Label(4, i + 4, accountLedgerReportSubAccountModels.get(i).getBalance());
                                        try {
                                            sheet.addCell(labelName);
                                            sheet.addCell(labelOpening);
                                            sheet.addCell(labelDebit);
                                            sheet.addCell(labelCredit);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // A WriteException on one cell is logged and skipped so the
                                    // remaining cells are still written before the workbook is
                                    // saved.
                                    workbook.write();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        // Closing flushes and releases the file even when writing
                                        // failed; the null check covers createWorkbook throwing
                                        // first.
                                        if (workbook != null) {
                                            workbook.close();
                                        }
                                    } catch (IOException | WriteException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        //hide progress bar
                        materialProgressBarOpeningBal.setVisibility(View.GONE);
                        // The activity now points at the task's list, so a later clearAdapterData
                        // empties the list this new adapter shows.
                        SupplierAccountLedgerReportActivity.this.accountLedgerReportSubAccountModels = accountLedgerReportSubAccountModels;
                        openingBalancesInAccountLedgerSubAccountAdapter = new OpeningBalancesSupplierAdapter(SupplierAccountLedgerReportActivity.this, accountLedgerReportSubAccountModels,
                                editTextLedgerAccountFromDate.getText().toString().trim(),
                                editTextLedgerAccountToDate.getText().toString().trim());
                        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                        /*title text followed by the account name*/
                        StringBuilder errorMessage = new StringBuilder();
                        // The heading is a string resource followed by the account name currently
                        // in the field.
                        errorMessage.append(getResources().getString(R.string.text_title_account_of)).append(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim());
                        textViewAccountOf.setText(errorMessage);
                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);
                        // Totals in this branch go through convertIntoStringFormat, whereas the
                        // branch without sub-accounts uses String.valueOf.
                        textViewTotalDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(debit));
                        textViewTotalCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(credit));
                        textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(balance));
                        textViewOpeningBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(openingBalance));
                    } else {
                        //hide progress bar
                        materialProgressBarOpeningBal.setVisibility(View.GONE);
                        // Clearing the file stops the share button from sending a workbook from an
                        // earlier search.
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                } else {
                    // Same header-only check as above, applied to the list for accounts without
                    // sub-accounts.
                    if (!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 1) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    /*First create the new excel file*/
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SUPPLIER_ACCOUNT_LEDGER_REPORT);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);

                                    //Excel sheet name. 0 represents first sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    // The ledger without sub-accounts uses eight columns, so three
                                    // more widths are set here.
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    Label label = new Label(2, 2, ConstantString.SUPPLIER_ACCOUNT_LEDGER_REPORT);
                                    try {
                                        sheet.addCell(label);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }
                                    for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {
                                        Label labelType = new Label(0, i + 4, accountLedgerSubAccountNullModels.get(i).getType());
                                        // Column 1 takes Serial and column 2 takes SrNo, the
                                        // reverse of the order in which the model's fields are
                                        // set.
                                        Label labelSerial = new Label(1, i + 4, accountLedgerSubAccountNullModels.get(i).getSerial());
                                        Label labelSrNo = new Label(2, i + 4, accountLedgerSubAccountNullModels.get(i).getSrNo());
                                        Label labelEntryDate = new Label(3, i + 4, accountLedgerSubAccountNullModels.get(i).getEntrydate());
                                        Label labelNarration = new Label(4, i + 4, accountLedgerSubAccountNullModels.get(i).getNarration());
                                        Label labelDebit = new Label(5, i + 4, accountLedgerSubAccountNullModels.get(i).getDebit());
                                        Label labelCredit = new Label(6, i + 4, accountLedgerSubAccountNullModels.get(i).getCredit());
                                        Label labelBalance = new Label(7, i + 4, accountLedgerSubAccountNullModels.get(i).getBalance());
                                        try {
                                            sheet.addCell(labelType);
                                            sheet.addCell(labelSerial);
                                            sheet.addCell(labelSrNo);
                                            sheet.addCell(labelEntryDate);
                                            sheet.addCell(labelNarration);
                                            sheet.addCell(labelDebit);
                                            sheet.addCell(labelCredit);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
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
                        //hide progress bar
                        materialProgressBarOpeningBal.setVisibility(View.GONE);
                        // Hands the task's list to the activity and binds a new adapter to it,
                        // replacing whichever adapter the list had before.
                        SupplierAccountLedgerReportActivity.this.accountLedgerSubAccountNullModels = accountLedgerSubAccountNullModels;
                        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountNullAdapter(SupplierAccountLedgerReportActivity.this, accountLedgerSubAccountNullModels);
                        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                        /*title text followed by the account name*/
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append(getResources().getString(R.string.text_title_account_of)).append(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim());
                        textViewAccountOf.setText(errorMessage);
                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);
                        // These totals are plain String.valueOf output, so they show the full
                        // double rather than the shared number format.
                        textViewTotalDebit.setText(String.valueOf(debit));
                        textViewTotalCredit.setText(String.valueOf(credit));
                        textViewTotalBalance.setText(String.valueOf(balance));
                        textViewOpeningBalance.setText(String.valueOf(openingBalance));
                    } else {
                        //hide progress bar
                        materialProgressBarOpeningBal.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }
            } else {
                //hide progress bar
                materialProgressBarOpeningBal.setVisibility(View.GONE);
                // On a failed query the old rows and heading are removed and the file is cleared,
                // so nothing from an earlier search stays visible or shareable.
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /*handles the results of the GPS request and of sharing the report file*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused GPS request is asked again straight away.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            if (resultCode == RESULT_CANCELED) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } else if (requestCode == ConstantString.REQUEST_CODE_SHARE) {
            // After sharing, a report file that no longer exists is forgotten so the share button
            // asks for a new report.
            if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel)) {
                fileExcel = null;
            }
        }
    }

    /*
     * set callBack method if press back/up arrow call finish method set animation
     * */
    public void callBack() {
        // NEW_TASK together with CLEAR_TASK clears the back stack, so the product list becomes the
        // only activity and this one finishes behind it.
        Intent intent = new Intent(this, MySupplierProductListDisplayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    /*here put back button using call back method*/
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then callBack starts the product list and applies
        // the back animation.
        super.onBackPressed();
        callBack();
    }

    /*
     * Here we clear all data which are deleted or edit , when date change or account change call this method
     */
    public void clearAdapterData() {
        // Both lists are cleared and their adapters notified, since either adapter may be the one
        // attached to the RecyclerView.
        if (accountLedgerSubAccountNullModels != null) {
            accountLedgerSubAccountNullModels.clear();
            accountLedgerSubAccountNullAdapter.notifyDataSetChanged();
        }
        if (accountLedgerReportSubAccountModels != null) {
            accountLedgerReportSubAccountModels.clear();
            openingBalancesInAccountLedgerSubAccountAdapter.notifyDataSetChanged();
        }
        // Clears the heading and hides the totals panel until a new report loads.
        textViewAccountOf.setText("");
        linearLayoutSubAccountNull.setVisibility(View.GONE);
    }
}
