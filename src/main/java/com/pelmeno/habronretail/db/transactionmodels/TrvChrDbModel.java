/*
 * Holds one row of the trvchr table as 67 String fields, any of which may be null. Each field has
 * a getter and setter that do no conversion or validation. Through DbModel the class reports its
 * table name and hands over the CREATE statement kept in TrvChr, while its id methods are fixed:
 * setId keeps nothing and getId returns 0. Through Parcelable an instance can be passed between
 * Android components: writeToParcel writes every field as a string in one fixed sequence, and the
 * Parcel constructor, reached via CREATOR, reads them back in that same sequence. The two
 * sequences must stay identical, because a Parcel carries values by position, not by name.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.TrvChr;
import com.pelmeno.habronretail.utils.db.DbModel;

/** TrvChr model class */
public class TrvChrDbModel implements Parcelable, DbModel {

    /**
     * Every column is held as a String, including the ones that look like dates, amounts or flags,
     * so callers do their own parsing and formatting. Any field may be null, and every field is
     * null after the no-argument constructor.
     */
    private String docType;
    private String docSr;
    private String docNo;
    private String trDt;
    private String acCd;
    private String subAccD;
    private String amt;
    private String desCr;
    private String printed;
    private String machine;
    private String counter;
    private String ope;
    private String edt;
    private String exp;
    private String pbNo;
    private String pbDt;
    private String hasTe;
    private String dusEr;
    private String ddt;
    private String rec;
    private String ret;
    private String recordId;
    private String cardNo;
    private String dueDt;
    private String mobile;
    private String name;
    private String delVdt;
    private String addPerOne;
    private String addOne;
    private String addTwo;
    private String addThree;
    private String addPerFour;
    private String addFour;
    private String addFive;
    private String addSix;
    private String addPerSeven;
    private String addSeven;
    private String addEight;
    private String addNine;
    private String ef;
    private String gdn;
    private String conVtoType;
    private String conVtoSr;
    private String conVtOno;
    private String tempPiDe;
    private String tempIntOne;
    private String canDo;
    private String ealPerOne;
    private String ealAddOne;
    private String ealAddTwo;
    private String ealAddThree;
    private String ealAddFour;
    private String ealAddFive;
    private String ealPerTwo;
    private String ealLessOne;
    private String ealLessTwo;
    private String ealLessThree;
    private String refNo;
    private String uuidOne;
    private String uuidTwo;
    private String uuidThree;
    private String uuidFour;
    private String uuidFive;
    private String cno;
    private String it;
    private String ut;
    /**
     * Declared last, and also written and read last in the Parcel sequence. A field added after it
     * must go after custCode in both writeToParcel and the Parcel constructor, so that the
     * positions of all existing fields stay unchanged.
     */
    private String custCode;

    /**
     * Accessors simply pass values through, with no trimming, defaulting or null check. Whatever a
     * setter receives, null included, is what the getter returns and what writeToParcel later
     * writes.
     */
    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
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

    public String getAcCd() {
        return acCd;
    }

    public void setAcCd(String acCd) {
        this.acCd = acCd;
    }

    public String getSubAccD() {
        return subAccD;
    }

    public void setSubAccD(String subAccD) {
        this.subAccD = subAccD;
    }

    public String getAmt() {
        return amt;
    }

    /**
     * Stored as text exactly as given, since nothing here parses it. For example, "12.5" and
     * "12.50" stay distinct strings, and a non-numeric value is accepted without error.
     */
    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getDesCr() {
        return desCr;
    }

    public void setDesCr(String desCr) {
        this.desCr = desCr;
    }

    public String getPrinted() {
        return printed;
    }

