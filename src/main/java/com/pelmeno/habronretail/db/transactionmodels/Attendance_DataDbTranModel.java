/*
 * Holds one attendance row as seven nullable strings. The row can go to the database layer,
 * through the DbModel table name and create statement, or cross Android component boundaries as a
 * Parcel. Values come from the bare constructor plus setters, or are rebuilt by CREATOR from a
 * Parcel written by writeToParcel. Both sides walk the same seven fields in the same order, ID
 * first and CDateTim last.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.Attendance_Data;
import com.pelmeno.habronretail.utils.db.DbModel;

public class Attendance_DataDbTranModel implements Parcelable , DbModel {

    /**
     * Every column is kept as a String, so dates, times and the type code are stored unparsed and
     * stay null until set.
     */
    private String ID ;
    private String Machine_Num ;
    private String Enroll_Num ;
    private String IO_Date ;
    private String IO_TIME ;
    private String IO_TYPE ;
    private String CDateTim ;

    public String getID(){ return this.ID; }
    public void setID(String value) { this.ID=value; }

    public String getMachine_Num(){ return this.Machine_Num; }
    public void setMachine_Num(String value) { this.Machine_Num=value; }

    public String getEnroll_Num(){ return this.Enroll_Num; }
    public void setEnroll_Num(String value) { this.Enroll_Num=value; }

    public String getIO_Date(){ return this.IO_Date; }
    public void setIO_Date(String value) { this.IO_Date=value; }

    public String getIO_TIME(){ return this.IO_TIME; }
    public void setIO_TIME(String value) { this.IO_TIME=value; }

    public String getIO_TYPE(){ return this.IO_TYPE; }
    public void setIO_TYPE(String value) { this.IO_TYPE=value; }

    public String getCDateTim(){ return this.CDateTim; }
    public void setCDateTim(String value) { this.CDateTim=value; }


 public Attendance_DataDbTranModel(){

 }

    /**
     * No int id is stored. This returns 0 whatever setId was given, and the string ID field is
     * separate from it.
     */
    @Override
    public int getId() {
    return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        return "Attendance_Data";
    }

    @Override
    public String getCreateStatement() {
        return Attendance_Data.CREATE_TABLE;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor reads in exactly this order, so
     * adding, removing or swapping a field must be done in both places, or later fields pick up
     * their neighbours' values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
         dest.writeString(ID);
        dest.writeString(Machine_Num);
        dest.writeString(Enroll_Num);
        dest.writeString(IO_Date);
        dest.writeString(IO_TIME);
        dest.writeString(IO_TYPE);
        dest.writeString(CDateTim);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<Attendance_DataDbTranModel> CREATOR = new Creator<Attendance_DataDbTranModel>() {
        @Override
        public Attendance_DataDbTranModel createFromParcel(Parcel in)
        {
            return new Attendance_DataDbTranModel(in);
        }

        @Override
        public Attendance_DataDbTranModel[] newArray(int size)
        {
            return new Attendance_DataDbTranModel[size];
        }

    };

    protected Attendance_DataDbTranModel(Parcel in) {
        ID=in.readString();
        Machine_Num=in.readString();
        Enroll_Num=in.readString();
        IO_Date=in.readString();
        IO_TIME=in.readString();
        IO_TYPE=in.readString();
        CDateTim=in.readString();
    }
}
