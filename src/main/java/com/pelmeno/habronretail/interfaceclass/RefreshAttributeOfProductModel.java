package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.AttributesOfProductModel;

import java.util.List;

/**
 * Callback that receives a list of AttributesOfProductModel entries through
 * onRefreshAttributeOfProductModel.
 */
public interface RefreshAttributeOfProductModel {
    void onRefreshAttributeOfProductModel(List<AttributesOfProductModel> attributesOfProductModelList);
}
