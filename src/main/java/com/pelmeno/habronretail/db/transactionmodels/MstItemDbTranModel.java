/*
 * Carries one item record as six nullable strings behind plain getters and setters, and links it
 * to storage through the DbModel methods. getTableName supplies the fixed name "MstItem" and
 * getCreateStatement hands back MstItemTran.CREATE_TABLE, so both must refer to the same table. To
 * cross Android component boundaries, writeToParcel flattens the object and the Parcel constructor
 * rebuilds it via CREATOR, both walking the fields in one shared order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstItemDbTranModel implements DbModel,Parcelable {

    private String mstItemCode;
    private String mstItemName;
    private String mstItemVatRate;
    private String mstItemExt;
    private String mstItemCustCode;
    private String mstItemHsnCode;

    public String getMstItemHsnCode() {
        return mstItemHsnCode;
    }

    public void setMstItemHsnCode(String mstItemHsnCode) {
        this.mstItemHsnCode = mstItemHsnCode;
    }

    public String getMstItemCode() {
        return mstItemCode;
    }

    public void setMstItemCode(String mstItemCode) {
        this.mstItemCode = mstItemCode;
    }

    public String getMstItemName() {
        return mstItemName;
    }

    public void setMstItemName(String mstItemName) {
        this.mstItemName = mstItemName;
    }

    public String getMstItemVatRate() {
        return mstItemVatRate;
    }

    public void setMstItemVatRate(String mstItemVatRate) {
        this.mstItemVatRate = mstItemVatRate;
    }

    public String getMstItemExt() {
        return mstItemExt;
    }

    public void setMstItemExt(String mstItemExt) {
        this.mstItemExt = mstItemExt;
    }

    public String getMstItemCustCode() {
        return mstItemCustCode;
    }

    public void setMstItemCustCode(String mstItemCustCode) {
        this.mstItemCustCode = mstItemCustCode;
    }

    @Override
    public String getTableName(){
        return "MstItem";
    }
    /**
     * Every instance reports 0 and setId ignores its argument, so this model holds no row id of
     * its own.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }
    @Override
    public String getCreateStatement() {
        return MstItemTran.CREATE_TABLE;
    }

    public MstItemDbTranModel(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order is the wire format and must match the reads in the Parcel constructor. For
        // example, inserting a value before mstItemExt here alone would make mstItemExt come back
        // holding that value, with each later field shifted by one.
        dest.writeString(mstItemCode);
        dest.writeString(mstItemName);
        dest.writeString(mstItemVatRate);
        dest.writeString(mstItemExt);
        dest.writeString(mstItemCustCode);
        dest.writeString(mstItemHsnCode);

    }

    protected MstItemDbTranModel(Parcel in) {
        mstItemCode         = in.readString();
        mstItemName         = in.readString();
        mstItemVatRate      = in.readString();
        mstItemExt          = in.readString();
        mstItemCustCode     = in.readString();
        mstItemHsnCode      = in.readString();
    }

    /**
     * Parcel unmarshalling finds this field by name, so it must stay public, static and called
     * CREATOR.
     */
    public static final Creator<MstItemDbTranModel> CREATOR = new Creator<MstItemDbTranModel>() {
        @Override
        public MstItemDbTranModel createFromParcel(Parcel in) {
            return new MstItemDbTranModel(in);
        }

        @Override
        public MstItemDbTranModel[] newArray(int size) {
            return new MstItemDbTranModel[size];
        }
    };
}
