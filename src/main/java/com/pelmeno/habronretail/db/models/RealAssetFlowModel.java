/*
 * Holds one account line of a flow report, AccountCode and AccountName with Opening, Debit,
 * Credit, Closing, InDays and PerDayFlow, all as Strings with getters and setters, and makes it
 * Parcelable. Nothing here computes Closing from Opening, Debit and Credit, or PerDayFlow from
 * InDays; each value is stored exactly as set. The Parcel constructor reads the eight strings in
 * the order writeToParcel writes them.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RealAssetFlowModel implements Parcelable {
    
    private String AccountCode ;
    private String AccountName ;
    private String Opening ;
    private String Debit ;
    private String Credit ;
    private String Closing ;
    private String InDays ;
    private String PerDayFlow ;


    public String getAccountCode() {
        return AccountCode;
    }

    public void setAccountCode(String accountCode) {
        AccountCode = accountCode;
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

    public String getDebit() {
        return Debit;
    }

    public void setDebit(String debit) {
        Debit = debit;
    }

    public String getCredit() {
        return Credit;
    }

    public void setCredit(String credit) {
        Credit = credit;
    }

    public String getClosing() {
        return Closing;
    }

    public void setClosing(String closing) {
        Closing = closing;
    }

    public String getInDays() {
        return InDays;
    }

    public void setInDays(String inDays) {
        InDays = inDays;
    }

    public String getPerDayFlow() {
        return PerDayFlow;
    }

    public void setPerDayFlow(String perDayFlow) {
        PerDayFlow = perDayFlow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight fields in declaration order; the int parameter is the Parcelable flags
     * value and is ignored. This order has to stay identical to the protected Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AccountCode);
        parcel.writeString(AccountName);
        parcel.writeString(Opening);
        parcel.writeString(Debit);
        parcel.writeString(Credit);
        parcel.writeString(Closing);
        parcel.writeString(InDays);
        parcel.writeString(PerDayFlow);

    }

    /**
     * Lets the Parcelable framework rebuild instances through the protected constructor and
     * allocate arrays whose slots start as null.
     */
    public static final Creator<RealAssetFlowModel> CREATOR = new Creator<RealAssetFlowModel>() {
        @Override
        public RealAssetFlowModel createFromParcel(Parcel in) {
            return new RealAssetFlowModel(in);
        }

        @Override
        public RealAssetFlowModel[] newArray(int size) {
            return new RealAssetFlowModel[size];
        }
    };

    /**
     * Leaves every field null until a setter runs.
     */
    public RealAssetFlowModel() {
    }

    /**
     * Mirrors writeToParcel read for read, so AccountCode comes first and PerDayFlow last.
     */
    protected RealAssetFlowModel(Parcel in) {
        AccountCode = in.readString();
        AccountName = in.readString();
        Opening = in.readString();
        Debit = in.readString();
        Credit = in.readString();
        Closing = in.readString();
        InDays = in.readString();
        PerDayFlow = in.readString();
    }
}
