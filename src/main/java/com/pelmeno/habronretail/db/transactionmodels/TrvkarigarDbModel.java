/*
 * Holds one row of the trvkarigar table as 28 String fields, any of which may be null. The fields
 * have paired getters and setters with no conversion or validation. For DbModel the class supplies
 * its table name and the CREATE statement kept in TrvKarigar, and its id methods are fixed: setId
 * keeps nothing and getId returns 0. For Parcelable, writeToParcel writes the fields in
 * declaration order and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The two must stay in step, because a Parcel identifies values only by position.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.TrvKarigar;
import com.pelmeno.habronretail.utils.db.DbModel;

public class TrvkarigarDbModel implements Parcelable, DbModel {
    /**
     * The fields have no access modifier, so any class in this package can read or assign them
     * directly and skip the setters. Because the setters only assign, the result is the same
     * either way.
     */
    String IDocType;
    String IDocSr;
    String IDocNo;
    String AcCd;
    String SubAcCd;
    String KarCode;
    String IssueDate;
    String ExpDeliveryDt;
    String ExpRecDtFrmKarigar;
    String alterCode;
    String Barcode;
    String Rate;
    String Amount;
    String RDocType;
    String RDocSr;
    String RDocNo;
    String DocType;
    String DocSr;
    String DocNo;
    String it;
    String ut;
    String RDate;
    String ext;
    String custcode;
    String DelvToCustOnDt;
    String Delvuuid;
    String delvMob;
    String delvName;


    public String getIDocType() {
        return IDocType;
    }

    public void setIDocType(String IDocType) {
        this.IDocType = IDocType;
    }

    public String getIDocSr() {
        return IDocSr;
    }

    public void setIDocSr(String IDocSr) {
        this.IDocSr = IDocSr;
    }

    public String getIDocNo() {
        return IDocNo;
    }

    public void setIDocNo(String IDocNo) {
        this.IDocNo = IDocNo;
    }

    public String getAcCd() {
        return AcCd;
    }

    /**
     * The parameter is lower camel case and the field is upper camel case, so the bare assignment
     * reaches the field without this. If the parameter were named AcCd, it would shadow the field
     * and the assignment would leave the field unchanged.
     */
    public void setAcCd(String acCd) {
        AcCd = acCd;
    }

    public String getSubAcCd() {
        return SubAcCd;
    }

    public void setSubAcCd(String subAcCd) {
        SubAcCd = subAcCd;
    }

    public String getKarCode() {
        return KarCode;
    }

    public void setKarCode(String karCode) {
        KarCode = karCode;
    }

    public String getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(String issueDate) {
        IssueDate = issueDate;
    }

    public String getExpDeliveryDt() {
        return ExpDeliveryDt;
    }

    public void setExpDeliveryDt(String expDeliveryDt) {
        ExpDeliveryDt = expDeliveryDt;
    }

    public String getExpRecDtFrmKarigar() {
        return ExpRecDtFrmKarigar;
    }

    public void setExpRecDtFrmKarigar(String expRecDtFrmKarigar) {
        ExpRecDtFrmKarigar = expRecDtFrmKarigar;
    }

    public String getAlterCode() {
        return alterCode;
    }

    public void setAlterCode(String alterCode) {
        this.alterCode = alterCode;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getRDocType() {
        return RDocType;
    }

    public void setRDocType(String RDocType) {
        this.RDocType = RDocType;
    }

    public String getRDocSr() {
        return RDocSr;
    }

    public void setRDocSr(String RDocSr) {
        this.RDocSr = RDocSr;
    }

    public String getRDocNo() {
        return RDocNo;
    }

    public void setRDocNo(String RDocNo) {
        this.RDocNo = RDocNo;
    }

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

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    public String getRDate() {
        return RDate;
    }

    public void setRDate(String RDate) {
        this.RDate = RDate;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCustcode() {
        return custcode;
    }

    public void setCustcode(String custcode) {
        this.custcode = custcode;
    }

    public String getDelvToCustOnDt() {
        return DelvToCustOnDt;
    }

    public void setDelvToCustOnDt(String delvToCustOnDt) {
        DelvToCustOnDt = delvToCustOnDt;
    }

    public String getDelvuuid() {
        return Delvuuid;
    }

    public void setDelvuuid(String delvuuid) {
        Delvuuid = delvuuid;
    }

    public String getDelvMob() {
        return delvMob;
    }

    public void setDelvMob(String delvMob) {
        this.delvMob = delvMob;
    }

    public String getDelvName() {
        return delvName;
    }

    public void setDelvName(String delvName) {
        this.delvName = delvName;
    }


    /**
     * Writes 28 strings in declaration order, IDocType first and delvName last, with no names or
     * count. A null field is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.IDocType);
        dest.writeString(this.IDocSr);
        dest.writeString(this.IDocNo);
        dest.writeString(this.AcCd);
        dest.writeString(this.SubAcCd);
        dest.writeString(this.KarCode);
        dest.writeString(this.IssueDate);
        dest.writeString(this.ExpDeliveryDt);
        dest.writeString(this.ExpRecDtFrmKarigar);
        dest.writeString(this.alterCode);
        dest.writeString(this.Barcode);
        dest.writeString(this.Rate);
        dest.writeString(this.Amount);
        dest.writeString(this.RDocType);
        dest.writeString(this.RDocSr);
        dest.writeString(this.RDocNo);
        // DocType, DocSr and DocNo follow the R-prefixed trio here, and they must follow it in the
        // constructor too. Swapping the two trios in only one method would exchange their values
        // on every round trip.
        dest.writeString(this.DocType);
        dest.writeString(this.DocSr);
        dest.writeString(this.DocNo);
        dest.writeString(this.it);
        dest.writeString(this.ut);
        dest.writeString(this.RDate);
        dest.writeString(this.ext);
        dest.writeString(this.custcode);
        dest.writeString(this.DelvToCustOnDt);
        dest.writeString(this.Delvuuid);
        dest.writeString(this.delvMob);
        dest.writeString(this.delvName);
    }

    /**
     * Leaves all 28 fields null, to be filled through the setters or by direct field access.
     */
    public TrvkarigarDbModel() {
    }

    /**
     * Reads one string per field, in the exact order writeToParcel wrote them. There is no length
     * or name check, so an ordering mismatch puts values in the wrong fields instead of throwing.
     */
    protected TrvkarigarDbModel(Parcel in) {
        this.IDocType = in.readString();
        this.IDocSr = in.readString();
        this.IDocNo = in.readString();
        this.AcCd = in.readString();
        this.SubAcCd = in.readString();
        this.KarCode = in.readString();
        this.IssueDate = in.readString();
        this.ExpDeliveryDt = in.readString();
        this.ExpRecDtFrmKarigar = in.readString();
        this.alterCode = in.readString();
        this.Barcode = in.readString();
        this.Rate = in.readString();
        this.Amount = in.readString();
        this.RDocType = in.readString();
        this.RDocSr = in.readString();
        this.RDocNo = in.readString();
        this.DocType = in.readString();
        this.DocSr = in.readString();
        this.DocNo = in.readString();
        this.it = in.readString();
        this.ut = in.readString();
        this.RDate = in.readString();
        this.ext = in.readString();
        this.custcode = in.readString();
        this.DelvToCustOnDt = in.readString();
        this.Delvuuid = in.readString();
        this.delvMob = in.readString();
        this.delvName = in.readString();
    }

    /**
     * Returns the constant from TrvKarigar; this class's fields do not shape that statement, so a
     * new field needs a matching change there.
     */
    @Override
    public String getCreateStatement() {
        return TrvKarigar.CREATE_TABLE;
    }

    /**
     * Discards its argument, because the model has no id field.
     */
    @Override
    public void setId(int id) {

    }

    @Override
    public int getId() {
        // Returns 0 no matter what setId received.
        return 0;
    }

    /**
     * The table name is a literal kept separately from TrvKarigar.CREATE_TABLE. Nothing here
     * checks that the two refer to the same table.
     */
    @Override
    public String getTableName() {
        return "trvkarigar";
    }

    @Override
    public int describeContents() {
        // Only strings are written, so the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android's Parcelable mechanism finds this field by the name CREATOR to rebuild instances, so
     * it must stay public, static and named exactly that.
     */
    public static final Parcelable.Creator<TrvkarigarDbModel> CREATOR = new Parcelable.Creator<TrvkarigarDbModel>() {
        @Override
        public TrvkarigarDbModel createFromParcel(Parcel source) {
            return new TrvkarigarDbModel(source);
        }

        @Override
        public TrvkarigarDbModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; no elements are created
            // here.
            return new TrvkarigarDbModel[size];
        }
    };
}
