/*
 * Lists customer orders for one date, fetched as JSON from a URL stored in the local user info
 * table, and starts a new order by letting the user pick a customer loaded over a direct SQL
 * Server connection. onCreate calls init, which wires the views, applies theme colours from shared
 * preferences and starts the first list load with no IMEI filter, using the date already written
 * into the date field. The radio buttons and the date picker each start a fresh
 * GetShowCustomerOrdersListAsync with the current Imeino field and the date text. That task clears
 * the shared customerOrdersListModels list in its constructor, fills it in the background and sets
 * a new adapter when rows come back. The add button runs LoadAmNameAsyncTask, which fills
 * accSubAccNameAndCodeModels and a list of display names and then calls displayImageDialog, whose
 * item click matches the chosen name back to that list to open CustomerOrderActivity.
 */
package com.pelmeno.habronretail.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.AccountAmNameListAdapter;
import com.pelmeno.habronretail.adapter.CustomerOrderListAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccSubAccNameAndCodeModel;
import com.pelmeno.habronretail.db.models.CustomerOrdersListModel;
import com.pelmeno.habronretail.db.models.Names;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.DoubleClickListener;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One onClick serves the radio buttons, the date field and the add button. The inner AsyncTasks
 * are non-static, so they read and write this activity's fields directly instead of receiving them
 * as arguments.
 */
