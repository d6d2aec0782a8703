/*
 * Holds one invoice entry of an account ledger as fourteen strings. These are EntryType, the
 * document fields Doctype, Docsr and Docno, the entry and party bill dates, the party bill number,
 * and then party, product, quantity, purchase rate, final bill amount, narration and AddLess.
 * Dates and amounts are plain strings, so the model does no parsing or checking. writeToParcel and
 * the public Parcel constructor share one fixed order of the fourteen values, and that order must
 * stay in step in both when a field is added or moved.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountLegInvoiceChrModel implements Parcelable {

    /**
     * The first group covers entry type, document identity and dates; the second covers party,
     * product and money values. Both groups are package-private.
     */
    String
            EntryType,
            Doctype,Docsr, Docno,
            EntryDate, PartyBillDate, PartyBillNo;
    /**
     * Qty, PurRate, BillFinalAmount and AddLess are strings, so a blank or non-numeric value
     * passes through unchanged.
     */
    String Party,Product, Qty, PurRate, BillFinalAmount, Narration, AddLess;

    public String getEntryType() {
        return EntryType;
    }

    public void setEntryType(String entryType) {
        EntryType = entryType;
    }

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

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getPartyBillDate() {
        return PartyBillDate;
    }

    public void setPartyBillDate(String partyBillDate) {
        PartyBillDate = partyBillDate;
    }

    public String getPartyBillNo() {
        return PartyBillNo;
    }

    public void setPartyBillNo(String partyBillNo) {
        PartyBillNo = partyBillNo;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String party) {
        Party = party;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getPurRate() {
        return PurRate;
    }

    public void setPurRate(String purRate) {
        PurRate = purRate;
    }

    public String getBillFinalAmount() {
        return BillFinalAmount;
    }

    public void setBillFinalAmount(String billFinalAmount) {
        BillFinalAmount = billFinalAmount;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getAddLess() {
        return AddLess;
    }

    public void setAddLess(String addLess) {
        AddLess = addLess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the first declaration group, then the second from Party to AddLess; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EntryType);
        dest.writeString(this.Doctype);
        dest.writeString(this.Docsr);
        dest.writeString(this.Docno);
        dest.writeString(this.EntryDate);
        dest.writeString(this.PartyBillDate);
        dest.writeString(this.PartyBillNo);
        dest.writeString(this.Party);
        dest.writeString(this.Product);
        dest.writeString(this.Qty);
        dest.writeString(this.PurRate);
        dest.writeString(this.BillFinalAmount);
        dest.writeString(this.Narration);
        dest.writeString(this.AddLess);
    }

    /**
     * Reads back in the same fourteen-step order. For example, reading Product before Party would
     * swap those two values on every object.
     */
    public AccountLegInvoiceChrModel(Parcel in) {
        this.EntryType = in.readString();
        this.Doctype = in.readString();
        this.Docsr = in.readString();
        this.Docno = in.readString();
        this.EntryDate = in.readString();
        this.PartyBillDate = in.readString();
        this.PartyBillNo = in.readString();
        this.Party = in.readString();
        this.Product = in.readString();
        this.Qty = in.readString();
        this.PurRate = in.readString();
        this.BillFinalAmount = in.readString();
        this.Narration = in.readString();
        this.AddLess = in.readString();
    }

    /**
     * Lets the framework recreate single entries and arrays of them from a parcel.
     */
    public static final Creator<AccountLegInvoiceChrModel> CREATOR = new Creator<AccountLegInvoiceChrModel>() {
        @Override
        public AccountLegInvoiceChrModel createFromParcel(Parcel in) {
            return new AccountLegInvoiceChrModel(in);
        }

        @Override
        public AccountLegInvoiceChrModel[] newArray(int size) {
            return new AccountLegInvoiceChrModel[size];
        }
    };

    /**
     * Leaves every field null until its setter is called.
     */
    public AccountLegInvoiceChrModel() {
    }
}
