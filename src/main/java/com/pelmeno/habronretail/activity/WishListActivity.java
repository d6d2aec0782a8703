package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.WishListAdapter;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of My Shop put in the wish list (local table wishlist). Back returns to the product list or to the
 * product it was opened from.
 */
public class WishListActivity extends AppCompatActivity implements WishListCountListener {
    RecyclerView recyclerViewWishList;
    WishList wishList;
    WishListAdapter wishListAdapter;
    List<WishListDbModel> wishListDbModels;
    TextView textViewWishListRecordsNull;
    Bundle bundle;
    boolean isIntentWishList = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

    public void inIt() {
        bundle = new Bundle();
        Toolbar globalToolbar = findViewById(R.id.toolbar);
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
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            isIntentWishList = getIntent().getBooleanExtra(ConstantString.INTENT_WISH_LIST, false);
        }
        textViewWishListRecordsNull = findViewById(R.id.textViewWishListRecordsNull_Id);
        // the cart belongs to the supplier's wish list (WishListSupplierActivity); My Shop has none
        findViewById(R.id.imageViewAddToCart_id).setVisibility(View.GONE);
        findViewById(R.id.textViewCountOnCart_Id).setVisibility(View.GONE);
        recyclerViewWishList = findViewById(R.id.recyclerViewWishList_Id);
        recyclerViewWishList.setNestedScrollingEnabled(false);
        recyclerViewWishList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewWishList.setHasFixedSize(true);
        recyclerViewWishList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wishList = new WishList(this, DbHelper.getInstance(this).getSQLiteDatabase());
        wishListDbModels = new ArrayList<>();
        try {
            wishListDbModels = wishList.selectAll();
        } catch (DAOException e) {
            e.printStackTrace();
        }
        if (wishListDbModels.isEmpty()) {
            textViewWishListRecordsNull.setVisibility(View.VISIBLE);
        }
        wishListAdapter = new WishListAdapter(this, wishListDbModels);
        recyclerViewWishList.setAdapter(wishListAdapter);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            globalToolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            globalToolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            globalToolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            Drawable drawable = globalToolbar.getOverflowIcon();
            if (drawable != null) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                globalToolbar.setOverflowIcon(drawable);
            }
        }
    }

    public void callBack() {
        Intent intent;
        if (isIntentWishList) {
            intent = new Intent(WishListActivity.this, MyShopProductListDisplayActivity.class);
            intent.putExtras(bundle);
            // the list shows the page it kept in the local table
            intent.putExtra("oneTime", "0");
        } else {
            intent = new Intent(WishListActivity.this, MyShopProductViewActivity.class);
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        callBack();
    }

    @Override
    public void onWishListClick(List<WishListDbModel> listWish) {
        wishListDbModels = listWish;
        textViewWishListRecordsNull.setVisibility(listWish.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
