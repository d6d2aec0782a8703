/*
 * Records microphone audio into a new file for each start request and, when that recording ends,
 * saves a row for it in the local complaint-recording table. onStartCommand reads the
 * "complaintId", "imeino" and "status" extras and starts a new recording, ending any recording in
 * progress first. onDestroy ends the last recording. stopRecording reads how many recordings
 * already exist for the complaint and inserts the new row with that count plus one. The recorder,
 * the current file and the three extras are fields shared by these calls, so each saved row uses
 * the extras that were read when its own recording began.
 */
package com.pelmeno.habronretail.services;

import android.app.Service;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.MediaRecorder;
import android.os.IBinder;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ComplaintRecordingModel;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;

public class RecordingService extends Service {

    private static final String TAG = RecordingService.class.getSimpleName();

    private MediaRecorder mRecorder = null;
    File mRecordingFile = null;
    ComplaintRecording callReportRecording;
    UserInfo userInfo;
    private String callReportId = null, custCode = null,status = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The recording DAO works on the main database, while UserInfo at the next line reads the
        // separate user-info database that supplies the device IMEI.
        callReportRecording = new ComplaintRecording(this, DbHelper.getInstance(this).getSQLiteDatabase());
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent, so nothing changes then
        // and any current recording keeps running.
        if (intent != null) {
            if (mRecorder != null) {
                // The previous recording is stopped and saved before the fields below are
                // overwritten, so its row gets its own complaint id and status.
                stopRecording();
            }
            callReportId = intent.getStringExtra("complaintId");
            custCode = intent.getStringExtra("imeino");
            status = intent.getStringExtra("status");
            startRecording();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mRecorder != null) {
            stopRecording();
        }
        super.onDestroy();
    }

    // Start recording function
    public void startRecording() {
        // Create the recording file
        mRecordingFile = MethodSingleton.getInstance().createRecordingPath(this);

        // Configure the MediaRecorder
        mRecorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then output file
        // and encoder, then prepare and start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mRecordingFile.getPath());
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
            // Start
            mRecorder.start();
        } catch (IOException e) {
            // After a failed prepare the recorder is released and set to null, so stopRecording
            // and onDestroy skip it and no row is saved for that file.
            LogUtils.logE(TAG, "prepare() failed");
            mRecorder.release();
            mRecorder = null;
        }
    }

    // Stop recording function
    public void stopRecording() {
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            // The success message is shown as soon as the recorder stops, before the database
            // insert, and whether or not the insert works.
            MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.success_message_recording));
            // Clearing the recorder here means a second stop call does nothing.
            mRecorder = null;

            // Insert recording detail to database
            try {
                // Get recording count of the current complaint
                int count = Integer.parseInt(callReportRecording.recordingExist("ComplaintRecording",
                        ComplaintRecording.RECORDING_COUNT, ComplaintRecording.COMPLAINT_ID, quoteLiteral(callReportId),
                        ComplaintRecording.IMEI_NO, quoteLiteral(custCode), ComplaintRecording.RECORDING_STATUS, quoteLiteral(status),
                        ComplaintRecording.IMEI_NO, quoteLiteral(userInfo.selectOneField(UserInfo.IMEI))));

                // A count that cannot be parsed as a number throws into the catch below, and no
                // row is inserted for that recording.
                LogUtils.logE(TAG, "callReportId: " + callReportId + " custCode: " + custCode + " mRecordingFile: " + mRecordingFile.getName() + " status : " + status + " count: " + String.valueOf(count));

                // Prepare data for insert
                ComplaintRecordingModel callReportRecordingModel = new ComplaintRecordingModel();
                callReportRecordingModel.setComplaintId(callReportId);
                callReportRecordingModel.setImeino(custCode);
                callReportRecordingModel.setRecordingDate(MethodSingleton.getInstance().dateTime());
                callReportRecordingModel.setRecordingName(mRecordingFile.getName());
                callReportRecordingModel.setRecordingstatus(status);
                // The new row's number follows the stored count: if two recordings exist, this one
                // is saved as "3".
                callReportRecordingModel.setRecordCount(String.valueOf(count + 1));
                callReportRecordingModel.setSyncRecording("0");
                callReportRecordingModel.setImeino(userInfo.selectOneField(UserInfo.IMEI));

                // Insert recording data
                callReportRecording.create(callReportRecordingModel);

            } catch (Exception e) {
                LogUtils.logE(TAG, "exception: " + e);
            }

        }
    }



    // Quotes a value as an SQL string literal
    private static String quoteLiteral(String value) {
        // String.valueOf turns a missing extra into the text "null". sqlEscapeString wraps the
        // value in single quotes and doubles any inner quote, so O'Neil becomes 'O''Neil'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
