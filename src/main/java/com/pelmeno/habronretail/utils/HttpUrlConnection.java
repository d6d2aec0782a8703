/*
 * Static helpers for talking to servers over HTTP, JDBC and FTP. The HTTP methods send a POST with
 * a JSON body or a plain GET, pass the status and body text to an HttpResultCallBack, and return
 * the status code. viaInternet and viaLocal test whether a SQL Server database can be reached
 * through the jTDS driver. On success they save the working address in SharedPreference under
 * "sharePrefFtp", and a database address under "sharPrefDbIp". UploadImageOnFTP and
 * downloadFtpFiles read "sharePrefFtp" back as their FTP host, so one of the probes must succeed
 * before those two calls. The FTP download methods report their outcome as a string resource or an
 * exception message instead of throwing.
 */
package com.pelmeno.habronretail.utils;

import android.content.Context;
import android.util.Log;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.HttpResultCallBack;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class HttpUrlConnection {
    /**
     * Log tag for the HTTP methods; the JDBC and FTP methods log under literal tags instead.
     */
    static String TAG = HttpUrlConnection.class.getSimpleName();

    /**
     * POSTs jsonObject as a UTF-8 JSON body with 15-second connect and read timeouts, then calls
     * the callback once and returns the status code. A malformed URL or a connect, write or
     * timeout failure throws before the callback is reached, so callers must handle both paths.
     */
    public static int downloadData(String requestUrl, String jsonObject, HttpResultCallBack httpResultCallBack) throws IOException {
        URL url = new URL(requestUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(15000 /*milliseconds*/);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestMethod("POST");

        // getOutputStream connects and sends the request headers. The body must be fully written
        // and closed before getResponseCode below, which completes the request and waits for the
        // status line.
        OutputStream os = conn.getOutputStream();
        BufferedWriter writer = new BufferedWriter(
                new OutputStreamWriter(os, "UTF-8"));
        writer.write(jsonObject);

        writer.flush();
        writer.close();
        os.close();
        int statusCode = conn.getResponseCode();

        String response = null;
        // Only status 200 counts as success; any other code, including other 2xx codes such as
        // 201, takes the else branch with a null body.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

            String line = null;
            StringBuilder sb = new StringBuilder();

            // Lines are joined with "\n" and the final newline is dropped. For a body "a\r\nb",
            // readLine yields "a" then "b", sb becomes "a\nb\n", and response becomes "a\nb". An
            // empty body never enters the loop, so the callback receives null even on 200.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
                response = sb.toString().substring(0, sb.toString().length() - 1);
                // Logs the text accumulated so far, so a multi-line body is logged once per line.
                Log.e(TAG, "requestUrl: " + requestUrl + " response: " + response + " statusCode: " + statusCode);
            }
            httpResultCallBack.onHttpResultListener(statusCode, response);
        } else {
            // Failure path: the callback gets the status and a null body, and the logged response
            // is always null here.
            httpResultCallBack.onHttpResultListener(statusCode, null);
            Log.e(TAG, "requestUrl: " + requestUrl + " response: " + response + " statusCode: " + statusCode);
        }
        return statusCode;
    }

    /**
     * Reachability probe: opens a JDBC connection to database DBName at Ip with the credentials
     * from ConstantString, then closes it in finally. It returns true only if getConnection
     * succeeded and the two preferences were written. Any exception, such as a missing driver
     * class, a login failure or a timeout, is caught and gives false.
     */
    public static boolean viaInternet(String Ip, String DBName) throws IOException {
        java.sql.Connection conn = null;
        try {
            // Loads the driver class named by DB_CLASS so that DriverManager can resolve the jTDS
            // URL below.
            Class.forName(ConstantString.DB_CLASS);

            String ConnURL = "jdbc:jtds:sqlserver://" + Ip + ";"
                    + "databaseName=" + DBName + ";user=" + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";";
            // The logged URL leaves out the user and password parts.
            Log.e("Conn By viaInternet: ", "jdbc:jtds:sqlserver://" + Ip + ";databaseName=" + DBName);
            // setLoginTimeout is a static DriverManager setting: it caps this connect at 10
            // seconds and also applies to every later JDBC connect in the process.
            DriverManager.setLoginTimeout(10);
            conn = DriverManager.getConnection(ConnURL);

            // Runs only after the connection opened. "sharPrefDbIp" gets the INTERNET_IP_PREF
            // value with "/" appended; if that preference is absent, Java string concatenation
            // stores "null/".
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.INTERNET_IP_PREF, null) + "/");
            // Saves the working Ip as the FTP host that UploadImageOnFTP and downloadFtpFiles read
            // later.
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", Ip);

            return true;
        } catch (Exception exception) {
            Log.e("ERRO", exception.getMessage());
            return false;
        } finally {
            // The connection exists only to prove the server answers, so it is closed on both the
            // success and failure paths.
            if (conn != null) try {
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same probe as viaInternet; the only difference is that "sharPrefDbIp" is derived from
     * LOCAL_IP_PREF instead of INTERNET_IP_PREF.
     */
    public static boolean viaLocal(String Ip, String DBName) throws IOException {
        java.sql.Connection conn = null;
        try {
            Class.forName(ConstantString.DB_CLASS);
            String ConnURL = "jdbc:jtds:sqlserver://" + Ip + ";"
                    + "databaseName=" + DBName + ";user=" + ConstantString.DB_USER_NAME + ";password=" + ConstantString.DB_PASSWORD + ";";
            Log.e("Connected By viaLocal: ", "jdbc:jtds:sqlserver://" + Ip + ";databaseName=" + DBName);
            DriverManager.setLoginTimeout(10);
            conn = DriverManager.getConnection(ConnURL);

            // Written only after a successful connect; a missing LOCAL_IP_PREF value is stored as
            // "null/".
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.LOCAL_IP_PREF, null) + "/");
            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", Ip);

            return true;
        } catch (Exception exception) {
            Log.e("ERRO", exception.getMessage());
            return false;
        } finally {
            if (conn != null) try {
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Performs a GET on requestUrl and reports through the callback exactly like downloadData. No
     * request body is written here.
     */
    public static int downloadDataGet(String requestUrl, String jsonObject, HttpResultCallBack httpResultCallBack) throws IOException {
        Log.e(TAG, "requestUrl:get_method " + requestUrl);
        URL url = new URL(requestUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The timeouts are 1500 ms, a tenth of the POST variant's 15000 ms, so slow servers fail
        // here with a SocketTimeoutException thrown to the caller.
        conn.setReadTimeout(1500);
        conn.setConnectTimeout(1500);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        // For GET, getResponseCode is what actually connects and sends the request.
        int statusCode = conn.getResponseCode();

        String response = null;
        if (statusCode == HttpURLConnection.HTTP_OK) {
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

            String line = null;
            StringBuilder sb = new StringBuilder();

            // Same joining as in downloadData: lines are separated by "\n" with no trailing
            // newline, and an empty 200 body leaves response null.
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
                response = sb.toString().substring(0, sb.toString().length() - 1);
                Log.e(TAG, "requestUrl: " + requestUrl + " response: " + response + " statusCode: " + statusCode);
            }
            httpResultCallBack.onHttpResultListener(statusCode, response);
        } else {
            // Non-200 codes reach the callback with a null body and are returned unchanged.
            httpResultCallBack.onHttpResultListener(statusCode, null);
            Log.e(TAG, "requestUrl: " + requestUrl + " response: " + response + " statusCode: " + statusCode);
        }

        return statusCode;
    }

    /**
     * Uploads through FtpFileUploadUtils to the host saved by viaInternet or viaLocal, using the
     * FTP user name and password stored in preferences. The result is whatever UploadFileOnFTP
     * returns.
     */
    public static boolean UploadImageOnFTP(File sourceFile, String ftpPath) {
        String host = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null);
        String username = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.FTP_USER_NAME_PREF, null);
        String pwd = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.FTP_PASSWORD_PREF, null);
        return FtpFileUploadUtils.UploadFileOnFTP(host, username, pwd, sourceFile, ftpPath);
    }

    /**
     * Same delegation, but the host comes from the constant FASHION_APP_FTP_IP and the user name
     * and password are fixed literals rather than preferences.
     */
    public static boolean UploadImageOnFtpSatyamFsahionApp(File sourceFile, String ftpPath) {
        String host = ConstantString.FASHION_APP_FTP_IP;
        String username = "ftp_user";
        String pwd = "YOUR_FTP_PASSWORD";
        return FtpFileUploadUtils.UploadFileOnFTP(host, username, pwd, sourceFile, ftpPath);
    }

    /**
     * Uploads sourceImage into remote directory ftpImagePath on the FTP host and credentials fixed
     * in ConstantString. It returns true only when storeFile succeeds. A negative greeting, a
     * directory that still cannot be entered, a refused store or any exception all yield false.
     */
    public static boolean UploadImageOnPelmenoFTP(File sourceImage, String ftpImagePath) {
        String imageFTP_Ip = ConstantString.PelmenoFTP_DB_IP;
        String userName = ConstantString.PelmenoFTP_USER_NAME;
        String pass = ConstantString.PelmenoFTP_PASSWORD;
        try {
            FTPClient ftp = new FTPClient();
            ftp.connect(imageFTP_Ip, ConstantString.PORT);
            Log.e("LOG_TAG", "Connected. Reply: " + ftp.getReplyString());
            if (ftp.isConnected()) {
                Log.e("isConnected ", "Yes");
                // The greeting code must be 2xx: 220 continues, while a code such as 421
                // disconnects and returns false.
                int reply = ftp.getReplyCode();
                if (!FTPReply.isPositiveCompletion(reply)) {
                    ftp.disconnect();
                    return false;
                }
                ftp.login(userName, pass);
                Log.e("LOG_TAG", "Logged in");
                if (ftp.isConnected()) {
                    Log.e("isConnected ", "Logged in");
                    // Binary type sends the image bytes unchanged, with no ASCII line-ending
                    // conversion.
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                    ftp.setFileTransferMode(FTP.BINARY_FILE_TYPE);
                    Log.e("LOG_TAG", "Downloading");
                    // In passive mode the client opens the data connection to a port the server
                    // names, instead of the server connecting back to the device.
                    ftp.enterLocalPassiveMode();

                    // 550: directory not found, so create it
                    int resultCode = ftp.cwd(ftpImagePath);
                    if (resultCode == FTPReply.FILE_UNAVAILABLE) {
                        ftp.makeDirectory(ftpImagePath);
                    } else if (ftp.cwd(ftpImagePath) == FTPReply.FILE_ACTION_OK) {
                        LogUtils.logE("ftpPath ", "Exits ");
                    }

                    // This is the real gate for the upload: it succeeds if the directory already
                    // existed or makeDirectory just created it. If neither holds, the method falls
                    // through to return false.
                    boolean passo = ftp.changeWorkingDirectory(ftpImagePath);

                    if (passo) {

                        InputStream input = new FileInputStream(sourceImage);
                        Log.e("PATH", "Downloading: " + sourceImage);

                        // The remote file takes the local file's name inside the current remote
                        // directory.
                        boolean isFileUpload = ftp.storeFile(sourceImage.getName(), input);
                        Log.e("isFileUpload", String.valueOf(isFileUpload));
                        Log.e(" ftp.getReplyString(): ", ftp.getReplyString());

                        if (isFileUpload) {

                            // Logs out and closes the local stream before reporting success.
                            ftp.logout();
                            input.close();
                            return true;
                        }
                    }
                }
            }
            // Reached when the second connection check or the directory change fails, or when
            // storeFile returns false.
            return false;
        } catch (Exception e) {
            Log.e(" image uplode  ", e.toString() + "");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same connect, login, directory and store sequence as UploadImageOnPelmenoFTP, with the same
     * true/false results. It targets the profile-backup host and credentials from ConstantString.
     */
    public static boolean UploadProfileImageOnFTP(File sourceImage, String ftpImagePath) {
        String imageFTP_Ip = ConstantString.PROFILE_BACKUP_FTP_IP;
        String userName = ConstantString.PROFILE_BACKUP_FTP_USER_NAME;
        String pass = ConstantString.PROFILE_BACKUP_FTP_PASS;
        try {
            FTPClient ftp = new FTPClient();
            ftp.connect(imageFTP_Ip, ConstantString.PORT);
            Log.e("LOG_TAG", "Connected. Reply: " + ftp.getReplyString());
            if (ftp.isConnected()) {
                Log.e("isConnected ", "Yes");
                int reply = ftp.getReplyCode();
                if (!FTPReply.isPositiveCompletion(reply)) {
                    ftp.disconnect();
                    return false;
                }
                ftp.login(userName, pass);
                Log.e("LOG_TAG", "Logged in");
                if (ftp.isConnected()) {
                    Log.e("isConnected ", "Logged in");
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                    ftp.setFileTransferMode(FTP.BINARY_FILE_TYPE);
                    Log.e("LOG_TAG", "Downloading");
                    ftp.enterLocalPassiveMode();

                    // 550: directory not found, so create it
                    int resultCode = ftp.cwd(ftpImagePath);
                    if (resultCode == FTPReply.FILE_UNAVAILABLE) {
                        ftp.makeDirectory(ftpImagePath);
                    } else if (ftp.cwd(ftpImagePath) == FTPReply.FILE_ACTION_OK) {
                        LogUtils.logE("ftpPath ", "Exits ");
                    }

                    boolean passo = ftp.changeWorkingDirectory(ftpImagePath);

                    if (passo) {

                        InputStream input = new FileInputStream(sourceImage);
                        Log.e("PATH", "Downloading: " + sourceImage);

                        boolean isFileUpload = ftp.storeFile(sourceImage.getName(), input);
                        Log.e("isFileUpload", String.valueOf(isFileUpload));
                        Log.e(" ftp.getReplyString(): ", ftp.getReplyString());

                        if (isFileUpload) {

                            ftp.logout();
                            input.close();
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(" image uplode  ", e.toString() + "");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pass-through to FtpFileUploadUtils for callers that supply their own host, credentials, zip
     * file and remote path.
     */
    public static boolean UploadZipDbOnFTP(String imageFTP_Ip, String userName, String pass, File zipFile, String ftpImagePath) {
        return FtpFileUploadUtils.UploadFileOnFTP(imageFTP_Ip, userName, pass, zipFile, ftpImagePath);
    }

    /**
     * Downloads remote file imageName from directory imagePath to the local path chosen by
     * MethodSingleton.findImagesPath. It uses the host saved by the probe methods and the
     * credentials stored in preferences. The outcome is returned as a string resource; an
     * exception gives its message, which may be null. The finally block disconnects on every path.
     */
    public static String downloadFtpFiles(Context context, String imageName, String imageNameWithPath, String imagePath) throws IOException {

        String host = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null);
        String username = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.FTP_USER_NAME_PREF, null);
        String pwd = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.FTP_PASSWORD_PREF, null);
        FTPClient ftpClient = new FTPClient();
        try {

            ftpClient.connect(host, ConstantString.PORT);
            Log.e("LOG_TAG", "Connected. Reply: " + ftpClient.getReplyString());
            if (ftpClient.isConnected()) {
                Log.e("isConnected ", "Yes");
                int reply;
                reply = ftpClient.getReplyCode();
                // A non-2xx greeting disconnects and returns the login-error string.
                if (!FTPReply.isPositiveCompletion(reply)) {
                    ftpClient.disconnect();
                    try {
                        return context.getResources().getString(R.string.error_in_image_server_login);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                ftpClient.login(username, pwd);

                Log.e("LOG_TAG", "Logged in");
                if (ftpClient.isConnected()) {
                    Log.e("isConnected ", "Logged in");
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    Log.e("LOG_TAG", "Downloading");
                    ftpClient.enterLocalPassiveMode();

                    // Relative or absolute, imagePath must exist on the server; otherwise the
                    // change-directory error string is returned with the server reply logged.
                    boolean directory_exists = ftpClient.changeWorkingDirectory(imagePath);
                    if (directory_exists) {
                        OutputStream output;
                        // The local file is created, or truncated, before the transfer starts, so
                        // a failed download can leave an empty or partial file behind.
                        output = new BufferedOutputStream(new FileOutputStream(MethodSingleton.getInstance().findImagesPath(context, imageName, imageNameWithPath)));
                        InputStream inputStream = null;
                        try {
                            // use FileOutputStream to write file
                            inputStream = ftpClient.retrieveFileStream(imageName);
                            // Copies in chunks of up to 5000 bytes. A 12000-byte file might arrive
                            // as reads of 5000, 5000 and 2000 followed by -1, though any read may
                            // return fewer bytes.
                            byte[] bytesArray = new byte[5000];
                            int bytesRead = -1;
                            while ((bytesRead = inputStream.read(bytesArray)) != -1) {
                                output.write(bytesArray, 0, bytesRead);
                            }
                        } finally {
                            // Both streams are closed before completePendingCommand, which waits
                            // for the server's end-of-transfer reply.
                            output.close();
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        }

                        // Reads the final transfer reply, such as 226, and is true only for a
                        // positive completion code.
                        boolean success = ftpClient.completePendingCommand();
                        if (success) {
                            Log.e("success:  ", "File #2 has been downloaded successfully.");

                            // The resource named error_in_sql_server_success is the string
                            // returned on success.
                            return context.getResources().getString(R.string.error_in_sql_server_success);
                        } else {
                            return context.getResources().getString(R.string.error_in_failed_to_download_image);
                        }
                    } else {
                        Log.e("Faild path:  ", ftpClient.getReplyString());
                        return context.getResources().getString(R.string.error_in_failed_to_change_directory);
                    }
                } else {
                    return context.getResources().getString(R.string.error_in_image_server_login);
                }
            } else
                return context.getResources().getString(R.string.error_in_image_server_login);
        } catch (Exception e) {
            e.printStackTrace();
            // Any IOException or runtime failure, including the null stream case above, is
            // reported as its message instead of being thrown.
            return e.getMessage();
        } finally {
            // Runs after every return and after the catch, so the control connection is not left
            // open.
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Supplier variant of downloadFtpFiles. The host comes from the SUPPLIER_CSI preference, while
     * login uses the userName and password arguments; the stored SUPPLIER_FU name is only logged.
     * Outcomes map to the same string resources, and an exception is returned as its message.
     */
    public static String downloadSupplierFtpFiles(final Context context, String imageName, String imageNameWithPath, String imagePath, String userName, String password) throws IOException {

        String host = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null);
        String username = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_FU, null);
        LogUtils.logE("changeWorkingDirectory", "Shar u--" + username);
        LogUtils.logE("changeWorkingDirectory", "Shar u--" + userName);
        try {

            FTPClient ftpClient = new FTPClient();
            ftpClient.connect(host, ConstantString.PORT);
            Log.e("LOG_TAG", "Connected. Reply: " + ftpClient.getReplyString());
            if (ftpClient.isConnected()) {
                Log.e("isConnected ", "Yes");
                int reply;
                reply = ftpClient.getReplyCode();
                if (!FTPReply.isPositiveCompletion(reply)) {
                    ftpClient.disconnect();
                    try {
                        return context.getResources().getString(R.string.error_in_image_server_login);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Logs in with the caller's credentials, not with the username read from
                // preferences above.
                ftpClient.login(userName, password);

                Log.e("LOG_TAG", "Logged in");
                if (ftpClient.isConnected()) {
                    Log.e("isConnected ", "Logged in");
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                    Log.e("LOG_TAG", "Downloading");
                    ftpClient.enterLocalPassiveMode();

                    boolean directory_exists = ftpClient.changeWorkingDirectory(imagePath);

                    // Logs the directory result, the path, the server reply and the login name
                    // together to help diagnose a failed directory change.
                    LogUtils.logE("changeWorkingDirectory::", String.valueOf(directory_exists) + "---" + imagePath + "---" + ftpClient.getReplyString() + "--" + userName);

                    if (directory_exists) {
                        OutputStream output;
                        // Creates or truncates the local target file before any bytes arrive.
                        output = new BufferedOutputStream(new FileOutputStream(MethodSingleton.getInstance().findImagesPath(context, imageName, imageNameWithPath)));
                        // use FileOutputStream to write file
                        InputStream inputStream = ftpClient.retrieveFileStream(imageName);
                        // Same 5000-byte chunked copy as in downloadFtpFiles.
                        byte[] bytesArray = new byte[5000];
                        int bytesRead = -1;
                        while ((bytesRead = inputStream.read(bytesArray)) != -1) {
                            output.write(bytesArray, 0, bytesRead);
                        }

                        // Reads the server's final reply for the transfer; only a positive
                        // completion returns the success string.
                        boolean success = ftpClient.completePendingCommand();
                        if (success) {
                            Log.e("success:  ", "File #2 has been downloaded successfully.");

                            // The local and remote streams are closed here, on the success branch.
                            output.close();
                            inputStream.close();

                            return context.getResources().getString(R.string.error_in_sql_server_success);
                        } else {
                            return context.getResources().getString(R.string.error_in_failed_to_download_image);
                        }
                    } else {
                        Log.e("Faild path:  ", ftpClient.getReplyString());
                        // The directory could not be entered; the reply string logged above shows
                        // the server's reason.
                        return context.getResources().getString(R.string.error_in_failed_to_change_directory);
                    }
                } else {
                    return context.getResources().getString(R.string.error_in_image_server_login);
                }
            } else
                return context.getResources().getString(R.string.error_in_image_server_login);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns the exception message, which may be null, as the result string.
            return e.getMessage();
        }
    }
}
