/*
 * Defines the SQLite table for accounts and maps its rows to and from AccountDbModel for BaseDAO.
 * CREATE_TABLE builds the schema from the column-name fields, fromCursor reads a row back by those
 * names, and values turns a model into ContentValues for writing.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Account extends BaseDAO<AccountDbModel> {
    public static final String TABLE_NAME = "m_account";


    public static String Id = "_id";
    public static String AM_CODE = "amcode";
    public static String AM_NAME = "amname";
    public static String AM_GROUP = "amgroup";
    public static String AM_GROUP_CODE = "amgroupcode";
    public static String AM_CUST_CODE = "custcode";


    /**
     * Built once when the class loads, from the name fields above. Because of IF NOT EXISTS,
     * running it on a database that already has this table does nothing, and an existing table
     * keeps whatever columns it had.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AM_CODE + " INTEGER,"
            + AM_NAME + " TEXT,"
            + AM_GROUP + " TEXT,"
            + AM_GROUP_CODE + " INTEGER,"
            + AM_CUST_CODE + " TEXT"
            + ");";


    public Account(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public AccountDbModel fromCursor(Cursor cursor) {
        AccountDbModel model = new AccountDbModel();
        // Each column is read by its name constant, so the cursor's query must return columns
        // under exactly these names. The code and group code are declared INTEGER but are read as
        // strings.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setAmCode(CursorUtils.extractStringOrNull(cursor, AM_CODE));
        model.setAmName(CursorUtils.extractStringOrNull(cursor, AM_NAME));
        model.setAmGroup(CursorUtils.extractStringOrNull(cursor, AM_GROUP));
        model.setAmGroupCode(CursorUtils.extractStringOrNull(cursor, AM_GROUP_CODE));
        model.setAmCustCode(CursorUtils.extractStringOrNull(cursor, AM_CUST_CODE));

        return model;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public ContentValues values(AccountDbModel data) {
        // _id is left out, so a new row gets its key from the AUTOINCREMENT primary key.
        ContentValues values = new ContentValues();
        values.put(AM_CODE, data.getAmCode() != null ? data.getAmCode() : null);
        values.put(AM_NAME, data.getAmName() != null ? data.getAmName() : null);
        values.put(AM_GROUP, data.getAmGroup() != null ? data.getAmGroup() : null);
        values.put(AM_GROUP_CODE, data.getAmGroupCode() != null ? data.getAmGroupCode() : null);
        values.put(AM_CUST_CODE, data.getAmCustCode() != null ? data.getAmCustCode() : null);

        return values;
    }

    @Override
    public AccountDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }


    @Override
    public void delete(Long id) throws DAOException {

    }
}
