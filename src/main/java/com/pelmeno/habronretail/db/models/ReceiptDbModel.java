/*
 * Holds one receipt record as plain strings plus an int id. It plugs into the app's DbModel
 * storage contract, with the DDL taken from Receipt.CREATE_TABLE and the table name "receipt". It
 * is also Parcelable, so a record can be passed between Android components and rebuilt through
 * CREATOR. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * Nothing here validates or converts any value.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Receipt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class ReceiptDbModel implements Parcelable, DbModel
{
    private String tourId;
    /**
     * Every value, including amount and receiptDate, is an unparsed String. Any field left unset
     * stays null and is parceled as null.
     */
    private String receiptDate,paidBy,paidTo, subAccount, amount, image, narration,status,imeiNo,customerCode,paidByCode,paidToCode,subAccCode,uuid,docNo,docSr,docType,mobileNo;


    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public String getPaidByCode() {
        return paidByCode;
    }

    public void setPaidByCode(String paidByCode) {
        this.paidByCode = paidByCode;
    }

    public String getPaidToCode() {
        return paidToCode;
    }

    public void setPaidToCode(String paidToCode) {
        this.paidToCode = paidToCode;
    }

    public String getSubAccCode() {
        return subAccCode;
    }

    public void setSubAccCode(String subAccCode) {
        this.subAccCode = subAccCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getDocSr() {
        return docSr;
    }

    public void setDocSr(String docSr) {
        this.docSr = docSr;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }



    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Package-private and the only int field. It is exposed through the DbModel getId and setId
     * overrides and is written first in the parcel.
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
     * The schema text comes from Receipt.CREATE_TABLE, while getTableName below returns the
     * literal "receipt". If either one changes, keep the two in step.
     */
    @Override
    public String getCreateStatement()
    {
        return Receipt.CREATE_TABLE;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }

    public String getPaidTo() {
        return paidTo;
    }

    public void setPaidTo(String paidTo) {
        this.paidTo = paidTo;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    /**
     * No-arg constructor for building a record field by field through the setters; the Parcel
     * constructor is the only other way to create one.
     */
    public ReceiptDbModel() {}

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id as an int, then nineteen strings in a fixed order. The Parcel constructor reads
     * them back in exactly this sequence, so adding, removing or reordering a field needs the same
     * change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.tourId);
        dest.writeString(this.receiptDate);
        dest.writeString(this.paidBy);
        dest.writeString(this.paidTo);
        dest.writeString(this.subAccount);
        dest.writeString(this.amount);
        dest.writeString(this.image);
        dest.writeString(this.narration);
        dest.writeString(this.status);
        dest.writeString(this.imeiNo);
        dest.writeString(this.customerCode);
        dest.writeString(this.paidByCode);
        dest.writeString(this.paidToCode);
        dest.writeString(this.subAccCode);
        dest.writeString(this.uuid);
        dest.writeString(this.docNo);
        dest.writeString(this.docSr);
        dest.writeString(this.docType);
        dest.writeString(this.mobileNo);
    }
    /**
     * Mirrors writeToParcel step by step. For example, if the tourId read were dropped here,
     * receiptDate would receive the stored tourId, and each later field would take its neighbour's
     * value.
     */
    protected ReceiptDbModel(Parcel in) {
        this.id = in.readInt();
        this.tourId = in.readString();
        this.receiptDate = in.readString();
        this.paidBy = in.readString();
        this.paidTo = in.readString();
        this.subAccount = in.readString();
        this.amount = in.readString();
        this.image = in.readString();
        this.narration = in.readString();
        this.status = in.readString();
        this.imeiNo = in.readString();
        this.customerCode = in.readString();
        this.paidByCode = in.readString();
        this.paidToCode = in.readString();
        this.subAccCode = in.readString();
        this.uuid = in.readString();
        this.docNo = in.readString();
        this.docSr = in.readString();
        this.docType = in.readString();
        this.mobileNo = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel. newArray
     * only allocates an array of the given size whose slots are all null.
     */
    public static final Creator<ReceiptDbModel> CREATOR = new Creator<ReceiptDbModel>() {
        @Override
        public ReceiptDbModel createFromParcel(Parcel source) {
            return new ReceiptDbModel(source);
        }

        @Override
        public ReceiptDbModel[] newArray(int size) {
            return new ReceiptDbModel[size];
        }
    };

    /**
     * Returns the table name for the DbModel contract. It is a literal here, separate from the
     * create statement above.
     */
    @Override
    public String getTableName() {
        return "receipt";
    }
}
