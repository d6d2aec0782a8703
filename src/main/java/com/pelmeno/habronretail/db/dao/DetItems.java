/*
 * Maps rows of the DetItems SQLite table to DetItemsDbModel and back, for BaseDAO. CREATE_TABLE
 * declares twenty-two columns from the name constants. fromCursor reads those same columns into a
 * model, and values or its static twin valuesGet turn a model into ContentValues with one entry
 * per column. The table has no _id column and no primary key, so nothing in the schema stops two
 * identical rows.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class DetItems extends BaseDAO<DetItemsDbModel>{
    /**
     * These constants are the only source of each column name: CREATE_TABLE, fromCursor, values
     * and valuesGet all use them. Renaming one renames the column throughout this class. A table
     * already on a device keeps the old name, because CREATE TABLE IF NOT EXISTS skips an existing
     * table.
     */
    public static String ITEM_SR_NO = "itemSrNo";
    public static String ITEM_ID = "itemId";
    public static String MAJOR_GROUP = "majorGroup";
    public static String SUB_GROUP = "subGroup";
    public static String TYPE = "type";
    public static String BRAND = "brand";
    public static String ITEM_SIZE_CD = "itemSizeCd";
    public static String ITEM_SIZE = "itemSize";
    public static String STYLE = "style";
    public static String ARTICLE_NO = "articleNo";
    public static String COLOR = "color";
    /**
     * Prft, PrftDown and RtDiff are declared DOUBLE, which SQLite gives REAL affinity, so text
     * that reads as a number is stored as a floating-point value.
     */
    public static String PRFT = "Prft";
    public static String PRFT_DOWN = "PrftDown";
    public static String RT_DIFF = "RtDiff";
    public static String COMPANY_BARCODE = "CompanyBarcode";
    /**
     * WaitQty is declared TEXT, so unlike the DOUBLE columns a numeric string keeps its text form
     * and sorts as text, for example "10" before "9".
     */
    public static String WAIT_QTY = "WaitQty";
    public static String FCD = "FCd";
    public static String SIZE_GROUP = "SizeGrp";
    public static String UUID = "uuid";
    public static String VAT = "vat";
    public static String CUST_CODE = "custcode";
    public static String HSN_CODE = "hsncode";

    public static final String TABLE_NAME = "DetItems";

    /**
     * Every column is nullable and there is no PRIMARY KEY or UNIQUE constraint, so inserting the
     * same item twice gives two rows, each with its own hidden rowid. INTEGER columns have INTEGER
     * affinity: "42" is stored as the integer 42, while "A42" stays text.
     */
    public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + ITEM_SR_NO + " INTEGER,"
            + ITEM_ID + " INTEGER,"
            + MAJOR_GROUP + " INTEGER,"
            + SUB_GROUP + " INTEGER,"
            + TYPE + " INTEGER,"
            + BRAND + " INTEGER,"
            + ITEM_SIZE_CD + " INTEGER,"
            + ITEM_SIZE + " TEXT,"
            + STYLE + " INTEGER,"
            + ARTICLE_NO + " TEXT,"
            + COLOR + " TEXT,"
            + PRFT + " DOUBLE,"
            + PRFT_DOWN + " DOUBLE,"
            + RT_DIFF + " DOUBLE,"
            + COMPANY_BARCODE + " TEXT,"
            + WAIT_QTY + " TEXT,"
            + FCD + " INTEGER,"
            + SIZE_GROUP + " TEXT,"
            + UUID + " TEXT,"
            + VAT + " DOUBLE,"
            + CUST_CODE + " TEXT,"
            + HSN_CODE + " TEXT"
            + ");";

    public DetItems(Context context, SQLiteDatabase writableDatabase) {
        super(context, writableDatabase);
    }

    @Override
    public DetItemsDbModel fromCursor(Cursor cursor) {
        DetItemsDbModel model = new DetItemsDbModel();
        // Reads every column by the constant used in CREATE_TABLE, in schema order. Each value
        // goes through extractStringOrNull, including the INTEGER and DOUBLE columns.
        model.setItemSrNo(CursorUtils.extractStringOrNull(cursor, ITEM_SR_NO));
        model.setItemId(CursorUtils.extractStringOrNull(cursor, ITEM_ID));
        model.setMajorGroup(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP));
        model.setSubGroup(CursorUtils.extractStringOrNull(cursor, SUB_GROUP));
        model.setType(CursorUtils.extractStringOrNull(cursor, TYPE));
        model.setBrand(CursorUtils.extractStringOrNull(cursor, BRAND));
        model.setItemSizeCd(CursorUtils.extractStringOrNull(cursor, ITEM_SIZE_CD));
        model.setItemSize(CursorUtils.extractStringOrNull(cursor, ITEM_SIZE));
        model.setStyle(CursorUtils.extractStringOrNull(cursor, STYLE));
        model.setArticleNo(CursorUtils.extractStringOrNull(cursor, ARTICLE_NO));
        model.setColor(CursorUtils.extractStringOrNull(cursor, COLOR));
        model.setPrft(CursorUtils.extractStringOrNull(cursor, PRFT));
        model.setPrftDown(CursorUtils.extractStringOrNull(cursor, PRFT_DOWN));
        model.setRtDiff(CursorUtils.extractStringOrNull(cursor, RT_DIFF));
        model.setCompanyBarcode(CursorUtils.extractStringOrNull(cursor, COMPANY_BARCODE));
        model.setWaitQty(CursorUtils.extractStringOrNull(cursor, WAIT_QTY));
        model.setFCd(CursorUtils.extractStringOrNull(cursor, FCD));
        model.setSizeGrp(CursorUtils.extractStringOrNull(cursor, SIZE_GROUP));
        model.setUuid(CursorUtils.extractStringOrNull(cursor, UUID));
        model.setVat(CursorUtils.extractStringOrNull(cursor, VAT));
        model.setCustCode(CursorUtils.extractStringOrNull(cursor, CUST_CODE));
        model.setHsnCode(CursorUtils.extractStringOrNull(cursor, HSN_CODE));
        return model;
    }

    @Override
    public ContentValues values(DetItemsDbModel model) {
        ContentValues values = new ContentValues();
        // Puts all twenty-two columns, including null ones. An update built from this map
        // therefore overwrites every column, and any field the model leaves null becomes SQL NULL.
        values.put(ITEM_SR_NO, model.getItemSrNo() != null ? model.getItemSrNo() : null);
        values.put(ITEM_ID, model.getItemId() != null ? model.getItemId() : null);
        values.put(MAJOR_GROUP, model.getMajorGroup() != null ? model.getMajorGroup() : null);
        values.put(SUB_GROUP, model.getSubGroup() != null ? model.getSubGroup() : null);
        values.put(TYPE, model.getType() != null ? model.getType() : null);
        values.put(BRAND, model.getBrand() != null ? model.getBrand() : null);
        values.put(ITEM_SIZE_CD, model.getItemSizeCd() != null ? model.getItemSizeCd() : null);
        values.put(ITEM_SIZE, model.getItemSize() != null ? model.getItemSize() : null);
        values.put(STYLE, model.getStyle() != null ? model.getStyle() : null);
        values.put(ARTICLE_NO, model.getArticleNo() != null ? model.getArticleNo() : null);
        values.put(COLOR, model.getColor() != null ? model.getColor() : null);
        values.put(PRFT, model.getPrft() != null ? model.getPrft() : null);
        values.put(PRFT_DOWN, model.getPrftDown() != null ? model.getPrftDown() : null);
        values.put(RT_DIFF, model.getRtDiff() != null ? model.getRtDiff() : null);
        values.put(COMPANY_BARCODE, model.getCompanyBarcode() != null ? model.getCompanyBarcode() : null);
        values.put(WAIT_QTY, model.getWaitQty() != null ? model.getWaitQty() : null);
        values.put(FCD, model.getFCd() != null ? model.getFCd() : null);
        values.put(SIZE_GROUP, model.getSizeGrp() != null ? model.getSizeGrp() : null);
        values.put(UUID, model.getUuid() != null ? model.getUuid() : null);
        values.put(VAT, model.getVat() != null ? model.getVat() : null);
        values.put(CUST_CODE, model.getCustCode() != null ? model.getCustCode() : null);
        values.put(HSN_CODE, model.getHsnCode() != null ? model.getHsnCode() : null);
        return values;
    }

    /**
     * Static copy of values() with identical keys and values, usable without a DAO instance. A
     * column added to or removed from one must be changed in the other too, or rows written
     * through the two paths will differ.
     */
    public static ContentValues valuesGet(DetItemsDbModel model) {
        ContentValues values = new ContentValues();
        values.put(ITEM_SR_NO, model.getItemSrNo() != null ? model.getItemSrNo() : null);
        values.put(ITEM_ID, model.getItemId() != null ? model.getItemId() : null);
        values.put(MAJOR_GROUP, model.getMajorGroup() != null ? model.getMajorGroup() : null);
        values.put(SUB_GROUP, model.getSubGroup() != null ? model.getSubGroup() : null);
        values.put(TYPE, model.getType() != null ? model.getType() : null);
        values.put(BRAND, model.getBrand() != null ? model.getBrand() : null);
        values.put(ITEM_SIZE_CD, model.getItemSizeCd() != null ? model.getItemSizeCd() : null);
        values.put(ITEM_SIZE, model.getItemSize() != null ? model.getItemSize() : null);
        values.put(STYLE, model.getStyle() != null ? model.getStyle() : null);
        values.put(ARTICLE_NO, model.getArticleNo() != null ? model.getArticleNo() : null);
        values.put(COLOR, model.getColor() != null ? model.getColor() : null);
        values.put(PRFT, model.getPrft() != null ? model.getPrft() : null);
        values.put(PRFT_DOWN, model.getPrftDown() != null ? model.getPrftDown() : null);
        values.put(RT_DIFF, model.getRtDiff() != null ? model.getRtDiff() : null);
        values.put(COMPANY_BARCODE, model.getCompanyBarcode() != null ? model.getCompanyBarcode() : null);
        values.put(WAIT_QTY, model.getWaitQty() != null ? model.getWaitQty() : null);
        values.put(FCD, model.getFCd() != null ? model.getFCd() : null);
        values.put(SIZE_GROUP, model.getSizeGrp() != null ? model.getSizeGrp() : null);
        values.put(UUID, model.getUuid() != null ? model.getUuid() : null);
        values.put(VAT, model.getVat() != null ? model.getVat() : null);
        values.put(CUST_CODE, model.getCustCode() != null ? model.getCustCode() : null);
        values.put(HSN_CODE, model.getHsnCode() != null ? model.getHsnCode() : null);
        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public DetItemsDbModel findByPrimaryKey(Long key) throws DAOException {
        return null;
    }

    @Override
    public boolean exists(Long key) throws DAOException {
        return false;
    }

    @Override
    public void delete(Long key) throws DAOException {

    }
}