public class CustomerOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Two-digit month text set inside onDateSet just before the date string is built from it.
     */
    private String months;
    String currentDate;
    /**
     * Null means all orders, and the request then carries a JSON null for ImeiNo. "My orders" sets
     * it to the IMEI read from UserInfo. The date picker reuses whatever value is current, so the
     * chosen filter survives a date change.
     */
    String Imeino = null;
    /**
     * Fallback passed back to MenuActivity as "viewTab" when the intent that opened this screen
     * has no such extra.
     */
    int ViewTab = 1;
    /**
     * mDay, mMonth and mYear hold the date last loaded into or picked from the date dialog; mMonth
     * is zero-based, as Calendar and DatePicker use it.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    UserInfo userInfo;
    EditText editTextFromDate;
    RadioButton radioButtonAllOrder, radioButtonMyOrder;
    List<String> typeList;
    ArrayAdapter<String> adapterTypeList;
    CustomerOrderListAdapter customerOrderListAdapter;
    RecyclerView recyclerViewOrderList;
    /**
     * Shared with the list adapter. Each GetShowCustomerOrdersListAsync constructor clears it on
     * the UI thread, doInBackground appends parsed rows, and onPostExecute hands it to the
     * adapter.
     */
    List<CustomerOrdersListModel> customerOrdersListModels;
    AlertDialogProgress alertDialogProgress;
    SwitchCompat switchCompatCheckConnection;
    FloatingActionButton floatingButtonAddOrder;
    ViewGroup viewGroup;
    /**
     * Filled by LoadAmNameAsyncTask and read by the customer dialog's item click to turn a chosen
     * SubName into its AmCode, SubCode and AmName.
     */
    List<AccSubAccNameAndCodeModel> accSubAccNameAndCodeModels;
    /**
     * Keyed by the "SubName=>AmName" display text with the trimmed Amcode as value. Rows whose
     * SubName is null all share the key "", so each later such row overwrites the one before.
     */
    HashMap<String, String> hashMapAmNameAmCode;
    /**
     * Shown while LoadAmNameAsyncTask runs and hidden again in its onPostExecute on both the
     * success and the error path.
     */
    public ProgressBar progressBarRefreshData;
    /**
     * Holds the customer picker dialog most recently built by displayImageDialog.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_list);
        // The light status bar flag makes the system draw dark status icons over the light colour
        // set further down.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Thread.setDefaultUncaughtExceptionHandler is process-wide, so this handler receives
        // uncaught exceptions from every thread of the app, not just from this screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        // init must run after setContentView, because every findViewById inside it needs the
        // inflated layout.
        init();

    }

    /**
     * Wires the views and listeners, creates the shared lists, starts the first order load and
     * then applies the theme colours. The colours are applied after the load is started, but the
     * load's results arrive later on the UI thread, so they do not depend on this order.
     */
    public void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back arrow and its click listener are installed only when setSupportActionBar
        // produced an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar arrow goes through callBack, the same way as the system back
                    // key, so both return to MenuActivity with the same flags.
                    callBack();
                }
            });
        }
        // Both the IMEI filter and the order service URL are read through this UserInfo. It must
        // exist before any GetShowCustomerOrdersListAsync runs, because that task reads
        // from it.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        floatingButtonAddOrder = (FloatingActionButton) findViewById(R.id.floatingButtonAddOrder_Id);
        floatingButtonAddOrder.setOnClickListener(this);
        progressBarRefreshData = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        radioButtonAllOrder = (RadioButton) findViewById(R.id.radioButtonAllOrder_Id);
        radioButtonMyOrder = (RadioButton) findViewById(R.id.radioButtonMyOrder_Id);
        radioButtonAllOrder.setOnClickListener(this);
        radioButtonMyOrder.setOnClickListener(this);
        accSubAccNameAndCodeModels = new ArrayList<>();
        hashMapAmNameAmCode = new HashMap<>();

        editTextFromDate = (EditText) findViewById(R.id.editTextFromDate_Id);
        editTextFromDate.setOnClickListener(this);
        // Seeds the date field, so the first request and an untouched date picker both work from
        // this text.
        currentDate = MethodSingleton.getInstance().date(MethodSingleton.getInstance().dateTime());
        editTextFromDate.setText(currentDate);

        recyclerViewOrderList = (RecyclerView) findViewById(R.id.recyclerViewOrderList_Id);
        // Nested scrolling is turned off, so the list does not hand its scroll gestures on to an
        // enclosing scrolling parent.
        recyclerViewOrderList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewOrderList.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that adapter changes never alter its own bounds, so it
        // skips a relayout on item updates.
        recyclerViewOrderList.setHasFixedSize(true);
        recyclerViewOrderList.setLayoutManager(layoutManager);
        customerOrdersListModels = new ArrayList<>();

        alertDialogProgress = new AlertDialogProgress();
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // The listener is attached before checkNetworkType runs, so if that call changes the
        // checked state, changeNetworkConnection is already wired to react.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(CustomerOrderListActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(CustomerOrderListActivity.this, switchCompatCheckConnection);
        // Starting with a null IMEI makes the first load show all orders.
        Imeino = null;
        (new GetShowCustomerOrdersListAsync(this, Imeino, editTextFromDate.getText().toString())).execute();
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so all theming sits
        // in this block, and older devices keep the layout's own colours.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Every colour comes from a SharedPreference key with a hex default. Color.parseColor
            // throws IllegalArgumentException if a stored value is not a colour string.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")),  android.graphics.PorterDuff.Mode.MULTIPLY);
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // mutate() gives this icon its own drawable state, so the tint does not spread to
                // other views sharing the same drawable.
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }
            // ColorStateList uses the first entry whose state set matches: a negative attribute
            // matches when checked is off, the plain one when it is on. Both colour arrays repeat
            // one preference value, so thumb and track keep the same colour in either state.
            final int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_checked }, // unchecked
                    new int[] {  android.R.attr.state_checked }  // checked
            };

// Creates a color array for each of the thumb states above
            final int[] thumbColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))

            };
