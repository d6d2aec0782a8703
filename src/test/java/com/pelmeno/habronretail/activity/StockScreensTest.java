package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;

import sqlserver.TdsServer;

import static org.robolectric.Shadows.shadowOf;

/** Stock screens on the SQL Server stand-in, with the local state a login leaves (a UserInfo row, the server settings). */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest {
    private TdsServer server;

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
        SharedPreference prefs = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("sharPrefDbIp", "127.0.0.1");
        prefs.putString("sharPrefDbPort", String.valueOf(server.getPort()));
        prefs.putString("dbName", "S1001");
        prefs.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Lets the AsyncTasks on the server finish and their results reach the screen. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void barcodeTypedInAScanningFileIsCounted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockScanningBarcodeActivity.class).putExtra("TableName", "RACK2");
        StockScanningBarcodeActivity activity = Robolectric.buildActivity(StockScanningBarcodeActivity.class, intent).setup().get();
        settle();
        ((TextView) activity.findViewById(R.id.ediText_BarcodeScan_Id)).setText("B1002");
        activity.findViewById(R.id.imageButtonAddBarCode_Id).performClick();
        settle();
        activity.alertDialogBarcodeDetails.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        try (Connection c = DriverManager.getConnection("jdbc:jtds:sqlserver://127.0.0.1:" + server.getPort() + ";databaseName=S1001;user="
                + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";");
             ResultSet r = c.createStatement().executeQuery("select sum(qty) from StockScan where TblName = 'RACK2' and barcodeno = 'B1002'")) {
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
        }
    }
}
