/*
 * Asks the user at run time for the phone, storage, camera, call and SMS permissions the app has
 * not yet been granted, batching them into one request from a given Activity. A single shared
 * instance is handed out by getInstance.
 */
package com.pelmeno.habronretail.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class MarshmallowPermission {

    /**
     * Holds the simple class name, "MarshmallowPermission".
     */
    public String TAG = MarshmallowPermission.class.getSimpleName();

    private static MarshmallowPermission instance = null;

    private MarshmallowPermission() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MarshmallowPermission getInstance() {
        if (instance == null) {
            instance = new MarshmallowPermission();
        }
        return instance;
    }

    /**
     * Checks eight permissions and requests only those not granted, in one dialog. On devices
     * below Android 6.0 (API 23) nothing is checked or requested.
     */
    public void permissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPhonePermission = activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            int readStoragePermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStoragePermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int cameraPermission = activity.checkSelfPermission(Manifest.permission.CAMERA);
            int callPermission = activity.checkSelfPermission(Manifest.permission.CALL_PHONE);
            int receiveSms = activity.checkSelfPermission(Manifest.permission.RECEIVE_SMS);
            int sendSms = activity.checkSelfPermission(Manifest.permission.SEND_SMS);
            int readSms = activity.checkSelfPermission(Manifest.permission.READ_SMS);

            // Filled in the order of the if checks below, which is the order the permissions are
            // requested, not the order they are checked above.
            List<String> permissionList = new ArrayList<>();

            if (readPhonePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (callPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CALL_PHONE);
            }
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }
            if (receiveSms != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.RECEIVE_SMS);
            }
            if (sendSms != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.SEND_SMS);
            }
            if (readSms != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_SMS);
            }

            // With everything granted no request is made; otherwise the result arrives in the
            // activity's onRequestPermissionsResult with request code 2, so that callback must
            // look for 2.
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]),
                        2);
            }
        }
    }


}
