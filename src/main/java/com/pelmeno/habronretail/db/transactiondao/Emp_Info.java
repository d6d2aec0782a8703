/*
 * Maps the Emp_Info SQLite table to Emp_InfoDbTranModel objects and back as a BaseDAO subclass.
 * CREATE_TABLE declares eight TEXT columns named by the static fields. fromCursor reads those
 * columns from the cursor's current row into a new model. values and the static valuesGet produce
 * ContentValues with the same eight keys. Because every part looks up the same non-final name
 * fields, a column change must be made once in the field and mirrored in the model's getters and
 * setters.
 */
package com.pelmeno.habronretail.db.transactiondao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.transactionmodels.Emp_InfoDbTranModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class Emp_Info extends BaseDAO<Emp_InfoDbTranModel> {
    public static final String TABLE_NAME = "Emp_Info";
    /**
     * All columns are TEXT and no key or uniqueness is declared, so repeated rows are kept and
     * values compare as text. Sorting on SalM puts "900" after "1000", because the first
     * characters '9' and '1' decide the order.
     */
    public static String ID = "ID";
    public static String ENROLL_ID = "Enroll_ID";
    public static String EMP_ID = "Emp_ID";
    public static String FULL_NAME = "Full_Name";
    public static String DESIGNATION = "Designation";
    public static String CATEGORY = "Category";
    public static String SALM = "SalM";
    /**
     * CREATE_TABLE is built from these fields when the class initialises. Reassigning one
     * afterwards changes the names that fromCursor and the value builders use, but not the table
     * already described.
     */
    public static String SALD = "SalD";


    // Create Table SQL
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + ID + " TEXT," + ENROLL_ID + " TEXT," + EMP_ID + " TEXT," + FULL_NAME + " TEXT,"
                    + DESIGNATION + " TEXT," + CATEGORY + " TEXT," + SALM + " TEXT," + SALD + " TEXT"
                    + ");";

    /**
     * The default constructor
     *
     * @param context the context
     * @param dbt     the DB instance
     */
    public Emp_Info(Context context, SQLiteDatabase dbt) {
        super(context, dbt);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Emp_InfoDbTranModel fromCursor(Cursor c) {
        // Works on the cursor's current row only and does not advance it, so the caller must
        // position it first. The local ID hides the static ID field, which is why each column name
        // is written with the class prefix.
        Emp_InfoDbTranModel model = new Emp_InfoDbTranModel();
        String ID = CursorUtils.extractStringOrNull(c, Emp_Info.ID);
        String enrollID = CursorUtils.extractStringOrNull(c, Emp_Info.ENROLL_ID);
        String empID = CursorUtils.extractStringOrNull(c, Emp_Info.EMP_ID);
        String fullName = CursorUtils.extractStringOrNull(c, Emp_Info.FULL_NAME);
        String designation = CursorUtils.extractStringOrNull(c, Emp_Info.DESIGNATION);
        String category = CursorUtils.extractStringOrNull(c, Emp_Info.CATEGORY);
        String salm = CursorUtils.extractStringOrNull(c, Emp_Info.SALM);
        String sald = CursorUtils.extractStringOrNull(c, Emp_Info.SALD);

        // Values go into the setters exactly as extracted, so a null from the cursor stays null in
        // the model.
        model.setID(ID);
        model.setEnroll_ID(enrollID);
        model.setEmp_ID(empID);
        model.setFull_Name(fullName);
        model.setDesignation(designation);
        model.setCategory(category);
        model.setSalM(salm);
        model.setSalD(sald);


        return model;
    }

    /**
     * Static version of values below with the same eight columns, usable without a DAO instance.
     * The two must be kept identical.
     */
    public static ContentValues valuesGet(Emp_InfoDbTranModel model) {
        ContentValues values = new ContentValues();
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(ENROLL_ID, model.getEnroll_ID() != null ? model.getEnroll_ID() : null);
        values.put(EMP_ID, model.getEmp_ID() != null ? model.getEmp_ID() : null);
        values.put(FULL_NAME, model.getFull_Name() != null ? model.getFull_Name() : null);
        values.put(DESIGNATION, model.getDesignation() != null ? model.getDesignation() : null);
        values.put(CATEGORY, model.getCategory() != null ? model.getCategory() : null);
        values.put(SALM, model.getSalM() != null ? model.getSalM() : null);
        values.put(SALD, model.getSalD() != null ? model.getSalD() : null);
        return values;
    }

    @Override
    public ContentValues values(Emp_InfoDbTranModel model) {
        // A fresh ContentValues with all eight columns is built on each call. Since every null
        // test returns the getter's value unchanged, an update made with it writes NULL into any
        // column whose field is null.
        ContentValues values = new ContentValues();
        values.put(ID, model.getID() != null ? model.getID() : null);
        values.put(ENROLL_ID, model.getEnroll_ID() != null ? model.getEnroll_ID() : null);
        values.put(EMP_ID, model.getEmp_ID() != null ? model.getEmp_ID() : null);
        values.put(FULL_NAME, model.getFull_Name() != null ? model.getFull_Name() : null);
        values.put(DESIGNATION, model.getDesignation() != null ? model.getDesignation() : null);
        values.put(CATEGORY, model.getCategory() != null ? model.getCategory() : null);
        values.put(SALM, model.getSalM() != null ? model.getSalM() : null);
        values.put(SALD, model.getSalD() != null ? model.getSalD() : null);
        return values;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public Emp_InfoDbTranModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }
}
