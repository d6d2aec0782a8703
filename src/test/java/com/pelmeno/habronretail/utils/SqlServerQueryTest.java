package com.pelmeno.habronretail.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.pelmeno.habronretail.AppState;

import sqlserver.TdsServer;

// Runs SqlServerQuery's text on the SQL Server stand-in (stubs/sqlserver, loading stubs/sqlserver/data) through jTDS,
// as the app does, and reads each result by the column names its caller reads.
public class SqlServerQueryTest {
    private static final String FROM = "01-04-2026", TO = "31-03-2027";
    private static TdsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TdsServer.start(0, new File("stubs/sqlserver/data"));
        Class.forName("net.sourceforge.jtds.jdbc.Driver");
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    private static Connection open(String db) throws SQLException {
        return AppState.db(server, db);
    }

    /** Runs the query, reads every named column of every row, and returns the row count. */
    private static int rows(String db, String sql, String... columns) throws SQLException {
        try (Connection c = open(db); ResultSet r = c.prepareStatement(sql).executeQuery()) {
            int n = 0;
            while (r.next()) {
                for (String column : columns) r.getString(column);
                n++;
            }
            return n;
        }
    }

    /** As rows(), for the queries whose callers bind their values. */
    private static int bound(String db, String sql, Object[] values, String... columns) throws SQLException {
        try (Connection c = open(db); PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) p.setObject(i + 1, values[i]);
            if (columns.length == 0) return p.executeUpdate();
            try (ResultSet r = p.executeQuery()) {
                int n = 0;
                while (r.next()) {
                    for (String column : columns) r.getString(column);
                    n++;
                }
                return n;
            }
        }
    }

    private static String one(String db, String sql, String column) throws SQLException {
        try (Connection c = open(db); ResultSet r = c.prepareStatement(sql).executeQuery()) {
            assertTrue(sql, r.next());
            return r.getString(column);
        }
    }

    @Test
    public void masterQueriesRunAndTheDemoLicenceRefuses() throws Exception {
        String[] expiry = {"CompanyCode", "AppType", "imeino", "IsCompanyActive", "CompanyExpiryDate", "DeviceExpiry", "CompanyMasterMobileNo",
                "DeviceMobileNo", "U", "P", "e1", "R", "R1", "IA", "ComputerAuthorisedStatus", "CompanyName", "csi", "csl", "fu", "fpwd", "Admin",
                "squser", "sqpass", "sqport", "cla1", "cla2", "cla3", "cla4", "WebServiceAt", "Connect_to_db_on_csi", "CustomerOrdersUrl"};
        assertEquals(1, rows("ClientsMaster", SqlServerQuery.checkExpiry("DEMO-DEVICE-1", "Retail", "1001"), expiry));
        assertEquals("0", one("ClientsMaster", SqlServerQuery.checkExpiry("DEMO-DEVICE-1", "Retail", "1001"), "IsCompanyActive"));
        assertEquals("0", one("ClientsMaster", SqlServerQuery.checkExpiry("DEMO-DEVICE-1", "Retail", "1001"), "ComputerAuthorisedStatus"));
        assertTrue(one("ClientsMaster", SqlServerQuery.checkExpiry("DEMO-DEVICE-1", "Retail", "1001"), "CompanyExpiryDate").startsWith("2020-03-31 00:00:00"));
        assertEquals(0, rows("ClientsMaster", SqlServerQuery.checkExpiryRemaining("DEMO-DEVICE-1", "Retail", "1001"), expiry)); // for Change Inf
        assertEquals(0, rows("ClientsMaster", SqlServerQuery.checkClientIsExits("9999")));
        assertEquals(1, rows("ClientsMaster", SqlServerQuery.checkClientIsExits("1001"), "apt", "csi", "csl", "ClN", "squser", "sqpass", "sqport",
                "cla1", "cla2", "cla3", "cla4", "Connect_to_db_on_csi"));
        assertEquals(0, rows("ClientsMaster", SqlServerQuery.CheckUserNamePassIMEI("O'Brien", "Retail", "InHouseApp"), "CLC"));
        rows("ClientsMaster", SqlServerQuery.checkClientIsExitsApi29("DEMO-DEVICE-1", "1001"), "CLC");
        rows("ClientsMaster", SqlServerQuery.GetAppCount("1001"), "InHouseApp", "CustomerApp");
        rows("ClientsMaster", SqlServerQuery.selectFindDataBase("1001"), "Res");
        assertEquals("0", one("ClientsMaster", SqlServerQuery.CheckCompAuthStatus("DEMO-DEVICE-2", "1001"), "CompAuthStatus"));
        rows("ClientsMaster", SqlServerQuery.GetSupplierConnection("1001"), "csi", "squser", "sqpass", "sqport");
        assertEquals(1, rows("ClientsMaster", SqlServerQuery.GetCustomerList("1001"), "DI", "e1", "R"));
        assertEquals(3, rows("ClientsMaster", SqlServerQuery.GetInHouseAppList("1001"), "DI", "e1", "R"));
        rows("ClientsMaster", SqlServerQuery.GetMappingDeviceList("1001", "DEMO-DEVICE-1"), "R", "e1", "lat", "lon", "lastSeenDt", "UserImeino");
        rows("ClientsMaster", SqlServerQuery.getCurrentLocationOfUser("DEMO-DEVICE-1"), "lat", "lon");
        rows("ClientsMaster", SqlServerQuery.checkComplaintStatus("DEMO-DEVICE-1"), "ComplaintId", "status", "handleBy", "ratting");
        rows("ClientsMaster", SqlServerQuery.getGifImages(), "gifImageName");
        rows("ClientsMaster", SqlServerQuery.AddComplaint("DEMO-DEVICE-1", "It's slow", "owner", "Retail", null, "1001", "Speed"), "ComplaintId");
        try (Connection c = open("ClientsMaster"); Statement s = c.createStatement()) {
            for (String sql : new String[]{
                    SqlServerQuery.InsertUserInfoFromReg("1001", "NEW-DEVICE", "9", "e@x", "New", "Phone", "new", "pw", "10.0.0.9"),
                    SqlServerQuery.updatePasswordInCd("pw2", "NEW-DEVICE", "1001"),
                    SqlServerQuery.SyncDatabase("1001", "1.0", "Phone", "/b.zip", "NEW-DEVICE"),
                    SqlServerQuery.InsertSupplierVisit("NEW-DEVICE", "1001", "1001", "Retail", "1.0", "Phone"),
                    SqlServerQuery.insertIntoTrackAppMenu("NEW-DEVICE", "Reports"),
                    SqlServerQuery.UpdateComplaintFeedback("Good", "ok", "5", "1", "DEMO-DEVICE-1"),
                    SqlServerQuery.insertIntoComplaintRecording("1", "DEMO-DEVICE-1", "2026-06-01", "r.mp3", "0", "1"),
                    SqlServerQuery.deleteUser("NEW-DEVICE", "InHouseApp")}) {
                s.executeUpdate(sql);
            }
        }
        // a new registration is not authorised and expires at once
        try (Connection c = open("ClientsMaster"); Statement s = c.createStatement()) {
            s.executeUpdate(SqlServerQuery.InsertUserInfoFromReg("1001", "NEW-2", "9", "e@x", "New", "Phone", "new", "pw", "10.0.0.9"));
        }
        assertEquals("0", one("ClientsMaster", SqlServerQuery.CheckCompAuthStatus("NEW-2", "1001"), "CompAuthStatus"));
    }

    @Test
    public void shopQueriesRunWithTheCallersColumns() throws Exception {
        String s = "S1001";
        assertEquals("0", one(s, SqlServerQuery.checkAuthorizationInClientLcdTable("DEMO-DEVICE-1", "1001"), "ca"));
        rows(s, SqlServerQuery.checkAuthorizationInClientLcdTable("DEMO-DEVICE-1", "1001"), "ac", "subac", "ca", "cab", "GPS");
        rows(s, SqlServerQuery.selectFromLcd("1001", "DEMO-DEVICE-1"), "ca", "ac", "subac");
        assertEquals(33, rows(s, SqlServerQuery.GetMenuList("DEMO-DEVICE-1", "1001"), "mo", "ms"));
        for (String t : new String[]{"MstAcc", "MstSlmn", "MstSubAcc", "MStvend", "MstBrand", "MstItem", "MstMajorGroup", "MstSize", "MstSizeGrp",
                "MstSlabMaster", "MstSubGroup", "MstType", "MstVatrt", "MstStyle", "Membership", "FirmData", "Category", "Attendance_Data", "Emp_Info",
                "trvkarigar", "MaAlteration", "MstAccGrp"}) {
            assertTrue(t, rows(s, SqlServerQuery.selectAll(t)) > 0);
        }
        assertEquals(1, rows(s, SqlServerQuery.selectAllLastMaxId("ICode", "2", "MstItem"), "ICode", "IName", "HsnCode", "vatRt"));
        rows(s, SqlServerQuery.selectAllToPTkt("Tkt"), "Dacfcash", "Dacfpaws", "Dacfsaws", "Dacfscws", "Dacfcis", "DacfChqis");
        rows(s, SqlServerQuery.GetDSRTS(), "dsrtS");
        String sm = "SlmnName,SlmnGrp,SlmnCode,SlmnShortName,Qty,Amt,ComPer,ExtraCommission,TotalCommission,NonBarcodeQuantity,NonBarcodeAmount";
        String grp = "SlmnGrp,Qty,Amt,ExtraCommission,TotalCommission,NonBarcodeQuantity,NonBarcodeAmount";
        String yearNull = SqlServerQuery.addYearIsnull("2026_Qty", "2026_Amt", "p0") + SqlServerQuery.addYearIsnull("Before2025_Qty", "Before2025_Amt", "p1");
        String joins = SqlServerQuery.addSelectLeftJoin(FROM, TO, "2026", "p0") + SqlServerQuery.addSelectLeftJoin(FROM, TO, "2025", "p1");
        String sums = SqlServerQuery.addSumQtyAmt("2026_Qty", "2026_Amt") + SqlServerQuery.addSumQtyAmt("Before2025_Qty", "Before2025_Amt");
        String joinsG = SqlServerQuery.addSalesManGroupWiseLeftJoin(FROM, TO, "2026", "p0") + SqlServerQuery.addSalesManGroupWiseLeftJoin(FROM, TO, "2025", "p1");
        String[] barcodeRow = {"Purchase", "PurchaseValue", "PurchaseReturn", "PurchaseReturnValue", "SalesQty", "SaleValue", "PurchaseCostOfSoldItems",
                "ClosingStock", "ClosingStockValue"};
        Object[][] table = {
                {SqlServerQuery.selectSalesManWise(FROM, TO), sm},
                {SqlServerQuery.selectSalesManWiseOnlyForGroup(FROM, TO, "FLOOR"), sm},
                {SqlServerQuery.selectSalesManGroupDetail(FROM, TO, "FLOOR"), sm},
                {SqlServerQuery.selectBifurcateYearWise(FROM, TO, yearNull, joins), sm + ",2026_Qty,2026_Amt,Before2025_Qty,Before2025_Amt"},
                {SqlServerQuery.selectBifurcateYearWiseOnlyForGroup(FROM, TO, yearNull, joins, "FLOOR"), sm + ",2026_Qty"},
                {SqlServerQuery.selectSalesManGroupWiseAll(FROM, TO), grp},
                {SqlServerQuery.selectSalesManGroupWiseOnlyForGroup(FROM, TO, "FLOOR"), grp},
                {SqlServerQuery.salesManGroupWiseBifurcateAll(FROM, TO, sums, yearNull, joinsG) + " group by  SlmnWiseSales.SlmnGrp", grp + ",2026_Qty,Before2025_Amt"},
                {SqlServerQuery.salesManGroupWiseBifurcate(FROM, TO, "FLOOR", sums, yearNull, joinsG), grp + ",2026_Amt"},
                {SqlServerQuery.selectSalesManWiseDetail(FROM, TO, "SM1"), "DocType,DocSr,DocNo,TrDt,PurDate,Slmn,SlmnName,SaleRate,ExpExtraBilled,Amt,Commission,ExtrCommission,TotalCommission,Age,Barcode,IName,BrandName,MGrpName,SGrpName,TypeName,Color,ArticleNo,ItemSize"},
                {SqlServerQuery.selectSalesManWiseNonBarcode(FROM, TO, "SM1"), "DocType,DocSr,DocNo,TrDt,PurDate,Slmn,SlmnName,NonBarcodeQuantity,NonBarcodeAmount,Commission,ExtrCommission,TotalCommission,IName,BrandName,MGrpName,SGrpName,TypeName,Color,ArticleNo,ItemSize"},
                {SqlServerQuery.selectOnlyGroupFromSlmn(), "SlmnGrp"},
                {SqlServerQuery.GetTrialBalance(FROM, TO, "100", "200"), "DebitOpening,DebitAccount,DebitClosing,CreditOpening,CreditAccount,CreditClosing"},
                {SqlServerQuery.GetTrialBalanceDWS(FROM, TO, "100", "200"), "DebitAccount,DebitClosing,CreditAccount,CreditClosing"},
                {SqlServerQuery.GetTradingAccount(FROM, TO), "DebitAccount,DebitClosing,CreditAccount,CreditClosing"},
                {SqlServerQuery.GetTradingAccountDWS(FROM, TO, "100", "200"), "DebitAccount,DebitClosing,CreditAccount,CreditClosing"},
                {SqlServerQuery.GetProfitAndLoss(FROM, TO), "DebitAccount,DebitClosing,CreditAccount,CreditClosing"},
                {SqlServerQuery.GetBalanceSheetDWS(FROM, TO, "100", "200"), "CreditOpening,CreditAccount,CreditClosing,DebitOpening,DebitAccount,DebitClosing"},
                {SqlServerQuery.GetTrialBalanceWithSubAccounts(FROM, TO), "EffectGoTo,AmCode,subCode,AccountName,Opening,_,Debits,Credits,Closing,__"},
                {SqlServerQuery.GetAccountingErrors(), "ErrorType,NetEffect,DocType,DocSr,DocNo,EntryDate,SubName,AmCode"},
                {SqlServerQuery.GetCashFlowChartReport(FROM, TO), "DebitAccd,DebitAccountName,Debit,CreditAccd,CreditAccountName,Credit"},
                {SqlServerQuery.GetCashFlowChartDetails(FROM, TO, "EXPN"), "DocType,DocSr,DocNo,Date,AccountName,Descr,Amount"},
                {SqlServerQuery.GetRealAssetFlowReport(FROM, TO), "AccountCode,AccountName,Opening,Debit,Credit,Closing,InDays,PerDayFlow"},
                {SqlServerQuery.GetExpensePosition(FROM, TO), "AccountCode,AccountName,Opening,Debit,Credit,Closing,InDays,PerDayFlow"},
                {SqlServerQuery.GetOpeningAndClosingStock(TO), "LandingCostStockValue"},
                {SqlServerQuery.GetStockValue(FROM), "LandingCostStockValue"},
                {SqlServerQuery.selectDateWiseStocks(TO), "StockRs"},
                {SqlServerQuery.GetOperatorWiseDayBookReport("15-06-2026"), "Id,Tempnm,EntryNo,EntryType,AmName,Subname,Amt"},
                {SqlServerQuery.PurchaseRegisterReport(FROM, TO, "Type in ('PCR','PRT')", "Trvchr.DocType in ('OCR','ORT')"), "Type,Serial,SrNo,EntryDate,BillDate,BillNo,MainAccount,PartyCd,Party,Mode,Qty,BillAmt"},
                {SqlServerQuery.selectAmNameFromMstAcc(), "AmName,Amcode"},
                {SqlServerQuery.selectAmNameFromMstAccSubAcc(), "Amcode,SubCode,SubName,AmName"},
                {SqlServerQuery.selectAmNameFromMstAccSubAccforCustomerOrder("where amcode= (Select top 1 dacobbis From Tkt)"), "Amcode,SubCode,SubName,AmName"},
                {SqlServerQuery.subAccountAmCodeIsNotEmpty("CRED"), "SubCode"},
                {SqlServerQuery.selectSubAccountAmCode(FROM, TO, "CRED", "", null, " Where   isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0)  < 0 "), "AmCode,SubCode,SubName,SubDetail,Opening,Debit,Credit,Balance"},
                {SqlServerQuery.selectCustomerUnAdjusted(FROM, TO, "DEBT", "RAVI", "C01", ""), "AmCode,SubCode,SubName,SubDetail,Opening,Debit,Credit,Balance"},
                {SqlServerQuery.selectOpeningBalanceInAccount(FROM, TO, "CRED", "101"), "Type,Srno,Serial,Entrydate,Narration,Amount,Debit,Credit"},
                {SqlServerQuery.selectOpeningBalanceInAccount(FROM, TO, "CASH", null), "Type,Srno,Serial,Entrydate,Narration,Amount"},
                {SqlServerQuery.GetPaymentsAmt("CRED", "101", TO), "Payments"},
                {SqlServerQuery.GetVendorOutstandingBillWise("CRED", "101", TO), "RemaningAmount,DocType,CName,BillAmount,Descr,DocNo,DocSr,Age,TrDt"},
                {SqlServerQuery.selectAccountLedgerInvoiceDetailsCHR("PCR", "A", "1"), "EntryType,Doctype,Docsr,Docno,EntryDate,PartyBillDate,PartyBillNo,Party,Product,Qty,PurRate,BillFinalAmount,Narration,AddLess"},
                {SqlServerQuery.selectAccountLedgerInvoiceDetailsPPM("PAY", "P", "1"), "Doctype,Docsr,Docno,Trdt,AccName,Amount,EntryType,Cno,Narration,AddLess"},
                {SqlServerQuery.selectInvoiceTrinvdtAndTrvchr("2", "S", "SAL"), "name,Trdt1,Descr,Printed,mobile,DocSr,DocNo,add1,add9,DocType,TrDt,Qty,Barcode,rd,Slmn,SlmnShortName,MrpRate,SaleRate,DPer,dis,alterId,itemId,IName,MajorGroup,MGrpName,SubGroup,SGrpName,Type,TypeName,Brand,BrandName,Style,styleName,itemSizeCd,ItemSize,ArticleNo,Color,maName,grp,sch,delvdt,accd,subaccd,Amt,rec,ret,cardno,addper1,CName,refno,it,gstper,gstRs"},
                {SqlServerQuery.getCustomerKundali("9800000001"), "AfterDays,DocNo,DocSr,DocType,RefNo,Trdt,Amt,Col2,Col1,MrpRate,SaleRate,BillAddLess,Iname,ItemSize,ArticleNo,Color,TypeName,BrandName,Uuid,StyleName,MGrpName"},
                {SqlServerQuery.getCustomerKundaliForLowCost("9800000001"), "AfterDays,Col1,Uuid,MGrpName"},
                {SqlServerQuery.getAverageBillAmt("9800000001"), "AverageBillAmt,AverageQtyInSingleBill"},
                {SqlServerQuery.getCustomerName("9800000001"), "CName"},
                {SqlServerQuery.getCustomerVisitor(), "Mobile,Name,Amount,NotVisitedInDays,NoOfVisits"},
                {SqlServerQuery.getLastMonthVisitor(), "?"},
                {SqlServerQuery.getLastWeekVisitor(), "?"},
                {SqlServerQuery.getDeadStockArticalWise(), "?Age,OnePcsIntValue,IntValue,BrandName,ItemName,MGrpName,ArticleNo,Color,ItemSize,Barcode,LandingCost,SaleRate,PurQty,SaleQty,Closing,PurchaseValueOfClosingStock,SaleValueOfClosingStock"},
                {SqlServerQuery.getDeadStockBrandWise(), "?BrandName,Qty,PurchaseValue,SalesValue"},
                {SqlServerQuery.getSlmnPerformance(), "?SlmnCode,SlmnName,NoOfWorkingDays,PcsPerBill,AgvBillAmt,Pcs,Amt,NoOfBills,PerDaySalary,Prft"},
                {SqlServerQuery.getRePrintToken("2026-06-20", "1"), "SalesBillDate,TokenNo,SQty,MobileNo,CName,Barcode,ItemName,Rate"},
                {SqlServerQuery.GetTodaysAttendanceReport("Present", " where Status='Present' and Category='SALES'"), "EmployeeName,bioid,SlmnShortName,Status,in_time,CateGory,Designation,Monthly,Daily"},
                {SqlServerQuery.getBarcodeInfo("B1001"), "barcode,iname,itemsize,color,brandname,mrprate,salerate,dis,dper"},
                {SqlServerQuery.GetAllMyShopData("and detitems.ItemSize= 'M' and MstItem.IName= 'SHIRT'  and  brndata.MrpRate >= '1'"), "Uuid,BarcodeNo,InWard,OutWard,Closing,PurDate,MrpRate,ItemName,ArticleNo,ItemSize,Color,Brand,Style,Type,MajorGroup,SubGroup,Party,itemsrno"},
                {SqlServerQuery.selectVendorWiseBillWiseSalesAndStock(FROM, TO, "101", "1"), "Vcd,DocType,DocSr,DocNo,TrDt," + String.join(",", barcodeRow)},
                {SqlServerQuery.selectFromVendorCodeWiseBillWiseSalesClickBarcode("A", "PCR", "1", "1"), "Barcode,SaleRatio,PurRatio,ItemName,Brand,ArticleNo,ItemSize,MajorGroup," + String.join(",", barcodeRow)},
                {SqlServerQuery.checkCStateFromHrbnDetails("1", "DEMO-DEVICE-1", "1001", "2026-06-25 10:00:00"), "CState"},
                {SqlServerQuery.checkCStateFromHrbnExp("1", "DEMO-DEVICE-2", "1001", "2026-06-10 09:00:00"), "CState"},
        };
        for (Object[] row : table) {
            // "?" marks the reports that count back from today, whose rows depend on the clock
            String cols = ((String) row[1]).replace("?", "");
            int n = rows(s, (String) row[0], cols.isEmpty() ? new String[0] : cols.split(","));
            assertTrue((String) row[0], n > 0 || ((String) row[1]).startsWith("?"));
        }
        // the reports sum the demo vouchers
        assertEquals("3300.00", one(s, SqlServerQuery.GetPaymentsAmt("CRED", "101", TO), "Payments"));
        assertEquals("10.00", one(s, SqlServerQuery.GetAccountingErrors(), "NetEffect"));
        assertEquals(1, bound(s, SqlServerQuery.InsertUserInfoToSupplierLCD(), new Object[]{"1001", "NEW-DEVICE", "9", "e@x", "New", "Phone", "new", "pw", "10.0.0.9"}));
        try (Connection c = open(s); Statement st = c.createStatement()) {
            for (String sql : new String[]{
                    SqlServerQuery.deleteUserFromLcd("NEW-DEVICE", "InHouseApp"),
                    SqlServerQuery.InsertInAddToCart("DEMO-DEVICE-1", "1", "1001"),
                    SqlServerQuery.InsertCustomerkundaliView("9800000001", "RAVI", "1.5", "1050", "DEMO-DEVICE-1", 2, 0, "Owner"),
                    SqlServerQuery.UpdateBarCodeMrp("B1004", "999", "850", "0", "0"),
                    SqlServerQuery.insertDateWiseStocks("01-05-2026", "4500"),
                    SqlServerQuery.updateDateWiseStocks("01-05-2026", "4600"),
                    SqlServerQuery.insertHrbnDetails(2, "2", "'L'", "999", "4", "500", "'102'", "2026-06-26 10:00:00", null, "'2'", "'1'", "'1'",
                            "'2'", "'1'", "'2'", "'JN-202'", "'GREY'", "'WAIST'", "4", "500", "999", "30", "2", "'DEMO-DEVICE-1'", "1001", "''"),
                    SqlServerQuery.deleteFromHrbnDetails("2", "DEMO-DEVICE-1", "1001", "2026-06-26 10:00:00"),
                    SqlServerQuery.insertExpenses("2", null, "'2026-06-11 09:00:00'", "'TEA STALL'", "'SHOP EXPENSES'", "'CASH'", "90", null,
                            "'Tea'", "1", "'DEMO-DEVICE-2'", "1001", null),
                    SqlServerQuery.deleteFromHrbnExp("2", "DEMO-DEVICE-2", "1001", "2026-06-11 09:00:00")}) {
                st.executeUpdate(sql);
            }
        }
        assertEquals("4600.00", one(s, SqlServerQuery.selectDateWiseStocks("01-05-2026"), "StockRs"));
    }

    @Test
    public void boundShopQueriesRunWithTheCallersColumns() throws Exception {
        String s = "S1001";
        String bilty = "BiltyUid,BiltyNo,BiltyDt,EntryDt,NoOfParcel,PartyCd,Party,City,State,BillNo,DocType,DocSr,DocNo,DocDate,Narration,"
                + "TransportNm,FreightAmount,PaidNotPaid,PaymentDescription,ProductDescription,PDocType,PDocSr,PDocNo,PDocDate,UUID,OpenStatus";
        String sums = "GrossSale,ItemDiscount,NetSales,SalesReturnAmt,BillAddLess,NetBillAmt,Cash,Card,CheqAmt,Balance";
        Object[][] table = {
                {SqlServerQuery.GetAttributeValuesOfProduct(), new Object[]{"1", "1", "1"}, "Attribute,ValueId,ValueName"},
                {SqlServerQuery.GetBarcodeDetails(), new Object[]{"B1001"}, "Waitqty,ItemSrNo,ItemSize,ArticleNo,LandingCost,Age,ItemName,MGrpName,SGrpName"},
                {SqlServerQuery.GetBarcodeInOutDetails(), new Object[]{"B1001"}, "Detail,Closing"},
                {SqlServerQuery.GetBarcodeQty(), new Object[]{"RACK1", "DEMO-DEVICE-1"}, "Barcode,Qty"},
                {SqlServerQuery.InsertTableData(), new Object[]{"RACK1", "DEMO-DEVICE-1", "1", "B1002", "B1002"}, "barcodeno"},
                {SqlServerQuery.GetBiltyList(), new Object[0], bilty},
                {SqlServerQuery.GetOpenBiltiesOfParty(), new Object[]{"ALPHA TEXTILES"}, bilty},
                {SqlServerQuery.GetBodySizeItems(), new Object[0], "ItemCode,ItemName,FL1,FL2,FL3,FL4,FL5,FL6,FL7,FL8,FL9,FL10,FL11,FL12,FL13,FL14,FL15"},
                {SqlServerQuery.GetCurrentStockOfArticle(), new Object[]{"SH-101", "1"}, "itemSize,Color,Inward,Outward,Closing"},
                {SqlServerQuery.GetMajorGroupList(), new Object[0], "MGCODE,MGNAME"},
                {SqlServerQuery.GetPartyBillNumbersOfThisParty(), new Object[]{"ALPHA TEXTILES"}, "PartyBillNumber,PartyBillDate,BillAmount,EntryDate,Age,Status"},
                {SqlServerQuery.GetProductOfSubGroup(), new Object[]{"1", "1"}, "ICODE,INAME"},
                {SqlServerQuery.GetStockScanTables(), new Object[]{"DEMO-DEVICE-1"}, "TblName,Barcodes,Qty"},
                {SqlServerQuery.GetTrainingVideos(), new Object[0], "Title,Descr,Link,UpTime"},
                {SqlServerQuery.SearchArticleOrBarcode(), new Object[]{"%SH%", "SH"}, "ItemName,ArticleNo,MajorGroup,ItemId"},
                {SqlServerQuery.getSaleBillBarcode(), new Object[]{"B1001"}, "Barcode,Iid,ItemName,VendorCode,VendorName"},
                {SqlServerQuery.selectFromVendorNameAndVendorCode(), new Object[0], "VmName,VmCode"},
                {SqlServerQuery.selectSaleReportOnline(), new Object[]{FROM, TO}, "DocType,Serial,SrNo,BillDate,CustomerName,Mobile,Descr,Printed," + sums},
                {SqlServerQuery.selectSaleReportOnlineDateWise(), new Object[]{FROM, TO}, "BillDate," + sums},
                {SqlServerQuery.selectSalesRegisterMonthSummary(), new Object[]{FROM, TO}, "MOYEAR,MONNUMBER,YEARNAME,TOTALSALES,QTY,DISCOUNT,PROFIT"},
                {SqlServerQuery.selectSalesRegisterDateWiseSummary(), new Object[]{"2026-06"}, "Date,Day,TotalSales,Qty,Discount,Profit"},
                {SqlServerQuery.selectVendorWiseBillWiseSalesAndStockAll(), new Object[]{FROM, TO, FROM, TO}, "Vcd,VmName,Purchase,PurchaseValue,PurchaseReturn,"
                        + "PurchaseReturnValue,SalesQty,SaleValue,PurchaseCostOfSoldItems,ClosingStock,ClosingStockValue"},
        };
        for (Object[] row : table) {
            assertTrue((String) row[0], bound(s, (String) row[0], (Object[]) row[1], ((String) row[2]).split(",")) > 0);
        }
        Object[] sizes = new Object[18];
        java.util.Arrays.fill(sizes, "");
        sizes[0] = "9800000001";
        sizes[1] = "1";
        sizes[17] = "DEMO-DEVICE-1";
        Object[][] updates = {
                {SqlServerQuery.InsertBilty(), new Object[]{"BU-9", "T-909", "20-06-2026", "101", "ALPHA TEXTILES", "Mill Road", "1", "FAST ROADWAYS", "90", "Shirts", "DEMO-DEVICE-1"}},
                {SqlServerQuery.SettleBilty(), new Object[]{"PB-1", "21-06-2026", "Cash", "T-909"}},
                {SqlServerQuery.InsertCustomerBodySize(), sizes},
                {SqlServerQuery.InsertFashionProduct(), new Object[]{"1", "1", "1", "Cotton", "DEMO-DEVICE-1", "sh101.jpg"}},
                {SqlServerQuery.UpdateBarcodeImage(), new Object[]{"B1001.jpg", "B1001"}},
                {SqlServerQuery.insertSaleBillToken(), new Object[]{9, 799.0, "9800000001", "DEMO-DEVICE-1"}},
                {SqlServerQuery.insertSaleBillTokenItem(), new Object[]{9, 1.0, "B1001", 799.0, 700.0, "SM1", "1", 700.0}},
        };
        for (Object[] row : updates) {
            assertEquals((String) row[0], 1, bound(s, (String) row[0], (Object[]) row[1]));
        }
        assertEquals(1, bound(s, SqlServerQuery.GetFashionProducts(), new Object[]{"DEMO-DEVICE-1"},
                "ITEMNO,MGNAME,SGNAME,INAME,Item_Detail,EntryDateTime,ImageName".split(",")));
        // the other tests here sum the demo vouchers
        try (Connection c = open(s); Statement st = c.createStatement()) {
            st.executeUpdate("delete from trvchr where doctype = 'TKN' and docno = 9");
            st.executeUpdate("delete from trinvdt where doctype = 'TKN' and docno = 9");
        }
    }
}
