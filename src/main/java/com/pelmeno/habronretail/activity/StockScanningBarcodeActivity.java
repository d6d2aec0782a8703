/*
 * Lets a user scan or type barcodes into a named stock table kept on a SQL Server, and shows the
 * rows the server returns for that table and the device IMEI. On start, the activity loads that
 * report through ShowReportAsyncTask. Each barcode of at least five characters goes to
 * BarcodeDetailsAsyncTask. Its Waitqty value decides whether the item is inserted at once with
 * quantity 1, shown first in a details dialog, or sent through a quantity dialog.
 * ScanningBarcodeAsyncTask does the insert, flashes a success label when the server returns the
 * same barcode, and reloads the report. All three tasks share the progress bar, the table name
 * shown in textViewTableName and the IMEI read from the local UserInfo store.
 */
package com.pelmeno.habronretail.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Handles clicks for both the add-barcode image button and the close button through its own
 * onClick, so both buttons share one switch on the view id.
 */
public class StockScanningBarcodeActivity extends AppCompatActivity implements View.OnClickListener {

    TableLayout tableLayout;
    TextView columsView, textViewSuccess, textViewTableName;
    TableRow tableRow = null;
    Animation myAnim;
    HashMap<Integer, String> hashMap;
    UserInfo userInfo;
    /**
     * Column count of the last report result; ShowReportAsyncTask writes it from its background
     * thread.
     */
    int columnCount;
    ProgressBar progressBarRefreshData;
    EditText ediTextBarcodeScan;
    /**
     * Device IMEI read once in init from the local UserInfo table; it stays null if that lookup
     * throws DAOException, and is then passed to the report query as is.
     */
    String ImeiNo;
    List<String> TableList;
    /**
     * Fallback tab index sent back to StockScanningActivity when the launching intent carries no
     * viewTab extra.
     */
    int ViewTab = 1;
    ImageButton imageButtonAddBarCode;
    SwitchCompat switchCompatCheckConnection;
    /**
     * Quantity dialog, kept in a field so its own button and dismiss listeners can close it after
     * it is built.
     */
    AlertDialog alertDialog;
    /**
     * Details dialog, kept in a field for the same reason as alertDialog.
     */
    AlertDialog alertDialogBarcodeDetails;
    ViewGroup viewGroup;
    Button buttonCloseFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockscan_barcode);
        // Asks for dark status bar icons so they stay visible on the light status bar color set in
        // init.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Replaces the process-wide default handler for uncaught exceptions on every thread,
        // including the AsyncTask worker threads below.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    /**
     * Sets up the views, listeners and theme colors and loads the scanned data
     */

    private void init() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(getResources().getString(R.string.action_scan_barcode));
        setSupportActionBar(mToolbar);
        // The toolbar's up arrow and home icon are only set up when an action bar is actually
        // present.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow goes through backCall, the same path as the back key and the close
            // button, so every exit rebuilds StockScanningActivity.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backCall();
                }
            });
        }

        tableLayout = (TableLayout) findViewById(R.id.tabLayout_AnyTAbleData_id);
        textViewTableName = (TextView) findViewById(R.id.textViewTableList_Id);
        // The table name comes from the "TableName" extra, and every later query reads it back
        // from this TextView rather than from the intent.
        if (getIntent() != null) {
            textViewTableName.setText(getIntent().getStringExtra("TableName"));
        }
        progressBarRefreshData = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        ediTextBarcodeScan = (EditText) findViewById(R.id.ediText_BarcodeScan_Id);
        textViewSuccess = (TextView) findViewById(R.id.textView_Success_Id);
        imageButtonAddBarCode = (ImageButton) findViewById(R.id.imageButtonAddBarCode_Id);
        buttonCloseFile = (Button) findViewById(R.id.button_close_Id);

        imageButtonAddBarCode.setOnClickListener(this);
        buttonCloseFile.setOnClickListener(this);
        hashMap = new HashMap<>();
        // UserInfo wraps the local SQLite database from the UserInfoDbHelper singleton; the IMEI
        // lookups in init and in each task go through it.
        userInfo = new UserInfo(StockScanningBarcodeActivity.this, UserInfoDbHelper.getInstance(StockScanningBarcodeActivity.this).getSQLiteDatabase());
        TableList = new ArrayList<>();
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);

        // Any toggle of the switch hands the new checked state to MethodSingleton, which handles
        // the network change.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(StockScanningBarcodeActivity.this, switchCompatCheckConnection, b);

            }
        });
        // Sets the switch's initial state before the connectivity check below decides whether to
        // load the report.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        try {
            ImeiNo = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }

        // The first report load uses plain execute(), which runs on AsyncTask's serial executor,
        // while the scan tasks use the thread pool executor.
        if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this)) {
            new ShowReportAsyncTask(StockScanningBarcodeActivity.this, textViewTableName.getText().toString(), ImeiNo).execute();
        } else {
            MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
        }

        // Lets the keyboard's Done action submit a barcode the same way the add button does.
        ediTextBarcodeScan.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both conditions must hold: the Done action and at least five characters after
                // trimming. For example, " 1234 " trims to 4 characters and is ignored, while
                // "12345" starts a lookup.
                if (i == EditorInfo.IME_ACTION_DONE && ediTextBarcodeScan.getText().toString().trim().length() >= 5) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this))
                        new BarcodeDetailsAsyncTask(ediTextBarcodeScan.getText().toString().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        });
                }
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still runs.
                return false;
            }
        });

        // Window status and navigation bar colors can only be set from API 21 on, so all theming
        // sits inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each color is a string from SharedPreference with a hex default; Color.parseColor
            // throws IllegalArgumentException if a stored value is not a valid color string, which
            // would stop init here.
            this.getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            this.getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            mToolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            mToolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // MULTIPLY tints the spinning drawable with the toolbar color.
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            // The overflow icon is wrapped and mutated before tinting so the tint stays on this
            // toolbar's copy of the drawable.
            final Drawable overflow = mToolbar.getOverflowIcon();
            if (overflow != null) {
                Drawable wrapDrawable = DrawableCompat.wrap(overflow);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                mToolbar.setOverflowIcon(wrapDrawable);
            }

            // Each state set pairs with the color at the same index in thumbColors and
            // trackColors: index 0 is unchecked, index 1 is checked.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the same preference key, so the thumb has one color whether the
            // switch is on or off; the key is upper-cased before the lookup.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            // The tint lists are applied to wrapped thumb and track drawables so they follow the
            // switch's checked state.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));

        }
    }


    /**
     * Leaves this screen by restarting StockScanningActivity and finishing this one; the toolbar
     * arrow, back key and close button all use it.
     */
    public void backCall() {
        Intent intent = new Intent(StockScanningBarcodeActivity.this, StockScanningActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task before StockScanningActivity
        // starts, so the user cannot go back into this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes on the caller's viewTab extra, or ViewTab (1) when the caller sent none, so the
        // earlier screen reopens on the same tab.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(StockScanningBarcodeActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then backCall restarts StockScanningActivity.
        super.onBackPressed();
        backCall();
    }

    @Override
    public void onClick(View view) {
        // Only the add and close buttons are registered with this listener, so other ids never
        // reach this switch.
        switch (view.getId()) {
            case R.id.imageButtonAddBarCode_Id:
                // Uses the same five-character rule as the keyboard Done action; shorter input is
                // silently ignored.
                if (ediTextBarcodeScan.getText().toString().trim().length() >= 5) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this))
                        new BarcodeDetailsAsyncTask(ediTextBarcodeScan.getText().toString().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        });
                }
                break;
            case R.id.button_close_Id:
                backCall();
                break;
        }
    }

    /**
     * Quantity alert box
     */

    public void alertBox() {
        // Builds the quantity dialog used when the barcode lookup returns Waitqty "Y".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through its own buttons.
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialog_edit_quantity = inflater.inflate(R.layout.dialog_edit_quantity, viewGroup, false);
        builder.setView(dialog_edit_quantity);

        final EditText editQty = (EditText) dialog_edit_quantity.findViewById(R.id.ediTextCurrentQuantity_Id);
        // Starts with quantity 1, the same amount the other insert paths send.
        editQty.setText("1");
        // The empty listeners only create the buttons; the real handlers are attached after
        // show(), because getButton returns a button only once the dialog is shown. Replacing the
        // button's click listener also keeps the dialog open when validation fails.
        builder.setPositiveButton(getResources().getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialog.setTitle("Edit Quantity");
        // show() must come before getButton, or the lookups below return null.
        alertDialog.show();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Only emptiness is checked; the trimmed text goes to the insert as a string,
                    // without being parsed as a number.
                    if (editQty.getText().toString().trim().equals("")) {
                        MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.hint_enter_quantity));
                    } else {
                        if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this)) {
                            // Re-reads the barcode from the input field at click time, and the
                            // dialog closes only after the insert task has started.
                            new ScanningBarcodeAsyncTask(textViewTableName.getText().toString(), ediTextBarcodeScan.getText().toString().trim(), editQty.getText().toString().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            alertDialog.dismiss();
                        } else
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                                }
                            });
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Any way of closing the dialog hides the soft keyboard.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodSingleton.getInstance().hideKeyboard(StockScanningBarcodeActivity.this);
                alertDialog.dismiss();
            }
        });
    }

    /*
     * Show barcode details*/
    public void alertBoxShowBarcodeDetails(String mWaitqty, String mItemSrNo, String mItemSize, String mArticleNo, String mLandingCost, String mAge, String mItemName, String mMGrpName, String mSGrpName, String mDetail, String mClosing) {
        // Builds the read-only details dialog shown when the lookup returns Waitqty "N", including
        // the case where the lookup found no row.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialog_edit_quantity = inflater.inflate(R.layout.dialog_show_barcode_details, viewGroup, false);
        builder.setView(dialog_edit_quantity);

        TextView textViewWaitqty = (TextView) dialog_edit_quantity.findViewById(R.id.textViewWaitqty_Id);
        TextView textViewItemSize = (TextView) dialog_edit_quantity.findViewById(R.id.textViewItemSize_Id);
        TextView textViewArticleNo = (TextView) dialog_edit_quantity.findViewById(R.id.textViewArticleNo_Id);
        TextView textViewLandingCost = (TextView) dialog_edit_quantity.findViewById(R.id.textViewLandingCost_Id);
        TextView textViewAge = (TextView) dialog_edit_quantity.findViewById(R.id.textViewAge_Id);
        TextView textViewMGrpName = (TextView) dialog_edit_quantity.findViewById(R.id.textViewMGrpName_Id);
        TextView textViewSGrpName = (TextView) dialog_edit_quantity.findViewById(R.id.textViewSGrpName_Id);
        TextView textViewItemName = (TextView) dialog_edit_quantity.findViewById(R.id.textViewItemName_Id);
        TextView textViewDetail = (TextView) dialog_edit_quantity.findViewById(R.id.textViewDetails_Id);
        TextView textViewClosing = (TextView) dialog_edit_quantity.findViewById(R.id.textViewClosing_Id);

        // Each value is prefixed with ": ". A null value from the database shows as the text
        // "null", because Java string concatenation renders null that way.
        textViewWaitqty.setText(": " + mWaitqty);
        textViewItemSize.setText(": " + mItemSize);
        textViewArticleNo.setText(": " + mArticleNo);
        textViewLandingCost.setText(": " + mLandingCost);
        textViewAge.setText(": : " + mAge);
        textViewMGrpName.setText(": " + mMGrpName);
        textViewSGrpName.setText(": " + mSGrpName);
        textViewItemName.setText(": " + mItemName);
        textViewDetail.setText(": " + mDetail);
        textViewClosing.setText(": " + mClosing);

        builder.setPositiveButton(getResources().getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        // As in alertBox, the buttons get their real listeners only after show().
        alertDialogBarcodeDetails = builder.create();
        alertDialogBarcodeDetails.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialogBarcodeDetails.setTitle("Barcode Details");
        alertDialogBarcodeDetails.show();
        alertDialogBarcodeDetails.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Save inserts quantity "1" for whatever barcode is in the input field at click time, then
        // closes the dialog.
        alertDialogBarcodeDetails.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this)) {
                        new ScanningBarcodeAsyncTask(textViewTableName.getText().toString(), ediTextBarcodeScan.getText().toString().trim(), "1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        alertDialogBarcodeDetails.dismiss();
                    } else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        });
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        alertDialogBarcodeDetails.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogBarcodeDetails.dismiss();
            }
        });
        // Closing this dialog hides the soft keyboard, as the quantity dialog's dismiss listener
        // does.
        alertDialogBarcodeDetails.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MethodSingleton.getInstance().hideKeyboard(StockScanningBarcodeActivity.this);
                alertDialogBarcodeDetails.dismiss();
            }
        });
    }

    /**
     * Bounces the success label after an insert and hides it again one second later.
     */
    public void expiryAnimation() {
        myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        textViewSuccess.startAnimation(myAnim);
        myAnim.startNow();
        // Amplitude 0.2 and frequency 20.0 are passed straight to MyBounceInterpolator, which then
        // drives the bounce animation.
        double mAmplitude = 0.2;
        double mFrequency = 20.0;
        MyBounceInterpolator interpolator = new MyBounceInterpolator(mAmplitude, mFrequency);
        myAnim.setInterpolator(interpolator);
        // A Handler on the calling thread's looper; this runs from onPostExecute on the main
        // thread, so the label is hidden there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                textViewSuccess.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Barcode details AsyncTask
     */

    private class BarcodeDetailsAsyncTask extends AsyncTask<String, String, String> {
        String TAG = ScanningBarcodeAsyncTask.class.getSimpleName();
        String result = null;
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * The defaults let onPostExecute tell the cases apart: if the first query returns no row,
         * mWaitqty stays "N" and every detail field stays empty.
         */
        String mBarcode, ImeiNo, mWaitqty = "N", ItemSrNo = "", ItemSize = "", ArticleNo = "", LandingCost = "", Age = "", ItemName = "", MGrpName = "", SGrpName = "", Detail = "", Closing = "";

        BarcodeDetailsAsyncTask(String mBarcode) {
            this.mBarcode = mBarcode;
            try {
                ImeiNo = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the shared progress bar; each branch of onPostExecute hides it again.
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection is turned into the SQL Server error string; no query runs.
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The first query is bound to the barcode. If several rows come back, each one
                    // overwrites the fields, so the last row wins.
                    String SQL_QUERY_BARCODE_DETAILS = SqlServerQuery.GetBarcodeDetails();
                    preparedStatement = con.prepareStatement(SQL_QUERY_BARCODE_DETAILS);
                    preparedStatement.setString(1, mBarcode);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // JDBC getString returns null for SQL NULL, so a NULL Waitqty replaces the
                        // "N" default with null and takes the direct-insert branch below.
                        mWaitqty = resultSet.getString("Waitqty");
                        ItemSrNo = resultSet.getString("ItemSrNo");
                        ItemSize = resultSet.getString("ItemSize");
                        ArticleNo = resultSet.getString("ArticleNo");
                        LandingCost = resultSet.getString("LandingCost");
                        Age = resultSet.getString("Age");
                        ItemName = resultSet.getString("ItemName");
                        MGrpName = resultSet.getString("MGrpName");
                        SGrpName = resultSet.getString("SGrpName");

                    }
                    // The second query reuses the same statement and result set variables to fetch
                    // the Detail and Closing values for the same barcode; again the last row wins.
                    SQL_QUERY_BARCODE_DETAILS = SqlServerQuery.GetBarcodeInOutDetails();
                    preparedStatement = con.prepareStatement(SQL_QUERY_BARCODE_DETAILS);
                    preparedStatement.setString(1, mBarcode);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        Detail = resultSet.getString("Detail");
                        Closing = resultSet.getString("Closing");
                    }
                    // Resource strings act as status codes: onPostExecute compares against this
                    // success string, and any other string is shown to the user as the error.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                // Any failure in either query yields the retrieving-data error string; closing
                // also happens in finally.
                exception.printStackTrace();
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(con);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(con);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            // Waitqty picks the next step: null inserts quantity 1 at once, "N" shows the details
            // dialog, "Y" asks for a quantity. Any other value only hides the progress bar.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                // Checked before equals so a null Waitqty from the database does not throw.
                if (mWaitqty == null) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this))
                        new ScanningBarcodeAsyncTask(textViewTableName.getText().toString(), mBarcode, "1").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        });
                } else if (mWaitqty.equals("N")) {
                    alertBoxShowBarcodeDetails(mWaitqty, ItemSrNo, ItemSize, ArticleNo, LandingCost, Age, ItemName, MGrpName, SGrpName, Detail, Closing);
                } else if (mWaitqty.equals("Y")) {
                    alertBox();
                }
            } else {
                progressBarRefreshData.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, s);
            }
        }
    }

    /**
     * Inserts one scanned barcode with a quantity into the table, then reloads the report; all
     * three insert paths (direct, details dialog and quantity dialog) go through it.
     */
    private class ScanningBarcodeAsyncTask extends AsyncTask<String, String, String> {
        String TAG = ScanningBarcodeAsyncTask.class.getSimpleName();
        /**
         * reBarcode holds the barcodeno the server returns, and it is compared with the sent
         * barcode to decide success.
         */
        String result = null, reBarcode, mQty = "1";
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String mTableName, mBarcode, ImeiNo;

        /**
         * The IMEI is re-read from UserInfo when the task is built; a DAOException leaves it null
         * for the insert.
         */
        ScanningBarcodeAsyncTask(String mTableName, String mBarcode, String mqty) {
            this.mBarcode = mBarcode;
            this.mTableName = mTableName;
            this.mQty = mqty;
            try {
                ImeiNo = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Parameters are bound in order: table name, IMEI, quantity, then the barcode
                    // twice. The statement is run with executeQuery because a row with barcodeno
                    // comes back.
                    String SQL_QUERY_INSERT_TBL_DATA = SqlServerQuery.InsertTableData();
                    preparedStatement = con.prepareStatement(SQL_QUERY_INSERT_TBL_DATA);
                    preparedStatement.setString(1, mTableName);
                    preparedStatement.setString(2, ImeiNo);
                    preparedStatement.setString(3, mQty);
                    preparedStatement.setString(4, mBarcode);
                    preparedStatement.setString(5, mBarcode);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // If several rows come back, only the last barcodeno is kept.
                        reBarcode = resultSet.getString("barcodeno");
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(con);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(con);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                // Success is shown only when the returned barcode matches the one sent. For
                // example, sending "12345" and getting back "12345" flashes the label, while no
                // row or a different value hides it.
                if (reBarcode != null && reBarcode.equals(mBarcode)) {
                    textViewSuccess.setVisibility(View.VISIBLE);
                    expiryAnimation();
                    // Clearing the field after a confirmed insert readies it for the next scan.
                    ediTextBarcodeScan.setText("");
                    ediTextBarcodeScan.requestFocus();
                } else {
                    textViewSuccess.setVisibility(View.GONE);
                }

                // Already on the main thread here, so runOnUiThread runs this at once. The report
                // is reloaded after every successful query, whether or not the barcode matched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ediTextBarcodeScan.requestFocus();
                        if (MethodSingleton.getInstance().getConnectivityStatus(StockScanningBarcodeActivity.this))
                            new ShowReportAsyncTask(StockScanningBarcodeActivity.this, textViewTableName.getText().toString(), ImeiNo).execute();
                        else
                            MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                });

            } else {
                progressBarRefreshData.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(StockScanningBarcodeActivity.this, s);
            }
        }
    }


    /**
     * Fetches the report rows for the table name and IMEI, flattens them into one delimited string
     * in the background, and rebuilds tableLayout from that string on the main thread.
     */
    public class ShowReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = ShowReportAsyncTask.class.getSimpleName();
        String st = new String();
        String result = null;
        Context mContext;
        Label labelTitle = null, labelDebit = null, labelCredit = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * Incremented once per data row; starts at 1.
         */
        int key = 1;
        String mTableName, mImeino;
        WritableSheet sheet;
        WritableWorkbook workbook;
        WorkbookSettings wbSettings;


        public ShowReportAsyncTask(Context context, String mTableName, String mImeino) {
            this.mContext = context;
            this.mTableName = mTableName;
            this.mImeino = mImeino;
            // Workbook settings are prepared with an English locale.
            wbSettings = new WorkbookSettings();
            wbSettings.setLocale(new Locale("en", "EN"));
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);

                } else {
                    // The report query is bound to the table name and the IMEI, in that order.
                    String SQL_QUERY_GET_BARCODE_QTY = SqlServerQuery.GetBarcodeQty();
                    preparedStatement = connection.prepareStatement(SQL_QUERY_GET_BARCODE_QTY);
                    preparedStatement.setString(1, mTableName);
                    preparedStatement.setString(2, mImeino);
                    resultSet = preparedStatement.executeQuery();

                    // Column names come from the result metadata, so the table adapts to whatever
                    // columns the query returns.
                    ResultSetMetaData metaData = resultSet.getMetaData();
                    columnCount = metaData.getColumnCount();
                    StringBuilder st1 = new StringBuilder();
                    List<String> columns = new ArrayList<>();
                    // JDBC columns are 1-based, so the loop runs from 1 to columnCount inclusive.
                    for (int i = 1; i <= columnCount; i++) {
                        String str = metaData.getColumnName(i);
                        LogUtils.logE(TAG, "Column" + i + "=" + str);
                        // The header row is the column names, each followed by the cell separator.
                        st1.append(str).append("\u001F");
                        columns.add(str);
                    }
                    st1.append("\u001E");

                    // rows are separated by U+001E, cells by U+001F
                    while (resultSet.next()) {
                        for (int i = 0; i < columns.size(); i++) {
                            // Cells are read by column name. A SQL NULL comes back as null, and
                            // StringBuilder appends it as the text "null".
                            st1.append(resultSet.getString(columns.get(i)));
                            st1.append("\u001F");
                            if (columns.size() == i)
                                break;
                        }
                        st1.append("\u001E");
                        key++;
                    }
                    // For columns Barcode and Qty and one row 12345, 2, st becomes: Barcode U+001F
                    // Qty U+001F U+001E 12345 U+001F 2 U+001F U+001E.
                    st = st1 + "";
                    result = getResources().getString(R.string.error_in_sql_server_success);

                }
            } catch (Exception throwables) {
                // Any failure sets the retrieving-data error string; onPostExecute then just hides
                // the progress bar.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                throwables.printStackTrace();
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } finally {
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The table is rebuilt only on success; on failure the rows already shown stay in
            // place.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                // Old rows are removed first so each reload replaces the table instead of adding
                // to it.
                tableLayout.removeAllViews();
                Log.e("Main", st);
                // String.split drops trailing empty strings, so the final row separator adds no
                // blank row. In the example above, lines has two entries: the header and the one
                // data row.
                String[] lines = st.split("\u001E");
                for (int i = 0; i < lines.length; i++) {
                    String data = lines[i];
                    tableRow = new TableRow(getApplicationContext());
                    tableRow.setTag(i);
                    // Row 0 is the header and gets light gray; after that, odd rows are olive and
                    // even rows are white, giving striped rows.
                    if (i % 2 == 1) {
                        tableRow.setBackgroundColor(ContextCompat.getColor(StockScanningBarcodeActivity.this, R.color.colorOliveLightS));
                    } else {
                        tableRow.setBackgroundColor(ContextCompat.getColor(StockScanningBarcodeActivity.this, R.color.colorWhite));
                        if (i == 0) {
                            tableRow.setBackgroundColor(ContextCompat.getColor(StockScanningBarcodeActivity.this, R.color.colorLightGray));
                        }
                    }

                    // The trailing cell separator also leaves no empty last cell. For example,
                    // 12345 U+001F 2 U+001F splits into two cells.
                    String[] cols = data.split("\u001F");
                    for (int j = 0; j < cols.length; j++) {
                        String show = cols[j];
                        columsView = new TextView(StockScanningBarcodeActivity.this);
                        if (Build.VERSION.SDK_INT >= 17)
                            columsView.setGravity(Gravity.START);

                        // %12s right-pads to width 12 by adding leading spaces. For example, "2"
                        // becomes eleven spaces followed by 2, while values of 12 or more
                        // characters are left unchanged.
                        columsView.setText(String.format("%12s", show));
                        columsView.setTextColor(ContextCompat.getColor(StockScanningBarcodeActivity.this, R.color.colorBlack));
                        columsView.setPadding(10, 10, 10, 10);
                        columsView.setBackground(ContextCompat.getDrawable(StockScanningBarcodeActivity.this, R.drawable.table_cell_selector));
                        // Header cells (row 0) are drawn in bold.
                        if (i == 0) {
                            columsView.setTypeface(columsView.getTypeface(), Typeface.BOLD);
                        }
                        tableRow.addView(columsView);
                        tableRow.setClickable(true);
                        columsView.setClickable(true);
                        columsView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                final TableRow mRow = (TableRow) view.getParent();
                                tableLayout.indexOfChild(mRow);
                                return false;
                            }
                        });
                    }
                    // Each row is added only after all of its cells, so a row with no cells is
                    // still added as an empty row.
                    tableLayout.addView(tableRow);
                }
            } else {
                // On failure only the progress bar is hidden; unlike the scan tasks, this task
                // shows no message.
                progressBarRefreshData.setVisibility(View.GONE);
            }
        }
    }
}
