/*
 * Maps rows of the FirmData SQLite table to FirmDataDbTranModel objects and back. CREATE_TABLE
 * defines thirteen TEXT columns from the static name fields. fromCursor reads each named column
 * into a model, while values and valuesGet build ContentValues for that same set of columns. All
 * of them depend on the same column-name constants, so adding or renaming a column means changing
 * CREATE_TABLE, fromCursor, values and valuesGet together. The class holds no instance state of
 * its own; the constructor hands everything to BaseDAO.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class FirmData extends BaseDAO<FirmDataDbTranModel>
{

    /**
     * Final, unlike the column names below; getTableName returns it, so the table created by
     * CREATE_TABLE and the name given to BaseDAO always match.
     */
    public static final String TABLE_NAME = "FirmData";
    /**
     * The column names are plain static fields. CREATE_TABLE copies their values once, when the
     * class is initialised. Reassigning one later would change the keys that fromCursor and values
     * use, but not the schema string that was already built.
     */
    public static String F_CODE = "Fcode";
    public static String FIRM_SHOT_NAME = "FShtNm";
    public static String FNAME = "Fname";
    public static String FADD1 = "Fadd1";
    public static String FADD2 = "Fadd2";
    public static String FADD3 = "Fadd3";
    public static String VAT_TIN = "VatTin";
    public static String CST_TIN = "CstTin";
    public static String OTH = "Oth";
    public static String BILL_NO = "Bill_no";
    public static String EXT = "ext";
    public static String CUST_CODE = "custcode";
    public static String FDNM = "fdnm";

    /**
     * Every column is TEXT, with no key, NOT NULL or UNIQUE constraint, so rows with the same
     * Fcode can coexist and any column may be NULL. IF NOT EXISTS makes running this statement
     * again harmless. It also means edits here never reach a table that already exists on the
     * device.
     */
    public static final String CREATE_TABLE =

            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + F_CODE + " TEXT,"
                    + FIRM_SHOT_NAME + " TEXT,"
                    + FNAME + " TEXT,"
                    + FADD1 + " TEXT,"
                    + FADD2 + " TEXT,"
                    + FADD3 + " TEXT,"
                    + VAT_TIN + " TEXT,"
                    + CST_TIN + " TEXT,"
                    + OTH + " TEXT,"
                    + BILL_NO + " TEXT,"
                    + EXT + " TEXT,"
                    + CUST_CODE + " TEXT,"
                    + FDNM + " TEXT"
                    + ");";

    /**
     * Both arguments go straight to the BaseDAO constructor; this class adds nothing to them.
     */
    public FirmData(Context mContext, SQLiteDatabase mDataBase)
    {
        super(mContext, mDataBase);
    }

    @Override
    public String getTableName()
    {
        // Same constant that CREATE_TABLE is built from, so whatever BaseDAO does with this name
        // targets the table created above.
        return TABLE_NAME;
    }

    @Override
    public FirmDataDbTranModel findByPrimaryKey(Long id) throws DAOException
    {
        return null;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException
    {
        return false;
    }

    @Override
    public FirmDataDbTranModel fromCursor(Cursor c)
    {
        // Reads the row the cursor already points at and never moves the cursor, so the caller
        // must position it first, for example inside a moveToNext loop. Each column is fetched by
        // name rather than by index, so the query's column order does not matter.
        FirmDataDbTranModel item = new FirmDataDbTranModel();

        item.setFcode(CursorUtils.extractStringOrNull(c, F_CODE));
        item.setFShtNm(CursorUtils.extractStringOrNull(c, FIRM_SHOT_NAME));
        item.setFname(CursorUtils.extractStringOrNull(c, FNAME));
        item.setFadd1(CursorUtils.extractStringOrNull(c, FADD1));
        item.setFadd2(CursorUtils.extractStringOrNull(c, FADD2));
        item.setFadd3(CursorUtils.extractStringOrNull(c, FADD3));
        item.setVatTin(CursorUtils.extractStringOrNull(c, VAT_TIN));
        item.setCstTin(CursorUtils.extractStringOrNull(c, CST_TIN));
        item.setOth(CursorUtils.extractStringOrNull(c, OTH));
        item.setBill_no(CursorUtils.extractStringOrNull(c, BILL_NO));
        item.setExt(CursorUtils.extractStringOrNull(c, EXT));
        item.setCustcode(CursorUtils.extractStringOrNull(c, CUST_CODE));
        item.setFdnm(CursorUtils.extractStringOrNull(c, FDNM));

        return item;
    }

    @Override
    public ContentValues values(FirmDataDbTranModel tObject)
    {
        // All thirteen columns are put every time. A null model field becomes a null entry, so an
        // insert or update built from this map writes NULL to that column instead of leaving it
        // unchanged.
        ContentValues values = new ContentValues();

        values.put(F_CODE, tObject.getFcode() != null ? tObject.getFcode() : null);
        values.put(FIRM_SHOT_NAME, tObject.getFShtNm() != null ? tObject.getFShtNm() : null);
        values.put(FNAME, tObject.getFname() != null ? tObject.getFname() : null);
        values.put(FADD1, tObject.getFadd1() != null ? tObject.getFadd1() : null);
        values.put(FADD2, tObject.getFadd2() != null ? tObject.getFadd2() : null);
        values.put(FADD3, tObject.getFadd3() != null ? tObject.getFadd3() : null);
        values.put(VAT_TIN, tObject.getVatTin() != null ? tObject.getVatTin() : null);
        values.put(CST_TIN, tObject.getCstTin() != null ? tObject.getCstTin() : null);
        values.put(OTH, tObject.getOth() != null ? tObject.getOth() : null);
        values.put(BILL_NO, tObject.getBill_no() != null ? tObject.getBill_no() : null);
        values.put(EXT, tObject.getExt() != null ? tObject.getExt() : null);
        values.put(CUST_CODE, tObject.getCustcode() != null ? tObject.getCustcode() : null);
        values.put(FDNM, tObject.getFdnm() != null ? tObject.getFdnm() : null);

        return values;
    }

    /**
     * Same mapping as values, but static, so a row map can be built without a DAO instance or an
     * open database; keep the two in step whenever the column set changes.
     */
    public static ContentValues valuesGet(FirmDataDbTranModel tObject)
    {
        ContentValues values = new ContentValues();

        values.put(F_CODE, tObject.getFcode() != null ? tObject.getFcode() : null);
        values.put(FIRM_SHOT_NAME, tObject.getFShtNm() != null ? tObject.getFShtNm() : null);
        values.put(FNAME, tObject.getFname() != null ? tObject.getFname() : null);
        values.put(FADD1, tObject.getFadd1() != null ? tObject.getFadd1() : null);
        values.put(FADD2, tObject.getFadd2() != null ? tObject.getFadd2() : null);
        values.put(FADD3, tObject.getFadd3() != null ? tObject.getFadd3() : null);
        values.put(VAT_TIN, tObject.getVatTin() != null ? tObject.getVatTin() : null);
        values.put(CST_TIN, tObject.getCstTin() != null ? tObject.getCstTin() : null);
        values.put(OTH, tObject.getOth() != null ? tObject.getOth() : null);
        values.put(BILL_NO, tObject.getBill_no() != null ? tObject.getBill_no() : null);
        values.put(EXT, tObject.getExt() != null ? tObject.getExt() : null);
        values.put(CUST_CODE, tObject.getCustcode() != null ? tObject.getCustcode() : null);
        values.put(FDNM, tObject.getFdnm() != null ? tObject.getFdnm() : null);
        return values;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException
    {

    }
}
