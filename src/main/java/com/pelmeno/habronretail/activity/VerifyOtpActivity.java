/*
 * Registers a device user by sending a one-time code by SMS and checking it before the user row is
 * written to the remote SQL Server. onCreate and the resend button each generate a six-digit code
 * into the shared OTP field, then SendOTPAsyncTask or ReSendOTPAsyncTask POSTs it with the user's
 * IMEI and mobile number to the SMS API host. After a send attempt, startSMSListener waits through
 * the SMS Retriever API, and onOTPReceived copies the code into the input box. The verify button
 * runs verifyOTPAsyncTask, which compares the entry with OTP and, on a match, chains
 * InsertUserRegAsyncTask to insert the user and mark the local row active.
 */
package com.pelmeno.habronretail.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.HttpResultCallBack;
import com.pelmeno.habronretail.utils.AppSignatureHashHelper;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SMSReceiver;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener, HTTP result callback, alert callback and OTP listener,
 * so SMSReceiver and the click handlers all call back into this instance. The inner tasks read and
 * write the activity's fields directly: OTP, userInfo, muserInfoDbModels and the views.
 */
public class VerifyOtpActivity extends AppCompatActivity implements View.OnClickListener, HttpResultCallBack, AlertMessageBoxOkClickCallback, SMSReceiver.OTPReceiveListener {
    String TAG = VerifyOtpActivity.class.getSimpleName();
    BroadcastReceiver mIntentReceiver;
    /**
     * Local user rows loaded in init. The send, resend and verify paths each read the mobile
     * number from element 0, so they assume the first row is the registering user.
     */
    List<UserInfoDbModel> muserInfoDbModels;
    /**
     * Holds this activity through the callback interface. Nothing shown here reads the field.
     */
    HttpResultCallBack httpResultCallBack = this;
    EditText editTextOTP;
    UserInfo userInfo;
    Button verifyOTP, buttonResend;
    ProgressBar materialProgressBar, progressBarOTP;
    CountDownTimer mCountDownTimer;
    AlertDialog alertDialog;
    /**
     * Set in init to "HashKey: " plus the app signature hash. It is embedded in the outgoing
     * message text because the SMS Retriever API only hands an app the messages that carry its
     * hash string.
     */
    String mHashKey;
    /**
     * The code most recently generated on this screen. A fresh code replaces it before each send
     * or resend, so a code from an earlier request no longer matches in verifyOTPAsyncTask.
     */
    int OTP=134691;

    /**
     * Sends the first code automatically if a local user row exists; otherwise it shows the
     * "register first" message and hides the spinner. init must run first because userInfo is
     * created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Replaces the process-wide default handler for uncaught exceptions with
        // DefaultExceptionHandler, bound to this activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();

        try {
            if (userInfo.isNotEmpty()) {
                progressBarOTP.setVisibility(View.VISIBLE);
                // The code is generated before the connectivity check. The offline branch
                // therefore still leaves a new value in OTP, which no SMS carries.
                OTP = MethodSingleton.getInstance().genSixDigit();
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    // The mobile number here comes from selectOneField, while the resend path
                    // reads it from muserInfoDbModels.get(0).
                    new SendOTPAsyncTask(OTP, userInfo.selectOneField(UserInfo.MOBILE_NUMBER1)).execute();
                } else {
                    // The offline branch calls visibleButtons directly, so the user can press
                    // resend once back online.
                    visibleButtons();
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
            } else {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.not_register_plz_registered_first));
                progressBarOTP.setVisibility(View.GONE);
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and shows the spinner and verify button, keeping resend invisible until a
     * send attempt finishes. It also loads the local user rows and prepares the hash string placed
     * in the SMS.
     */
    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressBarOTP = findViewById(R.id.progressbar_otp_id);
        progressBarOTP.setVisibility(View.VISIBLE);
        editTextOTP = findViewById(R.id.editText_OTP_id);
        verifyOTP = findViewById(R.id.buttonVerift_otp_Id);
        buttonResend = findViewById(R.id.buttonresend_otp_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        verifyOTP.setVisibility(View.VISIBLE);
        buttonResend.setVisibility(View.INVISIBLE);
        userInfo = new UserInfo(VerifyOtpActivity.this, UserInfoDbHelper.getInstance(VerifyOtpActivity.this).getSQLiteDatabase());
        muserInfoDbModels = new ArrayList<>();
        // The result of selectAll replaces the empty list created on the line above.
        muserInfoDbModels = userInfo.selectAll();
        verifyOTP.setOnClickListener(this);
        buttonResend.setOnClickListener(this);

        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // Takes element 0 of the signature list, so the helper must return at least one hash for
        // init to complete.
        mHashKey = "HashKey: " + appSignatureHashHelper.getAppSignatures().get(0);
    }

