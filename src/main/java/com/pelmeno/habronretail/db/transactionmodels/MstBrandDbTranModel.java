/*
 * Holds one brand record as four nullable strings and parcels it for passing between Android
 * components. Through DbModel it reports the table MstBrand, the create statement from
 * MstBrandTran.CREATE_TABLE and a constant id of 0. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstBrandDbTranModel  implements Parcelable, DbModel {
    private String brandCode;
    private String brandName;
    private String brandCustCode;
    private String brandExt;

    public String getBrandExt() {
        return brandExt;
    }

    public void setBrandExt(String brandExt) {
        this.brandExt = brandExt;
    }

    public String getBrandCustCode() {
        return brandCustCode;
    }

    public void setBrandCustCode(String brandCustCode) {
        this.brandCustCode = brandCustCode;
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

    public MstBrandDbTranModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes brandCustCode before brandExt, which is not the order of the accessors above. The
        // Parcel constructor mirrors this write order, and that pairing, not the accessor order,
        // is what has to be kept.
        dest.writeString(this.brandCode);
        dest.writeString(this.brandName);
        dest.writeString(this.brandCustCode);
        dest.writeString(this.brandExt);

    }

    protected MstBrandDbTranModel(Parcel in) {
        this.brandCode = in.readString();
        this.brandName = in.readString();
        this.brandCustCode = in.readString();
        this.brandExt = in.readString();
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // This literal must name the table that MstBrandTran.CREATE_TABLE creates.
        return "MstBrand";
    }

    @Override
    public String getCreateStatement() {
        return MstBrandTran.CREATE_TABLE;
    }

    public static final Parcelable.Creator<MstBrandDbTranModel> CREATOR = new Parcelable.Creator<MstBrandDbTranModel>() {
        @Override
        public MstBrandDbTranModel createFromParcel(Parcel source) {
            return new MstBrandDbTranModel(source);
        }

        @Override
        public MstBrandDbTranModel[] newArray(int size) {
            return new MstBrandDbTranModel[size];
        }
    };
}
