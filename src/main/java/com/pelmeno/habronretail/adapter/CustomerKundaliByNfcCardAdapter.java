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
import com.pelmeno.habronretail.db.models.CustomerKundaliCardModelByNfc;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * Lists a customer's bills read by NFC card, one row per bill. Each row holds a nested list of
 * that bill's item lines.
 */
public class CustomerKundaliByNfcCardAdapter extends RecyclerView.Adapter<CustomerKundaliByNfcCardAdapter.ViewHolder> {

    private List<CustomerKundaliCardModelByNfc> mCustomerKundaliCardModelByNfcs ;
    public Activity mActivity;

    public CustomerKundaliByNfcCardAdapter(Activity activity, List<CustomerKundaliCardModelByNfc> customerKundaliCardModelByNfcs) {
        mCustomerKundaliCardModelByNfcs = customerKundaliCardModelByNfcs;
        mActivity = activity;
        // Replaces the process-wide default handler for uncaught exceptions on every thread. This
        // happens each time an adapter is constructed, not once per screen.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView textViewDateBill,textViewSLMN,textViewAGE,textViewBILLAMOUNT;
        RecyclerView recyclerViewSameBillNoList;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            textViewDateBill = view.findViewById(R.id.textViewDateBill_Id);
            textViewSLMN = view.findViewById(R.id.textViewSLMN_Id);
            textViewAGE = view.findViewById(R.id.textViewAGE_Id);
            textViewBILLAMOUNT = view.findViewById(R.id.textViewBILLAMOUNT_Id);
            recyclerViewSameBillNoList = view.findViewById(R.id.recyclerViewSameBillNoList_Id);
            // Each nested list needs its own layout manager, because one instance cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

            recyclerViewSameBillNoList.setItemAnimator(new DefaultItemAnimator());
            // Tells the nested list that adapter content changes do not change its own size.
            recyclerViewSameBillNoList.setHasFixedSize(true);
            recyclerViewSameBillNoList.setLayoutManager(layoutManager);

        }

        @Override
        public void onClick(View v) {


        }
    }

    @Override
    public CustomerKundaliByNfcCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_kundali_by_nfc, parent, false);
        // Overrides the root layout params from the XML: the row takes the full parent width and
        // its height wraps its content.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // An exception while binding is only printed. Fields after the failing one keep whatever
        // the recycled holder showed before.
        try {

            if (mCustomerKundaliCardModelByNfcs.get(position).getDATE() != null) {
                holder.textViewDateBill.setText(mCustomerKundaliCardModelByNfcs.get(position).getDATE());
            } else holder.textViewDateBill.setText("");

            if (mCustomerKundaliCardModelByNfcs.get(position).getAGE() != null) {
                // For an AGE of 12 this shows " Last Visit - 12 Days ", with the leading and
                // trailing spaces.
                holder.textViewAGE.setText(" Last Visit"+" - "+ mCustomerKundaliCardModelByNfcs.get(position).getAGE()
                        +" Days ");
            } else holder.textViewAGE.setText("");

            if (mCustomerKundaliCardModelByNfcs.get(position).getSLMN() != null) {
                holder.textViewSLMN.setText(mCustomerKundaliCardModelByNfcs.get(position).getSLMN());
            } else holder.textViewSLMN.setText("");

            if (mCustomerKundaliCardModelByNfcs.get(position).getBILLAMOUNT() != null) {
                holder.textViewBILLAMOUNT.setText(mCustomerKundaliCardModelByNfcs.get(position).getBILLAMOUNT());
            } else holder.textViewBILLAMOUNT.setText("");

            // Show the bill's item rows in a nested list, or hide it when there are none
            if (mCustomerKundaliCardModelByNfcs.get(position).getCustomerKundaliCardDetailsModelByNfcList().size()>0){

                // A fresh detail adapter is built on every bind and replaces the one the recycled
                // holder already had.
                CustomerKundaliByNfcCardDetailsAdapter customerKundaliCardDetailsAdapter = new CustomerKundaliByNfcCardDetailsAdapter(mActivity,mCustomerKundaliCardModelByNfcs.get(position).getCustomerKundaliCardDetailsModelByNfcList());
                holder.recyclerViewSameBillNoList.setAdapter(customerKundaliCardDetailsAdapter);
                holder.recyclerViewSameBillNoList.setVisibility(View.VISIBLE);
            }else holder.recyclerViewSameBillNoList.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCustomerKundaliCardModelByNfcs.size();
    }
}
