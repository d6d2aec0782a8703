/*
 * Builds a retail dashboard screen: a half-circle pie chart with fixed slices, a bar chart of
 * random values sized by two seek bars, and text tiles filled from database queries run over JDBC.
 * When the view is created, inIt configures the charts and tile click handlers, and Load starts a
 * two-stage load: GetDataAsync reads customer-visit data and, only on success, starts
 * GetDeadStockAsync for article-wise and brand-wise dead stock and SlmnPerformance rows. Each task
 * gathers rows into its own lists on a background thread and appends them to the fragment's shared
 * lists in onPostExecute on the UI thread, where the tile dialogs read them; every list begins
 * with a column-title row. After the second stage, up to two background threads rotate ticker
 * texts every 15 seconds by posting to the UI thread, and onDestroyView interrupts them.
 */
package com.pelmeno.habronretail.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.DeadStockBrandWiseAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.CustomerVisitorListAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.DeadStockArticleWiseAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SlmnPerformanceAdapter;
import com.pelmeno.habronretail.db.models.CustomerVisitorModel;
import com.pelmeno.habronretail.db.models.DeadStockArticleWiseModel;
import com.pelmeno.habronretail.db.models.DeadStockBrandWiseModel;
import com.pelmeno.habronretail.db.models.SlmnPerformanceModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DayAxisValueFormatter;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyValueFormatter;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.Typewriter;
import com.pelmeno.habronretail.utils.XYMarkerView;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both seek bars and for value selection on the bar chart; the pie
 * chart registers no selection listener, so onValueSelected only ever receives entries from
 * barChart.
 */
