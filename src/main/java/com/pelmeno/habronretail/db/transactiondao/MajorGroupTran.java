package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * DAO for the MstMajorGroup table, whose name differs from the class name. No column is declared a
 * key, so findByPrimaryKey, delete and exists ignore their argument.
 */
public class MajorGroupTran extends BaseDAO<MajorGroupDbTranModel> {

    /**
     * CREATE_TABLE copies these names once at class load, while fromCursor and values read them on
     * each call. Reassigning one makes the two disagree.
     */
    public static String GROUP_CODE = "MGrpCode";
    public static String GROUP_NAME = "MGrpName";
    public static String GROUP_EXT = "ext";
    public static String CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstMajorGroup";
    /**
     * The table name is spelled out rather than taken from TABLE_NAME, so keep the two equal. IF
     * NOT EXISTS leaves an existing table unchanged, so schema edits here do not reach databases
     * that already have it.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MstMajorGroup ("
            + GROUP_CODE + " INTEGER,"
            + GROUP_NAME + " TEXT,"
            + GROUP_EXT + " TEXT,"
            + CUST_CODE + " TEXT"
            + ");";

    public MajorGroupTran(Context mContext, SQLiteDatabase pDatabase) {
        super(mContext, pDatabase);
    }

    /**
     * Returns the table name for this table
     *
     * @return
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Loads the object represented by the passed Cursor
     *
     * @param pCursor
     * @return
     */
    @Override
    public MajorGroupDbTranModel fromCursor(Cursor pCursor) {
        MajorGroupDbTranModel mMajorGroupDbTranModel = new MajorGroupDbTranModel();

        // MGrpCode is an INTEGER column but is read as text. A code written as "07" is stored as 7
        // and comes back as "7".
        mMajorGroupDbTranModel.setMajorGroupCode(CursorUtils.extractStringOrNull(pCursor, GROUP_CODE));
        mMajorGroupDbTranModel.setMajorGroupName(CursorUtils.extractStringOrNull(pCursor, GROUP_NAME));
        mMajorGroupDbTranModel.setMajorGroupExt(CursorUtils.extractStringOrNull(pCursor, GROUP_EXT));
        mMajorGroupDbTranModel.setMajorGroupCustCode(CursorUtils.extractStringOrNull(pCursor, CUST_CODE));

        return mMajorGroupDbTranModel;
    }

    /**
     * Same mapping as values(), usable without an instance. Keep both lists in step.
     */
    public static ContentValues valuesGet(MajorGroupDbTranModel pModel) {
        ContentValues res = new ContentValues();

        // Null is still put, so the column is written as NULL, and an update clears it.
        res.put(GROUP_CODE, pModel.getMajorGroupCode() != null ? pModel.getMajorGroupCode() : null);
        res.put(GROUP_NAME, pModel.getMajorGroupName() != null ? pModel.getMajorGroupName() : null);
        res.put(GROUP_EXT, pModel.getMajorGroupExt() != null ? pModel.getMajorGroupExt() : null);
        res.put(CUST_CODE, pModel.getMajorGroupCustCode() != null ? pModel.getMajorGroupCustCode() : null);

        return res;
    }

    /**
     * Given a model, returns the mapped ContentValues for insert/update
     *
     * @param pModel
     * @return
     */
    @Override
    public ContentValues values(MajorGroupDbTranModel pModel) {
        ContentValues res = new ContentValues();

        res.put(GROUP_CODE, pModel.getMajorGroupCode() != null ? pModel.getMajorGroupCode() : null);
        res.put(GROUP_NAME, pModel.getMajorGroupName() != null ? pModel.getMajorGroupName() : null);
        res.put(GROUP_EXT, pModel.getMajorGroupExt() != null ? pModel.getMajorGroupExt() : null);
        res.put(CUST_CODE, pModel.getMajorGroupCustCode() != null ? pModel.getMajorGroupCustCode() : null);

        return res;
    }


    /**
     * Lookup by key is not supported for this table; always returns null
     *
     * @param key
     * @return
     * @throws DAOException
     */
    @Override
    public MajorGroupDbTranModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    /**
     * Deleting by key is not supported for this table; does nothing
     *
     * @param key
     */
    @Override
    public void delete(Long key) throws DAOException {

    }

    /**
     * Lookup by key is not supported for this table; always returns false
     *
     * @param key
     * @return
     * @throws DAOException
     */
    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }


}
