/*
 * Holds one vendor record that plays two roles: as a Parcelable it passes between Android
 * components, and as a DbModel it supplies a table name, a CREATE statement and an integer id. The
 * id is parcelled first as an int, ahead of seven strings, and the Parcel constructor must read
 * them in that same order. getCreateStatement takes its SQL text from Vendor and logs it before
 * returning it.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.utils.db.DbModel;

public class VendorModel implements Parcelable,DbModel {
    /**
     * Log tag used by getCreateStatement. It is public and not final, so any code can reassign it.
     */
    public static String TAG = "VendorGroupModel";
    /**
     * Unlike the other fields, this one has package access. It is 0 until setId or the Parcel
     * constructor sets it.
     */
    int id;
    private String vendorCode;
    private String vendorName;
    private String vendorAddOne;
    private String vendorAddTwo;
    private String vendorAddThree;
    private String vendorItemCount;
    private String custCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getVendorItemCount() {
        return vendorItemCount;
    }

    public void setVendorItemCount(String vendorItemCount) {
        this.vendorItemCount = vendorItemCount;
    }

    public String getVendorAddOne() {
        return vendorAddOne;
    }

    public void setVendorAddOne(String vendorAddOne) {
        this.vendorAddOne = vendorAddOne;
    }

    public String getVendorAddTwo() {
        return vendorAddTwo;
    }

    public void setVendorAddTwo(String vendorAddTwo) {
        this.vendorAddTwo = vendorAddTwo;
    }

    public String getVendorAddThree() {
        return vendorAddThree;
    }

    public void setVendorAddThree(String vendorAddThree) {
        this.vendorAddThree = vendorAddThree;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.vendorCode);
        dest.writeString(this.vendorName);
        dest.writeString(this.vendorAddOne);
        dest.writeString(this.vendorAddTwo);
        dest.writeString(this.vendorAddThree);
        dest.writeString(this.vendorItemCount);
        dest.writeString(this.custCode);

    }

    public VendorModel() {
    }

    /**
     * Calls readInt before any readString because writeToParcel wrote the int first.
     */
    protected VendorModel(Parcel in) {
        this.id = in.readInt();
        this.vendorCode = in.readString();
        this.vendorName = in.readString();
        this.vendorAddOne = in.readString();
        this.vendorAddTwo = in.readString();
        this.vendorAddThree = in.readString();
        this.vendorItemCount = in.readString();
        this.custCode = in.readString();
    }

    public static final Parcelable.Creator<VendorModel> CREATOR = new Parcelable.Creator<VendorModel>() {
        @Override
        public VendorModel createFromParcel(Parcel source) {
            return new VendorModel(source);
        }

        @Override
        public VendorModel[] newArray(int size) {
            return new VendorModel[size];
        }
    };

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
        Log.d(TAG, "CREATE_TABLE: "+ Vendor.CREATE_TABLE);
        return Vendor.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTableName() {
        return "m_vendor";
    }
}
