/*
 * Represents one wishlist entry made of a uuid, a barcode, a rate and item attribute strings,
 * which can travel in a Parcel and be stored through the DbModel contract. DbModel needs an int
 * id, a table name and a CREATE statement. Here the table name is the fixed "wishlist" and the SQL
 * comes from WishList.CREATE_TABLE. The Parcel layout is one int for the id followed by seventeen
 * strings, and the Parcel constructor reads them back in that exact sequence.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.utils.db.DbModel;

public class WishListDbModel implements Parcelable,DbModel {
    /**
     * The only non-String field. It is 0 until setId or unparcelling sets it, and it is parcelled
     * with writeInt rather than writeString.
     */
    int id;
    /**
     * Fields have package access, so code in the same package can bypass the setters; every one is
     * null on a freshly constructed object.
     */
    String uuid;
    String mrpRate;
    String barcodeNo;
    String inWard;
    String outWard;
    String cloasing;
    /**
     * Stored as whatever text the caller passes; nothing here parses it or checks its format.
     */
    String purDate;
    String itemName;
    String articleNo;
    String itemSize;
    String color;
    String brand;
    String style;
    String type;
    String majorGroup;
    String subGroup;
    String party;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMrpRate() {
        return mrpRate;
    }

    public void setMrpRate(String mrpRate) {
        this.mrpRate = mrpRate;
    }

    public String getBarcodeNo() {
        return barcodeNo;
    }

    public void setBarcodeNo(String barcodeNo) {
        this.barcodeNo = barcodeNo;
    }

    public String getInWard() {
        return inWard;
    }

    public void setInWard(String inWard) {
        this.inWard = inWard;
    }

    public String getOutWard() {
        return outWard;
    }

    public void setOutWard(String outWard) {
        this.outWard = outWard;
    }

    public String getCloasing() {
        return cloasing;
    }

    public void setCloasing(String cloasing) {
        this.cloasing = cloasing;
    }

    public String getPurDate() {
        return purDate;
    }

    public void setPurDate(String purDate) {
        this.purDate = purDate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getArticleNo() {
        return articleNo;
    }

    public void setArticleNo(String articleNo) {
        this.articleNo = articleNo;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMajorGroup() {
        return majorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        this.majorGroup = majorGroup;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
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
        return WishList.CREATE_TABLE;
    }

    /**
     * Must stay public, static, final and named CREATOR for Android to unparcel this class;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<WishListDbModel> CREATOR = new Creator<WishListDbModel>() {
        @Override
        public WishListDbModel createFromParcel(Parcel in) {
            return new WishListDbModel(in);
        }

        @Override
        public WishListDbModel[] newArray(int size) {
            return new WishListDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public String getTableName() {
        return "wishlist";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.mrpRate);
        dest.writeString(this.barcodeNo);
        dest.writeString(this.inWard);
        dest.writeString(this.outWard);
        dest.writeString(this.cloasing);
        dest.writeString(this.purDate);
        dest.writeString(this.itemName);
        dest.writeString(this.articleNo);
        dest.writeString(this.itemSize);
        dest.writeString(this.color);
        dest.writeString(this.brand);
        dest.writeString(this.style);
        dest.writeString(this.type);
        dest.writeString(this.majorGroup);
        dest.writeString(this.subGroup);
        dest.writeString(this.party);
    }

    public WishListDbModel() {
    }

    /**
     * Calls readInt before the seventeen readString calls, matching writeToParcel; a null string
     * written there comes back as null here.
     */
    protected WishListDbModel(Parcel in) {
        this.id = in.readInt();
        this.uuid = in.readString();
        this.mrpRate = in.readString();
        this.barcodeNo = in.readString();
        this.inWard = in.readString();
        this.outWard = in.readString();
        this.cloasing = in.readString();
        this.purDate = in.readString();
        this.itemName = in.readString();
        this.articleNo = in.readString();
        this.itemSize = in.readString();
        this.color = in.readString();
        this.brand = in.readString();
        this.style = in.readString();
        this.type = in.readString();
        this.majorGroup = in.readString();
        this.subGroup = in.readString();
        this.party = in.readString();
    }
}
