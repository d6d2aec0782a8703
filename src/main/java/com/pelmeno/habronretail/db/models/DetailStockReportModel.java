/*
 * Holds one line of a detailed stock report as twenty-eight strings: barcode identifiers, inward,
 * outward and closing quantities, a percentage, purchase date, MRP, purchase, sale and landing
 * rates each with a stock value, item attributes, party, company barcode and purchase manager.
 * Unlike the DbModel classes it implements only Parcelable, so it names no table and has no id.
 * Values come in through the setters or the Parcel constructor and go out through the getters or
 * writeToParcel, with no parsing or calculation in between.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailStockReportModel  implements Parcelable{


    /**
     * Fields have package access, so code in db.models can read or write them without the
     * accessors. BarcodeNumber and BarcodeNo are separate fields with their own getters and Parcel
     * slots; setting one never fills the other.
     */
    String BarcodeNumber;
    String BarcodeNo;
    /**
     * Quantities are kept as text exactly as supplied; no arithmetic links inward, outward and
     * closing in this class.
     */
    String inWard;
    String outWard;
    String closing;
    String Dper;
    String PurDate;
    /**
     * Each rate (MrpRate, PurRate, SaleRate, LandingRate) pairs with a stock value field
     * (MrpStockValue, PurchaseRateStockValue, SaleRateStockValue, LandingCostStockValue); the
     * class derives neither from the other, so both have to be set.
     */
    String MrpRate;
    String PurRate;
    String SaleRate;
    String MrpStockValue;
    String PurchaseRateStockValue;
    String SaleRateStockValue;
    String LandingRate;
    String LandingCostStockValue;
    String ItemName;
    /**
     * ArticleNo through SubGroup carry the same kinds of item attributes as DetItemsDbModel but
     * under capitalised names, with no link between the two classes.
     */
    String ArticleNo;
    String ItemSize;
    String ItemSizeCd;
    String Color;
    String Brand;
    String Style;
    String Type;
    String MajorGroup;
    String SubGroup;
    String Party;
    String CompanyBarcode;
    String PurchaseManager;


    public String getBarcodeNumber() {
        return BarcodeNumber;
    }

    /**
     * The assignment needs no this. because the parameter differs from the capitalised field only
     * in case; every capitalised field below uses the same pattern.
     */
    public void setBarcodeNumber(String barcodeNumber) {
        BarcodeNumber = barcodeNumber;
    }

    public String getBarcodeNo() {
        return BarcodeNo;
    }

    public void setBarcodeNo(String barcodeNo) {
        BarcodeNo = barcodeNo;
    }

    /**
     * inWard, outWard and closing are the only lower-case fields here, so their setters use this.
     * to reach the field past the same-named parameter.
     */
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

    public String getClosing() {
        return closing;
    }

    public void setClosing(String closing) {
        this.closing = closing;
    }

    public String getDper() {
        return Dper;
    }

    public void setDper(String dper) {
        Dper = dper;
    }

    public String getPurDate() {
        return PurDate;
    }

    public void setPurDate(String purDate) {
        PurDate = purDate;
    }

    public String getMrpRate() {
        return MrpRate;
    }

    public void setMrpRate(String mrpRate) {
        MrpRate = mrpRate;
    }

    public String getPurRate() {
        return PurRate;
    }

    public void setPurRate(String purRate) {
        PurRate = purRate;
    }

    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String saleRate) {
        SaleRate = saleRate;
    }

    public String getMrpStockValue() {
        return MrpStockValue;
    }

    public void setMrpStockValue(String mrpStockValue) {
        MrpStockValue = mrpStockValue;
    }

    public String getPurchaseRateStockValue() {
        return PurchaseRateStockValue;
    }

    public void setPurchaseRateStockValue(String purchaseRateStockValue) {
        PurchaseRateStockValue = purchaseRateStockValue;
    }

    public String getSaleRateStockValue() {
        return SaleRateStockValue;
    }

    public void setSaleRateStockValue(String saleRateStockValue) {
        SaleRateStockValue = saleRateStockValue;
    }

    public String getLandingRate() {
        return LandingRate;
    }

    public void setLandingRate(String landingRate) {
        LandingRate = landingRate;
    }

    public String getLandingCostStockValue() {
        return LandingCostStockValue;
    }

    public void setLandingCostStockValue(String landingCostStockValue) {
        LandingCostStockValue = landingCostStockValue;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String articleNo) {
        ArticleNo = articleNo;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public String getItemSizeCd() {
        return ItemSizeCd;
    }

    public void setItemSizeCd(String itemSizeCd) {
        ItemSizeCd = itemSizeCd;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getMajorGroup() {
        return MajorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        MajorGroup = majorGroup;
    }

    public String getSubGroup() {
        return SubGroup;
    }

    public void setSubGroup(String subGroup) {
        SubGroup = subGroup;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String party) {
        Party = party;
    }

    public String getCompanyBarcode() {
        return CompanyBarcode;
    }

    public void setCompanyBarcode(String companyBarcode) {
        CompanyBarcode = companyBarcode;
    }

    public String getPurchaseManager() {
        return PurchaseManager;
    }

    public void setPurchaseManager(String purchaseManager) {
        PurchaseManager = purchaseManager;
    }

    /**
     * Leaves all twenty-eight fields null until set.
     */
    public DetailStockReportModel() {
    }

    /**
     * Public, unlike the protected Parcel constructors of the other models, so any code can build
     * an instance straight from a Parcel; it must read in the order writeToParcel wrote,
     * BarcodeNumber first and PurchaseManager last.
     */
    public DetailStockReportModel(Parcel in) {
        this.BarcodeNumber = in.readString();
        this.BarcodeNo = in.readString();
        this.inWard = in.readString();
        this.outWard = in.readString();
        this.closing = in.readString();
        this.Dper = in.readString();
        this.PurDate = in.readString();
        this.MrpRate = in.readString();
        this.PurRate = in.readString();
        this.SaleRate = in.readString();
        this.MrpStockValue = in.readString();
        this.PurchaseRateStockValue = in.readString();
        this.SaleRateStockValue = in.readString();
        this.LandingRate = in.readString();
        this.LandingCostStockValue = in.readString();
        this.ItemName = in.readString();
        this.ArticleNo = in.readString();
        this.ItemSize = in.readString();
        this.ItemSizeCd = in.readString();
        this.Color = in.readString();
        this.Brand = in.readString();
        this.Style = in.readString();
        this.Type = in.readString();
        this.MajorGroup = in.readString();
        this.SubGroup = in.readString();
        this.Party = in.readString();
        this.CompanyBarcode = in.readString();
        this.PurchaseManager = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string, nulls included, in declaration order; a new field needs a
     * write here and a read at the same position in the constructor, or every later value shifts
     * by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BarcodeNumber);
        dest.writeString(this.BarcodeNo);
        dest.writeString(this.inWard);
        dest.writeString(this.outWard);
        dest.writeString(this.closing);
        dest.writeString(this.Dper);
        dest.writeString(this.PurDate);
        dest.writeString(this.MrpRate);
        dest.writeString(this.PurRate);
        dest.writeString(this.SaleRate);
        dest.writeString(this.MrpStockValue);
        dest.writeString(this.PurchaseRateStockValue);
        dest.writeString(this.SaleRateStockValue);
        dest.writeString(this.LandingRate);
        dest.writeString(this.LandingCostStockValue);
        dest.writeString(this.ItemName);
        dest.writeString(this.ArticleNo);
        dest.writeString(this.ItemSize);
        dest.writeString(this.ItemSizeCd);
        dest.writeString(this.Color);
        dest.writeString(this.Brand);
        dest.writeString(this.Style);
        dest.writeString(this.Type);
        dest.writeString(this.MajorGroup);
        dest.writeString(this.SubGroup);
        dest.writeString(this.Party);
        dest.writeString(this.CompanyBarcode);
        dest.writeString(this.PurchaseManager);
    }
    /**
     * Used by Android to recreate instances from a Parcel and to allocate arrays when a list of
     * report lines is unparcelled.
     */
    public static final Parcelable.Creator<DetailStockReportModel> CREATOR = new Parcelable.Creator<DetailStockReportModel>() {
        @Override
        public DetailStockReportModel createFromParcel(Parcel source) {
            return new DetailStockReportModel(source);
        }

        @Override
        public DetailStockReportModel[] newArray(int size) {
            return new DetailStockReportModel[size];
        }
    };

}
