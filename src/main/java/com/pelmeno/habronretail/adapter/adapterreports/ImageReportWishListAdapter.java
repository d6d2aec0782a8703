/*
 * Shows a list of ImageReportModel records as cards and lets the user wishlist, approve,
 * disapprove, enlarge and share each product. onBindViewHolder loads the image with Glide, using
 * the UUID string as the load source, and builds three text blocks from the fields that are not
 * null. It also styles the card by the numeric WISH_STAT value. Clicks start AddToWishListAsync or
 * ApproveDissApproveAsync, which POST a hand-built JSON request to the stored web service address
 * and, when the returned STAT matches the success string, change the model in the shared list. A
 * tap on the image plays a zoom animation and then opens a full-screen zoomable dialog. The share
 * icon runs DownloadTask, which fetches the bitmap, saves it as a JPEG and opens a send chooser
 * with a caption built from the model and the user record.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.UserInfo;
import com.pelmeno.habronretail.db.models.ImageReportModel;
import com.pelmeno.habronretail.db.transactiondao.MstBrandTran;
import com.pelmeno.habronretail.db.transactiondao.MstItemTran;
import com.pelmeno.habronretail.db.transactiondao.MstStyle;
import com.pelmeno.habronretail.db.transactiondao.MstType;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.polidea.view.ZoomView;

/**
 * The adapter and its task classes share one list of models and one UserInfo. The tasks change
 * WISH_STAT and SELECTEDBY on the list entries, so a later bind shows the new state without
 * fetching the list again.
 */
public class ImageReportWishListAdapter extends RecyclerView.Adapter<ImageReportWishListAdapter.ViewHolder> {
    List<String> ItemNoList;
    String mDeviceId;
    /**
     * Sent as the IMEI value by ApproveDissApproveAsync, in place of the device user's stored
     * IMEI.
     */
    String mManagerImeino =null;
    /**
     * Sent as the FULL_NAME value by ApproveDissApproveAsync, so approval requests carry the name
     * passed to the constructor.
     */
    String mManagerName =null;
    String productIdForSize =null;
    String currentDate =null;
    RecyclerView recyclerViewSize;
    /**
     * Written by ViewHolder.onClick with the adapter position of the last tapped card; bind and
     * the tasks use their own captured positions instead.
     */
    int mPosition;
    /**
     * Kept by reference as passed to the constructor, so the caller's list and this adapter see
     * the same entries, and the tasks' in-place changes reach both.
     */
    private List<ImageReportModel> mProductImageMasterModels;
    String SelectSize =null;
    ViewGroup viewGroup;
    AlertDialog dialogSize;
    /**
     * Replaced on every image tap with a freshly loaded animation, so each tap gets its own
     * listener.
     */
    Animation zoomOut;
    AlertDialog dialogSeeMore;
    UserInfo userInfo;

    Activity mActivity;
    /**
     * Progress dialog owned by AddToWishListAsync: shown in onPreExecute and dismissed in
     * onPostExecute.
     */
    AlertDialogProgress alertDialogProgress1;
    /**
     * Progress dialog owned by ApproveDissApproveAsync, separate from the wishlist one, so each
     * task kind shows and dismisses its own.
     */
    AlertDialogProgress alertDialogProgress2;

    int movePosition;