public class DashBoardFragment extends Fragment implements OnSeekBarChangeListener,
        OnChartValueSelectedListener {

    /**
     * Each report keeps two lists: the Header list holds only the column-title row, and the main
     * list holds that same title row followed by one model per database row. The task constructors
     * clear both and onPostExecute refills them on the UI thread.
     */
    List<DeadStockArticleWiseModel> deadStockArtilceWiseModels, deadStockArtilceWiseModelsHeader;
    List<DeadStockBrandWiseModel> deadStockBrandWiseModels, deadStockBrandWiseModelsHeader;
    List<SlmnPerformanceModel> slmnPerformanceModels, slmnPerformanceModelsHeader;

    /**
     * seekBarX gives the number of bars and seekBarY the upper bound of their random heights; both
     * are read in onProgressChanged whichever one moved.
     */
    private SeekBar seekBarX, seekBarY;

    public static Handler handler1 = null;
    public static Handler handler3 = null;
    TextView textViewScroll;

    Typewriter textViewRtoL;
    /**
     * Ticker texts built while reading dead-stock rows; each load adds at most eleven per query,
     * and the ticker threads step through them.
     */
    List<String> DeadStockItemList;
    List<String> DeadStockBrandList;
    /**
     * Indexes of the item and brand texts currently shown; reset by GetDeadStockAsync and
     * otherwise changed only inside Runnables posted to the UI thread.
     */
    int Rcount = 0;
    int RcountBrand = 0;
    /**
     * Held so onDestroyView can interrupt the ticker loops started in
     * GetDeadStockAsync.onPostExecute.
     */
    Thread tickerThread, tickerBrandThread;
    TextView textViewCustomerDidNotVisit2ndTime;
    TextView textViewanimateLeft;
    TextView textViewCustomerCount;
    TextView textViewCustomerLastMonthVisit;
    TextView textViewCustomerLastWeekVisit;
    LinearLayout linearLayoutCustomerVisitorsDetails;
    LinearLayout linearLayoutCustomerDidNotVisit2ndTime;
    LinearLayout linearLayoutDeadStockArticalWiseDetails;
    LinearLayout linearLayoutDeadStockBrandWiseDetails;
    LinearLayout linearLayoutSlmnPerformanceDetails;
    /**
     * Made visible in each task's onPreExecute and hidden once a task's result has been handled.
     */
    ProgressBar materialProgressBar;
    List<CustomerVisitorModel> customerVisitorModels, customerVisitorModelsHeader;
    /**
     * Labels that echo the current progress of seekBarX and seekBarY.
     */
    private TextView tvX, tvY;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them after a
     * configuration change or process restart.
     */
    public DashBoardFragment() {

    }

    /**
     * The view is inflated without attaching it to container because the fragment manager attaches
     * the returned view; all setup, including the start of the database load, happens in inIt
     * before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container,
                false);
        inIt(view);

        return view;
    }

    /**
     * Interrupting the ticker threads ends their loops; without this they keep waking every 15
     * seconds and posting updates to views of a destroyed hierarchy until getActivity() returns
     * null.
     */
    @Override
    public void onDestroyView() {
        if (tickerThread != null)
            tickerThread.interrupt();
        if (tickerBrandThread != null)
            tickerBrandThread.interrupt();
        super.onDestroyView();
    }

    /**
     * Order matters here: the seek bar listeners, tvX, tvY and barChart must all be set before the
     * setProgress calls below, since a progress change runs onProgressChanged, which reads each of
     * them. The report lists must also exist before Load constructs GetDataAsync, whose
     * constructor clears them.
     */
    private void inIt(View view) {
        // Installs a process-wide handler for uncaught exceptions on every thread lacking its own;
        // it is installed afresh each time this view is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getActivity()));
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the
        // decor view are cleared and only the light status bar flag remains.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        pieChart = (PieChart) view.findViewById(R.id.pieChart_Id);

        tvX = view.findViewById(R.id.tvXMax);
        tvY = view.findViewById(R.id.tvYMax);
        seekBarX = view.findViewById(R.id.seekBar1);

        seekBarY = view.findViewById(R.id.seekBar2);
        // Both bars share this fragment as listener, so a move on either one rebuilds the bars
        // from the two current values.
        seekBarY.setOnSeekBarChangeListener(this);
        seekBarX.setOnSeekBarChangeListener(this);
        barChart = view.findViewById(R.id.barchart_Id);
        barChart.setOnChartValueSelectedListener(this);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // Once more than 60 bars are visible the chart stops drawing the value labels above them.
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        // The same formatter instance is handed to the marker below, so axis labels and the
        // highlight popup render x values alike.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(barChart);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        // One formatter instance serves both y axes, keeping their label text consistent.
        MyValueFormatter custom = new MyValueFormatter("$");
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        // Asks for about eight labels; false lets the chart choose round steps instead of forcing
        // exactly eight.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar, and the zero minimum keeps every bar
        // rooted at the baseline even when all values are small.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // The right axis mirrors the left one's labels, headroom and zero floor but draws no grid
        // lines, so only one grid shows.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(tfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        // Legend sits below the chart, left aligned, in a single horizontal row with small square
        // swatches.
        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // The marker is drawn when a bar is highlighted; tying it to barChart lets it keep its
        // popup inside the chart's bounds.
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter);
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart
        // Each setProgress that changes the value fires onProgressChanged, so the bar chart gets
        // its first data here: Y goes first, then X, so the final call builds 12 bars with heights
        // in the range 0 up to just under 51.
        seekBarY.setProgress(50);
        seekBarX.setProgress(12);
        textViewScroll = (TextView) view.findViewById(R.id.textViewScroll_Id);
        textViewRtoL = (Typewriter) view.findViewById(R.id.textViewRtoL_Id);
        textViewCustomerDidNotVisit2ndTime = (TextView) view.findViewById(R.id.textViewCustomerDidNotVisit2ndTime_Id);
        textViewanimateLeft = (TextView) view.findViewById(R.id.textViewanimateLeft_Id);

        textViewCustomerCount = (TextView) view.findViewById(R.id.textViewCustomerCount_Id);
        textViewCustomerLastMonthVisit = (TextView) view.findViewById(R.id.textViewCustomerLastMonthVisit_Id);
        textViewCustomerLastWeekVisit = (TextView) view.findViewById(R.id.textViewCustomerLastWeekVisit_Id);
        linearLayoutCustomerVisitorsDetails = (LinearLayout) view.findViewById(R.id.linearLayoutCustomerVisitorsDetails_Id);

        linearLayoutCustomerDidNotVisit2ndTime = (LinearLayout) view.findViewById(R.id.linearLayoutCustomerDidNotVisit2ndTime_Id);
        linearLayoutDeadStockArticalWiseDetails = (LinearLayout) view.findViewById(R.id.linearLayoutDeadStockArticalWiseDetails_Id);
        linearLayoutDeadStockBrandWiseDetails = (LinearLayout) view.findViewById(R.id.linearLayoutDeadStockBrandWise_Id);
        linearLayoutSlmnPerformanceDetails = (LinearLayout) view.findViewById(R.id.linearLayoutSlmnPerformanceDetails_Id);

        materialProgressBar = (ProgressBar) view.findViewById(R.id.progressBarRefreshData_Id);
        // The spinner is tinted with the color text saved under TOOLBAR, falling back to the given
        // default; the saved text must be a form Color.parseColor accepts, or it throws
        // IllegalArgumentException. MULTIPLY blends the tint with the drawable's own pixels.
        if (Build.VERSION.SDK_INT >= 21) {
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(getActivity()).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The lists are created once per view; the task constructors clear them instead of
        // replacing them, so the click handlers below keep reading the same list objects.
        customerVisitorModelsHeader = new ArrayList<>();
        customerVisitorModels = new ArrayList<>();

        deadStockArtilceWiseModelsHeader = new ArrayList<>();
        deadStockArtilceWiseModels = new ArrayList<>();

        deadStockBrandWiseModelsHeader = new ArrayList<>();
        deadStockBrandWiseModels = new ArrayList<>();

        slmnPerformanceModelsHeader = new ArrayList<>();
        slmnPerformanceModels = new ArrayList<>();

        DeadStockItemList = new ArrayList<>();
        DeadStockBrandList = new ArrayList<>();
        // Each tile opens its dialog with the lists as they are at tap time; while a task is
        // running its constructor has already emptied them, so a tap in that window gets the
        // not-found message.
        linearLayoutCustomerVisitorsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customerVisitorModels.size() == 0)
                    MethodSingleton.getInstance().message(getActivity(), getActivity().getString(R.string.error_record_not_found));
                else
                    alertDialog(customerVisitorModelsHeader, customerVisitorModels);

            }
        });
        linearLayoutDeadStockArticalWiseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deadStockArtilceWiseModels.size() == 0)
                    MethodSingleton.getInstance().message(getActivity(), getActivity().getString(R.string.error_record_not_found));
                else
                    alertDialogDeadStockArticleWise(deadStockArtilceWiseModelsHeader, deadStockArtilceWiseModels);

            }
        });
        linearLayoutDeadStockBrandWiseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deadStockBrandWiseModels.size() == 0)
                    MethodSingleton.getInstance().message(getActivity(), getActivity().getString(R.string.error_record_not_found));
                else
                    alertDialogDeadStockBrandWise(deadStockBrandWiseModelsHeader, deadStockBrandWiseModels);

            }
        });
        linearLayoutSlmnPerformanceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (slmnPerformanceModels.size() == 0)
                    MethodSingleton.getInstance().message(getActivity(), getActivity().getString(R.string.error_record_not_found));
                else
                    alertDialogSlmnPerformanceModels(slmnPerformanceModelsHeader, slmnPerformanceModels);

            }
        });

        // inIt is called from onCreateView on the main thread, so runOnUiThread runs Load
        // immediately rather than queueing it, and Load finishes before the view is returned to
        // the framework.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Load();
            }
        });
    }

    /**
     * Shows the customer rows in two stacked lists from one layout: the upper RecyclerView gets
     * only the title row and the lower one the full list, whose first element is that same title
     * row.
     */
    private void alertDialog(List<CustomerVisitorModel> customerVisitorModelsHeader, List<CustomerVisitorModel> customerVisitorModels) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.text_title_VisutorsDetails));

        // With cancelable off, back presses and outside touches do nothing; only the Cancel button
        // closes the dialog.
        builder.setCancelable(false);
        LayoutInflater lf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = lf.inflate(R.layout.dialog_customer_visitor, null);
        builder.setView(promptView);

        // Nested scrolling is off so these lists do not hand scroll gestures to an enclosing
        // scrolling parent.
        final RecyclerView recyclerViewCustVisitorHeader = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitorHeader_Id);
        recyclerViewCustVisitorHeader.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitorHeader.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size,
        // letting it skip a full relayout on item changes.
        recyclerViewCustVisitorHeader.setHasFixedSize(true);
        recyclerViewCustVisitorHeader.setLayoutManager(linearLayoutManager);
        final RecyclerView recyclerViewCustVisitor = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitor_Id);
        recyclerViewCustVisitor.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitor.setHasFixedSize(true);
        recyclerViewCustVisitor.setLayoutManager(linearLayoutManager1);
        final CustomerVisitorListAdapter adapter = new CustomerVisitorListAdapter(getActivity(), customerVisitorModelsHeader);
        final CustomerVisitorListAdapter adapter1 = new CustomerVisitorListAdapter(getActivity(), customerVisitorModels);

        recyclerViewCustVisitorHeader.setAdapter(adapter);
        recyclerViewCustVisitor.setAdapter(adapter1);

        // The negative button must be given at build time for it to exist; its click behavior is
        // replaced after show().
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int whichButton) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only once the dialog is shown, so this must come after
        // show(); the View listener set here replaces the dialog's own handling and dismisses
        // directly.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Same two-list dialog as alertDialog, reusing the customer-visitor layout and its view ids,
     * with article-wise dead-stock adapters; the two parameters hold the article title list and
     * the full article list.
     */
    private void alertDialogDeadStockArticleWise(List<DeadStockArticleWiseModel> customerVisitorModelsHeader, List<DeadStockArticleWiseModel> customerVisitorModels) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.text_title_DeadStockArticleWise));

        builder.setCancelable(false);
        LayoutInflater lf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = lf.inflate(R.layout.dialog_customer_visitor, null);
        builder.setView(promptView);

        final RecyclerView recyclerViewCustVisitorHeader = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitorHeader_Id);
        recyclerViewCustVisitorHeader.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitorHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitorHeader.setHasFixedSize(true);
        recyclerViewCustVisitorHeader.setLayoutManager(linearLayoutManager);
        final RecyclerView recyclerViewCustVisitor = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitor_Id);
        recyclerViewCustVisitor.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitor.setHasFixedSize(true);
        recyclerViewCustVisitor.setLayoutManager(linearLayoutManager1);
        final DeadStockArticleWiseAdapter adapter = new DeadStockArticleWiseAdapter(getActivity(), customerVisitorModelsHeader);
        final DeadStockArticleWiseAdapter adapter1 = new DeadStockArticleWiseAdapter(getActivity(), customerVisitorModels);

        recyclerViewCustVisitorHeader.setAdapter(adapter);
        recyclerViewCustVisitor.setAdapter(adapter1);

        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int whichButton) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Same two-list dialog with brand-wise adapters; the first parameter is the brand title list,
     * the second the title row plus every brand row.
     */
    private void alertDialogDeadStockBrandWise(List<DeadStockBrandWiseModel> customerVisitorModelsHeader, List<DeadStockBrandWiseModel> customerVisitorModels) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.text_title_DeadStockBrandWise));

        builder.setCancelable(false);
        LayoutInflater lf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = lf.inflate(R.layout.dialog_customer_visitor, null);
        builder.setView(promptView);

        final RecyclerView recyclerViewCustVisitorHeader = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitorHeader_Id);
        recyclerViewCustVisitorHeader.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitorHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitorHeader.setHasFixedSize(true);
        recyclerViewCustVisitorHeader.setLayoutManager(linearLayoutManager);
        final RecyclerView recyclerViewCustVisitor = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitor_Id);
        recyclerViewCustVisitor.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitor.setHasFixedSize(true);
        recyclerViewCustVisitor.setLayoutManager(linearLayoutManager1);
        final DeadStockBrandWiseAdapter adapter = new DeadStockBrandWiseAdapter(getActivity(), customerVisitorModelsHeader);
        final DeadStockBrandWiseAdapter adapter1 = new DeadStockBrandWiseAdapter(getActivity(), customerVisitorModels);

        recyclerViewCustVisitorHeader.setAdapter(adapter);
        recyclerViewCustVisitor.setAdapter(adapter1);

        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int whichButton) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Same two-list dialog for SlmnPerformance rows, with the title list on top and the title row
     * plus all rows below.
     */
    private void alertDialogSlmnPerformanceModels(List<SlmnPerformanceModel> slmnPerformanceModelsHeader, List<SlmnPerformanceModel> slmnPerformanceModels) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.text_title_SlmnPerformance));

        builder.setCancelable(false);
        LayoutInflater lf = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptView = lf.inflate(R.layout.dialog_customer_visitor, null);
        builder.setView(promptView);

        final RecyclerView recyclerViewCustVisitorHeader = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitorHeader_Id);
        recyclerViewCustVisitorHeader.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitorHeader.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitorHeader.setHasFixedSize(true);
        recyclerViewCustVisitorHeader.setLayoutManager(linearLayoutManager);
        final RecyclerView recyclerViewCustVisitor = (RecyclerView) promptView.findViewById(R.id.recyclerViewCustVisitor_Id);
        recyclerViewCustVisitor.setNestedScrollingEnabled(false);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewCustVisitor.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustVisitor.setHasFixedSize(true);
        recyclerViewCustVisitor.setLayoutManager(linearLayoutManager1);
        final SlmnPerformanceAdapter adapter = new SlmnPerformanceAdapter(getActivity(), slmnPerformanceModelsHeader);
        final SlmnPerformanceAdapter adapter1 = new SlmnPerformanceAdapter(getActivity(), slmnPerformanceModels);

        recyclerViewCustVisitorHeader.setAdapter(adapter);
        recyclerViewCustVisitor.setAdapter(adapter1);

        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int whichButton) {
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }


