package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import httpapi.ApiServer;
import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class LoginNewDeviceTest {

    @Before
    public void freshApp() throws Exception {
        AppState.reset();
    }

    @Test
    public void newUserWithDemoClientCodeFindsNoDeviceAndIsSentToRegistration() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        try {
            ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
            ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

            // No User_info row yet: the expiry check asks the master database for a device with no IMEI.
            ((EditText) activity.findViewById(R.id.editTextLoginClientCode_Id)).setText("1001");
            ((EditText) activity.findViewById(R.id.editTextUserName_Id)).setText("owner");
            ((EditText) activity.findViewById(R.id.editTextPassword_Id)).setText("owner1");
            activity.findViewById(R.id.buttonSignIn_Id).performClick();
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(RegistrationMainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
        } finally {
            api.stop();
            server.stop();
        }
    }
}
