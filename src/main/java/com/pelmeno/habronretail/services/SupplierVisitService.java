/*
 * Records a supplier visit on a remote SQL Server. For each queued intent it builds one insert
 * from the "supplierClc" extra, the IMEI and database name stored in the local UserInfo table, the
 * app type, the version name and the device name, then executes it. IntentService runs
 * onHandleIntent on its own worker thread, so the blocking JDBC work stays off the main thread.
 * The connection and statement are kept in fields so the catch and finally blocks can close them.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class SupplierVisitService extends IntentService {


    /**
     * Passed to super() as the name of the IntentService worker thread.
     */
    private static String TAG = SupplierVisitService.class.getSimpleName();
    Connection connection;
    PreparedStatement preparedStatement;
    String query = null;
    UserInfo userInfo;
    /**
     * Persists across intents: an intent without the extra reuses the value from an earlier one,
     * or sends null if none has supplied it yet.
     */
    String mSupplierClc = null;

    public SupplierVisitService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent.getStringExtra("supplierClc") != null) {
            mSupplierClc = intent.getStringExtra("supplierClc");
        }
        // Rebuilt for each intent over the shared UserInfo SQLite database instance.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(SupplierVisitService.this).getSQLiteDatabase());
        try {
            connection = ConnectionClassGd.CONN();
            // With no connection nothing is sent, and the intent ends without error.
            if (connection != null) {
                // Without a stored user row there is no IMEI or database name to send, so no
                // insert is attempted.
                if (userInfo.isNotEmpty()) {
                    query = SqlServerQuery.InsertSupplierVisit(userInfo.selectOneField(UserInfo.IMEI), mSupplierClc,
                            userInfo.selectOneField(UserInfo.DATABASE_NAME), ConstantString.APP_TYP,
                            MethodSingleton.getInstance().versionName(this), MethodSingleton.getInstance().getDeviceName());
                    preparedStatement = connection.prepareStatement(query);
                    preparedStatement.executeUpdate();
                } else {
                    stopSelf();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            stopSelf();
        } finally {
            try {
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }



}
