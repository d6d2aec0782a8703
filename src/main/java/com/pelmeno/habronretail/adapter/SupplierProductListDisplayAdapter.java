/*
 * Shows supplier products as list rows with article and size, name, brand, type and colour, MRP, a
 * network image and a wish-list checkbox. Ticking or unticking the checkbox edits the wish-list
 * held in memory and writes the change to the local database through WishListSupplier. It then
 * reports the updated list to the hosting activity and plays a tone. A failed write puts the list
 * and the checkbox back as they were. Tapping a row opens MySupplierProductViewActivity with that
 * product's fields and finishes the current activity, and setFilter swaps in a new product list
 * and redraws every row.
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
import com.pelmeno.habronretail.activity.MySupplierProductViewActivity;
import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.db.models.SupplierProductModel;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.interfaceclass.OnImageNotLoadingListener;
import com.pelmeno.habronretail.interfaceclass.WishSupplierListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.ArrayList;
import java.util.List;

public class SupplierProductListDisplayAdapter extends RecyclerView.Adapter<SupplierProductListDisplayAdapter.ViewHolder> {
    Activity mActivity;

    private List<SupplierProductModel> msupplierProductModelList;
    /**
     * Wish-list entries already saved. This is the same list object the caller passed, and
     * checkbox clicks add to and remove from it in place, so it must be a mutable list.
     */
    private List<WishListSupplierDbModel> mwishListSupplierDbModels;
    private Bundle mBundle;

    private WishListSupplier wishListSupplier;
    private OnImageNotLoadingListener onImageNotLoadingListener;
    private WishSupplierListCountListener wishSupplierListCountListener;
    /**
     * Supplier code copied into every new wish-list entry and passed on to the product detail
     * screen.
     */
    private String mSupplierClc = null;


    /**
     * The activity must implement both OnImageNotLoadingListener and
     * WishSupplierListCountListener, because it is cast to each. The product list is kept by
     * reference until setFilter replaces it.
     */
    public SupplierProductListDisplayAdapter(Activity mActivity, List<SupplierProductModel> msupplierProductModelList, Bundle mBundle, List<WishListSupplierDbModel> mwishListSupplierDbModels, String supplierClc) {
        this.msupplierProductModelList = msupplierProductModelList;
        this.mActivity = mActivity;
        this.mBundle = mBundle;

        this.mSupplierClc = supplierClc;
        this.mwishListSupplierDbModels = mwishListSupplierDbModels;

        // Installs a process-wide default handler for uncaught exceptions on every thread, not
        // just this adapter's.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

        // Both casts throw ClassCastException at construction if the activity lacks either
        // interface.
        this.onImageNotLoadingListener = (OnImageNotLoadingListener) mActivity;
        this.wishSupplierListCountListener = (WishSupplierListCountListener) mActivity;

        // The DAO works on the single database held by the DbHelper instance.
        wishListSupplier = new WishListSupplier(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_my_shop, viewGroup, false);
        // Replaces the params from inflation so the row takes its size from its content in both
        // directions.
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Any exception while binding is only logged, so the row keeps whatever fields were set
        // before it was thrown.
        try {


            // Only when both are null is the line cleared; otherwise each non-empty part is added
            // with a trailing comma, except size, which is added last.
            if (msupplierProductModelList.get(position).getArticleNo() == null && msupplierProductModelList.get(position).getItemSize() == null) {
                holder.textViewMyShopArticleNo.setText("");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                if (msupplierProductModelList.get(position).getArticleNo() != null && !msupplierProductModelList.get(position).getArticleNo().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getArticleNo() == null ? "" : msupplierProductModelList.get(position).getArticleNo()).append(",");
                }

                if (msupplierProductModelList.get(position).getItemSize() != null && !msupplierProductModelList.get(position).getItemSize().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getItemSize() == null ? "" : msupplierProductModelList.get(position).getItemSize());
                }


                // Trailing comma trimmed: article "A12" with empty size builds "A12," and shows
                // "A12"; "A12" with size "XL" builds "A12,XL", which ends in "L" and is shown
                // whole.
                if (stringBuilder.length() != 0) {
                    // The trimmed copy is always computed but only used when the last character is
                    // a comma.
                    String getStringBuilder = stringBuilder.substring(0, stringBuilder.length() - 1);
                    if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
                        holder.textViewMyShopArticleNo.setText(getStringBuilder);
                    } else {
                        holder.textViewMyShopArticleNo.setText(stringBuilder);
                    }
                } else {
                    holder.textViewMyShopArticleNo.setText("");
                }
            }


            // Empty strings pass this null check but append nothing, so the builder stays empty
            // and the text is cleared below.
            if (msupplierProductModelList.get(position).getType() == null &&
                    msupplierProductModelList.get(position).getItemName() == null &&
                    msupplierProductModelList.get(position).getColor() == null &&
                    msupplierProductModelList.get(position).getBrand() == null) {
                holder.textViewMyShopColorBrand.setText("");
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                // Parts go in the order name, brand, type, colour, and only colour is appended
                // without a trailing comma.
                if (msupplierProductModelList.get(position).getItemName() != null && !msupplierProductModelList.get(position).getItemName().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getItemName() == null ? "" : msupplierProductModelList.get(position).getItemName()).append(",");
                }

                if (msupplierProductModelList.get(position).getBrand() != null && !msupplierProductModelList.get(position).getBrand().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getBrand() == null ? "" : msupplierProductModelList.get(position).getBrand()).append(",");
                }

                if (msupplierProductModelList.get(position).getType() != null && !msupplierProductModelList.get(position).getType().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getType() == null ? "" : msupplierProductModelList.get(position).getType()).append(",");
                }


                if (msupplierProductModelList.get(position).getColor() != null && !msupplierProductModelList.get(position).getColor().equals("")) {
                    stringBuilder.append(msupplierProductModelList.get(position).getColor() == null ? "" : msupplierProductModelList.get(position).getColor());
                }

                // Example: name "Shirt", empty brand, type "Formal", null colour builds
                // "Shirt,Formal," and shows "Shirt,Formal".
                if (stringBuilder.length() != 0) {
                    String getStringBuilder = stringBuilder.substring(0, stringBuilder.length() - 1);
                    if (stringBuilder.charAt(stringBuilder.length() - 1) == ',') {
                        holder.textViewMyShopColorBrand.setText(getStringBuilder);
                    } else {
                        holder.textViewMyShopColorBrand.setText(stringBuilder);
                    }
                } else {
                    holder.textViewMyShopColorBrand.setText("");
                }
            }

            // Null or empty rate clears the field; otherwise the raw string gets the "Rs " prefix,
            // so "499" shows as "Rs 499".
            if (msupplierProductModelList.get(position).getMrpRate() != null && !msupplierProductModelList.get(position).getMrpRate().equals("")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Rs ").append(msupplierProductModelList.get(position).getMrpRate());
                holder.textViewMyShopMrp.setText(stringBuilder);
            } else {
                holder.textViewMyShopMrp.setText("");
            }


            // The image is fetched only when the product has a uuid and a SUPPLIER_CSI value is
            // stored in preferences. Otherwise the activity is told which position has no image.
            if (msupplierProductModelList.get(position).getUuid() != null && SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) != null) {
                holder.progressBarMyShopProductLoading.setVisibility(View.VISIBLE);
                try {
                    Glide.with(RetailAppApplication.getInstance().getApplicationContext())
                            .load("http://" + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + msupplierProductModelList.get(position).getUuid())
                            .listener(new RequestListener<Drawable>() {
                                // Returning false leaves Glide to handle the failure on the
                                // ImageView itself; this only hides the spinner.
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    return false;
                                }

                                // Returning false lets Glide put the image into the ImageView as
                                // usual; the spinner is hidden once the image is ready.
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.imageViewMyShop);
                } catch (Exception e) {
                    // A failure thrown while setting up the request also hides the spinner, since
                    // neither callback will run.
                    e.printStackTrace();
                    holder.progressBarMyShopProductLoading.setVisibility(View.GONE);
                }
            } else {
                onImageNotLoadingListener.OnImageNotLoading(position);
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }


            // Checked when any saved entry has the same barcode. A null barcode always unchecks,
            // and a null wish-list leaves the checkbox state untouched.
            if (msupplierProductModelList.get(position).getBarcodeNo() != null) {
                if (mwishListSupplierDbModels != null) {
                    boolean wishFlag = false;
                    // The scan does not stop at the first match; the result is the same either
                    // way.
                    for (int i = 0; i < mwishListSupplierDbModels.size(); i++) {
                        if (msupplierProductModelList.get(position).getBarcodeNo().equals(mwishListSupplierDbModels.get(i).getBarcodeNo())) {
                            wishFlag = true;
                        }
                    }
                    if (wishFlag) {
                        holder.checkBoxWishList.setChecked(true);
                    } else {
                        holder.checkBoxWishList.setChecked(false);
                    }
                }
            } else {
                holder.checkBoxWishList.setChecked(false);
            }


            // A new listener is set on every bind and captures this bind's position and holder.
            holder.checkBoxWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already holds the state after this click toggled it, so true means
                    // the user is adding the product.
                    if (holder.checkBoxWishList.isChecked()) {
                        WishListSupplierDbModel wishListSupplierDbModel = new WishListSupplierDbModel();
                        wishListSupplierDbModel.setBarcodeNo(msupplierProductModelList.get(position).getBarcodeNo());
                        wishListSupplierDbModel.setUuid(msupplierProductModelList.get(position).getUuid());
                        wishListSupplierDbModel.setInWard(msupplierProductModelList.get(position).getInWard());
                        wishListSupplierDbModel.setOutWard(msupplierProductModelList.get(position).getOutWard());
                        wishListSupplierDbModel.setCloasing(msupplierProductModelList.get(position).getCloasing());
                        wishListSupplierDbModel.setPurDate(msupplierProductModelList.get(position).getPurDate());
                        wishListSupplierDbModel.setMrpRate(msupplierProductModelList.get(position).getMrpRate());
                        wishListSupplierDbModel.setItemName(msupplierProductModelList.get(position).getItemName());
                        wishListSupplierDbModel.setArticleNo(msupplierProductModelList.get(position).getArticleNo());
                        wishListSupplierDbModel.setItemSize(msupplierProductModelList.get(position).getItemSize());
                        wishListSupplierDbModel.setColor(msupplierProductModelList.get(position).getColor());
                        wishListSupplierDbModel.setBrand(msupplierProductModelList.get(position).getBrand());
                        wishListSupplierDbModel.setStyle(msupplierProductModelList.get(position).getStyle());
                        wishListSupplierDbModel.setType(msupplierProductModelList.get(position).getType());
                        wishListSupplierDbModel.setMajorGroup(msupplierProductModelList.get(position).getMajorGroup());
                        wishListSupplierDbModel.setSubGroup(msupplierProductModelList.get(position).getSubGroup());
                        wishListSupplierDbModel.setParty(msupplierProductModelList.get(position).getParty());
                        wishListSupplierDbModel.setSupplierCode(mSupplierClc);
                        wishListSupplierDbModel.setItemSrno(msupplierProductModelList.get(position).getItemSrNo());
                        wishListSupplierDbModel.setStatus("0");

                        // Added before the write so createOrUpdate is given the whole list,
                        // including entries saved earlier, not just this one.
                        mwishListSupplierDbModels.add(wishListSupplierDbModel);
                        try {
                            wishListSupplier.createOrUpdate(mwishListSupplierDbModels);
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_added_from_wish_list));
                            wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);
                            // Posting to the current thread's looper makes the tone play only
                            // after this click handler returns.
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.ADD_TONE);
                                }
                            });
                        } catch (DAOException e) {
                            e.printStackTrace();
                            // On a database error the new entry is removed and the box unticked,
                            // so memory and the screen agree again.
                            mwishListSupplierDbModels.remove(wishListSupplierDbModel);
                            holder.checkBoxWishList.setChecked(false);
                        }
                    } else {

                        // The removed entries are kept so they can be put back if the database
                        // delete fails.
                        List<WishListSupplierDbModel> removedModels = new ArrayList<>();
                        for (int i = 0; i < mwishListSupplierDbModels.size(); i++) {
                            // TextUtils.equals treats two nulls as equal, so a product with no
                            // barcode removes entries that also have none.
                            if (TextUtils.equals(msupplierProductModelList.get(position).getBarcodeNo(), mwishListSupplierDbModels.get(i).getBarcodeNo())) {
                                removedModels.add(mwishListSupplierDbModels.remove(i));
                                // remove(i) shifts later entries left, so i steps back to check
                                // the entry that moved in. With matches at 2 and 3, the old 3 is
                                // rechecked at 2.
                                i--;
                            }
                        }
                        try {
                            // Deletes every stored row whose barcode column equals this product's
                            // barcode.
                            wishListSupplier.deleteByField(WishListSupplier.BARCODE_NO, msupplierProductModelList.get(position).getBarcodeNo());
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_deleted_from_wish_list));
                            wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);

                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The restored entries are appended at the end, so the list order can
                            // differ from before the click.
                            mwishListSupplierDbModels.addAll(removedModels);
                            holder.checkBoxWishList.setChecked(true);
                            // The count listener is called on failure too, so the activity sees
                            // the in-memory list as restored.
                            wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);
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
        // The row count follows the current product list, which is the filtered one after
        // setFilter.
        return msupplierProductModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewMyShopArticleNo, textViewMyShopColorBrand, textViewMyShopMrp;
        ImageView imageViewMyShop;
        CheckBox checkBoxWishList;
        ProgressBar progressBarMyShopProductLoading;


        public ViewHolder(View itemView) {
            super(itemView);

            // A tap anywhere on the row goes to the holder's onClick, which opens the detail
            // screen.
            itemView.setOnClickListener(this);

            textViewMyShopArticleNo = itemView.findViewById(R.id.textViewMyShopArticleNo_Id);
            textViewMyShopColorBrand = itemView.findViewById(R.id.textViewMyShopColorBrand_Id);
            textViewMyShopMrp = itemView.findViewById(R.id.textViewMyShopMrp_Id);
            imageViewMyShop = itemView.findViewById(R.id.imageViewMyShop_Id);
            checkBoxWishList = itemView.findViewById(R.id.checkBoxWishList_Id);
            progressBarMyShopProductLoading = itemView.findViewById(R.id.progressBarMyShopProductLoading_Id);

        }


        @Override
        public void onClick(View view) {
            try {

                // getAdapterPosition returns -1 when the row is not bound, and get(-1) then
                // throws. The exception is caught below, so nothing opens.
                String imageName = msupplierProductModelList.get(getAdapterPosition()).getUuid();
                String mrp = msupplierProductModelList.get(getAdapterPosition()).getMrpRate();
                String articleNo = msupplierProductModelList.get(getAdapterPosition()).getArticleNo();
                String itemSize = msupplierProductModelList.get(getAdapterPosition()).getItemSize();
                String color = msupplierProductModelList.get(getAdapterPosition()).getColor();
                String brand = msupplierProductModelList.get(getAdapterPosition()).getBrand();
                String itemName = msupplierProductModelList.get(getAdapterPosition()).getItemName();


                Intent intent = new Intent(mActivity, MySupplierProductViewActivity.class);
                // NEW_TASK with CLEAR_TASK clears the existing task, so the detail screen becomes
                // its only activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The bundle is added first, so the putExtra calls below overwrite any keys of the
                // same name it contains.
                intent.putExtras(mBundle);
                intent.putExtra(ConstantString.INTENT_PRODUCT_IMAGE, imageName);
                intent.putExtra(ConstantString.INTENT_PRODUCT_MRP, mrp);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO, articleNo);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE, itemSize);
                intent.putExtra(ConstantString.INTENT_PRODUCT_COLOR, color);
                intent.putExtra(ConstantString.INTENT_PRODUCT_BRAND, brand);
                intent.putExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME, itemName);
                intent.putExtra(ConstantString.SUPPLIER_CLC, mSupplierClc);

                mActivity.startActivity(intent);
                // The current activity finishes after the new one is started, so it is not kept
                // behind the detail screen.
                mActivity.finish();
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The given list is copied into a new ArrayList, so later changes to either list do not affect
     * the other. notifyDataSetChanged then rebinds every row.
     */
    public void setFilter(List<SupplierProductModel> countryModels) {
        msupplierProductModelList = new ArrayList<>();
        msupplierProductModelList.addAll(countryModels);
        notifyDataSetChanged();
    }
}
