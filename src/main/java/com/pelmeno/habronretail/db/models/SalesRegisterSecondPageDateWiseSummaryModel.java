/*
 * Holds one row of a date-wise sales register summary: ten String fields for a date, a day, values
 * named for sales, quantity, discount and profit, and matching _Name fields. It implements
 * Parcelable, with writeToParcel emitting the ten fields in a fixed order. The Parcel constructor,
 * reached through CREATOR, consumes them in that same order to rebuild the row.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesRegisterSecondPageDateWiseSummaryModel implements Parcelable {
    /**
     * Date and Day are plain strings with no parsing or date validation here, so their format is
     * whatever the producer supplied.
     */
    private String Date;
    private String Day;
    private String TotalSales;
    private String Qty;
    private String Discount;
    private String Profit;
    private String Total_Qty_Name;
    private String Total_Sales_Name;
    private String Total_Discount_Name;
    private String Total_Profit_Name;

    /**
     * Used when building a row with setters; every field stays null until set.
     */
    public SalesRegisterSecondPageDateWiseSummaryModel() {
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getTotalSales() {
        return TotalSales;
    }

    public void setTotalSales(String totalSales) {
        TotalSales = totalSales;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getProfit() {
        return Profit;
    }

    public void setProfit(String profit) {
        Profit = profit;
    }

    public String getTotal_Qty_Name() {
        return Total_Qty_Name;
    }

    public void setTotal_Qty_Name(String total_Qty_Name) {
        Total_Qty_Name = total_Qty_Name;
    }

    public String getTotal_Sales_Name() {
        return Total_Sales_Name;
    }

    public void setTotal_Sales_Name(String total_Sales_Name) {
        Total_Sales_Name = total_Sales_Name;
    }

    public String getTotal_Discount_Name() {
        return Total_Discount_Name;
    }

    public void setTotal_Discount_Name(String total_Discount_Name) {
        Total_Discount_Name = total_Discount_Name;
    }

    public String getTotal_Profit_Name() {
        return Total_Profit_Name;
    }

    public void setTotal_Profit_Name(String total_Profit_Name) {
        Total_Profit_Name = total_Profit_Name;
    }

    /**
     * Reads the strings back in write order. An extra or missing read would leave later fields
     * holding a neighbour's value rather than failing.
     */
    public SalesRegisterSecondPageDateWiseSummaryModel(Parcel in) {
        this.Date = in.readString();
        this.Day = in.readString();
        this.TotalSales = in.readString();
        this.Qty = in.readString();
        this.Discount = in.readString();
        this.Profit = in.readString();
        this.Total_Qty_Name = in.readString();
        this.Total_Sales_Name = in.readString();
        this.Total_Discount_Name = in.readString();
        this.Total_Profit_Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Date);
        dest.writeString(this.Day);
        dest.writeString(this.TotalSales);
        dest.writeString(this.Qty);
        dest.writeString(this.Discount);
        dest.writeString(this.Profit);
        dest.writeString(this.Total_Qty_Name);
        dest.writeString(this.Total_Sales_Name);
        dest.writeString(this.Total_Discount_Name);
        dest.writeString(this.Total_Profit_Name);
    }

    /**
     * Parcelable factory; newArray allocates an array of the given size with null slots.
     */
    public static final Parcelable.Creator<SalesRegisterSecondPageDateWiseSummaryModel> CREATOR = new Parcelable.Creator<SalesRegisterSecondPageDateWiseSummaryModel>() {
        @Override
        public SalesRegisterSecondPageDateWiseSummaryModel createFromParcel(Parcel source) {
            return new SalesRegisterSecondPageDateWiseSummaryModel(source);
        }

        @Override
        public SalesRegisterSecondPageDateWiseSummaryModel[] newArray(int size) {
            return new SalesRegisterSecondPageDateWiseSummaryModel[size];
        }
    };
}
