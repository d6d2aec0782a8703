/*
 * Persists tours in the tour SQLite table as TourDbModel objects through the BaseDAO hooks.
 * fromCursor reads a row into a model, values produces the columns to write, and CREATE_TABLE
 * declares the schema from the same name constants. The start and end dates travel as strings in
 * both directions.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Tour extends BaseDAO<TourDbModel> {

    public static final String TABLE_NAME = "tour";

    public static String TOUR_NAME = "tourname";

    public static String TOUR_START_DATE = "tourstartdate";

    public static String TOUR_END_DATE = "tourenddate";

    public static String Id = "_id";

    public Tour(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the current row by column name; the cursor must already sit on a row. The dates are
     * read with extractStringOrNull and passed to setTourStartDateOn and setTourEndDateOn
     * unchanged.
     */
    @Override
    public TourDbModel fromCursor(Cursor cursor) {

        TourDbModel model = new TourDbModel();

        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setTourName(CursorUtils.extractStringOrNull(cursor, TOUR_NAME));
        model.setTourStartDateOn(CursorUtils.extractStringOrNull(cursor, TOUR_START_DATE));
        model.setTourEndDateOn(CursorUtils.extractStringOrNull(cursor, TOUR_END_DATE));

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
    public TourDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    /**
     * _id is not written, so SQLite assigns it on insert. A null name or date is stored as SQL
     * NULL.
     */
    @Override
    public ContentValues values(TourDbModel model) {

        ContentValues values = new ContentValues();

        values.put(TOUR_NAME, (model.getTourName() != null) ? model.getTourName() : null);
        // Dates are passed as the model's strings. The DATE columns have NUMERIC affinity, so only
        // a string that reads as a plain number is converted, and any other date text is stored
        // and compared as text.
        values.put(TOUR_START_DATE, (model.getTourStartDateOn() != null) ? model.getTourStartDateOn() : null);
        values.put(TOUR_END_DATE, (model.getTourEndDateOn() != null) ? model.getTourEndDateOn() : null);

        return values;
    }

    /**
     * Keep this after the non-final column constants, since static fields initialise in textual
     * order. IF NOT EXISTS means schema changes here do not alter an existing tour table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TOUR_NAME + " TEXT," +
            TOUR_START_DATE + " DATE," +
            TOUR_END_DATE + " DATE);";
}
