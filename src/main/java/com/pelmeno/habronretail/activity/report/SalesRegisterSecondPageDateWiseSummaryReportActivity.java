package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.SalesRegisterSecondPageDateSummaryAdapter;
import com.pelmeno.habronretail.db.models.SalesRegisterSecondPageDateWiseSummaryModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Second page of the sales register: the days of the month ("MOYEAR", yyyy-MM) tapped on the
 * sale report's month summary, each with its quantity, sales, discount and profit.
 */
public class SalesRegisterSecondPageDateWiseSummaryReportActivity extends AppCompatActivity {

    RecyclerView recyclerViewSalesRegisterDateWise;
    ProgressBar materialProgressBar;
    List<SalesRegisterSecondPageDateWiseSummaryModel> salesRegisterSecondPageDateWiseSummaryModels;
    SalesRegisterSecondPageDateSummaryAdapter salesRegisterSecondPageDateSummaryAdapter;
    String moYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_register_second_page_date_wise_summary_report);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(SalesRegisterSecondPageDateWiseSummaryReportActivity.this));
        inIt();
    }

    public void inIt() {
        moYear = getIntent().getStringExtra("MOYEAR");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle(moYear);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    MethodSingleton.getInstance().activityBackAnimation(SalesRegisterSecondPageDateWiseSummaryReportActivity.this);
                }
            });
        }

        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        recyclerViewSalesRegisterDateWise = findViewById(R.id.recyclerViewSalesRegisterDateWise_Id);
        recyclerViewSalesRegisterDateWise.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSalesRegisterDateWise.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        salesRegisterSecondPageDateWiseSummaryModels = new ArrayList<>();
        salesRegisterSecondPageDateSummaryAdapter = new SalesRegisterSecondPageDateSummaryAdapter(this, salesRegisterSecondPageDateWiseSummaryModels);
        recyclerViewSalesRegisterDateWise.setAdapter(salesRegisterSecondPageDateSummaryAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }

        new DateWiseSummaryAsyncTask(this, moYear).execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MethodSingleton.getInstance().activityBackAnimation(SalesRegisterSecondPageDateWiseSummaryReportActivity.this);
    }

    /**
     * Reads the days of the month from the shop database and shows them.
     */
    private class DateWiseSummaryAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mMoYear, result = null;
        List<SalesRegisterSecondPageDateWiseSummaryModel> models = new ArrayList<>();

        DateWiseSummaryAsyncTask(Context context, String moYear) {
            mContext = context;
            mMoYear = moYear;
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
                    preparedStatement = connection.prepareStatement(SqlServerQuery.selectSalesRegisterDateWiseSummary());
                    preparedStatement.setString(1, mMoYear);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        SalesRegisterSecondPageDateWiseSummaryModel model = new SalesRegisterSecondPageDateWiseSummaryModel();
                        model.setDate(resultSet.getString("Date"));
                        model.setDay(resultSet.getString("Day"));
                        model.setTotalSales(resultSet.getString("TotalSales"));
                        model.setQty(resultSet.getString("Qty"));
                        model.setDiscount(resultSet.getString("Discount"));
                        model.setProfit(resultSet.getString("Profit"));
                        model.setTotal_Qty_Name("Qty: " + model.getQty());
                        model.setTotal_Sales_Name("Sales: " + model.getTotalSales());
                        model.setTotal_Discount_Name("Discount: " + model.getDiscount());
                        model.setTotal_Profit_Name("Profit: " + model.getProfit());
                        models.add(model);
                    }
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

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            materialProgressBar.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mContext, s);
            } else if (models.isEmpty()) {
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
            } else {
                salesRegisterSecondPageDateWiseSummaryModels = models;
                salesRegisterSecondPageDateSummaryAdapter = new SalesRegisterSecondPageDateSummaryAdapter(SalesRegisterSecondPageDateWiseSummaryReportActivity.this, salesRegisterSecondPageDateWiseSummaryModels);
                recyclerViewSalesRegisterDateWise.setAdapter(salesRegisterSecondPageDateSummaryAdapter);
            }
        }
    }
}
