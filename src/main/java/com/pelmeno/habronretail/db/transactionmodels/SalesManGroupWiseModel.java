/*
 * Holds one row of a salesman-group summary as text: group, quantity, amount, extra and total
 * commission, and non-barcode quantity and amount. It can be passed between Android components as
 * a Parcelable. CREATOR rebuilds an instance by reading the seven strings in the order
 * writeToParcel wrote them. No value is parsed or checked, so any field may be null.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesManGroupWiseModel implements Parcelable {
    /**
     * Quantities and amounts are stored as Strings, so callers do any numeric parsing or
     * formatting.
     */
    private String slmnGrp;
    private String qty;
    private String amt;
    private String extraCommission;
    private String totalCommission;
    private String nonBarCodeQty;
    private String nonBarCodeAmt;

    public String getSlmnGrp() {
        return slmnGrp;
    }

    public void setSlmnGrp(String slmnGrp) {
        this.slmnGrp = slmnGrp;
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

    public String getNonBarCodeQty() {
        return nonBarCodeQty;
    }

    public void setNonBarCodeQty(String nonBarCodeQty) {
        this.nonBarCodeQty = nonBarCodeQty;
    }

    public String getNonBarCodeAmt() {
        return nonBarCodeAmt;
    }

    public void setNonBarCodeAmt(String nonBarCodeAmt) {
        this.nonBarCodeAmt = nonBarCodeAmt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.slmnGrp);
        dest.writeString(this.qty);
        dest.writeString(this.amt);
        dest.writeString(this.extraCommission);
        dest.writeString(this.totalCommission);
        dest.writeString(this.nonBarCodeQty);
        dest.writeString(this.nonBarCodeAmt);
    }

    /**
     * Empty instance for callers that fill it through setters.
     */
    public SalesManGroupWiseModel() {
    }

    /**
     * Reads must match the write order exactly. Swapping two reads would silently put, for
     * example, amt into qty.
     */
    protected SalesManGroupWiseModel(Parcel in) {
        this.slmnGrp = in.readString();
        this.qty = in.readString();
        this.amt = in.readString();
        this.extraCommission = in.readString();
        this.totalCommission = in.readString();
        this.nonBarCodeQty = in.readString();
        this.nonBarCodeAmt = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SalesManGroupWiseModel> CREATOR = new Parcelable.Creator<SalesManGroupWiseModel>() {
        @Override
        public SalesManGroupWiseModel createFromParcel(Parcel source) {
            return new SalesManGroupWiseModel(source);
        }

        @Override
        public SalesManGroupWiseModel[] newArray(int size) {
            // The array slots start as null, and the framework fills them.
            return new SalesManGroupWiseModel[size];
        }
    };
}
