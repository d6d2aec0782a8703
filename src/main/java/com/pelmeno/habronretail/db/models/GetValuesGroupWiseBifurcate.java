/*
 * Bundles two results, a list of SalesManGroupWiseModel rows and a map from Integer keys to lists
 * of Strings, so one method can return both together. The constructor and setters store the given
 * references without copying them. Changes made through the getters or by the original caller
 * therefore show up in both places, and a null argument stays null.
 */
package com.pelmeno.habronretail.db.models;

import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;

import java.util.HashMap;
import java.util.List;

public class GetValuesGroupWiseBifurcate {
    List<SalesManGroupWiseModel> salesManGroupWiseModels;
    HashMap<Integer, List<String>> bifurcateYearsDataHashMap;

    public GetValuesGroupWiseBifurcate(List<SalesManGroupWiseModel> salesManGroupWiseModels, HashMap<Integer, List<String>> bifurcateYearsDataHashMap) {
        this.salesManGroupWiseModels = salesManGroupWiseModels;
        this.bifurcateYearsDataHashMap = bifurcateYearsDataHashMap;
    }

    public List<SalesManGroupWiseModel> getSalesManGroupWiseModels() {
        return salesManGroupWiseModels;
    }

    public void setSalesManGroupWiseModels(List<SalesManGroupWiseModel> salesManGroupWiseModels) {
        this.salesManGroupWiseModels = salesManGroupWiseModels;
    }

    public HashMap<Integer, List<String>> getBifurcateYearsDataHashMap() {
        return bifurcateYearsDataHashMap;
    }

    public void setBifurcateYearsDataHashMap(HashMap<Integer, List<String>> bifurcateYearsDataHashMap) {
        this.bifurcateYearsDataHashMap = bifurcateYearsDataHashMap;
    }
}
