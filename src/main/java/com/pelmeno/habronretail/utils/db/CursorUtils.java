package com.pelmeno.habronretail.utils.db;

import android.database.Cursor;

/**
 * Reads one column of the cursor's current row by column name. A column the cursor does not
 * have, or a NULL value, gives null.
 */
public class CursorUtils {

    public static String extractStringOrNull(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getString(index);
    }

    public static Integer extractIntOrNull(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        if (index < 0 || cursor.isNull(index)) {
            return null;
        }
        return cursor.getInt(index);
    }
}
