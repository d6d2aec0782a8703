/*
 * Shows a supplier's wish-list items as RecyclerView rows, one per WishListSupplierDbModel, and
 * lets the user delete a row or tap its picture to view it full screen. The constructor casts the
 * hosting Activity to WishSupplierListCountListener and opens a WishListSupplier DAO on the
 * database from DbHelper. onBindViewHolder fills each row and loads its picture with Glide from
 * the host stored under ConstantString.SUPPLIER_CSI. A delete removes the database record before
 * the list entry, then refreshes and reports the remaining list. A picture tap goes through
 * ViewHolder.onClick to displayImageDialog, which loads the same image again inside a zoomable
 * dialog.
 */
package com.pelmeno.habronretail.adapter;

import android.annotation.SuppressLint;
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
import com.pelmeno.habronretail.db.dao.WishListSupplier;
import com.pelmeno.habronretail.db.models.WishListSupplierDbModel;
import com.pelmeno.habronretail.interfaceclass.WishSupplierListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

import pl.polidea.view.ZoomView;

public class WishListSupplierAdapter extends RecyclerView.Adapter<WishListSupplierAdapter.ViewHolder> {


    /**
     * Holds the adapter position of the most recently tapped picture; ViewHolder.onClick sets it
     * just before opening the dialog.
     */
    int mposition;
    /**
     * Used as the parent argument when displayImageDialog inflates the image layout; with
     * attachToRoot false the inflated view is not added to it.
     */
    ViewGroup viewGroup;
    Activity mActivity;
    /**
     * Supplier code handed to the constructor and kept for the adapter's lifetime.
     */
    String mSupplierClc = null;


    /**
     * Kept as the same list object the caller passed in, not a copy, so deletes made here also
     * shrink the caller's list.
     */
    private List<WishListSupplierDbModel> mwishListSupplierDbModels;
    private WishSupplierListCountListener wishSupplierListCountListener;

    private WishListSupplier wishListSupplier;

