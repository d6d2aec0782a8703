package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

import static org.robolectric.Shadows.shadowOf;

/** Stock screens on the SQL Server stand-in, with the local state a login leaves (a UserInfo row, the server settings). */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest {
    private static TdsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        SharedPreference prefs = AppState.pointAt(server);
        prefs.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
    }

    /** Lets the AsyncTasks on the server run until the screen shows their result (10 s at most). */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void barcodeTypedInAScanningFileIsCounted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockScanningBarcodeActivity.class).putExtra("TableName", "RACK2");
        StockScanningBarcodeActivity activity = Robolectric.buildActivity(StockScanningBarcodeActivity.class, intent).setup().get();
        TextView barcode = activity.findViewById(R.id.ediText_BarcodeScan_Id);
        barcode.setText("B1002");
        activity.findViewById(R.id.imageButtonAddBarCode_Id).performClick();
        settle(() -> activity.alertDialogBarcodeDetails != null);
        // bought on A 1 (5), 1 returned, 1 on a token
        assertEquals(": Purchase A 1", ((TextView) activity.alertDialogBarcodeDetails.findViewById(R.id.textViewDetails_Id)).getText().toString());
        assertEquals(3, Double.parseDouble(((TextView) activity.alertDialogBarcodeDetails.findViewById(R.id.textViewClosing_Id)).getText().toString().substring(2)), 0);
        activity.alertDialogBarcodeDetails.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> barcode.length() == 0); // the screen clears the field once the scan is saved
        try (Connection c = AppState.db(server, "S1001");
             ResultSet r = c.createStatement().executeQuery("select sum(qty) from StockScan where TblName = 'RACK2' and barcodeno = 'B1002'")) {
            assertTrue(r.next());
            assertEquals(1, r.getInt(1));
        }
    }

    @Test
    public void stockOfABarcodeIsShownWithItsSizesAndColours() throws Exception {
        DirectStockCheckActivity activity = Robolectric.buildActivity(DirectStockCheckActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editText_barcode_id)).setText("B1002");
        activity.findViewById(R.id.buttonCheckStock_Id).performClick();
        TextView barcode = activity.findViewById(R.id.textViewBarcode_Id);
        settle(() -> barcode.length() > 0);
        assertEquals("B1002", barcode.getText().toString());
        assertEquals("SH-102...,SHIRT", ((TextView) activity.findViewById(R.id.textViewItemName_Id)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerViewSizeColorStock_Id);
        RecyclerView.Adapter<RecyclerView.ViewHolder> sizes = list.getAdapter();
        assertEquals(1, sizes.getItemCount()); // article SH-102 has one barcode: size L, WHITE
        RecyclerView.ViewHolder row = sizes.createViewHolder(list, 0);
        sizes.bindViewHolder(row, 0);
        assertEquals("L", ((TextView) row.itemView.findViewById(R.id.textViewitemsize)).getText().toString());
        assertEquals("WHITE", ((TextView) row.itemView.findViewById(R.id.textView_color)).getText().toString());
        assertEquals(3, Double.parseDouble(((TextView) row.itemView.findViewById(R.id.textView_closing)).getText().toString()), 0); // 5 in, 1 returned, 1 on a token
    }

    @Test
    public void unknownBarcodeGetsTheAppsMessage() throws Exception {
        DirectStockCheckActivity activity = Robolectric.buildActivity(DirectStockCheckActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.editText_barcode_id)).setText("B9999");
        activity.findViewById(R.id.buttonCheckStock_Id).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_not_a_valid_barcode), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) activity.findViewById(R.id.textViewBarcode_Id)).getText().toString());
    }
}
