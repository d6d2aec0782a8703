/*
 * Records one database name and a ca value under a numeric id. As a DbModel it names its table
 * "allowDbs" and supplies the create statement from AllowedDbs. As a Parcelable it writes id,
 * dbName and ca in that order, and the protected Parcel constructor reads them back the same way.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.AllowedDbs;
import com.pelmeno.habronretail.utils.db.DbModel;

public class AllowedDbsModel implements DbModel, Parcelable {
    int id;
    private String dbName, ca;

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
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
        // The schema text is held in AllowedDbs; only a reference is returned here.
        return AllowedDbs.CREATE_TABLE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.dbName);
        dest.writeString(this.ca);
    }

    public AllowedDbsModel() {
    }

    protected AllowedDbsModel(Parcel in) {
        this.id = in.readInt();
        this.dbName = in.readString();
        this.ca = in.readString();
    }

    public static final Creator<AllowedDbsModel> CREATOR = new Creator<AllowedDbsModel>() {
        @Override
        public AllowedDbsModel createFromParcel(Parcel source) {
            return new AllowedDbsModel(source);
        }

        @Override
        public AllowedDbsModel[] newArray(int size) {
            return new AllowedDbsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTableName() {
        // A fixed literal, separate from the create statement in AllowedDbs.
        return "allowDbs";
    }
}
