package com.pelmeno.habronretail.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.DetItems;
import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.db.models.AccountLedgerReportSubAccountModel;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.db.models.CashFlowChartDetailsModel;
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.models.ExportToOtherBranchModel;
import com.pelmeno.habronretail.db.models.FirmWiseReportModel;
import com.pelmeno.habronretail.db.models.GetValuesGroupWiseBifurcate;
import com.pelmeno.habronretail.db.models.GetValuesListAndHashMapValues;
import com.pelmeno.habronretail.db.models.GetValuesOfBifurcateYear;
import com.pelmeno.habronretail.db.models.IssueToTailorModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.db.models.PurchaseRegisterReportModel;
import com.pelmeno.habronretail.db.models.ReceivedFromTailorModel;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportMonthSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseBillWiseClickModel;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.db.models.CashFlowChartModel;
import com.pelmeno.habronretail.db.models.DetailStockReportModel;
import com.pelmeno.habronretail.db.models.IssueToKarigerModel;
import com.pelmeno.habronretail.db.models.MembershipWiseSaleReportModel;
import com.pelmeno.habronretail.db.models.ProfitReportModel;
import com.pelmeno.habronretail.db.models.RealAssetFlowModel;
import com.pelmeno.habronretail.db.transactiondao.Attendance_Data;
import com.pelmeno.habronretail.db.transactiondao.Category;
import com.pelmeno.habronretail.db.transactiondao.Emp_Info;
import com.pelmeno.habronretail.db.transactiondao.FirmData;
import com.pelmeno.habronretail.db.transactiondao.MStvend;
import com.pelmeno.habronretail.db.transactiondao.MaAlteration;
import com.pelmeno.habronretail.db.transactiondao.MaProd;
import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstAccGrp;
import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.db.transactiondao.MstGodown;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstKarigar;
import com.pelmeno.habronretail.db.transactiondao.MstMembership;
import com.pelmeno.habronretail.db.transactiondao.MstScheme;
import com.pelmeno.habronretail.db.transactiondao.MstShop;
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.db.transactiondao.MstSlabMaster;
import com.pelmeno.habronretail.db.transactiondao.MstSlmn;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.db.transactiondao.MstVatrt;
import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.db.transactiondao.TrvKarigar;
import com.pelmeno.habronretail.db.transactionmodels.Attendance_DataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.Emp_InfoDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MaAlterationDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MaProdDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccGrpDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstBrandDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstGoDownDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstKarigarDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstMembershipDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSchemeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstShopDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSizeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSlabMasterDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSlmnDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstStyleDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSubGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstTypeDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstVatrtDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstVenDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManGroupWiseModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseDetailModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseNonBarcodeModel;
import com.pelmeno.habronretail.db.transactionmodels.SalesManWiseReportModel;
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TktDBModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Wraps the SQLiteDatabase of the tables downloaded from the server (TRAN_PREF database). Like
 * DbHelper, the database name and the models whose tables it creates come from the
 * DbConfiguration handed to getInstance by InitializationDb; later calls get the same helper.
 */
