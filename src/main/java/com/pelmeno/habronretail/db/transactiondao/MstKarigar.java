/*
 * Moves rows of the MstKarigar SQLite table to and from MstKarigarDbTranModel objects for BaseDAO.
 * The six column names are held in fields that feed both the schema text and the per-row mapping.
 * fromCursor copies one cursor row into a fresh model. values and its static copy valuesGet go the
 * other way and produce ContentValues ready for a write. Only KarCode is typed INTEGER; the
 * contact number, address, ext and custcode are all TEXT.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstKarigarDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstKarigar extends BaseDAO<MstKarigarDbTranModel> {


    public static final String TABLE_NAME = "MstKarigar";

    public static String MST_KAR_CODE = "KarCode";
    public static String MST_KAR_NAME = "KarName";
    /**
     * Stored as TEXT, so a number with a leading zero or a plus sign is kept as typed. INTEGER
     * affinity would turn "0123" into 123.
     */
    public static String MST_KAR_CONTACT_NO = "ContactNo";
    public static String MST_KAR_ADDRESS = "Address";
    public static String MST_KAR_EXT = "ext";
    public static String MST_KAR_CUST_CODE = "custcode";

    /**
     * Evaluated once at class load from the column-name fields, so later changes to those
     * non-final fields do not reach this text. IF NOT EXISTS does not alter a table that already
     * exists. The table has no primary key or uniqueness rule, so two rows can share a KarCode.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            MST_KAR_CODE + " INTEGER,"
            + MST_KAR_NAME + " TEXT,"
            + MST_KAR_CONTACT_NO + " TEXT,"
            + MST_KAR_ADDRESS + " TEXT,"
            + MST_KAR_EXT + " TEXT,"
            + MST_KAR_CUST_CODE + " TEXT"
            + ");";

    public MstKarigar(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstKarigarDbTranModel fromCursor(Cursor cursor) {
        MstKarigarDbTranModel model = new MstKarigarDbTranModel();
        // Every value, the INTEGER KarCode too, is read by column name through the string helper.
        // Column position never matters here.
        model.setMstKarCode(CursorUtils.extractStringOrNull(cursor, MST_KAR_CODE));
        model.setMstKarName(CursorUtils.extractStringOrNull(cursor, MST_KAR_NAME));
        model.setMstKarContactNo(CursorUtils.extractStringOrNull(cursor, MST_KAR_CONTACT_NO));
        model.setMstKarAddress(CursorUtils.extractStringOrNull(cursor, MST_KAR_ADDRESS));
        model.setMstKarExt(CursorUtils.extractStringOrNull(cursor, MST_KAR_EXT));
        model.setMstKarCustCode(CursorUtils.extractStringOrNull(cursor, MST_KAR_CUST_CODE));
        return model;
    }

    @Override
    public ContentValues values(MstKarigarDbTranModel data) {
        ContentValues values = new ContentValues();
        // A null getter yields an SQL NULL in that column. Text like "42" for the INTEGER KarCode
        // is stored by SQLite as the integer 42.
        values.put(MST_KAR_CODE, data.getMstKarCode() != null ? data.getMstKarCode() : null);
        values.put(MST_KAR_NAME, data.getMstKarName() != null ? data.getMstKarName() : null);
        values.put(MST_KAR_CONTACT_NO, data.getMstKarContactNo() != null ? data.getMstKarContactNo() : null);
        // The address is written as one TEXT value with no splitting or length check, so its full
        // length is stored as given.
        values.put(MST_KAR_ADDRESS, data.getMstKarAddress() != null ? data.getMstKarAddress() : null);
        values.put(MST_KAR_EXT, data.getMstKarExt() != null ? data.getMstKarExt() : null);
        values.put(MST_KAR_CUST_CODE, data.getMstKarCustCode() != null ? data.getMstKarCustCode() : null);

        return values;
    }

    /**
     * Static duplicate of values that needs no DAO instance. A column added to one must also be
     * added to the other, or the two maps will differ.
     */
    public static ContentValues valuesGet(MstKarigarDbTranModel data) {
        ContentValues values = new ContentValues();
        values.put(MST_KAR_CODE, data.getMstKarCode() != null ? data.getMstKarCode() : null);
        values.put(MST_KAR_NAME, data.getMstKarName() != null ? data.getMstKarName() : null);
        values.put(MST_KAR_CONTACT_NO, data.getMstKarContactNo() != null ? data.getMstKarContactNo() : null);
        values.put(MST_KAR_ADDRESS, data.getMstKarAddress() != null ? data.getMstKarAddress() : null);
        values.put(MST_KAR_EXT, data.getMstKarExt() != null ? data.getMstKarExt() : null);
        values.put(MST_KAR_CUST_CODE, data.getMstKarCustCode() != null ? data.getMstKarCustCode() : null);

        return values;
    }

    @Override
    public MstKarigarDbTranModel findByPrimaryKey(Long primaryKeyValue) throws DAOException {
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
