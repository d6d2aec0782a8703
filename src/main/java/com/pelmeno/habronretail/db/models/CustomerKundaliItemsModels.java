/*
 * Pairs the BillNo, ItemList and Days strings with a list of CustomerKundaliSameBillNoModel
 * entries and makes the whole group Parcelable. The three strings are written and read first, in
 * matching order. The nested list follows, and each element goes through the entry class's
 * CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerKundaliItemsModels implements Parcelable {
    public List<CustomerKundaliSameBillNoModel> getCustomerKundaliSameBillNoModels() {
        return customerKundaliSameBillNoModels;
    }

    public void setCustomerKundaliSameBillNoModels(List<CustomerKundaliSameBillNoModel> customerKundaliSameBillNoModels) {
        this.customerKundaliSameBillNoModels = customerKundaliSameBillNoModels;
    }

    /**
     * Null on a default-constructed instance until the setter runs. After unparceling it is a new
     * list, unless null was written.
     */
    private List<CustomerKundaliSameBillNoModel> customerKundaliSameBillNoModels;
    protected CustomerKundaliItemsModels(Parcel in) {
        BillNo = in.readString();
        ItemList = in.readString();
        Days = in.readString();
        // Must stay after the three readString calls, mirroring writeToParcel, or every later
        // value would be read from the wrong position.
        customerKundaliSameBillNoModels = in.createTypedArrayList(CustomerKundaliSameBillNoModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BillNo);
        dest.writeString(ItemList);
        dest.writeString(Days);
        dest.writeTypedList(customerKundaliSameBillNoModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerKundaliItemsModels> CREATOR = new Creator<CustomerKundaliItemsModels>() {
        @Override
        public CustomerKundaliItemsModels createFromParcel(Parcel in) {
            return new CustomerKundaliItemsModels(in);
        }

        @Override
        public CustomerKundaliItemsModels[] newArray(int size) {
            return new CustomerKundaliItemsModels[size];
        }
    };

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getItemList() {
        return ItemList;
    }

    public void setItemList(String ItemList) {
        this.ItemList = ItemList;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String Days) {
        this.Days = Days;
    }

    private String BillNo;
    private String ItemList;
    private String Days;

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public CustomerKundaliItemsModels() {
    }
}
