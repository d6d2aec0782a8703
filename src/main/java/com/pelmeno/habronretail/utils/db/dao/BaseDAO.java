package com.pelmeno.habronretail.utils.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.utils.db.DbModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one table of one SQLiteDatabase. The subclass names the table and maps a row
 * to its model (fromCursor) and a model to a row (values). Rows are matched to models through
 * the _id column and the model's getId(). Column names come from the subclass's constants and
 * values are bound as parameters. Any failing query is thrown as a DAOException.
 */
public abstract class BaseDAO<T extends DbModel> {

    protected static final String ID = "_id";

    protected Context context;
    protected SQLiteDatabase db;

    public BaseDAO(Context context, SQLiteDatabase db) {
        this.context = context;
        this.db = db;
    }

    public abstract T fromCursor(Cursor cursor);

    public abstract ContentValues values(T t);

    public abstract String getTableName();

    public abstract T findByPrimaryKey(Long key) throws DAOException;

    public abstract boolean exists(Long key) throws DAOException;

    public abstract void delete(Long key) throws DAOException;

    public long create(T t) throws DAOException {
        try {
            return db.insertOrThrow(getTableName(), null, values(t));
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }

    public int update(T t) throws DAOException {
        try {
            return db.update(getTableName(), values(t), ID + " = ?", new String[]{String.valueOf(t.getId())});
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }

    /**
     * Updates the row whose _id is the model's id, or inserts the model when there is none and
     * gives the model the new row's id.
     */
    public void createOrUpdate(T t) throws DAOException {
        if (isExistField(ID, String.valueOf(t.getId()))) {
            update(t);
        } else {
            t.setId((int) create(t));
        }
    }

    /**
     * All models are written in one transaction: a failure on any of them rolls the whole list
     * back.
     */
    public void createOrUpdate(List<T> list) throws DAOException {
        try {
            db.beginTransaction();
            for (T t : list) {
                createOrUpdate(t);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<T> selectAll() throws DAOException {
        return query(null, null, null);
    }

    /**
     * condition is put after "select * from table" as it is, e.g. " where status = 0".
     */
    public List<T> selectAllWhereCondition(String condition) throws DAOException {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from " + getTableName() + condition, null);
            return toList(cursor);
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<T> findAllByField(String field, String value, String orderBy) throws DAOException {
        return query(field + " = ?", new String[]{value}, orderBy);
    }

    /**
     * The value of field in the first row, or null when the table is empty.
     */
    public String selectOneField(String field) throws DAOException {
        Cursor cursor = null;
        try {
            cursor = db.query(getTableName(), new String[]{field}, null, null, null, null, null, "1");
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean isNotEmpty() throws DAOException {
        return count(null, null) > 0;
    }

    public boolean isNotEmptyByField(String field) throws DAOException {
        return count(field + " is not null", null) > 0;
    }

    public boolean isExistField(String field, String value) throws DAOException {
        return count(field + " = ?", new String[]{value}) > 0;
    }

    public boolean isExistFields(String field1, String field2, String value1, String value2) throws DAOException {
        return count(field1 + " = ? and " + field2 + " = ?", new String[]{value1, value2}) > 0;
    }

    public boolean isExistFieldsBill(String field1, String field2, String field3, String value1, String value2, String value3) throws DAOException {
        return count(field1 + " = ? and " + field2 + " = ? and " + field3 + " = ?", new String[]{value1, value2, value3}) > 0;
    }

    public int CountAllByField(String field1, String value1, String field2, String value2) throws DAOException {
        return count(field1 + " = ? and " + field2 + " = ?", new String[]{value1, value2});
    }

    /**
     * The highest value of field in tableName read as a number, or 0 when there is none.
     */
    public int selectMaxField(String field, String tableName) throws DAOException {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select max(cast(" + field + " as integer)) from " + tableName, null);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes the row whose _id is id.
     */
    public void delete(int id) throws DAOException {
        deleteWhere(ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void deleteAll() throws DAOException {
        deleteWhere(null, null);
    }

    public void deleteByField(String field, String value) throws DAOException {
        deleteWhere(field + " = ?", new String[]{value});
    }

    public void deletePurchaseItemProduct(String field1, String value1, String field2, String value2) throws DAOException {
        deleteWhere(field1 + " = ? and " + field2 + " = ?", new String[]{value1, value2});
    }

    protected List<T> query(String selection, String[] selectionArgs, String orderBy) throws DAOException {
        Cursor cursor = null;
        try {
            cursor = db.query(getTableName(), null, selection, selectionArgs, null, null, orderBy);
            return toList(cursor);
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected int count(String selection, String[] selectionArgs) throws DAOException {
        Cursor cursor = null;
        try {
            cursor = db.query(getTableName(), new String[]{"count(*)"}, selection, selectionArgs, null, null, null);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    protected void deleteWhere(String selection, String[] selectionArgs) throws DAOException {
        try {
            db.delete(getTableName(), selection, selectionArgs);
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }

    protected List<T> toList(Cursor cursor) {
        List<T> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(fromCursor(cursor));
        }
        return list;
    }
}
