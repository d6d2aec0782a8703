/*
 * Shows one receipt taken from the launching Intent (a Parcelable stored under the package name):
 * paid by, paid to, an optional sub-account, a formatted date, amount, narration and an attached
 * image file. Glide loads the image as a thumbnail, and tapping it opens a full-screen dialog that
 * loads the same file inside a ZoomView. Going back, by toolbar arrow or back key, runs callBack,
 * which relaunches the list screen in a cleared task and passes on the "viewTab" extra. On
 * Lollipop and later, stored preferences colour the status bar, toolbar and network switch.
 * readRecord and listScreen are protected hooks that a subclass can override to change the record
 * source or the list screen.
 */
package com.pelmeno.habronretail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ReceiptDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import pl.polidea.view.ZoomView;

public class ViewReceiptActivity extends AppCompatActivity {
    TextView textViewDate, textViewPaidBy, textViewPaidTo, textViewAmount, textViewNarration, textViewSubAccount;

    ViewGroup viewGroup;

    SwitchCompat switchCompatCheckConnection;
    UserInfo userInfo;

    /**
     * GPS flag read from UserInfo; only the value 1 triggers the turn-on prompt, and an empty
     * stored value leaves it at 0.
     */
    int mGps = 0;
    /**
     * Fallback for the "viewTab" extra that callBack passes on when the launching Intent has none.
     */
    int ViewTab = 1;

    /**
     * Set only when the receipt has an image path; null selects the no-image placeholder and makes
     * a thumbnail tap show the not-available message instead of the dialog.
     */
    File file = null;
    ImageView imageViewPic;

    List<TourDbModel> tourDbModels;

    /**
     * Receipt read from the Intent; it stays null when the Intent has no extras, and then no
     * fields are filled.
     */
    ReceiptDbModel receiptDbModel;

    /**
     * Row made visible only when the receipt has a non-null sub-account.
     */
    LinearLayout linearLayoutSubAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inIt, because inIt finds every view by id and findViewById
        // returns null before setContentView.
        setContentView(R.layout.activity_view_expenses);
        //    Light Status Bar Start
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //    Light Status Bar End

