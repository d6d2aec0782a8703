/*
 * Holds one MstSubAcc row as twenty-three String fields that are set and read through plain
 * accessors. It also lets that row travel between Android components as a Parcelable. For storage
 * it reports the table name MstSubAcc and the CREATE_TABLE text owned by the MstSubAcc DAO class
 * through the DbModel methods. Parcelling is positional: writeToParcel emits the fields in one
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence. The field set and both lists must therefore change together.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSubAccDbTranModel implements Parcelable, DbModel {


    /**
     * Every field is a String, including ones such as subAccountOpening and subAccountCrdLmt, so
     * any numeric parsing or formatting is left to the code that reads the model. Each field stays
     * null until a setter or the Parcel constructor fills it.
     */
    private String subAccountCode;
    private String subAccountName;
    private String subAccountAmCode;
    private String subAccountAmName;
    private String subAccountOpening;
    private String subAccountAmPtdd;
    private String subAccountAmPtdc;
    private String subAccountOldAccd;
    private String subAccountExt;
    private String subAccountCustCode;
    private String subAccountUt;
    private String subAccountAdd1;
    private String subAccountAdd2;
    private String subAccountAdd3;
    private String subAccountCity;
    private String subAccountState;
    private String subAccountMobileNo;
    private String subAccountGstNo;
    private String subAccountCrdLmt;
    private String subAccountGradeCode;
    private String subAccountAgentCode;
    private String subAccountByRtStyle;
    private String subAccountPurCode;

    /**
     * The accessors assign and return values with no checks, so null or empty values are stored as
     * given and later written to the parcel unchanged.
     */
    public String getSubAccountUt() {
        return subAccountUt;
    }

    public void setSubAccountUt(String subAccountUt) {
        this.subAccountUt = subAccountUt;
    }

    public String getSubAccountAdd1() {
        return subAccountAdd1;
    }

    public void setSubAccountAdd1(String subAccountAdd1) {
        this.subAccountAdd1 = subAccountAdd1;
    }

    public String getSubAccountAdd2() {
        return subAccountAdd2;
    }

    public void setSubAccountAdd2(String subAccountAdd2) {
        this.subAccountAdd2 = subAccountAdd2;
    }

    public String getSubAccountAdd3() {
        return subAccountAdd3;
    }

    public void setSubAccountAdd3(String subAccountAdd3) {
        this.subAccountAdd3 = subAccountAdd3;
    }

    public String getSubAccountCity() {
        return subAccountCity;
    }

    public void setSubAccountCity(String subAccountCity) {
        this.subAccountCity = subAccountCity;
    }

    public String getSubAccountState() {
        return subAccountState;
    }

    public void setSubAccountState(String subAccountState) {
        this.subAccountState = subAccountState;
    }

    public String getSubAccountMobileNo() {
        return subAccountMobileNo;
    }

    public void setSubAccountMobileNo(String subAccountMobileNo) {
        this.subAccountMobileNo = subAccountMobileNo;
    }

    public String getSubAccountGstNo() {
        return subAccountGstNo;
    }

    public void setSubAccountGstNo(String subAccountGstNo) {
        this.subAccountGstNo = subAccountGstNo;
    }

    public String getSubAccountCrdLmt() {
        return subAccountCrdLmt;
    }

    public void setSubAccountCrdLmt(String subAccountCrdLmt) {
        this.subAccountCrdLmt = subAccountCrdLmt;
    }

    public String getSubAccountGradeCode() {
        return subAccountGradeCode;
    }

    public void setSubAccountGradeCode(String subAccountGradeCode) {
        this.subAccountGradeCode = subAccountGradeCode;
    }

    public String getSubAccountAgentCode() {
        return subAccountAgentCode;
    }

    public void setSubAccountAgentCode(String subAccountAgentCode) {
        this.subAccountAgentCode = subAccountAgentCode;
    }

    public String getSubAccountByRtStyle() {
        return subAccountByRtStyle;
    }

    public void setSubAccountByRtStyle(String subAccountByRtStyle) {
        this.subAccountByRtStyle = subAccountByRtStyle;
    }

    public String getSubAccountPurCode() {
        return subAccountPurCode;
    }

    public void setSubAccountPurCode(String subAccountPurCode) {
        this.subAccountPurCode = subAccountPurCode;
    }
    public String getSubAccountAmName() {
        return subAccountAmName;
    }

    public void setSubAccountAmName(String subAccountAmName) {
        this.subAccountAmName = subAccountAmName;
    }

    public String getSubAccountOpening() {
        return subAccountOpening;
    }

    public void setSubAccountOpening(String subAccountOpening) {
        this.subAccountOpening = subAccountOpening;
    }

    public String getSubAccountAmPtdd() {
        return subAccountAmPtdd;
    }

    public void setSubAccountAmPtdd(String subAccountAmPtdd) {
        this.subAccountAmPtdd = subAccountAmPtdd;
    }

    public String getSubAccountAmPtdc() {
        return subAccountAmPtdc;
    }

    public void setSubAccountAmPtdc(String subAccountAmPtdc) {
        this.subAccountAmPtdc = subAccountAmPtdc;
    }

    public String getSubAccountOldAccd() {
        return subAccountOldAccd;
    }

    public void setSubAccountOldAccd(String subAccountOldAccd) {
        this.subAccountOldAccd = subAccountOldAccd;
    }

    public String getSubAccountExt() {
        return subAccountExt;
    }

    public void setSubAccountExt(String subAccountExt) {
        this.subAccountExt = subAccountExt;
    }

    public String getSubAccountCustCode() {
        return subAccountCustCode;
    }

    public void setSubAccountCustCode(String subAccountCustCode) {
        this.subAccountCustCode = subAccountCustCode;
    }

    /**
     * Static accessor over the CREATOR field that returns the same single instance the Android
     * framework looks up when unparcelling this class.
     */
    public static Creator<MstSubAccDbTranModel> getCREATOR() {
        return CREATOR;
    }


    /**
     * This is a fixed literal, not taken from the MstSubAcc class that supplies the create
     * statement, so a table rename has to be made in both places.
     */
    @Override
    public String getTableName() {
        return "MstSubAcc";
    }

    /**
     * Reuses the DAO's CREATE_TABLE constant, so the schema text is defined there and this model
     * only points at it.
     */
    @Override
    public String getCreateStatement() {
        return MstSubAcc.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    public String getSubAccountCode() {
        return subAccountCode;
    }

    public void setSubAccountCode(String subAccountCode) {
        this.subAccountCode = subAccountCode;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public String getSubAccountAmCode() {
        return subAccountAmCode;
    }

    public void setSubAccountAmCode(String subAccountAmCode) {
        this.subAccountAmCode = subAccountAmCode;
    }


    /**
     * No-argument constructor for building a row field by field through the setters; all fields
     * stay null until set.
     */
    public MstSubAccDbTranModel() {
    }

    /**
     * Zero means the parcelled contents carry no file descriptors, which holds because only
     * Strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-three fields as Strings in declaration order. Parcel.writeString accepts
     * null, so unset fields survive the trip as null, and the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subAccountCode);
        dest.writeString(subAccountName);
        dest.writeString(subAccountAmCode);
        dest.writeString(subAccountAmName);
        dest.writeString(subAccountOpening);
        dest.writeString(subAccountAmPtdd);
        dest.writeString(subAccountAmPtdc);
        dest.writeString(subAccountOldAccd);
        dest.writeString(subAccountExt);
        dest.writeString(subAccountCustCode);
        // subAccountUt is written after subAccountCustCode even though its accessors appear first
        // in the class, because accessor order in the file has no bearing on parcel layout; only
        // these write calls and the matching reads fix it.
        dest.writeString(subAccountUt);
        dest.writeString(subAccountAdd1);
        dest.writeString(subAccountAdd2);
        dest.writeString(subAccountAdd3);
        dest.writeString(subAccountCity);
        dest.writeString(subAccountState);
        dest.writeString(subAccountMobileNo);
        dest.writeString(subAccountGstNo);
        dest.writeString(subAccountCrdLmt);
        dest.writeString(subAccountGradeCode);
        dest.writeString(subAccountAgentCode);
        dest.writeString(subAccountByRtStyle);
        dest.writeString(subAccountPurCode);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, because a Parcel holds
     * no field names. For example, subAccountCity is the fifteenth string written and must be the
     * fifteenth read. Swapping it with subAccountState would silently exchange the two values,
     * since both are Strings.
     */
    protected MstSubAccDbTranModel(Parcel in) {
        subAccountCode = in.readString();
        subAccountName = in.readString();
        subAccountAmCode = in.readString();
        subAccountAmName = in.readString();
        subAccountOpening = in.readString();
        subAccountAmPtdd = in.readString();
        subAccountAmPtdc = in.readString();
        subAccountOldAccd = in.readString();
        subAccountExt = in.readString();
        subAccountCustCode = in.readString();
        subAccountUt = in.readString();
        subAccountAdd1 = in.readString();
        subAccountAdd2 = in.readString();
        subAccountAdd3 = in.readString();
        subAccountCity = in.readString();
        subAccountState = in.readString();
        subAccountMobileNo = in.readString();
        subAccountGstNo = in.readString();
        subAccountCrdLmt = in.readString();
        subAccountGradeCode = in.readString();
        subAccountAgentCode = in.readString();
        subAccountByRtStyle = in.readString();
        subAccountPurCode = in.readString();
    }

    /**
     * Required static Parcelable.Creator. Its createFromParcel delegates to the protected Parcel
     * constructor, so callers never need access to that constructor themselves.
     */
    public static final Creator<MstSubAccDbTranModel> CREATOR = new Creator<MstSubAccDbTranModel>() {
        @Override
        public MstSubAccDbTranModel createFromParcel(Parcel in) {
            return new MstSubAccDbTranModel(in);
        }

        // Returns an array of the requested size with every slot null, for use when a Parcel reads
        // a typed array of these models.
        @Override
        public MstSubAccDbTranModel[] newArray(int size) {
            return new MstSubAccDbTranModel[size];
        }
    };
}
