/*
 * Runs the login screen. It opens the local databases, reads the cached user row to decide whether
 * sign-up is still offered, colours the window from stored preferences and refreshes those colours
 * from a JSON endpoint. Sign-in either checks the cached row offline, when neither status field is
 * ZERO or ONE, or starts CheckExpAsyncTask; that task queries the central SQL Server and the
 * client's own server, rewrites the user row and preferences, then chains GetMenuListAsyncTask to
 * store the menu list before transactionAnimation opens MenuActivity. Registration lookups run in
 * CheckUserNamePassAsyncTask or, on SDK 29 and above, CheckUserExistApi29AsyncTask, which either
 * mark the device as registered or hand over to RegistrationMainActivity. The tasks share the
 * userInfo DAO, the muserInfoDbModels snapshot, the DAO fields built by inItHelperClass and the
 * progress bar, and each reports its outcome as a resource string compared with the success
 * message.
 */
package com.pelmeno.habronretail.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.db.dao.Brand;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.MajorGroup;
import com.pelmeno.habronretail.db.dao.MajorItem;
import com.pelmeno.habronretail.db.dao.MajorStyle;
import com.pelmeno.habronretail.db.dao.MenuList;
import com.pelmeno.habronretail.db.dao.MstAccGroup;
import com.pelmeno.habronretail.db.dao.MstSize;
import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.db.dao.SubGroup;
import com.pelmeno.habronretail.db.dao.Type;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.Vatrt;
import com.pelmeno.habronretail.db.dao.Vendor;
import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.db.models.BrandDbModel;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.MajorGroupDbModel;
import com.pelmeno.habronretail.db.models.MajorItemDbModel;
import com.pelmeno.habronretail.db.models.MajorStyleDbModel;
import com.pelmeno.habronretail.db.models.MenuListDbModel;
import com.pelmeno.habronretail.db.models.MstAccGroupDbModel;
import com.pelmeno.habronretail.db.models.MstSizeDBModel;
import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.db.models.SubGroupDbModel;
import com.pelmeno.habronretail.db.models.TypeDbModel;
import com.pelmeno.habronretail.db.models.UserInfoDbModel;
import com.pelmeno.habronretail.db.models.VatrtDbModel;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOk;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.RefreshListener;
import com.pelmeno.habronretail.services.CheckRegistrationService;
import com.pelmeno.habronretail.services.GetCurrentDateService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.AuthorizationClientConnectionClass;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConnectionClassGd;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.GetMstTransactionTableAsyncTask;
import com.pelmeno.habronretail.utils.HttpHandler;
import com.pelmeno.habronretail.utils.InitializationDb;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RefreshDataAsyncTask;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the view click listener for the three clickable views and both alert callback
 * interfaces, so that dialog results come back to onProceed, onOkClick and onCancel.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener,
        AlertMessageBoxOkClickCallback, AlertMessageBoxOk {

    /**
     * Static, so it can outlive this instance; onDestroy dismisses it when it is showing and then
     * sets it to null.
     */
    public static AlertDialog alertDialogQ;
    String TAG = LoginActivity.class.getSimpleName();
    /**
     * DAO wrappers over the DbHelper database. They are rebuilt in the offline sign-in branch and
     * in inItHelperClass, and GetMenuListAsyncTask calls selectAll on several of them, so they
     * must be built before that task finishes.
     */
    MajorItem majorItem;
    Brand brand;
    Type type;
    MajorStyle majorStyle;
    MajorGroup majorGroup;
    SubGroup subGroup;
    GroupSize groupSize;
    Vendor vendor;
    Account account;
    SubAccount subAccount;
    MstSize mstSize;
    Vatrt vatrt;
    MenuList menuList;
    MstAccGroup mstAccGroup;

    Button buttonSignIn, buttonSign_up;
    TextView title;
    ImageView circleImageViewAppClear;
    SwitchCompat switchCompatCheckConnection;
    TextView textViewConnectionType;
    EditText editTextUserName, editTextPassword, editTextLoginClientCode;
    TextView textViewVersion;
    RelativeLayout relativeLayoutBg;

    /**
     * Snapshot of the local user table, read in inIt and reloaded after sign-in and after the SDK
     * 29 insert. Every check reads index 0, so callers must first know the table has a row.
     */
    List<UserInfoDbModel> muserInfoDbModels;
    /**
     * Filled on the background thread by GetMenuListAsyncTask and bulk-inserted in its
     * onPostExecute; clearData is the only place that empties it.
     */
    List<MenuListDbModel> Insertmenulist;

    ViewGroup viewGroup;
    UserInfo userInfo;

    /**
     * Allocated in inIt and emptied by clearData on destroy; in this file nothing else reads or
     * fills them.
     */
    ArrayList<BrandDbModel> brandDbModels;
    ArrayList<TypeDbModel> typeDbModels;
    ArrayList<MajorItemDbModel> majorItemDbModels;
    ArrayList<MajorStyleDbModel> majorStyleDbModels;
    ArrayList<MajorGroupDbModel> majorGroupDbModels;
    ArrayList<SubGroupDbModel> subGroupDbModels;
    ArrayList<GroupSizeDbModel> groupSizeDbModels;
    ArrayList<VendorModel> vendorModels;
    ArrayList<AccountDbModel> accountDbModels;
    ArrayList<SubAccountDbModel> subAccountDbModels;
    ArrayList<MstSizeDBModel> mstSizeDBModels;
    ArrayList<VatrtDbModel> vatrtDbModels;
    ArrayList<MstAccGroupDbModel> mstAccGroupDbModels;

    /**
     * Self-references handed to the dialog helpers, so button presses come back to onProceed and
     * onOkClick.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    AlertMessageBoxOk alertMessageBoxOk = this;
    AlertDialog alertDialog;
    ProgressBar materialProgressBar;
    /**
     * Filled from the SDK 29 dialog: IMEINumber takes the trimmed text of the mobile-number field
     * and ClientCodeQ the client-code field. Both values go to CheckUserExistApi29AsyncTask.
     */
    String IMEINumber = null;
    String ClientCodeQ = null;

    /**
     * setContentView has to run before inIt, because inIt looks up every view by id and a lookup
     * before the layout is set would return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag makes the platform draw dark status bar icons over the light
        // colours applied later.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Keeps the display awake while this window is visible.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.activity_login);
        // Replaces the process-wide handler for uncaught exceptions, so a crash on any thread,
        // background tasks included, goes to DefaultExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(LoginActivity.this));
        inIt();
    }

    /**
     * Builds the screen state. It opens the databases, binds views, chooses the sign-up button
     * state from the cached user row or starts a registration lookup when the table is empty,
     * wires the connection switch, starts the date service, applies stored colours, and fetches
     * fresh colours when online. The order matters: the DAOs need initiateDB first, and the colour
     * code needs the views bound.
     */
    public void inIt() {
        // Opens the databases before any DAO below calls getSQLiteDatabase.
        InitializationDb.initiateDB();

        editTextUserName = (EditText) findViewById(R.id.editTextUserName_Id);
        editTextPassword = (EditText) findViewById(R.id.editTextPassword_Id);
        editTextLoginClientCode = (EditText) findViewById(R.id.editTextLoginClientCode_Id);
        textViewVersion = (TextView) findViewById(R.id.textViewVersion_Id);
        buttonSignIn = (Button) findViewById(R.id.buttonSignIn_Id);
        title = (TextView) findViewById(R.id.textView_title);
        relativeLayoutBg = (RelativeLayout) findViewById(R.id.relativeLayout_bg_Id);
        circleImageViewAppClear = (ImageView) findViewById(R.id.circularImageView_AppClear_Id);
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        textViewConnectionType = (TextView) findViewById(R.id.textViewConnectionType_Id);
        buttonSign_up = (Button) findViewById(R.id.Sign_up_Id);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);


        buttonSign_up.setOnClickListener(this);
        buttonSignIn.setOnClickListener(this);
        circleImageViewAppClear.setOnClickListener(this);

        Typeface font = Typeface.createFromAsset(getAssets(), "Astrud.ttf");
        title.setTypeface(font);
        // The user table lives in the UserInfoDbHelper database, which is separate from the
        // DbHelper database that holds the item and account tables.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        muserInfoDbModels = new ArrayList<>();
        if (!muserInfoDbModels.isEmpty()) {
            muserInfoDbModels.clear();
        }
        muserInfoDbModels = userInfo.selectAll();


        Insertmenulist = new ArrayList<>();
        majorItemDbModels = new ArrayList<>();
        majorGroupDbModels = new ArrayList<>();
        subGroupDbModels = new ArrayList<>();
        majorStyleDbModels = new ArrayList<>();
        brandDbModels = new ArrayList<>();
        typeDbModels = new ArrayList<>();
        vendorModels = new ArrayList<>();
        groupSizeDbModels = new ArrayList<>();
        accountDbModels = new ArrayList<>();
        subAccountDbModels = new ArrayList<>();
        mstSizeDBModels = new ArrayList<>();
        vatrtDbModels = new ArrayList<>();
        mstAccGroupDbModels = new ArrayList<>();
        // The version name is read once and shown in the footer.
        final String versionName = MethodSingleton.getInstance().versionName(this);

        textViewVersion.setText("Version No: " + versionName);

        // With a cached row, the status fields pick the button state. With an empty table, the
        // device is looked up remotely: a dialog on SDK 29 and above, a lookup by stored IMEI
        // below that. A DAOException leaves the default button state.
        try {
            if (userInfo.isNotEmpty()) {
                if (muserInfoDbModels.isEmpty()) {
                    Log.e(TAG, "Registered: " + getResources().getString(R.string.Not_a_member_Sign_up_now));
                    buttonSign_up.setClickable(true);
                    buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                } else {
                    // Any ONE or TWO in either status field counts as registered. For example,
                    // status ZERO with statusLocal TWO still disables sign-up and prefills the
                    // user name and client code from the cached row.
                    if (muserInfoDbModels.get(0).getStatus().equals(ConstantString.ONE)
                            || muserInfoDbModels.get(0).getStatus().equals(ConstantString.TWO) ||
                            muserInfoDbModels.get(0).getStatusLocal().equals(ConstantString.ONE)
                            || muserInfoDbModels.get(0).getStatusLocal().equals(ConstantString.TWO)) {
                        Log.e(TAG, "Registered: " + getResources().getString(R.string.member_already_registered));
                        alreadyRegisterButton();
                        editTextUserName.setText(muserInfoDbModels.get(0).getUserName());
                        editTextLoginClientCode.setText(muserInfoDbModels.get(0).getDataBaseName());
                    } else {
                        Log.e(TAG, "Registered: " + getResources().getString(R.string.Not_a_member_Sign_up_now));
                        buttonSign_up.setClickable(true);
                        buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                    }
                }
            } else {
                // On SDK 29 and above the mobile number and client code are typed into the
                // alertBox dialog instead of being read from the local table.
                if (Build.VERSION.SDK_INT >= 29) {
                    alertBox();
                } else {
                    if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                        new CheckUserNamePassAsyncTask().execute();
                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                }
            }
        } catch (DAOException ignored) {
            ignored.printStackTrace();
        }

        // The label follows the switch, and each change goes to
        // MethodSingleton.changeNetworkConnection. The listener is attached before
        // checkNetworkType, so a state change made there also reaches it.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    textViewConnectionType.setText(getResources().getText(R.string.setting_connection_internet));
                } else {
                    textViewConnectionType.setText(getResources().getText(R.string.setting_connection_local));
                }
                MethodSingleton.getInstance().changeNetworkConnection(LoginActivity.this, switchCompatCheckConnection, isChecked);

            }
        });

        // The label is set again after checkNetworkType, because setChecked fires the listener
        // only when the checked state actually changes.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        if (switchCompatCheckConnection.isChecked()) {
            textViewConnectionType.setText(getResources().getText(R.string.setting_connection_internet));
        } else {
            textViewConnectionType.setText(getResources().getText(R.string.setting_connection_local));
        }

        final Intent mServiceIntent;
        // Started with the application context, so the service is not tied to this activity
        // instance.
        mServiceIntent = new Intent(RetailAppApplication.getInstance().getApplicationContext(), GetCurrentDateService.class);
        RetailAppApplication.getInstance().getApplicationContext().startService(mServiceIntent);
        // When automatic time zone is off, a dialog with code 1 appears; onOkClick then opens the
        // setting, and onActivityResult runs this check again for request code 114.
        checkTimeZone();

        // Colours come from SharedPreference with fallbacks. Each stored value must be a string
        // Color.parseColor accepts, otherwise it throws IllegalArgumentException during onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("STATUSBAR", "#EEBEFA")));
            relativeLayoutBg.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("STATUSBAR", "#EEBEFA")));

            title.setTextColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            // Rounded sign-in background with a 10 px corner radius, filled with ICONCOLOR.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(10f);
            gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("ICONCOLOR", "#d83bff")));
            buttonSignIn.setBackground(gradientDrawable);

            circleImageViewAppClear.setColorFilter(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("TABBAR", "#59dbff")));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("ICONCOLOR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            }

            // State lists pair the unchecked state (negative attribute) with the checked state.
            // Both colours in each pair are read from the same key, so the thumb and track keep
            // one tint in either state. "SwitchCompatThumbColor".toUpperCase() gives
            // SWITCHCOMPATTHUMBCOLOR, the key that GetJsonData writes.
            final int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            final int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            final int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            // The key here is SWITCHCOMPATTEXTCOLOR, which GetJsonData does not write, so in this
            // file the text colour comes from an earlier stored value or the default.
            switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
            // The drawables are wrapped through DrawableCompat, so the tint list is also applied
            // on platform versions without native tinting.
            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()),
                    new ColorStateList(states, thumbColors)
            );

            DrawableCompat.setTintList(
                    DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()),
                    new ColorStateList(states, trackColors)
            );
        }

        // The colour fetch starts only when MethodSingleton reports connectivity; offline, the
        // stored or default colours stay.
        if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
            new GetJsonData().execute();
        }
    }


    /**
     * Downloads the colour scheme on a background thread, stores each entry in SharedPreference,
     * and then re-themes the screen on the UI thread. The window and background use LOGINBGCOLOR
     * here, while inIt uses STATUSBAR.
     */
    private class GetJsonData extends AsyncTask<Void, Void, Void> {
        /**
         * Parsed values; each stays null until the matching JSON field is read.
         */
        String TOOLBAR, STATUSBAR, TEXTCOLOR, SEARCHTEXTCOLOR, SEARCHFONTSIZE, SEARCHICONCOLOR, SEARCHTYPINGTEXTCOLOR, TITLETEXTCOLOR, TABBAR, TABINDICATORCOLOR, FACEBOOKICONCOLOR, ICONCOLOR, TABSELECTEDICONCOLOR, TABUNSELECTEDICONCOLOR, SWITCHCOMPATTHUMBCOLOR, SWITCHCOMPATTRACKCOLOR,LOGINBGCOLOR;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();
            // The request URL is the fixed host constant with a query that selects the ColorCodes
            // record.
            String url = "http://" + ConstantString.COLOR_CODES_API_HOST + "/api/retail?id=ColorCodes";
            String jsonStr = sh.makeServiceCall(url);

            Log.e(TAG, "Response from url: " + jsonStr);
            // A null body means the call returned nothing, so the else branch writes defaults.
            if (jsonStr != null) {
                try {
                    // The body must be a JSON array with an object at index 0. An empty array, or
                    // a missing key, throws JSONException before any putString runs, so on a parse
                    // failure no preference is written and the earlier values stay.
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    TOOLBAR = jsonObject.getString("TOOLBAR");
                    STATUSBAR = jsonObject.getString("STATUSBAR");
                    TEXTCOLOR = jsonObject.getString("TEXTCOLOR");
                    SEARCHTEXTCOLOR = jsonObject.getString("SEARCHTEXTCOLOR");
                    SEARCHFONTSIZE = jsonObject.getString("SEARCHFONTSIZE");
                    SEARCHICONCOLOR = jsonObject.getString("SEARCHICONCOLOR");
                    SEARCHTYPINGTEXTCOLOR = jsonObject.getString("SEARCHTYPINGTEXTCOLOR");
                    TITLETEXTCOLOR = jsonObject.getString("TITLETEXTCOLOR");
                    TABBAR = jsonObject.getString("TABBAR");
                    TABINDICATORCOLOR = jsonObject.getString("TABINDICATORCOLOR");
                    FACEBOOKICONCOLOR = jsonObject.getString("FACEBOOKICONCOLOR");
                    ICONCOLOR = jsonObject.getString("ICONCOLOR");
                    TABSELECTEDICONCOLOR = jsonObject.getString("TABSELECTEDICONCOLOR");
                    TABUNSELECTEDICONCOLOR = jsonObject.getString("TABUNSELECTEDICONCOLOR");
                    SWITCHCOMPATTHUMBCOLOR = jsonObject.getString("SWITCHCOMPATTHUMBCOLOR");
                    SWITCHCOMPATTRACKCOLOR = jsonObject.getString("SWITCHCOMPATTRACKCOLOR");
                    LOGINBGCOLOR = jsonObject.getString("LOGINBGCOLOR");


                    // Each parsed value is stored under its own key, with a per-key fallback for
                    // null. Most keys fall back to #BF9F62, while TITLETEXTCOLOR, TABBAR,
                    // SWITCHCOMPATTRACKCOLOR and ICONCOLOR have their own defaults.
                    SharedPreference.getInstance(LoginActivity.this).putString("STATUSBAR", STATUSBAR != null ? STATUSBAR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("TOOLBAR", TOOLBAR != null ? TOOLBAR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("TEXTCOLOR", TEXTCOLOR != null ? TEXTCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SEARCHTEXTCOLOR", SEARCHTEXTCOLOR != null ? SEARCHTEXTCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SEARCHFONTSIZE", SEARCHFONTSIZE != null ? SEARCHFONTSIZE : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SEARCHICONCOLOR", SEARCHICONCOLOR != null ? SEARCHICONCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SEARCHTYPINGTEXTCOLOR", SEARCHTYPINGTEXTCOLOR != null ? SEARCHTYPINGTEXTCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("TITLETEXTCOLOR", TITLETEXTCOLOR != null ? TITLETEXTCOLOR : "#ffffff");
                    SharedPreference.getInstance(LoginActivity.this).putString("TABBAR", TABBAR != null ? TABBAR : "#f7e2ba");
                    SharedPreference.getInstance(LoginActivity.this).putString("TABINDICATORCOLOR", TABINDICATORCOLOR != null ? TABINDICATORCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("FACEBOOKICONCOLOR", FACEBOOKICONCOLOR != null ? FACEBOOKICONCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("ICONCOLOR", ICONCOLOR != null ? ICONCOLOR : "#785001");
                    SharedPreference.getInstance(LoginActivity.this).putString("TABSELECTEDICONCOLOR", TABSELECTEDICONCOLOR != null ? TABSELECTEDICONCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("TABUNSELECTEDICONCOLOR", TABUNSELECTEDICONCOLOR != null ? TABUNSELECTEDICONCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SWITCHCOMPATTHUMBCOLOR", SWITCHCOMPATTHUMBCOLOR != null ? SWITCHCOMPATTHUMBCOLOR : "#BF9F62");
                    SharedPreference.getInstance(LoginActivity.this).putString("SWITCHCOMPATTRACKCOLOR", SWITCHCOMPATTRACKCOLOR != null ? SWITCHCOMPATTRACKCOLOR : "#f7e2ba");
                    SharedPreference.getInstance(LoginActivity.this).putString("LOGINBGCOLOR", LOGINBGCOLOR != null ? LOGINBGCOLOR : "#BF9F62");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // No response was received, so every field is still null and each key is
                // overwritten with its default; for example TITLETEXTCOLOR becomes #ffffff and
                // ICONCOLOR becomes #785001. Colours stored by an earlier successful fetch are
                // replaced.
                SharedPreference.getInstance(LoginActivity.this).putString("TOOLBAR", TOOLBAR == null ? "#BF9F62" : TOOLBAR);
                SharedPreference.getInstance(LoginActivity.this).putString("STATUSBAR", STATUSBAR == null ? "#BF9F62" : STATUSBAR);
                SharedPreference.getInstance(LoginActivity.this).putString("TEXTCOLOR", TEXTCOLOR == null ? "#BF9F62" : TEXTCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("SEARCHTEXTCOLOR", SEARCHTEXTCOLOR == null ? "#BF9F62" : SEARCHTEXTCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("SEARCHFONTSIZE", SEARCHFONTSIZE == null ? "#BF9F62" : SEARCHFONTSIZE);
                SharedPreference.getInstance(LoginActivity.this).putString("SEARCHICONCOLOR", SEARCHICONCOLOR == null ? "#BF9F62" : SEARCHICONCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("SEARCHTYPINGTEXTCOLOR", SEARCHTYPINGTEXTCOLOR == null ? "#BF9F62" : SEARCHTYPINGTEXTCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("TITLETEXTCOLOR", TITLETEXTCOLOR == null ? "#ffffff" : TITLETEXTCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("TABBAR", TABBAR == null ? "#f7e2ba" : TABBAR);
                SharedPreference.getInstance(LoginActivity.this).putString("TABINDICATORCOLOR", TABINDICATORCOLOR == null ? "#BF9F62" : TABINDICATORCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("FACEBOOKICONCOLOR", FACEBOOKICONCOLOR == null ? "#BF9F62" : FACEBOOKICONCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("ICONCOLOR", ICONCOLOR == null ? "#785001" : ICONCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("TABSELECTEDICONCOLOR", TABSELECTEDICONCOLOR == null ? "#BF9F62" : TABSELECTEDICONCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("TABUNSELECTEDICONCOLOR", TABUNSELECTEDICONCOLOR == null ? "#BF9F62" : TABUNSELECTEDICONCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("SWITCHCOMPATTHUMBCOLOR", SWITCHCOMPATTHUMBCOLOR == null ? "#BF9F62" : SWITCHCOMPATTHUMBCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("SWITCHCOMPATTRACKCOLOR", SWITCHCOMPATTRACKCOLOR == null ? "#f7e2ba" : SWITCHCOMPATTRACKCOLOR);
                SharedPreference.getInstance(LoginActivity.this).putString("LOGINBGCOLOR", LOGINBGCOLOR == null ? "#BF9F62" : LOGINBGCOLOR);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("LOGINBGCOLOR", "#EEBEFA")));
                getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("LOGINBGCOLOR", "#EEBEFA")));
                relativeLayoutBg.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("LOGINBGCOLOR", "#EEBEFA")));

                circleImageViewAppClear.setColorFilter(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("TABBAR", "#59dbff")));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(10f);
                gradientDrawable.setColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("ICONCOLOR", "#d83bff")));
                buttonSignIn.setBackground(gradientDrawable);


                final int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
                final int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                        Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
                final int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                        Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
                switchCompatCheckConnection.setTextColor(Color.parseColor(SharedPreference.getInstance(LoginActivity.this).getString("SwitchCompatTextColor".toUpperCase(), "#EEBEFA")));
                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()),
                        new ColorStateList(states, thumbColors)
                );

                DrawableCompat.setTintList(
                        DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()),
                        new ColorStateList(states, trackColors)
                );
            }

        }
    }


    /**
     * Shows the SDK 29 dialog that asks for the mobile number and client code. The real button
     * handlers are attached after show, because AlertDialog creates its buttons only then and the
     * builder's handlers would close the dialog on every press.
     */
    public void alertBox() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // viewGroup is not assigned in this file, so the layout is inflated without a parent, and
        // false keeps it unattached until builder.setView.
        View root = inflater.inflate(R.layout.dialog_checkby_mobileno, viewGroup, false);
        builder.setView(root);

        final EditText editTextMobileNumberQ = (EditText) root.findViewById(R.id.editTextmobile_Number_id);
        final EditText editTextClientCodeQ = (EditText) root.findViewById(R.id.editTextClientCode_id);

        // Placeholder listeners, replaced after show by the View.OnClickListener instances below.
        builder.setPositiveButton(getResources().getString(R.string.btn_save),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.setNegativeButton(getResources().getString(R.string.btn_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });


        alertDialogQ = builder.create();
        alertDialogQ.setTitle("Save Details");
        // The dialog window uses the custom animation style for enter and exit.
        alertDialogQ.getWindow().getAttributes().windowAnimations = R.style.animationdialog;

        alertDialogQ.show();
        // Resizes the dialog window when the keyboard opens, so the two fields stay visible.
        alertDialogQ.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        alertDialogQ.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are trimmed before they go to the lookup task.
                IMEINumber = editTextMobileNumberQ.getText().toString().trim();
                ClientCodeQ = editTextClientCodeQ.getText().toString().trim();
                if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                    // The dialog closes only after the lookup has started. When offline, it stays
                    // open with an error message so the user can retry.
                    new CheckUserExistApi29AsyncTask(IMEINumber,ClientCodeQ).execute();
                    alertDialogQ.dismiss();
                }
                else {
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                }

            }
        });
        alertDialogQ.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                alertDialogQ.dismiss();


            }
        });
        // On dismiss, the soft keyboard is toggled; toggleSoftInput flips the current keyboard
        // state.
        alertDialogQ.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
    }

    /**
     * Dispatches the sign-in button, the sign-up button and the clear-app image.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSignIn_Id:
                try {
                // All three fields must be non-blank after trimming; otherwise
                // error_not_null_user_name_password is shown.
                if (!editTextUserName.getText().toString().trim().isEmpty() && !editTextPassword.getText().toString().trim().isEmpty() && !editTextLoginClientCode.getText().toString().trim().isEmpty()) {
                        // Choice of path with a cached row: ZERO in either status field means not
                        // registered. Otherwise, ONE in either field goes to the remote
                        // CheckExpAsyncTask, and any other pair, such as TWO and TWO, is checked
                        // offline against the cached row.
                        if (userInfo.isNotEmpty()) {
                            if (!muserInfoDbModels.get(0).getStatus().equals(ConstantString.ZERO)
                                    && !muserInfoDbModels.get(0).getStatusLocal().equals(ConstantString.ZERO)) {
                                if (!muserInfoDbModels.get(0).getStatus().equals(ConstantString.ONE)
                                        && !muserInfoDbModels.get(0).getStatusLocal().equals(ConstantString.ONE)) {

                                    // The typed client code must already be stored in the
                                    // DATABASE_NAME column; otherwise the code field is cleared.
                                    if (!userInfo.isExistField(UserInfo.DATABASE_NAME, editTextLoginClientCode.getText().toString().trim())) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
                                        editTextLoginClientCode.setText("");
                                    } else if (UserInfoDbHelper.getInstance(LoginActivity.this).isUserExits(editTextUserName.getText().toString().trim(), editTextPassword.getText().toString().trim())) {
                                        // The DbHelper singleton is closed and customerSharePref
                                        // is set to the stored client code before
                                        // InitializationDb.initiateDB runs again, so the DAOs
                                        // built next get the database DbHelper opens after that
                                        // preference is written.
                                        DbHelper.getInstance(this).close();
                                        DbHelper.getInstance(this).closeHelper();
                                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("customerSharePref", userInfo.selectOneField(UserInfo.DATABASE_NAME));

                                        InitializationDb.initiateDB();
                                        majorItem = new MajorItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        brand = new Brand(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        type = new Type(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        majorStyle = new MajorStyle(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        majorGroup = new MajorGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        subGroup = new SubGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        groupSize = new GroupSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        vendor = new Vendor(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        account = new Account(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        subAccount = new SubAccount(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        mstSize = new MstSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        vatrt = new Vatrt(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        menuList = new MenuList(this, DbHelper.getInstance(this).getSQLiteDatabase());
                                        mstAccGroup = new MstAccGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());


                                        // Snapshot of the master tables, used later to decide
                                        // whether the menu can open without a refresh.
                                        List<MajorItemDbModel> majorItemDbModels1 = majorItem.selectAll();
                                        List<BrandDbModel> brandDbModels1 = brand.selectAll();
                                        List<TypeDbModel> typeDbModels1 = type.selectAll();
                                        List<MajorStyleDbModel> majorStyleDbModels1 = majorStyle.selectAll();
                                        List<MajorGroupDbModel> majorGroupDbModels1 = majorGroup.selectAll();
                                        List<SubGroupDbModel> subGroupDbModels1 = subGroup.selectAll();
                                        List<GroupSizeDbModel> groupSizeDbModels1 = groupSize.selectAll();
                                        List<VendorModel> vendorModels1 = vendor.selectAll();
                                        List<MstSizeDBModel> mstSizeDBModels1 = mstSize.selectAll();
                                        List<MstAccGroupDbModel> mstAccGroupDbModels1 = mstAccGroup.selectAll();
                                        muserInfoDbModels = userInfo.selectAll();

                                        // Starts CheckRegistrationService once the local
                                        // credentials have matched.
                                        Intent mServiceIntent = new Intent(this, CheckRegistrationService.class);
                                        startService(mServiceIntent);

                                        // The offline path needs non-empty FTP user and password,
                                        // a non-empty csl value, and every listed user column
                                        // non-null; each missing piece shows its own message.
                                        if (!TextUtils.isEmpty(muserInfoDbModels.get(0).getFtpUser()) && !TextUtils.isEmpty(muserInfoDbModels.get(0).getFtpPassword())) {
                                            if (!TextUtils.isEmpty(muserInfoDbModels.get(0).getCsl())) {
                                                if (muserInfoDbModels.get(0).getApptype() != null
                                                        && muserInfoDbModels.get(0).getDataBaseName() != null && muserInfoDbModels.get(0).getImei() != null && muserInfoDbModels.get(0).getIsCompanyActive() != null &&
                                                        muserInfoDbModels.get(0).getCompanyExpDate() != null && muserInfoDbModels.get(0).getDeviceExpDate() != null && muserInfoDbModels.get(0).getCompanyName() != null
                                                        && muserInfoDbModels.get(0).getMobileNo1() != null && muserInfoDbModels.get(0).getUserName() != null && muserInfoDbModels.get(0).getPassward() != null
                                                        && muserInfoDbModels.get(0).getEmail_id() != null && muserInfoDbModels.get(0).getFullName() != null && muserInfoDbModels.get(0).getDeviceName() != null
                                                        && muserInfoDbModels.get(0).getDeviceIp() != null && muserInfoDbModels.get(0).getDeviceAuthorizedStatus() != null
                                                        && muserInfoDbModels.get(0).getClientDeviceAuthorizeStatus() != null && muserInfoDbModels.get(0).getCompanyMasterMobileNo() != null) {
                                                    // Both expiry strings and the current date are
                                                    // turned into Date objects by the same
                                                    // MethodSingleton parser. Today is taken from the
                                                    // stored SHARE_PREF_GET_CURRENT_DATE preference, or
                                                    // from the device time when that preference is
                                                    // empty.
                                                    Date changeDeviceExpToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(muserInfoDbModels.get(0).getDeviceExpDate());
                                                    Date changeCompanyExpTODate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(muserInfoDbModels.get(0).getCompanyExpDate());
                                                    Date changeCurrentDateToDate;
                                                    if (TextUtils.isEmpty(SharedPreference.getInstance(this).getString(ConstantString.SHARE_PREF_GET_CURRENT_DATE, null))) {
                                                        changeCurrentDateToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(MethodSingleton.getInstance().dateTime());
                                                    } else {
                                                        changeCurrentDateToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(SharedPreference.getInstance(this).getString(ConstantString.SHARE_PREF_GET_CURRENT_DATE, null));

                                                    }
                                                    // Checks run in a fixed order, and the first failure
                                                    // shows its message. App type, company state, both
                                                    // expiry dates and both authorisation flags all wipe
                                                    // the user table through clearUserTableAndData, so
                                                    // the next sign-in finds an empty table and goes
                                                    // through CheckExpAsyncTask.
                                                    if (!muserInfoDbModels.get(0).getApptype().equals(ConstantString.APP_TYP)) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_app_type));
                                                        clearUserTableAndData();
                                                    } else if (muserInfoDbModels.get(0).getIsCompanyActive().equals(ConstantString.ZERO)) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_company_deactivated));
                                                        clearUserTableAndData();
                                                    } else if (changeCurrentDateToDate.getTime() > changeCompanyExpTODate.getTime()) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_company_exp));
                                                        clearUserTableAndData();
                                                    } else if (changeCurrentDateToDate.getTime() > changeDeviceExpToDate.getTime()) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_device_exp));
                                                        clearUserTableAndData();
                                                    } else if (muserInfoDbModels.get(0).getDeviceAuthorizedStatus().equals(ConstantString.ZERO)) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.pending_to_authorised));
                                                        clearUserTableAndData();
                                                    } else if (muserInfoDbModels.get(0).getClientDeviceAuthorizeStatus().equals(ConstantString.ZERO)) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.pending_to_authorised_client));
                                                        clearUserTableAndData();
                                                    } else if (!userInfo.isExistField(UserInfo.DATABASE_NAME, editTextLoginClientCode.getText().toString().trim())) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
                                                        editTextLoginClientCode.setText("");
                                                    } else if (!muserInfoDbModels.get(0).getUserName().equals(editTextUserName.getText().toString().trim()) && !muserInfoDbModels.get(0).getPassward().equals(editTextPassword.getText().toString().trim())) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_enter_user_name_password));
                                                        clearUserNameAndPasswordFields();

                                                    } else if (!muserInfoDbModels.get(0).getImei().equals(muserInfoDbModels.get(0).getImei())) {
                                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_device_not_registered));
                                                        clearUserTableAndData();
                                                    } else {
                                                        // On success the database name is stored with an S
                                                        // prefix, so a stored client code X becomes SX,
                                                        // together with the SQL port, FTP credentials and
                                                        // both server addresses from the cached row.
                                                        if (muserInfoDbModels.get(0).getDataBaseName() != null) {
                                                            SharedPreference.getInstance(this).putString("dbName", "S" + muserInfoDbModels.get(0).getDataBaseName());
                                                            SharedPreference.getInstance(this).putString("sharPrefDbPort", muserInfoDbModels.get(0).getSqlPort());
                                                        }
                                                        SharedPreference.getInstance(this).putString(ConstantString.FTP_PASSWORD_PREF, muserInfoDbModels.get(0).getFtpPassword());
                                                        SharedPreference.getInstance(this).putString(ConstantString.FTP_USER_NAME_PREF, muserInfoDbModels.get(0).getFtpUser());
                                                        SharedPreference.getInstance(this).putString(ConstantString.LOCAL_IP_PREF, muserInfoDbModels.get(0).getCsl());
                                                        SharedPreference.getInstance(this).putString(ConstantString.INTERNET_IP_PREF, muserInfoDbModels.get(0).getCsi());
                                                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("customerSharePref", muserInfoDbModels.get(0).getDataBaseName());
                                                        // Ten master tables are checked (account,
                                                        // sub-account and Vatrt are not among them). If all
                                                        // have rows, the menu opens directly; if any is
                                                        // empty, it opens only when online, and offline an
                                                        // error is shown instead.
                                                        if (!majorItemDbModels1.isEmpty()
                                                                && !brandDbModels1.isEmpty()
                                                                && !typeDbModels1.isEmpty()
                                                                && !majorStyleDbModels1.isEmpty()
                                                                && !majorGroupDbModels1.isEmpty()
                                                                && !subGroupDbModels1.isEmpty()
                                                                && !groupSizeDbModels1.isEmpty()
                                                                && !vendorModels1.isEmpty()
                                                                && !mstSizeDBModels1.isEmpty()
                                                                && !mstAccGroupDbModels1.isEmpty()) {
                                                            transactionAnimation(view);
                                                        } else if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                                                            transactionAnimation(view);
                                                        } else {
                                                            MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_internet_message));
                                                        }
                                                    }
                                                } else {
                                                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.try_again_later_authorization));

                                                }
                                            } else {
                                                MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.try_again_later_connection));
                                            }
                                        } else {
                                            // Uses message rather than messageLong, unlike the
                                            // other failures.
                                            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_ftp_auth_isEmpty));
                                        }
                                    } else {
                                        // On SDK 29 and above a credential mismatch closes the
                                        // activity. Below that, the fields are cleared, which also
                                        // tries to launch the default SMS app, and the error is
                                        // shown.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            finish();
                                        } else {
                                            clearUserNameAndPasswordFields();
                                            MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_enter_user_name_password));

                                        }
                                    }
                                } else {
                                    //Check Expiry and get  userInfo details
                                    if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                                        // The clicked view goes to the task so that
                                        // transactionAnimation can later start the menu reveal
                                        // from the button's position.
                                        new CheckExpAsyncTask(editTextLoginClientCode.getText().toString().trim(), view).execute();
                                    } else {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                                    }
                                }
                            } else {
                                MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.member_not_registered));
                            }
                        } else {
                            //Check Expiry and get  userInfo details
                            if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                                new CheckExpAsyncTask(editTextLoginClientCode.getText().toString().trim(), view).execute();
                            } else {
                                MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        }

                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_not_null_user_name_password));
                    }
                } catch (DAOException ignored) {
                    ignored.printStackTrace();
                }

                break;

            case R.id.Sign_up_Id:


                // On every SDK level the sign-up button starts the IMEI lookup when online and
                // shows the internet error otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                        new CheckUserNamePassAsyncTask().execute();
                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                } else if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                    new CheckUserNamePassAsyncTask().execute();
                } else {
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;

            case R.id.circularImageView_AppClear_Id:
                // The confirmation returns to onProceed with code 1024, which starts ClearAppData.
                AlertDialogMethod.alertDialogBox(this, getResources().getString(R.string.dialog_clear_title), getResources().getString(R.string.dialog_clearApp_message), getResources().getString(R.string.btn_ok), getResources().getString(R.string.btn_cancel), 1024, alertMessageBoxOkClickCallback);
                break;
        }


    }


    /**
     * True only on Android M or later with RECEIVE_SMS granted to this app or its caller; below M
     * it returns false without checking.
     */
    private boolean checkReceiveSms() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkCallingOrSelfPermission(android.Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Shows a dialog that cannot be cancelled and has one button, labelled allow but placed in the
     * negative slot. Its handler is replaced after show; on M and later, when online, it starts
     * the IMEI lookup, and in every case it then closes the dialog.
     */
    public void permissionAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);

        builder.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.permissiondialog_sms, null);

        builder.setView(view);
        builder.setNegativeButton(getResources().getString(R.string.btn_allow),

                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        alertDialog = builder.create();
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                        new CheckUserNamePassAsyncTask().execute();
                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                }

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Looks up this device's IMEI on the central server. The IMEI is read from the local table on
     * the UI thread in onPreExecute, queried through ConnectionClassGd in doInBackground, and the
     * CLC value found decides in onPostExecute whether sign-up is disabled or the app moves to
     * RegistrationMainActivity.
     */
    private class CheckUserNamePassAsyncTask extends AsyncTask<String, String, String> {
        String TAG = CheckUserNamePassAsyncTask.class.getSimpleName();
        String IMEI = null;
        String result = null;
        String dbName = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
            try {
                IMEI = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    // Results are localised messages. onPostExecute compares them with
                    // error_in_sql_server_success and shows any other text as the error.
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query = SqlServerQuery.CheckUserNamePassIMEI(IMEI, ConstantString.APP_TYP, ConstantString.APPLICATION_TYP);
                    Log.e(TAG, " query: " + query);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // When several rows match, the last row's CLC wins; with no rows dbName stays
                    // null, which counts as not registered.
                    while (resultSet.next()) {

                        dbName = resultSet.getString("CLC");

                    }
                    // Closed here on the normal path and again in finally; by the JDBC contract,
                    // closing an already closed object has no effect.
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);

            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                try {

                    // A CLC value only disables the sign-up button. Without one, the fields are
                    // cleared, cached user rows deleted, and RegistrationMainActivity started.
                    if (dbName != null) {
                        alreadyRegisterButton();

                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            editTextPassword.setText("");
                            editTextUserName.setText("");
                            if (userInfo.isNotEmpty()) {
                                userInfo.deleteAll();
                            }
                            buttonSign_up.setClickable(true);
                            buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                            Intent intent = new Intent(LoginActivity.this, RegistrationMainActivity.class);
                            // NEW_TASK combined with CLEAR_TASK discards the existing task, so
                            // back does not return to this login screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                            finish();
                            // The open animation is applied right after finish, so it replaces the
                            // default transition to the registration screen.
                            MethodSingleton.getInstance().activityOpenAnimation(LoginActivity.this);
                            MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.member_not_registered));
                        } else {
                            editTextPassword.setText("");
                            editTextUserName.setText("");
                            if (userInfo.isNotEmpty()) {
                                userInfo.deleteAll();
                            }
                            buttonSign_up.setClickable(true);
                            buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                            Intent intent = new Intent(LoginActivity.this, RegistrationMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                            finish();
                            MethodSingleton.getInstance().activityOpenAnimation(LoginActivity.this);
                            MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.member_not_registered));
                        }

                    }

                } catch (DAOException e) {
                    e.printStackTrace();
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.try_again_later));

                }

            } else {

                // Failure path: the progress bar hides and the stored error text is shown.
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().messageLong(LoginActivity.this, result);
            }

        }


    }

    /**
     * Same lookup as CheckUserNamePassAsyncTask, but the values come from the SDK 29 dialog. A
     * match stores a minimal user row with both statuses set to ONE, so the next sign-in press
     * goes through CheckExpAsyncTask.
     */
    private class CheckUserExistApi29AsyncTask extends AsyncTask<String, String, String> {
        String TAG = CheckUserNamePassAsyncTask.class.getSimpleName();
        String IMEI = null;
        String result = null;
        String dbName = null;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String mclientCode = null;

        /**
         * The first argument holds the dialog's mobile-number text and is kept under the IMEI
         * field name.
         */
        private CheckUserExistApi29AsyncTask(String IMEINumber, String ClientCodeQ) {
            IMEI = IMEINumber;
            mclientCode=ClientCodeQ;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);


        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClassGd.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query is built from the dialog's number and client code through
                    // checkClientIsExitsApi29.
                    String query = SqlServerQuery.checkClientIsExitsApi29(IMEI,mclientCode);
                    Log.e(TAG, " query: " + query);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {

                        dbName = resultSet.getString("CLC");

                    }
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }

            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);

            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(connection);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                try {

                    if (dbName != null) {
                        // The new row holds only the typed number, the client code, app type and
                        // status ONE twice; CheckExpAsyncTask fills the rest after a successful
                        // sign-in.
                        UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
                        userInfoDbModel.setImei(IMEI);
                        userInfoDbModel.setDataBaseName(mclientCode);
                        userInfoDbModel.setStatus(ConstantString.ONE);
                        userInfoDbModel.setStatusLocal(ConstantString.ONE);
                        userInfoDbModel.setApptype(ConstantString.APP_TYP);
                        try {
                            userInfo.create(userInfoDbModel);
                            // Reloaded so that onClick reads the new row at index 0; a failed
                            // insert is only printed, and the button is still marked as
                            // registered.
                            muserInfoDbModels = userInfo.selectAll();
                        } catch (DAOException e) {
                            e.printStackTrace();
                        }
                        alreadyRegisterButton();

                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            editTextPassword.setText("");
                            editTextUserName.setText("");
                            if (userInfo.isNotEmpty()) {
                                userInfo.deleteAll();
                            }
                            buttonSign_up.setClickable(true);
                            buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                            Intent intent = new Intent(LoginActivity.this, RegistrationMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                            finish();
                            MethodSingleton.getInstance().activityOpenAnimation(LoginActivity.this);
                            MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.member_not_registered));
                        } else {
                            editTextPassword.setText("");
                            editTextUserName.setText("");
                            if (userInfo.isNotEmpty()) {
                                userInfo.deleteAll();
                            }
                            buttonSign_up.setClickable(true);
                            buttonSign_up.setText(getResources().getString(R.string.Not_a_member_Sign_up_now));
                            Intent intent = new Intent(LoginActivity.this, RegistrationMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                            finish();
                            MethodSingleton.getInstance().activityOpenAnimation(LoginActivity.this);
                            MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.member_not_registered));
                        }

                    }

                } catch (DAOException e) {
                    e.printStackTrace();
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.try_again_later));

                }

            } else {

                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().messageLong(LoginActivity.this, result);
            }

        }



    }

    /**
     * Runs the remote sign-in checks. In doInBackground, on the central server: client exists,
     * then the device row, then app counts; on the client's server: device authorisation.
     * onPostExecute validates the collected values against the typed credentials and the dates,
     * rewrites the local user row and preferences, and chains GetMenuListAsyncTask.
     */
    private class CheckExpAsyncTask extends AsyncTask<String, String, String> {
        String TAG = CheckExpAsyncTask.class.getSimpleName();
        String result = null;


        /**
         * Column values from the expiry and authorisation queries. The text columns stay null when
         * the database value is null, except cla1 to cla4 and WebServiceAt, which become empty
         * strings, and gps, which becomes "1".
         */
        String mIMEI = null, compCode = null, appType = null, imeiNo = null, iSCompanyActive = null, companyExpDate = null,
                deviceExp = null, companyName = null, deviceMoNo = null, userName = null, password = null, email = null, fullName = null, deviceName = null, deviceIp = null, deviceAuthoStatus = null, clientDeviceAuthoStatus = null,
                mAc = null, mSubAcc = null, cab = null, companyMoNo = null, interNetIp = null, loacalIp = null, ftpUserName = null, ftpPassword = null, admin = null, gps = null,
                sqlUser = null, sqlPass = null, sqlPort = null,
                cla1 = null, cla2 = null, cla3 = null, cla4 = null, WebServiceAt = null, Connect_to_db_on_csi = null, CustomerOrdersUrl = null;

        String inHouseAppCount = null, customerAppCount = null;
        /**
         * Outcome flags: isClientExit is set when the client query returns any row, isUserNotExit
         * when the expiry query returns a row, and isUserAuthoFromClientLcd when the client-side
         * authorisation query returns a row.
         */
        boolean isClientExit = false;
        boolean isUserNotExit = false, isUserAuthoFromClientLcd = false;
        String mClientCode = null;
        /**
         * Read from the switch when the task is built on the UI thread, so doInBackground uses the
         * connection choice made at click time.
         */
        boolean connectionType = false;
        Connection con, conAuthClient;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        String query;

        List<UserInfoDbModel> userInfoDbModels;
        View mView;

        /**
         * Runs on the UI thread. It reads the stored IMEI and keeps the client code and the
         * clicked view for the later steps.
         */
        CheckExpAsyncTask(String trim, View view) {

            try {
                mIMEI = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
            mClientCode = trim;
            connectionType = switchCompatCheckConnection.isChecked();
            userInfoDbModels = new ArrayList<UserInfoDbModel>();
            mView = view;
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

        protected String doInBackground(String... param) {

            try {

                con = ConnectionClassGd.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    query = SqlServerQuery.checkClientIsExits(mClientCode);
                    preparedStatement = con.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    // Only the presence of a row matters here; its columns are not read.
                    while (resultSet.next()) {
                        isClientExit = true;
                    }
                    // With no client row, result is still the success string, and onPostExecute
                    // reports an invalid client code because isClientExit is false.
                    if (isClientExit) {
                        query = SqlServerQuery.checkExpiry(mIMEI, ConstantString.APP_TYP, mClientCode);
                        preparedStatement = con.prepareStatement(query);
                        resultSet = preparedStatement.executeQuery();
                        // Each column is trimmed when present. With several rows the last one
                        // wins, and the server addresses are stored in preferences and in the
                        // local user row keyed by mIMEI for every row read.
                        while (resultSet.next()) {
                            compCode = resultSet.getString("CompanyCode") != null ? resultSet.getString("CompanyCode").trim() : null;
                            appType = resultSet.getString("AppType") != null ? resultSet.getString("AppType").trim() : null;
                            imeiNo = resultSet.getString("imeino") != null ? resultSet.getString("imeino").trim() : null;
                            iSCompanyActive = resultSet.getString("IsCompanyActive") != null ? resultSet.getString("IsCompanyActive").trim() : null;
                            companyExpDate = resultSet.getString("CompanyExpiryDate") != null ? resultSet.getString("CompanyExpiryDate").trim() : null;
                            deviceExp = resultSet.getString("DeviceExpiry") != null ? resultSet.getString("DeviceExpiry").trim() : null;
                            companyMoNo = resultSet.getString("CompanyMasterMobileNo") != null ? resultSet.getString("CompanyMasterMobileNo").trim() : null;
                            deviceMoNo = resultSet.getString("DeviceMobileNo") != null ? resultSet.getString("DeviceMobileNo").trim() : null;
                            userName = resultSet.getString("U") != null ? resultSet.getString("U").trim() : null;
                            password = resultSet.getString("P") != null ? resultSet.getString("P").trim() : null;
                            email = resultSet.getString("e1") != null ? resultSet.getString("e1").trim() : null;
                            fullName = resultSet.getString("R") != null ? resultSet.getString("R").trim() : null;
                            deviceName = resultSet.getString("R1") != null ? resultSet.getString("R1").trim() : null;
                            deviceIp = resultSet.getString("IA") != null ? resultSet.getString("IA").trim() : null;
                            deviceAuthoStatus = resultSet.getString("ComputerAuthorisedStatus") != null ? resultSet.getString("ComputerAuthorisedStatus").trim() : null;
                            companyName = resultSet.getString("CompanyName") != null ? resultSet.getString("CompanyName").trim() : null;
                            interNetIp = resultSet.getString("csi") != null ? resultSet.getString("csi").trim() : null;
                            loacalIp = resultSet.getString("csl") != null ? resultSet.getString("csl").trim() : null;
                            ftpUserName = resultSet.getString("fu") != null ? resultSet.getString("fu").trim() : null;
                            ftpPassword = resultSet.getString("fpwd") != null ? resultSet.getString("fpwd").trim() : null;
                            admin = resultSet.getString("Admin") != null ? resultSet.getString("Admin").trim() : null;
                            sqlUser = resultSet.getString(UserInfo.SQL_USER) != null ? resultSet.getString(UserInfo.SQL_USER).trim() : null;
                            sqlPass = resultSet.getString(UserInfo.SQL_PASS) != null ? resultSet.getString(UserInfo.SQL_PASS).trim() : null;
                            sqlPort = resultSet.getString(UserInfo.SQL_PORT) != null ? resultSet.getString(UserInfo.SQL_PORT).trim() : null;
                            sqlPort = resultSet.getString(UserInfo.SQL_PORT) != null ? resultSet.getString(UserInfo.SQL_PORT).trim() : null;
                            cla1 = resultSet.getString(UserInfo.CLA1) != null ? resultSet.getString(UserInfo.CLA1).trim() : "";
                            cla2 = resultSet.getString(UserInfo.CLA2) != null ? resultSet.getString(UserInfo.CLA2).trim() : "";
                            cla3 = resultSet.getString(UserInfo.CLA3) != null ? resultSet.getString(UserInfo.CLA3).trim() : "";
                            cla4 = resultSet.getString(UserInfo.CLA4) != null ? resultSet.getString(UserInfo.CLA4).trim() : "";
                            WebServiceAt = resultSet.getString(UserInfo.WEBSERVICEAT) != null ? resultSet.getString(UserInfo.WEBSERVICEAT).trim() : "";
                            Connect_to_db_on_csi = resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI) != null ? resultSet.getString(UserInfo.CONNECT_TO_DB_ON_CSI).trim() : null;
                            CustomerOrdersUrl = resultSet.getString(UserInfo.CUSTOMER_ORDER_URL) != null ? resultSet.getString(UserInfo.CUSTOMER_ORDER_URL).trim() : null;
                            
                            isUserNotExit = true;
                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.LOCAL_IP_PREF, loacalIp);
                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.INTERNET_IP_PREF, interNetIp);
                            UserInfoDbHelper.getInstance(LoginActivity.this).UpdateStatusUser("User_info", UserInfo.IMEI, mIMEI, UserInfo.CSL, loacalIp);
                            UserInfoDbHelper.getInstance(LoginActivity.this).UpdateStatusUser("User_info", UserInfo.IMEI, mIMEI, UserInfo.CSI, interNetIp);
                        }

                        DbUtils.closeResultSet(resultSet);
                        DbUtils.closePreparedStatement(preparedStatement);

                        // App counts are read only for a non-empty company code. The central
                        // connection is closed on both the success and the failure path of this
                        // block, because nothing after it uses con.
                        if (!TextUtils.isEmpty(compCode)) {
                            try {
                                query = SqlServerQuery.GetAppCount(compCode);
                                preparedStatement = con.prepareStatement(query);
                                resultSet = preparedStatement.executeQuery();
                                while (resultSet.next()) {

                                    inHouseAppCount = resultSet.getString("InHouseApp") != null ? resultSet.getString("InHouseApp").trim() : null;
                                    customerAppCount = resultSet.getString("CustomerApp") != null ? resultSet.getString("CustomerApp").trim() : null;

                                }
                                DbUtils.closeConnection(con);
                                DbUtils.closeResultSet(resultSet);
                                DbUtils.closePreparedStatement(preparedStatement);
                            } catch (Exception e) {
                                e.printStackTrace();
                                DbUtils.closeConnection(con);
                                DbUtils.closeResultSet(resultSet);
                                DbUtils.closePreparedStatement(preparedStatement);
                            }
                        }

                        if (isUserNotExit) {
                            // Choice of server for the authorisation query. With internet on and
                            // Connect_to_db_on_csi set, it uses database S plus that value on the
                            // internet address; with internet on otherwise, S plus compCode on the
                            // internet address; with local, S plus compCode on the local address
                            // with the default user and password. A blank SQL user, password or
                            // port falls back to its ConstantString default; for example, local
                            // mode with an empty sqlPort uses DB_PORT.
                            if (connectionType && Connect_to_db_on_csi != null) {
                                conAuthClient = AuthorizationClientConnectionClass.CONN("S" + Connect_to_db_on_csi, interNetIp,
                                        TextUtils.isEmpty(sqlUser) ? ConstantString.DB_USER_NAME : sqlUser, TextUtils.isEmpty(sqlPass) ? ConstantString.DB_PASSWORD : sqlPass, TextUtils.isEmpty(sqlPort) ? ConstantString.DB_PORT : sqlPort);
                            } else if (connectionType) {
                                conAuthClient = AuthorizationClientConnectionClass.CONN("S" + compCode, interNetIp,
                                        TextUtils.isEmpty(sqlUser) ? ConstantString.DB_USER_NAME : sqlUser, TextUtils.isEmpty(sqlPass) ? ConstantString.DB_PASSWORD : sqlPass, TextUtils.isEmpty(sqlPort) ? ConstantString.DB_PORT : sqlPort);
                            } else {
                                conAuthClient = AuthorizationClientConnectionClass.CONN("S" + compCode, loacalIp,
                                        ConstantString.DB_USER_NAME, ConstantString.DB_PASSWORD, TextUtils.isEmpty(sqlPort) ? ConstantString.DB_PORT : sqlPort);
                            }
                            // Without a client connection, result is the SQL error text, and
                            // onPostExecute shows that text.
                            if (conAuthClient == null) {
                                result = getResources().getString(R.string.error_in_sql_server);
                            } else {

                                query = SqlServerQuery.checkAuthorizationInClientLcdTable(mIMEI, compCode);
                                preparedStatement = conAuthClient.prepareStatement(query);
                                resultSet = preparedStatement.executeQuery();
                                // Any returned row marks the device as authorised on the client
                                // side and supplies the account codes, the ca and cab values and
                                // GPS, where a null GPS becomes "1".
                                while (resultSet.next()) {

                                    isUserAuthoFromClientLcd = true;

                                    mAc = resultSet.getString(UserInfo.AC) != null ? resultSet.getString(UserInfo.AC).trim() : null;
                                    mSubAcc = resultSet.getString(UserInfo.SUB_AC) != null ? resultSet.getString(UserInfo.SUB_AC).trim() : null;
                                    clientDeviceAuthoStatus = resultSet.getString("ca") != null ? resultSet.getString("ca").trim() : null;
                                    cab = resultSet.getString("cab") != null ? resultSet.getString("cab").trim() : null;
                                    gps = resultSet.getString("GPS") != null ? resultSet.getString("GPS").trim() : "1";
                                }
                                DbUtils.closeResultSet(resultSet);
                                DbUtils.closePreparedStatement(preparedStatement);
                                result = getResources().getString(R.string.error_in_sql_server_success);

                            }

                        } else {
                            // No device row for this client: RegistrationMainActivity starts with
                            // the task cleared, and result becomes member_not_registered, which
                            // onPostExecute shows as an error because it is not the success text.
                            Intent intent = new Intent(LoginActivity.this, RegistrationMainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            startActivity(intent);
                            finish();
                            MethodSingleton.getInstance().activityOpenAnimation(LoginActivity.this);
                            result = getResources().getString(R.string.member_not_registered);
                        }
                    } else {
                        // Unknown client code: success text with isClientExit false, reported in
                        // onPostExecute as an invalid client code.
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
                try {
                    DbUtils.closeConnection(conAuthClient);
                    DbUtils.closeConnection(con);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);

            } finally {
                try {

                    DbUtils.closeConnection(conAuthClient);
                    DbUtils.closeConnection(con);
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);

                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread and reads the flags set in doInBackground. Checks go in order:
            // client exists, device row or authorisation row present, client-side authorisation,
            // then the field guards, credentials, dates and statuses.
            super.onPostExecute(result);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                if (!isClientExit) {
                    MethodSingleton.getInstance().message(LoginActivity.this, getResources().getString(R.string.error_enter_valid_client_code));
                } else if (!isUserAuthoFromClientLcd && !isUserNotExit) {
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_device_not_exit_for_client_code));
                } else if (!isUserAuthoFromClientLcd) {
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.pending_to_authorised_client));
                } else if (isUserNotExit) {
                    // The local address, non-empty FTP credentials and every listed column
                    // non-null are all required; each gap has its own message, and nothing is
                    // stored.
                    if (loacalIp != null) {
                        if (!TextUtils.isEmpty(ftpUserName) && !TextUtils.isEmpty(ftpPassword)) {
                            if (appType != null && compCode != null && imeiNo != null && iSCompanyActive != null
                                    && companyExpDate != null && deviceExp != null && companyName != null && deviceMoNo != null
                                    && userName != null && password != null && email != null && fullName != null && deviceName != null
                                    && deviceIp != null && deviceAuthoStatus != null && companyMoNo != null && clientDeviceAuthoStatus != null) {
                                // Both the typed user name and the typed password must equal the
                                // server values after trimming; otherwise the fields are cleared
                                // and the credential error is shown.
                                if (userName.equals(editTextUserName.getText().toString().trim()) && password.equals(editTextPassword.getText().toString().trim())) {

                                    // Same date rule as the offline path: the stored current date,
                                    // or the device time when none is stored, must not be later
                                    // than either expiry. Unlike the offline path, a failure here
                                    // leaves the local user table untouched.
                                    Date changeCompanyExpTODate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(companyExpDate);
                                    Date changeDeviceExpToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(deviceExp);
                                    Date changeCurrentDateToDate;
                                    if (TextUtils.isEmpty(SharedPreference.getInstance(LoginActivity.this).getString(ConstantString.SHARE_PREF_GET_CURRENT_DATE, null))) {
                                        changeCurrentDateToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(MethodSingleton.getInstance().dateTime());
                                    } else {
                                        changeCurrentDateToDate = MethodSingleton.getInstance().changeCurrentDateInToDateFormat(SharedPreference.getInstance(LoginActivity.this).getString(ConstantString.SHARE_PREF_GET_CURRENT_DATE, null));

                                    }
                                    if (!appType.equals(ConstantString.APP_TYP)) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_app_type));
                                    } else if (iSCompanyActive.equals(ConstantString.ZERO)) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_company_deactivated));
                                    } else if (changeCurrentDateToDate.getTime() > changeCompanyExpTODate.getTime()) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_company_exp));
                                    } else if (changeCurrentDateToDate.getTime() > changeDeviceExpToDate.getTime()) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_device_exp));
                                    } else if (deviceAuthoStatus.equals(ConstantString.ZERO)) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.pending_to_authorised));
                                        // A device not yet authorised on the central server is
                                        // still marked as registered, so the sign-up button stays
                                        // disabled.
                                        alreadyRegisterButton();

                                    } else if (clientDeviceAuthoStatus.equals(ConstantString.ZERO)) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.pending_to_authorised_client));
                                    } else if (!userName.equals(editTextUserName.getText().toString().trim()) && !password.equals(editTextPassword.getText().toString().trim())) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_enter_user_name_password));
                                        clearUserNameAndPasswordFields();
                                    } else if (!imeiNo.equals(mIMEI)) {
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_login_device_not_registered));
                                    } else {

                                        // Success: the client code goes to customerSharePref, the
                                        // database name gets the S prefix, and the SQL port is
                                        // stored for later connections.
                                        if (compCode != null) {
                                            SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("customerSharePref", compCode);
                                            SharedPreference.getInstance(LoginActivity.this).putString("dbName", "S" + compCode);
                                            SharedPreference.getInstance(LoginActivity.this).putString("sharPrefDbPort", sqlPort);
                                        }
                                        try {
                                            // The user table is replaced by one row with both
                                            // statuses set to TWO. On the next launch inIt treats
                                            // it as registered, and sign-in takes the offline
                                            // path, because neither status is ZERO or ONE.
                                            if (userInfo.isNotEmpty()) {
                                                userInfo.deleteAll();
                                            }

                                            UserInfoDbModel userInfoDbModel = new UserInfoDbModel();
                                            userInfoDbModel.setDataBaseName(compCode);
                                            userInfoDbModel.setImei(imeiNo);
                                            userInfoDbModel.setApptype(appType);
                                            userInfoDbModel.setUserName(userName);
                                            userInfoDbModel.setPassward(password);
                                            userInfoDbModel.setFullName(fullName);
                                            userInfoDbModel.setMobileNo1(deviceMoNo);
                                            userInfoDbModel.setEmail_id(email);
                                            userInfoDbModel.setDeviceName(deviceName);
                                            userInfoDbModel.setDeviceIp(deviceIp);
                                            userInfoDbModel.setStatus(ConstantString.TWO);
                                            userInfoDbModel.setStatusLocal(ConstantString.TWO);
                                            userInfoDbModel.setIsCompanyActive(iSCompanyActive);
                                            userInfoDbModel.setCompanyExpDate(companyExpDate);
                                            userInfoDbModel.setDeviceExpDate(deviceExp);
                                            userInfoDbModel.setCompanyMasterMobileNo(companyMoNo);
                                            userInfoDbModel.setDeviceAuthorizedStatus(deviceAuthoStatus);
                                            userInfoDbModel.setClientDeviceAuthorizeStatus(clientDeviceAuthoStatus);
                                            userInfoDbModel.setCompanyName(companyName);
                                            userInfoDbModel.setCsi(interNetIp);
                                            userInfoDbModel.setCsl(loacalIp);
                                            userInfoDbModel.setFtpUser(ftpUserName);
                                            userInfoDbModel.setFtpPassword(ftpPassword);
                                            userInfoDbModel.setAdmin(admin);
                                            userInfoDbModel.setCab(cab);
                                            userInfoDbModel.setAc(mAc);
                                            userInfoDbModel.setSubAc(mSubAcc);
                                            userInfoDbModel.setInHouseAppCount(inHouseAppCount);
                                            userInfoDbModel.setCustomerAppCount(customerAppCount);
                                            userInfoDbModel.setSqlUser(sqlUser);
                                            userInfoDbModel.setSqlPass(sqlPass);
                                            userInfoDbModel.setSqlPort(sqlPort);
                                            userInfoDbModel.setCla1(cla1);
                                            userInfoDbModel.setCla2(cla2);
                                            userInfoDbModel.setCla3(cla3);
                                            userInfoDbModel.setCla4(cla4);
                                            userInfoDbModel.setWebServiceAt(WebServiceAt);
                                            userInfoDbModel.setConnect_to_db_on_csi(Connect_to_db_on_csi);
                                            userInfoDbModel.setCustomerOrdersUrl(CustomerOrdersUrl);
                                            userInfoDbModel.setGps(gps);
                                            userInfoDbModels.add(userInfoDbModel);

                                            // Bulk insert keyed on the IMEI column, so the new row
                                            // replaces any row with the same IMEI.
                                            UserInfoDbHelper.getInstance(LoginActivity.this).createOrUpdateUserInfoBulkInsert(userInfoDbModels, UserInfo.IMEI);

                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.FTP_USER_NAME_PREF, ftpUserName);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.FTP_PASSWORD_PREF, ftpPassword);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.LOCAL_IP_PREF, loacalIp);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.INTERNET_IP_PREF, interNetIp);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_USERNAME_PREF, sqlUser);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PASSWORD_PREF, sqlPass);
                                            SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PORT_PREF, sqlPort);
                                            // Internet mode keeps the server's SQL user, password
                                            // and port and stores the internet address, followed
                                            // by "/", as the database host. Local mode stores the
                                            // local address the same way and replaces user and
                                            // password with the defaults. Each branch sets its own
                                            // via flag to true and leaves the other flag as it
                                            // was.
                                            if (switchCompatCheckConnection.isChecked()) {

                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_USERNAME_PREF, sqlUser);
                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PASSWORD_PREF, sqlPass);
                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PORT_PREF, sqlPort);
                                                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", interNetIp + "/");
                                                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", interNetIp);
                                                SharedPreference.getInstance(LoginActivity.this).putBoolean(ConstantString.PREF_VIA_INTERNET_IP, true);

                                            } else {
                                                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharPrefDbIp", loacalIp + "/");
                                                SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).putString("sharePrefFtp", loacalIp);
                                                SharedPreference.getInstance(LoginActivity.this).putBoolean(ConstantString.PREF_VIA_LOCAL_IP, true);
                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_USERNAME_PREF, ConstantString.DB_USER_NAME);
                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PASSWORD_PREF, ConstantString.DB_PASSWORD);
                                                SharedPreference.getInstance(LoginActivity.this).putString(ConstantString.SQL_PORT_PREF, sqlPort);

                                            }

                                        } catch (DAOException e) {
                                            e.printStackTrace();
                                        }


                                        // The menu list is loaded only after the user row and
                                        // preferences are written, because that task reads the
                                        // IMEI back from the local table.
                                        if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                                            new GetMenuListAsyncTask(compCode, mView).execute();
                                        } else {
                                            MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                                        }

                                    }
                                } else {
                                    clearUserNameAndPasswordFields();
                                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_enter_user_name_password));
                                }
                            } else {
                                MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.try_again_later_authorization));
                            }
                        } else {
                            MethodSingleton.getInstance().message(LoginActivity.this, getResources().getString(R.string.error_ftp_auth_isEmpty));
                        }
                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.try_again_later_connection));
                    }
                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_user_name_password_client_code));
                }
            } else {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().messageLong(LoginActivity.this, result);
            }


        }

    }

    /**
     * Downloads the menu entries for this device and company through ConnectionClass, which the
     * other tasks do not use, stores them locally, and then opens MenuActivity either directly or
     * after a master-data refresh when any master table is empty.
     */
    private class GetMenuListAsyncTask extends AsyncTask<String, String, String> {
        String TAG = GetMenuListAsyncTask.class.getSimpleName();
        String result = null;
        String mIMEI = null;
        String mCompanyCode;
        View mView;

        GetMenuListAsyncTask(String compCode, View view) {
            mCompanyCode = compCode;
            mView = view;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
            try {
                // Read on the UI thread after CheckExpAsyncTask has rewritten the user row, so it
                // returns the IMEI of the new row.
                mIMEI = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }

        }

        @Override

        protected String doInBackground(String... param) {
            try {
                Connection con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    String query1 = SqlServerQuery.GetMenuList(mIMEI, mCompanyCode);
                    PreparedStatement preparedStatement1 = con.prepareStatement(query1);

                    ResultSet resultSet1 = preparedStatement1.executeQuery();
                    Log.v(TAG, "resultlist" + resultSet1.toString());
                    // Each row becomes a MenuListDbModel with the mo value as number and the ms
                    // value as name. Rows are appended to the activity-wide list, which is emptied
                    // only by clearData.
                    while (resultSet1.next()) {
                        MenuListDbModel menuListDbModel = new MenuListDbModel();
                        menuListDbModel.setMenuNum(resultSet1.getString("mo"));
                        menuListDbModel.setMenuName(resultSet1.getString("ms"));
                        Insertmenulist.add(menuListDbModel);
                        Log.e(TAG, "resultlist" + resultSet1.getString("ms"));
                    }
                    DbUtils.closeResultSet(resultSet1);
                    DbUtils.closePreparedStatement(preparedStatement1);
                    DbUtils.closeConnection(con);
                    result = getResources().getString(R.string.error_in_sql_server_success);

                }

            } catch (Exception e) {

                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);

            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute already runs on the UI thread, so runOnUiThread executes the body at
            // once. The databases are reopened and the DAO fields rebuilt before the selectAll
            // calls below, whatever the result was.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InitializationDb.initiateDB();
                    inItHelperClass();
                }
            });
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);

                try {
                    DbHelper.getInstance(LoginActivity.this).getSQLiteDatabase();
                    // Bulk insert keyed on MENU_NUM, so a menu number already stored is updated
                    // instead of duplicated.
                    DbHelper.getInstance(LoginActivity.this).createOrUpdateMenuListBulkInsert(Insertmenulist, MenuList.MENU_NUM);
                    List<MajorItemDbModel> majorItemDbModels1 = majorItem.selectAll();
                    List<BrandDbModel> brandDbModels1 = brand.selectAll();
                    List<TypeDbModel> typeDbModels1 = type.selectAll();
                    List<MajorStyleDbModel> majorStyleDbModels1 = majorStyle.selectAll();
                    List<MajorGroupDbModel> majorGroupDbModels1 = majorGroup.selectAll();
                    List<SubGroupDbModel> subGroupDbModels1 = subGroup.selectAll();
                    List<GroupSizeDbModel> groupSizeDbModels1 = groupSize.selectAll();
                    List<VendorModel> vendorModels1 = vendor.selectAll();
                    List<MstSizeDBModel> mstSizeDBModels1 = mstSize.selectAll();
                    List<MstAccGroupDbModel> mstAccGroupDbModels1 = mstAccGroup.selectAll();

                    // The same ten master tables as the offline path. When all have rows, the menu
                    // opens at once; otherwise the master data is refreshed first, if online.
                    if (!majorItemDbModels1.isEmpty()
                            && !brandDbModels1.isEmpty()
                            && !typeDbModels1.isEmpty()
                            && !majorStyleDbModels1.isEmpty()
                            && !majorGroupDbModels1.isEmpty()
                            && !subGroupDbModels1.isEmpty()
                            && !groupSizeDbModels1.isEmpty()
                            && !vendorModels1.isEmpty()
                            && !mstSizeDBModels1.isEmpty()
                            && !mstAccGroupDbModels1.isEmpty()) {

                        transactionAnimation(mView);

                    } else {

                        materialProgressBar.setVisibility(View.VISIBLE);
                        if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                            new RefreshDataAsyncTask(LoginActivity.this, new RefreshListener() {
                                @Override
                                public void onRefreshListener(String result) {
                                    if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {

                                        // Navigation is scheduled before the transaction tables
                                        // are fetched, so that task's outcome message appears
                                        // while MenuActivity is already being opened.
                                        transactionAnimation(mView);

                                        new GetMstTransactionTableAsyncTask(LoginActivity.this, new RefreshListener() {
                                            @Override
                                            public void onRefreshListener(String result) {
                                                if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {


                                                    materialProgressBar.setVisibility(View.GONE);
                                                    MethodSingleton.getInstance().message(LoginActivity.this, getResources().getString(R.string.message_data_refreshed));

                                                } else {
                                                    MethodSingleton.getInstance().message(LoginActivity.this, getResources().getString(R.string.error_refresh_failed));
                                                }
                                            }
                                        }).execute();
                                    } else {

                                        // A failed refresh still opens the menu after its error
                                        // message is shown.
                                        materialProgressBar.setVisibility(View.GONE);
                                        MethodSingleton.getInstance().messageLong(LoginActivity.this, result);
                                        transactionAnimation(mView);
                                    }
                                }
                            }).execute();
                        } else {
                            MethodSingleton.getInstance().messageLong(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.error_internet_message));
                        }


                    }
                } catch (DAOException ignored) {
                    // A DAO failure is printed and the menu still opens.
                    ignored.printStackTrace();
                    transactionAnimation(mView);
                }
            } else {
                // When the menu list download fails, the menu still opens, with only the progress
                // bar hidden.
                materialProgressBar.setVisibility(View.GONE);
                transactionAnimation(mView);
            }

        }

    }

    /**
     * Empties both credential fields. On KitKat and later it also looks up the default SMS app and
     * starts its launch intent when one exists; below KitKat nothing is launched.
     */
    public void clearUserNameAndPasswordFields() {
        editTextUserName.setText("");
        editTextPassword.setText("");
        String packageName = null;
        Intent launchIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            packageName = Telephony.Sms.getDefaultSmsPackage(this);
            launchIntent = packageName != null ? getPackageManager().getLaunchIntentForPackage(packageName) : null;
        }
        if (launchIntent != null) {
            startActivity(launchIntent);
        }

    }

    /**
     * Deletes every cached user row and then clears the fields. If deleteAll throws, the fields
     * keep their text, because the exception skips the second call.
     */
    public void clearUserTableAndData() {
        try {
            userInfo.deleteAll();
            clearUserNameAndPasswordFields();
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables the sign-up button and shows the already-registered text.
     */
    public void alreadyRegisterButton() {
        buttonSign_up.setClickable(false);
        buttonSign_up.setText(getResources().getString(R.string.member_already_registered));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Empties the cached lists and dismisses any dialog still showing, since a dialog left open
     * when its activity is destroyed leaks its window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearData();
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (alertDialogQ != null) {
            if (alertDialogQ.isShowing()) {
                alertDialogQ.dismiss();
            }
            alertDialogQ = null;
        }
    }

    /**
     * Empties each cached list; a list that is not empty is cleared, and any exception is only
     * printed.
     */
    public void clearData() {
        try {
            if (!majorItemDbModels.isEmpty()) {
                majorItemDbModels.clear();
            }
            if (!Insertmenulist.isEmpty()) {
                Insertmenulist.clear();
            }
            if (!accountDbModels.isEmpty()) {
                accountDbModels.clear();
            }
            if (!majorGroupDbModels.isEmpty()) {
                majorGroupDbModels.clear();
            }
            if (!subGroupDbModels.isEmpty()) {
                subGroupDbModels.clear();
            }
            if (!majorStyleDbModels.isEmpty()) {
                majorStyleDbModels.clear();
            }
            if (!brandDbModels.isEmpty()) {
                brandDbModels.clear();
            }
            if (!typeDbModels.isEmpty()) {
                typeDbModels.clear();
            }
            if (!vendorModels.isEmpty()) {
                vendorModels.clear();
            }
            if (!groupSizeDbModels.isEmpty()) {
                groupSizeDbModels.clear();
            }
            if (!mstSizeDBModels.isEmpty()) {
                mstSizeDBModels.clear();
            }
            if (!vatrtDbModels.isEmpty()) {
                vatrtDbModels.clear();
            }
            if (!mstAccGroupDbModels.isEmpty()) {
                mstAccGroupDbModels.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1024 comes from the clear-app confirmation; other codes do nothing.
     */
    @Override
    public void onProceed(int dialog_code) {
        if (dialog_code == 1024) {
            new ClearAppData().execute();
        }
    }

    /**
     * Wipes the app's stored state. Preferences are cleared, then every entry in the parent of the
     * cache directory except lib is deleted. It returns true when at least one entry was removed,
     * and onPostExecute then ends the process with System.exit(0). For example, entries cache,
     * databases, shared_prefs and lib lead to three deletions, lib kept and a result of true.
     */
    private class ClearAppData extends AsyncTask<String, Boolean, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {
            SharedPreference.getInstance(LoginActivity.this).clearPreference();
            File cacheDirectory = RetailAppApplication.getInstance().getApplicationContext().getCacheDir();
            File applicationDirectory = new File(cacheDirectory.getParent());
            boolean state = false;
            if (applicationDirectory.exists()) {
                String fileNames[] = applicationDirectory.list();
                for (String fileName : fileNames) {
                    if (!fileName.equals("lib")) {
                        MethodSingleton.getInstance().deleteDir(new File(applicationDirectory, fileName));
                        LogUtils.logE("is Deleted: ", "File /data/data/APP_PACKAGE/" + fileName + " DELETED");
                        state = true;
                    }
                }
            }
            return state;
        }

        @Override
        protected void onPostExecute(Boolean state) {
            super.onPostExecute(state);
            if (state) {
                LogUtils.logE("is Deleted: ", String.valueOf(true));
                System.exit(0);
            } else {
                LogUtils.logE("is Deleted: ", String.valueOf(false));
            }
        }

    }

    /**
     * Code 1 comes from the time-zone dialog in checkTimeZone and opens the system setting.
     */
    @Override
    public void onOkClick(int dialogCode) {
        if (dialogCode == 1) {
            MethodSingleton.getInstance().startActivityTimeZoneSetting(LoginActivity.this);
        }
    }

    /**
     * Request code 114 is checked again through checkTimeZone, so the dialog reappears while
     * automatic time zone is still off.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 114) {
            checkTimeZone();
        }
    }

    /**
     * Cancelling a dialog needs no action here.
     */
    @Override
    public void onCancel() {

    }

    /**
     * For request code 512, each denied permission starts one IMEI lookup when online; two denials
     * start two tasks, and granted permissions start none.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 512) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(LoginActivity.this)) {
                        new CheckUserNamePassAsyncTask().execute();
                    } else {
                        MethodSingleton.getInstance().messageLong(LoginActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the time-zone dialog with code 1 when MethodSingleton reports automatic time zone as
     * off.
     */
    private void checkTimeZone() {
        if (!MethodSingleton.getInstance().isTurnOnTimeZone(this)) {
            AlertDialogMethod.alertBox(this, "", getResources().getString(R.string.dialog_date_time_zone_message), 1, alertMessageBoxOk);
        }
    }

    /**
     * Builds every DAO field on DbHelper's current database; it must run after
     * InitializationDb.initiateDB so that it picks up the reopened database.
     */
    private void inItHelperClass() {
        majorItem = new MajorItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
        brand = new Brand(this, DbHelper.getInstance(this).getSQLiteDatabase());
        type = new Type(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorStyle = new MajorStyle(this, DbHelper.getInstance(this).getSQLiteDatabase());
        majorGroup = new MajorGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
        subGroup = new SubGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());
        groupSize = new GroupSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
        vendor = new Vendor(this, DbHelper.getInstance(this).getSQLiteDatabase());
        account = new Account(this, DbHelper.getInstance(this).getSQLiteDatabase());
        subAccount = new SubAccount(this, DbHelper.getInstance(this).getSQLiteDatabase());
        mstSize = new MstSize(this, DbHelper.getInstance(this).getSQLiteDatabase());
        vatrt = new Vatrt(this, DbHelper.getInstance(this).getSQLiteDatabase());
        menuList = new MenuList(this, DbHelper.getInstance(this).getSQLiteDatabase());
        mstAccGroup = new MstAccGroup(this, DbHelper.getInstance(this).getSQLiteDatabase());

    }

    /**
     * Opens MenuActivity after 200 ms with a reveal point at the view's horizontal centre and top
     * edge in screen coordinates; a view at x 100 and 300 px wide gives x 250. The task is
     * cleared, this activity finishes, and overridePendingTransition(0, 0) turns off the platform
     * transition animation.
     */
    private void transactionAnimation(View view) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] position = new int[2];
                view.getLocationOnScreen(position);
                position[0] += view.getWidth() / 2;
                Intent intent = new Intent(LoginActivity.this, MenuActivity.class);
                intent.putExtra("reveal_start_location", position);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                LoginActivity.this.finish();
                LoginActivity.this.overridePendingTransition(0, 0);
            }
        }, 200);
    }
}
