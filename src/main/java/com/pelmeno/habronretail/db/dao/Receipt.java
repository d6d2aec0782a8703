/*
 * Keeps receipt records in a local SQLite table and converts between its rows and ReceiptDbModel
 * objects. The static column-name strings are the shared vocabulary of CREATE_TABLE, fromCursor
 * and values. values builds the column map for a model and leaves out the _id key; fromCursor
 * rebuilds a model from one cursor row, reading every column except _id as a string. The database
 * handle reaches the base class through the constructor, and CREATE_TABLE must have run on it
 * before rows are read or written.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Receipt extends BaseDAO<ReceiptDbModel> {

    public static final String TABLE_NAME = "receipt";

    /**
     * These names are static but not final, so CREATE_TABLE keeps the values they had at class
     * initialisation even if one is reassigned later.
     */
    public static String Id = "_id";
    public static String TOUR_ID = "tourid";
    public static String DATE = "trdt";
    public static String PAID_BY = "paidby";
    public static String PAID_TO = "paidto";
    public static String SUB_ACCOUNT = "subaccount";
    public static String AMOUNT = "amount";
    public static String IMAGE = "image";
    public static String IMEI_NUMBER = "imeino";
    public static String CUSTOMER_CODE = "customercode";
    public static String STATUS = "status";
    public static String NARRATION = "narration";
    public static String UUID = "uuid";
    public static String DOC_TYPE = "docType";
    public static String DOC_SR = "docSr";
    public static String DOC_NO = "docNo";
    public static String MOBILE_NO = "mobileNo";
    public static String PAID_BY_CODE = "paidByCode";
    public static String PAID_TO_CODE = "paidToCode";
    public static String SUB_ACC_CODE = "subAccCode";

    /**
     * amount is DOUBLE, and tourid, customercode, status, docNo and the three code columns are
     * INTEGER, so SQLite's numeric affinity stores well-formed numeric text from the model as
     * numbers. For example, "12.50" written to amount is kept as the number 12.5, and the original
     * text form is lost. IF NOT EXISTS leaves an already created table untouched, so a column
     * added here does not reach it.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TOUR_ID + " INTEGER," +
            DATE + " DATE," +
            SUB_ACCOUNT + " TEXT," +
            IMAGE + " TEXT," +
            AMOUNT + " DOUBLE," +
            PAID_TO + " TEXT," +
            PAID_BY + " TEXT," +
            IMEI_NUMBER + " TEXT," +
            CUSTOMER_CODE + " INTEGER," +
            STATUS + " INTEGER," +
            NARRATION + " TEXT," +
            DOC_TYPE + " TEXT," +
            DOC_SR + " TEXT," +
            DOC_NO + " INTEGER," +
            UUID + " TEXT," +
            SUB_ACC_CODE + " INTEGER," +
            PAID_BY_CODE + " INTEGER," +
            PAID_TO_CODE + " INTEGER," +
            MOBILE_NO + " TEXT);";


    public Receipt(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public void delete(Long pk) throws DAOException {

    }

    @Override
    public boolean exists(Long pk) throws DAOException {
        return false;
    }

    /**
     * Looks up each value by column name, so the column order in the table does not matter. The
     * numeric columns, amount, status and the codes, all feed string setters, and the trdt column
     * fills the receipt date.
     */
    @Override
    public ReceiptDbModel fromCursor(Cursor cursor) {
        ReceiptDbModel model = new ReceiptDbModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setTourId(CursorUtils.extractStringOrNull(cursor, TOUR_ID));
        model.setReceiptDate(CursorUtils.extractStringOrNull(cursor, DATE));
        model.setPaidBy(CursorUtils.extractStringOrNull(cursor, PAID_BY));
        model.setPaidTo(CursorUtils.extractStringOrNull(cursor, PAID_TO));
        model.setSubAccount(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT));
        model.setAmount(CursorUtils.extractStringOrNull(cursor, AMOUNT));
        model.setImage(CursorUtils.extractStringOrNull(cursor, IMAGE));
        model.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NUMBER));
        model.setCustomerCode(CursorUtils.extractStringOrNull(cursor, CUSTOMER_CODE));
        model.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        model.setNarration(CursorUtils.extractStringOrNull(cursor, NARRATION));
        model.setPaidByCode(CursorUtils.extractStringOrNull(cursor, PAID_BY_CODE));
        model.setPaidToCode(CursorUtils.extractStringOrNull(cursor, PAID_TO_CODE));
        model.setSubAccCode(CursorUtils.extractStringOrNull(cursor, SUB_ACC_CODE));
        model.setUuid(CursorUtils.extractStringOrNull(cursor, UUID));
        model.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));
        model.setDocSr(CursorUtils.extractStringOrNull(cursor, DOC_SR));
        model.setDocNo(CursorUtils.extractStringOrNull(cursor, DOC_NO));
        model.setMobileNo(CursorUtils.extractStringOrNull(cursor, MOBILE_NO));
        return model;
    }

    @Override
    public ReceiptDbModel findByPrimaryKey(Long pk) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Puts every column except _id, which SQLite fills through AUTOINCREMENT when this map is
     * inserted. Each getter's value goes in unchanged, so a null one writes SQL NULL instead of
     * dropping the column from the map. The put order differs from CREATE_TABLE, which does not
     * matter because ContentValues is keyed by column name.
     */
    @Override
    public ContentValues values(ReceiptDbModel model) {
        ContentValues values = new ContentValues();
        values.put(TOUR_ID, model.getTourId() != null ? model.getTourId() : null);
        values.put(DATE, model.getReceiptDate() != null ? model.getReceiptDate() : null);
        values.put(PAID_BY, model.getPaidBy() != null ? model.getPaidBy() : null);
        values.put(PAID_TO, model.getPaidTo() != null ? model.getPaidTo() : null);
        values.put(SUB_ACCOUNT, model.getSubAccount() != null ? model.getSubAccount() : null);
        values.put(AMOUNT, model.getAmount() != null ? model.getAmount() : null);
        values.put(IMAGE, model.getImage() != null ? model.getImage() : null);
        values.put(STATUS, model.getStatus() != null ? model.getStatus() : null);
        values.put(NARRATION, model.getNarration() != null ? model.getNarration() : null);
        values.put(CUSTOMER_CODE, model.getCustomerCode() != null ? model.getCustomerCode() : null);
        values.put(IMEI_NUMBER, model.getImeiNo() != null ? model.getImeiNo() : null);
        values.put(PAID_BY_CODE, model.getPaidByCode() != null ? model.getPaidByCode() : null);
        values.put(PAID_TO_CODE, model.getPaidToCode() != null ? model.getPaidToCode() : null);
        values.put(SUB_ACC_CODE, model.getSubAccCode() != null ? model.getSubAccCode() : null);
        values.put(UUID, model.getUuid() != null ? model.getUuid() : null);
        values.put(DOC_TYPE, model.getDocType() != null ? model.getDocType() : null);
        values.put(DOC_SR, model.getDocSr() != null ? model.getDocSr() : null);
        values.put(DOC_NO, model.getDocNo() != null ? model.getDocNo() : null);
        values.put(MOBILE_NO, model.getMobileNo() != null ? model.getMobileNo() : null);

        return values;
    }
}
