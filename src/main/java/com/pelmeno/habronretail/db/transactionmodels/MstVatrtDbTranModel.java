/*
 * Holds one MstVatrt row as five String fields with accessors. It reports the table name MstVatrt
 * and the MstVatrt DAO's CREATE_TABLE text through DbModel, and it parcels the row so it can be
 * passed between Android components. writeToParcel and the Parcel constructor use one shared field
 * order, and CREATOR routes unparcelling through that constructor.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstVatrt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstVatrtDbTranModel implements DbModel,Parcelable {

    public String getMstVatrtCode() {
        return mstVatrtCode;
    }

    public void setMstVatrtCode(String mstVatrtCode) {
        this.mstVatrtCode = mstVatrtCode;
    }

    public String getMstVatrtName() {
        return mstVatrtName;
    }

    public void setMstVatrtName(String mstVatrtName) {
        this.mstVatrtName = mstVatrtName;
    }

    /**
     * mstVatrtVatPer is kept as a String, so callers parse it themselves; a null or non-numeric
     * value is stored and parcelled unchanged.
     */
    public String getMstVatrtVatPer() {
        return mstVatrtVatPer;
    }

    public void setMstVatrtVatPer(String mstVatrtVatPer) {
        this.mstVatrtVatPer = mstVatrtVatPer;
    }

    public String getMstVatrtExt() {
        return mstVatrtExt;
    }

    public void setMstVatrtExt(String mstVatrtExt) {
        this.mstVatrtExt = mstVatrtExt;
    }

    public String getMstVatrtCustCode() {
        return mstVatrtCustCode;
    }

    public void setMstVatrtCustCode(String mstVatrtCustCode) {
        this.mstVatrtCustCode = mstVatrtCustCode;
    }

    /**
     * These fields are declared after their accessors, but placement in the file does not affect
     * the parcel order, which writeToParcel fixes.
     */
    private String mstVatrtCode;
    private String mstVatrtName;
    private String mstVatrtVatPer;
    private String mstVatrtExt;
    private String mstVatrtCustCode;

    @Override
    public String getTableName() {
        return "MstVatrt";
    }

    @Override
    public String getCreateStatement() {
        return MstVatrt.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mstVatrtCode);
        dest.writeString(mstVatrtName);
        dest.writeString(mstVatrtVatPer);
        dest.writeString(mstVatrtExt);
        dest.writeString(mstVatrtCustCode);
    }

    public MstVatrtDbTranModel() {
    }

    /**
     * Reads code, name, VatPer, ext and custCode, matching the write sequence one for one; a
     * mismatch would shift values into the wrong fields without any error.
     */
    protected MstVatrtDbTranModel(Parcel in) {
        mstVatrtCode = in.readString();
        mstVatrtName = in.readString();
        mstVatrtVatPer = in.readString();
        mstVatrtExt = in.readString();
        mstVatrtCustCode = in.readString();
    }

    public static final Creator<MstVatrtDbTranModel> CREATOR = new Creator<MstVatrtDbTranModel>() {
        @Override
        public MstVatrtDbTranModel createFromParcel(Parcel in) {
            return new MstVatrtDbTranModel(in);
        }

        @Override
        public MstVatrtDbTranModel[] newArray(int size) {
            return new MstVatrtDbTranModel[size];
        }
    };
}
