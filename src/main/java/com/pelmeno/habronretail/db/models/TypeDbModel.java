package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Type;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table m_type: one type with its code and customer code.
 */
public class TypeDbModel implements Parcelable, DbModel {

    int id;
    private String typeCode;
    private String typeName;
    private String custCode;

    public TypeDbModel() {

    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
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
    public String getTableName() {
        return Type.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return Type.CREATE_TABLE;
    }

    public TypeDbModel(Parcel in) {
        id = in.readInt();
        typeCode = in.readString();
        typeName = in.readString();
        custCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(typeCode);
        dest.writeString(typeName);
        dest.writeString(custCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TypeDbModel> CREATOR = new Creator<TypeDbModel>() {
        @Override
        public TypeDbModel createFromParcel(Parcel in) {
            return new TypeDbModel(in);
        }

        @Override
        public TypeDbModel[] newArray(int size) {
            return new TypeDbModel[size];
        }
    };
}
