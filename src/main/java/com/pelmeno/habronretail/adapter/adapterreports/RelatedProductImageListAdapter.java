/*
 * Shows report rows as cards. Each ImageReportModel gives an image URL (its UUID) that Glide
 * loads, text fields that are joined into three labels, and a WISH_STAT number that sets the
 * wishlist and dislike boxes, the card background, and the settle and share controls. Box and
 * settle clicks post one of four AsyncTasks. Each task POSTs a hand-built JSON body to the
 * UserInfo web service address plus /api/values; when STAT matches the success string, it writes
 * the new WISH_STAT into the shared model list. Tapping the image opens a zoomable full-screen
 * dialog, and the share icon downloads, saves and shares the picture.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.pelmeno.habronretail.interfaceclass.MultipleProductSelectListener;
import com.pelmeno.habronretail.utils.AlertDialogProgress;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;
import com.pelmeno.habronretail.utils.db.UserInfoDbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.polidea.view.ZoomView;

/**
 * The model list passed in is stored by reference, so the WISH_STAT, SELECTEDBY, W_IDE and
 * IsMultiSelect values that the click handlers and tasks write into it land in the same objects
 * the hosting Activity holds. The BubbleTextGetter side gives the fast scroller a one-character
 * label for each position, taken from the first character of SRNO.
 */
