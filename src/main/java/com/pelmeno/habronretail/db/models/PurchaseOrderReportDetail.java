/*
 * Carries one line of a purchase order report as seventeen String fields with plain getters and
 * setters, and makes it Parcelable. Unlike PurchaseOrderFormDetailsDBModel it has no id and does
 * not implement DbModel. Values such as TOTQTY, PURRATE, MARGIN and MRPRATE are kept as text with
 * no parsing. The Parcel constructor and writeToParcel walk the fields in the same fixed order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseOrderReportDetail implements Parcelable {

    private String IMAGEURL;
    private String MGRPNAME;
    private String SGRPNAME;
    private String VMNAME;
    private String VMADD3;
    private String BRANDNAME;
    private String INAME;
    private String TYPENAME;
    private String STYLENAME;
    private String SIZEGRPNAME;
    private String TOTQTY;
    private String ARTICLENO;
    private String COLOR;
    private String PURRATE;
    private String MARGIN;
    private String MRPRATE;
    private String STATUS;

    /**
     * Leaves every field null until the setters fill it.
     */
    public PurchaseOrderReportDetail() {
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getMGRPNAME() {
        return MGRPNAME;
    }

    public void setMGRPNAME(String MGRPNAME) {
        this.MGRPNAME = MGRPNAME;
    }

    public String getSGRPNAME() {
        return SGRPNAME;
    }

    public void setSGRPNAME(String SGRPNAME) {
        this.SGRPNAME = SGRPNAME;
    }

    public String getVMNAME() {
        return VMNAME;
    }

    public void setVMNAME(String VMNAME) {
        this.VMNAME = VMNAME;
    }

    public String getVMADD3() {
        return VMADD3;
    }

    public void setVMADD3(String VMADD3) {
        this.VMADD3 = VMADD3;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public String getINAME() {
        return INAME;
    }

    public void setINAME(String INAME) {
        this.INAME = INAME;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }

    public String getSTYLENAME() {
        return STYLENAME;
    }

    public void setSTYLENAME(String STYLENAME) {
        this.STYLENAME = STYLENAME;
    }

    public String getSIZEGRPNAME() {
        return SIZEGRPNAME;
    }

    public void setSIZEGRPNAME(String SIZEGRPNAME) {
        this.SIZEGRPNAME = SIZEGRPNAME;
    }

    public String getTOTQTY() {
        return TOTQTY;
    }

    public void setTOTQTY(String TOTQTY) {
        this.TOTQTY = TOTQTY;
    }

    public String getARTICLENO() {
        return ARTICLENO;
    }

    public void setARTICLENO(String ARTICLENO) {
        this.ARTICLENO = ARTICLENO;
    }

    public String getCOLOR() {
        return COLOR;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    public String getPURRATE() {
        return PURRATE;
    }

    public void setPURRATE(String PURRATE) {
        this.PURRATE = PURRATE;
    }

    public String getMARGIN() {
        return MARGIN;
    }

    public void setMARGIN(String MARGIN) {
        this.MARGIN = MARGIN;
    }

    public String getMRPRATE() {
        return MRPRATE;
    }

    public void setMRPRATE(String MRPRATE) {
        this.MRPRATE = MRPRATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Public, so any code can rebuild a row from a Parcel positioned at its start. It reads
     * seventeen strings in declaration order, which must match writeToParcel one for one. Nothing
     * here checks where the Parcel came from, so data with another layout ends up in the wrong
     * fields.
     */
    public PurchaseOrderReportDetail(Parcel in) {

        IMAGEURL = in.readString();
        MGRPNAME = in.readString();
        SGRPNAME = in.readString();
        VMNAME = in.readString();
        VMADD3 = in.readString();
        BRANDNAME = in.readString();
        INAME = in.readString();
        TYPENAME = in.readString();
        STYLENAME = in.readString();
        SIZEGRPNAME = in.readString();
        TOTQTY = in.readString();
        ARTICLENO = in.readString();
        COLOR = in.readString();
        PURRATE = in.readString();
        MARGIN = in.readString();
        MRPRATE = in.readString();
        STATUS = in.readString();
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, IMAGEURL first and STATUS
     * last. Null fields are written as null and read back as null; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IMAGEURL);
        dest.writeString(MGRPNAME);
        dest.writeString(SGRPNAME);
        dest.writeString(VMNAME);
        dest.writeString(VMADD3);
        dest.writeString(BRANDNAME);
        dest.writeString(INAME);
        dest.writeString(TYPENAME);
        dest.writeString(STYLENAME);
        dest.writeString(SIZEGRPNAME);
        dest.writeString(TOTQTY);
        dest.writeString(ARTICLENO);
        dest.writeString(COLOR);
        dest.writeString(PURRATE);
        dest.writeString(MARGIN);
        dest.writeString(MRPRATE);
        dest.writeString(STATUS);
    }

    /**
     * Static CREATOR required by the Parcelable contract; createFromParcel calls the public Parcel
     * constructor and newArray returns a null-filled array of the given size.
     */
    public static final Creator<PurchaseOrderReportDetail> CREATOR = new Creator<PurchaseOrderReportDetail>() {
        @Override
        public PurchaseOrderReportDetail createFromParcel(Parcel in) {
            return new PurchaseOrderReportDetail(in);
        }

        @Override
        public PurchaseOrderReportDetail[] newArray(int size) {
            return new PurchaseOrderReportDetail[size];
        }
    };

    /**
     * Returns 0, since only strings are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
