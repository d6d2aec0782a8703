/*
 * Holds one balance-sheet row as six strings and passes it between Android components as a
 * Parcelable. The liability side is Opening, Libility and Amount; the asset side is AsOpening,
 * Assets and AsAmount. Callers fill and read the row through plain accessors. writeToParcel writes
 * the six fields in declaration order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BalanceSheetModel implements Parcelable {
    /**
     * Every value, amounts included, is kept as text, so any arithmetic needs the caller to parse
     * it and to handle null or non-numeric strings first.
     */
    private String Opening;
    private String Libility;
    private String Amount;
    private String AsOpening;
    private String Assets;
    private String AsAmount;

    public String getOpening() {
        return Opening;
    }

    public void setOpening(String opening) {
        Opening = opening;
    }

    public String getLibility() {
        return Libility;
    }

    public void setLibility(String libility) {
        Libility = libility;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAsOpening() {
        return AsOpening;
    }

    public void setAsOpening(String asOpening) {
        AsOpening = asOpening;
    }

    public String getAssets() {
        return Assets;
    }

    public void setAssets(String assets) {
        Assets = assets;
    }

    public String getAsAmount() {
        return AsAmount;
    }

    public void setAsAmount(String asAmount) {
        AsAmount = asAmount;
    }

    /**
     * Android looks up this public static final CREATOR field by name when unparcelling;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Creator<BalanceSheetModel> CREATOR = new Creator<BalanceSheetModel>() {
        @Override
        public BalanceSheetModel createFromParcel(Parcel in) {
            return new BalanceSheetModel(in);
        }

        @Override
        public BalanceSheetModel[] newArray(int size) {
            return new BalanceSheetModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings are written by position with no field names, so this order must match the reads
        // in the Parcel constructor exactly; adding a field in one place but not the other shifts
        // every later value.
        parcel.writeString(Opening);
        parcel.writeString(Libility);
        parcel.writeString(Amount);
        parcel.writeString(AsOpening);
        parcel.writeString(Assets);
        parcel.writeString(AsAmount);

    }

    public BalanceSheetModel() {
    }

    protected BalanceSheetModel(Parcel parcel) {
        Opening=parcel.readString();
        Libility=parcel.readString();
        Amount=parcel.readString();
        AsOpening=parcel.readString();
        Assets=parcel.readString();
        AsAmount=parcel.readString();
    }
}
