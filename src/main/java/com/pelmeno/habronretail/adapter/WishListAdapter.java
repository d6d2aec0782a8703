/*
 * Shows wish-list items as RecyclerView rows, one per WishListDbModel, and lets the user delete a
 * row. The constructor casts the hosting Activity to WishListCountListener and opens a WishList
 * DAO on the database that DbHelper hands out. onBindViewHolder fills each row's text views, loads
 * the product picture with Glide from a host stored in shared preferences, and wires the delete
 * button. A delete removes the record from the database first, then from the in-memory list, then
 * refreshes the list and passes what is left to the activity.
 */
package com.pelmeno.habronretail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.pelmeno.habronretail.db.dao.WishList;
import com.pelmeno.habronretail.db.models.WishListDbModel;
import com.pelmeno.habronretail.interfaceclass.WishListCountListener;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RetailAppApplication;
import com.pelmeno.habronretail.utils.SharedPreference;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {


    /**
     * Serves as Glide's context for image requests; the constructor also uses it as the count
     * listener and as the DAO's context.
     */
    Activity mActivity;


    /**
     * Kept as the same list object the caller passed in, not a copy, so deletes made here also
     * shrink the caller's list.
     */
    private List<WishListDbModel> mWishListDbModels;
    private WishListCountListener wishListCountListener;

    private WishList wishList;

    public WishListAdapter(Activity mActivity, List<WishListDbModel> mWishListDbModels) {
        this.mActivity = mActivity;
        this.mWishListDbModels = mWishListDbModels;
        // Sets the default handler for uncaught exceptions on every thread, and does so each time
        // an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Throws ClassCastException at construction if the activity does not implement
        // WishListCountListener.
        wishListCountListener = (WishListCountListener) mActivity;


        // The DAO writes to the SQLite database from DbHelper.getInstance, so deletes here act on
        // the stored wish list.
        wishList = new WishList(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());

    }

    @NonNull
    @Override
    public WishListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_wishlist, viewGroup, false);
        // Overrides the params from inflation so the row wraps its content in both width and
        // height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Any exception during binding is caught and printed; the views not yet set keep what a
        // recycled holder last showed. A null name, brand, article, colour, type, size or uuid
        // makes its equals call throw and ends up here.
        try {

            // Empty fields are set to "" explicitly because holders are recycled, and a stale
            // value from an earlier item would otherwise stay visible.
            if (!mWishListDbModels.get(position).getItemName().equals("")) {


                holder.textViewWishListItemName.setText(mWishListDbModels.get(position).getItemName());


            } else {
                holder.textViewWishListItemName.setText("");

            }

            if (!mWishListDbModels.get(position).getBrand().equals("")) {


                holder.textViewWishListBrand.setText(mWishListDbModels.get(position).getBrand());


            } else {
                holder.textViewWishListBrand.setText("");

            }


            if (!mWishListDbModels.get(position).getArticleNo().equals("")) {


                String notradingnumber = mWishListDbModels.get(position).getArticleNo();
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
                holder.textViewWishListArticle.setText("");

            }


            // Colour is the only field here that hides its view when empty; it must be made
            // visible again for a recycled holder that hid it.
            if (!mWishListDbModels.get(position).getColor().equals("")) {

                holder.textViewWishListColor.setVisibility(View.VISIBLE);
                holder.textViewWishListColor.setText(mWishListDbModels.get(position).getColor());

            } else {
                holder.textViewWishListColor.setVisibility(View.GONE);

            }

            if (!mWishListDbModels.get(position).getType().equals("")) {
                holder.textViewWishListType.setText(mWishListDbModels.get(position).getType());


            } else {
                holder.textViewWishListType.setText("");

            }


            if (!mWishListDbModels.get(position).getItemSize().equals("")) {


                holder.textViewWishListSize.setText(mWishListDbModels.get(position).getItemSize());


            } else {
                holder.textViewWishListSize.setText("");

            }


            // MRP is the only field checked for null first. Double.parseDouble throws
            // NumberFormatException on non-numeric text, which the outer catch handles; "1250"
            // parses to 1250.0 before convertIntoStringFormat formats it behind the "Rs " prefix.
            if (mWishListDbModels.get(position).getMrpRate() != null && !mWishListDbModels.get(position).getMrpRate().equals("")) {


                String mrp = "Rs " + MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mWishListDbModels.get(position).getMrpRate()));
                holder.textViewWishListMrp.setText(mrp);


            } else {
                holder.textViewWishListMrp.setText("");

            }


            if (!mWishListDbModels.get(position).getUuid().equals("") && SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null) != null) {
                // The spinner is shown here and hidden again by whichever listener callback runs,
                // or by the catch below.
                holder.progressBarWishListProductLoading.setVisibility(View.VISIBLE);
                String url = "http://" + SharedPreference.getInstance(RetailAppApplication.getInstance().getApplicationContext()).getString("sharePrefFtp", null) + ":" + ConstantString.PORT_IMG + "/PRODIMG/" + mWishListDbModels.get(position).getUuid();

                try {

                    Glide.with(mActivity).load(url).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.imageViewWishList.setImageResource(R.drawable.ic_no_image);
                            holder.progressBarWishListProductLoading.setVisibility(View.GONE);
                            // Returning true keeps Glide from updating the target itself after
                            // this callback, so the placeholder stays.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progressBarWishListProductLoading.setVisibility(View.GONE);
                            // Returning false lets Glide put the loaded drawable into the image
                            // view.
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


            // The listener is replaced on every bind and captures the position from this bind.
            holder.imageButtonWishListDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The database row is deleted before the list entry, so a DAOException
                        // leaves both the list and the screen unchanged.
                        wishList.delete(mWishListDbModels.get(position).getId());
                        mWishListDbModels.remove(position);
                        // Rebinds every row, so serial numbers and the positions captured by the
                        // delete listeners are set again after the removal.
                        notifyDataSetChanged();
                        // The activity receives the shortened list, so it can react to the new
                        // item count.
                        wishListCountListener.onWishListClick(mWishListDbModels);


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
        return mWishListDbModels.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not search the view
     * tree each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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


        }
    }
}
