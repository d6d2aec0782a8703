package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import httpapi.ApiServer;
import sqlserver.TdsServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void freshApp() throws Exception {
        AppState.reset();
    }

    @Test
    public void newUserWithoutClientCodeIsToldAndStaysOnLogin() {
        // Offline, so the screen reaches no server.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.editTextUserName_Id)).setText("user1");
        ((EditText) activity.findViewById(R.id.editTextPassword_Id)).setText("secret");
        activity.findViewById(R.id.buttonSignIn_Id).performClick();

        assertEquals(activity.getString(R.string.error_not_null_user_name_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownClientCodeIsCheckedOnTheMasterDatabaseAndRefused() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        try {
            ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
            ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

            ((EditText) activity.findViewById(R.id.editTextLoginClientCode_Id)).setText("9999");
            ((EditText) activity.findViewById(R.id.editTextUserName_Id)).setText("owner");
            ((EditText) activity.findViewById(R.id.editTextPassword_Id)).setText("owner1");
            activity.findViewById(R.id.buttonSignIn_Id).performClick();
            for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(activity.getString(R.string.error_enter_valid_client_code), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            api.stop();
            server.stop();
        }
    }
}
