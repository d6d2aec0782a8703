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
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.NavigationMainActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.services.GetUserCurrentLocationService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.Typewriter;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import sqlserver.TdsServer;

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
    public void userNavigationDialogShownWhileTheScreenTurnsComesBackWithIt() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        UserNavigationDialogFragment.newInstance("359881234567890", "Ravi Kumar")
                .show(controller.get().getFragmentManager(), UserNavigationDialogFragment.DIALOG_TAG);
        controller.get().getFragmentManager().executePendingTransactions();
        controller.recreate(); // state saved, then the old screen destroyed
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        UserNavigationDialogFragment again = (UserNavigationDialogFragment) controller.get().getFragmentManager()
                .findFragmentByTag(UserNavigationDialogFragment.DIALOG_TAG);
        assertTrue(again.getDialog().isShowing());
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

    @Test
    public void dashboardShowsTheFirstDeadStockArticleAndBrandAsSoonAsTheyLoad() throws Exception {
        AppState.reset();
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        AppState.pointAt(server);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentActivity activity = controller.get();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new DashBoardFragment()).commitNow();
            View progress = activity.findViewById(R.id.progressBarRefreshData_Id);
            TextView article = activity.findViewById(R.id.textViewScroll_Id);
            waitFor(() -> progress.getVisibility() == View.GONE && article.getText().length() > 0);
            // The tickers turn every 15 seconds; the first entries show before any turn.
            assertTrue(article.getText().toString().contains("Age:"));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertTrue(((TextView) activity.findViewById(R.id.textViewRtoL_Id)).getText().toString().startsWith("BrandName: "));
        } finally {
            controller.destroy();
            server.stop();
        }
    }

    @Test
    public void customerPageShownAgainWhileLoadingListsEachCustomerOnce() throws Exception {
        AppState.reset();
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        AppState.pointAt(server);
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("TEST-DEVICE-45");
        user.setDataBaseName("1001");
        Context context = RuntimeEnvironment.getApplication();
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
        ActivityController<NavigationMainActivity> controller = Robolectric.buildActivity(NavigationMainActivity.class).setup();
        try {
            NavigationMainActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.viewPager_Id);
            // The "Customer App" tab, left and opened again before its list has loaded.
            pager.setCurrentItem(2, false);
            pager.setCurrentItem(0, false);
            pager.setCurrentItem(2, false);
            CountDownLatch loaded = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
            waitFor(() -> loaded.getCount() == 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            RecyclerView customers = activity.findViewById(R.id.recyclerViewCustomer_Id);
            assertEquals(1, customers.getAdapter().getItemCount()); // Demo Buyer, the shop's one CustomerApp device
        } finally {
            controller.destroy();
            server.stop();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
