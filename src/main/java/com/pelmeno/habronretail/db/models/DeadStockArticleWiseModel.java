/*
 * Holds one article-level row of a dead-stock report, seventeen private strings covering item
 * identity, age, costs, rates, quantities and closing-stock values, and makes it Parcelable.
 * writeToParcel and the protected Parcel constructor, called through CREATOR, write and read the
 * fields in declaration order, from Age to SaleValueOfClosingStock. Nothing is parsed or computed:
 * quantities and money values stay exactly as the text that was set.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeadStockArticleWiseModel implements Parcelable {

    /**
     * Every field is private and a String; numeric-looking ones such as PurQty or LandingCost must
     * be parsed by the caller, which also has to handle null.
     */
    private String Age;
    private String OnePcsIntValue;
    private String IntValue;
    private String BrandName;
    private String ItemName;
    private String MGrpName;
    private String ArticleNo;
    private String Color;
    private String ItemSize;
    private String Barcode;
    private String LandingCost;
    private String SaleRate;
    private String PurQty;
    private String SaleQty;
    private String Closing;
    private String PurchaseValueOfClosingStock;
    private String SaleValueOfClosingStock;

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public String getOnePcsIntValue() {
        return OnePcsIntValue;
    }

    public void setOnePcsIntValue(String OnePcsIntValue) {
        this.OnePcsIntValue = OnePcsIntValue;
    }

    public String getIntValue() {
        return IntValue;
    }

    public void setIntValue(String IntValue) {
        this.IntValue = IntValue;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getMGrpName() {
        return MGrpName;
    }

    public void setMGrpName(String MGrpName) {
        this.MGrpName = MGrpName;
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String ArticleNo) {
        this.ArticleNo = ArticleNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String ItemSize) {
        this.ItemSize = ItemSize;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String Barcode) {
        this.Barcode = Barcode;
    }

    public String getLandingCost() {
        return LandingCost;
    }

    public void setLandingCost(String LandingCost) {
        this.LandingCost = LandingCost;
    }

    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String SaleRate) {
        this.SaleRate = SaleRate;
    }

    public String getPurQty() {
        return PurQty;
    }

    public void setPurQty(String PurQty) {
        this.PurQty = PurQty;
    }

    public String getSaleQty() {
        return SaleQty;
    }

    public void setSaleQty(String SaleQty) {
        this.SaleQty = SaleQty;
    }

    /**
     * Setting Closing leaves PurchaseValueOfClosingStock and SaleValueOfClosingStock untouched;
     * the class keeps no link between quantity and value fields, so callers must set each one.
     */
    public String getClosing() {
        return Closing;
    }

    public void setClosing(String Closing) {
        this.Closing = Closing;
    }

    public String getPurchaseValueOfClosingStock() {
        return PurchaseValueOfClosingStock;
    }

    public void setPurchaseValueOfClosingStock(String PurchaseValueOfClosingStock) {
        this.PurchaseValueOfClosingStock = PurchaseValueOfClosingStock;
    }

    public String getSaleValueOfClosingStock() {
        return SaleValueOfClosingStock;
    }

    public void setSaleValueOfClosingStock(String SaleValueOfClosingStock) {
        this.SaleValueOfClosingStock = SaleValueOfClosingStock;
    }


    /**
     * Returns 0 because the parcel holds only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the seventeen fields in declaration order; each slot is positional, so a new field
     * must go in at the same place here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Age);
        dest.writeString(this.OnePcsIntValue);
        dest.writeString(this.IntValue);
        dest.writeString(this.BrandName);
        dest.writeString(this.ItemName);
        dest.writeString(this.MGrpName);
        dest.writeString(this.ArticleNo);
        dest.writeString(this.Color);
        dest.writeString(this.ItemSize);
        dest.writeString(this.Barcode);
        dest.writeString(this.LandingCost);
        dest.writeString(this.SaleRate);
        dest.writeString(this.PurQty);
        dest.writeString(this.SaleQty);
        dest.writeString(this.Closing);
        dest.writeString(this.PurchaseValueOfClosingStock);
        dest.writeString(this.SaleValueOfClosingStock);
    }

    /**
     * Empty constructor for filling via setters; unset fields parcel and unparcel as null.
     */
    public DeadStockArticleWiseModel() {
    }

    /**
     * Mirrors writeToParcel line by line; if the orders drift, for instance Barcode read before
     * Color, each value lands in the wrong field without any error, since all are strings.
     */
    protected DeadStockArticleWiseModel(Parcel in) {
        this.Age = in.readString();
        this.OnePcsIntValue = in.readString();
        this.IntValue = in.readString();
        this.BrandName = in.readString();
        this.ItemName = in.readString();
        this.MGrpName = in.readString();
        this.ArticleNo = in.readString();
        this.Color = in.readString();
        this.ItemSize = in.readString();
        this.Barcode = in.readString();
        this.LandingCost = in.readString();
        this.SaleRate = in.readString();
        this.PurQty = in.readString();
        this.SaleQty = in.readString();
        this.Closing = in.readString();
        this.PurchaseValueOfClosingStock = in.readString();
        this.SaleValueOfClosingStock = in.readString();
    }

    /**
     * Static CREATOR, which Android looks up by name, turns a Parcel back into an instance, and
     * newArray sizes a null-filled array.
     */
    public static final Parcelable.Creator<DeadStockArticleWiseModel> CREATOR = new Parcelable.Creator<DeadStockArticleWiseModel>() {
        @Override
        public DeadStockArticleWiseModel createFromParcel(Parcel source) {
            return new DeadStockArticleWiseModel(source);
        }

        @Override
        public DeadStockArticleWiseModel[] newArray(int size) {
            return new DeadStockArticleWiseModel[size];
        }
    };
}
