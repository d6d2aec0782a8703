/*
 * Maps rows of the m_vendor SQLite table to VendorModel objects and back, as a BaseDAO subclass.
 * The column-name constants are used in three places: the CREATE_TABLE statement, fromCursor when
 * a row is read, and values when a model is written. A column therefore has to carry the same name
 * in all three, and getTableName returns the table they belong to.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Vendor extends BaseDAO<VendorModel> {
    /**
     * Column names are plain strings. CREATE_TABLE copies them once, when the class is
     * initialised.
     */
    public static String Id = "_id";
    public static String VGROUP_CODE = "vendorCode";
    public static String VGROUP_NAME = "vendorName";
    public static String VGROUP_ADD_ONE = "addone";
    public static String VGROUP_ADD_TWO = "addtwo";
    public static String VGROUP_ADD_THREE = "addthree";
    public static String CUST_CODE = "custcode";

    public static final String TABLE_NAME = "m_vendor";

    /**
     * IF NOT EXISTS makes repeat runs do nothing on an existing table, so a column added or
     * changed here never reaches a table that is already there. The vendor code column has INTEGER
     * affinity, so SQLite stores numeric-looking text written to it as an integer.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + Id
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + VGROUP_CODE + " INTEGER,"
            + VGROUP_NAME + " TEXT,"
            + VGROUP_ADD_ONE + " TEXT,"
            + VGROUP_ADD_TWO + " TEXT,"
            + VGROUP_ADD_THREE + " TEXT,"
            + CUST_CODE + " TEXT);";

    public Vendor(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public VendorModel fromCursor(Cursor c) {
        // Looks up every column by name rather than position, so column order in CREATE_TABLE does
        // not matter. The cursor must already be on a row.
        VendorModel vendorModel = new VendorModel();
        vendorModel.setId(CursorUtils.extractIntOrNull(c, Id));
        vendorModel.setVendorCode(CursorUtils.extractStringOrNull(c, VGROUP_CODE));
        vendorModel.setVendorName(CursorUtils.extractStringOrNull(c, VGROUP_NAME));
        vendorModel.setVendorAddOne(CursorUtils.extractStringOrNull(c, VGROUP_ADD_ONE));
        vendorModel.setVendorAddTwo(CursorUtils.extractStringOrNull(c, VGROUP_ADD_TWO));
        vendorModel.setVendorAddThree(CursorUtils.extractStringOrNull(c, VGROUP_ADD_THREE));
        vendorModel.setCustCode(CursorUtils.extractStringOrNull(c, CUST_CODE));
        return vendorModel;
    }

    @Override
    public VendorModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long aLong) throws DAOException {

    }

    @Override
    public ContentValues values(VendorModel model) {
        // _id is left out, so an insert made from these values lets AUTOINCREMENT pick the key. A
        // null model field goes into ContentValues as null and lands as SQL NULL in its column.
        ContentValues values = new ContentValues();
        values.put(VGROUP_CODE, (model.getVendorCode() != null) ? model.getVendorCode() : null);
        values.put(VGROUP_NAME, (model.getVendorName() != null) ? model.getVendorName() : null);
        values.put(VGROUP_ADD_ONE, (model.getVendorAddOne() != null) ? model.getVendorAddOne() : null);
        values.put(VGROUP_ADD_TWO, (model.getVendorAddTwo() != null) ? model.getVendorAddTwo() : null);
        values.put(VGROUP_ADD_THREE, (model.getVendorAddThree() != null) ? model.getVendorAddThree() : null);
        values.put(CUST_CODE, (model.getCustCode() != null) ? model.getCustCode() : null);
        return values;
    }

    @Override
    public boolean exists(Long aLong) throws DAOException {
        return false;
    }

}