//----------Barchart code-----------------------------------------//

    protected final String[] parties = new String[] {
            "Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G"
    };
    /**
     * Typeface passed to both bar chart axes and to the bar value labels.
     */
    protected Typeface tfLight;
    private BarChart barChart;
    /**
     * A single rectangle reused by onValueSelected so each selection does not allocate a new one.
     */
    private final RectF onValueSelectedRectF = new RectF();
    private PieChart pieChart;

    /**
     * Span ranges are fixed offsets into the 29-character string, so changing the text means
     * recomputing them.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("B.I.Chart\ndeveloped by Vantor");
        // 0 to 9 is the nine-character first line, enlarged 1.7 times; index 9, the newline, gets
        // no span. From 10 to length minus 7, that is 22, the next twelve characters are drawn
        // smaller and gray; the final seven characters, including the space before the last word,
        // are italic holo blue.
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 9, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 10, s.length() - 7, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 10, s.length() - 7, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 10, s.length() - 7, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 7, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 7, s.length(), 0);
        return s;
    }


    /**
     * Pushes the pie chart's bottom edge below the screen so the empty lower half of the
     * 180-degree pie is not shown.
     */
    private void moveOffScreen() {


        DisplayMetrics displayMetrics = new DisplayMetrics();
        (getActivity()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // Example: a screen 2000 pixels tall gives an offset of 1300, so the chart's bottom margin
        // becomes -1300.
        int height = displayMetrics.heightPixels;

        int offset = (int) (height * 0.65); /* percent to move */

        // The cast requires the pie chart's parent in the layout to be a RelativeLayout; any other
        // parent type makes this throw ClassCastException.
        RelativeLayout.LayoutParams rlParams =
                (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
        rlParams.setMargins(0, 0, 0, -offset);
        pieChart.setLayoutParams(rlParams);
    }


    /**
     * Fills the pie with four fixed slices summing to 100; with percent values turned on, each
     * slice shows its share of the total, so the slice of 30 reads as 30 percent.
     */
    private void setData(int count, float range) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        // The index modulo parties.length keeps the label lookup in bounds for any index; for 0 to
        // 3 it is the index itself.
        entries.add(new PieEntry(30, parties[0 % parties.length]));
        entries.add(new PieEntry(20, parties[1 % parties.length]));
        entries.add(new PieEntry(27, parties[2 % parties.length]));
        entries.add(new PieEntry(23, parties[3 % parties.length]));


        PieDataSet dataSet = new PieDataSet(entries, "");
        // A gap of 3 separates slices, and a highlighted slice moves outward by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // The material palette's colors are handed out to the slices in turn.
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Redraws the pie with the new data.
        pieChart.invalidate();
    }

    /**
     * Builds count bars at x positions 1 to count with random heights, then either swaps them into
     * the existing data set or creates a styled one on first use.
     */
    private void setDatabar(int count, float range) {
        float barWidth = 0.9f;

        ArrayList<BarEntry> values = new ArrayList<>();

        // Starts at 1 so the first bar sits at x = 1; the loop runs count times, and a count of 0
        // yields an empty set.
        for (int i = 1; i < count + 1; i += 1) {
            // Math.random lies in 0 up to but not including 1, so val lies in 0 up to range + 1;
            // for range 50 a bar can reach just under 51.
            float val = (float) (Math.random() * (range + 1));

            // About a quarter of the bars carry the star drawable as an icon; a newly built set
            // has icon drawing switched off.
            if (Math.random() * 100 < 25) {
                values.add(new BarEntry(i, val, getResources().getDrawable(R.drawable.star)));
            } else {
                values.add(new BarEntry(i, val));
            }
        }

        BarDataSet set1;

        // Once the chart holds a data set, only its values are replaced and both the data and the
        // chart recompute their bounds, so the gradient and text styling set in the else branch
        // survive every seek bar move; the first call, with no data yet, takes the else branch.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "The year 2017");
            set1.setDrawIcons(false);
            int startColor = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
            int endColor = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
            int startColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
            int endColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
            int startColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);
            int endColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
            int startColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
            int endColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
            int startColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
            int endColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

            // Five start and end color pairs; the data set picks a gradient by entry index modulo
            // the list size, so the sixth bar reuses the first pair.
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(startColor, endColor2));
            gradientColors.add(new GradientColor(endColor, startColor3));
            gradientColors.add(new GradientColor(startColor1, endColor3));
            gradientColors.add(new GradientColor(endColor1, startColor4));
            gradientColors.add(new GradientColor(startColor2, endColor4));

            set1.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            // A width of 0.9 in x units leaves a 0.1 gap between neighboring bars at integer
            // positions.
            data.setBarWidth(barWidth);

            barChart.setData(data);
        }
    }

    /**
     * Configures the half pie, fills it, then starts the database load if a connection is
     * available, otherwise shows the no-internet message.
     */
    private void Load() {
        pieChart.setBackgroundColor(Color.WHITE);
        // Margins are adjusted before styling, using layout params that inflation has already set
        // on the pie chart.
        moveOffScreen();
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setCenterText(generateCenterSpannableText());

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Hole and translucent ring radii are percentages of the pie radius; with 58 and 61 the
        // translucent ring is a thin band three percent wide around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setMaxAngle(180f); // HALF CHART
        // The sweep starts at 180 degrees, so the 180-degree pie spans the upper half, and the
        // center text is shifted up by 20 into that visible half.
        pieChart.setRotationAngle(180f);
        pieChart.setCenterTextOffset(0, -20);

        setData(4, 100);

        // Animates the slices in along the y direction over 1400 milliseconds with ease-in-out.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);


        // The connectivity check gates only the load; the charts above are set up either way.
        if (MethodSingleton.getInstance().getConnectivityStatus(getActivity())) {
            try {
                if (getActivity() != null) {
                    // executeOnExecutor with the thread pool lets this task run alongside other
                    // AsyncTasks instead of waiting on the serial default executor.
                    new GetDataAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            MethodSingleton.getInstance().message(getActivity(), getActivity().getResources().getString(R.string.error_internet_message));
        }

    }
    //----------Barchart code-----------------------------------------//

    @SuppressLint("StaticFieldLeak")
    private class GetDataAsync extends AsyncTask<String, String, String> {
        /**
         * result stays null unless the connection comes back null or all three queries finish;
         * onPostExecute treats anything other than the success string as failure.
         */
        String result;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        StringBuilder stringBuilder = null;

        /**
         * Counters written in doInBackground and read only in onPostExecute, which AsyncTask runs
         * after doInBackground returns, so they need no locking.
         */
        int CustomerCount = 0;
        int LastMonthVisitor = 0;
        int LastWeekVisitor = 0;
        int CustomerVisitedatOnceOnly = 0;
        /**
         * Rows gather here off the UI thread and move to the fragment's lists in onPostExecute.
         */
        List<CustomerVisitorModel> loadedHeader = new ArrayList<>();
        List<CustomerVisitorModel> loadedModels = new ArrayList<>();

        /**
         * Runs on the thread that creates the task, the UI thread in Load, so clearing the shared
         * lists cannot race with the tile click handlers.
         */
        public GetDataAsync() {


            if (!customerVisitorModelsHeader.isEmpty())
                customerVisitorModelsHeader.clear();
            if (!customerVisitorModels.isEmpty())
                customerVisitorModels.clear();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Runs three queries one after another on a single connection: the visitor list, whose
         * rows become models and feed the total and once-only counts, then two queries whose rows
         * are only counted. Any exception skips the remaining queries and leaves result null.
         */
        @Override
        protected String doInBackground(String... strings) {
            String query;
            String query1;
            String query2;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    stringBuilder = new StringBuilder();

                    // A model filled with column names rather than data, so the adapters can
                    // render it as the table's title row.
                    CustomerVisitorModel customerVisitorModelHaeder = new CustomerVisitorModel();

                    customerVisitorModelHaeder.setMobile("Mobile");
                    customerVisitorModelHaeder.setName("Name");
                    customerVisitorModelHaeder.setAmount("Amount");
                    customerVisitorModelHaeder.setNotVisitedInDays("NotVisitedInDays");
                    customerVisitorModelHaeder.setNoOfVisits("NoOfVisits");
                    loadedHeader.add(customerVisitorModelHaeder);
                    // The header row is also the first element of the detail list. After any
                    // successful connection the detail list is never empty once this task finishes,
                    // so the size()==0 check in the click handler only fires before that or when
                    // this task never got that far.
                    loadedModels.add(customerVisitorModelHaeder);

                    query = SqlServerQuery.getCustomerVisitor();
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        CustomerVisitorModel customerVisitorModel = new CustomerVisitorModel();
                        customerVisitorModel.setMobile(resultSet.getString("Mobile"));
                        customerVisitorModel.setName(resultSet.getString("Name"));
                        customerVisitorModel.setAmount(resultSet.getString("Amount"));
                        customerVisitorModel.setNotVisitedInDays(resultSet.getString("NotVisitedInDays"));
                        customerVisitorModel.setNoOfVisits(resultSet.getString("NoOfVisits"));
                        loadedModels.add(customerVisitorModel);


                        // Only an exact "1" counts; for example, rows with 1, 4 and 1 visits give
                        // 2. A null NoOfVisits throws here and ends the load with result null.
                        if (resultSet.getString("NoOfVisits").equals("1")) {
                            CustomerVisitedatOnceOnly++;
                        }

                        // Counts every returned row, so the total equals the number of models
                        // added after the title row.
                        CustomerCount++;
                    }
                    // Each result set and statement is closed before the fields are reassigned for
                    // the next query.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);


                    query1 = SqlServerQuery.getLastMonthVisitor();
                    preparedStatement = connection.prepareStatement(query1);
                    resultSet = preparedStatement.executeQuery();
                    // Only the number of rows is used; no column of this result is read.
                    while (resultSet.next()) {
                        LastMonthVisitor++;
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);


                    query2 = SqlServerQuery.getLastWeekVisitor();
                    preparedStatement = connection.prepareStatement(query2);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        LastWeekVisitor++;
                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // This success string is what onPostExecute compares against to decide whether
                    // to fill the tiles and start the dead-stock load.
                    if (customerVisitorModels != null)
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    else
                        result = getResources().getString(R.string.error_in_sql_server);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }

        /**
         * Appends whatever rows were read, even when a query failed part way, and fills the tiles
         * only on success. Example: three visitor rows with 1, 4 and 1 visits set the count to 3
         * and the text to "2 Customer Did Not Visit You 2nd Time".
         */
        @Override
        protected void onPostExecute(String result) {
            // The shared lists change only here on the UI thread, never from doInBackground, so
            // the click handlers read a list that is not being modified underneath them.
            customerVisitorModelsHeader.addAll(loadedHeader);
            customerVisitorModels.addAll(loadedModels);
            if (getActivity() != null) {
                // result stays null when a query failed
                if (getResources().getString(R.string.error_in_sql_server_success).equals(result)) {

                    materialProgressBar.setVisibility(View.GONE);

                    textViewCustomerCount.setText(String.valueOf(CustomerCount));
                    // The right-to-left animation is loaded here and run on the once-only tile
                    // after its text is set.
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rtol_animation);

                    textViewCustomerDidNotVisit2ndTime.setText(String.valueOf(CustomerVisitedatOnceOnly) + " Customer Did Not Visit You 2nd Time");
                    textViewCustomerLastMonthVisit.setText("Last Month Visitors " + String.valueOf(LastMonthVisitor));
                    textViewCustomerLastWeekVisit.setText("Last Week Visitors " + String.valueOf(LastWeekVisitor));

                    linearLayoutCustomerDidNotVisit2ndTime.startAnimation(animation);

                    // The dead-stock stage starts only after the customer stage succeeds; on
                    // failure no dead-stock, brand or SlmnPerformance data is loaded and those
                    // tiles stay empty.
                    new GetDeadStockAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {
                    // On failure only the progress bar is hidden; the tiles keep whatever text
                    // they had.
                    materialProgressBar.setVisibility(View.GONE);

                }

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Second stage of the load, started only from GetDataAsync's success path: reads article-wise
     * dead stock, brand-wise dead stock and SlmnPerformance rows on one connection, builds ticker
     * texts, and in onPostExecute fills the dialog lists and starts the ticker threads.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetDeadStockAsync extends AsyncTask<String, String, String> {
        String result;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        StringBuilder stringBuilderDeadStock;
        StringBuilder stringBuilderDeadStockBrandWise;
        StringBuilder stringBuilderSlmnPerformance;
        /**
         * Task-local lists, copied into the fragment's lists in onPostExecute on the UI thread.
         */
        List<DeadStockArticleWiseModel> loadedArticleHeader = new ArrayList<>(), loadedArticles = new ArrayList<>();
        List<DeadStockBrandWiseModel> loadedBrandHeader = new ArrayList<>(), loadedBrands = new ArrayList<>();
        List<SlmnPerformanceModel> loadedSlmnHeader = new ArrayList<>(), loadedSlmns = new ArrayList<>();


        /**
         * Constructed inside GetDataAsync.onPostExecute, so it runs on the UI thread and may
         * safely clear the six shared lists.
         */
        public GetDeadStockAsync() {


            if (!deadStockArtilceWiseModelsHeader.isEmpty())
                deadStockArtilceWiseModelsHeader.clear();
            if (!deadStockArtilceWiseModels.isEmpty())
                deadStockArtilceWiseModels.clear();
            if (!deadStockBrandWiseModelsHeader.isEmpty())
                deadStockBrandWiseModelsHeader.clear();
            if (!deadStockBrandWiseModels.isEmpty())
                deadStockBrandWiseModels.clear();
            if (!slmnPerformanceModelsHeader.isEmpty())
                slmnPerformanceModelsHeader.clear();
            if (!slmnPerformanceModels.isEmpty())
                slmnPerformanceModels.clear();


            // The tickers restart from their first entry after each load.
            Rcount = 0;
            RcountBrand = 0;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Reads three result sets in order; a failure in any one stops the rest and returns the
         * retrieving-data error, while a null connection returns the connection error.
         */
        @Override
        protected String doInBackground(String... strings) {
            String query;
            String query1;
            String query2;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    DeadStockArticleWiseModel deadStockArticleWiseModelHaeder = new DeadStockArticleWiseModel();
                    deadStockArticleWiseModelHaeder.setAge("Age");
                    deadStockArticleWiseModelHaeder.setOnePcsIntValue("OnePcsIntValue");
                    deadStockArticleWiseModelHaeder.setIntValue("IntValue");
                    deadStockArticleWiseModelHaeder.setBrandName("BrandName");
                    deadStockArticleWiseModelHaeder.setItemName("ItemName");
                    deadStockArticleWiseModelHaeder.setMGrpName("MGrpName");
                    deadStockArticleWiseModelHaeder.setArticleNo("ArticleNo");
                    deadStockArticleWiseModelHaeder.setColor("Color");
                    deadStockArticleWiseModelHaeder.setItemSize("ItemSize");
                    deadStockArticleWiseModelHaeder.setBarcode("Barcode");
                    deadStockArticleWiseModelHaeder.setLandingCost("LandingCost");
                    deadStockArticleWiseModelHaeder.setSaleRate("SaleRate");
                    deadStockArticleWiseModelHaeder.setPurQty("PurQty");
                    deadStockArticleWiseModelHaeder.setSaleQty("SaleQty");
                    deadStockArticleWiseModelHaeder.setClosing("Closing");
                    deadStockArticleWiseModelHaeder.setPurchaseValueOfClosingStock("PurchaseValueOfClosingStock");
                    deadStockArticleWiseModelHaeder.setSaleValueOfClosingStock("SaleValueOfClosingStock");

                    loadedArticleHeader.add(deadStockArticleWiseModelHaeder);
                    loadedArticles.add(deadStockArticleWiseModelHaeder);


                    query = SqlServerQuery.getDeadStockArticalWise();
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Row counter that limits how many texts reach the ticker list.
                    int i = 0;

                    while (resultSet.next()) {
                        stringBuilderDeadStock = new StringBuilder();
                        DeadStockArticleWiseModel deadStockArticleWiseModel = new DeadStockArticleWiseModel();

                        deadStockArticleWiseModel.setAge(resultSet.getString("Age"));
                        deadStockArticleWiseModel.setOnePcsIntValue(resultSet.getString("OnePcsIntValue"));
                        deadStockArticleWiseModel.setIntValue(resultSet.getString("IntValue"));
                        deadStockArticleWiseModel.setBrandName(resultSet.getString("BrandName"));
                        deadStockArticleWiseModel.setItemName(resultSet.getString("ItemName"));
                        deadStockArticleWiseModel.setMGrpName(resultSet.getString("MGrpName"));
                        deadStockArticleWiseModel.setArticleNo(resultSet.getString("ArticleNo"));
                        deadStockArticleWiseModel.setColor(resultSet.getString("Color"));
                        deadStockArticleWiseModel.setItemSize(resultSet.getString("ItemSize"));
                        deadStockArticleWiseModel.setBarcode(resultSet.getString("Barcode"));
                        deadStockArticleWiseModel.setLandingCost(resultSet.getString("LandingCost"));
                        deadStockArticleWiseModel.setSaleRate(resultSet.getString("SaleRate"));
                        deadStockArticleWiseModel.setPurQty(resultSet.getString("PurQty"));
                        deadStockArticleWiseModel.setSaleQty(resultSet.getString("SaleQty"));
                        deadStockArticleWiseModel.setClosing(resultSet.getString("Closing"));
                        deadStockArticleWiseModel.setPurchaseValueOfClosingStock(resultSet.getString("PurchaseValueOfClosingStock"));
                        deadStockArticleWiseModel.setSaleValueOfClosingStock(resultSet.getString("SaleValueOfClosingStock"));

                        loadedArticles.add(deadStockArticleWiseModel);


                        // Five-line ticker text per article: name, size and group; brand and
                        // article number; age, stock value and closing quantity; then two loss
                        // lines. trim() on a null column throws and ends the whole task with the
                        // retrieving-data error.
                        stringBuilderDeadStock.append(resultSet.getString("ItemName").trim() + "," + resultSet.getString("ItemSize").trim() + ",Grp:" + resultSet.getString("MGrpName").trim() + "\n");
                        stringBuilderDeadStock.append(resultSet.getString("BrandName").trim() + "," + resultSet.getString("ArticleNo").trim() + "\n");
                        stringBuilderDeadStock.append("Age:" + resultSet.getString("Age").trim() + "," + "StockRs." + resultSet.getString("SaleValueOfClosingStock").trim() + " Qty: " + resultSet.getString("Closing").trim() + "\n");
                        stringBuilderDeadStock.append("Loss in this item of Rs." + resultSet.getString("IntValue").trim() + "\n");
                        stringBuilderDeadStock.append("[Rs." + resultSet.getString("OnePcsIntValue").trim() + " On One Pcs]\n");


                        // i <= 10 admits rows 0 through 10, so at most 11 texts per load; for
                        // example, 25 rows give 11 ticker texts but 26 dialog rows, counting the
                        // title row.
                        if (i <= 10)
                            DeadStockItemList.add(String.valueOf(stringBuilderDeadStock));
                        i++;

                    }
                    // Closed before the next query reassigns the fields, so the finally block only
                    // has to release the last pair.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);


                    i = 0;
                    query1 = SqlServerQuery.getDeadStockBrandWise();
                    preparedStatement = connection.prepareStatement(query1);
                    resultSet = preparedStatement.executeQuery();

                    // The brand title row is built after the query runs, yet it still lands first
                    // in both lists because data rows are added only inside the loop below.
                    DeadStockBrandWiseModel deadStockBrandWiseModel = new DeadStockBrandWiseModel();


                    deadStockBrandWiseModel.setBrandName("BrandName");
                    deadStockBrandWiseModel.setQty("Qty");
                    deadStockBrandWiseModel.setPurchaseValue("PurchaseValue");
                    deadStockBrandWiseModel.setSalesValue("SalesValue");

                    loadedBrands.add(deadStockBrandWiseModel);
                    loadedBrandHeader.add(deadStockBrandWiseModel);

                    while (resultSet.next()) {

                        stringBuilderDeadStockBrandWise = new StringBuilder();
                        DeadStockBrandWiseModel deadStockBrandWiseModel1 = new DeadStockBrandWiseModel();
                        deadStockBrandWiseModel1.setBrandName(resultSet.getString("BrandName"));
                        deadStockBrandWiseModel1.setQty(resultSet.getString("Qty"));
                        deadStockBrandWiseModel1.setPurchaseValue(resultSet.getString("PurchaseValue"));
                        deadStockBrandWiseModel1.setSalesValue(resultSet.getString("SalesValue"));

                        loadedBrands.add(deadStockBrandWiseModel1);

                        // Each brand becomes one multi-line ticker text; the same i <= 10 limit
                        // caps the brand list at 11 texts per load.
                        stringBuilderDeadStockBrandWise.append("BrandName: " + resultSet.getString("BrandName") + "\n\nQty: " + resultSet.getString("Qty") + "\n\n");
                        stringBuilderDeadStockBrandWise.append("PurchaseValue: " + resultSet.getString("PurchaseValue") + "\n\n" + "SalesValue: " + resultSet.getString("SalesValue"));

                        if (i <= 10)
                            DeadStockBrandList.add(String.valueOf(stringBuilderDeadStockBrandWise));
                        i++;
                    }
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);


                    // This statement and result set are left open here and are released by the
                    // finally block.
                    query2 = SqlServerQuery.getSlmnPerformance();
                    preparedStatement = connection.prepareStatement(query2);
                    resultSet = preparedStatement.executeQuery();

                    SlmnPerformanceModel slmnPerformanceModelHeader = new SlmnPerformanceModel();
                    slmnPerformanceModelHeader.setSlmnCode("SlmnCode");
                    slmnPerformanceModelHeader.setSlmnName("SlmnName");
                    slmnPerformanceModelHeader.setNoOfWorkingDays("NoOfWorkingDays");
                    slmnPerformanceModelHeader.setPcsPerBill("PcsPerBill");
                    slmnPerformanceModelHeader.setAgvBillAmt("AgvBillAmt");
                    slmnPerformanceModelHeader.setPcs("Pcs");
                    slmnPerformanceModelHeader.setAmt("Amt");
                    slmnPerformanceModelHeader.setNoOfBills("NoOfBills");
                    slmnPerformanceModelHeader.setPerDaySalary("PerDaySalary");
                    slmnPerformanceModelHeader.setPrft("Prft");

                    loadedSlmns.add(slmnPerformanceModelHeader);
                    loadedSlmnHeader.add(slmnPerformanceModelHeader);
                    // One builder collects every SlmnPerformance row, so the scrolling text is a
                    // single line.
                    stringBuilderSlmnPerformance = new StringBuilder();

                    while (resultSet.next()) {
                        SlmnPerformanceModel slmnPerformanceModel = new SlmnPerformanceModel();

                        slmnPerformanceModel.setSlmnCode(resultSet.getString("SlmnCode"));
                        slmnPerformanceModel.setSlmnName(resultSet.getString("SlmnName"));
                        slmnPerformanceModel.setNoOfWorkingDays(resultSet.getString("NoOfWorkingDays"));
                        slmnPerformanceModel.setPcsPerBill(resultSet.getString("PcsPerBill"));
                        slmnPerformanceModel.setAgvBillAmt(resultSet.getString("AgvBillAmt"));
                        slmnPerformanceModel.setPcs(resultSet.getString("Pcs"));
                        slmnPerformanceModel.setAmt(resultSet.getString("Amt"));
                        slmnPerformanceModel.setNoOfBills(resultSet.getString("NoOfBills"));
                        slmnPerformanceModel.setPerDaySalary(resultSet.getString("PerDaySalary"));
                        slmnPerformanceModel.setPrft(resultSet.getString("Prft"));
                        loadedSlmns.add(slmnPerformanceModel);


                        // Each row's name, pieces and profit are preceded by ten spaces, which
                        // separate one entry from the next on that single line.
                        stringBuilderSlmnPerformance.append("          Name: " + resultSet.getString("SlmnName") + ",Pcs: " + resultSet.getString("Pcs") + ",Prft: " + resultSet.getString("Prft"));
                    }

                    // Reading the success string needs an attached fragment, so it is set only
                    // while getActivity() is non-null; otherwise result stays null.
                    if (getActivity() != null) {
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Rows read before the failure stay in the task's lists and are still appended in
                // onPostExecute.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closes whatever the last query left open, whether or not an exception occurred.
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Appends the loaded rows, then, only on success, shows the first ticker texts and starts
         * a rotation thread for each list holding more than one entry.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The shared lists are filled before the attached check, so the rows are kept even if
            // the fragment has meanwhile lost its activity.
            deadStockArtilceWiseModelsHeader.addAll(loadedArticleHeader);
            deadStockArtilceWiseModels.addAll(loadedArticles);
            deadStockBrandWiseModelsHeader.addAll(loadedBrandHeader);
            deadStockBrandWiseModels.addAll(loadedBrands);
            slmnPerformanceModelsHeader.addAll(loadedSlmnHeader);
            slmnPerformanceModels.addAll(loadedSlmns);
            // getResources and the views need an attached fragment, so nothing below runs after
            // detach.
            if (getActivity() == null) {
                return;
            }
            // Any error string skips the tickers entirely.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // The builder is null only when the SlmnPerformance query was never reached.
                if (stringBuilderSlmnPerformance != null) {
                    textViewanimateLeft.setText(String.valueOf(stringBuilderSlmnPerformance));
                    // A TextView set to marquee ellipsizing scrolls only while selected or
                    // focused, so selecting it starts the scroll.
                    textViewanimateLeft.setSelected(true);
                }
                // The first entry is shown at once; the rotation threads below only exist when
                // there is a second entry to move to.
                if (DeadStockItemList.size() != 0) {
                    textViewScroll.setText(DeadStockItemList.get(0));
                }
                if (DeadStockBrandList.size() != 0) {
                    textViewRtoL.setCharacterDelay(50);
                    textViewRtoL.animateText(DeadStockBrandList.get(0));
                }

                // With a single entry there is nothing to rotate, so no thread is started.
                if (DeadStockItemList.size() > 1) {
                    Rcount = 0;
                    // Sleeps in the background and posts each update to the UI thread, so views
                    // and Rcount are only touched there.
                    Thread t = new Thread() {
                        public void run() {
                            while (!isInterrupted()) {
                                try {
                                    // Each item stays on screen for 15 seconds before the next one
                                    // scrolls in.
                                    Thread.sleep(15000);

                                    // Stops the loop once the fragment has no activity, since the
                                    // post below needs one.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // getActivity() is read again here and could become null
                                    // between the check above and this call.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example with 3 items: successive ticks show indexes
                                            // 1 and 2, then 3 wraps to 0 and the first item
                                            // returns.
                                            Rcount++;
                                            // wrap around when fewer than 11 items were loaded
                                            if (Rcount >= DeadStockItemList.size()) {
                                                Rcount = 0;
                                            }

                                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scrollup_animation);
                                            if (DeadStockItemList.size() != 0) {
                                                textViewScroll.setText(DeadStockItemList.get(Rcount));
                                                textViewScroll.startAnimation(animation);
                                            }
                                            // Also keeps the index within the eleven positions the
                                            // loader fills.
                                            if (Rcount > 10) {
                                                Rcount = 0;
                                            }

                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // Catching InterruptedException clears the thread's
                                    // interrupted flag, so interrupt() sets it again and the while
                                    // condition ends the loop; this is how onDestroyView stops the
                                    // ticker.
                                    interrupt();
                                }
                            }
                        }
                    };
                    // Stored so onDestroyView can interrupt it.
                    tickerThread = t;
                    t.start();
                }
                // The brand ticker follows the same pattern as the item ticker, driving
                // textViewRtoL and its own index RcountBrand.
                if (DeadStockBrandList.size() > 1) {
                    RcountBrand = 0;
                    Thread t = new Thread() {
                        public void run() {
                            while (!isInterrupted()) {
                                try {
                                    // Same 15-second period as the item ticker.
                                    Thread.sleep(15000);
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example with 2 brands: the index alternates 1, 0, 1,
                                            // 0 on successive ticks.
                                            RcountBrand++;
                                            // wrap around when fewer than 11 brands were loaded
                                            if (RcountBrand >= DeadStockBrandList.size()) {
                                                RcountBrand = 0;
                                            }

                                            if (DeadStockBrandList.size() != 0) {
                                                textViewRtoL.setCharacterDelay(50);
                                                // Each tick animates the next brand text with the
                                                // same delay setting used for the first one.
                                                textViewRtoL.animateText(DeadStockBrandList.get(RcountBrand));
                                            }
                                            if (RcountBrand > 10) {
                                                RcountBrand = 0;
                                            }

                                        }
                                    });
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // Restores the flag cleared by the catch so the loop ends
                                    // after an interrupt.
                                    interrupt();
                                }
                            }
                        }
                    };
                    // Stored so onDestroyView can interrupt it.
                    tickerBrandThread = t;
                    t.start();
                }

            }
        }
    }

    //BarChart code

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reads both bars rather than the progress argument, so the labels and chart always
        // reflect the pair of current values whichever bar moved.
        tvX.setText(String.valueOf(seekBarX.getProgress()));
        tvY.setText(String.valueOf(seekBarY.getProgress()));

        // seekBarX supplies the bar count and seekBarY the height range; for example, 12 and 50
        // give bars at x = 1 to 12 with heights below 51.
        setDatabar(seekBarX.getProgress(), (seekBarY.getProgress()));
        // Changing data does not redraw by itself, so the chart is invalidated.
        barChart.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Logs the selected bar's screen rectangle, its position in pixels and the visible x range.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // Reuses the field rectangle, which getBarBounds fills in place.
        RectF bounds = onValueSelectedRectF;

        // The cast holds because only barChart reports selections to this listener.
        barChart.getBarBounds((BarEntry) e, bounds);
        // getPosition hands out a pooled point that must be returned to the pool after use.
        MPPointF position = barChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + barChart.getLowestVisibleX() + ", high: "
                        + barChart.getHighestVisibleX());

        // Returns the pooled point; skipping this would leak pool entries on every selection.
        MPPointF.recycleInstance(position);
    }
}
