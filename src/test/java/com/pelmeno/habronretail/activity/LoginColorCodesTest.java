package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import httpapi.ApiServer;

/** The colour codes the login screen fetches from the web API (stand-in stubs/httpapi) as it opens, online. */
@RunWith(RobolectricTestRunner.class)
public class LoginColorCodesTest {

    private SharedPreference preferences;

    @Before
    public void freshApp() throws Exception {
        AppState.reset();
        preferences = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Opens the login screen as the launcher does and waits for its colour fetch to store LOGINBGCOLOR, the last colour it writes. */
    private void openLoginAndWaitForColours() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        for (int i = 0; i < 50 && preferences.getString("LOGINBGCOLOR", null) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theColourCodesFetchedAtLoginLandInPreferences() throws Exception {
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        try {
            ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();

            openLoginAndWaitForColours();

            // the values of stubs/httpapi/data/ColorCodes.properties
            assertEquals("#1565C0", preferences.getString("TOOLBAR", null));
            assertEquals("#0D47A1", preferences.getString("STATUSBAR", null));
            assertEquals("#2E7D32", preferences.getString("ICONCOLOR", null));
            assertEquals("#E3F2FD", preferences.getString("LOGINBGCOLOR", null));
        } finally {
            api.stop();
        }
    }

    @Test
    public void withTheApiStoppedTheDefaultColoursAreStored() throws Exception {
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();
        api.stop();

        openLoginAndWaitForColours();

        assertEquals("#BF9F62", preferences.getString("TOOLBAR", null));
        assertEquals("#785001", preferences.getString("ICONCOLOR", null));
        assertEquals("#f7e2ba", preferences.getString("TABBAR", null));
    }
}
