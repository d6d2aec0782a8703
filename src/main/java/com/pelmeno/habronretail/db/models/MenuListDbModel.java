/*
 * Describes one row of the menu_list table, holding a menu number and a menu name as strings plus
 * an int id, and moves between Android components as a Parcelable. The DbModel methods name the
 * table and return MenuList.CREATE_TABLE as its create SQL, without logging. The int id travels
 * through the parcel along with the two strings, so a rebuilt copy keeps its row id.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.utils.db.DbModel;

public class MenuListDbModel implements Parcelable, DbModel {

    /**
     * Row id set through setId. Because it is parcelled, it survives passing the object between
     * components.
     */
    int id;
    String MenuNum;
    String MenuName;

    /**
     * Gets MenuNum.
     * @return
     */
    public String getMenuNum() {
        return MenuNum;
    }

    /**
     * Sets MenuNum.
     * @param value
     */
    public void setMenuNum(String value) {
        this.MenuNum = value;
    }

    /**
     * Gets MenuName.
     * @return
     */
    public String getMenuName() {
        return MenuName;
    }

    /**
     * Sets MenuName.
     * @param value
     */
    public void setMenuName(String value) {
        this.MenuName = value;
    }



    public MenuListDbModel() {

    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }


    @Override
    public String getCreateStatement() {
        return MenuList.CREATE_TABLE;
    }

    @Override
    public String getTableName() {
        return "menu_list";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id, MenuNum and MenuName all go into the parcel.
        dest.writeInt(id);
        dest.writeString(MenuNum);
        dest.writeString(MenuName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Protected, so code outside this package gets instances from a parcel through CREATOR.
     */
    protected MenuListDbModel(Parcel in) {
        // Must read id, MenuNum and then MenuName, the order they were written.
        id = in.readInt();
        MenuNum = in.readString();
        MenuName = in.readString();
    }

    public static final Creator<MenuListDbModel> CREATOR = new Creator<MenuListDbModel>() {
        @Override
        public MenuListDbModel createFromParcel(Parcel in) {
            return new MenuListDbModel(in);
        }

        @Override
        public MenuListDbModel[] newArray(int size) {
            return new MenuListDbModel[size];
        }
    };

}
