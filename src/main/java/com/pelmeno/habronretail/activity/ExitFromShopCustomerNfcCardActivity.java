/*
 * Records a customer leaving the shop by reading an NFC card. While the screen is resumed,
 * foreground dispatch sends each tapped tag back to this instance through onNewIntent, and
 * readFromNFC takes the first NDEF record's payload as the customer's mobile number. A non-empty
 * number starts GetDefaultMasterAsync, which posts a "GateExit" JSON request with the device IMEI
 * to the web service address stored in UserInfo and reads RESULT from the reply. On "SUCCESS" the
 * screen confirms the exit, plays a tone and then returns to waiting; otherwise it shows "Try
 * Again !".
 */
package com.pelmeno.habronretail.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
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
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExitFromShopCustomerNfcCardActivity extends AppCompatActivity {
    public static final String TAG = ExitFromShopCustomerNfcCardActivity.class.getSimpleName();
    ImageView imageViewTagLogo;
    /**
     * Tab index sent back to MenuActivity when the launching intent has no "viewTab" extra.
     */
    int ViewTab = 1;

    private TextView mTvMessage;
    private NfcAdapter mNfcAdapter;
    private TextView textViewSubtitle;

    UserInfo userInfo;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_customer_nfc_card);
        initNfc();
    }

    private void initNfc() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        mProgress = (ProgressBar) findViewById(R.id.progress);
        imageViewTagLogo = findViewById(R.id.imageViewTagLogo_Id);
        Glide.with(this).load(R.drawable.ic_find_nfc_card).into(imageViewTagLogo);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        textViewSubtitle = (TextView) findViewById(R.id.textViewSubtitle_Id);
        // Null on devices without NFC; onResume and onPause check for that before using it.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public void onBackPressed() {
        backCall();
    }

    public void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The caller's "viewTab" is passed on unchanged, so the menu reopens on the tab it came
        // from.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ExitFromShopCustomerNfcCardActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        IntentFilter tag = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);

        IntentFilter[] intentFiltersArray = {tech, tag, ndef};
        PendingIntent pendingIntent;

        // From API 31 a PendingIntent must state its mutability; it is mutable so the system can
        // fill in the tag extras. SINGLE_TOP makes each tag arrive in onNewIntent of this running
        // instance instead of starting a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        }
        // Foreground dispatch is only on while the activity is resumed and is switched off again
        // in onPause, as the NFC API requires.
        if (mNfcAdapter != null)
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null)
            mNfcAdapter.disableForegroundDispatch(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Tag _tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        Log.d(TAG, "onNewIntent: " + intent.getAction());
        if (_tag != null) {
            // Ndef.get returns null for a tag that is not NDEF-formatted; readFromNFC ignores a
            // null.
            Ndef ndef = Ndef.get(_tag);
            onNfcDetected(ndef);
        }
    }

    public void onNfcDetected(Ndef ndef) {
        mProgress.setVisibility(View.VISIBLE);
        readFromNFC(ndef);
    }

    private void readFromNFC(Ndef ndef) {

        if (ndef != null) {
            try {
                ndef.connect();
                NdefRecord mimeRecord = NdefRecord.createMime("text/plain", "".getBytes(Charset.forName("US-ASCII")));

                NdefMessage ndefMessage = ndef.getNdefMessage();

                // Only the first record's payload is used, decoded with the platform default
                // charset. A tag without a message counts as an empty payload.
                String message = ndefMessage == null ? "" : new String(ndefMessage.getRecords()[0].getPayload());
                Log.d(TAG, "readFromNFC: " + message + "=" + ndef.getMaxSize());
                mTvMessage.setText(message);
                mProgress.setVisibility(View.GONE);
                // Closed here on success; the finally block also closes it when connect or the
                // read throws.
                ndef.close();
                // An empty payload, including a tag with no NDEF message, shows empty text and
                // sends no request.
                if (!TextUtils.isEmpty(message)) {
                    new GetDefaultMasterAsync(message).execute();
                }
            } catch (IOException | FormatException e) {
                e.printStackTrace();
                mProgress.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(ExitFromShopCustomerNfcCardActivity.this, "Try Again !");
            } finally {
                try {
                    ndef.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Rejoins lines with "\n" after each one, the last included, so "a\nb" comes back as "a\nb\n".
     * The stream is closed in finally, and an IOException part way through returns what was read
     * so far.
     */
    public String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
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
        return sb.toString();
    }

    // Quotes and escapes a value for use in the JSON request body
    private String convert(String str) {
        // String.valueOf turns null into the text "null", so a missing value is sent as the JSON
        // string "null", not as JSON null.
        return JSONObject.quote(String.valueOf(str));
    }

    public class GetDefaultMasterAsync extends AsyncTask<Void, Void, String> {
        String mCustomerMobileNo = null;
        /**
         * RESULT field of the reply; stays null when any step of the request fails, and
         * onPostExecute treats that as failure.
         */
        String mResult = null;
        String mTAGTOSHOW = null;

        public GetDefaultMasterAsync(String message) {
            super();
            mCustomerMobileNo = message;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(final Void... arg0) {
            HttpURLConnection conn = null;
            try {
                // The base address is read from the UserInfo table on each request, and
                // "/api/values" is appended to it directly.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                // 1. create HttpURLConnection
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // Builds {"DoWhat":"GateExit","Details":{...}} as text, with the UserInfo.IMEI
                // constant as the key for the stored IMEI; parsing it into a JSONObject checks
                // that it is well-formed before sending.
                StringBuilder json = new StringBuilder();
                json.append("{");
                json.append(convert("DoWhat") + ":" + convert("GateExit") + "");
                json.append("," + convert("Details") + ":{");
                json.append(convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)) + "");
                json.append("," + convert("CustomerMobileNumber") + ":" + convert(mCustomerMobileNo) + "");
                json.append("}");
                json.append("}");

                JSONObject jsonObject = new JSONObject(String.valueOf(json));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());

                // DataOutputStream.writeBytes keeps only the low byte of each char, so non-ASCII
                // characters are removed first: a value "Zoë" is sent as "Zo".
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));

                os.flush();

                os.close();

                // getResponseCode sends the request and waits for the status, which is only
                // logged; for an error status getInputStream throws, and mResult stays null.
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));

                Log.i("MSG", conn.getResponseMessage());

                BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());

                String strRes = convertStreamToString(bufferedInputStream);

                // The contents of strRes would be the return response from the URL
                JSONArray jArray = new JSONArray(strRes.replaceAll("[^\\p{ASCII}]", ""));

                // The reply must be a JSON array; only the "RESULT" string of its first object is
                // kept.
                mResult = jArray.getJSONObject(0).getString("RESULT");



            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Returned even after an exception, so the outcome is decided by mResult in
            // onPostExecute.
            return "Success";
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            if (result.equals("Success")) {
                // Exact, case-sensitive match; a null or any other value shows "Try Again !".
                if ("SUCCESS".equals(mResult)) {
                    mTvMessage.setText(" Successfully Exit ");
                    mTvMessage.setTextColor(getResources().getColor(R.color.colorLightGreen));
                    textViewSubtitle.setText("Visit Again!");
                    Glide.with(ExitFromShopCustomerNfcCardActivity.this).load(R.drawable.ic_find_done_nfc_card).into(imageViewTagLogo);

                    // A Handler made with no argument uses the calling thread's looper, here the
                    // main thread, since onPostExecute runs there; the tone plays after 1 second.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        public void run() {
                            MethodSingleton.getInstance().playSound(ExitFromShopCustomerNfcCardActivity.this, ConstantString.ADD_TONE);
                        }
                    }, 1000 /*millis*/);

                    Handler h1 = new Handler();
                    // After 3 seconds the text, colour and image return to the waiting state, so
                    // the next card can be tapped without leaving the screen.
                    h1.postDelayed(new Runnable() {
                        public void run() {
                            mTvMessage.setText("Looking For Card...");
                            mTvMessage.setTextColor(getResources().getColor(R.color.colorBlack));
                            textViewSubtitle.setText("Tap the card to the back of your phone.");
                            Glide.with(ExitFromShopCustomerNfcCardActivity.this).load(R.drawable.ic_find_nfc_card).into(imageViewTagLogo);

                        }
                    }, 3000 /*millis*/);

                } else {
                    MethodSingleton.getInstance().message(ExitFromShopCustomerNfcCardActivity.this, "Try Again !");

                }
            }
        }
    }
}
