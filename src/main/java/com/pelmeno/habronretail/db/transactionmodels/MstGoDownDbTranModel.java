/*
 * Holds one godown record as four nullable strings (code, name, Ext and CustCode) and parcels it
 * for passing between Android components. Its DbModel overrides report the table MstGodown, the
 * create statement from MstGodown.CREATE_TABLE and a fixed id of 0. Values flow in through the
 * setters or the Parcel constructor and out through the getters or writeToParcel, and those two
 * must share one field order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstGodown;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstGoDownDbTranModel implements DbModel, Parcelable {

    private String mstGoDownCode;
    private String mstGoDownName;
    private String mstGoDownExt;
    private String mstGoDownCustCode;


    public String getMstGoDownCode() {
        return mstGoDownCode;
    }

    public void setMstGoDownCode(String mstGoDownCode) {
        this.mstGoDownCode = mstGoDownCode;
    }

    public String getMstGoDownName() {
        return mstGoDownName;
    }

    public void setMstGoDownName(String mstGoDownName) {
        this.mstGoDownName = mstGoDownName;
    }

    public String getMstGoDownExt() {
        return mstGoDownExt;
    }

    public void setMstGoDownExt(String mstGoDownExt) {
        this.mstGoDownExt = mstGoDownExt;
    }

    public String getMstGoDownCustCode() {
        return mstGoDownCustCode;
    }

    public void setMstGoDownCustCode(String mstGoDownCustCode) {
        this.mstGoDownCustCode = mstGoDownCustCode;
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
        // The table name is spelled MstGodown, with a lowercase d, while the fields and class use
        // GoDown. This literal must match what MstGodown.CREATE_TABLE creates.
        return "MstGodown";
    }

    @Override
    public String getCreateStatement() {
        return MstGodown.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written by position in the order code, name, Ext, CustCode, and the
        // constructor below reads them back in that order. Changing one without the other puts
        // values into the wrong fields.
        dest.writeString(this.mstGoDownCode);
        dest.writeString(this.mstGoDownName);
        dest.writeString(this.mstGoDownExt);
        dest.writeString(this.mstGoDownCustCode);
    }

    public MstGoDownDbTranModel() {
    }

    protected MstGoDownDbTranModel(Parcel in) {
        this.mstGoDownCode = in.readString();
        this.mstGoDownName = in.readString();
        this.mstGoDownExt = in.readString();
        this.mstGoDownCustCode = in.readString();
    }

    public static final Parcelable.Creator<MstGoDownDbTranModel> CREATOR = new Parcelable.Creator<MstGoDownDbTranModel>() {
        @Override
        public MstGoDownDbTranModel createFromParcel(Parcel source) {
            return new MstGoDownDbTranModel(source);
        }

        @Override
        public MstGoDownDbTranModel[] newArray(int size) {
            return new MstGoDownDbTranModel[size];
        }
    };
}
