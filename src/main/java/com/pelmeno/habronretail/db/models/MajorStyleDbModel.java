/*
 * Describes one row of the m_style table, with a style id, a style name and a customer code plus
 * an int id, and passes between Android components as a Parcelable. The DbModel methods name the
 * table and return MajorStyle.CREATE_TABLE, logging it at debug level. Only the three strings go
 * through the parcel, so id is not carried across.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.MajorStyle;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MajorStyleDbModel implements Parcelable, DbModel {

    public static String TAG = "MstStyleDbTranModel";

    public MajorStyleDbModel() {

    }

    /**
     * Row id reached through getId and setId. It is not written to the parcel.
     */
    int id;

    private String mstyleId;

    private String mstyleName;
    private String custCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getMstyleId() {
        return mstyleId;
    }

    public void setMstyleId(String mstyleId) {
        this.mstyleId = mstyleId;
    }

    /**
     * getMgstyleName and setMgstyleName read and write the mstyleName field despite their
     * spelling.
     */
    public String getMgstyleName() {
        return mstyleName;
    }

    public void setMgstyleName(String mstyleName) {
        this.mstyleName = mstyleName;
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
        Log.d(TAG, "CREATE_TABLE: " + MajorStyle.CREATE_TABLE);
        return MajorStyle.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "m_style";
    }

    /**
     * Reads mstyleId, mstyleName and custCode in the order writeToParcel writes them. id stays 0
     * on the rebuilt object.
     */
    public MajorStyleDbModel(Parcel in) {
        mstyleId = in.readString();
        mstyleName = in.readString();
        custCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mstyleId);
        dest.writeString(mstyleName);
        dest.writeString(custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MajorStyleDbModel> CREATOR = new Creator<MajorStyleDbModel>() {
        @Override
        public MajorStyleDbModel createFromParcel(Parcel in) {
            return new MajorStyleDbModel(in);
        }

        @Override
        public MajorStyleDbModel[] newArray(int size) {
            return new MajorStyleDbModel[size];
        }
    };
}
