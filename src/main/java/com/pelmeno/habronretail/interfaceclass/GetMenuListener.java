package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.MenuListDbModel;

import java.util.List;

/**
 * Callback that receives a list of MenuListDbModel entries.
 */
public interface GetMenuListener {
    void onGetMenuListener(List<MenuListDbModel> menuListDbModelList);
}
