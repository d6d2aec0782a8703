/*
 * Carries one report row as eighteen String fields, named after a document type, serial, bill
 * date, several amount breakdowns, payment splits, a description, a printed marker and customer
 * name and mobile. Values are set through setters after the no-argument constructor, then
 * flattened to a Parcel by writeToParcel and rebuilt by CREATOR through the Parcel constructor.
 * Those two methods must list the fields in the same order, because a Parcel of strings has no
 * names to match on.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaleReportOnlineModel implements Parcelable{

  /**
   * Fields have package-private access, so other classes in this package can read or write them
   * without going through the accessors. Every value, amounts included, is stored as unparsed
   * text.
   */
  String docType;
  String serial;
  String srNo;
  String billDate;
  String grossSale;
    String itemDiscount;
    String netSales;
    String salesReturnAmt;
    String billAddLess;
  String netBillAmt;
  String cash;
  String card;
    String cheqAmt;
  String balance;
  String descr;
  String printed;
    String customerName;
    String Mobile;

    public String getGrossSale() {
        return grossSale;
    }

    public void setGrossSale(String grossSale) {
        this.grossSale = grossSale;
    }

    public String getItemDiscount() {
        return itemDiscount;
    }

    public void setItemDiscount(String itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public String getNetSales() {
        return netSales;
    }

    public void setNetSales(String netSales) {
        this.netSales = netSales;
    }

    public String getSalesReturnAmt() {
        return salesReturnAmt;
    }

    public void setSalesReturnAmt(String salesReturnAmt) {
        this.salesReturnAmt = salesReturnAmt;
    }

    public String getBillAddLess() {
        return billAddLess;
    }

    public void setBillAddLess(String billAddLess) {
        this.billAddLess = billAddLess;
    }

    public String getCheqAmt() {
        return cheqAmt;
    }

    public void setCheqAmt(String cheqAmt) {
        this.cheqAmt = cheqAmt;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    /**
     * This is the plain construction path for filling a row with setters. It must be declared
     * explicitly because the Parcel constructor below would otherwise suppress the implicit
     * default constructor.
     */
    public SaleReportOnlineModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docType);
        dest.writeString(this.serial);
        dest.writeString(this.srNo);
        dest.writeString(this.billDate);
        dest.writeString(this.grossSale);
        dest.writeString(this.itemDiscount);
        dest.writeString(this.netSales);
        dest.writeString(this.salesReturnAmt);
        dest.writeString(this.billAddLess);
        dest.writeString(this.netBillAmt);
        dest.writeString(this.cash);
        dest.writeString(this.card);
        dest.writeString(this.cheqAmt);
        dest.writeString(this.balance);
        dest.writeString(this.descr);
        dest.writeString(this.printed);
        dest.writeString(this.customerName);
        dest.writeString(this.Mobile);
    }

    /**
     * Must read in the same order writeToParcel wrote. If, say, a new field were written after
     * cheqAmt but read at the end, balance would receive the new value and every later field would
     * shift by one.
     */
    protected SaleReportOnlineModel(Parcel in) {
        this.docType = in.readString();
        this.serial = in.readString();
        this.srNo = in.readString();
        this.billDate = in.readString();
        this.grossSale = in.readString();
        this.itemDiscount = in.readString();
        this.netSales = in.readString();
        this.salesReturnAmt = in.readString();
        this.billAddLess = in.readString();
        this.netBillAmt = in.readString();
        this.cash = in.readString();
        this.card = in.readString();
        this.cheqAmt = in.readString();
        this.balance = in.readString();
        this.descr = in.readString();
        this.printed = in.readString();
        this.customerName = in.readString();
        this.Mobile = in.readString();
    }

    /**
     * The Parcelable framework uses this entry point to recreate objects; newArray returns an
     * array of nulls for the caller to fill.
     */
    public static final Creator<SaleReportOnlineModel> CREATOR = new Creator<SaleReportOnlineModel>() {
        @Override
        public SaleReportOnlineModel createFromParcel(Parcel source) {
            return new SaleReportOnlineModel(source);
        }

        @Override
        public SaleReportOnlineModel[] newArray(int size) {
            return new SaleReportOnlineModel[size];
        }
    };
}
