/*
 * Maps rows of the hrbnexpenses SQLite table to ExpensesDbModel and back, for BaseDAO.
 * CREATE_TABLE builds the schema from the column constants. fromCursor fills a model from all
 * twelve columns of a row, and values builds ContentValues from eleven of them, leaving out _id so
 * SQLite assigns it on insert.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Expenses extends BaseDAO<ExpensesDbModel>{
    public static String Id = "_id";
    public static String TOUR_ID = "tourid";
    /**
     * The constant is named DATE but the column it names is trdt, so raw SQL must use trdt.
     */
    public static String DATE = "trdt";
    public static String SUB_ACCOUNT = "subaccount";
    public static String IMAGE = "image";
    public static String AMOUNT = "amount";
    public static String PAID_TO = "paidto";
    public static String PAID_BY = "paidby";
    public static String IMEI_NUMBER = "imeino";
    public static String CUSTOMER_CODE = "customercode";
    public static String STATUS = "status";
    public static String NARRATION = "narration";

    public static final String TABLE_NAME = "hrbnexpenses";

    /**
     * DATE gives trdt NUMERIC affinity in SQLite: a value that reads as a number is stored as one,
     * and any other text is kept as written. AMOUNT is DOUBLE and so has REAL affinity, meaning
     * "150.5" is stored as the number 150.5.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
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
            + NARRATION + " TEXT"
            + ");";

    public Expenses(Context context, SQLiteDatabase writableDatabase) {
        super(context, writableDatabase);
    }

    @Override
    public ExpensesDbModel fromCursor(Cursor cursor) {
        ExpensesDbModel model = new ExpensesDbModel();
        // Id is read with extractIntOrNull, while every other column goes through
        // extractStringOrNull whatever its declared type.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setTourId(CursorUtils.extractStringOrNull(cursor, TOUR_ID));
        model.setExpensesDate(CursorUtils.extractStringOrNull(cursor, DATE));
        model.setPaidBy(CursorUtils.extractStringOrNull(cursor, PAID_BY));
        model.setPaidTo(CursorUtils.extractStringOrNull(cursor, PAID_TO));
        model.setSubAccount(CursorUtils.extractStringOrNull(cursor, SUB_ACCOUNT));
        model.setAmount(CursorUtils.extractStringOrNull(cursor, AMOUNT));
        model.setImage(CursorUtils.extractStringOrNull(cursor, IMAGE));
        model.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NUMBER));
        model.setCustomerCode(CursorUtils.extractStringOrNull(cursor, CUSTOMER_CODE));
        model.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        model.setNarration(CursorUtils.extractStringOrNull(cursor, NARRATION));
        return model;
    }

    @Override
    public ContentValues values(ExpensesDbModel model) {
        // Entries are put in a different order from the schema, which has no effect because
        // ContentValues is keyed by column name. _id is left out so an insert gets a new
        // autoincrement key.
        ContentValues values = new ContentValues();
        values.put(TOUR_ID, model.getTourId() != null ? model.getTourId() : null);
        values.put(DATE, model.getExpensesDate() != null ? model.getExpensesDate() : null);
        values.put(PAID_BY, model.getPaidBy() != null ? model.getPaidBy() : null);
        values.put(PAID_TO, model.getPaidTo() != null ? model.getPaidTo() : null);
        values.put(SUB_ACCOUNT, model.getSubAccount() != null ? model.getSubAccount() : null);
        values.put(AMOUNT, model.getAmount() != null ? model.getAmount() : null);
        values.put(IMAGE, model.getImage() != null ? model.getImage() : null);
        values.put(STATUS, model.getStatus() != null ? model.getStatus() : null);
        values.put(NARRATION, model.getNarration() != null ? model.getNarration() : null);
        values.put(CUSTOMER_CODE, model.getCustomerCode() != null ? model.getCustomerCode() : null);
        values.put(IMEI_NUMBER, model.getImeiNo() != null ? model.getImeiNo() : null);
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public ExpensesDbModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }
}
