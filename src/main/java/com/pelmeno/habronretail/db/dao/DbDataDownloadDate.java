/*
 * Keeps a customer code with a from date and a to date in the dbUserDownloadDate table. Rows are
 * converted to and from DbDataDownloadDateModel by column name, using the same static fields that
 * build the table SQL.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.DbDataDownloadDateModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class DbDataDownloadDate extends BaseDAO<DbDataDownloadDateModel> {

    public static final String TABLE_NAME = "dbUserDownloadDate";

    public DbDataDownloadDate(Context context, SQLiteDatabase db) {
        super(context, db);
    }
    /**
     * Declared before CREATE_TABLE so the names are already set when its static initialiser joins
     * them.
     */
    public static String Id    = "_id";
    public static String TO_DATE   = "toDate";
    public static String FROM_DATE   = "fromDate";
    public static String CUST_CODE   = "custCode";

    /**
     * Both dates are TEXT, so they are stored exactly as written, and any ordering or comparison
     * on them in SQL is by string. That follows calendar order only when the format puts the year
     * first at a fixed width.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    CUST_CODE + " INTEGER," +
                    FROM_DATE + " TEXT," +
                    TO_DATE + " TEXT" +
                    ");";

    @Override
    public DbDataDownloadDateModel fromCursor(Cursor cursor) {
        DbDataDownloadDateModel model = new DbDataDownloadDateModel();
        model.setId(CursorUtils.extractIntOrNull(cursor , Id));
        model.setToDate(CursorUtils.extractStringOrNull(cursor , TO_DATE));
        model.setFromDate(CursorUtils.extractStringOrNull(cursor , FROM_DATE));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor , CUST_CODE));
        return model;
    }

    @Override
    public ContentValues values(DbDataDownloadDateModel model) {
        // Puts the three data columns but not _id, which AUTOINCREMENT assigns on insert. custCode
        // is declared INTEGER but is passed in as the model gives it.
        ContentValues values = new ContentValues();
        values.put(TO_DATE, model.getToDate() != null ? model.getToDate() : null);
        values.put(FROM_DATE, model.getFromDate() != null ? model.getFromDate() : null);
        values.put(CUST_CODE, model.getCustCode() != null ? model.getCustCode() : null);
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
    public DbDataDownloadDateModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }
}
