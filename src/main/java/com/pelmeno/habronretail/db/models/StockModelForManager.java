/*
 * Describes one stock bucket as strings: a FromDays to ToDays range, its Qty and Value, what the
 * value is based on, which groups it includes, short names for the value and the quantity, a label
 * to show and a Per value. It is parcelled for transfer between Android components. writeToParcel
 * writes ten strings, and the protected Parcel constructor reads them back in the same order
 * through CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StockModelForManager implements Parcelable {
    /**
     * FromDays and ToDays are stored as strings with no checks here, so any range logic belongs to
     * callers.
     */
    private String FromDays;
    private String ToDays;
    private String Qty;
    private String Value;
    private String ValueBasedOn;
    private String IncludesGroups;
    private String ValueShortName;
    private String QtyShortName;
    private String LabelToShow;

    public String getPer() {
        return Per;
    }

    public void setPer(String per) {
        Per = per;
    }

    /**
     * Declared after its accessors, but parcelled last, after LabelToShow, on both the write side
     * and the read side.
     */
    private String Per;

    public String getFromDays() {
        return FromDays;
    }

    public void setFromDays(String fromDays) {
        FromDays = fromDays;
    }

    public String getToDays() {
        return ToDays;
    }

    public void setToDays(String toDays) {
        ToDays = toDays;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getValueBasedOn() {
        return ValueBasedOn;
    }

    public void setValueBasedOn(String valueBasedOn) {
        ValueBasedOn = valueBasedOn;
    }

    public String getIncludesGroups() {
        return IncludesGroups;
    }

    public void setIncludesGroups(String includesGroups) {
        IncludesGroups = includesGroups;
    }

    public String getValueShortName() {
        return ValueShortName;
    }

    public void setValueShortName(String valueShortName) {
        ValueShortName = valueShortName;
    }

    public String getQtyShortName() {
        return QtyShortName;
    }

    public void setQtyShortName(String qtyShortName) {
        QtyShortName = qtyShortName;
    }

    public String getLabelToShow() {
        return LabelToShow;
    }

    public void setLabelToShow(String labelToShow) {
        LabelToShow = labelToShow;
    }

    /**
     * Leaves all ten fields null until the setters run.
     */
    public StockModelForManager(){

    }
    /**
     * Reading follows the write order exactly. Swapping two reads, say Qty and Value, would
     * exchange those values without any error, because both are strings.
     */
    protected StockModelForManager(Parcel in) {
        FromDays=in.readString();
        ToDays=in.readString();
        Qty=in.readString();
        Value=in.readString();
        ValueBasedOn=in.readString();
        IncludesGroups=in.readString();
        ValueShortName=in.readString();
        QtyShortName=in.readString();
        LabelToShow=in.readString();
        Per=in.readString();

    }

    public static final Creator<StockModelForManager> CREATOR = new Creator<StockModelForManager>() {
        @Override
        public StockModelForManager createFromParcel(Parcel in) {
            return new StockModelForManager(in);
        }

        @Override
        public StockModelForManager[] newArray(int size) {
            return new StockModelForManager[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(FromDays);
            parcel.writeString(ToDays);
            parcel.writeString(Qty);
            parcel.writeString(Value);
            parcel.writeString(ValueBasedOn);
            parcel.writeString(IncludesGroups);
            parcel.writeString(ValueShortName);
            parcel.writeString(QtyShortName);
            parcel.writeString(LabelToShow);
            parcel.writeString(Per);

    }
}
