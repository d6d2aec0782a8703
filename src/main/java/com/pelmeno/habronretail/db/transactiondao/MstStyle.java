/*
 * Maps rows of the MstStyle table to MstStyleDbTranModel objects and back for BaseDAO.
 * CREATE_TABLE, fromCursor, values and the static valuesGet all use the same four column-name
 * fields, so those names are what keeps the schema, reading and writing in agreement.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstStyleDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstStyle extends BaseDAO<MstStyleDbTranModel> {

    public static final String TABLE_NAME = "MstStyle";

    /**
     * Concatenated into CREATE_TABLE at class initialization; reassigning one later leaves the
     * schema text with the old name while fromCursor and values switch to the new one. ext and
     * custcode are the same strings MstSlmn uses, each in its own table.
     */
    public static String MST_STYLE_CODE = "StyleCode";
    public static String MST_STYLE_NAME = "StyleName";
    public static String MST_STYLE_EXT = "ext";
    public static String MST_STYLE_CUST_CODE = "custcode";

    /**
     * IF NOT EXISTS leaves an existing table untouched, so columns added here do not reach it, and
     * with no key declared, duplicate StyleCode rows are kept. Text "7" put into StyleCode is
     * stored as integer 7 through INTEGER affinity.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MstStyle ("
            + MstStyle.MST_STYLE_CODE + " INTEGER,"
            + MstStyle.MST_STYLE_NAME + " TEXT,"
            + MstStyle.MST_STYLE_EXT + " TEXT,"
            + MstStyle.MST_STYLE_CUST_CODE + " TEXT" + ");";

    public MstStyle(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstStyleDbTranModel fromCursor(Cursor cursor) {
        MstStyleDbTranModel mstStyleDbTranModel = new MstStyleDbTranModel();
        // Each column is found by name on the row the cursor is positioned at; StyleCode goes
        // through the string extractor even though the schema declares it INTEGER.
        mstStyleDbTranModel.setMstStyleCode(CursorUtils.extractStringOrNull(cursor, MST_STYLE_CODE));
        mstStyleDbTranModel.setMstStyleName(CursorUtils.extractStringOrNull(cursor, MST_STYLE_NAME));
        mstStyleDbTranModel.setMstStyleExt(CursorUtils.extractStringOrNull(cursor, MST_STYLE_EXT));
        mstStyleDbTranModel.setMstStyleCustCode(CursorUtils.extractStringOrNull(cursor, MST_STYLE_CUST_CODE));
        return mstStyleDbTranModel;
    }

    @Override
    public ContentValues values(MstStyleDbTranModel object) {
        ContentValues values = new ContentValues();
        // All four keys are always put, and a null getter result becomes SQL NULL in the row
        // rather than an absent column.
        values.put(MST_STYLE_CODE, object.getMstStyleCode() != null ? object.getMstStyleCode() : null);
        values.put(MST_STYLE_NAME, object.getMstStyleName() != null ? object.getMstStyleName() : null);
        values.put(MST_STYLE_EXT, object.getMstStyleExt() != null ? object.getMstStyleExt() : null);
        values.put(MST_STYLE_CUST_CODE, object.getMstStyleCustCode() != null ? object.getMstStyleCustCode() : null);
        return values;
    }

    /**
     * Same four puts as values, callable without a DAO instance; keep the two in step when a
     * column changes.
     */
    public static ContentValues valuesGet(MstStyleDbTranModel object) {
        ContentValues values = new ContentValues();
        values.put(MST_STYLE_CODE, object.getMstStyleCode() != null ? object.getMstStyleCode() : null);
        values.put(MST_STYLE_NAME, object.getMstStyleName() != null ? object.getMstStyleName() : null);
        values.put(MST_STYLE_EXT, object.getMstStyleExt() != null ? object.getMstStyleExt() : null);
        values.put(MST_STYLE_CUST_CODE, object.getMstStyleCustCode() != null ? object.getMstStyleCustCode() : null);
        return values;
    }

    @Override
    public MstStyleDbTranModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long pk) throws DAOException {

    }

    @Override
    public boolean exists(Long pk) throws DAOException {
        return false;
    }
}
