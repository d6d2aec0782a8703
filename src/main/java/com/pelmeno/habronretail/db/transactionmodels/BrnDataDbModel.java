/*
 * Models one brndata row as twenty-eight nullable strings with a getter and setter for each.
 * DbModel describes the row to the database helper, and Parcelable lets it be written to a Parcel
 * and rebuilt from one. Callers fill it with the no-argument constructor and setters. The Parcel
 * path writes and reads all fields in one fixed sequence. Nothing is parsed or validated, so
 * numeric-looking values such as saleRate stay as text exactly as set.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.BrnData;
import com.pelmeno.habronretail.utils.db.DbModel;

public class BrnDataDbModel implements Parcelable, DbModel {

    /**
     * Declaration order is not quite the parcel order. custCode ends this list but is written
     * after purrate, which has its own declaration below.
     */
    private String docType,
            docSr,
            docNo,
            trDt,
            vcd,
            purRateOne,
            pExp,
            saleRate,
            mrpRate,
            dPer,
            dis,
            exp,
            pRecordId,
            mRecordId,
            sRecordId,
            expExtraBilled,
            expExtraNb,
            rd,
            narr,
            whole,
            barCode,
            iid,
            fcd,
            cBar,
            hun,
            it,custCode;
    /**
     * purrate is a separate field from purRateOne. Both travel in the Parcel, purrate as the 27th
     * value and custCode as the 28th.
     */
    private String purrate;


    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getPurrate() {
        return purrate;
    }

    public void setPurrate(String purrate) {
        this.purrate = purrate;
    }

    /**
     * A fixed literal, not derived from the create statement supplied below, so the two must be
     * kept in agreement by hand.
     */
    @Override
    public String getTableName() {
        return "brndata";
    }

    /**
     * The SQL text comes from the BrnData DAO constant rather than being built here, so column
     * changes belong there as well as in this class's fields.
     */
    @Override
    public String getCreateStatement() {
        return BrnData.CREATE_TABLE;
    }

    public String getDocType(){return this.docType;}
    public void setDocType(String value) {this.docType=value;}

    public String getDocSr(){return this.docSr;}
    public void setDocSr(String value) {this.docSr=value;}

    public String getDocNo(){return this.docNo;}
    public void setDocNo(String value) {this.docNo=value;}

    public String getTrDt(){return this.trDt;}
    public void setTrDt(String value) {this.trDt=value;}

    public String getVcd(){return this.vcd;}
    public void setVcd(String value) {this.vcd=value;}

    public String getPurRateOne(){return this.purRateOne;}
    public void setPurRateOne(String value) {this.purRateOne=value;}

    /**
     * Accessors for fields that start with one lower-case letter followed by an upper-case one
     * keep that lower-case letter, as in getpExp and setdPer. Callers must use these exact
     * spellings.
     */
    public String getpExp(){return this.pExp;}
    public void setpExp(String value) {this.pExp=value;}

    public String getSaleRate(){return this.saleRate;}
    public void setSaleRate(String value) {this.saleRate=value;}

    public String getMrpRate(){return this.mrpRate;}
    public void setMrpRate(String value) {this.mrpRate=value;}

    public String getdPer(){return this.dPer;}
    public void setdPer(String value) {this.dPer=value;}

    public String getDis(){return this.dis;}
    public void setDis(String value) {this.dis=value;}

    public String getExp(){return this.exp;}
    public void setExp(String value) {this.exp=value;}

    public String getpRecordId(){return this.pRecordId;}
    public void setpRecordId(String value) {this.pRecordId=value;}

    public String getmRecordId(){return this.mRecordId;}
    public void setmRecordId(String value) {this.mRecordId=value;}

    public String getsRecordId(){return this.sRecordId;}
    public void setsRecordId(String value) {this.sRecordId=value;}

    public String getExpExtraBilled(){return this.expExtraBilled;}
    public void setExpExtraBilled(String value) {this.expExtraBilled=value;}

    public String getExpExtraNb(){return this.expExtraNb;}
    public void setExpExtraNb(String value) {this.expExtraNb=value;}

    public String getRd(){return this.rd;}
    public void setRd(String value) {this.rd=value;}

    public String getNarr(){return this.narr;}
    public void setNarr(String value) {this.narr=value;}

    public String getWhole(){return this.whole;}
    public void setWhole(String value) {this.whole=value;}

    public String getBarCode(){return this.barCode;}
    public void setBarCode(String value) {this.barCode=value;}

    public String getIid(){return this.iid;}
    public void setIid(String value) {this.iid=value;}

    public String getFcd(){return this.fcd;}
    public void setFcd(String value) {this.fcd=value;}

    public String getcBar(){return this.cBar;}
    public void setcBar(String value) {this.cBar=value;}

    public String getHun(){return this.hun;}
    public void setHun(String value) {this.hun=value;}

    public String getIt(){return this.it;}
    public void setIt(String value) {this.it=value;}

    /**
     * Leaves every field null. Values arrive through the setters.
     */
    public BrnDataDbModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-eight fields as strings, nulls included, in a fixed order that the Parcel
     * constructor mirrors. For example, removing only the hun write here would make the reader put
     * the it value into hun, purrate into it and custCode into purrate, leaving custCode without a
     * value of its own.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docType);
        dest.writeString(docSr);
        dest.writeString(docNo);
        dest.writeString(trDt);
        dest.writeString(vcd);
        dest.writeString(purRateOne);
        dest.writeString(pExp);
        dest.writeString(saleRate);
        dest.writeString(mrpRate);
        dest.writeString(dPer);
        dest.writeString(dis);
        dest.writeString(exp);
        dest.writeString(pRecordId);
        dest.writeString(mRecordId);
        dest.writeString(sRecordId);
        dest.writeString(expExtraBilled);
        dest.writeString(expExtraNb);
        dest.writeString(rd);
        dest.writeString(narr);
        dest.writeString(whole);
        dest.writeString(barCode);
        dest.writeString(iid);
        dest.writeString(fcd);
        dest.writeString(cBar);
        dest.writeString(hun);
        // purrate and custCode follow the fields of the long declaration list, taking slots 27 and
        // 28.
        dest.writeString(it);
        dest.writeString(purrate);
        dest.writeString(custCode);


    }
    /**
     * Static factory Android requires to turn a Parcel back into this type. createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<BrnDataDbModel> CREATOR = new Creator<BrnDataDbModel>() {
        @Override
        public BrnDataDbModel createFromParcel(Parcel in)
        {
            return new BrnDataDbModel(in);
        }

        @Override
        public BrnDataDbModel[] newArray(int size)
        {
            return new BrnDataDbModel[size];
        }

    };

    /**
     * Reads in the same sequence writeToParcel used. A null written for a field is read back as
     * null.
     */
    protected BrnDataDbModel(Parcel in) {
        docType = in.readString();
        docSr = in.readString();
        docNo = in.readString();
        trDt = in.readString();
        vcd = in.readString();
        purRateOne = in.readString();
        pExp = in.readString();
        saleRate = in.readString();
        mrpRate = in.readString();
        dPer = in.readString();
        dis = in.readString();
        exp = in.readString();
        pRecordId = in.readString();
        mRecordId = in.readString();
        sRecordId = in.readString();
        expExtraBilled = in.readString();
        expExtraNb = in.readString();
        rd = in.readString();
        narr = in.readString();
        whole = in.readString();
        barCode = in.readString();
        iid = in.readString();
        fcd = in.readString();
        cBar = in.readString();
        hun = in.readString();
        it = in.readString();
        purrate = in.readString();
        custCode = in.readString();


    }

    /**
     * Returns 0 whatever setId was given. No int id is kept, because setId has an empty body.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }


}
