/*
 * Holds an account code and name together with a sub-account code and name as four strings, and
 * lets instances pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair: the constructor reads the strings back in exactly the order they are
 * written. Any new field must therefore be added at the same position in both methods, or every
 * later value lands in the wrong field.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccSubAccNameAndCodeModel implements Parcelable{


    private String AmCode;
    private String SubCode;

    private String SubName;
    private String AmName;

    public AccSubAccNameAndCodeModel() {
    }

    public String getAmCode() {
        return AmCode;
    }

    public void setAmCode(String amCode) {
        AmCode = amCode;
    }

    public String getSubCode() {
        return SubCode;
    }

    public void setSubCode(String subCode) {
        SubCode = subCode;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    public String getAmName() {
        return AmName;
    }

    public void setAmName(String amName) {
        AmName = amName;
    }

    /**
     * Reads AmCode, SubCode, SubName, AmName in the order writeToParcel wrote them; a null written
     * by writeString comes back as null.
     */
    public AccSubAccNameAndCodeModel(Parcel in) {
        AmCode = in.readString();
        SubCode = in.readString();
        SubName = in.readString();
        AmName = in.readString();
    }

    public static final Creator<AccSubAccNameAndCodeModel> CREATOR = new Creator<AccSubAccNameAndCodeModel>() {
        @Override
        public AccSubAccNameAndCodeModel createFromParcel(Parcel in) {
            return new AccSubAccNameAndCodeModel(in);
        }

        @Override
        public AccSubAccNameAndCodeModel[] newArray(int size) {
            return new AccSubAccNameAndCodeModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AmCode);
        dest.writeString(SubCode);
        dest.writeString(SubName);
        dest.writeString(AmName);
    }
}
