/*
 * Holds one record as 13 nullable strings (document type, series and number, issue date, barcode,
 * item name, quantity, amount, Rec, Ret and three Add fields) and passes it between Android
 * components by Parcel. Instances come from the no-argument constructor plus setters, or from
 * CREATOR, which calls the Parcel constructor to read back what writeToParcel wrote. Those two
 * methods share one field order. No value is parsed or checked.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueToTailorModel implements Parcelable {
    /**
     * All fields are package-private and start as null; Qty and Amt remain text that callers must
     * parse.
     */
    String DocType, DocSr, DocNo, IssueDate, Barcode, IName, Qty, Amt, Rec, Ret, Add1, Add2, Add3;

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

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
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

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String amt) {
        Amt = amt;
    }

    public String getRec() {
        return Rec;
    }

    public void setRec(String rec) {
        Rec = rec;
    }

    public String getRet() {
        return Ret;
    }

    public void setRet(String ret) {
        Ret = ret;
    }

    public String getAdd1() {
        return Add1;
    }

    public void setAdd1(String add1) {
        Add1 = add1;
    }

    public String getAdd2() {
        return Add2;
    }

    public void setAdd2(String add2) {
        Add2 = add2;
    }

    public String getAdd3() {
        return Add3;
    }

    public void setAdd3(String add3) {
        Add3 = add3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 13 fields in declaration order, which the Parcel constructor must match exactly;
     * flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DocType);
        dest.writeString(DocSr);
        dest.writeString(DocNo);
        dest.writeString(IssueDate);
        dest.writeString(Barcode);
        dest.writeString(IName);
        dest.writeString(Qty);
        dest.writeString(Amt);
        dest.writeString(Rec);
        dest.writeString(Ret);
        dest.writeString(Add1);
        dest.writeString(Add2);
        dest.writeString(Add3);
    }

    public IssueToTailorModel(){

    }

    /**
     * Reads by position. Swapping the Rec and Ret reads would exchange those two values on every
     * record passed through a Parcel, without raising any error.
     */
    protected IssueToTailorModel(Parcel in) {
        DocType = in.readString();
        DocSr = in.readString();
        DocNo = in.readString();
        IssueDate = in.readString();
        Barcode = in.readString();
        IName = in.readString();
        Qty = in.readString();
        Amt = in.readString();
        Rec = in.readString();
        Ret = in.readString();
        Add1 = in.readString();
        Add2 = in.readString();
        Add3 = in.readString();
    }

    /**
     * Android looks up CREATOR by name when unparcelling; newArray returns an array whose slots
     * start as null.
     */
    @SuppressWarnings("unused")
    public static final Creator<IssueToTailorModel> CREATOR = new Creator<IssueToTailorModel>() {
        @Override
        public IssueToTailorModel createFromParcel(Parcel in) {
            return new IssueToTailorModel(in);
        }

        @Override
        public IssueToTailorModel[] newArray(int size) {
            return new IssueToTailorModel[size];
        }
    };
}
