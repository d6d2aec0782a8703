package com.pelmeno.habronretail.services;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class GetDsrtsTktService extends JobIntentService {
    private static String TAG = GetDsrtsTktService.class.getSimpleName();
    Connection connection;
    ResultSet resultSet;

    PreparedStatement preparedStatement;

    String result = null;

    @Override
    protected void onHandleWork(Intent intent) {
        try {

            connection = ConnectionClass.CONN();
            if (connection != null) {
                String query = SqlServerQuery.GetDSRTS();

                preparedStatement = connection.prepareStatement(query);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    result = resultSet.getString("dsrtS");
                    SharedPreference.getInstance(this).putString(ConstantString.PREF_DSRTS_TKT, result);
                }

                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeResultSet(resultSet);
                DbUtils.closeConnection(connection);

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
