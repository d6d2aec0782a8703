/*
 * Maps the Category SQLite table to CategoryDbTranModel objects and back through BaseDAO
 * overrides. CREATE_TABLE declares six TEXT columns named by the static fields. fromCursor copies
 * those columns of the cursor's current row into a new model. values and the static valuesGet
 * build the matching ContentValues. All three read the same column-name fields, which are not
 * final, while CREATE_TABLE captures their values once at class initialisation.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Category extends BaseDAO<CategoryDbTranModel> {
    /**
     * Every column is TEXT with no key or uniqueness, so duplicate rows are accepted. IN_TIME,
     * OUT_TIME and LN_MINS sort and compare as strings, character by character: "9:00" sorts after
     * "10:00" because '9' is greater than '1'.
     */
    public static final String TABLE_NAME = "Category";
    public static String ID = "ID";
    public static String CATEGORY_NAME = "Category_Name";
    public static String IN_TIME = "IN_TIME";
    public static String OUT_TIME = "OUT_TIME";
    public static String LN_MINS = "LN_MINS";
    public static String DEDFROM = "DedFrom";


    // Create Table SQL
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + ID + " TEXT," + CATEGORY_NAME + " TEXT," + IN_TIME + " TEXT," + OUT_TIME + " TEXT,"
                    + LN_MINS + " TEXT," + DEDFROM + " TEXT"
                    + ");";

    /**
     * The default constructor
     *
     * @param context the context
     * @param dbt     the DB instance
     */
    public Category(Context context, SQLiteDatabase dbt) {
        super(context, dbt);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public CategoryDbTranModel fromCursor(Cursor c) {
        // Reads the row the cursor already points at and never moves it. The local ID shadows the
        // static field of the same name, so lookups qualify the field with the class name to use
        // the column name.
        CategoryDbTranModel model = new CategoryDbTranModel();
        String ID = CursorUtils.extractStringOrNull(c, Category.ID);
        String categoryName = CursorUtils.extractStringOrNull(c, Category.CATEGORY_NAME);
        String inTime = CursorUtils.extractStringOrNull(c, Category.IN_TIME);
        String outTime = CursorUtils.extractStringOrNull(c, Category.OUT_TIME);
        String lnMins = CursorUtils.extractStringOrNull(c, Category.LN_MINS);
        String dedFrom = CursorUtils.extractStringOrNull(c, Category.DEDFROM);

        // Each extracted value, null included, is passed straight to its setter.
        model.setID(ID);
        model.setCategory_Name(categoryName);
        model.setIN_TIME(inTime);
        model.setOUT_TIME(outTime);
        model.setLN_MINS(lnMins);
        model.setDedFrom(dedFrom);


        return model;
    }

    /**
     * Static counterpart of values below with the same six-column mapping, callable without a DAO
     * instance. Both must stay in step with CREATE_TABLE.
     */
    public static ContentValues valuesGet(CategoryDbTranModel model) {
        ContentValues values = new ContentValues();
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(CATEGORY_NAME, model.getCategory_Name() != null ? model.getCategory_Name() : null);
        values.put(IN_TIME, model.getIN_TIME() != null ? model.getIN_TIME() : null);
        values.put(OUT_TIME, model.getOUT_TIME() != null ? model.getOUT_TIME() : null);
        values.put(LN_MINS, model.getLN_MINS() != null ? model.getLN_MINS() : null);
        values.put(DEDFROM, model.getDedFrom() != null ? model.getDedFrom() : null);
        return values;
    }

    @Override
    public ContentValues values(CategoryDbTranModel model) {
        // Creates a new ContentValues on each call with all six columns, ID included. The null
        // tests return the getter's value either way, so null fields are written as SQL NULL.
        ContentValues values = new ContentValues();
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(CATEGORY_NAME, model.getCategory_Name() != null ? model.getCategory_Name() : null);
        values.put(IN_TIME, model.getIN_TIME() != null ? model.getIN_TIME() : null);
        values.put(OUT_TIME, model.getOUT_TIME() != null ? model.getOUT_TIME() : null);
        values.put(LN_MINS, model.getLN_MINS() != null ? model.getLN_MINS() : null);
        values.put(DEDFROM, model.getDedFrom() != null ? model.getDedFrom() : null);
        return values;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public CategoryDbTranModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }
}
