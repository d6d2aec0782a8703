/*
 * Runs a customer record form backed by a web service. At start it downloads three category lists
 * and then the area, city and state suggestion lists. Pressing Done on the mobile field looks up
 * that customer, fills the form and locks it. Edit unlocks the fields and Save posts every field
 * back. All four requests are JSON POSTs with a DoWhat key to the same /api/values endpoint, whose
 * base URL is read from UserInfo; each runs in an AsyncTask inner class that writes the activity's
 * fields in the background and updates views on the UI thread in onPostExecute. The gender choices
 * and checkbox states set in onClick decide which optional values the save body carries.
 */
package com.pelmeno.habronretail.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CRMEntryScreenActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Settings object read by every task: WEBSERVICEAT gives the base URL of each request, and the
     * save body also reads DATABASE_NAME and IMEI from it. It is built in initData before any task
     * starts, because each doInBackground dereferences it without a null check.
     */
    UserInfo userInfo;
    /**
     * Scrollable container of the whole form; initData lets it take focus ahead of its children.
     */
    ScrollView scrollViewPannel;
    /**
     * Switch whose checked changes are passed straight to MethodSingleton.changeNetworkConnection
     * together with the new state.
     */
    SwitchCompat switchCompatCheckConnection;
    /**
     * One spinner shared by all four tasks: each shows it in onPreExecute and hides it in
     * onPostExecute. When two tasks overlap, whichever finishes first hides it.
     */
    ProgressBar progressBarProductLoading;
    /**
     * Looked up with the same id as progressBarProductLoading, so both fields refer to one view.
     */
    ProgressBar materialProgressBar;
    /**
     * Fallback tab index sent back to MenuActivity when the launching intent has no "viewTab"
     * extra.
     */
    int ViewTab = 1;
    //TODO:----------Current Date and Time------------
    String currentDate;
    //TODO:----------Edit Text----------------
    EditText ediTextCustMobileNo, ediTextName, ediTextAddress, ediTextPinCode, ediTextGstNo, ediTextChildName1, ediTextChildName2, ediTextChildName3,ediTextSpouseMobileNo;
    /**
     * Date fields among these are written by datePicker. Every path that sets their focusability,
     * including editModeOn, leaves them non-focusable, so a single tap reaches onClick and opens
     * the picker.
     */
    EditText ediTextEmailId, ediTextDateOfBirth, ediTextEngagementAnniversary, ediTextMarriageAnniversary, ediTextSpouseName, ediTextSpouseDOB;
    /**
     * The three child date fields are filled by datePicker. The others are free text sent as
     * REFMOBNO, DPER, WEBSITE and PHONE in the save body.
     */
    EditText ediTextReferredByMobileNo, ediTextChildDOB1, ediTextChildDOB2, ediTextChildDOB3, ediTextDPER, ediTextWEBSITE, ediTextPHONENo;
    /**
     * Suggestion fields whose adapters are set by ShowDefaultAddressCityAndStateAsync. Area takes
     * the Add3 list, City takes Add4 and State takes State. The save body sends them as CADD2,
     * CADD3 and STATE.
     */
    AutoCompleteTextView ediTextArea, ediTextCity, ediTextState;
    //TODO:----------Text View--------------------
    TextView textViewGenderMale, textViewGenderFemale, textViewGenderOther;
    //TODO:--------------CheckBox------------------
    CheckBox checkBoxDateOfBirth, checkBoxMarriedDate, checkBoxEngagementAnniversary, checkBoxMarriageAnniversary, checkBoxSpouseDOB, checkBoxChild1, checkBoxChild2, checkBoxChild3;
    //TODO:--------------Buttons-------------------
    Button buttonEdit, buttonSave;
    //TODO:--------------Array List-----------------
    List<String> Category1;
    /**
     * Category2 and Category3, like Category1, hold names from the CrmDefaultsData response in
     * server order. An index found in a list is used directly as the spinner position, so a list
     * and its spinner adapter must stay in step.
     */
    List<String> Category2;
    List<String> Category3;
    /**
     * Suggestion lists for the three address fields. The task constructor clears them on the
     * calling thread, its background loop fills them, and onPostExecute wraps them in adapters.
     */
    List<String> AreaListFromJson;
    List<String> CityListFromJson;
    List<String> StateListFromJson;
    //TODO:--------------Liniar Layout--------------
    LinearLayout linearLayoutChildDetail1, linearLayoutChildDetail2, linearLayoutChildDetail3, linearLayoutMarriedDetails, linearLayoutSpouseMobileNo;
    //TODO:--------------Spinner--------------------
    Spinner spinnerCategory1, spinnerCategory2, spinnerCategory3;
    /**
     * Customer gender is kept as the full word "Male", "Female" or "Other" and is always sent as
     * GENDER. A lookup overwrites it with the server value, which is "" when the record has none.
     */
    String selectedCustomerGender = "Male";
    /**
     * Child genders use single letters, "M", "F" or "O". Each is sent as its CHILDnGENDER value
     * only while that child's checkbox is checked; otherwise the body carries null.
     */
    String selectedChile1CustomerGender = "M";
    String selectedChile2CustomerGender = "M";
    String selectedChile3CustomerGender = "M";

    /**
     * Per-child gender rows, shown and hidden together with the matching child detail layout.
     */
    LinearLayout linearLayoutChile1Gender, linearLayoutChile2Gender, linearLayoutChile3Gender;

    /**
     * Option views grouped three per person. In each group the chosen view gets the on_select
     * border and the other two get the plain border, both in onClick and after a lookup.
     */
    TextView textViewChile1GenderMale, textViewChile2GenderMale, textViewChile3GenderMale;
    TextView textViewChile1GenderFemale, textViewChile2GenderFemale, textViewChile3GenderFemale;
    TextView textViewChile1GenderOther, textViewChile2GenderOther, textViewChile3GenderOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initData, since every findViewById there depends on
        // it.
        setContentView(R.layout.activity_crm_entry_screen);

        // setSystemUiVisibility replaces the whole flag set on the decor view, so this leaves only
        // the light-status-bar flag in place.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This handler is process-wide and applies to uncaught exceptions on any thread. It is
        // installed again each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        initData();
    }

    //TODO:-----------Initialization----------
    private void initData() {
        // Steps in initData run in dependency order: userInfo and the six lists exist before the
        // first task is started at the end, and the editor listener that starts a lookup is
        // attached only after all views it touches have been found.
        progressBarProductLoading = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        // Built on the singleton database handle from UserInfoDbHelper. Every doInBackground reads
        // the endpoint through this object.
        userInfo = new UserInfo(CRMEntryScreenActivity.this, UserInfoDbHelper.getInstance(CRMEntryScreenActivity.this).getSQLiteDatabase());
        //TODO:-------------Edit Text--------------------
        ediTextCustMobileNo = (EditText) findViewById(R.id.ediText_CustMobileNo_Id);
        ediTextName = (EditText) findViewById(R.id.ediText_Name_Id);
        ediTextAddress = (EditText) findViewById(R.id.ediText_Address_Id);
        ediTextArea = (AutoCompleteTextView) findViewById(R.id.ediText_Area_Id);
        ediTextCity = (AutoCompleteTextView) findViewById(R.id.ediText_City_Id);
        ediTextState = (AutoCompleteTextView) findViewById(R.id.ediText_State_Id);
        ediTextPinCode = (EditText) findViewById(R.id.ediText_PinCode_Id);
        ediTextGstNo = (EditText) findViewById(R.id.ediText_GstNo_Id);
        ediTextEmailId = (EditText) findViewById(R.id.ediText_EmailId_Id);
        ediTextWEBSITE = (EditText) findViewById(R.id.ediText_WEBSITE_Id);
        ediTextPHONENo = (EditText) findViewById(R.id.ediText_PHONENo_Id);
        ediTextDPER = (EditText) findViewById(R.id.ediText_DPER_Id);
        scrollViewPannel = (ScrollView) findViewById(R.id.scrollViewPannel);
        // Letting the ScrollView take focus before its descendants keeps the first EditText from
        // grabbing focus, and opening the keyboard, when the screen appears.
        scrollViewPannel.setFocusableInTouchMode(true);
        scrollViewPannel.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        //TODO:---------------Text View--------------------
        textViewGenderMale = (TextView) findViewById(R.id.textViewGenderMale_Id);
        textViewGenderFemale = (TextView) findViewById(R.id.textViewGenderFemale_Id);
        textViewGenderOther = (TextView) findViewById(R.id.textViewGenderOther_Id);
        textViewChile1GenderMale = (TextView) findViewById(R.id.textViewChile1GenderMale_Id);
        textViewChile2GenderMale = (TextView) findViewById(R.id.textViewChile2GenderMale_Id);
        textViewChile3GenderMale = (TextView) findViewById(R.id.textViewChile3GenderMale_Id);
        textViewChile1GenderFemale = (TextView) findViewById(R.id.textViewChile1GenderFemale_Id);
        textViewChile2GenderFemale = (TextView) findViewById(R.id.textViewChile2GenderFemale_Id);
        textViewChile3GenderFemale = (TextView) findViewById(R.id.textViewChile3GenderFemale_Id);
        textViewChile1GenderOther = (TextView) findViewById(R.id.textViewChile1GenderOther_Id);
        textViewChile2GenderOther = (TextView) findViewById(R.id.textViewChile2GenderOther_Id);
        textViewChile3GenderOther = (TextView) findViewById(R.id.textViewChile3GenderOther_Id);
        // No listener is set for the customer mobile field here; it reacts only to the editor
        // action attached further down.
        textViewGenderMale.setOnClickListener(this);
        textViewGenderFemale.setOnClickListener(this);
        textViewGenderOther.setOnClickListener(this);
        textViewChile1GenderMale.setOnClickListener(this);
        textViewChile2GenderMale.setOnClickListener(this);
        textViewChile3GenderMale.setOnClickListener(this);
        textViewChile1GenderFemale.setOnClickListener(this);
        textViewChile2GenderFemale.setOnClickListener(this);
        textViewChile3GenderFemale.setOnClickListener(this);
        textViewChile1GenderOther.setOnClickListener(this);
        textViewChile2GenderOther.setOnClickListener(this);
        textViewChile3GenderOther.setOnClickListener(this);
        //TODO:--------------------Edit Text--------------------
        ediTextReferredByMobileNo = (EditText) findViewById(R.id.ediText_ReferredByMobileNo_Id);
        ediTextDateOfBirth = (EditText) findViewById(R.id.ediText_DateOfBirth_Id);
        ediTextEngagementAnniversary = (EditText) findViewById(R.id.ediText_EngagementAnniversary_Id);
        ediTextMarriageAnniversary = (EditText) findViewById(R.id.ediText_MarriageAnniversary_Id);
        ediTextSpouseName = (EditText) findViewById(R.id.ediText_SpouseName_Id);
        ediTextSpouseDOB = (EditText) findViewById(R.id.ediText_SpouseDOB_Id);
        ediTextSpouseMobileNo = (EditText) findViewById(R.id.ediText_SpouseMobileNo_Id);
        ediTextChildName1 = (EditText) findViewById(R.id.ediText_ChildName1_Id);
        ediTextChildName2 = (EditText) findViewById(R.id.ediText_ChildName2_Id);
        ediTextChildName3 = (EditText) findViewById(R.id.ediText_ChildName3_Id);
        ediTextChildDOB1 = (EditText) findViewById(R.id.ediText_ChildDOB1_Id);
        ediTextChildDOB2 = (EditText) findViewById(R.id.ediText_ChildDOB2_Id);
        ediTextChildDOB3 = (EditText) findViewById(R.id.ediText_ChildDOB3_Id);

        //TODO:--------------------Check Box--------------------
        checkBoxDateOfBirth = (CheckBox) findViewById(R.id.checkBoxDateOfBirth_Id);
        checkBoxMarriedDate = (CheckBox) findViewById(R.id.checkBoxMarriedDate_Id);
        checkBoxEngagementAnniversary = (CheckBox) findViewById(R.id.checkBoxEngagementAnniversary_Id);
        checkBoxMarriageAnniversary = (CheckBox) findViewById(R.id.checkBoxMarriageAnniversary_Id);
        checkBoxSpouseDOB = (CheckBox) findViewById(R.id.checkBoxSpouseDOB_Id);
        checkBoxChild1 = (CheckBox) findViewById(R.id.checkBoxChild1_Id);
        checkBoxChild2 = (CheckBox) findViewById(R.id.checkBoxChild2_Id);
        checkBoxChild3 = (CheckBox) findViewById(R.id.checkBoxChild3_Id);
        //TODO:--------------------Spinner-------------------------
        spinnerCategory1 = (Spinner) findViewById(R.id.spinnerCategory1_Id);
        spinnerCategory2 = (Spinner) findViewById(R.id.spinnerCategory2_Id);
        spinnerCategory3 = (Spinner) findViewById(R.id.spinnerCategory3_Id);
        //TODO:---------------Buttons---------------------------------
        buttonEdit = (Button) findViewById(R.id.buttonEdit_Id);
        buttonSave = (Button) findViewById(R.id.buttonSave_Id);
        //TODO:--------------Liniar Layout--------------
        linearLayoutChildDetail1 = (LinearLayout) findViewById(R.id.linearLayoutChildDetail1_Id);
        linearLayoutChildDetail2 = (LinearLayout) findViewById(R.id.linearLayoutChildDetail2_Id);
        linearLayoutChildDetail3 = (LinearLayout) findViewById(R.id.linearLayoutChildDetail3_Id);
        linearLayoutSpouseMobileNo = (LinearLayout) findViewById(R.id.linearLayoutSpouseMobileNo_Id);
        //TODO:------------------------Liniar Layout for Gender------------
        linearLayoutChile1Gender = (LinearLayout) findViewById(R.id.linearLayoutChile1Gender_Id);
        linearLayoutChile2Gender = (LinearLayout) findViewById(R.id.linearLayoutChile2Gender_Id);
        linearLayoutChile3Gender = (LinearLayout) findViewById(R.id.linearLayoutChile3Gender_Id);
        linearLayoutMarriedDetails = (LinearLayout) findViewById(R.id.linearLayoutMarriedDetails_Id);
        //TODO:--------------Hide Views---------------------------------
        linearLayoutChildDetail1.setVisibility(View.GONE);
        linearLayoutChildDetail2.setVisibility(View.GONE);
        linearLayoutChildDetail3.setVisibility(View.GONE);
        linearLayoutChile1Gender.setVisibility(View.GONE);
        linearLayoutChile2Gender.setVisibility(View.GONE);
        linearLayoutChile3Gender.setVisibility(View.GONE);
        linearLayoutMarriedDetails.setVisibility(View.GONE);
        // These date fields are hidden one by one as well, so each is shown only through its own
        // checkbox or through a lookup that supplies its date.
        ediTextDateOfBirth.setVisibility(View.GONE);
        ediTextEngagementAnniversary.setVisibility(View.GONE);
        ediTextMarriageAnniversary.setVisibility(View.GONE);
        ediTextSpouseDOB.setVisibility(View.GONE);
        linearLayoutSpouseMobileNo.setVisibility(View.GONE);
        //TODO:--------------Text Convert to Uppercase------------------
        ediTextName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextArea.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextCity.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextState.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextChildName1.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextChildName2.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextChildName3.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        ediTextSpouseName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        //TODO:----------------------Clicks---------------------------------
        buttonEdit.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
        checkBoxChild1.setOnClickListener(this);
        checkBoxChild2.setOnClickListener(this);
        checkBoxChild3.setOnClickListener(this);

        // checkBoxMarriedDate toggles only the married-details section. The engagement and
        // marriage checkboxes toggle their own date fields.
        checkBoxMarriedDate.setOnClickListener(this);

        // Date fields get click listeners so that a tap on a non-focusable field opens the picker.
        ediTextDateOfBirth.setOnClickListener(this);
        ediTextSpouseDOB.setOnClickListener(this);
        ediTextChildDOB1.setOnClickListener(this);
        ediTextChildDOB2.setOnClickListener(this);
        ediTextChildDOB3.setOnClickListener(this);
        ediTextEngagementAnniversary.setOnClickListener(this);
        ediTextMarriageAnniversary.setOnClickListener(this);
        checkBoxDateOfBirth.setOnClickListener(this);
        checkBoxEngagementAnniversary.setOnClickListener(this);
        checkBoxMarriageAnniversary.setOnClickListener(this);
        checkBoxSpouseDOB.setOnClickListener(this);
        //TODO:-----------ToolBar----------------------------
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        //TODO:---------------Array List---------------------------------
        Category1 = new ArrayList<>();
        Category2 = new ArrayList<>();
        Category3 = new ArrayList<>();
        AreaListFromJson = new ArrayList<>();
        CityListFromJson = new ArrayList<>();
        StateListFromJson = new ArrayList<>();

        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);

        // The listener is attached before checkNetworkType runs, so any checked-state change made
        // by that call also reaches changeNetworkConnection.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(CRMEntryScreenActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(CRMEntryScreenActivity.this, switchCompatCheckConnection);

        // Same view as progressBarProductLoading; both names point to one progress bar.
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        // The setStatusBarColor and setNavigationBarColor calls exist from Lollipop on. Each
        // colour comes from SharedPreference with a hex default; Color.parseColor throws
        // IllegalArgumentException on a stored string it cannot parse, and this runs during
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(CRMEntryScreenActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(CRMEntryScreenActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(CRMEntryScreenActivity.this).getString("TOOLBAR", "#d83bff")));
            // SRC_ATOP tints only the opaque pixels of the up-arrow drawable with the ICONCOLOR
            // value, keeping its shape.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(CRMEntryScreenActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(CRMEntryScreenActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
        // A lookup starts only from this editor action. Typing alone in the mobile field sends
        // nothing.
        ediTextCustMobileNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action proceeds. Any other action skips straight to returning
                // false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // MethodSingleton.validationSaleBillMobileNum decides whether the number is
                    // acceptable. When it returns false, the keyboard stays up and nothing is
                    // requested.
                    if (MethodSingleton.getInstance().validationSaleBillMobileNum(CRMEntryScreenActivity.this, ediTextCustMobileNo)) {
                        MethodSingleton.getInstance().hideKeyboard(CRMEntryScreenActivity.this);
                        if (MethodSingleton.getInstance().getConnectivityStatus(CRMEntryScreenActivity.this)) {
                            // Posting to the main looper starts the task after this editor
                            // callback returns. executeOnExecutor with THREAD_POOL_EXECUTOR lets
                            // the lookup run alongside the tasks queued on the default serial
                            // executor by execute().
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    new ShowClientIsExistDataAsync(ediTextCustMobileNo.getText().toString().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        } else {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_internet_message));
                                }
                            });
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the default handling of Done
                // still runs after this listener.
                return false;
            }
        });
        // Startup downloads run only when connected. Because the address task is started from
        // ShowDefaultDataAsync, an offline start requests neither the category nor the address
        // lists, and both stay empty until the activity is created again.
        if (MethodSingleton.getInstance().getConnectivityStatus(CRMEntryScreenActivity.this)) {
            new ShowDefaultDataAsync().execute();
        } else {
            MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_internet_message));
        }
    }

    //TODO:--------------Call Above Activity-----------------------------
    private void callBack() {
        // Returns to MenuActivity instead of popping this activity, so the same path is taken from
        // the toolbar and from the back button.
        Intent intent = new Intent(CRMEntryScreenActivity.this, MenuActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task before MenuActivity starts,
        // making it the only activity left in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The incoming tab index is passed through unchanged. For example, an intent carrying
        // viewTab 3 sends 3 back, and an intent without the extra sends the field default of 1.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        // The animation call comes after startActivity and finish so it applies to this
        // transition.
        MethodSingleton.getInstance().activityBackAnimation(CRMEntryScreenActivity.this);
    }

    //TODO:--------------Call Back---------------------------------------
    @Override
    public void onBackPressed() {
        // Back goes through callBack rather than the default pop, so MenuActivity is rebuilt with
        // the tab index.
        callBack();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The switch has no cases, and returning false leaves every touch unconsumed, so normal
        // view handling proceeds.
        switch (v.getId()) {

        }
        return false;
    }

    //TODO:-----------Clear all fields---------
    private void ClearallFields() {
        // Resets the form after a successful save so the next customer can be entered. It covers
        // text, spinners, checkboxes, gender choices and child sections.
        ediTextName.setText("");
        ediTextCustMobileNo.setText("");
        ediTextDPER.setText("");
        ediTextEmailId.setText("");
        ediTextAddress.setText("");
        // For each suggestion field, the text is cleared between MethodSingleton.dropDownDismiss
        // and MethodSingleton.dropDown, and that order is kept for all three fields.
        MethodSingleton.getInstance().dropDownDismiss(ediTextArea);
        MethodSingleton.getInstance().dropDownDismiss(ediTextCity);
        MethodSingleton.getInstance().dropDownDismiss(ediTextState);
        ediTextArea.setText("");
        ediTextCity.setText("");
        ediTextState.setText("");
        MethodSingleton.getInstance().dropDown(ediTextArea);
        MethodSingleton.getInstance().dropDown(ediTextCity);
        MethodSingleton.getInstance().dropDown(ediTextState);
        ediTextPinCode.setText("");
        ediTextGstNo.setText("");
        ediTextReferredByMobileNo.setText("");
        ediTextDateOfBirth.setText("");
        ediTextEngagementAnniversary.setText("");
        ediTextMarriageAnniversary.setText("");
        ediTextSpouseName.setText("");
        ediTextSpouseDOB.setText("");
        ediTextSpouseMobileNo.setText("");
        ediTextChildName1.setText("");
        ediTextChildDOB1.setText("");
        ediTextChildName2.setText("");
        ediTextChildDOB2.setText("");
        ediTextChildName3.setText("");
        ediTextChildDOB3.setText("");
        // Position 0 is the first name in each server list.
        spinnerCategory1.setSelection(0);
        spinnerCategory2.setSelection(0);
        spinnerCategory3.setSelection(0);
        // setChecked changes state without firing the click listener, so the matching sections are
        // hidden by hand below.
        checkBoxDateOfBirth.setChecked(false);
        checkBoxMarriedDate.setChecked(false);
        checkBoxMarriageAnniversary.setChecked(false);
        checkBoxEngagementAnniversary.setChecked(false);
        checkBoxSpouseDOB.setChecked(false);
        checkBoxChild1.setChecked(false);
        checkBoxChild2.setChecked(false);
        checkBoxChild3.setChecked(false);
        // Gender views and values go back to the same defaults as the field declarations: "Male"
        // for the customer and "M" for each child.
        textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
        textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        selectedCustomerGender = "Male";
        textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
        textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        selectedChile1CustomerGender = "M";
        textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
        textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        selectedChile2CustomerGender = "M";
        textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
        textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
        selectedChile3CustomerGender = "M";
        // Only the child detail and child gender rows are hidden here.
        linearLayoutChildDetail1.setVisibility(View.GONE);
        linearLayoutChildDetail2.setVisibility(View.GONE);
        linearLayoutChildDetail3.setVisibility(View.GONE);
        linearLayoutChile1Gender.setVisibility(View.GONE);
        linearLayoutChile2Gender.setVisibility(View.GONE);
        linearLayoutChile3Gender.setVisibility(View.GONE);
    }

    //TODO:------------Edit Mode On--------------------
    private void editModeOn() {
        // Undoes the lock applied after a lookup. Text fields become focusable again in both key
        // and touch mode, and the spinners are re-enabled.
        ediTextName.setFocusable(true);
        ediTextName.setFocusableInTouchMode(true);
        ediTextAddress.setFocusable(true);
        ediTextAddress.setFocusableInTouchMode(true);
        ediTextArea.setFocusable(true);
        ediTextArea.setFocusableInTouchMode(true);
        ediTextCity.setFocusable(true);
        ediTextCity.setFocusableInTouchMode(true);
        ediTextState.setFocusable(true);
        ediTextState.setFocusableInTouchMode(true);
        ediTextPinCode.setFocusable(true);
        ediTextPinCode.setFocusableInTouchMode(true);
        ediTextEmailId.setFocusable(true);
        ediTextEmailId.setFocusableInTouchMode(true);
        ediTextWEBSITE.setFocusable(true);
        ediTextWEBSITE.setFocusableInTouchMode(true);
        ediTextPHONENo.setFocusable(true);
        ediTextPHONENo.setFocusableInTouchMode(true);
        ediTextDPER.setFocusable(true);
        ediTextDPER.setFocusableInTouchMode(true);
        ediTextGstNo.setFocusable(true);
        ediTextGstNo.setFocusableInTouchMode(true);

        ediTextReferredByMobileNo.setFocusable(true);
        ediTextReferredByMobileNo.setFocusableInTouchMode(true);
        // Date fields stay non-focusable. If focus were allowed in touch mode, the first tap would
        // only focus the field and show the keyboard instead of firing onClick and opening
        // datePicker.
        ediTextDateOfBirth.setFocusable(false);
        ediTextDateOfBirth.setFocusableInTouchMode(false);
        ediTextEngagementAnniversary.setFocusable(false);
        ediTextEngagementAnniversary.setFocusableInTouchMode(false);
        ediTextMarriageAnniversary.setFocusable(false);
        ediTextMarriageAnniversary.setFocusableInTouchMode(false);
        ediTextSpouseName.setFocusable(true);
        ediTextSpouseName.setFocusableInTouchMode(true);
        ediTextSpouseDOB.setFocusable(false);
        ediTextSpouseDOB.setFocusableInTouchMode(false);
        ediTextSpouseMobileNo.setFocusable(true);
        ediTextSpouseMobileNo.setFocusableInTouchMode(true);
        ediTextChildName1.setFocusable(true);
        ediTextChildName1.setFocusableInTouchMode(true);
        ediTextChildDOB1.setFocusable(false);
        ediTextChildDOB1.setFocusableInTouchMode(false);
        ediTextChildName2.setFocusable(true);
        ediTextChildName2.setFocusableInTouchMode(true);
        ediTextChildDOB2.setFocusable(false);
        ediTextChildDOB2.setFocusableInTouchMode(false);
        ediTextChildName3.setFocusable(true);
        ediTextChildName3.setFocusableInTouchMode(true);
        ediTextChildDOB3.setFocusable(false);
        ediTextChildDOB3.setFocusableInTouchMode(false);
        // Spinners regain enabled and clickable, which the lookup turned off when it locked the
        // form.
        spinnerCategory1.setEnabled(true);
        spinnerCategory1.setFocusableInTouchMode(true);
        spinnerCategory1.setClickable(true);
        spinnerCategory2.setEnabled(true);
        spinnerCategory2.setFocusableInTouchMode(true);
        spinnerCategory2.setClickable(true);
        spinnerCategory3.setEnabled(true);
        spinnerCategory3.setFocusableInTouchMode(true);
        spinnerCategory3.setClickable(true);
    }

    //TODO:----------Convert Stream to String-------------------
    public String convertStreamToString(InputStream is) {
        // Decodes the response with the platform default charset, one line at a time.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // readLine drops line terminators and each line gets "\n" back, so a body of "[{...}]"
            // becomes "[{...}]\n". JSON parsing ignores the trailing whitespace.
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed in finally on both the normal and the exception path.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    // Quotes and escapes the value so typed text cannot break the JSON request body
    private String convert(String value) {
        // A null value becomes the quoted four-letter string, which JSON reads as a string. The
        // save body instead writes a bare null literal for empty fields.
        if (value == null) {
            return "\"null\"";
        }
        // For example, convert("DoWhat") yields DoWhat wrapped in double quotes, ready to stand as
        // a key or value in the hand-built body.
        return JSONObject.quote(value);
    }

    //-------------getCurrent Date passed Date Picker ----------

    private int mYear, mMonth, mDay;
    /**
     * mYear, mMonth and mDay are shared by every picker and overwritten on each open and each set.
     * mMonth is zero-based, like Calendar.MONTH, and months holds its two-digit text form built in
     * onDateSet.
     */
    private String months;
    DatePickerDialog.OnDateSetListener mOnDateSetListener;

    /**
     * Opens a date picker bound to one field. It starts at the date already in the field, or at
     * today when the field is empty, and writes the chosen date back as day-month-year text.
     */
    public void datePicker(Context context, final EditText mEditTextDate) {
        Calendar myCalendar = Calendar.getInstance();
        // Non-empty text is parsed with MethodSingleton.dateFormat. This is the same text
        // onDateSet writes, so reopening the picker on a filled field starts at the date chosen
        // before.
        if (!mEditTextDate.getText().toString().trim().isEmpty()) {
            String date = mEditTextDate.getText().toString().trim();
            myCalendar.setTime(MethodSingleton.getInstance().dateFormat(date));
        } else {
            // For an empty field, the current date-time string from MethodSingleton is converted
            // with changeCurrentDateInToDateFormat and dateTime and then parsed with dateFormat,
            // so today goes through the same parser as stored text.
            String inputDateTimeString = MethodSingleton.getInstance().dateTime();
            String changeCurrentDateInToNewTypeRequired = MethodSingleton.getInstance().dateTime(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(inputDateTimeString));
            myCalendar.setTime(MethodSingleton.getInstance().dateFormat(changeCurrentDateInToNewTypeRequired));
        }

        // Values come out of Calendar unchanged, because DatePickerDialog also takes a zero-based
        // month.
        mYear = myCalendar.get(Calendar.YEAR);
        mMonth = myCalendar.get(Calendar.MONTH);
        mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // The listener captures mEditTextDate, so each dialog writes only to the field that opened
        // it, even though the date fields on the activity are shared.
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // Converts the zero-based month to two digits. For example, monthOfYear 0 gives
                // "01" and 11 gives "12"; no other value reaches this switch.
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
                // The text is written only while the picker's view is shown on screen.
                if (view.isShown()) {
                    // Only the month is padded. Day 5 with month index 2 gives "5-03-" followed by
                    // the year, while day 12 stays "12".
                    StringBuilder date = new StringBuilder().append(mDay).append("-").append(months).append("-").append(mYear);
                    mEditTextDate.setText(date);
                }
            }
        }, mYear, mMonth, mDay);
        // The dialog is not kept anywhere. Each tap on a date field builds and shows a new one.
        dialog.show();
    }

    @Override
    public void onClick(View v) {

        // Every registered click is dispatched by view id. An id without a case is ignored.
        switch (v.getId()) {
            // Edit only unlocks fields. It does not reload or clear anything.
            case R.id.buttonEdit_Id:
                editModeOn();
                break;
            // Save requires a connection. The task reads every value straight from the views when
            // its background work runs, not at the moment of the tap.
            case R.id.buttonSave_Id:
                if (MethodSingleton.getInstance().getConnectivityStatus(CRMEntryScreenActivity.this)) {
                    new SaveClientDataAsync(ediTextCustMobileNo.getText().toString()).execute();
                } else {
                    MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;
            // Each gender case highlights the tapped view, resets the other two in its group, and
            // stores the value. The customer group uses full words and the three child groups use
            // letters.
            case R.id.textViewGenderMale_Id:
                textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedCustomerGender = "Male";
                break;
            case R.id.textViewGenderFemale_Id:
                textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedCustomerGender = "Female";
                break;
            case R.id.textViewGenderOther_Id:
                textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedCustomerGender = "Other";
                break;
            // Child 1 cases store "M", "F" or "O"; the child 2 and child 3 groups below repeat the
            // same pattern with their own views and fields.
            case R.id.textViewChile1GenderMale_Id:
                textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile1CustomerGender = "M";
                break;
            case R.id.textViewChile1GenderFemale_Id:
                textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile1CustomerGender = "F";
                break;

            case R.id.textViewChile1GenderOther_Id:
                textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile1CustomerGender = "O";
                break;

            case R.id.textViewChile2GenderMale_Id:
                textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile2CustomerGender = "M";
                break;
            case R.id.textViewChile2GenderFemale_Id:
                textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile2CustomerGender = "F";
                break;
            case R.id.textViewChile2GenderOther_Id:
                textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile2CustomerGender = "O";
                break;

            case R.id.textViewChile3GenderMale_Id:
                textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile3CustomerGender = "M";
                break;
            case R.id.textViewChile3GenderFemale_Id:
                textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile3CustomerGender = "F";
                break;
            case R.id.textViewChile3GenderOther_Id:
                textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                selectedChile3CustomerGender = "O";
                break;

            // Each checkbox case flips the visibility of its section and then asks for it to be
            // brought into view. The focus request is made in both branches.
            case R.id.checkBoxDateOfBirth_Id:
                if (checkBoxDateOfBirth.isChecked()) {
                    ediTextDateOfBirth.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_DateOfBirth_Id);
                    // requestChildFocus climbs the parent chain, so the enclosing ScrollView
                    // scrolls the field into view. requestFocus then moves focus to it.
                    view.getParent().requestChildFocus(view, view);
                    ediTextDateOfBirth.requestFocus();
                } else {
                    ediTextDateOfBirth.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_DateOfBirth_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextDateOfBirth.requestFocus();
                }
                break;

            // Checking reveals the married details and scrolls to the engagement field.
            case R.id.checkBoxMarriedDate_Id:
                if (checkBoxMarriedDate.isChecked()) {
                    linearLayoutMarriedDetails.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_EngagementAnniversary_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextEngagementAnniversary.requestFocus();
                } else {
                    linearLayoutMarriedDetails.setVisibility(View.GONE);
                    // Unchecking hides the whole section, so the scroll target becomes the
                    // checkbox itself, which stays visible.
                    View view = findViewById(R.id.checkBoxMarriedDate_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextDateOfBirth.requestFocus();
                }
                break;

            case R.id.checkBoxEngagementAnniversary_Id:
                if (checkBoxEngagementAnniversary.isChecked()) {
                    ediTextEngagementAnniversary.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_EngagementAnniversary_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextEngagementAnniversary.requestFocus();
                } else {
                    ediTextEngagementAnniversary.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_EngagementAnniversary_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextEngagementAnniversary.requestFocus();
                }
                break;
            case R.id.checkBoxMarriageAnniversary_Id:
                if (checkBoxMarriageAnniversary.isChecked()) {
                    ediTextMarriageAnniversary.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_MarriageAnniversary_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextMarriageAnniversary.requestFocus();
                } else {
                    ediTextMarriageAnniversary.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_MarriageAnniversary_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextMarriageAnniversary.requestFocus();
                }
                break;
            // The spouse date checkbox also controls the spouse mobile row, so that row is visible
            // only while a spouse date can be entered.
            case R.id.checkBoxSpouseDOB_Id:
                if (checkBoxSpouseDOB.isChecked()) {
                    ediTextSpouseDOB.setVisibility(View.VISIBLE);
                    linearLayoutSpouseMobileNo.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_SpouseDOB_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextSpouseDOB.requestFocus();
                } else {
                    ediTextSpouseDOB.setVisibility(View.GONE);
                    linearLayoutSpouseMobileNo.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_SpouseDOB_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextSpouseDOB.requestFocus();
                }
                break;
            // Each child checkbox reveals the detail and gender rows together. SaveClientDataAsync
            // sends that child's name, gender and date only while the checkbox is checked, so
            // hiding a child also drops its values from the save.
            case R.id.checkBoxChild1_Id:
                if (checkBoxChild1.isChecked()) {
                    linearLayoutChildDetail1.setVisibility(View.VISIBLE);
                    linearLayoutChile1Gender.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_ChildDOB1_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB1.requestFocus();
                } else {
                    linearLayoutChildDetail1.setVisibility(View.GONE);
                    linearLayoutChile1Gender.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_ChildDOB1_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB1.requestFocus();
                }
                break;
            case R.id.checkBoxChild2_Id:
                if (checkBoxChild2.isChecked()) {
                    linearLayoutChildDetail2.setVisibility(View.VISIBLE);
                    linearLayoutChile2Gender.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_ChildDOB2_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB2.requestFocus();
                } else {
                    linearLayoutChildDetail2.setVisibility(View.GONE);
                    linearLayoutChile2Gender.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_ChildDOB2_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB2.requestFocus();
                }
                break;
            case R.id.checkBoxChild3_Id:
                if (checkBoxChild3.isChecked()) {
                    linearLayoutChildDetail3.setVisibility(View.VISIBLE);
                    linearLayoutChile3Gender.setVisibility(View.VISIBLE);
                    View view = findViewById(R.id.ediText_ChildDOB3_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB3.requestFocus();
                } else {
                    linearLayoutChildDetail3.setVisibility(View.GONE);
                    linearLayoutChile3Gender.setVisibility(View.GONE);
                    View view = findViewById(R.id.ediText_ChildDOB3_Id);
                    view.getParent().requestChildFocus(view, view);
                    ediTextChildDOB3.requestFocus();
                }
                break;
            // Each date field opens a picker bound to itself. The focus settings in editModeOn and
            // after a lookup keep these fields non-focusable, so a single tap lands here.
            case R.id.ediText_DateOfBirth_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextDateOfBirth);
                break;
            case R.id.ediText_ChildDOB1_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextChildDOB1);
                break;
            case R.id.ediText_ChildDOB2_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextChildDOB2);
                break;
            case R.id.ediText_ChildDOB3_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextChildDOB3);
                break;
            case R.id.ediText_EngagementAnniversary_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextEngagementAnniversary);
                break;
            case R.id.ediText_MarriageAnniversary_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextMarriageAnniversary);
                break;
            case R.id.ediText_SpouseDOB_Id:
                datePicker(CRMEntryScreenActivity.this, ediTextSpouseDOB);
                break;
        }
    }

    //-------------Show Client Is Exist Detail Data Async----------------
    public class ShowClientIsExistDataAsync extends AsyncTask<Void, Void, String> {

        /**
         * Looks up one customer by mobile number. doInBackground parses the reply into the String
         * fields below, and onPostExecute applies them to the form on the UI thread, so those
         * fields carry data between the two threads.
         */
        URL url;
        HttpURLConnection conn;
        JSONObject jsonObject;
        JSONArray jsonArray;
        InputStream inputStream;
        String responseString;

        /**
         * Reply values stay null until parsed. An empty reply array leaves every one null, which
         * onPostExecute reads through CARDCODE as "no record".
         */
        String CARDCODE, CNAME, PTS, CADD1, CADD2, CADD3, CADD4, EMAIL, WEBSITE, PHONE, MOBILE, DPER, ISSDT, EXPDT, BIRTHDT, MARRIAGEDATE, EXT, CUSTCODE;
        String GSTNO, STATE, PINCODE, ENGAGEDATE, CATE1, CATE2, CATE3, GENDER, LVD, SPOUSENAME, SPOUSEDOB, SPOUSEMOB, CHILD1NAME, CHILD1DOB, CHILD1GENDER, CHILD2NAME, CHILD2DOB,
                CHILD2GENDER, CHILD3NAME, CHILD3DOB, CHILD3GENDER, REFMOBNO;

        String mMobileNo;

        /**
         * Receives the number already trimmed on the UI thread, so the background thread does not
         * read the EditText.
         */
        ShowClientIsExistDataAsync(String mobileNo) {
            mMobileNo = mobileNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the request; onPostExecute hides it on both success and error.
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // The endpoint is the stored base URL with "/api/values" appended. All four tasks
                // post to this same path.
                url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // Builds a body of the form
                // {"DoWhat":"CustomerMemberDetails","Details":{"CustomerMobileNumber":<number>}},
                // using convert to quote each key and value.
                StringBuilder data = new StringBuilder();
                data.append("{");
                data.append(convert("DoWhat") + ":" + convert("CustomerMemberDetails"));
                data.append("," + convert("Details") + ":");
                data.append("{");
                data.append(convert("CustomerMobileNumber") + ":" + convert(mMobileNo));
                data.append("}");
                data.append("}");
                // Parsing and re-serialising checks the hand-built text; malformed text throws
                // here and the task returns "Error" before any bytes are written.
                jsonObject = new JSONObject(String.valueOf(data));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();
                // getResponseCode sends the request and reads the status. For an error status,
                // getInputStream below throws an IOException, which the catch turns into "Error".
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG", conn.getResponseMessage());
                inputStream = new BufferedInputStream(conn.getInputStream());
                responseString = convertStreamToString(inputStream);
                // The reply must be a JSON array. Each element overwrites every field, so with
                // several matches the last element's values remain.
                jsonArray = new JSONArray(responseString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // isNull is true for both a missing key and a JSON null, and either becomes
                    // "". A record without CARDCODE therefore still leaves it non-null and counts
                    // as found.
                    CARDCODE = (jsonObject.isNull("CARDCODE".toUpperCase())) ? "" : jsonObject.getString("CARDCODE".toUpperCase());
                    CNAME = (jsonObject.isNull("CNAME".toUpperCase())) ? "" : jsonObject.getString("CNAME".toUpperCase());
                    CADD1 = (jsonObject.isNull("CADD1".toUpperCase())) ? "" : jsonObject.getString("CADD1".toUpperCase());
                    CADD2 = (jsonObject.isNull("CADD2".toUpperCase())) ? "" : jsonObject.getString("CADD2".toUpperCase());
                    CADD3 = (jsonObject.isNull("CADD3".toUpperCase())) ? "" : jsonObject.getString("CADD3".toUpperCase());
                    CADD4 = (jsonObject.isNull("CADD4".toUpperCase())) ? "" : jsonObject.getString("CADD4".toUpperCase());
                    EMAIL = (jsonObject.isNull("EMAIL".toUpperCase())) ? "" : jsonObject.getString("EMAIL".toUpperCase());
                    WEBSITE = (jsonObject.isNull("WEBSITE".toUpperCase())) ? "" : jsonObject.getString("WEBSITE".toUpperCase());
                    PHONE = (jsonObject.isNull("PHONE".toUpperCase())) ? "" : jsonObject.getString("PHONE".toUpperCase());
                    MOBILE = (jsonObject.isNull("MOBILE".toUpperCase())) ? "" : jsonObject.getString("MOBILE".toUpperCase());
                    DPER = (jsonObject.isNull("DPER".toUpperCase())) ? "" : jsonObject.getString("DPER".toUpperCase());
                    ISSDT = (jsonObject.isNull("ISSDT".toUpperCase())) ? "" : jsonObject.getString("ISSDT".toUpperCase());
                    EXPDT = (jsonObject.isNull("EXPDT".toUpperCase())) ? "" : jsonObject.getString("EXPDT".toUpperCase());
                    BIRTHDT = (jsonObject.isNull("BIRTHDT".toUpperCase())) ? "" : jsonObject.getString("BIRTHDT".toUpperCase());
                    MARRIAGEDATE = (jsonObject.isNull("MARRIAGEDATE".toUpperCase())) ? "" : jsonObject.getString("MARRIAGEDATE".toUpperCase());
                    EXT = (jsonObject.isNull("EXT".toUpperCase())) ? "" : jsonObject.getString("EXT".toUpperCase());
                    CUSTCODE = (jsonObject.isNull("CUSTCODE".toUpperCase())) ? "" : jsonObject.getString("CUSTCODE".toUpperCase());
                    PTS = (jsonObject.isNull("PTS".toUpperCase())) ? "" : jsonObject.getString("PTS".toUpperCase());
                    GSTNO = (jsonObject.isNull("GSTNO".toUpperCase())) ? "" : jsonObject.getString("GSTNO".toUpperCase());
                    STATE = (jsonObject.isNull("STATE".toUpperCase())) ? "" : jsonObject.getString("STATE".toUpperCase());
                    PINCODE = (jsonObject.isNull("PINCODE".toUpperCase())) ? "" : jsonObject.getString("PINCODE".toUpperCase());
                    ENGAGEDATE = (jsonObject.isNull("ENGAGEDATE".toUpperCase())) ? "" : jsonObject.getString("ENGAGEDATE".toUpperCase());
                    CATE1 = (jsonObject.isNull("CATE1".toUpperCase())) ? "" : jsonObject.getString("CATE1".toUpperCase());
                    CATE2 = (jsonObject.isNull("CATE2".toUpperCase())) ? "" : jsonObject.getString("CATE2".toUpperCase());
                    CATE3 = (jsonObject.isNull("CATE3".toUpperCase())) ? "" : jsonObject.getString("CATE3".toUpperCase());
                    GENDER = (jsonObject.isNull("GENDER".toUpperCase())) ? "" : jsonObject.getString("GENDER".toUpperCase());
                    SPOUSENAME = (jsonObject.isNull("SPOUSENAME".toUpperCase())) ? "" : jsonObject.getString("SPOUSENAME".toUpperCase());
                    SPOUSEDOB = (jsonObject.isNull("SPOUSEDOB".toUpperCase())) ? "" : jsonObject.getString("SPOUSEDOB".toUpperCase());
                    SPOUSEMOB = (jsonObject.isNull("SPOUSEMOB".toUpperCase())) ? "" : jsonObject.getString("SPOUSEMOB".toUpperCase());
                    CHILD1NAME = (jsonObject.isNull("CHILD1NAME".toUpperCase())) ? "" : jsonObject.getString("CHILD1NAME".toUpperCase());
                    CHILD1GENDER = (jsonObject.isNull("CHILD1GENDER".toUpperCase())) ? "" : jsonObject.getString("CHILD1GENDER".toUpperCase());
                    CHILD1DOB = (jsonObject.isNull("CHILD1DOB".toUpperCase())) ? "" : jsonObject.getString("CHILD1DOB".toUpperCase());
                    CHILD2NAME = (jsonObject.isNull("CHILD2NAME".toUpperCase())) ? "" : jsonObject.getString("CHILD2NAME".toUpperCase());
                    CHILD2GENDER = (jsonObject.isNull("CHILD2GENDER".toUpperCase())) ? "" : jsonObject.getString("CHILD2GENDER".toUpperCase());
                    CHILD2DOB = (jsonObject.isNull("CHILD2DOB".toUpperCase())) ? "" : jsonObject.getString("CHILD2DOB".toUpperCase());
                    CHILD3NAME = (jsonObject.isNull("CHILD3NAME".toUpperCase())) ? "" : jsonObject.getString("CHILD3NAME".toUpperCase());
                    CHILD3GENDER = (jsonObject.isNull("CHILD3GENDER".toUpperCase())) ? "" : jsonObject.getString("CHILD3GENDER".toUpperCase());
                    CHILD3DOB = (jsonObject.isNull("CHILD3DOB".toUpperCase())) ? "" : jsonObject.getString("CHILD3DOB".toUpperCase());
                    REFMOBNO = (jsonObject.isNull("REFMOBNO".toUpperCase())) ? "" : jsonObject.getString("REFMOBNO".toUpperCase());
                    LVD = (jsonObject.isNull("LVD".toUpperCase())) ? "" : jsonObject.getString("LVD".toUpperCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any network, parse or JSON failure ends here with "Error". onPostExecute then
                // shows the retrieval error message and changes no fields.
                return "Error";
            } finally {
                // Runs on both paths, after the return value has been chosen.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // "Success" is returned only when the request and parsing completed. Whether a record
            // was found is read from CARDCODE.
            return "Success";
        }

        @Override
        protected void onPostExecute(String Status) {
            super.onPostExecute(Status);
            // Hidden first, before either outcome is applied.
            progressBarProductLoading.setVisibility(View.GONE);
            if (Status.equals("Success")) {
                // Non-null CARDCODE means at least one array element was read. An empty reply
                // leaves the form exactly as it was.
                if (CARDCODE != null) {
                    ediTextName.setText(CNAME);
                    ediTextAddress.setText(CADD1);
                    ediTextArea.setText(CADD2);
                    ediTextCity.setText(CADD3);
                    ediTextState.setText(STATE);
                    ediTextEmailId.setText(EMAIL);
                    ediTextWEBSITE.setText(WEBSITE);
                    ediTextPHONENo.setText(PHONE);
                    ediTextDPER.setText(DPER);
                    ediTextPinCode.setText(PINCODE);
                    ediTextGstNo.setText(GSTNO);
                    ediTextReferredByMobileNo.setText(REFMOBNO);
                    // Every optional section is first reset to unchecked and hidden, so sections
                    // opened for an earlier customer do not carry over. setChecked does not fire
                    // onClick, which is why visibility is set by hand next to each checkbox.
                    ediTextDateOfBirth.setText("");
                    checkBoxDateOfBirth.setChecked(false);
                    ediTextDateOfBirth.setVisibility(View.GONE);
                    ediTextEngagementAnniversary.setText("");
                    checkBoxEngagementAnniversary.setChecked(false);
                    ediTextEngagementAnniversary.setVisibility(View.GONE);
                    ediTextMarriageAnniversary.setText("");
                    checkBoxMarriageAnniversary.setChecked(false);
                    ediTextMarriageAnniversary.setVisibility(View.GONE);
                    checkBoxMarriedDate.setChecked(false);
                    linearLayoutMarriedDetails.setVisibility(View.GONE);
                    ediTextSpouseDOB.setText("");
                    checkBoxSpouseDOB.setChecked(false);
                    ediTextSpouseDOB.setVisibility(View.GONE);
                    linearLayoutSpouseMobileNo.setVisibility(View.GONE);
                    ediTextChildDOB1.setText("");
                    checkBoxChild1.setChecked(false);
                    linearLayoutChildDetail1.setVisibility(View.GONE);
                    linearLayoutChile1Gender.setVisibility(View.GONE);
                    ediTextChildDOB2.setText("");
                    checkBoxChild2.setChecked(false);
                    linearLayoutChildDetail2.setVisibility(View.GONE);
                    linearLayoutChile2Gender.setVisibility(View.GONE);
                    ediTextChildDOB3.setText("");
                    checkBoxChild3.setChecked(false);
                    linearLayoutChildDetail3.setVisibility(View.GONE);
                    linearLayoutChile3Gender.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(BIRTHDT)) {
                        // Replacing "T" with a space turns a date-and-time value joined by T into
                        // a space-separated one. It is then passed through
                        // changeCurrentDateInToDateFormat and dateOnly before display.
                        ediTextDateOfBirth.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(BIRTHDT.replace("T", " "))));
                        checkBoxDateOfBirth.setChecked(true);
                        ediTextDateOfBirth.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(ENGAGEDATE)) {
                        ediTextEngagementAnniversary.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(ENGAGEDATE.replace("T", " "))));
                        checkBoxEngagementAnniversary.setChecked(true);
                        ediTextEngagementAnniversary.setVisibility(View.VISIBLE);
                        // Either an engagement or a marriage date opens the married-details
                        // section and checks its checkbox.
                        checkBoxMarriedDate.setChecked(true);
                        linearLayoutMarriedDetails.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(MARRIAGEDATE)) {
                        ediTextMarriageAnniversary.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(MARRIAGEDATE.replace("T", " "))));
                        checkBoxMarriageAnniversary.setChecked(true);
                        ediTextMarriageAnniversary.setVisibility(View.VISIBLE);
                        checkBoxMarriedDate.setChecked(true);
                        linearLayoutMarriedDetails.setVisibility(View.VISIBLE);
                    }
                    // The spouse name and mobile are set even when SPOUSEDOB is empty. In that
                    // case the mobile row stays hidden but still holds the value.
                    ediTextSpouseName.setText(SPOUSENAME);
                    if (!TextUtils.isEmpty(SPOUSEDOB)) {
                        ediTextSpouseDOB.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(SPOUSEDOB.replace("T", " "))));
                        checkBoxSpouseDOB.setChecked(true);
                        ediTextSpouseDOB.setVisibility(View.VISIBLE);
                        linearLayoutSpouseMobileNo.setVisibility(View.VISIBLE);
                    }
                    ediTextSpouseMobileNo.setText(SPOUSEMOB);
                    // Child names are written regardless of date. The section opens only when that
                    // child's date is present.
                    ediTextChildName1.setText(CHILD1NAME);
                    if (!TextUtils.isEmpty(CHILD1DOB)) {
                        ediTextChildDOB1.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(CHILD1DOB.replace("T", " "))));
                        checkBoxChild1.setChecked(true);
                        ediTextChildDOB1.setVisibility(View.VISIBLE);
                        linearLayoutChildDetail1.setVisibility(View.VISIBLE);
                        linearLayoutChile1Gender.setVisibility(View.VISIBLE);
                    }
                    ediTextChildName2.setText(CHILD2NAME);
                    if (!TextUtils.isEmpty(CHILD2DOB)) {
                        ediTextChildDOB2.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(CHILD2DOB.replace("T", " "))));
                        checkBoxChild2.setChecked(true);
                        ediTextChildDOB2.setVisibility(View.VISIBLE);
                        linearLayoutChildDetail2.setVisibility(View.VISIBLE);
                        linearLayoutChile2Gender.setVisibility(View.VISIBLE);
                    }
                    ediTextChildName3.setText(CHILD3NAME);
                    if (!TextUtils.isEmpty(CHILD3DOB)) {
                        ediTextChildDOB3.setText(MethodSingleton.getInstance().dateOnly(MethodSingleton.getInstance().changeCurrentDateInToDateFormat(CHILD3DOB.replace("T", " "))));
                        checkBoxChild3.setChecked(true);
                        ediTextChildDOB3.setVisibility(View.VISIBLE);
                        linearLayoutChildDetail3.setVisibility(View.VISIBLE);
                        linearLayoutChile3Gender.setVisibility(View.VISIBLE);
                    }
                    // The three checks highlight the matching view. An unknown or empty value,
                    // such as "", leaves none highlighted, and that same value is stored and sent
                    // as GENDER on save unless a gender view is tapped first.
                    if (GENDER.equals("Male")) {
                        textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewGenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (GENDER.equals("Female")) {
                        textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewGenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (GENDER.equals("Other")) {
                        textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewGenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    selectedCustomerGender = GENDER;
                    // Child groups follow the same rule with the letters "M", "F" and "O". An
                    // empty value clears all three highlights.
                    if (CHILD1GENDER.equals("M")) {
                        textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile1GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD1GENDER.equals("F")) {
                        textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile1GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD1GENDER.equals("O")) {
                        textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile1GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    selectedChile1CustomerGender = CHILD1GENDER;
                    if (CHILD2GENDER.equals("M")) {
                        textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile2GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD2GENDER.equals("F")) {
                        textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile2GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD2GENDER.equals("O")) {
                        textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile2GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    selectedChile2CustomerGender = CHILD2GENDER;
                    if (CHILD3GENDER.equals("M")) {
                        textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile3GenderMale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD3GENDER.equals("F")) {
                        textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile3GenderFemale.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    if (CHILD3GENDER.equals("O")) {
                        textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome_on_select));
                    } else {
                        textViewChile3GenderOther.setBackgroundDrawable(ContextCompat.getDrawable(CRMEntryScreenActivity.this, R.drawable.crm_edittext_border_custome));
                    }
                    selectedChile3CustomerGender = CHILD3GENDER;
                    // The scan has no break, so the last equal name wins. With no match, the
                    // spinner keeps its current selection; if the category download failed, the
                    // list is empty and nothing changes.
                    for (int i = 0; i < Category1.size(); i++) {
                        if (Category1.get(i).equals(CATE1)) {
                            spinnerCategory1.setSelection(i);
                        }
                    }
                    for (int i = 0; i < Category2.size(); i++) {
                        if (Category2.get(i).equals(CATE2)) {
                            spinnerCategory2.setSelection(i);
                        }
                    }
                    for (int i = 0; i < Category3.size(); i++) {
                        if (Category3.get(i).equals(CATE3)) {
                            spinnerCategory3.setSelection(i);
                        }
                    }
                    // The form is locked after a found record. editModeOn, run by the Edit button,
                    // restores focus to these fields.
                    ediTextName.setFocusable(false);
                    ediTextAddress.setFocusable(false);
                    ediTextArea.setFocusable(false);
                    ediTextCity.setFocusable(false);
                    ediTextState.setFocusable(false);
                    ediTextPinCode.setFocusable(false);
                    ediTextEmailId.setFocusable(false);
                    ediTextWEBSITE.setFocusable(false);
                    ediTextPHONENo.setFocusable(false);
                    ediTextDPER.setFocusable(false);
                    ediTextDPER.setFocusableInTouchMode(false);
                    ediTextGstNo.setFocusable(false);

                    ediTextReferredByMobileNo.setFocusable(false);
                    ediTextDateOfBirth.setFocusable(false);
                    ediTextEngagementAnniversary.setFocusable(false);
                    ediTextSpouseName.setFocusable(false);
                    ediTextSpouseDOB.setFocusable(false);
                    ediTextSpouseMobileNo.setFocusable(false);
                    ediTextChildName1.setFocusable(false);
                    ediTextChildDOB1.setFocusable(false);
                    ediTextChildName2.setFocusable(false);
                    ediTextChildDOB2.setFocusable(false);
                    ediTextChildName3.setFocusable(false);
                    ediTextChildDOB3.setFocusable(false);
                    // Spinners are disabled and made unclickable until Edit re-enables them.
                    spinnerCategory1.setEnabled(false);
                    spinnerCategory1.setClickable(false);
                    spinnerCategory2.setEnabled(false);
                    spinnerCategory2.setClickable(false);
                    spinnerCategory3.setEnabled(false);
                    spinnerCategory3.setClickable(false);
                }
            } else {
                // Only "Error" reaches this branch. A successful reply with no record shows no
                // message.
                MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }
        }
    }

    //-------------Save Client Detail Data Async----------------
    public class SaveClientDataAsync extends AsyncTask<Void, Void, String> {

        /**
         * Posts every form value as a CustomerMemberDetailsUpdate request. Success is judged only
         * by whether the reply carries a STAT value.
         */
        URL url;
        HttpURLConnection conn;
        JSONObject jsonObject;
        JSONArray jsonArray;
        InputStream inputStream;
        String responseString;
        /**
         * Stays null unless the reply parsed and its first element had STAT. onPostExecute uses
         * this as its only success test.
         */
        String ResultString;
        String mMobileNo;

        SaveClientDataAsync(String mobileNo) {
            mMobileNo = mobileNo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                // Each field is added only as a key and value. Non-empty text is quoted through
                // convert; empty text becomes a bare null literal.
                StringBuilder data = new StringBuilder();
                data.append("{");
                data.append(convert("DoWhat") + ":" + convert("CustomerMemberDetailsUpdate"));
                data.append("," + convert("Details") + ":");
                data.append("{");

                // TextUtils.isEmpty checks only for zero length, so text made only of spaces is
                // sent unchanged.
                if (!TextUtils.isEmpty(ediTextName.getText())) {
                    data.append(convert("CNAME") + ":" + convert(ediTextName.getText().toString()));
                } else {
                    // Java string concatenation turns null into the four letters, so this pair
                    // reads "CNAME":null, a JSON null rather than a string.
                    data.append(convert("CNAME") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextAddress.getText())) {
                    data.append("," + convert("CADD1") + ":" + convert(ediTextAddress.getText().toString()));
                } else {
                    data.append("," + convert("CADD1") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextArea.getText())) {
                    data.append("," + convert("CADD2") + ":" + convert(ediTextArea.getText().toString()));
                } else {
                    data.append("," + convert("CADD2") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextCity.getText())) {
                    data.append("," + convert("CADD3") + ":" + convert(ediTextCity.getText().toString()));
                } else {
                    data.append("," + convert("CADD3") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextState.getText())) {
                    data.append("," + convert("STATE") + ":" + convert(ediTextState.getText().toString()));
                } else {
                    data.append("," + convert("STATE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextEmailId.getText())) {
                    data.append("," + convert("EMAIL") + ":" + convert(ediTextEmailId.getText().toString()));
                } else {
                    data.append("," + convert("EMAIL") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextWEBSITE.getText())) {
                    data.append("," + convert("WEBSITE") + ":" + convert(ediTextWEBSITE.getText().toString()));
                } else {
                    data.append("," + convert("WEBSITE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextPHONENo.getText())) {
                    data.append("," + convert("PHONE") + ":" + convert(ediTextPHONENo.getText().toString()));
                } else {
                    data.append("," + convert("PHONE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextCustMobileNo.getText())) {
                    data.append("," + convert("MOBILE") + ":" + convert(ediTextCustMobileNo.getText().toString()));
                } else {
                    data.append("," + convert("MOBILE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextDPER.getText())) {
                    data.append("," + convert("DPER") + ":" + convert(ediTextDPER.getText().toString()));
                } else {
                    data.append("," + convert("DPER") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextDateOfBirth.getText())) {
                    // Dates are sent after MethodSingleton.expensesDateTimeToYYMMDD converts the
                    // picker's day-month-year text.
                    data.append("," + convert("BIRTHDT") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextDateOfBirth.getText().toString())));
                } else {
                    data.append("," + convert("BIRTHDT") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextEngagementAnniversary.getText())) {
                    data.append("," + convert("ENGAGEDATE") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextEngagementAnniversary.getText().toString())));
                } else {
                    data.append("," + convert("ENGAGEDATE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextMarriageAnniversary.getText())) {
                    data.append("," + convert("MARRIAGEDATE") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextMarriageAnniversary.getText().toString())));
                } else {
                    data.append("," + convert("MARRIAGEDATE") + ":" + null);
                }
                // CUSTCODE comes from the UserInfo DATABASE_NAME field, not from the form, and is
                // sent on every save.
                data.append("," + convert("CUSTCODE") + ":" + convert(userInfo.selectOneField(UserInfo.DATABASE_NAME)));

                if (!TextUtils.isEmpty(ediTextGstNo.getText())) {
                    data.append("," + convert("GSTNO") + ":" + convert(ediTextGstNo.getText().toString()));
                } else {
                    data.append("," + convert("GSTNO") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextPinCode.getText())) {
                    data.append("," + convert("PINCODE") + ":" + convert(ediTextPinCode.getText().toString()));
                } else {
                    data.append("," + convert("PINCODE") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextEngagementAnniversary.getText())) {
                    data.append("," + convert("ENGAGEDATE") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextEngagementAnniversary.getText().toString())));
                } else {
                    data.append("," + convert("ENGAGEDATE") + ":" + null);
                }
                // Category values are the selected item text of each spinner. If a spinner has no
                // adapter or no items, getSelectedItem returns null, toString throws, and the
                // catch leaves ResultString null, so the user sees "Data Not Save".
                data.append("," + convert("CATE1") + ":" + convert(spinnerCategory1.getSelectedItem().toString()));
                data.append("," + convert("CATE2") + ":" + convert(spinnerCategory2.getSelectedItem().toString()));
                data.append("," + convert("CATE3") + ":" + convert(spinnerCategory3.getSelectedItem().toString()));

                // IMEI is read from UserInfo on each save.
                data.append("," + convert("IMEI") + ":" + convert(userInfo.selectOneField(UserInfo.IMEI)));
                // Gender is sent unconditionally, with whatever value the last tap or lookup left
                // in the field.
                data.append("," + convert("GENDER") + ":" + convert(selectedCustomerGender));
                if (!TextUtils.isEmpty(ediTextSpouseName.getText())) {
                    data.append("," + convert("SPOUSENAME") + ":" + convert(ediTextSpouseName.getText().toString()));
                } else {
                    data.append("," + convert("SPOUSENAME") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextSpouseDOB.getText())) {
                    data.append("," + convert("SPOUSEDOB") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextSpouseDOB.getText().toString())));
                } else {
                    data.append("," + convert("SPOUSEDOB") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextSpouseMobileNo.getText())) {
                    data.append("," + convert("SPOUSEMOB") + ":" + convert(ediTextSpouseMobileNo.getText().toString()));
                } else {
                    data.append("," + convert("SPOUSEMOB") + ":" + null);
                }
                // Child values need the checkbox checked as well as non-empty text. Text left in a
                // hidden child section is sent as null.
                if (!TextUtils.isEmpty(ediTextChildName1.getText()) && checkBoxChild1.isChecked()) {
                    data.append("," + convert("CHILD1NAME") + ":" + convert(ediTextChildName1.getText().toString()));
                } else {
                    data.append("," + convert("CHILD1NAME") + ":" + null);
                }
                // The child gender does not depend on any text; it is sent whenever the child is
                // checked, defaulting to "M".
                if (checkBoxChild1.isChecked()) {
                    data.append("," + convert("CHILD1GENDER") + ":" + convert(selectedChile1CustomerGender));
                } else {
                    data.append("," + convert("CHILD1GENDER") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextChildDOB1.getText()) && checkBoxChild1.isChecked()) {
                    data.append("," + convert("CHILD1DOB") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextChildDOB1.getText().toString())));
                } else {
                    data.append("," + convert("CHILD1DOB") + ":" + null);
                }

                if (!TextUtils.isEmpty(ediTextChildName2.getText()) && checkBoxChild2.isChecked()) {
                    data.append("," + convert("CHILD2NAME") + ":" + convert(ediTextChildName2.getText().toString()));
                } else {
                    data.append("," + convert("CHILD2NAME") + ":" + null);
                }
                if (checkBoxChild2.isChecked()) {
                    data.append("," + convert("CHILD2GENDER") + ":" + convert(selectedChile2CustomerGender));
                } else {
                    data.append("," + convert("CHILD2GENDER") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextChildDOB2.getText()) && checkBoxChild2.isChecked()) {
                    data.append("," + convert("CHILD2DOB") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextChildDOB2.getText().toString())));
                } else {
                    data.append("," + convert("CHILD2DOB") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextChildName3.getText()) && checkBoxChild3.isChecked()) {
                    data.append("," + convert("CHILD3NAME") + ":" + convert(ediTextChildName3.getText().toString()));
                } else {
                    data.append("," + convert("CHILD3NAME") + ":" + null);
                }
                if (checkBoxChild3.isChecked()) {
                    data.append("," + convert("CHILD3GENDER") + ":" + convert(selectedChile3CustomerGender));
                } else {
                    data.append("," + convert("CHILD3GENDER") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextChildDOB3.getText()) && checkBoxChild3.isChecked()) {
                    data.append("," + convert("CHILD3DOB") + ":" + convert(MethodSingleton.getInstance().expensesDateTimeToYYMMDD(ediTextChildDOB3.getText().toString())));
                } else {
                    data.append("," + convert("CHILD3DOB") + ":" + null);
                }
                if (!TextUtils.isEmpty(ediTextReferredByMobileNo.getText())) {
                    data.append("," + convert("REFMOBNO") + ":" + convert(ediTextReferredByMobileNo.getText().toString()));
                } else {
                    data.append("," + convert("REFMOBNO") + ":" + null);
                }
                // LVD is always sent as a JSON null.
                data.append("," + convert("LVD") + ":" + null);

                data.append("}");
                data.append("}");
                // Re-parsing the assembled text checks the hand-built JSON; a syntax error throws
                // and leaves ResultString null.
                jsonObject = new JSONObject(String.valueOf(data));
                LogUtils.logE("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // The body is encoded as UTF-8 bytes, matching the charset named in the
                // Content-Type header.
                os.write(jsonObject.toString().getBytes("UTF-8"));
                os.flush();
                os.close();
                LogUtils.logE("STATUS", String.valueOf(conn.getResponseCode()));
                LogUtils.logE("MSG", conn.getResponseMessage());
                inputStream = new BufferedInputStream(conn.getInputStream());
                responseString = convertStreamToString(inputStream);
                jsonArray = new JSONArray(responseString);
                // Only the first array element is read. getString throws when STAT is absent or
                // the array is empty, so ResultString stays null in that case.
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                ResultString = jsonObject.getString("STAT");
            } catch (Exception e) {
                // The exception is only logged, and control goes on to return "Success".
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Every path returns "Success", including after an exception. The real outcome is
            // carried in ResultString.
            return "Success";
        }

        @Override
        protected void onPostExecute(String Status) {
            super.onPostExecute(Status);
            progressBarProductLoading.setVisibility(View.GONE);
            if (Status.equals("Success")) {
                // Any STAT value, whatever its text, counts as saved; its content is not compared.
                // A failed save leaves the form filled so it can be retried.
                if (ResultString != null) {
                    MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, "Data Save Successfully");
                    ClearallFields();
                }else {
                    MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, "Data Not Save");
                }
            }
        }
    }

    //-------------Show Default Category Data Async----------------
    public class ShowDefaultDataAsync extends AsyncTask<Void, Void, String> {

        /**
         * Downloads the three category lists and binds them to the spinners. On completion,
         * whether it succeeded or failed, it starts the address task.
         */
        URL url;
        HttpURLConnection conn;
        JSONObject jsonObject;
        InputStream inputStream;
        String responseString;

        /**
         * Runs on the calling UI thread before the background work. Clearing the lists keeps a
         * repeated run from appending duplicates; the same list objects may already back spinner
         * adapters.
         */
        ShowDefaultDataAsync() {
            if (Category1 != null) {
                Category1.clear();
            }
            if (Category2 != null) {
                Category2.clear();
            }
            if (Category3 != null) {
                Category3.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                StringBuilder data = new StringBuilder();
                data.append("{");
                // Sends only {"DoWhat":"CrmDefaultsData"}, with no details object.
                data.append(convert("DoWhat") + ":" + convert("CrmDefaultsData"));
                data.append("}");
                jsonObject = new JSONObject(String.valueOf(data));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG", conn.getResponseMessage());
                inputStream = new BufferedInputStream(conn.getInputStream());
                responseString = convertStreamToString(inputStream);
                // The reply must be an object holding Cate1, Cate2 and Cate3 arrays. A missing
                // array or a missing NAME throws, and the task returns "Error", possibly after
                // some names were already added.
                jsonObject = new JSONObject(responseString);
                JSONArray jsonArray1 = jsonObject.getJSONArray("Cate1");
                JSONArray jsonArray2 = jsonObject.getJSONArray("Cate2");
                JSONArray jsonArray3 = jsonObject.getJSONArray("Cate3");

                // Names are appended in reply order. That order becomes the spinner positions used
                // by the lookup's index scan.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    Category1.add(jsonObject.getString("NAME"));
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject jsonObject = jsonArray2.getJSONObject(i);
                    Category2.add(jsonObject.getString("NAME"));
                }
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject jsonObject = jsonArray3.getJSONObject(i);
                    Category3.add(jsonObject.getString("NAME"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String Status) {
            super.onPostExecute(Status);
            progressBarProductLoading.setVisibility(View.GONE);
            if (Status.equals("Success")) {
                // The adapters wrap the activity's list objects directly, so a later clear or add
                // on these lists also changes what the spinners hold.
                ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(CRMEntryScreenActivity.this, android.R.layout.simple_spinner_item, Category1);
                arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCategory1.setAdapter(arrayAdapter1);

                ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(CRMEntryScreenActivity.this, android.R.layout.simple_spinner_item, Category2);
                arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCategory2.setAdapter(arrayAdapter2);

                ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(CRMEntryScreenActivity.this, android.R.layout.simple_spinner_item, Category3);
                arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCategory3.setAdapter(arrayAdapter3);
                // The address download is started only from this onPostExecute. On the serial
                // executor it therefore always runs after the categories have been set or failed.
                new ShowDefaultAddressCityAndStateAsync().execute();
            } else {
                MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
                // A failed category download still starts the address download, after showing the
                // retrieval error.
                new ShowDefaultAddressCityAndStateAsync().execute();
            }
        }
    }

    //-------------Show Default Address, City And State Data Async----------------
    public class ShowDefaultAddressCityAndStateAsync extends AsyncTask<Void, Void, String> {

        /**
         * Downloads suggestion lists for the area, city and state fields and attaches them as
         * auto-complete adapters.
         */
        URL url;
        HttpURLConnection conn;
        JSONObject jsonObject;
        InputStream inputStream;
        String responseString;

        /**
         * Clears the three lists on the calling thread before the background refill, so a repeated
         * run does not duplicate entries.
         */
        ShowDefaultAddressCityAndStateAsync() {
            if (CityListFromJson != null) {
                CityListFromJson.clear();
            }
            if (StateListFromJson != null) {
                StateListFromJson.clear();
            }
            if (AreaListFromJson != null) {
                AreaListFromJson.clear();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                conn.setRequestProperty("Accept", "application/json");
                conn.setDoOutput(true);
                conn.setDoInput(true);
                StringBuilder data = new StringBuilder();
                data.append("{");
                // Sends only {"DoWhat":"GiveMeListOfAddressOfMembers"}.
                data.append(convert("DoWhat") + ":" + convert("GiveMeListOfAddressOfMembers"));
                data.append("}");
                jsonObject = new JSONObject(String.valueOf(data));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(conn.getResponseCode()));
                Log.i("MSG", conn.getResponseMessage());
                inputStream = new BufferedInputStream(conn.getInputStream());
                responseString = convertStreamToString(inputStream);
                // The reply must be an object with Add3, Add4 and State arrays whose elements each
                // hold a "Cols" string. Any missing key throws and the task returns "Error".
                jsonObject = new JSONObject(responseString);

                // Add3 feeds the area list and Add4 the city list, matching how the lookup shows
                // CADD2 as area and CADD3 as city.
                JSONArray jsonArray1 = jsonObject.getJSONArray("Add3");
                JSONArray jsonArray2 = jsonObject.getJSONArray("Add4");
                JSONArray jsonArray3 = jsonObject.getJSONArray("State");

                // Each array fills a separate list, so the order of these three loops does not
                // affect the result.
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject jsonObject = jsonArray3.getJSONObject(i);
                    StateListFromJson.add(jsonObject.getString("Cols"));
                }
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject jsonObject = jsonArray2.getJSONObject(i);
                    CityListFromJson.add(jsonObject.getString("Cols"));
                }
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    AreaListFromJson.add(jsonObject.getString("Cols"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String Status) {
            super.onPostExecute(Status);
            progressBarProductLoading.setVisibility(View.GONE);
            if (Status.equals("Success")) {
                // Suggestion rows use the app's text_custom_layout. The dropdown resource set next
                // is the platform spinner item.
                ArrayAdapter<String> StateAdapter = new ArrayAdapter<String>(CRMEntryScreenActivity.this, R.layout.text_custom_layout, StateListFromJson);
                StateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ediTextState.setAdapter(StateAdapter);
                // MethodSingleton.dropDown is called on each field right after its adapter is set,
                // the same call ClearallFields makes after clearing the text.
                MethodSingleton.getInstance().dropDown(ediTextState);
                ArrayAdapter<String> CityAdapter = new ArrayAdapter<String>(CRMEntryScreenActivity.this, R.layout.text_custom_layout, CityListFromJson);
                CityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ediTextCity.setAdapter(CityAdapter);
                MethodSingleton.getInstance().dropDown(ediTextCity);
                ArrayAdapter<String> AreaAdapter = new ArrayAdapter<String>(CRMEntryScreenActivity.this, R.layout.text_custom_layout, AreaListFromJson);
                AreaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ediTextArea.setAdapter(AreaAdapter);
                MethodSingleton.getInstance().dropDown(ediTextArea);
            } else {
                // On failure the fields keep whatever adapters they had before. No retry is made.
                MethodSingleton.getInstance().message(CRMEntryScreenActivity.this, getResources().getString(R.string.error_in_sql_server_retrieving_data));
            }
        }
    }
}
