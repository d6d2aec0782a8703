/*
 * Maps rows of the 23-column MstSubAcc SQLite table to MstSubAccDbTranModel objects and back. The
 * static column-name fields are the single source of names for three things: the CREATE_TABLE
 * statement, the name-based reads in fromCursor and the keys written by values and valuesGet.
 * fromCursor turns the row a cursor currently points at into a new model. values, and its static
 * twin valuesGet, turn a model into a ContentValues holding one entry for every column, ready to
 * be written as one row of TABLE_NAME.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSubAccDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSubAcc extends BaseDAO<MstSubAccDbTranModel> {

    /**
     * Column names shared by CREATE_TABLE, fromCursor, values and valuesGet. These fields are not
     * final, but CREATE_TABLE is concatenated only once, when the class is initialised.
     * Reassigning one of them later would change the names used to read and write rows, but not
     * the names in a table created from CREATE_TABLE.
     */
    public static String SUB_ACCOUNT_CODE = "SubCode";
    public static String SUB_ACCOUNT_NAME = "SubName";
    public static String SUB_ACCOUNT_AM_CODE = "AmCode";
    public static String SUB_ACCOUNT_AM_NAME = "AmName";
    /**
     * Opening, AmPtdd and AmPtdc are the only columns declared DOUBLE. SQLite gives that declared
     * type REAL affinity, so well-formed numeric text such as "12.5" put into them is stored as
     * the floating-point value 12.5.
     */
    public static String SUB_ACCOUNT_OPENING = "Opening";
    public static String SUB_ACCOUNT_AM_PTDD = "AmPtdd";
    public static String SUB_ACCOUNT_AM_PTDC = "AmPtdc";
    public static String SUB_ACCOUNT_OLD_ACCD = "OLDACCD";
    /**
     * ext and custcode use the same column names in the MstSubGroup and MstType tables.
     */
    public static String SUB_ACCOUNT_EXT = "ext";
    public static String SUB_ACCOUNT_CUST_CODE = "custcode";
    public static String SUB_ACCOUNT_UT = "ut";
    public static String SUB_ACCOUNT_ADD1 = "Add1";
    public static String SUB_ACCOUNT_ADD2 = "Add2";
    public static String SUB_ACCOUNT_ADD3 = "Add3";
    public static String SUB_ACCOUNT_CITY = "City";
    public static String SUB_ACCOUNT_STATE = "State";
    public static String SUB_ACCOUNT_MOBILE_NO = "MobileNo";
    public static String SUB_ACCOUNT_GSTNO = "GstNo";
    /**
     * CrdLmt through PurCode are declared INTEGER. SQLite's integer affinity stores numeric text
     * such as "5000" as the integer 5000, while text that is not a number is kept as text.
     */
    public static String SUB_ACCOUNT_CRD_LMT = "CrdLmt";
    public static String SUB_ACCOUNT_GREAD_CODE = "GradeCode";
    public static String SUB_ACCOUNT_AGENT_CODE = "AgentCode";
    public static String SUB_ACCOUNT_BYRTSTYLE = "ByRtStyle";
    public static String SUB_ACCOUNT_PURCODE = "PurCode";

    /**
     * Both CREATE_TABLE and getTableName use this one constant, so the DDL and the DAO always name
     * the same table.
     */
    public static final String TABLE_NAME = "MstSubAcc";

    /**
     * IF NOT EXISTS makes this statement do nothing when the table already exists, so editing the
     * column list changes only newly created tables. No primary key, NOT NULL or UNIQUE constraint
     * is declared, so repeated SubCode values are stored as separate rows. The column order here
     * matches the put order in values and valuesGet.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    SUB_ACCOUNT_CODE + " INTEGER," +
                    SUB_ACCOUNT_NAME + " TEXT," +
                    SUB_ACCOUNT_AM_CODE + " INTEGER," +
                    SUB_ACCOUNT_AM_NAME + " TEXT," +
                    SUB_ACCOUNT_OPENING + " DOUBLE," +
                    SUB_ACCOUNT_AM_PTDD + " DOUBLE," +
                    SUB_ACCOUNT_AM_PTDC + " DOUBLE," +
                    SUB_ACCOUNT_OLD_ACCD + " TEXT," +
                    SUB_ACCOUNT_EXT + " TEXT," +
                    SUB_ACCOUNT_CUST_CODE + " TEXT," +
                    SUB_ACCOUNT_UT + " TEXT," +
                    SUB_ACCOUNT_ADD1 + " TEXT," +
                    SUB_ACCOUNT_ADD2 + " TEXT," +
                    SUB_ACCOUNT_ADD3 + " TEXT," +
                    SUB_ACCOUNT_CITY + " TEXT," +
                    SUB_ACCOUNT_STATE + " TEXT," +
                    SUB_ACCOUNT_MOBILE_NO + " TEXT," +
                    SUB_ACCOUNT_GSTNO + " TEXT," +
                    SUB_ACCOUNT_CRD_LMT + " INTEGER," +
                    SUB_ACCOUNT_GREAD_CODE + " INTEGER," +
                    SUB_ACCOUNT_AGENT_CODE + " INTEGER," +
                    SUB_ACCOUNT_BYRTSTYLE + " INTEGER," +
                    SUB_ACCOUNT_PURCODE  + " INTEGER);";

    /**
     * Passes the context and database straight to BaseDAO. This class declares only static fields
     * and keeps no instance state of its own.
     */
    public MstSubAcc(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * Returns the same constant that CREATE_TABLE is built from.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }


    /**
     * Builds one model from the row the cursor is on. Nothing here moves the cursor, so the caller
     * must position it first and advance it between calls. Every column goes through the same
     * CursorUtils.extractStringOrNull lookup by column name, including the INTEGER and DOUBLE
     * ones, so each model field is set from that helper rather than from typed cursor getters. The
     * cursor must therefore carry columns with exactly these names, as a query selecting all
     * columns of TABLE_NAME does.
     */
    @Override
    public MstSubAccDbTranModel fromCursor(Cursor cursor) {
        MstSubAccDbTranModel mstSubAccDbTranModel = new MstSubAccDbTranModel();

        mstSubAccDbTranModel.setSubAccountCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_CODE));
        mstSubAccDbTranModel.setSubAccountName(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_NAME));
        mstSubAccDbTranModel.setSubAccountAmCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_AM_CODE));
        mstSubAccDbTranModel.setSubAccountAmName(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_AM_NAME));
        mstSubAccDbTranModel.setSubAccountOpening(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_OPENING));
        mstSubAccDbTranModel.setSubAccountAmPtdd(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_AM_PTDD));
        mstSubAccDbTranModel.setSubAccountAmPtdc(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_AM_PTDC));
        mstSubAccDbTranModel.setSubAccountOldAccd(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_OLD_ACCD));
        mstSubAccDbTranModel.setSubAccountExt(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_EXT));
        mstSubAccDbTranModel.setSubAccountCustCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_CUST_CODE));
        mstSubAccDbTranModel.setSubAccountUt(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_UT));
        mstSubAccDbTranModel.setSubAccountAdd1(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_ADD1));
        mstSubAccDbTranModel.setSubAccountAdd2(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_ADD2));
        mstSubAccDbTranModel.setSubAccountAdd3(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_ADD3));
        mstSubAccDbTranModel.setSubAccountCity(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_CITY));
        mstSubAccDbTranModel.setSubAccountState(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_STATE));
        mstSubAccDbTranModel.setSubAccountMobileNo(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_MOBILE_NO));
        mstSubAccDbTranModel.setSubAccountGstNo(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_GSTNO));
        mstSubAccDbTranModel.setSubAccountCrdLmt(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_CRD_LMT));
        mstSubAccDbTranModel.setSubAccountGradeCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_GREAD_CODE));
        mstSubAccDbTranModel.setSubAccountAgentCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_AGENT_CODE));
        mstSubAccDbTranModel.setSubAccountByRtStyle(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_BYRTSTYLE));
        mstSubAccDbTranModel.setSubAccountPurCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_PURCODE));
        mstSubAccDbTranModel.setSubAccountCustCode(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT_CUST_CODE));


        // Each call returns a newly built model; none is cached or reused.
        return mstSubAccDbTranModel;
    }


    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    /**
     * Turns a model into ContentValues with one entry per column, keyed by the names CREATE_TABLE
     * declares. Each ternary yields the getter's value whether or not it is null. A null field is
     * therefore put as a null entry, and the column is written as SQL NULL rather than left out of
     * the row. For example, a model whose city is null still produces a City key, mapped to null.
     */
    @Override
    public ContentValues values(MstSubAccDbTranModel mstSubAccDbTranModel) {
        // A new ContentValues is built on every call and handed to the caller.
        ContentValues values = new ContentValues();
        values.put(SUB_ACCOUNT_CODE, (mstSubAccDbTranModel.getSubAccountCode() != null ? mstSubAccDbTranModel.getSubAccountCode() : null));
        values.put(SUB_ACCOUNT_NAME, (mstSubAccDbTranModel.getSubAccountName() != null ? mstSubAccDbTranModel.getSubAccountName() : null));
        values.put(SUB_ACCOUNT_AM_CODE, (mstSubAccDbTranModel.getSubAccountAmCode() != null ? mstSubAccDbTranModel.getSubAccountAmCode() : null));
        values.put(SUB_ACCOUNT_AM_NAME, (mstSubAccDbTranModel.getSubAccountAmName() != null ? mstSubAccDbTranModel.getSubAccountAmName() : null));
        values.put(SUB_ACCOUNT_OPENING, (mstSubAccDbTranModel.getSubAccountOpening() != null ? mstSubAccDbTranModel.getSubAccountOpening() : null));
        values.put(SUB_ACCOUNT_AM_PTDD, (mstSubAccDbTranModel.getSubAccountAmPtdd() != null ? mstSubAccDbTranModel.getSubAccountAmPtdd() : null));
        values.put(SUB_ACCOUNT_AM_PTDC, (mstSubAccDbTranModel.getSubAccountAmPtdc() != null ? mstSubAccDbTranModel.getSubAccountAmPtdc() : null));
        values.put(SUB_ACCOUNT_OLD_ACCD, (mstSubAccDbTranModel.getSubAccountOldAccd() != null ? mstSubAccDbTranModel.getSubAccountOldAccd() : null));
        values.put(SUB_ACCOUNT_EXT, (mstSubAccDbTranModel.getSubAccountExt() != null ? mstSubAccDbTranModel.getSubAccountExt() : null));
        values.put(SUB_ACCOUNT_CUST_CODE, (mstSubAccDbTranModel.getSubAccountCustCode() != null ? mstSubAccDbTranModel.getSubAccountCustCode() : null));
        values.put(SUB_ACCOUNT_UT, (mstSubAccDbTranModel.getSubAccountUt() != null ? mstSubAccDbTranModel.getSubAccountUt() : null));
        values.put(SUB_ACCOUNT_ADD1, (mstSubAccDbTranModel.getSubAccountAdd1() != null ? mstSubAccDbTranModel.getSubAccountAdd1() : null));
        values.put(SUB_ACCOUNT_ADD2, (mstSubAccDbTranModel.getSubAccountAdd2() != null ? mstSubAccDbTranModel.getSubAccountAdd2() : null));
        values.put(SUB_ACCOUNT_ADD3, (mstSubAccDbTranModel.getSubAccountAdd3() != null ? mstSubAccDbTranModel.getSubAccountAdd3() : null));
        values.put(SUB_ACCOUNT_CITY, (mstSubAccDbTranModel.getSubAccountCity() != null ? mstSubAccDbTranModel.getSubAccountCity() : null));
        values.put(SUB_ACCOUNT_STATE, (mstSubAccDbTranModel.getSubAccountState() != null ? mstSubAccDbTranModel.getSubAccountState() : null));
        values.put(SUB_ACCOUNT_MOBILE_NO, (mstSubAccDbTranModel.getSubAccountMobileNo() != null ? mstSubAccDbTranModel.getSubAccountMobileNo() : null));
        values.put(SUB_ACCOUNT_GSTNO, (mstSubAccDbTranModel.getSubAccountGstNo() != null ? mstSubAccDbTranModel.getSubAccountGstNo() : null));
        values.put(SUB_ACCOUNT_CRD_LMT, (mstSubAccDbTranModel.getSubAccountCrdLmt() != null ? mstSubAccDbTranModel.getSubAccountCrdLmt() : null));
        values.put(SUB_ACCOUNT_GREAD_CODE, (mstSubAccDbTranModel.getSubAccountGradeCode() != null ? mstSubAccDbTranModel.getSubAccountGradeCode() : null));
        values.put(SUB_ACCOUNT_AGENT_CODE, (mstSubAccDbTranModel.getSubAccountAgentCode() != null ? mstSubAccDbTranModel.getSubAccountAgentCode() : null));
        values.put(SUB_ACCOUNT_BYRTSTYLE, (mstSubAccDbTranModel.getSubAccountByRtStyle() != null ? mstSubAccDbTranModel.getSubAccountByRtStyle() : null));
        // PurCode is the last of the 23 entries. A column added to CREATE_TABLE needs a matching
        // put here and in valuesGet, plus a matching read in fromCursor.
        values.put(SUB_ACCOUNT_PURCODE, (mstSubAccDbTranModel.getSubAccountPurCode() != null ? mstSubAccDbTranModel.getSubAccountPurCode() : null));

        return values;
    }


    /**
     * Static copy of values, with identical keys, order and null handling, so row data can be
     * built without a DAO instance, context or database. Any change to the column mapping must be
     * made in both methods, or they will produce different rows for the same model.
     */
    public static ContentValues valuesGet(MstSubAccDbTranModel mstSubAccDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(SUB_ACCOUNT_CODE, (mstSubAccDbTranModel.getSubAccountCode() != null ? mstSubAccDbTranModel.getSubAccountCode() : null));
        values.put(SUB_ACCOUNT_NAME, (mstSubAccDbTranModel.getSubAccountName() != null ? mstSubAccDbTranModel.getSubAccountName() : null));
        values.put(SUB_ACCOUNT_AM_CODE, (mstSubAccDbTranModel.getSubAccountAmCode() != null ? mstSubAccDbTranModel.getSubAccountAmCode() : null));
        values.put(SUB_ACCOUNT_AM_NAME, (mstSubAccDbTranModel.getSubAccountAmName() != null ? mstSubAccDbTranModel.getSubAccountAmName() : null));
        values.put(SUB_ACCOUNT_OPENING, (mstSubAccDbTranModel.getSubAccountOpening() != null ? mstSubAccDbTranModel.getSubAccountOpening() : null));
        values.put(SUB_ACCOUNT_AM_PTDD, (mstSubAccDbTranModel.getSubAccountAmPtdd() != null ? mstSubAccDbTranModel.getSubAccountAmPtdd() : null));
        values.put(SUB_ACCOUNT_AM_PTDC, (mstSubAccDbTranModel.getSubAccountAmPtdc() != null ? mstSubAccDbTranModel.getSubAccountAmPtdc() : null));
        values.put(SUB_ACCOUNT_OLD_ACCD, (mstSubAccDbTranModel.getSubAccountOldAccd() != null ? mstSubAccDbTranModel.getSubAccountOldAccd() : null));
        values.put(SUB_ACCOUNT_EXT, (mstSubAccDbTranModel.getSubAccountExt() != null ? mstSubAccDbTranModel.getSubAccountExt() : null));
        values.put(SUB_ACCOUNT_CUST_CODE, (mstSubAccDbTranModel.getSubAccountCustCode() != null ? mstSubAccDbTranModel.getSubAccountCustCode() : null));
        values.put(SUB_ACCOUNT_UT, (mstSubAccDbTranModel.getSubAccountUt() != null ? mstSubAccDbTranModel.getSubAccountUt() : null));
        values.put(SUB_ACCOUNT_ADD1, (mstSubAccDbTranModel.getSubAccountAdd1() != null ? mstSubAccDbTranModel.getSubAccountAdd1() : null));
        values.put(SUB_ACCOUNT_ADD2, (mstSubAccDbTranModel.getSubAccountAdd2() != null ? mstSubAccDbTranModel.getSubAccountAdd2() : null));
        values.put(SUB_ACCOUNT_ADD3, (mstSubAccDbTranModel.getSubAccountAdd3() != null ? mstSubAccDbTranModel.getSubAccountAdd3() : null));
        values.put(SUB_ACCOUNT_CITY, (mstSubAccDbTranModel.getSubAccountCity() != null ? mstSubAccDbTranModel.getSubAccountCity() : null));
        values.put(SUB_ACCOUNT_STATE, (mstSubAccDbTranModel.getSubAccountState() != null ? mstSubAccDbTranModel.getSubAccountState() : null));
        values.put(SUB_ACCOUNT_MOBILE_NO, (mstSubAccDbTranModel.getSubAccountMobileNo() != null ? mstSubAccDbTranModel.getSubAccountMobileNo() : null));
        values.put(SUB_ACCOUNT_GSTNO, (mstSubAccDbTranModel.getSubAccountGstNo() != null ? mstSubAccDbTranModel.getSubAccountGstNo() : null));
        values.put(SUB_ACCOUNT_CRD_LMT, (mstSubAccDbTranModel.getSubAccountCrdLmt() != null ? mstSubAccDbTranModel.getSubAccountCrdLmt() : null));
        values.put(SUB_ACCOUNT_GREAD_CODE, (mstSubAccDbTranModel.getSubAccountGradeCode() != null ? mstSubAccDbTranModel.getSubAccountGradeCode() : null));
        values.put(SUB_ACCOUNT_AGENT_CODE, (mstSubAccDbTranModel.getSubAccountAgentCode() != null ? mstSubAccDbTranModel.getSubAccountAgentCode() : null));
        values.put(SUB_ACCOUNT_BYRTSTYLE, (mstSubAccDbTranModel.getSubAccountByRtStyle() != null ? mstSubAccDbTranModel.getSubAccountByRtStyle() : null));
        values.put(SUB_ACCOUNT_PURCODE, (mstSubAccDbTranModel.getSubAccountPurCode() != null ? mstSubAccDbTranModel.getSubAccountPurCode() : null));

        return values;
    }

    @Override
    public MstSubAccDbTranModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }




}
