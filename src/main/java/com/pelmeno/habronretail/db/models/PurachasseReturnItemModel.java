/*
 * Holds one row of the hrbnpurchase_return table as an object that can also be passed between
 * Android components in a Parcel. The DbModel side supplies an integer id, the table name and a
 * create statement taken from HRBNPurchaseReturn. The Parcelable side flattens the id and nineteen
 * text fields into a Parcel and rebuilds them through CREATOR and the protected Parcel
 * constructor. Those two methods share one fixed field order, so a field added or moved in one
 * must be added or moved in the other at the same position.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.HRBNPurchaseReturn;
import com.pelmeno.habronretail.utils.db.DbModel;

public class PurachasseReturnItemModel implements Parcelable, DbModel {

    /**
     * Fields are package-private, so other classes in the models package can reach them without
     * the accessors. Every value except id is text, including amounts, rates and quantities, so
     * callers must parse them before doing arithmetic.
     */
    String res;
    String mrpRate;
    String vendorName;
    String vendorCode;
    String amount;
    /**
     * Stays 0 until setId is called or a Parcel supplies it, because int fields default to zero.
     */
    int id;
    String ItemName;
    String ItemSize;
    String barcodeNo;
    String billDate;
    String billNo;
    String prStatus;
    String billRate;
    String purRate;
    String waitQty;
    String saleRate;

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    public String getInQty() {
        return InQty;
    }

    public void setInQty(String inQty) {
        this.InQty = inQty;
    }

    public String getOutQty() {
        return OutQty;
    }

    public void setOutQty(String outQty) {
        this.OutQty = outQty;
    }

    public String getClosing() {
        return Closing;
    }

    public void setClosing(String closing) {
        this.Closing = closing;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }

    /**
     * These four fields are declared after their accessors but are still part of the Parcel
     * layout. They are written last, in the order productQty, InQty, OutQty, Closing.
     */
    String productQty;
    String InQty;
    String OutQty;
    String Closing;
    public String getWaitQty() {
        return waitQty;
    }

    public void setWaitQty(String waitQty) {
        this.waitQty = waitQty;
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

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The statement comes from HRBNPurchaseReturn, while getTableName returns its own literal.
     * Nothing in this class ties the two together, so a table rename made in one place is not
     * picked up by the other.
     */
    @Override
    public String getCreateStatement() {
        return HRBNPurchaseReturn.CREATE_TABLE;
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
        this.ItemSize = itemSize;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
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
     * Builds an empty row to be filled through setters, with every text field null and id 0.
     */
    public PurachasseReturnItemModel ()
    {

    }

    /**
     * Returns 0 because the Parcel holds only an int and strings, with no file descriptors to
     * flag.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the id as an int first, then each text field once with writeString. writeString
     * accepts null, so unset fields come back as null. ItemSize goes before ItemName and saleRate
     * before billNo, which is not the declaration order; the reading constructor copies this exact
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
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
        dest.writeString(this.waitQty);
        dest.writeString(this.productQty);
        dest.writeString(this.InQty);
        dest.writeString(this.OutQty);
        dest.writeString(this.Closing);
    }

    /**
     * Parcel values carry no names. If two reads were swapped, the size would silently land in the
     * item name instead of causing an error.
     */
    protected PurachasseReturnItemModel(Parcel in)
    {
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
        this.waitQty = in.readString();
        this.productQty = in.readString();
        this.InQty = in.readString();
        this.OutQty = in.readString();
        this.Closing = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances, and createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<PurachasseReturnItemModel> CREATOR = new Creator<PurachasseReturnItemModel>() {
        @Override
        public PurachasseReturnItemModel createFromParcel(Parcel source) {
            return new PurachasseReturnItemModel(source);
        }

        @Override
        public PurachasseReturnItemModel[] newArray(int size) {
            return new PurachasseReturnItemModel[size];
        }
    };

    @Override
    public String getTableName()
    {
        return "hrbnpurchase_return";
    }
}
