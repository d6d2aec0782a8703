/*
 * Holds one update notice as four Strings (title, description, link and time) and transfers it in
 * an Android Parcel through writeToParcel, the protected Parcel constructor and CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateModel implements Parcelable{
    /**
     * These are package-private text fields, so the time is a String and any ordering by it needs
     * parsing first.
     */
    String UpdateTitle,UpdateDesc,UpdateLink,UpdateTime;

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getUpdateTitle() {
        return UpdateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        UpdateTitle = updateTitle;
    }

    public String getUpdateDesc() {
        return UpdateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        UpdateDesc = updateDesc;
    }

    public String getUpdateLink() {
        return UpdateLink;
    }

    public void setUpdateLink(String updateLink) {
        UpdateLink = updateLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, description, link, then time. The Parcel constructor must read in this
        // same order, or values land in the wrong fields.
        dest.writeString(this.UpdateTitle);
        dest.writeString(this.UpdateDesc);
        dest.writeString(this.UpdateLink);
        dest.writeString(this.UpdateTime);
    }

    /**
     * Creates an empty instance for the setters to fill, with every field starting as null.
     */
    public UpdateModel() {
    }

    protected UpdateModel(Parcel in) {
        this.UpdateTitle = in.readString();
        this.UpdateDesc = in.readString();
        this.UpdateLink = in.readString();
        this.UpdateTime = in.readString();
    }

    public static final Parcelable.Creator<UpdateModel> CREATOR = new Parcelable.Creator<UpdateModel>() {
        @Override
        public UpdateModel createFromParcel(Parcel source) {
            return new UpdateModel(source);
        }

        @Override
        public UpdateModel[] newArray(int size) {
            return new UpdateModel[size];
        }
    };
}
