/*
 * Copies master and setup tables from a remote SQL Server into the app's local SQLite databases,
 * as an Android AsyncTask that shows a progress dialog while it works. doInBackground first uses
 * one connection to look up this client's server address and store it in preferences. It then
 * opens a second connection and reads each remote table into a model list held in a field. For
 * several tables it chooses between a full read and a read keyed on the highest code already
 * stored locally. Its String result goes to onPostExecute, which, only on the success string,
 * empties some local tables, writes the buffered lists through the DAOs and records a sync time.
 * The listener then receives the final string, the buffers are cleared and the dialog is
 * dismissed.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.MajorStyle;
import com.pelmeno.habronretail.db.dao.MstAccGroup;
import com.pelmeno.habronretail.db.dao.MstSize;
import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.db.dao.SubGroup;
import com.pelmeno.habronretail.db.dao.Type;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vatrt;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.MajorStyleDbModel;
import com.pelmeno.habronretail.db.models.MstAccGroupDbModel;
import com.pelmeno.habronretail.db.models.MstSizeDBModel;
import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.db.models.SubGroupDbModel;
import com.pelmeno.habronretail.db.models.TypeDbModel;
import com.pelmeno.habronretail.db.models.VatrtDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.db.transactiondao.FirmData;
import com.pelmeno.habronretail.db.transactiondao.MStvend;
import com.pelmeno.habronretail.db.transactiondao.MajorGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstAcc;
import com.pelmeno.habronretail.db.transactiondao.MstAccGrp;
import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.db.transactiondao.MstVatrt;
import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.TktDBModel;
import com.pelmeno.habronretail.interfaceclass.RefreshListener;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Pulls the master tables from SQL Server over JDBC and buffers each row as a model in memory. It
 * then replaces the matching local SQLite tables (those fetched only above their local highest id: adds the new ones) in onPostExecute, so the local tables are only
 * touched after the network work has finished.
 */
public class RefreshDataAsyncTask extends AsyncTask<Void, Void, String> {

    String TAG = RefreshDataAsyncTask.class.getSimpleName();
    /**
     * Holds one of three resource strings: the server error, the retrieving-data error or the
     * success text. Later assignments replace earlier ones, so the value returned is the last one
     * written on the path actually taken.
     */
    String result = null;
    /**
     * Reused for every table query in turn. It is rebuilt before each prepareStatement call, so no
     * query carries over from the table before it.
     */
    String mstQuery = null;
    /**
     * The data connection that every master table is read through. Both catch paths and the
     * finally block close it, and a null value here means the server could not be reached.
     */
    private Connection connection;
    /**
     * Called once at the end of onPostExecute with the final result string, whether the refresh
     * succeeded or failed.
     */
    RefreshListener mRefreshListener;

    Context mContext;
    /**
     * The statement and result set are shared fields, not locals. Each table reuses them, which is
     * why every read loop closes both before the next prepareStatement, and why the finally block
     * can close whichever pair was opened last.
     */
    PreparedStatement preparedStatement;
    ResultSet resultSet;

    MajorItem majorItem;
    Brand brand;
    Type type;
    MajorStyle majorStyle;
    MajorGroup majorGroup;
    SubGroup subGroup;
    GroupSize groupSize;
    Vendor vendor;
    Account account;
    SubAccount subAccount;
    MstSize mstSize;
    Vatrt vatrt;
    MstAccGroup mstAccGroup;
    Tkt tkt;
    FirmData firmData;
    UserInfo userInfo;

    /**
     * Buffers filled row by row in doInBackground and read in onPostExecute. AsyncTask calls
     * onPostExecute only after doInBackground has returned, so a list is never written and read at
     * the same time within one run.
     */
    ArrayList<MajorItemDbModel> majorItemDbModels;
    ArrayList<MajorGroupDbModel> majorGroupDbModels;
    ArrayList<SubGroupDbModel> subGroupDbModels;
    ArrayList<MajorStyleDbModel> majorStyleDbModels;
    ArrayList<BrandDbModel> brandDbModels;
    ArrayList<TypeDbModel> typeDbModels;
    ArrayList<VendorModel> vendorModels;
    ArrayList<GroupSizeDbModel> groupSizeDbModels;
    ArrayList<AccountDbModel> accountDbModels;
    ArrayList<SubAccountDbModel> subAccountDbModels;
    ArrayList<MstSizeDBModel> mstSizeDBModels;
    ArrayList<VatrtDbModel> vatrtDbModels;
    ArrayList<MstAccGroupDbModel> mstAccGroupDbModels;
    ArrayList<TktDBModel> tktDBModels;
    ArrayList<FirmDataDbTranModel> firmDataDbTranModels;

    /**
     * The lookup connection from ConnectionClassGd. It is used only to read this client's server
     * address and is closed in the finally block on every exit from doInBackground.
     */
    private Connection connectionClassGd;
    /**
     * Shown in onPreExecute and dismissed at the end of onPostExecute, so it stays up for the
     * whole network fetch and the local writes that follow.
     */
    AlertDialogProgress alertDialogProgress;

