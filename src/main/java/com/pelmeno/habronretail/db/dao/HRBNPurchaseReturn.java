/*
 * Maps purchase-return line rows between the hrbnpurchase_return SQLite table and
 * PurachasseReturnItemModel. The column constants feed three places that must agree: CREATE_TABLE,
 * fromCursor (which copies the current cursor row into a model) and values (which copies a model
 * into ContentValues for writing). Every column except _id is read as a string, and _id is never
 * written, so SQLite assigns it.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class HRBNPurchaseReturn extends BaseDAO<PurachasseReturnItemModel> {
    public static final String TABLE_NAME = "hrbnpurchase_return";
    /**
     * These names are not final. fromCursor and values read them at call time, while CREATE_TABLE
     * captured them once, when the class was loaded.
     */
    public static String Id = "_id";
    public static String VENDOR_CODE = "vendorcode";
    public static String VENDOR_NAME = "vendorname";
    public static String STATUS = "pr_status";
    public static String TOTAL_MRP = "totalmrp";
    public static String MRP = "pr_mrp";
    public static String BILL_RATE = "bill_rate";
    public static String PUR_RATE = "pur_rate";
    public static String BARCODE_NUMBER = "barcode";
    public static String BILL_NUMBER = "billnumber";
    public static String BILL_DATE = "billdate";
    public static String PRODUCT_NAME = "product_name";
    public static String SALE_RATE = "saleRate";

    /**
     * Running this again leaves an existing table unchanged because of IF NOT EXISTS. The declared
     * types set SQLite affinity: billdate DATETIME is NUMERIC, totalmrp DOUBLE is REAL, and
     * pr_status and saleRate INTEGER take integer affinity. So numeric-looking text written to
     * those columns is stored as a number.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + VENDOR_CODE + " INTEGER,"
            + VENDOR_NAME + " TEXT,"
            + BARCODE_NUMBER + " TEXT,"
            + MRP + " TEXT,"
            + PRODUCT_NAME + " TEXT,"
            + BILL_RATE + " TEXT,"
            + PUR_RATE + " TEXT,"
            + BILL_NUMBER + " TEXT,"
            + BILL_DATE + " DATETIME,"
            + TOTAL_MRP + " DOUBLE,"
            + STATUS + " INTEGER,"
            + SALE_RATE + " INTEGER);";


    /**
     * The caller supplies the database handle and owns it; it is only handed on to BaseDAO.
     */
    public HRBNPurchaseReturn(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public PurachasseReturnItemModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Copies the row the cursor is on into a new model. The cursor is not moved here, so the
     * caller positions it.
     */
    @Override
    public PurachasseReturnItemModel fromCursor(Cursor cursor) {
        PurachasseReturnItemModel billDetailsDBModel = new PurachasseReturnItemModel();
        billDetailsDBModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        billDetailsDBModel.setVendorCode(
                CursorUtils.extractStringOrNull(
                        cursor,
                        VENDOR_CODE));
        billDetailsDBModel.setVendorName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        VENDOR_NAME));
        billDetailsDBModel.setBarcodeNo(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BARCODE_NUMBER));
        billDetailsDBModel.setMrpRate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MRP));
        // product_name is carried by the model's res field, and values writes it back from getRes.
        // The read and the write must change together.
        billDetailsDBModel.setRes(
                CursorUtils.extractStringOrNull(
                        cursor,
                        PRODUCT_NAME));
        billDetailsDBModel.setBillRate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BILL_RATE));
        billDetailsDBModel.setPurRate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        PUR_RATE));
        billDetailsDBModel.setBillNo(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BILL_NUMBER));
        billDetailsDBModel.setBillDate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BILL_DATE));
        // totalmrp has REAL affinity. Text such as "120.50" written there is stored as the number
        // 120.5, so the trailing zero of the original text is not kept when it comes back as a
        // string.
        billDetailsDBModel.setAmount(
                CursorUtils.extractStringOrNull(
                        cursor,
                        TOTAL_MRP));
        billDetailsDBModel.setPrStatus(
                CursorUtils.extractStringOrNull(
                        cursor,
                        STATUS));
        billDetailsDBModel.setSaleRate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        SALE_RATE));
        return billDetailsDBModel;
    }

    @Override
    public ContentValues values(PurachasseReturnItemModel content) {

        // _id is left out, so AUTOINCREMENT assigns it on insert and never reuses the id of a
        // deleted row.
        final ContentValues contentValues = new ContentValues();


        // A null getter result is still put under its key, so the column is written as SQL NULL
        // instead of being omitted.
        contentValues.put(
                VENDOR_CODE,
                content.getVendorCode() != null
                        ? content.getVendorCode()
                        : null);

        contentValues.put(
                VENDOR_NAME,
                content.getVendorName() != null
                        ? content.getVendorName()
                        : null);

        contentValues.put(
                BARCODE_NUMBER,
                content.getBarcodeNo() != null
                        ? content.getBarcodeNo()
                        : null);

        contentValues.put(
                MRP,
                content.getMrpRate() != null
                        ? content.getMrpRate()
                        : null);

        contentValues.put(
                PRODUCT_NAME,
                content.getRes() != null
                        ? content.getRes()
                        : null);

        contentValues.put(
                BILL_RATE,
                content.getBillRate() != null
                        ? content.getBillRate()
                        : null);

        contentValues.put(
                PUR_RATE,
                content.getPurRate() != null
                        ? content.getPurRate()
                        : null);
        contentValues.put(
                BILL_NUMBER,
                content.getBillNo() != null
                        ? content.getBillNo()
                        : null);
        contentValues.put(
                BILL_DATE,
                content.getBillDate() != null
                        ? content.getBillDate()
                        : null);
        contentValues.put(
                TOTAL_MRP,
                content.getAmount() != null
                        ? content.getAmount()
                        : null);
        contentValues.put(
                STATUS,
                content.getPrStatus() != null
                        ? content.getPrStatus()
                        : null);
        // saleRate is declared INTEGER. Text such as "45" is therefore stored as the integer 45,
        // while "45.5" stays a real number under that affinity.
        contentValues.put(
                SALE_RATE,
                content.getSaleRate() != null
                        ? content.getSaleRate()
                        : null);

        return contentValues;
    }
}
