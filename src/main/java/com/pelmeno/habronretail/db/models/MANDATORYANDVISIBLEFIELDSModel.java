/*
 * Holds three string values, FIELDNAME, VISIBLE and MANDATORY, and lets them travel between
 * Android components as a Parcelable. The setters fill an instance, writeToParcel flattens it, and
 * CREATOR rebuilds it through the Parcel constructor. No value is checked or converted, so VISIBLE
 * and MANDATORY stay plain strings and any of the three may be null.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MANDATORYANDVISIBLEFIELDSModel implements Parcelable {

    private String FIELDNAME;
    private String VISIBLE;
    private String MANDATORY;

    /**
     * Default constructor.
     */
    public MANDATORYANDVISIBLEFIELDSModel() {
    }


    /**
     * Gets FIELDNAME.
     * @return
     */
    public String getFIELDNAME() {
        return FIELDNAME;
    }

    /**
     * Sets FIELDNAME.
     * @param value
     */
    public void setFIELDNAME(String value) {
        this.FIELDNAME = value;
    }

    /**
     * Gets VISIBLE.
     * @return
     */
    public String getVISIBLE() {
        return VISIBLE;
    }

    /**
     * Sets VISIBLE.
     * @param value
     */
    public void setVISIBLE(String value) {
        this.VISIBLE = value;
    }

    /**
     * Gets MANDATORY.
     * @return
     */
    public String getMANDATORY() {
        return MANDATORY;
    }

    /**
     * Sets MANDATORY.
     * @param value
     */
    public void setMANDATORY(String value) {
        this.MANDATORY = value;
    }

    /* Parcelable Implementation */
    public MANDATORYANDVISIBLEFIELDSModel(Parcel in) {
        this.FIELDNAME = in.readString();
        this.VISIBLE = in.readString();
        this.MANDATORY = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(this.FIELDNAME);
        out.writeString(this.VISIBLE);
        out.writeString(this.MANDATORY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to unmarshal the class, so it must stay public,
     * static and final.
     */
    public static final Parcelable.Creator<MANDATORYANDVISIBLEFIELDSModel> CREATOR = new Parcelable.Creator<MANDATORYANDVISIBLEFIELDSModel>() {
        @Override
        public MANDATORYANDVISIBLEFIELDSModel createFromParcel(Parcel in) {
            return new MANDATORYANDVISIBLEFIELDSModel(in);
        }

        @Override
        public MANDATORYANDVISIBLEFIELDSModel[] newArray(int size) {
            return new MANDATORYANDVISIBLEFIELDSModel[size];
        }
    };
    /* Parcelable Implementation End */
}
