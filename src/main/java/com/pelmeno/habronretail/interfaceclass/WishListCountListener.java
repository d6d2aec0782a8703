/*
 * Callback contract that hands the implementer a list of WishListDbModel entries.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.WishListDbModel;

import java.util.List;

public interface WishListCountListener {
    void onWishListClick(List<WishListDbModel> listWish);
}
