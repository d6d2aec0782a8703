/*
 * Holds one report row as 38 string fields and lets Android carry it between components through a
 * Parcel. A row is filled either by the no-argument constructor followed by setters, or by
 * CREATOR, which rebuilds it from a Parcel. writeToParcel writes the fields in a fixed sequence,
 * and the Parcel constructor reads them back in that same sequence. No value is checked or
 * converted, so each getter returns exactly what was stored, which may be null.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageReportModel implements Parcelable {

    /**
     * AGE and NARRE are declared apart from the other fields, but declaration order plays no part
     * in the Parcel layout: NARRE travels first and AGE thirty-second.
     */
    private String AGE;
    private String NARRE;

    /**
     * W_IDE heads this block of declarations but is the thirty-third value in the Parcel, so its
     * position there comes from writeToParcel and the Parcel constructor, not from here.
     */
    private String W_IDE;
    private String SENDTOMOBILENO;
    private String SELECTEDBY;
    private String WISH_STAT;
    private String DISPER;
    private String PURDATE;
    private String PARTYBILLNO;
    private String PARTY_BILLDATE;
    private String ENTRYNO;
    /**
     * Range pairs such as FROMMRP/TOMRP and FROM_PURRATE/TO_PURRATE are plain strings with nothing
     * tying the two ends together, so any caller that compares or sums them has to parse them
     * first.
     */
    private String FROMMRP;
    private String TOMRP;
    private String FROM_PURRATE;
    private String TO_PURRATE;
    private String ITEMNAME;
    private String ARTICLENO;
    private String FROMSIZECD;
    private String TOSIZECD;
    private String BRAND;
    private String STYLE;
    private String TYPE;
    private String MAJORGROUP;
    private String SUBGROUP;
    private String PARTY;
    private String PURCHASEMANAGER;
    private String UUID;
    /**
     * STOCK, PURCHASEDQTY, SOLDQTY and PERCENTAGESOLD are stored separately, and none is computed
     * from another here, so calling setSOLDQTY leaves PERCENTAGESOLD unchanged.
     */
    private String STOCK;
    private String PURCHASEDQTY;
    private String SOLDQTY;
    private String PERCENTAGESOLD;
    private String FSIZE;
    private String TSIZE;
    /**
     * Held as a String rather than a boolean, so callers decide for themselves which text values
     * count as selected.
     */
    private String IsMultiSelect;
    private String ACTAGE;
    private String LASTDATEOFTRAN;
    private String SRNO;
    private String RETQTY;

    /**
     * Rebuilds a row by reading 38 strings in the exact order writeToParcel wrote them. A Parcel
     * carries positions, not field names, so swapping two reads quietly moves values between
     * fields; for example, reading DISPER before NARRE would put the written NARRE text into
     * DISPER. A null that was written comes back as null. The constructor is protected, so outside
     * code normally reaches it through CREATOR.
     */
    protected ImageReportModel(Parcel in) {
        NARRE = in.readString();
        DISPER = in.readString();
        PURDATE = in.readString();
        PARTYBILLNO = in.readString();
        PARTY_BILLDATE = in.readString();
        ENTRYNO = in.readString();
        FROMMRP = in.readString();
        TOMRP = in.readString();
        FROM_PURRATE = in.readString();
        TO_PURRATE = in.readString();
        ITEMNAME = in.readString();
        ARTICLENO = in.readString();
        FROMSIZECD = in.readString();
        TOSIZECD = in.readString();
        BRAND = in.readString();
        STYLE = in.readString();
        TYPE = in.readString();
        MAJORGROUP = in.readString();
        SUBGROUP = in.readString();
        PARTY = in.readString();
        PURCHASEMANAGER = in.readString();
        UUID = in.readString();
        STOCK = in.readString();
        PURCHASEDQTY = in.readString();
        SOLDQTY = in.readString();
        PERCENTAGESOLD = in.readString();
        FSIZE = in.readString();
        TSIZE = in.readString();
        SELECTEDBY = in.readString();
        WISH_STAT = in.readString();
        SENDTOMOBILENO = in.readString();
        // AGE is read at the same position it is written (thirty-second), right after
        // SENDTOMOBILENO; moving it in only one of the two methods shifts every value after it.
        AGE = in.readString();
        W_IDE = in.readString();
        IsMultiSelect = in.readString();
        ACTAGE = in.readString();
        LASTDATEOFTRAN = in.readString();
        SRNO = in.readString();
        // RETQTY is the last value in the Parcel, so a new field can be added by appending it
        // after RETQTY here and in writeToParcel.
        RETQTY = in.readString();
    }

    /**
     * Writes every field, nulls included, so the reader always gets exactly 38 strings. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NARRE);
        dest.writeString(DISPER);
        dest.writeString(PURDATE);
        dest.writeString(PARTYBILLNO);
        dest.writeString(PARTY_BILLDATE);
        dest.writeString(ENTRYNO);
        dest.writeString(FROMMRP);
        dest.writeString(TOMRP);
        dest.writeString(FROM_PURRATE);
        dest.writeString(TO_PURRATE);
        dest.writeString(ITEMNAME);
        dest.writeString(ARTICLENO);
        dest.writeString(FROMSIZECD);
        dest.writeString(TOSIZECD);
        dest.writeString(BRAND);
        dest.writeString(STYLE);
        dest.writeString(TYPE);
        dest.writeString(MAJORGROUP);
        dest.writeString(SUBGROUP);
        dest.writeString(PARTY);
        dest.writeString(PURCHASEMANAGER);
        dest.writeString(UUID);
        dest.writeString(STOCK);
        dest.writeString(PURCHASEDQTY);
        dest.writeString(SOLDQTY);
        dest.writeString(PERCENTAGESOLD);
        dest.writeString(FSIZE);
        dest.writeString(TSIZE);
        dest.writeString(SELECTEDBY);
        dest.writeString(WISH_STAT);
        dest.writeString(SENDTOMOBILENO);
        dest.writeString(AGE);
        dest.writeString(W_IDE);
        dest.writeString(IsMultiSelect);
        dest.writeString(ACTAGE);
        dest.writeString(LASTDATEOFTRAN);
        dest.writeString(SRNO);
        dest.writeString(RETQTY);
    }

    /**
     * Android finds this object by the field name CREATOR when it unparcels an instance.
     * createFromParcel simply passes the Parcel to the protected constructor.
     */
    public static final Creator<ImageReportModel> CREATOR = new Creator<ImageReportModel>() {
        @Override
        public ImageReportModel createFromParcel(Parcel in) {
            return new ImageReportModel(in);
        }

        @Override
        public ImageReportModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; Android fills it when
            // it unparcels typed arrays.
            return new ImageReportModel[size];
        }
    };

    public String getRETQTY() {
        return RETQTY;
    }

    public void setRETQTY(String RETQTY) {
        this.RETQTY = RETQTY;
    }

    public String getIsMultiSelect() {
        return IsMultiSelect;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * needs no this prefix.
     */
    public void setIsMultiSelect(String isMultiSelect) {
        IsMultiSelect = isMultiSelect;
    }

    public String getACTAGE() {
        return ACTAGE;
    }

    public void setACTAGE(String ACTAGE) {
        this.ACTAGE = ACTAGE;
    }

    public String getLASTDATEOFTRAN() {
        return LASTDATEOFTRAN;
    }

    public void setLASTDATEOFTRAN(String LASTDATEOFTRAN) {
        this.LASTDATEOFTRAN = LASTDATEOFTRAN;
    }

    public String getSRNO() {
        return SRNO;
    }

    public void setSRNO(String SRNO) {
        this.SRNO = SRNO;
    }

    public String getW_IDE() {
        return W_IDE;
    }

    public void setW_IDE(String w_IDE) {
        W_IDE = w_IDE;
    }

    public String getNARRE() {
        return NARRE;
    }

    public void setNARRE(String NARRE) {
        this.NARRE = NARRE;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getSENDTOMOBILENO() {
        return SENDTOMOBILENO;
    }

    public void setSENDTOMOBILENO(String SENDTOMOBILENO) {
        this.SENDTOMOBILENO = SENDTOMOBILENO;
    }

    public String getSELECTEDBY() {
        return SELECTEDBY;
    }

    public void setSELECTEDBY(String SELECTEDBY) {
        this.SELECTEDBY = SELECTEDBY;
    }

    public String getWISH_STAT() {
        return WISH_STAT;
    }

    public void setWISH_STAT(String WISH_STAT) {
        this.WISH_STAT = WISH_STAT;
    }

    /**
     * Leaves all 38 fields null; a row built this way is only complete once the needed setters
     * have run.
     */
    public ImageReportModel() {
    }

   

    public String getDISPER() {
        return DISPER;
    }

    public void setDISPER(String DISPER) {
        this.DISPER = DISPER;
    }

    public String getPURDATE() {
        return PURDATE;
    }

    public void setPURDATE(String PURDATE) {
        this.PURDATE = PURDATE;
    }

    public String getPARTYBILLNO() {
        return PARTYBILLNO;
    }

    public void setPARTYBILLNO(String PARTYBILLNO) {
        this.PARTYBILLNO = PARTYBILLNO;
    }

    public String getPARTY_BILLDATE() {
        return PARTY_BILLDATE;
    }

    public void setPARTY_BILLDATE(String PARTY_BILLDATE) {
        this.PARTY_BILLDATE = PARTY_BILLDATE;
    }

    public String getENTRYNO() {
        return ENTRYNO;
    }

    public void setENTRYNO(String ENTRYNO) {
        this.ENTRYNO = ENTRYNO;
    }

    public String getFROMMRP() {
        return FROMMRP;
    }

    public void setFROMMRP(String FROMMRP) {
        this.FROMMRP = FROMMRP;
    }

    public String getTOMRP() {
        return TOMRP;
    }

    public void setTOMRP(String TOMRP) {
        this.TOMRP = TOMRP;
    }

    public String getFROM_PURRATE() {
        return FROM_PURRATE;
    }

    public void setFROM_PURRATE(String FROM_PURRATE) {
        this.FROM_PURRATE = FROM_PURRATE;
    }

    public String getTO_PURRATE() {
        return TO_PURRATE;
    }

    public void setTO_PURRATE(String TO_PURRATE) {
        this.TO_PURRATE = TO_PURRATE;
    }

    public String getITEMNAME() {
        return ITEMNAME;
    }

    public void setITEMNAME(String ITEMNAME) {
        this.ITEMNAME = ITEMNAME;
    }

    public String getARTICLENO() {
        return ARTICLENO;
    }

    public void setARTICLENO(String ARTICLENO) {
        this.ARTICLENO = ARTICLENO;
    }

    public String getFROMSIZECD() {
        return FROMSIZECD;
    }

    public void setFROMSIZECD(String FROMSIZECD) {
        this.FROMSIZECD = FROMSIZECD;
    }

    public String getTOSIZECD() {
        return TOSIZECD;
    }

    public void setTOSIZECD(String TOSIZECD) {
        this.TOSIZECD = TOSIZECD;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getSTYLE() {
        return STYLE;
    }

    public void setSTYLE(String STYLE) {
        this.STYLE = STYLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getMAJORGROUP() {
        return MAJORGROUP;
    }

    public void setMAJORGROUP(String MAJORGROUP) {
        this.MAJORGROUP = MAJORGROUP;
    }

    public String getSUBGROUP() {
        return SUBGROUP;
    }

    public void setSUBGROUP(String SUBGROUP) {
        this.SUBGROUP = SUBGROUP;
    }

    public String getPARTY() {
        return PARTY;
    }

    public void setPARTY(String PARTY) {
        this.PARTY = PARTY;
    }

    public String getPURCHASEMANAGER() {
        return PURCHASEMANAGER;
    }

    public void setPURCHASEMANAGER(String PURCHASEMANAGER) {
        this.PURCHASEMANAGER = PURCHASEMANAGER;
    }

    /**
     * The field shares its name with java.util.UUID, but that class is not imported, so UUID here
     * always means the String field.
     */
    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getSTOCK() {
        return STOCK;
    }

    public void setSTOCK(String STOCK) {
        this.STOCK = STOCK;
    }

    public String getPURCHASEDQTY() {
        return PURCHASEDQTY;
    }

    public void setPURCHASEDQTY(String PURCHASEDQTY) {
        this.PURCHASEDQTY = PURCHASEDQTY;
    }

    public String getSOLDQTY() {
        return SOLDQTY;
    }

    public void setSOLDQTY(String SOLDQTY) {
        this.SOLDQTY = SOLDQTY;
    }

    /**
     * Returned exactly as stored, with no rounding or percent sign added or removed.
     */
    public String getPERCENTAGESOLD() {
        return PERCENTAGESOLD;
    }

    public void setPERCENTAGESOLD(String PERCENTAGESOLD) {
        this.PERCENTAGESOLD = PERCENTAGESOLD;
    }

    public String getFSIZE() {
        return FSIZE;
    }

    public void setFSIZE(String FSIZE) {
        this.FSIZE = FSIZE;
    }

    public String getTSIZE() {
        return TSIZE;
    }

    public void setTSIZE(String TSIZE) {
        this.TSIZE = TSIZE;
    }

    /**
     * Returns 0 because the Parcel written by writeToParcel contains only strings and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
