package com.pelmeno.habronretail.activity;

import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.SupplierProductListDisplayAdapter;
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
 * The products in stock at the supplier chosen (its own database, S + its client code), with their wish list
 * (local table wishlistSupplier).
 */
public class MySupplierProductListDisplayActivity extends AppCompatActivity implements View.OnClickListener,
        OnImageNotLoadingListener, WishSupplierListCountListener {
    Toolbar toolbar;
    String SupplierClc;
    Bundle bundle;
    RecyclerView recyclerViewSupplierProducts;
    ProgressBar progressBarRefreshData;
    TextView textViewCountWishList, textViewTryAgain;
    ImageButton imageButtonWishListNotification;
    SupplierProductListDisplayAdapter supplierProductListDisplayAdapter;
    List<SupplierProductModel> supplierProductModels = new ArrayList<>();
    List<WishListSupplierDbModel> wishListSupplierDbModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supplier_product_list_display);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        SupplierClc = bundle.getString(ConstantString.SUPPLIER_CLC, SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_CLC, null));
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(SharedPreference.getInstance(this).getString(ConstantString.SUPPLIER_NAME, getResources().getString(R.string.action_my_supplier_products)));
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
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        textViewCountWishList = findViewById(R.id.textViewCountWishList_Id);
        textViewTryAgain = findViewById(R.id.textViewTryAgain_Id);
        imageButtonWishListNotification = findViewById(R.id.imageButtonWishListNotification_Id);
        imageButtonWishListNotification.setOnClickListener(this);
        recyclerViewSupplierProducts = findViewById(R.id.recyclerViewSupplierProducts_Id);
        recyclerViewSupplierProducts.setLayoutManager(new GridLayoutManager(this, 2));

        WishListSupplier wishListSupplier = new WishListSupplier(this, DbHelper.getInstance(this).getSQLiteDatabase());
        try {
            wishListSupplierDbModels = wishListSupplier.findAllByField(WishListSupplier.SUPPLIER_CODE, SupplierClc, null);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        onWishListClick(wishListSupplierDbModels);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }

        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new LoadSupplierImagesAsyncTask(this, SupplierClc, "").execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageButtonWishListNotification_Id) {
            Intent intent = new Intent(this, WishListSupplierActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            intent.putExtra(ConstantString.INTENT_SupplierWISH_LIST, true);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void callBack() {
        Intent intent = new Intent(this, MySupplierActivity.class);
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
                if (position >= 0 && position < supplierProductModels.size() && supplierProductListDisplayAdapter != null) {
                    supplierProductModels.remove(position);
                    supplierProductListDisplayAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    /**
     * Loads the supplier's products in stock (GetAllMyShopData on the supplier's database) that meet the condition given
     * (an SQL "and ..." text, or ""), and lists them. MySupplierProductViewActivity loads the pieces of one article with it.
     */
    public class LoadSupplierImagesAsyncTask extends AsyncTask<String, String, String> {
        String TAG = LoadSupplierImagesAsyncTask.class.getSimpleName();
        String result = null, mSupplierClc, mWhereCondition;
        Context mContext;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<SupplierProductModel> products = new ArrayList<>();

        public LoadSupplierImagesAsyncTask(Context context, String supplierClc, String whereCondition) {
            mContext = context;
            mSupplierClc = supplierClc;
            mWhereCondition = whereCondition;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                connection = SupplierConnectionClass.CONN("S" + mSupplierClc,
                        SharedPreference.getInstance(mContext).getString(ConstantString.SUPPLIER_CSI, null),
                        SharedPreference.getInstance(mContext).getString(ConstantString.SQL_USERNAME_PREF, null),
                        SharedPreference.getInstance(mContext).getString(ConstantString.SQL_PASSWORD_PREF, null),
                        SharedPreference.getInstance(mContext).getString(ConstantString.SQL_PORT_PREF, null));
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = connection.prepareStatement(SqlServerQuery.GetAllMyShopData(mWhereCondition));
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        if (resultSet.getString("Uuid") != null) {
                            SupplierProductModel model = new SupplierProductModel();
                            model.setUuid(resultSet.getString("Uuid").trim());
                            model.setBarcodeNo(resultSet.getString("BarcodeNo") != null ? resultSet.getString("BarcodeNo").trim() : null);
                            model.setInWard(resultSet.getString("InWard") != null ? resultSet.getString("InWard").trim() : null);
                            model.setOutWard(resultSet.getString("OutWard") != null ? resultSet.getString("OutWard").trim() : null);
                            model.setCloasing(resultSet.getString("Closing") != null ? resultSet.getString("Closing").trim() : null);
                            model.setPurDate(resultSet.getString("PurDate") != null ? resultSet.getString("PurDate").trim() : null);
                            model.setMrpRate(resultSet.getString("MrpRate") != null ? resultSet.getString("MrpRate").trim() : null);
                            model.setItemName(resultSet.getString("ItemName") != null ? resultSet.getString("ItemName").trim() : null);
                            model.setArticleNo(resultSet.getString("ArticleNo") != null ? resultSet.getString("ArticleNo").trim() : null);
                            model.setItemSize(resultSet.getString("ItemSize") != null ? resultSet.getString("ItemSize").trim() : null);
                            model.setColor(resultSet.getString("Color") != null ? resultSet.getString("Color").trim() : null);
                            model.setBrand(resultSet.getString("Brand") != null ? resultSet.getString("Brand").trim() : null);
                            model.setStyle(resultSet.getString("Style") != null ? resultSet.getString("Style").trim() : null);
                            model.setType(resultSet.getString("Type") != null ? resultSet.getString("Type").trim() : null);
                            model.setMajorGroup(resultSet.getString("MajorGroup") != null ? resultSet.getString("MajorGroup").trim() : null);
                            model.setSubGroup(resultSet.getString("SubGroup") != null ? resultSet.getString("SubGroup").trim() : null);
                            model.setParty(resultSet.getString("Party") != null ? resultSet.getString("Party").trim() : null);
                            model.setItemSrNo(resultSet.getString("itemsrno") != null ? resultSet.getString("itemsrno").trim() : null);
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
            progressBarRefreshData.setVisibility(View.GONE);
            if (s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                supplierProductModels = products;
                supplierProductListDisplayAdapter = new SupplierProductListDisplayAdapter(MySupplierProductListDisplayActivity.this,
                        supplierProductModels, bundle, wishListSupplierDbModels, mSupplierClc);
                recyclerViewSupplierProducts.setAdapter(supplierProductListDisplayAdapter);
            } else {
                textViewTryAgain.setVisibility(View.VISIBLE);
                textViewTryAgain.setText(s);
                MethodSingleton.getInstance().messageLong(mContext, s);
            }
        }
    }
}
