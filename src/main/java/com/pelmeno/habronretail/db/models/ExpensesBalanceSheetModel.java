/*
 * Holds one expense line of a balance sheet as five strings: account code, debit account, debit
 * closing, expenses and days. Values pass through the accessors unchanged, and the Parcelable
 * methods write and read them in the order AmCode, DebitAccount, DebitClosing, Expenses, Days,
 * which differs from the declaration order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpensesBalanceSheetModel implements Parcelable {

    private String DebitAccount,DebitClosing,Expenses,AmCode,Days;

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getAmCode() {
        return AmCode;
    }

    public void setAmCode(String amCode) {
        AmCode = amCode;
    }

    public String getDebitAccount() {
        return DebitAccount;
    }

    public void setDebitAccount(String debitAccount) {
        DebitAccount = debitAccount;
    }

    public String getDebitClosing() {
        return DebitClosing;
    }

    public void setDebitClosing(String debitClosing) {
        DebitClosing = debitClosing;
    }

    public String getExpenses() {
        return Expenses;
    }

    public void setExpenses(String expenses) {
        Expenses = expenses;
    }

    /**
     * All five fields start null.
     */
    public ExpensesBalanceSheetModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here differs from the field declaration, so a new field must be placed to match
     * the constructor below, not the field list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AmCode);
        dest.writeString(this.DebitAccount);
        dest.writeString(this.DebitClosing);
        dest.writeString(this.Expenses);
        dest.writeString(this.Days);
    }

    /**
     * Reads in the same order writeToParcel uses; swapping any two reads would silently exchange
     * those values.
     */
    protected ExpensesBalanceSheetModel(Parcel in) {
        this.AmCode = in.readString();
        this.DebitAccount = in.readString();
        this.DebitClosing = in.readString();
        this.Expenses = in.readString();
        this.Days = in.readString();
    }

    public static final Creator<ExpensesBalanceSheetModel> CREATOR = new Creator<ExpensesBalanceSheetModel>() {
        @Override
        public ExpensesBalanceSheetModel createFromParcel(Parcel source) {
            return new ExpensesBalanceSheetModel(source);
        }

        @Override
        public ExpensesBalanceSheetModel[] newArray(int size) {
            return new ExpensesBalanceSheetModel[size];
        }
    };
}
