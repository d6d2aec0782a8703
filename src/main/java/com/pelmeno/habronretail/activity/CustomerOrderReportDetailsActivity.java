package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CustomerOrderReportListDetailsAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CustomerOrderReportDetailsModel;
import com.pelmeno.habronretail.db.models.ReportDetailsColorSizeQtyModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One customer's orders, today's or all (the "DoWhat" extra CustomerOrderReportAdapter puts), by
 * article with their colour, size and quantity lines, fetched from the customer order service.
 */
public class CustomerOrderReportDetailsActivity extends AppCompatActivity {
    int ViewTab = 1;
    UserInfo userInfo;
    ProgressBar progressBarRefreshData;
    RecyclerView recyclerViewOrderDetails;
    List<CustomerOrderReportDetailsModel> customerOrderReportDetailsModels;
    String mDoWhat, mAccd, mSubAcc, mSubName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_report_details);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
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
        mDoWhat = getIntent().getStringExtra("DoWhat");
        mAccd = getIntent().getStringExtra("Accd");
        mSubAcc = getIntent().getStringExtra("SubAcc");
        mSubName = getIntent().getStringExtra("SubName");
        if (mSubName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mSubName);
        }
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        recyclerViewOrderDetails = findViewById(R.id.recyclerViewOrderDetails_Id);
        recyclerViewOrderDetails.setItemAnimator(new DefaultItemAnimator());
        recyclerViewOrderDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        customerOrderReportDetailsModels = new ArrayList<>();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }

        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new GetOrderDetailsAsync().execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    /**
     * Posts {"DoWhat":..,"ImeiNo":..,"Accd":..,"SubAcc":..} and reads an array of articles, each
     * with ArticleNo, TotalQty, OrderDate, Order_ide and a Details array of Color, Size and Qty.
     */
    public class GetOrderDetailsAsync extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
            customerOrderReportDetailsModels.clear();
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(userInfo.selectOneField(UserInfo.CUSTOMER_ORDER_URL));
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpURLConnection.setRequestProperty("Accept", "application/json");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("DoWhat", mDoWhat);
                jsonObj.put("ImeiNo", userInfo.selectOneField(UserInfo.IMEI));
                jsonObj.put("Accd", mAccd);
                jsonObj.put("SubAcc", mSubAcc);
                Log.i("JSON", jsonObj.toString());
                DataOutputStream os = new DataOutputStream(httpURLConnection.getOutputStream());
                os.writeBytes(jsonObj.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(httpURLConnection.getResponseCode()));
                BufferedInputStream is = new BufferedInputStream(httpURLConnection.getInputStream());
                JSONArray jsonArray = new JSONArray(MethodSingleton.getInstance().convertStreamToString(is));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CustomerOrderReportDetailsModel model = new CustomerOrderReportDetailsModel();
                    model.setArticleNo(jsonObject.optString("ArticleNo", null));
                    model.setTotalQty(jsonObject.optString("TotalQty", null));
                    model.setOrderDate(jsonObject.optString("OrderDate", null));
                    model.setOrder_ide(jsonObject.optString("Order_ide", null));
                    List<ReportDetailsColorSizeQtyModel> lines = new ArrayList<>();
                    JSONArray details = jsonObject.optJSONArray("Details");
                    if (details != null) {
                        for (int j = 0; j < details.length(); j++) {
                            JSONObject detail = details.getJSONObject(j);
                            ReportDetailsColorSizeQtyModel line = new ReportDetailsColorSizeQtyModel();
                            line.setColor(detail.optString("Color", null));
                            line.setSize(detail.optString("Size", null));
                            line.setQty(detail.optString("Qty", null));
                            lines.add(line);
                        }
                    }
                    model.setReportDetailsColorSizeQtyModels(lines);
                    customerOrderReportDetailsModels.add(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            progressBarRefreshData.setVisibility(View.GONE);
            recyclerViewOrderDetails.setAdapter(new CustomerOrderReportListDetailsAdapter(CustomerOrderReportDetailsActivity.this, customerOrderReportDetailsModels));
            if (!"Success".equals(s)) {
                MethodSingleton.getInstance().message(CustomerOrderReportDetailsActivity.this, getResources().getString(R.string.error_internet_message));
            }
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, CustomerOrderReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }
}
