/*
 * Holds one cash-flow chart row as strings and makes the row Parcelable. It pairs a debit side
 * (account code, account name, amount) with a credit side of the same three parts. writeToParcel
 * emits the debit triple and then the credit triple, and the Parcel constructor reads them back in
 * that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CashFlowChartModel implements Parcelable {
    /**
     * The debit and credit sides are independent fields, so a row may have one side filled and the
     * other null; nothing here checks that the two sides balance.
     */
    private String DebitAccd;
    private String DebitAccountName;
    private String Debit;
    private String CreditAccd;
    private String CreditAccountName;
    private String Credit;

    public String getDebitAccd() {
        return DebitAccd;
    }

    public void setDebitAccd(String debitAccd) {
        DebitAccd = debitAccd;
    }

    public String getDebitAccountName() {
        return DebitAccountName;
    }

    public void setDebitAccountName(String debitAccountName) {
        DebitAccountName = debitAccountName;
    }

    public String getDebit() {
        return Debit;
    }

    public void setDebit(String debit) {
        Debit = debit;
    }

    public String getCreditAccd() {
        return CreditAccd;
    }

    public void setCreditAccd(String creditAccd) {
        CreditAccd = creditAccd;
    }

    public String getCreditAccountName() {
        return CreditAccountName;
    }

    public void setCreditAccountName(String creditAccountName) {
        CreditAccountName = creditAccountName;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }
    public static final Creator<CashFlowChartModel> CREATOR = new Creator<CashFlowChartModel>() {
        @Override
        public CashFlowChartModel createFromParcel(Parcel in) {
            return new CashFlowChartModel(in);
        }

        @Override
        public CashFlowChartModel[] newArray(int size) {
            return new CashFlowChartModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Slots are positional: swapping a debit write with its credit counterpart here, without
        // doing the same in the Parcel constructor, would silently exchange the two sides on the
        // receiving end.
        parcel.writeString(DebitAccd);
        parcel.writeString(DebitAccountName);
        parcel.writeString(Debit);
        parcel.writeString(CreditAccd);
        parcel.writeString(CreditAccountName);
        parcel.writeString(Credit);

    }
    public CashFlowChartModel() {
    }

    protected CashFlowChartModel(Parcel parcel) {
        DebitAccd=parcel.readString();
        DebitAccountName=parcel.readString();
        Debit=parcel.readString();
        CreditAccd=parcel.readString();
        CreditAccountName=parcel.readString();
        Credit=parcel.readString();
    }
}
