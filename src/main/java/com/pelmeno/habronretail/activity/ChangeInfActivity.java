package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.AllowedDbs;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AllowedDbsModel;
import com.pelmeno.habronretail.services.GetMenuService;
import com.pelmeno.habronretail.services.GetMstTransactionTableService;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.AuthorizationClientConnectionClass;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ChangeInfActivity Activity is used for change customer from current customer (customer code) to new one by entering client name.
 *
 */
public class ChangeInfActivity extends AppCompatActivity implements View.OnClickListener {

    TextView textViewTitle;
    Button buttonChangeInfUpdate;
    AutoCompleteTextView editTextChangeInfClientCode;
    ProgressBar progressBarRefreshData;
    SwitchCompat switchCompatCheckConnection;

    List<AllowedDbsModel> allowedDbsModels,allowedDbsModelsList;
    List<String> databaseList;
    ArrayAdapter adaptervendorName;
    AllowedDbs allowedDbs;
    UserInfo userInfo;
    int mGps = 0 ;
    int ViewTab=1;

    // -------------------------------------------------------------------- onCreate ---------------------------------------------------------------

    /**
     * Called when the activity is starting.
     * @param savedInstanceState previously saved state of the activity, if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_inf);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);    /* Dark status bar icons on a light status bar */
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    // ---------------------------------------------------------------------- inIt -----------------------------------------------------------