    /**
     * Builds every DAO and buffer up front so that doInBackground and onPostExecute only fill and
     * drain them. The context is kept for resource strings, preferences, the database helpers and
     * the dialog.
     */
    public RefreshDataAsyncTask(Context context, RefreshListener refreshListener) {
        this.mRefreshListener = refreshListener;
        this.mContext = context;

        // These thirteen DAOs share the SQLite database from the DbHelper singleton. Each is given
        // the same context along with that database.
        majorItem = new MajorItem(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        brand = new Brand(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        type = new Type(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        majorStyle = new MajorStyle(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        majorGroup = new MajorGroup(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        subGroup = new SubGroup(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        groupSize = new GroupSize(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        vendor = new Vendor(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        account = new Account(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        subAccount = new SubAccount(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSize = new MstSize(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        vatrt = new Vatrt(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        mstAccGroup = new MstAccGroup(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        // Ticket and firm rows go to the separate database held by TransactionDbHelper, not to the
        // master database used above.
        tkt = new Tkt(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        firmData = new FirmData(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        // The user-info DAO is only read in this class: each fetched ticket row takes the IMEI
        // stored there.
        userInfo = new UserInfo(mContext, UserInfoDbHelper.getInstance(mContext).getSQLiteDatabase());
        // Each list is created empty here and only grows in doInBackground. onPostExecute hands
        // each one to its DAO.
        majorItemDbModels = new ArrayList<MajorItemDbModel>();
        majorGroupDbModels = new ArrayList<MajorGroupDbModel>();
        subGroupDbModels = new ArrayList<SubGroupDbModel>();
        majorStyleDbModels = new ArrayList<MajorStyleDbModel>();
        brandDbModels = new ArrayList<BrandDbModel>();
        typeDbModels = new ArrayList<TypeDbModel>();
        vendorModels = new ArrayList<VendorModel>();
        groupSizeDbModels = new ArrayList<>();
        accountDbModels = new ArrayList<AccountDbModel>();
        subAccountDbModels = new ArrayList<SubAccountDbModel>();
        mstSizeDBModels = new ArrayList<MstSizeDBModel>();
        vatrtDbModels = new ArrayList<VatrtDbModel>();
        mstAccGroupDbModels = new ArrayList<MstAccGroupDbModel>();
        tktDBModels = new ArrayList<TktDBModel>();
        firmDataDbTranModels = new ArrayList<FirmDataDbTranModel>();
        // Created here but shown only in onPreExecute, which needs a context that can host a
        // dialog.
        alertDialogProgress = new AlertDialogProgress();

        // The lists were created empty just above, so at this point the call leaves them as they
        // are.
        clearData();
    }

    /**
     * AsyncTask runs this on the main thread before doInBackground starts. The title and message
     * come from string resources through the stored context.
     */
    @Override
    protected void onPreExecute() {
        //show dialog
        alertDialogProgress.showDialog(mContext,
                mContext.getResources().getString(R.string.progress_dialog_getting_masters),
                mContext.getResources().getString(R.string.progress_dialog_message_please_wait), true);
    }

    /**
     * Runs off the main thread. It does two network phases in order, the address lookup and then
     * the table reads, and returns a result string instead of touching the local tables.
     */
    @Override
    protected String doInBackground(Void... params) {

        try {

            // A null lookup connection only sets the server error string. The method still goes on
            // to open the data connection below.
            connectionClassGd = ConnectionClassGd.CONN();
            if (connectionClassGd == null) {
                result = mContext.getResources().getString(R.string.error_in_sql_server);

            } else {

                // The customer code comes from preferences with a null default, so with no stored
                // code a null value is passed to the query builder.
                String query = SqlServerQuery.checkClientIsExits(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null));
                preparedStatement = connectionClassGd.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();

                // Every returned row is processed. If the query returns several rows, each one
                // overwrites the same preference key, so the values from the last row are the ones
                // kept.
                while (resultSet.next()) {

                    // Each column is trimmed only after a null check. A null column leaves the
                    // local variable null, and a value with surrounding spaces is stored without
                    // them.
                    String internetIp = null;
                    if (resultSet.getString("csi") != null) {
                        internetIp = resultSet.getString("csi").trim();
                    }

                    String localIp = null;
                    if (resultSet.getString("csl") != null) {
                        localIp = resultSet.getString("csl").trim();
                    }

                    // The internet flag is tested first, so when both flags are true the internet
                    // address wins. When neither flag is true, no address is written and the
                    // stored value stays as it was.
                    if (SharedPreference.getInstance(mContext).getBoolean(ConstantString.PREF_VIA_INTERNET_IP, false)) {
                        // A slash is appended to the stored value: a column value X is saved as X
                        // followed by "/".
                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", internetIp + "/");
                    } else if (SharedPreference.getInstance(mContext).getBoolean(ConstantString.PREF_VIA_LOCAL_IP, false)) {
                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", localIp + "/");
                    }

                }

                // Only the statement and result set are closed here. The lookup connection itself
                // is closed in the finally block.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            }

            // The data connection is opened only after the lookup has finished and written its
            // preference. If the lookup failed but this step succeeds and every read completes,
            // the earlier server error string is overwritten by the success string.
            connection = ConnectionClass.CONN();
            // With no data connection no table is read, the buffers stay empty and onPostExecute
            // skips every local write, because the result is not the success string.
            if (connection == null) {
                //no connection to the server
                result = mContext.getResources().getString(R.string.error_in_sql_server);
            } else {

                // This inner try catches any Exception, not only SQLException. A failure part way
                // leaves some buffers filled, but onPostExecute ignores them because the returned
                // string is the retrieving-data error.
                try {

                    // Picks an incremental or a full read. If the local group table has any value
                    // in its id field, the local maximum bounds the remote query; otherwise the
                    // whole remote table is read.
                    if (majorGroup.isNotEmptyByField(MajorGroup.GROUP_ID)) {

                        //get last id
                        int localMaxId = majorGroup.selectMaxField(MajorGroup.GROUP_ID, "m_mgroup");
                        // The local maximum is read as an int and passed as text. For example, a
                        // highest local group id of 42 is passed to the query builder as "42"
                        // along with the remote code column and table name.
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MajorGroupTran.GROUP_CODE, String.valueOf(localMaxId), "MstMajorGroup");

                    } else {
                        // An empty local table gets the whole remote table. onPostExecute empties
                        // that local table before inserting these rows.
                        mstQuery = SqlServerQuery.selectAll("MstMajorGroup");
                    }

                    //create command and execute it
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    // Each remote row becomes one new model object appended to the buffer. No row
                    // is skipped, even when every column maps to null.
                    while (resultSet.next()) {
                        MajorGroupDbModel majorGroupDbModel = new MajorGroupDbModel();

                        // Every column below follows the same rule. TextUtils.isEmpty is true for
                        // both null and "", and either one stores null, so the else branch only
                        // ever sees a non-empty string.
                        if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_CODE))) {
                            majorGroupDbModel.setMgroupId(null);
                        } else {
                            // A whitespace-only code becomes null, while any other code is stored
                            // as read and untrimmed. For example, " 12 " is kept with its spaces
                            // and "   " becomes null.
                            majorGroupDbModel.setMgroupId(!resultSet.getString(MajorGroupTran.GROUP_CODE).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_NAME))) {
                            majorGroupDbModel.setMgroupName(null);
                        } else {
                            // Names are trimmed and upper-cased before storing. For example, "
                            // shirts " is stored as "SHIRTS", and a name of only spaces becomes
                            // null.
                            majorGroupDbModel.setMgroupName(!resultSet.getString(MajorGroupTran.GROUP_NAME).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.CUST_CODE))) {
                            majorGroupDbModel.setCustCode(null);
                        } else {
                            // The null test here always passes, because isEmpty already ruled out
                            // null. The raw value is stored untrimmed, and a whitespace-only
                            // customer code is kept as it is.
                            majorGroupDbModel.setCustCode(resultSet.getString(MajorGroupTran.CUST_CODE) != null ? resultSet.getString(MajorGroupTran.CUST_CODE) : null);
                        }

                        majorGroupDbModels.add(majorGroupDbModel);
                    }
                    // Both are closed before the next table reuses the shared fields. Otherwise
                    // the earlier statement would still be open when its reference is overwritten.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Sub groups use the same incremental choice, keyed on the local sub group id
                    // in m_sgroup and the remote sub group code.
                    if (subGroup.isNotEmptyByField(SubGroup.SGROUP_ID)) {

                        //get last id
                        int localMaxId = subGroup.selectMaxField(SubGroup.SGROUP_ID, "m_sgroup");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstSubGroup.SGROUP_CODE, String.valueOf(localMaxId), "MstSubGroup");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstSubGroup");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        SubGroupDbModel subGroupDbModel = new SubGroupDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CODE))) {
                            subGroupDbModel.setSgroupId(null);
                        } else {
                            subGroupDbModel.setSgroupId(!resultSet.getString(MstSubGroup.SGROUP_CODE).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_NAME))) {
                            subGroupDbModel.setSgroupName(null);
                        } else {
                            // Sub group names get the same trim and upper-case treatment as group
                            // names. Only whitespace-only names turn into null.
                            subGroupDbModel.setSgroupName(!resultSet.getString(MstSubGroup.SGROUP_NAME).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CUST_CODE))) {
                            subGroupDbModel.setCustCode(null);
                        } else {
                            subGroupDbModel.setCustCode(resultSet.getString(MstSubGroup.SGROUP_CUST_CODE) != null ? resultSet.getString(MstSubGroup.SGROUP_CUST_CODE) : null);
                        }
                        subGroupDbModels.add(subGroupDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Styles use the same incremental choice, keyed on m_style. Unlike group
                    // codes, style codes are stored as read with no whitespace test.
                    if (majorStyle.isNotEmptyByField(MajorStyle.MSTYLE_ID)) {

                        //get last id
                        int localMaxId = majorStyle.selectMaxField(MajorStyle.MSTYLE_ID, "m_style");
                        // For example, a highest local style id of 7 makes the remote query use
                        // "7" against the remote style code column.
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstStyle.MST_STYLE_CODE, String.valueOf(localMaxId), "MstStyle");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstStyle");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        MajorStyleDbModel majorStyleDbModel = new MajorStyleDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CODE))) {
                            majorStyleDbModel.setMstyleId(null);
                        } else {
                            majorStyleDbModel.setMstyleId(resultSet.getString(MstStyle.MST_STYLE_CODE) != null ? resultSet.getString(MstStyle.MST_STYLE_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_NAME))) {
                            majorStyleDbModel.setMgstyleName(null);
                        } else {
                            majorStyleDbModel.setMgstyleName(!resultSet.getString(MstStyle.MST_STYLE_NAME).trim().equals("") ? resultSet.getString(MstStyle.MST_STYLE_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CUST_CODE))) {
                            majorStyleDbModel.setCustCode(null);
                        } else {
                            majorStyleDbModel.setCustCode(resultSet.getString(MstStyle.MST_STYLE_CUST_CODE) != null ? resultSet.getString(MstStyle.MST_STYLE_CUST_CODE) : null);
                        }
                        majorStyleDbModels.add(majorStyleDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Brands use their code column both to test for local rows and to find the
                    // local maximum in m_brand.
                    if (brand.isNotEmptyByField(Brand.BRAND_CODE)) {

                        //get last id
                        int localMaxId = brand.selectMaxField(Brand.BRAND_CODE, "m_brand");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstBrandTran.BRAND_CODE, String.valueOf(localMaxId), "MstBrand");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstBrand");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        BrandDbModel brandDbModel = new BrandDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CODE))) {
                            brandDbModel.setBrandCode(null);
                        } else {
                            brandDbModel.setBrandCode(resultSet.getString(MstBrandTran.BRAND_CODE) != null ? resultSet.getString(MstBrandTran.BRAND_CODE) : null);
                        }


                        if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_NAME))) {
                            brandDbModel.setBrandName(null);
                        } else {
                            // Brand names are trimmed and upper-cased. The brand code and customer
                            // code above and below are stored as read.
                            brandDbModel.setBrandName(!resultSet.getString(MstBrandTran.BRAND_NAME).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CUST_CODE))) {
                            brandDbModel.setBrandCustCode(null);
                        } else {
                            brandDbModel.setBrandCustCode(resultSet.getString(MstBrandTran.BRAND_CUST_CODE) != null ? resultSet.getString(MstBrandTran.BRAND_CUST_CODE) : null);
                        }
                        brandDbModels.add(brandDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Types are keyed on the local type group id in m_type and the remote type
                    // code.
                    if (type.isNotEmptyByField(Type.TGROUP_ID)) {

                        //get last id
                        int localMaxId = type.selectMaxField(Type.TGROUP_ID, "m_type");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstType.TYPE_CODE, String.valueOf(localMaxId), "MstType");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstType");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        TypeDbModel typeDbModel = new TypeDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CODE))) {
                            typeDbModel.setTypeCode(null);
                        } else {
                            typeDbModel.setTypeCode(resultSet.getString(MstType.TYPE_CODE) != null ? resultSet.getString(MstType.TYPE_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_NAME))) {
                            typeDbModel.setTypeName(null);
                        } else {
                            typeDbModel.setTypeName(!resultSet.getString(MstType.TYPE_NAME).trim().equals("") ? resultSet.getString(MstType.TYPE_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CUST_CODE))) {
                            typeDbModel.setCustCode(null);
                        } else {
                            typeDbModel.setCustCode(resultSet.getString(MstType.TYPE_CUST_CODE) != null ? resultSet.getString(MstType.TYPE_CUST_CODE) : null);
                        }
                        typeDbModels.add(typeDbModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Items are keyed on the local item id in m_item. Each item row carries five
                    // columns.
                    if (majorItem.isNotEmptyByField(MajorItem.MITEM_ID)) {

                        //get last id
                        int localMaxId = majorItem.selectMaxField(MajorItem.MITEM_ID, "m_item");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstItemTran.MST_ITEM_CODE, String.valueOf(localMaxId), "MstItem");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstItem");
                    }

                    //create command and execute it
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        MajorItemDbModel majorItemDbModel = new MajorItemDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_ITEM_CODE))) {
                            majorItemDbModel.setMitemId(null);
                        } else {
                            majorItemDbModel.setMitemId(resultSet.getString(MstItemTran.MST_ITEM_CODE) != null ? resultSet.getString(MstItemTran.MST_ITEM_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_NAME))) {
                            majorItemDbModel.setMitemName(null);
                        } else {
                            majorItemDbModel.setMitemName(!resultSet.getString(MstItemTran.MST_NAME).trim().equals("") ? resultSet.getString(MstItemTran.MST_NAME).trim().toUpperCase() : null);
                        }

                        // The VAT rate and the HSN code below are kept as the raw strings the
                        // driver returns. No numeric parsing happens here, and only null or empty
                        // becomes null.
                        if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_VAT_RATE))) {
                            majorItemDbModel.setVatRt(null);
                        } else {
                            majorItemDbModel.setVatRt(resultSet.getString(MstItemTran.MST_VAT_RATE) != null ? resultSet.getString(MstItemTran.MST_VAT_RATE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_CUST_CODE))) {
                            majorItemDbModel.setCustCode(null);
                        } else {
                            majorItemDbModel.setCustCode(resultSet.getString(MstItemTran.MST_CUST_CODE) != null ? resultSet.getString(MstItemTran.MST_CUST_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstItemTran.HSN_CODE))) {
                            majorItemDbModel.setHsnCode(null);
                        } else {
                            majorItemDbModel.setHsnCode(resultSet.getString(MstItemTran.HSN_CODE) != null ? resultSet.getString(MstItemTran.HSN_CODE) : null);
                        }

