/*
 * Describes one attribute of a product by its code, name and type, together with a selected item
 * and its code. It also holds a nested list of INSIDEVALUESModel entries. Parceling writes the
 * three attribute strings first, then the two selected-item strings, then the list as typed
 * Parcelables. That order differs from the field declaration order, but the write and read sides
 * agree, and that agreement is the rule to keep when fields change.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttributesOfProductModel implements Parcelable {

    private String
            SelectedItem,
            SelectedItemCode,
            ATTRIBUTE_CODE,
            ATTRIBUTE_NAME,
            ATTRIBUTE_TYPE;

    /**
     * Each element is parceled through INSIDEVALUESModel's own writeToParcel and rebuilt with
     * INSIDEVALUESModel.CREATOR.
     */
    private List<INSIDEVALUESModel> insidevaluesModelList;

    public AttributesOfProductModel() {
    }

    /**
     * Reads in writeToParcel order, not declaration order: the ATTRIBUTE_ fields first, then
     * SelectedItem and SelectedItemCode, then the list. createTypedArrayList returns null when a
     * null list was written.
     */
    protected AttributesOfProductModel(Parcel in) {
        ATTRIBUTE_CODE = in.readString();
        ATTRIBUTE_NAME = in.readString();
        ATTRIBUTE_TYPE = in.readString();
        SelectedItem = in.readString();
        SelectedItemCode = in.readString();
        insidevaluesModelList = in.createTypedArrayList(INSIDEVALUESModel.CREATOR);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ATTRIBUTE_CODE);
        dest.writeString(ATTRIBUTE_NAME);
        dest.writeString(ATTRIBUTE_TYPE);
        dest.writeString(SelectedItem);
        dest.writeString(SelectedItemCode);
        // writeTypedList writes the element count followed by each element, and records a null
        // list so that the reader gets null back.
        dest.writeTypedList(insidevaluesModelList);
    }

    public String getSelectedItem() {
        return SelectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        SelectedItem = selectedItem;
    }

    public String getSelectedItemCode() {
        return SelectedItemCode;
    }

    public void setSelectedItemCode(String selectedItemCode) {
        SelectedItemCode = selectedItemCode;
    }

    public String getATTRIBUTE_CODE() {
        return ATTRIBUTE_CODE;
    }

    public void setATTRIBUTE_CODE(String ATTRIBUTE_CODE) {
        this.ATTRIBUTE_CODE = ATTRIBUTE_CODE;
    }

    public String getATTRIBUTE_NAME() {
        return ATTRIBUTE_NAME;
    }

    public void setATTRIBUTE_NAME(String ATTRIBUTE_NAME) {
        this.ATTRIBUTE_NAME = ATTRIBUTE_NAME;
    }

    public String getATTRIBUTE_TYPE() {
        return ATTRIBUTE_TYPE;
    }

    public void setATTRIBUTE_TYPE(String ATTRIBUTE_TYPE) {
        this.ATTRIBUTE_TYPE = ATTRIBUTE_TYPE;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<INSIDEVALUESModel> getInsidevaluesModelList() {
        return insidevaluesModelList;
    }

    /**
     * Keeps the given reference rather than a copy; the list may be null, and it is parceled that
     * way.
     */
    public void setInsidevaluesModelList(List<INSIDEVALUESModel> insidevaluesModelList) {
        this.insidevaluesModelList = insidevaluesModelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AttributesOfProductModel> CREATOR = new Parcelable.Creator<AttributesOfProductModel>() {
        @Override
        public AttributesOfProductModel createFromParcel(Parcel source) {
            return new AttributesOfProductModel(source);
        }

        @Override
        public AttributesOfProductModel[] newArray(int size) {
            return new AttributesOfProductModel[size];
        }
    };
}
