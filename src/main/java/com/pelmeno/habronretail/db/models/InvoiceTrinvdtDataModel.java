/*
 * Holds one invoice row as 64 nullable strings covering document identifiers, item and grouping
 * codes and names, rates, amounts, customer and address text and tax values, and passes it between
 * Android components through a Parcel. Callers build it either with the no-argument constructor
 * plus setters, or through CREATOR, which rebuilds it from a Parcel that writeToParcel filled.
 * Those two Parcel methods share one fixed field order, and they are the only code here that
 * depends on it. No value is parsed, checked or computed, so quantities, rates and percentages
 * stay exactly as the caller's strings.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are package-private, so classes in this package can read and assign them directly without
 * the accessors, and such direct writes are still carried through the Parcel.
 */
public class InvoiceTrinvdtDataModel implements Parcelable {
    /**
     * Each field starts as null until set; Parcel.writeString and readString carry null through,
     * so an unset field is still null after a Parcel round trip.
     */
    String docTypeTrinVdt, docSrTrinVdt, docNoTrinVdt, trDt, qty, barcode, rd, slmn, mrpRate, saleRate, DPer, dis;
    /**
     * trdt here and trDt on the line above are separate fields that differ only in case, each with
     * its own accessors and its own Parcel slot, so setting one leaves the other untouched. The
     * same holds for amount versus amt, and for docType, docSr and docNo versus docTypeTrinVdt,
     * docSrTrinVdt and docNoTrinVdt.
     */
    String alterId, itemId, iName, majorGroup, mGrpName, subGroup, sGrpName, type, typeName, brand, brandName, style, styleName, itemSizeCd, itemSize, articleNo,
    color, maName, grp, sch, amount, docType, docSr, printed, delvdt, mobile, docNo, trdt, accd, subAccd, amt, desCr, rec, ret, name, cardNo;
    /**
     * These fields come last in both Parcel methods, so a new field added after GStRs in both
     * methods leaves every earlier position unchanged.
     */
    String addPer1, add1, add2, add3, add4, add5, add6, add7, add8, add9, cName, refNo, it, SlmnShortName, GStPer, GStRs;

    /**
     * Returns the stored string as set, with no percentage formatting or numeric conversion.
     */
    public String getGStPer() {
        return GStPer;
    }

    public void setGStPer(String GStPer) {
        this.GStPer = GStPer;
    }

    public String getGStRs() {
        return GStRs;
    }

    public void setGStRs(String GStRs) {
        this.GStRs = GStRs;
    }

