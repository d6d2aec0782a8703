/*
 * Shows a customer order report as a list of rows (name, city, last order, running serial number)
 * and lets the user open order details for one customer. Long-pressing a row stores its adapter
 * position in the shared field mPosition and opens a non-cancelable dialog with two buttons. Each
 * button builds an intent for CustomerOrderReportDetailsActivity from the row at mPosition and
 * differs only in its "DoWhat" extra. The dialog is created after its listeners are attached, and
 * alertDialog is read only when a button is clicked.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.CustomerOrderReportDetailsActivity;
import com.pelmeno.habronretail.db.models.CustomerOrderReportModel;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class CustomerOrderReportAdapter extends RecyclerView.Adapter<CustomerOrderReportAdapter.ViewHolder> {

    /**
     * Holds the caller's list reference, not a copy; binding and the dialog buttons both index
     * into it.
     */
    private List<CustomerOrderReportModel> mCustomerOrderReportModels;
    /**
     * Fallback "viewTab" value forwarded when the hosting activity's intent carries no such extra.
     */
    int ViewTab = 1;
    Activity mActivity;
    /**
     * Written by any holder's long press and read later by the dialog buttons, so it always refers
     * to the most recently long-pressed row.
     */
    int mPosition;
    /**
     * Assigned at the end of changesDialog; the button listeners read it only at click time, when
     * it already holds the shown dialog.
     */
    AlertDialog alertDialog;
    ViewGroup viewGroup;

    public CustomerOrderReportAdapter(Activity activity, List<CustomerOrderReportModel> CustomerOrderReportModel) {
        mCustomerOrderReportModels = CustomerOrderReportModel;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_order_list, parent, false);
        // Replaces the inflated params so every row fills the list's width and wraps its content
        // in height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Null fields are set to empty text rather than skipped, because recycled holders would
        // otherwise keep a previous row's text.
        if (mCustomerOrderReportModels != null) {

            if (mCustomerOrderReportModels.get(position).getSubName() != null) {
                holder.customerName.setText(mCustomerOrderReportModels.get(position).getSubName());
            } else {
                holder.customerName.setText("");
            }

            if (mCustomerOrderReportModels.get(position).getCity() != null) {
                holder.customerCity.setText(mCustomerOrderReportModels.get(position).getCity());
            } else {
                holder.customerCity.setText("");
            }

            if (mCustomerOrderReportModels.get(position).getLastOrderOn() != null) {
                holder.customerLastOrderNo.setText(mCustomerOrderReportModels.get(position).getLastOrderOn());
            } else {
                holder.customerLastOrderNo.setText("");
            }

            holder.textViewSerialNo.setText(String.valueOf(position + 1)); // 0 + 1 = 1 , 1 + 1 = 2
        }

        // Loaded and started on every bind, so a row slides in from the right on first display and
        // again each time it is recycled while scrolling.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.item_animation_from_right);
        holder.itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list given to the constructor.
        return mCustomerOrderReportModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView customerName, customerCity, customerLastOrderNo, textViewSerialNo;

        public ViewHolder(View itemView) {
            super(itemView);

            // A long press is the only gesture on a row that leads to the order-type dialog.
            itemView.setOnLongClickListener(this);

            customerName = itemView.findViewById(R.id.textView_CustomerName_id);
            customerCity = itemView.findViewById(R.id.textView_customerCity_id);
            customerLastOrderNo = itemView.findViewById(R.id.textView_customerLastOrderOn_id);
            textViewSerialNo = itemView.findViewById(R.id.textViewSerialNo_Id);
        }

        @Override
        public void onClick(View v) {
            mPosition = getAdapterPosition();
        }

        @Override
        public boolean onLongClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while a data change is pending layout;
            // that value would reach get(mPosition) in the dialog listeners.
            mPosition = getAdapterPosition();
            changesDialog();
            // Returning false reports the long press as not consumed by this listener.
            return false;
        }
    }

    public void changesDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Inflates the dialog's layout; the two buttons are looked up inside this view, not in the
        // activity.
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_select_customer_order_type, viewGroup, false);
        builder.setView(dialogView);

        Button buttonTodaysOrder = dialogView.findViewById(R.id.buttonTodaysOrder_Id);
        Button buttonAllOrder = dialogView.findViewById(R.id.buttonAllOrder_Id);

        buttonTodaysOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent detailsIntent = new Intent(mActivity, CustomerOrderReportDetailsActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so the details
                    // screen starts as the root and Back does not return to this list.
                    detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Passes on the tab value this activity was started with, defaulting to
                    // ViewTab (1).
                    detailsIntent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                    detailsIntent.putExtra("DoWhat", "ShowTodaysOrder");
                    // The account keys and name come from the row stored in mPosition by the last
                    // long press.
                    detailsIntent.putExtra("Accd", mCustomerOrderReportModels.get(mPosition).getAccd());
                    detailsIntent.putExtra("SubAcc", mCustomerOrderReportModels.get(mPosition).getSubAcc());
                    detailsIntent.putExtra("SubName", mCustomerOrderReportModels.get(mPosition).getSubName());
                    // The dialog is closed before the new activity starts and the task holding
                    // this activity is cleared.
                    alertDialog.dismiss();
                    mActivity.startActivity(detailsIntent);
                    MethodSingleton.getInstance().activityOpenAnimation(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same steps as the button above but requests all orders, and with no try block, so an
        // exception here propagates.
        buttonAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailsIntent = new Intent(mActivity, CustomerOrderReportDetailsActivity.class);
                detailsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                detailsIntent.putExtra("viewTab", mActivity.getIntent().getIntExtra("viewTab", ViewTab));
                detailsIntent.putExtra("DoWhat", "ShowAllOrder");
                detailsIntent.putExtra("Accd", mCustomerOrderReportModels.get(mPosition).getAccd());
                detailsIntent.putExtra("SubAcc", mCustomerOrderReportModels.get(mPosition).getSubAcc());
                detailsIntent.putExtra("SubName", mCustomerOrderReportModels.get(mPosition).getSubName());
                alertDialog.dismiss();
                mActivity.startActivity(detailsIntent);
                MethodSingleton.getInstance().activityOpenAnimation(mActivity);
            }
        });
        alertDialog = builder.create();
        // Back and touches outside the dialog do not close it; only the two buttons dismiss it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
