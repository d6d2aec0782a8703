/*
 * Holds one row of a vendor-wise report: a vmName, a vcd and purchase, return, sale and
 * closing-stock figures, all as text. It passes the row through a Parcel. It shares the figure
 * fields of VendorCodeWiseReportModel but replaces the four document fields with vmName. The two
 * parcel layouts therefore differ, and each class must be unparcelled by its own CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VendorWiseReportModel implements Parcelable {

    /**
     * Package-access fields, null until set. Nothing here parses them, so a figure such as "12.50"
     * stays exactly the text the caller supplied.
     */
    String vmName;
    String vcd;
    String purchase;
    String purchaseValue;
    String purchaseReturn;
    String purchaseReturnValue;
    String salesQty;
    String saleValue;
    String purchaseCorstOfSoldItems;
    String closingStock;
    String closingStockValue;

    public String getVmName() {
        return vmName;
    }

    public void setVmName(String vmName) {
        this.vmName = vmName;
    }

    public String getVcd() {
        return vcd;
    }

    public void setVcd(String vcd) {
        this.vcd = vcd;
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
     * Android finds this field by its exact name when the object is unparcelled; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<VendorWiseReportModel> CREATOR = new Creator<VendorWiseReportModel>() {
        @Override
        public VendorWiseReportModel createFromParcel(Parcel in) {
            return new VendorWiseReportModel(in);
        }

        @Override
        public VendorWiseReportModel[] newArray(int size) {
            return new VendorWiseReportModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vmName);
        dest.writeString(vcd);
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
     * All eleven fields start null, so getters return null until the matching setter runs.
     */
    public VendorWiseReportModel() {

    }

    /**
     * Mirrors writeToParcel line for line. Since every field is a String, a reordering mistake
     * raises no error and only leaves values in the wrong fields.
     */
    protected VendorWiseReportModel(Parcel in) {
        vmName = in.readString();
        vcd = in.readString();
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
