/*
 * Holds one vendor row as twenty-two String fields with accessors, and reports the table name
 * MStvend and the CREATE_TABLE text of the MStvend DAO class through DbModel. It is also
 * Parcelable: writeToParcel emits every field in declaration order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that order. The parcel carries only
 * positions, so any field that is added, removed or moved must be changed in both methods
 * together.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MStvend;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstVenDbTranModel implements DbModel,Parcelable {

    /**
     * No-argument constructor for assembling a vendor field by field; every field is null until
     * its setter runs.
     */
    public MstVenDbTranModel(){

    }



    /**
     * All values are Strings, including vendorDueDays, vendorDPer and vendorMarg, so conversion to
     * numbers and checks on format are left to the callers.
     */
    private String vendorName;
    private String vendorCode;
    private String vendorAddOne;
    private String vendorAddTwo;
    private String vendorAddThree;
    private String vendorSos;
    private String vendorCoc;
    private String vendorEmail;
    private String vendorWebSite;
    private String vendorPerson;
    private String vendorPhone;
    private String vendorMobile;
    private String vendorDueDays;
    private String vendorDPer;
    private String vendorMarg;
    private String vendorVattin;
    private String vendorCsttin;
    private String vendorOtherOne;
    private String vendorOtherTwo;
    private String vendorOtherState;
    private String vendorExt;
    private String vendorCustCode;

    /**
     * Accessors store and return values as given, with no trimming or validation, and null is
     * accepted.
     */
    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getVendorAddOne() {
        return vendorAddOne;
    }

    public void setVendorAddOne(String vendorAddOne) {
        this.vendorAddOne = vendorAddOne;
    }

    public String getVendorAddTwo() {
        return vendorAddTwo;
    }

    public void setVendorAddTwo(String vendorAddTwo) {
        this.vendorAddTwo = vendorAddTwo;
    }

    public String getVendorAddThree() {
        return vendorAddThree;
    }

    public void setVendorAddThree(String vendorAddThree) {
        this.vendorAddThree = vendorAddThree;
    }

    public String getVendorSos() {
        return vendorSos;
    }

    public void setVendorSos(String vendorSos) {
        this.vendorSos = vendorSos;
    }

    public String getVendorCoc() {
        return vendorCoc;
    }

    public void setVendorCoc(String vendorCoc) {
        this.vendorCoc = vendorCoc;
    }

    public String getVendorEmail() {
        return vendorEmail;
    }

    public void setVendorEmail(String vendorEmail) {
        this.vendorEmail = vendorEmail;
    }

    public String getVendorWebSite() {
        return vendorWebSite;
    }

    public void setVendorWebSite(String vendorWebSite) {
        this.vendorWebSite = vendorWebSite;
    }

    public String getVendorPerson() {
        return vendorPerson;
    }

    public void setVendorPerson(String vendorPerson) {
        this.vendorPerson = vendorPerson;
    }

    public String getVendorPhone() {
        return vendorPhone;
    }

    public void setVendorPhone(String vendorPhone) {
        this.vendorPhone = vendorPhone;
    }

    public String getVendorMobile() {
        return vendorMobile;
    }

    public void setVendorMobile(String vendorMobile) {
        this.vendorMobile = vendorMobile;
    }

    /**
     * Returned as stored text; a blank or null value is not replaced with a default.
     */
    public String getVendorDueDays() {
        return vendorDueDays;
    }

    public void setVendorDueDays(String vendorDueDays) {
        this.vendorDueDays = vendorDueDays;
    }

    public String getVendorDPer() {
        return vendorDPer;
    }

    public void setVendorDPer(String vendorDPer) {
        this.vendorDPer = vendorDPer;
    }

    public String getVendorMarg() {
        return vendorMarg;
    }

    public void setVendorMarg(String vendorMarg) {
        this.vendorMarg = vendorMarg;
    }

    public String getVendorVattin() {
        return vendorVattin;
    }

    public void setVendorVattin(String vendorVattin) {
        this.vendorVattin = vendorVattin;
    }

    public String getVendorCsttin() {
        return vendorCsttin;
    }

    public void setVendorCsttin(String vendorCsttin) {
        this.vendorCsttin = vendorCsttin;
    }

    public String getVendorOtherOne() {
        return vendorOtherOne;
    }

    public void setVendorOtherOne(String vendorOtherOne) {
        this.vendorOtherOne = vendorOtherOne;
    }

    public String getVendorOtherTwo() {
        return vendorOtherTwo;
    }

    public void setVendorOtherTwo(String vendorOtherTwo) {
        this.vendorOtherTwo = vendorOtherTwo;
    }

    public String getVendorOtherState() {
        return vendorOtherState;
    }

    public void setVendorOtherState(String vendorOtherState) {
        this.vendorOtherState = vendorOtherState;
    }

    public String getVendorExt() {
        return vendorExt;
    }

    public void setVendorExt(String vendorExt) {
        this.vendorExt = vendorExt;
    }

    public String getVendorCustCode() {
        return vendorCustCode;
    }

    public void setVendorCustCode(String vendorCustCode) {
        this.vendorCustCode = vendorCustCode;
    }

    /**
     * The literal keeps the mixed case MStvend as written. It is not derived from the DAO class,
     * so a rename must change both.
     */
    @Override
    public String getTableName() {
        return "MStvend";
    }

    /**
     * The schema text lives in the MStvend DAO; this model only forwards it.
     */
    @Override
    public String getCreateStatement() {
        return MStvend.CREATE_TABLE;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    /**
     * Zero flags, because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Makes twenty-two writeString calls, one per field. Null values are legal and come back as
     * null, and the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vendorName);
        dest.writeString(vendorCode);
        dest.writeString(vendorAddOne);
        dest.writeString(vendorAddTwo);
        dest.writeString(vendorAddThree);
        dest.writeString(vendorSos);
        dest.writeString(vendorCoc);
        dest.writeString(vendorEmail);
        dest.writeString(vendorWebSite);
        dest.writeString(vendorPerson);
        dest.writeString(vendorPhone);
        dest.writeString(vendorMobile);
        dest.writeString(vendorDueDays);
        dest.writeString(vendorDPer);
        dest.writeString(vendorMarg);
        dest.writeString(vendorVattin);
        dest.writeString(vendorCsttin);
        dest.writeString(vendorOtherOne);
        dest.writeString(vendorOtherTwo);
        dest.writeString(vendorOtherState);
        // These closing writes mirror the constructor's final reads; together the two methods fix
        // the parcel layout at twenty-two strings.
        dest.writeString(vendorExt);
        dest.writeString(vendorCustCode);
    }

    /**
     * Position drives each assignment. For example, vendorEmail is the eighth string written,
     * after name, code, the three address fields, vendorSos and vendorCoc, so it must be the
     * eighth read. Reading vendorWebSite before it would swap the two silently.
     */
    protected MstVenDbTranModel(Parcel in) {
        vendorName = in.readString();
        vendorCode = in.readString();
        vendorAddOne = in.readString();
        vendorAddTwo = in.readString();
        vendorAddThree = in.readString();
        vendorSos = in.readString();
        vendorCoc = in.readString();
        vendorEmail = in.readString();
        vendorWebSite = in.readString();
        vendorPerson = in.readString();
        vendorPhone = in.readString();
        vendorMobile = in.readString();
        vendorDueDays = in.readString();
        vendorDPer = in.readString();
        vendorMarg = in.readString();
        vendorVattin = in.readString();
        vendorCsttin = in.readString();
        vendorOtherOne = in.readString();
        vendorOtherTwo = in.readString();
        vendorOtherState = in.readString();
        // vendorExt and vendorCustCode are the last two strings, so a field appended later must be
        // read after them, matching an append at the end of writeToParcel.
        vendorExt = in.readString();
        vendorCustCode = in.readString();
    }

    /**
     * The static Creator the Android framework finds on a Parcelable class; createFromParcel hands
     * the Parcel to the protected constructor.
     */
    public static final Creator<MstVenDbTranModel> CREATOR = new Creator<MstVenDbTranModel>() {
        @Override
        public MstVenDbTranModel createFromParcel(Parcel in) {
            return new MstVenDbTranModel(in);
        }

        // Returns a null-filled array of the requested size for typed-array reads.
        @Override
        public MstVenDbTranModel[] newArray(int size) {
            return new MstVenDbTranModel[size];
        }
    };
}
