/*
 * Carries eighteen string values for one report line, including quantity, value and ratio figures,
 * between Android components through Parcelable. It implements no DbModel and has no id, so
 * instances come from the no-arg constructor plus setters or from a parcel. writeToParcel and the
 * Parcel constructor use the same order, which differs from the field declaration order: Brand is
 * declared third but travels fifteenth, after ItemName.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VendorCodeWiseBillWiseClickModel implements Parcelable

{
    /**
     * Package-private Strings with no defaults, so each is null until set; quantities and ratios
     * are held as text with no parsing here.
     */
    String vcd;
    String barcode;

    String Brand;
    String purchase;
    String purchaseValue;
    String purchaseReturn;
    String purchaseReturnValue;
    String salesQty;
    String saleValue;
    String purchaseCorstOfSoldItems;
    String closingStock;
    String closingStockValue;
    /**
     * SaleRatio and PurRatio are only stored; nothing in this class computes them from the sale or
     * purchase fields.
     */
    String SaleRatio;
    String PurRatio;
    String ItemName;
    String ArticleNo;
    String ItemSize;
    String MajorGroup;

    public String getSaleRatio() {
        return SaleRatio;
    }

    public void setSaleRatio(String saleRatio) {
        SaleRatio = saleRatio;
    }

    public String getPurRatio() {
        return PurRatio;
    }

    public void setPurRatio(String purRatio) {
        PurRatio = purRatio;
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

    public String getMajorGroup() {
        return MajorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        MajorGroup = majorGroup;
    }

    public String getVcd() {
        return vcd;
    }

    public void setVcd(String vcd) {
        this.vcd = vcd;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getPurchase() {
        return purchase;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public String getPurchaseValue() {
        return purchaseValue;
    }

    public void setPurchaseValue(String purchaseValue) {
        this.purchaseValue = purchaseValue;
    }

    public String getPurchaseReturn() {
        return purchaseReturn;
    }

    public void setPurchaseReturn(String purchaseReturn) {
        this.purchaseReturn = purchaseReturn;
    }

    public String getPurchaseReturnValue() {
        return purchaseReturnValue;
    }

    public void setPurchaseReturnValue(String purchaseReturnValue) {
        this.purchaseReturnValue = purchaseReturnValue;
    }

    public String getSalesQty() {
        return salesQty;
    }

    public void setSalesQty(String salesQty) {
        this.salesQty = salesQty;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public String getPurchaseCorstOfSoldItems() {
        return purchaseCorstOfSoldItems;
    }

    public void setPurchaseCorstOfSoldItems(String purchaseCorstOfSoldItems) {
        this.purchaseCorstOfSoldItems = purchaseCorstOfSoldItems;
    }

    public String getClosingStock() {
        return closingStock;
    }

    public void setClosingStock(String closingStock) {
        this.closingStock = closingStock;
    }

    public String getClosingStockValue() {
        return closingStockValue;
    }

    public void setClosingStockValue(String closingStockValue) {
        this.closingStockValue = closingStockValue;
    }





    /**
     * Android locates this field by name when unparceling; newArray returns a null-filled array
     * for typed-array reads.
     */
    public static final Creator<VendorCodeWiseBillWiseClickModel> CREATOR = new Creator<VendorCodeWiseBillWiseClickModel>() {
        @Override
        public VendorCodeWiseBillWiseClickModel createFromParcel(Parcel in) {
            return new VendorCodeWiseBillWiseClickModel(in);
        }

        @Override
        public VendorCodeWiseBillWiseClickModel[] newArray(int size) {
            return new VendorCodeWiseBillWiseClickModel[size];
        }
    };

    /**
     * No id is written, so the first value is vcd; the flags argument is unused, and null strings
     * round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(vcd);
        dest.writeString(barcode);
        dest.writeString(purchase);
        dest.writeString(purchaseValue);
        dest.writeString(purchaseReturn);
        dest.writeString(purchaseReturnValue);
        dest.writeString(salesQty);
        dest.writeString(saleValue);
        dest.writeString(purchaseCorstOfSoldItems);
        dest.writeString(closingStock);
        dest.writeString(closingStockValue);
        dest.writeString(SaleRatio);
        dest.writeString(PurRatio);
        dest.writeString(ItemName);
        // Brand is written here rather than in its declaration position, so its read in the
        // constructor must sit at this same place, between ItemName and ArticleNo.
        dest.writeString(Brand);
        dest.writeString(ArticleNo);
        dest.writeString(ItemSize);
        dest.writeString(MajorGroup);


    }

    /**
     * Returns 0 since only strings are flattened, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public VendorCodeWiseBillWiseClickModel() {
    }
    /**
     * Reads the eighteen strings in write order; swapping any two reads would exchange those
     * fields' values, for example putting the barcode into vcd.
     */
    protected VendorCodeWiseBillWiseClickModel(Parcel in) {

        vcd= in.readString();
        barcode = in.readString();
        purchase = in.readString();
        purchaseValue = in.readString();
        purchaseReturn= in.readString();
        purchaseReturnValue = in.readString();
        salesQty = in.readString();
        saleValue = in.readString();
        purchaseCorstOfSoldItems= in.readString();
        closingStock= in.readString();
        closingStockValue= in.readString();
        SaleRatio= in.readString();
        PurRatio= in.readString();
        ItemName= in.readString();
        Brand= in.readString();
        ArticleNo= in.readString();
        ItemSize= in.readString();
        // Final read; a new field must be appended after MajorGroup in both this constructor and
        // writeToParcel to keep the two lists aligned.
        MajorGroup= in.readString();
    }



}
