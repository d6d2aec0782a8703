/*
 * Stores four strings (IName, BrandName, ItemSize, MrpRate) for one entry and serializes them
 * through a Parcel in that order. CustomerKundaliItemsModels uses its CREATOR to rebuild its
 * nested list.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerKundaliSameBillNoModel  implements Parcelable {
    public String getIName() {
        return IName;
    }

    public void setIName(String IName) {
        this.IName = IName;
    }

    /**
     * Package-private rather than private, so other classes in this package can read and write it
     * without the accessors. The same holds for the other three fields.
     */
    String IName;

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    String BrandName;

    public String getItemSize() {
        return ItemSize;
    }

    public void setItemSize(String itemSize) {
        ItemSize = itemSize;
    }

    String ItemSize;

    public String getMrpRate() {
        return MrpRate;
    }

    public void setMrpRate(String mrpRate) {
        MrpRate = mrpRate;
    }

    String MrpRate;

    public CustomerKundaliSameBillNoModel() {
    }

    /**
     * Public, unlike the protected Parcel constructors of the neighbouring models, so it can be
     * called directly. It still must read in the order writeToParcel writes.
     */
    public CustomerKundaliSameBillNoModel(Parcel in) {
        IName = in.readString();
        BrandName = in.readString();
        ItemSize = in.readString();
        MrpRate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IName);
        dest.writeString(BrandName);
        dest.writeString(ItemSize);
        dest.writeString(MrpRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This is the CREATOR passed to createTypedArrayList when a list of these entries is
     * unparceled.
     */
    public static final Creator<CustomerKundaliSameBillNoModel> CREATOR = new Creator<CustomerKundaliSameBillNoModel>() {
        @Override
        public CustomerKundaliSameBillNoModel createFromParcel(Parcel in) {
            return new CustomerKundaliSameBillNoModel(in);
        }

        @Override
        public CustomerKundaliSameBillNoModel[] newArray(int size) {
            return new CustomerKundaliSameBillNoModel[size];
        }
    };
}
