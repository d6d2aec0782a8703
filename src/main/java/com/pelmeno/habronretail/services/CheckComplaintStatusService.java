/*
 * Mirrors complaint status from a remote SQL Server database into the local complaint table for
 * this device. onCreate reads the device's IMEI from the user info store once. Each intent handled
 * by onHandleIntent then opens a remote connection and queries complaints for that IMEI. It turns
 * every row into a ComplaintDbModel with trimmed values and writes status, handler and rating back
 * into the local "ComplaintBox" rows matched by complaint id.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;

import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.utils.ConnectionClassFtp;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CheckComplaintStatusService extends IntentService {

    /**
     * Used both as the worker thread name passed to IntentService and as the log tag.
     */
    static String TAG = CheckComplaintStatusService.class.getSimpleName();

    /**
     * Kept as fields so the finally block in onHandleIntent can reach and close whichever of them
     * were opened.
     */
    Connection connection;
    ResultSet resultSet;
    PreparedStatement preparedStatement;
    UserInfo userInfo;
    /**
     * Read once in onCreate and reused for every intent; stays null if the lookup throws a
     * DAOException.
     */
    String imeiNumber;
    ComplaintList complaintList;
    /**
     * Rebuilt at the start of every onHandleIntent call, so rows from an earlier intent never
     * carry over.
     */
    List<ComplaintDbModel> complaintDbModels;

    public CheckComplaintStatusService() {
        super(TAG);
    }

    /**
     * Runs once when the service is created, before any intent is handled, so the IMEI and DAO
     * setup are shared by all intents.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            imeiNumber = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        complaintList = new ComplaintList(this, DbHelper.getInstance(this).getSQLiteDatabase());
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        complaintDbModels = new ArrayList<>();
        if (complaintDbModels != null) {
            complaintDbModels.clear();
        }
        try {
            // A null connection skips the query, the updates and the pause without any error being
            // logged.
            connection = ConnectionClassFtp.CONN();
            if (connection != null) {

                String query = SqlServerQuery.checkComplaintStatus(imeiNumber);
                LogUtils.logE(TAG, "Check Registration Query: " + query);
                preparedStatement = connection.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();
                boolean isExist = false;
                // isExist turns true on the first row, so an empty result leaves the local table
                // untouched.
                while (resultSet.next()) {
                    isExist = true;
                    ComplaintDbModel complaintDbModel = new ComplaintDbModel();
                    // Each column is trimmed when present and passed on as null when absent, e.g.
                    // " Open " is stored as "Open".
                    complaintDbModel
                            .setComplaintId(resultSet.getString(ComplaintList.COMPLAINT_ID) != null ? resultSet.getString(ComplaintList.COMPLAINT_ID).trim() : null);
                    complaintDbModel
                            .setStatus(resultSet.getString(ComplaintList.STATUS) != null ? resultSet.getString(ComplaintList.STATUS).trim() : null);
                    complaintDbModel
                            .setHandleBy(resultSet.getString(ComplaintList.HANDLE_BY) != null ? resultSet.getString(ComplaintList.HANDLE_BY).trim() : null);
                    complaintDbModel
                            .setRatting(resultSet.getString(ComplaintList.RATTING) != null ? resultSet.getString(ComplaintList.RATTING).trim() : null);
                    complaintDbModels.add(complaintDbModel);
                }

                if (isExist) {
                    // Every field is written by its own update keyed on the complaint id, so each
                    // row costs three separate updates.
                    for (int i = 0; i < complaintDbModels.size(); i++) {
                        DbHelper
                                .getInstance(this)
                                .UpdateStatusUser("ComplaintBox",
                                        ComplaintList.COMPLAINT_ID, complaintDbModels.get(i).getComplaintId(),
                                        ComplaintList.STATUS, complaintDbModels.get(i).getStatus());

                        DbHelper
                                .getInstance(this)
                                .UpdateStatusUser("ComplaintBox",
                                        ComplaintList.COMPLAINT_ID, complaintDbModels.get(i).getComplaintId(),
                                        ComplaintList.HANDLE_BY, complaintDbModels.get(i).getHandleBy());

                        DbHelper
                                .getInstance(this)
                                .UpdateStatusUser("ComplaintBox",
                                        ComplaintList.COMPLAINT_ID, complaintDbModels.get(i).getComplaintId(),
                                        ComplaintList.RATTING, complaintDbModels.get(i).getRatting());


                    }

                }

                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                // Holds the worker thread for three seconds; since IntentService handles queued
                // intents one at a time on that thread, the next intent waits too.
                Thread.sleep(3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes again here so resources opened before an exception are still released; the
            // explicit closes above run only on the success path.
            try {
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
