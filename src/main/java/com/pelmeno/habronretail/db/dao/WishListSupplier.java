/*
 * Maps rows of the wishlistSupplier SQLite table to WishListSupplierDbModel objects and back, as a
 * BaseDAO subclass. The table repeats all the wishlist columns and adds a supplier code plus two
 * INTEGER columns, item serial number and status. As in the other DAOs, the column-name constants
 * are shared by CREATE_TABLE, fromCursor and values. Adding or renaming a column means changing
 * all three, and fromCursor and values each cover the same twenty data columns.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class WishListSupplier extends BaseDAO<WishListSupplierDbModel> {
    /**
     * These column names have the same values as those in WishList, but they are separate fields.
     * Changing one class's name does not affect the other table.
     */
    public static String Id = "_id";
    public static String UUID = "Uuid";
    public static String BARCODE_NO = "BarcodeNo";
    public static String INWARD = "Inward";
    public static String OUT_WARD = "Outward";
    public static String CLOSING = "Closing";
    public static String PUR_DATE = "PurDate";
    public static String MRP_RATE = "MrpRate";
    public static String ITEM_NAME = "ItemName";
    public static String ARTICLE_NO = "ArticleNo";
    public static String ITEM_SIZE = "ItemSize";
    public static String COLOR = "Color";
    public static String BRAND = "Brand";
    public static String STYLE = "Style";
    public static String TYPE = "TYPE";
    public static String MAJOR_GROUP = "MajorGroup";
    public static String SUB_GROUP = "SubGroup";
    /**
     * The supplier code is stored as TEXT, like the shared wishlist columns.
     */
    public static String SUPPLIER_CODE = "SupplierCode";
    public static String PARTY = "Party";
    /**
     * ItemSrno and Status are the only data columns declared INTEGER in this table. Every other
     * data column is TEXT.
     */
    public static String ITEM_SRNO = "ItemSrno";
    public static String STATUS = "Status";

    public static final String TABLE_NAME = "wishlistSupplier";

    /**
     * IF NOT EXISTS makes repeat runs harmless, but it also means an existing table keeps whatever
     * columns it was first created with. The INTEGER columns ItemSrno and Status come last. Their
     * affinity makes SQLite store numeric-looking text written to them as integers.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + Id
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + UUID + " TEXT, "
            + MRP_RATE + " TEXT, "
            + BARCODE_NO + " TEXT, "
            + INWARD + " TEXT, "
            + OUT_WARD + " TEXT, "
            + CLOSING + " TEXT, "
            + PUR_DATE + " TEXT, "
            + ITEM_NAME + " TEXT, "
            + ARTICLE_NO + " TEXT, "
            + ITEM_SIZE + " TEXT, "
            + COLOR + " TEXT, "
            + BRAND + " TEXT, "
            + STYLE + " TEXT, "
            + TYPE + " TEXT, "
            + MAJOR_GROUP + " TEXT, "
            + SUB_GROUP + " TEXT, "
            + SUPPLIER_CODE + " TEXT, "
            + PARTY + " TEXT, "
            + ITEM_SRNO + " INTEGER, "
            + STATUS + " INTEGER);";

    /**
     * The context and database handle go straight to BaseDAO. This class keeps no state of its
     * own.
     */
    public WishListSupplier(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public WishListSupplierDbModel fromCursor(Cursor c) {
        // Reads _id and all twenty data columns by name into a fresh model. The local is named
        // after the wishlist model but holds a supplier model.
        WishListSupplierDbModel wishListDbModel = new WishListSupplierDbModel();
        wishListDbModel.setId(CursorUtils.extractIntOrNull(c, Id));
        wishListDbModel.setBarcodeNo(CursorUtils.extractStringOrNull(c, BARCODE_NO));
        wishListDbModel.setUuid(CursorUtils.extractStringOrNull(c, UUID));
        wishListDbModel.setInWard(CursorUtils.extractStringOrNull(c, INWARD));
        wishListDbModel.setOutWard(CursorUtils.extractStringOrNull(c, OUT_WARD));
        wishListDbModel.setCloasing(CursorUtils.extractStringOrNull(c, CLOSING));
        wishListDbModel.setPurDate(CursorUtils.extractStringOrNull(c, PUR_DATE));
        wishListDbModel.setMrpRate(CursorUtils.extractStringOrNull(c, MRP_RATE));
        wishListDbModel.setItemName(CursorUtils.extractStringOrNull(c, ITEM_NAME));
        wishListDbModel.setArticleNo(CursorUtils.extractStringOrNull(c, ARTICLE_NO));
        wishListDbModel.setItemSize(CursorUtils.extractStringOrNull(c, ITEM_SIZE));
        wishListDbModel.setColor(CursorUtils.extractStringOrNull(c, COLOR));
        wishListDbModel.setBrand(CursorUtils.extractStringOrNull(c, BRAND));
        wishListDbModel.setStyle(CursorUtils.extractStringOrNull(c, STYLE));
        wishListDbModel.setType(CursorUtils.extractStringOrNull(c, TYPE));
        wishListDbModel.setMajorGroup(CursorUtils.extractStringOrNull(c, MAJOR_GROUP));
        wishListDbModel.setSubGroup(CursorUtils.extractStringOrNull(c, SUB_GROUP));
        wishListDbModel.setParty(CursorUtils.extractStringOrNull(c, PARTY));
        // The supplier-only fields follow the shared wishlist columns. Their order here is
        // irrelevant because each lookup is by name.
        wishListDbModel.setSupplierCode(CursorUtils.extractStringOrNull(c, SUPPLIER_CODE));
        // Item serial number and status are read with the string extractor even though their
        // columns have INTEGER affinity.
        wishListDbModel.setItemSrno(CursorUtils.extractStringOrNull(c, ITEM_SRNO));
        wishListDbModel.setStatus(CursorUtils.extractStringOrNull(c, STATUS));
        return wishListDbModel;
    }

    @Override
    public WishListSupplierDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long aLong) throws DAOException {

    }

    @Override
    public ContentValues values(WishListSupplierDbModel model) {
        // _id is left out, so an insert made from these values lets AUTOINCREMENT pick the key.
        // The first eighteen puts pass each getter's value through unchanged, so null becomes SQL
        // NULL.
        ContentValues values = new ContentValues();
        values.put(BARCODE_NO, (model.getBarcodeNo() != null) ? model.getBarcodeNo() : null);
        values.put(UUID, (model.getUuid() != null) ? model.getUuid() : null);
        values.put(INWARD, (model.getInWard() != null) ? model.getInWard() : null);
        values.put(OUT_WARD, (model.getOutWard() != null) ? model.getOutWard() : null);
        values.put(CLOSING, (model.getCloasing() != null) ? model.getCloasing() : null);
        values.put(PUR_DATE, (model.getPurDate() != null) ? model.getPurDate() : null);
        values.put(MRP_RATE, (model.getMrpRate() != null) ? model.getMrpRate() : null);
        values.put(ITEM_NAME, (model.getItemName() != null) ? model.getItemName() : null);
        values.put(ARTICLE_NO, (model.getArticleNo() != null) ? model.getArticleNo() : null);
        values.put(ITEM_SIZE, (model.getItemSize() != null) ? model.getItemSize() : null);
        values.put(COLOR, (model.getColor() != null) ? model.getColor() : null);
        values.put(BRAND, (model.getBrand() != null) ? model.getBrand() : null);
        values.put(STYLE, (model.getStyle() != null) ? model.getStyle() : null);
        values.put(TYPE, (model.getType() != null) ? model.getType() : null);
        values.put(MAJOR_GROUP, (model.getMajorGroup() != null) ? model.getMajorGroup() : null);
        values.put(SUB_GROUP, (model.getSubGroup() != null) ? model.getSubGroup() : null);
        values.put(PARTY, (model.getParty() != null) ? model.getParty() : null);
        values.put(SUPPLIER_CODE, (model.getSupplierCode() != null) ? model.getSupplierCode() : null);
        // Here there is no null guard. ContentValues.put picks its overload from the getter's
        // declared type, and a null object value is stored as NULL, the same as in the guarded
        // lines above.
        values.put(ITEM_SRNO, model.getItemSrno());
        // Status is the twentieth and final entry, matching the twenty reads in fromCursor.
        values.put(STATUS, model.getStatus());
        return values;
    }

    @Override
    public boolean exists(Long aLong) throws DAOException {
        return false;
    }

}
