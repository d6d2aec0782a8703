/*
 * Keeps a local menu list in step with a remote SQL database by polling on a background thread.
 * onStartCommand starts one worker thread. On each pass it queries menu rows for the device IMEI
 * and for the database name stored in UserInfo, collects them as MenuListDbModel objects and
 * passes them to onGetMenuListener. That callback is this service itself: it empties the local
 * MenuList table, bulk inserts the new list and broadcasts MENU_RECEIVE_INTENT. The worker loops
 * until onDestroy clears running and interrupts it.
 */
package com.pelmeno.habronretail.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.interfaceclass.GetMenuListener;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GetMenuService extends Service implements GetMenuListener {


    private static String TAG = GetMenuService.class.getSimpleName();
    Connection connection;
    ResultSet resultSet = null;
    PreparedStatement preparedStatement = null;
    String result = null;
    /**
     * Read once in onCreate; if that read fails it stays null for every later query.
     */
    String mIMEI = null;
    List<MenuListDbModel> Insertmenulist;

    UserInfo userInfo;
    MenuList menuList;
    /**
     * Points at the service itself, so each pass's list reaches onGetMenuListener directly on the
     * worker thread.
     */
    GetMenuListener getMenuListener = GetMenuService.this;

    Thread thread;
    /**
     * volatile so the worker thread sees the write made in onDestroy; it is checked only at the
     * top of each pass.
     */
    volatile boolean running = true;

    @Override
    public void onCreate() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            mIMEI = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        super.onCreate();
    }

    @Override
    public void onGetMenuListener(List<MenuListDbModel> insertmenulist) {

        Insertmenulist = insertmenulist;
        try {
            // Runs on the worker thread. The delete comes before the insert, so the table holds
            // only the rows from this pass.
            menuList = new MenuList(this, DbHelper.getInstance(this).getSQLiteDatabase());
            menuList.deleteAll();
            DbHelper.getInstance(this).createOrUpdateMenuListBulkInsert(Insertmenulist, MenuList.MENU_NUM);
            // Receivers tell success from failure by the MENU extra: "1" here, "0" in the catch
            // below.
            sendBroadcast(new Intent(ConstantString.MENU_RECEIVE_INTENT).putExtra(ConstantString.MENU, "1"));

        } catch (DAOException e) {
            e.printStackTrace();
            sendBroadcast(new Intent(ConstantString.MENU_RECEIVE_INTENT).putExtra(ConstantString.MENU, "0"));
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Only one menu thread runs; a further start wakes it for a pass now.
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            return START_NOT_STICKY;
        }
        thread = new Thread() {
            @Override
            public void run() {

                while (running) {

                    connection = ConnectionClass.CONN();
                    if (connection == null) {
                        // Without a connection the pass only records the error text and goes
                        // straight to the sleep.
                        result = getResources().getString(R.string.error_in_sql_server);
                    } else {
                        try {

                            // A fresh list for each pass, so rows from an earlier pass never carry
                            // over.
                            Insertmenulist = new ArrayList<MenuListDbModel>();
                            // The database name is read from UserInfo on every pass, while the
                            // IMEI is the one read in onCreate. Columns mo and ms become the menu
                            // number and name.
                            String query = SqlServerQuery.GetMenuList(mIMEI, userInfo.selectOneField(UserInfo.DATABASE_NAME));
                            preparedStatement = connection.prepareStatement(query);
                            resultSet = preparedStatement.executeQuery();

                            while (resultSet.next()) {

                                MenuListDbModel menuList = new MenuListDbModel();
                                menuList.setMenuNum(resultSet.getString("mo"));
                                menuList.setMenuName(resultSet.getString("ms"));

                                Insertmenulist.add(menuList);
                            }

                            // Called even when the query returns no rows, in which case the local
                            // table is still emptied.
                            getMenuListener.onGetMenuListener(Insertmenulist);

                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connection);

                        } catch (Exception e) {
                            e.printStackTrace();


                        } finally {

                            try {
                                DbUtils.closePreparedStatement(preparedStatement);
                                DbUtils.closeResultSet(resultSet);
                                DbUtils.closeConnection(connection);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Every pass waits 150 seconds before the next, a pass without a connection or with an error too.
                    try {
                        Thread.sleep(150000L);
                    } catch (InterruptedException e) {
                        // An interrupt from onStartCommand ends the wait early so the next pass
                        // starts at once. When the interrupt comes from onDestroy, running is
                        // already false and the loop ends instead.
                        e.printStackTrace();
                    }

                }

            }
        };
        thread.start();


        // If the process is killed, the system does not recreate the service, so polling resumes
        // only after a new start.
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        // Cleared before the interrupt so the woken worker sees false and leaves the loop after
        // its current pass.
        running = false;
        if (thread != null) {
            thread.interrupt();
        }
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
