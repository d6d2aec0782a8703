/*
 * Holds one size entry of a size group as text: size name, code, quantity and group code, along
 * with LocalIde, Vcd, ImeiNo and CustCode. It serves both as a Parcelable and as a DbModel. For
 * the database side it names its table and returns the create statement held by
 * SizeAndQtyOfSizeGroup. For parcelling, the protected constructor reads the eight strings in the
 * order writeToParcel writes them.
 */
package com.pelmeno.habronretail.db.transactionmodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.transactiondao.SizeAndQtyOfSizeGroup;
import com.pelmeno.habronretail.utils.db.DbModel;

public class SizeAndQtyOfSizeGroupDbTranModel implements Parcelable, DbModel {
    /**
     * The fields start with a capital letter while the setter parameters do not, so the setters
     * assign without needing this.
     */
    private String LocalIde;
    private String SizeName;
    private String SizeCode;
    private String SizeQty;
    private String SizeGrpCode;
    private String Vcd;
    private String ImeiNo;
    private String CustCode;

    public SizeAndQtyOfSizeGroupDbTranModel() {
    }

    /**
     * The read order must mirror writeToParcel, from LocalIde through CustCode. A mismatch
     * silently shifts every later value.
     */
    protected SizeAndQtyOfSizeGroupDbTranModel(Parcel in) {
        LocalIde = in.readString();
        SizeName = in.readString();
        SizeCode = in.readString();
        SizeQty = in.readString();
        SizeGrpCode = in.readString();
        Vcd = in.readString();
        ImeiNo = in.readString();
        CustCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LocalIde);
        dest.writeString(SizeName);
        dest.writeString(SizeCode);
        dest.writeString(SizeQty);
        dest.writeString(SizeGrpCode);
        dest.writeString(Vcd);
        dest.writeString(ImeiNo);
        dest.writeString(CustCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }

    public String getLocalIde() {
        return LocalIde;
    }

    public void setLocalIde(String localIde) {
        LocalIde = localIde;
    }

    public String getSizeName() {
        return SizeName;
    }

    public void setSizeName(String sizeName) {
        SizeName = sizeName;
    }

    public String getSizeCode() {
        return SizeCode;
    }

    public void setSizeCode(String sizeCode) {
        SizeCode = sizeCode;
    }

    public String getSizeQty() {
        return SizeQty;
    }

    public void setSizeQty(String sizeQty) {
        SizeQty = sizeQty;
    }

    public String getSizeGrpCode() {
        return SizeGrpCode;
    }

    public void setSizeGrpCode(String sizeGrpCode) {
        SizeGrpCode = sizeGrpCode;
    }

    public String getVcd() {
        return Vcd;
    }

    public void setVcd(String vcd) {
        Vcd = vcd;
    }

    public String getImeiNo() {
        return ImeiNo;
    }

    public void setImeiNo(String imeiNo) {
        ImeiNo = imeiNo;
    }

    public String getCustCode() {
        return CustCode;
    }

    public void setCustCode(String custCode) {
        CustCode = custCode;
    }

    @Override
    public String getTableName() {
        return "SizeAndQtyOfSizeGroup";
    }

    @Override
    public String getCreateStatement() {
        return SizeAndQtyOfSizeGroup.CREATE_TABLE;
    }

    /**
     * Must remain public, static and named CREATOR for unparcelling to find it.
     */
    public static final Parcelable.Creator<SizeAndQtyOfSizeGroupDbTranModel> CREATOR = new Parcelable.Creator<SizeAndQtyOfSizeGroupDbTranModel>() {
        @Override
        public SizeAndQtyOfSizeGroupDbTranModel createFromParcel(Parcel source) {
            return new SizeAndQtyOfSizeGroupDbTranModel(source);
        }

        @Override
        public SizeAndQtyOfSizeGroupDbTranModel[] newArray(int size) {
            return new SizeAndQtyOfSizeGroupDbTranModel[size];
        }
    };
}
