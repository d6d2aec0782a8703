/*
 * Maps complaint records between ComplaintDbModel objects and the ComplaintBox SQLite table, on
 * top of the generic BaseDAO. CREATE_TABLE is built from the static column-name fields, and
 * fromCursor and both ContentValues builders use those same fields. A column renamed there is
 * therefore renamed in the table SQL and in both directions of the mapping at once. Rows are read
 * by column name, so the column order in the table does not matter to the mapping. Every mapped
 * value passes through the model as a string, whatever type its column declares.
 */
package com.pelmeno.habronretail.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.utils.db.CursorUtils;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

public class ComplaintList extends BaseDAO<ComplaintDbModel> {

    public static final String TABLE_NAME = "ComplaintBox";

    /**
     * Passes the context and the open database straight to BaseDAO; the class has no instance
     * fields of its own.
     */
    public ComplaintList(Context context, SQLiteDatabase db) {
        super(context, db);
    }

    /**
     * These names must stay above CREATE_TABLE: static fields initialise in textual order, so
     * moving them below it would put the word null into the SQL in place of each name.
     */
    public static String COMPLAINT_ID = "ComplaintId";
    public static String IMEI = "Imeino";
    public static String COMPLAINT_TIME = "ComplaintDt";
    public static String COMPLAINT = "Complaint";
    public static String CUSTOMER_NAME = "CustomerName";
    public static String APP_TYPE = "AppType";
    public static String IMAGE_NAME = "imageName";
    public static String RECORDING_NAME = "RecordingName";
    public static String STATUS = "status";
    public static String Id = "_id";
    public static String HANDLE_BY = "handleBy";
    public static String COMPLAINT_DESC = "complaintDesc";
    public static String CLIENTCODE = "clientCode";
    public static String FEEDBACK = "feedback";
    public static String USER_COMMENT = "userComment";
    public static String RATTING = "ratting";

