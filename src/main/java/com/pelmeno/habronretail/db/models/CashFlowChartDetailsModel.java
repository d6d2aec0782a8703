/*
 * Describes one cash-flow detail line as strings and makes it Parcelable. The line holds a
 * document reference (DocType, DocSr, DocNo, Date), an account name, a description and an amount.
 * The parcel holds the seven fields in declaration order, and the protected Parcel constructor
 * reads them back in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CashFlowChartDetailsModel implements Parcelable{
    private String DocType;
    private String DocSr;
    private String DocNo;
    /**
     * Date is a plain String field, not a date type, so its format is whatever the producer
     * supplied.
     */
    private String Date;
    private String AccountName;
    private String Descr;
    /**
     * Amount is declared and parcelled last even though its accessors sit first in the class; it
     * is text, so totals need the caller to parse it.
     */
    private String Amount;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getDescr() {
        return Descr;
    }

    public void setDescr(String descr) {
        Descr = descr;
    }

    public CashFlowChartDetailsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must stay public static final with this name for Android to unparcel the class; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<CashFlowChartDetailsModel> CREATOR = new Creator<CashFlowChartDetailsModel>() {
        @Override
        public CashFlowChartDetailsModel createFromParcel(Parcel in) {
            return new CashFlowChartDetailsModel(in);
        }

        @Override
        public CashFlowChartDetailsModel[] newArray(int size) {
            return new CashFlowChartDetailsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the Parcel constructor one-for-one, since
        // slots carry no field names.
        dest.writeString(DocType);
        dest.writeString(DocSr);
        dest.writeString(DocNo);
        dest.writeString(Date);
        dest.writeString(AccountName);
        dest.writeString(Descr);
        dest.writeString(Amount);


    }
    protected CashFlowChartDetailsModel(Parcel parcel) {
        DocType=parcel.readString();
        DocSr=parcel.readString();
        DocNo=parcel.readString();
        Date=parcel.readString();
        AccountName=parcel.readString();
        Descr=parcel.readString();
        Amount=parcel.readString();
    }
}
