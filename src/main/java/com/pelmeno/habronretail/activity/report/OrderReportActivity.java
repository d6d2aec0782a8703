/*
 * Shows a filter screen for the purchase-order report and opens the result screen from it. On
 * creation it loads the non-blank names of items, brands, size groups, major groups and vendors
 * from the local database into five autocomplete dropdowns, and themes the bars, toolbar, button
 * and network switch from saved colour preferences. When the show-report button is tapped, onClick
 * turns each non-empty field into a condition of a SQL where-clause kept in wCmd. It runs that
 * clause through the purchase-order DAO, collects an MRP value per returned header into
 * getHashMapMrp, and passes both to ShowOrderReportActivity as intent extras. Each way out of the
 * screen starts its target in a cleared task and finishes this activity.
 */
package com.pelmeno.habronretail.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.gson.Gson;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.activity.settings.SettingMenuActivity;
import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDetailsDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.interfaceclass.RefreshListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RefreshDataAsyncTask;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the two date fields and the report button, so all three share one
 * onClick that dispatches on the view id.
 */
public class OrderReportActivity extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = OrderReportActivity.class.getSimpleName();
    ProgressBar progressBarRefreshData;
    /**
     * DAO for purchase-order headers; onClick runs the built where-clause through its
     * selectOrderReport.
     */
    PurchaseOrder data;
    /**
     * Header rows returned by the report query. onClick casts this list to ArrayList to put it
     * into the intent as parcelables.
     */
    List<PurchaseOrderDbModel> dataDbModels;
    UserInfo userInfo;
    SwitchCompat switchCompatCheckConnection;
    AutoCompleteTextView autoCompleteTextViewVendor, autoCompleteTextViewGroup, autoCompleteTextViewSizeGroup,
            autoCompleteTextViewBrand, autoCompleteTextViewItem;
    List<String> mItemNameList, mGroupSizeList, mBrandList, mMajorGroupList, mVendorList;
    MajorItem majorItem;
    Brand brand;
    Vendor vendor;
    GroupSize groupSize;
    MajorGroup majorGroup;
    /**
     * Code of the chosen size group. The dropdown listener and the report button each set it to
     * the code of the last row matching the field's name.
     */
    String sizeGroupCode;
    private PurchaseOrderDetails dataDetails;
    Button buttonShowReport;
    EditText editTextFromDate, editTextToDate;
    /**
     * Where-clause under construction. It starts as null, and each filter checks that null: the
     * first non-empty filter opens it with "where", and later ones append " and ...". If every
     * field is empty it stays null and is passed to the query as null.
     */
    String wCmd;
    /**
     * Fallback tab index that callBack forwards when the incoming intent carries no "viewTab"
     * extra.
     */
    int ViewTab = 1;
    /**
     * GPS setting read from the user-info table; only the value 1 makes inIt request that GPS be
     * turned on.
     */
    int mGps = 0;
    List<VendorModel> vendorCodeModels;
    List<GroupSizeDbModel> groupSizeDbModels;
    /**
     * Maps a header's index in dataDbModels to an MRP taken from that header's detail rows. It is
     * serialised to JSON for the report screen.
     */
    HashMap<Integer, String> getHashMapMrp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
        // The handler is installed before inIt, so exceptions thrown during view and DAO setup on
        // this thread reach it.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(OrderReportActivity.this));
        // inIt must run before onItemClick, because the listener there is attached to a view that
        // inIt looks up.
        inIt();
        onItemClick();
    }

    /**
     * Binds views and DAOs, loads the five dropdown lists, wires the toolbar and the network
     * switch, and applies the stored colours. The lists must be created before clear() is called,
     * or clear() would dereference null fields.
     */
    private void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty GPS field yields 0. A non-numeric value makes parseInt throw, and the catch
            // below leaves mGps at 0.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;
            if (mGps == 1)
                MethodSingleton.getInstance().turnOnGps(OrderReportActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        buttonShowReport = findViewById(R.id.buttonShowReport_Id);
        editTextFromDate = findViewById(R.id.editTextFromDate_Id);
        editTextToDate = findViewById(R.id.editTextToDate_Id);
        autoCompleteTextViewVendor = findViewById(R.id.autoCompleteTextViewVendor_Id);
        autoCompleteTextViewItem = findViewById(R.id.autoCompleteTextViewItem_Id);
        autoCompleteTextViewGroup = findViewById(R.id.autoCompleteTextViewGroup_Id);
        autoCompleteTextViewSizeGroup = findViewById(R.id.autoCompleteTextViewSizeGroup_Id);
        autoCompleteTextViewBrand = findViewById(R.id.autoCompleteTextViewBrand_Id);
        editTextFromDate.setOnClickListener(this);
        editTextToDate.setOnClickListener(this);
        buttonShowReport.setOnClickListener(this);

        // All report DAOs share the one database from DbHelper, while user info comes from the
        // separate UserInfoDbHelper database.
        data = new PurchaseOrder(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        vendor = new Vendor(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        majorItem = new MajorItem(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        brand = new Brand(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        majorGroup = new MajorGroup(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        groupSize = new GroupSize(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());
        dataDetails = new PurchaseOrderDetails(OrderReportActivity.this, DbHelper.getInstance(OrderReportActivity.this).getSQLiteDatabase());

        //  SwitchCompat
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        // Every toggle of the switch is passed to changeNetworkConnection with the new checked
        // state.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(OrderReportActivity.this, switchCompatCheckConnection, b);
            }
        });
        // The network type is checked after the listener is attached, to set the switch's starting
        // state.
        MethodSingleton.getInstance().checkNetworkType(OrderReportActivity.this, switchCompatCheckConnection);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow takes the same route as the back button, through callBack.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack();
                }
            });
        }

        mItemNameList = new ArrayList<>();
        mGroupSizeList = new ArrayList<>();
        mBrandList = new ArrayList<>();
        mMajorGroupList = new ArrayList<>();
        mVendorList = new ArrayList<>();
        vendorCodeModels = new ArrayList<>();
        dataDbModels = new ArrayList<>();
        groupSizeDbModels = new ArrayList<>();
        getHashMapMrp = new HashMap<>();

        // The lists were created just above, so this clear empties nothing here; onDestroy reuses
        // it.
        clear();
        try {
            // Each loader skips rows whose name is empty or only whitespace, and stores names
            // trimmed. Duplicate names are kept.
            if (majorItem.isNotEmpty()) {
                List<MajorItemDbModel> majorItemDbModel = majorItem.selectAll();
                for (int i = 0; i < majorItemDbModel.size(); i++) {
                    if (!TextUtils.isEmpty(majorItemDbModel.get(i).getMitemName()) && !majorItemDbModel.get(i).getMitemName().trim().equals(""))
                        mItemNameList.add(majorItemDbModel.get(i).getMitemName().trim());
                }
            }
            if (brand.isNotEmpty()) {
                List<BrandDbModel> brandName = brand.selectAll();
                for (int i = 0; i < brandName.size(); i++) {
                    if (!TextUtils.isEmpty(brandName.get(i).getBrandName()) && !brandName.get(i).getBrandName().trim().equals(""))
                        mBrandList.add(brandName.get(i).getBrandName().trim());
                }
            }

            if (groupSize.isNotEmpty()) {
                List<GroupSizeDbModel> sizeGroup = groupSize.selectAll();
                for (int i = 0; i < sizeGroup.size(); i++) {
                    // Unlike the other loaders, size-group names are de-duplicated against the
                    // trimmed names already added. For example, "L" and " L " produce one entry.
                    if (!TextUtils.isEmpty(sizeGroup.get(i).getSizeGroupName()) && !mGroupSizeList.contains(sizeGroup.get(i).getSizeGroupName().trim())) {
                        mGroupSizeList.add(sizeGroup.get(i).getSizeGroupName().trim());
                    }
                }
            }

            if (majorGroup.isNotEmpty()) {
                List<MajorGroupDbModel> majorGroupDbModel = majorGroup.selectAll();
                for (int i = 0; i < majorGroupDbModel.size(); i++) {
                    if (!TextUtils.isEmpty(majorGroupDbModel.get(i).getMgroupName()) && !majorGroupDbModel.get(i).getMgroupName().trim().equals(""))
                        mMajorGroupList.add(majorGroupDbModel.get(i).getMgroupName().trim());
                }
            }

            if (vendor.isNotEmpty()) {
                List<VendorModel> vendorModels = vendor.selectAll();
                for (int i = 0; i < vendorModels.size(); i++) {
                    if (!TextUtils.isEmpty(vendorModels.get(i).getVendorName()) && !vendorModels.get(i).getVendorName().trim().equals(""))
                        mVendorList.add(vendorModels.get(i).getVendorName().trim());
                }
            }

            // Each list is copied into a String array of the same size to back an ArrayAdapter
            // that uses the custom text row layout.
            String[] itemName = new String[mItemNameList.size()];
            itemName = mItemNameList.toArray(itemName);
            ArrayAdapter<String> adapterItem = new ArrayAdapter<>(this, R.layout.text_custom_layout, itemName);
            autoCompleteTextViewItem.setAdapter(adapterItem);
            autoCompleteTextViewItem.setThreshold(0);

            String[] vendorCode = new String[mVendorList.size()];
            vendorCode = mVendorList.toArray(vendorCode);
            ArrayAdapter<String> adapterVendor = new ArrayAdapter<>(this, R.layout.text_custom_layout, vendorCode);
            autoCompleteTextViewVendor.setAdapter(adapterVendor);
            autoCompleteTextViewVendor.setThreshold(0);

            String[] sizeGroup = new String[mGroupSizeList.size()];
            sizeGroup = mGroupSizeList.toArray(sizeGroup);
            ArrayAdapter<String> adapterSizeGroup = new ArrayAdapter<>(this, R.layout.text_custom_layout, sizeGroup);
            autoCompleteTextViewSizeGroup.setAdapter(adapterSizeGroup);
            autoCompleteTextViewSizeGroup.setThreshold(0);

            String[] brandName = new String[mBrandList.size()];
            brandName = mBrandList.toArray(brandName);
            ArrayAdapter<String> adapterBrand = new ArrayAdapter<>(this, R.layout.text_custom_layout, brandName);
            autoCompleteTextViewBrand.setAdapter(adapterBrand);
            autoCompleteTextViewBrand.setThreshold(0);

            String[] majorGroupName = new String[mMajorGroupList.size()];
            majorGroupName = mMajorGroupList.toArray(majorGroupName);
            ArrayAdapter<String> adapterMajorGroup = new ArrayAdapter<>(this, R.layout.text_custom_layout, majorGroupName);
            autoCompleteTextViewGroup.setAdapter(adapterMajorGroup);
            autoCompleteTextViewGroup.setThreshold(0);

        } catch (DAOException e) {
            e.printStackTrace();
        }
        // dropDown runs for all five fields even when loading failed above.
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewVendor);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewItem);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewGroup);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSizeGroup);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewBrand);

        /*  LOLLIPOP >= API 21 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR".toUpperCase(), "#EEBEFA")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR".toUpperCase(), "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR".toUpperCase(), "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            toolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(10.0f);
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            // The report button gets a rounded background of radius 10 filled with the ICONCOLOR
            // preference.
            buttonShowReport.setBackground(gradientDrawable);

            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // The overflow icon is wrapped and mutated before tinting, so the tint applies to
                // this toolbar's copy of the drawable.
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(OrderReportActivity.this).getString("ICONCOLOR".toUpperCase(), "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            /*  SwitchCompat */
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked},
            };
            // Index 0 matches the unchecked state and index 1 the checked state. Both entries read
            // the same preference, so the thumb and the track keep one colour whether the switch
            // is on or off.
            int[] thumbColors = new int[]{
                    Color.parseColor((SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))),
                    Color.parseColor((SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))),
            };
            int[] trackColors = new int[]{
                    Color.parseColor((SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))),
                    Color.parseColor((SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))),
            };
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            Drawable thumbDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable());
            DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));

            Drawable trackDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable());
            DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));
        }
    }

    /**
     * If the user cancels the location request, turnOnGps is called again, so each cancel brings
     * the prompt back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == Activity.RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(OrderReportActivity.this);
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates the menu that holds the home-menu, settings and refresh-data actions.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-menu action is handled apart from the switch; it replaces the task with
        // MenuActivity.
        int id = item.getItemId();
        if (id == R.id.action_menu) {
            Intent intent = new Intent(OrderReportActivity.this, MenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(OrderReportActivity.this);
        } else {
            switch (id) {
                case R.id.action_settings:
                    // This class's name is passed to callBackActivity before the settings screen
                    // replaces the task.
                    MethodSingleton.getInstance().callBackActivity(OrderReportActivity.this, String.valueOf(OrderReportActivity.class));
                    Intent intent = new Intent(OrderReportActivity.this, SettingMenuActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    MethodSingleton.getInstance().activityOpenAnimation(OrderReportActivity.this);
                    break;

                case R.id.action_refresh_data:
                    // A refresh starts only when connected. The listener hides the spinner in both
                    // outcomes and treats a message equal to the success string resource as
                    // success.
                    if (MethodSingleton.getInstance().getConnectivityStatus(OrderReportActivity.this)) {
                        progressBarRefreshData.setVisibility(View.VISIBLE);
                        RefreshDataAsyncTask mRefreshData = new RefreshDataAsyncTask(OrderReportActivity.this, new RefreshListener() {
                            @Override
                            public void onRefreshListener(String mMessage) {
                                if (mMessage.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                                    progressBarRefreshData.setVisibility(View.GONE);
                                    MethodSingleton.getInstance().message(OrderReportActivity.this, getResources().getString(R.string.message_data_refreshed));
                                } else {
                                    progressBarRefreshData.setVisibility(View.GONE);
                                    MethodSingleton.getInstance().message(OrderReportActivity.this, getResources().getString(R.string.error_refresh_failed));
                                }
                            }
                        });
                        mRefreshData.execute();
                    } else
                        MethodSingleton.getInstance().message(OrderReportActivity.this, getResources().getString(R.string.error_internet_message));
                    break;
            }
        }
        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches the size-group selection listener. The loop keeps the code of the last row whose
     * name matches the field text.
     */
    public void onItemClick() {
        // sizeGroupCode is set here when an entry is picked from this dropdown, not while typing.
        // The report button looks the code up again from the current field text.
        autoCompleteTextViewSizeGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // groupSizeDbModels is replaced by the lookup on the next line, so clearing it
                // only empties the previous list.
                if (!groupSizeDbModels.isEmpty())
                    groupSizeDbModels.clear();
                groupSizeDbModels = groupSize.findAllByField(GroupSize.SIZE_GROUP_NAME, autoCompleteTextViewSizeGroup.getText().toString().trim(), null);
                if (!groupSizeDbModels.isEmpty()) {
                    for (int i = 0; i < groupSizeDbModels.size(); i++) {
                        sizeGroupCode = groupSizeDbModels.get(i).getSizeGroupCode();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches clicks by view id: the date fields open a picker that writes into the tapped
        // field, and the button builds and runs the report.
        switch (view.getId()) {
            case R.id.editTextFromDate_Id:
                MethodSingleton.getInstance().datePicker(OrderReportActivity.this, editTextFromDate);
                break;

            case R.id.editTextToDate_Id:
                MethodSingleton.getInstance().datePicker(OrderReportActivity.this, editTextToDate);
                break;

            case R.id.buttonShowReport_Id:
                if (!dataDbModels.isEmpty())
                    dataDbModels.clear();

                // Vendor is the first filter added, so on the first tap wCmd is null here. For
                // example, vendor "Acme" with brand "Zed" produces "where vendorName = 'Acme' and
                // brandname  = 'Zed'", with text values passed through replaceSingleQuotes.
                if (!autoCompleteTextViewVendor.getText().toString().trim().isEmpty() && wCmd == null) {
                    wCmd = "where vendorName = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewVendor.getText().toString().trim()) + "'";
                }
                // The from-date condition starts at midnight of the formatted date. If formatDate
                // throws ParseException, only this condition is skipped and the other filters are
                // still added.
                if (!editTextFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        if (wCmd == null)
                            wCmd = "where trdt >= Datetime(\'" + MethodSingleton.getInstance().formatDate(editTextFromDate.getText().toString().trim()) + " 00:00:00" + "\')";
                        else
                            wCmd = wCmd + " and trdt >= Datetime(\'" + MethodSingleton.getInstance().formatDate(editTextFromDate.getText().toString().trim()) + " 00:00:00" + "\')";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The to-date condition is built the same way, with the time 24:00:00 after the
                // formatted date.
                if (!editTextToDate.getText().toString().trim().isEmpty()) {
                    try {
                        if (wCmd == null)
                            wCmd = "where trdt <= Datetime(\'" + MethodSingleton.getInstance().formatDate(editTextToDate.getText().toString().trim()) + " 24:00:00" + "\')";
                        else
                            wCmd = wCmd + " and trdt <= Datetime(\'" + MethodSingleton.getInstance().formatDate(editTextToDate.getText().toString().trim()) + " 24:00:00" + "\')";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // The code is looked up again from the current text, so a value typed without
                // picking from the dropdown still works. It is added unquoted. If no row matches,
                // sizeGroupCode stays null and the condition reads "sizegroupcode = null".
                if (!autoCompleteTextViewSizeGroup.getText().toString().trim().isEmpty()) {
                    groupSizeDbModels = groupSize.findAllByField(GroupSize.SIZE_GROUP_NAME, autoCompleteTextViewSizeGroup.getText().toString().trim(), null);
                    // Resetting first stops a code from an earlier dropdown pick from being used
                    // when the typed name matches nothing.
                    sizeGroupCode = null;
                    for (int i = 0; i < groupSizeDbModels.size(); i++)
                        sizeGroupCode = groupSizeDbModels.get(i).getSizeGroupCode();
                    if (wCmd == null)
                        wCmd = "where sizegroupcode = " + sizeGroupCode;
                    else
                        wCmd = wCmd + " and sizegroupcode = " + sizeGroupCode;
                }

                if (!autoCompleteTextViewBrand.getText().toString().trim().isEmpty()) {
                    if (wCmd == null)
                        wCmd = "where brandname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewBrand.getText().toString().trim()) + "'";
                    else
                        wCmd = wCmd + " and brandname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewBrand.getText().toString().trim()) + "'";
                }
                if (!autoCompleteTextViewItem.getText().toString().trim().isEmpty()) {
                    if (wCmd == null)
                        wCmd = "where itemname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewItem.getText().toString().trim()) + "'";
                    else
                        wCmd = wCmd + " and itemname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewItem.getText().toString().trim()) + "'";
                }

                if (!autoCompleteTextViewGroup.getText().toString().trim().isEmpty()) {
                    if (wCmd == null)
                        wCmd = "where majorgroupname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewGroup.getText().toString().trim()) + "'";
                    else
                        wCmd = wCmd + " and majorgroupname  = '" + MethodSingleton.getInstance().replaceSingleQuotes(autoCompleteTextViewGroup.getText().toString().trim()) + "'";
                }
                // Logs the final clause, including "null" when no filter was set.
                Log.e("TAG ", " Query: " + wCmd);

                // Any exception is caught and navigation still goes ahead. If the query throws,
                // dataDbModels keeps the list cleared above, so the report screen receives an
                // empty list.
                try {
                    dataDbModels = data.selectOrderReport(wCmd);
                    if (!dataDbModels.isEmpty()) {
                        List<PurchaseOrderDetailsDbModel> mDetailsQty = null;
                        // For each header index i, the inner loop overwrites key i, so the map
                        // keeps the MRP of the last detail row. For example, if header 0 has
                        // details with MRP 10 and then 12, the map holds {0: 12}. A header with no
                        // details gets no key.
                        for (int i = 0; i < dataDbModels.size(); i++) {
                            mDetailsQty = dataDetails.findAllByField(PurchaseOrderDetails.HEADER_ID, String.valueOf(dataDbModels.get(i).getId()), null);
                            for (int j = 0; j < mDetailsQty.size(); j++) {
                                getHashMapMrp.put(i, mDetailsQty.get(j).getMrp());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                // Gson writes the Integer map keys as JSON object names, for example "0".
                String jsonFav = gson.toJson(getHashMapMrp);
                Intent intent1 = new Intent(OrderReportActivity.this, ShowOrderReportActivity.class);
                intent1.putParcelableArrayListExtra("datashowreport", (ArrayList<? extends Parcelable>) dataDbModels);
                intent1.putExtra("map", jsonFav);
                // The report screen replaces the whole task, and this activity finishes.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
                MethodSingleton.getInstance().activityOpenAnimation(OrderReportActivity.this);
                break;
        }
    }

    /**
     * Empties the five dropdown name lists; the isEmpty checks only skip clearing lists that are
     * already empty.
     */
    public void clear() {
        if (!mItemNameList.isEmpty())
            mItemNameList.clear();
        if (!mGroupSizeList.isEmpty())
            mGroupSizeList.clear();
        if (!mBrandList.isEmpty())
            mBrandList.clear();
        if (!mMajorGroupList.isEmpty())
            mMajorGroupList.clear();
        if (!mVendorList.isEmpty())
            mVendorList.clear();
    }

    @Override
    protected void onDestroy() {
        // Drops the loaded dropdown names before the activity is torn down.
        clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first, and then callBack opens the reports
        // menu in a fresh task.
        super.onBackPressed();
        callBack();
    }

    /**
     * Returns to ReportsMenuActivity in a cleared task. It forwards the "viewTab" extra this
     * screen received, or ViewTab (1) when none was sent.
     */
    public void callBack() {
        Intent intent = new Intent(OrderReportActivity.this, ReportsMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(OrderReportActivity.this);
    }
}
