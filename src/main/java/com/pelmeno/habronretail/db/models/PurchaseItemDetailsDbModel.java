/*
 * Holds one row of the hrbnpurchasedetails table, combining DbModel table metadata with Parcelable
 * transport between Android components. The id is an int and the other eleven fields are strings,
 * including quantity, mrp, discount and netRate, so numeric use needs parsing by the caller.
 * writeToParcel and the protected Parcel constructor handle the fields in declaration order, and
 * the two must stay in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.PurchaseItemDetails;
import com.pelmeno.habronretail.utils.db.DbModel;

public class PurchaseItemDetailsDbModel implements Parcelable, DbModel {

    /**
     * Package-private and the only non-String field. It stays 0 until setId or a Parcel sets it.
     */
    int id;
    /**
     * Stored as text rather than an int, like billNoHeaderId below, so it carries no type link to
     * any row id.
     */
    private String headerId;
    private String sizeCode;
    private String sizeName;
    private String quantity;
    private String mrp;
    private String cp;
    private String status;
    private String discount;
    private String netRate;
    private String billNoHeaderId;
    private String docType;

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getBillNoHeaderId() {
        return billNoHeaderId;
    }

    public void setBillNoHeaderId(String billNoHeaderId) {
        this.billNoHeaderId = billNoHeaderId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNetRate() {
        return netRate;
    }

    public void setNetRate(String netRate) {
        this.netRate = netRate;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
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

    /**
     * Builds an empty row to be filled through setters, with every String null and id 0.
     */
    public PurchaseItemDetailsDbModel() {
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
    public String getCreateStatement() {
        return PurchaseItemDetails.CREATE_TABLE;
    }

    /**
     * This literal is separate from the PurchaseItemDetails create statement, so nothing here
     * keeps the two names in step.
     */
    @Override
    public String getTableName() {
        return "hrbnpurchasedetails";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int id first, then eleven strings in declaration order. writeString accepts null,
     * so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.headerId);
        dest.writeString(this.sizeCode);
        dest.writeString(this.sizeName);
        dest.writeString(this.quantity);
        dest.writeString(this.mrp);
        dest.writeString(this.cp);
        dest.writeString(this.status);
        dest.writeString(this.discount);
        dest.writeString(this.netRate);
        dest.writeString(this.billNoHeaderId);
        dest.writeString(this.docType);
    }

    /**
     * Reads in the same order writeToParcel writes, because Parcel values have no names. Any new
     * field has to be appended at the same position on both sides.
     */
    protected PurchaseItemDetailsDbModel(Parcel in) {
        this.id = in.readInt();
        this.headerId = in.readString();
        this.sizeCode = in.readString();
        this.sizeName = in.readString();
        this.quantity = in.readString();
        this.mrp = in.readString();
        this.cp = in.readString();
        this.status = in.readString();
        this.discount = in.readString();
        this.netRate = in.readString();
        this.billNoHeaderId = in.readString();
        this.docType = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. newArray returns
     * an array whose slots are null.
     */
    public static final Creator<PurchaseItemDetailsDbModel> CREATOR = new Creator<PurchaseItemDetailsDbModel>() {
        @Override
        public PurchaseItemDetailsDbModel createFromParcel(Parcel source) {
            return new PurchaseItemDetailsDbModel(source);
        }

        @Override
        public PurchaseItemDetailsDbModel[] newArray(int size) {
            return new PurchaseItemDetailsDbModel[size];
        }
    };
}
