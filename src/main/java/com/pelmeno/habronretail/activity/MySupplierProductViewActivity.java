package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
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
import com.pelmeno.habronretail.adapter.MySupplierProductHorizontalAdapter;
import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.db.models.SupplierProductModel;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.WishSupplierListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.SupplierConnectionClass;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * One product of a supplier, as its card passed it: image, name, article, size, colour, brand and MRP, with the
 * supplier's other pieces of the same article beside it.
 */
public class MySupplierProductViewActivity extends AppCompatActivity implements View.OnClickListener, WishSupplierListCountListener,
        OnImageNotLoadingListener {
    Toolbar toolbar;
    Bundle bundle;
    ImageView imageViewProduct;
    TextView textViewItemName, textViewArticleNo, textViewItemSize, textViewColor, textViewBrand, textViewMrp, textViewCountWishList;
    ImageButton imageButtonWishListNotification;
    RecyclerView recyclerViewSameArticle;
    MySupplierProductHorizontalAdapter mySupplierProductHorizontalAdapter;
    String SupplierClc;
    List<SupplierProductModel> supplierProductModels = new ArrayList<>();
    List<WishListSupplierDbModel> wishListSupplierDbModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supplier_product_view);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        SupplierClc = bundle.getString(ConstantString.SUPPLIER_CLC, SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_CLC, null));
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
                        .load("http://" + SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_CSI, null) + ":" + ConstantString.PORT_IMG
                                + "/PRODIMG/" + bundle.getString(ConstantString.INTENT_PRODUCT_IMAGE))
                        .error(R.drawable.ic_no_image)
                        .into(imageViewProduct);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        WishListSupplier wishListSupplier = new WishListSupplier(this, DbHelper.getInstance(this).getSQLiteDatabase());
        try {
            wishListSupplierDbModels = wishListSupplier.findAllByField(WishListSupplier.SUPPLIER_CODE, SupplierClc, null);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        onWishListClick(wishListSupplierDbModels);
        if (bundle.getString(ConstantString.INTENT_PRODUCT_ARTICLE_NO) != null
                && MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new SameArticleAsyncTask(bundle.getString(ConstantString.INTENT_PRODUCT_ARTICLE_NO)).execute();
        }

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
            Intent intent = new Intent(this, WishListSupplierActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            intent.putExtra(ConstantString.INTENT_SupplierWISH_LIST, false);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, MySupplierProductListDisplayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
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
    public void onWishListClick(List<WishListSupplierDbModel> listWish) {
        wishListSupplierDbModels = listWish;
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
                if (position >= 0 && position < supplierProductModels.size() && mySupplierProductHorizontalAdapter != null) {
                    supplierProductModels.remove(position);
                    mySupplierProductHorizontalAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    // The supplier's other pieces in stock of the same article.
    private class SameArticleAsyncTask extends AsyncTask<String, String, String> {
        String result = null, mArticleNo;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<SupplierProductModel> products = new ArrayList<>();

        SameArticleAsyncTask(String articleNo) {
            mArticleNo = articleNo;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = SupplierConnectionClass.CONN("S" + SupplierClc,
                        SharedPreference.getInstance(MySupplierProductViewActivity.this).getString(ConstantString.SUPPLIER_CSI, null),
                        SharedPreference.getInstance(MySupplierProductViewActivity.this).getString(ConstantString.SQL_USERNAME_PREF, null),
                        SharedPreference.getInstance(MySupplierProductViewActivity.this).getString(ConstantString.SQL_PASSWORD_PREF, null),
                        SharedPreference.getInstance(MySupplierProductViewActivity.this).getString(ConstantString.SQL_PORT_PREF, null));
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    // Quotes are doubled so the article stays inside its SQL literal.
                    preparedStatement = connection.prepareStatement(SqlServerQuery.GetAllMyShopData(" and DetItems.ArticleNo = '"
                            + mArticleNo.replace("'", "''") + "'"));
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        if (resultSet.getString("Uuid") != null) {
                            SupplierProductModel model = new SupplierProductModel();
                            model.setUuid(resultSet.getString("Uuid").trim());
                            model.setBarcodeNo(resultSet.getString("BarcodeNo"));
                            model.setMrpRate(resultSet.getString("MrpRate"));
                            model.setItemName(resultSet.getString("ItemName"));
                            model.setArticleNo(resultSet.getString("ArticleNo"));
                            model.setItemSize(resultSet.getString("ItemSize"));
                            model.setColor(resultSet.getString("Color"));
                            model.setBrand(resultSet.getString("Brand"));
                            model.setType(resultSet.getString("Type"));
                            model.setItemSrNo(resultSet.getString("itemsrno"));
                            products.add(model);
                        }
                    }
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
        protected void onPostExecute(String s) {
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                supplierProductModels = products;
                mySupplierProductHorizontalAdapter = new MySupplierProductHorizontalAdapter(MySupplierProductViewActivity.this,
                        supplierProductModels, bundle, wishListSupplierDbModels);
                recyclerViewSameArticle.setAdapter(mySupplierProductHorizontalAdapter);
            }
        }
    }
}
