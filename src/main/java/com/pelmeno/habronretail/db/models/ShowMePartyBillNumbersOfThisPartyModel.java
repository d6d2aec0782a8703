/*
 * Holds one row of bill details for a party as six strings and moves it between Android components
 * through Parcel. Callers either use the no-argument constructor and fill it with the setters, or
 * let CREATOR rebuild an instance through the Parcel constructor. writeToParcel flattens the six
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowMePartyBillNumbersOfThisPartyModel implements Parcelable {
    /**
     * Every field is kept as a String, including the amount and the age, so callers must parse
     * them before doing any arithmetic.
     */
    private String PartyBillNumber;
    private String PartyBillDate;
    private String BillAmount;
    private String EntryDate;
    private String Age;
    private String Status;


    public String getPartyBillNumber() {
        return PartyBillNumber;
    }

    public void setPartyBillNumber(String partyBillNumber) {
        PartyBillNumber = partyBillNumber;
    }

    public String getPartyBillDate() {
        return PartyBillDate;
    }

    public void setPartyBillDate(String partyBillDate) {
        PartyBillDate = partyBillDate;
    }

    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String billAmount) {
        BillAmount = billAmount;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
    public ShowMePartyBillNumbersOfThisPartyModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. If a field were added on
     * one side only, each later value would shift; for example, EntryDate would receive what was
     * written as Age.
     */
    public ShowMePartyBillNumbersOfThisPartyModel(Parcel in) {
        PartyBillNumber=in.readString();
        PartyBillDate=in.readString();
        BillAmount=in.readString();
        EntryDate=in.readString();
        Age=in.readString();
        Status=in.readString();

    }

    /**
     * Android looks up this public static field by name when it unparcels a bundle or an intent
     * extra of this type.
     */
    public static final Creator<ShowMePartyBillNumbersOfThisPartyModel> CREATOR = new Creator<ShowMePartyBillNumbersOfThisPartyModel>() {
        @Override
        public ShowMePartyBillNumbersOfThisPartyModel createFromParcel(Parcel in) {
            return new ShowMePartyBillNumbersOfThisPartyModel(in);
        }

        @Override
        public ShowMePartyBillNumbersOfThisPartyModel[] newArray(int size) {
            return new ShowMePartyBillNumbersOfThisPartyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(PartyBillNumber);
            parcel.writeString(PartyBillDate);
            parcel.writeString(BillAmount);
            parcel.writeString(EntryDate);
            parcel.writeString(Age);
            parcel.writeString(Status);

    }
}
