/*
 * Maps rows of the MstAccGroup table to MstAccGroupDbModel and back. fromCursor fills a model from
 * the current cursor row, reading _id as an int and the group code, name, go-to, ext and customer
 * code as strings. values writes those five columns into ContentValues and leaves _id to
 * AUTOINCREMENT. CREATE_TABLE, fromCursor and values all key on the same constants, so a column
 * change must reach all three.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MstAccGroupDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstAccGroup extends BaseDAO<MstAccGroupDbModel> {
    public static final String TABLE_NAME = "MstAccGroup";
    /**
     * These names are not final. fromCursor and values read them at call time, while CREATE_TABLE
     * fixed them once, when the class was loaded.
     */
    public static String Id = "_id";
    public static String ACCOUNT_GROUP_CODE = "AccGrpCode";
    public static String ACCOUNT_GROUP_NAME = "AccGrpName";
    public static String ACCOUNT_GROUP_GO_TO = "AccGrpGoto";
    public static String ACCOUNT_GROUP_EXT = "ext";
    public static String ACCOUNT_GROUP_CUST_CODE = "custcode";

    /**
     * Gives "CREATE TABLE IF NOT EXISTS MstAccGroup (_id INTEGER PRIMARY KEY AUTOINCREMENT,
     * AccGrpCode INTEGER,AccGrpName TEXT,AccGrpGoto TEXT,ext TEXT,custcode TEXT);". SQL matches
     * these mixed-case table and column names in any casing. An existing table is left unchanged.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+" ("
            +Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +ACCOUNT_GROUP_CODE + " INTEGER,"
            +ACCOUNT_GROUP_NAME + " TEXT,"
            +ACCOUNT_GROUP_GO_TO + " TEXT,"
            +ACCOUNT_GROUP_EXT + " TEXT,"
            +ACCOUNT_GROUP_CUST_CODE + " TEXT"
            +");";
    public MstAccGroup(Context context, SQLiteDatabase database) {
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
    public MstAccGroupDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstAccGroupDbModel fromCursor(Cursor cursor) {
        MstAccGroupDbModel mstAccGroupDbModel = new MstAccGroupDbModel();
        // _id is the only column read as an int. Every other column is read as a string.
        mstAccGroupDbModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        // AccGrpCode is declared INTEGER but is read into the model as a string.
        mstAccGroupDbModel.setAccountGroupCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        ACCOUNT_GROUP_CODE));
        mstAccGroupDbModel.setAccountGroupName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        ACCOUNT_GROUP_NAME));
        mstAccGroupDbModel.setAccountGroupGoTo(
                CursorUtils.extractStringOrNull(
                        cursor,
                        ACCOUNT_GROUP_GO_TO));
        mstAccGroupDbModel.setAccountGroupExt(
                CursorUtils.extractStringOrNull(
                        cursor,
                        ACCOUNT_GROUP_EXT));
        mstAccGroupDbModel.setAccountGroupCustCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        ACCOUNT_GROUP_CUST_CODE));

        return mstAccGroupDbModel;
    }

    @Override
    public ContentValues values(MstAccGroupDbModel content) {
        // _id is never put, so on insert SQLite assigns it through AUTOINCREMENT.
        final ContentValues contentValues = new ContentValues();

        // A null getter result is still put under its key, so the column is written as NULL rather
        // than left out.
        contentValues.put(
                ACCOUNT_GROUP_CODE,
                content.getAccountGroupCode() != null
                        ? content.getAccountGroupCode()
                        : null);

        contentValues.put(
                ACCOUNT_GROUP_NAME,
                content.getAccountGroupName() != null
                        ? content.getAccountGroupName()
                        : null);

        contentValues.put(
                ACCOUNT_GROUP_GO_TO,
                content.getAccountGroupGoTo() != null
                        ? content.getAccountGroupGoTo()
                        : null);

        contentValues.put(
                ACCOUNT_GROUP_EXT,
                content.getAccountGroupExt() != null
                        ? content.getAccountGroupExt()
                        : null);

        contentValues.put(
                ACCOUNT_GROUP_CUST_CODE,
                content.getAccountGroupCustCode() != null
                        ? content.getAccountGroupCustCode()
                        : null);

        return contentValues;
    }
}
