/*
 * Moves brand rows between the MstBrand SQLite table and MstBrandDbTranModel objects for BaseDAO.
 * fromCursor reads each column by name into a new model. values and the static valuesGet build a
 * ContentValues keyed by the same names. The schema, the reads and the writes all take their
 * column names from the fields below, so changing one field changes it everywhere.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstBrandDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstBrandTran extends BaseDAO<MstBrandDbTranModel> {

    public static final String TABLE_NAME = "MstBrand";

    public static String BRAND_CODE = "brandcode";
    public static String BRAND_NAME = "brandname";
    public static String BRAND_EXT = "ext";
    public static String BRAND_CUST_CODE = "custcode";

    /**
     * Built once, when the class loads, from the non-final column-name fields. If one of those
     * fields is reassigned later, reads and writes change but this schema text does not. IF NOT
     * EXISTS leaves an existing table and its rows untouched. The schema has no key or UNIQUE
     * constraint, so the same brandcode can be stored twice.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            BRAND_CODE + " INTEGER,"
            + BRAND_NAME + " TEXT,"
            + BRAND_EXT + " TEXT,"
            + BRAND_CUST_CODE + " TEXT"
            + ");";

    public MstBrandTran(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstBrandDbTranModel fromCursor(Cursor cursor) {
        MstBrandDbTranModel model = new MstBrandDbTranModel();

        // Each column is read through the string helper, including the INTEGER brandcode. Lookup
        // is by name, so the column order in the schema does not matter here.
        model.setBrandCode(CursorUtils.extractStringOrNull(cursor, BRAND_CODE));
        model.setBrandName(CursorUtils.extractStringOrNull(cursor, BRAND_NAME));
        model.setBrandExt(CursorUtils.extractStringOrNull(cursor, BRAND_EXT));
        model.setBrandCustCode(CursorUtils.extractStringOrNull(cursor, BRAND_CUST_CODE));

        return model;
    }


    @Override
    public ContentValues values(MstBrandDbTranModel data) {
        ContentValues values = new ContentValues();
        // A null getter result is stored as SQL NULL. Text such as "7" put into the INTEGER
        // brandcode column is stored by SQLite as the integer 7.
        values.put(BRAND_CODE, data.getBrandCode() != null ? data.getBrandCode() : null);
        values.put(BRAND_NAME, data.getBrandName() != null ? data.getBrandName() : null);
        values.put(BRAND_EXT, data.getBrandExt() != null ? data.getBrandExt() : null);
        values.put(BRAND_CUST_CODE, data.getBrandCustCode() != null ? data.getBrandCustCode() : null);

        return values;
    }

    /**
     * Builds the same column map as values, but it is static and needs no DAO instance.
     */
    public static ContentValues valuesGet(MstBrandDbTranModel data) {
        ContentValues values = new ContentValues();
        values.put(BRAND_CODE, data.getBrandCode() != null ? data.getBrandCode() : null);
        values.put(BRAND_NAME, data.getBrandName() != null ? data.getBrandName() : null);
        values.put(BRAND_EXT, data.getBrandExt() != null ? data.getBrandExt() : null);
        values.put(BRAND_CUST_CODE, data.getBrandCustCode() != null ? data.getBrandCustCode() : null);

        return values;
    }

    @Override
    public MstBrandDbTranModel findByPrimaryKey(Long primaryKeyValue) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long primaryKeyValue) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long primaryKeyValue) throws DAOException {

    }
}
