/*
 * Maps rows of the trbildt table to TrbIlDtDbModel objects and back on top of BaseDAO, which
 * receives the context and database from the constructor. The twelve column constants feed
 * CREATE_TABLE, fromCursor and the values and valuesGet builders, so a column is read and written
 * only once it is in all four. No key is declared, so rows differ only by SQLite's hidden rowid
 * and duplicates are accepted.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.TrbIlDtDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class TrbILDt extends BaseDAO<TrbIlDtDbModel> {

    /**
     Class responsible for DB operations related to TrbILDt.
     **/

    public static final String TABLE_NAME = "trbildt";

    /**
     * Non-final column names: CREATE_TABLE captures their values when the class loads, so
     * reassigning one afterwards would send writes to a column the table lacks.
     */
    public static String DOC_TYPE = "doctype";
    public static String DOC_SR = "docsr";
    public static String DOC_NO = "docno";

    public static String COL_ONE = "col1";
    public static String COL_TWO = "col2";
    public static String DT = "dt";
    public static String EXP = "exp";
    public static String GD = "gd";
    public static String IT = "it";
    public static String PRTPRATE = "prtprate";
    public static String PRTBRATE = "prtbrate";
    public static String CUST_CODE = "custCode";

    /**
     * Declared types set SQLite affinity: INTEGER for docno, exp and gd, REAL for the DOUBLE
     * columns, NUMERIC for dt, and TEXT for the rest. So a string such as "42" put into docno is
     * stored as the integer 42, while a non-numeric string stays text. IF NOT EXISTS leaves an
     * existing table's columns as they are.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            DOC_TYPE + " TEXT," +
            DOC_SR + " TEXT," +
            DOC_NO + " INTEGER," +
            COL_ONE + " DOUBLE," +
            COL_TWO + " TEXT," +
            DT + " DATETIME," +
            EXP + " INTEGER," +
            GD + " INTEGER," +
            IT + " TEXT," +
            PRTPRATE + " DOUBLE," +
            PRTBRATE + " DOUBLE," +
            CUST_CODE + " TEXT);";


    /**
     * Passes both arguments to BaseDAO, which holds the database that the inherited operations
     * use.
     */
    public TrbILDt(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the row at the cursor's current position by column name. Every column, the numeric
     * ones and dt included, goes through extractStringOrNull.
     */
    @Override
    public TrbIlDtDbModel fromCursor(Cursor cursor) {
        TrbIlDtDbModel trbILDtDbModel = new TrbIlDtDbModel();
        trbILDtDbModel.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));
        trbILDtDbModel.setDocSr(CursorUtils.extractStringOrNull(cursor, DOC_SR));
        trbILDtDbModel.setDocNo(CursorUtils.extractStringOrNull(cursor, DOC_NO));
        trbILDtDbModel.setColOne(CursorUtils.extractStringOrNull(cursor, COL_ONE));
        trbILDtDbModel.setColTwo(CursorUtils.extractStringOrNull(cursor, COL_TWO));
        trbILDtDbModel.setDt(CursorUtils.extractStringOrNull(cursor, DT));
        trbILDtDbModel.setExp(CursorUtils.extractStringOrNull(cursor, EXP));
        trbILDtDbModel.setGd(CursorUtils.extractStringOrNull(cursor, GD));
        trbILDtDbModel.setIt(CursorUtils.extractStringOrNull(cursor, IT));
        trbILDtDbModel.setPrtPraTe(CursorUtils.extractStringOrNull(cursor, PRTPRATE));
        trbILDtDbModel.setPrtBraTe(CursorUtils.extractStringOrNull(cursor, PRTBRATE));
        trbILDtDbModel.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));

        return trbILDtDbModel;
    }

    @Override
    public TrbIlDtDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    /**
     * Puts all twelve columns, since the table has no key to leave out. Each ternary passes the
     * getter result through, so a null field writes NULL. SQLite then converts values by the
     * affinities set in CREATE_TABLE.
     */
    @Override
    public ContentValues values(TrbIlDtDbModel trbILDtDbModel) {
        ContentValues values = new ContentValues();
        values.put(DOC_TYPE, (trbILDtDbModel.getDocType() == null ? null : trbILDtDbModel.getDocType()));
        values.put(DOC_SR, (trbILDtDbModel.getDocSr() == null ? null : trbILDtDbModel.getDocSr()));
        values.put(DOC_NO, (trbILDtDbModel.getDocNo() == null ? null : trbILDtDbModel.getDocNo()));
        values.put(COL_ONE, (trbILDtDbModel.getColOne() == null ? null : trbILDtDbModel.getColOne()));
        values.put(COL_TWO, (trbILDtDbModel.getColTwo() == null ? null : trbILDtDbModel.getColTwo()));
        values.put(DT, (trbILDtDbModel.getDt() == null ? null : trbILDtDbModel.getDt()));
        values.put(EXP, (trbILDtDbModel.getExp() == null ? null : trbILDtDbModel.getExp()));
        values.put(GD, (trbILDtDbModel.getGd() == null ? null : trbILDtDbModel.getGd()));
        values.put(IT, (trbILDtDbModel.getIt() == null ? null : trbILDtDbModel.getIt()));
        values.put(PRTPRATE, (trbILDtDbModel.getPrtPraTe() == null ? null : trbILDtDbModel.getPrtPraTe()));
        values.put(PRTBRATE, (trbILDtDbModel.getPrtBraTe() == null ? null : trbILDtDbModel.getPrtBraTe()));
        values.put(CUST_CODE, (trbILDtDbModel.getCustCode() == null ? null : trbILDtDbModel.getCustCode()));

        return values;
    }

    /**
     * Static duplicate of values for callers without a DAO instance; its key list must stay
     * identical to that of values.
     */
    public static ContentValues valuesGet(TrbIlDtDbModel trbILDtDbModel) {
        ContentValues values = new ContentValues();
        values.put(DOC_TYPE, (trbILDtDbModel.getDocType() == null ? null : trbILDtDbModel.getDocType()));
        values.put(DOC_SR, (trbILDtDbModel.getDocSr() == null ? null : trbILDtDbModel.getDocSr()));
        values.put(DOC_NO, (trbILDtDbModel.getDocNo() == null ? null : trbILDtDbModel.getDocNo()));
        values.put(COL_ONE, (trbILDtDbModel.getColOne() == null ? null : trbILDtDbModel.getColOne()));
        values.put(COL_TWO, (trbILDtDbModel.getColTwo() == null ? null : trbILDtDbModel.getColTwo()));
        values.put(DT, (trbILDtDbModel.getDt() == null ? null : trbILDtDbModel.getDt()));
        values.put(EXP, (trbILDtDbModel.getExp() == null ? null : trbILDtDbModel.getExp()));
        values.put(GD, (trbILDtDbModel.getGd() == null ? null : trbILDtDbModel.getGd()));
        values.put(IT, (trbILDtDbModel.getIt() == null ? null : trbILDtDbModel.getIt()));
        values.put(PRTPRATE, (trbILDtDbModel.getPrtPraTe() == null ? null : trbILDtDbModel.getPrtPraTe()));
        values.put(PRTBRATE, (trbILDtDbModel.getPrtBraTe() == null ? null : trbILDtDbModel.getPrtBraTe()));
        values.put(CUST_CODE, (trbILDtDbModel.getCustCode() == null ? null : trbILDtDbModel.getCustCode()));

        return values;
    }

    @Override
    public void createOrUpdate(TrbIlDtDbModel model) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }
}
