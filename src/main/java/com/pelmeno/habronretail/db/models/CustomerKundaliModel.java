/*
 * Carries one record of twenty-one String fields. These cover document identifiers (DocNo, DocSr,
 * DocType, RefNo), Trdt, amounts and rates, item attributes such as size, article number, colour,
 * type, brand, style and MGrpName, plus AfterDays, Uuid, Col1 and Col2. Getters and setters only
 * store and return references, with no conversion or checks, so values such as Amt or MrpRate
 * arrive and leave as text. Parceling writes AfterDays first and MGrpName last, and the Parcel
 * constructor reads in that exact order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerKundaliModel implements Parcelable {
    public String getAfterDays() {
        return AfterDays;
    }

    public void setAfterDays(String afterDays) {
        AfterDays = afterDays;
    }

    /**
     * Declared apart from the other fields but serialized first. It must stay first in both
     * writeToParcel and the Parcel constructor.
     */
    private String AfterDays;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public String getTrdt() {
        return Trdt;
    }

    public void setTrdt(String trdt) {
        Trdt = trdt;
    }

    public String getAmt() {
        return Amt;
    }

    public void setAmt(String amt) {
        Amt = amt;
    }

    public String getCol2() {
        return Col2;
    }

    public void setCol2(String col2) {
        Col2 = col2;
    }

    public String getCol1() {
        return Col1;
    }

    public void setCol1(String col1) {
        Col1 = col1;
    }

    public String getMrpRate() {
        return MrpRate;
    }

    public void setMrpRate(String mrpRate) {
        MrpRate = mrpRate;
    }

    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String saleRate) {
        SaleRate = saleRate;
    }

    public String getBillAddLess() {
        return BillAddLess;
    }

    public void setBillAddLess(String billAddLess) {
        BillAddLess = billAddLess;
    }

    public String getIname() {
        return Iname;
    }

    public void setIname(String iname) {
        Iname = iname;
    }

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String articleNo) {
        ArticleNo = articleNo;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getUuid() {
        return Uuid;
    }

    public void setUuid(String uuid) {
        Uuid = uuid;
    }

    public String getStyleName() {
        return StyleName;
    }

    public void setStyleName(String styleName) {
        StyleName = styleName;
    }

    public String getMGrpName() {
        return MGrpName;
    }

    public void setMGrpName(String MGrpName) {
        this.MGrpName = MGrpName;
    }

    /**
     * The order of these declarations does not affect parceling. Only the sequence in
     * writeToParcel and the Parcel constructor matters.
     */
    private String DocNo;
    private String DocSr;
    private String DocType;
    private String RefNo;
    private String Trdt;
    private String Amt;
    private String Col2;
    private String Col1;
    private String MrpRate;
    private String SaleRate;
    private String BillAddLess;
    private String Iname;
    private String ItemSize;
    private String ArticleNo;
    private String Color;
    private String TypeName;
    private String BrandName;
    private String Uuid;
    private String StyleName;
    private String MGrpName;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are twenty-one writes, one per field. A new field needs a write here and a read at
        // the same position in the Parcel constructor; otherwise every later field shifts by one.
        dest.writeString(AfterDays);
        dest.writeString(DocNo);
        dest.writeString(DocSr);
        dest.writeString(DocType);
        dest.writeString(RefNo);
        dest.writeString(Trdt);
        dest.writeString(Amt);
        // Col2 is written before Col1. Swapping them in one method but not the other would
        // silently exchange their values.
        dest.writeString(Col2);
        dest.writeString(Col1);
        dest.writeString(MrpRate);
        dest.writeString(SaleRate);
        dest.writeString(BillAddLess);
        dest.writeString(Iname);
        dest.writeString(ItemSize);
        dest.writeString(ArticleNo);
        dest.writeString(Color);
        dest.writeString(TypeName);
        dest.writeString(BrandName);
        dest.writeString(Uuid);
        dest.writeString(StyleName);
        dest.writeString(MGrpName);
    }

    @Override
    public int describeContents() {
        // Zero, because the flattened data holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android uses this to rebuild instances. newArray returns an array whose slots are all null.
     */
    public static final Creator<CustomerKundaliModel> CREATOR = new Creator<CustomerKundaliModel>() {
        @Override
        public CustomerKundaliModel createFromParcel(Parcel in) {
            return new CustomerKundaliModel(in);
        }

        @Override
        public CustomerKundaliModel[] newArray(int size) {
            return new CustomerKundaliModel[size];
        }
    };

    /**
     * Leaves all twenty-one fields null.
     */
    public CustomerKundaliModel() {
    }

    /**
     * Reads the same twenty-one strings in the order writeToParcel wrote them. For example, the
     * seventh string read becomes Amt because Amt was the seventh written, after AfterDays, DocNo,
     * DocSr, DocType, RefNo and Trdt.
     */
    protected CustomerKundaliModel(Parcel in) {
        AfterDays = in.readString();
        DocNo = in.readString();
        DocSr = in.readString();
        DocType = in.readString();
        RefNo = in.readString();
        Trdt = in.readString();
        Amt = in.readString();
        Col2 = in.readString();
        // Col1 is read ninth, after Col2, matching the write sequence.
        Col1 = in.readString();
        MrpRate = in.readString();
        SaleRate = in.readString();
        BillAddLess = in.readString();
        Iname = in.readString();
        ItemSize = in.readString();
        ArticleNo = in.readString();
        Color = in.readString();
        TypeName = in.readString();
        BrandName = in.readString();
        Uuid = in.readString();
        StyleName = in.readString();
        MGrpName = in.readString();
    }
}
