/*
 * Builds the main SQL Server JDBC connection from settings held in SharedPreference and the local
 * UserInfo table. CONN reads host, port and credentials from preferences, chooses the database
 * name from UserInfo, blocks until a host is stored, then connects through jTDS. The static fields
 * hold the last values used and are rewritten on each call; synchronized keeps two callers from
 * interleaving those writes. It returns null when the driver or the connection fails, or when the
 * wait is interrupted.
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

public class ConnectionClass {
    public static String db;
    public static String ip;
    public static String sqlUser;
    public static String sqlPass;
    public static String sqlPort;

    public static synchronized Connection CONN() {
        Connection connection = null;

        db = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("dbName", null);
        ip = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharPrefDbIp", null);
        // Empty or missing stored credentials fall back to the DB_USER_NAME and DB_PASSWORD
        // constants.
        sqlUser = TextUtils.isEmpty(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_USERNAME_PREF, null)) ? ConstantString.DB_USER_NAME : SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_USERNAME_PREF, null);
        sqlPass = TextUtils.isEmpty(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PASSWORD_PREF, null)) ? ConstantString.DB_PASSWORD : SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SQL_PASSWORD_PREF, null);
        sqlPort = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharPrefDbPort", null);


        UserInfo userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());

        try {
            // Each name chosen here is "S" plus a base name, so a stored base name ABC becomes
            // SABC; only the first UserInfo row is used.
            if (userInfo.isNotEmpty()) {
                List<UserInfoDbModel> models = userInfo.selectAll();
                // In internet-IP mode a non-null CONNECT_TO_DB_ON_CSI value wins over the first
                // row's name and is not written to preferences; otherwise the first row's name is
                // used and persisted as dbName.
                if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getBoolean(ConstantString.PREF_VIA_INTERNET_IP, false)) {
                    String databaseOnCsi = userInfo.selectOneField(UserInfo.CONNECT_TO_DB_ON_CSI);
                    if (databaseOnCsi != null) {
                        db = "S"+databaseOnCsi;
                    } else {
                        db = "S" + models.get(0).getDataBaseName();
                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                    }
                } else {
                    db = "S" + models.get(0).getDataBaseName();
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                }
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }


        // Runs when preferences still hold no dbName, for instance when the table was empty or the
        // CSI name was not persisted; it re-reads UserInfo, sets db from the first row and stores
        // it.
        if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("dbName", null) == null) {
            userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());

            try {
                if (userInfo.isNotEmpty()) {
                    List<UserInfoDbModel> models = userInfo.selectAll();
                    db = "S" + models.get(0).getDataBaseName();
                    SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                }
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        // Wait until a database IP has been stored
        while (TextUtils.isEmpty(ip)) {

            // Polls preferences every 6 seconds while no host is stored, blocking the calling
            // thread; each pass also retries filling dbName from UserInfo as above.
            ip = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharPrefDbIp", null);
            try {
                Thread.sleep(6000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag for the caller and gives up, returning null.
                Thread.currentThread().interrupt();
                return connection;
            }
            if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("dbName", null) == null) {
                userInfo = new UserInfo(RetailAppApplication.getInstance().getApplicationContext(), UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());
                try {
                    if (userInfo.isNotEmpty()) {
                        List<UserInfoDbModel> models = userInfo.selectAll();
                        db = "S" + models.get(0).getDataBaseName();
                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", db);
                    }
                } catch (DAOException e) {
                    e.printStackTrace();
                }

            }
        }

        try {
            // Strips every slash so a host stored with a leading slash still forms a valid URL.
            ip = ip.replace("/", "");
            Class.forName(ConstantString.DB_CLASS);
            String ConnURL = "jdbc:jtds:sqlserver://" + ip + ":" + sqlPort + ";databaseName=" + db + ";user=" + sqlUser + ";password=" + sqlPass + ";";
            connection = DriverManager.getConnection(ConnURL);
            // The logged URL leaves out the password that the real URL carries.
            LogUtils.logE("ConnURL :", "jdbc:jtds:sqlserver://" + ip + ":" + sqlPort + ";databaseName=" + db + ";user=" + sqlUser + ";");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connection;
    }
}