    public String getSlmnShortName() {
        return SlmnShortName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this qualifier.
     */
    public void setSlmnShortName(String slmnShortName) {
        SlmnShortName = slmnShortName;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel holds
     * values by position, not by name. If one read is added, dropped or moved, later fields take a
     * neighbour's value. For example, removing the barcode read would leave barcode null, put the
     * barcode string into rd and the rd string into slmn, and so on down the list. The constructor
     * is protected, so code outside this package that is not a subclass must rebuild an instance
     * through CREATOR.
     */
    protected InvoiceTrinvdtDataModel(Parcel in) {
        docTypeTrinVdt = in.readString();
        docSrTrinVdt = in.readString();
        docNoTrinVdt = in.readString();
        trDt = in.readString();
        qty = in.readString();
        barcode = in.readString();
        rd = in.readString();
        slmn = in.readString();
        mrpRate = in.readString();
        saleRate = in.readString();
        DPer = in.readString();
        dis = in.readString();
        alterId = in.readString();
        itemId = in.readString();
        iName = in.readString();
        majorGroup = in.readString();
        mGrpName = in.readString();
        subGroup = in.readString();
        sGrpName = in.readString();
        type = in.readString();
        typeName = in.readString();
        brand = in.readString();
        brandName = in.readString();
        style = in.readString();
        styleName = in.readString();
        itemSizeCd = in.readString();
        itemSize = in.readString();
        articleNo = in.readString();
        color = in.readString();
        maName = in.readString();
        grp = in.readString();
        sch = in.readString();
        amount = in.readString();
        docType = in.readString();
        docSr = in.readString();
        printed = in.readString();
        delvdt = in.readString();
        mobile = in.readString();
        docNo = in.readString();
        trdt = in.readString();
        accd = in.readString();
        subAccd = in.readString();
        amt = in.readString();
        desCr = in.readString();
        rec = in.readString();
        ret = in.readString();
        name = in.readString();
        cardNo = in.readString();
        addPer1 = in.readString();
        add1 = in.readString();
        add2 = in.readString();
        add3 = in.readString();
        add4 = in.readString();
        add5 = in.readString();
        add6 = in.readString();
        add7 = in.readString();
        add8 = in.readString();
        add9 = in.readString();
        cName = in.readString();
        refNo = in.readString();
        it = in.readString();
        // SlmnShortName, GStPer and GStRs are read last because writeToParcel writes them last;
        // their accessors sitting near the top of the class have no effect on Parcel order.
        SlmnShortName = in.readString();
        GStPer = in.readString();
        GStRs = in.readString();

    }

    /**
     * Writes one string per field in the fixed order the Parcel constructor reads them. flags is
     * not used, so every call writes the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docTypeTrinVdt);
        dest.writeString(docSrTrinVdt);
        dest.writeString(docNoTrinVdt);
        dest.writeString(trDt);
        dest.writeString(qty);
        dest.writeString(barcode);
        dest.writeString(rd);
        dest.writeString(slmn);
        dest.writeString(mrpRate);
        dest.writeString(saleRate);
        dest.writeString(DPer);
        dest.writeString(dis);
        dest.writeString(alterId);
        dest.writeString(itemId);
        dest.writeString(iName);
        dest.writeString(majorGroup);
        dest.writeString(mGrpName);
        dest.writeString(subGroup);
        dest.writeString(sGrpName);
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeString(brand);
        dest.writeString(brandName);
        dest.writeString(style);
        dest.writeString(styleName);
        dest.writeString(itemSizeCd);
        dest.writeString(itemSize);
        dest.writeString(articleNo);
        dest.writeString(color);
        dest.writeString(maName);
        dest.writeString(grp);
        dest.writeString(sch);
        dest.writeString(amount);
        dest.writeString(docType);
        dest.writeString(docSr);
        // printed sits between docSr and delvdt here and in the constructor, so its Parcel
        // position is set by these two lists and not by where its accessors are declared.
        dest.writeString(printed);
        dest.writeString(delvdt);
        dest.writeString(mobile);
        dest.writeString(docNo);
        dest.writeString(trdt);
        dest.writeString(accd);
        dest.writeString(subAccd);
        dest.writeString(amt);
        dest.writeString(desCr);
        dest.writeString(rec);
        dest.writeString(ret);
        dest.writeString(name);
        dest.writeString(cardNo);
        dest.writeString(addPer1);
        dest.writeString(add1);
        dest.writeString(add2);
        dest.writeString(add3);
        dest.writeString(add4);
        dest.writeString(add5);
        dest.writeString(add6);
        dest.writeString(add7);
        dest.writeString(add8);
        dest.writeString(add9);
        dest.writeString(cName);
        dest.writeString(refNo);
        dest.writeString(it);
        dest.writeString(SlmnShortName);
        dest.writeString(GStPer);
        dest.writeString(GStRs);
    }

    /**
     * CREATOR must be a public static field with exactly this name, because Android's Parcel
     * machinery looks it up when unparcelling. Nothing in this class refers to it, hence the
     * suppressed unused warning.
     */
    @SuppressWarnings("unused")
    public static final Creator<InvoiceTrinvdtDataModel> CREATOR = new Creator<InvoiceTrinvdtDataModel>() {
        @Override
        public InvoiceTrinvdtDataModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes 64 strings starting from the
            // Parcel's current read position.
            return new InvoiceTrinvdtDataModel(in);
        }

        @Override
        public InvoiceTrinvdtDataModel[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null, for code
            // that unparcels arrays of this type.
            return new InvoiceTrinvdtDataModel[size];
        }
    };

    /**
     * Leaves all 64 fields null; callers set what they need through the setters before using or
     * parcelling the object.
     */
    public InvoiceTrinvdtDataModel() {

    }

    public String getDocTypeTrinVdt() {
        return docTypeTrinVdt;
    }

    public void setDocTypeTrinVdt(String docTypeTrinVdt) {
        this.docTypeTrinVdt = docTypeTrinVdt;
    }

    public String getDocSrTrinVdt() {
        return docSrTrinVdt;
    }

    public void setDocSrTrinVdt(String docSrTrinVdt) {
        this.docSrTrinVdt = docSrTrinVdt;
    }

    public String getDocNoTrinVdt() {
        return docNoTrinVdt;
    }

    public void setDocNoTrinVdt(String docNoTrinVdt) {
        this.docNoTrinVdt = docNoTrinVdt;
    }

    /**
     * Returns amount, not amt; the two are independent strings with separate Parcel slots.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns trDt with a capital D; getTrdt further down returns the separate trdt field.
     */
    public String getTrDt() {
        return trDt;
    }

    public void setTrDt(String trDt) {
        this.trDt = trDt;
    }

    /**
     * Quantity stays text, so callers must parse it and handle null or non-numeric values
     * themselves.
     */
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public String getSlmn() {
        return slmn;
    }

    public void setSlmn(String slmn) {
        this.slmn = slmn;
    }

    public String getMrpRate() {
        return mrpRate;
    }

    public void setMrpRate(String mrpRate) {
        this.mrpRate = mrpRate;
    }

    public String getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(String saleRate) {
        this.saleRate = saleRate;
    }

    /**
     * Accessor names keep the field spelling, so DPer yields getDPer and iName yields getiName;
     * renaming either breaks callers that use these exact method names.
     */
    public String getDPer() {
        return DPer;
    }

    public void setDPer(String DPer) {
        this.DPer = DPer;
    }

    public String getAlterId() {
        return alterId;
    }

    public void setAlterId(String alterId) {
        this.alterId = alterId;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getiName() {
        return iName;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public String getMajorGroup() {
        return majorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        this.majorGroup = majorGroup;
    }

    public String getmGrpName() {
        return mGrpName;
    }

    public void setmGrpName(String mGrpName) {
        this.mGrpName = mGrpName;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getsGrpName() {
        return sGrpName;
    }

    public void setsGrpName(String sGrpName) {
        this.sGrpName = sGrpName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getItemSizeCd() {
        return itemSizeCd;
    }

    public void setItemSizeCd(String itemSizeCd) {
        this.itemSizeCd = itemSizeCd;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getMaName() {
        return maName;
    }

    public void setMaName(String maName) {
        this.maName = maName;
    }

    public String getSch() {
        return sch;
    }

    public void setSch(String sch) {
        this.sch = sch;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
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

    public String getDelvdt() {
        return delvdt;
    }

    public void setDelvdt(String delvdt) {
        this.delvdt = delvdt;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    /**
     * Returns trdt with a lower-case d, the field parcelled between docNo and accd, distinct from
     * trDt.
     */
    public String getTrdt() {
        return trdt;
    }

    public void setTrdt(String trdt) {
        this.trdt = trdt;
    }

    public String getSubAccd() {
        return subAccd;
    }

    public void setSubAccd(String subAccd) {
        this.subAccd = subAccd;
    }

    public String getAccd() {
        return accd;
    }

    public void setAccd(String accd) {
        this.accd = accd;
    }

    /**
     * Returns amt, which is separate from the amount field and its accessors.
     */
    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getDesCr() {
        return desCr;
    }

    public void setDesCr(String desCr) {
        this.desCr = desCr;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAddPer1() {
        return addPer1;
    }

    public void setAddPer1(String addPer1) {
        this.addPer1 = addPer1;
    }

    public String getAdd1() {
        return add1;
    }

    public void setAdd1(String add1) {
        this.add1 = add1;
    }

    public String getAdd2() {
        return add2;
    }

    public void setAdd2(String add2) {
        this.add2 = add2;
    }

    public String getAdd3() {
        return add3;
    }

    public void setAdd3(String add3) {
        this.add3 = add3;
    }

    public String getAdd4() {
        return add4;
    }

    public void setAdd4(String add4) {
        this.add4 = add4;
    }

    public String getAdd5() {
        return add5;
    }

    public void setAdd5(String add5) {
        this.add5 = add5;
    }

    public String getAdd6() {
        return add6;
    }

    public void setAdd6(String add6) {
        this.add6 = add6;
    }

    /**
     * The add8 accessors are declared before add7's, but both Parcel methods still handle add7
     * before add8.
     */
    public String getAdd8() {
        return add8;
    }

    public void setAdd8(String add8) {
        this.add8 = add8;
    }

    public String getAdd7() {
        return add7;
    }

    public void setAdd7(String add7) {
        this.add7 = add7;
    }

    public String getAdd9() {
        return add9;
    }

    public void setAdd9(String add9) {
        this.add9 = add9;
    }

    public String getcName() {return cName;}

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    /**
     * Returns 0 because no field is a file descriptor, and CONTENTS_FILE_DESCRIPTOR is the only
     * flag this method can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
