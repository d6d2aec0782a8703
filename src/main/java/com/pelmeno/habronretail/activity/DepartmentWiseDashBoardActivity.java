/*
 * Builds a manager dashboard with four data sections: a stock summary with pie chart and list, a
 * sales-versus-purchase list, and two scrollable tables for salesman performance and department
 * sales, stock and profit. A bar chart is also styled with fixed entries. initData binds the
 * views, styles the charts and starts four AsyncTasks on nested Handler delays. Each task POSTs a
 * JSON request built from stored settings and parses one named array from the reply on a worker
 * thread, and its onPostExecute shows or hides its section. The two table tasks encode rows into
 * shared StringBuilders that the UI thread later splits into TableRows. Back and the listener
 * callback swap the dashboard flexbox with a dead-stock list.
 */
package com.pelmeno.habronretail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.flexbox.FlexboxLayout;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.DeadStockReportByChoiceManagerAdapter;
import com.pelmeno.habronretail.adapter.SalesVsPurchaseModelsForManagerAdapter;
import com.pelmeno.habronretail.adapter.StockModelForManagersAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SalesVsPurchaseModel;
import com.pelmeno.habronretail.db.models.StockModelForManager;
import com.pelmeno.habronretail.interfaceclass.StockModelForManagerListener;
import com.pelmeno.habronretail.utils.AlertDialogProgressManagerDashboard;
import com.pelmeno.habronretail.utils.CustomBarChartRenderCurve;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own listener for stock callbacks, clicks and long clicks. In the shown code,
 * only the fresh stock block is registered, by initData, for long clicks, and no view is given
 * this activity as its click listener.
 */
