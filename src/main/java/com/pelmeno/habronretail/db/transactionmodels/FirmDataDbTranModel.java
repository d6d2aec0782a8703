/*
 * Keeps one FirmData row as thirteen nullable strings, from Fcode to fdnm, with a getter and
 * setter for each. It implements DbModel to report its table name and create statement, plus
 * Parcelable so a filled instance can cross Android component boundaries. writeToParcel, near the
 * top, defines the Parcel layout, and the protected constructor reads it back through CREATOR. The
 * two lists must match field for field. No field is checked or converted, so values arrive and
 * leave exactly as set.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.FirmData;
import com.pelmeno.habronretail.utils.db.DbModel;

public class FirmDataDbTranModel implements DbModel, Parcelable {

    /**
     * All thirteen fields share one declaration. ext, custcode and fdnm use lower-case names, and
     * their setters assign through this because each parameter shares the field's name.
     */
    private String
            Fcode,
            FShtNm,
            Fname,
            Fadd1,
            Fadd2,
            Fadd3,
            VatTin,
            CstTin,
            Oth,
            Bill_no,
            ext, custcode, fdnm;


    /**
     * Writes the thirteen fields in declaration order. This order alone lets the Parcel
     * constructor put each value back into the right field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Fcode);
        dest.writeString(FShtNm);
        dest.writeString(Fname);
        dest.writeString(Fadd1);
        dest.writeString(Fadd2);
        dest.writeString(Fadd3);
        dest.writeString(VatTin);
        dest.writeString(CstTin);
        dest.writeString(Oth);
        dest.writeString(Bill_no);
        dest.writeString(ext);
        dest.writeString(custcode);
        dest.writeString(fdnm);
    }

    /**
     * Starts with every field null.
     */
    public FirmDataDbTranModel()
    {

    }

    /**
     * Mirrors writeToParcel, with Fcode read first and fdnm thirteenth. Adding a field means
     * adding a write and a read at the same position.
     */
    protected FirmDataDbTranModel(Parcel in)
    {
        Fcode = in.readString();
        FShtNm = in.readString();
        Fname = in.readString();
        Fadd1 = in.readString();
        Fadd2 = in.readString();
        Fadd3 = in.readString();
        VatTin = in.readString();
        CstTin = in.readString();
        Oth = in.readString();
        Bill_no = in.readString();
        ext = in.readString();
        custcode = in.readString();
        fdnm = in.readString();
    }

    public String getFcode() {
        return Fcode;
    }

    public void setFcode(String value) {
        Fcode = value;
    }

    public String getFShtNm() {
        return FShtNm;
    }

    public void setFShtNm(String value) {
        FShtNm = value;
    }

    public String getFname() {
        return Fname;
    }

    public void setFname(String value) {
        Fname = value;
    }

    public String getFadd1() {
        return Fadd1;
    }

    public void setFadd1(String value) {
        Fadd1 = value;
    }

    public String getFadd2() {
        return Fadd2;
    }

    public void setFadd2(String value) {
        Fadd2 = value;
    }

    public String getFadd3() {
        return Fadd3;
    }

    public void setFadd3(String value) {
        Fadd3 = value;
    }

    public String getVatTin() {
        return VatTin;
    }

    public void setVatTin(String value) {
        VatTin = value;
    }

    public String getCstTin() {
        return CstTin;
    }

    public void setCstTin(String value) {
        CstTin = value;
    }

    public String getOth() {
        return Oth;
    }

    public void setOth(String value) {
        Oth = value;
    }

    public String getBill_no() {
        return Bill_no;
    }

    public void setBill_no(String value) {
        Bill_no = value;
    }

    public String getExt() {
        return ext;
    }

    /**
     * The parameter shadows the field, so this.ext is needed. A bare ext = ext would leave the
     * field unchanged.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCustcode()
    {
        return custcode;
    }

    public void setCustcode(String custcode) {
        this.custcode = custcode;
    }

    public String getFdnm() {
        return fdnm;
    }

    public void setFdnm(String fdnm) {
        this.fdnm = fdnm;
    }



    /**
     * Fixed table name reported to the DbModel user. It is independent of the CREATE_TABLE text
     * returned next.
     */
    @Override
    public String getTableName() {
        return "FirmData";
    }

    @Override
    public String getCreateStatement() {
        return FirmData.CREATE_TABLE;
    }

    /**
     * 0 means the parcel carries no file descriptors, since only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel defers to the protected constructor, and newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<FirmDataDbTranModel> CREATOR = new Parcelable.Creator<FirmDataDbTranModel>() {
        @Override
        public FirmDataDbTranModel createFromParcel(Parcel in) {
            return new FirmDataDbTranModel(in);
        }

        @Override
        public FirmDataDbTranModel[] newArray(int size) {
            return new FirmDataDbTranModel[size];
        }

    };
    /**
     * Returns 0 regardless of state. setId ignores its value, so no numeric id is kept.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }
}
