/*
 * Stores one account row: a numeric id plus code, name, group, group code and customer code
 * strings. As a DbModel it reports its table name and a create statement taken from Account. As a
 * Parcelable it can travel between Android components. The parcel layout starts with the int id
 * and follows with the five strings, and the Parcel constructor must read them in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.utils.db.DbModel;

public class AccountDbModel implements Parcelable, DbModel {
    int id;

    String amCode,amName,amGroup, amGroupCode ,amCustCode;

    public String getAmCustCode() {
        return amCustCode;
    }

    public void setAmCustCode(String amCustCode) {
        this.amCustCode = amCustCode;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCreateStatement() {
        // The statement text lives in Account; this model only points to it.
        return Account.CREATE_TABLE;
    }

    public String getAmCode() {
        return amCode;
    }

    public void setAmCode(String amCode) {
        this.amCode = amCode;
    }

    public String getAmName() {
        return amName;
    }

    public void setAmName(String amName) {
        this.amName = amName;
    }

    public String getAmGroup() {
        return amGroup;
    }

    public void setAmGroup(String amGroup) {
        this.amGroup = amGroup;
    }

    public String getAmGroupCode() {
        return amGroupCode;
    }

    public void setAmGroupCode(String amGroupCode) {
        this.amGroupCode = amGroupCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.amCode);
        dest.writeString(this.amName);
        dest.writeString(this.amGroup);
        dest.writeString(this.amGroupCode);
        dest.writeString(this.amCustCode);
    }

    public AccountDbModel() {
    }

    /**
     * Mirrors writeToParcel: id first, then amCode, amName, amGroup, amGroupCode and amCustCode.
     * The constructor is protected, so outside code gets instances through CREATOR or the
     * no-argument constructor.
     */
    protected AccountDbModel(Parcel in) {
        this.id = in.readInt();
        this.amCode = in.readString();
        this.amName = in.readString();
        this.amGroup = in.readString();
        this.amGroupCode = in.readString();
        this.amCustCode = in.readString();
    }

    public static final Parcelable.Creator<AccountDbModel> CREATOR = new Parcelable.Creator<AccountDbModel>() {
        @Override
        public AccountDbModel createFromParcel(Parcel source) {
            return new AccountDbModel(source);
        }

        @Override
        public AccountDbModel[] newArray(int size) {
            return new AccountDbModel[size];
        }
    };

    @Override
    public String getTableName() {
        // A literal kept apart from Account.CREATE_TABLE, so a table rename made there does not
        // change this value.
        return "m_account";
    }
}
