/*
 * Holds one shop record as eight nullable strings with plain accessors, and exposes it to the
 * database layer through DbModel. It reports the literal table "MstShop" with the statement from
 * MstShop.CREATE_TABLE, which needs to create that same table. For transfer between Android
 * components, writeToParcel flattens the eight fields in declaration order, and the protected
 * constructor, called from CREATOR, restores them in that same order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstShop;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstShopDbTranModel implements DbModel,Parcelable {

    /**
     * All eight values, including mstShopContactNo and mstShopEmail, are stored exactly as passed
     * to the setters; no format is checked here.
     */
    private String mstShopCode;
    private String mstShopName;
    private String mstShopBranchName;
    private String mstShopAddress;
    private String mstShopContactNo;
    private String mstShopEmail;
    private String mstShopExt;
    private String mstShopCustCode;

    public String getMstShopCode() {
        return mstShopCode;
    }

    public void setMstShopCode(String mstShopCode) {
        this.mstShopCode = mstShopCode;
    }

    public String getMstShopName() {
        return mstShopName;
    }

    public void setMstShopName(String mstShopName) {
        this.mstShopName = mstShopName;
    }

    public String getMstShopBranchName() {
        return mstShopBranchName;
    }

    public void setMstShopBranchName(String mstShopBranchName) {
        this.mstShopBranchName = mstShopBranchName;
    }

    public String getMstShopAddress() {
        return mstShopAddress;
    }

    public void setMstShopAddress(String mstShopAddress) {
        this.mstShopAddress = mstShopAddress;
    }

    public String getMstShopContactNo() {
        return mstShopContactNo;
    }

    public void setMstShopContactNo(String mstShopContactNo) {
        this.mstShopContactNo = mstShopContactNo;
    }

    public String getMstShopEmail() {
        return mstShopEmail;
    }

    public void setMstShopEmail(String mstShopEmail) {
        this.mstShopEmail = mstShopEmail;
    }

    public String getMstShopExt() {
        return mstShopExt;
    }

    public void setMstShopExt(String mstShopExt) {
        this.mstShopExt = mstShopExt;
    }

    public String getMstShopCustCode() {
        return mstShopCustCode;
    }

    public void setMstShopCustCode(String mstShopCustCode) {
        this.mstShopCustCode = mstShopCustCode;
    }

    @Override
    public String getTableName(){
        return "MstShop";
    }
    /**
     * Always 0, and setId discards its input, so the model keeps no numeric id.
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
        return MstShop.CREATE_TABLE;
    }





    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The sequence here must match the reads in the Parcel constructor; moving
        // mstShopBranchName after mstShopAddress on one side only would swap those two values on
        // the way back.
        dest.writeString(mstShopCode);
        dest.writeString(mstShopName);
        dest.writeString(mstShopBranchName);
        dest.writeString(mstShopAddress);
        dest.writeString(mstShopContactNo);
        dest.writeString(mstShopEmail);
        dest.writeString(mstShopExt);
        dest.writeString(mstShopCustCode);

    }

    /**
     * Starts with every field null; nulls pass through writeString and readString and come back as
     * null.
     */
    public MstShopDbTranModel(){

    }

    protected MstShopDbTranModel(Parcel in) {

        mstShopCode       = in.readString();
        mstShopName       = in.readString();
        mstShopBranchName = in.readString();
        mstShopAddress    = in.readString();
        mstShopContactNo  = in.readString();
        mstShopEmail      = in.readString();
        mstShopExt        = in.readString();
        mstShopCustCode   = in.readString();
    }

    public static final Creator<MstShopDbTranModel> CREATOR = new Creator<MstShopDbTranModel>() {
        @Override
        public MstShopDbTranModel createFromParcel(Parcel in) {
            return new MstShopDbTranModel(in);
        }

        @Override
        public MstShopDbTranModel[] newArray(int size) {
            return new MstShopDbTranModel[size];
        }
    };
}
