/*
 * Holds one row of a stock summary as eight strings: a first-column value, opening, purchase,
 * purchase return, sales and closing figures, a sold percentage and a serial number. It only
 * carries data: setters store values as given, getters return them, and the Parcelable methods
 * copy all eight through a Parcel in one fixed order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicStockReportModel implements Parcelable {

     /**
      * Fields have package access and upper-case names; COLUMN1 carries whatever the first column
      * of a row holds, and the class gives it no further meaning.
      */
     String COLUMN1;
     String  OPENING;
     String PURCHASE;
     String PURCHASERETURN;
     String SALES;
     String CLOSING;
     String SOLDPER;
     String SRNO;

    public DynamicStockReportModel() {
    }

    /**
     * Reads COLUMN1 first and SRNO last, mirroring writeToParcel; SRNO is serialised last even
     * though its accessors are listed first.
     */
    protected DynamicStockReportModel(Parcel in) {
        this.COLUMN1 = in.readString();
        this.OPENING = in.readString();
        this.PURCHASE = in.readString();
        this.PURCHASERETURN = in.readString();
        this.SALES = in.readString();
        this.CLOSING = in.readString();
        this.SOLDPER = in.readString();
        this.SRNO = in.readString();
    }

    /**
     * 0 because no file descriptors are stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.COLUMN1);
        dest.writeString(this.OPENING);
        dest.writeString(this.PURCHASE);
        dest.writeString(this.PURCHASERETURN);
        dest.writeString(this.SALES);
        dest.writeString(this.CLOSING);
        dest.writeString(this.SOLDPER);
        dest.writeString(this.SRNO);
    }

    public String getSRNO() {
        return SRNO;
    }

    public void setSRNO(String SRNO) {
        this.SRNO = SRNO;
    }

    public String getCOLUMN1() {
        return COLUMN1;
    }

    public void setCOLUMN1(String COLUMN1) {
        this.COLUMN1 = COLUMN1;
    }

    public String getOPENING() {
        return OPENING;
    }

    public void setOPENING(String OPENING) {
        this.OPENING = OPENING;
    }

    public String getPURCHASE() {
        return PURCHASE;
    }

    public void setPURCHASE(String PURCHASE) {
        this.PURCHASE = PURCHASE;
    }

    public String getPURCHASERETURN() {
        return PURCHASERETURN;
    }

    public void setPURCHASERETURN(String PURCHASERETURN) {
        this.PURCHASERETURN = PURCHASERETURN;
    }

    public String getSALES() {
        return SALES;
    }

    public void setSALES(String SALES) {
        this.SALES = SALES;
    }

    public String getCLOSING() {
        return CLOSING;
    }

    public void setCLOSING(String CLOSING) {
        this.CLOSING = CLOSING;
    }

    public String getSOLDPER() {
        return SOLDPER;
    }

    public void setSOLDPER(String SOLDPER) {
        this.SOLDPER = SOLDPER;
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable; as an
     * anonymous inner class it can call the protected Parcel constructor.
     */
    public static final Creator<DynamicStockReportModel> CREATOR = new Creator<DynamicStockReportModel>() {
        @Override
        public DynamicStockReportModel createFromParcel(Parcel in) {
            return new DynamicStockReportModel(in);
        }

        @Override
        public DynamicStockReportModel[] newArray(int size) {
            return new DynamicStockReportModel[size];
        }
    };


}
