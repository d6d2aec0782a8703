package com.pelmeno.habronretail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.time.Duration;
import java.util.List;

import httpapi.ApiServer;
import sqlserver.TdsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric builds the real Application from the manifest, this starts the
 * manifest's MAIN/LAUNCHER activity and lets the app's own code go on, following each screen it opens, and
 * saves a PNG of each screen into target/screens/. The SQL Server stand-in runs on loopback and the app's
 * server settings point at it. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        // the app's FTP server (Apache FtpServer) and its two web APIs (stubs/httpapi), on loopback too
        LoopbackFtp ftp = LoopbackFtp.start(new File(System.getProperty("ftp.dir", "target/ftp")));
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"), ftp.home);
        try {
            ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
            ftp.point(RuntimeEnvironment.getApplication());
            ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();
            ConstantString.SUB_GROUP_API_HOST = "127.0.0.1:" + api.getPort();
            // the demo master's cms.WebServiceAt, which a login copies for the screens that post to the company web service
            try (Connection master = ConnectionClassGd.CONN()) {
                PreparedStatement point = master.prepareStatement("UPDATE cms SET WebServiceAt = ? WHERE CLC = '1001'");
                point.setString(1, "http://127.0.0.1:" + api.getPort());
                point.executeUpdate();
            }
            // the host's media player knows the app's notification tone (NotificationService plays it)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName()
                    + "/" + R.raw.add), new ShadowMediaPlayer.MediaInfo());
            // the customer-orders API (the master's CustomerOrdersUrl too) and the pictures uploaded to FTP, on the same stand-in
            ConstantString.CUSTOMER_ORDER_API_HOST = "127.0.0.1:" + api.getPort();
            ConstantString.PROFILE_HTTP_URL = "http://127.0.0.1:" + api.getPort() + "/PROFILEIMG/";
            ConstantString.COMPLAINT_HTTP_URL = "http://127.0.0.1:" + api.getPort() + "/COMPIMG/";
            ConstantString.PORT_IMG = String.valueOf(api.getPort());
            try (Connection master = AppState.db(server, "ClientsMaster");
                 PreparedStatement url = master.prepareStatement("UPDATE cms SET CustomerOrdersUrl = ?")) {
                url.setString(1, "http://127.0.0.1:" + api.getPort() + "/api/CustomerOrders");
                url.executeUpdate();
            }
            File screens = new File(System.getProperty("screens.dir", "target/screens"));
            screens.mkdirs();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            Intent next = main.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
            for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                save(activity.getWindow().getDecorView(), new File(screens, String.format("%02d-%s.png", n, cls.getSimpleName())));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    // a dialog over the screen: saved too, then answered with its first button, as a user who agrees
                    save(dialog.getWindow().getDecorView(), new File(screens, String.format("%02d-%s-dialog.png", n, cls.getSimpleName())));
                    Button first = firstButton(dialog.getWindow().getDecorView());
                    if (first != null) first.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
                if (asked != null) { // the system's permission dialog, answered "allow"
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] granted = new int[asked.requestedPermissions.length];
                    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                }
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                while (next != null && next.getComponent() == null) { // an outside screen such as system settings
                    System.out.println("StartApp: the app asks for " + next.getAction());
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                if (next != null && next.getComponent().getClassName().equals(cls.getName())) {
                    System.out.println("StartApp: " + cls.getSimpleName() + " opens itself again; it waits for the user");
                    next = null;
                }
            }
        } finally {
            api.stop();
            ftp.stop();
            server.stop();
        }
    }

    private static Button firstButton(View view) {
        if (view instanceof Button && view.isShown()) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = firstButton(((ViewGroup) view).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + file);
    }
}
