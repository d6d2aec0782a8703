/*
 * Carries one operator-wise day book row as seven strings, so it can be shown or handed between
 * Android components through a Parcel. Amt is stored as text, so code that sums or compares
 * amounts has to parse it itself.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorWiseDayBookModel implements Parcelable {
             /**
              * Every field is a String, Id and Amt included, so values pass through the Parcel
              * unchanged but carry no numeric type or validation.
              */
             private String Id;
             private String TempNm;
             private String EntryNo;
             private String EntryType;
             private String AmName;
             private String SubName;
             private String Amt;


    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTempNm() {
        return TempNm;
    }

    public void setTempNm(String TempNm) {
        this.TempNm = TempNm;
    }

    public String getEntryNo() {
        return EntryNo;
    }

    public void setEntryNo(String EntryNo) {
        this.EntryNo = EntryNo;
    }

    public String getEntryType() {
        return EntryType;
    }

    public void setEntryType(String EntryType) {
        this.EntryType = EntryType;
    }

    public String getAmName() {
        return AmName;
    }

    public void setAmName(String AmName) {
        this.AmName = AmName;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String Amt) {
        this.Amt = Amt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.TempNm);
        dest.writeString(this.EntryNo);
        dest.writeString(this.EntryType);
        dest.writeString(this.AmName);
        dest.writeString(this.SubName);
        dest.writeString(this.Amt);
    }

    public OperatorWiseDayBookModel() {
    }

    /**
     * Protected, so instances are built from a Parcel through CREATOR, a subclass or this package.
     * The reads must match writeToParcel one for one, because the Parcel holds values only by
     * position.
     */
    protected OperatorWiseDayBookModel(Parcel in) {
        this.Id = in.readString();
        this.TempNm = in.readString();
        this.EntryNo = in.readString();
        this.EntryType = in.readString();
        this.AmName = in.readString();
        this.SubName = in.readString();
        this.Amt = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the type. newArray supplies typed
     * arrays of the requested size when an array of these models is recreated.
     */
    public static final Creator<OperatorWiseDayBookModel> CREATOR = new Creator<OperatorWiseDayBookModel>() {
        @Override
        public OperatorWiseDayBookModel createFromParcel(Parcel source) {
            return new OperatorWiseDayBookModel(source);
        }

        @Override
        public OperatorWiseDayBookModel[] newArray(int size) {
            return new OperatorWiseDayBookModel[size];
        }
    };
}
