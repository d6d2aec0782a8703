/*
 * Holds one major group record as four nullable strings (code, name, Ext and CustCode) and parcels
 * it for passing between Android components. Through DbModel it names its table MstMajorGroup,
 * takes its create statement from MajorGroupTran.CREATE_TABLE and reports a fixed id of 0.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MajorGroupDbTranModel implements DbModel, Parcelable {

    private String majorGroupCode;
    private String majorGroupName;
    private String majorGroupExt;
    private String majorGroupCustCode;

    public String getMajorGroupCode() {
        return majorGroupCode;
    }

    public void setMajorGroupCode(String majorGroupCode) {
        this.majorGroupCode = majorGroupCode;
    }

    public String getMajorGroupName() {
        return majorGroupName;
    }

    public void setMajorGroupName(String majorGroupName) {
        this.majorGroupName = majorGroupName;
    }

    public String getMajorGroupExt() {
        return majorGroupExt;
    }

    public void setMajorGroupExt(String majorGroupExt) {
        this.majorGroupExt = majorGroupExt;
    }

    public String getMajorGroupCustCode() {
        return majorGroupCustCode;
    }

    public void setMajorGroupCustCode(String majorGroupCustCode) {
        this.majorGroupCustCode = majorGroupCustCode;
    }

    @Override
    public int getId() {
        // Every instance reports id 0, and setId ignores its argument, so this model carries no
        // row id of its own.
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // The table name is not the DAO class name MajorGroupTran. getTableName reports this
        // literal, so it must match the table that MajorGroupTran.CREATE_TABLE creates.
        return "MstMajorGroup";
    }

    @Override
    public String getCreateStatement() {
        return MajorGroupTran.CREATE_TABLE;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the fields by position in the order code, name, Ext, CustCode. The constructor
        // below must read them in the same order, or the values land in the wrong fields.
        dest.writeString(this.majorGroupCode);
        dest.writeString(this.majorGroupName);
        dest.writeString(this.majorGroupExt);
        dest.writeString(this.majorGroupCustCode);
    }

    public MajorGroupDbTranModel() {
    }

    protected MajorGroupDbTranModel(Parcel in) {
        this.majorGroupCode = in.readString();
        this.majorGroupName = in.readString();
        this.majorGroupExt = in.readString();
        this.majorGroupCustCode = in.readString();
    }

    public static final Parcelable.Creator<MajorGroupDbTranModel> CREATOR = new Parcelable.Creator<MajorGroupDbTranModel>() {
        @Override
        public MajorGroupDbTranModel createFromParcel(Parcel source) {
            return new MajorGroupDbTranModel(source);
        }

        @Override
        public MajorGroupDbTranModel[] newArray(int size) {
            return new MajorGroupDbTranModel[size];
        }
    };
}
