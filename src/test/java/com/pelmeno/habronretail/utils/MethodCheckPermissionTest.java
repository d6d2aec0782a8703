package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MethodCheckPermissionTest {

    @Test
    public void cameraIsGrantedOnlyOnceTheUserAllowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(MethodCheckPermission.getInstance().isOnCameraPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(MethodCheckPermission.getInstance().isOnCameraPermission(app));
    }

    @Test
    public void storageFromApi33IsTheImagesPermission() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(MethodCheckPermission.getInstance().isOnReadExternalPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(MethodCheckPermission.getInstance().isOnReadExternalPermission(app));
    }
}
