/*
 * Describes one row of the m_item table: mitemId, mitemName, custCode, vatRt and hsnCode, all as
 * strings, plus an int id. The DbModel methods name the table and take its create SQL from
 * MajorItem.CREATE_TABLE, logging it on each call. For the parcel, writeToParcel writes the int id
 * first and then the five strings, and the Parcel constructor reads them back in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MajorItemDbModel implements Parcelable, DbModel {

    public static String TAG = "MstItemDbTranModel";
    int id;

    private String mitemId;

    private String mitemName;
    private String custCode;

    /**
     * Kept as a string exactly as set. Nothing here parses or validates it.
     */
    private String vatRt;

    private String hsnCode;

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getVatRt() {
        return vatRt;
    }

    public void setVatRt(String vatRt) {
        this.vatRt = vatRt;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public MajorItemDbModel() {
    }

    public String getMitemId() {
        return mitemId;
    }

    public void setMitemId(String mitemId) {
        this.mitemId = mitemId;
    }

    public String getMitemName() {
        return mitemName;
    }

    public void setMitemName(String mitemName) {
        this.mitemName = mitemName;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int i) {
        this.id = i;
    }

    @Override
    public String getCreateStatement() {
        Log.d(TAG, "CREATE_TABLE: " + MajorItem.CREATE_TABLE);
        return MajorItem.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "m_item";
    }

    /**
     * Reads id with readInt before any string. It must mirror writeToParcel field for field,
     * because a Parcel carries no names, and a missing or extra read shifts every later value.
     */
    protected MajorItemDbModel(Parcel in) {
        id = in.readInt();
        mitemId = in.readString();
        mitemName = in.readString();
        custCode = in.readString();
        vatRt = in.readString();
        hsnCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeString(mitemId);
        dest.writeString(mitemName);
        dest.writeString(custCode);
        dest.writeString(vatRt);
        dest.writeString(hsnCode);
    }

    public static final Creator<MajorItemDbModel> CREATOR = new Creator<MajorItemDbModel>() {
        @Override
        public MajorItemDbModel createFromParcel(Parcel in) {
            return new MajorItemDbModel(in);
        }

        @Override
        public MajorItemDbModel[] newArray(int size) {
            return new MajorItemDbModel[size];
        }
    };

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
