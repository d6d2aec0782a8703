package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
}
