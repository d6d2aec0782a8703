/*
 * Collects a user's registration details, checks the typed client code against a remote SQL Server
 * while the user types, and registers the user locally before moving on to OTP verification. init
 * fills the form from the first stored local user row and wires the listeners. The client code
 * field drives a 3-second debounce timer that, for codes longer than two characters, starts
 * VerifyDbAsyncTask, whose two queries decide the check icon and whether the second form section
 * is shown. The register button validates the fields and checks connectivity before
 * InsertUserRegAsyncTask re-checks the code remotely, writes the user row through userInfo, stores
 * the code in shared preferences and opens VerifyOtpActivity. onPause and onDestroy save the
 * current form contents to the local user table, and both async tasks and the lifecycle methods
 * share the same EditText fields, userInfo and muserInfoDbModels.
 */
package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.interfaceclass.HttpResultCallBack;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also receives HTTP results through HttpResultCallBack, but onHttpResultListener only logs them,
 * so no screen state depends on that path.
 */
public class RegistrationMainActivity extends AppCompatActivity implements HttpResultCallBack {

    String TAG = RegistrationMainActivity.class.getSimpleName();
    ProgressBar materialProgressBar;
    UserInfo userInfo;
    /**
     * Holds the rows loaded from the local user table in init, then is reused by onPause and
     * onDestroy as the list handed to the bulk insert.
     */
    List<UserInfoDbModel> muserInfoDbModels;
    EditText editTextUserPassward, editTextFullName, editTextClientCode, editTextMobileNo1, editTextTiNo, editTextGstNo, editTextCstNo, editTextEmailId;
    ImageView imageViewDbVerify;
    Button buttonregister;
    LinearLayout linearLayoutRegSlide1;
    /**
     * Replaced with a new Timer on every keystroke, because a cancelled java.util.Timer cannot
     * schedule again; onDestroy cancels whichever instance is current.
     */
    Timer timerClientCode = new Timer();
    /**
     * Debounce delay in milliseconds: a lookup starts only after the client code field has been
     * unchanged for 3 seconds.
     */
    final long DELAY = 3000;
    /**
     * Written on the timer thread and read by the main-thread runnable that starts
     * VerifyDbAsyncTask, so it carries the text as it was when the timer fired.
     */
    String mClientCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_main);

        // setSystemUiVisibility replaces the whole flag set, so only the light status bar flag is
        // active afterwards, which draws dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Installs a process-wide handler for uncaught exceptions on every thread that has none of
        // its own, not only for this screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

        init();

    }

    private void init() {
        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            // Enable the Up button
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        // userInfo is the local DAO used by every later read and write in this activity, including
        // those run from the async tasks.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        muserInfoDbModels = new ArrayList<>();
        muserInfoDbModels = userInfo.selectAll();

        linearLayoutRegSlide1 = findViewById(R.id.registration_slide_one_LinearLayout_id);

        imageViewDbVerify = findViewById(R.id.ImageView_dbverify);
        editTextClientCode = findViewById(R.id.editText_Db_name);
        editTextUserPassward = findViewById(R.id.editTextViewUserPassward_Id);
        editTextFullName = findViewById(R.id.editTextViewYourName_Id);
        editTextTiNo = findViewById(R.id.edittextTino_Id);
        editTextGstNo = findViewById(R.id.edittextGst_no_Id);
        editTextCstNo = findViewById(R.id.edittextCst_no_Id);

        // The field is cleared before the watcher is attached, so this reset schedules no lookup;
        // the setText calls further down, which fill in stored data, do reach the watcher.
        editTextClientCode.setText("");
        // Because the watcher is attached here, a stored client code restored below starts the
        // debounce, so a code such as "abc" is verified about 3 seconds after the screen opens
        // without any typing.
        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);

        editTextMobileNo1 = findViewById(R.id.edittext_master_mobile_no_One_Id);
        editTextEmailId = findViewById(R.id.edittext_Email_Id);

        buttonregister = findViewById(R.id.buttonRegister_Id);

        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);

        // The focus and click listeners are attached only inside this null check, so when
        // selectAll returns null the register button gets no click handler; an empty list still
        // gets the listeners but fills in nothing.
        if (muserInfoDbModels != null) {
            if (!muserInfoDbModels.isEmpty()) {

                // Only the first stored row is used; each null field is shown as an empty string
                // so setText never receives null.
                if (muserInfoDbModels.get(0).getDataBaseName() != null)
                    editTextClientCode.setText(muserInfoDbModels.get(0).getDataBaseName());
                else
                    editTextClientCode.setText("");

                if (muserInfoDbModels.get(0).getPassward() != null)
                    editTextUserPassward.setText(muserInfoDbModels.get(0).getPassward());
                else
                    editTextUserPassward.setText("");

                if (muserInfoDbModels.get(0).getFullName() != null)
                    editTextFullName.setText(muserInfoDbModels.get(0).getFullName());
                else
                    editTextFullName.setText("");

                if (muserInfoDbModels.get(0).getMobileNo1() != null)
                    editTextMobileNo1.setText(muserInfoDbModels.get(0).getMobileNo1());
                else
                    editTextMobileNo1.setText("");

                if (muserInfoDbModels.get(0).getEmail_id() != null)
                    editTextEmailId.setText(muserInfoDbModels.get(0).getEmail_id());
                else
                    editTextEmailId.setText("");
            }

            // The verify icon starts hidden and only appears once VerifyDbAsyncTask reports a
            // result.
            imageViewDbVerify.setVisibility(View.INVISIBLE);
            editTextClientCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);
                    }
                }
            });

            buttonregister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation covers the mobile number, password, full name and email; the
                    // client code is not checked here but is checked again remotely by
                    // InsertUserRegAsyncTask.
                    boolean validationBol = MethodSingleton.getInstance().validationRegistration(RegistrationMainActivity.this, editTextMobileNo1, editTextUserPassward, editTextFullName, editTextEmailId);
                    if (validationBol) {
                        // Registration needs the network because the client code is re-checked
                        // against the SQL Server; without connectivity only the internet error
                        // message is shown.
                        if (MethodSingleton.getInstance().getConnectivityStatus(RegistrationMainActivity.this)) {
                            // The click handler already runs on the UI thread, where runOnUiThread
                            // runs the action at once, so the task is created and executed
                            // immediately.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    new InsertUserRegAsyncTask().execute();
                                }
                            });
                        } else {
                            MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.error_internet_message));
                        }
                    }
                }
            });
        }

        //For StatusBar Color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor and setNavigationBarColor exist only from Lollipop on;
            // Color.parseColor throws IllegalArgumentException if a stored preference is not a
            // valid color string, so the hex defaults apply only when a key is missing.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("TOOLBAR", "#d83bff")));

            //For Toolbar Color
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("TOOLBAR", "#d83bff")));

            //For Toolbar Icon Color
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);

            //For Toolbar Title text Color
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //For Progress bar color
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            // The overflow icon is wrapped and mutated before tinting so the tint applies to this
            // toolbar's drawable rather than to a shared drawable state.
            Drawable overflowButton = toolbar.getOverflowIcon();
            if (overflowButton != null) {
                Drawable wrapDrawable = DrawableCompat.wrap(overflowButton);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(RegistrationMainActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Default back handling finishes this activity first, and callBack still opens
        // LoginActivity afterwards, so Back always lands on the login screen.
        super.onBackPressed();
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(RegistrationMainActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, making
        // LoginActivity the new root, so Back from login does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    /**
     * Makes the status bar transparent from Lollipop on; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
     * set for the window to paint its own status bar color.
     */
    private void changeStatusBarColor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Logs the status code and body; a 200 response only adds one more log line and changes no
     * state.
     */
    @Override
    public void onHttpResultListener(int responseCode, String response) {
        LogUtils.logE(TAG, "response:statusCode:" + responseCode);
        LogUtils.logE(TAG, "response:response:" + response);
        if (responseCode == 200) {
            LogUtils.logE(TAG, "response:" + response);
        }
    }

    // on pause
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.logE(TAG, "onPause");
        // Both the user name and the mobile number are taken from the same mobile number field, so
        // they always hold the same trimmed value.
        String dataBaseName = editTextClientCode.getText().toString().trim();
        String mobileNo1 = editTextMobileNo1.getText().toString().trim();
        String passward = editTextUserPassward.getText().toString().trim();
        String fullName = editTextFullName.getText().toString().trim();
        String deviceName = MethodSingleton.getInstance().getDeviceName();
        String deviceIP = MethodSingleton.getInstance().getDeviceIP(RegistrationMainActivity.this);
        String mstMobileNo = editTextMobileNo1.getText().toString().trim();
        String userEmailAddress = editTextEmailId.getText().toString().trim();
        // If the IMEI lookup throws, imei stays null and the snapshot is saved with a null IMEI.
        String imei = null;
        try {
            imei = userInfo.selectOneField(UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }

        UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
        userInfoDbModel.setDataBaseName(dataBaseName);
        userInfoDbModel.setImei(imei);
        userInfoDbModel.setMobileNo1(mstMobileNo);
        userInfoDbModel.setEmail_id(userEmailAddress);
        userInfoDbModel.setFullName(fullName);
        userInfoDbModel.setDeviceName(deviceName);
        userInfoDbModel.setUserName(mobileNo1);
        userInfoDbModel.setPassward(passward);
        userInfoDbModel.setDeviceIp(deviceIP);
        userInfoDbModel.setStatus(ConstantString.ZERO);
        userInfoDbModel.setStatusLocal(ConstantString.ZERO);
        // This snapshot is given id 1; the copy built in onDestroy sets no id.
        userInfoDbModel.setId(1);

        if (muserInfoDbModels == null) {
            muserInfoDbModels = new ArrayList<>();
        }
        // Clearing drops the rows loaded in init, so the bulk insert receives only this single
        // snapshot of the form.
        muserInfoDbModels.clear();
        muserInfoDbModels.add(userInfoDbModel);

        try {
            // UserInfo.IMEI is passed as the key argument to the helper; storage errors are only
            // printed, so pausing never fails because of them.
            UserInfoDbHelper.getInstance(this).createOrUpdateUserInfoBulkInsert(muserInfoDbModels, UserInfo.IMEI);
        } catch (DAOException e) {
            e.printStackTrace();
        }

    }

    // on Resume
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logE(TAG, "onResume");
    }

    // onDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logE(TAG, "onDestroy");
        // Cancelling the current timer stops a pending client code lookup from firing after the
        // activity is gone.
        timerClientCode.cancel();

        // After any onPause the list holds that one snapshot, so this branch normally runs and
        // appends a second model, without an id, before both are passed to the bulk insert.
        if (muserInfoDbModels.size() != 0) {
            String dataBaseName = editTextClientCode.getText().toString().trim();
            String mobileNo1 = editTextMobileNo1.getText().toString().trim();
            String passward = editTextUserPassward.getText().toString().trim();
            String fullName = editTextFullName.getText().toString().trim();
            String deviceName = MethodSingleton.getInstance().getDeviceName();
            String deviceIP = MethodSingleton.getInstance().getDeviceIP(RegistrationMainActivity.this);
            String mstMobileNo = editTextMobileNo1.getText().toString().trim();
            String userEmailAddress = editTextEmailId.getText().toString().trim();
            String imei = null;
            try {
                imei = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }

            UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
            userInfoDbModel.setDataBaseName(dataBaseName);
            userInfoDbModel.setImei(imei);
            userInfoDbModel.setMobileNo1(mstMobileNo);
            userInfoDbModel.setEmail_id(userEmailAddress);
            userInfoDbModel.setFullName(fullName);
            userInfoDbModel.setDeviceName(deviceName);
            userInfoDbModel.setUserName(mobileNo1);
            userInfoDbModel.setPassward(passward);
            userInfoDbModel.setDeviceIp(deviceIP);
            userInfoDbModel.setStatus(ConstantString.ZERO);
            userInfoDbModel.setStatusLocal(ConstantString.ZERO);
            muserInfoDbModels.add(userInfoDbModel);

            try {
                // Errors here are only printed, the same as in onPause.
                UserInfoDbHelper.getInstance(this).createOrUpdateUserInfoBulkInsert(muserInfoDbModels, UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }
    }

    // Text Change listner
    TextWatcher textWatCherEditTextClientCode = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before, int count) {
            // Each change cancels the pending lookup and schedules a new one; typing "a", "b", "c"
            // one second apart cancels two timers and fires a single lookup 3 seconds after "c",
            // with "abc".
            timerClientCode.cancel();
            timerClientCode = new Timer();
            timerClientCode.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's background thread, so the value is stored in the
                    // field before the UI work is posted.
                    mClientCode = s.toString();
                    LogUtils.logE(TAG, "check: " + mClientCode);
                    // Views and AsyncTask.execute must be used from the main thread, so the rest
                    // of the work is posted to a handler on the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());//Its a main thread handler
                    handler.post(new Runnable() {//run a runnable in main thread
                        @Override
                        public void run() {
                            // The previous result icon is hidden on every fired timer, even when
                            // the text is too short for a new lookup.
                            imageViewDbVerify.setVisibility(View.INVISIBLE);
                            // Codes of up to two characters never reach the server: "ab" only
                            // hides the icon, while "abc" starts a lookup.
                            if (s.length() > 2) {
                                if (MethodSingleton.getInstance().getConnectivityStatus(RegistrationMainActivity.this)) {
                                    new VerifyDbAsyncTask(mClientCode).execute();
                                } else {
                                    MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.error_internet_message));
                                }
                            }
                        }
                    });
                }
            }, DELAY);
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks one client code remotely in two steps: whether the code names a known database, and
     * the company authorisation status for this device's IMEI, then turns both results into icon
     * and section visibility on the UI thread.
     */
    public class VerifyDbAsyncTask extends AsyncTask<String, String, String> {

        String TAG = VerifyDbAsyncTask.class.getSimpleName();
        String result = null, mdbName = null, IMEI = null, mReDbName = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * True only when the last row of the first query has a non-empty Res column; no rows leave
         * it false.
         */
        boolean FindRes = false;
        /**
         * Starts at 2 and stays 2 when the status query returns no rows; onPostExecute handles 2
         * like status 1, driven only by FindRes.
         */
        int CompAuthStatus = 2;
        String query = null;

        public VerifyDbAsyncTask(String mdbName) {
            this.mdbName = mdbName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
            try {
                // The IMEI is read on the UI thread before the background work starts, because the
                // second query needs it; a failed read leaves it null.
                IMEI = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                connection = ConnectionClassGd.CONN();
                // A null connection gives the SQL Server error string, which onPostExecute treats
                // as a failure: the field is cleared and the invalid code message is shown.
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.selectFindDataBase(mdbName);
                    LogUtils.logE(TAG, " query: " + query);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Each row overwrites the previous one, so with several rows only the last one
                    // decides FindRes.
                    while (resultSet.next()) {
                        mReDbName = resultSet.getString("Res");
                        FindRes = !TextUtils.isEmpty(mReDbName);
                    }
                    query = SqlServerQuery.CheckCompAuthStatus(IMEI, mdbName);
                    LogUtils.logE(TAG, " query: " + query);

                    // The first result set and statement are closed before the fields are reused,
                    // because the finally block only closes whatever the fields hold at the end.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // As with FindRes, the last row wins when the status query returns several
                        // rows.
                        CompAuthStatus = resultSet.getInt("CompAuthStatus");
                    }
                    // The success string is used as a marker; onPostExecute compares against the
                    // same resource to choose its branch.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from either query leads to the retrieving data error string, which
                // onPostExecute handles like a failed connection.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, so views can be changed directly; any result other than the
            // success marker goes to the clearing branch at the end.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                // Status 2 and status 1 both show the green check and the second form section when
                // the code was found, and the red icon with the section hidden when it was not.
                if (CompAuthStatus == 2) {
                    materialProgressBar.setVisibility(View.GONE);
                    if (FindRes) {
                        LogUtils.logE(TAG, "success: " + result);
                        imageViewDbVerify.setImageDrawable(ContextCompat.getDrawable(RegistrationMainActivity.this, R.drawable.ic_check));
                        imageViewDbVerify.setVisibility(View.VISIBLE);
                        linearLayoutRegSlide1.setVisibility(View.VISIBLE);
                        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);
                    } else {
                        LogUtils.logE(TAG, "success: " + result);
                        MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
                        imageViewDbVerify.setVisibility(View.VISIBLE);
                        linearLayoutRegSlide1.setVisibility(View.INVISIBLE);
                        imageViewDbVerify.setImageDrawable(ContextCompat.getDrawable(RegistrationMainActivity.this, R.drawable.ic_checkred));
                        linearLayoutRegSlide1.setVisibility(View.GONE);
                        LogUtils.logE(TAG, "success: " + result);
                        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);
                    }
                } else if (CompAuthStatus == 0) {
                    materialProgressBar.setVisibility(View.GONE);
                    linearLayoutRegSlide1.setVisibility(View.VISIBLE);
                    imageViewDbVerify.setVisibility(View.VISIBLE);
                    MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.registered_but_panding_to_authorised));
                } else if (CompAuthStatus == 1) {
                    materialProgressBar.setVisibility(View.GONE);
                    if (FindRes) {
                        LogUtils.logE(TAG, "success: " + result);
                        imageViewDbVerify.setImageDrawable(ContextCompat.getDrawable(RegistrationMainActivity.this, R.drawable.ic_check));
                        imageViewDbVerify.setVisibility(View.VISIBLE);
                        linearLayoutRegSlide1.setVisibility(View.VISIBLE);
                        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);
                    } else {
                        LogUtils.logE(TAG, "success: " + result);
                        imageViewDbVerify.setVisibility(View.VISIBLE);
                        linearLayoutRegSlide1.setVisibility(View.INVISIBLE);
                        imageViewDbVerify.setImageDrawable(ContextCompat.getDrawable(RegistrationMainActivity.this, R.drawable.ic_checkred));
                        linearLayoutRegSlide1.setVisibility(View.GONE);
                        LogUtils.logE(TAG, "success: " + result);
                        MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
                        editTextClientCode.addTextChangedListener(textWatCherEditTextClientCode);
                    }
                }

            } else {
                materialProgressBar.setVisibility(View.GONE);
                // Clearing the field reaches the watcher again, but the empty text is under the
                // three-character limit, so the fired timer only hides the icon and starts no new
                // lookup.
                editTextClientCode.setText("");
                MethodSingleton.getInstance().message(RegistrationMainActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
            }
        }
    }

    /**
     * Registers the user: it re-checks the client code on the server, writes one local user row
     * when the code exists, and on success stores the code in preferences and opens OTP
     * verification.
     */
    public class InsertUserRegAsyncTask extends AsyncTask<String, String, String> {
        String TAG = InsertUserRegAsyncTask.class.getSimpleName();
        String result = null, imeiNo = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        /**
         * These field initialisers run when the task is constructed on the UI thread, so the form
         * values are captured at click time and later edits do not affect this registration.
         */
        String clientCode = editTextClientCode.getText().toString().trim();
        String userName = editTextMobileNo1.getText().toString().trim();
        String userPassword = editTextUserPassward.getText().toString().trim();
        String userFullName = editTextFullName.getText().toString().trim();
        String deviceName = MethodSingleton.getInstance().getDeviceName();
        String deviceIp = MethodSingleton.getInstance().getDeviceIP(RegistrationMainActivity.this);
        String mstMobileNo = editTextMobileNo1.getText().toString().trim();
        String userEmailAddress = editTextEmailId.getText().toString().trim();
        String query = null;
        /**
         * A new list is created for every task, so the clear in the constructor finds it already
         * empty.
         */
        List<UserInfoDbModel> userInfoDbModels = new ArrayList<>();
        boolean isClientCodeExits = false;

        public InsertUserRegAsyncTask() {
            if (!userInfoDbModels.isEmpty()) {
                userInfoDbModels.clear();
            }
            // imeiNo takes the trimmed mobile number, and that value is what setImei stores in the
            // new row.
            imeiNo = mstMobileNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // A null connection gives the SQL Server error string, which onPostExecute shows
                // as a message without going further.
                connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    //check the client code
                    query = SqlServerQuery.selectFindDataBase(clientCode);
                    LogUtils.logE(TAG, " query: " + query);

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // get result and if result mach then data is insert in local
                    while (resultSet.next()) {
                        // Res is trimmed before testing, so a value made only of spaces, such as "
                        // ", becomes "" and does not count as a match; a null Res stays null and
                        // also does not match.
                        String isClientCodeExist = resultSet.getString("Res") != null ? resultSet.getString("Res").trim() : null;
                        if (!TextUtils.isEmpty(isClientCodeExist)) {
                            isClientCodeExits = true;
                        }
                    }

                    // The local row is written only when at least one row had a non-empty Res;
                    // otherwise the result becomes the invalid client code message.
                    if (isClientCodeExits) {
                        UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
                        userInfoDbModel.setDataBaseName(clientCode);
                        userInfoDbModel.setImei(imeiNo);
                        userInfoDbModel.setMobileNo1(mstMobileNo);
                        userInfoDbModel.setEmail_id(userEmailAddress);
                        userInfoDbModel.setFullName(userFullName);
                        userInfoDbModel.setDeviceName(deviceName);
                        userInfoDbModel.setUserName(userName);
                        userInfoDbModel.setPassward(userPassword);
                        userInfoDbModel.setDeviceIp(deviceIp);
                        userInfoDbModel.setStatus(ConstantString.ZERO);
                        userInfoDbModel.setStatusLocal(ConstantString.ZERO);
                        userInfoDbModels.add(userInfoDbModel);

                        // The local write happens on the background thread; a DAOException from it
                        // is caught below and its message becomes the result shown to the user.
                        userInfo.createOrUpdate(userInfoDbModels);
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.error_enter_valid_client_code);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A non-empty exception message is returned as is and shown to the user by
                // onPostExecute; only an empty or null message falls back to the generic retrieval
                // error.
                if (TextUtils.isEmpty(e.getMessage())) {
                    result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                } else {
                    result = e.getMessage();
                }
            } finally {
                try {
                    // These closes run on every path, including the null connection case, where
                    // the helpers receive null fields.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // The result is compared with the success resource string, so only the successful
            // local write leads to the OTP screen.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // The plain client code is stored under "customerSharePref", and the same code
                // with an "S" prefix under "dbName": client code "1234" is stored as "S1234".
                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("customerSharePref", clientCode);
                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("dbName", "S" + clientCode);
                MethodSingleton.getInstance().message(RegistrationMainActivity.this, result);
                Intent intent = new Intent(RegistrationMainActivity.this, VerifyOtpActivity.class);
                // Clearing the task makes VerifyOtpActivity the root, which also removes this
                // activity from the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                MethodSingleton.getInstance().activityOpenAnimation(RegistrationMainActivity.this);
            } else {
                // The message shown is the invalid client code text, a connection or retrieval
                // error, or an exception message, depending on which path set the result.
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(RegistrationMainActivity.this, result);
            }
        }
    }
}
