package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.AttributesOfProductAdapter;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.AttributesOfProductModel;
import com.pelmeno.habronretail.db.models.INSIDEVALUESModel;
import com.pelmeno.habronretail.interfaceclass.RefreshAttributeOfProductModel;
import com.pelmeno.habronretail.utils.ConnectionClass;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.CropResultNewActivity;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.HttpUrlConnection;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of one product (opened by ProductOfSubGroupAdapter): a list to choose from for each attribute
 * the shop's database offers the product in (brand, size, colour) and a typed one for its details, shown by
 * AttributesOfProductAdapter. A picture chosen from the gallery is cropped by CropResultNewActivity; saving puts it on the
 * fashion app's FTP server and the product with the chosen values and the picture's name up on the fashion app.
 */
public class AttributesOfProductActivity extends AppCompatActivity implements RefreshAttributeOfProductModel, View.OnClickListener {
    private static final String SELECT_ITEM = "* SELECT *";
    private static final String SELECT_ITEM_ID = "-99";
    private static final int PICK_IMAGE = 1, CROP_IMAGE = 3;
    private static final String IMAGE_FOLDER = "/HrbnRetail/FashionProduct";
    Toolbar toolbar;
    ProgressBar progressBarProductLoading;
    RecyclerView recyclerViewAttributesOfProduct;
    TextView textViewProductName;
    Button buttonSaveProduct, buttonChooseImage;
    ImageView imageViewProductImage;
    File imageFile;
    List<AttributesOfProductModel> attributesOfProductModels = new ArrayList<>();
    AttributesOfProductAdapter attributesOfProductAdapter;
    String MajorGroupCode, MajorGroupName, SubGroupCode, SubGroupName, ProductCode, ProductName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attributes_of_product);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        init();
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        progressBarProductLoading = findViewById(R.id.progressBarProductLoading_Id);
        textViewProductName = findViewById(R.id.textViewProductName_Id);
        buttonSaveProduct = findViewById(R.id.buttonSaveProduct_Id);
        buttonSaveProduct.setOnClickListener(this);
        buttonChooseImage = findViewById(R.id.buttonChooseImage_Id);
        buttonChooseImage.setOnClickListener(this);
        imageViewProductImage = findViewById(R.id.imageViewProductImage_Id);
        recyclerViewAttributesOfProduct = findViewById(R.id.recyclerViewAttributesOfProduct_Id);
        recyclerViewAttributesOfProduct.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ProductCode = getIntent().getStringExtra("ProductCode");
        ProductName = getIntent().getStringExtra("ProductName");
        SubGroupName = getIntent().getStringExtra("SubGroupName");
        SubGroupCode = getIntent().getStringExtra("SubGroupCode");
        MajorGroupCode = getIntent().getStringExtra("MajorGroupCode");
        MajorGroupName = getIntent().getStringExtra("MajorGroupName");
        textViewProductName.setText(">> " + MajorGroupName + " > " + SubGroupName + " > " + ProductName);
        textViewProductName.setTypeface(Typeface.createFromAsset(getAssets(), "FutuBk.ttf"), Typeface.BOLD);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }

        new GetAttributesOfProductAsyncTask(ProductCode).execute();
    }

    private static void closeConnection(Connection connection) {
        try {
            DbUtils.closeConnection(connection);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefreshAttributeOfProductModel(List<AttributesOfProductModel> attributesOfProductModelList) {
        attributesOfProductModels = attributesOfProductModelList;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonSaveProduct_Id) {
            // "BRAND : ALPHA, SIZE : M, DETAILS : ..." from the values chosen ("name=id") or typed.
            StringBuilder itemDetail = new StringBuilder();
            for (AttributesOfProductModel model : attributesOfProductModels) {
                String value = model.getSelectedItem();
                if (value == null || value.trim().isEmpty() || value.equals(SELECT_ITEM + "=" + SELECT_ITEM_ID)) {
                    continue;
                }
                if (model.getATTRIBUTE_TYPE().equals("SELECTIONLIST")) {
                    value = value.substring(0, value.lastIndexOf("="));
                }
                if (itemDetail.length() > 0) {
                    itemDetail.append(", ");
                }
                itemDetail.append(model.getATTRIBUTE_NAME()).append(" : ").append(value.trim());
            }
            new SaveProductAsyncTask(itemDetail.toString()).execute();
        } else if (view.getId() == R.id.buttonChooseImage_Id) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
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
                intent.putExtra(ConstantString.CROP_ACTIVITYNAME, String.valueOf(AttributesOfProductActivity.class));
                intent.putExtra(ConstantString.CROP_FOLDERPATH, IMAGE_FOLDER);
                startActivityForResult(intent, CROP_IMAGE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CROP_IMAGE && data != null && data.getStringExtra(ConstantString.URI_IMAGE_INTENT) != null) {
            imageFile = new File(data.getStringExtra(ConstantString.URI_IMAGE_INTENT));
            imageViewProductImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        }
    }

    private class GetAttributesOfProductAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        String mProductCode;
        List<AttributesOfProductModel> models = new ArrayList<>();

        GetAttributesOfProductAsyncTask(String productCode) {
            mProductCode = productCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    PreparedStatement preparedStatement = connection.prepareStatement(SqlServerQuery.GetAttributeValuesOfProduct());
                    preparedStatement.setString(1, mProductCode);
                    preparedStatement.setString(2, mProductCode);
                    preparedStatement.setString(3, mProductCode);
                    ResultSet resultSet = preparedStatement.executeQuery();
                    AttributesOfProductModel model = null;
                    while (resultSet.next()) {
                        String attribute = resultSet.getString("Attribute");
                        // Rows come ordered by attribute: a new attribute starts a new list, led by "* SELECT *".
                        if (model == null || !model.getATTRIBUTE_CODE().equals(attribute)) {
                            model = new AttributesOfProductModel();
                            model.setATTRIBUTE_CODE(attribute);
                            model.setATTRIBUTE_NAME(attribute);
                            model.setATTRIBUTE_TYPE("SELECTIONLIST");
                            List<INSIDEVALUESModel> values = new ArrayList<>();
                            INSIDEVALUESModel select = new INSIDEVALUESModel();
                            select.setVALUENAME(SELECT_ITEM);
                            select.setVALUEID(SELECT_ITEM_ID);
                            values.add(select);
                            model.setInsidevaluesModelList(values);
                            models.add(model);
                        }
                        INSIDEVALUESModel value = new INSIDEVALUESModel();
                        value.setVALUEID(resultSet.getString("ValueId"));
                        value.setVALUENAME(resultSet.getString("ValueName"));
                        model.getInsidevaluesModelList().add(value);
                    }
                    connection.close();
                    AttributesOfProductModel details = new AttributesOfProductModel();
                    details.setATTRIBUTE_CODE("DETAILS");
                    details.setATTRIBUTE_NAME(getResources().getString(R.string.label_product_details));
                    details.setATTRIBUTE_TYPE("TEXTBOXTOTYPE");
                    details.setInsidevaluesModelList(new ArrayList<INSIDEVALUESModel>());
                    models.add(details);
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                closeConnection(connection);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarProductLoading.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                attributesOfProductModels = models;
                attributesOfProductAdapter = new AttributesOfProductAdapter(AttributesOfProductActivity.this, attributesOfProductModels,
                        MajorGroupCode, MajorGroupName, SubGroupCode, SubGroupName, ProductCode, ProductName);
                recyclerViewAttributesOfProduct.setAdapter(attributesOfProductAdapter);
            } else {
                MethodSingleton.getInstance().message(AttributesOfProductActivity.this, result);
            }
        }
    }

    private class SaveProductAsyncTask extends AsyncTask<String, String, String> {
        String result = null;
        String mItemDetail;

        SaveProductAsyncTask(String itemDetail) {
            mItemDetail = itemDetail;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarProductLoading.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Connection connection = null;
            try {
                if (imageFile != null && !HttpUrlConnection.UploadImageOnFtpSatyamFsahionApp(imageFile, ConstantString.PROD_IMG_FTP_PATH)) {
                    return getResources().getString(R.string.error_in_sql_server);
                }
                connection = ConnectionClass.CONN();
                if (connection == null) {
                    result = getResources().getString(R.string.error_in_sql_server);
                } else {
                    UserInfo userInfo = new UserInfo(AttributesOfProductActivity.this, UserInfoDbHelper.getInstance(AttributesOfProductActivity.this).getSQLiteDatabase());
                    PreparedStatement preparedStatement = connection.prepareStatement(SqlServerQuery.InsertFashionProduct());
                    preparedStatement.setString(1, MajorGroupCode);
                    preparedStatement.setString(2, SubGroupCode);
                    preparedStatement.setString(3, ProductCode);
                    preparedStatement.setString(4, mItemDetail);
                    preparedStatement.setString(5, userInfo.selectOneField(UserInfo.IMEI));
                    preparedStatement.setString(6, imageFile != null ? imageFile.getName() : null);
                    preparedStatement.executeUpdate();
                    connection.close();
                    result = getResources().getString(R.string.error_in_sql_server_success);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
            } finally {
                closeConnection(connection);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBarProductLoading.setVisibility(View.GONE);
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(AttributesOfProductActivity.this, getResources().getString(R.string.msg_product_saved));
                finish();
            } else {
                MethodSingleton.getInstance().message(AttributesOfProductActivity.this, result);
            }
        }
    }
}
