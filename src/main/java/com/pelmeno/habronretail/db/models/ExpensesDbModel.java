/*
 * Holds one expense entry for the hrbnexpenses table: an int id and eleven strings covering tour
 * id, date, payer, payee, sub-account, amount, image, narration, status, IMEI number and customer
 * code. As a DbModel it supplies its id, table name and the create statement kept in Expenses. As
 * a Parcelable it writes the id first and the strings after it, and the Parcel constructor reads
 * them in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.utils.db.DbModel;

public class ExpensesDbModel implements Parcelable,DbModel {

    /**
     * Package-private, and 0 until setId or the Parcel constructor sets it.
     */
    int id;
    /**
     * amount is text, so no number format or sign is enforced here; image is also held only as a
     * String.
     */
    private String tourId,expensesDate,paidBy,paidTo,subAccount,amount,image,narration,status;
    private String imeiNo;

    private String customerCode;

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

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * The SQL is kept in Expenses.CREATE_TABLE; this method only returns it.
     */
    @Override
    public String getCreateStatement() {
        return Expenses.CREATE_TABLE;
    }

    public ExpensesDbModel() {
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getExpensesDate() {
        return expensesDate;
    }

    public void setExpensesDate(String expensesDate) {
        this.expensesDate = expensesDate;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int id before any string; status, imeiNo and customerCode come last, so a field
     * appended here must also be appended at the end of the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.tourId);
        dest.writeString(this.expensesDate);
        dest.writeString(this.paidBy);
        dest.writeString(this.paidTo);
        dest.writeString(this.subAccount);
        dest.writeString(this.amount);
        dest.writeString(this.image);
        dest.writeString(this.narration);
        dest.writeString(this.status);
        dest.writeString(this.imeiNo);
        dest.writeString(this.customerCode);
    }

    /**
     * readInt has to come first because writeToParcel wrote the id as an int; reading it any other
     * way would misalign every string after it.
     */
    protected ExpensesDbModel(Parcel in) {
        this.id = in.readInt();
        this.tourId = in.readString();
        this.expensesDate = in.readString();
        this.paidBy = in.readString();
        this.paidTo = in.readString();
        this.subAccount = in.readString();
        this.amount = in.readString();
        this.image = in.readString();
        this.narration = in.readString();
        this.status = in.readString();
        this.imeiNo = in.readString();
        this.customerCode = in.readString();
    }

    @Override
    public String getTableName() {
        return "hrbnexpenses";
    }

    /**
     * Lets Android rebuild expense entries, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<ExpensesDbModel> CREATOR = new Creator<ExpensesDbModel>() {
        @Override
        public ExpensesDbModel createFromParcel(Parcel source) {
            return new ExpensesDbModel(source);
        }

        @Override
        public ExpensesDbModel[] newArray(int size) {
            return new ExpensesDbModel[size];
        }
    };
}
