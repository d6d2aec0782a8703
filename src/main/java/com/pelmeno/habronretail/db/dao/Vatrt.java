/*
 * Maps the Vatrt table, one row per VAT entry with a code, name, percentage and the ext and
 * custcode text columns, to VatrtDbModel objects and back. CREATE_TABLE builds the DDL from the
 * column constants, fromCursor reads a row by column name, and values writes every column except
 * _id.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.VatrtDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Vatrt extends BaseDAO<VatrtDbModel> {
    public Vatrt(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    public static final String TABLE_NAME ="Vatrt";
    public static String Id = "_id";
    public static String VATRT_CODE = "VatCode";
    public static String VATRT_NAME = "VatName";
    public static String VATRT_VAT_PER = "VatPer";
    public static String VATRT_EXT = "ext";
    public static String VATRT_CUST_CODE = "custcode";

    /**
     * DOUBLE is not a native SQLite type, but its name gives the VatPer column REAL affinity, so
     * percentages are stored as floating-point numbers.
     */
    public static final String CREATE_TABLE ="CREATE TABLE IF NOT EXISTS "+ TABLE_NAME+" ("
            +Vatrt.Id+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            +Vatrt.VATRT_CODE+" INTEGER,"
            +Vatrt.VATRT_NAME+" TEXT,"
            +Vatrt.VATRT_VAT_PER+" DOUBLE,"
            +Vatrt.VATRT_EXT+" TEXT,"
            +Vatrt.VATRT_CUST_CODE+" TEXT"
            +");";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public VatrtDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public VatrtDbModel fromCursor(Cursor cursor) {
        VatrtDbModel vatrtDbModel = new VatrtDbModel();
        // Only _id is read as an int; VatCode and VatPer are read as strings, so a stored 12.5
        // reaches the model as "12.5".
        vatrtDbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        vatrtDbModel.setMstVatrtCode(CursorUtils.extractStringOrNull(cursor,VATRT_CODE));
        vatrtDbModel.setMstVatrtName(CursorUtils.extractStringOrNull(cursor,VATRT_NAME));
        vatrtDbModel.setMstVatrtVatPer(CursorUtils.extractStringOrNull(cursor,VATRT_VAT_PER));
        vatrtDbModel.setMstVatrtExt(CursorUtils.extractStringOrNull(cursor,VATRT_EXT));
        vatrtDbModel.setMstVatrtCustCode(CursorUtils.extractStringOrNull(cursor,VATRT_CUST_CODE));
        return vatrtDbModel;
    }

    /**
     * _id is left out so inserts get an AUTOINCREMENT key; a null getter still puts its key, so
     * that column is written as SQL NULL.
     */
    @Override
    public ContentValues values(VatrtDbModel vatrtDbModel) {
        ContentValues contentValues=new ContentValues();
        contentValues.put(VATRT_CODE,vatrtDbModel.getMstVatrtCode()!=null?vatrtDbModel.getMstVatrtCode():null);
        contentValues.put(VATRT_NAME,vatrtDbModel.getMstVatrtName()!=null?vatrtDbModel.getMstVatrtName():null);
        contentValues.put(VATRT_VAT_PER,vatrtDbModel.getMstVatrtVatPer()!=null?vatrtDbModel.getMstVatrtVatPer():null);
        contentValues.put(VATRT_EXT,vatrtDbModel.getMstVatrtExt()!=null?vatrtDbModel.getMstVatrtExt():null);
        contentValues.put(VATRT_CUST_CODE,vatrtDbModel.getMstVatrtCustCode()!=null?vatrtDbModel.getMstVatrtCustCode():null);

        return contentValues;
    }
}
