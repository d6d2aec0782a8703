package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.DateSummaryReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SaleReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SalesRegisterFirstPageMonthSummaryAdapter;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.db.models.SalesRegisterFirstPageMonthSummaryModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Online sale report on the shop's SQL Server database: bill-wise detail, date summary, or the
 * sales register's month summary (a month opens its date-wise second page). Long-pressing a bill
 * opens its invoice, which comes back here with the report it was given. The screen itself is the
 * offline sale report's; only where the rows come from, the month list and the way back differ.
 */
public class SaleReportActivity extends SaleOfflineReportActivity {

    SalesRegisterFirstPageMonthSummaryAdapter salesRegisterFirstPageMonthSummaryAdapter;
    List<SalesRegisterFirstPageMonthSummaryModel> salesRegisterFirstPageMonthSummaryModels;
    int ViewTab = 2;

    @Override
    public void inIt() {
        // Passed to every SaleReportAdapter made here, so the invoice screen comes back to this one.
        intentSaleReport = true;
        super.inIt();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle("(" + getResources().getString(R.string.action_report) + ")");

        salesRegisterFirstPageMonthSummaryModels = new ArrayList<>();
        salesRegisterFirstPageMonthSummaryAdapter = new SalesRegisterFirstPageMonthSummaryAdapter(this, salesRegisterFirstPageMonthSummaryModels);

        final SwitchCompat switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setVisibility(View.VISIBLE);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(SaleReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(SaleReportActivity.this, switchCompatCheckConnection);
    }

    /**
     * The menu opens this screen with its tab; only an invoice coming back brings a report.
     */
    @Override
    protected boolean hasReportExtras() {
        return super.hasReportExtras() && getIntent().getExtras().containsKey(ConstantString.TODAY_ARRAY);
    }

    @Override
    public void callBack() {
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(SaleReportActivity.this, OnlineReportsActivity.class);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SaleReportActivity.this);
    }

    @Override
    protected void executeSaleReport(Context context, String fromDate, String toDate) {
        new SaleReportAsyncTask(context, fromDate, toDate).execute();
    }

    /**
     * Also clears the sales register's month list.
     */
    @Override
    public void clearAdapterData() {
        super.clearAdapterData();
        if (salesRegisterFirstPageMonthSummaryModels != null) {
            salesRegisterFirstPageMonthSummaryModels.clear();
            salesRegisterFirstPageMonthSummaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the chosen mode's query on the shop database for the dates shown, as dd-MM-yyyy. The
     * bill-wise and date lists get a header row first and a Total row last, as their adapters
     * show them; the month list has one row per month.
     */
    private class SaleReportAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        String mFromDate, mToDate, result = null;
        int mPeriodWiseSale;
        List<SaleReportOnlineModel> detailModels = new ArrayList<>();
        List<SaleReportDateSummaryModel> dateModels = new ArrayList<>();
        List<SalesRegisterFirstPageMonthSummaryModel> monthModels = new ArrayList<>();

        SaleReportAsyncTask(Context context, String fromDate, String toDate) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            mPeriodWiseSale = periodWiseSale;
            clearAdapterData();
        }

        @Override
        protected void onPreExecute() {
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    if (mPeriodWiseSale == 0)
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSaleReportOnline());
                    else if (mPeriodWiseSale == 1)
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSaleReportOnlineDateWise());
                    else
                        preparedStatement = connection.prepareStatement(SqlServerQuery.selectSalesRegisterMonthSummary());
                    preparedStatement.setString(1, mFromDate);
                    preparedStatement.setString(2, mToDate);
                    resultSet = preparedStatement.executeQuery();

                    if (mPeriodWiseSale == 0)
                        readDetail(resultSet);
                    else if (mPeriodWiseSale == 1)
                        readDateSummary(resultSet);
                    else
                        readMonthSummary(resultSet);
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

        private String text(ResultSet resultSet, String column) throws SQLException {
            String value = resultSet.getString(column);
            return value == null ? "" : value.trim();
        }

        private float amount(String value) {
            return TextUtils.isEmpty(value) ? 0.0f : Float.parseFloat(value);
        }

