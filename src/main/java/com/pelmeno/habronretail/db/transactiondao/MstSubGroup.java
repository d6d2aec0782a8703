/*
 * Maps rows of the four-column MstSubGroup SQLite table to MstSubGroupDbTranModel objects and
 * back. The static column names drive both the CREATE_TABLE statement and the name-based reads in
 * fromCursor and writes in values and its static twin valuesGet. fromCursor builds a model from
 * the current cursor row, and the two values methods build a ContentValues holding every column.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSubGroupDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSubGroup extends BaseDAO<MstSubGroupDbTranModel> {
    /**
     * Non-final column names; CREATE_TABLE captures their values once, at class initialisation.
     * ext and custcode share their names with the matching columns of MstSubAcc and MstType.
     */
    public static String SGROUP_CODE = "SGrpCode";
    public static String SGROUP_NAME = "SGrpName";
    public static String SGROUP_EXT = "ext";
    public static String SGROUP_CUST_CODE = "custcode";


    public static final String TABLE_NAME = "MstSubGroup";

    /**
     * IF NOT EXISTS leaves an existing table untouched, so changes here reach only newly created
     * tables. No key or uniqueness constraint is declared, so repeated SGrpCode values are stored
     * as separate rows.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    SGROUP_CODE + " INTEGER," +
                    SGROUP_NAME + " TEXT," +
                    SGROUP_EXT + " TEXT," +
                    SGROUP_CUST_CODE + " TEXT);"
                    ;

    public MstSubGroup(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the row the cursor already points at, by column name. The INTEGER SGrpCode goes
     * through the same string helper as the TEXT columns. The cursor is not advanced here.
     */
    @Override
    public MstSubGroupDbTranModel fromCursor(Cursor cursor) {
        MstSubGroupDbTranModel mstSubGroupDbTranModel = new MstSubGroupDbTranModel();

        mstSubGroupDbTranModel.setSubGroupCode(CursorUtils.extractStringOrNull(cursor, SGROUP_CODE));
        mstSubGroupDbTranModel.setSubGroupName(CursorUtils.extractStringOrNull(cursor, SGROUP_NAME));
        mstSubGroupDbTranModel.setSubGroupExt(CursorUtils.extractStringOrNull(cursor, SGROUP_EXT));
        mstSubGroupDbTranModel.setSubGroupCustCode(CursorUtils.extractStringOrNull(cursor, SGROUP_CUST_CODE));

        return mstSubGroupDbTranModel;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    /**
     * Puts all four columns. Each ternary yields the getter's value either way, so a null field
     * becomes a null entry and is written as SQL NULL.
     */
    @Override
    public ContentValues values(MstSubGroupDbTranModel mstSubGroupDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(SGROUP_CODE, (mstSubGroupDbTranModel.getSubGroupCode() != null ? mstSubGroupDbTranModel.getSubGroupCode() : null));
        values.put(SGROUP_NAME, (mstSubGroupDbTranModel.getSubGroupName() != null ? mstSubGroupDbTranModel.getSubGroupName() : null));
        values.put(SGROUP_EXT, (mstSubGroupDbTranModel.getSubGroupExt() != null ? mstSubGroupDbTranModel.getSubGroupExt() : null));
        values.put(SGROUP_CUST_CODE, (mstSubGroupDbTranModel.getSubGroupCustCode() != null ? mstSubGroupDbTranModel.getSubGroupCustCode() : null));

        return values;
    }

    /**
     * Same mapping as values, but static, so it is usable without a DAO instance. Keep the two
     * methods in step.
     */
    public static ContentValues valuesGet(MstSubGroupDbTranModel mstSubGroupDbTranModel) {
        ContentValues values = new ContentValues();
        values.put(SGROUP_CODE, (mstSubGroupDbTranModel.getSubGroupCode() != null ? mstSubGroupDbTranModel.getSubGroupCode() : null));
        values.put(SGROUP_NAME, (mstSubGroupDbTranModel.getSubGroupName() != null ? mstSubGroupDbTranModel.getSubGroupName() : null));
        values.put(SGROUP_EXT, (mstSubGroupDbTranModel.getSubGroupExt() != null ? mstSubGroupDbTranModel.getSubGroupExt() : null));
        values.put(SGROUP_CUST_CODE, (mstSubGroupDbTranModel.getSubGroupCustCode() != null ? mstSubGroupDbTranModel.getSubGroupCustCode() : null));

        return values;
    }

    @Override
    public MstSubGroupDbTranModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }


}
