/*
 * Downloads one named file from an FTP folder on a background thread into a local path built by
 * MethodSingleton.findImagesPath, then hands a status string to a FtpImageDownloadListener on the
 * UI thread. doInBackground reads the server address and credentials from shared preferences and
 * uses port 21. downloadAndSaveFile reports its outcome only by writing the shared result field,
 * which doInBackground returns and onPostExecute passes on. Success is marked by the
 * error_in_sql_server_success string resource; failures use error_retrieve_image or a literal
 * message.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.FtpImageDownloadListener;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpImageDownloaderAsync extends AsyncTask<String, String, String> {
    Context mContext;
    String mImagePath, mFtpPath, mFolderPath;
    FtpImageDownloadListener mFtpImageDownloadListener;
    /**
     * Written by downloadAndSaveFile on the worker thread and returned from doInBackground; it is
     * the only channel the outcome takes to onPostExecute.
     */
    String result = null;
    String TAG = GetBarcodeUsingCompanyBarcode.class.getSimpleName();
    /**
     * Each read from the FTP stream moves at most 5000 bytes to the local file.
     */
    private static final int BUFFER_SIZE = 5 * 1000;

    /**
     * mImagePath is the remote file name and also names the local copy; mFtpPath is the remote
     * folder; mFolderPath is passed to findImagesPath to choose the local directory.
     */
    public FtpImageDownloaderAsync(Context mContext, String mImagePath, String mFtpPath, String mFolderPath,
                                   FtpImageDownloadListener mFtpImageDownloadListener) {
        this.mContext = mContext;
        this.mImagePath = mImagePath;
        this.mFtpPath = mFtpPath;
        this.mFolderPath = mFolderPath;
        this.mFtpImageDownloadListener = mFtpImageDownloadListener;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... args) {

        // FTP server and credentials are read from the shared preferences
        String server = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null);
        String user = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.FTP_USER_NAME_PREF, null);
        String password = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString
                (ConstantString.FTP_PASSWORD_PREF, null);
        try {

            // Port 21 is the standard FTP control port; the server address itself comes from the
            // "sharePrefFtp" preference.
            int port = 21;
            downloadAndSaveFile(server, port, user, password, mImagePath);

        } catch (IOException ex) {
            ex.printStackTrace();
            // This literal text differs from the string resources used elsewhere, so a listener
            // comparing with error_retrieve_image will not match it.
            result = "Error when retrieve image";
        }
        return result;
    }

    private void downloadAndSaveFile(String server, int port, String user, String password, String filename)
            throws IOException {

        FTPClient ftp = new FTPClient();
        try {
            ftp.connect(server, port);
            Log.e("LOG_TAG", "Connected. Reply: " + ftp.getReplyString());
            if (ftp.isConnected()) {
                Log.e("isConnected ", "Yes");
            } else {
                result = mContext.getResources().getString(R.string.error_retrieve_image);

            }
            // The exception thrown below is caught immediately, so after a refused greeting the
            // method does not return; it records the error and goes on to the login call.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                ftp.disconnect();
                try {
                    result = mContext.getResources().getString(R.string.error_retrieve_image);
                    throw new Exception("Exception in connecting to FTP Server");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A rejected login returns early; the finally block still logs out and disconnects if
            // the connection is open.
            if (!ftp.login(user, password)) {
                result = mContext.getResources().getString(R.string.error_retrieve_image);
                return;
            }
            Log.e("LOG_TAG", "Logged in");
            if (ftp.isConnected()) {
                Log.e("isConnected ", "Logged in");
            } else {
                result = mContext.getResources().getString(R.string.error_retrieve_image);

            }
            // Binary type keeps image bytes intact; passive mode below must be set before the data
            // transfer opens.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            Log.e("LOG_TAG", "Downloading");
            ftp.enterLocalPassiveMode();

            boolean changedDirectory = ftp.changeWorkingDirectory(mFtpPath);
            if (changedDirectory) {
                // retrieveFileStream starts the RETR transfer and returns null when the server
                // refuses it, for example when the name is not in mFtpPath.
                InputStream inputStream = ftp.retrieveFileStream(filename);
                if (inputStream == null) {
                    result = mContext.getResources().getString(R.string.error_retrieve_image);
                    return;
                }
                OutputStream outputStream = null;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(MethodSingleton.getInstance().findImagesPath(mContext, filename, mFolderPath)));
                    byte[] bytesArray = new byte[BUFFER_SIZE];
                    int bytesRead = -1;
                    // Copies until read returns -1 at end of stream, writing only the bytesRead
                    // bytes actually filled in each pass.
                    while ((bytesRead = inputStream.read(bytesArray)) != -1) {
                        outputStream.write(bytesArray, 0, bytesRead);
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    inputStream.close();
                }
                // The local file is already written at this point; this reply only decides whether
                // the result reports success or error_retrieve_image.
                boolean success = ftp.completePendingCommand();
                if (success) {
                    Log.e("success:  ", "File #2 has been downloaded successfully.");
                    // The success marker is a string resource, and onPostExecute compares against
                    // the same resource.
                    result = mContext.getResources().getString(R.string.error_in_sql_server_success);
                } else {
                    result = mContext.getResources().getString(R.string.error_retrieve_image);
                }
                return;
            } else {
                result = mContext.getResources().getString(R.string.error_retrieve_image);
            }


        } catch (Exception e) {
            e.printStackTrace();
            result = mContext.getResources().getString(R.string.error_retrieve_image);
        } finally {
            // Logout and disconnect each have their own try block, so a failed logout still lets
            // the socket close.
            if (ftp.isConnected()) {
                try {
                    ftp.logout();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    ftp.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Both branches pass the same string on, so the listener must compare it with the success
        // resource to tell the outcome.
        if (result.equals(mContext.getResources().getString(R.string.error_in_sql_server_success))) {
            mFtpImageDownloadListener.onFtpImageDownloading(result);
        } else {
            mFtpImageDownloadListener.onFtpImageDownloading(result);
        }
    }
}
