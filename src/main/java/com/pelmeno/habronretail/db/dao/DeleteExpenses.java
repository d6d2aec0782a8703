/*
 * Records rows in the deleteexpenses table, each holding a header id, a timestamp and an imeino
 * value. Rows are converted to and from DeleteExpensesModule by column name. The table SQL and
 * both conversions share the same static name fields.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class DeleteExpenses extends BaseDAO<DeleteExpensesModule> {

    public static final String TABLE_NAME = "deleteexpenses";

    public DeleteExpenses(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * Kept above CREATE_TABLE because static fields initialise top to bottom and CREATE_TABLE
     * reads these names.
     */
    public static String Id = "_id";
    public static String HEADER_ID = "headerid";
    public static String DATE_TIME = "dttime";
    public static String IMEI_NO = "imeino";

    /**
     * dttime is declared DATETIME, which SQLite gives numeric affinity, so a formatted timestamp
     * string stays text. headerid is INTEGER, so a numeric string is stored as a number.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    HEADER_ID + " INTEGER," +
                    DATE_TIME + " DATETIME," +
                    IMEI_NO + " TEXT" +
                    ");";

    @Override
    public DeleteExpensesModule fromCursor(Cursor cursor) {
        // headerid is read back through the string extractor, so the model receives it as text
        // even though the column holds integers.
        DeleteExpensesModule deleteExpensesModule = new DeleteExpensesModule();
        deleteExpensesModule.setId(CursorUtils.extractIntOrNull(cursor, Id));
        deleteExpensesModule.setHeaderId(CursorUtils.extractStringOrNull(cursor, HEADER_ID));
        deleteExpensesModule.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        deleteExpensesModule.setDateTime(CursorUtils.extractStringOrNull(cursor, DATE_TIME));
        return deleteExpensesModule;
    }

    @Override
    public ContentValues values(DeleteExpensesModule deleteExpensesModule) {
        // Puts three columns and no _id, so the key comes from AUTOINCREMENT on insert; a null
        // field is written as SQL NULL.
        ContentValues values = new ContentValues();

        values.put(HEADER_ID, deleteExpensesModule.getHeaderId() != null ? deleteExpensesModule.getHeaderId() : null);
        values.put(IMEI_NO, deleteExpensesModule.getImeiNo() != null ? deleteExpensesModule.getImeiNo() : null);
        values.put(DATE_TIME, deleteExpensesModule.getDateTime() != null ? deleteExpensesModule.getDateTime() : null);
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public DeleteExpensesModule findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }
}
