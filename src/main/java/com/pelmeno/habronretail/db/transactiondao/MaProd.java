/*
 * Maps rows of the SQLite table MaProd to MaProdDbTranModel objects and back. CREATE_TABLE holds
 * the schema. fromCursor turns the current cursor row into a model, and values and the static
 * valuesGet turn a model into ContentValues keyed by the same column-name constants. The table
 * declares no key column, so the key-based overrides never touch the database.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MaProdDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MaProd extends BaseDAO<MaProdDbTranModel> {

    /**
     * Column names shared by the schema, the cursor reads and both ContentValues mappings;
     * CREATE_TABLE is built from these static values once, when the class is initialised.
     */
    public static String MAPROD_MAC_CODE = "Macode";
    public static String MAPROD_NAME = "MaName";
    public static String MAPROD_VAT_RATE = "VatRt";
    public static String MAPROD_VALUE_BY = "ValuedBy";
    public static String MAPROD_FCCD = "Fcd";
    public static String MAPROD_SHORT_NAME = "ShortName";
    public static String MAPROD_EXT = "ext";
    public static String MAPROD_CUST_CODE = "custcode";

    public static final String TABLE_NAME = "MaProd";
    /**
     * IF NOT EXISTS lets this run on every start without failing when the table already exists. No
     * PRIMARY KEY is declared, so duplicate rows are allowed and only SQLite's implicit rowid
     * tells them apart.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MaProd ("
            + MAPROD_MAC_CODE + " TEXT,"
            + MAPROD_NAME + " TEXT,"
            + MAPROD_VAT_RATE + " INTEGER,"
            + MAPROD_VALUE_BY + " INTEGER,"
            + MAPROD_FCCD + " INTEGER,"
            + MAPROD_SHORT_NAME + " TEXT,"
            + MAPROD_EXT + " TEXT,"
            + MAPROD_CUST_CODE + " TEXT"
            + ");";

    public MaProd(Context mContext, SQLiteDatabase pDatabase) {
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
    public MaProdDbTranModel fromCursor(Cursor pCursor) {
        // A new model is built on each call from whatever row the cursor is currently on, so the
        // caller positions the cursor first.
        MaProdDbTranModel mMaProdDbTranModel = new MaProdDbTranModel();

        // Every column, the INTEGER ones included, is read through the same extractStringOrNull
        // call.
        mMaProdDbTranModel.setMapRodMacCode(CursorUtils.extractStringOrNull(pCursor, MAPROD_MAC_CODE));
        mMaProdDbTranModel.setMapRodName(CursorUtils.extractStringOrNull(pCursor, MAPROD_NAME));
        mMaProdDbTranModel.setMapRodVatRate(CursorUtils.extractStringOrNull(pCursor, MAPROD_VAT_RATE));
        mMaProdDbTranModel.setMapRodValueBy(CursorUtils.extractStringOrNull(pCursor, MAPROD_VALUE_BY));
        mMaProdDbTranModel.setMapRodFccd(CursorUtils.extractStringOrNull(pCursor, MAPROD_FCCD));
        mMaProdDbTranModel.setMapRodShortName(CursorUtils.extractStringOrNull(pCursor, MAPROD_SHORT_NAME));
        mMaProdDbTranModel.setMapRodExt(CursorUtils.extractStringOrNull(pCursor, MAPROD_EXT));
        mMaProdDbTranModel.setMapRodCustCode(CursorUtils.extractStringOrNull(pCursor, MAPROD_CUST_CODE));

        return mMaProdDbTranModel;
    }

    /**
     * Static counterpart of values with the same eight columns in the same order, usable without a
     * DAO instance; a column added to one mapping must be added to the other.
     */
    public static ContentValues valuesGet(MaProdDbTranModel pModel) {
        ContentValues res = new ContentValues();

        // A null model field is stored as a null entry rather than left out, so an update built
        // from these values writes SQL NULL into that column instead of keeping the stored value.
        res.put(MAPROD_MAC_CODE, pModel.getMapRodMacCode() != null ? pModel.getMapRodMacCode() : null);
        res.put(MAPROD_NAME, pModel.getMapRodName() != null ? pModel.getMapRodName() : null);
        res.put(MAPROD_VAT_RATE, pModel.getMapRodVatRate() != null ? pModel.getMapRodVatRate() : null);
        res.put(MAPROD_VALUE_BY, pModel.getMapRodValueBy() != null ? pModel.getMapRodValueBy() : null);
        res.put(MAPROD_FCCD, pModel.getMapRodFccd() != null ? pModel.getMapRodFccd() : null);
        res.put(MAPROD_SHORT_NAME, pModel.getMapRodShortName() != null ? pModel.getMapRodShortName() : null);
        res.put(MAPROD_EXT, pModel.getMapRodExt() != null ? pModel.getMapRodExt() : null);
        res.put(MAPROD_CUST_CODE, pModel.getMapRodCustCode() != null ? pModel.getMapRodCustCode() : null);

        return res;
    }

        /**
     * Given a model, returns the mapped ContentValues for insert/update
     *
     * @param pModel
     * @return
     */
    @Override
    public ContentValues values(MaProdDbTranModel pModel) {
        ContentValues res = new ContentValues();

            res.put(MAPROD_MAC_CODE, pModel.getMapRodMacCode()!=null?pModel.getMapRodMacCode():null);
            res.put(MAPROD_NAME, pModel.getMapRodName()!=null?pModel.getMapRodName():null);
            res.put(MAPROD_VAT_RATE, pModel.getMapRodVatRate()!=null?pModel.getMapRodVatRate():null);
            res.put(MAPROD_VALUE_BY, pModel.getMapRodValueBy()!=null?pModel.getMapRodValueBy():null);
            res.put(MAPROD_FCCD, pModel.getMapRodFccd()!=null?pModel.getMapRodFccd():null);
            res.put(MAPROD_SHORT_NAME, pModel.getMapRodShortName()!=null?pModel.getMapRodShortName():null);
            res.put(MAPROD_EXT, pModel.getMapRodExt()!=null?pModel.getMapRodExt():null);
            res.put(MAPROD_CUST_CODE, pModel.getMapRodCustCode()!=null?pModel.getMapRodCustCode():null);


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
    public MaProdDbTranModel findByPrimaryKey(Long key) throws DAOException {
        // The schema has no key column a Long key could be matched against, so this returns
        // without querying.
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
