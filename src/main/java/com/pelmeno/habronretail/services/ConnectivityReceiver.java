/*
 * Reports whether the device has an active Wi-Fi or mobile data network, both through a broadcast
 * callback and as an on-demand check. onReceive works out the state from the application's
 * ConnectivityManager and forwards it to the single static listener, if one is set.
 * getConnectivityStatus applies the same test synchronously.
 */
package com.pelmeno.habronretail.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.pelmeno.habronretail.utils.RetailAppApplication;

import java.util.Objects;

public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Boolean isConnected ;
        ConnectivityManager cm = (ConnectivityManager) RetailAppApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Below KITKAT no lookup is made and the network counts as absent, so both methods report
        // false there. requireNonNull throws if the system returns no ConnectivityManager.
        NetworkInfo activeNetwork = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? Objects.requireNonNull(cm).getActiveNetworkInfo() : null;
        // Any other active network type, such as Ethernet, counts as not connected.
        isConnected = activeNetwork != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ||
                        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
        if(connectivityReceiverListener!=null)
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
    }
    public static boolean getConnectivityStatus() {

        ConnectivityManager cm = (ConnectivityManager) RetailAppApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? Objects.requireNonNull(cm).getActiveNetworkInfo() : null;

        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
    /**
     * There is one listener for the whole process. Assigning a new one replaces the previous
     * listener, and null stops the notifications.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }


}
