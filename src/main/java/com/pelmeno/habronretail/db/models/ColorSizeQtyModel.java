/*
 * Holds one colour's quantities as text in twenty numbered SizeQty slots and twenty numbered
 * SizeQtyStock slots, plus a ColorName, all reached only through plain getter and setter pairs. No
 * constructor is declared, so a new instance has every field null until a setter runs, and nothing
 * here parses, checks or links the values. Callers fill and read the slots by number, and any
 * meaning that joins slot N of one series to slot N of the other lives in that calling code, not
 * in this class.
 */
package com.pelmeno.habronretail.db.models;

/**
 * The slots are separate fields rather than a collection, so code that walks sizes 1 to 20 must
 * call each numbered accessor by name. Adding a twenty-first size means a new field plus a new
 * getter and setter in both series.
 */
public class ColorSizeQtyModel {

    /**
     * Every SizeQtyStock field is a String, so a quantity such as "12" stays text here. Converting
     * it to a number, and deciding what null or "" mean, falls to the caller.
     */
    private String SizeQtyStock1;

    private String SizeQtyStock2;

    private String SizeQtyStock3;

    private String SizeQtyStock4;

    private String SizeQtyStock5;

    private String SizeQtyStock6;

    private String SizeQtyStock7;

    private String SizeQtyStock8;
    private String SizeQtyStock9;

    /**
     * Declaration jumps from 9 to 11 here; slot 10 of this series is declared further down, after
     * slot 20, and still has its own accessor pair.
     */
    private String SizeQtyStock11;


    private String SizeQtyStock12;


    private String SizeQtyStock13;


    private String SizeQtyStock14;

    private String SizeQtyStock15;

    private String SizeQtyStock16;

    private String SizeQtyStock17;

    private String SizeQtyStock18;

    private String SizeQtyStock19;

    private String SizeQtyStock20;

    /**
     * Declared out of numeric order, but it is reached through getSizeQtyStock10 and
     * setSizeQtyStock10, which sit between slots 9 and 11.
     */
    private String SizeQtyStock10;


    /**
     * ColorName is the only field that is not a numbered slot; like the rest it is null until
     * setColorName is called.
     */
    private String ColorName;

    /**
     * The SizeQty series mirrors the SizeQtyStock series: twenty String slots declared 1 to 9,
     * then 11 to 20, then 10.
     */
    private String SizeQty1;

    private String SizeQty2;

    private String SizeQty3;

    private String SizeQty4;

    private String SizeQty5;

    private String SizeQty6;

    private String SizeQty7;

    private String SizeQty8;
    private String SizeQty9;

    private String SizeQty11;


    private String SizeQty12;


    private String SizeQty13;


    private String SizeQty14;

    private String SizeQty15;

    private String SizeQty16;

    private String SizeQty17;

    private String SizeQty18;

    private String SizeQty19;

    private String SizeQty20;

    /**
     * As in the stock series, slot 10 is declared last yet is read and written through
     * getSizeQty10 and setSizeQty10 like any other slot.
     */
    private String SizeQty10;

    /**
     * Each getter returns the stored reference as it stands, or null if the matching setter was
     * never called, with no default or conversion.
     */
    public String getSizeQtyStock1() {
        return SizeQtyStock1;
    }

    /**
     * Each setter overwrites the slot with whatever it is given, including null, an empty string
     * or non-numeric text; a later call replaces the earlier value.
     */
    public void setSizeQtyStock1(String sizeQtyStock1) {
        SizeQtyStock1 = sizeQtyStock1;
    }

    public String getSizeQtyStock2() {
        return SizeQtyStock2;
    }

    public void setSizeQtyStock2(String sizeQtyStock2) {
        SizeQtyStock2 = sizeQtyStock2;
    }

    public String getSizeQtyStock3() {
        return SizeQtyStock3;
    }

    public void setSizeQtyStock3(String sizeQtyStock3) {
        SizeQtyStock3 = sizeQtyStock3;
    }

    public String getSizeQtyStock4() {
        return SizeQtyStock4;
    }

    public void setSizeQtyStock4(String sizeQtyStock4) {
        SizeQtyStock4 = sizeQtyStock4;
    }

    public String getSizeQtyStock5() {
        return SizeQtyStock5;
    }

    public void setSizeQtyStock5(String sizeQtyStock5) {
        SizeQtyStock5 = sizeQtyStock5;
    }

    public String getSizeQtyStock6() {
        return SizeQtyStock6;
    }

    public void setSizeQtyStock6(String sizeQtyStock6) {
        SizeQtyStock6 = sizeQtyStock6;
    }

    public String getSizeQtyStock7() {
        return SizeQtyStock7;
    }

    public void setSizeQtyStock7(String sizeQtyStock7) {
        SizeQtyStock7 = sizeQtyStock7;
    }

    public String getSizeQtyStock8() {
        return SizeQtyStock8;
    }

    public void setSizeQtyStock8(String sizeQtyStock8) {
        SizeQtyStock8 = sizeQtyStock8;
    }

    public String getSizeQtyStock9() {
        return SizeQtyStock9;
    }

    public void setSizeQtyStock9(String sizeQtyStock9) {
        SizeQtyStock9 = sizeQtyStock9;
    }

    public String getSizeQtyStock10() {
        return SizeQtyStock10;
    }

    public void setSizeQtyStock10(String sizeQtyStock10) {
        SizeQtyStock10 = sizeQtyStock10;
    }

    public String getSizeQtyStock11() {
        return SizeQtyStock11;
    }

    public void setSizeQtyStock11(String sizeQtyStock11) {
        SizeQtyStock11 = sizeQtyStock11;
    }

