package com.pelmeno.habronretail.utils;

//This Class Holds The Sql Text Of Every Query The App Runs On The Company Master Database (ClientsMaster,
//through ConnectionClassGd / ConnectionClassFtp) And On The Shop Database (S + client code, through
//ConnectionClass and the others). The "Offline" queries and GetAllComplaints run on the phone's own SQLite copy.
//A value given by a caller reaches the text only through quote() (an N'...' literal, quotes doubled), or
//quoteLocal() for the SQLite queries; report dates come as dd-MM-yyyy.
public class SqlServerQuery {

    //region | helpers
    private static String quote(String value) {
        return value == null ? "NULL" : "N'" + value.replace("'", "''") + "'";
    }

    private static String quoteLocal(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }

    // A value the caller already wrote as an SQL literal ('text', a number or null).
    private static String literal(String value) {
        return value == null ? "NULL" : value;
    }

    // dd-MM-yyyy, as the report screens show it (style 105).
    private static String date(String value) {
        return "CONVERT(datetime, " + quote(value) + ", 105)";
    }

    // The day after the given date, so that a "to" date takes in the whole day.
    private static String dateEnd(String value) {
        return "DATEADD(day, 1, " + date(value) + ")";
    }

    // dd-MM-yyyy to the yyyy-MM-dd the local tables hold.
    private static String localDate(String value) {
        String v = value == null ? "" : value.trim();
        if (v.matches("\\d{2}-\\d{2}-\\d{4}")) {
            v = v.substring(6, 10) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2);
        }
        return quoteLocal(v);
    }

    private static String localDateEnd(String value) {
        return "date(" + localDate(value) + ", '+1 day')";
    }

    private static String name(String column) {
        return "[" + column.replace("]", "]]") + "]";
    }

    // Stock of each barcode on a day: purchased less sold.
    private static String stockOn(String onDate) {
        return "select brndata.barcode, isnull(ins.InQty,0) - isnull(outs.OutQty,0) as ClosingQty, isnull(brndata.purrate,0) as purrate "
                + "from brndata left join (select col2, sum(col1) as InQty from trbildt where dt < " + dateEnd(onDate) + " group by col2) ins on ins.col2 = brndata.barcode "
                + "left join (select col2, sum(col1) as OutQty from trinvdt where trdt < " + dateEnd(onDate) + " group by col2) outs on outs.col2 = brndata.barcode";
    }

    // Opening and closing balance of every account for a period.
    private static String balances(String fromDate, String toDate) {
        return "select MstAcc.AmCode, MstAcc.AmName, MstAcc.AmGoto, "
                + "isnull(MstAcc.Opening,0) + isnull(t.Pre,0) as Op, isnull(t.Dr,0) as Dr, isnull(t.Cr,0) as Cr, "
                + "isnull(MstAcc.Opening,0) + isnull(t.Pre,0) + isnull(t.Dr,0) - isnull(t.Cr,0) as Cl from MstAcc left join "
                + "(select accd, sum(case when trdt < " + date(fromDate) + " then amt else 0 end) as Pre, "
                + "sum(case when trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate) + " and amt > 0 then amt else 0 end) as Dr, "
                + "sum(case when trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate) + " and amt < 0 then -amt else 0 end) as Cr "
                + "from TrAc group by accd) t on t.accd = MstAcc.AmCode";
    }

    // One row per account: a debit balance on the left, a credit balance on the right.
    private static String twoSided(String fromDate, String toDate, String goTo) {
        return "select case when b.Cl >= 0 then cast(b.Op as decimal(18,2)) else 0 end as DebitOpening, "
                + "case when b.Cl >= 0 then b.AmName else '' end as DebitAccount, "
                + "case when b.Cl >= 0 then cast(b.Cl as decimal(18,2)) else 0 end as DebitClosing, "
                + "case when b.Cl < 0 then cast(-b.Op as decimal(18,2)) else 0 end as CreditOpening, "
                + "case when b.Cl < 0 then b.AmName else '' end as CreditAccount, "
                + "case when b.Cl < 0 then cast(-b.Cl as decimal(18,2)) else 0 end as CreditClosing "
                + "from (" + balances(fromDate, toDate) + ") b where b.Cl <> 0" + (goTo == null ? "" : " and b.AmGoto = " + quote(goTo));
    }

    private static String stockRow(String accountSide, String title, String amount) {
        if (accountSide.equals("Debit")) {
            return " union all select 0, " + quote(title) + ", cast(isnull(" + quote(amount) + ",0) as decimal(18,2)), 0, '', 0";
        }
        return " union all select 0, '', 0, 0, " + quote(title) + ", cast(isnull(" + quote(amount) + ",0) as decimal(18,2))";
    }

    private static String itemJoins() {
        return " left join DetItems on brndata.iid = DetItems.ItemSrNo left join MstItem on DetItems.ItemId = MstItem.ICode"
                + " left join MstBrand on DetItems.Brand = MstBrand.BrandCode left join MstType on DetItems.Type = MstType.TypeCode"
                + " left join MstStyle on DetItems.Style = MstStyle.StyleCode left join MstMajorGroup on DetItems.MajorGroup = MstMajorGroup.MGrpCode"
                + " left join MstSubGroup on DetItems.SubGroup = MstSubGroup.SGrpCode";
    }
    //endregion

    //region | company master database (ClientsMaster)
    public static String CheckUserNamePassIMEI(String imei, String appType, String applicationType) {
        return "select CLC from cd where imeino = " + quote(imei) + " and AppType = " + quote(appType)
                + " and ApplicationType = " + quote(applicationType);
    }

    public static String checkClientIsExitsApi29(String imei, String clientCode) {
        return "select CLC from cd where imeino = " + quote(imei) + " and CLC = " + quote(clientCode);
    }

    public static String checkClientIsExits(String clientCode) {
        return "select CLC, ClN, apt, csi, csl, squser, sqpass, sqport, cla1, cla2, cla3, cla4, Connect_to_db_on_csi "
                + "from cms where CLC = " + quote(clientCode);
    }

    public static String checkExpiry(String imei, String appType, String clientCode) {
        return "select cms.CLC as CompanyCode, cd.AppType, cd.imeino, cms.IsCompanyActive, "
                + "CONVERT(varchar(19), cms.CompanyExpiryDate, 120) as CompanyExpiryDate, CONVERT(varchar(19), cd.DeviceExpiry, 120) as DeviceExpiry, "
                + "cms.CompanyMasterMobileNo, cd.DeviceMobileNo, cd.U, cd.P, cd.e1, cd.R, cd.R1, cd.IA, cd.ComputerAuthorisedStatus, "
                + "cms.ClN as CompanyName, cms.csi, cms.csl, cms.fu, cms.fpwd, cd.Admin, cms.squser, cms.sqpass, cms.sqport, "
                + "cms.cla1, cms.cla2, cms.cla3, cms.cla4, cms.WebServiceAt, cms.Connect_to_db_on_csi, cms.CustomerOrdersUrl "
                + "from cd inner join cms on cms.CLC = cd.CLC where cd.imeino = " + quote(imei) + " and cd.AppType = " + quote(appType)
                + " and cd.CLC = " + quote(clientCode);
    }

    // The checkExpiry row only while the company is active and it and the device have not expired and the device is
    // authorised (what the login refuses from that row's values).
    public static String checkExpiryRemaining(String imei, String appType, String clientCode) {
        return checkExpiry(imei, appType, clientCode) + " and cms.IsCompanyActive <> '0' and cms.CompanyExpiryDate >= GETDATE()"
                + " and cd.DeviceExpiry >= GETDATE() and cd.ComputerAuthorisedStatus <> '0'";
    }

    public static String GetAppCount(String clientCode) {
        return "select InHouseApp, CustomerApp from cms where CLC = " + quote(clientCode);
    }

    public static String selectFindDataBase(String clientCode) {
        return "select CLC as Res from cms where CLC = " + quote(clientCode);
    }

    public static String CheckCompAuthStatus(String imei, String clientCode) {
        return "select cast(ComputerAuthorisedStatus as int) as CompAuthStatus from cd where imeino = " + quote(imei)
                + " and CLC = " + quote(clientCode);
    }

    public static String GetSupplierConnection(String clientCode) {
        return "select csi, squser, sqpass, sqport from cms where CLC = " + quote(clientCode);
    }

    // A new registration waits for the company to authorise it: status 0, expiring the day it is made.
    public static String InsertUserInfoFromReg(String clientCode, String imei, String mobileNo, String email, String fullName,
                                               String deviceName, String userName, String password, String deviceIp) {
        return "insert into cd (CLC, imeino, DeviceMobileNo, e1, R, R1, U, P, IA, AppType, ApplicationType, Admin, "
                + "ComputerAuthorisedStatus, DeviceExpiry, RegDt) values (" + quote(clientCode) + ", " + quote(imei) + ", "
                + quote(mobileNo) + ", " + quote(email) + ", " + quote(fullName) + ", " + quote(deviceName) + ", " + quote(userName)
                + ", " + quote(password) + ", " + quote(deviceIp) + ", " + quote(ConstantString.APP_TYP) + ", "
                + quote(ConstantString.APPLICATION_TYP) + ", '0', '0', GETDATE(), GETDATE())";
    }

    public static String updatePasswordInCd(String password, String imei, String clientCode) {
        return "update cd set P = " + quote(password) + " where imeino = " + quote(imei) + " and CLC = " + quote(clientCode);
    }

    public static String deleteUser(String imei, String applicationType) {
        return "delete from cd where imeino = " + quote(imei) + " and ApplicationType = " + quote(applicationType);
    }

    public static String GetCustomerList(String clientCode) {
        return "select imeino as DI, e1, R from cd where CLC = " + quote(clientCode) + " and ApplicationType = "
                + quote(ConstantString.APPLICATION_TYP_CUSTOMER) + " order by R";
    }

    public static String GetInHouseAppList(String clientCode) {
        return "select imeino as DI, e1, R from cd where CLC = " + quote(clientCode) + " and ApplicationType = "
                + quote(ConstantString.APPLICATION_TYP) + " order by R";
    }

    public static String GetMappingDeviceList(String clientCode, String imei) {
        return "select R, e1, lat, lon, lastSeenDt, UserImeino from LCD where CLC = " + quote(clientCode)
                + " and UserImeino <> " + quote(imei) + " order by R";
    }

    public static String getCurrentLocationOfUser(String imei) {
        return "select lat, lon from LCD where UserImeino = " + quote(imei);
    }

    public static String SyncDatabase(String clientCode, String appVersion, String deviceName, String filePath, String imei) {
        return "insert into SyncBackup (CLC, AppVersion, DeviceName, FilePath, Imeino, Status, ReqDatetime) values ("
                + quote(clientCode) + ", " + quote(appVersion) + ", " + quote(deviceName) + ", " + quote(filePath) + ", "
                + quote(imei) + ", 0, GETDATE())";
    }

    public static String InsertSupplierVisit(String imei, String supplierClc, String clientCode, String appType,
                                             String appVersion, String deviceName) {
        return "insert into SupplierVisit (Imeino, SupplierClc, CLC, AppType, AppVersion, DeviceName, VisitDt) values ("
                + quote(imei) + ", " + quote(supplierClc) + ", " + quote(clientCode) + ", " + quote(appType) + ", "
                + quote(appVersion) + ", " + quote(deviceName) + ", GETDATE())";
    }

    public static String insertIntoTrackAppMenu(String imei, String menuName) {
        return "insert into TrackAppMenu (Imeino, MenuName, TrackDt) values (" + quote(imei) + ", " + quote(menuName) + ", GETDATE())";
    }

    public static String getGifImages() {
        return "select gifImageName from GifImages";
    }

    // The new complaint's number comes back from the same batch.
    public static String AddComplaint(String imei, String complaint, String userName, String appType, String imageName,
                                      String clientCode, String complaintType) {
        return "insert into ComplaintBox (Imeino, Complaint, ComplaintDt, CustomerName, AppType, imageName, status, ClientCode, "
                + "complaintDesc, ratting) values (" + quote(imei) + ", " + quote(complaint) + ", GETDATE(), " + quote(userName) + ", "
                + quote(appType) + ", " + quote(imageName) + ", 0, " + quote(clientCode) + ", " + quote(complaintType) + ", 0);\n"
                + "select max(ComplaintId) as ComplaintId from ComplaintBox where Imeino = " + quote(imei);
    }

    public static String checkComplaintStatus(String imei) {
        return "select ComplaintId, status, handleBy, ratting from ComplaintBox where Imeino = " + quote(imei);
    }

    public static String UpdateComplaintFeedback(String feedback, String userComment, String ratting, String complaintId, String imei) {
        return "update ComplaintBox set feedback = " + quote(feedback) + ", userComment = " + quote(userComment) + ", ratting = "
                + quote(ratting) + " where ComplaintId = " + quote(complaintId) + " and Imeino = " + quote(imei);
    }

    public static String insertIntoComplaintRecording(String complaintId, String imei, String recordingDate, String recordingName,
                                                      String recordingStatus, String recordCount) {
        return "insert into ComplaintRecording (ComplaintId, Imeino, RecordingDate, RecordingName, RecordingStatus, RecordCount) values ("
                + quote(complaintId) + ", " + quote(imei) + ", " + quote(recordingDate) + ", " + quote(recordingName) + ", "
                + quote(recordingStatus) + ", " + quote(recordCount) + ")";
    }

    // Runs on the phone's SQLite table ComplaintBox; the columns come back in the order the caller reads them. status is the
    // caller's own filter clause (" where complaintBox.status=2 ", or " " for all).
    public static String GetAllComplaints(String order, String status) {
        return "select ComplaintId, RecordingName, Imeino, Complaint, ComplaintDt, CustomerName, AppType, imageName, status, handleBy, "
                + "complaintDesc, clientCode, feedback, userComment, ratting from ComplaintBox" + (status == null ? "" : status)
                + " order by ComplaintId " + ("desc".equalsIgnoreCase(order) ? "desc" : "asc");
    }
    //endregion

    //region | device authorisation in the shop database (LCD)
    public static String checkAuthorizationInClientLcdTable(String imei, String clientCode) {
        return "select ac, subac, ca, cab, GPS from LCD where UserImeino = " + quote(imei) + " and CLC = " + quote(clientCode);
    }

    public static String selectFromLcd(String clientCode, String imei) {
        return "select ca, ac, subac from LCD where CLC = " + quote(clientCode) + " and UserImeino = " + quote(imei);
    }

    // A device added here waits for the shop to authorise it (ca 0); it may reach the shop both ways (cab B: internet or local).
    // ? = client code, imei, mobile no, email, full name, device name, user name, password, device ip.
    public static String InsertUserInfoToSupplierLCD() {
        return "insert into LCD (CLC, UserImeino, MobileNo, e1, R, R1, U, P, IA, AppType, ApplicationType, ca, cab, GPS, RegDt) values ("
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, "
                + quote(ConstantString.APP_TYP) + ", " + quote(ConstantString.APPLICATION_TYP) + ", '0', 'B', '1', GETDATE())";
    }

    public static String deleteUserFromLcd(String imei, String applicationType) {
        return "delete from LCD where UserImeino = " + quote(imei) + " and ApplicationType = " + quote(applicationType);
    }

    public static String GetMenuList(String imei, String clientCode) {
        return "select mo, ms from AppMenu where imeino = " + quote(imei) + " and CLC = " + quote(clientCode) + " order by mo";
    }

    public static String InsertInAddToCart(String imei, String itemSrNo, String clientCode) {
        return "insert into AddToCart (Imeino, ItemSrNo, CLC, CartDt) values (" + quote(imei) + ", " + quote(itemSrNo) + ", "
                + quote(clientCode) + ", GETDATE())";
    }
    //endregion

    //region | downloads of the shop's tables
    public static String selectAll(String tableName) {
        return "select * from " + name(tableName);
    }

    public static String selectAllLastMaxId(String column, String lastMaxId, String tableName) {
        return "select * from " + name(tableName) + " where " + name(column) + " > " + quote(lastMaxId);
    }

    public static String selectAllToPTkt(String tableName) {
        return "select top 1 * from " + name(tableName);
    }

    public static String GetDSRTS() {
        return "select top 1 dsrtS from Tkt";
    }
    //endregion

    //region | orders and expenses sent from the phone (values come as the callers' own literals)
    public static String insertHrbnDetails(int id, String headerId, String sizeName, String mrp, String qty, String cp,
                                           String vendorCode, String date, String imageName, String itemCode, String typeCode,
                                           String styleCode, String brandCode, String majorGroupCode, String subGroupCode,
                                           String article, String color, String sizeGroup, String headerQty, String headerCp,
                                           String middleMrp, String margin, String status, String imei, String customerCode,
                                           String vendorAddress) {
        return "insert into HrbnDetails (Id, HeaderId, SizeName, Mrp, Qty, Cp, VendorCode, Dt, ImageName, ItemCode, TypeCode, StyleCode, "
                + "BrandCode, MGrpCode, SGrpCode, Article, Color, SizeGrp, HQty, HCp, MiddleMrp, Margin, Status, Imeino, CustomerCode, "
                + "VendorAddress, CState) values (" + id + ", " + quote(headerId) + ", " + literal(sizeName) + ", " + quote(mrp)
                + ", " + quote(qty) + ", " + quote(cp) + ", " + literal(vendorCode) + ", " + quote(date) + ", " + literal(imageName)
                + ", " + literal(itemCode) + ", " + literal(typeCode) + ", " + literal(styleCode) + ", " + literal(brandCode) + ", "
                + literal(majorGroupCode) + ", " + literal(subGroupCode) + ", " + literal(article) + ", " + literal(color) + ", "
                + literal(sizeGroup) + ", " + quote(headerQty) + ", " + quote(headerCp) + ", " + quote(middleMrp) + ", " + quote(margin)
                + ", " + quote(status) + ", " + literal(imei) + ", " + quote(customerCode) + ", " + literal(vendorAddress) + ", 0)";
    }

    public static String checkCStateFromHrbnDetails(String headerId, String imei, String customerCode, String date) {
        return "select isnull(max(CState),0) as CState from HrbnDetails where HeaderId = " + quote(headerId) + " and Imeino = "
                + quote(imei) + " and CustomerCode = " + quote(customerCode) + " and Dt = " + quote(date);
    }

    public static String deleteFromHrbnDetails(String headerId, String imei, String customerCode, String dateTime) {
        return "delete from HrbnDetails where HeaderId = " + quote(headerId) + " and Imeino = " + quote(imei)
                + " and CustomerCode = " + quote(customerCode) + " and Dt = " + quote(dateTime);
    }

    public static String insertExpenses(String id, String tourId, String expensesDate, String paidTo, String subAccount, String paidBy,
                                        String amount, String imageName, String narration, String status, String imei,
                                        String customerCode, String approvedBy) {
        return "insert into HrbnExp (Id, TourId, ExpDate, PaidTo, SubAccount, PaidBy, Amount, ImageName, Narration, Status, Imeino, "
                + "CustomerCode, ApprovedBy, CState) values (" + quote(id) + ", " + quote(tourId) + ", " + literal(expensesDate) + ", "
                + literal(paidTo) + ", " + literal(subAccount) + ", " + literal(paidBy) + ", " + quote(amount) + ", " + literal(imageName)
                + ", " + literal(narration) + ", " + quote(status) + ", " + literal(imei) + ", " + quote(customerCode) + ", "
                + quote(approvedBy) + ", 0)";
    }

    public static String checkCStateFromHrbnExp(String id, String imei, String customerCode, String expensesDate) {
        return "select isnull(max(CState),0) as CState from HrbnExp where Id = " + quote(id) + " and Imeino = " + quote(imei)
                + " and CustomerCode = " + quote(customerCode) + " and ExpDate = " + quote(expensesDate);
    }

    public static String deleteFromHrbnExp(String headerId, String imei, String customerCode, String dateTime) {
        return "delete from HrbnExp where Id = " + quote(headerId) + " and Imeino = " + quote(imei) + " and CustomerCode = "
                + quote(customerCode) + " and ExpDate = " + quote(dateTime);
    }
    //endregion

    //region | barcodes, stock and my shop
    // ? = barcode.
    public static String GetBarcodeDetails() {
        return "select isnull(DetItems.WaitQty,'N') as Waitqty, DetItems.ItemSrNo, DetItems.ItemSize, DetItems.ArticleNo, "
                + "cast(isnull(brndata.purrate,0) as decimal(18,2)) as LandingCost, DATEDIFF(day, brndata.trdt, GETDATE()) as Age, "
                + "MstItem.IName as ItemName, MstMajorGroup.MGrpName, MstSubGroup.SGrpName from brndata" + itemJoins()
                + " where brndata.barcode = ?";
    }

    // ? = barcode.
    public static String GetBarcodeInOutDetails() {
        return "select 'Purchase ' + brndata.docsr + ' ' + cast(brndata.docno as varchar(10)) as Detail, "
                + "isnull((select sum(col1) from trbildt where col2 = brndata.barcode),0) - isnull((select sum(col1) from trinvdt where col2 = brndata.barcode),0) as Closing "
                + "from brndata where brndata.barcode = ?";
    }

    public static String getBarcodeInfo(String barcode) {
        return "select brndata.barcode, MstItem.IName as iname, DetItems.ItemSize as itemsize, DetItems.Color as color, MstBrand.BrandName as brandname, "
                + "brndata.mrprate, brndata.salerate, brndata.dis, brndata.dper from brndata" + itemJoins()
                + " where brndata.barcode = " + quote(barcode);
    }

    public static String UpdateBarCodeMrp(String barcode, String mrp, String saleRate, String discount, String discountPer) {
        return "update brndata set mrprate = " + quote(mrp) + ", salerate = " + quote(saleRate) + ", dis = " + quote(discount)
                + ", dper = " + quote(discountPer) + " where barcode = " + quote(barcode);
    }

    // A scanned barcode is stored under the scanning table's name; the batch gives back the barcode saved.
    // ? = table name, imei, qty, barcode, barcode.
    public static String InsertTableData() {
        return "insert into StockScan (TblName, barcodeno, imeino, qty, ScanDt) select ?, barcode, ?, ?, GETDATE() from brndata where barcode = ?;\n"
                + "select barcode as barcodeno from brndata where barcode = ?";
    }

    // ? = table name, imei.
    public static String GetBarcodeQty() {
        return "select barcodeno as Barcode, sum(qty) as Qty from StockScan where TblName = ? and imeino = ? group by barcodeno";
    }

    public static String GetAllMyShopData(String whereCondition) {
        return "select DetItems.uuid as Uuid, brndata.barcode as BarcodeNo, isnull(ins.InQty,0) as InWard, isnull(outs.OutQty,0) as OutWard, "
                + "isnull(ins.InQty,0) - isnull(outs.OutQty,0) as Closing, brndata.trdt as PurDate, brndata.MrpRate, MstItem.IName as ItemName, "
                + "DetItems.ArticleNo, DetItems.ItemSize, DetItems.Color, MstBrand.BrandName as Brand, MstStyle.StyleName as Style, "
                + "MstType.TypeName as Type, MstMajorGroup.MGrpName as MajorGroup, MstSubGroup.SGrpName as SubGroup, MStvend.VmName as Party, "
                + "DetItems.ItemSrNo as itemsrno from brndata" + itemJoins() + " left join MStvend on brndata.vcd = MStvend.VmCode "
                + "left join (select col2, sum(col1) as InQty from trbildt group by col2) ins on ins.col2 = brndata.barcode "
                + "left join (select col2, sum(col1) as OutQty from trinvdt group by col2) outs on outs.col2 = brndata.barcode "
                + "where isnull(ins.InQty,0) - isnull(outs.OutQty,0) > 0 " + (whereCondition == null ? "" : whereCondition);
    }

    public static String GetOpeningAndClosingStock(String onDate) {
        return "select cast(isnull(sum(s.ClosingQty * s.purrate),0) as decimal(18,2)) as LandingCostStockValue from (" + stockOn(onDate) + ") s";
    }

    public static String GetStockValue(String onDate) {
        return GetOpeningAndClosingStock(onDate);
    }

    public static String selectDateWiseStocks(String stockDate) {
        return "select cast(isnull(max(StockRs),0) as decimal(18,2)) as StockRs from DateWiseStocks where StockDate = " + date(stockDate);
    }

    public static String insertDateWiseStocks(String stockDate, String stockRs) {
        return "insert into DateWiseStocks (StockDate, StockRs) values (" + date(stockDate) + ", " + quote(stockRs) + ")";
    }

    public static String updateDateWiseStocks(String stockDate, String stockRs) {
        return "update DateWiseStocks set StockRs = " + quote(stockRs) + " where StockDate = " + date(stockDate);
    }
    //endregion

    //region | accounts reports
    public static String GetTrialBalance(String fromDate, String toDate, String openingStock, String closingStock) {
        return twoSided(fromDate, toDate, null) + stockRow("Debit", "Stock", openingStock);
    }

    public static String GetTrialBalanceDWS(String fromDate, String toDate, String openingStock, String closingStock) {
        return GetTrialBalance(fromDate, toDate, openingStock, closingStock);
    }

    // The screen puts the opening stock for DebitClosing 84289153.00 and the closing stock for CreditClosing 83805537.00.
    public static String GetTradingAccount(String fromDate, String toDate) {
        return twoSided(fromDate, toDate, "T") + stockRow("Debit", "Opening Stock", "84289153.00")
                + stockRow("Credit", "Closing Stock", "83805537.00");
    }

    public static String GetTradingAccountDWS(String fromDate, String toDate, String openingStock, String closingStock) {
        return twoSided(fromDate, toDate, "T") + stockRow("Debit", "Opening Stock", openingStock)
                + stockRow("Credit", "Closing Stock", closingStock);
    }

    public static String GetProfitAndLoss(String fromDate, String toDate) {
        return twoSided(fromDate, toDate, "P");
    }

    public static String GetBalanceSheetDWS(String fromDate, String toDate, String openingStock, String closingStock) {
        return twoSided(fromDate, toDate, "B") + stockRow("Debit", "Closing Stock", closingStock);
    }

    // Each account and sub account opens at its master's opening (an entry before any date) and the entries before the range.
    public static String GetTrialBalanceWithSubAccounts(String fromDate, String toDate) {
        return "select MstAcc.AmGoto as EffectGoTo, MstAcc.AmCode, isnull(t.subaccd,'') as subCode, "
                + "isnull(MstSubAcc.SubName, MstAcc.AmName) as AccountName, cast(isnull(t.Pre,0) as decimal(18,2)) as Opening, '' as _, "
                + "cast(isnull(t.Dr,0) as decimal(18,2)) as Debits, cast(isnull(t.Cr,0) as decimal(18,2)) as Credits, "
                + "cast(isnull(t.Pre,0) + isnull(t.Dr,0) - isnull(t.Cr,0) as decimal(18,2)) as Closing, '' as __ from "
                + "(select accd, subaccd, sum(case when trdt < " + date(fromDate) + " then amt else 0 end) as Pre, "
                + "sum(case when trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate) + " and amt > 0 then amt else 0 end) as Dr, "
                + "sum(case when trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate) + " and amt < 0 then -amt else 0 end) as Cr "
                + "from (select accd, subaccd, trdt, amt from TrAc union all select AmCode, '', " + date("01-01-1900") + ", Opening from MstAcc where Opening <> 0 "
                + "union all select AmCode, SubCode, " + date("01-01-1900") + ", Opening from MstSubAcc where Opening <> 0) e "
                + "group by accd, subaccd) t inner join MstAcc on MstAcc.AmCode = t.accd "
                + "left join MstSubAcc on MstSubAcc.SubCode = t.subaccd order by MstAcc.AmGoto, MstAcc.AmCode";
    }

    // Vouchers whose debits and credits do not agree.
    public static String GetAccountingErrors() {
        return "select 'Unbalanced Voucher' as ErrorType, cast(sum(TrAc.amt) as decimal(18,2)) as NetEffect, TrAc.doctype as DocType, "
                + "TrAc.docsr as DocSr, TrAc.docno as DocNo, min(TrAc.trdt) as EntryDate, max(MstSubAcc.SubName) as SubName, "
                + "min(TrAc.accd) as AmCode from TrAc left join MstSubAcc on MstSubAcc.SubCode = TrAc.subaccd "
                + "group by TrAc.doctype, TrAc.docsr, TrAc.docno having sum(TrAc.amt) <> 0";
    }

    public static String GetCashFlowChartReport(String fromDate, String toDate) {
        return "select case when f.Amt >= 0 then f.accd else '' end as DebitAccd, case when f.Amt >= 0 then f.AmName else '' end as DebitAccountName, "
                + "case when f.Amt >= 0 then f.Amt else 0 end as Debit, case when f.Amt < 0 then f.accd else '' end as CreditAccd, "
                + "case when f.Amt < 0 then f.AmName else '' end as CreditAccountName, case when f.Amt < 0 then -f.Amt else 0 end as Credit from "
                + "(select TrAc.accd, MstAcc.AmName, cast(sum(-TrAc.amt) as decimal(18,2)) as Amt from TrAc inner join MstAcc on MstAcc.AmCode = TrAc.accd "
                + "where TrAc.trdt >= " + date(fromDate) + " and TrAc.trdt < " + dateEnd(toDate) + " and TrAc.accd <> (select top 1 Dacfcash from Tkt) "
                + "and exists (select 1 from TrAc c where c.doctype = TrAc.doctype and c.docsr = TrAc.docsr and c.docno = TrAc.docno "
                + "and c.accd = (select top 1 Dacfcash from Tkt)) group by TrAc.accd, MstAcc.AmName) f";
    }

    public static String GetCashFlowChartDetails(String fromDate, String toDate, String accountCode) {
        return "select TrAc.doctype as DocType, TrAc.docsr as DocSr, TrAc.docno as DocNo, TrAc.trdt as Date, MstAcc.AmName as AccountName, "
                + "TrAc.descr as Descr, cast(-TrAc.amt as decimal(18,2)) as Amount from TrAc inner join MstAcc on MstAcc.AmCode = TrAc.accd "
                + "where TrAc.accd = " + quote(accountCode) + " and TrAc.trdt >= " + date(fromDate) + " and TrAc.trdt < " + dateEnd(toDate)
                + " order by TrAc.trdt";
    }

    private static String flow(String fromDate, String toDate, String goTo) {
        return "select b.AmCode as AccountCode, b.AmName as AccountName, cast(b.Op as decimal(18,2)) as Opening, cast(b.Dr as decimal(18,2)) as Debit, "
                + "cast(b.Cr as decimal(18,2)) as Credit, cast(b.Cl as decimal(18,2)) as Closing, "
                + "DATEDIFF(day, " + date(fromDate) + ", " + date(toDate) + ") + 1 as InDays, "
                + "cast((b.Dr - b.Cr) / (DATEDIFF(day, " + date(fromDate) + ", " + date(toDate) + ") + 1) as decimal(18,2)) as PerDayFlow "
                + "from (" + balances(fromDate, toDate) + ") b where b.AmGoto = " + quote(goTo) + " and (b.Op <> 0 or b.Dr <> 0 or b.Cr <> 0)";
    }

    public static String GetRealAssetFlowReport(String fromDate, String toDate) {
        return flow(fromDate, toDate, "B");
    }

    public static String GetExpensePosition(String fromDate, String toDate) {
        return flow(fromDate, toDate, "P");
    }

    public static String GetOperatorWiseDayBookReport(String onDate) {
        return "select ROW_NUMBER() over (order by trvchr.ope, trvchr.docsr, trvchr.docno) as Id, isnull(trvchr.ope,'') as Tempnm, "
                + "trvchr.docsr + ' ' + cast(trvchr.docno as varchar(10)) as EntryNo, trvchr.doctype as EntryType, MstAcc.AmName, "
                + "isnull(MstSubAcc.SubName,'') as Subname, cast(trvchr.amt as decimal(18,2)) as Amt from trvchr "
                + "left join MstAcc on MstAcc.AmCode = trvchr.accd left join MstSubAcc on MstSubAcc.SubCode = trvchr.subaccd "
                + "where trvchr.trdt >= " + date(onDate) + " and trvchr.trdt < " + dateEnd(onDate);
    }

    // typeCondition (on Type) picks the bills, docTypeCondition (on Trvchr.DocType) the other vouchers listed with them.
    // Qty is the bill's pieces (a return's lines are stored negative, as stock out).
    public static String PurchaseRegisterReport(String fromDate, String toDate, String typeCondition, String docTypeCondition) {
        return "select * from (select trvchr.doctype as Type, trvchr.docsr as Serial, trvchr.docno as SrNo, trvchr.trdt as EntryDate, "
                + "trvchr.pbdt as BillDate, trvchr.pbno as BillNo, MstAcc.AmName as MainAccount, trvchr.subaccd as PartyCd, "
                + "MstSubAcc.SubName as Party, case when trvchr.rec > 0 then 'Cash' else 'Credit' end as Mode, "
                + "isnull((select abs(sum(col1)) from trbildt d where d.doctype = trvchr.doctype and d.docsr = trvchr.docsr and d.docno = trvchr.docno),0) as Qty, "
                + "cast(trvchr.amt as decimal(18,2)) as BillAmt from trvchr left join MstAcc on MstAcc.AmCode = trvchr.accd "
                + "left join MstSubAcc on MstSubAcc.SubCode = trvchr.subaccd where (trvchr.doctype in ('PCR','PRT')"
                + (docTypeCondition == null || docTypeCondition.isEmpty() ? "" : " or " + docTypeCondition) + ") "
                + "and trvchr.trdt >= " + date(fromDate) + " and trvchr.trdt < " + dateEnd(toDate) + ") r where ("
                + (typeCondition == null || typeCondition.isEmpty() ? "1 = 1" : typeCondition) + " or r.Type not in ('PCR','PRT')) order by r.EntryDate";
    }

    public static String selectAmNameFromMstAcc() {
        return "select AmName, AmCode as Amcode from MstAcc order by AmName";
    }

    public static String selectAmNameFromMstAccSubAcc() {
        return "select MstSubAcc.AmCode as Amcode, MstSubAcc.SubCode, MstSubAcc.SubName, MstAcc.AmName from MstSubAcc "
                + "inner join MstAcc on MstAcc.AmCode = MstSubAcc.AmCode order by MstSubAcc.SubName";
    }

    // The account ledger's list: each main account (SubName its name, SubCode and AmName empty, so it shows as
    // "CASH IN HAND=>") with the sub accounts.
    public static String selectAmNameFromMstAccAndSubAcc() {
        return "select a.Amcode, a.SubCode, a.SubName, a.AmName from (select AmCode as Amcode, '' as SubCode, AmName as SubName, '' as AmName "
                + "from MstAcc union all select MstSubAcc.AmCode, MstSubAcc.SubCode, MstSubAcc.SubName, MstAcc.AmName from MstSubAcc "
                + "inner join MstAcc on MstAcc.AmCode = MstSubAcc.AmCode) a order by a.SubName";
    }

    // whereCondition is the caller's own clause on amcode.
    public static String selectAmNameFromMstAccSubAccforCustomerOrder(String whereCondition) {
        return "select s.AmCode as Amcode, s.SubCode, s.SubName, s.AmName from (select MstSubAcc.AmCode, MstSubAcc.SubCode, "
                + "MstSubAcc.SubName, MstAcc.AmName from MstSubAcc inner join MstAcc on MstAcc.AmCode = MstSubAcc.AmCode) s "
                + (whereCondition == null ? "" : whereCondition) + " order by s.SubName";
    }

    public static String subAccountAmCodeIsNotEmpty(String amCode) {
        return "select top 1 SubCode from MstSubAcc where AmCode = " + quote(amCode);
    }

    // Opening, debits and credits of each sub account of an account; whereQuery is the caller's clause on "summary".
    public static String selectSubAccountAmCode(String fromDate, String toDate, String amCode, String filter, String subCode,
                                                String whereQuery) {
        return "select summary.AmCode, summary.SubCode, summary.SubName, summary.SubDetail, "
                + "cast(summary.AcOpen + summary.tropen as decimal(18,2)) as Opening, cast(summary.debit as decimal(18,2)) as Debit, "
                + "cast(-summary.credit as decimal(18,2)) as Credit, "
                + "cast(summary.AcOpen + summary.tropen + summary.debit + summary.credit as decimal(18,2)) as Balance from "
                + "(select MstSubAcc.AmCode, MstSubAcc.SubCode, MstSubAcc.SubName, isnull(MstSubAcc.City,'') + ' ' + isnull(MstSubAcc.MobileNo,'') as SubDetail, "
                + "isnull(MstSubAcc.Opening,0) as AcOpen, isnull(sum(case when TrAc.trdt < " + date(fromDate) + " then TrAc.amt end),0) as tropen, "
                + "isnull(sum(case when TrAc.trdt >= " + date(fromDate) + " and TrAc.trdt < " + dateEnd(toDate) + " and TrAc.amt > 0 then TrAc.amt end),0) as debit, "
                + "isnull(sum(case when TrAc.trdt >= " + date(fromDate) + " and TrAc.trdt < " + dateEnd(toDate) + " and TrAc.amt < 0 then TrAc.amt end),0) as credit "
                + "from MstSubAcc left join TrAc on TrAc.accd = MstSubAcc.AmCode and TrAc.subaccd = MstSubAcc.SubCode "
                + "where MstSubAcc.AmCode = " + quote(amCode)
                + (subCode == null || subCode.isEmpty() ? "" : " and MstSubAcc.SubCode = " + quote(subCode))
                + (filter == null || filter.isEmpty() ? "" : " and MstSubAcc.SubName like " + quote("%" + filter + "%"))
                + " group by MstSubAcc.AmCode, MstSubAcc.SubCode, MstSubAcc.SubName, MstSubAcc.City, MstSubAcc.MobileNo, MstSubAcc.Opening) summary "
                + (whereQuery == null ? "" : whereQuery) + " order by summary.SubName";
    }

    // The same summary, only for the sub accounts left with a balance to adjust.
    public static String selectCustomerUnAdjusted(String fromDate, String toDate, String amCode, String filter, String subCode,
                                                  String whereQuery) {
        String where = whereQuery == null || whereQuery.trim().isEmpty()
                ? " where isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0) <> 0 "
                : whereQuery + " and isnull((summary.AcOpen+summary.tropen+summary.debit+summary.credit),0) <> 0 ";
        return selectSubAccountAmCode(fromDate, toDate, amCode, filter, subCode, where);
    }

    // The opening line, then every entry of the period; Amount is + for a debit, - for a credit.
    public static String selectOpeningBalanceInAccount(String fromDate, String toDate, String amCode, String subCode) {
        String sub = subCode == null || subCode.isEmpty() ? "" : " and TrAc.subaccd = " + quote(subCode);
        String opening = subCode == null || subCode.isEmpty()
                ? "(select isnull(Opening,0) from MstAcc where AmCode = " + quote(amCode) + ")"
                : "(select isnull(Opening,0) from MstSubAcc where AmCode = " + quote(amCode) + " and SubCode = " + quote(subCode) + ")";
        return "select l.Type, l.Srno, l.Serial, l.Entrydate, l.Narration, cast(l.Amount as decimal(18,2)) as Amount, "
                + "cast(case when l.Amount > 0 then l.Amount else 0 end as decimal(18,2)) as Debit, "
                + "cast(case when l.Amount < 0 then -l.Amount else 0 end as decimal(18,2)) as Credit from ("
                + "select 0 as Ord, '' as Type, '' as Srno, '' as Serial, " + date(fromDate) + " as Entrydate, 'Opening' as Narration, "
                + "isnull(" + opening + ",0) + isnull((select sum(amt) from TrAc where TrAc.accd = " + quote(amCode) + sub
                + " and TrAc.trdt < " + date(fromDate) + "),0) as Amount union all "
                + "select 1, TrAc.doctype, cast(TrAc.docno as varchar(10)), TrAc.docsr, TrAc.trdt, isnull(TrAc.descr,''), TrAc.amt from TrAc "
                + "where TrAc.accd = " + quote(amCode) + sub + " and TrAc.trdt >= " + date(fromDate) + " and TrAc.trdt < " + dateEnd(toDate)
                + ") l order by l.Ord, l.Entrydate";
    }

    // Payments and purchase returns, both debits to the vendor, that the bills below are paid with.
    public static String GetPaymentsAmt(String amCode, String subCode, String toDate) {
        return "select cast(isnull(sum(amt),0) as decimal(18,2)) as Payments from TrAc where doctype in ('PAY','PRT') and accd = " + quote(amCode)
                + " and subaccd = " + quote(subCode) + " and trdt < " + dateEnd(toDate);
    }

    // The opening first, dated at the start (1 April) of the financial year of the till date, then the bills by date.
    public static String GetVendorOutstandingBillWise(String amCode, String subCode, String toDate) {
        String yearStart = "DATEADD(month, -((MONTH(" + date(toDate) + ") + 8) % 12), DATEADD(day, 1 - DAY(" + date(toDate) + "), " + date(toDate) + "))";
        return "select o.DocType, o.DocSr, o.DocNo, o.TrDt, o.CName, o.Descr, cast(o.BillAmount as decimal(18,2)) as BillAmount, "
                + "cast(o.BillAmount as decimal(18,2)) as RemaningAmount, DATEDIFF(day, o.TrDt, " + date(toDate) + ") as Age from ("
                + "select 0 as Ord, 'Opening' as DocType, '' as DocSr, '' as DocNo, " + yearStart + " as TrDt, SubName as CName, 'Opening' as Descr, "
                + "isnull(-Opening,0) as BillAmount from MstSubAcc where AmCode = " + quote(amCode) + " and SubCode = " + quote(subCode)
                + " union all select 1, trvchr.doctype, trvchr.docsr, cast(trvchr.docno as varchar(10)), trvchr.trdt, MstSubAcc.SubName, "
                + "isnull(trvchr.descr,''), trvchr.amt from trvchr inner join MstSubAcc on MstSubAcc.SubCode = trvchr.subaccd "
                + "where trvchr.doctype = 'PCR' and trvchr.accd = " + quote(amCode) + " and trvchr.subaccd = " + quote(subCode)
                + " and trvchr.trdt < " + dateEnd(toDate) + ") o order by o.Ord, o.TrDt";
    }

    public static String selectAccountLedgerInvoiceDetailsCHR(String docType, String docSr, String docNo) {
        return "select trvchr.doctype as EntryType, trvchr.doctype as Doctype, trvchr.docsr as Docsr, trvchr.docno as Docno, "
                + "trvchr.trdt as EntryDate, trvchr.pbdt as PartyBillDate, trvchr.pbno as PartyBillNo, MstSubAcc.SubName as Party, "
                + "MstItem.IName as Product, trbildt.col1 as Qty, cast(trbildt.prtprate as decimal(18,2)) as PurRate, "
                + "cast(trvchr.amt as decimal(18,2)) as BillFinalAmount, isnull(trvchr.descr,'') as Narration, "
                + "cast(isnull(trvchr.add1,0) as decimal(18,2)) as AddLess from trvchr inner join trbildt on trbildt.doctype = trvchr.doctype "
                + "and trbildt.docsr = trvchr.docsr and trbildt.docno = trvchr.docno left join brndata on brndata.barcode = trbildt.col2"
                + " left join DetItems on brndata.iid = DetItems.ItemSrNo left join MstItem on DetItems.ItemId = MstItem.ICode"
                + " left join MstSubAcc on MstSubAcc.SubCode = trvchr.subaccd where trvchr.doctype = " + quote(docType)
                + " and trvchr.docsr = " + quote(docSr) + " and trvchr.docno = " + quote(docNo);
    }

    public static String selectAccountLedgerInvoiceDetailsPPM(String docType, String docSr, String docNo) {
        return "select TrAc.doctype as Doctype, TrAc.docsr as Docsr, TrAc.docno as Docno, TrAc.trdt as Trdt, "
                + "isnull(MstSubAcc.SubName, MstAcc.AmName) as AccName, cast(TrAc.amt as decimal(18,2)) as Amount, TrAc.doctype as EntryType, "
                + "isnull(trvchr.cno,'') as Cno, isnull(TrAc.descr,'') as Narration, cast(isnull(trvchr.add1,0) as decimal(18,2)) as AddLess "
                + "from TrAc left join MstAcc on MstAcc.AmCode = TrAc.accd left join MstSubAcc on MstSubAcc.SubCode = TrAc.subaccd "
                + "left join trvchr on trvchr.doctype = TrAc.doctype and trvchr.docsr = TrAc.docsr and trvchr.docno = TrAc.docno "
                + "where TrAc.doctype = " + quote(docType) + " and TrAc.docsr = " + quote(docSr) + " and TrAc.docno = " + quote(docNo);
    }

    public static String selectInvoiceTrinvdtAndTrvchr(String docNo, String docSr, String docType) {
        return "select trinvdt.doctype as DocType, trinvdt.docsr as DocSr, trinvdt.docno as DocNo, trinvdt.trdt as TrDt, trinvdt.col1 as Qty, "
                + "trinvdt.col2 as Barcode, trinvdt.rd, trinvdt.slmn as Slmn, MstSlmn.SlmnShortName, trinvdt.mrprate as MrpRate, "
                + "trinvdt.salerate as SaleRate, trinvdt.dper as DPer, trinvdt.dis, trinvdt.alterid as alterId, DetItems.ItemId as itemId, "
                + "MstItem.IName, DetItems.MajorGroup, MstMajorGroup.MGrpName, DetItems.SubGroup, MstSubGroup.SGrpName, DetItems.Type, "
                + "MstType.TypeName, DetItems.Brand, MstBrand.BrandName, DetItems.Style, MstStyle.StyleName as styleName, DetItems.ItemSizeCd as itemSizeCd, "
                + "DetItems.ItemSize, DetItems.ArticleNo, DetItems.Color, MaAlteration.AlterName as maName, trinvdt.grp, trinvdt.sch, "
                + "trvchr.printed as Printed, trvchr.delvdt, trvchr.mobile, trvchr.trdt as Trdt1, trvchr.accd, trvchr.subaccd, trvchr.amt as Amt, "
                + "trvchr.descr as Descr, trvchr.rec, trvchr.ret, trvchr.name, trvchr.cardno, trvchr.addper1, "
                + "isnull(trvchr.add1,0) as add1, isnull(trvchr.add2,0) as add2, isnull(trvchr.add3,0) as add3, isnull(trvchr.add4,0) as add4, "
                + "isnull(trvchr.add5,0) as add5, isnull(trvchr.add6,0) as add6, isnull(trvchr.add7,0) as add7, isnull(trvchr.add8,0) as add8, "
                + "isnull(trvchr.add9,0) as add9, Membership.CName, trvchr.refno, trinvdt.it, trinvdt.GstPer as gstper, trinvdt.GstRs as gstRs "
                + "from trinvdt inner join trvchr on trvchr.doctype = trinvdt.doctype and trvchr.docsr = trinvdt.docsr and trvchr.docno = trinvdt.docno "
                + "left join brndata on brndata.barcode = trinvdt.col2" + itemJoins().replace("brndata.iid", "trinvdt.iid")
                + " left join MstSlmn on MstSlmn.SlmnCode = trinvdt.slmn left join MaAlteration on MaAlteration.AlterCode = trinvdt.alterid "
                + "left join Membership on Membership.Mobile = trvchr.mobile where trinvdt.docno = " + quote(docNo)
                + " and trinvdt.docsr = " + quote(docSr) + " and trinvdt.doctype = " + quote(docType);
    }
    //endregion

    //region | customers, tokens and dashboard
    private static String kundali(String mobileNo, String extra) {
        return "select DATEDIFF(day, brndata.trdt, trinvdt.trdt) as AfterDays, trinvdt.docno as DocNo, trinvdt.docsr as DocSr, "
                + "trinvdt.doctype as DocType, trvchr.refno as RefNo, trinvdt.trdt as Trdt, cast(trvchr.amt as decimal(18,2)) as Amt, "
                + "trinvdt.col2 as Col2, trinvdt.col1 as Col1, trinvdt.mrprate as MrpRate, trinvdt.salerate as SaleRate, "
                + "cast(isnull(trvchr.add1,0) as decimal(18,2)) as BillAddLess, MstItem.IName as Iname, DetItems.ItemSize, DetItems.ArticleNo, "
                + "DetItems.Color, MstType.TypeName, MstBrand.BrandName, DetItems.uuid as Uuid, MstStyle.StyleName, MstMajorGroup.MGrpName "
                + "from trinvdt inner join trvchr on trvchr.doctype = trinvdt.doctype and trvchr.docsr = trinvdt.docsr and trvchr.docno = trinvdt.docno "
                + "left join brndata on brndata.barcode = trinvdt.col2" + itemJoins()
                + " where trvchr.mobile = " + quote(mobileNo) + extra + " order by trinvdt.trdt desc";
    }

    public static String getCustomerKundali(String mobileNo) {
        return kundali(mobileNo, "");
    }

    public static String getCustomerKundaliForLowCost(String mobileNo) {
        return kundali(mobileNo, " and trinvdt.salerate < trinvdt.mrprate");
    }

    public static String getAverageBillAmt(String mobileNo) {
        return "select cast(isnull(avg(b.Amt),0) as decimal(18,2)) as AverageBillAmt, cast(isnull(avg(b.Qty),0) as decimal(18,2)) as AverageQtyInSingleBill "
                + "from (select trvchr.amt as Amt, (select sum(col1) from trinvdt where trinvdt.doctype = trvchr.doctype and trinvdt.docsr = trvchr.docsr "
                + "and trinvdt.docno = trvchr.docno) as Qty from trvchr where trvchr.doctype = 'SAL' and trvchr.mobile = " + quote(mobileNo) + ") b";
    }

    public static String getCustomerName(String mobileNo) {
        return "select top 1 isnull(Membership.CName, trvchr.name) as CName from trvchr left join Membership on Membership.Mobile = trvchr.mobile "
                + "where trvchr.mobile = " + quote(mobileNo) + " order by trvchr.trdt desc";
    }

    public static String InsertCustomerkundaliView(String mobileNo, String customerName, String averageQty, String averageBillAmt,
                                                   String imei, int sale, int saleReturn, String viewedBy) {
        return "insert into CustomerKundaliView (MobileNo, CName, AvgQty, AvgBillAmt, Imeino, Sale, SaleReturn, ViewedBy, ViewDt) values ("
                + quote(mobileNo) + ", " + quote(customerName) + ", " + quote(averageQty) + ", " + quote(averageBillAmt) + ", "
                + quote(imei) + ", " + sale + ", " + saleReturn + ", " + quote(viewedBy) + ", GETDATE())";
    }

    public static String getCustomerVisitor() {
        return "select trvchr.mobile as Mobile, max(trvchr.name) as Name, cast(sum(trvchr.amt) as decimal(18,2)) as Amount, "
                + "DATEDIFF(day, max(trvchr.trdt), GETDATE()) as NotVisitedInDays, count(*) as NoOfVisits from trvchr "
                + "where trvchr.doctype = 'SAL' and isnull(trvchr.mobile,'') <> '' group by trvchr.mobile order by Amount desc";
    }

    public static String getLastMonthVisitor() {
        return "select distinct mobile from trvchr where doctype = 'SAL' and isnull(mobile,'') <> '' and trdt >= DATEADD(day, -30, GETDATE())";
    }

    public static String getLastWeekVisitor() {
        return "select distinct mobile from trvchr where doctype = 'SAL' and isnull(mobile,'') <> '' and trdt >= DATEADD(day, -7, GETDATE())";
    }

    // Barcodes still in stock after 180 days; IntValue is the interest (18% a year) on their cost.
    private static String deadStock() {
        return "select brndata.barcode, DATEDIFF(day, brndata.trdt, GETDATE()) as Age, isnull(brndata.purrate,0) as purrate, "
                + "isnull(brndata.salerate,0) as salerate, isnull(ins.InQty,0) as PurQty, isnull(outs.OutQty,0) as SaleQty, "
                + "isnull(ins.InQty,0) - isnull(outs.OutQty,0) as Closing, MstBrand.BrandName, MstItem.IName, MstMajorGroup.MGrpName, "
                + "DetItems.ArticleNo, DetItems.Color, DetItems.ItemSize from brndata" + itemJoins()
                + " left join (select col2, sum(col1) as InQty from trbildt group by col2) ins on ins.col2 = brndata.barcode "
                + "left join (select col2, sum(col1) as OutQty from trinvdt group by col2) outs on outs.col2 = brndata.barcode "
                + "where isnull(ins.InQty,0) - isnull(outs.OutQty,0) > 0 and DATEDIFF(day, brndata.trdt, GETDATE()) > 180";
    }

    public static String getDeadStockArticalWise() {
        return "select cast(d.Age as varchar(10)) as Age, cast(d.purrate * d.Age * 18 / 36500 as decimal(18,2)) as OnePcsIntValue, "
                + "cast(d.Closing * d.purrate * d.Age * 18 / 36500 as decimal(18,2)) as IntValue, isnull(d.BrandName,'') as BrandName, "
                + "isnull(d.IName,'') as ItemName, isnull(d.MGrpName,'') as MGrpName, isnull(d.ArticleNo,'') as ArticleNo, isnull(d.Color,'') as Color, "
                + "isnull(d.ItemSize,'') as ItemSize, d.barcode as Barcode, cast(d.purrate as decimal(18,2)) as LandingCost, "
                + "cast(d.salerate as decimal(18,2)) as SaleRate, d.PurQty, d.SaleQty, d.Closing, "
                + "cast(d.Closing * d.purrate as decimal(18,2)) as PurchaseValueOfClosingStock, "
                + "cast(d.Closing * d.salerate as decimal(18,2)) as SaleValueOfClosingStock from (" + deadStock() + ") d order by d.Age desc";
    }

    public static String getDeadStockBrandWise() {
        return "select isnull(d.BrandName,'') as BrandName, sum(d.Closing) as Qty, cast(sum(d.Closing * d.purrate) as decimal(18,2)) as PurchaseValue, "
                + "cast(sum(d.Closing * d.salerate) as decimal(18,2)) as SalesValue from (" + deadStock() + ") d group by d.BrandName";
    }

    public static String getSlmnPerformance() {
        return "select MstSlmn.SlmnCode, MstSlmn.SlmnName, count(distinct cast(trinvdt.trdt as date)) as NoOfWorkingDays, "
                + "cast(sum(trinvdt.col1) * 1.0 / count(distinct trinvdt.docsr + cast(trinvdt.docno as varchar(10))) as decimal(18,2)) as PcsPerBill, "
                + "cast(sum(trinvdt.LineAmt) / count(distinct trinvdt.docsr + cast(trinvdt.docno as varchar(10))) as decimal(18,2)) as AgvBillAmt, "
                + "sum(trinvdt.col1) as Pcs, cast(sum(trinvdt.LineAmt) as decimal(18,2)) as Amt, "
                + "count(distinct trinvdt.docsr + cast(trinvdt.docno as varchar(10))) as NoOfBills, cast(isnull(MstSlmn.PerDay,0) as decimal(18,2)) as PerDaySalary, "
                + "cast(sum(trinvdt.LineAmt - trinvdt.col1 * isnull(brndata.purrate,0)) as decimal(18,2)) as Prft from trinvdt "
                + "inner join MstSlmn on MstSlmn.SlmnCode = trinvdt.slmn left join brndata on brndata.barcode = trinvdt.col2 "
                + "where trinvdt.trdt >= DATEADD(day, -30, GETDATE()) group by MstSlmn.SlmnCode, MstSlmn.SlmnName, MstSlmn.PerDay";
    }

    // Tokens (estimates, TKN) made on this device; ope holds the device as TtoALong writes it.
    public static String getsaleBillPrintReport(String imei) {
        return "select trvchr.trdt as SalesBillDate, trvchr.docno as TokenNo, (select sum(col1) from trinvdt where trinvdt.doctype = trvchr.doctype "
                + "and trinvdt.docsr = trvchr.docsr and trinvdt.docno = trvchr.docno) as Qty, trvchr.mobile as MobileNo, trvchr.name as CName "
                + "from trvchr where trvchr.doctype = 'TKN' and trvchr.ope = " + quote(MethodSingleton.getInstance().TtoALong(imei)) + " order by trvchr.trdt desc";
    }

    public static String getRePrintToken(String tokenDate, String tokenNo) {
        return "select trvchr.trdt as SalesBillDate, trvchr.docno as TokenNo, trinvdt.col1 as SQty, trvchr.mobile as MobileNo, trvchr.name as CName, "
                + "trinvdt.col2 as Barcode, MstItem.IName as ItemName, trinvdt.salerate as Rate from trvchr inner join trinvdt on "
                + "trinvdt.doctype = trvchr.doctype and trinvdt.docsr = trvchr.docsr and trinvdt.docno = trvchr.docno "
                + "left join DetItems on trinvdt.iid = DetItems.ItemSrNo left join MstItem on DetItems.ItemId = MstItem.ICode "
                + "where trvchr.doctype = 'TKN' and trvchr.docno = " + quote(tokenNo) + " and cast(trvchr.trdt as date) = cast(" + quote(tokenDate) + " as date)";
    }

    public static String GetTodaysAttendanceReport(String attendanceCategory, String whereCondition) {
        return "select * from (select Emp_Info.Full_Name as EmployeeName, Emp_Info.Enroll_ID as bioid, isnull(MstSlmn.SlmnShortName,'') as SlmnShortName, "
                + "case when a.in_time is null then 'Absent' else 'Present' end as Status, a.in_time, Emp_Info.Category as CateGory, "
                + "Emp_Info.Designation, Emp_Info.SalM as Monthly, Emp_Info.SalD as Daily from Emp_Info "
                + "left join MstSlmn on MstSlmn.bioid = Emp_Info.Enroll_ID left join (select Machine_Num, min(IO_Time) as in_time from Attendance_Data "
                + "where cast(IO_Date as date) = cast(GETDATE() as date) and IO_Type = 'IN' group by Machine_Num) a on a.Machine_Num = Emp_Info.Enroll_ID) att "
                + (whereCondition == null ? "" : whereCondition);
    }
    //endregion

    //region | salesman commission (shop database)
    private static String salesManSelect() {
        return "select s.SlmnName, s.SlmnGrp, s.SlmnCode, s.SlmnShortName, isnull(cur.Qty,0) as Qty, cast(isnull(cur.Amt,0) as decimal(18,2)) as Amt, "
                + "isnull(s.SlmnComm,0) as ComPer, cast(isnull(cur.Extra,0) as decimal(18,2)) as ExtraCommission, "
                + "cast(isnull(cur.Amt,0) * isnull(s.SlmnComm,0) / 100 + isnull(cur.Extra,0) as decimal(18,2)) as TotalCommission, "
                + "isnull(cur.NbQty,0) as NonBarcodeQuantity, cast(isnull(cur.NbAmt,0) as decimal(18,2)) as NonBarcodeAmount";
    }

    private static String salesManFrom(String fromDate, String toDate) {
        return " from MstSlmn s join (select slmn, sum(col1) as Qty, sum(LineAmt) as Amt, sum(isnull(expextraBilled,0)) as Extra, "
                + "sum(case when isnull(col2,'') = '' then col1 else 0 end) as NbQty, sum(case when isnull(col2,'') = '' then LineAmt else 0 end) as NbAmt "
                + "from trinvdt where doctype = 'SAL' and trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate) + " group by slmn) cur on cur.slmn = s.SlmnCode";
    }

    public static String addYearIsnull(String qtyName, String amtName, String alias) {
        return ", isnull(" + alias + ".Qty,0) as " + name(qtyName) + ", cast(isnull(" + alias + ".Amt,0) as decimal(18,2)) as " + name(amtName);
    }

    public static String addSumQtyAmt(String qtyName, String amtName) {
        return ", sum(SlmnWiseSales." + name(qtyName) + ") as " + name(qtyName) + ", sum(SlmnWiseSales." + name(amtName) + ") as " + name(amtName);
    }

    // The same part of the range (day and month) in the given year.
    public static String addSelectLeftJoin(String fromDate, String toDate, String year, String alias) {
        return " left join (select slmn, sum(col1) as Qty, sum(LineAmt) as Amt from trinvdt where doctype = 'SAL' and YEAR(trdt) = " + quote(year)
                + " and MONTH(trdt) * 100 + DAY(trdt) between MONTH(" + date(fromDate) + ") * 100 + DAY(" + date(fromDate) + ") and "
                + "MONTH(" + date(toDate) + ") * 100 + DAY(" + date(toDate) + ") group by slmn) " + alias + " on " + alias + ".slmn = s.SlmnCode";
    }

    public static String addSalesManGroupWiseLeftJoin(String fromDate, String toDate, String year, String alias) {
        return addSelectLeftJoin(fromDate, toDate, year, alias);
    }

    public static String selectSalesManWise(String fromDate, String toDate) {
        return salesManSelect() + salesManFrom(fromDate, toDate) + " order by s.SlmnName";
    }

    public static String selectSalesManWiseOnlyForGroup(String fromDate, String toDate, String group) {
        return salesManSelect() + salesManFrom(fromDate, toDate) + " where s.SlmnGrp = " + quote(group) + " order by s.SlmnName";
    }

    public static String selectSalesManGroupDetail(String fromDate, String toDate, String group) {
        return selectSalesManWiseOnlyForGroup(fromDate, toDate, group);
    }

    public static String selectBifurcateYearWise(String fromDate, String toDate, String yearIsNull, String leftJoins) {
        return salesManSelect() + (yearIsNull == null ? "" : yearIsNull) + salesManFrom(fromDate, toDate)
                + (leftJoins == null ? "" : leftJoins) + " order by s.SlmnName";
    }

    public static String selectBifurcateYearWiseOnlyForGroup(String fromDate, String toDate, String yearIsNull, String leftJoins, String group) {
        return salesManSelect() + (yearIsNull == null ? "" : yearIsNull) + salesManFrom(fromDate, toDate)
                + (leftJoins == null ? "" : leftJoins) + " where s.SlmnGrp = " + quote(group) + " order by s.SlmnName";
    }

    private static String groupSelect() {
        return "select SlmnWiseSales.SlmnGrp, sum(SlmnWiseSales.Qty) as Qty, sum(SlmnWiseSales.Amt) as Amt, "
                + "sum(SlmnWiseSales.ExtraCommission) as ExtraCommission, sum(SlmnWiseSales.TotalCommission) as TotalCommission, "
                + "sum(SlmnWiseSales.NonBarcodeQuantity) as NonBarcodeQuantity, sum(SlmnWiseSales.NonBarcodeAmount) as NonBarcodeAmount";
    }

    public static String selectSalesManGroupWiseAll(String fromDate, String toDate) {
        return groupSelect() + " from (" + salesManSelect() + salesManFrom(fromDate, toDate) + ") SlmnWiseSales group by SlmnWiseSales.SlmnGrp";
    }

    public static String selectSalesManGroupWiseOnlyForGroup(String fromDate, String toDate, String group) {
        return groupSelect() + " from (" + salesManSelect() + salesManFrom(fromDate, toDate) + ") SlmnWiseSales where SlmnWiseSales.SlmnGrp = "
                + quote(group) + " group by SlmnWiseSales.SlmnGrp";
    }

    // The caller adds " group by SlmnWiseSales.SlmnGrp".
    public static String salesManGroupWiseBifurcateAll(String fromDate, String toDate, String sumQtyAmt, String yearIsNull, String leftJoins) {
        return groupSelect() + (sumQtyAmt == null ? "" : sumQtyAmt) + " from (" + salesManSelect() + (yearIsNull == null ? "" : yearIsNull)
                + salesManFrom(fromDate, toDate) + (leftJoins == null ? "" : leftJoins) + ") SlmnWiseSales";
    }

    public static String salesManGroupWiseBifurcate(String fromDate, String toDate, String group, String sumQtyAmt, String yearIsNull,
                                                    String leftJoins) {
        return salesManGroupWiseBifurcateAll(fromDate, toDate, sumQtyAmt, yearIsNull, leftJoins) + " where SlmnWiseSales.SlmnGrp = "
                + quote(group) + " group by SlmnWiseSales.SlmnGrp";
    }

    private static String salesLines(String fromDate, String toDate, String slmn, String barcodeCondition) {
        return " from trinvdt inner join MstSlmn on MstSlmn.SlmnCode = trinvdt.slmn left join brndata on brndata.barcode = trinvdt.col2"
                + itemJoins().replace("brndata.iid", "trinvdt.iid") + " where trinvdt.doctype = 'SAL' and trinvdt.slmn = " + quote(slmn) + " and trinvdt.trdt >= "
                + date(fromDate) + " and trinvdt.trdt < " + dateEnd(toDate) + " and " + barcodeCondition + " order by trinvdt.trdt";
    }

    private static String salesLineColumns() {
        return "select trinvdt.doctype as DocType, trinvdt.docsr as DocSr, trinvdt.docno as DocNo, trinvdt.trdt as TrDt, brndata.trdt as PurDate, "
                + "trinvdt.slmn as Slmn, MstSlmn.SlmnName, cast(trinvdt.LineAmt * isnull(MstSlmn.SlmnComm,0) / 100 as decimal(18,2)) as Commission, "
                + "cast(isnull(trinvdt.expextraBilled,0) as decimal(18,2)) as ExtrCommission, "
                + "cast(trinvdt.LineAmt * isnull(MstSlmn.SlmnComm,0) / 100 + isnull(trinvdt.expextraBilled,0) as decimal(18,2)) as TotalCommission, "
                + "MstItem.IName, MstBrand.BrandName, MstMajorGroup.MGrpName, MstSubGroup.SGrpName, MstType.TypeName, DetItems.Color, "
                + "DetItems.ArticleNo, DetItems.ItemSize";
    }

    public static String selectSalesManWiseDetail(String fromDate, String toDate, String slmn) {
        return salesLineColumns() + ", trinvdt.col1 as Qty, trinvdt.salerate as SaleRate, cast(isnull(trinvdt.expextraBilled,0) as decimal(18,2)) as ExpExtraBilled, "
                + "cast(trinvdt.LineAmt as decimal(18,2)) as Amt, DATEDIFF(day, brndata.trdt, trinvdt.trdt) as Age, trinvdt.col2 as Barcode"
                + salesLines(fromDate, toDate, slmn, "isnull(trinvdt.col2,'') <> ''");
    }

    public static String selectSalesManWiseNonBarcode(String fromDate, String toDate, String slmn) {
        return salesLineColumns() + ", trinvdt.col1 as NonBarcodeQuantity, cast(trinvdt.LineAmt as decimal(18,2)) as NonBarcodeAmount"
                + salesLines(fromDate, toDate, slmn, "isnull(trinvdt.col2,'') = ''");
    }

    public static String selectOnlyGroupFromSlmn() {
        return "select distinct SlmnGrp from MstSlmn where isnull(SlmnGrp,'') <> '' order by SlmnGrp";
    }
    //endregion

    //region | salesman commission on the phone's SQLite copy
    private static String salesManSelectOffline() {
        return "select s.SlmnName, s.SlmnGrp, s.SlmnCode, s.SlmnShortName, ifnull(cur.Qty,0) as Qty, round(ifnull(cur.Amt,0),2) as Amt, "
                + "ifnull(s.SlmnComm,0) as ComPer, round(ifnull(cur.Extra,0),2) as ExtraCommission, "
                + "round(ifnull(cur.Amt,0) * ifnull(s.SlmnComm,0) / 100.0 + ifnull(cur.Extra,0),2) as TotalCommission, "
                + "ifnull(cur.NbQty,0) as NonBarcodeQuantity, round(ifnull(cur.NbAmt,0),2) as NonBarcodeAmount";
    }

    private static String salesManFromOffline(String fromDate, String toDate) {
        return " from MstSlmn s join (select slmn, sum(col1) as Qty, sum(LineAmt) as Amt, sum(ifnull(expextraBilled,0)) as Extra, "
                + "sum(case when ifnull(col2,'') = '' then col1 else 0 end) as NbQty, sum(case when ifnull(col2,'') = '' then LineAmt else 0 end) as NbAmt "
                + "from trinvdt where doctype = 'SAL' and trdt >= " + localDate(fromDate) + " and trdt < " + localDateEnd(toDate) + " group by slmn) cur on cur.slmn = s.SlmnCode";
    }

    public static String addYearIsnullOffline(String qtyName, String amtName, String alias) {
        return ", ifnull(" + alias + ".Qty,0) as " + name(qtyName) + ", round(ifnull(" + alias + ".Amt,0),2) as " + name(amtName);
    }

    public static String addSelectLeftJoinOffline(String fromDate, String toDate, String year, String alias) {
        return " left join (select slmn, sum(col1) as Qty, sum(LineAmt) as Amt from trinvdt where doctype = 'SAL' and strftime('%Y', trdt) = " + quoteLocal(year)
                + " and strftime('%m-%d', trdt) between substr(" + localDate(fromDate) + ", 6) and substr(" + localDate(toDate) + ", 6) "
                + "group by slmn) " + alias + " on " + alias + ".slmn = s.SlmnCode";
    }

    public static String selectSalesManWiseOffline(String fromDate, String toDate) {
        return salesManSelectOffline() + salesManFromOffline(fromDate, toDate) + " order by s.SlmnName";
    }

    public static String selectSalesManWiseOnlyForGroupOffline(String fromDate, String toDate, String group) {
        return salesManSelectOffline() + salesManFromOffline(fromDate, toDate) + " where s.SlmnGrp = " + quoteLocal(group) + " order by s.SlmnName";
    }

    public static String selectBifurcateYearWiseOffline(String fromDate, String toDate, String yearIsNull, String leftJoins) {
        return salesManSelectOffline() + (yearIsNull == null ? "" : yearIsNull) + salesManFromOffline(fromDate, toDate)
                + (leftJoins == null ? "" : leftJoins) + " order by s.SlmnName";
    }

    public static String selectBifurcateYearWiseOnlyForGroupOffline(String fromDate, String toDate, String yearIsNull, String leftJoins,
                                                                    String group) {
        return salesManSelectOffline() + (yearIsNull == null ? "" : yearIsNull) + salesManFromOffline(fromDate, toDate)
                + (leftJoins == null ? "" : leftJoins) + " where s.SlmnGrp = " + quoteLocal(group) + " order by s.SlmnName";
    }

    public static String selectSalesManGroupWiseAllOffline(String fromDate, String toDate) {
        return groupSelect() + " from (" + salesManSelectOffline() + salesManFromOffline(fromDate, toDate) + ") SlmnWiseSales group by SlmnWiseSales.SlmnGrp";
    }

    public static String selectSalesManGroupWiseOnlyForGroupOffline(String fromDate, String toDate, String group) {
        return groupSelect() + " from (" + salesManSelectOffline() + salesManFromOffline(fromDate, toDate) + ") SlmnWiseSales where SlmnWiseSales.SlmnGrp = "
                + quoteLocal(group) + " group by SlmnWiseSales.SlmnGrp";
    }

    public static String salesManGroupWiseBifurcateAllOffline(String fromDate, String toDate, String sumQtyAmt, String yearIsNull, String leftJoins) {
        return groupSelect() + (sumQtyAmt == null ? "" : sumQtyAmt) + " from (" + salesManSelectOffline() + (yearIsNull == null ? "" : yearIsNull)
                + salesManFromOffline(fromDate, toDate) + (leftJoins == null ? "" : leftJoins) + ") SlmnWiseSales group by SlmnWiseSales.SlmnGrp";
    }

    public static String salesManGroupWiseBifurcateOffline(String fromDate, String toDate, String group, String sumQtyAmt, String yearIsNull,
                                                           String leftJoins) {
        return groupSelect() + (sumQtyAmt == null ? "" : sumQtyAmt) + " from (" + salesManSelectOffline() + (yearIsNull == null ? "" : yearIsNull)
                + salesManFromOffline(fromDate, toDate) + (leftJoins == null ? "" : leftJoins) + ") SlmnWiseSales where SlmnWiseSales.SlmnGrp = "
                + quoteLocal(group) + " group by SlmnWiseSales.SlmnGrp";
    }

    public static String selectOpeningBalanceInAccountOffline(String fromDate, String toDate, String amCode, String subCode) {
        String sub = subCode == null || subCode.isEmpty() ? "" : " and subaccd = " + quoteLocal(subCode);
        return "select Type, Srno, Serial, Entrydate, Narration, round(Amount,2) as Amount, "
                + "round(case when Amount > 0 then Amount else 0 end,2) as Debit, round(case when Amount < 0 then -Amount else 0 end,2) as Credit from ("
                + "select 0 as Ord, '' as Type, '' as Srno, '' as Serial, " + localDate(fromDate) + " as Entrydate, 'Opening' as Narration, "
                + "ifnull((select Opening from " + (sub.isEmpty() ? "MstAcc" : "MstSubAcc") + " where AmCode = " + quoteLocal(amCode)
                + (sub.isEmpty() ? "" : " and SubCode = " + quoteLocal(subCode)) + "),0) + ifnull((select sum(amt) from " + ledgerLinesOffline() + " where accd = "
                + quoteLocal(amCode) + sub + " and trdt < " + localDate(fromDate) + "),0) as Amount union all "
                + "select 1, doctype, docno, docsr, trdt, ifnull(descr,''), amt from " + ledgerLinesOffline() + " where accd = " + quoteLocal(amCode) + sub
                + " and trdt >= " + localDate(fromDate) + " and trdt < " + localDateEnd(toDate) + ") order by Ord, Entrydate";
    }

    // The ledger lines of the downloaded vouchers (trvchr), debit + and credit -, as TrAc holds them on the server: the voucher's own
    // account (accd, subaccd), credited by a purchase (PCR) or a receipt (REC) and debited by the others, and its other side on the
    // shop's account of Tkt: purchase (PCR, PRT), sales (SAL) or cash (REC, PAY, EXP, JV). A token (TKN) is no voucher of the ledger.
    public static String ledgerLinesOffline() {
        String credited = "v.doctype in ('PCR','REC')", vouchers = " where v.doctype in ('PCR','PRT','SAL','REC','PAY','EXP','JV')";
        return "(select v.doctype as doctype, v.docsr as docsr, v.docno as docno, v.trdt as trdt, v.accd as accd, v.subaccd as subaccd, "
                + "case when " + credited + " then -v.amt else v.amt end as amt, v.descr as descr from trvchr v" + vouchers
                + " union all select v.doctype, v.docsr, v.docno, v.trdt, case when v.doctype in ('PCR','PRT') then t.Dacfpaws "
                + "when v.doctype = 'SAL' then t.Dacfsaws else t.Dacfcash end, '', case when " + credited + " then v.amt else -v.amt end, v.descr "
                + "from trvchr v, (select Dacfcash, Dacfpaws, Dacfsaws from Tkt limit 1) t" + vouchers + ")";
    }
    //endregion

    //region | vendor wise sales and stock
    private static String billTotals(String groupColumns, String dateCondition, String byBarcode) {
        return " from brndata left join (select col2, sum(col1) as Qty from trbildt where doctype = 'PCR' group by col2) pur on pur.col2 = brndata.barcode "
                + "left join (select col2, sum(-col1) as Qty from trbildt where doctype = 'PRT' group by col2) prt on prt.col2 = brndata.barcode "
                + "left join (select col2, sum(col1) as Qty, sum(LineAmt) as Amt from trinvdt" + dateCondition + " group by col2) sal on sal.col2 = brndata.barcode"
                + byBarcode;
    }

    private static String sums(String isnull) {
        return isnull + "(sum(pur.Qty),0) as Purchase, round(" + isnull + "(sum(pur.Qty * brndata.purrate),0),2) as PurchaseValue, "
                + isnull + "(sum(prt.Qty),0) as PurchaseReturn, round(" + isnull + "(sum(prt.Qty * brndata.purrate),0),2) as PurchaseReturnValue, "
                + isnull + "(sum(sal.Qty),0) as SalesQty, round(" + isnull + "(sum(sal.Amt),0),2) as SaleValue, "
                + "round(" + isnull + "(sum(sal.Qty * brndata.purrate),0),2) as PurchaseCostOfSoldItems, "
                + isnull + "(sum(" + isnull + "(pur.Qty,0) - " + isnull + "(prt.Qty,0) - " + isnull + "(sal.Qty,0)),0) as ClosingStock, "
                + "round(" + isnull + "(sum((" + isnull + "(pur.Qty,0) - " + isnull + "(prt.Qty,0) - " + isnull + "(sal.Qty,0)) * brndata.purrate),0),2) as ClosingStockValue";
    }

    public static String selectVendorWiseBillWiseSalesAndStock(String fromDate, String toDate, String vendorCode, String majorGroupCode) {
        return "select brndata.vcd as Vcd, brndata.doctype as DocType, brndata.docsr as DocSr, brndata.docno as DocNo, min(brndata.trdt) as TrDt, "
                + sums("isnull") + billTotals("", " where trdt >= " + date(fromDate) + " and trdt < " + dateEnd(toDate), "")
                + " left join DetItems on brndata.iid = DetItems.ItemSrNo where brndata.vcd = " + quote(vendorCode)
                + " and brndata.trdt >= " + date(fromDate) + " and brndata.trdt < " + dateEnd(toDate)
                + (majorGroupCode == null || majorGroupCode.isEmpty() ? "" : " and DetItems.MajorGroup = " + quote(majorGroupCode))
                + " group by brndata.vcd, brndata.doctype, brndata.docsr, brndata.docno order by min(brndata.trdt)";
    }

    public static String selectFromVendorCodeWiseBillWiseSalesClickBarcode(String docSr, String docType, String docNo, String majorGroupCode) {
        return "select brndata.barcode as Barcode, " + sums("isnull") + ", "
                + "cast(isnull(sum(sal.Qty),0) * 100.0 / nullif(sum(pur.Qty),0) as decimal(18,2)) as SaleRatio, "
                + "cast(isnull(sum(sal.Qty * brndata.purrate),0) * 100.0 / nullif(sum(pur.Qty * brndata.purrate),0) as decimal(18,2)) as PurRatio, "
                + "max(MstItem.IName) as ItemName, max(MstBrand.BrandName) as Brand, max(DetItems.ArticleNo) as ArticleNo, "
                + "max(DetItems.ItemSize) as ItemSize, max(MstMajorGroup.MGrpName) as MajorGroup"
                + billTotals("", "", "") + itemJoins() + " where brndata.docsr = " + quote(docSr) + " and brndata.doctype = " + quote(docType)
                + " and brndata.docno = " + quote(docNo)
                + (majorGroupCode == null || majorGroupCode.isEmpty() ? "" : " and DetItems.MajorGroup = " + quote(majorGroupCode))
                + " group by brndata.barcode";
    }

    public static String selectFromVendorNameAndVendorCode() {
        return "select VmName, VmCode from MStvend order by VmName";
    }

    // Every vendor's sales and stock of the bills of a period (the online list behind the "All" entry). ? = from, to, from, to (dd-MM-yyyy).
    public static String selectVendorWiseBillWiseSalesAndStockAll() {
        return "select MStvend.VmCode as Vcd, MStvend.VmName as VmName, " + sums("isnull")
                + billTotals("", " where trdt >= CONVERT(datetime, ?, 105) and trdt < DATEADD(day, 1, CONVERT(datetime, ?, 105))", "")
                + " inner join MStvend on MStvend.VmCode = brndata.vcd where brndata.trdt >= CONVERT(datetime, ?, 105) and brndata.trdt < "
                + "DATEADD(day, 1, CONVERT(datetime, ?, 105)) group by MStvend.VmCode, MStvend.VmName order by MStvend.VmName";
    }

    public static String selectVendorWiseBillWiseSalesAndStockOfflineAll(String fromDate, String toDate) {
        return "select MStvend.VmCode as Vcd, MStvend.VmName, " + sums("ifnull")
                + billTotals("", " where trdt >= " + localDate(fromDate) + " and trdt < " + localDateEnd(toDate), "")
                + " inner join MStvend on MStvend.VmCode = brndata.vcd where brndata.trdt >= " + localDate(fromDate) + " and brndata.trdt < "
                + localDateEnd(toDate) + " group by MStvend.VmCode, MStvend.VmName order by MStvend.VmName";
    }

    public static String selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(String fromDate, String toDate, String vendorCode) {
        return "select brndata.vcd as Vcd, brndata.doctype as DocType, brndata.docsr as DocSr, brndata.docno as DocNo, min(brndata.trdt) as TrDt, "
                + sums("ifnull") + billTotals("", " where trdt >= " + localDate(fromDate) + " and trdt < " + localDateEnd(toDate), "")
                + " where brndata.vcd = " + quoteLocal(vendorCode) + " and brndata.trdt >= " + localDate(fromDate) + " and brndata.trdt < " + localDateEnd(toDate)
                + " group by brndata.vcd, brndata.doctype, brndata.docsr, brndata.docno order by min(brndata.trdt)";
    }

    public static String selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(String docSr, String docType, String docNo, String vendorCode) {
        return "select brndata.vcd as Vcd, brndata.barcode as Barcode, " + sums("ifnull") + ", "
                + "round(ifnull(sum(sal.Qty),0) * 100.0 / nullif(sum(pur.Qty),0),2) as SaleRatio, "
                + "round(ifnull(sum(sal.Qty * brndata.purrate),0) * 100.0 / nullif(sum(pur.Qty * brndata.purrate),0),2) as PurRatio, "
                + "max(MstItem.IName) as ItemName, max(MstBrand.BrandName) as Brand, max(DetItems.ArticleNo) as ArticleNo, "
                + "max(DetItems.ItemSize) as ItemSize, max(MstMajorGroup.MGrpName) as MajorGroup"
                + billTotals("", "", "") + itemJoins() + " where brndata.docsr = " + quoteLocal(docSr) + " and brndata.doctype = " + quoteLocal(docType)
                + " and brndata.docno = " + quoteLocal(docNo) + " and brndata.vcd = " + quoteLocal(vendorCode) + " group by brndata.vcd, brndata.barcode";
    }
    //endregion

    //region | sale bill (token) and purchase return made on the phone; values are bound to the ? marks
    // One barcode for the sale bill and purchase return cards: ? = barcode.
    public static String getSaleBillBarcode() {
        return "select brndata.barcode as Barcode, brndata.iid as Iid, brndata.mrprate as MrpRate, brndata.salerate as SaleRate, "
                + "brndata.purrate as PurRate, brndata.vcd as VendorCode, MStvend.VmName as VendorName, MstItem.IName as ItemName "
                + "from brndata left join DetItems on brndata.iid = DetItems.ItemSrNo left join MstItem on DetItems.ItemId = MstItem.ICode "
                + "left join MStvend on MStvend.VmCode = brndata.vcd where brndata.barcode = ?";
    }

    // Token header: ? = token number, amount, mobile, salesman, device (as TtoALong writes it).
    public static String insertSaleBillToken() {
        return "insert into trvchr (doctype, docsr, docno, trdt, accd, subaccd, amt, descr, printed, rec, ret, mobile, name, ope) "
                + "values ('TKN', 'T', ?, GETDATE(), 'CASH', '', ?, 'Token', 'N', 0, 0, ?, '', ?)";
    }

    // Token line: ? = token number, qty, barcode, mrp, sale rate, salesman, item id, line amount.
    public static String insertSaleBillTokenItem() {
        return "insert into trinvdt (doctype, docsr, docno, trdt, col1, col2, mrprate, salerate, dper, dis, slmn, iid, LineAmt) "
                + "values ('TKN', 'T', ?, GETDATE(), ?, ?, ?, ?, 0, 0, ?, ?, ?)";
    }
    //endregion

    //region | stock scanning files, article stock, products of a sub group and the fashion app (values bound as ? by the caller)
    // The scanning files (tables) this device has filled, with the barcodes and pieces counted in each. ? = imei.
    public static String GetStockScanTables() {
        return "select TblName, count(distinct barcodeno) as Barcodes, sum(qty) as Qty from StockScan where imeino = ? group by TblName order by TblName";
    }

    // Articles whose number holds the text typed, or the article of the barcode typed. ? = '%text%', barcode.
    public static String SearchArticleOrBarcode() {
        return "select distinct MstItem.IName as ItemName, DetItems.ArticleNo, MstMajorGroup.MGrpName as MajorGroup, DetItems.ItemId "
                + "from brndata" + itemJoins() + " where DetItems.ArticleNo like ? or brndata.barcode = ? order by DetItems.ArticleNo";
    }

    // Inward, outward and closing stock of every size and colour of one article. ? = article no, item id.
    public static String GetCurrentStockOfArticle() {
        return "select DetItems.ItemSize as itemSize, DetItems.Color, sum(isnull(ins.InQty,0)) as Inward, sum(isnull(outs.OutQty,0)) as Outward, "
                + "sum(isnull(ins.InQty,0) - isnull(outs.OutQty,0)) as Closing from brndata join DetItems on brndata.iid = DetItems.ItemSrNo "
                + "left join (select col2, sum(col1) as InQty from trbildt group by col2) ins on ins.col2 = brndata.barcode "
                + "left join (select col2, sum(col1) as OutQty from trinvdt group by col2) outs on outs.col2 = brndata.barcode "
                + "where DetItems.ArticleNo = ? and DetItems.ItemId = ? group by DetItems.ItemSize, DetItems.Color, DetItems.ItemSizeCd "
                + "order by DetItems.Color, DetItems.ItemSizeCd";
    }

    // A new image name for the item of a barcode. ? = image name, barcode.
    public static String UpdateBarcodeImage() {
        return "update DetItems set uuid = ? where ItemSrNo in (select iid from brndata where barcode = ?)";
    }

    public static String GetMajorGroupList() {
        return "select MGrpCode as MGCODE, MGrpName as MGNAME from MstMajorGroup order by MGrpName";
    }

    // The products (items) held under a major group and sub group. ? = major group code, sub group code.
    public static String GetProductOfSubGroup() {
        return "select distinct MstItem.ICode as ICODE, MstItem.IName as INAME from DetItems join MstItem on DetItems.ItemId = MstItem.ICode "
                + "where DetItems.MajorGroup = ? and DetItems.SubGroup = ? order by MstItem.IName";
    }

    // The values a product is offered in: its brands, sizes and colours. ? = product code (three times).
    public static String GetAttributeValuesOfProduct() {
        return "select 'BRAND' as Attribute, cast(MstBrand.BrandCode as varchar(20)) as ValueId, MstBrand.BrandName as ValueName from DetItems "
                + "join MstBrand on DetItems.Brand = MstBrand.BrandCode where DetItems.ItemId = ? "
                + "union select 'SIZE', DetItems.ItemSize, DetItems.ItemSize from DetItems where DetItems.ItemId = ? "
                + "union select 'COLOR', DetItems.Color, DetItems.Color from DetItems where DetItems.ItemId = ? order by 1, 3";
    }

    // A product put up on the fashion app. ? = major group, sub group, product code, details, imei, image name.
    public static String InsertFashionProduct() {
        return "insert into FashionProduct (MGrpCode, SGrpCode, ICode, ItemDetail, Imeino, ImageName, EntryDt) values (?, ?, ?, ?, ?, ?, GETDATE())";
    }

    // The products this device has put up on the fashion app, newest first. ? = imei.
    public static String GetFashionProducts() {
        return "select FashionProduct.ItemNo as ITEMNO, MstMajorGroup.MGrpName as MGNAME, MstSubGroup.SGrpName as SGNAME, MstItem.IName as INAME, "
                + "FashionProduct.ItemDetail as Item_Detail, CONVERT(varchar(19), FashionProduct.EntryDt, 120) as EntryDateTime, FashionProduct.ImageName "
                + "from FashionProduct left join MstMajorGroup on FashionProduct.MGrpCode = MstMajorGroup.MGrpCode "
                + "left join MstSubGroup on FashionProduct.SGrpCode = MstSubGroup.SGrpCode left join MstItem on FashionProduct.ICode = MstItem.ICode "
                + "where FashionProduct.Imeino = ? order by FashionProduct.ItemNo desc";
    }

    // The garments measured for customers, each with the labels of its measurement fields.
    public static String GetBodySizeItems() {
        return "select ItemCode, ItemName, FL1, FL2, FL3, FL4, FL5, FL6, FL7, FL8, FL9, FL10, FL11, FL12, FL13, FL14, FL15, Ext, CustCode "
                + "from MstBodySize order by ItemName";
    }

    // One customer's measurements of one garment. ? = mobile no, item code, FL1 to FL15 values, imei.
    public static String InsertCustomerBodySize() {
        return "insert into CustBodySize (MobileNo, ItemCode, FL1, FL2, FL3, FL4, FL5, FL6, FL7, FL8, FL9, FL10, FL11, FL12, FL13, FL14, FL15, "
                + "Imeino, EntryDt) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, GETDATE())";
    }

    // The training videos, newest first.
    public static String GetTrainingVideos() {
        return "select Title, Descr, Link, UpTime from TrainingVideos order by UpTime desc";
    }
    //endregion

    //region | bilty entry and settlement voucher (values bound as ? by the caller)
    // The bilties (transport receipts) entered, newest first.
    public static String GetBiltyList() {
        return "select BiltyUid, BiltyNo, BiltyDt, EntryDt, NoOfParcel, PartyCd, Party, City, State, BillNo, DocType, DocSr, DocNo, DocDate, "
                + "Narration, TransportNm, FreightAmount, PaidNotPaid, PaymentDescription, ProductDescription, PDocType, PDocSr, PDocNo, PDocDate, "
                + "UUID, OpenStatus from BarDoc order by EntryDt desc";
    }

    // A new bilty, open and not paid. ? = uid, bilty no, bilty date, party code, party, address, parcels, transport, freight,
    // product description, imei.
    public static String InsertBilty() {
        return "insert into BarDoc (BiltyUid, BiltyNo, BiltyDt, EntryDt, PartyCd, Party, City, NoOfParcel, TransportNm, FreightAmount, "
                + "ProductDescription, UUID, PaidNotPaid, OpenStatus) values (?, ?, ?, GETDATE(), ?, ?, ?, ?, ?, ?, ?, ?, 'Not Paid', '1')";
    }

    // The open bilties of one party. ? = party.
    public static String GetOpenBiltiesOfParty() {
        return "select BiltyUid, BiltyNo, BiltyDt, EntryDt, NoOfParcel, PartyCd, Party, City, State, BillNo, DocType, DocSr, DocNo, DocDate, "
                + "Narration, TransportNm, FreightAmount, PaidNotPaid, PaymentDescription, ProductDescription, PDocType, PDocSr, PDocNo, PDocDate, "
                + "UUID, OpenStatus from BarDoc where Party = ? and OpenStatus = '1' order by BiltyDt";
    }

    // The purchase bills of one party (vendor name) with their age in days and whether a bilty was settled against them. ? = party.
    public static String GetPartyBillNumbersOfThisParty() {
        return "select trvchr.pbno as PartyBillNumber, trvchr.pbdt as PartyBillDate, trvchr.amt as BillAmount, "
                + "trvchr.trdt as EntryDate, DATEDIFF(day, trvchr.pbdt, GETDATE()) as Age, "
                + "case when (select count(*) from BarDoc where BarDoc.BillNo = trvchr.pbno) > 0 then 'Settled' else 'Open' end as Status "
                + "from trvchr inner join MStvend on MStvend.VmCode = trvchr.subaccd where trvchr.doctype = 'PCR' and MStvend.VmName = ? "
                + "order by trvchr.pbdt";
    }

    // Settles a bilty against a party bill. ? = bill no, bill date, payment description, bilty no.
    public static String SettleBilty() {
        return "update BarDoc set BillNo = ?, PDocDate = ?, PaymentDescription = ?, PaidNotPaid = 'Paid', OpenStatus = '0' where BiltyNo = ?";
    }
    //endregion

    //region | online sale report and sales register (values bound as ? by the caller; dates dd-MM-yyyy)
    // Sale bills (trvchr SAL) with the sums of their lines (trinvdt); a line with a negative quantity is a return.
    // Paid in cash is rec - ret; the rest of the bill is card when a card number is given, cheque when a cheque
    // number is given, else balance (a number is "given" when it is more than blanks). ? = from, to.
    private static String saleBills() {
        return "select DocType, Serial, SrNo, TrDt, round(GrossSale,2) as GrossSale, round(GrossSale - NetSales,2) as ItemDiscount, "
                + "round(NetSales,2) as NetSales, round(SalesReturnAmt,2) as SalesReturnAmt, round(BillAddLess,2) as BillAddLess, "
                + "round(NetBillAmt,2) as NetBillAmt, round(Cash,2) as Cash, round(case when PaidBy = 'C' then NetBillAmt - Cash else 0 end,2) as Card, "
                + "round(case when PaidBy = 'Q' then NetBillAmt - Cash else 0 end,2) as CheqAmt, "
                + "round(case when PaidBy = 'B' then NetBillAmt - Cash else 0 end,2) as Balance, Descr, Printed, CustomerName, Mobile from ("
                + "select v.doctype as DocType, v.docsr as Serial, v.docno as SrNo, v.trdt as TrDt, isnull(d.Gross,0) as GrossSale, "
                + "isnull(d.Net,0) as NetSales, isnull(d.Ret,0) as SalesReturnAmt, isnull(v.add1,0) + isnull(v.add2,0) + isnull(v.add3,0) + isnull(v.add4,0) "
                + "+ isnull(v.add5,0) + isnull(v.add6,0) + isnull(v.add7,0) + isnull(v.add8,0) + isnull(v.add9,0) as BillAddLess, "
                + "isnull(v.amt,0) as NetBillAmt, isnull(v.rec,0) - isnull(v.ret,0) as Cash, "
                + "case when v.cardno > ' ' then 'C' when v.cno > ' ' then 'Q' else 'B' end as PaidBy, "
                + "v.descr as Descr, v.printed as Printed, v.name as CustomerName, v.mobile as Mobile from trvchr v left join ("
                + "select doctype, docsr, docno, sum(case when col1 > 0 then col1 * isnull(mrprate,0) else 0 end) as Gross, "
                + "sum(case when col1 > 0 then LineAmt else 0 end) as Net, sum(case when col1 < 0 then -LineAmt else 0 end) as Ret "
                + "from trinvdt group by doctype, docsr, docno) d on d.doctype = v.doctype and d.docsr = v.docsr and d.docno = v.docno "
                + "where v.doctype = 'SAL' and v.trdt >= CONVERT(datetime, ?, 105) and v.trdt < DATEADD(day, 1, CONVERT(datetime, ?, 105))) b";
    }

    private static String saleSums() {
        return "round(sum(GrossSale),2) as GrossSale, round(sum(ItemDiscount),2) as ItemDiscount, round(sum(NetSales),2) as NetSales, "
                + "round(sum(SalesReturnAmt),2) as SalesReturnAmt, round(sum(BillAddLess),2) as BillAddLess, round(sum(NetBillAmt),2) as NetBillAmt, "
                + "round(sum(Cash),2) as Cash, round(sum(Card),2) as Card, round(sum(CheqAmt),2) as CheqAmt, round(sum(Balance),2) as Balance";
    }

    // One row per sale bill of the period. ? = from, to.
    public static String selectSaleReportOnline() {
        return "select DocType, Serial, SrNo, CONVERT(varchar(10), TrDt, 105) as BillDate, GrossSale, ItemDiscount, NetSales, SalesReturnAmt, "
                + "BillAddLess, NetBillAmt, Cash, Card, CheqAmt, Balance, Descr, Printed, CustomerName, Mobile from (" + saleBills()
                + ") s order by TrDt, Serial, SrNo";
    }

    // The sale bills of the period summed per day. ? = from, to.
    public static String selectSaleReportOnlineDateWise() {
        return "select CONVERT(varchar(10), min(TrDt), 105) as BillDate, " + saleSums() + " from (" + saleBills()
                + ") s group by CONVERT(varchar(10), TrDt, 120) order by CONVERT(varchar(10), TrDt, 120)";
    }

    // Sale lines (trinvdt SAL) summed per month of the period (MOYEAR is yyyy-MM): quantity, sales, discount off MRP
    // and profit over the purchase rate of the barcode. ? = from, to.
    public static String selectSalesRegisterMonthSummary() {
        return "select CONVERT(varchar(7), d.trdt, 120) as MOYEAR, MONTH(min(d.trdt)) as MONNUMBER, YEAR(min(d.trdt)) as YEARNAME, "
                + "round(sum(d.LineAmt),2) as TOTALSALES, sum(d.col1) as QTY, round(sum(d.col1 * isnull(d.mrprate,0) - d.LineAmt),2) as DISCOUNT, "
                + "round(sum(d.LineAmt - d.col1 * isnull(b.purrate,0)),2) as PROFIT from trinvdt d left join brndata b on b.barcode = d.col2 "
                + "where d.doctype = 'SAL' and d.trdt >= CONVERT(datetime, ?, 105) and d.trdt < DATEADD(day, 1, CONVERT(datetime, ?, 105)) "
                + "group by CONVERT(varchar(7), d.trdt, 120) order by CONVERT(varchar(7), d.trdt, 120)";
    }

    // The same sums per day of one month (Date is yyyy-MM-dd). ? = MOYEAR (yyyy-MM).
    public static String selectSalesRegisterDateWiseSummary() {
        return "select CONVERT(varchar(10), d.trdt, 120) as Date, DATENAME(weekday, min(d.trdt)) as Day, round(sum(d.LineAmt),2) as TotalSales, "
                + "sum(d.col1) as Qty, round(sum(d.col1 * isnull(d.mrprate,0) - d.LineAmt),2) as Discount, "
                + "round(sum(d.LineAmt - d.col1 * isnull(b.purrate,0)),2) as Profit from trinvdt d left join brndata b on b.barcode = d.col2 "
                + "where d.doctype = 'SAL' and CONVERT(varchar(7), d.trdt, 120) = ? "
                + "group by CONVERT(varchar(10), d.trdt, 120) order by CONVERT(varchar(10), d.trdt, 120)";
    }
    //endregion
}
