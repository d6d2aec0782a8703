/*
 * Carries one bilty entry as 26 strings: bilty number and dates, parcel count, party and place,
 * two document references, transport and freight details, payment and product descriptions, two id
 * strings, an open status and a party code. Fields are filled through getter/setter pairs and
 * passed between Android components as a Parcelable. writeToParcel emits the fields strictly in
 * declaration order, and the Parcel constructor reads them in that same order, so both must change
 * together.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BiltyEntryModel implements Parcelable {
    /**
     * Fields are package-private, so other classes in this package can read or assign them
     * directly without going through the setters.
     */
    String BiltyNo;
    String BiltyDt;
    String EntryDt;
    String NoOfParcel;
    String Party;
    String City;
    String State;
    String BillNo;
    String DocType;
    String DocSr;
    /**
     * DocType, DocSr, DocNo and DocDate form one document reference. PDocType, PDocSr, PDocNo and
     * PDocDate repeat the same four parts as a second, independent reference, and the parcel keeps
     * each group of four together.
     */
    String DocNo;
    String DocDate;
    String Narration;
    String TransportNm;
    /**
     * The freight amount is text like every other field here, so sums or comparisons need the
     * caller to parse it and cope with null or non-numeric values.
     */
    String FreightAmount;
    /**
     * PaidNotPaid is stored as a free string; nothing in this class limits which values it may
     * hold.
     */
    String PaidNotPaid;
    String PaymentDescription;
    String ProductDescription;
    String PDocType;
    String PDocSr;
    String PDocNo;
    String PDocDate;
    /**
     * UUid and BiltyUid are two distinct identifier strings, written and read as separate parcel
     * slots.
     */
    String UUid;
    String BiltyUid;
    /**
     * OpenStatus and PartyCd are declared last, so although their accessors come first in the
     * class they take the last two parcel slots.
     */
    String OpenStatus;
    String PartyCd;

    public String getPartyCd() {
        return PartyCd;
    }

    public void setPartyCd(String partyCd) {
        PartyCd = partyCd;
    }

    public String getOpenStatus() {
        return OpenStatus;
    }

    public void setOpenStatus(String openStatus) {
        OpenStatus = openStatus;
    }

    public String getBiltyNo() {
        return BiltyNo;
    }

    public void setBiltyNo(String biltyNo) {
        BiltyNo = biltyNo;
    }

    public String getBiltyDt() {
        return BiltyDt;
    }

    public void setBiltyDt(String biltyDt) {
        BiltyDt = biltyDt;
    }

    public String getEntryDt() {
        return EntryDt;
    }

    public void setEntryDt(String entryDt) {
        EntryDt = entryDt;
    }

    public String getNoOfParcel() {
        return NoOfParcel;
    }

    public void setNoOfParcel(String noOfParcel) {
        NoOfParcel = noOfParcel;
    }

    public String getParty() {
        return Party;
    }

    public void setParty(String party) {
        Party = party;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String billNo) {
        BillNo = billNo;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getDocSr() {
        return DocSr;
    }

    public void setDocSr(String docSr) {
        DocSr = docSr;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocDate() {
        return DocDate;
    }

    public void setDocDate(String docDate) {
        DocDate = docDate;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    public String getTransportNm() {
        return TransportNm;
    }

    public void setTransportNm(String transportNm) {
        TransportNm = transportNm;
    }

    public String getFreightAmount() {
        return FreightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        FreightAmount = freightAmount;
    }

    public String getPaidNotPaid() {
        return PaidNotPaid;
    }

    public void setPaidNotPaid(String paidNotPaid) {
        PaidNotPaid = paidNotPaid;
    }

    public String getPaymentDescription() {
        return PaymentDescription;
    }

    public void setPaymentDescription(String paymentDescription) {
        PaymentDescription = paymentDescription;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public void setProductDescription(String productDescription) {
        ProductDescription = productDescription;
    }

    public String getPDocType() {
        return PDocType;
    }

    public void setPDocType(String PDocType) {
        this.PDocType = PDocType;
    }

    public String getPDocSr() {
        return PDocSr;
    }

    public void setPDocSr(String PDocSr) {
        this.PDocSr = PDocSr;
    }

    public String getPDocNo() {
        return PDocNo;
    }

    public void setPDocNo(String PDocNo) {
        this.PDocNo = PDocNo;
    }

    public String getPDocDate() {
        return PDocDate;
    }

    public void setPDocDate(String PDocDate) {
        this.PDocDate = PDocDate;
    }

    public String getUUid() {
        return UUid;
    }

    public void setUUid(String UUid) {
        this.UUid = UUid;
    }

    public String getBiltyUid() {
        return BiltyUid;
    }

    public void setBiltyUid(String biltyUid) {
        BiltyUid = biltyUid;
    }

    /**
     * The no-argument constructor leaves every field null; null fields still round-trip, because
     * Parcel.writeString accepts null and readString returns it.
     */
    public BiltyEntryModel() {
    }
    /**
     * Android resolves this public static final CREATOR field by name when unparcelling; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<BiltyEntryModel> CREATOR = new Creator<BiltyEntryModel>() {
        @Override
        public BiltyEntryModel createFromParcel(Parcel in) {
            return new BiltyEntryModel(in);
        }

        @Override
        public BiltyEntryModel[] newArray(int size) {
            return new BiltyEntryModel[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each writeString fills the next positional slot with no field name recorded. These 26
        // writes must line up one-for-one with the 26 reads in the Parcel constructor; for
        // example, dropping the City write would put State into City on the receiving side.
        parcel.writeString(BiltyNo);
        parcel.writeString(BiltyDt);
        parcel.writeString(EntryDt);
        parcel.writeString(NoOfParcel);
        parcel.writeString(Party);
        parcel.writeString(City);
        parcel.writeString(State);
        parcel.writeString(BillNo);
        parcel.writeString(DocType);
        parcel.writeString(DocSr);
        parcel.writeString(DocNo);
        parcel.writeString(DocDate);
        parcel.writeString(Narration);
        parcel.writeString(TransportNm);
        parcel.writeString(FreightAmount);
        parcel.writeString(PaidNotPaid);
        parcel.writeString(PaymentDescription);
        parcel.writeString(ProductDescription);
        parcel.writeString(PDocType);
        parcel.writeString(PDocSr);
        parcel.writeString(PDocNo);
        parcel.writeString(PDocDate);
        parcel.writeString(UUid);
        parcel.writeString(BiltyUid);
        parcel.writeString(OpenStatus);
        parcel.writeString(PartyCd);




    }

    /**
     * Protected, so only CREATOR, subclasses and classes in this package create instances this
     * way; it consumes the slots in exactly the order writeToParcel produced them.
     */
    protected BiltyEntryModel(Parcel parcel) {
        BiltyNo=parcel.readString();
        BiltyDt=parcel.readString();
        EntryDt=parcel.readString();
        NoOfParcel=parcel.readString();
        Party=parcel.readString();
        City=parcel.readString();
        State=parcel.readString();
        BillNo=parcel.readString();
        DocType=parcel.readString();
        DocSr=parcel.readString();
        DocNo=parcel.readString();
        DocDate=parcel.readString();
        Narration=parcel.readString();
        TransportNm=parcel.readString();
        FreightAmount=parcel.readString();
        PaidNotPaid=parcel.readString();
        PaymentDescription=parcel.readString();
        ProductDescription=parcel.readString();
        PDocType=parcel.readString();
        PDocSr=parcel.readString();
        PDocNo=parcel.readString();
        PDocDate=parcel.readString();
        UUid=parcel.readString();
        BiltyUid=parcel.readString();
        OpenStatus=parcel.readString();
        PartyCd=parcel.readString();
    }
}
