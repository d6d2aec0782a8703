/*
 * Represents one Category row of six nullable strings, including in and out times and a minutes
 * value held as text. It serves the row both to the database layer through DbModel and to Android
 * as a Parcelable. Instances start empty from the public constructor and are filled by setters, or
 * are rebuilt from a Parcel in the order writeToParcel produced.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.Category;
import com.pelmeno.habronretail.utils.db.DbModel;

public class CategoryDbTranModel implements DbModel , Parcelable {

        /**
         * The times and LN_MINS are stored as unparsed strings. Nothing here checks their format
         * or converts them.
         */
        private String ID ;
        private String Category_Name ;
        private String IN_TIME ;
        private String OUT_TIME ;
        private String LN_MINS ;
        private String DedFrom ;

        public String getID(){ return this.ID; }
        public void setID(String value) { this.ID=value; }

        public String getCategory_Name(){ return this.Category_Name; }
        public void setCategory_Name(String value) { this.Category_Name=value; }

        public String getIN_TIME(){ return this.IN_TIME; }
        public void setIN_TIME(String value) { this.IN_TIME=value; }

        public String getOUT_TIME(){ return this.OUT_TIME; }
        public void setOUT_TIME(String value) { this.OUT_TIME=value; }

        public String getLN_MINS(){ return this.LN_MINS; }
        public void setLN_MINS(String value) { this.LN_MINS=value; }

        public String getDedFrom(){ return this.DedFrom; }
        public void setDedFrom(String value) { this.DedFrom=value; }

    @Override
    public String getCreateStatement() {
        return Category.CREATE_TABLE;
    }

    public CategoryDbTranModel(){

    }

    /**
     * Always 0. setId discards its argument, and the string ID column is a distinct field.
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
        return "Category";
    }


    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes ID, Category_Name, IN_TIME, OUT_TIME, LN_MINS and DedFrom in that order. The Parcel
     * constructor must read the same six fields in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Category_Name);
        dest.writeString(IN_TIME);
        dest.writeString(OUT_TIME);
        dest.writeString(LN_MINS);
        dest.writeString(DedFrom);
    }
    /**
     * newArray returns an array of nulls of the requested size. Only createFromParcel makes
     * instances.
     */
    public static final Creator<CategoryDbTranModel> CREATOR = new Creator<CategoryDbTranModel>() {
        @Override
        public CategoryDbTranModel createFromParcel(Parcel in)
        {
            return new CategoryDbTranModel(in);
        }

        @Override
        public CategoryDbTranModel[] newArray(int size)
        {
            return new CategoryDbTranModel[size];
        }

    };

    protected CategoryDbTranModel(Parcel in) {
        ID=in.readString();
        Category_Name=in.readString();
        IN_TIME=in.readString();
        OUT_TIME=in.readString();
        LN_MINS=in.readString();
        DedFrom=in.readString();
    }
}
