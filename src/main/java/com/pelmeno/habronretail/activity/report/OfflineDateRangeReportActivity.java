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
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The offline date-range reports: a from/to date, a Show button, the rows the offline download filled for that range
 * in the report's own adapter, and a totals bar summed over the rows shown. Each report gives its title, rows,
 * totals and adapter.
 */
public abstract class OfflineDateRangeReportActivity<T> extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    EditText editTextFromDate, editTextToDate;
    Button buttonShowReport;
    ProgressBar materialProgressBar;
    RecyclerView recyclerViewReport;
    LinearLayout linearLayoutTotal;
    TextView textViewTotal;
    List<T> reportRows;
    RecyclerView.Adapter<?> reportAdapter;
    ShowReportAsyncTask currentTask;

    /** The report's title in the toolbar. */
    protected abstract String reportTitle();

    /** The rows of the range from the local tables, the first row being the header. */
    protected abstract List<T> loadRows(Context context, String fromDate, String toDate) throws Exception;

    /** The totals bar's text, summed over the data rows (all but the header). */
    protected abstract String totals(List<T> rows);

    /** The report's own adapter over the rows shown, of the range they were read for (after totals). */
    protected abstract RecyclerView.Adapter<?> newAdapter(List<T> rows, String fromDate, String toDate);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_date_range_report);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, getClass().getSimpleName());
        startService(intent);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(reportTitle());
        setSupportActionBar(toolbar);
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
        reportRows = new ArrayList<>();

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
                currentTask = new ShowReportAsyncTask(this, editTextFromDate.getText().toString().trim(), editTextToDate.getText().toString().trim());
                currentTask.execute();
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
                currentTask = null;
                clearAdapterData();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void clearAdapterData() {
        reportRows.clear();
        if (reportAdapter != null) {
            reportAdapter.notifyDataSetChanged();
        }
        linearLayoutTotal.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(this, OfflineReportMenuActivity.class);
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
        List<T> mRows;
        String mTotals;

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
                mRows = loadRows(mContext, mFromDate, mToDate);
                mTotals = totals(mRows);
                return getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                return getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (currentTask != this) {
                if (currentTask == null) {
                    materialProgressBar.setVisibility(View.GONE);
                }
                return;
            }
            materialProgressBar.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mContext, s);
            } else if (mRows.size() <= 1) {
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
            } else {
                reportRows.addAll(mRows);
                reportAdapter = newAdapter(reportRows, mFromDate, mToDate);
                recyclerViewReport.setAdapter(reportAdapter);
                textViewTotal.setText(mTotals);
                linearLayoutTotal.setVisibility(View.VISIBLE);
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
            }
        }
    }

    /** A blank or missing number counts as 0. */
    protected static double value(String number) {
        return number == null || number.trim().isEmpty() ? 0 : Double.parseDouble(number.trim());
    }
}
