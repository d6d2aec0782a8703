/*
 * Binds a list of shop products to rows that show article and size, name, brand, type and colour,
 * a price, an image fetched over HTTP, and a wish-list tick box. Image URLs are built from a host
 * saved in shared preferences plus the product uuid, and rows without an image report their
 * position to the hosting activity. Ticking or unticking the box changes the in-memory wish list
 * first, then the database table through the WishList DAO, and rolls the list and box back if the
 * database call throws. Each change hands the whole list to the activity's count listener. Tapping
 * a row opens the product view activity, replacing the current task.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.MyShopProductViewActivity;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.LogUtils;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the shop grid; the hosting activity must implement both OnImageNotLoadingListener
 * and WishListCountListener.
 */
public class MyShopAdapter extends RecyclerView.Adapter<MyShopAdapter.ViewHolder> {
    /**
     * Context for toasts, sounds and navigation, and the activity that is finished when a row is
     * opened.
     */
    Activity mActivity;
    private List<MyShopModel> mMyShopModels;
    private Bundle mBundle;
    /**
     * Wish-list entries shared between all rows; ticks add to it, unticks remove from it, and the
     * whole list goes to the count listener after each change.
     */
    private List<WishListDbModel> mWishListDbModels;
    private OnImageNotLoadingListener onImageNotLoadingListener;
    private WishListCountListener wishListCountListener;
    /**
     * DAO over the app's shared SQLite database, used for the wish-list writes and deletes.
     */
    private WishList wishList;

    /**
     * The bundle is forwarded as-is into every product-view intent, and the wish-list list is kept
     * by reference, so changes here show in the caller's list.
     */
    public MyShopAdapter(Activity activity, List<MyShopModel> myShopModels, Bundle bundle, List<WishListDbModel> wishListDbModels) {

        mMyShopModels = myShopModels;
        mActivity = activity;
        mBundle = bundle;
        // With no wish-list list given, ticks start an empty one rather than failing on null.
        mWishListDbModels = wishListDbModels != null ? wishListDbModels : new ArrayList<>();

        // This replaces the default uncaught exception handler for every thread in the process,
        // not just for this adapter.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Both casts throw ClassCastException at construction if the activity lacks either
        // interface.
        onImageNotLoadingListener = (OnImageNotLoadingListener) activity;
        wishListCountListener = (WishListCountListener) activity;
        wishList = new WishList(activity, DbHelper.getInstance(activity).getSQLiteDatabase());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so layout attributes resolve, but with attach set to false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_shop, parent, false);
        // Overrides the inflated size so each row wraps its content in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    /**
     * Fills four parts of a row in order (code text, description text, price, image) and then the
     * tick state and its click handler; an exception anywhere stops the bind at that point.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            // When both fields are null the text is cleared. Otherwise non-empty parts are joined
            // with commas, and a comma left at the end is removed.
            if (mMyShopModels.get(position).getArticleNo() == null && mMyShopModels.get(position).getItemSize() == null) {
                holder.textViewMyShopArticleNo.setText("");
            } else {
                StringBuilder sb = new StringBuilder();
                // Example: article "A12" with size "M" gives "A12,M"; article "A12" with an empty
                // size gives "A12,", which is trimmed to "A12".
                if (mMyShopModels.get(position).getArticleNo() != null && !mMyShopModels.get(position).getArticleNo().equals("")) {
                    sb.append((mMyShopModels.get(position).getArticleNo() != null) ? mMyShopModels.get(position).getArticleNo() : "");
                    sb.append(",");
                }

                if (mMyShopModels.get(position).getItemSize() != null && !mMyShopModels.get(position).getItemSize().equals("")) {
                    sb.append((mMyShopModels.get(position).getItemSize() != null) ? mMyShopModels.get(position).getItemSize() : "");
                }

                if (sb.length() != 0) {
                    // The trimmed copy is used only when the text ends with a comma; otherwise the
                    // full builder is shown.
                    String string = sb.substring(0, sb.length() - 1);
                    if (sb.toString().endsWith(",")) {
                        holder.textViewMyShopArticleNo.setText((string));
                    } else {
                        holder.textViewMyShopArticleNo.setText(sb);
                    }
                } else {
                    holder.textViewMyShopArticleNo.setText("");
                }

            }

