/*
 * Holds an id and name pair, both Strings, and carries it between Android components through a
 * Parcel. writeToParcel writes VALUEID and then VALUENAME, and the Parcel constructor reads them
 * in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class INSIDEVALUESModel implements Parcelable {
    private String VALUEID, VALUENAME;

    public INSIDEVALUESModel() {
    }

    public String getVALUEID() {
        return VALUEID;
    }

    public void setVALUEID(String VALUEID) {
        this.VALUEID = VALUEID;
    }

    public String getVALUENAME() {
        return VALUENAME;
    }

    public void setVALUENAME(String VALUENAME) {
        this.VALUENAME = VALUENAME;
    }


    public static final Parcelable.Creator<INSIDEVALUESModel> CREATOR = new Parcelable.Creator<INSIDEVALUESModel>() {
        @Override
        public INSIDEVALUESModel createFromParcel(Parcel in) {
            return new INSIDEVALUESModel(in);
        }

        @Override
        public INSIDEVALUESModel[] newArray(int size) {
            return new INSIDEVALUESModel[size];
        }
    };

    /**
     * This constructor is public, so any code holding a Parcel positioned at such a record can
     * build one directly, not only through CREATOR. The Parcel must supply exactly two Strings in
     * id-then-name order.
     */
    public INSIDEVALUESModel(Parcel in) {
        this.VALUEID = in.readString();
        this.VALUENAME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.VALUEID);
        parcel.writeString(this.VALUENAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
