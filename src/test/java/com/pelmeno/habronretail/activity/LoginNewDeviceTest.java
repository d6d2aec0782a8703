package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;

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
public class LoginNewDeviceTest {

    @Before
    public void freshApp() throws Exception {
        AppState.reset();
    }

    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
            awaitToast();

            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(RegistrationMainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertEquals(activity.getString(R.string.member_not_registered), ShadowToast.getTextOfLatestToast());
        } finally {
            api.stop();
            server.stop();
        }
    }

    @Test
    public void deviceSignedUpByMobileNumberReachesTheCompanyLicenceAndIsRefused() throws Exception {
        // the master names the shop's server 127.0.0.1 (csl) on SQL Server's own port 1433 (sqport)
        TdsServer server = TdsServer.start(1433, new File("stubs/sqlserver/data"));
        ApiServer api = ApiServer.start(0, new File("stubs/httpapi/data"), new File("stubs/sqlserver/data"));
        try {
            ConstantString.GD_DB_IP = "127.0.0.1:" + server.getPort();
            ConstantString.COLOR_CODES_API_HOST = "127.0.0.1:" + api.getPort();
            SharedPreference.getInstance(RuntimeEnvironment.getApplication()).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

            // Android 10+: the app asks for the mobile number in place of the IMEI, with the client code.
            AlertDialog signUp = LoginActivity.alertDialogQ;
            ((EditText) signUp.findViewById(R.id.editTextmobile_Number_id)).setText("9000000014");
            ((EditText) signUp.findViewById(R.id.editTextClientCode_id)).setText("1001");
            signUp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Button signUpButton = activity.findViewById(R.id.Sign_up_Id);
            for (int i = 0; i < 100 && !activity.getString(R.string.member_already_registered).equals(signUpButton.getText().toString()); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            ((EditText) activity.findViewById(R.id.editTextLoginClientCode_Id)).setText("1001");
            ((EditText) activity.findViewById(R.id.editTextUserName_Id)).setText("manager");
            ((EditText) activity.findViewById(R.id.editTextPassword_Id)).setText("manager1");
            activity.findViewById(R.id.buttonSignIn_Id).performClick();
            awaitToast();

            assertEquals(activity.getString(R.string.error_login_company_deactivated), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            api.stop();
            server.stop();
        }
    }
}
