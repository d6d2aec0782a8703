/*
 * Holds one item's name, article number, major group and item id as strings, and moves them
 * between Android components as a Parcelable. The public no-argument constructor leaves all four
 * null, and the Parcel constructor and writeToParcel handle the fields in the same fixed order.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentStockOfArticleSearch implements Parcelable {

    public CurrentStockOfArticleSearch() {
    }

    private String ItemName;

    private String ArticleNo;

    private String MajorGroup;

    private String ItemId;

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getArticleNo() {
        return ArticleNo;
    }

    public void setArticleNo(String articleNo) {
        ArticleNo = articleNo;
    }

    public String getMajorGroup() {
        return MajorGroup;
    }

    public void setMajorGroup(String majorGroup) {
        MajorGroup = majorGroup;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }


    /**
     * Reads ItemName, ArticleNo, MajorGroup, then ItemId. This must stay in step with
     * writeToParcel, because a parcel carries values in sequence with no field names.
     */
    public CurrentStockOfArticleSearch(Parcel in) {
        ItemName = in.readString();
        ArticleNo = in.readString();
        MajorGroup = in.readString();
        ItemId = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel, either one at a time or as arrays.
     */
    public static final Creator<CurrentStockOfArticleSearch> CREATOR = new Creator<CurrentStockOfArticleSearch>() {
        @Override
        public CurrentStockOfArticleSearch createFromParcel(Parcel in) {
            return new CurrentStockOfArticleSearch(in);
        }

        @Override
        public CurrentStockOfArticleSearch[] newArray(int size) {
            return new CurrentStockOfArticleSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null string is written as null and comes back as null on the read side.
        parcel.writeString(ItemName);
        parcel.writeString(ArticleNo);
        parcel.writeString(MajorGroup);
        parcel.writeString(ItemId);
    }
}
