package com.pelmeno.habronretail.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.IssueToKarigerOfflineReportActivity;
import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.models.IssueToKarigerModel;
import com.pelmeno.habronretail.db.models.MembershipWiseSaleReportModel;
import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.db.transactiondao.TriNvDt;
import com.pelmeno.habronretail.db.transactiondao.TrvChr;
import com.pelmeno.habronretail.db.transactiondao.TrvKarigar;
import com.pelmeno.habronretail.db.transactionmodels.BrnDataDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MaAlterationDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstMembershipDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TriNvDtDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvChrDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The offline kariger and membership reports on rows written with the transaction DAOs, and one report screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflineKarigerAndMemberReportTest {

    @After
    public void tearDown() {
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    private TransactionDbHelper helper(String name, DbModel... tables) {
        return TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication(),
                new DbConfiguration.Builder().setDatabaseName(name).setModels(new ArrayList<>(Arrays.asList(tables))).build());
    }

    @Test
    public void issuedAndReceivedPiecesAreTakenByTheirOwnDate() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        TransactionDbHelper helper = helper("TranRet_kariger_DB.db", new TrvkarigarDbModel(), new MaAlterationDbModel(),
                new BrnDataDbModel(), new DetItemsDbModel(), new MstItemDbTranModel());
        // issue date, received date, amount
        String[][] pieces = {{"2026-05-02 00:00:00.0", "2026-06-03 00:00:00.0", "120"}, {"2026-05-20 00:00:00.0", null, "80.5"},
                {"2026-04-30 00:00:00.0", "2026-05-05 00:00:00.0", "60"}};
        for (int i = 0; i < pieces.length; i++) {
            TrvkarigarDbModel model = new TrvkarigarDbModel();
            model.setIDocType("SAL");
            model.setIDocSr("S");
            model.setIDocNo(String.valueOf(i + 1));
            model.setIssueDate(pieces[i][0]);
            model.setRDate(pieces[i][1]);
            model.setAmount(pieces[i][2]);
            new TrvKarigar(context, helper.getSQLiteDatabase()).create(model);
        }

        List<IssueToKarigerModel> issued = helper.selectIssueToKarigerOfflineReport("01-05-2026", "31-05-2026");
        assertEquals("IDocNo", issued.get(0).getIDocNo());
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(issued.get(1).getIDocNo(), issued.get(2).getIDocNo()));
        assertEquals(200.5, Double.parseDouble(issued.get(1).getAmount()) + Double.parseDouble(issued.get(2).getAmount()), 0.001);

        List<IssueToKarigerModel> received = helper.selectReceivedFromKarigerOfflineReport("01-05-2026", "31-05-2026");
        assertEquals(2, received.size());
        assertEquals("3", received.get(1).getIDocNo());
        assertTrue(helper.selectIssueToKarigerOfflineReport("01-07-2026", "31-07-2026").isEmpty());
    }

    @Test
    public void memberSalesSplitTheLinesWithoutBarcode() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        TransactionDbHelper helper = helper("TranRet_member_DB.db", new TrvChrDbModel(), new TriNvDtDbModel(), new MstMembershipDbTranModel());
        MstMembershipDbTranModel member = new MstMembershipDbTranModel();
        member.setMemCardCode("M7");
        member.setMemName("Asha");
        member.setMemMobile("9000000001");
        new MstMembership(context, helper.getSQLiteDatabase()).create(member);
        TrvChrDbModel bill = new TrvChrDbModel();
        bill.setDocType("SAL");
        bill.setDocSr("S");
        bill.setDocNo("1");
        bill.setTrDt("2026-05-10 10:00:00.0");
        bill.setMobile("9000000001");
        new TrvChr(context, helper.getSQLiteDatabase()).create(bill);
        // barcode, quantity, amount
        String[][] lines = {{"100045", "2", "1500"}, {"", "1", "250"}};
        for (String[] line : lines) {
            TriNvDtDbModel model = new TriNvDtDbModel();
            model.setDocType("SAL");
            model.setDocSr("S");
            model.setDocNo("1");
            model.setTrDt("2026-05-10 10:00:00.0");
            model.setColTwo(line[0]);
            model.setColOne(line[1]);
            model.setLineAmt(line[2]);
            new TriNvDt(context, helper.getSQLiteDatabase()).create(model);
        }

        List<MembershipWiseSaleReportModel> rows = helper.selectMembershipWiseSaleOfflineReport("01-05-2026", "31-05-2026");
        assertEquals(2, rows.size());
        assertEquals("M7", rows.get(1).getMemberCode());
        assertEquals(1750.0, Double.parseDouble(rows.get(1).getTotalAmount()), 0.001);
        assertEquals(1.0, Double.parseDouble(rows.get(1).getNonBarcodeQuantity()), 0.001);
        assertEquals(250.0, Double.parseDouble(rows.get(1).getNonBarcodeAmount()), 0.001);
        assertTrue(helper.selectMembershipWiseSaleOfflineReport("01-06-2026", "30-06-2026").isEmpty());
    }

    @Test
    public void issueToKarigerScreenTotalsTheRangeAndSaysWhenItIsEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TransactionDbHelper helper = helper("TranRet_kariger_screen_DB.db", new TrvkarigarDbModel(), new MaAlterationDbModel(),
                new BrnDataDbModel(), new DetItemsDbModel(), new MstItemDbTranModel());
        String[][] pieces = {{"2026-05-02 00:00:00.0", "120"}, {"2026-05-20 00:00:00.0", "80.5"}, {"2026-04-30 00:00:00.0", "60"}};
        for (int i = 0; i < pieces.length; i++) {
            TrvkarigarDbModel model = new TrvkarigarDbModel();
            model.setIDocType("SAL");
            model.setIDocSr("S");
            model.setIDocNo(String.valueOf(i + 1));
            model.setIssueDate(pieces[i][0]);
            model.setAmount(pieces[i][1]);
            new TrvKarigar(context, helper.getSQLiteDatabase()).create(model);
        }
        IssueToKarigerOfflineReportActivity screen = Robolectric.buildActivity(IssueToKarigerOfflineReportActivity.class).setup().get();
        TextView total = screen.findViewById(R.id.textView_totalAmount_id);

        show(screen, "01-05-2026", "31-05-2026");
        assertTrue(total.getText().toString(), total.getText().toString().startsWith("Pieces: 2   Amount: "));
        assertEquals(200.5, Double.parseDouble(total.getText().toString().substring("Pieces: 2   Amount: ".length()).replace(",", "")), 0.001);

        show(screen, "01-07-2026", "31-07-2026");
        assertEquals(screen.getString(R.string.error_record_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.linearLayout_Total_Id).getVisibility());
    }

    private static void show(IssueToKarigerOfflineReportActivity screen, String from, String to) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.editTextbuttonFromDate_Id)).setText(from);
        ((EditText) screen.findViewById(R.id.editTextToDate_Id)).setText(to);
        screen.findViewById(R.id.buttonDayBookReport_Id).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
