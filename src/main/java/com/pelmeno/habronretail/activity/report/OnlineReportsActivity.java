package com.pelmeno.habronretail.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of online reports, read from the server. A tap opens that report's screen, which comes
 * back here; the "viewTab" this screen was given is passed on (a report given 1 goes back to the
 * main menu's shortcuts instead).
 */
public class OnlineReportsActivity extends AppCompatActivity {

    ListView listViewOnlineReports;
    Toolbar toolbar;
    List<String> onlineReportNames;
    List<Class<?>> onlineReportScreens;
    /**
     * The value sent on when the caller sent no "viewTab"; it is not the shortcuts page, so the
     * reports come back here.
     */
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_reports);
        inIt();
    }

    private void inIt() {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Online Reports");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        onlineReportNames = new ArrayList<>();
        onlineReportScreens = new ArrayList<>();
        addReport(ConstantString.SALES_REPORT, SaleReportActivity.class);
        addReport("Sale Bill Print", SaleBillPrintReportActivity.class);
        addReport(ConstantString.DAY_BOOK_REPORT, DayBookReportActivity.class);
        addReport(ConstantString.OPERATOR_WISE_DAY_BOOK_REPORT, OperatorWiseDayBookActivity.class);
        addReport(ConstantString.ACCOUNT_LEDGER_REPORT, AccountLedgerReportActivity.class);
        addReport("Ledger Unadjusted Report", LedgerUnadjustedReportNewActivity.class);
        addReport(ConstantString.VENDOR_OUTSTANDING_REPORT.trim(), VendorOutstandingReportActivity.class);
        addReport(ConstantString.PURCHASE_REGISTER_REPORT, PurchaseRegisterReportActivity.class);
        addReport("Purchase Vat Report", PurchaseVatReportActivity.class);
        addReport(ConstantString.VENDOR_WISE_BILL_WISE_SALES_AND_STOCK, VendorWiseBillWiseSalesAndStockActivity.class);
        addReport(ConstantString.SALES_MAN_COMMISSION_REPORT, SalesmanCommissionReportActivity.class);
        addReport("Commission Table", TablayoutCommissionReport.class);
        addReport(ConstantString.CASH_FLOW_CHART, CashFlowChartAcyivity.class);
        addReport(ConstantString.REAL_ASSET_FLOW, RealAssetFlowReportActivity.class);
        addReport("Trial Balance And Balance Sheet", TrialBalanceAndBalanceSheetActivity.class);
        addReport("Wish List Report", WishlistManagerListActivity.class);

        listViewOnlineReports = findViewById(R.id.listViewOnlineReports_Id);
        listViewOnlineReports.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, onlineReportNames));
        listViewOnlineReports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OnlineReportsActivity.this, onlineReportScreens.get(position));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
                startActivity(intent);
                MethodSingleton.getInstance().activityOpenAnimation(OnlineReportsActivity.this);
            }
        });

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    private void addReport(String name, Class<?> screen) {
        onlineReportNames.add(name);
        onlineReportScreens.add(screen);
    }

    public void callBack() {
        Intent intent = new Intent(OnlineReportsActivity.this, ReportsMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(OnlineReportsActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }
}
