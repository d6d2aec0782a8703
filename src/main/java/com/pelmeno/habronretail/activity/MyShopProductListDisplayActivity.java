/*
 * Shows shop products in a two-column grid, twenty at a time. The rows come either from a fresh
 * copy of the remote SQL Server data or straight from rows already stored locally. init turns the
 * filter extras into an SQL condition, applies the user's theme colours and then picks a path from
 * the oneTime extra. LoadMyShopImagesAsyncTask empties the local table, copies matching remote
 * rows into it and then shows the current page; the other path reads the page bounds from the
 * extras and shows that page from the local table at once. Next and Previous move the
 * FromSrNo/ToSrNo window by twenty and rebuild the adapter, and the adapter's wish-list and
 * image-failure callbacks update the badge count and remove grid items.
 */
package com.pelmeno.habronretail.activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.MyShopAdapter;
import com.pelmeno.habronretail.db.dao.MyShop;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.services.TrackAppMenuService;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Handles clicks on its own buttons and receives the wish-list and image-failure callbacks; each
 * MyShopAdapter built here gets this activity as its first argument.
 */
public class MyShopProductListDisplayActivity extends AppCompatActivity implements View.OnClickListener,
        WishListCountListener, OnImageNotLoadingListener {
    UserInfo userInfo;
    MyShop myShop;
    WishList wishList;
    Toolbar toolbar;
    RecyclerView recyclerViewMyShop;
    MyShopAdapter myShopAdapter;
    List<MyShopModel> myShopModels;
    List<WishListDbModel> wishListDbModels;
    ProgressBar progressBarMyShopLoading;
    TextView textViewTryAgain;
    TextView textViewCountWishList;
    Button buttonTryAgain;
    Button buttonNextItems;
    Button buttonPreviousItems;
    ImageButton imageButtonWishListNotification;
    SwitchCompat switchCompatCheckConnection;
    /**
     * 1 when the stored user setting asks for GPS, otherwise 0; it also stays 0 when the stored
     * value is not a number.
     */
    int mGps = 0;
    /**
     * Running serial number given to each newly stored row during a load; the loader's constructor
     * resets it to 0, so every reload numbers rows from 1 again.
     */
    int Count = 0;
    GridLayoutManager layoutManager;
    /**
     * The launch extras, which also carry the page bounds under FromSrNo and ToSrNo; this activity
     * overwrites those on every page change and passes the bundle to the adapter and to the
     * wish-list screen.
     */
    Bundle bundle = null;

    String size = null;
    String itemName = null;
    String brandName = null;
    String article = null;
    String type = null;
    String style = null;
    String majorGroup = null;
    String subGroup = null;
    String mrpFrom = null;
    String mrpTo = null;
    String vendor = null;
    String stockOlderThan = null;
    String color = null;
    Animation myAnim;
    /**
     * Extra SQL conditions built from the filter extras; empty when no filter is set, and passed
     * unchanged to every remote load, including retries.
     */
    String whereConditionString = "";
    /**
     * Inclusive 1-based page window of twenty rows: 1–20 for the first page, 21–40 for the second,
     * and so on.
     */
    int FromSrNo = 1;
    int ToSrNo = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_product_list_display_new);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
    }

    /**
     * Everything except the wish-list badge, its button and the theme colours runs only when the
     * intent carries extras.
     */
    private void init() {
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                // Quotes are doubled so filter values stay inside their SQL literals.
                if (!Objects.requireNonNull(bundle.getString(ConstantString.SIZE_NAME)).equals("")) {
                    size = bundle.getString(ConstantString.SIZE_NAME);
                    // Each active filter appends one clause; for example, size M with MRP from 500
                    // yields "and detitems.ItemSize= 'M'  and  brndata.MrpRate >= '500'".
                    whereConditionString = whereConditionString + "and detitems.ItemSize= '" + size.replace("'", "''") + "'";
                }
                if (!Objects.requireNonNull(bundle.getString(ConstantString.ITEM_NAME)).equals("")) {
                    itemName = bundle.getString(ConstantString.ITEM_NAME);
                    whereConditionString = whereConditionString + "and MstItem.IName= '" + itemName.replace("'", "''") + "'";
                }

                if (!Objects.requireNonNull(bundle.getString(ConstantString.MRP_FROM)).equals("")) {
                    mrpFrom = bundle.getString(ConstantString.MRP_FROM);
                    whereConditionString = whereConditionString + "  and  brndata.MrpRate >= '" + mrpFrom.replace("'", "''") + "'";
                }
                if (!Objects.requireNonNull(bundle.getString(ConstantString.MRP_TO)).equals("")) {
                    mrpTo = bundle.getString(ConstantString.MRP_TO);
                    whereConditionString = whereConditionString + " and  brndata.MrpRate <= '" + mrpTo.replace("'", "''") + "'";
                }
            }

            // Local user-settings and shop-product tables, each opened through its own SQLite
            // helper.
            userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
            myShop = new MyShop(this, DbHelper.getInstance(this).getSQLiteDatabase());

            // A non-numeric GPS setting throws NumberFormatException, which is caught here and
            // leaves mGps at 0, so GPS is switched on only for the exact value 1.
            try {
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS)))
                    mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
                else
                    mGps = 0;
                if (mGps == 1)
                    MethodSingleton.getInstance().turnOnGps(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reports this screen to TrackAppMenuService by passing the class's simple name as the
            // TRACK_APP_MENU extra.
            Intent intent = new Intent(this, TrackAppMenuService.class);
            intent.putExtra(ConstantString.TRACK_APP_MENU, MyShopProductListDisplayActivity.class.getSimpleName());
            startService(intent);

            // Set up the toolbar.
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getText(R.string.action_my_shop_product_list));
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

            switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);

            progressBarMyShopLoading = findViewById(R.id.progressBarMyShopLoading_Id);
            textViewCountWishList = findViewById(R.id.textViewCountWishList_Id);

            textViewTryAgain = findViewById(R.id.textViewTryAgain_Id);
            buttonTryAgain = findViewById(R.id.buttonTryAgain_Id);
            buttonNextItems = findViewById(R.id.buttonNextItems_Id);
            buttonPreviousItems = findViewById(R.id.buttonPreviousItems_Id);
            buttonPreviousItems.setOnClickListener(this);
            buttonNextItems.setOnClickListener(this);

            buttonTryAgain.setOnClickListener(this);
            myShopModels = new ArrayList<>();
            wishListDbModels = new ArrayList<>();
            recyclerViewMyShop = findViewById(R.id.recyclerViewMyShop_Id);
            recyclerViewMyShop.setNestedScrollingEnabled(false);
            // Two products per row, so a twenty-row page fills ten grid rows.
            layoutManager = new GridLayoutManager(this, 2);
            recyclerViewMyShop.setHasFixedSize(true);
            recyclerViewMyShop.setLayoutManager(layoutManager);


            // Starts the bounce on the wish-list badge before the badge count is filled in further
            // down.
            animation();


            // Flipping the switch passes the new checked state to changeNetworkConnection;
            // checkNetworkType is then called with the same switch.
            switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    MethodSingleton.getInstance().changeNetworkConnection(MyShopProductListDisplayActivity.this,
                            switchCompatCheckConnection, isChecked);
                }
            });
            MethodSingleton.getInstance().checkNetworkType(MyShopProductListDisplayActivity.this, switchCompatCheckConnection);

            // The oneTime extra must be present, since equals is called on it. "1" means fetch
            // fresh data from the server, and any other value means show a page already stored
            // locally. Previous is greyed out and made unclickable because a fresh load shows rows
            // starting at FromSrNo 1.
            if (getIntent().getStringExtra("oneTime").equals("1")) {
                buttonPreviousItems.setTextColor(getResources().getColor(R.color.colorLightGray));
                buttonPreviousItems.setClickable(false);
                if (MethodSingleton.getInstance().getConnectivityStatus(this))
                    new LoadMyShopImagesAsyncTask(MyShopProductListDisplayActivity.this, whereConditionString).execute();
                else {
                    // Without connectivity no load starts; only the error message appears.
                    MethodSingleton.getInstance().message(MyShopProductListDisplayActivity.this, getResources().getString(R.string.error_internet_message));
                }
            } else {

                // Page bounds come back as strings from an earlier visit, and both must be numeric
                // when FromSrNo is present, or parseInt throws. Without them the first page, 1–20,
                // is shown.
                if (bundle.getString("FromSrNo") != null) {
                    FromSrNo = Integer.parseInt(bundle.getString("FromSrNo"));
                    ToSrNo = Integer.parseInt(bundle.getString("ToSrNo"));
                } else {
                    FromSrNo = 1;
                    ToSrNo = 20;
                    buttonPreviousItems.setTextColor(getResources().getColor(R.color.colorLightGray));
                    buttonPreviousItems.setClickable(false);
                }

                // GetFewItemsData's result replaces myShopModels even when it is null; the page is
                // written back into the bundle and a new adapter built only when rows came back.
                if ((myShopModels = DbHelper.getInstance(MyShopProductListDisplayActivity.this).GetFewItemsData(FromSrNo, ToSrNo)) != null) {
                    bundle.putString("FromSrNo", String.valueOf(FromSrNo));
                    bundle.putString("ToSrNo", String.valueOf(ToSrNo));
                    myShopAdapter = new MyShopAdapter(MyShopProductListDisplayActivity.this, myShopModels, bundle, wishListDbModels);
                    recyclerViewMyShop.setAdapter(myShopAdapter);
                    myShopAdapter.notifyDataSetChanged();
                }
                // Previous is enabled from the second page on: FromSrNo 21 passes this test,
                // FromSrNo 1 does not.
                if (FromSrNo > 19) {
                    buttonPreviousItems.setTextColor(getResources().getColor(R.color.colorWhite));
                    buttonPreviousItems.setClickable(true);
                } else {
                    buttonPreviousItems.setTextColor(getResources().getColor(R.color.colorLightGray));
                    buttonPreviousItems.setClickable(false);
                }


            }
        }

        // The badge shows the number of stored wish-list entries and is hidden when there are
        // none; three entries, for example, show "3".
        wishList = new WishList(this, DbHelper.getInstance(this).getSQLiteDatabase());
        wishListDbModels = wishList.selectAll();
        if (wishListDbModels.size() == 0) {
            textViewCountWishList.setVisibility(View.GONE);
        } else {
            textViewCountWishList.setText(String.valueOf(wishListDbModels.size()));
        }
        imageButtonWishListNotification = findViewById(R.id.imageButtonWishListNotification_Id);
        imageButtonWishListNotification.setOnClickListener(this);

        /*** For Changing color dynamically ***/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Theme colours are read from SharedPreference as colour strings, with the given
            // defaults as fallback; Color.parseColor throws IllegalArgumentException on a stored
            // string it cannot parse. This whole block runs only on Lollipop and later.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference
                    .getInstance(this).getString("STATUSBAR", "#EEBEFA")));

            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference
                    .getInstance(this).getString("TOOLBAR", "#d83bff")));

            toolbar.setBackgroundColor(Color.parseColor(SharedPreference
                    .getInstance(this).getString("TOOLBAR", "#d83bff")));

            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference
                    .getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);

            toolbar.setTitleTextColor(Color.parseColor(SharedPreference
                    .getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            progressBarMyShopLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference
                            .getInstance(this).getString("TOOLBAR", "#d83bff")),
                    android.graphics.PorterDuff.Mode.MULTIPLY);


            // One rounded background with corner radius 10 in the ICONCOLOR colour, used as the
            // look of all three buttons.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(10);
            gd.setColor(Color.parseColor(SharedPreference.getInstance(this)
                    .getString("ICONCOLOR", "#d83bff")));


            buttonNextItems.setBackground(gd);
            // newDrawable from the constant state gives each button its own Drawable object with
            // the same look, instead of one instance attached to several views.
            buttonPreviousItems.setBackground(gd.getConstantState().newDrawable());


            buttonTryAgain.setBackground(gd.getConstantState().newDrawable());

            // The overflow icon is tinted only when the toolbar has one; mutate keeps the tint
            // from reaching other users of the same drawable resource.
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this)
                        .getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(drawable);
            }

            // Index 0 matches the unchecked state and index 1 the checked state. Both colour
            // arrays read the same key twice, so the switch keeps one thumb colour and one track
            // colour in either state. The keys are upper-cased, so the preferences are looked up
            // as SWITCHCOMPATTHUMBCOLOR and SWITCHCOMPATTRACKCOLOR.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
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

    /**
     * Loads the bounce animation, starts it on the badge at once, then attaches a
     * MyBounceInterpolator; it is called again each time the wish-list count becomes non-zero,
     * which replaces myAnim.
     */
    public void animation() {
        myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        textViewCountWishList.startAnimation(myAnim);
        myAnim.startNow();
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
    }

    /*
     * Callback when Up Button Pressed
     */
    public void callBack() {
        // Up navigation returns to MyShopFilterActivity as the root of a fresh task, clearing this
        // activity and anything stacked with it.
        Intent intent = new Intent(this, MyShopFilterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(MyShopProductListDisplayActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The superclass call already finishes this activity; callBack then starts the filter
        // screen in a cleared task, so Back lands there.
        super.onBackPressed();
        callBack();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Ids are compared in a switch; the SuppressLint silences the lint warning that resource
        // ids are not constants.
        switch (view.getId()) {
            case R.id.buttonNextItems_Id:
                // Moves the window forward by twenty, so 1–20 becomes 21–40, and enables Previous
                // because the window is no longer the first.
                FromSrNo += 20;
                ToSrNo = ToSrNo + 20;
                if ((myShopModels = DbHelper.getInstance(MyShopProductListDisplayActivity.this).GetFewItemsData(FromSrNo, ToSrNo)) != null) {
                    bundle.putString("FromSrNo", String.valueOf(FromSrNo));
                    bundle.putString("ToSrNo", String.valueOf(ToSrNo));
                    myShopAdapter = new MyShopAdapter(MyShopProductListDisplayActivity.this, myShopModels, bundle, wishListDbModels);
                    recyclerViewMyShop.setAdapter(myShopAdapter);
                    myShopAdapter.notifyDataSetChanged();
                }
                buttonPreviousItems.setTextColor(getResources().getColor(R.color.colorWhite));
                buttonPreviousItems.setClickable(true);
                break;
            case R.id.buttonPreviousItems_Id:
                // Moves back twenty only while FromSrNo is above 1: from 21–40 it returns to 1–20,
                // and on 1–20 nothing changes.
                if (FromSrNo > 1) {
                    FromSrNo = FromSrNo - 20;
                    ToSrNo = ToSrNo - 20;
                    if ((myShopModels = DbHelper.getInstance(MyShopProductListDisplayActivity.this).GetFewItemsData(FromSrNo, ToSrNo)) != null) {
                        bundle.putString("FromSrNo", String.valueOf(FromSrNo));
                        bundle.putString("ToSrNo", String.valueOf(ToSrNo));
                        myShopAdapter = new MyShopAdapter(MyShopProductListDisplayActivity.this, myShopModels, bundle, wishListDbModels);
                        recyclerViewMyShop.setAdapter(myShopAdapter);
                        myShopAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.buttonTryAgain_Id:
                // Retries the remote load with the same filter condition; the new task empties the
                // local table again before loading.
                if (MethodSingleton.getInstance().getConnectivityStatus(this))
                    new LoadMyShopImagesAsyncTask(this, whereConditionString).execute();
                else {
                    MethodSingleton.getInstance().message(MyShopProductListDisplayActivity.this, getResources().getString(R.string.error_internet_message));
                }
                break;

            case R.id.imageButtonWishListNotification_Id:
                Intent intent = new Intent(this, WishListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Forwards the extras, including the current page bounds, so the wish-list screen
                // receives them together with INTENT_WISH_LIST set to true.
                intent.putExtras(bundle);
                intent.putExtra(ConstantString.INTENT_WISH_LIST, true);
                startActivity(intent);
                finish();
                MethodSingleton.getInstance().activityBackAnimation(MyShopProductListDisplayActivity.this);
                break;
        }
    }


    @Override
    public void onWishListClick(final List<WishListDbModel> wishListDbModels) {
        this.wishListDbModels = wishListDbModels;
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (myShopAdapter != null) {
                    myShopAdapter.notifyDataSetChanged();
                }
                // An empty list stops the bounce and hides the badge; otherwise the bounce
                // restarts and the badge shows the new size.
                if (wishListDbModels.size() == 0) {
                    myAnim.cancel();
                    textViewCountWishList.clearAnimation();
                    textViewCountWishList.setVisibility(View.GONE);
                    textViewCountWishList.setText("");
                } else {
                    animation();
                    textViewCountWishList.setVisibility(View.VISIBLE);
                    textViewCountWishList.setText(String.valueOf(wishListDbModels.size()));
                }
            }
        });
    }

    @Override
    public void OnImageNotLoading(final int position) {
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The bounds check ignores positions that are stale by the time the posted task
                // runs, such as position 20 when only 20 items remain.
                if (position >= 0 && position < myShopModels.size()) {
                    myShopModels.remove(position);
                    if (myShopAdapter != null) {
                        myShopAdapter.notifyItemRemoved(position);
                        // After the removal the adapter is told about the single removed item,
                        // then the range from that position, and finally a full data change.
                        myShopAdapter.notifyItemRangeRemoved(position, myShopModels.size());
                        myShopAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Copies remote product rows into the local MyShop table on a background thread, then shows
     * the current page read back from that table. The result string tells onPostExecute whether
     * the load succeeded.
     */
    private class LoadMyShopImagesAsyncTask extends AsyncTask<String, String, String> {
        String TAG = LoadMyShopImagesAsyncTask.class.getSimpleName();
        String result = null;
        String mWhereCondition = "";
        /**
         * Set once at least one new row has been stored during this run.
         */
        boolean isGetData = false;
        Connection connection;
        ResultSet resultSet;
        PreparedStatement preparedStatement;
        Context mContext;

        /**
         * Runs on the thread that creates the task, before execute. It empties the local table and
         * the shown list and resets the serial counter, so each load rebuilds the table from
         * scratch. A DAOException from the delete is only printed, and the load goes ahead.
         */
        LoadMyShopImagesAsyncTask(Context context, String whereCondition) {

            mContext = context;
            mWhereCondition = whereCondition;
            try {
                myShop.deleteAll();
            } catch (DAOException e) {
                e.printStackTrace();
            }

            if (myShopModels != null)
                myShopModels.clear();
            Count = 0;

        }

        @Override
        protected void onPreExecute() {
            progressBarMyShopLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = ConnectionClass.CONN();

                // A null connection ends the run with the server-error message and no query.
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // The query text comes from SqlServerQuery, combined with the filter clauses
                    // built in init.
                    String query = SqlServerQuery.GetAllMyShopData(mWhereCondition);
                    preparedStatement = connection.prepareStatement(query);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        // Rows without a Uuid are skipped entirely, including the adapter refresh
                        // below.
                        if (resultSet.getString("Uuid") != null) {
                            // A row whose itemsrno is already stored is not added again. Since the
                            // table was emptied first, this only drops repeats within this result:
                            // two rows with itemsrno 7 store one item, and Count rises once.
                            if (!myShop.isExistField("itemsrno", resultSet.getString("itemsrno"))) {
                                isGetData = true;
                                MyShopModel myShopModel = new MyShopModel();
                                // Accepted rows get serial numbers 1, 2, 3 … in the order they are
                                // accepted, independent of any number in the remote row.
                                Count = Count + 1;
                                myShopModel.setSrno(String.valueOf(Count));

                                // Every text column is trimmed; a null column stays null.
                                myShopModel.setUuid(resultSet.getString("Uuid") != null ? resultSet.getString("Uuid").trim() : null);
                                myShopModel.setBarcodeNo(resultSet.getString("BarcodeNo") != null ? resultSet.getString("BarcodeNo").trim() : null);
                                myShopModel.setInWard(resultSet.getString("InWard") != null ? resultSet.getString("InWard").trim() : null);
                                myShopModel.setOutWard(resultSet.getString("OutWard") != null ? resultSet.getString("OutWard").trim() : null);
                                myShopModel.setCloasing(resultSet.getString("Closing") != null ? resultSet.getString("Closing").trim() : null);
                                myShopModel.setPurDate(resultSet.getString("PurDate") != null ? resultSet.getString("PurDate").trim() : null);
                                myShopModel.setMrpRate(resultSet.getString("MrpRate") != null ? resultSet.getString("MrpRate").trim() : null);
                                myShopModel.setItemName(resultSet.getString("ItemName") != null ? resultSet.getString("ItemName").trim() : null);
                                myShopModel.setArticleNo(resultSet.getString("ArticleNo") != null ? resultSet.getString("ArticleNo").trim() : null);
                                myShopModel.setItemSize(resultSet.getString("ItemSize") != null ? resultSet.getString("ItemSize").trim() : null);
                                myShopModel.setColor(resultSet.getString("Color") != null ? resultSet.getString("Color").trim() : null);
                                myShopModel.setBrand(resultSet.getString("Brand") != null ? resultSet.getString("Brand").trim() : null);
                                myShopModel.setStyle(resultSet.getString("Style") != null ? resultSet.getString("Style").trim() : null);
                                myShopModel.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : null);
                                myShopModel.setMajorGroup(resultSet.getString("MajorGroup") != null ? resultSet.getString("MajorGroup").trim() : null);
                                myShopModel.setSubGroup(resultSet.getString("SubGroup") != null ? resultSet.getString("SubGroup").trim() : null);
                                myShopModel.setParty(resultSet.getString("Party") != null ? resultSet.getString("Party").trim() : null);
                                myShopModel.setItemSrNo(resultSet.getString("itemsrno") != null ? resultSet.getString("itemsrno").trim() : null);

                                myShopModels.add(myShopModel);
                                LogUtils.logE(TAG, " ITEM_SR_NO Exits: " + myShopModels.size());
                                // Stores the model in the local table, with itemsrno passed as the
                                // second argument as in the isExistField check above; the page
                                // shown after loading is read back from this table.
                                DbHelper.getInstance(mContext).createOrUpdateMyShop(myShopModel, "itemsrno");
                            }

                            // Posts an adapter refresh to the main thread once for every row that
                            // has a Uuid, unless the task was cancelled.
                            if (!isCancelled()) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (myShopAdapter != null) {
                                            myShopAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    }
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                    // Only a run that reaches this line produces the success message that
                    // onPostExecute checks for.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
                // Any exception, whether from SQL or from a local write, turns the result into the
                // retrieving-data error message.
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Runs on every path; a SQLException while closing is only printed.
                try {
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
            return result;
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Success is recognised by comparing against the same string resource; the
            // no-connection and exception messages both lead to the else branch.
            if (result != null && result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                progressBarMyShopLoading.setVisibility(View.GONE);
                textViewTryAgain.setVisibility(View.GONE);
                buttonTryAgain.setVisibility(View.GONE);
                recyclerViewMyShop.setVisibility(View.VISIBLE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onPostExecute already runs on the main thread, so runOnUiThread runs
                        // this at once. It reads the current FromSrNo–ToSrNo window from the local
                        // table into a new adapter; after a first load that window is 1–20.
                        if ((myShopModels = DbHelper.getInstance(MyShopProductListDisplayActivity.this).GetFewItemsData(FromSrNo, ToSrNo)) != null) {
                            myShopAdapter = new MyShopAdapter(MyShopProductListDisplayActivity.this, myShopModels, bundle, wishListDbModels);
                            recyclerViewMyShop.setAdapter(myShopAdapter);
                            myShopAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // Shows the failure message in the retry area and also as a long message.
                showTryAgain(result);
                progressBarMyShopLoading.setVisibility(View.GONE);
                MethodSingleton.getInstance().messageLong(mContext, result);
            }
        }
    }

    /**
     * Shows the message with the Try Again button and hides the grid; the loader calls it for any
     * result other than success.
     */
    private void showTryAgain(String message) {

        textViewTryAgain.setVisibility(View.VISIBLE);
        textViewTryAgain.setText(message);
        buttonTryAgain.setVisibility(View.VISIBLE);
        recyclerViewMyShop.setVisibility(View.GONE);
    }
}
