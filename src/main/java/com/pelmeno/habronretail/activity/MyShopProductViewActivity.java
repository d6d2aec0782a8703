package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.MyShopProductHorizontalAdapter;
import com.pelmeno.habronretail.db.dao.MyShop;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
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
 * One product of My Shop, as its card in the list passed it: image, name, article, size, colour, brand and MRP,
 * with the other pieces of the same article (local table myshop) beside it.
 */
public class MyShopProductViewActivity extends AppCompatActivity implements View.OnClickListener, WishListCountListener,
        OnImageNotLoadingListener {
    Toolbar toolbar;
    Bundle bundle;
    ImageView imageViewProduct;
    TextView textViewItemName, textViewArticleNo, textViewItemSize, textViewColor, textViewBrand, textViewMrp, textViewCountWishList;
    ImageButton imageButtonWishListNotification;
    RecyclerView recyclerViewSameArticle;
    MyShopProductHorizontalAdapter myShopProductHorizontalAdapter;
    List<MyShopModel> myShopModels = new ArrayList<>();
    List<WishListDbModel> wishListDbModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_product_view);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(bundle.getString(ConstantString.INTENT_PRODUCT_ITEM_NAME, ""));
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
        imageViewProduct = findViewById(R.id.imageViewProduct_Id);
        textViewItemName = findViewById(R.id.textViewItemName_Id);
        textViewArticleNo = findViewById(R.id.textViewArticleNo_Id);
        textViewItemSize = findViewById(R.id.textViewItemSize_Id);
        textViewColor = findViewById(R.id.textViewColor_Id);
        textViewBrand = findViewById(R.id.textViewBrand_Id);
        textViewMrp = findViewById(R.id.textViewMrp_Id);
        textViewCountWishList = findViewById(R.id.textViewCountWishList_Id);
        imageButtonWishListNotification = findViewById(R.id.imageButtonWishListNotification_Id);
        imageButtonWishListNotification.setOnClickListener(this);
        recyclerViewSameArticle = findViewById(R.id.recyclerViewSameArticle_Id);
        recyclerViewSameArticle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        textViewItemName.setText(bundle.getString(ConstantString.INTENT_PRODUCT_ITEM_NAME));
        textViewArticleNo.setText(bundle.getString(ConstantString.INTENT_PRODUCT_ARTICLE_NO));
        textViewItemSize.setText(bundle.getString(ConstantString.INTENT_PRODUCT_ITEM_SIZE));
        textViewColor.setText(bundle.getString(ConstantString.INTENT_PRODUCT_COLOR));
        textViewBrand.setText(bundle.getString(ConstantString.INTENT_PRODUCT_BRAND));
        textViewMrp.setText(getResources().getString(R.string.label_mrp_value, bundle.getString(ConstantString.INTENT_PRODUCT_MRP)));
        if (bundle.getString(ConstantString.INTENT_PRODUCT_IMAGE) != null) {
            try {
                Glide.with(this)
                        .load("http://" + SharedPreference.getInstance(this).getString("sharePrefFtp", null) + ":" + ConstantString.PORT_IMG
                                + "/PRODIMG/" + bundle.getString(ConstantString.INTENT_PRODUCT_IMAGE))
                        .error(R.drawable.ic_no_image)
                        .into(imageViewProduct);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WishList wishList = new WishList(this, DbHelper.getInstance(this).getSQLiteDatabase());
        MyShop myShop = new MyShop(this, DbHelper.getInstance(this).getSQLiteDatabase());
        try {
            wishListDbModels = wishList.selectAll();
            if (bundle.getString(ConstantString.INTENT_PRODUCT_ARTICLE_NO) != null) {
                myShopModels = myShop.findAllByField("ArticleNo", bundle.getString(ConstantString.INTENT_PRODUCT_ARTICLE_NO), "Srno");
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        onWishListClick(wishListDbModels);
        myShopProductHorizontalAdapter = new MyShopProductHorizontalAdapter(this, myShopModels, bundle, wishListDbModels);
        recyclerViewSameArticle.setAdapter(myShopProductHorizontalAdapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageButtonWishListNotification_Id) {
            Intent intent = new Intent(this, WishListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            intent.putExtra(ConstantString.INTENT_WISH_LIST, false);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, MyShopProductListDisplayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        // the list shows the page it kept in the local table
        intent.putExtra("oneTime", "0");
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
        if (listWish.isEmpty()) {
            textViewCountWishList.setVisibility(View.GONE);
        } else {
            textViewCountWishList.setVisibility(View.VISIBLE);
            textViewCountWishList.setText(String.valueOf(listWish.size()));
        }
    }

    @Override
    public void OnImageNotLoading(final int position) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < myShopModels.size()) {
                    myShopModels.remove(position);
                    myShopProductHorizontalAdapter.notifyItemRemoved(position);
                }
            }
        });
    }
}
