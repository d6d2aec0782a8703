package com.pelmeno.habronretail.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.MyShopOtherImageAdapter;
import com.pelmeno.habronretail.db.models.MyShopOtherImagesModel;
import com.pelmeno.habronretail.interfaceclass.CaptureImageListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FtpFileUploadUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.cropprofileimage.CropResultActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photos of the shop: a picture chosen from the gallery is named here and cropped by CropResultActivity, which saves it
 * in the shop's folder and hands back its path; each is uploaded over FTP into the customer's folder, where
 * MyShopOtherImageAdapter, which lists them, reads it, and marked uploaded (status "1"). On opening, the screen lists
 * the photos already in that folder.
 */
public class UploadMyShopPhotosActivity extends AppCompatActivity implements View.OnClickListener, CaptureImageListener {
    private static final int PICK_IMAGE = 1, CROP_IMAGE = 2;
    int ViewTab = 5;
    Button buttonAddShopPhoto;
    RecyclerView recyclerViewShopPhotos;
    MyShopOtherImageAdapter myShopOtherImageAdapter;
    List<MyShopOtherImagesModel> myShopOtherImagesModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_my_shop_photos);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.action_upload_my_shop_photos));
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
        buttonAddShopPhoto = findViewById(R.id.buttonAddShopPhoto_Id);
        buttonAddShopPhoto.setOnClickListener(this);
        recyclerViewShopPhotos = findViewById(R.id.recyclerViewShopPhotos_Id);
        recyclerViewShopPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        myShopOtherImageAdapter = new MyShopOtherImageAdapter(this, myShopOtherImagesModels);
        recyclerViewShopPhotos.setAdapter(myShopOtherImageAdapter);
        // the photos already in the customer's folder, in the order they were uploaded (their names begin with the time)
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String[] names = FtpFileUploadUtils.ListFilesOnFTP("/" + ConstantString.CUSTOMER_CODE);
                Arrays.sort(names);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < names.length; i++) {
                            MyShopOtherImagesModel model = new MyShopOtherImagesModel();
                            model.setImageName(names[i]);
                            model.setCustCode(ConstantString.CUSTOMER_CODE);
                            model.setStatus("1");
                            myShopOtherImagesModels.add(i, model);
                        }
                        myShopOtherImageAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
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
        if (view.getId() == R.id.buttonAddShopPhoto_Id) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ConstantString.MY_SHOP_MAIN_PIC_NAME = System.currentTimeMillis() + "_" + ConstantString.MY_SHOP_MAIN_PIC_TAG_NAME;
            Intent intent = new Intent(this, CropResultActivity.class);
            intent.putExtra(ConstantString.URI_MAIN_IMAGE_INTENT, data.getData());
            startActivityForResult(intent, CROP_IMAGE);
        } else if (requestCode == CROP_IMAGE && resultCode == 3 && data != null
                && data.getStringExtra(ConstantString.URI_MAIN_IMAGE_INTENT) != null) {
            final File file = new File(data.getStringExtra(ConstantString.URI_MAIN_IMAGE_INTENT));
            final MyShopOtherImagesModel model = new MyShopOtherImagesModel();
            model.setImageName(file.getName());
            model.setCustCode(ConstantString.CUSTOMER_CODE);
            model.setDateTime(new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date()));
            model.setStatus("0");
            myShopOtherImagesModels.add(model);
            myShopOtherImageAdapter.notifyItemInserted(myShopOtherImagesModels.size() - 1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (FtpFileUploadUtils.UploadImageOnFTP(file, "/" + ConstantString.CUSTOMER_CODE)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                model.setStatus("1");
                                myShopOtherImageAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    public void onCaptureImage(List<String> imageName) {
        myShopOtherImageAdapter.notifyDataSetChanged();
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
}
