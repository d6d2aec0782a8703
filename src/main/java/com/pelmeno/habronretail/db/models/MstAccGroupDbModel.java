/*
 * Describes one account group row for the MstAccGroup table, holding accountGroupCode,
 * accountGroupName, accountGroupGoTo, accountGroupExt and accountGroupCustCode as strings, and
 * passes it between Android components as a Parcelable. getCreateStatement returns
 * MstAccGroup.CREATE_TABLE and getTableName returns "MstAccGroup". The class keeps no int id:
 * setId drops its argument and getId returns 0 for every instance. Parcel support writes and reads
 * the five strings in declaration order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.MstAccGroup;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstAccGroupDbModel implements DbModel, Parcelable {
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
    public String getCreateStatement() {
        return MstAccGroup.CREATE_TABLE;
    }

    /**
     * The argument is not stored anywhere, so calling this changes nothing on the object.
     */
    @Override
    public void setId(int i) {

    }

    /**
     * Returns 0 whatever setId was given, so two instances cannot be told apart by id.
     */
    @Override
    public int getId() {
        return 0;
    }

    public MstAccGroupDbModel() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them, so the two lists must change
     * together.
     */
    protected MstAccGroupDbModel(Parcel in) {
        accountGroupCode = in.readString();
        accountGroupName = in.readString();
        accountGroupGoTo = in.readString();
        accountGroupExt = in.readString();
        accountGroupCustCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountGroupCode);
        dest.writeString(accountGroupName);
        dest.writeString(accountGroupGoTo);
        dest.writeString(accountGroupExt);
        dest.writeString(accountGroupCustCode);
    }


    @Override
    public String getTableName() {
        return "MstAccGroup";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field to unmarshal the Parcelable. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<MstAccGroupDbModel> CREATOR = new Creator<MstAccGroupDbModel>() {
        @Override
        public MstAccGroupDbModel createFromParcel(Parcel in) {
            return new MstAccGroupDbModel(in);
        }

        @Override
        public MstAccGroupDbModel[] newArray(int size) {
            return new MstAccGroupDbModel[size];
        }
    };
}
