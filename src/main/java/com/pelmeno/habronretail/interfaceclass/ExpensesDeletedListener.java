package com.pelmeno.habronretail.interfaceclass;

import com.pelmeno.habronretail.db.models.ExpensesDbModel;

import java.util.List;

/**
 * Callback that receives an ExpensesDbModel list through onExpensesDeletedResult.
 */
public interface ExpensesDeletedListener {
    void onExpensesDeletedResult(List<ExpensesDbModel> expensesDbModels);
}
