/*
 * Maps one SQLite table of account, device, company and connection settings to UserInfoDbModel
 * objects and back. The string constants name the columns; CREATE_TABLE joins them into the
 * table's DDL, fromCursor reads a row into a new model by those names, and values and valuesGet
 * turn a model into ContentValues for writing. values overrides the BaseDAO hook on an instance,
 * while valuesGet builds the same map statically, so a caller needs no DAO to get it. A new column
 * has to be added to the constants, CREATE_TABLE, fromCursor and both value builders, or it will
 * be missing from some reads or writes.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class UserInfo extends BaseDAO<UserInfoDbModel> {
    public UserInfo(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * TABLE_NAME is final and is used both in CREATE_TABLE and by getTableName, so the DDL and the
     * DAO always point at the same User_info table.
     */
    public static final String TABLE_NAME ="User_info";
    /**
     * The column constants below are static but not final, so they are plain fields set during
     * class initialisation in textual order. They must stay declared above CREATE_TABLE: one moved
     * below it would still be null when the DDL string is built, giving a column literally named
     * "null". Reassigning one at runtime also changes fromCursor and values but not the already
     * built CREATE_TABLE.
     */
    public static String Id = "_id";
    public static String DATABASE_NAME = "database_name";
    public static String APP_TYPE = "apptype";
    public static String IMEI = "imei";
    public static String USER_NAME = "user_name";
    public static String USER_PASSWARD = "user_passward";
    public static String FULL_NAME = "user_full_name";
    public static String MOBILE_NUMBER1 = "mobile_no1";
    public static String EMAIL_ID = "email_id";
    public static String DEVICE_NAME = "device_name";//Device information
    public static String DEVICE_IP = "device_ip";
    public static String STATUS = "status";
    public static String IS_COMPANY_ACTIVE="isCompanyActive";
    public static String COMPANY_EXP_DATE="companyExpDate";
    public static String DEVICE_EXP_DATE="deviceExpDate";
    public static String COMPANY_MASTER_MOBILE_NO ="companyMasterMobileNo";
    public static String DEVICE_AUTHORIZED_STATUS ="deviceAuthorizeStatus";
    public static String CLIENT_DEVICE_AUTHORIZED_STATUS =
            "clientDeviceAuthorizeStatus";
    public static String COMPANY_NAME="companyName";
    public static String CSI = "csi";
    public static String CSL="csl";

    public static String FTP_USER="fu";
    public static String FTP_PASSWORD="fpwd";

    public static String STATUS_LOCAL="statusLocal";
    public static String CAB="cab";
    public static String AC="ac";
    public static String SUB_AC="subac";
    /**
     * SQLite matches column names without regard to case, so this mixed-case name must not clash
     * with another constant that differs only in case.
     */
    public static String ADMIN="Admin";
    public static String INHOUSEAPP_COUNT="InHouseAppCount";
    public static String CUSTOMERAPP_COUNT="CustomerAppCount";
    public static String SQL_USER="squser";
    public static String SQL_PASS="sqpass";
    public static String SQL_PORT="sqport";
    public static String GPS="GPS";
    public static String CLA1="cla1";
    public static String CLA2="cla2";
    public static String CLA3="cla3";
    public static String CLA4="cla4";

    public static String WEBSERVICEAT = "WebServiceAt";
    public static String CONNECT_TO_DB_ON_CSI = "Connect_to_db_on_csi";
    public static String CUSTOMER_ORDER_URL = "CustomerOrdersUrl";

    /**
     * CREATE TABLE IF NOT EXISTS does nothing when the table is already there, so a column added
     * here reaches only fresh databases; existing installs need a separate ALTER TABLE or a
     * rebuild. The column order here is independent of the constants' order, with status placed
     * after the app counts, and only the last column has no trailing comma before the closing
     * parenthesis.
     */
    public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+ TABLE_NAME+" ("
                +UserInfo.Id+" INTEGER PRIMARY KEY AUTOINCREMENT, "

               +UserInfo.DATABASE_NAME+" TEXT,"
               +UserInfo.APP_TYPE+" TEXT,"
               +UserInfo.IMEI+" TEXT,"
                +UserInfo.USER_NAME+" TEXT,"
               +UserInfo.USER_PASSWARD +" TEXT,"
               +UserInfo.FULL_NAME+" TEXT,"
               +UserInfo.MOBILE_NUMBER1+" TEXT,"
               +UserInfo.EMAIL_ID+" TEXT,"
               +UserInfo.DEVICE_NAME+" TEXT,"
               +UserInfo.DEVICE_IP+" TEXT,"
               +UserInfo.IS_COMPANY_ACTIVE+" TEXT,"
               +UserInfo.COMPANY_EXP_DATE+" TEXT,"
               +UserInfo.DEVICE_EXP_DATE+" TEXT,"
               +UserInfo.COMPANY_MASTER_MOBILE_NO+" TEXT,"
               +UserInfo.DEVICE_AUTHORIZED_STATUS+" TEXT,"
               +UserInfo.CLIENT_DEVICE_AUTHORIZED_STATUS+" TEXT,"
               +UserInfo.COMPANY_NAME+" TEXT,"
               +UserInfo.CSI+" TEXT,"
               +UserInfo.CSL+" TEXT,"
               +UserInfo.FTP_USER+" TEXT,"
               +UserInfo.FTP_PASSWORD+" TEXT,"
               +UserInfo.STATUS_LOCAL+" TEXT,"
               +UserInfo.CAB+" TEXT,"
               +UserInfo.AC+" INTEGER,"
               +UserInfo.SUB_AC+" INTEGER,"
               +UserInfo.ADMIN+" INTEGER,"
               +UserInfo.INHOUSEAPP_COUNT+" INTEGER,"
               +UserInfo.CUSTOMERAPP_COUNT+" INTEGER,"
               +UserInfo.STATUS+" TEXT,"

               +UserInfo.SQL_USER+" TEXT,"
               +UserInfo.SQL_PASS+" TEXT,"
               +UserInfo.SQL_PORT+" TEXT,"
               +UserInfo.GPS+" INTEGER,"
               +UserInfo.CLA1+" TEXT,"
               +UserInfo.CLA2+" TEXT,"
               +UserInfo.CLA3+" TEXT,"
               +UserInfo.CLA4+" TEXT,"

               +UserInfo.WEBSERVICEAT+" TEXT,"
               +UserInfo.CONNECT_TO_DB_ON_CSI+" TEXT,"
               +UserInfo.CUSTOMER_ORDER_URL+" TEXT"
               +");";




    /**
     * Returns the same constant used in CREATE_TABLE, so any query BaseDAO builds from this name
     * targets the table created above.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public UserInfoDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    /**
     * Builds a fresh model from the cursor's current row, so the caller must have moved the cursor
     * onto a row first. Every column is looked up by name, which makes the order of columns in the
     * query irrelevant as long as each name is present.
     */
    @Override
    public UserInfoDbModel fromCursor(Cursor cursor) {
        UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
        // _id is the only column read through the int extractor; every other column, including
        // those declared INTEGER in CREATE_TABLE, is read through the string extractor.
        userInfoDbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        userInfoDbModel.setDataBaseName(CursorUtils.extractStringOrNull(cursor,DATABASE_NAME));
        userInfoDbModel.setApptype(CursorUtils.extractStringOrNull(cursor,APP_TYPE));
        userInfoDbModel.setImei(CursorUtils.extractStringOrNull(cursor,IMEI));
        userInfoDbModel.setUserName(CursorUtils.extractStringOrNull(cursor,USER_NAME));
        userInfoDbModel.setPassward(CursorUtils.extractStringOrNull(cursor,USER_PASSWARD ));
        userInfoDbModel.setFullName(CursorUtils.extractStringOrNull(cursor,FULL_NAME));
        userInfoDbModel.setMobileNo1(CursorUtils.extractStringOrNull(cursor,MOBILE_NUMBER1));
        userInfoDbModel.setEmail_id(CursorUtils.extractStringOrNull(cursor,EMAIL_ID));
        userInfoDbModel.setDeviceName(CursorUtils.extractStringOrNull(cursor,DEVICE_NAME));
        userInfoDbModel.setDeviceIp(CursorUtils.extractStringOrNull(cursor,DEVICE_IP));
        // status is read here in the order of the model's setters, not the DDL order, which is
        // harmless because lookup is by name.
        userInfoDbModel.setStatus(CursorUtils.extractStringOrNull(cursor,STATUS));
        userInfoDbModel.setIsCompanyActive(CursorUtils.extractStringOrNull(cursor,IS_COMPANY_ACTIVE));
        userInfoDbModel.setCompanyExpDate(CursorUtils.extractStringOrNull(cursor,COMPANY_EXP_DATE));
        userInfoDbModel.setDeviceExpDate(CursorUtils.extractStringOrNull(cursor,DEVICE_EXP_DATE));
        userInfoDbModel.setCompanyMasterMobileNo(CursorUtils.extractStringOrNull(cursor,COMPANY_MASTER_MOBILE_NO));
        userInfoDbModel.setDeviceAuthorizedStatus(CursorUtils.extractStringOrNull(cursor,DEVICE_AUTHORIZED_STATUS));
        userInfoDbModel.setClientDeviceAuthorizeStatus(CursorUtils.extractStringOrNull(cursor,CLIENT_DEVICE_AUTHORIZED_STATUS));
        userInfoDbModel.setCompanyName(CursorUtils.extractStringOrNull(cursor,COMPANY_NAME));
        userInfoDbModel.setCsi(CursorUtils.extractStringOrNull(cursor,CSI));
        userInfoDbModel.setCsl(CursorUtils.extractStringOrNull(cursor,CSL));
        userInfoDbModel.setFtpUser(CursorUtils.extractStringOrNull(cursor,FTP_USER));
        userInfoDbModel.setFtpPassword(CursorUtils.extractStringOrNull(cursor,FTP_PASSWORD));

        userInfoDbModel.setStatusLocal(CursorUtils.extractStringOrNull(cursor,STATUS_LOCAL));
        userInfoDbModel.setCab(CursorUtils.extractStringOrNull(cursor,CAB));
        // ac, subac, Admin, InHouseAppCount and CustomerAppCount are INTEGER columns but are read
        // as strings, so the model sees, for example, a stored 3 as the text "3".
        userInfoDbModel.setAc(CursorUtils.extractStringOrNull(cursor,AC));

        userInfoDbModel.setSubAc(CursorUtils.extractStringOrNull(cursor,SUB_AC));
        userInfoDbModel.setAdmin(CursorUtils.extractStringOrNull(cursor,ADMIN));
        userInfoDbModel.setInHouseAppCount(CursorUtils.extractStringOrNull(cursor,INHOUSEAPP_COUNT));
        userInfoDbModel.setCustomerAppCount(CursorUtils.extractStringOrNull(cursor,CUSTOMERAPP_COUNT));

        userInfoDbModel.setSqlUser(CursorUtils.extractStringOrNull(cursor, SQL_USER));
        userInfoDbModel.setSqlPass(CursorUtils.extractStringOrNull(cursor, SQL_PASS));
        userInfoDbModel.setSqlPort(CursorUtils.extractStringOrNull(cursor, SQL_PORT));

        // GPS is also an INTEGER column read as text, like the counts above.
        userInfoDbModel.setGps(CursorUtils.extractStringOrNull(cursor, GPS));
        userInfoDbModel.setCla1(CursorUtils.extractStringOrNull(cursor, CLA1));
        userInfoDbModel.setCla2(CursorUtils.extractStringOrNull(cursor, CLA2));
        userInfoDbModel.setCla3(CursorUtils.extractStringOrNull(cursor, CLA3));
        userInfoDbModel.setCla4(CursorUtils.extractStringOrNull(cursor, CLA4));

        userInfoDbModel.setWebServiceAt(CursorUtils.extractStringOrNull(cursor, WEBSERVICEAT));
        userInfoDbModel.setConnect_to_db_on_csi(CursorUtils.extractStringOrNull(cursor,CONNECT_TO_DB_ON_CSI));
        // The last column in the DDL is read last, so the model is complete when it is returned
        // below.
        userInfoDbModel.setCustomerOrdersUrl(
                CursorUtils.extractStringOrNull(cursor,CUSTOMER_ORDER_URL));
        return userInfoDbModel;
    }

    /**
     * Builds the map used for inserts and updates. _id is never put, so on insert SQLite's
     * AUTOINCREMENT assigns the key, and on update the row's key is left unchanged.
     */
    @Override
    public ContentValues values(UserInfoDbModel userInfoDbModel) {
        ContentValues contentValues=new ContentValues();
        // Each "x != null ? x : null" yields x itself, so a null getter still puts the key with a
        // null value and the column is written as SQL NULL rather than being left out of the
        // statement.
        contentValues.put(DATABASE_NAME,userInfoDbModel.getDataBaseName()!=null?userInfoDbModel.getDataBaseName():null);
        contentValues.put(APP_TYPE,userInfoDbModel.getApptype()!=null?userInfoDbModel.getApptype():null);
        contentValues.put(IMEI,userInfoDbModel.getImei()!=null?userInfoDbModel.getImei():null);
        contentValues.put(USER_NAME,userInfoDbModel.getUserName()!=null?userInfoDbModel.getUserName():null);
        contentValues.put(USER_PASSWARD,userInfoDbModel.getPassward()!=null?userInfoDbModel.getPassward():null);
        contentValues.put(FULL_NAME,userInfoDbModel.getFullName()!=null?userInfoDbModel.getFullName():null);
        contentValues.put(MOBILE_NUMBER1,userInfoDbModel.getMobileNo1()!=null?userInfoDbModel.getMobileNo1():null);
        contentValues.put(EMAIL_ID,userInfoDbModel.getEmail_id()!=null?userInfoDbModel.getEmail_id():null);
        contentValues.put(DEVICE_NAME,userInfoDbModel.getDeviceName()!=null?userInfoDbModel.getDeviceName():null);
        contentValues.put(DEVICE_IP,userInfoDbModel.getDeviceIp()!=null?userInfoDbModel.getDeviceIp():null);
        contentValues.put(STATUS,userInfoDbModel.getStatus()!=null?userInfoDbModel.getStatus():null);
        contentValues.put(IS_COMPANY_ACTIVE,userInfoDbModel.getIsCompanyActive()!=null?userInfoDbModel.getIsCompanyActive():null);
        contentValues.put(COMPANY_EXP_DATE,userInfoDbModel.getCompanyExpDate()!=null?userInfoDbModel.getCompanyExpDate():null);
        contentValues.put(DEVICE_EXP_DATE,userInfoDbModel.getDeviceExpDate()!=null?userInfoDbModel.getDeviceExpDate():null);
        contentValues.put(COMPANY_MASTER_MOBILE_NO,userInfoDbModel.getCompanyMasterMobileNo()!=null?userInfoDbModel.getCompanyMasterMobileNo():null);
        contentValues.put(DEVICE_AUTHORIZED_STATUS,userInfoDbModel.getDeviceAuthorizedStatus()!=null?userInfoDbModel.getDeviceAuthorizedStatus():null);
        contentValues.put(CLIENT_DEVICE_AUTHORIZED_STATUS,userInfoDbModel.getClientDeviceAuthorizeStatus()!=null?userInfoDbModel.getClientDeviceAuthorizeStatus():null);
        contentValues.put(COMPANY_NAME,userInfoDbModel.getCompanyName()!=null?userInfoDbModel.getCompanyName():null);
        contentValues.put(CSI,userInfoDbModel.getCsi()!=null?userInfoDbModel.getCsi():null);
        contentValues.put(CSL,userInfoDbModel.getCsl()!=null?userInfoDbModel.getCsl():null);
        contentValues.put(FTP_USER,userInfoDbModel.getFtpUser()!=null?userInfoDbModel.getFtpUser():null);
        contentValues.put(FTP_PASSWORD,userInfoDbModel.getFtpPassword()!=null?userInfoDbModel.getFtpPassword():null);

        contentValues.put(STATUS_LOCAL,userInfoDbModel.getStatusLocal()!=null?userInfoDbModel.getStatusLocal():null);
        contentValues.put(CAB,userInfoDbModel.getCab()!=null?userInfoDbModel.getCab():null);
        // Values for the INTEGER columns go in as whatever type the getter returns; SQLite's
        // INTEGER affinity stores a numeric string such as "5" as the integer 5 and leaves
        // non-numeric text as text.
        contentValues.put(AC,userInfoDbModel.getAc()!=null?userInfoDbModel.getAc():null);

        contentValues.put(SUB_AC,userInfoDbModel.getSubAc()!=null?userInfoDbModel.getSubAc():null);
        contentValues.put(ADMIN,userInfoDbModel.getAdmin()!=null?userInfoDbModel.getAdmin():null);
        contentValues.put(INHOUSEAPP_COUNT,userInfoDbModel.getInHouseAppCount()!=null?userInfoDbModel.getInHouseAppCount():null);
        contentValues.put(CUSTOMERAPP_COUNT,userInfoDbModel.getCustomerAppCount()!=null?userInfoDbModel.getCustomerAppCount():null);

        contentValues.put(SQL_USER, userInfoDbModel.getSqlUser() != null ? userInfoDbModel.getSqlUser():null);
        contentValues.put(SQL_PASS,userInfoDbModel.getSqlPass()!=null?userInfoDbModel.getSqlPass():null);
        contentValues.put(SQL_PORT,userInfoDbModel.getSqlPort()!=null?userInfoDbModel.getSqlPort():null);

        contentValues.put(GPS,userInfoDbModel.getGps()!=null?userInfoDbModel.getGps():null);
        // Unlike every other column, cla1 to cla4 fall back to an empty string when the getter is
        // null, so these four columns are never written as NULL by this method.
        contentValues.put(CLA1,userInfoDbModel.getCla1()!=null?userInfoDbModel.getCla1():"");
        contentValues.put(CLA2,userInfoDbModel.getCla2()!=null?userInfoDbModel.getCla2():"");
        contentValues.put(CLA3,userInfoDbModel.getCla3()!=null?userInfoDbModel.getCla3():"");
        contentValues.put(CLA4,userInfoDbModel.getCla4()!=null?userInfoDbModel.getCla4():"");

        contentValues.put(WEBSERVICEAT,userInfoDbModel.getWebServiceAt()!=null?userInfoDbModel.getWebServiceAt():null);
        contentValues.put(CONNECT_TO_DB_ON_CSI,userInfoDbModel.getConnect_to_db_on_csi()!=null?userInfoDbModel.getConnect_to_db_on_csi():null);
        contentValues.put(CUSTOMER_ORDER_URL,userInfoDbModel.getCustomerOrdersUrl()!=null?userInfoDbModel.getCustomerOrdersUrl():null);
        // The map holds every column except _id, one entry each, so the map always has the same
        // set of keys whatever the model holds.
        return contentValues;
    }
    /**
     * Static counterpart of values that puts the same keys with the same null and empty-string
     * fallbacks, so either can be passed to insert or update with the same result. Any change to
     * one must be made to the other to keep them in step.
     */
    public static ContentValues valuesGet(UserInfoDbModel userInfoDbModel) {
        ContentValues contentValues=new ContentValues();
        contentValues.put(DATABASE_NAME,userInfoDbModel.getDataBaseName()!=null?userInfoDbModel.getDataBaseName():null);
        contentValues.put(APP_TYPE,userInfoDbModel.getApptype()!=null?userInfoDbModel.getApptype():null);
        contentValues.put(IMEI,userInfoDbModel.getImei()!=null?userInfoDbModel.getImei():null);
        contentValues.put(USER_NAME,userInfoDbModel.getUserName()!=null?userInfoDbModel.getUserName():null);
        contentValues.put(USER_PASSWARD,userInfoDbModel.getPassward()!=null?userInfoDbModel.getPassward():null);
        contentValues.put(FULL_NAME,userInfoDbModel.getFullName()!=null?userInfoDbModel.getFullName():null);
        contentValues.put(MOBILE_NUMBER1,userInfoDbModel.getMobileNo1()!=null?userInfoDbModel.getMobileNo1():null);
        contentValues.put(EMAIL_ID,userInfoDbModel.getEmail_id()!=null?userInfoDbModel.getEmail_id():null);
        contentValues.put(DEVICE_NAME,userInfoDbModel.getDeviceName()!=null?userInfoDbModel.getDeviceName():null);
        contentValues.put(DEVICE_IP,userInfoDbModel.getDeviceIp()!=null?userInfoDbModel.getDeviceIp():null);
        contentValues.put(STATUS,userInfoDbModel.getStatus()!=null?userInfoDbModel.getStatus():null);
        contentValues.put(IS_COMPANY_ACTIVE,userInfoDbModel.getIsCompanyActive()!=null?userInfoDbModel.getIsCompanyActive():null);
        contentValues.put(COMPANY_EXP_DATE,userInfoDbModel.getCompanyExpDate()!=null?userInfoDbModel.getCompanyExpDate():null);
        contentValues.put(DEVICE_EXP_DATE,userInfoDbModel.getDeviceExpDate()!=null?userInfoDbModel.getDeviceExpDate():null);
        contentValues.put(COMPANY_MASTER_MOBILE_NO,userInfoDbModel.getCompanyMasterMobileNo()!=null?userInfoDbModel.getCompanyMasterMobileNo():null);
        contentValues.put(DEVICE_AUTHORIZED_STATUS,userInfoDbModel.getDeviceAuthorizedStatus()!=null?userInfoDbModel.getDeviceAuthorizedStatus():null);
        contentValues.put(CLIENT_DEVICE_AUTHORIZED_STATUS,userInfoDbModel.getClientDeviceAuthorizeStatus()!=null?userInfoDbModel.getClientDeviceAuthorizeStatus():null);
        contentValues.put(COMPANY_NAME,userInfoDbModel.getCompanyName()!=null?userInfoDbModel.getCompanyName():null);
        contentValues.put(CSI,userInfoDbModel.getCsi()!=null?userInfoDbModel.getCsi():null);
        contentValues.put(CSL,userInfoDbModel.getCsl()!=null?userInfoDbModel.getCsl():null);
        contentValues.put(FTP_USER,userInfoDbModel.getFtpUser()!=null?userInfoDbModel.getFtpUser():null);
        contentValues.put(FTP_PASSWORD,userInfoDbModel.getFtpPassword()!=null?userInfoDbModel.getFtpPassword():null);

        contentValues.put(STATUS_LOCAL,userInfoDbModel.getStatusLocal()!=null?userInfoDbModel.getStatusLocal():null);
        contentValues.put(CAB,userInfoDbModel.getCab()!=null?userInfoDbModel.getCab():null);
        contentValues.put(AC,userInfoDbModel.getAc()!=null?userInfoDbModel.getAc():null);

        contentValues.put(SUB_AC,userInfoDbModel.getSubAc()!=null?userInfoDbModel.getSubAc():null);
        contentValues.put(ADMIN,userInfoDbModel.getAdmin()!=null?userInfoDbModel.getAdmin():null);
        contentValues.put(INHOUSEAPP_COUNT,
                userInfoDbModel.getInHouseAppCount()!=null?userInfoDbModel.getInHouseAppCount():null);
        contentValues.put(CUSTOMERAPP_COUNT,
                userInfoDbModel.getCustomerAppCount()!=null?userInfoDbModel.getCustomerAppCount():null);

        contentValues.put(SQL_USER, userInfoDbModel.getSqlUser() != null ? userInfoDbModel.getSqlUser():null);
        contentValues.put(SQL_PASS,userInfoDbModel.getSqlPass()!=null?userInfoDbModel.getSqlPass():null);
        contentValues.put(SQL_PORT,userInfoDbModel.getSqlPort()!=null?userInfoDbModel.getSqlPort():null);

        contentValues.put(GPS,userInfoDbModel.getGps()!=null?userInfoDbModel.getGps():null);
        // Same empty-string fallback as in values, so rows written through either method agree on
        // cla1 to cla4.
        contentValues.put(CLA1,userInfoDbModel.getCla1()!=null?userInfoDbModel.getCla1():"");
        contentValues.put(CLA2,userInfoDbModel.getCla2()!=null?userInfoDbModel.getCla2():"");
        contentValues.put(CLA3,userInfoDbModel.getCla3()!=null?userInfoDbModel.getCla3():"");
        contentValues.put(CLA4,userInfoDbModel.getCla4()!=null?userInfoDbModel.getCla4():"");

        contentValues.put(WEBSERVICEAT,
                userInfoDbModel.getWebServiceAt()!=null?userInfoDbModel.getWebServiceAt():null);
        contentValues.put(CONNECT_TO_DB_ON_CSI,
                userInfoDbModel.getConnect_to_db_on_csi()!=null?userInfoDbModel.getConnect_to_db_on_csi():null);
        contentValues.put(CUSTOMER_ORDER_URL,
                userInfoDbModel.getCustomerOrdersUrl()!=null?userInfoDbModel.getCustomerOrdersUrl():null);
        // Like values, this never includes _id, so it cannot change a row's key.
        return contentValues;
    }
}
