/*
 * Holds one MstType row as four String fields (typeCode, typeName, custCode, typeExt) with
 * accessors and Parcelable support. Through DbModel it reports the table name MstType and the
 * CREATE_TABLE text from the MstType DAO class. The Parcel constructor and writeToParcel share
 * that same field order, which is what lets CREATOR rebuild an equal copy.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstTypeDbTranModel implements Parcelable,DbModel{

    private String typeCode;
    private String typeName;
    private String custCode;
    private String typeExt;

    public String getTypeExt() {
        return typeExt;
    }

    public void setTypeExt(String typeExt) {
        this.typeExt = typeExt;
    }

    public MstTypeDbTranModel() {
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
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

    /**
     * Unlike the protected Parcel constructors of the sibling models, this one is public, so any
     * class can rebuild an instance straight from a Parcel. It must read in the order
     * writeToParcel writes.
     */
    public MstTypeDbTranModel(Parcel parcel)
    {
        typeCode=parcel.readString();
        typeName=parcel.readString();
        custCode=parcel.readString();
        typeExt=parcel.readString();
    }




    /**
     * The int argument is the standard flags value and is ignored; typeExt is written last to
     * match its read position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(typeCode);
        parcel.writeString(typeName);
        parcel.writeString(custCode);
        parcel.writeString(typeExt);
    }

    @Override
    public String getTableName() {
        return "MstType";
    }

    @Override
    public String getCreateStatement() {
        return MstType.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int i) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static String TAG="MstTypeDbTranModel";

    public static final Parcelable.Creator<MstTypeDbTranModel> CREATOR=new Parcelable.Creator<MstTypeDbTranModel>()
    {
        @Override
        public MstTypeDbTranModel createFromParcel(Parcel source) {
            return new MstTypeDbTranModel(source);
        }

        @Override
        public MstTypeDbTranModel[] newArray(int i) {
            return new MstTypeDbTranModel[i];
        }
    };
}