        //    App crash Dialog Start
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler (ViewReceiptActivity.this));
        //    App crash Dialog End

        inIt();
    }


    /**
     * Sets up the screen in order: GPS check, view lookups, toolbar, receipt fields, thumbnail,
     * network switch, then colours. The colouring comes after the toolbar setup because it calls
     * getNavigationIcon, which has an icon only once home-as-up is enabled.
     */
    public  void inIt(){


        //  UserInfo start
        userInfo = new UserInfo(ViewReceiptActivity.this,UserInfoDbHelper.getInstance(ViewReceiptActivity.this).getSQLiteDatabase());
        //  UserInfo end


        //  To check if GPS is turned-on Start
        try {
            // With a stored "1" the flag becomes 1 and turnOnGps runs. A non-numeric value makes
            // parseInt throw NumberFormatException, which the catch below takes, so mGps keeps 0
            // and no prompt appears.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            }else {
                mGps = 0;
            }
            if (mGps == 1){
                MethodSingleton.getInstance().turnOnGps(ViewReceiptActivity.this);
            }
        }catch (Exception e){
            // Failures here are only logged, and the rest of the setup still runs.
            e.printStackTrace();
        }
        //  To check if GPS is turned-on End

        //  Toolbar Start
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        //  Toolbar End


        //  TextView Start

        textViewPaidBy = (TextView)findViewById(R.id.textViewPaidBy_Id);
        textViewPaidTo = (TextView)findViewById(R.id.textViewPaidTo_Id);
        textViewSubAccount = (TextView)findViewById(R.id.textViewSubAccount_Id);
        textViewAmount = (TextView)findViewById(R.id.textViewAmount_Id);
        textViewNarration = (TextView)findViewById(R.id.textViewNarration_Id);

        imageViewPic = (ImageView) findViewById(R.id.imageViewPic_Id);

        linearLayoutSubAccount = (LinearLayout)findViewById(R.id.linearLayoutSubAccount_Id);

        textViewDate = (TextView)findViewById(R.id.textViewDate_Id);
        //  TextView End


        //  List of tour start
        tourDbModels = new ArrayList<>();
        //  List of tour end



        //  Toolbar SetUp Start
        setSupportActionBar(toolbar);
        // The navigation listener is attached only when the toolbar became the action bar.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The up arrow goes through callBack instead of the default up navigation, so the list
            // screen is relaunched with the tab extra.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack();
                }
            });
        }
        //  Toolbar SetUp End

        if (getIntent().getExtras() != null){

            receiptDbModel = new ReceiptDbModel();
            // The caller must put the receipt under the key equal to the package name; with other
            // extras but no such key, readRecord returns null.
            receiptDbModel = readRecord();


            textViewPaidBy.setText(receiptDbModel.getPaidBy());
            textViewPaidTo.setText(receiptDbModel.getPaidTo());

            // Only null hides the row; an empty string still shows it with blank text.
            if (receiptDbModel.getSubAccount() != null){
                linearLayoutSubAccount.setVisibility(View.VISIBLE);
                textViewSubAccount.setText(receiptDbModel.getSubAccount());
            }


            // Existence is not checked here; the isFile test below decides whether Glide is
            // called.
            if (receiptDbModel.getImage() != null){
                file = new File(receiptDbModel.getImage());
            }


            try {
                // If dateTimeFormat throws ParseException, the date view keeps its layout text and
                // setup continues.
                textViewDate.setText(MethodSingleton.getInstance().dateTimeFormat(receiptDbModel.getReceiptDate()));
            }catch (ParseException parseException){
                parseException.printStackTrace();
            }
            textViewAmount.setText(receiptDbModel.getAmount());
            textViewNarration.setText(receiptDbModel.getNarration());


            if (!tourDbModels.isEmpty()){
                tourDbModels.clear();
            }


        }

        // There are three cases: a null file shows the placeholder, an existing regular file is
        // loaded by Glide, and a non-null path that is not a regular file skips both, so the
        // ImageView keeps its layout image.
        if (file != null) {
            if (file.isFile()) {

                Uri uri = Uri.fromFile(file);

                // onResourceReady returns false, so Glide still applies its own result to the
                // target. On failure the placeholder is set and kept, as the failure is handled here.
                Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageViewPic.setImageResource(R.drawable.ic_no_image);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(imageViewPic);
            }
        }else{
            imageViewPic.setImageResource(R.drawable.ic_no_image);
        }

        imageViewPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only null is tested here, so a path that is not a regular file still opens the
                // dialog, where the load is skipped again.
                if (file != null){
                    displayImageDialog();
                }else{
                    MethodSingleton.getInstance().messageLong(ViewReceiptActivity.this,getResources().getString(R.string.error_image_not_available));
                }
            }
        });

        //  Network Status Start
        switchCompatCheckConnection = (SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);


        // Registered before checkNetworkType, so any checked-state change that call makes also
        // reaches changeNetworkConnection.
        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MethodSingleton.getInstance().changeNetworkConnection(ViewReceiptActivity.this,switchCompatCheckConnection, isChecked);
            }
        });

        MethodSingleton.getInstance().checkNetworkType(ViewReceiptActivity.this, switchCompatCheckConnection);
        //  Network Status End

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every stored colour must be a string Color.parseColor accepts, such as "#RRGGBB";
            // the second argument is the default when the key is absent.
            getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("STATUSBAR", "#EEBEFA")));
            // The navigation bar uses the TOOLBAR key, so it matches the toolbar background.
            getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("TOOLBAR", "#d83bff")));
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            //    Toolbar MenuItem icon Start
            Drawable drawable = toolbar.getOverflowIcon();
            if (drawable != null){
                Drawable wrapDrawable = DrawableCompat.wrap(drawable);
                // mutate gives the wrapped icon its own state, so the tint does not spread to
                // other users of the same drawable.
                DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapDrawable);
            }

            //    Toolbar MenuItem icon End

            //    SwitchCompat color change Start
            int[][] state = new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{android.R.attr.state_checked},
            };

            // Both entries read the same key ("SwitchCompatThumbColor".toUpperCase() gives
            // "SWITCHCOMPATTHUMBCOLOR"), so the thumb has one colour in both rows of state: the
            // unchecked row first, then the checked row.
            int[] thumbColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")), Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))

            };
            // Same pattern for the track: the key "SWITCHCOMPATTRACKCOLOR" is used for both the
            // unchecked and checked colours.
            int[] trackColor = new int[]{
                    Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")), Color.parseColor(SharedPreference.getInstance(ViewReceiptActivity.this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))

            };


            // The ColorStateList picks the colour for the switch's current checked state from the
            // two rows defined above.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(state,thumbColor));
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(state,trackColor));
            //    SwitchCompat color change End
        }

    }

    /**
     * Builds a full-screen dialog, puts a freshly inflated image layout inside a ZoomView in the
     * dialog's container, and loads this.file into it while a progress bar shows.
     */
    public void displayImageDialog(){
        final Dialog dialogDisplayImage = new Dialog(ViewReceiptActivity.this);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        // With cancel and outside touch off, the close button is the only way to dismiss the
        // dialog.
        dialogDisplayImage.setCancelable(false);
        Window window = dialogDisplayImage.getWindow();

        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // MATCH_PARENT in both dimensions makes the dialog window fill the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialogDisplayImage.show();

        LayoutInflater inflater = (LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // viewGroup is not assigned anywhere in this class, so the root is null here and the view
        // gets its layout params only from the next line.
        View view = inflater.inflate (R.layout.layout_view_expenses_image_view, viewGroup, false);
        view.setLayoutParams (new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        //  ImageView Mys Shop
        final ImageView imageViewDisplayMyShop = (ImageView) view.findViewById (R.id.imageViewEditExpenses_Id);
        //  ImageView Mys Shop End

        //  ProgressBar Start
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) view.findViewById (R.id.progressBarViewEditExpenses_Id);
        //  ProgressBar End


        //  ImageButton Start
        ImageButton imageButtonCloseMyShopDisplayImage = (ImageButton) dialogDisplayImage.findViewById (R.id.imageButtonCloseMyShopDisplayImage_Id);
        //  ImageButton End

        //  RelativeLayout Main Container Start
        RelativeLayout relativeLayoutMainContainer = (RelativeLayout) dialogDisplayImage.findViewById (R.id.scrollViewMainContainer_Id);
        //  RelativeLayout Main Container End




        //  View build Start
        ZoomView zoomView = new ZoomView (ViewReceiptActivity.this);
        zoomView.addView (view);
        // The container holds the ZoomView, which holds the image layout, so zoom gestures scale
        // the whole inflated view.
        relativeLayoutMainContainer.addView (zoomView);
        //  View build End


        if (this.file != null) {
            if (file.isFile()) {
                Uri uri = Uri.fromFile(file);

                // The progress bar is hidden in both the failure and success callbacks, so it
                // never stays visible after a load attempt ends.
                Glide.with(this).load(uri).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        // Returning true keeps the ic_no_image set above instead of letting Glide
                        // apply its own error handling to the target.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded drawable into the ImageView.
                        return false;
                    }
                }).into(imageViewDisplayMyShop);
            }
        }else{
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }

        
        imageButtonCloseMyShopDisplayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing is the only cleanup; the dialog and its views are not kept in fields.
                dialogDisplayImage.dismiss();
            }
        });


    }

    /**
     * A cancelled result for request REQUEST_LOCATION calls turnOnGps again, so the prompt comes back each
     * time it is cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        //    Turn On Gps Start
        if (requestCode == ConstantString.REQUEST_LOCATION && resultCode == Activity.RESULT_CANCELED){
            MethodSingleton.getInstance().turnOnGps(ViewReceiptActivity.this);
        }
        //    Turn On Gps End
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back goes through callBack, so the list screen is relaunched with the tab extra before
        // the default back handling runs.
        callBack();
        super.onBackPressed();
    }

    /**
     * Reads the Parcelable stored under the package name; a subclass can override this to read a
     * different model.
     */
    protected ReceiptDbModel readRecord(){
        return getIntent().getParcelableExtra(getPackageName());
    }

    /**
     * The screen callBack opens; override this to return to a different list.
     */
    protected Class<?> listScreen(){
        return ReceiptListActivity.class;
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task, so the list becomes its only
     * activity. The tab is passed on from the incoming Intent: if the Intent had viewTab=2 the
     * list gets 2, and with no extra it gets ViewTab, which is 1.
     */
    public void callBack(){
        Intent intentCallBack = new Intent(ViewReceiptActivity.this,listScreen());
        intentCallBack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentCallBack.putExtra("viewTab",getIntent().getIntExtra("viewTab",ViewTab));
        startActivity(intentCallBack);
        finish();
        MethodSingleton.getInstance().activityBackAnimation(ViewReceiptActivity.this);

    }
}
