/*
 * Shows the complaints stored in the local SQLite database in a list and lets the user file a new
 * one through two dialogs in turn. The first dialog takes the text, an optional photo and an
 * optional voice recording, and the second takes a category. Saving the second dialog runs
 * ComplaintAsync. It inserts the complaint on the remote SQL Server, uploads any photo over FTP,
 * stores the returned id locally and re-tags recordings saved under the placeholder "R123" with
 * that id. Fields such as mFileTemp, stringAppType, mStartRecording, recordingPosition and
 * filterBy carry state between the dialogs, the recording service, the permission and picture
 * results, and the list reloads. LoadData rebuilds the list with the current filter clause after
 * start-up, a filter choice, a swipe refresh or a successful send.
 */
package com.pelmeno.habronretail.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.adapter.ComplaintAdapter;
import com.pelmeno.habronretail.db.dao.ComplaintList;
import com.pelmeno.habronretail.db.dao.ComplaintRecording;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ComplaintDbModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.CheckImageResultListener;
import com.pelmeno.habronretail.interfaceclass.RecordingCallBackListener;
import com.pelmeno.habronretail.interfaceclass.StatusCallBackListner;
import com.pelmeno.habronretail.services.CheckComplaintStatusService;
import com.pelmeno.habronretail.services.RecordingService;
import com.pelmeno.habronretail.services.SynAllRecordService;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConnectionClassFtp;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DbUtils;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.FileUtil;
import com.pelmeno.habronretail.utils.FtpFileUploadUtils;
import com.pelmeno.habronretail.utils.PelmenoFileUtils;
import com.pelmeno.habronretail.utils.MethodCheckPermission;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.MyBounceInterpolator;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.SqlServerQuery;
import com.pelmeno.habronretail.utils.compressimage.ImageCompressionAsyncTask;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own callback for the OK button of AlertDialogMethod boxes (onProceed), for
 * clicks on the add button and for the swipe-refresh gesture. isRecordingStarted,
 * onStatusCallBackListner and onCancel are implemented with empty bodies.
 */
