/*
 * Groups header values (DATE, AGE, SLMN, BILLAMOUNT) with a list of
 * CustomerKundaliCardDetailsModelByNfc rows and carries both through a Parcel. writeToParcel
 * writes the four strings and then the list. The Parcel constructor reads them back in the same
 * order and passes each row to the detail model's CREATOR. The list is held by reference, so a
 * caller that changes it after calling the setter also changes what this object returns.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CustomerKundaliCardModelByNfc implements Parcelable {
    private String DATE;
    private String AGE;
    private String SLMN;

    protected CustomerKundaliCardModelByNfc(Parcel in) {
        DATE = in.readString();
        AGE = in.readString();
        SLMN = in.readString();
        BILLAMOUNT = in.readString();
        // The list comes last because it is written last. createTypedArrayList uses the row
        // CREATOR to rebuild each element, and a list written as null comes back as null rather
        // than empty.
        customerKundaliCardDetailsModelByNfcList = in.createTypedArrayList(CustomerKundaliCardDetailsModelByNfc.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DATE);
        dest.writeString(AGE);
        dest.writeString(SLMN);
        dest.writeString(BILLAMOUNT);
        // Each row is flattened with its own writeToParcel, so the row class's field order applies
        // inside this stream.
        dest.writeTypedList(customerKundaliCardDetailsModelByNfcList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerKundaliCardModelByNfc> CREATOR = new Creator<CustomerKundaliCardModelByNfc>() {
        @Override
        public CustomerKundaliCardModelByNfc createFromParcel(Parcel in) {
            return new CustomerKundaliCardModelByNfc(in);
        }

        @Override
        public CustomerKundaliCardModelByNfc[] newArray(int size) {
            return new CustomerKundaliCardModelByNfc[size];
        }
    };

    /**
     * The list starts as null, so callers must check it before iterating.
     */
    public CustomerKundaliCardModelByNfc() {
    }

    public String getBILLAMOUNT() {
        return BILLAMOUNT;
    }

    public void setBILLAMOUNT(String BILLAMOUNT) {
        this.BILLAMOUNT = BILLAMOUNT;
    }

    private String BILLAMOUNT;

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getSLMN() {
        return SLMN;
    }

    public void setSLMN(String SLMN) {
        this.SLMN = SLMN;
    }

    public List<CustomerKundaliCardDetailsModelByNfc> getCustomerKundaliCardDetailsModelByNfcList() {
        return customerKundaliCardDetailsModelByNfcList;
    }

    public void setCustomerKundaliCardDetailsModelByNfcList(List<CustomerKundaliCardDetailsModelByNfc> customerKundaliCardDetailsModelByNfcList) {
        this.customerKundaliCardDetailsModelByNfcList = customerKundaliCardDetailsModelByNfcList;
    }

    private List<CustomerKundaliCardDetailsModelByNfc> customerKundaliCardDetailsModelByNfcList;
}
