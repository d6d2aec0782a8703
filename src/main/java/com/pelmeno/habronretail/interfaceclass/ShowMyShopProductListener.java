/*
 * Click callback passing a product's barcode, name, code, MRP, brand, store number and
 * description.
 */
package com.pelmeno.habronretail.interfaceclass;

/***
 * Set Listener For Call Back
 */
public interface ShowMyShopProductListener {
    void onClickHorizontalMyShopProduct(String barCode, String ITEMNAME, String ITEMCODE, String MRP, String BRAND, String StoreNumber, String Description);
}
