/*
 * Carries one MstAcc account record as fifteen string fields and moves it between Android
 * components as a Parcelable. The setters or the Parcel constructor fill it, and the getters or
 * writeToParcel read it back. The DbModel overrides report the table name MstAcc, return the
 * create statement from MstAcc.CREATE_TABLE and give a constant id of 0. No value is parsed or
 * validated. The one call-order rule is that writeToParcel and the Parcel constructor must stay
 * field-for-field in the same order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstAccDbTranModel implements DbModel, Parcelable {

    /**
     * These fields have package access rather than private, so other classes in this package can
     * read or assign them directly without going through the setters. All fifteen are Strings,
     * including the opening value, and unset ones stay null.
     */
    String accountAmCode;
    String accountAmName;
    String accountAmGoTo;
    String accountAmGroup;
    String accountAmGroupCode;
    String accountOpening;
    String accountAmPtdd;
    String accountAmPtdc;
    String accountVattin;
    String accountCsttin;
    String accountOtherLicences;
    String accountLastChqUsed;
    String accountOldAccd;
    String accountExt;
    String accountCustCode;

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public String getTableName() {
        // This literal must name the same table that MstAcc.CREATE_TABLE creates, because
        // getTableName and getCreateStatement are read together through DbModel.
        return "MstAcc";
    }

    @Override
    public String getCreateStatement() {
        return MstAcc.CREATE_TABLE;
    }

    public String getAccountAmCode() {
        return accountAmCode;
    }

    public void setAccountAmCode(String accountAmCode) {
        this.accountAmCode = accountAmCode;
    }

    public String getAccountAmName() {
        return accountAmName;
    }

    public void setAccountAmName(String accountAmName) {
        this.accountAmName = accountAmName;
    }

    public String getAccountAmGoTo() {
        return accountAmGoTo;
    }

    public void setAccountAmGoTo(String accountAmGoTo) {
        this.accountAmGoTo = accountAmGoTo;
    }

    public String getAccountAmGroup() {
        return accountAmGroup;
    }

    public void setAccountAmGroup(String accountAmGroup) {
        this.accountAmGroup = accountAmGroup;
    }

    public String getAccountAmGroupCode() {
        return accountAmGroupCode;
    }

    public void setAccountAmGroupCode(String accountAmGroupCode) {
        this.accountAmGroupCode = accountAmGroupCode;
    }

    public String getAccountOpening() {
        return accountOpening;
    }

    public void setAccountOpening(String accountOpening) {
        this.accountOpening = accountOpening;
    }

    public String getAccountAmPtdd() {
        return accountAmPtdd;
    }

    public void setAccountAmPtdd(String accountAmPtdd) {
        this.accountAmPtdd = accountAmPtdd;
    }

    public String getAccountAmPtdc() {
        return accountAmPtdc;
    }

    public void setAccountAmPtdc(String accountAmPtdc) {
        this.accountAmPtdc = accountAmPtdc;
    }

    public String getAccountVattin() {
        return accountVattin;
    }

    public void setAccountVattin(String accountVattin) {
        this.accountVattin = accountVattin;
    }

    public String getAccountCsttin() {
        return accountCsttin;
    }

    public void setAccountCsttin(String accountCsttin) {
        this.accountCsttin = accountCsttin;
    }

    public String getAccountOtherLicences() {
        return accountOtherLicences;
    }

    public void setAccountOtherLicences(String accountOtherLicences) {
        this.accountOtherLicences = accountOtherLicences;
    }

    public String getAccountLastChqUsed() {
        return accountLastChqUsed;
    }

    public void setAccountLastChqUsed(String accountLastChqUsed) {
        this.accountLastChqUsed = accountLastChqUsed;
    }

    public String getAccountOldAccd() {
        return accountOldAccd;
    }

    public void setAccountOldAccd(String accountOldAccd) {
        this.accountOldAccd = accountOldAccd;
    }

    public String getAccountExt() {
        return accountExt;
    }

    public void setAccountExt(String accountExt) {
        this.accountExt = accountExt;
    }

    public String getAccountCustCode() {
        return accountCustCode;
    }

    public void setAccountCustCode(String accountCustCode) {
        this.accountCustCode = accountCustCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fifteen fields from accountAmCode to accountCustCode in one fixed order, with
        // no names or count. For example, dropping accountVattin from this method alone would make
        // the constructor read accountCsttin's value into accountVattin, and each later field
        // would shift by one.
        dest.writeString(this.accountAmCode);
        dest.writeString(this.accountAmName);
        dest.writeString(this.accountAmGoTo);
        dest.writeString(this.accountAmGroup);
        dest.writeString(this.accountAmGroupCode);
        dest.writeString(this.accountOpening);
        dest.writeString(this.accountAmPtdd);
        dest.writeString(this.accountAmPtdc);
        dest.writeString(this.accountVattin);
        dest.writeString(this.accountCsttin);
        dest.writeString(this.accountOtherLicences);
        dest.writeString(this.accountLastChqUsed);
        dest.writeString(this.accountOldAccd);
        dest.writeString(this.accountExt);
        dest.writeString(this.accountCustCode);
    }

    public MstAccDbTranModel() {
    }

    /**
     * Reads the fifteen strings back by position in exactly the writeToParcel order; a null field
     * comes back as null.
     */
    protected MstAccDbTranModel(Parcel in) {
        this.accountAmCode = in.readString();
        this.accountAmName = in.readString();
        this.accountAmGoTo = in.readString();
        this.accountAmGroup = in.readString();
        this.accountAmGroupCode = in.readString();
        this.accountOpening = in.readString();
        this.accountAmPtdd = in.readString();
        this.accountAmPtdc = in.readString();
        this.accountVattin = in.readString();
        this.accountCsttin = in.readString();
        this.accountOtherLicences = in.readString();
        this.accountLastChqUsed = in.readString();
        this.accountOldAccd = in.readString();
        this.accountExt = in.readString();
        this.accountCustCode = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild a MstAccDbTranModel from a Parcel, and
     * newArray to build arrays of it. Renaming or removing it makes unparcelling this class fail
     * at runtime.
     */
    public static final Parcelable.Creator<MstAccDbTranModel> CREATOR = new Parcelable.Creator<MstAccDbTranModel>() {
        @Override
        public MstAccDbTranModel createFromParcel(Parcel source) {
            return new MstAccDbTranModel(source);
        }

        @Override
        public MstAccDbTranModel[] newArray(int size) {
            return new MstAccDbTranModel[size];
        }
    };
}
