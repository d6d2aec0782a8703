/*
 * Shows one saved non-tour expense handed over in the launching intent: the payer, payee, optional
 * sub-account, formatted date, amount and narration go into text views, and the attached image
 * file is loaded through Glide, with a placeholder icon if it fails. onCreate hands all setup to
 * inIt, which also applies a stored GPS setting, wires the toolbar and a network switch, and tints
 * the bars and switch from stored color strings. The file field set in inIt is later read by the
 * image click handler and by displayImageDialog, which shows the picture full screen inside a
 * zoomable view. Leaving by toolbar or back goes through callBack, which restarts TourActivity on
 * a cleared task and asks it to open its non-tour fragment.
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
import com.pelmeno.habronretail.db.models.ExpensesDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;

import java.io.File;
import java.text.ParseException;

import pl.polidea.view.ZoomView;

public class ViewNonTourExpensesActivity extends AppCompatActivity {

	TextView textViewAmount,textViewNarration,textViewPaidBy,textViewPaidTo,textViewSubAccount,textViewDate;
	ImageView imageViewPic;
	ExpensesDbModel expensesDbModel;
	/**
	 * Stays null when the intent carries no extras; the image click handler uses that null to show
	 * an error instead of the dialog.
	 */
	File file;
	UserInfo userInfo;
	SwitchCompat switchCompatCheckConnection;
	LinearLayout linearLayoutSubAccount;
	/**
	 * Only the value 1 triggers a GPS request; every other stored value, or none, leaves GPS
	 * alone.
	 */
	int mGps=0;
	/**
	 * Never assigned in this class, so the full-screen image layout is inflated with a null parent
	 * and gets its size from the params set right after.
	 */
	ViewGroup viewGroup;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_expenses);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// The handler is process-wide, so it covers crashes on any thread, not only in this
		// screen.
		Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this));
        inIt();
    }

	
    public void inIt(){
		userInfo=new UserInfo(this, UserInfoDbHelper.getInstance(this).getSQLiteDatabase());

		try{
			// TextUtils.isEmpty treats null and "" alike, so a missing setting keeps mGps at 0; a
			// non-numeric value throws inside the try and also leaves it at 0.
			if(!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.GPS))){
				mGps=Integer.parseInt(userInfo.selectOneField(UserInfo.GPS));
			}
			else{
				mGps=0;
			}

			if(mGps==1)
				MethodSingleton.getInstance().turnOnGps(this);
		}
		catch (Exception e){
			e.printStackTrace();
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		textViewPaidBy=findViewById(R.id.textViewPaidBy_Id);
		textViewPaidTo=findViewById(R.id.textViewPaidTo_Id);
		textViewSubAccount=findViewById(R.id.textViewSubAccount_Id);
		textViewAmount=findViewById(R.id.textViewAmount_Id);
		textViewNarration=findViewById(R.id.textViewNarration_Id);
		textViewDate=findViewById(R.id.textViewDate_Id);
		imageViewPic=findViewById(R.id.imageViewPic_Id);
		linearLayoutSubAccount=findViewById(R.id.linearLayoutSubAccount_Id);
		setSupportActionBar(toolbar);

		// The up button and its click handler are wired only if setSupportActionBar produced an
		// action bar.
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

		if (getIntent().getExtras() != null) {
			expensesDbModel=new ExpensesDbModel();
			// The extra is looked up under the package name as its key; the object created on the
			// line before is replaced by the one read here.
			expensesDbModel=getIntent().getParcelableExtra(getPackageName());

			file=new File(expensesDbModel.getImage());

			textViewPaidBy.setText(expensesDbModel.getPaidBy());
			textViewPaidTo.setText(expensesDbModel.getPaidTo());

			// The sub-account row is made visible only for a non-null value; otherwise it keeps
			// the visibility set in the layout.
			if(expensesDbModel.getSubAccount()!=null){
				linearLayoutSubAccount.setVisibility(View.VISIBLE);
				textViewSubAccount.setText(expensesDbModel.getSubAccount());
			}

			// If the stored date cannot be parsed, the date view keeps its layout text and the
			// screen still loads.
			try{
				textViewDate.setText(MethodSingleton.getInstance().dateTimeFormat(expensesDbModel.getExpensesDate()));
			}
			catch (ParseException e){
				e.printStackTrace();
			}

			textViewAmount.setText(expensesDbModel.getAmount());
			textViewNarration.setText(expensesDbModel.getNarration());
		}

		// Falls back to the placeholder when no extras were given (file is null) or the path is
		// not an existing regular file.
		if(file!=null && file.isFile()) {
			Uri uri = Uri.fromFile(file);

			Glide.with(this)
					.load(uri)
					.listener(new RequestListener<Drawable>() {
						// Returning true marks the failure as handled, so Glide applies no error
						// drawable of its own and the placeholder set here stays.
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							imageViewPic.setImageResource(R.drawable.ic_no_image);
							return true;
						}

						// Returning false lets Glide put the loaded drawable into the view as
						// usual.
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return false;
						}
					}).into(imageViewPic);
		}
		else {
			imageViewPic.setImageResource(R.drawable.ic_no_image);
		}

		imageViewPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only checks that a file object exists; a path that is not a real file still
				// opens the dialog, which then shows the placeholder.
				if(file!=null)
					displayImageDialog();
				else
					MethodSingleton.getInstance().messageLong(ViewNonTourExpensesActivity.this,getResources().getString(R.string.error_image_not_available));
			}
		});

		switchCompatCheckConnection = findViewById(R.id.switchCompatCheckConnection_Id);
		switchCompatCheckConnection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				MethodSingleton.getInstance().changeNetworkConnection(ViewNonTourExpensesActivity.this,switchCompatCheckConnection,isChecked);
			}
		});

		// Sets the switch from the current network state once the change listener is already
		// attached.
		MethodSingleton.getInstance().checkNetworkType(this,switchCompatCheckConnection);



		// Color.parseColor throws IllegalArgumentException if a stored string is not a valid
		// color, and nothing here catches it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("STATUSBAR","#EEBEFA")));
			getWindow().setNavigationBarColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));
			toolbar.setBackgroundColor(Color.parseColor(SharedPreference.getInstance(this).getString("TOOLBAR","#d83bff")));
			toolbar.getNavigationIcon().setColorFilter(Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR","#59dbff")), PorterDuff.Mode.SRC_ATOP);
			toolbar.setTitleTextColor(Color.parseColor(SharedPreference.getInstance(this).getString("TITLETEXTCOLOR","#EEBEFA")));

			final Drawable upArrow = toolbar.getOverflowIcon();

			if (upArrow != null) {
				Drawable wrapDrawable = DrawableCompat.wrap(upArrow);
				DrawableCompat.setTint(wrapDrawable.mutate(), Color.parseColor(SharedPreference.getInstance(this).getString("ICONCOLOR","#59dbff")));
				toolbar.setOverflowIcon(wrapDrawable);
			}

			// A negative attribute matches views lacking that state, and ColorStateList uses the
			// first entry that matches, so index 0 is the unchecked color and index 1 the checked
			// one.
			int[][] states = new int[][]{
					new int[]{-android.R.attr.state_checked}, // unchecked
					new int[]{android.R.attr.state_checked}  // checked
			};

			// Both entries read the same key, so the thumb has one color whether checked or not;
			// with nothing stored, both are #111111.
			int[] thumbColors = new int[]{
					Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111")),
					Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatThumbColor".toUpperCase(),"#111111"))
			};

			//Switch compat track colors
			int[] trackColors = new int[]{
					Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff")),
					Color.parseColor(SharedPreference.getInstance(this).getString("SwitchCompatTrackColor".toUpperCase(),"#ffffff"))
			};

			// The thumb and track are wrapped with DrawableCompat so the tint lists above can be
			// applied on every supported API level.
			Drawable mThumbDrawable=switchCompatCheckConnection.getThumbDrawable();
			Drawable thumbDrawableCompat = DrawableCompat.wrap(mThumbDrawable);

			DrawableCompat.setTintList(thumbDrawableCompat, new ColorStateList(states, thumbColors));


			Drawable mTrackDrawable=switchCompatCheckConnection.getTrackDrawable();
			Drawable trackDrawableCompat=DrawableCompat.wrap(mTrackDrawable);

			DrawableCompat.setTintList(trackDrawableCompat, new ColorStateList(states, trackColors));
		}
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When request REQUEST_LOCATION comes back cancelled, GPS is requested again, so a refusal leads to
		// another prompt.
		if (requestCode==ConstantString.REQUEST_LOCATION && resultCode== Activity.RESULT_CANCELED) {
			MethodSingleton.getInstance().turnOnGps(ViewNonTourExpensesActivity.this);
		}

		// Passed on to the superclass after the GPS check so the default result handling still
		// runs.
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	@Override
	public void onBackPressed() {
		// Starts TourActivity and finishes this screen before the default back handling runs.
		callBack();
		super.onBackPressed();
	}


	/**
	 * Returns to TourActivity with OPEN_NON_TOUR_FRAGMENT set to 1 instead of relying on the back
	 * stack.
	 */
	public void callBack(){
		Intent intentNonTour=new Intent(ViewNonTourExpensesActivity.this,TourActivity.class);
		intentNonTour.putExtra(ConstantString.OPEN_NON_TOUR_FRAGMENT,1);
		// NEW_TASK together with CLEAR_TASK removes every activity in the existing task, so
		// TourActivity becomes its only entry.
		intentNonTour.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intentNonTour);
		finish();
		// The back transition is set after finish so it applies to this screen closing.
		MethodSingleton.getInstance().activityBackAnimation(this);
	}



	/**
	 * The dialog ignores the back key and outside taps; only its close button dismisses it.
	 */
	public void displayImageDialog(){
		Dialog dialogDisplayImage=new Dialog(this);
		dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        dialogDisplayImage.setCancelable(false);

        Window window=dialogDisplayImage.getWindow();
		if(window!=null){
			// The window is stretched to fill the screen and centered, so the image area takes the
			// whole display.
			window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
			WindowManager.LayoutParams layoutParams=window.getAttributes();
			layoutParams.gravity=Gravity.CENTER;
			layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(layoutParams);
		}

		// The dialog is shown before its image content is built; the views added below appear once
		// they are attached.
		dialogDisplayImage.show();

		LayoutInflater inflaterInstance=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewInflated=inflaterInstance.inflate(R.layout.layout_view_expenses_image_view,viewGroup,false);
		viewInflated.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

		final ImageView imageViewDisplayMyShop=viewInflated.findViewById(R.id.imageViewEditExpenses_Id);
		final ProgressBar progressBarViewFullScreenImageLoading=viewInflated.findViewById(R.id.progressBarViewEditExpenses_Id);

		ImageButton imageButtonCloseMyShop=dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);

		RelativeLayout relativeLayoutScrollViewInnerContainer=dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);
		// The inflated image layout is put inside a ZoomView, which is then added to the dialog's
		// container so the picture can be zoomed.
		ZoomView zoomMyShopImage=new ZoomView(this);
		zoomMyShopImage.addView(viewInflated);
		relativeLayoutScrollViewInnerContainer.addView(zoomMyShopImage);

		
		// Same test as in inIt: a missing or non-regular file goes straight to the placeholder.
		if(file!=null && file.isFile()) {

			Uri uri = Uri.fromFile(file);

			Glide.with(this)
					.load(uri)
					.listener(new RequestListener<Drawable>() {
						// The progress bar is hidden on both success and failure, so it never
						// stays visible once loading ends.
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
							progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
							return true;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
							return false;
						}
					}).into(imageViewDisplayMyShop);

		}else {
			imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
			progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
		}

		// The dialog is not cancelable, so this listener is the only way to close it.
		imageButtonCloseMyShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View views) {
				dialogDisplayImage.dismiss();
			}
		});
	}
}
