/*
 * Decides whether the app may move past its first screen: it shows a bouncing title and asks for
 * the draw-over-other-apps setting, then checks read storage, write storage and camera access
 * through MethodCheckPermission. When all three are held, or the device is below Android M, it
 * opens LoginActivity on a cleared task and finishes. Otherwise a non-cancelable dialog asks the
 * user to allow, and its button requests a larger set of runtime permissions. The grant result
 * either opens login or shows a go-to-settings alert, and returning from settings
 * (onActivityResult) re-runs the same three-permission check. The alertDialog field holds the
 * latest dialog so DismissDialog can close it on success or destroy.
 */
package com.pelmeno.habronretail.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodCheckPermission;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;

import java.util.ArrayList;
import java.util.List;

public class PelmenoFirstPermissionActivity extends AppCompatActivity implements AlertMessageBoxOkClickCallback {

    /**
     * Request codes telling apart the two settings screens in onActivityResult;
     * REQUEST_CODE_ASK_PERMISSIONS is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SETTINGS = 1;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 2;
    private static final int REQUEST_CODE_DRAW = 1234;

    TextView title;
    /**
     * Passed to AlertDialogMethod so the settings alert's buttons reach this activity's onProceed
     * and onCancel.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    Animation myAnim;
    ViewGroup viewGroup;
    /**
     * The dialog from the latest permissionAlert call; each new call replaces it, and it stays
     * null until the first call.
     */
    AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        // VIEW MADE INTO LIGHT MODE
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//for getting dark icon

