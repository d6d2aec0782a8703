/*
 * Uploads a local file to an FTP folder and lists the file names in an FTP folder, both through an
 * Apache Commons Net FTPClient. UploadImageOnFTP fills in the configured server and credentials
 * and calls UploadFileOnFTP. That method connects, checks the greeting reply, logs in, sets binary
 * stream transfer in passive mode, makes the folder when CWD answers 550, enters it and stores the
 * file under its own name. Each method catches every exception and disconnects in its finally
 * block, so callers see failure only as false or an empty array.
 */
package com.pelmeno.habronretail.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpFileUploadUtils {

    /**
     * Uses the server address, user name and password from ConstantString, so callers pass only
     * the local file and the remote folder.
     */
    public static boolean UploadImageOnFTP(File file, String ftpPath) {
        return UploadFileOnFTP(ConstantString.PelmenoFTP_DB_IP, ConstantString.PelmenoFTP_USER_NAME,
                ConstantString.PelmenoFTP_PASSWORD, file, ftpPath);
    }

    // Stores the file in the FTP folder (made when missing) of the given server; true once the server took it.
    public static boolean UploadFileOnFTP(String server, String user, String password, File file, String ftpPath) {
        FTPClient ftp = new FTPClient();
        InputStream fileInputStream = null;
        try {
            // Connects on ConstantString.PORT rather than the FTP default port.
            ftp.connect(server, ConstantString.PORT);
            LogUtils.logE("LOG_TAG", "Connected. Reply: " + ftp.getReplyString());
            if (ftp.isConnected()) {
                LogUtils.logE("isConnected ", "Yes");
                // The reply code here is the server's greeting; anything outside 2xx means the
                // server refused the session, so the method stops before sending credentials.
                if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
                    ftp.disconnect();
                    return false;
                }
                // A rejected login returns false at once; the finally block still closes the open
                // connection.
                if (!ftp.login(user, password)) {
                    return false;
                }
                Log.e("LOG_TAG", "Logged in");
                if (ftp.isConnected()) {
                    LogUtils.logE("isConnected ", "Logged in");
                    // Binary type keeps image bytes unchanged, whereas ASCII type would rewrite
                    // line endings during the transfer.
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                    ftp.setFileTransferMode(FTP.STREAM_TRANSFER_MODE);

                    LogUtils.logE("LOG_TAG", "Downloading");
                    // Passive mode makes the client open the data connection, and it must be set
                    // before storeFile starts the transfer.
                    ftp.enterLocalPassiveMode();

                    // Create the remote directory when it does not exist yet
                    int gettingDir = ftp.cwd(ftpPath);
                    // Only a 550 reply to CWD leads to MKD; any other failing reply skips
                    // creation, and the changeWorkingDirectory below then decides whether the
                    // upload goes ahead.
                    if (gettingDir == FTPReply.FILE_UNAVAILABLE) {
                        ftp.makeDirectory(ftpPath);
                    } else if (ftp.cwd(ftpPath) == FTPReply.FILE_ACTION_OK) {
                        LogUtils.logE("ftpPath ", "Exits ");
                    }
                    if (ftp.changeWorkingDirectory(ftpPath)) {
                        fileInputStream = new FileInputStream(file);
                        LogUtils.logE("PATH", "Downloading: " + file);

                        // The remote name is the local file's base name, so a file at /x/y/a.jpg
                        // is stored as a.jpg inside ftpPath.
                        boolean isFileUpload = ftp.storeFile(file.getName(), fileInputStream);
                        LogUtils.logE("isFileUpload", String.valueOf(isFileUpload));
                        LogUtils.logE(" " + "ftp" + ".getReplyString(): ", ftp.getReplyString());

                        // Only a successful store returns true; when storeFile reports false,
                        // control falls through to the final false return.
                        if (isFileUpload) {
                            ftp.logout();
                            fileInputStream.close();
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logE(" image uplode  ", e.toString() + "");
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ignored) {
                }
            }
        }

        // Reached after any failed step or caught exception: a bad greeting, a failed login, a
        // folder that can't be entered, or a rejected store.
        return false;
    }

    // The names of the files in an FTP folder (none when the folder is missing or the server does not answer).
    public static String[] ListFilesOnFTP(String ftpPath) {
        // Uses the same ConstantString server, port and credentials as UploadImageOnFTP.
        FTPClient ftp = new FTPClient();
        try {
            ftp.connect(ConstantString.PelmenoFTP_DB_IP, ConstantString.PORT);
            ftp.login(ConstantString.PelmenoFTP_USER_NAME, ConstantString.PelmenoFTP_PASSWORD);
            ftp.enterLocalPassiveMode();
            // names stays null when the folder can't be entered or when listNames gives nothing
            // back.
            String[] names = ftp.changeWorkingDirectory(ftpPath) ? ftp.listNames() : null;
            ftp.logout();
            ftp.disconnect();
            if (names != null) {
                return names;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException ignored) {
                }
            }
        }
        // An empty array rather than null lets callers loop over the result without a null check.
        return new String[0];
    }
}
