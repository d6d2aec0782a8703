/*
 * Runs a started background service that polls a remote SQL database once a minute for pending
 * notification rows in mynoti, matched by the customer code in shared preferences and the device
 * IMEI from the local user table. Each row's n and act columns go to notification, which hands
 * them to NotificationOnScreenService and plays a ringtone. The matching rows are then marked as
 * received in the same serializable transaction. onCreate must build userInfo before the poll
 * thread reads it, and onDestroy stops the loop by clearing running and interrupting the thread.
 */
package com.pelmeno.habronretail.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NotificationService extends Service {

    static String TAG = NotificationService.class.getSimpleName();
    int mNotificationId = 0;

    /**
     * Per-poll JDBC objects, reassigned on every loop pass by the poll thread and closed in its
     * finally block, so each poll opens a fresh connection.
     */
    Connection connection;
    PreparedStatement preparedStatement;
    ResultSet resultSet;

    UserInfo userInfo;

    /**
     * Kept so that a repeated onStartCommand does not start a second loop, and so that onDestroy
     * can interrupt the sleep.
     */
    Thread pollThread;
    /**
     * Written on the main thread in onDestroy and read by the poll thread; volatile makes that
     * write visible to the loop.
     */
    volatile boolean running = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStartCommand, so userInfo is ready before the poll
        // thread calls selectOneField.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // JDBC calls block, so the polling runs on a separate thread. The loop runs until the
        // service is destroyed, and only one such thread runs at a time.
        if (pollThread != null && pollThread.isAlive()) {
            return START_STICKY;
        }
        pollThread = new Thread() {
            @Override
            public void run() {
                // Poll the server for pending notifications of this device
                while (running) {
                    try {
                        // When this returns null, the query is skipped and the loop just sleeps
                        // and tries again.
                        connection = ConnectionClassGd.CONN();
                        boolean isDataFind = false;

                        if (connection != null) {
                            // Autocommit off with serializable isolation makes the select and the
                            // later update one transaction, committed below. Rows inserted between
                            // the two statements therefore cannot be marked as received without
                            // having been shown.
                            connection.setAutoCommit(false);
                            connection.setTransactionIsolation(Connection.TRANSACTION_SERIALIZABLE);

                            LogUtils.logE(TAG, " NotificationService service start");

                            preparedStatement = connection.prepareStatement("select * from mynoti where cc = ? and stat = 0 and imeiNo = ?");
                            // The customer code is read under the key customerSharePref, with null
                            // as the default when it is unset.
                            preparedStatement.setString(1, SharedPreference.getInstance(RetailAppApplication.getInstance()
                                    .getApplicationContext())
                                    .getString("customerSharePref", null));
                            preparedStatement.setString(2, userInfo.selectOneField(UserInfo.IMEI));

                            resultSet = preparedStatement.executeQuery();
                            LogUtils.logE(TAG, " NotificationService : preparedStatement ");

                            // Every pending row gives its own notification call, so three rows
                            // start the on-screen service three times and play the ringtone three
                            // times.
                            while (resultSet.next()) {
                                isDataFind = true;
                                notification(resultSet.getString("n"), resultSet.getString("act"));
                                LogUtils.logE(TAG, " NotificationService result find");
                            }

                            // The update uses the same filter as the select and runs only when at
                            // least one row was read, so a poll with no results changes nothing.
                            if (isDataFind) {
                                preparedStatement = connection
                                        .prepareStatement("update mynoti set stat = 1,notiReceivedDt = GETDATE() where stat = 0 and cc = ? and imeiNo = ?");
                                preparedStatement.setString(1, SharedPreference.getInstance(RetailAppApplication.getInstance()
                                        .getApplicationContext())
                                        .getString("customerSharePref", null));
                                preparedStatement.setString(2, userInfo.selectOneField(UserInfo.IMEI));
                                preparedStatement.executeUpdate();
                            }
                            // The commit runs even when nothing was found, which ends the read
                            // transaction.
                            connection.commit();

                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connection);
                        } catch (SQLException e1) {
                            e1.printStackTrace();
                        }
                    } finally {
                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connection);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // Waits 60 * 1000 = 60000 ms before the next poll, after a poll without a connection or with an error too.
                    try {
                        // The interrupt from onDestroy ends this sleep early. Because running was
                        // cleared first, the loop condition is false on the next check and the
                        // thread exits.
                        Thread.sleep(60 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        pollThread.start();
        return START_STICKY;
    }

    /**
     * Runs on the poll thread. A row with an empty or null act is ignored; otherwise act and
     * message are passed as extras to NotificationOnScreenService and the add ringtone is played
     * through MethodSingleton.
     */
    public void notification(String message, String act) {
        if (!TextUtils.isEmpty(act)) {
            Intent serviceIntent = new Intent(this, NotificationOnScreenService.class);
            serviceIntent.putExtra(ConstantString.INTENT_NOTIFY_KEY, act);
            serviceIntent.putExtra(ConstantString.INTENT_NOTIFY_MESSAGE_KEY, message);
            startService(serviceIntent);
            MethodSingleton.getInstance().playNotificationRingtone(R.raw.add);
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before the interrupt so that the woken thread sees false and leaves the loop.
        running = false;
        if (pollThread != null) {
            pollThread.interrupt();
        }
        stopSelf();
        super.onDestroy();
    }
}
