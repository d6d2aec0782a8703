/*
 * Defines the payment SQLite table and converts between its rows and PaymentDbModel for the
 * BaseDAO it extends. The public static name fields hold the column names: CREATE_TABLE
 * concatenates them into the DDL, fromCursor reads each named column into the model, and values
 * writes the model back as ContentValues under the same keys.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Payment extends BaseDAO<PaymentDbModel> {
    /**
     * These names are non-final. CREATE_TABLE copies them once when the class initializes, so
     * reassigning one later changes fromCursor and values but not the created table.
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

    public static String SUB_ACC_CODE = "subAccCode";
    public static String PAID_BY_CODE = "paidByCode";
    public static String PAID_TO_CODE = "paidToCode";
    public static String UUID = "uuid";

    public static String DOC_TYPE = "docType";
    public static String DOC_SR = "docSr";
    public static String DOC_NO = "docNo";

    public static String MOBILE_NO = "mobileNo";


    public static final String TABLE_NAME = "payment";
    /**
     * SQLite has no DATE or DOUBLE type: by its affinity rules, trdt gets NUMERIC affinity and
     * amount gets REAL affinity. IF NOT EXISTS leaves an existing payment table untouched, so
     * adding a column here does not reach databases that already have one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TOUR_ID + " INTEGER,"
            + DATE + " DATE,"
            + SUB_ACCOUNT + " TEXT,"
            + IMAGE + " TEXT,"
            + AMOUNT + " DOUBLE,"
            + PAID_TO + " TEXT,"
            + PAID_BY + " TEXT,"
            + IMEI_NUMBER + " TEXT,"
            + CUSTOMER_CODE + " INTEGER,"
            + STATUS + " INTEGER,"
            + NARRATION + " TEXT,"

            + DOC_TYPE + " TEXT,"
            + DOC_SR + " TEXT,"
            + DOC_NO + " INTEGER,"


            + UUID + " TEXT," +
            SUB_ACC_CODE + " INTEGER," +
            PAID_BY_CODE + " INTEGER," +
            PAID_TO_CODE + " INTEGER," +
            MOBILE_NO + " TEXT" +
            ");";

    public Payment(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public PaymentDbModel fromCursor(Cursor cursor) {

        PaymentDbModel model = new PaymentDbModel();
        // Columns are looked up by name, so their order in CREATE_TABLE does not matter. Only _id
        // uses extractIntOrNull; the INTEGER and DOUBLE columns such as tourid, amount and docNo
        // go through extractStringOrNull like the text ones.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setTourId(CursorUtils.extractStringOrNull(cursor, TOUR_ID));
        model.setPaymentDate(CursorUtils.extractStringOrNull(cursor, DATE));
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


        return model;
    }

    @Override
    public ContentValues values(PaymentDbModel model) {

        // _id is omitted, so an inserted row receives its id from AUTOINCREMENT, which never hands
        // out a value again once its row is deleted. Every key must exist in CREATE_TABLE, or
        // SQLite rejects the insert or update.
        ContentValues values = new ContentValues();
        // Each ternary evaluates to the getter's value on both branches, so a null field is put as
        // an explicit SQL NULL instead of the key being left out.
        values.put(TOUR_ID, model.getTourId() == null ? null : model.getTourId());
        values.put(DATE, model.getPaymentDate() == null ? null : model.getPaymentDate());
        values.put(PAID_BY, model.getPaidBy() == null ? null : model.getPaidBy());
        values.put(PAID_TO, model.getPaidTo() == null ? null : model.getPaidTo());
        values.put(SUB_ACCOUNT, model.getSubAccount() == null ? null : model.getSubAccount());
        // amount has REAL affinity, so if it is given as text, "12.50" is stored as the real 12.5,
        // while text that is not a number is kept as text.
        values.put(AMOUNT, model.getAmount() == null ? null : model.getAmount());
        values.put(IMAGE, model.getImage() == null ? null : model.getImage());
        values.put(STATUS, model.getStatus() == null ? null : model.getStatus());
        values.put(NARRATION, model.getNarration() == null ? null : model.getNarration());
        values.put(CUSTOMER_CODE, model.getCustomerCode() == null ? null : model.getCustomerCode());
        values.put(IMEI_NUMBER, model.getImeiNo() == null ? null : model.getImeiNo());
        values.put(PAID_BY_CODE, model.getPaidByCode() == null ? null : model.getPaidByCode());
        values.put(PAID_TO_CODE, model.getPaidToCode() == null ? null : model.getPaidToCode());
        values.put(SUB_ACC_CODE, model.getSubAccCode() == null ? null : model.getSubAccCode());
        values.put(UUID, model.getUuid() == null ? null : model.getUuid());

        values.put(DOC_TYPE, model.getDocType() == null ? null : model.getDocType());
        values.put(DOC_SR, model.getDocSr() == null ? null : model.getDocSr());
        // docNo has INTEGER affinity, so a text value such as "42" is stored as the integer 42;
        // text that is not numeric is kept as text.
        values.put(DOC_NO, model.getDocNo() == null ? null : model.getDocNo());

        return values;
    }

    @Override
    public PaymentDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }
}
