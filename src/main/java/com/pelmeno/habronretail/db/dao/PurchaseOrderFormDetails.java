/*
 * Stores purchase order form detail lines in a local SQLite table and converts between its rows
 * and PurchaseOrderFormDetailsDBModel objects. The static column-name strings are the shared
 * vocabulary of CREATE_TABLE, fromCursor, values and the query helpers, so renaming a column means
 * changing one constant. values builds a ContentValues map of every column except the key, and
 * fromCursor turns one cursor row back into a model. selectLastRowFromPurchaseOrderFormDetails and
 * selectMaxId read through the database handle given to the base class constructor. CREATE_TABLE
 * must have been executed on that database before any row is read or written.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class PurchaseOrderFormDetails extends BaseDAO<PurchaseOrderFormDetailsDBModel> {

    public static final String TABLE_NAME = "PurchaseOrderFormDetails";

    /**
     * These column names are static but not final. CREATE_TABLE copies their values once, when the
     * class is initialised, so reassigning one later changes fromCursor, values and the queries
     * but not the create statement.
     */
    public static String Id = "Local_Ide";
    public static String VENDOR_CODE = "Vcd";
    public static String VENDOR_NAME = "VenderName";
    public static String VENDOR_CITY = "VenderCity";
    public static String TRDT = "Trdt";
    public static String IMEINO = "Imeino";
    public static String IMAGEFILENAME = "ImgFileName";
    public static String IMAGEURL_AFTER_UPLOADING = "ImageUrl_After_Uploading";
    public static String IMAGE_LOCALFILENAME_WITHPATH = "ImgLocalFileNameWithPath";
    public static String MAJOR_GROUP_CODE = "MajorGroupCode";
    public static String MAJOR_GROUP_NAME = "MajorGroupName";
    public static String SUBGROUP_CODE = "SubGroupCode";
    public static String SUBGROUP_NAME = "SubGroupName";
    public static String ITEM_CODE = "ItemCode";
    public static String ITEM_NAME = "ItemName";
    public static String BRAND_CODE = "BrandCode";
    public static String BRAND_NAME = "BrandName";
    public static String TYPE_CODE = "TypeCode";
    public static String TYPE_NAME = "TypeName";
    public static String ARTICLE_NO = "ArticleNo";
    public static String STYLE_CODE = "StyleCode";
    public static String STYLE_NAME = "StyleName";
    public static String COLOR = "Color";
    public static String SIZE_GRP_CODE = "SizeGrpCd";
    public static String SIZE_GRP_NAME = "SizeGrpName";
    public static String TOTAL_QTY = "TotalQty";
    public static String QTY = "Qty";
    public static String MRP = "Mrp";
    public static String SALE_RATE = "SaleRate";
    public static String DISCOUNT = "Discount";
    public static String PURCHASE_RATE = "PurchaseRate";
    public static String MARGIN = "Margin";
    public static String NARRATION = "Narration";
    public static String STATUS = "Status";
    public static String UPLOADED_IDE = "Uploaded_Ide";


    /**
     * Local_Ide is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and does
     * not reuse them after deletes. Quantities, rates, discount and margin are TEXT, so in SQL
     * they compare and sort as strings; for example "10" sorts before "9". IF NOT EXISTS makes
     * re-running the statement harmless, but it also leaves an existing table with its old columns
     * when a column is added here.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            VENDOR_CODE + " INTEGER," +
            VENDOR_NAME + " TEXT," +
            VENDOR_CITY + " TEXT," +
            TRDT + " DATE," +
            IMAGEURL_AFTER_UPLOADING + " TEXT," +
            IMAGE_LOCALFILENAME_WITHPATH + " TEXT," +
            IMAGEFILENAME + " TEXT," +
            IMEINO + " TEXT," +
            MAJOR_GROUP_CODE + " TEXT," +
            MAJOR_GROUP_NAME + " TEXT," +
            SUBGROUP_CODE + " TEXT," +
            SUBGROUP_NAME + " TEXT," +
            ITEM_CODE + " TEXT," +
            ITEM_NAME + " TEXT," +
            BRAND_CODE + " TEXT," +
            BRAND_NAME + " TEXT," +
            TYPE_CODE + " TEXT," +
            TYPE_NAME + " TEXT," +
            STYLE_CODE + " TEXT," +
            STYLE_NAME + " TEXT," +
            ARTICLE_NO + " TEXT," +
            COLOR + " TEXT," +
            SIZE_GRP_CODE + " TEXT," +
            SIZE_GRP_NAME + " TEXT," +
            TOTAL_QTY + " TEXT," +
            QTY + " TEXT," +
            MRP + " TEXT," +
            SALE_RATE + " TEXT," +
            DISCOUNT + " TEXT," +
            PURCHASE_RATE + " TEXT," +
            MARGIN + " TEXT," +
            NARRATION + " TEXT," +
            STATUS + " TEXT," +
            UPLOADED_IDE + " TEXT" +
            ")";


    /**
     * Hands the context and the open database to BaseDAO; the query below reaches that database
     * through the inherited db field.
     */
    public PurchaseOrderFormDetails(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public void delete(Long pk) throws DAOException {

    }

    @Override
    public boolean exists(Long pk) throws DAOException {
        return false;
    }

    /**
     * Builds one model from the row the cursor currently points at, and does not move the cursor
     * itself. Each value is looked up by column name, so the column order in CREATE_TABLE does not
     * matter. Local_Ide is read as an int and every other column, including the INTEGER vendor
     * code, is read as a string; the Discount column fills the model's purchase discount.
     */
    @Override
    public PurchaseOrderFormDetailsDBModel fromCursor(Cursor cursor) {
        PurchaseOrderFormDetailsDBModel model = new PurchaseOrderFormDetailsDBModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setVcd(CursorUtils.extractStringOrNull(cursor, VENDOR_CODE));
        model.setVenderName(CursorUtils.extractStringOrNull(cursor, VENDOR_NAME));
        model.setVendorCity(CursorUtils.extractStringOrNull(cursor, VENDOR_CITY));
        model.setTrdt(CursorUtils.extractStringOrNull(cursor, TRDT));
        model.setImgUrl_After_Uploading(CursorUtils.extractStringOrNull(cursor, IMAGEURL_AFTER_UPLOADING));
        model.setImgLocalFileNameWithPath(CursorUtils.extractStringOrNull(cursor, IMAGE_LOCALFILENAME_WITHPATH));
        model.setImgFileName(CursorUtils.extractStringOrNull(cursor, IMAGEFILENAME));
        model.setImeiNo(CursorUtils.extractStringOrNull(cursor, IMEINO));
        model.setMajorGroupCode(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_CODE));
        model.setMajorGroupName(CursorUtils.extractStringOrNull(cursor, MAJOR_GROUP_NAME));
        model.setSubGroupCode(CursorUtils.extractStringOrNull(cursor, SUBGROUP_CODE));
        model.setSubGroupName(CursorUtils.extractStringOrNull(cursor, SUBGROUP_NAME));
        model.setItemCode(CursorUtils.extractStringOrNull(cursor, ITEM_CODE));
        model.setItemName(CursorUtils.extractStringOrNull(cursor, ITEM_NAME));
        model.setBrandCode(CursorUtils.extractStringOrNull(cursor, BRAND_CODE));
        model.setBrandName(CursorUtils.extractStringOrNull(cursor, BRAND_NAME));
        model.setTypeCode(CursorUtils.extractStringOrNull(cursor, TYPE_CODE));
        model.setTypeName(CursorUtils.extractStringOrNull(cursor, TYPE_NAME));
        model.setStyleCode(CursorUtils.extractStringOrNull(cursor, STYLE_CODE));
        model.setStyleName(CursorUtils.extractStringOrNull(cursor, STYLE_NAME));
        model.setArticleNo(CursorUtils.extractStringOrNull(cursor, ARTICLE_NO));
        model.setColor(CursorUtils.extractStringOrNull(cursor, COLOR));
        model.setSizeGrpCd(CursorUtils.extractStringOrNull(cursor, SIZE_GRP_CODE));
        model.setSizeGrpName(CursorUtils.extractStringOrNull(cursor, SIZE_GRP_NAME));
        model.setTotalQty(CursorUtils.extractStringOrNull(cursor, TOTAL_QTY));
        model.setQty(CursorUtils.extractStringOrNull(cursor, QTY));
        model.setMrp(CursorUtils.extractStringOrNull(cursor, MRP));
        model.setSaleRate(CursorUtils.extractStringOrNull(cursor, SALE_RATE));
        model.setPurchaseDiscount(CursorUtils.extractStringOrNull(cursor, DISCOUNT));
        model.setPurchaseRate(CursorUtils.extractStringOrNull(cursor, PURCHASE_RATE));
        model.setMargin(CursorUtils.extractStringOrNull(cursor, MARGIN));
        model.setNarration(CursorUtils.extractStringOrNull(cursor, NARRATION));
        model.setStatus(CursorUtils.extractStringOrNull(cursor, STATUS));
        model.setUploaded_Ide(CursorUtils.extractStringOrNull(cursor, UPLOADED_IDE));
        return model;
    }

    @Override
    public PurchaseOrderFormDetailsDBModel findByPrimaryKey(Long pk) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Fills every column except Local_Ide, so SQLite assigns the id when this map is used for an
     * insert. Each getter's result goes in unchanged, so a null getter writes SQL NULL into its
     * column instead of leaving the key out of the map. The model's purchase discount goes to the
     * Discount column, mirroring fromCursor.
     */
    @Override
    public ContentValues values(PurchaseOrderFormDetailsDBModel model) {
        ContentValues values = new ContentValues();
        // Vcd has INTEGER affinity. If getVcd supplies text such as "042", SQLite stores the
        // integer 42, so the leading zero is not there when fromCursor reads the value back.
        values.put(VENDOR_CODE, model.getVcd() != null ? model.getVcd() : null);
        values.put(VENDOR_NAME, model.getVenderName() != null ? model.getVenderName() : null);
        values.put(VENDOR_CITY, model.getVendorCity() != null ? model.getVendorCity() : null);
        values.put(TRDT, model.getTrdt() != null ? model.getTrdt() : null);
        values.put(IMAGEURL_AFTER_UPLOADING, model.getImgUrl_After_Uploading() != null ? model.getImgUrl_After_Uploading() : null);
        values.put(IMAGE_LOCALFILENAME_WITHPATH, model.getImgLocalFileNameWithPath() != null ? model.getImgLocalFileNameWithPath() : null);
        values.put(IMAGEFILENAME, model.getImgFileName() != null ? model.getImgFileName() : null);
        values.put(IMEINO, model.getImeiNo() != null ? model.getImeiNo() : null);
        values.put(MAJOR_GROUP_CODE, model.getMajorGroupCode() != null ? model.getMajorGroupCode() : null);
        values.put(MAJOR_GROUP_NAME, model.getMajorGroupName() != null ? model.getMajorGroupName() : null);
        values.put(SUBGROUP_CODE, model.getSubGroupCode() != null ? model.getSubGroupCode() : null);
        values.put(SUBGROUP_NAME, model.getSubGroupName() != null ? model.getSubGroupName() : null);
        values.put(ITEM_CODE, model.getItemCode() != null ? model.getItemCode() : null);
        values.put(ITEM_NAME, model.getItemName() != null ? model.getItemName() : null);
        values.put(BRAND_CODE, model.getBrandCode() != null ? model.getBrandCode() : null);
        values.put(BRAND_NAME, model.getBrandName() != null ? model.getBrandName() : null);
        values.put(TYPE_CODE, model.getTypeCode() != null ? model.getTypeCode() : null);
        values.put(TYPE_NAME, model.getTypeName() != null ? model.getTypeName() : null);
        values.put(STYLE_CODE, model.getStyleCode() != null ? model.getStyleCode() : null);
        values.put(STYLE_NAME, model.getStyleName() != null ? model.getStyleName() : null);
        values.put(ARTICLE_NO, model.getArticleNo() != null ? model.getArticleNo() : null);
        values.put(COLOR, model.getColor() != null ? model.getColor() : null);
        values.put(SIZE_GRP_CODE, model.getSizeGrpCd() != null ? model.getSizeGrpCd() : null);
        values.put(SIZE_GRP_NAME, model.getSizeGrpName() != null ? model.getSizeGrpName() : null);
        values.put(TOTAL_QTY, model.getTotalQty() != null ? model.getTotalQty() : null);
        values.put(QTY, model.getQty() != null ? model.getQty() : null);
        values.put(MRP, model.getMrp() != null ? model.getMrp() : null);
        values.put(SALE_RATE, model.getSaleRate() != null ? model.getSaleRate() : null);
        values.put(DISCOUNT, model.getPurchaseDiscount() != null ? model.getPurchaseDiscount() : null);
        values.put(PURCHASE_RATE, model.getPurchaseRate() != null ? model.getPurchaseRate() : null);
        values.put(MARGIN, model.getMargin() != null ? model.getMargin() : null);
        values.put(NARRATION, model.getNarration() != null ? model.getNarration() : null);
        values.put(STATUS, model.getStatus() != null ? model.getStatus() : null);
        values.put(UPLOADED_IDE, model.getUploaded_Ide() != null ? model.getUploaded_Ide() : null);

        return values;
    }

    /**
     * Orders by Local_Ide descending with limit "1", so the list holds at most the single row with
     * the highest id. As long as rows are inserted through values, which never sets Local_Ide, and
     * AUTOINCREMENT ids only grow, that row is the newest insert. The null column list selects
     * every column so that fromCursor can find each one, and the finally block closes the cursor
     * even if building the list throws.
     */
    public List<PurchaseOrderFormDetailsDBModel> selectLastRowFromPurchaseOrderFormDetails() {
        Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, Id + " desc", "1");
        try {
            return toList(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * field is a column name, such as Id, and the table queried is always this DAO's own.
     */
    public int selectMaxId(String field) throws DAOException {
        return selectMaxField(field, TABLE_NAME);
    }
}
