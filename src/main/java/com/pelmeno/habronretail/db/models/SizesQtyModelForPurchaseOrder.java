/*
 * Represents one size line of a purchase order as eight strings, running from SRNO and the size
 * group down to CUSTCODE and QUANTITY, and parcels it for transfer between Android components.
 * Instances are either built empty and filled by the setters, or rebuilt by CREATOR from a Parcel.
 * The Parcel constructor's read order must match writeToParcel's write order field for field.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SizesQtyModelForPurchaseOrder implements Parcelable {
    /**
     * QUANTITY and the other values are Strings, so a count such as 12 arrives as "12" and must be
     * parsed before use.
     */
    private String SRNO;
    private String SIZEGRPCD;
    private String SIZEGRPNAME;
    private String SIZECODE;
    private String SIZENAME;
    private String EXT;
    private String CUSTCODE;
    private String QUANTITY;


    public String getSRNO() {
        return SRNO;
    }

    public void setSRNO(String SRNO) {
        this.SRNO = SRNO;
    }

    public String getSIZEGRPCD() {
        return SIZEGRPCD;
    }

    public void setSIZEGRPCD(String SIZEGRPCD) {
        this.SIZEGRPCD = SIZEGRPCD;
    }

    public String getSIZEGRPNAME() {
        return SIZEGRPNAME;
    }

    public void setSIZEGRPNAME(String SIZEGRPNAME) {
        this.SIZEGRPNAME = SIZEGRPNAME;
    }

    public String getSIZECODE() {
        return SIZECODE;
    }

    public void setSIZECODE(String SIZECODE) {
        this.SIZECODE = SIZECODE;
    }

    public String getSIZENAME() {
        return SIZENAME;
    }

    public void setSIZENAME(String SIZENAME) {
        this.SIZENAME = SIZENAME;
    }

    public String getEXT() {
        return EXT;
    }

    public void setEXT(String EXT) {
        this.EXT = EXT;
    }

    public String getCUSTCODE() {
        return CUSTCODE;
    }

    public void setCUSTCODE(String CUSTCODE) {
        this.CUSTCODE = CUSTCODE;
    }

    public String getQUANTITY() {
        return QUANTITY;
    }

    public void setQUANTITY(String QUANTITY) {
        this.QUANTITY = QUANTITY;
    }

    public SizesQtyModelForPurchaseOrder(){}
    /**
     * Public, so other code can also rebuild an instance directly from a Parcel. It reads SRNO
     * first and QUANTITY last, the same eight-step order writeToParcel uses.
     */
    public SizesQtyModelForPurchaseOrder(Parcel in) {
        SRNO=in.readString();
        SIZEGRPCD=in.readString();
        SIZEGRPNAME=in.readString();
        SIZECODE=in.readString();
        SIZENAME=in.readString();
        EXT=in.readString();
        CUSTCODE=in.readString();
        QUANTITY=in.readString();

    }

    public static final Parcelable.Creator<SizesQtyModelForPurchaseOrder> CREATOR = new Parcelable.Creator<SizesQtyModelForPurchaseOrder>() {
        @Override
        public SizesQtyModelForPurchaseOrder createFromParcel(Parcel in) {
            return new SizesQtyModelForPurchaseOrder(in);
        }

        @Override
        public SizesQtyModelForPurchaseOrder[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null.
            return new SizesQtyModelForPurchaseOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(SRNO);
            parcel.writeString(SIZEGRPCD);
            parcel.writeString(SIZEGRPNAME);
            parcel.writeString(SIZECODE);
            parcel.writeString(SIZENAME);
            parcel.writeString(EXT);
            parcel.writeString(CUSTCODE);
            parcel.writeString(QUANTITY);

    }
}
