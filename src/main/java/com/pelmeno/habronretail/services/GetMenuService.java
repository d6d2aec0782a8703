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
    String mIMEI = null;
    List<MenuListDbModel> Insertmenulist;

    UserInfo userInfo;
    MenuList menuList;
    GetMenuListener getMenuListener = GetMenuService.this;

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
            menuList = new MenuList(this, DbHelper.getInstance(this).getSQLiteDatabase());
            menuList.deleteAll();
            DbHelper.getInstance(this).createOrUpdateMenuListBulkInsert(Insertmenulist, MenuList.MENU_NUM);
            sendBroadcast(new Intent(ConstantString.MENU_RECEIVE_INTENT).putExtra(ConstantString.MENU, "1"));

        } catch (DAOException e) {
            e.printStackTrace();
            sendBroadcast(new Intent(ConstantString.MENU_RECEIVE_INTENT).putExtra(ConstantString.MENU, "0"));
        }


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        new Thread() {
            @Override
            public void run() {

                while (true) {

                    connection = ConnectionClass.CONN();
                    if (connection == null) {
                        result = getResources().getString(R.string.error_in_sql_server);
                    } else {
                        try {

                            Insertmenulist = new ArrayList<MenuListDbModel>();
                            String query = SqlServerQuery.GetMenuList(mIMEI, userInfo.selectOneField(UserInfo.DATABASE_NAME));
                            preparedStatement = connection.prepareStatement(query);
                            resultSet = preparedStatement.executeQuery();

                            while (resultSet.next()) {

                                MenuListDbModel menuList = new MenuListDbModel();
                                menuList.setMenuNum(resultSet.getString("mo"));
                                menuList.setMenuName(resultSet.getString("ms"));

                                Insertmenulist.add(menuList);
                            }

                            getMenuListener.onGetMenuListener(Insertmenulist);

                            DbUtils.closePreparedStatement(preparedStatement);
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closeConnection(connection);
                            Thread.sleep(150000L);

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

                }

            }
        }.start();


        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
