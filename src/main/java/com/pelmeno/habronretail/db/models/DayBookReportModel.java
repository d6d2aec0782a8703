/*
 * Represents one day-book report entry with six descriptive strings, a Date and an amount string,
 * and makes it Parcelable. writeToParcel writes the six strings, then the date as epoch
 * milliseconds, then amt; the Parcel constructor mirrors that sequence and turns -1 back into a
 * null date. The Date is carried as a long rather than as an object, so its position between
 * SubName and amt must match on both sides.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DayBookReportModel implements Parcelable {

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the Date reference itself, so later changes to that Date object show up through
     * getDate.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Package-private fields; Debit, Credit and amt are text, and date is the only non-string
     * value.
     */
    String EntryNo;
    String EntryType;
    String Debit;
    String Credit;
    String AmName;
    String SubName;
    Date date;
    String amt;

    public String getAmName() {
        return AmName;
    }

    public void setAmName(String amName) {
        AmName = amName;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getEntryNo() {
        return EntryNo;
    }

    public void setEntryNo(String entryNo) {
        EntryNo = entryNo;
    }

    public String getEntryType() {
        return EntryType;
    }

    public void setEntryType(String entryType) {
        EntryType = entryType;
    }

    public String getDebit() {
        return Debit;
    }

    public void setDebit(String debit) {
        Debit = debit;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }


    /**
     * No-arg constructor leaves date null, which writeToParcel encodes as -1.
     */
    public DayBookReportModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(EntryNo);
        parcel.writeString(EntryType);
        parcel.writeString(Debit);
        parcel.writeString(Credit);
        parcel.writeString(AmName);
        parcel.writeString(SubName);
        // -1 marks a missing date
        parcel.writeLong(date != null ? date.getTime() : -1);
        parcel.writeString(amt);
    }

    /**
     * CREATOR is how Android unparcels this class; it delegates to the protected constructor.
     */
    public static final Parcelable.Creator<DayBookReportModel> CREATOR = new Parcelable.Creator<DayBookReportModel>() {
        @Override
        public DayBookReportModel createFromParcel(Parcel parcel) {
            return new DayBookReportModel(parcel);
        }

        @Override
        public DayBookReportModel[] newArray(int i) {
            return new DayBookReportModel[i];
        }
    };

    protected DayBookReportModel(Parcel in) {
        this.EntryNo = in.readString();
        this.EntryType = in.readString();
        this.Debit = in.readString();
        this.Credit = in.readString();
        this.AmName = in.readString();
        this.SubName = in.readString();
        // Reads the long written after SubName; for example 86400000 becomes a Date one day after
        // the epoch.
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.amt = in.readString();
    }

}
