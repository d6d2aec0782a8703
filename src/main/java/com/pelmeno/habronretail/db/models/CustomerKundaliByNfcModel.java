/*
 * Groups a customer's summary values, all kept as strings, with a list of
 * CustomerKundaliCardModelByNfc entries, and passes the whole set between components as a
 * Parcelable. writeToParcel sends the ten strings and then the list. The protected Parcel
 * constructor reads them back in that same order and rebuilds the list entries through
 * CustomerKundaliCardModelByNfc.CREATOR.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerKundaliByNfcModel implements Parcelable {


    /**
     * Declared first but written and read last among the strings, after FREQUENCY; the two parcel
     * methods must agree on parcel order, and declaration order does not matter.
     */
    private String CUSTOMERNAME;
    private String RECENT_VISIT_ON;

    private String TOTAL_BUY;

    private String POCKETSIZE;

    private String MAX_BUY;

    private String MOBILE;

    private String MIN_BUY;

    private String NOOFVISITS;

    private String CLIENT_SINCE;

    private String FREQUENCY;

    /**
     * Holds whatever list reference the setter was given. Nothing copies it, so changes made
     * through that reference show up here too.
     */
    private List<CustomerKundaliCardModelByNfc> customerKundaliCardModelByNfcs;

    public String getCUSTOMERNAME() {
        return CUSTOMERNAME;
    }

    public void setCUSTOMERNAME(String CUSTOMERNAME) {
        this.CUSTOMERNAME = CUSTOMERNAME;
    }

    public String getRECENT_VISIT_ON() {
        return RECENT_VISIT_ON;
    }

    public void setRECENT_VISIT_ON(String RECENT_VISIT_ON) {
        this.RECENT_VISIT_ON = RECENT_VISIT_ON;
    }

    public String getTOTAL_BUY() {
        return TOTAL_BUY;
    }

    public void setTOTAL_BUY(String TOTAL_BUY) {
        this.TOTAL_BUY = TOTAL_BUY;
    }

    public String getPOCKETSIZE() {
        return POCKETSIZE;
    }

    public void setPOCKETSIZE(String POCKETSIZE) {
        this.POCKETSIZE = POCKETSIZE;
    }

    public String getMAX_BUY() {
        return MAX_BUY;
    }

    public void setMAX_BUY(String MAX_BUY) {
        this.MAX_BUY = MAX_BUY;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getMIN_BUY() {
        return MIN_BUY;
    }

    public void setMIN_BUY(String MIN_BUY) {
        this.MIN_BUY = MIN_BUY;
    }

    public String getNOOFVISITS() {
        return NOOFVISITS;
    }

    public void setNOOFVISITS(String NOOFVISITS) {
        this.NOOFVISITS = NOOFVISITS;
    }

    public String getCLIENT_SINCE() {
        return CLIENT_SINCE;
    }

    public void setCLIENT_SINCE(String CLIENT_SINCE) {
        this.CLIENT_SINCE = CLIENT_SINCE;
    }

    public String getFREQUENCY() {
        return FREQUENCY;
    }

    public void setFREQUENCY(String FREQUENCY) {
        this.FREQUENCY = FREQUENCY;
    }

    /**
     * Returns the stored list itself, or null if none was set, so callers should not assume an
     * empty list.
     */
    public List<CustomerKundaliCardModelByNfc> getCustomerKundaliCardModelByNfcs() {
        return customerKundaliCardModelByNfcs;
    }

    public void setCustomerKundaliCardModelByNfcs(List<CustomerKundaliCardModelByNfc> customerKundaliCardModelByNfcs) {
        this.customerKundaliCardModelByNfcs = customerKundaliCardModelByNfcs;
    }

    /**
     * Leaves every string and the list null.
     */
    public CustomerKundaliByNfcModel() {
    }


    protected CustomerKundaliByNfcModel(Parcel in) {
        RECENT_VISIT_ON = in.readString();
        TOTAL_BUY = in.readString();
        POCKETSIZE = in.readString();
        MAX_BUY = in.readString();
        MOBILE = in.readString();
        MIN_BUY = in.readString();
        NOOFVISITS = in.readString();
        CLIENT_SINCE = in.readString();
        FREQUENCY = in.readString();
        CUSTOMERNAME=in.readString();
        // createTypedArrayList returns a new ArrayList built with the card model's CREATOR, or
        // null when the writer stored a null list, so the original list object never survives the
        // parcel.
        customerKundaliCardModelByNfcs=in.createTypedArrayList(CustomerKundaliCardModelByNfc.CREATOR);

    }

    public static final Creator<CustomerKundaliByNfcModel> CREATOR = new Creator<CustomerKundaliByNfcModel>() {
        @Override
        public CustomerKundaliByNfcModel createFromParcel(Parcel in) {
            return new CustomerKundaliByNfcModel(in);
        }

        @Override
        public CustomerKundaliByNfcModel[] newArray(int size) {
            return new CustomerKundaliByNfcModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(RECENT_VISIT_ON);
        parcel.writeString(TOTAL_BUY);
        parcel.writeString(POCKETSIZE);
        parcel.writeString(MAX_BUY);
        parcel.writeString(MOBILE);
        parcel.writeString(MIN_BUY);
        parcel.writeString(NOOFVISITS);
        parcel.writeString(CLIENT_SINCE);
        parcel.writeString(FREQUENCY);
        parcel.writeString(CUSTOMERNAME);
        // writeTypedList writes the element count and then each element, or a -1 marker for a null
        // list, which lets the read side tell a null list from an empty one.
        parcel.writeTypedList(customerKundaliCardModelByNfcs);
    }
}
