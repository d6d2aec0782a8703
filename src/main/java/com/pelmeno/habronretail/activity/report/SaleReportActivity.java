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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.DateSummaryReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SaleReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SalesRegisterFirstPageMonthSummaryAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.db.models.SalesRegisterFirstPageMonthSummaryModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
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
 * Online sale report on the shop's SQL Server database: bill-wise detail, date summary, or the
 * sales register's month summary (a month opens its date-wise second page). Long-pressing a bill
 * opens its invoice, which comes back here with the report it was given.
 */
public class SaleReportActivity extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linearLayoutSaleTitleHide;
    Button buttonSaleReportFromDate;
    Button buttonSaleReportRefresh;
    EditText editTextSaleReportFromDate;
    EditText editTextSaleReportToDate;
    RadioButton radioButtonTodaySale;
    RadioButton radioButtonPeriodSale;
    ImageButton buttonSaleShare;

    RadioButton radioButtonDetail;
    RadioButton radioButtonDateSummary;
    RadioButton radioButtonMonthSummary;

    String currentDate, financialDate;
    RecyclerView recyclerViewSaleReport;
    SaleReportAdapter saleReportAdapter;
    DateSummaryReportAdapter dateSummaryReportAdapter;
    SalesRegisterFirstPageMonthSummaryAdapter salesRegisterFirstPageMonthSummaryAdapter;
    List<SaleReportOnlineModel> saleReportOnlineModels;
    List<SaleReportDateSummaryModel> saleReportDateSummaryModels;
    List<SalesRegisterFirstPageMonthSummaryModel> salesRegisterFirstPageMonthSummaryModels;
    ProgressBar materialProgressBar;
    RecyclerViewFastScroller recyclerViewFastScroller;

    private int mYear, mMonth, mDay;
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    /*
     * Period Wise Value
     * 0 : detail view by default
     * 1 : date summary
     * 2 : month summary (sales register)
     * */
    int periodWiseSale = 0;

    /**
     * Passed to every SaleReportAdapter made here, so the invoice screen comes back to this one.
     */
    boolean intentSaleReport = true;
    int ViewTab = 2;

    File fileExcel;

    LinearLayout linearLayoutHideShow;
    ImageButton imageButtonHideShow;

    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomIn;
    ImageButton buttonZoomOut;
    int mGps = 0;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_report);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(SaleReportActivity.this));
        inIt();
    }

    public void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;

            if (mGps == 1)
                MethodSingleton.getInstance().turnOnGps(SaleReportActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(SaleReportActivity.this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, SaleReportActivity.class.getSimpleName());
        startService(intent);

        linearLayoutSaleTitleHide = findViewById(R.id.linearLayoutSaleTitleHide_Id);
        buttonSaleReportFromDate = findViewById(R.id.buttonSaleReportFromDate_Id);
        buttonSaleReportRefresh = findViewById(R.id.buttonSaleReportRefresh_Id);
        editTextSaleReportFromDate = findViewById(R.id.editTextSaleReportFromDate_Id);
        editTextSaleReportToDate = findViewById(R.id.editTextSaleReportToDate_Id);
        radioButtonTodaySale = findViewById(R.id.radioButtonTodaySale_Id);
        radioButtonPeriodSale = findViewById(R.id.radioButtonPeriodSale_Id);
        buttonSaleShare = findViewById(R.id.buttonSaleShare_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);

        recyclerViewSaleReport = findViewById(R.id.recyclerViewSaleReport_Id);
        recyclerViewSaleReport.setNestedScrollingEnabled(false);
        recyclerViewSaleReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSaleReport.setHasFixedSize(true);
        recyclerViewSaleReport.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        buttonSaleReportRefresh.setVisibility(View.GONE);
        buttonSaleReportFromDate.setOnClickListener(this);
        editTextSaleReportToDate.setOnClickListener(this);
        editTextSaleReportFromDate.setOnClickListener(this);
        radioButtonTodaySale.setOnClickListener(this);
        radioButtonPeriodSale.setOnClickListener(this);
        buttonSaleShare.setOnClickListener(this);

        saleReportOnlineModels = new ArrayList<>();
        saleReportDateSummaryModels = new ArrayList<>();
        salesRegisterFirstPageMonthSummaryModels = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle("(" + getResources().getString(R.string.action_report) + ")");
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

        /*GET CURRENT DATE*/
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        editTextSaleReportFromDate.setText(currentDate);
        editTextSaleReportToDate.setText(currentDate);

        // Both summary adapters exist from the start, so the clear-and-notify calls below never
        // meet a null adapter.
        dateSummaryReportAdapter = new DateSummaryReportAdapter(this, saleReportDateSummaryModels);
        salesRegisterFirstPageMonthSummaryAdapter = new SalesRegisterFirstPageMonthSummaryAdapter(this, salesRegisterFirstPageMonthSummaryModels);

        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        recyclerViewFastScroller.setVisibility(View.GONE);
        recyclerViewFastScroller.setRecyclerView(recyclerViewSaleReport);
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        // Coming back from an invoice: the report it was given is shown again without a query.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ConstantString.TODAY_ARRAY)) {
            boolean checkPeriodWiseSale = getIntent().getExtras().getBoolean(ConstantString.CHECK_PERIOD_WISE_SALE);
            List<SaleReportOnlineModel> models = getIntent().getExtras().getParcelableArrayList(ConstantString.TODAY_ARRAY);
            if (models != null)
                saleReportOnlineModels = models;
            String fromDate = getIntent().getExtras().getString(ConstantString.FROM_DATE);
            String toDate = getIntent().getExtras().getString(ConstantString.TO_DATE);
            editTextSaleReportFromDate.setText(fromDate);
            if (checkPeriodWiseSale) {
                radioButtonPeriodSale.setChecked(true);
                radioButtonTodaySale.setChecked(false);
                editTextSaleReportToDate.setVisibility(View.VISIBLE);
                editTextSaleReportToDate.setText(toDate);
                linearLayoutSaleTitleHide.setVisibility(View.VISIBLE);
            } else {
                radioButtonPeriodSale.setChecked(false);
                radioButtonTodaySale.setChecked(true);
                linearLayoutSaleTitleHide.setVisibility(View.GONE);
            }
        }
        saleReportAdapter = new SaleReportAdapter(SaleReportActivity.this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
        recyclerViewSaleReport.setAdapter(saleReportAdapter);

        final SwitchCompat switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(SaleReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(SaleReportActivity.this, switchCompatCheckConnection);

        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            //BUTTON DRAWABLE
            GradientDrawable gdDefault = new GradientDrawable();
            gdDefault.setCornerRadius(10);
            gdDefault.setColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("ICONCOLOR", "#d83bff")));
            buttonSaleReportFromDate.setBackground(gdDefault);
            buttonSaleReportRefresh.setBackground(gdDefault);
            buttonSaleShare.setBackground(gdDefault);
            buttonZoomIn.setBackground(gdDefault);
            buttonZoomOut.setBackground(gdDefault);
            imageButtonHideShow.setBackground(gdDefault);

            ColorStateList colorStateList = iconColorStateList();
            radioButtonPeriodSale.setButtonTintList(colorStateList);
            radioButtonTodaySale.setButtonTintList(colorStateList);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
            };
            int[] colorsThumb = new int[]{Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] colorsTrack = new int[]{Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, colorsThumb));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, colorsTrack));
        }
    }

    private ColorStateList iconColorStateList() {
        int color = Color.parseColor(SharedPreference.getInstance(SaleReportActivity.this).getString("ICONCOLOR", "#d83bff"));
        return new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{color, color});
    }

    public void callBack() {
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(SaleReportActivity.this, OnlineReportsActivity.class);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SaleReportActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4096:
                if (MethodSingleton.getInstance().isReportFileDeleted(fileExcel))
                    fileExcel = null;
                break;
            case 1235:
                if (resultCode == 0)
                    MethodSingleton.getInstance().turnOnGps(SaleReportActivity.this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSaleReportFromDate_Id:
                showReportClick();
                break;
            case R.id.radioButtonPeriodSale_Id:
                /*Period Wise*/
                linearLayoutSaleTitleHide.setVisibility(View.VISIBLE);
                editTextSaleReportToDate.setVisibility(View.VISIBLE);
                radioButtonTodaySale.setChecked(false);
                periodWiseSale = 0;
                editTextSaleReportFromDate.setText(financialDate);
                break;
            case R.id.radioButtonTodaySale_Id:
                /*Today Wise*/
                radioButtonPeriodSale.setChecked(false);
                linearLayoutSaleTitleHide.setVisibility(View.GONE);
                editTextSaleReportToDate.setVisibility(View.GONE);
                periodWiseSale = 0;
                editTextSaleReportFromDate.setText(currentDate);
                break;
            case R.id.editTextSaleReportFromDate_Id:
                datePicker(this, editTextSaleReportFromDate);
                break;
            case R.id.editTextSaleReportToDate_Id:
                datePicker(this, editTextSaleReportToDate);
                break;
            case R.id.buttonSaleShare_Id:
                if (fileExcel == null)
                    MethodSingleton.getInstance().messageLong(SaleReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                else
                    MethodSingleton.getInstance().shareFile(SaleReportActivity.this, fileExcel, 4096);
                break;
            case R.id.radioButtonDetail_Id:
                periodWiseSale = 0;
                showPeriodWise();
                break;
            case R.id.radioButtonDateSummary_Id:
                periodWiseSale = 1;
                showPeriodWise();
                break;
            case R.id.radioButtonMonthSummary_Id:
                periodWiseSale = 2;
                showPeriodWise();
                break;
            case R.id.buttonZoomOut:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));
                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));
                break;
            case R.id.imageButtonHideShow_id:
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
     * Today mode runs the bill-wise report for the one day in the from-date field; period mode
     * asks first for detail, date summary or month summary.
     */
    public void showReportClick() {
        if (linearLayoutSaleTitleHide.getVisibility() == View.GONE) {
            Date currentD = MethodSingleton.getInstance().dateFormat(currentDate);
            Date fromDateD = MethodSingleton.getInstance().dateFormat(editTextSaleReportFromDate.getText().toString().trim());
            if (editTextSaleReportFromDate.getText().toString().trim().isEmpty()) {
                MethodSingleton.getInstance().message(SaleReportActivity.this, getResources().getString(R.string.error_enter_previous_date));
            } else if (fromDateD.getTime() > currentD.getTime()) {
                MethodSingleton.getInstance().message(SaleReportActivity.this, getResources().getString(R.string.error_enter_previous_date));
            } else {
                periodWiseSale = 0;
                editTextSaleReportToDate.setText(editTextSaleReportFromDate.getText().toString().trim());
                new SaleReportAsyncTask(SaleReportActivity.this, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim()).execute();
            }
        } else {
            alertBoxPeriodWiseDate();
        }
    }

    public void showPeriodWise() {
        if (MethodSingleton.getInstance().validationSaleReport(this, editTextSaleReportFromDate, editTextSaleReportToDate)) {
            Date fromD = MethodSingleton.getInstance().dateFormat(editTextSaleReportFromDate.getText().toString().trim());
            Date toD = MethodSingleton.getInstance().dateFormat(editTextSaleReportToDate.getText().toString().trim());
            if (fromD.getTime() > toD.getTime()) {
                MethodSingleton.getInstance().message(SaleReportActivity.this, getResources().getString(R.string.error_enter_correct_date));
            } else {
                new SaleReportAsyncTask(SaleReportActivity.this, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim()).execute();
            }
        }
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    public void alertBoxPeriodWiseDate() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.dialog_title_period_wise_sale));
        dialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.dialog_period_wise_sale, viewGroup, false);
        radioButtonDetail = layout.findViewById(R.id.radioButtonDetail_Id);
        radioButtonDateSummary = layout.findViewById(R.id.radioButtonDateSummary_Id);
        radioButtonMonthSummary = layout.findViewById(R.id.radioButtonMonthSummary_Id);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ColorStateList colorStateList = iconColorStateList();
            radioButtonDateSummary.setButtonTintList(colorStateList);
            radioButtonDetail.setButtonTintList(colorStateList);
            radioButtonMonthSummary.setButtonTintList(colorStateList);
        }

        radioButtonDetail.setOnClickListener(this);
        radioButtonDateSummary.setOnClickListener(this);
        radioButtonMonthSummary.setOnClickListener(this);

        if (periodWiseSale == 0)
            radioButtonDetail.setChecked(true);
        else if (periodWiseSale == 1)
            radioButtonDateSummary.setChecked(true);
        else if (periodWiseSale == 2)
            radioButtonMonthSummary.setChecked(true);

        dialogBuilder.setView(layout);
        dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                periodWiseSale = 0;
            }
        });
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Clears the three lists and their adapters, so rows of an older range are not shown.
     */
    public void clearAdapterData() {
        if (saleReportOnlineModels != null) {
            saleReportOnlineModels.clear();
            saleReportAdapter.notifyDataSetChanged();
        }
        if (saleReportDateSummaryModels != null) {
            saleReportDateSummaryModels.clear();
            dateSummaryReportAdapter.notifyDataSetChanged();
        }
        if (salesRegisterFirstPageMonthSummaryModels != null) {
            salesRegisterFirstPageMonthSummaryModels.clear();
            salesRegisterFirstPageMonthSummaryAdapter.notifyDataSetChanged();
        }
    }

    public void datePicker(Context context, final EditText editTextDate) {
        final Calendar c = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                if (view.isShown()) {
                    // Day and month two digits each, as dateFormat and the queries read them.
                    editTextDate.setText(String.format(Locale.ENGLISH, "%02d-%02d-%d", mDay, mMonth + 1, mYear));
                    clearAdapterData();
                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Runs the chosen mode's query on the shop database for the dates as shown (dd-MM-yyyy). The
     * bill-wise and date lists get a header row first and a Total row last, as their adapters
     * show them; the month list has one row per month.
     */
    private class SaleReportAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mFromDate, mToDate, result = null;
        int mPeriodWiseSale;
        List<SaleReportOnlineModel> detailModels = new ArrayList<>();
        List<SaleReportDateSummaryModel> dateModels = new ArrayList<>();
        List<SalesRegisterFirstPageMonthSummaryModel> monthModels = new ArrayList<>();

        SaleReportAsyncTask(Context context, String fromDate, String toDate) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mPeriodWiseSale = periodWiseSale;
            clearAdapterData();
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    if (mPeriodWiseSale == 0)
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSaleReportOnline());
                    else if (mPeriodWiseSale == 1)
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSaleReportOnlineDateWise());
                    else
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSalesRegisterMonthSummary());
                    preparedStatement.setString(1, mFromDate);
                    preparedStatement.setString(2, mToDate);
                    resultSet = preparedStatement.executeQuery();

                    if (mPeriodWiseSale == 0)
                        readDetail(resultSet);
                    else if (mPeriodWiseSale == 1)
                        readDateSummary(resultSet);
                    else
                        readMonthSummary(resultSet);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        private String text(ResultSet resultSet, String column) throws SQLException {
            String value = resultSet.getString(column);
            return value == null ? "" : value.trim();
        }

        private float amount(String value) {
            return TextUtils.isEmpty(value) ? 0.0f : Float.parseFloat(value);
        }

        private void readDetail(ResultSet resultSet) throws SQLException {
            String[] columns = {"DocType", "Serial", "SrNo", "BillDate", "GrossSale", "ItemDiscount", "NetSales", "SalesReturnAmt", "BillAddLess",
                    "NetBillAmt", "Cash", "Card", "CheqAmt", "Balance", "Descr", "Printed", "CustomerName", "Mobile"};
            detailModels.add(saleRow(columns));
            float[] totals = new float[10];
            while (resultSet.next()) {
                String[] values = new String[columns.length];
                for (int i = 0; i < columns.length; i++)
                    values[i] = text(resultSet, columns[i]);
                for (int i = 0; i < totals.length; i++)
                    totals[i] += amount(values[i + 4]);
                detailModels.add(saleRow(values));
            }
            String[] total = new String[columns.length];
            total[0] = "Total";
            for (int i = 0; i < totals.length; i++)
                total[i + 4] = MethodSingleton.getInstance().convertIntoStringFormat(totals[i]);
            detailModels.add(saleRow(total));
        }

        private SaleReportOnlineModel saleRow(String[] v) {
            SaleReportOnlineModel model = new SaleReportOnlineModel();
            model.setDocType(v[0]);
            model.setSerial(v[1]);
            model.setSrNo(v[2]);
            model.setBillDate(v[3]);
            model.setGrossSale(v[4]);
            model.setItemDiscount(v[5]);
            model.setNetSales(v[6]);
            model.setSalesReturnAmt(v[7]);
            model.setBillAddLess(v[8]);
            model.setNetBillAmt(v[9]);
            model.setCash(v[10]);
            model.setCard(v[11]);
            model.setCheqAmt(v[12]);
            model.setBalance(v[13]);
            model.setDescr(v[14]);
            model.setPrinted(v[15]);
            model.setCustomerName(v[16]);
            model.setMobile(v[17]);
            return model;
        }

        private void readDateSummary(ResultSet resultSet) throws SQLException {
            String[] columns = {"SrNo", "BillDate", "GrossSale", "ItemDiscount", "NetSales", "SalesReturnAmt", "BillAddLess",
                    "NetBillAmt", "Cash", "Card", "CheqAmt", "Balance"};
            dateModels.add(dateRow(columns));
            float[] totals = new float[10];
            int srNo = 0;
            while (resultSet.next()) {
                String[] values = new String[columns.length];
                values[0] = String.valueOf(++srNo);
                for (int i = 1; i < columns.length; i++)
                    values[i] = text(resultSet, columns[i]);
                for (int i = 0; i < totals.length; i++)
                    totals[i] += amount(values[i + 2]);
                dateModels.add(dateRow(values));
            }
            String[] total = new String[columns.length];
            total[0] = "Total";
            for (int i = 0; i < totals.length; i++)
                total[i + 2] = MethodSingleton.getInstance().convertIntoStringFormat(totals[i]);
            dateModels.add(dateRow(total));
        }

        private SaleReportDateSummaryModel dateRow(String[] v) {
            SaleReportDateSummaryModel model = new SaleReportDateSummaryModel();
            model.setSrNo(v[0]);
            model.setBillDate(v[1]);
            model.setGrossSale(v[2]);
            model.setItemDiscount(v[3]);
            model.setNetSales(v[4]);
            model.setSalesReturnAmt(v[5]);
            model.setBillAddLess(v[6]);
            model.setNetBillAmt(v[7]);
            model.setCash(v[8]);
            model.setCard(v[9]);
            model.setCheqAmt(v[10]);
            model.setBalance(v[11]);
            return model;
        }

        private void readMonthSummary(ResultSet resultSet) throws SQLException {
            int sr = 0;
            while (resultSet.next()) {
                SalesRegisterFirstPageMonthSummaryModel model = new SalesRegisterFirstPageMonthSummaryModel();
                model.setSR(String.valueOf(++sr));
                model.setMOYEAR(text(resultSet, "MOYEAR"));
                model.setMONNUMBER(text(resultSet, "MONNUMBER"));
                model.setYEARNAME(text(resultSet, "YEARNAME"));
                model.setTOTALSALES(text(resultSet, "TOTALSALES"));
                model.setQTY(text(resultSet, "QTY"));
                model.setDISCOUNT(text(resultSet, "DISCOUNT"));
                model.setPROFIT(text(resultSet, "PROFIT"));
                model.setTOTAL_QTY_NAME("Qty: " + model.getQTY());
                model.setTOTAL_SALES_NAME("Sales: " + model.getTOTALSALES());
                model.setTOTAL_DISCOUNT_NAME("Discount: " + model.getDISCOUNT());
                model.setTOTAL_PROFIT_NAME("Profit: " + model.getPROFIT());
                monthModels.add(model);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            materialProgressBar.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mContext, s);
                return;
            }
            // A list holding only its header and Total rows found no bill.
            int size;
            if (mPeriodWiseSale == 0) {
                size = detailModels.size() > 2 ? detailModels.size() : 0;
                if (size > 0)
                    saleReportOnlineModels = detailModels;
                saleReportAdapter = new SaleReportAdapter(SaleReportActivity.this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
                recyclerViewSaleReport.setAdapter(saleReportAdapter);
            } else if (mPeriodWiseSale == 1) {
                size = dateModels.size() > 2 ? dateModels.size() : 0;
                if (size > 0)
                    saleReportDateSummaryModels = dateModels;
                dateSummaryReportAdapter = new DateSummaryReportAdapter(SaleReportActivity.this, saleReportDateSummaryModels);
                recyclerViewSaleReport.setAdapter(dateSummaryReportAdapter);
            } else {
                size = monthModels.size();
                salesRegisterFirstPageMonthSummaryModels = monthModels;
                salesRegisterFirstPageMonthSummaryAdapter = new SalesRegisterFirstPageMonthSummaryAdapter(SaleReportActivity.this, salesRegisterFirstPageMonthSummaryModels);
                recyclerViewSaleReport.setAdapter(salesRegisterFirstPageMonthSummaryAdapter);
            }

            if (size == 0) {
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                return;
            }
            recyclerViewFastScroller.setVisibility(size > 20 ? View.VISIBLE : View.GONE);
            exportExcel(mContext, mPeriodWiseSale);
            MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
        }
    }

    /**
     * Writes the list of the given mode to an Excel file for the share button, after the list is
     * shown.
     */
    private void exportExcel(final Context context, final int mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WorkbookSettings wbSettings = new WorkbookSettings();
                wbSettings.setLocale(new Locale("en", "EN"));
                WritableWorkbook workbook = null;
                try {
                    fileExcel = MethodSingleton.getInstance().createExcel(context, ConstantString.SALES_REPORT);
                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                    WritableSheet sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                    List<String[]> rows = new ArrayList<>();
                    String title;
                    if (mode == 0) {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_BILL_WISE;
                        for (SaleReportOnlineModel m : saleReportOnlineModels)
                            rows.add(new String[]{m.getDocType(), m.getSerial(), m.getSrNo(), m.getBillDate(), m.getGrossSale(), m.getItemDiscount(),
                                    m.getNetSales(), m.getSalesReturnAmt(), m.getBillAddLess(), m.getNetBillAmt(), m.getCash(), m.getCard(),
                                    m.getCheqAmt(), m.getBalance(), m.getDescr(), m.getPrinted(), m.getCustomerName(), m.getMobile()});
                    } else if (mode == 1) {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_DATE_WISE;
                        for (SaleReportDateSummaryModel m : saleReportDateSummaryModels)
                            rows.add(new String[]{m.getSrNo(), m.getBillDate(), m.getGrossSale(), m.getItemDiscount(), m.getNetSales(),
                                    m.getSalesReturnAmt(), m.getBillAddLess(), m.getNetBillAmt(), m.getCash(), m.getCard(), m.getCheqAmt(), m.getBalance()});
                    } else {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_MONTH_WISE;
                        rows.add(new String[]{"SR", "MOYEAR", "QTY", "TOTALSALES", "DISCOUNT", "PROFIT"});
                        for (SalesRegisterFirstPageMonthSummaryModel m : salesRegisterFirstPageMonthSummaryModels)
                            rows.add(new String[]{m.getSR(), m.getMOYEAR(), m.getQTY(), m.getTOTALSALES(), m.getDISCOUNT(), m.getPROFIT()});
                    }
                    sheet.addCell(new Label(2, 2, title));
                    for (int i = 0; i < rows.size(); i++) {
                        for (int j = 0; j < rows.get(i).length; j++) {
                            sheet.setColumnView(j, 20);
                            sheet.addCell(new Label(j, i + 4, rows.get(i)[j]));
                        }
                    }
                    workbook.write();
                } catch (IOException | WriteException e) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saleReportAdapter != null)
            saleReportAdapter = null;
    }
}
