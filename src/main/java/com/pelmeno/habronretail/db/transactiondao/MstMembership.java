/*
 * Maps rows of the Membership table to MstMembershipDbTranModel objects and back, and holds the
 * SQL that creates that table. The column names are static fields, so CREATE_TABLE, fromCursor,
 * values and valuesGet all use the same strings, and changing one of them changes the schema, the
 * read and the write together. Reading copies columns from a Cursor into model setters by name,
 * and writing copies model getters into a ContentValues keyed by the same names. Every model field
 * travels as a String, and each column's declared type decides how SQLite stores that text.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstMembershipDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * DAO for the Membership table; the constructor only hands the Context and the open SQLiteDatabase
 * to BaseDAO.
 */
public class MstMembership extends BaseDAO<MstMembershipDbTranModel> {


    /**
     * Shared by CREATE_TABLE and getTableName, so the table that gets created and the name this
     * DAO reports stay the same.
     */
    public static final String TABLE_NAME = "Membership";

    /**
     * These names are the keys in the schema, in every Cursor lookup and in every ContentValues
     * put below. A value here must match the column name in the table already on the device, or
     * reads and writes of that column will miss it.
     */
    public static String MEM_CARD_CODE = "CardCode";
    public static String MEM_NAME = "CName";
    public static String MEM_ADD_ONE = "cAdd1";
    public static String MEM_ADD_TWO = "cAdd2";
    public static String MEM_ADD_THREE = "cAdd3";
    public static String MEM_ADD_FOUR = "cAdd4";
    public static String MEM_EMAIL = "email";
    public static String MEM_WEB_SITE = "website";
    public static String MEM_PHONE = "Phone";
    public static String MEM_MOBILE = "Mobile";
    /**
     * DPer is declared DOUBLE, which gives it REAL affinity, but it is moved as a String. For
     * example, the text "10" is stored as the real 10.0, and reading it back as a string gives
     * "10.0".
     */
    public static String MEM_DPER = "DPer";
    /**
     * IssDt, expDt, BirthDt and MarriageDate are declared DATETIME, which SQLite treats with
     * NUMERIC affinity. Text that reads as a number is stored as a number, and any other text is
     * stored unchanged.
     */
    public static String MEM_ISS_DT = "IssDt";
    public static String MEM_EXP_DT = "expDt";
    public static String MEM_BIRTH_DT = "BirthDt";
    public static String MEM_MARRIAGE_DATE = "MarriageDate";
    public static String MEM_EXT = "ext";
    public static String MEM_CUST_CODE = "custcode";
    public static String MEM_PTS = "Pts";