    public String getSizeQtyStock12() {
        return SizeQtyStock12;
    }

    public void setSizeQtyStock12(String sizeQtyStock12) {
        SizeQtyStock12 = sizeQtyStock12;
    }

    public String getSizeQtyStock13() {
        return SizeQtyStock13;
    }

    public void setSizeQtyStock13(String sizeQtyStock13) {
        SizeQtyStock13 = sizeQtyStock13;
    }

    public String getSizeQtyStock14() {
        return SizeQtyStock14;
    }

    public void setSizeQtyStock14(String sizeQtyStock14) {
        SizeQtyStock14 = sizeQtyStock14;
    }

    public String getSizeQtyStock15() {
        return SizeQtyStock15;
    }

    public void setSizeQtyStock15(String sizeQtyStock15) {
        SizeQtyStock15 = sizeQtyStock15;
    }

    public String getSizeQtyStock16() {
        return SizeQtyStock16;
    }

    public void setSizeQtyStock16(String sizeQtyStock16) {
        SizeQtyStock16 = sizeQtyStock16;
    }

    public String getSizeQtyStock17() {
        return SizeQtyStock17;
    }

    public void setSizeQtyStock17(String sizeQtyStock17) {
        SizeQtyStock17 = sizeQtyStock17;
    }

    public String getSizeQtyStock18() {
        return SizeQtyStock18;
    }

    public void setSizeQtyStock18(String sizeQtyStock18) {
        SizeQtyStock18 = sizeQtyStock18;
    }

    public String getSizeQtyStock19() {
        return SizeQtyStock19;
    }

    public void setSizeQtyStock19(String sizeQtyStock19) {
        SizeQtyStock19 = sizeQtyStock19;
    }

    public String getSizeQtyStock20() {
        return SizeQtyStock20;
    }

    public void setSizeQtyStock20(String sizeQtyStock20) {
        SizeQtyStock20 = sizeQtyStock20;
    }

    public String getColorName() {
        return ColorName;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    /**
     * getSizeQty1 and getSizeQtyStock1 read independent fields, and setting one leaves the other
     * untouched, so both must be set when a caller needs both for a size.
     */
    public String getSizeQty1() {
        return SizeQty1;
    }

    public void setSizeQty1(String sizeQty1) {
        SizeQty1 = sizeQty1;
    }

    public String getSizeQty2() {
        return SizeQty2;
    }

    public void setSizeQty2(String sizeQty2) {
        SizeQty2 = sizeQty2;
    }

    public String getSizeQty3() {
        return SizeQty3;
    }

    public void setSizeQty3(String sizeQty3) {
        SizeQty3 = sizeQty3;
    }

    public String getSizeQty4() {
        return SizeQty4;
    }

    public void setSizeQty4(String sizeQty4) {
        SizeQty4 = sizeQty4;
    }

    public String getSizeQty5() {
        return SizeQty5;
    }

    public void setSizeQty5(String sizeQty5) {
        SizeQty5 = sizeQty5;
    }

    public String getSizeQty6() {
        return SizeQty6;
    }

    public void setSizeQty6(String sizeQty6) {
        SizeQty6 = sizeQty6;
    }

    public String getSizeQty7() {
        return SizeQty7;
    }

    public void setSizeQty7(String sizeQty7) {
        SizeQty7 = sizeQty7;
    }

    public String getSizeQty8() {
        return SizeQty8;
    }

    public void setSizeQty8(String sizeQty8) {
        SizeQty8 = sizeQty8;
    }

    public String getSizeQty9() {
        return SizeQty9;
    }

    public void setSizeQty9(String sizeQty9) {
        SizeQty9 = sizeQty9;
    }

    public String getSizeQty10() {
        return SizeQty10;
    }

    public void setSizeQty10(String sizeQty10) {
        SizeQty10 = sizeQty10;
    }

    public String getSizeQty11() {
        return SizeQty11;
    }

    public void setSizeQty11(String sizeQty11) {
        SizeQty11 = sizeQty11;
    }

    public String getSizeQty12() {
        return SizeQty12;
    }

    public void setSizeQty12(String sizeQty12) {
        SizeQty12 = sizeQty12;
    }

    public String getSizeQty13() {
        return SizeQty13;
    }

    public void setSizeQty13(String sizeQty13) {
        SizeQty13 = sizeQty13;
    }

    public String getSizeQty14() {
        return SizeQty14;
    }

    public void setSizeQty14(String sizeQty14) {
        SizeQty14 = sizeQty14;
    }

    public String getSizeQty15() {
        return SizeQty15;
    }

    public void setSizeQty15(String sizeQty15) {
        SizeQty15 = sizeQty15;
    }

    public String getSizeQty16() {
        return SizeQty16;
    }

    public void setSizeQty16(String sizeQty16) {
        SizeQty16 = sizeQty16;
    }

    public String getSizeQty17() {
        return SizeQty17;
    }

    public void setSizeQty17(String sizeQty17) {
        SizeQty17 = sizeQty17;
    }

    public String getSizeQty18() {
        return SizeQty18;
    }

    public void setSizeQty18(String sizeQty18) {
        SizeQty18 = sizeQty18;
    }

    public String getSizeQty19() {
        return SizeQty19;
    }

    public void setSizeQty19(String sizeQty19) {
        SizeQty19 = sizeQty19;
    }

    /**
     * Slot 20 is the highest in either series; a size position beyond it has nowhere to go in this
     * model.
     */
    public String getSizeQty20() {
        return SizeQty20;
    }

    public void setSizeQty20(String sizeQty20) {
        SizeQty20 = sizeQty20;
    }
}
