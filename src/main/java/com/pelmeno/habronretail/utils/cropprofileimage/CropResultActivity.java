/*
 * Lets the user crop and rotate an image, then saves the crop and returns its path to the calling
 * screen. Which of two intent extras is present picks the mode: a profile image named from the
 * IMEI column of UserInfo, or a shop main image named from the customer code in shared preferences
 * and kept in a per-customer folder. inIt works out the file names and paths and loads the image.
 * The crop menu action then saves the result and finishes with result code 3. Static fields in
 * ConstantString written in inIt are read again at crop time, so they must still hold those values
 * then.
 */
package com.pelmeno.habronretail.utils.cropprofileimage;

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
import com.pelmeno.habronretail.activity.MenuActivity;
import com.pelmeno.habronretail.activity.UploadMyShopPhotosActivity;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

public class CropResultActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * imageUri is checked first in both inIt and the crop action, so if both extras are present
     * the profile mode wins.
     */
    Uri imageUri;
    Uri mainimageUri;
    CropImageView mCropImageView;
    /**
     * Both files are built from the same base folder logic, one from the file name and one from
     * the tag name. Just before a new crop is saved, an existing mFileTemp is renamed to
     * mFileRenameTo.
     */
    File mFileTemp;
    File mFileRenameTo;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_result);
        inIt();
    }

    private void inIt() {
        mCropImageView = findViewById(R.id.CropImageView_Id);

        //region Set up Toolbar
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
        //endregion

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(CropResultActivity.this).getSQLiteDatabase());

        Intent intent = getIntent();

        // This is re-read each time the screen opens. If nothing is stored, string concatenation
        // below puts the text "null" into the shop folder and file name.
        ConstantString.CUSTOMER_CODE = SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("customerSharePref", null);
        imageUri = intent.getParcelableExtra(ConstantString.URI_IMAGE_INTENT);
        mainimageUri = intent.getParcelableExtra((ConstantString.URI_MAIN_IMAGE_INTENT));

        if (imageUri != null) {

            try {
                // For example, an IMEI value of 123 gives "123_" followed by MY_PROFILE_TAG_NAME.
                // If the lookup throws, the static field keeps whatever value it held before,
                // possibly from an earlier visit.
                ConstantString.MY_PROFILE_FILE_NAME = userInfo.selectOneField(UserInfo.IMEI)
                        + "_" + ConstantString.MY_PROFILE_TAG_NAME;

            } catch (DAOException e) {
                e.printStackTrace();
            }

            mFileTemp = MethodSingleton.getInstance().createProfileImagePath(this,ConstantString.MY_PROFILE_FILE_NAME);
            mFileRenameTo = MethodSingleton.getInstance().createProfileImagePath(this,ConstantString.MY_PROFILE_TAG_NAME);


            mCropImageView.setImageUriAsync(imageUri);


        }else if (mainimageUri != null){

            // The shop mode reuses MY_PROFILE_FILE_NAME, so this one static field carries the file
            // name for whichever mode is active.
            ConstantString.MY_PROFILE_FILE_NAME = ConstantString.CUSTOMER_CODE
                    + "_" + ConstantString.MY_SHOP_MAIN_PIC_TAG_NAME;

            mFileTemp = MethodSingleton.getInstance().createMyShopMainImagePath(this,ConstantString.MY_PROFILE_FILE_NAME, "/HrbnRetail/" + ConstantString.CUSTOMER_CODE);
            mFileRenameTo = MethodSingleton.getInstance().createMyShopMainImagePath(this,ConstantString.MY_SHOP_MAIN_PIC_TAG_NAME, "/HrbnRetail/" + ConstantString.CUSTOMER_CODE);


            mCropImageView.setImageUriAsync(mainimageUri);

        }else {
            // When neither extra is present, setResult is never called, so the caller receives
            // RESULT_CANCELED.
            MethodSingleton.getInstance().messageLong(this,getResources().getString(R.string.error_crop_image));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_action_crop:

                // Without a connection nothing is cropped or saved; only a message is shown and
                // the screen stays open.
                if (MethodSingleton.getInstance().getConnectivityStatus(this)) {
                    Bitmap bitmap = mCropImageView.getCroppedImage(500, 500);

                    // If no bitmap comes back, the tap does nothing and the screen stays open.
                    if (bitmap != null) {
                        if (mFileTemp != null && mFileTemp.isFile()) {
                            if (mFileTemp.exists()) {
                                mFileTemp.renameTo(mFileRenameTo);
                            }
                        }

                        if (imageUri != null) {
                            File file = MethodSingleton.getInstance().saveCropImageToFolder(this, bitmap, ConstantString.MY_PROFILE_FILE_NAME);
                            Intent intent = new Intent(this, MenuActivity.class);
                            intent.putExtra(ConstantString.URI_IMAGE_INTENT, file.getPath());
                            // The caller matches on result code 3 and the extra key. The Intent's
                            // target class is only a carrier here, since setResult does not start
                            // it.
                            setResult(3, intent);
                            finish();

                        } else if (mainimageUri != null) {

                            File file = MethodSingleton.getInstance().saveCropShopImageToFolder(this, bitmap, ConstantString.MY_PROFILE_FILE_NAME, "/HrbnRetail/" + ConstantString.CUSTOMER_CODE);

                            Intent intent = new Intent(this, UploadMyShopPhotosActivity.class);
                            intent.putExtra(ConstantString.URI_MAIN_IMAGE_INTENT, file.getPath());
                            setResult(3, intent);
                            finish();
                        }

                    }

                } else {

                    MethodSingleton.getInstance().message(this, getResources().getString(R.string.error_internet_message));
                }

                break;
            case R.id.main_action_rotate:
                // Each tap turns the image a further 90 degrees, so four taps bring it back to
                // where it started.
                mCropImageView.rotateImage(90);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
