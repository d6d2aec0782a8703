/*
 * Holds one MstSubGroup row as four String fields and moves it between Android components as a
 * Parcelable. The DbModel methods report the table name MstSubGroup and the CREATE_TABLE text from
 * the MstSubGroup DAO class. writeToParcel and the Parcel constructor behind CREATOR must list the
 * four fields in the same order: code, name, ext, custCode.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSubGroupDbTranModel implements DbModel,Parcelable {
    private String subGroupCode;
    private String subGroupName;
    private String subGroupExt;
    private String subGroupCustCode;

    public String getSubGroupCode() {
        return subGroupCode;
    }

    public void setSubGroupCode(String subGroupCode) {
        this.subGroupCode = subGroupCode;
    }

    public String getSubGroupName() {
        return subGroupName;
    }

    public void setSubGroupName(String subGroupName) {
        this.subGroupName = subGroupName;
    }

    public String getSubGroupExt() {
        return subGroupExt;
    }

    public void setSubGroupExt(String subGroupExt) {
        this.subGroupExt = subGroupExt;
    }

    public String getSubGroupCustCode() {
        return subGroupCustCode;
    }

    public void setSubGroupCustCode(String subGroupCustCode) {
        this.subGroupCustCode = subGroupCustCode;
    }

    /**
     * Empty constructor for filling a row through the setters; the fields remain null until set.
     */
    public MstSubGroupDbTranModel() {
    }

    @Override
    public String getTableName() {
        return "MstSubGroup";
    }

    @Override
    public String getCreateStatement() {
        return MstSubGroup.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so unset fields are written and later read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subGroupCode);
        dest.writeString(subGroupName);
        dest.writeString(subGroupExt);
        dest.writeString(subGroupCustCode);
    }

    /**
     * Reads strictly in write order, so a new field has to be added at the same position in both
     * this constructor and writeToParcel.
     */
    protected MstSubGroupDbTranModel(Parcel in) {
        subGroupCode = in.readString();
        subGroupName = in.readString();
        subGroupExt = in.readString();
        subGroupCustCode = in.readString();
    }

    public static final Creator<MstSubGroupDbTranModel> CREATOR = new Creator<MstSubGroupDbTranModel>() {
        @Override
        public MstSubGroupDbTranModel createFromParcel(Parcel in) {
            return new MstSubGroupDbTranModel(in);
        }

        // Array slots start as null; the Parcel fills them when reading a typed array.
        @Override
        public MstSubGroupDbTranModel[] newArray(int size) {
            return new MstSubGroupDbTranModel[size];
        }
    };
}
