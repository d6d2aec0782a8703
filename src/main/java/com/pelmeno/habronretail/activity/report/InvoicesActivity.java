/*
 * Shows the details of one sales bill loaded from a SQL Server database. The activity reads the
 * bill's keys and some sale-report state from its launching intent. It then runs InvoiceAsyncTask,
 * which queries the bill over JDBC, builds one model per returned row and totals the line amounts.
 * Back on the UI thread, the task fills the header views and hands the rows to InvoiceAdapter. The
 * sale-report list, period and dates are not used for display; they are only sent back when
 * returning to SaleReportActivity. Toolbar, status bar and progress colours come from
 * SharedPreference, with a hex default for each.
 */
package com.pelmeno.habronretail.activity.report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.InvoiceAdapter;
import com.pelmeno.habronretail.db.models.InvoiceTrinvdtDataModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only so the mobile number view can start a phone call; no other
 * view registers this listener.
 */
public class InvoicesActivity  extends AppCompatActivity implements View.OnClickListener{

    String TAG = InvoicesActivity.class.getSimpleName();
    TextView textViewInvoiceName,textViewBillDate,textViewGrossAmount,textViewBillNo,textViewBillAmount,textViewDiscount;

    TextView textViewBillAmountBottomSide;
    RecyclerView recyclerViewInvoice;
    TextView textViewDateBill,textViewNoBill,textViewNarrationBill,textViewMobileNo,textViewPrinted;
    ProgressBar materialProgressBar;
    /**
     * docNo, docSr and docType identify the bill to query. fromDate and toDate are only carried
     * through so callBack can hand them back to the sale report.
     */
    String  docNo, docSr, docType,fromDate,toDate;
    /**
     * Stays 0 when the launching intent has no PERIOD_WISE extra, because Bundle.getInt returns 0
     * for a missing key.
     */
    int periodWiseSale=0;
    boolean isPeriodWiseSale;
    /**
     * Starts as an empty list in inIt, but the intent extra then replaces it. That extra is null
     * when the key is absent, and callBack passes it on as it is.
     */
    List<SaleReportOnlineModel> saleReportOnlineModels;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        // Installs the handler for every thread in the process that has no handler of its own. It
        // runs before inIt so that a crash while binding views or parsing colours also reaches it.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(InvoicesActivity.this));
        inIt();
    }
    /**
     * Method is used for InIt View
     **/

    public void inIt(){

        textViewInvoiceName=(TextView)findViewById(R.id.textViewInvoiceName_Id);
        textViewBillDate=(TextView)findViewById(R.id.textViewBillDate_Id);
        textViewGrossAmount=(TextView)findViewById(R.id.textViewGrossAmount_Id);
        textViewBillNo=(TextView)findViewById(R.id.textViewBillNo_Id);
        textViewBillAmount=(TextView)findViewById(R.id.textViewBillAmount_Id);
        textViewDiscount=(TextView)findViewById(R.id.textViewDiscount_Id);
        textViewBillAmountBottomSide=(TextView)findViewById(R.id.textViewBillAmountBottomSide_Id);
        textViewNarrationBill=(TextView)findViewById(R.id.textViewNarrationBill_Id);
        textViewNarrationBill=(TextView)findViewById(R.id.textViewNarrationBill_Id);
        textViewDateBill=(TextView)findViewById(R.id.textViewDateBill_Id);
        textViewNoBill=(TextView)findViewById(R.id.textViewNoBill_Id);
        textViewMobileNo=(TextView)findViewById(R.id.textViewMobileNo_Id);
        textViewPrinted=(TextView)findViewById(R.id.textViewPrinted_Id);
        textViewMobileNo.setOnClickListener(this);
        recyclerViewInvoice=(RecyclerView)findViewById(R.id.recyclerViewInvoice_Id);

        // The list is vertical and not reversed, so rows appear in the order the query returned
        // them.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewInvoice.setItemAnimator(new DefaultItemAnimator());
        // With a fixed size, RecyclerView can skip measuring itself again when the adapter content
        // changes. The adapter is set once, in onPostExecute.
        recyclerViewInvoice.setHasFixedSize(true);
        recyclerViewInvoice.setLayoutManager(mLayoutManager);

        CollapsingToolbarLayout collapsing_toolbar = (CollapsingToolbarLayout) findViewById(R.id. toolbar_layout);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);

        // Turning off the collapsing layout's own title lets the Toolbar set just below draw the
        // title instead.
        collapsing_toolbar.setTitleEnabled(false);
        Toolbar toolBarLetterHistory = (Toolbar) findViewById(R.id.toolBarInVoice_Id);
        setSupportActionBar(toolBarLetterHistory);
        saleReportOnlineModels=new ArrayList<>();
        // getSupportActionBar is checked because it can be null. Without an action bar, no Up
        // arrow or navigation listener is set up.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // Enabling Up / Back navigation
            toolBarLetterHistory.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   callBack();

                }
            });
        }
        // Without extras no task starts and no bill data appears. intentSaleReport then stays
        // false, so going back uses the default behaviour.
        if (getIntent().getExtras() != null) {
            docNo = getIntent().getExtras().getString("SrNo");
            docSr = getIntent().getExtras().getString("Serial");
            docType = getIntent().getExtras().getString("DocType");
            // Missing keys fall back to Bundle defaults: 0 for getInt, false for getBoolean and
            // null for the string and list getters.
            periodWiseSale=getIntent().getExtras().getInt(ConstantString.PERIOD_WISE);
            saleReportOnlineModels=getIntent().getExtras().getParcelableArrayList(ConstantString.TODAY_ARRAY);
            fromDate=getIntent().getExtras().getString(ConstantString.FROM_DATE);
            toDate=getIntent().getExtras().getString(ConstantString.TO_DATE);
            isPeriodWiseSale=getIntent().getExtras().getBoolean(ConstantString.CHECK_PERIOD_WISE_SALE);
            intentSaleReport=getIntent().getExtras().getBoolean(ConstantString.INTENT_SALE_REPORT);

            // Connectivity is checked first only when the screen was opened from the sale report.
            // With no connection, a message is shown and no query runs, so the progress bar never
            // becomes visible.
            if (intentSaleReport){
                boolean isConnected = MethodSingleton.getInstance().getConnectivityStatus(InvoicesActivity.this);
                if (isConnected) {
                    InvoiceAsyncTask invoiceAsyncTask = new InvoiceAsyncTask(this, docNo, docSr, docType);
                    invoiceAsyncTask.execute();
                }else {
                    MethodSingleton.getInstance().message(InvoicesActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }else {
                // In this branch the task starts without a connectivity check. A failed connection
                // then shows up as the error string from doInBackground.
                InvoiceAsyncTask invoiceAsyncTask = new InvoiceAsyncTask(this, docNo, docSr, docType);
                invoiceAsyncTask.execute();
            }


        }

        // These window colour setters exist only from API 21, so all the theming is skipped below
        // it. Color.parseColor throws IllegalArgumentException on a stored value it cannot parse,
        // and that exception would reach the handler installed in onCreate.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            window.setStatusBarColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("STATUSBAR".toUpperCase(),"#EEBEFA")));
            toolBarLetterHistory.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TOOLBAR".toUpperCase(),"#d83bff")));
            // SRC_ATOP paints the icon colour only where the icon is opaque, so the arrow keeps
            // its shape and takes on a single colour.
            toolBarLetterHistory.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("ICONCOLOR".toUpperCase(),"#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolBarLetterHistory.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TITLETEXTCOLOR","#EEBEFA")));
            toolBarLetterHistory.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TITLETEXTCOLOR","#EEBEFA")));
            // MULTIPLY blends the toolbar colour with the spinner drawable's own colours instead
            // of replacing them.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TOOLBAR","#d83bff")), PorterDuff.Mode.MULTIPLY);
            collapsing_toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TOOLBAR","#d83bff")));
            // Using the toolbar colour for the content scrim as well makes the collapsed and
            // expanded states look the same.
            collapsing_toolbar.setContentScrimColor(Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("TOOLBAR","#d83bff")));
            final Drawable upArrow = toolBarLetterHistory.getOverflowIcon();
            if (upArrow != null) {
                //wrap drawable
                final Drawable wrapDrawable = DrawableCompat.wrap(upArrow);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolBarLetterHistory.setOverflowIcon(wrapDrawable);
            }
            // switch thumb and track colours are parsed but not applied
            Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"));
            Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));
            Color.parseColor(SharedPreference.getInstance(InvoicesActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"));

        }
    }

    /**
     * Set from the INTENT_SALE_REPORT extra. It decides whether inIt checks connectivity before
     * querying and whether callBack rebuilds SaleReportActivity or simply goes back.
     */
    boolean intentSaleReport;

    @Override
    public void onClick(View view) {
     if (view.getId()==R.id.textViewMobileNo_Id){
         // Without the CALL_PHONE permission the tap does nothing. No permission request is made
         // here.
         if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
             return;
         }
         // An empty or all-whitespace number does nothing. Otherwise the trimmed text becomes a
         // tel: URI for ACTION_CALL, which places the call directly instead of opening the dialer
         // first.
         if (!textViewMobileNo.getText().toString().trim().isEmpty()){
             Intent i = new Intent(Intent.ACTION_CALL);
             i.setData(Uri.parse("tel:" + textViewMobileNo.getText().toString().trim()));
             startActivity(i);
         }
     }
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    /**
     * Shared exit path for the Up arrow and the system back button. Its branch depends on how the
     * screen was opened.
     */
    public void callBack(){
        if (intentSaleReport){
            Intent intent=new Intent(InvoicesActivity.this,SaleReportActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the current task and makes the new
            // SaleReportActivity its root. For that reason the report's list, period and date
            // range go back as extras, so it can restore its state.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The cast needs an ArrayList. That holds because the field is either the ArrayList
            // made in inIt or the list returned by getParcelableArrayList.
            intent.putParcelableArrayListExtra(ConstantString.TODAY_ARRAY, (ArrayList<? extends Parcelable>) saleReportOnlineModels);
            intent.putExtra(ConstantString.PERIOD_WISE,periodWiseSale);
            intent.putExtra(ConstantString.FROM_DATE,fromDate);
            intent.putExtra(ConstantString.TO_DATE,toDate);
            intent.putExtra(ConstantString.CHECK_PERIOD_WISE_SALE,isPeriodWiseSale);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(InvoicesActivity.this);
        }else {
            // Calls super directly, because calling this.onBackPressed would come back into
            // callBack again and again.
            super.onBackPressed();
        }
    }

    /**
    *Async Task for Get Bill Detail
    * **/
    private class InvoiceAsyncTask extends AsyncTask<String,String,String>{
        String TAG=InvoiceAsyncTask.class.getSimpleName();
        Connection connection;
        String result=null;
        PreparedStatement preparedStatement;
        ResultSet resultSetTriNvDt;
        Context mContext;
        String mDocNo, mDocSr, mDocType;
        String querySaleReportOnline;
        List<InvoiceTrinvdtDataModel> invoiceTrinvdtDataModels;
        /**
         * Header values for the bill. Every row overwrites them, so the values shown come from the
         * last row returned.
         */
        String billNo=null,billDate=null,narration=null,printed =null,mobile=null,name=null;
        /**
         * totalAmount adds up across all rows. amount and discount are reassigned on each row, so
         * after the loop they hold the last row's values.
         */
        float amount=0.0f,totalAmount=0.0f,discount=0.0f;
        /**
         * mContext is the activity. onPostExecute uses it to show the error message.
         */
        InvoiceAsyncTask(Context mContext, String mDocNo, String mDocSr, String mDocType){
            this.mContext=mContext;
            this.mDocNo=mDocNo;
            this.mDocSr=mDocSr;
            this.mDocType=mDocType;
            invoiceTrinvdtDataModels=new ArrayList<>();
            if (!invoiceTrinvdtDataModels.isEmpty()){
                invoiceTrinvdtDataModels.clear();
            }

        }
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner is visible for the whole
            // query.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... voids) {
            try{
                // A null connection counts as a failure without any exception; result gets the SQL
                // Server error string and the query is skipped.
                connection= ConnectionClass.CONN();
                if (connection==null){
                    result=getResources().getString(R.string.error_in_sql_server);
                }else {

                    // SqlServerQuery builds the query text from the three bill keys. No parameters
                    // are bound to the prepared statement afterwards, so the text must already
                    // contain them.
                    querySaleReportOnline= SqlServerQuery.selectInvoiceTrinvdtAndTrvchr(mDocNo,mDocSr,mDocType);
                    preparedStatement=connection.prepareStatement(querySaleReportOnline);
                    resultSetTriNvDt=preparedStatement.executeQuery();
                    // One model is created per row. The header fields read at the top of the loop
                    // are overwritten each time.
                    while (resultSetTriNvDt.next()){

                        name=resultSetTriNvDt.getString("name");
                        billDate=resultSetTriNvDt.getString("Trdt1");
                        narration=resultSetTriNvDt.getString("Descr");
                        printed=resultSetTriNvDt.getString("Printed");
                        mobile=resultSetTriNvDt.getString("mobile");
                        // Bill number is the serial and number joined by a space. For example,
                        // DocSr "A" and DocNo "12" give "A 12". A null column would appear as the
                        // text "null".
                        billNo=resultSetTriNvDt.getString("DocSr")+" "+resultSetTriNvDt.getString("DocNo");

                        // Discount is the sum of the nine add columns for this row. A null column
                        // throws NullPointerException and a non-numeric one throws
                        // NumberFormatException. Either is caught below, and the whole load then
                        // reports the data-retrieval error.
                        discount=Float.parseFloat(resultSetTriNvDt.getString("add1"))+Float.parseFloat(resultSetTriNvDt.getString("add2"))+Float.parseFloat(resultSetTriNvDt.getString("add3"))+
                                Float.parseFloat(resultSetTriNvDt.getString("add4"))+Float.parseFloat(resultSetTriNvDt.getString("add5"))+Float.parseFloat(resultSetTriNvDt.getString("add6"))+
                                Float.parseFloat(resultSetTriNvDt.getString("add7"))+Float.parseFloat(resultSetTriNvDt.getString("add8"))+Float.parseFloat(resultSetTriNvDt.getString("add9"));
                        // Every setter below follows the same rule: the column value is trimmed of
                        // surrounding spaces, and a null column stays null instead of throwing.
                        InvoiceTrinvdtDataModel invoiceTrinvdtDataModel = new InvoiceTrinvdtDataModel();
                                invoiceTrinvdtDataModel.setDocTypeTrinVdt(resultSetTriNvDt.getString("DocType")!=null?resultSetTriNvDt.getString("DocType").trim():null);
                                invoiceTrinvdtDataModel.setDocSrTrinVdt(resultSetTriNvDt.getString("DocSr")!=null?resultSetTriNvDt.getString("DocSr").trim():null);
                                invoiceTrinvdtDataModel.setDocNoTrinVdt(resultSetTriNvDt.getString("DocNo")!=null?resultSetTriNvDt.getString("DocNo").trim():null);
                                invoiceTrinvdtDataModel.setTrDt(resultSetTriNvDt.getString("TrDt")!=null?resultSetTriNvDt.getString("TrDt").trim():null);
                                invoiceTrinvdtDataModel.setQty(resultSetTriNvDt.getString("Qty")!=null?resultSetTriNvDt.getString("Qty").trim():null);
                                invoiceTrinvdtDataModel.setBarcode(resultSetTriNvDt.getString("Barcode")!=null?resultSetTriNvDt.getString("Barcode").trim():null);
                                invoiceTrinvdtDataModel.setRd(resultSetTriNvDt.getString("rd")!=null?resultSetTriNvDt.getString("rd").trim():null);
                                invoiceTrinvdtDataModel.setSlmn(resultSetTriNvDt.getString("Slmn")!=null?resultSetTriNvDt.getString("Slmn").trim():null);
                                invoiceTrinvdtDataModel.setSlmnShortName(resultSetTriNvDt.getString("SlmnShortName")!=null?resultSetTriNvDt.getString("SlmnShortName").trim():null);
                                invoiceTrinvdtDataModel.setMrpRate(resultSetTriNvDt.getString("MrpRate")!=null?resultSetTriNvDt.getString("MrpRate").trim():null);
                                invoiceTrinvdtDataModel.setSaleRate(resultSetTriNvDt.getString("SaleRate")!=null?resultSetTriNvDt.getString("SaleRate").trim():null);
                                invoiceTrinvdtDataModel.setDPer(resultSetTriNvDt.getString("DPer")!=null?resultSetTriNvDt.getString("DPer").trim():null);
                                invoiceTrinvdtDataModel.setDis(resultSetTriNvDt.getString("dis")!=null?resultSetTriNvDt.getString("dis").trim():null);
                                invoiceTrinvdtDataModel.setAlterId(resultSetTriNvDt.getString("alterId")!=null?resultSetTriNvDt.getString("alterId").trim():null);
                                invoiceTrinvdtDataModel.setItemId(resultSetTriNvDt.getString("itemId")!=null?resultSetTriNvDt.getString("itemId").trim():null);
                                invoiceTrinvdtDataModel.setiName(resultSetTriNvDt.getString("IName")!=null?resultSetTriNvDt.getString("IName").trim():null);
                                invoiceTrinvdtDataModel.setMajorGroup(resultSetTriNvDt.getString("MajorGroup")!=null?resultSetTriNvDt.getString("MajorGroup").trim():null);
                                invoiceTrinvdtDataModel.setmGrpName(resultSetTriNvDt.getString("MGrpName")!=null?resultSetTriNvDt.getString("MGrpName").trim():null);
                                invoiceTrinvdtDataModel.setSubGroup(resultSetTriNvDt.getString("SubGroup")!=null?resultSetTriNvDt.getString("SubGroup").trim():null);
                                invoiceTrinvdtDataModel.setsGrpName(resultSetTriNvDt.getString("SGrpName")!=null?resultSetTriNvDt.getString("SGrpName").trim():null);
                                invoiceTrinvdtDataModel.setType(resultSetTriNvDt.getString("Type")!=null?resultSetTriNvDt.getString("Type").trim():null);
                                invoiceTrinvdtDataModel.setTypeName(resultSetTriNvDt.getString("TypeName")!=null?resultSetTriNvDt.getString("TypeName").trim():null);
                                invoiceTrinvdtDataModel.setBrand(resultSetTriNvDt.getString("Brand")!=null?resultSetTriNvDt.getString("Brand").trim():null);
                                invoiceTrinvdtDataModel.setBrandName(resultSetTriNvDt.getString("BrandName")!=null?resultSetTriNvDt.getString("BrandName").trim():null);
                                invoiceTrinvdtDataModel.setStyle(resultSetTriNvDt.getString("Style")!=null?resultSetTriNvDt.getString("Style").trim():null);
                                invoiceTrinvdtDataModel.setStyleName(resultSetTriNvDt.getString("styleName")!=null?resultSetTriNvDt.getString("styleName").trim():null);
                                invoiceTrinvdtDataModel.setItemSizeCd(resultSetTriNvDt.getString("itemSizeCd")!=null?resultSetTriNvDt.getString("itemSizeCd").trim():null);
                                invoiceTrinvdtDataModel.setItemSize(resultSetTriNvDt.getString("ItemSize")!=null?resultSetTriNvDt.getString("ItemSize").trim():null);
                                invoiceTrinvdtDataModel.setArticleNo(resultSetTriNvDt.getString("ArticleNo")!=null?resultSetTriNvDt.getString("ArticleNo").trim():null);
                                invoiceTrinvdtDataModel.setColor(resultSetTriNvDt.getString("Color")!=null?resultSetTriNvDt.getString("Color").trim():null);
                                invoiceTrinvdtDataModel.setMaName(resultSetTriNvDt.getString("maName")!=null?resultSetTriNvDt.getString("maName").trim():null);
                                invoiceTrinvdtDataModel.setGrp(resultSetTriNvDt.getString("grp")!=null?resultSetTriNvDt.getString("grp").trim():null);
                                invoiceTrinvdtDataModel.setSch(resultSetTriNvDt.getString("sch")!=null?resultSetTriNvDt.getString("sch").trim():null);
                                // DocType, DocSr and DocNo also go into this second set of
                                // setters. Both sets get the same trimmed values that were set
                                // above.
                                invoiceTrinvdtDataModel.setDocType(resultSetTriNvDt.getString("DocType")!=null?resultSetTriNvDt.getString("DocType").trim():null);
                                invoiceTrinvdtDataModel.setDocSr(resultSetTriNvDt.getString("DocSr")!=null?resultSetTriNvDt.getString("DocSr").trim():null);
                                invoiceTrinvdtDataModel.setPrinted(resultSetTriNvDt.getString("Printed")!=null?resultSetTriNvDt.getString("Printed").trim():null);
                                invoiceTrinvdtDataModel.setDelvdt(resultSetTriNvDt.getString("delvdt")!=null?resultSetTriNvDt.getString("delvdt").trim():null);
                                invoiceTrinvdtDataModel.setMobile(resultSetTriNvDt.getString("mobile")!=null?resultSetTriNvDt.getString("mobile").trim():null);
                                invoiceTrinvdtDataModel.setDocNo(resultSetTriNvDt.getString("DocNo")!=null?resultSetTriNvDt.getString("DocNo").trim():null);
                                // Trdt1 goes into setTrdt, while the TrDt column goes into setTrDt
                                // above. The two setter names differ only in letter case but hold
                                // different columns.
                                invoiceTrinvdtDataModel.setTrdt(resultSetTriNvDt.getString("Trdt1")!=null?resultSetTriNvDt.getString("Trdt1").trim():null);
                                invoiceTrinvdtDataModel.setAccd(resultSetTriNvDt.getString("accd")!=null?resultSetTriNvDt.getString("accd").trim():null);
                                invoiceTrinvdtDataModel.setSubAccd(resultSetTriNvDt.getString("subaccd")!=null?resultSetTriNvDt.getString("subaccd").trim():null);
                                invoiceTrinvdtDataModel.setAmt(resultSetTriNvDt.getString("Amt")!=null?resultSetTriNvDt.getString("Amt").trim():null);
                                invoiceTrinvdtDataModel.setDesCr(resultSetTriNvDt.getString("Descr")!=null?resultSetTriNvDt.getString("Descr").trim():null);
                                invoiceTrinvdtDataModel.setRec(resultSetTriNvDt.getString("rec")!=null?resultSetTriNvDt.getString("rec").trim():null);
                                invoiceTrinvdtDataModel.setRet(resultSetTriNvDt.getString("ret")!=null?resultSetTriNvDt.getString("ret").trim():null);
                                invoiceTrinvdtDataModel.setName(resultSetTriNvDt.getString("name")!=null?resultSetTriNvDt.getString("name").trim():null);
                                invoiceTrinvdtDataModel.setCardNo(resultSetTriNvDt.getString("cardno")!=null?resultSetTriNvDt.getString("cardno").trim():null);
                                invoiceTrinvdtDataModel.setAddPer1(resultSetTriNvDt.getString("addper1")!=null?resultSetTriNvDt.getString("addper1").trim():null);
                                invoiceTrinvdtDataModel.setAdd1(resultSetTriNvDt.getString("add1")!=null?resultSetTriNvDt.getString("add1").trim():null);
                                invoiceTrinvdtDataModel.setAdd2(resultSetTriNvDt.getString("add2")!=null?resultSetTriNvDt.getString("add2").trim():null);
                                invoiceTrinvdtDataModel.setAdd3(resultSetTriNvDt.getString("add3")!=null?resultSetTriNvDt.getString("add3").trim():null);
                                invoiceTrinvdtDataModel.setAdd4(resultSetTriNvDt.getString("add4")!=null?resultSetTriNvDt.getString("add4").trim():null);
                                invoiceTrinvdtDataModel.setAdd5(resultSetTriNvDt.getString("add5")!=null?resultSetTriNvDt.getString("add5").trim():null);
                                invoiceTrinvdtDataModel.setAdd6(resultSetTriNvDt.getString("add6")!=null?resultSetTriNvDt.getString("add6").trim():null);
                                invoiceTrinvdtDataModel.setAdd7(resultSetTriNvDt.getString("add7")!=null?resultSetTriNvDt.getString("add7").trim():null);
                                invoiceTrinvdtDataModel.setAdd8(resultSetTriNvDt.getString("add8")!=null?resultSetTriNvDt.getString("add8").trim():null);
                                invoiceTrinvdtDataModel.setAdd9(resultSetTriNvDt.getString("add9")!=null?resultSetTriNvDt.getString("add9").trim():null);
                                invoiceTrinvdtDataModel.setcName(resultSetTriNvDt.getString("CName")!=null?resultSetTriNvDt.getString("CName").trim():null);
                                invoiceTrinvdtDataModel.setRefNo(resultSetTriNvDt.getString("refno")!=null?resultSetTriNvDt.getString("refno").trim():null);
                                invoiceTrinvdtDataModel.setIt(resultSetTriNvDt.getString("it")!=null?resultSetTriNvDt.getString("it").trim():null);
                                invoiceTrinvdtDataModel.setGStPer(resultSetTriNvDt.getString("gstper")!=null?resultSetTriNvDt.getString("gstper").trim():null);
                                invoiceTrinvdtDataModel.setGStRs(resultSetTriNvDt.getString("gstRs")!=null?resultSetTriNvDt.getString("gstRs").trim():null);

                        // Line amount is quantity times sale rate. For example, Qty "2" and
                        // SaleRate "150.50" give 301.0. As with discount, a null or non-numeric
                        // value aborts the whole load through the catch block.
                        amount=Float.parseFloat(resultSetTriNvDt.getString("Qty"))*Float.parseFloat(resultSetTriNvDt.getString("SaleRate"));

                        // No reset is needed, because an AsyncTask instance can run only once; a
                        // second execute throws IllegalStateException. The total therefore always
                        // starts from the field's 0.0f.
                        totalAmount=totalAmount+amount;
                        // Stored as Float.toString output, so 301.0f becomes "301.0".
                        invoiceTrinvdtDataModel.setAmount(String.valueOf(amount));
                        invoiceTrinvdtDataModels.add(invoiceTrinvdtDataModel);
                    }
                    // Only the statement and result set are closed here. The connection is
                    // released in the finally block, which runs on every path.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSetTriNvDt);
                    // The success string acts as a status marker. onPostExecute compares the
                    // returned string against it to choose between filling the views and showing
                    // an error.
                    result=getResources().getString(R.string.error_in_sql_server_success);
                }
            }catch (Exception e){
                e.printStackTrace();
                // If a row fails to parse, rows already added stay in invoiceTrinvdtDataModels and
                // the totals keep their partial values. The error result makes onPostExecute skip
                // all of them.
                try{
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSetTriNvDt);
                }catch (SQLException s){
                    s.printStackTrace();
                }
                result=getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }finally {
                try{
                    // Runs after both success and failure, so the connection opened above is
                    // closed on the success path too. Any SQLException from closing is only
                    // printed and does not change result.
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSetTriNvDt);
                }catch (SQLException s){
                    s.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            // Any string other than the success marker is treated as an error message and shown to
            // the user as it is.
            if (aVoid.equals(getResources().getString(R.string.error_in_sql_server_success))){

                materialProgressBar.setVisibility(View.GONE);
                // Header views are only overwritten when a value is non-empty. For an empty result
                // set the loop never runs, so they keep their layout text while the amounts show
                // 0.0.
                if (!TextUtils.isEmpty(billNo)) {
                    textViewBillNo.setText(billNo);
                    textViewNoBill.setText(billNo);
                }
                if (!TextUtils.isEmpty(billDate)){
                    StringBuilder date1=new StringBuilder();
                    // The StringBuilder is passed straight to setText as a CharSequence, so for
                    // example "Bill Date: " is followed by the Trdt1 text.
                    date1.append("Bill Date: ").append(billDate);
                    textViewBillDate.setText(date1);
                    textViewDateBill.setText(billDate);
                }
                // Amounts use Float.toString with no formatting. A value of 1234.5 shows as
                // "1234.5", and values of ten million or more use scientific form such as "1.0E7".
                textViewGrossAmount.setText(String.valueOf(totalAmount));
                textViewDiscount.setText(String.valueOf(discount));
                // Bill amount is the gross total plus the last row's discount. For example, a
                // total of 301.0 and a discount of 20.0 show "321.0" here and "₹321.0" in the
                // header.
                textViewBillAmountBottomSide.setText(String.valueOf(totalAmount+discount));
                StringBuilder amount=new StringBuilder();
                amount.append("₹").append(String.valueOf(totalAmount+discount));
                textViewBillAmount.setText(amount);
                if (!TextUtils.isEmpty(narration))
                    textViewNarrationBill.setText(narration);
                if (!TextUtils.isEmpty(mobile)){
                    // The whole number is underlined to mark it as the tappable field that onClick
                    // dials.
                    SpannableString spanned = new SpannableString(mobile);
                    spanned.setSpan(new UnderlineSpan(), 0, spanned.length(), 0);
                    textViewMobileNo.setText(spanned);
                }
                if (!TextUtils.isEmpty(name))
                    textViewInvoiceName.setText(name);
                // The printed label is hidden only when Printed has a value other than "0". If it
                // is null, empty or "0", the label keeps the visibility from the layout.
                if (!TextUtils.isEmpty(printed) && !printed.equals("0"))
                    textViewPrinted.setVisibility(View.GONE);
                 // The adapter gets the list of row models only after all rows are read, so the
                 // list never changes while it is on screen.
                 InvoiceAdapter invoiceAdapter= new InvoiceAdapter(InvoicesActivity.this,invoiceTrinvdtDataModels);
                recyclerViewInvoice.setAdapter(invoiceAdapter);
        }else {
                // On failure the spinner is hidden and the error string from doInBackground is
                // shown through MethodSingleton; the views keep their layout text.
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext,aVoid);
            }
        }
    }
}
