/*
 * Maps rows of the m_style table to MajorStyleDbModel and back. fromCursor reads the current
 * cursor row, taking _id as an int and the style id, style name and customer code as strings.
 * values writes those three columns into ContentValues and leaves _id for SQLite to assign. Both
 * methods and CREATE_TABLE key on the same column constants.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MajorStyleDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MajorStyle extends BaseDAO<MajorStyleDbModel> {
    public static final String TABLE_NAME = "m_style";
    public static String Id = "_id";
    public static String MSTYLE_ID = "mstyleid";
    public static String MSTYLE_NAME = "mstylename";
    public static String CUST_CODE = "custcode";

    /**
     * Gives "CREATE TABLE IF NOT EXISTS m_style (_id INTEGER PRIMARY KEY AUTOINCREMENT, mstyleid
     * INTEGER,mstylename TEXT,custcode TEXT);". A table that already exists is not altered.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+" ("
            +Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +MSTYLE_ID + " INTEGER,"
            +MSTYLE_NAME + " TEXT,"
            +CUST_CODE + " TEXT"
            +");";
    public MajorStyle(Context context, SQLiteDatabase database) {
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
    public MajorStyleDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MajorStyleDbModel fromCursor(Cursor cursor) {
        MajorStyleDbModel majorStyleDbModel = new MajorStyleDbModel();
        majorStyleDbModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        // mstyleid is declared INTEGER but is read into the model as a string.
        majorStyleDbModel.setMstyleId(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MSTYLE_ID));
        // mstylename is carried by the setMgstyleName/getMgstyleName pair, both here and in
        // values.
        majorStyleDbModel.setMgstyleName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MSTYLE_NAME));
        majorStyleDbModel.setCustCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        CUST_CODE));

        return majorStyleDbModel;
    }

    @Override
    public ContentValues values(MajorStyleDbModel content) {
        // _id is not put, so on insert AUTOINCREMENT supplies it.
        final ContentValues contentValues = new ContentValues();

        // A null value is still put under its key, so the column is written as NULL.
        contentValues.put(
                MSTYLE_ID,
                content.getMstyleId() != null
                        ? content.getMstyleId()
                        : null);

        contentValues.put(
                MSTYLE_NAME,
                content.getMgstyleName() != null
                        ? content.getMgstyleName()
                        : null);

        contentValues.put(
                CUST_CODE,
                content.getCustCode() != null
                        ? content.getCustCode()
                        : null);

        return contentValues;
    }
}
