/*
 * Maps rows of the Tkt table, an autoincrement _id plus seven text columns, to TktDBModel objects
 * and back on top of BaseDAO. The column constants drive CREATE_TABLE, fromCursor and both
 * ContentValues builders. fromCursor reads _id back, but values and valuesGet never write it, so
 * SQLite assigns it on insert.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.TktDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Tkt extends BaseDAO<TktDBModel> {

    /**
     Class responsible for DB operations related to Tkt.
     **/

    public static final String TABLE_NAME = "Tkt";

    /**
     * The only column read as an integer, through extractIntOrNull; every other column is read as
     * a string.
     */
    public static String Id = "_id";
    /**
     * Constant names differ from the stored strings, so hand-written SQL must use the strings
     * here, e.g. "Dacfcash" for CASH_AND_BANK. Each constant pairs with the model setter of
     * matching name, such as setCash_and_Bank.
     */
    public static String CASH_AND_BANK = "Dacfcash";
    public static String PURCHASE_ACCOUNT = "Dacfpaws";
    public static String SALES_ACCOUNT = "Dacfsaws";
    public static String SUNDRY_CREDITORS = "Dacfscws";
    public static String CREDIT_CARD = "Dacfcis";
    public static String BALANCE_TO_CUSTOMER = "DacfChqis";
    public static String IMEI_NO = "ImeiNo";


    /**
     * Every data column is TEXT, and AUTOINCREMENT keeps SQLite from reusing the key of a deleted
     * row. IF NOT EXISTS makes later runs a no-op, so added columns never reach a table that
     * already exists.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            CASH_AND_BANK + " TEXT," +
            PURCHASE_ACCOUNT + " TEXT," +
            SALES_ACCOUNT + " TEXT," +
            SUNDRY_CREDITORS + " TEXT," +
            CREDIT_CARD + " TEXT," +
            BALANCE_TO_CUSTOMER + " TEXT," +
            IMEI_NO + " TEXT);";


    /**
     * BaseDAO keeps the context and database given here.
     */
    public Tkt(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the row at the cursor's current position, looking each column up by name.
     */
    @Override
    public TktDBModel fromCursor(Cursor cursor) {
        TktDBModel tktDBModel = new TktDBModel();
        tktDBModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        tktDBModel.setCash_and_Bank(CursorUtils.extractStringOrNull(cursor, CASH_AND_BANK));
        tktDBModel.setPurchase_Account(CursorUtils.extractStringOrNull(cursor, PURCHASE_ACCOUNT));
        tktDBModel.setSales_Account(CursorUtils.extractStringOrNull(cursor, SALES_ACCOUNT));
        tktDBModel.setSundry_Creditor(CursorUtils.extractStringOrNull(cursor, SUNDRY_CREDITORS));
        tktDBModel.setCredit_Card(CursorUtils.extractStringOrNull(cursor, CREDIT_CARD));
        tktDBModel.setBalance_To_Customer(CursorUtils.extractStringOrNull(cursor, BALANCE_TO_CUSTOMER));
        tktDBModel.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        return tktDBModel;
    }

    @Override
    public TktDBModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void createOrUpdate(TktDBModel tktDBModel) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    /**
     * Puts the seven data columns and leaves _id out, so AUTOINCREMENT supplies it. The ternaries
     * pass each getter result through, so a null field writes NULL.
     */
    @Override
    public ContentValues values(TktDBModel tktDBModel) {
        ContentValues values = new ContentValues();
        values.put(CASH_AND_BANK, (tktDBModel.getCash_and_Bank() == null ? null : tktDBModel.getCash_and_Bank()));
        values.put(PURCHASE_ACCOUNT, (tktDBModel.getPurchase_Account() == null ? null : tktDBModel.getPurchase_Account()));
        values.put(SALES_ACCOUNT, (tktDBModel.getSales_Account() == null ? null : tktDBModel.getSales_Account()));
        values.put(SUNDRY_CREDITORS, (tktDBModel.getSundry_Creditor() == null ? null : tktDBModel.getSundry_Creditor()));
        values.put(CREDIT_CARD, (tktDBModel.getCredit_Card() == null ? null : tktDBModel.getCredit_Card()));
        values.put(BALANCE_TO_CUSTOMER, (tktDBModel.getBalance_To_Customer() == null ? null : tktDBModel.getBalance_To_Customer()));
        values.put(IMEI_NO, (tktDBModel.getImeiNo() == null ? null : tktDBModel.getImeiNo()));

        return values;
    }

    /**
     * Static twin of values with the same keys, usable without a DAO instance; a column added to
     * one must be added to the other.
     */
    public static ContentValues valuesGet(TktDBModel tktDBModel) {
        ContentValues values = new ContentValues();

        values.put(CASH_AND_BANK, (tktDBModel.getCash_and_Bank() == null ? null : tktDBModel.getCash_and_Bank()));
        values.put(PURCHASE_ACCOUNT, (tktDBModel.getPurchase_Account() == null ? null : tktDBModel.getPurchase_Account()));
        values.put(SALES_ACCOUNT, (tktDBModel.getSales_Account() == null ? null : tktDBModel.getSales_Account()));
        values.put(SUNDRY_CREDITORS, (tktDBModel.getSundry_Creditor() == null ? null : tktDBModel.getSundry_Creditor()));
        values.put(CREDIT_CARD, (tktDBModel.getCredit_Card() == null ? null : tktDBModel.getCredit_Card()));
        values.put(BALANCE_TO_CUSTOMER, (tktDBModel.getBalance_To_Customer() == null ? null : tktDBModel.getBalance_To_Customer()));
        values.put(IMEI_NO, (tktDBModel.getImeiNo() == null ? null : tktDBModel.getImeiNo()));

        return values;
    }

}
