/*
 * Shows a list of vendors in a RecyclerView and opens the purchase order screen for a tapped
 * vendor. The constructor keeps the given list and activity, and onBindViewHolder fills each row's
 * name, joined address and item count from that list. Each ViewHolder handles its own row tap and
 * reads the vendor at its current adapter position. setFilter swaps in a new list and redraws
 * every row.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.PurchaseOrderActivity;
import com.pelmeno.habronretail.db.dao.PurchaseOrder;
import com.pelmeno.habronretail.db.models.VendorModel;
import com.pelmeno.habronretail.utils.ConstantString;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter<VendorAdapter.ViewHolder> {
    private List<VendorModel> mVendorModels;
    public Activity mActivity;

    StringBuilder stringBuilder;
    PurchaseOrder data;

    public VendorAdapter(Activity activity, List<VendorModel> vendorModels) {
        this.mVendorModels = vendorModels;
        this.mActivity = activity;
        // Replaces the default uncaught-exception handler for every thread in the process with one
        // bound to this activity, each time an adapter is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        // Builds a PurchaseOrder on the shared database that the DbHelper singleton returns.
        data= new PurchaseOrder(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());
    }

    @Override
    public VendorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vendor, parent, false);

        // Fixes the row to the full parent width and to its content's height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VendorAdapter.ViewHolder holder, int position) {
        try {
            if(mVendorModels.get(position).getVendorName()!= null){
                holder.textViewVendorName.setText(mVendorModels.get(position).getVendorName());
            }else{
                holder.textViewVendorName.setText("");
            }

            // The address row is blanked only when all three parts are null; non-null but empty
            // parts still go through the builder and give an empty string.
            if(mVendorModels.get(position).getVendorAddOne() != null || mVendorModels.get(position).getVendorAddTwo() != null ||
                    mVendorModels.get(position).getVendorAddThree() != null) {
                // The field is shared by all binds and rebuilt from scratch for each row, so no
                // text carries over from an earlier row.
                if (stringBuilder != null) {
                        stringBuilder =null;
                }
                stringBuilder = new StringBuilder();

                // Non-empty parts are joined in order with " ," after the first two, so parts "A",
                // empty and "B" give "A ,B", and "A" alone gives "A ,".
                if (!TextUtils.isEmpty(mVendorModels.get(position).getVendorAddOne())) {
                    stringBuilder.append(mVendorModels.get(position).getVendorAddOne());
                    stringBuilder.append(" ,");
                }
                if (!TextUtils.isEmpty(mVendorModels.get(position).getVendorAddTwo())) {
                    stringBuilder.append(mVendorModels.get(position).getVendorAddTwo());
                    stringBuilder.append(" ,");
                }
                if (!TextUtils.isEmpty(mVendorModels.get(position).getVendorAddThree())) {
                    stringBuilder.append(mVendorModels.get(position).getVendorAddThree());
                }

                holder.textViewVendorPlace.setText(stringBuilder);
            }else{
                holder.textViewVendorPlace.setText("");
            }

            if(mVendorModels.get(position).getVendorItemCount()!=null && !TextUtils.isEmpty(mVendorModels.get(position).getVendorItemCount())){
                holder.textViewVendorProductCount.setVisibility(View.VISIBLE);
                holder.textViewVendorProductCount.setText(mVendorModels.get(position).getVendorItemCount());

            }else{
                // Clearing the text as well as hiding the view stops a recycled holder from
                // keeping an older vendor's count.
                holder.textViewVendorProductCount.setVisibility(View.GONE);
                holder.textViewVendorProductCount.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list held by reference from the constructor, or the copy made by setFilter.
        return mVendorModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textViewVendorName, textViewVendorPlace, textViewVendorProductCount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewVendorName = itemView.findViewById(R.id.textViewVendorName_Id);
            textViewVendorPlace = itemView.findViewById(R.id.textViewVendorPlace_Id);
            textViewVendorProductCount = itemView.findViewById(R.id.textViewVendorProductCount_Id);
        }


        @Override
        public void onClick(View v) {
            try {
                // If the row has no adapter position, the list lookup throws, and the catch below
                // ends the tap with nothing opened.
                String vendorCode = mVendorModels.get(getAdapterPosition()).getVendorCode();
                String vendorName = mVendorModels.get(getAdapterPosition()).getVendorName();
                // Only the third address part is passed on as the vendor address.
                String vendorAddress = mVendorModels.get(getAdapterPosition()).getVendorAddThree();

                Intent intent = new Intent(v.getContext(), PurchaseOrderActivity.class);
                // NEW_TASK with CLEAR_TASK clears the current task, so the purchase order screen
                // starts as its new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(ConstantString.VENDOR_CODE, vendorCode);
                intent.putExtra(ConstantString.VENDOR_NAME, vendorName);
                intent.putExtra(ConstantString.VENDOR_ADDRESS, vendorAddress);
                v.getContext().startActivity(intent);
                MethodSingleton.getInstance().activityOpenAnimation(mActivity);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public void setFilter(List<VendorModel> vendorModels) {
        // Copies into a fresh list, so later changes to the caller's list do not show in the
        // adapter until setFilter is called again.
        mVendorModels = new ArrayList<>();
        mVendorModels.addAll(vendorModels);
        notifyDataSetChanged();
    }
}
