/*
 * Polls the remote server for the outcome of expenses saved locally with status TWO and copies a
 * final status back into SQLite. For each such record it opens its own connection from
 * ConnectionClass.CONN(), builds a CState query from the record's id, IMEI, customer code and
 * date, and reads the CState returned. A CState equal to THREE or FOUR stamps the
 * "synccheckstatus" preference with the current time and rewrites the record's status. Any other
 * value leaves the record at TWO, so a later run checks it again. The connection, statement and
 * result set are fields shared across iterations, so the finally block closes whatever the last
 * iteration left open.
 */
package com.pelmeno.habronretail.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CheckStatusExpensesService extends JobIntentService {
    private static String TAG = CheckStatusService.class.getSimpleName();
    /**
     * Holds the CState read for the current record. It is reset to 0 before each query so that a
     * record with no result rows cannot inherit the previous record's value.
     */
    int cState = 0;
    Expenses expenses;
    List<ExpensesDbModel> expensesDbModels;
    ResultSet resultSet;
    PreparedStatement prepareStatement;
    Connection connection;
    String headerId;


    @Override
    protected void onHandleWork(Intent intent) {
        expenses = new Expenses(this, DbHelper.getInstance(this).
                getSQLiteDatabase());
        expensesDbModels = new ArrayList<>();

        if (!expensesDbModels.isEmpty()) {
            expensesDbModels.clear();
        }

        try {
            // The status-TWO subset is loaded only when the local table has rows at all.
            if (expenses.isNotEmpty()) {
                expensesDbModels = expenses.findAllByField(Expenses.STATUS, ConstantString.TWO, null);
                if (!expensesDbModels.isEmpty()) {
                    for (int i = 0; i < expensesDbModels.size(); i++) {
                        // Each row is checked again for status TWO before any network work. A row
                        // with another status is skipped without opening a connection.
                        if (expensesDbModels.get(i).getStatus().equals(ConstantString.TWO)) {
                            // Each record gets a new remote connection. When CONN() returns null
                            // the record is skipped and stays at TWO.
                            connection = ConnectionClass.CONN();
                            if (connection != null) {
                                headerId = String.valueOf(expensesDbModels.get(i).getId());
                                cState=0;
                                // A null IMEI or date becomes an empty string, and a null customer
                                // code falls back to ConstantString.CUSTOMER_CODE, so none of
                                // these reach the query builder as null.
                                String query = SqlServerQuery.checkCStateFromHrbnExp(String.valueOf(expensesDbModels.get(i).getId()),
                                        expensesDbModels.get(i).getImeiNo() != null ? expensesDbModels.get(i).getImeiNo() : "",
                                        expensesDbModels.get(i).getCustomerCode() != null ? expensesDbModels.get(i).getCustomerCode() : ConstantString.CUSTOMER_CODE,
                                        expensesDbModels.get(i).getExpensesDate() != null ? expensesDbModels.get(i).getExpensesDate() : "");
                                LogUtils.logE(TAG, " query Cstate: " + query);
                                try {
                                    prepareStatement = connection.prepareStatement(query);
                                    resultSet = prepareStatement.executeQuery();

                                    // If several rows come back, only the last row's CState is
                                    // kept: rows giving 1 then 3 leave cState at 3. No rows leave
                                    // it at 0.
                                    while (resultSet.next()) {
                                        cState = resultSet.getInt("CState");
                                    }

                                    // Only the two final states change anything. The sync
                                    // timestamp is rewritten once for each record that reaches
                                    // either of them.
                                    if (cState == Integer.parseInt(ConstantString.THREE) || cState == Integer.parseInt(ConstantString.FOUR)) {
                                        SharedPreference.getInstance(CheckStatusExpensesService.this).
                                                putString("synccheckstatus", MethodSingleton.getInstance().dateTime());

                                        if (cState == Integer.parseInt(ConstantString.THREE)) {
                                            // Writes status THREE into the hrbnexpenses row whose
                                            // id equals headerId.
                                            DbHelper.getInstance(CheckStatusExpensesService.this).
                                                    UpdateStatusPurchase("hrbnexpenses", Expenses.Id, headerId, Expenses.STATUS, ConstantString.THREE);
                                            LogUtils.logE(TAG, " Check Expenses : status:  3");
                                        } else if (cState == Integer.parseInt(ConstantString.FOUR)) {
                                            DbHelper.getInstance(CheckStatusExpensesService.this).
                                                    UpdateStatusPurchase("hrbnexpenses", Expenses.Id, headerId, Expenses.STATUS, ConstantString.FOUR);
                                            LogUtils.logE(TAG, " Check Expenses : status:  4");
                                        } else {
                                            LogUtils.logE(TAG, "Check Expenses : status:else");
                                        }
                                    }
                                    // The resources are closed here on success so that the next
                                    // iteration can open its own. The catch closes them the same
                                    // way on SQLException, and the loop then carries on with the
                                    // next record.
                                    DbUtils.closeResultSet(resultSet);
                                    DbUtils.closePreparedStatement(prepareStatement);
                                    DbUtils.closeConnection(connection);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                    try {
                                        DbUtils.closeResultSet(resultSet);
                                        DbUtils.closePreparedStatement(prepareStatement);
                                        DbUtils.closeConnection(connection);
                                    } catch (SQLException closeException) {
                                        closeException.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } catch (DAOException e) {
            // A DAOException from the local reads ends the whole pass. Records not yet reached are
            // checked on a later run.
            e.printStackTrace();
        } finally {
            try {
                // Closes whatever the shared fields still hold from the last iteration, including
                // after an early DAOException.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(prepareStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        stopSelf();

    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
