/*
 * Pairs a list of name Strings with a String-to-String map so both can be returned from one call.
 * The references are stored as given, with no copy and no check that the list and the map hold
 * matching entries.
 */
package com.pelmeno.habronretail.db.models;

import java.util.HashMap;
import java.util.List;

public class GetValuesListAndHashMapValues {
    List<String> amNameList;
    HashMap<String, String> hashMapAmNameAmCode;

    public GetValuesListAndHashMapValues(List<String> amNameList, HashMap<String, String> hashMapAmNameAmCode) {
        this.amNameList = amNameList;
        this.hashMapAmNameAmCode = hashMapAmNameAmCode;
    }

    public List<String> getAmNameList() {
        return amNameList;
    }

    public void setAmNameList(List<String> amNameList) {
        this.amNameList = amNameList;
    }

    public HashMap<String, String> getHashMapAmNameAmCode() {
        return hashMapAmNameAmCode;
    }

    public void setHashMapAmNameAmCode(HashMap<String, String> hashMapAmNameAmCode) {
        this.hashMapAmNameAmCode = hashMapAmNameAmCode;
    }
}
