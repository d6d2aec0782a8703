/*
 * Shows shop products as list cards with article and size, name/brand/type/color, price and a
 * remote thumbnail, and lets the user tick each card into a wish list kept in the local SQLite
 * database. The hosting activity must implement the image-failure and wish-list-count callbacks,
 * and the adapter reports missing images and wish-list changes through them. The wish-list list
 * passed in is shared with the caller. Binding reads it to set each checkbox, and checkbox clicks
 * edit it before writing to the database. Tapping a card opens the product view screen with that
 * product's details plus the caller's bundle.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.pelmeno.habronretail.activity.MyShopProductViewActivity;
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.MyShopModel;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps references to the caller's lists rather than copies, so rows always reflect the lists'
 * current contents.
 */
public class MyShopProductHorizontalAdapter extends RecyclerView.Adapter<MyShopProductHorizontalAdapter.ViewHolder> {

    /**
     * The caller's product list; item count, binding and item clicks all index into it by adapter
     * position.
     */
    private List<MyShopModel> mMyShopModels;
    Activity mActivity;
    /**
     * Forwarded as a whole into every product-view intent before the product-specific extras are
     * added.
     */
    private Bundle mBundle;
    /**
     * Shared with the caller and edited in place by checkbox clicks. When it is null, binding
     * leaves the checkbox state as it was.
     */
    private List<WishListDbModel> mWishListDbModels;

    private OnImageNotLoadingListener onImageNotLoadingListener;
    private WishListCountListener wishListCountListener;
    private WishList wishList;

    /**
     * Precondition: the activity must implement both callback interfaces, or the casts below throw
     * ClassCastException. It also installs a process-wide uncaught-exception handler, replacing
     * any earlier one each time an adapter is built.
     */
    public MyShopProductHorizontalAdapter(Activity activity, List<MyShopModel> myShopModels, Bundle bundle,
                                          List<WishListDbModel> wishListDbModels) {

        this.mMyShopModels = myShopModels;
        this.mActivity = activity;
        this.mBundle = bundle;
        this.mWishListDbModels = wishListDbModels;

        //set exception handler in case of app crash
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

        // Both listeners are the activity itself, so callbacks run against the same activity that
        // started the product view.
        onImageNotLoadingListener = (OnImageNotLoadingListener) this.mActivity;//callback when image cannot be loaded
        wishListCountListener = (WishListCountListener) this.mActivity;

        // DAO over the database held by the DbHelper singleton; every add and remove click writes
        // through it.
        wishList = new WishList(activity, DbHelper.getInstance(activity).getSQLiteDatabase());//get wish list dao of local database

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_shop_product_horizontal, parent, false);
        // Replaces the inflated root's params so each card is sized by its content in both
        // directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {

