/*
 * Shows uploaded product entries with entry date-time, item detail, entry number, a group path
 * built from three group names, and a product image that Glide loads while a progress bar is
 * shown. When a load succeeds or fails, the progress bar is hidden, and a failure shows a no-image
 * drawable. A row tap only records its index in mPosition. Each bind also stores the holder in
 * mViewHolder, replacing the one bound before.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.UploadProductToFashionAppModel;

import java.util.List;

public class UploadProductToFashionAppAdapter extends RecyclerView.Adapter<UploadProductToFashionAppAdapter.ViewHolder> {

    Activity mActivity;
    private List<UploadProductToFashionAppModel> mUploadProductToFashionAppModels;
    int mPosition;
    /**
     * Holder passed to the latest onBindViewHolder call, overwritten on every bind.
     */
    ViewHolder mViewHolder;

    public UploadProductToFashionAppAdapter(Activity activity, List<UploadProductToFashionAppModel> mUploadProductToFashionAppModels) {
        this.mActivity = activity;
        this.mUploadProductToFashionAppModels = mUploadProductToFashionAppModels;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageViewProductImage;
        TextView textViewItem_Detail, textViewItemNo, textViewGroupDetail, textViewEntryDateTime;
        ProgressBar progressBarMyShopProductLoading;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            imageViewProductImage = view.findViewById(R.id.imageViewProductImage_Id);
            textViewItem_Detail = view.findViewById(R.id.textViewItem_Detail_Id);
            textViewItemNo = view.findViewById(R.id.textViewItemNo_Id);
            textViewGroupDetail = view.findViewById(R.id.textViewGroupDetail_Id);
            textViewEntryDateTime = view.findViewById(R.id.textViewEntryDateTime_Id);
            progressBarMyShopProductLoading = view.findViewById(R.id.progressBarProductLoading_Id);

            // Each new holder loads the typeface from the assets font file and applies it in bold
            // to the item detail and the date-time.
            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "FutuBk.ttf");
            textViewItem_Detail.setTypeface(typeface, Typeface.BOLD);
            textViewEntryDateTime.setTypeface(typeface, Typeface.BOLD);
        }

        @Override
        public void onClick(View view) {

            // Index relative to this adapter, or NO_POSITION (-1) when the holder is not bound.
            mPosition = getBindingAdapterPosition();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upload_product_to_fashion_app, parent, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        mViewHolder = holder;
        try {
            if (mUploadProductToFashionAppModels.get(position).getEntryDateTime() != null) {
                holder.textViewEntryDateTime.setText(mUploadProductToFashionAppModels.get(position).getEntryDateTime());
            } else {
                holder.textViewEntryDateTime.setText("");
            }

            if (mUploadProductToFashionAppModels.get(position).getItem_Detail() != null) {
                holder.textViewItem_Detail.setText(mUploadProductToFashionAppModels.get(position).getItem_Detail());
            } else {
                holder.textViewItem_Detail.setText("");
            }

            if (mUploadProductToFashionAppModels.get(position).getITEMNO() != null) {
                // An ITEMNO of 42 shows "Entry No : 42".
                holder.textViewItemNo.setText("Entry No : " + mUploadProductToFashionAppModels.get(position).getITEMNO());
            } else {
                holder.textViewItemNo.setText("");
            }

            // All three names must be set, otherwise the group path is blanked.
            // With names A, B and C this shows ">> A > B > C".
            if (mUploadProductToFashionAppModels.get(position).getINAME() != null && mUploadProductToFashionAppModels.get(position).getMGNAME() != null && mUploadProductToFashionAppModels.get(position).getSGNAME() != null) {
                holder.textViewGroupDetail.setText(">> " + mUploadProductToFashionAppModels.get(position).getMGNAME() + " > " + mUploadProductToFashionAppModels.get(position).getSGNAME() + " > " + mUploadProductToFashionAppModels.get(position).getINAME());
            } else {
                holder.textViewGroupDetail.setText("");
            }

            // With a null URL no load starts; any pending load is cleared and the no-image
            // drawable is shown with the progress bar hidden.
            if (mUploadProductToFashionAppModels.get(position).getMimageUrl() != null) {

                try {
                    // Glide ties the request to the activity's lifecycle, and loading into a
                    // recycled ImageView cancels the request an earlier bind started there.
                    Glide.with(mActivity)
                            .load(mUploadProductToFashionAppModels.get(position).getMimageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    holder.imageViewProductImage.setImageResource(R.drawable.ic_no_image);
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.imageViewProductImage);
                } catch (Exception e) {
                    // If building the request throws, the progress bar is still hidden so it does
                    // not keep spinning.
                    e.printStackTrace();
                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                }
            } else {
                // This matters for recycled rows: a load started for an earlier row could
                // otherwise finish later and replace the placeholder.
                Glide.with(mActivity).clear(holder.imageViewProductImage);
                holder.imageViewProductImage.setImageResource(R.drawable.ic_no_image);
                holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // An exception part-way through leaves the remaining views showing whatever the
            // recycled holder had before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mUploadProductToFashionAppModels.size();
    }
}