            // Same joining rule as above, in the order name, brand, type, colour; colour is the
            // only part not followed by a comma.
            if (mMyShopModels.get(position).getType() == null && mMyShopModels.get(position).getItemName() == null
                    && mMyShopModels.get(position).getColor() == null && mMyShopModels.get(position).getBrand() == null) {
                holder.textViewMyShopColorBrand.setText("");
            } else {
                StringBuilder sb = new StringBuilder();
                // Example: name "Shirt", empty brand, type "Casual", null colour builds
                // "Shirt,Casual," and shows "Shirt,Casual".
                if (mMyShopModels.get(position).getItemName() != null && !mMyShopModels.get(position).getItemName().equals("")) {
                    sb.append((mMyShopModels.get(position).getItemName() != null) ? mMyShopModels.get(position).getItemName() : "");
                    sb.append(",");
                }
                if (mMyShopModels.get(position).getBrand() != null && !mMyShopModels.get(position).getBrand().equals("")) {
                    sb.append((mMyShopModels.get(position).getBrand() != null) ? mMyShopModels.get(position).getBrand() : "");
                    sb.append(",");
                }
                if (mMyShopModels.get(position).getType() != null && !mMyShopModels.get(position).getType().equals("")) {
                    sb.append((mMyShopModels.get(position).getType() != null) ? mMyShopModels.get(position).getType() : "");
                    sb.append(",");
                }
                if (mMyShopModels.get(position).getColor() != null && !mMyShopModels.get(position).getColor().equals("")) {
                    sb.append((mMyShopModels.get(position).getColor() != null) ? mMyShopModels.get(position).getColor() : "");
                }
                if (sb.length() != 0) {
                    String string = sb.substring(0, sb.length() - 1);
                    if (sb.toString().endsWith(",")) {
                        holder.textViewMyShopColorBrand.setText((string));
                    } else {
                        holder.textViewMyShopColorBrand.setText(sb);
                    }
                } else {
                    holder.textViewMyShopColorBrand.setText("");
                }


            }

