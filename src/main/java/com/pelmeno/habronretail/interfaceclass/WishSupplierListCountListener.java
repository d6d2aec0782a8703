/*
 * Callback contract that hands the implementer a list of WishListSupplierDbModel entries.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;

import java.util.List;

public interface WishSupplierListCountListener {
    void onWishListClick(List<WishListSupplierDbModel> listWish);
}
