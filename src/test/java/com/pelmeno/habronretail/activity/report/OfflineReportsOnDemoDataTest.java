package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.settings.SyncLogSettingActivity;
import com.pelmeno.habronretail.adapter.adapterreports.SalesManWiseOfflineReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.VendorWiseBillWiseSalesAndStockOfflineAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.ExportToOtherBranchModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.services.GetMstTransactionTableService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.sql.Connection;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import sqlserver.TdsServer;

/**
 * The offline date-range reports on the demo shop S1001 as the app's own offline download (masters, the master
 * service, vouchers of the chosen dates) copies it from the SQL Server stand-in into the local tables.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineReportsOnDemoDataTest {

    private TdsServer server;

    @Before
    public void startServer() throws Exception {
        AppState.reset();
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        SharedPreference preferences = AppState.pointAt(server);
        preferences.putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
    }

    @After
    public void stopServer() {
        server.stop();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    /**
     * April to June 2026 downloaded; May and June (April too for the stock) picked by hand. Each report's totals are its
     * own sums of the demo rows: the vouchers per account, the bank/cash/party accounts, the sale lines less the
     * purchase rate of their barcodes, the pieces bought (PCR) and sold or sent out (SAL, TKN, PRT), the member's bill, the
     * piece received back, and the outward (PRT) lines; the cash flow and the real assets take each voucher's two sides as
     * the server's ledger lines (TrAc) do. The day book lists June's five vouchers, no token, as the online one does
     * (receipt and sale as debit); the vendor-wise report gives each vendor's pieces bought and left, and ALPHA's bill.
     */
    @Test
    public void eachReportTotalsTheDownloadedRowsOfItsRange() throws Exception {
        download("01-04-2026", "30-06-2026");
        // cash came in from sales 2750 and the debtor 2000, went out to the creditor 3000 and on expenses 500 + 100 (JV)
        assertEquals("Debit: 4750.00   Credit: 3600.00", totals(CashFlowChartOfflineReportAcyivity.class, "01-05-2026", "30-06-2026"));
        // cash 4750 in, 3600 out; the debtor pays 2000; the creditor gets the return 300 and the payment 3000
        assertEquals("Debit: 8050.00   Credit: 5600.00", totals(RealAssetFlowOfflineReportActivity.class, "01-05-2026", "30-06-2026"));
        assertEquals("Sales: 2750.00   Profit: 1300.00", totals(OfflineProfitReportActivity.class, "01-05-2026", "30-06-2026"));
        assertEquals("In: 29.00   Out: 5.00   Stock: 24.00", totals(DetailStockReportOfflineActivity.class, "01-04-2026", "30-06-2026"));
        // the item columns of B1001 (first row after the header) from the DetItems rows the master service downloaded
        DetailStockReportOfflineActivity stock = Robolectric.buildActivity(DetailStockReportOfflineActivity.class).setup().get();
        show(stock, "01-04-2026", "30-06-2026");
        assertEquals("B1001 SH-101", stock.reportRows.get(1).getBarcodeNo() + " " + stock.reportRows.get(1).getArticleNo());
        // May and June: nothing bought, but the closing is the stock on 30 June, April's purchase less what went out,
        // B1004 (6 bought in April, untouched) listed too; before the first purchase (5 April) there is no stock
        assertEquals("In: 0.00   Out: 5.00   Stock: 24.00", totals(DetailStockReportOfflineActivity.class, "01-05-2026", "30-06-2026"));
        show(stock, "01-05-2026", "30-06-2026");
        assertEquals("B1001 8 3200", stock.reportRows.get(1).getBarcodeNo() + " " + stock.reportRows.get(1).getClosing() + " "
                + stock.reportRows.get(1).getPurchaseRateStockValue());
        assertEquals("B1004 0 0 6", stock.reportRows.get(4).getBarcodeNo() + " " + stock.reportRows.get(4).getInWard() + " "
                + stock.reportRows.get(4).getOutWard() + " " + stock.reportRows.get(4).getClosing());
        show(stock, "01-04-2026", "04-04-2026");
        assertEquals(stock.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals("Qty: 2.00   Amount: 1400.00", totals(MembershipWiseSaleOfflineReportActivity.class, "01-05-2026", "30-06-2026"));
        assertEquals("Pieces: 1   Amount: 30.00", totals(ReceivedFromKarigerOfflineReportActivity.class, "01-05-2026", "30-06-2026"));

        ExportStockToOtherBranchOfflineReportActivity export = Robolectric.buildActivity(ExportStockToOtherBranchOfflineReportActivity.class).setup().get();
        show(export, "01-05-2026", "30-06-2026");
        ExportToOtherBranchModel total = export.exportToOtherBranchModels.get(export.exportToOtherBranchModels.size() - 2);
        assertEquals("Total", total.getDocType());
        assertEquals(1.0, Double.parseDouble(total.getQty()), 0.001);
        assertEquals(300.0, Double.parseDouble(total.getAmount()), 0.001);
        assertEquals("ALPHA TEXTILES", export.exportToOtherBranchModels.get(1).getExportTo());
        show(export, "01-06-2026", "30-06-2026");
        assertEquals(export.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());

        DayBookOfflineReportActivity dayBook = Robolectric.buildActivity(DayBookOfflineReportActivity.class).setup().get();
        ((EditText) dayBook.findViewById(R.id.editTextbuttonDayBookReportFromDate_Id)).setText("01-06-2026");
        ((EditText) dayBook.findViewById(R.id.editTextDayBookReportToDate_Id)).setText("30-06-2026");
        dayBook.findViewById(R.id.buttonDayBookReport_Id).performClick();
        waitFor(() -> dayBook.recyclerViewDayBookReport.getAdapter().getItemCount() == 6);
        List<DayBookReportModel> vouchers = dayBook.dayBookReportModels;
        assertEquals(6, dayBook.recyclerViewDayBookReport.getAdapter().getItemCount());
        assertEquals("R 1", vouchers.get(1).getEntryNo());
        assertEquals("S 2", vouchers.get(5).getEntryNo());
        double debit = 0, credit = 0;
        for (int i = 1; i < vouchers.size(); i++) {
            debit += Double.parseDouble(vouchers.get(i).getDebit());
            credit += Double.parseDouble(vouchers.get(i).getCredit());
        }
        assertEquals(2000 + 1350, debit, 0.001);
        assertEquals(3000 + 500 + 100, credit, 0.001);

        VendorWiseBillWiseSalesAndStockOfflineActivity vendor = Robolectric.buildActivity(VendorWiseBillWiseSalesAndStockOfflineActivity.class).setup().get();
        Spinner vendors = vendor.findViewById(R.id.spinnerVendorWise_Id);
        waitFor(() -> vendors.getAdapter() != null && vendor.vendorName != null);
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseFromDate_Id)).setText("01-04-2026");
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseToDate_Id)).setText("30-06-2026");
        vendor.findViewById(R.id.buttonVendorWiseShowReport_Id).performClick();
        waitFor(() -> vendor.recyclerViewVendorWise.getAdapter() instanceof VendorWiseBillWiseSalesAndStockOfflineAdapter
                && vendor.recyclerViewVendorWise.getAdapter().getItemCount() == 3);
        assertEquals(3, vendor.recyclerViewVendorWise.getAdapter().getItemCount());
        VendorWiseReportModel alpha = vendor.vendorWiseReportModels.get(1), beta = vendor.vendorWiseReportModels.get(2);
        assertEquals("ALPHA TEXTILES 15 11", alpha.getVmName() + " " + (int) Double.parseDouble(alpha.getPurchase()) + " " + (int) Double.parseDouble(alpha.getClosingStock()));
        assertEquals("BETA FABRICS 14 13", beta.getVmName() + " " + (int) Double.parseDouble(beta.getPurchase()) + " " + (int) Double.parseDouble(beta.getClosingStock()));
        vendors.setSelection(1);
        waitFor(() -> "ALPHA TEXTILES".equals(vendor.vendorName));
        vendor.findViewById(R.id.buttonVendorWiseShowReport_Id).performClick();
        waitFor(() -> vendor.recyclerViewVendorWise.getAdapter().getItemCount() == 2);
        assertEquals(2, vendor.recyclerViewVendorWise.getAdapter().getItemCount());
        assertEquals("PCR A 1", vendor.vendorCodeWiseReportModels.get(1).getDocType() + " " + vendor.vendorCodeWiseReportModels.get(1).getDocSr()
                + " " + vendor.vendorCodeWiseReportModels.get(1).getDocNo());
        assertEquals(15.0, Double.parseDouble(vendor.vendorCodeWiseReportModels.get(1).getPurchase()), 0.001);
    }

    /** Without a network the offline day book still lists June's five downloaded vouchers. */
    @Test
    public void offlineDayBookLoadsWithoutANetwork() throws Exception {
        download("01-04-2026", "30-06-2026");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        DayBookOfflineReportActivity dayBook = Robolectric.buildActivity(DayBookOfflineReportActivity.class).setup().get();
        ((EditText) dayBook.findViewById(R.id.editTextbuttonDayBookReportFromDate_Id)).setText("01-06-2026");
        ((EditText) dayBook.findViewById(R.id.editTextDayBookReportToDate_Id)).setText("30-06-2026");
        dayBook.findViewById(R.id.buttonDayBookReport_Id).performClick();
        waitFor(() -> dayBook.recyclerViewDayBookReport.getAdapter().getItemCount() == 6);
        assertEquals(6, dayBook.recyclerViewDayBookReport.getAdapter().getItemCount());
    }

    /** After June's vouchers, a July without vouchers leaves no report to share: share says so and sends no June file. */
    @Test
    public void offlineDayBookSharesNoEarlierReportAfterAnEmptyRange() throws Exception {
        download("01-04-2026", "30-06-2026");
        DayBookOfflineReportActivity dayBook = Robolectric.buildActivity(DayBookOfflineReportActivity.class).setup().get();
        ((EditText) dayBook.findViewById(R.id.editTextbuttonDayBookReportFromDate_Id)).setText("01-06-2026");
        ((EditText) dayBook.findViewById(R.id.editTextDayBookReportToDate_Id)).setText("30-06-2026");
        dayBook.findViewById(R.id.buttonDayBookReport_Id).performClick();
        waitFor(() -> dayBook.fileExcel != null);
        ((EditText) dayBook.findViewById(R.id.editTextbuttonDayBookReportFromDate_Id)).setText("01-07-2026");
        ((EditText) dayBook.findViewById(R.id.editTextDayBookReportToDate_Id)).setText("31-07-2026");
        ShadowToast.reset();
        dayBook.findViewById(R.id.buttonDayBookReport_Id).performClick();
        waitFor(() -> dayBook.getString(R.string.error_record_not_found).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(dayBook).clearNextStartedActivities();
        dayBook.findViewById(R.id.imageButtonDayBookShare_Id).performClick();
        assertEquals(dayBook.getString(R.string.error_show_excel_file_report), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(dayBook).getNextStartedActivity());
    }

    /**
     * Two karigar pieces of our own (one karigar, issued on one slip ISS K 10 and received in July) each count in the four tailor and karigar
     * reports; the firm-wise sale gives the firm's two bills; the cash ledger puts the receipt and sales on the debit side and
     * the payment and expenses on the credit side; a credit row of the cash flow opens its account's lines.
     */
    @Test
    public void ownPiecesBillsAndVouchersShowWithTheirTotalsAndSides() throws Exception {
        try (Connection c = AppState.db(server, "S1001")) {
            c.createStatement().executeUpdate("insert into trvkarigar (DocType, DocSr, DocNo, IssueDate, KarCode, Barcode, Rate, Amount, RDocType, RDocSr, "
                    + "RDocNo, RDate, IDocType, IDocSr, IDocNo) values ('ISS', 'K', 10, '2026-07-02', 'K01', 'D5001', 40, 40, 'REC', 'K', 2, '2026-07-06', "
                    + "'SAL', 'S', 1), ('ISS', 'K', 10, '2026-07-02', 'K01', 'D5002', 60, 60, 'REC', 'K', 2, '2026-07-06', 'SAL', 'S', 2)");
        }
        download("01-04-2026", "31-07-2026");
        assertEquals("Pieces: 2   Amount: 100.00", totals(IssueToKarigerOfflineReportActivity.class, "01-07-2026", "31-07-2026"));
        assertEquals("Pieces: 2   Amount: 100.00", totals(ReceivedFromKarigerOfflineReportActivity.class, "01-07-2026", "31-07-2026"));
        IssueToTailorOfflineReportActivity issued = Robolectric.buildActivity(IssueToTailorOfflineReportActivity.class).setup().get();
        assertEquals("Issue To Tailor Report", ((Toolbar) issued.findViewById(R.id.toolbar)).getTitle().toString());
        show(issued, "01-07-2026", "31-07-2026");
        assertEquals("Total 2", issued.issueToTailorModels.get(3).getDocType() + " " + issued.issueToTailorModels.get(3).getQty());
        ReceivedFromTailorOfflineReportActivity received = Robolectric.buildActivity(ReceivedFromTailorOfflineReportActivity.class).setup().get();
        show(received, "01-07-2026", "31-07-2026");
        assertEquals("2", received.receivedFromTailorModels.get(3).getQty());

        // the user a login writes, with the shop's server address that the screen's network switch takes
        UserInfoDbModel user = new UserInfoDbModel();
        user.setDataBaseName("1001");
        user.setCsi("127.0.0.1");
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase())
                .createOrUpdate(Collections.singletonList(user));
        FirmWiseSaleOfflineReportActivity firm = Robolectric.buildActivity(FirmWiseSaleOfflineReportActivity.class).setup().get();
        ((TextView) firm.findViewById(R.id.autoCompleteTextView_Report_Type_Id)).setText("Detail");
        ((TextView) firm.findViewById(R.id.autoCompleteTextView_Report_OfFirm_Id)).setText("DEMO GARMENTS");
        show(firm, "01-05-2026", "30-06-2026");
        assertEquals(4, Double.parseDouble(((TextView) firm.findViewById(R.id.textView_total_quantity_id)).getText().toString()), 0.001);
        assertEquals(2750, Double.parseDouble(((TextView) firm.findViewById(R.id.textView_totalAmount_id)).getText().toString()), 0.001);
        show(firm, "01-07-2026", "31-07-2026");
        assertEquals(firm.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());

        AccountLedgerReportOfflineActivity ledger = Robolectric.buildActivity(AccountLedgerReportOfflineActivity.class).setup().get();
        waitFor(() -> ((AutoCompleteTextView) ledger.findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id)).getAdapter() != null); // names loaded
        ((TextView) ledger.findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id)).setText("CASH IN HAND");
        ((TextView) ledger.findViewById(R.id.editTextLedgerAccountAmCode_Id)).setText("CASH");
        ((TextView) ledger.findViewById(R.id.editTextLedgerAccountFromDate_Id)).setText("01-05-2026");
        ((TextView) ledger.findViewById(R.id.editTextLedgerAccountToDate_Id)).setText("30-06-2026");
        ShadowToast.reset();
        ledger.findViewById(R.id.buttonShowLedgerAccountReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("4750.00 3600.00", ((TextView) ledger.findViewById(R.id.textViewTotalDebit_Id)).getText() + " "
                + ((TextView) ledger.findViewById(R.id.textViewTotalCredit_Id)).getText());

        CashFlowChartOfflineReportAcyivity cashFlow = Robolectric.buildActivity(CashFlowChartOfflineReportAcyivity.class).setup().get();
        assertEquals(ConstantString.CASH_FLOW_CHART_OFFLINE, ((Toolbar) cashFlow.findViewById(R.id.toolbar)).getTitle().toString());
        show(cashFlow, "01-05-2026", "30-06-2026");
        RecyclerView rows = cashFlow.findViewById(R.id.recyclerViewReport_Id);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("SHOP EXPENSES", cashFlow.reportRows.get(2).getCreditAccountName());
        ShadowToast.reset();
        rows.getChildAt(2).performLongClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // the expense 500 and the journal 100, and their total
        assertEquals(4, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubAccountLedger_Id)).getAdapter().getItemCount());
        // a second press on the row lists the same lines
        ShadowDialog.getLatestDialog().dismiss();
        ShadowToast.reset();
        rows.getChildAt(2).performLongClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(4, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubAccountLedger_Id)).getAdapter().getItemCount());
        show(cashFlow, "01-07-2026", "31-07-2026");
        assertEquals(cashFlow.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two items of our own in July: BETA's bill A 4 (3 pieces of B1005) and NEHA's bill S 4 selling them for 1898, beside
     * her token T 2 (an estimate, no sale). NEHA's 2% is 37.96, on the row and in its lines; July's "All" vendors list
     * BETA's one July bill, 3 bought and none left; August, with no bill, has no record.
     */
    @Test
    public void commissionCountsBillsToThePaisaAndAllVendorsTheBillsOfTheRange() throws Exception {
        try (Connection c = AppState.db(server, "S1001")) {
            c.createStatement().executeUpdate("insert into brndata values ('PCR', 'A', 4, '2026-07-05', '102', 400, 400, 650, 699, 0, 0, 0, 'B1005', 1, 1)");
            c.createStatement().executeUpdate("insert into trbildt values ('PCR', 'A', 4, 3, 'B1005', '2026-07-05', 400)");
            c.createStatement().executeUpdate("insert into trinvdt (doctype, docsr, docno, trdt, col1, col2, salerate, expextraBilled, slmn, iid, LineAmt) "
                    + "values ('SAL', 'S', 4, '2026-07-10 11:00:00', 3, 'B1005', 632.67, 0, 'SM2', 1, 1898), "
                    + "('TKN', 'T', 2, '2026-07-12 12:00:00', 1, 'B1004', 999, 0, 'SM2', 4, 999)");
        }
        download("01-04-2026", "31-07-2026");
        SalesmanCommissionOfflineReportActivity commission = Robolectric.buildActivity(SalesmanCommissionOfflineReportActivity.class).setup().get();
        Spinner groups = commission.findViewById(R.id.spinnerOnlyForGroup_Id);
        waitFor(() -> groups.getAdapter() != null);
        ((EditText) commission.findViewById(R.id.editTextSalesManReportFromDate_Id)).setText("01-07-2026");
        ((EditText) commission.findViewById(R.id.editTextSalesManReportToDate_Id)).setText("31-07-2026");
        commission.findViewById(R.id.buttonSaleManReport_Id).performClick();
        RecyclerView salesmen = commission.findViewById(R.id.recyclerViewSalesManCommissionReport_Id);
        waitFor(() -> salesmen.getAdapter() instanceof SalesManWiseOfflineReportAdapter && salesmen.getAdapter().getItemCount() == 2);
        SalesManWiseReportModel neha = commission.salesManWiseReportModels.get(1);
        assertEquals("NEHA 1898 37.96", neha.getSlmnName() + " " + neha.getAmt() + " " + neha.getTotalCommission());
        salesmen.measure(0, 0);
        salesmen.layout(0, 0, 480, 800);
        salesmen.getChildAt(1).performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textViewTotalCommission_Id) != null);
        assertEquals("37.96", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewTotalCommission_Id)).getText().toString());
        ShadowToast.reset();
        ((EditText) commission.findViewById(R.id.editTextSalesManReportFromDate_Id)).setText("01-08-2026");
        ((EditText) commission.findViewById(R.id.editTextSalesManReportToDate_Id)).setText("31-08-2026");
        commission.findViewById(R.id.buttonSaleManReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(commission.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());

        VendorWiseBillWiseSalesAndStockOfflineActivity vendor = Robolectric.buildActivity(VendorWiseBillWiseSalesAndStockOfflineActivity.class).setup().get();
        Spinner vendors = vendor.findViewById(R.id.spinnerVendorWise_Id);
        waitFor(() -> vendors.getAdapter() != null && vendor.vendorName != null);
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseFromDate_Id)).setText("01-07-2026");
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseToDate_Id)).setText("31-07-2026");
        vendor.findViewById(R.id.buttonVendorWiseShowReport_Id).performClick();
        waitFor(() -> vendor.recyclerViewVendorWise.getAdapter() instanceof VendorWiseBillWiseSalesAndStockOfflineAdapter
                && vendor.recyclerViewVendorWise.getAdapter().getItemCount() == 2);
        VendorWiseReportModel beta = vendor.vendorWiseReportModels.get(1);
        assertEquals("BETA FABRICS 3 3 0", beta.getVmName() + " " + (int) Double.parseDouble(beta.getPurchase()) + " "
                + (int) Double.parseDouble(beta.getSalesQty()) + " " + (int) Double.parseDouble(beta.getClosingStock()));
        ShadowToast.reset();
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseFromDate_Id)).setText("01-08-2026");
        ((EditText) vendor.findViewById(R.id.editTextVendorWiseToDate_Id)).setText("31-08-2026");
        vendor.findViewById(R.id.buttonVendorWiseShowReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(vendor.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** CASH IN HAND picked from the list, then SHOP EXPENSES typed by hand: Show gives the typed account's ledger, the expense 500 and the journal 100. */
    @Test
    public void ledgerOfANameTypedAfterAPickIsThatAccounts() throws Exception {
        download("01-04-2026", "30-06-2026");
        AccountLedgerReportOfflineActivity ledger = Robolectric.buildActivity(AccountLedgerReportOfflineActivity.class).setup().get();
        AutoCompleteTextView name = ledger.findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        waitFor(() -> name.getAdapter() != null);
        name.setText("CASH IN HAND");
        name.getOnItemClickListener().onItemClick(null, null, 0, 0);
        name.setText("SHOP EXPENSES");
        ((TextView) ledger.findViewById(R.id.editTextLedgerAccountFromDate_Id)).setText("01-05-2026");
        ((TextView) ledger.findViewById(R.id.editTextLedgerAccountToDate_Id)).setText("30-06-2026");
        ShadowToast.reset();
        ledger.findViewById(R.id.buttonShowLedgerAccountReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("600.00 0.00", ((TextView) ledger.findViewById(R.id.textViewTotalDebit_Id)).getText() + " "
                + ((TextView) ledger.findViewById(R.id.textViewTotalCredit_Id)).getText());
    }

    /** Show tapped twice in a row lists the range's rows once. */
    @Test
    public void showTappedTwiceListsTheRowsOnce() throws Exception {
        download("01-04-2026", "30-06-2026");
        OfflineProfitReportActivity screen = Robolectric.buildActivity(OfflineProfitReportActivity.class).setup().get();
        show(screen, "01-05-2026", "30-06-2026");
        int rows = screen.reportRows.size();
        ShadowToast.reset();
        screen.findViewById(R.id.buttonDayBookReport_Id).performClick();
        screen.findViewById(R.id.buttonDayBookReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        waitFor(() -> false);
        assertEquals(rows, screen.reportRows.size());
    }

    /** With the network off, the received-from-tailor report still lists the downloaded piece of May and June. */
    @Test
    public void receivedFromTailorShowsWithoutNetwork() throws Exception {
        download("01-04-2026", "30-06-2026");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ReceivedFromTailorOfflineReportActivity received = Robolectric.buildActivity(ReceivedFromTailorOfflineReportActivity.class).setup().get();
        show(received, "01-05-2026", "30-06-2026");
        assertEquals(received.getString(R.string.success_message_data_loaded), ShadowToast.getTextOfLatestToast());
    }

    /** With the server stopped, a long press on a cash flow row still lists its downloaded lines. */
    @Test
    public void cashFlowDetailsShowWithTheServerStopped() throws Exception {
        download("01-04-2026", "30-06-2026");
        server.stop();
        CashFlowChartOfflineReportAcyivity cashFlow = Robolectric.buildActivity(CashFlowChartOfflineReportAcyivity.class).setup().get();
        show(cashFlow, "01-05-2026", "30-06-2026");
        RecyclerView rows = cashFlow.findViewById(R.id.recyclerViewReport_Id);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        ShadowToast.reset();
        rows.getChildAt(2).performLongClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(4, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSubAccountLedger_Id)).getAdapter().getItemCount());
    }

    /** As a user downloads on the offline download screen: the dates, Download, OK; the master service started with it runs too. */
    private static void download(String from, String to) throws Exception {
        OfflineReportsDownloadActivity screen = Robolectric.buildActivity(OfflineReportsDownloadActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextDownloadFromDate_Id)).setText(from);
        ((EditText) screen.findViewById(R.id.editTextDownloadToDate_Id)).setText(to);
        screen.findViewById(R.id.buttonDownload_Id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GetMstTransactionTableService.class, started).create().startCommand(0, 1);
        String done = screen.getString(R.string.success_message_download);
        // the service (members, items) runs on its own thread beside the screen's download
        MstMembership members = new MstMembership(screen, TransactionDbHelper.getInstance(screen).getSQLiteDatabase());
        for (int i = 0; i < 300 && !(done.equals(ShadowToast.getTextOfLatestToast()) && members.isNotEmptyByField(MstMembership.MEM_CARD_CODE)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // Settings -> Sync log lists the download's time
        RecyclerView log = Robolectric.buildActivity(SyncLogSettingActivity.class).setup().get().findViewById(R.id.recyclerViewSyncLog_Id);
        log.measure(0, 0);
        log.layout(0, 0, 480, 800);
        assertNotEquals(screen.getString(R.string.not_sync), ((TextView) log.getChildAt(4).findViewById(R.id.textViewSyncDate_Id)).getText().toString());
    }

    /** The totals bar of a report screen after Show on the range. */
    private static String totals(Class<? extends OfflineDateRangeReportActivity<?>> report, String from, String to) throws Exception {
        OfflineDateRangeReportActivity<?> screen = Robolectric.buildActivity(report).setup().get();
        show(screen, from, to);
        assertEquals(screen.getString(R.string.success_message_data_loaded), ShadowToast.getTextOfLatestToast());
        return ((TextView) screen.findViewById(R.id.textView_totalAmount_id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void show(Activity screen, String from, String to) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.editTextbuttonFromDate_Id)).setText(from);
        ((EditText) screen.findViewById(R.id.editTextToDate_Id)).setText(to);
        screen.findViewById(R.id.buttonDayBookReport_Id).performClick();
        // the download's two parts (screen and GetMstTransactionTableAsyncTask) each toast when done; skip a late one
        String downloaded = screen.getString(R.string.success_message_download);
        for (int i = 0; i < 100 && (ShadowToast.getTextOfLatestToast() == null || downloaded.equals(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
