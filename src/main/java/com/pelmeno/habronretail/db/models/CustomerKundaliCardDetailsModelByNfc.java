/*
 * Holds one line of card details as ten text fields and lets Android move it between components by
 * flattening it into a Parcel and rebuilding it through CREATOR. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, from TRDT first to NETRATE tenth, so the
 * two methods must change together. Every value, including QTY, MRPRATE, DISCOUNT and NETRATE,
 * stays a String, so any arithmetic on them needs parsing by the caller.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerKundaliCardDetailsModelByNfc implements Parcelable {

    /**
     * Each readString takes the next string in the stream, so reordering these lines would shift
     * values into the wrong fields. A field written as null reads back as null.
     */
    protected CustomerKundaliCardDetailsModelByNfc(Parcel in) {
        TRDT = in.readString();
        QTY = in.readString();
        MRPRATE = in.readString();
        DISCOUNT = in.readString();
        DPER = in.readString();
        LVISITS = in.readString();
        SLMNNAME = in.readString();
        ITEMNAME = in.readString();
        BRANDNAME = in.readString();
        NETRATE = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TRDT);
        dest.writeString(QTY);
        dest.writeString(MRPRATE);
        dest.writeString(DISCOUNT);
        dest.writeString(DPER);
        dest.writeString(LVISITS);
        dest.writeString(SLMNNAME);
        dest.writeString(ITEMNAME);
        dest.writeString(BRANDNAME);
        dest.writeString(NETRATE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field to recreate instances and arrays of this type, including
     * when an instance is nested in a typed list inside another model.
     */
    public static final Creator<CustomerKundaliCardDetailsModelByNfc> CREATOR = new Creator<CustomerKundaliCardDetailsModelByNfc>() {
        @Override
        public CustomerKundaliCardDetailsModelByNfc createFromParcel(Parcel in) {
            return new CustomerKundaliCardDetailsModelByNfc(in);
        }

        @Override
        public CustomerKundaliCardDetailsModelByNfc[] newArray(int size) {
            return new CustomerKundaliCardDetailsModelByNfc[size];
        }
    };

    /**
     * Leaves every field null until the setters fill it.
     */
    public CustomerKundaliCardDetailsModelByNfc() {
    }

    public String getNETRATE() {
        return NETRATE;
    }

    public void setNETRATE(String NETRATE) {
        this.NETRATE = NETRATE;
    }

    private String TRDT;
    private String QTY;
    private String MRPRATE;
    private String DISCOUNT;
    private String DPER;
    private String LVISITS;
    private String SLMNNAME;
    private String ITEMNAME;
    private String BRANDNAME;
    private String NETRATE;

    public String getTRDT() {
        return TRDT;
    }

    public void setTRDT(String TRDT) {
        this.TRDT = TRDT;
    }

    public String getQTY() {
        return QTY;
    }

    public void setQTY(String QTY) {
        this.QTY = QTY;
    }

    public String getMRPRATE() {
        return MRPRATE;
    }

    public void setMRPRATE(String MRPRATE) {
        this.MRPRATE = MRPRATE;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getDPER() {
        return DPER;
    }

    public void setDPER(String DPER) {
        this.DPER = DPER;
    }

    public String getLVISITS() {
        return LVISITS;
    }

    public void setLVISITS(String LVISITS) {
        this.LVISITS = LVISITS;
    }

    public String getSLMNNAME() {
        return SLMNNAME;
    }

    public void setSLMNNAME(String SLMNNAME) {
        this.SLMNNAME = SLMNNAME;
    }

    public String getITEMNAME() {
        return ITEMNAME;
    }

    public void setITEMNAME(String ITEMNAME) {
        this.ITEMNAME = ITEMNAME;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }
}