    /**
     * Dispatches on the view id. The resend id regenerates and resends a code, and the verify id
     * checks the typed code against OTP.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.buttonresend_otp_Id) {
            try {
                // The null check on muserInfoDbModels passes once init has run, since init assigns
                // it.
                if (userInfo.isNotEmpty() && muserInfoDbModels != null) {
                    progressBarOTP.setVisibility(View.VISIBLE);
                    OTP = MethodSingleton.getInstance().genSixDigit();
                    // Rows are reloaded here so that the mobile number sent is the one currently
                    // stored locally.
                    muserInfoDbModels = userInfo.selectAll();
                    if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                        new ReSendOTPAsyncTask(OTP, muserInfoDbModels.get(0).getMobileNo1()).execute();
                    } else {
                        visibleButtons();
                        MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                    }

                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.not_register_plz_registered_first));
                    progressBarOTP.setVisibility(View.GONE);
                }
            } catch (DAOException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.buttonVerift_otp_Id) {
            // Verification needs a local row and connectivity. The comparison itself is local, but
            // a match starts InsertUserRegAsyncTask, which needs the network.
            if (muserInfoDbModels.isEmpty()) {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.not_register_plz_registered_first));
            } else if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                int enteredOtp;
                try {
                    // Whitespace is trimmed before parsing, so an auto-filled " 123456" becomes
                    // 123456. An empty box or input such as "12a456" throws NumberFormatException
                    // and only shows the invalid-code message.
                    enteredOtp = Integer.parseInt(editTextOTP.getText().toString().trim());
                } catch (NumberFormatException e) {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.enter_valid_otp));
                    return;
                }
                // The second argument fills the task's IMEINO field, but the value passed is the
                // mobile number from the first user row.
                new verifyOTPAsyncTask(enteredOtp,
                        muserInfoDbModels.get(0).getMobileNo1().toString()).execute();
            } else {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
            }
        }
    }

    /**
     * Only logs the status code and body. A 200 response logs the body a second time.
     */
    @Override
    public void onHttpResultListener(int responseCode, String response) {
        Log.e(TAG, "response:statusCode:" + responseCode);
        Log.e(TAG, "response:response:" + response);
        switch (responseCode) {
            case 200:
                Log.e(TAG, "response:" + response);
                break;
        }
    }

