/*
 * Pushes locally queued expense deletions to the remote server and removes each queue entry once
 * its remote delete has run. Every entry from the DeleteExpenses table gets its own connection and
 * a delete query built from its header id, IMEI, the constant customer code and its date-time.
 * After executeUpdate returns, the queued rows with that header id are deleted and the
 * "syncdelete" preference gets the current time.
 */
package com.pelmeno.habronretail.services;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeleteExpensesService extends JobIntentService {
    private static String TAG = DeleteExpensesService.class.getSimpleName();
    private DeleteExpenses deleteExpenses;
    List<DeleteExpensesModule> deleteExpensesModels;
    Connection connection;
    PreparedStatement prepareStatement;
    String headerId;

    @Override
    protected void onHandleWork(Intent intent) {

        deleteExpensesModels = new ArrayList<>();
        deleteExpenses = new DeleteExpenses(this,DbHelper.getInstance(this).
                getSQLiteDatabase());

        if (!deleteExpensesModels.isEmpty()) {
            deleteExpensesModels.clear();
        }

        try {
            if (deleteExpenses.isNotEmpty()) {
                deleteExpensesModels = deleteExpenses.selectAll();
                if (!deleteExpensesModels.isEmpty()) {
                    for (int i = 0; i < deleteExpensesModels.size(); i++) {
                        // When CONN() returns null the entry is skipped and stays queued for a
                        // later run.
                        connection = ConnectionClass.CONN();
                        if (connection != null) {
                            // Here the customer code is always ConstantString.CUSTOMER_CODE. A
                            // null IMEI becomes an empty string and a null date-time falls back to
                            // ConstantString.CONSTANT_DATE.
                            String query = SqlServerQuery.deleteFromHrbnExp(deleteExpensesModels.get(i).getHeaderId(),
                                    deleteExpensesModels.get(i).getImeiNo() !=null ? deleteExpensesModels.get(i).getImeiNo():"",
                                    ConstantString.CUSTOMER_CODE,
                                    deleteExpensesModels.get(i).getDateTime()!=null ? deleteExpensesModels.get(i).getDateTime(): ConstantString.CONSTANT_DATE);
                            Log.e(TAG, " query Delete : " + query);
                            prepareStatement = connection.prepareStatement(query);
                            prepareStatement.executeUpdate();
                            // Local cleanup happens only after executeUpdate returns. An entry
                            // whose remote delete throws therefore stays in the queue.
                            DbUtils.closePreparedStatement(prepareStatement);
                            DbUtils.closeConnection(connection);
                            headerId = deleteExpensesModels.get(i).getHeaderId();
                            // Deletes by the DeleteProducts.HEADER_ID column name, removing every
                            // queued row with this header id. The in-memory list loaded above is
                            // not affected.
                            deleteExpenses.deleteByField( DeleteProducts.HEADER_ID,headerId);
                            SharedPreference.getInstance(DeleteExpensesService.this).
                                    putString("syncdelete", MethodSingleton.getInstance().dateTime());
                        }
                    }
                    stopSelf();
                }
            }
        }catch (DAOException | SQLException e) {
            // The catch sits outside the loop, so one failing entry ends the pass and later
            // entries wait for the next run.
            e.printStackTrace();
        } finally {
            try {
                // Closes the statement and connection left by the last iteration, including one
                // that failed part way.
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
