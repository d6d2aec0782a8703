/*
 * Shows purchase order lines as item cards, each with a product image from a local file path,
 * name, brand, date and time, type and style, major group and subgroup, size group, article, cost
 * times quantity, MRP, color and a one-based serial. Each optional part is hidden with GONE and
 * blanked when its value is missing, so a recycled card never shows an earlier line's data. Paired
 * values are joined with ", " when both exist, or either one is shown alone. The size group name
 * is looked up in the group-size table on each bind. The MRP text comes from a caller-supplied map
 * keyed by list position, so the map and the list must stay in the same order.
 */
package com.pelmeno.habronretail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.pelmeno.habronretail.db.dao.DeleteProducts;
import com.pelmeno.habronretail.db.dao.GroupSize;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.dao.PurchaseOrderDetails;
import com.pelmeno.habronretail.db.models.GroupSizeDbModel;
import com.pelmeno.habronretail.db.models.PurchaseOrderDbModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderReportAdapter extends RecyclerView.Adapter<OrderReportAdapter.ViewHolder> {

    String TAG = OrderReportAdapter.class.getSimpleName();

    private Activity mContext;
    List<PurchaseOrderDbModel> mDataDbModels;
    /**
     * MRP text keyed by adapter position, not by record id, so it must match the list's current
     * order and size or cards will show another line's MRP.
     */
    private HashMap<Integer, String> mHashMapMrp;
    ArrayList<String> deleteParamList;
    PurchaseOrder data;
    PurchaseOrderDetails dataDetails;
    DeleteProducts deleteProducts;
    private GroupSize groupSize;

    /*Constructor*/
    public OrderReportAdapter(Activity activity, List<PurchaseOrderDbModel> DataDbModel, HashMap<Integer, String> hashMapMrp) {
        // The list is kept by reference as given, and getItemCount follows its current size.
        mDataDbModels = DataDbModel;
        mContext = activity;
        mHashMapMrp = hashMapMrp;
        deleteParamList = new ArrayList<>();

        /*Default Exception Handler*/
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mContext));

        /*init DAO Objects*/
        data = new PurchaseOrder(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        // DAOs are built over the database from DbHelper.getInstance, and groupSize is the one
        // queried during binding.
        dataDetails = new PurchaseOrderDetails(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        deleteProducts = new DeleteProducts(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
        groupSize = new GroupSize(mContext, DbHelper.getInstance(mContext).getSQLiteDatabase());
    }

    @NonNull
    @Override
    public OrderReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vendor_item, parent, false);
        // Full width with wrap height so each card spans the list and grows with the fields that
        // stay visible.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new OrderReportAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @SuppressLint("RecyclerView") ViewHolder holder, int position) {
        /*Product Image*/
        if (mDataDbModels.get(position).getImageFileName() != null) {
            // The stored file name is treated as a file path and wrapped in a file Uri for Glide
            // to load.
            Uri uri = Uri.fromFile(new File(mDataDbModels.get(position).getImageFileName()));
            Glide.with(mContext)
                    .load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On a failed load the placeholder is set, and returning true keeps
                            // Glide from clearing it.
                            holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    }).into(holder.imageViewProduct);

        } else {
            // Clearing cancels any load still pending from a line this recycled view showed
            // earlier, so a late image cannot replace the placeholder.
            Glide.with(mContext).clear(holder.imageViewProduct);
            holder.imageViewProduct.setImageResource(R.drawable.ic_no_image);
        }
        /*Product Name*/
        if (mDataDbModels.get(position).getItemName() != null) {
            holder.textViewItemName.setText(mDataDbModels.get(position).getItemName());
        } else {
            holder.textViewItemName.setText("");
        }
        /*Product Brand*/
        if (mDataDbModels.get(position).getBrandName() != null) {
            holder.textViewBrand.setVisibility(View.VISIBLE);
            holder.textViewBrand.setText(mDataDbModels.get(position).getBrandName());
        } else {
            holder.textViewBrand.setVisibility(View.GONE);
            holder.textViewBrand.setText("");
        }

        /*date*/
        if (mDataDbModels.get(position).getDate() != null && !mDataDbModels.get(position).getDate().equals(ConstantString.DATE)) {
            holder.textViewDate.setVisibility(View.VISIBLE);
            String dateGenerate = MethodSingleton.getInstance().date(mDataDbModels.get(position).getDate());
            holder.textViewDate.setText(dateGenerate);
        } else {
            holder.textViewDate.setVisibility(View.GONE);
            holder.textViewDate.setText("");
        }

        /*time*/
        if (mDataDbModels.get(position).getDate() != null && !mDataDbModels.get(position).getDate().equals(ConstantString.DATE)) {
            holder.textViewTime.setVisibility(View.VISIBLE);
            String timeGenerate = MethodSingleton.getInstance().time(mDataDbModels.get(position).getDate());
            holder.textViewTime.setText(timeGenerate);
        } else {
            holder.textViewTime.setVisibility(View.GONE);
            holder.textViewTime.setText("");
        }

        /*Product Type And Style*/
        if (mDataDbModels.get(position).getTypeName() != null && mDataDbModels.get(position).getStyleName() != null) {
            holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
            StringBuilder typeAndStyleText = new StringBuilder();
            typeAndStyleText.append(mDataDbModels.get(position).getTypeName()+", "+mDataDbModels.get(position).getStyleName());
            holder.textViewTypeAndStyle.setText(typeAndStyleText);
        }else if (mDataDbModels.get(position).getTypeName() != null) {
            holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
            StringBuilder typeAndStyleText = new StringBuilder();
            typeAndStyleText.append(mDataDbModels.get(position).getTypeName());
            holder.textViewTypeAndStyle.setText(typeAndStyleText);
        }else if (mDataDbModels.get(position).getStyleName() != null) {
            holder.textViewTypeAndStyle.setVisibility(View.VISIBLE);
            StringBuilder typeAndStyleText = new StringBuilder();
            typeAndStyleText.append(mDataDbModels.get(position).getStyleName());
            holder.textViewTypeAndStyle.setText(typeAndStyleText);
        } else {
            holder.textViewTypeAndStyle.setVisibility(View.GONE);
            holder.textViewTypeAndStyle.setText("");
        }

        /*Product Major Group And Sub Group*/
        if (mDataDbModels.get(position).getMajorGroupName() != null && mDataDbModels.get(position).getMajorSubGroupName() != null) {
            holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
            StringBuilder majorGrpAndSubGrpText = new StringBuilder();
            majorGrpAndSubGrpText.append(mDataDbModels.get(position).getMajorGroupName()+", "+mDataDbModels.get(position).getMajorSubGroupName());
            holder.textViewMajorGrpAndSubGrp.setText(majorGrpAndSubGrpText);
        }else if (mDataDbModels.get(position).getMajorGroupName() != null) {
            holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
            StringBuilder majorGrpAndSubGrpText = new StringBuilder();
            majorGrpAndSubGrpText.append(mDataDbModels.get(position).getMajorGroupName());
            holder.textViewMajorGrpAndSubGrp.setText(majorGrpAndSubGrpText);
        }else if (mDataDbModels.get(position).getMajorSubGroupName() != null) {
            holder.textViewMajorGrpAndSubGrp.setVisibility(View.VISIBLE);
            StringBuilder majorGrpAndSubGrpText = new StringBuilder();
            majorGrpAndSubGrpText.append(mDataDbModels.get(position).getMajorSubGroupName());
            holder.textViewMajorGrpAndSubGrp.setText(majorGrpAndSubGrpText);
        }  else {
            holder.textViewMajorGrpAndSubGrp.setVisibility(View.GONE);
            holder.textViewMajorGrpAndSubGrp.setText("");
        }

        /*Size Group*/
        if (mDataDbModels.get(position).getSizeGroupCode() != null) {
            // Runs a query on every bind for group-size rows with this size group code; each pass
            // of the loop overwrites the text, so the last match's name is shown, and an empty
            // result hides the view.
            List<GroupSizeDbModel> groupSizeDbModelList = groupSize.findAllByField(GroupSize.SIZE_GROUP_CODE, mDataDbModels.get(position).getSizeGroupCode(), null);
            holder.textViewSizeGroup.setText("");
            holder.textViewSizeGroup.setVisibility(groupSizeDbModelList.isEmpty() ? View.GONE : View.VISIBLE);
            for (int x=0;x<groupSizeDbModelList.size();x++){
                holder.textViewSizeGroup.setText(groupSizeDbModelList.get(x).getSizeGroupName());
            }

        } else {
            holder.textViewSizeGroup.setVisibility(View.GONE);
            holder.textViewSizeGroup.setText("");
        }

        /*Product Article*/
        if (mDataDbModels.get(position).getArticle() != null) {
            holder.textViewArticle.setVisibility(View.VISIBLE);
            holder.textViewArticle.setText(mDataDbModels.get(position).getArticle());
        } else {
            holder.textViewArticle.setVisibility(View.GONE);
            holder.textViewArticle.setText("");
        }

        /*Product Cp and Qty*/
        if (mDataDbModels.get(position).getCp() != null && mDataDbModels.get(position).getQuantity() != null) {
            holder.textViewCpAndQty.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("CP: " + mDataDbModels.get(position).getCp() + " * " + "QTY: " + mDataDbModels.get(position).getQuantity() + " = ");
            // If either value is not a number, parsing throws, the catch leaves out the total, and
            // the text ends at "= ".
            try {
                int amount = Math.round(Float.parseFloat(mDataDbModels.get(position).getQuantity()) * Float.parseFloat(mDataDbModels.get(position).getCp()));
                stringBuilder.append(amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.textViewCpAndQty.setText(stringBuilder);
        } else if (mDataDbModels.get(position).getQuantity() != null) {
            holder.textViewCpAndQty.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("QTY: " + mDataDbModels.get(position).getQuantity());
            holder.textViewCpAndQty.setText(stringBuilder);
        } else {
            holder.textViewCpAndQty.setVisibility(View.GONE);
            holder.textViewCpAndQty.setText("");
        }

        /*Product Mrp*/
        if (mHashMapMrp.get(position) != null) {
            holder.textViewMrp.setVisibility(View.VISIBLE);
            holder.textViewMrp.setText(mHashMapMrp.get(position));
        } else {
            holder.textViewMrp.setVisibility(View.GONE);
            holder.textViewMrp.setText("");
        }

        /*Product Color*/
        if (mDataDbModels.get(position).getColor() != null) {
            holder.textViewColor.setVisibility(View.VISIBLE);
            holder.textViewColor.setText(mDataDbModels.get(position).getColor());
        } else {
            holder.textViewColor.setVisibility(View.GONE);
            holder.textViewColor.setText("");
        }
        /*SrNo*/
        holder.textViewSrNo.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        return mDataDbModels.size();
    }

    /**
     * Looks up each card's views once when the holder is created and reuses them on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewItemName,textViewBrand, textViewDate,textViewTime, textViewTypeAndStyle, textViewMajorGrpAndSubGrp, textViewSizeGroup, textViewArticle,
                textViewCpAndQty, textViewMrp, textViewColor, textViewSrNo;
        ImageView imageViewProduct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            /*View Ids*/
            textViewItemName = itemView.findViewById(R.id.textViewItemName_Id);
            textViewBrand = itemView.findViewById(R.id.textViewMyShopDisplayBrand_Id);
            textViewDate = itemView.findViewById(R.id.textViewDate_Id);
            textViewTime = itemView.findViewById(R.id.textViewTime_Id);
            textViewTypeAndStyle = itemView.findViewById(R.id.textViewTypeAndStyle_Id);
            textViewMajorGrpAndSubGrp = itemView.findViewById(R.id.textViewMajorGrpAndSubGrp_Id);
            textViewSizeGroup = itemView.findViewById(R.id.textViewSizeGroup_Id);
            textViewArticle = itemView.findViewById(R.id.textViewArticle_Id);
            textViewCpAndQty = itemView.findViewById(R.id.textViewCpAndQty_Id);
            textViewMrp = itemView.findViewById(R.id.textViewMrp_Id);
            textViewColor = itemView.findViewById(R.id.textViewMyShopDisplayColor_Id);
            textViewSrNo = itemView.findViewById(R.id.textViewSrNo_Id);
            imageViewProduct = itemView.findViewById(R.id.imageViewProduct_Id);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
