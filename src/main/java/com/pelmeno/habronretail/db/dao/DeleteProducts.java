/*
 * Maps rows of the deleteproduct SQLite table to DeleteProductsModel objects and back, for the
 * BaseDAO base class. CREATE_TABLE defines the schema, fromCursor builds a model from a result
 * row, and values builds the ContentValues used to write a model. All three use the same
 * column-name constants, so a renamed constant changes the schema, the reads and the writes
 * together.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.DeleteProductsModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class DeleteProducts extends BaseDAO<DeleteProductsModel>{
    /**
     * _id is the autoincrement key. values() never writes it, so SQLite assigns it on insert, and
     * AUTOINCREMENT keeps ids of deleted rows from being handed out again.
     */
    public static String Id = "_id";
    public static String HEADER_ID = "headerid";
    public static String IMEI_NO = "imeino";
    public static String DATE_TIME = "dttime";

    public static final String TABLE_NAME = "deleteproduct";

    /**
     * Evaluates to CREATE TABLE IF NOT EXISTS deleteproduct (_id INTEGER PRIMARY KEY
     * AUTOINCREMENT, headerid INTEGER,dttime DATETIME,imeino TEXT); IF NOT EXISTS lets it run on
     * every open without error, but it leaves an existing table with other columns unchanged.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HEADER_ID + " INTEGER,"
            + DATE_TIME + " DATETIME,"
            + IMEI_NO + " TEXT"
            + ");";

    public DeleteProducts(Context context, SQLiteDatabase writableDatabase) {
        super(context, writableDatabase);
    }

    @Override
    public DeleteProductsModel fromCursor(Cursor cursor) {
        DeleteProductsModel model = new DeleteProductsModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setHeaderId(CursorUtils.extractStringOrNull(cursor, HEADER_ID));
        model.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        model.setDateTime(CursorUtils.extractStringOrNull(cursor, DATE_TIME));
        return model;
    }

    @Override
    public ContentValues values(DeleteProductsModel model) {
        ContentValues values = new ContentValues();
        // A null getter result is put as a null entry, which SQLite stores as NULL in that column.
        values.put(HEADER_ID, model.getHeaderId() != null ? model.getHeaderId() : null);
        values.put(IMEI_NO, model.getImeiNo() != null ? model.getImeiNo() : null);
        values.put(DATE_TIME, model.getDateTime() != null ? model.getDateTime() : null);
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public DeleteProductsModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }
}
