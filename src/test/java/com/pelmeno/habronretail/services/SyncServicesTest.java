package com.pelmeno.habronretail.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.pelmeno.habronretail.AppState;
import com.pelmeno.habronretail.LoopbackFtp;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.ComplaintActivity;
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.activity.report.OrderReportActivity;
import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.ComplaintRecordingModel;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.db.transactiondao.FirmData;
import com.pelmeno.habronretail.fragments.MenuFragment;
import com.pelmeno.habronretail.fragments.StarMenuFragment;
import com.pelmeno.habronretail.utils.ConnectionDirectClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RefreshDataAsyncTask;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import sqlserver.TdsServer;

/**
 * The sync services on the stand-ins: the SQL Server stand-in (stubs/sqlserver, demo data S1001 and ClientsMaster)
 * and an FTP server on loopback (LoopbackFtp), the app's settings pointed at 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncServicesTest {

    private Context context;
    private TdsServer sql;
    private LoopbackFtp ftp;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // the signed-in client's local databases, as LoginActivity opens them
        SharedPreference.getInstance(context).putString(ConstantString.SHARE_PREF_CUSTOMER, "1001");
        InitializationDb.initiateDB();
        // the helpers are the process's singletons, so rows of an earlier test are still there
        new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase()).deleteAll();
        new ComplaintRecording(context, DbHelper.getInstance(context).getSQLiteDatabase()).deleteAll();
        new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase()).deleteAll();
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).deleteAll();
        ftp = LoopbackFtp.start(Files.createTempDirectory("ftp").toFile());
        ftp.point(context);
        SharedPreference.getInstance(context).putString(ConstantString.FTP_USER_NAME_PREF, LoopbackFtp.DEMO_USER);
        SharedPreference.getInstance(context).putString(ConstantString.FTP_PASSWORD_PREF, LoopbackFtp.DEMO_PASSWORD);
    }

    @After
    public void tearDown() {
        // SynAllRecordService, GetMenuService, SendBackupService and NotificationService poll from a thread that loops until its service is
        // destroyed, which most tests leave undone; the test's "process" ends here (ThreadDeath is no Exception, so their catch lets it
        // through).
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getClass().getName();
            if (name.startsWith(SynAllRecordService.class.getName()) || name.startsWith(GetMenuService.class.getName())
                    || name.startsWith(SendBackupService.class.getName()) || name.startsWith(NotificationService.class.getName())) {
                t.stop();
            }
        }
        if (sql != null) sql.stop();
        ftp.stop();
    }

    private void startSql(int port) throws Exception {
        sql = TdsServer.start(port, new File("stubs/sqlserver/data"));
        ConstantString.GD_DB_IP = "127.0.0.1:" + sql.getPort();
        SharedPreference.getInstance(context).putString("sharPrefDbIp", "127.0.0.1");
        SharedPreference.getInstance(context).putString("sharPrefDbPort", String.valueOf(sql.getPort()));
        SharedPreference.getInstance(context).putString("dbName", "S1001");
    }

    private static ResultSet query(TdsServer server, String database, String sql) throws Exception {
        return AppState.db(server, database).createStatement().executeQuery(sql);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) Thread.sleep(100);
        assertTrue(done.call());
    }

    private ExpensesDbModel addExpenseOffline(File bill) throws Exception {
        ExpensesDbModel expense = new ExpensesDbModel();
        expense.setExpensesDate(MethodSingleton.getInstance().dateTime());
        expense.setPaidTo("TEA STALL");
        expense.setSubAccount("SHOP EXPENSES");
        expense.setPaidBy("CASH");
        expense.setAmount("120");
        expense.setNarration("Tea for staff");
        expense.setImage(bill == null ? null : bill.getPath());
        expense.setImeiNo("DEMO-DEVICE-1");
        expense.setCustomerCode("1001");
        expense.setStatus(ConstantString.ONE);
        new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase()).create(expense);
        return expense;
    }

    /** As EditExpensesActivity enqueues it: the job system hands the service its work. */
    private void runExpensesAddService() {
        ExpensesAddService service = Robolectric.buildService(ExpensesAddService.class).create().get();
        service.onHandleWork(new Intent());
    }

    @Test
    public void anExpenseAddedOfflineIsSentWithItsBillAndMarkedSynced() throws Exception {
        startSql(0);
        File bill = new File(context.getFilesDir(), "bill_tea.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        addExpenseOffline(bill);

        runExpensesAddService();

        List<ExpensesDbModel> rows = new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase()).selectAll();
        assertEquals(ConstantString.TWO, rows.get(0).getStatus());
        ResultSet sent = query(sql, "S1001", "select Amount, ImageName, Status from HrbnExp where PaidTo = 'TEA STALL'");
        assertTrue(sent.next());
        assertEquals(120, sent.getBigDecimal("Amount").intValue());
        assertEquals("bill_tea.jpg", sent.getString("ImageName"));
        assertEquals(5, new File(ftp.home, "DOCIMG/bill_tea.jpg").length());
    }

    @Test
    public void anExpenseWhoseBillTheFtpServerRefusesStaysUnsyncedAndLeavesNoFtpConnectionOpen() throws Exception {
        startSql(0);
        SharedPreference.getInstance(context).putString(ConstantString.FTP_PASSWORD_PREF, "not-the-password");
        File bill = new File(context.getFilesDir(), "bill_tea.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        addExpenseOffline(bill);

        runExpensesAddService();

        assertEquals(ConstantString.ONE, DbHelper.getInstance(context).selectAllExpenses().get(0).getStatus());
        await(() -> ftp.openConnections() == 0);
    }

    @Test
    public void withTheServerStoppedTheExpenseStaysUnsynced() throws Exception {
        startSql(0);
        sql.stop();
        sql = null;
        // the stopped server's port is free for another listener to take; a port held without listening refuses every connection
        try (Socket held = new Socket()) {
            held.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            SharedPreference.getInstance(context).putString("sharPrefDbPort", String.valueOf(held.getLocalPort()));
            addExpenseOffline(null);

            runExpensesAddService();
        }

        assertEquals(ConstantString.ONE, DbHelper.getInstance(context).selectAllExpenses().get(0).getStatus());
    }

    @Test
    public void aComplaintRecordingIsUploadedToTheFtpServerAndMarkedSynced() throws Exception {
        // ConnectionClassFtp names the SQL Server at the FTP host without a port: SQL Server's own 1433
        startSql(1433);
        // where RecordingService writes it (MethodSingleton.createRecordingPath, Android 10 and later)
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/Recording/");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "rec_7_1.amr"))) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        final ComplaintRecording recordings = new ComplaintRecording(context, DbHelper.getInstance(context).getSQLiteDatabase());
        ComplaintRecordingModel recording = new ComplaintRecordingModel();
        recording.setComplaintId("7");
        recording.setImeino("DEMO-DEVICE-1");
        recording.setRecordingDate(MethodSingleton.getInstance().dateTime());
        recording.setRecordingName("rec_7_1.amr");
        recording.setRecordingstatus("1");
        recording.setRecordCount("1");
        recording.setSyncRecording("0");
        recordings.create(recording);

        // as ComplaintActivity starts it
        Robolectric.buildService(SynAllRecordService.class).create().startCommand(0, 1);

        final File uploaded = new File(ftp.home, "COMPRECORDING/rec_7_1.amr");
        await(() -> "1".equals(recordings.selectAll().get(0).getSyncRecording()));
        assertEquals(6, uploaded.length());
        ResultSet row = query(sql, "ClientsMaster", "select ComplaintId from ComplaintRecording where RecordingName = 'rec_7_1.amr'");
        assertTrue(row.next());
        assertEquals("7", row.getString(1));
    }

    @Test
    public void theComplaintsListOpensAfterAStatusCheckOfComplaintsNotYetRated() throws Exception {
        AppState.reset();
        // ConnectionClassFtp names the SQL Server at the FTP host without a port: SQL Server's own 1433
        startSql(1433);
        signedInAs("TEST-DEVICE-36", "1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent fromHelpTile = new Intent(context, ComplaintActivity.class).putExtra("viewTab", 5);
        ComplaintActivity complaints = Robolectric.buildActivity(ComplaintActivity.class, fromHelpTile).setup().get();
        complaints.findViewById(R.id.floatingActionButtonAddComplaint_Id).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(complaints.getString(R.string.error_enter_Complaint), ShadowToast.getTextOfLatestToast());
        for (String complaint : new String[]{"Stock report is slow", "Bill print skips a line"}) {
            ShadowToast.reset();
            complaints.findViewById(R.id.floatingActionButtonAddComplaint_Id).performClick();
            AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.editText_complaint_id)).setText(complaint);
            add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(complaints.getString(R.string.success_complaint), ShadowToast.getTextOfLatestToast());
        }

        // as the complaints screen starts it
        Robolectric.buildIntentService(CheckComplaintStatusService.class).create().handleIntent();
        RecyclerView list = Robolectric.buildActivity(ComplaintActivity.class, fromHelpTile).setup().get().findViewById(R.id.recyclerViewComplaint_Id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(0f, ((RatingBar) list.getChildAt(0).findViewById(R.id.complaintRating)).getRating(), 0f);
        ResultSet rated = query(sql, "ClientsMaster", "select count(*) from ComplaintBox where Imeino = 'TEST-DEVICE-36' and ratting = 0");
        rated.next();
        assertEquals(2, rated.getInt(1));
    }

    @Test
    public void aComplaintAddedAfterACancelledFormGoesWithoutItsPhoto() throws Exception {
        AppState.reset();
        startSql(1433);
        signedInAs("TEST-DEVICE-37", "1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ComplaintActivity complaints = Robolectric.buildActivity(ComplaintActivity.class,
                new Intent(context, ComplaintActivity.class).putExtra("viewTab", 5)).setup().get();
        File photo = new File(context.getFilesDir(), "shelf.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        complaints.findViewById(R.id.floatingActionButtonAddComplaint_Id).performClick();
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.imageViewCamera_Id).performLongClick();
        // the gallery's answer, then the picture is compressed under its progress dialog
        shadowOf(complaints).receiveResult(shadowOf(complaints).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> { shadowOf(Looper.getMainLooper()).idle(); return !ShadowDialog.getLatestDialog().isShowing(); });
        cancelled.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        ShadowToast.reset();
        complaints.findViewById(R.id.floatingActionButtonAddComplaint_Id).performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.editText_complaint_id)).setText("Stock report is slow");
        add.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> { shadowOf(Looper.getMainLooper()).idle(); return ShadowToast.getTextOfLatestToast() != null; });
        assertEquals(complaints.getString(R.string.success_complaint), ShadowToast.getTextOfLatestToast());
        ResultSet sent = query(sql, "ClientsMaster", "select imageName from ComplaintBox where Imeino = 'TEST-DEVICE-37'");
        assertTrue(sent.next());
        assertNull(sent.getString(1));
    }

    private void signedInAs(String imei, String clientCode) {
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei(imei);
        user.setDataBaseName(clientCode);
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
    }

    /** The login's master refresh, then the order report's twice, a vendor added on the server in between: every vendor kept. */
    @Test
    public void masterRefreshesInARowKeepEveryVendorAndAddTheNewOne() throws Exception {
        startSql(0);
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("DEMO-DEVICE-1");
        user.setDataBaseName("1001");
        user.setCsi("127.0.0.1"); // the shop's internet address (cms csi): the stand-in
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
        new Vendor(context, DbHelper.getInstance(context).getSQLiteDatabase()).deleteAll();
        final String[] done = new String[1];
        new RefreshDataAsyncTask(context, result -> done[0] = result).execute(); // as LoginActivity runs it
        await(() -> { shadowOf(Looper.getMainLooper()).idle(); return done[0] != null; });
        try (Connection c = AppState.db(sql, "S1001")) {
            c.createStatement().executeUpdate("insert into MStvend (VmCode, VmName, custcode) values ('103', 'GAMMA SILKS', '1001')");
        }
        for (int i = 0; i < 2; i++) {
            OrderReportActivity report = Robolectric.buildActivity(OrderReportActivity.class).setup().get();
            ShadowToast.reset();
            shadowOf(report).clickMenuItem(R.id.action_refresh_data);
            await(() -> { shadowOf(Looper.getMainLooper()).idle(); return ShadowToast.getTextOfLatestToast() != null; });
            assertEquals(report.getString(R.string.message_data_refreshed), ShadowToast.getTextOfLatestToast());
        }
        OrderReportActivity report = Robolectric.buildActivity(OrderReportActivity.class).setup().get();
        ListAdapter vendors = ((AutoCompleteTextView) report.findViewById(R.id.autoCompleteTextViewVendor_Id)).getAdapter();
        assertEquals(3, vendors.getCount());
        assertEquals("ALPHA TEXTILES BETA FABRICS GAMMA SILKS", vendors.getItem(0) + " " + vendors.getItem(1) + " " + vendors.getItem(2));
    }

    @Test
    public void theMenuDownloadFillsTheLocalMenuTable() throws Exception {
        startSql(0);
        signedInAs("DEMO-DEVICE-1", "1001");
        final MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());

        // as ChangeInfActivity starts it
        Robolectric.buildService(GetMenuService.class).create().startCommand(0, 1);

        await(() -> menuList.selectAll().size() == 33);
        List<MenuListDbModel> menus = menuList.selectAll();
        assertEquals("1", menus.get(0).getMenuNum());
        assertEquals("Expenses", menus.get(0).getMenuName());
        // the main menu then shows every tile of the device (32) and its shortcuts (5)
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int tiles = 0;
        for (Fragment page : menu.getSupportFragmentManager().getFragments()) {
            if (page instanceof MenuFragment || page instanceof StarMenuFragment) tiles += ((RecyclerView) page.getView().findViewById(R.id.recyclerViewMenu_Id)).getAdapter().getItemCount();
        }
        assertEquals(32 + 5, tiles);
    }

    /** With the server down, the menu download waits before its next pass: the server back a second later is not asked at once. */
    @Test
    public void withTheServerDownTheMenuDownloadWaitsBeforeItsNextPass() throws Exception {
        startSql(0);
        int port = sql.getPort();
        sql.stop();
        signedInAs("DEMO-DEVICE-1", "1001");
        final MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        Robolectric.buildService(GetMenuService.class).create().startCommand(0, 1);
        Thread.sleep(1000);
        startSql(port);
        Thread.sleep(3000);
        assertEquals(0, menuList.selectAll().size());
    }

    /** A client whose database has no menu table yet: the failed query is not repeated at once, so a table made a second later is not read yet. */
    @Test
    public void aFailedMenuQueryWaitsBeforeItsNextPass() throws Exception {
        startSql(0);
        signedInAs("DEMO-DEVICE-1", "1002");
        final MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        Robolectric.buildService(GetMenuService.class).create().startCommand(0, 1);
        Thread.sleep(1000);
        try (Connection c = AppState.db(sql, "S1002")) {
            c.createStatement().executeUpdate("create table AppMenu (imeino varchar(50), CLC varchar(20), mo int, ms varchar(50))");
            c.createStatement().executeUpdate("insert into AppMenu values ('DEMO-DEVICE-1', '1002', 1, 'Expenses')");
        }
        Thread.sleep(3000);
        assertEquals(0, menuList.selectAll().size());
    }

    /** The menu service stopped (as ChangeInfActivity stops it) ends its thread; started again, it downloads the menu again. */
    @Test
    public void theMenuDownloadEndsWhenItsServiceIsStoppedAndRunsAgainWhenStartedAgain() throws Exception {
        startSql(0);
        signedInAs("DEMO-DEVICE-1", "1001");
        final MenuList menuList = new MenuList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        ServiceController<GetMenuService> service = Robolectric.buildService(GetMenuService.class).create().startCommand(0, 1);
        await(() -> menuList.selectAll().size() == 33);

        service.destroy();
        await(() -> {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getClass().getName().startsWith(GetMenuService.class.getName()) && t.isAlive()) return false;
            }
            return true;
        });
        menuList.deleteAll();
        Robolectric.buildService(GetMenuService.class).create().startCommand(0, 1);
        await(() -> menuList.selectAll().size() == 33);
    }

    private static int pendingBackups(TdsServer server) throws Exception {
        ResultSet pending = query(server, "ClientsMaster", "select count(*) from SyncBackup where Status = 0");
        pending.next();
        return pending.getInt(1);
    }

    /** The master server asks this device for a backup, and the service is started as MenuActivity starts it. */
    private void requestBackupAndStartTheService() throws Exception {
        // the backup copies the database files of this app's data folder, so its helpers open them there
        AppState.reset();
        startSql(0);
        signedInAs("DEMO-DEVICE-1", "1001");
        Connection master = AppState.db(sql, "ClientsMaster");
        master.createStatement().executeUpdate("insert into SyncBackup (CLC, Imeino, Status) values ('1001', 'DEMO-DEVICE-1', 0)");
        // the backup is zipped on the device's shared storage, as a device with its storage mounted has it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Robolectric.buildService(SendBackupService.class).create().startCommand(0, 1);
    }

    @Test
    public void aRequestedBackupOfTheLocalDatabaseReachesTheFtpServer() throws Exception {
        requestBackupAndStartTheService();

        await(() -> pendingBackups(sql) == 0);
        File[] uploaded = new File(ftp.home, "HBMBKP").listFiles();
        assertEquals(1, uploaded.length);
        assertTrue(uploaded[0].getName().startsWith("1001_DEMO-DEVICE-1_"));
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(uploaded[0])) {
            zip.stream().forEach(e -> entries.add(e.getName()));
        }
        assertTrue(entries.toString(), entries.contains(UserInfoDbHelper.DATABASE_NAME));
    }

    @Test
    public void withTheFtpServerStoppedTheBackupRequestStaysPending() throws Exception {
        ftp.stop();
        requestBackupAndStartTheService();

        // the pass records its backup (a second row) before the upload and deletes the local copy after it
        final File localCopy = new File(Environment.getExternalStorageDirectory(), "HrbnRetail/BackUp");
        await(() -> {
            ResultSet rows = query(sql, "ClientsMaster", "select count(*) from SyncBackup");
            return rows.next() && rows.getInt(1) == 2 && !localCopy.exists();
        });
        assertEquals(2, pendingBackups(sql));
    }

    @Test
    public void aLocationFixIsSentToTheMasterServerAsTheUsersLastSeenPlace() throws Exception {
        startSql(0);
        signedInAs("DEMO-DEVICE-1", "1001");
        // as MenuActivity starts it: the service asks Play services' fused provider for updates
        FusedLocationService service = Robolectric.buildService(FusedLocationService.class).create().startCommand(0, 1).get();

        // Robolectric has no Google Play services, so the fused provider never calls back; the fix it would
        // deliver is handed to the callback the service made for it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        Field callback = FusedLocationService.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        ((LocationCallback) callback.get(service)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));

        await(() -> {
            ResultSet row = query(sql, "ClientsMaster", "select lat, lon from LCD where UserImeino = 'DEMO-DEVICE-1'");
            return row.next() && "18.5204".equals(row.getString("lat")) && "73.8567".equals(row.getString("lon"));
        });
    }

    /** A notice the server holds for this device (mynoti, stat 0) is put on screen once and marked read (stat 1). */
    @Test
    public void aNoticeOfTheServerIsShownOnceAndMarkedRead() throws Exception {
        AppState.reset();
        startSql(0);
        signedInAs("TEST-DEVICE-N", "1001");
        Connection master = AppState.db(sql, "ClientsMaster");
        master.createStatement().executeUpdate("insert into mynoti (cc, imeiNo, n, act, stat) values ('1001', 'TEST-DEVICE-N', 'Stock count at 5 pm', '"
                + MenuActivity.class.getName() + "', 0)");
        // the host's media player knows the app's notification tone
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.add),
                new ShadowMediaPlayer.MediaInfo());

        // the main menu starts the service; it is run as the system runs a started service
        Robolectric.buildActivity(MenuActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedService();
        while (!NotificationService.class.getName().equals(started.getComponent().getClassName())) started = app.getNextStartedService();
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        await(() -> {
            ResultSet row = query(sql, "ClientsMaster", "select stat from mynoti where imeiNo = 'TEST-DEVICE-N' and notiReceivedDt is not null");
            return row.next() && row.getInt(1) == 1;
        });
        Intent shown = app.getNextStartedService();
        assertEquals(NotificationOnScreenService.class.getName(), shown.getComponent().getClassName());
        assertEquals("Stock count at 5 pm", shown.getStringExtra(ConstantString.INTENT_NOTIFY_MESSAGE_KEY));
        assertEquals(null, app.getNextStartedService());
    }

    /** The FTP server down at the first run: the expense waits, and the next run sends it with its bill. */
    @Test
    public void anExpenseWhoseBillCouldNotBeUploadedIsSentWithItOnTheNextRun() throws Exception {
        startSql(0);
        File bill = new File(context.getFilesDir(), "bill_auto.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, 6, 7});
        }
        addExpenseOffline(bill);
        File home = ftp.home;
        ftp.stop();

        runExpensesAddService();

        assertEquals(ConstantString.ONE, new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase()).selectAll().get(0).getStatus());
        ftp = LoopbackFtp.start(home);
        ftp.point(context);

        runExpensesAddService();

        assertEquals(ConstantString.TWO, new Expenses(context, DbHelper.getInstance(context).getSQLiteDatabase()).selectAll().get(0).getStatus());
        ResultSet sent = query(sql, "S1001", "select count(*), max(ImageName) from HrbnExp where PaidTo = 'TEA STALL'");
        assertTrue(sent.next());
        assertEquals(1, sent.getInt(1));
        assertEquals("bill_auto.jpg", sent.getString(2));
        assertEquals(6, new File(home, "DOCIMG/bill_auto.jpg").length());
    }

    /** A complaint rated with feedback, then handled on the server: the status check brings the new status and keeps the feedback. */
    @Test
    public void aRatedComplaintKeepsItsFeedbackWhenTheStatusCheckBringsItsNewStatus() throws Exception {
        AppState.reset();
        // ConnectionClassFtp names the SQL Server at the FTP host without a port: SQL Server's own 1433
        startSql(1433);
        signedInAs("TEST-DEVICE-37", "1001");
        Connection master = AppState.db(sql, "ClientsMaster");
        master.createStatement().executeUpdate("insert into ComplaintBox (Imeino, Complaint, status, handleBy, feedback, userComment, ratting)"
                + " values ('TEST-DEVICE-37', 'Stock report is slow', 2, 'Support', 'Good work with this person', 'Fixed the same day', 4)");
        ResultSet id = master.createStatement().executeQuery("select ComplaintId from ComplaintBox where Imeino = 'TEST-DEVICE-37'");
        id.next();
        // the phone's copy: rated and commented (as ComplaintAdapter stores it once the server took the rating), still in process
        ComplaintDbModel complaint = new ComplaintDbModel();
        complaint.setComplaintId(id.getString(1));
        complaint.setImeino("TEST-DEVICE-37");
        complaint.setComplaint("Stock report is slow");
        complaint.setStatus("1");
        complaint.setFeedback("Good work with this person");
        complaint.setUserComment("Fixed the same day");
        complaint.setRatting("4");
        new ComplaintList(context, DbHelper.getInstance(context).getSQLiteDatabase()).create(complaint);

        Robolectric.buildIntentService(CheckComplaintStatusService.class).create().handleIntent();

        ComplaintDbModel checked = DbHelper.getInstance(context).GetAllComplaintsFromSqlite(" ").get(0);
        assertEquals("2 Support 4", checked.getStatus() + " " + checked.getHandleBy() + " " + checked.getRatting());
        assertEquals("Good work with this person", checked.getFeedback());
        assertEquals("Fixed the same day", checked.getUserComment());
    }

    /** A device the master lists but the shop does not (no LCD row in S1001: DEMO-DEVICE-2) has its local data wiped, its wish list too. */
    @Test
    public void aDeviceTheShopDoesNotListHasItsLocalDataAndWishListWiped() throws Exception {
        startSql(0);
        signedInAs("DEMO-DEVICE-2", "1001");
        WishList wishList = new WishList(context, DbHelper.getInstance(context).getSQLiteDatabase());
        WishListDbModel wish = new WishListDbModel();
        wish.setBarcodeNo("B1002");
        wish.setItemName("SHIRT");
        wishList.create(wish);
        try {
            Robolectric.buildService(CheckRegistrationService.class).create().get().onHandleIntent(new Intent());
            assertTrue(new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).selectAll().isEmpty());
            assertTrue(wishList.selectAll().isEmpty());
        } finally {
            AppState.reset(); // the wipe deleted the app's files under the open helpers
        }
    }

    /** Two master refreshes in a row (the login's, then the refresh tile's): the masters fetched only above their highest code stay, the firm is stored. */
    @Test
    public void aSecondMasterRefreshKeepsTheBrandsAndStoresTheFirm() throws Exception {
        startSql(0);
        UserInfoDbModel user = new UserInfoDbModel();
        user.setImei("DEMO-DEVICE-1");
        user.setDataBaseName("1001");
        user.setCsi("127.0.0.1"); // the shop's internet address (cms csi): the stand-in
        new UserInfo(context, UserInfoDbHelper.getInstance(context).getSQLiteDatabase()).create(user);
        Brand brands = new Brand(context, DbHelper.getInstance(context).getSQLiteDatabase());
        brands.deleteAll();
        FirmData firms = new FirmData(context, TransactionDbHelper.getInstance(context).getSQLiteDatabase());
        firms.deleteAll();
        for (int i = 0; i < 2; i++) {
            final String[] done = new String[1];
            new RefreshDataAsyncTask(context, result -> done[0] = result).execute();
            await(() -> { shadowOf(Looper.getMainLooper()).idle(); return done[0] != null; });
            assertEquals(context.getString(R.string.error_in_sql_server_success), done[0]);
        }
        assertEquals(2, brands.selectAll().size()); // ALPHA and BETA of S1001
        assertEquals("DEMO GARMENTS", TransactionDbHelper.getInstance(context).getFirmList(FirmData.TABLE_NAME).get(0).getFname());
    }

    /** The server down at the first pass of the backup, notice and recording polls, back a second later: none of them asks it at once. */
    @Test
    public void withTheServerDownThePollingServicesWaitBeforeTheirNextPass() throws Exception {
        AppState.reset();
        // ConnectionClassFtp names the SQL Server at the FTP host without a port: SQL Server's own 1433
        startSql(1433);
        sql.stop();
        signedInAs("DEMO-DEVICE-1", "1001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.add),
                new ShadowMediaPlayer.MediaInfo());
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/Recording/");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "rec_7_1.amr"))) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        ComplaintRecording recordings = new ComplaintRecording(context, DbHelper.getInstance(context).getSQLiteDatabase());
        ComplaintRecordingModel recording = new ComplaintRecordingModel();
        recording.setComplaintId("7");
        recording.setRecordingName("rec_7_1.amr");
        recording.setSyncRecording("0");
        recordings.create(recording);
        Robolectric.buildService(SendBackupService.class).create().startCommand(0, 1);
        Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        Robolectric.buildService(SynAllRecordService.class).create().startCommand(0, 1);
        Thread.sleep(1000);

        startSql(1433);
        Connection master = AppState.db(sql, "ClientsMaster");
        master.createStatement().executeUpdate("insert into SyncBackup (CLC, Imeino, Status) values ('1001', 'DEMO-DEVICE-1', 0)");
        master.createStatement().executeUpdate("insert into mynoti (cc, imeiNo, n, act, stat) values ('1001', 'DEMO-DEVICE-1', 'Stock count at 5 pm', '"
                + MenuActivity.class.getName() + "', 0)");
        Thread.sleep(3000);
        ResultSet rows = query(sql, "ClientsMaster", "select (select count(*) from SyncBackup), (select max(stat) from mynoti)");
        rows.next();
        assertEquals("backups 1, notice 0, recording 0", "backups " + rows.getInt(1) + ", notice " + rows.getInt(2)
                + ", recording " + recordings.selectAll().get(0).getSyncRecording());
    }

    /** A direct connection asked before any server address is stored waits for one; meanwhile a call that names its server is not held up. */
    @Test
    public void aDirectConnectionWaitingForTheServerAddressHoldsUpNoOtherCall() throws Exception {
        startSql(0);
        SharedPreference.getInstance(context).putString("sharPrefDbIp", "");
        final String port = String.valueOf(sql.getPort());
        ExecutorService calls = Executors.newFixedThreadPool(2);
        Future<Connection> waiting = calls.submit(() -> ConnectionDirectClass.CONN("", "S1001", ConstantString.DB_USER_NAME, ConstantString.DB_PASSWORD, port));
        Thread.sleep(500);
        Connection other = calls.submit(() -> ConnectionDirectClass.CONN("127.0.0.1", "ClientsMaster", ConstantString.DB_USER_NAME, ConstantString.DB_PASSWORD, port))
                .get(5, TimeUnit.SECONDS);
        assertEquals("ClientsMaster", other.getCatalog());
        SharedPreference.getInstance(context).putString("sharPrefDbIp", "127.0.0.1");
        assertEquals("S1001", waiting.get(15, TimeUnit.SECONDS).getCatalog());
        calls.shutdownNow();
    }

    /** Recordings of complaints 8 and 9 waiting, the recording sync started twice, as the complaints screen starts it on opening and again after
     * a complaint is added: each recording is uploaded once. */
    @Test
    public void recordingsAreUploadedOnceWhenTheirSyncIsStartedTwice() throws Exception {
        // ConnectionClassFtp names the SQL Server at the FTP host without a port: SQL Server's own 1433
        startSql(1433);
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/HrbnRetail/Recording/");
        dir.mkdirs();
        final ComplaintRecording recordings = new ComplaintRecording(context, DbHelper.getInstance(context).getSQLiteDatabase());
        for (String complaint : new String[]{"8", "9"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "rec_" + complaint + "_1.amr"))) {
                out.write("#!AMR\n".getBytes("US-ASCII"));
            }
            ComplaintRecordingModel recording = new ComplaintRecordingModel();
            recording.setComplaintId(complaint);
            recording.setImeino("DEMO-DEVICE-1");
            recording.setRecordingDate(MethodSingleton.getInstance().dateTime());
            recording.setRecordingName("rec_" + complaint + "_1.amr");
            recording.setRecordingstatus("1");
            recording.setRecordCount("1");
            recording.setSyncRecording("0");
            recordings.create(recording);
        }

        ServiceController<SynAllRecordService> service = Robolectric.buildService(SynAllRecordService.class).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);

        await(() -> recordings.findAllByField(ComplaintRecording.RECORDING_SYNC, "1", null).size() == 2);
        Thread.sleep(2000); // time for any other pass to finish its uploads
        ResultSet row = query(sql, "ClientsMaster", "select count(*) from ComplaintRecording where RecordingName in ('rec_8_1.amr', 'rec_9_1.amr')");
        row.next();
        assertEquals(2, row.getInt(1));
    }
}
