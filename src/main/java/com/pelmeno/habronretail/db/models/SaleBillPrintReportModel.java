/*
 * Holds eight string values for one line: SalesBillDate, TokenNo, Qty, MobileNo, CName, Barcode,
 * ItemName and Rate. It is Parcelable so the lines can be passed between Android components. Qty
 * and Rate are kept as text, so any arithmetic on them must parse them first. Nothing here
 * computes or checks a value.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleBillPrintReportModel implements Parcelable {
    /**
     * All eight fields stay null until set, and null values are parceled as null.
     */
    private String SalesBillDate, TokenNo, Qty,MobileNo,CName,Barcode,ItemName,Rate;

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getCName() {
        return CName;
    }

    /**
     * Uses "this." because the parameter has the field's exact name, unlike the other setters,
     * whose parameters start in lower case.
     */
    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getSalesBillDate() {
        return SalesBillDate;
    }

    public void setSalesBillDate(String salesBillDate) {
        SalesBillDate = salesBillDate;
    }

    public String getTokenNo() {
        return TokenNo;
    }

    public void setTokenNo(String tokenNo) {
        TokenNo = tokenNo;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public SaleBillPrintReportModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the getter order above: SalesBillDate, TokenNo, Qty, MobileNo,
     * CName, Barcode, ItemName, Rate. The Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SalesBillDate);
        dest.writeString(this.TokenNo);
        dest.writeString(this.Qty);
        dest.writeString(this.MobileNo);
        dest.writeString(this.CName);
        dest.writeString(this.Barcode);
        dest.writeString(this.ItemName);
        dest.writeString(this.Rate);
    }

    /**
     * Mirrors writeToParcel. Swapping any two reads would silently exchange those two values.
     */
    protected SaleBillPrintReportModel(Parcel in) {
        this.SalesBillDate = in.readString();
        this.TokenNo = in.readString();
        this.Qty = in.readString();
        this.MobileNo = in.readString();
        this.CName = in.readString();
        this.Barcode = in.readString();
        this.ItemName = in.readString();
        this.Rate = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild lines and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SaleBillPrintReportModel> CREATOR = new Parcelable.Creator<SaleBillPrintReportModel>() {
        @Override
        public SaleBillPrintReportModel createFromParcel(Parcel source) {
            return new SaleBillPrintReportModel(source);
        }

        @Override
        public SaleBillPrintReportModel[] newArray(int size) {
            return new SaleBillPrintReportModel[size];
        }
    };
}
