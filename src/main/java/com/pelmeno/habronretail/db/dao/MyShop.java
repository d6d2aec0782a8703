/*
 * Defines the myshop SQLite table and converts between its rows and MyShopModel for the BaseDAO it
 * extends. CREATE_TABLE declares nineteen data columns plus _id. fromCursor reads all twenty into
 * a model, while values and its static twin valuesGet write the nineteen data columns back as
 * ContentValues. The column names are repeated as string literals in all four places, so a rename
 * or a new column has to be made in each one.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MyShop extends BaseDAO<MyShopModel> {
    /**
     * Id is a public, non-final static. CREATE_TABLE is built from it once at class
     * initialization, so reassigning it later changes the cursor lookup but not the table.
     */
    public static String Id = "_id";
    public static final String TABLE_NAME = "myshop";
    /**
     * Because of IF NOT EXISTS, this only takes effect on a database without a myshop table; an
     * existing table keeps its old columns. AUTOINCREMENT also means SQLite never reuses an _id,
     * even after the row holding it is deleted.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            +"Srno"+" INTEGER,"
            + "Uuid TEXT,"
            + "BarcodeNo TEXT,"
            + "InWard REAL,"
            + "OutWard REAL,"
            + "Closing REAL,"
            + "PurDate TEXT,"
            + "Type TEXT,"
            + "MrpRate REAL,"
            + "ItemName TEXT,"
            + "ArticleNo TEXT,"
            + "ItemSize TEXT,"
            + "Color TEXT,"
            + "Brand TEXT,"
            + "Style TEXT,"
            + "MajorGroup TEXT,"
            + "SubGroup TEXT,"
            + "Party TEXT,"
            + "itemsrno INTEGER);";

    public MyShop(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Only _id goes through extractIntOrNull. Every other column, including the INTEGER Srno and
     * itemsrno and the REAL InWard, OutWard, Closing and MrpRate, is read through
     * CursorUtils.extractStringOrNull, and the model setters receive those results.
     */
    @Override
    public MyShopModel fromCursor(Cursor cursor) {

        MyShopModel model = new MyShopModel();
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
        model.setSrno(CursorUtils.extractStringOrNull(cursor, "Srno"));
        model.setUuid(CursorUtils.extractStringOrNull(cursor,"Uuid"));
        model.setBarcodeNo(CursorUtils.extractStringOrNull(cursor,"BarcodeNo"));
        model.setInWard(CursorUtils.extractStringOrNull(cursor,"InWard"));
        model.setOutWard(CursorUtils.extractStringOrNull(cursor,"OutWard"));
        model.setCloasing(CursorUtils.extractStringOrNull(cursor,"Closing"));
        model.setPurDate(CursorUtils.extractStringOrNull(cursor,"PurDate"));
        model.setMrpRate(CursorUtils.extractStringOrNull(cursor,"MrpRate"));
        model.setItemName(CursorUtils.extractStringOrNull(cursor,"ItemName"));
        model.setArticleNo(CursorUtils.extractStringOrNull(cursor,"ArticleNo"));
        model.setItemSize(CursorUtils.extractStringOrNull(cursor,"ItemSize"));
        model.setColor(CursorUtils.extractStringOrNull(cursor,"Color"));
        model.setBrand(CursorUtils.extractStringOrNull(cursor,"Brand"));
        model.setStyle(CursorUtils.extractStringOrNull(cursor,"Style"));
        model.setType(CursorUtils.extractStringOrNull(cursor,"Type"));
        model.setMajorGroup(CursorUtils.extractStringOrNull(cursor,"MajorGroup"));
        model.setSubGroup(CursorUtils.extractStringOrNull(cursor,"SubGroup"));
        model.setParty(CursorUtils.extractStringOrNull(cursor,"Party"));
        model.setItemSrNo(CursorUtils.extractStringOrNull(cursor,"itemsrno"));
        return model;
    }

    @Override
    public ContentValues values(MyShopModel model) {

        // _id is left out, so an inserted row takes its id from AUTOINCREMENT rather than from the
        // model. Each key must be the same literal used in CREATE_TABLE; a key with no matching
        // column makes SQLite reject the insert or update.
        ContentValues values = new ContentValues();

        // The ternary returns the getter's value on both branches, so a null field is still put,
        // as an explicit SQL NULL, rather than skipped.
        values.put("Srno", model.getSrno()==null?null:model.getSrno());
        values.put("Uuid",model.getUuid()==null?null:model.getUuid());
        values.put("BarcodeNo",model.getBarcodeNo()==null?null:model.getBarcodeNo());
        values.put("InWard",model.getInWard()==null?null:model.getInWard());
        values.put("OutWard",model.getOutWard()==null?null:model.getOutWard());
        values.put("Closing",model.getCloasing()==null?null:model.getCloasing());
        values.put("PurDate",model.getPurDate()==null?null:model.getPurDate());
        values.put("MrpRate",model.getMrpRate()==null?null:model.getMrpRate());
        values.put("ItemName",model.getItemName()==null?null:model.getItemName());
        values.put("ArticleNo",model.getArticleNo()==null?null:model.getArticleNo());
        values.put("ItemSize",model.getItemSize()==null?null:model.getItemSize());
        values.put("Color",model.getColor()==null?null:model.getColor());
        values.put("Brand",model.getBrand()==null?null:model.getBrand());
        values.put("Style",model.getStyle()==null?null:model.getStyle());
        values.put("Type",model.getType()==null?null:model.getType());
        values.put("MajorGroup",model.getMajorGroup()==null?null:model.getMajorGroup());
        values.put("SubGroup",model.getSubGroup()==null?null:model.getSubGroup());
        values.put("Party",model.getParty()==null?null:model.getParty());
        values.put("itemsrno",model.getItemSrNo()==null?null:model.getItemSrNo());

        return values;
    }
    /**
     * Builds the same nineteen keys as values, in the same order, but as a static method, so
     * callers can produce a row without a DAO instance, Context or database. The two bodies must
     * be edited together to stay in step.
     */
    public static ContentValues valuesGet(MyShopModel model) {

        ContentValues values = new ContentValues();

        values.put("Srno", model.getSrno()==null?null:model.getSrno());
        values.put("Uuid",model.getUuid()==null?null:model.getUuid());
        values.put("BarcodeNo",model.getBarcodeNo()==null?null:model.getBarcodeNo());
        values.put("InWard",model.getInWard()==null?null:model.getInWard());
        values.put("OutWard",model.getOutWard()==null?null:model.getOutWard());
        values.put("Closing",model.getCloasing()==null?null:model.getCloasing());

        values.put("PurDate",model.getPurDate()==null?null:model.getPurDate());
        values.put("MrpRate",model.getMrpRate()==null?null:model.getMrpRate());
        values.put("ItemName",model.getItemName()==null?null:model.getItemName());
        values.put("ArticleNo",model.getArticleNo()==null?null:model.getArticleNo());
        values.put("ItemSize",model.getItemSize()==null?null:model.getItemSize());
        values.put("Color",model.getColor()==null?null:model.getColor());
        values.put("Brand",model.getBrand()==null?null:model.getBrand());
        values.put("Style",model.getStyle()==null?null:model.getStyle());
        values.put("Type",model.getType()==null?null:model.getType());
        values.put("MajorGroup",model.getMajorGroup()==null?null:model.getMajorGroup());
        values.put("SubGroup",model.getSubGroup()==null?null:model.getSubGroup());
        values.put("Party",model.getParty()==null?null:model.getParty());
        values.put("itemsrno",model.getItemSrNo()==null?null:model.getItemSrNo());

        return values;
    }

    @Override
    public MyShopModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }
}
