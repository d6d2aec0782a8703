/*
 * Maps rows of the m_mgroup table to MajorGroupDbModel and back. fromCursor fills a model from the
 * current cursor row, reading _id as an int and the group id, group name and customer code as
 * strings. values builds ContentValues for those three columns without _id, which SQLite assigns.
 * All of it keys on the same column constants, so a rename must reach CREATE_TABLE, fromCursor and
 * values together.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MajorGroup extends BaseDAO<MajorGroupDbModel> {
    public static final String TABLE_NAME = "m_mgroup";
    public static String Id = "_id";
    public static String GROUP_ID = "groupid";
    public static String GROUP_NAME = "groupname";
    public static String CUST_CODE = "custCode";

    /**
     * Gives "CREATE TABLE IF NOT EXISTS m_mgroup (_id INTEGER PRIMARY KEY AUTOINCREMENT, groupid
     * INTEGER,groupname TEXT,custCode TEXT);". If the table already exists, it is left as it is.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+" ("
            +Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +GROUP_ID + " INTEGER,"
            +GROUP_NAME + " TEXT,"
            +CUST_CODE + " TEXT"
            +");";
    /**
     * The database handle comes from the caller and is passed to BaseDAO unchanged.
     */
    public MajorGroup(Context context, SQLiteDatabase database) {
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
    public MajorGroupDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MajorGroupDbModel fromCursor(Cursor cursor) {
        MajorGroupDbModel majorGroupDbModel = new MajorGroupDbModel();
        majorGroupDbModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        // groupid is declared INTEGER but is read into the model as a string.
        majorGroupDbModel.setMgroupId(
                CursorUtils.extractStringOrNull(
                        cursor,
                        GROUP_ID));
        majorGroupDbModel.setMgroupName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        GROUP_NAME));
        majorGroupDbModel.setCustCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        CUST_CODE));

        return majorGroupDbModel;
    }

    @Override
    public ContentValues values(MajorGroupDbModel content) {
        // _id is not included, so on insert SQLite assigns it through AUTOINCREMENT.
        final ContentValues contentValues = new ContentValues();

        // A null value is still put under its key, so the column is written as NULL rather than
        // skipped.
        contentValues.put(
                GROUP_ID,
                content.getMgroupId() != null
                        ? content.getMgroupId()
                        : null);

        contentValues.put(
                GROUP_NAME,
                content.getMgroupName() != null
                        ? content.getMgroupName()
                        : null);

        contentValues.put(
                CUST_CODE,
                content.getCustCode() != null
                        ? content.getCustCode()
                        : null);

        return contentValues;
    }
}
