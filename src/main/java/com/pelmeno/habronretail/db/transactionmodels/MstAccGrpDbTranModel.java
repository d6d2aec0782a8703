/*
 * Holds one account group record as five nullable strings (code, name, GoTo, Ext and CustCode) and
 * parcels it for passing between Android components. Its DbModel overrides name the table
 * MstAccGrp, return MstAccGrp.CREATE_TABLE as the create statement and report a constant id of 0.
 * Data leaves through the getters or writeToParcel and comes back in through the setters or the
 * Parcel constructor, which must read in the write order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstAccGrp;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstAccGrpDbTranModel implements DbModel, Parcelable {

    /**
     * The fields have package access, so classes in this package can set them directly and skip
     * the setters. None is checked or parsed.
     */
    String accountGroupCode;
    String accountGroupName;
    String accountGroupGoTo;
    String accountGroupExt;
    String accountGroupCustCode;

    public String getAccountGroupCode() {
        return accountGroupCode;
    }

    public void setAccountGroupCode(String accountGroupCode) {
        this.accountGroupCode = accountGroupCode;
    }

    public String getAccountGroupName() {
        return accountGroupName;
    }

    public void setAccountGroupName(String accountGroupName) {
        this.accountGroupName = accountGroupName;
    }

    public String getAccountGroupGoTo() {
        return accountGroupGoTo;
    }

    public void setAccountGroupGoTo(String accountGroupGoTo) {
        this.accountGroupGoTo = accountGroupGoTo;
    }

    public String getAccountGroupExt() {
        return accountGroupExt;
    }

    public void setAccountGroupExt(String accountGroupExt) {
        this.accountGroupExt = accountGroupExt;
    }

    public String getAccountGroupCustCode() {
        return accountGroupCustCode;
    }

    public void setAccountGroupCustCode(String accountGroupCustCode) {
        this.accountGroupCustCode = accountGroupCustCode;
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
        return "MstAccGrp";
    }

    @Override
    public String getCreateStatement() {
        return MstAccGrp.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings are written by position. The Parcel constructor reads them back in this
        // same order, so a field added or moved here must be added or moved there too.
        dest.writeString(this.accountGroupCode);
        dest.writeString(this.accountGroupName);
        dest.writeString(this.accountGroupGoTo);
        dest.writeString(this.accountGroupExt);
        dest.writeString(this.accountGroupCustCode);
    }

    public MstAccGrpDbTranModel() {
    }

    protected MstAccGrpDbTranModel(Parcel in) {
        this.accountGroupCode = in.readString();
        this.accountGroupName = in.readString();
        this.accountGroupGoTo = in.readString();
        this.accountGroupExt = in.readString();
        this.accountGroupCustCode = in.readString();
    }

    public static final Parcelable.Creator<MstAccGrpDbTranModel> CREATOR = new Parcelable.Creator<MstAccGrpDbTranModel>() {
        @Override
        public MstAccGrpDbTranModel createFromParcel(Parcel source) {
            return new MstAccGrpDbTranModel(source);
        }

        @Override
        public MstAccGrpDbTranModel[] newArray(int size) {
            return new MstAccGrpDbTranModel[size];
        }
    };
}
