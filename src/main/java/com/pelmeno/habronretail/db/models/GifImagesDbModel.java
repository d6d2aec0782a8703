/*
 * Describes one stored GIF image record, an integer id plus an image name, for the DbModel
 * interface and for Parcel transfer. getTableName and getCreateStatement tell the database layer
 * which table the record belongs to and how that table is created. writeToParcel and the protected
 * constructor move the id first and the name second.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.GifImages;
import com.pelmeno.habronretail.utils.db.DbModel;

public class GifImagesDbModel implements Parcelable, DbModel {
    /**
     * Stays 0 until setId is called, since an int field defaults to zero.
     */
    int id;
    private String gifImageName;

    public String getGifImageName() {
        return gifImageName;
    }

    public void setGifImageName(String gifImageName) {
        this.gifImageName = gifImageName;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        return "gifImages";
    }

    @Override
    public String getCreateStatement() {
        return GifImages.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int id goes first so the constructor can read it with readInt before the name.
        parcel.writeInt(this.id);
        parcel.writeString(this.gifImageName);
    }

    public static final Parcelable.Creator<GifImagesDbModel> CREATOR = new Parcelable.Creator<GifImagesDbModel>() {
        @Override
        public GifImagesDbModel createFromParcel(Parcel in) {
            return new GifImagesDbModel(in);
        }

        @Override
        public GifImagesDbModel[] newArray(int size) {
            return new GifImagesDbModel[size];
        }
    };

    public GifImagesDbModel() {
    }

    protected GifImagesDbModel(Parcel in) {
        this.id = in.readInt();
        this.gifImageName = in.readString();
    }
}
