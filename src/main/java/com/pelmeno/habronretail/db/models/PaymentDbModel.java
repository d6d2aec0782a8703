/*
 * Represents one payment entry in two forms: a DbModel tied to a local table named "payment", and
 * a Parcelable that can cross Android component boundaries. Through DbModel it exposes an int id
 * with a getter and setter, the table name, and the create statement taken from
 * Payment.CREATE_TABLE. Apart from id, all twenty values are Strings, including amount and
 * paymentDate. The values are parcelled by position, so writeToParcel and the Parcel constructor
 * must list them in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.utils.db.DbModel;

public class PaymentDbModel implements Parcelable, DbModel {
    /**
     * Package-private, unlike the other fields. It is reached through the DbModel getId and setId
     * overrides below and stays 0 until setId assigns it.
     */
    int id;

    private String tourId;
    private String paymentDate;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Declared after its accessors; where a field sits in the class does not matter. Only the
     * order in writeToParcel and the Parcel constructor matters, and there mobileNo is last.
     */
    private String mobileNo;

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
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

    /**
     * These codes are stored separately from paidBy, paidTo and subAccount, so setting a name
     * field never updates its matching code, or the reverse.
     */
    private String paidByCode;
    private String paidToCode;
    private String subAccCode;
    private String uuid;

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

    private String docNo;
    private String docSr;
    private String docType;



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
     * amount is held as a String, so code that totals payments must parse it. A null or
     * non-numeric value passes through this class unchanged.
     */
    private String paidBy;
    private String paidTo;
    private String subAccount;
    private String amount;
    private String image;
    private String narration;
    private String status;
    private String imeiNo;
    private String customerCode;


    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * DbModel callers get the table name here and the schema from getCreateStatement, so the two
     * must refer to the same table.
     */
    @Override
    public String getTableName() {
        return "payment";
    }

    /**
     * Delegates to Payment.CREATE_TABLE, so column definitions are edited there rather than in
     * this class.
     */
    @Override
    public String getCreateStatement() {
        return Payment.CREATE_TABLE;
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

    public PaymentDbModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.tourId);
        dest.writeString(this.paymentDate);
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
     * Mirrors writeToParcel: one readInt, then nineteen readString calls in the same sequence.
     * Inserting a field in only one of the two methods moves every later value into the wrong
     * field.
     */
    protected PaymentDbModel(Parcel in) {
        this.id = in.readInt();
        this.tourId = in.readString();
        this.paymentDate = in.readString();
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
     * Looked up by Android through reflection on this exact field name; createFromParcel routes to
     * the protected constructor.
     */
    public static final Creator<PaymentDbModel> CREATOR = new Creator<PaymentDbModel>() {
        @Override
        public PaymentDbModel createFromParcel(Parcel source) {
            return new PaymentDbModel(source);
        }

        @Override
        public PaymentDbModel[] newArray(int size) {
            return new PaymentDbModel[size];
        }
    };
}
