/*
 * Carries one line of a membership-wise sale report: member code, mobile, name and address, a
 * total quantity and amount, and a non-barcode quantity and amount. All eight values are strings,
 * so quantities and amounts are kept exactly as given, and any arithmetic on them must parse them
 * first. The object moves between Android components as a Parcelable. writeToParcel writes the
 * eight fields in declaration order, and the public Parcel constructor, which CREATOR calls when
 * unmarshalling, reads them back in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipWiseSaleReportModel implements Parcelable {

    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without going through the setters.
     */
    String MemberCode;
    String MemberMobile;
    String MemberName;
    String Address;
    /**
     * TotalQuantity and TotalAmount are strings. A null or empty value passes through the setters
     * and the parcel unchanged.
     */
    String TotalQuantity;
    String TotalAmount;
    String NonBarcodeQuantity;
    String NonBarcodeAmount;

    /**
     * Public, so a caller holding a Parcel positioned at one of these records can rebuild it
     * directly as well as through CREATOR. The reads must stay in step with writeToParcel, because
     * adding a field to only one of the two lists shifts every later value into the wrong field.
     */
    public MembershipWiseSaleReportModel(Parcel in) {
        MemberCode = in.readString();
        MemberMobile = in.readString();
        MemberName = in.readString();
        Address = in.readString();
        TotalQuantity = in.readString();
        TotalAmount = in.readString();
        NonBarcodeQuantity = in.readString();
        NonBarcodeAmount = in.readString();
    }

    /**
     * Default constructor.
     */
    public MembershipWiseSaleReportModel() {
    }

    /**
     * Gets MemberCode.
     * @return
     */
    public String getMemberCode() {
        return MemberCode;
    }

    /**
     * Sets MemberCode.
     * @param value
     */
    public void setMemberCode(String value) {
        this.MemberCode = value;
    }

    /**
     * Gets MemberMobile.
     * @return
     */
    public String getMemberMobile() {
        return MemberMobile;
    }

    /**
     * Sets MemberMobile.
     * @param value
     */
    public void setMemberMobile(String value) {
        this.MemberMobile = value;
    }

    /**
     * Gets MemberName.
     * @return
     */
    public String getMemberName() {
        return MemberName;
    }

    /**
     * Sets MemberName.
     * @param value
     */
    public void setMemberName(String value) {
        this.MemberName = value;
    }

    /**
     * Gets Address.
     * @return
     */
    public String getAddress() {
        return Address;
    }

    /**
     * Sets Address.
     * @param value
     */
    public void setAddress(String value) {
        this.Address = value;
    }

    /**
     * Gets TotalQuantity.
     * @return
     */
    public String getTotalQuantity() {
        return TotalQuantity;
    }

    /**
     * Sets TotalQuantity.
     * @param value
     */
    public void setTotalQuantity(String value) {
        this.TotalQuantity = value;
    }

    /**
     * Gets TotalAmount.
     * @return
     */
    public String getTotalAmount() {
        return TotalAmount;
    }

    /**
     * Sets TotalAmount.
     * @param value
     */
    public void setTotalAmount(String value) {
        this.TotalAmount = value;
    }

    /**
     * Gets NonBarcodeQuantity.
     * @return
     */
    public String getNonBarcodeQuantity() {
        return NonBarcodeQuantity;
    }

    /**
     * Sets NonBarcodeQuantity.
     * @param value
     */
    public void setNonBarcodeQuantity(String value) {
        this.NonBarcodeQuantity = value;
    }

    /**
     * Gets NonBarcodeAmount.
     * @return
     */
    public String getNonBarcodeAmount() {
        return NonBarcodeAmount;
    }

    /**
     * Sets NonBarcodeAmount.
     * @param value
     */
    public void setNonBarcodeAmount(String value) {
        this.NonBarcodeAmount = value;
    }



    /* Parcelable Implementation */

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Writes the same eight fields in the same order the Parcel constructor reads them.
        out.writeString(this.MemberCode);
        out.writeString(this.MemberMobile);
        out.writeString(this.MemberName);
        out.writeString(this.Address);
        out.writeString(this.TotalQuantity);
        out.writeString(this.TotalAmount);
        out.writeString(this.NonBarcodeQuantity);
        out.writeString(this.NonBarcodeAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static field that Android needs to recreate the object, and arrays of it, from a
     * parcel.
     */
    public static final Parcelable.Creator<MembershipWiseSaleReportModel> CREATOR = new Parcelable.Creator<MembershipWiseSaleReportModel>() {
        @Override
        public MembershipWiseSaleReportModel createFromParcel(Parcel in) {
            return new MembershipWiseSaleReportModel(in);
        }

        @Override
        public MembershipWiseSaleReportModel[] newArray(int size) {
            return new MembershipWiseSaleReportModel[size];
        }
    };
    /* Parcelable Implementation End */
}
