/*
 * Lists the products of one subgroup by name, in a bold font loaded from the app's assets. Tapping
 * a row opens AttributesOfProductActivity with that product's code and name, along with the major
 * group and subgroup codes and names given to the constructor. Those four values are the same for
 * every row.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.AttributesOfProductActivity;
import com.pelmeno.habronretail.db.models.ProductOfSubGroupModel;

import java.util.List;

public class ProductOfSubGroupAdapter extends RecyclerView.Adapter<ProductOfSubGroupAdapter.ViewHolder> {
    Activity mActivity;
    String mDeviceId;
    int mPosition;
    /**
     * Holds only the holder bound most recently, and is read only inside onBindViewHolder.
     */
    ViewHolder mViewHolder;
    private List<ProductOfSubGroupModel> mProductOfSubGroupModels;
    String mMajorGroupCode, mMajorGroupName, mSubGroupCode, mSubGroupName;

    public ProductOfSubGroupAdapter(Activity activity, List<ProductOfSubGroupModel> productOfSubGroupModels, String mMajorGroupCode, String mMajorGroupName, String mSubGroupCode, String mSubGroupName) {
        this.mActivity = activity;
        this.mProductOfSubGroupModels = productOfSubGroupModels;
        this.mMajorGroupCode = mMajorGroupCode;
        this.mMajorGroupName = mMajorGroupName;
        this.mSubGroupCode = mSubGroupCode;
        this.mSubGroupName = mSubGroupName;
    }//creator


    //creator method
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subgroup_of_majorgroup, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }//creator method end

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        mViewHolder = holder;
        try {
            // A null name is shown as an empty string so that a recycled row does not keep an
            // earlier product's name.
            if (mProductOfSubGroupModels.get(position).getINAME() != null) {
                mViewHolder.textViewSubGroupName.setText(mProductOfSubGroupModels.get(position).getINAME());
            } else {
                mViewHolder.textViewSubGroupName.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//on bind view holder

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return mProductOfSubGroupModels.size();
    }//get item count


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewSubGroupName;
        RecyclerView recyclerViewOrderDetailsList;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewSubGroupName = itemView.findViewById(R.id.textViewSubGroupName_Id);
            // The font is loaded from assets again for each holder created, and a missing asset
            // makes creation throw.
            Typeface typeFace = Typeface.createFromAsset(mActivity.getAssets(), "FutuBk.ttf");
            textViewSubGroupName.setTypeface(typeFace, Typeface.BOLD);
        }

        @Override
        public void onClick(View view) {
            // Reads the row's position at tap time, so the product opened matches the row
            // currently shown.
            mPosition = getBindingAdapterPosition();
            try {
                Intent intent = new Intent(mActivity, AttributesOfProductActivity.class);
                // The extras use these exact string keys, which the receiving activity must read
                // with the same names.
                intent.putExtra("ProductCode", mProductOfSubGroupModels.get(mPosition).getICODE());
                intent.putExtra("ProductName", mProductOfSubGroupModels.get(mPosition).getINAME());
                intent.putExtra("SubGroupName", mSubGroupName);
                intent.putExtra("SubGroupCode", mSubGroupCode);
                intent.putExtra("MajorGroupCode", mMajorGroupCode);
                intent.putExtra("MajorGroupName", mMajorGroupName);
                mActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
