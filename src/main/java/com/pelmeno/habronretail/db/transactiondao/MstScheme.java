/*
 * Maps rows of the MstScheme table to MstSchemeDbTranModel objects and back, and holds the SQL
 * that creates that table. CREATE_TABLE, fromCursor, values and valuesGet all use the static
 * column-name fields, so the schema, the read and the write stay keyed by the same strings. The
 * model keeps every field as a String, while most columns are declared INTEGER or DOUBLE. SQLite's
 * type affinity therefore converts numeric-looking text on write, and the string extractor turns
 * the stored value back into text on read.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSchemeDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

/**
 * DAO for the MstScheme table; the constructor only hands the Context and the open SQLiteDatabase
 * to BaseDAO.
 */
public class MstScheme extends BaseDAO<MstSchemeDbTranModel> {

    /**
     * Shared by CREATE_TABLE and getTableName, so the created table and the name this DAO reports
     * stay the same.
     */
    public static final String TABLE_NAME = "MstScheme";

    /**
     * SchemeCode is declared INTEGER but is moved as a String. For example, the text "12" is
     * stored as the integer 12 and reads back as "12", while text such as "A1" cannot convert and
     * is stored as text.
     */
    public static String MST_SCHEME_CODE = "SchemeCode";
    public static String MST_SCHEME_NAME = "SchemeName";
    /**
     * IsActive is the only column besides the name, ext and custcode that is declared TEXT, so its
     * value is stored exactly as given, with no numeric conversion.
     */
    public static String MST_SCHEME_IS_ACTIVE = "IsActive";
    /**
     * The On* columns, from OnMajorGroup to OnItemName, are all declared INTEGER, so numeric text
     * placed in them is stored as a number.
     */
    public static String MST_SCHEME_ON_MAJOR_GROUP = "OnMajorGroup";
    public static String MST_SCHEME_ON_SUB_GROUP = "OnSubGroup";
    public static String MST_SCHEME_ON_TYPE = "OnType";
    public static String MST_SCHEME_ON_BRAND = "OnBrand";
    public static String MST_SCHEME_ON_STYLE = "OnStyle";
    public static String MST_SCHEME_ON_COLOR = "OnColor";
    public static String MST_SCHEME_ON_ITEM_NAME = "OnItemName";
    public static String MST_SCHEME_IF_BUY_PCS = "IfBuypcs";
    public static String MST_SCHEME_THEN_FREE_PCS = "ThenFreePcs";
    /**
     * ThenFlatDPer and ThenFlatDrs are declared INTEGER, which behaves like NUMERIC affinity. The
     * text "7.5" is stored as the real 7.5 and reads back as "7.5". The text "10.0" has no
     * fractional part, so it is stored as the integer 10 and reads back as "10".
     */
    public static String MST_SCHEME_THEN_FLAT_DPER = "ThenFlatDPer";
    public static String MST_SCHEME_THEN_FLAT_DRS = "ThenFlatDrs";
    public static String MST_SCHEME_IF_BUY_FROM_MRP = "ifbuyFromMrp";
    public static String MST_SCHEME_IF_BUY_TO_MRP = "IfBuyToMrp";
    /**
     * EffectiveDiscount is declared DOUBLE, which gives it REAL affinity. The text "5" is stored
     * as 5.0 and reads back as "5.0", so code that compares it as a string must allow for that
     * form.
     */
    public static String MST_SCHEME_EFFECTIVE_DISCOUNT = "EffectiveDiscount";
    /**
     * The names ext and custcode are the same strings the Membership table uses for its own
     * columns of those names.
     */
    public static String MST_SCHEME_EXT = "ext";
    public static String MST_SCHEME_CUST_CODE = "custcode";

