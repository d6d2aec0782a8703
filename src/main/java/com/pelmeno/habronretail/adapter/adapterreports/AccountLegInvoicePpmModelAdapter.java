/*
 * Binds AccountLegInvoicePpmModel rows into a RecyclerView using the adapter_invoice_ppm_model
 * layout. onCreateViewHolder inflates a full-width row, and ViewHolder resolves its views once.
 * onBindViewHolder then writes a one-based serial number, account name, narration, entry date and
 * add/less text, showing empty text for null fields. The amount is the one computed field: its
 * parsed sign decides the text colour and whether minus signs are stripped.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.AccountLegInvoicePpmModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class AccountLegInvoicePpmModelAdapter extends RecyclerView.Adapter<AccountLegInvoicePpmModelAdapter.ViewHolder> {
    private List<AccountLegInvoicePpmModel> mAccountLegInvoicePpmModels;
    Activity mActivity;
    /**
     * Holds the caller's list without copying it, so the list must stay non-null because
     * getItemCount calls size() on it. Replacing the default uncaught exception handler here
     * affects every thread in the process, not only this adapter.
     */
    public AccountLegInvoicePpmModelAdapter(Activity activity, List<AccountLegInvoicePpmModel> accountLegInvoicePpmModels) {
        this.mActivity=activity;
        this.mAccountLegInvoicePpmModels = accountLegInvoicePpmModels;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent so its layout params can resolve, but it is not
        // attached; the params are then overwritten to full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invoice_ppm_model, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // The serial number is the list index plus one, so position 0 shows "1".
            holder.textViewInvoiceSrNo.setText(String.valueOf((position + 1)));
            if (mAccountLegInvoicePpmModels.get(position).getAccName() != null) {
                holder.textViewAccName.setText(mAccountLegInvoicePpmModels.get(position).getAccName());
            } else {
                holder.textViewAccName.setText("");
            }
            if (mAccountLegInvoicePpmModels.get(position).getNarration() != null) {
                holder.textViewNarration.setText(mAccountLegInvoicePpmModels.get(position).getNarration());
            } else {
                holder.textViewNarration.setText("");
            }
            if (mAccountLegInvoicePpmModels.get(position).getAmount() != null) {
                // The sign test strips "Cr" and "Dr" before parsing. "150.00Cr" gives 150.00 and
                // shows unchanged in blue. "-40.50Dr" gives -40.50 and goes to the red branch.
                // "-0.00" parses as -0.0, which counts as >= 0.00, so it stays blue with its
                // minus. Text that still isn't numeric is shown as it is, in blue.
                try {
                // Colours are read through mActivity's resources on every bind, so the adapter
                // needs a live activity whenever rows are bound.
                if (Double.parseDouble(mAccountLegInvoicePpmModels.get(position).getAmount().replaceAll("Cr","").replaceAll("Dr",""))>= 0.00) {
                    holder.textViewInvoiceAmount.setText(mAccountLegInvoicePpmModels.get(position).getAmount());
                    holder.textViewInvoiceAmount.setTextColor(mActivity.getResources().getColor(R.color.colormanagerBlue4));
                } else {
                    // The red branch removes every "-" in the text, not only a leading one. For
                    // example, "-40.50Dr" is shown as "40.50Dr", so the colour alone carries the
                    // sign.
                    holder.textViewInvoiceAmount.setText(mAccountLegInvoicePpmModels.get(position).getAmount().replaceAll("-",""));
                    holder.textViewInvoiceAmount.setTextColor(mActivity.getResources().getColor(R.color.colorRed));
                }
                } catch (NumberFormatException e) {
                    holder.textViewInvoiceAmount.setText(mAccountLegInvoicePpmModels.get(position).getAmount());
                    holder.textViewInvoiceAmount.setTextColor(mActivity.getResources().getColor(R.color.colormanagerBlue4));
                }
            } else {
                holder.textViewInvoiceAmount.setText("");
            }
            if (mAccountLegInvoicePpmModels.get(position).getTrdt() != null) {
                holder.textViewEntryDate.setText(mAccountLegInvoicePpmModels.get(position).getTrdt());
            } else {
                holder.textViewEntryDate.setText("");
            }
            if (mAccountLegInvoicePpmModels.get(position).getAddLess() != null) {
                holder.textViewAddLess.setText(mAccountLegInvoicePpmModels.get(position).getAddLess());
            } else {
                holder.textViewAddLess.setText("");
            }
        } catch (Exception e) {
            // Any other failure while binding is printed and swallowed. Views after the failing
            // one keep whatever the recycled holder last showed.
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return mAccountLegInvoicePpmModels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewInvoiceSrNo,textViewAccName,textViewNarration,textViewEntryDate,textViewAddLess,textViewInvoiceAmount;
        LinearLayout linearLayoutDisCount,linearLayoutDisCountRs,linearLayoutNetRate;
        public ViewHolder(View itemView) {
            super(itemView);
            textViewInvoiceSrNo = itemView.findViewById(R.id.textViewInvoiceSrNo_Id);
            textViewAccName = itemView.findViewById(R.id.textViewAccName_Id);
            textViewNarration = itemView.findViewById(R.id.textViewNarration_Id);
            textViewEntryDate = itemView.findViewById(R.id.textViewEntryDate_Id);
            textViewAddLess = itemView.findViewById(R.id.textViewAddLess_Id);
            textViewInvoiceAmount = itemView.findViewById(R.id.textViewInvoiceAmount_Id);

            linearLayoutDisCount = itemView.findViewById(R.id.linearLayoutDisCount_Id);
            linearLayoutDisCountRs = itemView.findViewById(R.id.linearLayoutDisCountRs_Id);
            linearLayoutNetRate = itemView.findViewById(R.id.linearLayoutNetRate_Id);
        }
    }
}
