/*
 * Shows a shop's extra images as thumbnails in a RecyclerView and opens a full-screen, zoomable
 * view of an image when it is tapped. Each thumbnail and the enlarged image are fetched with Glide
 * from the same URL pattern: the image server host and port, then the customer code, then the
 * model's image name. While a load is in progress a spinner is shown; on failure the no-image
 * drawable replaces the picture. The view holder's tap handler reads the adapter position into the
 * shared mPosition field and passes that row's image name to displayImageDialog.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.MyShopOtherImagesModel;
import com.pelmeno.habronretail.interfaceclass.CaptureImageListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

import pl.polidea.view.ZoomView;

public class MyShopOtherImageAdapter extends RecyclerView.Adapter<MyShopOtherImageAdapter.ViewHolder> {
    private List<MyShopOtherImagesModel> mMyShopOtherImagesModels;
    Activity mActivity;
    int mPosition;
    ViewGroup viewGroup;
    private  CaptureImageListener captureImageListener;

    public MyShopOtherImageAdapter(Activity context, List<MyShopOtherImagesModel> arrayList) {
        this.mMyShopOtherImagesModels = arrayList;
        this.mActivity = context;

        // The cast throws ClassCastException unless the hosting Activity implements
        // CaptureImageListener, so the adapter can only be built from such an Activity.
        captureImageListener = (CaptureImageListener) mActivity;

        // This sets the handler for the whole process, not only for this adapter, and each new
        // adapter instance replaces it.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @NonNull
    @Override
    public com.pelmeno.habronretail.adapter.MyShopOtherImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_gallery, parent, false);
        // Fixed wrap-content params make each row only as large as its thumbnail, whatever params
        // the inflated layout carried.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new com.pelmeno.habronretail.adapter.MyShopOtherImageAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mMyShopOtherImagesModels != null) {

            // The spinner is shown again on every bind, because recycled holders may still carry
            // the GONE state from an earlier load.
            holder.progressBarMyShopProductLoading.setVisibility(View.VISIBLE);

            String logoUrl = "http://" + ConstantString.PelmenoFTP_DB_IP + ":" + ConstantString.PORT_IMG + "/" + ConstantString.CUSTOMER_CODE + "/"
                    + mMyShopOtherImagesModels.get(position).getImageName();

            Glide.with(mActivity).load(logoUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.imageView.setImageResource(R.drawable.ic_no_image);
                            holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                            // Returning true tells Glide the failure is handled, so it does not
                            // put its own error drawable over the no-image resource set here.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                            // Returning false lets Glide go on and put the loaded drawable into
                            // imageView.
                            return false;
                        }
                    }).into(holder.imageView);

        } else {
            // With no list there is no image name to load, so the camera icon is shown instead.
            holder.imageView.setImageResource(R.drawable.ic_camera);
            holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mMyShopOtherImagesModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, imageViewDeleteImage;
        ProgressBar progressBarMyShopProductLoading;

        private ViewHolder(View view) {
            super(view);
            // Both the row and the image carry this listener, but onClick acts only when the
            // tapped view's id is the image's.
            view.setOnClickListener(this);

            imageView = view.findViewById(R.id.imageViewGalleryAdapter);
            progressBarMyShopProductLoading = view.findViewById(R.id.progressBarMyShopProductLoading_Id);
            imageViewDeleteImage = view.findViewById(R.id.imageViewdelete_id);

            imageViewDeleteImage.setVisibility(View.GONE);

            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than captured at bind time, so it stays
            // correct after items above have been inserted or removed.
            mPosition = getAdapterPosition();
            // NO_POSITION is returned while the holder is being removed or a layout pass is
            // pending, and indexing the list with it would throw.
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }
            if (v.getId() == R.id.imageViewGalleryAdapter) {
                displayImageDialog(mMyShopOtherImagesModels.get(mPosition).getImageName());
            }
        }
    }

    public void displayImageDialog(String imageName) {

        final Dialog dialogDisplayImage = new Dialog(mActivity);
        // 1 is the value of Window.FEATURE_NO_TITLE, and it must be requested before
        // setContentView.
        dialogDisplayImage.requestWindowFeature(1);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_client_image);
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
        // The dialog views looked up further down come from the content set above, and the image
        // is added after the dialog is shown.
        dialogDisplayImage.show();

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The view is inflated without being attached, so layout params are set on it explicitly
        // before it is wrapped.
        View rootView = inflater.inflate(R.layout.fragment_view_client_image_dialog,
                viewGroup, false);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final ImageView imageViewClientImage = rootView.findViewById(R.id.imageViewClientImage_Id);
        final ProgressBar progressBarClientImageLoading = rootView.findViewById(R.id.progressBarClientImageLoading_Id);

        ImageButton imageButtonClose = dialogDisplayImage.findViewById(R.id.imageButtonClose_Id);
        RelativeLayout rlMain = dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        // Putting rootView inside a ZoomView, which is then added to the dialog's container, lets
        // the user pinch-zoom and pan the enlarged image.
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(rootView);
        rlMain.addView(zoomView);

        // A null name skips the network request and shows the no-image drawable at once, with the
        // spinner left in its layout state.
        if (imageName != null) {
            progressBarClientImageLoading.setVisibility(View.VISIBLE);
            String logoUrl = "http://" + ConstantString.PelmenoFTP_DB_IP + ":" + ConstantString.PORT_IMG + "/" + ConstantString.CUSTOMER_CODE + "/" + imageName;
            Glide.with(mActivity).load(logoUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageViewClientImage.setImageResource(R.drawable.ic_no_image);
                            progressBarClientImageLoading.setVisibility(View.GONE);
                            // As in the thumbnail loader, returning true keeps Glide from
                            // replacing the no-image drawable with its own error handling.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBarClientImageLoading.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(imageViewClientImage);
        } else {
            imageViewClientImage.setImageResource(R.drawable.ic_no_image);
        }

        // setCanceledOnTouchOutside(false) means a touch outside does not dismiss the dialog, so
        // this close button dismisses it here.
        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDisplayImage.dismiss();
            }
        });
    }
}