    /**
     * Because of IF NOT EXISTS, running this against an existing MstScheme table leaves it as it
     * is, so a change to the column list here does not reach databases that already have the
     * table. Every column line ends with a comma except custcode, so a column added after it needs
     * a comma on that line. No PRIMARY KEY is declared, so rows are told apart only by SQLite's
     * implicit rowid.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + " (" +
            MST_SCHEME_CODE + " INTEGER," +
            MST_SCHEME_NAME + " TEXT," +
            MST_SCHEME_IS_ACTIVE + " TEXT," +
            MST_SCHEME_ON_MAJOR_GROUP + " INTEGER," +
            MST_SCHEME_ON_SUB_GROUP + " INTEGER," +
            MST_SCHEME_ON_TYPE + " INTEGER," +
            MST_SCHEME_ON_BRAND + " INTEGER," +
            MST_SCHEME_ON_STYLE + " INTEGER," +
            MST_SCHEME_ON_COLOR + " INTEGER," +
            MST_SCHEME_ON_ITEM_NAME + " INTEGER," +
            MST_SCHEME_IF_BUY_PCS + " INTEGER," +
            MST_SCHEME_THEN_FREE_PCS + " INTEGER," +
            MST_SCHEME_THEN_FLAT_DPER + " INTEGER," +
            MST_SCHEME_THEN_FLAT_DRS + " INTEGER," +
            MST_SCHEME_IF_BUY_FROM_MRP + " INTEGER," +
            MST_SCHEME_IF_BUY_TO_MRP + " INTEGER," +
            MST_SCHEME_EFFECTIVE_DISCOUNT + " DOUBLE," +
            MST_SCHEME_EXT + " TEXT," +
            MST_SCHEME_CUST_CODE + " TEXT" +
            ");";

    public MstScheme(Context pContext, SQLiteDatabase pDb) {
        super(pContext, pDb);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long pPrimaryKey) throws DAOException {
        return false;
    }

    @Override
    public MstSchemeDbTranModel findByPrimaryKey(Long pPrimaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long pPrimaryKey) throws DAOException {

    }

    /**
     * Fills a new model from pCursor with one setter per column, looking each column up by the
     * name constants above, so the cursor's columns must carry these exact names. All nineteen
     * values, including the INTEGER and DOUBLE ones, go through the string extractor. A stored
     * integer 12 therefore reaches the model as "12", and a stored real 5.0 as "5.0".
     */
    @Override
    public MstSchemeDbTranModel fromCursor(Cursor pCursor) {
        MstSchemeDbTranModel mstSchemeDbTranModel = new MstSchemeDbTranModel();
        mstSchemeDbTranModel.setMstSchemeCode(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_CODE));
        mstSchemeDbTranModel.setMstSchemeName(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_NAME));
        mstSchemeDbTranModel.setMstSchemeIsActive(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_IS_ACTIVE));
        mstSchemeDbTranModel.setMstSchemeOnMajorGroup(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_MAJOR_GROUP));
        mstSchemeDbTranModel.setMstSchemeOnSubGroup(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_SUB_GROUP));
        mstSchemeDbTranModel.setMstSchemeOnType(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_TYPE));
        mstSchemeDbTranModel.setMstSchemeOnBrand(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_BRAND));
        mstSchemeDbTranModel.setMstSchemeOnStyle(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_STYLE));
        mstSchemeDbTranModel.setMstSchemeOnColor(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_COLOR));
        mstSchemeDbTranModel.setMstSchemeOnItemName(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_ON_ITEM_NAME));
        mstSchemeDbTranModel.setMstSchemeIfBuyPcs(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_IF_BUY_PCS));
        mstSchemeDbTranModel.setMstSchemeThenFreePcs(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_THEN_FREE_PCS));
        mstSchemeDbTranModel.setMstSchemeThenFlatDper(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_THEN_FLAT_DPER));
        mstSchemeDbTranModel.setMstSchemeThenFlatDrs(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_THEN_FLAT_DRS));
        mstSchemeDbTranModel.setMstSchemeIfBuyFromMrp(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_IF_BUY_FROM_MRP));
        mstSchemeDbTranModel.setMstSchemeIfBuyToMrp(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_IF_BUY_TO_MRP));
        mstSchemeDbTranModel.setMstSchemeEffectiveDiscount(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_EFFECTIVE_DISCOUNT));
        mstSchemeDbTranModel.setMstSchemeExt(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_EXT));
        mstSchemeDbTranModel.setMstSchemeCustCode(CursorUtils.extractStringOrNull(pCursor, MST_SCHEME_CUST_CODE));
        return mstSchemeDbTranModel;
    }

    /**
     * Builds the ContentValues for an insert or update with all nineteen columns keyed by the name
     * constants. Each null getter result is put as a null value rather than left out, so writing
     * these values sets that column to SQL NULL instead of keeping its old content. A null pModel
     * throws NullPointerException at the first getter.
     */
    @Override
    public ContentValues values(MstSchemeDbTranModel pModel) {
        final ContentValues vContentValues = new ContentValues();
        vContentValues.put(MST_SCHEME_CODE, pModel.getMstSchemeCode() != null ? pModel.getMstSchemeCode() : null);
        vContentValues.put(MST_SCHEME_NAME, pModel.getMstSchemeName() != null ? pModel.getMstSchemeName() : null);
        vContentValues.put(MST_SCHEME_IS_ACTIVE, pModel.getMstSchemeIsActive() != null ? pModel.getMstSchemeIsActive() : null);
        vContentValues.put(MST_SCHEME_ON_MAJOR_GROUP, pModel.getMstSchemeOnMajorGroup() != null ? pModel.getMstSchemeOnMajorGroup() : null);
        vContentValues.put(MST_SCHEME_ON_SUB_GROUP, pModel.getMstSchemeOnSubGroup() != null ? pModel.getMstSchemeOnSubGroup() : null);
        vContentValues.put(MST_SCHEME_ON_TYPE, pModel.getMstSchemeOnType() != null ? pModel.getMstSchemeOnType() : null);
        vContentValues.put(MST_SCHEME_ON_BRAND, pModel.getMstSchemeOnBrand() != null ? pModel.getMstSchemeOnBrand() : null);
        vContentValues.put(MST_SCHEME_ON_STYLE, pModel.getMstSchemeOnStyle() != null ? pModel.getMstSchemeOnStyle() : null);
        vContentValues.put(MST_SCHEME_ON_COLOR, pModel.getMstSchemeOnColor() != null ? pModel.getMstSchemeOnColor() : null);
        vContentValues.put(MST_SCHEME_ON_ITEM_NAME, pModel.getMstSchemeOnItemName() != null ? pModel.getMstSchemeOnItemName() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_PCS, pModel.getMstSchemeIfBuyPcs() != null ? pModel.getMstSchemeIfBuyPcs() : null);
        vContentValues.put(MST_SCHEME_THEN_FREE_PCS, pModel.getMstSchemeThenFreePcs() != null ? pModel.getMstSchemeThenFreePcs() : null);
        vContentValues.put(MST_SCHEME_THEN_FLAT_DPER, pModel.getMstSchemeThenFlatDper() != null ? pModel.getMstSchemeThenFlatDper() : null);
        vContentValues.put(MST_SCHEME_THEN_FLAT_DRS, pModel.getMstSchemeThenFlatDrs() != null ? pModel.getMstSchemeThenFlatDrs() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_FROM_MRP, pModel.getMstSchemeIfBuyFromMrp() != null ? pModel.getMstSchemeIfBuyFromMrp() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_TO_MRP, pModel.getMstSchemeIfBuyToMrp() != null ? pModel.getMstSchemeIfBuyToMrp() : null);
        vContentValues.put(MST_SCHEME_EFFECTIVE_DISCOUNT, pModel.getMstSchemeEffectiveDiscount() != null ? pModel.getMstSchemeEffectiveDiscount() : null);
        vContentValues.put(MST_SCHEME_EXT, pModel.getMstSchemeExt() != null ? pModel.getMstSchemeExt() : null);
        vContentValues.put(MST_SCHEME_CUST_CODE, pModel.getMstSchemeCustCode() != null ? pModel.getMstSchemeCustCode() : null);
        return vContentValues;
    }

    /**
     * Static twin of values with the same nineteen puts in the same order, so callers can build a
     * row without a DAO instance or a database. A column added to one of the two methods must be
     * added to the other, or rows written through the two paths will carry different columns.
     */
    public static ContentValues valuesGet(MstSchemeDbTranModel pModel) {
        final ContentValues vContentValues = new ContentValues();
        vContentValues.put(MST_SCHEME_CODE, pModel.getMstSchemeCode() != null ? pModel.getMstSchemeCode() : null);
        vContentValues.put(MST_SCHEME_NAME, pModel.getMstSchemeName() != null ? pModel.getMstSchemeName() : null);
        vContentValues.put(MST_SCHEME_IS_ACTIVE, pModel.getMstSchemeIsActive() != null ? pModel.getMstSchemeIsActive() : null);
        vContentValues.put(MST_SCHEME_ON_MAJOR_GROUP, pModel.getMstSchemeOnMajorGroup() != null ? pModel.getMstSchemeOnMajorGroup() : null);
        vContentValues.put(MST_SCHEME_ON_SUB_GROUP, pModel.getMstSchemeOnSubGroup() != null ? pModel.getMstSchemeOnSubGroup() : null);
        vContentValues.put(MST_SCHEME_ON_TYPE, pModel.getMstSchemeOnType() != null ? pModel.getMstSchemeOnType() : null);
        vContentValues.put(MST_SCHEME_ON_BRAND, pModel.getMstSchemeOnBrand() != null ? pModel.getMstSchemeOnBrand() : null);
        vContentValues.put(MST_SCHEME_ON_STYLE, pModel.getMstSchemeOnStyle() != null ? pModel.getMstSchemeOnStyle() : null);
        vContentValues.put(MST_SCHEME_ON_COLOR, pModel.getMstSchemeOnColor() != null ? pModel.getMstSchemeOnColor() : null);
        vContentValues.put(MST_SCHEME_ON_ITEM_NAME, pModel.getMstSchemeOnItemName() != null ? pModel.getMstSchemeOnItemName() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_PCS, pModel.getMstSchemeIfBuyPcs() != null ? pModel.getMstSchemeIfBuyPcs() : null);
        vContentValues.put(MST_SCHEME_THEN_FREE_PCS, pModel.getMstSchemeThenFreePcs() != null ? pModel.getMstSchemeThenFreePcs() : null);
        vContentValues.put(MST_SCHEME_THEN_FLAT_DPER, pModel.getMstSchemeThenFlatDper() != null ? pModel.getMstSchemeThenFlatDper() : null);
        vContentValues.put(MST_SCHEME_THEN_FLAT_DRS, pModel.getMstSchemeThenFlatDrs() != null ? pModel.getMstSchemeThenFlatDrs() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_FROM_MRP, pModel.getMstSchemeIfBuyFromMrp() != null ? pModel.getMstSchemeIfBuyFromMrp() : null);
        vContentValues.put(MST_SCHEME_IF_BUY_TO_MRP, pModel.getMstSchemeIfBuyToMrp() != null ? pModel.getMstSchemeIfBuyToMrp() : null);
        vContentValues.put(MST_SCHEME_EFFECTIVE_DISCOUNT, pModel.getMstSchemeEffectiveDiscount() != null ? pModel.getMstSchemeEffectiveDiscount() : null);
        vContentValues.put(MST_SCHEME_EXT, pModel.getMstSchemeExt() != null ? pModel.getMstSchemeExt() : null);
        vContentValues.put(MST_SCHEME_CUST_CODE, pModel.getMstSchemeCustCode() != null ? pModel.getMstSchemeCustCode() : null);
        return vContentValues;
    }
}