            // The rate must parse as a double. A non-numeric value leaves the rate text empty.
            if (mMyShopModels.get(position).getMrpRate() != null && !mMyShopModels.get(position).getMrpRate().equals("")) {
                StringBuilder sb = new StringBuilder();
                sb.append("Rs ");
                try {
                    sb.append(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mMyShopModels.get(position).getMrpRate())));
                    holder.textViewMyShopMrp.setText(sb);
                } catch (NumberFormatException e) {
                    holder.textViewMyShopMrp.setText("");
                }
            } else {
                holder.textViewMyShopMrp.setText("");
            }

            // An image is fetched only when the product has a uuid and an image host has been
            // saved under "sharePrefFtp".
            if (mMyShopModels.get(position).getUuid() != null && SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null) != null) {
                // The spinner stays visible until either Glide callback hides it.
                holder.progressBarMyShopProductLoading.setVisibility(View.VISIBLE);
                try {

                    LogUtils.logE("", "http://" + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + mMyShopModels.get(position).getUuid());

                    Glide.with(RetailAppApplication.getInstance().getApplicationContext())
                            .load("http://" + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + mMyShopModels.get(position).getUuid())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    // Returning false lets Glide go on with its normal handling of
                                    // the failure.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    // Returning false lets Glide put the drawable into the image
                                    // view itself.
                                    return false;
                                }
                            })
                            .into(holder.imageViewMyShop);

                } catch (Exception e) {
                    e.printStackTrace();
                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                }

            } else {
                // The activity is told which position has no image, and the row shows the
                // placeholder.
                onImageNotLoadingListener.OnImageNotLoading(position);
                // Clearing first cancels any load still pending for this recycled view, so it
                // cannot later overwrite the placeholder.
                Glide.with(RetailAppApplication.getInstance().getApplicationContext()).clear(holder.imageViewMyShop);
                holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }

            // The tick is decided by matching against the in-memory list, not by a database read.
            if (mMyShopModels.get(position).getBarcodeNo() != null) {
                boolean isCheck = false;
                // Example: with barcodes [B1, B7] in the list, a row with barcode B7 is ticked and
                // a row with B3 is not.
                if (mWishListDbModels != null) {
                    for (int i = 0; i < mWishListDbModels.size(); i++) {
                        if (mMyShopModels.get(position).getBarcodeNo().equals(mWishListDbModels.get(i).getBarcodeNo())) {
                            isCheck = true;
                        }
                    }
                    if (isCheck) {
                        holder.checkBoxWishList.setChecked(true);
                    } else {
                        holder.checkBoxWishList.setChecked(false);
                    }
                }

            } else {
                holder.checkBoxWishList.setChecked(false);
            }

            // A click listener rather than a checked-change listener, so setting the tick during
            // binding or rollback does not trigger a database write.
            holder.checkBoxWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs, so checked means the user
                    // just ticked it.
                    if (holder.checkBoxWishList.isChecked()) {
                        WishListDbModel wishListDbModel = new WishListDbModel();

                        // Every field of the product is copied into a new wish-list record.
                        wishListDbModel.setBarcodeNo(mMyShopModels.get(position).getBarcodeNo());
                        wishListDbModel.setUuid(mMyShopModels.get(position).getUuid());
                        wishListDbModel.setInWard(mMyShopModels.get(position).getInWard());
                        wishListDbModel.setOutWard(mMyShopModels.get(position).getOutWard());
                        wishListDbModel.setCloasing(mMyShopModels.get(position).getCloasing());
                        wishListDbModel.setPurDate(mMyShopModels.get(position).getPurDate());
                        wishListDbModel.setMrpRate(mMyShopModels.get(position).getMrpRate());
                        wishListDbModel.setItemName(mMyShopModels.get(position).getItemName());
                        wishListDbModel.setArticleNo(mMyShopModels.get(position).getArticleNo());
                        wishListDbModel.setItemSize(mMyShopModels.get(position).getItemSize());
                        wishListDbModel.setColor(mMyShopModels.get(position).getColor());
                        wishListDbModel.setBrand(mMyShopModels.get(position).getBrand());
                        wishListDbModel.setStyle(mMyShopModels.get(position).getStyle());
                        wishListDbModel.setType(mMyShopModels.get(position).getType());
                        wishListDbModel.setMajorGroup(mMyShopModels.get(position).getMajorGroup());
                        wishListDbModel.setSubGroup(mMyShopModels.get(position).getSubGroup());
                        wishListDbModel.setParty(mMyShopModels.get(position).getParty());

                        mWishListDbModels.add(wishListDbModel);

                        try {
                            // The whole list is written, not only the new record.
                            wishList.createOrUpdate(mWishListDbModels);
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_added_from_wish_list));
                            wishListCountListener.onWishListClick(mWishListDbModels);

                            // Posting to the current looper plays the tone after this click has
                            // been handled.
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.ADD_TONE);
                                }
                            });

                        } catch (DAOException e) {
                            e.printStackTrace();
                            // On failure the record is taken out again and the box unticked, so
                            // the list and the box match the database.
                            mWishListDbModels.remove(wishListDbModel);
                            holder.checkBoxWishList.setChecked(false);
                        }

                    } else {
                        // Matches are kept aside so they can be restored if the delete fails.
                        List<WishListDbModel> removedModels = new ArrayList<>();
                        for (int i = 0; i < mWishListDbModels.size(); i++) {
                            if (mMyShopModels.get(position).getBarcodeNo().equals(mWishListDbModels.get(i).getBarcodeNo())) {
                                // Stepping the index back re-checks the slot that the removal
                                // shifted. Example: [A, B, A] with barcode A leaves [B].
                                removedModels.add(mWishListDbModels.remove(i--));
                            }
                        }
                        try {
                            // Deletes every row with this barcode in the table, matching the
                            // in-memory removal.
                            wishList.deleteByField(WishList.BARCODE_NO, mMyShopModels.get(position).getBarcodeNo());
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_deleted_from_wish_list));
                            wishListCountListener.onWishListClick(mWishListDbModels);

                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Puts the removed records back at the end of the list and ticks the
                            // box again.
                            mWishListDbModels.addAll(removedModels);
                            holder.checkBoxWishList.setChecked(true);
                            // The count is still reported when the delete fails, using the
                            // in-memory list as restored.
                            wishListCountListener.onWishListClick(mWishListDbModels);
                        }

                    }
                }
            });

        } catch (Exception e) {
            // Binding errors are only printed; the row keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which setFilter may have replaced.
        return mMyShopModels.size();
    }

    /**
     * Copies the given items into a new list, so later changes to filterList do not reach the
     * adapter, then rebinds every row.
     */
    public void setFilter(List<MyShopModel> filterList) {
        mMyShopModels = new ArrayList<>();
        mMyShopModels.addAll(filterList);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views and opens the product view on a tap anywhere in the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewMyShopArticleNo, textViewMyShopColorBrand, textViewMyShopMrp;
        ImageView imageViewMyShop;
        CheckBox checkBoxWishList;
        ProgressBar progressBarMyShopProductLoading;

        public ViewHolder(View view) {
            super(view);

            // The whole row is the tap target; the tick box takes its own clicks.
            view.setOnClickListener(this);
            textViewMyShopArticleNo = view.findViewById(R.id.textViewMyShopArticleNo_Id);
            textViewMyShopColorBrand = view.findViewById(R.id.textViewMyShopColorBrand_Id);
            textViewMyShopMrp = view.findViewById(R.id.textViewMyShopMrp_Id);
            imageViewMyShop = view.findViewById(R.id.imageViewMyShop_Id);
            checkBoxWishList = view.findViewById(R.id.checkBoxWishList_Id);
            progressBarMyShopProductLoading = view.findViewById(R.id.progressBarMyShopProductLoading_Id);
        }

        /**
         * Reads the product at the holder's current adapter position. If that lookup throws, the
         * exception is only printed and nothing opens.
         */
        @Override
        public void onClick(View view) {
            try {
                String imageUUID = mMyShopModels.get(getAdapterPosition()).getUuid();
                String mrpRate = mMyShopModels.get(getAdapterPosition()).getMrpRate();
                String articleNo = mMyShopModels.get(getAdapterPosition()).getArticleNo();
                String itemSize = mMyShopModels.get(getAdapterPosition()).getItemSize();
                String itemColor = mMyShopModels.get(getAdapterPosition()).getColor();
                String itemBrand = mMyShopModels.get(getAdapterPosition()).getBrand();
                String itemName = mMyShopModels.get(getAdapterPosition()).getItemName();

                Intent intent = new Intent(mActivity, MyShopProductViewActivity.class);
                // NEW_TASK with CLEAR_TASK empties the existing task, so the product view starts
                // as the only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The forwarded bundle goes in first, so the product extras below replace any
                // entries with the same keys.
                intent.putExtras(mBundle);
                intent.putExtra(ConstantString.INTENT_PRODUCT_IMAGE, imageUUID);
                intent.putExtra(ConstantString.INTENT_PRODUCT_MRP, mrpRate);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO, articleNo);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE, itemSize);
                intent.putExtra(ConstantString.INTENT_PRODUCT_COLOR, itemColor);
                intent.putExtra(ConstantString.INTENT_PRODUCT_BRAND, itemBrand);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME, itemName);
                mActivity.startActivity(intent);
                // Finishes this screen after starting the next one, then applies the transition
                // animation.
                mActivity.finish();
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
