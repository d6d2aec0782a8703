package com.pelmeno.habronretail.services;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.db.models.DeleteProductsModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DeleteProductService extends JobIntentService {
    private static String TAG = DeleteProductService.class.getSimpleName();
    PreparedStatement prepareStatement;


    List<DeleteProductsModel> deleteProductsModels;

    private DeleteProducts deleteProducts;

    Connection connection;

    String headerId;

    @Override
    protected void onHandleWork(Intent intent) {

        deleteProductsModels = new ArrayList<>();
        deleteProducts = new DeleteProducts(this, DbHelper.getInstance(this).getSQLiteDatabase());

        if (!deleteProductsModels.isEmpty()) {
            deleteProductsModels.clear();
        }
        try {
            if (deleteProducts.isNotEmpty()) {
                deleteProductsModels = deleteProducts.selectAll();
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }

        if (!deleteProductsModels.isEmpty()) {
            for (int i = 0; i < deleteProductsModels.size(); i++) {
                try {

                    connection = ConnectionClass.CONN();
                    if (connection != null) {

                        String headerId = deleteProductsModels.get(i).getHeaderId();
                        String imeiNo = deleteProductsModels.get(i).getImeiNo();

                        if (imeiNo == null) {
                            imeiNo = "";
                        } else {
                            imeiNo = deleteProductsModels.get(i).getImeiNo();
                        }
                        String customerCode = ConstantString.CUSTOMER_CODE;
                        String dateTime = deleteProductsModels.get(i).getDateTime();
                        if (dateTime == null) {
                            dateTime = "";
                        } else {
                            dateTime = deleteProductsModels.get(i).getDateTime();
                        }

                        String query = SqlServerQuery.deleteFromHrbnDetails(headerId, imeiNo, customerCode, dateTime);

                        Log.e(TAG, " query Delete : " + query);

                        prepareStatement = connection.prepareStatement(query);
                        prepareStatement.executeUpdate();

                        DbUtils.closePreparedStatement(prepareStatement);
                        DbUtils.closeConnection(connection);

                        this.headerId = deleteProductsModels.get(i).getHeaderId();
                        deleteProducts.deleteByField(DeleteProducts.HEADER_ID, this.headerId);

                        SharedPreference sharedPreference = SharedPreference.getInstance(this);
                        sharedPreference.putString("syncdelete", MethodSingleton.getInstance().dateTime());
                    }
                    stopSelf();
                } catch (SQLException e) {
                    e.printStackTrace();
                    stopSelf();
                } finally {
                    try {
                        DbUtils.closePreparedStatement(prepareStatement);
                        DbUtils.closeConnection(connection);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            }

            stopSelf();

        }
        stopSelf();

    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }


}
