/*
 * Maps rows of the four-column MstType SQLite table to MstTypeDbTranModel objects and back. The
 * static column names feed the CREATE_TABLE statement, the name-based reads in fromCursor and the
 * keys written by values and its static twin valuesGet. A model read from a cursor row and then
 * passed to values yields the same four keys.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstTypeDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstType extends BaseDAO<MstTypeDbTranModel> {

    /**
     * Non-final column names that CREATE_TABLE captures once, at class initialisation. ext and
     * custcode match the columns of the same names in MstSubAcc and MstSubGroup.
     */
    public static String TYPE_CODE = "TypeCode";
    public static String TYPE_NAME = "TypeName";
    public static String TYPE_EXT =  "ext";
    public static String TYPE_CUST_CODE = "custcode";


    public static final String TABLE_NAME = "MstType";

    /**
     * IF NOT EXISTS means an existing table keeps its old layout. With no key or constraint
     * declared, duplicate TypeCode rows are accepted.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    TYPE_CODE + " INTEGER," +
                    TYPE_NAME + " TEXT," +
                    TYPE_EXT + " TEXT," +
                    TYPE_CUST_CODE + " TEXT);";

    public MstType(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new model from the current cursor row, looking every column up by name with the
     * same string helper, including the INTEGER TypeCode. The caller positions and advances the
     * cursor.
     */
    @Override
    public MstTypeDbTranModel fromCursor(Cursor cursor) {
        MstTypeDbTranModel mstTypeDbTranModel = new MstTypeDbTranModel();

        mstTypeDbTranModel.setTypeCode(CursorUtils.extractStringOrNull(cursor, TYPE_CODE));
        mstTypeDbTranModel.setTypeName(CursorUtils.extractStringOrNull(cursor, TYPE_NAME));
        mstTypeDbTranModel.setTypeExt(CursorUtils.extractStringOrNull(cursor, TYPE_EXT));
        mstTypeDbTranModel.setCustCode(CursorUtils.extractStringOrNull(cursor, TYPE_CUST_CODE));

        return mstTypeDbTranModel;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    /**
     * Writes all four columns. Since each ternary returns the getter's value either way, null
     * fields are put as null entries and stored as SQL NULL.
     */
    @Override
    public ContentValues values(MstTypeDbTranModel mstTypeDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(TYPE_CODE, (mstTypeDbTranModel.getTypeCode()!= null ? mstTypeDbTranModel.getTypeCode() : null));
        values.put(TYPE_NAME, (mstTypeDbTranModel.getTypeName()!= null ? mstTypeDbTranModel.getTypeName() : null));
        values.put(TYPE_EXT, (mstTypeDbTranModel.getTypeExt()!= null ? mstTypeDbTranModel.getTypeExt() : null));
        values.put(TYPE_CUST_CODE, (mstTypeDbTranModel.getCustCode()!= null ? mstTypeDbTranModel.getCustCode() : null));

        return values;
    }

    /**
     * Static duplicate of values with the same keys and null handling. A change to one must be
     * mirrored in the other.
     */
    public static ContentValues valuesGet(MstTypeDbTranModel mstTypeDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(TYPE_CODE, (mstTypeDbTranModel.getTypeCode()!= null ? mstTypeDbTranModel.getTypeCode() : null));
        values.put(TYPE_NAME, (mstTypeDbTranModel.getTypeName()!= null ? mstTypeDbTranModel.getTypeName() : null));
        values.put(TYPE_EXT, (mstTypeDbTranModel.getTypeExt()!= null ? mstTypeDbTranModel.getTypeExt() : null));
        values.put(TYPE_CUST_CODE, (mstTypeDbTranModel.getCustCode()!= null ? mstTypeDbTranModel.getCustCode() : null));

        return values;
    }

    @Override
    public MstTypeDbTranModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }




}