        private void readDetail(ResultSet resultSet) throws SQLException {
            String[] columns = {"DocType", "Serial", "SrNo", "BillDate", "GrossSale", "ItemDiscount", "NetSales", "SalesReturnAmt", "BillAddLess",
                    "NetBillAmt", "Cash", "Card", "CheqAmt", "Balance", "Descr", "Printed", "CustomerName", "Mobile"};
            detailModels.add(saleRow(columns));
            float[] totals = new float[10];
            while (resultSet.next()) {
                String[] values = new String[columns.length];
                for (int i = 0; i < columns.length; i++)
                    values[i] = text(resultSet, columns[i]);
                for (int i = 0; i < totals.length; i++)
                    totals[i] += amount(values[i + 4]);
                detailModels.add(saleRow(values));
            }
            String[] total = new String[columns.length];
            total[0] = "Total";
            for (int i = 0; i < totals.length; i++)
                total[i + 4] = MethodSingleton.getInstance().convertIntoStringFormat(totals[i]);
            detailModels.add(saleRow(total));
        }

        private SaleReportOnlineModel saleRow(String[] v) {
            SaleReportOnlineModel model = new SaleReportOnlineModel();
            model.setDocType(v[0]);
            model.setSerial(v[1]);
            model.setSrNo(v[2]);
            model.setBillDate(v[3]);
            model.setGrossSale(v[4]);
            model.setItemDiscount(v[5]);
            model.setNetSales(v[6]);
            model.setSalesReturnAmt(v[7]);
            model.setBillAddLess(v[8]);
            model.setNetBillAmt(v[9]);
            model.setCash(v[10]);
            model.setCard(v[11]);
            model.setCheqAmt(v[12]);
            model.setBalance(v[13]);
            model.setDescr(v[14]);
            model.setPrinted(v[15]);
            model.setCustomerName(v[16]);
            model.setMobile(v[17]);
            return model;
        }

        private void readDateSummary(ResultSet resultSet) throws SQLException {
            String[] columns = {"SrNo", "BillDate", "GrossSale", "ItemDiscount", "NetSales", "SalesReturnAmt", "BillAddLess",
                    "NetBillAmt", "Cash", "Card", "CheqAmt", "Balance"};
            dateModels.add(dateRow(columns));
            float[] totals = new float[10];
            int srNo = 0;
            while (resultSet.next()) {
                String[] values = new String[columns.length];
                values[0] = String.valueOf(++srNo);
                for (int i = 1; i < columns.length; i++)
                    values[i] = text(resultSet, columns[i]);
                for (int i = 0; i < totals.length; i++)
                    totals[i] += amount(values[i + 2]);
                dateModels.add(dateRow(values));
            }
            String[] total = new String[columns.length];
            total[0] = "Total";
            for (int i = 0; i < totals.length; i++)
                total[i + 2] = MethodSingleton.getInstance().convertIntoStringFormat(totals[i]);
            dateModels.add(dateRow(total));
        }

        private SaleReportDateSummaryModel dateRow(String[] v) {
            SaleReportDateSummaryModel model = new SaleReportDateSummaryModel();
            model.setSrNo(v[0]);
            model.setBillDate(v[1]);
            model.setGrossSale(v[2]);
            model.setItemDiscount(v[3]);
            model.setNetSales(v[4]);
            model.setSalesReturnAmt(v[5]);
            model.setBillAddLess(v[6]);
            model.setNetBillAmt(v[7]);
            model.setCash(v[8]);
            model.setCard(v[9]);
            model.setCheqAmt(v[10]);
            model.setBalance(v[11]);
            return model;
        }

