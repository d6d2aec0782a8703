/*
 * Opens a jTDS SQL Server connection whose settings are kept in static fields shared by all
 * callers. CONN first stores its arguments there. If no "dbName" preference exists, it replaces
 * the database name with one built from the first local UserInfo row and saves that name. It then
 * blocks until an IP is known, strips slashes from it and connects, returning null on any failure.
 */
package com.pelmeno.habronretail.utils;

import android.text.TextUtils;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

public class ConnectionDirectClass {
    /**
     * Shared by all callers and overwritten by each CONN call, so these fields hold the settings
     * of the latest call.
     */
    public static String ip;
    public static String db;
    public static String sqlPort;
    public static String sqlUser;
    public static String sqlPass;

    public static synchronized Connection CONN(String ip, String sqlDb, String sqlUser, String sqlPass, String sqlPort) {
        ConnectionDirectClass.db = sqlDb;
        ConnectionDirectClass.ip = ip;
        ConnectionDirectClass.sqlUser = sqlUser;
        ConnectionDirectClass.sqlPass = sqlPass;
        ConnectionDirectClass.sqlPort = sqlPort;

        // When the preference is already set, db keeps the sqlDb argument, because the stored name
        // is not read back here.
        if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("dbName", null) == null)
        {
            UserInfo userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());

            try {
                if (userInfo.isNotEmpty()) {
                    List<UserInfoDbModel> allData = userInfo.selectAll();
                    // Prefixes the first row's name with S, so a stored name Shop gives SShop,
                    // which is also saved so later calls skip this lookup.
                    db = "S" + allData.get(0).getDataBaseName();
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                }
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        // Wait until a database IP has been stored in the preferences
        while (TextUtils.isEmpty(ConnectionDirectClass.ip)) {
            // The ip argument is kept only if it is non-empty. Otherwise the loop waits with no
            // limit, polling every 6 seconds. The wait lets go of the class lock, so other CONN
            // callers go on meanwhile; this call's values are set again after it.
            ConnectionDirectClass.ip = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharPrefDbIp", null);
            // These local copies survive overwrites by callers that run during the wait.
            String waitingIp = ConnectionDirectClass.ip, waitingDb = ConnectionDirectClass.db;
            try {
                // This call is allowed because the static synchronized method holds the class
                // monitor. Even when the preference already supplies an IP, one 6-second wait
                // still passes before the loop ends.
                ConnectionDirectClass.class.wait(6000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag and gives up with null, without connecting.
                Thread.currentThread().interrupt();
                return null;
            }
            ConnectionDirectClass.ip = waitingIp;
            ConnectionDirectClass.db = waitingDb;
            ConnectionDirectClass.sqlUser = sqlUser;
            ConnectionDirectClass.sqlPass = sqlPass;
            ConnectionDirectClass.sqlPort = sqlPort;
            if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("dbName", null) == null) {
                UserInfo userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());
                try {
                    if (userInfo.isNotEmpty()) {
                        List<UserInfoDbModel> allData = userInfo.selectAll();
                        db = "S" + allData.get(0).getDataBaseName();
                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                    }
                } catch (DAOException e) {
                    e.printStackTrace();
                }
            }
        }
        Connection conn = null;

        String ConnURL = null;
        try {
            ConnectionDirectClass.ip = ConnectionDirectClass.ip.replace("/","");
            Class.forName(ConstantString.DB_CLASS);
            // Builds host:port;databaseName=…;user=…;password=…; from the static fields, not
            // directly from the arguments.
            ConnURL = "jdbc:jtds:sqlserver://" + ConnectionDirectClass.ip + ":" + ConnectionDirectClass.sqlPort + ";"
                    + "databaseName=" + ConnectionDirectClass.db + ";user=" + ConnectionDirectClass.sqlUser + ";password="
                    + ConnectionDirectClass.sqlPass + ";";
            // On any driver or connect exception conn stays null, and that null is what the caller
            // receives.
            conn = DriverManager.getConnection(ConnURL);
            // Logs the URL with the password part left out.
            LogUtils.logE("ConnURL :", "jdbc:jtds:sqlserver://" + ConnectionDirectClass.ip + ":" + ConnectionDirectClass.sqlPort + ";"
                    + "databaseName=" + ConnectionDirectClass.db + ";user=" + ConnectionDirectClass.sqlUser + ";");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return conn;

    }
}
