/*
 * Lists the expense rows saved for one tour id and adds new ones through a dialog. inIt builds the
 * DAOs and lists, reads the tour id argument and calls loadExpensesList, which queries rows by
 * tour id, attaches an adapter and queues two background services. The button opens alertBox,
 * which fills the Paid To and Paid By suggestions from the account tables and wires the camera and
 * gallery; a picked photo returns through onActivityResult and is compressed into mFileTemp. The
 * positive button runs saveExpenses, which validates, inserts a row, resets the photo fields and
 * reloads the list. mFileTemp, mFileBeforePick, mImageCaptureUri, mBitmap and amCode carry state
 * between these callbacks.
 */
package com.pelmeno.habronretail.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.TourActivity;
import com.pelmeno.habronretail.adapter.ExpensesListAdapter;
import com.pelmeno.habronretail.adapter.NonTourExpensesAdapter;
import com.pelmeno.habronretail.db.dao.Account;
import com.pelmeno.habronretail.db.dao.Expenses;
import com.pelmeno.habronretail.db.dao.SubAccount;
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AccountDbModel;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.SubAccountDbModel;
import com.pelmeno.habronretail.db.transactiondao.Tkt;
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.interfaceclass.ExpensesDeletedListener;
import com.pelmeno.habronretail.services.CheckStatusExpensesService;
import com.pelmeno.habronretail.services.ExpensesAddService;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.PelmenoFileUtils;
import com.pelmeno.habronretail.utils.LogUtils;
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
import java.util.List;

/**
 * Lists the expenses that belong to no tour (stored with tour id "0") and opens a dialog to add
 * one. It passes itself to the list adapter as the delete listener so the list can refresh after a
 * row is removed. Given a tour id (argument Expenses.TOUR_ID, by ExpensesListActivity), it lists
 * and adds that tour's expenses instead, through ExpensesListAdapter.
 */
public class NonTourExpensesFragment extends Fragment implements View.OnClickListener, ExpensesDeletedListener {

    public static String TAG = NonTourExpensesFragment.class.getSimpleName();
    TextView textViewSubAccount;
    UserInfo userInfo;
    Expenses expenses;
    FloatingActionButton floatingButtonExpenses;
    ViewGroup viewGroup;
    ArrayList<String> accountNameList;
    ArrayList<String> subAccountNameList;
    ArrayList<String> accountByList;
    Tkt tkt;
    Account mAccount;
    SubAccount mSubAccount;
    Tour tour;
    RecyclerView recyclerViewExpensesList;
    List<ExpensesDbModel> expensesDbModels;
    AlertDialog alertDialog;
    ImageView imageViewCamera;
    AutoCompleteTextView autoCompleteTextViewPaidBy;
    AutoCompleteTextView autoCompleteTextViewPaidTo;
    AutoCompleteTextView autoCompleteTextViewSubAccount;
    EditText editTextAmount;
    EditText editTextNarration;
    /**
     * Output Uri handed to the camera app; onActivityResult reads it back in the take-picture
     * case, since no image data is taken from the result Intent there.
     */
    Uri mImageCaptureUri;
    /**
     * mFileTemp is the destination file for the current photo and is what saveExpenses records;
     * mFileBeforePick keeps the previous value so a cancelled pick can restore it.
     */
    File mFileTemp, mFileBeforePick;

