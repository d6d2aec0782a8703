/*
 * Models one size row that links a size group code and name to a size code and name, plus a
 * customer code, for the DbModel interface and for Parcel transfer. The table is named by
 * getTableName and created from GroupSize.CREATE_TABLE. writeToParcel writes the id and then the
 * five Strings, and the protected Parcel constructor reads them back in that same order, so both
 * must change together.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.utils.db.DbModel;

public class GroupSizeDbModel implements Parcelable, DbModel {
    int id;
    /**
     * All five fields are free-form Strings, with no check for null or empty values.
     */
    private String sizeGroupCode, sizeGroupName, sizeCode, sizeName, custCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        // A fixed name returned for every instance; it does not depend on the row's values.
        return "m_groupsize";
    }

    @Override
    public String getCreateStatement() {
        return GroupSize.CREATE_TABLE;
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is id, sizeGroupCode, sizeGroupName, sizeCode, sizeName, custCode. custCode comes
        // last, so reading it earlier in the constructor would shift every later value.
        parcel.writeInt(this.id);
        parcel.writeString(this.sizeGroupCode);
        parcel.writeString(this.sizeGroupName);
        parcel.writeString(this.sizeCode);
        parcel.writeString(this.sizeName);
        parcel.writeString(this.custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GroupSizeDbModel> CREATOR = new Parcelable.Creator<GroupSizeDbModel>() {
        @Override
        public GroupSizeDbModel createFromParcel(Parcel in) {
            return new GroupSizeDbModel(in);
        }

        @Override
        public GroupSizeDbModel[] newArray(int size) {
            return new GroupSizeDbModel[size];
        }
    };

    /**
     * Serves code that fills the row through the setters; id starts at 0 and each String starts as
     * null.
     */
    public GroupSizeDbModel() {
    }

    protected GroupSizeDbModel(Parcel in) {
        this.id = in.readInt();
        this.sizeGroupCode = in.readString();
        this.sizeGroupName = in.readString();
        this.sizeCode = in.readString();
        this.sizeName = in.readString();
        this.custCode = in.readString();
    }

}
