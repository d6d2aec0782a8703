/*
 * Defines the colour table, which holds only a name beside each row's _id, and maps it to and from
 * ColorDBModel for BaseDAO.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.ColorDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Colors extends BaseDAO<ColorDBModel> {
    public static final String TABLE_NAME = "m_color";



    public static String Id = "_id";
    public static String COLOR_NAME = "colorname";

    /**
     * Because of IF NOT EXISTS, this statement can run on every setup without failing when the
     * table is already there.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLOR_NAME + " TEXT"
            + ");";


    public Colors(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public ColorDBModel fromCursor(Cursor cursor) {
        ColorDBModel model = new ColorDBModel();
        // Both columns are read by name, so the cursor must include _id and colorname.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setColorName(CursorUtils.extractStringOrNull(cursor, COLOR_NAME));

        return model;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public ContentValues values(ColorDBModel data) {
        // Only the name is written; the key comes from AUTOINCREMENT.
        ContentValues values = new ContentValues();
        values.put(COLOR_NAME, data.getColorName() != null ? data.getColorName() : null);

        return values;
    }

    @Override
    public ColorDBModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }


    @Override
    public void delete(Long id) throws DAOException {

    }
}