    /**
     * Because of IF NOT EXISTS, running this on a database that already has the table changes
     * nothing, so editing the column list does not alter an existing table. The result is "CREATE
     * TABLE IF NOT EXISTS Membership (CardCode TEXT,CName TEXT, ... Pts TEXT);". Every column line
     * ends with a comma except Pts, so a column added after Pts needs a comma on the Pts line. No
     * PRIMARY KEY is declared, so rows are told apart only by SQLite's implicit rowid.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            MEM_CARD_CODE + " TEXT," +
            MEM_NAME + " TEXT," +
            MEM_ADD_ONE + " TEXT," +
            MEM_ADD_TWO + " TEXT," +
            MEM_ADD_THREE + " TEXT," +
            MEM_ADD_FOUR + " TEXT," +
            MEM_EMAIL + " TEXT," +
            MEM_WEB_SITE + " TEXT," +
            MEM_PHONE + " TEXT," +
            MEM_MOBILE + " TEXT," +
            MEM_DPER + " DOUBLE," +
            MEM_ISS_DT + " DATETIME," +
            MEM_EXP_DT + " DATETIME," +
            MEM_BIRTH_DT + " DATETIME," +
            MEM_MARRIAGE_DATE + " DATETIME," +
            MEM_EXT + " TEXT," +
            MEM_CUST_CODE + " TEXT," +
            MEM_PTS + " TEXT" +
            ");";

    public MstMembership(Context pContext, SQLiteDatabase pDb) {
        super(pContext, pDb);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long pPrimaryKey) throws DAOException {
        return false;
    }

    @Override
    public MstMembershipDbTranModel findByPrimaryKey(Long pPrimaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long pPrimaryKey) throws DAOException {

    }

    /**
     * Fills a new model from pCursor with one setter per column, looking each column up by the
     * name constants above. The cursor's columns must therefore carry these exact names. Every
     * value, including DPer and the DATETIME columns, goes through the string extractor, so
     * numeric values reach the model as text.
     */
    @Override
    public MstMembershipDbTranModel fromCursor(Cursor pCursor) {
        MstMembershipDbTranModel membershipDbTranModel = new MstMembershipDbTranModel();
        membershipDbTranModel.setMemCardCode(CursorUtils.extractStringOrNull(pCursor, MEM_CARD_CODE));
        membershipDbTranModel.setMemName(CursorUtils.extractStringOrNull(pCursor, MEM_NAME));
        membershipDbTranModel.setMemAddOne(CursorUtils.extractStringOrNull(pCursor, MEM_ADD_ONE));
        membershipDbTranModel.setMemAddTwo(CursorUtils.extractStringOrNull(pCursor, MEM_ADD_TWO));
        membershipDbTranModel.setMemAddThree(CursorUtils.extractStringOrNull(pCursor, MEM_ADD_THREE));
        membershipDbTranModel.setMemAddFour(CursorUtils.extractStringOrNull(pCursor, MEM_ADD_FOUR));
        membershipDbTranModel.setMemEmail(CursorUtils.extractStringOrNull(pCursor, MEM_EMAIL));
        membershipDbTranModel.setMemWebSite(CursorUtils.extractStringOrNull(pCursor, MEM_WEB_SITE));
        membershipDbTranModel.setMemPhone(CursorUtils.extractStringOrNull(pCursor, MEM_PHONE));
        membershipDbTranModel.setMemMobile(CursorUtils.extractStringOrNull(pCursor, MEM_MOBILE));
        membershipDbTranModel.setMemDper(CursorUtils.extractStringOrNull(pCursor, MEM_DPER));
        membershipDbTranModel.setMemIssDt(CursorUtils.extractStringOrNull(pCursor, MEM_ISS_DT));
        membershipDbTranModel.setMemExpDt(CursorUtils.extractStringOrNull(pCursor, MEM_EXP_DT));
        membershipDbTranModel.setMemBirthDt(CursorUtils.extractStringOrNull(pCursor, MEM_BIRTH_DT));
        membershipDbTranModel.setMemMarriageDate(CursorUtils.extractStringOrNull(pCursor, MEM_MARRIAGE_DATE));
        membershipDbTranModel.setMemExt(CursorUtils.extractStringOrNull(pCursor, MEM_EXT));
        membershipDbTranModel.setMemCustCode(CursorUtils.extractStringOrNull(pCursor, MEM_CUST_CODE));
        membershipDbTranModel.setMemPts(CursorUtils.extractStringOrNull(pCursor, MEM_PTS));
        return membershipDbTranModel;
    }

