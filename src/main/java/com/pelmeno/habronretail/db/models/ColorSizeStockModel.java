/*
 * Carries one colour, size and stock value as three strings, and can be passed between Android
 * components as a Parcelable that is written and read back field by field in a fixed order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorSizeStockModel  implements Parcelable {

    public ColorSizeStockModel() {
    }

    private String ColorName;

    private String SizeName;

    private String StockValue;


    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public String getSizeName() {
        return SizeName;
    }

    public void setSizeName(String sizeName) {
        SizeName = sizeName;
    }

    public String getStockValue() {
        return StockValue;
    }

    public void setStockValue(String stockValue) {
        StockValue = stockValue;
    }


    /**
     * Reads in the same order writeToParcel writes: colour, size, then stock value. Swapping any
     * two reads would put values in the wrong fields.
     */
    public ColorSizeStockModel(Parcel in) {
        ColorName = in.readString();
        SizeName = in.readString();
        StockValue = in.readString();
    }

    public static final Creator<ColorSizeStockModel> CREATOR = new Creator<ColorSizeStockModel>() {
        @Override
        public ColorSizeStockModel createFromParcel(Parcel in) {
            return new ColorSizeStockModel(in);
        }

        @Override
        public ColorSizeStockModel[] newArray(int size) {
            return new ColorSizeStockModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ColorName);
        parcel.writeString(SizeName);
        parcel.writeString(StockValue);
    }
}