    /**
     * IF NOT EXISTS makes the statement do nothing when ComplaintBox already exists, so adding a
     * column here does not change a database that is already installed. The INTEGER columns get
     * integer affinity in SQLite, so a model string such as "3" for status is stored as the number
     * 3, while text that is not a number is kept as text. _id is the only key; two rows may share
     * a ComplaintId.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + Id + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COMPLAINT_ID + " INTEGER, " +
                    IMEI + " TEXT," +
                    COMPLAINT + " TEXT, " +
                    COMPLAINT_TIME + " DATETIME, " +
                    CUSTOMER_NAME + " TEXT," +
                    APP_TYPE + " TEXT," +
                    IMAGE_NAME + " TEXT," +
                    RECORDING_NAME + " TEXT," +
                    STATUS + " INTEGER," +
                    HANDLE_BY + " TEXT," +
                    COMPLAINT_DESC + " TEXT," +
                    CLIENTCODE + " INTEGER," +
                    FEEDBACK + " TEXT," +
                    USER_COMMENT + " TEXT," +
                    RATTING + " INTEGER" +
                    ");";

    @Override
    public ComplaintDbModel fromCursor(Cursor cursor) {
        // Builds a fresh model from the row at the cursor's current position; the method does not
        // move the cursor, so the caller positions it. _id goes through the int extractor and
        // every other column through the string one, so numeric columns such as ComplaintId,
        // status, clientCode or ratting reach the model in their text form.
        ComplaintDbModel mComplaintDbModel = new ComplaintDbModel();
        mComplaintDbModel.setId(CursorUtils.extractIntOrNull(cursor,Id));
        mComplaintDbModel.setComplaintId(CursorUtils.extractStringOrNull(cursor,COMPLAINT_ID));
        mComplaintDbModel.setImeino(CursorUtils.extractStringOrNull(cursor,IMEI));
        mComplaintDbModel.setComplaintDt(CursorUtils.extractStringOrNull(cursor,COMPLAINT_TIME));
        mComplaintDbModel.setComplaint(CursorUtils.extractStringOrNull(cursor,COMPLAINT));
        mComplaintDbModel.setCustomerName(CursorUtils.extractStringOrNull(cursor,CUSTOMER_NAME));
        mComplaintDbModel.setAppType(CursorUtils.extractStringOrNull(cursor,APP_TYPE));
        mComplaintDbModel.setImageName(CursorUtils.extractStringOrNull(cursor,IMAGE_NAME));
        mComplaintDbModel.setRecording(CursorUtils.extractStringOrNull(cursor,RECORDING_NAME));
        mComplaintDbModel.setStatus(CursorUtils.extractStringOrNull(cursor,STATUS));
        mComplaintDbModel.setHandleBy(CursorUtils.extractStringOrNull(cursor,HANDLE_BY));
        mComplaintDbModel.setComplaintDesc(CursorUtils.extractStringOrNull(cursor,COMPLAINT_DESC));
        mComplaintDbModel.setClientCode(CursorUtils.extractStringOrNull(cursor,CLIENTCODE));
        mComplaintDbModel.setFeedback(CursorUtils.extractStringOrNull(cursor,FEEDBACK));
        mComplaintDbModel.setUserComment(CursorUtils.extractStringOrNull(cursor,USER_COMMENT));
        mComplaintDbModel.setRatting(CursorUtils.extractStringOrNull(cursor,RATTING));
        return mComplaintDbModel;
    }

    @Override
    public ContentValues values(ComplaintDbModel complaintDbModel) {
        // _id is not put, so on insert SQLite fills the key from AUTOINCREMENT, and an update
        // leaves the existing key alone. Each remaining model field is put under its column name.
        // A null getter result is put as null, which writes SQL NULL rather than leaving the
        // column out.
        ContentValues values = new ContentValues();
        values.put(COMPLAINT_ID, complaintDbModel.getComplaintId() != null ? complaintDbModel.getComplaintId() : null);
        values.put(IMEI, complaintDbModel.getImeino() != null ? complaintDbModel.getImeino() : null);
        values.put(COMPLAINT_TIME, complaintDbModel.getComplaintDt() != null ? complaintDbModel.getComplaintDt() : null);
        values.put(COMPLAINT, complaintDbModel.getComplaint() != null ? complaintDbModel.getComplaint() : null);
        values.put(CUSTOMER_NAME, complaintDbModel.getCustomerName() != null ? complaintDbModel.getCustomerName() : null);
        values.put(APP_TYPE, complaintDbModel.getAppType() != null ? complaintDbModel.getAppType() : null);
        values.put(IMAGE_NAME, complaintDbModel.getImageName() != null ? complaintDbModel.getImageName() : null);
        values.put(RECORDING_NAME, complaintDbModel.getRecording() != null ? complaintDbModel.getRecording() : null);
        values.put(STATUS, complaintDbModel.getStatus() != null ? complaintDbModel.getStatus() : null);
        values.put(HANDLE_BY, complaintDbModel.getHandleBy() != null ? complaintDbModel.getHandleBy() : null);
        values.put(COMPLAINT_DESC, complaintDbModel.getComplaintDesc() != null ? complaintDbModel.getComplaintDesc() : null);
        values.put(CLIENTCODE, complaintDbModel.getClientCode() != null ? complaintDbModel.getClientCode() : null);
        values.put(FEEDBACK, complaintDbModel.getFeedback() != null ? complaintDbModel.getFeedback() : null);
        values.put(USER_COMMENT, complaintDbModel.getUserComment() != null ? complaintDbModel.getUserComment() : null);
        values.put(RATTING, complaintDbModel.getRatting() != null ? complaintDbModel.getRatting() : null);

        return values;
    }

    public static ContentValues valuesGet(ComplaintDbModel complaintDbModel) {
        // Produces the same fifteen columns as values but is static, so a caller can build
        // ContentValues for ComplaintBox without a DAO instance or an open database. The two lists
        // have to be kept in step; a column added to only one of them is written only by that
        // path.
        ContentValues values = new ContentValues();
        values.put(COMPLAINT_ID, complaintDbModel.getComplaintId() != null ? complaintDbModel.getComplaintId() : null);
        values.put(IMEI, complaintDbModel.getImeino() != null ? complaintDbModel.getImeino() : null);
        values.put(COMPLAINT_TIME, complaintDbModel.getComplaintDt() != null ? complaintDbModel.getComplaintDt() : null);
        values.put(COMPLAINT, complaintDbModel.getComplaint() != null ? complaintDbModel.getComplaint() : null);
        values.put(CUSTOMER_NAME, complaintDbModel.getCustomerName() != null ? complaintDbModel.getCustomerName() : null);
        values.put(APP_TYPE, complaintDbModel.getAppType() != null ? complaintDbModel.getAppType() : null);
        values.put(IMAGE_NAME, complaintDbModel.getImageName() != null ? complaintDbModel.getImageName() : null);
        values.put(RECORDING_NAME, complaintDbModel.getRecording() != null ? complaintDbModel.getRecording() : null);
        values.put(STATUS, complaintDbModel.getStatus() != null ? complaintDbModel.getStatus() : null);
        values.put(HANDLE_BY, complaintDbModel.getHandleBy() != null ? complaintDbModel.getHandleBy() : null);
        values.put(COMPLAINT_DESC, complaintDbModel.getComplaintDesc() != null ? complaintDbModel.getComplaintDesc() : null);
        values.put(CLIENTCODE, complaintDbModel.getClientCode() != null ? complaintDbModel.getClientCode() : null);
        values.put(FEEDBACK, complaintDbModel.getFeedback() != null ? complaintDbModel.getFeedback() : null);
        values.put(USER_COMMENT, complaintDbModel.getUserComment() != null ? complaintDbModel.getUserComment() : null);
        values.put(RATTING, complaintDbModel.getRatting() != null ? complaintDbModel.getRatting() : null);

        return values;
    }

    @Override
    public String getTableName() {
        // Returns the same name that CREATE_TABLE creates.
        return TABLE_NAME;
    }

    @Override
    public boolean exists(Long primaryKey) throws DAOException {
        return false;
    }

    @Override
    public ComplaintDbModel findByPrimaryKey(Long primaryKey) throws DAOException {
        return null;
    }

    @Override
    public void delete(Long primaryKey) throws DAOException {

    }
}