public class ComplaintActivity extends AppCompatActivity implements RecordingCallBackListener,
        AlertMessageBoxOkClickCallback, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, StatusCallBackListner {


    String TAG = ComplaintActivity.class.getSimpleName();
    FloatingActionButton addComplaint;
    /**
     * Passed to AlertDialogMethod.alertDialogBox so that confirming a box calls this activity's
     * onProceed with the request code given when the box was built.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = ComplaintActivity.this;
    AlertDialog alertDialog, alertDialog2;
    /**
     * ViewTab is the tab index sent back to MenuActivity when the launching intent had no
     * "viewTab" extra. recordingPosition is -1 until the first recording starts. onRecord then
     * sets it to 0, and nothing in this class sets it back, so later record presses skip the
     * confirmation box.
     */
    int ViewTab = 1, recordingPosition = -1;
    ComplaintAdapter complaintAdapter;
    List<ComplaintDbModel> complaintDbModels;
    RecyclerView recyclerViewComplaintList;
    EditText editTextComplaint;
    ComplaintList complaintList;
    UserInfo userInfo;
    Animation myAnim;
    /**
     * Image attached to the complaint being written. A null value means no photo. openGallery and
     * the camera result set it, while Cancel, a cancelled gallery pick and a successful send clear
     * it.
     */
    File mFileTemp = null;
    /**
     * stringAppType starts as "Error", which matches the first radio button of the type dialog.
     * filterBy holds a SQL where-clause fragment handed to GetAllComplaintsFromSqlite. It is empty
     * at start and a single space after "all" is chosen.
     */
    String stringAppType = "Error", filterBy = "";
    RadioGroup radioGroupAppType;
    Chronometer chronometerRecording;
    TextView textViewRecordingTitle;
    ImageButton imageButtonRecording;
    /**
     * While this is true the next record press starts a recording. onRecord sets it to false on
     * start and back to true on stop.
     */
    private boolean mStartRecording = true;
    /**
     * Drives the one-to-three dot animation of the recording title. It is not reset when a
     * recording stops, so the next recording continues the cycle from where it stopped.
     */
    private int mRecordPromptCount = 0;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Public and static, so it holds the progress bar of whichever instance last ran init. Both
     * this class and ComplaintAsync show and hide it.
     */
    public static ProgressBar materialProgressBar;
    ImageView imageViewCamera;
    ViewGroup viewGroup;
    Intent intentCamera;
    Uri mImageCaptureUri;
    /**
     * Receives the compressed bitmap reported by ImageCompressionAsyncTask after a gallery pick or
     * a camera shot.
     */
    Bitmap mBitmap;
    SwitchCompat switchCompatCheckConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Replaces the process-wide default handler for uncaught exceptions, so it covers every
        // thread and not only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(ComplaintActivity.this));
        init();
    }


    /**
     * Builds the screen. animation() must run before LoadData because LoadData restarts myAnim on
     * the add button. The two services are started again each time the activity is created, and
     * they are started again later on refresh or a successful send.
     */
    private void init() {
        startService(new Intent(ComplaintActivity.this, CheckComplaintStatusService.class));
        startService(new Intent(getApplicationContext(), SynAllRecordService.class));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerViewComplaintList = (RecyclerView) findViewById(R.id.recyclerViewComplaint_Id);
        addComplaint = (FloatingActionButton) findViewById(R.id.floatingActionButtonAddComplaint_Id);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayoutComp_Id);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressBarRefreshData_Id);
        addComplaint.setOnClickListener(this);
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

        // The user fields (IMEI, user name, database name) and the complaint list come from two
        // separate SQLite databases, each opened through its own helper singleton.
        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        complaintList = new ComplaintList(ComplaintActivity.this, DbHelper.getInstance(ComplaintActivity.this).getSQLiteDatabase());
        complaintDbModels = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ComplaintActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewComplaintList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewComplaintList.setHasFixedSize(true);
        recyclerViewComplaintList.setLayoutManager(linearLayoutManager);

        // Loads myAnim. LoadData on the next step and several dialog handlers call startAnimation
        // with it, so it must exist first.
        animation();

        // filterBy is still empty here, so the first load applies no status filter.
        LoadData(filterBy);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorOlive));

        switchCompatCheckConnection = (SwitchCompat) findViewById(R.id.switchCompatCheckConnection_Id);
        // Flipping the switch hands the new state to MethodSingleton.changeNetworkConnection. The
        // listener is attached before checkNetworkType runs below.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchView, boolean isChecked) {

                MethodSingleton.getInstance().changeNetworkConnection(ComplaintActivity.this, switchCompatCheckConnection, isChecked);
            }
        });

        MethodSingleton.getInstance().checkNetworkType(ComplaintActivity.this, switchCompatCheckConnection);
        /**
         * Set Background Color in Status bar.
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));
            // The fallback here differs from the one used for the same "TOOLBAR" key on the other
            // lines. It only matters when the key has not been stored.
            addComplaint.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("TOOLBAR", "#df6afc"))));
            materialProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("TOOLBAR", "#d83bff")), android.graphics.PorterDuff.Mode.MULTIPLY);
            final Drawable overflowIcon = toolbar.getOverflowIcon();
            if (overflowIcon != null) {
                // The overflow icon is wrapped and mutated before tinting, so the tint applies to
                // this copy and not to other users of the same drawable state.
                final Drawable wrapDrawable = DrawableCompat.wrap(overflowIcon);
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }
            // The first entry matches the unchecked state (the negated attribute) and the second
            // matches the checked state. Each colour array repeats one value, so the switch looks
            // the same either way.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked}
            };
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111")),
                    Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("SWITCHCOMPATTHUMBCOLOR", "#111111"))
            };
            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(ComplaintActivity.this).getString("SWITCHCOMPATTRACKCOLOR", "#ffffff"))
            };
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(states, trackColors));
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each status item stores its clause in filterBy before loading, so onRefresh reuses it.
        // For example, "solved" stores " where complaintBox.status=2 ". "All" uses a single space,
        // which adds no condition. Any other item id changes nothing and still returns true.
        switch (item.getItemId()) {
            case R.id.status_solved:
                filterBy = " where complaintBox.status=2 ";
                LoadData(" where complaintBox.status=2 ");
                break;
            case R.id.status_process:
                filterBy = " where complaintBox.status=1 ";
                LoadData(" where complaintBox.status=1 ");
                break;
            case R.id.status_deny:
                filterBy = " where complaintBox.status=3 ";
                LoadData(" where complaintBox.status=3 ");
                break;
            case R.id.status_all:
                filterBy = " ";
                LoadData(" ");
                break;
        }
        return true;
    }


    /**
     * Starts the bounce animation on the add button and then sets a MyBounceInterpolator on it.
     * Other methods restart the same animation object through myAnim.
     */
    public void animation() {
        myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        addComplaint.startAnimation(myAnim);
        myAnim.startNow();
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);

    }

    /**
     * Returns to MenuActivity as the root of a fresh task, clearing this one. It forwards the
     * "viewTab" extra this activity was started with, or 1 if there was none: an intent carrying
     * viewTab=3 reopens tab 3.
     */
    private void callBack() {
        Intent intent = new Intent(ComplaintActivity.this, MenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("viewTab", getIntent().getIntExtra("viewTab", ViewTab));
        startActivity(intent);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ComplaintActivity.this);
    }


    @Override
    public void onBackPressed() {
        // callBack already finishes the activity and starts MenuActivity before the default back
        // handling runs.
        callBack();
        super.onBackPressed();
    }

    @Override
    public void isRecordingStarted(boolean status) {

    }


    @Override
    public void onProceed(int requestCode) {

        // requestCode is the one given when the confirmed box was built. RECORDING comes from the
        // record button's first press and 512 from the box shown on a denied permission.
        switch (requestCode) {
            case ConstantString.RECORDING:
                ComplaintActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // If the IMEI lookup throws, imeiNo stays null and the recording still
                        // starts.
                        String imeiNo = null;

                        try {
                            imeiNo = userInfo.selectOneField(UserInfo.IMEI);

                        } catch (DAOException e) {
                            e.printStackTrace();
                        }
                        String status = ConstantString.APP_TYP;
                        // The recording is started under the placeholder complaint number "R123"
                        // because the real id exists only after the server insert. ComplaintAsync
                        // later re-tags rows carrying "R123" with that id.
                        onRecord(mStartRecording, "R123", imeiNo, status);
                    }
                });
                break;
            case 512:
                // Confirming the permission-denied box finishes the activity and ends the whole
                // process with exit status 1.
                finish();
                System.exit(1);
                break;
        }


    }

    @Override
    public void onStatusCallBackListner(String status) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClick(View v) {

        // On Android M and above, the complaint dialog opens only after RECORD_AUDIO has been
        // granted and the network is reachable. Below M, only connectivity is checked. The
        // button's bounce is stopped on every path.
        if (v.getId() == R.id.floatingActionButtonAddComplaint_Id) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (checkRecordAudio()) {


                    if (MethodSingleton.getInstance().getConnectivityStatus(ComplaintActivity.this)) {
                        alertBox();
                    } else {
                        MethodSingleton.getInstance().messageLong(ComplaintActivity.this, getResources().getString(R.string.error_internet_message));
                    }
                } else {

                    permissionAlert();
                }


            } else {
                if (MethodSingleton.getInstance().getConnectivityStatus(ComplaintActivity.this)) {
                    alertBox();
                } else {
                    MethodSingleton.getInstance().message(ComplaintActivity.this, getResources().getString(R.string.error_internet_message));
                }
            }

            addComplaint.clearAnimation();
        }


    }

    /**
     * Returns false below M. Both of its callers sit inside M-only branches, so older devices
     * never reach it.
     */
    private boolean checkRecordAudio() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * The real click handler is attached to the button after show(), because getButton returns
     * null before that. Replacing the button's own listener also stops the dialog from closing
     * automatically, which is why dismiss is called explicitly below.
     */
    public void permissionAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintActivity.this, R.style.AlertDialogStyle);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.permissiondialog_audio_recording, null);

        builder.setView(convertView);
        builder.setNegativeButton(getResources().getString(R.string.btn_allow), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (checkRecordAudio()) {
                        if (MethodSingleton.getInstance().getConnectivityStatus(ComplaintActivity.this)) {
                            alertBox();
                        } else {
                            MethodSingleton.getInstance().messageLong(ComplaintActivity.this, getResources().getString(R.string.error_internet_message));
                        }
                    } else {

                        //permission for recording
                        final List<String> permissionsList = new ArrayList<String>();
                        // RECORD_AUDIO is added only if it is still missing. The request uses code
                        // 512, so a denial in onRequestPermissionsResult brings up the box whose
                        // confirmation exits the app.
                        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
                            permissionsList.add(android.Manifest.permission.RECORD_AUDIO);

                        if (!permissionsList.isEmpty())
                            ActivityCompat.requestPermissions(ComplaintActivity.this, permissionsList.toArray(new String[]{android.Manifest.permission.RECORD_AUDIO}), 512);
                    }
                }
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Shows the dialog for text, photo and recording. Its views are stored in fields because
     * onRecord and onActivityResult update them later. Each call replaces those references and the
     * alertDialog field with the new dialog's.
     */
    public void alertBox() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintActivity.this);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.dialog_add_complaint, viewGroup, false);
        builder.setView(convertView);
        editTextComplaint = (EditText) convertView.findViewById(R.id.editText_complaint_id);
        imageViewCamera = (ImageView) convertView.findViewById(R.id.imageViewCamera_Id);
        textViewRecordingTitle = (TextView) convertView.findViewById(R.id.textViewRecordingTitle_Id);
        imageButtonRecording = (ImageButton) convertView.findViewById(R.id.imageButtonRecording_Id);
        chronometerRecording = (Chronometer) convertView.findViewById(R.id.chronometerRecording_Id);
        builder.setPositiveButton(getResources().getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alertDialog = builder.create();
        alertDialog.setTitle("Add Complaint");
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialog.show();
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Attached after show() so that empty text keeps the dialog open with a message. With text
        // present, this dialog closes and the type dialog opens, receiving the current photo file
        // and type.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(editTextComplaint.getText().toString())) {

                    alertDialog.dismiss();
                    alertBoxComplaintType(mFileTemp, stringAppType);
                } else {
                    MethodSingleton.getInstance().message(ComplaintActivity.this, getResources().getString(R.string.error_enter_Complaint));
                }
                addComplaint.clearAnimation();

            }
        });
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // As after a send, the next complaint does not take this photo.
                mFileTemp = null;
                addComplaint.startAnimation(myAnim);
                MethodSingleton.getInstance().hideKeyboard(ComplaintActivity.this);
            }
        });
        // Any close of this dialog, including Save moving on to the type dialog, stops a running
        // recording. The null arguments are not read in the stop branch of onRecord.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodSingleton.getInstance().hideKeyboard(ComplaintActivity.this);
                if (!mStartRecording) {
                    onRecord(false, null, null, null);
                }
            }
        });

        // A long press picks a photo from the gallery, while a short press (below) takes one with
        // the camera.
        imageViewCamera.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                MethodSingleton.getInstance().animationImage(ComplaintActivity.this, imageViewCamera);
                openGallery();
                return true;
            }

        });

        imageViewCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                MethodSingleton.getInstance().animationImage(ComplaintActivity.this, imageViewCamera);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // With camera permission granted, takePicture returns the capture Uri kept in
                    // mImageCaptureUri for onActivityResult. Without it, CAMERA is requested with
                    // code 512, and a denial leads to the same exit box as the audio case.
                    if (MethodCheckPermission.getInstance().isOnCameraPermission(ComplaintActivity.this)) {
                        mImageCaptureUri = MethodSingleton.getInstance().takePicture(ComplaintActivity.this, intentCamera, mImageCaptureUri, "/HrbnRetail/Images");
                    } else {
                        int REQUEST_CODE = 512;
                        int hasCameraPermission = checkSelfPermission(Manifest.permission.CAMERA);

                        List<String> permissionsForGrant = new ArrayList<>();

                        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                            permissionsForGrant.add(Manifest.permission.CAMERA);
                        }
                        if (!permissionsForGrant.isEmpty()) {
                            ActivityCompat.requestPermissions(ComplaintActivity.this, permissionsForGrant.toArray(new String[permissionsForGrant.size()]), REQUEST_CODE);
                        }
                    }
                } else {
                    mImageCaptureUri = MethodSingleton.getInstance().takePicture(ComplaintActivity.this, intentCamera, mImageCaptureUri, "/HrbnRetail/Images");
                }
            }
        });


        imageButtonRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 means no recording has run yet in this activity, so the user confirms first
                // through a box whose OK reaches onProceed(RECORDING). After that, each press
                // toggles start and stop straight through onRecord.
                if (recordingPosition == -1) {
                    AlertDialogMethod.alertDialogBox(ComplaintActivity.this, getResources().getString(R.string.title_recording), getResources().getString(R.string.dialog_recording_message), getResources().getString(R.string.btn_ok), getResources().getString(R.string.btn_cancel), ConstantString.RECORDING, alertMessageBoxOkClickCallback);
                } else {
                    ComplaintActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            String imeiNo = null;

                            try {
                                imeiNo = userInfo.selectOneField(UserInfo.IMEI);

                            } catch (DAOException e) {
                                e.printStackTrace();
                            }
                            String status = ConstantString.APP_TYP;
                            onRecord(mStartRecording, "R123", imeiNo, status);
                        }
                    });
                }


            }
        });

    }

    /**
     * Opens the category dialog and copies its arguments into the shared fields. stringAppType is
     * not reset here, so if no radio button is checked, the type from the previous complaint, or
     * "Error" at first, is the one sent.
     */
    public void alertBoxComplaintType(File fileTemp, String type) {

        this.mFileTemp = fileTemp;
        this.stringAppType = type;

        AlertDialog.Builder builder = new AlertDialog.Builder(ComplaintActivity.this);
        builder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.dialog_complaint_type, viewGroup, false);
        builder.setView(convertView);
        final EditText editText_complaintfeedback_id = (EditText) convertView.findViewById(R.id.editText_complaintfeedback_id);
        radioGroupAppType = (RadioGroup) convertView.findViewById(R.id.radioGroupAppType_id);

        radioGroupAppType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = radioGroupAppType.findViewById(checkedId);
                // The category is chosen by the checked button's position in the group. For
                // example, checking the third child gives index 2 and "Training required", and any
                // index above 2 gives "Suggestion".
                int index = radioGroupAppType.indexOfChild(radioButton);
                if (index == 0) {
                    stringAppType = "Error";
                } else if (index == 1) {
                    stringAppType = "New query";
                } else if (index == 2) {
                    stringAppType = "Training required";
                } else {
                    stringAppType = "Suggestion";
                }
            }
        });


        builder.setPositiveButton(getString(R.string.btn_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        alertDialog2 = builder.create();
        alertDialog2.setTitle("Complaint Type");
        alertDialog2.getWindow().getAttributes().windowAnimations = R.style.animationdialog;
        alertDialog2.show();
        alertDialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        alertDialog2.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The task's constructor runs here on the UI thread and reads the complaint text
                // and the user fields. Only the network and database work runs in the background.
                new ComplaintAsync(mFileTemp, stringAppType).execute();
                alertDialog2.dismiss();
                addComplaint.startAnimation(myAnim);
                MethodSingleton.getInstance().hideKeyboard(ComplaintActivity.this);
            }
        });

        alertDialog2.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (alertDialog2.isShowing()) {
                    alertDialog2.dismiss();
                }
                // The complaint is given up: the next one does not take its photo.
                mFileTemp = null;
            }
        });
        alertDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MethodSingleton.getInstance().hideKeyboard(ComplaintActivity.this);
            }
        });
    }


    /**
     * Starts or stops RecordingService and updates the recording widgets to match. Start passes
     * the complaint number, IMEI and status as extras and keeps the screen on while recording.
     * Stop restores the start icon, hides the timer and clears that flag.
     */
    private void onRecord(boolean start, String complaintno, String imei, String status) {
        Intent mRecIntent = new Intent(ComplaintActivity.this, RecordingService.class);
        if (start) {
            mStartRecording = false;
            // Marks that a recording has started at least once, which lets the record button skip
            // its confirmation box from now on.
            recordingPosition = 0;
            mRecIntent.putExtra("complaintId", complaintno);
            mRecIntent.putExtra("imeino", imei);
            mRecIntent.putExtra("status", status);


            // show chronometer and title to indicate start state
            chronometerRecording.setVisibility(View.VISIBLE);
            textViewRecordingTitle.setVisibility(View.VISIBLE);

            // change mStartRecording button to indicate stop state
            imageButtonRecording.setImageResource(R.drawable.ic_record_stop);

            // reset and start chronometer
            chronometerRecording.setBase(SystemClock.elapsedRealtime());
            chronometerRecording.start();

            // Runs on each chronometer tick to cycle the title's dots. If the count is 1 after the
            // initial ".", the ticks show "..", then "...", which sets the count to -1 before the
            // increment brings it to 0, and then "." again.
            chronometerRecording.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometerChanged) {
                    String data = null;

                    if (mRecordPromptCount == 0) {
                        data = getResources().getText(R.string.title_recording) + ".";
                        textViewRecordingTitle.setText(data);
                    } else if (mRecordPromptCount == 1) {
                        data = getResources().getText(R.string.title_recording) + "..";
                        textViewRecordingTitle.setText(data);
                    } else if (mRecordPromptCount == 2) {
                        data = getResources().getText(R.string.title_recording) + "...";
                        textViewRecordingTitle.setText(data);
                        mRecordPromptCount = -1;
                    }
                    mRecordPromptCount++;
                }
            });

            startService(mRecIntent);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            String data = getResources().getText(R.string.title_recording) + ".";
            textViewRecordingTitle.setText(data);
            // The title already shows one dot, so the count moves on to make the first tick show
            // two.
            mRecordPromptCount++;
        } else {
            mStartRecording = true;
            imageButtonRecording.setImageResource(R.drawable.ic_record_start);

            chronometerRecording.stop();
            chronometerRecording.setBase(SystemClock.elapsedRealtime());
            textViewRecordingTitle.setVisibility(View.INVISIBLE);
            chronometerRecording.setVisibility(View.INVISIBLE);

            // stopService matches the service by component only, so the extras-free intent built
            // above still stops the service started with extras.
            stopService(mRecIntent);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }


    /**
     * Creates the destination image path before the picker opens and keeps it in mFileTemp. The
     * gallery result compresses the chosen picture into that file.
     */
    private void openGallery() {

        mFileTemp = MethodSingleton.getInstance().createImagePath(ComplaintActivity.this, "/HrbnRetail/Images");
        try {

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, ConstantString.REQUEST_CODE_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the gallery and camera results. Each path hands the picked file to
        // ImageCompressionAsyncTask, which fills imageViewCamera and reports the bitmap.
        switch (requestCode) {
            case ConstantString.REQUEST_CODE_GALLERY:
                // A cancelled pick drops the path prepared by openGallery, so no photo is attached
                // to the complaint.
                if (resultCode != RESULT_OK) {
                    mFileTemp = null;
                    break;
                }

                try {

                    // data is read only after RESULT_OK. FileUtil.from turns the returned content
                    // Uri into a File, which is compressed into mFileTemp.
                    File filePath = FileUtil.from(ComplaintActivity.this, data.getData());

                    new ImageCompressionAsyncTask(ComplaintActivity.this, imageViewCamera, mFileTemp, "/HrbnRetail/Images", new CheckImageResultListener() {
                        @Override
                        public void onResultImage(Bitmap mBitmap) {
                            ComplaintActivity.this.mBitmap = mBitmap;
                        }
                    }).execute(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ConstantString.REQUEST_CODE_TAKE_PICTURE:
                try {

                    // A cancelled capture or a missing Uri leaves mFileTemp as it was. After
                    // compression, mFileTemp is pointed at the file of the same name under
                    // "/HrbnRetail/Images".
                    if (mImageCaptureUri != null && resultCode == RESULT_OK) {
                        mFileTemp = FileUtil.from(ComplaintActivity.this, mImageCaptureUri);
                        new ImageCompressionAsyncTask(ComplaintActivity.this, imageViewCamera, mFileTemp, "/HrbnRetail/Images", new CheckImageResultListener() {
                            @Override
                            public void onResultImage(Bitmap mBitmap) {
                                ComplaintActivity.this.mBitmap = mBitmap;
                                mFileTemp = PelmenoFileUtils.fileDir("/HrbnRetail/Images/" + mFileTemp.getName());
                            }
                        }).execute(mFileTemp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 512:
                // One box is shown for each denied permission in the result. Confirming it reaches
                // onProceed(512). Results for other request codes are only passed on to the
                // superclass.
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        AlertDialogMethod.alertDialogBox(ComplaintActivity.this, null, getResources().getString(R.string.dialog_permission_message_camera), getResources().getString(R.string.btn_setting), getResources().getString(R.string.btn_cancel), 512, alertMessageBoxOkClickCallback);

                    }
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Starts the status service again, reloads with the current filter and hides the spinner
     * straight away, because LoadData reads SQLite synchronously.
     */
    @Override
    public void onRefresh() {
        startService(new Intent(ComplaintActivity.this, CheckComplaintStatusService.class));
        LoadData(filterBy);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Sends one complaint to SQL Server. It captures its inputs in the constructor, does the
     * insert, upload and local writes in doInBackground, and reports the outcome as a message
     * string to onPostExecute.
     */
    private class ComplaintAsync extends AsyncTask<String, String, String> {

        String TAG = ComplaintAsync.class.getSimpleName();
        String result = null, mImeino = null, muserName = null, mComplaint = null, currentDate = null, mImageName = null, mClientCode = null, mComplaintType = null;
        List<ComplaintDbModel> mcomplaintDbModels;
        int mComplaintId = 0;
        boolean isImageUpload = false;
        Connection connection;
        PreparedStatement preparedStatement;
        ResultSet resultSet;

        /**
         * Only the file name is kept for the query, and it stays null when no photo is attached.
         * If the user-name lookup throws, the client code in the same try block is not read and
         * stays null.
         */
        private ComplaintAsync(File fileTemp, String type) {

            if (fileTemp != null) {
                mImageName = fileTemp.getName();
            }

            mComplaintType = type;
            mcomplaintDbModels = new ArrayList<>();

            if (mcomplaintDbModels != null) {
                mcomplaintDbModels.clear();
            }

            try {
                mImeino = userInfo.selectOneField(UserInfo.IMEI);
            } catch (DAOException e) {
                e.printStackTrace();
            }
            mComplaint = editTextComplaint.getText().toString();
            currentDate = MethodSingleton.getInstance().dateTime();

            try {
                muserName = userInfo.selectOneField(UserInfo.USER_NAME);
                mClientCode = userInfo.selectOneField(UserInfo.DATABASE_NAME);
            } catch (DAOException e) {
                e.printStackTrace();
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            materialProgressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returns a message string in every case. A null connection gives the "error in SQL
         * server" text, a complaint id of 0 gives the retrieving-data error, and an exception
         * gives its message.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {

                connection = ConnectionClassFtp.CONN();
                if (connection == null) {


                    result = getResources().getString(R.string.error_in_sql_server);

                } else {


                    String query = SqlServerQuery.AddComplaint(mImeino, mComplaint, muserName, ConstantString.APP_TYP, mImageName, mClientCode, mComplaintType);
                    preparedStatement = connection.prepareStatement(query);

                    resultSet = preparedStatement.executeQuery();
                    // If the query returns several rows, the id of the last one is kept. No rows
                    // leaves the id at 0, which counts as failure.
                    while (resultSet.next()) {
                        mComplaintId = resultSet.getInt(ComplaintList.COMPLAINT_ID);
                    }
                    if (mComplaintId != 0) {

                        // This reads the activity's current mFileTemp at run time, while the image
                        // name in the query was taken when the task was built.
                        if (mFileTemp != null) {
                            FtpFileUploadUtils.UploadImageOnFTP(mFileTemp, "/COMPIMG");
                        }

                        // The local row stores the complaint text prefixed with its type, such as
                        // "Error: screen freezes", with status ZERO and the server's id as a
                        // string.
                        ComplaintDbModel complaintDbModel = new ComplaintDbModel();
                        complaintDbModel.setImeino(mImeino);
                        complaintDbModel.setComplaintId(String.valueOf(mComplaintId));
                        complaintDbModel.setComplaint(mComplaintType + ": " + mComplaint);
                        complaintDbModel.setComplaintDt(currentDate);
                        complaintDbModel.setImageName(mImageName);
                        complaintDbModel.setAppType(ConstantString.APP_TYP);
                        complaintDbModel.setStatus(ConstantString.ZERO);
                        mcomplaintDbModels.add(complaintDbModel);
                        complaintList.createOrUpdate(mcomplaintDbModels);
                        // Recording rows saved under the placeholder "R123" are re-keyed to the
                        // new complaint id. Then the rows with that id get RECORDING_SYNC set to
                        // "0".
                        DbHelper.getInstance(ComplaintActivity.this).UpdateStatusUser("ComplaintRecording", ComplaintRecording.COMPLAINT_ID, "R123", ComplaintList.COMPLAINT_ID, String.valueOf(mComplaintId));
                        DbHelper.getInstance(ComplaintActivity.this).UpdateStatusUser("ComplaintRecording", ComplaintRecording.COMPLAINT_ID, String.valueOf(mComplaintId), ComplaintRecording.RECORDING_SYNC, "0");
                        result = getResources().getString(R.string.error_in_sql_server_success);
                    } else {
                        result = getResources().getString(R.string.error_in_sql_server_retrieving_data);
                    }

                    // On this success or id-0 path the connection, statement and result set are
                    // closed here, and the finally block closes the connection again. On an
                    // exception, only the finally close runs.
                    DbUtils.closeConnection(connection);
                    DbUtils.closePreparedStatement(preparedStatement);
                    DbUtils.closeResultSet(resultSet);
                }

            } catch (Exception e) {
                e.printStackTrace();

                // getMessage can be null, so toString is used as a fallback and the user always
                // sees some text.
                result = e.getMessage() != null ? e.getMessage() : e.toString();
            } finally {
                try {

                    DbUtils.closeConnection(connection);

                } catch (SQLException e) {
                    e.printStackTrace();

                }
            }
            return result;
        }

        private void dismissDialog() {
            materialProgressBar.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Success is recognised only by comparing with the success resource string. Every
            // other result, whether a server, data or exception message, is shown as a long
            // message.
            if (result.equals(getResources().getString(R.string.error_in_sql_server_success))) {
                dismissDialog();
                // Reloads with no filter but leaves filterBy unchanged, so the next swipe refresh
                // applies the previously chosen status filter again.
                LoadData(" ");
                // Clears the photo so the next complaint starts without one, and then starts
                // SynAllRecordService after the recording rows have been updated.
                mFileTemp = null;
                MethodSingleton.getInstance().message(ComplaintActivity.this, getResources().getString(R.string.success_complaint));
                Intent intent = new Intent(getApplicationContext(), SynAllRecordService.class);
                startService(intent);
            } else {
                dismissDialog();

                MethodSingleton.getInstance().messageLong(ComplaintActivity.this, result);

            }

        }

    }

    /**
     * Restarts the add button's bounce, empties the old list and replaces it with a fresh query
     * result for the given where clause. A new adapter is built on each call. If the query returns
     * null, the old adapter stays attached to a list that has just been emptied.
     */
    private void LoadData(String filterBy) {
        addComplaint.startAnimation(myAnim);
        if (complaintDbModels != null) {
            complaintDbModels.clear();
        }

        complaintDbModels = DbHelper.getInstance(ComplaintActivity.this).GetAllComplaintsFromSqlite(filterBy);
        if (complaintDbModels != null) {

            complaintAdapter = new ComplaintAdapter(ComplaintActivity.this, complaintDbModels);
            recyclerViewComplaintList.setAdapter(complaintAdapter);
            complaintAdapter.notifyDataSetChanged();
            // Scrolls toward the end of the list, where the newest loaded entries are shown.
            recyclerViewComplaintList.smoothScrollToPosition(complaintDbModels.size());
        }

    }


}
