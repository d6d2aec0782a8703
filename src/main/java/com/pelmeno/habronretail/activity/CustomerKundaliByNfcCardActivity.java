/*
 * Loads one customer's purchase profile from a web service and shows it on a fullscreen screen.
 * onCreate sets up the window and calls initfun, which binds the views, reads the mobile number
 * from the intent and, only when the device reports connectivity, starts GetDefaultMasterAsync.
 * That task POSTs a JSON request to the address stored in the local UserInfo database. On a worker
 * thread it parses the JSON array reply into top-level models, each with optional cards and each
 * card with detail lines, all kept in the activity's shared lists. onPostExecute then fills the
 * text views from the first model and gives that model's cards to a RecyclerView adapter, or shows
 * a message and closes the screen when the array is empty.
 */
package com.pelmeno.habronretail.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CustomerKundaliByNfcCardAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CustomerKundaliByNfcModel;
import com.pelmeno.habronretail.db.models.CustomerKundaliCardDetailsModelByNfc;
import com.pelmeno.habronretail.db.models.CustomerKundaliCardModelByNfc;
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

public class CustomerKundaliByNfcCardActivity extends AppCompatActivity {

    /**
     * Backed by the shared SQLite database; doInBackground reads the service base address and the
     * IMEI field from it, so initfun must set it before any task starts.
     */
    UserInfo userInfo;
    /**
     * Filled by doInBackground on the worker thread and read by onPostExecute on the UI thread; it
     * may hold several records, but only element 0 is ever displayed.
     */
    List<CustomerKundaliByNfcModel> mCustomerKundaliByNfcModels;
    /**
     * After onPostExecute this refers to the very list object stored inside the first model and
     * passed to the adapter, so clearing it also empties that model's cards.
     */
    List<CustomerKundaliCardModelByNfc> mCustomerKundaliCardModelByNfcs;
    TextView textViewNoOfVisits;
    TextView textViewCustomerName;
    TextView textViewCustomerMobileNo;
    TextView textViewCustomerPocketSize;
    TextView textViewCustomerTotalBuy;
    TextView textViewCustomerClientSince;
    TextView textViewCustomerFrequency;
    TextView textViewCustomerLastVisitOn;
    TextView textViewCustomerMaxBuy;
    TextView textViewCustomerMinBuy;
    RecyclerView recyclerViewCards;
    CustomerKundaliByNfcCardAdapter customerKundaliByNfcCardAdapter;
    /**
     * Null when the intent carries no "CustomerMobileNo" extra; initfun then substitutes a fixed
     * number.
     */
    String mCustomerMobileNo;
    SwitchCompat switchCompatCheckConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_customer_kundali_by_nfc_card);
        initfun();
    }

    /**
     * Must run after setContentView, because every findViewById here depends on the inflated
     * layout.
     */
    private void initfun() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        textViewNoOfVisits = findViewById(R.id.textViewNoOfVisits_Id);
        textViewCustomerName = findViewById(R.id.textViewCustomerName_Id);
        textViewCustomerMobileNo = findViewById(R.id.textViewCustomerMobileNo_Id);
        textViewCustomerPocketSize = findViewById(R.id.textViewCustomerPocketSize_Id);
        textViewCustomerTotalBuy = findViewById(R.id.textViewCustomerTotalBuy_Id);
        textViewCustomerClientSince = findViewById(R.id.textViewCustomerClientSince_Id);
        textViewCustomerFrequency = findViewById(R.id.textViewCustomerFrequency_Id);
        textViewCustomerLastVisitOn = findViewById(R.id.textViewCustomerLastVisitOn_Id);
        textViewCustomerMaxBuy = findViewById(R.id.textViewCustomerMaxBuy_Id);
        textViewCustomerMinBuy = findViewById(R.id.textViewCustomerMinBuy_Id);

        recyclerViewCards = findViewById(R.id.recyclerViewCards_Id);
        // Vertical list that does not reverse order; setHasFixedSize tells the RecyclerView that
        // adapter changes do not alter its own size.
        recyclerViewCards.setNestedScrollingEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerViewCards.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCards.setHasFixedSize(true);
        recyclerViewCards.setLayoutManager(layoutManager);

        // Both lists exist before the task starts, so the task constructor's null checks only
        // matter if it is created earlier.
        mCustomerKundaliByNfcModels = new ArrayList<>();
        mCustomerKundaliCardModelByNfcs = new ArrayList<>();

        if (getIntent() != null) {
            // getStringExtra returns null when the key is absent, which leads to the fallback
            // branch below.
            mCustomerMobileNo = getIntent().getStringExtra("CustomerMobileNo");
        }

        // When offline, no request is made and the views keep whatever the layout defines.
        if (MethodSingleton.getInstance().getConnectivityStatus(CustomerKundaliByNfcCardActivity.this) == true) {
            if (mCustomerMobileNo != null) {
                new GetDefaultMasterAsync(mCustomerMobileNo).execute();
            } else
                new GetDefaultMasterAsync("5550100123").execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Returns the literal "Success" or "Error" to onPostExecute; parsed data travels through the
     * outer activity's lists, not through the result.
     */
    public class GetDefaultMasterAsync extends AsyncTask<Void, Void, String> {
        /**
         * Shadows the activity field of the same name, so the background code always uses the
         * number passed to the constructor.
         */
        String mCustomerMobileNo = null;
        /**
         * Runs on the calling (UI) thread before any background work, so a new run starts from
         * empty lists instead of appending to the previous results.
         */
        public GetDefaultMasterAsync(String customerMobileNo) {
            mCustomerMobileNo = customerMobileNo;
            if(mCustomerKundaliByNfcModels!=null){
                mCustomerKundaliByNfcModels.clear();
            }
            if(mCustomerKundaliCardModelByNfcs!=null){
                mCustomerKundaliCardModelByNfcs.clear();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            String result = null;
            HttpURLConnection conn = null;
            try {
                // If the stored address is null, concatenation yields "null/api/values", which has
                // no protocol; the URL constructor throws and the task returns "Error".
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT)+"/api/values");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type",
                        "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                // Enables both writing a request body and reading the response on the same
                // connection.
                conn.setDoOutput(true);
                conn.setDoInput(true);

                // Request body is assembled by hand, then parsed once to validate it
                StringBuilder builder = new StringBuilder();
                builder.append("{");
                // convert adds quotes but escapes nothing, so a value holding a quote or backslash
                // makes the text invalid and the JSONObject constructor below throws, ending in
                // "Error".
                String MainJson = convert("DoWhat") + ":" + convert("CustomerKundali");
                builder.append(MainJson);
                builder.append("," + convert("Details") + ":{");
                // Builds an object of the form {"<key named by UserInfo.IMEI>":"<stored
                // value>","CustomerMobileNumber":"<number>"}; a null stored value becomes the
                // quoted text "null".
                String DetailsJson = convert(UserInfo.IMEI) + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)) + "," + convert("CustomerMobileNumber") + ":" + convert(mCustomerMobileNo);
                builder.append(DetailsJson);
                builder.append("}");
                builder.append("}");
                String MobileNumberJson = String.valueOf(builder);
                JSONObject jsonParam = new JSONObject(MobileNumberJson);
                Log.i("JSON", jsonParam.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, so non-ASCII characters are
                // removed first; for example "José" is sent as "Jos".
                os.writeBytes(jsonParam.toString().replaceAll("[^\\p{ASCII}]",""));
                os.flush();
                os.close();
                // Asking for the response code sends the request and waits for the status line
                // before the body is read.
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG", conn.getResponseMessage());

                // For an error status, HttpURLConnection throws here, and the catch below returns
                // "Error".
                BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
                // The reply must be a JSON array; a top-level object makes the JSONArray
                // constructor throw and the task returns "Error".
                result = convertStreamToString(bis);
                JSONArray jsonArray = new JSONArray(result.replaceAll("[^\\p{ASCII}]",""));

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CustomerKundaliByNfcModel customerKundaliByNfcModel = new CustomerKundaliByNfcModel();
                    // isNull is true for both a JSON null and a missing key, and String.valueOf on
                    // a null reference gives the four-character text "null", so either case is
                    // stored and later shown as "null". The toUpperCase calls return the keys
                    // unchanged.
                    customerKundaliByNfcModel.setRECENT_VISIT_ON(String.valueOf(!jsonObject.isNull("RECENT_VISIT_ON".toUpperCase()) ? jsonObject.getString("RECENT_VISIT_ON".toUpperCase()) : null));
                    customerKundaliByNfcModel.setTOTAL_BUY(String.valueOf(!jsonObject.isNull("TOTAL_BUY".toUpperCase()) ? jsonObject.getString("TOTAL_BUY".toUpperCase()) : null));
                    customerKundaliByNfcModel.setPOCKETSIZE(String.valueOf(!jsonObject.isNull("POCKETSIZE".toUpperCase()) ? jsonObject.getString("POCKETSIZE".toUpperCase()) : null));
                    customerKundaliByNfcModel.setMAX_BUY(String.valueOf(!jsonObject.isNull("MAX_BUY".toUpperCase()) ? jsonObject.getString("MAX_BUY".toUpperCase()) : null));
                    customerKundaliByNfcModel.setMOBILE(String.valueOf(!jsonObject.isNull("MOBILE".toUpperCase()) ? jsonObject.getString("MOBILE".toUpperCase()) : null));
                    customerKundaliByNfcModel.setMIN_BUY(String.valueOf(!jsonObject.isNull("MIN_BUY".toUpperCase()) ? jsonObject.getString("MIN_BUY".toUpperCase()) : null));
                    customerKundaliByNfcModel.setNOOFVISITS(String.valueOf(!jsonObject.isNull("NOOFVISITS".toUpperCase()) ? jsonObject.getString("NOOFVISITS".toUpperCase()) : null));
                    customerKundaliByNfcModel.setCLIENT_SINCE(String.valueOf(!jsonObject.isNull("CLIENT_SINCE".toUpperCase()) ? jsonObject.getString("CLIENT_SINCE".toUpperCase()) : null));
                    customerKundaliByNfcModel.setFREQUENCY(String.valueOf(!jsonObject.isNull("FREQUENCY".toUpperCase()) ? jsonObject.getString("FREQUENCY".toUpperCase()) : null));
                    customerKundaliByNfcModel.setCUSTOMERNAME(String.valueOf(!jsonObject.isNull("CUSTOMERNAME".toUpperCase()) ? jsonObject.getString("CUSTOMERNAME".toUpperCase()) : null));
                    String JSONCards = "CARDS";
                    // CARDS is optional; when it is absent the model's card list is never set
                    // here, and onPostExecute checks for that before building the adapter.
                    if (jsonObject.has(JSONCards)) {
                        JSONArray jsonArrayCard = jsonObject.getJSONArray(JSONCards);
                        List<CustomerKundaliCardModelByNfc> customerKundaliCardModelByNfcs = new ArrayList<>();
                        for (int j = 0; j < jsonArrayCard.length(); j++) {
                            JSONObject jsonObjectcard = jsonArrayCard.getJSONObject(j);
                            CustomerKundaliCardModelByNfc customerKundaliCardModelByNfc = new CustomerKundaliCardModelByNfc();
                            // Card fields follow the same rule as the customer fields: a missing
                            // or null key is stored as the text "null".
                            customerKundaliCardModelByNfc.setDATE(String.valueOf(!jsonObjectcard.isNull("DATE".toUpperCase()) ? jsonObjectcard.getString("DATE".toUpperCase()) : null));
                            customerKundaliCardModelByNfc.setAGE(String.valueOf(!jsonObjectcard.isNull("AGE".toUpperCase()) ? jsonObjectcard.getString("AGE".toUpperCase()) : null));
                            customerKundaliCardModelByNfc.setSLMN(String.valueOf(!jsonObjectcard.isNull("SLMN".toUpperCase()) ? jsonObjectcard.getString("SLMN".toUpperCase()) : null));
                            customerKundaliCardModelByNfc.setBILLAMOUNT(String.valueOf(!jsonObjectcard.isNull("BILLAMOUNT".toUpperCase()) ? jsonObjectcard.getString("BILLAMOUNT".toUpperCase()) : null));

                            String CardDetails = "DETAILS";
                            // DETAILS is required on every card. If it is missing, getJSONArray
                            // throws, the whole parse stops and the screen shows the error.
                            JSONArray jsonArrayCardDetails = jsonObjectcard.getJSONArray(CardDetails);
                            List<CustomerKundaliCardDetailsModelByNfc> customerKundaliCardDetailsModelByNfcs = new ArrayList<>();
                            for (int k = 0; k < jsonArrayCardDetails.length(); k++) {
                                JSONObject jsonObjectcardDetails = jsonArrayCardDetails.getJSONObject(k);
                                CustomerKundaliCardDetailsModelByNfc customerKundaliCardDetailsModelByNfc = new CustomerKundaliCardDetailsModelByNfc();
                                // Each detail line is read with the same missing-or-null-to-"null"
                                // conversion; nothing is converted to a number, so quantities and
                                // rates stay text.
                                customerKundaliCardDetailsModelByNfc.setTRDT(String.valueOf(!jsonObjectcardDetails.isNull("TRDT".toUpperCase()) ? jsonObjectcardDetails.getString("TRDT".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setQTY(String.valueOf(!jsonObjectcardDetails.isNull("QTY".toUpperCase()) ? jsonObjectcardDetails.getString("QTY".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setMRPRATE(String.valueOf(!jsonObjectcardDetails.isNull("MRPRATE".toUpperCase()) ? jsonObjectcardDetails.getString("MRPRATE".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setDISCOUNT(String.valueOf(!jsonObjectcardDetails.isNull("DISCOUNT".toUpperCase()) ? jsonObjectcardDetails.getString("DISCOUNT".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setDPER(String.valueOf(!jsonObjectcardDetails.isNull("DPER".toUpperCase()) ? jsonObjectcardDetails.getString("DPER".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setLVISITS(String.valueOf(!jsonObjectcardDetails.isNull("LVISITS".toUpperCase()) ? jsonObjectcardDetails.getString("LVISITS".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setSLMNNAME(String.valueOf(!jsonObjectcardDetails.isNull("SLMNNAME".toUpperCase()) ? jsonObjectcardDetails.getString("SLMNNAME".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setITEMNAME(String.valueOf(!jsonObjectcardDetails.isNull("ITEMNAME".toUpperCase()) ? jsonObjectcardDetails.getString("ITEMNAME".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setBRANDNAME(String.valueOf(!jsonObjectcardDetails.isNull("BRANDNAME".toUpperCase()) ? jsonObjectcardDetails.getString("BRANDNAME".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfc.setNETRATE(String.valueOf(!jsonObjectcardDetails.isNull("NETRATE".toUpperCase()) ? jsonObjectcardDetails.getString("NETRATE".toUpperCase()) : null));
                                customerKundaliCardDetailsModelByNfcs.add(customerKundaliCardDetailsModelByNfc);
                            }

                            // The finished detail list is attached only after its loop completes,
                            // so every card carries all of its lines.
                            customerKundaliCardModelByNfc.setCustomerKundaliCardDetailsModelByNfcList(customerKundaliCardDetailsModelByNfcs);
                            customerKundaliCardModelByNfcs.add(customerKundaliCardModelByNfc);
                        }
                        customerKundaliByNfcModel.setCustomerKundaliCardModelByNfcs(customerKundaliCardModelByNfcs);
                    }
                    // Every top-level object is kept even though the screen uses only the first.
                    mCustomerKundaliByNfcModels.add(customerKundaliByNfcModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                // Runs on both the success path and after the "Error" return, so the connection is
                // always released once it has been opened.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // An empty list here stands for a number the server does not know.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // result is never null, because doInBackground only returns one of two literals.
            if (result.equals("Success")) {

                if (mCustomerKundaliByNfcModels.size() > 0) {
                    textViewNoOfVisits.setText(mCustomerKundaliByNfcModels.get(0).getNOOFVISITS());
                    textViewCustomerName.setText(mCustomerKundaliByNfcModels.get(0).getCUSTOMERNAME());
                    textViewCustomerMobileNo.setText(mCustomerKundaliByNfcModels.get(0).getMOBILE());
                    textViewCustomerPocketSize.setText(mCustomerKundaliByNfcModels.get(0).getPOCKETSIZE());
                    textViewCustomerTotalBuy.setText(mCustomerKundaliByNfcModels.get(0).getTOTAL_BUY());
                    textViewCustomerClientSince.setText(mCustomerKundaliByNfcModels.get(0).getCLIENT_SINCE());
                    textViewCustomerFrequency.setText(mCustomerKundaliByNfcModels.get(0).getFREQUENCY());
                    textViewCustomerLastVisitOn.setText(mCustomerKundaliByNfcModels.get(0).getRECENT_VISIT_ON());
                    textViewCustomerMaxBuy.setText(mCustomerKundaliByNfcModels.get(0).getMAX_BUY());
                    textViewCustomerMinBuy.setText(mCustomerKundaliByNfcModels.get(0).getMIN_BUY());
                    // Null when the first record had no CARDS key; the summary is still shown, but
                    // no adapter is set.
                    if(mCustomerKundaliByNfcModels.get(0).getCustomerKundaliCardModelByNfcs()!=null){
                        mCustomerKundaliCardModelByNfcs = mCustomerKundaliByNfcModels.get(0).getCustomerKundaliCardModelByNfcs();
                        if(mCustomerKundaliCardModelByNfcs.size()>=0){
                            // A new adapter is created for every successful load, replacing the
                            // previous one.
                            CustomerKundaliByNfcCardAdapter adapter = new CustomerKundaliByNfcCardAdapter(CustomerKundaliByNfcCardActivity.this,mCustomerKundaliCardModelByNfcs);
                            recyclerViewCards.setAdapter(adapter);
                        }
                    }
                } else {
                    // An empty array counts as success with no data; the message is shown and
                    // onBackPressed finishes the activity through the default back handling.
                    MethodSingleton.getInstance().message(CustomerKundaliByNfcCardActivity.this, "New Customer");
                    onBackPressed();
                }
            } else {
                // Covers every case where doInBackground returned "Error"; the screen stays open
                // with the layout's defaults.
                MethodSingleton.getInstance().message(CustomerKundaliByNfcCardActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }

        }
    }

    /**
     * Reads the stream with the platform default charset and adds '\n' after every line, including
     * the last; for example "[1]\r\n" comes back as "[1]\n". An IOException in the middle returns
     * what was read so far. The stream is closed in every case.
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

    /**
     * Wraps the text in double quotes without escaping it; convert(null) gives the quoted text
     * "null".
     */
    private String convert(String s) {
        return "\"" + s + "\"";
    }
}
