/*
 * Carries one Emp_Info row as eight nullable strings exposed through paired getters and setters.
 * It implements DbModel so the database helper can get the table name and create statement, and
 * Parcelable so the row can be passed between Android components. Parceling writes the fields from
 * ID through SalD, and the protected constructor reads them back in that order through CREATOR.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.Emp_Info;
import com.pelmeno.habronretail.utils.db.DbModel;

public class Emp_InfoDbTranModel  implements Parcelable , DbModel{

        /**
         * SalM and SalD are strings like every other field, so any arithmetic on them needs
         * parsing by the caller.
         */
        private String ID ;
        private String Enroll_ID ;
        private String Emp_ID ;
        private String Full_Name ;
        private String Designation ;
        private String Category ;
        private String SalM ;
        private String SalD ;

    public String getID(){ return this.ID; }
    public void setID(String value) { this.ID=value; }

    public String getEnroll_ID(){ return this.Enroll_ID; }
    public void setEnroll_ID(String value) { this.Enroll_ID=value; }

    public String getEmp_ID(){ return this.Emp_ID; }
    public void setEmp_ID(String value) { this.Emp_ID=value; }

    public String getFull_Name(){ return this.Full_Name; }
    public void setFull_Name(String value) { this.Full_Name=value; }

    public String getDesignation(){ return this.Designation; }
    public void setDesignation(String value) { this.Designation=value; }

    public String getCategory(){ return this.Category; }
    public void setCategory(String value) { this.Category=value; }

    public String getSalM(){ return this.SalM; }
    public void setSalM(String value) { this.SalM=value; }

    public String getSalD(){ return this.SalD; }
    public void setSalD(String value) { this.SalD=value; }


    /**
     * Leaves all eight fields null.
     */
    public  Emp_InfoDbTranModel()
    {

    }

    /**
     * Always returns 0. No int id is stored, because setId below keeps nothing.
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
        return "Emp_Info";
    }

    @Override
    public String getCreateStatement() {
        return Emp_Info.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string and read back as null, so unset values survive the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ID);
            dest.writeString(Enroll_ID);
            dest.writeString(Emp_ID);
            dest.writeString(Full_Name);
            dest.writeString(Designation);
            dest.writeString(Category);
            dest.writeString(SalM);
            dest.writeString(SalD);
        }
    /**
     * Android uses this CREATOR to rebuild the row. newArray only sizes an array of nulls.
     */
    public static final Creator<Emp_InfoDbTranModel> CREATOR = new Creator<Emp_InfoDbTranModel>() {
        @Override
        public Emp_InfoDbTranModel createFromParcel(Parcel in)
        {
            return new Emp_InfoDbTranModel(in);
        }

        @Override
        public Emp_InfoDbTranModel[] newArray(int size)
        {
            return new Emp_InfoDbTranModel[size];
        }
    };

    /**
     * Must stay in lock-step with writeToParcel, with eight reads in the same order, or each later
     * field takes its neighbour's value.
     */
    protected Emp_InfoDbTranModel(Parcel in) {
            ID=in.readString();
            Enroll_ID=in.readString();
            Emp_ID=in.readString();
            Full_Name=in.readString();
            Designation=in.readString();
            Category=in.readString();
            SalM=in.readString();
            SalD=in.readString();
        }

    }