public class TransactionDbHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "TransactionDbHelper";

    public static String DATABASE_NAME;
    private static TransactionDbHelper transactionDbHelper;
    private static List<DbModel> models;
    private static String databasePath;
    private OpenHelper openHelper;
    private SQLiteDatabase db;
    Context context;

    public TransactionDbHelper(Context context) {
        this.context = context;
        if (DATABASE_NAME == null || models == null) {
            Log.d(TAG, "Initialized an empty helper.");
            return;
        }
        openDatabase();
    }

    private SQLiteDatabase openDatabase() {
        if (databasePath == null) {
            openHelper = new OpenHelper(context);
            db = openHelper.getWritableDatabase();
        } else {
            db = SQLiteDatabase.openDatabase(databasePath + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    public static TransactionDbHelper getInstance(Context context, DbConfiguration dbConfiguration) {
        if (transactionDbHelper == null) {
            DATABASE_NAME = dbConfiguration.getDatabaseName();
            models = dbConfiguration.getModels();
            databasePath = dbConfiguration.getDatabasePath();
            transactionDbHelper = new TransactionDbHelper(context);
        }
        return transactionDbHelper;
    }

    public static TransactionDbHelper getInstance(Context context) {
        if (transactionDbHelper == null) {
            transactionDbHelper = new TransactionDbHelper(context);
        }
        return transactionDbHelper;
    }

    public SQLiteDatabase getSQLiteDatabase() {
        if (db == null || !db.isOpen()) {
            openDatabase();
        }
        return db;
    }

    public void close() {
        if (db != null) db.close();
    }

    public void closeHelper() {
        if (transactionDbHelper != null) transactionDbHelper = null;
    }

    /**
     * Sets setColumn to setValue in the rows of tableName whose whereColumn is whereValue.
     */
    public boolean UpdateStatusUser(String tableName, String whereColumn, String whereValue, String setColumn, String setValue) throws DAOException {
        try {
            ContentValues values = new ContentValues();
            values.put(setColumn, setValue);
            return getSQLiteDatabase().update(tableName, values, whereColumn + " = ?", new String[]{whereValue}) > 0;
        } catch (Exception e) {
            throw new DAOException(e);
        }
    }

    /**
     * The purchase order form rows still to be sent to the server (status 1).
     */
    public List<PurchaseOrderFormDetailsDBModel> selectAllPurchaseOrderFormDetailsDBNotSyncToServer() {
        return select(new PurchaseOrderFormDetails(context, getSQLiteDatabase()), PurchaseOrderFormDetails.STATUS + " = ?", new String[]{"1"}, null, null);
    }

    /**
     * The latest purchase order form rows, newest first, at most limit of them; an empty fromDate
     * or toDate leaves that end of the date range open.
     */
    public List<PurchaseOrderFormDetailsDBModel> selectPurchaseOrderFormReportDetailOffline(String fromDate, String toDate, String limit) {
        String selection = "(? = '' or " + PurchaseOrderFormDetails.TRDT + " >= ?) and (? = '' or " + PurchaseOrderFormDetails.TRDT + " <= ?)";
        return select(new PurchaseOrderFormDetails(context, getSQLiteDatabase()), selection, new String[]{fromDate, fromDate, toDate, toDate},
                PurchaseOrderFormDetails.Id + " desc", limit);
    }

    public List<FirmDataDbTranModel> getFirmList(String tableName) {
        FirmData firmData = new FirmData(context, getSQLiteDatabase());
        List<FirmDataDbTranModel> list = new ArrayList<>();
        Cursor cursor = getSQLiteDatabase().query(tableName, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(firmData.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private <T extends DbModel> List<T> select(BaseDAO<T> dao, String selection, String[] selectionArgs, String orderBy, String limit) {
        List<T> list = new ArrayList<>();
        Cursor cursor = getSQLiteDatabase().query(dao.getTableName(), null, selection, selectionArgs, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                list.add(dao.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Writes every model of list into the DAO's table in one transaction. A row whose checkColumns
     * all hold the model's values is updated; otherwise the model is inserted. With no
     * checkColumns every model is inserted.
     */
    private <T extends DbModel> void createOrUpdateBulkInsert(BaseDAO<T> dao, List<T> list, String... checkColumns) throws DAOException {
        SQLiteDatabase myDb = getSQLiteDatabase();
        try {
            myDb.beginTransaction();
            for (T model : list) {
                ContentValues values = dao.values(model);
                if (checkColumns.length == 0 || !update(myDb, dao.getTableName(), values, checkColumns)) {
                    myDb.insertOrThrow(dao.getTableName(), null, values);
                }
            }
            myDb.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DAOException(e);
        } finally {
            myDb.endTransaction();
        }
    }

    private boolean update(SQLiteDatabase myDb, String tableName, ContentValues values, String[] checkColumns) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String column : checkColumns) {
            if (where.length() > 0) where.append(" and ");
            String value = values.getAsString(column);
            if (value == null) {
                where.append(column).append(" is null");
            } else {
                where.append(column).append(" = ?");
                args.add(value);
            }
        }
        return myDb.update(tableName, values, where.toString(), args.toArray(new String[0])) > 0;
    }

    public void createOrUpdateDetItemBulkInsert(List<DetItemsDbModel> list, String... checkColumns) throws DAOException {
        createOrUpdateBulkInsert(new DetItems(context, getSQLiteDatabase()), list, checkColumns);
    }

    public void createOrUpdateMstVenBulkInsert(List<MstVenDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MStvend(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMaProdBulkInsert(List<MaProdDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MaProd(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstMembershipBulkInsert(List<MstMembershipDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstMembership(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstAccBulkInsert(List<MstAccDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstAcc(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstAccGrpBulkInsert(List<MstAccGrpDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstAccGrp(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstBrandTranBulkInsert(List<MstBrandDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstBrandTran(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstGodownBulkInsert(List<MstGoDownDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstGodown(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstItemTranBulkInsert(List<MstItemDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstItemTran(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstKarigarBulkInsert(List<MstKarigarDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstKarigar(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMajorGroupTranBulkInsert(List<MajorGroupDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MajorGroupTran(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstSchemeBulkInsert(List<MstSchemeDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstScheme(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstShopBulkInsert(List<MstShopDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstShop(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstSizeTranBulkInsert(List<MstSizeDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstSizeTran(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstSizeGroupTranBulkInsert(List<SizeGroupDbTranModel> list, String... checkColumns) throws DAOException {
        createOrUpdateBulkInsert(new MstSizeGroupTran(context, getSQLiteDatabase()), list, checkColumns);
    }

    public void createMstSlabMasterBulkInsert(List<MstSlabMasterDbTranModel> list) throws DAOException {
        createOrUpdateBulkInsert(new MstSlabMaster(context, getSQLiteDatabase()), list);
    }

    public void createOrUpdateMstSlmnBulkInsert(List<MstSlmnDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstSlmn(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstSubAccBulkInsert(List<MstSubAccDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstSubAcc(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstSubGroupBulkInsert(List<MstSubGroupDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstSubGroup(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstTypeBulkInsert(List<MstTypeDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstType(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstVatrtBulkInsert(List<MstVatrtDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstVatrt(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateMstStyleBulkInsert(List<MstStyleDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MstStyle(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateTktBulkInsert(List<TktDBModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new Tkt(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateFirmDataBulkInsert(List<FirmDataDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new FirmData(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateCategoryBulkInsert(List<CategoryDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new Category(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateTrvKarigarBulkInsert(List<TrvkarigarDbModel> list, String... checkColumns) throws DAOException {
        createOrUpdateBulkInsert(new TrvKarigar(context, getSQLiteDatabase()), list, checkColumns);
    }

    public void createOrUpdateMaAlterationBulkInsert(List<MaAlterationDbModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new MaAlteration(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateAttendance_DataBulkInsert(List<Attendance_DataDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new Attendance_Data(context, getSQLiteDatabase()), list, checkColumn);
    }

    public void createOrUpdateEmp_InfoBulkInsert(List<Emp_InfoDbTranModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new Emp_Info(context, getSQLiteDatabase()), list, checkColumn);
    }

    //region | offline reports on the downloaded tables
    /**
     * Reads one report row by column name. HEADER answers each name with the name itself, so a
     * reader run on it gives the header row that the report lists show at index 0.
     */
    private interface Column {
        String get(String name);
    }

    private interface RowReader<T> {
        T read(Column column);
    }

    private static final Column HEADER = name -> name;

    // Dates are kept in the local tables as yyyy-MM-dd (with the time after it); the report
    // screens hand over dd-MM-yyyy, yyyy-MM-dd or a Date.
    private static String localDate(String date) {
        String d = date == null ? "" : date.trim();
        return d.matches("\\d{2}-\\d{2}-\\d{4}") ? d.substring(6, 10) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2) : d;
    }

    private static String localDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    // column >= from and column before the day after to; takes the two dates as its arguments
    private static String inRange(String column) {
        return " " + column + " >= ? and " + column + " < date(?, '+1 day')";
    }

    /**
     * The rows of sql, each read by reader; with header, the header row comes first whenever
     * there is at least one row, and an empty result stays an empty list.
     */
    private <T> List<T> selectReport(String sql, String[] selectionArgs, boolean header, RowReader<T> reader) {
        List<T> list = new ArrayList<>();
        Cursor cursor = getSQLiteDatabase().rawQuery(sql, selectionArgs);
        try {
            while (cursor.moveToNext()) {
                if (header && list.isEmpty()) list.add(reader.read(HEADER));
                list.add(reader.read(name -> CursorUtils.extractStringOrNull(cursor, name)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // Names (after first, when given) in query order, and each name's code.
    private GetValuesListAndHashMapValues selectNamesAndCodes(String sql, String first, String nameColumn, String codeColumn) {
        List<String> names = new ArrayList<>();
        HashMap<String, String> codes = new HashMap<>();
        if (first != null) names.add(first);
        for (String[] row : selectReport(sql, null, false, column -> new String[]{column.get(nameColumn), column.get(codeColumn)})) {
            String name = row[0] != null ? row[0].trim() : "";
            names.add(name);
            codes.put(name, row[1] != null ? row[1].trim() : "");
        }
        return new GetValuesListAndHashMapValues(names, codes);
    }

    // Sale bills (trvchr SAL) with the sums of their lines (trinvdt); a line with a negative
    // quantity is a return. Paid in cash is rec - ret; the rest of the bill is card when a card
    // number is given, cheque when a cheque number is given, else balance. Takes from and to.
    private static final String SALE_BILLS = "select DocType, Serial, SrNo, BillDate, round(GrossSale,2) as GrossSale, "
            + "round(GrossSale - NetSales,2) as ItemDiscount, round(NetSales,2) as NetSales, round(SalesReturnAmt,2) as SalesReturnAmt, "
            + "round(BillAddLess,2) as BillAddLess, round(NetBillAmt,2) as NetBillAmt, round(Cash,2) as Cash, "
            + "round(case when cardno <> '' then NetBillAmt - Cash else 0 end,2) as Card, "
            + "round(case when cardno = '' and cno <> '' then NetBillAmt - Cash else 0 end,2) as CheqAmt, "
            + "round(case when cardno = '' and cno = '' then NetBillAmt - Cash else 0 end,2) as Balance, Descr, Printed, CustomerName, Mobile from ("
            + "select v.doctype as DocType, v.docsr as Serial, v.docno as SrNo, v.trdt as BillDate, ifnull(d.Gross,0) as GrossSale, "
            + "ifnull(d.Net,0) as NetSales, ifnull(d.Ret,0) as SalesReturnAmt, ifnull(v.add1,0) + ifnull(v.add2,0) + ifnull(v.add3,0) + ifnull(v.add4,0) "
            + "+ ifnull(v.add5,0) + ifnull(v.add6,0) + ifnull(v.add7,0) + ifnull(v.add8,0) + ifnull(v.add9,0) as BillAddLess, "
            + "ifnull(v.amt,0) as NetBillAmt, ifnull(v.rec,0) - ifnull(v.ret,0) as Cash, ifnull(v.cardno,'') as cardno, ifnull(v.cno,'') as cno, "
            + "v.descr as Descr, v.printed as Printed, v.name as CustomerName, v.mobile as Mobile from trvchr v left join ("
            + "select doctype, docsr, docno, sum(case when col1 > 0 then col1 * ifnull(mrprate,0) else 0 end) as Gross, "
            + "sum(case when col1 > 0 then LineAmt else 0 end) as Net, sum(case when col1 < 0 then -LineAmt else 0 end) as Ret "
            + "from trinvdt group by doctype, docsr, docno) d on d.doctype = v.doctype and d.docsr = v.docsr and d.docno = v.docno "
            + "where v.doctype = 'SAL' and" + inRange("v.trdt") + ")";

    private static final String SALE_SUMS = "round(sum(GrossSale),2) as GrossSale, round(sum(ItemDiscount),2) as ItemDiscount, "
            + "round(sum(NetSales),2) as NetSales, round(sum(SalesReturnAmt),2) as SalesReturnAmt, round(sum(BillAddLess),2) as BillAddLess, "
            + "round(sum(NetBillAmt),2) as NetBillAmt, round(sum(Cash),2) as Cash, round(sum(Card),2) as Card, "
            + "round(sum(CheqAmt),2) as CheqAmt, round(sum(Balance),2) as Balance";

    public List<SaleReportOnlineModel> selectSaleReportOffline(String fromDate, String toDate) {
        return selectReport(SALE_BILLS + " order by BillDate, Serial, SrNo", new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            SaleReportOnlineModel model = new SaleReportOnlineModel();
            model.setDocType(column.get("DocType"));
            model.setSerial(column.get("Serial"));
            model.setSrNo(column.get("SrNo"));
            model.setBillDate(column.get("BillDate"));
            model.setGrossSale(column.get("GrossSale"));
            model.setItemDiscount(column.get("ItemDiscount"));
            model.setNetSales(column.get("NetSales"));
            model.setSalesReturnAmt(column.get("SalesReturnAmt"));
            model.setBillAddLess(column.get("BillAddLess"));
            model.setNetBillAmt(column.get("NetBillAmt"));
            model.setCash(column.get("Cash"));
            model.setCard(column.get("Card"));
            model.setCheqAmt(column.get("CheqAmt"));
            model.setBalance(column.get("Balance"));
            model.setDescr(column.get("Descr"));
            model.setPrinted(column.get("Printed"));
            model.setCustomerName(column.get("CustomerName"));
            model.setMobile(column.get("Mobile"));
            return model;
        });
    }

    /**
     * The sale bills of the range summed per day; SrNo counts the days from 1.
     */
    public List<SaleReportDateSummaryModel> selectSaleReportOfflineDateWise(String fromDate, String toDate) {
        List<SaleReportDateSummaryModel> list = selectReport("select substr(BillDate,1,10) as BillDate, " + SALE_SUMS + " from (" + SALE_BILLS
                + ") group by substr(BillDate,1,10) order by substr(BillDate,1,10)", new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            SaleReportDateSummaryModel model = new SaleReportDateSummaryModel();
            model.setSrNo(column == HEADER ? "SrNo" : null);
            model.setBillDate(column.get("BillDate"));
            model.setGrossSale(column.get("GrossSale"));
            model.setItemDiscount(column.get("ItemDiscount"));
            model.setNetSales(column.get("NetSales"));
            model.setSalesReturnAmt(column.get("SalesReturnAmt"));
            model.setBillAddLess(column.get("BillAddLess"));
            model.setNetBillAmt(column.get("NetBillAmt"));
            model.setCash(column.get("Cash"));
            model.setCard(column.get("Card"));
            model.setCheqAmt(column.get("CheqAmt"));
            model.setBalance(column.get("Balance"));
            return model;
        });
        for (int i = 1; i < list.size(); i++) list.get(i).setSrNo(String.valueOf(i));
        return list;
    }

    /**
     * The sale bills of the range summed per month (month number and year); SrNo counts the
     * months from 1.
     */
    public List<SaleReportMonthSummaryModel> selectSaleReportOfflineMonthSummary(String fromDate, String toDate) {
        List<SaleReportMonthSummaryModel> list = selectReport("select substr(BillDate,6,2) as Month, substr(BillDate,1,4) as Years, " + SALE_SUMS
                + " from (" + SALE_BILLS + ") group by substr(BillDate,1,7) order by substr(BillDate,1,7)",
                new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            SaleReportMonthSummaryModel model = new SaleReportMonthSummaryModel();
            model.setSrNo(column == HEADER ? "SrNo" : null);
            model.setMonth(column.get("Month"));
            model.setYears(column.get("Years"));
            model.setGrossSale(column.get("GrossSale"));
            model.setItemDiscount(column.get("ItemDiscount"));
            model.setNetSales(column.get("NetSales"));
            model.setSalesReturnAmt(column.get("SalesReturnAmt"));
            model.setBillAddLess(column.get("BillAddLess"));
            model.setNetBillAmt(column.get("NetBillAmt"));
            model.setCash(column.get("Cash"));
            model.setCard(column.get("Card"));
            model.setCheqAmt(column.get("CheqAmt"));
            model.setBalance(column.get("Balance"));
            return model;
        });
        for (int i = 1; i < list.size(); i++) list.get(i).setSrNo(String.valueOf(i));
        return list;
    }

    /**
     * Every voucher of the range with its account and sub-account names. Sales, receipts and
     * purchase returns bring value in and are shown as debit; the other vouchers as credit. A token (TKN) is no voucher.
     */
    public List<DayBookReportModel> selectDayBookReportOffline(Date fromDate, Date toDate) {
        return selectReport("select v.docsr || ' ' || v.docno as EntryNo, v.doctype as EntryType, MstAcc.AmName as AmName, "
                + "MstSubAcc.SubName as SubName, round(ifnull(v.amt,0),2) as Amt, "
                + "round(case when v.doctype in ('SAL','REC','PRT') then ifnull(v.amt,0) else 0 end,2) as Debit, "
                + "round(case when v.doctype in ('SAL','REC','PRT') then 0 else ifnull(v.amt,0) end,2) as Credit from trvchr v "
                + "left join MstAcc on MstAcc.AmCode = v.accd left join MstSubAcc on MstSubAcc.SubCode = v.subaccd where" + inRange("v.trdt")
                + " and v.doctype <> 'TKN' order by v.trdt, v.doctype, v.docsr, v.docno", new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            DayBookReportModel model = new DayBookReportModel();
            model.setEntryNo(column.get("EntryNo"));
            model.setEntryType(column.get("EntryType"));
            model.setAmName(column.get("AmName"));
            model.setSubName(column.get("SubName"));
            model.setAmt(column.get("Amt"));
            model.setDebit(column.get("Debit"));
            model.setCredit(column.get("Credit"));
            return model;
        });
    }

    /**
     * Purchase (PCR) and purchase return (PRT) bills of the range. typeCondition (on Type) and
     * filter (" and Final.column like ...") are the SQL the register screen builds.
     */
    public List<PurchaseRegisterReportModel> PurchaseRegisterOfflineReport(Date fromDate, Date toDate, String typeCondition, String filter) {
        return selectReport("select * from (select v.doctype as Type, v.docsr as Serial, v.docno as SrNo, v.trdt as EntryDate, v.pbdt as BillDate, "
                + "v.pbno as BillNo, MstAcc.AmName as MainAccount, v.subaccd as PartyCd, MstSubAcc.SubName as Party, "
                + "case when ifnull(v.rec,0) > 0 then 'Cash' else 'Credit' end as Mode, ifnull((select abs(sum(d.col1)) from trbildt d where "
                + "d.doctype = v.doctype and d.docsr = v.docsr and d.docno = v.docno),0) as Qty, round(ifnull(v.amt,0),2) as BillAmt from trvchr v "
                + "left join MstAcc on MstAcc.AmCode = v.accd left join MstSubAcc on MstSubAcc.SubCode = v.subaccd where v.doctype in ('PCR','PRT') and"
                + inRange("v.trdt") + ") Final where " + (typeCondition == null || typeCondition.isEmpty() ? "1 = 1" : typeCondition)
                + (filter == null ? "" : filter) + " order by Final.EntryDate", new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            PurchaseRegisterReportModel model = new PurchaseRegisterReportModel();
            model.setTypt(column.get("Type"));
            model.setSerial(column.get("Serial"));
            model.setSrNo(column.get("SrNo"));
            model.setEntryDate(column.get("EntryDate"));
            model.setBillDate(column.get("BillDate"));
            model.setBillNo(column.get("BillNo"));
            model.setMainAccount(column.get("MainAccount"));
            model.setPartyCd(column.get("PartyCd"));
            model.setParty(column.get("Party"));
            model.setMode(column.get("Mode"));
            model.setQty(column.get("Qty"));
            model.setBillAmt(column.get("BillAmt"));
            return model;
        });
    }

    /**
     * The sale lines of one firm (trinvdt.fcd) in the range, per firm bill (fbnosr, fbno).
     */
    public List<FirmWiseReportModel> selectFirmWiseSaleReportOffline(String fromDate, String toDate, String firmCode) {
        return selectReport("select fbnosr as Fbnosr, fbno as Fbno, min(trdt) as BillDate, ifnull(sum(col1),0) as Qty, round(ifnull(sum(LineAmt),0),2) as Amount "
                + "from trinvdt where fcd = ? and" + inRange("trdt") + " group by fbnosr, fbno order by min(trdt)",
                new String[]{firmCode, localDate(fromDate), localDate(toDate)}, true, this::firmWise);
    }

    /**
     * One row: the number of firm bills (Tbno), quantity and amount of the same lines.
     */
    public List<FirmWiseReportModel> selectTotalFirmWiseSaleReportOffline(String fromDate, String toDate, String firmCode) {
        return selectReport("select count(distinct ifnull(fbnosr,'') || ' ' || ifnull(fbno,'')) as Tbno, ifnull(sum(col1),0) as TotalQty, "
                + "round(ifnull(sum(LineAmt),0),2) as TotalAmount from trinvdt where fcd = ? and" + inRange("trdt"),
                new String[]{firmCode, localDate(fromDate), localDate(toDate)}, false, this::firmWise);
    }

    private FirmWiseReportModel firmWise(Column column) {
        FirmWiseReportModel model = new FirmWiseReportModel();
        model.setFbnosr(column.get("Fbnosr"));
        model.setFbno(column.get("Fbno"));
        model.setBillDate(column.get("BillDate"));
        model.setQty(column.get("Qty"));
        model.setAmount(column.get("Amount"));
        model.setTbno(column.get("Tbno"));
        model.setTotalQty(column.get("TotalQty"));
        model.setTotalAmount(column.get("TotalAmount"));
        return model;
    }

    // The pieces given to (Issue) or received back from (R) the tailors, one trvkarigar row a
    // piece, with the item name of the barcode and the rec, ret and add1-3 of the customer's bill
    // (IDocType, IDocSr, IDocNo). Takes from and to.
    private static String tailorPieces(String prefix, String dateColumn) {
        return "select k." + prefix + "DocType as DocType, k." + prefix + "DocSr as DocSr, k." + prefix + "DocNo as DocNo, k." + dateColumn
                + " as PieceDate, k.Barcode as Barcode, MstItem.IName as IName, 1 as Qty, round(ifnull(k.Amount,0),2) as Amt, v.rec as Rec, v.ret as Ret, "
                + "v.add1 as Add1, v.add2 as Add2, v.add3 as Add3 from trvkarigar k left join trvchr v on v.doctype = k.IDocType and v.docsr = k.IDocSr "
                + "and v.docno = k.IDocNo left join (select barcode, max(iid) as iid from brndata group by barcode) b on b.barcode = k.Barcode "
                + "left join DetItems on DetItems.itemSrNo = b.iid left join MstItem on MstItem.ICode = DetItems.itemId where" + inRange("k." + dateColumn)
                + " order by k." + dateColumn;
    }

    private static String tailorTotal(String dateColumn) {
        return "select count(*) as Qty, round(ifnull(sum(Amount),0),2) as Amt from trvkarigar where" + inRange(dateColumn);
    }

    public List<IssueToTailorModel> selectIssueToTailorOfflineReport(String fromDate, String toDate) {
        return selectReport(tailorPieces("", TrvKarigar.ISSUE_DATE), new String[]{localDate(fromDate), localDate(toDate)}, true, this::issueToTailor);
    }

    public List<IssueToTailorModel> selectTotalIssueToTailorOfflineReport(String fromDate, String toDate) {
        return selectReport(tailorTotal(TrvKarigar.ISSUE_DATE), new String[]{localDate(fromDate), localDate(toDate)}, false, this::issueToTailor);
    }

    private IssueToTailorModel issueToTailor(Column column) {
        IssueToTailorModel model = new IssueToTailorModel();
        model.setDocType(column.get("DocType"));
        model.setDocSr(column.get("DocSr"));
        model.setDocNo(column.get("DocNo"));
        model.setIssueDate(column == HEADER ? "IssueDate" : column.get("PieceDate"));
        model.setBarcode(column.get("Barcode"));
        model.setIName(column.get("IName"));
        model.setQty(column.get("Qty"));
        model.setAmt(column.get("Amt"));
        model.setRec(column.get("Rec"));
        model.setRet(column.get("Ret"));
        model.setAdd1(column.get("Add1"));
        model.setAdd2(column.get("Add2"));
        model.setAdd3(column.get("Add3"));
        return model;
    }

    public List<ReceivedFromTailorModel> selectReceivedFromTailorOfflineReport(String fromDate, String toDate) {
        return selectReport(tailorPieces("R", TrvKarigar.R_DATE), new String[]{localDate(fromDate), localDate(toDate)}, true, this::receivedFromTailor);
    }

    public List<ReceivedFromTailorModel> selectTotalReceivedFromTailorOfflineReport(String fromDate, String toDate) {
        return selectReport(tailorTotal(TrvKarigar.R_DATE), new String[]{localDate(fromDate), localDate(toDate)}, false, this::receivedFromTailor);
    }

    private ReceivedFromTailorModel receivedFromTailor(Column column) {
        ReceivedFromTailorModel model = new ReceivedFromTailorModel();
        model.setDocType(column.get("DocType"));
        model.setDocSr(column.get("DocSr"));
        model.setDocNo(column.get("DocNo"));
        model.setReceiveDate(column == HEADER ? "ReceiveDate" : column.get("PieceDate"));
        model.setBarcode(column.get("Barcode"));
        model.setIName(column.get("IName"));
        model.setQty(column.get("Qty"));
        model.setAmt(column.get("Amt"));
        model.setRec(column.get("Rec"));
        model.setRet(column.get("Ret"));
        model.setAdd1(column.get("Add1"));
        model.setAdd2(column.get("Add2"));
        model.setAdd3(column.get("Add3"));
        return model;
    }

    // The lines of the outward stock documents (doc type PRT, "Purchase Return/Outward" in the
    // purchase register; their lines are in trbildt at the prtprate, the pieces sent out as a negative
    // quantity), with the party and mobile of their voucher.
    private static final String STOCK_EXPORT = " from trbildt d left join trvchr v on v.doctype = d.doctype and v.docsr = d.docsr and v.docno = d.docno "
            + "left join MstSubAcc on MstSubAcc.SubCode = v.subaccd where d.doctype = 'PRT' and" + inRange("d.dt");

    public List<ExportToOtherBranchModel> selectExportStockToOtherBranchOfflineReport(String fromDate, String toDate) {
        return selectReport("select d.doctype as DocType, d.docsr as DocSr, d.docno as DocNo, d.dt as ExportDate, ifnull(MstSubAcc.SubName, v.name) as ExportTo, "
                + "ifnull(MstSubAcc.MobileNo, v.mobile) as MobileNo, d.col2 as Barcode, -d.col1 as Qty, round(-ifnull(d.col1,0) * ifnull(d.prtprate,0),2) as Amount"
                + STOCK_EXPORT + " order by d.dt, d.docsr, d.docno",
                new String[]{localDate(fromDate), localDate(toDate)}, true, this::exportToOtherBranch);
    }

    public List<ExportToOtherBranchModel> selectTotalExportStockToOtherBranchOfflineReport(String fromDate, String toDate) {
        return selectReport("select ifnull(sum(-d.col1),0) as Qty, round(ifnull(sum(-d.col1 * d.prtprate),0),2) as Amount" + STOCK_EXPORT,
                new String[]{localDate(fromDate), localDate(toDate)}, false, this::exportToOtherBranch);
    }

    private ExportToOtherBranchModel exportToOtherBranch(Column column) {
        ExportToOtherBranchModel model = new ExportToOtherBranchModel();
        model.setDocType(column.get("DocType"));
        model.setDocSr(column.get("DocSr"));
        model.setDocNo(column.get("DocNo"));
        model.setExportDate(column.get("ExportDate"));
        model.setExportTo(column.get("ExportTo"));
        model.setMobileNo(column.get("MobileNo"));
        model.setBarcode(column.get("Barcode"));
        model.setQty(column.get("Qty"));
        model.setAmount(column.get("Amount"));
        return model;
    }

    /**
     * The ledger lines of the range on one account, the amount taken from it (credit +, debit -).
     */
    public List<CashFlowChartDetailsModel> selectCashFlowChartDetailsReportOffline(String fromDate, String toDate, String accountCode) {
        return selectReport("select v.doctype as DocType, v.docsr as DocSr, v.docno as DocNo, v.trdt as Date, MstAcc.AmName as AccountName, "
                + "ifnull(v.descr,'') as Descr, round(-ifnull(v.amt,0),2) as Amount from " + SqlServerQuery.ledgerLinesOffline() + " v left join MstAcc on MstAcc.AmCode = v.accd "
                + "where v.accd = ? and" + inRange("v.trdt") + " order by v.trdt", new String[]{accountCode, localDate(fromDate), localDate(toDate)}, true, column -> {
            CashFlowChartDetailsModel model = new CashFlowChartDetailsModel();
            model.setDocType(column.get("DocType"));
            model.setDocSr(column.get("DocSr"));
            model.setDocNo(column.get("DocNo"));
            model.setDate(column.get("Date"));
            model.setAccountName(column.get("AccountName"));
            model.setDescr(column.get("Descr"));
            model.setAmount(column.get("Amount"));
            return model;
        });
    }

    public boolean subAccountAmCodeIsNotEmpty(String amCode) {
        return DatabaseUtils.queryNumEntries(getSQLiteDatabase(), MstSubAcc.TABLE_NAME, MstSubAcc.SUB_ACCOUNT_AM_CODE + " = ?", new String[]{amCode}) > 0;
    }

    /**
     * The sub-accounts of amCode: opening (their opening plus the ledger lines before fromDate),
     * debit (positive amounts) and credit (negative amounts) in the range, and the balance.
     */
    public List<AccountLedgerReportSubAccountModel> selectSubAccountAmCodeOffline(String fromDate, String toDate, String amCode) {
        return selectReport("select AmCode, SubCode, SubName, round(Opening,2) as Opening, round(Debit,2) as Debit, round(Credit,2) as Credit, "
                + "round(Opening + Debit - Credit,2) as Balance from (select s.AmCode as AmCode, s.SubCode as SubCode, s.SubName as SubName, "
                + "ifnull(s.Opening,0) + ifnull((select sum(o.amt) from " + SqlServerQuery.ledgerLinesOffline() + " o where o.accd = s.AmCode and o.subaccd = s.SubCode and o.trdt < ?),0) as Opening, "
                + "ifnull(sum(case when v.amt > 0 then v.amt end),0) as Debit, ifnull(sum(case when v.amt < 0 then -v.amt end),0) as Credit "
                + "from MstSubAcc s left join " + SqlServerQuery.ledgerLinesOffline() + " v on v.accd = s.AmCode and v.subaccd = s.SubCode and" + inRange("v.trdt")
                + " where s.AmCode = ? group by s.AmCode, s.SubCode, s.SubName) order by SubName",
                new String[]{localDate(fromDate), localDate(fromDate), localDate(toDate), amCode}, true, column -> {
            AccountLedgerReportSubAccountModel model = new AccountLedgerReportSubAccountModel();
            model.setAmCode(column.get("AmCode"));
            model.setSubCode(column.get("SubCode"));
            model.setSubName(column.get("SubName"));
            model.setOpening(column.get("Opening"));
            model.setDebit(column.get("Debit"));
            model.setCredit(column.get("Credit"));
            model.setBalance(column.get("Balance"));
            return model;
        });
    }

    /**
     * The ledger lines of query (Type, Srno, Serial, Entrydate, Narration, Debit, Credit and the
     * signed Amount); Balance is the running sum of Amount.
     */
    public List<AccountLedgerSubAccountNullModel> selectSubAccountIsNullOffline(String query) {
        double[] balance = {0};
        return selectReport(query, null, true, column -> {
            AccountLedgerSubAccountNullModel model = new AccountLedgerSubAccountNullModel();
            model.setType(column.get("Type"));
            model.setSrNo(column.get("Srno"));
            model.setSerial(column.get("Serial"));
            model.setEntrydate(column.get("Entrydate"));
            model.setNarration(column.get("Narration"));
            model.setDebit(column.get("Debit"));
            model.setCredit(column.get("Credit"));
            if (column == HEADER) {
                model.setBalance("Amount");
            } else {
                balance[0] += Double.parseDouble(column.get("Amount") != null ? column.get("Amount") : "0");
                model.setBalance(String.valueOf(Math.round(balance[0] * 100) / 100.0));
            }
            return model;
        });
    }

    /**
     * The account names of query (AmName, Amcode) and each name's code.
     */
    public GetValuesListAndHashMapValues selectAmNameFromMstAcc(String query) {
        return selectNamesAndCodes(query, null, "AmName", "Amcode");
    }

    /**
     * "All" (the all-vendors choice), then the vendor names of query (VmName, VmCode); each
     * name's code.
     */
    public GetValuesListAndHashMapValues selectVmNameAndVmCode(String query) {
        return selectNamesAndCodes(query, "All", "VmName", "VmCode");
    }

    /**
     * "All", then the salesman groups.
     */
    public List<String> selectOnlyGroupFromSlmn() {
        return selectNamesAndCodes("select distinct SlmnGrp from MstSlmn where ifnull(SlmnGrp,'') <> '' order by SlmnGrp",
                "All", "SlmnGrp", "SlmnGrp").getAmNameList();
    }

    public List<VendorWiseReportModel> selectVendorWiseBillWiseSalesAndStockOfflineAll(String query) {
        return selectReport(query, null, true, column -> {
            VendorWiseReportModel model = new VendorWiseReportModel();
            model.setVcd(column.get("Vcd"));
            model.setVmName(column.get("VmName"));
            model.setPurchase(column.get("Purchase"));
            model.setPurchaseValue(column.get("PurchaseValue"));
            model.setPurchaseReturn(column.get("PurchaseReturn"));
            model.setPurchaseReturnValue(column.get("PurchaseReturnValue"));
            model.setSalesQty(column.get("SalesQty"));
            model.setSaleValue(column.get("SaleValue"));
            model.setPurchaseCorstOfSoldItems(column.get("PurchaseCostOfSoldItems"));
            model.setClosingStock(column.get("ClosingStock"));
            model.setClosingStockValue(column.get("ClosingStockValue"));
            return model;
        });
    }

    public List<VendorCodeWiseReportModel> selectVendorWiseBillWiseSalesAndStockSingleVendorWiseOffline(String query) {
        return selectReport(query, null, true, column -> {
            VendorCodeWiseReportModel model = new VendorCodeWiseReportModel();
            model.setVcd(column.get("Vcd"));
            model.setDocType(column.get("DocType"));
            model.setDocSr(column.get("DocSr"));
            model.setDocNo(column.get("DocNo"));
            model.setTrDt(column.get("TrDt"));
            model.setPurchase(column.get("Purchase"));
            model.setPurchaseValue(column.get("PurchaseValue"));
            model.setPurchaseReturn(column.get("PurchaseReturn"));
            model.setPurchaseReturnValue(column.get("PurchaseReturnValue"));
            model.setSalesQty(column.get("SalesQty"));
            model.setSaleValue(column.get("SaleValue"));
            model.setPurchaseCorstOfSoldItems(column.get("PurchaseCostOfSoldItems"));
            model.setClosingStock(column.get("ClosingStock"));
            model.setClosingStockValue(column.get("ClosingStockValue"));
            return model;
        });
    }

    public List<VendorCodeWiseBillWiseClickModel> selectFromVendorCodeWiseBillWiseSalesClickBarcodeOffline(String query) {
        return selectReport(query, null, true, column -> {
            VendorCodeWiseBillWiseClickModel model = new VendorCodeWiseBillWiseClickModel();
            model.setVcd(column.get("Vcd"));
            model.setBarcode(column.get("Barcode"));
            model.setPurchase(column.get("Purchase"));
            model.setPurchaseValue(column.get("PurchaseValue"));
            model.setPurchaseReturn(column.get("PurchaseReturn"));
            model.setPurchaseReturnValue(column.get("PurchaseReturnValue"));
            model.setSalesQty(column.get("SalesQty"));
            model.setSaleValue(column.get("SaleValue"));
            model.setPurchaseCorstOfSoldItems(column.get("PurchaseCostOfSoldItems"));
            model.setClosingStock(column.get("ClosingStock"));
            model.setClosingStockValue(column.get("ClosingStockValue"));
            model.setSaleRatio(column.get("SaleRatio"));
            model.setPurRatio(column.get("PurRatio"));
            model.setItemName(column.get("ItemName"));
            model.setBrand(column.get("Brand"));
            model.setArticleNo(column.get("ArticleNo"));
            model.setItemSize(column.get("ItemSize"));
            model.setMajorGroup(column.get("MajorGroup"));
            return model;
        });
    }

    public List<SalesManWiseReportModel> selectSalesManWiseOffline(String query) {
        return selectReport(query, null, true, this::salesManWise);
    }

    /**
     * The salesmen of one group, as the salesman-wise report gives them.
     */
    public List<SalesManWiseReportModel> selectSalesManGroupDetailOffline(String fromDate, String toDate, String group) {
        return selectSalesManWiseOffline(SqlServerQuery.selectSalesManWiseOnlyForGroupOffline(fromDate, toDate, group));
    }

    public List<SalesManGroupWiseModel> selectSalesManGroupWiseAllOffline(String query) {
        return selectReport(query, null, true, this::salesManGroupWise);
    }

    /**
     * The rows of query and, per row (the header row is 0), the values of the year columns
     * named in yearColumns.
     */
    public GetValuesOfBifurcateYear selectSalesManWiseOfflineBifurcateYear(String query, List<String> yearColumns) {
        HashMap<Integer, List<String>> yearValues = new HashMap<>();
        List<SalesManWiseReportModel> list = selectReport(query, null, true, column -> {
            yearValues.put(yearValues.size(), yearValues(column, yearColumns));
            return salesManWise(column);
        });
        return new GetValuesOfBifurcateYear(list, yearValues);
    }

    public GetValuesGroupWiseBifurcate salesManGroupWiseBifurcateOffline(String query, List<String> yearColumns) {
        HashMap<Integer, List<String>> yearValues = new HashMap<>();
        List<SalesManGroupWiseModel> list = selectReport(query, null, true, column -> {
            yearValues.put(yearValues.size(), yearValues(column, yearColumns));
            return salesManGroupWise(column);
        });
        return new GetValuesGroupWiseBifurcate(list, yearValues);
    }

    private static List<String> yearValues(Column column, List<String> yearColumns) {
        List<String> values = new ArrayList<>();
        for (String name : yearColumns) values.add(column.get(name));
        return values;
    }

    private SalesManWiseReportModel salesManWise(Column column) {
        SalesManWiseReportModel model = new SalesManWiseReportModel();
        model.setSlmnName(column.get("SlmnName"));
        model.setSlmnGrp(column.get("SlmnGrp"));
        model.setSlmnCode(column.get("SlmnCode"));
        model.setSlmnShortName(column.get("SlmnShortName"));
        model.setQty(column.get("Qty"));
        model.setAmt(column.get("Amt"));
        model.setComPer(column.get("ComPer"));
        model.setExtraCommission(column.get("ExtraCommission"));
        model.setTotalCommission(column.get("TotalCommission"));
        model.setNonBarcodeQuantity(column.get("NonBarcodeQuantity"));
        model.setNonBarcodeAmount(column.get("NonBarcodeAmount"));
        return model;
    }

    private SalesManGroupWiseModel salesManGroupWise(Column column) {
        SalesManGroupWiseModel model = new SalesManGroupWiseModel();
        model.setSlmnGrp(column.get("SlmnGrp"));
        model.setQty(column.get("Qty"));
        model.setAmt(column.get("Amt"));
        model.setExtraCommission(column.get("ExtraCommission"));
        model.setTotalCommission(column.get("TotalCommission"));
        model.setNonBarCodeQty(column.get("NonBarcodeQuantity"));
        model.setNonBarCodeAmt(column.get("NonBarcodeAmount"));
        return model;
    }

    // The sale lines of one salesman in the range with commission (SlmnComm percent of the
    // line amount) plus the extra billed, and the item details of the line. Takes slmn, from
    // and to.
    private static String salesManLines(String barcodeCondition) {
        return "select d.doctype as DocType, d.docsr as DocSr, d.docno as DocNo, d.trdt as TrDt, b.trdt as PurDate, d.slmn as Slmn, s.SlmnName as SlmnName, "
                + "d.col1 as Qty, d.salerate as SaleRate, round(ifnull(d.expextraBilled,0),2) as ExpExtraBilled, round(ifnull(d.LineAmt,0),2) as Amt, "
                + "round(ifnull(d.LineAmt,0) * ifnull(s.SlmnComm,0) / 100.0,2) as Commission, round(ifnull(d.expextraBilled,0),2) as ExtrCommission, "
                + "round(ifnull(d.LineAmt,0) * ifnull(s.SlmnComm,0) / 100.0 + ifnull(d.expextraBilled,0),2) as TotalCommission, "
                + "cast(julianday(substr(d.trdt,1,10)) - julianday(substr(b.trdt,1,10)) as integer) as Age, d.col2 as Barcode, "
                + "MstItem.IName as IName, MstBrand.brandname as BrandName, MstMajorGroup.MGrpName as MGrpName, MstSubGroup.SGrpName as SGrpName, "
                + "MstType.TypeName as TypeName, DetItems.color as Color, DetItems.articleNo as ArticleNo, DetItems.itemSize as ItemSize "
                + "from trinvdt d inner join MstSlmn s on s.SlmnCode = d.slmn left join (select barcode, min(trdt) as trdt from brndata group by barcode) b "
                + "on b.barcode = d.col2 left join DetItems on DetItems.itemSrNo = d.iid left join MstItem on MstItem.ICode = DetItems.itemId "
                + "left join MstBrand on MstBrand.brandcode = DetItems.brand left join MstMajorGroup on MstMajorGroup.MGrpCode = DetItems.majorGroup "
                + "left join MstSubGroup on MstSubGroup.SGrpCode = DetItems.subGroup left join MstType on MstType.TypeCode = DetItems.type "
                + "where d.doctype = 'SAL' and d.slmn = ? and" + inRange("d.trdt") + " and " + barcodeCondition + " order by d.trdt";
    }

    public List<SalesManWiseNonBarcodeModel> selectSalesManWiseOfflineNonBarcode(String fromDate, String toDate, String slmn) {
        return selectReport(salesManLines("ifnull(d.col2,'') = ''"), new String[]{slmn, localDate(fromDate), localDate(toDate)}, true, column -> {
            SalesManWiseNonBarcodeModel model = new SalesManWiseNonBarcodeModel();
            model.setDocType(column.get("DocType"));
            model.setDocSr(column.get("DocSr"));
            model.setDocNo(column.get("DocNo"));
            model.setTrDt(column.get("TrDt"));
            model.setPurchDate(column.get("PurDate"));
            model.setsLmn(column.get("Slmn"));
            model.setsLmnName(column.get("SlmnName"));
            model.setNonBarcodeQty(column == HEADER ? "NonBarcodeQuantity" : column.get("Qty"));
            model.setNonBarcodeAmt(column == HEADER ? "NonBarcodeAmount" : column.get("Amt"));
            model.setCommission(column.get("Commission"));
            model.setExtrCommission(column.get("ExtrCommission"));
            model.setTotalCommission(column.get("TotalCommission"));
            model.setiName(column.get("IName"));
            model.setBrandName(column.get("BrandName"));
            model.setMgrpName(column.get("MGrpName"));
            model.setSgrpName(column.get("SGrpName"));
            model.setTypeName(column.get("TypeName"));
            model.setColor(column.get("Color"));
            model.setArticleNo(column.get("ArticleNo"));
            model.setItemSize(column.get("ItemSize"));
            return model;
        });
    }

    public List<SalesManWiseDetailModel> selectSalesManWiseDetailOffline(String fromDate, String toDate, String slmn) {
        return selectReport(salesManLines("ifnull(d.col2,'') <> ''"), new String[]{slmn, localDate(fromDate), localDate(toDate)}, true, column -> {
            SalesManWiseDetailModel model = new SalesManWiseDetailModel();
            model.setDocType(column.get("DocType"));
            model.setDocSr(column.get("DocSr"));
            model.setDocNo(column.get("DocNo"));
            model.setTrDt(column.get("TrDt"));
            model.setPurchDate(column.get("PurDate"));
            model.setsLmn(column.get("Slmn"));
            model.setsLmnName(column.get("SlmnName"));
            model.setQty(column.get("Qty"));
            model.setSaleRate(column.get("SaleRate"));
            model.setExpExtraBilled(column.get("ExpExtraBilled"));
            model.setAmt(column.get("Amt"));
            model.setCommission(column.get("Commission"));
            model.setExtrCommission(column.get("ExtrCommission"));
            model.setTotalCommission(column.get("TotalCommission"));
            model.setAge(column.get("Age"));
            model.setBarcode(column.get("Barcode"));
            model.setiName(column.get("IName"));
            model.setBrandName(column.get("BrandName"));
            model.setMgrpName(column.get("MGrpName"));
            model.setSgrpName(column.get("SGrpName"));
            model.setTypeName(column.get("TypeName"));
            model.setColor(column.get("Color"));
            model.setArticleNo(column.get("ArticleNo"));
            model.setItemSize(column.get("ItemSize"));
            return model;
        });
    }
    // The pieces of trvkarigar in the range of dateColumn, with the item name of the barcode and
    // the alteration name. Takes from and to.
    private static String karigerPieces(String dateColumn) {
        return "select k.IDocType as IDocType, k.IDocSr as IDocSr, k.IDocNo as IDocNo, k.IssueDate as IssueDate, k.ExpDeliveryDt as ExpDeliveryDt, "
                + "k.ExpRecDtFrmKarigar as ExpRecDtFrmKarigar, k.Barcode as Barcode, MstItem.IName as IName, MaAlteration.AlterName as AlterName, "
                + "round(ifnull(k.Rate,0),2) as Rate, round(ifnull(k.Amount,0),2) as Amount, k.RDocType as RDocType, k.RDocSr as RDocSr, k.DocNo as DocNo, "
                + "k.DocSr as DocSr, k.DocType as DocType, k.RDate as RDate from trvkarigar k left join MaAlteration on MaAlteration.AlterCode = k.alterCode "
                + "left join (select barcode, max(iid) as iid from brndata group by barcode) b on b.barcode = k.Barcode "
                + "left join DetItems on DetItems.itemSrNo = b.iid left join MstItem on MstItem.ICode = DetItems.itemId where"
                + inRange("k." + dateColumn) + " order by k." + dateColumn + ", k.IDocSr, k.IDocNo";
    }

    /**
     * The pieces issued to the karigars in the range (IssueDate), header row first.
     */
    public List<IssueToKarigerModel> selectIssueToKarigerOfflineReport(String fromDate, String toDate) {
        return selectReport(karigerPieces(TrvKarigar.ISSUE_DATE), new String[]{localDate(fromDate), localDate(toDate)}, true, this::issueToKariger);
    }

    /**
     * The pieces received back from the karigars in the range (RDate), header row first.
     */
    public List<IssueToKarigerModel> selectReceivedFromKarigerOfflineReport(String fromDate, String toDate) {
        return selectReport(karigerPieces(TrvKarigar.R_DATE), new String[]{localDate(fromDate), localDate(toDate)}, true, this::issueToKariger);
    }

    private IssueToKarigerModel issueToKariger(Column column) {
        IssueToKarigerModel model = new IssueToKarigerModel();
        model.setIDocType(column.get("IDocType"));
        model.setIDocSr(column.get("IDocSr"));
        model.setIDocNo(column.get("IDocNo"));
        model.setIssueDate(column.get("IssueDate"));
        model.setExpDeliveryDt(column.get("ExpDeliveryDt"));
        model.setExpRecDtFrmKarigar(column.get("ExpRecDtFrmKarigar"));
        model.setBarcode(column.get("Barcode"));
        model.setIName(column.get("IName"));
        model.setAlterName(column.get("AlterName"));
        model.setRate(column.get("Rate"));
        model.setAmount(column.get("Amount"));
        model.setRDocType(column.get("RDocType"));
        model.setRDocSr(column.get("RDocSr"));
        model.setDocNo(column.get("DocNo"));
        model.setDocSr(column.get("DocSr"));
        model.setDocType(column.get("DocType"));
        model.setRDate(column.get("RDate"));
        return model;
    }

    /**
     * The sale lines of the range per member (the bill's mobile is the member's), header row first;
     * lines without a barcode (col2) are also summed apart.
     */
    public List<MembershipWiseSaleReportModel> selectMembershipWiseSaleOfflineReport(String fromDate, String toDate) {
        return selectReport("select m.CardCode as MemberCode, m.Mobile as MemberMobile, m.CName as MemberName, "
                + "trim(ifnull(m.cAdd1,'') || ' ' || ifnull(m.cAdd2,'')) as Address, ifnull(sum(d.col1),0) as TotalQuantity, "
                + "round(ifnull(sum(d.LineAmt),0),2) as TotalAmount, ifnull(sum(case when ifnull(d.col2,'') = '' then d.col1 else 0 end),0) as NonBarcodeQuantity, "
                + "round(ifnull(sum(case when ifnull(d.col2,'') = '' then d.LineAmt else 0 end),0),2) as NonBarcodeAmount from trvchr v "
                + "inner join trinvdt d on d.doctype = v.doctype and d.docsr = v.docsr and d.docno = v.docno inner join Membership m on m.Mobile = v.mobile "
                + "where v.doctype = 'SAL' and" + inRange("v.trdt") + " group by m.CardCode, m.Mobile, m.CName, m.cAdd1, m.cAdd2 order by m.CName",
                new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            MembershipWiseSaleReportModel model = new MembershipWiseSaleReportModel();
            model.setMemberCode(column.get("MemberCode"));
            model.setMemberMobile(column.get("MemberMobile"));
            model.setMemberName(column.get("MemberName"));
            model.setAddress(column.get("Address"));
            model.setTotalQuantity(column.get("TotalQuantity"));
            model.setTotalAmount(column.get("TotalAmount"));
            model.setNonBarcodeQuantity(column.get("NonBarcodeQuantity"));
            model.setNonBarcodeAmount(column.get("NonBarcodeAmount"));
            return model;
        });
    }

    // Per barcode of brndata: the purchase record (rates, party, item) joined with DetItems/MstItem.
    private static final String BARCODE_ITEMS = "(select barcode, count(*) as InQty, max(iid) as iid, max(mrprate) as mrprate, max(purrate) as purrate, "
            + "max(salerate) as salerate, max(dper) as dper, min(trdt) as trdt, max(vcd) as vcd from brndata group by barcode) b "
            + "left join DetItems on DetItems.itemSrNo = b.iid left join MstItem on MstItem.ICode = DetItems.itemId "
            + "left join MStvend on MStvend.VmCode = b.vcd ";

    /**
     * The sale lines of the range with their cost: landing cost is the purchase rate of the barcode
     * times the quantity, profit the line amount less that cost and the extra commission. Header
     * row first.
     */
    public List<ProfitReportModel> selectProfitReportOffline(String fromDate, String toDate) {
        return selectReport("select d.doctype as DocType, d.docsr as DocSr, d.docno as BillNo, d.trdt as BillDate, MstItem.IName as ItemName, "
                + "DetItems.articleNo as ArticleNo, DetItems.itemSize as ItemSize, DetItems.CompanyBarcode as CompanyBarcode, DetItems.color as Color, "
                + "d.col2 as Barcode, d.col1 as SaleQty, round(ifnull(d.mrprate,0),2) as Mrp, round(ifnull(d.dis,0),2) as Discount, "
                + "round(ifnull(d.LineAmt,0),2) as SalesAmt, round(ifnull(b.purrate,0) * ifnull(d.col1,0),2) as LandingCost, "
                + "round(ifnull(d.expextraBilled,0),2) as ExtraCommission, MstSlmn.SlmnName as Slmn, "
                + "cast(julianday(substr(d.trdt,1,10)) - julianday(substr(b.trdt,1,10)) as integer) as SoldAfterDays, "
                + "round(ifnull(d.LineAmt,0) - ifnull(b.purrate,0) * ifnull(d.col1,0) - ifnull(d.expextraBilled,0),2) as Profit, MStvend.VmName as Purchaser "
                + "from trinvdt d left join " + BARCODE_ITEMS.replace(" b ", " b on b.barcode = d.col2 ") + "left join MstSlmn on MstSlmn.SlmnCode = d.slmn "
                + "where d.doctype = 'SAL' and" + inRange("d.trdt") + " order by d.trdt, d.docsr, d.docno",
                new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            ProfitReportModel model = new ProfitReportModel();
            model.setDocType(column.get("DocType"));
            model.setDocSr(column.get("DocSr"));
            model.setBillNo(column.get("BillNo"));
            model.setBillDate(column.get("BillDate"));
            model.setItemName(column.get("ItemName"));
            model.setArticleNo(column.get("ArticleNo"));
            model.setItemSize(column.get("ItemSize"));
            model.setCompanyBarcode(column.get("CompanyBarcode"));
            model.setColor(column.get("Color"));
            model.setBarcode(column.get("Barcode"));
            model.setSaleQty(column.get("SaleQty"));
            model.setMrp(column.get("Mrp"));
            model.setDiscount(column.get("Discount"));
            model.setSalesAmt(column.get("SalesAmt"));
            model.setLandingCost(column.get("LandingCost"));
            model.setExtraCommission(column.get("ExtraCommission"));
            model.setSlmn(column.get("Slmn"));
            model.setSoldAfterDays(column.get("SoldAfterDays"));
            model.setProfit(column.get("Profit"));
            model.setPurchaser(column.get("Purchaser"));
            return model;
        });
    }

    /**
     * Per barcode that moved in the range or has stock at the to date: the pieces bought (trbildt PCR) and sold or sent out
     * (trinvdt, trbildt PRT) in the range, the closing stock (all of them up to the to date) and its value at each rate.
     * Header row first; BarcodeNumber counts the rows from 1.
     */
    public List<DetailStockReportModel> selectDetailStockReportOffline(String fromDate, String toDate) {
        String closing = "ifnull(c.Qty,0)";
        List<DetailStockReportModel> list = selectReport("select b.barcode as BarcodeNo, ifnull(i.InQty,0) as InWard, ifnull(s.OutQty,0) as OutWard, "
                + closing + " as Closing, b.dper as Dper, substr(b.trdt,1,10) as PurDate, round(ifnull(b.mrprate,0),2) as MrpRate, "
                + "round(ifnull(b.purrate,0),2) as PurRate, round(ifnull(b.salerate,0),2) as SaleRate, round(" + closing + " * ifnull(b.mrprate,0),2) as MrpStockValue, "
                + "round(" + closing + " * ifnull(b.purrate,0),2) as PurchaseRateStockValue, round(" + closing + " * ifnull(b.salerate,0),2) as SaleRateStockValue, "
                + "MstItem.IName as ItemName, DetItems.articleNo as ArticleNo, DetItems.itemSize as ItemSize, DetItems.itemSizeCd as ItemSizeCd, "
                + "DetItems.color as Color, DetItems.CompanyBarcode as CompanyBarcode, MStvend.VmName as Party from " + BARCODE_ITEMS
                + "left join (select col2, sum(col1) as InQty from trbildt where doctype = 'PCR' and" + inRange("dt") + " group by col2) i on i.col2 = b.barcode "
                + "left join (select col2, sum(col1) as OutQty from (select col2, col1, trdt from trinvdt union all "
                + "select col2, -col1, dt from trbildt where doctype = 'PRT') where" + inRange("trdt") + " group by col2) s on s.col2 = b.barcode "
                + "left join (select col2, sum(col1) as Qty from (select col2, col1, dt as trdt from trbildt where doctype in ('PCR','PRT') union all "
                + "select col2, -col1, trdt from trinvdt) where trdt < date(?, '+1 day') group by col2) c on c.col2 = b.barcode "
                + "where i.InQty is not null or s.OutQty is not null or " + closing + " <> 0 order by b.barcode",
                new String[]{localDate(fromDate), localDate(toDate), localDate(fromDate), localDate(toDate), localDate(toDate)}, true, column -> {
            DetailStockReportModel model = new DetailStockReportModel();
            model.setBarcodeNumber(column == HEADER ? "Sr" : null);
            model.setBarcodeNo(column.get("BarcodeNo"));
            model.setInWard(column.get("InWard"));
            model.setOutWard(column.get("OutWard"));
            model.setClosing(column.get("Closing"));
            model.setDper(column.get("Dper"));
            model.setPurDate(column.get("PurDate"));
            model.setMrpRate(column.get("MrpRate"));
            model.setPurRate(column.get("PurRate"));
            model.setSaleRate(column.get("SaleRate"));
            model.setMrpStockValue(column.get("MrpStockValue"));
            model.setPurchaseRateStockValue(column.get("PurchaseRateStockValue"));
            model.setSaleRateStockValue(column.get("SaleRateStockValue"));
            model.setItemName(column.get("ItemName"));
            model.setArticleNo(column.get("ArticleNo"));
            model.setItemSize(column.get("ItemSize"));
            model.setItemSizeCd(column.get("ItemSizeCd"));
            model.setColor(column.get("Color"));
            model.setCompanyBarcode(column.get("CompanyBarcode"));
            model.setParty(column.get("Party"));
            return model;
        });
        for (int i = 1; i < list.size(); i++) list.get(i).setBarcodeNumber(String.valueOf(i));
        return list;
    }

    /**
     * The other accounts of the range's vouchers on cash (Tkt.Dacfcash), each with the sum taken
     * from it: a sum of zero or more (cash came in) is shown on the debit side, a negative one on
     * the credit side. Header row first.
     */
    public List<CashFlowChartModel> selectCashFlowChartReportOffline(String fromDate, String toDate) {
        return selectReport("select case when f.Amt >= 0 then f.accd else '' end as DebitAccd, case when f.Amt >= 0 then f.AmName else '' end as DebitAccountName, "
                + "case when f.Amt >= 0 then f.Amt else 0 end as Debit, case when f.Amt < 0 then f.accd else '' end as CreditAccd, "
                + "case when f.Amt < 0 then f.AmName else '' end as CreditAccountName, case when f.Amt < 0 then -f.Amt else 0 end as Credit from "
                + "(select v.accd as accd, MstAcc.AmName as AmName, round(sum(-ifnull(v.amt,0)),2) as Amt from " + SqlServerQuery.ledgerLinesOffline() + " v "
                + "left join MstAcc on MstAcc.AmCode = v.accd where" + inRange("v.trdt") + " and v.accd <> (select Dacfcash from Tkt limit 1) and exists (select 1 from "
                + SqlServerQuery.ledgerLinesOffline() + " c where c.doctype = v.doctype and c.docsr = v.docsr and c.docno = v.docno "
                + "and c.accd = (select Dacfcash from Tkt limit 1)) group by v.accd, MstAcc.AmName) f order by f.AmName",
                new String[]{localDate(fromDate), localDate(toDate)}, true, column -> {
            CashFlowChartModel model = new CashFlowChartModel();
            model.setDebitAccd(column.get("DebitAccd"));
            model.setDebitAccountName(column.get("DebitAccountName"));
            model.setDebit(column.get("Debit"));
            model.setCreditAccd(column.get("CreditAccd"));
            model.setCreditAccountName(column.get("CreditAccountName"));
            model.setCredit(column.get("Credit"));
            return model;
        });
    }

    /**
     * The accounts going to goTo (MstAcc.AmGoto, "B" for the real assets): opening (their opening
     * plus the ledger lines before fromDate), debit (positive amounts) and credit (negative amounts)
     * in the range, closing, the days of the range and the flow per day. Header row first.
     */
    public List<RealAssetFlowModel> selectRealAssetFlowReportOffline(String fromDate, String toDate, String goTo) {
        String from = localDate(fromDate), to = localDate(toDate);
        return selectReport("select AmCode as AccountCode, AmName as AccountName, round(Op,2) as Opening, round(Dr,2) as Debit, round(Cr,2) as Credit, "
                + "round(Op + Dr - Cr,2) as Closing, cast(julianday(?) - julianday(?) + 1 as integer) as InDays, "
                + "round((Dr - Cr) / (julianday(?) - julianday(?) + 1),2) as PerDayFlow from (select a.AmCode as AmCode, a.AmName as AmName, "
                + "ifnull(a.Opening,0) + ifnull((select sum(o.amt) from " + SqlServerQuery.ledgerLinesOffline() + " o where o.accd = a.AmCode and o.trdt < ?),0) as Op, "
                + "ifnull((select sum(o.amt) from " + SqlServerQuery.ledgerLinesOffline() + " o where o.accd = a.AmCode and o.amt > 0 and" + inRange("o.trdt") + "),0) as Dr, "
                + "ifnull((select -sum(o.amt) from " + SqlServerQuery.ledgerLinesOffline() + " o where o.accd = a.AmCode and o.amt < 0 and" + inRange("o.trdt") + "),0) as Cr "
                + "from MstAcc a where a.AmGoto = ?) where Op <> 0 or Dr <> 0 or Cr <> 0 order by AmName",
                new String[]{to, from, to, from, from, from, to, from, to, goTo}, true, column -> {
            RealAssetFlowModel model = new RealAssetFlowModel();
            model.setAccountCode(column.get("AccountCode"));
            model.setAccountName(column.get("AccountName"));
            model.setOpening(column.get("Opening"));
            model.setDebit(column.get("Debit"));
            model.setCredit(column.get("Credit"));
            model.setClosing(column.get("Closing"));
            model.setInDays(column.get("InDays"));
            model.setPerDayFlow(column.get("PerDayFlow"));
            return model;
        });
    }

    //endregion

    public List<DbModel> getModels() {
        return models;
    }

    private class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            if (models == null) return;
            for (DbModel dbModel : models) {
                sqLiteDatabase.execSQL(dbModel.getCreateStatement());
                Log.i(TAG, "created table " + dbModel.getTableName());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        }
    }
}
