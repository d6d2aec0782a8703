/*
 * Holds one performance row keyed by SlmnCode and SlmnName and carries ten string values, such as
 * NoOfWorkingDays, PcsPerBill, AgvBillAmt and NoOfBills. It parcels them between Android
 * components. Nothing here computes the per-bill or per-day figures; they arrive already formed,
 * through the setters or from a Parcel. writeToParcel emits the ten fields in declaration order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SlmnPerformanceModel implements Parcelable {
    private String SlmnCode;
    private String SlmnName;
    /**
     * Counts and amounts are strings, so sorting them as text puts "9" after "10"; parse them
     * before sorting or summing.
     */
    private String NoOfWorkingDays;
    private String PcsPerBill;
    private String AgvBillAmt;
    private String Pcs;
    private String Amt;
    private String NoOfBills;
    private String PerDaySalary;
    private String Prft;

    public String getSlmnCode() {
        return SlmnCode;
    }

    public void setSlmnCode(String slmnCode) {
        SlmnCode = slmnCode;
    }

    public String getSlmnName() {
        return SlmnName;
    }

    public void setSlmnName(String slmnName) {
        SlmnName = slmnName;
    }

    public String getNoOfWorkingDays() {
        return NoOfWorkingDays;
    }

    public void setNoOfWorkingDays(String noOfWorkingDays) {
        NoOfWorkingDays = noOfWorkingDays;
    }

    public String getPcsPerBill() {
        return PcsPerBill;
    }

    public void setPcsPerBill(String pcsPerBill) {
        PcsPerBill = pcsPerBill;
    }

    public String getAgvBillAmt() {
        return AgvBillAmt;
    }

    public void setAgvBillAmt(String agvBillAmt) {
        AgvBillAmt = agvBillAmt;
    }

    public String getPcs() {
        return Pcs;
    }

    public void setPcs(String pcs) {
        Pcs = pcs;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String amt) {
        Amt = amt;
    }

    public String getNoOfBills() {
        return NoOfBills;
    }

    public void setNoOfBills(String noOfBills) {
        NoOfBills = noOfBills;
    }

    public String getPerDaySalary() {
        return PerDaySalary;
    }

    public void setPerDaySalary(String perDaySalary) {
        PerDaySalary = perDaySalary;
    }

    public String getPrft() {
        return Prft;
    }

    public void setPrft(String prft) {
        Prft = prft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(SlmnCode);
        parcel.writeString(SlmnName);
        parcel.writeString(NoOfWorkingDays);
        parcel.writeString(PcsPerBill);
        parcel.writeString(AgvBillAmt);
        parcel.writeString(Pcs);
        parcel.writeString(Amt);
        parcel.writeString(NoOfBills);
        parcel.writeString(PerDaySalary);
        parcel.writeString(Prft);


    }
    public SlmnPerformanceModel(){}
    /**
     * Each readString call consumes the next value, so SlmnCode must be read first and Prft tenth,
     * matching writeToParcel exactly.
     */
    protected SlmnPerformanceModel(Parcel in) {
        SlmnCode=in.readString();
        SlmnName=in.readString();
        NoOfWorkingDays=in.readString();
        PcsPerBill=in.readString();
        AgvBillAmt=in.readString();
        Pcs=in.readString();
        Amt=in.readString();
        NoOfBills=in.readString();
        PerDaySalary=in.readString();
        Prft=in.readString();

    }

    /**
     * The Parcelable contract requires this field under exactly this name; without it, unparceling
     * this class fails at runtime.
     */
    public static final Creator<SlmnPerformanceModel> CREATOR = new Creator<SlmnPerformanceModel>() {
        @Override
        public SlmnPerformanceModel createFromParcel(Parcel in) {
            return new SlmnPerformanceModel(in);
        }

        @Override
        public SlmnPerformanceModel[] newArray(int size) {
            return new SlmnPerformanceModel[size];
        }
    };
}
