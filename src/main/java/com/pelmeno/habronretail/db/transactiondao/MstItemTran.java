/*
 * Moves item rows between the MstItem SQLite table and MstItemDbTranModel objects, with six
 * columns including an HSN code and a VAT rate. fromCursor reads each named column of the current
 * row into a new model. values and the static valuesGet map the model's getters back onto the same
 * column names for writes. Because every read and write goes by name, the schema can list the
 * columns in a different order from the model without breaking either direction.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstItemTran extends BaseDAO<MstItemDbTranModel> {


    public static final String TABLE_NAME = "MstItem";

    public static String MST_ITEM_CODE = "ICode";
    public static String MST_NAME = "IName";
    public static String MST_EXT = "ext";
    public static String MST_CUST_CODE = "custcode";
    public static String HSN_CODE = "HsnCode";
    /**
     * vatRt is declared INTEGER in the schema, while the model carries it as the value returned by
     * the string helper.
     */
    public static String MST_VAT_RATE = "vatRt";

    /**
     * vatRt sits third in the schema but fourth in the reads and writes. This is harmless because
     * ContentValues and cursor lookups use names, not positions. IF NOT EXISTS skips creation when
     * MstItem is already there, so a column added here will not appear in an older table. The
     * schema has no key, so duplicate ICode rows are allowed.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            MST_ITEM_CODE + " INTEGER,"
            + MST_NAME + " TEXT,"
            + MST_VAT_RATE + " INTEGER,"
            + MST_EXT + " TEXT,"
            + MST_CUST_CODE + " TEXT,"
            + HSN_CODE + " TEXT"
            + ");";

    public MstItemTran(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstItemDbTranModel fromCursor(Cursor cursor) {
        MstItemDbTranModel model = new MstItemDbTranModel();

        model.setMstItemCode(CursorUtils.extractStringOrNull(cursor, MST_ITEM_CODE));
        model.setMstItemName(CursorUtils.extractStringOrNull(cursor, MST_NAME));
        // Read as text even though the column is INTEGER. An integer 18 stored there is handed to
        // the model through the string helper.
        model.setMstItemVatRate(CursorUtils.extractStringOrNull(cursor, MST_VAT_RATE));
        model.setMstItemExt(CursorUtils.extractStringOrNull(cursor, MST_EXT));
        model.setMstItemCustCode(CursorUtils.extractStringOrNull(cursor, MST_CUST_CODE));
        model.setMstItemHsnCode(CursorUtils.extractStringOrNull(cursor, HSN_CODE));

        return model;
    }

    @Override
    public ContentValues values(MstItemDbTranModel data) {
        ContentValues values = new ContentValues();
        values.put(MST_ITEM_CODE, data.getMstItemCode() != null ? data.getMstItemCode() : null);
        values.put(MST_NAME, data.getMstItemName() != null ? data.getMstItemName() : null);
        // Under INTEGER affinity, text "18" is stored as integer 18. Text "12.5" is stored as a
        // real value, not truncated. A null rate is written as SQL NULL.
        values.put(MST_VAT_RATE, data.getMstItemVatRate() != null ? data.getMstItemVatRate() : null);
        values.put(MST_EXT, data.getMstItemExt() != null ? data.getMstItemExt() : null);
        values.put(MST_CUST_CODE, data.getMstItemCustCode() != null ? data.getMstItemCustCode() : null);
        // HsnCode is TEXT, so a code with leading zeros keeps them. In an INTEGER column they
        // would be dropped on conversion.
        values.put(HSN_CODE, data.getMstItemHsnCode() != null ? data.getMstItemHsnCode() : null);

        return values;
    }

    /**
     * Gives the same six-column map as values through a static call, so the two must change
     * together.
     */
    public static ContentValues valuesGet(MstItemDbTranModel data) {
        ContentValues values = new ContentValues();
        values.put(MST_ITEM_CODE, data.getMstItemCode() != null ? data.getMstItemCode() : null);
        values.put(MST_NAME, data.getMstItemName() != null ? data.getMstItemName() : null);
        values.put(MST_VAT_RATE, data.getMstItemVatRate() != null ? data.getMstItemVatRate() : null);
        values.put(MST_EXT, data.getMstItemExt() != null ? data.getMstItemExt() : null);
        values.put(MST_CUST_CODE, data.getMstItemCustCode() != null ? data.getMstItemCustCode() : null);
        values.put(HSN_CODE, data.getMstItemHsnCode() != null ? data.getMstItemHsnCode() : null);

        return values;
    }

    @Override
    public MstItemDbTranModel findByPrimaryKey(Long primaryKeyValue) throws DAOException {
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
