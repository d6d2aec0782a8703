/*
 * Re-checks this device's registration against two remote SQL databases on a background worker and
 * copies the answers into the local User_info table and SharedPreference. onCreate reads the
 * device key from User_info once. onHandleIntent then runs two phases in a fixed order. First, an
 * expiry query and an app-count query run over a ConnectionClassGd connection. Second, an
 * authorization query runs over a ConnectionClass connection. Either phase finding no row clears
 * all local tables through DeleteTableDataUtils. Both phases reuse the same statement and
 * result-set fields, and each phase closes them in its own finally block.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DeleteTableDataUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * IntentService hands each queued intent to onHandleIntent on one worker thread, one at a time, so
 * the instance fields below are never used by two requests at once.
 */
public class CheckRegistrationService extends IntentService {

    /**
     * Shared by the expiry, app-count and authorization queries; each assignment replaces the
     * previous object, so the finally blocks close only what these fields last held.
     */
    PreparedStatement preparedStatement;
    ResultSet resultSet;

    /**
     * Stays null if the read in onCreate throws, and both queries are then built with a null key.
     */
    String imeiNumber = null;
    /**
     * Used both as the log tag and, through super(TAG), as the worker thread's name.
     */
    static String TAG = CheckRegistrationService.class.getSimpleName();
    /**
     * connection serves the first phase only and connectionAutho the second, so each phase can
     * close its own connection in its own finally.
     */
    Connection connection, connectionAutho;
    DeleteTableDataUtils deleteTableDataUtils;
    UserInfo userInfo;


    /**
     * The system creates an IntentService through this no-argument constructor.
     */
    public CheckRegistrationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once here so both "no record" branches in onHandleIntent can wipe the local
        // tables.
        deleteTableDataUtils = new DeleteTableDataUtils(CheckRegistrationService.this);

