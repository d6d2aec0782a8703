/*
 * Opens a jTDS SQL Server connection from fixed ConstantString host, database and login values,
 * and returns null if loading the driver or connecting fails.
 */
package com.pelmeno.habronretail.utils;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConnectionClassGd {

    /**
     * Synchronized on the class, so only one thread builds a connection at a time.
     */
    public static synchronized Connection CONN() {
        Connection conn = null;
        String ConnURL = null;
        try {
            Class.forName(ConstantString.DB_CLASS);
            ConnURL = "jdbc:jtds:sqlserver://" + ConstantString.GD_DB_IP + ";"
                    + "databaseName=" + ConstantString.GD_DB_NAME + ";user=" + ConstantString.GD_DB_USER_NAME + ";password="
                    + ConstantString.GD_DB_PASSWORD + ";";
            conn = DriverManager.getConnection(ConnURL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return conn;
    }

}
