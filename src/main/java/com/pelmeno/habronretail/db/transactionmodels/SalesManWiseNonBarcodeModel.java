/*
 * Holds one non-barcode sales line of a salesman-wise report as 20 strings. The fields cover the
 * document identity, purchDate, salesman code and name, non-barcode quantity and amount, three
 * commission values, and item attributes from iName to itemSize. It follows the same Parcelable
 * pattern as the other report models: setters or CREATOR fill it, and writeToParcel and the
 * protected constructor must agree on one field order. Its field order differs from
 * SalesManWiseDetailModel, so a parcel written by one class cannot be read by the other.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unlike the detail model, it has no age, barcode, qty, saleRate or expExtraBilled. Its quantity
 * and amount live in nonBarcodeQty and nonBarcodeAmt.
 */
public class SalesManWiseNonBarcodeModel implements Parcelable {
    private String docType;
    private String docSr;
    private String docNo;
    private String trDt;
    private String purchDate;
    private String sLmn;
    private String sLmnName;
    /**
     * These are the quantity and amount for the line, kept as text with no conversion here.
     */
    private String nonBarcodeQty;
    private String nonBarcodeAmt;
    /**
     * totalCommission is stored separately and is not computed from commission and extrCommission
     * when either is set.
     */
    private String commission;
    private String extrCommission;
    private String totalCommission;

    /**
     * The item fields follow the commission block here and in the parcel, directly after
     * totalCommission.
     */
    private String iName;
    private String brandName;
    private String mgrpName;
    private String sgrpName;
    private String typeName;
    private String color;
    private String articleNo;
    private String itemSize;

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

    public String getTrDt() {
        return trDt;
    }

    public void setTrDt(String trDt) {
        this.trDt = trDt;
    }

    public String getPurchDate() {
        return purchDate;
    }

    public void setPurchDate(String purchDate) {
        this.purchDate = purchDate;
    }

    /**
     * The lower-case s is kept in getsLmn, setsLmn, getsLmnName and setsLmnName, so callers must
     * use those exact names.
     */
    public String getsLmn() {
        return sLmn;
    }

    public void setsLmn(String sLmn) {
        this.sLmn = sLmn;
    }

    public String getsLmnName() {
        return sLmnName;
    }

    public void setsLmnName(String sLmnName) {
        this.sLmnName = sLmnName;
    }

    public String getNonBarcodeQty() {
        return nonBarcodeQty;
    }

    public void setNonBarcodeQty(String nonBarcodeQty) {
        this.nonBarcodeQty = nonBarcodeQty;
    }

    public String getNonBarcodeAmt() {
        return nonBarcodeAmt;
    }

    public void setNonBarcodeAmt(String nonBarcodeAmt) {
        this.nonBarcodeAmt = nonBarcodeAmt;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getExtrCommission() {
        return extrCommission;
    }

    public void setExtrCommission(String extrCommission) {
        this.extrCommission = extrCommission;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getiName() {
        return iName;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getMgrpName() {
        return mgrpName;
    }

    public void setMgrpName(String mgrpName) {
        this.mgrpName = mgrpName;
    }

    public String getSgrpName() {
        return sgrpName;
    }

    public void setSgrpName(String sgrpName) {
        this.sgrpName = sgrpName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docType);
        dest.writeString(this.docSr);
        dest.writeString(this.docNo);
        dest.writeString(this.trDt);
        dest.writeString(this.purchDate);
        dest.writeString(this.sLmn);
        dest.writeString(this.sLmnName);
        dest.writeString(this.nonBarcodeQty);
        dest.writeString(this.nonBarcodeAmt);
        dest.writeString(this.commission);
        dest.writeString(this.extrCommission);
        dest.writeString(this.totalCommission);
        dest.writeString(this.iName);
        dest.writeString(this.brandName);
        dest.writeString(this.mgrpName);
        dest.writeString(this.sgrpName);
        dest.writeString(this.typeName);
        dest.writeString(this.color);
        dest.writeString(this.articleNo);
        dest.writeString(this.itemSize);
    }

    /**
     * All fields start as null until setters run.
     */
    public SalesManWiseNonBarcodeModel() {
    }

    /**
     * Reads the 20 strings in write order. A read inserted or dropped anywhere shifts every later
     * field onto its neighbour's value.
     */
    protected SalesManWiseNonBarcodeModel(Parcel in) {
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.trDt = in.readString();
        this.purchDate = in.readString();
        this.sLmn = in.readString();
        this.sLmnName = in.readString();
        this.nonBarcodeQty = in.readString();
        this.nonBarcodeAmt = in.readString();
        this.commission = in.readString();
        this.extrCommission = in.readString();
        this.totalCommission = in.readString();
        this.iName = in.readString();
        this.brandName = in.readString();
        this.mgrpName = in.readString();
        this.sgrpName = in.readString();
        this.typeName = in.readString();
        this.color = in.readString();
        this.articleNo = in.readString();
        this.itemSize = in.readString();
    }

    /**
     * Must remain public, static and named CREATOR, because unparcelling looks it up by that name.
     */
    public static final Parcelable.Creator<SalesManWiseNonBarcodeModel> CREATOR = new Parcelable.Creator<SalesManWiseNonBarcodeModel>() {
        @Override
        public SalesManWiseNonBarcodeModel createFromParcel(Parcel source) {
            return new SalesManWiseNonBarcodeModel(source);
        }

        @Override
        public SalesManWiseNonBarcodeModel[] newArray(int size) {
            // The slots are null until the framework fills them.
            return new SalesManWiseNonBarcodeModel[size];
        }
    };
}
