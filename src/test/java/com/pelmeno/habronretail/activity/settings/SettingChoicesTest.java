package com.pelmeno.habronretail.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;

import sqlserver.TdsServer;

/** Each settings screen keeps the choice made on it: closed and opened again, it shows that choice. */
@RunWith(RobolectricTestRunner.class)
public class SettingChoicesTest {

    @Before
    public void setUp() throws Exception {
        AppState.reset();
    }

    @Test
    public void purchaseReturnSettingKeepsItsSwitches() {
        Activity screen = open(PurchaseReturnSettingActivity.class);
        screen.findViewById(R.id.switchCompatAutoAllowBarcode_Id).performClick();
        screen = reopen(PurchaseReturnSettingActivity.class);
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchCompatAutoAllowBarcode_Id)).isChecked());
        assertFalse(((CompoundButton) screen.findViewById(R.id.switchCompatPurchaseReturnOn_Id)).isChecked());
    }

    @Test
    public void salesBillSettingKeepsTheTokenPrintChoicesCopiesAndFooter() {
        Activity screen = open(SalesBillSettingActivity.class);
        screen.findViewById(R.id.switchCompatSalePrintToken_Id).performClick();
        ((EditText) screen.findViewById(R.id.editTextNumberOfSaleTokenPrint_Id)).setText("2");
        ((EditText) screen.findViewById(R.id.editTextSaleFooterTokenPrint_Id)).setText("Thank you");
        screen = reopen(SalesBillSettingActivity.class);
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchCompatSalePrintToken_Id)).isChecked());
        assertEquals("2", ((EditText) screen.findViewById(R.id.editTextNumberOfSaleTokenPrint_Id)).getText().toString());
        assertEquals("Thank you", ((EditText) screen.findViewById(R.id.editTextSaleFooterTokenPrint_Id)).getText().toString());
    }

    @Test
    public void soundAndNotificationKeepsItsSwitch() {
        open(SoundAndNotificationActivity.class).findViewById(R.id.switchCompatSoundNotification_Id).performClick();
        Activity screen = reopen(SoundAndNotificationActivity.class);
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchCompatSoundNotification_Id)).isChecked());
    }

    /** The MRP range: from cleared, a to value typed, the switch turned off and on again; the range kept is 5 to 20. */
    @Test
    public void productSettingTakesAClearedFromField() {
        Activity screen = open(ProductSettingActivity.class);
        screen.findViewById(R.id.switchCompatMrpProfit_Id).performClick();
        ((EditText) screen.findViewById(R.id.editTextFromValue_Id)).setText("5");
        ((EditText) screen.findViewById(R.id.editTextFromValue_Id)).setText("");
        ((EditText) screen.findViewById(R.id.editTextToValue_Id)).setText("20");
        screen.findViewById(R.id.switchCompatMrpProfit_Id).performClick();
        screen.findViewById(R.id.switchCompatMrpProfit_Id).performClick();
        ((EditText) screen.findViewById(R.id.editTextFromValue_Id)).setText("5");
        screen = reopen(ProductSettingActivity.class);
        assertEquals("5", ((EditText) screen.findViewById(R.id.editTextFromValue_Id)).getText().toString());
        assertEquals("20", ((EditText) screen.findViewById(R.id.editTextToValue_Id)).getText().toString());
    }

    /** The log lists each kind of sync with its stored time ("not sync" until one ran); the auto-sync switch is kept. */
    @Test
    public void syncLogListsTheLastSyncAndKeepsAutoSync() {
        SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putString(ConstantString.LAST_SYNC_MASTER, "17-12-2026 10:15");
        Activity screen = open(SyncLogSettingActivity.class);
        screen.findViewById(R.id.switchCompatAutoSync_Id).performClick();
        screen = reopen(SyncLogSettingActivity.class);
        RecyclerView log = screen.findViewById(R.id.recyclerViewSyncLog_Id);
        assertEquals(6, log.getAdapter().getItemCount());
        assertEquals("Master Data", ((TextView) log.getChildAt(0).findViewById(R.id.textViewSyncLogName_Id)).getText().toString());
        assertEquals("17-12-2026 10:15", ((TextView) log.getChildAt(0).findViewById(R.id.textViewSyncDate_Id)).getText().toString());
        assertEquals(screen.getString(R.string.not_sync), ((TextView) log.getChildAt(1).findViewById(R.id.textViewSyncDate_Id)).getText().toString());
        assertTrue(((CompoundButton) screen.findViewById(R.id.switchCompatAutoSync_Id)).isChecked());
    }

    /** As a login leaves the device (the shop's LCD row's cab): Internet, tapped to Local (and once more by mistake, and back), kept. */
    @Test
    public void accountSwitchMovesTheConnectionToLocalAndBackAndKeepsIt() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        try {
            SharedPreference prefs = AppState.pointAt(server);
            UserInfoDbModel user = new UserInfoDbModel();
            user.setDataBaseName("1001");
            user.setImei("DEMO-DEVICE-1");
            user.setCsi("127.0.0.1"); // the shop's internet and local addresses (cms csi, csl): both the stand-in
            user.setCsl("localhost");
            try (Connection c = ConnectionClass.CONN();
                 ResultSet r = c.createStatement().executeQuery(SqlServerQuery.checkAuthorizationInClientLcdTable("DEMO-DEVICE-1", "1001"))) {
                assertTrue(r.next());
                user.setCab(r.getString("cab").trim()); // as LoginActivity copies it
            }
            new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                    .createOrUpdate(Collections.singletonList(user));
            CompoundButton internet = open(AccountActivity.class).findViewById(R.id.switchCompatCheckConnection_Id);
            assertTrue(internet.isChecked());
            internet.performClick();
            internet.performClick(); // a tap too many, undone
            internet.performClick();
            assertFalse(((CompoundButton) reopen(AccountActivity.class).findViewById(R.id.switchCompatCheckConnection_Id)).isChecked());
            assertEquals("localhost/", prefs.getString("sharPrefDbIp", null));
            assertNotNull(ConnectionClass.CONN());
            assertEquals("localhost", ConnectionClass.ip);

            shown.get().findViewById(R.id.switchCompatCheckConnection_Id).performClick();
            assertTrue(((CompoundButton) reopen(AccountActivity.class).findViewById(R.id.switchCompatCheckConnection_Id)).isChecked());
            assertEquals("127.0.0.1/", prefs.getString("sharPrefDbIp", null));
            assertNotNull(ConnectionClass.CONN());
            assertEquals("127.0.0.1", ConnectionClass.ip);
        } finally {
            server.stop();
        }
    }

    private ActivityController<? extends Activity> shown;

    private Activity open(Class<? extends Activity> type) {
        shown = Robolectric.buildActivity(type).setup();
        return shown.get();
    }

    /** Closes the screen shown and opens it again. */
    private Activity reopen(Class<? extends Activity> type) {
        shown.pause().stop().destroy();
        return open(type);
    }
}
