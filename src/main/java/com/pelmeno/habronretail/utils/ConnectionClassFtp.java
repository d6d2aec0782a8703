/*
 * Opens a jTDS SQL Server connection to a fixed server and database whose host, name and
 * credentials all come from ConstantString, returning null if loading the driver or connecting
 * fails; synchronized serializes calls from different threads.
 */
package com.pelmeno.habronretail.utils;

import java.sql.Connection;
import java.sql.DriverManager;

public class ConnectionClassFtp {

    public static synchronized Connection CONN() {

        Connection connection = null;
        try {
            Class.forName(ConstantString.DB_CLASS);
            String ConnURL = "jdbc:jtds:sqlserver://" + ConstantString.PelmenoFTP_DB_IP + ";databaseName=" + ConstantString.GD_DB_NAME + ";user=" + ConstantString.PelmenoFTP_DB_USER_NAME + ";password=" + ConstantString.PelmenoFTP_DB_PASSWORD + ";";
            connection = DriverManager.getConnection(ConnURL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connection;
    }
}
