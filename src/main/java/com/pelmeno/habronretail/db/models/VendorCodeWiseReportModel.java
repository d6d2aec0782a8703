/*
 * Holds one row of a per-document vendor report, with every quantity and value kept as text, and
 * passes it between Android components through a Parcel. Setters fill it field by field,
 * writeToParcel flattens the fourteen strings, and CREATOR rebuilds a copy by calling the Parcel
 * constructor, which reads the same fourteen strings back. The methods stay in step only while the
 * write order and the read order are identical.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VendorCodeWiseReportModel implements Parcelable {

    /**
     * Fields have package access, so other classes in this package can set them directly as well
     * as through the setters; each is null until set.
     */
    String vcd;
    String docType;
    String docSr;
    String docNo;
    String trDt;
    String purchase;
    String purchaseValue;
    String purchaseReturn;
    String purchaseReturnValue;
    String salesQty;
    String saleValue;
    /**
     * The name is used as spelled in the getter, the setter and both parcel methods, so a rename
     * must reach all of them.
     */
    String purchaseCorstOfSoldItems;
    String closingStock;
    String closingStockValue;

    public String getVcd() {
        return vcd;
    }

    public void setVcd(String vcd) {
        this.vcd = vcd;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocSr() {
        return docSr;
    }

    public void setDocSr(String docSr) {
        this.docSr = docSr;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getTrDt() {
        return trDt;
    }

    public void setTrDt(String trDt) {
        this.trDt = trDt;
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
     * Android looks up this public static field by its exact name when it unparcels the class, so
     * it must stay named CREATOR; newArray returns an array whose slots are all null.
     */
    public static final Creator<VendorCodeWiseReportModel> CREATOR = new Creator<VendorCodeWiseReportModel>() {
        @Override
        public VendorCodeWiseReportModel createFromParcel(Parcel in) {
            return new VendorCodeWiseReportModel(in);
        }

        @Override
        public VendorCodeWiseReportModel[] newArray(int size) {
            return new VendorCodeWiseReportModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vcd);
        dest.writeString(docType);
        dest.writeString(docSr);
        dest.writeString(docNo);
        dest.writeString(trDt);
        dest.writeString(purchase);
        dest.writeString(purchaseValue);
        dest.writeString(purchaseReturn);
        dest.writeString(purchaseReturnValue);
        dest.writeString(salesQty);
        dest.writeString(saleValue);
        dest.writeString(purchaseCorstOfSoldItems);
        dest.writeString(closingStock);
        dest.writeString(closingStockValue);
    }

    /**
     * Leaves every field null, for callers that fill the row through setters.
     */
    public VendorCodeWiseReportModel() {

    }

    /**
     * Must read the fourteen strings in exactly the order writeToParcel wrote them; skipping one
     * would shift every later field by one position.
     */
    protected VendorCodeWiseReportModel(Parcel in) {
        vcd = in.readString();
        docType = in.readString();
        docSr = in.readString();
        docNo = in.readString();
        trDt = in.readString();
        purchase = in.readString();
        purchaseValue = in.readString();
        purchaseReturn = in.readString();
        purchaseReturnValue = in.readString();
        salesQty = in.readString();
        saleValue = in.readString();
        purchaseCorstOfSoldItems = in.readString();
        closingStock = in.readString();
        closingStockValue = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
