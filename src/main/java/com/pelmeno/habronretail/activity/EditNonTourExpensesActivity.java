/*
 * Edits a saved expense that belongs to no tour, then replaces the stored record with the edited
 * one. init fills the form from an ExpensesDbModel passed as a parcelable extra under the package
 * name. The paid-to account decides the sub-account list: the account's amCode selects its
 * sub-accounts, which refill one shared adapter, and the field is hidden when there are none.
 * mFileTemp holds the current receipt image path, and each camera or gallery request keeps the old
 * path in mFilePrevious so a cancelled request restores it. saveExpenses writes a DeleteExpenses
 * row for the old record, deletes and recreates the Expenses row, enqueues the delete and add
 * services, and returns to TourActivity.
 */
package com.pelmeno.habronretail.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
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
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.services.CheckStatusExpensesService;
import com.pelmeno.habronretail.services.ConnectivityReceiver;
import com.pelmeno.habronretail.services.DeleteExpensesService;
import com.pelmeno.habronretail.services.ExpensesAddService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.PelmenoFileUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.compressimage.ImageCompressionAsyncTask;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the tap and long-press listener for the receipt image and as the connectivity listener
 * that queues the add and status services when the network comes back.
 */
public class EditNonTourExpensesActivity extends AppCompatActivity implements View.OnClickListener, View.OnLongClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    public static final String TAG = EditExpensesActivity.class.getSimpleName();
    AutoCompleteTextView autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, autoCompleteTextViewPaidBy;
    EditText editTextAmount, editTextNarration;
    Expenses expenses;
    File mFileTemp, mFilePrevious;
    ImageView imageViewCamera;
    Intent intentCamera;
    Uri mImageCaptureUri;
    Bitmap mBitmap;
    Account mAccount;
    SubAccount mSubAccount;
    Tour tour;
    /**
     * Name lists built from the DB models below, used to fill the three autocomplete adapters;
     * clear() empties most of them on destroy.
     */
    ArrayList<String> accountNameList, subAccountNameList, accountByList;
    List<AccountDbModel> accountDbModels, accountByDbModels;
    List<SubAccountDbModel> subAccountDbModels;
    ArrayAdapter<String> adapterSubGroupName;
    /**
     * Account code of the paid-to account most recently matched by name, set by init when the
     * record has a sub-account and by the paid-to item click; saveExpenses passes it to
     * isCheckExpensesField, and it stays null if neither path ran.
     */
    String amCode;
    List<TourDbModel> tourList;
    ExpensesDbModel expensesDbModel;
    SwitchCompat switchCompatCheckConnection;
    /**
     * GPS flag read from UserInfo; only the value 1 makes init ask for GPS to be turned on.
     */
    int mGps = 0;
    UserInfo userInfo;
    TextView textViewSubAccount;
    /**
     * Copied from the record being edited in init: id, imeiNo and expensesDate go into the
     * DeleteExpenses row for the old record, and tourId is carried over to the new one.
     */
    String expensesDate,id,imeiNo,tourId;
    DeleteExpenses deleteExpenses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_expenses);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); /// Dark status bar icons.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        /// Route uncaught exceptions to the app's handler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

        // init must run first, because textWatcher and the listeners below use views and lists
        // that init finds and creates.
        init();
        textWatcher();

        // Picking a paid-to suggestion looks up every account with that exact name and rebuilds
        // the sub-account suggestions from its code.
        autoCompleteTextViewPaidTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String n = String.valueOf(adapterView.getItemAtPosition(i));
                if (accountDbModels != null)
                    accountDbModels.clear();
                accountDbModels = mAccount.findAllByField(Account.AM_NAME, n, null);
                if (!accountDbModels.isEmpty()) {
                    // Each account with the picked name overwrites amCode and the sub-account
                    // state in turn, so the last one decides the outcome. Example: two accounts
                    // share a name, the first with 3 sub-accounts and the second with none; the
                    // field ends hidden and amCode holds the second account's code.
                    for (int sub = 0; sub < accountDbModels.size(); sub++) {
                        amCode = accountDbModels.get(sub).getAmCode();
                        if (!subAccountDbModels.isEmpty())
                            subAccountDbModels.clear();
                        subAccountDbModels = mSubAccount.findAllByField(SubAccount.SUB_ACCOUNT_AM_CODE, amCode, null);
                        if (!subAccountDbModels.isEmpty()) {
                            // Emptied before refilling so the list holds only this account's
                            // sub-account names and not the previous pick's.
                            if (!subAccountNameList.isEmpty())
                                subAccountNameList.clear();
                            for (int subGroup = 0; subGroup < subAccountDbModels.size(); subGroup++) {
                                String sub_group = subAccountDbModels.get(subGroup).getSubAccountName();
                                subAccountNameList.add(sub_group);
                            }
                            visibleSubAccount();
                            if (adapterSubGroupName != null) {
                                if (subAccountNameList != null) {
                                    try {
                                        // The adapter was built in init() over its own
                                        // resizable list, so clear() and addAll() replace its
                                        // entries.
                                        adapterSubGroupName.clear();
                                        adapterSubGroupName.addAll(subAccountNameList);
                                        adapterSubGroupName.notifyDataSetChanged();

                                    } catch (UnsupportedOperationException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // This account has no sub-accounts, so the field is hidden and its
                            // text cleared; saveExpenses then stores null for the sub-account.
                            hideSubAccount();
                        }
                    }
                }
            }
        });
        // The same dropdown handling from MethodSingleton is applied to all three autocomplete
        // fields.
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidTo);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidBy);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubAccount);
    }

    /**
     * Creates the DAOs and views, builds the three suggestion adapters, fills the form from the
     * record being edited, and applies colours saved in SharedPreference.
     */
    private void init() {

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        // A blank GPS field counts as 0; if the stored text is not a number, parseInt throws, the
        // catch logs it and mGps keeps its default of 0.
        try {
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            else
                mGps = 0;
            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The expense, tour and delete DAOs share the DbHelper database, while UserInfo above uses
        // the separate UserInfoDbHelper database.
        expenses = new Expenses(this, DbHelper.getInstance(this).getSQLiteDatabase());
        tour = new Tour(this, DbHelper.getInstance(this).getSQLiteDatabase());
        deleteExpenses=new DeleteExpenses(this,DbHelper.getInstance(this).getSQLiteDatabase());
        Toolbar toolbar = findViewById(R.id.toolbar);
        autoCompleteTextViewPaidBy = findViewById(R.id.autoCompleteTextViewPaidBy_Id);
        autoCompleteTextViewPaidTo = findViewById(R.id.autoCompleteTextViewPaidTo_Id);
        autoCompleteTextViewSubAccount = findViewById(R.id.autoCompleteTextViewSubAccount_Id);
        editTextAmount = findViewById(R.id.editTextAmount_Id);
        editTextNarration = findViewById(R.id.editTextNarration_Id);
        textViewSubAccount = findViewById(R.id.textViewSubAccount_Id);
        imageViewCamera = findViewById(R.id.imageViewCamera_Id);
        imageViewCamera.setOnClickListener(this);
        imageViewCamera.setOnLongClickListener(this);

        setSupportActionBar(toolbar);
        // The home button and the toolbar arrow go through callBack, the same path as the back
        // key.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }

        // These lists are created before anything reads them; the item-click listener, the edit
        // branch below and clear() all expect them to be non-null.
        accountNameList = new ArrayList<>();
        subAccountNameList = new ArrayList<>();
        accountByList = new ArrayList<>();
        accountByDbModels = new ArrayList<>();
        tourList = new ArrayList<>();
        subAccountDbModels = new ArrayList<>();
        expensesDbModel = new ExpensesDbModel();
        mAccount = new Account(this, DbHelper.getInstance(this).getSQLiteDatabase());
        mSubAccount = new SubAccount(this, DbHelper.getInstance(this).getSQLiteDatabase());

        // subAccountNameList was just created, so the adapter starts with zero entries and is
        // filled only once a paid-to account is known.
        String[] subName = new String[subAccountNameList.size()];   ///  Sub Group
        subName = subAccountNameList.toArray(subName);
        adapterSubGroupName = new ArrayAdapter<String>(this, R.layout.text_custom_layout, new ArrayList<String>(Arrays.asList(subName)));
        autoCompleteTextViewSubAccount.setAdapter(adapterSubGroupName);
        autoCompleteTextViewSubAccount.setThreshold(0);

        // Any extras at all select edit mode, and the record must then be present under the
        // package-name key, since its getters are called right away.
        if (getIntent().getExtras() != null) {

            expensesDbModel = getIntent().getParcelableExtra(getPackageName());
            expensesDate=expensesDbModel.getExpensesDate();
            tourId=expensesDbModel.getTourId();
            imeiNo=expensesDbModel.getImeiNo();
            // The row id is kept as text here and parsed back to an int in saveExpenses to delete
            // the old row.
            id=String.valueOf(expensesDbModel.getId());
            mFileTemp = new File(expensesDbModel.getImage());

            // isFile is false for a path that does not exist or names a directory, so the no-image
            // drawable is shown instead.
            if (mFileTemp.isFile()) {
                Uri imgUri = Uri.fromFile(mFileTemp);
                Glide.with(this).load(imgUri).into(imageViewCamera);
            } else {
                imageViewCamera.setImageResource(R.drawable.ic_no_image);
            }
            autoCompleteTextViewPaidBy.setText(expensesDbModel.getPaidBy());
            autoCompleteTextViewPaidTo.setText(expensesDbModel.getPaidTo());
            // The sub-account is restored only when the record has one. The lookup then repeats
            // the paid-to item-click logic with the stored paid-to name, so amCode and the
            // suggestions match without the user picking the account again.
            if (expensesDbModel.getSubAccount() != null) {
                visibleSubAccount();
                autoCompleteTextViewSubAccount.setText(expensesDbModel.getSubAccount());
                accountDbModels = mAccount.findAllByField(Account.AM_NAME, autoCompleteTextViewPaidTo.getText().toString().trim(), null);
                if (!accountDbModels.isEmpty()) {
                    for (int sub = 0; sub < accountDbModels.size(); sub++) {
                        amCode = accountDbModels.get(sub).getAmCode();
                        if (!subAccountDbModels.isEmpty())
                            subAccountDbModels.clear();
                        subAccountDbModels = mSubAccount.findAllByField(SubAccount.SUB_ACCOUNT_AM_CODE, amCode, null);
                        if (!subAccountDbModels.isEmpty()) {
                            if (!subAccountNameList.isEmpty())
                                subAccountNameList.clear();
                            for (int subGroup = 0; subGroup < subAccountDbModels.size(); subGroup++) {
                                String sub_group = subAccountDbModels.get(subGroup).getSubAccountName();
                                subAccountNameList.add(sub_group);
                            }
                            if (adapterSubGroupName != null) {
                                if (subAccountNameList != null) {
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
            }
            // Amount and narration are restored last, after the sub-account lookup; a record with
            // no sub-account leaves that field in whatever visibility the layout gives it.
            editTextAmount.setText(expensesDbModel.getAmount());
            editTextNarration.setText(expensesDbModel.getNarration());

        }

        // From here accountDbModels holds every account for the paid-to suggestions, replacing any
        // edit-mode lookup result; a later item click replaces it again.
        if (accountDbModels != null)
            accountDbModels.clear();

        accountDbModels = mAccount.selectAll();
        for (int ac = 0; ac < accountDbModels.size(); ac++) {
            accountNameList.add(accountDbModels.get(ac).getAmName());
        }

        String[] name = new String[accountNameList.size()];
        name = accountNameList.toArray(name);
        // Built over a plain array, so the paid-to suggestions are fixed for the life of the
        // screen, unlike the sub-account adapter.
        ArrayAdapter adapterName = new ArrayAdapter<String>(this, R.layout.text_custom_layout, name);
        autoCompleteTextViewPaidTo.setAdapter(adapterName);
        autoCompleteTextViewPaidTo.setThreshold(0);

        if (!accountByDbModels.isEmpty())
            accountByDbModels.clear();
        // Paid-by suggestions are limited to accounts whose group code is the string "1"; if none
        // match, the paid-by adapter is empty.
        accountByDbModels = mAccount.findAllByField(Account.AM_GROUP_CODE, "1", null);

        if (!accountByDbModels.isEmpty()) {
            if (!accountByList.isEmpty())
                accountByList.clear();
            for (int all = 0; all < accountByDbModels.size(); all++) {
                String account_by = accountByDbModels.get(all).getAmName();
                accountByList.add(account_by);
            }
        }

        String[] accountBy = new String[accountByList.size()];
        accountBy = accountByList.toArray(accountBy);
        ArrayAdapter adapterByName = new ArrayAdapter<String>(this, R.layout.text_custom_layout, accountBy);
        autoCompleteTextViewPaidBy.setAdapter(adapterByName);
        autoCompleteTextViewPaidBy.setThreshold(0);


        // The switch's checked state is handed to changeNetworkConnection on each toggle, and
        // checkNetworkType is then given the switch.
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(EditNonTourExpensesActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        // Each colour is read from SharedPreference with a default hex string; Color.parseColor
        // throws IllegalArgumentException if a stored value is not a valid colour string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // Toolbar icon Default color is change
            final Drawable overflowDrawable = toolbar.getOverflowIcon();
            if (overflowDrawable != null) {
                final Drawable wrapped = DrawableCompat.wrap(overflowDrawable);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }

            // Switch Compat Thumb Unchecked And Checked Tint Color.
            final int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}, // checked
            };

            // Both entries read the same preference key, so the checked and unchecked thumbs get
            // one colour; the track below works the same way. The key is upper-cased before
            // lookup.
            final int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
            };
            final int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));


        }


    }

    /**
     * Shows the sub-account label and field; saveExpenses uses the field's visibility to decide
     * whether to store its text.
     */
    public void visibleSubAccount() {
        textViewSubAccount.setVisibility(View.VISIBLE);
        autoCompleteTextViewSubAccount.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the sub-account label and field and clears the text, so a value left over from another
     * account cannot be saved while hidden.
     */
    public void hideSubAccount() {
        textViewSubAccount.setVisibility(View.GONE);
        autoCompleteTextViewSubAccount.setVisibility(View.GONE);
        autoCompleteTextViewSubAccount.setText("");
        // The dropdown is dismissed 100 ms later through a Handler bound to the calling (UI)
        // thread rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteTextViewSubAccount.dismissDropDown();
            }
        }, 100);
    }

    /**
     * Attaches the watchers for the paid-to and amount fields.
     */
    public void textWatcher() {
        autoCompleteTextViewPaidTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the paid-to field hides the sub-accounts; typing a name again does not
                // show them, only picking a suggestion does.
                if (autoCompleteTextViewPaidTo.getText().toString().trim().isEmpty()) {
                    hideSubAccount();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A trimmed value of exactly "0" is wiped and an error shown, so an amount cannot
                // begin with a lone zero. Example: "0" is cleared, while "10" or "0.5" pass
                // because their length is not 1. The setText("") call fires this watcher again
                // with length 0, which does nothing.
                if (editTextAmount.getText().toString().trim().length() == 1) {
                    if (editTextAmount.getText().toString().trim().equals("0")) {
                        editTextAmount.setText("");
                        MethodSingleton.getInstance().message(EditNonTourExpensesActivity.this, getResources().getString(R.string.error_enter_correct_amount));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.tourmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The icon action and the text action both run saveExpenses; a DAOException is only logged
        // and the screen stays open.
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

    /**
     * Keeps the current path in mFilePrevious before making a new one, so a cancelled capture in
     * onActivityResult restores the old image path. The camera writes to the new file through
     * EXTRA_OUTPUT.
     */
    private void takePicture() {
        mFilePrevious = mFileTemp;
        mFileTemp = MethodSingleton.getInstance().createImagePath(this, "/HrbnRetail/NonTourExpenses");

        try {
            intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mImageCaptureUri = Uri.fromFile(mFileTemp);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intentCamera.putExtra("return-data", true);
            startActivityForResult(intentCamera, ConstantString.REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like takePicture, but picks an existing image; the new mFileTemp becomes the target
     * path for the compressed copy.
     */
    private void openGallery() {
        mFilePrevious = mFileTemp;
        mFileTemp = MethodSingleton.getInstance().createImagePath(this, "/HrbnRetail/NonTourExpenses");
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, ConstantString.REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each image branch restores mFilePrevious on a non-OK result, so the record keeps its old
        // image path.
        switch (requestCode) {
            case ConstantString.REQUEST_CODE_GALLERY:
                if (resultCode != RESULT_OK) {
                    mFileTemp = mFilePrevious;
                    break;
                }
                try {
                    File file = null;
                    // FileUtil.from turns the picked content URI into a File. A result with no URI
                    // makes requireNonNull throw, and the catch below logs it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        file = com.pelmeno.habronretail.utils.FileUtil.from(EditNonTourExpensesActivity.this, Objects.requireNonNull(data.getData()));
                    }

                    // The compression task gets the image view, the target mFileTemp and the
                    // folder, and hands the bitmap back through the listener. Unlike the camera
                    // branch, this callback leaves mFileTemp as the path made in openGallery.
                    ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask(EditNonTourExpensesActivity.this, imageViewCamera, mFileTemp, "/HrbnRetail/NonTourExpenses", new CheckImageResultListener() {
                        @Override
                        public void onResultImage(Bitmap bitmap) {
                            mBitmap = bitmap;
                        }
                    });
                    imageCompressionAsyncTask.execute(file);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case ConstantString.REQUEST_CODE_TAKE_PICTURE:
                if (resultCode != RESULT_OK) {
                    mFileTemp = mFilePrevious;
                    break;
                }

                try {
                    // mImageCaptureUri was set in takePicture to the file the camera was told to
                    // write.
                    if (mImageCaptureUri != null) {
                        File file = com.pelmeno.habronretail.utils.FileUtil.from(EditNonTourExpensesActivity.this, mImageCaptureUri);
                        ImageCompressionAsyncTask imageCompressionAsyncTask = new ImageCompressionAsyncTask(EditNonTourExpensesActivity.this, imageViewCamera, mFileTemp, "/HrbnRetail/NonTourExpenses", new CheckImageResultListener() {
                            @Override
                            public void onResultImage(Bitmap bitmap) {
                                mBitmap = bitmap;
                                // Once compression finishes, mFileTemp points at the file of the
                                // same name in the NonTourExpenses folder returned by
                                // PelmenoFileUtils.fileDir. That is the path saveExpenses stores.
                                mFileTemp = PelmenoFileUtils.fileDir("/HrbnRetail/NonTourExpenses/" + mFileTemp.getName());
                            }
                        });
                        imageCompressionAsyncTask.execute(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // On request REQUEST_LOCATION, a cancelled result shows the GPS prompt again.
            case ConstantString.REQUEST_LOCATION:
                if (resultCode == RESULT_CANCELED) {
                    MethodSingleton.getInstance().turnOnGps(this);
                }
                break;
        }
        // The superclass is called for every request code, including ones this switch does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // A tap animates the image and then opens the camera; the long-press path uses the
        // gallery.
        if (view.getId() == R.id.imageViewCamera_Id) {
            MethodSingleton.getInstance().animationImage(EditNonTourExpensesActivity.this, imageViewCamera);
            takePicture();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press opens the gallery, while a short tap opens the camera. Returning true
        // consumes the press so the tap listener does not fire too.
        openGallery();
        return true;
    }

    @Override
    public void onBackPressed() {
        callBack();
        super.onBackPressed();
    }

    /**
     * Returns to TourActivity with OPEN_NON_TOUR_FRAGMENT set to 1. NEW_TASK with CLEAR_TASK
     * empties the task first, so back from there does not reach this screen again.
     */
    public void callBack() {
        Intent intent = new Intent(this, TourActivity.class);
        intent.putExtra(ConstantString.OPEN_NON_TOUR_FRAGMENT, 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(EditNonTourExpensesActivity.this);
    }

    /**
     * Runs two checks from MethodSingleton (the field check, then the check that also gets amCode)
     * before building the replacement record. The new record gets a fresh date and time from
     * dateTime(), not the original expensesDate.
     */
    public void saveExpenses() throws DAOException {
        if (MethodSingleton.getInstance().validationExpensesFields(this, autoCompleteTextViewPaidBy, autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, editTextAmount)) {
            if (MethodSingleton.getInstance().isCheckExpensesField(this, autoCompleteTextViewPaidBy, autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, amCode)) {
                ExpensesDbModel expensesDbModel = new ExpensesDbModel();
                expensesDbModel.setPaidBy(autoCompleteTextViewPaidBy.getText().toString().trim());
                expensesDbModel.setPaidTo(autoCompleteTextViewPaidTo.getText().toString().trim());
                // A hidden sub-account field means the paid-to account has no sub-accounts, so
                // null is stored even if stale text existed.
                if (autoCompleteTextViewSubAccount.getVisibility() == View.VISIBLE) {
                    expensesDbModel.setSubAccount(autoCompleteTextViewSubAccount.getText().toString().trim());
                } else {
                    expensesDbModel.setSubAccount(null);
                }
                expensesDbModel.setExpensesDate(MethodSingleton.getInstance().dateTime());
                // String.valueOf gives the text "null" when mFileTemp is null, so that text, and
                // not a Java null, is stored in that case.
                expensesDbModel.setImage(String.valueOf(mFileTemp));
                // An empty narration is stored as null rather than as an empty string.
                expensesDbModel.setNarration(!editTextNarration.getText().toString().trim().isEmpty() ? editTextNarration.getText().toString().trim() : null);
                expensesDbModel.setStatus(ConstantString.SEVEN);
                expensesDbModel.setAmount(editTextAmount.getText().toString().trim());
                expensesDbModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
                expensesDbModel.setCustomerCode(ConstantString.CUSTOMER_CODE);
                expensesDbModel.setTourId(tourId);
                try {

                    // The DeleteExpenses row keeps the old record's id, IMEI and date after the
                    // Expenses row itself is removed.
                    DeleteExpensesModule deleteExpensesModule=new DeleteExpensesModule();
                    deleteExpensesModule.setHeaderId(id);
                    deleteExpensesModule.setImeiNo(imeiNo);
                    deleteExpensesModule.setDateTime(expensesDate);
                    deleteExpenses.create(deleteExpensesModule);

                    // Delete then create, so the edited expense is stored as a new row and not
                    // updated in place.
                    expenses.delete(Integer.parseInt(id));
                    expenses.create(expensesDbModel);
                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.success_message_expenses));
                    // Cleared once stored, so the image path and bitmap are not kept for a later
                    // save.
                    mFileTemp = null;
                    mBitmap = null;

                    /// Both Service Are Called From Here.
                    Intent intent=new Intent(this, DeleteExpensesService.class);
                    // JobIntentService needs a fixed job id for each service class;
                    // ExpensesAddService uses 6 here and in onNetworkConnectionChanged.
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), DeleteExpensesService.class, 3,intent);
                    Intent intent1 = new Intent(this, ExpensesAddService.class);
                    JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), ExpensesAddService.class, 6, intent1);
                    // callBack finishes the activity first; the confirmation sound is then played
                    // using this activity as the context.
                    callBack();
                    MethodSingleton.getInstance().playSound(this, ConstantString.ADD_TONE);
                } catch (DAOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean b) {
        if (b) {
            Intent intent = new Intent(this, ExpensesAddService.class);
            JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), ExpensesAddService.class, 6, intent);
            Intent checkStatusIntent = new Intent(this, CheckStatusExpensesService.class);
            JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), CheckStatusExpensesService.class, 5, checkStatusIntent);
        } else {
            MethodSingleton.getInstance().message(EditNonTourExpensesActivity.this, getResources().getString(R.string.error_internet_message));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the lists after the superclass has torn the activity down.
        clear();
    }

    /**
     * Empties the paid-to, sub-account and paid-by name lists, the paid-by models and the tour
     * list; accountDbModels and subAccountDbModels are not touched here.
     */
    public void clear() {
        if (!accountNameList.isEmpty())
            accountNameList.clear();
        if (!subAccountNameList.isEmpty())
            subAccountNameList.clear();
        if (!accountByList.isEmpty())
            accountByList.clear();
        if (!accountByDbModels.isEmpty())
            accountByDbModels.clear();
        if (!tourList.isEmpty())
            tourList.clear();
    }


}
