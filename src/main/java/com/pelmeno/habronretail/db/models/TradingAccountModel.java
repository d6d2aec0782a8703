/*
 * Holds one trading account line as four Strings, an expense and an income each with an amount,
 * and moves it across Android Parcels. Unlike the tour and supplier models it implements only
 * Parcelable, not DbModel, so it has no id or table name.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TradingAccountModel implements Parcelable {
    /**
     * All four values are text and stay null until a setter or the Parcel constructor fills them.
     */
    private String Expense,Amount,Income,InAmount;

    public String getInAmount() {
        return InAmount;
    }

    public void setInAmount(String inAmount) {
        InAmount = inAmount;
    }

    public String getExpense() {
        return Expense;
    }

    public void setExpense(String expense) {
        Expense = expense;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIncome() {
        return Income;
    }

    public void setIncome(String income) {
        Income = income;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order Expense, Amount, Income, InAmount. The Parcel constructor reads the
        // same sequence, so the two must change together.
        dest.writeString(this.Expense);
        dest.writeString(this.Amount);
        dest.writeString(this.Income);
        dest.writeString(this.InAmount);
    }

    public TradingAccountModel() {
    }

    protected TradingAccountModel(Parcel in) {
        this.Expense = in.readString();
        this.Amount = in.readString();
        this.Income = in.readString();
        this.InAmount = in.readString();
    }

    public static final Parcelable.Creator<TradingAccountModel> CREATOR = new Parcelable.Creator<TradingAccountModel>() {
        @Override
        public TradingAccountModel createFromParcel(Parcel source) {
            return new TradingAccountModel(source);
        }

        @Override
        public TradingAccountModel[] newArray(int size) {
            return new TradingAccountModel[size];
        }
    };
}
