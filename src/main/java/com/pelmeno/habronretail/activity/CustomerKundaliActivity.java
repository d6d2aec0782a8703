/*
 * Loads the records tied to a customer mobile number from a SQL Server connection and shows them
 * as per-bill entries in two RecyclerViews, switched by two tab labels. A click on the load button
 * checks connectivity and the number, then runs GetCustomerKundaliAsync. Its constructor clears
 * the four shared lists and four counters on the UI thread. Its background step fills the two
 * raw-row lists and the counters, reads the averages and the name, and writes one insert row.
 * onPostExecute then groups raw rows into one item per bill, drops duplicate labels and binds
 * fresh adapters. The tab handlers read the same counters later.
 */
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
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CustomerKundaliAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.CustomerKundaliItemsModels;
import com.pelmeno.habronretail.db.models.CustomerKundaliModel;
import com.pelmeno.habronretail.db.models.CustomerKundaliSameBillNoModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick serves the load button and both tab labels;
 * the toolbar's navigation icon has its own listener.
 */
public class CustomerKundaliActivity extends AppCompatActivity implements View.OnClickListener {

    EditText editText_mobilenumber;
    Button buttonLoadKundali;
    ProgressBar materialProgressBar;
    RecyclerView recyclerView, recyclerViewCustKundaliLowCost;
    /**
     * Raw rows, one model per result row: the first list holds the main query's rows, the second
     * the low-cost query's rows. Both are filled off the UI thread and read in onPostExecute.
     */
    List<CustomerKundaliModel> customerKundaliModels, customerKundaliModelsForLowCost;
    /**
     * Grouped per-bill items that are handed to the two adapters. The same list instances are
     * reused on every load and cleared in the task constructor.
     */
    List<CustomerKundaliItemsModels> customerKundaliItemsModels, customerKundaliItemsModelsForLowCost;
    UserInfo userInfo;
    SwitchCompat switchCompatCheckConnection;
    TextView textViewTitle, textViewAllDetailTab, textViewSaleAndReturnCount, textViewLowCostBuyingDetails, textViewCustomerNamebyNumber, textViewAverageOfSingleBill;

