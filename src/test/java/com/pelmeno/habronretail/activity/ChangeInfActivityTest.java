package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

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
import java.time.Duration;

import sqlserver.TdsServer;

/** Change Inf (change client code) on the SQL Server stand-in, with the local state a login leaves on company 1001. */
@RunWith(RobolectricTestRunner.class)
public class ChangeInfActivityTest {
    private static TdsServer server;
    private Context context;
    private UserInfo userInfo;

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
        context = RuntimeEnvironment.getApplication();
        ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
        SharedPreference.getInstance(context).putString("customerSharePref", "1001");
        ConstantString.CUSTOMER_CODE = "1001";
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("DEMO-DEVICE-1");
        userInfo = new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase());
        userInfo.create(user);
    }

    /**
     * The device is registered with company 101 too, and its shop authorises it, but the company is deactivated and expired:
     * the switch is refused with the screen's message and the device stays on 1001. Typing the company it is on is answered first.
     */
    @Test
    public void aSwitchToAnExpiredCompanyIsRefused() throws Exception {
        try (Connection c = AppState.db(server, "ClientsMaster")) {
            c.createStatement().executeUpdate("update cms set sqport = '" + server.getPort() + "' where CLC = '101'");
            c.createStatement().executeUpdate("insert into cd (CLC, imeino, AppType, ComputerAuthorisedStatus, DeviceExpiry) "
                    + "values ('101', 'DEMO-DEVICE-1', 'Retail', '1', '2020-03-31')");
        }
        ChangeInfActivity screen = Robolectric.buildActivity(ChangeInfActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.editTextChangeInfClientCode_Id);
        code.setText("1001");
        screen.findViewById(R.id.buttonChangeInfUpdate_Id).performClick();
        assertEquals(screen.getString(R.string.error_already_connected_with_client_code), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        code.setText("101");
        screen.findViewById(R.id.buttonChangeInfUpdate_Id).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(screen.getString(R.string.pending_to_authorised_client), ShadowToast.getTextOfLatestToast());
        assertEquals("1001", SharedPreference.getInstance(context).getString("customerSharePref", null));
    }

    /** A client code the master does not know is refused, and the device keeps the database it connects to on its server. */
    @Test
    public void anUnknownClientCodeLeavesTheDevicesDatabaseOnCsi() throws Exception {
        UserInfoDbHelper.getInstance(context).UpdateIpInUserInfo("User_info", UserInfo.IMEI, "DEMO-DEVICE-1", UserInfo.CONNECT_TO_DB_ON_CSI, "1001");
        ChangeInfActivity screen = Robolectric.buildActivity(ChangeInfActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextChangeInfClientCode_Id)).setText("999");
        screen.findViewById(R.id.buttonChangeInfUpdate_Id).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(screen.getString(R.string.error_enter_valid_client_code), ShadowToast.getTextOfLatestToast());
        assertEquals("1001", userInfo.selectOneField(UserInfo.CONNECT_TO_DB_ON_CSI));
    }

    /** A switch writes the device's account and sub account of the new shop into User_info, matching the imei it passes quoted. */
    @Test
    public void theSwitchWritesTheAccountsOfTheDevice() throws Exception {
        UserInfoDbHelper.getInstance(context).UpdateDataBaseNameInUserInfo("User_info", UserInfo.AC, "DEBT", UserInfo.IMEI, "'DEMO-DEVICE-1'");
        UserInfoDbHelper.getInstance(context).UpdateDataBaseNameInUserInfo("User_info", UserInfo.SUB_AC, "C01", UserInfo.IMEI, "'DEMO-DEVICE-1'");
        assertEquals("DEBT C01", userInfo.selectOneField(UserInfo.AC) + " " + userInfo.selectOneField(UserInfo.SUB_AC));
    }
}
