/*
 * Holds a color, a size and a quantity, all as strings. It is Parcelable so these rows can be
 * passed between components, with Color, Size and Qty written and read in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportDetailsColorSizeQtyModel implements Parcelable {
    private String Color,Size,Qty;

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public ReportDetailsColorSizeQtyModel() {
    }


    /**
     * Reads Color, Size and Qty in the order writeToParcel writes them. This constructor is
     * public, so callers can build an instance from any Parcel positioned at such a record.
     */
    public ReportDetailsColorSizeQtyModel(Parcel in) {
        this.Color = in.readString();
        this.Size = in.readString();
        this.Qty = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Color);
        dest.writeString(this.Size);
        dest.writeString(this.Qty);
    }
    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ReportDetailsColorSizeQtyModel> CREATOR = new Parcelable.Creator<ReportDetailsColorSizeQtyModel>() {
        @Override
        public ReportDetailsColorSizeQtyModel createFromParcel(Parcel source) {
            return new ReportDetailsColorSizeQtyModel(source);
        }

        @Override
        public ReportDetailsColorSizeQtyModel[] newArray(int size) {
            return new ReportDetailsColorSizeQtyModel[size];
        }
    };
}
