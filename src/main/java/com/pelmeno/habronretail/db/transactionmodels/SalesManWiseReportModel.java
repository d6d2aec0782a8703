/*
 * Holds one salesman's summary line as text: name, group, code and short name, quantity, amount,
 * comPer, extra and total commission, and non-barcode quantity and amount. It is passed between
 * components as a Parcelable. CREATOR rebuilds it through the protected constructor, which reads
 * the eleven strings in the order writeToParcel writes them. No value is calculated or checked
 * here.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesManWiseReportModel implements Parcelable {
    /**
     * Every value is a String, including the numeric ones, so parsing and rounding belong to the
     * caller.
     */
    private String slmnName;
    private String slmnGrp;
    private String slmnCode;
    private String slmnShortName;
    private String qty;
    private String amt;
    /**
     * comPer is kept exactly as supplied. Nothing here applies it to amt to produce a commission.
     */
    private String comPer;
    private String extraCommission;
    private String totalCommission;
    /**
     * These are spelled nonBarcodeQuantity and nonBarcodeAmount here, but nonBarCodeQty and
     * nonBarCodeAmt in SalesManGroupWiseModel. Code copying between the two must map the names by
     * hand.
     */
    private String nonBarcodeQuantity;
    private String nonBarcodeAmount;

    public String getSlmnName() {
        return slmnName;
    }

    public void setSlmnName(String slmnName) {
        this.slmnName = slmnName;
    }

    public String getSlmnGrp() {
        return slmnGrp;
    }

    public void setSlmnGrp(String slmnGrp) {
        this.slmnGrp = slmnGrp;
    }

    public String getSlmnCode() {
        return slmnCode;
    }

    public void setSlmnCode(String slmnCode) {
        this.slmnCode = slmnCode;
    }

    public String getSlmnShortName() {
        return slmnShortName;
    }

    public void setSlmnShortName(String slmnShortName) {
        this.slmnShortName = slmnShortName;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getComPer() {
        return comPer;
    }

    public void setComPer(String comPer) {
        this.comPer = comPer;
    }

    public String getExtraCommission() {
        return extraCommission;
    }

    public void setExtraCommission(String extraCommission) {
        this.extraCommission = extraCommission;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getNonBarcodeQuantity() {
        return nonBarcodeQuantity;
    }

    public void setNonBarcodeQuantity(String nonBarcodeQuantity) {
        this.nonBarcodeQuantity = nonBarcodeQuantity;
    }

    public String getNonBarcodeAmount() {
        return nonBarcodeAmount;
    }

    public void setNonBarcodeAmount(String nonBarcodeAmount) {
        this.nonBarcodeAmount = nonBarcodeAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slmnName);
        dest.writeString(this.slmnGrp);
        dest.writeString(this.slmnCode);
        dest.writeString(this.slmnShortName);
        dest.writeString(this.qty);
        dest.writeString(this.amt);
        dest.writeString(this.comPer);
        dest.writeString(this.extraCommission);
        dest.writeString(this.totalCommission);
        dest.writeString(this.nonBarcodeQuantity);
        dest.writeString(this.nonBarcodeAmount);
    }

    public SalesManWiseReportModel() {
    }

    /**
     * Reads must match the write order one for one, or every later field receives its neighbour's
     * value.
     */
    protected SalesManWiseReportModel(Parcel in) {
        this.slmnName = in.readString();
        this.slmnGrp = in.readString();
        this.slmnCode = in.readString();
        this.slmnShortName = in.readString();
        this.qty = in.readString();
        this.amt = in.readString();
        this.comPer = in.readString();
        this.extraCommission = in.readString();
        this.totalCommission = in.readString();
        this.nonBarcodeQuantity = in.readString();
        this.nonBarcodeAmount = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for the framework to find it.
     */
    public static final Parcelable.Creator<SalesManWiseReportModel> CREATOR = new Parcelable.Creator<SalesManWiseReportModel>() {
        @Override
        public SalesManWiseReportModel createFromParcel(Parcel source) {
            return new SalesManWiseReportModel(source);
        }

        @Override
        public SalesManWiseReportModel[] newArray(int size) {
            return new SalesManWiseReportModel[size];
        }
    };
}
