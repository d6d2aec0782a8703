/*
 * Holds two strings, DI and R, with plain getters and setters, and passes them between Android
 * components as a Parcelable. writeToParcel writes DI and then R, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ManagerListModel implements Parcelable {

    private String DI;
    private String R;

    /**
     * Default constructor.
     */
    public ManagerListModel() {
    }


    /**
     * Gets DI.
     * @return
     */
    public String getDI() {
        return DI;
    }

    /**
     * Sets DI.
     * @param value
     */
    public void setDI(String value) {
        this.DI = value;
    }

    /**
     * Gets R.
     * @return
     */
    public String getR() {
        return R;
    }

    /**
     * Sets R.
     * @param value
     */
    public void setR(String value) {
        this.R = value;
    }

    /* Parcelable Implementation */
    protected ManagerListModel(Parcel in) {
        this.DI = in.readString();
        this.R = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(this.DI);
        out.writeString(this.R);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ManagerListModel> CREATOR = new Parcelable.Creator<ManagerListModel>() {
        @Override
        public ManagerListModel createFromParcel(Parcel in) {
            return new ManagerListModel(in);
        }

        @Override
        public ManagerListModel[] newArray(int size) {
            return new ManagerListModel[size];
        }
    };
    /* Parcelable Implementation End */
}
