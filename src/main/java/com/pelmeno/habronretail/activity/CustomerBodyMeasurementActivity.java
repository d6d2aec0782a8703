package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.transactionmodels.MstBodySizeItemModel;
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
 * Takes a customer's body measurements for one garment. The garments and the labels of their
 * fifteen measurement fields (FL1 to FL15) come from the shop database; a field whose label is
 * empty is hidden. Saving writes the customer's mobile number, the garment and the values.
 */
public class CustomerBodyMeasurementActivity extends AppCompatActivity implements View.OnClickListener {
    int ViewTab = 1;
    UserInfo userInfo;
    EditText editTextMobileNo;
    Spinner spinnerItem;
    Button buttonSave;
    ProgressBar progressBarRefreshData;
    EditText[] editTextFields;
    List<MstBodySizeItemModel> mstBodySizeItemModels;
    MstBodySizeItemModel selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_body_measurement);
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
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        editTextMobileNo = findViewById(R.id.editTextMobileNo_Id);
        spinnerItem = findViewById(R.id.spinnerItem_Id);
        buttonSave = findViewById(R.id.buttonSave_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        buttonSave.setOnClickListener(this);
        editTextFields = new EditText[]{findViewById(R.id.editTextFL1_Id), findViewById(R.id.editTextFL2_Id),
                findViewById(R.id.editTextFL3_Id), findViewById(R.id.editTextFL4_Id), findViewById(R.id.editTextFL5_Id),
                findViewById(R.id.editTextFL6_Id), findViewById(R.id.editTextFL7_Id), findViewById(R.id.editTextFL8_Id),
                findViewById(R.id.editTextFL9_Id), findViewById(R.id.editTextFL10_Id), findViewById(R.id.editTextFL11_Id),
                findViewById(R.id.editTextFL12_Id), findViewById(R.id.editTextFL13_Id), findViewById(R.id.editTextFL14_Id),
                findViewById(R.id.editTextFL15_Id)};
        mstBodySizeItemModels = new ArrayList<>();
        spinnerItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showFields(mstBodySizeItemModels.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }

        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new LoadBodySizeItemsAsyncTask().execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    /**
     * Shows one field per label the garment has, with the label as its hint, and clears them all.
     */
    private void showFields(MstBodySizeItemModel item) {
        selectedItem = item;
        String[] labels = labels(item);
        for (int i = 0; i < editTextFields.length; i++) {
            editTextFields[i].setText("");
            editTextFields[i].setHint(labels[i]);
            editTextFields[i].setVisibility(TextUtils.isEmpty(labels[i]) ? View.GONE : View.VISIBLE);
        }
    }

    private String[] labels(MstBodySizeItemModel item) {
        return new String[]{item.getFL1(), item.getFL2(), item.getFL3(), item.getFL4(), item.getFL5(), item.getFL6(),
                item.getFL7(), item.getFL8(), item.getFL9(), item.getFL10(), item.getFL11(), item.getFL12(),
                item.getFL13(), item.getFL14(), item.getFL15()};
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonSave_Id) {
            String mobileNo = editTextMobileNo.getText().toString().trim();
            if (TextUtils.isEmpty(mobileNo)) {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_mobile_no));
            } else if (mobileNo.length() != 10) {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_enter_mobile_len));
            } else if (selectedItem != null) {
                String[] values = new String[editTextFields.length];
                for (int i = 0; i < editTextFields.length; i++) {
                    values[i] = editTextFields[i].getVisibility() == View.VISIBLE && !TextUtils.isEmpty(editTextFields[i].getText().toString().trim())
                            ? editTextFields[i].getText().toString().trim() : null;
                }
                new SaveBodySizeAsyncTask(mobileNo, selectedItem.getItemCode(), values).execute();
            }
        }
    }

    private class LoadBodySizeItemsAsyncTask extends AsyncTask<String, String, String> {
        String result = null;

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
            mstBodySizeItemModels.clear();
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
                    preparedStatement = connection.prepareStatement(SqlServerQuery.GetBodySizeItems());
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        MstBodySizeItemModel model = new MstBodySizeItemModel();
                        model.setItemCode(resultSet.getString("ItemCode"));
                        model.setItemName(resultSet.getString("ItemName"));
                        model.setFL1(resultSet.getString("FL1"));
                        model.setFL2(resultSet.getString("FL2"));
                        model.setFL3(resultSet.getString("FL3"));
                        model.setFL4(resultSet.getString("FL4"));
                        model.setFL5(resultSet.getString("FL5"));
                        model.setFL6(resultSet.getString("FL6"));
                        model.setFL7(resultSet.getString("FL7"));
                        model.setFL8(resultSet.getString("FL8"));
                        model.setFL9(resultSet.getString("FL9"));
                        model.setFL10(resultSet.getString("FL10"));
                        model.setFL11(resultSet.getString("FL11"));
                        model.setFL12(resultSet.getString("FL12"));
                        model.setFL13(resultSet.getString("FL13"));
                        model.setFL14(resultSet.getString("FL14"));
                        model.setFL15(resultSet.getString("FL15"));
                        model.setExt(resultSet.getString("Ext"));
                        model.setCustCode(resultSet.getString("CustCode"));
                        mstBodySizeItemModels.add(model);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarRefreshData.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                List<String> itemNames = new ArrayList<>();
                for (MstBodySizeItemModel model : mstBodySizeItemModels) {
                    itemNames.add(model.getItemName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CustomerBodyMeasurementActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, itemNames);
                spinnerItem.setAdapter(adapter);
                if (!mstBodySizeItemModels.isEmpty()) {
                    showFields(mstBodySizeItemModels.get(0));
                }
            } else {
                MethodSingleton.getInstance().message(CustomerBodyMeasurementActivity.this, result);
            }
        }
    }

    private class SaveBodySizeAsyncTask extends AsyncTask<String, String, String> {
        String mMobileNo, mItemCode;
        String[] mValues;
        String result = null;

        SaveBodySizeAsyncTask(String mobileNo, String itemCode, String[] values) {
            mMobileNo = mobileNo;
            mItemCode = itemCode;
            mValues = values;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.InsertCustomerBodySize());
                    preparedStatement.setString(1, mMobileNo);
                    preparedStatement.setString(2, mItemCode);
                    for (int i = 0; i < mValues.length; i++) {
                        preparedStatement.setString(3 + i, mValues[i]);
                    }
                    preparedStatement.setString(3 + mValues.length, userInfo.selectOneField(UserInfo.IMEI));
                    preparedStatement.executeUpdate();
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server);
            } finally {
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarRefreshData.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(CustomerBodyMeasurementActivity.this, getResources().getString(R.string.success));
                MethodSingleton.getInstance().playSound(CustomerBodyMeasurementActivity.this, ConstantString.ADD_TONE);
                editTextMobileNo.setText("");
                showFields(selectedItem);
            } else {
                MethodSingleton.getInstance().message(CustomerBodyMeasurementActivity.this, result);
            }
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, MenuActivity.class);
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
