/*
 * Copies master and reference tables from a SQL Server connection into the local SQLite
 * transaction database in one background pass. onCreate builds one DAO per local table over the
 * database from TransactionDbHelper, and one list per table. onHandleIntent reads each server
 * table row by row into its list, most of them after first checking the matching local table. Only
 * after every read has finished does it hand each list to a TransactionDbHelper bulk
 * create-or-update method and clear it, so a failed read stops the pass before any local table is
 * written. The connection, statement, result set and lists are fields shared across all these
 * steps.
 */
package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.DetItems;
import com.pelmeno.habronretail.db.models.DetItemsDbModel;
import com.pelmeno.habronretail.db.transactiondao.Attendance_Data;
import com.pelmeno.habronretail.db.transactiondao.Category;
import com.pelmeno.habronretail.db.transactiondao.Emp_Info;
import com.pelmeno.habronretail.db.transactiondao.FirmData;
import com.pelmeno.habronretail.db.transactiondao.MStvend;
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
import com.pelmeno.habronretail.db.transactionmodels.Attendance_DataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.Emp_InfoDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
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
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This Service used MST Table From Sql to Save in Sqlite.
 */
public class GetMstTransactionTableService extends IntentService {

    /**
     * Used both as the log tag and as the name handed to the IntentService constructor, which
     * names the worker thread that runs onHandleIntent.
     */
    static String TAG = GetMstTransactionTableService.class.getSimpleName();
    //Dao
    MstSlmn mstSlmn;
    /**
     * DAOs for the local SQLite tables, all created in onCreate. The incremental checks use them
     * through isNotEmptyByField and selectMaxField, and their static column-name constants serve
     * as the ResultSet column labels and as the key columns passed to the bulk writes.
     */
    FirmData firmData;
    MstSubAcc mstSubAcc;
    MstShop mstShop;
    MstMembership mstMembership;
    MstKarigar mstKarigar;
    MstItemTran mstItemTran;
    MstGodown mstGodown;
    MstBrandTran mstBrandTran;
    MstAcc mstAcc;
    MstAccGrp mstAccGrp;
    MStvend mStvend;
    MaProd maProd;
    MajorGroupTran majorGroupTran;
    MstScheme mstScheme;
    MstSizeTran mstSizeTran;
    MstSizeGroupTran mstSizeGroupTran;
    MstSlabMaster mstSlabMaster;
    MstSubGroup mstSubGroup;
    MstType mstType;
    MstVatrt mstVatrt;
    MstStyle mstStyle;
    DetItems detItems;
    Tkt tkt;
    //List Object
    List<DetItemsDbModel> detItemsDbModels;
    /**
     * One buffer per table. onHandleIntent fills a buffer while reading, and each buffer is
     * emptied right after its bulk write, so the same ArrayList instances are reused by later
     * intents handled by this service instance.
     */
    List<MstVenDbTranModel> mstVenDbTranModels;
    List<MaProdDbTranModel> maProdDbTranModels;
    List<MstMembershipDbTranModel> mstMembershipDbTranModels;
    List<MstAccDbTranModel> mstAccDbTranModels;
    List<MstAccGrpDbTranModel> mstAccGrpDbTranModels;
    List<MstBrandDbTranModel> mstBrandDbTranModels;
    List<MstGoDownDbTranModel> mstGoDownDbTranModels;
    List<MstItemDbTranModel> mstItemDbTranModels;
    List<MstKarigarDbTranModel> mstKarigarDbTranModels;
    List<MajorGroupDbTranModel> majorGroupDbTranModels;
    List<MstSchemeDbTranModel> mstSchemeDbTranModels;
    List<MstShopDbTranModel> mstShopDbTranModels;
    List<MstSizeDbTranModel> mstSizeDbTranModels;
    List<SizeGroupDbTranModel> sizeGroupDbTranModels;
    List<MstSlabMasterDbTranModel> mstSlabMasterDbTranModels;
    List<MstSlmnDbTranModel> mstSlmnDbTranModels;
    List<MstSubAccDbTranModel> mstSubAccDbTranModels;
    List<MstSubGroupDbTranModel> mstSubGroupDbTranModels;
    List<MstTypeDbTranModel> mstTypeDbTranModels;
    List<MstVatrtDbTranModel> mstVatrtDbTranModels;
    List<MstStyleDbTranModel> mstStyleDbTranModels;
    List<TktDBModel> tktDBModels;
    List<FirmDataDbTranModel> firmDataDbTranModels;

    /**
     * Shared JDBC state. Each table block overwrites these fields, so they hold only the most
     * recent statement and result set. The finally block of onHandleIntent passes whatever they
     * hold at that moment to the DbUtils close helpers.
     */
    Connection connection;
    PreparedStatement preparedStatement;
    ResultSet resultSet;
    /**
     * Holds the SQL text for the table being read. It is rebuilt before every prepareStatement
     * call, so its value only matters between its assignment and the next prepare.
     */
    String mstQuery;
    /**
     * DAOs and buffers for the four tables read with a plain full select and written at the end,
     * alongside the master tables above.
     */
    Category category;
    List<CategoryDbTranModel> categoryDbTranModels;
    Attendance_Data attendance_data;
    List<Attendance_DataDbTranModel> attendance_dataDbTranModels;
    Emp_Info emp_info;
    List<Emp_InfoDbTranModel> emp_infoDbTranModels;
    /**
     * Set only when no server connection could be opened, to the error_in_sql_server string from
     * resources.
     */
    String result = null;