    Intent intentCamera;
    List<AccountDbModel> accountDbModels;
    List<SubAccountDbModel> subAccountDbModels;
    List<AccountDbModel> accountByDbModels;
    /**
     * Code of the last Paid To account chosen in the dialog. It is never reset between dialogs, so
     * it stays null until a first choice is made. saveExpenses passes it to isCheckExpensesField.
     */
    String amCode;
    NonTourExpensesAdapter nonTourExpensesAdapter;
    boolean mIsExpensesServiceRunning = false;
    Bitmap mBitmap;
    /**
     * "0" selects the expenses that belong to no tour; a tour id argument read in inIt replaces
     * it.
     */
    String tourId = "0";
    /**
     * Handed to NonTourExpensesAdapter so that a delete in the list calls onExpensesDeletedResult
     * on this fragment.
     */
    ExpensesDeletedListener expensesDeletedListener = NonTourExpensesFragment.this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_non_tour_expenses, container, false);
        inIt(view);
        return view;
    }

    /**
     * The order matters: the lists must exist before loadExpensesList runs, because it calls
     * expensesDbModels.isEmpty(), and the DAOs must exist before any query.
     */
    public void inIt(View view) {

        recyclerViewExpensesList = (RecyclerView) view
                .findViewById(R.id.recyclerViewNonTourExpenses_Id);
        floatingButtonExpenses = (FloatingActionButton) view
                .findViewById(R.id.floatingButtonExpenses_Id);

        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewExpensesList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewExpensesList.setHasFixedSize(true);
        recyclerViewExpensesList.setLayoutManager(linearLayoutManager);

        // The expense, account and sub-account DAOs share the database from DbHelper. Tkt reads
        // the transaction database the download fills, and UserInfo the UserInfoDbHelper one.
        expenses = new Expenses(getActivity(),
                DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        mAccount = new Account(getActivity(),
                DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        mSubAccount = new SubAccount(getActivity(),
                DbHelper.getInstance(getActivity()).getSQLiteDatabase());
        tkt = new Tkt(getActivity(),
                TransactionDbHelper.getInstance(getActivity()).getSQLiteDatabase());
        userInfo = new UserInfo(getActivity(),
                UserInfoDbHelper.getInstance(getActivity()).getSQLiteDatabase());

        accountNameList = new ArrayList<>();
        subAccountNameList = new ArrayList<>();
        accountByList = new ArrayList<>();
        accountByDbModels = new ArrayList<>();
        accountDbModels = new ArrayList<>();
        // Starts empty so that the first loadExpensesList can test it without a null check.
        expensesDbModels = new ArrayList<>();

        floatingButtonExpenses.setOnClickListener(this);
        // With arguments present, the tour id comes from them; without arguments the default "0"
        // stays.
        if (getArguments() != null) {
            tourId = getArguments().getString(Expenses.TOUR_ID);
        }

        loadExpensesList();
        TourActivity.animation(floatingButtonExpenses, getActivity());
        // The button tint is read from the saved "TOOLBAR" colour, with #df6afc used when none is
        // stored.
        floatingButtonExpenses.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance
                (getActivity()).getString("TOOLBAR", "#df6afc"))));
    }

    /**
     * Does nothing unless the expenses table has at least one row. When the table is empty, no
     * adapter is attached and neither service is queued.
     */
    public void loadExpensesList() {

        try {
            if (expenses.isNotEmpty()) {
                if (!expensesDbModels.isEmpty()) {
                    expensesDbModels.clear();
                }
                // Replaces the list field with a new query result filtered by the current tour id.
                // The earlier list object is emptied first.
                expensesDbModels = expenses.findAllByField(Expenses.TOUR_ID, tourId, null);

                // The non-tour adapter is built on every load, even when the ExpensesListAdapter
                // is the one shown.
                nonTourExpensesAdapter = new NonTourExpensesAdapter(
                        getActivity(), expensesDeletedListener, expensesDbModels);
                // For example, with tourId "0" the rows show through NonTourExpensesAdapter, which
                // can report deletes. With a real tour id they show through ExpensesListAdapter,
                // which gets no delete listener.
                recyclerViewExpensesList.setAdapter(tourId.equals("0") ? nonTourExpensesAdapter
                        : new ExpensesListAdapter(getActivity(), expensesDbModels));

                // Both services are queued on every load, including the reload after each save.
                // Job ids 6 and 5 stay fixed per service class, and the application context is
                // used instead of the activity.
                Intent intent = new Intent(getActivity(), ExpensesAddService.class);
                JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), ExpensesAddService.class, 6, intent);

                Intent intents = new Intent(getActivity(), CheckStatusExpensesService.class);
                JobIntentService.enqueueWork(RetailAppApplication.getInstance().getApplicationContext(), CheckStatusExpensesService.class, 5, intents);

            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add button registers this fragment as its click listener.
        if (view.getId() == R.id.floatingButtonExpenses_Id) {
            alertBox();
        }
    }

    public void alertBox() {
        // The suggestion lists are kept between dialogs, so they are cleared first; otherwise
        // every open would append the account names again as duplicates.
        clearList();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.text_add_expenses);
        alertDialog.setCancelable(false);

        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.dialog_expenses, viewGroup, false);
        alertDialog.setView(addView);

        autoCompleteTextViewPaidBy = addView.findViewById(R.id.autoCompleteTextViewPaidBy_Id);
        autoCompleteTextViewPaidTo = addView.findViewById(R.id.autoCompleteTextViewPaidTo_Id);
        autoCompleteTextViewSubAccount = addView.findViewById(R.id.autoCompleteTextViewSubAccount_Id);
        editTextAmount = addView.findViewById(R.id.editTextAmount_Id);
        editTextNarration = addView.findViewById(R.id.editTextNarration_Id);

        textViewSubAccount = addView.findViewById(R.id.textViewSubAccount_Id);
        imageViewCamera = addView.findViewById(R.id.imageViewCamera_Id);

        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidTo);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewPaidBy);
        MethodSingleton.getInstance().dropDown(autoCompleteTextViewSubAccount);

        // Paid To suggests the name of every account in the table.
        this.accountDbModels = mAccount.selectAll();
        for (int i = 0; i < accountDbModels.size(); i++) {
            String accountName = accountDbModels.get(i).getAmName();
            accountNameList.add(accountName);
        }
        String[] accountLists = new String[accountNameList.size()];
        accountLists = accountNameList.toArray(accountLists);

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.text_custom_layout, accountLists);
        autoCompleteTextViewPaidTo.setAdapter(adapter);
        autoCompleteTextViewPaidTo.setThreshold(0);
        try {
            // Paid By suggests only accounts whose group code equals the single CASH_AND_BANK
            // value from the transaction database. On a DAOException the list stays empty after
            // clearList, so Paid By offers no suggestions.
            accountByDbModels = mAccount.findAllByField(Account.AM_GROUP_CODE, tkt.selectOneField(Tkt.CASH_AND_BANK), null);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        if (!accountByDbModels.isEmpty()) {
            for (int i = 0; i < accountByDbModels.size(); i++) {
                // TextUtils.isEmpty rejects a null or empty name before trim runs, and the trim
                // check also drops names made only of spaces.
                if (!TextUtils.isEmpty(accountByDbModels.get(i).getAmName()) && !accountByDbModels.get(i).getAmName().trim().equals(""))
                    accountByList.add(accountByDbModels.get(i).getAmName());
            }
        }
        String[] accountByLists = new String[accountByList.size()];
        accountByLists = accountByList.toArray(accountByLists);

        ArrayAdapter byAdapter = new ArrayAdapter(getActivity(), R.layout.text_custom_layout, accountByLists);
        autoCompleteTextViewPaidBy.setAdapter(byAdapter);
        autoCompleteTextViewPaidBy.setThreshold(0);

        // A long press picks from the gallery, and a plain tap opens the camera.
        imageViewCamera.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                openGallery();
                return true;
            }
        });

        imageViewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });
        // Picking a Paid To name loads the sub-accounts of the matching account. The Sub Account
        // field is shown when there are any, and hidden and cleared when there are none.
        autoCompleteTextViewPaidTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Log.e(TAG, "SELECTED TEXT WAS------->" + parent.getItemAtPosition(position));
                String tag = String.valueOf(parent.getItemAtPosition(position));
                // Overwrites the accountDbModels field with the accounts that carry exactly this
                // name.
                accountDbModels = mAccount.findAllByField(Account.AM_NAME, tag, null);
                if (!accountDbModels.isEmpty()) {
                    for (int i = 0; i < accountDbModels.size(); i++) {
                        // If several accounts share the name, the loop runs once per account and
                        // the last one's code and sub-accounts win.
                        amCode = accountDbModels.get(i).getAmCode();
                        Log.e(TAG, "SELECTED TEXT WAS------->" + amCode);
                        subAccountDbModels = mSubAccount.findAllByField(SubAccount.SUB_ACCOUNT_AM_CODE, amCode, null);

                        if (!subAccountDbModels.isEmpty()) {

                            // Emptied here so that the sub-accounts of a newly chosen account
                            // replace those of the previous choice.
                            if (!subAccountNameList.isEmpty()) {
                                subAccountNameList.clear();
                            }
                            for (int j = 0; j < subAccountDbModels.size(); j++) {
                                String subAccountName = subAccountDbModels.get(j).getSubAccountName();
                                subAccountNameList.add(subAccountName);
                            }
                            visibleSubAccount();
                            String[] subAccountLists = new String[subAccountNameList.size()];
                            subAccountLists = subAccountNameList.toArray(subAccountLists);

                            ArrayAdapter subAccountAdapter = new ArrayAdapter(getActivity(), R.layout.text_custom_layout, subAccountLists);
                            autoCompleteTextViewSubAccount.setAdapter(subAccountAdapter);
                            autoCompleteTextViewSubAccount.setThreshold(0);
                        } else {
                            hideSubAccount();
                        }

                    }
                }
            }
        });
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the field whenever its whole text is a single "0". For example, typing
                // "0" first clears the field and shows an error, while typing "5" and then "0"
                // gives "50" and is kept. The setText("") call fires this watcher again with empty
                // text, which does not match, so it does not loop.
                if (editTextAmount.getText().toString().length() == 1 &&
                        editTextAmount.getText().toString().equals("0")) {
                    editTextAmount.setText("");
                    MethodSingleton.getInstance().message
                            (getActivity(), getResources().getString(R.string.error_enter_correct_amount));

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // These listeners are empty on purpose. The real handlers are attached to the buttons
        // after show(), which replaces the dialog's own handling, so a failed validation leaves
        // the dialog open.
        alertDialog.setPositiveButton(getResources().
                getString(R.string.btn_add_expenses), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        alertDialog.setNegativeButton(getResources().
                getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        this.alertDialog = alertDialog.create();
        // The window animation is set before show() so it applies when the dialog opens.
        this.alertDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        this.alertDialog.show();
        this.alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // getButton returns a button only after show() has run, so these listeners must be
        // attached after the call above.
        this.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A failure is only printed here. saveExpenses then never reaches its dismiss,
                    // so the dialog stays open.
                    saveExpenses(NonTourExpensesFragment.this.alertDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NonTourExpensesFragment.this.alertDialog.dismiss();
                // As after a save, the next expense does not reuse this photo.
                mFileTemp = null;
                mBitmap = null;
            }
        });
    }

    /**
     * Called when the chosen Paid To account has sub-accounts.
     */
    public void visibleSubAccount() {
        textViewSubAccount.setVisibility(View.VISIBLE);
        autoCompleteTextViewSubAccount.setVisibility(View.VISIBLE);
    }

    public void hideSubAccount() {
        textViewSubAccount.setVisibility(View.GONE);
        autoCompleteTextViewSubAccount.setVisibility(View.GONE);
        // The text is cleared, and saveExpenses also stores null for a hidden field, so a hidden
        // sub-account is never saved.
        autoCompleteTextViewSubAccount.setText("");

        // Dismisses any open suggestion dropdown 100 ms after the field is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCompleteTextViewSubAccount.dismissDropDown();

            }
        }, 100);
    }

    /**
     * Empties the five suggestion and account lists. The expense list and the sub-account models
     * are left untouched.
     */
    public void clearList() {
        if (!accountNameList.isEmpty())
            accountNameList.clear();
        if (!subAccountNameList.isEmpty())
            subAccountNameList.clear();
        if (!accountByList.isEmpty())
            accountByList.clear();
        if (!accountByDbModels.isEmpty())
            accountByDbModels.clear();
        if (!accountDbModels.isEmpty())
            accountDbModels.clear();
    }

    private void takePicture() {
        // The current photo path is saved so that a cancelled capture can put it back in
        // onActivityResult.
        mFileBeforePick = mFileTemp;
        mFileTemp = MethodSingleton.getInstance().createImagePath(getActivity(), "/HrbnRetail/NonTourExpenses");

        intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = FileProvider.getUriForFile(getActivity(), ConstantString.IMAGE_FILE_AUTHORITIES, mFileTemp);
                intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            LogUtils.logE(TAG, "takePicture :mFileTemp: " + mFileTemp);
            LogUtils.logE(TAG, "mImageCaptureUri: " + mImageCaptureUri);
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intentCamera.putExtra("return-data", true);
            // If no camera app handles the Intent, the exception is printed and mFileTemp keeps
            // the newly created path.
            startActivityForResult(intentCamera, ConstantString.REQUEST_CODE_TAKE_PICTURE);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void openGallery() {
        // A new destination file is allocated here as well; the compressed copy of the chosen
        // image is meant for it.
        mFileBeforePick = mFileTemp;
        mFileTemp = MethodSingleton.getInstance().createImagePath(getActivity(), "/HrbnRetail/NonTourExpenses");
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, ConstantString.REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any result other than RESULT_OK returns early, leaving the current image and putting back
     * the mFileTemp it had before the pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "resultCode: " + resultCode + " data: " + data);
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "!= requestCode: " + requestCode);
            mFileTemp = mFileBeforePick;
            return;
        }
        // Only reached with RESULT_OK, so each case handles a completed camera or gallery request.
        switch (requestCode) {
            case 0:
                Log.e(TAG, "RESULT_CANCELED");
                break;

            // image picked from the gallery
            case ConstantString.REQUEST_CODE_GALLERY:
                try {
                    // The picked content Uri is turned into a File. ImageCompressionAsyncTask then
                    // runs in the background with the image view, mFileTemp and the folder, and
                    // its callback stores the resulting bitmap.
                    File actualImage = FileUtil.from(getActivity(), data.getData());
                    Log.e("actualImage: ", String.valueOf(actualImage));
                    new ImageCompressionAsyncTask(
                            getActivity(), imageViewCamera, mFileTemp, "/HrbnRetail/NonTourExpenses"
                            , new CheckImageResultListener() {
                        @Override
                        public void onResultImage(Bitmap bitmap) {
                            mBitmap = bitmap;
                        }
                    }).execute(actualImage);
                } catch (Exception e) {
                    Log.e(TAG, "Error while creating temp file", e);
                }
                break;

            // image taken with the camera
            case ConstantString.REQUEST_CODE_TAKE_PICTURE:
                try {
                    // mImageCaptureUri is set only by takePicture, so this skips the work if no
                    // capture Uri was ever made.
                    if (mImageCaptureUri != null) {
                        File actualImage = FileUtil.from(getActivity(), mImageCaptureUri);

                        new ImageCompressionAsyncTask(
                                getActivity(), imageViewCamera, mFileTemp, "/HrbnRetail/NonTourExpenses"
                                , new CheckImageResultListener() {
                            @Override
                            public void onResultImage(Bitmap bitmap) {
                                mBitmap = bitmap;
                                // Only the camera path repoints mFileTemp, to the same file name
                                // inside the folder resolved by PelmenoFileUtils.fileDir. A save
                                // made before this callback runs records the earlier path.
                                mFileTemp = PelmenoFileUtils.fileDir("/HrbnRetail/NonTourExpenses" + "/" + mFileTemp.getName());
                            }
                        }).execute(actualImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // Reached only for RESULT_OK; the early return above skips the superclass call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void saveExpenses(AlertDialog dialog) throws DAOException {
        // Both checks must pass, or nothing is written and the dialog stays open. The second check
        // also receives amCode from the last Paid To choice.
        if (MethodSingleton.getInstance().validationExpensesFields(getActivity(), autoCompleteTextViewPaidBy,
                autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, editTextAmount) &&
                MethodSingleton.getInstance().isCheckExpensesField(getActivity(), autoCompleteTextViewPaidBy,
                        autoCompleteTextViewPaidTo, autoCompleteTextViewSubAccount, amCode)) {
            ExpensesDbModel expensesDbModel = new ExpensesDbModel();
            expensesDbModel.setPaidBy(autoCompleteTextViewPaidBy.getText().toString());
            expensesDbModel.setPaidTo(autoCompleteTextViewPaidTo.getText().toString());
            // A sub-account is stored only while its field is visible, that is, when the chosen
            // account has sub-accounts.
            expensesDbModel.setSubAccount((autoCompleteTextViewSubAccount.getVisibility() == View.VISIBLE) ?
                    autoCompleteTextViewSubAccount.getText().toString() : null);
            expensesDbModel.setExpensesDate(MethodSingleton.getInstance().dateTime());
            // String.valueOf turns the current photo file into its path text. With no photo, the
            // text stored is "null".
            expensesDbModel.setImage(String.valueOf(mFileTemp));
            // An empty narration is stored as null rather than as an empty string.
            expensesDbModel.setNarration(!editTextNarration.getText().toString().isEmpty() ?
                    editTextNarration.getText().toString() : null);
            expensesDbModel.setStatus(ConstantString.ONE);
            expensesDbModel.setAmount(editTextAmount.getText().toString());
            // The IMEI is read from the user-info database at save time, not when the dialog
            // opens.
            expensesDbModel.setImeiNo(userInfo.selectOneField(UserInfo.IMEI));
            expensesDbModel.setCustomerCode(ConstantString.CUSTOMER_CODE);
            // The tour id is what loadExpensesList filters on, so this row appears in this list.
            expensesDbModel.setTourId(tourId);
            try {
                expenses.create(expensesDbModel);
                MethodSingleton.getInstance().message
                        (getActivity(), getResources().getString(R.string.success_message_expenses));
                // The photo fields are cleared so the next dialog starts without this image.
                mFileTemp =null;
                mBitmap =null;
                // The reload shows the new row and queues both services again.
                loadExpensesList();

                MethodSingleton.getInstance().playSound(getActivity(), ConstantString.ADD_TONE);
            } catch (DAOException e) {
                e.printStackTrace();
            }
            // Runs after any insert attempt that passed validation, whether it succeeded or
            // failed.
            dialog.dismiss();
        }
    }
    @Override
    public void onDestroyView() {
        // The suggestion lists are emptied when the view goes, and again in onDestroy.
        clearList();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        clearList();
        super.onDestroy();
    }

    @Override
    public void onExpensesDeletedResult(List<ExpensesDbModel> dbModelList) {
        // Stores the list reported by the adapter after a delete. It refreshes and scrolls only
        // when a non-tour adapter has been created, scrolling to the position equal to the new
        // list size.
        this.expensesDbModels = dbModelList;
        if (nonTourExpensesAdapter != null) {
            nonTourExpensesAdapter.notifyDataSetChanged();
            recyclerViewExpensesList.scrollToPosition(dbModelList.size());
        }
    }
}
