/*
 * Holds one trial-balance row broken down by sub-account, all as Strings: account codes, a name,
 * opening, movement, debit, credit and closing figures, and one further value in __. It carries
 * the row between Android components through a Parcel. writeToParcel and the protected constructor
 * walk the ten fields in the same order, and CREATOR calls that constructor.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TrialBalanceWithSubAccountsModel implements Parcelable {

    /**
     * The declaration order matches the Parcel order below. The movement field has no accessor
     * named after it and is reached through get_ and set_.
     */
    private String EffectGoTo, AmCode,SubCode,AccountName,Opening, movement
            ,Debits,Credits,Closing,__;

    public String getAmCode() {
        return AmCode;
    }

    public void setAmCode(String amCode) {
        AmCode = amCode;
    }

    public String getSubCode() {
        return SubCode;
    }

    public void setSubCode(String subCode) {
        SubCode = subCode;
    }

    public String getEffectGoTo() {
        return EffectGoTo;
    }

    public void setEffectGoTo(String effectGoTo) {
        EffectGoTo = effectGoTo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getOpening() {
        return Opening;
    }

    public void setOpening(String opening) {
        Opening = opening;
    }

    /**
     * Returns movement, not a field called _. set_ below writes the same field, while get__ and
     * set__ work on the separate __ field.
     */
    public String get_() {
        return movement;
    }

    public void set_(String movement) {
        this.movement = movement;
    }

    public String getDebits() {
        return Debits;
    }

    public void setDebits(String debits) {
        Debits = debits;
    }

    public String getCredits() {
        return Credits;
    }

    public void setCredits(String credits) {
        Credits = credits;
    }

    public String getClosing() {
        return Closing;
    }

    public void setClosing(String closing) {
        Closing = closing;
    }

    public String get__() {
        return __;
    }

    public void set__(String s) {
        this.__ = s;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes EffectGoTo first and __ last, and the Parcel constructor reads the same ten
        // values in this order. A field added here has to be added there at the same position.
        dest.writeString(this.EffectGoTo);
        dest.writeString(this.AmCode);
        dest.writeString(this.SubCode);
        dest.writeString(this.AccountName);
        dest.writeString(this.Opening);
        dest.writeString(this.movement);
        dest.writeString(this.Debits);
        dest.writeString(this.Credits);
        dest.writeString(this.Closing);
        dest.writeString(this.__);
    }

    public TrialBalanceWithSubAccountsModel() {
    }

    protected TrialBalanceWithSubAccountsModel(Parcel in) {
        this.EffectGoTo = in.readString();
        this.AmCode = in.readString();
        this.SubCode = in.readString();
        this.AccountName = in.readString();
        this.Opening = in.readString();
        this.movement = in.readString();
        this.Debits = in.readString();
        this.Credits = in.readString();
        this.Closing = in.readString();
        this.__ = in.readString();
    }

    /**
     * Android finds this public static final field by name when unparcelling instances.
     */
    public static final Parcelable.Creator<TrialBalanceWithSubAccountsModel> CREATOR = new Parcelable.Creator<TrialBalanceWithSubAccountsModel>() {
        @Override
        public TrialBalanceWithSubAccountsModel createFromParcel(Parcel source) {
            return new TrialBalanceWithSubAccountsModel(source);
        }

        @Override
        public TrialBalanceWithSubAccountsModel[] newArray(int size) {
            return new TrialBalanceWithSubAccountsModel[size];
        }
    };
}
