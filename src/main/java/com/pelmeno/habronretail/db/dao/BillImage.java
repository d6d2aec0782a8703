/*
 * Links image files to bills, mapping rows of this table to and from BillImageDBModel for BaseDAO.
 * Besides its auto-incremented _id, each row holds a bill header id, a bill number and an image
 * file name.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.BillImageDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class BillImage extends BaseDAO<BillImageDBModel> {

    public static final String TABLE_NAME = "bill_image";

    public static String Id = "_id";
    public static String BILL_HEADERID = "billheaderid";
    public static String IMAGE_FILE_NAME = "imagefilename";
    public static String BILL_NUMBER = "billnumber";


    /**
     * Nothing in the schema makes billheaderid unique, so one bill header can have several image
     * rows.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + BILL_HEADERID + " INTEGER,"
            + IMAGE_FILE_NAME + " TEXT,"
            + BILL_NUMBER + " TEXT"
            + ")";


    public BillImage(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public BillImageDBModel fromCursor(Cursor cursor) {
        BillImageDBModel model = new BillImageDBModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        // The header id column is INTEGER in the schema but is read back as a string, and the
        // cursor must include all four named columns.
        model.setBillHeaderId(CursorUtils.extractStringOrNull(cursor, BILL_HEADERID));
        model.setBillNumber(CursorUtils.extractStringOrNull(cursor, BILL_NUMBER));
        model.setImageFileName(CursorUtils.extractStringOrNull(cursor, IMAGE_FILE_NAME));

        return model;
    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public ContentValues values(BillImageDBModel data) {
        // _id is omitted so that inserts take a fresh AUTOINCREMENT key; the order of the puts
        // does not affect the row.
        ContentValues values = new ContentValues();
        values.put(BILL_HEADERID, data.getBillHeaderId() != null ? data.getBillHeaderId() : null);
        values.put(BILL_NUMBER, data.getBillNumber() != null ? data.getBillNumber() : null);
        values.put(IMAGE_FILE_NAME, data.getImageFileName() != null ? data.getImageFileName() : null);

        return values;
    }

    @Override
    public BillImageDBModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }


    @Override
    public void delete(Long id) throws DAOException {

    }

}
