package com.pelmeno.habronretail.activity.report;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.transactiondao.BrnData;
import com.pelmeno.habronretail.db.transactiondao.TrbILDt;
import com.pelmeno.habronretail.db.transactiondao.TriNvDt;
import com.pelmeno.habronretail.db.transactiondao.TrvChr;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.RefreshListener;
import com.pelmeno.habronretail.services.GetMstTransactionTableService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.GetMstTransactionTableAsyncTask;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Downloads what the offline reports read: the masters (GetMstTransactionTableAsyncTask and
 * GetMstTransactionTableService) and the vouchers with their lines (trvchr, trinvdt, trbildt) and the barcodes bought (brndata) of the
 * chosen dates. The dates are kept under ConstantString.PREF_FROM_DATE and PREF_TO_DATE.
 */
public class OfflineReportsDownloadActivity extends AppCompatActivity implements View.OnClickListener,
        AlertMessageBoxOkClickCallback, RefreshListener {

    static String TAG = OfflineReportsDownloadActivity.class.getSimpleName();
    Toolbar toolbar;
    EditText editTextDownloadFromDate, editTextDownloadToDate;
    Button buttonDownload;
    ProgressBar materialProgressBar;

    /**
     * Each voucher table with its date column.
     */
    static final String[][] TRANSACTION_TABLES = {
            {TrvChr.TABLE_NAME, TrvChr.TR_DT},
            {TriNvDt.TABLE_NAME, TriNvDt.TR_DT},
            {TrbILDt.TABLE_NAME, TrbILDt.DT},
            {BrnData.TABLE_NAME, BrnData.TR_DT}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_reports_download);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.dialog_offline_report_download_title));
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
        editTextDownloadFromDate = findViewById(R.id.editTextDownloadFromDate_Id);
        editTextDownloadToDate = findViewById(R.id.editTextDownloadToDate_Id);
        buttonDownload = findViewById(R.id.buttonDownload_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        editTextDownloadFromDate.setOnClickListener(this);
        editTextDownloadToDate.setOnClickListener(this);
        buttonDownload.setOnClickListener(this);

        // The range of the last download, or the financial year up to today.
        String currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        editTextDownloadFromDate.setText(SharedPreference.getInstance(this).getString(ConstantString.PREF_FROM_DATE, MethodSingleton.getInstance().getFinancialDate()));
        editTextDownloadToDate.setText(SharedPreference.getInstance(this).getString(ConstantString.PREF_TO_DATE, currentDate));

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editTextDownloadFromDate_Id:
                MethodSingleton.getInstance().datePicker(this, editTextDownloadFromDate);
                break;
            case R.id.editTextDownloadToDate_Id:
                // Picking the to date asks at once whether to download.
                MethodSingleton.getInstance().datePicker(this, editTextDownloadToDate, this);
                break;
            case R.id.buttonDownload_Id:
                AlertDialogMethod.alertDialogBox(this, getResources().getString(R.string.dialog_offline_report_download_title),
                        getResources().getString(R.string.dialog_offline_report_download_message_one),
                        getResources().getString(R.string.btn_ok), getResources().getString(R.string.btn_cancel), 1, this);
                break;
        }
    }

    @Override
    public void onProceed(int position) {
        if (MethodSingleton.getInstance().validationSaleReport(this, editTextDownloadFromDate, editTextDownloadToDate)) {
            if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                SharedPreference.getInstance(this).putString(ConstantString.PREF_FROM_DATE, editTextDownloadFromDate.getText().toString().trim());
                SharedPreference.getInstance(this).putString(ConstantString.PREF_TO_DATE, editTextDownloadToDate.getText().toString().trim());
                // The masters first; onRefreshListener goes on with the vouchers.
                new GetMstTransactionTableAsyncTask(this, this).execute();
                startService(new Intent(this, GetMstTransactionTableService.class));
            } else {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRefreshListener(String result) {
        if (result != null && result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
            new DownloadTransactionTablesAsyncTask(this, editTextDownloadFromDate.getText().toString().trim(),
                    editTextDownloadToDate.getText().toString().trim()).execute();
        }
    }

    /**
     * Copies the vouchers of the range into the local tables, column by column where the local
     * table has the column, after removing the local rows of the same range.
     */
    public class DownloadTransactionTablesAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mFromDate, mToDate;
        String result = null;

        DownloadTransactionTablesAsyncTask(Context context, String fromDate, String toDate) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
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
            SQLiteDatabase database = TransactionDbHelper.getInstance(mContext).getSQLiteDatabase();
            SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                String localFrom = dayFormat.format(MethodSingleton.getInstance().dateFormat(mFromDate));
                String localTo = dayFormat.format(MethodSingleton.getInstance().dateFormat(mToDate));
                for (String[] table : TRANSACTION_TABLES) {
                    Set<String> localColumns = new HashSet<>();
                    Cursor cursor = database.rawQuery("PRAGMA table_info(" + table[0] + ")", null);
                    while (cursor.moveToNext()) {
                        localColumns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.ENGLISH));
                    }
                    cursor.close();
                    preparedStatement = connection.prepareStatement("select * from " + table[0] + " where " + table[1]
                            + " >= CONVERT(datetime, ?, 105) and " + table[1] + " < DATEADD(day, 1, CONVERT(datetime, ?, 105))");
                    preparedStatement.setString(1, mFromDate);
                    preparedStatement.setString(2, mToDate);
                    resultSet = preparedStatement.executeQuery();
                    ResultSetMetaData metaData = resultSet.getMetaData();
                    database.beginTransaction();
                    try {
                        database.delete(table[0], table[1] + " >= ? and " + table[1] + " < date(?, '+1 day')", new String[]{localFrom, localTo});
                        while (resultSet.next()) {
                            ContentValues contentValues = new ContentValues();
                            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                                String column = metaData.getColumnLabel(i);
                                if (!localColumns.contains(column.toLowerCase(Locale.ENGLISH))) {
                                    continue;
                                }
                                Object value = resultSet.getObject(i);
                                if (value instanceof Timestamp) {
                                    contentValues.put(column, localFormat.format((Timestamp) value));
                                } else {
                                    contentValues.put(column, value != null ? resultSet.getString(i) : null);
                                }
                            }
                            database.insert(table[0], null, contentValues);
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                }
                result = getResources().getString(R.string.error_in_sql_server_success);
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
            materialProgressBar.setVisibility(View.GONE);
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_download));
            } else {
                MethodSingleton.getInstance().message(mContext, s);
            }
        }
    }

    public void callBack() {
        Intent intent = new Intent(OfflineReportsDownloadActivity.this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(OfflineReportsDownloadActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }
}
