/*
 * Links a bill, by header id and bill number, to an image file name. It serves both as a DbModel
 * for the "bill_image" table and as a Parcelable. The table schema comes from
 * BillImage.CREATE_TABLE, and the parcel carries the three strings in declaration order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.BillImage;
import com.pelmeno.habronretail.utils.db.DbModel;

public class BillImageDBModel implements DbModel , Parcelable {
    String BillHeaderId;
    String BillNumber;
    String ImageFileName;

    /**
     * This model keeps no numeric id: getId always returns 0 and setId discards its argument, so
     * anything that keys rows by getId sees the same value for every instance.
     */
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {
        ;
    }

    @Override
    public String getTableName() {
        return "bill_image";
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String billNumber) {
        BillNumber = billNumber;
    }

    public String getBillHeaderId() {
        return BillHeaderId;
    }

    public void setBillHeaderId(String billHeaderId) {
        BillHeaderId = billHeaderId;
    }

    public String getImageFileName() {
        return ImageFileName;
    }

    public void setImageFileName(String imageFileName) {
        ImageFileName = imageFileName;
    }

    @Override
    public String getCreateStatement() {
        return BillImage.CREATE_TABLE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the reads in the Parcel constructor; no id is written because the
        // class holds none.
        parcel.writeString(BillHeaderId);
        parcel.writeString(BillNumber);
        parcel.writeString(ImageFileName);

    }

    public BillImageDBModel() {
    }

    protected BillImageDBModel(Parcel parcel) {
        BillHeaderId=parcel.readString();
        BillNumber=parcel.readString();
        ImageFileName=parcel.readString();

    }

    public static final Creator<BillImageDBModel> CREATOR = new Creator<BillImageDBModel>() {
        @Override
        public BillImageDBModel createFromParcel(Parcel in) {
            return new BillImageDBModel(in);
        }

        @Override
        public BillImageDBModel[] newArray(int size) {
            return new BillImageDBModel[size];
        }
    };
}