    /**
     * In this method inIt(), controls are initialized, toolbar is set etc.
     */
    public void inIt() {
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, ChangeInfActivity.class.getSimpleName());
        startService(intent);

        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);

        // initialize Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // BackNavigation of toolbar
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }

        // initialize Views
        textViewTitle = findViewById(R.id.textViewTitle_Id);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        buttonChangeInfUpdate = findViewById(R.id.buttonChangeInfUpdate_Id);
        editTextChangeInfClientCode = findViewById(R.id.editTextChangeInfClientCode_Id);
        buttonChangeInfUpdate.setOnClickListener(this);


        // To check switchCompat(Show Lan/Wan button) is selected or not and accordingly it will show wan/lan toast.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(ChangeInfActivity.this, switchCompatCheckConnection, b);   /*Change internet connection as on selected switchcompat button*/
            }
        });

        // To check Network connection is 0 : LAN or 1 : WAN
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);   /*If networkType = 0 then setChecked = false or networkType = 1 then setChecked = true*/

        allowedDbsModels = new ArrayList<>();
        allowedDbsModelsList = new ArrayList<>();
        databaseList = new ArrayList<>();
        userInfo = new UserInfo(ChangeInfActivity.this, UserInfoDbHelper.getInstance(ChangeInfActivity.this).getSQLiteDatabase());
        allowedDbs = new AllowedDbs(ChangeInfActivity.this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        allowedDbsModelsList = allowedDbs.selectAll();

        // for AutoComplete TEXTView and
        if (allowedDbsModelsList != null) {
            for (int i = 0; i < allowedDbsModelsList.size(); i++) {
                databaseList.add(allowedDbsModelsList.get(i).getDbName());
            }

            adaptervendorName = new ArrayAdapter(ChangeInfActivity.this, R.layout.text_custom_layout, databaseList);
            editTextChangeInfClientCode.setAdapter(adaptervendorName);
            editTextChangeInfClientCode.setThreshold(0);   // For Suggestions
            MethodSingleton.getInstance().dropDown(editTextChangeInfClientCode);   // For dropdown While clicking
        }

        // To check Gps is On or Off in settings
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))   // for getting Gps values 0 or 1 from table UserInfo
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else {
                mGps = 0;
            }

            if (mGps == 1) {   // If Gps Enabled in settings---1
                MethodSingleton.getInstance().turnOnGps(this);   // this method used for open gps if off and if on doing nothing
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // When press enter key in edittext on keyboard then call SwitchToOtherDb() method
        editTextChangeInfClientCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    SwitchToOtherDb();
                }
                return true;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("STATUSBAR", "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            textViewTitle.setTextColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(10);
            shape.setColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("ICONCOLOR", "#d83bff")));/*rounded background shape for the update button*/
            buttonChangeInfUpdate.setBackground(shape);

            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(
                    SharedPreference.getInstance(ChangeInfActivity.this).getString("TOOLBAR", "#d83bff"))
                    , PorterDuff.Mode.MULTIPLY);

            //overflow icon tint
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111")),
                    Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff"))
            };
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(ChangeInfActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    // -------------------------------------------------------------------- SwitchToOtherDb ---------------------------------------------------------------

    /**
     * In this method SwitchToOtherDb(), the new client code is checked and, unless it is empty or already connected, allowedDbAsync() is called for validation.
     */
    private void SwitchToOtherDb() {

        stopService(new Intent(RetailAppApplication.getInstance().getApplicationContext(), GetMenuService.class));
        if (editTextChangeInfClientCode.getText().toString().trim().isEmpty()) {
            MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.error_enter_client_code));
        } else if(ConstantString.CUSTOMER_CODE.equals(editTextChangeInfClientCode.getText().toString().trim())) {   // already connected with this client code.
            MethodSingleton.getInstance().messageLong(ChangeInfActivity.this, getResources().getString(R.string.error_already_connected_with_client_code));
        } else {

            // if in allowedDbsModels exists any table details then need to clear.
            if(!allowedDbsModels.isEmpty())
                allowedDbsModels.clear();

            allowedDbsModels = allowedDbs.findAllByField(AllowedDbs.DB_NAME, editTextChangeInfClientCode.getText().toString().trim(), null);   // Checking where DbName is exists or not if exists then select else not

            if (allowedDbsModels.isEmpty()) {   // if value not in table AllowedDbs then call Async.
                allowedDbAsync();
            } else if (TextUtils.isEmpty(allowedDbsModels.get(0).getCa())) {   // if CA per value null or not exists then call Async.
                allowedDbAsync();
            } else if (allowedDbsModels.get(0).getCa().equals(ConstantString.ZERO)) {  // if CA per value is 0 then call Async.
                allowedDbAsync();
            } else {   // otherwise validate again before switching the client code.
                allowedDbAsync();
            }
        }
    }

    // -------------------------------------------------------------------- onBackPressed ---------------------------------------------------------------

    /**
     * -define the functionality for back button press in anroid phone.
     */
    @Override
    public void onBackPressed() {
        backCall();
        super.onBackPressed();
    }

    // -------------------------------------------------------------------- backCall ---------------------------------------------------------------

    /**
     * -call menu screen on finishing this screen. Navigate to Menu screen.
     */
    public void backCall() {
        Intent goToMenu = new Intent(ChangeInfActivity.this, MenuActivity.class);
        goToMenu.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);    // start the menu as a new task, clearing the back stack
        goToMenu.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));   //to expand mainmenu items.
        startActivity(goToMenu);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ChangeInfActivity.this); /*First activity animation slideinleft and secondActivity:  animation_activity_back_leftout_rightin*/
    }

    // -------------------------------------------------------------------- onClick ---------------------------------------------------------------

    /**
     * -when clicked on UpdateButton UI then call SwitchToOtherDb() method.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonChangeInfUpdate_Id)   /*Call to allowed Databases after pressing update button after entering client code.*/ {
            SwitchToOtherDb();
        }
    }

    // -------------------------------------------------------------------- allowedDbAsync ---------------------------------------------------------------

    /**
     * -Async Task for the validation for the customer code. If the customer code exists then as per the authorisation using CA per value switching action will be performed
     */
    private void allowedDbAsync() {
        if (MethodSingleton.getInstance().getConnectivityStatus((ChangeInfActivity.this))) {
            this.runOnUiThread(new Runnable() {   // Starting the AsyncTask on the UI thread
                public void run() {
                    new AllowedDbsAsyncTask(editTextChangeInfClientCode.getText().toString().trim()).execute();  /*Method to check access from Allowed Databases.*/
                }
            });
        } else {
            MethodSingleton.getInstance().messageLong(ChangeInfActivity.this, getResources().getString(R.string.error_internet_message));   /*No Intenet Connection*/
        }
    }

    // -------------------------------------------------------------------- createAndUpdateAllowedDbs ---------------------------------------------------------------

    /**
     * -If value exists then update else insert in table AllowedDbs.
     */
    private boolean createAndUpdateAllowedDbs(String ca, String dbName) {
        try {
            if (allowedDbs.isExistField(AllowedDbs.DB_NAME, dbName)) {
                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateDataBaseNameInUserInfo("allowDbs", AllowedDbs.CA, ca, AllowedDbs.DB_NAME, dbName);
            } else {
                AllowedDbsModel allowedDbsModel = new AllowedDbsModel();
                allowedDbsModel.setDbName(dbName);
                allowedDbsModel.setCa(ca);
                allowedDbs.create(allowedDbsModel);
            }

            return true;
        } catch (DAOException e) {
            e.printStackTrace();
        }

        return false;
    }

    // -------------------------------------------------------------------- onActivityResult ---------------------------------------------------------------

    /**
     * ---Called when an activity you launched exits, giving you the requestCode you started it with, the resultCode it returned, and any additional data from it.
     *  * @param requestCode is used for turn on the Gps
     *  *  @param resultCode is used for turn on the Gps
     *  *  @param data is used for turn on the Gps
     * Call MethodSingleton.getInstance().turnOnGps(this); if resultCode = 0
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ConstantString.REQUEST_LOCATION && resultCode == RESULT_CANCELED) {
            MethodSingleton.getInstance().turnOnGps(ChangeInfActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // -------------------------------------------------------------------------- AllowedDbsAsyncTask --------------------------------------------------------------------

    /**
     * ----Class for the validation for the customer code. If the customer code exists then as per the authorisation using CA per value switching action will be performed
     */
    private class AllowedDbsAsyncTask extends AsyncTask<String, String, String> {


        Connection conAuthClient;
        Connection connectionClassGd;
        ResultSet resultSet;
        PreparedStatement preparedStatement;

        String result = null, query = null, mClientCode = null;

        boolean isClientExit = false, isClientExitInCmTable = false, isClientExitInLcdTable = false;

        String internetIp = null, localIp = null, sqlUser = null, sqlPass = null, sqlPort = null, cla1 = null, cla2 = null, cla3 = null, cla4 = null, Connect_to_db_on_csi = null,
                companyName = null, apt = null, ca = null, mAc = null, mSubAcc = null;

        boolean checkConnectionType = false;
        String imeiNumber = null;


        /**
         * Reads the connection type (WAN/LAN) from the switch and the imei number from the user info table.
         * @param mClientCode is the client code to validate
         * */

        AllowedDbsAsyncTask(String mClientCode) {
            this.mClientCode = mClientCode;

            checkConnectionType = switchCompatCheckConnection.isChecked();

            try {
                imeiNumber = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        /**
         * onPreExecute
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        /**
         * Calling to sql server query for execution
         * getting preferences from our login table of the sqlite like client name,Mobilenumber1,EmailId,fullname,userName,password,DeviceIp
         * @param strings is for string array
         * */
        @Override
        protected String doInBackground(String... strings) {

            try {
                connectionClassGd = ConnectionClassGd.CONN();   /*Connecting to Cms database connection (Cms) */
                if (connectionClassGd != null) {

                    // check client code is registered in cms table or not.
                    query = SqlServerQuery.checkClientIsExits(mClientCode);
                    preparedStatement = connectionClassGd.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        isClientExitInCmTable = true;

                        apt = resultSet.getString("apt") != null ? resultSet.getString("apt").trim() : null;
                        internetIp = resultSet.getString("csi") != null ? resultSet.getString("csi").trim() : null;
                        localIp = resultSet.getString("csl") != null ? resultSet.getString("csl").trim() : null;
                        companyName = resultSet.getString("ClN") != null ? resultSet.getString("ClN").trim() : null;
                        sqlUser = resultSet.getString(UserInfo.SQL_USER) != null ? resultSet.getString(UserInfo.SQL_USER).trim() : null;
                        sqlPass = resultSet.getString(UserInfo.SQL_PASS) != null ? resultSet.getString(UserInfo.SQL_PASS).trim() : null;
                        sqlPort = resultSet.getString(UserInfo.SQL_PORT) != null ? resultSet.getString(UserInfo.SQL_PORT).trim() : null;
                        cla1 = resultSet.getString(UserInfo.CLA1) != null ? resultSet.getString(UserInfo.CLA1).trim() : "";
                        cla2 = resultSet.getString(UserInfo.CLA2) != null ? resultSet.getString(UserInfo.CLA2).trim() : "";
                        cla3 = resultSet.getString(UserInfo.CLA3) != null ? resultSet.getString(UserInfo.CLA3).trim() : "";
                        cla4 = resultSet.getString(UserInfo.CLA4) != null ? resultSet.getString(UserInfo.CLA4).trim() : "";
                        Connect_to_db_on_csi = resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI) != null ? resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI).trim() : null;
                    }

                    // to check client code is registered in cms table or not.
                    if (isClientExitInCmTable) {

                        // to check client code is enabled or not in cms table for the app
                        if (TextUtils.isEmpty(apt))
                            result = getResources().getString(R.string.error_in_sql_server_success);
                        else if (!apt.equals(ConstantString.APP_TYP))
                            result = getResources().getString(R.string.error_in_sql_server_success);
                        else if (TextUtils.isEmpty(internetIp) && TextUtils.isEmpty(localIp))   // if both WAN and LAN is not set by client.
                            result = getResources().getString(R.string.error_in_sql_server_success);
                        else {


                            query = SqlServerQuery.checkExpiryRemaining(imeiNumber, ConstantString.APP_TYP, mClientCode);   // using client code + imei + appName check the expiry
                            preparedStatement = connectionClassGd.prepareStatement(query);
                            resultSet = preparedStatement.executeQuery();
                            while (resultSet.next()) {
                                isClientExit = true;
                            }
                            DbUtils.closeResultSet(resultSet);
                            DbUtils.closePreparedStatement(preparedStatement);

                            if (isClientExit) {   // if user is registered expiry remaining month or days > 0 then isClientExit is true
                                String URL = checkConnectionType ? (Connect_to_db_on_csi != null ? "S" + Connect_to_db_on_csi : "S" + mClientCode) : "S" + mClientCode;   // checkConnectionType true: WAN
                                String mIp = checkConnectionType ? internetIp : localIp;   /*mIp is having both WAN or LAN as per checkConnectionType true or false*/
                                String mUser = checkConnectionType ? (TextUtils.isEmpty(sqlUser) ? ConstantString.DB_USER_NAME : sqlUser) : ConstantString.DB_USER_NAME;   /*sqlUser received from cms table, used on WAN only*/
                                String mPass = checkConnectionType ? (TextUtils.isEmpty(sqlPass) ? ConstantString.DB_PASSWORD : sqlPass) : ConstantString.DB_PASSWORD;   /*sqlPass received from cms table, used on WAN only*/
                                String mPort = TextUtils.isEmpty(sqlPort) ? ConstantString.DB_PORT : sqlPort;   /*sqlPort received from cms table*/
                                conAuthClient = AuthorizationClientConnectionClass.CONN(URL, mIp, mUser, mPass, mPort);

                                /*connect to the client's database*/
                                if (conAuthClient == null) {
                                    result = getResources().getString(R.string.error_in_sql_server);
                                } else {   /*conAuthClient uses client code, wan/lan ip and sql credentials got from cms table*/

                                    query = SqlServerQuery.selectFromLcd(mClientCode, imeiNumber);
                                    preparedStatement = conAuthClient.prepareStatement(query);
                                    resultSet = preparedStatement.executeQuery();
                                    while (resultSet.next()) {
                                        isClientExitInLcdTable = true;

                                        ca = resultSet.getString("ca") != null ? resultSet.getString("ca").trim() : null;
                                        mAc = resultSet.getString(UserInfo.AC) != null ? resultSet.getString(UserInfo.AC).trim() : null;
                                        mSubAcc = resultSet.getString(UserInfo.SUB_AC) != null ? resultSet.getString(UserInfo.SUB_AC).trim() : null;

                                    }
                                    DbUtils.closePreparedStatement(preparedStatement);
                                    DbUtils.closeResultSet(resultSet);

                                    if (!isClientExitInLcdTable) {   // if not exists then Insert information to LCD table.
                                        query = SqlServerQuery.InsertUserInfoToSupplierLCD();

                                        preparedStatement = DbUtils.prepare(conAuthClient, query, mClientCode, imeiNumber,
                                                userInfo.selectOneField(UserInfo.MOBILE_NUMBER1),
                                                userInfo.selectOneField(UserInfo.EMAIL_ID),
                                                userInfo.selectOneField(UserInfo.FULL_NAME),
                                                userInfo.selectOneField(UserInfo.DEVICE_NAME),
                                                userInfo.selectOneField(UserInfo.USER_NAME),
                                                userInfo.selectOneField(UserInfo.USER_PASSWARD),
                                                userInfo.selectOneField(UserInfo.DEVICE_IP));
                                        preparedStatement.executeUpdate();

                                        DbUtils.closePreparedStatement(preparedStatement);

                                        // select from LCD table for the details.
                                        query = SqlServerQuery.selectFromLcd(mClientCode, imeiNumber);
                                        preparedStatement = conAuthClient.prepareStatement(query);
                                        resultSet = preparedStatement.executeQuery();
                                        while (resultSet.next()) {
                                            isClientExitInLcdTable = true;

                                            ca = resultSet.getString("ca") != null ? resultSet.getString("ca").trim() : null;
                                            mAc = resultSet.getString(UserInfo.AC) != null ? resultSet.getString(UserInfo.AC).trim() : null;
                                            mSubAcc = resultSet.getString(UserInfo.SUB_AC) != null ? resultSet.getString(UserInfo.SUB_AC).trim() : null;

                                        }
                                        DbUtils.closePreparedStatement(preparedStatement);
                                        DbUtils.closeResultSet(resultSet);

                                        result = getResources().getString(R.string.error_in_sql_server_success);
                                    }

                                    result = getResources().getString(R.string.error_in_sql_server_success);
                                }
                            } else {

                                // if not registered then insert registration information.
                                query = SqlServerQuery.InsertUserInfoFromReg(mClientCode, imeiNumber,
                                        userInfo.selectOneField(UserInfo.MOBILE_NUMBER1),
                                        userInfo.selectOneField(UserInfo.EMAIL_ID),
                                        userInfo.selectOneField(UserInfo.FULL_NAME),
                                        userInfo.selectOneField(UserInfo.DEVICE_NAME),
                                        userInfo.selectOneField(UserInfo.USER_NAME),
                                        userInfo.selectOneField(UserInfo.USER_PASSWARD),
                                        userInfo.selectOneField(UserInfo.DEVICE_IP));

                                preparedStatement = connectionClassGd.prepareStatement(query);
                                preparedStatement.executeUpdate();
                                DbUtils.closePreparedStatement(preparedStatement);

                                DbUtils.closeConnection(connectionClassGd);


                                String URL = "S" + mClientCode;
                                String mIp = checkConnectionType ? internetIp : localIp;   /*checkConnectionType True: wan and checkConnectionType False: lan*/
                                String mUser = checkConnectionType ? (TextUtils.isEmpty(sqlUser) ? ConstantString.DB_USER_NAME : sqlUser) : ConstantString.DB_USER_NAME;
                                String mPass = checkConnectionType ? (TextUtils.isEmpty(sqlPass) ? ConstantString.DB_PASSWORD : sqlPass) : ConstantString.DB_PASSWORD;
                                String mPort = TextUtils.isEmpty(sqlPort) ? ConstantString.DB_PORT : sqlPort;
                                conAuthClient = AuthorizationClientConnectionClass.CONN(URL, mIp, mUser, mPass, mPort);


                                /*connect to the client's database*/
                                if (conAuthClient == null) {
                                    result = getResources().getString(R.string.error_in_sql_server);
                                } else {   /*conAuthClient uses client code, wan/lan ip and sql credentials got from cms table*/

                                    // Insert information to LCD table.
                                    query = SqlServerQuery.InsertUserInfoToSupplierLCD();

                                    preparedStatement = DbUtils.prepare(conAuthClient, query, mClientCode, imeiNumber,
                                            userInfo.selectOneField(UserInfo.MOBILE_NUMBER1),
                                            userInfo.selectOneField(UserInfo.EMAIL_ID),
                                            userInfo.selectOneField(UserInfo.FULL_NAME),
                                            userInfo.selectOneField(UserInfo.DEVICE_NAME),
                                            userInfo.selectOneField(UserInfo.USER_NAME),
                                            userInfo.selectOneField(UserInfo.USER_PASSWARD),
                                            userInfo.selectOneField(UserInfo.DEVICE_IP));
                                    preparedStatement.executeUpdate();

                                    DbUtils.closePreparedStatement(preparedStatement);

                                    // select from LCD table for the details.
                                    query = SqlServerQuery.selectFromLcd(mClientCode, imeiNumber);
                                    preparedStatement = conAuthClient.prepareStatement(query);
                                    resultSet = preparedStatement.executeQuery();
                                    while (resultSet.next()) {
                                        ca = resultSet.getString("ca") != null ? resultSet.getString("ca").trim() : null;
                                        mAc = resultSet.getString(UserInfo.AC) != null ? resultSet.getString(UserInfo.AC).trim() : null;
                                        mSubAcc = resultSet.getString(UserInfo.SUB_AC) != null ? resultSet.getString(UserInfo.SUB_AC).trim() : null;
                                    }

                                    result = getResources().getString(R.string.error_in_sql_server_success);
                                }
                            }
                        }

                    } else {   // client code not registered in cms table; handled in onPostExecute.
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    }

                } else {
                    result = getResources().getString(R.string.error_in_sql_server);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {   // closing all connections

                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connectionClassGd);
                    DbUtils.closeConnection(conAuthClient);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        /**
         * Stopping the Dialog
         * */
        private void dismissDialog() {
            progressBarRefreshData.setVisibility(View.GONE);
        }

        /**
         * post execute
         * @param s is the response from the sql server
         * Check value from cms table app type is enabled or not, internet ip or local ip available or not, then the CA per value before switching.
         * */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                if (isClientExitInCmTable) {

                    // to check client code is enabled or not in cms table for the app
                    if (TextUtils.isEmpty(apt) || !apt.equals(ConstantString.APP_TYP)) {
                        dismissDialog();
                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.error_apt));   /*Please check application type enabled in cms table or not for this app*/
                    } else if (TextUtils.isEmpty(internetIp) && TextUtils.isEmpty(localIp)) {
                        dismissDialog();
                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later_connection));
                    } else {   // if WAN or LAN is available then move to the next step.


                        if (isClientExit) {   // if user is registered expiry remaining month or days > 0 then isClientExit is true

                            if (isClientExitInLcdTable) {   // now here we check the ca per value (1) then access granted else not.
                                if (TextUtils.isEmpty(ca)) {

                                    if (createAndUpdateAllowedDbs(ca, mClientCode)) {
                                        dismissDialog();
                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.pending_to_authorised_client));   /*Pending to authorise the client code*/
                                    } else {
                                        dismissDialog();
                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                                    }

                                } else if (ca.equals(ConstantString.ZERO)) {
                                    if (createAndUpdateAllowedDbs(ca, mClientCode)) {
                                        dismissDialog();
                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.pending_to_authorised_client));   /*Pending to authorise the client code*/
                                    } else {
                                        dismissDialog();
                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                                    }
                                } else {   // switching client code.
                                    switchClient(mClientCode);
                                }
                            } else   // not found in LCD table.
                                dismissDialog();

                        } else {   // not registered or registration expired

                            if (TextUtils.isEmpty(ca)) {

                                if (createAndUpdateAllowedDbs(ca, mClientCode)) {
                                    dismissDialog();
                                    MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.pending_to_authorised_client));   /*Pending to authorise the client code*/
                                } else {
                                    dismissDialog();
                                    MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                                }

                            } else if (ca.equals(ConstantString.ZERO)) {
                                if (createAndUpdateAllowedDbs(ca, mClientCode)) {
                                    dismissDialog();
                                    MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.pending_to_authorised_client));   /*Pending to authorise the client code*/
                                } else {
                                    dismissDialog();
                                    MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                                }
                            } else {   // switching client code.
                                switchClient(mClientCode);
                            }
                        }
                    }
                } else {   //user not exist in client's cms tbl
                    dismissDialog();
                    MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.error_enter_valid_client_code));   /*Please enter valid client name*/
                }
            } else {   // if execution failed.
                dismissDialog();
                MethodSingleton.getInstance().message(ChangeInfActivity.this, s);   //if connection or query failed
            }
        }

        // ----------------------------------------------------- switchClient ---------------------------------------------------------------

        /**
         * -switch the client as per the table data .
         * Update customer code in AllowedDb
         */
        private void switchClient(final String clientCode) {

            new Thread() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(clientCode)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                            }
                        });
                    } else {
                        try {

                            if (createAndUpdateAllowedDbs(ca, clientCode)) {

                                Log.e("TAG:", "clientCode :In Thread " + clientCode);


                                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateIpInUserInfo("User_info", UserInfo.DATABASE_NAME, SharedPreference.getInstance(ChangeInfActivity.this).getString("customerSharePref", null), UserInfo.DATABASE_NAME, clientCode);  /*updating client code for switching*/

                                ConstantString.CUSTOMER_CODE = clientCode;
                                SharedPreference.getInstance(ChangeInfActivity.this).putString("customerSharePref", ConstantString.CUSTOMER_CODE); /*sharedpref updation of new client code when switched*/
                                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", "S" + ConstantString.CUSTOMER_CODE);  /*sharedpref updation of new database name from client name entered ('S'+clientcode) when switched*/
                                SharedPreference.getInstance(ChangeInfActivity.this).putString(ConstantString.SQL_USERNAME_PREF, sqlUser);
                                SharedPreference.getInstance(ChangeInfActivity.this).putString(ConstantString.SQL_PASSWORD_PREF, sqlPass);
                                SharedPreference.getInstance(ChangeInfActivity.this).putString(ConstantString.SQL_PORT_PREF, sqlPort);

                                // for the update the AC and SUBAC for menu display purpose
                                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateDataBaseNameInUserInfo("User_info", UserInfo.AC, mAc, UserInfo.IMEI, "'" + imeiNumber + "'");   /*updating AC in userinfo while switching customer code*/
                                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateDataBaseNameInUserInfo("User_info", UserInfo.SUB_AC, mSubAcc, UserInfo.IMEI, "'" + imeiNumber + "'");   /*updating SUB_AC in userinfo while switching customer code*/
                                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.COMPANY_NAME, companyName);  /*updating CompanyName in useinfo while switching customer code*/
                                UserInfoDbHelper.getInstance(ChangeInfActivity.this).UpdateIpInUserInfo("User_info", UserInfo.IMEI, imeiNumber, UserInfo.CONNECT_TO_DB_ON_CSI, Connect_to_db_on_csi);  /*updating Connect_to_db_on_csi in userinfo while switching customer code*/

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        DbHelper.getInstance(ChangeInfActivity.this).close();
                                        DbHelper.getInstance(ChangeInfActivity.this).closeHelper();

                                        TransactionDbHelper.getInstance(ChangeInfActivity.this).close();
                                        TransactionDbHelper.getInstance(ChangeInfActivity.this).closeHelper();
                                        InitializationDb.initiateDB();


                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.success_message_switch_client_code));  /*Switched to the client Successfully*/
                                        Intent menuService = new Intent(RetailAppApplication.getInstance().getApplicationContext(), GetMenuService.class);   /*getting menus of the particular switched client code we need to call this service (visible/enable/disable).*/
                                        ChangeInfActivity.this.startService(menuService);   //again calling for getting new menus in TempMenuTable based on switching ('S'+clientcode)

                                        Intent getMstTransactionTableService = new Intent(RetailAppApplication.getInstance().getApplicationContext(), GetMstTransactionTableService.class);
                                        ChangeInfActivity.this.startService(getMstTransactionTableService);

                                        backCall();
                                    }
                                });


                            } else {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        MethodSingleton.getInstance().message(ChangeInfActivity.this, getResources().getString(R.string.try_again_later));   /*Try again later for this application*/
                                    }
                                });

                            }
                        } catch (DAOException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            });
                        }


                    }
                }
            }.start();


        }   //end Of switchClient()

    }   // end Of Async
}