                        majorItemDbModels.add(majorItemDbModel);
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Accounts are keyed on the local account code in m_account against the remote
                    // account code column.
                    if (account.isNotEmptyByField(Account.AM_CODE)) {

                        //get last id
                        int localMaxId = account.selectMaxField(Account.AM_CODE, "m_account");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MstAcc.MST_ACCOUNT_AM_CODE, String.valueOf(localMaxId), "MstAcc");

                    } else {
                        mstQuery = SqlServerQuery.selectAll("MstAcc");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        AccountDbModel accountDbModel = new AccountDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE))) {
                            accountDbModel.setAmCode(null);
                        } else {
                            accountDbModel.setAmCode(resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE) != null ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME))) {
                            accountDbModel.setAmName(null);
                        } else {
                            // Account names and account groups are trimmed but, unlike most names
                            // here, not upper-cased. A whitespace-only value becomes null.
                            accountDbModel.setAmName(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP))) {
                            accountDbModel.setAmGroup(null);
                        } else {
                            accountDbModel.setAmGroup(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE))) {
                            accountDbModel.setAmGroupCode(null);
                        } else {
                            accountDbModel.setAmGroupCode(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE) != null ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE))) {
                            accountDbModel.setAmCustCode(null);
                        } else {
                            accountDbModel.setAmCustCode(resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE) != null ? resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE) : null);
                        }
                        accountDbModels.add(accountDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Sub accounts skip the local-maximum check and always read the whole remote
                    // table. onPostExecute always empties the local table before writing them.
                    mstQuery = SqlServerQuery.selectAll("MstSubAcc");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        SubAccountDbModel subAccountDbModel = new SubAccountDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE))) {
                            subAccountDbModel.setSubAccountCode(null);
                        } else {
                            // The sub account code is trimmed before storing. Here a
                            // whitespace-only code becomes "" rather than null, because only null
                            // and "" are mapped to null.
                            subAccountDbModel.setSubAccountCode(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE) != null ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME))) {
                            subAccountDbModel.setSubAccountName(null);
                        } else {
                            // The ternary is written the other way round but has the same effect
                            // as elsewhere: whitespace-only becomes null, and any other value is
                            // trimmed and upper-cased.
                            subAccountDbModel.setSubAccountName(resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim().equals("") ? null : resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim().toUpperCase());
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE))) {
                            subAccountDbModel.setSubAccountAmCode(null);
                        } else {
                            subAccountDbModel.setSubAccountAmCode(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE) != null ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE))) {
                            subAccountDbModel.setCustCode(null);
                        } else {
                            subAccountDbModel.setCustCode(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE) != null ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE) : null);
                        }
                        subAccountDbModels.add(subAccountDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Vendors test and take their local maximum from the VGROUP_CODE field of
                    // m_vendor, and compare it against the remote vendor code.
                    if (vendor.isNotEmptyByField(Vendor.VGROUP_CODE)) {

                        //get last id
                        int localMaxId = vendor.selectMaxField(Vendor.VGROUP_CODE, "m_vendor");
                        mstQuery = SqlServerQuery.selectAllLastMaxId(MStvend.VENDOR_CODE, String.valueOf(localMaxId), "MStvend");
                    } else {
                        mstQuery = SqlServerQuery.selectAll("MStvend");
                    }

                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        VendorModel vendorModel = new VendorModel();

                        // The vendor code has no isEmpty check, so an empty string is stored as ""
                        // and null stays null. The ternary returns the value unchanged in both
                        // cases.
                        vendorModel.setVendorCode(resultSet.getString(MStvend.VENDOR_CODE) != null ? resultSet.getString(MStvend.VENDOR_CODE) : null);

                        if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_ONE))) {
                            vendorModel.setVendorAddOne(null);
                        } else {
                            // The three address lines and the vendor name are trimmed and
                            // upper-cased. Only whitespace-only values become null.
                            vendorModel.setVendorAddOne(!resultSet.getString(MStvend.VENDOR_ADD_ONE).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_ONE).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_TWO))) {
                            vendorModel.setVendorAddTwo(null);
                        } else {
                            vendorModel.setVendorAddTwo(!resultSet.getString(MStvend.VENDOR_ADD_TWO).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_TWO).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_THREE))) {
                            vendorModel.setVendorAddThree(null);
                        } else {
                            vendorModel.setVendorAddThree(!resultSet.getString(MStvend.VENDOR_ADD_THREE).trim().equals("") ? resultSet.getString(MStvend.VENDOR_ADD_THREE).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_NAME))) {
                            vendorModel.setVendorName(null);
                        } else {
                            vendorModel.setVendorName(!resultSet.getString(MStvend.VENDOR_NAME).trim().equals("") ? resultSet.getString(MStvend.VENDOR_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MStvend.CUST_CODE))) {
                            vendorModel.setCustCode(null);
                        } else {
                            vendorModel.setCustCode(resultSet.getString(MStvend.CUST_CODE) != null ? resultSet.getString(MStvend.CUST_CODE) : null);
                        }
                        vendorModels.add(vendorModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Size groups are always read in full, and onPostExecute always empties the
                    // local table before writing them.
                    mstQuery = SqlServerQuery.selectAll("MstSizeGrp");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        GroupSizeDbModel sizeDbModel = new GroupSizeDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_NAME))) {
                            sizeDbModel.setSizeName(null);
                        } else {
                            // Size names and size group names are trimmed and upper-cased. The
                            // three code columns below are stored as read.
                            sizeDbModel.setSizeName(!resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME))) {
                            sizeDbModel.setSizeGroupName(null);
                        } else {
                            sizeDbModel.setSizeGroupName(!resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_CODE))) {
                            sizeDbModel.setSizeCode(null);
                        } else {
                            sizeDbModel.setSizeCode(resultSet.getString(MstSizeGroupTran.SIZE_CODE) != null ? resultSet.getString(MstSizeGroupTran.SIZE_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE))) {
                            sizeDbModel.setSizeGroupCode(null);
                        } else {
                            sizeDbModel.setSizeGroupCode(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE) != null ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.CUST_CODE))) {
                            sizeDbModel.setCustCode(null);
                        } else {
                            sizeDbModel.setCustCode(resultSet.getString(MstSizeGroupTran.CUST_CODE) != null ? resultSet.getString(MstSizeGroupTran.CUST_CODE) : null);
                        }
                        groupSizeDbModels.add(sizeDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Sizes are always read in full and always replace the local size table.
                    mstQuery = SqlServerQuery.selectAll("MstSize");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        MstSizeDBModel mstSizeDBModel = new MstSizeDBModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_CODE))) {
                            mstSizeDBModel.setSizeCode(null);
                        } else {
                            mstSizeDBModel.setSizeCode(resultSet.getString(MstSizeTran.SIZE_CODE) != null ? resultSet.getString(MstSizeTran.SIZE_CODE) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_NAME))) {
                            mstSizeDBModel.setSizeName(null);
                        } else {
                            // The size name is tested for whitespace but stored untrimmed and in
                            // its own case. For example, " m " stays " m ", unlike the upper-cased
                            // names in other tables.
                            mstSizeDBModel.setSizeName(!resultSet.getString(MstSizeTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeTran.SIZE_NAME) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.CUST_CODE))) {
                            mstSizeDBModel.setCustCode(null);
                        } else {
                            mstSizeDBModel.setCustCode(resultSet.getString(MstSizeTran.CUST_CODE) != null ? resultSet.getString(MstSizeTran.CUST_CODE) : null);
                        }

                        mstSizeDBModels.add(mstSizeDBModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // VAT rate rows are always read in full, and the local table is emptied before
                    // they are written.
                    mstQuery = SqlServerQuery.selectAll("MstVatrt");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        VatrtDbModel vatrtDbModel = new VatrtDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CODE))) {
                            vatrtDbModel.setMstVatrtCode(null);
                        } else {
                            vatrtDbModel.setMstVatrtCode(resultSet.getString(MstVatrt.MST_VATRT_CODE) != null ? resultSet.getString(MstVatrt.MST_VATRT_CODE) : null);
                        }


                        if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_NAME))) {
                            vatrtDbModel.setMstVatrtName(null);
                        } else {
                            // Only the VAT name is trimmed and upper-cased. The code, the
                            // percentage and the extra column are kept as the raw strings read.
                            vatrtDbModel.setMstVatrtName(!resultSet.getString(MstVatrt.MST_VATRT_NAME).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_NAME).trim().toUpperCase() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_VAT_PER))) {
                            vatrtDbModel.setMstVatrtVatPer(null);
                        } else {
                            vatrtDbModel.setMstVatrtVatPer(resultSet.getString(MstVatrt.MST_VATRT_VAT_PER) != null ? resultSet.getString(MstVatrt.MST_VATRT_VAT_PER) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_EXT))) {
                            vatrtDbModel.setMstVatrtExt(null);
                        } else {
                            vatrtDbModel.setMstVatrtExt(resultSet.getString(MstVatrt.MST_VATRT_EXT) != null ? resultSet.getString(MstVatrt.MST_VATRT_EXT) : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE))) {
                            vatrtDbModel.setMstVatrtCustCode(null);
                        } else {
                            vatrtDbModel.setMstVatrtCustCode(resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE) != null ? resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE) : null);
                        }
                        vatrtDbModels.add(vatrtDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Account groups are always read in full. Their code is trimmed, and the name,
                    // go-to and extra columns are trimmed but not upper-cased.
                    mstQuery = SqlServerQuery.selectAll("MstAccGrp");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        MstAccGroupDbModel mstAccGroupDbModel = new MstAccGroupDbModel();

                        if (TextUtils.isEmpty(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CODE))) {
                            mstAccGroupDbModel.setAccountGroupCode(null);
                        } else {
                            // As with sub account codes, a code made only of spaces is trimmed to
                            // "" here rather than mapped to null.
                            mstAccGroupDbModel.setAccountGroupCode(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CODE) != null ? resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CODE).trim() : null);
                        }


                        if (TextUtils.isEmpty(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_NAME))) {
                            mstAccGroupDbModel.setAccountGroupName(null);
                        } else {
                            mstAccGroupDbModel.setAccountGroupName(!resultSet.getString(MstAccGrp.ACCOUNT_GROUP_NAME).trim().equals("") ? resultSet.getString(MstAccGrp.ACCOUNT_GROUP_NAME).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_GO_TO))) {
                            mstAccGroupDbModel.setAccountGroupGoTo(null);
                        } else {
                            mstAccGroupDbModel.setAccountGroupGoTo(!resultSet.getString(MstAccGrp.ACCOUNT_GROUP_GO_TO).trim().equals("") ? resultSet.getString(MstAccGrp.ACCOUNT_GROUP_GO_TO).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_EXT))) {
                            mstAccGroupDbModel.setAccountGroupExt(null);
                        } else {
                            mstAccGroupDbModel.setAccountGroupExt(!resultSet.getString(MstAccGrp.ACCOUNT_GROUP_EXT).trim().equals("") ? resultSet.getString(MstAccGrp.ACCOUNT_GROUP_EXT).trim() : null);
                        }

                        if (TextUtils.isEmpty(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CUST_CODE))) {
                            mstAccGroupDbModel.setAccountGroupCustCode(null);
                        } else {
                            mstAccGroupDbModel.setAccountGroupCustCode(resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CUST_CODE) != null ? resultSet.getString(MstAccGrp.ACCOUNT_GROUP_CUST_CODE) : null);
                        }
                        mstAccGroupDbModels.add(mstAccGroupDbModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Ticket rows use their own query builder, selectAllToPTkt, not selectAll, and
                    // are always read in full.
                    mstQuery = SqlServerQuery.selectAllToPTkt("Tkt");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {
                        TktDBModel tktDBModel = new TktDBModel();

                        // All six ticket columns are trimmed and none is upper-cased. A
                        // whitespace-only value becomes "" because only null and "" map to null.
                        // For example, "  " is stored as "".
                        if (TextUtils.isEmpty(resultSet.getString(Tkt.CASH_AND_BANK))) {
                            tktDBModel.setCash_and_Bank(null);
                        } else {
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
                        // Each ticket row gets the device IMEI read from the user-info database.
                        // The lookup runs again for every row, on the background thread.
                        tktDBModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                        tktDBModels.add(tktDBModel);
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Firm data is always read in full. onPostExecute empties the local firm table
                    // and then bulk-inserts these rows.
                    mstQuery = SqlServerQuery.selectAll("FirmData");
                    preparedStatement = connection.prepareStatement(mstQuery);
                    resultSet = preparedStatement.executeQuery();

                    while (resultSet.next()) {

                        FirmDataDbTranModel firmDataDbTranModel = new FirmDataDbTranModel();

                        // All thirteen firm columns are trimmed and none is upper-cased. A
                        // whitespace-only value becomes null, and any other value is stored
                        // without surrounding spaces.
                        if (TextUtils.isEmpty(resultSet.getString(FirmData.F_CODE))) {
                            firmDataDbTranModel.setFcode(null);
                        } else {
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

                        firmDataDbTranModels.add(firmDataDbTranModel);

                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                } catch (Exception e) {
                    // The error is logged and the retrieving-data string is returned at once. The
                    // outer finally still runs on this early return, so both connections and the
                    // last statement and result set are closed.
                    e.printStackTrace();
                    result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
                    return result;
                }

                // This is reached only when every table was fetched without an error.
                // onPostExecute replaces the local tables only when result equals this
                // exact string.
                result = mContext.getResources().getString(R.string.error_in_sql_server_success);

            }

        } catch (SQLException se) {
            // Reached mainly from the address lookup, since the inner try handles failures during
            // the table reads. The resources are closed here and then again in the finally block.
            se.printStackTrace();

            try {
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);

            } catch (SQLException e) {
                e.printStackTrace();
            }
            // This overwrites any earlier string, so a failed lookup reports the retrieving-data
            // error rather than the server error.
            result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);

        } finally {
            // Runs on every exit from the outer try, including the early return above. It closes
            // the lookup connection as well as the data connection and the last statement and
            // result set.
            try {
                DbUtils.closeConnection(connectionClassGd);
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Returns whatever the last assignment left. On a normal finish, with no exception, this
        // is the success string.
        return result;
    }

    /**
     * AsyncTask runs this on the main thread after doInBackground returns, so every local SQLite
     * delete and write in this class happens on the main thread.
     */
    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // The exact text of the success resource is compared. Either error string skips every
        // local change and only reaches the listener.
        if (result.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
            try {
                // Every table fetched in full is emptied before any insert, so those inserts start
                // from empty tables regardless of the order they run in. Tables fetched only
                // above the local highest code, vendors included, keep their local rows and get the new ones added.
                if (!majorItem.isNotEmptyByField(MajorItem.MITEM_ID)) majorItem.deleteAll();
                if (!brand.isNotEmptyByField(Brand.BRAND_CODE)) brand.deleteAll();
                if (!type.isNotEmptyByField(Type.TGROUP_ID)) type.deleteAll();
                // VAT rates, size groups, sub accounts, sizes, tickets, firm data and account
                // groups are deleted unconditionally. They are always read in full, and the vendor
                // table is never deleted here.
                vatrt.deleteAll();
                if (!majorStyle.isNotEmptyByField(MajorStyle.MSTYLE_ID)) majorStyle.deleteAll();
                if (!majorGroup.isNotEmptyByField(MajorGroup.GROUP_ID)) majorGroup.deleteAll();
                if (!subGroup.isNotEmptyByField(SubGroup.SGROUP_ID)) subGroup.deleteAll();
                groupSize.deleteAll();
                if (!account.isNotEmptyByField(Account.AM_CODE)) account.deleteAll();
                subAccount.deleteAll();
                mstSize.deleteAll();
                // Tickets and firm data are cleared in the transaction database, not in the master
                // database that the deletes above use.
                tkt.deleteAll();
                firmData.deleteAll();
                mstAccGroup.deleteAll();

                // After this point the local tables hold only the rows fetched in this run (the
                // tables fetched above their local highest code: those kept and those fetched).
                majorGroup.createOrUpdate(majorGroupDbModels);
                // Each DAO gets its whole buffer in one call. An empty buffer, for example when no
                // remote row was newer than the local maximum, still reaches createOrUpdate.
                account.createOrUpdate(accountDbModels);
                subGroup.createOrUpdate(subGroupDbModels);
                majorStyle.createOrUpdate(majorStyleDbModels);
                brand.createOrUpdate(brandDbModels);
                majorItem.createOrUpdate(majorItemDbModels);
                subAccount.createOrUpdate(subAccountDbModels);
                // Vendor rows are written with no delete beforehand, so local vendor rows stay
                // alongside the fetched ones.
                vendor.createOrUpdate(vendorModels);
                groupSize.createOrUpdate(groupSizeDbModels);
                mstSize.createOrUpdate(mstSizeDBModels);
                type.createOrUpdate(typeDbModels);
                vatrt.createOrUpdate(vatrtDbModels);
                mstAccGroup.createOrUpdate(mstAccGroupDbModels);
                tkt.createOrUpdate(tktDBModels);
                // Firm rows go through the transaction helper's bulk insert, with F_CODE passed as
                // the key column, rather than through the firmData DAO cleared above.
                TransactionDbHelper.getInstance(mContext).createOrUpdateFirmDataBulkInsert(firmDataDbTranModels, FirmData.F_CODE);
                // The sync time is the last step in the try, so it is stored only when every
                // delete and write before it returned without a DAOException.
                SharedPreference.getInstance(mContext).putString("syncmaster", MethodSingleton.getInstance().dateTime());

            } catch (DAOException e) {
                // A DAOException changes the result to the retrieving-data error. Nothing in this
                // method puts back tables that were already deleted or written before the failing
                // call.
                e.printStackTrace();
                result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
        }
        // The listener receives the string that decided the branch above, or the error string
        // when a local write failed.
        mRefreshListener.onRefreshListener(result);

        // Runs after the listener has returned. It releases the buffered rows whether or not they
        // were written.
        clearData();

        // The check lets dismissDialog run only while the dialog is still on screen.
        if (alertDialogProgress.isShowing()) {
            alertDialogProgress.dismissDialog(mContext);
        }
    }

    /**
     * Public and called from the constructor and at the end of onPostExecute. Each list it names
     * is cleared only when it holds rows, so the calls on empty lists do nothing.
     */
    public void clearData() {

        // Any exception while clearing is printed and swallowed, so a failure here does not reach
        // onPostExecute or the caller.
        try {

            if (!majorItemDbModels.isEmpty()) {
                majorItemDbModels.clear();
            }

            if (!accountDbModels.isEmpty()) {
                accountDbModels.clear();
            }

            if (!majorGroupDbModels.isEmpty()) {
                majorGroupDbModels.clear();
            }

            if (!subGroupDbModels.isEmpty()) {
                subGroupDbModels.clear();
            }

            if (!majorStyleDbModels.isEmpty()) {
                majorStyleDbModels.clear();
            }

            if (!brandDbModels.isEmpty()) {
                brandDbModels.clear();
            }

            if (!typeDbModels.isEmpty()) {
                typeDbModels.clear();
            }

            if (!vendorModels.isEmpty()) {
                vendorModels.clear();
            }

            if (!groupSizeDbModels.isEmpty()) {
                groupSizeDbModels.clear();
            }

            if (!mstSizeDBModels.isEmpty()) {
                mstSizeDBModels.clear();
            }

            if (!vatrtDbModels.isEmpty()) {
                vatrtDbModels.clear();
            }

            if (!mstAccGroupDbModels.isEmpty()) {
                mstAccGroupDbModels.clear();
            }

            if (!tktDBModels.isEmpty()) {
                tktDBModels.clear();
            }

            if (!firmDataDbTranModels.isEmpty()) {
                firmDataDbTranModels.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
