/*
 * Holds one item record with a code, a name, fifteen numbered FL strings, Ext and CustCode, and
 * parcels it for passing between Android components. Unlike the DbTranModel classes beside it, it
 * implements only Parcelable, not DbModel, so it supplies no table name, create statement or id.
 * Values go in through the setters or the Parcel constructor and come out through the getters or
 * writeToParcel. Those two must handle all nineteen fields in the same order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class MstBodySizeItemModel implements Parcelable {
    /**
     * The field names start with capitals and differ from the setters' lowercase parameter names.
     * That is why setItemCode, setItemName, setExt and setCustCode assign without this., while the
     * FL setters need this. because their parameters share the field names.
     */
    private String ItemCode;
    private String ItemName;
    private String FL1;
    private String FL2;
    private String FL3;
    private String FL4;
    private String FL5;
    private String FL6;
    private String FL7;
    private String FL8;
    private String FL9;
    private String FL10;
    private String FL11;
    private String FL12;
    private String FL13;
    private String FL14;
    private String FL15;
    private String Ext;
    private String CustCode;

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    /**
     * The fifteen FL getter and setter pairs are plain accessors with no check on content. There
     * is no indexed access, so code that picks a slot by number has to map that number to the
     * matching method itself.
     */
    public String getFL1() {
        return FL1;
    }

    public void setFL1(String FL1) {
        this.FL1 = FL1;
    }

    public String getFL2() {
        return FL2;
    }

    public void setFL2(String FL2) {
        this.FL2 = FL2;
    }

    public String getFL3() {
        return FL3;
    }

    public void setFL3(String FL3) {
        this.FL3 = FL3;
    }

    public String getFL4() {
        return FL4;
    }

    public void setFL4(String FL4) {
        this.FL4 = FL4;
    }

    public String getFL5() {
        return FL5;
    }

    public void setFL5(String FL5) {
        this.FL5 = FL5;
    }

    public String getFL6() {
        return FL6;
    }

    public void setFL6(String FL6) {
        this.FL6 = FL6;
    }

    public String getFL7() {
        return FL7;
    }

    public void setFL7(String FL7) {
        this.FL7 = FL7;
    }

    public String getFL8() {
        return FL8;
    }

    public void setFL8(String FL8) {
        this.FL8 = FL8;
    }

    public String getFL9() {
        return FL9;
    }

    public void setFL9(String FL9) {
        this.FL9 = FL9;
    }

    public String getFL10() {
        return FL10;
    }

    public void setFL10(String FL10) {
        this.FL10 = FL10;
    }

    public String getFL11() {
        return FL11;
    }

    public void setFL11(String FL11) {
        this.FL11 = FL11;
    }

    public String getFL12() {
        return FL12;
    }

    public void setFL12(String FL12) {
        this.FL12 = FL12;
    }

    public String getFL13() {
        return FL13;
    }

    public void setFL13(String FL13) {
        this.FL13 = FL13;
    }

    public String getFL14() {
        return FL14;
    }

    public void setFL14(String FL14) {
        this.FL14 = FL14;
    }

    public String getFL15() {
        return FL15;
    }

    public void setFL15(String FL15) {
        this.FL15 = FL15;
    }

    public String getExt() {
        return Ext;
    }

    public void setExt(String ext) {
        Ext = ext;
    }

    public String getCustCode() {
        return CustCode;
    }

    public void setCustCode(String custCode) {
        CustCode = custCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nineteen strings by position: ItemCode and ItemName, then FL1 through FL15 in
        // numeric order, then Ext and CustCode. For example, swapping FL9 and FL10 here alone
        // would make a rebuilt item hold each value in the other's slot, because the constructor
        // reads purely by order.
        dest.writeString(this.ItemCode);
        dest.writeString(this.ItemName);
        dest.writeString(this.FL1);
        dest.writeString(this.FL2);
        dest.writeString(this.FL3);
        dest.writeString(this.FL4);
        dest.writeString(this.FL5);
        dest.writeString(this.FL6);
        dest.writeString(this.FL7);
        dest.writeString(this.FL8);
        dest.writeString(this.FL9);
        dest.writeString(this.FL10);
        dest.writeString(this.FL11);
        dest.writeString(this.FL12);
        dest.writeString(this.FL13);
        dest.writeString(this.FL14);
        dest.writeString(this.FL15);
        dest.writeString(this.Ext);
        dest.writeString(this.CustCode);
    }

    public MstBodySizeItemModel() {
    }

    /**
     * Reads the nineteen strings back in exactly the writeToParcel sequence; a null written there
     * is restored as null.
     */
    protected MstBodySizeItemModel(Parcel in) {
        this.ItemCode = in.readString();
        this.ItemName = in.readString();
        this.FL1 = in.readString();
        this.FL2 = in.readString();
        this.FL3 = in.readString();
        this.FL4 = in.readString();
        this.FL5 = in.readString();
        this.FL6 = in.readString();
        this.FL7 = in.readString();
        this.FL8 = in.readString();
        this.FL9 = in.readString();
        this.FL10 = in.readString();
        this.FL11 = in.readString();
        this.FL12 = in.readString();
        this.FL13 = in.readString();
        this.FL14 = in.readString();
        this.FL15 = in.readString();
        this.Ext = in.readString();
        this.CustCode = in.readString();
    }

    /**
     * Android uses this public static CREATOR to unparcel instances and build arrays of them.
     * Without it, reading this class from a Parcel fails at runtime.
     */
    public static final Parcelable.Creator<MstBodySizeItemModel> CREATOR = new Parcelable.Creator<MstBodySizeItemModel>() {
        @Override
        public MstBodySizeItemModel createFromParcel(Parcel source) {
            return new MstBodySizeItemModel(source);
        }

        @Override
        public MstBodySizeItemModel[] newArray(int size) {
            return new MstBodySizeItemModel[size];
        }
    };
}
