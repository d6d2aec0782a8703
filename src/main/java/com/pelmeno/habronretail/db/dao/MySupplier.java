/*
 * Defines the mysupplier SQLite table and converts between its rows and SupplierProductModel for
 * the BaseDAO it extends. The layout matches the myshop table minus its Srno column: eighteen data
 * columns plus _id. fromCursor reads all nineteen into a model, and values and the static
 * valuesGet write the eighteen data columns back as ContentValues. Column names appear as literals
 * in the DDL and in each of the three mapping methods, so they must be changed together.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.SupplierProductModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MySupplier extends BaseDAO<SupplierProductModel> {
    /**
     * CREATE_TABLE reads Id once at class initialization, so reassigning this non-final field
     * later affects only the cursor lookup, not the table.
     */
    public static String Id = "_id";
    public static final String TABLE_NAME = "mysupplier";
    /**
     * IF NOT EXISTS leaves an existing mysupplier table as it is, so column changes here only
     * reach newly created databases. The REAL columns convert numeric text such as "12.50" to the
     * floating-point 12.5, while text that is not a number stays text.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, "

            +"Uuid TEXT,"
            +"BarcodeNo TEXT,"
            +"InWard REAL,"
            +"OutWard REAL,"
            +"Closing REAL,"
            +"PurDate TEXT,"
            +"Type TEXT,"
            +"MrpRate REAL,"
            +"ItemName TEXT,"
            +"ArticleNo TEXT,"
            +"ItemSize TEXT,"
            +"Color TEXT,"
            +"Brand TEXT,"
            +"Style TEXT,"
            +"MajorGroup TEXT,"
            +"SubGroup TEXT,"
            +"Party TEXT,"
            +"itemsrno INTEGER);";

    public MySupplier(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public SupplierProductModel fromCursor(Cursor cursor) {

        SupplierProductModel model = new SupplierProductModel();
        // Only _id is read with extractIntOrNull. Every other column, including the REAL amounts
        // and the INTEGER itemsrno, goes through extractStringOrNull, so numeric columns reach the
        // model through the string extractor.
        model.setId(CursorUtils.extractIntOrNull(cursor, Id));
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
        model.setItemSrNo((CursorUtils.extractStringOrNull(cursor,"itemsrno")));


        return model;
    }

    @Override
    public ContentValues values(SupplierProductModel model) {

        // _id is not included, so on insert AUTOINCREMENT supplies it, and SQLite does not reuse
        // it after a delete. A key that names no column in CREATE_TABLE makes SQLite reject the
        // insert or update.
        ContentValues values = new ContentValues();

        // Both ternary branches give the getter's value, so a null field is written as an explicit
        // SQL NULL instead of the key being left out.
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
     * Static copy of values with the same eighteen keys, usable without a DAO instance or open
     * database. It has to change whenever values or the table changes, or the two will write
     * different rows.
     */
    public static ContentValues valuesGet(SupplierProductModel model) {

        ContentValues values = new ContentValues();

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
    public SupplierProductModel findByPrimaryKey(Long id) throws DAOException {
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
