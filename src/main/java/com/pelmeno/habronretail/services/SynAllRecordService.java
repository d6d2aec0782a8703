/*
 * Uploads locally recorded complaint audio and its metadata in the background. One worker thread
 * loops until the service is destroyed. Each pass opens a connection through ConnectionClassFtp
 * and reads the local rows whose sync flag is 0. For each row it uploads the audio file over FTP
 * to /COMPRECORDING, inserts the metadata on the server, and rewrites the local row with sync set
 * to "1". The volatile running flag and the thread field let onStartCommand and onDestroy control
 * that single loop.
 */
package com.pelmeno.habronretail.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.models.ComplaintRecordingModel;
import com.pelmeno.habronretail.utils.ConnectionClassFtp;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.FtpFileUploadUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class SynAllRecordService extends Service {

    /**
     * Local SQLite DAO created in onCreate and shared with the worker thread.
     */
    ComplaintRecording complaintRecording;

    Connection connectionClassGd;
    PreparedStatement preparedStatement;
    ResultSet resultSet;

    /**
     * Rebuilt on every call to notification().
     */
    NotificationCompat.Builder mBuilder = null;
    NotificationManager notificationManager;

    Thread thread;
    /**
     * Volatile so the worker thread sees the false written by onDestroy without extra locking.
     */
    volatile boolean running = true;

    @Override
    public void onCreate() {
        super.onCreate();
        complaintRecording = new ComplaintRecording(this, DbHelper.getInstance(this).getSQLiteDatabase());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only one upload thread runs; a further start wakes it for a pass now.
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            return START_STICKY;
        }
        thread = new Thread() {
            @Override
            public void run() {
                // Checked only between passes. A pass already under way runs to its end before the
                // loop can stop.
                while (running) {
                    try {
                        connectionClassGd = ConnectionClassFtp.CONN();

                        if (connectionClassGd != null) {
                            List<ComplaintRecordingModel> recordingModelList = complaintRecording.selectAllWhereCondition(
                                    " where " + ComplaintRecording.RECORDING_SYNC + " = 0");

                            // An empty list shows no notification; the pass only cancels
                            // notifications and closes the connection.
                            if (recordingModelList.size() != 0) {
                                notification();
                                // An exception on any record jumps to the catch and ends the pass.
                                // The remaining records keep sync 0 and are retried on the next
                                // pass.
                                for (int i = 0; i < recordingModelList.size(); i++) {
                                    String insertQuery = SqlServerQuery.insertIntoComplaintRecording(recordingModelList.get(i).getComplaintId(),
                                            recordingModelList.get(i).getImeino(),
                                            recordingModelList.get(i).getRecordingDate(),
                                            recordingModelList.get(i).getRecordingName(),
                                            recordingModelList.get(i).getRecordingstatus(),
                                            recordingModelList.get(i).getRecordCount());

                                    // The audio file is looked up by its stored recording name in
                                    // the parent directory of the path that createRecordingPath
                                    // returns.
                                    File f1 = MethodSingleton.getInstance().createRecordingPath(SynAllRecordService.this).getParentFile();
                                    boolean flag = FtpFileUploadUtils.UploadImageOnFTP(new File(f1, recordingModelList.get(i).getRecordingName()), "/COMPRECORDING");
                                    // A failed upload skips both the server insert and the local
                                    // update, so the row stays at sync 0 and is tried again on the
                                    // next pass.
                                    if (flag) {
                                        preparedStatement = connectionClassGd.prepareStatement(insertQuery);
                                        preparedStatement.executeUpdate();
                                        DbUtils.closePreparedStatement(preparedStatement);
                                        // Copies every field of the row, including its id, but
                                        // sets sync to "1", so the "= 0" select above no longer
                                        // returns it.
                                        ComplaintRecordingModel compRecord = new ComplaintRecordingModel();
                                        compRecord.setId(recordingModelList.get(i).getId());
                                        compRecord.setComplaintId(recordingModelList.get(i).getComplaintId());
                                        compRecord.setRecordingDate(recordingModelList.get(i).getRecordingDate());
                                        compRecord.setRecordingName(recordingModelList.get(i).getRecordingName());
                                        compRecord.setRecordingstatus(recordingModelList.get(i).getRecordingstatus());
                                        compRecord.setRecordCount(recordingModelList.get(i).getRecordCount());
                                        compRecord.setImeino(recordingModelList.get(i).getImeino());
                                        compRecord.setSyncRecording("1");
                                        complaintRecording.createOrUpdate(compRecord);
                                    }
                                }
                            }
                            // Clears the sync notification after the pass. cancelAll also removes
                            // any other notification this app has posted.
                            notificationManager.cancelAll();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        notificationManager.cancelAll();
                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connectionClassGd);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        try {
                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connectionClassGd);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                    // Every pass waits 150 seconds before the next, a pass without a connection or with an error too.
                    try {
                        Thread.sleep(150000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
        // START_STICKY asks the system to recreate the service after it is killed. That calls
        // onStartCommand again and starts a fresh upload thread.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // The flag must be cleared before the interrupt. Otherwise the woken thread could see
        // running still true and begin another pass.
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
        stopSelf();
        super.onDestroy();
    }

    /**
     * Posts the ongoing "syncing" notification. On Android 8.0 (API 26) and above a notification
     * needs a channel, so the channel "ID" is registered first.
     */
    private void notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("ID", "Name", importance);
            notificationManager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(getApplicationContext(), mChannel.getId());
        } else {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }
        mBuilder.setSmallIcon(R.drawable.sync)
                .setOngoing(true)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentText(getResources().getString(R.string.notification_title))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The fixed id 1 makes each call replace the same notification instead of stacking new
        // ones.
        notificationManager.notify(1, mBuilder.build());
    }
}
