package com.pelmeno.habronretail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.pelmeno.habronretail.activity.DepartmentWiseDashBoardActivity;
import com.pelmeno.habronretail.activity.report.SaleBillPrintReportActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleBillPrintReportModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import printer.BluetoothService;
import printer.DeviceListActivity;

/** The jobs of the chart and printer stand-ins (issue 6), through the first commit's own screens. */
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

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void dashboardDrawsTwoBucketsInProportionAndATapReachesTheAppsListener() throws Exception {
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/api/values", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String json = request.contains("ShowManagerDashBoard_StockSummaryOnly")
                    ? "{\"Stock\":[" + bucket("0", "30", "300", "FRESH 300", "75%") + "," + bucket("31", "60", "100", "OLD 100", "25%") + "]}"
                    : "{}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        service.start();
        try {
            user.setWebServiceAt("http://127.0.0.1:" + service.getAddress().getPort());
            saveUser();
            Activity activity = Robolectric.buildActivity(DepartmentWiseDashBoardActivity.class).setup().get();
            PieChart pie = activity.findViewById(R.id.pieChart_Id);
            // The stock summary is asked for one second after the screen opens.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            waitFor(() -> activity.findViewById(R.id.linearLayoutPieChart_Id).getVisibility() == View.VISIBLE);
            assertEquals(2, pie.getData().getDataSet().getEntryCount());
            // Let the spin finish.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

            int size = 400;
            pie.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
            pie.layout(0, 0, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            pie.draw(new Canvas(bitmap));
            int fresh = count(bitmap, ColorTemplate.MATERIAL_COLORS[0]);
            int old = count(bitmap, ColorTemplate.MATERIAL_COLORS[1]);
            assertTrue(fresh + " / " + old, old > 0 && fresh > 2 * old && fresh < 4 * old);

            // The second bucket spans the last quarter, up and to the right of the centre.
            float cx = size / 2f;
            float r = size * 0.35f;
            float x = cx + (float) (r * Math.cos(Math.toRadians(-45)));
            float y = cx + (float) (r * Math.sin(Math.toRadians(-45)));
            long now = SystemClock.uptimeMillis();
            pie.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            pie.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals("OLD 100", ShadowToast.getTextOfLatestToast());
        } finally {
            service.stop(0);
        }
    }

    private static String bucket(String from, String to, String value, String shortName, String per) {
        return "{\"FromDays\":\"" + from + "\",\"ToDays\":\"" + to + "\",\"Qty\":\"10\",\"Value\":\"" + value
                + "\",\"ValueBasedOn\":\"MRP\",\"IncludesGroups\":\"ALL\",\"ValueShortName\":\"" + shortName
                + "\",\"QtyShortName\":\"10 PCS\",\"LabelToShow\":\"" + from + "-" + to + " DAYS\",\"Per\":\"" + per + "\"}";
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
