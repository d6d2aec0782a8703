/*
 * Represents one membership record as eighteen nullable strings and binds it to storage through
 * DbModel. DbModel names the table "Membership" and takes its schema from
 * MstMembership.CREATE_TABLE, so that statement has to create a table of exactly that name for the
 * pair to line up. Accessors only store and return values, so data enters through the setters or
 * the Parcel constructor and leaves through the getters or writeToParcel. Parcel transfer relies
 * on writeToParcel and the protected constructor agreeing on the order of all eighteen fields,
 * with CREATOR as the entry point Android uses to rebuild instances.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstMembershipDbTranModel implements DbModel, Parcelable{

    /**
     * Every member is a String, so values such as memPts or memExpDt are held as text exactly as
     * given; nothing in this class parses, trims or validates them.
     */
    private String memCardCode;
    private String memName;
    private String memAddOne;
    private String memAddTwo;
    private String memAddThree;
    private String memAddFour;
    private String memEmail;
    private String memWebSite;
    private String memPhone;
    private String memMobile;
    private String memDper;
    private String memIssDt;
    private String memExpDt;
    private String memBirthDt;
    private String memMarriageDate;
    private String memExt;
    private String memCustCode;
    /**
     * Declared last, and written and read last in the parcel, even though its accessors come first
     * in the class. Any new field needs the same matching position in both parcel methods.
     */
    private String memPts;

    public String getMemPts() {
        return memPts;
    }

    public void setMemPts(String memPts) {
        this.memPts = memPts;
    }

    public String getMemCardCode() {
        return memCardCode;
    }

    public void setMemCardCode(String memCardCode) {
        this.memCardCode = memCardCode;
    }

    public String getMemName() {
        return memName;
    }

    public void setMemName(String memName) {
        this.memName = memName;
    }

    public String getMemAddOne() {
        return memAddOne;
    }

    public void setMemAddOne(String memAddOne) {
        this.memAddOne = memAddOne;
    }

    public String getMemAddTwo() {
        return memAddTwo;
    }

    public void setMemAddTwo(String memAddTwo) {
        this.memAddTwo = memAddTwo;
    }

    public String getMemAddThree() {
        return memAddThree;
    }

    public void setMemAddThree(String memAddThree) {
        this.memAddThree = memAddThree;
    }

    public String getMemAddFour() {
        return memAddFour;
    }

    public void setMemAddFour(String memAddFour) {
        this.memAddFour = memAddFour;
    }

    public String getMemEmail() {
        return memEmail;
    }

    public void setMemEmail(String memEmail) {
        this.memEmail = memEmail;
    }

    public String getMemWebSite() {
        return memWebSite;
    }

    public void setMemWebSite(String memWebSite) {
        this.memWebSite = memWebSite;
    }

    public String getMemPhone() {
        return memPhone;
    }

    public void setMemPhone(String memPhone) {
        this.memPhone = memPhone;
    }

    public String getMemMobile() {
        return memMobile;
    }

    public void setMemMobile(String memMobile) {
        this.memMobile = memMobile;
    }

    public String getMemDper() {
        return memDper;
    }

    public void setMemDper(String memDper) {
        this.memDper = memDper;
    }

    public String getMemIssDt() {
        return memIssDt;
    }

    public void setMemIssDt(String memIssDt) {
        this.memIssDt = memIssDt;
    }

    public String getMemExpDt() {
        return memExpDt;
    }

    public void setMemExpDt(String memExpDt) {
        this.memExpDt = memExpDt;
    }

    public String getMemBirthDt() {
        return memBirthDt;
    }

    public void setMemBirthDt(String memBirthDt) {
        this.memBirthDt = memBirthDt;
    }

    public String getMemMarriageDate() {
        return memMarriageDate;
    }

    public void setMemMarriageDate(String memMarriageDate) {
        this.memMarriageDate = memMarriageDate;
    }

    public String getMemExt() {
        return memExt;
    }

    public void setMemExt(String memExt) {
        this.memExt = memExt;
    }

    public String getMemCustCode() {
        return memCustCode;
    }

    public void setMemCustCode(String memCustCode) {
        this.memCustCode = memCustCode;
    }

    @Override
    public String getTableName(){
        return "Membership";
    }
    /**
     * Returns 0 for every instance and setId keeps nothing, so this class carries no id; only the
     * field values distinguish two instances.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }
    @Override
    public String getCreateStatement() {
        return MstMembership.CREATE_TABLE;
    }


    /**
     * Leaves all eighteen fields null until set. Null strings survive the parcel round trip
     * because writeString and readString both accept null.
     */
    public MstMembershipDbTranModel(){

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Position is the only key in the parcel: memCardCode is the first string and memPts the
        // eighteenth, and the constructor reads them back by the same positions. Dropping one
        // write here alone would make each field after the gap receive its successor's value.
        dest.writeString(memCardCode);
        dest.writeString(memName);
        dest.writeString(memAddOne);
        dest.writeString(memAddTwo);
        dest.writeString(memAddThree);
        dest.writeString(memAddFour);
        dest.writeString(memEmail);
        dest.writeString(memWebSite);
        dest.writeString(memPhone);
        dest.writeString(memMobile);
        dest.writeString(memDper);
        dest.writeString(memIssDt);
        dest.writeString(memExpDt);
        dest.writeString(memBirthDt);
        dest.writeString(memMarriageDate);
        dest.writeString(memExt);
        dest.writeString(memCustCode);
        dest.writeString(memPts);
    }

    protected MstMembershipDbTranModel(Parcel in) {
        memCardCode         = in.readString();
        memName             = in.readString();
        memAddOne           = in.readString();
        memAddTwo           = in.readString();
        memAddThree         = in.readString();
        memAddFour          = in.readString();
        memEmail            = in.readString();
        memWebSite          = in.readString();
        memPhone            = in.readString();
        memMobile           = in.readString();
        memDper             = in.readString();
        memIssDt            = in.readString();
        memExpDt            = in.readString();
        memBirthDt          = in.readString();
        memMarriageDate     = in.readString();
        memExt              = in.readString();
        memCustCode         = in.readString();
        memPts              = in.readString();
    }

    /**
     * Android resolves this public static field named CREATOR to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<MstMembershipDbTranModel> CREATOR = new Creator<MstMembershipDbTranModel>() {
        @Override
        public MstMembershipDbTranModel createFromParcel(Parcel in) {
            return new MstMembershipDbTranModel(in);
        }

        @Override
        public MstMembershipDbTranModel[] newArray(int size) {
            return new MstMembershipDbTranModel[size];
        }
    };

}
