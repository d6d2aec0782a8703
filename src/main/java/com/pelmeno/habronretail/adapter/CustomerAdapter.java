/*
 * Lists customers with their profile picture, name and email, and lets the user view a picture
 * full screen or delete a customer on the server. Each row loads its picture from a URL built from
 * the customer's IMEI between two ConstantString parts, and falls back to a blank profile
 * drawable. A long press records the row in mPosition and opens a delete dialog. The dialog's
 * button raises a confirmation box with this adapter as its callback, and onProceed then runs
 * DeleteUserAsyncTask for that customer. The row leaves the list, and the delete dialog closes,
 * only after the task reports success.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerModel;
import com.pelmeno.habronretail.interfaceclass.AlertMessageBoxOkClickCallback;
import com.pelmeno.habronretail.interfaceclass.IsUserDeleted;
import com.pelmeno.habronretail.utils.AlertDialogMethod;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DeleteUserAsyncTask;
import com.pelmeno.habronretail.utils.MethodSingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.polidea.view.ZoomView;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {
    /**
     * Shared with the caller rather than copied, so successful deletions remove entries from the
     * caller's list directly.
     */
    private List<CustomerModel> customerModelList;
    Activity mActivity;
    /**
     * Row last long-pressed; onProceed reads it to choose the customer to delete.
     */
    int mPosition;
    ViewGroup viewGroup;
    /**
     * The delete dialog built by changesDialog, kept so onProceed can close it once a deletion
     * succeeds.
     */
    AlertDialog alertDialog;
    /**
     * This adapter itself, handed to AlertDialogMethod so the confirmation box gets this adapter
     * as its callback.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;

    public CustomerAdapter(Activity activity, List<CustomerModel> customerModelList) {
        this.customerModelList = customerModelList;
        this.mActivity = activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer, parent, false);
        // Rows fill the list width and wrap their height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (customerModelList != null) {
            // A non-null IMEI builds the picture URL as PROFILE_HTTP_URL + IMEI +
            // PROFILE_HTTP_URL_UNIT, the same URL the full-screen view opens.
            if (customerModelList.get(position).getCustomerImei() != null) {
                Glide.with(mActivity)
                        .load(ConstantString.PROFILE_HTTP_URL + customerModelList.get(position).getCustomerImei() + ConstantString.PROFILE_HTTP_URL_UNIT)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                holder.customerImage.setImageResource(R.drawable.profile_blank);
                                // Returning true keeps Glide from applying its own failure
                                // handling, so the blank profile set here stays.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                // Returning false lets Glide set the loaded drawable on the image.
                                return false;
                            }
                        })
                        .into(holder.customerImage);
            } else {

                // Clearing first cancels any load started when this recycled holder showed another
                // customer, so that load can't overwrite the blank picture set below.
                Glide.with(mActivity).clear(holder.customerImage);
                holder.progressBarImageLoading.setVisibility(View.GONE);
                holder.customerImage.setImageResource(R.drawable.profile_blank);
            }
            if (customerModelList.get(position).getCustomerName() != null) {
                holder.customerName.setText(customerModelList.get(position).getCustomerName());
            } else {
                // Empty text overwrites whatever a recycled holder showed before.
                holder.customerName.setText("");
            }

            if (customerModelList.get(position).getCustomerEmail() != null) {
                holder.customerEmail.setText(customerModelList.get(position).getCustomerEmail());
            } else {
                holder.customerEmail.setText("");
            }
        }
        // The listener reads the row's current position when tapped. With a null IMEI, Java string
        // concatenation puts the text "null" into the URL, and the dialog falls back to the
        // no-image drawable if that load fails.
        holder.customerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                String productImage = ConstantString.PROFILE_HTTP_URL + customerModelList.get(currentPosition).getCustomerImei() + ConstantString.PROFILE_HTTP_URL_UNIT;
                displayImageDialog(productImage);
            }
        });
        // The slide-in animation runs on every bind, including rows rebound while scrolling.
        Animation item_animation_fall_down = AnimationUtils.loadAnimation(mActivity, R.anim.item_animation_from_right);
        holder.itemView.startAnimation(item_animation_fall_down);
    }

    /**
     * Same full-screen zoomable viewer as for captured images, but it loads a remote URL into the
     * shop-view layout. The Glide call is wrapped so that a thrown exception only hides the
     * spinner. Load failures that Glide reports go through the listener instead and show the
     * no-image drawable.
     */
    private void displayImageDialog(String mViewImageUrl) {
        final Dialog dialogDisplayImage = new Dialog(mActivity);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        // Outside touches don't dismiss the dialog, so the close button is the exit.
        dialogDisplayImage.setCanceledOnTouchOutside(false);
        Window window = dialogDisplayImage.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        dialogDisplayImage.show();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View child = inflater.inflate(R.layout.layout_inflate_my_shop_view, viewGroup, false);
        child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ImageView imageViewDisplayMyShop = (ImageView) child.findViewById(R.id.imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) child.findViewById(R.id.progressBarViewFullScreenImageLoading_Id);
        ImageButton imageButtonClose = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout scrollViewMainImage = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(child);
        // The image sits inside a ZoomView so it can be pinch-zoomed within the dialog's
        // container.
        scrollViewMainImage.addView(zoomView);

        if (mViewImageUrl != null) {
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);
            try {
                Glide.with(mActivity)
                        .load(mViewImageUrl).listener(new RequestListener<Drawable>() {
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
                })
                        .into(imageViewDisplayMyShop);

            } catch (Exception e) {
                e.printStackTrace();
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

    @Override
    public int getItemCount() {
        return customerModelList.size();
    }

    @Override
    public void onProceed(int delete) {
        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
            // The customer is captured when the task starts. Its row is removed wherever it stands
            // when the task reports back, and only if the server confirms the deletion.
            final CustomerModel deletedCustomer = customerModelList.get(mPosition);
            new DeleteUserAsyncTask(mActivity, deletedCustomer.getCustomerImei(), ConstantString.APPLICATION_TYP_CUSTOMER, new IsUserDeleted() {
                @Override
                public void isDeleted(boolean isUserDeleted) {
                    if (isUserDeleted) {
                        int deletedIndex = customerModelList.indexOf(deletedCustomer);
                        if (deletedIndex >= 0) {
                            customerModelList.remove(deletedIndex);
                            notifyItemRemoved(deletedIndex);
                        }
                        // The delete dialog is closed only on success, so a failed deletion leaves
                        // it open.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                    }
                }
            }).execute();
        } else {
            // Without a connection nothing is sent and a long message says so, while the delete
            // dialog stays open.
            MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
        }

    }

    /**
     * Cancelling the confirmation does nothing, and the delete dialog stays open.
     */
    @Override
    public void onCancel() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView customerName;
        CircleImageView customerImage;
        ProgressBar progressBarImageLoading;
        TextView customerEmail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only long presses are wired on the row; the picture's tap listener is set in
            // onBindViewHolder.
            itemView.setOnLongClickListener(this);
            customerName = (TextView) itemView.findViewById(R.id.textView_CustomerName_id);
            customerEmail = (TextView) itemView.findViewById(R.id.textView_customerEmail_id);
            customerImage = (CircleImageView) itemView.findViewById(R.id.circularImageView_Customerimg_Id);
            progressBarImageLoading = (ProgressBar) itemView.findViewById(R.id.progressBarSimilarProductLoading_Id);

        }

        @Override
        public void onClick(View view) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            // The position is taken at press time and stored for onProceed, which runs later.
            mPosition = getAdapterPosition();
            changesDialog();
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    /**
     * Builds and shows the per-row delete dialog. Its button doesn't delete anything directly. It
     * opens a confirmation box with this adapter as that box's callback, and onProceed below
     * performs the deletion.
     */
    private void changesDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // A null root works here because the view is handed to the AlertDialog builder, which
        // supplies its parent.
        View dialogView = inflater.inflate(R.layout.dialog_user_delete, null);
        dialogBuilder.setView(dialogView);
        Button sendMessageOnWhatsApps = (Button) dialogView.findViewById(R.id.buttonDeleteUser_Id);
        sendMessageOnWhatsApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogMethod.alertDialogBox(mActivity, "",
                        mActivity.getResources().getString(R.string.dialog_delete_message_in_customer_app_user),
                        mActivity.getResources().getString(R.string.btn_ok),
                        mActivity.getResources().getString(R.string.btn_cancel),
                        0,alertMessageBoxOkClickCallback);
            }
        });
        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }
}
