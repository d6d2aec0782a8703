/*
 * Holds one summary line of a purchase order report, GROUP1NAME with its TOTAL_QTY and
 * PURCHASE_AMOUNT, all as unparsed Strings. It is Parcelable through a three-string layout that is
 * written and read in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseOrderReportSummary implements Parcelable {


    private String GROUP1NAME;
    private String TOTAL_QTY;
    private String PURCHASE_AMOUNT;

    public String getGROUP1NAME() {
        return GROUP1NAME;
    }

    public void setGROUP1NAME(String GROUP1NAME) {
        this.GROUP1NAME = GROUP1NAME;
    }

    public String getTOTAL_QTY() {
        return TOTAL_QTY;
    }

    public void setTOTAL_QTY(String TOTAL_QTY) {
        this.TOTAL_QTY = TOTAL_QTY;
    }

    public String getPURCHASE_AMOUNT() {
        return PURCHASE_AMOUNT;
    }

    public void setPURCHASE_AMOUNT(String PURCHASE_AMOUNT) {
        this.PURCHASE_AMOUNT = PURCHASE_AMOUNT;
    }

    /**
     * Reads the three strings in the order writeToParcel wrote them; swapping two reads would
     * exchange quantity and amount without raising any error.
     */
    public PurchaseOrderReportSummary(Parcel in) {
        GROUP1NAME = in.readString();
        TOTAL_QTY = in.readString();
        PURCHASE_AMOUNT = in.readString();
    }


    /**
     * Order is GROUP1NAME, TOTAL_QTY, PURCHASE_AMOUNT, matching the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GROUP1NAME);
        dest.writeString(TOTAL_QTY);
        dest.writeString(PURCHASE_AMOUNT);
    }

    public static final Creator<PurchaseOrderReportSummary> CREATOR = new Creator<PurchaseOrderReportSummary>() {
        @Override
        public PurchaseOrderReportSummary createFromParcel(Parcel in) {
            return new PurchaseOrderReportSummary(in);
        }

        @Override
        public PurchaseOrderReportSummary[] newArray(int size) {
            return new PurchaseOrderReportSummary[size];
        }
    };

    /**
     * Leaves all three fields null until the setters run.
     */
    public PurchaseOrderReportSummary() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
