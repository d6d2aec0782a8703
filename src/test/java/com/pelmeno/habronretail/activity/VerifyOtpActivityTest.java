package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * VerifyOtpActivity as RegistrationMainActivity leaves it: the registered user's row in the local
 * user table, then the screen started with no extras. The app is installed with a signing
 * certificate, so its SMS carries the retriever hash.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyOtpActivityTest {

    private Application app;

    @Before
    public void registered() throws Exception {
        AppState.reset();
        app = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        packageInfo.signatures = new Signature[]{new Signature("3082abcd")};

        SharedPreference.getInstance(app).putString("customerSharePref", "1001");
        SharedPreference.getInstance(app).putString("dbName", "S1001");
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setImei("9876543210");
        user.setMobileNo1("9876543210");
        user.setStatus(ConstantString.ZERO);
        user.setStatusLocal(ConstantString.ZERO);
        UserInfo userInfo = new UserInfo(app, UserInfoDbHelper.getInstance(app).getSQLiteDatabase());
        userInfo.deleteAll();
        userInfo.create(user);
    }

    private VerifyOtpActivity start() {
        Intent intent = new Intent(app, VerifyOtpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Robolectric.buildActivity(VerifyOtpActivity.class, intent).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void retrievedSmsFillsTheOtpTheApiWasAskedToSend() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/values", exchange -> {
            posted.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "[{\"Res\":\"1\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        try {
            ConstantString.OTP_SMS_API_HOST = "127.0.0.1:" + server.getAddress().getPort();
            VerifyOtpActivity activity = start();
            String sent = activity.getString(R.string.otp_sent_successfully);
            waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(sent, ShadowToast.getTextOfLatestToast());

            JSONObject details = new JSONObject(posted.get()).getJSONArray("Details").getJSONObject(0);
            String otp = details.getString("OTP");
            String text = URLDecoder.decode(details.getString("PELMENOMESSAGETEXT"), "UTF-8");
            // the hash of "com.pelmeno.habronretail 3082abcd", as in AppSignatureHashHelperTest
            assertTrue(text, text.contains("Your OTP is " + otp + " HashKey: iHdC31UulaK ,Valid till"));

            // the SMS gateway delivers that text; the retriever hands it over
            Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
            sms.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
            sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#>" + text);
            app.sendBroadcast(sms);
            shadowOf(Looper.getMainLooper()).idle();

            EditText editTextOTP = activity.findViewById(R.id.editText_OTP_id);
            assertEquals(otp, editTextOTP.getText().toString().trim());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonresend_otp_Id).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unansweredOtpApiOffersToResend() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        ConstantString.OTP_SMS_API_HOST = "127.0.0.1:" + port;
        VerifyOtpActivity activity = start();
        String resend = activity.getString(R.string.resend_otp);
        waitFor(() -> resend.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(resend, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonresend_otp_Id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar_otp_id).getVisibility());
    }

    @Test
    public void openedWithoutNetworkOffersToResend() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        VerifyOtpActivity activity = start();

        assertEquals(activity.getString(R.string.error_internet_message), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonresend_otp_Id).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar_otp_id).getVisibility());
    }

    @Test
    public void verifyTappedBeforeRegisteringAsksToRegister() throws Exception {
        new UserInfo(app, UserInfoDbHelper.getInstance(app).getSQLiteDatabase()).deleteAll();
        VerifyOtpActivity activity = start();
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.editText_OTP_id)).setText("134691");
        activity.findViewById(R.id.buttonVerift_otp_Id).performClick();
        assertEquals(activity.getString(R.string.not_register_plz_registered_first), ShadowToast.getTextOfLatestToast());
    }
}
