/*
 * Maps rows of the MstSlmn table to MstSlmnDbTranModel objects and back for the BaseDAO machinery.
 * CREATE_TABLE builds the schema text from the column-name fields. fromCursor reads one cursor row
 * into a model by those same names, and values and its static twin valuesGet turn a model into
 * ContentValues keyed the same way. Every one of the sixteen columns is read through
 * CursorUtils.extractStringOrNull, whatever type the schema declares, so the column-name strings
 * are what ties the schema, reading and writing together.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.MstSlmnDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MstSlmn extends BaseDAO<MstSlmnDbTranModel> {

    /**
     * Must match the table name written literally inside CREATE_TABLE, since getTableName returns
     * this value while the schema text spells the name out separately.
     */
    public static final String TABLE_NAME = "MstSlmn";

    /**
     * These names are concatenated into CREATE_TABLE when the class initializes, so reassigning
     * one later changes the names fromCursor and values use but not the schema text already built,
     * and the two would no longer agree.
     */
    public static String MST_SLMN_CODE = "SlmnCode";
    public static String MST_SLMN_NAME = "SlmnName";
    public static String MST_SLMN_GROUP = "SlmnGrp";
    public static String MST_SLMN_COM = "SlmnComm";
    public static String MST_SLMN_SLAB = "SlmnSlab";
    public static String MST_SLMN_IN_TIME = "InTime";
    public static String MST_SLMN_OUT_TIME = "OutTime";
    public static String MST_SLMN_PER_DAY = "PerDay";
    public static String MST_SLMN_SALARY = "Salary";
    public static String MST_SLMN_HOLI_DAY = "HoliDay";
    public static String MST_SLMN_OVER_TIME = "OverTime";
    public static String MST_SLMN_NO_OF_DAY = "NoOfDayIfNotInformed";
    public static String MST_SLMN_SHORT_NAME = "SlmnShortName";
    public static String MST_SLMN_EXT = "ext";
    public static String MST_SLMN_CUST_CODE = "custcode";
    public static String MST_SLMN_BIOID = "bioid";

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so a column added here never reaches
     * a table created earlier. No key or unique constraint is declared, so two rows with the same
     * SlmnCode are both accepted. The declared types only set SQLite column affinity: text "12"
     * put into SlmnCode is stored as integer 12, and text "8.5" put into InTime as real 8.5.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MstSlmn ("
            + MstSlmn.MST_SLMN_CODE + " INTEGER,"
            + MstSlmn.MST_SLMN_NAME + " TEXT,"
            + MstSlmn.MST_SLMN_GROUP + " TEXT,"
            + MstSlmn.MST_SLMN_COM + " INTEGER,"
            + MstSlmn.MST_SLMN_SLAB + " TEXT,"
            + MstSlmn.MST_SLMN_IN_TIME + " DOUBLE,"
            + MstSlmn.MST_SLMN_OUT_TIME + " DOUBLE,"
            + MstSlmn.MST_SLMN_PER_DAY + " DOUBLE,"
            + MstSlmn.MST_SLMN_SALARY + " DOUBLE,"
            + MstSlmn.MST_SLMN_HOLI_DAY + " TEXT,"
            + MstSlmn.MST_SLMN_OVER_TIME + " TEXT,"
            + MstSlmn.MST_SLMN_NO_OF_DAY + " INTEGER,"
            + MstSlmn.MST_SLMN_SHORT_NAME + " TEXT,"
            + MstSlmn.MST_SLMN_EXT + " TEXT,"
            + MstSlmn.MST_SLMN_CUST_CODE + " TEXT,"
            + MstSlmn.MST_SLMN_BIOID + " TEXT" + ");";

    /**
     * Hands the context and open database to BaseDAO; this class holds no instance state of its
     * own, only the static column names.
     */
    public MstSlmn(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MstSlmnDbTranModel fromCursor(Cursor cursor) {
        MstSlmnDbTranModel mstSlmnDbTranModel = new MstSlmnDbTranModel();

        // Columns are looked up by name, so their order in the query does not matter, but the
        // cursor must already be positioned on a row. Numeric columns such as SlmnCode, Salary and
        // NoOfDayIfNotInformed go through the same string extractor as the text ones.
        mstSlmnDbTranModel.setMstSlmnCode(CursorUtils.extractStringOrNull(cursor, MST_SLMN_CODE));
        mstSlmnDbTranModel.setMstSlmnName(CursorUtils.extractStringOrNull(cursor, MST_SLMN_NAME));
        mstSlmnDbTranModel.setMstSlmnGroup(CursorUtils.extractStringOrNull(cursor, MST_SLMN_GROUP));
        mstSlmnDbTranModel.setMstSlmnCom(CursorUtils.extractStringOrNull(cursor, MST_SLMN_COM));
        mstSlmnDbTranModel.setMstSlmnSlab(CursorUtils.extractStringOrNull(cursor, MST_SLMN_SLAB));
        mstSlmnDbTranModel.setMstSlmnInTime(CursorUtils.extractStringOrNull(cursor, MST_SLMN_IN_TIME));
        mstSlmnDbTranModel.setMstSlmnOutTime(CursorUtils.extractStringOrNull(cursor, MST_SLMN_OUT_TIME));
        mstSlmnDbTranModel.setMstSlmnPerDay(CursorUtils.extractStringOrNull(cursor, MST_SLMN_PER_DAY));
        mstSlmnDbTranModel.setMstSlmnSalary(CursorUtils.extractStringOrNull(cursor, MST_SLMN_SALARY));
        mstSlmnDbTranModel.setMstSlmnHoliDay(CursorUtils.extractStringOrNull(cursor, MST_SLMN_HOLI_DAY));
        mstSlmnDbTranModel.setMstSlmnOverTime(CursorUtils.extractStringOrNull(cursor, MST_SLMN_OVER_TIME));
        mstSlmnDbTranModel.setMstSlmnNoOfDay(CursorUtils.extractStringOrNull(cursor, MST_SLMN_NO_OF_DAY));
        mstSlmnDbTranModel.setMstSlmnShortName(CursorUtils.extractStringOrNull(cursor, MST_SLMN_SHORT_NAME));
        mstSlmnDbTranModel.setMstSlmnExt(CursorUtils.extractStringOrNull(cursor, MST_SLMN_EXT));
        mstSlmnDbTranModel.setMstSlmnCustCode(CursorUtils.extractStringOrNull(cursor, MST_SLMN_CUST_CODE));
        mstSlmnDbTranModel.setMstSlmnBioId(CursorUtils.extractStringOrNull(cursor, MST_SLMN_BIOID));

        return mstSlmnDbTranModel;
    }

    @Override
    public ContentValues values(MstSlmnDbTranModel object) {
        ContentValues values = new ContentValues();
        // Every one of the sixteen keys is always put, and a null getter result is stored as a
        // null value, so that column is written as SQL NULL rather than left out of the row.
        values.put(MST_SLMN_CODE, object.getMstSlmnCode() != null ? object.getMstSlmnCode() : null);
        values.put(MST_SLMN_NAME, object.getMstSlmnName() != null ? object.getMstSlmnName() : null);
        values.put(MST_SLMN_GROUP, object.getMstSlmnGroup() != null ? object.getMstSlmnGroup() : null);
        values.put(MST_SLMN_COM, object.getMstSlmnCom() != null ? object.getMstSlmnCom() : null);
        values.put(MST_SLMN_SLAB, object.getMstSlmnSlab() != null ? object.getMstSlmnSlab() : null);
        values.put(MST_SLMN_IN_TIME, object.getMstSlmnInTime() != null ? object.getMstSlmnInTime() : null);
        values.put(MST_SLMN_OUT_TIME, object.getMstSlmnOutTime() != null ? object.getMstSlmnOutTime() : null);
        values.put(MST_SLMN_PER_DAY, object.getMstSlmnPerDay() != null ? object.getMstSlmnPerDay() : null);
        values.put(MST_SLMN_SALARY, object.getMstSlmnSalary() != null ? object.getMstSlmnSalary() : null);
        values.put(MST_SLMN_HOLI_DAY, object.getMstSlmnHoliDay() != null ? object.getMstSlmnHoliDay() : null);
        values.put(MST_SLMN_OVER_TIME, object.getMstSlmnOverTime() != null ? object.getMstSlmnOverTime() : null);
        values.put(MST_SLMN_NO_OF_DAY, object.getMstSlmnNoOfDay() != null ? object.getMstSlmnNoOfDay() : null);
        values.put(MST_SLMN_SHORT_NAME, object.getMstSlmnShortName() != null ? object.getMstSlmnShortName() : null);
        values.put(MST_SLMN_EXT, object.getMstSlmnExt() != null ? object.getMstSlmnExt() : null);
        values.put(MST_SLMN_CUST_CODE, object.getMstSlmnCustCode() != null ? object.getMstSlmnCustCode() : null);
        values.put(MST_SLMN_BIOID, object.getMstSlmnBioId() != null ? object.getMstSlmnBioId() : null);

        return values;
    }

    /**
     * Static copy of values with the same sixteen puts, usable without a DAO instance; a column
     * added to or renamed in one must be changed in the other, or the two will build different
     * rows for the same model.
     */
    public static ContentValues valuesGet(MstSlmnDbTranModel object) {
        ContentValues values = new ContentValues();
        values.put(MST_SLMN_CODE, object.getMstSlmnCode() != null ? object.getMstSlmnCode() : null);
        values.put(MST_SLMN_NAME, object.getMstSlmnName() != null ? object.getMstSlmnName() : null);
        values.put(MST_SLMN_GROUP, object.getMstSlmnGroup() != null ? object.getMstSlmnGroup() : null);
        values.put(MST_SLMN_COM, object.getMstSlmnCom() != null ? object.getMstSlmnCom() : null);
        values.put(MST_SLMN_SLAB, object.getMstSlmnSlab() != null ? object.getMstSlmnSlab() : null);
        values.put(MST_SLMN_IN_TIME, object.getMstSlmnInTime() != null ? object.getMstSlmnInTime() : null);
        values.put(MST_SLMN_OUT_TIME, object.getMstSlmnOutTime() != null ? object.getMstSlmnOutTime() : null);
        values.put(MST_SLMN_PER_DAY, object.getMstSlmnPerDay() != null ? object.getMstSlmnPerDay() : null);
        values.put(MST_SLMN_SALARY, object.getMstSlmnSalary() != null ? object.getMstSlmnSalary() : null);
        values.put(MST_SLMN_HOLI_DAY, object.getMstSlmnHoliDay() != null ? object.getMstSlmnHoliDay() : null);
        values.put(MST_SLMN_OVER_TIME, object.getMstSlmnOverTime() != null ? object.getMstSlmnOverTime() : null);
        values.put(MST_SLMN_NO_OF_DAY, object.getMstSlmnNoOfDay() != null ? object.getMstSlmnNoOfDay() : null);
        values.put(MST_SLMN_SHORT_NAME, object.getMstSlmnShortName() != null ? object.getMstSlmnShortName() : null);
        values.put(MST_SLMN_EXT, object.getMstSlmnExt() != null ? object.getMstSlmnExt() : null);
        values.put(MST_SLMN_CUST_CODE, object.getMstSlmnCustCode() != null ? object.getMstSlmnCustCode() : null);
        values.put(MST_SLMN_BIOID, object.getMstSlmnBioId() != null ? object.getMstSlmnBioId() : null);

        return values;
    }

    @Override
    public MstSlmnDbTranModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long pk) throws DAOException {

    }

    @Override
    public boolean exists(Long pk) throws DAOException {
        return false;
    }
}
