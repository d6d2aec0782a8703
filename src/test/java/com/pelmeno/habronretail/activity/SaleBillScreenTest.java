package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Payment;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.PaymentDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;

import printer.BluetoothService;
import printer.DeviceListActivity;
import sqlserver.TdsServer;

/** The sale bill screen, run through the app's own DAOs, adapters and queries. */
@RunWith(RobolectricTestRunner.class)
public class SaleBillScreenTest {

    @Before
    public void loggedIn() throws Exception {
        AppState.reset();
        // What a login leaves: the local tables made, and the user's row with its device and database.
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-15");
        user.setDataBaseName("1001");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
    }

    @Test
    public void aMobileNumberOfWrongLengthOrAShortTokenStopsTheSave() {
        Activity activity = Robolectric.buildActivity(SaleBillActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editTextSalesMan_Id)).setText("SM1");
        ((EditText) activity.findViewById(R.id.editTextTokenNumber_Id)).setText("101");
        ((EditText) activity.findViewById(R.id.editTextMobileNumber_Id)).setText("98765");
        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_enter_mobile_len), ShadowToast.getTextOfLatestToast());

        // With the mobile number put right, a two-digit token is still refused, as it is with no mobile number.
        ((EditText) activity.findViewById(R.id.editTextMobileNumber_Id)).setText("9876543210");
        ((EditText) activity.findViewById(R.id.editTextTokenNumber_Id)).setText("12");
        activity.findViewById(R.id.buttonSave_Id).performClick();
        assertEquals(activity.getString(R.string.error_enter_token_range), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saleBillIsSavedListedAndPrintedAsAToken() throws Exception {
        TdsServer server = TdsServer.startProcess(new File("stubs/sqlserver/data"));
        try {
            AppState.pointAt(server);

            Activity activity = Robolectric.buildActivity(SaleBillActivity.class).setup().get();
            RecyclerView cards = activity.findViewById(R.id.recyclerViewSaleBill_Id);
            ((EditText) activity.findViewById(R.id.editTextBarcode_Id)).setText("B1001");
            activity.findViewById(R.id.buttonAddBarcode_Id).performClick();
            for (int i = 0; i < 300 && cards.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, cards.getAdapter().getItemCount());
            assertEquals("700.00", ((TextView) activity.findViewById(R.id.textViewTotal_Id)).getText().toString());

            // A token number left empty gets the app's own message.
            ((EditText) activity.findViewById(R.id.editTextSalesMan_Id)).setText("SM1");
            activity.findViewById(R.id.buttonSave_Id).performClick();
            assertEquals(activity.getString(R.string.error_enter_token), ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.editTextTokenNumber_Id)).setText("101");
            activity.findViewById(R.id.buttonSave_Id).performClick();
            for (int i = 0; i < 300 && cards.getAdapter().getItemCount() != 0; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(0, cards.getAdapter().getItemCount());

            // The print report's own query lists the token made on this device.
            Connection connection = ConnectionClass.CONN();
            try {
                ResultSet rows = connection.prepareStatement(SqlServerQuery.getsaleBillPrintReport("TEST-DEVICE-15")).executeQuery();
                assertTrue(rows.next());
                assertEquals(101, rows.getInt("TokenNo"));
                assertEquals(1, rows.getInt("Qty"));
            } finally {
                connection.close();
            }

            // The token is printed by its number through the printer stand-in, after a printer is chosen.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            Activity print = Robolectric.buildActivity(PrintTokenActivity.class).setup().get();
            print.findViewById(R.id.buttonPrint_Id).performClick();
            assertEquals(print.getString(R.string.error_enter_printToken_fields), ShadowToast.getTextOfLatestToast());
            ((EditText) print.findViewById(R.id.editTextTokenNumber_Id)).setText("101");
            print.findViewById(R.id.buttonPrint_Id).performClick();
            Intent request = null;
            for (int i = 0; i < 300 && request == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                request = Shadows.shadowOf(print).getNextStartedActivity();
            }
            assertEquals(DeviceListActivity.class.getName(), request.getComponent().getClassName());
            Shadows.shadowOf(print).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:AA:BB:CC"));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String printed = new String(Files.readAllBytes(new File(print.getFilesDir(), BluetoothService.OUTPUT_FILE_NAME).toPath()), StandardCharsets.UTF_8);
            assertTrue(printed, printed.contains("Token No: 101\n"));
            assertTrue(printed, printed.contains("1.00 x 700.00\nTotal: 700.00\n"));
        } finally {
            server.stop();
        }
    }
}
