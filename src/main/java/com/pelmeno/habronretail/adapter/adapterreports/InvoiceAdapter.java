/*
 * Fills an invoice line list in a RecyclerView, turning each detail model into one row with a
 * serial number, two joined description lines, salesman, quantity, rates, tax and discounts. The
 * constructor stores the activity and the list and installs the uncaught-exception handler.
 * RecyclerView then inflates rows in onCreateViewHolder, caches their views in ViewHolder and
 * fills them by position in onBindViewHolder. Discount percent, discount amount and net rate sit
 * in their own containers that are shown or collapsed per row, so each bind sets visibility on
 * both branches for recycled holders to display correctly.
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
import com.pelmeno.habronretail.db.models.InvoiceTrinvdtDataModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Kept by reference, so the item count and bindings follow the caller's list as it changes.
     */
    private List<InvoiceTrinvdtDataModel> mInvoiceTrinvdtDataModels;

    public InvoiceAdapter(Activity activity, List<InvoiceTrinvdtDataModel> invoiceData) {
        mActivity = activity;
        mInvoiceTrinvdtDataModels = invoiceData;
        // Replaces the JVM-wide default handler for uncaught exceptions on every thread, and does
        // so again each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_invoice, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceAdapter.ViewHolder holder, int position) {
        try {
            // Serial numbers are 1-based: position 0 shows "1", position 4 shows "5".
            holder.textViewInvoiceSrNo.setText(String.valueOf(position + 1));

            // When item name, brand and article number are all null, the first description falls
            // back to the MaName value, or to an empty string when that is null as well.
            if (mInvoiceTrinvdtDataModels.get(position).getiName() == null && mInvoiceTrinvdtDataModels.get(position).getBrandName() == null && mInvoiceTrinvdtDataModels.get(position).getArticleNo() == null) {
                String ItemName = "";
                if (mInvoiceTrinvdtDataModels.get(position).getMaName() != null) {
                    ItemName = mInvoiceTrinvdtDataModels.get(position).getMaName();
                }
                holder.textViewItemDescriptionOne.setText(ItemName);

            } else {
                // Otherwise each non-null part is appended in order; item name and brand carry a
                // trailing "+", and the article number closes the string without one.
                StringBuilder stringBuilderName = new StringBuilder();
                if (mInvoiceTrinvdtDataModels.get(position).getiName() != null) {
                    stringBuilderName.append(mInvoiceTrinvdtDataModels.get(position).getiName() + "+");
                }
                if (mInvoiceTrinvdtDataModels.get(position).getBrandName() != null) {
                    stringBuilderName.append(mInvoiceTrinvdtDataModels.get(position).getBrandName() + "+");
                }
                if (mInvoiceTrinvdtDataModels.get(position).getArticleNo() != null) {
                    stringBuilderName.append(mInvoiceTrinvdtDataModels.get(position).getArticleNo());
                }
                // Parts are joined with "+". If the result ends in "+", which happens when the
                // article number is null, only that trailing "+" is removed. For
                // example, "Shirt" and "Acme" give "Shirt+Acme", while "Shirt", "Acme" and "A1"
                // stay as "Shirt+Acme+A1".
                if (stringBuilderName.length() != 0) {
                    // The length check guards substring(length - 1); if the only non-null part is
                    // an empty article number the builder stays empty and this text view is not
                    // updated for the row.
                    String lastElement = stringBuilderName.substring(stringBuilderName.length() - 1);
                    if (lastElement.equals("+")) {
                        String test = stringBuilderName.substring(0, stringBuilderName.length() - 1);
                        holder.textViewItemDescriptionOne.setText(test);
                    } else {
                        holder.textViewItemDescriptionOne.setText(stringBuilderName);
                    }
                }
            }

            // All three null clears the second line; otherwise it is built with the same
            // append-and-trim steps as the first line.
            if (mInvoiceTrinvdtDataModels.get(position).getColor() == null && mInvoiceTrinvdtDataModels.get(position).getMajorGroup() == null && mInvoiceTrinvdtDataModels.get(position).getSubGroup() == null) {
                holder.textViewItemDescriptionTwo.setText("");
            } else {
                StringBuilder stringBuilderColor = new StringBuilder();
                if (mInvoiceTrinvdtDataModels.get(position).getColor() != null) {
                    stringBuilderColor.append(mInvoiceTrinvdtDataModels.get(position).getColor() + "+");
                }
                if (mInvoiceTrinvdtDataModels.get(position).getMajorGroup() != null) {
                    stringBuilderColor.append(mInvoiceTrinvdtDataModels.get(position).getMajorGroup() + "+");
                }
                if (mInvoiceTrinvdtDataModels.get(position).getSubGroup() != null) {
                    stringBuilderColor.append(mInvoiceTrinvdtDataModels.get(position).getSubGroup());
                }
                // Same joining rule for color, major group and subgroup: "Red" and "Tops" with no
                // subgroup give "Red+Tops".
                if (stringBuilderColor.length() != 0) {
                    String lastElement = stringBuilderColor.substring(stringBuilderColor.length() - 1);
                    if (lastElement.equals("+")) {
                        String test = stringBuilderColor.substring(0, stringBuilderColor.length() - 1);
                        holder.textViewItemDescriptionTwo.setText(test);
                    } else {
                        holder.textViewItemDescriptionTwo.setText(stringBuilderColor);
                    }
                }
            }

            if (mInvoiceTrinvdtDataModels.get(position).getSlmnShortName() != null) {
                // The salesman short name is wrapped in brackets, so "RK" shows as "[RK]".
                holder.textViewSalesMan.setText("[" + mInvoiceTrinvdtDataModels.get(position).getSlmnShortName() + "]");
            } else {
                holder.textViewSalesMan.setText("");
            }

            if (mInvoiceTrinvdtDataModels.get(position).getAmount() != null) {
                holder.textViewInvoiceAmount.setText(mInvoiceTrinvdtDataModels.get(position).getAmount());
            } else {
                holder.textViewInvoiceAmount.setText("");
            }

            if (mInvoiceTrinvdtDataModels.get(position).getQty() != null) {
                // The quantity goes through toString and Double.parseDouble before MethodSingleton
                // formats it, then " x " is appended; a value that does not parse throws
                // NumberFormatException, which the catch below swallows, leaving the later fields
                // of this row unset.
                holder.textViewInvoiceQty.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mInvoiceTrinvdtDataModels.get(position).getQty().toString())) + " x ");
            } else {
                holder.textViewInvoiceQty.setText("");
            }

            if (mInvoiceTrinvdtDataModels.get(position).getMrpRate() != null) {
                holder.textViewInvoiceMrp.setText(mInvoiceTrinvdtDataModels.get(position).getMrpRate());
            } else {
                holder.textViewInvoiceMrp.setText("");
            }

            // Shown when either GST part is present; a missing part is left blank, so percent "5"
            // with no amount gives "Gst : 5%  Rs. ".
            if (mInvoiceTrinvdtDataModels.get(position).getGStPer() != null || mInvoiceTrinvdtDataModels.get(position).getGStRs() != null) {
                holder.textViewInvoiceGst.setText("Gst : " + (mInvoiceTrinvdtDataModels.get(position).getGStPer() != null ? mInvoiceTrinvdtDataModels.get(position).getGStPer() : "") + "%  Rs. " + (mInvoiceTrinvdtDataModels.get(position).getGStRs() != null ? mInvoiceTrinvdtDataModels.get(position).getGStRs() : ""));
            } else {
                holder.textViewInvoiceGst.setText("");
            }

            // The discount percent is compared as text, so only the exact strings "0.00" and "0"
            // count as zero and hide the container; "0.0" or "0.000" would still show it.
            if (mInvoiceTrinvdtDataModels.get(position).getDPer() != null && !mInvoiceTrinvdtDataModels.get(position).getDPer().equals("0.00") && !mInvoiceTrinvdtDataModels.get(position).getDPer().equals("0")) {
                holder.linearLayoutDisCount.setVisibility(View.VISIBLE);
                holder.textViewInvoiceDis.setText(mInvoiceTrinvdtDataModels.get(position).getDPer());
            } else {
                holder.textViewInvoiceDis.setText("");
                holder.linearLayoutDisCount.setVisibility(View.GONE);
            }

            // Same textual zero test for the discount amount, toggling its own container
            // independently of the percent one.
            if (mInvoiceTrinvdtDataModels.get(position).getDis() != null && !mInvoiceTrinvdtDataModels.get(position).getDis().equals("0.00") && !mInvoiceTrinvdtDataModels.get(position).getDis().equals("0")) {
                holder.linearLayoutDisCountRs.setVisibility(View.VISIBLE);
                holder.textViewInvoiceDisRs.setText(mInvoiceTrinvdtDataModels.get(position).getDis());
            } else {
                holder.textViewInvoiceDisRs.setText("");
                holder.linearLayoutDisCountRs.setVisibility(View.GONE);
            }

            // The net rate container appears only when the sale rate differs as text from the MRP
            // rate, e.g. "90.00" against "100.00"; a null MRP with a non-null sale rate also shows
            // it, while equal strings hide it.
            if (mInvoiceTrinvdtDataModels.get(position).getSaleRate() != null && !mInvoiceTrinvdtDataModels.get(position).getSaleRate().equals(mInvoiceTrinvdtDataModels.get(position).getMrpRate())) {
                holder.linearLayoutNetRate.setVisibility(View.VISIBLE);
                holder.textViewInvoiceNetRate.setText(mInvoiceTrinvdtDataModels.get(position).getSaleRate());
            } else {
                holder.textViewInvoiceNetRate.setText("");
                holder.linearLayoutNetRate.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            // Any exception during binding is printed and swallowed, so the row keeps whatever the
            // holder showed for its previous position in the fields not yet reached.
            exception.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One row per invoice detail model; no header or footer rows are added.
        return mInvoiceTrinvdtDataModels.size();
    }

    /**
     * Caches the row's views so each bind avoids repeated lookups; the IDs are looked up in the
     * adapter_invoice layout inflated above.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewInvoiceSrNo;
        TextView textViewItemDescriptionOne;
        TextView textViewItemDescriptionTwo;
        TextView textViewSalesMan;
        TextView textViewInvoiceAmount;
        TextView textViewInvoiceQty;
        TextView textViewInvoiceMrp;
        TextView textViewInvoiceDis;
        TextView textViewInvoiceDisRs;
        TextView textViewInvoiceNetRate;
        TextView textViewInvoiceGst;
        /**
         * These containers are toggled as a whole, so the entire group collapses rather than only
         * its value text.
         */
        LinearLayout linearLayoutDisCount;
        LinearLayout linearLayoutDisCountRs;
        LinearLayout linearLayoutNetRate;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewInvoiceSrNo = (TextView) itemView.findViewById(R.id.textViewInvoiceSrNo_Id);
            textViewItemDescriptionOne = (TextView) itemView.findViewById(R.id.textViewItemDescriptionOne_Id);
            textViewItemDescriptionTwo = (TextView) itemView.findViewById(R.id.textViewItemDescriptionTwo_Id);
            textViewSalesMan = (TextView) itemView.findViewById(R.id.textViewSalesMan_Id);
            textViewInvoiceAmount = (TextView) itemView.findViewById(R.id.textViewInvoiceAmount_Id);
            textViewInvoiceQty = (TextView) itemView.findViewById(R.id.textViewInvoiceQty_Id);
            textViewInvoiceMrp = (TextView) itemView.findViewById(R.id.textViewInvoiceMrp_Id);
            textViewInvoiceDis = (TextView) itemView.findViewById(R.id.textViewInvoiceDis_Id);
            textViewInvoiceDisRs = (TextView) itemView.findViewById(R.id.textViewInvoiceDisRs_Id);
            textViewInvoiceNetRate = (TextView) itemView.findViewById(R.id.textViewInvoiceNetRate_Id);
            textViewInvoiceGst = (TextView) itemView.findViewById(R.id.textViewInvoiceGst_Id);
            linearLayoutDisCount = (LinearLayout) itemView.findViewById(R.id.linearLayoutDisCount_Id);
            linearLayoutDisCountRs = (LinearLayout) itemView.findViewById(R.id.linearLayoutDisCountRs_Id);
            linearLayoutNetRate = (LinearLayout) itemView.findViewById(R.id.linearLayoutNetRate_Id);

        }
    }
}
