/*
 * Maps rows of the MaAlteration SQLite table to MaAlterationDbModel objects and back. CREATE_TABLE
 * is built from the static column-name fields, and fromCursor fills a model from the current
 * cursor row. values and the static valuesGet produce ContentValues with one entry per column for
 * inserts or updates. AlterCode, Add_Altration_Charges and give_Alt_Charges are INTEGER columns,
 * but every read goes through the same string extractor as the TEXT columns.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MaAlterationDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MaAlteration extends BaseDAO<MaAlterationDbModel>
{

    /**
     * getTableName returns this and CREATE_TABLE uses it, so both name the same table.
     */
    public static final String TABLE_NAME = "MaAlteration";
    /**
     * Non-final statics, copied into CREATE_TABLE once at class initialisation. Reassigning one
     * later changes the keys fromCursor and values use, but not the schema string.
     */
    public static String MAALT_ALTER_CODE = "AlterCode";
    public static String MAALT_ALTER_SHTNAME = "AlterShtName";
    public static String MAALT_ALTER_NAME = "AlterName";
    /**
     * The column is spelled Add_Altration_Charges, and that exact text is what CREATE_TABLE,
     * fromCursor and values use. Changing the string would point them at a column that an already
     * created table does not have.
     */
    public static String MAALT_ADD_ALTERATION_CHARGES = "Add_Altration_Charges";
    /**
     * Declared TEXT, so a date written here is kept exactly as given, and SQL comparisons on it
     * are string comparisons.
     */
    public static String MAALT_DELV_DT = "delv_dt";
    public static String MAALT_GIVE_ALT_CHARGES = "give_Alt_Charges";
    public static String MAALT_EXT = "ext";
    public static String MAALT_CUST_CODE = "custcode";

    /**
     * No key or constraint is declared, so duplicate AlterCode rows are accepted. IF NOT EXISTS
     * leaves an existing table exactly as it is.
     */
    public static final String CREATE_TABLE =

            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + MAALT_ALTER_CODE + " INTEGER,"
                    + MAALT_ALTER_SHTNAME + " TEXT,"
                    + MAALT_ALTER_NAME + " TEXT,"
                    + MAALT_ADD_ALTERATION_CHARGES + " INTEGER,"
                    + MAALT_DELV_DT + " TEXT,"
                    + MAALT_GIVE_ALT_CHARGES + " INTEGER,"
                    + MAALT_EXT + " TEXT,"
                    + MAALT_CUST_CODE + " TEXT"
                    + ");";

    public MaAlteration(Context mContext, SQLiteDatabase mDataBase)
    {
        super(mContext, mDataBase);
    }

    @Override
    public String getTableName()
    {
        return TABLE_NAME;
    }

    @Override
    public MaAlterationDbModel findByPrimaryKey(Long id) throws DAOException
    {
        return null;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException
    {
        return false;
    }

    @Override
    public MaAlterationDbModel fromCursor(Cursor c)
    {
        // Reads the row the cursor already points at without moving it; the caller must position
        // the cursor first. Columns are fetched by name, so the query's column order does not
        // matter.
        MaAlterationDbModel item = new MaAlterationDbModel();

        item.setAlterCode(CursorUtils.extractStringOrNull(c, MAALT_ALTER_CODE));
        item.setAlterShtName(CursorUtils.extractStringOrNull(c, MAALT_ALTER_SHTNAME));
        item.setAlterName(CursorUtils.extractStringOrNull(c, MAALT_ALTER_NAME));
        item.setAdd_Alteration_Charges(CursorUtils.extractStringOrNull(c, MAALT_ADD_ALTERATION_CHARGES));
        item.setDelv_dt(CursorUtils.extractStringOrNull(c, MAALT_DELV_DT));
        item.setGive_Alt_Charges(CursorUtils.extractStringOrNull(c, MAALT_GIVE_ALT_CHARGES));
        item.setExt(CursorUtils.extractStringOrNull(c, MAALT_EXT));
        item.setCustcode(CursorUtils.extractStringOrNull(c, MAALT_CUST_CODE));

        return item;
    }

    @Override
    public ContentValues values(MaAlterationDbModel tObject)
    {
        // Every column is put. A null getter result becomes a null entry, which writes NULL on
        // insert or update. The INTEGER columns apply SQLite integer affinity, so text "150" put
        // under give_Alt_Charges is stored as the integer 150.
        ContentValues values = new ContentValues();
        values.put(MAALT_ALTER_CODE, tObject.getAlterCode() != null ? tObject.getAlterCode() : null);
        values.put(MAALT_ALTER_SHTNAME, tObject.getAlterShtName() != null ? tObject.getAlterShtName() : null);
        values.put(MAALT_ALTER_NAME, tObject.getAlterName() != null ? tObject.getAlterName() : null);
        values.put(MAALT_ADD_ALTERATION_CHARGES, tObject.getAdd_Alteration_Charges() != null ? tObject.getAdd_Alteration_Charges() : null);
        values.put(MAALT_DELV_DT, tObject.getDelv_dt() != null ? tObject.getDelv_dt() : null);
        values.put(MAALT_GIVE_ALT_CHARGES, tObject.getGive_Alt_Charges() != null ? tObject.getGive_Alt_Charges() : null);
        values.put(MAALT_EXT, tObject.getExt() != null ? tObject.getExt() : null);
        values.put(MAALT_CUST_CODE, tObject.getCustcode() != null ? tObject.getCustcode() : null);

        return values;
    }

    /**
     * Static twin of values, usable without a DAO instance; keep both in step with CREATE_TABLE
     * whenever a column is added or renamed.
     */
    public static ContentValues valuesGet(MaAlterationDbModel tObject)
    {
        ContentValues values = new ContentValues();
        values.put(MAALT_ALTER_CODE, tObject.getAlterCode() != null ? tObject.getAlterCode() : null);
        values.put(MAALT_ALTER_SHTNAME, tObject.getAlterShtName() != null ? tObject.getAlterShtName() : null);
        values.put(MAALT_ALTER_NAME, tObject.getAlterName() != null ? tObject.getAlterName() : null);
        values.put(MAALT_ADD_ALTERATION_CHARGES, tObject.getAdd_Alteration_Charges() != null ? tObject.getAdd_Alteration_Charges() : null);
        values.put(MAALT_DELV_DT, tObject.getDelv_dt() != null ? tObject.getDelv_dt() : null);
        values.put(MAALT_GIVE_ALT_CHARGES, tObject.getGive_Alt_Charges() != null ? tObject.getGive_Alt_Charges() : null);
        values.put(MAALT_EXT, tObject.getExt() != null ? tObject.getExt() : null);
        values.put(MAALT_CUST_CODE, tObject.getCustcode() != null ? tObject.getCustcode() : null);

        return values;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException
    {
    }
}
