package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerKundaliSameBillNoModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Lists the items that share one bill number, showing an item description and its MRP rate.
 */
public class CustomerKundaliSameBillNoListAdapter extends RecyclerView.Adapter<CustomerKundaliSameBillNoListAdapter.ViewHolder> {

    private List<CustomerKundaliSameBillNoModel> mCustomerKundaliSameBillNoModels ;
    public Activity mActivity;

    public CustomerKundaliSameBillNoListAdapter(Activity activity, List<CustomerKundaliSameBillNoModel> customerKundaliSameBillNoModels) {
        mCustomerKundaliSameBillNoModels = customerKundaliSameBillNoModels;
        mActivity = activity;
        // Replaces the process-wide default uncaught exception handler on every construction.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * textViewBillNum shows the item description and textViewDays shows the MRP rate.
         */
        TextView textViewSrNo, textViewBillNum,textViewDays;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textViewSrNo = view.findViewById(R.id.textViewSrNo_Id);
            textViewBillNum = view.findViewById(R.id.textViewBillNum_Id);
            textViewDays = view.findViewById(R.id.textViewDays_Id);

        }

        @Override
        public void onClick(View v) {


        }
    }

    @Override
    public CustomerKundaliSameBillNoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_kundali_for_same_bilno, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {

            if (mCustomerKundaliSameBillNoModels.get(position).getIName() != null) {

                // Item name followed by brand and size when present, comma separated
                final StringBuilder customerName = new StringBuilder();
                customerName.append(mCustomerKundaliSameBillNoModels.get(position).getIName());

                // Brand and size are trimmed before the check. A null or blank value is skipped.
                // A non-blank value is appended untrimmed: name "Shirt", brand "X" and size "" give
                // "Shirt,X".
                if (mCustomerKundaliSameBillNoModels.get(position).getBrandName() != null && !TextUtils.isEmpty(mCustomerKundaliSameBillNoModels.get(position).getBrandName().trim()))
                    customerName.append(",").append(mCustomerKundaliSameBillNoModels.get(position).getBrandName());

                if (mCustomerKundaliSameBillNoModels.get(position).getItemSize() != null && !TextUtils.isEmpty(mCustomerKundaliSameBillNoModels.get(position).getItemSize().trim()))
                    customerName.append(",").append(mCustomerKundaliSameBillNoModels.get(position).getItemSize());

                holder.textViewBillNum.setText(customerName);
            } else holder.textViewBillNum.setText("");


            if (mCustomerKundaliSameBillNoModels.get(position).getMrpRate() != null) {
                holder.textViewDays.setText(mCustomerKundaliSameBillNoModels.get(position).getMrpRate());
            } else holder.textViewDays.setText("");

        } catch (Exception e) {
            // After an exception the MRP field keeps whatever the recycled holder showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerKundaliSameBillNoModels.size();
    }


}
