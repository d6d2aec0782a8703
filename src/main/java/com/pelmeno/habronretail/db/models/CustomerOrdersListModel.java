/*
 * Holds one row of a customer orders list as thirteen string fields and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must change together. The getters and setters only store and return values, so
 * quantities, counts and dates stay as whatever text was set, and any field may be null.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerOrdersListModel implements Parcelable {

    /**
     * Fields are package-private, so classes in the same package can set them directly without the
     * setters; every one is a String, including numeric-looking ones such as Qty and TOTALORDERS.
     */
    String Accd;
    String Subacc;
    String Qty;
    String No_Of_Designs;
    String LastOrder;
    String SubName;
    String Add1;
    String Add2;
    String Add3;
    String city;
    String State;
    String MobileNo;
    String TOTALORDERS;

    /**
     * No-argument constructor leaves every field null until setters run; such an object still
     * parcels, since Parcel.writeString accepts null and readString returns it.
     */
    public CustomerOrdersListModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; Parcel values carry no names,
     * so swapping two reads would silently put, for example, the Qty text into Subacc.
     */
    protected CustomerOrdersListModel(Parcel in) {
        Accd = in.readString();
        Subacc = in.readString();
        Qty = in.readString();
        No_Of_Designs = in.readString();
        LastOrder = in.readString();
        SubName = in.readString();
        Add1 = in.readString();
        Add2 = in.readString();
        Add3 = in.readString();
        city = in.readString();
        State = in.readString();
        MobileNo = in.readString();
        TOTALORDERS = in.readString();
    }

    /**
     * Android finds this static CREATOR by its exact name to rebuild objects and arrays from a
     * Parcel; newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<CustomerOrdersListModel> CREATOR = new Creator<CustomerOrdersListModel>() {
        @Override
        public CustomerOrdersListModel createFromParcel(Parcel in) {
            return new CustomerOrdersListModel(in);
        }

        @Override
        public CustomerOrdersListModel[] newArray(int size) {
            return new CustomerOrdersListModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen fields in declaration order; flags are ignored since every value is a
     * plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Accd);
        dest.writeString(Subacc);
        dest.writeString(Qty);
        dest.writeString(No_Of_Designs);
        dest.writeString(LastOrder);
        dest.writeString(SubName);
        dest.writeString(Add1);
        dest.writeString(Add2);
        dest.writeString(Add3);
        dest.writeString(city);
        dest.writeString(State);
        dest.writeString(MobileNo);
        dest.writeString(TOTALORDERS);
    }

    public String getAccd() {
        return Accd;
    }

    public void setAccd(String Accd) {
        this.Accd = Accd;
    }

    public String getSubacc() {
        return Subacc;
    }

    public void setSubacc(String Subacc) {
        this.Subacc = Subacc;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getNo_Of_Designs() {
        return No_Of_Designs;
    }

    public void setNo_Of_Designs(String No_Of_Designs) {
        this.No_Of_Designs = No_Of_Designs;
    }

    public String getLastOrder() {
        return LastOrder;
    }

    public void setLastOrder(String LastOrder) {
        this.LastOrder = LastOrder;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public String getAdd1() {
        return Add1;
    }

    public void setAdd1(String Add1) {
        this.Add1 = Add1;
    }

    public String getAdd2() {
        return Add2;
    }

    public void setAdd2(String Add2) {
        this.Add2 = Add2;
    }

    public String getAdd3() {
        return Add3;
    }

    public void setAdd3(String Add3) {
        this.Add3 = Add3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    /**
     * Returns the order total as stored text; callers needing a number must parse it and handle
     * null or non-numeric values themselves.
     */
    public String getTOTALORDERS() {
        return TOTALORDERS;
    }

    public void setTOTALORDERS(String TOTALORDERS) {
        this.TOTALORDERS = TOTALORDERS;
    }
}
