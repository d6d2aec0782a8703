package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One voucher line of an account ledger (type, serial, date, narration, debit, credit, running
 * balance), kept as text as received. calBalance is the balance worked out on the device.
 */
public class AccountLedgerSubAccountNullModel implements Parcelable {

    String type,srNo,serial,entrydate,narration,debit,credit,balance,calBalance;

    public AccountLedgerSubAccountNullModel() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCalBalance() {
        return calBalance;
    }

    public void setCalBalance(String calBalance) {
        this.calBalance = calBalance;
    }

    protected AccountLedgerSubAccountNullModel(Parcel in) {
        type = in.readString();
        srNo = in.readString();
        serial = in.readString();
        entrydate = in.readString();
        narration = in.readString();
        debit = in.readString();
        credit = in.readString();
        balance = in.readString();
        calBalance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(srNo);
        dest.writeString(serial);
        dest.writeString(entrydate);
        dest.writeString(narration);
        dest.writeString(debit);
        dest.writeString(credit);
        dest.writeString(balance);
        dest.writeString(calBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountLedgerSubAccountNullModel> CREATOR = new Creator<AccountLedgerSubAccountNullModel>() {
        @Override
        public AccountLedgerSubAccountNullModel createFromParcel(Parcel in) {
            return new AccountLedgerSubAccountNullModel(in);
        }

        @Override
        public AccountLedgerSubAccountNullModel[] newArray(int size) {
            return new AccountLedgerSubAccountNullModel[size];
        }
    };
}
