/*
 * Shows a bill's images from local file paths, loading each through Glide with a placeholder for
 * missing or unreadable files. Tapping an image decodes the full bitmap and hands it to the
 * hosting activity as GalleryImageReceived. Tapping the delete icon removes the matching
 * bill_image row for mBillId and drops the path from the shared list. It then reports the shorter
 * list through SizeListCallBackListener. The activity must implement both interfaces, because the
 * constructor casts it to each.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.BillImage;
import com.pelmeno.habronretail.interfaceclass.GalleryImageReceived;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.io.File;
import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder> {

    private List<String> mImagePathList;
    /**
     * Bill header id used together with the file path to pick the bill_image row to delete.
     */
    private String mBillId;
    Activity mActivity;
    int mPosition;
    Uri mImageCaptureUri;
    private SizeListCallBackListener sizeListCallBackListener;
    private GalleryImageReceived galleryImageReceived;

    public ImageGalleryAdapter(Activity activity, List<String> mImagePathList, String mBillId) {
        this.mImagePathList = mImagePathList;
        this.mActivity = activity;
        this.mBillId = mBillId;
        // A ClassCastException here means the activity lacks one of the two callbacks.
        this.sizeListCallBackListener =(SizeListCallBackListener)mActivity;
        this.galleryImageReceived=(GalleryImageReceived)mActivity;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_gallery, parent, false);
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null path shows the placeholder at once. A path that fails to load gets the
        // placeholder from the listener, which returns true so that Glide's own failure handling
        // does not clear it.
        if (mImagePathList.get(position) != null) {
            File file = new File(mImagePathList.get(position));
            Uri inputUri = Uri.fromFile(file);
            Glide.with(mActivity)
                    .load(inputUri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.imageView.setImageResource(R.drawable.ic_no_image);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_no_image);
        }

    }

    @Override
    public int getItemCount() {
        return mImagePathList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView, imageViewDeleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Clicks on the row outside both image views reach onClick with another id and do
            // nothing.
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.imageViewGalleryAdapter);
            imageViewDeleteImage = itemView.findViewById(R.id.imageViewdelete_id);
            imageViewDeleteImage.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the position is NO_POSITION (-1), the list lookup below throws, and the catch
            // only prints it.
            mPosition = getAdapterPosition();
            Bitmap mBitmapInputImage;

            int viewId = v.getId();
            if (viewId == R.id.imageViewGalleryAdapter) {
                try {
                    File file = new File(mImagePathList.get(mPosition));
                    Uri inputUri = Uri.fromFile(file);
                    // getBitmap decodes the whole file on the calling thread. A read failure is
                    // caught, and then no bitmap is delivered.
                    mBitmapInputImage = MediaStore.Images.Media
                            .getBitmap(mActivity.getContentResolver(), inputUri);
                    galleryImageReceived.ongalleryImageReceived(mBitmapInputImage);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (viewId == R.id.imageViewdelete_id) {
                try {
                    // Only the database row matching both the bill id and this file path is
                    // deleted; the file on disk is not touched here.
                    DbHelper.getInstance(mActivity).deleteByFieldBillImage("bill_image", BillImage.BILL_HEADERID, mBillId,
                            BillImage.IMAGE_FILE_NAME, mImagePathList.get(mPosition));

                    // The path is removed after the database delete, so an exception there leaves
                    // the list and the screen unchanged.
                    mImagePathList.remove(mPosition);
                    notifyItemRemoved(mPosition);
                    // The activity receives the same list object, already shortened.
                    sizeListCallBackListener.onSizeListCallBackResult(mImagePathList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
