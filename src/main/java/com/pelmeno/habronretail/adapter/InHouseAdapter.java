/*
 * Shows customers as rows with a Glide-loaded profile picture, a name and an email, and handles
 * deleting a customer from that list. Tapping a row's picture opens a full-screen dialog with the
 * same picture inside a ZoomView. A long press stores the row's index in mPosition and opens a
 * delete dialog, kept in alertDialog. Its button opens a confirmation box whose callback is this
 * adapter. onProceed then runs DeleteUserAsyncTask for the customer at mPosition and, on success,
 * removes that row and closes the delete dialog, so a long press must come before onProceed.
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

public class InHouseAdapter extends RecyclerView.Adapter<InHouseAdapter.ViewHolder> implements AlertMessageBoxOkClickCallback {
    /**
     * Holds the caller's list itself, not a copy, so rows removed in onProceed also disappear from
     * the list the caller passed in.
     */
    private List<CustomerModel> customerModelList;
    /**
     * Index of the row last long-pressed; onProceed deletes the customer at this index, not at the
     * position argument it receives.
     */
    int mPosition;
    Activity mActivity;
    /**
     * Delete dialog from the most recent changesDialog call, replaced on each long press and
     * dismissed after a successful delete.
     */
    AlertDialog alertDialog;
    /**
     * Inside the anonymous click listener in changesDialog, this means the listener, so the
     * adapter is reached through this field instead.
     */
    AlertMessageBoxOkClickCallback alertMessageBoxOkClickCallback = this;
    ViewGroup viewGroup;

    public InHouseAdapter(Activity mActivity, List<CustomerModel> cartList) {
        customerModelList = cartList;
        this.mActivity = mActivity;
    }

    @Override
    public InHouseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params but attachToRoot is false, because RecyclerView adds
        // the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer, parent, false);
        // Forces each row to full width and content height, whatever the root of adapter_customer
        // declares.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new InHouseAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InHouseAdapter.ViewHolder holder, int position) {
        if (customerModelList != null) {
            if (customerModelList.get(position).getCustomerImei() != null) {
                // The URL is PROFILE_HTTP_URL, then the customer's IMEI, then
                // PROFILE_HTTP_URL_UNIT, so IMEI "123" loads PROFILE_HTTP_URL + "123" +
                // PROFILE_HTTP_URL_UNIT.
                Glide.with(mActivity).load
                        (ConstantString.PROFILE_HTTP_URL + customerModelList.get(position).getCustomerImei() + ConstantString.PROFILE_HTTP_URL_UNIT)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // The spinner is hidden on failure as well as on success, so it
                                // never stays visible. Returning true keeps the placeholder set
                                // here.
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                holder.customerImage.setImageResource(R.drawable.profile_blank);
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into
                                // customerImage itself.
                                holder.progressBarImageLoading.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(holder.customerImage);
            } else {
                // Cancels any load still pending for a recycled holder, so a previous customer's
                // picture cannot arrive later over the blank placeholder.
                Glide.with(mActivity).clear(holder.customerImage);
                holder.customerImage.setImageResource(R.drawable.profile_blank);
            }
            if (customerModelList.get(position).getCustomerName() != null) {
                holder.customerName.setText(customerModelList.get(position).getCustomerName());
            } else {
                // Text is cleared rather than left alone, because a recycled holder would
                // otherwise keep showing the previous customer's name; the email below works the
                // same way.
                holder.customerName.setText("");
            }
            if (customerModelList.get(position).getCustomerEmail() != null) {
                holder.customerEmail.setText(customerModelList.get(position).getCustomerEmail());
            } else {
                holder.customerEmail.setText("");
            }
        }
        // The listener is replaced on every bind and reads the holder's position at click time,
        // as a deletion above shifts rows without rebinding them.
        holder.customerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to a list row, for example just
                // after removal, so the tap is ignored rather than indexing the list with -1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                String PicUrl = null;
                // Built the same way as the row's URL; a null IMEI is concatenated as the text
                // "null", so the dialog always receives a non-null string.
                PicUrl = ConstantString.PROFILE_HTTP_URL + customerModelList.get(currentPosition).getCustomerImei() + ConstantString.PROFILE_HTTP_URL_UNIT;
                displayImageDialog(PicUrl);
            }
        });
        // Runs on every bind, so rows slide in again each time they are rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.item_animation_from_right);
        holder.itemView.startAnimation(animation);
    }

    /**
     * Shows the dialog first, then inflates the image layout, puts it inside a new ZoomView, adds
     * that to the dialog's container and loads the image into it, with a spinner shown until Glide
     * reports success or failure.
     */
    private void displayImageDialog(String image) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dislpay_image_my_shop);
        // Taps outside the picture do not close it; the close button wired at the end of this
        // method does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // The same constant is passed as value and mask, so only FLAG_WATCH_OUTSIDE_TOUCH is
            // changed and other window flags are kept.
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        dialog.show();
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mRelativeLayout = inflater.inflate(R.layout.layout_inflate_my_shop_view, viewGroup, false);
        mRelativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final ImageView imageViewDisplayMyShop = (ImageView) mRelativeLayout.findViewById(R.id
                .imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) mRelativeLayout.findViewById(R.id
                .progressBarViewFullScreenImageLoading_Id);
        // These two views are looked up on the dialog, which works because setContentView has
        // already run; the other two come from the separately inflated layout.
        ImageButton imageButtonCloseDialog = (ImageButton) dialog.findViewById(R.id
                .imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout relativeLayoutMainContainer = (RelativeLayout) dialog.findViewById(R.id
                .scrollViewMainContainer_Id);
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(mRelativeLayout);
        relativeLayoutMainContainer.addView(zoomView);
        if (image != null) {
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);
            try {
                Glide.with(mActivity).load(image)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Shows ic_no_image and returns true, so Glide does not then apply
                                // any error drawable of its own.
                                imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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
        imageButtonCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up the row views once per holder and registers itself as the row's long-click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView customerName, customerEmail;
        CircleImageView customerImage;
        ProgressBar progressBarImageLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnLongClickListener(this);
            customerName = (TextView) itemView.findViewById(R.id.textView_CustomerName_id);
            customerEmail = (TextView) itemView.findViewById(R.id.textView_customerEmail_id);
            customerImage = (CircleImageView) itemView.findViewById(R.id.circularImageView_Customerimg_Id);
            progressBarImageLoading = (ProgressBar) itemView.findViewById(R.id.progressBarSimilarProductLoading_Id);
        }

        @Override
        public void onClick(View v) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            // The position is read at press time, so it matches the current list even after
            // earlier rows were removed.
            mPosition = getAdapterPosition();
            changesDialog();
            // Returning false reports the long click as not consumed.
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return customerModelList.size();
    }

    @Override
    public void onProceed(int position) {
        // With no connection a long message is shown and nothing is deleted; the delete dialog
        // stays open.
        if (MethodSingleton.getInstance().getConnectivityStatus(mActivity)) {
            new DeleteUserAsyncTask(mActivity,
                    customerModelList.get(mPosition).getCustomerImei(),
                    ConstantString.APPLICATION_TYP, new IsUserDeleted() {
                @Override
                public void isDeleted(boolean isDeleted) {
                    // On failure the list and dialogs are left as they are, so the user can try
                    // again.
                    if (isDeleted) {
                        customerModelList.remove(mPosition);
                        // The item is removed from the list before the notification, so the
                        // adapter's count already matches when RecyclerView animates the removal
                        // and shifts later rows.
                        notifyItemRemoved(mPosition);
                        if (alertDialog.isShowing())
                            alertDialog.dismiss();
                    }
                }
            }).execute();
        } else {
            MethodSingleton.getInstance().messageLong(mActivity, mActivity.getResources().getString(R.string.error_internet_message));
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Builds the delete dialog from dialog_user_delete and stores it in alertDialog so onProceed
     * can close it after a successful delete; the button inside opens a second confirmation box on
     * top of it.
     */
    private void changesDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        // Null root because the view gets its parent only when the AlertDialog shows it.
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_user_delete, null);
        dialogBuilder.setView(dialogView);

        Button buttonDeleteUser = (Button) dialogView.findViewById(R.id.buttonDeleteUser_Id);
        buttonDeleteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirmation box gets an empty title, the delete message, OK and Cancel
                // labels, and this adapter as its callback.
                AlertDialogMethod.alertDialogBox(mActivity, "",
                        mActivity.getResources().getString(R.string.dialog_delete_message_in_house_app_user),
                        mActivity.getResources().getString(R.string.btn_ok),
                        mActivity.getResources().getString(R.string.btn_cancel),
                        0,
                        alertMessageBoxOkClickCallback
                );
            }
        });

        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
