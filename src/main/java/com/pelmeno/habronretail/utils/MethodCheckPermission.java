/*
 * Answers whether the app currently holds a given runtime permission, one method per permission,
 * through Context.checkCallingOrSelfPermission. Old Android versions get different answers per
 * method. Below Android 6.0 (API 23) the SMS and camera checks report false, while location, phone
 * state and contacts report true. From Android 13 (API 33) the two storage checks switch to
 * READ_MEDIA_IMAGES. A single shared instance comes from getInstance.
 */
package com.pelmeno.habronretail.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class MethodCheckPermission {

    private static MethodCheckPermission instance = null;

    private MethodCheckPermission() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static MethodCheckPermission getInstance() {
        if (instance == null) {
            instance = new MethodCheckPermission();
        }
        return instance;
    }

    /**
     * Below API 23 this returns false even though permissions there are granted at install time,
     * so callers treat SMS sending as unavailable on those devices.
     */
    public boolean isOnSendSmsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public boolean isOnReceiveSmsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public boolean isOnReadSmsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Like the SMS checks, camera access is reported as false below API 23.
     */
    public boolean isOnCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    public boolean isOnAccessFineLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        //less than m version , no need check permission
        return true;
    }

    public boolean isOnReadStatePhonePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }
        //less than m version , no need check permission
        return true;
    }

    /**
     * From API 33 the check is for READ_MEDIA_IMAGES; below it, READ_EXTERNAL_STORAGE. For
     * example, on API 34 the answer depends only on READ_MEDIA_IMAGES.
     */
    public boolean isOnReadExternalPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    /**
     * On API 33 and up this checks READ_MEDIA_IMAGES, the same permission as the read check, so
     * both methods then give the same answer.
     */
    public boolean isOnWriteExternalPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    public boolean isReadContacts(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        }
        //less than m version , no need check permission
        return true;
    }
}
