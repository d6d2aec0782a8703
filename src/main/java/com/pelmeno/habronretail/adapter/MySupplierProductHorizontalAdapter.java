/*
 * Shows supplier products as horizontally scrolling cards, each with an article and size line, a
 * name, brand, type and colour line, an MRP, an image fetched from a server, and a wish-list
 * checkbox. Tapping a card opens the product view activity, passing the bundle given at
 * construction plus that product's fields. Ticking the checkbox adds a wish-list row to memory and
 * to the database, and unticking removes every row with that barcode. The host activity must
 * implement both listener interfaces, because the constructor casts it to them. The wish-list list
 * is changed in place, so the caller and the adapter share it.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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

public class MySupplierProductHorizontalAdapter extends RecyclerView.Adapter<MySupplierProductHorizontalAdapter.ViewHolder> {

    /**
     * Products in card order, read by adapter position; its size is the item count.
     */
    private List<SupplierProductModel> msupplierProductModels;
    /**
     * Wish-list rows matched to products by barcode. When this is null, binding leaves the
     * checkbox's checked state as the recycled view had it.
     */
    private List<WishListSupplierDbModel> mwishListSupplierDbModels;
    Activity mActivity;
    private Bundle mBundle;
    private OnImageNotLoadingListener onImageNotLoadingListener;
    private WishSupplierListCountListener wishSupplierListCountListener;
    private WishListSupplier wishListSupplier;
    /**
     * The supplier code is read from shared preferences once, here, so later changes to that
     * preference are not seen. It goes into every product-view intent and onto every new wish-list
     * row, and may be null.
     */
    private String SupplierClc;

    public MySupplierProductHorizontalAdapter(Activity context, List<SupplierProductModel> supplierProductModelList, Bundle mBundle, List<WishListSupplierDbModel> mwishListSupplierDbModels) {
        msupplierProductModels = supplierProductModelList;
        mActivity = context;
        this.mBundle = mBundle;
        this.mwishListSupplierDbModels = mwishListSupplierDbModels;
        // Replaces the process-wide uncaught-exception handler each time an adapter is built, not
        // just for this adapter.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Throws ClassCastException at construction if the activity does not implement these
        // listener interfaces.
        onImageNotLoadingListener = (OnImageNotLoadingListener)mActivity;
        wishSupplierListCountListener = (WishSupplierListCountListener)mActivity;
        // The wish-list DAO works on the database owned by the DbHelper singleton.
        wishListSupplier = new WishListSupplier(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        SupplierClc = SharedPreference.getInstance(mActivity).getString(ConstantString.SUPPLIER_CLC, null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewMyShopArticleNo, textViewMyShopColorBrand, textViewMyShopMrp;
        ImageView imageViewMyShop;
        CheckBox checkBoxWishListSimilarProduct;
        ProgressBar progressBarSimilarProductLoading;

        public ViewHolder(View view) {
            super(view);
            // The whole card is the click target, so a tap anywhere on it that the checkbox does
            // not take opens the detail view.
            view.setOnClickListener(this);
            textViewMyShopArticleNo = (TextView) view.findViewById(R.id.textViewMyShopArticleNo_Id);
            textViewMyShopColorBrand = (TextView) view.findViewById(R.id.textViewMyShopColorBrand_Id);
            textViewMyShopMrp = (TextView) view.findViewById(R.id.textViewMyShopMrp_Id);
            imageViewMyShop = (ImageView) view.findViewById(R.id.imageViewMyShop_Id);
            checkBoxWishListSimilarProduct = (CheckBox) view.findViewById(R.id.checkBoxWishListSimilarProduct_Id);
            progressBarSimilarProductLoading = (ProgressBar) view.findViewById(R.id.progressBarSimilarProductLoading_Id);
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition returns -1 while the row is being removed, so get(-1) throws,
                // the catch below swallows it, and the tap does nothing.
                String imageUUID = msupplierProductModels.get(getAdapterPosition()).getUuid();
                String mrpRate = msupplierProductModels.get(getAdapterPosition()).getMrpRate();
                String articleNo = msupplierProductModels.get(getAdapterPosition()).getArticleNo();
                String itemSize = msupplierProductModels.get(getAdapterPosition()).getItemSize();
                String color = msupplierProductModels.get(getAdapterPosition()).getColor();
                String brand = msupplierProductModels.get(getAdapterPosition()).getBrand();
                String itemName = msupplierProductModels.get(getAdapterPosition()).getItemName();

                Intent i = new Intent(mActivity, MySupplierProductViewActivity.class);
                // The base bundle is copied first, so the product extras put afterwards override
                // any keys of the same name in it.
                i.putExtras(mBundle);
                i.putExtra(ConstantString.INTENT_PRODUCT_IMAGE, imageUUID);
                i.putExtra(ConstantString.INTENT_PRODUCT_MRP, mrpRate);
                i.putExtra(ConstantString.INTENT_PRODUCT_ARTICLE_NO, articleNo);
                i.putExtra(ConstantString.INTENT_PRODUCT_ITEM_SIZE, itemSize);
                i.putExtra(ConstantString.INTENT_PRODUCT_COLOR, color);
                i.putExtra(ConstantString.INTENT_PRODUCT_BRAND, brand);
                i.putExtra(ConstantString.INTENT_PRODUCT_ITEM_NAME, itemName);
                i.putExtra(ConstantString.SUPPLIER_CLC, SupplierClc);
                mActivity.startActivity(i);
                // The transition animation is applied after startActivity, so it affects the
                // activity just launched.
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            }catch (Exception rdbEx){
                rdbEx.printStackTrace();
            }
        }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_shop_product_horizontal, parent, false);
        // Forces wrap_content in both directions so each card sizes to its own content in the
        // horizontal list, whatever the layout root declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // One try covers the whole bind. An exception at any step leaves the later views showing
        // whatever the recycled holder held.
        try {
            // Blank only when both fields are null. Empty strings fall through to the builder,
            // which then stays empty and also yields blank.
            if(msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo() == null && msupplierProductModels.get(holder.getAdapterPosition()).getItemSize() == null){
                holder.textViewMyShopArticleNo.setText("");
            }else {
                // Article "A12" with size "M" builds "A12,M". Article only builds "A12,", and the
                // trailing comma is cut to give "A12". Size only gives "M".
                StringBuilder text = new StringBuilder();
                if (msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo() : "");
                    text.append(",");
                }
                if (msupplierProductModels.get(holder.getAdapterPosition()).getItemSize() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getItemSize().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getItemSize() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getItemSize() : "");
                }
                if (text.length() != 0) {
                    // "check" is the text without its last character, and it is used only when
                    // that character is the separator comma.
                    String check = text.substring(0, text.length() - 1);
                    if (text.charAt(text.length() - 1) == ',') {
                        holder.textViewMyShopArticleNo.setText(check);
                    } else {
                        holder.textViewMyShopArticleNo.setText(text);
                    }
                } else {
                    holder.textViewMyShopArticleNo.setText("");
                }
            }

            // Joins name, brand, type and colour in that order, each trimmed and comma-separated,
            // and skips null or empty ones. Name " Shirt ", brand "X" and colour "Red" give
            // "Shirt,X,Red". Name alone gives "Shirt," and then "Shirt".
            if(msupplierProductModels.get(holder.getAdapterPosition()).getType() == null && msupplierProductModels.get(holder.getAdapterPosition()).getItemName() == null && msupplierProductModels.get(holder.getAdapterPosition()).getColor() == null && msupplierProductModels.get(holder.getAdapterPosition()).getBrand() == null){
                holder.textViewMyShopColorBrand.setText("");
            }else {
                StringBuilder text = new StringBuilder();

                if (msupplierProductModels.get(holder.getAdapterPosition()).getItemName() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getItemName().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getItemName() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getItemName().trim() : null);
                    text.append(",");
                }
                if (msupplierProductModels.get(holder.getAdapterPosition()).getBrand() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getBrand().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getBrand() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getBrand().trim() : null);
                    text.append(",");
                }
                if (msupplierProductModels.get(holder.getAdapterPosition()).getType() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getType().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getType() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getType().trim() : null);
                    text.append(",");
                }
                if (msupplierProductModels.get(holder.getAdapterPosition()).getColor() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getColor().equals("")) {
                    text.append((msupplierProductModels.get(holder.getAdapterPosition()).getColor() != null) ? msupplierProductModels.get(holder.getAdapterPosition()).getColor().trim() : null);
                }
                if (text.length() != 0) {
                    String check = text.substring(0, text.length() - 1);
                    if (text.charAt(text.length() - 1) == ',') {
                        holder.textViewMyShopColorBrand.setText(check);
                    } else {
                        holder.textViewMyShopColorBrand.setText(text);
                    }
                } else {
                    holder.textViewMyShopColorBrand.setText("");
                }
            }

            // The MRP must parse as a double. A missing or non-numeric value leaves the MRP text
            // blank.
            if (msupplierProductModels.get(holder.getAdapterPosition()).getMrpRate() != null && !msupplierProductModels.get(holder.getAdapterPosition()).getMrpRate().equals("")) {
                StringBuilder mrp = new StringBuilder();
                try {
                    // The formatted amount gets a "Rs " prefix. On a parse failure, setLength(0)
                    // clears the prefix as well, so the view is set to an empty string.
                    mrp.append("Rs ").append(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(msupplierProductModels.get(holder.getAdapterPosition()).getMrpRate())));
                } catch (NumberFormatException e) {
                    mrp.setLength(0);
                }
                holder.textViewMyShopMrp.setText(mrp);
            }else{
                holder.textViewMyShopMrp.setText("");
            }

            if(msupplierProductModels.get(holder.getAdapterPosition()).getUuid() != null){
                if(SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) != null){
                    try{
                        // The host is read fresh from preferences on each bind. The progress bar's
                        // visibility changes only if building the request itself throws.
                        Glide.with(mActivity).load("http://"+SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null)+":"+ConstantString.PORT_IMG+"/PRODIMG/"+msupplierProductModels.get(position).getUuid()).into(holder.imageViewMyShop);
                    }catch (Exception e){
                        e.printStackTrace();
                        holder.progressBarSimilarProductLoading.setVisibility(View.GONE);
                    }
                }else{
                    // The listener is called during binding, so the host activity hears about each
                    // bound row that has no image source.
                    onImageNotLoadingListener.OnImageNotLoading(position);
                    holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
                }
            }else{
                onImageNotLoadingListener.OnImageNotLoading(position);
                holder.imageViewMyShop.setImageResource(R.drawable.ic_no_image);
            }

            // The box is ticked when any wish-list row has an equal barcode (case-sensitive
            // String.equals). The scan does not stop early, so duplicate rows give the same
            // result.
            if(msupplierProductModels.get(holder.getAdapterPosition()).getBarcodeNo() != null){
                if(mwishListSupplierDbModels != null){
                    boolean checkBool = false;
                    for(int i=0; i<mwishListSupplierDbModels.size(); i++){
                        if(msupplierProductModels.get(holder.getAdapterPosition()).getBarcodeNo().equals(mwishListSupplierDbModels.get(i).getBarcodeNo())){
                            checkBool = true;
                        }
                    }
                    if(checkBool){
                        holder.checkBoxWishListSimilarProduct.setChecked(true);
                    }else{
                        holder.checkBoxWishListSimilarProduct.setChecked(false);
                    }
                }
            }else{
                holder.checkBoxWishListSimilarProduct.setChecked(false);
            }

            // A fresh listener is set on every bind, replacing the recycled holder's old one. By
            // the time onClick runs, the CheckBox has already toggled, so isChecked() true means
            // the user just ticked it.
            holder.checkBoxWishListSimilarProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.checkBoxWishListSimilarProduct.isChecked()){
                        // Builds a new row from the product's fields with status "0" and the
                        // supplier code read at construction.
                        WishListSupplierDbModel wishListSupplierDbModel = new WishListSupplierDbModel();
                        wishListSupplierDbModel.setBarcodeNo(msupplierProductModels.get(holder.getAdapterPosition()).getBarcodeNo());
                        wishListSupplierDbModel.setUuid(msupplierProductModels.get(holder.getAdapterPosition()).getUuid());
                        wishListSupplierDbModel.setInWard(msupplierProductModels.get(holder.getAdapterPosition()).getInWard());
                        wishListSupplierDbModel.setOutWard(msupplierProductModels.get(holder.getAdapterPosition()).getOutWard());
                        wishListSupplierDbModel.setCloasing(msupplierProductModels.get(holder.getAdapterPosition()).getCloasing());
                        wishListSupplierDbModel.setPurDate(msupplierProductModels.get(holder.getAdapterPosition()).getPurDate());
                        wishListSupplierDbModel.setMrpRate(msupplierProductModels.get(holder.getAdapterPosition()).getMrpRate());
                        wishListSupplierDbModel.setItemName(msupplierProductModels.get(holder.getAdapterPosition()).getItemName());
                        wishListSupplierDbModel.setArticleNo(msupplierProductModels.get(holder.getAdapterPosition()).getArticleNo());
                        wishListSupplierDbModel.setItemSize(msupplierProductModels.get(holder.getAdapterPosition()).getItemSize());
                        wishListSupplierDbModel.setColor(msupplierProductModels.get(holder.getAdapterPosition()).getColor());
                        wishListSupplierDbModel.setBrand(msupplierProductModels.get(holder.getAdapterPosition()).getBrand());
                        wishListSupplierDbModel.setStyle(msupplierProductModels.get(holder.getAdapterPosition()).getStyle());
                        wishListSupplierDbModel.setType(msupplierProductModels.get(holder.getAdapterPosition()).getType());
                        wishListSupplierDbModel.setMajorGroup(msupplierProductModels.get(holder.getAdapterPosition()).getMajorGroup());
                        wishListSupplierDbModel.setSubGroup(msupplierProductModels.get(holder.getAdapterPosition()).getSubGroup());
                        wishListSupplierDbModel.setParty(msupplierProductModels.get(holder.getAdapterPosition()).getParty());
                        wishListSupplierDbModel.setSupplierCode(SupplierClc);
                        wishListSupplierDbModel.setItemSrno(msupplierProductModels.get(position).getItemSrNo());
                        wishListSupplierDbModel.setStatus("0");
                        // The row joins the shared list before the whole list is passed to
                        // createOrUpdate. On a DAOException it is taken out again and the box is
                        // unticked, so memory and the checkbox return to their state before the
                        // click.
                        mwishListSupplierDbModels.add(wishListSupplierDbModel);
                        try {
                            wishListSupplier.createOrUpdate(mwishListSupplierDbModels);
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_added_from_wish_list));
                            // The listener gets the same list object the adapter holds, now
                            // including the new row.
                            wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);
                            // The tone is posted to the current thread's looper, so it plays after
                            // this click handler returns.
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.ADD_TONE);
                                }
                            });

                        } catch (DAOException e) {
                            e.printStackTrace();
                            mwishListSupplierDbModels.remove(wishListSupplierDbModel);
                            holder.checkBoxWishListSimilarProduct.setChecked(false);
                        }
                    }else{
                        // Takes out every in-memory row with this product's barcode and keeps them
                        // for restoring. The i-- re-checks the slot that shifts down. With
                        // [A,B,B,C] and barcode B, both B rows go and [A,C] is left.
                        List<WishListSupplierDbModel> removedModels = new ArrayList<>();
                        for(int i=0; i<mwishListSupplierDbModels.size(); i++){
                            if(msupplierProductModels.get(holder.getAdapterPosition()).getBarcodeNo().equals(mwishListSupplierDbModels.get(i).getBarcodeNo())){
                                removedModels.add(mwishListSupplierDbModels.remove(i));
                                i--;
                            }
                        }

                        try {
                            // Deletes all database rows whose barcode field matches. The catch
                            // takes any Exception: the removed rows are appended back at the end
                            // of the list, so their order may change, and the box is ticked again.
                            wishListSupplier.deleteByField(WishListSupplier.BARCODE_NO, msupplierProductModels.get(holder.getAdapterPosition()).getBarcodeNo());
                            MethodSingleton.getInstance().message(mActivity, mActivity.getResources().getString(R.string.success_message_deleted_from_wish_list));
                            wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);
                            new Handler(Looper.myLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    MethodSingleton.getInstance().playSound(mActivity, ConstantString.DELETE_TONE);
                                }
                            });
                        }catch (Exception e){
                            e.printStackTrace();
                            mwishListSupplierDbModels.addAll(removedModels);
                            holder.checkBoxWishListSimilarProduct.setChecked(true);
                            // The count listener still gets the in-memory list, as restored, when
                            // the delete throws.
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
        // The card count equals the product list's size, so that list must not be null.
        return msupplierProductModels.size();
    }
}
