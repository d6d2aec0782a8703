/*
 * Backs up the app database to a file in "/HrbnRetail" on a background thread and reports the
 * outcome to the user. The constructor builds the backup file name from the client code, the
 * stored IMEI and the current date-time. doInBackground delegates to MethodSingleton.BackUpDb and
 * returns the error string of the GetBackupDir it gets back. onPostExecute shows a success message
 * when that string equals the error_in_sql_server_success resource, and otherwise shows it in an
 * alert whose OK callback is this task.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.GetBackupDir;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOk;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;

public class GetBackUpAsyncTask extends AsyncTask<String, String, String> implements AlertMessageBoxOk {
    private String IMEI = null;
    private String CurrentDateTime = null;
    String mClientCode = null;
    Context mcontext;
    UserInfo userInfo;
    String backupFileName;
    String result = null;

    /**
     * The task is its own alert callback, so the OK press on the failure alert lands in onOkClick.
     */
    AlertMessageBoxOk alertMessageBoxOk = this;
    File file = null;
    Connection connectionClassGd;
    GetBackupDir getBackupDir;
    PreparedStatement preparedStatement;
    String filePath = null;
    String query = null;
    String mAppVersion = null;
    String mDeviceName = null;


    public GetBackUpAsyncTask(Context context, String clientCode) {
        this.mcontext = context;
        this.mClientCode = clientCode;
        userInfo = new UserInfo(mcontext, UserInfoDbHelper.getInstance(mcontext).getSQLiteDatabase());

        // Read the IMEI stored for the user
        try {
            // If the lookup throws, IMEI stays null and the concatenation below puts the text
            // "null" into the file name.
            IMEI = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }

        /*Getting current data and time value for back up file*/
        CurrentDateTime = MethodSingleton.getInstance().dateTime();

        // Replace colons and spaces in the file name with underscores
        backupFileName = mClientCode + "_" + IMEI + CurrentDateTime;
        // replaceAll takes a regex, but ':' and ' ' are literal there, so a time part such as
        // "10:15 AM" becomes "10_15_AM".
        backupFileName = backupFileName.replaceAll(":", "_");
        backupFileName = backupFileName.replaceAll(" ", "_");

        mAppVersion = MethodSingleton.getInstance().versionName(mcontext);
        mDeviceName = MethodSingleton.getInstance().getDeviceName();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {
        // The returned object's error text doubles as the status; it equals the success resource
        // only when the backup worked.
        getBackupDir = MethodSingleton.getInstance().BackUpDb("/HrbnRetail", backupFileName);
        result = getBackupDir.getError();
        return result;
    }

    private void dismissDialog() {
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The success check is an exact match against the string resource; any other text,
        // including a failure message, goes to the alert.
        if (result.equals(mcontext.getResources().getString(R.string.error_in_sql_server_success))) {
            dismissDialog();
            MethodSingleton.getInstance().message(mcontext, mcontext.getResources().getString(R.string.success_message_db_backup));
        } else {
            dismissDialog();
            AlertDialogMethod.alertBox(mcontext, "", result, 0, alertMessageBoxOk);
        }
    }

    @Override
    public void onOkClick(int dialogFlag) {

    }
}
