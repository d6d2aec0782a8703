/*
 * Maps rows of the salebill_barcode SQLite table to SaleBillPurachasseReturnItemModel objects and
 * back, by overriding the hooks of BaseDAO. fromCursor reads one row by column name, values builds
 * the columns written for a model, and CREATE_TABLE gives the schema. All three are built from the
 * same column-name constants, so a column added or renamed must be changed in all three places.
 * Every field except _id passes through as a string, whatever type the schema declares.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class SalebillCardBarcode extends BaseDAO<SaleBillPurachasseReturnItemModel> {

    /**
     * Compile-time constant, unlike the column names below, so it is usable even before the class
     * finishes initialising.
     */
    public static final String TABLE_NAME = "salebill_barcode";

    /**
     * The column names are public static but not final. CREATE_TABLE is built from them once, when
     * the class initialises, so reassigning one later changes what fromCursor and values use but
     * not the schema string.
     */
    public static String VENDOR_CODE = "vendorcode";

    public static String VENDOR_NAME = "vendorname";

    public static String BARCODE_NUMBER = "barcode";

    public static String MRP = "pr_mrp";

    public static String PRODUCT_NAME = "product_name";

    public static String BILL_RATE = "bill_rate";

    public static String PUR_RATE = "pur_rate";

    public static String BILL_NUMBER = "billnumber";

    public static String BILL_DATE = "billdate";

    public static String TOTAL_MRP = "totalmrp";

    public static String STATUS = "pr_status";

    public static String PRODUCT_QTY = "qty";

    public static String ITEM_NAME = "itemName";

    public static String SALE_RATE = "saleRate";

    /**
     * Row key, filled by SQLite AUTOINCREMENT; values never writes it.
     */
    public static String Id = "_id";

    public SalebillCardBarcode(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds one model from the row the cursor is currently on, so the caller must have moved the
     * cursor to a row first. Columns are found by name, so their order in the query does not
     * matter. Only _id is read with extractIntOrNull; every other column is read with
     * extractStringOrNull, even those declared INTEGER, DOUBLE or DATETIME.
     */
    @Override
    public SaleBillPurachasseReturnItemModel fromCursor(Cursor cursor) {

        SaleBillPurachasseReturnItemModel model = new SaleBillPurachasseReturnItemModel();

        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setVendorCode(CursorUtils.extractStringOrNull(cursor, VENDOR_CODE));
        model.setVendorName(CursorUtils.extractStringOrNull(cursor, VENDOR_NAME));
        model.setBarcodeNo(CursorUtils.extractStringOrNull(cursor, BARCODE_NUMBER));
        model.setMrpRate(CursorUtils.extractStringOrNull(cursor, MRP));
        // The product_name column feeds the model's res field, and values reads it back from
        // getRes, so the two stay paired.
        model.setRes(CursorUtils.extractStringOrNull(cursor, PRODUCT_NAME));
        model.setBillRate(CursorUtils.extractStringOrNull(cursor, BILL_RATE));
        model.setPurRate(CursorUtils.extractStringOrNull(cursor, PUR_RATE));
        model.setBillNo(CursorUtils.extractStringOrNull(cursor, BILL_NUMBER));
        model.setBillDate(CursorUtils.extractStringOrNull(cursor, BILL_DATE));
        model.setAmount(CursorUtils.extractStringOrNull(cursor, TOTAL_MRP));
        model.setPrStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        model.setQty(CursorUtils.extractStringOrNull(cursor, PRODUCT_QTY));
        model.setItemName(CursorUtils.extractStringOrNull(cursor, ITEM_NAME));
        model.setSaleRate(CursorUtils.extractStringOrNull(cursor, SALE_RATE));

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
    public SaleBillPurachasseReturnItemModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    /**
     * Builds the column set for a write. _id is left out so SQLite assigns it on insert. A null
     * getter result is put as SQL NULL in that column.
     */
    @Override
    public ContentValues values(SaleBillPurachasseReturnItemModel model) {

        ContentValues values = new ContentValues();

        // Values go in as strings. SQLite type affinity stores a numeric-looking string such as
        // "42" in the INTEGER vendorcode column as the integer 42, and keeps a non-numeric one as
        // text.
        values.put(VENDOR_CODE, (model.getVendorCode() != null) ? model.getVendorCode() : null);
        values.put(VENDOR_NAME, (model.getVendorName() != null) ? model.getVendorName() : null);
        values.put(BARCODE_NUMBER, (model.getBarcodeNo() != null) ? model.getBarcodeNo() : null);
        values.put(MRP, (model.getMrpRate() != null) ? model.getMrpRate() : null);
        values.put(PRODUCT_NAME, (model.getRes() != null) ? model.getRes() : null);
        values.put(BILL_RATE, (model.getBillRate() != null) ? model.getBillRate() : null);
        values.put(PUR_RATE, (model.getPurRate() != null) ? model.getPurRate() : null);
        values.put(BILL_NUMBER, (model.getBillNo() != null) ? model.getBillNo() : null);
        values.put(BILL_DATE, (model.getBillDate() != null) ? model.getBillDate() : null);
        // totalmrp is declared DOUBLE, which gives REAL affinity. A string like "120.50" is
        // therefore stored as the real 120.5 and read back by fromCursor as "120.5".
        values.put(TOTAL_MRP, (model.getAmount() != null) ? model.getAmount() : null);
        values.put(STATUS, (model.getPrStatus() != null) ? model.getPrStatus() : null);
        values.put(PRODUCT_QTY, (model.getQty() != null) ? model.getQty() : null);
        values.put(ITEM_NAME, (model.getItemName() != null) ? model.getItemName() : null);
        values.put(SALE_RATE, (model.getSaleRate() != null) ? model.getSaleRate() : null);

        return values;
    }

    /**
     * Declared after every column constant because static fields initialise in textual order. If
     * it were moved above them, the non-final names would still be null and the SQL would contain
     * "null INTEGER". IF NOT EXISTS leaves an existing table as it is, so a column added here does
     * not reach databases that already have the table.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            VENDOR_CODE + " INTEGER," +
            VENDOR_NAME + " TEXT," +
            BARCODE_NUMBER + " TEXT," +
            MRP + " TEXT," +
            PRODUCT_NAME + " TEXT," +
            BILL_RATE + " TEXT," +
            PUR_RATE + " TEXT," +
            BILL_NUMBER + " TEXT," +
            BILL_DATE + " DATETIME," +
            TOTAL_MRP + " DOUBLE," +
            STATUS + " INTEGER," +
            PRODUCT_QTY + " INTEGER," +
            ITEM_NAME + " TEXT," +
            SALE_RATE + " INTEGER);";
}
