/*
 * Holds one table row as twenty-one positional String columns, Col0 through Col20, each with a
 * getter and a setter. Parcelable support flattens all the columns in index order and rebuilds
 * them through CREATOR and the Parcel constructor. Nothing here records how many columns a given
 * row actually uses; unset columns are simply null and are still written and read.
 */
package com.pelmeno.habronretail.db.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesVsPurchaseModel  implements Parcelable {

    /**
     * Columns are identified only by position, and the code that fills the row decides which value
     * lands in which column. Every column is stored as text.
     */
    private String Col0;
    private String Col1;
    private String Col2;
    private String Col3;
    private String Col4;
    private String Col5;
    private String Col6;
    private String Col7;
    private String Col8;
    private String Col9;
    private String Col10;
    private String Col11;
    private String Col12;
    private String Col13;
    private String Col14;
    private String Col15;
    private String Col16;
    private String Col17;
    private String Col18;
    private String Col19;
    private String Col20;

    /**
     * Starts with all twenty-one columns null; set only the ones a row needs.
     */
    public SalesVsPurchaseModel() {
    }

    public String getCol0() {
        return Col0;
    }

    public void setCol0(String col0) {
        Col0 = col0;
    }

    public String getCol1() {
        return Col1;
    }

    public void setCol1(String col1) {
        Col1 = col1;
    }

    public String getCol2() {
        return Col2;
    }

    public void setCol2(String col2) {
        Col2 = col2;
    }

    public String getCol3() {
        return Col3;
    }

    public void setCol3(String col3) {
        Col3 = col3;
    }

    public String getCol4() {
        return Col4;
    }

    public void setCol4(String col4) {
        Col4 = col4;
    }

    public String getCol5() {
        return Col5;
    }

    public void setCol5(String col5) {
        Col5 = col5;
    }

    public String getCol6() {
        return Col6;
    }

    public void setCol6(String col6) {
        Col6 = col6;
    }

    public String getCol7() {
        return Col7;
    }

    public void setCol7(String col7) {
        Col7 = col7;
    }

    public String getCol8() {
        return Col8;
    }

    public void setCol8(String col8) {
        Col8 = col8;
    }

    public String getCol9() {
        return Col9;
    }

    public void setCol9(String col9) {
        Col9 = col9;
    }

    public String getCol10() {
        return Col10;
    }

    public void setCol10(String col10) {
        Col10 = col10;
    }

    public String getCol11() {
        return Col11;
    }

    public void setCol11(String col11) {
        Col11 = col11;
    }

    public String getCol12() {
        return Col12;
    }

    public void setCol12(String col12) {
        Col12 = col12;
    }

    public String getCol13() {
        return Col13;
    }

    public void setCol13(String col13) {
        Col13 = col13;
    }

    public String getCol14() {
        return Col14;
    }

    public void setCol14(String col14) {
        Col14 = col14;
    }

    public String getCol15() {
        return Col15;
    }

    public void setCol15(String col15) {
        Col15 = col15;
    }

    public String getCol16() {
        return Col16;
    }

    public void setCol16(String col16) {
        Col16 = col16;
    }

    public String getCol17() {
        return Col17;
    }

    public void setCol17(String col17) {
        Col17 = col17;
    }

    public String getCol18() {
        return Col18;
    }

    public void setCol18(String col18) {
        Col18 = col18;
    }

    public String getCol19() {
        return Col19;
    }

    public void setCol19(String col19) {
        Col19 = col19;
    }

    public String getCol20() {
        return Col20;
    }

    public void setCol20(String col20) {
        Col20 = col20;
    }

    /**
     * Reads columns strictly by position, starting with Col0. Because all twenty-one fields have
     * the same type, a misordered read still succeeds and quietly swaps values; for example,
     * reading Col11 before Col10 would exchange those two columns.
     */
    public SalesVsPurchaseModel(Parcel in) {
        this.Col0 = in.readString();
        this.Col1 = in.readString();
        this.Col2 = in.readString();
        this.Col3 = in.readString();
        this.Col4 = in.readString();
        this.Col5 = in.readString();
        this.Col6 = in.readString();
        this.Col7 = in.readString();
        this.Col8 = in.readString();
        this.Col9 = in.readString();
        this.Col10 = in.readString();
        this.Col11 = in.readString();
        this.Col12 = in.readString();
        this.Col13 = in.readString();
        this.Col14 = in.readString();
        this.Col15 = in.readString();
        this.Col16 = in.readString();
        this.Col17 = in.readString();
        this.Col18 = in.readString();
        this.Col19 = in.readString();
        this.Col20 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Col0);
        dest.writeString(this.Col1);
        dest.writeString(this.Col2);
        dest.writeString(this.Col3);
        dest.writeString(this.Col4);
        dest.writeString(this.Col5);
        dest.writeString(this.Col6);
        dest.writeString(this.Col7);
        dest.writeString(this.Col8);
        dest.writeString(this.Col9);
        dest.writeString(this.Col10);
        dest.writeString(this.Col11);
        dest.writeString(this.Col12);
        dest.writeString(this.Col13);
        dest.writeString(this.Col14);
        dest.writeString(this.Col15);
        dest.writeString(this.Col16);
        dest.writeString(this.Col17);
        dest.writeString(this.Col18);
        dest.writeString(this.Col19);
        dest.writeString(this.Col20);
    }

    /**
     * Standard Parcelable creator: the platform calls createFromParcel to rebuild one row and
     * newArray to size an array of rows, whose slots start null.
     */
    public static final Parcelable.Creator<SalesVsPurchaseModel> CREATOR = new Parcelable.Creator<SalesVsPurchaseModel>() {
        @Override
        public SalesVsPurchaseModel createFromParcel(Parcel source) {
            return new SalesVsPurchaseModel(source);
        }

        @Override
        public SalesVsPurchaseModel[] newArray(int size) {
            return new SalesVsPurchaseModel[size];
        }
    };
}
