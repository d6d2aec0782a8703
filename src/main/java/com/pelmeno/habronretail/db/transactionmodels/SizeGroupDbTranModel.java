/*
 * Holds one size-group row as seven strings (sizeGroupCode, sizeGroupName, sizeCode, sizeName,
 * custCode, sizeExt, srNo), so it can be stored through the DbModel contract and passed between
 * Android components as a Parcel. The table name is a literal here, while the create SQL comes
 * from MstSizeGroupTran, so the table layout is defined outside this class. writeToParcel and the
 * Parcel constructor, which CREATOR calls, must use the same field order for a round trip to
 * restore the object.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.utils.db.DbModel;

public class SizeGroupDbTranModel implements Parcelable,DbModel {
    private String sizeGroupCode;
    private String sizeGroupName;
    private String sizeCode;
    private String sizeName;

    private String custCode;
    private String sizeExt;
    private String srNo;

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getSizeExt() {
        return sizeExt;
    }

    public void setSizeExt(String sizeExt) {
        this.sizeExt = sizeExt;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * There is no id field: getId always returns 0 and setId drops its argument, so every instance
     * reports the same DbModel id.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // This fixed literal is separate from the create statement below, so renaming the table
        // means changing both places.
        return "MstSizeGrp";
    }

    @Override
    public String getCreateStatement() {
        return MstSizeGroupTran.CREATE_TABLE;
    }

    public String getSizeGroupCode() {
        return sizeGroupCode;
    }

    public void setSizeGroupCode(String sizeGroupCode) {
        this.sizeGroupCode = sizeGroupCode;
    }

    public String getSizeGroupName() {
        return sizeGroupName;
    }

    public void setSizeGroupName(String sizeGroupName) {
        this.sizeGroupName = sizeGroupName;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public SizeGroupDbTranModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seven fields, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sizeGroupCode);
        dest.writeString(this.sizeGroupName);
        dest.writeString(this.sizeCode);
        dest.writeString(this.sizeName);
        dest.writeString(this.custCode);
        dest.writeString(this.sizeExt);
        dest.writeString(this.srNo);
    }

    /**
     * Reads the seven strings back in write order, so each readString takes the next value
     * written; a field that was null when written comes back as null.
     */
    protected SizeGroupDbTranModel(Parcel in) {
        this.sizeGroupCode = in.readString();
        this.sizeGroupName = in.readString();
        this.sizeCode = in.readString();
        this.sizeName = in.readString();
        this.custCode = in.readString();
        this.sizeExt = in.readString();
        this.srNo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, and newArray only
     * allocates an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<SizeGroupDbTranModel> CREATOR = new Parcelable.Creator<SizeGroupDbTranModel>() {
        @Override
        public SizeGroupDbTranModel createFromParcel(Parcel source) {
            return new SizeGroupDbTranModel(source);
        }

        @Override
        public SizeGroupDbTranModel[] newArray(int size) {
            return new SizeGroupDbTranModel[size];
        }
    };
}
