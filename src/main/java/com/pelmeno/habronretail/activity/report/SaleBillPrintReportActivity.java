/*
 * Lists sale-bill print records fetched from SQL Server for the IMEI stored in the local UserInfo
 * table, and prints token receipts on a Bluetooth printer. init wires up the views and starts
 * GetPrintReportAsyncTask; its background query fills mSaleBillPrintReportModels, and
 * onPostExecute hands that list to the RecyclerView adapter. Bluetooth follows the lifecycle:
 * onStart asks to enable the radio or creates the BluetoothService, onResume starts it, onDestroy
 * stops it, and mHandler receives its status messages. A receipt is printed when
 * onPrintTokenCallBack delivers rows, and again after a printer is picked in DeviceListActivity.
 * Every printer write goes through SendDataByte or SendDataString, which drop data unless the
 * service reports state 3.
 */
package com.pelmeno.habronretail.activity.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.SaleBillActivity;
import com.pelmeno.habronretail.adapter.adapterreports.SaleBillPrintReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.SaleBillPrintReportModel;
import com.pelmeno.habronretail.interfaceclass.PrintTokenCallBack;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import printer.BluetoothService;
import printer.Command;
import printer.DeviceListActivity;
import printer.PrinterCommand;

/**
 * PrintTokenCallBack lets rows to print arrive through onPrintTokenCallBack, and
 * View.OnClickListener serves the test-print button registered in init.
 */
public class SaleBillPrintReportActivity extends AppCompatActivity implements PrintTokenCallBack, View.OnClickListener {
    String TAG = SaleBillPrintReportActivity.class.getSimpleName();

    Button buttonTestprint;
    ProgressBar progressBarRefreshData;
    /**
     * Rows from the SQL Server report; created empty in init, appended to from the background task
     * and then shown by the adapter.
     */
    List<SaleBillPrintReportModel> mSaleBillPrintReportModels;
    /**
     * Rows handed in by onPrintTokenCallBack. They are kept after printing so onActivityResult can
     * print the same receipt again once a printer has been chosen; it is empty until the first
     * callback.
     */
    List<SaleBillPrintReportModel> saleBillPrintReportModelsCallBack;
    //RecyclerView
    RecyclerView recyclerViewReportList;
    /**
     * Created in onPostExecute only when the query reports success; until then the RecyclerView
     * has no adapter.
     */
    SaleBillPrintReportAdapter getPasstListAdapter;
    //switchCompat for Check Connection Type
    SwitchCompat switchCompatCheckConnection;
    //DataBase
    UserInfo userInfo;

