/*
 * Maps rows of the m_groupsize SQLite table, which pairs a size group code and name with a size
 * code and name plus a custcode, to GroupSizeDbModel and back, for BaseDAO. CREATE_TABLE,
 * fromCursor and values all use the same column constants. values writes every column except _id,
 * which SQLite fills on insert.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class GroupSize extends BaseDAO<GroupSizeDbModel>{

    public static String Id = "_id";
    public static String SIZE_GROUP_CODE = "sizegroupcode";
    public static String SIZE_GROUP_NAME = "sizegroupname";
    public static String SIZE_CODE = "sizecode";
    public static String SIZE_NAME = "sizename";
    public static String CUST_CODE = "custcode";

    public static final String TABLE_NAME = "m_groupsize";

    /**
     * Evaluates to CREATE TABLE IF NOT EXISTS m_groupsize (_id INTEGER PRIMARY KEY AUTOINCREMENT,
     * sizegroupcode INTEGER,sizegroupname TEXT,sizecode INTEGER,sizename TEXT,custcode TEXT); no
     * UNIQUE constraint ties a group code to a size code, so the same pair can be inserted more
     * than once.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + SIZE_GROUP_CODE + " INTEGER,"
            + SIZE_GROUP_NAME + " TEXT,"
            + SIZE_CODE + " INTEGER,"
            + SIZE_NAME + " TEXT,"
            + CUST_CODE + " TEXT"
            + ");";

    public GroupSize(Context context, SQLiteDatabase writableDatabase) {
        super(context, writableDatabase);
    }

    @Override
    public GroupSizeDbModel fromCursor(Cursor cursor) {
        GroupSizeDbModel model = new GroupSizeDbModel();
        // _id comes back through extractIntOrNull, and the other five columns through
        // extractStringOrNull.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setSizeGroupCode(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_CODE));
        model.setSizeGroupName(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_NAME));
        model.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        model.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));
        return model;
    }

    @Override
    public ContentValues values(GroupSizeDbModel model) {
        // Each null getter result becomes an SQL NULL entry rather than being left out, so an
        // update built from this map clears that column.
        ContentValues values = new ContentValues();
        values.put(SIZE_GROUP_CODE, model.getSizeGroupCode() != null ? model.getSizeGroupCode() : null);
        values.put(SIZE_GROUP_NAME, model.getSizeGroupName() != null ? model.getSizeGroupName() : null);
        values.put(SIZE_CODE, model.getSizeCode() != null ? model.getSizeCode() : null);
        values.put(SIZE_NAME, model.getSizeName() != null ? model.getSizeName() : null);
        values.put(CUST_CODE, model.getCustCode() != null ? model.getCustCode() : null);
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public GroupSizeDbModel findByPrimaryKey(Long key) throws DAOException {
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
