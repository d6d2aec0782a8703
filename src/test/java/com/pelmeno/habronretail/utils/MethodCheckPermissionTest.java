package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodCheckPermissionTest {

    @Test
    public void cameraIsGrantedOnlyOnceTheUserAllowsIt() {
        Application app = ApplicationProvider.getApplicationContext();
        assertFalse(MethodCheckPermission.getInstance().isOnCameraPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(MethodCheckPermission.getInstance().isOnCameraPermission(app));
    }

    @Test
    public void storageFromApi33IsTheImagesPermission() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(MethodCheckPermission.getInstance().isOnReadExternalPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(MethodCheckPermission.getInstance().isOnReadExternalPermission(app));
    }
}
