package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table hrbn: one purchase order line. The id is parcelled too, so a report
 * screen that gets the list in an Intent can still match each order to its hrbndetails rows.
 */
public class PurchaseOrderDbModel implements Parcelable, DbModel {

    int id;
    private String vendorCode;
    private String vendorName;
    private String vendorAddress;
    private String date;
    private String imageFileName;
    private String itemName;
    private String itemCode;
    private String typeName;
    private String typeCode;
    private String brandName;
    private String brandCode;
    private String styleName;
    private String styleCode;
    private String majorGroupName;
    private String majorGroupCode;
    private String majorSubGroupName;
    private String majorSubGroupCode;
    private String article;
    private String color;
    private String sizeGroupCode;
    private String sizeGroupName;
    private String quantity;
    private String cp;
    private String middleMrp;
    private String totalMrp;
    private String margin;
    private String status;
    private String customerCode;
    private String rateDifference;
    private String imeiNo;

    public PurchaseOrderDbModel() {

    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorAddress() {
        return vendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        this.vendorAddress = vendorAddress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getMajorGroupName() {
        return majorGroupName;
    }

    public void setMajorGroupName(String majorGroupName) {
        this.majorGroupName = majorGroupName;
    }

    public String getMajorGroupCode() {
        return majorGroupCode;
    }

    public void setMajorGroupCode(String majorGroupCode) {
        this.majorGroupCode = majorGroupCode;
    }

    public String getMajorSubGroupName() {
        return majorSubGroupName;
    }

    public void setMajorSubGroupName(String majorSubGroupName) {
        this.majorSubGroupName = majorSubGroupName;
    }

    public String getMajorSubGroupCode() {
        return majorSubGroupCode;
    }

    public void setMajorSubGroupCode(String majorSubGroupCode) {
        this.majorSubGroupCode = majorSubGroupCode;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getMiddleMrp() {
        return middleMrp;
    }

    public void setMiddleMrp(String middleMrp) {
        this.middleMrp = middleMrp;
    }

    public String getTotalMrp() {
        return totalMrp;
    }

    public void setTotalMrp(String totalMrp) {
        this.totalMrp = totalMrp;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getRateDifference() {
        return rateDifference;
    }

    public void setRateDifference(String rateDifference) {
        this.rateDifference = rateDifference;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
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
        return PurchaseOrder.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return PurchaseOrder.CREATE_TABLE;
    }

    public PurchaseOrderDbModel(Parcel in) {
        id = in.readInt();
        vendorCode = in.readString();
        vendorName = in.readString();
        vendorAddress = in.readString();
        date = in.readString();
        imageFileName = in.readString();
        itemName = in.readString();
        itemCode = in.readString();
        typeName = in.readString();
        typeCode = in.readString();
        brandName = in.readString();
        brandCode = in.readString();
        styleName = in.readString();
        styleCode = in.readString();
        majorGroupName = in.readString();
        majorGroupCode = in.readString();
        majorSubGroupName = in.readString();
        majorSubGroupCode = in.readString();
        article = in.readString();
        color = in.readString();
        sizeGroupCode = in.readString();
        sizeGroupName = in.readString();
        quantity = in.readString();
        cp = in.readString();
        middleMrp = in.readString();
        totalMrp = in.readString();
        margin = in.readString();
        status = in.readString();
        customerCode = in.readString();
        rateDifference = in.readString();
        imeiNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(vendorCode);
        dest.writeString(vendorName);
        dest.writeString(vendorAddress);
        dest.writeString(date);
        dest.writeString(imageFileName);
        dest.writeString(itemName);
        dest.writeString(itemCode);
        dest.writeString(typeName);
        dest.writeString(typeCode);
        dest.writeString(brandName);
        dest.writeString(brandCode);
        dest.writeString(styleName);
        dest.writeString(styleCode);
        dest.writeString(majorGroupName);
        dest.writeString(majorGroupCode);
        dest.writeString(majorSubGroupName);
        dest.writeString(majorSubGroupCode);
        dest.writeString(article);
        dest.writeString(color);
        dest.writeString(sizeGroupCode);
        dest.writeString(sizeGroupName);
        dest.writeString(quantity);
        dest.writeString(cp);
        dest.writeString(middleMrp);
        dest.writeString(totalMrp);
        dest.writeString(margin);
        dest.writeString(status);
        dest.writeString(customerCode);
        dest.writeString(rateDifference);
        dest.writeString(imeiNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseOrderDbModel> CREATOR = new Creator<PurchaseOrderDbModel>() {
        @Override
        public PurchaseOrderDbModel createFromParcel(Parcel in) {
            return new PurchaseOrderDbModel(in);
        }

        @Override
        public PurchaseOrderDbModel[] newArray(int size) {
            return new PurchaseOrderDbModel[size];
        }
    };
}
