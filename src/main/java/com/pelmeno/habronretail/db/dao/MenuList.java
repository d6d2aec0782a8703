/*
 * Maps rows of the menu_list table to MenuListDbModel and back. fromCursor reads the current
 * cursor row into a model: _id as an int, the menu number and menu name as strings. values and the
 * static valuesGet both turn a model into ContentValues for those two columns, without _id. The
 * column constants tie CREATE_TABLE, fromCursor and both writers together.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class MenuList extends BaseDAO<MenuListDbModel> {

    public static final String TABLE_NAME = "menu_list";
    public static String Id = "_id";
    public static String MENU_NUM = "mo";
    public static String MENU_NAME = "menu_name";

    /**
     * Gives "CREATE TABLE IF NOT EXISTS menu_list (_id INTEGER PRIMARY KEY AUTOINCREMENT, mo
     * TEXT,menu_name TEXT);". IF NOT EXISTS leaves an existing table untouched.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (" +
            Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            MENU_NUM+" TEXT," +
            MENU_NAME+" TEXT" +
            ");";

    public MenuList(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public void delete(Long id) throws DAOException {

    }

    @Override
    public boolean exists(Long id) throws DAOException {
        return false;
    }

    @Override
    public MenuListDbModel findByPrimaryKey(Long id) throws DAOException {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public MenuListDbModel fromCursor(Cursor cursor) {
        MenuListDbModel menuListDbModel = new MenuListDbModel();
        menuListDbModel.setId(
                CursorUtils.extractIntOrNull(
                        cursor,
                        Id));
        // The menu number lives in a TEXT column, so it comes back exactly as written. For
        // example, "01" stays "01".
        menuListDbModel.setMenuNum(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MENU_NUM));
        menuListDbModel.setMenuName(
                CursorUtils.extractStringOrNull(
                        cursor,
                        MENU_NAME));

        return menuListDbModel;
    }

    @Override
    public ContentValues values(MenuListDbModel content) {
        // _id is left out, so on insert AUTOINCREMENT assigns it.
        final ContentValues contentValues = new ContentValues();

        // Null values are still put, which writes NULL into the column.
        contentValues.put(
                MENU_NUM,
                content.getMenuNum() != null
                        ? content.getMenuNum()
                        : null);

        contentValues.put(
                MENU_NAME,
                content.getMenuName() != null
                        ? content.getMenuName()
                        : null);

        return contentValues;
    }
    /**
     * Produces the same two keys as values but is static, so it needs no MenuList instance,
     * context or database. A change to the column mapping has to be made in both methods.
     */
    public static ContentValues valuesGet(MenuListDbModel content) {
        final ContentValues contentValues = new ContentValues();

        contentValues.put(
                MENU_NUM,
                content.getMenuNum() != null
                        ? content.getMenuNum()
                        : null);

        contentValues.put(
                MENU_NAME,
                content.getMenuName() != null
                        ? content.getMenuName()
                        : null);

        return contentValues;
    }
}
