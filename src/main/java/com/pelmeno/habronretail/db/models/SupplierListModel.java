/*
 * Plain holder for a supplier entry: a CLC value, the supplier name and four address lines, all
 * strings. It is not Parcelable. Its fields are package-private and declared after the accessors,
 * so code in the same package can set them directly.
 */
package com.pelmeno.habronretail.db.models;

public class SupplierListModel {
    String CLC;

    public String getCLC() {
        return CLC;
    }

    public void setCLC(String CLC) {
        this.CLC = CLC;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        SupplierName = supplierName;
    }

    public String getAdd1() {
        return Add1;
    }

    public void setAdd1(String add1) {
        Add1 = add1;
    }

    public String getAdd2() {
        return Add2;
    }

    public void setAdd2(String add2) {
        Add2 = add2;
    }

    public String getAdd3() {
        return Add3;
    }

    public void setAdd3(String add3) {
        Add3 = add3;
    }

    public String getAdd4() {
        return Add4;
    }

    public void setAdd4(String add4) {
        Add4 = add4;
    }

    /**
     * These fields stay null until set; the only constructor is the implicit one with no
     * arguments.
     */
    String SupplierName;
    String Add1;
    String Add2;
    String Add3;
    String Add4;


}
