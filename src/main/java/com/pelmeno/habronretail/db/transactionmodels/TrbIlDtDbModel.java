/*
 * Holds one row of table "trbildt" as twelve string fields: docType, docSr and docNo, then colOne,
 * colTwo, dt, exp, gd, it, prtPraTe, prtBraTe and custCode. It can be stored through the DbModel
 * contract and passed as a Parcel. Every value is kept as a String, so any numeric or date
 * handling is left to callers. writeToParcel and the Parcel constructor both follow declaration
 * order exactly, and CREATOR is how Android reaches that constructor.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.TrbILDt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class TrbIlDtDbModel implements Parcelable,DbModel {
    private String docType;
    private String docSr;
    private String docNo;
    private String colOne;
    private String colTwo;
    private String dt;
    private String exp;
    private String gd;
    private String it;
    private String prtPraTe;
    private String prtBraTe;
    /**
     * custCode is declared last and is also written and read last in the Parcel layout, after
     * prtBraTe.
     */
    private String custCode;

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * No id is stored: getId always returns 0 and setId ignores its argument.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // Lowercase literal table name, kept separate from TrbILDt.CREATE_TABLE; a rename has to
        // be made in both places.
        return "trbildt";
    }

    @Override
    public String getCreateStatement() {
        return TrbILDt.CREATE_TABLE;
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

    public String getColOne() {
        return colOne;
    }

    public void setColOne(String colOne) {
        this.colOne = colOne;
    }

    public String getColTwo() {
        return colTwo;
    }

    public void setColTwo(String colTwo) {
        this.colTwo = colTwo;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getPrtPraTe() {
        return prtPraTe;
    }

    public void setPrtPraTe(String prtPraTe) {
        this.prtPraTe = prtPraTe;
    }

    public String getPrtBraTe() {
        return prtBraTe;
    }

    public void setPrtBraTe(String prtBraTe) {
        this.prtBraTe = prtBraTe;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve fields in declaration order. A new field must go in at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docType);
        dest.writeString(this.docSr);
        dest.writeString(this.docNo);
        dest.writeString(this.colOne);
        dest.writeString(this.colTwo);
        dest.writeString(this.dt);
        dest.writeString(this.exp);
        dest.writeString(this.gd);
        dest.writeString(this.it);
        dest.writeString(this.prtPraTe);
        dest.writeString(this.prtBraTe);
        dest.writeString(this.custCode);
    }

    public TrbIlDtDbModel() {
    }

    /**
     * Mirrors writeToParcel with one read per field. Every slot is a string, so a mismatched order
     * would put values into the wrong fields without raising any error; for example, swapping the
     * dt and exp reads would exchange their contents.
     */
    protected TrbIlDtDbModel(Parcel in) {
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.colOne = in.readString();
        this.colTwo = in.readString();
        this.dt = in.readString();
        this.exp = in.readString();
        this.gd = in.readString();
        this.it = in.readString();
        this.prtPraTe = in.readString();
        this.prtBraTe = in.readString();
        this.custCode = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected constructor, and
     * it calls newArray to allocate a typed array of nulls.
     */
    public static final Parcelable.Creator<TrbIlDtDbModel> CREATOR = new Parcelable.Creator<TrbIlDtDbModel>() {
        @Override
        public TrbIlDtDbModel createFromParcel(Parcel source) {
            return new TrbIlDtDbModel(source);
        }

        @Override
        public TrbIlDtDbModel[] newArray(int size) {
            return new TrbIlDtDbModel[size];
        }
    };
}
