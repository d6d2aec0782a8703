package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.CustomerReceiptListBills;
import com.pelmeno.habronretail.utils.db.DbModel;

/**
 * Row model for table customerReceiptBills: one bill settled by a customer receipt.
 */
public class CustomerReceiptListBillsDbModel implements Parcelable, DbModel {

    int id;
    private String idHisabReceiptList;
    private String tourId;
    private String docSr;
    private String docNo;
    private String docType;
    private String amount;
    private String grossAmount;
    private String date;
    private String imeiNo;
    private String customerCode;
    private String status;

    public CustomerReceiptListBillsDbModel() {

    }

    public String getIdHisabReceiptList() {
        return idHisabReceiptList;
    }

    public void setIdHisabReceiptList(String idHisabReceiptList) {
        this.idHisabReceiptList = idHisabReceiptList;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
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

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
    public String getTableName() {
        return CustomerReceiptListBills.TABLE_NAME;
    }

    @Override
    public String getCreateStatement() {
        return CustomerReceiptListBills.CREATE_TABLE;
    }

    public CustomerReceiptListBillsDbModel(Parcel in) {
        idHisabReceiptList = in.readString();
        tourId = in.readString();
        docSr = in.readString();
        docNo = in.readString();
        docType = in.readString();
        amount = in.readString();
        grossAmount = in.readString();
        date = in.readString();
        imeiNo = in.readString();
        customerCode = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idHisabReceiptList);
        dest.writeString(tourId);
        dest.writeString(docSr);
        dest.writeString(docNo);
        dest.writeString(docType);
        dest.writeString(amount);
        dest.writeString(grossAmount);
        dest.writeString(date);
        dest.writeString(imeiNo);
        dest.writeString(customerCode);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerReceiptListBillsDbModel> CREATOR = new Creator<CustomerReceiptListBillsDbModel>() {
        @Override
        public CustomerReceiptListBillsDbModel createFromParcel(Parcel in) {
            return new CustomerReceiptListBillsDbModel(in);
        }

        @Override
        public CustomerReceiptListBillsDbModel[] newArray(int size) {
            return new CustomerReceiptListBillsDbModel[size];
        }
    };
}
