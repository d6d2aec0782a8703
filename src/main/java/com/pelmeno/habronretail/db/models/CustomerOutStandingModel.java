/*
 * Carries one row of customer outstanding data, thirteen string fields, as a Parcelable so it can
 * be passed between Android components. The Parcel constructor, used by CREATOR, reads the fields
 * in the same order writeToParcel writes them, TrDt first and BalanceAmt last; that shared order
 * is the only link between the two. Setters and getters store and return text unchanged, so
 * BillAmount, BalanceAmt and DateDiff are never parsed here.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerOutStandingModel implements Parcelable {



    /**
     * All fields are package-private Strings, dates, day counts and amounts included, so sorting
     * or summing them needs parsing by the caller.
     */
    String TrDt;
    String DateDiff;
    String Remaining;
    String DocNo;
    String DocType;
    String DocSr;
    String CName;
    String Cadd3;
    String SlmnName;
    String Haste;
    String BillAmount;
    String Descr;
    String BalanceAmt;

    /**
     * Reads the thirteen values in writeToParcel's order; adding a field means inserting its read
     * and its write at the same position in both methods, or every later field shifts by one.
     */
    protected CustomerOutStandingModel(Parcel in) {
        TrDt = in.readString();
        DateDiff = in.readString();
        Remaining = in.readString();
        DocNo = in.readString();
        DocType = in.readString();
        DocSr = in.readString();
        CName = in.readString();
        Cadd3 = in.readString();
        SlmnName = in.readString();
        Haste = in.readString();
        BillAmount = in.readString();
        Descr = in.readString();
        BalanceAmt = in.readString();
    }

    /**
     * Static CREATOR that Android locates by name to unparcel single objects and arrays; newArray
     * returns an array of nulls.
     */
    public static final Creator<CustomerOutStandingModel> CREATOR = new Creator<CustomerOutStandingModel>() {
        @Override
        public CustomerOutStandingModel createFromParcel(Parcel in) {
            return new CustomerOutStandingModel(in);
        }

        @Override
        public CustomerOutStandingModel[] newArray(int size) {
            return new CustomerOutStandingModel[size];
        }
    };

    /**
     * Accessors store and return the exact reference passed, with no null checks or trimming.
     */
    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String BillAmount) {
        this.BillAmount = BillAmount;
    }

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String Descr) {
        this.Descr = Descr;
    }



    public String getBalanceAmt() {
        return BalanceAmt;
    }

    public void setBalanceAmt(String BalanceAmt) {
        this.BalanceAmt = BalanceAmt;
    }



    public String getTrDt() {
        return TrDt;
    }

    public void setTrDt(String TrDt) {
        this.TrDt = TrDt;
    }

    public String getDateDiff() {
        return DateDiff;
    }

    public void setDateDiff(String DateDiff) {
        this.DateDiff = DateDiff;
    }

    public String getRemaining() {
        return Remaining;
    }

    public void setRemaining(String Remaining) {
        this.Remaining = Remaining;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String DocType) {
        this.DocType = DocType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String DocSr) {
        this.DocSr = DocSr;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getCadd3() {
        return Cadd3;
    }

    public void setCadd3(String Cadd3) {
        this.Cadd3 = Cadd3;
    }

    public String getSlmnName() {
        return SlmnName;
    }

    public void setSlmnName(String SlmnName) {
        this.SlmnName = SlmnName;
    }

    public String getHaste() {
        return Haste;
    }

    public void setHaste(String Haste) {
        this.Haste = Haste;
    }

    /**
     * Empty constructor for building the object with setters; all fields start null, which
     * writeToParcel and the Parcel constructor carry through unchanged.
     */
    public CustomerOutStandingModel() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order, TrDt through BalanceAmt, defines the Parcel layout; it differs from the order
     * the getters are declared in, which does not matter, since only this method and the Parcel
     * constructor must agree.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TrDt);
        dest.writeString(DateDiff);
        dest.writeString(Remaining);
        dest.writeString(DocNo);
        dest.writeString(DocType);
        dest.writeString(DocSr);
        dest.writeString(CName);
        dest.writeString(Cadd3);
        dest.writeString(SlmnName);
        dest.writeString(Haste);
        dest.writeString(BillAmount);
        dest.writeString(Descr);
        dest.writeString(BalanceAmt);
    }
}
