/*
 * Shows a sales report read from the local transaction database, either for one day or for a date
 * range, in one of three layouts: bill-by-bill detail, per-date summary or per-month summary. The
 * user picks dates with date pickers and presses the show button. In range mode the user then
 * chooses a layout from a dialog, whose radio buttons set periodWiseSale and call showPeriodWise.
 * Both paths end in executeSaleReport, which runs SaleReportAsyncTask: the query and the column
 * totals run on a worker thread, then onPostExecute swaps the list adapter and queues an Excel
 * export on the main thread. The exported file is kept in fileExcel for the share button and is
 * passed to isReportFileDeleted when a share returns or when the screen is left through callBack.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.adapterreports.DateSummaryReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.MonthSummaryReportAdapter;
import com.pelmeno.habronretail.adapter.adapterreports.SaleReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleReportDateSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportMonthSummaryModel;
import com.pelmeno.habronretail.db.models.SaleReportOnlineModel;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class SaleOfflineReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its visibility doubles as the mode flag. GONE means single-day mode and VISIBLE means range
     * mode, and showReportClick branches on it.
     */
    LinearLayout linearLayoutSaleTitleHide;
    Button buttonSaleReportFromDate;
    Button buttonSaleReportRefresh;
    /**
     * The text of these two boxes is what every query reads. The date picker writes it as
     * day-month-year, and the boxes are also filled from currentDate, financialDate or intent
     * extras.
     */
    EditText editTextSaleReportFromDate;
    EditText editTextSaleReportToDate;
    RadioButton radioButtonTodaySale;
    RadioButton radioButtonPeriodSale;
    ImageButton buttonSaleShare;

    RadioButton radioButtonDetail;
    RadioButton radioButtonDateSummary;
    RadioButton radioButtonMonthSummary;

    /**
     * currentDate is today's date, taken once in inIt. It is the upper bound in the single-day
     * check and the value the today button restores. financialDate is what the range button puts
     * in the from box.
     */
    String currentDate, financialDate;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerViewSaleReport;
    SaleReportAdapter saleReportAdapter;
    DateSummaryReportAdapter dateSummaryReportAdapter;
    MonthSummaryReportAdapter monthSummaryReportAdapter;
    /**
     * doInBackground replaces each of these lists with a new query result, so an adapter built
     * earlier can still hold the list that was there before.
     */
    List<SaleReportOnlineModel> saleReportOnlineModels;
    List<SaleReportDateSummaryModel> saleReportDateSummaryModels;
    List<SaleReportMonthSummaryModel> saleReportMonthSummaryModels;
    ProgressBar materialProgressBar;
    RecyclerViewFastScroller recyclerViewFastScroller;

    /**
     * Picker state shared between datePicker and its date-set listener. months holds the two-digit
     * month text built in that listener.
     */
    private int mYear, mMonth, mDay;
    private String months;
    /**
     * Set by alertBoxPeriodWiseDate. showPeriodWise reads it, and is only reached from the
     * dialog's radio buttons, so the field is set by then.
     */
    AlertDialog alertDialog;
    /**
     * Not assigned in this class, so the dialog layout is inflated with a null parent.
     */
    ViewGroup viewGroup;
    /*
     * Period Wise Value
     * 0 : detail view by default
     * 1 : date summary
     * 2 : month summary
     * */
    int periodWiseSale = 0;

    /**
     * Not reassigned in this class; it is passed unchanged to every SaleReportAdapter built here.
     */
    boolean intentSaleReport = false;

    /**
     * The current Excel export. It stays null until a load with rows writes one, and goes back to
     * null after an empty load, a failed load, or a share that deleted it.
     */
    File fileExcel;

    LinearLayout linearLayoutHideShow;
    ImageButton imageButtonHideShow;

    /**
     * The container scaled by the zoom buttons.
     */
    LinearLayout linearLayoutZoomReport = null;
    ImageButton buttonZoomIn;
    ImageButton buttonZoomOut;
    /**
     * Set to 1 when the stored GPS field parses to 1, which makes inIt ask to turn GPS on. It
     * stays 0 when the field is empty or can't be parsed.
     */
    int mGps = 0;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sale_report);

        // Thread.setDefaultUncaughtExceptionHandler is process-wide. From here on it covers every
        // thread that has no handler of its own, not only this screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(SaleOfflineReportActivity.this));

        // Must run after setContentView, because it looks up every view by id.
        inIt();
    }

    public void inIt() {
        // User settings come from the shared user-info database helper.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty field gives 0. A non-numeric field throws NumberFormatException, which the
            // catch below prints, leaving mGps at its previous value (0 on a fresh screen).
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;

            // Only the value 1 asks for GPS. A refusal of that prompt comes back through
            // onActivityResult under REQUEST_LOCATION.
            if (mGps == 1)
                MethodSingleton.getInstance().turnOnGps(SaleOfflineReportActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reports the open screen to TrackAppMenuService by simple class name. getClass() is the
        // runtime class, so a subclass reports its own name rather than this one.
        Intent intent = new Intent(SaleOfflineReportActivity.this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, getClass().getSimpleName());
        startService(intent);

        linearLayoutSaleTitleHide = findViewById(R.id.linearLayoutSaleTitleHide_Id);

        buttonSaleReportFromDate = findViewById(R.id.buttonSaleReportFromDate_Id);
        buttonSaleReportRefresh = findViewById(R.id.buttonSaleReportRefresh_Id);
        editTextSaleReportFromDate = findViewById(R.id.editTextSaleReportFromDate_Id);
        editTextSaleReportToDate = findViewById(R.id.editTextSaleReportToDate_Id);
        radioButtonTodaySale = findViewById(R.id.radioButtonTodaySale_Id);
        radioButtonPeriodSale = findViewById(R.id.radioButtonPeriodSale_Id);
        buttonSaleShare = findViewById(R.id.buttonSaleShare_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);

        linearLayoutHideShow = findViewById(R.id.linearLayoutHideShow_Id);

        recyclerViewSaleReport = findViewById(R.id.recyclerViewSaleReport_Id);
        // The list scrolls by itself rather than inside a parent, and keeps a fixed size while its
        // contents change.
        recyclerViewSaleReport.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerViewSaleReport.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSaleReport.setHasFixedSize(true);
        recyclerViewSaleReport.setLayoutManager(layoutManager);

        // The refresh button stays hidden; loading is done by the show button and the dialog's
        // radio buttons.
        buttonSaleReportRefresh.setVisibility(View.GONE);
        buttonSaleReportFromDate.setOnClickListener(this);
        editTextSaleReportToDate.setOnClickListener(this);
        editTextSaleReportFromDate.setOnClickListener(this);
        radioButtonTodaySale.setOnClickListener(this);
        radioButtonPeriodSale.setOnClickListener(this);
        buttonSaleShare.setOnClickListener(this);

        // The lists start empty so the adapters built below have something to bind to and the
        // later clear() calls have an object to act on.
        saleReportDateSummaryModels = new ArrayList<>();
        saleReportMonthSummaryModels = new ArrayList<>();
        saleReportOnlineModels = new ArrayList<>();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle(getResources().getString(R.string.action_offline_reports));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow goes through callBack, the same exit path as the back button.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }

        /*GET CURRENT DATE*/
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        financialDate = MethodSingleton.getInstance().getFinancialDate();
        // Both boxes start at today, which is what single-day mode queries.
        editTextSaleReportFromDate.setText(currentDate);
        editTextSaleReportToDate.setText(currentDate);

        // The date and month adapters are attached only briefly: each setAdapter replaces the one
        // before, and the detail adapter set further down is the one left attached. They are
        // created here because clearAdapterData and the failed-load branch call
        // notifyDataSetChanged on all three adapters, so none of them may be null.
        dateSummaryReportAdapter = new DateSummaryReportAdapter(this, saleReportDateSummaryModels);
        recyclerViewSaleReport.setAdapter(dateSummaryReportAdapter);

        monthSummaryReportAdapter = new MonthSummaryReportAdapter(this, saleReportMonthSummaryModels);
        recyclerViewSaleReport.setAdapter(monthSummaryReportAdapter);

        // The fast scroller starts hidden. onPostExecute shows it only when a loaded list has more
        // than 20 rows.
        recyclerViewFastScroller = findViewById(R.id.recyclerViewFastScroller_id);
        recyclerViewFastScroller.setVisibility(View.GONE);
        /* Connect the recycler to the scroller (to let the scroller scroll the list) */
        recyclerViewFastScroller.setRecyclerView(recyclerViewSaleReport);
        // Set the fast scroller view
        recyclerViewFastScroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);

        // Restores a report handed back through the intent: the rows, the dates and the mode they
        // were loaded in.
        if (hasReportExtras()) {
            boolean checkPeriodWiseSale = getIntent().getExtras().getBoolean(ConstantString.CHECK_PERIOD_WISE_SALE);
            int periodWise = getIntent().getExtras().getInt(ConstantString.PERIOD_WISE);
            // The detail list is replaced by the parcelable list from the extras, so the adapter
            // below shows the passed rows without a new query.
            saleReportOnlineModels = getIntent().getExtras().getParcelableArrayList(ConstantString.TODAY_ARRAY);
            String fromDate = getIntent().getExtras().getString(ConstantString.FROM_DATE);
            String toDate = getIntent().getExtras().getString(ConstantString.TO_DATE);

            // Only the period flag together with a period-wise value of 0 restores range mode with
            // both dates. Any other combination falls back to single-day mode, where only the from
            // date is restored and the to box keeps today.
            if (checkPeriodWiseSale && periodWise == 0) {
                radioButtonPeriodSale.setChecked(true);
                radioButtonTodaySale.setChecked(false);
                editTextSaleReportToDate.setVisibility(View.VISIBLE);
                editTextSaleReportToDate.setText(toDate);
                editTextSaleReportFromDate.setText(fromDate);
                linearLayoutSaleTitleHide.setVisibility(View.VISIBLE);

                // periodWiseSale is still 0 here, so a restored report always opens in the detail
                // layout.
                saleReportAdapter = new SaleReportAdapter(this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
                recyclerViewSaleReport.setAdapter(saleReportAdapter);
            } else {
                radioButtonPeriodSale.setChecked(false);
                radioButtonTodaySale.setChecked(true);
                editTextSaleReportFromDate.setText(fromDate);
                linearLayoutSaleTitleHide.setVisibility(View.GONE);

                saleReportAdapter = new SaleReportAdapter(this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
                recyclerViewSaleReport.setAdapter(saleReportAdapter);
            }
        } else {
            // Without extras the detail adapter starts on the empty list, so the screen stays
            // blank until the first load.
            saleReportAdapter = new SaleReportAdapter(SaleOfflineReportActivity.this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
            recyclerViewSaleReport.setAdapter(saleReportAdapter);
        }

        SwitchCompat switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // The connection switch is hidden on this screen, yet it is still themed further down.
        switchCompatCheckConnection.setVisibility(View.GONE);

        linearLayoutZoomReport = findViewById(R.id.linearLayoutZoomReport_id);
        buttonZoomOut = findViewById(R.id.buttonZoomOut);
        buttonZoomIn = findViewById(R.id.buttonZoomIn);
        imageButtonHideShow = findViewById(R.id.imageButtonHideShow_id);
        buttonZoomOut.setOnClickListener(this);
        buttonZoomIn.setOnClickListener(this);
        imageButtonHideShow.setOnClickListener(this);

        // All theming below runs only on API 21 and up; older devices keep the layout's colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each colour is a hex string stored in SharedPreference under a key, with a built-in
            // fallback. Color.parseColor throws IllegalArgumentException on text it can't parse,
            // and nothing here catches it.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }

            //BUTTON DRAWABLE
            GradientDrawable gdDefault = new GradientDrawable();
            // One GradientDrawable instance backs all six buttons, so changing its colour or
            // radius changes every one of them. The radius of 10 is in pixels.
            gdDefault.setCornerRadius(10);
            gdDefault.setColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR", "#d83bff")));
            buttonSaleReportFromDate.setBackground(gdDefault);
            buttonSaleReportRefresh.setBackground(gdDefault);
            buttonSaleShare.setBackground(gdDefault);
            buttonZoomIn.setBackground(gdDefault);
            buttonZoomOut.setBackground(gdDefault);
            imageButtonHideShow.setBackground(gdDefault);

            // Disabled and enabled get the same colour, so the radio tint doesn't change with the
            // enabled state.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{

                            Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR", "#d83bff")) //disabled
                            , Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR", "#d83bff")) //enabled

                    }
            );
            radioButtonPeriodSale.setButtonTintList(colorStateList);// set the color tint list
            radioButtonTodaySale.setButtonTintList(colorStateList); // set the color tint list

            // Getting the overflow menu icon and verifying that it's not null
            Drawable drawable = toolbar.getOverflowIcon();
            // Toolbar.getOverflowIcon can return null; the tint is applied only when an icon
            // exists. mutate() keeps the tint from reaching other users of the same drawable.
            if (drawable != null) {

                // Wrapping the drawable and set the color filter so all the items have the same color
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // Creates a ColorStateList for all the possible states of the SwitchCompat,
            // colorsThumb denotes color for the on and off states of the thumb, and
            // colorsTrack denotes the color for the on and off states of the track
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
            };

            int[] colorsThumb = new int[]{Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] colorsTrack = new int[]{Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, colorsThumb));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, colorsTrack));
        }

    }

    public void callBack() {
        // The export is handed to isReportFileDeleted before leaving. NEW_TASK with CLEAR_TASK
        // starts OfflineReportMenuActivity as the only screen in a fresh task, so back from the
        // menu doesn't return here.
        MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
        Intent intent = new Intent(SaleOfflineReportActivity.this, OfflineReportMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(SaleOfflineReportActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when a started activity returns: the share chooser under REQUEST_CODE_SHARE, or the
        // GPS prompt under REQUEST_LOCATION.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // REQUEST_CODE_SHARE is the request code passed to shareFile below. When the share returns, the
            // exported file is deleted and fileExcel is reset, so the share button shows the "no
            // Excel file" message until a new report is loaded.
            case ConstantString.REQUEST_CODE_SHARE:
                boolean isFileDeleted = MethodSingleton.getInstance().isReportFileDeleted(fileExcel);
                if (isFileDeleted)
                    fileExcel = null;

                break;
            // On RESULT_CANCELED turnOnGps is called again, so
            // declining the prompt on this request code brings it back.
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(SaleOfflineReportActivity.this);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves every clickable view on the screen, including the period dialog's
        // radio buttons, which alertBoxPeriodWiseDate wires to this activity.
        switch (view.getId()) {
            case R.id.buttonSaleReportFromDate_Id:
                // The show button either loads a single day at once or, in range mode, opens the
                // layout dialog.
                showReportClick();

                break;
            case R.id.radioButtonPeriodSale_Id:
                /*Period Wise*/
                Log.e("checked: ", String.valueOf(((RadioButton) view).isChecked()));
                // Range mode: shows the title row and the to box, resets the layout to detail and
                // puts financialDate in the from box. Nothing loads until the show button is
                // pressed; the to box keeps its earlier text.
                linearLayoutSaleTitleHide.setVisibility(View.VISIBLE);
                editTextSaleReportToDate.setVisibility(View.VISIBLE);
                radioButtonTodaySale.setChecked(false);
                periodWiseSale = 0;
                editTextSaleReportFromDate.setText(financialDate);

                break;
            case R.id.radioButtonTodaySale_Id:
                /*Today Wise*/
                Log.e("checked: ", String.valueOf(((RadioButton) view).isChecked()));
                // Single-day mode: hides the to box and puts today back in the from box. The to
                // box's old text doesn't matter, because showReportClick overwrites it with the
                // from date before querying.
                radioButtonPeriodSale.setChecked(false);
                linearLayoutSaleTitleHide.setVisibility(View.GONE);
                editTextSaleReportToDate.setVisibility(View.GONE);
                periodWiseSale = 0;
                editTextSaleReportFromDate.setText(currentDate);

                break;
            case R.id.editTextSaleReportFromDate_Id:
                // Both date boxes open a picker seeded with the box's current date.
                datePicker(this, editTextSaleReportFromDate);

                break;
            case R.id.editTextSaleReportToDate_Id:
                datePicker(this, editTextSaleReportToDate);

                break;
            case R.id.buttonSaleShare_Id:
                // Sharing needs an export written by a successful load. Until then, after a load
                // without rows or a failed load, and after a share has deleted it, fileExcel is
                // null.
                if (fileExcel == null)
                    MethodSingleton.getInstance().messageLong(SaleOfflineReportActivity.this, getResources().getString(R.string.error_show_excel_file_report));
                else
                    MethodSingleton.getInstance().shareFile(SaleOfflineReportActivity.this, fileExcel, ConstantString.REQUEST_CODE_SHARE);

                break;
            case R.id.radioButtonDetail_Id:
                Log.e("radioButtonDetail", "mdfd");
                // Each dialog choice stores its layout code (0 detail, 1 date summary, 2 month
                // summary) before showPeriodWise validates the dates, runs the query and closes
                // the dialog.
                periodWiseSale = 0;
                showPeriodWise();

                break;
            case R.id.radioButtonDateSummary_Id:
                Log.e("radioButtonDetail", "mdfd");
                periodWiseSale = 1;
                showPeriodWise();

                break;
            case R.id.radioButtonMonthSummary_Id:
                Log.e("radioButtonMonthSu", "mdfd");
                periodWiseSale = 2;
                showPeriodWise();

                break;
            case R.id.buttonZoomOut:
                // Both zoom buttons call zoom on the same container with the same point (0, 0).
                // Zoom-out passes the factors 1.0 and zoom-in passes 1.2.
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.0f, 1.0f, new PointF(0, 0));

                break;
            case R.id.buttonZoomIn:
                MethodSingleton.getInstance().zoom(linearLayoutZoomReport, 1.2f, 1.2f, new PointF(0, 0));

                break;
            case R.id.imageButtonHideShow_id:
                // Toggles the filter panel and flips the arrow icon to match the new state.
                if (linearLayoutHideShow.getVisibility() == View.VISIBLE) {
                    linearLayoutHideShow.setVisibility(View.GONE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_down);
                } else {
                    linearLayoutHideShow.setVisibility(View.VISIBLE);
                    imageButtonHideShow.setImageResource(R.drawable.icon_up);
                }

                break;
        }
    }

    public void showReportClick() {
        // In single-day mode the from date is checked against currentDate by comparing
        // milliseconds. A blank date and a date later than today get the same message. Otherwise
        // the to box is set equal to the from box, so the query covers exactly one day. In range
        // mode nothing runs until a layout is picked in the dialog.
        if (linearLayoutSaleTitleHide.getVisibility() == View.GONE) {
            Date currentD = MethodSingleton.getInstance().dateFormat(currentDate);
            Date fromDateD = MethodSingleton.getInstance().dateFormat(editTextSaleReportFromDate.getText().toString().trim());
            if (editTextSaleReportFromDate.getText().toString().trim().isEmpty()) {
                MethodSingleton.getInstance().message(SaleOfflineReportActivity.this, getResources().getString(R.string.error_enter_previous_date));
            } else if (fromDateD.getTime() > currentD.getTime()) {
                MethodSingleton.getInstance().message(SaleOfflineReportActivity.this, getResources().getString(R.string.error_enter_previous_date));
            } else {
                // The copy must happen before the call, because executeSaleReport reads the to
                // box's text.
                editTextSaleReportToDate.setText(editTextSaleReportFromDate.getText().toString().trim());
                executeSaleReport(SaleOfflineReportActivity.this, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim());
            }
        } else {
            alertBoxPeriodWiseDate();
        }
    }

    public void showPeriodWise() {
        // validationSaleReport decides whether both boxes are usable; when it returns false
        // nothing runs. A from date equal to the to date passes; only a later from date is
        // rejected.
        if (MethodSingleton.getInstance().validationSaleReport(this, editTextSaleReportFromDate, editTextSaleReportToDate)) {
            Date fromD = MethodSingleton.getInstance().dateFormat(editTextSaleReportFromDate.getText().toString().trim());
            Date toD = MethodSingleton.getInstance().dateFormat(editTextSaleReportToDate.getText().toString().trim());
            if (fromD.getTime() > toD.getTime()) {
                MethodSingleton.getInstance().message(SaleOfflineReportActivity.this, getResources().getString(R.string.error_enter_correct_date));
            } else {
                executeSaleReport(SaleOfflineReportActivity.this, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim());
            }
        }
        // The dialog is closed whatever the outcome, including failed validation; the user must
        // reopen it from the show button.
        if (alertDialog.isShowing())
            alertDialog.dismiss();

    }

    public void alertBoxPeriodWiseDate() {
        // Builds a new dialog on every call and points the three radio fields at the views of this
        // new layout. Because it isn't cancelable, only the buttons or a layout choice close it.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.dialog_title_period_wise_sale));
        dialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.dialog_period_wise_sale, viewGroup, false);
        radioButtonDetail = layout.findViewById(R.id.radioButtonDetail_Id);
        radioButtonDateSummary = layout.findViewById(R.id.radioButtonDateSummary_Id);
        radioButtonMonthSummary = layout.findViewById(R.id.radioButtonMonthSummary_Id);

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{-android.R.attr.state_enabled}, //disabled
                        new int[]{android.R.attr.state_enabled} //enabled
                },
                new int[]{

                        Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR", "#d83bff")) //disabled
                        , Color.parseColor(SharedPreference.getInstance(SaleOfflineReportActivity.this).getString("ICONCOLOR", "#d83bff")) //enabled

                }
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            radioButtonDateSummary.setButtonTintList(colorStateList);// set the color tint list
            radioButtonDetail.setButtonTintList(colorStateList);// set the color tint list
            radioButtonMonthSummary.setButtonTintList(colorStateList);// set the color tint list
        }

        radioButtonDetail.setOnClickListener(this);
        radioButtonDateSummary.setOnClickListener(this);
        radioButtonMonthSummary.setOnClickListener(this);

        // Pre-checks the radio button that matches periodWiseSale, so the layout used last is
        // shown as selected.
        if (periodWiseSale == 0)
            radioButtonDetail.setChecked(true);
        else if (periodWiseSale == 1)
            radioButtonDateSummary.setChecked(true);
        else if (periodWiseSale == 2)
            radioButtonMonthSummary.setChecked(true);

        dialogBuilder.setView(layout);

        // The empty listener only makes the builder create a negative button. Its behaviour is set
        // after show() by the listener below.
        dialogBuilder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog = dialogBuilder.create();
        alertDialog.show();
        // AlertDialog creates its buttons during show(), so the button listeners are replaced only
        // after that call.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling resets the layout code to 0, so the next range load defaults to the
                // detail view.
                periodWiseSale = 0;
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Whether the intent brings a report back to show. The online report overrides this.
     */
    protected boolean hasReportExtras() {
        // True for any extras at all, not only for extras that carry a report.
        return getIntent().getExtras() != null;
    }

    /**
     * Runs the report for the given dates. The online report overrides this with its own query.
     */
    protected void executeSaleReport(Context context, String fromDate, String toDate) {
        // An AsyncTask instance can run only once, so each load builds a new task.
        new SaleReportAsyncTask(context, fromDate, toDate).execute();
    }

    /**
     * The constructor, onPreExecute and onPostExecute run on the UI thread and doInBackground on a
     * worker thread. The task reads periodWiseSale in both phases and replaces the activity's list
     * fields, so the layout code must not change between its start and its end.
     */
    private class SaleReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = SaleReportAsyncTask.class.getSimpleName();
        Context mContext;
        /**
         * result holds one of two string resources; onPostExecute compares it with the success
         * text to choose its branch.
         */
        String mFromDate, mToDate, result = null;

        /**
         * Used only by the export runnables posted from onPostExecute.
         */
        WorkbookSettings wbSettings;
        WritableWorkbook workbook;
        WritableSheet sheet;

        /**
         * Running column totals. Each query branch resets them to zero before summing.
         */
        float totalGrossSale = 0.0f, totalItemDescount = 0.0f, totalNetSale = 0.0f, totalSaleReturnAmt = 0.0f, totalBillAddLess = 0.0f, totalNetBillAmt = 0.0f, totalCash = 0.0f, totalCard = 0.0f, totalCheqAmt = 0.0f, totalBalance = 0.0f;
        /**
         * Cell objects reused from row to row while the export is written.
         */
        Label labelTitle = null, labelDocType = null, labelSerial = null, labelSrNo = null, labelBillDate = null, labelGrossSale = null, labelItemDiscount = null, labelNetSales = null, labelSalesReturnAmt = null, labelBillAddLess = null, labelNetBillAmt = null, labelCash = null, labelCard = null, labelCheqAmt = null, labelBalance = null, labelDescr = null, labelPrinted = null, labelCustomerName = null, labelMobile = null, labelMonth = null, labelYear = null;

        /**
         * Clearing the lists in place empties whatever the attached adapter shows before the
         * background query assigns new lists. If formatDate throws ParseException, the date fields
         * keep the box text unchanged and that text goes to the query.
         */
        SaleReportAsyncTask(Context context, String fromDate, String toDate) {
            mContext = context;
            mFromDate = fromDate;
            mToDate = toDate;
            wbSettings = new WorkbookSettings();
            // The workbook locale is fixed rather than taken from the device.
            wbSettings.setLocale(new Locale("en", "EN"));

            if (!saleReportOnlineModels.isEmpty())
                saleReportOnlineModels.clear();

            if (!saleReportDateSummaryModels.isEmpty())
                saleReportDateSummaryModels.clear();

            if (!saleReportMonthSummaryModels.isEmpty())
                saleReportMonthSummaryModels.clear();

            try {
                mFromDate = MethodSingleton.getInstance().formatDate(mFromDate);
                mToDate = MethodSingleton.getInstance().formatDate(mToDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar stays visible until one of the onPostExecute branches hides it.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The layout code selects the query: 0 detail by bill, 1 summary by date, 2
                // summary by month. Any other value runs no query and still reports success.
                if (periodWiseSale == 0) {
                    saleReportOnlineModels = TransactionDbHelper.getInstance(mContext).selectSaleReportOffline(mFromDate, mToDate);

                    totalGrossSale = 0.0f;
                    totalItemDescount = 0.0f;
                    totalNetSale = 0.0f;
                    totalSaleReturnAmt = 0.0f;
                    totalBillAddLess = 0.0f;
                    totalNetBillAmt = 0.0f;
                    totalCash = 0.0f;

                    totalCash = 0.0f;
                    totalCard = 0.0f;
                    totalCheqAmt = 0.0f;
                    totalBalance = 0.0f;

                    // The sum starts at index 1, so the row at index 0 is not counted. A null
                    // field counts as "0". Non-numeric text throws NumberFormatException, which
                    // reaches the catch below and turns the whole load into a failure. Example:
                    // gross values "10", "25.5" and null at indexes 0, 1 and 2 give totalGrossSale
                    // 25.5.
                    for (int i = 1; i < saleReportOnlineModels.size(); i++) {
                        totalGrossSale = totalGrossSale + Float.parseFloat(saleReportOnlineModels.get(i).getGrossSale() != null ? saleReportOnlineModels.get(i).getGrossSale() : "0");
                        totalItemDescount = totalItemDescount + Float.parseFloat(saleReportOnlineModels.get(i).getItemDiscount() != null ? saleReportOnlineModels.get(i).getItemDiscount() : "0");
                        totalNetSale = totalNetSale + Float.parseFloat(saleReportOnlineModels.get(i).getNetSales() != null ? saleReportOnlineModels.get(i).getNetSales() : "0");
                        totalSaleReturnAmt = totalSaleReturnAmt + Float.parseFloat(saleReportOnlineModels.get(i).getSalesReturnAmt() != null ? saleReportOnlineModels.get(i).getSalesReturnAmt() : "0");
                        totalBillAddLess = totalBillAddLess + Float.parseFloat(saleReportOnlineModels.get(i).getBillAddLess() != null ? saleReportOnlineModels.get(i).getBillAddLess() : "0");
                        totalNetBillAmt = totalNetBillAmt + Float.parseFloat(saleReportOnlineModels.get(i).getNetBillAmt() != null ? saleReportOnlineModels.get(i).getNetBillAmt() : "0");
                        totalCash = totalCash + Float.parseFloat(saleReportOnlineModels.get(i).getCash() != null ? saleReportOnlineModels.get(i).getCash() : "0");
                        totalCard = totalCard + Float.parseFloat(saleReportOnlineModels.get(i).getCard() != null ? saleReportOnlineModels.get(i).getCard() : "0");
                        totalCheqAmt = totalCheqAmt + Float.parseFloat(saleReportOnlineModels.get(i).getCheqAmt() != null ? saleReportOnlineModels.get(i).getCheqAmt() : "0");
                        totalBalance = totalBalance + Float.parseFloat(saleReportOnlineModels.get(i).getBalance() != null ? saleReportOnlineModels.get(i).getBalance() : "0");
                    }

                    // The total row is appended last with DocType "Total" and no bill fields. An
                    // empty query result therefore leaves a list of size 1, which onPostExecute
                    // treats as no records.
                    SaleReportOnlineModel saleReportOnlineModel = new SaleReportOnlineModel();
                    saleReportOnlineModel.setDocType("Total");
                    saleReportOnlineModel.setGrossSale(MethodSingleton.getInstance().convertIntoStringFormat(totalGrossSale));
                    saleReportOnlineModel.setItemDiscount(MethodSingleton.getInstance().convertIntoStringFormat(totalItemDescount));
                    saleReportOnlineModel.setNetSales(MethodSingleton.getInstance().convertIntoStringFormat(totalNetSale));
                    saleReportOnlineModel.setSalesReturnAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalSaleReturnAmt));
                    saleReportOnlineModel.setBillAddLess(MethodSingleton.getInstance().convertIntoStringFormat(totalBillAddLess));
                    saleReportOnlineModel.setNetBillAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalNetBillAmt));
                    saleReportOnlineModel.setCash(MethodSingleton.getInstance().convertIntoStringFormat(totalCash));
                    saleReportOnlineModel.setCard(MethodSingleton.getInstance().convertIntoStringFormat(totalCard));
                    saleReportOnlineModel.setCheqAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalCheqAmt));
                    saleReportOnlineModel.setBalance(MethodSingleton.getInstance().convertIntoStringFormat(totalBalance));
                    saleReportOnlineModels.add(saleReportOnlineModel);
                } else if (periodWiseSale == 1) {
                    saleReportDateSummaryModels = TransactionDbHelper.getInstance(mContext).selectSaleReportOfflineDateWise(mFromDate, mToDate);

                    totalGrossSale = 0;
                    totalItemDescount = 0;
                    totalNetSale = 0;
                    totalSaleReturnAmt = 0;
                    totalBillAddLess = 0;
                    totalNetBillAmt = 0;
                    totalCash = 0;

                    totalCash = 0;
                    totalCard = 0;
                    totalCheqAmt = 0;
                    totalBalance = 0;

                    // Same summing as the detail branch, over the date summary rows and also
                    // starting at index 1.
                    for (int i = 1; i < saleReportDateSummaryModels.size(); i++) {
                        totalGrossSale = totalGrossSale + Float.parseFloat(saleReportDateSummaryModels.get(i).getGrossSale() != null ? saleReportDateSummaryModels.get(i).getGrossSale() : "0");
                        totalItemDescount = totalItemDescount + Float.parseFloat(saleReportDateSummaryModels.get(i).getItemDiscount() != null ? saleReportDateSummaryModels.get(i).getItemDiscount() : "0");
                        totalNetSale = totalNetSale + Float.parseFloat(saleReportDateSummaryModels.get(i).getNetSales() != null ? saleReportDateSummaryModels.get(i).getNetSales() : "0");
                        totalSaleReturnAmt = totalSaleReturnAmt + Float.parseFloat(saleReportDateSummaryModels.get(i).getSalesReturnAmt() != null ? saleReportDateSummaryModels.get(i).getSalesReturnAmt() : "0");
                        totalBillAddLess = totalBillAddLess + Float.parseFloat(saleReportDateSummaryModels.get(i).getBillAddLess() != null ? saleReportDateSummaryModels.get(i).getBillAddLess() : "0");
                        totalNetBillAmt = totalNetBillAmt + Float.parseFloat(saleReportDateSummaryModels.get(i).getNetBillAmt() != null ? saleReportDateSummaryModels.get(i).getNetBillAmt() : "0");
                        totalCash = totalCash + Float.parseFloat(saleReportDateSummaryModels.get(i).getCash() != null ? saleReportDateSummaryModels.get(i).getCash() : "0");
                        totalCard = totalCard + Float.parseFloat(saleReportDateSummaryModels.get(i).getCard() != null ? saleReportDateSummaryModels.get(i).getCard() : "0");
                        totalCheqAmt = totalCheqAmt + Float.parseFloat(saleReportDateSummaryModels.get(i).getCheqAmt() != null ? saleReportDateSummaryModels.get(i).getCheqAmt() : "0");
                        totalBalance = totalBalance + Float.parseFloat(saleReportDateSummaryModels.get(i).getBalance() != null ? saleReportDateSummaryModels.get(i).getBalance() : "0");
                    }

                    SaleReportDateSummaryModel saleReportOnlineModel = new SaleReportDateSummaryModel();
                    // In the summary layouts the total row is marked through SrNo rather than
                    // DocType.
                    saleReportOnlineModel.setSrNo("Total");
                    saleReportOnlineModel.setGrossSale(MethodSingleton.getInstance().convertIntoStringFormat(totalGrossSale));
                    saleReportOnlineModel.setItemDiscount(MethodSingleton.getInstance().convertIntoStringFormat(totalItemDescount));
                    saleReportOnlineModel.setNetSales(MethodSingleton.getInstance().convertIntoStringFormat(totalNetSale));
                    saleReportOnlineModel.setSalesReturnAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalSaleReturnAmt));
                    saleReportOnlineModel.setBillAddLess(MethodSingleton.getInstance().convertIntoStringFormat(totalBillAddLess));
                    saleReportOnlineModel.setNetBillAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalNetBillAmt));
                    saleReportOnlineModel.setCash(MethodSingleton.getInstance().convertIntoStringFormat(totalCash));
                    saleReportOnlineModel.setCard(MethodSingleton.getInstance().convertIntoStringFormat(totalCard));
                    saleReportOnlineModel.setCheqAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalCheqAmt));
                    saleReportOnlineModel.setBalance(MethodSingleton.getInstance().convertIntoStringFormat(totalBalance));
                    saleReportDateSummaryModels.add(saleReportOnlineModel);
                } else if (periodWiseSale == 2) {
                    saleReportMonthSummaryModels = TransactionDbHelper.getInstance(mContext).selectSaleReportOfflineMonthSummary(mFromDate, mToDate);

                    totalGrossSale = 0;
                    totalItemDescount = 0;
                    totalNetSale = 0;
                    totalSaleReturnAmt = 0;
                    totalBillAddLess = 0;
                    totalNetBillAmt = 0;
                    totalCash = 0;

                    totalCash = 0;
                    totalCard = 0;
                    totalCheqAmt = 0;
                    totalBalance = 0;

                    // Same summing as the detail branch, over the month summary rows and also
                    // starting at index 1.
                    for (int i = 1; i < saleReportMonthSummaryModels.size(); i++) {
                        totalGrossSale = totalGrossSale + Float.parseFloat(saleReportMonthSummaryModels.get(i).getGrossSale() != null ? saleReportMonthSummaryModels.get(i).getGrossSale() : "0");
                        totalItemDescount = totalItemDescount + Float.parseFloat(saleReportMonthSummaryModels.get(i).getItemDiscount() != null ? saleReportMonthSummaryModels.get(i).getItemDiscount() : "0");
                        totalNetSale = totalNetSale + Float.parseFloat(saleReportMonthSummaryModels.get(i).getNetSales() != null ? saleReportMonthSummaryModels.get(i).getNetSales() : "0");
                        totalSaleReturnAmt = totalSaleReturnAmt + Float.parseFloat(saleReportMonthSummaryModels.get(i).getSalesReturnAmt() != null ? saleReportMonthSummaryModels.get(i).getSalesReturnAmt() : "0");
                        totalBillAddLess = totalBillAddLess + Float.parseFloat(saleReportMonthSummaryModels.get(i).getBillAddLess() != null ? saleReportMonthSummaryModels.get(i).getBillAddLess() : "0");
                        totalNetBillAmt = totalNetBillAmt + Float.parseFloat(saleReportMonthSummaryModels.get(i).getNetBillAmt() != null ? saleReportMonthSummaryModels.get(i).getNetBillAmt() : "0");
                        totalCash = totalCash + Float.parseFloat(saleReportMonthSummaryModels.get(i).getCash() != null ? saleReportMonthSummaryModels.get(i).getCash() : "0");
                        totalCard = totalCard + Float.parseFloat(saleReportMonthSummaryModels.get(i).getCard() != null ? saleReportMonthSummaryModels.get(i).getCard() : "0");
                        totalCheqAmt = totalCheqAmt + Float.parseFloat(saleReportMonthSummaryModels.get(i).getCheqAmt() != null ? saleReportMonthSummaryModels.get(i).getCheqAmt() : "0");
                        totalBalance = totalBalance + Float.parseFloat(saleReportMonthSummaryModels.get(i).getBalance() != null ? saleReportMonthSummaryModels.get(i).getBalance() : "0");
                    }

                    SaleReportMonthSummaryModel saleReportOnlineModel = new SaleReportMonthSummaryModel();
                    saleReportOnlineModel.setSrNo("Total");
                    saleReportOnlineModel.setGrossSale(MethodSingleton.getInstance().convertIntoStringFormat(totalGrossSale));
                    saleReportOnlineModel.setItemDiscount(MethodSingleton.getInstance().convertIntoStringFormat(totalItemDescount));
                    saleReportOnlineModel.setNetSales(MethodSingleton.getInstance().convertIntoStringFormat(totalNetSale));
                    saleReportOnlineModel.setSalesReturnAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalSaleReturnAmt));
                    saleReportOnlineModel.setBillAddLess(MethodSingleton.getInstance().convertIntoStringFormat(totalBillAddLess));
                    saleReportOnlineModel.setNetBillAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalNetBillAmt));
                    saleReportOnlineModel.setCash(MethodSingleton.getInstance().convertIntoStringFormat(totalCash));
                    saleReportOnlineModel.setCard(MethodSingleton.getInstance().convertIntoStringFormat(totalCard));
                    saleReportOnlineModel.setCheqAmt(MethodSingleton.getInstance().convertIntoStringFormat(totalCheqAmt));
                    saleReportOnlineModel.setBalance(MethodSingleton.getInstance().convertIntoStringFormat(totalBalance));
                    saleReportMonthSummaryModels.add(saleReportOnlineModel);
                }

                // The success text doubles as a marker: onPostExecute looks up the same string
                // resource and compares the two.
                result = getResources().getString(R.string.error_in_sql_server_success);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the query or the parsing replaces the result with the
                // retrieval-error text, which onPostExecute then shows as-is.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Anything other than the success text is treated as an error message and handled by
            // the final branch.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (periodWiseSale == 0) {
                    // The detail adapter is rebuilt with the new list and the current box values
                    // before the empty check, so even an empty result is bound to a fresh adapter.
                    saleReportAdapter = new SaleReportAdapter(SaleOfflineReportActivity.this, saleReportOnlineModels, periodWiseSale, editTextSaleReportFromDate.getText().toString().trim(), editTextSaleReportToDate.getText().toString().trim(), radioButtonPeriodSale.isChecked(), intentSaleReport);
                    recyclerViewSaleReport.setAdapter(saleReportAdapter);

                    // A size of 0 or 1 means only the appended total row is there (or nothing at
                    // all). The list is cleared, and fileExcel is reset so the share button
                    // reports that there is no file.
                    if (saleReportOnlineModels.isEmpty() || saleReportOnlineModels.size() == 1) {
                        materialProgressBar.setVisibility(View.GONE);
                        if (saleReportOnlineModels != null) {
                            saleReportOnlineModels.clear();
                            saleReportAdapter.notifyDataSetChanged();
                        }
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    } else {
                        // The count includes the total row; for example, 20 bills plus the total
                        // make 21 rows, which shows the scroller.
                        if (saleReportOnlineModels.size() > 20)
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        else
                            recyclerViewFastScroller.setVisibility(View.GONE);

                        // The export is posted to the main looper, so it runs after onPostExecute
                        // returns. The progress bar is hidden and the success message shown before
                        // the file exists, and fileExcel is only set once the runnable runs. The
                        // writing itself happens on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // fileExcel is assigned before writing starts, so it still
                                    // points at the file when a later step throws.
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_REPORT_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Columns 0 to 17, one per bill field written below, are each
                                    // 20 characters wide.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);
                                    sheet.setColumnView(7, 20);
                                    sheet.setColumnView(8, 20);
                                    sheet.setColumnView(9, 20);
                                    sheet.setColumnView(10, 20);
                                    sheet.setColumnView(11, 20);
                                    sheet.setColumnView(12, 20);
                                    sheet.setColumnView(13, 20);
                                    sheet.setColumnView(14, 20);
                                    sheet.setColumnView(15, 20);
                                    sheet.setColumnView(16, 20);
                                    sheet.setColumnView(17, 20);

                                    String TitleSaleReport = ConstantString.SALES_REPORT_OFFLINE + ConstantString.SALES_REPORT_BILL_WISE;
                                    // jxl's Label takes column, row and text, counting from zero,
                                    // so the title sits in the third column of the third row.
                                    labelTitle = new Label(2, 2, TitleSaleReport);
                                    try {
                                        sheet.addCell(labelTitle);
                                    } catch (WriteException e1) {
                                        e1.printStackTrace();
                                    }

                                    // Row i of the list goes to sheet row i + 4, leaving row 3
                                    // empty. For example, three bills plus the total fill sheet
                                    // rows 4 to 7, with the total last.
                                    for (int i = 0; i < saleReportOnlineModels.size(); i++) {
                                        labelDocType = new Label(0, i + 4, saleReportOnlineModels.get(i).getDocType());

                                        labelSerial = new Label(1, i + 4, saleReportOnlineModels.get(i).getSerial());

                                        labelSrNo = new Label(2, i + 4, saleReportOnlineModels.get(i).getSrNo());

                                        labelBillDate = new Label(3, i + 4, saleReportOnlineModels.get(i).getBillDate());

                                        labelGrossSale = new Label(4, i + 4, saleReportOnlineModels.get(i).getGrossSale());

                                        labelItemDiscount = new Label(5, i + 4, saleReportOnlineModels.get(i).getItemDiscount());

                                        labelNetSales = new Label(6, i + 4, saleReportOnlineModels.get(i).getNetSales());

                                        labelSalesReturnAmt = new Label(7, i + 4, saleReportOnlineModels.get(i).getSalesReturnAmt());

                                        labelBillAddLess = new Label(8, i + 4, saleReportOnlineModels.get(i).getBillAddLess());

                                        labelNetBillAmt = new Label(9, i + 4, saleReportOnlineModels.get(i).getNetBillAmt());

                                        labelCash = new Label(10, i + 4, saleReportOnlineModels.get(i).getCash());

                                        labelCard = new Label(11, i + 4, saleReportOnlineModels.get(i).getCard());

                                        labelCheqAmt = new Label(12, i + 4, saleReportOnlineModels.get(i).getCheqAmt());

                                        labelBalance = new Label(13, i + 4, saleReportOnlineModels.get(i).getBalance());

                                        labelDescr = new Label(14, i + 4, saleReportOnlineModels.get(i).getDescr());

                                        labelPrinted = new Label(15, i + 4, saleReportOnlineModels.get(i).getPrinted());

                                        labelCustomerName = new Label(16, i + 4, saleReportOnlineModels.get(i).getCustomerName());

                                        labelMobile = new Label(17, i + 4, saleReportOnlineModels.get(i).getMobile());

                                        // A WriteException on one row is printed and the loop
                                        // moves on to the next row, so a partial sheet can still
                                        // be written.
                                        try {
                                            sheet.addCell(labelDocType);
                                            sheet.addCell(labelSerial);
                                            sheet.addCell(labelSrNo);
                                            sheet.addCell(labelBillDate);
                                            sheet.addCell(labelGrossSale);
                                            sheet.addCell(labelItemDiscount);
                                            sheet.addCell(labelNetSales);
                                            sheet.addCell(labelSalesReturnAmt);
                                            sheet.addCell(labelBillAddLess);
                                            sheet.addCell(labelNetBillAmt);
                                            sheet.addCell(labelCash);
                                            sheet.addCell(labelCard);
                                            sheet.addCell(labelCheqAmt);
                                            sheet.addCell(labelBalance);
                                            sheet.addCell(labelDescr);
                                            sheet.addCell(labelPrinted);
                                            sheet.addCell(labelCustomerName);
                                            sheet.addCell(labelMobile);
                                        } catch (WriteException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                    // write() builds the file content. close() in the finally
                                    // block runs whether or not the writing threw; it is skipped
                                    // only when no workbook was created.
                                    workbook.write();
                                } catch (IOException e) {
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

                        materialProgressBar.setVisibility(View.GONE);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    }
                } else if (periodWiseSale == 1) {
                    // Same empty rule as the detail layout: a size of 0 or 1 is only the total
                    // row.
                    if (saleReportDateSummaryModels.isEmpty() || saleReportDateSummaryModels.size() == 1) {
                        materialProgressBar.setVisibility(View.GONE);
                        if (saleReportDateSummaryModels != null) {
                            saleReportDateSummaryModels.clear();
                            dateSummaryReportAdapter.notifyDataSetChanged();
                        }
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    } else {
                        if (saleReportDateSummaryModels.size() > 20)
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        else
                            recyclerViewFastScroller.setVisibility(View.GONE);

                        // Unlike the detail branch, the date-summary adapter is replaced only when
                        // there are rows.
                        dateSummaryReportAdapter = new DateSummaryReportAdapter(SaleOfflineReportActivity.this, saleReportDateSummaryModels);
                        recyclerViewSaleReport.setAdapter(dateSummaryReportAdapter);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_REPORT_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Five columns are sized, but cells are written only into
                                    // columns 1 to 4.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);

                                    String TitleSaleReport = ConstantString.SALES_REPORT_OFFLINE + ConstantString.SALES_REPORT_DATE_WISE;
                                    labelTitle = new Label(2, 2, TitleSaleReport);
                                    try {
                                        sheet.addCell(labelTitle);
                                    } catch (WriteException e1) {
                                        e1.printStackTrace();
                                    }

                                    for (int i = 0; i < saleReportDateSummaryModels.size(); i++) {
                                        // Net bill amount, cash, card and balance go to columns 1
                                        // to 4, from sheet row 4 down. These local labels hide the
                                        // task's fields of the same name.
                                        Label labelNetBillAmt = new Label(1, i + 4, saleReportDateSummaryModels.get(i).getNetBillAmt());

                                        Label labelCash = new Label(2, i + 4, saleReportDateSummaryModels.get(i).getCash());

                                        Label labelCard = new Label(3, i + 4, saleReportDateSummaryModels.get(i).getCard());

                                        Label labelBalance = new Label(4, i + 4, saleReportDateSummaryModels.get(i).getBalance());

                                        try {
                                            sheet.addCell(labelNetBillAmt);
                                            sheet.addCell(labelCash);
                                            sheet.addCell(labelCard);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                    workbook.write();
                                } catch (IOException e) {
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

                        materialProgressBar.setVisibility(View.GONE);
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    }
                } else if (periodWiseSale == 2) {
                    if (saleReportMonthSummaryModels.isEmpty() || saleReportMonthSummaryModels.size() == 1) {
                        // Here the list is cleared before the progress bar is hidden, the reverse
                        // of the other two branches.
                        if (saleReportMonthSummaryModels != null) {
                            saleReportMonthSummaryModels.clear();
                            monthSummaryReportAdapter.notifyDataSetChanged();
                        }
                        materialProgressBar.setVisibility(View.GONE);
                        fileExcel = null;
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.error_record_not_found));
                    } else {
                        if (saleReportMonthSummaryModels.size() > 20)
                            recyclerViewFastScroller.setVisibility(View.VISIBLE);
                        else
                            recyclerViewFastScroller.setVisibility(View.GONE);

                        // The month-summary adapter is replaced only when there are rows.
                        monthSummaryReportAdapter = new MonthSummaryReportAdapter(SaleOfflineReportActivity.this, saleReportMonthSummaryModels);
                        recyclerViewSaleReport.setAdapter(monthSummaryReportAdapter);

                        // In this branch the progress bar is hidden before the export is posted,
                        // not after.
                        materialProgressBar.setVisibility(View.GONE);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fileExcel = MethodSingleton.getInstance().createExcel(mContext, ConstantString.SALES_REPORT_OFFLINE);
                                    workbook = Workbook.createWorkbook(fileExcel, wbSettings);
                                    sheet = workbook.createSheet(ConstantString.FIRST_SHEET, 0);

                                    // Seven columns are sized, while cells go to columns 0 to 5.
                                    sheet.setColumnView(0, 20);
                                    sheet.setColumnView(1, 20);
                                    sheet.setColumnView(2, 20);
                                    sheet.setColumnView(3, 20);
                                    sheet.setColumnView(4, 20);
                                    sheet.setColumnView(5, 20);
                                    sheet.setColumnView(6, 20);

                                    String TitleSaleReport = ConstantString.SALES_REPORT_OFFLINE + ConstantString.SALES_REPORT_MONTH_WISE;
                                    labelTitle = new Label(2, 2, TitleSaleReport);
                                    try {
                                        sheet.addCell(labelTitle);
                                    } catch (WriteException e1) {
                                        e1.printStackTrace();
                                    }

                                    for (int i = 0; i < saleReportMonthSummaryModels.size(); i++) {
                                        // Month, year, net bill amount, cash, card and balance go
                                        // to columns 0 to 5, from sheet row 4 down.
                                        labelMonth = new Label(0, i + 4, saleReportMonthSummaryModels.get(i).getMonth());

                                        labelYear = new Label(1, i + 4, saleReportMonthSummaryModels.get(i).getYears());

                                        labelNetBillAmt = new Label(2, i + 4, saleReportMonthSummaryModels.get(i).getNetBillAmt());

                                        labelCash = new Label(3, i + 4, saleReportMonthSummaryModels.get(i).getCash());

                                        labelCard = new Label(4, i + 4, saleReportMonthSummaryModels.get(i).getCard());

                                        labelBalance = new Label(5, i + 4, saleReportMonthSummaryModels.get(i).getBalance());
                                        try {
                                            sheet.addCell(labelMonth);
                                            sheet.addCell(labelYear);
                                            sheet.addCell(labelNetBillAmt);
                                            sheet.addCell(labelCash);
                                            sheet.addCell(labelCard);
                                            sheet.addCell(labelBalance);
                                        } catch (WriteException e1) {
                                            e1.printStackTrace();
                                        }
                                    }

                                    workbook.write();
                                } catch (IOException e) {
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
                        MethodSingleton.getInstance().message(mContext, getResources().getString(R.string.success_message_data_loaded));
                    }
                }
            } else {
                // On failure all three lists are cleared and each adapter is told to redraw, which
                // relies on onCreate having built all three adapters. The export is dropped and
                // the error text from doInBackground is shown.
                materialProgressBar.setVisibility(View.GONE);
                if (saleReportOnlineModels != null) {
                    saleReportOnlineModels.clear();
                    saleReportAdapter.notifyDataSetChanged();
                }
                if (saleReportMonthSummaryModels != null) {
                    saleReportMonthSummaryModels.clear();
                    monthSummaryReportAdapter.notifyDataSetChanged();
                }
                if (saleReportDateSummaryModels != null) {
                    saleReportDateSummaryModels.clear();
                    dateSummaryReportAdapter.notifyDataSetChanged();
                }
                fileExcel = null;

                MethodSingleton.getInstance().message(mContext, s);
            }

        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen; callBack then hands the export to
        // isReportFileDeleted and opens the offline report menu in a new task.
        super.onBackPressed();
        callBack();
    }

    public void datePicker(Context context, final EditText editTextDate) {
        // The picker opens on the date already in the box, parsed back by dateFormat. An empty box
        // opens it on today.
        final Calendar c = Calendar.getInstance();
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            Date d = MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim());
            c.setTime(d);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Turns the zero-based month index into two-digit text. The day isn't
                        // padded: day 5 with month index 2 gives "5-03-" followed by the year.
                        switch (mMonth) {
                            case 0:
                                months = "01";
                                break;
                            case 1:
                                months = "02";
                                break;
                            case 2:
                                months = "03";
                                break;
                            case 3:
                                months = "04";
                                break;
                            case 4:
                                months = "05";
                                break;
                            case 5:
                                months = "06";
                                break;
                            case 6:
                                months = "07";
                                break;
                            case 7:
                                months = "08";
                                break;
                            case 8:
                                months = "09";
                                break;
                            case 9:
                                months = "10";
                                break;
                            case 10:
                                months = "11";
                                break;
                            case 11:
                                months = "12";
                                break;
                        }

                        // The box is updated only while the picker view is on screen. A date-set
                        // callback that arrives when it isn't shown changes nothing.
                        if (view.isShown()) {
                            editTextDate.setText(mDay + "-" + months + "-" + mYear);
                            // Clearing the rows keeps a loaded report from being shown under new
                            // dates. fileExcel isn't reset, so sharing still sends the previous
                            // export.
                            clearAdapterData();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void clearAdapterData() {
        // Each list is cleared in place and its adapter told to redraw. An adapter refreshes to
        // empty only if it holds that same list instance.
        if (saleReportOnlineModels != null) {
            saleReportOnlineModels.clear();
            saleReportAdapter.notifyDataSetChanged();
        }
        if (saleReportMonthSummaryModels != null) {
            saleReportMonthSummaryModels.clear();
            monthSummaryReportAdapter.notifyDataSetChanged();
        }
        if (saleReportDateSummaryModels != null) {
            saleReportDateSummaryModels.clear();
            dateSummaryReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only the detail adapter reference is dropped; the other adapters and the lists stay
        // referenced by the activity.
        if (saleReportAdapter != null)
            saleReportAdapter = null;
    }
}
