/*
 * Holds one row of the hrbnpurchase table as a bean that can also travel between Android
 * components in a Parcel. Through DbModel it reports an integer id, the literal table name and a
 * create statement taken from PurchaseItem. Through Parcelable it writes one int and thirty-four
 * strings in a fixed order that the protected Parcel constructor reads back in the same order. The
 * item's names and codes, pricing figures, bill details and tax values are all kept as text, so
 * numeric use needs parsing by the caller. getStatus and setStatus read and write the b_Status
 * field.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.utils.db.DbModel;

public class PurchaseItemDBModel implements Parcelable, DbModel {

    /**
     * Package-private, unlike the other fields, and the only field that is not a String. It starts
     * at 0 until setId or a Parcel supplies a value.
     */
    int id;
    /**
     * Descriptive values for the item. sizeGroupCode sits among the names here but is written to
     * the Parcel next to the pricing fields, not with the other codes.
     */
    private String imageFileName;
    private String itemName;
    private String typeName;
    private String styleName;
    private String brandName;
    private String majorGroupName;
    private String majorSubGroupName;
    private String sizeGroupName;
    private String article;
    private String color;
    private String sizeGroupCode;
    /**
     * Quantity and the pricing fields that follow are text. A caller that parses them must handle
     * null and non-numeric values itself, since this class does no checking.
     */
    private String quantity;
    private String cp;
    private String middleMrp;
    private String margin;
    private String b_Status;
    private String imeiNo;
    private String customerCode;
    private String rateDifference;
    private String vendorName;
    private String totalMrp;
    private String billDate;
    private String billNumber;

    /**
     * Code counterparts of the name fields above, plus vendor, tax and document details. Their
     * Parcel order differs from this declaration order, as writeToParcel shows.
     */
    private String itemCode;
    private String typeCode;
    private String styleCode;
    private String brandCode;
    private String majorGroupCode;
    private String majorSubGroupCode;
    /**
     * Stored as a String even though the row's own id is an int, so it is carried as plain text
     * through setters and Parcels.
     */
    private String hrbnpheaderId;
    private String vendorCode;
    private String vatPerValue;
    private String docType;
    private String hsnCode;

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getVatPerValue() {
        return vatPerValue;
    }

    public void setVatPerValue(String vatPerValue) {
        this.vatPerValue = vatPerValue;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getHrbnpheaderId() {
        return hrbnpheaderId;
    }

    public void setHrbnpheaderId(String hrbnpheaderId) {
        this.hrbnpheaderId = hrbnpheaderId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getTotalMrp() {
        return totalMrp;
    }

    public void setTotalMrp(String totalMrp) {
        this.totalMrp = totalMrp;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMajorGroupName() {
        return majorGroupName;
    }

    public void setMajorGroupName(String majorGroupName) {
        this.majorGroupName = majorGroupName;
    }

    public String getMajorSubGroupName() {
        return majorSubGroupName;
    }

    public void setMajorSubGroupName(String majorSubGroupName) {
        this.majorSubGroupName = majorSubGroupName;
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

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    /**
     * The accessor is named getStatus while the field is b_Status. Code that searches for the
     * field name will not find callers that use the accessor.
     */
    public String getStatus() {
        return b_Status;
    }

    public void setStatus(String b_Status) {
        this.b_Status = b_Status;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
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
    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getMajorGroupCode() {
        return majorGroupCode;
    }

    public void setMajorGroupCode(String majorGroupCode) {
        this.majorGroupCode = majorGroupCode;
    }

    public String getMajorSubGroupCode() {
        return majorSubGroupCode;
    }

    public void setMajorSubGroupCode(String majorSubGroupCode) {
        this.majorSubGroupCode = majorSubGroupCode;
    }

    public String getSizeGroupName() {
        return sizeGroupName;
    }

    public void setSizeGroupName(String sizeGroupName) {
        this.sizeGroupName = sizeGroupName;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Builds an empty row to be filled through setters, with every String null and id 0.
     */
    public PurchaseItemDBModel() {
    }

    /**
     * The create statement comes from PurchaseItem, while the table name below is a separate
     * literal. This class does not keep the two in step, so a rename made in one place is not
     * picked up by the other.
     */
    @Override
    public String getCreateStatement() {
        return PurchaseItem.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "hrbnpurchase";
    }

    /**
     * Returns 0 because only an int and strings are written, with no file descriptors that would
     * need a flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes exactly thirty-five values, each field once: the int id first, then thirty-four
     * strings through writeString, which accepts null. The order follows neither declaration nor
     * getter order. For example, sizeGroupName, b_Status and hrbnpheaderId come after the code
     * fields, so any new field must be appended here and in the reading constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.imageFileName);
        dest.writeString(this.itemName);
        dest.writeString(this.typeName);
        dest.writeString(this.styleName);
        dest.writeString(this.brandName);
        dest.writeString(this.majorGroupName);
        dest.writeString(this.majorSubGroupName);
        dest.writeString(this.article);
        dest.writeString(this.color);
        dest.writeString(this.sizeGroupCode);
        dest.writeString(this.quantity);
        dest.writeString(this.cp);
        dest.writeString(this.middleMrp);
        dest.writeString(this.margin);
        dest.writeString(this.imeiNo);
        dest.writeString(this.customerCode);
        dest.writeString(this.rateDifference);

        // Second group of the layout: the code fields, then sizeGroupName and the bill, status,
        // vendor and tax fields. The reading constructor repeats this grouping line for line.
        dest.writeString(this.itemCode);
        dest.writeString(this.typeCode);
        dest.writeString(this.styleCode);
        dest.writeString(this.brandCode);
        dest.writeString(this.majorGroupCode);
        dest.writeString(this.majorSubGroupCode);
        dest.writeString(this.sizeGroupName);
        dest.writeString(this.totalMrp);
        dest.writeString(this.billNumber);
        dest.writeString(this.billDate);
        dest.writeString(this.b_Status);
        dest.writeString(this.hrbnpheaderId);
        dest.writeString(this.vendorName);
        dest.writeString(this.vendorCode);
        dest.writeString(this.vatPerValue);
        dest.writeString(this.docType);
        dest.writeString(this.hsnCode);
    }

    /**
     * Parcel values carry no names, so reading must follow the written sequence exactly. Swapping
     * two reads, for example billNumber and billDate, would put the date in the number field
     * without any error.
     */
    protected PurchaseItemDBModel(Parcel in) {
        this.id = in.readInt();
        this.imageFileName = in.readString();
        this.itemName = in.readString();
        this.typeName = in.readString();
        this.styleName = in.readString();
        this.brandName = in.readString();
        this.majorGroupName = in.readString();
        this.majorSubGroupName = in.readString();
        this.article = in.readString();
        this.color = in.readString();
        this.sizeGroupCode = in.readString();
        this.quantity = in.readString();
        this.cp = in.readString();
        this.middleMrp = in.readString();
        this.margin = in.readString();
        this.imeiNo = in.readString();
        this.customerCode = in.readString();
        this.rateDifference = in.readString();

        this.itemCode = in.readString();
        this.typeCode = in.readString();
        this.styleCode = in.readString();
        this.brandCode = in.readString();
        this.majorGroupCode = in.readString();
        this.majorSubGroupCode = in.readString();
        // sizeGroupName is read here, after majorSubGroupCode, matching its late position in
        // writeToParcel rather than its place among the other names.
        this.sizeGroupName = in.readString();
        this.totalMrp = in.readString();
        this.billNumber = in.readString();
        this.billDate = in.readString();
        this.b_Status = in.readString();
        this.hrbnpheaderId = in.readString();
        this.vendorName = in.readString();
        this.vendorCode = in.readString();
        this.vatPerValue = in.readString();
        this.docType = in.readString();
        this.hsnCode = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array whose slots are
     * null for the framework to fill.
     */
    public static final Creator<PurchaseItemDBModel> CREATOR = new Creator<PurchaseItemDBModel>() {
        @Override
        public PurchaseItemDBModel createFromParcel(Parcel source) {
            return new PurchaseItemDBModel(source);
        }

        @Override
        public PurchaseItemDBModel[] newArray(int size) {
            return new PurchaseItemDBModel[size];
        }
    };
}
