package com.pelmeno.habronretail.services;

import android.app.IntentService;
import android.content.Intent;

import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetCurrentDateService extends IntentService {
    public static String TAG = GetCurrentDateService.class.getSimpleName();
    Connection connection;

    PreparedStatement preparedStatement;

    ResultSet resultSet;


    public GetCurrentDateService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {

            connection = ConnectionClassGd.CONN();
            if (connection != null) {
                String query = "select GETDATE() as dt";

                preparedStatement = connection.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();

                while (resultSet.next()) {
                    SharedPreference sharedPreference = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext());
                    sharedPreference.putString(ConstantString.SHARE_PREF_GET_CURRENT_DATE, resultSet.getString("dt"));
                }

                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeResultSet(resultSet);

            }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }
}