        //Set default exception handler
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));

        // Must be assigned before animation() runs, which starts the animation on this view.
        title = (TextView)findViewById(R.id.textView_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(),"Astrud.ttf");
        title.setTypeface(typeface);
        animation();
        // Launching the overlay settings screen does not stop onCreate, so the permission check
        // below still runs and may show its dialog behind that screen.
        permissionToDrawOverlays();

        // Below M, permissions are granted at install time, so the gate is skipped and login opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!MethodCheckPermission.getInstance().isOnReadExternalPermission(this) || !MethodCheckPermission.getInstance().isOnWriteExternalPermission(this) || !MethodCheckPermission.getInstance().isOnCameraPermission(this)) {
                permissionAlert();
            } else{
                Intent intent = new Intent(PelmenoFirstPermissionActivity.this, LoginActivity.class);
                // Clearing the task removes this screen from the back stack, so Back from login
                // cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                MethodSingleton.getInstance().activityOpenAnimation(this);
            }
        }else{
            Intent intent = new Intent(PelmenoFirstPermissionActivity.this, LoginActivity.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            MethodSingleton.getInstance().activityOpenAnimation(this);
        }
    }

    public void animation(){
        // The bounce resource supplies the animation; only its interpolator is replaced below.
        myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        title.startAnimation(myAnim);
        myAnim.startNow();
        // Use bounce interpolator with amplitude 0.2 and frequency 5
        final MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 5.0);
        // The interpolator is read as each frame is computed, so setting it right after starting,
        // before any frame is drawn, still shapes the whole animation.
        myAnim.setInterpolator(interpolator);
    }

    // HIDDEN PERMISSION IN NEW VERSION
    private void permissionToDrawOverlays(){
        // The overlay permission is a settings toggle rather than a runtime permission, and
        // canDrawOverlays exists only from M.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // The package URI opens this app's own toggle instead of the full list of apps.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                // The result arrives in onActivityResult under REQUEST_CODE_DRAW, which reopens
                // this screen for as long as the toggle stays off.
                startActivityForResult(intent, REQUEST_CODE_DRAW);
            }
        }
    }

    public void permissionAlert() {
        AlertDialog.Builder alertadd = new AlertDialog.Builder(PelmenoFirstPermissionActivity.this);
        // Back and outside taps cannot close the dialog; it only goes away through the allow
        // button or DismissDialog.
        alertadd.setCancelable(false);

        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.permissiondialog_phone, null);

        alertadd.setView(view);
        // An empty listener is enough to make the builder create the button; its real handler is
        // attached after show().
        alertadd.setNegativeButton(getResources().getString(R.string.btn_allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        final AlertDialog shownDialog = alertadd.create();
        alertDialog = shownDialog;

        // show() must come first because getButton returns null until the dialog has been shown.
        alertDialog.show();
        Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // A listener set on the button view replaces the default one, so the dialog no longer
        // dismisses itself; shownDialog.dismiss() at the end does that.
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            // Collects only permissions not yet granted; an empty list means no
                            // system prompt is shown.
                            List<String> permissionsList = new ArrayList<String>();
                            int permission1 = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                            int permission2 = checkSelfPermission(Manifest.permission.GET_ACCOUNTS);
                            int permission3 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                            int permission4 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            int permission5 = checkSelfPermission(Manifest.permission.READ_CONTACTS);
                            int permission6 = checkSelfPermission(Manifest.permission.CAMERA);
                            int permission7 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                            int permission8 = checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                            int permission9 = checkSelfPermission(Manifest.permission.NFC);
                            // Stays 0, the value of PERMISSION_GRANTED, below R, so the payment
                            // entry is never added there; on R and S it is checked, but adding it
                            // also needs TIRAMISU.
                            int permission10 = 0;
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                                permission10 =  checkSelfPermission(Manifest.permission.NFC_PREFERRED_PAYMENT_INFO);
                            }
                            int permission11 =  checkSelfPermission(Manifest.permission.NFC_TRANSACTION_EVENT);
                            if (permission11 != PackageManager.PERMISSION_GRANTED) {
                                permissionsList.add(Manifest.permission.NFC_TRANSACTION_EVENT);
                            }
                            if (permission10 != PackageManager.PERMISSION_GRANTED) {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    permissionsList.add(Manifest.permission.NFC_PREFERRED_PAYMENT_INFO);
                                }
                            }
                            if (permission9 != PackageManager.PERMISSION_GRANTED) {
                                permissionsList.add(Manifest.permission.NFC);
                            }

                            if (permission7 != PackageManager.PERMISSION_GRANTED) {
                                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            }
                            // The storage check decides a whole group: on TIRAMISU and later, the
                            // three media permissions are requested instead of
                            // READ_EXTERNAL_STORAGE, and contacts, audio, accounts, write storage
                            // and phone state are only requested below TIRAMISU when read storage
                            // is missing. For example, on API 31 with only read storage, write
                            // storage and camera denied, the list ends as READ_EXTERNAL_STORAGE,
                            // WRITE_EXTERNAL_STORAGE, CAMERA.
                            if (permission3 != PackageManager.PERMISSION_GRANTED) {
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                                    permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
                                    permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO);
                                    permissionsList.add(Manifest.permission.READ_MEDIA_AUDIO);

                                }else {

                                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                                    if (permission5 != PackageManager.PERMISSION_GRANTED) {
                                        permissionsList.add(Manifest.permission.READ_CONTACTS);
                                    }
                                    if (permission8 != PackageManager.PERMISSION_GRANTED) {
                                        permissionsList.add(Manifest.permission.RECORD_AUDIO);
                                    }
                                    if (permission2 != PackageManager.PERMISSION_GRANTED) {
                                        permissionsList.add(Manifest.permission.GET_ACCOUNTS);
                                    }
                                    if (permission4 != PackageManager.PERMISSION_GRANTED) {
                                        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    if (permission1 != PackageManager.PERMISSION_GRANTED) {
                                        permissionsList.add(Manifest.permission.READ_PHONE_STATE);
                                    }
                                }
                            }
                            // With camera already granted, the three-permission gate is re-checked
                            // here: it opens login if met, or shows a fresh dialog through
                            // permissionAlert, which replaces the alertDialog field.
                            if (permission6 != PackageManager.PERMISSION_GRANTED) {
                                permissionsList.add(Manifest.permission.CAMERA);
                            }else {
                                if (MethodCheckPermission.getInstance().isOnReadExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnWriteExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnCameraPermission(PelmenoFirstPermissionActivity.this)) {
                                    Intent intent = new Intent(PelmenoFirstPermissionActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    MethodSingleton.getInstance().activityOpenAnimation(PelmenoFirstPermissionActivity.this);
                                } else {
                                    permissionAlert();
                                }
                            }

                            if (!permissionsList.isEmpty()) {
                                // The answer comes back in onRequestPermissionsResult with
                                // REQUEST_CODE_ASK_PERMISSIONS; any fresh dialog opened above
                                // stays up while the system prompt shows.
                                ActivityCompat.requestPermissions(PelmenoFirstPermissionActivity.this,
                                        permissionsList.toArray(new String[permissionsList.size()]),
                                        REQUEST_CODE_ASK_PERMISSIONS);
                            }
                        }
                        // Runs on every path, including after login has been started, since the
                        // custom click listener stops automatic dismissal.
                        shownDialog.dismiss();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // The gate is re-evaluated for the returned entries. When it passes, the dialog is
                // closed and login opens. Otherwise the first denied entry brings up the
                // go-to-settings alert.
                for (int i = 0; i < permissions.length; i++) {
                    // The gate reads current permission state each time rather than grantResults,
                    // so it can pass even when some requested entries, such as location, were
                    // denied.
                    if (MethodCheckPermission.getInstance().isOnReadExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnWriteExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnCameraPermission(PelmenoFirstPermissionActivity.this)) {
                        DismissDialog();
                        Intent intent = new Intent(PelmenoFirstPermissionActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        MethodSingleton.getInstance().activityOpenAnimation(PelmenoFirstPermissionActivity.this);
                        break;
                    } else {
                        // grantResults shares its indexes with permissions; the loop stops at the
                        // first denial, so at most one settings alert is shown per result.
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            // The settings alert is given this activity as its callback, so
                            // choosing settings leads to onProceed and cancelling leads to
                            // onCancel.
                            AlertDialogMethod.alertDialogBox(PelmenoFirstPermissionActivity.this, getResources().getString(R.string.dialog_permission_title), getResources().getString(R.string.dialog_permission_message_phone), getResources().getString(R.string.btn_setting), getResources().getString(R.string.btn_cancel), 0, alertMessageBoxOkClickCallback);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    private void DismissDialog() {
        // Null until permissionAlert has run once, for example when onCreate went straight to
        // login.
        if (alertDialog != null) {
            // Skipping an already closed dialog keeps a repeated call, such as from onDestroy
            // after success, harmless.
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still on screen so its window does not outlive the activity.
        DismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // resultCode is not used; the overlay toggle is read again from Settings because the
            // settings screen reports no grant.
            case REQUEST_CODE_DRAW:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        // Reopens the toggle screen, so the user keeps returning to it until
                        // overlays are allowed.
                        permissionToDrawOverlays();
                    }
                }
                break;
            // Reached on return from the app details page opened by onProceed; since that page
            // gives no result, the gate is checked again and the allow dialog returns if it still
            // fails.
            case REQUEST_CODE_SETTINGS:
                if (MethodCheckPermission.getInstance().isOnReadExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnWriteExternalPermission(PelmenoFirstPermissionActivity.this) && MethodCheckPermission.getInstance().isOnCameraPermission(PelmenoFirstPermissionActivity.this)) {
                    Intent intent = new Intent(PelmenoFirstPermissionActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    MethodSingleton.getInstance().activityOpenAnimation(PelmenoFirstPermissionActivity.this);
                } else {
                    permissionAlert();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProceed(int id) {
        // The id argument is ignored; any confirm on the settings alert opens this app's details
        // page.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI with this app's name makes the details page show this app rather than a
        // list.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    public void onCancel() {
        // Leaves without opening login; the permission gate runs again the next time this activity
        // is created.
        finish();
    }
}
