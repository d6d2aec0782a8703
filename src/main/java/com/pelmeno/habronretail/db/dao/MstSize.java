/*
 * Maps the mst_size SQLite table to MstSizeDBModel objects for the BaseDAO it extends.
 * CREATE_TABLE defines the columns, fromCursor turns one cursor row into a model, and values turns
 * a model back into ContentValues keyed by the same column names. The column-name fields are
 * shared by those three, so a rename must reach all of them.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MstSizeDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSize extends BaseDAO<MstSizeDBModel> {

    public static String Id = "_id";
    public static String SIZE_CODE = "sizecode";
    public static String SIZE_NAME = "sizename";
    public static String CUST_CODE= "custcode";


    public static final String TABLE_NAME = "mst_size";

    /**
     * IF NOT EXISTS makes this a no-op when the table already exists, so editing the column list
     * here does not change the table in an existing database.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + SIZE_CODE + " INTEGER,"
            + SIZE_NAME + " TEXT,"
            + CUST_CODE +" TEXT);";

    public MstSize(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstSizeDBModel fromCursor(Cursor cursor) {

        MstSizeDBModel model = new MstSizeDBModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        model.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));
        return model;
    }

    @Override
    public ContentValues values(MstSizeDBModel model) {

        ContentValues values = new ContentValues();
        // _id is not put, so if these values are inserted, AUTOINCREMENT assigns it. Each ternary
        // gives the getter's value on both branches, so a null field is stored as SQL NULL.
        values.put(SIZE_CODE, model.getSizeCode() == null ? null : model.getSizeCode());
        values.put(SIZE_NAME, model.getSizeName() == null ? null : model.getSizeName());
        values.put(CUST_CODE, model.getCustCode() == null ? null : model.getCustCode());


        return values;
    }

    @Override
    public MstSizeDBModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }
}
