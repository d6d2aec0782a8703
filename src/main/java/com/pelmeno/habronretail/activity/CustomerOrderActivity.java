package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Takes an order line (article, colour, size, quantity) for the customer account chosen on
 * CustomerOrderListActivity (the AmName, AmCode, SubName and SubCode extras) and sends it to the
 * customer order service. The report button opens CustomerOrderReportActivity.
 */
public class CustomerOrderActivity extends AppCompatActivity implements View.OnClickListener {
    int ViewTab = 1;
    UserInfo userInfo;
    String mAmName, mAmCode, mSubName, mSubCode;
    EditText editTextArticleNo, editTextColor, editTextSize, editTextQty;
    Button buttonSaveOrder, buttonOrderReport;
    ProgressBar progressBarRefreshData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order);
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
        mAmName = getIntent().getStringExtra("AmName");
        mAmCode = getIntent().getStringExtra("AmCode");
        mSubName = getIntent().getStringExtra("SubName");
        mSubCode = getIntent().getStringExtra("SubCode");
        if (mSubName != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mSubName);
            getSupportActionBar().setSubtitle(mAmName);
        }
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        editTextArticleNo = findViewById(R.id.editTextArticleNo_Id);
        editTextColor = findViewById(R.id.editTextColor_Id);
        editTextSize = findViewById(R.id.editTextSize_Id);
        editTextQty = findViewById(R.id.editTextQty_Id);
        buttonSaveOrder = findViewById(R.id.buttonSaveOrder_Id);
        buttonOrderReport = findViewById(R.id.buttonOrderReport_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        buttonSaveOrder.setOnClickListener(this);
        buttonOrderReport.setOnClickListener(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
        // Opened without a customer (coming back from the report), only the report can be shown.
        buttonSaveOrder.setEnabled(mSubCode != null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSaveOrder_Id:
                if (TextUtils.isEmpty(editTextArticleNo.getText().toString().trim())
                        || TextUtils.isEmpty(editTextQty.getText().toString().trim())) {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_fields));
                } else if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    new SaveOrderAsync(editTextArticleNo.getText().toString().trim(), editTextColor.getText().toString().trim(),
                            editTextSize.getText().toString().trim(), editTextQty.getText().toString().trim()).execute();
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
                break;
            case R.id.buttonOrderReport_Id:
                Intent intent = new Intent(this, CustomerOrderReportActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
                startActivity(intent);
                finish();
                MethodSingleton.getInstance().activityOpenAnimation(this);
                break;
        }
    }

    /**
     * Posts {"DoWhat":"SaveOrder","ImeiNo":..,"Accd":..,"SubAcc":..,"ArticleNo":..,"Color":..,
     * "Size":..,"Qty":..}; the reply is an array whose first object's RESULT is "SUCCESS" when the
     * line was taken.
     */
    public class SaveOrderAsync extends AsyncTask<Void, Void, String> {
        String mArticleNo, mColor, mSize, mQty;
        String mResult = null;

        SaveOrderAsync(String articleNo, String color, String size, String qty) {
            mArticleNo = articleNo;
            mColor = color;
            mSize = size;
            mQty = qty;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            try {
                URL url = new URL(userInfo.selectOneField(UserInfo.CUSTOMER_ORDER_URL));
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("DoWhat", "SaveOrder");
                jsonObject.put("ImeiNo", userInfo.selectOneField(UserInfo.IMEI));
                jsonObject.put("Accd", mAmCode);
                jsonObject.put("SubAcc", mSubCode);
                jsonObject.put("ArticleNo", mArticleNo);
                jsonObject.put("Color", mColor);
                jsonObject.put("Size", mSize);
                jsonObject.put("Qty", mQty);
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                JSONArray jArray = new JSONArray(MethodSingleton.getInstance().convertStreamToString(bufferedInputStream));
                mResult = jArray.getJSONObject(0).getString("RESULT");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarRefreshData.setVisibility(View.GONE);
            if ("SUCCESS".equals(mResult)) {
                MethodSingleton.getInstance().message(CustomerOrderActivity.this, getResources().getString(R.string.success));
                MethodSingleton.getInstance().playSound(CustomerOrderActivity.this, ConstantString.ADD_TONE);
                editTextArticleNo.setText("");
                editTextColor.setText("");
                editTextSize.setText("");
                editTextQty.setText("");
            } else {
                MethodSingleton.getInstance().message(CustomerOrderActivity.this, "Try Again !");
            }
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, CustomerOrderListActivity.class);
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
