/*
 * Models one MaAlteration row as eight nullable strings, from AlterCode to custcode. It is usable
 * both by the database helper through DbModel, which gets the table name and create statement, and
 * by Android through Parcelable. writeToParcel sends the eight fields in declaration order, and
 * the protected constructor, reached via CREATOR, reads them back in that same order.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.MaAlteration;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MaAlterationDbModel implements Parcelable, DbModel {
    /**
     * The fields have no access modifier, so any class in this package can read or change them
     * directly without the setters. The setters do no checking, so both routes give the same
     * result.
     */
    String AlterCode,
    AlterShtName,
    AlterName,
    Add_Alteration_Charges,
    delv_dt, give_Alt_Charges, ext, custcode;

    public String getAlterCode() {
        return AlterCode;
    }

    public void setAlterCode(String value) {
        AlterCode = value;
    }

    public String getAlterShtName() {
        return AlterShtName;
    }

    public void setAlterShtName(String value) {
        AlterShtName = value;
    }

    public String getAlterName() {
        return AlterName;
    }

    public void setAlterName(String value) {
        AlterName = value;
    }

    public String getAdd_Alteration_Charges() {
        return Add_Alteration_Charges;
    }

    public void setAdd_Alteration_Charges(String value) {
        Add_Alteration_Charges = value;
    }

    public String getDelv_dt() {
        return delv_dt;
    }

    /**
     * delv_dt is a string like the rest, and no date parsing happens here.
     */
    public void setDelv_dt(String delv_dt) {
        this.delv_dt = delv_dt;
    }

    public String getGive_Alt_Charges()
    {
        return give_Alt_Charges;
    }

    /**
     * The parameter shadows the field, so the assignment goes through this.
     */
    public void setGive_Alt_Charges(String give_Alt_Charges) {
        this.give_Alt_Charges = give_Alt_Charges;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCustcode() {
        return custcode;
    }

    public void setCustcode(String custcode) {
        this.custcode = custcode;
    }


    @Override
    public String getTableName() {
        return "MaAlteration";
    }

    @Override
    public String getCreateStatement() {
        return MaAlteration.CREATE_TABLE;
    }

    /**
     * Always 0, and setId is empty, so no int id survives between the two calls.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }



    /**
     * Order matters, because the Parcel constructor reads AlterCode through custcode in exactly
     * this sequence. A field added on one side only would shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlterCode);
        dest.writeString(AlterShtName);
        dest.writeString(AlterName);
        dest.writeString(Add_Alteration_Charges);
        dest.writeString(delv_dt);
        dest.writeString(give_Alt_Charges);
        dest.writeString(ext);
        dest.writeString(custcode);
    }

    /**
     * Leaves all eight fields null until setters run.
     */
    public MaAlterationDbModel() {
    }

    /**
     * Reads the eight strings back in write order. Any null written comes back as null.
     */
    protected MaAlterationDbModel(Parcel in) {
        AlterCode=in.readString();
        AlterShtName=in.readString();
        AlterName=in.readString();
        Add_Alteration_Charges=in.readString();
        delv_dt=in.readString();
        give_Alt_Charges=in.readString();
        ext=in.readString();
        custcode=in.readString();
    }

    /**
     * Returns 0 because only strings go into the Parcel, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Static CREATOR required by Parcelable. createFromParcel defers to the protected constructor,
     * and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MaAlterationDbModel> CREATOR = new Parcelable.Creator<MaAlterationDbModel>() {
        @Override
        public MaAlterationDbModel createFromParcel(Parcel in) {
            return new MaAlterationDbModel(in);
        }

        @Override
        public MaAlterationDbModel[] newArray(int size) {
            return new MaAlterationDbModel[size];
        }

    };
}
