/*
 * Keeps sub-account rows in the m_subaccount SQLite table through the BaseDAO hooks. fromCursor
 * turns the current row into a SubAccountDbModel, and values turns a model into column values.
 * CREATE_TABLE defines the table, and all three share the same column-name constants. Fields other
 * than _id travel as strings.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class SubAccount extends BaseDAO<SubAccountDbModel> {

    public static final String TABLE_NAME = "m_subaccount";

    public static String SUB_ACCOUNT_CODE = "subaccountcode";

    public static String SUB_ACCOUNT_NAME = "subaccountname";

    public static String SUB_ACCOUNT_AM_CODE = "subaccountamcode";

    public static String SUB_ACCOUNT_CUST_CODE = "custcode";

    public static String Id = "_id";

    public SubAccount(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the row the cursor is positioned on, looking each column up by name. Only _id is read
     * as an int; the codes come back through extractStringOrNull even though the schema declares
     * some as INTEGER.
     */
    @Override
    public SubAccountDbModel fromCursor(Cursor cursor) {

        SubAccountDbModel model = new SubAccountDbModel();

        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setSubAccountCode(CursorUtils.extractStringOrNull(cursor,SUB_ACCOUNT_CODE));
        model.setSubAccountName(CursorUtils.extractStringOrNull(cursor,SUB_ACCOUNT_NAME));
        model.setSubAccountAmCode(CursorUtils.extractStringOrNull(cursor,SUB_ACCOUNT_AM_CODE));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor,SUB_ACCOUNT_CUST_CODE));

        return model;
    }

    @Override
    public void delete(Long aLong) throws DAOException {

    }

    @Override
    public boolean exists(Long aLong) throws DAOException {
        return false;
    }

    @Override
    public SubAccountDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    /**
     * _id is omitted so SQLite generates it on insert. A null field is stored as SQL NULL.
     */
    @Override
    public ContentValues values(SubAccountDbModel model) {

        ContentValues values = new ContentValues();

        // subaccountcode and subaccountamcode are INTEGER columns, so affinity stores "105" as the
        // integer 105. custcode is TEXT and keeps a value like "007" with its leading zeros.
        values.put(SUB_ACCOUNT_CODE, (model.getSubAccountCode() != null) ? model.getSubAccountCode() : null);
        values.put(SUB_ACCOUNT_NAME, (model.getSubAccountName() != null) ? model.getSubAccountName() : null);
        values.put(SUB_ACCOUNT_AM_CODE, (model.getSubAccountAmCode() != null) ? model.getSubAccountAmCode() : null);
        values.put(SUB_ACCOUNT_CUST_CODE, (model.getCustCode() != null) ? model.getCustCode(): null);

        return values;
    }

    /**
     * Must stay below the non-final column constants, which initialise in textual order. IF NOT
     * EXISTS makes this do nothing when m_subaccount is already present.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SUB_ACCOUNT_CODE + " INTEGER," +
            SUB_ACCOUNT_NAME + " TEXT," +
            SUB_ACCOUNT_AM_CODE + " INTEGER," +
            SUB_ACCOUNT_CUST_CODE + " TEXT);";
}
