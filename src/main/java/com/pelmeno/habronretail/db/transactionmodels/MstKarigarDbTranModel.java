/*
 * Holds one MstKarigar record as six nullable strings with plain accessors and ties it to the
 * database layer through DbModel. It returns the literal table name "MstKarigar" and the statement
 * in MstKarigar.CREATE_TABLE, which must create that same table. The object moves between Android
 * components as a Parcel: writeToParcel emits the six strings in declaration order, and the
 * protected constructor, called from CREATOR, reads them back in that order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstKarigar;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstKarigarDbTranModel implements DbModel,Parcelable {


    /**
     * All values, including mstKarContactNo, are kept as strings exactly as set; nothing here
     * trims, validates or converts them.
     */
    private String mstKarCode;
    private String mstKarName;
    private String mstKarContactNo;
    private String mstKarAddress;
    private String mstKarExt;
    private String mstKarCustCode;


    public String getMstKarCode() {
        return mstKarCode;
    }

    public void setMstKarCode(String mstKarCode) {
        this.mstKarCode = mstKarCode;
    }

    public String getMstKarName() {
        return mstKarName;
    }

    public void setMstKarName(String mstKarName) {
        this.mstKarName = mstKarName;
    }

    public String getMstKarContactNo() {
        return mstKarContactNo;
    }

    public void setMstKarContactNo(String mstKarContactNo) {
        this.mstKarContactNo = mstKarContactNo;
    }

    public String getMstKarAddress() {
        return mstKarAddress;
    }

    public void setMstKarAddress(String mstKarAddress) {
        this.mstKarAddress = mstKarAddress;
    }

    public String getMstKarExt() {
        return mstKarExt;
    }

    public void setMstKarExt(String mstKarExt) {
        this.mstKarExt = mstKarExt;
    }

    public String getMstKarCustCode() {
        return mstKarCustCode;
    }

    public void setMstKarCustCode(String mstKarCustCode) {
        this.mstKarCustCode = mstKarCustCode;
    }

    @Override
    public String getTableName(){
        return "MstKarigar";
    }
    /**
     * Fixed at 0 for every instance, and setId drops its argument, so two objects cannot be told
     * apart by id.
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
        return MstKarigar.CREATE_TABLE;
    }




    /**
     * 0 tells Android the parcel holds no file descriptors, which holds because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Must mirror the read order in the Parcel constructor field for field. writeString and
        // readString also carry null, so unset fields return as null.
        dest.writeString(mstKarCode);
        dest.writeString(mstKarName);
        dest.writeString(mstKarContactNo);
        dest.writeString(mstKarAddress);
        dest.writeString(mstKarExt);
        dest.writeString(mstKarCustCode);
    }

    public MstKarigarDbTranModel(){

    }

    protected MstKarigarDbTranModel(Parcel in) {

        mstKarCode          = in.readString();
        mstKarName          = in.readString();
        mstKarContactNo     = in.readString();
        mstKarAddress       = in.readString();
        mstKarExt           = in.readString();
        mstKarCustCode      = in.readString();
    }

    public static final Creator<MstKarigarDbTranModel> CREATOR = new Creator<MstKarigarDbTranModel>() {
        @Override
        public MstKarigarDbTranModel createFromParcel(Parcel in) {
            return new MstKarigarDbTranModel(in);
        }

        @Override
        public MstKarigarDbTranModel[] newArray(int size) {
            return new MstKarigarDbTranModel[size];
        }
    };
}
