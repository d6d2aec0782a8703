package com.pelmeno.habronretail.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.ProductOfSubGroupAdapter;
import com.pelmeno.habronretail.db.models.ProductOfSubGroupModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * The products of one sub group of a major group (opened by SubGroupOfMajorGroupAdapter), read from the shop's
 * database and listed by ProductOfSubGroupAdapter, which opens AttributesOfProductActivity for the one tapped.
 */
public class ProductOfSubGroupActivity extends AppCompatActivity {
    Toolbar toolbar;
    ProgressBar progressBarProductLoading;
    RecyclerView recyclerViewProductOfSubGroup;
    TextView textViewSubGroupName;
    List<ProductOfSubGroupModel> productOfSubGroupModels = new ArrayList<>();
    ProductOfSubGroupAdapter productOfSubGroupAdapter;
    String MajorGroupCode, MajorGroupName, SubGroupCode, SubGroupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_of_sub_group);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        progressBarProductLoading = findViewById(R.id.progressBarProductLoading_Id);
        textViewSubGroupName = findViewById(R.id.textViewSubGroupName_Id);
        recyclerViewProductOfSubGroup = findViewById(R.id.recyclerViewProductOfSubGroup_Id);
        recyclerViewProductOfSubGroup.setItemAnimator(new DefaultItemAnimator());
        recyclerViewProductOfSubGroup.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        MajorGroupCode = getIntent().getStringExtra("MajorGroupCode");
        MajorGroupName = getIntent().getStringExtra("MajorGroupName");
        SubGroupCode = getIntent().getStringExtra("SubGroupCode");
        SubGroupName = getIntent().getStringExtra("SubGroupName");
        textViewSubGroupName.setText(MajorGroupName + " > " + SubGroupName);
        textViewSubGroupName.setTypeface(Typeface.createFromAsset(getAssets(), "FutuBk.ttf"), Typeface.BOLD);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }

        new GetProductOfSubGroupAsyncTask(MajorGroupCode, SubGroupCode).execute();
    }

    private class GetProductOfSubGroupAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        String mMajorGroupCode, mSubGroupCode;
        List<ProductOfSubGroupModel> models = new ArrayList<>();

        GetProductOfSubGroupAsyncTask(String majorGroupCode, String subGroupCode) {
            mMajorGroupCode = majorGroupCode;
            mSubGroupCode = subGroupCode;
        }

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
                    PreparedStatement preparedStatement = connection.prepareStatement(SqlServerQuery.GetProductOfSubGroup());
                    preparedStatement.setString(1, mMajorGroupCode);
                    preparedStatement.setString(2, mSubGroupCode);
                    ResultSet resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        ProductOfSubGroupModel model = new ProductOfSubGroupModel();
                        model.setICODE(resultSet.getString("ICODE"));
                        model.setINAME(resultSet.getString("INAME"));
                        models.add(model);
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarProductLoading.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                productOfSubGroupModels.clear();
                productOfSubGroupModels.addAll(models);
                productOfSubGroupAdapter = new ProductOfSubGroupAdapter(ProductOfSubGroupActivity.this, productOfSubGroupModels,
                        MajorGroupCode, MajorGroupName, SubGroupCode, SubGroupName);
                recyclerViewProductOfSubGroup.setAdapter(productOfSubGroupAdapter);
            } else {
                MethodSingleton.getInstance().message(ProductOfSubGroupActivity.this, result);
            }
        }
    }
}
