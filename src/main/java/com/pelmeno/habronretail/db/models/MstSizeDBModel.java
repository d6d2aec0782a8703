package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.MstSize;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table mst_size: one size with its code and customer code.
 */
public class MstSizeDBModel implements Parcelable, DbModel {

    int id;
    private String sizeCode;
    private String sizeName;
    private String custCode;

    public MstSizeDBModel() {

    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        return MstSize.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return MstSize.CREATE_TABLE;
    }

    public MstSizeDBModel(Parcel in) {
        sizeCode = in.readString();
        sizeName = in.readString();
        custCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sizeCode);
        dest.writeString(sizeName);
        dest.writeString(custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MstSizeDBModel> CREATOR = new Creator<MstSizeDBModel>() {
        @Override
        public MstSizeDBModel createFromParcel(Parcel in) {
            return new MstSizeDBModel(in);
        }

        @Override
        public MstSizeDBModel[] newArray(int size) {
            return new MstSizeDBModel[size];
        }
    };
}