        UserInfoDbHelper userInfoDbHelper = UserInfoDbHelper.getInstance(CheckRegistrationService.this);
        userInfo = new UserInfo(CheckRegistrationService.this, userInfoDbHelper.getSQLiteDatabase());
        try {
            // Read once per service instance, so every intent this instance handles uses the same
            // key even if User_info changes meanwhile.
            imeiNumber = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // When CONN returns null, the whole first phase is skipped without wiping anything,
            // and the authorization phase below still runs.
            connection = ConnectionClassGd.CONN();
            if (connection != null) {
                // DATABASE_NAME is read fresh from User_info at this point, not cached like
                // imeiNumber.
                String query = SqlServerQuery.checkExpiry(imeiNumber, ConstantString.APP_TYP, userInfo.selectOneField(UserInfo.DATABASE_NAME));
                LogUtils.logE(TAG, "Check Registration Query: "+query);
                preparedStatement = connection.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();

                String WEBSERVICEAT = null ;
                String CONNECT_TO_DB_ON_CSI = null ;
                String CUSTOMER_ORDER_URL = null ;
                String sqlUser = null;
                String sqlPass = null;
                String sqlPort = null;

                String cab1 = null;
                String cab2 = null;
                String cab3 = null;
                String cab4 = null;

                String DeviceExpiry = null;
                String INHOUSEAPP = null;
                String CUSTOMERAPP = null;
                String FULL_NAME = null;
                String USER_NAME = null;
                String USER_PASSWARD = null;
                String EMAIL_ID = null;
                String DEVICE_MOBILE_NO = null;
                String COMPANY_NAME = null;
                String companyExpiryDate = null;
                String CSI_IP = null;
                String CSL_IP = null;
                String FTPUser = null;
                String IS_COMPANY_ACTIVE = null;
                String FTPPassword = null;
                String ComputerAuthorisedStatus = null;
                String ADMIN = null ;


                // Separates "no row returned", which triggers the wipe, from "a row with every
                // column null", which still counts as a registration.
                boolean isRecordFound = false;
                // Each row overwrites the values of the previous one; the last row wins
                while (resultSet.next()) {
                    // Each column follows the same pattern: read once to test for null, read again
                    // to trim. A value of " 1 " is stored as "1", and a SQL NULL stays null.
                    if (resultSet.getString("IsCompanyActive") != null) {
                        IS_COMPANY_ACTIVE = resultSet.getString("IsCompanyActive").trim();
                    }
                    else{
                        IS_COMPANY_ACTIVE = null;
                    }
                    if (resultSet.getString("CompanyExpiryDate") != null) {
                        companyExpiryDate = resultSet.getString("CompanyExpiryDate").trim();
                    }
                    else{
                        companyExpiryDate = null;
                    }
                    if (resultSet.getString("DeviceExpiry") != null) {
                        DeviceExpiry = resultSet.getString("DeviceExpiry").trim();
                    }
                    else{
                        DeviceExpiry = null;
                    }
                    if (resultSet.getString("csi") != null) {
                        CSI_IP = resultSet.getString("csi").trim();
                    }
                    else{
                        CSI_IP = null;
                    }
                    if (resultSet.getString("csl") != null) {
                        CSL_IP = (resultSet.getString("csl").trim());
                    }
                    else{
                        CSL_IP = null;
                    }
                    if (resultSet.getString("fu") != null) {
                        FTPUser = (resultSet.getString("fu").trim());
                    }
                    else{
                        FTPUser = null;
                    }
                    if (resultSet.getString("fpwd") != null) {
                        FTPPassword = (resultSet.getString("fpwd").trim());
                    }
                    else{
                        FTPPassword = null;
                    }
                    if (resultSet.getString("ComputerAuthorisedStatus") != null) {
                        ComputerAuthorisedStatus = resultSet.getString("ComputerAuthorisedStatus").trim();
                    }
                    else{
                        ComputerAuthorisedStatus = null;
                    }
                    if (resultSet.getString("DeviceMobileNo") != null) {
                        DEVICE_MOBILE_NO = resultSet.getString("DeviceMobileNo").trim();
                    }
                    else{
                        DEVICE_MOBILE_NO = null;
                    }
                    if (resultSet.getString("CompanyName") != null) {
                        COMPANY_NAME = resultSet.getString("CompanyName").trim();
                    }
                    else{
                        COMPANY_NAME = null;
                    }
                    if (resultSet.getString("U") != null) {
                        USER_NAME = resultSet.getString("U").trim();
                    }
                    else{
                        USER_NAME = null;
                    }
                    if (resultSet.getString("P") != null) {
                        USER_PASSWARD = resultSet.getString("P").trim();
                    }
                    else{
                        USER_PASSWARD = null;
                    }
                    if (resultSet.getString("R") != null) {
                        FULL_NAME = resultSet.getString("R").trim();
                    }
                    else{
                        FULL_NAME = null;
                    }
                    if (resultSet.getString("e1") != null) {
                        EMAIL_ID = resultSet.getString("e1").trim();
                    }
                    else{
                        EMAIL_ID = null;
                    }
                    if (resultSet.getString("Admin") != null) {
                        ADMIN = resultSet.getString("Admin").trim();
                    }
                    else{
                        ADMIN = null;
                    }

                    if (resultSet.getString(UserInfo.SQL_USER) != null) {
                        sqlUser = resultSet.getString(UserInfo.SQL_USER).trim();
                    }
                    else{
                        sqlUser = null;
                    }
                    if (resultSet.getString(UserInfo.SQL_PASS) != null) {
                        sqlPass = resultSet.getString(UserInfo.SQL_PASS).trim();
                    }
                    else{
                        sqlPass = null;
                    }
                    if (resultSet.getString(UserInfo.SQL_PORT) != null) {
                        sqlPort = resultSet.getString(UserInfo.SQL_PORT).trim();
                    }
                    else{
                        sqlPort = null;
                    }

                    // Unlike the other columns, the four CLA columns fall back to an empty string,
                    // so User_info receives "" rather than null for them.
                    if (resultSet.getString(UserInfo.CLA1) != null) {
                        cab1 = resultSet.getString(UserInfo.CLA1).trim();
                    }
                    else{
                        cab1 = "";
                    }
                    if (resultSet.getString(UserInfo.CLA2) != null) {
                        cab2 = resultSet.getString(UserInfo.CLA2).trim();
                    }
                    else{
                        cab2 = "";
                    }
                    if (resultSet.getString(UserInfo.CLA3) != null) {
                        cab3 = resultSet.getString(UserInfo.CLA3).trim();
                    }
                    else{
                        cab3 = "";
                    }
                    if (resultSet.getString(UserInfo.CLA4) != null) {
                        cab4 = resultSet.getString(UserInfo.CLA4).trim();
                    }
                    else{
                        cab4 = "";
                    }

                    if (resultSet.getString(UserInfo.WEBSERVICEAT) != null) {
                        WEBSERVICEAT = resultSet.getString(UserInfo.WEBSERVICEAT).trim();
                    }
                    else{
                        WEBSERVICEAT = null;
                    }
                    if (resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI) != null) {
                        CONNECT_TO_DB_ON_CSI = resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI).trim();
                    }
                    else{
                        CONNECT_TO_DB_ON_CSI = null;
                    }
                    if (resultSet.getString(UserInfo.CUSTOMER_ORDER_URL) != null) {
                        CUSTOMER_ORDER_URL = resultSet.getString(UserInfo.CUSTOMER_ORDER_URL).trim();
                    }
                    else{
                        CUSTOMER_ORDER_URL = null;
                    }
                    // Set inside the loop, so a single row is enough to take the update branch.
                    isRecordFound = true;
                }

