/*
 * Holds one detail line of a salesman-wise report as 24 strings. The fields cover docType, docSr,
 * docNo and trDt, the salesman code and name, quantity, rate, amount and commissions, and item
 * attributes such as barcode, brand, groups, colour, article and size. Instances are filled
 * through setters or rebuilt from a Parcel via CREATOR, which calls the protected constructor.
 * That constructor and writeToParcel share one fixed field order, and that order is the only
 * structure of the parcel format. Nothing is parsed, defaulted or validated, so any field may be
 * null.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain value holder with no behaviour beyond accessors and parcelling. Two instances with equal
 * values are still distinct objects, because equals is not overridden.
 */
public class SalesManWiseDetailModel implements Parcelable {
    /**
     * Even age and the dates are kept as text, so sorting or arithmetic on them needs parsing by
     * the caller.
     */
    private String age;
    private String purchDate;
    private String docType;
    private String docSr;
    private String docNo;
    private String trDt;
    /**
     * The accessors are getsLmn and setsLmn, keeping the field's lower-case s, so callers must use
     * those exact names. The same pattern applies to getsLmnName and getiName.
     */
    private String sLmn;
    private String sLmnName;
    private String qty;
    /**
     * amt is stored on its own and is never derived here from qty and saleRate. Changing one does
     * not change the others.
     */
    private String saleRate;
    private String expExtraBilled;
    private String amt;
    /**
     * The three commission values are independent fields. totalCommission is not recomputed when
     * commission or extrCommission is set, so a caller that changes one must set the total itself.
     */
    private String commission;
    private String extrCommission;
    private String totalCommission;
    private String barcode;
    private String iName;
    private String brandName;
    private String mgrpName;
    private String sgrpName;
    private String typeName;
    private String color;
    private String articleNo;
    private String itemSize;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPurchDate() {
        return purchDate;
    }

    public void setPurchDate(String purchDate) {
        this.purchDate = purchDate;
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

    public String getTrDt() {
        return trDt;
    }

    public void setTrDt(String trDt) {
        this.trDt = trDt;
    }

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

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    public String getExpExtraBilled() {
        return expExtraBilled;
    }

    public void setExpExtraBilled(String expExtraBilled) {
        this.expExtraBilled = expExtraBilled;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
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

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    /**
     * All 24 fields are written, starting with age and purchDate, so a copy rebuilt through
     * CREATOR holds the same values the sender held.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.age);
        dest.writeString(this.purchDate);
        dest.writeString(this.docType);
        dest.writeString(this.docSr);
        dest.writeString(this.docNo);
        dest.writeString(this.trDt);
        dest.writeString(this.sLmn);
        dest.writeString(this.sLmnName);
        dest.writeString(this.qty);
        dest.writeString(this.saleRate);
        dest.writeString(this.expExtraBilled);
        dest.writeString(this.amt);
        dest.writeString(this.commission);
        dest.writeString(this.extrCommission);
        dest.writeString(this.totalCommission);
        dest.writeString(this.barcode);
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
     * Leaves all 24 fields null until setters are called.
     */
    public SalesManWiseDetailModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, starting at age. Any field added on the
     * write side needs its matching read at the same position. Otherwise every later field
     * receives its neighbour's value.
     */
    protected SalesManWiseDetailModel(Parcel in) {
        this.age = in.readString();
        this.purchDate = in.readString();
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.trDt = in.readString();
        this.sLmn = in.readString();
        this.sLmnName = in.readString();
        this.qty = in.readString();
        this.saleRate = in.readString();
        this.expExtraBilled = in.readString();
        this.amt = in.readString();
        this.commission = in.readString();
        this.extrCommission = in.readString();
        this.totalCommission = in.readString();
        this.barcode = in.readString();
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
     * The framework locates this by name, so it must stay public, static, final and named CREATOR.
     * createFromParcel simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<SalesManWiseDetailModel> CREATOR = new Parcelable.Creator<SalesManWiseDetailModel>() {
        @Override
        public SalesManWiseDetailModel createFromParcel(Parcel source) {
            return new SalesManWiseDetailModel(source);
        }

        @Override
        public SalesManWiseDetailModel[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new SalesManWiseDetailModel[size];
        }
    };
}
