package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.MajorGroupListAdapter;
import com.pelmeno.habronretail.adapter.UploadProductToFashionAppAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CallMajorGroupModel;
import com.pelmeno.habronretail.db.models.UploadProductToFashionAppModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Putting products up on the fashion app: the major groups to start from (MajorGroupListAdapter, which goes on to
 * their sub groups, products and attributes) and the products this device has put up (UploadProductToFashionAppAdapter),
 * read again each time the screen comes back.
 */
public class UploadProductToFashionAppActivity extends AppCompatActivity {
    int ViewTab = 2;
    Toolbar toolbar;
    ProgressBar progressBarProductLoading;
    RecyclerView recyclerViewMajorGroup, recyclerViewUploadedProducts;
    List<CallMajorGroupModel> callMajorGroupModels = new ArrayList<>();
    List<UploadProductToFashionAppModel> uploadProductToFashionAppModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_product_to_fashion_app);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_upload_product_to_fashion_app));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }
        progressBarProductLoading = findViewById(R.id.progressBarProductLoading_Id);
        recyclerViewMajorGroup = findViewById(R.id.recyclerViewMajorGroup_Id);
        recyclerViewMajorGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewUploadedProducts = findViewById(R.id.recyclerViewUploadedProducts_Id);
        recyclerViewUploadedProducts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new GetMajorGroupsAndProductsAsyncTask().execute();
    }

    private class GetMajorGroupsAndProductsAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        List<CallMajorGroupModel> majorGroups = new ArrayList<>();
        List<UploadProductToFashionAppModel> products = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    ResultSet resultSet = connection.prepareStatement(SqlServerQuery.GetMajorGroupList()).executeQuery();
                    while (resultSet.next()) {
                        CallMajorGroupModel model = new CallMajorGroupModel();
                        model.setMGCODE(resultSet.getString("MGCODE"));
                        model.setMGNAME(resultSet.getString("MGNAME"));
                        majorGroups.add(model);
                    }
                    UserInfo userInfo = new UserInfo(UploadProductToFashionAppActivity.this, UserInfoDbHelper.getInstance(UploadProductToFashionAppActivity.this).getSQLiteDatabase());
                    PreparedStatement preparedStatement = connection.prepareStatement(SqlServerQuery.GetFashionProducts());
                    preparedStatement.setString(1, userInfo.selectOneField(UserInfo.IMEI));
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        UploadProductToFashionAppModel model = new UploadProductToFashionAppModel();
                        model.setITEMNO(resultSet.getString("ITEMNO"));
                        model.setMGNAME(resultSet.getString("MGNAME"));
                        model.setSGNAME(resultSet.getString("SGNAME"));
                        model.setINAME(resultSet.getString("INAME"));
                        model.setItem_Detail(resultSet.getString("Item_Detail"));
                        model.setEntryDateTime(resultSet.getString("EntryDateTime"));
                        model.setMimageUrl("http://" + ConstantString.FASHION_APP_FTP_IP + ":" + ConstantString.PORT_IMG + ConstantString.PROD_IMG_FTP_PATH + "/" + resultSet.getString("ImageName"));
                        products.add(model);
                    }
                    connection.close();
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarProductLoading.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                callMajorGroupModels = majorGroups;
                uploadProductToFashionAppModels = products;
                recyclerViewMajorGroup.setAdapter(new MajorGroupListAdapter(UploadProductToFashionAppActivity.this, callMajorGroupModels));
                recyclerViewUploadedProducts.setAdapter(new UploadProductToFashionAppAdapter(UploadProductToFashionAppActivity.this, uploadProductToFashionAppModels));
            } else {
                MethodSingleton.getInstance().message(UploadProductToFashionAppActivity.this, result);
            }
        }
    }

    public void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backCall();
    }
}
