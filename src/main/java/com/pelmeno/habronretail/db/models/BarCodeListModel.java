/*
 * Plain holder pairing a barcode number with its closing quantity, both as strings; unlike its
 * neighbours it is not Parcelable.
 */
package com.pelmeno.habronretail.db.models;

public class BarCodeListModel   {
    String ClosingQty;
    String BarcodeNum;

    public String getClosingQty() {
        return ClosingQty;
    }

    public void setClosingQty(String closingQty) {
        ClosingQty = closingQty;
    }

    public String getBarcodeNum() {
        return BarcodeNum;
    }

    public void setBarcodeNum(String barcodeNum) {
        BarcodeNum = barcodeNum;
    }


}
