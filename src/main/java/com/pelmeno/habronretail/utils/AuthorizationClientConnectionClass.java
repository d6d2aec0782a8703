/*
 * Opens a jTDS SQL Server JDBC connection from an explicitly supplied database name, host, port
 * and credentials, returning null when loading the driver or connecting fails.
 */
package com.pelmeno.habronretail.utils;

import java.sql.Connection;
import java.sql.DriverManager;

public class AuthorizationClientConnectionClass {

    public static Connection CONN(String dataBase, String dataBaseIp, String dataBaseUserName, String dataBasePassword, String port) {
        Connection connection = null;
        try {
            // Strips every slash from the host so a value carrying a leading slash still yields a
            // valid URL.
            dataBaseIp = dataBaseIp.replace("/", "");
            Class.forName(ConstantString.DB_CLASS);
            String connectionURL = "jdbc:jtds:sqlserver://" + dataBaseIp + ":" + port + ";databaseName=" + dataBase + ";user=" + dataBaseUserName + ";password=" + dataBasePassword + ";";
            connection = DriverManager.getConnection(connectionURL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return connection;
    }

}
