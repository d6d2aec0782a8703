package com.pelmeno.habronretail.interfaceclass;

import java.util.HashMap;

/**
 * Three callbacks, each delivering an Integer-keyed map of string values: cost price, MRP and
 * quantity respectively.
 */
public interface GetCpMrpQtyListener {
    void getCp(HashMap<Integer, String> costPriceHashMap);

    void getMrp(HashMap<Integer, String> mrpHashMap);

    void getQuantity(HashMap<Integer, String> quantityHashMap);
}
