package com.pelmeno.habronretail.utils;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.pelmeno.habronretail.db.models.AllowedDbsModel;
import com.pelmeno.habronretail.db.models.DbDataDownloadDateModel;
import com.pelmeno.habronretail.db.models.GifImagesDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.services.ConnectivityReceiver;
import com.pelmeno.habronretail.utils.db.DbConfiguration;
import com.pelmeno.habronretail.utils.db.DbModel;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.util.ArrayList;
import java.util.List;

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

        // The user-info database is opened here, before any screen asks UserInfoDbHelper for it:
        // its tables are the registration record and the few tables kept across client codes.
        List<DbModel> models = new ArrayList<DbModel>();
        models.add(new UserInfoDbModel());
        models.add(new GifImagesDbModel());
        models.add(new AllowedDbsModel());
        models.add(new DbDataDownloadDateModel());
        DbConfiguration.Builder builder = new DbConfiguration.Builder();
        builder.setDatabaseName(UserInfoDbHelper.DATABASE_NAME);
        builder.setModels(models);
        UserInfoDbHelper.getInstance(this, builder.build());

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
