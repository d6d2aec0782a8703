/*
 * Maps rows of the SQLite table MstAcc to MstAccDbTranModel objects and back, over fifteen columns
 * of INTEGER, TEXT and DOUBLE type. CREATE_TABLE holds the schema, built once from the static
 * column-name constants. fromCursor fills a model from the current cursor row, and values and the
 * static valuesGet build identical ContentValues for inserts and updates. Because no key column is
 * declared, findByPrimaryKey, delete and exists return fixed results without any query. The
 * constructor only passes its context and database handle on to BaseDAO.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstAcc extends BaseDAO<MstAccDbTranModel> {

    /**
     * These names are used in three places, the schema string, fromCursor and both ContentValues
     * builders, so renaming one changes all three consistently. CREATE_TABLE, however, keeps the
     * value the field held when the class was initialised.
     */
    public static String MST_ACCOUNT_AM_CODE = "AmCode";
    public static String MST_ACCOUNT_AM_NAME = "AmName";
    public static String MST_ACCOUNT_AM_GO_TO = "AmGoto";
    public static String MST_ACCOUNT_AM_GROUP = "AmGroup";
    public static String MST_ACCOUNT_AM_GROUP_CODE = "AmGroupCode";
    public static String MST_ACCOUNT_OPENING = "Opening";
    public static String MST_ACCOUNT_AM_PTDD = "AmPtdd";
    public static String MST_ACCOUNT_AM_PTDC = "AmPtdc";
    public static String MST_ACCOUNT_VATTIN = "Vattin";
    public static String MST_ACCOUNT_CSTTIN = "csttin";
    public static String MST_ACCOUNT_OTHER_LICENCES = "otherLicences";
    public static String MST_ACCOUNT_LAST_CHQ_USED = "LastChqUsed";
    public static String MST_ACCOUNT_OLD_ACCD = "OLDACCD";
    public static String MST_ACCOUNT_EXT = "ext";
    public static String MST_ACCOUNT_CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MstAcc";
    /**
     * Under SQLite affinity rules, a declared type containing "DOUB" gives REAL affinity, so text
     * such as "12.50" put into Opening is stored as the real number 12.5. Well-formed integer text
     * such as "7" put into AmCode or AmGroupCode is stored as the integer 7. No PRIMARY KEY is
     * declared, so duplicate account rows are accepted.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MstAcc ("
            + MST_ACCOUNT_AM_CODE + " INTEGER,"
            + MST_ACCOUNT_AM_NAME + " TEXT,"
            + MST_ACCOUNT_AM_GO_TO + " TEXT,"
            + MST_ACCOUNT_AM_GROUP + " TEXT,"
            + MST_ACCOUNT_AM_GROUP_CODE + " INTEGER,"
            + MST_ACCOUNT_OPENING + " DOUBLE,"
            + MST_ACCOUNT_AM_PTDD + " DOUBLE,"
            + MST_ACCOUNT_AM_PTDC + " DOUBLE,"
            + MST_ACCOUNT_VATTIN + " TEXT,"
            + MST_ACCOUNT_CSTTIN + " TEXT,"
            + MST_ACCOUNT_OTHER_LICENCES + " TEXT,"
            + MST_ACCOUNT_LAST_CHQ_USED + " TEXT,"
            + MST_ACCOUNT_OLD_ACCD + " TEXT,"
            + MST_ACCOUNT_EXT + " TEXT,"
            + MST_ACCOUNT_CUST_CODE + " TEXT"
            + ");";

    public MstAcc(Context mContext, SQLiteDatabase pDatabase) {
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
    public MstAccDbTranModel fromCursor(Cursor pCursor) {
        // The local variable holds a fresh MstAccDbTranModel, built from the row the cursor
        // currently points to.
        MstAccDbTranModel mMajorGroupDbTranModel = new MstAccDbTranModel();

        // All fifteen columns, including the INTEGER and DOUBLE ones, go through the same
        // extractStringOrNull call. The model therefore receives each value in the form that
        // helper returns, not as a typed number.
        mMajorGroupDbTranModel.setAccountAmCode(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_CODE));
        mMajorGroupDbTranModel.setAccountAmName(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_NAME));
        mMajorGroupDbTranModel.setAccountAmGoTo(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_GO_TO));
        mMajorGroupDbTranModel.setAccountAmGroup(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_GROUP));
        mMajorGroupDbTranModel.setAccountAmGroupCode(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_GROUP_CODE));
        // Opening, AmPtdd and AmPtdc are the DOUBLE columns. Whatever the stored real value is, it
        // reaches the model through the same string extractor as the text columns.
        mMajorGroupDbTranModel.setAccountOpening(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_OPENING));
        mMajorGroupDbTranModel.setAccountAmPtdd(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_PTDD));
        mMajorGroupDbTranModel.setAccountAmPtdc(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_AM_PTDC));
        mMajorGroupDbTranModel.setAccountVattin(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_VATTIN));
        mMajorGroupDbTranModel.setAccountCsttin(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_CSTTIN));
        mMajorGroupDbTranModel.setAccountOtherLicences(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_OTHER_LICENCES));
        mMajorGroupDbTranModel.setAccountLastChqUsed(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_LAST_CHQ_USED));
        mMajorGroupDbTranModel.setAccountOldAccd(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_OLD_ACCD));
        mMajorGroupDbTranModel.setAccountExt(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_EXT));
        mMajorGroupDbTranModel.setAccountCustCode(CursorUtils.extractStringOrNull(pCursor, MST_ACCOUNT_CUST_CODE));

        return mMajorGroupDbTranModel;
    }

    /**
     * Static version of values with the same fifteen columns in the same order. It lets code
     * without a DAO instance build insert or update values, and a column change has to be made in
     * both methods.
     */
    public static ContentValues valuesGet(MstAccDbTranModel pModel) {
        ContentValues res = new ContentValues();

        // A null getter result is put as a null entry rather than omitted. Inserts therefore store
        // NULL, and updates overwrite the column with NULL instead of leaving it untouched.
        res.put(MST_ACCOUNT_AM_CODE, pModel.getAccountAmCode() != null ? pModel.getAccountAmCode() : null);
        res.put(MST_ACCOUNT_AM_NAME, pModel.getAccountAmName() != null ? pModel.getAccountAmName() : null);
        res.put(MST_ACCOUNT_AM_GO_TO, pModel.getAccountAmGoTo() != null ? pModel.getAccountAmGoTo() : null);
        res.put(MST_ACCOUNT_AM_GROUP, pModel.getAccountAmGroup() != null ? pModel.getAccountAmGroup() : null);
        res.put(MST_ACCOUNT_AM_GROUP_CODE, pModel.getAccountAmGroupCode() != null ? pModel.getAccountAmGroupCode() : null);
        res.put(MST_ACCOUNT_OPENING, pModel.getAccountOpening() != null ? pModel.getAccountOpening() : null);
        res.put(MST_ACCOUNT_AM_PTDD, pModel.getAccountAmPtdd() != null ? pModel.getAccountAmPtdd() : null);
        res.put(MST_ACCOUNT_AM_PTDC, pModel.getAccountAmPtdc() != null ? pModel.getAccountAmPtdc() : null);
        res.put(MST_ACCOUNT_VATTIN, pModel.getAccountVattin() != null ? pModel.getAccountVattin() : null);
        res.put(MST_ACCOUNT_CSTTIN, pModel.getAccountCsttin() != null ? pModel.getAccountCsttin() : null);
        res.put(MST_ACCOUNT_OTHER_LICENCES, pModel.getAccountOtherLicences() != null ? pModel.getAccountOtherLicences() : null);
        res.put(MST_ACCOUNT_LAST_CHQ_USED, pModel.getAccountLastChqUsed() != null ? pModel.getAccountLastChqUsed() : null);
        res.put(MST_ACCOUNT_OLD_ACCD, pModel.getAccountOldAccd() != null ? pModel.getAccountOldAccd() : null);
        res.put(MST_ACCOUNT_EXT, pModel.getAccountExt() != null ? pModel.getAccountExt() : null);
        res.put(MST_ACCOUNT_CUST_CODE, pModel.getAccountCustCode() != null ? pModel.getAccountCustCode() : null);

        return res;
    }

    /**
     * Given a model, returns the mapped ContentValues for insert/update
     *
     * @param pModel
     * @return
     */
    @Override
    public ContentValues values(MstAccDbTranModel pModel) {
        // Instance override producing the same keys and values as valuesGet.
        ContentValues res = new ContentValues();

        res.put(MST_ACCOUNT_AM_CODE, pModel.getAccountAmCode() != null ? pModel.getAccountAmCode() : null);
        res.put(MST_ACCOUNT_AM_NAME, pModel.getAccountAmName() != null ? pModel.getAccountAmName() : null);
        res.put(MST_ACCOUNT_AM_GO_TO, pModel.getAccountAmGoTo() != null ? pModel.getAccountAmGoTo() : null);
        res.put(MST_ACCOUNT_AM_GROUP, pModel.getAccountAmGroup() != null ? pModel.getAccountAmGroup() : null);
        res.put(MST_ACCOUNT_AM_GROUP_CODE, pModel.getAccountAmGroupCode() != null ? pModel.getAccountAmGroupCode() : null);
        res.put(MST_ACCOUNT_OPENING, pModel.getAccountOpening() != null ? pModel.getAccountOpening() : null);
        res.put(MST_ACCOUNT_AM_PTDD, pModel.getAccountAmPtdd() != null ? pModel.getAccountAmPtdd() : null);
        res.put(MST_ACCOUNT_AM_PTDC, pModel.getAccountAmPtdc() != null ? pModel.getAccountAmPtdc() : null);
        res.put(MST_ACCOUNT_VATTIN, pModel.getAccountVattin() != null ? pModel.getAccountVattin() : null);
        res.put(MST_ACCOUNT_CSTTIN, pModel.getAccountCsttin() != null ? pModel.getAccountCsttin() : null);
        res.put(MST_ACCOUNT_OTHER_LICENCES, pModel.getAccountOtherLicences() != null ? pModel.getAccountOtherLicences() : null);
        res.put(MST_ACCOUNT_LAST_CHQ_USED, pModel.getAccountLastChqUsed() != null ? pModel.getAccountLastChqUsed() : null);
        res.put(MST_ACCOUNT_OLD_ACCD, pModel.getAccountOldAccd() != null ? pModel.getAccountOldAccd() : null);
        res.put(MST_ACCOUNT_EXT, pModel.getAccountExt() != null ? pModel.getAccountExt() : null);
        res.put(MST_ACCOUNT_CUST_CODE, pModel.getAccountCustCode() != null ? pModel.getAccountCustCode() : null);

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
    public MstAccDbTranModel findByPrimaryKey(Long key) throws DAOException {
        // No key column exists in the schema to compare a Long against, so no query is run.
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
        // A caller that uses exists to choose between insert and update would take the insert path
        // for every key here.
        return false;
    }


}
