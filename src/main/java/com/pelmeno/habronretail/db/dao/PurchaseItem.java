/*
 * Maps rows of the hrbnpurchase SQLite table to and from PurchaseItemDBModel objects, on top of
 * BaseDAO. The public column-name strings are used in three places: the CREATE_TABLE statement,
 * fromCursor (which fills a new model from a queried row) and values (which turns a model into
 * ContentValues for writing). fromCursor reads _id while values leaves it out, so _id is the only
 * column that goes one way only. All three rely on the same name strings, so a column added to the
 * table must be added to each of them.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class PurchaseItem extends BaseDAO<PurchaseItemDBModel> {

    /**
     * Table name used both inside CREATE_TABLE and by getTableName, so the two always agree.
     */
    public static final String TABLE_NAME = "hrbnpurchase";

    /**
     * These column names are public and not final, while CREATE_TABLE below is concatenated from
     * them once, when the class loads. Reassigning one at runtime would make fromCursor and values
     * use a name the created table does not have.
     */
    public static String HRBNP_HEADER = "hrbnp_headerid";
    public static String VENDOR_CODE = "vendorcode";
    public static String VENDOR_NAME = "vendorname";

    public static String BILL_NUMBER = "billnumber";
    public static String BILL_DATE = "billdate";


    public static String IMAGE_FILE_NAME = "imagefilename";
    public static String ITEM_NAME = "itemname";
    public static String ITEM_CODE = "itemcode";
    public static String VAT_PER = "vatper";

    public static String TYPE_NAME = "typename";
    public static String TYPE_CODE = "typecode";

    public static String BRAND_NAME = "brandname";
    public static String BRAND_CODE = "brandcode";

    public static String STYLE_NAME = "stylename";
    public static String STYLE_CODE = "stylecode";

    public static String MAJOR_GROUP_NAME = "majorgroupname";
    public static String MAJOR_GROUP_CODE = "majorgroupcode";

    public static String MAJOR_SUB_GROUP_NAME = "majorsubgroupname";
    public static String MAJOR_SUB_GROUP_CODE = "majorsubgroupcode";

    public static String ARTICLE = "article";

    public static String COLOR = "color";

    public static String SIZE_GROUP_CODE = "sizegroupcode";
    public static String SIZE_GROUP_NAME = "sizegroupname";

    /**
     * This QUANTITY names the totalquantity column. PurchaseItemDetails has its own QUANTITY for a
     * different column, so qualify by class when both are in scope.
     */
    public static String QUANTITY = "totalquantity";

    /**
     * CP holds the purchaserate column name, the same string PurchaseItemDetails.CP uses for its
     * own table.
     */
    public static String CP = "purchaserate";

    public static String MIDDLE_MRP = "middlemrp";
    public static String TOTAL_MRP = "totalmrp";
    public static String MARGIN = "middlemargin";
    public static String STATUS = "b_status";
    /**
     * Holds the customercode column name and is paired with the model's customer code getter and
     * setter in fromCursor and values.
     */
    public static String CUSTOMER_NAME = "customercode";
    public static String RATE_DIFFERENCE = "ratedifference";
    public static String IMEI_NO = "imeino";
    public static String DOC_TYPE = "docType";
    public static String HSN_CODE = "hsnCode";

    /**
     * Key column: fromCursor reads it, but values never writes it.
     */
    public static String Id = "_id";

    /**
     * IF NOT EXISTS makes this statement do nothing on a database that already has the table, so a
     * column added here does not reach an existing table through this statement alone. Under
     * SQLite's affinity rules, INTEGER PRIMARY KEY AUTOINCREMENT makes _id the rowid alias with
     * ids that are not reused, DOUBLE columns get REAL affinity and DATETIME gets NUMERIC
     * affinity.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + HRBNP_HEADER + " INTEGER,"
            + VENDOR_CODE + " INTEGER,"
            + VENDOR_NAME + " TEXT,"
            + BILL_NUMBER + " TEXT,"
            + BILL_DATE + " DATETIME,"
            + IMAGE_FILE_NAME + " TEXT,"
            + ITEM_NAME + " TEXT,"
            + ITEM_CODE + " INTEGER,"
            + VAT_PER + " TEXT,"
            + TYPE_NAME + " TEXT,"
            + TYPE_CODE + " INTEGER,"
            + BRAND_NAME + " TEXT,"
            + BRAND_CODE + " INTEGER,"
            + STYLE_NAME + " TEXT,"
            + STYLE_CODE + " INTEGER,"
            + MAJOR_GROUP_NAME + " TEXT,"
            + MAJOR_GROUP_CODE + " INTEGER,"
            + MAJOR_SUB_GROUP_NAME + " TEXT,"
            + MAJOR_SUB_GROUP_CODE + " INTEGER,"
            + ARTICLE + " TEXT,"
            + COLOR + " TEXT,"
            + SIZE_GROUP_CODE + " INTEGER,"
            + SIZE_GROUP_NAME + " TEXT,"
            + QUANTITY + " INTEGER,"
            + CP + " DOUBLE,"
            + MIDDLE_MRP + " DOUBLE,"
            + TOTAL_MRP + " DOUBLE,"
            + MARGIN + " DOUBLE,"
            + STATUS + " INTEGER,"
            + CUSTOMER_NAME + " INTEGER,"
            + RATE_DIFFERENCE + " INTEGER,"
            + IMEI_NO + " INTEGER,"
            + DOC_TYPE + " TEXT,"
            + HSN_CODE + " TEXT"
            + ");";

    /**
     * Hands the context and the open database straight to BaseDAO; this class keeps no instance
     * state of its own.
     */
    public PurchaseItem(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    /**
     * Returns the same constant CREATE_TABLE is built from, so this name and the created table
     * stay in step.
     */
    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new model from the cursor's current row without moving the cursor, so the caller
     * must position it on a row first. Columns are passed to the helpers by name, not by index.
     */
    @Override
    public PurchaseItemDBModel fromCursor(Cursor cursor) {
        PurchaseItemDBModel dbModel = new PurchaseItemDBModel();

        // Only _id goes through the int helper. Every other column, including INTEGER and DOUBLE
        // ones such as totalquantity and purchaserate, is read as a string, so the model carries
        // those numbers as text.
        dbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        dbModel.setHrbnpheaderId(CursorUtils.extractStringOrNull(cursor, HRBNP_HEADER));
        dbModel.setVendorCode(CursorUtils.extractStringOrNull(cursor, VENDOR_CODE));
        dbModel.setVendorName(CursorUtils.extractStringOrNull(cursor, VENDOR_NAME));
        dbModel.setBillNumber(CursorUtils.extractStringOrNull(cursor, BILL_NUMBER));
        dbModel.setBillDate(CursorUtils.extractStringOrNull(cursor, BILL_DATE));
        dbModel.setImageFileName(CursorUtils.extractStringOrNull(cursor, IMAGE_FILE_NAME));
        dbModel.setItemName(CursorUtils.extractStringOrNull(cursor, ITEM_NAME));
        dbModel.setItemCode(CursorUtils.extractStringOrNull(cursor, ITEM_CODE));
        dbModel.setVatPerValue(CursorUtils.extractStringOrNull(cursor, VAT_PER));
        dbModel.setTypeName(CursorUtils.extractStringOrNull(cursor, TYPE_NAME));
        dbModel.setTypeCode(CursorUtils.extractStringOrNull(cursor, TYPE_CODE));
        dbModel.setBrandName(CursorUtils.extractStringOrNull(cursor, BRAND_NAME));
        dbModel.setBrandCode(CursorUtils.extractStringOrNull(cursor, BRAND_CODE));
        dbModel.setStyleName(CursorUtils.extractStringOrNull(cursor, STYLE_NAME));
        dbModel.setStyleCode(CursorUtils.extractStringOrNull(cursor, STYLE_CODE));
        dbModel.setMajorGroupName(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_NAME));
        dbModel.setMajorGroupCode(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_CODE));
        dbModel.setMajorSubGroupName(CursorUtils.extractStringOrNull(cursor, MAJOR_SUB_GROUP_NAME));
        dbModel.setMajorSubGroupCode(CursorUtils.extractStringOrNull(cursor, MAJOR_SUB_GROUP_CODE));
        dbModel.setArticle(CursorUtils.extractStringOrNull(cursor, ARTICLE));
        dbModel.setColor(CursorUtils.extractStringOrNull(cursor, COLOR));
        dbModel.setSizeGroupCode(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_CODE));
        dbModel.setSizeGroupName(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_NAME));
        dbModel.setQuantity(CursorUtils.extractStringOrNull(cursor, QUANTITY));
        dbModel.setCp(CursorUtils.extractStringOrNull(cursor, CP));
        dbModel.setMiddleMrp(CursorUtils.extractStringOrNull(cursor, MIDDLE_MRP));
        dbModel.setTotalMrp(CursorUtils.extractStringOrNull(cursor, TOTAL_MRP));
        dbModel.setMargin(CursorUtils.extractStringOrNull(cursor, MARGIN));
        dbModel.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        dbModel.setCustomerCode(CursorUtils.extractStringOrNull(cursor, CUSTOMER_NAME));
        dbModel.setRateDifference(CursorUtils.extractStringOrNull(cursor, RATE_DIFFERENCE));
        dbModel.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        dbModel.setDocType(CursorUtils.extractStringOrNull(cursor, DOC_TYPE));
        dbModel.setHsnCode(CursorUtils.extractStringOrNull(cursor, HSN_CODE));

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
     * Builds the values for writing one model. Every column except _id gets a key, so a row
     * written from them takes its _id from SQLite's AUTOINCREMENT.
     */
    @Override
    public ContentValues values(PurchaseItemDBModel dbModel) {
        ContentValues cv = new ContentValues();

        // A null getter result is still put, as an explicit null key, so writing these values to
        // an existing row sets that column to NULL rather than leaving it unchanged.
        cv.put(HRBNP_HEADER, dbModel.getHrbnpheaderId() != null ? dbModel.getHrbnpheaderId() : null);
        cv.put(VENDOR_CODE, dbModel.getVendorCode() != null ? dbModel.getVendorCode() : null);
        cv.put(VENDOR_NAME, dbModel.getVendorName() != null ? dbModel.getVendorName() : null);
        cv.put(BILL_NUMBER, dbModel.getBillNumber() != null ? dbModel.getBillNumber() : null);
        cv.put(BILL_DATE, dbModel.getBillDate() != null ? dbModel.getBillDate() : null);
        cv.put(IMAGE_FILE_NAME, dbModel.getImageFileName() != null ? dbModel.getImageFileName() : null);
        cv.put(ITEM_NAME, dbModel.getItemName() != null ? dbModel.getItemName() : null);
        cv.put(ITEM_CODE, dbModel.getItemCode() != null ? dbModel.getItemCode() : null);
        cv.put(VAT_PER, dbModel.getVatPerValue() != null ? dbModel.getVatPerValue() : null);
        cv.put(TYPE_NAME, dbModel.getTypeName() != null ? dbModel.getTypeName() : null);
        cv.put(TYPE_CODE, dbModel.getTypeCode() != null ? dbModel.getTypeCode() : null);
        cv.put(BRAND_NAME, dbModel.getBrandName() != null ? dbModel.getBrandName() : null);
        cv.put(BRAND_CODE, dbModel.getBrandCode() != null ? dbModel.getBrandCode() : null);
        cv.put(STYLE_NAME, dbModel.getStyleName() != null ? dbModel.getStyleName() : null);
        cv.put(STYLE_CODE, dbModel.getStyleCode() != null ? dbModel.getStyleCode() : null);
        cv.put(MAJOR_GROUP_NAME, dbModel.getMajorGroupName() != null ? dbModel.getMajorGroupName() : null);
        cv.put(MAJOR_GROUP_CODE, dbModel.getMajorGroupCode() != null ? dbModel.getMajorGroupCode() : null);
        cv.put(MAJOR_SUB_GROUP_NAME, dbModel.getMajorSubGroupName() != null ? dbModel.getMajorSubGroupName() : null);
        cv.put(MAJOR_SUB_GROUP_CODE, dbModel.getMajorSubGroupCode() != null ? dbModel.getMajorSubGroupCode() : null);
        cv.put(ARTICLE, dbModel.getArticle() != null ? dbModel.getArticle() : null);
        cv.put(COLOR, dbModel.getColor() != null ? dbModel.getColor() : null);
        cv.put(SIZE_GROUP_CODE, dbModel.getSizeGroupCode() != null ? dbModel.getSizeGroupCode() : null);
        cv.put(SIZE_GROUP_NAME, dbModel.getSizeGroupName() != null ? dbModel.getSizeGroupName() : null);
        cv.put(QUANTITY, dbModel.getQuantity() != null ? dbModel.getQuantity() : null);
        cv.put(CP, dbModel.getCp() != null ? dbModel.getCp() : null);
        cv.put(MIDDLE_MRP, dbModel.getMiddleMrp() != null ? dbModel.getMiddleMrp() : null);
        cv.put(TOTAL_MRP, dbModel.getTotalMrp() != null ? dbModel.getTotalMrp() : null);
        cv.put(MARGIN, dbModel.getMargin() != null ? dbModel.getMargin() : null);
        cv.put(STATUS, dbModel.getStatus() != null ? dbModel.getStatus() : null);
        cv.put(CUSTOMER_NAME, dbModel.getCustomerCode() != null ? dbModel.getCustomerCode() : null);
        cv.put(RATE_DIFFERENCE, dbModel.getRateDifference() != null ? dbModel.getRateDifference() : null);
        cv.put(IMEI_NO, dbModel.getImeiNo() != null ? dbModel.getImeiNo() : null);
        cv.put(DOC_TYPE, dbModel.getDocType() != null ? dbModel.getDocType() : null);
        cv.put(HSN_CODE, dbModel.getHsnCode() != null ? dbModel.getHsnCode() : null);

        return cv;
    }

    @Override
    public PurchaseItemDBModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }
}
