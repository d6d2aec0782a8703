/*
 * Holds one supplier product record as an int id plus eighteen String fields, for both database
 * and Android Parcel use. As a DbModel it reports the "mysupplier" table name and takes its create
 * statement from MySupplier.CREATE_TABLE. For Parcel transport, writeToParcel writes the id and
 * then the strings in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The static comparators sort lists by MRP, barcode
 * or outWard, and because every value is stored as text, each comparison first parses the strings
 * into numbers.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.MySupplier;
import com.pelmeno.habronretail.utils.db.DbModel;

import java.util.Comparator;

public class SupplierProductModel implements Parcelable, DbModel {

    /**
     * Every attribute, including prices, quantities and dates, is kept as a String and is
     * package-private, so other classes in this package can read or set it without the accessors.
     */
    String uuid, mrpRate, barcodeNo, inWard, outWard, cloasing,
            purDate, itemName, articleNo, itemSize, color, brand,
            style, type, majorGroup, subGroup, party, itemSrNo;

    /**
     * Stays 0 until setId is called or a Parcel supplies a value.
     */
    int id;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }


    @Override
    public String getTableName() {
        // This is a literal kept apart from MySupplier.CREATE_TABLE, so renaming the table there
        // does not change this string and both must be edited together.
        return "mysupplier";
    }

    @Override
    public String getCreateStatement() {
        return MySupplier.CREATE_TABLE;
    }

    public String getItemSrNo() {
        return itemSrNo;
    }

    public void setItemSrNo(String itemSrNo) {
        this.itemSrNo = itemSrNo;
    }

    public String getMrpRate() {
        return mrpRate;
    }

    public void setMrpRate(String mrpRate) {
        this.mrpRate = mrpRate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public SupplierProductModel() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor: id first, then uuid
        // through itemSrNo. Adding, removing or reordering a field on only one side shifts every
        // later value into the wrong field.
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
        dest.writeString(this.itemSrNo);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; a null
     * string written there comes back as null.
     */
    protected SupplierProductModel(Parcel in) {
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
        this.itemSrNo = in.readString();
    }

    /**
     * Android looks up this public static final field by name to recreate instances from a Parcel
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<SupplierProductModel> CREATOR = new Parcelable.Creator<SupplierProductModel>() {
        @Override
        public SupplierProductModel createFromParcel(Parcel source) {
            return new SupplierProductModel(source);
        }

        @Override
        public SupplierProductModel[] newArray(int size) {
            return new SupplierProductModel[size];
        }
    };

    /**
     * Orders by the numeric value of mrpRate, lowest first. Parsing matters here: compared as
     * text, "1200" would sort before "499.5", but compared as floats, 499.5 comes first. A null
     * mrpRate throws NullPointerException and a non-numeric one throws NumberFormatException,
     * which aborts the whole sort.
     */
    public static Comparator<SupplierProductModel> sortAscMrp = new Comparator<SupplierProductModel>() {
        @Override
        public int compare(SupplierProductModel o1, SupplierProductModel o2) {
            return Float.compare(Float.parseFloat(o1.getMrpRate()), Float.parseFloat(o2.getMrpRate()));
        }
    };

    /**
     * Parses the same way as sortAscMrp, but passes the arguments to Float.compare in swapped
     * order, so larger prices come first: 1200 sorts before 499.5.
     */
    public static Comparator<SupplierProductModel> sortDescMrp = new Comparator<SupplierProductModel>() {
        @Override
        public int compare(SupplierProductModel o1, SupplierProductModel o2) {
            float frst = Float.parseFloat(o1.getMrpRate());
            float scnd = Float.parseFloat(o2.getMrpRate());
            return Float.compare(scnd, frst);
        }
    };

    /**
     * Orders by barcodeNo read as a long, so "987" sorts before "1000" and leading zeros are
     * ignored ("00123" reads as 123). A barcode that is null, holds non-digits or exceeds
     * Long.MAX_VALUE makes Long.parseLong throw NumberFormatException.
     */
    public static Comparator<SupplierProductModel> sortAscByBarcode = new Comparator<SupplierProductModel>() {
        @Override
        public int compare(SupplierProductModel o1, SupplierProductModel o2) {
            long frst = Long.parseLong(o1.getBarcodeNo());
            long scnd = Long.parseLong(o2.getBarcodeNo());
            return Long.valueOf(frst).compareTo(scnd);
        }
    };

    /**
     * Parses outWard from both items with Float.parseFloat, so that value must be numeric on every
     * item in the list.
     */
    public static Comparator<SupplierProductModel> sortPopularity = new Comparator<SupplierProductModel>() {
        @Override
        public int compare(SupplierProductModel o1, SupplierProductModel o2) {
            // The order is ascending, so the item with the smallest outWard comes first: outWard
            // "3" sorts before "12".
            return Float.compare(Float.parseFloat(o1.getOutWard()), Float.parseFloat(o2.getOutWard()));
        }
    };
}
