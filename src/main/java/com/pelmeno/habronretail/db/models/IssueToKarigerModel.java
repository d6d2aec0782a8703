/*
 * Holds one record as 17 nullable strings: three I-prefixed document fields, the issue date and
 * two expected dates, barcode, item and alter names, rate, amount, a second group of document
 * fields and RDate. It is filled through the no-argument constructor and setters, or rebuilt by
 * CREATOR from a Parcel that writeToParcel produced. Those two methods must list the fields in the
 * same order. Nothing is parsed or computed, so rates and dates stay as the given strings.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueToKarigerModel implements Parcelable {
    /**
     * Fields prefixed with I, prefixed with R, and unprefixed are independent of one another; for
     * example, setDocType changes neither IDocType nor RDocType.
     */
    String IDocType, IDocSr, IDocNo, IssueDate, ExpDeliveryDt, ExpRecDtFrmKarigar, Barcode, IName, AlterName,
            Rate, Amount, RDocType, RDocSr, DocNo, DocSr, DocType, RDate;

    public String getIDocType() {
        return IDocType;
    }

    public void setIDocType(String IDocType) {
        this.IDocType = IDocType;
    }

    public String getIDocSr() {
        return IDocSr;
    }

    public void setIDocSr(String IDocSr) {
        this.IDocSr = IDocSr;
    }

    public String getIDocNo() {
        return IDocNo;
    }

    public void setIDocNo(String IDocNo) {
        this.IDocNo = IDocNo;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getExpDeliveryDt() {
        return ExpDeliveryDt;
    }

    public void setExpDeliveryDt(String expDeliveryDt) {
        ExpDeliveryDt = expDeliveryDt;
    }

    public String getExpRecDtFrmKarigar() {
        return ExpRecDtFrmKarigar;
    }

    public void setExpRecDtFrmKarigar(String expRecDtFrmKarigar) {
        ExpRecDtFrmKarigar = expRecDtFrmKarigar;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getIName() {
        return IName;
    }

    public void setIName(String IName) {
        this.IName = IName;
    }

    public String getAlterName() {
        return AlterName;
    }

    public void setAlterName(String alterName) {
        AlterName = alterName;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getRDocType() {
        return RDocType;
    }

    public void setRDocType(String RDocType) {
        this.RDocType = RDocType;
    }

    public String getRDocSr() {
        return RDocSr;
    }

    public void setRDocSr(String RDocSr) {
        this.RDocSr = RDocSr;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getRDate() {
        return RDate;
    }

    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 17 strings in declaration order, which the Parcel constructor below reads in the
     * same order, so the two lists must change together. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IDocType);
        dest.writeString(IDocSr);
        dest.writeString(IDocNo);
        dest.writeString(IssueDate);
        dest.writeString(ExpDeliveryDt);
        dest.writeString(ExpRecDtFrmKarigar);
        dest.writeString(Barcode);
        dest.writeString(IName);
        dest.writeString(AlterName);
        dest.writeString(Rate);
        dest.writeString(Amount);
        dest.writeString(RDocType);
        dest.writeString(RDocSr);
        dest.writeString(DocNo);
        dest.writeString(DocSr);
        dest.writeString(DocType);
        dest.writeString(RDate);
    }

    /**
     * Leaves every field null; writeString and readString carry null through, so unset fields stay
     * null after a Parcel round trip.
     */
    public IssueToKarigerModel(){

    }
    /**
     * Reads by position, so the order here mirrors writeToParcel. For example, dropping the Rate
     * read would leave Rate null, put the Rate string into Amount, and shift each later field onto
     * its predecessor's value.
     */
    protected IssueToKarigerModel(Parcel in) {
        IDocType = in.readString();
        IDocSr = in.readString();
        IDocNo = in.readString();
        IssueDate = in.readString();
        ExpDeliveryDt = in.readString();
        ExpRecDtFrmKarigar = in.readString();
        Barcode = in.readString();
        IName = in.readString();
        AlterName = in.readString();
        Rate = in.readString();
        Amount = in.readString();
        RDocType = in.readString();
        RDocSr = in.readString();
        DocNo = in.readString();
        DocSr = in.readString();
        DocType = in.readString();
        RDate = in.readString();
    }

    /**
     * Android's Parcel machinery finds this public static CREATOR by name, so it looks unused
     * within the class.
     */
    @SuppressWarnings("unused")
    public static final Creator<IssueToKarigerModel> CREATOR = new Creator<IssueToKarigerModel>() {
        @Override
        public IssueToKarigerModel createFromParcel(Parcel in) {
            return new IssueToKarigerModel(in);
        }

        @Override
        public IssueToKarigerModel[] newArray(int size) {
            return new IssueToKarigerModel[size];
        }
    };
}
