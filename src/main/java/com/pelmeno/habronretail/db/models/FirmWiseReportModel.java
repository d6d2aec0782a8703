/*
 * Carries one firm-wise report row of eight String fields, including per-row and total quantity
 * and amount, across Android components by Parcel. The protected Parcel constructor and
 * writeToParcel read and write the fields in one fixed order, and the CREATOR links them so
 * Android can rebuild an object. Other code builds rows with the empty constructor and the
 * setters.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmWiseReportModel implements Parcelable {
    String fbnosr;
    String fbno;
    String tbno;
    String BillDate;
    String Qty;
    String Amount;
    /**
     * TotalQty and TotalAmount are plain stored Strings. Nothing here sums Qty or Amount into
     * them, so whoever fills the row must set them.
     */
    String TotalQty;
    String TotalAmount;

    /**
     * Field order read here is fbnosr, fbno, tbno, BillDate, Qty, Amount, TotalQty, TotalAmount,
     * matching writeToParcel one for one.
     */
    protected FirmWiseReportModel(Parcel in) {
        fbnosr = in.readString();
        fbno = in.readString();
        tbno = in.readString();
        BillDate = in.readString();
        Qty = in.readString();
        Amount = in.readString();
        TotalQty = in.readString();
        TotalAmount = in.readString();
    }

    /**
     * A field added to the class must be written here and read in the constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fbnosr);
        dest.writeString(fbno);
        dest.writeString(tbno);
        dest.writeString(BillDate);
        dest.writeString(Qty);
        dest.writeString(Amount);
        dest.writeString(TotalQty);
        dest.writeString(TotalAmount);
    }

    public String getTbno() {
        return tbno;
    }

    public void setTbno(String tbno) {
        this.tbno = tbno;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFbnosr() {
        return fbnosr;
    }

    public void setFbnosr(String fbnosr) {
        this.fbnosr = fbnosr;
    }

    public String getFbno() {
        return fbno;
    }

    public void setFbno(String fbno) {
        this.fbno = fbno;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public static final Creator<FirmWiseReportModel> CREATOR = new Creator<FirmWiseReportModel>() {
        @Override
        public FirmWiseReportModel createFromParcel(Parcel in) {
            return new FirmWiseReportModel(in);
        }

        @Override
        public FirmWiseReportModel[] newArray(int size) {
            return new FirmWiseReportModel[size];
        }
    };

    /**
     * Leaves every field null until the setters run.
     */
    public FirmWiseReportModel() {

    }
}
