/*
 * Maps rows of the hrbnpurchasedetails table to and from PurchaseItemDetailsDbModel objects, in
 * the same way PurchaseItem does for hrbnpurchase. The column-name strings feed CREATE_TABLE,
 * fromCursor (which fills a new model from the cursor's current row) and values (which turns a
 * model into ContentValues). _id appears only in the first two.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurchaseItemDetailsDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class PurchaseItemDetails extends BaseDAO<PurchaseItemDetailsDbModel> {

    public static final String TABLE_NAME = "hrbnpurchasedetails";
    /**
     * CREATE_TABLE is concatenated from these non-final names once, at class load, so they must
     * not be reassigned later or reads and writes would miss the table's columns.
     */
    public static String HEADER_ID = "headerid";
    public static String SIZE_CODE = "sizecode";
    public static String SIZE_NAME = "sizename";
    public static String QUANTITY = "quantity";
    public static String CP = "purchaserate";
    public static String MRP = "mrp";
    public static String STATUS = "status";
    public static String DISCOUNT = "discount";
    public static String NET_RATE = "netRate";

    /**
     * Holds the billNoHeaderId column, declared TEXT; HEADER_ID is a separate INTEGER column.
     */
    public static String BILL_NO_HEAR_ID = "billNoHeaderId";
    public static String DOC_TYPE = "docType";

    public static String Id = "_id";

    /**
     * Columns are declared in a different order from the fields above, but reads and writes go by
     * name, so the order only shapes the table layout. QUANTITY is DOUBLE here, unlike
     * PurchaseItem's INTEGER totalquantity.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HEADER_ID + " INTEGER,"
            + SIZE_CODE + " INTEGER,"
            + SIZE_NAME + " TEXT,"
            + MRP + " DOUBLE,"
            + STATUS + " INTEGER,"
            + QUANTITY + " DOUBLE,"
            + DISCOUNT + " DOUBLE,"
            + NET_RATE + " DOUBLE,"
            + BILL_NO_HEAR_ID + " TEXT,"
            + CP + " DOUBLE,"
            + DOC_TYPE + " TEXT"
            + ");";

    public PurchaseItemDetails(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Reads the cursor's current row without moving it. Only _id comes back as an int; quantity,
     * purchaserate, mrp, discount and netRate are read as strings.
     */
    @Override
    public PurchaseItemDetailsDbModel fromCursor(Cursor cursor) {
        PurchaseItemDetailsDbModel dbModel = new PurchaseItemDetailsDbModel();

        dbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        dbModel.setHeaderId(CursorUtils.extractStringOrNull(cursor, HEADER_ID));
        dbModel.setSizeCode(CursorUtils.extractStringOrNull(cursor, SIZE_CODE));
        dbModel.setSizeName(CursorUtils.extractStringOrNull(cursor, SIZE_NAME));
        dbModel.setQuantity(CursorUtils.extractStringOrNull(cursor, QUANTITY));
        dbModel.setCp(CursorUtils.extractStringOrNull(cursor, CP));
        dbModel.setMrp(CursorUtils.extractStringOrNull(cursor, MRP));
        dbModel.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        dbModel.setDiscount(CursorUtils.extractStringOrNull(cursor, DISCOUNT));
        dbModel.setNetRate(CursorUtils.extractStringOrNull(cursor, NET_RATE));
        dbModel.setBillNoHeaderId(CursorUtils.extractStringOrNull(cursor, BILL_NO_HEAR_ID));
        dbModel.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));

        return dbModel;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    /**
     * Puts every column except _id, so a row written from these values gets its _id from
     * AUTOINCREMENT. Null fields are put as explicit nulls and would clear those columns on an
     * update.
     */
    @Override
    public ContentValues values(PurchaseItemDetailsDbModel dbModel) {
        ContentValues cv = new ContentValues();

        cv.put(HEADER_ID, dbModel.getHeaderId() != null ? dbModel.getHeaderId() : null);
        cv.put(SIZE_CODE, dbModel.getSizeCode() != null ? dbModel.getSizeCode() : null);
        cv.put(SIZE_NAME, dbModel.getSizeName() != null ? dbModel.getSizeName() : null);
        cv.put(QUANTITY, dbModel.getQuantity() != null ? dbModel.getQuantity() : null);
        cv.put(CP, dbModel.getCp() != null ? dbModel.getCp() : null);
        cv.put(MRP, dbModel.getMrp() != null ? dbModel.getMrp() : null);
        cv.put(STATUS, dbModel.getStatus() != null ? dbModel.getStatus() : null);
        cv.put(DISCOUNT, dbModel.getDiscount() != null ? dbModel.getDiscount() : null);
        cv.put(NET_RATE, dbModel.getNetRate() != null ? dbModel.getNetRate() : null);
        cv.put(BILL_NO_HEAR_ID, dbModel.getBillNoHeaderId() != null ? dbModel.getBillNoHeaderId() : null);
        cv.put(DOC_TYPE, dbModel.getDocType() != null ? dbModel.getDocType() : null);

        return cv;
    }

    @Override
    public PurchaseItemDetailsDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }
}
