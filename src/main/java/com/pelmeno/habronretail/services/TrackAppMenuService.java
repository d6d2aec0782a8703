/*
 * Logs which app screen was opened to a remote SQL Server. The intent's TRACK_APP_MENU extra is
 * mapped by TrackAppMenusUtils.getTrackerMenuName to a menu name. When that name is non-empty, one
 * insert with the stored IMEI and the menu name is executed. Intents are queued and handled one at
 * a time on the IntentService worker thread, and the connection and statement fields are closed in
 * the catch and finally blocks.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.TrackAppMenusUtils;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TrackAppMenuService extends IntentService {

    static String TAG = TrackAppMenuService.class.getSimpleName();

    Connection connection;
    PreparedStatement preparedStatement;
    ResultSet resultSet;
    /**
     * Created once when the service instance is constructed and reused for every intent it
     * handles.
     */
    UserInfo userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(TrackAppMenuService.this).getSQLiteDatabase());

    public TrackAppMenuService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                String pageIdenti = intent.getStringExtra(ConstantString.TRACK_APP_MENU);
                // TextUtils.isEmpty treats null and "" alike, so an identifier with no mapped menu
                // name opens no connection.
                if (!TextUtils.isEmpty(TrackAppMenusUtils.getTrackerMenuName(pageIdenti))) {
                    connection = ConnectionClassGd.CONN();
                    if (connection != null) {
                        String menuName = TrackAppMenusUtils.getTrackerMenuName(pageIdenti);
                        LogUtils.logE(TAG, "TrackMenu: " + menuName);
                        if (!TextUtils.isEmpty(menuName)) {
                            // The IMEI comes from the local UserInfo table and is passed to the
                            // query as returned.
                            String imei = userInfo.selectOneField(UserInfo.IMEI);
                            preparedStatement = connection.prepareStatement(SqlServerQuery.insertIntoTrackAppMenu(imei, menuName));
                            preparedStatement.executeUpdate();

                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } finally {
                // Runs after both the success path and the catch block, so the connection is
                // closed even though the success path closes only the statement.
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null intent carries no menu to track, so the service just stops.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }
}
