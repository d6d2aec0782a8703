/*
 * Holds six strings for a report row (SubName, City, OrderId, LastOrderOn, Accd, SubAcc) and
 * parcels them in that order. The public Parcel constructor reads them back in the same sequence.
 * CREATOR lets Android rebuild single objects or arrays when the model is passed between
 * components. No field is checked or converted, so LastOrderOn and OrderId keep whatever text the
 * caller supplied.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerOrderReportModel  implements Parcelable {

    public CustomerOrderReportModel() {

    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getLastOrderOn() {
        return LastOrderOn;
    }

    public void setLastOrderOn(String LastOrderOn) {
        this.LastOrderOn = LastOrderOn;
    }

    public String getAccd() {
        return Accd;
    }

    public void setAccd(String Accd) {
        this.Accd = Accd;
    }

    public String getSubAcc() {
        return SubAcc;
    }

    public void setSubAcc(String SubAcc) {
        this.SubAcc = SubAcc;
    }

    private String SubName;
    private String City ;
    private String OrderId;
    private String LastOrderOn;
    private String Accd;
    private String SubAcc;

    /**
     * Public, so it can be called directly on a Parcel. The Parcel must be positioned at data
     * written by writeToParcel, because the six readString calls take six values in order.
     */
    public CustomerOrderReportModel(Parcel in) {
        SubName = in.readString();
        City = in.readString();
        OrderId = in.readString();
        LastOrderOn = in.readString();
        Accd = in.readString();
        SubAcc = in.readString();


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SubName);
        dest.writeString(City);
        dest.writeString(OrderId);
        dest.writeString(LastOrderOn);
        dest.writeString(Accd);
        dest.writeString(SubAcc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerOrderReportModel> CREATOR = new Creator<CustomerOrderReportModel>() {
        @Override
        public CustomerOrderReportModel createFromParcel(Parcel in) {
            return new CustomerOrderReportModel(in);
        }

        // Returns an array of the requested size with every slot null.
        @Override
        public CustomerOrderReportModel[] newArray(int size) {
            return new CustomerOrderReportModel[size];
        }
    };
}
