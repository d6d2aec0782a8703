package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/** The online day book on the SQL Server stand-in's S1001 demo vouchers. */
@RunWith(RobolectricTestRunner.class)
public class DayBookReportActivityTest {

    private static TdsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        AppState.reset();
        SharedPreference preferences = AppState.pointAt(server);
        preferences.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
    }

    /**
     * Opened from the online reports list. June 2026 holds five vouchers in date order: receipt R 1 (2000) and sale S 2
     * (1350) come in as debit, payment P 1 (3000), expense E 1 (500) and journal J 1 (100) as credit, under a header row;
     * token T 1 (550) is no voucher of the ledger and is left out. A range without vouchers says no record was found and
     * shows nothing.
     */
    @Test
    public void aRangeShowsItsVouchersAsDebitAndCredit() throws Exception {
        OnlineReportsActivity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView names = reports.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < names.getCount(); i++) {
            if (ConstantString.DAY_BOOK_REPORT.equals(names.getItemAtPosition(i))) names.performItemClick(null, i, i);
        }
        Intent opened = Shadows.shadowOf(reports).getNextStartedActivity();
        DayBookReportActivity screen = Robolectric.buildActivity(DayBookReportActivity.class, opened).setup().get();

        show(screen, "01-06-2026", "30-06-2026");
        waitFor(() -> screen.recyclerViewDayBookReport.getAdapter().getItemCount() == 6);
        List<DayBookReportModel> rows = screen.dayBookReportModels;
        assertEquals(6, screen.recyclerViewDayBookReport.getAdapter().getItemCount());
        assertEquals("EntryNo", rows.get(0).getEntryNo());
        assertEquals("R 1", rows.get(1).getEntryNo());
        assertEquals("RAVI KUMAR", rows.get(1).getSubName());
        assertEquals("S 2", rows.get(5).getEntryNo());
        double debit = 0, credit = 0;
        for (int i = 1; i < rows.size(); i++) {
            debit += Double.parseDouble(rows.get(i).getDebit());
            credit += Double.parseDouble(rows.get(i).getCredit());
        }
        assertEquals(2000 + 1350, debit, 0.001);
        assertEquals(3000 + 500 + 100, credit, 0.001);

        show(screen, "01-01-2024", "31-01-2024");
        String notFound = screen.getString(R.string.error_record_not_found);
        waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        assertEquals(0, screen.recyclerViewDayBookReport.getAdapter().getItemCount());
    }

    private static void show(DayBookReportActivity screen, String from, String to) {
        ShadowToast.reset();
        screen.editTextDayBookReportFromDate.setText(from);
        screen.editTextDayBookReportToDate.setText(to);
        screen.buttonDayBookReport.performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
