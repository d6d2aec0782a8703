package com.pelmeno.habronretail.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.pelmeno.habronretail.db.dao.DetItems;
import com.pelmeno.habronretail.db.dao.PurchaseOrderFormDetails;
import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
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
import com.pelmeno.habronretail.db.transactionmodels.SizeGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TktDBModel;
import com.pelmeno.habronretail.db.transactionmodels.TrvkarigarDbModel;
import com.pelmeno.habronretail.utils.db.dao.BaseDAO;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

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

    public void createOrUpdateTrvKarigarBulkInsert(List<TrvkarigarDbModel> list, String checkColumn) throws DAOException {
        createOrUpdateBulkInsert(new TrvKarigar(context, getSQLiteDatabase()), list, checkColumn);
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
