/*
 * Holds a pair of strings, the code SGCODE and the name SGNAME, and parcels it so lists of these
 * pairs can travel between Android components. writeToParcel writes the code and then the name,
 * and the public Parcel constructor, also used by CREATOR, reads them in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubGroupOfMajorGroupModel implements Parcelable {
    private String SGCODE;
    private String SGNAME;

    public String getSGCODE() {
        return SGCODE;
    }

    public void setSGCODE(String SGCODE) {
        this.SGCODE = SGCODE;
    }

    public String getSGNAME() {
        return SGNAME;
    }

    public void setSGNAME(String SGNAME) {
        this.SGNAME = SGNAME;
    }
    public SubGroupOfMajorGroupModel(){}
    /**
     * Order matters here: reading SGNAME first would swap the code and the name on the rebuilt
     * object.
     */
    public SubGroupOfMajorGroupModel(Parcel in) {
        SGCODE=in.readString();
        SGNAME=in.readString();

    }

    public static final Parcelable.Creator<SubGroupOfMajorGroupModel> CREATOR = new Parcelable.Creator<SubGroupOfMajorGroupModel>() {
        @Override
        public SubGroupOfMajorGroupModel createFromParcel(Parcel in) {
            return new SubGroupOfMajorGroupModel(in);
        }

        @Override
        public SubGroupOfMajorGroupModel[] newArray(int size) {
            return new SubGroupOfMajorGroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(SGCODE);
            parcel.writeString(SGNAME);

    }
}
