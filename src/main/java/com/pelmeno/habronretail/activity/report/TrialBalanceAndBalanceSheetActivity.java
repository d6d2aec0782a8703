/*
 * Builds six accounting reports for a chosen date range by querying SQL Server over JDBC: trial
 * balance, trading account, profit and loss, balance sheet, accounting errors and trial balance
 * with sub-accounts. The rows go into public static lists, and a six-tab ViewPager holds one
 * fragment per report. Show Report takes one of two paths. ShowReportAsyncTask reads the stock
 * values from the database. When the ask-for-stock option is checked, the chain is
 * GetDateWiseStockAsyncTask, two stock dialogs, InsertDateWiseStocksAsyncTask, then
 * ShowAskMeForStockValueAsyncTask with the values the user entered. Each report list gets a
 * column-title row at index 0, which the summing loops skip by starting at 1, and ends with blank
 * and total rows built from those sums. Picking a new date empties the lists, and the tasks'
 * onPostExecute methods update the pager, progress bar and dialogs on the main thread.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.AccountingErrorsModel;
import com.pelmeno.habronretail.db.models.BalanceSheetModel;
import com.pelmeno.habronretail.db.models.ProfitAndLossModel;
import com.pelmeno.habronretail.db.models.TradingAccountModel;
import com.pelmeno.habronretail.db.models.TrialBalanceModel;
import com.pelmeno.habronretail.db.models.TrialBalanceWithSubAccountsModel;
import com.pelmeno.habronretail.fragments.AccountingErrorsFragment;
import com.pelmeno.habronretail.fragments.BalanceSheetFragment;
import com.pelmeno.habronretail.fragments.ProfitAndLossFragment;
import com.pelmeno.habronretail.fragments.TradingAccountFragment;
import com.pelmeno.habronretail.fragments.TrialBalanceFragment;
import com.pelmeno.habronretail.fragments.TrialBalanceWithSubAccountsFragment;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * The activity is the click listener for the show button, the share button and both date fields,
 * and onClick dispatches on the view ID. The inner AsyncTask classes are non-static, so they read
 * and write this activity's fields and the shared static lists directly. They also call
 * getResources() from their background threads to pick result strings.
 */
public class TrialBalanceAndBalanceSheetActivity extends AppCompatActivity implements View.OnClickListener {

    Button buttonShowReport;
    EditText editTextReportFromDate, editTextReportToDate;
    /**
     * mYear, mMonth and mDay first hold the date that seeds the picker and then the date the user
     * picked. mMonth keeps the picker's zero-based month, where 0 is January.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Two-digit month text, from "01" to "12", built from mMonth in the date-set callback and
     * written into the date field.
     */
    private String months;
    /**
     * Default range for the report: financialDate fills the from-date field and today's date fills
     * the to-date field when the screen opens.
     */
    String currentDate, financialDate;
    /**
     * The static report lists are public so that other classes can reach them without a reference
     * to the activity. Each list holds the title row followed by data, blank and total rows. Each
     * *Header list holds only the title row. init creates them, and every report task clears and
     * refills them before the pager is moved to redraw.
     */
    public static List<TradingAccountModel> tradingAccountModels, tradingAccountModelsHeader;
    public static List<ProfitAndLossModel> profitAndLossModels, profitAndLossModelsHeader;
    public static List<BalanceSheetModel> balanceSheetModels, balanceSheetModelsHeader;
    public static List<TrialBalanceModel> trialBalanceModels, trialBalanceModelsHeader;
    public static List<TrialBalanceWithSubAccountsModel> trialBalanceWithSubAccountsModels, trialBalanceWithSubAccountsModelsHeader;
    public static List<AccountingErrorsModel> accountingErrorsModels, accountingErrorsModelsHeader;

