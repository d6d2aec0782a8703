/*
 * Holds one row of a month summary of sales as thirteen String fields, with getters and setters
 * and Android Parcelable support so an instance can be passed between components in a Bundle or
 * Intent. writeToParcel writes the fields in a fixed sequence and the Parcel constructor reads
 * them back in that same sequence; that shared order is the only link between the two. The static
 * CREATOR is what the platform calls to rebuild instances and arrays.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleReportMonthSummaryModel  implements Parcelable {

    /**
     * Every value is kept as text, including amounts, month and year. Nothing here parses or
     * checks it, so any arithmetic or sorting must convert first, and a null stays null.
     */
    private String SrNo;
    private String month;
    private String years;
    private String GrossSale;
    private String ItemDiscount;
    private String NetSales;
    private String SalesReturnAmt;
    private String BillAddLess;
    private String netBillAmt;
    private String cash;
    private String card;
    private String CheqAmt;
    private String balance;

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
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
        return netBillAmt;
    }

    public void setNetBillAmt(String netBillAmt) {
        this.netBillAmt = netBillAmt;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCheqAmt() {
        return CheqAmt;
    }

    public void setCheqAmt(String cheqAmt) {
        CheqAmt = cheqAmt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SrNo);
        dest.writeString(this.month);
        dest.writeString(this.years);
        dest.writeString(this.GrossSale);
        dest.writeString(this.ItemDiscount);
        dest.writeString(this.NetSales);
        dest.writeString(this.SalesReturnAmt);
        dest.writeString(this.BillAddLess);
        dest.writeString(this.netBillAmt);
        dest.writeString(this.cash);
        dest.writeString(this.card);
        dest.writeString(this.CheqAmt);
        dest.writeString(this.balance);
    }

    /**
     * Needed for building rows with setters, since declaring the Parcel constructor removes the
     * implicit no-argument one.
     */
    public SaleReportMonthSummaryModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; for example, the fourth
     * string read becomes GrossSale because GrossSale was the fourth written.
     */
    protected SaleReportMonthSummaryModel(Parcel in) {
        this.SrNo = in.readString();
        this.month = in.readString();
        this.years = in.readString();
        this.GrossSale = in.readString();
        this.ItemDiscount = in.readString();
        this.NetSales = in.readString();
        this.SalesReturnAmt = in.readString();
        this.BillAddLess = in.readString();
        this.netBillAmt = in.readString();
        this.cash = in.readString();
        this.card = in.readString();
        this.CheqAmt = in.readString();
        this.balance = in.readString();
    }

    /**
     * The Parcelable mechanism looks this up to rebuild this type. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<SaleReportMonthSummaryModel> CREATOR = new Parcelable.Creator<SaleReportMonthSummaryModel>() {
        @Override
        public SaleReportMonthSummaryModel createFromParcel(Parcel source) {
            return new SaleReportMonthSummaryModel(source);
        }

        @Override
        public SaleReportMonthSummaryModel[] newArray(int size) {
            return new SaleReportMonthSummaryModel[size];
        }
    };
}
