/*
 * Maps recording entries, each carrying a ComplaintId, between ComplaintRecordingModel and the
 * ComplaintRecording table. The table SQL, the row reader and the ContentValues builder all use
 * the same static column-name fields. Besides this row mapping, recordingExist runs an aggregate
 * query against whatever table the caller names.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.ComplaintRecordingModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class ComplaintRecording extends BaseDAO<ComplaintRecordingModel> {

    public static final String TABLE_NAME = "ComplaintRecording";

    public ComplaintRecording(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * Declared above CREATE_TABLE so that they are already set when its static initialiser
     * concatenates them.
     */
    public static String Id = "_id";
    public static String COMPLAINT_ID = "ComplaintId";
    public static String RECORDING_DATE = "RecordingDate";
    public static String RECORDING_NAME = "RecordingName";
    public static String RECORDING_STATUS = "Recordingstatus";
    public static String RECORDING_COUNT = "recordCount";
    public static String RECORDING_SYNC = "recordSync";
    public static String IMEI_NO = "Imeino";

    /**
     * recordCount and recordSync are INTEGER columns, so the model's strings for them are stored
     * as numbers when they look like numbers. Recordingstatus is TEXT and keeps exactly what is
     * written.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COMPLAINT_ID + " INTEGER," +
                    RECORDING_DATE + " DATETIME," +
                    RECORDING_NAME + " TEXT," +
                    RECORDING_STATUS + " TEXT," +
                    RECORDING_COUNT + " INTEGER," +
                    RECORDING_SYNC + " INTEGER," +
                    IMEI_NO + " TEXT" +
                    ");";

    @Override
    public ComplaintRecordingModel fromCursor(Cursor cursor) {
        // Reads the row at the cursor's current position by column name. Only _id is read as an
        // int, so the model gets recordCount and recordSync back as text.
        ComplaintRecordingModel recordingModel = new ComplaintRecordingModel();
        recordingModel.setId(CursorUtils.extractIntOrNull(cursor, Id));
        recordingModel.setComplaintId(CursorUtils.extractStringOrNull(cursor, COMPLAINT_ID));
        recordingModel.setRecordingDate(CursorUtils.extractStringOrNull(cursor, RECORDING_DATE));
        recordingModel.setRecordingName(CursorUtils.extractStringOrNull(cursor, RECORDING_NAME));
        recordingModel.setRecordingstatus(CursorUtils.extractStringOrNull(cursor, RECORDING_STATUS));
        recordingModel.setRecordCount(CursorUtils.extractStringOrNull(cursor, RECORDING_COUNT));
        recordingModel.setImeino(CursorUtils.extractStringOrNull(cursor, IMEI_NO));
        recordingModel.setSyncRecording(CursorUtils.extractStringOrNull(cursor, RECORDING_SYNC));

        return recordingModel;
    }

    @Override
    public ContentValues values(ComplaintRecordingModel recordingModel) {
        // Puts seven columns and never _id, which leaves the key to AUTOINCREMENT on insert; a
        // null model field becomes SQL NULL in the row.
        ContentValues values = new ContentValues();

        values.put(COMPLAINT_ID, recordingModel.getComplaintId() != null ? recordingModel.getComplaintId() : null);
        values.put(RECORDING_DATE, recordingModel.getRecordingDate() != null ? recordingModel.getRecordingDate() : null);
        values.put(RECORDING_NAME, recordingModel.getRecordingName() != null ? recordingModel.getRecordingName() : null);
        values.put(RECORDING_STATUS, recordingModel.getRecordingstatus()!= null ? recordingModel.getRecordingstatus() : null);
        values.put(RECORDING_COUNT, recordingModel.getRecordCount()!= null ? recordingModel.getRecordCount() : null);
        values.put(IMEI_NO, recordingModel.getImeino() != null ? recordingModel.getImeino() : null);
        values.put(RECORDING_SYNC, recordingModel.getSyncRecording() != null ? recordingModel.getSyncRecording() : null);

        return values;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public ComplaintRecordingModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }

    /**
     * The highest selectField of the rows of tableName matching all four field = value pairs, as
     * text ("0" when there is none). The values come in as SQL literals, already quoted by the
     * caller.
     */
    public String recordingExist(String tableName, String selectField, String field1, String value1, String field2, String value2,
                                 String field3, String value3, String field4, String value4) throws DAOException {
        Cursor cursor = null;
        try {
            // The four comparisons are joined with and, so a row counts only if all four match.
            // max over no rows yields NULL, which ifnull turns into 0. For example, matching rows
            // with recordCount 1 and 3 give 3, and no matching rows give 0. Table and field names
            // are spliced in as given, and no bind arguments are passed.
            cursor = db.rawQuery("select ifnull(max(" + selectField + "), 0) from " + tableName + " where " + field1 + " = " + value1
                    + " and " + field2 + " = " + value2 + " and " + field3 + " = " + value3 + " and " + field4 + " = " + value4, null);
            // An aggregate query returns exactly one row, so moveToFirst succeeds and getString
            // hands back the number as text; the "0" branch covers only an empty cursor.
            return cursor.moveToFirst() ? cursor.getString(0) : "0";
        } catch (Exception e) {
            // Any failure, including a wrong table or column name in the built SQL, reaches the
            // caller as a DAOException wrapping the cause.
            throw new DAOException(e);
        } finally {
            // Runs whether the query returned or threw, so the cursor is closed on both paths; it
            // is still null only when rawQuery itself failed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
