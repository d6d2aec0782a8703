package com.pelmeno.habronretail.adapter.adapterreports;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.SalesmanCommissionReportActivity;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.db.models.CashFlowChartModel;
import com.pelmeno.habronretail.db.models.CustomerOutStandingModel;
import com.pelmeno.habronretail.db.models.DynamicStockReportModel;
import com.pelmeno.habronretail.db.models.MembershipWiseSaleReportModel;
import com.pelmeno.habronretail.db.models.ProfitReportModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.db.models.TrialBalanceModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseDetailModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sqlserver.TdsServer;

/** Rows of a few report adapters, created and bound through the adapters' own code into their layouts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReportRowsTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <VH extends RecyclerView.ViewHolder> View bind(RecyclerView parent, RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static TrialBalanceModel trialBalance(String account, String debit, String credit) {
        TrialBalanceModel model = new TrialBalanceModel();
        model.setDebitAccount(account);
        model.setDebitClosing(debit);
        model.setCreditAccount(account);
        model.setCreditClosing(credit);
        return model;
    }

    @Test
    public void reportRowsShowTheirValuesAndFormats() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        // Trial balance: row 0 is the header (bold, hidden once there are data rows); rows alternate colours.
        TrialBalanceReportAdapter trialBalanceAdapter = new TrialBalanceReportAdapter(activity, new ArrayList<>(Arrays.asList(
                trialBalance("Account", "Debit", "Credit"), trialBalance("Cash", "1500.00", null), trialBalance("Bank", null, "700.00"))));
        View header = bind(list, trialBalanceAdapter, 0);
        assertEquals(View.GONE, header.findViewById(R.id.linearLayoutDayBookAdapter_Id).getVisibility());
        assertEquals(Typeface.BOLD, ((TextView) header.findViewById(R.id.textViewDebitAccount_Id)).getTypeface().getStyle());
        View cash = bind(list, trialBalanceAdapter, 1);
        assertEquals("Cash", text(cash, R.id.textViewDebitAccount_Id));
        assertEquals("1500.00", text(cash, R.id.textViewDebitClosing_Id));
        assertEquals("", text(cash, R.id.textViewCreditClosing_Id));
        assertEquals(ContextCompat.getColor(activity, R.color.colorOliveLightS),
                ((ColorDrawable) cash.findViewById(R.id.linearLayoutDayBookAdapter_Id).getBackground()).getColor());
        View bank = bind(list, trialBalanceAdapter, 2);
        assertEquals("700.00", text(bank, R.id.textViewCreditClosing_Id));
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite),
                ((ColorDrawable) bank.findViewById(R.id.linearLayoutDayBookAdapter_Id).getBackground()).getColor());

        // Outstanding bill: joined document number, marked amounts, formatted balance with " Dr", no narration.
        CustomerOutStandingModel bill = new CustomerOutStandingModel();
        bill.setDocType("INV");
        bill.setDocSr("A");
        bill.setDocNo("12");
        bill.setTrDt("01/02/2024");
        bill.setRemaining("250");
        bill.setBillAmount("900");
        bill.setBalanceAmt("1200");
        bill.setDateDiff("15");
        View outstanding = bind(list, new CustomerOutStandingReportAdapter(activity, new ArrayList<>(Arrays.asList(bill))), 0);
        assertEquals("INV  A 12", text(outstanding, R.id.textViewDocTypeDocSrDocNo_Id));
        assertEquals("== 250 ==", text(outstanding, R.id.textViewAmt_Id));
        assertEquals("BAmt.900", text(outstanding, R.id.textViewBillAmt_Id));
        assertEquals("1200.00 Dr", text(outstanding, R.id.textViewBalanceAmt_Id));
        assertEquals("( 15)", text(outstanding, R.id.textViewDays_Id));
        assertEquals(View.GONE, outstanding.findViewById(R.id.textViewNarration_Id).getVisibility());

        // Dynamic stock: the box's border turns red when half or less of the stock is sold.
        DynamicStockReportModel shirts = new DynamicStockReportModel();
        shirts.setSRNO("1");
        shirts.setCOLUMN1("Shirts");
        shirts.setCLOSING("40");
        shirts.setSOLDPER("30%");
        View stock = bind(list, new DynamicStockReportAdapter(activity, new ArrayList<>(Arrays.asList(shirts))), 0);
        assertEquals("Shirts", text(stock, R.id.textViewCOLUMN1_Id));
        assertEquals("30%", text(stock, R.id.textViewSoldPer_Id));
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.textborder_red).getConstantState(),
                stock.findViewById(R.id.linearLayoutAdapterDynamicReportStyle1_Id).getBackground().getConstantState());

        list.setAdapter(trialBalanceAdapter);
        save(activity.getWindow().getDecorView(), "adapter_trial_balance.png");
    }

    /** A picture of the list, for a reader to see the rows (screens.dir, as the start command uses). */
    private static void save(View root, String name) throws Exception {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void aSaleLineWithoutCommissionShowsItsOwnItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SalesManWiseDetailModel header = new SalesManWiseDetailModel();
        SalesManWiseDetailModel shirt = new SalesManWiseDetailModel();
        shirt.setCommission("10");
        shirt.setiName("SHIRT");
        SalesManWiseDetailModel jeans = new SalesManWiseDetailModel();
        jeans.setCommission("");
        jeans.setiName("JEANS");
        SalesManWiseReportDetailAdapter adapter = new SalesManWiseReportDetailAdapter(activity, new ArrayList<>(Arrays.asList(header, shirt, jeans)));
        SalesManWiseReportDetailAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 2);
        assertEquals("JEANS", text(holder.itemView, R.id.textViewIname_Id));
    }
    /** Salesman commission with one year split: a row's holder reused for the next salesman shows that salesman's two year cells alone. */
    @Test
    public void reusedSalesmanRowShowsItsOwnYearCells() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SalesManWiseReportModel heading = new SalesManWiseReportModel(), ajay = new SalesManWiseReportModel(), neha = new SalesManWiseReportModel();
        heading.setSlmnName("SlmnName");
        ajay.setSlmnName("AJAY");
        neha.setSlmnName("NEHA");
        HashMap<Integer, List<String>> years = new HashMap<>();
        years.put(0, Arrays.asList("2026_Qty", "2026_Amt"));
        years.put(1, Arrays.asList("2", "1400.00"));
        years.put(2, Arrays.asList("1", "1200.00"));
        SalesManWiseReportAdapter adapter = new SalesManWiseReportAdapter(activity, "01-04-2026", "30-06-2026",
                new ArrayList<>(Arrays.asList(heading, ajay, neha)), years);

        SalesManWiseReportAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 2);
        LinearLayout cells = holder.itemView.findViewById(R.id.linearLayoutYear_Id);
        assertEquals(2, cells.getChildCount());
        assertEquals("1", ((TextView) cells.getChildAt(0)).getText().toString());
        assertEquals("1200.00", ((TextView) cells.getChildAt(1)).getText().toString());
    }

    /** June, AJAY (1%): a long press on his non-barcode quantity exports his 150 line with its commission, 1.50, after the amount as the barcode sheet has it. */
    @Test
    public void nonBarcodeSheetHasTheCommission() throws Exception {
        TdsServer server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        try {
            AppState.reset();
            AppState.pointAt(server);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            SalesmanCommissionReportActivity.materialProgressBarSalesManWise = new ProgressBar(activity);
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            SalesManWiseReportModel heading = new SalesManWiseReportModel(), ajay = new SalesManWiseReportModel();
            heading.setSlmnName("SlmnName");
            ajay.setSlmnName("AJAY");
            ajay.setSlmnCode("SM1");
            SalesManWiseReportAdapter adapter = new SalesManWiseReportAdapter(activity, "01-06-2026", "30-06-2026",
                    new ArrayList<>(Arrays.asList(heading, ajay)), null);

            bind(list, adapter, 1).findViewById(R.id.textViewNonBarcodeQuantity_Id).performLongClick();
            for (int i = 0; i < 200 && adapter.fileExcel == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            jxl.Sheet sheet = jxl.Workbook.getWorkbook(adapter.fileExcel).getSheet(0);
            assertEquals("NonBarcodeAmount Commission ExtrCommission", sheet.getCell(8, 6).getContents() + " "
                    + sheet.getCell(9, 6).getContents() + " " + sheet.getCell(10, 6).getContents());
            assertEquals("150.00 1.50 0.00", sheet.getCell(8, 7).getContents() + " " + sheet.getCell(9, 7).getContents() + " "
                    + sheet.getCell(10, 7).getContents());
        } finally {
            server.stop();
        }
    }

    /** A hidden heading row's holder, reused for a data row (scrolling back up), shows that row in the rows' black. */
    @Test
    public void headingHoldersReusedForDataRowsShowTheirRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        int black = ContextCompat.getColor(activity, R.color.colorBlack);

        View row = reuseHeading(list, new TrialBalanceReportAdapter(activity, new ArrayList<>(Arrays.asList(
                trialBalance("Account", "Debit", "Credit"), trialBalance("Cash", "1500.00", null)))), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutDayBookAdapter_Id).getVisibility());
        assertEquals(black, ((TextView) row.findViewById(R.id.textViewDebitAccount_Id)).getCurrentTextColor());

        MembershipWiseSaleReportModel code = new MembershipWiseSaleReportModel(), asha = new MembershipWiseSaleReportModel();
        code.setMemberName("Name");
        asha.setMemberName("Asha");
        row = reuseHeading(list, new MemberWiseSaleReportAdapter(activity, new ArrayList<>(Arrays.asList(code, asha))), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutDayBookAdapter_Id).getVisibility());
        assertEquals("Asha", text(row, R.id.textViewMemberName_Id));
        assertEquals(black, ((TextView) row.findViewById(R.id.textViewMemberName_Id)).getCurrentTextColor());

        ProfitReportModel brand = new ProfitReportModel(), alpha = new ProfitReportModel();
        brand.setBrand("Brand");
        alpha.setBrand("ALPHA");
        row = reuseHeading(list, new ProfitReportAdapter(activity, new ArrayList<>(Arrays.asList(brand, alpha))), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutDetailStockAdapter_Id).getVisibility());

        VendorWiseReportModel vmName = new VendorWiseReportModel(), beta = new VendorWiseReportModel();
        vmName.setVmName("VmName");
        beta.setVmName("BETA FABRICS");
        row = reuseHeading(list, new VendorWiseBillWiseSalesAndStockAdapter(activity, "01-04-2026", "30-06-2026",
                new ArrayList<>(Arrays.asList(vmName, beta)), ""), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutVendorWiseAdapter_Id).getVisibility());

        List<CashFlowChartModel> flow = new ArrayList<>();
        for (String account : new String[]{"DebitAccd", "CASH"}) {
            CashFlowChartModel model = new CashFlowChartModel();
            model.setDebitAccd(account);
            flow.add(model);
        }
        row = reuseHeading(list, new CashFlowChartAdapter(activity, flow, "01-05-2026", "30-06-2026", true), 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayoutDayBookAdapter_Id).getVisibility());
        assertEquals("CASH", text(row, R.id.textViewDebitAccd_Id));
        assertEquals(black, ((TextView) row.findViewById(R.id.textViewDebitAccd_Id)).getCurrentTextColor());
    }

    private static <VH extends RecyclerView.ViewHolder> View reuseHeading(RecyclerView parent, RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The fast scroller's bubble shows a serial shorter than its five characters whole (the demo's sales are "S"). */
    @Test
    public void fastScrollBubblesShowAShortSerialWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountLedgerSubAccountNullModel bill = new AccountLedgerSubAccountNullModel();
        bill.setSerial("A");
        assertEquals("A", new AccountLedgerSubAccountNullAdapter(activity, new ArrayList<>(Arrays.asList(bill))).getTextToShowInBubble(0));

        SaleReportOnlineModel header = new SaleReportOnlineModel(), sale = new SaleReportOnlineModel();
        header.setSerial("Serial");
        sale.setSerial("S");
        assertEquals("S", new SaleReportAdapter(activity, new ArrayList<>(Arrays.asList(header, sale)), 0, "01-03-2026", "31-03-2026", true, false)
                .getTextToShowInBubble(1));
    }
}