    //Printer
    private static final boolean DEBUG = true;
    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE = 11;
    /**
     * Both request codes are matched in onActivityResult to tell a device-picker result from an
     * enable-Bluetooth result.
     */
    private static final int REQUEST_ENABLE_BT = 12;
    // Name of the connected device
    private String mConnectedDeviceName = null;
    // Local Bluetooth adapter
    private BluetoothAdapter mBluetoothAdapter = null;
    // Member object for the print services
    private BluetoothService mService = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salebill_print_report);
        // The handler is installed as the process-wide default before init runs, so it covers
        // uncaught exceptions from any thread that has no handler of its own, including the
        // AsyncTask worker.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The subtitle is set before setSupportActionBar, so the action bar takes it over from the
        // toolbar.
        toolbar.setSubtitle("Report");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        // UserInfo reads from the shared SQLite database held by the UserInfoDbHelper singleton;
        // it supplies the IMEI for the query here and the company and address fields for the
        // receipt header.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        recyclerViewReportList = findViewById(R.id.recyclerViewReportList_Id);
        recyclerViewReportList.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewReportList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewReportList.setHasFixedSize(true);
        recyclerViewReportList.setLayoutManager(mLayoutManager);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);

        buttonTestprint = findViewById(R.id.button_testprint_Id);
        buttonTestprint.setOnClickListener(this);

        mSaleBillPrintReportModels = new ArrayList<>();
        saleBillPrintReportModelsCallBack = new ArrayList<>();

        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(SaleBillPrintReportActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        // checkNetworkType sets the switch to match the current network before the fetch below
        // runs; the listener above reacts when the user flips it.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        //Check Status For Mobile Data or WiFi
        if (MethodSingleton.getInstance().getConnectivityStatus(SaleBillPrintReportActivity.this)) {
            try {
                // The fetch starts only when connectivity is reported. If reading the IMEI throws
                // a DAOException, the stack trace is printed and no task runs, so the list stays
                // empty and no progress bar appears.
                new GetPrintReportAsyncTask(userInfo.selectOneField(UserInfo.IMEI)).execute();
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }
        //-------------Printer----------------------------------------
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
            // finish() does not return from init, so the theming below still runs before the
            // activity closes; onStart then skips all Bluetooth setup because the adapter is null.
            finish();
        }
        // Apply the theme colours stored in preferences
        if (Build.VERSION.SDK_INT >= 21) {
            // setNavigationBarColor and setStatusBarColor exist only from API 21, which is why all
            // theming sits inside this version check; both bars take the same STATUSBAR
            // preference.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(10);
            // The test-print button gets a rounded background with a 10-pixel corner radius,
            // filled with the stored ICONCOLOR.
            shape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "")));
            buttonTestprint.setBackground(shape);
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                Drawable wrapped = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "")));
                toolbar.setOverflowIcon(wrapped);
            }
            /*Setting SwitchCompat Method*/
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked},};
            // Each array holds the same colour twice, one per entry in states (unchecked first,
            // then checked), so the thumb and track keep one colour whether or not the switch is
            // on.
            int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), ""))};
            int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), ""))};
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the whole task, so
     * SaleBillActivity becomes its only activity; this one then finishes and plays the back
     * transition. Used by the toolbar arrow and the back key.
     */
    private void callBack() {
        Intent intent = new Intent(SaleBillPrintReportActivity.this, SaleBillActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onPrintTokenCallBack(List<SaleBillPrintReportModel> saleBillPrintReportModelsCallBack) {
        this.saleBillPrintReportModelsCallBack = saleBillPrintReportModelsCallBack;
        if (saleBillPrintReportModelsCallBack.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        String cla1 = userInfo.selectOneField(UserInfo.CLA1);
                        String cla2 = userInfo.selectOneField(UserInfo.CLA2);
                        String cla3 = userInfo.selectOneField(UserInfo.CLA3);
                        String cla4 = userInfo.selectOneField(UserInfo.CLA4);
                        String mobileNo = SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(0).getMobileNo().trim();
                        // ESC_ALIGN_CENTER is a static array shared by every caller, so its third
                        // byte is written again before each send.
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        printnormalBoldstring(userInfo.selectOneField(UserInfo.COMPANY_NAME));
                        // cla1 and cla2 are each followed by a comma and left out when null, and
                        // cla2 also ends the line. For example, cla1 "Main St" and cla2 "Ward 5"
                        // print as "Main St,Ward 5," followed by a newline.
                        printnormalstring("" + (cla1 != null ? cla1 + "," : "") + "" + (cla2 != null ? cla2 + ",\n" : ""));
                        printnormalstring(cla3 + "," + cla4 + "\n");
                        printnormalstring("");
                        printnormalBoldstring("Token No: " + SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(0).getTokenNo() + "\n");
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        // The token number is printed a second time as a barcode under the bold
                        // text line.
                        printBarCode128(SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(0).getTokenNo());
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        String bill = "";
                        String name_mobile_Send = SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(0).getCName() + " " + mobileNo + "\n";
                        bill += name_mobile_Send;
                        printnormalstring(bill);
                        Command.ESC_ALIGN_LEFT[2] = 0x00;
                        SendDataByte(Command.ESC_ALIGN_LEFT);
                        printnormalstring("");
                        String items = "";
                        double totalQty = 0.0d;
                        double totalRate = 0.0d;
                        String itemlistFormat = "";
                        String itemlisthead = String.format(itemlistFormat, "", "", ("      Item      "), (" Rate "));
                        items += itemlisthead + "";

                        for (int i = 0; i < SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.size(); i++) {
                            itemlistFormat = "";
                            String itemlistitem = String.format(itemlistFormat,
                                    i + 1 + "",
                                    SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getItemName() + "",
                                    "(" + SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getQty() + ") " + SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getRate());
                            items += "\n " + itemlistitem;
                            String itemlistdetails = String.format(itemlistFormat,
                                    "", SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getBarcode() + "", "");
                            items += "\n " + itemlistdetails;
                            // Qty and Rate are stored as strings and parsed on each pass. For
                            // example, rows with Qty "2" and "1" and Rate "10.5" and "4" give
                            // totalQty 3.0 and totalRate 14.5, printed as "Qty: 3.0" and "Total:
                            // 14.5". A null or non-numeric value throws and the catch below ends
                            // the receipt, but whatever was already sent stays on the printer.
                            totalQty += Double.parseDouble(SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getQty());
                            totalRate += Double.parseDouble(SaleBillPrintReportActivity.this.saleBillPrintReportModelsCallBack.get(i).getRate());
                        }
                        items += "";
                        items += " Qty: " + totalQty + "\n";
                        items += " Total: " + totalRate + "\n";
                        printnormalstring(items);
                        printnormalstring("");
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        printnormalBoldstring("\n!! Thanks & Visit Again !!\n");
                        printnormalstring("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        // The test-print button is the only view that registers this listener; any other id is
        // ignored.
        if (v.getId() == R.id.button_testprint_Id) {
            TestPrint();
        }
    }

    /**
     * When not connected, shows a toast and opens DeviceListActivity. The chosen address comes
     * back to onActivityResult under REQUEST_CONNECT_DEVICE, which connects and reprints the last
     * callback receipt if there is one. When connected, prints a short sample after one second.
     */
    public void TestPrint() {
        // 3 = connected
        if (mService.getState() != 3) {
            Toast.makeText(this, R.string.not_connected, Toast.LENGTH_SHORT).show();
            Intent serverIntent = new Intent(this, DeviceListActivity.class);
            startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        printnormalstring("Pelmeno");
                        Command.ESC_ALIGN_CENTER[2] = 0x01;
                        SendDataByte(Command.ESC_ALIGN_CENTER);
                        printnormalBoldstring("\n!! Test Print !!\n");
                        printnormalstring("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Every printer write passes through this check, so output sent while the service is not
     * connected is dropped without notice.
     */
    private void SendDataByte(byte[] data) {
        if (mService.getState() != 3) {
            return;
        }
        mService.write(data);
    }

    /**
     * Sends an empty byte array and then the text with a newline added; both calls repeat the
     * connection check.
     */
    private void printnormalBoldstring(String string) {
        byte[] cc = new byte[]{};
        SendDataByte(cc);
        SendDataString(string + "\n");
    }

    private void SendDataString(String data) {
        if (mService.getState() != 3) {
            return;
        }
        // A zero-length string is skipped, so printnormalstring("") sends only its empty byte
        // array and no text. The text is encoded as UTF-8 before it is written.
        if (data.length() > 0) {
            try {
                mService.write(data.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike printnormalBoldstring, no newline is added; callers put line breaks into the text
     * themselves.
     */
    private void printnormalstring(String text) {
        byte[] cc = new byte[]{};
        SendDataByte(cc);
        SendDataString("" + text);
    }

    /**
     * The barcode command is built from the token text and fixed layout arguments through
     * PrinterCommand, then written last, after several centre-alignment sends.
     */
    private void printBarCode128(String BarCode128) {
        SendDataByte(Command.ESC_ALIGN_CENTER);
        byte[] mClearConfig = PrinterCommand.getCodeBarCommand(BarCode128, 73, 3, 100, 1, 2);
        SendDataByte(Command.ESC_ALIGN_CENTER);
        SendDataByte(new byte[]{});
        SendDataByte(Command.ESC_ALIGN_CENTER);
        SendDataByte(mClearConfig);
    }

    /**
     * Runs the report query off the main thread and reports back with one of three resource
     * strings: no connection, success, or retrieval error. onPostExecute compares against the
     * success string to decide between filling the list and showing a message.
     */
    private class GetPrintReportAsyncTask extends AsyncTask<String, String, String> {
        String TAG = GetPrintReportAsyncTask.class.getSimpleName();

        String mImeino = null;
        String result = null;
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        /**
         * The IMEI is kept here and passed to SqlServerQuery to build the report SQL.
         */
        GetPrintReportAsyncTask(String mImeino) {
            this.mImeino = mImeino;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the progress bar is
            // shown before the query starts.
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... finalJson) {
            try {
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Only SalesBillDate, TokenNo, Qty, MobileNo and CName are read from each row;
                    // the models receive no item name, rate or barcode here.
                    String sqlGetPrintReport = SqlServerQuery.getsaleBillPrintReport(mImeino);
                    preparedStatement = con.prepareStatement(sqlGetPrintReport);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        SaleBillPrintReportModel mGetAllBestSellingModel = new SaleBillPrintReportModel();
                        mGetAllBestSellingModel.setSalesBillDate(resultSet.getString("SalesBillDate"));
                        mGetAllBestSellingModel.setTokenNo(resultSet.getString("TokenNo"));
                        mGetAllBestSellingModel.setQty(resultSet.getString("Qty"));
                        mGetAllBestSellingModel.setMobileNo(resultSet.getString("MobileNo"));
                        mGetAllBestSellingModel.setCName(resultSet.getString("CName"));
                        // Rows are appended to the activity's shared list, not to a list local to
                        // the task, so running the task twice would add the rows to the list
                        // again.
                        mSaleBillPrintReportModels.add(mGetAllBestSellingModel);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the resources are closed here and again in the finally block below,
                // and the result becomes the retrieval-error string.
                try {
                    DbUtils.closeConnection(con);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                //Close Connection Method
                try {
                    // The finally block runs on every path, including when the connection is null
                    // and nothing was opened.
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
        protected void onPostExecute(String result) {
            // Either branch hides the progress bar. On success a new adapter is built around the
            // shared list; any other result, such as the no-connection string, is shown as a
            // message.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                if (mSaleBillPrintReportModels != null) {
                    getPasstListAdapter = new SaleBillPrintReportAdapter(SaleBillPrintReportActivity.this, mSaleBillPrintReportModels);
                    recyclerViewReportList.setAdapter(getPasstListAdapter);
                }
            } else {
                progressBarRefreshData.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(SaleBillPrintReportActivity.this, result);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no adapter nothing is set up, which matches the finish() in init. If Bluetooth is
        // off, the system enable dialog is shown and the service is created later in
        // onActivityResult; if it is on, the service is created once and reused on later starts.
        if (mBluetoothAdapter != null) {
            // If BT is not on, request that it be enabled.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                // Otherwise, setup the session
            } else {
                if (mService == null) KeyListenerInit();
                else KeyListenerInitEnable();
            }
        }
    }

    /**
     * mHandler is a field initializer, so it already exists when the activity is constructed and
     * is never null here. The service reports state changes and errors to it.
     */
    private void KeyListenerInit() {
        // Initialize the BluetoothService to perform bluetooth connections
        mService = new BluetoothService(this, mHandler);
    }

    /**
     * Called when the service already exists; its body is empty, so nothing is refreshed on a
     * later onStart.
     */
    private void KeyListenerInitEnable() {
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // Performing this check in onResume() covers the case in which BT was
        // not enabled during onStart(), so we were paused to enable it...
        // onResume() will be called when ACTION_REQUEST_ENABLE activity returns.
        if (mService != null) {
            // Only if the state is 0 (none), do we know that we haven't started already
            if (mService.getState() == 0) {
                // Start the Bluetooth print services
                mService.start();
            }
        }
    }

    @Override
    public synchronized void onPause() {
        super.onPause();
        // DEBUG is a compile-time true, so these lifecycle logs are always written at error level.
        if (DEBUG) Log.e(TAG, "- ON PAUSE -");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) Log.e(TAG, "-- ON STOP --");
    }

    @Override
    public void onDestroy() {
        // The service is stopped only here, so a connection stays open while the activity is
        // merely paused or stopped.
        super.onDestroy();
        // Stop the Bluetooth print services
        if (mService != null) {
            mService.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The address is checked with checkBluetoothAddress before getRemoteDevice, which
            // throws on a malformed address. The reprint below is scheduled whether or not the
            // address was valid. If the connection has not reached state 3 when the runnable fires
            // one second later, every write is dropped.
            case REQUEST_CONNECT_DEVICE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Get the BluetoothDevice object
                    if (BluetoothAdapter.checkBluetoothAddress(address)) {
                        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                        // Attempt to connect to the device
                        mService.connect(device);
                    }
                    // Reprints the same receipt as onPrintTokenCallBack from the stored rows;
                    // nothing is printed when no callback has delivered rows yet.
                    if (saleBillPrintReportModelsCallBack.size() > 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String cla1 = userInfo.selectOneField(UserInfo.CLA1);
                                    String cla2 = userInfo.selectOneField(UserInfo.CLA2);
                                    String cla3 = userInfo.selectOneField(UserInfo.CLA3);
                                    String cla4 = userInfo.selectOneField(UserInfo.CLA4);
                                    String mobileNo = saleBillPrintReportModelsCallBack.get(0).getMobileNo().trim();
                                    Command.ESC_ALIGN_CENTER[2] = 0x01;
                                    SendDataByte(Command.ESC_ALIGN_CENTER);
                                    printnormalBoldstring(userInfo.selectOneField(UserInfo.COMPANY_NAME));
                                    printnormalstring("" + (cla1 != null ? cla1 + "," : "") + "" + (cla2 != null ? cla2 + ",\n" : ""));
                                    printnormalstring(cla3 + "," + cla4 + "\n");
                                    printnormalstring("");
                                    printnormalBoldstring("Token No: " + saleBillPrintReportModelsCallBack.get(0).getTokenNo() + "\n");
                                    Command.ESC_ALIGN_CENTER[2] = 0x01;
                                    SendDataByte(Command.ESC_ALIGN_CENTER);
                                    printBarCode128(saleBillPrintReportModelsCallBack.get(0).getTokenNo());
                                    Command.ESC_ALIGN_CENTER[2] = 0x01;
                                    SendDataByte(Command.ESC_ALIGN_CENTER);
                                    String bill = "";
                                    String name_mobile_Send = saleBillPrintReportModelsCallBack.get(0).getCName() + " " + mobileNo + "\n";
                                    bill += name_mobile_Send;
                                    printnormalstring(bill);
                                    Command.ESC_ALIGN_LEFT[2] = 0x00;
                                    SendDataByte(Command.ESC_ALIGN_LEFT);
                                    printnormalstring("");
                                    String items = "";
                                    double totalQty = 0.0d;
                                    double totalRate = 0.0d;
                                    String itemlistFormat = "";
                                    String itemlisthead = String.format(itemlistFormat, "", "", ("      Item      "), (" Rate "));
                                    items += itemlisthead + "";

                                    for (int i = 0; i < saleBillPrintReportModelsCallBack.size(); i++) {
                                        itemlistFormat = "";
                                        String itemlistitem = String.format(itemlistFormat,
                                                i + 1 + "",
                                                saleBillPrintReportModelsCallBack.get(i).getItemName() + "",
                                                "(" + saleBillPrintReportModelsCallBack.get(i).getQty() + ") " + saleBillPrintReportModelsCallBack.get(i).getRate());
                                        items += "\n " + itemlistitem;
                                        String itemlistdetails = String.format(itemlistFormat,
                                                "", saleBillPrintReportModelsCallBack.get(i).getBarcode() + "", "");
                                        items += "\n " + itemlistdetails;
                                        totalQty += Double.parseDouble(saleBillPrintReportModelsCallBack.get(i).getQty());
                                        totalRate += Double.parseDouble(saleBillPrintReportModelsCallBack.get(i).getRate());
                                    }
                                    items += "";
                                    items += " Qty: " + totalQty + "\n";
                                    items += " Total: " + totalRate + "\n";
                                    printnormalstring(items);
                                    printnormalstring("");
                                    Command.ESC_ALIGN_CENTER[2] = 0x01;
                                    SendDataByte(Command.ESC_ALIGN_CENTER);
                                    printnormalBoldstring("\n!! Thanks & Visit Again !!\n");
                                    printnormalstring("");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }
                }
                break;
            // Reached after the enable dialog opened in onStart. Success creates the service,
            // which onResume then starts; refusal or an error closes the activity.
            case REQUEST_ENABLE_BT:
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth is now enabled, so set up a session
                    KeyListenerInit();
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Log.d(TAG, "BT not enabled");
                    Toast.makeText(this, R.string.bt_not_enabled_leaving, Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }

    // The Handler that gets information back from the BluetoothService
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes come from BluetoothService. Code 1 is only logged, 4 reads
            // "device_name" from the message data, and 5 shows the message data's "toast" text.
            // Toasts use the application context, and unknown codes are ignored.
            switch (msg.what) {
                case 1:
                    // state change
                    if (DEBUG) Log.i(TAG, "MESSAGE_STATE_CHANGE: " + msg.arg1);
                    break;
                case 6:
                    // connection lost
                    Toast.makeText(getApplicationContext(), "Device connection was lost", Toast.LENGTH_SHORT).show();
                    break;
                case 7:
                    // unable to connect
                    Toast.makeText(getApplicationContext(), "Unable to connect device", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // save the connected device's name
                    mConnectedDeviceName = msg.getData().getString("device_name");
                    Toast.makeText(getApplicationContext(), "Connected to " + mConnectedDeviceName, Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                    Toast.makeText(getApplicationContext(), msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
