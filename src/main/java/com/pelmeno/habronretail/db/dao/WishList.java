/*
 * Maps rows of the wishlist SQLite table to WishListDbModel objects and back, as a BaseDAO
 * subclass. Apart from the _id key, every column is TEXT, so the inward, outward, closing,
 * purchase date and MRP rate fields are all held as strings. The column-name constants are shared
 * by CREATE_TABLE, fromCursor and values. fromCursor and values each handle the same seventeen
 * data columns, so a new column has to be added to the constants, the DDL and both methods
 * together.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class WishList extends BaseDAO<WishListDbModel> {
    /**
     * These names serve as both DDL identifiers and cursor lookup keys. TYPE has the upper-case
     * value "TYPE", and SQLite matches column names without regard to case.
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
    public static String PARTY = "Party";

    public static final String TABLE_NAME = "wishlist";

    /**
     * MRP_RATE sits second here even though it is declared later. The order has no effect on
     * reading or writing, because both address columns by name. IF NOT EXISTS leaves an existing
     * table with its old schema, so a column added here only appears in newly created databases.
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
            + PARTY + " TEXT);";

    /**
     * The context and database handle go straight to BaseDAO. This class keeps no state of its
     * own.
     */
    public WishList(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public WishListDbModel fromCursor(Cursor c) {
        // Builds a fresh model from _id plus all seventeen data columns. The closing value goes
        // through setCloasing, the model's own name for that setter.
        WishListDbModel wishListDbModel = new WishListDbModel();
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
        return wishListDbModel;
    }

    @Override
    public WishListDbModel findByPrimaryKey(Long aLong) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long aLong) throws DAOException {

    }

    @Override
    public ContentValues values(WishListDbModel model) {
        // Each ternary yields the getter's value whichever branch runs, so a null field is stored
        // as SQL NULL. Because _id is omitted, an insert made from this map gets its key from
        // AUTOINCREMENT.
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
        // Party is the last of the seventeen entries, matching the seventeen reads in fromCursor.
        values.put(PARTY, (model.getParty() != null) ? model.getParty() : null);
        return values;
    }

    @Override
    public boolean exists(Long aLong) throws DAOException {
        return false;
    }

}
