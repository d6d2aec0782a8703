/*
 * Holds a header id, an IMEI number and a date-time string, and acts both as a Parcelable and as a
 * DbModel whose create statement comes from DeleteExpenses.CREATE_TABLE and whose table name is a
 * literal. The Parcel form holds the three strings in the order headerId, imeiNo, dateTime, which
 * writeToParcel and the public Parcel constructor share.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.utils.db.DbModel;

public class DeleteExpensesModule implements Parcelable, DbModel {

    public static String TAG = "MstTypeDbTranModel";

    private String headerId;
    private String imeiNo;
    private String dateTime;
    /**
     * Row id for the DbModel methods, 0 until setId is called.
     */
    int id;

    public DeleteExpensesModule() {

    }

    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }


    /**
     * Public Parcel constructor used by CREATOR; reads the strings in the order writeToParcel
     * writes them.
     */
    public DeleteExpensesModule(Parcel in) {

        headerId = in.readString();
        imeiNo = in.readString();
        dateTime = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


        dest.writeString(headerId);
        dest.writeString(imeiNo);
        dest.writeString(dateTime);

    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the CREATE_TABLE constant from DeleteExpenses rather than building SQL here.
     */
    @Override
    public String getCreateStatement() {
        return DeleteExpenses.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DeleteExpensesModule> CREATOR = new Parcelable.Creator<DeleteExpensesModule>() {
        @Override
        public DeleteExpensesModule createFromParcel(Parcel in) {
            return new DeleteExpensesModule(in);
        }

        @Override
        public DeleteExpensesModule[] newArray(int size) {
            return new DeleteExpensesModule[size];
        }
    };

    /**
     * Table name given as a string literal.
     */
    @Override
    public String getTableName() {
        return "deleteexpenses";
    }
}
