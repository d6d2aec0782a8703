package com.pelmeno.habronretail.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.OfflineReportsDownloadActivity;
import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.services.GetMstTransactionTableService;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sqlserver.TdsServer;

/**
 * The SqlServerQuery members that run on the phone's own SQLite copy (the "Offline" ones and GetAllComplaints), each run
 * on the local tables as the app's offline download fills them from the demo shop S1001, with the arguments and the
 * column names of its callers.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineSqlServerQueryTest {

    // The callers turn the screen's dd-MM-yyyy into yyyy-MM-dd (MethodSingleton.formatDate) before building the query.
    private static final String FROM = "2026-05-01", TO = "2026-06-30";
    private static final String[] SALESMAN = {"SlmnName", "SlmnGrp", "SlmnCode", "SlmnShortName", "Qty", "Amt", "ComPer", "ExtraCommission",
            "TotalCommission", "NonBarcodeQuantity", "NonBarcodeAmount"};
    private static final String[] GROUP = {"SlmnGrp", "Qty", "Amt", "ExtraCommission", "TotalCommission", "NonBarcodeQuantity", "NonBarcodeAmount"};
    private static final String[] SUMS = {"Purchase", "PurchaseValue", "PurchaseReturn", "PurchaseReturnValue", "SalesQty", "SaleValue",
            "PurchaseCostOfSoldItems", "ClosingStock", "ClosingStockValue"};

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
     * April to June 2026 downloaded. May and June hold AJAY's (SM1, group FLOOR) 1400 with a barcode and 150 without; the vendor
     * 101's bill A 1 (B1001, B1002) is bought in April; CASH opens at 10000 and takes the vouchers of its account; RAVI's
     * receipt is on his ledger's credit side.
     */
    @Test
    public void eachOfflineQueryRunsOnTheDownloadedTablesWithItsCallersColumns() throws Exception {
        download("01-04-2026", "30-06-2026");

        // salesman commission (SalesmanCommissionOfflineReportActivity), plain and by group
        List<String[]> salesmen = rows(SqlServerQuery.selectSalesManWiseOffline(FROM, TO), SALESMAN);
        assertEquals(2, salesmen.size());
        assertEquals("AJAY", salesmen.get(0)[0]);
        assertEquals(1550.0, Double.parseDouble(salesmen.get(0)[5]), 0.001);
        assertEquals(150.0, Double.parseDouble(salesmen.get(0)[10]), 0.001);
        assertEquals(1, rows(SqlServerQuery.selectSalesManWiseOnlyForGroupOffline(FROM, TO, "COUNTER"), SALESMAN).size());
        List<String[]> groups = rows(SqlServerQuery.selectSalesManGroupWiseAllOffline(FROM, TO), GROUP);
        assertEquals(2, groups.size());
        // COUNTER has NEHA alone: the group's amount is hers
        assertEquals(salesmen.get(1)[5], rows(SqlServerQuery.selectSalesManGroupWiseOnlyForGroupOffline(FROM, TO, "COUNTER"), GROUP).get(0)[2]);

        // the same with two years bifurcated, built the way the screen builds them
        String year = MethodSingleton.getInstance().currentYear(), before = MethodSingleton.getInstance().getSubStractYear(year);
        String yearIsNull = SqlServerQuery.addYearIsnullOffline(year + "_Qty", year + "_Amt", "p0")
                + SqlServerQuery.addYearIsnullOffline("Before" + before + "_Qty", "Before" + before + "_Amt", "p1");
        String leftJoins = SqlServerQuery.addSelectLeftJoinOffline(FROM, TO, year, "p0") + SqlServerQuery.addSelectLeftJoinOffline(FROM, TO, before, "p1");
        String[] yearColumns = {year + "_Qty", year + "_Amt", "Before" + before + "_Qty", "Before" + before + "_Amt"};
        assertEquals(2, rows(SqlServerQuery.selectBifurcateYearWiseOffline(FROM, TO, yearIsNull, leftJoins), join(SALESMAN, yearColumns)).size());
        assertEquals(1, rows(SqlServerQuery.selectBifurcateYearWiseOnlyForGroupOffline(FROM, TO, yearIsNull, leftJoins, "FLOOR"),
                join(SALESMAN, yearColumns)).size());
        String groupYearIsNull = SqlServerQuery.addYearIsnullOffline("Qty_" + year, "Amt_" + year, "p0")
                + SqlServerQuery.addYearIsnullOffline("Before" + before + "_Qty", "Before" + before + "_Amt", "p1");
        String sumQtyAmt = SqlServerQuery.addSumQtyAmt("Qty_" + year, "Amt_" + year) + SqlServerQuery.addSumQtyAmt("Before" + before + "_Qty", "Before" + before + "_Amt");
        String[] groupYearColumns = {"Qty_" + year, "Amt_" + year, "Before" + before + "_Qty", "Before" + before + "_Amt"};
        assertEquals(2, rows(SqlServerQuery.salesManGroupWiseBifurcateAllOffline(FROM, TO, sumQtyAmt, groupYearIsNull, leftJoins),
                join(GROUP, groupYearColumns)).size());
        assertEquals(1, rows(SqlServerQuery.salesManGroupWiseBifurcateOffline(FROM, TO, "FLOOR", sumQtyAmt, groupYearIsNull, leftJoins),
                join(GROUP, groupYearColumns)).size());

        // account ledger (AccountLedgerReportOfflineActivity: no sub account; its sub-account adapter: one)
        String[] ledger = {"Type", "Srno", "Serial", "Entrydate", "Narration", "Debit", "Credit", "Amount"};
        List<String[]> cash = rows(SqlServerQuery.selectOpeningBalanceInAccountOffline(FROM, TO, "CASH", null), ledger);
        assertEquals("Opening", cash.get(0)[4]);
        assertTrue(cash.size() > 1);
        // RAVI (C01) opens at his own 2500 and pays 2000 in June: the receipt is on his credit side
        List<String[]> ravi = rows(SqlServerQuery.selectOpeningBalanceInAccountOffline(FROM, TO, "DEBT", "C01"), ledger);
        assertEquals(2500.0, Double.parseDouble(ravi.get(0)[7]), 0.001);
        assertEquals(Arrays.asList("REC", "0", "2000"), Arrays.asList(ravi.get(1)[0], ravi.get(1)[5], ravi.get(1)[6]));

        // vendor wise bill wise sales and stock: all vendors, one vendor's bills, one bill's barcodes
        List<String[]> vendors = rows(SqlServerQuery.selectVendorWiseBillWiseSalesAndStockOfflineAll("2026-04-01", TO), join(new String[]{"Vcd", "VmName"}, SUMS));
        assertEquals(Arrays.asList("101", "ALPHA TEXTILES"), Arrays.asList(vendors.get(0)[0], vendors.get(0)[1]));
        List<String[]> bills = rows(SqlServerQuery.selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline("2026-04-01", TO, "101"),
                join(new String[]{"Vcd", "DocType", "DocSr", "DocNo", "TrDt"}, SUMS));
        assertEquals(1, bills.size());
        assertTrue(rows(SqlServerQuery.selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(FROM, TO, "101"), "DocNo").isEmpty());
        String[] bill = bills.get(0);
        List<String[]> barcodes = rows(SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(bill[2], bill[1], bill[3], bill[0]),
                join(new String[]{"Vcd", "Barcode", "SaleRatio", "PurRatio", "ItemName", "Brand", "ArticleNo", "ItemSize", "MajorGroup"}, SUMS));
        assertEquals(2, barcodes.size());
        assertEquals(Arrays.asList("101", "B1001"), Arrays.asList(barcodes.get(0)[0], barcodes.get(0)[1]));
    }

    /** The complaint list (ComplaintActivity) filters by the where clause of its menu, or shows all with " ". */
    @Test
    public void complaintsAreListedByTheStatusFilterTheScreenPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComplaintList complaints = new ComplaintList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        for (String[] complaint : new String[][]{{"1", "2"}, {"2", "1"}}) {
            ComplaintDbModel model = new ComplaintDbModel();
            model.setComplaintId(complaint[0]);
            model.setStatus(complaint[1]);
            model.setComplaint("It's slow");
            complaints.create(model);
        }
        assertEquals("1", DbHelper.getInstance(context).GetAllComplaintsFromSqlite(" where complaintBox.status=2 ").get(0).getComplaintId());
        assertEquals(1, DbHelper.getInstance(context).GetAllComplaintsFromSqlite(" where complaintBox.status=1 ").size());
        assertEquals(2, DbHelper.getInstance(context).GetAllComplaintsFromSqlite(" ").size());
    }

    /** Runs sql on the local tables as TransactionDbHelper does (nothing bound) and reads every row by the caller's column names. */
    private static List<String[]> rows(String sql, String... columns) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).getSQLiteDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String[] row = new String[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = cursor.getString(cursor.getColumnIndexOrThrow(columns[i]));
                rows.add(row);
            }
        }
        return rows;
    }

    private static String[] join(String[] first, String[] second) {
        List<String> all = new ArrayList<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all.toArray(new String[0]);
    }

    /** As a user downloads on the offline download screen (see OfflineReportsOnDemoDataTest): the dates, Download, OK;
     * the master service started with it runs too. */
    private static void download(String from, String to) throws Exception {
        OfflineReportsDownloadActivity screen = Robolectric.buildActivity(OfflineReportsDownloadActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextDownloadFromDate_Id)).setText(from);
        ((EditText) screen.findViewById(R.id.editTextDownloadToDate_Id)).setText(to);
        ShadowToast.reset();
        screen.findViewById(R.id.buttonDownload_Id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GetMstTransactionTableService.class, started).create().startCommand(0, 1);
        String done = screen.getString(R.string.success_message_download);
        MstMembership members = new MstMembership(screen, TransactionDbHelper.getInstance(screen).getSQLiteDatabase());
        // the screen's part (vouchers and their lines) and GetMstTransactionTableAsyncTask (masters) each toast when done
        for (int i = 0; i < 300 && !(ShadowToast.shownToastCount() == 2 && members.isNotEmptyByField(MstMembership.MEM_CARD_CODE)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }
}
