/*
 * Reads and writes rows of the m_sgroup SQLite table as SubGroupDbModel objects through the
 * BaseDAO hooks. fromCursor and values use the same column constants as CREATE_TABLE, so the three
 * must change together. Every field except _id travels as a string.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.SubGroupDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class SubGroup extends BaseDAO<SubGroupDbModel> {

    public static final String TABLE_NAME = "m_sgroup";

    public static String SGROUP_ID = "sgroupid";

    public static String SGROUP_NAME = "sgroupname";

    public static String CUST_CODE = "custcode";

    public static String Id = "_id";

    public SubGroup(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Fills a model from the cursor's current row by column name. The cursor must already point at
     * a row; only _id is read as an int.
     */
    @Override
    public SubGroupDbModel fromCursor(Cursor cursor) {

        SubGroupDbModel model = new SubGroupDbModel();

        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setSgroupId(CursorUtils.extractStringOrNull(cursor, SGROUP_ID));
        model.setSgroupName(CursorUtils.extractStringOrNull(cursor, SGROUP_NAME));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));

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
    public SubGroupDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    /**
     * Leaves _id out so the AUTOINCREMENT key is assigned by SQLite. A null field becomes SQL
     * NULL.
     */
    @Override
    public ContentValues values(SubGroupDbModel model) {
        ContentValues values = new ContentValues();

        // sgroupid is an INTEGER column, so a numeric string such as "12" is stored as 12, while
        // custcode, declared TEXT, keeps "0012" unchanged.
        values.put(SGROUP_ID, (model.getSgroupId() != null) ? model.getSgroupId() : null);
        values.put(SGROUP_NAME, (model.getSgroupName() != null) ? model.getSgroupName() : null);
        values.put(CUST_CODE, (model.getCustCode() != null) ? model.getCustCode() : null);

        return values;

    }

    /**
     * Built once at class initialisation from the column names above, which must therefore be
     * declared first. An existing table is left untouched by IF NOT EXISTS.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            SGROUP_ID + " INTEGER," +
            SGROUP_NAME + " TEXT," +
            CUST_CODE + " TEXT);";
}
