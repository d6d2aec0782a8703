/*
 * Carries one item row for the DetItems table as twenty-two strings: serial number, item id,
 * groups, type, brand, size, style, article, colour, barcode, tax, HSN code, customer code and
 * several fields named by short codes. Every value, including those that look numeric, is kept as
 * text and passed through its getter and setter unchanged. The DbModel side names the table and
 * returns the create statement held in DetItems but keeps no row id. The Parcelable side writes
 * the strings in one fixed order that the Parcel constructor, reached through CREATOR, reads back.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.DetItems;
import com.pelmeno.habronretail.utils.db.DbModel;

public class DetItemsDbModel implements Parcelable,DbModel {

    /**
     * Several fields use capitalised names (Prft, PrftDown, RtDiff, CompanyBarcode, WaitQty, FCd,
     * SizeGrp), and their accessors keep those names, so lookups by field name must use this exact
     * casing.
     */
    private String itemSrNo,itemId,majorGroup,subGroup,type,brand,itemSizeCd,itemSize,style,articleNo,color,Prft,PrftDown,RtDiff;
    /**
     * uuid is only stored and carried; nothing in this class generates or checks it.
     */
    private String CompanyBarcode,WaitQty,FCd,SizeGrp,uuid;
    /**
     * Tax value kept as text; no parsing or range check happens here, so empty or null is
     * accepted.
     */
    private String vat;
    private String custCode;
    private String hsnCode;

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getItemSrNo() {
        return itemSrNo;
    }

    public void setItemSrNo(String itemSrNo) {
        this.itemSrNo = itemSrNo;
    }

    /**
     *
     * @return
     * The subGroup
     */
    public String getSubGroup() {
        return subGroup;
    }

    /**
     *
     * @param subGroup
     * The SubGroup
     */
    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    /**
     *
     * @return
     * The majorGroup
     */
    public String getMajorGroup() {
        return majorGroup;
    }

    /**
     *
     * @param majorGroup
     * The majorGroup
     */
    public void setMajorGroup(String majorGroup) {
        this.majorGroup = majorGroup;
    }

    /**
     *
     * @return
     * The itemId
     */
    public String getItemId() {
        return itemId;
    }

    /**
     *
     * @param itemId
     * The itemId
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     *
     * @return
     * The type
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @param type
     * The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     *
     * @return
     * The brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     *
     * @param brand
     * The Brand
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     *
     * @return
     * The itemSizeCd
     */
    public String getItemSizeCd() {
        return itemSizeCd;
    }

    /**
     *
     * @param itemSizeCd
     * The ItemSizeCd
     */
    public void setItemSizeCd(String itemSizeCd) {
        this.itemSizeCd = itemSizeCd;
    }

    /**
     *
     * @return
     * The itemSize
     */
    public String getItemSize() {
        return itemSize;
    }

    /**
     *
     * @param itemSize
     * The ItemSize
     */
    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    /**
     *
     * @return
     * The style
     */
    public String getStyle() {
        return style;
    }

    /**
     *
     * @param style
     * The Style
     */
    public void setStyle(String style) {
        this.style = style;
    }

    /**
     *
     * @return
     * The articleNo
     */
    public String getArticleNo() {
        return articleNo;
    }

    /**
     *
     * @param articleNo
     * The articleNo
     */
    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    /**
     *
     * @return
     * The color
     */
    public String getColor() {
        return color;
    }

    /**
     *
     * @param color
     * The Color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     *
     * @return
     * The Prft
     */
    public String getPrft() {
        return Prft;
    }

    /**
     *
     * @param Prft
     * The Prft
     */
    public void setPrft(String Prft) {
        this.Prft = Prft;
    }

    /**
     *
     * @return
     * The PrftDown
     */
    public String getPrftDown() {
        return PrftDown;
    }

    /**
     *
     * @param PrftDown
     * The PrftDown
     */
    public void setPrftDown(String PrftDown) {
        this.PrftDown = PrftDown;
    }

    /**
     *
     * @return
     * The RtDiff
     */
    public String getRtDiff() {
        return RtDiff;
    }

    /**
     *
     * @param RtDiff
     * The RtDiff
     */
    public void setRtDiff(String RtDiff) {
        this.RtDiff = RtDiff;
    }


    public String getCompanyBarcode() {
        return CompanyBarcode;
    }

    /**
     * Parameter and field differ only in case, so the bare name on the left is the CompanyBarcode
     * field; WaitQty and SizeGrp below work the same way.
     */
    public void setCompanyBarcode(String companyBarcode) {
        CompanyBarcode = companyBarcode;
    }

    public String getWaitQty() {
        return WaitQty;
    }

    public void setWaitQty(String waitQty) {
        WaitQty = waitQty;
    }

    public String getFCd() {
        return FCd;
    }

    public void setFCd(String FCd) {
        this.FCd = FCd;
    }

    public String getSizeGrp() {
        return SizeGrp;
    }

    public void setSizeGrp(String sizeGrp) {
        SizeGrp = sizeGrp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    /**
     * Leaves every field null until its setter runs.
     */
    public DetItemsDbModel() {
    }


    /**
     * No id is stored: getId returns 0 for every instance and setId discards its argument, so any
     * id read back from this model is 0.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {
    }

    /**
     * The SQL is kept in DetItems.CREATE_TABLE; this method only returns it.
     */
    @Override
    public String getCreateStatement() {
        return DetItems.CREATE_TABLE;
    }

    /**
     * Spelled with capital D and I; code that builds SQL from this string gets exactly this
     * casing.
     */
    @Override
    public String getTableName() {
        return "DetItems";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-two strings and no id, from itemSrNo to hsnCode; vat, custCode and hsnCode
     * sit at the tail, so a field appended here must also be appended at the end of the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemSrNo);
        dest.writeString(this.itemId);
        dest.writeString(this.majorGroup);
        dest.writeString(this.subGroup);
        dest.writeString(this.type);
        dest.writeString(this.brand);
        dest.writeString(this.itemSizeCd);
        dest.writeString(this.itemSize);
        dest.writeString(this.style);
        dest.writeString(this.articleNo);
        dest.writeString(this.color);
        dest.writeString(this.Prft);
        dest.writeString(this.PrftDown);
        dest.writeString(this.RtDiff);
        dest.writeString(this.CompanyBarcode);
        dest.writeString(this.WaitQty);
        dest.writeString(this.FCd);
        dest.writeString(this.SizeGrp);
        dest.writeString(this.uuid);
        dest.writeString(this.vat);
        dest.writeString(this.custCode);
        dest.writeString(this.hsnCode);
    }

    /**
     * Reads in the exact write order; a mismatch would shift every later string into the wrong
     * field instead of failing. Null strings written by writeToParcel come back as null.
     */
    protected DetItemsDbModel(Parcel in) {
        this.itemSrNo = in.readString();
        this.itemId = in.readString();
        this.majorGroup = in.readString();
        this.subGroup = in.readString();
        this.type = in.readString();
        this.brand = in.readString();
        this.itemSizeCd = in.readString();
        this.itemSize = in.readString();
        this.style = in.readString();
        this.articleNo = in.readString();
        this.color = in.readString();
        this.Prft = in.readString();
        this.PrftDown = in.readString();
        this.RtDiff = in.readString();
        this.CompanyBarcode = in.readString();
        this.WaitQty = in.readString();
        this.FCd = in.readString();
        this.SizeGrp = in.readString();
        this.uuid = in.readString();
        this.vat = in.readString();
        this.custCode = in.readString();
        this.hsnCode = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel, for example when the model travels
     * in an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<DetItemsDbModel> CREATOR = new Parcelable.Creator<DetItemsDbModel>() {
        @Override
        public DetItemsDbModel createFromParcel(Parcel source) {
            return new DetItemsDbModel(source);
        }

        @Override
        public DetItemsDbModel[] newArray(int size) {
            return new DetItemsDbModel[size];
        }
    };
}
