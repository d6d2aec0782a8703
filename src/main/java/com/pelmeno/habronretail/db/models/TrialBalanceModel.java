/*
 * Holds one trial-balance row of six Strings, the debit and credit opening, account and closing
 * values, and passes it between Android components as a Parcelable. It has no id or table hooks,
 * so instances are filled through setters or rebuilt from a Parcel by CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TrialBalanceModel implements Parcelable {
    /**
     * Debit fields are declared first and credit fields second, the same grouping the Parcel code
     * follows. Every value is text and may be null.
     */
    private String DebitOpening,DebitAccount,DebitClosing,CreditOpening
            ,CreditAccount,CreditClosing;

    public String getDebitOpening() {
        return DebitOpening;
    }

    public void setDebitOpening(String debitOpening) {
        DebitOpening = debitOpening;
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

    public String getCreditOpening() {
        return CreditOpening;
    }

    public void setCreditOpening(String creditOpening) {
        CreditOpening = creditOpening;
    }

    public String getCreditAccount() {
        return CreditAccount;
    }

    public void setCreditAccount(String creditAccount) {
        CreditAccount = creditAccount;
    }

    public String getCreditClosing() {
        return CreditClosing;
    }

    public void setCreditClosing(String creditClosing) {
        CreditClosing = creditClosing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Makes six writes, debit side then credit side, and the reads in the Parcel constructor
        // match them one for one. Reordering only one side swaps values between fields when the
        // object is rebuilt.
        dest.writeString(this.DebitOpening);
        dest.writeString(this.DebitAccount);
        dest.writeString(this.DebitClosing);
        dest.writeString(this.CreditOpening);
        dest.writeString(this.CreditAccount);
        dest.writeString(this.CreditClosing);
    }

    public TrialBalanceModel() {
    }

    protected TrialBalanceModel(Parcel in) {
        this.DebitOpening = in.readString();
        this.DebitAccount = in.readString();
        this.DebitClosing = in.readString();
        this.CreditOpening = in.readString();
        this.CreditAccount = in.readString();
        this.CreditClosing = in.readString();
    }

    /**
     * The Android Parcelable mechanism requires this field under exactly this name, and newArray
     * only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<TrialBalanceModel> CREATOR = new Parcelable.Creator<TrialBalanceModel>() {
        @Override
        public TrialBalanceModel createFromParcel(Parcel source) {
            return new TrialBalanceModel(source);
        }

        @Override
        public TrialBalanceModel[] newArray(int size) {
            return new TrialBalanceModel[size];
        }
    };
}
