/*
 * Converts size-group rows between the MstSizeGrp SQLite table and SizeGroupDbTranModel. Each row
 * holds a serial number, a group code and name, a size code and name, and the ext and custcode
 * columns. fromCursor reads a cursor row into a model. values and the static valuesGet write a
 * model back as ContentValues. All three, and CREATE_TABLE, are keyed by the same constants. The
 * table name differs from the class name, so code that reaches this table directly must use
 * TABLE_NAME.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSizeGroupTran extends BaseDAO<SizeGroupDbTranModel> {
    public static String SR_NO = "SrNo";
    public static String SIZE_GROUP_CODE = "SizeGrpCd";
    public static String SIZE_GROUP_NAME = "SizeGrpName";
    public static String SIZE_CODE = "SizeCode";
    public static String SIZE_NAME = "SizeName";
    public static String SIZE_EXT = "ext";
    public static String CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstSizeGrp";

    /**
     * SrNo, SizeGrpCd and SizeCode have INTEGER affinity and the rest are TEXT. There is no key or
     * unique constraint, so repeated inserts of the same group and size add duplicate rows. IF NOT
     * EXISTS leaves an existing table unchanged.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + SR_NO + " INTEGER,"
                    + SIZE_GROUP_CODE + " INTEGER,"
                    + SIZE_GROUP_NAME + " TEXT,"
                    + SIZE_CODE + " INTEGER,"
                    + SIZE_NAME + " TEXT,"
                    + SIZE_EXT + " TEXT,"
                    + CUST_CODE + " TEXT"
                    +");";


    public MstSizeGroupTran(Context context, SQLiteDatabase database) {
        super(context, database);
    }


    @Override
    public SizeGroupDbTranModel fromCursor(Cursor cursor) {
        // All seven columns, including the three INTEGER ones, are read by name as strings, so the
        // model holds codes and the serial number as text.
        SizeGroupDbTranModel sizeGroup = new SizeGroupDbTranModel();

        sizeGroup.setSrNo(CursorUtils.extractStringOrNull(cursor, SR_NO));
        sizeGroup.setSizeGroupCode(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_CODE));
        sizeGroup.setSizeGroupName(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_NAME));
        sizeGroup.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        sizeGroup.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        sizeGroup.setSizeExt(CursorUtils.extractStringOrNull(cursor, SIZE_EXT));
        sizeGroup.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));

        return sizeGroup;
    }

    @Override
    public ContentValues values(SizeGroupDbTranModel model) {
        ContentValues values = new ContentValues();

        // Each ternary yields the getter's value in either branch, so a null field is put as an
        // explicit NULL. Under INTEGER affinity, a SrNo of "3" is stored by SQLite as the integer
        // 3.
        values.put(SR_NO, (model.getSrNo()!=null) ?  model.getSrNo() : null);
        values.put(SIZE_GROUP_CODE, (model.getSizeGroupCode() != null) ? model.getSizeGroupCode() : null );
        values.put(SIZE_GROUP_NAME, (model.getSizeGroupName() != null) ? model.getSizeGroupName() : null );
        values.put(SIZE_CODE, (model.getSizeCode() != null) ? model.getSizeCode() : null );
        values.put(SIZE_NAME, (model.getSizeName() != null) ? model.getSizeName() : null );
        values.put(SIZE_EXT, (model.getSizeExt() != null) ? model.getSizeExt() : null );
        values.put(CUST_CODE, (model.getCustCode() != null) ? model.getCustCode() : null );

        return values;
    }

    /**
     * Builds the same pairs as values without needing an instance, so a model can be converted
     * before any DAO exists. Both builders must list the same columns.
     */
    public static ContentValues valuesGet(SizeGroupDbTranModel model) {
        ContentValues values = new ContentValues();

        values.put(SR_NO, (model.getSrNo()!=null) ?  model.getSrNo() : null);
        values.put(SIZE_GROUP_CODE, (model.getSizeGroupCode() != null) ? model.getSizeGroupCode() : null );
        values.put(SIZE_GROUP_NAME, (model.getSizeGroupName() != null) ? model.getSizeGroupName() : null );
        values.put(SIZE_CODE, (model.getSizeCode() != null) ? model.getSizeCode() : null );
        values.put(SIZE_NAME, (model.getSizeName() != null) ? model.getSizeName() : null );
        values.put(SIZE_EXT, (model.getSizeExt() != null) ? model.getSizeExt() : null );
        values.put(CUST_CODE, (model.getCustCode() != null) ? model.getCustCode() : null );

        return values;
    }


    @Override
    public SizeGroupDbTranModel findByPrimaryKey(Long key) throws DAOException {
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