    public WishListSupplierAdapter(Activity mActivity, List<WishListSupplierDbModel> mwishListSupplierDbModels, String supplierClc) {
        this.mActivity = mActivity;
        this.mwishListSupplierDbModels = mwishListSupplierDbModels;
        // Sets the default handler for uncaught exceptions on every thread, and does so each time
        // an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Throws ClassCastException at construction if the activity does not implement
        // WishSupplierListCountListener.
        wishSupplierListCountListener = (WishSupplierListCountListener) mActivity;
        // The DAO writes to the SQLite database from DbHelper.getInstance, so deletes here act on
        // the stored supplier wish list.
        wishListSupplier = new WishListSupplier(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
        mSupplierClc = supplierClc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same row layout as WishListAdapter, so the view ids looked up in ViewHolder are
        // shared by both adapters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_wishlist, viewGroup, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Any exception during binding is caught and printed; the views not yet set keep what a
        // recycled holder last showed. A null name, brand, article, colour, type or uuid makes its
        // equals call throw and ends up here.
        try {

            // Empty fields are set to "" explicitly because holders are recycled, and a stale
            // value from an earlier item would otherwise stay visible.
            if (!mwishListSupplierDbModels.get(position).getItemName().equals("")) {


                holder.textViewWishListItemName.setText(mwishListSupplierDbModels.get(position).getItemName());


            } else {
                holder.textViewWishListItemName.setText("");

            }

            if (!mwishListSupplierDbModels.get(position).getBrand().equals("")) {


                holder.textViewWishListBrand.setText(mwishListSupplierDbModels.get(position).getBrand());


            } else {
                holder.textViewWishListBrand.setText("");

            }


            // The article view is hidden when empty rather than blanked, so it has to be made
            // visible again for a recycled holder that hid it.
            if (!mwishListSupplierDbModels.get(position).getArticleNo().equals("")) {

                holder.textViewWishListArticle.setVisibility(View.VISIBLE);
                String notradingnumber = mwishListSupplierDbModels.get(position).getArticleNo();
                try {
                    // Long article numbers are cut to 15 characters plus "..."; a 20-character
                    // value such as ABCDEFGHIJKLMNOPQRST is shown as ABCDEFGHIJKLMNO...
                    if (notradingnumber.length() > 15) {
                        notradingnumber = notradingnumber.substring(0, 15) + "...";
                    }
                    holder.textViewWishListArticle.setText(notradingnumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                holder.textViewWishListArticle.setVisibility(View.GONE);
            }


            // Colour and type follow the same rule: the view is shown when the value is present
            // and hidden when it is empty.
            if (!mwishListSupplierDbModels.get(position).getColor().equals("")) {

                holder.textViewWishListColor.setVisibility(View.VISIBLE);
                holder.textViewWishListColor.setText(mwishListSupplierDbModels.get(position).getColor());


            } else {
                holder.textViewWishListColor.setVisibility(View.GONE);

            }


            if (!mwishListSupplierDbModels.get(position).getType().equals("")) {

                holder.textViewWishListType.setVisibility(View.VISIBLE);
                holder.textViewWishListType.setText(mwishListSupplierDbModels.get(position).getType());


            } else {
                holder.textViewWishListType.setVisibility(View.GONE);

            }

            if (mwishListSupplierDbModels.get(position).getMrpRate() != null && !mwishListSupplierDbModels.get(position).getMrpRate().equals("")) {


                holder.textViewWishListSize.setText(mwishListSupplierDbModels.get(position).getItemSize());


            } else {
                holder.textViewWishListSize.setText("");

            }

            // Double.parseDouble throws NumberFormatException on non-numeric text, which the outer
            // catch handles; "1250" parses to 1250.0 before convertIntoStringFormat formats it
            // behind the "Rs " prefix.
            if (mwishListSupplierDbModels.get(position).getMrpRate() != null && !mwishListSupplierDbModels.get(position).getMrpRate().equals("")) {


                String mrp = "Rs " + MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mwishListSupplierDbModels.get(position).getMrpRate()));
                holder.textViewWishListMrp.setText(mrp);


            } else {
                holder.textViewWishListMrp.setText("");

            }


            if (!mwishListSupplierDbModels.get(position).getUuid().equals("") && SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) != null) {
                // The spinner is shown here and hidden again by whichever listener callback runs,
                // or by the catch below.
                holder.progressBarWishListProductLoading.setVisibility(View.VISIBLE);


                String url = "http://" + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + mwishListSupplierDbModels.get(position).getUuid();

                try {

                    Glide.with(mActivity).load(url).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.imageViewWishList.setImageResource(R.drawable.ic_no_image);
                            holder.progressBarWishListProductLoading.setVisibility(View.GONE);
                            // Returning true keeps Glide from applying the result to the target
                            // itself, so the placeholder stays.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBarWishListProductLoading.setVisibility(View.GONE);
                            // Returning false lets Glide put the loaded drawable into the row's
                            // image view.
                            return false;
                        }

                    }).into(holder.imageViewWishList);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.progressBarWishListProductLoading.setVisibility(View.GONE);
                }
            } else {
                // With no uuid or no stored host, the placeholder is shown and no request is made.
                holder.imageViewWishList.setImageResource(R.drawable.ic_no_image);
            }


            // The listener is replaced on every bind and captures the position from this bind, not
            // the position at click time.
            holder.imageButtonWishListDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The database row is deleted before the list entry, so a DAOException
                        // leaves both the list and the screen unchanged.
                        wishListSupplier.delete(mwishListSupplierDbModels.get(position).getId());
                        mwishListSupplierDbModels.remove(position);
                        // Rebinds every row, so serial numbers and the positions captured by the
                        // delete listeners are set again after the removal.
                        notifyDataSetChanged();
                        // The activity receives the shortened list, so it can react to the new
                        // item count.
                        wishSupplierListCountListener.onWishListClick(mwishListSupplierDbModels);


                    } catch (DAOException e) {
                        e.printStackTrace();
                    }
                }
            });


            // Serial numbers start at 1: position 0 shows "1".
            holder.textViewWishListSrNo.setText(String.valueOf(position + 1));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so it reflects removals at once.
        return mwishListSupplierDbModels.size();
    }

    /**
     * Besides holding the row's views, the holder itself handles taps on the picture. It is an
     * inner class, so it can reach the adapter's list, mposition and displayImageDialog.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewWishListItemName, textViewWishListBrand, textViewWishListArticle, textViewWishListColor, textViewWishListType, textViewWishListSize, textViewWishListMrp, textViewWishListSrNo;
        ImageButton imageButtonWishListDelete;
        ImageView imageViewWishList;
        ProgressBar progressBarWishListProductLoading;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewWishListItemName = (TextView) itemView.findViewById(R.id.textViewWishListItemName_Id);
            textViewWishListBrand = (TextView) itemView.findViewById(R.id.textViewWishListBrand_Id);
            textViewWishListArticle = (TextView) itemView.findViewById(R.id.textViewWishListArticle_Id);
            textViewWishListColor = (TextView) itemView.findViewById(R.id.textViewWishListColor_Id);
            textViewWishListType = (TextView) itemView.findViewById(R.id.textViewWishListType_Id);
            textViewWishListSize = (TextView) itemView.findViewById(R.id.textViewWishListSize_Id);
            textViewWishListMrp = (TextView) itemView.findViewById(R.id.textViewWishListMrp_Id);
            textViewWishListSrNo = (TextView) itemView.findViewById(R.id.textViewWishListSrNo_Id);

            imageButtonWishListDelete = (ImageButton) itemView.findViewById(R.id.imageButtonWishListDelete_Id);

            imageViewWishList = (ImageView) itemView.findViewById(R.id.imageViewWishList_Id);

            progressBarWishListProductLoading = (ProgressBar) itemView.findViewById(R.id.progressBarWishListProductLoading_Id);


            // Only the image view gets this listener; taps elsewhere in the row do nothing here.
            imageViewWishList.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read from getAdapterPosition at tap time instead of being captured
            // at bind, so it follows the row's current place in the adapter.
            mposition = getAdapterPosition();
            displayImageDialog(mwishListSupplierDbModels.get(mposition).getUuid());
        }
    }

    /**
     * Builds a full-screen dialog from dialog_dislpay_image_my_shop, puts a separately inflated
     * image layout inside a ZoomView, and loads the picture for imageuuid into it. The close
     * button is the only control wired up to dismiss it.
     */
    private void displayImageDialog(final String imageuuid) {


        final Dialog dialogDisplayImage = new Dialog(mActivity);
        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        dialogDisplayImage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDisplayImage.setContentView(R.layout.dialog_dislpay_image_my_shop);
        // Touches outside the dialog do not dismiss it; the close button wired at the end does.
        dialogDisplayImage.setCanceledOnTouchOutside(false);

        Window window = dialogDisplayImage.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // MATCH_PARENT in both directions, together with centre gravity, makes the dialog
            // window fill the screen.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        }
        dialogDisplayImage.show();

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The image and its spinner come from this inflated layout, while the close button and the
        // container are looked up in the dialog's own content.
        View view = inflater.inflate(R.layout.layout_inflate_my_shop_view, viewGroup, false);
        // MATCH_PARENT params let the inflated view fill the ZoomView it is added to.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        final ImageView imageViewDisplayMyShop = (ImageView) view.findViewById(R.id.imageViewDisplayViewMyShop_Id);
        final ProgressBar progressBarViewFullScreenImageLoading = (ProgressBar) view.findViewById(R.id.progressBarViewFullScreenImageLoading_Id);
        ImageButton closeButton = (ImageButton) dialogDisplayImage.findViewById(R.id.imageButtonCloseMyShopDisplayImage_Id);
        RelativeLayout container = (RelativeLayout) dialogDisplayImage.findViewById(R.id.scrollViewMainContainer_Id);

        // The image layout is wrapped in a ZoomView so it can be zoomed, and the ZoomView is then
        // placed in the dialog's container.
        ZoomView zoomView = new ZoomView(mActivity);
        zoomView.addView(view);
        container.addView(zoomView);


        // Here only a null uuid skips the request, whereas the row binding also skips an empty
        // one; the URL is built the same way, from the SUPPLIER_CSI host.
        if (imageuuid != null && SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString(ConstantString.SUPPLIER_CSI, null) != null) {
            progressBarViewFullScreenImageLoading.setVisibility(View.VISIBLE);

            String url = "http://" + SharedPreference.getInstance(mActivity).getString(ConstantString.SUPPLIER_CSI, null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + imageuuid;

            try {

                Glide.with(mActivity).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the placeholder is shown and the spinner hidden, so a failed
                        // request does not leave the dialog loading forever.
                        imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);


                        // Returning true keeps Glide from delivering the failure to the image
                        // view target, so the placeholder stays.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after hiding the spinner lets Glide put the loaded
                        // drawable into the dialog's image view.
                        progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
                        return false;
                    }

                }).into(imageViewDisplayMyShop);
            } catch (Exception e) {
                e.printStackTrace();
                progressBarViewFullScreenImageLoading.setVisibility(View.GONE);
            }
        } else {
            imageViewDisplayMyShop.setImageResource(R.drawable.ic_no_image);
        }


        // Dismissing is the only teardown; the views and ZoomView belong to this dialog instance
        // and are built afresh on each tap.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDisplayImage.dismiss();
            }
        });

    }
}
