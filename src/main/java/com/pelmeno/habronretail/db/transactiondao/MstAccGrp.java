/*
 * Maps rows of the SQLite table MstAccGrp to MstAccGrpDbTranModel objects and back, over five
 * columns. CREATE_TABLE supplies the schema. fromCursor reads the current cursor row into a model,
 * and values and the static valuesGet write a model into ContentValues under the same column
 * names. With no key column declared, the key-based overrides return fixed results.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstAccGrpDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstAccGrp extends BaseDAO<MstAccGrpDbTranModel> {

    /**
     * Column names shared by the schema, the cursor reads and both ContentValues builders. ext and
     * custcode carry the same names as in the other transaction tables.
     */
    public static String ACCOUNT_GROUP_CODE = "AccGrpCode";
    public static String ACCOUNT_GROUP_NAME = "AccGrpName";
    public static String ACCOUNT_GROUP_GO_TO = "AccGrpGoto";
    public static String ACCOUNT_GROUP_EXT = "ext";
    public static String ACCOUNT_GROUP_CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstAccGrp";
    /**
     * IF NOT EXISTS makes repeated creation harmless. With INTEGER affinity, text such as "3"
     * written to AccGrpCode is stored as the integer 3. No PRIMARY KEY is declared, so duplicates
     * are accepted.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MstAccGrp ("
            + ACCOUNT_GROUP_CODE + " INTEGER,"
            + ACCOUNT_GROUP_NAME + " TEXT,"
            + ACCOUNT_GROUP_GO_TO + " TEXT,"
            + ACCOUNT_GROUP_EXT + " TEXT,"
            + ACCOUNT_GROUP_CUST_CODE + " TEXT"
            + ");";

    public MstAccGrp(Context mContext, SQLiteDatabase pDatabase) {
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
    public MstAccGrpDbTranModel fromCursor(Cursor pCursor) {
        MstAccGrpDbTranModel mMstAccGrpDbTranModel = new MstAccGrpDbTranModel();

        // Each column, AccGrpCode included, is read through the same extractStringOrNull call,
        // from the row the cursor is currently on.
        mMstAccGrpDbTranModel.setAccountGroupCode(CursorUtils.extractStringOrNull(pCursor, ACCOUNT_GROUP_CODE));
        mMstAccGrpDbTranModel.setAccountGroupName(CursorUtils.extractStringOrNull(pCursor, ACCOUNT_GROUP_NAME));
        mMstAccGrpDbTranModel.setAccountGroupGoTo(CursorUtils.extractStringOrNull(pCursor, ACCOUNT_GROUP_GO_TO));
        mMstAccGrpDbTranModel.setAccountGroupExt(CursorUtils.extractStringOrNull(pCursor, ACCOUNT_GROUP_EXT));
        mMstAccGrpDbTranModel.setAccountGroupCustCode(CursorUtils.extractStringOrNull(pCursor, ACCOUNT_GROUP_CUST_CODE));

        return mMstAccGrpDbTranModel;
    }

    /**
     * Static counterpart of values with the same five columns, usable without a DAO instance; keep
     * both methods in step.
     */
    public static ContentValues valuesGet(MstAccGrpDbTranModel pModel) {
        ContentValues res = new ContentValues();

        // A null field becomes a null entry, so an update built from these values sets that column
        // to NULL rather than keeping it.
        res.put(ACCOUNT_GROUP_CODE, pModel.getAccountGroupCode() != null ? pModel.getAccountGroupCode() : null);
        res.put(ACCOUNT_GROUP_NAME, pModel.getAccountGroupName() != null ? pModel.getAccountGroupName() : null);
        res.put(ACCOUNT_GROUP_GO_TO, pModel.getAccountGroupGoTo() != null ? pModel.getAccountGroupGoTo() : null);
        res.put(ACCOUNT_GROUP_EXT, pModel.getAccountGroupExt() != null ? pModel.getAccountGroupExt() : null);
        res.put(ACCOUNT_GROUP_CUST_CODE, pModel.getAccountGroupCustCode() != null ? pModel.getAccountGroupCustCode() : null);

        return res;
    }

    /**
     * Given a model, returns the mapped ContentValues for insert/update
     *
     * @param pModel
     * @return
     */
    @Override
    public ContentValues values(MstAccGrpDbTranModel pModel) {
        ContentValues res = new ContentValues();

        res.put(ACCOUNT_GROUP_CODE, pModel.getAccountGroupCode() != null ? pModel.getAccountGroupCode() : null);
        res.put(ACCOUNT_GROUP_NAME, pModel.getAccountGroupName() != null ? pModel.getAccountGroupName() : null);
        res.put(ACCOUNT_GROUP_GO_TO, pModel.getAccountGroupGoTo() != null ? pModel.getAccountGroupGoTo() : null);
        res.put(ACCOUNT_GROUP_EXT, pModel.getAccountGroupExt() != null ? pModel.getAccountGroupExt() : null);
        res.put(ACCOUNT_GROUP_CUST_CODE, pModel.getAccountGroupCustCode() != null ? pModel.getAccountGroupCustCode() : null);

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
    public MstAccGrpDbTranModel findByPrimaryKey(Long key) throws DAOException {
        // The schema has no key column for a Long key to match, so this returns without a query.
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
