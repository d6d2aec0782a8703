package com.pelmeno.habronretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelmeno.habronretail.activity.report.SaleBillPrintReportActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleBillPrintReportModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import printer.BluetoothService;
import printer.DeviceListActivity;

/** The job of the printer stand-in, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StandInJobsTest {

    private UserInfoDbModel user;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-6");
        user.setDataBaseName("1001");
        user.setCompanyName("PELMENO STORE");
        SharedPreference preferences = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
        // The colours a login stores, which the screens read without a fallback.
        for (String key : new String[]{"TOOLBAR", "ICONCOLOR", "STATUSBAR", "TITLETEXTCOLOR", "SWITCHCOMPATTHUMBCOLOR", "SWITCHCOMPATTRACKCOLOR", "SWITCHCOMPATTEXTCOLOR"}) {
            preferences.putString(key, "#336699");
        }
    }

    private void saveUser() throws Exception {
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfo userInfo = new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase());
        userInfo.deleteAll();
        userInfo.create(user);
    }

    @Test
    public void printedSaleBillLeavesItsReceiptInThePrinterFile() throws Exception {
        saveUser();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SaleBillPrintReportActivity activity = Robolectric.buildActivity(SaleBillPrintReportActivity.class).setup().get();

        // Not yet connected: the test print asks for a printer from the device list.
        activity.findViewById(R.id.button_testprint_Id).performClick();
        Intent request = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), request.getComponent().getClassName());
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:AA:BB:CC"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        SaleBillPrintReportModel bill = new SaleBillPrintReportModel();
        bill.setTokenNo("4711");
        bill.setCName("RAVI");
        bill.setMobileNo("9876543210 ");
        bill.setItemName("SHIRT");
        bill.setBarcode("890100");
        bill.setQty("1");
        bill.setRate("250");
        activity.onPrintTokenCallBack(Collections.singletonList(bill));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);

        byte[] bytes = Files.readAllBytes(new File(activity.getFilesDir(), BluetoothService.OUTPUT_FILE_NAME).toPath());
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("\u001B\u0061\u0001"));
        assertTrue(text, text.contains("Token No: 4711"));
        assertTrue(text, text.contains(" Total: 250.0"));
    }
}
