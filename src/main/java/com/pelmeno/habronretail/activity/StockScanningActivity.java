package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The stock scanning files (tables) of this device: one is opened, or a new one named, in StockScanningBarcodeActivity,
 * where each scanned barcode is counted under the file's name.
 */
public class StockScanningActivity extends AppCompatActivity implements View.OnClickListener {
    int ViewTab = 1;
    UserInfo userInfo;
    String ImeiNo;
    EditText editTextTableName;
    Button buttonOpenTable;
    ListView listViewTables;
    ProgressBar progressBarRefreshData;
    SwitchCompat switchCompatCheckConnection;
    List<String> tableNames = new ArrayList<>();
    List<String> tableRows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_scanning);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_stock_scanning));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backCall();
                }
            });
        }
        editTextTableName = findViewById(R.id.editTextTableName_Id);
        buttonOpenTable = findViewById(R.id.buttonOpenTable_Id);
        listViewTables = findViewById(R.id.listViewTables_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        buttonOpenTable.setOnClickListener(this);
        listViewTables.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                openTable(tableNames.get(position));
            }
        });
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(StockScanningActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            ImeiNo = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new GetTablesAsyncTask(ImeiNo).execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }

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
            buttonOpenTable.setBackground(buttonshape);
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    private void openTable(String tableName) {
        Intent intent = new Intent(StockScanningActivity.this, StockScanningBarcodeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("TableName", tableName);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityOpenAnimation(StockScanningActivity.this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonOpenTable_Id) {
            String tableName = editTextTableName.getText().toString().trim().toUpperCase();
            if (tableName.isEmpty()) {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.hint_enter_file_name));
            } else {
                openTable(tableName);
            }
        }
    }

    public void backCall() {
        Intent intent = new Intent(StockScanningActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(StockScanningActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backCall();
    }

    private class GetTablesAsyncTask extends AsyncTask<String, String, String> {
        String result = null, mImeiNo;
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<String> names = new ArrayList<>(), rows = new ArrayList<>();

        GetTablesAsyncTask(String imeiNo) {
            mImeiNo = imeiNo;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = con.prepareStatement(SqlServerQuery.GetStockScanTables());
                    preparedStatement.setString(1, mImeiNo);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        names.add(resultSet.getString("TblName"));
                        rows.add(resultSet.getString("TblName") + "  (" + resultSet.getString("Barcodes") + " barcodes, "
                                + MethodSingleton.getInstance().convertIntoStringFormat(resultSet.getDouble("Qty")) + " pcs)");
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(con);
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
                tableNames = names;
                tableRows = rows;
                listViewTables.setAdapter(new ArrayAdapter<>(StockScanningActivity.this, android.R.layout.simple_list_item_1, tableRows));
            } else {
                MethodSingleton.getInstance().message(StockScanningActivity.this, s);
            }
        }
    }
}
