/*
 * Holds one style record as four text fields and links it to the MstStyle table, taking its create
 * statement from MstStyle.CREATE_TABLE. It can also be passed between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor use the same field order, and
 * CREATOR connects that constructor to the platform.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstStyleDbTranModel implements DbModel, Parcelable{
    private String mstStyleCode;
    private String mstStyleName;
    private String mstStyleExt;
    private String mstStyleCustCode;

    public String getMstStyleCode() {
        return mstStyleCode;
    }

    public void setMstStyleCode(String mstStyleCode) {
        this.mstStyleCode = mstStyleCode;
    }

    public String getMstStyleName() {
        return mstStyleName;
    }

    public void setMstStyleName(String mstStyleName) {
        this.mstStyleName = mstStyleName;
    }

    public String getMstStyleExt() {
        return mstStyleExt;
    }

    public void setMstStyleExt(String mstStyleExt) {
        this.mstStyleExt = mstStyleExt;
    }

    public String getMstStyleCustCode() {
        return mstStyleCustCode;
    }

    public void setMstStyleCustCode(String mstStyleCustCode) {
        this.mstStyleCustCode = mstStyleCustCode;
    }

    /**
     * Returns 0 for every instance, because there is no id field.
     */
    @Override
    public int getId() {
        return 0;
    }

    /**
     * Ignores the id it is given.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * This literal is separate from MstStyle.CREATE_TABLE, so both need changing if the table is
     * renamed.
     */
    @Override
    public String getTableName() {
        return "MstStyle";
    }

    @Override
    public String getCreateStatement() {
        return MstStyle.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, name, ext and cust code in this order. The Parcel constructor reads them in the
     * same order, and reordering only one side would swap values between fields. Null values are
     * written and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mstStyleCode);
        dest.writeString(this.mstStyleName);
        dest.writeString(this.mstStyleExt);
        dest.writeString(this.mstStyleCustCode);
    }

    public MstStyleDbTranModel() {
    }

    /**
     * Fills the fields in write order and is reached through CREATOR.createFromParcel.
     */
    protected MstStyleDbTranModel(Parcel in) {
        this.mstStyleCode = in.readString();
        this.mstStyleName = in.readString();
        this.mstStyleExt = in.readString();
        this.mstStyleCustCode = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild a model and newArray to make an empty array of the
     * requested length.
     */
    public static final Parcelable.Creator<MstStyleDbTranModel> CREATOR = new Parcelable.Creator<MstStyleDbTranModel>() {
        @Override
        public MstStyleDbTranModel createFromParcel(Parcel source) {
            return new MstStyleDbTranModel(source);
        }

        @Override
        public MstStyleDbTranModel[] newArray(int size) {
            return new MstStyleDbTranModel[size];
        }
    };
}
