/*
 * Carries one row of table "Tkt": seven string fields named after accounts (Cash_and_Bank through
 * Discount_On_Sale), ImeiNo, and an integer id, for storage through DbModel and for transfer as a
 * Parcel. Unlike a fixed-id model, it keeps a real id: setId stores it and getId returns it. The
 * Parcel layout puts the int id first and then the strings in declaration order, and the Parcel
 * constructor must read them in exactly that sequence.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class TktDBModel implements Parcelable,DbModel {
    /**
     * These fields have package access, so other classes in this package can read or change them
     * without going through the setters.
     */
    String Cash_and_Bank;
    String Purchase_Account;
    String Sales_Account;
    String Sundry_Creditor;
    String Credit_Card;
    String Balance_To_Customer;
    String Discount_On_Sale;
    String ImeiNo;
    /**
     * Row id for DbModel. It stays 0 until setId is called or a Parcel supplies a value.
     */
    int id;

    public String getCash_and_Bank() {
        return Cash_and_Bank;
    }

    public void setCash_and_Bank(String cash_and_Bank) {
        Cash_and_Bank = cash_and_Bank;
    }

    public String getPurchase_Account() {
        return Purchase_Account;
    }

    public void setPurchase_Account(String purchase_Account) {
        Purchase_Account = purchase_Account;
    }

    public String getSales_Account() {
        return Sales_Account;
    }

    public void setSales_Account(String sales_Account) {
        Sales_Account = sales_Account;
    }

    public String getSundry_Creditor() {
        return Sundry_Creditor;
    }

    public void setSundry_Creditor(String sundry_Creditor) {
        Sundry_Creditor = sundry_Creditor;
    }

    public String getCredit_Card() {
        return Credit_Card;
    }

    public void setCredit_Card(String credit_Card) {
        Credit_Card = credit_Card;
    }

    public String getBalance_To_Customer() {
        return Balance_To_Customer;
    }

    public void setBalance_To_Customer(String balance_To_Customer) {
        Balance_To_Customer = balance_To_Customer;
    }

    public String getDiscount_On_Sale() {
        return Discount_On_Sale;
    }

    public void setDiscount_On_Sale(String discount_On_Sale) {
        Discount_On_Sale = discount_On_Sale;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCreateStatement() {
        return Tkt.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first even though it is declared last. The constructor reads it first
        // as an int, so moving it on only one side would make every later read consume the wrong
        // bytes.
        dest.writeInt(this.id);
        dest.writeString(this.Cash_and_Bank);
        dest.writeString(this.Purchase_Account);
        dest.writeString(this.Sales_Account);
        dest.writeString(this.Sundry_Creditor);
        dest.writeString(this.Credit_Card);
        dest.writeString(this.Balance_To_Customer);
        dest.writeString(this.Discount_On_Sale);
        dest.writeString(this.ImeiNo);
    }

    public TktDBModel() {
    }

    /**
     * Reads the int id, then the eight strings in write order; strings written as null come back
     * as null.
     */
    protected TktDBModel(Parcel in) {
        this.id = in.readInt();
        this.Cash_and_Bank = in.readString();
        this.Purchase_Account = in.readString();
        this.Sales_Account = in.readString();
        this.Sundry_Creditor = in.readString();
        this.Credit_Card = in.readString();
        this.Balance_To_Customer = in.readString();
        this.Discount_On_Sale = in.readString();
        this.ImeiNo = in.readString();
    }

    /**
     * Entry point Android uses to rebuild a TktDBModel from a Parcel or to allocate a typed array
     * of the given size.
     */
    public static final Parcelable.Creator<TktDBModel> CREATOR = new Parcelable.Creator<TktDBModel>() {
        @Override
        public TktDBModel createFromParcel(Parcel source) {
            return new TktDBModel(source);
        }

        @Override
        public TktDBModel[] newArray(int size) {
            return new TktDBModel[size];
        }
    };

    /**
     * This table name is a literal that is kept apart from Tkt.CREATE_TABLE, so a table rename has
     * to be made in both places.
     */
    @Override
    public String getTableName() {
        return "Tkt";
    }
}
