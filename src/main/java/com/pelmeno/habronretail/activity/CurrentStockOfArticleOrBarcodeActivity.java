package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.BarCodeListAdapter;
import com.pelmeno.habronretail.db.models.CurrentStockOfArticleSearch;
import com.pelmeno.habronretail.db.models.ProductListModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Current stock of an article: the text typed is searched as an article number or a barcode, and the stock of
 * every size and colour of the article chosen is listed.
 */
public class CurrentStockOfArticleOrBarcodeActivity extends AppCompatActivity implements View.OnClickListener {
    int ViewTab = 1;
    EditText editTextArticleOrBarcode;
    Button buttonSearch;
    ListView listViewArticles;
    TextView textViewArticle;
    RecyclerView recyclerViewSizeColorStock;
    ProgressBar progressBarRefreshData;
    SwitchCompat switchCompatCheckConnection;
    List<CurrentStockOfArticleSearch> currentStockOfArticleSearches = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_stock_of_article_or_barcode);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_current_stock_of_article));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backCall();
                }
            });
        }
        editTextArticleOrBarcode = findViewById(R.id.editTextArticleOrBarcode_Id);
        buttonSearch = findViewById(R.id.buttonSearch_Id);
        listViewArticles = findViewById(R.id.listViewArticles_Id);
        textViewArticle = findViewById(R.id.textViewArticle_Id);
        recyclerViewSizeColorStock = findViewById(R.id.recyclerViewSizeColorStock_Id);
        recyclerViewSizeColorStock.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        progressBarRefreshData = findViewById(R.id.progressBarRefreshData_Id);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        buttonSearch.setOnClickListener(this);
        editTextArticleOrBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    search();
                }
                return false;
            }
        });
        listViewArticles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                showStock(currentStockOfArticleSearches.get(position));
            }
        });
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MethodSingleton.getInstance().changeNetworkConnection(CurrentStockOfArticleOrBarcodeActivity.this, switchCompatCheckConnection, b);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(this, switchCompatCheckConnection);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            progressBarRefreshData.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
            GradientDrawable buttonshape = new GradientDrawable();
            buttonshape.setCornerRadius(10);
            buttonshape.setColor(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#d83bff")));
            buttonSearch.setBackground(buttonshape);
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

    private void search() {
        String text = editTextArticleOrBarcode.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        MethodSingleton.getInstance().hideKeyboard(this);
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new SearchArticleAsyncTask(text).execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    private void showStock(CurrentStockOfArticleSearch article) {
        textViewArticle.setText(article.getArticleNo() + "  " + article.getItemName() + "  (" + article.getMajorGroup() + ")");
        if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
            new CurrentStockAsyncTask(article).execute();
        } else {
            MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonSearch_Id) {
            search();
        }
    }

    public void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backCall();
    }

    private class SearchArticleAsyncTask extends AsyncTask<String, String, String> {
        String result = null, mText;
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<CurrentStockOfArticleSearch> searches = new ArrayList<>();

        SearchArticleAsyncTask(String text) {
            mText = text;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = con.prepareStatement(SqlServerQuery.SearchArticleOrBarcode());
                    preparedStatement.setString(1, "%" + mText + "%");
                    preparedStatement.setString(2, mText);
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        CurrentStockOfArticleSearch search = new CurrentStockOfArticleSearch();
                        search.setItemName(resultSet.getString("ItemName"));
                        search.setArticleNo(resultSet.getString("ArticleNo"));
                        search.setMajorGroup(resultSet.getString("MajorGroup"));
                        search.setItemId(resultSet.getString("ItemId"));
                        searches.add(search);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(con);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            progressBarRefreshData.setVisibility(View.GONE);
            if (!s.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(CurrentStockOfArticleOrBarcodeActivity.this, s);
                return;
            }
            currentStockOfArticleSearches = searches;
            List<String> rows = new ArrayList<>();
            for (CurrentStockOfArticleSearch search : searches) {
                rows.add(search.getArticleNo() + "  " + search.getItemName() + "  (" + search.getMajorGroup() + ")");
            }
            listViewArticles.setAdapter(new ArrayAdapter<>(CurrentStockOfArticleOrBarcodeActivity.this, android.R.layout.simple_list_item_1, rows));
            textViewArticle.setText("");
            recyclerViewSizeColorStock.setAdapter(null);
            if (searches.isEmpty()) {
                MethodSingleton.getInstance().messageLong(CurrentStockOfArticleOrBarcodeActivity.this, getResources().getString(R.string.error_record_not_found));
            } else if (searches.size() == 1) {
                showStock(searches.get(0));
            }
        }
    }

    private class CurrentStockAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        CurrentStockOfArticleSearch mArticle;
        Connection con;
        PreparedStatement preparedStatement;
        ResultSet resultSet;
        List<ProductListModel> productListModels = new ArrayList<>();

        CurrentStockAsyncTask(CurrentStockOfArticleSearch article) {
            mArticle = article;
        }

        @Override
        protected void onPreExecute() {
            progressBarRefreshData.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                con = ConnectionClass.CONN();
                if (con == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    preparedStatement = con.prepareStatement(SqlServerQuery.GetCurrentStockOfArticle());
                    preparedStatement.setString(1, mArticle.getArticleNo());
                    preparedStatement.setString(2, mArticle.getItemId());
                    resultSet = preparedStatement.executeQuery();
                    while (resultSet.next()) {
                        ProductListModel productListModel = new ProductListModel();
                        productListModel.setItemSize(resultSet.getString("itemSize") == null ? "" : resultSet.getString("itemSize").trim());
                        productListModel.setColor(resultSet.getString("Color") == null ? "" : resultSet.getString("Color").trim());
                        productListModel.setInward(resultSet.getString("Inward"));
                        productListModel.setOutward(resultSet.getString("Outward"));
                        productListModel.setClosing(resultSet.getString("Closing"));
                        productListModels.add(productListModel);
                    }
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeResultSet(resultSet);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeConnection(con);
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
                recyclerViewSizeColorStock.setAdapter(new BarCodeListAdapter(CurrentStockOfArticleOrBarcodeActivity.this, productListModels));
            } else {
                MethodSingleton.getInstance().message(CurrentStockOfArticleOrBarcodeActivity.this, s);
            }
        }
    }
}
