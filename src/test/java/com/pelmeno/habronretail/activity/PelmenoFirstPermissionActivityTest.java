package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.pelmeno.habronretail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PelmenoFirstPermissionActivityTest {

    @Test
    public void launcherShowsItsTitleAndAsksForPermissions() {
        PelmenoFirstPermissionActivity activity = Robolectric.buildActivity(PelmenoFirstPermissionActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.textView_title);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grantedImagesAndCameraGoStraightToLogin() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);

        PelmenoFirstPermissionActivity activity = Robolectric.buildActivity(PelmenoFirstPermissionActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