    /**
     * IntentService requires a name for its worker thread; TAG, the simple class name, is passed
     * through.
     */
    public GetMstTransactionTableService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        // super.onCreate must run first, because IntentService starts its worker thread and
        // handler there before any intent is delivered.
        super.onCreate();
        //dao
        mStvend = new MStvend(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        // Every DAO is built with this service as context and the SQLiteDatabase from
        // TransactionDbHelper.getInstance(this). They must all exist before onHandleIntent runs,
        // because the incremental checks and column constants depend on them.
        maProd = new MaProd(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstMembership = new MstMembership(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstAcc = new MstAcc(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstAccGrp = new MstAccGrp(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstBrandTran = new MstBrandTran(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstGodown = new MstGodown(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstItemTran = new MstItemTran(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstKarigar = new MstKarigar(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        majorGroupTran = new MajorGroupTran(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstScheme = new MstScheme(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstShop = new MstShop(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSizeTran = new MstSizeTran(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSizeGroupTran = new MstSizeGroupTran(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSlabMaster = new MstSlabMaster(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSubAcc = new MstSubAcc(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSubGroup = new MstSubGroup(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstType = new MstType(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstVatrt = new MstVatrt(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstStyle = new MstStyle(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        detItems = new DetItems(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        tkt = new Tkt(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        firmData = new FirmData(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        category = new Category(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        attendance_data = new Attendance_Data(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        emp_info = new Emp_Info(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        mstSlmn =new MstSlmn(this, TransactionDbHelper.getInstance(this).getSQLiteDatabase());
        //list
        detItemsDbModels = new ArrayList<>();
        // The buffers are created once per service instance, not per intent. Each one stays in use
        // until the service is destroyed.
        mstVenDbTranModels = new ArrayList<>();
        maProdDbTranModels = new ArrayList<>();
        mstMembershipDbTranModels = new ArrayList<>();
        mstAccDbTranModels = new ArrayList<>();
        mstAccGrpDbTranModels = new ArrayList<>();
        mstBrandDbTranModels = new ArrayList<>();
        mstGoDownDbTranModels = new ArrayList<>();
        mstItemDbTranModels = new ArrayList<>();
        mstKarigarDbTranModels = new ArrayList<>();
        majorGroupDbTranModels = new ArrayList<>();
        mstSchemeDbTranModels = new ArrayList<>();
        mstShopDbTranModels = new ArrayList<>();
        mstSizeDbTranModels = new ArrayList<>();
        sizeGroupDbTranModels = new ArrayList<>();
        mstSlabMasterDbTranModels = new ArrayList<>();
        mstSlmnDbTranModels = new ArrayList<>();
        mstSubAccDbTranModels = new ArrayList<>();
        mstSubGroupDbTranModels = new ArrayList<>();
        mstTypeDbTranModels = new ArrayList<>();
        mstVatrtDbTranModels = new ArrayList<>();
        mstStyleDbTranModels = new ArrayList<>();
        tktDBModels = new ArrayList<>();
        firmDataDbTranModels = new ArrayList<>();
        categoryDbTranModels = new ArrayList<>();
        attendance_dataDbTranModels = new ArrayList<>();
        emp_infoDbTranModels = new ArrayList<>();
        if (!detItemsDbModels.isEmpty()) {
            detItemsDbModels.clear();
        }
        if (!mstVenDbTranModels.isEmpty()) {
            mstVenDbTranModels.clear();
        }
        if (!maProdDbTranModels.isEmpty()) {
            maProdDbTranModels.clear();
        }
        if (!mstMembershipDbTranModels.isEmpty()) {
            mstMembershipDbTranModels.clear();
        }
        if (!mstAccDbTranModels.isEmpty()) {
            mstAccDbTranModels.clear();
        }
        if (!mstAccGrpDbTranModels.isEmpty()) {
            mstAccGrpDbTranModels.clear();
        }
        if (!mstBrandDbTranModels.isEmpty()) {
            mstBrandDbTranModels.clear();
        }
        if (!mstGoDownDbTranModels.isEmpty()) {
            mstGoDownDbTranModels.clear();
        }
        if (!mstItemDbTranModels.isEmpty()) {
            mstItemDbTranModels.clear();
        }
        if (!mstKarigarDbTranModels.isEmpty()) {
            mstKarigarDbTranModels.clear();
        }
        if (!majorGroupDbTranModels.isEmpty()) {
            majorGroupDbTranModels.clear();
        }
        if (!mstSchemeDbTranModels.isEmpty()) {
            mstSchemeDbTranModels.clear();
        }
        if (!mstShopDbTranModels.isEmpty()) {
            mstShopDbTranModels.clear();
        }
        if (!mstSizeDbTranModels.isEmpty()) {
            mstSizeDbTranModels.clear();
        }
        if (!sizeGroupDbTranModels.isEmpty()) {
            sizeGroupDbTranModels.clear();
        }
        if (!mstSlabMasterDbTranModels.isEmpty()) {
            mstSlabMasterDbTranModels.clear();
        }
        if (!mstSlmnDbTranModels.isEmpty()) {
            mstSlmnDbTranModels.clear();
        }
        if (!mstSubAccDbTranModels.isEmpty()) {
            mstSubAccDbTranModels.clear();
        }
        if (!mstSubGroupDbTranModels.isEmpty()) {
            mstSubGroupDbTranModels.clear();
        }
        if (!mstTypeDbTranModels.isEmpty()) {
            mstTypeDbTranModels.clear();
        }
        if (!mstVatrtDbTranModels.isEmpty()) {
            mstVatrtDbTranModels.clear();
        }
        if (!mstStyleDbTranModels.isEmpty()) {
            mstStyleDbTranModels.clear();
        }
        if (!tktDBModels.isEmpty()) {
            tktDBModels.clear();
        }
        if (!firmDataDbTranModels.isEmpty()) {
            firmDataDbTranModels.clear();
        }
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, and never reads the intent
     * itself. The order is fixed: open the connection, read every table into its buffer, then run
     * the bulk writes. Any exception skips the rest of the try block, and the finally block always
     * runs.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // ConnectionClass.CONN() gives the SQL Server connection. A null result is the only
            // case this code treats as "no server", and it leads straight to the else branch near
            // the end.
            connection = ConnectionClass.CONN();
            if (connection != null) {
                // Incremental pull for MstAcc. If the local table already has values in the
                // account code column, the local maximum is used to build the server query.
                // Otherwise the whole server table is requested.
                if (mstAcc.isNotEmptyByField(MstAcc.MST_ACCOUNT_AM_CODE)) {
                    // selectMaxField returns an int. For example, a local maximum of 57 becomes
                    // the text "57" through String.valueOf, and that text is what goes to
                    // SqlServerQuery.selectAllLastMaxId together with the column and the table
                    // name "MstAcc".
                    int code = mstAcc.selectMaxField(MstAcc.MST_ACCOUNT_AM_CODE, "MstAcc");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstAcc.MST_ACCOUNT_AM_CODE, String.valueOf(code),
                            "MstAcc");
                } else {
                    // With an empty local table there is no maximum to use, so the full server
                    // table is read. This is the path taken on the first sync.
                    mstQuery = SqlServerQuery.selectAll("MstAcc");
                }
                // The query text comes from SqlServerQuery and is prepared with no bound
                // parameters. executeQuery throws SQLException on a bad query, which ends the
                // whole pass in the catch block.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // One MstAccDbTranModel is built per server row. Each column is read by its label,
                // and a label missing from the server result set makes getString throw, which
                // aborts every remaining table as well.
                while (resultSet.next()) {
                    MstAccDbTranModel mstAccDbTranModel = new MstAccDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE))) {
                        // TextUtils.isEmpty is true for both null and "", so a SQL NULL and an
                        // empty string both end up as null in the model.
                        mstAccDbTranModel.setAccountAmCode(null);
                    } else {
                        // Only non-empty values reach this branch, and they are stored trimmed.
                        // For example, " A12 " becomes "A12", but a value of three spaces passes
                        // the equals("") test and is stored as an empty string, not null.
                        mstAccDbTranModel.setAccountAmCode(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME))) {
                        mstAccDbTranModel.setAccountAmName(null);
                    } else {
                        // Unlike the code column, the name is compared after trimming. A value of
                        // three spaces therefore trims to "" and is stored as null, while " Cash "
                        // is stored as "Cash".
                        mstAccDbTranModel.setAccountAmName(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO))) {
                        mstAccDbTranModel.setAccountAmGoTo(null);
                    } else {
                        mstAccDbTranModel.setAccountAmGoTo(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP))) {
                        mstAccDbTranModel.setAccountAmGroup(null);
                    } else {
                        mstAccDbTranModel.setAccountAmGroup(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE))) {
                        mstAccDbTranModel.setAccountAmGroupCode(null);
                    } else {
                        mstAccDbTranModel.setAccountAmGroupCode(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OPENING))) {
                        mstAccDbTranModel.setAccountOpening(null);
                    } else {
                        mstAccDbTranModel.setAccountOpening(!resultSet.getString(MstAcc.MST_ACCOUNT_OPENING).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OPENING).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD))) {
                        mstAccDbTranModel.setAccountAmPtdd(null);
                    } else {
                        mstAccDbTranModel.setAccountAmPtdd(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC))) {
                        mstAccDbTranModel.setAccountAmPtdc(null);
                    } else {
                        mstAccDbTranModel.setAccountAmPtdc(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN))) {
                        mstAccDbTranModel.setAccountVattin(null);
                    } else {
                        mstAccDbTranModel.setAccountVattin(!resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN))) {
                        mstAccDbTranModel.setAccountCsttin(null);
                    } else {
                        mstAccDbTranModel.setAccountCsttin(!resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES))) {
                        mstAccDbTranModel.setAccountOtherLicences(null);
                    } else {
                        mstAccDbTranModel.setAccountOtherLicences(!resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED))) {
                        mstAccDbTranModel.setAccountLastChqUsed(null);
                    } else {
                        mstAccDbTranModel.setAccountLastChqUsed(!resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD))) {
                        mstAccDbTranModel.setAccountOldAccd(null);
                    } else {
                        mstAccDbTranModel.setAccountOldAccd(!resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_EXT))) {
                        mstAccDbTranModel.setAccountExt(null);
                    } else {
                        mstAccDbTranModel.setAccountExt(!resultSet.getString(MstAcc.MST_ACCOUNT_EXT).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE))) {
                        mstAccDbTranModel.setAccountCustCode(null);
                    } else {
                        mstAccDbTranModel.setAccountCustCode(!resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE).equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE).trim() : null);
                    }
                    // The model joins the MstAcc buffer. Nothing reaches SQLite until the write
                    // phase after every table has been read.
                    mstAccDbTranModels.add(mstAccDbTranModel);
                    // Logs once per row, so a full first sync of a large account table writes one
                    // log line for each account.
                    LogUtils.logE(TAG, "Add In  MstAcc Table: ");
                }
                // Same incremental rule for MstSlmn: the local maximum of the salesman code
                // column, if any rows exist, is turned into text for selectAllLastMaxId. Otherwise
                // the full table is selected.
                if (mstSlmn.isNotEmptyByField(MstSlmn.MST_SLMN_CODE)) {
                    int code = mstSlmn.selectMaxField(MstSlmn.MST_SLMN_CODE, "MstSlmn");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSlmn.MST_SLMN_CODE, String.valueOf(code),
                            "MstSlmn");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSlmn");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    MstSlmnDbTranModel mstSlmnDbTranModel = new MstSlmnDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_CODE))) {
                        // Every MstSlmn column goes through the trimmed test. A blank or
                        // whitespace-only value, such as "  ", is stored as null, and anything
                        // else is stored trimmed.
                        mstSlmnDbTranModel.setMstSlmnCode(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCode(!resultSet.getString(MstSlmn.MST_SLMN_CODE).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_NAME))) {
                        mstSlmnDbTranModel.setMstSlmnName(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnName(!resultSet.getString(MstSlmn.MST_SLMN_NAME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_GROUP))) {
                        mstSlmnDbTranModel.setMstSlmnGroup(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnGroup(!resultSet.getString(MstSlmn.MST_SLMN_GROUP).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_GROUP).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_COM))) {
                        mstSlmnDbTranModel.setMstSlmnCom(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCom(!resultSet.getString(MstSlmn.MST_SLMN_COM).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_COM).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SLAB))) {
                        mstSlmnDbTranModel.setMstSlmnSlab(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnSlab(!resultSet.getString(MstSlmn.MST_SLMN_SLAB).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SLAB).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_IN_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnInTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnInTime(!resultSet.getString(MstSlmn.MST_SLMN_IN_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_IN_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnOutTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnOutTime(!resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_PER_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnPerDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnPerDay(!resultSet.getString(MstSlmn.MST_SLMN_PER_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_PER_DAY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SALARY))) {
                        mstSlmnDbTranModel.setMstSlmnSalary(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnSalary(!resultSet.getString(MstSlmn.MST_SLMN_SALARY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SALARY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnHoliDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnHoliDay(!resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnOverTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnOverTime(!resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnNoOfDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnNoOfDay(!resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME))) {
                        mstSlmnDbTranModel.setMstSlmnShortName(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnShortName(!resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_EXT))) {
                        mstSlmnDbTranModel.setMstSlmnExt(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnExt(!resultSet.getString(MstSlmn.MST_SLMN_EXT).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE))) {
                        mstSlmnDbTranModel.setMstSlmnCustCode(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCustCode(!resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_BIOID))) {
                        mstSlmnDbTranModel.setMstSlmnBioId(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnBioId(!resultSet.getString(MstSlmn.MST_SLMN_BIOID).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_BIOID).trim() : null);
                    }
                    // The salesman buffer is written later by the write phase. Rows with a null
                    // code stay in the buffer like any other.
                    mstSlmnDbTranModels.add(mstSlmnDbTranModel);
                }
                // The MstSlmn result set and statement are handed to the DbUtils close helpers
                // here, before the fields are reused for MstSubAcc.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                // MstSubAcc follows the same incremental rule, keyed on the sub-account code
                // column, with the server table name "MstSubAcc".
                if (mstSubAcc.isNotEmptyByField(MstSubAcc.SUB_ACCOUNT_CODE)) {
                    int subAccCode = mstSubAcc.selectMaxField(MstSubAcc.SUB_ACCOUNT_CODE, "MstSubAcc");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSubAcc.SUB_ACCOUNT_CODE, String.valueOf(subAccCode),
                            "MstSubAcc");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSubAcc");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    MstSubAccDbTranModel mstSubAccDbTranModel = new MstSubAccDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE))) {
                        mstSubAccDbTranModel.setSubAccountCode(null);
                    } else {
                        // The code is checked without trimming. " 0042 " is stored as "0042", but
                        // a whitespace-only code ends up as an empty string rather than null.
                        mstSubAccDbTranModel.setSubAccountCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME))) {
                        mstSubAccDbTranModel.setSubAccountName(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountName(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE))) {
                        mstSubAccDbTranModel.setSubAccountAmCode(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAmCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME))) {
                        mstSubAccDbTranModel.setSubAccountAmName(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAmName(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING))) {
                        mstSubAccDbTranModel.setSubAccountOpening(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountOpening(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD))) {
                        mstSubAccDbTranModel.setSubAccountAmPtdd(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAmPtdd(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC))) {
                        mstSubAccDbTranModel.setSubAccountAmPtdc(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAmPtdc(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD))) {
                        mstSubAccDbTranModel.setSubAccountOldAccd(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountOldAccd(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT))) {
                        mstSubAccDbTranModel.setSubAccountExt(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountExt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE))) {
                        mstSubAccDbTranModel.setSubAccountCustCode(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountCustCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE).equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT))) {
                        mstSubAccDbTranModel.setSubAccountUt(null);
                    } else {
                        // From this column on, every sub-account field uses the trimmed test, so
                        // blank address, city, state, mobile, GST and similar values all become
                        // null.
                        mstSubAccDbTranModel.setSubAccountUt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1))) {
                        mstSubAccDbTranModel.setSubAccountAdd1(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAdd1(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2))) {
                        mstSubAccDbTranModel.setSubAccountAdd2(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAdd2(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3))) {
                        mstSubAccDbTranModel.setSubAccountAdd3(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAdd3(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY))) {
                        mstSubAccDbTranModel.setSubAccountCity(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountCity(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE))) {
                        mstSubAccDbTranModel.setSubAccountState(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountState(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO))) {
                        mstSubAccDbTranModel.setSubAccountMobileNo(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountMobileNo(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO))) {
                        mstSubAccDbTranModel.setSubAccountGstNo(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountGstNo(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT))) {
                        mstSubAccDbTranModel.setSubAccountCrdLmt(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountCrdLmt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE))) {
                        mstSubAccDbTranModel.setSubAccountGradeCode(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountGradeCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE))) {
                        mstSubAccDbTranModel.setSubAccountAgentCode(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountAgentCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE))) {
                        mstSubAccDbTranModel.setSubAccountByRtStyle(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountByRtStyle(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE))) {
                        mstSubAccDbTranModel.setSubAccountPurCode(null);
                    } else {
                        mstSubAccDbTranModel.setSubAccountPurCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE).trim() : null);
                    }
                    // Each sub-account model is buffered for createOrUpdateMstSubAccBulkInsert,
                    // keyed on SUB_ACCOUNT_CODE.
                    mstSubAccDbTranModels.add(mstSubAccDbTranModel);
                }
                // Vendors use the server table name "MStvend", spelled with that capitalisation in
                // both the max lookup and the query, and are keyed on VENDOR_CODE.
                if (mStvend.isNotEmptyByField(MStvend.VENDOR_CODE)) {
                    int vendorCode = mStvend.selectMaxField(MStvend.VENDOR_CODE, "MStvend");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MStvend.VENDOR_CODE, String.valueOf(vendorCode),
                            "MStvend");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MStvend");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstVenDbTranModel mstVenDbTranModel = new MstVenDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_CODE))) {
                        // Same null mapping as the other tables: a SQL NULL or an empty string
                        // gives a null vendor code.
                        mstVenDbTranModel.setVendorCode(null);
                    } else {
                        mstVenDbTranModel.setVendorCode(!resultSet.getString(MStvend.VENDOR_CODE).equals("") ? resultSet.getString(MStvend.VENDOR_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_NAME))) {
                        mstVenDbTranModel.setVendorName(null);
                    } else {
                        mstVenDbTranModel.setVendorName(!resultSet.getString(MStvend.VENDOR_NAME).trim().equals("") ? resultSet.getString(MStvend.VENDOR_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_ONE))) {
                        mstVenDbTranModel.setVendorAddOne(null);
                    } else {
                        mstVenDbTranModel.setVendorAddOne(!resultSet.getString(MStvend.VENDOR_ADD_ONE).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_ONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_TWO))) {
                        mstVenDbTranModel.setVendorAddTwo(null);
                    } else {
                        mstVenDbTranModel.setVendorAddTwo(!resultSet.getString(MStvend.VENDOR_ADD_TWO).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_TWO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_THREE))) {
                        mstVenDbTranModel.setVendorAddThree(null);
                    } else {
                        mstVenDbTranModel.setVendorAddThree(!resultSet.getString(MStvend.VENDOR_ADD_THREE).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_THREE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_SOS))) {
                        mstVenDbTranModel.setVendorSos(null);
                    } else {
                        // This and most of the contact and tax fields below are not trimmed before
                        // the empty check. Only name, the three address lines and person go
                        // through the trimmed test, so those are the only vendor fields where
                        // whitespace-only values become null.
                        mstVenDbTranModel.setVendorSos(!resultSet.getString(MStvend.VENDOR_SOS).equals("") ? resultSet.getString(MStvend.VENDOR_SOS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_COC))) {
                        mstVenDbTranModel.setVendorCoc(null);
                    } else {
                        mstVenDbTranModel.setVendorCoc(!resultSet.getString(MStvend.VENDOR_COC).equals("") ? resultSet.getString(MStvend.VENDOR_COC).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_EMAIL))) {
                        mstVenDbTranModel.setVendorEmail(null);
                    } else {
                        mstVenDbTranModel.setVendorEmail(!resultSet.getString(MStvend.VENDOR_EMAIL).equals("") ? resultSet.getString(MStvend.VENDOR_EMAIL).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_WEB_SITE))) {
                        mstVenDbTranModel.setVendorWebSite(null);
                    } else {
                        mstVenDbTranModel.setVendorWebSite(!resultSet.getString(MStvend.VENDOR_WEB_SITE).equals("") ? resultSet.getString(MStvend.VENDOR_WEB_SITE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_PERSON))) {
                        mstVenDbTranModel.setVendorPerson(null);
                    } else {
                        mstVenDbTranModel.setVendorPerson(!resultSet.getString(MStvend.VENDOR_PERSON).trim().equals("") ? resultSet.getString(MStvend.VENDOR_PERSON).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_PHONE))) {
                        mstVenDbTranModel.setVendorPhone(null);
                    } else {
                        mstVenDbTranModel.setVendorPhone(!resultSet.getString(MStvend.VENDOR_PHONE).equals("") ? resultSet.getString(MStvend.VENDOR_PHONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_MOBILE))) {
                        mstVenDbTranModel.setVendorMobile(null);
                    } else {
                        mstVenDbTranModel.setVendorMobile(!resultSet.getString(MStvend.VENDOR_MOBILE).equals("") ? resultSet.getString(MStvend.VENDOR_MOBILE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_DUE_DAYS))) {
                        mstVenDbTranModel.setVendorDueDays(null);
                    } else {
                        mstVenDbTranModel.setVendorDueDays(!resultSet.getString(MStvend.VENDOR_DUE_DAYS).equals("") ? resultSet.getString(MStvend.VENDOR_DUE_DAYS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_D_PER))) {
                        mstVenDbTranModel.setVendorDPer(null);
                    } else {
                        mstVenDbTranModel.setVendorDPer(!resultSet.getString(MStvend.VENDOR_D_PER).equals("") ? resultSet.getString(MStvend.VENDOR_D_PER).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_MARG))) {
                        mstVenDbTranModel.setVendorMarg(null);
                    } else {
                        mstVenDbTranModel.setVendorMarg(!resultSet.getString(MStvend.VENDOR_MARG).equals("") ? resultSet.getString(MStvend.VENDOR_MARG).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_VATTIN))) {
                        mstVenDbTranModel.setVendorVattin(null);
                    } else {
                        mstVenDbTranModel.setVendorVattin(!resultSet.getString(MStvend.VENDOR_VATTIN).equals("") ? resultSet.getString(MStvend.VENDOR_VATTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_CSTTIN))) {
                        mstVenDbTranModel.setVendorCsttin(null);
                    } else {
                        mstVenDbTranModel.setVendorCsttin(!resultSet.getString(MStvend.VENDOR_CSTTIN).equals("") ? resultSet.getString(MStvend.VENDOR_CSTTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_ONE))) {
                        mstVenDbTranModel.setVendorOtherOne(null);
                    } else {
                        mstVenDbTranModel.setVendorOtherOne(!resultSet.getString(MStvend.VENDOR_OTHER_ONE).equals("") ? resultSet.getString(MStvend.VENDOR_OTHER_ONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_TWO))) {
                        mstVenDbTranModel.setVendorOtherTwo(null);
                    } else {
                        mstVenDbTranModel.setVendorOtherTwo(!resultSet.getString(MStvend.VENDOR_OTHER_TWO).equals("") ? resultSet.getString(MStvend.VENDOR_OTHER_TWO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_STATE))) {
                        mstVenDbTranModel.setVendorOtherState(null);
                    } else {
                        mstVenDbTranModel.setVendorOtherState(!resultSet.getString(MStvend.VENDOR_OTHER_STATE).equals("") ? resultSet.getString(MStvend.VENDOR_OTHER_STATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_EXT))) {
                        mstVenDbTranModel.setVendorExt(null);
                    } else {
                        mstVenDbTranModel.setVendorExt(!resultSet.getString(MStvend.VENDOR_EXT).equals("") ? resultSet.getString(MStvend.VENDOR_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.CUST_CODE))) {
                        mstVenDbTranModel.setVendorCustCode(null);
                    } else {
                        mstVenDbTranModel.setVendorCustCode(!resultSet.getString(MStvend.CUST_CODE).equals("") ? resultSet.getString(MStvend.CUST_CODE).trim() : null);
                    }
                    // Each vendor model is buffered for the write phase, which upserts on
                    // VENDOR_CODE.
                    mstVenDbTranModels.add(mstVenDbTranModel);
                    LogUtils.logE(TAG, "Add In vendor Table: ");
                }
                // The local DAO is MstBrandTran, but the server and lookup table name passed here
                // is "MstBrand". Changing either name in only one place would break the
                // incremental query.
                if (mstBrandTran.isNotEmptyByField(MstBrandTran.BRAND_CODE)) {
                    int brandCode = mstBrandTran.selectMaxField(MstBrandTran.BRAND_CODE, "MstBrand");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstBrandTran.BRAND_CODE, String.valueOf(brandCode),
                            "MstBrand");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstBrand");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstBrandDbTranModel mstBrandDbTranModel = new MstBrandDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CODE))) {
                        mstBrandDbTranModel.setBrandCode(null);
                    } else {
                        mstBrandDbTranModel.setBrandCode(!resultSet.getString(MstBrandTran.BRAND_CODE).equals("") ? resultSet.getString(MstBrandTran.BRAND_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_NAME))) {
                        mstBrandDbTranModel.setBrandName(null);
                    } else {
                        mstBrandDbTranModel.setBrandName(!resultSet.getString(MstBrandTran.BRAND_NAME).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_EXT))) {
                        mstBrandDbTranModel.setBrandExt(null);
                    } else {
                        mstBrandDbTranModel.setBrandExt(!resultSet.getString(MstBrandTran.BRAND_EXT).equals("") ? resultSet.getString(MstBrandTran.BRAND_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CUST_CODE))) {
                        mstBrandDbTranModel.setBrandCustCode(null);
                    } else {
                        mstBrandDbTranModel.setBrandCustCode(!resultSet.getString(MstBrandTran.BRAND_CUST_CODE).equals("") ? resultSet.getString(MstBrandTran.BRAND_CUST_CODE).trim() : null);
                    }
                    // Brand models are buffered for createOrUpdateMstBrandTranBulkInsert, keyed on
                    // BRAND_CODE.
                    mstBrandDbTranModels.add(mstBrandDbTranModel);
                    LogUtils.logE(TAG, "Add In  MstAcc Table: ");
                }
                if (mstItemTran.isNotEmptyByField(MstItemTran.MST_ITEM_CODE)) {
                    int itemCode = mstItemTran.selectMaxField(MstItemTran.MST_ITEM_CODE, "MstItem");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstItemTran.MST_ITEM_CODE, String.valueOf(itemCode),
                            "MstItem");
                    mstQuery = SqlServerQuery.selectAll("MstItem");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstItem");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Item rows are mapped from six columns. Only the name and HSN code use the
                // trimmed blank test.
                while (resultSet.next()) {
                    //Model
                    MstItemDbTranModel mstItemDbTranModel = new MstItemDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_ITEM_CODE))) {
                        mstItemDbTranModel.setMstItemCode(null);
                    } else {
                        mstItemDbTranModel.setMstItemCode(!resultSet.getString(MstItemTran.MST_ITEM_CODE).equals("") ? resultSet.getString(MstItemTran.MST_ITEM_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_NAME))) {
                        mstItemDbTranModel.setMstItemName(null);
                    } else {
                        mstItemDbTranModel.setMstItemName(!resultSet.getString(MstItemTran.MST_NAME).trim().equals("") ? resultSet.getString(MstItemTran.MST_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_VAT_RATE))) {
                        mstItemDbTranModel.setMstItemVatRate(null);
                    } else {
                        mstItemDbTranModel.setMstItemVatRate(!resultSet.getString(MstItemTran.MST_VAT_RATE).equals("") ? resultSet.getString(MstItemTran.MST_VAT_RATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_EXT))) {
                        mstItemDbTranModel.setMstItemExt(null);
                    } else {
                        mstItemDbTranModel.setMstItemExt(!resultSet.getString(MstItemTran.MST_EXT).equals("") ? resultSet.getString(MstItemTran.MST_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_CUST_CODE))) {
                        mstItemDbTranModel.setMstItemCustCode(null);
                    } else {
                        mstItemDbTranModel.setMstItemCustCode(!resultSet.getString(MstItemTran.MST_CUST_CODE).equals("") ? resultSet.getString(MstItemTran.MST_CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.HSN_CODE))) {
                        mstItemDbTranModel.setMstItemHsnCode(null);
                    } else {
                        // The HSN code is trimmed before its empty check, so a blank HSN code from
                        // the server is stored as null.
                        mstItemDbTranModel.setMstItemHsnCode(!resultSet.getString(MstItemTran.HSN_CODE).trim().equals("") ? resultSet.getString(MstItemTran.HSN_CODE).trim() : null);
                    }
                    // Item models are buffered for createOrUpdateMstItemTranBulkInsert, keyed on
                    // MST_ITEM_CODE.
                    mstItemDbTranModels.add(mstItemDbTranModel);
                }
                //DetItems
                if (detItems.isNotEmptyByField(DetItems.ITEM_SR_NO)) {
                    // For DetItems the local maximum comes from the item serial number column, not
                    // a code column. Numbering on the server therefore has to rise for the
                    // incremental query to pick up new rows.
                    int itemSrNo = detItems.selectMaxField(DetItems.ITEM_SR_NO, "DetItems");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(DetItems.ITEM_SR_NO, String.valueOf(itemSrNo),
                            "DetItems");
                } else {
                    mstQuery = SqlServerQuery.selectAll("DetItems");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // One DetItemsDbModel is built per row. Every DetItems column uses the trimmed
                // blank test, so whitespace-only values are stored as null throughout.
                while (resultSet.next()) {
                    //Model
                    DetItemsDbModel detItemsDbModel = new DetItemsDbModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.ITEM_SR_NO))) {
                        // A null or empty serial number is kept as null in the model, and the row
                        // is still buffered.
                        detItemsDbModel.setItemSrNo(null);
                    } else {
                        detItemsDbModel.setItemSrNo(!resultSet.getString(DetItems.ITEM_SR_NO).trim().equals("") ? resultSet.getString(DetItems.ITEM_SR_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.ITEM_ID))) {
                        detItemsDbModel.setItemId(null);
                    } else {
                        detItemsDbModel.setItemId(!resultSet.getString(DetItems.ITEM_ID).trim().equals("") ? resultSet.getString(DetItems.ITEM_ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.MAJOR_GROUP))) {
                        detItemsDbModel.setMajorGroup(null);
                    } else {
                        detItemsDbModel.setMajorGroup(!resultSet.getString(DetItems.MAJOR_GROUP).trim().equals("") ? resultSet.getString(DetItems.MAJOR_GROUP).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.SUB_GROUP))) {
                        detItemsDbModel.setSubGroup(null);
                    } else {
                        detItemsDbModel.setSubGroup(!resultSet.getString(DetItems.SUB_GROUP).trim().equals("") ? resultSet.getString(DetItems.SUB_GROUP).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.TYPE))) {
                        detItemsDbModel.setType(null);
                    } else {
                        detItemsDbModel.setType(!resultSet.getString(DetItems.TYPE).trim().equals("") ? resultSet.getString(DetItems.TYPE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.BRAND))) {
                        detItemsDbModel.setBrand(null);
                    } else {
                        detItemsDbModel.setBrand(!resultSet.getString(DetItems.BRAND).trim().equals("") ? resultSet.getString(DetItems.BRAND).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.ITEM_SIZE_CD))) {
                        detItemsDbModel.setItemSizeCd(null);
                    } else {
                        detItemsDbModel.setItemSizeCd(!resultSet.getString(DetItems.ITEM_SIZE_CD).trim().equals("") ? resultSet.getString(DetItems.ITEM_SIZE_CD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.ITEM_SIZE))) {
                        detItemsDbModel.setItemSize(null);
                    } else {
                        detItemsDbModel.setItemSize(!resultSet.getString(DetItems.ITEM_SIZE).trim().equals("") ? resultSet.getString(DetItems.ITEM_SIZE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.STYLE))) {
                        detItemsDbModel.setStyle(null);
                    } else {
                        detItemsDbModel.setStyle(!resultSet.getString(DetItems.STYLE).trim().equals("") ? resultSet.getString(DetItems.STYLE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.ARTICLE_NO))) {
                        detItemsDbModel.setArticleNo(null);
                    } else {
                        detItemsDbModel.setArticleNo(!resultSet.getString(DetItems.ARTICLE_NO).trim().equals("") ? resultSet.getString(DetItems.ARTICLE_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.COLOR))) {
                        detItemsDbModel.setColor(null);
                    } else {
                        detItemsDbModel.setColor(!resultSet.getString(DetItems.COLOR).trim().equals("") ? resultSet.getString(DetItems.COLOR).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.PRFT))) {
                        detItemsDbModel.setPrft(null);
                    } else {
                        detItemsDbModel.setPrft(!resultSet.getString(DetItems.PRFT).trim().equals("") ? resultSet.getString(DetItems.PRFT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.PRFT_DOWN))) {
                        detItemsDbModel.setPrftDown(null);
                    } else {
                        detItemsDbModel.setPrftDown(!resultSet.getString(DetItems.PRFT_DOWN).trim().equals("") ? resultSet.getString(DetItems.PRFT_DOWN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.RT_DIFF))) {
                        detItemsDbModel.setRtDiff(null);
                    } else {
                        detItemsDbModel.setRtDiff(!resultSet.getString(DetItems.RT_DIFF).trim().equals("") ? resultSet.getString(DetItems.RT_DIFF).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.COMPANY_BARCODE))) {
                        detItemsDbModel.setCompanyBarcode(null);
                    } else {
                        detItemsDbModel.setCompanyBarcode(!resultSet.getString(DetItems.COMPANY_BARCODE).trim().equals("") ? resultSet.getString(DetItems.COMPANY_BARCODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.WAIT_QTY))) {
                        detItemsDbModel.setWaitQty(null);
                    } else {
                        detItemsDbModel.setWaitQty(!resultSet.getString(DetItems.WAIT_QTY).trim().equals("") ? resultSet.getString(DetItems.WAIT_QTY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.FCD))) {
                        detItemsDbModel.setFCd(null);
                    } else {
                        detItemsDbModel.setFCd(!resultSet.getString(DetItems.FCD).trim().equals("") ? resultSet.getString(DetItems.FCD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.SIZE_GROUP))) {
                        detItemsDbModel.setSizeGrp(null);
                    } else {
                        detItemsDbModel.setSizeGrp(!resultSet.getString(DetItems.SIZE_GROUP).trim().equals("") ? resultSet.getString(DetItems.SIZE_GROUP).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.UUID))) {
                        detItemsDbModel.setUuid(null);
                    } else {
                        detItemsDbModel.setUuid(!resultSet.getString(DetItems.UUID).trim().equals("") ? resultSet.getString(DetItems.UUID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.VAT))) {
                        detItemsDbModel.setVat(null);
                    } else {
                        detItemsDbModel.setVat(!resultSet.getString(DetItems.VAT).trim().equals("") ? resultSet.getString(DetItems.VAT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.CUST_CODE))) {
                        detItemsDbModel.setCustCode(null);
                    } else {
                        detItemsDbModel.setCustCode(!resultSet.getString(DetItems.CUST_CODE).trim().equals("") ? resultSet.getString(DetItems.CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(DetItems.HSN_CODE))) {
                        detItemsDbModel.setHsnCode(null);
                    } else {
                        detItemsDbModel.setHsnCode(!resultSet.getString(DetItems.HSN_CODE).trim().equals("") ? resultSet.getString(DetItems.HSN_CODE).trim() : null);
                    }
                    // DetItems models are buffered and later written with every column name passed
                    // explicitly to createOrUpdateDetItemBulkInsert.
                    detItemsDbModels.add(detItemsDbModel);
                }
                if (majorGroupTran.isNotEmptyByField(MajorGroupTran.GROUP_CODE)) {
                    // Major groups are looked up under the table name "MstMajorGroup", while the
                    // DAO is MajorGroupTran. The maximum of its GROUP_CODE drives the incremental
                    // query.
                    int majorGroupCode = majorGroupTran.selectMaxField(MajorGroupTran.GROUP_CODE, "MstMajorGroup");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MajorGroupTran.GROUP_CODE, String.valueOf(majorGroupCode),
                            "MstMajorGroup");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstMajorGroup");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MajorGroupDbTranModel majorGroupDbTranModel = new MajorGroupDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_CODE))) {
                        majorGroupDbTranModel.setMajorGroupCode(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupCode(!resultSet.getString(MajorGroupTran.GROUP_CODE).equals("") ? resultSet.getString(MajorGroupTran.GROUP_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_NAME))) {
                        majorGroupDbTranModel.setMajorGroupName(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupName(!resultSet.getString(MajorGroupTran.GROUP_NAME).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_EXT))) {
                        majorGroupDbTranModel.setMajorGroupExt(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupExt(!resultSet.getString(MajorGroupTran.GROUP_EXT).equals("") ? resultSet.getString(MajorGroupTran.GROUP_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.CUST_CODE))) {
                        majorGroupDbTranModel.setMajorGroupCustCode(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupCustCode(!resultSet.getString(MajorGroupTran.CUST_CODE).equals("") ? resultSet.getString(MajorGroupTran.CUST_CODE).trim() : null);
                    }
                    // Major group models are buffered for the upsert keyed on GROUP_CODE.
                    majorGroupDbTranModels.add(majorGroupDbTranModel);
                }
                if (mstSizeTran.isNotEmptyByField(MstSizeTran.SIZE_CODE)) {
                    // Sizes use "MstSize" and the SIZE_CODE column for the same choice between an
                    // incremental and a full select.
                    int sizeCode = mstSizeTran.selectMaxField(MstSizeTran.SIZE_CODE, "MstSize");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSizeTran.SIZE_CODE, String.valueOf(sizeCode),
                            "MstSize");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSize");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstSizeDbTranModel mstSizeDbTranModel = new MstSizeDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_CODE))) {
                        mstSizeDbTranModel.setSizeCode(null);
                    } else {
                        mstSizeDbTranModel.setSizeCode(!resultSet.getString(MstSizeTran.SIZE_CODE).equals("") ? resultSet.getString(MstSizeTran.SIZE_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_NAME))) {
                        mstSizeDbTranModel.setSizeName(null);
                    } else {
                        mstSizeDbTranModel.setSizeName(!resultSet.getString(MstSizeTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeTran.SIZE_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_EXT))) {
                        mstSizeDbTranModel.setSizeExt(null);
                    } else {
                        mstSizeDbTranModel.setSizeExt(!resultSet.getString(MstSizeTran.SIZE_EXT).equals("") ? resultSet.getString(MstSizeTran.SIZE_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.CUST_CODE))) {
                        mstSizeDbTranModel.setSizeCustCode(null);
                    } else {
                        mstSizeDbTranModel.setSizeCustCode(!resultSet.getString(MstSizeTran.CUST_CODE).equals("") ? resultSet.getString(MstSizeTran.CUST_CODE).trim() : null);
                    }
                    // Size models are buffered for createOrUpdateMstSizeTranBulkInsert, keyed on
                    // SIZE_CODE.
                    mstSizeDbTranModels.add(mstSizeDbTranModel);
                }
                if (mstSizeGroupTran.isNotEmptyByField(MstSizeGroupTran.SIZE_GROUP_CODE)) {
                    // Size groups are looked up as "MstSizeGrp". The incremental maximum comes
                    // from the size group code column, although each row also carries its own
                    // serial number.
                    int sizeCode = mstSizeGroupTran.selectMaxField(MstSizeGroupTran.SIZE_GROUP_CODE, "MstSizeGrp");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSizeGroupTran.SIZE_GROUP_CODE, String.valueOf(sizeCode),
                            "MstSizeGrp");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSizeGrp");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    SizeGroupDbTranModel sizeGroupDbTranModel = new SizeGroupDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SR_NO))) {
                        // The serial number is mapped like the other untrimmed fields: NULL or ""
                        // gives null, and anything else is stored trimmed.
                        sizeGroupDbTranModel.setSrNo(null);
                    } else {
                        sizeGroupDbTranModel.setSrNo(!resultSet.getString(MstSizeGroupTran.SR_NO).equals("") ? resultSet.getString(MstSizeGroupTran.SR_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE))) {
                        sizeGroupDbTranModel.setSizeGroupCode(null);
                    } else {
                        sizeGroupDbTranModel.setSizeGroupCode(!resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE).equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME))) {
                        sizeGroupDbTranModel.setSizeGroupName(null);
                    } else {
                        sizeGroupDbTranModel.setSizeGroupName(!resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_CODE))) {
                        sizeGroupDbTranModel.setSizeCode(null);
                    } else {
                        sizeGroupDbTranModel.setSizeCode(!resultSet.getString(MstSizeGroupTran.SIZE_CODE).equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_NAME))) {
                        sizeGroupDbTranModel.setSizeName(null);
                    } else {
                        sizeGroupDbTranModel.setSizeName(!resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_EXT))) {
                        sizeGroupDbTranModel.setSizeExt(null);
                    } else {
                        sizeGroupDbTranModel.setSizeExt(!resultSet.getString(MstSizeGroupTran.SIZE_EXT).equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.CUST_CODE))) {
                        sizeGroupDbTranModel.setCustCode(null);
                    } else {
                        sizeGroupDbTranModel.setCustCode(!resultSet.getString(MstSizeGroupTran.CUST_CODE).equals("") ? resultSet.getString(MstSizeGroupTran.CUST_CODE).trim() : null);
                    }
                    // Size group models are written later with the serial number, group code and
                    // the other column names all passed to the bulk method.
                    sizeGroupDbTranModels.add(sizeGroupDbTranModel);
                }
                if (mstSlabMaster.isNotEmptyByField(MstSlabMaster.MST_SLAB_MASTER_CODE)) {
                    // Slab master rows use the same incremental rule on MST_SLAB_MASTER_CODE with
                    // the table name "MstSlabMaster".
                    int mstSlabMasterCode = mstSlabMaster.selectMaxField(MstSlabMaster.MST_SLAB_MASTER_CODE, "MstSlabMaster");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSlabMaster.MST_SLAB_MASTER_CODE, String.valueOf(mstSlabMasterCode),
                            "MstSlabMaster");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSlabMaster");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Only the slab name goes through the trimmed blank test. Date, items, quantities,
                // cost, ext and customer code are checked without trimming.
                while (resultSet.next()) {
                    //Model
                    MstSlabMasterDbTranModel mstSlabMasterDbTranModel = new MstSlabMasterDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CODE))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterCode(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterCode(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CODE).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_NAME))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterName(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterName(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_NAME).trim().equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_DATE))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterDate(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterDate(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_DATE).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_DATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_ITEM))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterOutItem(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterOutItem(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_ITEM).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_ITEM).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_QTY))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterOutQty(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterOutQty(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_QTY).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_OUT_QTY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_ITEM))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterInItem(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterInItem(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_ITEM).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_ITEM).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_QTY))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterInQty(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterInQty(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_QTY).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_IN_QTY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_KARIGAR_COST))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterKarigarCost(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterKarigarCost(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_KARIGAR_COST).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_KARIGAR_COST).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_EXT))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterExt(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterExt(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_EXT).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CUST_CODE))) {
                        mstSlabMasterDbTranModel.setMstSlabMasterCustCode(null);
                    } else {
                        mstSlabMasterDbTranModel.setMstSlabMasterCustCode(!resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CUST_CODE).equals("") ? resultSet.getString(MstSlabMaster.MST_SLAB_MASTER_CUST_CODE).trim() : null);
                    }
                    // Slab models are later written with createMstSlabMasterBulkInsert, which,
                    // unlike the other writes, is given no key column.
                    mstSlabMasterDbTranModels.add(mstSlabMasterDbTranModel);
                }
                if (mstSubGroup.isNotEmptyByField(MstSubGroup.SGROUP_CODE)) {
                    // Sub-groups use the table name "MstSubGroup" and the SGROUP_CODE maximum for
                    // the incremental query.
                    int sGroupCode = mstSubGroup.selectMaxField(MstSubGroup.SGROUP_CODE, "MstSubGroup");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSubGroup.SGROUP_CODE, String.valueOf(sGroupCode),
                            "MstSubGroup");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstSubGroup");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstSubGroupDbTranModel mstSubGroupDbTranModel = new MstSubGroupDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CODE))) {
                        mstSubGroupDbTranModel.setSubGroupCode(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupCode(!resultSet.getString(MstSubGroup.SGROUP_CODE).equals("") ? resultSet.getString(MstSubGroup.SGROUP_CODE).trim() : null);
                    }
                    // Logs every sub-group name before the null check. String concatenation prints
                    // a SQL NULL as the text "null", so this line cannot throw on a null name.
                    LogUtils.logE(TAG, "mstsubGroup" + resultSet.getString(MstSubGroup.SGROUP_NAME));
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_NAME))) {
                        mstSubGroupDbTranModel.setSubGroupName(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupName(!resultSet.getString(MstSubGroup.SGROUP_NAME).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_EXT))) {
                        mstSubGroupDbTranModel.setSubGroupExt(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupExt(!resultSet.getString(MstSubGroup.SGROUP_EXT).equals("") ? resultSet.getString(MstSubGroup.SGROUP_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CUST_CODE))) {
                        mstSubGroupDbTranModel.setSubGroupCustCode(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupCustCode(!resultSet.getString(MstSubGroup.SGROUP_CUST_CODE).equals("") ? resultSet.getString(MstSubGroup.SGROUP_CUST_CODE).trim() : null);
                    }
                    // Sub-group models are buffered for the upsert keyed on SGROUP_CODE.
                    mstSubGroupDbTranModels.add(mstSubGroupDbTranModel);
                }
                if (mstType.isNotEmptyByField(MstType.TYPE_CODE)) {
                    // Types use "MstType" and the TYPE_CODE maximum in the same way as the tables
                    // above.
                    int typeCode = mstType.selectMaxField(MstType.TYPE_CODE, "MstType");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstType.TYPE_CODE, String.valueOf(typeCode),
                            "MstType");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstType");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstTypeDbTranModel mstTypeDbTranModel = new MstTypeDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CODE))) {
                        mstTypeDbTranModel.setTypeCode(null);
                    } else {
                        mstTypeDbTranModel.setTypeCode(!resultSet.getString(MstType.TYPE_CODE).equals("") ? resultSet.getString(MstType.TYPE_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_NAME))) {
                        mstTypeDbTranModel.setTypeName(null);
                    } else {
                        mstTypeDbTranModel.setTypeName(!resultSet.getString(MstType.TYPE_NAME).trim().equals("") ? resultSet.getString(MstType.TYPE_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_EXT))) {
                        mstTypeDbTranModel.setTypeExt(null);
                    } else {
                        mstTypeDbTranModel.setTypeExt(!resultSet.getString(MstType.TYPE_EXT).equals("") ? resultSet.getString(MstType.TYPE_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CUST_CODE))) {
                        mstTypeDbTranModel.setCustCode(null);
                    } else {
                        mstTypeDbTranModel.setCustCode(!resultSet.getString(MstType.TYPE_CUST_CODE).equals("") ? resultSet.getString(MstType.TYPE_CUST_CODE).trim() : null);
                    }
                    // Type models are buffered for createOrUpdateMstTypeBulkInsert, keyed on
                    // TYPE_CODE.
                    mstTypeDbTranModels.add(mstTypeDbTranModel);
                }
                if (mstVatrt.isNotEmptyByField(MstVatrt.MST_VATRT_CODE)) {
                    // VAT rates use "MstVatrt" and the MST_VATRT_CODE maximum for the same
                    // incremental choice.
                    int vatRateCode = mstVatrt.selectMaxField(MstVatrt.MST_VATRT_CODE, "MstVatrt");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstVatrt.MST_VATRT_CODE, String.valueOf(vatRateCode),
                            "MstVatrt");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstVatrt");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstVatrtDbTranModel mstVatrtDbTranModel = new MstVatrtDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CODE))) {
                        mstVatrtDbTranModel.setMstVatrtCode(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtCode(!resultSet.getString(MstVatrt.MST_VATRT_CODE).equals("") ? resultSet.getString(MstVatrt.MST_VATRT_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_NAME))) {
                        mstVatrtDbTranModel.setMstVatrtName(null);
                    } else {
                        // In this table even the name is checked without trimming, so a
                        // whitespace-only VAT rate name is stored as an empty string, not null.
                        mstVatrtDbTranModel.setMstVatrtName(!resultSet.getString(MstVatrt.MST_VATRT_NAME).equals("") ? resultSet.getString(MstVatrt.MST_VATRT_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_VAT_PER))) {
                        mstVatrtDbTranModel.setMstVatrtVatPer(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtVatPer(!resultSet.getString(MstVatrt.MST_VATRT_VAT_PER).equals("") ? resultSet.getString(MstVatrt.MST_VATRT_VAT_PER).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_EXT))) {
                        mstVatrtDbTranModel.setMstVatrtExt(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtExt(!resultSet.getString(MstVatrt.MST_VATRT_EXT).equals("") ? resultSet.getString(MstVatrt.MST_VATRT_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE))) {
                        mstVatrtDbTranModel.setMstVatrtCustCode(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtCustCode(!resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE).equals("") ? resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE).trim() : null);
                    }
                    // VAT rate models are buffered for the upsert keyed on MST_VATRT_CODE.
                    mstVatrtDbTranModels.add(mstVatrtDbTranModel);
                }
                if (mstStyle.isNotEmptyByField(MstStyle.MST_STYLE_CODE)) {
                    // Styles use "MstStyle" and the MST_STYLE_CODE maximum. As with VAT rates, no
                    // style column is trimmed before its empty check.
                    int styleCode = mstStyle.selectMaxField(MstStyle.MST_STYLE_CODE, "MstStyle");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstStyle.MST_STYLE_CODE, String.valueOf(styleCode),
                            "MstStyle");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstStyle");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    //Model
                    MstStyleDbTranModel mstStyleDbTranModel = new MstStyleDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CODE))) {
                        mstStyleDbTranModel.setMstStyleCode(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleCode(!resultSet.getString(MstStyle.MST_STYLE_CODE).equals("") ? resultSet.getString(MstStyle.MST_STYLE_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_NAME))) {
                        mstStyleDbTranModel.setMstStyleName(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleName(!resultSet.getString(MstStyle.MST_STYLE_NAME).equals("") ? resultSet.getString(MstStyle.MST_STYLE_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_EXT))) {
                        mstStyleDbTranModel.setMstStyleExt(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleExt(!resultSet.getString(MstStyle.MST_STYLE_EXT).equals("") ? resultSet.getString(MstStyle.MST_STYLE_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CUST_CODE))) {
                        mstStyleDbTranModel.setMstStyleCustCode(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleCustCode(!resultSet.getString(MstStyle.MST_STYLE_CUST_CODE).equals("") ? resultSet.getString(MstStyle.MST_STYLE_CUST_CODE).trim() : null);
                    }
                    mstStyleDbTranModels.add(mstStyleDbTranModel);
                }
                // The style result set and statement are handed to the DbUtils close helpers
                // before membership reuses the fields.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Membership
                if (mstMembership.isNotEmptyByField(MstMembership.MEM_CARD_CODE)) {
                    int membershipCode = mstMembership.selectMaxField(MstMembership.MEM_CARD_CODE, "Membership");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstMembership.MEM_CARD_CODE, String.valueOf(membershipCode),
                            "Membership");
                    mstQuery = SqlServerQuery.selectAll("Membership");
                } else {
                    mstQuery = SqlServerQuery.selectAll("Membership");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each membership row maps every column through the trimmed blank test, including
                // the card code, so whitespace-only values become null.
                while (resultSet.next()) {
                    MstMembershipDbTranModel mstMembershipDbTranModel = new MstMembershipDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_CARD_CODE))) {
                        mstMembershipDbTranModel.setMemCardCode(null);
                    } else {
                        mstMembershipDbTranModel.setMemCardCode(!resultSet.getString(MstMembership.MEM_CARD_CODE).trim().equals("") ? resultSet.getString(MstMembership.MEM_CARD_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_NAME))) {
                        mstMembershipDbTranModel.setMemName(null);
                    } else {
                        mstMembershipDbTranModel.setMemName(!resultSet.getString(MstMembership.MEM_NAME).trim().equals("") ? resultSet.getString(MstMembership.MEM_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_ADD_ONE))) {
                        mstMembershipDbTranModel.setMemAddOne(null);
                    } else {
                        mstMembershipDbTranModel.setMemAddOne(!resultSet.getString(MstMembership.MEM_ADD_ONE).trim().equals("") ? resultSet.getString(MstMembership.MEM_ADD_ONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_ADD_TWO))) {
                        mstMembershipDbTranModel.setMemAddTwo(null);
                    } else {
                        mstMembershipDbTranModel.setMemAddTwo(!resultSet.getString(MstMembership.MEM_ADD_TWO).trim().equals("") ? resultSet.getString(MstMembership.MEM_ADD_TWO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_ADD_THREE))) {
                        mstMembershipDbTranModel.setMemAddThree(null);
                    } else {
                        mstMembershipDbTranModel.setMemAddThree(!resultSet.getString(MstMembership.MEM_ADD_THREE).trim().equals("") ? resultSet.getString(MstMembership.MEM_ADD_THREE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_ADD_FOUR))) {
                        mstMembershipDbTranModel.setMemAddFour(null);
                    } else {
                        mstMembershipDbTranModel.setMemAddFour(!resultSet.getString(MstMembership.MEM_ADD_FOUR).trim().equals("") ? resultSet.getString(MstMembership.MEM_ADD_FOUR).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_EMAIL))) {
                        mstMembershipDbTranModel.setMemEmail(null);
                    } else {
                        mstMembershipDbTranModel.setMemEmail(!resultSet.getString(MstMembership.MEM_EMAIL).trim().equals("") ? resultSet.getString(MstMembership.MEM_EMAIL).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_WEB_SITE))) {
                        mstMembershipDbTranModel.setMemWebSite(null);
                    } else {
                        mstMembershipDbTranModel.setMemWebSite(!resultSet.getString(MstMembership.MEM_WEB_SITE).trim().equals("") ? resultSet.getString(MstMembership.MEM_WEB_SITE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_PHONE))) {
                        mstMembershipDbTranModel.setMemPhone(null);
                    } else {
                        mstMembershipDbTranModel.setMemPhone(!resultSet.getString(MstMembership.MEM_PHONE).trim().equals("") ? resultSet.getString(MstMembership.MEM_PHONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_MOBILE))) {
                        mstMembershipDbTranModel.setMemMobile(null);
                    } else {
                        mstMembershipDbTranModel.setMemMobile(!resultSet.getString(MstMembership.MEM_MOBILE).trim().equals("") ? resultSet.getString(MstMembership.MEM_MOBILE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_DPER))) {
                        mstMembershipDbTranModel.setMemDper(null);
                    } else {
                        mstMembershipDbTranModel.setMemDper(!resultSet.getString(MstMembership.MEM_DPER).trim().equals("") ? resultSet.getString(MstMembership.MEM_DPER).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_ISS_DT))) {
                        mstMembershipDbTranModel.setMemIssDt(null);
                    } else {
                        mstMembershipDbTranModel.setMemIssDt(!resultSet.getString(MstMembership.MEM_ISS_DT).trim().equals("") ? resultSet.getString(MstMembership.MEM_ISS_DT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_EXP_DT))) {
                        mstMembershipDbTranModel.setMemExpDt(null);
                    } else {
                        mstMembershipDbTranModel.setMemExpDt(!resultSet.getString(MstMembership.MEM_EXP_DT).trim().equals("") ? resultSet.getString(MstMembership.MEM_EXP_DT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_BIRTH_DT))) {
                        mstMembershipDbTranModel.setMemBirthDt(null);
                    } else {
                        mstMembershipDbTranModel.setMemBirthDt(!resultSet.getString(MstMembership.MEM_BIRTH_DT).trim().equals("") ? resultSet.getString(MstMembership.MEM_BIRTH_DT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_MARRIAGE_DATE))) {
                        mstMembershipDbTranModel.setMemMarriageDate(null);
                    } else {
                        mstMembershipDbTranModel.setMemMarriageDate(!resultSet.getString(MstMembership.MEM_MARRIAGE_DATE).trim().equals("") ? resultSet.getString(MstMembership.MEM_MARRIAGE_DATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_EXT))) {
                        mstMembershipDbTranModel.setMemExt(null);
                    } else {
                        mstMembershipDbTranModel.setMemExt(!resultSet.getString(MstMembership.MEM_EXT).trim().equals("") ? resultSet.getString(MstMembership.MEM_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_CUST_CODE))) {
                        mstMembershipDbTranModel.setMemCustCode(null);
                    } else {
                        mstMembershipDbTranModel.setMemCustCode(!resultSet.getString(MstMembership.MEM_CUST_CODE).trim().equals("") ? resultSet.getString(MstMembership.MEM_CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstMembership.MEM_PTS))) {
                        mstMembershipDbTranModel.setMemPts(null);
                    } else {
                        mstMembershipDbTranModel.setMemPts(!resultSet.getString(MstMembership.MEM_PTS).trim().equals("") ? resultSet.getString(MstMembership.MEM_PTS).trim() : null);
                    }
                    // Membership models are buffered for the upsert keyed on MEM_CARD_CODE.
                    mstMembershipDbTranModels.add(mstMembershipDbTranModel);
                    LogUtils.logE(TAG, "Add In  Membership Table: ");
                }
                // Membership statement and result set are closed here, before the tables that
                // always use a plain full select.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Tkt
                mstQuery = SqlServerQuery.selectAllToPTkt("Tkt");
                // Tkt does not check the local table at all. Its query always comes from
                // SqlServerQuery.selectAllToPTkt, so every pass fetches whatever that query
                // returns.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    TktDBModel tktDBModel = new TktDBModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.CASH_AND_BANK))) {
                        tktDBModel.setCash_and_Bank(null);
                    } else {
                        // The else branch is reached only when getString returned a non-empty
                        // string, so the != null test always passes here. The value is always
                        // stored trimmed, and "  " becomes an empty string.
                        tktDBModel.setCash_and_Bank(resultSet.getString(Tkt.CASH_AND_BANK) != null ? resultSet.getString(Tkt.CASH_AND_BANK).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.PURCHASE_ACCOUNT))) {
                        tktDBModel.setPurchase_Account(null);
                    } else {
                        tktDBModel.setPurchase_Account(resultSet.getString(Tkt.PURCHASE_ACCOUNT) != null ? resultSet.getString(Tkt.PURCHASE_ACCOUNT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.SALES_ACCOUNT))) {
                        tktDBModel.setSales_Account(null);
                    } else {
                        tktDBModel.setSales_Account(resultSet.getString(Tkt.SALES_ACCOUNT) != null ? resultSet.getString(Tkt.SALES_ACCOUNT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.SUNDRY_CREDITORS))) {
                        tktDBModel.setSundry_Creditor(null);
                    } else {
                        tktDBModel.setSundry_Creditor(resultSet.getString(Tkt.SUNDRY_CREDITORS) != null ? resultSet.getString(Tkt.SUNDRY_CREDITORS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.CREDIT_CARD))) {
                        tktDBModel.setCredit_Card(null);
                    } else {
                        tktDBModel.setCredit_Card(resultSet.getString(Tkt.CREDIT_CARD) != null ? resultSet.getString(Tkt.CREDIT_CARD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.BALANCE_TO_CUSTOMER))) {
                        tktDBModel.setBalance_To_Customer(null);
                    } else {
                        tktDBModel.setBalance_To_Customer(resultSet.getString(Tkt.BALANCE_TO_CUSTOMER) != null ? resultSet.getString(Tkt.BALANCE_TO_CUSTOMER).trim() : null);
                    }
                    // Tkt models are later upserted with Tkt.IMEI_NO as the key column. The six
                    // fields set above do not include that column.
                    tktDBModels.add(tktDBModel);
                    LogUtils.logE(TAG, "Add In  Tkt Table: ");
                }
                // Tkt statement and result set are closed before FirmData reuses the fields.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //FirmData
                mstQuery = SqlServerQuery.selectAll("FirmData");
                // FirmData always uses a full selectAll, with no local maximum involved, so all
                // its rows are re-read and re-upserted on each pass.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    FirmDataDbTranModel firmDataDbTranModel = new FirmDataDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.F_CODE))) {
                        firmDataDbTranModel.setFcode(null);
                    } else {
                        // Every firm field uses the trimmed blank test, so whitespace-only values
                        // become null, as with membership.
                        firmDataDbTranModel.setFcode(!resultSet.getString(FirmData.F_CODE).trim().equals("") ? resultSet.getString(FirmData.F_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FIRM_SHOT_NAME))) {
                        firmDataDbTranModel.setFShtNm(null);
                    } else {
                        firmDataDbTranModel.setFShtNm(!resultSet.getString(FirmData.FIRM_SHOT_NAME).trim().equals("") ? resultSet.getString(FirmData.FIRM_SHOT_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FNAME))) {
                        firmDataDbTranModel.setFname(null);
                    } else {
                        firmDataDbTranModel.setFname(!resultSet.getString(FirmData.FNAME).trim().equals("") ? resultSet.getString(FirmData.FNAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD1))) {
                        firmDataDbTranModel.setFadd1(null);
                    } else {
                        firmDataDbTranModel.setFadd1(!resultSet.getString(FirmData.FADD1).trim().equals("") ? resultSet.getString(FirmData.FADD1).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD2))) {
                        firmDataDbTranModel.setFadd2(null);
                    } else {
                        firmDataDbTranModel.setFadd2(!resultSet.getString(FirmData.FADD2).trim().equals("") ? resultSet.getString(FirmData.FADD2).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD3))) {
                        firmDataDbTranModel.setFadd3(null);
                    } else {
                        firmDataDbTranModel.setFadd3(!resultSet.getString(FirmData.FADD3).trim().equals("") ? resultSet.getString(FirmData.FADD3).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.VAT_TIN))) {
                        firmDataDbTranModel.setVatTin(null);
                    } else {
                        firmDataDbTranModel.setVatTin(!resultSet.getString(FirmData.VAT_TIN).trim().equals("") ? resultSet.getString(FirmData.VAT_TIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.CST_TIN))) {
                        firmDataDbTranModel.setCstTin(null);
                    } else {
                        firmDataDbTranModel.setCstTin(!resultSet.getString(FirmData.CST_TIN).trim().equals("") ? resultSet.getString(FirmData.CST_TIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.OTH))) {
                        firmDataDbTranModel.setOth(null);
                    } else {
                        firmDataDbTranModel.setOth(!resultSet.getString(FirmData.OTH).trim().equals("") ? resultSet.getString(FirmData.OTH).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.BILL_NO))) {
                        firmDataDbTranModel.setBill_no(null);
                    } else {
                        firmDataDbTranModel.setBill_no(!resultSet.getString(FirmData.BILL_NO).trim().equals("") ? resultSet.getString(FirmData.BILL_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.EXT))) {
                        firmDataDbTranModel.setExt(null);
                    } else {
                        firmDataDbTranModel.setExt(!resultSet.getString(FirmData.EXT).trim().equals("") ? resultSet.getString(FirmData.EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.CUST_CODE))) {
                        firmDataDbTranModel.setCustcode(null);
                    } else {
                        firmDataDbTranModel.setCustcode(!resultSet.getString(FirmData.CUST_CODE).trim().equals("") ? resultSet.getString(FirmData.CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FDNM))) {
                        firmDataDbTranModel.setFdnm(null);
                    } else {
                        firmDataDbTranModel.setFdnm(!resultSet.getString(FirmData.FDNM).trim().equals("") ? resultSet.getString(FirmData.FDNM).trim() : null);
                    }
                    // Firm models are buffered for createOrUpdateFirmDataBulkInsert, keyed on
                    // F_CODE.
                    firmDataDbTranModels.add(firmDataDbTranModel);
                    LogUtils.logE(TAG, "Add In  FirmData Table: ");
                }
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Category
                mstQuery = SqlServerQuery.selectAll("Category");
                // Category is read in full on each pass and upserted on Category.ID.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    CategoryDbTranModel categoryDbTranModel = new CategoryDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(Category.ID))) {
                        categoryDbTranModel.setID(null);
                    } else {
                        // As with Tkt, the != null guard always holds in this branch. A
                        // whitespace-only ID is stored as an empty string, not null.
                        categoryDbTranModel.setID(resultSet.getString(Category.ID) != null ? resultSet.getString(Category.ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.CATEGORY_NAME))) {
                        categoryDbTranModel.setCategory_Name(null);
                    } else {
                        categoryDbTranModel.setCategory_Name(resultSet.getString(Category.CATEGORY_NAME) != null ? resultSet.getString(Category.CATEGORY_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.IN_TIME))) {
                        categoryDbTranModel.setIN_TIME(null);
                    } else {
                        categoryDbTranModel.setIN_TIME(resultSet.getString(Category.IN_TIME) != null ? resultSet.getString(Category.IN_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.OUT_TIME))) {
                        categoryDbTranModel.setOUT_TIME(null);
                    } else {
                        categoryDbTranModel.setOUT_TIME(resultSet.getString(Category.OUT_TIME) != null ? resultSet.getString(Category.OUT_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.LN_MINS))) {
                        categoryDbTranModel.setLN_MINS(null);
                    } else {
                        categoryDbTranModel.setLN_MINS(resultSet.getString(Category.LN_MINS) != null ? resultSet.getString(Category.LN_MINS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.DEDFROM))) {
                        categoryDbTranModel.setDedFrom(null);
                    } else {
                        categoryDbTranModel.setDedFrom(resultSet.getString(Category.DEDFROM) != null ? resultSet.getString(Category.DEDFROM).trim() : null);
                    }
                    // Category models are buffered for the upsert keyed on Category.ID.
                    categoryDbTranModels.add(categoryDbTranModel);
                    LogUtils.logE(TAG, "Add In  Category Table: ");
                }
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Attendance_Data
                mstQuery = SqlServerQuery.selectAll("Attendance_Data");
                // Attendance_Data is read in full on each pass. Every row is fetched again, then
                // upserted on Attendance_Data.ID.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    Attendance_DataDbTranModel attendance_dataDbTranModel = new Attendance_DataDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.ID))) {
                        attendance_dataDbTranModel.setID(null);
                    } else {
                        attendance_dataDbTranModel.setID(resultSet.getString(Attendance_Data.ID) != null ? resultSet.getString(Attendance_Data.ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.MACHINE_NUM))) {
                        attendance_dataDbTranModel.setMachine_Num(null);
                    } else {
                        attendance_dataDbTranModel.setMachine_Num(resultSet.getString(Attendance_Data.MACHINE_NUM) != null ? resultSet.getString(Attendance_Data.MACHINE_NUM).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.IO_DATE))) {
                        attendance_dataDbTranModel.setIO_Date(null);
                    } else {
                        attendance_dataDbTranModel.setIO_Date(resultSet.getString(Attendance_Data.IO_DATE) != null ? resultSet.getString(Attendance_Data.IO_DATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.IO_TIME))) {
                        attendance_dataDbTranModel.setIO_TIME(null);
                    } else {
                        attendance_dataDbTranModel.setIO_TIME(resultSet.getString(Attendance_Data.IO_TIME) != null ? resultSet.getString(Attendance_Data.IO_TIME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.IO_TYPE))) {
                        attendance_dataDbTranModel.setIO_TYPE(null);
                    } else {
                        attendance_dataDbTranModel.setIO_TYPE(resultSet.getString(Attendance_Data.IO_TYPE) != null ? resultSet.getString(Attendance_Data.IO_TYPE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Attendance_Data.C_DATE_TIME))) {
                        attendance_dataDbTranModel.setCDateTim(null);
                    } else {
                        attendance_dataDbTranModel.setCDateTim(resultSet.getString(Attendance_Data.C_DATE_TIME) != null ? resultSet.getString(Attendance_Data.C_DATE_TIME).trim() : null);
                    }
                    // Attendance models are buffered. The log line runs once per attendance row.
                    attendance_dataDbTranModels.add(attendance_dataDbTranModel);
                    LogUtils.logE(TAG, "Add In  Attendance_Data Table: ");
                }
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Emp_Info
                mstQuery = SqlServerQuery.selectAll("Emp_Info");
                // Emp_Info is read in full on each pass and upserted on Emp_Info.ID, with the same
                // trimmed-but-not-blank-to-null mapping as Category.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    Emp_InfoDbTranModel emp_infoDbTranModel = new Emp_InfoDbTranModel();
                    //if condition for checking null Value
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.ID))) {
                        emp_infoDbTranModel.setID(null);
                    } else {
                        emp_infoDbTranModel.setID(resultSet.getString(Emp_Info.ID) != null ? resultSet.getString(Emp_Info.ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.ENROLL_ID))) {
                        emp_infoDbTranModel.setEnroll_ID(null);
                    } else {
                        emp_infoDbTranModel.setEnroll_ID(resultSet.getString(Emp_Info.ENROLL_ID) != null ? resultSet.getString(Emp_Info.ENROLL_ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.EMP_ID))) {
                        emp_infoDbTranModel.setEmp_ID(null);
                    } else {
                        emp_infoDbTranModel.setEmp_ID(resultSet.getString(Emp_Info.EMP_ID) != null ? resultSet.getString(Emp_Info.EMP_ID).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.FULL_NAME))) {
                        emp_infoDbTranModel.setFull_Name(null);
                    } else {
                        emp_infoDbTranModel.setFull_Name(resultSet.getString(Emp_Info.FULL_NAME) != null ? resultSet.getString(Emp_Info.FULL_NAME).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.DESIGNATION))) {
                        emp_infoDbTranModel.setDesignation(null);
                    } else {
                        emp_infoDbTranModel.setDesignation(resultSet.getString(Emp_Info.DESIGNATION) != null ? resultSet.getString(Emp_Info.DESIGNATION).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.CATEGORY))) {
                        emp_infoDbTranModel.setCategory(null);
                    } else {
                        emp_infoDbTranModel.setCategory(resultSet.getString(Emp_Info.CATEGORY) != null ? resultSet.getString(Emp_Info.CATEGORY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.SALM))) {
                        emp_infoDbTranModel.setSalM(null);
                    } else {
                        emp_infoDbTranModel.setSalM(resultSet.getString(Emp_Info.SALM) != null ? resultSet.getString(Emp_Info.SALM).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Emp_Info.SALD))) {
                        emp_infoDbTranModel.setSalD(null);
                    } else {
                        emp_infoDbTranModel.setSalD(resultSet.getString(Emp_Info.SALD) != null ? resultSet.getString(Emp_Info.SALD).trim() : null);
                    }
                    // Employee models are buffered for createOrUpdateEmp_InfoBulkInsert.
                    emp_infoDbTranModels.add(emp_infoDbTranModel);
                    LogUtils.logE(TAG, "Add In  Emp_Info Table: ");
                }
                // This is the last read. From here on the pass only writes to SQLite, so any
                // exception past this point can leave some tables written and others not.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Updating and Inserting  DetItems
                TransactionDbHelper.getInstance(this).createOrUpdateDetItemBulkInsert(detItemsDbModels, DetItems.ITEM_SR_NO, DetItems.ITEM_ID,
                        DetItems.MAJOR_GROUP, DetItems.SUB_GROUP, DetItems.TYPE, DetItems.BRAND, DetItems.ITEM_SIZE_CD, DetItems.ITEM_SIZE,
                        DetItems.STYLE  , DetItems.ARTICLE_NO, DetItems.COLOR, DetItems.PRFT, DetItems.PRFT_DOWN,
                        DetItems.RT_DIFF, DetItems.COMPANY_BARCODE, DetItems.WAIT_QTY, DetItems.FCD, DetItems.SIZE_GROUP, DetItems.UUID, DetItems.VAT
                        ,DetItems.CUST_CODE,DetItems.HSN_CODE);
                // The DetItems bulk write above receives the whole buffer and every column name.
                // Clearing afterwards keeps the next intent from writing these rows again.
                if (!detItemsDbModels.isEmpty()) {
                    detItemsDbModels.clear();
                }
                //Updating and Inserting MstVen
                TransactionDbHelper.getInstance(this).createOrUpdateMstVenBulkInsert(mstVenDbTranModels, MStvend.VENDOR_CODE);
                // Vendors are written with VENDOR_CODE as the key, then the buffer is emptied for
                // reuse.
                if (!mstVenDbTranModels.isEmpty()) {
                    mstVenDbTranModels.clear();
                }
                //Updating and Inserting MaProd
                TransactionDbHelper.getInstance(this).createOrUpdateMaProdBulkInsert(maProdDbTranModels, MaProd.MAPROD_MAC_CODE);
                if (!maProdDbTranModels.isEmpty()) {
                    maProdDbTranModels.clear();
                }
                //Updating and Inserting MstMembership
                TransactionDbHelper.getInstance(this).createOrUpdateMstMembershipBulkInsert(mstMembershipDbTranModels, MstMembership.MEM_CARD_CODE);
                // Membership is written keyed on MEM_CARD_CODE, then the buffer is emptied.
                if (!mstMembershipDbTranModels.isEmpty()) {
                    mstMembershipDbTranModels.clear();
                }
                //Updating and Inserting mstAcc
                TransactionDbHelper.getInstance(this).createOrUpdateMstAccBulkInsert(mstAccDbTranModels, MstAcc.MST_ACCOUNT_AM_CODE);
                // Accounts are written keyed on MST_ACCOUNT_AM_CODE, then the buffer is emptied.
                if (!mstAccDbTranModels.isEmpty()) {
                    mstAccDbTranModels.clear();
                }
                //Updating and Inserting mstAccGrp
                TransactionDbHelper.getInstance(this).createOrUpdateMstAccGrpBulkInsert(mstAccGrpDbTranModels, MstAccGrp.ACCOUNT_GROUP_CODE);
                if (!mstAccGrpDbTranModels.isEmpty()) {
                    mstAccGrpDbTranModels.clear();
                }
                //Updating and Inserting MstBrandTran
                TransactionDbHelper.getInstance(this).createOrUpdateMstBrandTranBulkInsert(mstBrandDbTranModels, MstBrandTran.BRAND_CODE);
                // Brands are written keyed on BRAND_CODE, then the buffer is emptied.
                if (!mstBrandDbTranModels.isEmpty()) {
                    mstBrandDbTranModels.clear();
                }
                //Updating and Inserting MstGoDown
                TransactionDbHelper.getInstance(this).createOrUpdateMstGodownBulkInsert(mstGoDownDbTranModels, MstGodown.MST_GO_DOWN_CODE);
                if (!mstGoDownDbTranModels.isEmpty()) {
                    mstGoDownDbTranModels.clear();
                }
                //Updating and Inserting MstItem
                TransactionDbHelper.getInstance(this).createOrUpdateMstItemTranBulkInsert(mstItemDbTranModels, MstItemTran.MST_ITEM_CODE);
                // Items are written keyed on MST_ITEM_CODE, then the buffer is emptied.
                if (!mstItemDbTranModels.isEmpty()) {
                    mstItemDbTranModels.clear();
                }
                //Updating and Inserting MstKarigar
                TransactionDbHelper.getInstance(this).createOrUpdateMstKarigarBulkInsert(mstKarigarDbTranModels, MstKarigar.MST_KAR_CODE);
                if (!mstKarigarDbTranModels.isEmpty()) {
                    mstKarigarDbTranModels.clear();
                }
                //Updating and Inserting MajorGroup
                TransactionDbHelper.getInstance(this).createOrUpdateMajorGroupTranBulkInsert(majorGroupDbTranModels, MajorGroupTran.GROUP_CODE);
                // Major groups are written keyed on GROUP_CODE, then the buffer is emptied.
                if (!majorGroupDbTranModels.isEmpty()) {
                    majorGroupDbTranModels.clear();
                }
                //Updating and Inserting MstScheme
                TransactionDbHelper.getInstance(this).createOrUpdateMstSchemeBulkInsert(mstSchemeDbTranModels, MstScheme.MST_SCHEME_CODE);
                if (!mstSchemeDbTranModels.isEmpty()) {
                    mstSchemeDbTranModels.clear();
                }
                //Updating and Inserting MstShop
                TransactionDbHelper.getInstance(this).createOrUpdateMstShopBulkInsert(mstShopDbTranModels, MstShop.MST_SHOP_CODE);
                if (!mstShopDbTranModels.isEmpty()) {
                    mstShopDbTranModels.clear();
                }
                //Updating and Inserting Size
                TransactionDbHelper.getInstance(this).createOrUpdateMstSizeTranBulkInsert(mstSizeDbTranModels, MstSizeTran.SIZE_CODE);
                // Sizes are written keyed on SIZE_CODE, then the buffer is emptied.
                if (!mstSizeDbTranModels.isEmpty()) {
                    mstSizeDbTranModels.clear();
                }
                //Updating and Inserting Size Group
                TransactionDbHelper.getInstance(this).createOrUpdateMstSizeGroupTranBulkInsert(sizeGroupDbTranModels, MstSizeGroupTran.SR_NO, MstSizeGroupTran.SIZE_GROUP_CODE,
                        MstSizeGroupTran.SIZE_GROUP_NAME, MstSizeGroupTran.SIZE_CODE, MstSizeGroupTran.SIZE_NAME, MstSizeGroupTran.SIZE_EXT, MstSizeGroupTran.CUST_CODE);
                // Size groups are written with all seven column names passed in, then the buffer
                // is emptied.
                if (!sizeGroupDbTranModels.isEmpty()) {
                    sizeGroupDbTranModels.clear();
                }
                //Inserting MstSlabMaster
                TransactionDbHelper.getInstance(this).createMstSlabMasterBulkInsert(mstSlabMasterDbTranModels);
                // Slab master rows go through the insert-only bulk method, then the buffer is
                // emptied.
                if (!mstSlabMasterDbTranModels.isEmpty()) {
                    mstSlabMasterDbTranModels.clear();
                }
                //Updating and Inserting mstSubAcc
                TransactionDbHelper.getInstance(this).createOrUpdateMstSubAccBulkInsert(mstSubAccDbTranModels, MstSubAcc.SUB_ACCOUNT_CODE);
                // Sub-accounts are written keyed on SUB_ACCOUNT_CODE, then the buffer is emptied.
                if (!mstSubAccDbTranModels.isEmpty()) {
                    mstSubAccDbTranModels.clear();
                }
                //Updating and Inserting mstSubGroup
                TransactionDbHelper.getInstance(this).createOrUpdateMstSubGroupBulkInsert(mstSubGroupDbTranModels, MstSubGroup.SGROUP_CODE);
                // Sub-groups are written keyed on SGROUP_CODE, then the buffer is emptied.
                if (!mstSubGroupDbTranModels.isEmpty()) {
                    mstSubGroupDbTranModels.clear();
                }
                //Updating and Inserting  type
                TransactionDbHelper.getInstance(this).createOrUpdateMstTypeBulkInsert(mstTypeDbTranModels, MstType.TYPE_CODE);
                // Types are written keyed on TYPE_CODE, then the buffer is emptied.
                if (!mstTypeDbTranModels.isEmpty()) {
                    mstTypeDbTranModels.clear();
                }
                //Updating and Inserting  vatRate
                TransactionDbHelper.getInstance(this).createOrUpdateMstVatrtBulkInsert(mstVatrtDbTranModels, MstVatrt.MST_VATRT_CODE);
                // VAT rates are written keyed on MST_VATRT_CODE, then the buffer is emptied.
                if (!mstVatrtDbTranModels.isEmpty()) {
                    mstVatrtDbTranModels.clear();
                }
                //Updating and Inserting  mStyle
                TransactionDbHelper.getInstance(this).createOrUpdateMstStyleBulkInsert(mstStyleDbTranModels, MstStyle.MST_STYLE_CODE);
                // Styles are written keyed on MST_STYLE_CODE, then the buffer is emptied.
                if (!mstStyleDbTranModels.isEmpty()) {
                    mstStyleDbTranModels.clear();
                }
                //Updating and Inserting mstAcc
                TransactionDbHelper.getInstance(this).createOrUpdateMstAccBulkInsert(mstAccDbTranModels, MstAcc.MST_ACCOUNT_AM_CODE);
                if (!mstAccDbTranModels.isEmpty()) {
                    mstAccDbTranModels.clear();
                }
                //Updating and Inserting mstSubAcc
                TransactionDbHelper.getInstance(this).createOrUpdateMstSubAccBulkInsert(mstSubAccDbTranModels, MstSubAcc.SUB_ACCOUNT_CODE);
                if (!mstSubAccDbTranModels.isEmpty()) {
                    mstSubAccDbTranModels.clear();
                }
                //Updating and Inserting Tkt
                TransactionDbHelper.getInstance(this).createOrUpdateTktBulkInsert(tktDBModels, Tkt.IMEI_NO);
                // Tkt rows are written keyed on Tkt.IMEI_NO, then the buffer is emptied.
                if (!tktDBModels.isEmpty()) {
                    tktDBModels.clear();
                }
                //Updating and Inserting FirmData
                TransactionDbHelper.getInstance(this).createOrUpdateFirmDataBulkInsert(firmDataDbTranModels, FirmData.F_CODE);
                // Firm data is written keyed on F_CODE, then the buffer is emptied.
                if (!firmDataDbTranModels.isEmpty()) {
                    firmDataDbTranModels.clear();
                }
                //Updating and Inserting Category
                TransactionDbHelper.getInstance(this).createOrUpdateCategoryBulkInsert(categoryDbTranModels, Category.ID);
                // Categories are written keyed on Category.ID, then the buffer is emptied.
                if (!categoryDbTranModels.isEmpty()) {
                    categoryDbTranModels.clear();
                }
                //Updating and Inserting Attendance_Data
                TransactionDbHelper.getInstance(this).createOrUpdateAttendance_DataBulkInsert(attendance_dataDbTranModels, Attendance_Data.ID);
                // Attendance rows are written keyed on Attendance_Data.ID, then the buffer is
                // emptied.
                if (!attendance_dataDbTranModels.isEmpty()) {
                    attendance_dataDbTranModels.clear();
                }
                //Updating and Inserting Emp_Info
                TransactionDbHelper.getInstance(this).createOrUpdateEmp_InfoBulkInsert(emp_infoDbTranModels, Emp_Info.ID);
                // Employee rows are written keyed on Emp_Info.ID. This is the last write of the
                // pass.
                if (!emp_infoDbTranModels.isEmpty()) {
                    emp_infoDbTranModels.clear();
                }
            } else {
                // With no connection, nothing is read or written. Only the resource string is
                // stored, and the finally block still runs with a null connection.
                result = getResources().getString(R.string.error_in_sql_server);
            }
        } catch (Exception e) {
            // Any SQLException, runtime exception or DAO failure from a read or a write ends up
            // here and is only printed. The intent is then treated as handled and the service
            // moves on.
            e.printStackTrace();
        } finally {
            // Runs on every path. The connection is handed to DbUtils.closeConnection first, then
            // the last result set and statement, and a SQLException from these helpers is printed.
            try {
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs when the service is torn down. super.onDestroy must still be called, because
     * IntentService stops its worker looper there.
     */
    @Override
    public void onDestroy() {
        this.stopSelf();
        super.onDestroy();
    }
}
