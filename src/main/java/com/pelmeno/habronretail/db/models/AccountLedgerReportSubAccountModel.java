/*
 * Carries one sub-account line of an account ledger report: account and sub-account codes, a name,
 * detail text, and the opening, debit, credit and balance figures. All eight values, figures
 * included, are kept as strings, so any arithmetic or formatting is left to the code that fills or
 * reads them. writeToParcel and the protected Parcel constructor keep the same field order, which
 * is what lets the object be rebuilt after crossing an Android component boundary.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountLedgerReportSubAccountModel implements Parcelable {

    /**
     * The amounts are strings, not numbers; a null or empty value is stored and parceled as it is.
     */
    String amCode,subCode,subName,subDetail,opening,debit,credit,balance;

    public String getSubDetail() {
        return subDetail;
    }

    public void setSubDetail(String subDetail) {
        this.subDetail = subDetail;
    }

    public AccountLedgerReportSubAccountModel() {
    }

    public String getAmCode() {
        return amCode;
    }

    public void setAmCode(String amCode) {
        this.amCode = amCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getOpening() {
        return opening;
    }

    public void setOpening(String opening) {
        this.opening = opening;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amCode);
        dest.writeString(this.subCode);
        dest.writeString(this.subName);
        dest.writeString(this.subDetail);
        dest.writeString(this.opening);
        dest.writeString(this.debit);
        dest.writeString(this.credit);
        dest.writeString(this.balance);
    }

    /**
     * Reads the eight strings in write order: amCode, subCode, subName, subDetail, opening, debit,
     * credit, balance. Since all are strings, changing one list without the other would not fail
     * but would shift values into the wrong fields.
     */
    protected AccountLedgerReportSubAccountModel(Parcel in) {
        this.amCode = in.readString();
        this.subCode = in.readString();
        this.subName = in.readString();
        this.subDetail = in.readString();
        this.opening = in.readString();
        this.debit = in.readString();
        this.credit = in.readString();
        this.balance = in.readString();
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild single objects and typed arrays.
     */
    public static final Creator<AccountLedgerReportSubAccountModel> CREATOR = new Creator<AccountLedgerReportSubAccountModel>() {
        @Override
        public AccountLedgerReportSubAccountModel createFromParcel(Parcel in) {
            return new AccountLedgerReportSubAccountModel(in);
        }

        @Override
        public AccountLedgerReportSubAccountModel[] newArray(int size) {
            return new AccountLedgerReportSubAccountModel[size];
        }
    };
}
