/*
 * Holds one barcode line: bill number and date, item size and name, several rates, vendor name and
 * code, amount, quantity, res and prStatus, all as Strings, plus an int id. It takes part in
 * DbModel storage, with the DDL from SalebillCardBarcode.CREATE_TABLE and the table name
 * "salebill_barcode". It is also Parcelable. The parcel order does not follow the declaration
 * order, so writeToParcel and the Parcel constructor have to be kept matched by hand.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.SalebillCardBarcode;
import com.pelmeno.habronretail.utils.db.DbModel;

public class SaleBillPurachasseReturnItemModel implements Parcelable, DbModel {
    /**
     * All fields are package-private Strings. Rates and qty are text, so they must be parsed
     * before any arithmetic.
     */
    String billNo, billDate,barcodeNo,ItemSize,ItemName,res,mrpRate,vendorName,vendorCode,amount,prStatus,billRate,purRate,qty;
    /**
     * Declared apart from the others, but parceled between mrpRate and billNo.
     */
    String saleRate;

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getPurRate() {
        return purRate;
    }

    public void setPurRate(String purRate) {
        this.purRate = purRate;
    }

    public String getBillRate() {
        return billRate;
    }

    public void setBillRate(String billRate) {
        this.billRate = billRate;
    }

    public String getPrStatus() {
        return prStatus;
    }

    public void setPrStatus(String prStatus) {
        this.prStatus = prStatus;
    }

    /**
     * The only int field. It backs the DbModel getId and setId and is written first in the parcel.
     */
    int id;
    @Override
    public int getId()
    {
        return id;
    }
    @Override
    public void setId(int id)
    {
        this.id = id;
    }


    /**
     * The schema comes from SalebillCardBarcode.CREATE_TABLE, while getTableName below returns the
     * literal "salebill_barcode". If either one changes, keep them in step.
     */
    @Override
    public String getCreateStatement()
    {
        return SalebillCardBarcode.CREATE_TABLE;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBarcodeNo() {
        return barcodeNo;
    }

    public void setBarcodeNo(String barcodeNo) {
        this.barcodeNo = barcodeNo;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getRes() {
        return res;
    }

    /**
     * Stores the value as given, with no check.
     */
    public void setRes(String res) {
        this.res= res;
    }

    public String getMrpRate() {
        return mrpRate;
    }

    public void setMrpRate(String mrpRate) {
        this.mrpRate = mrpRate;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * No-arg constructor for filling a line through the setters.
     */
    public SaleBillPurachasseReturnItemModel() {
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, then fifteen strings in this order: vendor fields, amount, item fields, res,
     * mrpRate, saleRate, bill fields, barcodeNo, prStatus, billRate, purRate, qty. Any change here
     * needs the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.vendorName);
        dest.writeString(this.vendorCode);
        dest.writeString(this.amount);
        dest.writeString(this.ItemSize);
        dest.writeString(this.ItemName);
        dest.writeString(this.res);
        dest.writeString(this.mrpRate);
        dest.writeString(this.saleRate);
        dest.writeString(this.billNo);
        dest.writeString(this.billDate);
        dest.writeString(this.barcodeNo);
        dest.writeString(this.prStatus);
        dest.writeString(this.billRate);
        dest.writeString(this.purRate);
        dest.writeString(this.qty);
    }

    /**
     * Reads the values in exactly writeToParcel's order. Dropping one read would shift every later
     * value into its neighbour's field.
     */
    protected SaleBillPurachasseReturnItemModel(Parcel in) {
        this.id = in.readInt();
        this.vendorName = in.readString();
        this.vendorCode = in.readString();
        this.amount = in.readString();
        this.ItemSize = in.readString();
        this.ItemName = in.readString();
        this.res = in.readString();
        this.mrpRate = in.readString();
        this.saleRate = in.readString();
        this.billNo = in.readString();
        this.billDate = in.readString();
        this.barcodeNo = in.readString();
        this.prStatus = in.readString();
        this.billRate = in.readString();
        this.purRate = in.readString();
        this.qty = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild lines and arrays from a Parcel. newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<SaleBillPurachasseReturnItemModel> CREATOR = new Parcelable.Creator<SaleBillPurachasseReturnItemModel>() {
        @Override
        public SaleBillPurachasseReturnItemModel createFromParcel(Parcel source) {
            return new SaleBillPurachasseReturnItemModel(source);
        }

        @Override
        public SaleBillPurachasseReturnItemModel[] newArray(int size) {
            return new SaleBillPurachasseReturnItemModel[size];
        }
    };

    /**
     * Returns the table name for the DbModel contract.
     */
    @Override
    public String getTableName() {
        return "salebill_barcode";
    }
}
