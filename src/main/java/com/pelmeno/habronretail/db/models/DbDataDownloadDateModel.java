/*
 * Holds a date range (toDate, FromDate) for a customer code plus an integer id, and serves both as
 * a Parcelable and as a DbModel. As a DbModel it reports a literal table name and returns the
 * CREATE_TABLE statement defined in DbDataDownloadDate. Parcelling writes id first, then the three
 * strings, and the Parcel constructor reads them back in that order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.DbDataDownloadDate;
import com.pelmeno.habronretail.utils.db.DbModel;

public class DbDataDownloadDateModel implements Parcelable, DbModel {

    /**
     * Row id exposed through the DbModel getId/setId pair; it is 0 until set.
     */
    int id;

    public DbDataDownloadDateModel() {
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
    public String getCreateStatement() {
        return DbDataDownloadDate.CREATE_TABLE;
    }

    /**
     * Dates are plain strings; no parsing or range check happens in this class.
     */
    String toDate;
    String FromDate;
    String custCode;



    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(toDate);
        dest.writeString(FromDate);
        dest.writeString(custCode);
    }


    public static final Creator<DbDataDownloadDateModel> CREATOR = new Creator<DbDataDownloadDateModel>() {
        @Override
        public DbDataDownloadDateModel createFromParcel(Parcel in) {
            return new DbDataDownloadDateModel(in);
        }

        @Override
        public DbDataDownloadDateModel[] newArray(int size) {
            return new DbDataDownloadDateModel[size];
        }
    };


    /**
     * Reads the int before the strings, matching writeToParcel; reading a string first would
     * misread the id's bytes.
     */
    protected DbDataDownloadDateModel(Parcel in) {

        id  = in.readInt();
        toDate  = in.readString();
        FromDate  = in.readString();
        custCode  = in.readString();


    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Table name is a literal here, separate from the CREATE_TABLE text returned by
     * getCreateStatement.
     */
    @Override
    public String getTableName() {
        return "dbUserDownloadDate";
    }
}
