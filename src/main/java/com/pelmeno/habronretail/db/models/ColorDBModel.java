/*
 * Represents a color row with an integer id and a name, acting both as a Parcelable and as a
 * DbModel for the "m_color" table, whose schema comes from Colors.CREATE_TABLE.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.Colors;
import com.pelmeno.habronretail.utils.db.DbModel;

public class ColorDBModel implements Parcelable , DbModel {
    private String colorName ;
    /**
     * Package-private and 0 until setId is called; it is the only non-string value in the parcel.
     */
    int id;

    public ColorDBModel() {

    }


    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public static final Creator<ColorDBModel> CREATOR = new Creator<ColorDBModel>() {
        @Override
        public ColorDBModel createFromParcel(Parcel in) {
            return new ColorDBModel(in);
        }

        @Override
        public ColorDBModel[] newArray(int size) {
            return new ColorDBModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int id goes first and the name second; the Parcel constructor reads them in that
        // order, and getting the int and string slots out of step would misread both values.
        parcel.writeInt(id);
        parcel.writeString(colorName);

    }

    @Override
    public void setId(int id) {
        this.id=id;
    }

    protected ColorDBModel(Parcel parcel) {
        id=parcel.readInt();
        colorName=parcel.readString();
    }

    @Override
    public String getCreateStatement() {
        return Colors.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return this.id ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getTableName() {
        return "m_color";
    }
}
