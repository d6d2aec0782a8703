/*
 * Maps rows of the Attendance_Data SQLite table to Attendance_DataDbTranModel objects and back, as
 * a BaseDAO subclass given the context and database in its constructor. CREATE_TABLE declares
 * seven TEXT columns named by the static fields. fromCursor reads those same columns from the
 * cursor's current row into a new model. values, and the static valuesGet, turn a model back into
 * ContentValues keyed by the same names. All three share the column-name fields, so an added or
 * renamed column has to be changed in the field, the table statement and both value builders
 * together.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.Attendance_DataDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Attendance_Data extends BaseDAO<Attendance_DataDbTranModel> {
    /**
     * Every column is TEXT, and no primary key or uniqueness is declared, so SQLite keeps each
     * value as text and accepts duplicate rows. IF NOT EXISTS makes the statement do nothing on an
     * existing table, so a column added here never reaches a table that was created earlier.
     */
    public static final String TABLE_NAME = "Attendance_Data";
    /**
     * These names are static but not final. CREATE_TABLE is concatenated from them once, when the
     * class is initialised, while fromCursor and both value builders read them on every call.
     * Reassigning one later would leave those calls using a name the created table does not have.
     */
    public static String ID = "ID";
    public static String MACHINE_NUM = "Machine_Num";
    public static String ENROLL_NUM = "Enroll_Num";
    public static String IO_DATE = "IO_Date";
    public static String IO_TIME = "IO_Time";
    public static String IO_TYPE = "IO_Type";
    public static String C_DATE_TIME = "CDateTime";

    // Create Table SQL
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + ID + " TEXT," + MACHINE_NUM + " TEXT," + ENROLL_NUM + " TEXT," + IO_DATE + " TEXT," + IO_TIME + " TEXT,"
                    + IO_TYPE + " TEXT," + C_DATE_TIME + " TEXT"
                    + ");";

    /**
     * The default constructor
     *
     * @param context the context
     * @param dba     the DB instance
     */
    public Attendance_Data(Context context, SQLiteDatabase dba) {
        super(context, dba);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Attendance_DataDbTranModel fromCursor(Cursor c) {
        // Reads only the row the cursor already points at and never moves it, so the caller must
        // position the cursor first. The local variable ID shadows the static column-name field,
        // which is why each lookup is qualified with the class name.
        Attendance_DataDbTranModel model = new Attendance_DataDbTranModel();
        String ID = CursorUtils.extractStringOrNull(c, Attendance_Data.ID);
        String machineNo = CursorUtils.extractStringOrNull(c, Attendance_Data.MACHINE_NUM);
        String enrollNo = CursorUtils.extractStringOrNull(c, Attendance_Data.ENROLL_NUM);
        String ioDate = CursorUtils.extractStringOrNull(c, Attendance_Data.IO_DATE);
        String ioTime = CursorUtils.extractStringOrNull(c, Attendance_Data.IO_TIME);
        String inType = CursorUtils.extractStringOrNull(c, Attendance_Data.IO_TYPE);
        String cDateTime = CursorUtils.extractStringOrNull(c, Attendance_Data.C_DATE_TIME);
        // Whatever extractStringOrNull returned, null included, goes into the setter unchanged.
        model.setID(ID);
        model.setMachine_Num(machineNo);
        model.setEnroll_Num(enrollNo);
        model.setIO_Date(ioDate);
        model.setIO_TIME(ioTime);
        model.setIO_TYPE(inType);
        model.setCDateTim(cDateTime);

        return model;
    }

    /**
     * Static counterpart of values below with the identical column mapping, usable without a DAO
     * instance. Both must list the same columns.
     */
    public static ContentValues valuesGet(Attendance_DataDbTranModel model) {
        ContentValues values = new ContentValues();
        // The null test yields the getter's own value either way, so a null field is put as null
        // and written as SQL NULL in that column.
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(MACHINE_NUM, model.getMachine_Num() != null ? model.getMachine_Num() : null);
        values.put(ENROLL_NUM, model.getEnroll_Num() != null ? model.getEnroll_Num() : null);
        values.put(IO_DATE, model.getIO_Date() != null ? model.getIO_Date() : null);
        values.put(IO_TIME, model.getIO_TIME() != null ? model.getIO_TIME() : null);
        values.put(IO_TYPE, model.getIO_TYPE() != null ? model.getIO_TYPE() : null);
        values.put(C_DATE_TIME, model.getCDateTim() != null ? model.getCDateTim() : null);
        return values;
    }

    @Override
    public ContentValues values(Attendance_DataDbTranModel model) {
        // Builds a fresh ContentValues on each call holding all seven columns, ID included. An
        // update made with it therefore rewrites every column and sets to NULL any field the model
        // leaves null.
        ContentValues values = new ContentValues();
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(MACHINE_NUM, model.getMachine_Num() != null ? model.getMachine_Num() : null);
        values.put(ENROLL_NUM, model.getEnroll_Num() != null ? model.getEnroll_Num() : null);
        values.put(IO_DATE, model.getIO_Date() != null ? model.getIO_Date() : null);
        values.put(IO_TIME, model.getIO_TIME() != null ? model.getIO_TIME() : null);
        values.put(IO_TYPE, model.getIO_TYPE() != null ? model.getIO_TYPE() : null);
        values.put(C_DATE_TIME, model.getCDateTim() != null ? model.getCDateTim() : null);
        return values;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public Attendance_DataDbTranModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }
}
