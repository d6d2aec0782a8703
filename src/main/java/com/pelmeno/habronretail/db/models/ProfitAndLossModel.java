/*
 * Holds four strings, Expense, Amount, Income and InAmount, and moves them between Android
 * components as a Parcelable. The strings are written and read in that declared order. Amount and
 * InAmount are text, so any arithmetic on them needs parsing by the caller.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfitAndLossModel implements Parcelable {

        /**
         * Amount and InAmount are independent values. Nothing in this class computes a total or
         * difference from them, so setting one never changes the other.
         */
        private String Expense;
        private String Amount;
        private String Income;
        private String InAmount;

        public String getExpense() {
                return Expense;
        }

        public void setExpense(String Expense) {
                this.Expense = Expense;
        }

        public String getAmount() {
                return Amount;
        }

        public void setAmount(String Amount) {
                this.Amount = Amount;
        }

        public String getIncome() {
                return Income;
        }

        public void setIncome(String Income) {
                this.Income = Income;
        }

        public String getInAmount() {
                return InAmount;
        }

        public void setInAmount(String InAmount) {
                this.InAmount = InAmount;
        }

        @Override
        public int describeContents() {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.Expense);
                dest.writeString(this.Amount);
                dest.writeString(this.Income);
                dest.writeString(this.InAmount);
        }

        public ProfitAndLossModel() {
        }

        /**
         * Reads the four strings back in writeToParcel's order. A null written for any field comes
         * back as null rather than an empty string.
         */
        protected ProfitAndLossModel(Parcel in) {
                this.Expense = in.readString();
                this.Amount = in.readString();
                this.Income = in.readString();
                this.InAmount = in.readString();
        }

        /**
         * Android resolves this static CREATOR by name to rebuild the model. newArray gives a
         * typed array of the requested length, with every slot null.
         */
        public static final Creator<ProfitAndLossModel> CREATOR = new Creator<ProfitAndLossModel>() {
                @Override
                public ProfitAndLossModel createFromParcel(Parcel source) {
                        return new ProfitAndLossModel(source);
                }

                @Override
                public ProfitAndLossModel[] newArray(int size) {
                        return new ProfitAndLossModel[size];
                }
        };
}
