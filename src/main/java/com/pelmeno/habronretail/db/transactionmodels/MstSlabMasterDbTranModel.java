/*
 * Holds one slab master record as ten text fields and links it to the MstSlabMaster table, taking
 * its create statement from MstSlabMaster.CREATE_TABLE. The same fields are also sent between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor must stay
 * in step field for field, and CREATOR is how the platform reaches that constructor.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstSlabMaster;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSlabMasterDbTranModel implements DbModel, Parcelable {
    private String mstSlabMasterCode;
    private String mstSlabMasterName;
    /**
     * The date is kept as text, and nothing in this class checks its format, so any string or null
     * is stored and parcelled unchanged.
     */
    private String mstSlabMasterDate;
    private String mstSlabMasterOutItem;
    /**
     * The out and in quantities and the karigar cost are also text with no parsing here. A value
     * such as "abc" passes through untouched, and any numeric conversion or validation has to
     * happen where these getters are read.
     */
    private String mstSlabMasterOutQty;
    private String mstSlabMasterInItem;
    private String mstSlabMasterInQty;
    private String mstSlabMasterKarigarCost;
    private String mstSlabMasterExt;
    private String mstSlabMasterCustCode;

    public String getMstSlabMasterCode() {
        return mstSlabMasterCode;
    }

    public void setMstSlabMasterCode(String mstSlabMasterCode) {
        this.mstSlabMasterCode = mstSlabMasterCode;
    }

    public String getMstSlabMasterName() {
        return mstSlabMasterName;
    }

    public void setMstSlabMasterName(String mstSlabMasterName) {
        this.mstSlabMasterName = mstSlabMasterName;
    }

    public String getMstSlabMasterDate() {
        return mstSlabMasterDate;
    }

    public void setMstSlabMasterDate(String mstSlabMasterDate) {
        this.mstSlabMasterDate = mstSlabMasterDate;
    }

    public String getMstSlabMasterOutItem() {
        return mstSlabMasterOutItem;
    }

    public void setMstSlabMasterOutItem(String mstSlabMasterOutItem) {
        this.mstSlabMasterOutItem = mstSlabMasterOutItem;
    }

    public String getMstSlabMasterOutQty() {
        return mstSlabMasterOutQty;
    }

    public void setMstSlabMasterOutQty(String mstSlabMasterOutQty) {
        this.mstSlabMasterOutQty = mstSlabMasterOutQty;
    }

    public String getMstSlabMasterInItem() {
        return mstSlabMasterInItem;
    }

    public void setMstSlabMasterInItem(String mstSlabMasterInItem) {
        this.mstSlabMasterInItem = mstSlabMasterInItem;
    }

    public String getMstSlabMasterInQty() {
        return mstSlabMasterInQty;
    }

    public void setMstSlabMasterInQty(String mstSlabMasterInQty) {
        this.mstSlabMasterInQty = mstSlabMasterInQty;
    }

    public String getMstSlabMasterKarigarCost() {
        return mstSlabMasterKarigarCost;
    }

    public void setMstSlabMasterKarigarCost(String mstSlabMasterKarigarCost) {
        this.mstSlabMasterKarigarCost = mstSlabMasterKarigarCost;
    }

    public String getMstSlabMasterExt() {
        return mstSlabMasterExt;
    }

    public void setMstSlabMasterExt(String mstSlabMasterExt) {
        this.mstSlabMasterExt = mstSlabMasterExt;
    }

    public String getMstSlabMasterCustCode() {
        return mstSlabMasterCustCode;
    }

    public void setMstSlabMasterCustCode(String mstSlabMasterCustCode) {
        this.mstSlabMasterCustCode = mstSlabMasterCustCode;
    }

    /**
     * Always 0, because there is no numeric id field. Rows of this model are told apart only by
     * the string fields, not by getId.
     */
    @Override
    public int getId() {
        return 0;
    }

    /**
     * Ignores its argument, so setting an id has no effect on later getId calls.
     */
    @Override
    public void setId(int id) {

    }

    /**
     * This literal is separate from MstSlabMaster.CREATE_TABLE. If the table is renamed there,
     * this string must be changed too.
     */
    @Override
    public String getTableName() {
        return "MstSlabMaster";
    }

    @Override
    public String getCreateStatement() {
        return MstSlabMaster.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ten strings are written in declaration order. If the date write were moved above the name
     * write while the constructor stayed the same, reading would put the date into
     * mstSlabMasterName and the name into mstSlabMasterDate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mstSlabMasterCode);
        dest.writeString(this.mstSlabMasterName);
        dest.writeString(this.mstSlabMasterDate);
        dest.writeString(this.mstSlabMasterOutItem);
        dest.writeString(this.mstSlabMasterOutQty);
        dest.writeString(this.mstSlabMasterInItem);
        dest.writeString(this.mstSlabMasterInQty);
        dest.writeString(this.mstSlabMasterKarigarCost);
        dest.writeString(this.mstSlabMasterExt);
        dest.writeString(this.mstSlabMasterCustCode);
    }

    public MstSlabMasterDbTranModel() {
    }

    /**
     * Mirrors writeToParcel one read per field in the same order. It is protected and is reached
     * through CREATOR.createFromParcel.
     */
    protected MstSlabMasterDbTranModel(Parcel in) {
        this.mstSlabMasterCode = in.readString();
        this.mstSlabMasterName = in.readString();
        this.mstSlabMasterDate = in.readString();
        this.mstSlabMasterOutItem = in.readString();
        this.mstSlabMasterOutQty = in.readString();
        this.mstSlabMasterInItem = in.readString();
        this.mstSlabMasterInQty = in.readString();
        this.mstSlabMasterKarigarCost = in.readString();
        this.mstSlabMasterExt = in.readString();
        this.mstSlabMasterCustCode = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; without it the platform cannot rebuild the object
     * from a Parcel. newArray only allocates an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<MstSlabMasterDbTranModel> CREATOR = new Parcelable.Creator<MstSlabMasterDbTranModel>() {
        @Override
        public MstSlabMasterDbTranModel createFromParcel(Parcel source) {
            return new MstSlabMasterDbTranModel(source);
        }

        @Override
        public MstSlabMasterDbTranModel[] newArray(int size) {
            return new MstSlabMasterDbTranModel[size];
        }
    };
}
