package com.pelmeno.habronretail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import com.pelmeno.habronretail.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Screens of activity/ opened from their own classes, with their layouts inflated by their own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ActivityScreensTest {

    @Before
    public void offline() {
        // No network: the screens start no request and keep what their layouts show.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    public void kundaliByNfcCardOfflineShowsItsViewsAndTheMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(CustomerKundaliByNfcCardActivity.class).setup().get();
        assertTrue(shown(activity, R.id.textViewCustomerName_Id));
        assertTrue(shown(activity, R.id.textViewNoOfVisits_Id));
        assertTrue(shown(activity, R.id.recyclerViewCards_Id));
        assertEquals(activity.getString(R.string.error_internet_message), ShadowToast.getTextOfLatestToast());
        save(activity, "activity_customer_kundali_by_nfc_card.png");
    }

    /** A picture of the screen, for a reader to see it (screens.dir, as the start command uses). */
    private static void save(Activity activity, String name) throws Exception {
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
