/*
 * Holds one row of a per-date sales summary as twelve strings: SrNo, bill date, gross sale, item
 * discount, net sales, sales return amount, bill add/less, net bill amount, cash, card, cheque
 * amount and balance. It is Parcelable so rows can be passed between Android components. No amount
 * is derived from the others here; for example, NetSales is not computed from GrossSale and
 * ItemDiscount but kept exactly as set.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleReportDateSummaryModel implements Parcelable {
    /**
     * All twelve fields are Strings that stay null until set. Amounts are kept as text, so their
     * formatting is whatever the caller supplied.
     */
    private String SrNo,BillDate,GrossSale,ItemDiscount,NetSales,SalesReturnAmt,BillAddLess,NetBillAmt,Cash,Card,CheqAmt,Balance;

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getGrossSale() {
        return GrossSale;
    }

    public void setGrossSale(String grossSale) {
        GrossSale = grossSale;
    }

    public String getItemDiscount() {
        return ItemDiscount;
    }

    public void setItemDiscount(String itemDiscount) {
        ItemDiscount = itemDiscount;
    }

    public String getNetSales() {
        return NetSales;
    }

    public void setNetSales(String netSales) {
        NetSales = netSales;
    }

    public String getSalesReturnAmt() {
        return SalesReturnAmt;
    }

    public void setSalesReturnAmt(String salesReturnAmt) {
        SalesReturnAmt = salesReturnAmt;
    }

    public String getBillAddLess() {
        return BillAddLess;
    }

    public void setBillAddLess(String billAddLess) {
        BillAddLess = billAddLess;
    }

    public String getNetBillAmt() {
        return NetBillAmt;
    }

    public void setNetBillAmt(String netBillAmt) {
        NetBillAmt = netBillAmt;
    }

    public String getCash() {
        return Cash;
    }

    public void setCash(String cash) {
        Cash = cash;
    }

    public String getCard() {
        return Card;
    }

    public void setCard(String card) {
        Card = card;
    }

    public String getCheqAmt() {
        return CheqAmt;
    }

    public void setCheqAmt(String cheqAmt) {
        CheqAmt = cheqAmt;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in declaration order, from SrNo through Balance. The Parcel
     * constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SrNo);
        dest.writeString(this.BillDate);
        dest.writeString(this.GrossSale);
        dest.writeString(this.ItemDiscount);
        dest.writeString(this.NetSales);
        dest.writeString(this.SalesReturnAmt);
        dest.writeString(this.BillAddLess);
        dest.writeString(this.NetBillAmt);
        dest.writeString(this.Cash);
        dest.writeString(this.Card);
        dest.writeString(this.CheqAmt);
        dest.writeString(this.Balance);
    }

    /**
     * No-arg constructor for filling a row through the setters.
     */
    public SaleReportDateSummaryModel() {
    }

    /**
     * Mirrors writeToParcel read for read. A skipped or reordered read would, for example, put
     * Cash into the Card field.
     */
    protected SaleReportDateSummaryModel(Parcel in) {
        this.SrNo = in.readString();
        this.BillDate = in.readString();
        this.GrossSale = in.readString();
        this.ItemDiscount = in.readString();
        this.NetSales = in.readString();
        this.SalesReturnAmt = in.readString();
        this.BillAddLess = in.readString();
        this.NetBillAmt = in.readString();
        this.Cash = in.readString();
        this.Card = in.readString();
        this.CheqAmt = in.readString();
        this.Balance = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild rows and arrays from a Parcel. newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<SaleReportDateSummaryModel> CREATOR = new Parcelable.Creator<SaleReportDateSummaryModel>() {
        @Override
        public SaleReportDateSummaryModel createFromParcel(Parcel source) {
            return new SaleReportDateSummaryModel(source);
        }

        @Override
        public SaleReportDateSummaryModel[] newArray(int size) {
            return new SaleReportDateSummaryModel[size];
        }
    };
}
