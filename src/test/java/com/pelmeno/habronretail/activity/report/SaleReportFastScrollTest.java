package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;

import sqlserver.TdsServer;

/** The online sale report over a month of daily bills: a list that long gets the fast scroller. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SaleReportFastScrollTest {

    private TdsServer server;

    @Before
    public void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        SharedPreference preferences = AppState.pointAt(server);
        preferences.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMonthOfBillsScrollsToItsEndByTheHandle() throws Exception {
        // SaleReportAdapter's bubble shows the first five characters of a bill's serial, so these bills
        // have five-character serials (the demo's one-letter serial S is shorter than the adapter allows).
        Connection connection = ConnectionClass.CONN();
        try {
            PreparedStatement insert = connection.prepareStatement("insert into trvchr (doctype, docsr, docno, trdt, accd, amt, descr, printed, rec, ret, name) "
                    + "values ('SAL', 'CSALE', ?, ?, 'CASH', 500, 'Counter sale', 'Y', 500, 0, 'WALK IN')");
            for (int day = 1; day <= 30; day++) {
                insert.setInt(1, day);
                insert.setString(2, String.format("2026-03-%02d 10:00:00", day));
                insert.executeUpdate();
            }
        } finally {
            connection.close();
        }

        SaleReportActivity activity = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        activity.radioButtonPeriodSale.performClick();
        activity.editTextSaleReportFromDate.setText("01-03-2026");
        activity.editTextSaleReportToDate.setText("31-03-2026");
        activity.buttonSaleReportFromDate.performClick();
        activity.radioButtonDetail.performClick();
        RecyclerView list = activity.recyclerViewSaleReport;
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < 30; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerViewFastScroller scroller = activity.findViewById(R.id.recyclerViewFastScroller_id);
        assertEquals(View.VISIBLE, scroller.getVisibility());

        int rows = list.getAdapter().getItemCount();
        LinearLayoutManager layoutManager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        assertTrue(layoutManager.findLastVisibleItemPosition() < rows - 1);
        float x = scroller.findViewById(R.id.fastscroller_handle).getX() + 1;
        touch(scroller, MotionEvent.ACTION_DOWN, x, 1);
        touch(scroller, MotionEvent.ACTION_MOVE, x, scroller.getHeight() - 1);
        touch(scroller, MotionEvent.ACTION_UP, x, scroller.getHeight() - 1);
        assertEquals(rows - 1, layoutManager.findLastVisibleItemPosition());
    }
}
