package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.Result;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.CropResultNewActivity;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.FtpFileUploadUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * A barcode's image: the barcode is scanned or typed and its item shown (as on UpdateBarcodeRatesActivity); a
 * picture chosen from the gallery is cropped by CropResultNewActivity, put on the FTP server's product image folder
 * and its name written to the barcode's item on the shop's database.
 */
public class UpdateBarcodeImageActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler, View.OnClickListener {
    private static final int PICK_IMAGE = 1, CROP_IMAGE = 3;
    private static final String IMAGE_FOLDER = "/HrbnRetail/BarcodeImage";
    private ZXingScannerView mScannerView;
    String barCodeNum = null;
    int ViewTab = 2;
    Toolbar toolbar;
    Button buttonChooseImage;
    EditText editTextBarcode;
    TextView textViewBarcode, textViewItemName, textViewItemSize, textViewBrand;
    ImageView imageViewBarcodeImage;
    ProgressBar materialProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_barcode_image);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_update_barcode_image));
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
        textViewBarcode = findViewById(R.id.textViewBarcode_Id);
        textViewItemName = findViewById(R.id.textViewItemName_Id);
        textViewItemSize = findViewById(R.id.textViewItemSize_Id);
        textViewBrand = findViewById(R.id.textViewBrand_Id);
        imageViewBarcodeImage = findViewById(R.id.imageViewBarcodeImage_Id);
        editTextBarcode = findViewById(R.id.editText_barcode_id);
        materialProgressBar = findViewById(R.id.progressBarRefreshData_Id);
        buttonChooseImage = findViewById(R.id.buttonChooseImage_Id);
        buttonChooseImage.setOnClickListener(this);

        mScannerView = findViewById(R.id.zxscanner_id);
        mScannerView.setResultHandler(this);

        editTextBarcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !editTextBarcode.getText().toString().trim().isEmpty()) {
                    MethodSingleton.getInstance().hideKeyboard(UpdateBarcodeImageActivity.this);
                    new GetBarcodeInfoAsyncTask(editTextBarcode.getText().toString().trim()).execute();
                }
                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult != null) {
            new GetBarcodeInfoAsyncTask(rawResult.getText().trim()).execute();
            mScannerView.resumeCameraPreview(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonChooseImage_Id) {
            if (barCodeNum != null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            } else {
                MethodSingleton.getInstance().message(this, "Please Scan Barcode");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File file = FileUtil.from(this, data.getData());
                Intent intent = new Intent(this, CropResultNewActivity.class);
                intent.putExtra(ConstantString.URI_IMAGE_INTENT, Uri.fromFile(file));
                intent.putExtra(ConstantString.CROP_ACTIVITYNAME, String.valueOf(UpdateBarcodeImageActivity.class));
                intent.putExtra(ConstantString.CROP_FOLDERPATH, IMAGE_FOLDER);
                startActivityForResult(intent, CROP_IMAGE);
            } catch (Exception e) {
                e.printStackTrace();
                MethodSingleton.getInstance().message(this, "Unable to load image");
            }
        } else if (requestCode == CROP_IMAGE && data != null && data.getStringExtra(ConstantString.URI_IMAGE_INTENT) != null) {
            File file = new File(data.getStringExtra(ConstantString.URI_IMAGE_INTENT));
            imageViewBarcodeImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            new UpdateBarcodeImageAsyncTask(barCodeNum, file).execute();
        }
    }

    private class GetBarcodeInfoAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        String mBarCodeNum, mReBarCodeNum, mItemName, mItemSize, mBrand;

        GetBarcodeInfoAsyncTask(String BarCodeNum) {
            mBarCodeNum = BarCodeNum;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    ResultSet resultSet = connection.prepareStatement(SqlServerQuery.getBarcodeInfo(mBarCodeNum)).executeQuery();
                    while (resultSet.next()) {
                        mReBarCodeNum = resultSet.getString("barcode");
                        mItemName = resultSet.getString("iname");
                        mItemSize = resultSet.getString("itemsize");
                        mBrand = resultSet.getString("brandname");
                    }
                    connection.close();
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            materialProgressBar.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                if (mReBarCodeNum != null && mBarCodeNum.equals(mReBarCodeNum.trim())) {
                    barCodeNum = mReBarCodeNum.trim();
                    textViewBarcode.setText(barCodeNum);
                    textViewItemName.setText(mItemName);
                    textViewItemSize.setText(mItemSize);
                    textViewBrand.setText(mBrand);
                    imageViewBarcodeImage.setImageDrawable(null);
                } else {
                    MethodSingleton.getInstance().messageLong(UpdateBarcodeImageActivity.this,
                            getResources().getString(R.string.error_not_a_valid_barcode));
                }
            } else {
                MethodSingleton.getInstance().message(UpdateBarcodeImageActivity.this, result);
            }
        }
    }

    private class UpdateBarcodeImageAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        String mBarCodeNum;
        File mImageFile;

        UpdateBarcodeImageAsyncTask(String BarCodeNum, File imageFile) {
            mBarCodeNum = BarCodeNum;
            mImageFile = imageFile;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            materialProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                if (!FtpFileUploadUtils.UploadImageOnFTP(mImageFile, ConstantString.PROD_IMG_FTP_PATH)) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    PreparedStatement preparedStatement = connection.prepareStatement(SqlServerQuery.UpdateBarcodeImage());
                    preparedStatement.setString(1, mImageFile.getName());
                    preparedStatement.setString(2, mBarCodeNum);
                    preparedStatement.executeUpdate();
                    connection.close();
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                try {
                    DbUtils.closeConnection(connection);
                } catch (Exception ignored) {
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            materialProgressBar.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(UpdateBarcodeImageActivity.this, getResources().getString(R.string.msg_barcode_image_updated));
            } else {
                MethodSingleton.getInstance().message(UpdateBarcodeImageActivity.this, result);
            }
        }
    }

    private void backCall() {
        Intent intent = new Intent(this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
