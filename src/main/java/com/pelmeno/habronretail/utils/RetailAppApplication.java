package com.pelmeno.habronretail.utils;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pelmeno.habronretail.services.ConnectivityReceiver;

/**
 * The application named in the manifest. getInstance() gives the running instance, so code
 * without a Context of its own can reach the application context.
 */
public class RetailAppApplication extends Application {

    private static RetailAppApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Connectivity broadcasts reach only receivers registered at run time, so the receiver
        // that calls back the screen set through setConnectivityListener is registered here.
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized RetailAppApplication getInstance() {
        return mInstance;
    }

    /**
     * The listener is told by ConnectivityReceiver whenever the connection changes.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
