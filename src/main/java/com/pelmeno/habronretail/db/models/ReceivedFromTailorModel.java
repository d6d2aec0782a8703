/*
 * Carries thirteen string values as a Parcelable so that such rows can be handed between Android
 * components: document type, series and number, receive date, barcode, IName, Qty, Amt, and the
 * Rec, Ret and Add1 to Add3 values. It has no database hooks. Values arrive either through the
 * setters or through the Parcel constructor, and that constructor must read in the order
 * writeToParcel writes. Every value is kept as unparsed text, and any field left unset stays null.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivedFromTailorModel implements Parcelable {
    /**
     * The fields are package-private and capitalized, so most setters assign without "this.".
     * setIName is the exception: its parameter has the field's exact name and would otherwise
     * shadow it.
     */
    String DocType,DocSr,DocNo,ReceiveDate,Barcode,IName,Qty,Amt,Rec,Ret,Add1,Add2,Add3;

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

    public String getReceiveDate() {
        return ReceiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        ReceiveDate = receiveDate;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen strings in declaration order, from DocType through Add3. The Parcel
     * constructor below must read them in the same sequence, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DocType);
        dest.writeString(this.DocSr);
        dest.writeString(this.DocNo);
        dest.writeString(this.ReceiveDate);
        dest.writeString(this.Barcode);
        dest.writeString(this.IName);
        dest.writeString(this.Qty);
        dest.writeString(this.Amt);
        dest.writeString(this.Rec);
        dest.writeString(this.Ret);
        dest.writeString(this.Add1);
        dest.writeString(this.Add2);
        dest.writeString(this.Add3);
    }

    /**
     * No-arg constructor for filling a row through the setters.
     */
    public ReceivedFromTailorModel() {
    }

    /**
     * Reads the thirteen strings back in writeToParcel's order.
     */
    protected ReceivedFromTailorModel(Parcel in) {
        this.DocType = in.readString();
        this.DocSr = in.readString();
        this.DocNo = in.readString();
        this.ReceiveDate = in.readString();
        this.Barcode = in.readString();
        this.IName = in.readString();
        this.Qty = in.readString();
        this.Amt = in.readString();
        this.Rec = in.readString();
        this.Ret = in.readString();
        this.Add1 = in.readString();
        this.Add2 = in.readString();
        this.Add3 = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild rows and arrays from a Parcel. newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<ReceivedFromTailorModel> CREATOR = new Parcelable.Creator<ReceivedFromTailorModel>() {
        @Override
        public ReceivedFromTailorModel createFromParcel(Parcel source) {
            return new ReceivedFromTailorModel(source);
        }

        @Override
        public ReceivedFromTailorModel[] newArray(int size) {
            return new ReceivedFromTailorModel[size];
        }
    };
}
