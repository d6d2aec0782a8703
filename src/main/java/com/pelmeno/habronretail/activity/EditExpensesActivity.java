/*
 * Lets the user edit one saved expense and save it back as a replacement row. init fills the
 * paid-by, paid-to and sub-account pickers from the account tables. If the launching intent
 * carries an ExpensesDbModel, init then restores that expense's fields, tour dates and receipt
 * image. A tap on the image takes a photo, a long press picks one from the gallery, and
 * onActivityResult compresses either into the Expenses folder while mFileTemp tracks the file that
 * will be saved. saveExpenses writes a delete record for the old row, deletes that row, creates
 * the new one, returns to ExpensesListActivity and queues the delete, add and status-check
 * background services.
 */
package com.pelmeno.habronretail.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.JobIntentService;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.db.dao.DeleteExpenses;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.db.models.DeleteExpensesModule;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.services.CheckStatusExpensesService;
import com.pelmeno.habronretail.services.ConnectivityReceiver;
import com.pelmeno.habronretail.services.DeleteExpensesService;
import com.pelmeno.habronretail.services.ExpensesAddService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.PelmenoFileUtils;
import com.pelmeno.habronretail.utils.MethodCheckPermission;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.compressimage.ImageCompressionAsyncTask;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.TransactionDbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EditExpensesActivity extends AppCompatActivity implements View.OnClickListener,View.OnLongClickListener, ConnectivityReceiver.ConnectivityReceiverListener, AlertMessageBoxOkClickCallback {
    /**
     * Paid-by offers only cash-and-bank accounts and paid-to offers every account. Sub-account is
     * shown only when the chosen paid-to account has sub-accounts.
     */
    AutoCompleteTextView autoCompleteTextViewPaidBy,autoCompleteTextViewPaidTo,autoCompleteTextViewSubAccount;
    /**
     * currentDate and expensesDate both take the loaded expense's date. currentDate goes into the
     * new row and expensesDate into the delete record. id and imeiNo identify the row being
     * replaced. amCode ends as the code of the last account matched by the paid-to name.
     */
    String currentDate, startDate, endDate, expensesDate,amCode,id,tourId,imeiNo;
    EditText editTextAmount,editTextNarration;
    public static final String TAG = EditExpensesActivity.class.getSimpleName();
    ImageView imageViewCamera;
    /**
     * Set from the value takePicture returns, and read when the camera result arrives in
     * onActivityResult.
     */
    Uri mImageCaptureUri;
    SubAccount mSubAccount;
    ViewGroup viewGroup;
    TextView textViewSubAccount;
    ArrayList<String> accountNameList, subAccountNameList;
    ArrayAdapter<String> adapterSubGroupName;
    Account mAccount;
    UserInfo userInfo;
    /**
     * Filled by the compression callback once a picked or captured image has been processed.
     */
    Bitmap mBitmap;
    /**
     * Path of the receipt image written into the saved row. Gallery and camera results replace it.
     */
    File mFileTemp;
    /**
     * Holds the image file from before a gallery pick, so that a cancelled pick can put it back.
     */
    File mFileBeforePick;
    Expenses expenses;
    List<AccountDbModel> accountByDbModels,accountDbModels;
    List<SubAccountDbModel> subAccountDbModels;
    List<TourDbModel> tourDbModels,tourList;
    ExpensesDbModel expensesDbModel;
    ArrayList<String> accountByList;
    Tkt tkt;
    Tour tour;
    DeleteExpenses deleteExpenses;
    Intent intentCamera;
    /**
     * Passed to the permission dialog, so that its buttons call onProceed and onCancel below.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    /**
     * A stored GPS value of 1 makes init request GPS. A blank value leaves it at 0, and so does a
     * non-numeric one, because the parse throws before assigning.
     */
    int mGps = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_expenses);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the default handler for every thread in the process, not only this screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
        textWatcher();
        // set on item autoCompleteTextViewPaidTo click listener
        autoCompleteTextViewPaidTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The picked suggestion text is used as an account name, and every account with
                // that name is searched.
                String data = String.valueOf(adapterView.getItemAtPosition(i));
                if (!accountDbModels.isEmpty()) {
                    accountDbModels.clear();
                }
                if (!subAccountNameList.isEmpty()) {
                    subAccountNameList.clear();
                }
                // More than one account can share a name. Each match's sub-accounts are added in
                // turn, and amCode ends as the last match's code.
                accountDbModels = mAccount.findAllByField(Account.AM_NAME, data, null);
                if (accountDbModels != null) {
                    for (int j = 0; j < accountDbModels.size(); j++) {
                        amCode = accountDbModels.get(j).getAmCode();
                        subAccountDbModels = mSubAccount.findAllByField(SubAccount.SUB_ACCOUNT_AM_CODE, amCode, null);
                        // The last matching account decides visibility. Example: A has 3
                        // sub-accounts and B, with the same name, has none. The list gets A's 3
                        // names and the field is shown, then B hides it and clears its text.
                        if (!subAccountDbModels.isEmpty()) {
                            for (int v = 0; v < subAccountDbModels.size(); v++) {
                                // Null, empty and whitespace-only sub-account names are left out
                                // of the suggestions.
                                if (!TextUtils.isEmpty(subAccountDbModels.get(v).getSubAccountName()) && !subAccountDbModels.get(v).getSubAccountName().trim().equals("")) {
                                    subAccountNameList.add(subAccountDbModels.get(v).getSubAccountName());
                                }
                            }
                            visibleSubAccount();

                            if (adapterSubGroupName != null && subAccountNameList != null) {
                                try {
                                    // An ArrayAdapter backed by a fixed-size list throws this
                                    // exception on clear. The adapter built in init wraps a new
                                    // ArrayList, so its clear and addAll succeed.
                                    adapterSubGroupName.clear();
                                    adapterSubGroupName.addAll(subAccountNameList);
                                    adapterSubGroupName.notifyDataSetChanged();
                                } catch (UnsupportedOperationException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            hideSubAccount();
                        }
                    }
                }
            }
        });

        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidTo);

        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidBy);

        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubAccount);
    }

    SwitchCompat switchCompatCheckConnection;
    private void init() {
        // GPS and IMEI come from the user-info database. Expenses, tours, accounts and delete
        // records use DbHelper's database, and tkt reads the transaction database.
        userInfo = new UserInfo(EditExpensesActivity.this, UserInfoDbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }
            if(mGps==1){
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        expenses = new Expenses(EditExpensesActivity.this, DbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        tour = new Tour(EditExpensesActivity.this, DbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        deleteExpenses = new DeleteExpenses(EditExpensesActivity.this, DbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        // tkt supplies the cash-and-bank group code that filters the paid-by list below.
        tkt = new Tkt(EditExpensesActivity.this, TransactionDbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        final Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        autoCompleteTextViewPaidBy = findViewById(R.id.autoCompleteTextViewPaidBy_Id);
        autoCompleteTextViewPaidTo = findViewById(R.id.autoCompleteTextViewPaidTo_Id);
        autoCompleteTextViewSubAccount = findViewById(R.id.autoCompleteTextViewSubAccount_Id);
        editTextAmount = findViewById(R.id.editTextAmount_Id);
        editTextNarration = findViewById(R.id.editTextNarration_Id);
        textViewSubAccount = findViewById(R.id.textViewSubAccount_Id);
        imageViewCamera = findViewById(R.id.imageViewCamera_Id);
        // A tap opens the camera through onClick, and a long press opens the gallery through
        // onLongClick.
        imageViewCamera.setOnClickListener(EditExpensesActivity.this);
        imageViewCamera.setOnLongClickListener(EditExpensesActivity.this);
        setSupportActionBar(mActionBarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toolbar arrow leaves the screen the same way the back key does.
                    callBack();
                }
            });
        }
        accountNameList = new ArrayList<>();
        subAccountNameList = new ArrayList<>();
        accountByList = new ArrayList<>();
        accountByDbModels = new ArrayList<>();
        tourList = new ArrayList<>();
        tourDbModels = new ArrayList<>();
        subAccountDbModels = new ArrayList<>();
        expensesDbModel = new ExpensesDbModel();
        mAccount = new Account(EditExpensesActivity.this, DbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());
        mSubAccount = new SubAccount(EditExpensesActivity.this, DbHelper.getInstance(EditExpensesActivity.this).getSQLiteDatabase());

        // array Adapter for autoCompleteTextViewSubAccount
        String[] strings;
        // subAccountNameList is still empty here, so the sub-account adapter starts with no items.
        // Copying into a new ArrayList keeps the adapter resizable for the later clear and addAll.
        strings = new String[subAccountNameList.size()];
        strings = subAccountNameList.toArray(strings);
        adapterSubGroupName = new ArrayAdapter<>(EditExpensesActivity.this, R.layout.text_custom_layout, new ArrayList<>(Arrays.asList(strings)));
        autoCompleteTextViewSubAccount.setAdapter(adapterSubGroupName);
        // AutoCompleteTextView treats a threshold at or below zero as 1, so suggestions appear
        // after the first typed character.
        autoCompleteTextViewSubAccount.setThreshold(0);

        //set autoCompleteTextViewPaidTo adapter data
        accountDbModels = mAccount.selectAll();
        if (!accountDbModels.isEmpty()) {
            for (int i = 0; i < accountDbModels.size(); i++) {
                if (!TextUtils.isEmpty(accountDbModels.get(i).getAmName()) && !accountDbModels.get(i).getAmName().equals("")) {
                    accountNameList.add(accountDbModels.get(i).getAmName());
                }
            }
        }
        String names[] = new String[accountNameList.size()];
        names = accountNameList.toArray(names);
        ArrayAdapter<String> adapterDivisionName = new ArrayAdapter<>(EditExpensesActivity.this, R.layout.text_custom_layout, names);
        autoCompleteTextViewPaidTo.setAdapter(adapterDivisionName);
        autoCompleteTextViewPaidTo.setThreshold(0);

        // set autoCompleteTextViewPaidBy adapter data
        if (!accountByDbModels.isEmpty()) {
            accountByDbModels.clear();
        }
        try {
            // Paid-by offers only accounts whose group code equals the value tkt stores under
            // CASH_AND_BANK. If that read throws, the empty list created above stays in place.
            accountByDbModels = mAccount.findAllByField(Account.AM_GROUP_CODE, tkt.selectOneField(Tkt.CASH_AND_BANK), null);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        if (!accountByDbModels.isEmpty()) {
            if (!accountByList.isEmpty()) {
                accountByList.clear();
            }
            for (int i = 0; i < accountByDbModels.size(); i++) {
                if (!TextUtils.isEmpty(accountByDbModels.get(i).getAmName()) && !accountByDbModels.get(i).getAmName().trim().equals("")) {
                    accountByList.add(accountByDbModels.get(i).getAmName());
                }
            }
        }
        String accountByNames[] = new String[accountByList.size()];
        accountByNames = accountByList.toArray(accountByNames);
        ArrayAdapter<String> adapterPaidBy = new ArrayAdapter<>(EditExpensesActivity.this, R.layout.text_custom_layout, accountByNames);
        autoCompleteTextViewPaidBy.setAdapter(adapterPaidBy);
        autoCompleteTextViewPaidBy.setThreshold(0);

        // The expense travels as a parcel keyed by the package name, the same key callBack uses to
        // send the tour back.
        if (getIntent().getExtras() != null) {
            expensesDbModel = getIntent().getParcelableExtra(getPackageName());
            // Both fields take the same date. The new row therefore keeps the original expense
            // date, and the delete record names it too.
            currentDate = expensesDbModel.getExpensesDate();
            expensesDate = expensesDbModel.getExpensesDate();
            tourId = expensesDbModel.getTourId();
            imeiNo = expensesDbModel.getImeiNo();
            // Kept as text and parsed back to an int when the old row is deleted in saveExpenses.
            id = String.valueOf(expensesDbModel.getId());
            if (!tourDbModels.isEmpty()) {
                tourDbModels.clear();
            }

            // If several tours match tourId, the dates of the last one are kept. callBack later
            // hands back the first tour in this list when there is one.
            tourDbModels = tour.findAllByField(Tour.Id, tourId, null);
            for (int i = 0; i < tourDbModels.size(); i++) {
                startDate = tourDbModels.get(i).getTourStartDateOn();
                endDate = tourDbModels.get(i).getTourEndDateOn();
            }
            // The path is only checked for an existing file further down, before Glide loads it.
            mFileTemp = new File(expensesDbModel.getImage());
            // textWatcher is attached only after init returns, so these setText calls do not run
            // hideSubAccount. The item-click listener fires only on a picked suggestion, so the
            // sub-account list is rebuilt below instead.
            autoCompleteTextViewPaidBy.setText(expensesDbModel.getPaidBy());

            // set data autoCompleteTextViewPaidTo
            autoCompleteTextViewPaidTo.setText(expensesDbModel.getPaidTo());
            // The field is shown only when the stored sub-account is non-null. Visibility later
            // decides whether save stores its text.
            if (expensesDbModel.getSubAccount() != null) {
                visibleSubAccount();
                // set data autoCompleteTextViewSubAccount
                autoCompleteTextViewSubAccount.setText(expensesDbModel.getSubAccount());
                // Unlike onItemClick, this keeps the field visible, and the list is cleared only
                // when an account has sub-accounts. Example: A has 2 and B has 0, so the list
                // holds A's 2. If B had 3, the list would hold only B's 3.
                accountDbModels = mAccount.findAllByField(Account.AM_NAME, autoCompleteTextViewPaidTo.getText().toString().trim(), null);
                if (!accountDbModels.isEmpty()) {
                    for (int j = 0; j < accountDbModels.size(); j++) {
                        amCode = accountDbModels.get(j).getAmCode();
                        if (!subAccountDbModels.isEmpty()) {
                            subAccountDbModels.clear();
                        }
                        subAccountDbModels = mSubAccount.findAllByField(SubAccount.SUB_ACCOUNT_AM_CODE, amCode, null);
                        if (!subAccountDbModels.isEmpty()) {
                            if (!subAccountNameList.isEmpty()) {
                                subAccountNameList.clear();
                            }
                            for (int v = 0; v < subAccountDbModels.size(); v++) {
                                if (!TextUtils.isEmpty(subAccountDbModels.get(v).getSubAccountName()) && !subAccountDbModels.get(v).getSubAccountName().trim().equals("")) {
                                    subAccountNameList.add(subAccountDbModels.get(v).getSubAccountName());
                                }
                            }
                            if (adapterSubGroupName != null && subAccountNameList != null) {
                                try {
                                    adapterSubGroupName.clear();
                                    adapterSubGroupName.addAll(subAccountNameList);
                                    adapterSubGroupName.notifyDataSetChanged();
                                } catch (UnsupportedOperationException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            // set data editTextAmount and editTextNarration
            editTextAmount.setText(expensesDbModel.getAmount());
            editTextNarration.setText(expensesDbModel.getNarration());
        }
        // The image is loaded only when the saved path is an existing file. A failed load keeps the
        // placeholder (the listener handles it); a loaded image goes to Glide's own handling.
        if (mFileTemp != null && mFileTemp.isFile()) {
            Uri uri = Uri.fromFile(mFileTemp);
            Glide.with(EditExpensesActivity.this).load(uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    imageViewCamera.setImageResource(R.drawable.ic_no_image);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(imageViewCamera);
        } else {
            imageViewCamera.setImageResource(R.drawable.ic_no_image);
        }
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle passes the switch and its new checked state to
                // changeNetworkConnection.
                MethodSingleton.getInstance().changeNetworkConnection(EditExpensesActivity.this, switchCompatCheckConnection, isChecked);
            }
        });

        // The checked-change listener is already registered at this point. Any change of checked
        // state made here reaches that listener.
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each colour is a preference string with a hex fallback. Color.parseColor throws
            // IllegalArgumentException if a stored string is not a valid colour.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR",
                    "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            mActionBarToolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            mActionBarToolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            mActionBarToolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            //Set OverflowMenu Icon color
            Drawable drawable = mActionBarToolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                // mutate gives the overflow icon its own drawable state, so the tint does not
                // spill onto other users of the same drawable.
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(
                        SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                mActionBarToolbar.setOverflowIcon(drawable);
            }
            // ColorStateList uses the first state that matches, so unchecked comes before checked.
            // Both entries read the same preference, so the switch looks the same either way.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}  // checked
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    public void visibleSubAccount() {
        // Only visibility changes here. Any text already in the field is left as it is.
        textViewSubAccount.setVisibility(View.VISIBLE);
        autoCompleteTextViewSubAccount.setVisibility(View.VISIBLE);
    }

    public void hideSubAccount() {
        textViewSubAccount.setVisibility(View.GONE);
        autoCompleteTextViewSubAccount.setVisibility(View.GONE);
        // Clearing the text matters because save stores the sub-account only while the field is
        // visible. A hidden field yields null.
        autoCompleteTextViewSubAccount.setText("");
        // The Handler is bound to the main looper. After 100 ms it closes any suggestion list
        // still open once the current event has finished.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                autoCompleteTextViewSubAccount.dismissDropDown();
            }
        }, 100);
    }

    public void textWatcher() {
        // check autoCompleteTextViewPaidTo text change and null the autoCompleteTextViewSubAccount data and gone
        autoCompleteTextViewPaidTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The sub-account field hides only when paid-to becomes blank. Typing a name by
                // hand never shows the field; only picking a suggestion does.
                if (autoCompleteTextViewPaidTo.getText().toString().trim().isEmpty()) {
                    hideSubAccount();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // check editTextAmount text change and clear an amount of a lone zero
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs after trimming. Example: "0" or " 0 " is cleared and a message
                // shown, while "05" or a pasted "0.5" is kept. The empty text set here re-enters
                // the watcher with length 0, so the loop stops there.
                if (editTextAmount.getText().toString().trim().length() == 1 && editTextAmount.getText().toString().trim().equals("0")) {
                    editTextAmount.setText("");
                    MethodSingleton.getInstance().message(EditExpensesActivity.this, getResources().getString(R.string.error_enter_correct_amount));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    // toolbar menu inflate
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tourmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The icon item and the text item both run the same save. A DAOException is only logged.
        switch (item.getItemId()) {
            case R.id.actionSave:
                try {
                    saveExpenses();
                } catch (DAOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.actionSaveText:
                try {
                    saveExpenses();
                } catch (DAOException e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onContextItemSelected(item);
    }

    private void openGallery() {
        // The current file is kept and a new path is reserved before the picker opens. A cancelled
        // pick restores the old file in onActivityResult.
        mFileBeforePick = mFileTemp;
        mFileTemp = MethodSingleton.getInstance().createImagePath(EditExpensesActivity.this, "/HrbnRetail/Expenses");
        try {
            Intent intentGallery = new Intent(Intent.ACTION_PICK);
            intentGallery.setType("image/*");
            startActivityForResult(intentGallery, ConstantString.REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the gallery pick started in openGallery. Code 2 reads the camera
        // output at mImageCaptureUri, and REQUEST_LOCATION repeats the GPS request when it was cancelled.
        switch (requestCode) {
            case ConstantString.REQUEST_CODE_GALLERY:
                // Any result other than OK, including cancel, puts back the file from before the
                // pick.
                if (resultCode != Activity.RESULT_OK) {
                    mFileTemp = mFileBeforePick;
                    break;
                }
                // Below KITKAT no source file is resolved, and the task receives null.
                File mSelectFile = null;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // FileUtil turns the picked content Uri into a File. A missing data Uri
                        // makes requireNonNull throw, and that exception is only logged below.
                        mSelectFile = FileUtil.from(EditExpensesActivity.this, Objects.requireNonNull(data.getData()));
                    }
                    // The task receives the image view, the path reserved in openGallery and the
                    // target folder. The source file is passed to execute, and the callback keeps
                    // the resulting bitmap.
                    new ImageCompressionAsyncTask(EditExpensesActivity.this, imageViewCamera, mFileTemp,"/HrbnRetail/Expenses",new CheckImageResultListener() {
                        @Override
                        public void onResultImage(Bitmap imageBitmap) {
                            mBitmap=imageBitmap;
                        }
                    }).execute(mSelectFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ConstantString.REQUEST_CODE_TAKE_PICTURE:
                try {
                    // The captured image is read only when a capture Uri exists and the camera
                    // returned OK. Otherwise mFileTemp keeps its earlier file.
                    if (mImageCaptureUri != null && resultCode == Activity.RESULT_OK) {
                        mFileTemp = FileUtil.from(EditExpensesActivity.this, mImageCaptureUri);
                        new ImageCompressionAsyncTask(EditExpensesActivity.this, imageViewCamera, mFileTemp,"/HrbnRetail/Expenses",new CheckImageResultListener() {
                            @Override
                            public void onResultImage(Bitmap imageBitmap) {
                                mBitmap=imageBitmap;
                                // After compression the path is rebuilt from the folder and the
                                // captured file's name. Example: IMG_1.jpg becomes
                                // /HrbnRetail/Expenses/IMG_1.jpg, and that path is what save
                                // stores.
                                mFileTemp= PelmenoFileUtils.fileDir("/HrbnRetail/Expenses/"+mFileTemp.getName());
                            }
                        }).execute(mFileTemp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == Activity.RESULT_CANCELED) {
                        MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageViewCamera_Id) {
            MethodSingleton.getInstance().animationImage(EditExpensesActivity.this, imageViewCamera);
            // Below API 23 permissions are granted at install, so the camera opens at once. From
            // 23 on, a missing CAMERA permission is requested with code 512 instead.
            if (Build.VERSION.SDK_INT >= 23) {
                if (MethodCheckPermission.getInstance().isOnCameraPermission(EditExpensesActivity.this)) {
                    // The returned Uri replaces mImageCaptureUri and is read when the camera
                    // result comes back.
                    mImageCaptureUri = MethodSingleton.getInstance().takePicture(EditExpensesActivity.this, intentCamera, mImageCaptureUri,"/HrbnRetail/Expenses");
                } else {
                    int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
                    // The list can hold only CAMERA, and it is requested only if not already
                    // granted.
                    List<String> permissions = new ArrayList<>();
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        permissions.add(Manifest.permission.CAMERA);
                    }
                    if (!permissions.isEmpty()) {
                        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 512);
                    }
                }
            } else {
                mImageCaptureUri = MethodSingleton.getInstance().takePicture(EditExpensesActivity.this, intentCamera, mImageCaptureUri,"/HrbnRetail/Expenses");
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        openGallery();
        // Returning true consumes the long press, so no tap, and no camera, follows the gallery
        // pick.
        return true;
    }

    @Override
    public void onBackPressed() {
        // callBack already starts the list screen and finishes this one before the default back
        // handling runs.
        callBack();
        super.onBackPressed();
    }

    public void callBack() {
        Intent login = new Intent(EditExpensesActivity.this, ExpensesListActivity.class);
        // The first tour loaded for tourId is handed back so the list screen reopens on the same
        // tour. When init found no tour, no tour extra is sent.
        if (!tourDbModels.isEmpty()) {
            TourDbModel tourDbModel = tourDbModels.get(0);
            login.putExtra(getPackageName(), tourDbModel);
        }
        // Clearing the task leaves the list screen as the only activity, so back from it does not
        // return here.
        login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(login);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(EditExpensesActivity.this);
    }

    public void saveExpenses() throws DAOException {
        // Nothing is saved unless both MethodSingleton checks pass. The second one also receives
        // amCode from the last paid-to lookup.
        if (MethodSingleton.getInstance().validationExpensesFields(
                EditExpensesActivity.this,
                autoCompleteTextViewPaidBy,
                autoCompleteTextViewPaidTo,
                autoCompleteTextViewSubAccount,
                editTextAmount)) {
            if (MethodSingleton.getInstance().isCheckExpensesField(EditExpensesActivity.this,
                    autoCompleteTextViewPaidBy,
                    autoCompleteTextViewPaidTo,
                    autoCompleteTextViewSubAccount, amCode)) {
                ExpensesDbModel expensesDbModel = new ExpensesDbModel();
                // A blank paid-by or paid-to is stored as null; otherwise the trimmed text is
                // stored.
                expensesDbModel.setPaidBy(autoCompleteTextViewPaidBy.getText().toString().trim().equals("")? null : autoCompleteTextViewPaidBy.getText().toString().trim());
                expensesDbModel.setPaidTo(autoCompleteTextViewPaidTo.getText().toString().trim().equals("")? null : autoCompleteTextViewPaidTo.getText().toString().trim());
                // A visible but blank sub-account is stored as an empty string, not null. Only a
                // hidden field gives null.
                expensesDbModel.setSubAccount(autoCompleteTextViewSubAccount.getVisibility() == View.VISIBLE ? autoCompleteTextViewSubAccount.getText().toString().trim() : null);
                expensesDbModel.setExpensesDate(currentDate);
                // Stores the image path text. String.valueOf turns a null file into the text
                // "null".
                expensesDbModel.setImage(String.valueOf(mFileTemp));
                expensesDbModel.setNarration(editTextNarration.getText().toString().trim().isEmpty()? null : editTextNarration.getText().toString().trim());
                expensesDbModel.setStatus(ConstantString.SEVEN);
                expensesDbModel.setAmount(editTextAmount.getText().toString().trim());
                // The new row takes the current IMEI from user info. The delete record uses the
                // IMEI of the expense as it was loaded.
                expensesDbModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                expensesDbModel.setCustomerCode(ConstantString.CUSTOMER_CODE);
                expensesDbModel.setTourId(tourId);

                try {
                    // The steps run in order: delete record, delete the old row by id, create the
                    // new row. A DAOException at any step skips the remaining steps and the
                    // success handling.
                    DeleteExpensesModule deleteExpensesModule = new DeleteExpensesModule();
                    deleteExpensesModule.setHeaderId(id);
                    deleteExpensesModule.setImeiNo(imeiNo);
                    deleteExpensesModule.setDateTime(expensesDate);
                    deleteExpenses.create(deleteExpensesModule);
                    expenses.delete(Integer.parseInt(id));
                    expenses.create(expensesDbModel);
                    MethodSingleton.getInstance().message(EditExpensesActivity.this, getResources().getString(R.string.success_message_expenses));
                    // Cleared before callBack finishes the screen. The services are queued
                    // afterwards with the application context, so their work is not tied to this
                    // finishing activity.
                    mFileTemp = null;
                    mBitmap = null;
                    callBack();
                    Intent serviceDeleteExpenses = new Intent(EditExpensesActivity.this, DeleteExpensesService.class);
                    // Each service class is always enqueued with the same job id: 3 for delete, 6
                    // for add, 5 for status. JobIntentService expects one id per class, and
                    // onNetworkConnectionChanged reuses 6 and 5.
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), DeleteExpensesService.class, 3, serviceDeleteExpenses);

                    Intent service = new Intent(EditExpensesActivity.this, ExpensesAddService.class);
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), ExpensesAddService.class, 6, service);
                    Intent serviceStatus = new Intent(EditExpensesActivity.this, CheckStatusExpensesService.class);
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), CheckStatusExpensesService.class, 5, serviceStatus);
                    MethodSingleton.getInstance().playSound(EditExpensesActivity.this, ConstantString.ADD_TONE);
                } catch (DAOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // On reconnect only the add and status-check services are queued. The delete service is
        // queued only from saveExpenses.
        if (isConnected) {
            Intent service = new Intent(EditExpensesActivity.this, ExpensesAddService.class);
            JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), ExpensesAddService.class, 6, service);

            Intent serviceStatus = new Intent(EditExpensesActivity.this, CheckStatusExpensesService.class);
            JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), CheckStatusExpensesService.class, 5, serviceStatus);
        } else {
            MethodSingleton.getInstance().message(EditExpensesActivity.this, getResources().getString(R.string.error_internet_message));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown. clear empties whatever lists the fields refer to at
        // that point.
        clear();
    }

    public void clear() {
        // accountDbModels and subAccountDbModels are not emptied here; only the lists below are.
        if (!accountNameList.isEmpty()) {
            accountNameList.clear();
        }
        if (!subAccountNameList.isEmpty()) {
            subAccountNameList.clear();
        }
        if (!accountByList.isEmpty()) {
            accountByList.clear();
        }
        if (!accountByDbModels.isEmpty()) {
            accountByDbModels.clear();
        }
        if (!tourList.isEmpty()) {
            tourList.clear();
        }
        if (!tourDbModels.isEmpty()) {
            tourDbModels.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 512 matches the camera request in onClick. A denial opens the settings dialog once
        // for each denied permission, and only CAMERA is ever requested. A cancelled request
        // returns empty arrays, so the loop does nothing.
        if (requestCode == 512) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AlertDialogMethod.alertDialogBox(EditExpensesActivity.this,
                            null,
                            getResources().getString(R.string.dialog_permission_message_camera),
                            getResources().getString(R.string.btn_setting),
                            getResources().getString(R.string.btn_cancel), 512, alertMessageBoxOkClickCallback);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onProceed(int request) {
        // The settings button opens this app's details page, found by its package name, where the
        // user can grant the camera.
        if (request == 512) {
            Intent intentSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intentSettings.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intentSettings, 512);
        }
    }

    @Override
    public void onCancel() {

    }
}
