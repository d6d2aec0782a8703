package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.services.SupplierVisitService;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.SupplierConnectionClass;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Checks that the supplier chosen (SUPPLIER_CLC) lets this device in: the supplier's server is read from the company
 * master (cms), and the device must stand authorised (ca 1) in the supplier's LCD table. A device not there yet is
 * registered there and waits for the supplier to authorise it. An authorised device goes on to the supplier's products.
 */
public class SupplierVerificationActivity extends AppCompatActivity implements View.OnClickListener {
    String mSupplierClc;
    UserInfo userInfo;
    TextView textViewSupplierName, textViewVerificationStatus;
    Button buttonVerifyAgain;
    ProgressBar progressBarRefreshData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_verification);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_supplier_verification));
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
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        mSupplierClc = getIntent().getStringExtra(ConstantString.SUPPLIER_CLC);
        textViewSupplierName = findViewById(R.id.textViewSupplierName_Id);
        textViewVerificationStatus = findViewById(R.id.textViewVerificationStatus_Id);
        buttonVerifyAgain = findViewById(R.id.buttonVerifyAgain_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        buttonVerifyAgain.setOnClickListener(this);
        textViewSupplierName.setText(SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_NAME, ""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            GradientDrawable buttonshape = new GradientDrawable();
            buttonshape.setCornerRadius(10);
            buttonshape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonVerifyAgain.setBackground(buttonshape);
        }
        verify();
    }

    private void verify() {
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new VerifySupplierAsyncTask(mSupplierClc).execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonVerifyAgain_Id) {
            verify();
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, MySupplierActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    private class VerifySupplierAsyncTask extends AsyncTask<String, String, String> {
        String result = null, mClc, ca = null;
        boolean isDeviceInLcd = false;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        VerifySupplierAsyncTask(String clc) {
            mClc = clc;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
            buttonVerifyAgain.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... strings) {
            String csi = null, squser = null, sqpass = null, sqport = null;
            try {
                connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                preparedStatement = connection.prepareStatement(SqlServerQuery.GetSupplierConnection(mClc));
                resultSet = preparedStatement.executeQuery();
                if (resultSet.next()) {
                    csi = resultSet.getString("csi");
                    squser = resultSet.getString("squser");
                    sqpass = resultSet.getString("sqpass");
                    sqport = resultSet.getString("sqport");
                }
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
                if (csi == null) {
                    return getResources().getString(R.string.pending_to_authorised_client);
                }
                // read by the supplier's screens (WishListSupplierActivity) to reach its database
                SharedPreference.getInstance(SupplierVerificationActivity.this).putString(ConstantString.SUPPLIER_CSI, csi.trim());
                SharedPreference.getInstance(SupplierVerificationActivity.this).putString(ConstantString.SQL_USERNAME_PREF, squser);
                SharedPreference.getInstance(SupplierVerificationActivity.this).putString(ConstantString.SQL_PASSWORD_PREF, sqpass);
                SharedPreference.getInstance(SupplierVerificationActivity.this).putString(ConstantString.SQL_PORT_PREF, sqport);

                connection = SupplierConnectionClass.CONN("S" + mClc, csi.trim(), squser, sqpass, sqport);
                if (connection == null) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                String imei = userInfo.selectOneField(UserInfo.IMEI);
                preparedStatement = connection.prepareStatement(SqlServerQuery.checkAuthorizationInClientLcdTable(imei, mClc));
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    isDeviceInLcd = true;
                    ca = resultSet.getString("ca") != null ? resultSet.getString("ca").trim() : null;
                }
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                if (!isDeviceInLcd) {
                    preparedStatement = DbUtils.prepare(connection, SqlServerQuery.InsertUserInfoToSupplierLCD(), mClc, imei,
                            userInfo.selectOneField(UserInfo.MOBILE_NUMBER1),
                            userInfo.selectOneField(UserInfo.EMAIL_ID),
                            userInfo.selectOneField(UserInfo.FULL_NAME),
                            userInfo.selectOneField(UserInfo.DEVICE_NAME),
                            userInfo.selectOneField(UserInfo.USER_NAME),
                            userInfo.selectOneField(UserInfo.USER_PASSWARD),
                            userInfo.selectOneField(UserInfo.DEVICE_IP));
                    preparedStatement.executeUpdate();
                    result = getResources().getString(R.string.registered_but_panding_to_authorised);
                } else if ("1".equals(ca)) {
                    result = getResources().getString(R.string.error_in_sql_server_success);
                } else {
                    result = getResources().getString(R.string.pending_to_authorised);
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
            progressBarRefreshData.setVisibility(View.GONE);
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                Intent visit = new Intent(SupplierVerificationActivity.this, SupplierVisitService.class);
                visit.putExtra("supplierClc", mClc);
                startService(visit);
                Intent intent = new Intent(SupplierVerificationActivity.this, MySupplierProductListDisplayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(ConstantString.SUPPLIER_CLC, mClc);
                startActivity(intent);
                finish();
                MethodSingleton.getInstance().activityOpenAnimation(SupplierVerificationActivity.this);
            } else {
                textViewVerificationStatus.setText(s);
                buttonVerifyAgain.setVisibility(View.VISIBLE);
            }
        }
    }
}