public class DepartmentWiseDashBoardActivity extends AppCompatActivity implements StockModelForManagerListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Static, so it outlives this activity instance and can be reached through the class.
     * GetStockSummaryOnlyAsync replaces it on each successful, non-empty load. onLongClick calls
     * it, so a long press expects an earlier load to have set it.
     */
    @SuppressLint("StaticFieldLeak")
    public static StockModelForManagersAdapter stockModelForManagersAdapter;

    /**
     * Two separate progress dialogs. The first is shown and dismissed by GetSalesManAnalysisAsync
     * and the second by GetDepartmentWiseSalesAndStockAndProfitAsync, so each table task closes
     * only the dialog it opened, even when their runs overlap in time. Both are created in
     * initData before any task is scheduled.
     */
    @SuppressLint("StaticFieldLeak")
    public static AlertDialogProgressManagerDashboard alertDialogProgressManagerDashboard, alertDialogProgressManagerDashboard2;
    /**
     * After a non-empty stock load, both fields refer to the same list object, because
     * onPostExecute assigns one to the other before removing the first element. The next task
     * constructor then clears that single list through either name.
     */
    List<StockModelForManager> stockModelForManagers, forShowstockModelForManagers;
    SalesVsPurchaseModelsForManagerAdapter salesVsPurchaseModelsForManagerAdapter;
    /**
     * Row models for the three server sections that use Col0 to Col20. Each list is cleared by its
     * task's constructor on the main thread, filled on the worker thread in doInBackground, and
     * read on the main thread in onPostExecute. AsyncTask runs those steps in that order.
     */
    List<SalesVsPurchaseModel> salesVsPurchaseModels, SalesManAnalysisModels, DepartmentWiseSalesAndStockAndProfitModels;
    RecyclerView recyclerViewStockModelForManagers, recyclerViewSaleVsPurchaseModelForManagers, recyclerViewDeadStockReportByChoice;
    TextView textViewFreshStockValue, textViewFreshStockQty, textViewFreshStockLabel, textViewFreshStockPercent,
            textViewPurchase_Older_Than_30_Days_Label,
            textViewPurchase_Older_Than_60_Days_Label,
            textViewPurchase_Older_Than_LastYear_Label;

    LinearLayout linearLayoutPurchaseVsSaleTitle, linearLayoutSalesManAnalysisTitle, linearLayoutDepartmentWiseSalesAndStockAndProfitTitle, linearLayoutFreshStockDetails, linearLayoutLongPressOnDeadStock, linearLayoutFlexOfSalesManAnalysis, linearLayoutFlexOfDepartmentWiseSalesStockAndProfit, linearLayoutFlexOfPurchaseVsSale, linearLayoutFlexOfStockDetails, linearLayoutPieChart;
    /**
     * Day range of the first stock bucket, saved after a successful non-empty stock load so that a
     * long press on the fresh stock block can hand it to the stock adapter. Both stay null until
     * that load completes.
     */
    String FreshFromDays, FreshToDays;
    ImageView imageViewStockGraphLogo, imageViewStockLoading, imageViewSaleVrPurchaseLoading;
    FlexboxLayout flexboxLayout;
    TableLayout tablenewDepartmentWiseSalesAndStockAndProfit, tableDepartmentWiseSalesAndStockAndProfitheader, tableSalesManAnalysis_header, tablenewSalesManAnalysis;
    HorizontalScrollView horizontalViewDepartmentWiseSalesAndStockAndProfitHeader, horizontalViewRowDepartmentWiseSalesAndStockAndProfitData, horizontalViewSalesManAnalysisHeader, horizontalViewRowSalesManAnalysisData;
    /**
     * Row buffers for the two tables. sb belongs to GetSalesManAnalysisAsync and sb1 to
     * GetDepartmentWiseSalesAndStockAndProfitAsync. Each task's constructor empties its buffer,
     * the worker thread appends one encoded row per JSON element, and the UI runnable posted from
     * onPostExecute splits the text back into rows and cells.
     */
    StringBuilder sb, sb1;
    String st, st1;
    /**
     * Default for the viewTab extra that backCall forwards to the menu when this activity's own
     * intent carries none.
     */
    int ViewTab = 1;
    PieData pieData;
    PieDataSet pieDataSet;
    /**
     * Raw list, replaced with a list of PieEntry values each time the stock summary loads with at
     * least one bucket.
     */
    ArrayList pieEntries;
    @SuppressLint("StaticFieldLeak")
    PieChart pieChart;
    ArrayList PieEntryLabels;
    BarDataSet barDataSet;
    ArrayList barEntries;
    BarData barData;
    BarChart barChart;
    @SuppressLint("StaticFieldLeak")
    UserInfo userInfo;
    ScrollView scrollViewMainContainer;


    /**
     * Lifecycle entry point: window setup must happen before the layout is set, and all further
     * setup is delegated to initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // feature requests once content has been added. Together with FLAG_FULLSCREEN, the
        // activity shows no title bar and no status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_department_wise_dash_board_flexible);
        // All view binding, chart setup and the delayed server loads happen inside initData. No
        // view field is usable before this call returns.
        initData();
    }

    /**
     * Binds every view field, hides the chart and table sections until data arrives, sets up the
     * recyclers and the scroll sync, and styles both charts. It then schedules the four server
     * loads. Order matters: each task constructor touches view fields, lists and buffers, so all
     * of them must be bound and created before the first delayed Runnable fires one second later.
     */
    @SuppressLint("CutPasteId")
    private void initData() {
        // UserInfo reads stored settings from the shared SQLite database. Each task later reads
        // the service base address and the device field from it, on its worker thread.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        imageViewStockGraphLogo = (ImageView) findViewById(R.id.imageViewStockGraphLogo_Id);
        linearLayoutPieChart = (LinearLayout) findViewById(R.id.linearLayoutPieChart_Id);
        linearLayoutPurchaseVsSaleTitle = (LinearLayout) findViewById(R.id.linearLayoutPurchaseVsSaleTitle_Id);
        linearLayoutSalesManAnalysisTitle = (LinearLayout) findViewById(R.id.linearLayoutSalesManAnalysisTitle_Id);
        linearLayoutDepartmentWiseSalesAndStockAndProfitTitle = (LinearLayout) findViewById(R.id.linearLayoutDepartmentWiseSalesAndStockAndProfit_Id);
        linearLayoutFlexOfSalesManAnalysis = (LinearLayout) findViewById(R.id.linearLayoutFlexOfSalesManAnalysis_Id);
        linearLayoutFlexOfDepartmentWiseSalesStockAndProfit = (LinearLayout) findViewById(R.id.linearLayoutFlexOfDepartmentWiseSalesStockAndProfit_Id);
        linearLayoutFlexOfPurchaseVsSale = (LinearLayout) findViewById(R.id.linearLayoutFlexOfPurchaseVsSale_Id);
        linearLayoutFlexOfStockDetails = (LinearLayout) findViewById(R.id.linearLayoutFlexOfStockDetails_Id);

        // Sections start hidden and are revealed by their task's onPostExecute only when rows come
        // back. The pie area uses INVISIBLE rather than GONE, so it keeps its layout space while
        // the stock summary loads.
        imageViewStockGraphLogo.setVisibility(View.GONE);
        linearLayoutPieChart.setVisibility(View.INVISIBLE);
        linearLayoutPurchaseVsSaleTitle.setVisibility(View.GONE);
        linearLayoutSalesManAnalysisTitle.setVisibility(View.GONE);
        linearLayoutDepartmentWiseSalesAndStockAndProfitTitle.setVisibility(View.GONE);

        linearLayoutLongPressOnDeadStock = (LinearLayout) findViewById(R.id.linearLayoutLongPressOnDeadStock_Id);
        linearLayoutFreshStockDetails = (LinearLayout) findViewById(R.id.linearLayoutFreshStockDetails_Id);

        flexboxLayout = (FlexboxLayout) findViewById(R.id.flexboxLayout_Id);
        textViewFreshStockPercent = (TextView) findViewById(R.id.textViewFreshStockPercent_Id);
        scrollViewMainContainer = (ScrollView) findViewById(R.id.scrollViewMainContainer_Id);
        imageViewStockLoading = (ImageView) findViewById(R.id.imageViewStockLoading_Id);
        imageViewSaleVrPurchaseLoading = (ImageView) findViewById(R.id.imageViewSaleVrPurchaseLoading_Id);
        // Both loader images receive the animated drawable now and are then hidden.
        // GetStockSummaryOnlyAsync and GetPurchaseVrSaleAsync show them from their constructors
        // and hide them again in onPostExecute. skipMemoryCache stops Glide from serving these
        // loads from its in-memory cache.
        Glide.with(this).load(R.drawable.vertical_progress).skipMemoryCache(true).into(imageViewStockLoading);
        imageViewStockLoading.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.vertical_progress).skipMemoryCache(true).into(imageViewSaleVrPurchaseLoading);
        imageViewSaleVrPurchaseLoading.setVisibility(View.GONE);

        tableDepartmentWiseSalesAndStockAndProfitheader = findViewById(R.id.table_DepartmentWiseSalesAndStockAndProfit_header_Id);
        tablenewDepartmentWiseSalesAndStockAndProfit = (TableLayout) findViewById(R.id.table_new_DepartmentWiseSalesAndStockAndProfit_Id);
        horizontalViewDepartmentWiseSalesAndStockAndProfitHeader = (HorizontalScrollView) findViewById(R.id.horizontalViewDepartmentWiseSalesAndStockAndProfitHeader_Id);
        horizontalViewRowDepartmentWiseSalesAndStockAndProfitData = (HorizontalScrollView) findViewById(R.id.horizontalViewRowDepartmentWiseSalesAndStockAndProfitData_Id);

        // The buffers must exist before the table tasks are created, because their constructors
        // call setLength(0) on them. The string copies st and st1 are reset alongside them.
        sb = new StringBuilder();
        st = new String();

        sb1 = new StringBuilder();
        st1 = new String();

        // Long-press handling for the fresh stock block. onLongClick passes the saved
        // FreshFromDays and FreshToDays to the static stock adapter.
        linearLayoutFreshStockDetails.setOnLongClickListener(this);


        recyclerViewDeadStockReportByChoice = (RecyclerView) findViewById(R.id.recyclerViewDeadStockReportByChoice_Id);
        // Each of the three recyclers uses a vertical LinearLayoutManager with nested scrolling
        // turned off, so the outer ScrollView does all vertical scrolling. setHasFixedSize tells
        // RecyclerView that its own size does not change with adapter contents.
        LinearLayoutManager llmDeadStockReportByChoice = new LinearLayoutManager(DepartmentWiseDashBoardActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDeadStockReportByChoice.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDeadStockReportByChoice.setNestedScrollingEnabled(false);
        recyclerViewDeadStockReportByChoice.setHasFixedSize(true);
        recyclerViewDeadStockReportByChoice.setLayoutManager(llmDeadStockReportByChoice);

        // The dead-stock list starts hidden, with the dashboard flexbox visible.
        // onStockModelForManager and onBackPressed swap these two views back and forth.
        linearLayoutLongPressOnDeadStock.setVisibility(View.GONE);

        flexboxLayout.setVisibility(View.VISIBLE);


        textViewPurchase_Older_Than_30_Days_Label = (TextView) findViewById(R.id.textViewPurchase_Older_Than_30_Days_Label_Id);
        textViewPurchase_Older_Than_60_Days_Label = (TextView) findViewById(R.id.textViewPurchase_Older_Than_60_Days_Label_Id);
        textViewPurchase_Older_Than_LastYear_Label = (TextView) findViewById(R.id.textViewPurchase_Older_Than_LastYear_Label_Id);

        // These lists are created once here and afterwards only cleared and refilled, so every
        // task works on the same list objects across runs.
        salesVsPurchaseModels = new ArrayList<>();
        SalesManAnalysisModels = new ArrayList<>();
        DepartmentWiseSalesAndStockAndProfitModels = new ArrayList<>();

        horizontalViewSalesManAnalysisHeader = (HorizontalScrollView) findViewById(R.id.horizontalViewSalesManAnalysisHeader_Id);
        horizontalViewRowSalesManAnalysisData = (HorizontalScrollView) findViewById(R.id.horizontalViewRowSalesManAnalysisData_Id);

        tableSalesManAnalysis_header = findViewById(R.id.table_SalesManAnalysis_header_Id);
        // removeAllViewsInLayout empties the salesman tables without requesting a layout pass. The
        // task's UI runnable clears them again with removeAllViews before it adds rows.
        tableSalesManAnalysis_header.removeAllViewsInLayout();
        tablenewSalesManAnalysis = findViewById(R.id.table_new_SalesManAnalysis_Id);
        tablenewSalesManAnalysis.removeAllViewsInLayout();

        recyclerViewSaleVsPurchaseModelForManagers = (RecyclerView) findViewById(R.id.recyclerViewSaleVsPurchaseModelForManagers_Id);
        LinearLayoutManager llmSaleVsPurchaseModelForManagers = new LinearLayoutManager(DepartmentWiseDashBoardActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewSaleVsPurchaseModelForManagers.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSaleVsPurchaseModelForManagers.setNestedScrollingEnabled(false);
        recyclerViewSaleVsPurchaseModelForManagers.setHasFixedSize(true);
        recyclerViewSaleVsPurchaseModelForManagers.setLayoutManager(llmSaleVsPurchaseModelForManagers);


        // Created before any task runs, because the table task constructors call showDialog on
        // these static instances.
        alertDialogProgressManagerDashboard = new AlertDialogProgressManagerDashboard();
        alertDialogProgressManagerDashboard2 = new AlertDialogProgressManagerDashboard();

        textViewFreshStockValue = (TextView) findViewById(R.id.textViewFreshStockValue_Id);
        textViewFreshStockQty = (TextView) findViewById(R.id.textViewFreshStockQty_Id);
        textViewFreshStockLabel = (TextView) findViewById(R.id.textViewFreshStockLabel_Id);


        // Both stock lists start empty. After the first successful non-empty load,
        // forShowstockModelForManagers points at the same list as stockModelForManagers.
        stockModelForManagers = new ArrayList<>();
        forShowstockModelForManagers = new ArrayList<>();

        recyclerViewStockModelForManagers = (RecyclerView) findViewById(R.id.recyclerViewStockModelForManagers_Id);
        LinearLayoutManager llmStockModelForManagers = new LinearLayoutManager(DepartmentWiseDashBoardActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerViewStockModelForManagers.setItemAnimator(new DefaultItemAnimator());
        recyclerViewStockModelForManagers.setNestedScrollingEnabled(false);
        recyclerViewStockModelForManagers.setHasFixedSize(true);
        recyclerViewStockModelForManagers.setLayoutManager(llmStockModelForManagers);


        // Keep header and data tables scrolling horizontally together
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Copies the data table's horizontal scroll to its header, and the listener registered
            // below copies the header's scroll back. The echo does not loop, because scrollTo to
            // the view's current position triggers no further scroll change.
            // setOnScrollChangeListener needs API 23, so on older devices the header and data
            // scroll separately.
            horizontalViewRowSalesManAnalysisData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalViewSalesManAnalysisHeader.scrollTo(scrollX, scrollY);
                }
            });
        }


        // Reverse direction of the salesman sync, so dragging the header row also moves the data
        // rows under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            horizontalViewSalesManAnalysisHeader.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalViewRowSalesManAnalysisData.scrollTo(scrollX, scrollY);
                }
            });
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The same two-way sync for the department table's header and data scroll views, so
            // the column headings stay aligned with their cells.
            horizontalViewRowDepartmentWiseSalesAndStockAndProfitData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalViewDepartmentWiseSalesAndStockAndProfitHeader.scrollTo(scrollX, scrollY);
                }
            });
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            horizontalViewDepartmentWiseSalesAndStockAndProfitHeader.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    horizontalViewRowDepartmentWiseSalesAndStockAndProfitData.scrollTo(scrollX, scrollY);
                }
            });
        }

        // getEntries fills only the label list. The chart is given an initial data set here and
        // receives its real slices after the stock summary loads.
        pieChart = findViewById(R.id.pieChart_Id);
        getEntries();

        pieDataSet = new PieDataSet(pieEntries, "");
        pieData = new PieData(pieDataSet);

        pieChart.setData(pieData);


        // MATERIAL_COLORS are cycled across the slices. Labels are drawn in white on each slice
        // and numeric values are switched off, so each slice shows only its label. The hole and
        // transparent ring take the two manager blue colours.
        pieDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setValueTextSize(5f);
        pieDataSet.setSliceSpace(5f);
        pieChart.setEntryLabelTextSize(getResources().getDimension(R.dimen.text_pie_chart));
        pieChart.setDrawEntryLabels(true);
        pieChart.getData().setDrawValues(false);

        pieChart.setEnabled(true);
        pieChart.setEntryLabelColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
        pieChart.setCenterText(generateCenterSpannableText());
        pieChart.setTransparentCircleColor(ContextCompat.getColor(getApplicationContext(), R.color.colormanagerBlue1));
        pieChart.setHoleColor(ContextCompat.getColor(getApplicationContext(), R.color.colormanagerBlue2));
        // spin rotates the chart from 0 to 360 degrees over 500 ms with no easing function.
        // onNothingSelected repeats the same spin when a selection is cleared.
        pieChart.spin(500, 0, 360, null);


        // Tapping a slice logs its label and shows it through MethodSingleton.message. The cast to
        // PieEntry holds because the shown code only ever adds PieEntry values to this chart.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;

                Log.e("LABEL", pieEntry.getLabel());
                MethodSingleton.getInstance().message(DepartmentWiseDashBoardActivity.this, pieEntry.getLabel());

            }

            @Override
            public void onNothingSelected() {

                pieChart.spin(500, 0, 360, null);
            }
        });


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        // The bar chart gets its fixed entries from getBarEntries and a custom rounded renderer.
        // Nothing in the shown code later replaces its data.
        barChart = findViewById(R.id.BarChart);

        getBarEntries();

        barDataSet = new BarDataSet(barEntries, "");
        barData = new BarData(barDataSet);
        barChart.setData(barData);
        barDataSet.setValueTextColor(Color.WHITE);
        barDataSet.setValueTextSize(8f);

        barChart.setFitBars(true);
        barChart.setBorderColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));

        // Bars are filled with a gradient between the two given colours. The custom renderer below
        // draws them with corners of radius 20.
        barDataSet.setGradientColor(Color.parseColor("#011921"), Color.parseColor("#0693c2"));

        // Replaces the chart's default bar renderer. It is built from the chart's animator and
        // viewport handler, so it draws with the same animation progress and bounds as the chart.
        CustomBarChartRenderCurve curve = new CustomBarChartRenderCurve(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        curve.setRadius(20);  //corner radius
        barChart.setRenderer(curve);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // Value labels are drawn only while the visible entry count stays below 60. With four
        // entries and scaling disabled, the labels of these bars keep showing.
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);

        // Load the dashboard sections one after another with staggered delays
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Start times: the stock summary at 1000 ms, purchase versus sale at 1000 + 2000 =
                // 3000 ms, salesman analysis at 3000 + 1500 = 4500 ms, and the department table at
                // 4500 + 1200 = 5700 ms after initData. Each delay counts from when the previous
                // task was started, not from when it finished, so requests can overlap. These
                // Handlers belong to the main looper, so every task constructor runs on the main
                // thread and may touch views.
                new GetStockSummaryOnlyAsync().execute();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new GetPurchaseVrSaleAsync().execute();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new GetSalesManAnalysisAsync().execute();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new GetDepartmentWiseSalesAndStockAndProfitAsync().execute();
                                    }
                                }, 1200);
                            }
                        }, 1500);
                    }
                }, 2000);
            }
        }, 1000);


    }

    /**
     * Fixed bars at x = 1, 3, 5 and 7 with heights 1 to 4, in that order.
     */
    private void getBarEntries() {
        barEntries = new ArrayList<>();

        barEntries.add(new BarEntry(1f, 1));
        barEntries.add(new BarEntry(3f, 2));
        barEntries.add(new BarEntry(5f, 3));
        barEntries.add(new BarEntry(7f, 4));


    }

    /**
     * Builds the caption drawn in the pie chart's hole. For the 17-character text, s.length() - 7
     * is 10. So characters 0 to 10 are drawn at 70% size, characters 8 to 10 get a normal style
     * span, and the last seven characters, 10 to 17, are coloured holo blue.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Powered by Vendra");
        s.setSpan(new RelativeSizeSpan(0.7f), 0, 10, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 8, s.length() - 7, 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 7, s.length(), 0);
        return s;
    }

    /**
     * Fills PieEntryLabels with four labels at indices 0 to 3. Each add(index, value) targets the
     * next free index, so it behaves like a plain append.
     */
    private void getEntries() {
        PieEntryLabels = new ArrayList();

        PieEntryLabels.add(0, "New1");
        PieEntryLabels.add(1, "New2");
        PieEntryLabels.add(2, "New3");
        PieEntryLabels.add(3, "New4");
    }

    /**
     * Back first closes the dead-stock view. While that view is shown the flexbox is GONE, so Back
     * restores the dashboard. Only when the dashboard is already visible does Back leave for the
     * menu.
     */
    @Override
    public void onBackPressed() {

        if (flexboxLayout.getVisibility() == View.VISIBLE) {
            backCall();
        } else {
            flexboxLayout.setVisibility(View.VISIBLE);
            linearLayoutLongPressOnDeadStock.setVisibility(View.GONE);
        }

    }


    /**
     * Opens MenuActivity in a fresh task. FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK
     * clears the existing task before the menu starts, so this activity is not left on the back
     * stack. The viewTab extra is forwarded from this activity's own intent, defaulting to
     * ViewTab, which is 1.
     */
    public void backCall() {
        final Intent intent = new Intent(DepartmentWiseDashBoardActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(DepartmentWiseDashBoardActivity.this);
    }

    /**
     * Called through StockModelForManagerListener with a list of rows. Each call builds a new
     * dead-stock adapter, shows the dead-stock block and hides the whole dashboard flexbox, which
     * onBackPressed later brings back.
     */
    @Override
    public void onStockModelForManager(List<SalesVsPurchaseModel> StockModelForManagers) {
        DeadStockReportByChoiceManagerAdapter deadStockReportByChoiceManagerAdapter = new DeadStockReportByChoiceManagerAdapter(DepartmentWiseDashBoardActivity.this, StockModelForManagers);
        recyclerViewDeadStockReportByChoice.setAdapter(deadStockReportByChoiceManagerAdapter);
        linearLayoutLongPressOnDeadStock.setVisibility(View.VISIBLE);
        flexboxLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Returning false reports the long click as not consumed. The adapter call expects a prior
     * successful stock load to have set stockModelForManagersAdapter and the fresh day range.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.linearLayoutFreshStockDetails_Id) {
            stockModelForManagersAdapter.alertBoxListWiseDate(FreshFromDays, FreshToDays, "");
        }
        return false;
    }

    /**
     * Reads the whole stream as text, line by line, and adds a newline after every line, including
     * the last. On IOException it logs and returns what was read so far. The stream is closed in
     * every case. InputStreamReader uses the platform default charset, which is UTF-8 on Android.
     */
    public String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Quotes a key or value for the hand-built request text. Only the four tasks' request builders
     * call it.
     */
    private String convert(String s) {
        return "\"" + s + "\"";
    }


    /**
     * Loads the stock buckets. The constructor runs on the main thread: it hides the fresh stock
     * block, shows the loader and clears the lists. doInBackground posts the request and adds one
     * StockModelForManager per element of the Stock array. onPostExecute fills the summary block,
     * the pie and the remaining-bucket list from that array, with element 0 treated as the fresh
     * stock summary.
     */
    public class GetStockSummaryOnlyAsync extends AsyncTask<Void, Void, String> {

        String mResult = null;
        String mTAGTOSHOW = null;

        public GetStockSummaryOnlyAsync() {
            // Constructor work happens on the main thread, because the instance is created inside
            // the Handler schedule in initData.
            linearLayoutFreshStockDetails.setVisibility(View.GONE);
            imageViewStockLoading.setVisibility(View.VISIBLE);
            if (stockModelForManagers != null)
                stockModelForManagers.clear();
            if (forShowstockModelForManagers != null)
                forShowstockModelForManagers.clear();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            // Declared outside the try so that finally can disconnect it, whether the request
            // succeeds or throws part way.
            HttpURLConnection urlConnection = null;
            try {
                //Connect
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                // Each run opens a new connection to the stored base address plus /api/values. A
                // malformed stored address makes the URL constructor throw, which the catch turns
                // into Error.
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                // setDoOutput(true) lets getOutputStream be used, so the JSON goes in the POST
                // body. setDoInput(true) allows the reply to be read.
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                StringBuilder sbJZero = new StringBuilder();
                // Builds
                // {"DoWhat":"ShowManagerDashBoard_StockSummaryOnly","Details":{<UserInfo.IMEI>:<stored
                // value>}}. convert adds quotes without escaping, so a stored value containing a
                // quote or backslash makes the parse below throw, and the task reports an error.
                sbJZero.append("{");
                sbJZero.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_StockSummaryOnly"));
                sbJZero.append("," + convert("Details") + ":{");
                sbJZero.append(convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)));
                sbJZero.append("}");
                sbJZero.append("}");

                // Parsing the built text first means that malformed text fails here, before
                // anything is sent. The body written below is the JSONObject's own serialization,
                // not the raw builder text.
                JSONObject jsonObjParam = new JSONObject(String.valueOf(sbJZero));
                Log.i("JSON", jsonObjParam.toString());
                DataOutputStream os = new DataOutputStream(
                        urlConnection.getOutputStream());
                // DataOutputStream.writeBytes sends only the low byte of each char, so every
                // non-ASCII character is removed first. For example, a value containing an
                // accented letter is sent with that letter dropped, not as a wrong byte.
                os.writeBytes(jsonObjParam.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                // getResponseCode sends the request and reads the status. For a 4xx or 5xx status
                // the getInputStream call below throws IOException, and the catch returns "Error".
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                // Reads the reply body as text through convertStreamToString, which also closes
                // the stream.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String responseBody = convertStreamToString(in);
                // The reply is reduced to ASCII before parsing as well, so any non-ASCII character
                // in labels or names is missing from what the UI later shows.
                responseBody = responseBody.replaceAll("[^\\p{ASCII}]", "");
                JSONObject responseBodyJsonObject = new JSONObject(responseBody);
                // getJSONArray throws if the key is missing or is not an array, and the catch then
                // returns "Error". Every field below uses getString, so a missing key in any
                // element stops parsing there, and the task reports the error too.
                JSONArray jsonArray = responseBodyJsonObject.getJSONArray("Stock");
                // Elements are added in server order. onPostExecute treats element 0 as the fresh
                // stock summary, so the server's ordering decides which bucket appears there.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e1 = jsonArray.getJSONObject(i);

                    StockModelForManager stockModelForManager = new StockModelForManager();

                    stockModelForManager.setFromDays(e1.getString("FromDays"));
                    stockModelForManager.setToDays(e1.getString("ToDays"));
                    stockModelForManager.setQty(e1.getString("Qty"));
                    stockModelForManager.setValue(e1.getString("Value"));
                    stockModelForManager.setValueBasedOn(e1.getString("ValueBasedOn"));
                    stockModelForManager.setIncludesGroups(e1.getString("IncludesGroups"));
                    stockModelForManager.setValueShortName(e1.getString("ValueShortName"));
                    stockModelForManager.setQtyShortName(e1.getString("QtyShortName"));
                    stockModelForManager.setLabelToShow(e1.getString("LabelToShow"));
                    stockModelForManager.setPer(e1.getString("Per"));

                    // Added from the worker thread. The list is read only in onPostExecute, which
                    // AsyncTask runs after doInBackground has returned.
                    stockModelForManagers.add(stockModelForManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Network failures, error statuses, bad JSON and missing fields all end here.
                // Elements added before the failure stay in the list, but onPostExecute does not
                // read the list on Error.
                return "Error";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Returned only when the request and parsing completed. An empty list hides the
            // section.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread. Success with an empty list hides the stock section. Error
            // shows a message and hides it too. The loader image is hidden on every branch.
            if (s.equals("Success")) {

                if (stockModelForManagers.size() > 0) {
                    linearLayoutFlexOfStockDetails.setVisibility(View.VISIBLE);

                    // The first bucket drives the summary block: its short value, its quantity,
                    // its label and its percentage, with quantity and percentage wrapped in
                    // parentheses. For example, a Per of 12 shows as (12). Its day range is saved
                    // for the long press.
                    textViewFreshStockValue.setText(stockModelForManagers.get(0).getValueShortName());
                    textViewFreshStockQty.setText("(" + stockModelForManagers.get(0).getQtyShortName() + ")");
                    textViewFreshStockLabel.setText(stockModelForManagers.get(0).getLabelToShow());
                    textViewFreshStockPercent.setText("(" + stockModelForManagers.get(0).getPer() + ")");
                    FreshFromDays = stockModelForManagers.get(0).getFromDays();
                    FreshToDays = stockModelForManagers.get(0).getToDays();

                    linearLayoutFreshStockDetails.setVisibility(View.VISIBLE);

                    // Every bucket, including the first, becomes a slice. Its size comes from
                    // Value and its label from ValueShortName.
                    pieEntries = new ArrayList<>();


                    for (int i = 0; i < stockModelForManagers.size(); i++) {

                        // Value is parsed as a double, formatted by
                        // MethodSingleton.convertIntoStringFormat, then parsed back and narrowed
                        // to float. A Value, or a formatted result, that is not numeric throws
                        // NumberFormatException here, outside any try.
                        float finalFormatedDoubleAmount = (float) Double.parseDouble(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(stockModelForManagers.get(i).getValue())));
                        pieEntries.add(new PieEntry(finalFormatedDoubleAmount, stockModelForManagers.get(i).getValueShortName()));

                    }


                    // A new data set replaces the one set in initData, so the data-set styling is
                    // applied again. The chart settings are repeated too, and the description and
                    // legend are switched off.
                    pieDataSet = new PieDataSet(pieEntries, "");
                    pieData = new PieData(pieDataSet);


                    pieChart.setData(pieData);


                    pieDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                    pieDataSet.setSliceSpace(2f);
                    pieDataSet.setValueTextSize(5f);
                    pieDataSet.setSliceSpace(5f);
                    pieChart.setEntryLabelTextSize(getResources().getDimension(R.dimen.text_pie_chart));
                    pieChart.setDrawEntryLabels(true);
                    pieChart.getData().setDrawValues(false);

                    pieChart.setEnabled(true);
                    pieChart.setEntryLabelColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
                    pieChart.setCenterText(generateCenterSpannableText());
                    pieChart.setTransparentCircleColor(ContextCompat.getColor(getApplicationContext(), R.color.colormanagerBlue1));
                    pieChart.setHoleColor(ContextCompat.getColor(getApplicationContext(), R.color.colormanagerBlue2));

                    pieChart.getDescription().setEnabled(false);
                    pieChart.getLegend().setEnabled(false);

                    pieChart.spin(500, 0, 360, null);


                    // This assigns the same list, not a copy. Removing element 0 therefore drops
                    // the summary bucket from stockModelForManagers as well, and the list adapter
                    // shows only the remaining buckets. For example, four buckets give four pie
                    // slices but three list rows.
                    forShowstockModelForManagers = stockModelForManagers;

                    forShowstockModelForManagers.remove(0);

                    // Stored in the static field so that onLongClick can reach it later.
                    stockModelForManagersAdapter = new StockModelForManagersAdapter(DepartmentWiseDashBoardActivity.this, forShowstockModelForManagers);
                    recyclerViewStockModelForManagers.setAdapter(stockModelForManagersAdapter);

                    // The logo and the pie area are revealed only after the real slices have been
                    // set.
                    imageViewStockGraphLogo.setVisibility(View.VISIBLE);
                    linearLayoutPieChart.setVisibility(View.VISIBLE);
                } else {
                    // Success with no buckets hides the stock section. The pie and logo keep the
                    // visibility they already had.
                    linearLayoutFlexOfStockDetails.setVisibility(View.GONE);
                }
                imageViewStockLoading.setVisibility(View.GONE);
            } else {
                // On Error the existing pie and list are left as they were, but the section
                // holding them is hidden.
                MethodSingleton.getInstance().message(DepartmentWiseDashBoardActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
                linearLayoutFlexOfStockDetails.setVisibility(View.GONE);
                imageViewStockLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the department sales, stock and profit table. The constructor clears the model list,
     * shows the second progress dialog and empties sb1. doInBackground fills the list and encodes
     * each element into sb1. onPostExecute rebuilds the header and data tables from sb1. It is the
     * last task in the initData schedule.
     */
    public class GetDepartmentWiseSalesAndStockAndProfitAsync extends AsyncTask<Void, Void, String> {

        String mFrmDays = null;

        String mToDays = null;

        String mShowDetailsOf = null;

        String mForMajorGroup = null;


        public GetDepartmentWiseSalesAndStockAndProfitAsync() {

            if (DepartmentWiseSalesAndStockAndProfitModels != null) {
                DepartmentWiseSalesAndStockAndProfitModels.clear();
            }
            // Shown from the constructor, which runs on the main thread. onPostExecute dismisses
            // it on every branch.
            alertDialogProgressManagerDashboard2.showDialog(DepartmentWiseDashBoardActivity.this,
                    getResources().getString(R.string.progress_dialog_loading),
                    getResources().getString(R.string.progress_dialog_message_please_wait), true);

            // Reset before execute, so that sb1 holds only this run's rows by the time the worker
            // starts appending to it.
            sb1.setLength(0);
            st1 = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection urlConnection = null;
            try {
                //Connect
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                StringBuilder sbJZero = new StringBuilder();
                sbJZero.append("{");
                // Only the DoWhat value and the reply's array key set this request apart from the
                // other three tasks.
                sbJZero.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_DepartmentWiseSalesAndStockAndProfit"));
                sbJZero.append("," + convert("Details") + ":{");
                sbJZero.append(convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)));

                sbJZero.append("}");
                sbJZero.append("}");

                JSONObject jsonObjParam = new JSONObject(String.valueOf(sbJZero));
                Log.i("JSON", jsonObjParam.toString());
                DataOutputStream os = new DataOutputStream(
                        urlConnection.getOutputStream());
                os.writeBytes(jsonObjParam.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String responseBody = convertStreamToString(in);
                responseBody = responseBody.replaceAll("[^\\p{ASCII}]", "");
                JSONObject responseBodyJsonObject = new JSONObject(responseBody);
                // The array key, including its spaces and comma, must match the server reply
                // exactly. A missing key throws, and the task returns Error.
                JSONArray jsonArray = responseBodyJsonObject.getJSONArray("Department Wise Sales, Stock And Profit");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e1 = jsonArray.getJSONObject(i);

                    SalesVsPurchaseModel salesVsPurchaseModel = new SalesVsPurchaseModel();
                    // isNull is true both for a JSON null and for an absent key, so Col0 to Col20
                    // are all optional. Null or missing columns are stored as null in the model
                    // and do not throw.
                    salesVsPurchaseModel.setCol0(!e1.isNull("Col0") ? e1.getString("Col0") : null);
                    salesVsPurchaseModel.setCol1(!e1.isNull("Col1") ? e1.getString("Col1") : null);
                    salesVsPurchaseModel.setCol2(!e1.isNull("Col2") ? e1.getString("Col2") : null);
                    salesVsPurchaseModel.setCol3(!e1.isNull("Col3") ? e1.getString("Col3") : null);
                    salesVsPurchaseModel.setCol4(!e1.isNull("Col4") ? e1.getString("Col4") : null);
                    salesVsPurchaseModel.setCol5(!e1.isNull("Col5") ? e1.getString("Col5") : null);
                    salesVsPurchaseModel.setCol6(!e1.isNull("Col6") ? e1.getString("Col6") : null);
                    salesVsPurchaseModel.setCol7(!e1.isNull("Col7") ? e1.getString("Col7") : null);
                    salesVsPurchaseModel.setCol8(!e1.isNull("Col8") ? e1.getString("Col8") : null);
                    salesVsPurchaseModel.setCol9(!e1.isNull("Col9") ? e1.getString("Col9") : null);
                    salesVsPurchaseModel.setCol10(!e1.isNull("Col10") ? e1.getString("Col10") : null);
                    salesVsPurchaseModel.setCol11(!e1.isNull("Col11") ? e1.getString("Col11") : null);
                    salesVsPurchaseModel.setCol12(!e1.isNull("Col12") ? e1.getString("Col12") : null);
                    salesVsPurchaseModel.setCol13(!e1.isNull("Col13") ? e1.getString("Col13") : null);
                    salesVsPurchaseModel.setCol14(!e1.isNull("Col14") ? e1.getString("Col14") : null);
                    salesVsPurchaseModel.setCol15(!e1.isNull("Col15") ? e1.getString("Col15") : null);
                    salesVsPurchaseModel.setCol16(!e1.isNull("Col16") ? e1.getString("Col16") : null);
                    salesVsPurchaseModel.setCol17(!e1.isNull("Col17") ? e1.getString("Col17") : null);
                    salesVsPurchaseModel.setCol18(!e1.isNull("Col18") ? e1.getString("Col18") : null);
                    salesVsPurchaseModel.setCol19(!e1.isNull("Col19") ? e1.getString("Col19") : null);
                    salesVsPurchaseModel.setCol20(!e1.isNull("Col20") ? e1.getString("Col20") : null);


                    // In the shown code this list is read only for its size in onPostExecute. The
                    // table itself is built from sb1.
                    DepartmentWiseSalesAndStockAndProfitModels.add(salesVsPurchaseModel);

                    String col0 = " ", col1 = " ", col2 = " ", col3 = " ", col4 = " ", col5 = " ", col6 = " ", col7 = " ",
                            col8 = " ", col9 = " ", col10 = " ", col11 = " ", col12 = " ", col13 = " ", col14 = " ", col15 = " "
                            , col16 = " ", col17 = " ", col18 = " ", col19 = " ", col20 = " "
                    ;

                    // The same columns read again, this time using a single space for null or
                    // absent values. That space marks the cells the UI later leaves out of a row.
                    col0 = !e1.isNull("Col0") ? e1.getString("Col0") : " ";
                    col1 = !e1.isNull("Col1") ? e1.getString("Col1") : " ";
                    col2 = !e1.isNull("Col2") ? e1.getString("Col2") : " ";
                    col3 = !e1.isNull("Col3") ? e1.getString("Col3") : " ";
                    col4 = !e1.isNull("Col4") ? e1.getString("Col4") : " ";
                    col5 = !e1.isNull("Col5") ? e1.getString("Col5") : " ";
                    col6 = !e1.isNull("Col6") ? e1.getString("Col6") : " ";
                    col7 = !e1.isNull("Col7") ? e1.getString("Col7") : " ";
                    col8 = !e1.isNull("Col8") ? e1.getString("Col8") : " ";
                    col9 = !e1.isNull("Col9") ? e1.getString("Col9") : " ";
                    col10 = !e1.isNull("Col10") ? e1.getString("Col10") : " ";
                    col11 = !e1.isNull("Col11") ? e1.getString("Col11") : " ";
                    col12 = !e1.isNull("Col12") ? e1.getString("Col12") : " ";
                    col13 = !e1.isNull("Col13") ? e1.getString("Col13") : " ";
                    col14 = !e1.isNull("Col14") ? e1.getString("Col14") : " ";
                    col15 = !e1.isNull("Col15") ? e1.getString("Col15") : " ";
                    col16 = !e1.isNull("Col16") ? e1.getString("Col16") : " ";
                    col17 = !e1.isNull("Col17") ? e1.getString("Col17") : " ";
                    col18 = !e1.isNull("Col18") ? e1.getString("Col18") : " ";
                    col19 = !e1.isNull("Col19") ? e1.getString("Col19") : " ";
                    col20 = !e1.isNull("Col20") ? e1.getString("Col20") : " ";


                    // Encodes one row as 21 cells separated by ';' and ended by '#'. For example,
                    // Col0 = Dept, Col1 = Sales and all other columns null give "Dept;Sales; ;
                    // ;...; #". Cell text must contain neither separator, since the UI splits on
                    // both.
                    sb1.append(col0).append(";")
                            .append(col1).append(";")
                            .append(col2).append(";")
                            .append(col3).append(";")
                            .append(col4).append(";")
                            .append(col5).append(";")
                            .append(col6).append(";")
                            .append(col7).append(";")
                            .append(col8).append(";")
                            .append(col9).append(";")
                            .append(col10).append(";")
                            .append(col11).append(";")
                            .append(col12).append(";")
                            .append(col13).append(";")
                            .append(col14).append(";")
                            .append(col15).append(";")
                            .append(col16).append(";")
                            .append(col17).append(";")
                            .append(col18).append(";")
                            .append(col19).append(";")
                            .append(col20).append("#");


                    st1 = String.valueOf(sb1.toString());
                }
                System.out.print(sb1.toString());
                System.out.flush();

            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // As in GetStockSummaryOnlyAsync, Success is returned only when the request and
            // parsing completed. The model list size then decides whether the table shows.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Only Success with at least one row shows the section. The other two branches hide
            // the title and table and close the dialog, and Error also shows a message.
            if (s.equals("Success")) {


                if (DepartmentWiseSalesAndStockAndProfitModels.size() > 0) {

                    linearLayoutFlexOfDepartmentWiseSalesStockAndProfit.setVisibility(View.VISIBLE);

                    linearLayoutDepartmentWiseSalesAndStockAndProfitTitle.setVisibility(View.VISIBLE);

                    // onPostExecute already runs on the main looper, so this post only moves the
                    // table build to a later message. The dialog stays up until that runnable has
                    // added every row.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            String strRows = new String(sb1);
                            // Splitting on '#' gives one entry per server row: row 0 becomes the
                            // header and the rest become data rows. Because sb1 ends with '#',
                            // split drops the trailing empty piece, so two rows give a length of
                            // 2.
                            String[] splitRows = strRows.split("#");

                            // Both tables are cleared first, so a rerun replaces the old rows
                            // instead of appending to them.
                            tableDepartmentWiseSalesAndStockAndProfitheader.removeAllViews();
                            tablenewDepartmentWiseSalesAndStockAndProfit.removeAllViews();

                            int totalRows = splitRows.length;

                            // split always returns at least one entry, so the header row is always
                            // built.
                            if (totalRows > 0) {
                                String rows = splitRows[0];
                                TableRow row = new TableRow(DepartmentWiseDashBoardActivity.this);
                                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                                row.setLayoutParams(lp);
                                String[] splitCols = rows.split(";");
                                // Heading text is looked up by the same column index j, which lets
                                // each cell's width and alignment follow its column heading.
                                String[] splitHeading = splitRows[0].split(";");
                                for (int j = 0; j < splitCols.length; j++) {
                                    String col = splitCols[j];
                                    TextView tv = new TextView(DepartmentWiseDashBoardActivity.this);
                                    tv.setText(String.format("%7s", col));
                                    tv.setTextColor(Color.parseColor("#000000"));
                                    tv.setText(col + "  ");

                                    // Headings containing '_' or ' To ' are centred. In this table
                                    // every cell is 350 px wide on either branch, since setWidth
                                    // takes pixels.
                                    if (splitHeading[j].contains("_") || splitHeading[j].contains(" To ")) {
                                        tv.setWidth(350);
                                        tv.setGravity(Gravity.CENTER);
                                    } else {
                                        tv.setWidth(350);
                                    }

                                    // Header cells use yellow bold text with 10 px padding on
                                    // every side.
                                    tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorYellow));
                                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                                    tv.setPadding(10, 10, 10, 10);
                                    // Cells holding the single-space placeholder are not added, so
                                    // null columns take no room. A row with no null columns gets
                                    // all 21 cells.
                                    if (!col.equals(" "))
                                        row.addView(tv);
                                }

                                tableDepartmentWiseSalesAndStockAndProfitheader.addView(row);
                            }

                            int lastRow = 0;
                            // Data rows start at index 1. lastRow ends as the index of the last
                            // row added, so after the loop it equals totalRows - 1, or stays 0
                            // when the header is the only row.
                            for (int i = 1; i < totalRows; i++) {
                                String rows = splitRows[i];
                                TableRow row = new TableRow(DepartmentWiseDashBoardActivity.this);
                                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                                row.setLayoutParams(lp);
                                String[] splitCols = rows.split(";");
                                String[] splitHeading = splitRows[0].split(";");
                                for (int j = 0; j < splitCols.length; j++) {
                                    String col = splitCols[j];
                                    TextView tv = new TextView(DepartmentWiseDashBoardActivity.this);
                                    tv.setText(String.format("%7s", col));
                                    tv.setTextColor(Color.parseColor("#000000"));
                                    tv.setText(col + "  ");

                                    if (splitHeading[j].contains("_") || splitHeading[j].contains(" To ")) {
                                        tv.setWidth(350);
                                        tv.setGravity(Gravity.CENTER);
                                    } else {
                                        tv.setWidth(350);
                                    }

                                    if (i == 0) {
                                        tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorYellow));
                                    } else {
                                        // Data cells are drawn in white. The yellow branch above
                                        // would need i == 0, which this loop never reaches.
                                        tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorWhite));
                                    }
                                    tv.setPadding(10, 10, 10, 10);
                                    if (!col.equals(" "))
                                        row.addView(tv);
                                }

                                // Odd data rows get the top-border background and even rows the
                                // bottom-border one: rows 1, 3 and 5 use the top border, rows 2
                                // and 4 the bottom.
                                if (i % 2 == 1) {
                                    row.setBackground(ContextCompat.getDrawable(DepartmentWiseDashBoardActivity.this, R.drawable.keep_border_top_and_remove_all));
                                } else {
                                    row.setBackground(ContextCompat.getDrawable(DepartmentWiseDashBoardActivity.this, R.drawable.keep_border_bottom_and_remove_all));
                                }

                                tablenewDepartmentWiseSalesAndStockAndProfit.addView(row);
                                lastRow = i;

                            }

                            // From the trace above, this test holds whenever the loop completes,
                            // so the dialog closes once all rows are in place. isShowing skips the
                            // dismiss if the dialog is already gone.
                            if (totalRows - 1 == lastRow && alertDialogProgressManagerDashboard2.isShowing()) {
                                alertDialogProgressManagerDashboard2.dismissDialog(DepartmentWiseDashBoardActivity.this);
                            }

                        }
                    });
                } else {

                    // No rows came back: the title and table are hidden and the dialog is closed
                    // here, since no runnable is posted on this branch.
                    linearLayoutFlexOfDepartmentWiseSalesStockAndProfit.setVisibility(View.GONE);
                    linearLayoutDepartmentWiseSalesAndStockAndProfitTitle.setVisibility(View.GONE);
                    if (alertDialogProgressManagerDashboard2.isShowing()) {
                        alertDialogProgressManagerDashboard2.dismissDialog(DepartmentWiseDashBoardActivity.this);
                    }
                }
            } else {
                MethodSingleton.getInstance().message(DepartmentWiseDashBoardActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
                linearLayoutFlexOfDepartmentWiseSalesStockAndProfit.setVisibility(View.GONE);
                linearLayoutDepartmentWiseSalesAndStockAndProfitTitle.setVisibility(View.GONE);
                if (alertDialogProgressManagerDashboard2.isShowing()) {
                    alertDialogProgressManagerDashboard2.dismissDialog(DepartmentWiseDashBoardActivity.this);
                }
            }
        }
    }

    /**
     * The same flow as the department task, for the salesman performance table. It uses sb, the
     * first progress dialog and the performance array in the reply. Here the dialog is shown
     * before the list is cleared. Header cells are 300 px wide for headings containing '_' or ' To
     * ' and 200 px otherwise.
     */
    public class GetSalesManAnalysisAsync extends AsyncTask<Void, Void, String> {

        String mFrmDays = null;

        String mToDays = null;

        String mShowDetailsOf = null;

        String mForMajorGroup = null;


        public GetSalesManAnalysisAsync() {


            // showDialog runs on the main thread, because the task is created inside the Handler
            // schedule in initData. Either onPostExecute or its posted runnable dismisses this
            // dialog.
            alertDialogProgressManagerDashboard.showDialog(DepartmentWiseDashBoardActivity.this,
                    getResources().getString(R.string.progress_dialog_loading),
                    getResources().getString(R.string.progress_dialog_message_please_wait), true);
            if (SalesManAnalysisModels != null) {
                SalesManAnalysisModels.clear();
            }
            // Emptied before execute, so the worker appends only this run's rows.
            sb.setLength(0);
            st = "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection urlConnection = null;
            try {
                //Connect
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                StringBuilder sbJZero = new StringBuilder();
                sbJZero.append("{");
                // Only this DoWhat value and the reply's array key set this request apart from the
                // other three.
                sbJZero.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_SlmnWiseSalesAndProfit"));
                sbJZero.append("," + convert("Details") + ":{");
                sbJZero.append(convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)));

                sbJZero.append("}");
                sbJZero.append("}");

                JSONObject jsonObjParam = new JSONObject(String.valueOf(sbJZero));
                Log.i("JSON", jsonObjParam.toString());
                DataOutputStream os = new DataOutputStream(
                        urlConnection.getOutputStream());
                os.writeBytes(jsonObjParam.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String responseBody = convertStreamToString(in);
                responseBody = responseBody.replaceAll("[^\\p{ASCII}]", "");
                JSONObject responseBodyJsonObject = new JSONObject(responseBody);
                // The reply array for this section. Its key must match the server reply exactly,
                // or the task returns Error.
                JSONArray jsonArray = responseBodyJsonObject.getJSONArray("Department Wise Salesman Wise Performance");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e1 = jsonArray.getJSONObject(i);

                    SalesVsPurchaseModel salesVsPurchaseModel = new SalesVsPurchaseModel();
                    salesVsPurchaseModel.setCol0(!e1.isNull("Col0") ? e1.getString("Col0") : null);
                    salesVsPurchaseModel.setCol1(!e1.isNull("Col1") ? e1.getString("Col1") : null);
                    salesVsPurchaseModel.setCol2(!e1.isNull("Col2") ? e1.getString("Col2") : null);
                    salesVsPurchaseModel.setCol3(!e1.isNull("Col3") ? e1.getString("Col3") : null);
                    salesVsPurchaseModel.setCol4(!e1.isNull("Col4") ? e1.getString("Col4") : null);
                    salesVsPurchaseModel.setCol5(!e1.isNull("Col5") ? e1.getString("Col5") : null);
                    salesVsPurchaseModel.setCol6(!e1.isNull("Col6") ? e1.getString("Col6") : null);
                    salesVsPurchaseModel.setCol7(!e1.isNull("Col7") ? e1.getString("Col7") : null);
                    salesVsPurchaseModel.setCol8(!e1.isNull("Col8") ? e1.getString("Col8") : null);
                    salesVsPurchaseModel.setCol9(!e1.isNull("Col9") ? e1.getString("Col9") : null);
                    salesVsPurchaseModel.setCol10(!e1.isNull("Col10") ? e1.getString("Col10") : null);
                    salesVsPurchaseModel.setCol11(!e1.isNull("Col11") ? e1.getString("Col11") : null);
                    salesVsPurchaseModel.setCol12(!e1.isNull("Col12") ? e1.getString("Col12") : null);
                    salesVsPurchaseModel.setCol13(!e1.isNull("Col13") ? e1.getString("Col13") : null);
                    salesVsPurchaseModel.setCol14(!e1.isNull("Col14") ? e1.getString("Col14") : null);
                    salesVsPurchaseModel.setCol15(!e1.isNull("Col15") ? e1.getString("Col15") : null);
                    salesVsPurchaseModel.setCol16(!e1.isNull("Col16") ? e1.getString("Col16") : null);
                    salesVsPurchaseModel.setCol17(!e1.isNull("Col17") ? e1.getString("Col17") : null);
                    salesVsPurchaseModel.setCol18(!e1.isNull("Col18") ? e1.getString("Col18") : null);
                    salesVsPurchaseModel.setCol19(!e1.isNull("Col19") ? e1.getString("Col19") : null);
                    salesVsPurchaseModel.setCol20(!e1.isNull("Col20") ? e1.getString("Col20") : null);


                    // Read only for the size check in onPostExecute. The table is built from sb.
                    SalesManAnalysisModels.add(salesVsPurchaseModel);

                    String col0 = " ", col1 = " ", col2 = " ", col3 = " ", col4 = " ", col5 = " ", col6 = " ", col7 = " ",
                            col8 = " ", col9 = " ", col10 = " ", col11 = " ", col12 = " ", col13 = " ", col14 = " ", col15 = " "
                            , col16 = " ", col17 = " ", col18 = " ", col19 = " ", col20 = " "
                    ;

                    col0 = !e1.isNull("Col0") ? e1.getString("Col0") : " ";
                    col1 = !e1.isNull("Col1") ? e1.getString("Col1") : " ";
                    col2 = !e1.isNull("Col2") ? e1.getString("Col2") : " ";
                    col3 = !e1.isNull("Col3") ? e1.getString("Col3") : " ";
                    col4 = !e1.isNull("Col4") ? e1.getString("Col4") : " ";
                    col5 = !e1.isNull("Col5") ? e1.getString("Col5") : " ";
                    col6 = !e1.isNull("Col6") ? e1.getString("Col6") : " ";
                    col7 = !e1.isNull("Col7") ? e1.getString("Col7") : " ";
                    col8 = !e1.isNull("Col8") ? e1.getString("Col8") : " ";
                    col9 = !e1.isNull("Col9") ? e1.getString("Col9") : " ";
                    col10 = !e1.isNull("Col10") ? e1.getString("Col10") : " ";
                    col11 = !e1.isNull("Col11") ? e1.getString("Col11") : " ";
                    col12 = !e1.isNull("Col12") ? e1.getString("Col12") : " ";
                    col13 = !e1.isNull("Col13") ? e1.getString("Col13") : " ";
                    col14 = !e1.isNull("Col14") ? e1.getString("Col14") : " ";
                    col15 = !e1.isNull("Col15") ? e1.getString("Col15") : " ";
                    col16 = !e1.isNull("Col16") ? e1.getString("Col16") : " ";
                    col17 = !e1.isNull("Col17") ? e1.getString("Col17") : " ";
                    col18 = !e1.isNull("Col18") ? e1.getString("Col18") : " ";
                    col19 = !e1.isNull("Col19") ? e1.getString("Col19") : " ";
                    col20 = !e1.isNull("Col20") ? e1.getString("Col20") : " ";


                    // Same encoding as the department task: 21 cells separated by ';', each row
                    // ended by '#', with a single space standing for a null column.
                    sb.append(col0).append(";")
                            .append(col1).append(";")
                            .append(col2).append(";")
                            .append(col3).append(";")
                            .append(col4).append(";")
                            .append(col5).append(";")
                            .append(col6).append(";")
                            .append(col7).append(";")
                            .append(col8).append(";")
                            .append(col9).append(";")
                            .append(col10).append(";")
                            .append(col11).append(";")
                            .append(col12).append(";")
                            .append(col13).append(";")
                            .append(col14).append(";")
                            .append(col15).append(";")
                            .append(col16).append(";")
                            .append(col17).append(";")
                            .append(col18).append(";")
                            .append(col19).append(";")
                            .append(col20).append("#");


                    st = String.valueOf(sb.toString());
                }
                System.out.print(sb.toString());
                System.out.flush();

            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Success is returned only when the request and parsing completed. The model list size
            // then decides whether the table shows.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (s.equals("Success")) {


                // Only Success with at least one row reveals the title and the table. Otherwise
                // both are hidden and the first dialog is closed.
                if (SalesManAnalysisModels.size() > 0) {

                    linearLayoutSalesManAnalysisTitle.setVisibility(View.VISIBLE);

                    linearLayoutFlexOfSalesManAnalysis.setVisibility(View.VISIBLE);


                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Reads the text the worker thread built into sb. No code writes to sb
                            // again until the next GetSalesManAnalysisAsync constructor clears it.
                            String strRows = new String(sb);
                            String[] splitRows = strRows.split("#");

                            tableSalesManAnalysis_header.removeAllViews();
                            tablenewSalesManAnalysis.removeAllViews();

                            int totalRows = splitRows.length;

                            if (totalRows > 0) {
                                String rows = splitRows[0];
                                TableRow row = new TableRow(DepartmentWiseDashBoardActivity.this);
                                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                                row.setLayoutParams(lp);
                                String[] splitCols = rows.split(";");
                                String[] splitHeading = splitRows[0].split(";");
                                for (int j = 0; j < splitCols.length; j++) {
                                    String col = splitCols[j];
                                    TextView tv = new TextView(DepartmentWiseDashBoardActivity.this);
                                    tv.setText(String.format("%7s", col));
                                    tv.setTextColor(Color.parseColor("#000000"));
                                    tv.setText(col + "  ");

                                    // Column width follows the heading text in row 0. For example,
                                    // a heading such as "Jan To Mar" gives 300 px with centred
                                    // text, while "Name" gives 200 px.
                                    if (splitHeading[j].contains("_") || splitHeading[j].contains(" To ")) {
                                        tv.setWidth(300);
                                        tv.setGravity(Gravity.CENTER);
                                    } else {
                                        tv.setWidth(200);
                                    }

                                    tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorYellow));
                                    tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
                                    tv.setPadding(10, 10, 10, 10);
                                    if (!col.equals(" "))
                                        row.addView(tv);
                                }

                                tableSalesManAnalysis_header.addView(row);
                            }

                            int lastRow = 0;
                            for (int i = 1; i < totalRows; i++) {
                                String rows = splitRows[i];
                                TableRow row = new TableRow(DepartmentWiseDashBoardActivity.this);
                                TableLayout.LayoutParams lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                                row.setLayoutParams(lp);
                                String[] splitCols = rows.split(";");
                                String[] splitHeading = splitRows[0].split(";");
                                for (int j = 0; j < splitCols.length; j++) {
                                    String col = splitCols[j];
                                    TextView tv = new TextView(DepartmentWiseDashBoardActivity.this);
                                    tv.setText(String.format("%7s", col));
                                    tv.setTextColor(Color.parseColor("#000000"));
                                    tv.setText(col + "  ");

                                    if (splitHeading[j].contains("_") || splitHeading[j].contains(" To ")) {
                                        tv.setWidth(300);
                                        tv.setGravity(Gravity.CENTER);
                                    } else {
                                        tv.setWidth(200);
                                    }

                                    if (i == 0) {
                                        tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorYellow));
                                    } else {
                                        tv.setTextColor(ContextCompat.getColor(DepartmentWiseDashBoardActivity.this, R.color.colorWhite));
                                    }
                                    tv.setPadding(10, 10, 10, 10);
                                    if (!col.equals(" "))
                                        row.addView(tv);
                                }

                                // The same alternation as the department table: odd rows use the
                                // top border, even rows the bottom border.
                                if (i % 2 == 1) {
                                    row.setBackground(ContextCompat.getDrawable(DepartmentWiseDashBoardActivity.this, R.drawable.keep_border_top_and_remove_all));
                                } else {
                                    row.setBackground(ContextCompat.getDrawable(DepartmentWiseDashBoardActivity.this, R.drawable.keep_border_bottom_and_remove_all));
                                }

                                tablenewSalesManAnalysis.addView(row);
                                lastRow = i;

                            }

                            // The same completion test as the department table. It holds once
                            // every data row has been added.
                            if (totalRows - 1 == lastRow && alertDialogProgressManagerDashboard.isShowing()) {
                                alertDialogProgressManagerDashboard.dismissDialog(DepartmentWiseDashBoardActivity.this);
                            }
                        }
                    });

                } else {
                    // Empty result: the dialog is closed before the title and table are hidden.
                    if (alertDialogProgressManagerDashboard.isShowing()) {
                        alertDialogProgressManagerDashboard.dismissDialog(DepartmentWiseDashBoardActivity.this);
                    }
                    linearLayoutSalesManAnalysisTitle.setVisibility(View.GONE);

                    linearLayoutFlexOfSalesManAnalysis.setVisibility(View.GONE);
                }
            } else {
                MethodSingleton.getInstance().message(DepartmentWiseDashBoardActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
                if (alertDialogProgressManagerDashboard.isShowing()) {
                    alertDialogProgressManagerDashboard.dismissDialog(DepartmentWiseDashBoardActivity.this);
                }
                linearLayoutSalesManAnalysisTitle.setVisibility(View.GONE);
                linearLayoutFlexOfSalesManAnalysis.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the sales-versus-purchase list. Unlike the two table tasks, it keeps no text buffer:
     * the parsed models go straight into a new SalesVsPurchaseModelsForManagerAdapter. The inline
     * loader image, not a dialog, marks progress.
     */
    public class GetPurchaseVrSaleAsync extends AsyncTask<Void, Void, String> {

        String mResult = null;
        String mTAGTOSHOW = null;

        public GetPurchaseVrSaleAsync() {

            // Constructed on the main thread, so the loader can be shown here. onPostExecute hides
            // it on every branch.
            imageViewSaleVrPurchaseLoading.setVisibility(View.VISIBLE);
            if (salesVsPurchaseModels != null) {
                salesVsPurchaseModels.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection urlConnection = null;
            try {
                //Connect
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                //Create JSONObject here
                StringBuilder sbJZero = new StringBuilder();
                sbJZero.append("{");
                // Only this DoWhat value and the "Sales Vs Purchase" reply key set this request
                // apart from the other tasks.
                sbJZero.append(convert("DoWhat") + ":" + convert("ShowManagerDashBoard_SalesVsPurchaseOnly"));
                sbJZero.append("," + convert("Details") + ":{");
                sbJZero.append(convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)));
                sbJZero.append("}");
                sbJZero.append("}");

                JSONObject jsonObjParam = new JSONObject(String.valueOf(sbJZero));
                Log.i("JSON", jsonObjParam.toString());
                DataOutputStream os = new DataOutputStream(
                        urlConnection.getOutputStream());
                os.writeBytes(jsonObjParam.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String responseBody = convertStreamToString(in);
                responseBody = responseBody.replaceAll("[^\\p{ASCII}]", "");
                JSONObject responseBodyJsonObject = new JSONObject(responseBody);
                JSONArray jsonArray = responseBodyJsonObject.getJSONArray("Sales Vs Purchase");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject e1 = jsonArray.getJSONObject(i);

                    SalesVsPurchaseModel salesVsPurchaseModel = new SalesVsPurchaseModel();
                    salesVsPurchaseModel.setCol0(!e1.isNull("Col0") ? e1.getString("Col0") : null);
                    salesVsPurchaseModel.setCol1(!e1.isNull("Col1") ? e1.getString("Col1") : null);
                    salesVsPurchaseModel.setCol2(!e1.isNull("Col2") ? e1.getString("Col2") : null);
                    salesVsPurchaseModel.setCol3(!e1.isNull("Col3") ? e1.getString("Col3") : null);
                    salesVsPurchaseModel.setCol4(!e1.isNull("Col4") ? e1.getString("Col4") : null);
                    salesVsPurchaseModel.setCol5(!e1.isNull("Col5") ? e1.getString("Col5") : null);
                    salesVsPurchaseModel.setCol6(!e1.isNull("Col6") ? e1.getString("Col6") : null);
                    salesVsPurchaseModel.setCol7(!e1.isNull("Col7") ? e1.getString("Col7") : null);
                    salesVsPurchaseModel.setCol8(!e1.isNull("Col8") ? e1.getString("Col8") : null);
                    salesVsPurchaseModel.setCol9(!e1.isNull("Col9") ? e1.getString("Col9") : null);
                    salesVsPurchaseModel.setCol10(!e1.isNull("Col10") ? e1.getString("Col10") : null);
                    salesVsPurchaseModel.setCol11(!e1.isNull("Col11") ? e1.getString("Col11") : null);
                    salesVsPurchaseModel.setCol12(!e1.isNull("Col12") ? e1.getString("Col12") : null);
                    salesVsPurchaseModel.setCol13(!e1.isNull("Col13") ? e1.getString("Col13") : null);
                    salesVsPurchaseModel.setCol14(!e1.isNull("Col14") ? e1.getString("Col14") : null);
                    salesVsPurchaseModel.setCol15(!e1.isNull("Col15") ? e1.getString("Col15") : null);
                    salesVsPurchaseModel.setCol16(!e1.isNull("Col16") ? e1.getString("Col16") : null);
                    salesVsPurchaseModel.setCol17(!e1.isNull("Col17") ? e1.getString("Col17") : null);
                    salesVsPurchaseModel.setCol18(!e1.isNull("Col18") ? e1.getString("Col18") : null);
                    salesVsPurchaseModel.setCol19(!e1.isNull("Col19") ? e1.getString("Col19") : null);
                    salesVsPurchaseModel.setCol20(!e1.isNull("Col20") ? e1.getString("Col20") : null);

                    // Rows are added on the worker thread and read only in onPostExecute.
                    salesVsPurchaseModels.add(salesVsPurchaseModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // Success is returned only when the request and parsing completed. An empty list hides
            // the section.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (s.equals("Success")) {

                // The list and its title appear only when rows came back. An empty result hides
                // the list block and leaves the title's visibility unchanged.
                if (salesVsPurchaseModels.size() > 0) {

                    linearLayoutFlexOfPurchaseVsSale.setVisibility(View.VISIBLE);

                    // Each successful load builds a new adapter, instead of updating an existing
                    // one.
                    salesVsPurchaseModelsForManagerAdapter = new SalesVsPurchaseModelsForManagerAdapter(DepartmentWiseDashBoardActivity.this, salesVsPurchaseModels);
                    recyclerViewSaleVsPurchaseModelForManagers.setAdapter(salesVsPurchaseModelsForManagerAdapter);

                    linearLayoutPurchaseVsSaleTitle.setVisibility(View.VISIBLE);

                } else {
                    linearLayoutFlexOfPurchaseVsSale.setVisibility(View.GONE);
                }
                imageViewSaleVrPurchaseLoading.setVisibility(View.GONE);
            } else {
                // On Error a message is shown, the list block is hidden and the loader is cleared.
                // The earlier adapter stays attached to the hidden recycler.
                MethodSingleton.getInstance().message(DepartmentWiseDashBoardActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
                linearLayoutFlexOfPurchaseVsSale.setVisibility(View.GONE);
                imageViewSaleVrPurchaseLoading.setVisibility(View.GONE);
            }
        }
    }

}
