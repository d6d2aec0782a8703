/*
 * Holds one MaProd row as eight nullable strings and lets it pass between Android components as a
 * Parcelable. Values go in through the setters or the Parcel constructor and come out through the
 * getters or writeToParcel. The DbModel methods supply the table name and the create statement
 * from MaProd.CREATE_TABLE, and they report a fixed id of 0. The one ordering rule is that
 * writeToParcel and the Parcel constructor must handle the fields in the same sequence.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MaProd;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MaProdDbTranModel implements DbModel, Parcelable {

    /**
     * Every field is a String, the VAT rate included, and nothing here parses or checks a value. A
     * field that is never set stays null and is carried through parcelling as null.
     */
    private String mapRodMacCode;
    private String mapRodName;
    private String mapRodVatRate;
    private String mapRodValueBy;
    private String mapRodFccd;
    private String mapRodShortName;
    private String mapRodExt;
    private String mapRodCustCode;

    public String getMapRodMacCode() {
        return mapRodMacCode;
    }

    public void setMapRodMacCode(String mapRodMacCode) {
        this.mapRodMacCode = mapRodMacCode;
    }

    public String getMapRodName() {
        return mapRodName;
    }

    public void setMapRodName(String mapRodName) {
        this.mapRodName = mapRodName;
    }

    public String getMapRodVatRate() {
        return mapRodVatRate;
    }

    public void setMapRodVatRate(String mapRodVatRate) {
        this.mapRodVatRate = mapRodVatRate;
    }

    public String getMapRodValueBy() {
        return mapRodValueBy;
    }

    public void setMapRodValueBy(String mapRodValueBy) {
        this.mapRodValueBy = mapRodValueBy;
    }

    public String getMapRodFccd() {
        return mapRodFccd;
    }

    public void setMapRodFccd(String mapRodFccd) {
        this.mapRodFccd = mapRodFccd;
    }

    public String getMapRodShortName() {
        return mapRodShortName;
    }

    public void setMapRodShortName(String mapRodShortName) {
        this.mapRodShortName = mapRodShortName;
    }

    public String getMapRodExt() {
        return mapRodExt;
    }

    public void setMapRodExt(String mapRodExt) {
        this.mapRodExt = mapRodExt;
    }

    public String getMapRodCustCode() {
        return mapRodCustCode;
    }

    public void setMapRodCustCode(String mapRodCustCode) {
        this.mapRodCustCode = mapRodCustCode;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // The table name is a literal here and must stay in step with the statement returned by
        // getCreateStatement, which comes from MaProd.
        return "MaProd";
    }

    @Override
    public String getCreateStatement() {
        return MaProd.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eight fields in a fixed order that the Parcel constructor reads back by
        // position. A Parcel stores no field names, so adding, removing or reordering a line here
        // without the same change there shifts every later value into the wrong field.
        dest.writeString(this.mapRodMacCode);
        dest.writeString(this.mapRodName);
        dest.writeString(this.mapRodVatRate);
        dest.writeString(this.mapRodValueBy);
        dest.writeString(this.mapRodFccd);
        dest.writeString(this.mapRodShortName);
        dest.writeString(this.mapRodExt);
        dest.writeString(this.mapRodCustCode);
    }

    public MaProdDbTranModel() {
    }

    /**
     * Reads in exactly the order used by writeToParcel; a null written there comes back as null.
     */
    protected MaProdDbTranModel(Parcel in) {
        this.mapRodMacCode = in.readString();
        this.mapRodName = in.readString();
        this.mapRodVatRate = in.readString();
        this.mapRodValueBy = in.readString();
        this.mapRodFccd = in.readString();
        this.mapRodShortName = in.readString();
        this.mapRodExt = in.readString();
        this.mapRodCustCode = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel, and newArray
     * lets it build typed arrays. Without it, unparcelling this class fails at runtime.
     */
    public static final Parcelable.Creator<MaProdDbTranModel> CREATOR = new Parcelable.Creator<MaProdDbTranModel>() {
        @Override
        public MaProdDbTranModel createFromParcel(Parcel source) {
            return new MaProdDbTranModel(source);
        }

        @Override
        public MaProdDbTranModel[] newArray(int size) {
            return new MaProdDbTranModel[size];
        }
    };
}
