/*
 * Shows a customer order report list that is fetched from a remote API and drawn with colors
 * stored in shared preferences. onCreate calls init, which sets up the toolbar, the recycler view
 * and a network switch, applies the stored colors on Lollipop and later, and starts
 * GetCustomerOrderListAsync when the device is online. The task posts the device IMEI, read from
 * the local user info table, and parses the JSON array reply into models on a background thread.
 * Back on the main thread it either binds those models through a new adapter or shows an error
 * message. Both the toolbar up arrow and the back key go through callBack, which restarts
 * CustomerOrderActivity in a fresh task.
 */
package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CustomerOrderReportAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CustomerOrderReportModel;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerOrderReportActivity extends AppCompatActivity {
    /**
     * Fallback tab index that callBack forwards when the launching intent carries no viewTab
     * extra.
     */
    int ViewTab=1;
    public ProgressBar progressBarRefreshData;
    RecyclerView recyclerViewCustomerOrderReportList;
    SwitchCompat switchCompatCheckConnection;
    AlertDialogProgress alertDialogProgress;
    CustomerOrderReportAdapter customerOrderReportAdapter;
    /**
     * Created empty in init before the task starts, filled by doInBackground, and handed to the
     * adapter only in onPostExecute.
     */
    List<CustomerOrderReportModel> customerOrderReportModels;
    UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_report);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
    }
    private void init(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up-arrow listener is attached only when an action bar exists, so callBack is reached
        // here only in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }
        // Must exist before the task runs, because doInBackground reads the IMEI through it.
        userInfo=new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        progressBarRefreshData=findViewById(R.id.progressBarRefreshData_Id);
        switchCompatCheckConnection=findViewById(R.id.switchCompatCheckConnection_Id);
        alertDialogProgress=new AlertDialogProgress();
        customerOrderReportModels=new ArrayList<>();
        recyclerViewCustomerOrderReportList=findViewById(R.id.recyclerViewCustomerOrderReportList_Id);
        recyclerViewCustomerOrderReportList.setNestedScrollingEnabled(false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerViewCustomerOrderReportList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustomerOrderReportList.setHasFixedSize(true);
        recyclerViewCustomerOrderReportList.setLayoutManager(layoutManager);

        // Each toggle passes the new checked state, together with the switch itself, to
        // MethodSingleton.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(CustomerOrderReportActivity.this,switchCompatCheckConnection,isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(CustomerOrderReportActivity.this,switchCompatCheckConnection);
        // setStatusBarColor and setNavigationBarColor exist only from API 21. Color.parseColor
        // throws IllegalArgumentException on a stored string it cannot parse, and that would abort
        // init.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("STATUSBAR","#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("TOOLBAR","#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("TOOLBAR","#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("ICONCOLOR","#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("TITLETEXTCOLOR","#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("TITLETEXTCOLOR","#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("TOOLBAR","#d83bff")), PorterDuff.Mode.MULTIPLY);
            final Drawable overflowIcon = toolbar.getOverflowIcon();
            if(overflowIcon != null) {
                // Wrapping and mutating lets the tint change this toolbar's overflow icon without
                // altering other users of the same shared drawable.
                Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("ICONCOLOR","#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }
            // The first row matches the unchecked state through the negated attribute, and the
            // second matches checked. Colors in the arrays below pair with these rows by index.
            int[][] states = new int[][] {
                    new int[]{ -android.R.attr.state_checked},
                    new int[]{ android.R.attr.state_checked},
            };
            // The key is upper-cased before lookup, so the preference is read under
            // SWITCHCOMPATTHUMBCOLOR. Both entries read the same key, so both states get one
            // color.
            int[] thumbColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(CustomerOrderReportActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }


        // Offline, only a message is shown, no task runs and the list keeps no adapter.
        if (MethodSingleton.getInstance().getConnectivityStatus(CustomerOrderReportActivity.this)) {
            GetCustomerOrderListAsync getCustomerOrderListAsync=new GetCustomerOrderListAsync();
            getCustomerOrderListAsync.execute();
        } else {
            MethodSingleton.getInstance().message(CustomerOrderReportActivity.this, getResources().getString(R.string.error_internet_message));
        }
    }
    /**
     * Reports its outcome as the literal "Success" or "Error", and onPostExecute branches on that
     * string.
     */
    public class GetCustomerOrderListAsync extends AsyncTask<Void, Void, String>{
        GetCustomerOrderListAsync() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request starts, and dismissed in both branches
            // of onPostExecute.
            alertDialogProgress.showDialog(CustomerOrderReportActivity.this, getString(R.string.progress_dialog_message_please_wait),"Getting List",false);
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection httpURLConnection=null;
            BufferedInputStream is=null;
            try {
                URL url = new URL( "http://" + ConstantString.CUSTOMER_ORDER_API_HOST + "/api/CustomerOrders");
                Log.i("JSON url",url.toString());
                httpURLConnection=(HttpURLConnection)url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpURLConnection.setRequestProperty("Accept", "application/json");
                // setDoOutput is required before getOutputStream can send the request body.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                // The body is assembled as text and then parsed into a JSONObject. If the text
                // from convert is not valid JSON, a JSONException reaches the catch and the task
                // returns "Error" before anything is sent.
                StringBuilder jso=new StringBuilder().append("{");
                jso.append(MethodSingleton.getInstance().convert("DoWhat")+":"+MethodSingleton.getInstance().convert("OrderReport"));
                jso.append( "," +MethodSingleton.getInstance().convert("ImeiNo")+":"+MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                jso.append("}");
                JSONObject jsonObj= new JSONObject(String.valueOf(jso));
                Log.i("JSON", jsonObj.toString());
                DataOutputStream os = new DataOutputStream(httpURLConnection.getOutputStream());
                os.writeBytes(jsonObj.toString());
                os.flush();
                os.close();
                // getResponseCode blocks until the reply arrives. For an error status,
                // getInputStream throws an IOException, which lands in the catch and returns
                // "Error".
                Log.i("STATUS", String.valueOf(httpURLConnection.getResponseCode()));
                Log.i("MSG" , httpURLConnection.getResponseMessage());
                is = new BufferedInputStream(httpURLConnection.getInputStream());
                String response=MethodSingleton.getInstance().convertStreamToString(is);
                // The reply must be a top-level JSON array; an object or an empty body throws
                // here.
                JSONArray jsonArray=new JSONArray(response);
                // getString throws if a key is missing, and that fails the whole task. For
                // example, if the third element lacks City, two models have already been added to
                // the list when "Error" is returned.
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    CustomerOrderReportModel customerOrderReportModel=new CustomerOrderReportModel();
                    customerOrderReportModel.setSubName(jsonObject.getString("SubName"));
                    customerOrderReportModel.setCity(jsonObject.getString("City"));
                    customerOrderReportModel.setOrderId(jsonObject.getString("Order_ide"));
                    customerOrderReportModel.setLastOrderOn(jsonObject.getString("LastOrderOn"));
                    customerOrderReportModel.setAccd(jsonObject.getString("Accd"));
                    customerOrderReportModel.setSubAcc(jsonObject.getString("SubAcc"));
                    // The list is mutated off the main thread, while the recycler view has no
                    // adapter yet to read it.
                    customerOrderReportModels.add(customerOrderReportModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                // Runs on both the success and the error path, closing the stream before dropping
                // the connection.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // Reached only when the try block finishes without an exception.
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // s is never null, since doInBackground returns only one of two literals.
            if(s.equals("Success")){
                // A new adapter is built for each successful load around the shared model list.
                customerOrderReportAdapter=new CustomerOrderReportAdapter(CustomerOrderReportActivity.this,customerOrderReportModels);
                recyclerViewCustomerOrderReportList.setAdapter(customerOrderReportAdapter);
                alertDialogProgress.dismissDialog(CustomerOrderReportActivity.this);
            } else {
                alertDialogProgress.dismissDialog(CustomerOrderReportActivity.this);
                MethodSingleton.getInstance().message(CustomerOrderReportActivity.this, "Could not get list");
            }
        }
    }
    public void callBack(){
        Intent customerOrderActivity=new Intent(CustomerOrderReportActivity.this, CustomerOrderActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so CustomerOrderActivity
        // starts as its root.
        customerOrderActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Forwards the viewTab extra this activity received, or ViewTab, which is 1, when the
        // extra is absent.
        customerOrderActivity.putExtra("viewTab",getIntent().getIntExtra("viewTab",this.ViewTab));
        startActivity(customerOrderActivity);
        finish();
        // Runs after finish so the exit transition applies to this activity.
        MethodSingleton.getInstance().activityBackAnimation(CustomerOrderReportActivity.this);
    }
    @Override
    public void onBackPressed() {
        // callBack launches CustomerOrderActivity and finishes this activity before the default
        // back handling runs.
        callBack();
        super.onBackPressed();
    }
}
