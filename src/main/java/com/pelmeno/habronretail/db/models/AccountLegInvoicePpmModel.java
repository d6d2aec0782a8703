/*
 * Holds one ledger document line as ten strings: Doctype, Docsr, Docno, Trdt, AccName, Amount,
 * EntryType, Cno, narration and AddLess. Amount is kept as text, so no numeric conversion happens
 * here. writeToParcel and the public Parcel constructor handle the ten values in declaration
 * order, and each change to the fields must be made in both methods at the same position.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountLegInvoicePpmModel implements Parcelable {

    /**
     * Parceled first, in this exact order, ahead of the second group.
     */
    String  Doctype,Docsr, Docno,
            Trdt, AccName, Amount;
    /**
     * narration is lower-case unlike its neighbours, but its accessors follow the same
     * getNarration/setNarration pattern.
     */
    String EntryType,Cno, narration, AddLess;

    public String getDoctype() {
        return Doctype;
    }

    public void setDoctype(String doctype) {
        Doctype = doctype;
    }

    public String getDocsr() {
        return Docsr;
    }

    public void setDocsr(String docsr) {
        Docsr = docsr;
    }

    public String getDocno() {
        return Docno;
    }

    public void setDocno(String docno) {
        Docno = docno;
    }

    public String getTrdt() {
        return Trdt;
    }

    public void setTrdt(String trdt) {
        Trdt = trdt;
    }

    public String getAccName() {
        return AccName;
    }

    public void setAccName(String accName) {
        AccName = accName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getEntryType() {
        return EntryType;
    }

    public void setEntryType(String entryType) {
        EntryType = entryType;
    }

    public String getCno() {
        return Cno;
    }

    public void setCno(String cno) {
        Cno = cno;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getAddLess() {
        return AddLess;
    }

    public void setAddLess(String addLess) {
        AddLess = addLess;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Doctype);
        dest.writeString(this.Docsr);
        dest.writeString(this.Docno);
        dest.writeString(this.Trdt);
        dest.writeString(this.AccName);
        dest.writeString(this.Amount);
        dest.writeString(this.EntryType);
        dest.writeString(this.Cno);
        dest.writeString(this.narration);
        dest.writeString(this.AddLess);
    }

    /**
     * Reads the ten strings in write order. Because every value is a string, a mismatch in order
     * would not throw but would silently put values into the wrong fields.
     */
    public AccountLegInvoicePpmModel(Parcel in) {
        this.Doctype = in.readString();
        this.Docsr = in.readString();
        this.Docno = in.readString();
        this.Trdt = in.readString();
        this.AccName = in.readString();
        this.Amount = in.readString();
        this.EntryType = in.readString();
        this.Cno = in.readString();
        this.narration = in.readString();
        this.AddLess = in.readString();
    }

    /**
     * Used by the framework to rebuild instances and arrays of this type from a parcel.
     */
    public static final Creator<AccountLegInvoicePpmModel> CREATOR = new Creator<AccountLegInvoicePpmModel>() {
        @Override
        public AccountLegInvoicePpmModel createFromParcel(Parcel in) {
            return new AccountLegInvoicePpmModel(in);
        }

        @Override
        public AccountLegInvoicePpmModel[] newArray(int size) {
            return new AccountLegInvoicePpmModel[size];
        }
    };

    public AccountLegInvoicePpmModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