// Creates a color array for each of the track states above
            final int[] trackColors = new int[] {
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            // The wrapped drawable takes the tint list, so the switch changes colour with its
            // checked state through the states array above.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()),
                    new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()),
                    new ColorStateList(states, trackColors));
        }


    }

    /**
     * Returns to MenuActivity and finishes this screen, forwarding the "viewTab" extra this screen
     * received, or ViewTab when none was sent.
     */
    public void callBack() {
        Intent toy = new Intent(CustomerOrderListActivity.this, MenuActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the whole task, so MenuActivity becomes its
        // root and back from the menu cannot return here.
        toy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        toy.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(toy);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(CustomerOrderListActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first and then callBack starts MenuActivity, so system
        // back and the toolbar arrow lead to the same screen.
        super.onBackPressed();
        callBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radioButtonAllOrder_Id:
                // Both radio buttons are set by hand on every click, so exactly one stays checked
                // whatever grouping the layout uses.
                radioButtonAllOrder.setChecked(true);
                radioButtonMyOrder.setChecked(false);
                // A null IMEI is written into the request as a JSON null, which asks for every
                // user's orders.
                Imeino = null;
                (new GetShowCustomerOrdersListAsync(this, Imeino, editTextFromDate.getText().toString())).execute();
                break;
            case R.id.radioButtonMyOrder_Id:
                radioButtonAllOrder.setChecked(false);
                radioButtonMyOrder.setChecked(true);
                try {
                    // If reading the IMEI throws DAOException, Imeino keeps its previous value
                    // (null if "all" was chosen last) and the load below still runs with it.
                    Imeino = userInfo.selectOneField(UserInfo.IMEI);
                } catch (DAOException e) {
                    e.printStackTrace();
                }
                (new GetShowCustomerOrdersListAsync(this, Imeino, editTextFromDate.getText().toString())).execute();
                break;
            case R.id.editTextFromDate_Id:
                // The date picker reloads the list itself once a date is chosen, so nothing more
                // is started here.
                datePicker(this, editTextFromDate);
                break;
            case R.id.floatingButtonAddOrder_Id:
                // Only the add button checks connectivity first; the list loads go straight to
                // their request and report failure through their own error message.
                if (MethodSingleton.getInstance().getConnectivityStatus(CustomerOrderListActivity.this)) {
                    // Posting to the main looper from a click already on the main thread only
                    // delays the task start until this click handling has returned.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            (new LoadAmNameAsyncTask(CustomerOrderListActivity.this, "where amcode= (Select top 1 dacobbis From Tkt)")).execute();
                        }
                    });
                } else {
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }
                break;
        }
    }

    /**
     * Builds a dialog around an AutoCompleteTextView whose suggestions are the "SubName=>AmName"
     * names. Choosing one opens CustomerOrderActivity for the matching row. LoadAmNameAsyncTask
     * passes the accSubAccNameAndCodeModels field itself as mAccSubAccNameAndCodeModels, so the
     * same index picks the same row from both.
     */
    public void displayImageDialog(final List<AccSubAccNameAndCodeModel> mAccSubAccNameAndCodeModels, List<String> amName, List<Names> names) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(CustomerOrderListActivity.this);
        builder.setTitle("Select Customer Name");
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_ledgeraccount_am_name_recycleview, viewGroup, false);
        builder.setView(view);
        final AutoCompleteTextView autoCompleteTextViewLedgerAccountAmName = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTextViewLedgerAccountAmNameDialog_Id);
        final EditText editTextLedgerAccountAmCode = (EditText) view.findViewById(R.id.editTextLedgerAccountAmCode_Id);
        final EditText editTextSearchBy = (EditText) view.findViewById(R.id.editTextSearchBy_Id);
        String[] acc = amName.toArray(new String[amName.size()]);
        AccountAmNameListAdapter adapter = new AccountAmNameListAdapter(CustomerOrderListActivity.this,
                R.layout.text_custom_layout2, R.id.item, names);
        autoCompleteTextViewLedgerAccountAmName.setAdapter(adapter);
        // A single click and a double click both select all the text, so typing after a click
        // replaces the previous choice instead of adding to it.
        autoCompleteTextViewLedgerAccountAmName.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick() {
                autoCompleteTextViewLedgerAccountAmName.selectAll();
            }

            @Override
            public void onSingleClick() {
                autoCompleteTextViewLedgerAccountAmName.selectAll();
            }
        });

        autoCompleteTextViewLedgerAccountAmName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Suggestions read "SubName=>AmName". For "Shop A=>Main", lastIndexOf("=>") is 6,
                // so substring(8) gives "Main". Because that is not empty, the SubName part is
                // used to find the account.
                if (!TextUtils.isEmpty(autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(autoCompleteTextViewLedgerAccountAmName.getText().toString().lastIndexOf("=>") + 2)))
                {
                    // Cuts at the first "=>": for "Shop A=>Main", indexOf gives 6 and substring(0,
                    // 6) gives "Shop A", which becomes the search text.
                    editTextSearchBy.setText(autoCompleteTextViewLedgerAccountAmName.getText().toString().substring(0, autoCompleteTextViewLedgerAccountAmName.getText().toString().indexOf("=>")));
                    String acc = editTextSearchBy.getText().toString();
                    // The name is compared with each trimmed SubName. The loop stops at the first
                    // match, so only one row with that SubName starts CustomerOrderActivity.
                    for (int i = 0; i < accSubAccNameAndCodeModels.size(); i++) {
                        // Rows with a null SubName are skipped, so they can never be matched from
                        // the dialog.
                        if (accSubAccNameAndCodeModels.get(i).getSubName() != null) {
                            if (acc.equals(accSubAccNameAndCodeModels.get(i).getSubName().trim())) {
                                String amCode = accSubAccNameAndCodeModels.get(i).getAmCode();
                                String subCode = accSubAccNameAndCodeModels.get(i).getSubCode();
                                Intent toy = new Intent(CustomerOrderListActivity.this, CustomerOrderActivity.class);
                                // The task is cleared again, so this list screen is gone once the
                                // order screen opens.
                                toy.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // AmName is read from the parameter list at the same index i,
                                // which is the same row as the field's when called from
                                // LoadAmNameAsyncTask.
                                toy.putExtra("AmName", mAccSubAccNameAndCodeModels.get(i).getAmName());
                                toy.putExtra("AmCode", amCode);
                                toy.putExtra("SubName", acc);
                                toy.putExtra("SubCode", subCode);
                                startActivity(toy);
                                MethodSingleton.getInstance().activityOpenAnimation(CustomerOrderListActivity.this);
                                LogUtils.logE("account subAccount=", amCode + "==" + subCode);
                                break;
                            }
                        }
                    }
                }
                else
                {
                    // A suggestion with an empty AmName part clears the search text and opens
                    // nothing.
                    editTextSearchBy.setText("");
                }
                // The keyboard is hidden after either branch, whether or not an order screen was
                // opened.
                MethodSingleton.getInstance().hideKeyboard(CustomerOrderListActivity.this);
            }
        });
        autoCompleteTextViewLedgerAccountAmName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the name text is blank, the code field is emptied too, so it never keeps a
                // code for a name that has been cleared.
                if (autoCompleteTextViewLedgerAccountAmName.getText().toString().trim().isEmpty()) {
                    editTextLedgerAccountAmCode.setText("");
                }
            }
        });
        // The dialog is kept in the alertDialog field as well as shown.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Posts a JSON request with DoWhat, ImeiNo and Trdt to the customer order URL, parses the
     * returned array into customerOrdersListModels and shows a progress dialog while it runs. The
     * result string is "Success" or "Error", and onPostExecute chooses between a new adapter and
     * an error message on that basis.
     */
    public class GetShowCustomerOrdersListAsync extends AsyncTask<Void, Void, String> {
        Activity mActivity;
        String mIMEINO = null;
        String mDate = null;

        /**
         * The shared list is cleared here, on the thread creating the task, before it runs. The
         * list on screen stays empty until onPostExecute notifies the adapter.
         */
        GetShowCustomerOrdersListAsync(Activity activity, String IMEINO, String Date) {
            mActivity = activity;
            mIMEINO = IMEINO;
            mDate = Date;
            if (customerOrdersListModels != null) {
                customerOrdersListModels.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog opens before background work starts, and onPostExecute dismisses
            // it only if it is still showing.
            alertDialogProgress.showDialog(CustomerOrderListActivity.this, getString(R.string.progress_dialog_message_please_wait), getResources().getString(R.string.dialog_calculating_stock_progress), false);
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection urlConnection = null;
            try {
                // The URL comes from the local UserInfo table. A DAOException or a malformed URL
                // falls into the catch below and ends as "Error".
                String urlString = userInfo.selectOneField(UserInfo.CUSTOMER_ORDER_URL);
                URL url = new URL(urlString);
                Log.i("JSON url", url.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                // The request body is built as text. With no IMEI it reads
                // {"DoWhat":"MainScreenByOrderDate","ImeiNo":null,"Trdt":"<date text>"}, where
                // convert adds the quotes around each key and value.
                StringBuilder jsonString = new StringBuilder();
                jsonString.append("{");
                jsonString.append(convert("DoWhat") + ":" + convert("MainScreenByOrderDate"));
                if (mIMEINO != null) {
                    jsonString.append("," + convert("ImeiNo") + ":" + convert(mIMEINO));
                } else {
                    // Concatenating a null reference appends the four letters null, which is the
                    // JSON null literal, not a quoted string.
                    jsonString.append("," + convert("ImeiNo") + ":" + null);
                }
                if (mDate != null) {
                    jsonString.append("," + convert("Trdt") + ":" + convert(mDate));
                } else {
                    jsonString.append("," + convert("Trdt") + ":" + null);
                }
                jsonString.append("}");
                // Parsing the hand-built text into a JSONObject checks that it is valid JSON;
                // malformed text throws JSONException and the task returns "Error".
                JSONObject jsonObject = new JSONObject(jsonString.toString());
                Log.i("JSON", jsonObject.toString());
                DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
                String jsonInputString = jsonObject.toString();
                // DataOutputStream.writeBytes keeps only the low byte of each char, so non-ASCII
                // characters are stripped first instead of being sent as truncated bytes.
                jsonInputString = jsonInputString.replaceAll("[^\\p{ASCII}]", "");
                outputStream.writeBytes(jsonInputString);
                outputStream.flush();
                outputStream.close();
                // HttpURLConnection.getInputStream throws IOException when the status is 400 or
                // higher, so an error response also ends in the catch and returns "Error".
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                String inputStreamData = convertStreamToString(in);
                // Non-ASCII characters are removed from the response as well, so accented letters
                // in names or addresses are dropped rather than shown.
                inputStreamData = inputStreamData.replaceAll("[^\\p{ASCII}]", "");
                // The response must be a JSON array at top level; an object or an empty body
                // throws and the task returns "Error".
                JSONArray jsonArray = new JSONArray(inputStreamData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CustomerOrdersListModel customerOrdersListModel = new CustomerOrdersListModel();
                    // Keys are looked up in upper case, so "Accd" reads "ACCD". A missing or null
                    // field passes a null String to String.valueOf, which stores the four-letter
                    // text "null". Address lines and TOTALORDERS keep null, which the list leaves
                    // out.
                    customerOrdersListModel.setAccd(String.valueOf(!jsonObject1.isNull("Accd".toUpperCase()) ? jsonObject1.getString("Accd".toUpperCase()) : null));
                    customerOrdersListModel.setSubacc(String.valueOf(!jsonObject1.isNull("Subacc".toUpperCase()) ? jsonObject1.getString("Subacc".toUpperCase()) : null));
                    customerOrdersListModel.setQty(String.valueOf(!jsonObject1.isNull("Qty".toUpperCase()) ? jsonObject1.getString("Qty".toUpperCase()) : null));
                    customerOrdersListModel.setNo_Of_Designs(String.valueOf(!jsonObject1.isNull("No_Of_Designs".toUpperCase()) ? jsonObject1.getString("No_Of_Designs".toUpperCase()) : null));
                    customerOrdersListModel.setLastOrder(String.valueOf(!jsonObject1.isNull("LastOrder".toUpperCase()) ? jsonObject1.getString("LastOrder".toUpperCase()) : null));
                    customerOrdersListModel.setSubName(String.valueOf(!jsonObject1.isNull("SubName".toUpperCase()) ? jsonObject1.getString("SubName".toUpperCase()) : null));
                    customerOrdersListModel.setAdd1(!jsonObject1.isNull("Add1".toUpperCase()) ? jsonObject1.getString("Add1".toUpperCase()) : null);
                    customerOrdersListModel.setAdd2(!jsonObject1.isNull("Add2".toUpperCase()) ? jsonObject1.getString("Add2".toUpperCase()) : null);
                    customerOrdersListModel.setAdd3(!jsonObject1.isNull("Add3".toUpperCase()) ? jsonObject1.getString("Add3".toUpperCase()) : null);
                    customerOrdersListModel.setCity(String.valueOf(!jsonObject1.isNull("City".toUpperCase()) ? jsonObject1.getString("City".toUpperCase()) : null));
                    customerOrdersListModel.setState(String.valueOf(!jsonObject1.isNull("State".toUpperCase()) ? jsonObject1.getString("State".toUpperCase()) : null));
                    customerOrdersListModel.setMobileNo(String.valueOf(!jsonObject1.isNull("MobileNo".toUpperCase()) ? jsonObject1.getString("MobileNo".toUpperCase()) : null));
                    customerOrdersListModel.setTOTALORDERS(!jsonObject1.isNull("TOTALORDERS".toUpperCase()) ? jsonObject1.getString("TOTALORDERS".toUpperCase()) : null);
                    customerOrdersListModels.add(customerOrdersListModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                // Disconnecting in finally releases the connection on both the success and the
                // error return.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            // "Success" is returned only when the request and parsing completed. After a failure,
            // any rows parsed before it still stay in the list.
            return "Success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (alertDialogProgress.isShowing()) {
                alertDialogProgress.dismissDialog(getApplicationContext());
            }
            // The existing adapter is notified before anything else, so an empty or failed result
            // still redraws the list, now cleared or partly filled, even though no new adapter is
            // set.
            if (customerOrderListAdapter != null) {
                customerOrderListAdapter.notifyDataSetChanged();
            }
            if (result.equals("Success")) {
                // A new adapter is built only when rows arrived, so an empty successful result
                // keeps the old adapter over the now-empty list.
                if (customerOrdersListModels.size() > 0) {
                    customerOrderListAdapter = new CustomerOrderListAdapter(CustomerOrderListActivity.this, customerOrdersListModels);
                    recyclerViewOrderList.setAdapter(customerOrderListAdapter);
                }
            } else {
                // On "Error" only a message is shown, and the old adapter keeps showing whatever
                // rows were parsed before the failure.
                MethodSingleton.getInstance().message(CustomerOrderListActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }
        }
    }

    /**
     * Shows a date picker, writes the chosen date as d-MM-yyyy and reloads the order list.
     */
    public void datePicker(Context context, final EditText editTextDate) {
        Calendar c = Calendar.getInstance();
        // An empty field leaves the picker on the current date; otherwise the field text is parsed
        // by MethodSingleton.dateFormat, which must return a Date for Calendar.setTime.
        if (!editTextDate.getText().toString().trim().isEmpty()) {
            c.setTime(MethodSingleton.getInstance().dateFormat(editTextDate.getText().toString().trim()));
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on mYear, mMonth and mDay; the month is zero-based, so the month shown
        // is one later than mMonth.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Turns the zero-based month into two-digit text: monthOfYear 2 becomes
                        // "03". The day is appended without padding, so the fifth day is written
                        // as "5".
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
                        // The text is written and the list reloaded only while the picker's view
                        // is still shown.
                        if (view.isShown()) {
                            StringBuilder sb = new StringBuilder()
                                    .append(mDay).append("-")
                                    .append(months).append("-").append(mYear);
                            editTextDate.setText(sb);
                            // The current Imeino is passed on, so "all" or "my orders" carries
                            // over to the newly chosen date.
                            String IMEINO = Imeino;
                            String Date = editTextDate.getText().toString();
                            (new GetShowCustomerOrdersListAsync(CustomerOrderListActivity.this, IMEINO, Date)).execute();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Reads the stream line by line and adds "\n" after each line, so the text always ends with a
     * newline, which JSON parsing ignores. An IOException in the middle returns the part read so
     * far, and the stream is closed in finally either way.
     */
    public String convertStreamToString(InputStream is) {
        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android.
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
     * Wraps the text in double quotes to form a JSON string: DoWhat becomes "DoWhat". No
     * characters inside are escaped.
     */
    private String convert(String data) {
        return "\"" + data + "\"";
    }

    /**
     * Opens a SQL Server connection through ConnectionClass, runs the customer query built from
     * the where condition, and fills the shared account list, a parallel list of display names and
     * hashMapAmNameAmCode. On success with at least one row, it opens the customer picker.
     */
    private class LoadAmNameAsyncTask extends AsyncTask<String, String, String> {
        String TAG = LoadAmNameAsyncTask.class.getSimpleName();
        String result = null;
        String mWhereCondition = null;
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        Context mContext;
        List<String> amNameList = null;
        List<Names> onlyNamesList = null;

        /**
         * The shared account list is cleared here on the UI thread, so rows from an earlier
         * add-button click never mix with this run's rows.
         */
        LoadAmNameAsyncTask(Context context, String whereCondition) {
            mContext = context;
            amNameList = new ArrayList<>();
            onlyNamesList = new ArrayList<>();
            mWhereCondition = whereCondition;
            if (!amNameList.isEmpty())
                amNameList.clear();
            if (!onlyNamesList.isEmpty())
                onlyNamesList.clear();
            accSubAccNameAndCodeModels.clear();
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                connection = ConnectionClass.CONN();
                // A null connection skips the query and returns the SQL Server error string, which
                // onPostExecute shows as a message.
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query = SqlServerQuery.selectAmNameFromMstAccSubAccforCustomerOrder(mWhereCondition);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        AccSubAccNameAndCodeModel accSubAccNameAndCodeModel = new AccSubAccNameAndCodeModel();
                        accSubAccNameAndCodeModel.setAmCode(resultSet.getString("Amcode"));
                        accSubAccNameAndCodeModel.setSubCode(resultSet.getString("SubCode"));
                        accSubAccNameAndCodeModel.setSubName(resultSet.getString("SubName"));
                        accSubAccNameAndCodeModel.setAmName(resultSet.getString("AmName"));
                        accSubAccNameAndCodeModels.add(accSubAccNameAndCodeModel);
                        Names names = new Names();
                        // Each display name is the trimmed SubName, then "=>", then the trimmed
                        // AmName. A null SubName gives "", so Names, amNameList and the map key
                        // all stay index-aligned with the account list.
                        names.setName(resultSet.getString("SubName") != null ?
                                resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "");
                        onlyNamesList.add(names);
                        amNameList.add(resultSet.getString("SubName") != null ?
                                resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "");
                        hashMapAmNameAmCode.put(resultSet.getString("SubName") != null ?
                                        resultSet.getString("SubName").trim() + "=>" + resultSet.getString("AmName").trim() : "",
                                resultSet.getString("Amcode") != null ? resultSet.getString("Amcode").trim() : "");
                    }
                    // On success the statement and result set are closed here, and the finally
                    // block closes them again together with the connection.
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                // Any failure while querying or reading rows ends here. Rows added before the
                // failure stay in the shared list, but the result becomes the retrieving-data
                // error, so no dialog opens.
                ex.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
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
            // result is always one of three resource strings: the connection error, the retrieving
            // error or the success text.
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress bar is hidden on both paths. The dialog opens only for the success text
            // with at least one row, so an empty result shows neither dialog nor message.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarRefreshData.setVisibility(View.GONE);
                if (accSubAccNameAndCodeModels.size() > 0) {
                    displayImageDialog(accSubAccNameAndCodeModels, amNameList, onlyNamesList);
                }
            } else {
                progressBarRefreshData.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(mContext, result);
            }
        }
    }
}
