package com.pelmeno.habronretail.services;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.HttpUrlConnection;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ExpensesAddService extends JobIntentService {


    private static String TAG = ExpensesAddService.class.getSimpleName();

    List<ExpensesDbModel> expensesDbModels;

    Expenses expenses;


    String fileName, expenceid;


    Connection connection;

    PreparedStatement prepareStatement;


    @Override
    protected void onHandleWork(Intent intent) {
        expensesDbModels = new ArrayList<>();
        expenses = new Expenses(this, DbHelper.getInstance(this).getSQLiteDatabase());


        if (!expensesDbModels.isEmpty()) {
            expensesDbModels.clear();
        }
        try {
            if (expenses.isNotEmpty()) {
                expensesDbModels = DbHelper.getInstance(this).selectAllExpenses();
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }

        if (!expensesDbModels.isEmpty()) {

            for (int i = 0; i < expensesDbModels.size(); i++) {

                if (expensesDbModels.get(i).getStatus().equals(ConstantString.ONE) || expensesDbModels.get(i).getStatus().equals(ConstantString.SEVEN)) {
                    try {
                        File file = null;
                        fileName = null;
                        if (expensesDbModels.get(i).getImage() != null) {
                            file = new File(expensesDbModels.get(i).getImage());
                            if (file.isFile()) {
                                fileName = file.getName();
                            }
                        }

                        connection = ConnectionClass.CONN();
                        if (connection != null) {

                            String id = String.valueOf(expensesDbModels.get(i).getId());
                            String tourId = null;
                            if (expensesDbModels.get(i).getTourId() != null) {
                                tourId = expensesDbModels.get(i).getTourId();
                            }
                            String expensesDate = ConstantString.CONSTANT_DATE;
                            if (expensesDbModels.get(i).getExpensesDate() != null) {
                                expensesDate = quoteLiteral(expensesDbModels.get(i).getExpensesDate());
                            } else {
                                expensesDate = ConstantString.CONSTANT_DATE;
                            }
                            String paidTo = null;
                            if (expensesDbModels.get(i).getPaidTo() != null) {
                                paidTo = quoteLiteral(expensesDbModels.get(i).getPaidTo());
                            }
                            String subAccount = null;
                            if (expensesDbModels.get(i).getSubAccount() != null) {
                                subAccount = quoteLiteral(expensesDbModels.get(i).getSubAccount());
                            }
                            String paidBy = null;
                            if (expensesDbModels.get(i).getPaidBy() != null) {
                                paidBy = quoteLiteral(expensesDbModels.get(i).getPaidBy());
                            }
                            String amount = null;
                            if (expensesDbModels.get(i).getAmount() != null) {
                                amount = expensesDbModels.get(i).getAmount();
                            }
                            String quotedFileName = null;
                            if (fileName != null) {
                                quotedFileName = quoteLiteral(fileName);
                            }
                            String narration = null;
                            if (expensesDbModels.get(i).getNarration() != null) {
                                narration = quoteLiteral(expensesDbModels.get(i).getNarration());
                            }
                            String status = null;
                            if (expensesDbModels.get(i).getStatus() != null) {
                                status = expensesDbModels.get(i).getStatus();
                            }

                            String imeiNo = null;
                            if (expensesDbModels.get(i).getImeiNo() != null) {
                                imeiNo = quoteLiteral(expensesDbModels.get(i).getImeiNo());
                            }

                            String customerCode = null;
                            if (expensesDbModels.get(i).getCustomerCode() != null) {
                                customerCode = expensesDbModels.get(i).getCustomerCode();
                            }


                            if (fileName != null) {
                                boolean isUploadImage = HttpUrlConnection.UploadImageOnFTP(file, "/DOCIMG");
                                Log.e(TAG, "isUploadImage Expenses: " + isUploadImage);
                                if (!isUploadImage) {
                                    continue;
                                }
                            }

                            String queryInsertExp = SqlServerQuery.insertExpenses(id, tourId, expensesDate, paidTo, subAccount, paidBy, amount, quotedFileName, narration, status, imeiNo, customerCode, null);

                            Log.e(TAG, "  queryInsertExp : " + queryInsertExp);

                            prepareStatement = connection.prepareStatement(queryInsertExp);
                            prepareStatement.executeUpdate();

                            DbUtils.closePreparedStatement(prepareStatement);
                            if (expensesDbModels.get(i).getStatus().equals(ConstantString.ONE) || expensesDbModels.get(i).getStatus().equals(ConstantString.SEVEN)) {
                                ExpensesDbModel expensesDbModel = new ExpensesDbModel();
                                expensesDbModel.setStatus(ConstantString.TWO);
                                expensesDbModel.setId(expensesDbModels.get(i).getId());
                                expensesDbModel.setTourId(expensesDbModels.get(i).getTourId());
                                expensesDbModel.setExpensesDate(expensesDbModels.get(i).getExpensesDate());
                                expensesDbModel.setPaidBy(expensesDbModels.get(i).getPaidBy());
                                expensesDbModel.setPaidTo(expensesDbModels.get(i).getPaidTo());
                                expensesDbModel.setSubAccount(expensesDbModels.get(i).getSubAccount());
                                expensesDbModel.setNarration(expensesDbModels.get(i).getNarration());
                                expensesDbModel.setAmount(expensesDbModels.get(i).getAmount());
                                expensesDbModel.setImage(expensesDbModels.get(i).getImage());
                                expensesDbModel.setImeiNo(expensesDbModels.get(i).getImeiNo());
                                expensesDbModel.setCustomerCode(expensesDbModels.get(i).getCustomerCode());

                                expenses.update(expensesDbModel);
                            }

                            Log.e(TAG, "expensesDbModel update");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        try {
                            DbUtils.closePreparedStatement(prepareStatement);
                            DbUtils.closeConnection(connection);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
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

    private static String quoteLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

}
