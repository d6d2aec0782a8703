/*
 * Looks up a device's stored location in a remote SQL database and broadcasts it. Each intent
 * carries an IMEI under IMEI_NO. onHandleIntent opens a connection through ConnectionClassGd, runs
 * the location query for that IMEI, keeps lat and lon from the last row returned and sends them
 * with CURRENT_LOCATION_RECEIVE_INTENT. Intents without an IMEI, and passes with no connection,
 * send nothing.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetUserCurrentLocationService extends IntentService {

    static String TAG = GetUserCurrentLocationService.class.getSimpleName();
    Connection connection;
    ResultSet resultSet = null;
    PreparedStatement preparedStatement = null;
    /**
     * Fields rather than locals, so they persist between intents handled by the same service
     * instance.
     */
    String latitude = null, longitude = null, imeiNo = null;


    public GetUserCurrentLocationService() {
        super(TAG);
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            imeiNo = intent.getStringExtra(ConstantString.IMEI_NO);
            if (!TextUtils.isEmpty(imeiNo)) {
                connection = ConnectionClassGd.CONN();
                if (!(connection == null)) {
                    try {

                        String query = SqlServerQuery.getCurrentLocationOfUser(imeiNo);
                        preparedStatement = connection.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        // Reset for each intent, so a query with no rows broadcasts null
                        // coordinates instead of values left over from a previous intent.
                        latitude = null;
                        longitude = null;
                        // Only the last row survives the loop: with rows A then B, B's lat and lon
                        // are broadcast.
                        while (resultSet.next()) {

                            latitude = (resultSet.getString("lat") != null) ? resultSet.getString("lat") : null;
                            longitude = (resultSet.getString("lon") != null) ? resultSet.getString("lon") : null;

                        }
                        LogUtils.logE(TAG, " Send BroadcastReceiver:  latitude: " + latitude + " longitude: " + longitude);

                        sendMessage(latitude, longitude);

                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeResultSet(resultSet);
                        DbUtils.closeConnection(connection);
                        // Holds the worker thread for 5 seconds after the broadcast. IntentService
                        // handles intents one at a time, so the next queued request waits at least
                        // that long.
                        Thread.sleep(5000L);

                    } catch (Exception e) {
                        e.printStackTrace();


                    } finally {

                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connection);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Coordinates are sent as strings exactly as read, possibly null, so receivers must null-check
     * and parse them.
     */
    private void sendMessage(String latitude, String longitude) {
        Intent intent = new Intent(ConstantString.CURRENT_LOCATION_RECEIVE_INTENT);
        intent.putExtra(ConstantString.CURRENT_LATITUDE, latitude);
        intent.putExtra(ConstantString.CURRENT_LONGITUDE, longitude);
        sendBroadcast(intent);
    }

}
