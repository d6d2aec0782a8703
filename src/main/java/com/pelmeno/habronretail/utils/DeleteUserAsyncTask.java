/*
 * Deletes a device's user record, identified by IMEI and application type, from a supplier server
 * and then from the main server, off the UI thread behind a progress dialog. doInBackground first
 * reads the supplier's server code and SQL credentials for the stored customer code from the main
 * server. It then opens a supplier connection with those credentials and runs the LCD delete
 * there, and finally reconnects to the main server to run its own delete. The result is a resource
 * string: onPostExecute compares it with the success message, reports true or false to the
 * IsUserDeleted callback and shows a message through MethodSingleton.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.interfaceclass.IsUserDeleted;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DeleteUserAsyncTask extends AsyncTask<String, String, String> {
    String TAG = DeleteUserAsyncTask.class.getSimpleName();
    ResultSet resultSet;
    PreparedStatement preparedStatement;
    Connection connection,supplierConnection;
    /**
     * result stays null if the first main-server connection is null, and onPostExecute then takes
     * the failure branch.
     */
    String result = null,mIMEI=null,mApplicationType=null,query = null,queryLcd = null;
    IsUserDeleted mIsUserDeleted;
    Context mContext;
    AlertDialogProgress alertDialogProgress;
    String mSuppliercsi=null,mSupplierSquser=null,mSupplierSqpass=null,mSupplierSqport=null;
    /**
     * Set when the supplier lookup returns at least one row; only then is a supplier connection
     * attempted.
     */
    boolean isClcExits=false;


    //constructor

    public DeleteUserAsyncTask(Context mContext,String mIMEI, String mApplicationType,IsUserDeleted mIsUserDeleted) {
        this.mIMEI = mIMEI;
        this.mApplicationType = mApplicationType;
        this.mContext = mContext;
        this.mIsUserDeleted = mIsUserDeleted;

        // Refreshes the shared CUSTOMER_CODE from preferences before doInBackground uses it in the
        // supplier lookup. Removing the stored supplier code below means only this run's lookup
        // can store a new one.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);

        //remove stored supplier_csi string
        SharedPreference.getInstance(mContext).removeString(ConstantString.SUPPLIER_CSI);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        alertDialogProgress = new AlertDialogProgress();
        // The dialog is dismissed in onPostExecute on both the success and the failure branch.
        alertDialogProgress.showDialog(mContext,mContext.getResources().getString(R.string.progress_dialog_message_please_wait),null,false);
    }

    @Override
    protected String doInBackground(String... strings) {
        try
        {
            connection = ConnectionClassGd.CONN();        //Connection Object
            if (connection != null) {
                //Get Supplier csi, User, Password and port

                String str = SqlServerQuery.GetSupplierConnection(ConstantString.CUSTOMER_CODE);

                preparedStatement = connection.prepareStatement(str);

                resultSet = preparedStatement.executeQuery();

                // With several rows, the last row that has a non-empty supplier code sets the
                // credentials. A row with an empty code still sets the flag and stores whatever
                // code is already held, which may be null.
                while (resultSet.next()) {
                    //Get supplier csi (code) from the main server
                    if(!TextUtils.isEmpty(resultSet.getString(ConstantString.SUPPLIER_CSI))) {
                        mSuppliercsi = resultSet.getString(ConstantString.SUPPLIER_CSI).equals("") ? null : resultSet.getString(ConstantString.SUPPLIER_CSI).trim();
                        mSupplierSquser = resultSet.getString(UserInfo.SQL_USER) == null ? null : resultSet.getString(UserInfo.SQL_USER).trim();
                        mSupplierSqpass = resultSet.getString(UserInfo.SQL_PASS) == null ? null : resultSet.getString(UserInfo.SQL_PASS).trim();
                        mSupplierSqport = resultSet.getString(UserInfo.SQL_PORT) == null ? null : resultSet.getString(UserInfo.SQL_PORT).trim();
                    }
                    SharedPreference.getInstance(mContext).putString(ConstantString.SUPPLIER_CSI,mSuppliercsi); //store supplier_csi string
                    //flag to move to next connection
                    isClcExits= true;
                }

                // The main connection is closed before the supplier connection opens and is
                // reopened afterwards, so only one connection is open at a time.
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);

                //Establish connection here and fetch parameter from database
                if(isClcExits)
                {
                    //connect sql server automatically with username, password and port no.
                    supplierConnection = SupplierConnectionClass.CONN("S"+ConstantString.CUSTOMER_CODE,mSuppliercsi,mSupplierSquser,
                            mSupplierSqpass,
                            mSupplierSqport); //Connect Object


                    // A failed supplier connection skips the LCD delete but not the main delete
                    // below, whose success message then replaces this error text.
                    if (supplierConnection == null) {
                        result = mContext.getResources().getString(R.string.error_in_sql_server);
                    }
                    else {
                        //delete user from Supplier table LCD
                        queryLcd = SqlServerQuery.deleteUserFromLcd(mIMEI,mApplicationType);
                        preparedStatement = supplierConnection.prepareStatement(queryLcd);
                        preparedStatement.executeUpdate();

                        DbUtils.closePreparedStatement(preparedStatement);
                        DbUtils.closeConnection(supplierConnection);
                    }
                }



                //check user connection

                connection = ConnectionClassGd.CONN();        //Connection Object
                // The main-server delete runs whether or not a supplier row or connection existed.
                // The success message is set only here, once executeUpdate returns without
                // throwing.
                if (connection != null) {
                    query = SqlServerQuery.deleteUser(mIMEI,mApplicationType);
                    preparedStatement = connection.prepareStatement(query);
                    preparedStatement.executeUpdate();
                    result =  RetailAppApplication.getInstance().getApplicationContext().getResources().getString(R.string.error_in_sql_server_success);
                }

                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // An exception from either server replaces the result with the retrieving-data error,
            // so onPostExecute reports failure.
            result = RetailAppApplication.getInstance().getApplicationContext().getResources().getString(R.string.error_in_sql_server_retrieving_data);
        } finally {
            // Closes whatever statement and connections the fields still reference, so they are
            // released on the exception path too.
            try {
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(supplierConnection);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String s) {
        // Success is recognised only by equality with the success resource string. Every other
        // value, including null, goes to the user as the error message and the callback gets
        // false.
        if(RetailAppApplication.getInstance().getApplicationContext().getResources().getString(R.string.error_in_sql_server_success).equals(s))
        {
            if(alertDialogProgress.isShowing()){
                alertDialogProgress.dismissDialog(mContext);
            }
            mIsUserDeleted.isDeleted(true);
            MethodSingleton.getInstance().message(mContext,mContext.getResources().getString(R.string.success_message_delete_user));
        }
        else {
            if(alertDialogProgress.isShowing()){
                alertDialogProgress.dismissDialog(mContext);
            }
            mIsUserDeleted.isDeleted(false);
            MethodSingleton.getInstance().message(mContext,s); //Error Message
        }
    }
}
