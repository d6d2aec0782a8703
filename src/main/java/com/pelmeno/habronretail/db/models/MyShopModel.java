/*
 * Holds one row of the myshop table as nineteen strings plus an int id. The strings include
 * mrpRate, barcodeNo, inWard, outWard, cloasing, purDate, item descriptors such as itemName,
 * color, brand and party, and two serial numbers. The class is a DbModel returning
 * MyShop.CREATE_TABLE and a Parcelable that writes id and then the nineteen strings. Four static
 * comparators order lists of these objects by parsing mrpRate, barcodeNo or outWard on every
 * comparison, so each element being sorted needs a numeric value in that field.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.MyShop;
import com.pelmeno.habronretail.utils.db.DbModel;

import java.util.Comparator;

public class MyShopModel implements Parcelable, DbModel {

    /**
     * Row id. Unlike the string fields, it is written with writeInt and read with readInt.
     */
    int id;
    String uuid;
    String mrpRate;
    String barcodeNo;
    String inWard;
    String outWard;
    String cloasing;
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
    /**
     * itemSrNo and srNo are separate fields: getItemSrNo reaches itemSrNo, while getSrno and
     * setSrno reach srNo.
     */
    String itemSrNo;
    String srNo;

    public String getItemSrNo() {
        return itemSrNo;
    }

    public void setItemSrNo(String itemSrNo) {
        this.itemSrNo = itemSrNo;
    }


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

    public String getSrno() {
        return srNo;
    }

    public void setSrno(String srno) {
        this.srNo = srno;
    }

    public MyShopModel() {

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
        return MyShop.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "myshop";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first and then all nineteen strings in declaration order. The Parcel
        // constructor reads them in exactly this sequence, so a field added here must go in at the
        // same position there.
        dest.writeInt(id);
        dest.writeString(uuid);
        dest.writeString(mrpRate);
        dest.writeString(barcodeNo);
        dest.writeString(inWard);
        dest.writeString(outWard);
        dest.writeString(cloasing);
        dest.writeString(purDate);
        dest.writeString(itemName);
        dest.writeString(articleNo);
        dest.writeString(itemSize);
        dest.writeString(color);
        dest.writeString(brand);
        dest.writeString(style);
        dest.writeString(type);
        dest.writeString(majorGroup);
        dest.writeString(subGroup);
        dest.writeString(party);
        dest.writeString(itemSrNo);
        dest.writeString(srNo);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel: readInt for id, then nineteen readString calls in the same order.
     */
    protected MyShopModel(Parcel in) {
        id = in.readInt();
        uuid = in.readString();
        mrpRate = in.readString();
        barcodeNo = in.readString();
        inWard = in.readString();
        outWard = in.readString();
        cloasing = in.readString();
        purDate = in.readString();
        itemName = in.readString();
        articleNo = in.readString();
        itemSize = in.readString();
        color = in.readString();
        brand = in.readString();
        style = in.readString();
        type = in.readString();
        majorGroup = in.readString();
        subGroup = in.readString();
        party = in.readString();
        itemSrNo = in.readString();
        srNo = in.readString();
    }

    public static final Creator<MyShopModel> CREATOR = new Creator<MyShopModel>() {
        @Override
        public MyShopModel createFromParcel(Parcel in) {
            return new MyShopModel(in);
        }

        @Override
        public MyShopModel[] newArray(int size) {
            return new MyShopModel[size];
        }
    };

    /**
     * Sorts ascending by mrpRate parsed as a float. Float.parseFloat throws NumberFormatException
     * on text such as "abc" or an empty string, and NullPointerException on null, which aborts the
     * whole sort. Example: rates "120.5", "99" and "300" sort to 99, 120.5, 300.
     */
    public static Comparator<MyShopModel> sortAscMrp = new Comparator<MyShopModel>() {

        public int compare(MyShopModel s1, MyShopModel s2) {

            // Both values are parsed again on every call, since nothing is cached on the object.
            float float1 = Float.parseFloat(s1.getMrpRate());
            float float2 = Float.parseFloat(s2.getMrpRate());
            /*For ascending order*/
            return Float.compare(float1, float2);
        }

    };

    /**
     * Sorts descending by mrpRate, because the arguments to Float.compare are swapped: "99",
     * "120.5" and "300" sort to 300, 120.5, 99. The same parsing failures as in sortAscMrp apply.
     */
    public static Comparator<MyShopModel> sortDescMrp = new Comparator<MyShopModel>() {

        public int compare(MyShopModel s1, MyShopModel s2) {

            float float1 = Float.parseFloat(s1.getMrpRate());
            float float2 = Float.parseFloat(s2.getMrpRate());
            /*For descending order*/
            return Float.compare(float2, float1);

        }

    };

    /*Sorting by Barcode Number*/
    public static Comparator<MyShopModel> sortDescByBarcode = new Comparator<MyShopModel>() {

        public int compare(MyShopModel s1, MyShopModel s2) {

            // Barcodes are parsed as long, so they compare as numbers, not as text. In this
            // descending order "1000" comes before "900", whereas string order would put "900"
            // first. Long.parseLong throws NumberFormatException for null, blank or non-digit
            // barcodes and for values beyond the long range.
            long barcode1 = Long.parseLong(s1.getBarcodeNo());
            long barcode2 = Long.parseLong(s2.getBarcodeNo());

            /*For descending order*/
            return Long.valueOf(barcode2).compareTo(
                    Long.valueOf(barcode1));
        }

    };

    /*Sorting by popularity*/
    public static Comparator<MyShopModel> sortPopularity = new Comparator<MyShopModel>() {

        // Sorts ascending by outWard parsed as a float, so the row with the smallest outWard comes
        // first: "5", "12" and "0" order to 0, 5, 12. A null or non-numeric outWard throws, as in
        // the mrpRate comparators.
        public int compare(MyShopModel s1, MyShopModel s2) {

            float rank1 = Float.parseFloat(s1.getOutWard());
            float rank2 = Float.parseFloat(s2.getOutWard());

            return Float.compare(rank1, rank2);
        }

    };
}
