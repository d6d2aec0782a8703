/*
 * Shows an offline account ledger for one account chosen by name, reading from the local
 * transaction database, and writes the loaded rows to an Excel sheet. At start,
 * LoadAmNameAsyncTask fills the name drop-down and supplies the name-to-code map; the show button
 * resolves the typed name to a code and runs AccountLedgerReportAsyncTask for the chosen date
 * range. That task picks one of two layouts: a per-sub-account summary when the account has
 * sub-accounts, or a line-by-line ledger otherwise, each with its own model list, adapter and
 * sheet columns. Totals are summed in the background, while list swaps, adapters, the totals panel
 * and the Excel file are handled on the main thread. Picking an account or setting a date clears
 * the shown report.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.pelmeno.habronretail.adapter.adapterreports.AccountLedgerSubAccountOpeningNullAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.OpeningBalancesInAccountLedgerSubAccountOfflineAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.db.models.GetValuesListAndHashMapValues;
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
import java.util.Objects;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * One onClick handles the zoom buttons, both date fields, the show button and the filter toggle;
 * every other listener here is an anonymous class.
 */
public class AccountLedgerReportOfflineActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Two-digit month text, "01" to "12", set by the date picker callback and read straight after
     * to build the date string; it keeps the last picked month between picks.
     */
    private String months;

    /**
     * Initial to-date text, from MethodSingleton's formatted current date time; set once in inIt.
     */
    String currentDate;
    /**
     * Initial from-date text from MethodSingleton.getFinancialDate, placed in the from-date field
     * in inIt.
     */
    String financialDate;
    LinearLayout linearLayoutSubAccountNull,linearLayoutHideShow;
    TextView textViewTotalDebit, textViewTotalCredit, textViewTotalBalance,textViewOpeningBalance,textViewAccountOf;
    Button buttonShowLedgerAccountReport;

    /**
     * Layout passed to MethodSingleton.zoom by the zoom buttons; it is assigned in inIt before the
     * zoom listeners are set, so a zoom click always sees it.
     */
    LinearLayout linearLayoutZoomReport = null;

    ImageButton buttonZoomOut,buttonZoomIn,buttonAccountLedgerShare,imageButtonHideShow;
    EditText editTextLedgerAccountFromDate,editTextLedgerAccountToDate,editTextLedgerAccountAmCode;
    AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName;
    /**
     * Static, so it is reachable without an instance; both tasks show it in onPreExecute and hide
     * it on every path of their onPostExecute.
     */
    public static ProgressBar materialProgressBarAccountLed;

    /**
     * Picker state: seeded from the field's current date, or today, before the dialog opens, then
     * overwritten with the picked values in onDateSet; mMonth is 0-based as Calendar gives it.
     */
    private int mYear, mMonth, mDay;

    RecyclerView recyclerViewLedgerAccountReport;

    /**
     * Rows of the line-by-line ledger used when the account has no sub-accounts; onPostExecute
     * points this field at the task's result list.
     */
    List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    AccountLedgerSubAccountOpeningNullAdapter accountLedgerSubAccountNullAdapter;

    /**
     * Rows of the per-sub-account summary, used when the account has sub-accounts; onPostExecute
     * likewise points this field at the task's result list.
     */
    List<AccountLedgerReportSubAccountModel> accountLedgerReportSubAccountModels;
    OpeningBalancesInAccountLedgerSubAccountOfflineAdapter openingBalancesInAccountLedgerSubAccountOfflineAdapter;

    //files
    File fileExcel;

    /**
     * Built in inIt and used on this screen only to read the GPS setting.
     */
    UserInfo userInfo;
    /**
     * GPS flag from UserInfo; only the value 1 triggers turnOnGps.
     */
    int mGps = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ledger_report);
        // Set before inIt so an uncaught exception thrown while wiring the screen also reaches
        // DefaultExceptionHandler; it is the process-wide default for every thread.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    /**
     * Does all setup for onCreate. Order matters here: the name-to-code map and both lists must
     * exist before the posted name load runs and before the adapters are built from them.
     */
    public void inIt(){
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty field leaves mGps at 0; non-numeric text makes parseInt throw inside this
            // try, the trace is printed and mGps stays 0, so GPS is only requested for an exact 1.
            if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;

            if(mGps == 1)
                MethodSingleton.getInstance().turnOnGps(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Track App Menu Service Start
        Intent service = new Intent(this,TrackAppMenuService.class);
        service.putExtra(ConstantString.TRACK_APP_MENU,AccountLedgerReportOfflineActivity.class.getSimpleName());
        // Started on each inIt, so once every time this activity is created, with this class's
        // simple name as the TRACK_APP_MENU extra.
        startService(service);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));

        setSupportActionBar(toolbar);
        // The home arrow and its click handler are wired only when an action bar exists; the arrow
        // goes through callBack, the same path the system back key ends in.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        //linear layout
        linearLayoutSubAccountNull = findViewById(R.id.linearLayoutSubAccountNull_Id);
        //Text view
        textViewTotalDebit = findViewById(R.id.textViewTotalDebit_Id);
        textViewTotalCredit = findViewById(R.id.textViewTotalCredit_Id);
        textViewTotalBalance = findViewById(R.id.textViewTotalBalance_Id);
        textViewOpeningBalance = findViewById(R.id.textViewOpeningBalance_Id);
        textViewAccountOf = findViewById(R.id.textViewAccountOf_Id);
        //button
        buttonShowLedgerAccountReport = findViewById(R.id.buttonShowLedgerAccountReport_Id);
        buttonAccountLedgerShare = findViewById(R.id.buttonAccountLedgerShare_Id);
        //edit text
        editTextLedgerAccountFromDate = findViewById(R.id.editTextLedgerAccountFromDate_Id);
        editTextLedgerAccountToDate = findViewById(R.id.editTextLedgerAccountToDate_Id);
        editTextLedgerAccountAmCode = findViewById(R.id.editTextLedgerAccountAmCode_Id);
        //AutoCompleteTextView
        autoCompleteTextViewLedgerAccountAmName = findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        //progress bar
        materialProgressBarAccountLed = findViewById(R.id.progressBarRefreshData_Id);
        //Image button
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        //linear layout
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);
        //Method
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewLedgerAccountAmName);
        //recycler view
        recyclerViewLedgerAccountReport = findViewById(R.id.recyclerViewLedgerAccountReport_Id);
        recyclerViewLedgerAccountReport.setNestedScrollingEnabled(true);
        //manager
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerViewLedgerAccountReport.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout of itself when rows change.
        recyclerViewLedgerAccountReport.setHasFixedSize(true);
        recyclerViewLedgerAccountReport.setLayoutManager(linearLayoutManager);
        //Click Listener
        editTextLedgerAccountFromDate.setOnClickListener(this);
        editTextLedgerAccountToDate.setOnClickListener(this);
        buttonShowLedgerAccountReport.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);
        //Current Date
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        //Financial date
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        //SET DATA
        editTextLedgerAccountFromDate.setText(financialDate);
        // The report range defaults to running from the financial date up to today.
        editTextLedgerAccountToDate.setText(currentDate);
        //Hashmap
        hashMapAmNameAmCode = new HashMap<>();
        //list
        accountLedgerSubAccountNullModels = new ArrayList<>();
        // Both lists must exist before the adapters below take them and before any
        // clearAdapterData call; the map created just above must be non-null because the
        // LoadAmNameAsyncTask constructor calls isEmpty on it.
        accountLedgerReportSubAccountModels = new ArrayList<>();

        // The name load is posted to the main looper instead of started inline, so it begins only
        // after the current main-thread work, including the rest of inIt, has finished.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                //Execute Query
                new LoadAmNameAsyncTask(AccountLedgerReportOfflineActivity.this).execute();
            }
        });

        //linear layout zoom report
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        //Image button zoom out ,zoom in
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);

        // Picking a name first clears the report of the previous account, then fills the code
        // field from the name-to-code map; a name missing from the map gives null from get.
        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearAdapterData();
                editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
            }
        });

       // Only afterTextChanged acts: erasing the name to blank also blanks the code. Editing to
       // another name keeps the old code until a pick or the show button looks it up again.
       autoCompleteTextViewLedgerAccountAmName.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               if(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()){
                   editTextLedgerAccountAmCode.setText("");
               }
           }
       });

        //Adapter
        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountOpeningNullAdapter(this,accountLedgerSubAccountNullModels);
        // Both adapters are built so each list field has a matching adapter for clearAdapterData
        // to notify; the second setAdapter below replaces this one, so the sub-account adapter is
        // the one attached until a report loads.
        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);

        //Adapter
        openingBalancesInAccountLedgerSubAccountOfflineAdapter = new OpeningBalancesInAccountLedgerSubAccountOfflineAdapter(this,
                accountLedgerReportSubAccountModels,editTextLedgerAccountFromDate.getText().toString().trim(),editTextLedgerAccountToDate.getText().toString().trim());
        // The dates given here are the defaults set above; onPostExecute builds a fresh adapter
        // with whatever dates the fields hold at that time.
        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountOfflineAdapter);

        //Switch
        SwitchCompat switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // The connection switch from the shared layout is hidden on this offline screen; it is
        // still tinted below.
        switchCompatCheckConnection.setVisibility(View.GONE);

        //Set Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Theme colours come from SharedPreference string keys, each with a fallback hex
            // value; Color.parseColor throws IllegalArgumentException on a stored value it cannot
            // parse.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBarAccountLed.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }
            // "ICONCOLOR".toUpperCase() is the same key as "ICONCOLOR", so the show button and the
            // toggle take the same colour as the toolbar icons.
            buttonShowLedgerAccountReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
            imageButtonHideShow.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));

            // three dots use toolbar
            Drawable drawable = toolbar.getOverflowIcon();
            // getOverflowIcon can return null, hence the check; wrap and then mutate give a
            // drawable whose tint does not spread to other users of the same icon.
            if (drawable!= null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // Index 0 is the unchecked state and index 1 the checked one, and each colour array is
            // read in that order; both entries read the same preference, so the switch has one
            // look in either state.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
            };
            int[] thumbColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111"))
            };
            int[] trackColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColor));
        }
    }

    /**
     * Handles returns from the share flow and from the GPS request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share and location request codes are handled; resultCode matters only for the
        // location request, and any other code falls through with no action.
        switch (requestCode){
            // REQUEST_CODE_SHARE: if the shared report file was deleted on return, fileExcel is reset so it is
            // not reused.
            case ConstantString.REQUEST_CODE_SHARE:
                if(MethodSingleton.getInstance().isReportFileDeleted(fileExcel)){
                    fileExcel = null;
                }
                break;
            case ConstantString.REQUEST_LOCATION:
                // On RESULT_CANCELED the GPS request is made again.
                if(resultCode == RESULT_CANCELED){
                   MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
    }

    /**
     * Dispatches by view id; ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.buttonZoomOut:
                // Zoom out passes scale factor 1 and zoom in a fixed 1.2 on both axes, each with
                // its pivot at the top-left point (0,0).
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1f,1f,new PointF(0f,0f));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport,1.2f,1.2f,new PointF(0f,0f));
                break;
            case R.id.editTextLedgerAccountFromDate_Id:
                datePicker(this, editTextLedgerAccountFromDate);
                break;
            case R.id.editTextLedgerAccountToDate_Id:
                datePicker(this, editTextLedgerAccountToDate);
                break;
            case R.id.buttonShowLedgerAccountReport_Id:
                // An empty name stops with a message. Otherwise the code is looked up again from
                // the typed name, so a name typed in full without a pick still resolves, and the
                // task gets the trimmed from-date, to-date and code.
                if(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_ledger_of_account));
                }else{
                    editTextLedgerAccountAmCode.setText(hashMapAmNameAmCode.get(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim()));
                    new AccountLedgerReportAsyncTask(this,editTextLedgerAccountFromDate.getText().toString().trim(),
                            editTextLedgerAccountToDate.getText().toString().trim(),editTextLedgerAccountAmCode.getText().toString().trim()).execute();
                }
                // The keyboard is hidden after both branches of the name check.
                MethodSingleton.getInstance().hideKeyboard(this);
                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel; the icon shows down when the panel is hidden and up
                // when shown, the same pairing onPostExecute sets when it collapses the panel.
                if(linearLayoutHideShow.getVisibility() == View.VISIBLE){
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                }else{
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }

                break;
        }
    }

    /**
     * Opens a DatePickerDialog seeded from editTextDate and writes the pick back to that same
     * field, so one method serves both the from and the to field.
     */
    public void datePicker(final Context context, final EditText editTextDate){
        Calendar c = Calendar.getInstance();
        // An empty field opens at today; non-empty text is parsed by MethodSingleton.dateFormat,
        // so the field text must be in the form that method reads.
        if(!editTextDate.getText().toString().trim().isEmpty())
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int newMonth, int dayOfMonth) {
                        mYear = year;
                        mMonth = newMonth;
                        mDay = dayOfMonth;
                        // Calendar months are 0-based, so index 0 becomes "01" and 11 becomes
                        // "12". Day 5 with month index 2 writes "5-03-" followed by the year; the
                        // day is not zero-padded.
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
                        // Text is written only while the picker's view is shown. After a change
                        // the report is cleared so it is not shown beside dates it was not built
                        // for.
                        if (view.isShown()) {
                            editTextDate.setText(mDay+ "-"+months+"-"+mYear);
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Goes back to OfflineReportMenuActivity. NEW_TASK together with CLEAR_TASK empties the
     * current task before the menu starts, so back from the menu does not return here. fileExcel
     * is null here if no export was made or the shared file was found deleted.
     */
    public void callBack(){
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(this,OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first, then callBack starts the menu with the
        // task cleared.
        super.onBackPressed();
       callBack();
    }

    /********* This method is used to clear adapter data  *********/

    public void clearAdapterData(){
        // The null checks allow a call before the lists exist. Each list is cleared and its
        // adapter notified, then the title and totals panel are reset so no totals remain from the
        // previous account or range.
        if(accountLedgerSubAccountNullModels != null){
            accountLedgerSubAccountNullModels.clear();
            accountLedgerSubAccountNullAdapter.notifyDataSetChanged();
        }

        if(accountLedgerReportSubAccountModels != null){
            accountLedgerReportSubAccountModels.clear();
            openingBalancesInAccountLedgerSubAccountOfflineAdapter.notifyDataSetChanged();
        }

        textViewAccountOf.setText("");
        linearLayoutSubAccountNull.setVisibility(View.GONE);
    }

    /********* This class is used to load the account ledger report and export it to excel *********/

    private class AccountLedgerReportAsyncTask extends AsyncTask<String,String,String> {
        /**
         * A new task is built for each show click, so its totals always start from zero. Its
         * constructor runs on the main thread, clears both lists and converts the dates before any
         * background work.
         */
        String TAG = AccountLedgerReportAsyncTask.class.getSimpleName();
        Context mContext;
        String mFromDate,mToDate,mAmCode;

        String result = null;

        WorkbookSettings wbSettings;

        WritableWorkbook workbook;
        WritableSheet sheet;


        /**
         * Chooses the layout, true for the per-sub-account summary and false for the line ledger;
         * set in doInBackground and read in onPostExecute.
         */
        boolean subAccountIsExit = false;
        List<AccountLedgerReportSubAccountModel> subAccountModels;
        List<AccountLedgerSubAccountNullModel> nullModels;
        /**
         * Totals summed in doInBackground and shown in the totals panel; double fields given float
         * literals, all starting at 0.
         */
        double credit = 0f,debit = 0f,balance = 0f,openingBalance = 0f;

        AccountLedgerReportAsyncTask(Context mContext, String fromDate, String toDate, String amCode) {
            this.mContext = mContext;

            this.mFromDate = fromDate;
            this.mToDate = toDate;
            this.mAmCode = amCode;

            wbSettings = new WorkbookSettings();
            // The same settings object is used later when the workbook is created in
            // onPostExecute.
            wbSettings.setLocale(new Locale("en", "EN"));

            // Because this runs at click time on the main thread, the old rows vanish while the
            // new query is running.
            if(!accountLedgerSubAccountNullModels.isEmpty()) {
                accountLedgerSubAccountNullModels.clear();
                accountLedgerSubAccountNullAdapter.notifyDataSetChanged();
            }

            if(!accountLedgerReportSubAccountModels.isEmpty()) {
                accountLedgerReportSubAccountModels.clear();
                openingBalancesInAccountLedgerSubAccountOfflineAdapter.notifyDataSetChanged();
            }

            // The fields hold the display text until formatDate converts it for the query; on
            // ParseException the display text is kept and passed on as it is.
            try {
                this.mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                this.mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
                materialProgressBarAccountLed.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The branch depends on subAccountAmCodeIsNotEmpty for the code; the log line
                // prints that boolean under the label mAmCode.
                subAccountIsExit = TransactionDbHelper.getInstance(mContext).subAccountAmCodeIsNotEmpty(mAmCode);
                Log.e(TAG," mAmCode: "+subAccountIsExit);
                if(subAccountIsExit) {
                    // The result is kept in the task; the list reference is replaced, not filled,
                    // in onPostExecute. The adapter built in inIt still holds the earlier list, so
                    // a new adapter is created in onPostExecute.
                    subAccountModels = TransactionDbHelper.getInstance(mContext).selectSubAccountAmCodeOffline(mFromDate, mToDate,mAmCode);
                    // Row 0 is left out of all four totals, so a one-row list gives zero totals.
                    // Null fields count as 0.0; non-numeric text throws NumberFormatException,
                    // caught below as a retrieval error. Credits "50", "100" and null on rows 0 to
                    // 2 give credit 100.
                    for(int i = 0; i < subAccountModels.size(); i++){
                        if(i != 0){
                            credit = credit + Double.parseDouble(subAccountModels.get(i).getCredit() != null ? subAccountModels.get(i).getCredit().trim() : "0.0");
                            debit = debit + Double.parseDouble(subAccountModels.get(i).getDebit() != null ? subAccountModels.get(i).getDebit().trim() : "0.0");
                            balance = balance + Double.parseDouble(subAccountModels.get(i).getBalance() != null ? subAccountModels.get(i).getBalance().trim() : "0.0");
                            openingBalance = openingBalance + Double.parseDouble(subAccountModels.get(i).getOpening() != null ? subAccountModels.get(i).getOpening().trim() : "0.0");
                        }
                    }
                }else {
                    // Query
                    String queryOpeningBalance = SqlServerQuery.selectOpeningBalanceInAccountOffline(mFromDate, mToDate,mAmCode, null);
                    nullModels = TransactionDbHelper.getInstance(mContext).selectSubAccountIsNullOffline(queryOpeningBalance);
                    // Row 0 is skipped. Row 1's balance becomes the opening balance and the last
                    // row's balance the closing one. Debit and credit are summed only from rows
                    // with non-blank type, serial number and serial and a narration other than the
                    // exact text "Opening". With row 1 an Opening line of balance 500 and rows 2
                    // and 3 full entries with debits 100 and 40, opening is 500, debit 140 and
                    // balance is row 3's.
                    for (int i = 0; i < nullModels.size(); i++) {
                        if(i != 0) {
                            if(i == 1)
                                openingBalance = Double.parseDouble(nullModels.get(i).getBalance() != null ? nullModels.get(i).getBalance().trim() : "0.0");

                            String checkType = nullModels.get(i).getType() != null ? nullModels.get(i).getType().trim() : "";
                            String checkSerialNo = nullModels.get(i).getSrNo() != null ? nullModels.get(i).getSrNo().trim() : "";
                            String checkSerial = nullModels.get(i).getSerial() != null ? nullModels.get(i).getSerial().trim() : "";
                            String checkNarration = nullModels.get(i).getNarration() != null ? nullModels.get(i).getNarration().trim() : "";

                            if(!Objects.equals(checkType, "") && !Objects.equals(checkSerialNo, "") && !Objects.equals(checkSerial, "") && !Objects.equals(checkNarration, "Opening")){
                                credit = credit + Double.parseDouble(nullModels.get(i).getCredit() != null ? nullModels.get(i).getCredit().trim() : "0.0");
                                debit = debit + Double.parseDouble(nullModels.get(i).getDebit() != null ? nullModels.get(i).getDebit().trim() : "0.0");
                            }

                            // With only rows 0 and 1, row 1 sets both the opening and the closing
                            // balance.
                            if(i == nullModels.size() - 1){
                                balance = Double.parseDouble(nullModels.get(i).getBalance() != null ? nullModels.get(i).getBalance().trim() : "0.0");
                            }
                        }
                    }
                }
                // The result is one of two resource strings, and onPostExecute tells them apart by
                // comparing against the success text, so the two texts must differ.
                result = getResources().getString(R.string.error_in_sql_server_success);
            }catch (Exception e){
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if(s.equals(getResources().getString(R.string.error_in_sql_server_success))){
                if(subAccountIsExit) {
                    accountLedgerReportSubAccountModels = subAccountModels;
                    // Fewer than two rows counts as no records, matching the totals loop that
                    // never reads row 0.
                    if (!accountLedgerReportSubAccountModels.isEmpty() && accountLedgerReportSubAccountModels.size() != 1) {

                        // The filter panel is collapsed and the down icon set, the same pairing
                        // the toggle uses.
                        linearLayoutHideShow.setVisibility(View.GONE);
                        imageButtonHideShow.setImageResource(R.drawable.icon_down);

                        // The Excel export is posted to the main looper, so it runs after
                        // onPostExecute returns, still on the main thread; fileExcel points at the
                        // new file only once this Runnable has run.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //Excel
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    //create new sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    //set width of all column
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);

                                    // jxl Label takes column then row, both 0-based: the title
                                    // sits at column 2, row 2, and data row i goes to sheet row
                                    // i+4, so row 3 stays empty and row 0 of the list is written
                                    // too.
                                    Label labelReportName = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE);

                                    // A failed cell write is printed and skipped, so the rest of
                                    // the sheet is still written.
                                    try {
                                        sheet.addCell(labelReportName);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    for (int i = 0; i < accountLedgerReportSubAccountModels.size(); i++) {

                                        Label labelSubAccountName = new Label(0, i + 4, accountLedgerReportSubAccountModels.get(i).getSubName());
                                        Label labelOpening = new Label(1, i + 4, accountLedgerReportSubAccountModels.get(i).getOpening());
                                        Label labelDebit = new Label(2, i + 4, accountLedgerReportSubAccountModels.get(i).getDebit());
                                        Label labelCredit = new Label(3, i + 4, accountLedgerReportSubAccountModels.get(i).getCredit());
                                        Label labelBalance = new Label(4, i + 4, accountLedgerReportSubAccountModels.get(i).getBalance());

                                        try {
                                            sheet.addCell(labelSubAccountName);
                                            sheet.addCell(labelOpening);
                                            sheet.addCell(labelDebit);
                                            sheet.addCell(labelCredit);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The data reaches the file only through write and close. An
                                    // IOException from creating or writing is printed, and the
                                    // finally block closes the workbook only if it was created.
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

                        //progress bar gone
                        materialProgressBarAccountLed.setVisibility(View.GONE);
                        //Adapter
                        openingBalancesInAccountLedgerSubAccountOfflineAdapter = new OpeningBalancesInAccountLedgerSubAccountOfflineAdapter(AccountLedgerReportOfflineActivity.this,
                                accountLedgerReportSubAccountModels,editTextLedgerAccountFromDate.getText().toString().trim(),editTextLedgerAccountToDate.getText().toString().trim());
                        // The new adapter gets the result list and the dates now in the fields,
                        // which match the query unless they were changed while it ran.
                        recyclerViewLedgerAccountReport.setAdapter(openingBalancesInAccountLedgerSubAccountOfflineAdapter);
                        //Message
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));

                        //account of title
                        StringBuilder stringBuilderAccountOf = new StringBuilder();
                        // The title is the account-of prefix followed by the name as typed in the
                        // field.
                        stringBuilderAccountOf.append(getResources().getString(R.string.text_title_account_of));
                        stringBuilderAccountOf.append(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim());

                        textViewAccountOf.setText(stringBuilderAccountOf);

                        // The totals panel is shown and each total formatted by
                        // convertIntoStringFormat.
                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);
                        textViewTotalDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(debit));
                        textViewTotalCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(credit));
                        textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(balance));
                        textViewOpeningBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(openingBalance));
                    }else {
                        //progress bar gone
                        materialProgressBarAccountLed.setVisibility(View.GONE);
                        //Message
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }else {
                    // Same flow as the sub-account branch, using the line-ledger list, adapter and
                    // eight sheet columns.
                    accountLedgerSubAccountNullModels = nullModels;
                    if (!accountLedgerSubAccountNullModels.isEmpty() && accountLedgerSubAccountNullModels.size() != 1) {

                        linearLayoutHideShow.setVisibility(View.GONE);
                        imageButtonHideShow.setImageResource(R.drawable.icon_down);

                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //Excel
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    //create new sheet
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    //set width of all column
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);

                                    Label labelReportName = new Label(2, 2, ConstantString.ACCOUNT_LEDGER_REPORT_OFFLINE);

                                    try {
                                        sheet.addCell(labelReportName);
                                    } catch (WriteException e) {
                                        e.printStackTrace();
                                    }

                                    // Every ledger row, including row 0 that the totals skip, is
                                    // written at sheet row i+4.
                                    for (int i = 0; i < accountLedgerSubAccountNullModels.size(); i++) {

                                        Label labelType = new Label(0, i + 4, accountLedgerSubAccountNullModels.get(i).getType());
                                        Label labelSerial = new Label(1, i + 4, accountLedgerSubAccountNullModels.get(i).getSerial());
                                        Label labelSerialNo = new Label(2, i + 4, accountLedgerSubAccountNullModels.get(i).getSrNo());
                                        Label labelEntryDate = new Label(3, i + 4, accountLedgerSubAccountNullModels.get(i).getEntrydate());
                                        Label labelNarration = new Label(4, i + 4, accountLedgerSubAccountNullModels.get(i).getNarration());
                                        Label labelDebit = new Label(5, i + 4, accountLedgerSubAccountNullModels.get(i).getDebit());
                                        Label labelCredit = new Label(6, i + 4, accountLedgerSubAccountNullModels.get(i).getCredit());
                                        Label labelBalance = new Label(7, i + 4, accountLedgerSubAccountNullModels.get(i).getBalance());

                                        try {
                                            sheet.addCell(labelType);
                                            sheet.addCell(labelSerial);
                                            sheet.addCell(labelSerialNo);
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

                        //progress bar gone
                        materialProgressBarAccountLed.setVisibility(View.GONE);
                        //Adapter
                        accountLedgerSubAccountNullAdapter = new AccountLedgerSubAccountOpeningNullAdapter(AccountLedgerReportOfflineActivity.this, accountLedgerSubAccountNullModels);
                        // The new adapter replaces whatever the recycler showed, including a
                        // sub-account adapter from an earlier report.
                        recyclerViewLedgerAccountReport.setAdapter(accountLedgerSubAccountNullAdapter);
                        //Message
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));

                        //account of title
                        StringBuilder stringBuilderAccountOf = new StringBuilder();
                        stringBuilderAccountOf.append(getResources().getString(R.string.text_title_account_of));
                        stringBuilderAccountOf.append(autoCompleteTextViewLedgerAccountAmName.getText().toString().trim());

                        textViewAccountOf.setText(stringBuilderAccountOf);

                        linearLayoutSubAccountNull.setVisibility(View.VISIBLE);
                        textViewTotalDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(debit));
                        textViewTotalCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(credit));
                        textViewTotalBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(balance));
                        textViewOpeningBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(openingBalance));
                    } else {
                        //progress bar gone
                        materialProgressBarAccountLed.setVisibility(View.GONE);
                        //Message
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    }
                }
            }else {
                //progress bar gone
                materialProgressBarAccountLed.setVisibility(View.GONE);
                // On a retrieval error the screen is cleared so no rows from an earlier report
                // stay beside the error message.
                clearAdapterData();
                //Message
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /********* This class is used to load account names for the drop down *********/

    HashMap<String,String> hashMapAmNameAmCode;
    private class LoadAmNameAsyncTask extends AsyncTask<String,String,String> {
        /**
         * Loads account names and their codes from the local database; the constructor must run
         * after hashMapAmNameAmCode is created in inIt, since it calls isEmpty on it.
         */
        String TAG = LoadAmNameAsyncTask.class.getSimpleName();
        Context mContext;
        String result = null;
        String query = null;

        List<String> amNameList;
        GetValuesListAndHashMapValues getValuesListAndHashMapValues;

        LoadAmNameAsyncTask(Context mContext) {
            this.mContext = mContext;

            amNameList = new ArrayList<>();
            if(!amNameList.isEmpty())
                amNameList.clear();

            // Clearing the map here means name lookups return null until doInBackground replaces
            // it, and it stays empty if the load fails first.
            if(!hashMapAmNameAmCode.isEmpty())
                hashMapAmNameAmCode.clear();
        }

        @Override
        protected void onPreExecute() {
            materialProgressBarAccountLed.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try{
                query = SqlServerQuery.selectAmNameFromMstAcc();
                getValuesListAndHashMapValues = TransactionDbHelper.getInstance(mContext).selectAmNameFromMstAcc(query);
                amNameList = getValuesListAndHashMapValues.getAmNameList();
                // The activity's map is replaced, not filled, by the one from the result object;
                // the item-click and show-button lookups read whichever map the field holds at
                // that moment.
                hashMapAmNameAmCode = getValuesListAndHashMapValues.getHashMapAmNameAmCode();
                result = getResources().getString(R.string.error_in_sql_server_success);
            }catch (Exception e){
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On success the name list becomes a String array for an ArrayAdapter using the custom
            // text layout; on failure the drop-down keeps no names and the message is shown.
            if(s.equals(getResources().getString(R.string.error_in_sql_server_success))){
                //progress bar gone
                materialProgressBarAccountLed.setVisibility(View.GONE);
                //Adapter
                String[] amNameArray = new String[amNameList.size()];
                String[] amNameCopyArray = amNameList.toArray(amNameArray);
                ArrayAdapter<String> amNameAdapter = new ArrayAdapter<>(AccountLedgerReportOfflineActivity.this,R.layout.text_custom_layout, amNameCopyArray);
                autoCompleteTextViewLedgerAccountAmName.setAdapter(amNameAdapter);
                // Drop Down
                autoCompleteTextViewLedgerAccountAmName.setThreshold(0);
            }else{
                //progress bar gone
                materialProgressBarAccountLed.setVisibility(View.GONE);
                //Message
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }
}
