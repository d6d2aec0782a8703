/*
 * Pairs a major-group code with its name (MGCODE, MGNAME) and makes the pair Parcelable;
 * writeToParcel writes the code and then the name, and the Parcel constructor reads them back in
 * that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallMajorGroupModel implements Parcelable {
    private String MGCODE;
    private String MGNAME;

    public CallMajorGroupModel() {
    }

    public String getMGCODE() {
        return MGCODE;
    }

    public void setMGCODE(String MGCODE) {
        this.MGCODE = MGCODE;
    }

    public String getMGNAME() {
        return MGNAME;
    }

    public void setMGNAME(String MGNAME) {
        this.MGNAME = MGNAME;
    }

    /**
     * Unlike most models here, this Parcel constructor is public, so any caller can build an
     * instance straight from a parcel positioned at these two strings.
     */
    public CallMajorGroupModel(Parcel in) {
        MGCODE = in.readString();
        MGNAME = in.readString();
    }

    public static final Creator<CallMajorGroupModel> CREATOR = new Creator<CallMajorGroupModel>() {
        @Override
        public CallMajorGroupModel createFromParcel(Parcel in) {
            return new CallMajorGroupModel(in);
        }

        @Override
        public CallMajorGroupModel[] newArray(int size) {
            return new CallMajorGroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(MGCODE);
        parcel.writeString(MGNAME);
    }
}
