/*
 * Bundles a list of SalesManWiseReportModel rows with a map from Integer keys to String lists, so
 * one method can return both at once. Neither the constructor nor the setters copy or validate
 * their arguments. The list and the map are shared with whoever passed them in, and a null stays
 * null.
 */
package com.pelmeno.habronretail.db.models;

import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;

import java.util.HashMap;
import java.util.List;

public class GetValuesOfBifurcateYear {
    List<SalesManWiseReportModel> salesManWiseReportModels;
    HashMap<Integer, List<String>> bifurcateYearsDataHashMap;

    public GetValuesOfBifurcateYear(List<SalesManWiseReportModel> salesManWiseReportModels, HashMap<Integer, List<String>> bifurcateYearsDataHashMap) {
        this.salesManWiseReportModels = salesManWiseReportModels;
        this.bifurcateYearsDataHashMap = bifurcateYearsDataHashMap;
    }

    public List<SalesManWiseReportModel> getSalesManWiseReportModels() {
        return salesManWiseReportModels;
    }

    public void setSalesManWiseReportModels(List<SalesManWiseReportModel> salesManWiseReportModels) {
        this.salesManWiseReportModels = salesManWiseReportModels;
    }

    public HashMap<Integer, List<String>> getBifurcateYearsDataHashMap() {
        return bifurcateYearsDataHashMap;
    }

    public void setBifurcateYearsDataHashMap(HashMap<Integer, List<String>> bifurcateYearsDataHashMap) {
        this.bifurcateYearsDataHashMap = bifurcateYearsDataHashMap;
    }
}
