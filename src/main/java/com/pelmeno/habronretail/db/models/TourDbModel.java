/*
 * Carries one tour record for storage through the DbModel contract and for transfer in an Android
 * Parcel. The record is an int id plus a name, start and end dates and an expense total, all held
 * as Strings. getTableName returns the literal "tour", while the create statement comes from
 * Tour.CREATE_TABLE. writeToParcel and the protected Parcel constructor, reached through CREATOR,
 * must list the five values in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.utils.db.DbModel;

public class TourDbModel implements Parcelable, DbModel {
    /**
     * Unlike the other fields this one is package-private, and it stays 0 until setId runs or a
     * Parcel supplies a value.
     */
    int id;
    private String tourName;
    private String tourStartDateOn;
    private String tourEndDateOn;
    /**
     * The total is stored as text, so any arithmetic on it has to parse the string first.
     */
    private String tourExpensesTotal;

    public String getTourExpensesTotal() {
        return tourExpensesTotal;
    }

    public void setTourExpensesTotal(String tourExpensesTotal) {
        this.tourExpensesTotal = tourExpensesTotal;
    }

    public String getTourName() {
        return tourName;
    }

    public void setTourName(String tourName) {
        this.tourName = tourName;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        return "tour";
    }

    @Override
    public String getCreateStatement() {
        return Tour.CREATE_TABLE;
    }

    public String getTourStartDateOn() {
        return tourStartDateOn;
    }

    public void setTourStartDateOn(String tourStartDateOn) {
        this.tourStartDateOn = tourStartDateOn;
    }

    public String getTourEndDateOn() {
        return tourEndDateOn;
    }

    public void setTourEndDateOn(String tourEndDateOn) {
        this.tourEndDateOn = tourEndDateOn;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order id, name, start, end, total. The Parcel constructor reads in this
        // same order, so any change here must be mirrored there.
        dest.writeInt(this.id);
        dest.writeString(this.tourName);
        dest.writeString(this.tourStartDateOn);
        dest.writeString(this.tourEndDateOn);
        dest.writeString(this.tourExpensesTotal);
    }

    public TourDbModel() {
    }

    protected TourDbModel(Parcel in) {
        this.id = in.readInt();
        this.tourName = in.readString();
        this.tourStartDateOn = in.readString();
        this.tourEndDateOn = in.readString();
        this.tourExpensesTotal = in.readString();
    }

    public static final Parcelable.Creator<TourDbModel> CREATOR = new Parcelable.Creator<TourDbModel>() {
        @Override
        public TourDbModel createFromParcel(Parcel source) {
            return new TourDbModel(source);
        }

        @Override
        public TourDbModel[] newArray(int size) {
            return new TourDbModel[size];
        }
    };
}
