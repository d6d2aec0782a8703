/*
 * Holds a customer visit summary of five private strings and makes it Parcelable. writeToParcel
 * and the Parcel constructor, reached through CREATOR, write and read Mobile, Name, Amount,
 * NotVisitedInDays and NoOfVisits in that order, so both must be kept aligned.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerVisitorModel implements Parcelable {

    /**
     * Fields are private, so setters or unparcelling are the only ways to fill them; counts and
     * amounts stay as text.
     */
    private String Mobile;
    private String Name;
    private String Amount;
    private String NotVisitedInDays;
    private String NoOfVisits;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getNotVisitedInDays() {
        return NotVisitedInDays;
    }

    public void setNotVisitedInDays(String NotVisitedInDays) {
        this.NotVisitedInDays = NotVisitedInDays;
    }

    public String getNoOfVisits() {
        return NoOfVisits;
    }

    public void setNoOfVisits(String NoOfVisits) {
        this.NoOfVisits = NoOfVisits;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(Mobile);
        dest.writeString(Name);
        dest.writeString(Amount);
        dest.writeString(NotVisitedInDays);
        dest.writeString(NoOfVisits);
    }


    /**
     * CREATOR rebuilds instances from a Parcel through the protected constructor below.
     */
    public static final Creator<CustomerVisitorModel> CREATOR = new Creator<CustomerVisitorModel>() {
        @Override
        public CustomerVisitorModel createFromParcel(Parcel in) {
            return new CustomerVisitorModel(in);
        }

        @Override
        public CustomerVisitorModel[] newArray(int size) {
            return new CustomerVisitorModel[size];
        }
    };


    public CustomerVisitorModel() {
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them; a null written for any field
     * comes back as null.
     */
    protected CustomerVisitorModel(Parcel in) {

        Mobile = in.readString();
        Name = in.readString();
        Amount = in.readString();
        NotVisitedInDays = in.readString();
        NoOfVisits = in.readString();

    }

    /**
     * Returns 0 since nothing like a file descriptor is parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
