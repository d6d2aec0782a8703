/*
 * Defines the brand table and maps it to and from BrandDbModel for BaseDAO. CREATE_TABLE builds
 * the schema from the name fields, fromCursor reads a row by those names, and values builds the
 * ContentValues for a write.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Brand extends BaseDAO<BrandDbModel> {
    public static final String TABLE_NAME = "m_brand";


    public static String Id = "_id";
    public static String BRAND_CODE = "brandcode";
    public static String BRAND_NAME = "brandname";
    /**
     * Uses the same column name, custcode, as the customer code column in the account table.
     */
    public static String BRAND_CUST_CODE = "custcode";


    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + BRAND_CODE + " INTEGER,"
            + BRAND_NAME + " TEXT,"
            + BRAND_CUST_CODE + " INTEGER"
            + ");";


    public Brand(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public BrandDbModel fromCursor(Cursor cursor) {
        BrandDbModel model = new BrandDbModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        // Brand code and customer code are INTEGER columns read back as strings, so the model
        // holds them as text rather than numbers.
        model.setBrandCode(CursorUtils.extractStringOrNull(cursor, BRAND_CODE));
        model.setBrandName(CursorUtils.extractStringOrNull(cursor, BRAND_NAME));
        model.setBrandCustCode(CursorUtils.extractStringOrNull(cursor, BRAND_CUST_CODE));

        return model;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public ContentValues values(BrandDbModel data) {
        // _id is left out, so each insert takes a new AUTOINCREMENT key.
        ContentValues values = new ContentValues();
        values.put(BRAND_CODE, data.getBrandCode() != null ? data.getBrandCode() : null);
        values.put(BRAND_NAME, data.getBrandName() != null ? data.getBrandName() : null);
        values.put(BRAND_CUST_CODE, data.getBrandCustCode() != null ? data.getBrandCustCode() : null);

        return values;
    }

    @Override
    public BrandDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }


    @Override
    public void delete(Long id) throws DAOException {

    }
}