    /**
     * Builds the ContentValues for an insert or update with all eighteen columns keyed by the name
     * constants. A null getter result is put as a null value rather than left out, so writing
     * these values sets that column to SQL NULL instead of keeping its old content. A null pModel
     * throws NullPointerException at the first getter.
     */
    @Override
    public ContentValues values(MstMembershipDbTranModel pModel) {
        final ContentValues vContentValues = new ContentValues();

        vContentValues.put(MEM_CARD_CODE, pModel.getMemCardCode() != null ? pModel.getMemCardCode() : null);
        vContentValues.put(MEM_NAME, pModel.getMemName() != null ? pModel.getMemName() : null);
        vContentValues.put(MEM_ADD_ONE, pModel.getMemAddOne() != null ? pModel.getMemAddOne() : null);
        vContentValues.put(MEM_ADD_TWO, pModel.getMemAddTwo() != null ? pModel.getMemAddTwo() : null);
        vContentValues.put(MEM_ADD_THREE, pModel.getMemAddThree() != null ? pModel.getMemAddThree() : null);
        vContentValues.put(MEM_ADD_FOUR, pModel.getMemAddFour() != null ? pModel.getMemAddFour() : null);
        vContentValues.put(MEM_EMAIL, pModel.getMemEmail() != null ? pModel.getMemEmail() : null);
        vContentValues.put(MEM_WEB_SITE, pModel.getMemWebSite() != null ? pModel.getMemWebSite() : null);
        vContentValues.put(MEM_PHONE, pModel.getMemPhone() != null ? pModel.getMemPhone() : null);
        vContentValues.put(MEM_MOBILE, pModel.getMemMobile() != null ? pModel.getMemMobile() : null);
        vContentValues.put(MEM_DPER, pModel.getMemDper() != null ? pModel.getMemDper() : null);
        vContentValues.put(MEM_ISS_DT, pModel.getMemIssDt() != null ? pModel.getMemIssDt() : null);
        vContentValues.put(MEM_EXP_DT, pModel.getMemExpDt() != null ? pModel.getMemExpDt() : null);
        vContentValues.put(MEM_BIRTH_DT, pModel.getMemBirthDt() != null ? pModel.getMemBirthDt() : null);
        vContentValues.put(MEM_MARRIAGE_DATE, pModel.getMemMarriageDate() != null ? pModel.getMemMarriageDate() : null);
        vContentValues.put(MEM_EXT, pModel.getMemExt() != null ? pModel.getMemExt() : null);
        vContentValues.put(MEM_CUST_CODE, pModel.getMemCustCode() != null ? pModel.getMemCustCode() : null);
        vContentValues.put(MEM_PTS, pModel.getMemPts() != null ? pModel.getMemPts() : null);
        return vContentValues;
    }

    /**
     * Static twin of values with the same eighteen puts, so callers can build a row without a DAO
     * instance or a database. A column added to one of the two methods must be added to the other,
     * or the two ways of writing a row will store different columns.
     */
    public static ContentValues valuesGet(MstMembershipDbTranModel pModel) {
        final ContentValues vContentValues = new ContentValues();

        vContentValues.put(MEM_CARD_CODE, pModel.getMemCardCode() != null ? pModel.getMemCardCode() : null);
        vContentValues.put(MEM_NAME, pModel.getMemName() != null ? pModel.getMemName() : null);
        vContentValues.put(MEM_ADD_ONE, pModel.getMemAddOne() != null ? pModel.getMemAddOne() : null);
        vContentValues.put(MEM_ADD_TWO, pModel.getMemAddTwo() != null ? pModel.getMemAddTwo() : null);
        vContentValues.put(MEM_ADD_THREE, pModel.getMemAddThree() != null ? pModel.getMemAddThree() : null);
        vContentValues.put(MEM_ADD_FOUR, pModel.getMemAddFour() != null ? pModel.getMemAddFour() : null);
        vContentValues.put(MEM_EMAIL, pModel.getMemEmail() != null ? pModel.getMemEmail() : null);
        vContentValues.put(MEM_WEB_SITE, pModel.getMemWebSite() != null ? pModel.getMemWebSite() : null);
        vContentValues.put(MEM_PHONE, pModel.getMemPhone() != null ? pModel.getMemPhone() : null);
        vContentValues.put(MEM_MOBILE, pModel.getMemMobile() != null ? pModel.getMemMobile() : null);
        vContentValues.put(MEM_DPER, pModel.getMemDper() != null ? pModel.getMemDper() : null);
        vContentValues.put(MEM_ISS_DT, pModel.getMemIssDt() != null ? pModel.getMemIssDt() : null);
        vContentValues.put(MEM_EXP_DT, pModel.getMemExpDt() != null ? pModel.getMemExpDt() : null);
        vContentValues.put(MEM_BIRTH_DT, pModel.getMemBirthDt() != null ? pModel.getMemBirthDt() : null);
        vContentValues.put(MEM_MARRIAGE_DATE, pModel.getMemMarriageDate() != null ? pModel.getMemMarriageDate() : null);
        vContentValues.put(MEM_EXT, pModel.getMemExt() != null ? pModel.getMemExt() : null);
        vContentValues.put(MEM_CUST_CODE, pModel.getMemCustCode() != null ? pModel.getMemCustCode() : null);
        vContentValues.put(MEM_PTS, pModel.getMemPts() != null ? pModel.getMemPts() : null);
        return vContentValues;
    }
}
