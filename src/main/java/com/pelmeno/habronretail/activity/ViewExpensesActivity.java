/*
 * Shows one saved expense record, received as a parcelable extra, in read-only form, and lets the
 * user open its photo in a zoomable full-screen dialog. inIt does all the setup: it reads the GPS
 * preference, fills the text fields from the record, and looks up the matching tour rows. It loads
 * the image from a local file through Glide and applies theme colors stored in SharedPreference.
 * The tour rows loaded there are what callBack later sends back to ExpensesListActivity, so inIt
 * must run before any back navigation. The file field is shared by the thumbnail, its click
 * handler and the full-screen dialog.
 */
package com.pelmeno.habronretail.activity;

import android.app.Dialog;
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
import com.pelmeno.habronretail.db.dao.Tour;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.db.models.TourDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import pl.polidea.view.ZoomView;

/**
 * Every field is package-private and is filled in inIt; nothing is restored from
 * savedInstanceState.
 */
public class ViewExpensesActivity extends AppCompatActivity {

    LinearLayout linearLayoutSubAccount;
    TextView textViewPaidBy,textViewDate,textViewPaidTo,textViewSubAccount,textViewAmount,textViewNarration;
    ImageView imageViewPic;
    ExpensesDbModel expensesDbModel;
    /**
     * Stays null unless the intent carried an expense; the click handler at the thumbnail checks
     * this to choose between opening the viewer and showing an error message.
     */
    File file =null;
    String touId;
    Tour tour;
    UserInfo userInfo;
    /**
     * GPS preference read from the user-info database: 1 asks for GPS to be turned on, and an
     * empty value is treated as 0.
     */
    int mGps=0;
    /**
     * Tour rows whose id equals the expense's tour id; callBack sends only the first one back to
     * the list screen.
     */
    List<TourDbModel> tourDbModels;
    SwitchCompat switchCompatCheckConnection;
    ViewGroup viewGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_expenses);

        // Asks the system for dark status-bar icons, so they stay readable on the light status-bar
        // color set later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Replaces the handler for the whole process, not just this activity, so any thread's
        // uncaught exception goes to DefaultExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(ViewExpensesActivity.this));

        inIt();

    }

    public void inIt() {

        userInfo = new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());
        try {

            // The field is read twice, once for the emptiness check and once for parsing. A
            // non-numeric value throws NumberFormatException, which the catch below only logs, so
            // mGps keeps its earlier value of 0.
            if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))) {
                mGps = Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
            } else {
                mGps = 0;
            }

            if (mGps == 1) {
                MethodSingleton.getInstance().turnOnGps(ViewExpensesActivity.this);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tour = new Tour(this, DbHelper.getInstance(this).getSQLiteDatabase());
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        switchCompatCheckConnection=(SwitchCompat)findViewById(R.id.switchCompatCheckConnection_Id);
        textViewPaidBy=(TextView)findViewById(R.id.textViewPaidBy_Id);
        textViewPaidTo=(TextView)findViewById(R.id.textViewPaidTo_Id);
        textViewSubAccount=(TextView)findViewById(R.id.textViewSubAccount_Id);
        textViewAmount=(TextView)findViewById(R.id.textViewAmount_Id);
        textViewNarration=(TextView)findViewById(R.id.textViewNarration_Id);
        imageViewPic=(ImageView)findViewById(R.id.imageViewPic_Id);
        linearLayoutSubAccount=(LinearLayout)findViewById(R.id.linearLayoutSubAccount_Id);
        textViewDate=(TextView)findViewById(R.id.textViewDate_Id);

        tourDbModels=new ArrayList<>();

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

        // All record-dependent work sits inside this block. Without extras, file stays null and
        // tourDbModels stays empty.
        if (getIntent().getExtras() != null) {
            expensesDbModel = new ExpensesDbModel();
            // The expense is keyed by the package name, the same key callBack uses when it passes
            // a TourDbModel back to the list screen.
            expensesDbModel = getIntent().getParcelableExtra(getPackageName());
            touId=expensesDbModel.getTourId();

            file=new File(expensesDbModel.getImage());

            textViewPaidBy.setText(expensesDbModel.getPaidBy());
            textViewPaidTo.setText(expensesDbModel.getPaidTo());
            // The sub-account row is made visible only for a non-null sub-account; an empty string
            // still shows it.
            if(expensesDbModel.getSubAccount()!=null){
                linearLayoutSubAccount.setVisibility(View.VISIBLE);
                textViewSubAccount.setText(expensesDbModel.getSubAccount());
            }

            try {
                // A date string that dateTimeFormat cannot parse leaves the date view empty and
                // only logs the exception.
                textViewDate.setText(MethodSingleton.getInstance().dateTimeFormat(expensesDbModel.getExpensesDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            textViewAmount.setText(expensesDbModel.getAmount());
            textViewNarration.setText(expensesDbModel.getNarration());

            if (!tourDbModels.isEmpty()) {
                tourDbModels.clear();
            }
            // Replaces the list with the query result, matching the Tour.Id column against the
            // expense's tour id; the clear above only matters for the old list object.
            tourDbModels = tour.findAllByField(Tour.Id, touId, null);
        }

        if (file!= null) {
            // A path that names no regular file, such as a deleted photo, skips loading. The
            // thumbnail then keeps its layout image, because the fallback below runs only when
            // file is null.
            if (file.isFile() == true) {
                Uri imageUri = Uri.fromFile(file);
                Glide.with(ViewExpensesActivity.this).load(imageUri)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageViewPic.setImageResource(R.drawable.ic_no_image);
                                // Returning true marks the failure as handled, so Glide does not
                                // apply its own error drawable over the ic_no_image resource set
                                // here.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into
                                // imageViewPic as usual.
                                return false;
                            }
                        }).into(imageViewPic);
            }
        } else {
            imageViewPic.setImageResource(R.drawable.ic_no_image);
        }


        imageViewPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file != null) {
                    displayImageDialog();

                } else {
                    MethodSingleton.getInstance().messageLong(ViewExpensesActivity.this, getResources().getString(R.string.error_image_not_available));
                }
            }
        });

        switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Every toggle, whether made by the user or made in code, goes to
                // changeNetworkConnection along with the switch itself.
                MethodSingleton.getInstance().changeNetworkConnection(ViewExpensesActivity.this,switchCompatCheckConnection,isChecked);
            }
        });

        // Sets the switch to match the current network type. Because the listener is registered
        // first, any change of checked state here also fires it.
        MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);

        // setStatusBarColor and setNavigationBarColor need API 21, so on older devices the system
        // colors and the default switch tint stay in place. Each stored color must be a string
        // Color.parseColor accepts, such as "#d83bff"; otherwise it throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            //It is for status bar color
            window.setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR", "#EEBEFA")));

            // it is for navigation bar color
            window.setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));

            // Reads the same TOOLBAR key as the navigation bar, so both always show the same
            // color.
            toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR", "#d83bff")));

            // to change toolbar navigation icon color
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")), PorterDuff.Mode.SRC_ATOP);

            //to change toolbar title color
            toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR", "#EEBEFA")));

            // to change toolbar overflow icon color
            final Drawable overflowDrawable = toolbar.getOverflowIcon();
            if (overflowDrawable != null) {
                // Wrapping and then mutating gives this toolbar its own drawable state, so the
                // tint does not leak into other users of the same overflow icon resource.
                final Drawable wrapped = DrawableCompat.wrap(overflowDrawable);
                DrawableCompat.setTint(wrapped.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR", "#59dbff")));
                toolbar.setOverflowIcon(wrapped);
            }
            // ColorStateList takes the first spec that matches. The negated attribute means "not
            // checked", so index 0 is used for off and index 1 for on, in the same order as the
            // color arrays below.
            int[][] color = new int[][]{
                    new int[]{-android.R.attr.state_checked},//inactive state
                    new int[]{android.R.attr.state_checked}//active state

            };

            // Both entries read the key "SWITCHCOMPATTHUMBCOLOR", which is the uppercased literal,
            // so the thumb looks the same whether checked or not. The same holds for the track
            // below.
            int[] thumbColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(), "#111111"))
            };

            int[] trackColors = new int[]{
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff")),
                    Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(), "#ffffff"))
            };

            //set the color according to state
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getThumbDrawable()), new ColorStateList(color, thumbColors));
            // The wrapped drawables are not set back on the switch; the tint takes effect only to
            // the extent that wrap returns the same drawable instance.
            DrawableCompat.setTintList(DrawableCompat.wrap(switchCompatCheckConnection.getTrackDrawable()), new ColorStateList(color, trackColors));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When request REQUEST_LOCATION comes back with RESULT_CANCELED (0), GPS is requested again.
        if (requestCode == ConstantString.REQUEST_LOCATION) {
            // RESULT_CANCELED means the user refused, and this asks again, so a user who keeps
            // declining is prompted again each time.
            if (resultCode == RESULT_CANCELED) {
                MethodSingleton.getInstance().turnOnGps(ViewExpensesActivity.this);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        callBack();
        super.onBackPressed();
    }

    /**
     * Rebuilds the list screen for the same tour instead of simply popping this activity.
     * CLEAR_TASK together with NEW_TASK removes the existing task stack, so ExpensesListActivity
     * becomes its new root. It requires tourDbModels to hold at least one row, which inIt only
     * loads when an expense was passed in.
     */
    public void callBack() {

        Intent intent = new Intent(ViewExpensesActivity.this, ExpensesListActivity.class);
        TourDbModel tourDbModel=tourDbModels.get(0);
        intent.putExtra(getPackageName(),tourDbModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Called after finish so the back transition animation replaces the default exit
        // animation.
        MethodSingleton.getInstance().activityBackAnimation(ViewExpensesActivity.this);

    }


    /**
     * Builds a full-screen dialog that cannot be cancelled; it closes only through the close
     * button wired at the end. The image view is placed inside a ZoomView so the user can pinch
     * and pan the photo.
     */
    public void displayImageDialog() {

        final Dialog dialogDisplayImage = new Dialog(this);

        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        // With both cancel paths turned off, neither a tap outside nor the back key closes the
        // dialog.
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        dialogDisplayImage.setCancelable(false);

        Window window = dialogDisplayImage.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // The dialog is shown before its content is added. show() has already inflated the dialog
        // layout, so the findViewById calls below can find the close button and container.
        dialogDisplayImage.show();


        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Nothing in this class assigns viewGroup, so the view is inflated without a parent and
        // gets no layout params from the XML. The next line gives it match-parent size so it fills
        // the ZoomView.
        View customView = layoutInflater.inflate(R.layout.layout_view_expenses_image_view, viewGroup, false);
        customView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView imageViewDisplayMyShop = (ImageView) customView.findViewById(R.id.imageViewEditExpenses_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) customView.findViewById(R.id.progressBarViewEditExpenses_Id);

        ImageButton imageButtonClose = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);

        RelativeLayout relativeLayout = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);
        ZoomView zv = new ZoomView(this);
        zv.addView(customView);
        // The ZoomView holding the inflated image layout is added to the dialog's container; the
        // zoom gestures work on this wrapper, not on the ImageView itself.
        relativeLayout.addView(zv);

        if (file!= null) {
            if (file.isFile() == true) {
                Uri imageUri = Uri.fromFile(file);
                Glide.with(ViewExpensesActivity.this).load(imageUri)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                                // Hides the spinner on failure as well, since the image that
                                // failed is replaced by the no-image placeholder.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(imageViewDisplayMyShop);
            } else {
                // A path that no longer names a file shows the placeholder at once and hides the
                // spinner, because no load will finish to hide it.
                imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
            }
        } else {
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }

        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDisplayImage.dismiss();
            }
        });
    }

}
