/*
 * Maps the m_type SQLite table to TypeDbModel objects through the BaseDAO hooks. fromCursor,
 * values and CREATE_TABLE share one set of column constants, so renaming a column means editing
 * all three. All fields other than _id pass through as strings.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.TypeDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Type extends BaseDAO<TypeDbModel> {

    public static final String TABLE_NAME = "m_type";

    public static String TGROUP_ID = "tgroupid";

    public static String TGROUP_NAME = "tgroupname";

    public static String CUST_CODE = "custcode";

    public static String Id = "_id";

    public Type(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a model from the cursor's current row, found by column name; the cursor must be
     * positioned first. tgroupid feeds the model's type code and tgroupname its type name.
     */
    @Override
    public TypeDbModel fromCursor(Cursor cursor) {

        TypeDbModel model = new TypeDbModel();

        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setTypeCode(CursorUtils.extractStringOrNull(cursor,TGROUP_ID));
        model.setTypeName(CursorUtils.extractStringOrNull(cursor,TGROUP_NAME));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor,CUST_CODE));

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
    public TypeDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    /**
     * Writes the type code back to tgroupid and the name to tgroupname, mirroring fromCursor. _id
     * is omitted so SQLite assigns it. Null fields become SQL NULL.
     */
    @Override
    public ContentValues values(TypeDbModel model) {

        ContentValues values = new ContentValues();

        values.put(TGROUP_ID, (model.getTypeCode() != null) ? model.getTypeCode() : null);
        values.put(TGROUP_NAME, (model.getTypeName() != null) ? model.getTypeName() : null);
        values.put(CUST_CODE, (model.getCustCode() != null) ? model.getCustCode()  : null);

        return values;
    }


    /**
     * Built once from the column names above, which must be declared before it. tgroupid has
     * INTEGER affinity, so "7" is stored as 7. IF NOT EXISTS leaves an existing m_type table as it
     * is.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TGROUP_ID + " INTEGER," +
            TGROUP_NAME + " TEXT," +
            CUST_CODE + " TEXT);";

}
