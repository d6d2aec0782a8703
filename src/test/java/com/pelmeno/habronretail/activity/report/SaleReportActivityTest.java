package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.SalesRegisterFirstPageMonthSummaryAdapter;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sqlserver.TdsServer;

/** The online sale report on the SQL Server stand-in's S1001 demo sales. */
@RunWith(RobolectricTestRunner.class)
public class SaleReportActivityTest {

    private TdsServer server;

    @Before
    public void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        SharedPreference preferences = AppState.pointAt(server);
        // The screen's connection switch stays on the local side, which keeps the address above.
        preferences.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** April to June 2026 holds bills S 1 (1400) and S 2 (1350): the Total row sums them; by month they are May and June. */
    @Test
    public void periodShowsBillsWithTheirTotalAndMonths() throws Exception {
        SaleReportActivity activity = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        activity.radioButtonPeriodSale.performClick();
        activity.editTextSaleReportFromDate.setText("01-04-2026");
        activity.editTextSaleReportToDate.setText("30-06-2026");
        activity.buttonSaleReportFromDate.performClick();
        activity.radioButtonDetail.performClick();
        RecyclerView list = activity.recyclerViewSaleReport;
        waitForRows(list, 4);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Total", activity.saleReportOnlineModels.get(3).getDocType());
        assertEquals("2750.00", activity.saleReportOnlineModels.get(3).getNetBillAmt());
        assertEquals("RAVI KUMAR", activity.saleReportOnlineModels.get(1).getCustomerName());

        activity.buttonSaleReportFromDate.performClick();
        activity.radioButtonMonthSummary.performClick();
        for (int i = 0; i < 300 && !(list.getAdapter() instanceof SalesRegisterFirstPageMonthSummaryAdapter && list.getAdapter().getItemCount() > 0); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-06", activity.salesRegisterFirstPageMonthSummaryModels.get(1).getMOYEAR());
        assertEquals("1350.00", activity.salesRegisterFirstPageMonthSummaryModels.get(1).getTOTALSALES());
    }

    /** A day without bills leaves the list empty and says no record was found. */
    @Test
    public void emptyDayGetsRecordNotFound() throws Exception {
        SaleReportActivity activity = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        activity.editTextSaleReportFromDate.setText("01-01-2024");
        activity.buttonSaleReportFromDate.performClick();
        String notFound = activity.getString(R.string.error_record_not_found);
        for (int i = 0; i < 300 && !notFound.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.recyclerViewSaleReport.getAdapter().getItemCount());
    }

    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
