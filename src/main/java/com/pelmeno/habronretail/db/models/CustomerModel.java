/*
 * Holds a name, an email, an IMEI string, latitude and longitude as text, and a last-seen value.
 * It parcels them in the order name, email, IMEI, latitude, longitude, last seen. The coordinates
 * stay strings, so their range and format are not checked here; whoever fills them decides the
 * form, and whoever reads them must parse them.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerModel implements Parcelable {
    private String customerName;
    private String customerEmail;
    private String customerImei;
    private String customerILat;
    private String customerLong;
    private String customerLastSeen;



    public String getCustomerLastSeen() {
        return customerLastSeen;
    }

    public void setCustomerLastSeen(String customerLastSeen) {
        this.customerLastSeen = customerLastSeen;
    }

    public String getCustomerILat() {
        return customerILat;
    }

    public void setCustomerILat(String customerILat) {
        this.customerILat = customerILat;
    }

    public String getCustomerLong() {
        return customerLong;
    }

    public void setCustomerLong(String customerLong) {
        this.customerLong = customerLong;
    }

    public String getCustomerImei() {
        return customerImei;
    }

    public void setCustomerImei(String customerImei) {
        this.customerImei = customerImei;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    /**
     * Leaves all six fields null until they are set.
     */
    public CustomerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerName);
        dest.writeString(customerEmail);
        dest.writeString(customerImei);
        dest.writeString(customerILat);
        dest.writeString(customerLong);
        dest.writeString(customerLastSeen);
    }

    /**
     * Reads the six strings back in write order. A field written as null reads back as null.
     */
    protected CustomerModel(Parcel in) {
        customerName = in.readString();
        customerEmail = in.readString();
        customerImei = in.readString();
        customerILat = in.readString();
        customerLong = in.readString();
        customerLastSeen = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild CustomerModel instances, for example when one is passed as an
     * Intent extra.
     */
    public static final Creator<CustomerModel> CREATOR = new Creator<CustomerModel>() {
        @Override
        public CustomerModel createFromParcel(Parcel in) {
            return new CustomerModel(in);
        }

        @Override
        public CustomerModel[] newArray(int size) {
            return new CustomerModel[size];
        }
    };
}
