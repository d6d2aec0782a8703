/*
 * Maps rows of the m_item table to MajorItemDbModel and back. fromCursor reads the current cursor
 * row into a model: _id as an int, and the item id, name, VAT rate, customer code and HSN code as
 * strings. values writes the same five non-id columns into ContentValues and leaves _id to
 * AUTOINCREMENT. CREATE_TABLE, fromCursor and values share the column constants and must stay in
 * step.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MajorItem extends BaseDAO<MajorItemDbModel> {
    public static final String TABLE_NAME = "m_item";
    public static String Id = "_id";
    public static String MITEM_ID = "mitemid";
    public static String MITEM_NAME = "mitemname";
    public static String MITEM_VATRT = "vat_rt";
    public static String CUST_CODE = "custcode";
    public static String HSN_CODE = "HsnCode";

    /**
     * Gives "CREATE TABLE IF NOT EXISTS m_item (_id INTEGER PRIMARY KEY AUTOINCREMENT, mitemid
     * INTEGER,mitemname TEXT,vat_rt TEXT,custcode TEXT,HsnCode TEXT);". Column names are matched
     * without regard to case in SQL, so the mixed-case HsnCode works in queries in any casing.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+" ("
            +Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +MITEM_ID + " INTEGER,"
            +MITEM_NAME + " TEXT,"
            +MITEM_VATRT+ " TEXT,"
            +CUST_CODE + " TEXT,"
            +HSN_CODE + " TEXT"
            +");";
    /**
     * The database handle is supplied by the caller and handed to BaseDAO.
     */
    public MajorItem(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public MajorItemDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MajorItemDbModel fromCursor(Cursor cursor) {
        MajorItemDbModel majorItemDbModel = new MajorItemDbModel();
        // _id is the only column read as an int. mitemid is read as a string even though it is
        // declared INTEGER.
        majorItemDbModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        majorItemDbModel.setMitemId(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MITEM_ID));
        majorItemDbModel.setMitemName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MITEM_NAME));
        // vat_rt is a TEXT column, so a rate keeps the exact text that was written. For example,
        // "12.50" comes back as "12.50", not 12.5.
        majorItemDbModel.setVatRt(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MITEM_VATRT));
        majorItemDbModel.setCustCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        CUST_CODE));
        majorItemDbModel.setHsnCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        HSN_CODE));

        return majorItemDbModel;
    }

    @Override
    public ContentValues values(MajorItemDbModel content) {
        // _id is never put, so inserted rows get their id from AUTOINCREMENT.
        final ContentValues contentValues = new ContentValues();

        // Null getter results are still put, which writes NULL into the column instead of omitting
        // it.
        contentValues.put(
                MITEM_ID,
                content.getMitemId() != null
                        ? content.getMitemId()
                        : null);

        contentValues.put(
                MITEM_NAME,
                content.getMitemName() != null
                        ? content.getMitemName()
                        : null);

        contentValues.put(
                MITEM_VATRT,
                content.getVatRt() != null
                        ? content.getVatRt()
                        : null);

        contentValues.put(
                CUST_CODE,
                content.getCustCode() != null
                        ? content.getCustCode()
                        : null);
        contentValues.put(
                HSN_CODE,
                content.getHsnCode() != null
                        ? content.getHsnCode()
                        : null);

        return contentValues;
    }
}
