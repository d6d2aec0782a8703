package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Sends the device's latest location to the master server: the user's row (found by the stored
 * IMEI) gets the latitude, the longitude and the server's current time as last seen. The mapping
 * screens read these back as lat, lon and lastSeenDt.
 */
public class SendingLatLonAndLastSeenAsyncTask extends AsyncTask<Void, Void, Void> {
    static String TAG = SendingLatLonAndLastSeenAsyncTask.class.getSimpleName();

    private Context mContext;
    private String mLatitude;
    private String mLongitude;
    private Connection connection;
    private PreparedStatement preparedStatement;

    public SendingLatLonAndLastSeenAsyncTask(Context context, String latitude, String longitude) {
        this.mContext = context;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            UserInfo userInfo = new UserInfo(mContext, UserInfoDbHelper.getInstance(mContext).getSQLiteDatabase());
            String imei = userInfo.selectOneField(UserInfo.IMEI);
            connection = ConnectionClassGd.CONN();
            if (connection != null && imei != null) {
                preparedStatement = connection.prepareStatement("update LCD set lat = ?,lon = ?,lastSeenDt = GETDATE() where UserImeino = ?");
                preparedStatement.setString(1, mLatitude);
                preparedStatement.setString(2, mLongitude);
                preparedStatement.setString(3, imei);
                int rows = preparedStatement.executeUpdate();
                LogUtils.logE(TAG, "lat: " + mLatitude + " lon: " + mLongitude + " rows: " + rows);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
