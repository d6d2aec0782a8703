/*
 * Callback contract that passes a list of strings to its implementer.
 */
package com.pelmeno.habronretail.interfaceclass;

import java.util.List;

public interface SelectStringArray {
    void onSelectStringArray(List<String> aList);
}