            // Only when both fields are null is the text cleared here. Empty non-null strings fall
            // through and produce an empty builder, which is blanked further down.
            if (mMyShopModels.get(holder.getAdapterPosition()).getArticleNo() == null && mMyShopModels.get(holder
                    .getAdapterPosition()).
                    getItemSize() == null) {
                holder.textViewMyShopArticleNo.setText("");
            } else {
                // Example: article "A12" and size "M" give "A12,M", which ends with a letter and
                // is shown whole. Article "A12" with an empty size gives "A12,", which is shown as
                // "A12".
                StringBuilder articleBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getArticleNo())) {
                    articleBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getArticleNo() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getArticleNo() : "");
                    articleBuilder.append(",");
                }

                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getItemSize())) {
                    articleBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getItemSize() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getItemSize() : "");
                }

                // strArticle drops the last character. It is shown when the builder ends with ",";
                // otherwise the full builder is what gets shown.
                if (articleBuilder.length() != 0) {
                    String strArticle = articleBuilder.substring(0, articleBuilder.length() - 1);
                    if (articleBuilder.charAt(articleBuilder.length() - 1) == ',') {
                        holder.textViewMyShopArticleNo.setText(strArticle);
                    } else {
                        holder.textViewMyShopArticleNo.setText(articleBuilder);
                    }
                } else {
                    holder.textViewMyShopArticleNo.setText("");
                }
            }


            // The text is cleared directly only when all four fields are null. Any mix of empty
            // strings reaches the empty-builder case below.
            if (mMyShopModels.get(holder.getAdapterPosition()).getType() == null && mMyShopModels.get(holder
                    .getAdapterPosition())
                    .getItemName() == null && mMyShopModels.get(holder.getAdapterPosition()).getColor() == null
                    && mMyShopModels.get(holder.getAdapterPosition()).getBrand() == null) {
                holder.textViewMyShopColorBrand.setText("");
            } else {
                // Fields are appended in the order name, brand, type, color, each but color
                // followed by a comma. Example: name "Shirt", no brand, type "Casual", no color
                // gives "Shirt,Casual,", shown as "Shirt,Casual".
                StringBuilder colorBrandBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getItemName())) {
                    colorBrandBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getItemName() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getItemName() : "");
                    colorBrandBuilder.append(",");
                }

                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getBrand())) {
                    colorBrandBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getBrand() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getBrand() : "");
                    colorBrandBuilder.append(",");
                }

                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getType())) {
                    colorBrandBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getType() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getType() : "");
                    colorBrandBuilder.append(",");
                }

                if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getColor())) {
                    colorBrandBuilder.append((mMyShopModels.get(holder.getAdapterPosition()).
                            getColor() != null) ? mMyShopModels.get(holder.getAdapterPosition()).getColor() : "");
                }

                // Same rule as the article line: only a trailing comma is cut, so a final color
                // stays intact.
                if (colorBrandBuilder.length() != 0) {
                    String strColor = colorBrandBuilder.substring(0, colorBrandBuilder.length() - 1);
                    if (colorBrandBuilder.charAt(colorBrandBuilder.length() - 1) == ',') {
                        holder.textViewMyShopColorBrand.setText(strColor);
                    } else {
                        holder.textViewMyShopColorBrand.setText(colorBrandBuilder);
                    }
                } else {
                    holder.textViewMyShopColorBrand.setText("");
                }

            }


            // The MRP arrives as text and is parsed as a double. A missing or non-numeric value
            // leaves the price blank, and the image and checkbox setup below still runs.
            if (!TextUtils.isEmpty(mMyShopModels.get(holder.getAdapterPosition()).getMrpRate())) {
                StringBuilder mrpString = new StringBuilder();
                try {
                    // The receiver append("Rs ") runs before Double.parseDouble is evaluated. On a
                    // parse failure the builder therefore already holds "Rs ", which setLength(0)
                    // clears.
                    mrpString.append("Rs ").append(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mMyShopModels.get(holder
                    .getAdapterPosition()).getMrpRate())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    mrpString.setLength(0);
                }
                holder.textViewMyShopMrp.setText(mrpString);
            } else {
                holder.textViewMyShopMrp.setText("");//set blank if mrp rate not available
            }

            // A thumbnail is requested only when the product has a uuid and a server host has been
            // saved in shared preferences.
            if (mMyShopModels.get(holder.getAdapterPosition()).getUuid() != null) {
                if (SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                        .getString("sharePrefFtp", null) != null) {
                    try {
                        //load thumbnail
                        Glide.with(mActivity)
                                .load("http://" +
                                        SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext())
                                                .getString("sharePrefFtp", null) + ":" + ConstantString
                                        .PORT_IMG + "/" +
                                        "PRODIMG/" + mMyShopModels.get(position).getUuid())
                                .listener(new RequestListener<Drawable>() {
                                    // Both callbacks only hide the spinner and return false, so
                                    // Glide still delivers the image or its failure to the target
                                    // as normal.
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                                            isFirstResource) {
                                        holder.progressBarSimilarProductLoading.setVisibility(View.GONE);
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                            isFirstResource) {
                                        holder.progressBarSimilarProductLoading.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(holder.imageViewMyShop);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building the request throws, the spinner is hidden so the card does
                        // not show loading indefinitely.
                        holder.progressBarSimilarProductLoading.setVisibility(View.GONE);
                    }
                } else {
                    // With no saved host the activity is told which position has no image. The
                    // image view itself is not reset here.
                    onImageNotLoadingListener.OnImageNotLoading(position);//notify that image cannot be loaded
                }
            } else {
                // Without a uuid the activity is notified and the card shows the bundled no-image
                // drawable.
                onImageNotLoadingListener.OnImageNotLoading(position);//notify that image cannot be loaded
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }

            //manage wish list check box for selected product
            if (mMyShopModels.get(holder.getAdapterPosition()).getBarcodeNo() != null) {
                if (mWishListDbModels != null) {
                    boolean isBarcodeAdded = false;
                    // Linear scan over the whole list. A single barcode match is enough to tick
                    // the box.
                    for (int i = 0; i < mWishListDbModels.size(); i++) {
                        if ((mMyShopModels.get(holder.getAdapterPosition()).getBarcodeNo()).equals(mWishListDbModels.get(i).getBarcodeNo())) {
                            isBarcodeAdded = true;
                        }
                    }
                    if (isBarcodeAdded) {
                        holder.checkBoxWishListSimilarProduct.setChecked(true);
                    } else {
                        holder.checkBoxWishListSimilarProduct.setChecked(false);
                    }
                }
            } else {
                holder.checkBoxWishListSimilarProduct.setChecked(false);
            }
            // A new listener replaces the old one on each bind. It reads
            // holder.getAdapterPosition() at click time, so it acts on whichever product the
            // holder shows when tapped.
            holder.checkBoxWishListSimilarProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles its state before calling the click listener, so isChecked()
                    // here is the state after the tap.
                    if (holder.checkBoxWishListSimilarProduct.isChecked()) { //for add to wish list
                        // Every product field is copied into a new wish-list row keyed by the
                        // barcode.
                        WishListDbModel wishListDbModel = new WishListDbModel();
                        wishListDbModel.setBarcodeNo(mMyShopModels.get(holder.getAdapterPosition()).getBarcodeNo());
                        wishListDbModel.setUuid(mMyShopModels.get(holder.getAdapterPosition()).getUuid());
                        wishListDbModel.setInWard(mMyShopModels.get(holder.getAdapterPosition()).getInWard());
                        wishListDbModel.setOutWard(mMyShopModels.get(holder.getAdapterPosition()).getOutWard());
                        wishListDbModel.setCloasing(mMyShopModels.get(holder.getAdapterPosition()).getCloasing());
                        wishListDbModel.setPurDate(mMyShopModels.get(holder.getAdapterPosition()).getPurDate());
                        wishListDbModel.setMrpRate(mMyShopModels.get(holder.getAdapterPosition()).getMrpRate());
                        wishListDbModel.setItemName(mMyShopModels.get(holder.getAdapterPosition()).getItemName());
                        wishListDbModel.setArticleNo(mMyShopModels.get(holder.getAdapterPosition()).getArticleNo());
                        wishListDbModel.setItemSize(mMyShopModels.get(holder.getAdapterPosition()).getItemSize());
                        wishListDbModel.setColor(mMyShopModels.get(holder.getAdapterPosition()).getColor());
                        wishListDbModel.setBrand(mMyShopModels.get(holder.getAdapterPosition()).getBrand());
                        wishListDbModel.setStyle(mMyShopModels.get(holder.getAdapterPosition()).getStyle());
                        wishListDbModel.setType(mMyShopModels.get(holder.getAdapterPosition()).getType());
                        wishListDbModel.setMajorGroup(mMyShopModels.get(holder.getAdapterPosition()).getMajorGroup());
                        wishListDbModel.setSubGroup(mMyShopModels.get(holder.getAdapterPosition()).getSubGroup());
                        wishListDbModel.setParty(mMyShopModels.get(holder.getAdapterPosition()).getParty());

                        // The entry goes into the caller's own list before the database write. If
                        // createOrUpdate throws, it is taken out again and the box unticked.
                        mWishListDbModels.add(wishListDbModel);

                        try {
                            // The whole shared list is passed, not just the new entry, so existing
                            // rows are written again alongside it.
                            wishList.createOrUpdate(mWishListDbModels);//add selected product in wish list local database

                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string
                                    .success_message_added_from_wish_list));

                            //update wish list count
                            wishListCountListener.onWishListClick(mWishListDbModels);

                            //play add tone
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.ADD_TONE);
                                }
                            });
                        } catch (DAOException e) {
                            e.printStackTrace();
                            mWishListDbModels.remove(wishListDbModel);
                            holder.checkBoxWishListSimilarProduct.setChecked(false);
                        }


                    } else {
                        //for remove from wish list
                        List<WishListDbModel> removedModels = new ArrayList<>();
                        // Iterating from the end means removing index i does not shift any index
                        // still to be visited. Every entry with the product's barcode is removed.
                        // TextUtils.equals treats two nulls as equal.
                        for (int i = mWishListDbModels.size() - 1; i >= 0; i--) {
                            if (TextUtils.equals(mMyShopModels.get(holder.getAdapterPosition()).getBarcodeNo(), mWishListDbModels.get(i).getBarcodeNo())) {
                                removedModels.add(mWishListDbModels.remove(i));
                            }
                        }
                        try {
                            //remove selected product from wish list local database
                            wishList.deleteByField(WishList.BARCODE_NO, mMyShopModels.get(holder.getAdapterPosition()).getBarcodeNo());
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string
                                    .success_message_deleted_from_wish_list));

                            //update wish list count
                            wishListCountListener.onWishListClick(mWishListDbModels);

                            //play delete tone
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                                }
                            });
                        } catch (Exception e) {
                            // This catch covers any exception, unlike the add branch. The list is
                            // restored, the box re-ticked and the count reported again. Restored
                            // entries go to the end of the list, so order can change.
                            e.printStackTrace();
                            mWishListDbModels.addAll(removedModels);
                            holder.checkBoxWishListSimilarProduct.setChecked(true);
                            //update wish list count
                            wishListCountListener.onWishListClick(mWishListDbModels);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mMyShopModels.size();
    }

    /**
     * Holds one card's views. The holder is also the click listener for the whole card, which
     * opens the product view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView textViewMyShopArticleNo,textViewMyShopColorBrand,textViewMyShopMrp;
        ImageView imageViewMyShop;
        CheckBox checkBoxWishListSimilarProduct;
        ProgressBar progressBarSimilarProductLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            // Registered once per holder. Taps on the checkbox go to its own listener rather than
            // here.
            itemView.setOnClickListener(ViewHolder.this);

            textViewMyShopArticleNo = (TextView) itemView.findViewById(R.id.textViewMyShopArticleNo_Id);
            textViewMyShopColorBrand = (TextView) itemView.findViewById(R.id.textViewMyShopColorBrand_Id);
            textViewMyShopMrp = (TextView) itemView.findViewById(R.id.textViewMyShopMrp_Id);
            imageViewMyShop = (ImageView) itemView.findViewById(R.id.imageViewMyShop_Id);
            checkBoxWishListSimilarProduct=(CheckBox) itemView.findViewById(R.id.checkBoxWishListSimilarProduct_Id);
            progressBarSimilarProductLoading = (ProgressBar) itemView.findViewById
                    (R.id.progressBarSimilarProductLoading_Id);
        }

        @Override
        public void onClick(View view) {
            // If the holder is no longer bound, getAdapterPosition() is RecyclerView.NO_POSITION
            // (-1). The list lookup then throws, the exception is caught and the tap does nothing.
            try {
                //get uuid for image downloading
                String strUuId=mMyShopModels.get(getAdapterPosition()).getUuid();
                //get string value for mrp/price
                String strMrpRate=mMyShopModels.get(getAdapterPosition()).getMrpRate();

                //get string value for article no
                String strArticleNo=mMyShopModels.get(getAdapterPosition()).getArticleNo();
                //get string value for article size
                String strItemSize=mMyShopModels.get(getAdapterPosition()).getItemSize();
                //get string value for article color
                String strColor=mMyShopModels.get(getAdapterPosition()).getColor();
                //get string value for article brand
                String strBrand=mMyShopModels.get(getAdapterPosition()).getBrand();
                //get string value for article item name
                String strItemName=mMyShopModels.get(getAdapterPosition()).getItemName();

                // putExtras runs first, so any product key that also exists in the bundle is
                // overwritten by the values put after it.
                Intent intent=new Intent(mActivity, MyShopProductViewActivity.class);
                intent.putExtras(mBundle);//send bundle passed to the adapter
                intent.putExtra(ConstantString.INTENT_PRODUCT_IMAGE,strUuId);
                intent.putExtra(ConstantString.INTENT_PRODUCT_MRP,strMrpRate);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO,strArticleNo);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE,strItemSize);
                intent.putExtra(ConstantString.INTENT_PRODUCT_COLOR,strColor);
                intent.putExtra(ConstantString.INTENT_PRODUCT_BRAND,strBrand);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME,strItemName);

                mActivity.startActivity(intent);// start activity my shop product view
                // Called after startActivity so the transition applies to the screen just
                // launched.
                MethodSingleton.getInstance().activityBackAnimation(mActivity);//add activity transition animation
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
