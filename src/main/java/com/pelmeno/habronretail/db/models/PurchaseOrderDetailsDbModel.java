package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table hrbndetails: one size line of a purchase order, linked to its hrbn row by
 * headerId.
 */
public class PurchaseOrderDetailsDbModel implements Parcelable, DbModel {

    int id;
    private String headerId;
    private String sizeCode;
    private String sizeName;
    private String quantity;
    private String mrp;
    private String cp;
    private String status;

    public PurchaseOrderDetailsDbModel() {

    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
        return PurchaseOrderDetails.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return PurchaseOrderDetails.CREATE_TABLE;
    }

    public PurchaseOrderDetailsDbModel(Parcel in) {
        id = in.readInt();
        headerId = in.readString();
        sizeCode = in.readString();
        sizeName = in.readString();
        quantity = in.readString();
        mrp = in.readString();
        cp = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(headerId);
        dest.writeString(sizeCode);
        dest.writeString(sizeName);
        dest.writeString(quantity);
        dest.writeString(mrp);
        dest.writeString(cp);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseOrderDetailsDbModel> CREATOR = new Creator<PurchaseOrderDetailsDbModel>() {
        @Override
        public PurchaseOrderDetailsDbModel createFromParcel(Parcel in) {
            return new PurchaseOrderDetailsDbModel(in);
        }

        @Override
        public PurchaseOrderDetailsDbModel[] newArray(int size) {
            return new PurchaseOrderDetailsDbModel[size];
        }
    };
}
