/*
 * Checks the remote status of purchase orders saved locally with status TWO and, once the server
 * reports THREE or FOUR, writes that status into the local header and all of its detail rows. For
 * each pending header it opens its own connection, builds a CState query from the header's id,
 * IMEI, customer code and date, and keeps the last CState returned. It then closes the remote
 * resources and, on a final state, stamps the "synccheckstatus" preference. Next it reloads the
 * header by id and its details by header id, rebuilding each row as a new model with the new
 * status and passing it to the DAO's update. Records with any other CState stay at TWO for a later
 * run.
 */
package com.pelmeno.habronretail.services;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CheckStatusService extends JobIntentService {
    private static String TAG = CheckStatusService.class.getSimpleName();
    /**
     * Holds the CState of the record being processed. It is reset to 0 before each query, so a
     * header with no result rows changes nothing.
     */
    int cState = 0;
    PurchaseOrder data;
    PurchaseOrderDetails dataDetails;
    /**
     * Holds the pending headers with status TWO, loaded once per run.
     */
    List<PurchaseOrderDbModel> dataDbModels;
    /**
     * Holds the header rows reloaded by headerId for one record that reached a final state.
     */
    List<PurchaseOrderDbModel> dataDbModelList;
    /**
     * Holds the detail rows whose header id equals headerId for that same record.
     */
    List<PurchaseOrderDetailsDbModel> dataDetailsDbModelList;
    ResultSet resultSet;
    PreparedStatement prepareStatement;
    Connection connection;
    String headerId;


    @Override
    protected void onHandleWork(Intent intent) {
        data = new PurchaseOrder(this, DbHelper.getInstance(this).
                getSQLiteDatabase());

        dataDetails = new PurchaseOrderDetails(this, DbHelper.getInstance(this).
                getSQLiteDatabase());

        dataDbModels = new ArrayList<>();
        dataDbModelList = new ArrayList<>();
        dataDetailsDbModelList = new ArrayList<>();

        if (!dataDbModels.isEmpty()) {
            dataDbModels.clear();
        }

        // Loads every purchase order header whose status is TWO. The loop below visits them in the
        // order the DAO returns.
        dataDbModels = data.findAllByField(PurchaseOrder.STATUS, ConstantString.TWO, null);
        if (!dataDbModels.isEmpty()) {
            for (int i = 0; i < dataDbModels.size(); i++) {
                // Headers whose status is no longer TWO are skipped without opening a connection.
                if (dataDbModels.get(i).getStatus().equals(ConstantString.TWO)) {
                    // Each record has its own try. An SQLException or DAOException on one record
                    // prints the error and calls stopSelf(), but the loop still continues with the
                    // next record, and finally closes that record's remote resources.
                    try {

                        // When CONN() returns null the record is skipped and left at TWO.
                        connection = ConnectionClass.CONN();
                        if (connection != null) {
                            headerId = String.valueOf(dataDbModels.get(i).getId());
                            cState = 0;
                            // A null IMEI or date becomes an empty string, and a null customer
                            // code falls back to ConstantString.CUSTOMER_CODE.
                            String query = SqlServerQuery.checkCStateFromHrbnDetails(String.valueOf(dataDbModels.get(i).getId()),
                                    dataDbModels.get(i).getImeiNo() != null ? dataDbModels.get(i).getImeiNo() : "",
                                    dataDbModels.get(i).getCustomerCode() != null ? dataDbModels.get(i).getCustomerCode() : ConstantString.CUSTOMER_CODE,
                                    dataDbModels.get(i).getDate() != null ? dataDbModels.get(i).getDate() : "");
                            Log.e(TAG, " query Cstate: " + query);

                            prepareStatement = connection.prepareStatement(query);
                            resultSet = prepareStatement.executeQuery();
                            // Only the last row's CState survives: rows giving 2 then 4 leave
                            // cState at 4.
                            while (resultSet.next()) {
                                cState = resultSet.getInt("CState");
                            }
                            // The remote resources are closed right after CState is read, so the
                            // local SQLite updates below run with no remote connection open.
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closePreparedStatement(prepareStatement);
                            DbUtils.closeConnection(connection);

                            // Only THREE or FOUR trigger the timestamp and the local rewrite. Any
                            // other CState skips straight to the closing calls after this block.
                            if (cState == Integer.parseInt(ConstantString.THREE) || cState == Integer.parseInt(ConstantString.FOUR)) {

                                SharedPreference.getInstance(CheckStatusService.this).
                                        putString("synccheckstatus", MethodSingleton.getInstance().dateTime());

                                // Both lists are emptied so that results from an earlier record
                                // are never mixed with this one.
                                if (!dataDbModelList.isEmpty()) {
                                    dataDbModelList.clear();
                                }
                                if (!dataDetailsDbModelList.isEmpty()) {
                                    dataDetailsDbModelList.clear();
                                }

                                // Reloads the header by its id and every detail row for that
                                // header. Unless both lists are non-empty, neither table is
                                // updated.
                                dataDbModelList = data.findAllByField(PurchaseOrder.Id, headerId, null);
                                dataDetailsDbModelList = dataDetails.findAllByField(PurchaseOrderDetails.HEADER_ID, headerId, null);

                                if ((!dataDbModelList.isEmpty()) && (!dataDetailsDbModelList.isEmpty())) {

                                    // Each header row is copied into a new model whose status is
                                    // replaced. The object handed to update carries only the
                                    // values copied below plus that status.
                                    for (int j = 0; j < dataDbModelList.size(); j++) {

                                        PurchaseOrderDbModel dataDbModel = new PurchaseOrderDbModel();
                                        Log.e(TAG, " dataDbModels GetId: " + dataDbModelList.get(j).getId());
                                        dataDbModel.setId(dataDbModelList.get(j).getId());
                                        dataDbModel.setVendorCode(dataDbModelList.get(j).getVendorCode());
                                        dataDbModel.setVendorName(dataDbModelList.get(j).getVendorName());
                                        dataDbModel.setVendorAddress(dataDbModelList.get(j).getVendorAddress());
                                        dataDbModel.setDate(dataDbModelList.get(j).getDate());
                                        dataDbModel.setImageFileName(dataDbModelList.get(j).getImageFileName());
                                        dataDbModel.setItemName(dataDbModelList.get(j).getItemName());
                                        dataDbModel.setTypeName(dataDbModelList.get(j).getTypeName());
                                        dataDbModel.setStyleName(dataDbModelList.get(j).getStyleName());
                                        dataDbModel.setBrandName(dataDbModelList.get(j).getBrandName());
                                        dataDbModel.setMajorGroupName(dataDbModelList.get(j).getMajorGroupName());
                                        dataDbModel.setMajorSubGroupName(dataDbModelList.get(j).getMajorSubGroupName());
                                        dataDbModel.setArticle(dataDbModelList.get(j).getArticle());
                                        dataDbModel.setColor(dataDbModelList.get(j).getColor());
                                        dataDbModel.setSizeGroupCode(dataDbModelList.get(j).getSizeGroupCode());
                                        dataDbModel.setQuantity(dataDbModelList.get(j).getQuantity());
                                        dataDbModel.setCp(dataDbModelList.get(j).getCp());
                                        dataDbModel.setMiddleMrp(dataDbModelList.get(j).getMiddleMrp());
                                        dataDbModel.setMargin(dataDbModelList.get(j).getMargin());
                                        dataDbModel.setImeiNo(dataDbModelList.get(j).getImeiNo());
                                        dataDbModel.setCustomerCode(dataDbModelList.get(j).getCustomerCode());
                                        dataDbModel.setRateDifference(dataDbModelList.get(j).getRateDifference());
                                        dataDbModel.setItemCode(dataDbModelList.get(j).getItemCode());
                                        dataDbModel.setBrandCode(dataDbModelList.get(j).getBrandCode());
                                        dataDbModel.setStyleCode(dataDbModelList.get(j).getStyleCode());
                                        dataDbModel.setTypeCode(dataDbModelList.get(j).getTypeCode());
                                        dataDbModel.setMajorGroupCode(dataDbModelList.get(j).getMajorGroupCode());
                                        dataDbModel.setMajorSubGroupCode(dataDbModelList.get(j).getMajorSubGroupCode());
                                        dataDbModel.setSizeGroupName(dataDbModelList.get(j).getSizeGroupName());
                                        dataDbModel.setTotalMrp(dataDbModelList.get(j).getTotalMrp());
                                        // In the else branch the status comes from the pending
                                        // header dataDbModels.get(i), not from the reloaded row.
                                        if (cState == Integer.parseInt(ConstantString.THREE)) {
                                            dataDbModel.setStatus(ConstantString.THREE);
                                            Log.e(TAG, " dataDbModel: status:  3");
                                        } else if (cState == Integer.parseInt(ConstantString.FOUR)) {
                                            dataDbModel.setStatus(ConstantString.FOUR);
                                            Log.e(TAG, " dataDbModel: status:  4");
                                        } else {
                                            Log.e(TAG, " dataDbModel: status:else");
                                            dataDbModel.setStatus(dataDbModels.get(i).getStatus());
                                        }
                                        data.update(dataDbModel);
                                    }

                                    // Detail rows are handled the same way, so with cState THREE a
                                    // header and all of its details end up with status THREE.
                                    for (int j = 0; j < dataDetailsDbModelList.size(); j++) {
                                        PurchaseOrderDetailsDbModel dataDetailsDbModel = new PurchaseOrderDetailsDbModel();
                                        dataDetailsDbModel.setId(dataDetailsDbModelList.get(j).getId());
                                        dataDetailsDbModel.setHeaderId(dataDetailsDbModelList.get(j).getHeaderId());
                                        dataDetailsDbModel.setSizeCode(dataDetailsDbModelList.get(j).getSizeCode());
                                        dataDetailsDbModel.setSizeName(dataDetailsDbModelList.get(j).getSizeName());
                                        dataDetailsDbModel.setQuantity(dataDetailsDbModelList.get(j).getQuantity());
                                        dataDetailsDbModel.setMrp(dataDetailsDbModelList.get(j).getMrp());
                                        dataDetailsDbModel.setCp(dataDetailsDbModelList.get(j).getCp());
                                        if (cState == Integer.parseInt(ConstantString.THREE)) {
                                            dataDetailsDbModel.setStatus(ConstantString.THREE);
                                            Log.e(TAG, " dataDetailsDbModel: status:  3");
                                        } else if (cState == Integer.parseInt(ConstantString.FOUR)) {
                                            dataDetailsDbModel.setStatus(ConstantString.FOUR);
                                            Log.e(TAG, " dataDetailsDbModel: status:  4");
                                        } else {
                                            Log.e(TAG, " dataDetailsDbModel: status:else");
                                            // In the else branch each detail keeps its own current
                                            // status.
                                            dataDetailsDbModel.setStatus(dataDetailsDbModelList.get(j).getStatus());
                                        }
                                        dataDetails.update(dataDetailsDbModel);
                                    }
                                }

                            }
                            // Closes the statement and result set again after the branch. The
                            // finally block below then closes all three resources once more for
                            // every record.
                            prepareStatement.close();
                            resultSet.close();
                        }
                    } catch (SQLException | DAOException e) {
                        e.printStackTrace();
                        stopSelf();
                    } finally {
                        try {
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closePreparedStatement(prepareStatement);
                            DbUtils.closeConnection(connection);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
            stopSelf();

        }
        // stopSelf() is reached whether or not any pending header was found.
        stopSelf();

    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
