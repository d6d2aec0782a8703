/*
 * Holds one record of sixteen text fields for the MstSlmn table, covering code, name, group,
 * commission, slab, in and out times, pay and day counts, short name, ext, cust code and bio id.
 * The DbModel methods return the table name and the create statement from MstSlmn.CREATE_TABLE. As
 * a Parcelable it writes the fields in one fixed sequence and reads them back in that same
 * sequence through the protected constructor that CREATOR calls.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSlmn;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSlmnDbTranModel implements DbModel,Parcelable {
    private String mstSlmnCode;
    private String mstSlmnName;
    private String mstSlmnGroup;
    private String mstSlmnCom;
    private String mstSlmnSlab;
    /**
     * The in and out times are plain strings, and no time format or ordering between them is
     * checked here.
     */
    private String mstSlmnInTime;
    private String mstSlmnOutTime;
    /**
     * The per-day amount, salary, holiday, overtime and number-of-days values are text too.
     * Nothing here converts them, so arithmetic on them needs parsing wherever they are used.
     */
    private String mstSlmnPerDay;
    private String mstSlmnSalary;
    private String mstSlmnHoliDay;
    private String mstSlmnOverTime;
    private String mstSlmnNoOfDay;
    private String mstSlmnShortName;
    private String mstSlmnExt;
    private String mstSlmnCustCode;
    private String mstSlmnBioId;

    /**
     * This getter comes first in the class, but the bio id is written to and read from the Parcel
     * last. The order of the accessors has no effect on the parcel layout; only the writeString
     * and readString sequences do.
     */
    public String getMstSlmnBioId() {
        return mstSlmnBioId;
    }

    public void setMstSlmnBioId(String mstSlmnBioId) {
        this.mstSlmnBioId = mstSlmnBioId;
    }

    public String getMstSlmnCode() {
        return mstSlmnCode;
    }

    public void setMstSlmnCode(String mstSlmnCode) {
        this.mstSlmnCode = mstSlmnCode;
    }

    public String getMstSlmnName() {
        return mstSlmnName;
    }

    public void setMstSlmnName(String mstSlmnName) {
        this.mstSlmnName = mstSlmnName;
    }

    public String getMstSlmnGroup() {
        return mstSlmnGroup;
    }

    public void setMstSlmnGroup(String mstSlmnGroup) {
        this.mstSlmnGroup = mstSlmnGroup;
    }

    public String getMstSlmnCom() {
        return mstSlmnCom;
    }

    public void setMstSlmnCom(String mstSlmnCom) {
        this.mstSlmnCom = mstSlmnCom;
    }

    public String getMstSlmnSlab() {
        return mstSlmnSlab;
    }

    public void setMstSlmnSlab(String mstSlmnSlab) {
        this.mstSlmnSlab = mstSlmnSlab;
    }

    public String getMstSlmnInTime() {
        return mstSlmnInTime;
    }

    public void setMstSlmnInTime(String mstSlmnInTime) {
        this.mstSlmnInTime = mstSlmnInTime;
    }

    public String getMstSlmnOutTime() {
        return mstSlmnOutTime;
    }

    public void setMstSlmnOutTime(String mstSlmnOutTime) {
        this.mstSlmnOutTime = mstSlmnOutTime;
    }

    public String getMstSlmnPerDay() {
        return mstSlmnPerDay;
    }

    public void setMstSlmnPerDay(String mstSlmnPerDay) {
        this.mstSlmnPerDay = mstSlmnPerDay;
    }

    public String getMstSlmnSalary() {
        return mstSlmnSalary;
    }

    public void setMstSlmnSalary(String mstSlmnSalary) {
        this.mstSlmnSalary = mstSlmnSalary;
    }

    public String getMstSlmnHoliDay() {
        return mstSlmnHoliDay;
    }

    public void setMstSlmnHoliDay(String mstSlmnHoliDay) {
        this.mstSlmnHoliDay = mstSlmnHoliDay;
    }

    public String getMstSlmnOverTime() {
        return mstSlmnOverTime;
    }

    public void setMstSlmnOverTime(String mstSlmnOverTime) {
        this.mstSlmnOverTime = mstSlmnOverTime;
    }

    public String getMstSlmnNoOfDay() {
        return mstSlmnNoOfDay;
    }

    public void setMstSlmnNoOfDay(String mstSlmnNoOfDay) {
        this.mstSlmnNoOfDay = mstSlmnNoOfDay;
    }

    public String getMstSlmnShortName() {
        return mstSlmnShortName;
    }

    public void setMstSlmnShortName(String mstSlmnShortName) {
        this.mstSlmnShortName = mstSlmnShortName;
    }

    public String getMstSlmnExt() {
        return mstSlmnExt;
    }

    public void setMstSlmnExt(String mstSlmnExt) {
        this.mstSlmnExt = mstSlmnExt;
    }

    public String getMstSlmnCustCode() {
        return mstSlmnCustCode;
    }

    public void setMstSlmnCustCode(String mstSlmnCustCode) {
        this.mstSlmnCustCode = mstSlmnCustCode;
    }

    /**
     * Always 0, since the model keeps no numeric id of its own.
     */
    @Override
    public int getId() {
        return 0;
    }

    /**
     * The id is dropped, so a later getId still returns 0.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * A separate literal from MstSlmn.CREATE_TABLE, so the two must be changed together if the
     * table name changes.
     */
    @Override
    public String getTableName() {
        return "MstSlmn";
    }

    @Override
    public String getCreateStatement() {
        return MstSlmn.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sixteen writes end with the bio id. A new field should be appended at the same position both
     * here and in the constructor, so that a sender and receiver built from this code agree on
     * each slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mstSlmnCode);
        dest.writeString(this.mstSlmnName);
        dest.writeString(this.mstSlmnGroup);
        dest.writeString(this.mstSlmnCom);
        dest.writeString(this.mstSlmnSlab);
        dest.writeString(this.mstSlmnInTime);
        dest.writeString(this.mstSlmnOutTime);
        dest.writeString(this.mstSlmnPerDay);
        dest.writeString(this.mstSlmnSalary);
        dest.writeString(this.mstSlmnHoliDay);
        dest.writeString(this.mstSlmnOverTime);
        dest.writeString(this.mstSlmnNoOfDay);
        dest.writeString(this.mstSlmnShortName);
        dest.writeString(this.mstSlmnExt);
        dest.writeString(this.mstSlmnCustCode);
        dest.writeString(this.mstSlmnBioId);
    }

    public MstSlmnDbTranModel() {
    }

    /**
     * Reads the sixteen strings in the exact order writeToParcel wrote them. For example, the
     * twelfth read fills mstSlmnNoOfDay because the twelfth write was mstSlmnNoOfDay.
     */
    protected MstSlmnDbTranModel(Parcel in) {
        this.mstSlmnCode = in.readString();
        this.mstSlmnName = in.readString();
        this.mstSlmnGroup = in.readString();
        this.mstSlmnCom = in.readString();
        this.mstSlmnSlab = in.readString();
        this.mstSlmnInTime = in.readString();
        this.mstSlmnOutTime = in.readString();
        this.mstSlmnPerDay = in.readString();
        this.mstSlmnSalary = in.readString();
        this.mstSlmnHoliDay = in.readString();
        this.mstSlmnOverTime = in.readString();
        this.mstSlmnNoOfDay = in.readString();
        this.mstSlmnShortName = in.readString();
        this.mstSlmnExt = in.readString();
        this.mstSlmnCustCode = in.readString();
        this.mstSlmnBioId = in.readString();
    }

    /**
     * The platform uses this CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays for parcelled lists.
     */
    public static final Parcelable.Creator<MstSlmnDbTranModel> CREATOR = new Parcelable.Creator<MstSlmnDbTranModel>() {
        @Override
        public MstSlmnDbTranModel createFromParcel(Parcel source) {
            return new MstSlmnDbTranModel(source);
        }

        @Override
        public MstSlmnDbTranModel[] newArray(int size) {
            return new MstSlmnDbTranModel[size];
        }
    };
}
