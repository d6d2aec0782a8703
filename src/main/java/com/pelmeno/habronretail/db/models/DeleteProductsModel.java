/*
 * Holds one deleteproduct row: an int id plus four strings for header id, IMEI number, date-time
 * and customer code, each stored exactly as given with no checks. As a DbModel it reports its
 * table name and returns the create statement kept in DeleteProducts. As a Parcelable it writes
 * the id first and then the four strings, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.utils.db.DbModel;

public class DeleteProductsModel implements Parcelable,DbModel {

    public static String TAG = "MstTypeDbTranModel";
    /**
     * Package-private, and 0 until setId or the Parcel constructor sets it.
     */
    int id;
    private String headerId;
    private String imeiNo;
    private String dateTime;
    private String customerCode;


    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public DeleteProductsModel() {
    }


    public String getHeaderId() {
        return headerId;
    }

    public void setHeaderId(String headerId) {
        this.headerId = headerId;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getCreateStatement() {
        return DeleteProducts.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "deleteproduct";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay in step with the Parcel constructor; a new field has to be written and
        // read at the same position in both, or every later value shifts into the wrong field.
        dest.writeInt(this.id);
        dest.writeString(this.headerId);
        dest.writeString(this.imeiNo);
        dest.writeString(this.dateTime);
        dest.writeString(this.customerCode);
    }

    protected DeleteProductsModel(Parcel in) {
        this.id = in.readInt();
        this.headerId = in.readString();
        this.imeiNo = in.readString();
        this.dateTime = in.readString();
        this.customerCode = in.readString();
    }

    public static final Parcelable.Creator<DeleteProductsModel> CREATOR = new Parcelable.Creator<DeleteProductsModel>() {
        @Override
        public DeleteProductsModel createFromParcel(Parcel source) {
            return new DeleteProductsModel(source);
        }

        @Override
        public DeleteProductsModel[] newArray(int size) {
            return new DeleteProductsModel[size];
        }
    };
}
