package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.ColorSizeQtyModel;

import java.util.List;

/**
 * Callback that hands a list of ColorSizeQtyModel entries to the implementer.
 */
public interface ColorSizeQtyListener {
    void onColorSizeQtyListenerResult(List<ColorSizeQtyModel> colorSizeQtyModels);
}
