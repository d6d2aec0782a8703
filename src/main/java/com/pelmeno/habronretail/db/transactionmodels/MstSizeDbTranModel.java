/*
 * Holds one size record as four text fields and links it to the MstSize table through the DbModel
 * methods, taking its create statement from MstSizeTran. The same fields move between Android
 * components as a Parcelable. writeToParcel writes them in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSizeDbTranModel implements DbModel, Parcelable{
    private String sizeCode;
    private String sizeName;
    private String sizeExt;
    private String sizeCustCode;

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

    public String getSizeExt() {
        return sizeExt;
    }

    public void setSizeExt(String sizeExt) {
        this.sizeExt = sizeExt;
    }

    public String getSizeCustCode() {
        return sizeCustCode;
    }

    public void setSizeCustCode(String sizeCustCode) {
        this.sizeCustCode = sizeCustCode;
    }

    /**
     * Returns 0 for every instance, because the model has no id field.
     */
    @Override
    public int getId() {
        return 0;
    }

    /**
     * Discards the given id, so a later getId still returns 0.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * A plain literal, not read from MstSizeTran, so renaming the table means changing both
     * places.
     */
    @Override
    public String getTableName() {
        return "MstSize";
    }

    @Override
    public String getCreateStatement() {
        return MstSizeTran.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is code, name, ext, cust code. The Parcel constructor must read in exactly
     * this order, or every later value lands in the wrong field. writeString accepts null, so
     * unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sizeCode);
        dest.writeString(this.sizeName);
        dest.writeString(this.sizeExt);
        dest.writeString(this.sizeCustCode);
    }

    public MstSizeDbTranModel() {
    }

    protected MstSizeDbTranModel(Parcel in) {
        this.sizeCode = in.readString();
        this.sizeName = in.readString();
        this.sizeExt = in.readString();
        this.sizeCustCode = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild one model and newArray to size an empty array of
     * them.
     */
    public static final Parcelable.Creator<MstSizeDbTranModel> CREATOR = new Parcelable.Creator<MstSizeDbTranModel>() {
        @Override
        public MstSizeDbTranModel createFromParcel(Parcel source) {
            return new MstSizeDbTranModel(source);
        }

        @Override
        public MstSizeDbTranModel[] newArray(int size) {
            return new MstSizeDbTranModel[size];
        }
    };
}
