package com.pelmeno.habronretail.utils;

import java.sql.Connection;
import java.sql.DriverManager;

public class SupplierConnectionClass {

    /**
     * Opens a connection to the supplier's database ("S" plus the supplier's code) on the supplier's
     * server (the csi preference), with the given SQL login and port. Synchronized, so one attempt
     * runs at a time. Any failure, such as a null server, a missing driver or a refused login, is
     * swallowed and null is returned, so callers must check.
     */
    public static synchronized Connection CONN(String sqlDb, String ip, String sqlUser, String sqlPass, String sqlPort) {
        Connection conn = null;
        String ConnURL = null;
        try {
            // Every slash is removed, for example "/host" becomes "host".
            ip = ip.replace("/", "");
            Class.forName(ConstantString.DB_CLASS);
            ConnURL = "jdbc:jtds:sqlserver://" + ip + ":" + sqlPort + ";"
                    + "databaseName=" + sqlDb + ";user=" + sqlUser + ";password="
                    + sqlPass + ";";
            conn = DriverManager.getConnection(ConnURL);
            // The password is left out of the logged URL.
            LogUtils.logE("ConnURL :", "jdbc:jtds:sqlserver://" + ip + ":" + sqlPort + ";"
                    + "databaseName=" + sqlDb + ";user=" + sqlUser + ";");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return conn;
    }
}
