/*
 * Lists a customer's bill entries, each showing a bill number, a day count and an item list.
 * Entries that share that bill number appear in a nested vertical list. Each nested list gets a
 * fresh CustomerKundaliSameBillNoListAdapter on every bind and is hidden when there are no such
 * entries. Null text fields show as empty so recycled rows don't keep old text.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerKundaliItemsModels;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class CustomerKundaliAdapter extends RecyclerView.Adapter<CustomerKundaliAdapter.ViewHolder> {
    private List<CustomerKundaliItemsModels> mCustomerKundaliItemsModels;
    public Activity mActivity;

    public CustomerKundaliAdapter(Activity mActivity, List<CustomerKundaliItemsModels> mCustomerKundaliItemsModels) {
        this.mCustomerKundaliItemsModels = mCustomerKundaliItemsModels;
        this.mActivity = mActivity;
        // Replaces the process-wide default handler for uncaught exceptions whenever an adapter is
        // built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_kundali, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception, such as a null same-bill-number list, is printed and leaves the row
        // partly bound with whatever was set before it.
        try {
            if (mCustomerKundaliItemsModels.get(position).getBillNo() != null) {
                holder.textViewBillNum.setText(mCustomerKundaliItemsModels.get(position).getBillNo());
            } else {
                holder.textViewBillNum.setText("");
            }

            if (mCustomerKundaliItemsModels.get(position).getDays()  != null) {
                // Days are wrapped in parentheses: a value of 12 shows as "( 12 Days )".
                holder.textViewDays.setText("( "+mCustomerKundaliItemsModels.get(position).getDays() + " Days )");
            } else {
                holder.textViewDays.setText("");
            }

            if (mCustomerKundaliItemsModels.get(position).getItemList()  != null) {
                holder.textViewItemList.setText(mCustomerKundaliItemsModels.get(position).getItemList());
            } else {
                holder.textViewItemList.setText("");
            }

            // The nested adapter is rebuilt on every bind, so a recycled holder always shows the
            // current entry's same-bill-number rows. An empty list hides the nested view instead.
            if (mCustomerKundaliItemsModels.get(position).getCustomerKundaliSameBillNoModels().size() > 0) {
                CustomerKundaliSameBillNoListAdapter customerKundaliSameBillNoListAdapter = new CustomerKundaliSameBillNoListAdapter(mActivity, mCustomerKundaliItemsModels.get(position).getCustomerKundaliSameBillNoModels());
                holder.recyclerViewSameBillNoList.setAdapter(customerKundaliSameBillNoListAdapter);
                holder.recyclerViewSameBillNoList.setVisibility(View.VISIBLE);
            } else {
                holder.recyclerViewSameBillNoList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerKundaliItemsModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewSrNo, textViewBillNum, textViewDays, textViewItemList;
        RecyclerView recyclerViewSameBillNoList;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textViewSrNo = (TextView) itemView.findViewById(R.id.textViewSrNo_Id);
            textViewBillNum = (TextView) itemView.findViewById(R.id.textViewBillNum_Id);
            textViewDays = (TextView) itemView.findViewById(R.id.textViewDays_Id);
            textViewItemList = (TextView) itemView.findViewById(R.id.textViewItemList_Id);
            recyclerViewSameBillNoList = (RecyclerView) itemView.findViewById(R.id.recyclerViewSameBillNoList_Id);
            // The nested list's layout manager and animator are set once per holder, since the
            // holder is reused across binds; only its adapter changes per row.
            final LinearLayoutManager mLayoutManagerMyShop = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
            recyclerViewSameBillNoList.setItemAnimator(new DefaultItemAnimator());
            // Fixed size tells RecyclerView that changes in the nested adapter's content don't
            // alter the nested view's own size.
            recyclerViewSameBillNoList.setHasFixedSize(true);
            recyclerViewSameBillNoList.setLayoutManager(mLayoutManagerMyShop);
        }

        /**
         * Rows are registered for taps, but a tap does nothing.
         */
        @Override
        public void onClick(View view) {

        }
    }
}
