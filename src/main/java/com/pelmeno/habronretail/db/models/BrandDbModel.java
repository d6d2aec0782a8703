package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table m_brand: one brand with its code and customer code.
 */
public class BrandDbModel implements Parcelable, DbModel {

    int id;
    private String brandCode;
    private String brandName;
    private String brandCustCode;

    public BrandDbModel() {

    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandCustCode() {
        return brandCustCode;
    }

    public void setBrandCustCode(String brandCustCode) {
        this.brandCustCode = brandCustCode;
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
        return Brand.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return Brand.CREATE_TABLE;
    }

    public BrandDbModel(Parcel in) {
        brandCode = in.readString();
        brandName = in.readString();
        brandCustCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandCode);
        dest.writeString(brandName);
        dest.writeString(brandCustCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandDbModel> CREATOR = new Creator<BrandDbModel>() {
        @Override
        public BrandDbModel createFromParcel(Parcel in) {
            return new BrandDbModel(in);
        }

        @Override
        public BrandDbModel[] newArray(int size) {
            return new BrandDbModel[size];
        }
    };
}
