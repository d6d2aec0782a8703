/*
 * Holds six strings for a product line: item name, size, colour, and the Inward, Outward and
 * Closing figures. It parcels them so the line can be passed between Android components. The
 * fields are written and read by position in declaration order, Closing first and ItemName last.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductListModel implements Parcelable {
    /**
     * Fields are package-private, not private, so other classes in this package can read or set
     * them without going through the getters.
     */
    String Closing;
    String ItemSize;
    String Color;



    /**
     * Inward, Outward and Closing are stored exactly as given. Nothing in this class derives
     * Closing from the other two, so updating Inward leaves Closing as it was.
     */
    String Inward;
    String Outward;
    String ItemName;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getInward() {
        return Inward;
    }

    public void setInward(String Inward) {
        this.Inward = Inward;
    }

    public String getOutward() {
        return Outward;
    }

    public void setOutward(String Outward) {
        this.Outward = Outward;
    }


    public String getClosing() {
        return Closing;
    }

    public void setClosing(String Closing) {
        this.Closing = Closing;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String ItemSize) {
        this.ItemSize = ItemSize;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public ProductListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Closing);
        dest.writeString(this.ItemSize);
        dest.writeString(this.Color);
        dest.writeString(this.Inward);
        dest.writeString(this.Outward);
        dest.writeString(this.ItemName);
    }

    /**
     * Reading out of order would silently swap values. For example, reading Color before ItemSize
     * would put the colour text in the size field.
     */
    protected ProductListModel(Parcel in) {
        this.Closing = in.readString();
        this.ItemSize = in.readString();
        this.Color = in.readString();
        this.Inward = in.readString();
        this.Outward = in.readString();
        this.ItemName = in.readString();
    }
    /**
     * The fully qualified type name here means the same as the simple name ProductListModel, since
     * this class is in that package.
     */
    public static final Creator<com.pelmeno.habronretail.db.models.ProductListModel> CREATOR = new Creator<com.pelmeno.habronretail.db.models.ProductListModel>() {
        @Override
        public com.pelmeno.habronretail.db.models.ProductListModel createFromParcel(Parcel source) {
            return new com.pelmeno.habronretail.db.models.ProductListModel(source);
        }

        @Override
        public com.pelmeno.habronretail.db.models.ProductListModel[] newArray(int size) {
            return new com.pelmeno.habronretail.db.models.ProductListModel[size];
        }
    };
}
