/*
 * Shows the wish-list rows saved locally for one supplier and sends the ones not yet ordered to
 * that supplier's SQL Server cart. On start it reads the supplier code and SQL Server login
 * details from shared preferences. It loads that supplier's rows from the local SQLite table into
 * a RecyclerView and shows how many already have status "1". Tapping the cart icon opens a confirm
 * dialog whose OK calls onProceed, which gathers rows with status "0" and, when online, runs
 * AddToCartAsyncTask. That task inserts each row remotely over JDBC, marks it "1" locally and
 * refreshes the count; back and the toolbar arrow both go through callBack, which restarts the
 * screen this one came from.
 */
package com.pelmeno.habronretail.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.WishListSupplierAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.WishSupplierListCountListener;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.SupplierConnectionClass;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WishListSupplierActivity extends AppCompatActivity implements WishSupplierListCountListener,
        View.OnClickListener, AlertMessageBoxOkClickCallback {
    RecyclerView recyclerViewWishList;
    WishListSupplier wishListSupplier;
    WishListSupplierAdapter wishListSupplierAdapter;
    /**
     * wishListSupplierDbModels backs the adapter; mwishListToCart holds the status "0" rows picked
     * for upload in onProceed; countOfCartList is only created here.
     */
    List<WishListSupplierDbModel> wishListSupplierDbModels, mwishListToCart, countOfCartList;
    SwitchCompat switchCompatCheckConnection;
    ProgressBar materialProgressBar;
    TextView textViewWishListRecordsNull, tvCountOfCardProduct;
    ImageView imageViewAddToCart;
    ViewGroup viewGroup;
    Animation myAnim;
    /**
     * Product fields copied from the launching intent so callBack can hand them back to the
     * product view; the Supplier/mSupplier fields hold the supplier code and SQL Server connection
     * settings read from preferences in inIt.
     */
    String itemSize = null, itemName = null, brandName = null, articleNo = null, mrp = null, imageUuid = null,
            color = null, SupplierClc = null, mSuppliercsi = null, mSupplierSquser = null, mSupplierSqpass = null,
            mSupplierSqport = null;
    Bundle bundle;
    /**
     * True when launched from the supplier product list; it decides which screen callBack returns
     * to.
     */
    boolean isIntentWishList = false;
    /**
     * Passed to the confirm dialog so its OK and Cancel buttons land in onProceed and onCancel of
     * this activity.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    /**
     * GPS setting from the user-info table; 1 makes inIt ask for GPS to be turned on.
     */
    int mGps = 0;

    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Any exception no code catches on this thread goes to DefaultExceptionHandler from here
        // on, not only those raised in this screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(
                this));
        inIt();
    }

    /**
     * Runs once from onCreate; the order matters because the list, adapter and cart count all need
     * SupplierClc, which is read from preferences before the DAO query.
     */
    public void inIt() {
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {
            // An empty GPS field gives 0. A non-numeric one makes parseInt throw, the catch below
            // swallows it and mGps keeps its initial 0. So only a stored "1" triggers turnOnGps.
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
        // Starts as an empty bundle so callBack can always call putExtras, even when the activity
        // was started without extras.
        bundle = new Bundle();
        Toolbar globalToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(globalToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            globalToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        // The supplier code is read through this activity's context, while the remaining settings
        // go through the application context; a missing key yields null for each.
        SupplierClc = SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_CLC, null);
        mSuppliercsi = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                .getString(ConstantString.SUPPLIER_CSI, null);
        mSupplierSquser = SharedPreference
                .getInstance(RetailAppApplication.getInstance().getApplicationContext())
                .getString(ConstantString.SQL_USERNAME_PREF, null);
        mSupplierSqpass = SharedPreference
                .getInstance(RetailAppApplication.getInstance().getApplicationContext())
                .getString(ConstantString.SQL_PASSWORD_PREF, null);
        mSupplierSqport = SharedPreference
                .getInstance(RetailAppApplication.getInstance().getApplicationContext())
                .getString(ConstantString.SQL_PORT_PREF, null);

        // Without extras, isIntentWishList stays false and all product fields stay null, so
        // callBack takes the product-view branch and passes nulls on.
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            isIntentWishList = getIntent().getBooleanExtra(ConstantString.INTENT_SupplierWISH_LIST, false);
            imageUuid = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_IMAGE);
            mrp = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_MRP);
            articleNo = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO);
            itemSize = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE);
            color = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_COLOR);
            brandName = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_BRAND);
            itemName = getIntent().getStringExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME);
        }
        textViewWishListRecordsNull = (TextView) findViewById(R.id.textViewWishListRecordsNull_Id);
        recyclerViewWishList = (RecyclerView) findViewById(R.id.recyclerViewWishList_Id);
        // Nested scrolling is off and the size is fixed, so the list itself scrolls and its bounds
        // do not change as items change.
        recyclerViewWishList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewWishList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewWishList.setHasFixedSize(true);
        recyclerViewWishList.setLayoutManager(layoutManager);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        imageViewAddToCart = (ImageView) findViewById(R.id.imageViewAddToCart_id);
        tvCountOfCardProduct = (TextView) findViewById(R.id.textViewCountOnCart_Id);
        imageViewAddToCart.setOnClickListener(this);
        mwishListToCart = new ArrayList<>();
        countOfCartList = new ArrayList<>();
        wishListSupplier = new WishListSupplier(this, DbHelper.getInstance(this).getSQLiteDatabase());
        // Only rows whose supplier code equals SupplierClc are shown. For example, with rows for
        // codes "7" and "9" and SupplierClc "7", only the "7" rows appear.
        wishListSupplierDbModels = wishListSupplier.findAllByField(WishListSupplier.SUPPLIER_CODE, SupplierClc, null);
        // The empty-list message is only ever shown here; nothing in this class hides it again or
        // shows it later.
        if (wishListSupplierDbModels.isEmpty()) {
            textViewWishListRecordsNull.setVisibility(View.VISIBLE);
        }
        wishListSupplierAdapter = new WishListSupplierAdapter(this, wishListSupplierDbModels, SupplierClc);
        recyclerViewWishList.setAdapter(wishListSupplierAdapter);
        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // Toggling the switch hands the new checked state to changeNetworkConnection.
        // checkNetworkType below sets the switch from the current network.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,
                                         boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(WishListSupplierActivity.this,
                        switchCompatCheckConnection,
                        b);

            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);
        setCartCount();
        animation();
        // Status and navigation bar colours need API 21. The theme colours come from preferences
        // with hard-coded fallbacks, and Color.parseColor throws IllegalArgumentException if a
        // stored value is not a colour string it understands.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));//status bar or the time bar at the top
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            globalToolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            globalToolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            globalToolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            globalToolbar.setSubtitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            Drawable drawable = globalToolbar.getOverflowIcon();
            if (drawable != null) {
                // The overflow icon is wrapped and mutated before tinting so the tint does not
                // spread to other users of the same drawable.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                globalToolbar.setOverflowIcon(drawable);
            }
            // Index 0 matches the unchecked state and index 1 the checked state. Both colour
            // arrays repeat the same preference value, so the switch looks the same either way.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            // The preference keys are upper-cased, so the stored keys must be
            // SWITCHCOMPATTHUMBCOLOR and SWITCHCOMPATTRACKCOLOR.
            int[] thumbColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))};
            int[] trackColors = new int[]{Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))};
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    /**
     * Plays the bounce animation from R.anim.bounce on the cart count badge once per inIt call.
     */
    public void animation() {
        myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        tvCountOfCardProduct.startAnimation(myAnim);
        myAnim.startNow();
        // Use custom animation interpolator to achieve the bounce effect
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
    }

    /**
     * The badge shows how many of this supplier's wish-list rows have status "1", meaning already
     * sent to the remote cart. Both branches write the same number, so zero shows as "0".
     */
    private void setCartCount() {
        int count = wishListSupplier.CountAllByField(WishListSupplier.STATUS, "1", WishListSupplier.SUPPLIER_CODE, SupplierClc);
        if (count > 0) {
            tvCountOfCardProduct.setText(String.valueOf(count));
        } else {
            tvCountOfCardProduct.setText(String.valueOf(count));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the user declines the location-settings request, GPS is asked for again, so the
        // prompt repeats until it is accepted.
        if (requestCode == ConstantString.REQUEST_LOCATION && resultCode == RESULT_CANCELED) {
            MethodSingleton.getInstance().turnOnGps(this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both paths clear the task and start a new activity, then finish this one. The product-view
     * path re-adds each product field read in inIt on top of the original extras so that screen
     * can rebuild itself.
     */
    public void callBack() {
        if (isIntentWishList) {
            Intent intent = new Intent(WishListSupplierActivity.this, MySupplierProductListDisplayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(this);
        } else {
            Intent intent = new Intent(WishListSupplierActivity.this, MySupplierProductViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            intent.putExtra(ConstantString.INTENT_PRODUCT_IMAGE, imageUuid);
            intent.putExtra(ConstantString.INTENT_PRODUCT_MRP, mrp);
            intent.putExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO, articleNo);
            intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE, itemSize);
            intent.putExtra(ConstantString.INTENT_PRODUCT_COLOR, color);
            intent.putExtra(ConstantString.INTENT_PRODUCT_BRAND, brandName);
            intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME, itemName);
            intent.putExtra(ConstantString.SUPPLIER_CLC, SupplierClc);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityBackAnimation(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is finishing after super.onBackPressed, but callBack still starts the
        // previous screen fresh with a cleared task.
        callBack();
    }

    /**
     * Listener method, not called from this class. It swaps this field to the given list and asks
     * the adapter to redraw.
     */
    @Override
    public void onWishListClick(List<WishListSupplierDbModel> wishListSupplierDbModelList) {
        wishListSupplierDbModels = wishListSupplierDbModelList;
        wishListSupplierAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Only the cart icon is registered with this listener. The dialog is tagged with
        // ADD_TO_CART so its OK reaches the matching case in onProceed.
        if (view.getId() == R.id.imageViewAddToCart_id) {
            AlertDialogMethod.alertDialogBox(this, getResources().getString(R.string.dialog_orderplace_title), getResources().getString(R.string.dialog_orderplace_message), getResources().getString(R.string.btn_ok), getResources().getString(R.string.btn_cancel), ConstantString.ADD_TO_CART, alertMessageBoxOkClickCallback);
        }
    }

    @Override
    public void onProceed(int ActionCode) {
        // ADD_TO_CART is the only action code handled; any other code does nothing.
        switch (ActionCode) {
            case ConstantString.ADD_TO_CART:
                if (mwishListToCart != null) {
                    mwishListToCart.clear();
                }
                try {
                    if (wishListSupplier.isNotEmpty()) {
                        mwishListToCart = new ArrayList<>();
                        // The rows are read again from the database, not taken from the adapter,
                        // so statuses reflect earlier uploads. For example, with statuses
                        // "1","0","0" for this supplier, two rows are sent and the badge later
                        // reads 3.
                        for (WishListSupplierDbModel model : wishListSupplier.findAllByField(WishListSupplier.SUPPLIER_CODE, SupplierClc, null)) {
                            if ("0".equals(model.getStatus())) {
                                mwishListToCart.add(model);
                            }
                        }
                        // An empty selection means every row for this supplier is already sent.
                        // The same message appears when isNotEmpty is true only because of other
                        // suppliers' rows.
                        if (mwishListToCart.size() != 0) {
                            // Without connectivity nothing is uploaded and no status changes, so
                            // the same rows are picked again next time.
                            if (MethodSingleton.getInstance().getConnectivityStatus(WishListSupplierActivity.this)) {
                                AddToCartAsyncTask addToCartAsyncTask = new AddToCartAsyncTask(this, mwishListToCart);
                                addToCartAsyncTask.execute();
                            } else {
                                MethodSingleton.getInstance().message(WishListSupplierActivity.this, getResources().getString(R.string.error_internet_message));
                            }
                        } else {
                            MethodSingleton.getInstance().message(WishListSupplierActivity.this, "You already place the order, Add new product in wish list");
                        }
                    } else {
                        MethodSingleton.getInstance().message(WishListSupplierActivity.this, "Please add product on wish list");
                    }
                } catch (DAOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Cancel on the confirm dialog needs no action.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Does the upload off the main thread; the pre- and post-execute steps touch the progress bar
     * and badge on the main thread. It returns a string resource text that onPostExecute compares
     * to pick its message.
     */
    public class AddToCartAsyncTask extends AsyncTask<String, String, String> {
        String result = null, mImeino = null;
        ResultSet rs;
        Connection con;
        PreparedStatement statement;
        List<WishListSupplierDbModel> mwishListToCart;
        String TAG = MySupplierProductListDisplayActivity.LoadSupplierImagesAsyncTask.class.getSimpleName();
        Context context;

        /**
         * The IMEI is read from the user-info table at construction. If the read throws, mImeino
         * stays null and is passed to the insert query as null.
         */
        AddToCartAsyncTask(Context context, List<WishListSupplierDbModel> mwishListToCart) {
            if (this.mwishListToCart != null) {
                this.mwishListToCart.clear();
            }
            this.mwishListToCart = mwishListToCart;
            this.context = context;
            try {
                mImeino = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            // The progress bar is hidden again only in onPostExecute.
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // The database name is "S" followed by the supplier code; for SupplierClc "42" it
                // connects to "S42". A null connection returns the SQL Server error text without
                // touching any rows.
                con = SupplierConnectionClass.CONN("S" + SupplierClc, mSuppliercsi, mSupplierSquser, mSupplierSqpass, mSupplierSqport);
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {

                    // Each item is inserted remotely and then marked "1" locally before the next
                    // one. If item 3 of 5 throws, items 1 and 2 stay marked "1" and the catch
                    // returns the retrieving-data error, so the next attempt only picks up items 3
                    // to 5.
                    for (int i = 0; i < mwishListToCart.size(); i++) {
                        String query = SqlServerQuery.InsertInAddToCart(mImeino, mwishListToCart.get(i).getItemSrno(), SupplierClc);
                        statement = con.prepareStatement(query);
                        statement.executeUpdate();
                        // After the upload, set this item's status in the wishlistSupplier table to 1
                        ContentValues values = new ContentValues();
                        values.put(WishListSupplier.STATUS, "1");
                        // The update matches on both item serial number and supplier code, so the
                        // same item saved for another supplier keeps its status.
                        DbHelper.getInstance(WishListSupplierActivity.this).getSQLiteDatabase().update("wishlistSupplier", values,
                                WishListSupplier.ITEM_SRNO + "=? AND " + WishListSupplier.SUPPLIER_CODE + "=?",
                                new String[]{String.valueOf(mwishListToCart.get(i).getItemSrno()), SupplierClc});
                    }
                    // Reached only after every row is inserted and marked, so onPostExecute treats
                    // this text as the success signal.
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                // Closing runs on both success and failure; rs is never assigned in this task, and
                // statement refers to the last prepared statement.
                try {
                    DbUtils.closeConnection(con);
                    DbUtils.closePreparedStatement(statement);
                    DbUtils.closeResultSet(rs);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            // The result is compared by its resource text, not a code, so the success string must
            // differ from both error strings for the branches to split correctly.
            if (msg != null) {
                if (msg.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                    materialProgressBar.setVisibility(View.GONE);
                    MethodSingleton.getInstance().message(WishListSupplierActivity.this, getResources().getString(R.string.success_message_orderplaced));
                    // Only the success path recounts the badge; after an error the badge keeps its
                    // old value even though some rows may already be marked "1".
                    setCartCount();

                } else {
                    materialProgressBar.setVisibility(View.GONE);
                    // Errors use the long message and the context given at construction, which is
                    // this activity when started from onProceed.
                    MethodSingleton.getInstance().messageLong(context, msg);
                }
            }
        }
    }
}
