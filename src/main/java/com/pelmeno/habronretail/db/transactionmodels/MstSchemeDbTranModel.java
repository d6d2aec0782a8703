/*
 * Holds one scheme record as nineteen nullable strings and connects it to storage through DbModel.
 * DbModel reports the table name "MstScheme" and the schema text in MstScheme.CREATE_TABLE, which
 * have to describe the same table. The fields fall into an identity part (code, name, IsActive), a
 * run of seven On fields, a run of six IfBuy and Then fields, and the trailing
 * mstSchemeEffectiveDiscount, mstSchemeExt and mstSchemeCustCode. None of these is computed or
 * checked here; the class only stores values given to its setters or read from a Parcel.
 * writeToParcel and the protected constructor reached through CREATOR move all nineteen fields in
 * declaration order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MstScheme;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MstSchemeDbTranModel implements DbModel,Parcelable {

    private String mstSchemeCode;
    private String mstSchemeName;
    /**
     * Kept as a string, not a boolean, so whatever text is stored here is passed on unchanged;
     * this class never interprets it.
     */
    private String mstSchemeIsActive;
    /**
     * The seven On fields from here through mstSchemeOnItemName are independent strings. Nothing
     * here requires any of them to be set, and an unset one stays null.
     */
    private String mstSchemeOnMajorGroup;
    private String mstSchemeOnSubGroup;
    private String mstSchemeOnType;
    private String mstSchemeOnBrand;
    private String mstSchemeOnStyle;
    private String mstSchemeOnColor;
    private String mstSchemeOnItemName;
    /**
     * These six values are text as well, so comparing mstSchemeIfBuyFromMrp with
     * mstSchemeIfBuyToMrp numerically needs parsing first; compared as strings, "9" sorts after
     * "10".
     */
    private String mstSchemeIfBuyPcs;
    private String mstSchemeThenFreePcs;
    private String mstSchemeThenFlatDper;
    private String mstSchemeThenFlatDrs;
    private String mstSchemeIfBuyFromMrp;
    private String mstSchemeIfBuyToMrp;
    /**
     * Stored as given rather than derived from the fields above; setting the IfBuy or Then values
     * does not update it.
     */
    private String mstSchemeEffectiveDiscount;
    private String mstSchemeExt;
    private String mstSchemeCustCode;

    public String getMstSchemeCode() {
        return mstSchemeCode;
    }

    public void setMstSchemeCode(String mstSchemeCode) {
        this.mstSchemeCode = mstSchemeCode;
    }

    public String getMstSchemeName() {
        return mstSchemeName;
    }

    public void setMstSchemeName(String mstSchemeName) {
        this.mstSchemeName = mstSchemeName;
    }

    public String getMstSchemeIsActive() {
        return mstSchemeIsActive;
    }

    public void setMstSchemeIsActive(String mstSchemeIsActive) {
        this.mstSchemeIsActive = mstSchemeIsActive;
    }

    public String getMstSchemeOnMajorGroup() {
        return mstSchemeOnMajorGroup;
    }

    public void setMstSchemeOnMajorGroup(String mstSchemeOnMajorGroup) {
        this.mstSchemeOnMajorGroup = mstSchemeOnMajorGroup;
    }

    public String getMstSchemeOnSubGroup() {
        return mstSchemeOnSubGroup;
    }

    public void setMstSchemeOnSubGroup(String mstSchemeOnSubGroup) {
        this.mstSchemeOnSubGroup = mstSchemeOnSubGroup;
    }

    public String getMstSchemeOnType() {
        return mstSchemeOnType;
    }

    public void setMstSchemeOnType(String mstSchemeOnType) {
        this.mstSchemeOnType = mstSchemeOnType;
    }

    public String getMstSchemeOnBrand() {
        return mstSchemeOnBrand;
    }

    public void setMstSchemeOnBrand(String mstSchemeOnBrand) {
        this.mstSchemeOnBrand = mstSchemeOnBrand;
    }

    public String getMstSchemeOnStyle() {
        return mstSchemeOnStyle;
    }

    public void setMstSchemeOnStyle(String mstSchemeOnStyle) {
        this.mstSchemeOnStyle = mstSchemeOnStyle;
    }

    public String getMstSchemeOnColor() {
        return mstSchemeOnColor;
    }

    public void setMstSchemeOnColor(String mstSchemeOnColor) {
        this.mstSchemeOnColor = mstSchemeOnColor;
    }

    public String getMstSchemeOnItemName() {
        return mstSchemeOnItemName;
    }

    public void setMstSchemeOnItemName(String mstSchemeOnItemName) {
        this.mstSchemeOnItemName = mstSchemeOnItemName;
    }

    public String getMstSchemeIfBuyPcs() {
        return mstSchemeIfBuyPcs;
    }

    public void setMstSchemeIfBuyPcs(String mstSchemeIfBuyPcs) {
        this.mstSchemeIfBuyPcs = mstSchemeIfBuyPcs;
    }

    public String getMstSchemeThenFreePcs() {
        return mstSchemeThenFreePcs;
    }

    public void setMstSchemeThenFreePcs(String mstSchemeThenFreePcs) {
        this.mstSchemeThenFreePcs = mstSchemeThenFreePcs;
    }

    public String getMstSchemeThenFlatDper() {
        return mstSchemeThenFlatDper;
    }

    public void setMstSchemeThenFlatDper(String mstSchemeThenFlatDper) {
        this.mstSchemeThenFlatDper = mstSchemeThenFlatDper;
    }

    public String getMstSchemeThenFlatDrs() {
        return mstSchemeThenFlatDrs;
    }

    public void setMstSchemeThenFlatDrs(String mstSchemeThenFlatDrs) {
        this.mstSchemeThenFlatDrs = mstSchemeThenFlatDrs;
    }

    public String getMstSchemeIfBuyFromMrp() {
        return mstSchemeIfBuyFromMrp;
    }

    public void setMstSchemeIfBuyFromMrp(String mstSchemeIfBuyFromMrp) {
        this.mstSchemeIfBuyFromMrp = mstSchemeIfBuyFromMrp;
    }

    public String getMstSchemeIfBuyToMrp() {
        return mstSchemeIfBuyToMrp;
    }

    public void setMstSchemeIfBuyToMrp(String mstSchemeIfBuyToMrp) {
        this.mstSchemeIfBuyToMrp = mstSchemeIfBuyToMrp;
    }

    public String getMstSchemeEffectiveDiscount() {
        return mstSchemeEffectiveDiscount;
    }

    public void setMstSchemeEffectiveDiscount(String mstSchemeEffectiveDiscount) {
        this.mstSchemeEffectiveDiscount = mstSchemeEffectiveDiscount;
    }

    public String getMstSchemeExt() {
        return mstSchemeExt;
    }

    public void setMstSchemeExt(String mstSchemeExt) {
        this.mstSchemeExt = mstSchemeExt;
    }

    public String getMstSchemeCustCode() {
        return mstSchemeCustCode;
    }

    public void setMstSchemeCustCode(String mstSchemeCustCode) {
        this.mstSchemeCustCode = mstSchemeCustCode;
    }

    @Override
    public String getTableName(){
        return "MstScheme";
    }
    /**
     * Constant 0, with setId a no-op, so the scheme code and other fields are the only data that
     * tell instances apart here.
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
        return MstScheme.CREATE_TABLE;
    }



    /**
     * Only strings are written and no file descriptors, which is why 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Nineteen writes in declaration order; the Parcel constructor must read the same nineteen
        // in the same order. If mstSchemeThenFlatDper and mstSchemeThenFlatDrs were swapped here
        // alone, a scheme written with Dper "5" and Drs "50" would come back with Dper "50" and
        // Drs "5", and nothing would signal the mismatch.
        dest.writeString(mstSchemeCode);
        dest.writeString(mstSchemeName);
        dest.writeString(mstSchemeIsActive);
        dest.writeString(mstSchemeOnMajorGroup);
        dest.writeString(mstSchemeOnSubGroup);
        dest.writeString(mstSchemeOnType);
        dest.writeString(mstSchemeOnBrand);
        dest.writeString(mstSchemeOnStyle);
        dest.writeString(mstSchemeOnColor);
        dest.writeString(mstSchemeOnItemName);
        dest.writeString(mstSchemeIfBuyPcs);
        dest.writeString(mstSchemeThenFreePcs);
        dest.writeString(mstSchemeThenFlatDper);
        dest.writeString(mstSchemeThenFlatDrs);
        dest.writeString(mstSchemeIfBuyFromMrp);
        dest.writeString(mstSchemeIfBuyToMrp);
        dest.writeString(mstSchemeEffectiveDiscount);
        dest.writeString(mstSchemeExt);
        dest.writeString(mstSchemeCustCode);
    }

    /**
     * Creates an empty scheme whose nineteen fields are all null until the setters fill them.
     */
    public MstSchemeDbTranModel(){

    }

    protected MstSchemeDbTranModel(Parcel in) {

        mstSchemeCode                   = in.readString();
        mstSchemeName                   = in.readString();
        mstSchemeIsActive               = in.readString();
        mstSchemeOnMajorGroup           = in.readString();
        mstSchemeOnSubGroup             = in.readString();
        mstSchemeOnType                 = in.readString();
        mstSchemeOnBrand                = in.readString();
        mstSchemeOnStyle                = in.readString();
        mstSchemeOnColor                = in.readString();
        mstSchemeOnItemName             = in.readString();
        mstSchemeIfBuyPcs               = in.readString();
        mstSchemeThenFreePcs            = in.readString();
        mstSchemeThenFlatDper           = in.readString();
        mstSchemeThenFlatDrs            = in.readString();
        mstSchemeIfBuyFromMrp           = in.readString();
        mstSchemeIfBuyToMrp             = in.readString();
        mstSchemeEffectiveDiscount      = in.readString();
        mstSchemeExt                    = in.readString();
        mstSchemeCustCode               = in.readString();
    }

    /**
     * Required by Parcelable under this exact name. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<MstSchemeDbTranModel> CREATOR = new Creator<MstSchemeDbTranModel>() {
        @Override
        public MstSchemeDbTranModel createFromParcel(Parcel in) {
            return new MstSchemeDbTranModel(in);
        }

        @Override
        public MstSchemeDbTranModel[] newArray(int size) {
            return new MstSchemeDbTranModel[size];
        }
    };
}