    /**
     * Stores the list and the two values used in approval requests, then opens UserInfo over the
     * shared UserInfoDbHelper database. The tasks later read the web service address, IMEI, full
     * name and company lines from that UserInfo.
     */
    public ImageReportWishListAdapter(Activity activity, List<ImageReportModel> productImageMasterModels, String mImeiNo, String mManagerNo) {
        this.mProductImageMasterModels = productImageMasterModels;
        this.mActivity = activity;
        this.mManagerImeino=mImeiNo;
        this.mManagerName=mManagerNo;
        alertDialogProgress1 = new AlertDialogProgress();
        alertDialogProgress2 = new AlertDialogProgress();
        // Sets the default uncaught-exception handler for every thread in the process, not only
        // for this adapter, and does so again each time an adapter is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
        UserInfoDbHelper databaseHelper = UserInfoDbHelper.getInstance(this.mActivity);
        this.userInfo = new UserInfo(this.mActivity, databaseHelper.getSQLiteDatabase());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates against the parent only to get its layout parameters; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.adapter_related_product_list, viewGroup, false);
        // Overrides the inflated parameters so each card spans the list width and takes its
        // content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Rebinds every view state on each call, because recycled holders keep what an earlier row
     * set. The whole body sits in one try block: a null or non-numeric WISH_STAT, or a null
     * SENDTOMOBILENO, throws, and the rest of that row's binding is skipped after the stack trace
     * is printed. Listeners capture the bind-time position and holder, so clicks act on that
     * index.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // A non-null UUID is passed straight to Glide as the image model, and the spinner
            // shows until one of the listener callbacks hides it.
            if (mProductImageMasterModels.get(position).getUUID()!= null) {
                holder.progressBarMyShopProductLoading.setVisibility(View.VISIBLE);
                try {
                    Glide.with(mActivity).load(mProductImageMasterModels.get(position).getUUID()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its normal failure handling
                            // of the target after the spinner is hidden.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            holder.progressBarMyShopProductLoading.setVisibility(View.GONE);

                            // Returning false lets Glide put the loaded drawable into
                            // imageViewMyShop itself; the listener only hides the spinner.
                            return false;
                        }
                    }).into(holder.imageViewMyShop);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                }

            } else {
                // With no UUID the placeholder drawable is shown and no load is started.
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }

            // Each part is added only when its field is not null. For example, article "A12", sold
            // "40" and a null age give "ArtNo :A12\nSold : 40%".
            StringBuilder StrProductDetails = new StringBuilder();
            if (mProductImageMasterModels.get(position).getARTICLENO() != null) {
                StrProductDetails.append("ArtNo :");
                StrProductDetails.append(mProductImageMasterModels.get(position).getARTICLENO());
            }

            if (mProductImageMasterModels.get(position).getPERCENTAGESOLD() != null) {
                StrProductDetails.append("\nSold :");
                StrProductDetails.append(" "+mProductImageMasterModels.get(position).getPERCENTAGESOLD());
                StrProductDetails.append("%");
            }
            if (mProductImageMasterModels.get(position).getAGE() != null) {
                StrProductDetails.append("\nAGE :");
                StrProductDetails.append(" "+mProductImageMasterModels.get(position).getAGE());
            }
            holder.textViewProductBrand.setText(StrProductDetails);

            // Left empty when PARTY is null, which also clears text left by a recycled row.
            StringBuilder StrpartyDetails = new StringBuilder();
            if (mProductImageMasterModels.get(position).getPARTY() != null) {
                StrpartyDetails.append("PARTY : ");
                StrpartyDetails.append(mProductImageMasterModels.get(position).getPARTY());
            }

            holder.textViewPartyName.setText(StrpartyDetails);

            // The item name starts the block with no label, and every later field opens a new
            // line. MRP "999" to "1299" becomes "\nMrp : 999 To  1299"; the double space comes
            // from " To " followed by " " plus the value.
            StringBuilder StrproductDetails = new StringBuilder();
            if (mProductImageMasterModels.get(position).getITEMNAME() != null) {
                StrproductDetails.append(mProductImageMasterModels.get(position).getITEMNAME());
            }
            if (mProductImageMasterModels.get(position).getENTRYNO() != null) {
                StrproductDetails.append("\nEntNo :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getENTRYNO());
            }
            if (mProductImageMasterModels.get(position).getPURDATE() != null) {
                StrproductDetails.append("\nPurDate :");
                // Every "T" in the raw purchase date is replaced by a space before
                // dateTimeFormatExpiry formats it, so a date and time joined by T reach the
                // formatter space-separated.
                StrproductDetails.append(" " + MethodSingleton.getInstance().dateTimeFormatExpiry(mProductImageMasterModels.get(position).getPURDATE().replaceAll("T", " ")));
            }
            if (mProductImageMasterModels.get(position).getPARTYBILLNO() != null) {
                StrproductDetails.append("\nPartyBillNO :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getPARTYBILLNO());
            }
            if (mProductImageMasterModels.get(position).getPARTY_BILLDATE() != null) {
                StrproductDetails.append("\nParty_BillDate :");
                // Uses the same T-to-space replacement and formatter as the purchase date.
                StrproductDetails.append(" " + MethodSingleton.getInstance().dateTimeFormatExpiry(mProductImageMasterModels.get(position).getPARTY_BILLDATE().replaceAll("T", " ")));
            }
            if (mProductImageMasterModels.get(position).getFROMMRP() != null) {
                StrproductDetails.append("\nMrp :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getFROMMRP());
            }
            if (mProductImageMasterModels.get(position).getTOMRP() != null) {
                // The upper MRP value is added even when the lower one is null, giving a line that
                // starts with " To ".
                StrproductDetails.append(" To ");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getTOMRP());
            }

            if (mProductImageMasterModels.get(position).getFROM_PURRATE() != null) {
                StrproductDetails.append("\nPurRate :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getFROM_PURRATE());
            }
            if (mProductImageMasterModels.get(position).getTO_PURRATE() != null) {
                StrproductDetails.append(" To ");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getTO_PURRATE());
            }
            if (mProductImageMasterModels.get(position).getBRAND() != null) {
                StrproductDetails.append("\nBrand :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getBRAND());
            }
            if (mProductImageMasterModels.get(position).getSTYLE() != null) {
                StrproductDetails.append("\nStyle :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getSTYLE());
            }
            if (mProductImageMasterModels.get(position).getTYPE() != null) {
                StrproductDetails.append("\nType :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getTYPE());
            }
            if (mProductImageMasterModels.get(position).getMAJORGROUP() != null) {
                StrproductDetails.append("\nMGroup :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getMAJORGROUP());
            }
            if (mProductImageMasterModels.get(position).getSUBGROUP() != null) {
                StrproductDetails.append("\nSubGroup :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getSUBGROUP());
            }

            if (mProductImageMasterModels.get(position).getSTOCK() != null) {
                StrproductDetails.append("\nStock :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getSTOCK());
            }
            if (mProductImageMasterModels.get(position).getPURCHASEDQTY() != null) {
                StrproductDetails.append("\nPurchasedQty :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getPURCHASEDQTY());
            }
            if (mProductImageMasterModels.get(position).getSOLDQTY() != null) {
                StrproductDetails.append("\nSoldQty :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getSOLDQTY());
            }

            if (mProductImageMasterModels.get(position).getFSIZE() != null) {
                StrproductDetails.append("\nSize :");
                // Only the lower size is trimmed; the upper size is added as stored.
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getFSIZE().trim());
            }
            if (mProductImageMasterModels.get(position).getTSIZE() != null) {
                StrproductDetails.append(" To :");
                StrproductDetails.append(" " + mProductImageMasterModels.get(position).getTSIZE());
            }

            holder.textViewProductIName.setText(StrproductDetails);

            // Both checkboxes are hidden, but the wishlist checkbox still gets its checked state
            // and click listener below.
            holder.checkBoxWishList.setVisibility(View.GONE);
            holder.checkBoxDislike.setVisibility(View.GONE);
            // WISH_STAT values seen in this adapter are 0 and 1 for the wishlist and 10 and 11 for
            // disapproval and approval; 21 and above pick the settled background. Any value of 1
            // or more counts as wishlisted here, so 11 also shows "WishListed By".
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT())>=1) {
                holder.checkBoxWishList.setChecked(true);
                holder.textViewWishlistedBy.setVisibility(View.VISIBLE);
                holder.textViewWishlistedBy.setText("WishListed By:\n"+mProductImageMasterModels.get(position).getSELECTEDBY());
            } else {
                holder.checkBoxWishList.setChecked(false);
                // Text is cleared as well as hidden so a recycled holder cannot show a previous
                // row's name.
                holder.textViewWishlistedBy.setText("");
                holder.textViewWishlistedBy.setVisibility(View.GONE);
            }
            // status 11 and above means the product is approved and can be shared
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT())>=11) {
                // The length test uses the untrimmed number, while the text shows it trimmed. All
                // three branches show the icon the same way. Exactly 10 characters show the number
                // alone; for example, 11 characters or 9 characters both get the " Invalid Mobile
                // Number " suffix.
                if (mProductImageMasterModels.get(position).getSENDTOMOBILENO().length() > 10) {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim()+ " Invalid Mobile Number ");
                } else if (mProductImageMasterModels.get(position).getSENDTOMOBILENO().length() == 10) {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim());
                } else {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim()+ " Invalid Mobile Number ");
                }
            } else {
                // Below status 11 the share icon is hidden, so a recycled view cannot keep it.
                holder.imageViewWhatsappShare.setVisibility(View.GONE);
                // The settle button is hidden here too, along with the share icon, for rows below
                // status 11.
                holder.buttonSettle.setVisibility(View.GONE);
            }

            // Thresholds are checked from the highest down, so each status gets one background.
            // For example, 25 gives settled, 11 to 20 give approve, 10 gives notapprove, and 0 or
            // 1 fall to a plain white colour.
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT())>=21) {
                holder.textViewProductIName.setBackground(this.mActivity.getResources().getDrawable(R.drawable.settled));
            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT())>=11) {
                holder.textViewProductIName.setBackground(this.mActivity.getResources().getDrawable(R.drawable.approve));
            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT())>=10) {
                holder.textViewProductIName.setBackground(this.mActivity.getResources().getDrawable(R.drawable.notapprove));
            } else {
                holder.textViewProductIName.setBackgroundColor(this.mActivity.getResources().getColor(R.color.colorWhite));
            }

            // By the time onClick runs, the checkbox has already toggled, so isChecked gives the
            // state the user asked for. Checking sends an add request with STATUS 1. Unchecking
            // sends STATUS 0 only when the row's SELECTEDBY equals the current user's full name;
            // otherwise the user is told who wishlisted it and no request is made.
            holder.checkBoxWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDate = MethodSingleton.getInstance().dateTime();

                    mProductImageMasterModels.get(position).getARTICLENO();
                    if (holder.checkBoxWishList.isChecked()) {
                        // Both branches check connectivity first and show the internet error
                        // message instead of starting a task when offline.
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            // The task is started from a main-looper post after the click returns.
                            // executeOnExecutor with THREAD_POOL_EXECUTOR lets it run alongside
                            // other AsyncTasks instead of queueing on the default serial executor.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    AddToWishListAsync AddToWishListAsync = new AddToWishListAsync(position, true, holder);
                                    AddToWishListAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            });
                        } else {
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                        }
                    } else {
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            try {
                                // selectOneField reads the logged-in user's full name from the
                                // local database; a DAOException there is printed and nothing is
                                // sent.
                                if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            AddToWishListAsync AddToWishListAsync = new AddToWishListAsync(position, false, holder);
                                            AddToWishListAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                    });

                                } else {
                                    MethodSingleton.getInstance().message(mActivity, "Already wishlisted by " + mProductImageMasterModels.get(position).getSELECTEDBY());
                                }
                            } catch (DAOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                        }
                    }
                }
            });

            // Approve sends STATUS 11 through ApproveDissApproveAsync; on success the row's status
            // becomes 11 and the whole list is redrawn.
            holder.imageViewApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ApproveDissApproveAsync ApproveDissApproveAsync = new ApproveDissApproveAsync(position, true, holder);
                                ApproveDissApproveAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });

                    } else {
                        MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                    }
                }
            });
            // Disapprove sends STATUS 10 through the same task class, with the flag false.
            holder.imageViewDisApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ApproveDissApproveAsync ApproveDissApproveAsync = new ApproveDissApproveAsync(position, false, holder);
                                ApproveDissApproveAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        });
                    } else {
                        MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                    }
                }
            });

            // The full-screen dialog opens only after the zoom-out animation ends. clearAnimation
            // first returns the thumbnail to its normal drawn state.
            holder.imageViewMyShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zoomOut = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_out);
                    holder.imageViewMyShop.startAnimation(zoomOut);
                    zoomOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            holder.imageViewMyShop.clearAnimation();
                            // Reads the UUID again when the animation ends, so it uses whatever
                            // the list holds at that index by then.
                            displayImageDialog(mProductImageMasterModels.get(position).getUUID());

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
            });
            //************ Share Products With Whatsapp ************
            holder.imageViewWhatsappShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The UUID is used both as the download URL and as the source of the saved
                    // file name. A malformed UUID makes stringToURL return null, which
                    // DownloadTask turns into a null bitmap and the error snackbar. execute runs
                    // on AsyncTask's default serial executor.
                    new DownloadTask(mProductImageMasterModels.get(position).getUUID(), position).execute(stringToURL(mProductImageMasterModels.get(position).getUUID()));
                }
            });

        } catch (Exception e) {
            // Any exception while binding is only printed, so the row keeps whatever states were
            // set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Tracks the shared list directly; any change to its size made elsewhere must be followed
        // by a notify call before the next layout.
        return this.mProductImageMasterModels.size();
    }

    /**
     * Finds each child view once per holder so binds do not search the layout again. Clicking
     * anywhere on the card records its position in the adapter's mPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageViewApprove;
        ImageView imageViewDisApprove;
        TextView textViewWishlistedBy;
        Button buttonSettle;
        CheckBox checkBoxDislike;
        CheckBox checkBoxWishList;
        LinearLayout linearLayoutAddToCart;
        ImageView imageViewMyShop;
        ImageView imageViewWhatsappShare;
        TextView textView_whatsapp_number;
        ProgressBar progressBarMyShopProductLoading;
        TextView textViewProductBrand;
        TextView textViewProductIName;
        TextView textViewNetRate;
        TextView textViewMrpRate;
        TextView textViewDisPer;
        TextView textViewPartyName;


        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            imageViewApprove = (ImageView) itemView.findViewById(R.id.imageView_Approve_id);
            imageViewDisApprove = (ImageView) itemView.findViewById(R.id.imageView_DisApprove_id);
            textViewWishlistedBy = (TextView) itemView.findViewById(R.id.textViewWishlistedBy_Id);
            buttonSettle = (Button) itemView.findViewById(R.id.button_settle_Id);
            checkBoxDislike = (CheckBox) itemView.findViewById(R.id.checkBoxDisLike_Id);
            checkBoxWishList = (CheckBox) itemView.findViewById(R.id.checkBoxWishList_Id);
            linearLayoutAddToCart = (LinearLayout) itemView.findViewById(R.id.linearLayoutAddToCart_Id);
            imageViewMyShop = (ImageView) itemView.findViewById(R.id.imageViewWishList_Id);
            imageViewWhatsappShare = (ImageView) itemView.findViewById(R.id.imageView_whatsapp_share_Id);
            textView_whatsapp_number = (TextView) itemView.findViewById(R.id.textView_whatsapp_number_Id);
            progressBarMyShopProductLoading = (ProgressBar) itemView.findViewById(R.id.progressBarWishListProductLoading_Id);
            textViewProductBrand = (TextView) itemView.findViewById(R.id.textViewProductBrand_Id);
            textViewProductIName = (TextView) itemView.findViewById(R.id.textViewProductIName_Id);
            textViewNetRate = (TextView) itemView.findViewById(R.id.textViewNetRate_Id);
            textViewMrpRate = (TextView) itemView.findViewById(R.id.textViewMrpRate_Id);
            textViewDisPer = (TextView) itemView.findViewById(R.id.textViewDisPer_Id);
            textViewPartyName = (TextView) itemView.findViewById(R.id.textViewPartyName_Id);

          // Hidden when the holder is created; bind also hides it for rows below status 11.
          buttonSettle.setVisibility(View.GONE);
            // The strike-through flag is ORed into the existing paint flags, so other flags
            // already set on the view stay in place.
            textViewMrpRate.setPaintFlags(textViewMrpRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending, and that value is stored as is.
            ImageReportWishListAdapter.this.mPosition = getAdapterPosition();
        }
    }

    //configure the add to wishlist
    public class AddToWishListAsync extends AsyncTask<Void, Void, String> {

        /**
         * Stays null unless the server reply parses and holds STAT; any failure leaves it null,
         * and onPostExecute then changes nothing.
         */
        String result;
        String MGrpName;
        String SGrpName;
        String IName;
        String VmName;

        /**
         * True sends STATUS 1 (add to wishlist); false sends STATUS 0 (remove).
         */
        boolean mIsChecked = false;
        int mPos;

        /**
         * Holder captured at click time; onPostExecute writes the "WishListed By" text into it
         * directly because this task does not call notify.
         */
        ViewHolder mholder;

        AddToWishListAsync(int Pos, boolean IsChecked, ViewHolder holder) {
            result = null;
            MGrpName = null;
            SGrpName = null;
            IName = null;
            VmName = null;
            this.mIsChecked = IsChecked;
            this.mholder = holder;
            this.mPos = Pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the wishlist progress dialog before the network call; it is dismissed in
            // onPostExecute whether the request succeeded or not.
            alertDialogProgress1.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait), mActivity.getResources().getString(R.string.dialog_updating), false);

        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection httpCon = null;
            try {
                // The endpoint is the stored WEBSERVICEAT value plus "/api/values". A DAOException
                // from the lookup, like any other exception in this block, is caught below and
                // leaves the result null.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());
                httpCon = (HttpURLConnection) url.openConnection();
                httpCon.setRequestMethod("POST");
                httpCon.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpCon.setRequestProperty("Accept", "application/json");
                httpCon.setDoOutput(true);
                httpCon.setDoInput(true);
                // The body is one object whose DoWhat selects the server action and whose Details
                // array holds one product record. Each key and value passes through convert before
                // being joined with ":". A null or empty field, as TextUtils.isEmpty judges it, is
                // written as the bare text null, because Java string concatenation of a null gives
                // "null".
                StringBuilder sb = new StringBuilder();
                sb.append("{");
                sb.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("AddToWishList"));

                sb.append("," + MethodSingleton.getInstance().convert("Details") + ":[");

                sb.append("{");
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    sb.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    sb.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    sb.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    sb.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                // The IMEI and FULL_NAME values here come from the device user's stored record,
                // which identifies who wishlisted the item.
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    sb.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    sb.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.FULL_NAME)));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }

                // STATUS is written as a bare number with no convert call: 1 for add, 0 for
                // remove.
                if (mIsChecked == true) {
                    sb.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":1");
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":0");
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    sb.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }


                sb.append("}");
                sb.append("]");
                sb.append("}");
                // Parsing the hand-built text into a JSONObject checks that it is valid JSON; if
                // it is not, a JSONException is thrown before any body is written, and the result
                // stays null.
                JSONObject jsonLocationArray = new JSONObject(sb.toString());
                Log.i("JSON", jsonLocationArray.toString());
                DataOutputStream os = new DataOutputStream(httpCon.getOutputStream());
                // Characters outside ASCII are removed before sending, because writeBytes writes
                // only the low byte of each char. For example, "Café" is sent as "Caf".
                os.writeBytes(jsonLocationArray.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                // getResponseCode completes the request and reads the status line, so the log
                // shows the HTTP status before the body is read.
                Log.i("STATUS=", String.valueOf(httpCon.getResponseCode()));
                Log.i("MSG", httpCon.getResponseMessage());
                // HttpURLConnection throws from getInputStream for error statuses of 400 and
                // above; that exception is caught below and the result stays null.
                BufferedInputStream in = new BufferedInputStream(httpCon.getInputStream());
                String responseMessage = MethodSingleton.getInstance().convertStreamToString(in);
                // The reply must be a JSON array. Non-ASCII characters are removed, and the STAT
                // string of its first element becomes the task result.
                JSONArray jsonArray = new JSONArray(responseMessage.replaceAll("[^\\p{ASCII}]", ""));
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                result = jsonObject.getString("STAT");
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // The connection is released in every case, including when reading the reply
                // threw.
                if (httpCon != null) {
                    httpCon.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            alertDialogProgress1.dismissDialog(mActivity);
            // The returned STAT is compared with the success string resource; equals on that
            // string returns false for a null result, so failed calls only dismiss the dialog.
            if (mActivity.getResources().getString(R.string.error_in_sql_server_success).equals(result)) {

                if (mIsChecked==true) {
                    // The model is updated in place to status 1 so later binds show it as
                    // wishlisted. The checkbox needs no change because the click already checked
                    // it.
                    mProductImageMasterModels.get(mPos).setWISH_STAT("1");
                    try {
                        // Recording the current user's full name lets that same user pass the
                        // ownership check in the click listener when unchecking later.
                        mProductImageMasterModels.get(mPos).setSELECTEDBY(userInfo.selectOneField(UserInfo.FULL_NAME));
                        mholder.textViewWishlistedBy.setVisibility(View.VISIBLE);
                        mholder.textViewWishlistedBy.setText("WishListed By:\n"+mProductImageMasterModels.get(mPos).getSELECTEDBY());
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }
                }else {
                    // On a successful removal the status becomes "0" and SELECTEDBY becomes empty,
                    // so a later check request starts clean.
                    mholder.textViewWishlistedBy.setVisibility(View.GONE);
                    mProductImageMasterModels.get(mPos).setWISH_STAT("0");
                    mProductImageMasterModels.get(mPos).setSELECTEDBY("");
                    mholder.textViewWishlistedBy.setText("");
                }

            }
        }

    }

    // approves or disapproves a wishlisted product
    public class ApproveDissApproveAsync extends AsyncTask<Void, Void, String> {

        /**
         * Stays null unless the server reply parses and holds STAT; onPostExecute acts only on the
         * success value.
         */
        String result;
        String MGrpName;
        String SGrpName;
        String IName;
        String VmName;

        /**
         * True means approve (STATUS 11); false means disapprove (STATUS 10).
         */
        boolean mIsChecked = false;
        int mPos;

        ViewHolder mholder;

        ApproveDissApproveAsync(int Pos, boolean IsChecked, ViewHolder holder) {
            result = null;
            MGrpName = null;
            SGrpName = null;
            IName = null;
            VmName = null;
            this.mIsChecked = IsChecked;
            this.mholder = holder;
            this.mPos = Pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses its own progress dialog, separate from the one used by the wishlist task.
            alertDialogProgress2.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait), mActivity.getResources().getString(R.string.dialog_updating), false);
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection httpCon = null;
            try {
                // Same endpoint as the wishlist task; the DoWhat value below selects the
                // status-update action instead.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");
                Log.i("JSON url", url.toString());
                httpCon = (HttpURLConnection) url.openConnection();
                httpCon.setRequestMethod("POST");
                httpCon.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                httpCon.setRequestProperty("Accept", "application/json");
                httpCon.setDoOutput(true);
                httpCon.setDoInput(true);
                StringBuilder sb = new StringBuilder();
                sb.append("{");
                // The product fields repeat the wishlist request, so the server receives the same
                // record shape with a different DoWhat and STATUS.
                sb.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("UpdateStatus"));

                sb.append("," + MethodSingleton.getInstance().convert("Details") + ":[");

                sb.append("{");
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    sb.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    sb.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    sb.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    sb.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    sb.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                // The emptiness test reads the device user's stored IMEI, but the value sent is
                // mManagerImeino from the constructor; the same pattern follows for FULL_NAME with
                // mManagerName.
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    sb.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mManagerImeino));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    sb.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mManagerName));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }

                // STATUS is written as a bare number: 11 for approve, 10 for disapprove. These are
                // the values bind compares against for the share icon and backgrounds.
                if (mIsChecked == true) {
                    sb.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":11");
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":10");
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    sb.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    sb.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    sb.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }

                sb.append("}");
                sb.append("]");
                sb.append("}");
                // The text is checked by parsing it into a JSONObject before anything is written,
                // as in the wishlist task.
                JSONObject jsonLocationArray = new JSONObject(sb.toString());
                Log.i("JSON", jsonLocationArray.toString());
                DataOutputStream os = new DataOutputStream(httpCon.getOutputStream());
                os.writeBytes(jsonLocationArray.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                // getResponseMessage completes the request here, since this task does not call
                // getResponseCode.
                Log.i("MSG", httpCon.getResponseMessage());
                BufferedInputStream in = new BufferedInputStream(httpCon.getInputStream());
                String responseMessage = MethodSingleton.getInstance().convertStreamToString(in);
                // Reads the first element's STAT from a JSON array reply, the same way as the
                // wishlist task.
                JSONArray jsonArray = new JSONArray(responseMessage.replaceAll("[^\\p{ASCII}]", ""));
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                result = jsonObject.getString("STAT");
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (httpCon != null) {
                    httpCon.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            alertDialogProgress2.dismissDialog(mActivity);
            // Only a STAT equal to the success string updates the row; any other value, or null
            // after a failure, leaves the list unchanged.
            if (mActivity.getResources().getString(R.string.error_in_sql_server_success).equals(result)) {

                if (mIsChecked==true) {
                    MethodSingleton.getInstance().message(mActivity, "Approved");
                    // The status is set to 11 before notifyDataSetChanged, so the rebind shows the
                    // approved background and the share icon.
                    mProductImageMasterModels.get(mPos).setWISH_STAT("11");
                }else {
                    MethodSingleton.getInstance().message(mActivity, "DisApproved");
                    mProductImageMasterModels.get(mPos).setWISH_STAT("10");
                }
                // Every row is rebound, not only the changed one, and each bind reapplies the
                // status-driven visibility and backgrounds.
                notifyDataSetChanged();

            }
        }

    }

    /**
     * Fetches the product image as a Bitmap for sharing. The UUID string and position are kept so
     * onPostExecute can name the saved file and build the caption for the same row.
     */
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap> {
        String mUrlString;
        int mPos;

        DownloadTask(String strURL, int Pos) {
            mUrlString = strURL;
            mPos = Pos;
        }

        protected void onPreExecute() {

        }

        /**
         * A null URL, from a malformed UUID, returns null at once without opening a connection.
         */
        protected Bitmap doInBackground(URL... urls) {
            URL url = urls[0];
            if (url == null) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode, which takes the same error
                // path as a failed download.
                return BitmapFactory.decodeStream(bufferedInputStream);

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs after decodeStream has read the stream to the end, so disconnecting does
                // not cut the decode short.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Runs on the main thread, where a non-null bitmap is saved, turned into a shareable Uri
         * and sent through a chooser. A null bitmap shows an error snackbar anchored to
         * R.id.scrollView in the activity.
         */
        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                Uri imageUri =null;
                // On API 30 (R) and above, the JPEG saved in app storage is also inserted into
                // MediaStore, and the share uses the resulting content Uri. Below R, the share
                // uses the saved file, through the app's FileProvider from N on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // saveImageToInternalStorage returns a Uri parsed from the absolute path, so
                    // toString gives the path back and the File name is its last segment; that
                    // name becomes the MediaStore title.
                    Uri mBitmapUri = saveImageToInternalStorage(result, mUrlString);
                    File file = new File(mBitmapUri.toString());
                    imageUri = Uri.parse(MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), result, file.getName(), null));
                }else {
                    File file = new File(saveImageToInternalStorage(result, mUrlString).toString());
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        imageUri = Uri.fromFile(file);
                    } else {
                        // FileProvider.getUriForFile needs the authority to match a provider
                        // declared in the manifest, and the file to sit under one of its
                        // configured paths; otherwise it throws IllegalArgumentException.
                        imageUri = FileProvider.getUriForFile(mActivity, ConstantString.IMAGE_FILE_AUTHORITIES, file);
                    }
                }


                String StrCatDetails = null;
                // The caption starts as null, so any failure while building it leaves the share
                // without caption text.
                try {
                    // The caption trims each model field. A DAOException from the user lookups, or
                    // a missing model field, leaves the caption null, and the image is then shared
                    // without text.
                    StrCatDetails="Details:\n" +
                            " Pbno: "+mProductImageMasterModels.get(mPos).getPARTYBILLNO().trim()+
                            "\nPbdt: "+mProductImageMasterModels.get(mPos).getPARTY_BILLDATE().trim()+
                            " \nArticle: "+mProductImageMasterModels.get(mPos).getARTICLENO().trim()+
                            " \nFSize: " +mProductImageMasterModels.get(mPos).getFSIZE().trim()+
                            " To TSize: "+mProductImageMasterModels.get(mPos).getTSIZE().trim()+
                            " \nFrom "+userInfo.selectOneField(UserInfo.COMPANY_NAME)+
                            " \n"+userInfo.selectOneField(UserInfo.CLA3)+
                            " "+userInfo.selectOneField(UserInfo.CLA4)+
                            " \n\n\n Powered by Acme";
                } catch (DAOException | NullPointerException e) {
                    e.printStackTrace();
                }

                // The package manager is used only to check that the messaging app named below is
                // installed before sending.
                PackageManager pm = mActivity.getPackageManager();
                try {
                    mProductImageMasterModels.get(mPos).getSENDTOMOBILENO();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    // Read permission on the content Uri is granted to the receiving app, which
                    // cannot open the MediaStore or FileProvider Uri without it.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // throws when WhatsApp is not installed
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    // The extras are added only after the package check passes; any exception in
                    // this block, not only a missing package, shows the same toast.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, StrCatDetails);

                    mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));

                } catch (Exception e) {
                    Toast.makeText(mActivity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Snackbar.make(mActivity.findViewById(R.id.scrollView), "Error", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns null for a string the URL class rejects as malformed, after printing the stack
     * trace; DownloadTask treats a null URL as a failed download.
     */
    protected URL stringToURL(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The file name is the text after the last '/' of the URL. For example, ".../img/abc.jpg"
     * gives "abc.jpg", and a string with no '/' gives the whole string because lastIndexOf returns
     * -1 and -1 + 1 is 0. The name is stored in the static ConstantString.MY_SHARE_FILE_NAME,
     * which is shared across the app.
     */
    protected Uri saveImageToInternalStorage(Bitmap bitmap,String mUrl) {
        new ContextWrapper(mActivity);
        ConstantString.MY_SHARE_FILE_NAME =mUrl.substring(mUrl.lastIndexOf('/') + 1);
        // saveShareImageToFolder returns the target File; the lines below then open it again and
        // write the bitmap as JPEG at quality 100, replacing its contents.
        File file = MethodSingleton.getInstance().saveShareImageToFolder(mActivity, bitmap, ConstantString.MY_SHARE_FILE_NAME);

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            // write content
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // flush all the bytes
            fos.flush();
            // An IOException during the write is printed, and the path is still returned.
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // return file path
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * Builds a title-less, full-screen dialog holding the image inside a pinch-zoom container.
     * Touches outside do not close it; only the close button dismisses it. Each call creates a new
     * dialog and a new Glide request.
     */
    public void displayImageDialog(String mUuid) {

        final Dialog dialogDisplayImage = new Dialog(mActivity);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        Window windowDialog = dialogDisplayImage.getWindow();
        if (windowDialog != null) {
            // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive outside-touch events, while
            // setCanceledOnTouchOutside(false) keeps those touches from closing it.
            windowDialog.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            // Gravity and both dimensions are set on the window attributes so the dialog fills the
            // screen instead of using the default dialog size.
            WindowManager.LayoutParams layoutParams = windowDialog.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            windowDialog.setAttributes(layoutParams);
        }
        dialogDisplayImage.show();

        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The image layout is inflated without being attached and then given full-size
        // LinearLayout parameters before it goes into the ZoomView.
        View viewViewProduct = inflater.inflate(R.layout.layout_inflate_my_shop_view, viewGroup, false);
        viewViewProduct.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final ImageView imageViewDisplayMyShop = (ImageView) viewViewProduct.findViewById(R.id.imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) viewViewProduct.findViewById(R.id.progressBarViewFullScreenImageLoading_Id);

        // The close button and the container come from the dialog's own content view set above,
        // not from the inflated image layout.
        ImageButton imageButtonClose = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout scrollViewMainContainer = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        // The image layout is wrapped in a ZoomView, and the ZoomView is added to the dialog's
        // container, which gives pinch-zoom over the whole image view.
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(viewViewProduct);
        scrollViewMainContainer.addView(zoomView);

        if (mUuid != null) {
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);
            try {
                Glide.with(mActivity).load(mUuid).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true tells Glide the failure is handled, so the listener sets
                        // the placeholder itself and Glide does not apply its own error handling
                        // to the target.
                        imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        // Returning false lets Glide set the loaded drawable into the full-screen
                        // view after the spinner is hidden.
                        return false;
                    }
                }).into(imageViewDisplayMyShop);
            } catch (Exception e) {
                e.printStackTrace();
                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
            }
        } else {
            // With no UUID the placeholder is shown at once and the spinner is never made visible.
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }

        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing is the only close path set here, because touches outside the dialog
                // are set not to cancel it.
                dialogDisplayImage.dismiss();
            }
        });
    }

}
