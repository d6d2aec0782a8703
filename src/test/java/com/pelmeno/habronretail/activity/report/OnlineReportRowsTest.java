package com.pelmeno.habronretail.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.BalanceSheetModel;
import com.pelmeno.habronretail.db.models.PurchaseRegisterReportModel;
import com.pelmeno.habronretail.db.models.TradingAccountModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import printer.BluetoothService;
import printer.DeviceListActivity;
import sqlserver.TdsServer;

/**
 * Online reports run from their rows of the hub on the demo shop S1001, with two rows of our own: ALPHA TEXTILES' bill
 * A 3 of 25-06-2026 (1800, 4 pieces), its line and its two ledger lines.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineReportRowsTest {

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
    public void loggedIn() throws Exception {
        AppState.reset();
        SharedPreference preferences = AppState.pointAt(server);
        preferences.putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
        preferences.putString("customerSharePref", "1001");
        InitializationDb.initiateDB();
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("DEMO-DEVICE-1");
        user.setDataBaseName("1001");
        for (String key : new String[]{"TOOLBAR", "ICONCOLOR", "STATUSBAR", "TITLETEXTCOLOR", "SWITCHCOMPATTHUMBCOLOR", "SWITCHCOMPATTRACKCOLOR", "SWITCHCOMPATTEXTCOLOR"}) {
            preferences.putString(key, "#336699");
        }
        new UserInfo(RuntimeEnvironment.getApplication(), UserInfoDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase()).create(user);
        try (Connection c = ConnectionClass.CONN()) {
            if (!c.createStatement().executeQuery("select 1 from trvchr where doctype = 'PCR' and docno = 3").next()) {
                c.createStatement().executeUpdate("insert into trvchr (doctype, docsr, docno, trdt, accd, subaccd, amt, descr, rec, pbno, pbdt) "
                        + "values ('PCR', 'A', 3, '2026-06-25', 'CRED', '101', 1800, 'Own shirts', 0, 'AT-90', '2026-06-24')");
                c.createStatement().executeUpdate("insert into trbildt values ('PCR', 'A', 3, 4, 'B1001', '2026-06-25', 400)");
                c.createStatement().executeUpdate("insert into TrAc values ('PCR', 'A', 3, '2026-06-25', 'PURC', '', 1800, 'Own shirts'), "
                        + "('PCR', 'A', 3, '2026-06-25', 'CRED', '101', -1800, 'Own shirts')");
            }
        }
    }

    /** The hub lists reports only; "Show" of purchase VAT lists the four bills, refuses an unknown tax group, says when a range is empty. */
    @Test
    public void purchaseVatShowsTheBillsOfItsRange() throws Exception {
        PurchaseVatReportActivity screen = open(PurchaseVatReportActivity.class, "Purchase Vat Report");
        assertFalse(names.contains("Sale Invoices"));
        assertFalse(names.contains("Ledger Unadjusted Report (Old)"));
        screen.autoCompleteTextViewType.setText("GST");
        vat(screen, "01-04-2026", "30-06-2026");
        assertEquals(screen.getString(R.string.error_not_a_valid_type), ShadowToast.getTextOfLatestToast());

        screen.autoCompleteTextViewType.setText("All");
        vat(screen, "01-04-2026", "30-06-2026");
        waitFor(() -> screen.recyclerViewPurchaseVat.getAdapter() != null && screen.purchaseRegisterReportModels.size() == 5);
        assertEquals("BillAmt", screen.purchaseRegisterReportModels.get(0).getBillAmt());
        assertEquals("1800.00", screen.purchaseRegisterReportModels.get(4).getBillAmt());
        assertEquals(5, screen.recyclerViewPurchaseVat.getAdapter().getItemCount());

        vat(screen, "01-01-2026", "31-01-2026");
        String notFound = screen.getString(R.string.error_record_not_found);
        waitFor(() -> notFound.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, screen.recyclerViewPurchaseVat.getAdapter().getItemCount());
    }

    /** The register's types: all four bills total 14800 and 34 pieces; the returns alone, 300 and 1. */
    @Test
    public void purchaseRegisterTotalsTheBillsOfTheType() throws Exception {
        PurchaseRegisterReportActivity screen = open(PurchaseRegisterReportActivity.class, ConstantString.PURCHASE_REGISTER_REPORT);
        assertEquals("14800.00 34.00", register(screen, "All", 7));
        assertEquals("300.00 1.00", register(screen, "Purchase Return/Outward", 4));
    }

    @Test
    public void commissionTableListsTheAmRows() throws Exception {
        Activity screen = open(TablayoutCommissionReport.class, "Commission Table");
        TableLayout table = screen.findViewById(R.id.table);
        waitFor(() -> table.getChildCount() == 3);
        assertEquals(3, table.getChildCount());
        TableRow first = (TableRow) table.getChildAt(0);
        assertEquals("SM1  ", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("14.00  ", ((TextView) first.getChildAt(2)).getText().toString());
    }

    /** June: NEHA's bill S 2 (1200) counts, her token T 1 (550) is no sale: 2% is 24.00, with the 30.00 extra 54.00. */
    @Test
    public void salesmanCommissionCountsBillsAlone() throws Exception {
        SalesmanCommissionReportActivity screen = open(SalesmanCommissionReportActivity.class, ConstantString.SALES_MAN_COMMISSION_REPORT);
        waitFor(() -> screen.spinnerOnlyForGroup.getAdapter() != null);
        screen.editTextSalesManReportFromDate.setText("01-06-2026");
        screen.editTextSalesManReportToDate.setText("30-06-2026");
        screen.buttonSaleManReport.performClick();
        waitFor(() -> screen.salesManWiseReportModels.size() == 3);
        assertEquals("NEHA 1200.00 54.00", screen.salesManWiseReportModels.get(2).getSlmnName() + " " + screen.salesManWiseReportModels.get(2).getAmt()
                + " " + screen.salesManWiseReportModels.get(2).getTotalCommission());
    }

    /**
     * Two items of our own bought on 8 June (B9001 3 x 250, B9002 2 x 500, BETA): from the books' start (the year of S 3) to
     * 11 June, before the unbalanced JV, the trading account opens at no stock and closes at 12950 (11200 + 1750), gross
     * profit 900 (S 1 1400 - 800, S 3 700 - 400); the sheet balances at 23550; the sub-account tab opens at the masters'
     * openings. A range before the shop's entries shows the openings alone, balanced, with no message.
     */
    @Test
    public void trialBalanceTradesTheStockAndBalances() throws Exception {
        TrialBalanceAndBalanceSheetActivity screen = open(TrialBalanceAndBalanceSheetActivity.class, "Trial Balance And Balance Sheet");
        try (Connection c = ConnectionClass.CONN()) {
            c.createStatement().executeUpdate("insert into brndata (doctype, docsr, docno, trdt, vcd, purrate, barcode) values "
                    + "('PCR', 'A', 9, '2026-06-08', '102', 250, 'B9001'), ('PCR', 'A', 9, '2026-06-08', '102', 500, 'B9002')");
            c.createStatement().executeUpdate("insert into trbildt values ('PCR', 'A', 9, 3, 'B9001', '2026-06-08', 250), ('PCR', 'A', 9, 2, 'B9002', '2026-06-08', 500)");
            c.createStatement().executeUpdate("insert into TrAc values ('PCR', 'A', 9, '2026-06-08', 'PURC', '', 1750, 'Own items'), "
                    + "('PCR', 'A', 9, '2026-06-08', 'CRED', '102', -1750, 'Own items')");
        }
        try {
            balance(screen, "01-04-2025", "11-06-2026");
            assertEquals("[Opening Stock 0.00, Closing Stock 12950.00, Gross Profit 900.00]", trading());
            assertEquals("Total 23550.00 Total 23550.00", sheetTotals());
            List<String> subAccounts = new ArrayList<>();
            TrialBalanceAndBalanceSheetActivity.trialBalanceWithSubAccountsModels.forEach(m -> subAccounts.add(m.getAccountName() + " " + m.getOpening()));
            assertTrue(subAccounts.toString(), subAccounts.containsAll(List.of("CAPITAL ACCOUNT -10000.00", "CASH IN HAND 10000.00", "RAVI KUMAR 2500.00")));

            balance(screen, "01-01-2020", "31-01-2020");
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            assertEquals("[Opening Stock 0.00, Closing Stock 0.00, Gross Loss 0.00]", trading());
            assertEquals("Total 10000.00 Total 10000.00", sheetTotals());
        } finally {
            try (Connection c = ConnectionClass.CONN()) {
                for (String table : new String[]{"TrAc", "trbildt", "brndata"}) {
                    c.createStatement().executeUpdate("delete from " + table + " where doctype = 'PCR' and docno = 9");
                }
            }
        }
    }

    /** "Ask me for the stock value": Show opens the stock dialogs (no stock kept for these days: 0.00); the typed 13000 closes the accounts. */
    @Test
    public void askMeTakesTheTypedStockValue() throws Exception {
        TrialBalanceAndBalanceSheetActivity screen = open(TrialBalanceAndBalanceSheetActivity.class, "Trial Balance And Balance Sheet");
        screen.radioButtonAskMeForStockValue.setChecked(true);
        screen.editTextReportFromDate.setText("01-04-2025");
        screen.editTextReportToDate.setText("11-06-2026");
        screen.buttonShowReport.performClick();
        for (String typed : new String[]{null, "13000"}) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            EditText value = ShadowDialog.getLatestDialog().findViewById(R.id.ediTextStockValue_Id);
            assertEquals("0.00", value.getText().toString());
            if (typed != null) value.setText(typed);
            ShadowToast.reset();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getString(R.string.success_message_data_loaded), ShadowToast.getTextOfLatestToast());
        }
        assertEquals("[Opening Stock 0.00, Closing Stock 13000.00, Gross Profit 2700.00]", trading());
        assertEquals("Total 23600.00 Total 23600.00", sheetTotals());
        try (Connection c = ConnectionClass.CONN()) {
            ResultSet kept = c.createStatement().executeQuery("select StockRs from DateWiseStocks where StockDate = '2026-06-11'");
            assertTrue(kept.next());
            assertEquals("13000.00", kept.getString(1));
            c.createStatement().executeUpdate("delete from DateWiseStocks where StockDate in ('2025-04-01', '2026-06-11')");
        }
    }

    /** "Ask me for the stock value" with the opening value cleared: Save keeps the screen, tells of the error and stores no stock. */
    @Test
    public void askMeTakesAClearedStockValueWithoutACrash() throws Exception {
        TrialBalanceAndBalanceSheetActivity screen = open(TrialBalanceAndBalanceSheetActivity.class, "Trial Balance And Balance Sheet");
        screen.radioButtonAskMeForStockValue.setChecked(true);
        screen.editTextReportFromDate.setText("01-04-2025");
        screen.editTextReportToDate.setText("11-06-2026");
        screen.buttonShowReport.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ediTextStockValue_Id)).setText("");
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.error_in_sql_server_retrieving_data), ShadowToast.getTextOfLatestToast());
        try (Connection c = ConnectionClass.CONN()) {
            assertFalse(c.createStatement().executeQuery("select StockRs from DateWiseStocks where StockDate = '2025-04-01'").next());
        }
    }

    /**
     * ALPHA TEXTILES: the opening 1000 (of 1 April) first, then bill A 1 (5500); payment 3000 and return 300 clear the
     * opening and leave 3200 of A 1; by 30 June its own bill A 3 (1800) is due too: 5000, as its ledger says.
     */
    @Test
    public void vendorOutstandingListsTheUnpaidBills() throws Exception {
        VendorOutstandingReportActivity screen = open(VendorOutstandingReportActivity.class, ConstantString.VENDOR_OUTSTANDING_REPORT.trim());
        assertEquals(2, outstanding(screen, "20-06-2026"));
        assertEquals("Opening 80 0", screen.customerOutStandingModels.get(0).getDocType() + " "
                + screen.customerOutStandingModels.get(0).getDateDiff() + " " + screen.customerOutStandingModels.get(0).getRemaining());
        assertEquals("3200.0", screen.customerOutStandingModels.get(1).getRemaining());
        assertEquals("3200.00", screen.textViewTotalBalance.getText().toString());
        assertEquals(3, outstanding(screen, "30-06-2026"));
        assertEquals("5000.00", screen.textViewTotalBalance.getText().toString());
        assertEquals(0, outstanding(screen, "01-04-2026"));
        assertEquals(screen.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** The account list offers the main accounts; CASH IN HAND opens at 10700 (10000 and sale S 3) and closes at 11860. */
    @Test
    public void accountLedgerShowsAMainAccount() throws Exception {
        AccountLedgerReportActivity screen = open(AccountLedgerReportActivity.class, ConstantString.ACCOUNT_LEDGER_REPORT);
        choose(screen, "CASH IN HAND=>");
        Intent shown = started(screen);
        assertEquals(Dialog_Account_Ledger_Activity.class.getName(), shown.getComponent().getClassName());
        assertEquals("CASH IN HAND 10700.0 11860.0", shown.getStringExtra("ledgerOfAccountName") + " "
                + shown.getStringExtra("opening") + " " + shown.getStringExtra("balance"));
        assertEquals(7, shown.getParcelableArrayListExtra("accountLedgerSubAccountNullModels").size());
    }

    /** ALPHA TEXTILES' ledger, long-pressed on its own bill A 3 (one line), shows that line: 4 SHIRT at 400. */
    @Test
    public void ledgerBillDetailsShowAOneLineBill() throws Exception {
        AccountLedgerReportActivity screen = open(AccountLedgerReportActivity.class, ConstantString.ACCOUNT_LEDGER_REPORT);
        choose(screen, "ALPHA TEXTILES=>SUNDRY CREDITORS");
        Dialog_Account_Ledger_Activity ledger = Robolectric.buildActivity(Dialog_Account_Ledger_Activity.class, pressRow(screen.recyclerViewLedgerAccountReport, 0, screen)).setup().get();
        Intent bill = pressRow(ledger.recyclerViewSubAccountLedger, 4, ledger);
        ShadowToast.reset();
        AccountLedgerReportDetailsBillInvoiceCHRActivity details = Robolectric.buildActivity(AccountLedgerReportDetailsBillInvoiceCHRActivity.class, bill).setup().get();
        waitFor(() -> details.recyclerViewInvoice.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, details.recyclerViewInvoice.getAdapter().getItemCount());
        details.recyclerViewInvoice.measure(0, 0);
        details.recyclerViewInvoice.layout(0, 0, 1000, 2000);
        View line = details.recyclerViewInvoice.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("SHIRT 4.00  x 400.00", ((TextView) line.findViewById(R.id.textViewProduct_Id)).getText() + " "
                + ((TextView) line.findViewById(R.id.textViewQty_Id)).getText() + ((TextView) line.findViewById(R.id.textViewPurchaseRate_Id)).getText());
    }

    /** Bill A 3 with a second line of no quantity (a NULL col1) lists both lines; the total quantity is the first's 4. */
    @Test
    public void ledgerBillDetailsListALineWithoutQuantity() throws Exception {
        try (Connection c = ConnectionClass.CONN()) {
            c.createStatement().executeUpdate("insert into trbildt values ('PCR', 'A', 3, NULL, 'B1002', '2026-06-25', 500)");
            Intent bill = new Intent(RuntimeEnvironment.getApplication(), AccountLedgerReportDetailsBillInvoiceCHRActivity.class)
                    .putExtra("DocType", "PCR").putExtra("Serial", "A").putExtra("SrNo", "3");
            ShadowToast.reset();
            AccountLedgerReportDetailsBillInvoiceCHRActivity details = Robolectric.buildActivity(AccountLedgerReportDetailsBillInvoiceCHRActivity.class, bill).setup().get();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(details.getString(R.string.success_message_data_loaded), ShadowToast.getTextOfLatestToast());
            assertEquals(3, details.recyclerViewInvoice.getAdapter().getItemCount());
            assertEquals("Total Qty = 4.0", ((TextView) details.findViewById(R.id.textViewTotalQty_Id)).getText().toString());
        } finally {
            try (Connection c = ConnectionClass.CONN()) {
                c.createStatement().executeUpdate("delete from trbildt where doctype = 'PCR' and docno = 3 and col1 is null");
            }
        }
    }

    /** Ledger Unadjusted: a long-press on ALPHA TEXTILES' row opens its ledger. */
    @Test
    public void ledgerUnadjustedOpensARowsLedger() throws Exception {
        LedgerUnadjustedReportNewActivity screen = open(LedgerUnadjustedReportNewActivity.class, "Ledger Unadjusted Report");
        choose(screen, "ALPHA TEXTILES=>SUNDRY CREDITORS");
        Intent shown = pressRow(screen.recyclerViewLedgerAccountReport, 0, screen);
        assertEquals("ALPHA TEXTILES -5000.00", shown.getStringExtra("ledgerOfAccountName") + " " + shown.getStringExtra("balance"));
    }

    /** Ledger Unadjusted: Show with the account name typed without "=>" lists its sub-accounts under that name. */
    @Test
    public void ledgerUnadjustedShowsANameWithoutTheSeparator() throws Exception {
        LedgerUnadjustedReportNewActivity screen = open(LedgerUnadjustedReportNewActivity.class, "Ledger Unadjusted Report");
        choose(screen, "ALPHA TEXTILES=>SUNDRY CREDITORS");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ((AutoCompleteTextView) screen.findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id)).setText("ALPHA TEXTILES", false);
        ShadowToast.reset();
        screen.findViewById(R.id.buttonShowLedgerAccountReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.success_message_data_loaded), ShadowToast.getTextOfLatestToast());
        assertEquals(screen.getString(R.string.text_title_account_of) + " ALPHA TEXTILES", screen.textViewAccountOf.getText().toString());
    }

    /** 15 June: bill S 2, made on DEMO-DEVICE-2, under that operator's name; a day without entries has no record. */
    @Test
    public void operatorWiseDayBookNamesTheDevice() throws Exception {
        OperatorWiseDayBookActivity screen = open(OperatorWiseDayBookActivity.class, ConstantString.OPERATOR_WISE_DAY_BOOK_REPORT);
        screen.editTextDayBookReportToDate.setText("15-06-2026");
        screen.buttonDayBookReport.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        List<String> rows = new ArrayList<>();
        screen.mainOperatorWiseDayBookModels.forEach(m -> rows.add(m.getAmName() + " " + m.getEntryNo() + " " + m.getAmt()));
        assertEquals(rows.toString(), "Operator:DEMO-DEVICE-2 null null", rows.get(1));
        assertEquals(rows.toString(), "CASH IN HAND S 2 1350.00", rows.get(2));

        ShadowToast.reset();
        screen.editTextDayBookReportToDate.setText("16-06-2026");
        screen.buttonDayBookReport.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, screen.mainOperatorWiseDayBookModels.size());
        assertEquals(screen.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
    }

    /** Real Asset Flow, My Actual Position: the sheet it writes lists each row's account code beside its name. */
    @Test
    public void realAssetFlowSheetHasTheAccountCodes() throws Exception {
        RealAssetFlowReportActivity screen = open(RealAssetFlowReportActivity.class, ConstantString.REAL_ASSET_FLOW);
        screen.autoCompleteTextViewReportType.setText("My Actual Position");
        screen.editTextDayBookReportFromDate.setText("01-04-2026");
        screen.editTextDayBookReportToDate.setText("30-06-2026");
        screen.buttonDayBookReport.performClick();
        waitFor(() -> screen.fileExcel != null);
        jxl.Sheet sheet = jxl.Workbook.getWorkbook(screen.fileExcel).getSheet(0);
        assertEquals("AccountCode", sheet.getCell(0, 4).getContents());
        assertEquals(screen.realAssetFlowModels.get(1).getAccountCode(), sheet.getCell(0, 5).getContents());
    }

    /** This device's token 1 (ANIL, B1002 at 550) is listed, and a long-press, Reprint prints it again. */
    @Test
    public void saleBillPrintReprintsTheToken() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SaleBillPrintReportActivity screen = open(SaleBillPrintReportActivity.class, "Sale Bill Print");
        screen.findViewById(R.id.button_testprint_Id).performClick();
        Intent request = Shadows.shadowOf(screen).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS, "00:11:22:AA:BB:CC"));
        RecyclerView list = screen.recyclerViewReportList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonRePrint_Id).performClick();
        File printed = new File(screen.getFilesDir(), BluetoothService.OUTPUT_FILE_NAME);
        for (int i = 0; i < 100 && !new String(read(printed), StandardCharsets.ISO_8859_1).contains("550"); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        String text = new String(read(printed), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.contains("Token No: 1") && text.contains("550"));
    }

    private List<String> names;

    /** Opens the screen from its row of the hub, as a user does. */
    private <T extends Activity> T open(Class<T> screen, String row) throws Exception {
        OnlineReportsActivity reports = Robolectric.buildActivity(OnlineReportsActivity.class).setup().get();
        ListView list = reports.findViewById(R.id.listViewOnlineReports_Id);
        names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add((String) list.getItemAtPosition(i));
            if (row.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        Intent opened = Shadows.shadowOf(reports).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        T built = Robolectric.buildActivity(screen, opened).setup().get();
        ShadowToast.reset();
        return built;
    }

    private static void balance(TrialBalanceAndBalanceSheetActivity screen, String from, String to) throws Exception {
        ShadowToast.reset();
        TrialBalanceAndBalanceSheetActivity.trialBalanceWithSubAccountsModels.clear();
        screen.editTextReportFromDate.setText(from);
        screen.editTextReportToDate.setText(to);
        screen.buttonShowReport.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || screen.materialProgressBar.getVisibility() == View.GONE
                && TrialBalanceAndBalanceSheetActivity.trialBalanceWithSubAccountsModels.size() > 1);
    }

    /** The trading account's stock rows and its gross profit or loss. */
    private static String trading() {
        List<String> rows = new ArrayList<>();
        for (TradingAccountModel m : TrialBalanceAndBalanceSheetActivity.tradingAccountModels) {
            if (String.valueOf(m.getExpense()).matches("Opening Stock|Gross Profit")) rows.add(m.getExpense() + " " + m.getAmount());
            if (String.valueOf(m.getIncome()).matches("Closing Stock|Gross Loss")) rows.add(m.getIncome() + " " + m.getInAmount());
        }
        return rows.toString();
    }

    private static String sheetTotals() {
        List<BalanceSheetModel> sheet = TrialBalanceAndBalanceSheetActivity.balanceSheetModels;
        BalanceSheetModel total = sheet.get(sheet.size() - 2);
        return total.getLibility() + " " + total.getAmount() + " " + total.getAssets() + " " + total.getAsAmount();
    }

    /** Chooses an account of the ledger screen's list for 1 April - 30 June 2026, as a user picks it. */
    private static void choose(Activity screen, String account) throws Exception {
        ((TextView) screen.findViewById(R.id.editTextLedgerAccountFromDate_Id)).setText("01-04-2026");
        ((TextView) screen.findViewById(R.id.editTextLedgerAccountToDate_Id)).setText("30-06-2026");
        AutoCompleteTextView field = screen.findViewById(R.id.autoCompleteTextViewLedgerAccountAmName_Id);
        waitFor(() -> field.getAdapter() != null);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (account.equals(field.getAdapter().getItem(i))) {
                field.setText(account, false);
                field.getOnItemClickListener().onItemClick(null, field, i, i);
                return;
            }
        }
        throw new AssertionError(account + " is not offered");
    }

    /** Long-presses a row of a list; answers the screen it starts. */
    private static Intent pressRow(RecyclerView list, int row, Activity screen) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        return started(screen);
    }

    private static Intent started(Activity screen) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void vat(PurchaseVatReportActivity screen, String from, String to) {
        ShadowToast.reset();
        screen.editTextPurchaseVatFromDate.setText(from);
        screen.editTextPurchaseVatToDate.setText(to);
        screen.buttonPurchaseVatShow.performClick();
    }

    /** Runs the register for a type; answers its total row's amount and quantity. */
    private static String register(PurchaseRegisterReportActivity screen, String type, int rows) throws Exception {
        screen.autoCompleteTextViewType.setText(type);
        screen.editTextPurchaseRegReportFromDate.setText("01-04-2026");
        screen.editTextPurchaseRegReportToDate.setText("30-06-2026");
        screen.buttonPurchaseRegReport.performClick();
        waitFor(() -> screen.purchaseRegisterReportAdapter != null && screen.purchaseRegisterReportModels.size() == rows);
        PurchaseRegisterReportModel total = screen.purchaseRegisterReportModels.get(rows - 2);
        assertEquals("Total", total.getParty());
        String answer = total.getBillAmt() + " " + total.getQty();
        screen.purchaseRegisterReportAdapter = null;
        return answer;
    }

    /** Shows ALPHA TEXTILES' outstanding till a date; answers the rows listed. */
    private static int outstanding(VendorOutstandingReportActivity screen, String till) throws Exception {
        ShadowToast.reset();
        screen.autoCompleteTextViewLedgerAccountAmName.setText("ALPHA TEXTILES=>SUNDRY CREDITORS");
        screen.editTextLedgerAccountAmCode.setText("CRED");
        screen.editTextLedgerAccountSubCode.setText("101");
        screen.editTextLedgerAccountTillDate.setText(till);
        screen.findViewById(R.id.buttonShowReport_Id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return screen.recyclerViewCustOutstanding.getAdapter().getItemCount();
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** June: a long press on NEHA's row opens her barcoded lines; bill S 2's line shows its quantity, 1 piece. */
    @Test
    public void salesmanDetailShowsTheQuantity() throws Exception {
        SalesmanCommissionReportActivity screen = open(SalesmanCommissionReportActivity.class, ConstantString.SALES_MAN_COMMISSION_REPORT);
        waitFor(() -> screen.spinnerOnlyForGroup.getAdapter() != null);
        screen.editTextSalesManReportFromDate.setText("01-06-2026");
        screen.editTextSalesManReportToDate.setText("30-06-2026");
        screen.buttonSaleManReport.performClick();
        waitFor(() -> screen.salesManWiseReportModels.size() == 3);
        RecyclerView list = screen.findViewById(R.id.recyclerViewSalesManCommissionReport_Id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSalesManWiseDetail_Id);
        lines.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 1000, 4000);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("1.00", ((TextView) lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textViewQty_Id)).getText().toString());
    }
}
