/*
 * Holds a brand-level dead-stock total, brand name, quantity, purchase value and sales value, as
 * four private strings and makes it Parcelable. writeToParcel and the Parcel constructor reached
 * through CREATOR write and read them in the order BrandName, Qty, PurchaseValue, SalesValue.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeadStockBrandWiseModel implements Parcelable {

    /**
     * All four values stay as text; no totals are computed here.
     */
    private String BrandName;
    private String Qty;
    private String PurchaseValue;
    private String SalesValue;

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getPurchaseValue() {
        return PurchaseValue;
    }

    public void setPurchaseValue(String PurchaseValue) {
        this.PurchaseValue = PurchaseValue;
    }

    public String getSalesValue() {
        return SalesValue;
    }

    public void setSalesValue(String SalesValue) {
        this.SalesValue = SalesValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BrandName);
        dest.writeString(this.Qty);
        dest.writeString(this.PurchaseValue);
        dest.writeString(this.SalesValue);
    }

    public DeadStockBrandWiseModel() {
    }

    /**
     * Reads in writeToParcel's order; swapping PurchaseValue and SalesValue here would silently
     * exchange the two amounts, since both are strings.
     */
    protected DeadStockBrandWiseModel(Parcel in) {
        this.BrandName = in.readString();
        this.Qty = in.readString();
        this.PurchaseValue = in.readString();
        this.SalesValue = in.readString();
    }

    /**
     * CREATOR gives Android the factory it needs to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<DeadStockBrandWiseModel> CREATOR = new Parcelable.Creator<DeadStockBrandWiseModel>() {
        @Override
        public DeadStockBrandWiseModel createFromParcel(Parcel source) {
            return new DeadStockBrandWiseModel(source);
        }

        @Override
        public DeadStockBrandWiseModel[] newArray(int size) {
            return new DeadStockBrandWiseModel[size];
        }
    };
}
