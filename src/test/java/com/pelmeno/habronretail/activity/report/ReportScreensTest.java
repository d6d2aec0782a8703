package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import sqlserver.TdsServer;

/** Screens of activity/report opened from their own classes, and the layouts of that part inflated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReportScreensTest {

    @Test
    public void invoiceViewPagerShowsItsPager() throws Exception {
        Activity activity = Robolectric.buildActivity(InvoiceViewPagerActivity.class).setup().get();
        View pager = activity.findViewById(R.id.viewpager);
        assertTrue(pager instanceof ViewPager);
        assertTrue(pager.isShown());
        save(activity, "activity_invoice_view_pager.png");
    }

    /** A voucher of the SQL Server stand-in's S1001 database (two TrAc rows) opened from the ledger's bill details. */
    @Test
    public void billDetailsPpmShowsTheVoucherRows() throws Exception {
        TdsServer server = TdsServer.startProcess(new File("stubs/sqlserver/data"));
        try {
            SharedPreference preferences = SharedPreference.getInstance(RuntimeEnvironment.getApplication());
            preferences.putString("sharPrefDbIp", "127.0.0.1");
            preferences.putString("sharPrefDbPort", String.valueOf(server.getPort()));
            preferences.putString("dbName", "S1001");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountLedgerReportDetailsBillInvoicePPMActivity.class)
                    .putExtra("DocType", "PCR").putExtra("Serial", "A").putExtra("SrNo", "1");
            Activity activity = Robolectric.buildActivity(AccountLedgerReportDetailsBillInvoicePPMActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerViewInvoice_Id);
            for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("A 1", ((TextView) activity.findViewById(R.id.textViewEnrtNo_Id)).getText().toString());
            assertTrue(activity.findViewById(R.id.textViewAccName_Id).isShown());
            save(activity, "activity_account_ledger_report_details_bill_invoice_ppm.png");
        } finally {
            server.stop();
        }
    }

    /** Every layout of activity/report inflates under the app theme with the view classes it names. */
    @Test
    public void reportLayoutsInflate() {
        int[] layouts = {R.layout.activity_account_ledger_report, R.layout.activity_account_ledger_report_details_bill_invoice_chr,
                R.layout.activity_account_ledger_report_details_bill_invoice_ppm, R.layout.activity_customer_outstanding,
                R.layout.activity_customer_unadjusted_report, R.layout.activity_day_book_report, R.layout.activity_export_to_otherbranch_report,
                R.layout.activity_firm_wise_sale_report, R.layout.activity_image_report_wishlist, R.layout.activity_invoice,
                R.layout.activity_issue_to_tailor, R.layout.activity_managerlist_wishlist, R.layout.activity_operator_wise_daybook,
                R.layout.activity_order_report, R.layout.activity_purchase_register_report, R.layout.activity_purchase_vat_report,
                R.layout.activity_real_asset_flow, R.layout.activity_sale_report, R.layout.activity_salebill_print_report,
                R.layout.activity_salesman_commission_report, R.layout.activity_show_order_report, R.layout.activity_todays_attendance_report,
                R.layout.activity_vendor_wise_bill_wise_sales_and_stock, R.layout.dialog_account_ledger_sub_account_new,
                R.layout.dialog_period_wise_sale, R.layout.dialog_report_of_opening_stock_value, R.layout.tablayout_commission_report,
                R.layout.text_custom_layout_spinner, R.layout.trial_balance_and_balance_sheet};
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        for (int layout : layouts) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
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
