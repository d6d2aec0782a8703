package com.pelmeno.habronretail.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.services.GetUserCurrentLocationService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.Typewriter;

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

/** Fragments of fragments/ shown in a plain host activity, with their layouts inflated by their own code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class FragmentScreensTest {

    @Test
    public void userNavigationDialogShowsTheUserAndFollowsHimUntilClosed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserNavigationDialogFragment fragment = UserNavigationDialogFragment.newInstance("359881234567890", "Ravi Kumar");
        fragment.show(activity.getFragmentManager(), UserNavigationDialogFragment.DIALOG_TAG);
        activity.getFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ravi Kumar", ((TextView) dialog.findViewById(R.id.textViewUserName_Id)).getText().toString());
        View close = dialog.findViewById(R.id.imageButtonCloseUserMap_Id);
        assertTrue(close.isShown());
        save(dialog.getWindow().getDecorView(), "fragment_user_navigation_dialog.png");

        // The dialog asks the location service for this user's IMEI.
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(GetUserCurrentLocationService.class.getName(), started.getComponent().getClassName());
        assertEquals("359881234567890", started.getStringExtra(ConstantString.IMEI_NO));

        close.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent stopped = Shadows.shadowOf(app).getNextStoppedService();
        assertEquals(GetUserCurrentLocationService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void dashboardOfflineDrawsItsChartsAndSaysSo() throws Exception {
        // No network: the dashboard starts no query and keeps its layout's views.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DashBoardFragment()).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.barchart_Id).isShown());
        assertTrue(activity.findViewById(R.id.pieChart_Id).isShown());
        assertTrue(activity.findViewById(R.id.linearLayoutCustomerVisitorsDetails_Id).isShown());
        assertTrue(activity.findViewById(R.id.textViewRtoL_Id) instanceof Typewriter);
        // The seek bars set the bar chart's count and range; their labels follow them.
        assertEquals("12", ((TextView) activity.findViewById(R.id.tvXMax)).getText().toString());
        assertEquals("50", ((TextView) activity.findViewById(R.id.tvYMax)).getText().toString());
        assertEquals(activity.getString(R.string.error_internet_message), ShadowToast.getTextOfLatestToast());
        save(activity.getWindow().getDecorView(), "fragment_dashboard.png");
    }

    /** A picture of the screen, for a reader to see it (screens.dir, as the start command uses). */
    private static void save(View root, String name) throws Exception {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
