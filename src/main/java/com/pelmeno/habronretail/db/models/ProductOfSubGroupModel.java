/*
 * Pairs an item code with an item name and parcels them as two strings, code first, so a sub-group
 * product can travel between Android components.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductOfSubGroupModel implements Parcelable {

    private String ICODE;
    private String INAME;

    public ProductOfSubGroupModel() {
    }

    public String getICODE() {
        return ICODE;
    }

    public void setICODE(String ICODE) {
        this.ICODE = ICODE;
    }

    public String getINAME() {
        return INAME;
    }

    public void setINAME(String INAME) {
        this.INAME = INAME;
    }

    /**
     * Public, so code outside CREATOR can also rebuild an instance. It reads ICODE and then INAME,
     * matching the order writeToParcel uses.
     */
    public ProductOfSubGroupModel(Parcel in) {
        this.ICODE = in.readString();
        this.INAME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ICODE);
        dest.writeString(this.INAME);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductOfSubGroupModel> CREATOR = new Creator<ProductOfSubGroupModel>() {
        @Override
        public ProductOfSubGroupModel createFromParcel(Parcel source) {
            return new ProductOfSubGroupModel(source);
        }

        @Override
        public ProductOfSubGroupModel[] newArray(int size) {
            return new ProductOfSubGroupModel[size];
        }
    };


}