    /**
     * Opens this app's system settings page with request code 1.
     */
    @Override
    public void onProceed(int requestCode) {
        startActivityForResult(new Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null)),
                1);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Called by SMSReceiver with the full message body. It takes the text between the "OTP is "
     * and " HashKey" markers, the wording the send tasks put into the message text.
     */
    @Override
    public void onOTPReceived(String otp) {
        String ExcotpString = otp;
        String start = "OTP is ";
        String end = " HashKey";
        // Starts one character before the digits; the leading space is trimmed on verify
        String afterotpString = ExcotpString.substring(ExcotpString.indexOf(start) + 6, ExcotpString.indexOf(end));
        // Only a non-empty slice fills the box and restores the buttons. The caret is then placed
        // at the end of the inserted text.
        if (!afterotpString.isEmpty()) {
            progressBarOTP.setVisibility(View.GONE);
            editTextOTP.setText(afterotpString);
            editTextOTP.requestFocus();
            editTextOTP.setSelection(afterotpString.length());
            buttonResend.setVisibility(View.VISIBLE);
            verifyOTP.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOTPReceivedError(String error) {
    }

    @Override
    public void onOTPTimeOut() {
    }

    private SMSReceiver smsReceiver;

    /**
     * Registers an SMSReceiver for SMS_RETRIEVED_ACTION with this activity as its listener, then
     * starts the SMS Retriever client. The retriever waits a limited time for one message carrying
     * this app's hash.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // Each call creates and registers a new receiver and overwrites smsReceiver. Both send
            // tasks call this after every attempt.
            this.registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            // Buttons are re-enabled once the retriever has started listening, not when an SMS
            // arrives.
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    visibleButtons();
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes the verified user's local row to the remote SQL Server, then marks the row active
     * locally and moves to LoginActivity. Localized resource strings serve as status tokens:
     * onPostExecute compares the result with the success string to choose the branch.
     */
    public class InsertUserRegAsyncTask extends AsyncTask<String, String, String> {
        String TAG = InsertUserRegAsyncTask.class.getSimpleName();
        String result = null, query = null;
        List<UserInfoDbModel> userInfoDbModels = new ArrayList<>();

        /**
         * The list is freshly created and empty here, so the clear branch does not run.
         */
        public InsertUserRegAsyncTask() {
            if (!userInfoDbModels.isEmpty()) {
                userInfoDbModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A null connection sets the SQL Server error string and skips the insert.
                Connection connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    if (userInfo.isNotEmpty()) {
                        // Re-creates userInfo and reloads the rows on the background thread before
                        // building the insert, so the query uses the current local values.
                        userInfo = new UserInfo(VerifyOtpActivity.this, UserInfoDbHelper.getInstance(VerifyOtpActivity.this).getSQLiteDatabase());
                        userInfoDbModels = userInfo.selectAll();
                        // The query text is built by SqlServerQuery from every field of the first
                        // row, then run as a single executeUpdate. Any exception here yields the
                        // retrieving-data error string.
                        query = SqlServerQuery.InsertUserInfoFromReg
                                (userInfoDbModels.get(0).getDataBaseName(), userInfoDbModels.get(0).getImei(), userInfoDbModels.get(0).getMobileNo1(), userInfoDbModels.get(0).getEmail_id(),
                                        userInfoDbModels.get(0).getFullName(), userInfoDbModels.get(0).getDeviceName(), userInfoDbModels.get(0).getUserName(), userInfoDbModels.get(0).getPassward(), userInfoDbModels.get(0).getDeviceIp());
                        PreparedStatement preparedStatement = connection.prepareStatement(query);
                        preparedStatement.executeUpdate();
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.try_again_later);
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Relies on userInfoDbModels filled in doInBackground. On the success path the IMEI of
            // row 0 selects the local row to update.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                try {
                    // Sets both STATUS and STATUS_LOCAL to "1" for the User_info row whose IMEI
                    // matches, before leaving this screen.
                    UserInfoDbHelper.getInstance(VerifyOtpActivity.this).UpdateStatusUser("User_info", UserInfo.IMEI, userInfoDbModels.get(0).getImei(), UserInfo.STATUS, "1");
                    UserInfoDbHelper.getInstance(VerifyOtpActivity.this).UpdateStatusUser("User_info", UserInfo.IMEI, userInfoDbModels.get(0).getImei(), UserInfo.STATUS_LOCAL, "1");
                    Intent intent = new Intent(VerifyOtpActivity.this, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this activity and those beneath it, so Back
                    // from login cannot return to OTP entry.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    MethodSingleton.getInstance().activityOpenAnimation(VerifyOtpActivity.this);
                } catch (DAOException e) {
                    e.printStackTrace();
                    MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.try_again_later));
                }
                materialProgressBar.setVisibility(View.GONE);
            } else {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(VerifyOtpActivity.this, result);
            }
        }
    }

    /**
     * Compares the typed code with OTP on a worker thread and returns a resource string as its
     * status. On success, onPostExecute starts the registration insert.
     */
    public class verifyOTPAsyncTask extends AsyncTask<String, String, String> {
        String TAG = verifyOTPAsyncTask.class.getSimpleName();
        String result = null;
        int mOTP = 0;
        int ServermOTP = 0;
        String IMEINO = null;

        /**
         * IMEINO is only stored. The comparison uses mOTP and the activity's OTP field.
         */
        public verifyOTPAsyncTask(int mOTP, String IMEINO) {
            this.mOTP = mOTP;
            this.IMEINO = IMEINO;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // OTP is read when the task runs, so a resend started before this point makes an
                // older typed code fail.
                if (OTP == mOTP) {
                    result = getResources().getString(R.string.error_in_sql_server_success);
                } else {
                    result = getResources().getString(R.string.enter_valid_otp);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // OTP is compared with mOTP a second time on the UI thread before the insert task
                // is chained.
                if (OTP == mOTP) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(VerifyOtpActivity.this)) {
                        new InsertUserRegAsyncTask().execute();
                    } else {
                        MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                } else {
                    MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.enter_valid_otp));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(VerifyOtpActivity.this, result);
            }
        }
    }

    /**
     * Wraps all view changes in runOnUiThread so the method can be called from the retriever's
     * success listener as well as from the UI thread. It hides the OTP spinner and shows both
     * verify and resend.
     */
    public void visibleButtons() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                verifyOTP.setVisibility(View.VISIBLE);
                editTextOTP.setFocusableInTouchMode(true);
                editTextOTP.setClickable(true);
                verifyOTP.setClickable(true);
                editTextOTP.setClickable(true);
                editTextOTP.setFocusableInTouchMode(true);
                progressBarOTP.setVisibility(View.GONE);
                buttonResend.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Posts the first OTP request to the SMS API. Response 200 means the server replied with a
     * JSON array that has at least one element; any exception, including a JSON parse failure,
     * gives 500.
     */
    private class SendOTPAsyncTask extends AsyncTask<String, String, Integer> {
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        int response;
        String url;
        String TAG = SendOTPAsyncTask.class.getSimpleName();
        String result = null;
        String OtpUrlLink = null;
        int mOTP = 0;
        String IMEINO = null;
        /**
         * The device IP and the dates are taken when the task object is created on the UI thread,
         * not when it runs.
         */
        String DeviceIp = MethodSingleton.getInstance().getDeviceIP(VerifyOtpActivity.this);
        boolean isImeiNoExits = false;
        String SmsLink = "http://203.0.113.10/smsapi/httpapi.jsp?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&from=SENDER&to=PelmenoSendToMobile&text=PelmenoMessageText&coding=0";
        String mMobileNumber1, currentdate, ddmmyyformat, nextDate, CurrentTime;

        /**
         * The IMEI is read here, before execute. If the read fails with a DAOException, IMEINO
         * stays null in the request body.
         */
        SendOTPAsyncTask(int mOTP, String mMobileNumber1) {
            this.mOTP = mOTP;
            this.mMobileNumber1 = mMobileNumber1;

            currentdate = MethodSingleton.getInstance().dateTime();
            ddmmyyformat = MethodSingleton.getInstance().dateTime(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(currentdate));

            // Only the one-day add changes the date, so nextDate and CurrentTime describe now plus
            // one day. These values fill the "Valid till" wording of the message.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, 0);
            c.add(Calendar.MONTH, 0);
            c.add(Calendar.DATE, 1);
            Date today = c.getTime();
            nextDate = MethodSingleton.getInstance().dateTime(today);
            CurrentTime = MethodSingleton.getInstance().CurrentTime(today);

            try {
                IMEINO = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * The url varargs from execute() are not read; the endpoint is
         * ConstantString.OTP_SMS_API_HOST plus "/api/values".
         */
        @Override
        protected Integer doInBackground(String... url) {
            HttpURLConnection con = null;
            try {
                URL website = new URL("http://" + ConstantString.OTP_SMS_API_HOST + "/api/values");
                con = (HttpURLConnection) website.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);
                StringBuilder jsonParam = new StringBuilder();
                MethodSingleton.getInstance().versionName(VerifyOtpActivity.this);
                MethodSingleton.getInstance().getDeviceName();

                // Builds the body by concatenating MethodSingleton.convert outputs. The message
                // text is URL-encoded and carries the code followed by mHashKey, which places "OTP
                // is <code> HashKey" where onOTPReceived looks for it.
                jsonParam.append("{")
                        .append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("OTP"))
                        .append("," + MethodSingleton.getInstance().convert("Details") + ":[")
                        .append("{")
                        .append(MethodSingleton.getInstance().convert("imeiNo") + ":" + MethodSingleton.getInstance().convert(IMEINO))
                        .append("," + MethodSingleton.getInstance().convert("Mobile") + ":" + MethodSingleton.getInstance().convert(mMobileNumber1))
                        .append("," + MethodSingleton.getInstance().convert("DeviceIp".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(DeviceIp))
                        .append("," + MethodSingleton.getInstance().convert("PelmenoMessageText".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(URLEncoder.encode(" Thank You For Registering, Your OTP is " + String.valueOf(mOTP) + " " + mHashKey + " ,Valid till " + CurrentTime + " hrs " + nextDate + " ", "UTF-8")))
                        .append("," + MethodSingleton.getInstance().convert("AppType".toUpperCase()) + ":" + MethodSingleton.getInstance().convert("Android"))
                        .append("," + MethodSingleton.getInstance().convert("OTP".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(String.valueOf(mOTP)))
                        .append("}")
                        .append("]")
                        .append("}");

                // Parsing the built text into a JSONObject rejects a malformed body with an
                // exception before anything is written.
                JSONObject json = new JSONObject(String.valueOf(jsonParam));
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(json.toString());
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(con.getResponseCode()));
                Log.i("MSG", con.getResponseMessage());
                // HttpURLConnection.getInputStream throws for error status codes, which lands in
                // the catch with response 500.
                InputStream in = new BufferedInputStream(con.getInputStream());
                String data = MethodSingleton.getInstance().convertStreamToString(in);
                Log.i("ResponseData", data);
                JSONArray jArray = new JSONArray(data);
                JSONObject jObject = jArray.getJSONObject(0);
                // jObject is not examined further. Reaching this line is what counts as success.
                response = 200;
            } catch (Exception ex) {
                ex.printStackTrace();
                response = 500;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Both branches start the SMS listener, so a code can still be auto-filled after a
            // failed send. Only the failure branch restores the buttons at once; on success the
            // retriever's listener does so.
            if (response == 200) {

                materialProgressBar.setVisibility(View.GONE);
                startSMSListener();
                MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.otp_sent_successfully));
            } else {
                materialProgressBar.setVisibility(View.GONE);
                startSMSListener();
                visibleButtons();
                MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.resend_otp));
            }
        }
    }

    /**
     * Same request as SendOTPAsyncTask but started from the resend button. It shows no progress
     * bar in onPreExecute and closes its JDBC fields in finally.
     */
    private class ReSendOTPAsyncTask extends AsyncTask<String, String, Integer> {
        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        int response;
        String url;
        String TAG = ReSendOTPAsyncTask.class.getSimpleName();
        String result = null;
        String OtpUrlLink = null;
        int mOTP = 0;
        String IMEINO = null;
        String DeviceIp = MethodSingleton.getInstance().getDeviceIP(VerifyOtpActivity.this);
        boolean isImeiNoExits = false;
        String SmsLink = "http://203.0.113.10/smsapi/httpapi.jsp?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&from=SENDER&to=PelmenoSendToMobile&text=PelmenoMessageText&coding=0";
        String mMobileNumber1, currentdate, ddmmyyformat, nextDate, CurrentTime;

        ReSendOTPAsyncTask(int mOTP, String mMobileNumber1) {
            this.mOTP = mOTP;
            this.mMobileNumber1 = mMobileNumber1;
            currentdate = MethodSingleton.getInstance().dateTime();
            ddmmyyformat = MethodSingleton.getInstance().dateTime(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(currentdate));
            Calendar c = Calendar.getInstance();
            c.add(Calendar.YEAR, 0);
            c.add(Calendar.MONTH, 0);
            c.add(Calendar.DATE, 1);
            Date today = c.getTime();
            nextDate = MethodSingleton.getInstance().dateTime(today);
            CurrentTime = MethodSingleton.getInstance().CurrentTime(today);
            // Cancels mCountDownTimer if one is set, before the resend is sent.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            try {
                IMEINO = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The body built here matches SendOTPAsyncTask's. result keeps the exception message, but
         * onPostExecute does not display it.
         */
        @Override
        protected Integer doInBackground(String... url) {
            HttpURLConnection con = null;
            try {
                URL website = new URL("http://" + ConstantString.OTP_SMS_API_HOST + "/api/values");
                con = (HttpURLConnection) website.openConnection();
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                con.setRequestProperty("Accept", "application/json");
                con.setDoOutput(true);
                con.setDoInput(true);
                StringBuilder jsonParam = new StringBuilder();
                MethodSingleton.getInstance().versionName(VerifyOtpActivity.this);
                MethodSingleton.getInstance().getDeviceName();

                jsonParam.append("{")
                        .append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("OTP"))
                        .append("," + MethodSingleton.getInstance().convert("Details") + ":[")
                        .append("{")
                        .append(MethodSingleton.getInstance().convert("imeiNo") + ":" + MethodSingleton.getInstance().convert(IMEINO))
                        .append("," + MethodSingleton.getInstance().convert("Mobile") + ":" + MethodSingleton.getInstance().convert(mMobileNumber1))
                        .append("," + MethodSingleton.getInstance().convert("DeviceIp".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(DeviceIp))
                        .append("," + MethodSingleton.getInstance().convert("PelmenoMessageText".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(URLEncoder.encode(" Thank You For Registering, Your OTP is " + String.valueOf(mOTP) + " " + mHashKey + " ,Valid till " + CurrentTime + " hrs " + nextDate + " ", "UTF-8")))
                        .append("," + MethodSingleton.getInstance().convert("AppType".toUpperCase()) + ":" + MethodSingleton.getInstance().convert("Android"))
                        .append("," + MethodSingleton.getInstance().convert("OTP".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(String.valueOf(mOTP)))
                        .append("}")
                        .append("]")
                        .append("}");
                JSONObject json = new JSONObject(String.valueOf(jsonParam));
                DataOutputStream os = new DataOutputStream(con.getOutputStream());
                os.writeBytes(json.toString());
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(con.getResponseCode()));
                Log.i("MSG", con.getResponseMessage());
                InputStream in = new BufferedInputStream(con.getInputStream());
                String data = MethodSingleton.getInstance().convertStreamToString(in);
                Log.i("ResponseData", data);
                JSONArray jArray = new JSONArray(data);
                JSONObject jObject = jArray.getJSONObject(0);
                response = 200;

            } catch (Exception ex) {
                ex.printStackTrace();
                result = ex.getMessage();
                response = 500;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // On success it shows the sent message, restarts SMS listening and restores the
            // buttons immediately.
            if (response == 200) {
                MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.otp_sent_successfully));
                startSMSListener();
                visibleButtons();
            } else {
                // Both failure branches show the same resend message whatever isImeiNoExits holds.
                progressBarOTP.setVisibility(View.GONE);
                visibleButtons();
                if (!isImeiNoExits) {
                    MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.resend_otp));
                } else {
                    MethodSingleton.getInstance().message(VerifyOtpActivity.this, getResources().getString(R.string.resend_otp));
                }
            }
        }

    }
}
