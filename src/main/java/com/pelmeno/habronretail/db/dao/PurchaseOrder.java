/*
 * Maps rows of the SQLite table hrbn to PurchaseOrderDbModel objects and back, on top of BaseDAO.
 * The column-name fields feed three places that must agree: CREATE_TABLE defines the schema,
 * fromCursor fills a model from a cursor row, and values turns a model into ContentValues. A row's
 * _id is read by fromCursor but never written by values, so SQLite's AUTOINCREMENT assigns it.
 * selectOrderReport passes a filter supplied by the caller to the inherited
 * selectAllWhereCondition and returns the list that call produces.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class PurchaseOrder extends BaseDAO<PurchaseOrderDbModel> {

    /**
     * These column names are mutable statics, not final. Static initialisers run in textual order,
     * so CREATE_TABLE below is built from these values once, when the class loads. fromCursor and
     * values read them again on every call. The name _id follows the Android convention for a row
     * key column.
     */
    public static String Id= "_id";
    public static String VENDOR_CODE = "vendorcode";
    public static String VENDOR_NAME = "vendorname";
    public static String VENDOR_ADDRESS = "vendoraddress";
    public static String DATE = "trdt";
    public static String IMAGE_FILE_NAME = "imagefilename";
    public static String ITEM_NAME = "itemname";
    public static String TYPE_NAME = "typename";
    public static String BRAND_NAME = "brandname";
    public static String STYLE_NAME = "stylename";
    public static String MAJOR_GROUP_NAME = "majorgroupname";
    public static String MAJOR_SUB_GROUP_NAME = "majorsubgroupname";
    public static String ARTICLE = "article";
    public static String COLOR = "color";
    public static String SIZE_GROUP_CODE = "sizegroupcode";
    public static String QUANTITY = "totalquantity";
    /**
     * CP holds the column name purchaserate, and fromCursor and values pair it with the model's cp
     * field.
     */
    public static String CP = "purchaserate";
    public static String MIDDLE_MRP = "middlemrp";
    public static String MARGIN = "middlemargin";
    public static String STATUS = "status";
    /**
     * Despite its name, this field holds the column customercode, and fromCursor and values pair
     * it with the model's customer code field.
     */
    public static String CUSTOMER_NAME = "customercode";
    public static String RATE_DIFFERENCE = "ratedifference";
    public static String IMEI_NO = "imeino";
    public static String ITEM_CODE = "itemcode";
    public static String TYPE_CODE = "typecode";
    public static String STYLE_CODE = "stylecode";
    public static String BRAND_CODE = "brandcode";
    public static String MAJOR_GROUP_CODE = "majorgroupcode";
    public static String MAJOR_SUB_GROUP_CODE = "majorsubgroupcode";
    public static String SIZE_GROUP_NAME = "sizegroupname";
    public static String TOTAL_MRP = "totalmrp";

    /**
     * Also returned by getTableName.
     */
    public static final String TABLE_NAME = "hrbn";

    /**
     * IF NOT EXISTS makes this statement do nothing once hrbn exists, so a column added here does
     * not reach a table already created; it must also be added to fromCursor and values. The
     * declared types set SQLite column affinity. A text value such as "12" put into an INTEGER
     * column like totalquantity is stored as the integer 12, "12.5" is stored as the real 12.5,
     * and "abc" stays text. DOUBLE columns get REAL affinity, and DATETIME gets NUMERIC.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + VENDOR_CODE + " INTEGER,"
            + VENDOR_ADDRESS + " TEXT,"
            + VENDOR_NAME + " TEXT,"
            + DATE + " DATETIME,"
            + IMAGE_FILE_NAME + " TEXT,"
            + ITEM_NAME + " TEXT,"
            + ITEM_CODE + " INTEGER,"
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
            + IMEI_NO + " TEXT"
            + ");";


    /**
     * Hands the context and the open database straight to BaseDAO; nothing is kept in this class.
     */
    public PurchaseOrder(Context context, SQLiteDatabase db) {

        super(context, db);
    }

    public boolean exists(Long id) throws DAOException {

        return false;
    }

    public void delete(Long id) throws DAOException {

    }

    /**
     * Fills a new model from the row the cursor points at, looking up each column by its name, so
     * the order of columns in the query does not matter. _id is the only value read through
     * extractIntOrNull. Every other column goes through extractStringOrNull, including the ones
     * declared INTEGER or DOUBLE.
     */
    public PurchaseOrderDbModel fromCursor(Cursor cursor) {

        PurchaseOrderDbModel purchaseOrderDbModel = new PurchaseOrderDbModel();
        purchaseOrderDbModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        purchaseOrderDbModel.setVendorCode(CursorUtils.extractStringOrNull(cursor, VENDOR_CODE));
        purchaseOrderDbModel.setVendorName(CursorUtils.extractStringOrNull(cursor, VENDOR_NAME));
        purchaseOrderDbModel.setVendorAddress(CursorUtils.extractStringOrNull(cursor, VENDOR_ADDRESS));
        purchaseOrderDbModel.setDate(CursorUtils.extractStringOrNull(cursor, DATE));
        purchaseOrderDbModel.setImageFileName(CursorUtils.extractStringOrNull(cursor, IMAGE_FILE_NAME));
        purchaseOrderDbModel.setItemName(CursorUtils.extractStringOrNull(cursor, ITEM_NAME));
        purchaseOrderDbModel.setTypeName(CursorUtils.extractStringOrNull(cursor, TYPE_NAME));
        purchaseOrderDbModel.setBrandName(CursorUtils.extractStringOrNull(cursor, BRAND_NAME));
        purchaseOrderDbModel.setStyleName(CursorUtils.extractStringOrNull(cursor, STYLE_NAME));
        purchaseOrderDbModel.setMajorGroupName(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_NAME));
        purchaseOrderDbModel.setMajorSubGroupName(CursorUtils.extractStringOrNull(cursor, MAJOR_SUB_GROUP_NAME));
        purchaseOrderDbModel.setArticle(CursorUtils.extractStringOrNull(cursor, ARTICLE));
        purchaseOrderDbModel.setColor(CursorUtils.extractStringOrNull(cursor, COLOR));
        purchaseOrderDbModel.setSizeGroupCode(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_CODE));
        purchaseOrderDbModel.setQuantity(CursorUtils.extractStringOrNull(cursor, QUANTITY));
        purchaseOrderDbModel.setCp(CursorUtils.extractStringOrNull(cursor, CP));
        purchaseOrderDbModel.setMiddleMrp(CursorUtils.extractStringOrNull(cursor, MIDDLE_MRP));
        purchaseOrderDbModel.setMargin(CursorUtils.extractStringOrNull(cursor, MARGIN));
        purchaseOrderDbModel.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        purchaseOrderDbModel.setCustomerCode(CursorUtils.extractStringOrNull(cursor, CUSTOMER_NAME));
        purchaseOrderDbModel.setRateDifference(CursorUtils.extractStringOrNull(cursor, RATE_DIFFERENCE));
        purchaseOrderDbModel.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        purchaseOrderDbModel.setItemCode(CursorUtils.extractStringOrNull(cursor, ITEM_CODE));
        purchaseOrderDbModel.setTypeCode(CursorUtils.extractStringOrNull(cursor, TYPE_CODE));
        purchaseOrderDbModel.setStyleCode(CursorUtils.extractStringOrNull(cursor, STYLE_CODE));
        purchaseOrderDbModel.setBrandCode(CursorUtils.extractStringOrNull(cursor, BRAND_CODE));
        purchaseOrderDbModel.setMajorGroupCode(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_CODE));
        purchaseOrderDbModel.setMajorSubGroupCode(CursorUtils.extractStringOrNull(cursor, MAJOR_SUB_GROUP_CODE));
        purchaseOrderDbModel.setSizeGroupName(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP_NAME));
        purchaseOrderDbModel.setTotalMrp(CursorUtils.extractStringOrNull(cursor, TOTAL_MRP));
        return purchaseOrderDbModel;
    }

    /**
     * Puts all 30 non-key columns, the same set fromCursor reads apart from _id. Leaving _id out
     * lets AUTOINCREMENT assign the key when these values are inserted. Each ternary yields the
     * getter's value unchanged, so a null field is still put, as an explicit null. An update with
     * these values would therefore write NULL over the stored value rather than leave that column
     * alone.
     */
    public ContentValues values (PurchaseOrderDbModel purchaseOrderDbModel) {
        ContentValues values = new ContentValues();
        // vendorcode is declared INTEGER, so a numeric string put here is stored as an integer
        // through affinity.
        values.put(VENDOR_CODE, purchaseOrderDbModel.getVendorCode() != null ? purchaseOrderDbModel.getVendorCode() : null);
        values.put(VENDOR_NAME, purchaseOrderDbModel.getVendorName() != null ? purchaseOrderDbModel.getVendorName() : null);
        values.put(VENDOR_ADDRESS, purchaseOrderDbModel.getVendorAddress() != null ? purchaseOrderDbModel.getVendorAddress() : null);
        values.put(DATE, purchaseOrderDbModel.getDate() != null ? purchaseOrderDbModel.getDate() : null);
        values.put(IMAGE_FILE_NAME, purchaseOrderDbModel.getImageFileName() != null ? purchaseOrderDbModel.getImageFileName() : null);
        values.put(ITEM_NAME, purchaseOrderDbModel.getItemName() != null ? purchaseOrderDbModel.getItemName() : null);
        values.put(TYPE_NAME, purchaseOrderDbModel.getTypeName() != null ? purchaseOrderDbModel.getTypeName() : null);
        values.put(BRAND_NAME, purchaseOrderDbModel.getBrandName() != null ? purchaseOrderDbModel.getBrandName() : null);
        values.put(STYLE_NAME, purchaseOrderDbModel.getStyleName() != null ? purchaseOrderDbModel.getStyleName() : null);
        values.put(MAJOR_GROUP_NAME, purchaseOrderDbModel.getMajorGroupName() != null ? purchaseOrderDbModel.getMajorGroupName() : null);
        values.put(MAJOR_SUB_GROUP_NAME, purchaseOrderDbModel.getMajorSubGroupName() != null ? purchaseOrderDbModel.getMajorSubGroupName() : null);
        values.put(ARTICLE, purchaseOrderDbModel.getArticle() != null ? purchaseOrderDbModel.getArticle() : null);
        values.put(COLOR, purchaseOrderDbModel.getColor() != null ? purchaseOrderDbModel.getColor() : null);
        values.put(SIZE_GROUP_CODE, purchaseOrderDbModel.getSizeGroupCode() != null ? purchaseOrderDbModel.getSizeGroupCode() : null);
        values.put(QUANTITY, purchaseOrderDbModel.getQuantity() != null ? purchaseOrderDbModel.getQuantity() : null);
        values.put(CP, purchaseOrderDbModel.getCp() != null ? purchaseOrderDbModel.getCp() : null);
        values.put(MIDDLE_MRP, purchaseOrderDbModel.getMiddleMrp() != null ? purchaseOrderDbModel.getMiddleMrp() : null);
        values.put(MARGIN, purchaseOrderDbModel.getMargin() != null ? purchaseOrderDbModel.getMargin() : null);
        values.put(STATUS, purchaseOrderDbModel.getStatus() != null ? purchaseOrderDbModel.getStatus() : null);
        values.put(CUSTOMER_NAME, purchaseOrderDbModel.getCustomerCode() != null ? purchaseOrderDbModel.getCustomerCode() : null);
        values.put(RATE_DIFFERENCE, purchaseOrderDbModel.getRateDifference() != null ? purchaseOrderDbModel.getRateDifference() : null);
        values.put(IMEI_NO, purchaseOrderDbModel.getImeiNo() != null ? purchaseOrderDbModel.getImeiNo() : null);
        values.put(TYPE_CODE, purchaseOrderDbModel.getTypeCode() != null ? purchaseOrderDbModel.getTypeCode() : null);
        values.put(ITEM_CODE, purchaseOrderDbModel.getItemCode() != null ? purchaseOrderDbModel.getItemCode() : null);
        values.put(STYLE_CODE, purchaseOrderDbModel.getStyleCode() != null ? purchaseOrderDbModel.getStyleCode() : null);
        values.put(BRAND_CODE, purchaseOrderDbModel.getBrandCode() != null ? purchaseOrderDbModel.getBrandCode() : null);
        values.put(MAJOR_GROUP_CODE, purchaseOrderDbModel.getMajorGroupCode() != null ? purchaseOrderDbModel.getMajorGroupCode() : null);
        values.put(MAJOR_SUB_GROUP_CODE, purchaseOrderDbModel.getMajorSubGroupCode() != null ? purchaseOrderDbModel.getMajorSubGroupCode() : null);
        values.put(SIZE_GROUP_NAME, purchaseOrderDbModel.getSizeGroupName() != null ? purchaseOrderDbModel.getSizeGroupName() : null);
        values.put(TOTAL_MRP, purchaseOrderDbModel.getTotalMrp() != null ? purchaseOrderDbModel.getTotalMrp() : null);

        return values;
    }

    public PurchaseOrderDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    public String getTableName() {

        return TABLE_NAME;
    }

    /**
     * whereCondition is the report's filter, e.g. "where brandname = 'X'", or null for all rows.
     */
    public List<PurchaseOrderDbModel> selectOrderReport(String whereCondition) throws DAOException {
        // A null filter becomes an empty string, and any other filter gets one leading space; for
        // example, "where status = 1" becomes " where status = 1". The text is passed on verbatim,
        // so it must be complete SQL that carries its own where keyword.
        return selectAllWhereCondition(whereCondition == null ? "" : " " + whereCondition);
    }
}
