package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.SalesRegisterFirstPageMonthSummaryAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.VendorCodeWiseBillWiseSalesAndStockAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.VendorWiseBillWiseSalesAndStockAdapter;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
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
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/** The sales register's second page and the vendor-wise bill-wise sales and stock report on the stand-in's S1001 demo data. */
@RunWith(RobolectricTestRunner.class)
public class SalesRegisterAndVendorReportTest {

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
     * The June row of the month summary opens the day page: 15 June holds bill S 2's lines 1200 (B1003, mrp 1299, bought at
     * 600) and 150 (no barcode), so 2 pieces, sales 1350, discount 99 and profit 750. A month without sales says so.
     */
    @Test
    public void aMonthRowOpensItsDaysWithTheirTotals() throws Exception {
        SaleReportActivity first = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        first.radioButtonPeriodSale.performClick();
        first.editTextSaleReportFromDate.setText("01-04-2026");
        first.editTextSaleReportToDate.setText("30-06-2026");
        first.buttonSaleReportFromDate.performClick();
        first.radioButtonMonthSummary.performClick();
        RecyclerView months = first.recyclerViewSaleReport;
        waitFor(() -> months.getAdapter() instanceof SalesRegisterFirstPageMonthSummaryAdapter && months.getAdapter().getItemCount() == 2);
        months.measure(0, 0);
        months.layout(0, 0, 1000, 2000);
        months.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals("2026-06", opened.getStringExtra("MOYEAR"));

        SalesRegisterSecondPageDateWiseSummaryReportActivity days =
                Robolectric.buildActivity(SalesRegisterSecondPageDateWiseSummaryReportActivity.class, opened).setup().get();
        RecyclerView list = days.findViewById(R.id.recyclerViewSalesRegisterDateWise_Id);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("15-06-2026", text(row, R.id.textViewMOYEAR_Id));
        assertEquals(2.0, number(text(row, R.id.textViewTOTAL_QTY_NAME_Id), "Qty: "), 0.001);
        assertEquals(1350.0, number(text(row, R.id.textViewTOTAL_SALES_NAME_Id), "Sales: "), 0.001);
        assertEquals(99.0, number(text(row, R.id.textViewTOTAL_DISCOUNT_NAME_Id), "Discount: "), 0.001);
        assertEquals(750.0, number(text(row, R.id.textViewTOTAL_PROFIT_NAME_Id), "Profit: "), 0.001);

        ShadowToast.reset();
        Robolectric.buildActivity(SalesRegisterSecondPageDateWiseSummaryReportActivity.class,
                new Intent(days, SalesRegisterSecondPageDateWiseSummaryReportActivity.class).putExtra("MOYEAR", "2024-01")).setup();
        String notFound = days.getString(R.string.error_record_not_found);
        waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opened from the online reports list. April to June 2026, all vendors: ALPHA TEXTILES bought 15 pieces (bill A 1)
     * and sent 1 back, so the rest less those sold stay; BETA FABRICS bought 14 and sold 1 (1200), so 13 stay. ALPHA's
     * bills: A 1 (its 15 pieces) in that range, none in June alone.
     */
    @Test
    public void vendorsAndTheirBillsAreTotalledForTheRange() throws Exception {
        OnlineReportsActivity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView names = reports.findViewById(R.id.listViewOnlineReports_Id);
        for (int i = 0; i < names.getCount(); i++) {
            if (ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK.equals(names.getItemAtPosition(i))) names.performItemClick(null, i, i);
        }
        Intent opened = Shadows.shadowOf(reports).getNextStartedActivity();
        VendorWiseBillWiseSalesAndStockActivity screen = Robolectric.buildActivity(VendorWiseBillWiseSalesAndStockActivity.class, opened).setup().get();
        Spinner vendors = screen.findViewById(R.id.spinnerVendorWise_Id);
        waitFor(() -> vendors.getAdapter() != null && screen.vendorName != null);
        assertEquals("All", screen.vendorName);

        show(screen, "01-04-2026", "30-06-2026");
        RecyclerView list = screen.recyclerViewVendorWise;
        waitFor(() -> list.getAdapter() instanceof VendorWiseBillWiseSalesAndStockAdapter && list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        VendorWiseReportModel alpha = screen.vendorWiseReportModels.get(1), beta = screen.vendorWiseReportModels.get(2);
        assertEquals("ALPHA TEXTILES", alpha.getVmName());
        assertEquals(15.0, Double.parseDouble(alpha.getPurchase()), 0.001);
        assertEquals(1.0, Double.parseDouble(alpha.getPurchaseReturn()), 0.001);
        assertEquals(15.0 - 1.0 - Double.parseDouble(alpha.getSalesQty()), Double.parseDouble(alpha.getClosingStock()), 0.001);
        assertEquals(1200.0, Double.parseDouble(beta.getSaleValue()), 0.001);
        assertEquals(13.0, Double.parseDouble(beta.getClosingStock()), 0.001);
        // June alone holds no vendor's bill
        show(screen, "01-06-2026", "30-06-2026");
        waitFor(() -> screen.getString(R.string.error_record_not_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());

        vendors.setSelection(1);
        waitFor(() -> "ALPHA TEXTILES".equals(screen.vendorName));
        show(screen, "01-04-2026", "30-06-2026");
        waitFor(() -> list.getAdapter() instanceof VendorCodeWiseBillWiseSalesAndStockAdapter && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1", screen.vendorCodeWiseReportModels.get(1).getDocNo());
        assertEquals(15.0, Double.parseDouble(screen.vendorCodeWiseReportModels.get(1).getPurchase()), 0.001);

        show(screen, "01-06-2026", "30-06-2026");
        String notFound = screen.getString(R.string.error_record_not_found);
        waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notFound, ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static void show(VendorWiseBillWiseSalesAndStockActivity screen, String from, String to) {
        ShadowToast.reset();
        screen.editTextVendorWiseFromDate.setText(from);
        screen.editTextVendorWiseToDate.setText(to);
        screen.buttonVendorWiseShowReport.performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static double number(String text, String label) {
        assertTrue(text, text.startsWith(label));
        return Double.parseDouble(text.substring(label.length()));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
