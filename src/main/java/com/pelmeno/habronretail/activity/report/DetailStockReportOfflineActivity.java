package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.DetailStockReportAdapter;
import com.pelmeno.habronretail.db.models.DetailStockReportModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Offline detail stock report: per barcode, the pieces bought and sold in a date range and the stock left, with its values.
 * The rows come from the tables the offline download filled; the totals bar sums the rows shown.
 */
public class DetailStockReportOfflineActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    EditText editTextFromDate, editTextToDate;
    Button buttonShowReport;
    ProgressBar materialProgressBar;
    RecyclerView recyclerViewReport;
    LinearLayout linearLayoutTotal;
    TextView textViewTotal;
    List<DetailStockReportModel> detailStockReportModels;
    DetailStockReportAdapter detailStockReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_date_range_report);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, DetailStockReportOfflineActivity.class.getSimpleName());
        startService(intent);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Offline Detail Stock Report");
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

        editTextFromDate = findViewById(R.id.editTextbuttonFromDate_Id);
        editTextToDate = findViewById(R.id.editTextToDate_Id);
        buttonShowReport = findViewById(R.id.buttonDayBookReport_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        linearLayoutTotal = findViewById(R.id.linearLayout_Total_Id);
        textViewTotal = findViewById(R.id.textView_totalAmount_id);
        recyclerViewReport = findViewById(R.id.recyclerViewReport_Id);
        recyclerViewReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewReport.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        editTextFromDate.setText(MethodSingleton.getInstance().getFinancialDate());
        editTextToDate.setText(MethodSingleton.getInstance().dateTime(Calendar.getInstance().getTime()));
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);
        detailStockReportModels = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            buttonShowReport.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editTextbuttonFromDate_Id:
                showDatePicker(editTextFromDate);
                break;
            case R.id.editTextToDate_Id:
                showDatePicker(editTextToDate);
                break;
            case R.id.buttonDayBookReport_Id:
                new ShowReportAsyncTask(this, editTextFromDate.getText().toString().trim(), editTextToDate.getText().toString().trim()).execute();
                break;
        }
    }

    /**
     * Opens a date picker on the field's date and writes the chosen date back as dd-MM-yyyy; the
     * rows shown are cleared since they no longer match the range.
     */
    private void showDatePicker(final EditText editTextDate) {
        Calendar calendar = Calendar.getInstance();
        if (MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()) != null) {
            calendar.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                editTextDate.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year));
                clearAdapterData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void clearAdapterData() {
        detailStockReportModels.clear();
        if (detailStockReportAdapter != null) {
            detailStockReportAdapter.notifyDataSetChanged();
        }
        linearLayoutTotal.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(DetailStockReportOfflineActivity.this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    /**
     * Reads the rows of the range off the UI thread (the first row is the header) and sums them
     * for the totals bar.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mFromDate, mToDate;
        List<DetailStockReportModel> mRows;
        double totalInWard;
        double totalOutWard;
        double totalClosing;

        public ShowReportAsyncTask(Context context, String fromDate, String toDate) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
            clearAdapterData();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                mRows = TransactionDbHelper.getInstance(mContext).selectDetailStockReportOffline(mFromDate, mToDate);
                for (int i = 1; i < mRows.size(); i++) {
                    totalInWard += value(mRows.get(i).getInWard());
                    totalOutWard += value(mRows.get(i).getOutWard());
                    totalClosing += value(mRows.get(i).getClosing());
                }
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                return getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
        }

        // A blank or missing number counts as 0.
        private double value(String number) {
            return number == null || number.trim().isEmpty() ? 0 : Double.parseDouble(number.trim());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            materialProgressBar.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mContext, s);
            } else if (mRows.size() <= 1) {
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
            } else {
                detailStockReportModels.addAll(mRows);
                detailStockReportAdapter = new DetailStockReportAdapter(DetailStockReportOfflineActivity.this, detailStockReportModels, true, true, true, true, true, true, true, true, true, true, true, true, true, (float) totalClosing, (float) totalInWard, (float) totalOutWard);
                recyclerViewReport.setAdapter(detailStockReportAdapter);
                textViewTotal.setText("In: " + MethodSingleton.getInstance().convertIntoStringFormat(totalInWard) + "   Out: " + MethodSingleton.getInstance().convertIntoStringFormat(totalOutWard) + "   Stock: " + MethodSingleton.getInstance().convertIntoStringFormat(totalClosing));
                linearLayoutTotal.setVisibility(View.VISIBLE);
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
            }
        }
    }
}
