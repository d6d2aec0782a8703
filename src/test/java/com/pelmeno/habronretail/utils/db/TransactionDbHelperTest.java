package com.pelmeno.habronretail.utils.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.models.IssueToTailorModel;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.TriNvDt;
import com.pelmeno.habronretail.db.transactiondao.TrvKarigar;
import com.pelmeno.habronretail.db.transactiondao.TrvChr;
import com.pelmeno.habronretail.db.transactionmodels.BrnDataDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TriNvDtDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvChrDbModel;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransactionDbHelperTest {

    @After
    public void tearDown() {
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).close();
        TransactionDbHelper.getInstance(RuntimeEnvironment.getApplication()).closeHelper();
    }

    private MstAccDbTranModel account(String code, String name) {
        MstAccDbTranModel model = new MstAccDbTranModel();
        model.setAccountAmCode(code);
        model.setAccountAmName(name);
        return model;
    }

    @Test
    public void downloadedRowsAreUpsertedByTheirCodeAndReadThroughTheDao() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        List<DbModel> models = new ArrayList<>();
        models.add(new MstAccDbTranModel());
        DbConfiguration config = new DbConfiguration.Builder().setDatabaseName("TranRet_test_DB.db").setModels(models).build();
        TransactionDbHelper helper = TransactionDbHelper.getInstance(context, config);

        helper.createOrUpdateMstAccBulkInsert(Arrays.asList(account("12", "Cash"), account("3", "Bank")), MstAcc.MST_ACCOUNT_AM_CODE);
        helper.createOrUpdateMstAccBulkInsert(Arrays.asList(account("12", "Cash in hand")), MstAcc.MST_ACCOUNT_AM_CODE);

        MstAcc mstAcc = new MstAcc(context, TransactionDbHelper.getInstance(context).getSQLiteDatabase());
        assertEquals(2, mstAcc.selectAll().size());
        assertTrue(mstAcc.isNotEmptyByField(MstAcc.MST_ACCOUNT_AM_CODE));
        assertEquals(12, mstAcc.selectMaxField(MstAcc.MST_ACCOUNT_AM_CODE, MstAcc.TABLE_NAME));
        assertTrue(mstAcc.isExistField(MstAcc.MST_ACCOUNT_AM_NAME, "Cash in hand"));
    }

    @Test(expected = DAOException.class)
    public void aBulkInsertIntoAMissingTableGivesADAOException() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        DbConfiguration config = new DbConfiguration.Builder().setDatabaseName("TranRet_empty_DB.db").setModels(new ArrayList<DbModel>()).build();
        // no MstAcc table in this database
        TransactionDbHelper.getInstance(context, config).createOrUpdateMstAccBulkInsert(Arrays.asList(account("1", "Cash")), MstAcc.MST_ACCOUNT_AM_CODE);
    }

    private void saleBill(Context context, String docNo, String date, String cashReceived, String qty, String mrp, String lineAmt) throws DAOException {
        TrvChrDbModel bill = new TrvChrDbModel();
        bill.setDocType("SAL");
        bill.setDocSr("S");
        bill.setDocNo(docNo);
        bill.setTrDt(date);
        bill.setAmt(lineAmt);
        bill.setRec(cashReceived);
        bill.setRet("0");
        new TrvChr(context, TransactionDbHelper.getInstance(context).getSQLiteDatabase()).create(bill);
        TriNvDtDbModel line = new TriNvDtDbModel();
        line.setDocType("SAL");
        line.setDocSr("S");
        line.setDocNo(docNo);
        line.setTrDt(date);
        line.setColOne(qty);
        line.setMrpRate(mrp);
        line.setLineAmt(lineAmt);
        new TriNvDt(context, TransactionDbHelper.getInstance(context).getSQLiteDatabase()).create(line);
    }

    @Test
    public void offlineSaleReportSumsTheBillsOfTheRangeOnly() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        List<DbModel> models = new ArrayList<>();
        models.add(new TrvChrDbModel());
        models.add(new TriNvDtDbModel());
        TransactionDbHelper.getInstance(context, new DbConfiguration.Builder().setDatabaseName("TranRet_sale_DB.db").setModels(models).build());
        saleBill(context, "1", "2026-05-10 12:00:00.0", "1400", "2", "799", "1400");
        saleBill(context, "2", "2026-05-31 17:30:00.0", "1000", "1", "1299", "1200");
        saleBill(context, "3", "2026-06-01 09:00:00.0", "700", "1", "799", "700");
        saleBill(context, "4", "2026-04-30 20:00:00.0", "700", "1", "799", "700");

        List<SaleReportOnlineModel> bills = TransactionDbHelper.getInstance(context).selectSaleReportOffline("01-05-2026", "31-05-2026");
        assertEquals(3, bills.size());
        assertEquals("DocType", bills.get(0).getDocType());
        assertEquals("1", bills.get(1).getSrNo());
        assertEquals(198.0, Double.parseDouble(bills.get(1).getItemDiscount()), 0.001);
        assertEquals(200.0, Double.parseDouble(bills.get(2).getBalance()), 0.001);

        List<SaleReportDateSummaryModel> days = TransactionDbHelper.getInstance(context).selectSaleReportOfflineDateWise("2026-05-01", "2026-05-31");
        assertEquals(Arrays.asList("2026-05-10", "2026-05-31"), Arrays.asList(days.get(1).getBillDate(), days.get(2).getBillDate()));
        assertEquals(2600.0, Double.parseDouble(days.get(1).getNetSales()) + Double.parseDouble(days.get(2).getNetSales()), 0.001);
        assertTrue(TransactionDbHelper.getInstance(context).selectSaleReportOffline("01-07-2026", "31-07-2026").isEmpty());
    }

    @Test
    public void issueToTailorTotalCountsThePiecesIssuedInTheRange() throws DAOException {
        Context context = RuntimeEnvironment.getApplication();
        List<DbModel> models = new ArrayList<>();
        models.add(new TrvkarigarDbModel());
        models.add(new TrvChrDbModel());
        models.add(new BrnDataDbModel());
        models.add(new DetItemsDbModel());
        models.add(new MstItemDbTranModel());
        TransactionDbHelper helper = TransactionDbHelper.getInstance(context, new DbConfiguration.Builder().setDatabaseName("TranRet_tailor_DB.db").setModels(models).build());
        String[][] pieces = {{"1", "2026-05-10 00:00:00.0", "50"}, {"2", "2026-05-12 00:00:00.0", "30.5"}, {"3", "2026-05-13 00:00:00.0", "40"}};
        for (String[] piece : pieces) {
            TrvkarigarDbModel model = new TrvkarigarDbModel();
            model.setDocType("ISS");
            model.setDocSr("K");
            model.setDocNo(piece[0]);
            model.setIssueDate(piece[1]);
            model.setAmount(piece[2]);
            new TrvKarigar(context, helper.getSQLiteDatabase()).create(model);
        }

        List<IssueToTailorModel> total = helper.selectTotalIssueToTailorOfflineReport("2026-05-10", "2026-05-12");
        assertEquals("2", total.get(0).getQty());
        assertEquals(80.5, Double.parseDouble(total.get(0).getAmt()), 0.001);
        assertEquals(3, helper.selectIssueToTailorOfflineReport("2026-05-10", "2026-05-12").size());
        assertEquals("0", helper.selectTotalIssueToTailorOfflineReport("2026-06-01", "2026-06-30").get(0).getQty());
    }
}
