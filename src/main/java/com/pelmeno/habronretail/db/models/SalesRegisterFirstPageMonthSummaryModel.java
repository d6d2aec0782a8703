/*
 * Holds one row of a month-wise sales register summary as twelve String fields and makes it
 * Parcelable so rows can be handed between Android components. A row keeps values named for total
 * sales, quantity, discount and profit, companion fields whose names end in _NAME, and month, year
 * and SR fields, all as text. Rows are built either empty and filled through setters, or from a
 * Parcel via CREATOR, which reads back what writeToParcel wrote in the same field order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesRegisterFirstPageMonthSummaryModel implements Parcelable {
    /**
     * MOYEAR, MONNUMBER, YEARNAME and SR are kept exactly as supplied; nothing here derives one
     * from another or checks that they agree.
     */
    private String MOYEAR;
    private String MONNUMBER;
    private String YEARNAME;
    private String TOTALSALES;
    private String QTY;
    private String DISCOUNT;
    private String PROFIT;
    private String TOTAL_QTY_NAME;
    private String TOTAL_SALES_NAME;
    private String TOTAL_DISCOUNT_NAME;
    private String TOTAL_PROFIT_NAME;
    private String SR;

    /**
     * This constructor is public, so code other than CREATOR can also build a row from a Parcel.
     * It reads the twelve strings in the order writeToParcel writes them, MOYEAR first and SR
     * last, and any mismatch puts values in the wrong fields without raising an error.
     */
    public SalesRegisterFirstPageMonthSummaryModel(Parcel in) {
        this.MOYEAR = in.readString();
        this.MONNUMBER = in.readString();
        this.YEARNAME = in.readString();
        this.TOTALSALES = in.readString();
        this.QTY = in.readString();
        this.DISCOUNT = in.readString();
        this.PROFIT = in.readString();
        this.TOTAL_QTY_NAME = in.readString();
        this.TOTAL_SALES_NAME = in.readString();
        this.TOTAL_DISCOUNT_NAME = in.readString();
        this.TOTAL_PROFIT_NAME = in.readString();
        this.SR = in.readString();
    }

    /**
     * Empty constructor for filling rows through setters; all fields start null.
     */
    public SalesRegisterFirstPageMonthSummaryModel() {
    }

    public String getMOYEAR() {
        return MOYEAR;
    }

    public void setMOYEAR(String MOYEAR) {
        this.MOYEAR = MOYEAR;
    }

    public String getMONNUMBER() {
        return MONNUMBER;
    }

    public void setMONNUMBER(String MONNUMBER) {
        this.MONNUMBER = MONNUMBER;
    }

    public String getYEARNAME() {
        return YEARNAME;
    }

    public void setYEARNAME(String YEARNAME) {
        this.YEARNAME = YEARNAME;
    }

    public String getTOTALSALES() {
        return TOTALSALES;
    }

    public void setTOTALSALES(String TOTALSALES) {
        this.TOTALSALES = TOTALSALES;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getPROFIT() {
        return PROFIT;
    }

    public void setPROFIT(String PROFIT) {
        this.PROFIT = PROFIT;
    }

    public String getTOTAL_QTY_NAME() {
        return TOTAL_QTY_NAME;
    }

    public void setTOTAL_QTY_NAME(String TOTAL_QTY_NAME) {
        this.TOTAL_QTY_NAME = TOTAL_QTY_NAME;
    }

    public String getTOTAL_SALES_NAME() {
        return TOTAL_SALES_NAME;
    }

    public void setTOTAL_SALES_NAME(String TOTAL_SALES_NAME) {
        this.TOTAL_SALES_NAME = TOTAL_SALES_NAME;
    }

    public String getTOTAL_DISCOUNT_NAME() {
        return TOTAL_DISCOUNT_NAME;
    }

    public void setTOTAL_DISCOUNT_NAME(String TOTAL_DISCOUNT_NAME) {
        this.TOTAL_DISCOUNT_NAME = TOTAL_DISCOUNT_NAME;
    }

    public String getTOTAL_PROFIT_NAME() {
        return TOTAL_PROFIT_NAME;
    }

    public void setTOTAL_PROFIT_NAME(String TOTAL_PROFIT_NAME) {
        this.TOTAL_PROFIT_NAME = TOTAL_PROFIT_NAME;
    }

    public String getSR() {
        return SR;
    }

    public void setSR(String SR) {
        this.SR = SR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MOYEAR);
        dest.writeString(this.MONNUMBER);
        dest.writeString(this.YEARNAME);
        dest.writeString(this.TOTALSALES);
        dest.writeString(this.QTY);
        dest.writeString(this.DISCOUNT);
        dest.writeString(this.PROFIT);
        dest.writeString(this.TOTAL_QTY_NAME);
        dest.writeString(this.TOTAL_SALES_NAME);
        dest.writeString(this.TOTAL_DISCOUNT_NAME);
        dest.writeString(this.TOTAL_PROFIT_NAME);
        dest.writeString(this.SR);
    }

    /**
     * The Parcelable contract requires this exact name; createFromParcel delegates to the public
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SalesRegisterFirstPageMonthSummaryModel> CREATOR = new Parcelable.Creator<SalesRegisterFirstPageMonthSummaryModel>() {
        @Override
        public SalesRegisterFirstPageMonthSummaryModel createFromParcel(Parcel source) {
            return new SalesRegisterFirstPageMonthSummaryModel(source);
        }

        @Override
        public SalesRegisterFirstPageMonthSummaryModel[] newArray(int size) {
            return new SalesRegisterFirstPageMonthSummaryModel[size];
        }
    };
}