        private void readMonthSummary(ResultSet resultSet) throws SQLException {
            int sr = 0;
            while (resultSet.next()) {
                SalesRegisterFirstPageMonthSummaryModel model = new SalesRegisterFirstPageMonthSummaryModel();
                model.setSR(String.valueOf(++sr));
                model.setMOYEAR(text(resultSet, "MOYEAR"));
                model.setMONNUMBER(text(resultSet, "MONNUMBER"));
                model.setYEARNAME(text(resultSet, "YEARNAME"));
                model.setTOTALSALES(text(resultSet, "TOTALSALES"));
                model.setQTY(text(resultSet, "QTY"));
                model.setDISCOUNT(text(resultSet, "DISCOUNT"));
                model.setPROFIT(text(resultSet, "PROFIT"));
                model.setTOTAL_QTY_NAME("Qty: " + model.getQTY());
                model.setTOTAL_SALES_NAME("Sales: " + model.getTOTALSALES());
                model.setTOTAL_DISCOUNT_NAME("Discount: " + model.getDISCOUNT());
                model.setTOTAL_PROFIT_NAME("Profit: " + model.getPROFIT());
                monthModels.add(model);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            materialProgressBar.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, s);
                return;
            }
            // A list holding only its header and Total rows found no bill.
            int size;
            if (mPeriodWiseSale == 0) {
                size = detailModels.size() > 2 ? detailModels.size() : 0;
                if (size > 0)
                    saleReportOnlineModels = detailModels;
                saleReportAdapter = new SaleReportAdapter(SaleReportActivity.this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
                recyclerViewSaleReport.setAdapter(saleReportAdapter);
            } else if (mPeriodWiseSale == 1) {
                size = dateModels.size() > 2 ? dateModels.size() : 0;
                if (size > 0)
                    saleReportDateSummaryModels = dateModels;
                dateSummaryReportAdapter = new DateSummaryReportAdapter(SaleReportActivity.this, saleReportDateSummaryModels);
                recyclerViewSaleReport.setAdapter(dateSummaryReportAdapter);
            } else {
                size = monthModels.size();
                salesRegisterFirstPageMonthSummaryModels = monthModels;
                salesRegisterFirstPageMonthSummaryAdapter = new SalesRegisterFirstPageMonthSummaryAdapter(SaleReportActivity.this, salesRegisterFirstPageMonthSummaryModels);
                recyclerViewSaleReport.setAdapter(salesRegisterFirstPageMonthSummaryAdapter);
            }

            if (size == 0) {
                fileExcel = null;
                MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                return;
            }
            recyclerViewFastScroller.setVisibility(size > 20 ? View.VISIBLE : View.GONE);
            exportExcel(mContext, mPeriodWiseSale);
            MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
        }
    }

    /**
     * Writes the list of the given mode to an Excel file for the share button, after the list is
     * shown.
     */
    private void exportExcel(final Context context, final int mode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                WorkbookSettings wbSettings = new WorkbookSettings();
                wbSettings.setLocale(new Locale("en", "EN"));
                WritableWorkbook workbook = null;
                try {
                    fileExcel = MethodSingleton.getInstance().createExcel(context, ConstantString.SALES_REPORT);
                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                    WritableSheet sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);
                    List<String[]> rows = new ArrayList<>();
                    String title;
                    if (mode == 0) {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_BILL_WISE;
                        for (SaleReportOnlineModel m : saleReportOnlineModels)
                            rows.add(new String[]{m.getDocType(), m.getSerial(), m.getSrNo(), m.getBillDate(), m.getGrossSale(), m.getItemDiscount(),
                                    m.getNetSales(), m.getSalesReturnAmt(), m.getBillAddLess(), m.getNetBillAmt(), m.getCash(), m.getCard(),
                                    m.getCheqAmt(), m.getBalance(), m.getDescr(), m.getPrinted(), m.getCustomerName(), m.getMobile()});
                    } else if (mode == 1) {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_DATE_WISE;
                        for (SaleReportDateSummaryModel m : saleReportDateSummaryModels)
                            rows.add(new String[]{m.getSrNo(), m.getBillDate(), m.getGrossSale(), m.getItemDiscount(), m.getNetSales(),
                                    m.getSalesReturnAmt(), m.getBillAddLess(), m.getNetBillAmt(), m.getCash(), m.getCard(), m.getCheqAmt(), m.getBalance()});
                    } else {
                        title = ConstantString.SALES_REPORT + ConstantString.SALES_REPORT_MONTH_WISE;
                        rows.add(new String[]{"SR", "MOYEAR", "QTY", "TOTALSALES", "DISCOUNT", "PROFIT"});
                        for (SalesRegisterFirstPageMonthSummaryModel m : salesRegisterFirstPageMonthSummaryModels)
                            rows.add(new String[]{m.getSR(), m.getMOYEAR(), m.getQTY(), m.getTOTALSALES(), m.getDISCOUNT(), m.getPROFIT()});
                    }
                    sheet.addCell(new Label(2, 2, title));
                    for (int i = 0; i < rows.size(); i++) {
                        for (int j = 0; j < rows.get(i).length; j++) {
                            sheet.setColumnView(j, 20);
                            sheet.addCell(new Label(j, i + 4, rows.get(i)[j]));
                        }
                    }
                    workbook.write();
                } catch (IOException | WriteException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (workbook != null)
                            workbook.close();
                    } catch (IOException | WriteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
