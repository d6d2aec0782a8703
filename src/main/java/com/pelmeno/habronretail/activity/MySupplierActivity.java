package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SupplierCardAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SupplierListModel;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The suppliers: the other companies in the company master, as cards. The search box narrows the
 * cards by name; a tap on a card goes on to that supplier (SupplierCardAdapter).
 */
public class MySupplierActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerViewSupplier;
    ProgressBar progressBarAsyncTaskLoad;
    EditText editTextSearchSupplier;
    SupplierCardAdapter supplierCardAdapter;
    List<SupplierListModel> supplierListModels;
    UserInfo userInfo;
    GetSupplierAsync getSupplierAsync;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supplier);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("My Supplier");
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
        progressBarAsyncTaskLoad = findViewById(R.id.progressBarAsyncTaskLoad_Id);
        editTextSearchSupplier = findViewById(R.id.editTextSearchSupplier_Id);
        recyclerViewSupplier = findViewById(R.id.recyclerViewSupplier_Id);
        recyclerViewSupplier.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSupplier.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        supplierListModels = new ArrayList<>();
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

        editTextSearchSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (supplierCardAdapter != null) {
                    String text = s.toString().trim().toLowerCase();
                    List<SupplierListModel> filteredList = new ArrayList<>();
                    for (SupplierListModel supplierListModel : supplierListModels) {
                        if (supplierListModel.getSupplierName() != null && supplierListModel.getSupplierName().toLowerCase().contains(text)) {
                            filteredList.add(supplierListModel);
                        }
                    }
                    supplierCardAdapter.setFilter(filteredList);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarAsyncTaskLoad.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }

        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            try {
                getSupplierAsync = new GetSupplierAsync(userInfo.selectOneField(UserInfo.DATABASE_NAME));
                getSupplierAsync.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    /**
     * Reads the suppliers from the company master off the main thread. The outcome is one of the
     * R.string messages, told apart by their text in onPostExecute.
     */
    public class GetSupplierAsync extends AsyncTask<String, String, String> {
        String TAG = GetSupplierAsync.class.getSimpleName();
        String result = null;
        String mCLC = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<SupplierListModel> suppliers = new ArrayList<>();

        GetSupplierAsync(String _CLC) {
            mCLC = _CLC;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarAsyncTaskLoad.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = connection.prepareStatement("select CLC, ClN, cla1, cla2, cla3, cla4 from cms where CLC <> ? order by ClN");
                    preparedStatement.setString(1, mCLC != null ? mCLC : "");
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        SupplierListModel supplierListModel = new SupplierListModel();
                        supplierListModel.setCLC(resultSet.getString("CLC"));
                        supplierListModel.setSupplierName(resultSet.getString("ClN"));
                        supplierListModel.setAdd1(resultSet.getString("cla1"));
                        supplierListModel.setAdd2(resultSet.getString("cla2"));
                        supplierListModel.setAdd3(resultSet.getString("cla3"));
                        supplierListModel.setAdd4(resultSet.getString("cla4"));
                        suppliers.add(supplierListModel);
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
            progressBarAsyncTaskLoad.setVisibility(View.GONE);
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                supplierListModels = suppliers;
                if (supplierListModels.isEmpty()) {
                    MethodSingleton.getInstance().message(MySupplierActivity.this, getResources().getString(R.string.error_record_not_found));
                }
                supplierCardAdapter = new SupplierCardAdapter(MySupplierActivity.this, new ArrayList<>(supplierListModels));
                recyclerViewSupplier.setAdapter(supplierCardAdapter);
            } else {
                MethodSingleton.getInstance().message(MySupplierActivity.this, s);
            }
        }
    }

    public void callBack() {
        Intent intent = new Intent(MySupplierActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(MySupplierActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getSupplierAsync != null) {
            getSupplierAsync.cancel(true);
            getSupplierAsync = null;
        }
    }
}
