/*
 * Holds one product entry for upload as seven Strings and moves it across Android Parcels. The
 * strings are an image URL, an entry date-time, an item detail and the ITEMNO, MGNAME, SGNAME and
 * INAME values. Its Parcel constructor and CREATOR come before the accessors. It names Creator
 * unqualified, which resolves to Parcelable.Creator because the class implements Parcelable.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadProductToFashionAppModel implements Parcelable {
    /**
     * The fields keep their upper-case and underscore spelling, and the accessors mirror it, for
     * example getITEMNO and getItem_Detail.
     */
    private String MimageUrl,EntryDateTime,Item_Detail,ITEMNO,
            MGNAME,SGNAME,INAME;

    public UploadProductToFashionAppModel() {
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them, MimageUrl first and INAME
     * last, so any change to one method must be repeated in the other.
     */
    protected UploadProductToFashionAppModel(Parcel in) {
        this.MimageUrl = in.readString();
        this.EntryDateTime = in.readString();
        this.Item_Detail = in.readString();
        this.ITEMNO = in.readString();
        this.MGNAME = in.readString();
        this.SGNAME = in.readString();
        this.INAME = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MimageUrl);
        dest.writeString(this.EntryDateTime);
        dest.writeString(this.Item_Detail);
        dest.writeString(this.ITEMNO);
        dest.writeString(this.MGNAME);
        dest.writeString(this.SGNAME);
        dest.writeString(this.INAME);
    }


    public static final Creator<UploadProductToFashionAppModel> CREATOR = new Creator<UploadProductToFashionAppModel>() {
        @Override
        public UploadProductToFashionAppModel createFromParcel(Parcel source) {
            return new UploadProductToFashionAppModel(source);
        }

        @Override
        public UploadProductToFashionAppModel[] newArray(int size) {
            return new UploadProductToFashionAppModel[size];
        }
    };

    public String getITEMNO() {
        return ITEMNO;
    }

    public void setITEMNO(String ITEMNO) {
        this.ITEMNO = ITEMNO;
    }

    public String getMGNAME() {
        return MGNAME;
    }

    public void setMGNAME(String MGNAME) {
        this.MGNAME = MGNAME;
    }

    public String getSGNAME() {
        return SGNAME;
    }

    public void setSGNAME(String SGNAME) {
        this.SGNAME = SGNAME;
    }

    public String getINAME() {
        return INAME;
    }

    public void setINAME(String INAME) {
        this.INAME = INAME;
    }

    public String getMimageUrl() {
        return MimageUrl;
    }

    public void setMimageUrl(String mimageUrl) {
        MimageUrl = mimageUrl;
    }

    public String getEntryDateTime() {
        return EntryDateTime;
    }

    public void setEntryDateTime(String entryDateTime) {
        EntryDateTime = entryDateTime;
    }

    public String getItem_Detail() {
        return Item_Detail;
    }

    public void setItem_Detail(String item_Detail) {
        Item_Detail = item_Detail;
    }

    @Override
    public int describeContents() {
        // Returning 0 marks the parcel as holding no file descriptors.
        return 0;
    }
}
