/*
 * Carries one sold item line as twenty-five strings: document and bill identifiers, item
 * attributes, barcodes, sale figures, costs, the salesperson field Slmn, days until sale, Profit
 * and Purchaser. It passes them between Android components through a Parcel. Every numeric-looking
 * value, such as SaleQty, Mrp, SalesAmt and Profit, is kept as text and is not computed or checked
 * here. writeToParcel and the Parcel constructor both follow declaration order, DocType first and
 * Purchaser last, and must stay in step.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfitReportModel implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can access them directly without the
     * accessors below.
     */
    String DocType;
    String DocSr;
    String BillNo;
    String BillDate;
    String ItemName;
    String Brand;
    String ArticleNo;
    String ItemSize;
    String CompanyBarcode;
    String Color;
    String Mgrp;
    String ItemType;
    String StyleName;
    String Barcode;
    /**
     * SaleQty through Profit are stored as supplied. Profit is not derived from SalesAmt,
     * LandingCost, Interest or ExtraCommission in this class, so changing any of those leaves
     * Profit untouched.
     */
    String SaleQty;
    String Mrp;
    String Discount;
    String SalesAmt;
    String LandingCost;
    String Interest;
    String ExtraCommission;
    String Slmn;
    String SoldAfterDays;
    String Profit;
    String Purchaser;


    /**
     * The StyleName accessors come first though the field is thirteenth. Accessor order has no
     * effect on parcelling; only the order of the write and read calls does.
     */
    public String getStyleName() {
        return StyleName;
    }

    /**
     * The parameter differs from the field only by case, so StyleName = styleName assigns the
     * field. The other setters below rely on the same pattern. If a parameter were renamed to
     * match its field exactly, the assignment would only reassign the parameter and the field
     * would stay unchanged.
     */
    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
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

    public String getCompanyBarcode() {
        return CompanyBarcode;
    }

    public void setCompanyBarcode(String companyBarcode) {
        CompanyBarcode = companyBarcode;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getMgrp() {
        return Mgrp;
    }

    public void setMgrp(String mgrp) {
        Mgrp = mgrp;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getSaleQty() {
        return SaleQty;
    }

    public void setSaleQty(String saleQty) {
        SaleQty = saleQty;
    }

    public String getMrp() {
        return Mrp;
    }

    public void setMrp(String mrp) {
        Mrp = mrp;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getSalesAmt() {
        return SalesAmt;
    }

    public void setSalesAmt(String salesAmt) {
        SalesAmt = salesAmt;
    }

    public String getLandingCost() {
        return LandingCost;
    }

    public void setLandingCost(String landingCost) {
        LandingCost = landingCost;
    }

    public String getInterest() {
        return Interest;
    }

    public void setInterest(String interest) {
        Interest = interest;
    }

    public String getExtraCommission() {
        return ExtraCommission;
    }

    public void setExtraCommission(String extraCommission) {
        ExtraCommission = extraCommission;
    }

    public String getSlmn() {
        return Slmn;
    }

    public void setSlmn(String slmn) {
        Slmn = slmn;
    }

    public String getSoldAfterDays() {
        return SoldAfterDays;
    }

    public void setSoldAfterDays(String soldAfterDays) {
        SoldAfterDays = soldAfterDays;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public String getPurchaser() {
        return Purchaser;
    }

    public void setPurchaser(String purchaser) {
        Purchaser = purchaser;
    }

    public ProfitReportModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DocType);
        dest.writeString(this.DocSr);
        dest.writeString(this.BillNo);
        dest.writeString(this.BillDate);
        dest.writeString(this.ItemName);
        dest.writeString(this.Brand);
        dest.writeString(this.ArticleNo);
        dest.writeString(this.ItemSize);
        dest.writeString(this.CompanyBarcode);
        dest.writeString(this.Color);
        dest.writeString(this.Mgrp);
        dest.writeString(this.ItemType);
        dest.writeString(this.StyleName);
        dest.writeString(this.Barcode);
        dest.writeString(this.SaleQty);
        dest.writeString(this.Mrp);
        dest.writeString(this.Discount);
        dest.writeString(this.SalesAmt);
        dest.writeString(this.LandingCost);
        dest.writeString(this.Interest);
        dest.writeString(this.ExtraCommission);
        dest.writeString(this.Slmn);
        dest.writeString(this.SoldAfterDays);
        dest.writeString(this.Profit);
        dest.writeString(this.Purchaser);
    }

    /**
     * Reads the twenty-five strings in the same order as writeToParcel. Adding a field means
     * inserting a write and a read at the same position in both methods. Otherwise, for example,
     * Barcode would receive StyleName's text and every later field would shift by one.
     */
    protected ProfitReportModel(Parcel in) {
        this.DocType = in.readString();
        this.DocSr = in.readString();
        this.BillNo = in.readString();
        this.BillDate = in.readString();
        this.ItemName = in.readString();
        this.Brand = in.readString();
        this.ArticleNo = in.readString();
        this.ItemSize = in.readString();
        this.CompanyBarcode = in.readString();
        this.Color = in.readString();
        this.Mgrp = in.readString();
        this.ItemType = in.readString();
        this.StyleName = in.readString();
        this.Barcode = in.readString();
        this.SaleQty = in.readString();
        this.Mrp = in.readString();
        this.Discount = in.readString();
        this.SalesAmt = in.readString();
        this.LandingCost = in.readString();
        this.Interest = in.readString();
        this.ExtraCommission = in.readString();
        this.Slmn = in.readString();
        this.SoldAfterDays = in.readString();
        this.Profit = in.readString();
        this.Purchaser = in.readString();
    }

    /**
     * Android looks up this exact static field to rebuild ProfitReportModel objects.
     * createFromParcel delegates to the protected constructor above, and newArray returns an array
     * of the requested size with null slots.
     */
    public static final Creator<ProfitReportModel> CREATOR = new Creator<ProfitReportModel>() {
        @Override
        public ProfitReportModel createFromParcel(Parcel source) {
            return new ProfitReportModel(source);
        }

        @Override
        public ProfitReportModel[] newArray(int size) {
            return new ProfitReportModel[size];
        }
    };
}