    ProgressBar materialProgressBar;
    TabLayout tabLayoutUserProfileTabs;
    ViewPager viewPager;
    ImageButton buttonZoomIn, buttonZoomOut, buttonDayBookShare;
    /**
     * The zoom cases in onClick scale this layout from its top-left corner: 1.2 to zoom in and 1
     * to return to normal size.
     */
    LinearLayout linearLayoutZoomReport = null;
    HorizontalScrollView horizontalScrollViewTrialBAlance, horizontalScrollViewTradingAccount;
    ViewGroup viewGroup;
    /**
     * The dialog fields let the button and dismiss listeners close the dialog that created them.
     * alertDialog is the opening-stock dialog and alertDialog2 is the closing-stock dialog.
     */
    AlertDialog alertDialog, alertDialog2;
    SwitchCompat switchCompatCheckConnection;
    /**
     * Picks the report path. Auto-calculate, checked by default in init, runs ShowReportAsyncTask.
     * Ask-me runs the chain that prompts for stock values.
     */
    RadioButton radioButtonAutoCalculateMyStock, radioButtonAskMeForStockValue;
    /**
     * Stock values shared across the ask-me chain. GetDateWiseStockAsyncTask fills them from the
     * database, the dialogs overwrite them with what the user typed, and
     * InsertDateWiseStocksAsyncTask reads them when it starts the report.
     */
    String DateWiseOpeningStock, DateWiseClosingStock;
    /**
     * Fallback tab index that callBack sends back to the reports screen when the launching intent
     * carries no "viewTab" extra.
     */
    int ViewTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up every view by ID and would get
        // null otherwise.
        setContentView(R.layout.trial_balance_and_balance_sheet);
        init();
    }

    private void init() {
        // The up arrow and the back key both go through callBack, so either way leads to the same
        // reports screen.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle("Balance Sheet");
        setSupportActionBar(toolbar);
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
        buttonShowReport = findViewById(R.id.buttonShowReport_Id);
        buttonDayBookShare = findViewById(R.id.imageButtonShare_Id);
        // The share button is hidden here, but it still gets this activity as its click listener
        // and the themed background below.
        buttonDayBookShare.setVisibility(View.GONE);
        radioButtonAutoCalculateMyStock = findViewById(R.id.radioButtonAutoCalculateMyStock_Id);
        radioButtonAskMeForStockValue = findViewById(R.id.radioButtonAskMeForStockValue_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        viewPager = findViewById(R.id.pager);
        tabLayoutUserProfileTabs = findViewById(R.id.tabLayout_BalanceSheetTabs_id);

        // The tabs are linked to the pager before the pager has an adapter. The tab titles appear
        // once setAdapter is called further down, and they come from
        // ViewPagerAdapter.getPageTitle.
        tabLayoutUserProfileTabs.setupWithViewPager(viewPager);
        tabLayoutUserProfileTabs.setTabTextColors(ContextCompat.getColor(this, R.color.colorBlack), ContextCompat.getColor(this, R.color.colorPrimary));
        tabLayoutUserProfileTabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayoutUserProfileTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);

        // Child 0 of the TabLayout is taken to be its strip of tab views. When that strip is a
        // LinearLayout, it gets a light-gray drawable as a 2-by-1-pixel divider between tabs,
        // inset by 10 pixels.
        View root = tabLayoutUserProfileTabs.getChildAt(0);
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();

            drawable.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorLightGray));
            drawable.setSize(2, 1);
            ((LinearLayout) root).setDividerPadding(10);
            ((LinearLayout) root).setDividerDrawable(drawable);

        }
        editTextReportFromDate = findViewById(R.id.editTextBalanceFromDate_Id);
        editTextReportToDate = findViewById(R.id.editTextBalanceToDate_Id);
        // The order of these addFragment calls fixes the tab positions 0 to 5 that
        // clearAdapterData and the tasks' onPostExecute step through with setCurrentItem.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TrialBalanceFragment(), "Trial Balance");
        adapter.addFragment(new TradingAccountFragment(), "Trading Account");
        adapter.addFragment(new ProfitAndLossFragment(), "Profit & Loss");
        adapter.addFragment(new BalanceSheetFragment(), "Balance Sheet");
        adapter.addFragment(new AccountingErrorsFragment(), "Accounting Errors");
        adapter.addFragment(new TrialBalanceWithSubAccountsFragment(), "Trial Balance With SubAccounts");
        viewPager.setAdapter(adapter);

        buttonDayBookShare.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);
        editTextReportFromDate.setOnClickListener(this);
        editTextReportToDate.setOnClickListener(this);

        // Auto-calculate is the default, so Show Report runs the database-stock path unless the
        // user switches the radio button.
        radioButtonAutoCalculateMyStock.setChecked(true);
        // The from-date field starts at the financial date and the to-date field starts at today.
        // Both strings come from MethodSingleton, and datePicker later parses them back with
        // MethodSingleton.dateFormat.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();

        editTextReportFromDate.setText(financialDate);
        editTextReportToDate.setText(currentDate);

        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // Toggling the switch hands the new state to MethodSingleton.changeNetworkConnection.
        // checkNetworkType then sets the switch to match the current network when the screen
        // opens.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(TrialBalanceAndBalanceSheetActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(TrialBalanceAndBalanceSheetActivity.this, switchCompatCheckConnection);
        // Every onCreate replaces the static lists with new empty ones, so no rows from an earlier
        // instance of this screen show up.
        trialBalanceModels = new ArrayList<>();
        trialBalanceModelsHeader = new ArrayList<>();
        tradingAccountModels = new ArrayList<>();
        tradingAccountModelsHeader = new ArrayList<>();
        profitAndLossModels = new ArrayList<>();
        profitAndLossModelsHeader = new ArrayList<>();
        balanceSheetModels = new ArrayList<>();
        balanceSheetModelsHeader = new ArrayList<>();
        accountingErrorsModels = new ArrayList<>();
        accountingErrorsModelsHeader = new ArrayList<>();
        trialBalanceWithSubAccountsModels = new ArrayList<>();
        trialBalanceWithSubAccountsModelsHeader = new ArrayList<>();

        // Window bar colors need API 21. The whole theming block runs only at or above that level,
        // and older devices keep the layout's colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colors come from the shared preferences with hard-coded defaults. Color.parseColor
            // throws IllegalArgumentException if a stored value is not a valid color string, which
            // would stop onCreate.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));

            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            // One rounded drawable is set as the background of both buttons, so both buttons draw
            // the same drawable instance.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(10);
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR", "#d83bff")));
            buttonShowReport.setBackground(gradientDrawable);
            buttonDayBookShare.setBackground(gradientDrawable);
            tabLayoutUserProfileTabs.setSelectedTabIndicatorColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR", "#88C8C8C8")));

            // The enabled and disabled states map to the same color, so the radio buttons keep one
            // tint whether or not they are enabled.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR", "#d83bff")),
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR", "#d83bff"))
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            radioButtonAskMeForStockValue.setButtonTintList(colorStateList);
            radioButtonAutoCalculateMyStock.setButtonTintList(colorStateList);

            // The overflow icon is wrapped and mutated before tinting, so the tint applies to this
            // toolbar's copy rather than to the drawable state shared with other users of the same
            // resource.
            final Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrapped = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapped.mutate(),
                        Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }

            int[][] states2 = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked} // checked
            };
            // Thumb and track colors are each the same in both checked states, so the switch does
            // not change color when toggled.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(TrialBalanceAndBalanceSheetActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // Tinting works through DrawableCompat wrappers of the thumb and track drawables.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states2, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states2, trackColors));

        }
    }

    @Override
    public void onBackPressed() {
        // callBack already calls finish and starts the reports screen, and super.onBackPressed
        // then runs on the finishing activity.
        callBack();
        super.onBackPressed();
    }

    public void callBack() {
        Intent intent = new Intent(this, OnlineReportsActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the task stack, so the reports screen starts as
        // the only activity and back from it does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes back the tab index this screen was opened with. When the launching intent has no
        // "viewTab" extra, ViewTab (1) is sent.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(TrialBalanceAndBalanceSheetActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonShowReport_Id:
                // The connectivity check runs first, and with no connection only a message is
                // shown and no task starts.
                if (MethodSingleton.getInstance().getConnectivityStatus(TrialBalanceAndBalanceSheetActivity.this)) {
                    // Posting to the main looper from this click handler defers the work until the
                    // current click dispatch has finished. The dates are read from the fields at
                    // that later moment.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String mFromDate = editTextReportFromDate.getText().toString();
                            String mToDate = editTextReportToDate.getText().toString();
                            // The ask-me path first loads the stored stock values and asks the
                            // user to confirm them before any report is built. The other path
                            // builds the report straight away.
                            if (radioButtonAskMeForStockValue.isChecked()) {
                                new GetDateWiseStockAsyncTask(mFromDate, mToDate).execute();
                            } else {
                                new ShowReportAsyncTask(TrialBalanceAndBalanceSheetActivity.this, mFromDate, mToDate).execute();
                            }
                            MethodSingleton.getInstance().hideKeyboard(TrialBalanceAndBalanceSheetActivity.this);
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(TrialBalanceAndBalanceSheetActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.editTextBalanceFromDate_Id:
                // Both date fields open the same picker, which writes its result back into the
                // field that was tapped.
                datePicker(TrialBalanceAndBalanceSheetActivity.this, editTextReportFromDate);
                break;
            case R.id.editTextBalanceToDate_Id:
                datePicker(TrialBalanceAndBalanceSheetActivity.this, editTextReportToDate);
                break;
            case R.id.buttonZoomIn:
                // Scale 1.2 enlarges the report layout around its top-left corner, and scale 1
                // returns it to normal size.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2F, 1.2F, new PointF(0, 0));
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1F, 1F, new PointF(0, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Empties the six data lists so that no report stays on screen for a date range it was not
     * built for. The header lists are not cleared here, because each report task clears them at
     * its start.
     */
    private void clearAdapterData() {
        if (!trialBalanceModels.isEmpty()) {
            trialBalanceModels.clear();
        }
        if (!tradingAccountModels.isEmpty()) {
            tradingAccountModels.clear();
        }
        if (!profitAndLossModels.isEmpty()) {
            profitAndLossModels.clear();
        }
        if (!balanceSheetModels.isEmpty()) {
            balanceSheetModels.clear();
        }
        if (!accountingErrorsModels.isEmpty()) {
            accountingErrorsModels.clear();
        }
        if (!trialBalanceWithSubAccountsModels.isEmpty()) {
            trialBalanceWithSubAccountsModels.clear();
        }
        // The pager is moved through all six positions and back to the first, so every tab page is
        // visited after the lists change and the user ends on the Trial Balance tab.
        viewPager.setCurrentItem(0);
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(2);
        viewPager.setCurrentItem(3);
        viewPager.setCurrentItem(4);
        viewPager.setCurrentItem(5);
        viewPager.setCurrentItem(0);
    }

    /**
     * Shows the opening-stock dialog for the from-date, prefilled with OpeningStock. Saving stores
     * the value and also opens the closing-stock dialog with ClosingStock, so the two prompts
     * always come in that order. Cancel closes the dialog without opening the second prompt or
     * saving.
     */
    public void alertBoxOpeningStock(String OpeningStock, String ClosingStock) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(TrialBalanceAndBalanceSheetActivity.this);
        // The dialog cannot be closed by tapping outside it or pressing back, so the user has to
        // choose Save or Cancel.
        mBuilder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.dialog_report_of_opening_stock_value, viewGroup, false);
        mBuilder.setView(mView);
        EditText editTextStockValue = mView.findViewById(R.id.ediTextStockValue_Id);
        TextView textViewDate = mView.findViewById(R.id.textViewDate_Id);
        // A null OpeningStock, when no stored value was found, leaves the field empty.
        editTextStockValue.setText(OpeningStock);
        textViewDate.setText(editTextReportFromDate.getText().toString());

        // Both builder listeners are left empty. The real handlers are attached through getButton
        // after show(), because getButton returns null before the dialog has been shown.
        mBuilder.setPositiveButton(getResources().getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        mBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog = mBuilder.create();
        // The animation style is set on the window attributes before show(), so it also applies to
        // the opening animation.
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialog.setTitle("Opening Stock Value in Rupees");
        alertDialog.show();
        // SOFT_INPUT_ADJUST_RESIZE makes the dialog window resize when the keyboard opens, so the
        // field and buttons stay visible.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button PositiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        PositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the connectivity check, so it closes whether or
                // not the save can be sent.
                alertDialog.dismiss();
                if (MethodSingleton.getInstance().getConnectivityStatus(TrialBalanceAndBalanceSheetActivity.this)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The typed text is kept in DateWiseOpeningStock so that
                            // InsertDateWiseStocksAsyncTask.onPostExecute can pass it to the
                            // report task. The same text is sent to the database for the
                            // from-date.
                            DateWiseOpeningStock = editTextStockValue.getText().toString();
                            new InsertDateWiseStocksAsyncTask(editTextReportFromDate.getText().toString(), editTextStockValue.getText().toString()).execute();
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(TrialBalanceAndBalanceSheetActivity.this, getResources().getString(R.string.error_internet_message));
                }
                // The closing dialog opens right after the opening save has been posted, even when
                // there is no connection, so both values are always asked for in sequence.
                alertBoxClosingStock(ClosingStock);
            }
        });

        Button NegativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        NegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Dismissing from any path hides the keyboard, and the dismiss call inside the listener
        // has no further effect on a dialog that is already closing.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodSingleton.getInstance().hideKeyboard(TrialBalanceAndBalanceSheetActivity.this);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows the closing-stock dialog for the to-date, prefilled with ClosingStock. It reuses the
     * opening dialog's layout, so only the title, the date and the prefilled value differ. It is
     * the last prompt in the chain and opens no further dialog.
     */
    public void alertBoxClosingStock(String ClosingStock) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(TrialBalanceAndBalanceSheetActivity.this);
        mBuilder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.dialog_report_of_opening_stock_value, viewGroup, false);
        mBuilder.setView(mView);
        EditText editTextStockValue = mView.findViewById(R.id.ediTextStockValue_Id);
        TextView textViewDate = mView.findViewById(R.id.textViewDate_Id);
        editTextStockValue.setText(ClosingStock);
        // Shows the to-date, because the closing stock is stored against the end of the range.
        textViewDate.setText(editTextReportToDate.getText().toString());

        mBuilder.setPositiveButton(getResources().getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        mBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog2 = mBuilder.create();
        alertDialog2.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialog2.setTitle("Closing Stock Value in Rupees");
        alertDialog2.show();
        alertDialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button PositiveButton = alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE);
        PositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the opening dialog, it is dismissed first, and without a connection only
                // the error message is shown.
                alertDialog2.dismiss();
                if (MethodSingleton.getInstance().getConnectivityStatus(TrialBalanceAndBalanceSheetActivity.this)) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // DateWiseClosingStock is updated here before the insert starts, so
                            // any report task started afterwards reads the value the user just
                            // entered.
                            DateWiseClosingStock = editTextStockValue.getText().toString();
                            // Saves the value against the to-date. When that insert succeeds, it
                            // starts another ask-me report run with the current stock fields.
                            new InsertDateWiseStocksAsyncTask(editTextReportToDate.getText().toString(), editTextStockValue.getText().toString()).execute();
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(TrialBalanceAndBalanceSheetActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }
        });

        Button NegativeButton = alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE);
        NegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });

        alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodSingleton.getInstance().hideKeyboard(TrialBalanceAndBalanceSheetActivity.this);
                alertDialog2.dismiss();
            }
        });
    }

    /**
     * Opens a date picker seeded from the date already in the field, or from today if the field is
     * blank. The chosen date goes back into the same field as day-MM-year, and the shown reports
     * are cleared because they no longer match the range.
     */
    public void datePicker(final Context context, final EditText editText) {
        final Calendar c = Calendar.getInstance();
        // A blank field keeps the Calendar at the current time. Otherwise the text is parsed by
        // MethodSingleton.dateFormat, which has to read the day-MM-year text this method writes.
        if (!editText.getText().toString().trim().isEmpty()) {
            Date date = MethodSingleton.getInstance().dateFormat(editText.getText().toString().trim());
            c.setTime(date);
        }
        // Calendar.MONTH is zero-based, like the month argument DatePickerDialog expects, so it is
        // passed through unchanged.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Turns the picker's zero-based month into two-digit text: index 0 gives
                        // "01" and index 11 gives "12". The day is not padded.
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
                        // The text is written only while the picker view is on screen, so a
                        // callback arriving once the picker is no longer shown changes nothing.
                        if (view.isShown()) {
                            // Example: dayOfMonth 5 with monthOfYear 2 gives "5-03-" followed by
                            // the four-digit year.
                            editText.setText(new StringBuilder().append(mDay).append("-").append(months).append("-").append(mYear).toString());
                            // A new date makes the reports out of date, so the data lists are
                            // emptied and the pager is stepped through the tabs.
                            clearAdapterData();
                        }
                    }
                },
                mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Builds all six reports from the database in one background run. It reads the opening and
     * closing stock for the two dates, passes them into the trial balance and balance sheet
     * queries, and then fills each static list in turn with a title row, data rows, a blank row
     * and total rows. Profit and loss uses the trading account's gross profit, and the balance
     * sheet uses the net profit.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = DayBookReportActivity.ShowReportAsyncTask.class.getSimpleName();
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        Context mContext;
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String mFromDate = null;
        String mToDate = null;
        String OpeningStock = null;
        String ClosingStock = null;
        String result = null;
        String fromDateProgress = null;

        /**
         * Running totals are instance fields. A new task is created for each run, so every sum
         * starts from zero.
         */
        double totalDebitOpening = 0.00, totalDebitClosing = 0.00, totalCreditOpening = 0.00, totalCreditClosing = 0.00;
        double tradingAccountTotal = 0.00, grossProfit = 0.00, tradingAccountIncomeTotal = 0.00;
        double profitAndLossTotal = 0.00, profitAndLossIncomeTotal = 0.00, NetProfit = 0.00;
        double balanceSheetOpening = 0.00, balanceSheetAmount = 0.00, balanceSheetAsOpening = 0.00, balanceSheetAsAmount = 0.00;
        double TBWSBCreditTotal = 0.00, TBWSBDebitTotal = 0.00, TBWSBClosingTotal = 0.00;

        /**
         * The constructor runs on the calling main thread and clears every static list and header
         * list before doInBackground refills them. A title row is added at index 0 only after this
         * clear.
         */
        public ShowReportAsyncTask(Context context, String fromDate, String toDate) {
            this.mContext = context;
            this.mFromDate = fromDate;
            this.mToDate = toDate;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            if (!trialBalanceModels.isEmpty()) {
                trialBalanceModels.clear();
            }
            if (!trialBalanceModelsHeader.isEmpty()) {
                trialBalanceModelsHeader.clear();
            }
            if (!tradingAccountModels.isEmpty()) {
                tradingAccountModels.clear();
            }
            if (!tradingAccountModelsHeader.isEmpty()) {
                tradingAccountModelsHeader.clear();
            }
            if (!profitAndLossModels.isEmpty()) {
                profitAndLossModels.clear();
            }
            if (!profitAndLossModelsHeader.isEmpty()) {
                profitAndLossModelsHeader.clear();
            }
            if (!balanceSheetModels.isEmpty()) {
                balanceSheetModels.clear();
            }
            if (!balanceSheetModelsHeader.isEmpty()) {
                balanceSheetModelsHeader.clear();
            }
            if (!accountingErrorsModels.isEmpty()) {
                accountingErrorsModels.clear();
            }
            if (!accountingErrorsModelsHeader.isEmpty()) {
                accountingErrorsModelsHeader.clear();
            }
            if (!trialBalanceWithSubAccountsModels.isEmpty()) {
                trialBalanceWithSubAccountsModels.clear();
            }
            if (!trialBalanceWithSubAccountsModelsHeader.isEmpty()) {
                trialBalanceWithSubAccountsModelsHeader.clear();
            }
            // The balance sheet and sub-account totals are set to zero again here, on top of their
            // field initialisers.
            balanceSheetOpening = 0.00;
            balanceSheetAmount = 0.00;
            balanceSheetAsOpening = 0.00;
            balanceSheetAsAmount = 0.00;
            TBWSBCreditTotal = 0.00;
            TBWSBDebitTotal = 0.00;
            TBWSBClosingTotal = 0.00;

        }

        @Override
        protected void onPreExecute() {
            // The progress bar is shown before the background work starts and hidden in both
            // branches of onPostExecute.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // ConnectionClass.CONN returning null gives the SQL-server error text as the
                // result, with no list filled.
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {

                    // The title row is added to both the data list and the header list. The list
                    // is empty here because the constructor cleared it.
                    TrialBalanceModel trialBalanceModel = new TrialBalanceModel();
                    if (trialBalanceModels.isEmpty()) {
                        trialBalanceModel.setDebitOpening("DebitOpening");
                        trialBalanceModel.setDebitAccount("DebitAccount");
                        trialBalanceModel.setDebitClosing("DebitClosing");
                        trialBalanceModel.setCreditOpening("CreditOpening");
                        trialBalanceModel.setCreditAccount("CreditAccount");
                        trialBalanceModel.setCreditClosing("CreditClosing");
                        trialBalanceModels.add(trialBalanceModel);
                        trialBalanceModelsHeader.add(trialBalanceModel);
                    }

                    //region | 1. Opening Stock
                    final String Stock_Opening = SqlServerQuery.GetOpeningAndClosingStock(mFromDate);
                    // Runs the stock query for the from-date. If several rows come back, the last
                    // row's LandingCostStockValue wins. With no rows, OpeningStock stays null and
                    // is passed as null into the later queries.
                    preparedStatement = connection.prepareStatement(Stock_Opening);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        OpeningStock = resultSet.getString("LandingCostStockValue");
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 2. Closing Stock
                    final String Stock_Closing = SqlServerQuery.GetOpeningAndClosingStock(mToDate);
                    // Runs the same stock query for the to-date, and the last row's value becomes
                    // ClosingStock.
                    preparedStatement = connection.prepareStatement(Stock_Closing);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        ClosingStock = resultSet.getString("LandingCostStockValue");
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 3. Trial Balance
                    String debitOpening, debitAccount, debitClosing, creditOpening, creditAccount, creditClosing;
                    // The trial balance query is built from the date range and both stock values,
                    // so those two stock reads must run before it.
                    String TrialBalance = SqlServerQuery.GetTrialBalance(mFromDate, mToDate, OpeningStock, ClosingStock);
                    preparedStatement = connection.prepareStatement(TrialBalance);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        TrialBalanceModel balanceModel = new TrialBalanceModel();
                        debitAccount = resultSet.getString("DebitAccount");
                        balanceModel.setDebitAccount(debitAccount);
                        // For the "Stock" row, the debit opening and closing fields are left unset
                        // (null). The null checks in the totals loop then leave that row out of
                        // the debit totals.
                        if (!resultSet.getString("DebitAccount").equals("Stock")) {
                            debitOpening = resultSet.getString("DebitOpening");
                            balanceModel.setDebitOpening(debitOpening);
                            debitClosing = resultSet.getString("DebitClosing");
                            balanceModel.setDebitClosing(debitClosing);
                        }
                        creditOpening = resultSet.getString("CreditOpening");
                        balanceModel.setCreditOpening(creditOpening);
                        creditAccount = resultSet.getString("CreditAccount");
                        balanceModel.setCreditAccount(creditAccount);
                        creditClosing = resultSet.getString("CreditClosing");
                        balanceModel.setCreditClosing(creditClosing);
                        trialBalanceModels.add(balanceModel);
                    }
                    totalDebitOpening = 0.00;
                    totalDebitClosing = 0.00;
                    totalCreditOpening = 0.00;
                    totalCreditClosing = 0.00;
                    // Index 0 is the title row, whose cells are column names and would fail
                    // Double.parseDouble, so summing starts at 1. Example: data rows with debit
                    // openings "100" and "50", with the Stock row's fields left null, give
                    // totalDebitOpening 150.
                    for (int x = 1; x < trialBalanceModels.size(); x++) {
                        if (trialBalanceModels.get(x).getDebitOpening() != null) {
                            totalDebitOpening += Double.parseDouble(trialBalanceModels.get(x).getDebitOpening());
                        }
                        if (trialBalanceModels.get(x).getDebitClosing() != null) {
                            totalDebitClosing += Double.parseDouble(trialBalanceModels.get(x).getDebitClosing());
                        }
                        if (trialBalanceModels.get(x).getCreditOpening() != null) {
                            totalCreditOpening += Double.parseDouble(trialBalanceModels.get(x).getCreditOpening());
                        }
                        if (trialBalanceModels.get(x).getCreditClosing() != null) {
                            totalCreditClosing += Double.parseDouble(trialBalanceModels.get(x).getCreditClosing());
                        }
                    }
                    TrialBalanceModel SpaceTrialBalanceModel = new TrialBalanceModel();//blank row of Trial Balance
                    SpaceTrialBalanceModel.setDebitOpening("");
                    trialBalanceModels.add(SpaceTrialBalanceModel);

                    TrialBalanceModel totalTrialBalanceModel = new TrialBalanceModel();//Total row of Trial Balance
                    // The totals are turned into text with convertIntoStringFormat, the same
                    // formatter used for every amount shown in these reports.
                    totalTrialBalanceModel.setDebitOpening(MethodSingleton.getInstance().convertIntoStringFormat(totalDebitOpening));
                    totalTrialBalanceModel.setDebitAccount("Total");
                    totalTrialBalanceModel.setDebitClosing(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalDebitClosing)));
                    totalTrialBalanceModel.setCreditOpening(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalCreditOpening)));
                    totalTrialBalanceModel.setCreditAccount("Total");
                    totalTrialBalanceModel.setCreditClosing(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalCreditClosing)));
                    trialBalanceModels.add(totalTrialBalanceModel);
                    // The statement and result set are closed at the end of each section, because
                    // the same fields are reused for the next query.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 4. Trading Account
                    TradingAccountModel tradingAccountModel = new TradingAccountModel();
                    // The income amount column is titled "_Amount" here, while the profit and loss
                    // header uses "Amount" for both sides.
                    tradingAccountModel.setExpense("Expense");
                    tradingAccountModel.setAmount("Amount");
                    tradingAccountModel.setIncome("Income");
                    tradingAccountModel.setInAmount("_Amount");
                    tradingAccountModels.add(tradingAccountModel);
                    tradingAccountModelsHeader.add(tradingAccountModel);

                    String DebitAmount, CreditAmount;
                    tradingAccountTotal = 0.00;
                    tradingAccountIncomeTotal = 0.00;
                    // The trading account query takes only the dates, so its stock amounts come
                    // from the literal matching below.
                    String TradingAccount = SqlServerQuery.GetTradingAccount(mFromDate, mToDate);
                    preparedStatement = connection.prepareStatement(TradingAccount);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        TradingAccountModel accountModel = new TradingAccountModel();
                        accountModel.setExpense(resultSet.getString("DebitAccount"));

                        // Placeholder amounts from the query stand for the opening and closing stock
                        if (resultSet.getString("DebitClosing").equals("84289153.00")) {
                            // When DebitClosing matches the first literal exactly, the debit
                            // amount becomes OpeningStock. When it matches the second, it becomes
                            // ClosingStock. Any other value is copied as is. The comparison is on
                            // text, so a value formatted differently does not match.
                            DebitAmount = OpeningStock;
                            accountModel.setAmount(DebitAmount);
                        } else {
                            if (resultSet.getString("DebitClosing").equals("83805537.00")) {
                                DebitAmount = ClosingStock;
                                accountModel.setAmount(DebitAmount);
                            } else {
                                DebitAmount = resultSet.getString("DebitClosing");
                                accountModel.setAmount(DebitAmount);
                            }
                        }
                        accountModel.setIncome(resultSet.getString("CreditAccount"));

                        // The credit column gets the same literal matching as the debit column, so
                        // either stock value can land on either side.
                        if (resultSet.getString("CreditClosing").equals("84289153.00")) {
                            CreditAmount = OpeningStock;
                            accountModel.setInAmount(CreditAmount);
                        } else {
                            if (resultSet.getString("CreditClosing").equals("83805537.00")) {
                                CreditAmount = ClosingStock;
                                accountModel.setInAmount(CreditAmount);
                            } else {
                                CreditAmount = resultSet.getString("CreditClosing");
                                accountModel.setInAmount(CreditAmount);
                            }
                        }
                        tradingAccountModels.add(accountModel);
                    }
                    // This loop has no null checks, so from index 1 on every Amount and InAmount
                    // must parse. Example: one data row with Amount "700" and InAmount "1000"
                    // gives tradingAccountTotal 700 and tradingAccountIncomeTotal 1000.
                    for (int x = 1; x < tradingAccountModels.size(); x++) {
                        tradingAccountTotal += Double.parseDouble(tradingAccountModels.get(x).getAmount());
                        tradingAccountIncomeTotal += Double.parseDouble(tradingAccountModels.get(x).getInAmount());
                    }
                    TradingAccountModel space_tradingAccountModel = new TradingAccountModel();//blank row of Trading account
                    space_tradingAccountModel.setExpense("");
                    tradingAccountModels.add(space_tradingAccountModel);

                    TradingAccountModel total_tradingAccountModel = new TradingAccountModel();//Total row of Trading account
                    total_tradingAccountModel.setExpense("Total");
                    total_tradingAccountModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(tradingAccountTotal));
                    total_tradingAccountModel.setIncome("Total");
                    total_tradingAccountModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(tradingAccountIncomeTotal));
                    tradingAccountModels.add(total_tradingAccountModel);

                    // Income minus expense. With 1000 and 700, grossProfit is 300 and a "Gross
                    // Profit" row with 300 goes on the expense side. With 700 and 1000 it is -300,
                    // and a "Gross Loss" row with the minus removed goes on the income side.
                    grossProfit = tradingAccountIncomeTotal - tradingAccountTotal;
                    if (grossProfit > 0) {
                        TradingAccountModel grossProfitTradingAccountModel = new TradingAccountModel();
                        grossProfitTradingAccountModel.setExpense("Gross Profit");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        // Removing the minus sign means only the row's side and label show whether
                        // the figure is a profit or a loss.
                        Profit = Profit.replace("-", "");
                        grossProfitTradingAccountModel.setAmount(Profit);
                        tradingAccountModels.add(grossProfitTradingAccountModel);
                    } else {
                        TradingAccountModel grossProfitTradingAccountModel = new TradingAccountModel();
                        grossProfitTradingAccountModel.setIncome("Gross Loss");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Loss = Loss.replace("-", "");
                        grossProfitTradingAccountModel.setInAmount(Loss);
                        tradingAccountModels.add(grossProfitTradingAccountModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 5. Profit And Loss
                    ProfitAndLossModel profitAndLossModel = new ProfitAndLossModel();
                    // The profit and loss header uses "Amount" for both amount columns.
                    profitAndLossModel.setExpense("Expense");
                    profitAndLossModel.setAmount("Amount");
                    profitAndLossModel.setIncome("Income");
                    profitAndLossModel.setInAmount("Amount");
                    profitAndLossModels.add(profitAndLossModel);
                    profitAndLossModelsHeader.add(profitAndLossModel);
                    // A negative gross profit goes into the expense column and zero or more into
                    // the income column, both labelled "Profit B/F" and without a minus. Example:
                    // grossProfit 300 gives an income row of 300. grossProfit -300 gives an
                    // expense row of 300.
                    if (grossProfit < 0) {
                        ProfitAndLossModel grossLostProfitAndLossModel = new ProfitAndLossModel();
                        grossLostProfitAndLossModel.setExpense("Profit B/F");

                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Profit = Profit.replace("-", "");
                        grossLostProfitAndLossModel.setAmount(Profit);
                        profitAndLossModels.add(grossLostProfitAndLossModel);
                    } else {
                        ProfitAndLossModel grossLostProfitAndLossModel = new ProfitAndLossModel();
                        grossLostProfitAndLossModel.setIncome("Profit B/F");

                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Profit = Profit.replace("-", "");
                        grossLostProfitAndLossModel.setInAmount(Profit);
                        profitAndLossModels.add(grossLostProfitAndLossModel);
                    }

                    //region | 5.1 Profit And Loss remaining entries
                    final String ProfitAndLoss = SqlServerQuery.GetProfitAndLoss(mFromDate, mToDate);
                    // A failed prepare or execute is only printed, and reading then goes on with
                    // the resultSet field as it was left.
                    try {
                        preparedStatement = connection.prepareStatement(ProfitAndLoss);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // Each row's debit and credit columns are copied straight into the expense and
                    // income cells, with no stock matching.
                    while (resultSet.next()) {
                        ProfitAndLossModel andLossModel = new ProfitAndLossModel();
                        andLossModel.setExpense(resultSet.getString("DebitAccount"));
                        andLossModel.setAmount(resultSet.getString("DebitClosing"));
                        andLossModel.setIncome(resultSet.getString("CreditAccount"));
                        andLossModel.setInAmount(resultSet.getString("CreditClosing"));
                        profitAndLossModels.add(andLossModel);
                    }
                    //endregion

                    ProfitAndLossModel profitAndLossModel_space = new ProfitAndLossModel();
                    // The blank row sets only the expense text, so its amounts stay null and the
                    // null checks in the sum below skip it.
                    profitAndLossModel_space.setExpense("");
                    profitAndLossModels.add(profitAndLossModel_space);
                    // Sums every row after the title, including the brought-forward row. Example:
                    // "Profit B/F" income 300 plus a data row with expense 200 and income 50 gives
                    // profitAndLossTotal 200 and profitAndLossIncomeTotal 350.
                    for (int x = 1; x < profitAndLossModels.size(); x++) {
                        if (profitAndLossModels.get(x).getAmount() != null) {
                            profitAndLossTotal += Double.parseDouble(profitAndLossModels.get(x).getAmount());
                        }
                        if (profitAndLossModels.get(x).getInAmount() != null) {
                            profitAndLossIncomeTotal += Double.parseDouble(profitAndLossModels.get(x).getInAmount());
                        }
                    }
                    ProfitAndLossModel Total_profitAndLossModel = new ProfitAndLossModel(); //Total row of Profit and Loss
                    Total_profitAndLossModel.setExpense("Total");
                    Total_profitAndLossModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossTotal));
                    Total_profitAndLossModel.setIncome("Total");
                    Total_profitAndLossModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossIncomeTotal));
                    profitAndLossModels.add(Total_profitAndLossModel);


                    // With the totals 200 and 350, NetProfit is 150, and "Net Profit" 150 goes on
                    // the expense side. Zero or less gives a "Net Loss" row on the income side
                    // with the minus removed.
                    NetProfit = profitAndLossIncomeTotal - profitAndLossTotal;
                    ProfitAndLossModel grossNetProfitAndLossModel = new ProfitAndLossModel();
                    if (NetProfit > 0) {

                        grossNetProfitAndLossModel.setExpense("Net Profit");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Profit = Profit.replace("-", "");

                        grossNetProfitAndLossModel.setAmount(Profit);
                    } else {

                        grossNetProfitAndLossModel.setIncome("Net Loss");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Loss = Loss.replace("-", "");
                        grossNetProfitAndLossModel.setInAmount(Loss);
                    }
                    profitAndLossModels.add(grossNetProfitAndLossModel);

                    profitAndLossTotal = 0.00;
                    profitAndLossIncomeTotal = 0.00;
                    // Only the last two rows are summed, the first total row and the net row, to
                    // give final totals that match. Example: Total (200, 350) plus Net Profit
                    // (150, null) gives 350 on both sides. The first total row's text is parsed
                    // back here, so the formatter's output must be plain numeric text.
                    for (int x = profitAndLossModels.size() - 2; x < profitAndLossModels.size(); x++) {
                        if (profitAndLossModels.get(x).getAmount() != null) {
                            profitAndLossTotal += Double.parseDouble(profitAndLossModels.get(x).getAmount());
                        }
                        if (profitAndLossModels.get(x).getInAmount() != null) {
                            profitAndLossIncomeTotal += Double.parseDouble(profitAndLossModels.get(x).getInAmount());
                        }
                    }
                    ProfitAndLossModel space_profitAndLossModel = new ProfitAndLossModel(); //blank row of Profit and Loss
                    // The spacer row leaves every cell null, so anything that reads these cells
                    // has to accept null.
                    space_profitAndLossModel.setExpense(null);
                    profitAndLossModels.add(space_profitAndLossModel);

                    ProfitAndLossModel last_total_profitAndLossModel = new ProfitAndLossModel(); //final Total row of Profit and Loss
                    last_total_profitAndLossModel.setExpense("Total");
                    last_total_profitAndLossModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossTotal));
                    last_total_profitAndLossModel.setIncome("Total");
                    last_total_profitAndLossModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossIncomeTotal));
                    profitAndLossModels.add(last_total_profitAndLossModel);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 6. Balance Sheet
                    BalanceSheetModel balanceSheetModel = new BalanceSheetModel();
                    // Liabilities take the credit-side columns and assets take the debit-side
                    // columns. The title row names both opening and amount columns for each side.
                    balanceSheetModel.setOpening("Opening");
                    balanceSheetModel.setLibility("Liability");
                    balanceSheetModel.setAmount("Amount");
                    balanceSheetModel.setAsOpening("Opening");
                    balanceSheetModel.setAssets("Assets");
                    balanceSheetModel.setAsAmount("Amount");
                    balanceSheetModels.add(balanceSheetModel);
                    balanceSheetModelsHeader.add(balanceSheetModel);
                    BalanceSheetModel grossBalanceSheetModel = new BalanceSheetModel();
                    // A positive net profit is carried as "Net Profit B/F" on the liability side.
                    // Zero or a loss goes on the asset side as "Net Loss B/F", without the minus
                    // sign. Example: NetProfit 150 gives a liability amount of 150.
                    if (NetProfit > 0) {
                        grossBalanceSheetModel.setLibility("Net Profit B/F");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Profit = Profit.replace("-", "");
                        grossBalanceSheetModel.setAmount(Profit);
                    } else {
                        grossBalanceSheetModel.setAssets("Net Loss B/F");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Loss = Loss.replace("-", "");
                        grossBalanceSheetModel.setAsAmount(Loss);
                    }
                    balanceSheetModels.add(grossBalanceSheetModel);

                    // The balance sheet query is given the stock values read from the database at
                    // the start of this task.
                    final String BalanceSheet = SqlServerQuery.GetBalanceSheetDWS(mFromDate, mToDate, OpeningStock, ClosingStock);
                    try {
                        preparedStatement = connection.prepareStatement(BalanceSheet);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    while (resultSet.next()) {
                        BalanceSheetModel sheetModel = new BalanceSheetModel();
                        // Credit columns fill the liability cells and debit columns fill the asset
                        // cells of the same row, so a row can show one account on each side.
                        sheetModel.setOpening(resultSet.getString("CreditOpening"));
                        sheetModel.setLibility(resultSet.getString("CreditAccount"));
                        sheetModel.setAmount(resultSet.getString("CreditClosing"));
                        sheetModel.setAsOpening(resultSet.getString("DebitOpening"));
                        sheetModel.setAssets(resultSet.getString("DebitAccount"));
                        sheetModel.setAsAmount(resultSet.getString("DebitClosing"));
                        balanceSheetModels.add(sheetModel);
                    }
                    // The sum includes the net profit or loss row at index 1. Example: a net
                    // profit of 150 plus a data row with CreditClosing 500 and DebitClosing 650
                    // gives balanceSheetAmount 650 and balanceSheetAsAmount 650.
                    for (int x = 1; x < balanceSheetModels.size(); x++) {
                        if (balanceSheetModels.get(x).getOpening() != null) {
                            balanceSheetOpening += Double.parseDouble(balanceSheetModels.get(x).getOpening());
                        }
                        if (balanceSheetModels.get(x).getAmount() != null) {
                            balanceSheetAmount += Double.parseDouble(balanceSheetModels.get(x).getAmount());
                        }
                        if (balanceSheetModels.get(x).getAsOpening() != null) {
                            balanceSheetAsOpening += Double.parseDouble(balanceSheetModels.get(x).getAsOpening());
                        }
                        if (balanceSheetModels.get(x).getAsAmount() != null) {
                            balanceSheetAsAmount += Double.parseDouble(balanceSheetModels.get(x).getAsAmount());
                        }
                    }
                    BalanceSheetModel totalBalanceSheetModel = new BalanceSheetModel();//Total row of Balance Sheet
                    totalBalanceSheetModel.setOpening(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetOpening));
                    totalBalanceSheetModel.setLibility("Total");
                    totalBalanceSheetModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAmount));
                    totalBalanceSheetModel.setAsOpening(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAsOpening));
                    totalBalanceSheetModel.setAssets("Total");
                    totalBalanceSheetModel.setAsAmount(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAsAmount));
                    balanceSheetModels.add(totalBalanceSheetModel);

                    BalanceSheetModel space_balance_sheet_model = new BalanceSheetModel();//blank row of Balance Sheet
                    // The blank row comes after the total row here, unlike the trial balance and
                    // trading account, where the blank row comes first.
                    space_balance_sheet_model.setOpening(null);
                    balanceSheetModels.add(space_balance_sheet_model);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 7. Accounting Errors
                    AccountingErrorsModel errorsModel = new AccountingErrorsModel();
                    // Eight title cells name the columns of the error report. This list gets no
                    // totals.
                    errorsModel.setErrorType("ErrorType");
                    errorsModel.setNetEffect("NetEffect");
                    errorsModel.setDocType("DocType");
                    errorsModel.setDocSr("DocSr");
                    errorsModel.setDocNo("DocNo");
                    errorsModel.setEntryDate("EntryDate");
                    errorsModel.setSubName("SubName");
                    errorsModel.setAmCode("AmCode");
                    accountingErrorsModels.add(errorsModel);
                    accountingErrorsModelsHeader.add(errorsModel);
                    String errorType, netEffect, docType, docSr, docNo, entryDate, subName, aMCode;
                    // The accounting errors query takes no date range, so it ignores the chosen
                    // dates.
                    final String AccountingErrors = SqlServerQuery.GetAccountingErrors();
                    try {
                        preparedStatement = connection.prepareStatement(AccountingErrors);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // Each result row is copied column by column as text into one model.
                    while (resultSet.next()) {
                        AccountingErrorsModel accountingErrorsModel = new AccountingErrorsModel();
                        errorType = resultSet.getString("ErrorType");
                        accountingErrorsModel.setErrorType(errorType);
                        netEffect = resultSet.getString("NetEffect");
                        accountingErrorsModel.setNetEffect(netEffect);
                        docType = resultSet.getString("DocType");
                        accountingErrorsModel.setDocType(docType);
                        docSr = resultSet.getString("DocSr");
                        accountingErrorsModel.setDocSr(docSr);
                        docNo = resultSet.getString("DocNo");
                        accountingErrorsModel.setDocNo(docNo);
                        entryDate = resultSet.getString("EntryDate");
                        accountingErrorsModel.setEntryDate(entryDate);
                        subName = resultSet.getString("SubName");
                        accountingErrorsModel.setSubName(subName);
                        aMCode = resultSet.getString("AmCode");
                        accountingErrorsModel.setAmCode(aMCode);
                        accountingErrorsModels.add(accountingErrorsModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 8. Trial Balance With SubAccounts
                    TrialBalanceWithSubAccountsModel trialBalanceWithSubAccountsModel = new TrialBalanceWithSubAccountsModel();
                    // The title row uses "_" and "__" for the two unnamed columns, matching the
                    // result columns read below.
                    trialBalanceWithSubAccountsModel.setEffectGoTo("EffectGoTo");
                    trialBalanceWithSubAccountsModel.setAccountName("AccountName");
                    trialBalanceWithSubAccountsModel.setOpening("Opening");
                    trialBalanceWithSubAccountsModel.set_("_");
                    trialBalanceWithSubAccountsModel.setDebits("Debits");
                    trialBalanceWithSubAccountsModel.setCredits("Credits");
                    trialBalanceWithSubAccountsModel.setClosing("Closing");
                    trialBalanceWithSubAccountsModel.set__("__");
                    trialBalanceWithSubAccountsModels.add(trialBalanceWithSubAccountsModel);
                    trialBalanceWithSubAccountsModelsHeader.add(trialBalanceWithSubAccountsModel);
                    String effectGoTo, amCode, subCode, accountName, openingTBWS, underBar, debits, credits, closingTBWS, doubleUnderBar;
                    // The sub-account query takes only the dates.
                    final String TrialBalanceWitSubAccounts = SqlServerQuery.GetTrialBalanceWithSubAccounts(mFromDate, mToDate);
                    try {
                        preparedStatement = connection.prepareStatement(TrialBalanceWitSubAccounts);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    while (resultSet.next()) {
                        TrialBalanceWithSubAccountsModel subAccountsModel = new TrialBalanceWithSubAccountsModel();
                        effectGoTo = resultSet.getString("EffectGoTo");
                        subAccountsModel.setEffectGoTo(effectGoTo);
                        amCode = resultSet.getString("AmCode");
                        subAccountsModel.setAmCode(amCode);
                        subCode = resultSet.getString("subCode");
                        subAccountsModel.setSubCode(subCode);
                        accountName = resultSet.getString("AccountName");
                        subAccountsModel.setAccountName(accountName);
                        openingTBWS = resultSet.getString("Opening");
                        subAccountsModel.setOpening(openingTBWS);
                        underBar = resultSet.getString("_");
                        subAccountsModel.set_(underBar);
                        debits = resultSet.getString("Debits");
                        subAccountsModel.setDebits(debits);
                        credits = resultSet.getString("Credits");
                        subAccountsModel.setCredits(credits);
                        closingTBWS = resultSet.getString("Closing");
                        subAccountsModel.setClosing(closingTBWS);
                        doubleUnderBar = resultSet.getString("__");
                        subAccountsModel.set__(doubleUnderBar);
                        // A null Debits or Credits value counts as zero, so rows missing an amount
                        // still add up.
                        TBWSBDebitTotal += Double.parseDouble(resultSet.getString("Debits") != null ? resultSet.getString("Debits") : "0");
                        TBWSBCreditTotal += Double.parseDouble(resultSet.getString("Credits") != null ? resultSet.getString("Credits") : "0");
                        // The closing total is recomputed on every row as debits minus credits so
                        // far. Example: debits 100 and 50 with credits 30 give 120.
                        TBWSBClosingTotal = TBWSBDebitTotal - TBWSBCreditTotal;

                        trialBalanceWithSubAccountsModels.add(subAccountsModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //region | 8.1 Trial Balance With SubAccounts Total
                    TrialBalanceWithSubAccountsModel Total_TrialBalanceWithSubAccountsModelBS = new TrialBalanceWithSubAccountsModel();//Total row of Trial Balance With SubAccounts
                    // The total row fills only the account name and the three amount cells.
                    // Opening and the underscore columns stay null.
                    Total_TrialBalanceWithSubAccountsModelBS.setAccountName("Total");
                    Total_TrialBalanceWithSubAccountsModelBS.setDebits(MethodSingleton.getInstance().convertIntoStringFormat(TBWSBDebitTotal));
                    Total_TrialBalanceWithSubAccountsModelBS.setCredits(MethodSingleton.getInstance().convertIntoStringFormat(TBWSBCreditTotal));
                    Total_TrialBalanceWithSubAccountsModelBS.setClosing(MethodSingleton.getInstance().convertIntoStringFormat(TBWSBClosingTotal));
                    trialBalanceWithSubAccountsModels.add(Total_TrialBalanceWithSubAccountsModelBS);
                    //endregion
                    //endregion

                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                // Any failure in any section, including a NumberFormatException from parsing an
                // amount, ends the whole run with the retrieving-data error. Lists filled up to
                // that point keep their rows until onPostExecute clears them.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                ex.printStackTrace();
            } finally {
                // The finally block closes the last statement, result set and connection on both
                // the success and failure paths.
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success is recognised by comparing the result with the success string resource, so
            // the text from doInBackground decides which branch runs.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // Moving to tab 1 and back to tab 0 shows the Trial Balance tab after the lists
                // are refilled.
                viewPager.setCurrentItem(1);
                viewPager.setCurrentItem(0);
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // On failure, the partly filled data lists are emptied before the message is
                // shown.
                clearAdapterData();
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Rebuilds the trial balance, trading account, profit and loss and balance sheet using stock
     * values the user confirmed in the dialogs, instead of the database stock reads. It mirrors
     * the first four sections of ShowReportAsyncTask with the date-wise query variants and does
     * not rebuild the accounting errors or sub-account reports.
     */
    private class ShowAskMeForStockValueAsyncTask extends AsyncTask<String, String, String> {
        String TAG = DayBookReportActivity.ShowReportAsyncTask.class.getSimpleName();
        Context mContext;
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String mFromDate = null;
        String mToDate = null;
        String OpeningStock = null;
        String ClosingStock = null;
        String result = null;
        String mDateWiseOpeningStock = null;
        String mDateWiseClosingStock = null;

        String fromDateProgress = null;
        double totalDebitOpening = 0.00, totalDebitClosing = 0.00, totalCreditOpening = 0.00, totalCreditClosing = 0.00;
        double tradingAccountTotal = 0.00, grossProfit = 0.00, tradingAccountIncomeTotal = 0.00;
        double profitAndLossTotal = 0.00, profitAndLossIncomeTotal = 0.00, NetProfit = 0.00;
        double balanceSheetOpening = 0.00, balanceSheetAmount = 0.00, balanceSheetAsOpening = 0.00, balanceSheetAsAmount = 0.00;
        Label labelTitle = null, labelEntryNo = null, labeEntryType = null, labelNarration = null, labelDebit = null, labelCredit = null;

        /**
         * The stock strings come from the activity's DateWise fields at the moment
         * InsertDateWiseStocksAsyncTask finished.
         */
        ShowAskMeForStockValueAsyncTask(Context mContext, String mFromDate, String mToDate, String mDateWiseOpeningStock, String mDateWiseClosingStock) {
            this.mContext = mContext;
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
            this.mDateWiseOpeningStock = mDateWiseOpeningStock;
            this.mDateWiseClosingStock = mDateWiseClosingStock;
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
            // Only the four lists this task rebuilds are cleared, so the title rows added below
            // land at index 0.
            if (!trialBalanceModels.isEmpty()) {
                trialBalanceModels.clear();
            }
            if (!tradingAccountModels.isEmpty()) {
                tradingAccountModels.clear();
            }
            if (!profitAndLossModels.isEmpty()) {
                profitAndLossModels.clear();
            }
            if (!balanceSheetModels.isEmpty()) {
                balanceSheetModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {

                    TrialBalanceModel trialBalanceModel = new TrialBalanceModel();
                    if (trialBalanceModels.isEmpty()) {
                        trialBalanceModel.setDebitOpening("DebitOpening");
                        trialBalanceModel.setDebitAccount("DebitAccount");
                        trialBalanceModel.setDebitClosing("DebitClosing");
                        trialBalanceModel.setCreditOpening("CreditOpening");
                        trialBalanceModel.setCreditAccount("CreditAccount");
                        trialBalanceModel.setCreditClosing("CreditClosing");
                        trialBalanceModels.add(trialBalanceModel);
                    }

                    // Opening and closing stock values entered by the user
                    OpeningStock = mDateWiseOpeningStock;
                    // The user-entered values take the place of the database stock reads and are
                    // used both for the literal matching and for the query parameters.
                    ClosingStock = mDateWiseClosingStock;

                    //region | 3. Trial Balance
                    String debitOpening, debitAccount, debitClosing, creditOpening, creditAccount, creditClosing;
                    // The date-wise trial balance query gets the user's stock values directly.
                    String TrialBalance = SqlServerQuery.GetTrialBalanceDWS(mFromDate, mToDate, mDateWiseOpeningStock, mDateWiseClosingStock);
                    preparedStatement = connection.prepareStatement(TrialBalance);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        TrialBalanceModel balanceModel = new TrialBalanceModel();
                        balanceModel.setDebitOpening(resultSet.getString("DebitOpening"));
                        balanceModel.setDebitAccount(resultSet.getString("DebitAccount"));
                        // Unlike the other task, the closing columns here are matched against both
                        // literals, and a match is replaced with the user's opening or closing
                        // stock. Example: a DebitClosing equal to the second literal shows
                        // ClosingStock.
                        if (resultSet.getString("DebitClosing").equals("84289153.00")) {
                            debitClosing = OpeningStock;
                            balanceModel.setDebitClosing(debitClosing);
                        } else if (resultSet.getString("DebitClosing").equals("83805537.00")) {
                            debitClosing = ClosingStock;
                            balanceModel.setDebitClosing(debitClosing);
                        } else {
                            debitClosing = resultSet.getString("DebitClosing");
                            balanceModel.setDebitClosing(debitClosing);
                        }
                        balanceModel.setCreditOpening(resultSet.getString("CreditOpening"));
                        balanceModel.setCreditAccount(resultSet.getString("CreditAccount"));
                        if (resultSet.getString("CreditClosing").equals("84289153.00")) {
                            creditClosing = OpeningStock;
                            balanceModel.setCreditClosing(creditClosing);
                        } else if (resultSet.getString("CreditClosing").equals("83805537.00")) {
                            creditClosing = ClosingStock;
                            balanceModel.setCreditClosing(creditClosing);
                        } else {
                            creditClosing = resultSet.getString("CreditClosing");
                            balanceModel.setCreditClosing(creditClosing);
                        }
                        trialBalanceModels.add(balanceModel);
                    }
                    totalDebitOpening = 0.00;
                    totalDebitClosing = 0.00;
                    totalCreditOpening = 0.00;
                    totalCreditClosing = 0.00;
                    // Same summing as the other task. It starts at index 1, and null cells are
                    // skipped.
                    for (int x = 1; x < trialBalanceModels.size(); x++) {
                        if (trialBalanceModels.get(x).getDebitOpening() != null) {
                            totalDebitOpening += Double.parseDouble(trialBalanceModels.get(x).getDebitOpening());
                        }
                        if (trialBalanceModels.get(x).getDebitClosing() != null) {
                            totalDebitClosing += Double.parseDouble(trialBalanceModels.get(x).getDebitClosing());
                        }
                        if (trialBalanceModels.get(x).getCreditOpening() != null) {
                            totalCreditOpening += Double.parseDouble(trialBalanceModels.get(x).getCreditOpening());
                        }
                        if (trialBalanceModels.get(x).getCreditClosing() != null) {
                            totalCreditClosing += Double.parseDouble(trialBalanceModels.get(x).getCreditClosing());
                        }
                    }
                    TrialBalanceModel SpaceTrialBalanceModel = new TrialBalanceModel();//blank row of Trial Balance
                    SpaceTrialBalanceModel.setDebitOpening("");
                    trialBalanceModels.add(SpaceTrialBalanceModel);

                    TrialBalanceModel totalTrialBalanceModel = new TrialBalanceModel();//Total row of Trial Balance
                    totalTrialBalanceModel.setDebitOpening(MethodSingleton.getInstance().convertIntoStringFormat(totalDebitOpening));
                    totalTrialBalanceModel.setDebitAccount("Total");
                    totalTrialBalanceModel.setDebitClosing(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalDebitClosing)));
                    totalTrialBalanceModel.setCreditOpening(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalCreditOpening)));
                    totalTrialBalanceModel.setCreditAccount("Total");
                    totalTrialBalanceModel.setCreditClosing(String.valueOf(MethodSingleton.getInstance().convertIntoStringFormat(totalCreditClosing)));
                    trialBalanceModels.add(totalTrialBalanceModel);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 4. Trading Account
                    TradingAccountModel tradingAccountModel = new TradingAccountModel();
                    tradingAccountModel.setExpense("Expense");
                    tradingAccountModel.setAmount("Amount");
                    tradingAccountModel.setIncome("Income");
                    tradingAccountModel.setInAmount("_Amount");
                    tradingAccountModels.add(tradingAccountModel);

                    String DebitAmount, CreditAmount;
                    tradingAccountTotal = 0.00;
                    tradingAccountIncomeTotal = 0.00;
                    // The trading account query here also receives the user's stock values.
                    String TradingAccount = SqlServerQuery.GetTradingAccountDWS(mFromDate, mToDate, mDateWiseOpeningStock, mDateWiseClosingStock);
                    preparedStatement = connection.prepareStatement(TradingAccount);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        TradingAccountModel accountModel = new TradingAccountModel();
                        accountModel.setExpense(resultSet.getString("DebitAccount"));

                        if (resultSet.getString("DebitClosing").equals("84289153.00")) {
                            DebitAmount = OpeningStock;
                            accountModel.setAmount(DebitAmount);
                        } else {
                            if (resultSet.getString("DebitClosing").equals("83805537.00")) {
                                DebitAmount = ClosingStock;
                                accountModel.setAmount(DebitAmount);
                            } else {
                                DebitAmount = resultSet.getString("DebitClosing");
                                accountModel.setAmount(DebitAmount);
                            }
                        }
                        accountModel.setIncome(resultSet.getString("CreditAccount"));

                        if (resultSet.getString("CreditClosing").equals("84289153.00")) {
                            CreditAmount = OpeningStock;
                            accountModel.setInAmount(CreditAmount);
                        } else {
                            if (resultSet.getString("CreditClosing").equals("83805537.00")) {
                                CreditAmount = ClosingStock;
                                accountModel.setInAmount(CreditAmount);
                            } else {
                                CreditAmount = resultSet.getString("CreditClosing");
                                accountModel.setInAmount(CreditAmount);
                            }
                        }
                        tradingAccountModels.add(accountModel);
                    }
                    // This version checks for null before parsing, so a row missing either amount
                    // is left out of that side's total.
                    for (int x = 1; x < tradingAccountModels.size(); x++) {
                        if (tradingAccountModels.get(x).getAmount() != null) {
                            tradingAccountTotal += Double.parseDouble(tradingAccountModels.get(x).getAmount());
                        }
                        if (tradingAccountModels.get(x).getInAmount() != null) {
                            tradingAccountIncomeTotal += Double.parseDouble(tradingAccountModels.get(x).getInAmount());
                        }
                    }
                    TradingAccountModel space_tradingAccountModel = new TradingAccountModel();//blank row of Trading account
                    space_tradingAccountModel.setExpense("");
                    tradingAccountModels.add(space_tradingAccountModel);

                    TradingAccountModel total_tradingAccountModel = new TradingAccountModel();//Total row of Trading account
                    total_tradingAccountModel.setExpense("Total");
                    total_tradingAccountModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(tradingAccountTotal));
                    total_tradingAccountModel.setIncome("Total");
                    total_tradingAccountModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(tradingAccountIncomeTotal));
                    tradingAccountModels.add(total_tradingAccountModel);

                    // The same gross profit rule as the other task: above zero goes on the expense
                    // side as "Gross Profit", and zero or less goes on the income side as "Gross
                    // Loss".
                    grossProfit = tradingAccountIncomeTotal - tradingAccountTotal;
                    if (grossProfit > 0) {
                        TradingAccountModel grossProfitTradingAccountModel = new TradingAccountModel();
                        grossProfitTradingAccountModel.setExpense("Gross Profit");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Profit = Profit.replace("-", "");
                        grossProfitTradingAccountModel.setAmount(Profit);
                        tradingAccountModels.add(grossProfitTradingAccountModel);
                    } else {
                        TradingAccountModel grossProfitTradingAccountModel = new TradingAccountModel();
                        grossProfitTradingAccountModel.setIncome("Gross Loss");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Loss = Loss.replace("-", "");
                        grossProfitTradingAccountModel.setInAmount(Loss);
                        tradingAccountModels.add(grossProfitTradingAccountModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 5. Profit And Loss
                    ProfitAndLossModel profitAndLossModel = new ProfitAndLossModel();
                    profitAndLossModel.setExpense("Expense");
                    profitAndLossModel.setAmount("Amount");
                    profitAndLossModel.setIncome("Income");
                    profitAndLossModel.setInAmount("Amount");
                    profitAndLossModels.add(profitAndLossModel);
                    // Negative gross profit goes into the expense column, anything else into the
                    // income column, always labelled "Profit B/F".
                    if (grossProfit < 0) {
                        ProfitAndLossModel grossLostProfitAndLossModel = new ProfitAndLossModel();
                        grossLostProfitAndLossModel.setExpense("Profit B/F");

                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Profit = Profit.replace("-", "");
                        grossLostProfitAndLossModel.setAmount(Profit);
                        profitAndLossModels.add(grossLostProfitAndLossModel);
                    } else {
                        ProfitAndLossModel grossLostProfitAndLossModel = new ProfitAndLossModel();
                        grossLostProfitAndLossModel.setIncome("Profit B/F");

                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(grossProfit);
                        Profit = Profit.replace("-", "");
                        grossLostProfitAndLossModel.setInAmount(Profit);
                        profitAndLossModels.add(grossLostProfitAndLossModel);
                    }

                    //region | 5.1 Profit And Loss remaining entries
                    final String ProfitAndLoss = SqlServerQuery.GetProfitAndLoss(mFromDate, mToDate);
                    // The profit and loss query is the same one the other task uses. It takes only
                    // the dates.
                    try {
                        preparedStatement = connection.prepareStatement(ProfitAndLoss);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    while (resultSet.next()) {
                        ProfitAndLossModel andLossModel = new ProfitAndLossModel();
                        andLossModel.setExpense(resultSet.getString("DebitAccount"));
                        andLossModel.setAmount(resultSet.getString("DebitClosing"));
                        andLossModel.setIncome(resultSet.getString("CreditAccount"));
                        andLossModel.setInAmount(resultSet.getString("CreditClosing"));
                        profitAndLossModels.add(andLossModel);
                    }
                    //endregion

                    ProfitAndLossModel profitAndLossModel_space = new ProfitAndLossModel();
                    profitAndLossModel_space.setExpense("");
                    profitAndLossModels.add(profitAndLossModel_space);
                    for (int x = 1; x < profitAndLossModels.size(); x++) {
                        if (profitAndLossModels.get(x).getAmount() != null) {
                            profitAndLossTotal += Double.parseDouble(profitAndLossModels.get(x).getAmount());
                        }
                        if (profitAndLossModels.get(x).getInAmount() != null) {
                            profitAndLossIncomeTotal += Double.parseDouble(profitAndLossModels.get(x).getInAmount());
                        }
                    }
                    ProfitAndLossModel Total_profitAndLossModel = new ProfitAndLossModel(); //Total row of Profit and Loss
                    Total_profitAndLossModel.setExpense("Total");
                    Total_profitAndLossModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossTotal));
                    Total_profitAndLossModel.setIncome("Total");
                    Total_profitAndLossModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossIncomeTotal));
                    profitAndLossModels.add(Total_profitAndLossModel);


                    // Net profit is income total minus expense total, and only its sign picks the
                    // side of the net row.
                    NetProfit = profitAndLossIncomeTotal - profitAndLossTotal;
                    ProfitAndLossModel grossNetProfitAndLossModel = new ProfitAndLossModel();
                    if (NetProfit > 0) {

                        grossNetProfitAndLossModel.setExpense("Net Profit");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Profit = Profit.replace("-", "");

                        grossNetProfitAndLossModel.setAmount(Profit);
                    } else {

                        grossNetProfitAndLossModel.setIncome("Net Loss");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Loss = Loss.replace("-", "");
                        grossNetProfitAndLossModel.setInAmount(Loss);
                    }
                    profitAndLossModels.add(grossNetProfitAndLossModel);

                    profitAndLossTotal = 0.00;
                    profitAndLossIncomeTotal = 0.00;
                    // The final totals add only the first total row and the net row, so the two
                    // sides come out equal.
                    for (int x = profitAndLossModels.size() - 2; x < profitAndLossModels.size(); x++) {
                        if (profitAndLossModels.get(x).getAmount() != null) {
                            profitAndLossTotal += Double.parseDouble(profitAndLossModels.get(x).getAmount());
                        }
                        if (profitAndLossModels.get(x).getInAmount() != null) {
                            profitAndLossIncomeTotal += Double.parseDouble(profitAndLossModels.get(x).getInAmount());
                        }
                    }
                    ProfitAndLossModel space_profitAndLossModel = new ProfitAndLossModel(); //blank row of Profit and Loss
                    space_profitAndLossModel.setExpense(null);
                    profitAndLossModels.add(space_profitAndLossModel);

                    ProfitAndLossModel last_total_profitAndLossModel = new ProfitAndLossModel(); //final Total row of Profit and Loss
                    last_total_profitAndLossModel.setExpense("Total");
                    last_total_profitAndLossModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossTotal));
                    last_total_profitAndLossModel.setIncome("Total");
                    last_total_profitAndLossModel.setInAmount(MethodSingleton.getInstance().convertIntoStringFormat(profitAndLossIncomeTotal));
                    profitAndLossModels.add(last_total_profitAndLossModel);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    //endregion

                    //region | 6. Balance Sheet
                    BalanceSheetModel balanceSheetModel = new BalanceSheetModel();
                    balanceSheetModel.setOpening("Opening");
                    balanceSheetModel.setLibility("Liability");
                    balanceSheetModel.setAmount("Amount");
                    balanceSheetModel.setAsOpening("Opening");
                    balanceSheetModel.setAssets("Assets");
                    balanceSheetModel.setAsAmount("Amount");
                    balanceSheetModels.add(balanceSheetModel);
                    BalanceSheetModel grossBalanceSheetModel = new BalanceSheetModel();
                    // A positive net profit goes to the liability side, otherwise to the asset
                    // side, without the minus sign.
                    if (NetProfit > 0) {
                        grossBalanceSheetModel.setLibility("Net Profit B/F");
                        String Profit = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Profit = Profit.replace("-", "");
                        grossBalanceSheetModel.setAmount(Profit);
                    } else {
                        grossBalanceSheetModel.setAssets("Net Loss B/F");
                        String Loss = MethodSingleton.getInstance().convertIntoStringFormat(NetProfit);
                        Loss = Loss.replace("-", "");
                        grossBalanceSheetModel.setAsAmount(Loss);
                    }
                    balanceSheetModels.add(grossBalanceSheetModel);

                    // The balance sheet query gets the user's stock values.
                    final String BalanceSheet = SqlServerQuery.GetBalanceSheetDWS(mFromDate, mToDate, mDateWiseOpeningStock, mDateWiseClosingStock);
                    try {
                        preparedStatement = connection.prepareStatement(BalanceSheet);
                        resultSet = preparedStatement.executeQuery();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    while (resultSet.next()) {
                        BalanceSheetModel sheetModel = new BalanceSheetModel();
                        sheetModel.setOpening(resultSet.getString("CreditOpening"));
                        sheetModel.setLibility(resultSet.getString("CreditAccount"));
                        sheetModel.setAmount(resultSet.getString("CreditClosing"));
                        sheetModel.setAsOpening(resultSet.getString("DebitOpening"));
                        sheetModel.setAssets(resultSet.getString("DebitAccount"));
                        sheetModel.setAsAmount(resultSet.getString("DebitClosing"));
                        balanceSheetModels.add(sheetModel);
                    }
                    // Sums from index 1, so the net profit or loss row at index 1 is counted in
                    // the balance sheet totals.
                    for (int x = 1; x < balanceSheetModels.size(); x++) {
                        if (balanceSheetModels.get(x).getOpening() != null) {
                            balanceSheetOpening += Double.parseDouble(balanceSheetModels.get(x).getOpening());
                        }
                        if (balanceSheetModels.get(x).getAmount() != null) {
                            balanceSheetAmount += Double.parseDouble(balanceSheetModels.get(x).getAmount());
                        }
                        if (balanceSheetModels.get(x).getAsOpening() != null) {
                            balanceSheetAsOpening += Double.parseDouble(balanceSheetModels.get(x).getAsOpening());
                        }
                        if (balanceSheetModels.get(x).getAsAmount() != null) {
                            balanceSheetAsAmount += Double.parseDouble(balanceSheetModels.get(x).getAsAmount());
                        }
                    }
                    BalanceSheetModel totalBalanceSheetModel = new BalanceSheetModel();//Total row of Balance Sheet
                    totalBalanceSheetModel.setOpening(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetOpening));
                    totalBalanceSheetModel.setLibility("Total");
                    totalBalanceSheetModel.setAmount(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAmount));
                    totalBalanceSheetModel.setAsOpening(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAsOpening));
                    totalBalanceSheetModel.setAssets("Total");
                    totalBalanceSheetModel.setAsAmount(MethodSingleton.getInstance().convertIntoStringFormat(balanceSheetAsAmount));
                    balanceSheetModels.add(totalBalanceSheetModel);

                    BalanceSheetModel space_balance_sheet_model = new BalanceSheetModel();//blank row of Balance Sheet
                    space_balance_sheet_model.setOpening(null);
                    balanceSheetModels.add(space_balance_sheet_model);
                    //endregion

                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                ex.printStackTrace();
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

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Besides refreshing the pager, this path shows a data-loaded message, which
            // ShowReportAsyncTask does not.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                viewPager.setCurrentItem(0);
                // The success message is shown on every successful run, so two stock saves in one
                // chain can show it twice.
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
            } else {
                materialProgressBar.setVisibility(View.GONE);
                clearAdapterData();
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }

    /**
     * Saves one stock value against one date. An existing non-zero value is updated and a new row
     * is inserted otherwise. On success it starts ShowAskMeForStockValueAsyncTask, so each of the
     * two dialog saves leads to its own report run.
     */
    private class InsertDateWiseStocksAsyncTask extends AsyncTask<String, String, String> {
        String TAG = InsertDateWiseStocksAsyncTask.class.getSimpleName();
        String mFromDate = null;
        String result = null;
        String mStockRs = null;
        /**
         * "0.00" is kept when the select returns no row, which sends the save down the insert
         * branch.
         */
        String stockValue = "0.00";

        InsertDateWiseStocksAsyncTask(String mFromDate, String StockRs) {
            this.mFromDate = mFromDate;
            this.mStockRs = StockRs;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            Connection con = null;
            try {
                // The typed text is parsed as a double and reformatted before saving. Empty or
                // non-numeric input throws NumberFormatException, which the catch below turns into
                // the retrieving-data error, so nothing is saved and no report starts.
                mStockRs = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mStockRs));
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // If several rows come back, the last row's StockRs wins.
                    PreparedStatement preparedStatement = con.prepareStatement(SqlServerQuery.selectDateWiseStocks(mFromDate));
                    ResultSet resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        stockValue = resultSet.getString("StockRs");
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    // An existing non-zero value is updated, otherwise a new row is inserted
                    if (!stockValue.equals("0.00") && !stockValue.equals("0.0")) {
                        // Example: a stored "1500.00" leads to an update. No row, or a stored
                        // "0.00" or "0.0", leads to an insert. Other spellings of zero count as
                        // non-zero and lead to an update.
                        preparedStatement = con.prepareStatement(SqlServerQuery.updateDateWiseStocks(mFromDate, mStockRs));
                    } else {
                        preparedStatement = con.prepareStatement(SqlServerQuery.insertDateWiseStocks(mFromDate, mStockRs));
                    }
                    preparedStatement.executeUpdate();
                    DbUtils.closePreparedStatement(preparedStatement);
                    // The connection is closed here on success and again in finally, which also
                    // covers the failure path.
                    DbUtils.closeConnection(con);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(con);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the report reads the date fields and the DateWise fields as they are at
            // this moment, not as they were when the save started.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                String mFromDate = editTextReportFromDate.getText().toString();
                String mToDate = editTextReportToDate.getText().toString();
                String mDateWiseOpeningStock = DateWiseOpeningStock;
                String mDateWiseClosingStock = DateWiseClosingStock;
                new ShowAskMeForStockValueAsyncTask(TrialBalanceAndBalanceSheetActivity.this, mFromDate, mToDate, mDateWiseOpeningStock,  mDateWiseClosingStock).execute();
            } else {
                MethodSingleton.getInstance().message(TrialBalanceAndBalanceSheetActivity.this, result);
            }
        }
    }

    /**
     * Loads the stored stock values for the from-date and the to-date into DateWiseOpeningStock
     * and DateWiseClosingStock, then opens the opening-stock dialog prefilled with them. It is the
     * first step of the ask-me path.
     */
    private class GetDateWiseStockAsyncTask extends AsyncTask<String, String, String> {
        String TAG = GetDateWiseStockAsyncTask.class.getSimpleName();
        String mFromDate = null;
        String mToDate = null;
        String result = null;

        GetDateWiseStockAsyncTask(String mFromDate, String mToDate) {
            this.mFromDate = mFromDate;
            this.mToDate = mToDate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // With no connection, only the SQL-server error message is shown and no dialog
                // opens.
                Connection con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Reads the stored value for the from-date, and the last row wins. With no
                    // rows, DateWiseOpeningStock keeps whatever it held before, which is null on a
                    // fresh screen.
                    PreparedStatement preparedStatement = con.prepareStatement(SqlServerQuery.selectDateWiseStocks(mFromDate));
                    ResultSet resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        DateWiseOpeningStock = resultSet.getString("StockRs");
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // The same select for the to-date fills DateWiseClosingStock, and again the
                    // last row wins.
                    ResultSet resultSet2 = con.prepareStatement(SqlServerQuery.selectDateWiseStocks(mToDate)).executeQuery();
                    while (resultSet2.next()) {
                        DateWiseClosingStock = resultSet2.getString("StockRs");
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    // The connection is closed on the success path. This task has no finally
                    // block.
                    DbUtils.closeConnection(con);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                // Opening the opening-stock dialog here keeps it on the main thread and starts the
                // two-dialog sequence.
                alertBoxOpeningStock(DateWiseOpeningStock, DateWiseClosingStock);
            } else {
                MethodSingleton.getInstance().message(TrialBalanceAndBalanceSheetActivity.this, result);
            }
        }
    }

    /**
     * Holds the report fragments and tab titles in two parallel lists that addFragment keeps the
     * same length. getItem and getPageTitle use the same position to index both lists.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment added at that position. Positions follow the order of the
            // addFragment calls in init.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds the fragment and its title together, so a fragment's position always matches the
         * index of its title.
         */
        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout takes each tab's text from here, because setupWithViewPager links the tabs
            // to this adapter.
            return mFragmentTitleList.get(position);
        }
    }

}
