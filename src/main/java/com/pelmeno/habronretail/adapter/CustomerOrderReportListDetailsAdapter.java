/*
 * Lists a customer's order lines (article number, total quantity, order date, serial number), each
 * with a nested vertical list of colour, size and quantity entries. Every holder sets up its inner
 * RecyclerView once in its constructor. Each bind then attaches a new
 * ReportDetailsColorSizeQtyAdapter built from that row's sub-list, or clears the adapter when the
 * sub-list is null. Long-pressing a row stores its position in mPosition and returns false; it
 * opens nothing.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerOrderReportDetailsModel;

import java.util.List;

public class CustomerOrderReportListDetailsAdapter extends RecyclerView.Adapter<CustomerOrderReportListDetailsAdapter.ViewHolder> {

    private List<CustomerOrderReportDetailsModel> mCustomerOrderReportDetailsModels;
    int ViewTab = 1;
    Activity mActivity;
    int mPosition;
    AlertDialog alertDialog;
    ViewGroup viewGroup;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the most recently
     * bound row.
     */
    ReportDetailsColorSizeQtyAdapter reportDetailsColorSizeQtyAdapter;

    public CustomerOrderReportListDetailsAdapter(Activity activity, List<CustomerOrderReportDetailsModel> CustomerOrderReportDetailsModel) {
        mCustomerOrderReportDetailsModels = CustomerOrderReportDetailsModel;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout contains the nested RecyclerView that the holder sets up below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_order_list_details, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Missing values are set to empty text so a recycled holder does not show an earlier row's
        // article, quantity or date.
        if (mCustomerOrderReportDetailsModels != null) {

            if (mCustomerOrderReportDetailsModels.get(position).getArticleNo() != null) {
                holder.textViewArticleNo.setText(mCustomerOrderReportDetailsModels.get(position).getArticleNo());
            } else {
                holder.textViewArticleNo.setText("");
            }

            if (mCustomerOrderReportDetailsModels.get(position).getTotalQty() != null) {
                holder.textViewTotalQty.setText(mCustomerOrderReportDetailsModels.get(position).getTotalQty());
            } else {
                holder.textViewTotalQty.setText("");
            }

            if (mCustomerOrderReportDetailsModels.get(position).getOrderDate() != null) {
                holder.textViewOrderDate.setText(mCustomerOrderReportDetailsModels.get(position).getOrderDate());
            } else {
                holder.textViewOrderDate.setText("");
            }

            if (mCustomerOrderReportDetailsModels.get(position).getReportDetailsColorSizeQtyModels() != null) {
                // A fresh nested adapter is built on each bind, because a recycled holder may have
                // last shown a different row's colour and size entries.
                reportDetailsColorSizeQtyAdapter = new ReportDetailsColorSizeQtyAdapter(mActivity, mCustomerOrderReportDetailsModels.get(position).getReportDetailsColorSizeQtyModels());
                holder.recyclerViewColorSizeQty.setAdapter(reportDetailsColorSizeQtyAdapter);
            } else {
                // Clearing the adapter stops a recycled holder from showing the previous row's
                // colour and size entries when this row has none.
                holder.recyclerViewColorSizeQty.setAdapter(null);
            }

            // The serial number is derived from the position, not from the model, so it renumbers
            // when rows shift.
            holder.textViewSerialNo.setText(String.valueOf(position + 1)); // 0 + 1 = 1 , 1 + 1 = 2
        }

        // Started on every bind, so rows also animate when recycled during scrolling.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.item_animation_from_right);
        holder.itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return mCustomerOrderReportDetailsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textViewSerialNo, textViewArticleNo, textViewTotalQty, textViewOrderDate;
        RecyclerView recyclerViewColorSizeQty;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(this);

            textViewSerialNo = itemView.findViewById(R.id.textViewSerialNo_Id);
            textViewArticleNo = itemView.findViewById(R.id.textViewArticleNo_Id);
            recyclerViewColorSizeQty = itemView.findViewById(R.id.recyclerViewColorSizeQty_Id);
            textViewTotalQty = itemView.findViewById(R.id.textView_TotalQty_id);
            textViewOrderDate = itemView.findViewById(R.id.textView_OrderDate_id);

            // With nested scrolling disabled, the inner list does not scroll separately and moves
            // with the outer list.
            recyclerViewColorSizeQty.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
            recyclerViewColorSizeQty.setItemAnimator(new DefaultItemAnimator());
            // Declares that content changes do not alter the inner RecyclerView's own size, so the
            // list can skip re-measuring itself on such updates.
            recyclerViewColorSizeQty.setHasFixedSize(true);
            recyclerViewColorSizeQty.setLayoutManager(linearLayoutManager);
        }

        @Override
        public void onClick(View v) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            // Only the position is recorded; returning false reports the long press as not
            // consumed.
            mPosition = getAdapterPosition();
            return false;
        }
    }
}
