/*
 * Maps rows of the MstVatrt SQLite table to MstVatrtDbTranModel objects and back, on top of
 * BaseDAO, which receives the context and database from the constructor. The column-name constants
 * feed CREATE_TABLE, fromCursor and both ContentValues builders, so a column is read and written
 * only if it appears in all of them.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstVatrtDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstVatrt extends BaseDAO<MstVatrtDbTranModel> {

    /**
     Class responsible for DB operations related to MstVatrt.
     **/

    public static final String TABLE_NAME = "MstVatrt";

    /**
     * CREATE_TABLE is built from these non-final names once, when the class loads. Reassigning one
     * later would make reads and writes use a column that the created table lacks.
     */
    public static String MST_VATRT_CODE = "VatCode";
    public static String  MST_VATRT_NAME= "VatName";
    public static String  MST_VATRT_VAT_PER= "VatPer";
    public static String  MST_VATRT_EXT= "ext";


    public static String  MST_VATRT_CUST_CODE= "custcode";


    /**
     * With no declared key, SQLite tells rows apart by its hidden rowid and accepts duplicate
     * rows. IF NOT EXISTS turns a repeat run into a no-op, so an edited column list never reaches
     * a table that already exists. The DOUBLE type gets REAL affinity.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +

            MST_VATRT_CODE + " INTEGER," +
            MST_VATRT_NAME + " TEXT," +
            MST_VATRT_VAT_PER + " DOUBLE," +
            MST_VATRT_EXT + " TEXT," +
            MST_VATRT_CUST_CODE + " TEXT);";


    public MstVatrt(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the cursor's current row by column name. Even the INTEGER VatCode and DOUBLE VatPer
     * columns go through extractStringOrNull.
     */
    @Override
    public MstVatrtDbTranModel fromCursor(Cursor cursor) {
        MstVatrtDbTranModel mstVatrtDbTranModel = new MstVatrtDbTranModel();
        mstVatrtDbTranModel.setMstVatrtCode(CursorUtils.extractStringOrNull(cursor,MST_VATRT_CODE));
        mstVatrtDbTranModel.setMstVatrtName(CursorUtils.extractStringOrNull(cursor,MST_VATRT_NAME));
        mstVatrtDbTranModel.setMstVatrtVatPer(CursorUtils.extractStringOrNull(cursor,MST_VATRT_VAT_PER));
        mstVatrtDbTranModel.setMstVatrtExt(CursorUtils.extractStringOrNull(cursor,MST_VATRT_EXT));
        mstVatrtDbTranModel.setMstVatrtCustCode(CursorUtils.extractStringOrNull(cursor,MST_VATRT_CUST_CODE));
        return mstVatrtDbTranModel;
    }


    @Override
    public MstVatrtDbTranModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    /**
     * Each ternary yields the getter result unchanged. A null field is put as a null entry, so the
     * column is written as NULL instead of being skipped.
     */
    @Override
    public ContentValues values(MstVatrtDbTranModel mstVatrtDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(MST_VATRT_CODE, (mstVatrtDbTranModel.getMstVatrtCode() == null ? null : mstVatrtDbTranModel.getMstVatrtCode()));
        values.put(MST_VATRT_NAME, (mstVatrtDbTranModel.getMstVatrtName() == null ? null : mstVatrtDbTranModel.getMstVatrtName()));
        values.put(MST_VATRT_VAT_PER, (mstVatrtDbTranModel.getMstVatrtVatPer() == null ? null : mstVatrtDbTranModel.getMstVatrtVatPer()));
        values.put(MST_VATRT_EXT, (mstVatrtDbTranModel.getMstVatrtExt() == null ? null : mstVatrtDbTranModel.getMstVatrtExt()));
        values.put(MST_VATRT_CUST_CODE, (mstVatrtDbTranModel.getMstVatrtCustCode() == null ? null : mstVatrtDbTranModel.getMstVatrtCustCode()));

        return values;
    }

    /**
     * Static twin of values with the same keys, for callers that have no DAO instance; the two
     * must change together.
     */
    public static ContentValues valuesGet(MstVatrtDbTranModel mstVatrtDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(MST_VATRT_CODE, (mstVatrtDbTranModel.getMstVatrtCode() == null ? null : mstVatrtDbTranModel.getMstVatrtCode()));
        values.put(MST_VATRT_NAME, (mstVatrtDbTranModel.getMstVatrtName() == null ? null : mstVatrtDbTranModel.getMstVatrtName()));
        values.put(MST_VATRT_VAT_PER, (mstVatrtDbTranModel.getMstVatrtVatPer() == null ? null : mstVatrtDbTranModel.getMstVatrtVatPer()));
        values.put(MST_VATRT_EXT, (mstVatrtDbTranModel.getMstVatrtExt() == null ? null : mstVatrtDbTranModel.getMstVatrtExt()));
        values.put(MST_VATRT_CUST_CODE, (mstVatrtDbTranModel.getMstVatrtCustCode() == null ? null : mstVatrtDbTranModel.getMstVatrtCustCode()));

        return values;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }
}
