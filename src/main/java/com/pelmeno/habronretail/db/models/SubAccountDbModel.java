/*
 * Represents one sub-account row for local database storage and for passing between Android
 * components. As a DbModel it supplies its id, the table name m_subaccount and a create statement
 * taken from SubAccount.CREATE_TABLE. As a Parcelable it writes the int id first and then four
 * strings, which the Parcel constructor reads back in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.utils.db.DbModel;

public class SubAccountDbModel implements Parcelable, DbModel {
    /**
     * These fields are package-private, so other classes in this package can set them directly
     * without going through the setters.
     */
    int id;
    String subAccountCode;
    String subAccountName;
    String subAccountAmCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    String custCode;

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
        // Returns the shared constant instead of building SQL here, so the schema text lives with
        // SubAccount.
        return SubAccount.CREATE_TABLE;
    }

    public String getSubAccountCode() {
        return subAccountCode;
    }

    public void setSubAccountCode(String subAccountCode) {
        this.subAccountCode = subAccountCode;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public String getSubAccountAmCode() {
        return subAccountAmCode;
    }

    public void setSubAccountAmCode(String subAccountAmCode) {
        this.subAccountAmCode = subAccountAmCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTableName() {
        return "m_subaccount";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            // The id goes first as an int, so the reader must call readInt before any readString;
            // reading a string there would misalign every later field.
            parcel.writeInt(id);
            parcel.writeString(subAccountCode);
            parcel.writeString(subAccountName);
            parcel.writeString(subAccountAmCode);
            parcel.writeString(custCode);
    }

    public static final Creator<SubAccountDbModel> CREATOR = new Creator<SubAccountDbModel>() {
        @Override
        public SubAccountDbModel createFromParcel(Parcel in) {
            return new SubAccountDbModel(in);
        }

        @Override
        public SubAccountDbModel[] newArray(int size) {
            return new SubAccountDbModel[size];
        }
    };

    public SubAccountDbModel() {
    }

    protected SubAccountDbModel(Parcel in) {
            id=in.readInt();
            subAccountCode=in.readString();
            subAccountName=in.readString();
            subAccountAmCode=in.readString();
            custCode=in.readString();
    }


}
