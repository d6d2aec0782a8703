/*
 * Holds one row of table "trinvdt" as fifty string fields, from docType, docSr and docNo through
 * fields such as GstPer, HsnCode and TotGrs, for storage through DbModel and transfer as a Parcel.
 * Every value, even those that look numeric, is kept as text, so this class does no arithmetic or
 * validation. There is no id field: getId is fixed at 0. The Parcel writer and reader go through
 * all fields in declaration order, and a new field has to be added at the same position in both.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.TriNvDt;
import com.pelmeno.habronretail.utils.db.DbModel;

public class TriNvDtDbModel implements Parcelable,DbModel {
    /**
     * The order of these declarations is the order that writeToParcel and the Parcel constructor
     * use, so docType is the first value in the stream.
     */
    private String docType;
    private String docSr;
    private String docNo;
    private String trDt;
    private String colOne;
    private String colTwo;
    private String colThree;
    private String mrpRate;
    private String saleRate;
    private String dPer;
    private String dis;
    private String expExtraBilled;
    private String expExtraNB;
    private String rd;
    private String sLmn;
    private String helpPerson;
    private String nArr;
    private String lineId;
    private String iid;
    private String fcd;
    private String fBnoSr;
    private String fBno;
    private String tempIde;
    private String tempIdeOne;
    private String cando;
    private String alterId;
    private String gd;
    private String ca;
    private String cra;
    private String cha;
    private String ba;
    private String grp;
    private String sch;
    private String custCode;

    /**
     * ext and it sit between custCode and LineAmt, both here and in the Parcel layout. custCode is
     * the 34th value, so ext is the 35th and it is the 36th.
     */
    private String ext;
    private String it;

    /**
     * From here on, field names start with a capital letter, so most setters below assign them
     * without this. and rely on the parameter name differing only in case (lineAmt versus
     * LineAmt).
     */
    private String LineAmt;
    private String GstPer;
    private String GstRs;
    private String HsnCode;
    private String ItemExtraNarration;
    private String itmchk;
    private String GradeLinePer;
    private String GradeLineRs;
    private String AR;
    private String EffGRtOnOne;
    private String EffGRsOnOne;
    private String OnRt;
    private String TotGrs;
    private String Ut;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getLineAmt() {
        return LineAmt;
    }

    /**
     * The field is assigned directly. If the parameter were renamed to LineAmt, this line would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setLineAmt(String lineAmt) {
        LineAmt = lineAmt;
    }

    public String getGstPer() {
        return GstPer;
    }

    public void setGstPer(String gstPer) {
        GstPer = gstPer;
    }

    public String getGstRs() {
        return GstRs;
    }

    public void setGstRs(String gstRs) {
        GstRs = gstRs;
    }

    public String getHsnCode() {
        return HsnCode;
    }

    public void setHsnCode(String hsnCode) {
        HsnCode = hsnCode;
    }

    public String getItemExtraNarration() {
        return ItemExtraNarration;
    }

    public void setItemExtraNarration(String itemExtraNarration) {
        ItemExtraNarration = itemExtraNarration;
    }

    public String getItmchk() {
        return itmchk;
    }

    /**
     * itmchk is the one lowercase name in the capitalized group, so its setter needs this. to
     * reach the field.
     */
    public void setItmchk(String itmchk) {
        this.itmchk = itmchk;
    }

    public String getGradeLinePer() {
        return GradeLinePer;
    }

    public void setGradeLinePer(String gradeLinePer) {
        GradeLinePer = gradeLinePer;
    }

    public String getGradeLineRs() {
        return GradeLineRs;
    }

    public void setGradeLineRs(String gradeLineRs) {
        GradeLineRs = gradeLineRs;
    }

    public String getAR() {
        return AR;
    }

    /**
     * The parameter has the same name as the field, so this. is required here; without it, the
     * assignment would not change the field.
     */
    public void setAR(String AR) {
        this.AR = AR;
    }

    public String getEffGRtOnOne() {
        return EffGRtOnOne;
    }

    public void setEffGRtOnOne(String effGRtOnOne) {
        EffGRtOnOne = effGRtOnOne;
    }

    public String getEffGRsOnOne() {
        return EffGRsOnOne;
    }

    public void setEffGRsOnOne(String effGRsOnOne) {
        EffGRsOnOne = effGRsOnOne;
    }

    public String getOnRt() {
        return OnRt;
    }

    public void setOnRt(String onRt) {
        OnRt = onRt;
    }

    public String getTotGrs() {
        return TotGrs;
    }

    public void setTotGrs(String totGrs) {
        TotGrs = totGrs;
    }

    public String getUt() {
        return Ut;
    }

    public void setUt(String ut) {
        Ut = ut;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * No id is stored: getId always returns 0 and setId discards its argument.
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
        // This literal table name is separate from TriNvDt.CREATE_TABLE, so a rename has to be
        // made in both places.
        return "trinvdt";
    }

    @Override
    public String getCreateStatement() {
        return TriNvDt.CREATE_TABLE;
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

    public String getColThree() {
        return colThree;
    }

    public void setColThree(String colThree) {
        this.colThree = colThree;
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
     * The accessor keeps the field's lowercase second letter (getdPer, not getDPer), and getsLmn,
     * getnArr, getfBnoSr and getfBno below do the same, so callers must use these exact spellings.
     */
    public String getdPer() {
        return dPer;
    }

    public void setdPer(String dPer) {
        this.dPer = dPer;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public String getExpExtraBilled() {
        return expExtraBilled;
    }

    public void setExpExtraBilled(String expExtraBilled) {
        this.expExtraBilled = expExtraBilled;
    }

    public String getExpExtraNB() {
        return expExtraNB;
    }

    public void setExpExtraNB(String expExtraNB) {
        this.expExtraNB = expExtraNB;
    }

    public String getRd() {
        return rd;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public String getsLmn() {
        return sLmn;
    }

    public void setsLmn(String sLmn) {
        this.sLmn = sLmn;
    }

    public String getHelpPerson() {
        return helpPerson;
    }

    public void setHelpPerson(String helpPerson) {
        this.helpPerson = helpPerson;
    }

    public String getnArr() {
        return nArr;
    }

    public void setnArr(String nArr) {
        this.nArr = nArr;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getFcd() {
        return fcd;
    }

    public void setFcd(String fcd) {
        this.fcd = fcd;
    }

    public String getfBnoSr() {
        return fBnoSr;
    }

    public void setfBnoSr(String fBnoSr) {
        this.fBnoSr = fBnoSr;
    }

    public String getfBno() {
        return fBno;
    }

    public void setfBno(String fBno) {
        this.fBno = fBno;
    }

    public String getTempIde() {
        return tempIde;
    }

    public void setTempIde(String tempIde) {
        this.tempIde = tempIde;
    }

    public String getTempIdeOne() {
        return tempIdeOne;
    }

    public void setTempIdeOne(String tempIdeOne) {
        this.tempIdeOne = tempIdeOne;
    }

    public String getCando() {
        return cando;
    }

    public void setCando(String cando) {
        this.cando = cando;
    }

    public String getAlterId() {
        return alterId;
    }

    public void setAlterId(String alterId) {
        this.alterId = alterId;
    }

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public String getCa() {
        return ca;
    }

    public void setCa(String ca) {
        this.ca = ca;
    }

    public String getCra() {
        return cra;
    }

    public void setCra(String cra) {
        this.cra = cra;
    }

    public String getCha() {
        return cha;
    }

    public void setCha(String cha) {
        this.cha = cha;
    }

    public String getBa() {
        return ba;
    }

    public void setBa(String ba) {
        this.ba = ba;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getSch() {
        return sch;
    }

    public void setSch(String sch) {
        this.sch = sch;
    }

    /**
     * Leaves all fifty fields null until the setters or the Parcel constructor fill them.
     */
    public TriNvDtDbModel() {
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifty fields as strings in declaration order. For example, custCode is the 34th
     * value and Ut is the 50th, and the Parcel constructor must read them at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.docType);
        dest.writeString(this.docSr);
        dest.writeString(this.docNo);
        dest.writeString(this.trDt);
        dest.writeString(this.colOne);
        dest.writeString(this.colTwo);
        dest.writeString(this.colThree);
        dest.writeString(this.mrpRate);
        dest.writeString(this.saleRate);
        dest.writeString(this.dPer);
        dest.writeString(this.dis);
        dest.writeString(this.expExtraBilled);
        dest.writeString(this.expExtraNB);
        dest.writeString(this.rd);
        dest.writeString(this.sLmn);
        dest.writeString(this.helpPerson);
        dest.writeString(this.nArr);
        dest.writeString(this.lineId);
        dest.writeString(this.iid);
        dest.writeString(this.fcd);
        dest.writeString(this.fBnoSr);
        dest.writeString(this.fBno);
        dest.writeString(this.tempIde);
        dest.writeString(this.tempIdeOne);
        dest.writeString(this.cando);
        dest.writeString(this.alterId);
        dest.writeString(this.gd);
        dest.writeString(this.ca);
        dest.writeString(this.cra);
        dest.writeString(this.cha);
        dest.writeString(this.ba);
        dest.writeString(this.grp);
        dest.writeString(this.sch);
        dest.writeString(this.custCode);
        dest.writeString(this.ext);
        dest.writeString(this.it);
        // The capitalized group starts here with LineAmt as the 37th value and ends with Ut as the
        // 50th. Adding new fields after Ut on both sides keeps every existing position unchanged.
        dest.writeString(this.LineAmt);
        dest.writeString(this.GstPer);
        dest.writeString(this.GstRs);
        dest.writeString(this.HsnCode);
        dest.writeString(this.ItemExtraNarration);
        dest.writeString(this.itmchk);
        dest.writeString(this.GradeLinePer);
        dest.writeString(this.GradeLineRs);
        dest.writeString(this.AR);
        dest.writeString(this.EffGRtOnOne);
        dest.writeString(this.EffGRsOnOne);
        dest.writeString(this.OnRt);
        dest.writeString(this.TotGrs);
        dest.writeString(this.Ut);
    }

    /**
     * Each readString takes the next value in the stream, so this list must match writeToParcel
     * line for line. Dropping the LineAmt read, for instance, would put the LineAmt text into
     * GstPer and leave every later field one slot off.
     */
    protected TriNvDtDbModel(Parcel in) {
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.trDt = in.readString();
        this.colOne = in.readString();
        this.colTwo = in.readString();
        this.colThree = in.readString();
        this.mrpRate = in.readString();
        this.saleRate = in.readString();
        this.dPer = in.readString();
        this.dis = in.readString();
        this.expExtraBilled = in.readString();
        this.expExtraNB = in.readString();
        this.rd = in.readString();
        this.sLmn = in.readString();
        this.helpPerson = in.readString();
        this.nArr = in.readString();
        this.lineId = in.readString();
        this.iid = in.readString();
        this.fcd = in.readString();
        this.fBnoSr = in.readString();
        this.fBno = in.readString();
        this.tempIde = in.readString();
        this.tempIdeOne = in.readString();
        this.cando = in.readString();
        this.alterId = in.readString();
        this.gd = in.readString();
        this.ca = in.readString();
        this.cra = in.readString();
        this.cha = in.readString();
        this.ba = in.readString();
        this.grp = in.readString();
        this.sch = in.readString();
        this.custCode = in.readString();
        this.ext = in.readString();
        this.it = in.readString();
        this.LineAmt = in.readString();
        this.GstPer = in.readString();
        this.GstRs = in.readString();
        this.HsnCode = in.readString();
        this.ItemExtraNarration = in.readString();
        this.itmchk = in.readString();
        this.GradeLinePer = in.readString();
        this.GradeLineRs = in.readString();
        this.AR = in.readString();
        this.EffGRtOnOne = in.readString();
        this.EffGRsOnOne = in.readString();
        this.OnRt = in.readString();
        this.TotGrs = in.readString();
        this.Ut = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the protected
     * constructor above.
     */
    public static final Parcelable.Creator<TriNvDtDbModel> CREATOR = new Parcelable.Creator<TriNvDtDbModel>() {
        @Override
        public TriNvDtDbModel createFromParcel(Parcel source) {
            return new TriNvDtDbModel(source);
        }

        // Only allocates an array of the requested size; its elements stay null until the platform
        // fills them.
        @Override
        public TriNvDtDbModel[] newArray(int size) {
            return new TriNvDtDbModel[size];
        }
    };
}
