/*
 * Runs a background loop that asks a SQL Server database every 10 seconds whether a backup is
 * pending for this device and, if one is, makes a backup of the local database, uploads it over
 * FTP and marks the request done. onStartCommand starts a single polling thread, and onDestroy
 * clears the running flag and interrupts that thread. Each pass reads the customer code and IMEI
 * from the local user-info table and looks for SyncBackup rows with Status 0. It then creates the
 * backup file, records it with the SyncDatabase query, loads FTP settings from myins, uploads the
 * file, sets Status to 1 and deletes the local backup files. The connection, statement and result
 * set are fields that are reused within a pass and closed at its end.
 */
package com.pelmeno.habronretail.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GetBackupDir;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.HttpUrlConnection;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SendBackupService extends Service {

    static String TAG = SendBackupService.class.getSimpleName();

    // Notification id counter
    int mNotificationId = 0;

    GetBackupDir getBackupDir;
    UserInfo userInfo;
    Connection connectionClassGd;
    PreparedStatement preparedStatement;
    ResultSet resultSet;

    private String IMEI = null, CurrentDateTime = null;
    String backupFileName, customerCode, mDeviceName = null;
    File file = null;

    String filePath = null;
    String mAppVersion = null;
    String result = null;
    /**
     * These defaults are used until a pass reads FTP settings from myins. Values read there stay
     * in the fields for later passes.
     */
    String ftpHost = ConstantString.BACKUP_FTP_IP;
    String ftpUser = ConstantString.BACKUP_FTP_USER_NAME;
    String ftpPassword = ConstantString.BACKUP_FTP_PASS;
    String query = null;

    Thread pollThread;
    /**
     * Volatile so that the poll thread sees the false value written by onDestroy on another
     * thread.
     */
    volatile boolean running = true;

    @Override
    public void onCreate() {
        super.onCreate();
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getSQLiteDatabase());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Polls the server for a pending backup request, zips the database, uploads it to FTP and marks the request done.
        // Only one such thread runs at a time.
        if (pollThread != null && pollThread.isAlive()) {
            return START_STICKY;
        }
        pollThread = new Thread() {
            public void run() {
                // Runs until the service is destroyed. The finally block closes the connection after every
                // pass, so each pass opens a new one.
                while (running) {
                    try {
                        // A new connection is opened on every pass. A null result skips the whole
                        // pass and goes straight to the sleep.
                        connectionClassGd = ConnectionClassGd.CONN();
                        if (connectionClassGd != null) {
                            // The local DATABASE_NAME value serves as the CLC value in every
                            // server query below.
                            customerCode = userInfo.selectOneField(UserInfo.DATABASE_NAME);

                            LogUtils.logE(TAG, " SendBackupService service start");
                            String code = null;

                            code = userInfo.selectOneField(UserInfo.IMEI);
                            boolean success = false;
                            preparedStatement = connectionClassGd.prepareStatement("select * from SyncBackup where CLC = ? and Status = 0 and Imeino = ?");
                            preparedStatement.setString(1, customerCode);
                            preparedStatement.setString(2, code);
                            resultSet = preparedStatement.executeQuery();
                            LogUtils.logE(TAG, " SendBackupService : preparedStatement ");
                            // The loop only sets a flag, so one matching row or many leads to a
                            // single backup.
                            while (resultSet.next()) {
                                success = true;
                                LogUtils.logE(TAG, " SendBackupService result find");
                            }
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            if (success) {
                                IMEI = userInfo.selectOneField(UserInfo.IMEI);
                                CurrentDateTime = MethodSingleton.getInstance().dateTime();

                                // Built as customer_IMEI_dateTime, then colons and spaces become
                                // underscores, so a part such as "ab:c d" turns into "ab_c_d".
                                backupFileName = customerCode + "_" + IMEI + "_" + CurrentDateTime;
                                backupFileName = backupFileName.replaceAll(":", "_");
                                backupFileName = backupFileName.replaceAll(" ", "_");

                                mAppVersion = MethodSingleton.getInstance().versionName(RetailAppApplication.getInstance().getApplicationContext());
                                mDeviceName = MethodSingleton.getInstance().getDeviceName();
                                getBackupDir = MethodSingleton.getInstance().BackUpDb("/HrbnRetail", backupFileName);
                                file = getBackupDir.getFile();
                                filePath = file.getPath();
                                result = getBackupDir.getError();

                                LogUtils.logE("filePath", filePath);
                                LogUtils.logE("filePath_result", result);

                                // The backup goes on only when BackUpDb's error text equals the
                                // success string. Any other text deletes the file and is shown as
                                // a notification.
                                if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                                    // Reassigning the field means the finally block closes this
                                    // newer connection.
                                    connectionClassGd = ConnectionClassGd.CONN();
                                    if (connectionClassGd != null) {
                                        query = SqlServerQuery.SyncDatabase(customerCode, mAppVersion, mDeviceName, filePath, IMEI);
                                        preparedStatement = connectionClassGd.prepareStatement(query);
                                        preparedStatement.executeUpdate();
                                        DbUtils.closePreparedStatement(preparedStatement);
                                        DbUtils.closeResultSet(resultSet);

                                        if (file != null && file != null && file.isFile()) {
                                            try {

                                                // Read FTP settings from the database
                                                query = "select * from myins where tp='ftp'";
                                                preparedStatement = connectionClassGd.prepareStatement(query);
                                                resultSet = preparedStatement.executeQuery();
                                                // With several rows the last one wins. With none,
                                                // the current FTP fields are kept.
                                                while (resultSet.next()) {
                                                    // FTP host, user name and password
                                                    ftpHost = resultSet.getString("d1");
                                                    ftpUser = resultSet.getString("d2");
                                                    ftpPassword = resultSet.getString("d3");
                                                    result = getResources().getString(R.string.error_in_sql_server_success);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // If reading the settings fails, the upload still
                                                // goes ahead with the FTP values already in the
                                                // fields.
                                                result = getResources().getString(R.string.error_in_sql_server_success);
                                            }
                                            DbUtils.closePreparedStatement(preparedStatement);
                                            DbUtils.closeResultSet(resultSet);

                                            // Strip the scheme from the FTP host
                                            ftpHost = ftpHost.replace("ftp://", "");

                                            // The request is marked done only after a successful
                                            // upload. Otherwise its Status stays 0, and the next
                                            // pass finds it and tries again.
                                            if (HttpUrlConnection.UploadZipDbOnFTP(ftpHost, ftpUser, ftpPassword, file, "/HBMBKP")) {
                                                MethodSingleton.getInstance().deleteDir(file);
                                                // Only requests with Status 0 for this CLC and IMEI
                                                // change. Parameters 1 and 2 write back the same
                                                // values that 3 and 4 match, and BckDatetime takes
                                                // the server's time.
                                                preparedStatement = connectionClassGd.prepareStatement("update SyncBackup set Status = 1,Imeino = ?,CLC=?,BckDatetime = GETDATE()" + " where Status = 0 and CLC =? and Imeino = ?");
                                                preparedStatement.setString(1, code);
                                                preparedStatement.setString(2, customerCode);
                                                preparedStatement.setString(3, customerCode);
                                                preparedStatement.setString(4, code);
                                                preparedStatement.executeUpdate();
                                            }
                                            // Delete the local backup files
                                            if (Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"))) {
                                                File sdCardDirectory = new File(Environment.getExternalStorageDirectory(), "/HrbnRetail/BackUp/");
                                                MethodSingleton.getInstance().deleteDir(sdCardDirectory);
                                                MethodSingleton.getInstance().deleteDir(file);
                                            } else {
                                                File rootDirectory = new File(Environment.getRootDirectory(), "/HrbnRetail/BackUp/");
                                                MethodSingleton.getInstance().deleteDir(rootDirectory);
                                                MethodSingleton.getInstance().deleteDir(file);
                                            }
                                        }
                                        result = getResources().getString(R.string.error_in_sql_server_success);
                                    } else {
                                        result = getResources().getString(R.string.error_in_sql_server);
                                    }
                                } else {
                                    MethodSingleton.getInstance().deleteDir(file);
                                    notification(result);
                                }
                            }
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);

                        }
                    } catch (Exception e) {
                        // Any failure in the pass is caught here, so the loop keeps running and
                        // tries again after the sleep.
                        e.printStackTrace();
                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connectionClassGd);
                        } catch (SQLException e1) {
                            e1.printStackTrace();
                        }
                    } finally {
                        try {
                            // The finally block closes the resources after every pass, successful
                            // or not, including after the catch above.
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connectionClassGd);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // Waits 10 seconds between polls, after a poll without a connection or with an error too.
                    try {
                        // An interrupt from onDestroy ends the sleep early. The while condition
                        // then reads running as false and the thread exits.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        pollThread.start();
        return START_STICKY;
    }


    // Shows a notification with the given message
    public void notification(String result) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(SendBackupService.this).setSmallIcon(R.drawable.ic_bell).setContentTitle(getResources().getString(R.string.app_name)).setAutoCancel(true).setContentText(result).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Incrementing the id gives each notification a new id, so it is added beside earlier ones
        // and does not replace them.
        int mNotifyMgrId = ++mNotificationId;
        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(mNotifyMgrId, mBuilder.build());
        MethodSingleton.getInstance().playNotificationRingtone(R.raw.add);
        LogUtils.logE(TAG, " NotificationService Success notify");
    }


    @Override
    public void onDestroy() {
        // Setting the flag stops the loop only between passes, so a pass already running finishes
        // first, while the interrupt cuts short a pending sleep.
        running = false;
        if (pollThread != null) {
            pollThread.interrupt();
        }
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

}
