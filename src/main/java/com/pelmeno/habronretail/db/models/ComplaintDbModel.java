/*
 * Describes one complaint record for local storage through the DbModel contract, naming its table
 * and handing back a create statement held in ComplaintList, and also moves between components as
 * a Parcelable. The int id and fifteen string fields are set through plain accessors.
 * writeToParcel writes id first and then the strings in a fixed order, and the protected Parcel
 * constructor, called by CREATOR, reads them back in that same order. Any field added later has to
 * go in at the same position in both methods.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.utils.db.DbModel;

public class ComplaintDbModel implements DbModel, Parcelable {

    /**
     * Leaves id at 0 and every string null until the setters run.
     */
    public ComplaintDbModel() {
    }

    private String ComplaintId;

    private String Imeino;

    private String Complaint;

    private String ComplaintDt;

    private String CustomerName;

    private String AppType;

    /**
     * id is the only primitive field, so it defaults to 0 rather than null and is written with
     * writeInt instead of writeString.
     */
    private int id;

    private String Status;

    private String ImageName;

    private String Recording;

    private String handleBy;

    private String complaintDesc;

    private String clientCode;

    private String feedback;

    private String userComment;

    private String ratting;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public String getRatting() {
        return ratting;
    }

    public void setRatting(String ratting) {
        this.ratting = ratting;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getHandleBy() {
        return handleBy;
    }

    public void setHandleBy(String handleBy) {
        this.handleBy = handleBy;
    }

    public String getComplaintDesc() {
        return complaintDesc;
    }

    public void setComplaintDesc(String complaintDesc) {
        this.complaintDesc = complaintDesc;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String imageName) {
        ImageName = imageName;
    }

    public String getRecording() {
        return Recording;
    }

    public void setRecording(String recording) {
        Recording = recording;
    }

    /**
     * getId, setId, getTableName and getCreateStatement are the DbModel members; the table name is
     * a fixed literal, the same for every instance.
     */
    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        return "ComplaintBox";
    }

    /**
     * Returns the shared ComplaintList.CREATE_TABLE constant rather than building SQL from this
     * object's fields, so changing the fields here does not change the schema.
     */
    @Override
    public String getCreateStatement() {
        return ComplaintList.CREATE_TABLE;
    }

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

    public String getComplaint() {
        return Complaint;
    }

    public void setComplaint(String complaint) {
        Complaint = complaint;
    }

    public String getComplaintDt() {
        return ComplaintDt;
    }

    public void setComplaintDt(String complaintDt) {
        ComplaintDt = complaintDt;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // id goes first so the constructor can read it with readInt before any string field.
        parcel.writeInt(id);
        parcel.writeString(ComplaintId);
        parcel.writeString(Imeino);
        parcel.writeString(Complaint);
        parcel.writeString(ComplaintDt);
        parcel.writeString(CustomerName);
        parcel.writeString(AppType);
        parcel.writeString(Status);
        parcel.writeString(ImageName);
        parcel.writeString(Recording);
        // From here on the lower-case fields follow as handleBy, complaintDesc, clientCode,
        // feedback, userComment, ratting, an order the reads must keep exactly.
        parcel.writeString(handleBy);
        parcel.writeString(complaintDesc);
        parcel.writeString(clientCode);
        parcel.writeString(feedback);
        parcel.writeString(userComment);
        parcel.writeString(ratting);
    }


    /**
     * Each read takes the next value in the parcel, so this sequence must match writeToParcel
     * exactly; one missing or extra read shifts every later string into the wrong field.
     */
    protected ComplaintDbModel(Parcel in) {
        id = in.readInt();
        ComplaintId = in.readString();
        Imeino = in.readString();
        Complaint = in.readString();
        ComplaintDt = in.readString();
        CustomerName = in.readString();
        AppType = in.readString();
        Status = in.readString();
        ImageName = in.readString();
        Recording = in.readString();
        handleBy = in.readString();
        complaintDesc = in.readString();
        clientCode = in.readString();
        feedback=in.readString();
        userComment=in.readString();
        ratting=in.readString();

    }

    public static final Creator<ComplaintDbModel> CREATOR = new Creator<ComplaintDbModel>() {
        @Override
        public ComplaintDbModel createFromParcel(Parcel in) {
            return new ComplaintDbModel(in);
        }

        @Override
        public ComplaintDbModel[] newArray(int size) {
            return new ComplaintDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
