/*
 * Shows a purchase register report for a chosen date range, loaded over a SQL Server connection in
 * a background task, and exports the rows to a protected Excel sheet that the share button can
 * send. init wires the views, puts today's date in both date fields and themes the toolbar and
 * switch from stored colour preferences; onClick sends taps to the date picker, the report load or
 * sharing. ShowReportAsyncTask fills the shared list purchaseRegisterReportModels, whose first
 * element is a heading row, then onPostExecute binds it to the RecyclerView and writes the Excel
 * file. fileExcel links the export to sharing and is cleared on empty or failed loads.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class PurchaseVatReportActivity extends AppCompatActivity implements View.OnClickListener {
    String TAG = PurchaseVatReportActivity.class.getSimpleName();
    Button buttonPurchaseVatShow;
    EditText editTextPurchaseVatFromDate, editTextPurchaseVatToDate;
    ImageButton imageButtonPurchaseVatShare;
    RecyclerView recyclerViewPurchaseVat;
    AutoCompleteTextView autoCompleteTextViewType;
    ProgressBar materialProgressBar;
    /**
     * Date last loaded into or picked from the dialog; mMonth is zero-based as Calendar uses it,
     * so January is 0.
     */
    private int mDay, mMonth, mYear;
    /**
     * Two-digit, one-based month text built in onDateSet and used to write the date field.
     */
    private String months;
    String currentDate;
    PurchaseRegisterReportAdapter purchaseRegisterReportAdapter;
    File fileExcel;
    /**
     * Shared by the background task, the adapter and the Excel export; after a successful load
     * index 0 holds the heading row and data rows follow.
     */
    List<PurchaseRegisterReportModel> purchaseRegisterReportModels;
    /**
     * taxGroupList serves both as the dropdown choices and as the set of values the typed type
     * text must match before a load starts.
     */
    List<String> taxGroupList, filterbyList;
    ArrayAdapter<String> adaptertaxGroupList;
    SwitchCompat switchCompatCheckConnection;

    UserInfo userInfo;
    /**
     * 1 means the stored GPS setting asks for GPS to be turned on; an empty value leaves it at 0.
     */
    int mGps = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_vat_report);
        init();
    }

    private void init() {
        // Settings such as the GPS flag are read from the local SQLite database through this
        // helper.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        try {
            // A non-numeric stored value makes parseInt throw; the catch below logs it and mGps
            // keeps its default of 0.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;
            if (mGps == 1)
                MethodSingleton.getInstance().turnOnGps(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reports this screen's simple class name to TrackAppMenuService each time the screen is
        // created.
        Intent trackPermission = new Intent(this, TrackAppMenuService.class);
        trackPermission.putExtra(ConstantString.TRACK_APP_MENU, PurchaseVatReportActivity.class.getSimpleName());
        startService(trackPermission);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow goes through callBack, the same path as the back button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
            buttonPurchaseVatShow = findViewById(R.id.buttonShowPurchaseVat_Id);
            editTextPurchaseVatFromDate = findViewById(R.id.editTextPurchaseVatFromDate_Id);
            editTextPurchaseVatToDate = findViewById(R.id.editTextPurchaseVatToDate_Id);
            imageButtonPurchaseVatShare = findViewById(R.id.buttonPurchaseVatShare_Id);
            recyclerViewPurchaseVat = findViewById(R.id.recyclerViewPurchaseVat_Id);
            recyclerViewPurchaseVat.setNestedScrollingEnabled(true);
            RecyclerView.LayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerViewPurchaseVat.setItemAnimator(new DefaultItemAnimator());
            // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
            // change.
            recyclerViewPurchaseVat.setHasFixedSize(true);
            recyclerViewPurchaseVat.setLayoutManager(recyclerViewLayoutManager);
            autoCompleteTextViewType = findViewById(R.id.autoCompleteTextView_Vat_TaxGrp_Id);
            materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
            imageButtonPurchaseVatShare.setOnClickListener(this);
            editTextPurchaseVatFromDate.setOnClickListener(this);
            editTextPurchaseVatToDate.setOnClickListener(this);
            buttonPurchaseVatShow.setOnClickListener(this);
            //Date and Time
            currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
            editTextPurchaseVatFromDate.setText(currentDate);
            editTextPurchaseVatToDate.setText(currentDate);
            purchaseRegisterReportModels = new ArrayList<>();
            taxGroupList = new ArrayList<>();
            // Order here is the dropdown order; removing or renaming an entry also changes what
            // the Show button accepts.
            taxGroupList.add("All");
            taxGroupList.add("VAT");
            taxGroupList.add("CST");
            taxGroupList.add("ST");
            taxGroupList.add("OST");
            taxGroupList.add("No Tax");
            adaptertaxGroupList = new ArrayAdapter<>(this, R.layout.text_custom_layout, taxGroupList);
            autoCompleteTextViewType.setAdapter(adaptertaxGroupList);
            switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
            // Each toggle hands the new checked state to changeNetworkConnection; checkNetworkType
            // below is called once with the switch when the screen opens.
            switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MethodSingleton.getInstance().changeNetworkConnection(PurchaseVatReportActivity.this, switchCompatCheckConnection, isChecked);
                }
            });
            MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
            // Focusing the field opens its dropdown through dropDown, so the choices show without
            // typing.
            autoCompleteTextViewType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    MethodSingleton.getInstance().dropDown(autoCompleteTextViewType);
                }
            });
        }
        // Every colour comes from SharedPreference with a hex default; Color.parseColor throws
        // IllegalArgumentException if a stored value is not a valid colour string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // Wrapping and mutating gives this toolbar its own drawable state, so the tint
                // does not spread to other users of the same icon resource.
                overflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(overflowIcon.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(overflowIcon);
            }
            //define colors for the SwitchCompat
            int states[][] = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
            int thumbColors[] = {Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int trackColors[] = {Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onClick(View v) {
        // Each clickable view is told apart by its id; the date fields open a picker rather than a
        // keyboard.
        switch (v.getId()) {
            case R.id.editTextPurchaseVatFromDate_Id:
                datePicker(this, editTextPurchaseVatFromDate);
                break;
            case R.id.editTextPurchaseVatToDate_Id:
                datePicker(this, editTextPurchaseVatToDate);
                break;
            case R.id.buttonShowPurchaseVat_Id:
                // The trimmed text must equal a list entry exactly, case included, so "vat" shows
                // the error while "VAT" passes.
                if (!taxGroupList.contains(autoCompleteTextViewType.getText().toString().trim())) {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_not_a_valid_type));
                } else if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    // The task gets the two date strings as typed in the fields plus fixed type
                    // and filter clause strings, which SqlServerQuery.PurchaseRegisterReport
                    // builds into the query text.
                    new ShowReportAsyncTask(this, editTextPurchaseVatFromDate.getText().toString().trim(), editTextPurchaseVatToDate.getText().toString().trim(),
                            "Type in ('PCR','PRT')", "Trvchr.DocType in ('OCR','ORT')").execute();
                    MethodSingleton.getInstance().hideKeyboard(this);
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.buttonPurchaseVatShare_Id:
                // fileExcel stays null until a report with at least one data row has been
                // exported. It goes back to null after a load without rows, a failed load or a
                // share whose file was deleted.
                if (fileExcel == null) {
                    MethodSingleton.getInstance().messageLong(PurchaseVatReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                } else
                    MethodSingleton.getInstance().shareFile(this, fileExcel, ConstantString.REQUEST_CODE_SHARE);
                break;
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the reports list in a fresh task and drops this screen from
     * the back stack, so back from that list does not return here.
     */
    public void callBack() {
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; callBack then opens the reports list in a new task.
        super.onBackPressed();
        callBack();
    }

    /**
     * Inner class, so it reads and writes the activity's list, adapter, progress bar and fileExcel
     * directly; one instance is built and executed per accepted Show tap.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {

        String TAG = SalesmanCommissionReportActivity.ShowReportAsyncTask.class.getSimpleName();
        Context mContext;
        String mFromDate, mToDate, mType, mFilter;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String result = null;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;
        WritableSheet sheet;
        /**
         * Label fields are reassigned for every cell written, so each holds only the latest cell
         * built.
         */
        Label labelTitle = null, labelType = null, labeSerial = null, labelSrNo = null, labelEntryDate = null, labelBillDate = null, labelBillNo = null, labelParty = null, labelMode = null, labelQty = null, labelBillAmt = null;

        public ShowReportAsyncTask(Context context, String fromDate, String toDate, String type, String filter) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mType = type;
            mFilter = filter;
            wbSettings = new WorkbookSettings();
            // jxl writes the workbook with these settings; the locale is passed to
            // Workbook.createWorkbook with the file.
            wbSettings.setLocale(new Locale("en", "EN"));
            // Clearing on the main thread before execute means a new load never appends to the
            // previous result.
            if (!purchaseRegisterReportModels.isEmpty())
                purchaseRegisterReportModels.clear();

        }

        @Override
        protected void onPreExecute() {
            // Each branch of onPostExecute hides this spinner again.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returns one of three string resources: no connection, success or retrieval error;
         * onPostExecute compares its argument with the success string to pick a branch.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                connection = ConnectionClass.CONN();
                // A null connection leaves the list empty and skips the query.
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The heading row goes in before the query, so a query with no rows leaves the
                    // list at size 1, which onPostExecute treats as no records.
                    PurchaseRegisterReportModel purchaseRegisterReportModel0 = new PurchaseRegisterReportModel();
                    //first element of list is initialized as a field name or heading of table
                    purchaseRegisterReportModel0.setTypt("Type");
                    purchaseRegisterReportModel0.setSerial("Serial");
                    purchaseRegisterReportModel0.setSrNo("SrNo");
                    purchaseRegisterReportModel0.setEntryDate("EntryDate");
                    purchaseRegisterReportModel0.setBillDate("BillDate");
                    purchaseRegisterReportModel0.setBillNo("BillNo");
                    purchaseRegisterReportModel0.setMainAccount("MainAccount");
                    purchaseRegisterReportModel0.setPartyCd("PartyCd");
                    purchaseRegisterReportModel0.setParty("Party");
                    purchaseRegisterReportModel0.setMode("Mode");
                    purchaseRegisterReportModel0.setQty("Qty");
                    purchaseRegisterReportModel0.setBillAmt("BillAmt");
                    //add the heading row to the list
                    purchaseRegisterReportModels.add(purchaseRegisterReportModel0);
                    // The query text is built from the dates and clause strings and prepared
                    // without bound parameters.
                    String sqlQueryPurchaseRegisterReport = SqlServerQuery.PurchaseRegisterReport(mFromDate, mToDate, mType, mFilter);
                    preparedStatement = connection.prepareStatement(sqlQueryPurchaseRegisterReport);
                    resultSet = preparedStatement.executeQuery();
                    // Every column is read as a string, so a database NULL stays null in the model
                    // and later in the sheet cell.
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
                        purchaseRegisterReportModels.add(purchaseRegisterReportModel);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                // Any exception, not only SQLException, ends up as the retrieval-error message;
                // the failure branch of onPostExecute then clears whatever rows were already
                // added.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                ex.printStackTrace();
            } finally {
                // Statement, result set and connection are closed on both the success and the
                // failure path.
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
            // s is always one of the strings set in doInBackground, so calling equals on it does
            // not hit a null.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // A new adapter is built for each load but holds the same list object the task
                // filled.
                purchaseRegisterReportAdapter = new PurchaseRegisterReportAdapter(PurchaseVatReportActivity.this, purchaseRegisterReportModels);
                recyclerViewPurchaseVat.setAdapter(purchaseRegisterReportAdapter);
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                MethodSingleton.getInstance().hideKeyboard(PurchaseVatReportActivity.this);
                // More than one element means at least one data row under the heading; for example
                // 3 rows returned give size 4 and an export, 0 rows give size 1 and the else
                // branch.
                if (!purchaseRegisterReportModels.isEmpty() && purchaseRegisterReportModels.size() != 1) {
                    // onPostExecute already runs on the main thread, so posting here only delays
                    // the export until after this method returns; it still runs on the main
                    // thread.
                    Handler ha = new Handler(Looper.getMainLooper());
                    ha.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.PURCHASE_REGISTER_REPORT);
                                workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                workbook.setProtected(true);
                                //create first sheet
                                sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                                // Columns 0 to 10 are set to a width of 20 characters; the loop
                                // below fills columns 0 to 9.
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
                                // Title at column 2, row 2; rows start at row 4, so row 3 stays
                                // empty and the heading row (i = 0) lands on row 4 with the first
                                // data row on row 5.
                                labelTitle = new Label(2, 2, ConstantString.PURCHASE_REGISTER_REPORT);
                                try {
                                    sheet.addCell(labelTitle);
                                } catch (WriteException wEx) {
                                    wEx.printStackTrace();
                                }
                                for (int i = 0; i < purchaseRegisterReportModels.size(); i++) {
                                    // Columns run Type, Serial, SrNo, EntryDate, BillDate, BillNo,
                                    // Party, Mode, Qty, BillAmt; MainAccount and PartyCd are
                                    // loaded but not written to the sheet.
                                    labelType = new Label(0, i + 4, purchaseRegisterReportModels.get(i).getTypt());
                                    labeSerial = new Label(1, i + 4, purchaseRegisterReportModels.get(i).getSerial());
                                    labelSrNo = new Label(2, i + 4, purchaseRegisterReportModels.get(i).getSrNo());
                                    labelEntryDate = new Label(3, i + 4, purchaseRegisterReportModels.get(i).getEntryDate());
                                    labelBillDate = new Label(4, i + 4, purchaseRegisterReportModels.get(i).getBillDate());
                                    labelBillNo = new Label(5, i + 4, purchaseRegisterReportModels.get(i).getBillNo());
                                    labelParty = new Label(6, i + 4, purchaseRegisterReportModels.get(i).getParty());
                                    labelMode = new Label(7, i + 4, purchaseRegisterReportModels.get(i).getMode());
                                    labelQty = new Label(8, i + 4, purchaseRegisterReportModels.get(i).getQty());
                                    labelBillAmt = new Label(9, i + 4, purchaseRegisterReportModels.get(i).getBillAmt());
                                    // If one addCell fails, the remaining cells of that row are
                                    // skipped and logged while later rows are still written.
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
                                    } catch (WriteException wEx) {
                                        wEx.printStackTrace();
                                    }
                                }
                                //Locks the sheets for writing
                                workbook.setProtected(true);
                                // write puts the sheet on disk; close in the finally block runs
                                // even when write throws, and can itself throw WriteException.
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
                        }/*close run*/


                    });
                } else {
                    // The query succeeded but returned only the heading row.
                    materialProgressBar.setVisibility(View.GONE);
                    if (purchaseRegisterReportModels != null) {
                        // The lone heading row is removed so the list shows nothing instead of a
                        // header with no data.
                        purchaseRegisterReportModels.clear();
                        purchaseRegisterReportAdapter.notifyDataSetChanged();
                    }
                    // With fileExcel null, the share button shows its error instead of sending an
                    // older export.
                    fileExcel = null;
                    MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // clearAdapterData checks for a null adapter, which is the case when the first
                // load fails.
                clearAdapterData();
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    /**
     * Opens the dialog at the date already in the field, or at today when the field is empty.
     */
    public void datePicker(Context context, EditText editTextDate) {
        final Calendar calendar = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            // The field text is parsed by MethodSingleton.dateFormat; text written by onDateSet
            // has an unpadded day and a two-digit month, e.g. day 5 in month index 2 gives 5-03-
            // followed by the year.
            final Date parsedDate = MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim());
            calendar.setTime(parsedDate);
        }
        // Calendar's zero-based month is the form DatePickerDialog expects, so it is passed on
        // unchanged.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Turns the zero-based month into one-based two-digit text, e.g. index 0
                        // gives "01" and index 11 gives "12".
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
                        // The field is updated and the list cleared only while the picker view is
                        // still shown.
                        if (datePicker.isShown()) {
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);
                            // Clearing after a date change keeps rows from an earlier range from
                            // showing under the new dates.
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Empties the shared list and refreshes the adapter if one is bound; fileExcel is left alone,
     * so a previous export can still be shared.
     */
    public void clearAdapterData() {
        if (purchaseRegisterReportModels != null) {
            purchaseRegisterReportModels.clear();
            if (purchaseRegisterReportAdapter != null)
                purchaseRegisterReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION:
                // A cancelled (RESULT_CANCELED) request with code
                // REQUEST_LOCATION asks for GPS again.
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(PurchaseVatReportActivity.this);
                }
                break;
            case ConstantString.REQUEST_CODE_SHARE:
                // When the share flow returns and isReportFileDeleted reports the file gone,
                // fileExcel is dropped so the next share tap shows the error message.
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel))
                    fileExcel = null;
                break;
        }
    }
}
