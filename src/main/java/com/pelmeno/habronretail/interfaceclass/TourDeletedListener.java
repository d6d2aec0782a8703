/*
 * Callback contract that hands the implementer a list of TourDbModel entries.
 */
package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.TourDbModel;

import java.util.List;

public interface TourDeletedListener {
    void onTourDeletedResult(List<TourDbModel> lisTourDb);
}
