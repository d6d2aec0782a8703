/*
 * Converts size rows between the MstSize SQLite table and MstSizeDbTranModel. It follows the same
 * pattern as the other transaction DAOs: CREATE_TABLE, fromCursor, values and valuesGet all take
 * their column names from the constants declared here. The SizeCode and SizeName keys have the
 * same text as those in the size-group DAO, but they are separate fields and belong to a different
 * table.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSizeDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSizeTran extends BaseDAO<MstSizeDbTranModel> {
    public static String SIZE_CODE = "SizeCode";
    public static String SIZE_NAME = "SizeName";
    public static String SIZE_EXT = "ext";
    public static String CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstSize";

    /**
     * SizeCode is the only INTEGER column. There is no key or unique constraint, so the same size
     * code can appear in more than one row.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + SIZE_CODE + " INTEGER,"
                    + SIZE_NAME + " TEXT,"
                    + SIZE_EXT + " TEXT,"
                    + CUST_CODE + " TEXT"
                    +");";


    public MstSizeTran(Context context, SQLiteDatabase database) {
        super(context, database);
    }


    @Override
    public MstSizeDbTranModel fromCursor(Cursor cursor) {
        // All four columns are read by name as strings. The custcode column goes into the model's
        // size-specific customer-code field.
        MstSizeDbTranModel mstSize = new MstSizeDbTranModel();

        mstSize.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        mstSize.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        mstSize.setSizeExt(CursorUtils.extractStringOrNull(cursor, SIZE_EXT));
        mstSize.setSizeCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));

        return mstSize;
    }

    @Override
    public ContentValues values(MstSizeDbTranModel model) {
        ContentValues values = new ContentValues();

        // A null getter result is put as an explicit null, so an insert writes NULL for that
        // column. A SizeCode of "7" is stored by SQLite as the integer 7 under INTEGER affinity.
        values.put(SIZE_CODE, (model.getSizeCode()!=null) ?  model.getSizeCode() : null);
        values.put(SIZE_NAME, (model.getSizeName() != null) ? model.getSizeName() : null );
        values.put(SIZE_EXT, (model.getSizeExt() != null) ? model.getSizeExt() : null );
        values.put(CUST_CODE, (model.getSizeCustCode() != null) ? model.getSizeCustCode() : null );

        return values;
    }

    /**
     * Static twin of values, producing identical pairs. It lets a caller build ContentValues from
     * a model without a Context or database.
     */
    public static ContentValues valuesGet(MstSizeDbTranModel model) {
        ContentValues values = new ContentValues();

        values.put(SIZE_CODE, (model.getSizeCode()!=null) ?  model.getSizeCode() : null);
        values.put(SIZE_NAME, (model.getSizeName() != null) ? model.getSizeName() : null );
        values.put(SIZE_EXT, (model.getSizeExt() != null) ? model.getSizeExt() : null );
        values.put(CUST_CODE, (model.getSizeCustCode() != null) ? model.getSizeCustCode() : null );

        return values;
    }


    @Override
    public MstSizeDbTranModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

}
