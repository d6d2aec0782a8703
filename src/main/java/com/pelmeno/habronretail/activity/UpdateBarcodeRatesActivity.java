/*
 * Lets a user look up a retail item by barcode and then edit its MRP, sale rate and discount in a
 * SQL Server database. A camera scan or a barcode typed into the barcode field starts
 * GetBarcodeInfoAsyncTask. That task queries the item off the main thread and, on a match, fills
 * the labels and edit fields, stores the barcode in barCodeNum and the stored MRP in PreviousMrp.
 * Editor listeners on the MRP and discount fields recompute the sale rate locally. The update
 * button checks the entered MRP against PreviousMrp and runs UpdateBarcodeMrpAsyncTask, which
 * returns to MenuActivity on success. onPause and onResume stop and restart the camera through the
 * cameraStopped flag.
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
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.zxing.Result;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Receives decoded scans through ZXingScannerView.ResultHandler, and handles the update button
 * through the onClick switch.
 */
public class UpdateBarcodeRatesActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {
    /**
     * Started once in init, stopped in onPause and restarted in onResume; it pauses itself after
     * each decoded result.
     */
    private ZXingScannerView mScannerView;
    /**
     * Holds the barcode that onClick sends to the update. It stays null until a scan of at least 9
     * characters arrives or a lookup succeeds, and onClick refuses to update while it is null.
     */
    String barCodeNum = null;
    /**
     * Fallback tab index that backCall forwards to MenuActivity when the launching intent carried
     * no "viewTab" extra.
     */
    int ViewTab = 1;
    Button buttonUpdate;
    EditText editTextDiscountInPer, editTextBarcode, editTextMrp, editTextSalerate, editTextDiscountInAmt;
    TextView textViewBarcode, textViewItemName, textViewColor, textViewItemSize, textViewBrand,
            textViewTitleDiscount, textViewTitleDiscountInPer;
    SwitchCompat switchCompatFlashLight, switchCompatCheckConnection;
    ProgressBar materialProgressBar;
    /**
     * MRP as loaded from the database by the last successful lookup, used as the baseline in
     * onClick. It is 0 until a lookup succeeds.
     */
    float PreviousMrp;
    /**
     * Set only by onPause, so onResume restarts the camera only after it was really stopped. The
     * first onResume after onCreate skips the restart because init has already started the camera.
     */
    boolean cameraStopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_barcode_rates);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The default uncaught-exception handler applies to every thread in the process, not only
        // to this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        textViewBarcode = findViewById(R.id.textViewBarcode_Id);
        textViewItemName = findViewById(R.id.textViewItemName_Id);
        textViewColor = findViewById(R.id.textViewColor_Id);
        textViewItemSize = findViewById(R.id.textViewItemSize_Id);
        textViewBrand = findViewById(R.id.textViewBrand_Id);
        textViewTitleDiscount = findViewById(R.id.textView_discount_Id);
        textViewTitleDiscountInPer = findViewById(R.id.textViewTitle_DiscountInPer_Id);

        editTextBarcode = findViewById(R.id.editText_barcode_id);
        editTextMrp = findViewById(R.id.editTextMrp_Id);
        editTextSalerate = findViewById(R.id.editTextSaleRate_Id);
        editTextDiscountInAmt = findViewById(R.id.editTextDiscount_Id);
        editTextDiscountInPer = findViewById(R.id.editTextDiscountPer_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        buttonUpdate = findViewById(R.id.buttonUpdate_Id);
        // Routes button taps to this activity's onClick, which dispatches by view id.
        buttonUpdate.setOnClickListener(this);

        mScannerView = findViewById(R.id.zxscanner_id);
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.setFocusable(true);
        // The camera starts here and not in onResume; cameraStopped is still false at this point,
        // so the first onResume does not start it a second time.
        mScannerView.startCamera();
        mScannerView.setFadingEdgeLength(1000);
        mScannerView.setPadding(20, 50, 20, 50);
        mScannerView.setAddStatesFromChildren(true);
        mScannerView.setCameraDistance(100);
        mScannerView.setHovered(true);
        mScannerView.setMotionEventSplittingEnabled(true);
        mScannerView.setMinimumWidth(300);
        mScannerView.setMeasureAllChildren(true);
        mScannerView.setMinimumHeight(400);

        // Reports this screen's simple class name to the tracking service each time the activity
        // is created.
        Intent intent = new Intent(this, TrackAppMenuService.class);
        intent.putExtra(ConstantString.TRACK_APP_MENU, UpdateBarcodeRatesActivity.class.getSimpleName());
        startService(intent);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar's up arrow goes through backCall instead of a plain finish, so
            // MenuActivity is relaunched with the current tab.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }
        switchCompatFlashLight = findViewById(R.id.switchCompatFlashLight_Id);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle of the connection switch is passed to the shared helper along with
                // the switch itself.
                MethodSingleton.getInstance().changeNetworkConnection(UpdateBarcodeRatesActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        // Lets the helper set the connection switch's starting state after its listener is already
        // attached.
        MethodSingleton.getInstance().checkNetworkType(UpdateBarcodeRatesActivity.this, switchCompatCheckConnection);
        switchCompatFlashLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mScannerView.setFlash(true);
                } else {
                    mScannerView.setFlash(false);
                }
            }
        });
        editTextBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typed barcodes are looked up only on the keyboard's Done action, and only when
                // the trimmed text is non-empty. Unlike the scan path, no 9-character minimum
                // applies here.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!editTextBarcode.getText().toString().trim().isEmpty()) {
                        if (MethodSingleton.getInstance().getConnectivityStatus(UpdateBarcodeRatesActivity.this)) {
                            // The post defers task creation to a later turn of the main looper;
                            // AsyncTask.execute must be called from the main thread.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    new GetBarcodeInfoAsyncTask(editTextBarcode.getText().toString().trim()).execute();
                                }
                            });

                        } else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                                            getResources().getString(R.string.error_internet_message));
                                }
                            });
                        }
                    }
                }
                // Returning false leaves the Done event unconsumed, so the keyboard's default Done
                // handling still runs.
                return false;
            }
        });
        editTextDiscountInAmt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Both the discount amount and the MRP must be filled before the sale rate is
                    // recomputed.
                    if (!editTextDiscountInAmt.getText().toString().trim().isEmpty() && !editTextMrp.getText().toString().trim().isEmpty()) {
                        // Sale rate equals MRP minus the flat discount; for example, MRP 500 and
                        // discount 50 give 450.
                        float f = Float.parseFloat(editTextMrp.getText().toString().trim()) - Float.parseFloat(editTextDiscountInAmt.getText().toString());
                        // The float goes through String.valueOf before parsing as a double so the
                        // double keeps the float's printed decimal value. For example, 0.1f
                        // becomes 0.1 rather than the widened 0.10000000149.
                        editTextSalerate.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(f))));
                    }
                }
                return false;
            }
        });
        editTextMrp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    if (!editTextMrp.getText().toString().trim().isEmpty()) {
                        float f = Float.parseFloat(editTextMrp.getText().toString().trim());
                        // Pressing Done on the MRP field resets the sale rate to the MRP itself
                        // and ignores any discount. For example, MRP 500 gives a sale rate of 500.
                        editTextSalerate.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(f))));
                    }

                }
                return false;
            }
        });
        editTextDiscountInPer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!editTextDiscountInPer.getText().toString().trim().isEmpty()) {
                        // The discount percentage is applied to the MRP; for example, 10 percent
                        // of 500 gives 50, and the sale rate becomes 450. The MRP field must hold
                        // a number for this to parse.
                        float f = (Float.parseFloat(editTextDiscountInPer.getText().toString().trim()) / 100) * Float.parseFloat(editTextMrp.getText().toString().trim());
                        float f2 = Float.parseFloat(editTextMrp.getText().toString().trim()) - f;
                        editTextSalerate.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(String.valueOf(f2))));
                    }
                }
                return false;
            }
        });
        // Focus on the amount field hides the percentage field and its title, so only one kind of
        // discount is shown. hasFocus is not checked, so this runs both when focus is gained and
        // when it is lost.
        editTextDiscountInAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editTextDiscountInPer.setVisibility(View.GONE);
                textViewTitleDiscountInPer.setVisibility(View.GONE);
                editTextDiscountInAmt.setVisibility(View.VISIBLE);
                textViewTitleDiscount.setVisibility(View.VISIBLE);
                editTextDiscountInAmt.setFocusable(true);
            }
        });
        // Tapping the amount title shows both discount fields again and clears both, letting the
        // user choose which kind of discount to enter.
        textViewTitleDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewTitleDiscount.setVisibility(View.VISIBLE);
                editTextDiscountInAmt.setVisibility(View.VISIBLE);
                textViewTitleDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInAmt.setFocusable(true);
                editTextDiscountInAmt.setText("");
                editTextDiscountInPer.setText("");
            }
        });
        // Same reset as tapping the amount title: both discount fields become visible and both are
        // emptied.
        textViewTitleDiscountInPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewTitleDiscount.setVisibility(View.VISIBLE);
                editTextDiscountInAmt.setVisibility(View.VISIBLE);
                textViewTitleDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInAmt.setFocusable(true);
                editTextDiscountInAmt.setText("");
                editTextDiscountInPer.setText("");
            }
        });
        // Mirror of the amount-field focus handler. The percentage text is cleared only when the
        // field gains focus.
        editTextDiscountInPer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editTextDiscountInAmt.setVisibility(View.GONE);
                textViewTitleDiscount.setVisibility(View.GONE);
                textViewTitleDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInPer.setVisibility(View.VISIBLE);
                editTextDiscountInPer.setFocusable(true);
                if (hasFocus) {
                    editTextDiscountInPer.setText("");
                }
            }
        });

        // Window bar colors need API 21, so all theming is skipped on older devices. Each color is
        // read from SharedPreference with a default, and Color.parseColor throws
        // IllegalArgumentException if a stored string is not a valid color.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Status bar and navigation bar color changed
            (getWindow()).setStatusBarColor(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("STATUSBAR",
                    "#EEBEFA")));
            (getWindow()).setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("TOOLBAR",
                    "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("TOOLBAR",
                    "#d83bff")));
            //Navigation icon color changed
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).
                            getString("ICONCOLOR",
                                    "#59dbff"))
                    , PorterDuff.Mode.SRC_ATOP);
            //text color changed
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("TITLETEXTCOLOR",
                    "#EEBEFA")));
            // MULTIPLY blends the toolbar color into the indeterminate spinner drawable.
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("TOOLBAR",
                            "#d83bff"))
                    , PorterDuff.Mode.MULTIPLY);
            // The update button gets a rounded shape filled with the stored icon color, which
            // replaces its layout background.
            GradientDrawable buttonshape = new GradientDrawable();
            buttonshape.setCornerRadius(10);
            buttonshape.setColor(Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("ICONCOLOR",
                    "#d83bff")));
            buttonUpdate.setBackground(buttonshape);
            // The overflow icon is wrapped and mutated before tinting, so the tint does not spread
            // to other users of the same drawable.
            Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                overflowIcon = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(overflowIcon.mutate(), Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString("ICONCOLOR",
                        "#59dbff")));
                toolbar.setOverflowIcon(overflowIcon);
            }
            // A ColorStateList picks the first state set that matches, so index 0 applies when the
            // switch is unchecked and index 1 when it is checked.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };

            // Both entries read the same preference key, so the thumb has one color whether the
            // switch is checked or not.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString
                            ("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString
                            ("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            // Like the thumb colors, both track entries read one key, so the track color does not
            // change with the checked state.
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString
                            ("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(UpdateBarcodeRatesActivity.this).getString
                            ("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            // The same thumb and track tint lists are applied to both the connection switch and
            // the flashlight switch.
            Drawable thumbDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable());
            DrawableCompat.setTintList(thumbDrawable, new ColorStateList(states, thumbColors));
            Drawable trackDrawable = DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable());
            DrawableCompat.setTintList(trackDrawable, new ColorStateList(states, trackColors));

            Drawable thumbDrawable_ = DrawableCompat.wrap(switchCompatFlashLight.getThumbDrawable());
            DrawableCompat.setTintList(thumbDrawable_, new ColorStateList(states, thumbColors));
            Drawable trackDrawable_ = DrawableCompat.wrap(switchCompatFlashLight.getTrackDrawable());
            DrawableCompat.setTintList(trackDrawable_, new ColorStateList(states, trackColors));

        }

    }

    /**
     * Relaunches MenuActivity as a fresh task, clearing any existing task, then finishes this
     * activity. The back animation runs after finish so it applies to leaving this screen.
     */
    private void backCall() {
        Intent intent = new Intent(UpdateBarcodeRatesActivity.this,
                MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Forwards the tab this screen was opened with. For example, an extra of 3 is passed on as
        // 3, and an absent extra becomes ViewTab, which is 1.
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(UpdateBarcodeRatesActivity.this);
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            if (rawResult.getText().length() >= 9) {
                barCodeNum = rawResult.getText().substring(0, 9);
            } else {
                // runOnUiThread makes sure the message is shown on the UI thread, whichever thread
                // delivered the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MethodSingleton.getInstance().messageLong(UpdateBarcodeRatesActivity.this,
                                getResources().getString(R.string.error_not_a_valid_barcode));
                    }
                });
            }
            if (barCodeNum != null) {
                if (barCodeNum.length() >= 9) {
                    // Starts the item lookup for the 9-character code currently held in
                    // barCodeNum.
                    new GetBarcodeInfoAsyncTask(barCodeNum).execute();
                }
            }
            // The scanner stops decoding after each result; this call re-arms it for the next
            // scan.
            mScannerView.resumeCameraPreview(UpdateBarcodeRatesActivity.this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and backCall then starts MenuActivity with
        // the tab extra.
        super.onBackPressed();
        backCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraStopped) {
            cameraStopped = false;
            // Restarts the camera released in onPause.
            mScannerView.startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the activity leaves the foreground, and flags it for
        // restart in onResume.
        mScannerView.stopCamera();
        cameraStopped = true;
    }

    /**
     * Looks up text of at least 9 characters, checked before trimming, after hiding the keyboard.
     * With no connection it only shows the internet error message. Shorter input is ignored.
     */
    private void checkBarcode(CharSequence charSequence) {
        if (charSequence.length() >= 9) {
            if (MethodSingleton.getInstance().getConnectivityStatus(UpdateBarcodeRatesActivity.this)) {
                MethodSingleton.getInstance().hideKeyboard(UpdateBarcodeRatesActivity.this);
                new GetBarcodeInfoAsyncTask(charSequence.toString().trim()).execute();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MethodSingleton.getInstance().hideKeyboard(UpdateBarcodeRatesActivity.this);
                        MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                                getResources().getString(R.string.error_internet_message));
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonUpdate_Id:
                // An update needs a barcode from a scan or a successful lookup; otherwise the user
                // is asked to scan first.
                if (barCodeNum != null) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(UpdateBarcodeRatesActivity.this)) {

                        float enteredMrp;
                        try {
                            // An empty or non-numeric MRP shows a message, and the break leaves
                            // the switch without starting an update.
                            enteredMrp = Float.parseFloat(editTextMrp.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                                    "Please Enter Valid MRP");
                            break;
                        }
                        // For example, with PreviousMrp 500, an entered MRP of 500 or 550 starts
                        // the update, while 450 shows the message that includes the previous rate.
                        if (enteredMrp>=PreviousMrp) {
                            // The sale rate text is sent as entered, while an empty discount field
                            // is sent as "0".
                            UpdateBarcodeMrpAsyncTask updateBarcodeMrpAsyncTask = new UpdateBarcodeMrpAsyncTask(barCodeNum,
                                    editTextMrp.getText().toString().trim(),
                                    editTextSalerate.getText().toString().trim(),
                                    !editTextDiscountInAmt.getText().toString().isEmpty() ? editTextDiscountInAmt.getText().toString() : "0",
                                    !editTextDiscountInPer.getText().toString().isEmpty() ? editTextDiscountInPer.getText().toString() : "0");
                            updateBarcodeMrpAsyncTask.execute();
                        }
                        else{
                            MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                                    "MRP should be less than previous MRP Rate \n" +
                                            "Previous MRP Rate is "+PreviousMrp);
                        }
                    } else {
                        MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                                getResources().getString(R.string.error_internet_message));
                    }
                } else {
                    MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this,
                            "Please Scan Barcode");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes the edited MRP, sale rate and discounts for one barcode and reports the outcome
     * through a string resource.
     */
    private class UpdateBarcodeMrpAsyncTask extends AsyncTask<String, String, String> {
        String TAG = UpdateBarcodeMrpAsyncTask.class.getSimpleName();
        String result = null;
        String mBarCodeNum = null;
        String mReBarCodeNum = null;
        String mDiscount = null;
        String mDiscountPer = null;
        String mColor = null;
        String mBrand = null;
        String mMrp = null;
        String mSaleRate = null;
        boolean FindBarCode = false;


        /**
         * Any empty discount string is replaced with "0" before it reaches the query builder.
         */
        UpdateBarcodeMrpAsyncTask(String BarCodeNum, String Mrp, String SaleRate, String Discount, String DiscountPer) {
            mBarCodeNum = BarCodeNum;
            mMrp = Mrp;
            mSaleRate = SaleRate;

            if (Discount.equals("")) {
                mDiscount = "0";
            } else {
                mDiscount = Discount;
            }
            if (DiscountPer.equals("")) {
                mDiscountPer = "0";
            } else {
                mDiscountPer = DiscountPer;
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner shows while the update runs and is hidden in onPostExecute on both
            // success and failure.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * The result is one of three string resources: no connection, success, or an error message
         * for any exception during prepare or executeUpdate. onPostExecute tells success apart by
         * comparing text with the success resource.
         */
        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The statement text comes entirely from SqlServerQuery.UpdateBarCodeMrp using
                    // the field values, and no parameters are bound afterward.
                    preparedStatement = connection.prepareStatement(SqlServerQuery.UpdateBarCodeMrp(mBarCodeNum, mMrp, mSaleRate, mDiscount, mDiscountPer));
                    preparedStatement.executeUpdate();
                    result = getResources().getString(R.string.error_in_sql_server_success);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Each close sits in its own try, so a failure closing the statement does not stop
                // the connection from being closed.
                try {
                    DbUtils.closePreparedStatement(preparedStatement);
                } catch (Exception ignored) {
                }
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the activity goes back to the menu through backCall; otherwise the
            // returned error text is shown and the screen stays open.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this, "Barcode Updated Successfully");
                backCall();
            } else {
                materialProgressBar.setVisibility(View.GONE);
                MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this, result);
            }
        }

    }

    /**
     * Reads one barcode's item details and fills the screen only if the database returns the same
     * barcode that was requested.
     */
    private class GetBarcodeInfoAsyncTask extends AsyncTask<String, String, String> {
        String TAG = GetBarcodeInfoAsyncTask.class.getSimpleName();
        String result = null;
        String mBarCodeNum = null;
        String mReBarCodeNum = null;
        String mItemName = null;
        String mItemSize = null;
        String mColor = null;
        String mBrand = null;
        String mMrp = null;
        String mSaleRate = null;
        String mDisInAmt = null;
        String mDisInPer = null;
        boolean FindBarCode = false;


        GetBarcodeInfoAsyncTask(String BarCodeNum) {
            mBarCodeNum = BarCodeNum;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            PreparedStatement preparedStatementItem_ = null;
            ResultSet resultSet = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatementItem_ = connection.prepareStatement(SqlServerQuery.getBarcodeInfo(mBarCodeNum));
                    resultSet = preparedStatementItem_.executeQuery();
                    // With several matching rows, the last row's values win. With no row, every
                    // field stays null, yet the result is still marked as success.
                    while (resultSet.next()) {
                        mReBarCodeNum = resultSet.getString("barcode");
                        mItemName = resultSet.getString("iname");
                        mColor = resultSet.getString("color");
                        mItemSize = resultSet.getString("itemsize");
                        mBrand = resultSet.getString("brandname");
                        mMrp = resultSet.getString("mrprate");
                        mSaleRate = resultSet.getString("salerate");
                        mDisInAmt = resultSet.getString("dis");
                        mDisInPer = resultSet.getString("dper");
                    }
                    // Reaching this line means the query ran, even if no row matched;
                    // onPostExecute handles the no-match case through mReBarCodeNum.
                    result = getResources().getString(R.string.error_in_sql_server_success);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    // The result set, statement and connection are closed in reverse order of
                    // opening, each in its own try.
                    DbUtils.closeResultSet(resultSet);
                } catch (Exception ignored) {
                }
                try {
                    DbUtils.closePreparedStatement(preparedStatementItem_);
                } catch (Exception ignored) {
                }
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                materialProgressBar.setVisibility(View.GONE);
                // With no row returned, the spinner is hidden and nothing else is shown.
                if (mReBarCodeNum != null) {

                    // The database value is trimmed before the comparison, so trailing padding in
                    // the stored barcode still matches the requested code.
                    if (mBarCodeNum.equals(mReBarCodeNum.trim())) {
                        // onPostExecute already runs on the main thread; the post only defers the
                        // screen update to the next turn of the looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                // The untrimmed database barcode replaces barCodeNum and is the
                                // value the later update sends.
                                barCodeNum = mReBarCodeNum;
                                // Sets the baseline that onClick compares against the entered MRP.
                                PreviousMrp = Float.parseFloat(mMrp);
                                textViewBarcode.setText(mReBarCodeNum.trim());
                                textViewItemName.setText(mItemName);
                                textViewItemSize.setText(mItemSize);
                                textViewColor.setText(mColor);
                                textViewBrand.setText(mBrand);
                                editTextMrp.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mMrp)));
                                editTextDiscountInAmt.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDisInAmt)));
                                editTextDiscountInPer.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDisInPer)));
                                editTextSalerate.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSaleRate)));

                                // After a successful lookup the flash is turned off and the switch
                                // is unchecked to match. Unchecking also fires the switch
                                // listener, which sets the flash off again.
                                if (mScannerView.getFlash()) {
                                    mScannerView.setFlash(false);
                                    switchCompatFlashLight.setChecked(false);
                                }
                            }
                        });
                    } else {
                        // A returned barcode that does not match the requested one is reported as
                        // not valid, and the screen fields are left unchanged.
                        MethodSingleton.getInstance().messageLong(UpdateBarcodeRatesActivity.this,
                                getResources().getString(R.string.error_not_a_valid_barcode));
                    }
                }

            } else {
                materialProgressBar.setVisibility(View.GONE);
                // The spinner is hidden and the connection or query error text from doInBackground
                // is shown.
                MethodSingleton.getInstance().message(UpdateBarcodeRatesActivity.this, result);
            }
        }

    }

}
