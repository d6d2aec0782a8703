package com.pelmeno.habronretail;

import android.content.Context;

import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.SharedPreference;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * An FTP server (Apache FtpServer) on a free loopback port for tests and the start command, with the users the
 * app's FTP settings name: ConstantString's FTP user (uploads, backups, profile pictures) and the demo company's
 * FTP user of stubs/sqlserver/data (cms fu/fpwd, myins), which registration stores in the FTP preferences, and the
 * fashion app's login that HttpUrlConnection.UploadImageOnFtpSatyamFsahionApp names. Each
 * user's home is the folder given, so an uploaded file lands at home/&lt;ftp path&gt;/&lt;name&gt;. The home holds the folders
 * the app uploads into, as a real server's do (the app makes only the last level of a missing one).
 * point() sets the app's FTP hosts (ConstantString and the "sharePrefFtp" preference) to 127.0.0.1 and
 * ConstantString.PORT to this port.
 */
public class LoopbackFtp {

    public static final String DEMO_USER = "demoftp";
    public static final String DEMO_PASSWORD = "demoftp";

    private final FtpServer server;
    private final int port;
    public final File home;

    private LoopbackFtp(FtpServer server, int port, File home) {
        this.server = server;
        this.port = port;
        this.home = home;
    }

    public static LoopbackFtp start(File home) throws Exception {
        for (String folder : new String[]{ConstantString.FTP_REC_PATH, ConstantString.FTP_FILE_PATH, ConstantString.PROD_IMG_FTP_PATH,
                ConstantString.DOC_IMG_FTP_PATH, ConstantString.HB_MBKP_FTP_PATH, ConstantString.PROD_IMG_SATYAN_FASHION_APP_FTP_PATH}) {
            new File(home, folder).mkdirs();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user(ConstantString.PelmenoFTP_USER_NAME, ConstantString.PelmenoFTP_PASSWORD, home));
        users.save(user(DEMO_USER, DEMO_PASSWORD, home));
        users.save(user("ftp_user", "YOUR_FTP_PASSWORD", home));
        factory.setUserManager(users);
        FtpServer server = factory.createServer();
        server.start();
        return new LoopbackFtp(server, factory.getListener("default").getPort(), home);
    }

    private static BaseUser user(String name, String password, File home) {
        BaseUser user = new BaseUser();
        user.setName(name);
        user.setPassword(password);
        user.setHomeDirectory(home.getAbsolutePath());
        List<Authority> write = Collections.singletonList(new WritePermission());
        user.setAuthorities(write);
        return user;
    }

    public int getPort() {
        return port;
    }

    /** The client connections the server holds open now. */
    public int openConnections() {
        return ((DefaultFtpServer) server).getServerContext().getFtpStatistics().getCurrentConnectionNumber();
    }

    /** Points the app's FTP settings at this server. */
    public void point(Context context) {
        ConstantString.PORT = port;
        ConstantString.PelmenoFTP_DB_IP = "127.0.0.1";
        ConstantString.BACKUP_FTP_IP = "ftp://127.0.0.1";
        ConstantString.PROFILE_BACKUP_FTP_IP = "127.0.0.1";
        ConstantString.FASHION_APP_FTP_IP = "127.0.0.1";
        SharedPreference.getInstance(context).putString(ConstantString.SHARE_PREF_FTP, "127.0.0.1");
    }

    public void stop() {
        server.stop();
    }
}
