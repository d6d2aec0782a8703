/*
 * Represents one recording row linked to a complaint. It is stored through the DbModel contract in
 * the ComplaintRecording table, with its create statement taken from the ComplaintRecording
 * constant, and is passed between components as a Parcelable. An int id and seven strings are
 * written in one fixed order and read back in that order by the protected Parcel constructor that
 * CREATOR calls.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.utils.db.DbModel;

public class ComplaintRecordingModel implements Parcelable, DbModel {


    private String ComplaintId;

    private String Imeino;

    private String RecordingDate;

    private String RecordingName;

    private String Recordingstatus;

    /**
     * Starts at 0 under the public constructor and is the only value written with writeInt.
     */
    private int id;

    /**
     * recordCount is a String like the other fields; nothing here converts it to a number or
     * checks it.
     */
    private String recordCount;

    private String syncRecording;

    public String getComplaintId() {
        return ComplaintId;
    }

    public void setComplaintId(String complaintId) {
        ComplaintId = complaintId;
    }

    public String getImeino() {
        return Imeino;
    }

    public void setImeino(String imeino) {
        Imeino = imeino;
    }

    public String getRecordingDate() {
        return RecordingDate;
    }

    public void setRecordingDate(String recordingDate) {
        RecordingDate = recordingDate;
    }

    public String getRecordingName() {
        return RecordingName;
    }

    public void setRecordingName(String recordingName) {
        RecordingName = recordingName;
    }

    public String getRecordingstatus() {
        return Recordingstatus;
    }

    public void setRecordingstatus(String recordingstatus) {
        Recordingstatus = recordingstatus;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getSyncRecording() {
        return syncRecording;
    }

    public void setSyncRecording(String syncRecording) {
        this.syncRecording = syncRecording;
    }

    public ComplaintRecordingModel() {
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The literal table name is the same for every instance; getCreateStatement supplies the
     * schema from a shared constant instead of this object's state.
     */
    @Override
    public String getTableName() {
        return "ComplaintRecording";
    }

    @Override
    public String getCreateStatement() {
        return ComplaintRecording.CREATE_TABLE;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is id, ComplaintId, Imeino, RecordingDate, RecordingName, Recordingstatus,
        // recordCount, syncRecording.
        parcel.writeInt(id);
        parcel.writeString(ComplaintId);
        parcel.writeString(Imeino);
        parcel.writeString(RecordingDate);
        parcel.writeString(RecordingName);
        parcel.writeString(Recordingstatus);
        parcel.writeString(recordCount);
        parcel.writeString(syncRecording);
    }


    /**
     * Mirrors that write order read for read; reordering either side would swap string values
     * between fields without raising any error.
     */
    protected ComplaintRecordingModel(Parcel in) {
        id = in.readInt();
        ComplaintId = in.readString();
        Imeino = in.readString();
        RecordingDate = in.readString();
        RecordingName = in.readString();
        Recordingstatus = in.readString();
        recordCount=in.readString();
        syncRecording=in.readString();

    }

    public static final Creator<ComplaintRecordingModel> CREATOR = new Creator<ComplaintRecordingModel>() {
        @Override
        public ComplaintRecordingModel createFromParcel(Parcel in) {
            return new ComplaintRecordingModel(in);
        }

        @Override
        public ComplaintRecordingModel[] newArray(int size) {
            return new ComplaintRecordingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
