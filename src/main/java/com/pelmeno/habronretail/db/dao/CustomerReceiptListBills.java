/*
 * Stores per-document rows in the customerReceiptBills table and converts them to and from
 * CustomerReceiptListBillsDbModel. Each row holds a serial, number, type, amount, gross amount and
 * date, and is linked to a receipt list by idCustomerReceiptList. Rows are also tagged with a tour
 * id, an imeiNo and a customer code. The CREATE_TABLE SQL, the cursor reader and the ContentValues
 * builder all use the same static column-name fields, so they stay aligned by name rather than by
 * position.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.CustomerReceiptListBillsDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class CustomerReceiptListBills extends BaseDAO<CustomerReceiptListBillsDbModel> {

    /**
     * The table is named customerReceiptBills, not after the class, and SQL written elsewhere has
     * to use this string.
     */
    public static final String TABLE_NAME = "customerReceiptBills";

    public CustomerReceiptListBills(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * Must stay above CREATE_TABLE, whose static initialiser reads these fields in declaration
     * order.
     */
    public static String Id = "_id";
    public static String CUSTOMER_RECEIPT_LIST_ID = "idCustomerReceiptList";
    public static String TOUR_ID = "tourId";
    public static String DOC_SR = "DocSr";
    public static String DOC_NO = "Docno";
    public static String DOC_TYPE = "DocType";
    public static String AMOUNT = "amt";
    public static String GROSS_AMOUNT = "GrossAmt";
    public static String DATE = "trdt";
    public static String IMEI_NUMBER = "imeiNo";
    public static String CUSTOMER_CODE = "customerCode";
    public static String STATUS = "status";

    /**
     * amt and GrossAmt are declared DOUBLE, which SQLite treats as REAL affinity. A model string
     * such as "12.50" is stored as the number 12.5 and may read back in that form. trdt is
     * declared DATE, which gets numeric affinity, so a date string that is not a plain number is
     * kept as text.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    CUSTOMER_RECEIPT_LIST_ID + " INTEGER," +
                    TOUR_ID + " INTEGER," +
                    AMOUNT + " DOUBLE," +
                    GROSS_AMOUNT + " DOUBLE," +
                    DOC_SR + " TEXT," +
                    DOC_NO + " INTEGER," +
                    DOC_TYPE + " TEXT," +
                    DATE + " DATE," +
                    IMEI_NUMBER + " TEXT," +
                    STATUS + " INTEGER," +
                    CUSTOMER_CODE + " INTEGER" +
                    ");";

    @Override
    public CustomerReceiptListBillsDbModel fromCursor(Cursor cursor) {
        // The idCustomerReceiptList column goes into the model's IdHisabReceiptList field. Apart
        // from _id, which is read as an int, every value arrives as a string, amounts included.
        CustomerReceiptListBillsDbModel customerReceiptListBillsDbModel = new CustomerReceiptListBillsDbModel();
        customerReceiptListBillsDbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        customerReceiptListBillsDbModel.setIdHisabReceiptList(CursorUtils.extractStringOrNull(cursor, CUSTOMER_RECEIPT_LIST_ID));
        customerReceiptListBillsDbModel.setAmount(CursorUtils.extractStringOrNull(cursor, AMOUNT));
        customerReceiptListBillsDbModel.setGrossAmount(CursorUtils.extractStringOrNull(cursor, GROSS_AMOUNT));
        customerReceiptListBillsDbModel.setDocSr(CursorUtils.extractStringOrNull(cursor, DOC_SR));
        customerReceiptListBillsDbModel.setDocNo(CursorUtils.extractStringOrNull(cursor, DOC_NO));
        customerReceiptListBillsDbModel.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));
        customerReceiptListBillsDbModel.setDate(CursorUtils.extractStringOrNull(cursor, DATE));
        customerReceiptListBillsDbModel.setTourId(CursorUtils.extractStringOrNull(cursor, TOUR_ID));
        customerReceiptListBillsDbModel.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NUMBER));
        customerReceiptListBillsDbModel.setCustomerCode(CursorUtils.extractStringOrNull(cursor, CUSTOMER_CODE));
        customerReceiptListBillsDbModel.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));

        return customerReceiptListBillsDbModel;
    }

    @Override
    public ContentValues values(CustomerReceiptListBillsDbModel customerReceiptListBillsDbModel) {
        // Eleven columns are put, all but _id, so the key comes from AUTOINCREMENT on insert. The
        // receipt-list id comes from getIdHisabReceiptList, the counterpart of the setter used in
        // fromCursor. A null field is stored as SQL NULL.
        ContentValues values = new ContentValues();
        values.put(CUSTOMER_RECEIPT_LIST_ID, customerReceiptListBillsDbModel.getIdHisabReceiptList() != null ? customerReceiptListBillsDbModel.getIdHisabReceiptList() : null);
        values.put(AMOUNT, customerReceiptListBillsDbModel.getAmount() != null ? customerReceiptListBillsDbModel.getAmount() : null);
        values.put(GROSS_AMOUNT, customerReceiptListBillsDbModel.getGrossAmount() != null ? customerReceiptListBillsDbModel.getGrossAmount() : null);
        values.put(DOC_SR, customerReceiptListBillsDbModel.getDocSr() != null ? customerReceiptListBillsDbModel.getDocSr() : null);
        values.put(DOC_NO, customerReceiptListBillsDbModel.getDocNo() != null ? customerReceiptListBillsDbModel.getDocNo() : null);
        values.put(DOC_TYPE, customerReceiptListBillsDbModel.getDocType() != null ? customerReceiptListBillsDbModel.getDocType() : null);
        values.put(DATE, customerReceiptListBillsDbModel.getDate() != null ? customerReceiptListBillsDbModel.getDate() : null);
        values.put(TOUR_ID, customerReceiptListBillsDbModel.getTourId() != null ? customerReceiptListBillsDbModel.getTourId() : null);
        values.put(IMEI_NUMBER, customerReceiptListBillsDbModel.getImeiNo() != null ? customerReceiptListBillsDbModel.getImeiNo() : null);
        values.put(CUSTOMER_CODE, customerReceiptListBillsDbModel.getCustomerCode() != null ? customerReceiptListBillsDbModel.getCustomerCode() : null);
        values.put(STATUS, customerReceiptListBillsDbModel.getStatus() != null ? customerReceiptListBillsDbModel.getStatus() : null);
        return values;
    }


    @Override
    public String getTableName() {
        // Returns the same name that CREATE_TABLE creates.
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public CustomerReceiptListBillsDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }
}
