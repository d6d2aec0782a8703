/*
 * Copies master and lookup tables from a remote SQL database into the app's local transaction
 * database, as an Android AsyncTask. The constructor builds one local DAO and one empty model list
 * per table. onPreExecute shows a progress dialog. doInBackground opens one JDBC connection,
 * queries each table in a fixed order, turns every row into a model with cleaned-up strings,
 * appends it to that table's list and returns a result text. Either completion callback passes
 * that text to onSuccess; on success it starts a thread that bulk-writes every list locally,
 * records the sync time and reports back.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.transactiondao.Category;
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
import com.pelmeno.habronretail.db.transactiondao.MstSizeGroupTran;
import com.pelmeno.habronretail.db.transactiondao.MstSizeTran;
import com.pelmeno.habronretail.db.transactiondao.MstSlmn;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstSubAcc;
import com.pelmeno.habronretail.db.transactiondao.MstSubGroup;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.db.transactiondao.MstVatrt;
import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.db.transactiondao.TrvKarigar;
import com.pelmeno.habronretail.db.transactionmodels.CategoryDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.FirmDataDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MaAlterationDbModel;
import com.pelmeno.habronretail.db.transactionmodels.MajorGroupDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstAccGrpDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstBrandDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstItemDbTranModel;
import com.pelmeno.habronretail.db.transactionmodels.MstSizeDbTranModel;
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
import com.pelmeno.habronretail.interfaceclass.RefreshListener;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The String varargs given to execute are never read. No progress value is published. The String
 * result is one of three resource texts: success, no connection, or a retrieval error. onSuccess
 * compares it with the success text to decide whether anything is written.
 */
public class GetMstTransactionTableAsyncTask extends AsyncTask<String,String, String> {
    String TAG =GetMstTransactionTableAsyncTask.class.getSimpleName();
    /**
     * Holds the text doInBackground returns; every path through doInBackground assigns it. The
     * error branch of onSuccess shows this field instead of its argument, and within one run both
     * hold the same text, because AsyncTask passes the returned value to the completion callback.
     */
    String result = null;
    /**
     * Reused by every table section. Each section overwrites it just before preparing a statement,
     * so its value only means something right after that assignment.
     */
    String mstQuery;
    Context mContext;
    /**
     * Starts false and is only changed in onCancelled, from AsyncTask.isCancelled(). onPostExecute
     * forwards whatever value it holds at that moment.
     */
    boolean isCancelled = false;
    /**
     * The JDBC objects are fields rather than locals so that the catch and finally blocks of
     * doInBackground can close whatever is open when a table section throws. Each section assigns
     * new objects to preparedStatement and resultSet.
     */
    Connection connection;
    PreparedStatement preparedStatement;
    ResultSet resultSet;
    /**
     * Accessors for the local tables, all built in the constructor. In doInBackground each one
     * reports whether its table already has codes and what the highest stored code is. That choice
     * decides between a full remote query and one built from the local maximum.
     */
    MStvend mStvend;
    MaProd maProd;
    MstAcc mstAcc;
    MstBrandTran mstBrandTran;
    MstGodown mstGodown;
    MstItemTran mstItemTran;
    MajorGroupTran majorGroupTran;
    MstSizeTran mstSizeTran;
    MstSizeGroupTran mstSizeGroupTran;
    MstSlmn mstSlmn;
    MstSubAcc mstSubAcc;
    MstSubGroup mstSubGroup;
    MstType mstType;
    MstVatrt mstVatrt;
    MstStyle mstStyle;
    Tkt tkt;
    FirmData firmData;
    /**
     * The only DAO backed by UserInfoDbHelper instead of the transaction database. Its single use
     * is reading the stored IMEI field, which is stamped onto every downloaded Tkt row.
     */
    UserInfo userInfo;
    /**
     * Called at the end of onSuccess with the result text on both outcomes. On success it is
     * called right after the writer thread starts, not once that thread finishes.
     */
    RefreshListener mRefreshListener;
    /**
     * Shown in onPreExecute. onSuccess dismisses it on each outcome: in the error branch, after a
     * DAOException, and after the last successful write.
     */
    AlertDialogProgress alertDialogProgress;

    /**
     * One list per remote table. doInBackground fills them on the AsyncTask worker thread, and the
     * thread started in onSuccess drains them. They are the only state the download phase and the
     * write phase share, and they hold only rows fetched during this run.
     */
    List<MstVenDbTranModel> mstVenDbTranModels;
    List<MstAccDbTranModel> mstAccDbTranModels;
    List<MstAccGrpDbTranModel> mstAccGrpDbTranModels;
    List<MstBrandDbTranModel> mstBrandDbTranModels;
    List<MstItemDbTranModel> mstItemDbTranModels;
    List<MajorGroupDbTranModel> majorGroupDbTranModels;
    List<MstSizeDbTranModel> mstSizeDbTranModels;
    List<SizeGroupDbTranModel> sizeGroupDbTranModels;
    List<MstSlmnDbTranModel> mstSlmnDbTranModels;
    List<MstSubAccDbTranModel> mstSubAccDbTranModels;
    List<MstSubGroupDbTranModel> mstSubGroupDbTranModels;
    List<MstTypeDbTranModel> mstTypeDbTranModels;
    List<MstVatrtDbTranModel> mstVatrtDbTranModels;
    List<MstStyleDbTranModel> mstStyleDbTranModels;
    List<TktDBModel> tktDBModels;
    List<FirmDataDbTranModel> firmDataDbTranModels;
    List<TrvkarigarDbModel> trvkarigarDbModels;
    List<MaAlterationDbModel> maAlterationDbModels;
    List<CategoryDbTranModel> categoryDbTranModels;

