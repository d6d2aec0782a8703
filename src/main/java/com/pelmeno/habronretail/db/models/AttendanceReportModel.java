/*
 * Holds one row of an attendance report: employeeName, bioId, slmnShotName, status, in_time,
 * category, designation, monthly and daily, all as strings. Times and pay-like values are kept as
 * text, so nothing here parses or formats them. The object can be parceled between Android
 * components. writeToParcel and the protected Parcel constructor walk the nine fields in
 * declaration order, and that order is the only link between them.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AttendanceReportModel implements Parcelable {
    /**
     * Every field is private and starts as null; a value left unset is parceled as null and read
     * back as null.
     */
    private String  employeeName, bioId, slmnShotName, status, in_time,category,designation,monthly,daily;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getBioId() {
        return bioId;
    }

    public void setBioId(String bioId) {
        this.bioId = bioId;
    }

    public String getSlmnShotName() {
        return slmnShotName;
    }

    public void setSlmnShotName(String slmnShotName) {
        this.slmnShotName = slmnShotName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIn_time() {
        return in_time;
    }

    public void setIn_time(String in_time) {
        this.in_time = in_time;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getMonthly() {
        return monthly;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public String getDaily() {
        return daily;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeeName);
        dest.writeString(this.bioId);
        dest.writeString(this.slmnShotName);
        dest.writeString(this.status);
        dest.writeString(this.in_time);
        dest.writeString(this.category);
        dest.writeString(this.designation);
        dest.writeString(this.monthly);
        dest.writeString(this.daily);
    }

    public AttendanceReportModel() {
    }

    /**
     * Reads the nine strings in the same order. Inserting a field in only one of the two methods
     * would shift, for example, in_time into category and every later value along with it.
     */
    protected AttendanceReportModel(Parcel in) {
        this.employeeName = in.readString();
        this.bioId = in.readString();
        this.slmnShotName = in.readString();
        this.status = in.readString();
        this.in_time = in.readString();
        this.category = in.readString();
        this.designation = in.readString();
        this.monthly = in.readString();
        this.daily = in.readString();
    }

    /**
     * Required by Parcelable so the framework can rebuild reports and arrays of them.
     */
    public static final Creator<AttendanceReportModel> CREATOR = new Creator<AttendanceReportModel>() {
        @Override
        public AttendanceReportModel createFromParcel(Parcel in) {
            return new AttendanceReportModel(in);
        }

        @Override
        public AttendanceReportModel[] newArray(int size) {
            return new AttendanceReportModel[size];
        }
    };
}
