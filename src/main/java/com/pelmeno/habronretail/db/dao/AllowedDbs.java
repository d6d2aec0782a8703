/*
 * Defines the SQLite table that lists allowed databases and converts between its rows and
 * AllowedDbsModel for BaseDAO. Both columns besides _id are declared INTEGER, yet they are read
 * from the cursor as strings and written from the model's getters.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.AllowedDbsModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class AllowedDbs extends BaseDAO<AllowedDbsModel> {
    public static final String TABLE_NAME = "allowDbs";

    public static String Id = "_id";
    public static String DB_NAME = "dbName";
    public static String CA = "ca";


    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + DB_NAME + " INTEGER,"
            + CA + " INTEGER"
            + ");";


    public AllowedDbs(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public AllowedDbsModel fromCursor(Cursor cursor) {
        // Reads by the name constants, so the cursor must expose _id, dbName and ca under these
        // names.
        AllowedDbsModel model = new AllowedDbsModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setDbName(CursorUtils.extractStringOrNull(cursor, DB_NAME));
        model.setCa(CursorUtils.extractStringOrNull(cursor, CA));

        return model;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public ContentValues values(AllowedDbsModel data) {
        // Only the two data columns are put; _id comes from AUTOINCREMENT when a row is inserted.
        ContentValues values = new ContentValues();
        values.put(DB_NAME, data.getDbName() != null ? data.getDbName() : null);
        values.put(CA, data.getCa() != null ? data.getCa() : null);

        return values;
    }

    @Override
    public AllowedDbsModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }


    @Override
    public void delete(Long id) throws DAOException {

    }
}
