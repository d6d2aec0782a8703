/*
 * Holds one row of a purchase register report as twelve package-private String fields with getters
 * and setters, and makes it Parcelable. Party, Mode, Qty and BillAmt are declared below their
 * accessors, but the Parcel layout still follows declaration order: Typt through PartyCd, then
 * those four. No value is parsed, so dates, quantities and amounts stay as the given text.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseRegisterReportModel implements Parcelable {

    /**
     * These fields are package-private rather than private, so classes in the same package can
     * read or assign them without going through the setters.
     */
    String Typt;
    String Serial;
    String SrNo;
    String EntryDate;
    String BillDate;
    String BillNo;
    String MainAccount;
    String PartyCd;

    public String getTypt() {
        return Typt;
    }

    public void setTypt(String typt) {
        Typt = typt;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getSrNo() {
        return SrNo;
    }

    public void setSrNo(String srNo) {
        SrNo = srNo;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getBillDate() {
        return BillDate;
    }

    public void setBillDate(String billDate) {
        BillDate = billDate;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getMainAccount() {
        return MainAccount;
    }

    public void setMainAccount(String mainAccount) {
        MainAccount = mainAccount;
    }

    public String getPartyCd() {
        return PartyCd;
    }

    public void setPartyCd(String partyCd) {
        PartyCd = partyCd;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String party) {
        Party = party;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getBillAmt() {
        return BillAmt;
    }

    public void setBillAmt(String billAmt) {
        BillAmt = billAmt;
    }

    /**
     * Declared after the getters and setters that use them, which Java allows; they are the last
     * four values in the Parcel layout.
     */
    String Party;
    String Mode;
    String Qty;
    String BillAmt;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in the order the protected Parcel constructor reads them; the int
     * parameter carries the Parcelable flags and is not used. A new field has to be inserted at
     * the matching position in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Typt);
        parcel.writeString(Serial);
        parcel.writeString(SrNo);
        parcel.writeString(EntryDate);
        parcel.writeString(BillDate);
        parcel.writeString(BillNo);
        parcel.writeString(MainAccount);
        parcel.writeString(PartyCd);
        parcel.writeString(Party);
        parcel.writeString(Mode);
        parcel.writeString(Qty);
        parcel.writeString(BillAmt);
    }

    /**
     * createFromParcel can call the protected constructor from this nested anonymous class;
     * newArray gives a null-filled array of the requested length.
     */
    public static final Creator<PurchaseRegisterReportModel> CREATOR = new Creator<PurchaseRegisterReportModel>() {
        @Override
        public PurchaseRegisterReportModel createFromParcel(Parcel in) {
            return new PurchaseRegisterReportModel(in);
        }

        @Override
        public PurchaseRegisterReportModel[] newArray(int size) {
            return new PurchaseRegisterReportModel[size];
        }
    };

    /**
     * Leaves all twelve fields null, to be filled through the setters.
     */
    public PurchaseRegisterReportModel() {
    }

    /**
     * Reads Typt first and BillAmt last, mirroring writeToParcel. A missing or extra read would
     * shift every later value into the neighbouring field.
     */
    protected PurchaseRegisterReportModel(Parcel in) {
        Typt = in.readString();
        Serial = in.readString();
        SrNo = in.readString();
        EntryDate = in.readString();
        BillDate = in.readString();
        BillNo = in.readString();
        MainAccount = in.readString();
        PartyCd = in.readString();
        Party = in.readString();
        Mode = in.readString();
        Qty = in.readString();
        BillAmt = in.readString();
    }
}
