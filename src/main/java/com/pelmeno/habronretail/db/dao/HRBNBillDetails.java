/*
 * Maps bill header rows between the hrbnbilldetails SQLite table and HRBNBillDetailsDBModel.
 * CREATE_TABLE builds the table from the column-name constants. fromCursor turns the current
 * cursor row into a model, and values turns a model back into ContentValues keyed by the same
 * constants, so all three must change together when a column is added or renamed. The row id is
 * read but never written, which leaves SQLite to assign it.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class HRBNBillDetails extends BaseDAO<HRBNBillDetailsDBModel> {
    public static final String TABLE_NAME = "hrbnbilldetails";
    /**
     * These column names are public but not final. fromCursor and values use whatever the names
     * hold at call time, while CREATE_TABLE fixed their values once, when the class was loaded.
     */
    public static String Id = "_id";
    public static String VENDOR_CODE = "vendorcode";
    public static String VENDOR_NAME = "vendorname";
    public static String VENDOR_CITY = "vendorcity";
    public static String BILL_NUMBER = "billnumber";
    public static String DOC_TYPE = "doctype";
    public static String DOC_SR = "docsr";
    public static String DOC_NO = "docno";
    public static String BILL_DATE = "billdate";


    /**
     * Yields "CREATE TABLE IF NOT EXISTS hrbnbilldetails (_id INTEGER PRIMARY KEY AUTOINCREMENT,
     * vendorcode INTEGER,...,billdate DATE)". Because of IF NOT EXISTS, running it against an
     * existing table changes nothing, so it adds no new columns there. DATE gives billdate NUMERIC
     * affinity in SQLite.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +TABLE_NAME+" ("
            +Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +VENDOR_CODE + " INTEGER,"
            +VENDOR_NAME + " TEXT,"
            +VENDOR_CITY + " TEXT,"
            +BILL_NUMBER + " TEXT,"
            +DOC_TYPE + " TEXT,"
            +DOC_SR + " TEXT,"
            +DOC_NO+ " TEXT,"
            +BILL_DATE+ " DATE"
            +")";

    /**
     * The caller supplies the database handle, which is passed straight to BaseDAO; this
     * constructor neither opens nor closes it.
     */
    public HRBNBillDetails(Context context, SQLiteDatabase database) {
        super(context,database);
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public HRBNBillDetailsDBModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds one model from the row the cursor is already on. No move calls are made here, so the
     * caller positions the cursor and drives any iteration.
     */
    @Override
    public HRBNBillDetailsDBModel fromCursor(Cursor cursor) {
        HRBNBillDetailsDBModel billDetailsDBModel = new HRBNBillDetailsDBModel();
        // _id is the only column read as an int. Every other column is read as a string, including
        // vendorcode, which the table declares INTEGER.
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
        billDetailsDBModel.setVendorCity(
                CursorUtils.extractStringOrNull(
                        cursor,
                        VENDOR_CITY));
        billDetailsDBModel.setBillNumber(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BILL_NUMBER));
        billDetailsDBModel.setDocType(
                CursorUtils.extractStringOrNull(
                        cursor,
                        DOC_TYPE));
        billDetailsDBModel.setDocSr(
                CursorUtils.extractStringOrNull(
                        cursor,
                        DOC_SR));
        billDetailsDBModel.setDocNo(
                CursorUtils.extractStringOrNull(
                        cursor,
                        DOC_NO));
        billDetailsDBModel.setBillDate(
                CursorUtils.extractStringOrNull(
                        cursor,
                        BILL_DATE));

        return billDetailsDBModel;
    }

    @Override
    public ContentValues values(HRBNBillDetailsDBModel content) {
        // _id is never put, so on insert AUTOINCREMENT assigns the id. The model's id is filled
        // only when the row is read back through fromCursor.
        final ContentValues contentValues = new ContentValues();

        // Each getter result is put even when it is null. The key is then present with a null
        // value, so the column is written as SQL NULL rather than left out.
        contentValues.put(
                BILL_NUMBER,
                content.getBillNumber() != null
                        ? content.getBillNumber()
                        : null);

        contentValues.put(
                BILL_DATE,
                content.getBillDate() != null
                        ? content.getBillDate()
                        : null);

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
                VENDOR_CITY,
                content.getVendorCity() != null
                        ? content.getVendorCity()
                        : null);

        contentValues.put(
                DOC_TYPE,
                content.getDocType() != null
                        ? content.getDocType()
                        : null);

        contentValues.put(
                DOC_SR,
                content.getDocSr() != null
                        ? content.getDocSr()
                        : null);
        contentValues.put(
                DOC_NO,
                content.getDocNo() != null
                        ? content.getDocNo()
                        : null);

        return contentValues;
    }
}
