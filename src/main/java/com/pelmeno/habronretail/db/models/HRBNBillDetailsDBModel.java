/*
 * Holds one bill record, with bill number and date, b_Status, total quantity and amount, vendor
 * name, code and city, and docType, docSr and docNo, for the DbModel interface and for Parcel
 * transfer. getTableName and getCreateStatement give the table and its creation statement.
 * writeToParcel and the protected Parcel constructor pass the id and the eleven Strings in one
 * fixed order. Callers build records with the empty constructor and the setters, and receivers
 * rebuild them through CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.HRBNBillDetails;
import com.pelmeno.habronretail.utils.db.DbModel;

public class HRBNBillDetailsDBModel implements Parcelable, DbModel {
    int id;
    /**
     * The totals are stored as Strings, so any arithmetic must first parse them and handle null or
     * non-numeric text. Nothing here keeps qty_Total or amount_Total in step with other data.
     */
    private String billNumber, billDate, b_Status, qty_Total, amount_Total, vendorName, vendorCode, docType, docSr, docNo,vendorCity;

    public String getVendorCity() {
        return vendorCity;
    }

    public void setVendorCity(String vendorCity) {
        this.vendorCity = vendorCity;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocSr() {
        return docSr;
    }

    public void setDocSr(String docSr) {
        this.docSr = docSr;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getQty_Total() {
        return qty_Total;
    }

    public void setQty_Total(String qty_Total) {
        this.qty_Total = qty_Total;
    }

    public String getAmount_Total() {
        return amount_Total;
    }

    public void setAmount_Total(String amount_Total) {
        this.amount_Total = amount_Total;
    }

    public String getB_Status() {
        return b_Status;
    }

    public void setB_Status(String b_Status) {
        this.b_Status = b_Status;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }


    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getTableName() {
        // The same value is returned for every instance.
        return "hrbnbilldetails";
    }

    @Override
    public String getCreateStatement() {
        return HRBNBillDetails.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is id, billNumber, billDate, b_Status, qty_Total, amount_Total, vendorName,
        // vendorCode, docType, docSr, docNo, vendorCity. Any new field must take the same position
        // here and in the Parcel constructor.
        parcel.writeInt(this.id);
        parcel.writeString(this.billNumber);
        parcel.writeString(this.billDate);
        parcel.writeString(this.b_Status);
        parcel.writeString(this.qty_Total);
        parcel.writeString(this.amount_Total);
        parcel.writeString(this.vendorName);
        parcel.writeString(this.vendorCode);
        parcel.writeString(this.docType);
        parcel.writeString(this.docSr);
        parcel.writeString(this.docNo);
        parcel.writeString(this.vendorCity);
    }

    public static final Parcelable.Creator<HRBNBillDetailsDBModel> CREATOR = new Parcelable.Creator<HRBNBillDetailsDBModel>() {
        @Override
        public HRBNBillDetailsDBModel createFromParcel(Parcel in) {
            return new HRBNBillDetailsDBModel(in);
        }

        @Override
        public HRBNBillDetailsDBModel[] newArray(int size) {
            return new HRBNBillDetailsDBModel[size];
        }
    };

    /**
     * Leaves id at 0 and every String null until the setters run.
     */
    public HRBNBillDetailsDBModel() {

    }

    protected HRBNBillDetailsDBModel(Parcel in) {
        // readInt comes first to match writeInt in writeToParcel; swapping it with a readString
        // would misread the whole stream.
        this.id = in.readInt();
        this.billNumber = in.readString();
        this.billDate = in.readString();
        this.b_Status = in.readString();
        this.qty_Total = in.readString();
        this.amount_Total = in.readString();
        this.vendorName = in.readString();
        this.vendorCode = in.readString();
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.vendorCity = in.readString();
    }

}
