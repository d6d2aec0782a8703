/*
 * Shows a list of captured image file paths as circular thumbnails and lets the user open one full
 * screen or delete it. Each row binds a path from the list the activity passed in, and a null
 * entry shows a camera icon instead. Tapping a thumbnail opens a zoomable dialog that loads the
 * file with Glide. Tapping the delete badge removes the entry from that same list and hands the
 * updated list back to the activity through its CaptureImageListener. The constructor casts the
 * activity to that interface, so the activity must implement it.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.interfaceclass.CaptureImageListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import pl.polidea.view.ZoomView;

public class CaptureImageAdapter extends RecyclerView.Adapter<CaptureImageAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so removals in onClick also change the caller's list, which
     * is the same list sent back to the listener.
     */
    private List<String> mImagePathList;
    Activity mActivity;
    /**
     * Adapter position of the most recent tap, written by onClick before it reads the list.
     */
    int mPosition;
    /**
     * Used only as the inflation root for the dialog content, with attachToRoot false, which is
     * why the content's layout params are set explicitly after inflating.
     */
    ViewGroup viewGroup;
    private CaptureImageListener captureImageListener;

    public CaptureImageAdapter(Activity activity, List<String> moviewHolder) {
        this.mImagePathList = moviewHolder;
        this.mActivity = activity;
        // Throws ClassCastException unless the activity implements CaptureImageListener, so every
        // host activity must implement it.
        captureImageListener = (CaptureImageListener) this.mActivity;
        // Replaces the process-wide default handler for uncaught exceptions each time an adapter
        // is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_capture_image, parent, false);
        // Rows wrap their content in both directions rather than stretching to the list width.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int position) {
        // A null path stands for a slot with no image yet and shows the camera icon. Any other
        // value is treated as a local file path and loaded through a file Uri.
        if (mImagePathList.get(position) != null) {
            Uri uri = Uri.fromFile(new File(mImagePathList.get(position)));
            Glide.with(mActivity)
                    .load(uri)
                    .into(mViewHolder.circularImageViewGallery);
        } else {
            mViewHolder.circularImageViewGallery.setImageResource(R.drawable.ic_camera);
        }

    }

    @Override
    public int getItemCount() {
        return mImagePathList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView circularImageViewGallery;
        private CircleImageView imageViewDeleteImage;

        private ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            circularImageViewGallery = (CircleImageView) itemView.findViewById(R.id.circularImageViewGalleryAdapter_Id);
            imageViewDeleteImage = (CircleImageView) itemView.findViewById(R.id.circularImageViewDelete_Id);
            imageViewDeleteImage.setOnClickListener(this);
            circularImageViewGallery.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time rather than bind time, so it reflects earlier
            // removals. NO_POSITION means the row is being removed or laid out, and the tap is
            // ignored.
            mPosition = getAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.circularImageViewGalleryAdapter_Id:
                    displayImageDialog(mImagePathList.get(mPosition));
                    break;
                case R.id.circularImageViewDelete_Id:
                    try {
                        // Removal comes before notifyItemRemoved so the adapter's count already
                        // matches when RecyclerView animates, and the listener then gets the
                        // shortened list. Example: with three paths and a tap on index 1, the list
                        // drops to two and the listener sees the former paths 0 and 2.
                        mImagePathList.remove(mPosition);
                        notifyItemRemoved(mPosition);
                        captureImageListener.onCaptureImage(mImagePathList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a full-screen, untitled dialog for one image path. The dialog's own layout is set and
     * shown first, then the image content is inflated separately, wrapped in a ZoomView for pinch
     * zoom, and added to the dialog's container. A null path shows the no-image drawable without
     * starting a load.
     */
    public void displayImageDialog(String mViewImageUrl) {
        final Dialog dialogDisplayImage = new Dialog(mActivity);
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_client_image);
        // Outside touches don't close the dialog, so the close button or back is the way out.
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
        View child = inflater.inflate(R.layout.fragment_view_client_image_dialog, viewGroup, false);
        child.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final ImageView imageViewClientImage = (ImageView) child.findViewById(R.id.imageViewClientImage_Id);
        final ProgressBar progressBarClientImageLoading = (ProgressBar) child.findViewById(R.id.progressBarClientImageLoading_Id);
        // These two views are looked up in the dialog's own layout, while the image and spinner
        // above come from the separately inflated child.
        ImageButton imageButtonClose = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonClose_Id);
        RelativeLayout scrollViewMainImage = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(child);
        scrollViewMainImage.addView(zoomView);

        if (mViewImageUrl != null) {
            // The spinner shows while Glide loads, and both listener callbacks hide it.
            progressBarClientImageLoading.setVisibility(View.VISIBLE);
            Uri uri = Uri.fromFile(new File(mViewImageUrl));
            Glide.with(mActivity)
                    .load(uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning true skips the target's own failure handling, so the placeholder
                    // set here stays and the spinner is hidden.
                    imageViewClientImage.setImageResource(R.drawable.ic_no_image);
                    progressBarClientImageLoading.setVisibility(View.GONE);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBarClientImageLoading.setVisibility(View.GONE);
                    // Returning false lets Glide put the loaded drawable into the image view
                    // itself.
                    return false;
                }
            })
                    .into(imageViewClientImage);
        } else {
            imageViewClientImage.setImageResource(R.drawable.ic_no_image);
        }

        imageButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDisplayImage.dismiss();
            }
        });
    }

}
