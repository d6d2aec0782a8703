package com.pelmeno.habronretail.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.DayBookReportModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen for the online day book report: the offline screen's twin that reads the vouchers of the
 * chosen dates from the server (over the local or the internet connection the switch picks) and
 * exports them to an Excel file that the share button can send.
 */
public class DayBookReportActivity extends DayBookOfflineReportActivity {
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle("(" + getResources().getString(R.string.action_report) + ")");
        final SwitchCompat switchButton = findViewById(R.id.switchCompatCheckConnection_Id);
        switchButton.setVisibility(View.VISIBLE);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(DayBookReportActivity.this, switchButton, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(DayBookReportActivity.this, switchButton);
    }

    @Override
    public void onClick(View v) {
        // The online report reads the server, so Show needs a connection.
        if (v.getId() == R.id.buttonDayBookReport_Id && !MethodSingleton.getInstance().getConnectivityStatus(DayBookReportActivity.this)) {
            MethodSingleton.getInstance().message(DayBookReportActivity.this, getResources().getString(R.string.error_internet_message));
            return;
        }
        super.onClick(v);
    }

    @Override
    protected String loadDayBook(Context mContext, Date mFromDate, Date mToDate) throws Exception {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = ConnectionClass.CONN();
            if (connection == null) {
                return getResources().getString(R.string.error_in_sql_server);
            }
            // Sales, receipts and purchase returns bring value in and are shown as debit;
            // the other vouchers as credit, as in the offline report. A token (TKN) is no voucher of the ledger.
            preparedStatement = connection.prepareStatement("select v.docsr + ' ' + cast(v.docno as varchar(20)) as EntryNo, "
                    + "v.doctype as EntryType, MstAcc.AmName as AmName, MstSubAcc.SubName as SubName, round(isnull(v.amt,0),2) as Amt, "
                    + "round(case when v.doctype in ('SAL','REC','PRT') then isnull(v.amt,0) else 0 end,2) as Debit, "
                    + "round(case when v.doctype in ('SAL','REC','PRT') then 0 else isnull(v.amt,0) end,2) as Credit from trvchr v "
                    + "left join MstAcc on MstAcc.AmCode = v.accd left join MstSubAcc on MstSubAcc.SubCode = v.subaccd "
                    + "where v.trdt >= CONVERT(datetime, ?, 105) and v.trdt < DATEADD(day, 1, CONVERT(datetime, ?, 105)) and v.doctype <> 'TKN' "
                    + "order by v.trdt, v.doctype, v.docsr, v.docno");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            preparedStatement.setString(1, simpleDateFormat.format(mFromDate));
            preparedStatement.setString(2, simpleDateFormat.format(mToDate));
            resultSet = preparedStatement.executeQuery();
            List<DayBookReportModel> models = new ArrayList<>();
            while (resultSet.next()) {
                // The first row holds the column names; the adapter shows it as the header.
                if (models.isEmpty()) {
                    DayBookReportModel header = new DayBookReportModel();
                    header.setEntryNo("EntryNo");
                    header.setEntryType("EntryType");
                    header.setAmName("AmName");
                    header.setSubName("SubName");
                    header.setAmt("Amt");
                    header.setDebit("Debit");
                    header.setCredit("Credit");
                    models.add(header);
                }
                DayBookReportModel model = new DayBookReportModel();
                model.setEntryNo(resultSet.getString("EntryNo"));
                model.setEntryType(resultSet.getString("EntryType"));
                model.setAmName(resultSet.getString("AmName"));
                model.setSubName(resultSet.getString("SubName"));
                model.setAmt(resultSet.getString("Amt"));
                model.setDebit(resultSet.getString("Debit"));
                model.setCredit(resultSet.getString("Credit"));
                models.add(model);
            }
            dayBookReportModels = models;
            return getResources().getString(R.string.error_in_sql_server_success);
        } finally {
            try {
                DbUtils.closeResultSet(resultSet);
                DbUtils.closePreparedStatement(preparedStatement);
                DbUtils.closeConnection(connection);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String reportName() {
        return ConstantString.DAY_BOOK_REPORT;
    }

    @Override
    public void callBack() {
        Intent intent = new Intent(DayBookReportActivity.this, OnlineReportsActivity.class);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        // NEW_TASK with CLEAR_TASK empties the back stack, so the list becomes the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(DayBookReportActivity.this);
    }
}
