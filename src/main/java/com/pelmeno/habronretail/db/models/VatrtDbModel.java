/*
 * Holds one row of the Vatrt table as an integer id and five string fields, with DbModel methods
 * giving the fixed table name and the CREATE_TABLE constant from the Vatrt class. writeToParcel
 * and the Parcel constructor mirror each other, moving the id first and then the five strings in
 * declaration order, and CREATOR ties that constructor to Android's unparceling.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Vatrt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class VatrtDbModel implements DbModel,Parcelable {
    /**
     * Package-private unlike the five private strings, and left at 0 by the no-arg constructor
     * until setId or a parcel supplies it.
     */
    int id;
    private String mstVatrtCode;
    private String mstVatrtName;
    /**
     * Kept as text like every other field; this class does no numeric parsing, so whatever string
     * is set is stored and parceled unchanged.
     */
    private String mstVatrtVatPer;
    private String mstVatrtExt;
    private String mstVatrtCustCode;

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

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id=id;
    }

    @Override
    public String getTableName() {
        return "Vatrt";
    }



    @Override
    public String getCreateStatement() {
        return Vatrt.CREATE_TABLE;
    }

    /**
     * The flags argument is ignored; each write here must match a read in the Parcel constructor
     * one for one, in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeString(mstVatrtCode);
        dest.writeString(mstVatrtName);
        dest.writeString(mstVatrtVatPer);
        dest.writeString(mstVatrtExt);
        dest.writeString(mstVatrtCustCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VatrtDbModel> CREATOR = new Creator<VatrtDbModel>() {
        @Override
        public VatrtDbModel createFromParcel(Parcel in) {
            return new VatrtDbModel(in);
        }

        @Override
        public VatrtDbModel[] newArray(int size) {
            return new VatrtDbModel[size];
        }
    };

    public VatrtDbModel() {
    }

    protected VatrtDbModel(Parcel in) {
        id = in.readInt();
        mstVatrtCode= in.readString();
        mstVatrtName= in.readString();
        mstVatrtVatPer= in.readString();
        mstVatrtExt= in.readString();
        mstVatrtCustCode= in.readString();

    }


}