    /**
     * ViewTab is only the fallback for the "viewTab" extra in backCall. Sale and SaleReturn count
     * the main query's rows by the sign of Col1, and the LowCost pair does the same for the
     * low-cost query. Both pairs are shown as "( Sale-SaleReturn )".
     */
    int ViewTab = 1, Sale = 0, SaleReturn = 0, SaleLowCost = 0, SaleReturnLowCost = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so an exception thrown during setup also reaches this
        // handler. It applies to any thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        setContentView(R.layout.activity_customer_kundali);
        // The light-status-bar flag draws dark status bar icons over the themed color set in init.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Must run after setContentView, because every findViewById in init depends on the
        // inflated layout.
        init();
    }

    private void init() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle("Customer Kundali");
        setSupportActionBar(toolbar);

        // The up arrow and its listener are set only when setSupportActionBar produced an action
        // bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back navigation goes through backCall instead of the default up behaviour,
                    // so the menu screen gets the viewTab extra.
                    backCall();
                }
            });
        }
        materialProgressBar =  findViewById(R.id.progressBarRefreshData_Id);
        // Local SQLite wrapper. The async task reads the IMEI and FULL_NAME fields from it for the
        // insert statement.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        recyclerView =  findViewById(R.id.recyclerViewCustonerKundali_Id);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells RecyclerView that adapter changes do not resize the view itself. The other list
        // below is set up the same way with its own layout manager, since one manager cannot serve
        // two RecyclerViews.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerViewCustKundaliLowCost =  findViewById(R.id.recyclerViewCustKundaliLowCost_Id);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewCustKundaliLowCost.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCustKundaliLowCost.setHasFixedSize(true);
        recyclerViewCustKundaliLowCost.setLayoutManager(mLayoutManager1);
        editText_mobilenumber =  findViewById(R.id.editText_mobilenumber_Id);
        buttonLoadKundali =  findViewById(R.id.button_loadKundali_Id);
        textViewTitle =  findViewById(R.id.textViewTitle_Id);
        textViewAllDetailTab =  findViewById(R.id.textViewAllDetailTab_Id);
        textViewLowCostBuyingDetails =  findViewById(R.id.textViewLowCostBuyingDetails_Id);
        textViewCustomerNamebyNumber =  findViewById(R.id.textViewCustomerNamebyNumber_Id);
        textViewSaleAndReturnCount =  findViewById(R.id.textViewSaleAndReturnCount_Id);
        // The count label stays hidden until the first successful load makes it visible in
        // onPostExecute.
        textViewSaleAndReturnCount.setVisibility(View.GONE);
        textViewAverageOfSingleBill =  findViewById(R.id.textViewAverageOfSingleBill_Id);
        buttonLoadKundali.setOnClickListener(this);
        textViewAllDetailTab.setOnClickListener(this);
        textViewLowCostBuyingDetails.setOnClickListener(this);

        // The lists are created once here. Later loads clear and refill these same objects rather
        // than replacing them.
        customerKundaliItemsModels = new ArrayList<>();
        customerKundaliItemsModelsForLowCost = new ArrayList<>();
        customerKundaliModels = new ArrayList<>();
        customerKundaliModelsForLowCost = new ArrayList<>();
        switchCompatCheckConnection =  findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is passed to MethodSingleton together with the switch, which
                // receives the new checked state.
                MethodSingleton.getInstance().changeNetworkConnection(CustomerKundaliActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        // Runs after the listener above is attached, so any checked-state change it makes on the
        // switch also fires that listener.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        // Getting colors and theme from shared preferences
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The navigation bar and the status bar read the same "STATUSBAR" key.
            // Color.parseColor throws IllegalArgumentException if a stored value is not a valid
            // color string, and the default applies only when the key is absent.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            // The fallback for "ICONCOLOR" here differs from the one used for the button
            // background below. With no stored value, the icon and the button therefore get
            // different colors.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            textViewTitle.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            // The button background is a rounded rectangle; GradientDrawable takes the corner
            // radius in pixels, not dp.
            GradientDrawable gradientDrawableButton = new GradientDrawable();
            gradientDrawableButton.setCornerRadius(10f);
            gradientDrawableButton.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonLoadKundali.setBackground(gradientDrawableButton);
            // MULTIPLY blends the toolbar color into the spinner's indeterminate drawable instead
            // of replacing it outright.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                // The icon is wrapped and mutated before tinting, so the tint stays on this
                // toolbar's copy and does not spread to other users of the same drawable.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            //for switchCompatCheckConnection colour
            final int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the same key, so the thumb keeps one color whether the switch is
            // checked or unchecked; the states array pairs index 0 with unchecked and index 1 with
            // checked.
            final int[] thumbcolor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111"))

            };

            // The track follows the same pattern: one stored color covers both states.
            final int[] trackcolor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff")),

            };

            // The key is built by upper-casing the literal, so the stored key must be fully upper
            // case, like the other keys.
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // The thumb and track drawables are wrapped before the tint list is applied, so
            // DrawableCompat can tint them on every API level.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbcolor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackcolor));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_loadKundali_Id) {
            // Connectivity is checked first; number validation and the query run only when a
            // connection is reported.
            if (MethodSingleton.getInstance().getConnectivityStatus(CustomerKundaliActivity.this)) {
                if (MethodSingleton.getInstance().validationSaleBillMobileNum(this, editText_mobilenumber)) {
                    // The trimmed number goes in through the constructor, not through execute, so
                    // doInBackground ignores its varargs. The constructor runs here on the UI
                    // thread and resets the counters and lists before any background work starts.
                    new GetCustomerKundaliAsync(editText_mobilenumber.getText().toString().trim()).execute();
                    MethodSingleton.getInstance().hideKeyboard(this);
                }
            } else {
                MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
            }
        } else if (id == R.id.textViewAllDetailTab_Id) {
            // Marks the first tab as selected, shows the main list, hides the low-cost list and
            // shows the main counts. The low-cost branch below mirrors this. Before any load, both
            // count pairs are 0.
            textViewAllDetailTab.setTextColor(ContextCompat.getColor(this, R.color.colorOliveDark));
            textViewAllDetailTab.setBackground(ContextCompat.getDrawable(this, R.color.colorLightGray));
            textViewLowCostBuyingDetails.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textViewLowCostBuyingDetails.setBackground(ContextCompat.getDrawable(this, R.color.colorWhite));
            recyclerView.setBackground(ContextCompat.getDrawable(this, R.color.colorLightGray));
            recyclerView.setVisibility(View.VISIBLE);
            recyclerViewCustKundaliLowCost.setVisibility(View.GONE);
            textViewSaleAndReturnCount.setText("( " + Sale + "-" + SaleReturn + " )");
        } else if (id == R.id.textViewLowCostBuyingDetails_Id) {
            textViewAllDetailTab.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
            textViewAllDetailTab.setBackground(ContextCompat.getDrawable(this, R.color.colorWhite));
            textViewLowCostBuyingDetails.setTextColor(ContextCompat.getColor(this, R.color.colorOliveDark));
            textViewLowCostBuyingDetails.setBackground(ContextCompat.getDrawable(this, R.color.colorLightGray));
            recyclerViewCustKundaliLowCost.setBackground(ContextCompat.getDrawable(this, R.color.colorLightGray));
            recyclerViewCustKundaliLowCost.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Shows the low-cost pair, which is filled only by the low-cost query in the last
            // load.
            textViewSaleAndReturnCount.setText("( " + SaleLowCost + "-" + SaleReturnLowCost + " )");
        }
    }

    /**
     * The result string is one of three resource messages: SQL-server error, success or
     * retrieving-data error. onPostExecute compares it by text against the success message to
     * choose its branch.
     */
    private class GetCustomerKundaliAsync extends AsyncTask<String, String, String> {
        String result;
        /**
         * Written in doInBackground and read in onPostExecute. The averages and the name stay null
         * when their queries return no rows.
         */
        String mMobileNumber, mCustomerName, mAverageBillAmt, mAverageQtyInSingleBill;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        Connection connection;
        /**
         * Each StringBuilder is replaced per raw row in onPostExecute, so a field keeps only the
         * last row's text.
         */
        StringBuilder stringBuilder = null, stringBuildermore = null, stringBuildermoreForLowCost = null;

        GetCustomerKundaliAsync(String MobileNumber) {
            mMobileNumber = MobileNumber;
            // The counters are shared activity fields. Resetting them here keeps a new load from
            // adding to the previous number's counts.
            Sale = SaleReturn = SaleLowCost = SaleReturnLowCost = 0;
            // The lists are cleared so that rows for a new number are not appended to the old
            // ones; partial rows from a failed load are also removed here.
            if (!customerKundaliItemsModels.isEmpty()) {
                customerKundaliItemsModels.clear();
            }
            if (!customerKundaliItemsModelsForLowCost.isEmpty()) {
                customerKundaliItemsModelsForLowCost.clear();
            }
            if (!customerKundaliModels.isEmpty()) {
                customerKundaliModels.clear();
            }
            if (!customerKundaliModelsForLowCost.isEmpty()) {
                customerKundaliModelsForLowCost.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown here and hidden in both branches of onPostExecute.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... inputData) {
            try {
                // A null connection skips every query and returns the SQL-server error message.
                connection = ConnectionClass.CONN();

                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // SqlServerQuery returns complete query text for the number, and the statement
                    // is executed without setting any parameters.
                    String query = SqlServerQuery.getCustomerKundali(mMobileNumber);

                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Every column is read as a string, and each row becomes one model, even when
                    // several rows belong to the same bill.
                    while (resultSet.next()) {
                        CustomerKundaliModel customerKundaliModel = new CustomerKundaliModel();
                        customerKundaliModel.setAfterDays(resultSet.getString("AfterDays"));
                        customerKundaliModel.setDocNo(resultSet.getString("DocNo"));
                        customerKundaliModel.setDocSr(resultSet.getString("DocSr"));
                        customerKundaliModel.setDocType(resultSet.getString("DocType"));
                        customerKundaliModel.setRefNo(resultSet.getString("RefNo"));
                        customerKundaliModel.setTrdt(resultSet.getString("Trdt"));
                        customerKundaliModel.setAmt(resultSet.getString("Amt"));
                        customerKundaliModel.setCol2(resultSet.getString("Col2"));
                        customerKundaliModel.setCol1(resultSet.getString("Col1"));
                        customerKundaliModel.setMrpRate(resultSet.getString("MrpRate"));
                        customerKundaliModel.setSaleRate(resultSet.getString("SaleRate"));
                        customerKundaliModel.setBillAddLess(resultSet.getString("BillAddLess"));
                        customerKundaliModel.setIname(resultSet.getString("Iname"));
                        customerKundaliModel.setItemSize(resultSet.getString("ItemSize"));
                        customerKundaliModel.setArticleNo(resultSet.getString("ArticleNo"));
                        customerKundaliModel.setColor(resultSet.getString("Color"));
                        customerKundaliModel.setTypeName(resultSet.getString("TypeName"));
                        customerKundaliModel.setBrandName(resultSet.getString("BrandName"));
                        customerKundaliModel.setUuid(resultSet.getString("Uuid"));
                        customerKundaliModel.setStyleName(resultSet.getString("StyleName"));
                        customerKundaliModel.setMGrpName(resultSet.getString("MGrpName"));
                        customerKundaliModels.add(customerKundaliModel);

                        // Col1 is parsed as a double: greater than zero counts as Sale, and zero
                        // or negative counts as SaleReturn. For example, "2" adds to Sale while
                        // "0" and "-1" add to SaleReturn. A null or non-numeric value throws,
                        // which the catch below turns into the retrieving-data error.
                        if (Double.parseDouble(resultSet.getString("Col1"))>0){
                            Sale=Sale+1;
                        } else {
                            SaleReturn=SaleReturn+1;
                        }
                    }

                    // The statement and result set are closed before the same fields are reused
                    // for the next query. The finally block then closes only whichever pair was
                    // assigned last.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    String queryAverageBillAmt = SqlServerQuery.getAverageBillAmt(mMobileNumber);

                    preparedStatement = connection.prepareStatement(queryAverageBillAmt);
                    resultSet = preparedStatement.executeQuery();
                    // If several rows come back, the last row's values are kept.
                    while (resultSet.next()) {
                        mAverageBillAmt = resultSet.getString("AverageBillAmt");
                        mAverageQtyInSingleBill = resultSet.getString("AverageQtyInSingleBill");
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    String queryCName = SqlServerQuery.getCustomerName(mMobileNumber);

                    preparedStatement = connection.prepareStatement(queryCName);
                    resultSet = preparedStatement.executeQuery();
                    // Keeps the last row's CName; with no rows, mCustomerName stays null.
                    while (resultSet.next()) {
                        mCustomerName = resultSet.getString("CName");
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Same columns and mapping as the main query, but rows go to the low-cost list
                    // and counters.
                    String querylowcost = SqlServerQuery.getCustomerKundaliForLowCost(mMobileNumber);

                    preparedStatement = connection.prepareStatement(querylowcost);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        CustomerKundaliModel customerKundaliModel = new CustomerKundaliModel();
                        customerKundaliModel.setAfterDays(resultSet.getString("AfterDays"));
                        customerKundaliModel.setDocNo(resultSet.getString("DocNo"));
                        customerKundaliModel.setDocSr(resultSet.getString("DocSr"));
                        customerKundaliModel.setDocType(resultSet.getString("DocType"));
                        customerKundaliModel.setRefNo(resultSet.getString("RefNo"));
                        customerKundaliModel.setTrdt(resultSet.getString("Trdt"));
                        customerKundaliModel.setAmt(resultSet.getString("Amt"));
                        customerKundaliModel.setCol2(resultSet.getString("Col2"));
                        customerKundaliModel.setCol1(resultSet.getString("Col1"));
                        customerKundaliModel.setMrpRate(resultSet.getString("MrpRate"));
                        customerKundaliModel.setSaleRate(resultSet.getString("SaleRate"));
                        customerKundaliModel.setBillAddLess(resultSet.getString("BillAddLess"));
                        customerKundaliModel.setIname(resultSet.getString("Iname"));
                        customerKundaliModel.setItemSize(resultSet.getString("ItemSize"));
                        customerKundaliModel.setArticleNo(resultSet.getString("ArticleNo"));
                        customerKundaliModel.setColor(resultSet.getString("Color"));
                        customerKundaliModel.setTypeName(resultSet.getString("TypeName"));
                        customerKundaliModel.setBrandName(resultSet.getString("BrandName"));
                        customerKundaliModel.setUuid(resultSet.getString("Uuid"));
                        customerKundaliModel.setStyleName(resultSet.getString("StyleName"));
                        customerKundaliModel.setMGrpName(resultSet.getString("MGrpName"));
                        customerKundaliModelsForLowCost.add(customerKundaliModel);

                        if (Double.parseDouble(resultSet.getString("Col1"))>0){
                            SaleLowCost=SaleLowCost+1;
                        } else {
                            SaleReturnLowCost=SaleReturnLowCost+1;
                        }
                    }

                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                    // Records the lookup using only the main counts, Sale and SaleReturn, plus the
                    // device IMEI and the user's full name from local SQLite. Any of the three
                    // string values may be null if their queries returned nothing.
                    String queryInsert = SqlServerQuery.InsertCustomerkundaliView(mMobileNumber,mCustomerName,mAverageQtyInSingleBill,mAverageBillAmt,userInfo.selectOneField(UserInfo.IMEI),Sale,SaleReturn,userInfo.selectOneField(UserInfo.FULL_NAME));

                    preparedStatement = connection.prepareStatement(queryInsert);
                    preparedStatement.executeUpdate();
                    // Success is reported only after all four queries and the insert have
                    // finished. If the insert throws, the catch replaces this with the error
                    // message.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                // Any exception from a query, a parse or the insert ends in one error message.
                // Rows already added stay in the lists but are not shown, because onPostExecute
                // groups only on success.
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // The statement and the connection are closed in separate try blocks, so a failure
                // closing the statement still lets the connection close.
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The branch is chosen by comparing message text, so the success string must differ
            // from both error strings.
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                // Builds one item per raw row. Its label is "DocNo DocSr DocType   [date]", and it
                // holds every row, including row i itself, that shares those three fields. For
                // rows A1, A2 and B1, where the A rows share all three, the A1 and A2 items both
                // list A1 and A2 and the B1 item lists only B1. The dedup pass below then keeps
                // one A item.
                for (int i = 0; i < customerKundaliModels.size(); i++) {
                    stringBuildermore = new StringBuilder();
                    CustomerKundaliItemsModels customerKundaliItemsModel = new CustomerKundaliItemsModels();
                    try {
                        customerKundaliItemsModel.setBillNo(customerKundaliModels.get(i).getDocNo()+" "+
                                customerKundaliModels.get(i).getDocSr()+" "+
                                customerKundaliModels.get(i).getDocType()+"   ["+
                                MethodSingleton.getInstance().dateTimeFormatExpiry(customerKundaliModels.get(i).getTrdt())+"]");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    customerKundaliItemsModel.setDays(customerKundaliModels.get(i).getAfterDays());

                    List<CustomerKundaliSameBillNoModel> customerKundaliSameBillNoModelList = new ArrayList<>();

                    // Quadratic scan: each row is compared with every row, so n rows cost n²
                    // comparisons.
                    for (int j = 0; j < customerKundaliModels.size(); j++) {
                        // A fresh model is created on every inner pass but added to the list only
                        // on a match.
                        CustomerKundaliSameBillNoModel customerKundaliSameBillNoModel = new CustomerKundaliSameBillNoModel();
                        if (customerKundaliModels.get(i).getDocNo().equals(customerKundaliModels.get(j).getDocNo()) &&
                                customerKundaliModels.get(i).getDocSr().equals(customerKundaliModels.get(j).getDocSr()) &&
                                customerKundaliModels.get(i).getDocType().equals(customerKundaliModels.get(j).getDocType())) {
                            // Each matching row adds one text line, "Iname  Brand,Size  Mrp",
                            // ending in a newline. The same rows also go into the structured list
                            // below.
                            stringBuildermore.append(customerKundaliModels.get(j).getIname()+"  "+
                                    customerKundaliModels.get(j).getBrandName()+","+
                                    customerKundaliModels.get(j).getItemSize()+"  "+
                                    customerKundaliModels.get(j).getMrpRate()+" "+ "\n");
                            customerKundaliSameBillNoModel.setIName(customerKundaliModels.get(j).getIname());
                            customerKundaliSameBillNoModel.setBrandName(customerKundaliModels.get(j).getBrandName());
                            customerKundaliSameBillNoModel.setItemSize(customerKundaliModels.get(j).getItemSize());
                            customerKundaliSameBillNoModel.setMrpRate(customerKundaliModels.get(j).getMrpRate());
                            customerKundaliSameBillNoModelList.add(customerKundaliSameBillNoModel);
                        }
                    }
                    // String.valueOf on the builder returns its accumulated text.
                    customerKundaliItemsModel.setItemList(String.valueOf(stringBuildermore));
                    customerKundaliItemsModel.setCustomerKundaliSameBillNoModels(customerKundaliSameBillNoModelList);
                    customerKundaliItemsModels.add(customerKundaliItemsModel);
                }
                // Keeps the first item for each bill label and removes later items with an equal
                // label, so the first-seen order is preserved. After remove(j), the next item
                // moves into index j, so j-- makes the loop test that index again. For example,
                // [X, Y, X, X] becomes [X, Y]. The label includes the formatted date as well as
                // the three grouping fields.
                for (int i = 0; i < customerKundaliItemsModels.size(); i++) {
                    for (int j = i + 1; j < customerKundaliItemsModels.size(); j++) {
                        if (customerKundaliItemsModels.get(i).getBillNo().equals(customerKundaliItemsModels.get(j).getBillNo())) {
                            customerKundaliItemsModels.remove(j);
                            j--;
                        }
                    }
                }

                // The same grouping runs for the low-cost rows. Inside this loop the local
                // variable shadows the customerKundaliItemsModels field, so each item lands in the
                // low-cost list at the add below.
                for (int i = 0; i < customerKundaliModelsForLowCost.size(); i++) {
                    stringBuildermoreForLowCost = new StringBuilder();
                    CustomerKundaliItemsModels customerKundaliItemsModels = new CustomerKundaliItemsModels();
                    try {
                        customerKundaliItemsModels.setBillNo(customerKundaliModelsForLowCost.get(i).getDocNo()+" "+
                                customerKundaliModelsForLowCost.get(i).getDocSr()+" "+
                                customerKundaliModelsForLowCost.get(i).getDocType()+"   ["+
                                MethodSingleton.getInstance().dateTimeFormatExpiry(customerKundaliModelsForLowCost.get(i).getTrdt())+"]");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    customerKundaliItemsModels.setDays(customerKundaliModelsForLowCost.get(i).getAfterDays());

                    List<CustomerKundaliSameBillNoModel> customerKundaliSameBillNoModelList = new ArrayList<>();

                    for (int j = 0; j < customerKundaliModelsForLowCost.size(); j++) {
                        CustomerKundaliSameBillNoModel customerKundaliSameBillNoModel = new CustomerKundaliSameBillNoModel();
                        if (customerKundaliModelsForLowCost.get(i).getDocNo().equals(customerKundaliModelsForLowCost.get(j).getDocNo()) &&
                                customerKundaliModelsForLowCost.get(i).getDocSr().equals(customerKundaliModelsForLowCost.get(j).getDocSr()) &&
                                customerKundaliModelsForLowCost.get(i).getDocType().equals(customerKundaliModelsForLowCost.get(j).getDocType())) {
                            stringBuildermoreForLowCost.append(customerKundaliModelsForLowCost.get(j).getIname()+"  "+
                                    customerKundaliModelsForLowCost.get(j).getBrandName()+","+
                                    customerKundaliModelsForLowCost.get(j).getItemSize()+"  "+
                                    customerKundaliModelsForLowCost.get(j).getMrpRate()+" "+"\n");
                            customerKundaliSameBillNoModel.setIName(customerKundaliModelsForLowCost.get(j).getIname());
                            customerKundaliSameBillNoModel.setBrandName(customerKundaliModelsForLowCost.get(j).getBrandName());
                            customerKundaliSameBillNoModel.setItemSize(customerKundaliModelsForLowCost.get(j).getItemSize());
                            customerKundaliSameBillNoModel.setMrpRate(customerKundaliModelsForLowCost.get(j).getMrpRate());
                            customerKundaliSameBillNoModelList.add(customerKundaliSameBillNoModel);
                        }
                    }

                    customerKundaliItemsModels.setItemList(String.valueOf(stringBuildermoreForLowCost));
                    customerKundaliItemsModels.setCustomerKundaliSameBillNoModels(customerKundaliSameBillNoModelList);

                    customerKundaliItemsModelsForLowCost.add(customerKundaliItemsModels);
                }
                // Same first-occurrence dedup on the low-cost items, with the same j-- step after
                // each removal.
                for (int i = 0; i < customerKundaliItemsModelsForLowCost.size(); i++) {
                    for (int j = i + 1; j < customerKundaliItemsModelsForLowCost.size(); j++) {
                        if (customerKundaliItemsModelsForLowCost.get(i).getBillNo().equals(customerKundaliItemsModelsForLowCost.get(j).getBillNo())) {
                            customerKundaliItemsModelsForLowCost.remove(j);
                            j--;
                        }
                    }
                }

                // onPostExecute already runs on the UI thread, so runOnUiThread runs this Runnable
                // at once instead of posting it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each load creates new adapters over the same field lists, so the adapter
                        // for each tab reflects the latest grouped results.
                        CustomerKundaliAdapter customerKundaliAdapter = new CustomerKundaliAdapter(CustomerKundaliActivity.this, customerKundaliItemsModels);
                        recyclerView.setAdapter(customerKundaliAdapter);
                        CustomerKundaliAdapter customerKundaliAdapter1 = new CustomerKundaliAdapter(CustomerKundaliActivity.this, customerKundaliItemsModelsForLowCost);
                        recyclerViewCustKundaliLowCost.setAdapter(customerKundaliAdapter1);
                    }
                });
                // The main counts are shown, because the code below selects the first tab after
                // every successful load.
                textViewSaleAndReturnCount.setText("( " + Sale + "-" + SaleReturn + " )");
                textViewSaleAndReturnCount.setVisibility(View.VISIBLE);
                // For example, an average quantity of "3" and an amount of "1500" give "Qty=(3)
                // Rs. 1500". A null value is printed as "null".
                textViewAverageOfSingleBill.setText("Qty=("+mAverageQtyInSingleBill+")"+"  Rs. "+mAverageBillAmt);
                textViewCustomerNamebyNumber.setText(mCustomerName);
                // Selection returns to the first tab even if the low-cost tab was active before
                // the load.
                textViewAllDetailTab.setTextColor(ContextCompat.getColor(CustomerKundaliActivity.this, R.color.colorOliveDark));
                textViewAllDetailTab.setBackground(ContextCompat.getDrawable(CustomerKundaliActivity.this, R.color.colorLightGray));
                textViewLowCostBuyingDetails.setTextColor(ContextCompat.getColor(CustomerKundaliActivity.this, R.color.colorBlack));
                textViewLowCostBuyingDetails.setBackground(ContextCompat.getDrawable(CustomerKundaliActivity.this, R.color.colorWhite));
                recyclerView.setBackground(ContextCompat.getDrawable(CustomerKundaliActivity.this, R.color.colorLightGray));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewCustKundaliLowCost.setVisibility(View.GONE);
                // The number field is cleared only on success; after a failure it keeps the
                // entered number.
                editText_mobilenumber.setText("");

                materialProgressBar.setVisibility(View.GONE);
            } else {
                materialProgressBar.setVisibility(View.GONE);
                // The failure message is the same resource string that doInBackground chose.
                MethodSingleton.getInstance().message(CustomerKundaliActivity.this, s);
            }
        }
    }

    /**
     * Opens MenuActivity as the root of a new, cleared task and passes on the incoming "viewTab"
     * extra, or 1 when that extra is absent.
     */
    public void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        // With FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK removes the activities already in
        // the target task, so the menu starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and backCall then starts the menu screen and
        // plays the back animation.
        super.onBackPressed();
        backCall();
    }
}