                if (isRecordFound) {

                    // The internet preference is checked before the local one. For example, with
                    // PREF_VIA_INTERNET_IP true and CSI_IP "host", sharPrefDbIp becomes "host/"
                    // and sharePrefFtp becomes "host". If neither preference is set, or the chosen
                    // value is null, both keys keep their earlier values.
                    if (SharedPreference.getInstance(this).getBoolean(ConstantString.PREF_VIA_INTERNET_IP, false) && CSI_IP != null) {
                        SharedPreference.getInstance(CheckRegistrationService.this).putString("sharPrefDbIp", CSI_IP + "/");
                        SharedPreference.getInstance(CheckRegistrationService.this).putString("sharePrefFtp", CSI_IP);
                    } else if (SharedPreference.getInstance(this).getBoolean(ConstantString.PREF_VIA_LOCAL_IP, false) && CSL_IP != null) {
                        SharedPreference.getInstance(CheckRegistrationService.this).putString("sharPrefDbIp", CSL_IP + "/");
                        SharedPreference.getInstance(CheckRegistrationService.this).putString("sharePrefFtp", CSL_IP);
                    }
                    // These two writes happen whichever route was chosen above, so
                    // INTERNET_IP_PREF and LOCAL_IP_PREF always mirror the latest csi and csl
                    // values.
                    SharedPreference.getInstance(this).putString(ConstantString.INTERNET_IP_PREF, CSI_IP.trim());
                    // Each update names the table, the key column UserInfo.IMEI with imeiNumber,
                    // then the target column and its new value.
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CSI, CSI_IP.trim());
                    SharedPreference.getInstance(this).putString(ConstantString.LOCAL_IP_PREF, CSL_IP.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CSL, CSL_IP.trim());

                    SharedPreference.getInstance(this).putString(ConstantString.FTP_USER_NAME_PREF, FTPUser.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.FTP_USER, FTPUser.trim());
                    SharedPreference.getInstance(this).putString(ConstantString.FTP_PASSWORD_PREF, FTPPassword.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.FTP_PASSWORD, FTPPassword.trim());

