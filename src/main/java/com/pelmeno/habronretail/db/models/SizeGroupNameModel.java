/*
 * Carries a size group's name, a cp value, an mrp value and a size code as strings, and parcels
 * them for passing between Android components. writeToParcel and the Parcel constructor share one
 * field order, with sizeCode last even though it is declared after its accessors.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SizeGroupNameModel implements Parcelable {
    private String sizeGroupName;
    private String cp;
    private String mrp;

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    private String sizeCode;


    public String getSizeGroupName() {
        return sizeGroupName;
    }

    public void setSizeGroupName(String sizeGroupName) {
        this.sizeGroupName = sizeGroupName;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sizeGroupName);
        dest.writeString(cp);
        dest.writeString(mrp);
        dest.writeString(sizeCode);

    }
    public SizeGroupNameModel(){}
    /**
     * Protected, so code outside this package gets instances from a Parcel only through CREATOR.
     * The reads mirror writeToParcel's order: sizeGroupName, cp, mrp, sizeCode.
     */
    protected SizeGroupNameModel(Parcel in) {
        sizeGroupName=in.readString();
        cp=in.readString();
        mrp=in.readString();
        sizeCode=in.readString();

    }

    public static final Creator<SizeGroupNameModel> CREATOR = new Creator<SizeGroupNameModel>() {
        @Override
        public SizeGroupNameModel createFromParcel(Parcel in) {
            return new SizeGroupNameModel(in);
        }

        @Override
        public SizeGroupNameModel[] newArray(int size) {
            return new SizeGroupNameModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }
}
