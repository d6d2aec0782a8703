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
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.CaptureImageAdapter;
import com.pelmeno.habronretail.db.dao.PurchaseItem;
import com.pelmeno.habronretail.db.models.PurchaseItemDBModel;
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
 * Edits one purchase item, opened from PurchaseItemsAdapter with the item model under the package
 * name: its quantity, cost, MRP, article, colour and photo are written back to its hrbnpurchase
 * row, and the bill's items are shown again.
 */
public class EditPurchaseItemActivity extends AppCompatActivity implements CaptureImageListener {

    Toolbar toolbar;
    EditText editTextQuantity, editTextCp, editTextMrp, editTextArticle, editTextColor;
    Button buttonCaptureImage, buttonUpdate;
    RecyclerView recyclerViewItemImage;
    PurchaseItem hrbnPurchase;
    PurchaseItemDBModel itemModel;
    List<String> imagePathList;
    Uri mImageCaptureUri;
    Intent intentCamera;
    int ViewTab = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_purchase_item);
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(EditPurchaseItemActivity.this));
        inIt();
    }

    private void inIt() {
        hrbnPurchase = new PurchaseItem(this, DbHelper.getInstance(this).getSQLiteDatabase());
        itemModel = getIntent().getParcelableExtra(getPackageName());

        toolbar = findViewById(R.id.toolbar);
        editTextQuantity = findViewById(R.id.editTextQuantity_Id);
        editTextCp = findViewById(R.id.editTextCp_Id);
        editTextMrp = findViewById(R.id.editTextMrp_Id);
        editTextArticle = findViewById(R.id.editTextArticle_Id);
        editTextColor = findViewById(R.id.editTextColor_Id);
        buttonCaptureImage = findViewById(R.id.buttonCaptureImage_Id);
        buttonUpdate = findViewById(R.id.buttonUpdate_Id);
        recyclerViewItemImage = findViewById(R.id.recyclerViewItemImage_Id);

        toolbar.setTitle(itemModel.getItemName());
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

        editTextQuantity.setText(itemModel.getQuantity());
        editTextCp.setText(itemModel.getCp());
        editTextMrp.setText(itemModel.getMiddleMrp());
        editTextArticle.setText(itemModel.getArticle());
        editTextColor.setText(itemModel.getColor());

        imagePathList = new ArrayList<>();
        if (itemModel.getImageFileName() != null) {
            imagePathList.add(itemModel.getImageFileName());
        }
        recyclerViewItemImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewItemImage.setAdapter(new CaptureImageAdapter(this, imagePathList));

        buttonCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MethodCheckPermission.getInstance().isOnCameraPermission(EditPurchaseItemActivity.this)) {
                    mImageCaptureUri = MethodSingleton.getInstance().takePicture(EditPurchaseItemActivity.this, intentCamera, mImageCaptureUri, ConstantString.MY_PURCHASE_ITEM_FILE_PATH);
                } else {
                    ActivityCompat.requestPermissions(EditPurchaseItemActivity.this, new String[]{Manifest.permission.CAMERA}, 512);
                }
            }
        });

        buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateItem();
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

    private void updateItem() {
        String quantity = editTextQuantity.getText().toString().trim();
        String cp = editTextCp.getText().toString().trim();
        String mrp = editTextMrp.getText().toString().trim();
        double qty, cpValue;
        try {
            qty = Double.parseDouble(quantity);
        } catch (NumberFormatException e) {
            MethodSingleton.getInstance().message(EditPurchaseItemActivity.this, getResources().getString(R.string.error_enter_Qty));
            return;
        }
        if (qty <= 0) {
            MethodSingleton.getInstance().message(EditPurchaseItemActivity.this, getResources().getString(R.string.error_enter_correct_qty));
            return;
        }
        itemModel.setQuantity(quantity);
        itemModel.setCp(cp.isEmpty() ? null : cp);
        itemModel.setMiddleMrp(mrp.isEmpty() ? null : mrp);
        try {
            cpValue = Double.parseDouble(cp);
            itemModel.setTotalMrp(String.valueOf(cpValue * qty));
        } catch (NumberFormatException e) {
            itemModel.setTotalMrp(null);
        }
        itemModel.setArticle(editTextArticle.getText().toString().trim().isEmpty() ? null : editTextArticle.getText().toString().trim());
        itemModel.setColor(editTextColor.getText().toString().trim().isEmpty() ? null : editTextColor.getText().toString().trim());
        itemModel.setImageFileName(imagePathList.isEmpty() ? null : imagePathList.get(imagePathList.size() - 1));
        try {
            hrbnPurchase.update(itemModel);
            MethodSingleton.getInstance().message(EditPurchaseItemActivity.this, getResources().getString(R.string.message_edit));
            callBack();
        } catch (DAOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCaptureImage(List<String> imageName) {
        imagePathList = imageName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the camera started by takePicture, which wrote the photo under the
        // purchase item folder with the name it left in TEMP_PHOTO_FILE_NAME.
        if (requestCode == ConstantString.REQUEST_CODE_TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            File folder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), ConstantString.MY_PURCHASE_ITEM_FILE_PATH);
            } else {
                folder = new File(Environment.getExternalStorageDirectory(), ConstantString.MY_PURCHASE_ITEM_FILE_PATH);
            }
            imagePathList.clear();
            imagePathList.add(new File(folder, ConstantString.TEMP_PHOTO_FILE_NAME).getAbsolutePath());
            recyclerViewItemImage.setAdapter(new CaptureImageAdapter(this, imagePathList));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        callBack();
    }

    /**
     * Back to the items of the bill this item belongs to.
     */
    public void callBack() {
        Intent intent = new Intent(EditPurchaseItemActivity.this, PurchaseItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        intent.putExtra(ConstantString.VENDOR_CODE, itemModel.getVendorCode());
        intent.putExtra(ConstantString.VENDOR_NAME, itemModel.getVendorName());
        intent.putExtra(ConstantString.BILL_NUMBER, itemModel.getBillNumber());
        intent.putExtra(ConstantString.BILL_DATE, itemModel.getBillDate());
        intent.putExtra(ConstantString.BILL_ID, itemModel.getHrbnpheaderId());
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(EditPurchaseItemActivity.this);
    }
}
