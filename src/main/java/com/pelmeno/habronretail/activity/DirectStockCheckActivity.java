package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.Result;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.BarCodeListAdapter;
import com.pelmeno.habronretail.db.models.ProductListModel;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.BarCodeListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.DisplayBarcodeDetailsAsyncTask;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Stock of one barcode: scanned or typed, it is looked up by DisplayBarcodeDetailsAsyncTask, which shows the
 * barcode's item, rates and stock, and the stock of every size and colour of its article.
 */
public class DirectStockCheckActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, BarCodeListener,
        View.OnClickListener {
    private ZXingScannerView mScannerView;
    int ViewTab = 1;
    EditText editTextBarcode;
    Button buttonCheckStock;
    TextView textViewBarcode, textViewItemName, textViewDetails, textViewMrp, textViewClosing;
    RecyclerView recyclerViewSizeColorStock;
    SwitchCompat switchCompatFlashLight, switchCompatCheckConnection;
    ProgressBar materialProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_stock_check);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_direct_stock_check));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backCall();
                }
            });
        }
        editTextBarcode = findViewById(R.id.editText_barcode_id);
        buttonCheckStock = findViewById(R.id.buttonCheckStock_Id);
        textViewBarcode = findViewById(R.id.textViewBarcode_Id);
        textViewItemName = findViewById(R.id.textViewItemName_Id);
        textViewDetails = findViewById(R.id.textViewDetails_Id);
        textViewMrp = findViewById(R.id.textViewMrp_Id);
        textViewClosing = findViewById(R.id.textViewClosing_Id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        recyclerViewSizeColorStock = findViewById(R.id.recyclerViewSizeColorStock_Id);
        recyclerViewSizeColorStock.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewSizeColorStock.setNestedScrollingEnabled(false);
        buttonCheckStock.setOnClickListener(this);

        mScannerView = findViewById(R.id.zxscanner_id);
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.

        switchCompatFlashLight = findViewById(R.id.switchCompatFlashLight_Id);
        switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(DirectStockCheckActivity.this, switchCompatCheckConnection, isChecked);
            }
        });
        MethodSingleton.getInstance().checkNetworkType(DirectStockCheckActivity.this, switchCompatCheckConnection);
        switchCompatFlashLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mScannerView.setFlash(isChecked);
            }
        });
        editTextBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkBarcode(editTextBarcode.getText().toString().trim());
                }
                return false;
            }
        });

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")),
                    PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR",
                    "#d83bff")), PorterDuff.Mode.MULTIPLY);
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
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatFlashLight.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatFlashLight.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    private void checkBarcode(String barcode) {
        if (barcode.isEmpty()) {
            return;
        }
        MethodSingleton.getInstance().hideKeyboard(DirectStockCheckActivity.this);
        if (MethodSingleton.getInstance().getConnectivityStatus(DirectStockCheckActivity.this)) {
            new DisplayBarcodeDetailsAsyncTask(DirectStockCheckActivity.this, barcode, this).execute();
        } else {
            MethodSingleton.getInstance().message(DirectStockCheckActivity.this, getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            editTextBarcode.setText(rawResult.getText().trim());
            checkBarcode(rawResult.getText().trim());
            mScannerView.resumeCameraPreview(DirectStockCheckActivity.this);
        }
    }

    @Override
    public void onBarcodeResult(List<ProductListModel> productListModels, List<PurachasseReturnItemModel> returnListModels, boolean isProduct) {
        if (!isProduct || returnListModels.isEmpty()) {
            textViewBarcode.setText("");
            textViewItemName.setText("");
            textViewDetails.setText("");
            textViewMrp.setText("");
            textViewClosing.setText("");
            recyclerViewSizeColorStock.setAdapter(null);
            MethodSingleton.getInstance().messageLong(DirectStockCheckActivity.this, getResources().getString(R.string.error_not_a_valid_barcode));
            return;
        }
        PurachasseReturnItemModel item = returnListModels.get(0);
        textViewBarcode.setText(item.getBarcodeNo());
        textViewItemName.setText(item.getItemName());
        textViewDetails.setText(item.getRes());
        textViewMrp.setText(getResources().getString(R.string.label_mrp_value, item.getMrpRate()));
        textViewClosing.setText(getResources().getString(R.string.label_closing_value, item.getClosing()));
        recyclerViewSizeColorStock.setAdapter(new BarCodeListAdapter(DirectStockCheckActivity.this, productListModels));
        if (mScannerView.getFlash()) {
            mScannerView.setFlash(false);
            switchCompatFlashLight.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonCheckStock_Id) {
            checkBarcode(editTextBarcode.getText().toString().trim());
        }
    }

    private void backCall() {
        Intent intent = new Intent(DirectStockCheckActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(DirectStockCheckActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backCall();
    }
}
