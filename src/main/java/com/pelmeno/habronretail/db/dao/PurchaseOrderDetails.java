/*
 * Maps rows of the SQLite table hrbndetails to PurchaseOrderDetailsDbModel objects and back, on
 * top of BaseDAO, in the same shape as the PurchaseOrder DAO. CREATE_TABLE defines the columns.
 * fromCursor reads _id and seven further columns into a model, and values writes those same seven
 * columns, never _id, into ContentValues.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class PurchaseOrderDetails extends BaseDAO<PurchaseOrderDetailsDbModel> {

    /**
     * As in PurchaseOrder, these are mutable statics: CREATE_TABLE reads them once at class load,
     * while fromCursor and values read them on each call.
     */
    public static String Id = "_id";
    public static String HEADER_ID = "headerid";
    public static String SIZE_CODE = "sizecode";
    public static String SIZE_NAME = "sizename";
    public static String QUANTITY = "quantity";
    public static String MRP = "mrp";
    public static String CP = "purchaserate";
    public static String STATUS = "status";
    public static String DISCOUNT = "discount";
    /**
     * This is the one mixed-case name here; SQLite matches column names without regard to case, so
     * SQL text may write it as netrate.
     */
    public static String NET_RATE = "netRate";

    public static final String TABLE_NAME = "hrbndetails";

    /**
     * quantity is declared DOUBLE here, unlike totalquantity in hrbn, so REAL affinity stores a
     * put "3" as 3.0. IF NOT EXISTS leaves an existing table unchanged when a column is added to
     * this statement.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HEADER_ID + " INTEGER,"
            + SIZE_CODE + " INTEGER,"
            + SIZE_NAME + " TEXT,"
            + MRP + " DOUBLE,"
            + STATUS + " INTEGER,"
            + QUANTITY + " DOUBLE,"
            + DISCOUNT + " DOUBLE,"
            + NET_RATE + " DOUBLE,"
            + CP + " DOUBLE"
            + ");";

    public PurchaseOrderDetails(Context context, SQLiteDatabase db) {

        super(context, db);
    }

    public boolean exists(Long id) throws DAOException {

        return false;
    }

    public void delete(Long id) throws DAOException {

    }

    /**
     * Reads _id through extractIntOrNull and the seven other columns through extractStringOrNull,
     * finding each by its column name.
     */
    public PurchaseOrderDetailsDbModel fromCursor(Cursor cursor) {

        PurchaseOrderDetailsDbModel purchaseOrderDetailsDbModel = new PurchaseOrderDetailsDbModel();
        purchaseOrderDetailsDbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        purchaseOrderDetailsDbModel.setHeaderId(CursorUtils.extractStringOrNull(cursor, HEADER_ID));
        purchaseOrderDetailsDbModel.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        purchaseOrderDetailsDbModel.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        purchaseOrderDetailsDbModel.setQuantity(CursorUtils.extractStringOrNull(cursor, QUANTITY));
        purchaseOrderDetailsDbModel.setCp(CursorUtils.extractStringOrNull(cursor, CP));
        purchaseOrderDetailsDbModel.setMrp(CursorUtils.extractStringOrNull(cursor, MRP));
        purchaseOrderDetailsDbModel.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));

        return purchaseOrderDetailsDbModel;
    }

    /**
     * Puts the same seven columns that fromCursor reads apart from _id, which leaves the key to
     * AUTOINCREMENT. A null field is put as an explicit null, not omitted.
     */
    public ContentValues values (PurchaseOrderDetailsDbModel purchaseOrderDetailsDbModel) {

        ContentValues values = new ContentValues();
        values.put(HEADER_ID, purchaseOrderDetailsDbModel.getHeaderId() != null ? purchaseOrderDetailsDbModel.getHeaderId() : null);
        values.put(SIZE_CODE, purchaseOrderDetailsDbModel.getSizeCode() != null ? purchaseOrderDetailsDbModel.getSizeCode() : null);
        values.put(SIZE_NAME, purchaseOrderDetailsDbModel.getSizeName() != null ? purchaseOrderDetailsDbModel.getSizeName() : null);
        values.put(QUANTITY, purchaseOrderDetailsDbModel.getQuantity() != null ? purchaseOrderDetailsDbModel.getQuantity() : null);
        values.put(CP, purchaseOrderDetailsDbModel.getCp() != null ? purchaseOrderDetailsDbModel.getCp() : null);
        values.put(MRP, purchaseOrderDetailsDbModel.getMrp() != null ? purchaseOrderDetailsDbModel.getMrp() : null);
        values.put(STATUS, purchaseOrderDetailsDbModel.getStatus() != null ? purchaseOrderDetailsDbModel.getStatus() : null);

        return values;
    }

    public PurchaseOrderDetailsDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    public String getTableName() {

        return TABLE_NAME;
    }
}
