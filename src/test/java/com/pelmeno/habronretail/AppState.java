package com.pelmeno.habronretail;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

import sqlserver.TdsServer;

/**
 * Robolectric gives every test a new Application and data folder, but the app's database helpers and
 * preferences are static singletons, which outlive a test in the same JVM. reset() forgets them and runs
 * the Application's own onCreate again, as a freshly started process would. Play services' basement also
 * keeps, once per JVM, what it read of the manifest's com.google.android.gms.version (0 if an earlier test's
 * thread read it between tests, when no package is installed); that is forgotten too, so it is read again.
 * JobIntentService keeps, per service, the job scheduler of the first test that enqueued it; those are forgotten too.
 */
public final class AppState {

    private AppState() {
    }

    public static void reset() throws Exception {
        clear(UserInfoDbHelper.class, "dbHelper");
        clear(DbHelper.class, "dbHelper");
        clear(TransactionDbHelper.class, "transactionDbHelper");
        clear(SharedPreference.class, "instance");
        Field manifestRead = Class.forName("com.google.android.gms.common.internal.zzp").getDeclaredField("zzeo");
        manifestRead.setAccessible(true);
        manifestRead.setBoolean(null, false);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        ((RetailAppApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** The SQL Server settings a login leaves, pointed at the stand-in: its address and the demo shop database S1001. */
    public static SharedPreference pointAt(TdsServer server) {
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
        SharedPreference preferences = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        preferences.putString("sharPrefDbIp", "127.0.0.1");
        preferences.putString("sharPrefDbPort", String.valueOf(server.getPort()));
        preferences.putString("dbName", "S1001");
        return preferences;
    }

    /** A connection to a database of the stand-in, with the user and driver of the app's own ConnectionClass. */
    public static Connection db(TdsServer server, String database) throws SQLException {
        try {
            Class.forName(ConstantString.DB_CLASS);
        } catch (ClassNotFoundException e) {
            throw new SQLException(e);
        }
        return DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + server.getPort() + ";databaseName="
                + database + ";user=" + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