                    // The SQL and CLA values are written as they were read, without a further
                    // trim, so null and "" reach User_info unchanged.
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.SQL_USER, sqlUser);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.SQL_PASS, sqlPass);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.SQL_PORT, sqlPort);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CLA1, cab1);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CLA2, cab2);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CLA3, cab3);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CLA4, cab4);

                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.WEBSERVICEAT, WEBSERVICEAT);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CONNECT_TO_DB_ON_CSI, CONNECT_TO_DB_ON_CSI);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CUSTOMER_ORDER_URL, CUSTOMER_ORDER_URL);

                    // These five values are trimmed again here even though the loop already
                    // trimmed them.
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.IS_COMPANY_ACTIVE, IS_COMPANY_ACTIVE.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.COMPANY_EXP_DATE, companyExpiryDate.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.DEVICE_EXP_DATE, DeviceExpiry.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.DEVICE_AUTHORIZED_STATUS, ComputerAuthorisedStatus.trim());
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.MOBILE_NUMBER1, DEVICE_MOBILE_NO.trim());
                    // COMPANY_NAME through EMAIL_ID are passed without a trim call, so a null from
                    // the row is handed on as null.
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.COMPANY_NAME, COMPANY_NAME);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.USER_NAME, USER_NAME);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.USER_PASSWARD, USER_PASSWARD);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.FULL_NAME, FULL_NAME);
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.EMAIL_ID, EMAIL_ID);
                    // ADMIN goes through UpdateStatusUserInfo rather than UpdateIpInUserInfo, with
                    // the same argument layout.
                    UserInfoDbHelper.getInstance(this).UpdateStatusUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.ADMIN, ADMIN);


                    // Wrapped in its own try, so a failing count query is only logged. The
                    // registration values written above stay in place, and the authorization phase
                    // still runs.
                    try {
                        String getAppCountQuery = SqlServerQuery.GetAppCount(userInfo.selectOneField(UserInfo.DATABASE_NAME));
                        preparedStatement = connection.prepareStatement(getAppCountQuery);
                        resultSet = preparedStatement.executeQuery();
                        // As with the expiry query, the last row wins. With no rows, both counts
                        // stay null and are written as null.
                        while (resultSet.next()) {
                            INHOUSEAPP = resultSet.getString("InHouseApp").trim();
                            CUSTOMERAPP = resultSet.getString("CustomerApp").trim();
                        }

                        UserInfoDbHelper.getInstance(this).UpdateStatusUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.INHOUSEAPP_COUNT, INHOUSEAPP);
                        UserInfoDbHelper.getInstance(this).UpdateStatusUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CUSTOMERAPP_COUNT, CUSTOMERAPP);


                        // Closed here on success, in the catch on failure, and again after the
                        // branch and in finally.
                        DbUtils.closeConnection(connection);
                        DbUtils.closeResultSet(resultSet);
                        DbUtils.closePreparedStatement(preparedStatement);
                    } catch (Exception e) {
                        e.printStackTrace();
                        DbUtils.closeConnection(connection);
                        DbUtils.closeResultSet(resultSet);
                        DbUtils.closePreparedStatement(preparedStatement);
                    }

                }
                else {
                    // Device is not registered: wipe local data
                    deleteTableDataUtils.deleteAllTable();
                    // Blocks the worker thread for 3000 ms after the wipe before the connection is
                    // closed.
                    Thread.sleep(3000);
                }
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The DbUtils close helpers declare SQLException, hence this nested try.
            try {
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }



        // Runs after the first phase every time, over its own connection from ConnectionClass, and
        // keyed by the same imeiNumber.
        try {
            connectionAutho = ConnectionClass.CONN();
            if (connectionAutho != null) {
                String query = SqlServerQuery.checkAuthorizationInClientLcdTable(imeiNumber, userInfo.selectOneField(UserInfo.DATABASE_NAME));
                LogUtils.logE(TAG, "query LCD Regis: -----" + query);

                String clientAuthStatus = null;
                String gps = null;
                String cab = null;
                String ac = null;
                String subAc = null;
                // A separate flag from the first phase. A registered device can still be wiped
                // here if this table has no row for it.
                boolean isRecordFound = false;
                preparedStatement = connectionAutho.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();

                while (resultSet.next()) {
                    // ca and cab are kept untrimmed at this point. ca is trimmed when written, and
                    // cab only when it is non-null.
                    clientAuthStatus = resultSet.getString("ca");
                    cab = resultSet.getString("cab");

                    if (resultSet.getString(UserInfo.AC) != null) {
                        ac = resultSet.getString(UserInfo.AC).trim();
                    } else {
                        ac = null;
                    }
                    if (resultSet.getString(UserInfo.SUB_AC) != null) {
                        subAc = resultSet.getString(UserInfo.SUB_AC).trim();
                    } else {
                        subAc = null;
                    }

                    if (resultSet.getString("GPS") != null) {
                        gps = resultSet.getString("GPS").trim();
                    } else {
                        // A null GPS column defaults to "1", so once a row is found the GPS value
                        // written below is never null.
                        gps = "1";
                    }
                    isRecordFound = true;
                }

                // Closed as soon as the rows are read, before the local writes. The finally block
                // below calls the helpers again on the same objects.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);

                if (isRecordFound) {
                    UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CLIENT_DEVICE_AUTHORIZED_STATUS, clientAuthStatus.trim());

                    // When cab is null, the existing CAB column is left as it was rather than
                    // cleared.
                    if (cab != null) {
                        UserInfoDbHelper.getInstance(this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CAB, cab.trim());
                    }
                    UserInfoDbHelper.getInstance(this).UpdateStatusUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.GPS, gps);

                    // This helper takes the target column and value first, then the key column,
                    // with the key wrapped in single quotes. For example, imeiNumber 123 is passed
                    // as "'123'".
                    UserInfoDbHelper.getInstance(this).UpdateDataBaseNameInUserInfo("User_info", UserInfo.AC, ac, UserInfo.IMEI, "'" + imeiNumber + "'");
                    UserInfoDbHelper.getInstance(this).UpdateDataBaseNameInUserInfo("User_info", UserInfo.SUB_AC, subAc, UserInfo.IMEI, "'" + imeiNumber + "'");


                } else {
                    // No authorization row: all local tables are wiped and the thread waits 3000
                    // ms, as in the first phase.
                    deleteTableDataUtils.deleteAllTable();
                    Thread.sleep(3000);
                }
            }

            // Reached whether or not connectionAutho was null, but skipped when the second phase
            // throws.
            stopSelf();
        } catch (Exception e) {
            // Exceptions here are only printed. The connection is still closed in finally.
            e.printStackTrace();
        } finally
        {
            try {
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connectionAutho);

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }


}