public class RelatedProductImageListAdapter extends RecyclerView.Adapter<RelatedProductImageListAdapter.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Set by casting the Activity in the constructor. If the Activity does not implement the
     * interface, the cast throws ClassCastException as soon as the adapter is built, not later on
     * the first select click.
     */
    private MultipleProductSelectListener multipleProductSelectListener;
    Activity mActivity;
    private List<ImageReportModel> mProductImageMasterModels;
    String productIdForSize = null;
    UserInfo userInfo;
    /**
     * Overwritten with MethodSingleton's current date-time string at the start of every wishlist
     * or dislike click. None of the request bodies built below include it.
     */
    String currentDate = null;
    RecyclerView recyclerViewSize;
    AlertDialog dialogSize;
    AlertDialog dialogSeeMore;

    String SelectSize = null;
    /**
     * Copied from the constructor's isSelect flag. Together with a list size above two, it decides
     * whether the multi-select checkbox appears on each card.
     */
    boolean mIsSelect = false;
    /**
     * Written by ViewHolder.onClick with the tapped card's adapter position. RecyclerView reports
     * NO_POSITION (-1) here if the tap arrives while the row is being removed or laid out again.
     */
    int mPosition;
    /**
     * Passed as the root to inflate in displayImageDialog with attachToRoot false, so it can only
     * supply layout parameters for the inflated view. The code there replaces those parameters
     * straight afterwards.
     */
    ViewGroup viewGroup;
    /**
     * Holds the zoom-out animation from the latest image tap. Each tap loads a fresh copy before
     * starting it, so a listener attached on an earlier tap is not reused.
     */
    Animation zoomOut;
    List<String> ItemNoList;
    int movePosition;
    String mDeviceId;

    /**
     * One progress dialog per task type: AddToWishListAsync uses the first,
     * AddToWishListDislikeAsync the second, SettledAsync the third and UpdateStatusAsync the
     * fourth. When one task dismisses its own dialog, a dialog shown by another task type stays on
     * screen.
     */
    AlertDialogProgress alertDialogProgress1, alertDialogProgress2
            , alertDialogProgress3, alertDialogProgress4;

    /**
     * The Activity serves as the context for inflation, Glide, dialogs, resources and toasts, and
     * must also implement MultipleProductSelectListener.
     */
    public RelatedProductImageListAdapter(Activity activity, List<ImageReportModel> productImageMasterModels
            , boolean isSelect) {
        mProductImageMasterModels = productImageMasterModels;
        mActivity = activity;
        mIsSelect = isSelect;
        multipleProductSelectListener = (MultipleProductSelectListener) activity;

        // The four dialogs are created up front, so each task's show and dismiss calls always work
        // on an object that already exists, whichever task runs first.
        alertDialogProgress1 = new AlertDialogProgress();
        alertDialogProgress2 = new AlertDialogProgress();
        alertDialogProgress3 = new AlertDialogProgress();
        alertDialogProgress4 = new AlertDialogProgress();

        // Thread.setDefaultUncaughtExceptionHandler is process-wide. Building this adapter
        // therefore replaces the handler for every thread in the app, not just for work started
        // here, and each new adapter instance installs a fresh DefaultExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // UserInfo is read later for the web service address, IMEI, FULL_NAME and company fields.
        // Its database comes from the UserInfoDbHelper singleton, so it is the same connection
        // other users of that helper hold.
        userInfo = new UserInfo(mActivity,
                UserInfoDbHelper.getInstance(mActivity).getSQLiteDatabase()
        );
    }


    /**
     * The viewType argument is ignored, because every row uses the same layout. getItemViewType
     * only serves to keep holders from moving between positions.
     */
    @Override
    public RelatedProductImageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // attachToRoot is false because RecyclerView attaches the returned view itself. The
        // explicit params force full width and content height, whatever the layout file's root
        // declares.
        View estimatedListView = mInflater.inflate(R.layout.adapter_related_product_list, parent, false);
        estimatedListView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new RelatedProductImageListAdapter.ViewHolder(estimatedListView);
    }


    /**
     * Rebuilds every part of a card from the model at position. The whole body sits in one try
     * block, so any exception stops binding at that point: for example, a NumberFormatException
     * from a WISH_STAT that is null or not an integer. The remaining views and listeners are then
     * left as they were, and only a stack trace is logged.
     */
    @Override
    public void onBindViewHolder(final RelatedProductImageListAdapter.ViewHolder holder, final int position) {
        try {

            // A non-null UUID is used directly as the Glide load model. The progress bar is shown
            // first and hidden by whichever listener callback fires. Both callbacks return false,
            // so Glide still puts the loaded drawable, or its own failure handling, into the
            // ImageView.
            if (mProductImageMasterModels.get(position).getUUID() != null) {
                holder.progressBarMyShopProductLoading.setVisibility(View.VISIBLE);
                try {
                    Glide.with(mActivity).load(mProductImageMasterModels.get(position).getUUID())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.imageViewMyShop);
                } catch (Exception e) {
                    // Guards against synchronous failures from Glide.with, load or into, such as a
                    // destroyed Activity. The spinner is hidden here so it does not keep spinning
                    // when no request was started.
                    e.printStackTrace();
                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                }
            } else {
                // Without a UUID the placeholder drawable is set directly. The progress bar keeps
                // whatever visibility the layout gave it.
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }
            // Builds the upper label from optional fields, each added only when it is not null.
            // Example: ARTICLENO A12 and PERCENTAGESOLD 50 with no AGE give "ArtNo :A12" and, on
            // the next line, "Sold : 50%".
            StringBuilder productNameId = new StringBuilder();
            if (mProductImageMasterModels.get(position).getARTICLENO() != null) {
                productNameId.append("ArtNo :").append(mProductImageMasterModels.get(position).getARTICLENO());
            }
            if (mProductImageMasterModels.get(position).getPERCENTAGESOLD() != null) {
                productNameId.append("\nSold :").append(" " + mProductImageMasterModels.get(position).getPERCENTAGESOLD()).append("%");
            }

            if (mProductImageMasterModels.get(position).getAGE() != null) {
                productNameId.append("\nAGE :").append(" " + mProductImageMasterModels.get(position).getAGE());
            }

            // The sold-age line needs both ACTAGE and PERCENTAGESOLD, and the percentage must
            // parse to at least 100: "100" or "120.5" add the line, "99.9" does not. A percentage
            // that is not a number throws NumberFormatException. The outer catch takes it, so the
            // card's remaining labels and listeners are not set.
            if (mProductImageMasterModels.get(position).getACTAGE() != null
                    && mProductImageMasterModels.get(position).getPERCENTAGESOLD() != null) {
                if (Double.parseDouble(mProductImageMasterModels.get(position).getPERCENTAGESOLD()) >= 100) {
                    productNameId.append("\nSold AGE :").append(" " + mProductImageMasterModels.get(position).getACTAGE());
                }
            }
            // The header label is set even when every optional field is null, in which case the
            // card shows empty text there.
            holder.textViewProductBrand.setText(productNameId);

            // The party label is also set when PARTY is null, in which case it becomes an empty
            // string.
            StringBuilder partyNameBuilder = new StringBuilder();
            if (mProductImageMasterModels.get(position).getPARTY() != null) {
                partyNameBuilder.append("PARTY : ").append(mProductImageMasterModels.get(position).getPARTY());
            }

            holder.textViewPartyName.setText(partyNameBuilder);

            // ITEMNAME goes first with no prefix, and every later field starts with a newline.
            // When ITEMNAME is null the details label therefore begins with an empty line. Fields
            // appear in a fixed order, and each is skipped when null.
            StringBuilder itemName = new StringBuilder();
            if (mProductImageMasterModels.get(position).getITEMNAME() != null) {
                itemName.append(mProductImageMasterModels.get(position).getITEMNAME());
            }

            if (mProductImageMasterModels.get(position).getENTRYNO() != null) {
                itemName.append("\nEntNo :").append(" " + mProductImageMasterModels.get(position).getENTRYNO());
            }

            // Dates arrive with a T between the date and the time part. Every T in the string
            // becomes a space before MethodSingleton.dateTimeFormatExpiry reformats it.
            // PARTY_BILLDATE and LASTDATEOFTRAN below get the same treatment.
            if (mProductImageMasterModels.get(position).getPURDATE() != null) {
                itemName.append("\nPurDate :").append(" " + MethodSingleton.getInstance().dateTimeFormatExpiry(mProductImageMasterModels.get(position).getPURDATE().replaceAll("T", " ")));
            }


            if (mProductImageMasterModels.get(position).getPARTYBILLNO() != null) {
                itemName.append("\nPartyBillNO :").append(" " + mProductImageMasterModels.get(position).getPARTYBILLNO());
            }

            if (mProductImageMasterModels.get(position).getPARTY_BILLDATE() != null) {
                itemName.append("\nParty_BillDate :").append(" " + MethodSingleton.getInstance().dateTimeFormatExpiry(mProductImageMasterModels.get(position).getPARTY_BILLDATE().replaceAll("T", " ")));
            }

            if (mProductImageMasterModels.get(position).getFROMMRP() != null) {
                itemName.append("\nMrp :").append(" " + mProductImageMasterModels.get(position).getFROMMRP());
            }

            // TOMRP is appended to the same line as the Mrp value, giving "Mrp : 500 To  900" with
            // two spaces after To, because the value carries its own leading space. If FROMMRP is
            // null, the " To " part joins the end of whichever line came before. The purchase-rate
            // range works the same way.
            if (mProductImageMasterModels.get(position).getTOMRP() != null) {
                itemName.append(" To ").append(" " + mProductImageMasterModels.get(position).getTOMRP());
            }

            if (mProductImageMasterModels.get(position).getFROM_PURRATE() != null) {
                itemName.append("\nPurRate :").append(" " + mProductImageMasterModels.get(position).getFROM_PURRATE());
            }

            if (mProductImageMasterModels.get(position).getTO_PURRATE() != null) {
                itemName.append(" To ").append(" " + mProductImageMasterModels.get(position).getTO_PURRATE());
            }

            if (mProductImageMasterModels.get(position).getBRAND() != null) {
                itemName.append("\nBrand :").append(" " + mProductImageMasterModels.get(position).getBRAND());
            }

            if (mProductImageMasterModels.get(position).getSTYLE() != null) {
                itemName.append("\nStyle :").append(" " + mProductImageMasterModels.get(position).getSTYLE());
            }

            if (mProductImageMasterModels.get(position).getTYPE() != null) {
                itemName.append("\nType :").append(" " + mProductImageMasterModels.get(position).getTYPE());
            }

            if (mProductImageMasterModels.get(position).getMAJORGROUP() != null) {
                itemName.append("\nMGroup :").append(" " + mProductImageMasterModels.get(position).getMAJORGROUP());
            }

            if (mProductImageMasterModels.get(position).getSUBGROUP() != null) {
                itemName.append("\nSubGroup :").append(" " + mProductImageMasterModels.get(position).getSUBGROUP());
            }

            if (mProductImageMasterModels.get(position).getSTOCK() != null) {
                itemName.append("\nStock :").append(" " + mProductImageMasterModels.get(position).getSTOCK());
            }

            if (mProductImageMasterModels.get(position).getPURCHASEDQTY() != null) {
                itemName.append("\nPurchasedQty :").append(" " + mProductImageMasterModels.get(position).getPURCHASEDQTY());
            }

            if (mProductImageMasterModels.get(position).getRETQTY() != null) {
                itemName.append("\nRETQTY :").append(" " + mProductImageMasterModels.get(position).getRETQTY());
            }


            if (mProductImageMasterModels.get(position).getSOLDQTY() != null) {
                itemName.append("\nSoldQty :").append(" " + mProductImageMasterModels.get(position).getSOLDQTY());
            }

            // FSIZE is trimmed before display while TSIZE is shown as stored. The TSIZE part is
            // joined with " To :" rather than the " To " used for the price ranges.
            if (mProductImageMasterModels.get(position).getFSIZE() != null) {
                itemName.append("\nSize :").append(" " + mProductImageMasterModels.get(position).getFSIZE().trim());
            }

            if (mProductImageMasterModels.get(position).getTSIZE() != null) {
                itemName.append(" To :").append(" " + mProductImageMasterModels.get(position).getTSIZE());
            }

            if (mProductImageMasterModels.get(position).getLASTDATEOFTRAN() != null) {
                itemName.append("\nLast Date Of Tran. :").append(" " + MethodSingleton.getInstance().dateTimeFormatExpiry(mProductImageMasterModels.get(position).getLASTDATEOFTRAN().replaceAll("T", " ")));
            }
            holder.textViewProductIName.setText(itemName);
            // WISH_STAT is parsed from its string on every check. The equality test for 6 must
            // come before the >= 1 test: 6 also satisfies >= 1 and would otherwise show as
            // wishlisted instead of disliked.
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) == 6) {
                holder.checkBoxDisLike.setChecked(true);
                holder.checkBoxWishList.setChecked(false);
                holder.textViewWishlistedBy.setVisibility(View.VISIBLE);

                // The by-line concatenates SELECTEDBY directly, so a null value shows as the text
                // null under the heading. W_IDE is set straight into the second label.
                holder.textViewWishlistedBy.setText("Dislike By:\n" + mProductImageMasterModels.get(position).getSELECTEDBY());
                holder.textViewWishlistedWIde.setText(mProductImageMasterModels.get(position).getW_IDE());
                holder.textViewWishlistedWIde.setVisibility(View.VISIBLE);
                // The boxes stay editable only for the user whose FULL_NAME equals SELECTEDBY, or
                // when the current FULL_NAME is admin_user. For anyone else, both checkboxes and
                // the surrounding layout are made non-clickable and non-focusable. A null
                // SELECTEDBY throws NullPointerException here, and a DAOException from
                // selectOneField also ends the bind through the outer catch.
                if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME)) || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                    holder.checkBoxDisLike.setClickable(true);
                    holder.checkBoxWishList.setClickable(true);
                    holder.checkBoxDisLike.setFocusable(true);
                    holder.checkBoxWishList.setFocusable(true);
                    holder.linearLayoutClickableLikeDisLike.setClickable(true);
                    holder.linearLayoutClickableLikeDisLike.setFocusable(true);
                } else {
                    holder.checkBoxDisLike.setClickable(false);
                    holder.checkBoxWishList.setClickable(false);
                    holder.checkBoxDisLike.setFocusable(false);
                    holder.checkBoxWishList.setFocusable(false);
                    holder.linearLayoutClickableLikeDisLike.setClickable(false);
                    holder.linearLayoutClickableLikeDisLike.setFocusable(false);
                }
            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 1) {

                // Any other positive value, such as 1, 10, 11 or 21, counts as wishlisted. The
                // later bands therefore keep the wishlist box ticked under the same owner-or-admin
                // editing rule as plain wishlist entries.
                holder.checkBoxWishList.setChecked(true);
                holder.checkBoxDisLike.setChecked(false);
                holder.textViewWishlistedBy.setText("WishListed By:\n" + mProductImageMasterModels.get(position).getSELECTEDBY());
                holder.textViewWishlistedWIde.setText(mProductImageMasterModels.get(position).getW_IDE());
                holder.textViewWishlistedBy.setVisibility(View.VISIBLE);
                holder.textViewWishlistedWIde.setVisibility(View.VISIBLE);
                if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME)) || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                    holder.checkBoxWishList.setClickable(true);
                    holder.checkBoxDisLike.setClickable(true);
                    holder.checkBoxWishList.setFocusable(true);
                    holder.checkBoxDisLike.setFocusable(true);
                    holder.linearLayoutClickableLikeDisLike.setClickable(true);
                    holder.linearLayoutClickableLikeDisLike.setFocusable(true);
                } else {
                    holder.checkBoxWishList.setClickable(false);
                    holder.checkBoxDisLike.setClickable(false);
                    holder.checkBoxWishList.setFocusable(false);
                    holder.checkBoxDisLike.setFocusable(false);
                    holder.linearLayoutClickableLikeDisLike.setClickable(false);
                    holder.linearLayoutClickableLikeDisLike.setFocusable(false);
                }
            } else {
                // Zero or a negative value means no selection: both boxes are cleared, the by-line
                // and W_IDE labels are hidden, and any user may click either box.
                holder.checkBoxWishList.setChecked(false);
                holder.checkBoxDisLike.setChecked(false);
                holder.textViewWishlistedBy.setText("");
                holder.textViewWishlistedBy.setVisibility(View.GONE);
                holder.textViewWishlistedWIde.setVisibility(View.GONE);

                holder.checkBoxWishList.setClickable(true);
                holder.checkBoxDisLike.setClickable(true);
                holder.checkBoxWishList.setFocusable(true);
                holder.checkBoxDisLike.setFocusable(true);
                holder.linearLayoutClickableLikeDisLike.setClickable(true);
                holder.linearLayoutClickableLikeDisLike.setFocusable(true);
            }

            // The background is chosen by thresholds tested from highest to lowest, so the first
            // match wins. 25 gives settled, 15 or 11 give approve, exactly 10 gives notapprove,
            // and anything below 10, including 6 and 1, gives plain white.
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 21) {

                holder.textViewProductIName.setBackground(mActivity.getResources().getDrawable(R.drawable.settled));
            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 11) {
                holder.textViewProductIName.setBackground(mActivity.getResources().getDrawable(R.drawable.approve));
            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 10) {
                holder.textViewProductIName.setBackground(mActivity.getResources().getDrawable(R.drawable.notapprove));
            } else {
                holder.textViewProductIName.setBackgroundColor(mActivity.getResources().getColor(R.color.colorWhite));
            }

            // The settle and share controls follow the same bands. At 21 or above, settle is
            // hidden and the share icon and number are shown. From 11 to 20, settle is visible and
            // the share icon appears; the number is plain only when the untrimmed SENDTOMOBILENO
            // is exactly 10 characters, and other lengths such as 9 or 12 get " Invalid Mobile
            // Number " appended. Below 11, only settle is hidden here.
            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 21) {
                holder.buttonSettle.setVisibility(View.GONE);
                holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                holder.imageViewWhatsappShare.setClickable(true);
                holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim());

            } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 11) {
                holder.buttonSettle.setVisibility(View.VISIBLE);
                if (mProductImageMasterModels.get(position).getSENDTOMOBILENO().length() > 10) {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim()
                            + " Invalid Mobile Number ");
                } else if (mProductImageMasterModels.get(position).getSENDTOMOBILENO().length() == 10) {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim());
                } else {
                    holder.imageViewWhatsappShare.setVisibility(View.VISIBLE);
                    holder.imageViewWhatsappShare.setClickable(true);
                    holder.imageViewWhatsappShare.setImageResource(R.drawable.ic_whatsapp_share);
                    holder.textView_whatsapp_number.setText(mProductImageMasterModels.get(position).getSENDTOMOBILENO().trim()
                            + " Invalid Mobile Number ");
                }
            } else {
                holder.buttonSettle.setVisibility(View.GONE);
            }

            // The click posts to the main Looper, where AsyncTask must be created and executed.
            // THREAD_POOL_EXECUTOR lets the request run alongside other tasks instead of queueing
            // behind them on the default serial executor. The position used is the one captured
            // when this card was bound.
            holder.buttonSettle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            SettledAsync settledAsync = new SettledAsync(position, holder);
                            settledAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
                }
            });

            // The select box needs both the constructor flag and a list longer than two: with 2
            // items it stays hidden even in select mode. Its ticked state comes from IsMultiSelect
            // equalling "1"; a null IsMultiSelect throws, and the outer catch ends the bind.
            if (mProductImageMasterModels.size() > 2) {
                if (mIsSelect) {
                    holder.checkBoxIsSelect.setVisibility(View.VISIBLE);
                    if (mProductImageMasterModels.get(position).getIsMultiSelect().equals("1")) {
                        holder.checkBoxIsSelect.setChecked(true);
                    } else {
                        holder.checkBoxIsSelect.setChecked(false);
                    }
                } else {
                    holder.checkBoxIsSelect.setVisibility(View.GONE);
                }
            } else {
                holder.checkBoxIsSelect.setVisibility(View.GONE);
            }

            // isChecked already reflects the new state when a click listener runs, so the model
            // stores "1" or "0" to match. The whole list, not just this row, is handed to the
            // Activity, which can then collect every selected row itself.
            holder.checkBoxIsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.checkBoxIsSelect.isChecked()) {
                        mProductImageMasterModels.get(position).setIsMultiSelect("1");
                    } else {
                        mProductImageMasterModels.get(position).setIsMultiSelect("0");
                    }
                    multipleProductSelectListener.onMultipleProductSelectClick(mProductImageMasterModels);
                }
            });

            // Picks a request from the box's new state and the row's current WISH_STAT. Ticking a
            // row at 6 switches it through UpdateStatusAsync with 1, which is allowed only for the
            // selecting user or admin_user; ticking any other row adds it with
            // AddToWishListAsync(true). Unticking lets the owner or admin remove the entry with
            // AddToWishListAsync(false) when the stat is 6 or at least 1.
            holder.checkBoxWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDate = MethodSingleton.getInstance().dateTime();
                    String itemNo = mProductImageMasterModels.get(position).getARTICLENO();
                    if (holder.checkBoxWishList.isChecked()) {
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) == 6) {

                                try {
                                    if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME))
                                            || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                UpdateStatusAsync updateStatusAsync = new UpdateStatusAsync(position, holder, 1);
                                                updateStatusAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    } else {
                                        // A row disliked by someone else cannot become a wishlist
                                        // entry from here, so the tick from the click is undone
                                        // after the message.
                                        MethodSingleton.getInstance().message(mActivity, "Already Dislike by " + mProductImageMasterModels.get(position).getSELECTEDBY());
                                        holder.checkBoxWishList.setChecked(false);
                                    }
                                } catch (DAOException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The true flag makes the task send STATUS 1 and, on
                                        // success, store WISH_STAT 1 and the current user as
                                        // SELECTEDBY.
                                        AddToWishListAsync addToWishListAsync = new AddToWishListAsync(position, true, holder);
                                        addToWishListAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                });
                            }
                        } else {
                            // Offline clicks show the internet error message and send no request.
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                        }

                    } else {
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            try {
                                // SELECTEDBY is compared before WISH_STAT. For another user's
                                // entry, the message is shown and the box is ticked again, so the
                                // card keeps showing the existing wishlist state.
                                if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME))
                                        || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                                    // Both branches start the same removal task and differ only in
                                    // which WISH_STAT values reach them. A stat of 0 with the
                                    // owner or admin matches neither branch, so no request is
                                    // sent.
                                    if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) == 6) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AddToWishListAsync addToWishListAsync = new AddToWishListAsync(position, false, holder);
                                                addToWishListAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    } else if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 1) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AddToWishListAsync addToWishListAsync = new AddToWishListAsync(position, false, holder);
                                                addToWishListAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    }
                                } else {
                                    MethodSingleton.getInstance().message(mActivity, "Already wishlisted by " + mProductImageMasterModels.get(position).getSELECTEDBY());
                                    holder.checkBoxWishList.setChecked(true);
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

            // Mirrors the wishlist handler for the dislike box. Ticking a row at 1 or more lets
            // the owner or admin convert it through UpdateStatusAsync with 6; others get a message
            // and the boxes are set back to wishlisted. Ticking a row below 1 adds a dislike with
            // AddToWishListDislikeAsync(true). Unticking by the owner or admin at 1 or more
            // removes the entry with AddToWishListDislikeAsync(false).
            holder.checkBoxDisLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentDate = MethodSingleton.getInstance().dateTime();
                    if (holder.checkBoxDisLike.isChecked()) {
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            try {
                                if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 1) {

                                    if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME))
                                            || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The value 6 is sent as STATUS and, on success,
                                                // stored as WISH_STAT; onBindViewHolder then shows
                                                // the dislike state.
                                                UpdateStatusAsync updateStatusAsync = new UpdateStatusAsync(position, holder, 6);
                                                updateStatusAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    } else {
                                        MethodSingleton.getInstance().message(mActivity, "Already wishlisted by " + mProductImageMasterModels.get(position).getSELECTEDBY());
                                        holder.checkBoxWishList.setChecked(true);
                                        holder.checkBoxDisLike.setChecked(false);
                                    }
                                } else {
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Adding a dislike to a row with no selection uses the
                                            // add task, which sends STATUS 6 and records the
                                            // current user as SELECTEDBY on success.
                                            AddToWishListDislikeAsync addToWishListDislikeAsync = new AddToWishListDislikeAsync(position, true, holder);
                                            addToWishListDislikeAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                    });
                                }
                            } catch (DAOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
                        }
                    } else {
                        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
                            try {
                                if (mProductImageMasterModels.get(position).getSELECTEDBY().equals(userInfo.selectOneField(UserInfo.FULL_NAME))
                                        || userInfo.selectOneField(UserInfo.FULL_NAME).equals("admin_user")) {
                                    if (Integer.parseInt(mProductImageMasterModels.get(position).getWISH_STAT()) >= 1) {
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                AddToWishListDislikeAsync addToWishListDislikeAsync = new AddToWishListDislikeAsync(position, false, holder);
                                                addToWishListDislikeAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        });
                                    }
                                } else {
                                    // When someone else owns the entry, the untick is reversed and
                                    // the box is ticked again after the message.
                                    MethodSingleton.getInstance().message(mActivity, "Dislike by " + mProductImageMasterModels.get(position).getSELECTEDBY());
                                    holder.checkBoxDisLike.setChecked(true);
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

            // The animation is started before its listener is attached. This works because an
            // Animation only begins on the next drawing pass, so onAnimationEnd still fires and
            // opens the full-screen dialog for this row's UUID.
            holder.imageViewMyShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zoomOut = AnimationUtils.loadAnimation(mActivity, R.anim.zoom_out);
                    holder.imageViewMyShop.startAnimation(zoomOut);
                    zoomOut.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            holder.imageViewMyShop.clearAnimation(); // clear the animation
                            displayImageDialog(mProductImageMasterModels.get(position).getUUID());
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            });

            // Starts a DownloadTask on AsyncTask's default serial executor. stringToURL yields
            // null for a null or malformed UUID; the task then returns no bitmap and onPostExecute
            // shows the error snackbar.
            holder.imageViewWhatsappShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DownloadTask(mProductImageMasterModels.get(position).getUUID(), position).execute(stringToURL(mProductImageMasterModels.get(position).getUUID()));
                }
            });

            // The serial number is one-based: position 0 shows "1" and position 9 shows "10".
            holder.textView_Serial_number.setText(String.valueOf((position + 1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the size of the shared list on each call, so rows the caller adds or removes appear
     * only after a notify call.
     */
    @Override
    public int getItemCount() {
        return mProductImageMasterModels.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView does not hand a
     * holder built for one position to another. That keeps listeners and checkbox states from
     * crossing rows, at the cost of no view reuse between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up every child view once, at creation. onBindViewHolder writes to these fields, and
     * the tasks keep a reference to the holder so they can update its labels when the reply
     * arrives.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewWishlistedBy;
        TextView textViewWishlistedWIde;
        CheckBox checkBoxWishList;
        CheckBox checkBoxIsSelect;
        CheckBox checkBoxDisLike;
        LinearLayout linearLayoutAddToCart;
        LinearLayout linearLayoutClickableLikeDisLike;
        ImageView imageViewMyShop;
        ImageView imageViewWhatsappShare;
        TextView textView_whatsapp_number;
        TextView textView_Serial_number;
        ImageView imageViewAlreadyInCart;
        ProgressBar progressBarMyShopProductLoading;
        TextView textViewProductBrand;
        TextView textViewProductIName;
        TextView textViewNetRate;
        TextView textViewMrpRate;
        TextView textViewDisPer;
        TextView textViewPartyName;
        ImageView imageViewApprove;
        ImageView imageViewDisApprove;
        Button buttonSettle;

        public ViewHolder(View itemView) {
            super(itemView);
            // A tap on the card itself only records its adapter position in mPosition. The actions
            // live on the individual child views wired up in onBindViewHolder.
            itemView.setOnClickListener(this);

            textViewWishlistedBy = (TextView) itemView.findViewById(R.id.textViewWishlistedBy_Id);
            textViewWishlistedWIde = (TextView) itemView.findViewById(R.id.textViewWishlistedWIde_Id);
            checkBoxWishList = (CheckBox) itemView.findViewById(R.id.checkBoxWishList_Id);
            checkBoxIsSelect = (CheckBox) itemView.findViewById(R.id.checkBoxIsSelect_Id);
            checkBoxDisLike = (CheckBox) itemView.findViewById(R.id.checkBoxDisLike_Id);
            linearLayoutAddToCart = (LinearLayout) itemView.findViewById(R.id.linearLayoutAddToCart_Id);
            linearLayoutClickableLikeDisLike = (LinearLayout) itemView.findViewById(R.id.linearLayoutClickableLikeDisLike_Id);
            imageViewMyShop = (ImageView) itemView.findViewById(R.id.imageViewWishList_Id);
            imageViewWhatsappShare = (ImageView) itemView.findViewById(R.id.imageView_whatsapp_share_Id);
            textView_whatsapp_number = (TextView) itemView.findViewById(R.id.textView_whatsapp_number_Id);
            textView_Serial_number = (TextView) itemView.findViewById(R.id.textView_Serial_number_Id);
            imageViewAlreadyInCart = (ImageView) itemView.findViewById(R.id.imageViewAlreadyInCart_Id);
            progressBarMyShopProductLoading = (ProgressBar) itemView.findViewById(R.id.progressBarWishListProductLoading_Id);
            textViewProductBrand = (TextView) itemView.findViewById(R.id.textViewProductBrand_Id);
            textViewProductIName = (TextView) itemView.findViewById(R.id.textViewProductIName_Id);
            textViewNetRate = (TextView) itemView.findViewById(R.id.textViewNetRate_Id);
            textViewMrpRate = (TextView) itemView.findViewById(R.id.textViewMrpRate_Id);
            textViewDisPer = (TextView) itemView.findViewById(R.id.textViewDisPer_Id);
            textViewPartyName = (TextView) itemView.findViewById(R.id.textViewPartyName_Id);
            imageViewApprove = (ImageView) itemView.findViewById(R.id.imageView_Approve_id);
            imageViewDisApprove = (ImageView) itemView.findViewById(R.id.imageView_DisApprove_id);
            buttonSettle = (Button) itemView.findViewById(R.id.button_settle_Id);

            // The approve and disapprove icons are hidden at creation. Settle starts hidden, and
            // onBindViewHolder shows it for the 11 to 20 band.
            imageViewApprove.setVisibility(View.GONE);
            imageViewDisApprove.setVisibility(View.GONE);
            buttonSettle.setVisibility(View.GONE);
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing flags draws the MRP text struck
            // through while keeping the flags already set, such as anti-aliasing.
            textViewMrpRate.setPaintFlags(textViewMrpRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) if the tap arrives during a layout
            // change.
            mPosition = getAdapterPosition();

        }
    }


    /**
     * The bubble text is the first character of SRNO at that position; for example, "12" gives
     * "1". An empty SRNO throws StringIndexOutOfBoundsException and a null one throws
     * NullPointerException.
     */
    @Override
    public String getTextToShowInBubble(int pos) {
        return Character.toString(mProductImageMasterModels.get(pos).getSRNO().charAt(0));
    }

    /**
     * Adds (mIsChecked true) or removes (false) a wishlist entry. doInBackground posts DoWhat
     * AddToWishList with one Details object describing the row and STATUS 1 or 0, then keeps STAT
     * and W_IDE from the reply. onPostExecute applies the change to the model and to the held
     * holder's labels only when STAT matches the success string.
     */
    public class AddToWishListAsync extends AsyncTask<Void, Void, String> {
        String result = null;
        String W_IDE = null;
        String MGrpName = null, SGrpName = null, IName = null, VmName = null;
        boolean mIsChecked = false;

        /**
         * The holder and position come from the bind that created the click. The reply updates
         * this holder's labels and the model at mPos directly, without notifying the adapter.
         */
        ViewHolder mholder;
        int mPos;

        AddToWishListAsync(int pos, boolean isChecked, final ViewHolder holder) {
            mIsChecked = isChecked;
            mholder = holder;
            mPos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request starts. Every exit path dismisses this
            // same first dialog: the catch blocks, onCancelled and onPostExecute.
            alertDialogProgress1.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait)
                    , mActivity.getResources().getString(R.string.dialog_updating), false);
        }

        @Override
        protected String doInBackground(Void... arg0) {

            HttpURLConnection urlConnection = null;
            try {
                // The URL is the stored WEBSERVICEAT value with /api/values appended.
                // selectOneField runs on the background thread; a DAOException, or a base that
                // does not form a valid URL, is caught below and leaves result null.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");

                Log.i("JSON url", url.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                // The body is assembled as text. MethodSingleton.convert produces each key and
                // value token, and the braces, commas and Details array are added by hand. Fields
                // are written in a fixed order: the first has no leading comma and every later one
                // does.
                final StringBuilder jsonString = new StringBuilder();
                jsonString.append("{");
                jsonString.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("AddToWishList"));
                jsonString.append("," + MethodSingleton.getInstance().convert("Details") + ":[");
                jsonString.append("{");

                // Keys for item name, brand, type and style come from the upper-cased column-name
                // constants of the Mst classes. The remaining keys are upper-cased string
                // literals.
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    // An empty or null value is written as the bare word null through string
                    // concatenation, so the key maps to JSON null rather than to an empty string.
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                // IMEI and FULL_NAME come from UserInfo on each request, not from the row, and
                // identify the device and user making the change.
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.FULL_NAME)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }

                // STATUS is written as a bare number: 1 adds the row to the wishlist and 0 removes
                // it.
                if (mIsChecked) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + 1);
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + 0);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getW_IDE())) {
                    // Unlike the other values, W_IDE is appended without convert, so its text is
                    // placed into the JSON exactly as stored.
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + mProductImageMasterModels.get(mPos).getW_IDE());
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + null);
                }
                // Closes the Details object, then the array, then the outer object.
                jsonString.append("}").append("]").append("}");

                // Parsing the text back through JSONObject checks that it is well formed. A
                // JSONException here is caught by the final catch before any body is written, so
                // result stays null.
                JSONObject jsonObject = new JSONObject(String.valueOf(jsonString));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                // Non-ASCII characters are removed before writeBytes, which writes only the low
                // byte of each char; for example, Café is sent as Caf. The same filter runs on the
                // reply before it is parsed.
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                // getResponseCode sends the request and reads the status line, so it comes after
                // the body stream has been written and closed.
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                // HttpURLConnection.getInputStream throws IOException for status 400 or above.
                // That lands in the IOException catch with result still null.
                final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                final String returnString = (convertStreamToString(in));
                // The reply must be a JSON array whose first element holds STAT and W_IDE. STAT is
                // stored before W_IDE is read, so a reply with STAT but no W_IDE still returns
                // STAT while W_IDE stays null; onPostExecute then keeps the model's old W_IDE.
                final JSONArray jsonArray = new JSONArray(returnString.replaceAll("[^\\p{ASCII}]", ""));
                final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                result = jsonObject2.getString("STAT");
                W_IDE = jsonObject2.getString("W_IDE");
            } catch (final MalformedURLException e2) {
                // Every catch only logs and dismisses the dialog. The method still returns result,
                // which is null unless STAT had already been read.
                e2.printStackTrace();
                alertDialogProgress1.dismissDialog(mActivity);
            } catch (final ProtocolException e3) {
                e3.printStackTrace();
                alertDialogProgress1.dismissDialog(mActivity);
            } catch (final IOException e) {
                e.printStackTrace();
                alertDialogProgress1.dismissDialog(mActivity);
            } catch (final Exception e4) {
                e4.printStackTrace();
                alertDialogProgress1.dismissDialog(mActivity);
            } finally {
                // Disconnect runs on success and failure alike, once the reply has been read or
                // the attempt has failed.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancellation skips onPostExecute, so the dialog is dismissed here instead.
            alertDialogProgress1.dismissDialog(mActivity);
        }

        /**
         * Success means STAT equals the error_in_sql_server_success string resource. When adding,
         * WISH_STAT becomes 1, W_IDE is replaced only by a non-null reply value, SELECTEDBY
         * becomes the current FULL_NAME and the by-line is shown. When removing, WISH_STAT becomes
         * 0 and SELECTEDBY empty. Any other result leaves the model untouched.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            alertDialogProgress1.dismissDialog(mActivity);
            if (result != null && result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                if (mIsChecked) {


                    mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(1));

                    if (W_IDE != null) {
                        mProductImageMasterModels.get(mPos).setW_IDE(W_IDE);
                    }
                    try {
                        // If reading FULL_NAME throws DAOException, WISH_STAT and W_IDE are
                        // already updated, but SELECTEDBY and the labels are not.
                        mProductImageMasterModels.get(mPos).setSELECTEDBY(userInfo.selectOneField(UserInfo.FULL_NAME));
                        mholder.textViewWishlistedBy.setVisibility(View.VISIBLE);
                        mholder.textViewWishlistedBy.setText("WishListed By:\n" + mProductImageMasterModels.get(mPos).getSELECTEDBY());
                        mholder.textViewWishlistedWIde.setText(mProductImageMasterModels.get(mPos).getW_IDE());
                        mholder.textViewWishlistedWIde.setVisibility(View.VISIBLE);
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }
                } else {
                    mholder.textViewWishlistedBy.setVisibility(View.GONE);
                    mholder.textViewWishlistedWIde.setVisibility(View.GONE);
                    mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(0));
                    mProductImageMasterModels.get(mPos).setSELECTEDBY("");
                    mholder.textViewWishlistedBy.setText("");
                }
            }
        }
    }

    /**
     * Sends the same request as AddToWishListAsync, also with DoWhat AddToWishList, but STATUS is
     * 6 when disliking and 0 when removing. On success WISH_STAT becomes 6 or 0, and the by-line
     * reads "Dislike by:". It uses the second progress dialog.
     */
    public class AddToWishListDislikeAsync extends AsyncTask<Void, Void, String> {
        String result = null;
        String W_IDE = null;
        String SGrpName = null, IName = null, VmName = null;
        boolean mIsChecked = false;

        ViewHolder mholder;
        int mPos;

        AddToWishListDislikeAsync(int pos, boolean isChecked, final ViewHolder holder) {
            mIsChecked = isChecked;
            mholder = holder;
            mPos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertDialogProgress2.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait)
                    , mActivity.getResources().getString(R.string.dialog_updating), false);
        }

        @Override
        protected String doInBackground(Void... arg0) {

            HttpURLConnection urlConnection = null;
            try {
                // Same endpoint, method and headers as the wishlist task. Only the STATUS value
                // and the bookkeeping after success differ.
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");

                Log.i("JSON url", url.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                final StringBuilder jsonString = new StringBuilder();
                jsonString.append("{");
                jsonString.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("AddToWishList"));
                jsonString.append("," + MethodSingleton.getInstance().convert("Details") + ":[");
                jsonString.append("{");
                // The field order and null handling match AddToWishListAsync key for key, so the
                // server receives an identical Details shape from both add tasks.
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.FULL_NAME)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }
                // STATUS 6 marks the dislike, which is the value onBindViewHolder tests for.
                // Unticking sends 0, as the wishlist removal does.
                if (mIsChecked) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + 6);
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + 0);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getW_IDE())) {
                    // As in the wishlist task, W_IDE goes in raw, so an identifier stored from an
                    // earlier reply is sent back with the row.
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + mProductImageMasterModels.get(mPos).getW_IDE());
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + null);
                }
                jsonString.append("}").append("]").append("}");

                JSONObject jsonObject = new JSONObject(String.valueOf(jsonString));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                final String returnString = (convertStreamToString(in));
                // Reply handling matches the wishlist task: the first array element, STAT first,
                // then W_IDE.
                final JSONArray jsonArray = new JSONArray(returnString.replaceAll("[^\\p{ASCII}]", ""));
                final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                result = jsonObject2.getString("STAT");
                W_IDE = jsonObject2.getString("W_IDE");
            } catch (final MalformedURLException e2) {
                e2.printStackTrace();
                alertDialogProgress2.dismissDialog(mActivity);
            } catch (final ProtocolException e3) {
                e3.printStackTrace();
                alertDialogProgress2.dismissDialog(mActivity);
            } catch (final IOException e) {
                e.printStackTrace();
                alertDialogProgress2.dismissDialog(mActivity);
            } catch (final Exception e4) {
                e4.printStackTrace();
                alertDialogProgress2.dismissDialog(mActivity);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            alertDialogProgress2.dismissDialog(mActivity);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before the result check, so the dialog also closes when the request
            // failed.
            alertDialogProgress2.dismissDialog(mActivity);
            if (result != null && result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                if (mIsChecked) {

                    // Storing 6 makes the next bind show the dislike state, and it routes a later
                    // wishlist tick on this row through UpdateStatusAsync.
                    mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(6));

                    if (W_IDE != null) {
                        mProductImageMasterModels.get(mPos).setW_IDE(W_IDE);
                    }
                    try {
                        mProductImageMasterModels.get(mPos).setSELECTEDBY(userInfo.selectOneField(UserInfo.FULL_NAME));
                        mholder.textViewWishlistedBy.setVisibility(View.VISIBLE);
                        mholder.textViewWishlistedBy.setText("Dislike by:\n" + mProductImageMasterModels.get(mPos).getSELECTEDBY());
                        mholder.textViewWishlistedWIde.setText(mProductImageMasterModels.get(mPos).getW_IDE());
                        mholder.textViewWishlistedWIde.setVisibility(View.VISIBLE);
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }
                } else {
                    mholder.textViewWishlistedBy.setVisibility(View.GONE);
                    mholder.textViewWishlistedWIde.setVisibility(View.GONE);
                    // Removal resets WISH_STAT to 0 and clears SELECTEDBY, so the next bind treats
                    // the row as unselected and any user may pick it.
                    mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(0));
                    mProductImageMasterModels.get(mPos).setSELECTEDBY("");
                    mholder.textViewWishlistedBy.setText("");
                }
            }
        }
    }

    /**
     * Marks a row settled. It posts DoWhat UpdateStatus with STATUS fixed at 21 and reads only
     * STAT. On success it stores 21 and calls notifyDataSetChanged, so every card is rebound and
     * this one switches to the settled background and share controls. It uses the third progress
     * dialog.
     */
    public class SettledAsync extends AsyncTask<Void, Void, String> {
        String result = null;
        String MGrpName = null, SGrpName = null, IName = null, VmName = null;

        ViewHolder mholder;
        int mPos;

        SettledAsync(int pos, final ViewHolder holder) {
            mholder = holder;
            mPos = pos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertDialogProgress3.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait)
                    , mActivity.getResources().getString(R.string.dialog_updating), false);
        }

        @Override
        protected String doInBackground(Void... arg0) {

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");

                Log.i("JSON url", url.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                final StringBuilder jsonString = new StringBuilder();
                jsonString.append("{");
                // Unlike the two add tasks, DoWhat is UpdateStatus, which this task shares with
                // UpdateStatusAsync.
                jsonString.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("UpdateStatus"));
                jsonString.append("," + MethodSingleton.getInstance().convert("Details") + ":[");
                jsonString.append("{");
                // The row fields are written in the same order and with the same null handling as
                // in the add tasks.
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                // The device IMEI and user FULL_NAME are read from UserInfo for each request, as
                // in the other tasks.
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.FULL_NAME)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }

                // STATUS 21 is not taken from the model, so settling sends the same value whatever
                // the row's current stat within the 11 to 20 band.
                jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + 21);
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }

                // This body carries no W_IDE key, unlike the other three requests.
                jsonString.append("}").append("]").append("}");

                JSONObject jsonObject = new JSONObject(String.valueOf(jsonString));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                final String returnString = (convertStreamToString(in));
                final JSONArray jsonArray = new JSONArray(returnString.replaceAll("[^\\p{ASCII}]", ""));
                final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                // Only STAT is read; no W_IDE is taken from the reply.
                result = jsonObject2.getString("STAT");
            } catch (final MalformedURLException e2) {
                e2.printStackTrace();
                alertDialogProgress3.dismissDialog(mActivity);
            } catch (final ProtocolException e3) {
                e3.printStackTrace();
                alertDialogProgress3.dismissDialog(mActivity);
            } catch (final IOException e) {
                e.printStackTrace();
                alertDialogProgress3.dismissDialog(mActivity);
            } catch (final Exception e4) {
                e4.printStackTrace();
                alertDialogProgress3.dismissDialog(mActivity);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            alertDialogProgress3.dismissDialog(mActivity);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            alertDialogProgress3.dismissDialog(mActivity);
            if (result != null && result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                MethodSingleton.getInstance().message(mActivity, "Item Settled");
                // Writing 21 puts the row into the top band of every threshold check in
                // onBindViewHolder, and notifyDataSetChanged triggers that rebind.
                mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(21));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Moves an existing entry between states. The wishlist handler passes 1 to turn a dislike into
     * a wishlist entry, and the dislike handler passes 6 for the reverse. The task posts DoWhat
     * UpdateStatus with STATUS set to that value and the row's W_IDE, and uses the fourth progress
     * dialog.
     */
    public class UpdateStatusAsync extends AsyncTask<Void, Void, String> {
        String result = null;
        int mPos;
        /**
         * The status to send and, on success, to store in WISH_STAT. onPostExecute also uses it to
         * pick which checkbox to untick after a failed request.
         */
        int mUpdateStatusVal;
        ViewHolder mholder;

        UpdateStatusAsync(int pos, ViewHolder holder, int updateStatusVal) {
            mholder = holder;
            mPos = pos;
            mUpdateStatusVal = updateStatusVal;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            alertDialogProgress4.showDialog(mActivity, mActivity.getString(R.string.progress_dialog_message_please_wait)
                    , mActivity.getResources().getString(R.string.dialog_updating), false);
        }

        @Override
        protected String doInBackground(Void... arg0) {

            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(userInfo.selectOneField(UserInfo.WEBSERVICEAT) + "/api/values");

                Log.i("JSON url", url.toString());
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                urlConnection.setRequestProperty("Accept", "application/json");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                final StringBuilder jsonString = new StringBuilder();
                jsonString.append("{");
                jsonString.append(MethodSingleton.getInstance().convert("DoWhat") + ":" + MethodSingleton.getInstance().convert("UpdateStatus"));
                jsonString.append("," + MethodSingleton.getInstance().convert("Details") + ":[");
                jsonString.append("{");
                // The row fields follow the same order and null rule as the other three tasks.
                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getITEMNAME())) {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getITEMNAME()));
                } else {
                    jsonString.append(MethodSingleton.getInstance().convert(MstItemTran.MST_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getBRAND())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getBRAND()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstBrandTran.BRAND_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getARTICLENO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getARTICLENO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ARTICLE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTYPE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTYPE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstType.TYPE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTYLE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTYLE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert(MstStyle.MST_STYLE_NAME.toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getMAJORGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getMAJORGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MajorGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSUBGROUP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSUBGROUP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SubGroup".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROMMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROMMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpFrom".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTOMRP())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTOMRP()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("MrpTo".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("Vendor".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFROM_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFROM_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FROM_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTO_PURRATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTO_PURRATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TO_PURRATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getUUID())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getUUID()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("UUID".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSOLDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSOLDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("SOLDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURCHASEDQTY())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURCHASEDQTY()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURCHASEDQTY".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getSTOCK())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getSTOCK()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("STOCK".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPERCENTAGESOLD()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PERCENTAGESOLD".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPURDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPURDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PURDATE".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getENTRYNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getENTRYNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("ENTRYNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTYBILLNO())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTYBILLNO()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTYBILLNO".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("PARTY_BILLDATE".toUpperCase()) + ":" + null);
                }

                // IMEI and FULL_NAME again come from UserInfo, so the change is attributed to the
                // current device and user.
                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.IMEI))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.IMEI)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("IMEI".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(userInfo.selectOneField(UserInfo.FULL_NAME))) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(userInfo.selectOneField(UserInfo.FULL_NAME)));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FULL_NAME".toUpperCase()) + ":" + null);
                }

                // Sends the caller's value as a bare number, for example 1 or 6.
                jsonString.append("," + MethodSingleton.getInstance().convert("STATUS".toUpperCase()) + ":" + mUpdateStatusVal);

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getFSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getFSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("FSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getTSIZE())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getTSIZE()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("TSize".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getDISPER())) {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + MethodSingleton.getInstance().convert(mProductImageMasterModels.get(mPos).getDISPER()));
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("DiscountPer".toUpperCase()) + ":" + null);
                }

                if (!TextUtils.isEmpty(mProductImageMasterModels.get(mPos).getW_IDE())) {
                    // W_IDE is appended raw here as in the add tasks, so the request names the
                    // entry identifier held in the model.
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + mProductImageMasterModels.get(mPos).getW_IDE());
                } else {
                    jsonString.append("," + MethodSingleton.getInstance().convert("W_IDE".toUpperCase()) + ":" + null);
                }
                jsonString.append("}").append("]").append("}");

                JSONObject jsonObject = new JSONObject(String.valueOf(jsonString));
                Log.i("JSON", jsonObject.toString());
                DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                // The body goes through the same non-ASCII filter before writeBytes as in the
                // other tasks.
                os.writeBytes(jsonObject.toString().replaceAll("[^\\p{ASCII}]", ""));
                os.flush();
                os.close();
                Log.i("STATUS", String.valueOf(urlConnection.getResponseCode()));
                Log.i("MSG", urlConnection.getResponseMessage());
                final BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                final String returnString = (convertStreamToString(in));
                final JSONArray jsonArray = new JSONArray(returnString.replaceAll("[^\\p{ASCII}]", ""));
                final JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                // Only STAT is kept; W_IDE is not read from this reply.
                result = jsonObject2.getString("STAT");
            } catch (final MalformedURLException e2) {
                e2.printStackTrace();
                alertDialogProgress4.dismissDialog(mActivity);
            } catch (final ProtocolException e3) {
                e3.printStackTrace();
                alertDialogProgress4.dismissDialog(mActivity);
            } catch (final IOException e) {
                e.printStackTrace();
                alertDialogProgress4.dismissDialog(mActivity);
            } catch (final Exception e4) {
                e4.printStackTrace();
                alertDialogProgress4.dismissDialog(mActivity);
            } finally {
                // The connection is released on every path once the reply has been read or the
                // attempt has failed.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return result;
        }

        @Override
        protected void onCancelled() {
            // A cancelled task never reaches onPostExecute, so the fourth dialog is closed here.
            super.onCancelled();
            alertDialogProgress4.dismissDialog(mActivity);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            alertDialogProgress4.dismissDialog(mActivity);
            // A null result means the request failed before STAT was read. The box the user just
            // ticked is unticked again: the dislike box for 6, the wishlist box for any other
            // value. A non-null result that is not the success string changes nothing.
            if (result == null) {
                if (mUpdateStatusVal == 6) {
                    mholder.checkBoxDisLike.setChecked(false);
                } else {
                    mholder.checkBoxWishList.setChecked(false);
                }
            } else if (result.equals(mActivity.getResources().getString(R.string.error_in_sql_server_success))) {
                // On success the model takes the new status and notifyDataSetChanged rebinds every
                // row. The checkboxes, labels and background are redrawn from WISH_STAT rather
                // than patched here.
                MethodSingleton.getInstance().message(mActivity, "Update Successfully");
                mProductImageMasterModels.get(mPos).setWISH_STAT(String.valueOf(mUpdateStatusVal));
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null instead of throwing for a malformed string. new URL also rejects null with
     * MalformedURLException, so a missing UUID yields null too, and DownloadTask treats a null URL
     * as a failed download.
     */
    protected URL stringToURL(String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Takes the file name from the text after the last slash, so .../img/a1.jpg gives a1.jpg; a
     * string with no slash is used whole, since lastIndexOf returns -1. The name is stored in the
     * static ConstantString.MY_SHARE_FILE_NAME, where other code can read it.
     * MethodSingleton.saveShareImageToFolder supplies the File.
     */
    protected Uri saveImageToInternalStorage(Bitmap bitmap, String url) {
        ContextWrapper cw = new ContextWrapper(mActivity);
        ConstantString.MY_SHARE_FILE_NAME = url.substring(url.lastIndexOf('/') + 1);
        File file = MethodSingleton.getInstance().saveShareImageToFolder(mActivity, bitmap, ConstantString.MY_SHARE_FILE_NAME);
        // The file is then opened with FileOutputStream, which truncates it, and the bitmap is
        // written as JPEG at quality 100.
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The return value is the absolute path parsed as a Uri, with no scheme. An IOException
        // while writing is only logged, and the same Uri is still returned.
        return Uri.parse(file.getAbsolutePath());
    }

    /**
     * Opens a full-screen dialog with the image at imageUrl inside a ZoomView for pinch zoom. The
     * dialog's own layout provides the close button and the container. The image view and spinner
     * come from a separately inflated layout that is added into the ZoomView. Touching outside
     * does not close the dialog; the close button does.
     */
    public void displayImageDialog(String imageUrl) {
        final Dialog dialogDisplayImage = new Dialog(mActivity);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        Window window = dialogDisplayImage.getWindow();
        if (window != null) {
            // FLAG_WATCH_OUTSIDE_TOUCH plus MATCH_PARENT width and height make the dialog window
            // fill the screen, centred.
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        // Shown before the content is added. findViewById on the Dialog works once setContentView
        // has run, so the ZoomView can be attached to the live window afterwards.
        dialogDisplayImage.show();

        // The image view and spinner come from this separate layout, not from the dialog's layout.
        LayoutInflater linf = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View inflatedLayout = linf.inflate(R.layout.layout_inflate_my_shop_view, viewGroup, false);
        inflatedLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final ImageView imageViewDisplayMyShop = (ImageView) inflatedLayout.findViewById(R.id.imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) inflatedLayout.findViewById(R.id.progressBarViewFullScreenImageLoading_Id);

        // The close button and container are looked up on the dialog, because they belong to the
        // layout passed to setContentView.
        ImageButton imageButtonCloseDisplayImage = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout relativeLayoutMainContainer = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        // The inflated layout becomes the ZoomView's single child, and the ZoomView is added to
        // the dialog's RelativeLayout container.
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(inflatedLayout);
        relativeLayoutMainContainer.addView(zoomView);

        if (imageUrl != null) {
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);
            try {
                Glide.with(mActivity)
                        .load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                                // Returning true tells Glide the failure is handled, so Glide sets
                                // nothing and the no-image drawable is placed by hand.
                                // onResourceReady returns false, so Glide puts the loaded drawable
                                // into the view itself.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageViewDisplayMyShop);
            } catch (Exception e) {
                e.printStackTrace();
                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
            }
        } else {
            // A null URL skips Glide and shows the placeholder. The spinner keeps the visibility
            // its layout gave it.
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }

        // Dismissing the dialog is the only way out, since canceling on outside touch was turned
        // off above.
        imageButtonCloseDisplayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDisplayImage.dismiss();
            }
        });
    }

    /**
     * Reads the whole stream line by line and appends a newline after each line, so a reply of a
     * then b comes back as a, newline, b, newline. InputStreamReader uses the platform default
     * charset. An IOException mid-read returns what was read so far.
     */
    public String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {

                // The caller's stream is closed here in the finally block, whether reading
                // succeeded or not.
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Downloads the row's image as a Bitmap on the background thread. Back on the main thread, it
     * saves the image, builds a text summary of the row and opens a share chooser. The UUID string
     * is kept alongside the URL because the save step takes the file name from it.
     */
    private class DownloadTask extends AsyncTask<URL, Void, Bitmap> {

        String mUrlString;
        int mPos;

        DownloadTask(String urlString, int mPos) {
            this.mUrlString = urlString;
            this.mPos = mPos;
        }

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected Bitmap doInBackground(URL... params) {
            URL url = params[0];
            // A null URL, which comes from stringToURL failing, returns no bitmap without opening
            // a connection.
            if (url == null) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                // An error status makes getInputStream throw IOException. It is caught below and
                // null is returned.
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream input = connection.getInputStream();

                // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                // image. That null reaches onPostExecute the same way as a network failure.
                return BitmapFactory.decodeStream(new BufferedInputStream(input));

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Only a decoded bitmap leads to saving and sharing; null falls through to the
            // snackbar.
            if (result != null) {

                Uri imageUri = null;

                // From Android 11 (API 30) on, the saved file is also inserted into MediaStore
                // under its file name, and the returned content URI is the one shared. On older
                // versions, the scheme-less file-path Uri from saveImageToInternalStorage is
                // shared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    imageUri = saveImageToInternalStorage(result, mUrlString);
                    File fileNew = new File(imageUri.toString());
                    String path = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(),
                            result, fileNew.getName(), null);
                    imageUri = Uri.parse(path);
                } else {
                    imageUri = saveImageToInternalStorage(result, mUrlString);
                }

                // The caption joins the row's bill number, bill date, article and size range with
                // the company name and two further UserInfo fields; a null field prints as null.
                // If a DAOException interrupts it, messageDetails stays null and the share goes
                // out without text.
                String messageDetails = null;
                try {
                    messageDetails = "Details:\n"
                            + " Pbno: " + mProductImageMasterModels.get(mPos).getPARTYBILLNO()
                            + "\nPbdt: " + mProductImageMasterModels.get(mPos).getPARTY_BILLDATE()
                            + " \nArticle: " + mProductImageMasterModels.get(mPos).getARTICLENO()
                            + " \nFSize: " + mProductImageMasterModels.get(mPos).getFSIZE()
                            + " To TSize: " + mProductImageMasterModels.get(mPos).getTSIZE()
                            + " \nFrom " + userInfo.selectOneField(UserInfo.COMPANY_NAME)
                            + " \n" + userInfo.selectOneField(UserInfo.CLA3)
                            + " " + userInfo.selectOneField(UserInfo.CLA4)
                            + " \n\n\n Powered by Acmesoft";
                } catch (DAOException e) {
                    e.printStackTrace();
                }

                mActivity.getPackageManager();
                try {
                    String mShareVia = mProductImageMasterModels.get(mPos).getSENDTOMOBILENO();
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("image/*");
                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, messageDetails);
                    // Wrapping the intent in a chooser asks the user to pick the target app each
                    // time, under the title Share with.
                    mActivity.startActivity(Intent.createChooser(whatsappIntent, "Share with"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "WhatsApp not Installed " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null bitmap shows an Error snackbar attached to the Activity view with id
                // scrollView, so the hosting layout must contain a view with that id.
                Snackbar.make(mActivity.findViewById(R.id.scrollView), "Error", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
