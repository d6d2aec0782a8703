package com.pelmeno.habronretail.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelmeno.habronretail.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Crops a picture (URI_IMAGE_INTENT) for the screen named by CROP_ACTIVITYNAME and saves it under the same file
 * name in the folder CROP_FOLDERPATH of the pictures folder. The saved file's path is returned under
 * URI_IMAGE_INTENT with result code 3, as CropResultActivity does.
 */
public class CropResultNewActivity extends AppCompatActivity {
    Toolbar toolbar;
    Uri imageUri;
    String activityName;
    String folderPath;
    CropImageView mCropImageView;
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_result_new);
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler = new DefaultExceptionHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        inIt();
    }

    @Override
    protected void onDestroy() {
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        super.onDestroy();
    }

    private void inIt() {
        mCropImageView = findViewById(R.id.CropImageView_Id);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra(ConstantString.URI_IMAGE_INTENT);
        activityName = intent.getStringExtra(ConstantString.CROP_ACTIVITYNAME);
        folderPath = intent.getStringExtra(ConstantString.CROP_FOLDERPATH);

        if (imageUri != null && folderPath != null) {
            mCropImageView.setImageUriAsync(imageUri);
        } else {
            MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_crop_image));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.main_action_crop) {
            Bitmap bitmap = mCropImageView.getCroppedImage(500, 500);
            if (bitmap != null) {
                String imageName = new File(imageUri.getPath()).getName();
                MethodSingleton.getInstance().saveCropImageToFolderAll(this, bitmap, imageName, folderPath);
                File file = MethodSingleton.getInstance().createMyShopMainImagePath(this, imageName, folderPath);
                Intent intent = new Intent();
                // CROP_ACTIVITYNAME is String.valueOf(<caller's class>): "class " and the class name.
                if (activityName != null) {
                    intent.setClassName(this, activityName.replaceFirst("^class ", ""));
                }
                intent.putExtra(ConstantString.URI_IMAGE_INTENT, file.getPath());
                setResult(3, intent);
                finish();
            } else {
                MethodSingleton.getInstance().messageLong(this, getResources().getString(R.string.error_crop_image));
            }
        } else if (item.getItemId() == R.id.main_action_rotate) {
            mCropImageView.rotateImage(90);
        }
        return super.onOptionsItemSelected(item);
    }
}
