/*
 * Binds a list of AccountLegInvoiceChrModel rows into a RecyclerView, one
 * adapter_invoice_chr_model row per list element. The constructor stores the activity and the
 * caller's list. onCreateViewHolder inflates a row, and ViewHolder looks up its four text views
 * once. onBindViewHolder then fills those views for a position, showing empty text for any null
 * field.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.AccountLegInvoiceChrModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class AccountLegInvoiceChrModelAdapter extends RecyclerView.Adapter<AccountLegInvoiceChrModelAdapter.ViewHolder> {
    private List<AccountLegInvoiceChrModel> mAccountLegInvoiceChrModels;
    Activity mActivity;
    /**
     * Keeps the caller's list by reference, so getItemCount and binding see whatever that list
     * holds at the time, and the list must be non-null. Also installs a new default uncaught
     * exception handler that applies to every thread in the process and replaces any handler set
     * before.
     */
    public AccountLegInvoiceChrModelAdapter(Activity activity, List<AccountLegInvoiceChrModel> accountLegInvoiceChrModels) {
        this.mActivity=activity;
        this.mAccountLegInvoiceChrModels = accountLegInvoiceChrModels;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached to it, then its layout params
        // are replaced so it spans the full width and is only as tall as its content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invoice_chr_model, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // Serial numbers are one-based: position 0 shows "1" and position 4 shows "5".
            holder.textViewInvoiceSrNo.setText(String.valueOf((position + 1)));
            if (mAccountLegInvoiceChrModels.get(position).getPurRate() != null) {
                holder.textViewPurchaseRate.setText(mAccountLegInvoiceChrModels.get(position).getPurRate());
            } else {
                holder.textViewPurchaseRate.setText("");
            }
            if (mAccountLegInvoiceChrModels.get(position).getQty() != null) {
                // The quantity gets a trailing "  x ", so a quantity of "3" reads "3  x ".
                holder.textViewQty.setText(mAccountLegInvoiceChrModels.get(position).getQty()+"  x ");
            } else {
                holder.textViewQty.setText("");
            }
            if (mAccountLegInvoiceChrModels.get(position).getProduct() != null) {
                holder.textViewProduct.setText(mAccountLegInvoiceChrModels.get(position).getProduct());
            } else {
                holder.textViewProduct.setText("");
            }
        } catch (Exception e) {
            // Any exception while binding, such as an out-of-range position, is printed and
            // swallowed; views already set keep their new text.
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return mAccountLegInvoiceChrModels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewInvoiceSrNo,textViewQty,textViewPurchaseRate,textViewProduct;
        public ViewHolder(View itemView) {
            super(itemView);
            textViewInvoiceSrNo = itemView.findViewById(R.id.textViewInvoiceSrNo_Id);
            textViewQty = itemView.findViewById(R.id.textViewQty_Id);
            textViewPurchaseRate = itemView.findViewById(R.id.textViewPurchaseRate_Id);
            textViewProduct = itemView.findViewById(R.id.textViewProduct_Id);
        }
    }
}
