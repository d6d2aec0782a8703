/*
 * Describes one wishlist item tied to a supplier: the same item strings as WishListDbModel plus
 * supplierCode, itemSrno and status. It supports both Parcel transport and the DbModel storage
 * contract. The Parcel layout is an int id followed by twenty strings, the first seventeen in the
 * order WishListDbModel uses and the three extra fields at the end. For storage it reports the
 * fixed table name "wishlistSupplier" and the SQL from WishListSupplier.CREATE_TABLE. Every field
 * is private, so other code reaches the values only through getters and setters or the Parcel.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.utils.db.DbModel;

public class WishListSupplierDbModel implements Parcelable, DbModel {
    /**
     * Starts at 0 on a new object until setId or the Parcel constructor assigns it; it is the only
     * int in the layout.
     */
    private int id;
    private String uuid;
    private String mrpRate;
    private String barcodeNo;
    private String inWard;
    private String outWard;
    private String cloasing;
    private String purDate;
    private String itemName;
    private String articleNo;
    private String itemSize;
    private String color;
    private String brand;
    private String style;
    private String type;
    private String majorGroup;
    private String subGroup;
    private String party;
    /**
     * These three fields exist only in this class. They are parcelled after party, in this order,
     * so a Parcel written by WishListDbModel holds no values for them.
     */
    private String supplierCode;
    private String itemSrno;
    private String status;

    /**
     * Getters and setters appear in a different order from the fields; the Parcel methods follow
     * the field declaration order, not this one.
     */
    public String getItemSrno() {
        return itemSrno;
    }

    public void setItemSrno(String itemSrno) {
        this.itemSrno = itemSrno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getMrpRate() {
        return mrpRate;
    }

    public void setMrpRate(String mrpRate) {
        this.mrpRate = mrpRate;
    }

    public String getBarcodeNo() {
        return barcodeNo;
    }

    public void setBarcodeNo(String barcodeNo) {
        this.barcodeNo = barcodeNo;
    }

    public String getInWard() {
        return inWard;
    }

    public void setInWard(String inWard) {
        this.inWard = inWard;
    }

    public String getOutWard() {
        return outWard;
    }

    public void setOutWard(String outWard) {
        this.outWard = outWard;
    }

    public String getCloasing() {
        return cloasing;
    }

    public void setCloasing(String cloasing) {
        this.cloasing = cloasing;
    }

    public String getPurDate() {
        return purDate;
    }

    public void setPurDate(String purDate) {
        this.purDate = purDate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMajorGroup() {
        return majorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        this.majorGroup = majorGroup;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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
        return WishListSupplier.CREATE_TABLE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.mrpRate);
        dest.writeString(this.barcodeNo);
        dest.writeString(this.inWard);
        dest.writeString(this.outWard);
        dest.writeString(this.cloasing);
        dest.writeString(this.purDate);
        dest.writeString(this.itemName);
        dest.writeString(this.articleNo);
        dest.writeString(this.itemSize);
        dest.writeString(this.color);
        dest.writeString(this.brand);
        dest.writeString(this.style);
        dest.writeString(this.type);
        dest.writeString(this.majorGroup);
        dest.writeString(this.subGroup);
        dest.writeString(this.party);
        dest.writeString(this.supplierCode);
        dest.writeString(this.itemSrno);
        dest.writeString(this.status);
    }

    /**
     * Leaves every string null and the id at 0.
     */
    public WishListSupplierDbModel() {
    }

    /**
     * Reads one int and twenty strings in the order writeToParcel wrote them; nulls written there
     * come back as null.
     */
    protected WishListSupplierDbModel(Parcel in) {
        this.id = in.readInt();
        this.uuid = in.readString();
        this.mrpRate = in.readString();
        this.barcodeNo = in.readString();
        this.inWard = in.readString();
        this.outWard = in.readString();
        this.cloasing = in.readString();
        this.purDate = in.readString();
        this.itemName = in.readString();
        this.articleNo = in.readString();
        this.itemSize = in.readString();
        this.color = in.readString();
        this.brand = in.readString();
        this.style = in.readString();
        this.type = in.readString();
        this.majorGroup = in.readString();
        this.subGroup = in.readString();
        this.party = in.readString();
        this.supplierCode = in.readString();
        this.itemSrno = in.readString();
        this.status = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR when unparcelling; newArray returns an array
     * of the requested size with every slot null.
     */
    public static final Parcelable.Creator<WishListSupplierDbModel> CREATOR = new Parcelable.Creator<WishListSupplierDbModel>() {
        @Override
        public WishListSupplierDbModel createFromParcel(Parcel source) {
            return new WishListSupplierDbModel(source);
        }

        @Override
        public WishListSupplierDbModel[] newArray(int size) {
            return new WishListSupplierDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTableName() {
        return "wishlistSupplier";
    }
}
