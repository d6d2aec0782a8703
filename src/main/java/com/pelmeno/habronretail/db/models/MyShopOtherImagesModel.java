/*
 * Holds one customer shop image record as four strings: customer code, image name, status and
 * date-time. It lets Android pass the record between components through a Parcel. A Parcel stores
 * values by position, not by name. So writeToParcel and the private Parcel constructor must handle
 * the fields in the same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MyShopOtherImagesModel implements Parcelable {

    private String DateTime;

    private String CustCode;

    private String ImageName;

    private String Status;

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public String getCustCode() {
        return CustCode;
    }

    public void setCustCode(String CustCode) {
        this.CustCode = CustCode;
    }

    public String getImageName() {
        return ImageName;
    }

    public void setImageName(String ImageName) {
        this.ImageName = ImageName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public MyShopOtherImagesModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CustCode);
        dest.writeString(this.ImageName);
        dest.writeString(this.Status);
        dest.writeString(this.DateTime);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Adding or reordering a field
     * needs the same change in both methods, or each later value lands in the wrong field.
     */
    private MyShopOtherImagesModel(Parcel in) {

        this.CustCode = in.readString();
        this.ImageName = in.readString();
        this.Status = in.readString();
        this.DateTime = in.readString();
    }

    public static final Creator<MyShopOtherImagesModel> CREATOR = new Creator<MyShopOtherImagesModel>() {
        @Override
        public MyShopOtherImagesModel createFromParcel(Parcel source) {
            return new MyShopOtherImagesModel(source);
        }

        @Override
        public MyShopOtherImagesModel[] newArray(int size) {
            return new MyShopOtherImagesModel[size];
        }
    };
}
