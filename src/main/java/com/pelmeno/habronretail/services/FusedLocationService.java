package com.pelmeno.habronretail.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pelmeno.habronretail.activity.EditNonTourExpensesActivity;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SendingLatLonAndLastSeenAsyncTask;

public class FusedLocationService extends Service {
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000 * 5;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 10;


    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location lastLocation;
    private String mLastUpdateTime = null;
    private int notificationBuilder = 0;
    private boolean isInitRef;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.logE("LOCATION GET DURATION", "start in service");
        init();
        return START_STICKY;
    }


    private void init() {
        // Initialize the implementation of fused location provider
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Initialize the SettingsClient.
        // The SettingsClient provides an instance of LocationSettingsResponse that represents the current settings state.
        mSettingsClient = LocationServices.getSettingsClient(this);

        /**
         * LocationCallback is called when FusedLocationProviderClient
         * has a new Location.
         **/
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                receiveLocation(locationResult);
            }
        };


        //Initialize Location Request Object
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // ** Creating LocationSettingsRequest object to check Location Settings *//
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
        startLocationUpdates();


    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * STARTING LOCATION UPDATE
     * CHECKING LOCATION SETTINGS
     */
    private void startLocationUpdates() {
        /* Check Location Settings
         *  Before getting location,check location settings are satisfied as per the
         *  location request.
         *  */
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                        LogUtils.logE(EditNonTourExpensesActivity.TAG, "All location settings are satisfied. No MissingPermission");

                        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                mLocationCallback, Looper.myLooper());

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {

                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                LogUtils.logE(EditNonTourExpensesActivity.TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                                break;
                            // Location settings are not satisfied and cannot be fixed from here.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                LogUtils.logE(EditNonTourExpensesActivity.TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");

                                break;
                        }
                    }
                });

    }

    //RECEIVING LOCATION
    private void receiveLocation(LocationResult locationResult) {
        lastLocation =  locationResult.getLastLocation();
        if (lastLocation != null) {
            LogUtils.logE(EditNonTourExpensesActivity.TAG, "Lat1: "  + lastLocation.getLatitude() + "Long1: " +  lastLocation.getLongitude());
            saveLocation(lastLocation);
        }
    }


    private void saveLocation(Location location) {
        LogUtils.logE(EditNonTourExpensesActivity.TAG, "Location : " +  location.getLatitude() + "Location Long1: " + location.getLongitude());

        SendingLatLonAndLastSeenAsyncTask sendingLatLonAndLastSeenAsyncTask = new SendingLatLonAndLastSeenAsyncTask(FusedLocationService.this, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        sendingLatLonAndLastSeenAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private int getPreviousMin() {
        int tmpVal = 0;
        if (mLastUpdateTime != null) {
            String array[] = mLastUpdateTime.split(":");
            tmpVal = Integer.parseInt(array[1].trim()) + 1;
            tmpVal = tmpVal <= 59 ? tmpVal : 0;
        }

        return tmpVal;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationCallback != null)
            stopLocationUpdates();
    }

    // Removing location updates
    public void stopLocationUpdates() {
        mFusedLocationClient
                .removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        LogUtils.logE(EditNonTourExpensesActivity.TAG, "stopLocationUpdates : ");
                    }
                });
    }

    private void notificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            ((NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE))
                    .createNotificationChannel(channel);
            startForeground(1, new NotificationCompat.Builder(this, "my_channel_01").setContentTitle("").setContentText("").build());
        }
    }


}