    public void setPrinted(String printed) {
        this.printed = printed;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getCounter() {
        return counter;
    }

    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getOpe() {
        return ope;
    }

    public void setOpe(String ope) {
        this.ope = ope;
    }

    public String getEdt() {
        return edt;
    }

    public void setEdt(String edt) {
        this.edt = edt;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getPbNo() {
        return pbNo;
    }

    public void setPbNo(String pbNo) {
        this.pbNo = pbNo;
    }

    public String getPbDt() {
        return pbDt;
    }

    public void setPbDt(String pbDt) {
        this.pbDt = pbDt;
    }

    public String getHasTe() {
        return hasTe;
    }

    public void setHasTe(String hasTe) {
        this.hasTe = hasTe;
    }

    /**
     * These accessors appear in a different order from the fields, with ddt before dusEr, and that
     * has no effect. Only the sequence in writeToParcel and the Parcel constructor matters, and
     * there dusEr comes before ddt.
     */
    public String getDdt() {
        return ddt;
    }

    public void setDdt(String ddt) {
        this.ddt = ddt;
    }

    public String getDusEr() {
        return dusEr;
    }

    public void setDusEr(String dusEr) {
        this.dusEr = dusEr;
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

    /**
     * recordId is an ordinary String column with no link to getId and setId. getId still returns 0
     * whatever recordId holds.
     */
    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDueDt() {
        return dueDt;
    }

    public void setDueDt(String dueDt) {
        this.dueDt = dueDt;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDelVdt() {
        return delVdt;
    }

    public void setDelVdt(String delVdt) {
        this.delVdt = delVdt;
    }

    public String getAddPerOne() {
        return addPerOne;
    }

    public void setAddPerOne(String addPerOne) {
        this.addPerOne = addPerOne;
    }

    public String getAddOne() {
        return addOne;
    }

    public void setAddOne(String addOne) {
        this.addOne = addOne;
    }

    public String getAddTwo() {
        return addTwo;
    }

    public void setAddTwo(String addTwo) {
        this.addTwo = addTwo;
    }

    public String getAddThree() {
        return addThree;
    }

    public void setAddThree(String addThree) {
        this.addThree = addThree;
    }

    public String getAddPerFour() {
        return addPerFour;
    }

    public void setAddPerFour(String addPerFour) {
        this.addPerFour = addPerFour;
    }

    public String getAddFour() {
        return addFour;
    }

    public void setAddFour(String addFour) {
        this.addFour = addFour;
    }

    public String getAddFive() {
        return addFive;
    }

    public void setAddFive(String addFive) {
        this.addFive = addFive;
    }

    public String getAddSix() {
        return addSix;
    }

    public void setAddSix(String addSix) {
        this.addSix = addSix;
    }

    public String getAddPerSeven() {
        return addPerSeven;
    }

    public void setAddPerSeven(String addPerSeven) {
        this.addPerSeven = addPerSeven;
    }

    public String getAddSeven() {
        return addSeven;
    }

    public void setAddSeven(String addSeven) {
        this.addSeven = addSeven;
    }

    public String getAddEight() {
        return addEight;
    }

    public void setAddEight(String addEight) {
        this.addEight = addEight;
    }

    public String getAddNine() {
        return addNine;
    }

    public void setAddNine(String addNine) {
        this.addNine = addNine;
    }

    public String getEf() {
        return ef;
    }

    public void setEf(String ef) {
        this.ef = ef;
    }

    public String getGdn() {
        return gdn;
    }

    public void setGdn(String gdn) {
        this.gdn = gdn;
    }

    public String getConVtoType() {
        return conVtoType;
    }

    public void setConVtoType(String conVtoType) {
        this.conVtoType = conVtoType;
    }

    public String getConVtoSr() {
        return conVtoSr;
    }

    public void setConVtoSr(String conVtoSr) {
        this.conVtoSr = conVtoSr;
    }

    public String getConVtOno() {
        return conVtOno;
    }

    public void setConVtOno(String conVtOno) {
        this.conVtOno = conVtOno;
    }

    public String getTempPiDe() {
        return tempPiDe;
    }

    public void setTempPiDe(String tempPiDe) {
        this.tempPiDe = tempPiDe;
    }

    public String getTempIntOne() {
        return tempIntOne;
    }

    public void setTempIntOne(String tempIntOne) {
        this.tempIntOne = tempIntOne;
    }

    public String getCanDo() {
        return canDo;
    }

    public void setCanDo(String canDo) {
        this.canDo = canDo;
    }

    public String getEalPerOne() {
        return ealPerOne;
    }

    public void setEalPerOne(String ealPerOne) {
        this.ealPerOne = ealPerOne;
    }

    public String getEalAddOne() {
        return ealAddOne;
    }

    public void setEalAddOne(String ealAddOne) {
        this.ealAddOne = ealAddOne;
    }

    public String getEalAddTwo() {
        return ealAddTwo;
    }

    public void setEalAddTwo(String ealAddTwo) {
        this.ealAddTwo = ealAddTwo;
    }

    public String getEalAddThree() {
        return ealAddThree;
    }

    public void setEalAddThree(String ealAddThree) {
        this.ealAddThree = ealAddThree;
    }

    public String getEalAddFour() {
        return ealAddFour;
    }

    public void setEalAddFour(String ealAddFour) {
        this.ealAddFour = ealAddFour;
    }

    public String getEalAddFive() {
        return ealAddFive;
    }

    public void setEalAddFive(String ealAddFive) {
        this.ealAddFive = ealAddFive;
    }

    public String getEalPerTwo() {
        return ealPerTwo;
    }

    public void setEalPerTwo(String ealPerTwo) {
        this.ealPerTwo = ealPerTwo;
    }

    public String getEalLessOne() {
        return ealLessOne;
    }

    public void setEalLessOne(String ealLessOne) {
        this.ealLessOne = ealLessOne;
    }

    public String getEalLessTwo() {
        return ealLessTwo;
    }

    public void setEalLessTwo(String ealLessTwo) {
        this.ealLessTwo = ealLessTwo;
    }

    public String getEalLessThree() {
        return ealLessThree;
    }

    public void setEalLessThree(String ealLessThree) {
        this.ealLessThree = ealLessThree;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * The five uuid fields are plain strings that are written and read like the rest; nothing here
     * generates them or checks their format.
     */
    public String getUuidOne() {
        return uuidOne;
    }

    public void setUuidOne(String uuidOne) {
        this.uuidOne = uuidOne;
    }

    public String getUuidTwo() {
        return uuidTwo;
    }

    public void setUuidTwo(String uuidTwo) {
        this.uuidTwo = uuidTwo;
    }

    public String getUuidThree() {
        return uuidThree;
    }

    public void setUuidThree(String uuidThree) {
        this.uuidThree = uuidThree;
    }

    public String getUuidFour() {
        return uuidFour;
    }

    public void setUuidFour(String uuidFour) {
        this.uuidFour = uuidFour;
    }

    public String getUuidFive() {
        return uuidFive;
    }

    public void setUuidFive(String uuidFive) {
        this.uuidFive = uuidFive;
    }

    public String getCno() {
        return cno;
    }

    public void setCno(String cno) {
        this.cno = cno;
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

    /**
     * Required by DbModel, but it discards its argument. The model has no id field, so any value
     * passed here is lost.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * Returns 0 no matter what setId received, so two instances of this model can never be told
     * apart by getId.
     */
    @Override
    public int getId() {
        // A constant, not a stored value.
        return 0;
    }

    /**
     * The table name is a literal kept apart from TrvChr.CREATE_TABLE. Nothing in this class
     * checks that the two refer to the same table, so renaming the table means changing both
     * places.
     */
    @Override
    public String getTableName() {
        return "trvchr";
    }

    /**
     * Returns the constant from TrvChr; the SQL is not built from this class's fields. Adding a
     * field here therefore adds no column, and the statement must be changed in TrvChr as well.
     */
    @Override
    public String getCreateStatement() {
        return TrvChr.CREATE_TABLE;
    }


    // PArcelable


    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors. That is true here because
        // writeToParcel writes only strings.
        return 0;
    }

    /**
     * Writes 67 values, one writeString per field, with no count, version or field names, so the
     * reader knows which value is which only by its position. A null field is written as a null
     * string and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence starts here and must match the Parcel constructor line for line. For
        // example, if a new field were written between docSr and docNo but read after docNo, docNo
        // would receive the new field's value, and the new field would receive docNo's value.
        dest.writeString(this.docType);
        dest.writeString(this.docSr);
        dest.writeString(this.docNo);
        dest.writeString(this.trDt);
        dest.writeString(this.acCd);
        dest.writeString(this.subAccD);
        dest.writeString(this.amt);
        dest.writeString(this.desCr);
        dest.writeString(this.printed);
        dest.writeString(this.machine);
        dest.writeString(this.counter);
        dest.writeString(this.ope);
        dest.writeString(this.edt);
        dest.writeString(this.exp);
        dest.writeString(this.pbNo);
        dest.writeString(this.pbDt);
        dest.writeString(this.hasTe);
        dest.writeString(this.dusEr);
        dest.writeString(this.ddt);
        dest.writeString(this.rec);
        dest.writeString(this.ret);
        dest.writeString(this.recordId);
        dest.writeString(this.cardNo);
        dest.writeString(this.dueDt);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeString(this.delVdt);
        dest.writeString(this.addPerOne);
        dest.writeString(this.addOne);
        dest.writeString(this.addTwo);
        dest.writeString(this.addThree);
        dest.writeString(this.addPerFour);
        dest.writeString(this.addFour);
        dest.writeString(this.addFive);
        dest.writeString(this.addSix);
        dest.writeString(this.addPerSeven);
        dest.writeString(this.addSeven);
        dest.writeString(this.addEight);
        dest.writeString(this.addNine);
        dest.writeString(this.ef);
        dest.writeString(this.gdn);
        dest.writeString(this.conVtoType);
        dest.writeString(this.conVtoSr);
        dest.writeString(this.conVtOno);
        dest.writeString(this.tempPiDe);
        dest.writeString(this.tempIntOne);
        dest.writeString(this.canDo);
        dest.writeString(this.ealPerOne);
        dest.writeString(this.ealAddOne);
        dest.writeString(this.ealAddTwo);
        dest.writeString(this.ealAddThree);
        dest.writeString(this.ealAddFour);
        dest.writeString(this.ealAddFive);
        dest.writeString(this.ealPerTwo);
        dest.writeString(this.ealLessOne);
        dest.writeString(this.ealLessTwo);
        dest.writeString(this.ealLessThree);
        dest.writeString(this.refNo);
        dest.writeString(this.uuidOne);
        dest.writeString(this.uuidTwo);
        dest.writeString(this.uuidThree);
        dest.writeString(this.uuidFour);
        dest.writeString(this.uuidFive);
        dest.writeString(this.cno);
        dest.writeString(this.it);
        dest.writeString(this.ut);
        // Last of the 67 writes; the Parcel constructor also reads custCode last.
        dest.writeString(this.custCode);
    }

    /**
     * Leaves all 67 fields null; instances built this way are filled in through the setters.
     */
    public TrvChrDbModel() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, calling readString once per
     * field in the same sequence. It checks neither the count nor any names, so an ordering
     * mismatch assigns values to the wrong fields rather than failing. It is protected, so outside
     * code goes through CREATOR.
     */
    protected TrvChrDbModel(Parcel in) {
        // Worked round trip: an instance with docType set to "S" and every other field null is
        // written as "S" followed by 66 nulls. Reading it back here gives docType "S", and the
        // remaining 66 reads restore nulls.
        this.docType = in.readString();
        this.docSr = in.readString();
        this.docNo = in.readString();
        this.trDt = in.readString();
        this.acCd = in.readString();
        this.subAccD = in.readString();
        this.amt = in.readString();
        this.desCr = in.readString();
        this.printed = in.readString();
        this.machine = in.readString();
        this.counter = in.readString();
        this.ope = in.readString();
        this.edt = in.readString();
        this.exp = in.readString();
        this.pbNo = in.readString();
        this.pbDt = in.readString();
        this.hasTe = in.readString();
        this.dusEr = in.readString();
        this.ddt = in.readString();
        this.rec = in.readString();
        this.ret = in.readString();
        this.recordId = in.readString();
        this.cardNo = in.readString();
        this.dueDt = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.delVdt = in.readString();
        this.addPerOne = in.readString();
        this.addOne = in.readString();
        this.addTwo = in.readString();
        this.addThree = in.readString();
        this.addPerFour = in.readString();
        this.addFour = in.readString();
        this.addFive = in.readString();
        this.addSix = in.readString();
        this.addPerSeven = in.readString();
        this.addSeven = in.readString();
        this.addEight = in.readString();
        this.addNine = in.readString();
        this.ef = in.readString();
        this.gdn = in.readString();
        this.conVtoType = in.readString();
        this.conVtoSr = in.readString();
        this.conVtOno = in.readString();
        this.tempPiDe = in.readString();
        this.tempIntOne = in.readString();
        this.canDo = in.readString();
        this.ealPerOne = in.readString();
        this.ealAddOne = in.readString();
        this.ealAddTwo = in.readString();
        this.ealAddThree = in.readString();
        this.ealAddFour = in.readString();
        this.ealAddFive = in.readString();
        this.ealPerTwo = in.readString();
        this.ealLessOne = in.readString();
        this.ealLessTwo = in.readString();
        this.ealLessThree = in.readString();
        this.refNo = in.readString();
        this.uuidOne = in.readString();
        this.uuidTwo = in.readString();
        this.uuidThree = in.readString();
        this.uuidFour = in.readString();
        this.uuidFive = in.readString();
        this.cno = in.readString();
        this.it = in.readString();
        this.ut = in.readString();
        // This final read pairs with the final write of custCode. Nothing reads past this point,
        // so any extra trailing values in the Parcel are left unread.
        this.custCode = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by the name CREATOR to
     * rebuild instances, so renaming it or removing it stops this class from being unparceled.
     */
    public static final Parcelable.Creator<TrvChrDbModel> CREATOR = new Parcelable.Creator<TrvChrDbModel>() {
        @Override
        public TrvChrDbModel createFromParcel(Parcel source) {
            // Hands off to the protected Parcel constructor, which is where the read order is
            // kept.
            return new TrvChrDbModel(source);
        }

        @Override
        public TrvChrDbModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; no elements are created
            // here.
            return new TrvChrDbModel[size];
        }
    };
}
