package com.pelmeno.habronretail.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CaptureImageAdapter;
import com.pelmeno.habronretail.db.dao.BillImage;
import com.pelmeno.habronretail.db.models.BillImageDBModel;
import com.pelmeno.habronretail.db.models.HRBNBillDetailsDBModel;
import com.pelmeno.habronretail.interfaceclass.CaptureImageListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodCheckPermission;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one bill, opened from BillAdapter with the bill model under the package name. A
 * photo taken here is kept in bill_image under the bill's id; CaptureImageAdapter shows them and
 * reports the list left after a delete.
 */
public class BillImageActivity extends AppCompatActivity implements CaptureImageListener {

    Toolbar toolbar;
    TextView textViewBillDetails;
    Button buttonCaptureImage;
    RecyclerView recyclerViewBillImage;
    BillImage billImage;
    HRBNBillDetailsDBModel billModel;
    List<String> imagePathList;
    Uri mImageCaptureUri;
    Intent intentCamera;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_image);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(BillImageActivity.this));
        inIt();
    }

    private void inIt() {
        billImage = new BillImage(this, DbHelper.getInstance(this).getSQLiteDatabase());
        billModel = getIntent().getParcelableExtra(getPackageName());

        toolbar = findViewById(R.id.toolbar);
        textViewBillDetails = findViewById(R.id.textViewBillDetails_Id);
        buttonCaptureImage = findViewById(R.id.buttonCaptureImage_Id);
        recyclerViewBillImage = findViewById(R.id.recyclerViewBillImage_Id);

        toolbar.setTitle(billModel.getBillNumber());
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
        textViewBillDetails.setText(billModel.getVendorName());

        recyclerViewBillImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        showImages();

        buttonCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodCheckPermission.getInstance().isOnCameraPermission(BillImageActivity.this)) {
                    mImageCaptureUri = MethodSingleton.getInstance().takePicture(BillImageActivity.this, intentCamera, mImageCaptureUri, ConstantString.MY_BILL_IMAGE_FILE_PATH);
                } else {
                    ActivityCompat.requestPermissions(BillImageActivity.this, new String[]{Manifest.permission.CAMERA}, 512);
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));
        }
    }

    private void showImages() {
        imagePathList = new ArrayList<>();
        try {
            for (BillImageDBModel model : billImage.findAllByField(BillImage.BILL_HEADERID, String.valueOf(billModel.getId()), BillImage.Id)) {
                imagePathList.add(model.getImageFileName());
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
        recyclerViewBillImage.setAdapter(new CaptureImageAdapter(this, imagePathList));
    }

    /**
     * Keeps a photo of the bill under the bill's id.
     */
    void addImage(String imagePath) {
        BillImageDBModel model = new BillImageDBModel();
        model.setBillHeaderId(String.valueOf(billModel.getId()));
        model.setBillNumber(billModel.getBillNumber());
        model.setImageFileName(imagePath);
        try {
            billImage.create(model);
        } catch (DAOException e) {
            e.printStackTrace();
        }
        showImages();
    }

    /**
     * The adapter hands back the list left after a delete: rows of images no longer in it go.
     */
    @Override
    public void onCaptureImage(List<String> imageName) {
        try {
            for (BillImageDBModel model : billImage.findAllByField(BillImage.BILL_HEADERID, String.valueOf(billModel.getId()), null)) {
                if (!imageName.contains(model.getImageFileName())) {
                    billImage.deletePurchaseItemProduct(BillImage.BILL_HEADERID, model.getBillHeaderId(), BillImage.IMAGE_FILE_NAME, model.getImageFileName());
                }
            }
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the camera started by takePicture, which wrote the photo under the
        // bill image folder with the name it left in TEMP_PHOTO_FILE_NAME.
        if (requestCode == ConstantString.REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            File folder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), ConstantString.MY_BILL_IMAGE_FILE_PATH);
            } else {
                folder = new File(Environment.getExternalStorageDirectory(), ConstantString.MY_BILL_IMAGE_FILE_PATH);
            }
            addImage(new File(folder, ConstantString.TEMP_PHOTO_FILE_NAME).getAbsolutePath());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    public void callBack() {
        Intent intent = new Intent(BillImageActivity.this, RealTimeBarCodingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(BillImageActivity.this);
    }
}
