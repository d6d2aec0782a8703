package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.VendorCodeWiseBillWiseSalesAndStockAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.VendorWiseBillWiseSalesAndStockAdapter;
import com.pelmeno.habronretail.db.models.VendorCodeWiseReportModel;
import com.pelmeno.habronretail.db.models.VendorWiseReportModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Online report (shop's SQL Server database) of sales and stock per vendor over a date range. The screen is the
 * offline one; here the vendors and rows come from SQL Server, the connection switch shows, the online adapters
 * drill down and the way back leads to the online reports.
 */
public class VendorWiseBillWiseSalesAndStockActivity extends VendorWiseBillWiseSalesAndStockOfflineActivity {

    public static ProgressBar materialProgressBarVenderWiseSS;
    /**
     * Handed to the adapters for the bill and barcode drill-downs; empty means every major group.
     */
    String majorGroupCode = "";

    @Override
    public void inIt() {
        super.inIt();
        materialProgressBarVenderWiseSS = materialProgressBarVendor;
        ((Toolbar) findViewById(R.id.toolbar)).setSubtitle("(" + getResources().getString(R.string.action_report) + ")");

        final SwitchCompat switchCat = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCat.setVisibility(View.VISIBLE);
        switchCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(VendorWiseBillWiseSalesAndStockActivity.this, switchCat, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(VendorWiseBillWiseSalesAndStockActivity.this, switchCat);
    }

    @Override
    public void callBack() {
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(VendorWiseBillWiseSalesAndStockActivity.this, OnlineReportsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(VendorWiseBillWiseSalesAndStockActivity.this);
    }

    @Override
    protected RecyclerView.Adapter<?> newVendorAdapter() {
        return new VendorWiseBillWiseSalesAndStockAdapter(VendorWiseBillWiseSalesAndStockActivity.this, editTextVendorWiseFromDate.getText().toString().trim(), editTextVendorWiseToDate.getText().toString().trim(), vendorWiseReportModels, majorGroupCode);
    }

    @Override
    protected RecyclerView.Adapter<?> newVendorCodeAdapter() {
        return new VendorCodeWiseBillWiseSalesAndStockAdapter(VendorWiseBillWiseSalesAndStockActivity.this, editTextVendorWiseFromDate.getText().toString().trim(), editTextVendorWiseToDate.getText().toString().trim(), vendorCodeWiseReportModels, majorGroupCode);
    }

    @Override
    protected LoadVendorNameAsyncTask newLoadVendorNameAsyncTask(Context context) {
        return new LoadVendorNameOnlineAsyncTask(context);
    }

    @Override
    protected ShowVendorReportAsyncTask newShowVendorReportAsyncTask(Context context, String mFrom, String mToDate, String mVendorCode) {
        return new ShowVendorReportOnlineAsyncTask(context, mFrom, mToDate, mVendorCode);
    }

    @Override
    protected String reportTitle() {
        return ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK;
    }

    /**
     * Reads vendor names and codes from the shop's SQL Server database.
     */
    private class LoadVendorNameOnlineAsyncTask extends LoadVendorNameAsyncTask {

        LoadVendorNameOnlineAsyncTask(Context context) {
            super(context);
        }

        @Override
        protected String doInBackground(String... paramVarArgs) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // "All" first, then each vendor name with its code in the map.
                    preparedStatement = connection.prepareStatement(SqlServerQuery.selectFromVendorNameAndVendorCode());
                    resultSet = preparedStatement.executeQuery();
                    vendorNameList.add("All");
                    while (resultSet.next()) {
                        String name = resultSet.getString("VmName") != null ? resultSet.getString("VmName").trim() : "";
                        vendorNameList.add(name);
                        vendorNameHashMap.put(name, resultSet.getString("VmCode") != null ? resultSet.getString("VmCode").trim() : "");
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }
    }

    /**
     * Runs the all-vendor or single-vendor query on the shop's SQL Server database.
     */
    private class ShowVendorReportOnlineAsyncTask extends ShowVendorReportAsyncTask {

        ShowVendorReportOnlineAsyncTask(Context context, String mFrom, String mToDate, String mVendorCode) {
            super(context, mFrom, mToDate, mVendorCode);
            // The dates go to the queries as shown (dd-MM-yyyy).
            this.mFrom = mFrom;
            this.mToDate = mToDate;
        }

        @Override
        protected String doInBackground(String... paramVarArgs) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                    return result;
                }
                // Spinner position 0 runs the all-vendors query into vendorWiseReportModels. Any
                // other position runs the single-vendor query with vendorCode into
                // vendorCodeWiseReportModels. Each list starts with its header row, as the
                // adapters show row 0 as the header.
                if (mPosition == 0) {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.selectVendorWiseBillWiseSalesAndStockAll());
                    preparedStatement.setString(1, mFrom);
                    preparedStatement.setString(2, mToDate);
                    preparedStatement.setString(3, mFrom);
                    preparedStatement.setString(4, mToDate);
                    resultSet = preparedStatement.executeQuery();
                    List<VendorWiseReportModel> models = new ArrayList<>();
                    models.add(vendorRow(new String[]{"Vcd", "VmName", "Purchase", "PurchaseValue", "PurchaseReturn", "PurchaseReturnValue", "SalesQty",
                            "SaleValue", "PurchaseCostOfSoldItems", "ClosingStock", "ClosingStockValue"}));
                    while (resultSet.next()) {
                        models.add(vendorRow(new String[]{text(resultSet, "Vcd"), text(resultSet, "VmName"), text(resultSet, "Purchase"),
                                text(resultSet, "PurchaseValue"), text(resultSet, "PurchaseReturn"), text(resultSet, "PurchaseReturnValue"),
                                text(resultSet, "SalesQty"), text(resultSet, "SaleValue"), text(resultSet, "PurchaseCostOfSoldItems"),
                                text(resultSet, "ClosingStock"), text(resultSet, "ClosingStockValue")}));
                    }
                    vendorWiseReportModels = models;
                } else {
                    query = SqlServerQuery.selectVendorWiseBillWiseSalesAndStock(mFrom, mToDate, mVendorCode, majorGroupCode);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    List<VendorCodeWiseReportModel> models = new ArrayList<>();
                    models.add(billRow(new String[]{"Vcd", "DocType", "DocSr", "DocNo", "TrDt", "Purchase", "PurchaseValue", "PurchaseReturn",
                            "PurchaseReturnValue", "SalesQty", "SaleValue", "PurchaseCostOfSoldItems", "ClosingStock", "ClosingStockValue"}));
                    while (resultSet.next()) {
                        models.add(billRow(new String[]{text(resultSet, "Vcd"), text(resultSet, "DocType"), text(resultSet, "DocSr"),
                                text(resultSet, "DocNo"), resultSet.getString("TrDt") != null ? MethodSingleton.getInstance().dateTimeFormat(resultSet.getString("TrDt").trim()) : "",
                                text(resultSet, "Purchase"), text(resultSet, "PurchaseValue"), text(resultSet, "PurchaseReturn"),
                                text(resultSet, "PurchaseReturnValue"), text(resultSet, "SalesQty"), text(resultSet, "SaleValue"),
                                text(resultSet, "PurchaseCostOfSoldItems"), text(resultSet, "ClosingStock"), text(resultSet, "ClosingStockValue")}));
                    }
                    vendorCodeWiseReportModels = models;
                }
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        private String text(ResultSet resultSet, String column) throws SQLException {
            return resultSet.getString(column) != null ? resultSet.getString(column).trim() : "";
        }

        private VendorWiseReportModel vendorRow(String[] v) {
            VendorWiseReportModel model = new VendorWiseReportModel();
            model.setVcd(v[0]);
            model.setVmName(v[1]);
            model.setPurchase(v[2]);
            model.setPurchaseValue(v[3]);
            model.setPurchaseReturn(v[4]);
            model.setPurchaseReturnValue(v[5]);
            model.setSalesQty(v[6]);
            model.setSaleValue(v[7]);
            model.setPurchaseCorstOfSoldItems(v[8]);
            model.setClosingStock(v[9]);
            model.setClosingStockValue(v[10]);
            return model;
        }

        private VendorCodeWiseReportModel billRow(String[] v) {
            VendorCodeWiseReportModel model = new VendorCodeWiseReportModel();
            model.setVcd(v[0]);
            model.setDocType(v[1]);
            model.setDocSr(v[2]);
            model.setDocNo(v[3]);
            model.setTrDt(v[4]);
            model.setPurchase(v[5]);
            model.setPurchaseValue(v[6]);
            model.setPurchaseReturn(v[7]);
            model.setPurchaseReturnValue(v[8]);
            model.setSalesQty(v[9]);
            model.setSaleValue(v[10]);
            model.setPurchaseCorstOfSoldItems(v[11]);
            model.setClosingStock(v[12]);
            model.setClosingStockValue(v[13]);
            return model;
        }
    }
}
