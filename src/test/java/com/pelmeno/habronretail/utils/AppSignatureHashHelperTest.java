package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppSignatureHashHelperTest {

    @Test
    public void hashIsTheRetrieverHashOfPackageAndSignature() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        packageInfo.signatures = new Signature[]{new Signature("3082abcd")};

        // first 11 base64 characters of the first 9 bytes of
        // SHA-256("com.pelmeno.habronretail 3082abcd"), worked out apart from the app
        assertEquals(Collections.singletonList("iHdC31UulaK"), new AppSignatureHashHelper(app).getAppSignatures());
    }
}
