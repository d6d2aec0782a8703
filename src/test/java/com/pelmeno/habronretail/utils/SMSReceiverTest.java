package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SMSReceiver registered and fed as VerifyOtpActivity.startSMSListener does: registered for
 * SMS_RETRIEVED_ACTION with an OTPReceiveListener, then given the retriever's broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class SMSReceiverTest {

    private Context context;
    private String received;
    private boolean timedOut;
    private SMSReceiver smsReceiver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        smsReceiver = new SMSReceiver();
        smsReceiver.setOTPListener(new SMSReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                received = otp;
            }

            @Override
            public void onOTPTimeOut() {
                timedOut = true;
            }

            @Override
            public void onOTPReceivedError(String error) {
            }
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        context.registerReceiver(smsReceiver, intentFilter);
    }

    private void broadcast(Status status, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, status);
        if (message != null) {
            intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        }
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void retrievedSmsReachesTheListenerWithItsCode() {
        String sms = "<#> Thank You For Registering, Your OTP is 482913 HashKey: AbCdEfGhIjK ,Valid till 10:30 hrs";
        broadcast(new Status(CommonStatusCodes.SUCCESS), sms);

        assertEquals(sms, received);
        // the part VerifyOtpActivity.onOTPReceived cuts out and trims before verifying
        String code = received.substring(received.indexOf("OTP is ") + 6, received.indexOf(" HashKey"));
        assertEquals("482913", code.trim());
    }

    @Test
    public void retrieverTimeoutGivesNoCode() {
        broadcast(new Status(CommonStatusCodes.TIMEOUT), null);

        assertTrue(timedOut);
        assertNull(received);
    }
}
