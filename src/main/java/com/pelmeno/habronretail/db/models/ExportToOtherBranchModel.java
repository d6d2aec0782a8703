/*
 * Holds one exported-document row as nine text fields and carries it between Android components
 * through a Parcel. A Parcel stores values by position, not by name, so writeToParcel and the
 * Parcel constructor must visit the fields in the same order. The CREATOR rebuilds instances from
 * that stream, while the public no-argument constructor and the setters serve code that fills a
 * fresh object.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExportToOtherBranchModel implements Parcelable {
    /**
     * Every value, including quantity and amount, is kept as a String, so no parsing or number
     * check happens here. Unset fields stay null, and writeString and readString carry null
     * through unchanged.
     */
    String DocType, DocSr, DocNo, ExportDate, ExportTo,MobileNo, Barcode, Qty, Amount;

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getExportDate() {
        return ExportDate;
    }

    public void setExportDate(String exportDate) {
        ExportDate = exportDate;
    }

    public String getExportTo() {
        return ExportTo;
    }

    public void setExportTo(String exportTo) {
        ExportTo = exportTo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is DocType, DocSr, DocNo, ExportDate, ExportTo, MobileNo, Barcode, Qty,
        // Amount. A field that is added or moved must change the Parcel constructor the same way,
        // or values land in the wrong fields.
        parcel.writeString(DocType);
        parcel.writeString(DocSr);
        parcel.writeString(DocNo);
        parcel.writeString(ExportDate);
        parcel.writeString(ExportTo);
        parcel.writeString(MobileNo);
        parcel.writeString(Barcode);
        parcel.writeString(Qty);
        parcel.writeString(Amount);
    }

    /**
     * Android finds this static field by name to recreate the object from a Parcel, and newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Creator<ExportToOtherBranchModel> CREATOR = new Creator<ExportToOtherBranchModel>() {
        @Override
        public ExportToOtherBranchModel createFromParcel(Parcel in) {
            return new ExportToOtherBranchModel(in);
        }

        @Override
        public ExportToOtherBranchModel[] newArray(int size) {
            return new ExportToOtherBranchModel[size];
        }
    };

    public ExportToOtherBranchModel() {

    }

    protected ExportToOtherBranchModel(Parcel in) {
        // Reads must follow the exact order used in writeToParcel.
        DocType = in.readString();
        DocSr = in.readString();
        DocNo = in.readString();
        ExportDate = in.readString();
        ExportTo = in.readString();
        MobileNo = in.readString();
        Barcode = in.readString();
        Qty = in.readString();
        Amount = in.readString();
    }
}
