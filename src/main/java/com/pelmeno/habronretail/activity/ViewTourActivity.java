/*
 * Shows one tour taken from the launching Intent as a Parcelable under the package name: its name,
 * start and end dates, and an expenses total that is shown only when present. Like the receipt
 * screen, it checks the stored GPS setting, wires the network switch, and colours bars and widgets
 * from stored preferences on Lollipop and later. Toolbar up and the back key both end in callBack,
 * which relaunches TourActivity in a cleared task.
 */
package com.pelmeno.habronretail.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

public class ViewTourActivity extends AppCompatActivity {
    TextView textViewTourName,textViewFromDate,textViewToDate,textViewTourExpensesTotal;

    SwitchCompat switchCompatCheckConnection;
    UserInfo userInfo;

    /**
     * Only the stored value 1 triggers the GPS turn-on prompt; an empty or non-numeric value
     * leaves it at 0.
     */
    int mGps = 0;

    /**
     * Tour read from the Intent; it stays null when the Intent has no extras, and then the views
     * keep their layout text.
     */
    TourDbModel tourDbModel;

    /**
     * Made visible only when the tour has a non-null expenses total.
     */
    LinearLayout linearLayoutTotalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_tour);
        //    Light Status Bar Start
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //    Light Status Bar End


        //    App crash Dialog Start
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler (ViewTourActivity.this));
        //    App crash Dialog End

        inIt();
    }


    /**
     * Same order as the receipt screen: GPS check, view lookups, toolbar, tour fields, network
     * switch, then colours. Colouring comes last because it needs the navigation icon that
     * home-as-up creates.
     */
    public  void inIt(){


        //  UserInfo start
        userInfo = new UserInfo(ViewTourActivity.this,UserInfoDbHelper.getInstance(ViewTourActivity.this).getSQLiteDatabase());
        //  UserInfo end


        //  To check if GPS is turned-on Start
        try {
            // With a stored "1" turnOnGps runs; a non-numeric value throws NumberFormatException
            // in parseInt, which is caught below, so no prompt appears.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }else {
                mGps = 0;
            }
            if (mGps == 1){
                MethodSingleton.getInstance().turnOnGps(ViewTourActivity.this);
            }
        }catch (Exception e){
            // Failures are only logged, and the rest of the setup still runs.
            e.printStackTrace();
        }
        //  To check if GPS is turned-on End


        textViewTourName = (TextView)findViewById(R.id.textViewTourName_Id);
        textViewFromDate = (TextView)findViewById(R.id.textViewFromDate_Id);
        textViewToDate = (TextView)findViewById(R.id.textViewToDate_Id);
        textViewTourExpensesTotal = (TextView)findViewById(R.id.textViewTourExpensesTotal_Id);

        linearLayoutTotalAmount = (LinearLayout)findViewById(R.id.linearLayoutTotalAmount_Id);

        //  Toolbar Start
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        //  Toolbar End

        //  Toolbar SetUp Start
        setSupportActionBar(toolbar);
        // The up-arrow listener is attached only when the toolbar became the action bar.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The up arrow goes through callBack instead of the default up navigation.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        //  Toolbar SetUp End

        if (getIntent().getExtras() != null){


            tourDbModel = new TourDbModel();
            // The caller must store the tour under the key equal to the package name; a missing
            // key gives null here.
            tourDbModel = getIntent().getParcelableExtra(getPackageName());

            // Each field is set only when its value is non-null, otherwise the view keeps its
            // layout text.
            if (tourDbModel.getTourName() != null){
                textViewTourName.setText(tourDbModel.getTourName());
            }

            if (tourDbModel.getTourStartDateOn() != null){
                // Start and end dates are passed through MethodSingleton.date before they are
                // displayed.
                textViewFromDate.setText(MethodSingleton.getInstance().date(tourDbModel.getTourStartDateOn()));
            }

            if (tourDbModel.getTourEndDateOn() != null){
                textViewToDate.setText(MethodSingleton.getInstance().date(tourDbModel.getTourEndDateOn()));
            }


            // Only null hides the total row; an empty string still shows it with blank text.
            if (tourDbModel.getTourExpensesTotal() != null){
                linearLayoutTotalAmount.setVisibility(View.VISIBLE);
                textViewTourExpensesTotal.setText(tourDbModel.getTourExpensesTotal());
            }

        }

        //  Network Status Start
        switchCompatCheckConnection = (SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);


        // Registered before checkNetworkType, so any checked-state change that call makes reaches
        // changeNetworkConnection.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(ViewTourActivity.this,switchCompatCheckConnection, isChecked);
            }
        });

        MethodSingleton.getInstance().checkNetworkType(ViewTourActivity.this, switchCompatCheckConnection);
        //  Network Status End

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same preference keys and defaults as the receipt screen, so both screens
            // share one colour scheme; stored values must parse with Color.parseColor.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("STATUSBAR", "#EEBEFA")));
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("TOOLBAR", "#d83bff")));
            // getNavigationIcon has an icon here because home-as-up was enabled above.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //    Toolbar MenuItem icon Start
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null){
                Drawable wrapDrawable = DrawableCompat.wrap(drawable);
                // mutate keeps this tint from spreading to other users of the same overflow
                // drawable.
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }

            //    Toolbar MenuItem icon End

            //    SwitchCompat color change Start
            int[][] state = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked},
            };

            // Both entries read "SWITCHCOMPATTHUMBCOLOR", so the thumb has one colour for both the
            // unchecked row and the checked row.
            int[] thumbColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))

            };
            // Both entries read "SWITCHCOMPATTRACKCOLOR", so the track colour is the same whether
            // the switch is checked or not.
            int[] trackColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(ViewTourActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))

            };


            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(state,thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(state,trackColor));
            //    SwitchCompat color change End
        }

    }


    /**
     * A cancelled result for REQUEST_LOCATION calls turnOnGps again, so the prompt returns each
     * time it is cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //    Turn On Gps Start
        if (requestCode == ConstantString.REQUEST_LOCATION && resultCode == Activity.RESULT_CANCELED){
            MethodSingleton.getInstance().turnOnGps(ViewTourActivity.this);
        }
        //    Turn On Gps End
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the receipt screen, this passes on no extras; NEW_TASK with CLEAR_TASK leaves
     * TourActivity as the only activity in the task.
     */
    public void callBack(){
        Intent intentCallBack = new Intent(ViewTourActivity.this,TourActivity.class);
        intentCallBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentCallBack);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ViewTourActivity.this);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then callBack starts TourActivity.
        super.onBackPressed();
        callBack();
    }
}