    /**
     * The Context must supply resources for the dialog and result texts. The listener must be
     * non-null, because onSuccess calls it unconditionally. Building the DAOs reaches the local
     * databases through the helpers' getInstance calls, so that work happens on whichever thread
     * creates the task.
     */
    public GetMstTransactionTableAsyncTask(Context mContext,RefreshListener mRefreshListener) {
        this.mRefreshListener = mRefreshListener;
        this.mContext =mContext;
        // Each DAO is built on the SQLiteDatabase returned by
        // TransactionDbHelper.getInstance(mContext). The bulk writes in onSuccess go through the
        // same helper accessor, so the max-code reads here and the later writes use the same
        // helper.
        mStvend = new MStvend(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        maProd = new MaProd(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstAcc = new MstAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstBrandTran = new MstBrandTran(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstGodown = new MstGodown(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstItemTran = new MstItemTran(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        majorGroupTran= new MajorGroupTran(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSizeTran = new MstSizeTran(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSizeGroupTran = new MstSizeGroupTran(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSlmn = new MstSlmn(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSubAcc = new MstSubAcc(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstSubGroup = new MstSubGroup(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstType = new MstType(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstVatrt = new MstVatrt(mContext, TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        mstStyle= new MstStyle(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        tkt= new Tkt(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        firmData = new FirmData(mContext,TransactionDbHelper.getInstance(mContext).getSQLiteDatabase());
        // UserInfo is opened on UserInfoDbHelper's database, separate from the transaction tables
        // above.
        userInfo = new UserInfo(mContext, UserInfoDbHelper.getInstance(mContext).getSQLiteDatabase());
        alertDialogProgress = new AlertDialogProgress();
        // A fresh set of empty lists per instance. An AsyncTask instance can be executed only
        // once, so rows from an earlier download never carry over into a new run.
        mstVenDbTranModels =new ArrayList<>();
        mstAccDbTranModels =new ArrayList<>();
        mstAccGrpDbTranModels =new ArrayList<>();
        mstBrandDbTranModels =new ArrayList<>();
        mstItemDbTranModels =new ArrayList<>();
        majorGroupDbTranModels =new ArrayList<>();
        mstSizeDbTranModels =new ArrayList<>();
        sizeGroupDbTranModels =new ArrayList<>();
        mstSlmnDbTranModels =new ArrayList<>();
        mstSubAccDbTranModels =new ArrayList<>();
        mstSubGroupDbTranModels =new ArrayList<>();
        mstTypeDbTranModels =new ArrayList<>();
        mstVatrtDbTranModels =new ArrayList<>();
        mstStyleDbTranModels =new ArrayList<>();
        tktDBModels =new ArrayList<>();
        firmDataDbTranModels =new ArrayList<>();
        trvkarigarDbModels =new ArrayList<>();
        maAlterationDbModels =new ArrayList<>();
        categoryDbTranModels =new ArrayList<>();
        if(!mstVenDbTranModels.isEmpty())
        {
            mstVenDbTranModels.clear();
        }
        if(!mstAccDbTranModels.isEmpty())
        {
            mstAccDbTranModels.clear();
        }
        if(!mstAccGrpDbTranModels.isEmpty())
        {
            mstAccGrpDbTranModels.clear();
        }
        if(!mstBrandDbTranModels.isEmpty())
        {
            mstBrandDbTranModels.clear();
        }
        if(!mstItemDbTranModels.isEmpty())
        {
            mstItemDbTranModels.clear();
        }
        if(!majorGroupDbTranModels.isEmpty())
        {
            majorGroupDbTranModels.clear();
        }
        if(!mstSizeDbTranModels.isEmpty())
        {
            mstSizeDbTranModels.clear();
        }
        if(!sizeGroupDbTranModels.isEmpty())
        {
            sizeGroupDbTranModels.clear();
        }
        if(!mstSlmnDbTranModels.isEmpty())
        {
            mstSlmnDbTranModels.clear();
        }
        if(!mstSubAccDbTranModels.isEmpty())
        {
            mstSubAccDbTranModels.clear();
        }
        if(!mstSubGroupDbTranModels.isEmpty())
        {
            mstSubGroupDbTranModels.clear();
        }
        if(!mstTypeDbTranModels.isEmpty())
        {
            mstTypeDbTranModels.clear();
        }
        if(!mstVatrtDbTranModels.isEmpty())
        {
            mstVatrtDbTranModels.clear();
        }
        if(!mstStyleDbTranModels.isEmpty())
        {
            mstStyleDbTranModels.clear();
        }
        if(!tktDBModels.isEmpty())
        {
            tktDBModels.clear();
        }
        if(!firmDataDbTranModels.isEmpty())
        {
            firmDataDbTranModels.clear();
        }
        if (!trvkarigarDbModels.isEmpty()) {
            trvkarigarDbModels.clear();
        }
        if (!maAlterationDbModels.isEmpty()) {
            maAlterationDbModels.clear();
        }
        if (!categoryDbTranModels.isEmpty()) {
            categoryDbTranModels.clear();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground starts. On success the dialog stays up
        // through both the download and the local write phase. Both the title and the message come
        // from string resources.
        alertDialogProgress.showDialog(mContext,mContext.getResources().getString(R.string.progress_dialog_getting_masters),
                mContext.getResources().getString(R.string.progress_dialog_message_please_wait), false);

    }

    /**
     * Runs on the AsyncTask worker thread. Tables are fetched one after another over a single
     * connection, in the order written below. Any exception abandons the remaining tables. The
     * lists already filled are then never written, because onSuccess writes only when the returned
     * text equals the success text.
     */
    @Override
    protected String doInBackground(String... strings) {
        try {
            // The null check below handles a connection that could not be opened. In that case no
            // query runs, every list stays empty, and the plain SQL-server error text is returned.
            connection = ConnectionClass.CONN();

            if (connection != null)
            {
                //Code for Table Tkt
                mstQuery = SqlServerQuery.selectAllToPTkt("Tkt");
                // Tkt is always fetched in full through its own query builder, with no local
                // maximum check. Every run therefore hands all remote Tkt rows to the bulk write.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each row gets a new model, and the cursor is read until it runs out. An empty
                // remote table leaves tktDBModels empty, and the later bulk write then receives an
                // empty list.
                while (resultSet.next()) {
                    TktDBModel tktDBModel = new TktDBModel();
                    // TextUtils.isEmpty is true both for SQL NULL (getString returns null) and for
                    // an empty string, and both store null. In these Tkt columns the other branch
                    // only trims, so a value of three spaces is stored as an empty string, not
                    // null.
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.CASH_AND_BANK))){
                        tktDBModel.setCash_and_Bank(null);
                    }
                    else {
                        // After the isEmpty check the null test is always true, so this branch is
                        // just a trim. For example, " 1001 " becomes "1001" and "   " becomes "".
                        tktDBModel.setCash_and_Bank((resultSet.getString(Tkt.CASH_AND_BANK)!=null)?resultSet.getString(Tkt.CASH_AND_BANK).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.PURCHASE_ACCOUNT))){
                        tktDBModel.setPurchase_Account(null);
                    }
                    else {
                        tktDBModel.setPurchase_Account((resultSet.getString(Tkt.PURCHASE_ACCOUNT)!=null)?resultSet.getString(Tkt.PURCHASE_ACCOUNT).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.SALES_ACCOUNT))){
                        tktDBModel.setSales_Account(null);
                    }
                    else {
                        tktDBModel.setSales_Account((resultSet.getString(Tkt.SALES_ACCOUNT)!=null)?resultSet.getString(Tkt.SALES_ACCOUNT).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.SUNDRY_CREDITORS))){
                        tktDBModel.setSundry_Creditor(null);
                    }
                    else {
                        tktDBModel.setSundry_Creditor((resultSet.getString(Tkt.SUNDRY_CREDITORS)!=null)?resultSet.getString(Tkt.SUNDRY_CREDITORS).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.CREDIT_CARD))){
                        tktDBModel.setCredit_Card(null);
                    }
                    else {
                        tktDBModel.setCredit_Card((resultSet.getString(Tkt.CREDIT_CARD)!=null)?resultSet.getString(Tkt.CREDIT_CARD).trim():null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(Tkt.BALANCE_TO_CUSTOMER))){
                        tktDBModel.setBalance_To_Customer(null);
                    }
                    else {
                        tktDBModel.setBalance_To_Customer((resultSet.getString(Tkt.BALANCE_TO_CUSTOMER)!=null)?resultSet.getString(Tkt.BALANCE_TO_CUSTOMER).trim():null);
                    }
                    // Every Tkt row receives the same IMEI value from the user-info database. The
                    // lookup runs once per row, inside the loop, rather than once before it.
                    tktDBModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                    // Appended without any duplicate check. Rows that repeat on the server reach
                    // the bulk write as separate models.
                    tktDBModels.add(tktDBModel);
                    // Logs once per row without row contents, so the number of log lines equals
                    // the number of Tkt rows fetched.
                    LogUtils.logE(TAG,"Add In  Tkt Table: ");
                }

                //Code for Table MstAcc
                if(mstAcc.isNotEmptyByField(MstAcc.MST_ACCOUNT_AM_CODE)){
                    // Reached only when local MstAcc already holds codes. selectMaxField returns
                    // the highest stored code as an int. For example, local codes 12, 40 and 57
                    // give 57, which String.valueOf turns into "57" for the query builder.
                    int amCodeMax =mstAcc.selectMaxField(MstAcc.MST_ACCOUNT_AM_CODE, "MstAcc");
                    // The query is built from three things: the code column, the local maximum as
                    // text and the remote table name. After the first sync the remote table is
                    // therefore not requested with a plain selectAll.
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstAcc.MST_ACCOUNT_AM_CODE,
                            String.valueOf(amCodeMax), "MstAcc");
                }
                else {
                    // First sync, when the local table has no codes: the whole remote MstAcc table
                    // is requested.
                    mstQuery = SqlServerQuery.selectAll("MstAcc");
                }
                // Prepared and executed on the shared connection. The cursor is read to the end
                // before the next section prepares its own statement.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    MstAccDbTranModel mstAccDbTranModel = new MstAccDbTranModel();
                    // Cleaning rule used from here through MaAlteration. Null or empty gives null.
                    // Otherwise the value is trimmed, and a value of only spaces also gives null,
                    // because trim() leaves "". For example, " A07 " becomes "A07" and "   "
                    // becomes null.
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE))){
                        mstAccDbTranModel.setAccountAmCode(null);
                    }
                    else {
                        // getString is called up to three times per column: once for the isEmpty
                        // test, once for the blank test and once for the stored value. All three
                        // read the current row.
                        mstAccDbTranModel.setAccountAmCode(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME))){
                        mstAccDbTranModel.setAccountAmName(null);
                    }
                    else {
                        // Names are also upper-cased after trimming. For example, " north store "
                        // becomes "NORTH STORE". Codes, balances and tax numbers keep the case
                        // they had on the server.
                        mstAccDbTranModel.setAccountAmName(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_NAME).trim().toUpperCase() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO))){
                        mstAccDbTranModel.setAccountAmGoTo(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountAmGoTo(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GO_TO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP))){
                        mstAccDbTranModel.setAccountAmGroup(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountAmGroup(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP).trim().toUpperCase() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE))){
                        mstAccDbTranModel.setAccountAmGroupCode(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountAmGroupCode(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_GROUP_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OPENING))){
                        mstAccDbTranModel.setAccountOpening(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountOpening(!resultSet.getString(MstAcc.MST_ACCOUNT_OPENING).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OPENING).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD))){
                        mstAccDbTranModel.setAccountAmPtdd(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountAmPtdd(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC))){
                        mstAccDbTranModel.setAccountAmPtdc(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountAmPtdc(!resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_AM_PTDC).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN))){
                        mstAccDbTranModel.setAccountVattin(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountVattin(!resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_VATTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN))){
                        mstAccDbTranModel.setAccountCsttin(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountCsttin(!resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_CSTTIN).trim() : null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES))){
                        mstAccDbTranModel.setAccountOtherLicences(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountOtherLicences(!resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OTHER_LICENCES).trim() : null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED))){
                        mstAccDbTranModel.setAccountLastChqUsed(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountLastChqUsed(!resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_LAST_CHQ_USED).trim() : null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD))){
                        mstAccDbTranModel.setAccountOldAccd(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountOldAccd(!resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_OLD_ACCD).trim() : null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_EXT))){
                        mstAccDbTranModel.setAccountExt(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountExt(!resultSet.getString(MstAcc.MST_ACCOUNT_EXT).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_EXT).trim() : null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE))){
                        mstAccDbTranModel.setAccountCustCode(null);
                    }
                    else {
                        mstAccDbTranModel.setAccountCustCode(!resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE).trim().equals("") ? resultSet.getString(MstAcc.MST_ACCOUNT_CUST_CODE).trim() : null);
                    }
                    // The cleaned model is appended even if every column came back null, so a
                    // blank remote row still reaches the local write. Order follows the remote
                    // result set.
                    mstAccDbTranModels.add(mstAccDbTranModel);
                    LogUtils.logE(TAG,"Add In  MstAcc Table: ");
                }

                //Code for Table MstSubAcc
                if(mstSubAcc.isNotEmptyByField(MstSubAcc.SUB_ACCOUNT_CODE)){
                    // Same incremental rule as MstAcc, based on the sub-account code column of the
                    // local MstSubAcc table.
                    int subAccCodeMax =mstSubAcc.selectMaxField(MstSubAcc.SUB_ACCOUNT_CODE, "MstSubAcc");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSubAcc.SUB_ACCOUNT_CODE,
                            String.valueOf(subAccCodeMax), "MstSubAcc");
                }
                else {

                    // First sync of sub-accounts: the whole remote table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstSubAcc");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each sub-account row is mapped column by column with the trim-and-blank-to-null
                // rule.
                while (resultSet.next()) {
                    MstSubAccDbTranModel mstSubAccDbTranModel = new MstSubAccDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE))){
                        mstSubAccDbTranModel.setSubAccountCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME))){
                        mstSubAccDbTranModel.setSubAccountName(null);
                    }
                    else {
                        // Both the sub-account name and the parent account name are upper-cased.
                        // Addresses, city, state, mobile number, GST number, credit limit and
                        // agent code are only trimmed.
                        mstSubAccDbTranModel.setSubAccountName(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_NAME).trim().toUpperCase() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE))){
                        mstSubAccDbTranModel.setSubAccountAmCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAmCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME))){
                        mstSubAccDbTranModel.setSubAccountAmName(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAmName(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_NAME).trim().toUpperCase() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING))){
                        mstSubAccDbTranModel.setSubAccountOpening(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountOpening(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_OPENING).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD))){
                        mstSubAccDbTranModel.setSubAccountAmPtdd(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAmPtdd(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC))){
                        mstSubAccDbTranModel.setSubAccountAmPtdc(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAmPtdc(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AM_PTDC).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD))){
                        mstSubAccDbTranModel.setSubAccountOldAccd(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountOldAccd(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_OLD_ACCD).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT))){
                        mstSubAccDbTranModel.setSubAccountExt(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountExt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE))){
                        mstSubAccDbTranModel.setSubAccountCustCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountCustCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CUST_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT))){
                        mstSubAccDbTranModel.setSubAccountUt(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountUt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_UT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1))){
                        mstSubAccDbTranModel.setSubAccountAdd1(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAdd1(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD1).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2))){
                        mstSubAccDbTranModel.setSubAccountAdd2(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAdd2(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD2).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3))){
                        mstSubAccDbTranModel.setSubAccountAdd3(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAdd3(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_ADD3).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY))){
                        mstSubAccDbTranModel.setSubAccountCity(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountCity(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CITY).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE))){
                        mstSubAccDbTranModel.setSubAccountState(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountState(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_STATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO))){
                        mstSubAccDbTranModel.setSubAccountMobileNo(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountMobileNo(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_MOBILE_NO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO))){
                        mstSubAccDbTranModel.setSubAccountGstNo(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountGstNo(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_GSTNO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT))){
                        mstSubAccDbTranModel.setSubAccountCrdLmt(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountCrdLmt(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_CRD_LMT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE))){
                        mstSubAccDbTranModel.setSubAccountGradeCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountGradeCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_GREAD_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE))){
                        mstSubAccDbTranModel.setSubAccountAgentCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountAgentCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_AGENT_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE))){
                        mstSubAccDbTranModel.setSubAccountByRtStyle(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountByRtStyle(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_BYRTSTYLE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE))){
                        mstSubAccDbTranModel.setSubAccountPurCode(null);
                    }
                    else {
                        mstSubAccDbTranModel.setSubAccountPurCode(!resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE).trim().equals("") ? resultSet.getString(MstSubAcc.SUB_ACCOUNT_PURCODE).trim() : null);
                    }
                    // No per-row log is written for sub-accounts, unlike the Tkt, MstAcc and
                    // vendor sections.
                    mstSubAccDbTranModels.add(mstSubAccDbTranModel);
                }

                //Code for Table MstVen
                if(mStvend.isNotEmptyByField(MStvend.VENDOR_CODE)){
                    // Vendors use the max-code rule. Both the local table-name argument and the
                    // remote table name are "MStvend".
                    int vendorMax =mStvend.selectMaxField(MStvend.VENDOR_CODE, "MStvend");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MStvend.VENDOR_CODE,
                            String.valueOf(vendorMax), "MStvend");
                }
                else {
                    // First vendor sync: the whole remote MStvend table is requested.
                    mstQuery = SqlServerQuery.selectAll("MStvend");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();

                // One model per vendor row, each mapped with the same trim-and-blank-to-null rule.
                while (resultSet.next()) {
                    MstVenDbTranModel mstVenDbTranModel =new MstVenDbTranModel();
                    // Of all the vendor columns, only the vendor name is upper-cased. Contact
                    // details, e-mail, website and tax numbers are stored trimmed, in their
                    // original case.
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_CODE))){
                        mstVenDbTranModel.setVendorCode(null);
                    }
                    else {
                        mstVenDbTranModel.setVendorCode((!resultSet.getString(MStvend.VENDOR_CODE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_CODE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_NAME))){
                        mstVenDbTranModel.setVendorName(null);
                    }
                    else {
                        // For example, "  metro cloth  " is stored as "METRO CLOTH", while a blank
                        // name is stored as null.
                        mstVenDbTranModel.setVendorName((!resultSet.getString(MStvend.VENDOR_NAME).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_NAME).trim().toUpperCase()  : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_ONE))){
                        mstVenDbTranModel.setVendorAddOne(null);
                    }
                    else {
                        mstVenDbTranModel.setVendorAddOne((!resultSet.getString(MStvend.VENDOR_ADD_ONE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_ADD_ONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_TWO))){
                        mstVenDbTranModel.setVendorAddTwo(null);
                    }
                    else {
                        mstVenDbTranModel.setVendorAddTwo((!resultSet.getString(MStvend.VENDOR_ADD_TWO).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_ADD_TWO).trim()  : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_ADD_THREE))){
                        mstVenDbTranModel.setVendorAddThree(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorAddThree((!resultSet.getString(MStvend.VENDOR_ADD_THREE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_ADD_THREE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_SOS))){
                        mstVenDbTranModel.setVendorSos(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorSos((!resultSet.getString(MStvend.VENDOR_SOS).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_SOS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_COC))){
                        mstVenDbTranModel.setVendorCoc(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorCoc((!resultSet.getString(MStvend.VENDOR_COC).trim().equals(""))  ?  resultSet.getString(MStvend.VENDOR_COC).trim()  : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_EMAIL))){
                        mstVenDbTranModel.setVendorEmail(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorEmail((!resultSet.getString(MStvend.VENDOR_EMAIL).trim().equals(""))  ? resultSet.getString(MStvend.VENDOR_EMAIL).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_WEB_SITE))){
                        mstVenDbTranModel.setVendorWebSite(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorWebSite((!resultSet.getString(MStvend.VENDOR_WEB_SITE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_WEB_SITE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_PERSON))){
                        mstVenDbTranModel.setVendorPerson(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorPerson((!resultSet.getString(MStvend.VENDOR_PERSON).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_PERSON).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_PHONE))){
                        mstVenDbTranModel.setVendorPhone(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorPhone((!resultSet.getString(MStvend.VENDOR_PHONE).trim().equals(""))  ? resultSet.getString(MStvend.VENDOR_PHONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_MOBILE))){
                        mstVenDbTranModel.setVendorMobile(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorMobile((!resultSet.getString(MStvend.VENDOR_MOBILE).trim().equals(""))  ? resultSet.getString(MStvend.VENDOR_MOBILE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_DUE_DAYS))){
                        mstVenDbTranModel.setVendorDueDays(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorDueDays((!resultSet.getString(MStvend.VENDOR_DUE_DAYS).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_DUE_DAYS).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_D_PER))){
                        mstVenDbTranModel.setVendorDPer(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorDPer((!resultSet.getString(MStvend.VENDOR_D_PER).trim().equals(""))  ? resultSet.getString(MStvend.VENDOR_D_PER).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_MARG))){
                        mstVenDbTranModel.setVendorMarg(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorMarg((!resultSet.getString(MStvend.VENDOR_MARG).trim().equals(""))  ? resultSet.getString(MStvend.VENDOR_MARG).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_VATTIN))){
                        mstVenDbTranModel.setVendorVattin(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorVattin((!resultSet.getString(MStvend.VENDOR_VATTIN).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_VATTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_CSTTIN))){
                        mstVenDbTranModel.setVendorCsttin(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorCsttin((!resultSet.getString(MStvend.VENDOR_CSTTIN).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_CSTTIN).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_ONE))){
                        mstVenDbTranModel.setVendorOtherOne(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorOtherOne((!resultSet.getString(MStvend.VENDOR_OTHER_ONE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_OTHER_ONE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_TWO))){
                        mstVenDbTranModel.setVendorOtherTwo(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorOtherTwo((!resultSet.getString(MStvend.VENDOR_OTHER_TWO).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_OTHER_TWO).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_OTHER_STATE))){
                        mstVenDbTranModel.setVendorOtherState(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorOtherState((!resultSet.getString(MStvend.VENDOR_OTHER_STATE).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_OTHER_STATE).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.VENDOR_EXT))){
                        mstVenDbTranModel.setVendorExt(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorExt((!resultSet.getString(MStvend.VENDOR_EXT).trim().equals("")) ? resultSet.getString(MStvend.VENDOR_EXT).trim() : null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MStvend.CUST_CODE))){
                        mstVenDbTranModel.setVendorCustCode(null);
                    }
                    else {

                        mstVenDbTranModel.setVendorCustCode((!resultSet.getString(MStvend.CUST_CODE).trim().equals("")) ? resultSet.getString(MStvend.CUST_CODE).trim() : null);

                    }

                    // Every fetched vendor is appended, and the MStvend.VENDOR_CODE column is
                    // later given to the bulk write as the key.
                    mstVenDbTranModels.add(mstVenDbTranModel);
                    LogUtils.logE(TAG,"Add In vendor Table: ");

                }

                //code for table MstBrand
                if (mstBrandTran.isNotEmptyByField(MstBrandTran.BRAND_CODE)) {
                    // Brands use the max-code rule. The local lookup and the remote query both use
                    // the table name "MstBrand".
                    int fieldMax = mstBrandTran.selectMaxField(MstBrandTran.BRAND_CODE, "MstBrand");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstBrandTran.BRAND_CODE,
                            String.valueOf(fieldMax), "MstBrand");
                } else {
                    // First brand sync: the whole remote MstBrand table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstBrand");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Brand rows carry four columns: code, name, extension and customer code.
                while (resultSet.next()) {
                    MstBrandDbTranModel mstBrandDbTranModel = new MstBrandDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CODE))) {
                        mstBrandDbTranModel.setBrandCode(null);
                    } else {
                        mstBrandDbTranModel.setBrandCode((!resultSet.getString(MstBrandTran.BRAND_CODE).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_NAME))) {
                        mstBrandDbTranModel.setBrandName(null);
                    } else {
                        // Only the brand name is upper-cased; the extension and customer code are
                        // trimmed only.
                        mstBrandDbTranModel.setBrandName((!resultSet.getString(MstBrandTran.BRAND_NAME).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_EXT))) {
                        mstBrandDbTranModel.setBrandExt(null);
                    } else {
                        mstBrandDbTranModel.setBrandExt((!resultSet.getString(MstBrandTran.BRAND_EXT).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstBrandTran.BRAND_CUST_CODE))) {
                        mstBrandDbTranModel.setBrandCustCode(null);
                    } else {
                        mstBrandDbTranModel.setBrandCustCode((!resultSet.getString(MstBrandTran.BRAND_CUST_CODE).trim().equals("") ? resultSet.getString(MstBrandTran.BRAND_CUST_CODE).trim() : null));
                    }
                    // Appended in remote order for the bulk write keyed on
                    // MstBrandTran.BRAND_CODE.
                    mstBrandDbTranModels.add(mstBrandDbTranModel);
                    LogUtils.logE(TAG,"Add In  MstAcc Table: ");
                }

                //code for Table MstItem
                if (mstItemTran.isNotEmptyByField(MstItemTran.MST_ITEM_CODE)) {
                    int fieldMax = mstItemTran.selectMaxField(MstItemTran.MST_ITEM_CODE, "MstItem");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstItemTran.MST_ITEM_CODE,
                            String.valueOf(fieldMax), "MstItem");
                    mstQuery = SqlServerQuery.selectAll("MstItem");
                } else {
                    mstQuery = SqlServerQuery.selectAll("MstItem");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Item rows are mapped with the usual rule. Code, VAT rate, extension, customer
                // code and HSN code stay trimmed strings; no number is parsed, so " 5.00 " is
                // stored as "5.00".
                while (resultSet.next()) {
                    MstItemDbTranModel mstItemDbTranModel = new MstItemDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_ITEM_CODE))) {
                        mstItemDbTranModel.setMstItemCode(null);
                    } else {
                        mstItemDbTranModel.setMstItemCode((!resultSet.getString(MstItemTran.MST_ITEM_CODE).trim().equals("") ? resultSet.getString(MstItemTran.MST_ITEM_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_NAME))) {
                        mstItemDbTranModel.setMstItemName(null);
                    } else {
                        // Item names are upper-cased after trimming.
                        mstItemDbTranModel.setMstItemName((!resultSet.getString(MstItemTran.MST_NAME).trim().equals("") ? resultSet.getString(MstItemTran.MST_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_VAT_RATE))) {
                        mstItemDbTranModel.setMstItemVatRate(null);
                    } else {
                        mstItemDbTranModel.setMstItemVatRate((!resultSet.getString(MstItemTran.MST_VAT_RATE).trim().equals("") ? resultSet.getString(MstItemTran.MST_VAT_RATE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_EXT))) {
                        mstItemDbTranModel.setMstItemExt(null);
                    } else {
                        mstItemDbTranModel.setMstItemExt((!resultSet.getString(MstItemTran.MST_EXT).trim().equals("") ? resultSet.getString(MstItemTran.MST_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.MST_CUST_CODE))) {
                        mstItemDbTranModel.setMstItemCustCode(null);
                    } else {
                        mstItemDbTranModel.setMstItemCustCode((!resultSet.getString(MstItemTran.MST_CUST_CODE).trim().equals("") ? resultSet.getString(MstItemTran.MST_CUST_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstItemTran.HSN_CODE))) {
                        mstItemDbTranModel.setMstItemHsnCode(null);
                    } else {
                        mstItemDbTranModel.setMstItemHsnCode((!resultSet.getString(MstItemTran.HSN_CODE).trim().equals("") ? resultSet.getString(MstItemTran.HSN_CODE).trim() : null));
                    }
                    // Appended for the bulk write keyed on MstItemTran.MST_ITEM_CODE.
                    mstItemDbTranModels.add(mstItemDbTranModel);
                }

                //code for MajorGroupTran
                if (majorGroupTran.isNotEmptyByField(MajorGroupTran.GROUP_CODE)) {
                    // Major groups are read locally through MajorGroupTran and remotely from
                    // MstMajorGroup. The maximum and the query both use the group code column.
                    int fieldMax = majorGroupTran.selectMaxField(MajorGroupTran.GROUP_CODE,"MstMajorGroup");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MajorGroupTran.GROUP_CODE,
                            String.valueOf(fieldMax), "MstMajorGroup");
                } else {
                    // First major-group sync: the whole remote table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstMajorGroup");
                }
                preparedStatement = connection.prepareStatement(mstQuery);

                resultSet = preparedStatement.executeQuery();

                // Each major-group row yields code, upper-cased name, extension and customer code.
                while (resultSet.next()) {
                    MajorGroupDbTranModel majorGroupDbTranModel =new MajorGroupDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_CODE))) {
                        majorGroupDbTranModel.setMajorGroupCode(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupCode((!resultSet.getString(MajorGroupTran.GROUP_CODE).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_NAME))) {
                        majorGroupDbTranModel.setMajorGroupName(null);
                    } else {
                        // Upper-casing here keeps group names consistent with the other master
                        // names written by this task.
                        majorGroupDbTranModel.setMajorGroupName((!resultSet.getString(MajorGroupTran.GROUP_NAME).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.GROUP_EXT))) {
                        majorGroupDbTranModel.setMajorGroupExt(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupExt((!resultSet.getString(MajorGroupTran.GROUP_EXT).trim().equals("") ? resultSet.getString(MajorGroupTran.GROUP_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MajorGroupTran.CUST_CODE))) {
                        majorGroupDbTranModel.setMajorGroupCustCode(null);
                    } else {
                        majorGroupDbTranModel.setMajorGroupCustCode((!resultSet.getString(MajorGroupTran.CUST_CODE).trim().equals("") ? resultSet.getString(MajorGroupTran.CUST_CODE).trim() : null));
                    }
                    majorGroupDbTranModels.add(majorGroupDbTranModel);
                }

                //code for mstSizeTran
                if (mstSizeTran.isNotEmptyByField(MstSizeTran.SIZE_CODE)) {
                    // Sizes follow the same max-code rule against the remote MstSize table.
                    int fieldMax = mstSizeTran.selectMaxField(MstSizeTran.SIZE_CODE, "MstSize");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSizeTran.SIZE_CODE,
                            String.valueOf(fieldMax), "MstSize");
                } else {
                    // First size sync: the whole remote MstSize table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstSize");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();

                // Size rows carry code, name, extension and customer code, cleaned the same way.
                while (resultSet.next()) {

                    MstSizeDbTranModel mstSizeDbTranModel =new MstSizeDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_CODE))) {
                        mstSizeDbTranModel.setSizeCode(null);
                    } else {
                        mstSizeDbTranModel.setSizeCode((!resultSet.getString(MstSizeTran.SIZE_CODE).trim().equals("") ? resultSet.getString(MstSizeTran.SIZE_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_NAME))) {
                        mstSizeDbTranModel.setSizeName(null);
                    } else {
                        // Size names are upper-cased. For example, " xl " becomes "XL".
                        mstSizeDbTranModel.setSizeName((!resultSet.getString(MstSizeTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeTran.SIZE_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.SIZE_EXT))) {
                        mstSizeDbTranModel.setSizeExt(null);
                    } else {
                        mstSizeDbTranModel.setSizeExt((!resultSet.getString(MstSizeTran.SIZE_EXT).trim().equals("") ? resultSet.getString(MstSizeTran.SIZE_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeTran.CUST_CODE))) {
                        mstSizeDbTranModel.setSizeCustCode(null);
                    } else {
                        mstSizeDbTranModel.setSizeCustCode((!resultSet.getString(MstSizeTran.CUST_CODE).trim().equals("") ? resultSet.getString(MstSizeTran.CUST_CODE).trim() : null));
                    }
                    // Appended for the bulk write keyed on MstSizeTran.SIZE_CODE.
                    mstSizeDbTranModels.add(mstSizeDbTranModel);
                }

                //code for mstSizeGroupTran
                if (mstSizeGroupTran.isNotEmptyByField(MstSizeGroupTran.SIZE_GROUP_CODE)) {
                    // Size groups are fetched incrementally on the size-group code, but each row
                    // also carries a size. At write time all seven columns are given to the
                    // size-group bulk write, not a single code column.
                    int fieldMax = mstSizeGroupTran.selectMaxField(MstSizeGroupTran.SIZE_GROUP_CODE, "MstSizeGrp");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSizeGroupTran.SIZE_GROUP_CODE,
                            String.valueOf(fieldMax), "MstSizeGrp");
                } else {
                    // First size-group sync: the whole remote MstSizeGrp table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstSizeGrp");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each row pairs a group with one size, so one group code can appear on many rows
                // here.
                while (resultSet.next()) {

                    SizeGroupDbTranModel mstSizeGroupDbTranModel = new SizeGroupDbTranModel();
                    // SR_NO is read as text like every other column. getString converts numeric
                    // columns to strings, so an integer 3 arrives as "3".
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SR_NO))) {
                        mstSizeGroupDbTranModel.setSrNo(null);
                    } else {
                        mstSizeGroupDbTranModel.setSrNo((!resultSet.getString(MstSizeGroupTran.SR_NO).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SR_NO).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE))) {
                        mstSizeGroupDbTranModel.setSizeGroupCode(null);
                    } else {
                        mstSizeGroupDbTranModel.setSizeGroupCode((!resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME))) {
                        mstSizeGroupDbTranModel.setSizeGroupName(null);
                    } else {
                        // The group name and the size name are both upper-cased; the serial
                        // number, codes and extension are only trimmed.
                        mstSizeGroupDbTranModel.setSizeGroupName((!resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_GROUP_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_CODE))) {
                        mstSizeGroupDbTranModel.setSizeCode(null);
                    } else {
                        mstSizeGroupDbTranModel.setSizeCode((!resultSet.getString(MstSizeGroupTran.SIZE_CODE).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_NAME))) {
                        mstSizeGroupDbTranModel.setSizeName(null);
                    } else {
                        mstSizeGroupDbTranModel.setSizeName((!resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.SIZE_EXT))) {
                        mstSizeGroupDbTranModel.setSizeExt(null);
                    } else {
                        mstSizeGroupDbTranModel.setSizeExt((!resultSet.getString(MstSizeGroupTran.SIZE_EXT).trim().equals("") ? resultSet.getString(MstSizeGroupTran.SIZE_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSizeGroupTran.CUST_CODE))) {
                        mstSizeGroupDbTranModel.setCustCode(null);
                    } else {
                        mstSizeGroupDbTranModel.setCustCode((!resultSet.getString(MstSizeGroupTran.CUST_CODE).trim().equals("") ? resultSet.getString(MstSizeGroupTran.CUST_CODE).trim() : null));
                    }
                    // Appended without merging rows that share a group code.
                    sizeGroupDbTranModels.add(mstSizeGroupDbTranModel);
                }

                //code for mstSlmn
                if (mstSlmn.isNotEmptyByField(MstSlmn.MST_SLMN_CODE)) {
                    // Salesmen use the max-code rule on MstSlmn.
                    int fieldMax = mstSlmn.selectMaxField(MstSlmn.MST_SLMN_CODE, "MstSlmn");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSlmn.MST_SLMN_CODE,
                            String.valueOf(fieldMax), "MstSlmn");
                } else {
                    // First salesman sync: the whole remote MstSlmn table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstSlmn");
                }
                resultSet = connection.prepareStatement(mstQuery).executeQuery();

                // Salesman rows keep commission, slab, in and out times, per-day rate, salary,
                // holidays, overtime and day count as trimmed text. Nothing is converted to a
                // number or a time.
                while (resultSet.next()) {
                    MstSlmnDbTranModel mstSlmnDbTranModel = new MstSlmnDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_CODE))) {
                        mstSlmnDbTranModel.setMstSlmnCode(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCode((!resultSet.getString(MstSlmn.MST_SLMN_CODE).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_NAME))) {
                        mstSlmnDbTranModel.setMstSlmnName(null);
                    } else {
                        // The name and the short name are the two upper-cased columns in this
                        // section.
                        mstSlmnDbTranModel.setMstSlmnName((!resultSet.getString(MstSlmn.MST_SLMN_NAME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_GROUP))) {
                        mstSlmnDbTranModel.setMstSlmnGroup(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnGroup((!resultSet.getString(MstSlmn.MST_SLMN_GROUP).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_GROUP).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_COM))) {
                        mstSlmnDbTranModel.setMstSlmnCom(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCom((!resultSet.getString(MstSlmn.MST_SLMN_COM).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_COM).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SLAB))) {
                        mstSlmnDbTranModel.setMstSlmnSlab(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnSlab((!resultSet.getString(MstSlmn.MST_SLMN_SLAB).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SLAB).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_IN_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnInTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnInTime((!resultSet.getString(MstSlmn.MST_SLMN_IN_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_IN_TIME).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnOutTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnOutTime((!resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_OUT_TIME).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_PER_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnPerDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnPerDay((!resultSet.getString(MstSlmn.MST_SLMN_PER_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_PER_DAY).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SALARY))) {
                        mstSlmnDbTranModel.setMstSlmnSalary(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnSalary((!resultSet.getString(MstSlmn.MST_SLMN_SALARY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SALARY).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnHoliDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnHoliDay((!resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_HOLI_DAY).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME))) {
                        mstSlmnDbTranModel.setMstSlmnOverTime(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnOverTime((!resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_OVER_TIME).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY))) {
                        mstSlmnDbTranModel.setMstSlmnNoOfDay(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnNoOfDay((!resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_NO_OF_DAY).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME))) {
                        mstSlmnDbTranModel.setMstSlmnShortName(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnShortName((!resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_SHORT_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_EXT))) {
                        mstSlmnDbTranModel.setMstSlmnExt(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnExt((!resultSet.getString(MstSlmn.MST_SLMN_EXT).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE))) {
                        mstSlmnDbTranModel.setMstSlmnCustCode(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnCustCode((!resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_CUST_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSlmn.MST_SLMN_BIOID))) {
                        mstSlmnDbTranModel.setMstSlmnBioId(null);
                    } else {
                        mstSlmnDbTranModel.setMstSlmnBioId((!resultSet.getString(MstSlmn.MST_SLMN_BIOID).trim().equals("") ? resultSet.getString(MstSlmn.MST_SLMN_BIOID).trim() : null));
                    }
                    // Appended for the bulk write keyed on MstSlmn.MST_SLMN_CODE.
                    mstSlmnDbTranModels.add(mstSlmnDbTranModel);
                }

                //code for mstSubGroup
                if (mstSubGroup.isNotEmptyByField(MstSubGroup.SGROUP_CODE)) {
                    // Sub-groups use the max-code rule on MstSubGroup.
                    int fieldMax = mstSubGroup.selectMaxField(MstSubGroup.SGROUP_CODE, "MstSubGroup");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstSubGroup.SGROUP_CODE,
                            String.valueOf(fieldMax), "MstSubGroup");
                } else {
                    // First sub-group sync: the whole remote table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstSubGroup");
                }
                preparedStatement = connection.prepareStatement(mstQuery);

                resultSet = preparedStatement.executeQuery();
                // Each sub-group row yields code, name, extension and customer code.
                while (resultSet.next()) {
                    MstSubGroupDbTranModel mstSubGroupDbTranModel = new MstSubGroupDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CODE))) {
                        mstSubGroupDbTranModel.setSubGroupCode(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupCode((!resultSet.getString(MstSubGroup.SGROUP_CODE).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_NAME))) {
                        mstSubGroupDbTranModel.setSubGroupName(null);
                    } else {
                        // Logs the raw name, before trimming and upper-casing. It runs only for
                        // non-empty names, so the log shows the server's original spacing.
                        LogUtils.logE(TAG,"mstsubGroup"+resultSet.getString(MstSubGroup.SGROUP_NAME));
                        // Stored upper-cased, or null when the name is only spaces.
                        mstSubGroupDbTranModel.setSubGroupName((!resultSet.getString(MstSubGroup.SGROUP_NAME).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_EXT))) {
                        mstSubGroupDbTranModel.setSubGroupExt(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupExt((!resultSet.getString(MstSubGroup.SGROUP_EXT).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstSubGroup.SGROUP_CUST_CODE))) {
                        mstSubGroupDbTranModel.setSubGroupCustCode(null);
                    } else {
                        mstSubGroupDbTranModel.setSubGroupCustCode((!resultSet.getString(MstSubGroup.SGROUP_CUST_CODE).trim().equals("") ? resultSet.getString(MstSubGroup.SGROUP_CUST_CODE).trim() : null));
                    }
                    // Appended for the bulk write keyed on MstSubGroup.SGROUP_CODE.
                    mstSubGroupDbTranModels.add(mstSubGroupDbTranModel);
                }

                //code for mstType
                if (mstType.isNotEmptyByField(MstType.TYPE_CODE)) {
                    // Types use the max-code rule on MstType.
                    int fieldMax = mstType.selectMaxField(MstType.TYPE_CODE, "MstType");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstType.TYPE_CODE,
                            String.valueOf(fieldMax), "MstType");
                } else {
                    // First type sync: the whole remote MstType table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstType");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Type rows carry code, upper-cased name, extension and customer code.
                while (resultSet.next()) {
                    MstTypeDbTranModel mstTypeDbTranModel =new MstTypeDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CODE))) {
                        mstTypeDbTranModel.setTypeCode(null);
                    } else {
                        mstTypeDbTranModel.setTypeCode((!resultSet.getString(MstType.TYPE_CODE).trim().equals("") ? resultSet.getString(MstType.TYPE_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_NAME))) {
                        mstTypeDbTranModel.setTypeName(null);
                    } else {
                        // Type names are upper-cased like the other master names.
                        mstTypeDbTranModel.setTypeName((!resultSet.getString(MstType.TYPE_NAME).trim().equals("") ? resultSet.getString(MstType.TYPE_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_EXT))) {
                        mstTypeDbTranModel.setTypeExt(null);
                    } else {
                        mstTypeDbTranModel.setTypeExt((!resultSet.getString(MstType.TYPE_EXT).trim().equals("") ? resultSet.getString(MstType.TYPE_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstType.TYPE_CUST_CODE))) {
                        mstTypeDbTranModel.setCustCode(null);
                    } else {
                        mstTypeDbTranModel.setCustCode((!resultSet.getString(MstType.TYPE_CUST_CODE).trim().equals("") ? resultSet.getString(MstType.TYPE_CUST_CODE).trim() : null));
                    }
                    mstTypeDbTranModels.add(mstTypeDbTranModel);
                }

                //code for mstVatrt
                if (mstVatrt.isNotEmptyByField(MstVatrt.MST_VATRT_CODE)) {
                    // VAT rates use the max-code rule on MstVatrt.
                    int fieldMax = mstVatrt.selectMaxField(MstVatrt.MST_VATRT_CODE, "MstVatrt");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstVatrt.MST_VATRT_CODE,
                            String.valueOf(fieldMax), "MstVatrt");
                } else {
                    // First VAT-rate sync: the whole remote table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstVatrt");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each rate row yields code, upper-cased name, percentage, extension and customer
                // code.
                while (resultSet.next()) {
                    MstVatrtDbTranModel mstVatrtDbTranModel =new MstVatrtDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CODE))) {
                        mstVatrtDbTranModel.setMstVatrtCode(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtCode((!resultSet.getString(MstVatrt.MST_VATRT_CODE).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_NAME))) {
                        mstVatrtDbTranModel.setMstVatrtName(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtName((!resultSet.getString(MstVatrt.MST_VATRT_NAME).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_VAT_PER))) {
                        mstVatrtDbTranModel.setMstVatrtVatPer(null);
                    } else {
                        // The percentage stays text. For example, "12.50 " is stored as "12.50",
                        // not parsed.
                        mstVatrtDbTranModel.setMstVatrtVatPer((!resultSet.getString(MstVatrt.MST_VATRT_VAT_PER).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_VAT_PER).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_EXT))) {
                        mstVatrtDbTranModel.setMstVatrtExt(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtExt((!resultSet.getString(MstVatrt.MST_VATRT_EXT).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE))) {
                        mstVatrtDbTranModel.setMstVatrtCustCode(null);
                    } else {
                        mstVatrtDbTranModel.setMstVatrtCustCode((!resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE).trim().equals("") ? resultSet.getString(MstVatrt.MST_VATRT_CUST_CODE).trim() : null));
                    }
                    mstVatrtDbTranModels.add(mstVatrtDbTranModel);
                }

                //code for mstStyle
                if (mstStyle.isNotEmptyByField(MstStyle.MST_STYLE_CODE)) {
                    // Styles use the max-code rule on MstStyle. This is the last table fetched
                    // incrementally.
                    int fieldMax = mstStyle.selectMaxField(MstStyle.MST_STYLE_CODE, "MstStyle");
                    mstQuery = SqlServerQuery.selectAllLastMaxId(MstStyle.MST_STYLE_CODE,
                            String.valueOf(fieldMax), "MstStyle");
                } else {
                    // First style sync: the whole remote MstStyle table is requested.
                    mstQuery = SqlServerQuery.selectAll("MstStyle");
                }
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Style rows carry code, upper-cased name, extension and customer code.
                while (resultSet.next()) {
                    MstStyleDbTranModel mstStyleDbTranModel = new MstStyleDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CODE))) {
                        mstStyleDbTranModel.setMstStyleCode(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleCode((!resultSet.getString(MstStyle.MST_STYLE_CODE).trim().equals("") ? resultSet.getString(MstStyle.MST_STYLE_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_NAME))) {
                        mstStyleDbTranModel.setMstStyleName(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleName((!resultSet.getString(MstStyle.MST_STYLE_NAME).trim().equals("") ? resultSet.getString(MstStyle.MST_STYLE_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_EXT))) {
                        mstStyleDbTranModel.setMstStyleExt(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleExt((!resultSet.getString(MstStyle.MST_STYLE_EXT).trim().equals("") ? resultSet.getString(MstStyle.MST_STYLE_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MstStyle.MST_STYLE_CUST_CODE))) {
                        mstStyleDbTranModel.setMstStyleCustCode(null);
                    } else {
                        mstStyleDbTranModel.setMstStyleCustCode((!resultSet.getString(MstStyle.MST_STYLE_CUST_CODE).trim().equals("") ? resultSet.getString(MstStyle.MST_STYLE_CUST_CODE).trim() : null));
                    }
                    // Appended for the bulk write keyed on MstStyle.MST_STYLE_CODE.
                    mstStyleDbTranModels.add(mstStyleDbTranModel);
                }

                //Code for Table FirmData
                DbUtils.closeResultSet(resultSet);
                // From here on, each section closes the previous cursor and statement before
                // preparing its own. FirmData, trvkarigar, MaAlteration and Category are always
                // fetched whole, with no local maximum check.
                DbUtils.closePreparedStatement(preparedStatement);
                // Firm data is requested in full on every run, and all of it goes to the bulk
                // write keyed on FirmData.F_CODE.
                mstQuery = SqlServerQuery.selectAll("FirmData");
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each firm row is mapped with the trim-and-blank-to-null rule.
                while (resultSet.next()) {
                    FirmDataDbTranModel firmDataDbTranModel = new FirmDataDbTranModel();
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.F_CODE))){
                        firmDataDbTranModel.setFcode(null);
                    }
                    else {
                        firmDataDbTranModel.setFcode((!resultSet.getString(FirmData.F_CODE).trim().equals("") ? resultSet.getString(FirmData.F_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FIRM_SHOT_NAME))){
                        firmDataDbTranModel.setFShtNm(null);
                    }
                    else {
                        // Both the short name and the full firm name are upper-cased. The address
                        // lines, tax numbers, bill number and FDNM are only trimmed.
                        firmDataDbTranModel.setFShtNm((!resultSet.getString(FirmData.FIRM_SHOT_NAME).trim().equals("") ? resultSet.getString(FirmData.FIRM_SHOT_NAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FNAME))){
                        firmDataDbTranModel.setFname(null);
                    }
                    else {
                        firmDataDbTranModel.setFname((!resultSet.getString(FirmData.FNAME).trim().equals("") ? resultSet.getString(FirmData.FNAME).trim().toUpperCase() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD1))){
                        firmDataDbTranModel.setFadd1(null);
                    }
                    else {
                        firmDataDbTranModel.setFadd1((!resultSet.getString(FirmData.FADD1).trim().equals("") ? resultSet.getString(FirmData.FADD1).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD2))){
                        firmDataDbTranModel.setFadd2(null);
                    }
                    else {
                        firmDataDbTranModel.setFadd2((!resultSet.getString(FirmData.FADD2).trim().equals("") ? resultSet.getString(FirmData.FADD2).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FADD3))){
                        firmDataDbTranModel.setFadd3(null);
                    }
                    else {
                        firmDataDbTranModel.setFadd3((!resultSet.getString(FirmData.FADD3).trim().equals("") ? resultSet.getString(FirmData.FADD3).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.VAT_TIN))){
                        firmDataDbTranModel.setVatTin(null);
                    }
                    else {
                        firmDataDbTranModel.setVatTin((!resultSet.getString(FirmData.VAT_TIN).trim().equals("") ? resultSet.getString(FirmData.VAT_TIN).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.CST_TIN))){
                        firmDataDbTranModel.setCstTin(null);
                    }
                    else {
                        firmDataDbTranModel.setCstTin((!resultSet.getString(FirmData.CST_TIN).trim().equals("") ? resultSet.getString(FirmData.CST_TIN).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.OTH))){
                        firmDataDbTranModel.setOth(null);
                    }
                    else {
                        firmDataDbTranModel.setOth((!resultSet.getString(FirmData.OTH).trim().equals("") ? resultSet.getString(FirmData.OTH).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.BILL_NO))){
                        firmDataDbTranModel.setBill_no(null);
                    }
                    else {
                        firmDataDbTranModel.setBill_no((!resultSet.getString(FirmData.BILL_NO).trim().equals("") ? resultSet.getString(FirmData.BILL_NO).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.EXT))){
                        firmDataDbTranModel.setExt(null);
                    }
                    else {
                        firmDataDbTranModel.setExt((!resultSet.getString(FirmData.EXT).trim().equals("") ? resultSet.getString(FirmData.EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.CUST_CODE))){
                        firmDataDbTranModel.setCustcode(null);
                    }
                    else {
                        firmDataDbTranModel.setCustcode((!resultSet.getString(FirmData.CUST_CODE).trim().equals("") ? resultSet.getString(FirmData.CUST_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(FirmData.FDNM))){
                        firmDataDbTranModel.setFdnm(null);
                    }
                    else {
                        firmDataDbTranModel.setFdnm((!resultSet.getString(FirmData.FDNM).trim().equals("") ? resultSet.getString(FirmData.FDNM).trim() : null));
                    }
                    // Each firm row is appended and logged once, with no row contents in the log.
                    firmDataDbTranModels.add(firmDataDbTranModel);
                    LogUtils.logE(TAG,"Add In  FirmData Table: ");
                }
                // Releases the FirmData cursor and statement before the trvkarigar query reuses
                // both fields.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Code for Table TrvKarigar
                mstQuery = SqlServerQuery.selectAll("trvkarigar");
                // trvkarigar is fetched whole. Its rows are written later with document type,
                // serial, number and barcode passed together as the key columns.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Every trvkarigar column is only trimmed; none is upper-cased, including delivery
                // name and mobile number. Blank values still become null.
                while (resultSet.next()) {
                    TrvkarigarDbModel trvkarigarDbModel = new TrvkarigarDbModel();
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.IDOC_TYPE))){
                        trvkarigarDbModel.setIDocType(null);
                    }
                    else {
                        trvkarigarDbModel.setIDocType((!resultSet.getString(TrvKarigar.IDOC_TYPE).trim().equals("") ? resultSet.getString(TrvKarigar.IDOC_TYPE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.IDOC_SR))){
                        trvkarigarDbModel.setIDocSr(null);
                    }
                    else {
                        trvkarigarDbModel.setIDocSr((!resultSet.getString(TrvKarigar.IDOC_SR).trim().equals("") ? resultSet.getString(TrvKarigar.IDOC_SR).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.IDOC_NO))){
                        trvkarigarDbModel.setIDocNo(null);
                    }
                    else {
                        trvkarigarDbModel.setIDocNo((!resultSet.getString(TrvKarigar.IDOC_NO).trim().equals("") ? resultSet.getString(TrvKarigar.IDOC_NO).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.ACCD))){
                        trvkarigarDbModel.setAcCd(null);
                    }
                    else {
                        trvkarigarDbModel.setAcCd((!resultSet.getString(TrvKarigar.ACCD).trim().equals("") ? resultSet.getString(TrvKarigar.ACCD).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.SUB_ACCD))){
                        trvkarigarDbModel.setSubAcCd(null);
                    }
                    else {
                        trvkarigarDbModel.setSubAcCd((!resultSet.getString(TrvKarigar.SUB_ACCD).trim().equals("") ? resultSet.getString(TrvKarigar.SUB_ACCD).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.KAR_CODE))){
                        trvkarigarDbModel.setKarCode(null);
                    }
                    else {
                        trvkarigarDbModel.setKarCode((!resultSet.getString(TrvKarigar.KAR_CODE).trim().equals("") ? resultSet.getString(TrvKarigar.KAR_CODE).trim() : null));
                    }
                    // Issue, expected-delivery and receipt dates come through getString. They are
                    // stored trimmed, in whatever text form the driver produces, with no date
                    // parsing.
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.ISSUE_DATE))){
                        trvkarigarDbModel.setIssueDate(null);
                    }
                    else {
                        trvkarigarDbModel.setIssueDate((!resultSet.getString(TrvKarigar.ISSUE_DATE).trim().equals("") ? resultSet.getString(TrvKarigar.ISSUE_DATE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.EXP_DELIVERY_DT))){
                        trvkarigarDbModel.setExpDeliveryDt(null);
                    }
                    else {
                        trvkarigarDbModel.setExpDeliveryDt((!resultSet.getString(TrvKarigar.EXP_DELIVERY_DT).trim().equals("") ? resultSet.getString(TrvKarigar.EXP_DELIVERY_DT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.EXP_RECDT_FRM_KARIGAR))){
                        trvkarigarDbModel.setExpRecDtFrmKarigar(null);
                    }
                    else {
                        trvkarigarDbModel.setExpRecDtFrmKarigar((!resultSet.getString(TrvKarigar.EXP_RECDT_FRM_KARIGAR).trim().equals("") ? resultSet.getString(TrvKarigar.EXP_RECDT_FRM_KARIGAR).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.ALTER_CODE))){
                        trvkarigarDbModel.setAlterCode(null);
                    }
                    else {
                        trvkarigarDbModel.setAlterCode((!resultSet.getString(TrvKarigar.ALTER_CODE).trim().equals("") ? resultSet.getString(TrvKarigar.ALTER_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.BARCODE))){
                        trvkarigarDbModel.setBarcode(null);
                    }
                    else {
                        trvkarigarDbModel.setBarcode((!resultSet.getString(TrvKarigar.BARCODE).trim().equals("") ? resultSet.getString(TrvKarigar.BARCODE).trim() : null));
                    }
                    // Rate and amount stay text. For example, " 250.00" is stored as "250.00", and
                    // no arithmetic is done on them here.
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.RATE))){
                        trvkarigarDbModel.setRate(null);
                    }
                    else {
                        trvkarigarDbModel.setRate((!resultSet.getString(TrvKarigar.RATE).trim().equals("") ? resultSet.getString(TrvKarigar.RATE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.AMOUNT))){
                        trvkarigarDbModel.setAmount(null);
                    }
                    else {
                        trvkarigarDbModel.setAmount((!resultSet.getString(TrvKarigar.AMOUNT).trim().equals("") ? resultSet.getString(TrvKarigar.AMOUNT).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.RDOC_TYPE))){
                        trvkarigarDbModel.setRDocType(null);
                    }
                    else {
                        trvkarigarDbModel.setRDocType((!resultSet.getString(TrvKarigar.RDOC_TYPE).trim().equals("") ? resultSet.getString(TrvKarigar.RDOC_TYPE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.RDOC_SR))){
                        trvkarigarDbModel.setRDocSr(null);
                    }
                    else {
                        trvkarigarDbModel.setRDocSr((!resultSet.getString(TrvKarigar.RDOC_SR).trim().equals("") ? resultSet.getString(TrvKarigar.RDOC_SR).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.RDOC_NO))){
                        trvkarigarDbModel.setRDocNo(null);
                    }
                    else {
                        trvkarigarDbModel.setRDocNo((!resultSet.getString(TrvKarigar.RDOC_NO).trim().equals("") ? resultSet.getString(TrvKarigar.RDOC_NO).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DOC_TYPE))){
                        trvkarigarDbModel.setDocType(null);
                    }
                    else {
                        trvkarigarDbModel.setDocType((!resultSet.getString(TrvKarigar.DOC_TYPE).trim().equals("") ? resultSet.getString(TrvKarigar.DOC_TYPE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DOC_SR))){
                        trvkarigarDbModel.setDocSr(null);
                    }
                    else {
                        trvkarigarDbModel.setDocSr((!resultSet.getString(TrvKarigar.DOC_SR).trim().equals("") ? resultSet.getString(TrvKarigar.DOC_SR).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DOC_NO))){
                        trvkarigarDbModel.setDocNo(null);
                    }
                    else {
                        trvkarigarDbModel.setDocNo((!resultSet.getString(TrvKarigar.DOC_NO).trim().equals("") ? resultSet.getString(TrvKarigar.DOC_NO).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.IT))){
                        trvkarigarDbModel.setIt(null);
                    }
                    else {
                        trvkarigarDbModel.setIt((!resultSet.getString(TrvKarigar.IT).trim().equals("") ? resultSet.getString(TrvKarigar.IT).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.UT))){
                        trvkarigarDbModel.setUt(null);
                    }
                    else {
                        trvkarigarDbModel.setUt((!resultSet.getString(TrvKarigar.UT).trim().equals("") ? resultSet.getString(TrvKarigar.UT).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.R_DATE))){
                        trvkarigarDbModel.setRDate(null);
                    }
                    else {
                        trvkarigarDbModel.setRDate((!resultSet.getString(TrvKarigar.R_DATE).trim().equals("") ? resultSet.getString(TrvKarigar.R_DATE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.EXT))){
                        trvkarigarDbModel.setExt(null);
                    }
                    else {
                        trvkarigarDbModel.setExt((!resultSet.getString(TrvKarigar.EXT).trim().equals("") ? resultSet.getString(TrvKarigar.EXT).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.CUST_CODE))){
                        trvkarigarDbModel.setCustcode(null);
                    }
                    else {
                        trvkarigarDbModel.setCustcode((!resultSet.getString(TrvKarigar.CUST_CODE).trim().equals("") ? resultSet.getString(TrvKarigar.CUST_CODE).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DELV_TOCUSTONDT))){
                        trvkarigarDbModel.setDelvToCustOnDt(null);
                    }
                    else {
                        trvkarigarDbModel.setDelvToCustOnDt((!resultSet.getString(TrvKarigar.DELV_TOCUSTONDT).trim().equals("") ? resultSet.getString(TrvKarigar.DELV_TOCUSTONDT).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DELV_UUID))){
                        trvkarigarDbModel.setDelvuuid(null);
                    }
                    else {
                        trvkarigarDbModel.setDelvuuid((!resultSet.getString(TrvKarigar.DELV_UUID).trim().equals("") ? resultSet.getString(TrvKarigar.DELV_UUID).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DELV_MOB))){
                        trvkarigarDbModel.setDelvMob(null);
                    }
                    else {
                        trvkarigarDbModel.setDelvMob((!resultSet.getString(TrvKarigar.DELV_MOB).trim().equals("") ? resultSet.getString(TrvKarigar.DELV_MOB).trim() : null));
                    }

                    if (TextUtils.isEmpty(resultSet.getString(TrvKarigar.DELV_NAME))){
                        trvkarigarDbModel.setDelvName(null);
                    }
                    else {
                        trvkarigarDbModel.setDelvName((!resultSet.getString(TrvKarigar.DELV_NAME).trim().equals("") ? resultSet.getString(TrvKarigar.DELV_NAME).trim() : null));
                    }
                    // Appended and logged once per row.
                    trvkarigarDbModels.add(trvkarigarDbModel);
                    LogUtils.logE(TAG,"Add In  TrvKarigar Table: ");

                }

                // Closes the trvkarigar cursor and statement before the MaAlteration query reuses
                // the fields.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                //Code for Table MaAlteration
                mstQuery = SqlServerQuery.selectAll("MaAlteration");
                // The alteration master is fetched whole every run and later written with
                // MaAlteration.MAALT_ALTER_CODE as the key column.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Unlike the other master tables, the alteration name and short name are trimmed
                // but not upper-cased.
                while (resultSet.next()) {
                    MaAlterationDbModel maAlterationDbModel = new MaAlterationDbModel();
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_ALTER_CODE))){
                        maAlterationDbModel.setAlterCode(null);
                    }
                    else {
                        maAlterationDbModel.setAlterCode((!resultSet.getString(MaAlteration.MAALT_ALTER_CODE).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_ALTER_CODE).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_ALTER_SHTNAME))){
                        maAlterationDbModel.setAlterShtName(null);
                    }
                    else {
                        maAlterationDbModel.setAlterShtName((!resultSet.getString(MaAlteration.MAALT_ALTER_SHTNAME).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_ALTER_SHTNAME).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_ALTER_NAME))){
                        maAlterationDbModel.setAlterName(null);
                    }
                    else {
                        maAlterationDbModel.setAlterName((!resultSet.getString(MaAlteration.MAALT_ALTER_NAME).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_ALTER_NAME).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_ADD_ALTERATION_CHARGES))){
                        maAlterationDbModel.setAdd_Alteration_Charges(null);
                    }
                    else {
                        maAlterationDbModel.setAdd_Alteration_Charges((!resultSet.getString(MaAlteration.MAALT_ADD_ALTERATION_CHARGES).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_ADD_ALTERATION_CHARGES).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_DELV_DT))){
                        maAlterationDbModel.setDelv_dt(null);
                    }
                    else {
                        maAlterationDbModel.setDelv_dt((!resultSet.getString(MaAlteration.MAALT_DELV_DT).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_DELV_DT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_GIVE_ALT_CHARGES))){
                        maAlterationDbModel.setGive_Alt_Charges(null);
                    }
                    else {
                        maAlterationDbModel.setGive_Alt_Charges((!resultSet.getString(MaAlteration.MAALT_GIVE_ALT_CHARGES).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_GIVE_ALT_CHARGES).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_EXT))){
                        maAlterationDbModel.setExt(null);
                    }
                    else {
                        maAlterationDbModel.setExt((!resultSet.getString(MaAlteration.MAALT_EXT).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_EXT).trim() : null));
                    }
                    if (TextUtils.isEmpty(resultSet.getString(MaAlteration.MAALT_CUST_CODE))){
                        maAlterationDbModel.setCustcode(null);
                    }
                    else {
                        maAlterationDbModel.setCustcode((!resultSet.getString(MaAlteration.MAALT_CUST_CODE).trim().equals("") ? resultSet.getString(MaAlteration.MAALT_CUST_CODE).trim() : null));
                    }
                    // Appended and logged once per row.
                    maAlterationDbModels.add(maAlterationDbModel);
                    LogUtils.logE(TAG,"Add In  MaAlteration Table: ");
                }

                // Closes the MaAlteration cursor and statement before the Category query.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);


                //Code for Table Category
                mstQuery = SqlServerQuery.selectAll("Category");
                // Category is fetched whole and later written with Category.ID as the key column.
                preparedStatement = connection.prepareStatement(mstQuery);
                resultSet = preparedStatement.executeQuery();
                // Each category row yields ID, name, in and out times, minutes and the deduction
                // field.
                while (resultSet.next()) {
                    CategoryDbTranModel categoryDbTranModel = new CategoryDbTranModel();

                    // Category goes back to the Tkt-style rule. Null or empty gives null, and
                    // anything else is only trimmed, so a value of only spaces is stored as ""
                    // rather than null.
                    if (TextUtils.isEmpty(resultSet.getString(Category.ID))){
                        categoryDbTranModel.setID(null);
                    }
                    else {
                        // For example, an ID read as " 7 " is stored as "7". The null test is
                        // always true after isEmpty.
                        categoryDbTranModel.setID((resultSet.getString(Category.ID)!=null)?resultSet.getString(Category.ID).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.CATEGORY_NAME))){
                        categoryDbTranModel.setCategory_Name(null);
                    }
                    else {
                        categoryDbTranModel.setCategory_Name((resultSet.getString(Category.CATEGORY_NAME)!=null)?resultSet.getString(Category.CATEGORY_NAME).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.IN_TIME))){
                        categoryDbTranModel.setIN_TIME(null);
                    }
                    else {
                        categoryDbTranModel.setIN_TIME((resultSet.getString(Category.IN_TIME)!=null)?resultSet.getString(Category.IN_TIME).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.OUT_TIME))){
                        categoryDbTranModel.setOUT_TIME(null);
                    }
                    else {
                        categoryDbTranModel.setOUT_TIME((resultSet.getString(Category.OUT_TIME)!=null)?resultSet.getString(Category.OUT_TIME).trim():null);

                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.LN_MINS))){
                        categoryDbTranModel.setLN_MINS(null);
                    }
                    else {
                        categoryDbTranModel.setLN_MINS((resultSet.getString(Category.LN_MINS)!=null)?resultSet.getString(Category.LN_MINS).trim():null);
                    }
                    if (TextUtils.isEmpty(resultSet.getString(Category.DEDFROM))){
                        categoryDbTranModel.setDedFrom(null);
                    }
                    else {
                        categoryDbTranModel.setDedFrom((resultSet.getString(Category.DEDFROM)!=null)?resultSet.getString(Category.DEDFROM).trim():null);
                    }
                    // Appended and logged once per row.
                    categoryDbTranModels.add(categoryDbTranModel);
                    LogUtils.logE(TAG,"Add In  Category Table: ");
                }

                // Closes the last cursor and statement. The connection stays open until the
                // finally block.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);

                // Reached only after every table section has finished. onSuccess compares against
                // this exact text to decide whether to write the lists.
                result = mContext.getResources().getString(R.string.error_in_sql_server_success);
            } else {
                // No connection: no query ran and every list is still empty, so onSuccess takes
                // its error branch.
                result = mContext.getResources().getString(R.string.error_in_sql_server);
            }
        } catch (Exception ex) {
            // Catches any exception, SQL or runtime, such as a column name getString cannot find.
            // The remaining tables are skipped.
            ex.printStackTrace();
            try {
                // Cleanup on failure; the finally block repeats the same calls. A SQLException
                // raised while closing is only printed and does not change the result.
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The retrieval-error text sends onSuccess to its error branch. Partly filled lists
            // are never written and are dropped along with the task.
            result = mContext.getResources().getString(R.string.error_in_sql_server_retrieving_data);
        } finally {
            // Runs after the success, no-connection and exception paths alike. It closes the
            // connection and the last cursor and statement held in the fields.
            try {
                DbUtils.closeConnection(connection);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // Returns the text set by whichever path ran; all three paths assign result before this
        // point.
        return result;
    }

    @Override
    protected void onCancelled(String s) {
        // AsyncTask calls this on the main thread instead of onPostExecute when the task was
        // cancelled. It passes the value doInBackground returned, which can be any of the three
        // result texts.
        super.onCancelled(s);
        LogUtils.logE(TAG,"isCancelled result: "+s);
        // Records the cancelled state before delegating.
        isCancelled = isCancelled();
        // A cancelled run goes through the same write-or-report logic as a normal finish, so a
        // cancelled run that fetched every table is still written.
        onSuccess(s,isCancelled);
    }

    @Override
    protected void onPostExecute(final String s) {
        super.onPostExecute(s);
        // AsyncTask runs either this or onCancelled, never both, so isCancelled still holds its
        // initial false here.
        onSuccess(s,isCancelled);
    }
    /**
     * Called on the main thread by both completion callbacks. Comparing s with the success
     * resource is the only thing that chooses between writing everything and reporting an error.
     * The cancelled flag is passed in, but the choice depends on s alone.
     */
    public  void onSuccess(final String s, boolean cancelled)
    {
        // Calling equals on s needs a non-null result; doInBackground assigns one on each of its
        // paths.
        if (s.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
            // The bulk writes run on a separate thread so the main thread is not held up. That
            // thread reads the lists only after doInBackground has finished filling them.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A DAOException from any bulk write skips every later write and the sync-time
                    // update. Control then moves to the catch below.
                    try {
                        // Each list is written and then cleared, so the same rows are not written
                        // twice by one writer thread. The column name passed with each list is
                        // that table's code column (for trvkarigar, the piece: its document and barcode).
                        TransactionDbHelper.getInstance(mContext).createOrUpdateTktBulkInsert(tktDBModels, Tkt.IMEI_NO);
                        if(!tktDBModels.isEmpty()){
                            tktDBModels.clear();
                        }

                        // Vendors are written with the vendor code column as the key.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstVenBulkInsert(mstVenDbTranModels, MStvend.VENDOR_CODE);
                        if(!mstVenDbTranModels.isEmpty()){
                            mstVenDbTranModels.clear();
                        }

                        // Firm rows are written with FirmData.F_CODE as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateFirmDataBulkInsert(firmDataDbTranModels, FirmData.F_CODE);
                        if(!firmDataDbTranModels.isEmpty()){
                            firmDataDbTranModels.clear();
                        }

                        // trvkarigar rows have no single code column, so four columns are passed
                        // together as the key set.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateTrvKarigarBulkInsert(trvkarigarDbModels, TrvKarigar.DOC_TYPE, TrvKarigar.DOC_SR, TrvKarigar.DOC_NO, TrvKarigar.BARCODE);
                        if(!trvkarigarDbModels.isEmpty()){
                            trvkarigarDbModels.clear();
                        }

                        // Alteration rows are written with the alter code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMaAlterationBulkInsert(maAlterationDbModels, MaAlteration.MAALT_ALTER_CODE);
                        if(!maAlterationDbModels.isEmpty()){
                            maAlterationDbModels.clear();
                        }

                        // After the first sync this list holds only the accounts returned by the
                        // max-based query, so it is usually smaller than the local table.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstAccBulkInsert(mstAccDbTranModels, MstAcc.MST_ACCOUNT_AM_CODE);
                        if(!mstAccDbTranModels.isEmpty()){
                            mstAccDbTranModels.clear();
                        }

                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstAccGrpBulkInsert(mstAccGrpDbTranModels, MstAccGrp.ACCOUNT_GROUP_CODE);
                        if(!mstAccGrpDbTranModels.isEmpty()){
                            mstAccGrpDbTranModels.clear();
                        }

                        // Brands are written with the brand code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstBrandTranBulkInsert(mstBrandDbTranModels, MstBrandTran.BRAND_CODE);
                        if(!mstBrandDbTranModels.isEmpty()){
                            mstBrandDbTranModels.clear();
                        }

                        // Items are written with the item code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstItemTranBulkInsert(mstItemDbTranModels, MstItemTran.MST_ITEM_CODE);
                        if(!mstItemDbTranModels.isEmpty()){
                            mstItemDbTranModels.clear();
                        }

                        // Major groups are written with the group code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMajorGroupTranBulkInsert(majorGroupDbTranModels, MajorGroupTran.GROUP_CODE);
                        if(!majorGroupDbTranModels.isEmpty()){
                            majorGroupDbTranModels.clear();
                        }

                        // Sizes are written with the size code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSizeTranBulkInsert(mstSizeDbTranModels, MstSizeTran.SIZE_CODE);
                        if(!mstSizeDbTranModels.isEmpty()){
                            mstSizeDbTranModels.clear();
                        }

                        // Size-group rows are passed with all seven of their columns as the key
                        // set, since one group code appears on several rows.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSizeGroupTranBulkInsert(sizeGroupDbTranModels,
                                MstSizeGroupTran.SR_NO, MstSizeGroupTran.SIZE_GROUP_CODE, MstSizeGroupTran.SIZE_GROUP_NAME,
                                MstSizeGroupTran.SIZE_CODE, MstSizeGroupTran.SIZE_NAME, MstSizeGroupTran.SIZE_EXT, MstSizeGroupTran.CUST_CODE);
                        if(!sizeGroupDbTranModels.isEmpty()){
                            sizeGroupDbTranModels.clear();
                        }

                        // Salesmen are written with the salesman code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSlmnBulkInsert(mstSlmnDbTranModels, MstSlmn.MST_SLMN_CODE);
                        if(!mstSlmnDbTranModels.isEmpty()){
                            mstSlmnDbTranModels.clear();
                        }

                        // Sub-accounts are written with the sub-account code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSubAccBulkInsert(mstSubAccDbTranModels, MstSubAcc.SUB_ACCOUNT_CODE);
                        if(!mstSubAccDbTranModels.isEmpty()){
                            mstSubAccDbTranModels.clear();
                        }

                        // Sub-groups are written with the sub-group code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSubGroupBulkInsert(mstSubGroupDbTranModels, MstSubGroup.SGROUP_CODE);
                        if(!mstSubGroupDbTranModels.isEmpty()){
                            mstSubGroupDbTranModels.clear();
                        }

                        // Types are written with the type code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstTypeBulkInsert(mstTypeDbTranModels, MstType.TYPE_CODE);
                        if(!mstTypeDbTranModels.isEmpty()){
                            mstTypeDbTranModels.clear();
                        }

                        // VAT rates are written with the rate code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstVatrtBulkInsert(mstVatrtDbTranModels, MstVatrt.MST_VATRT_CODE);
                        if(!mstVatrtDbTranModels.isEmpty()){
                            mstVatrtDbTranModels.clear();
                        }

                        // Styles are written with the style code as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstStyleBulkInsert(mstStyleDbTranModels, MstStyle.MST_STYLE_CODE);
                        if(!mstStyleDbTranModels.isEmpty()){
                            mstStyleDbTranModels.clear();
                        }

                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstAccBulkInsert(mstAccDbTranModels, MstAcc.MST_ACCOUNT_AM_CODE);
                        if(!mstAccDbTranModels.isEmpty()){
                            mstAccDbTranModels.clear();
                        }

                        TransactionDbHelper.getInstance(mContext).createOrUpdateMstSubAccBulkInsert(mstSubAccDbTranModels, MstSubAcc.SUB_ACCOUNT_CODE);
                        if(!mstSubAccDbTranModels.isEmpty()){
                            mstSubAccDbTranModels.clear();
                        }
                        // Category is the last table written, with Category.ID as the key column.
                        TransactionDbHelper.getInstance(mContext).createOrUpdateCategoryBulkInsert(categoryDbTranModels, Category.ID);
                        if(!categoryDbTranModels.isEmpty()){
                            categoryDbTranModels.clear();
                        }
                        // Reached only if every bulk write returned without a DAOException. It
                        // stores MethodSingleton's current date-time text under the last-sync key,
                        // so a failed write leaves the previous sync time in place.
                        SharedPreference.getInstance(mContext).putString(ConstantString.LAST_SYNC_TRANSACTION_DATA, MethodSingleton.getInstance().dateTime());

                        // Dismissed inside the try, so this dismissal happens only when every
                        // write has finished.
                        if (alertDialogProgress.isShowing()) {
                            alertDialogProgress.dismissDialog(mContext);
                        }

                    } catch (DAOException e) {
                        e.printStackTrace();
                        // On a write failure the dismissal is posted to the main looper. The
                        // success message never appears.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (alertDialogProgress.isShowing()) {
                                    alertDialogProgress.dismissDialog(mContext);
                                }
                            }
                        });
                        // Returns before the success message is posted, so a failed write produces
                        // no download message.
                        return;

                    }

                    // Posted to the main thread so the download message is shown from the UI
                    // thread, not from the writer thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            MethodSingleton.getInstance().message(mContext, mContext.getResources().getString(R.string.success_message_download));
                        }
                    });

                    if (alertDialogProgress.isShowing()) {
                        alertDialogProgress.dismissDialog(mContext);
                    }
                }
            }).start();

        }
        else{
            // Error path, on the main thread: the dialog is dismissed, nothing is written and the
            // lists keep whatever was fetched.
            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(mContext);
            }
            // Shows the error text doInBackground stored in result: no connection, or retrieval
            // error.
            MethodSingleton.getInstance().message(mContext,result);
        }
        // Runs for both outcomes right after the branch. On success the listener can be called
        // before the writer thread has finished, so anything it reloads may not see the new rows
        // yet.
        mRefreshListener.onRefreshListener(s);
    }
}
