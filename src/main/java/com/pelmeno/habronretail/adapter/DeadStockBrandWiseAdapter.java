/*
 * Renders a dead-stock report grouped by brand, where row 0 of the list is a header whose model
 * fields hold column titles. Binding styles row 0 as bold dark gray raw text. All later rows are
 * black and normal weight, numbered by their position, and their quantity, purchase value and
 * sales value are parsed as doubles and formatted through MethodSingleton. Row 0 is hidden
 * whenever the list holds more than one entry. Rows alternate background colours, and all binding
 * runs inside one try block that prints and swallows any exception.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.DeadStockBrandWiseModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class DeadStockBrandWiseAdapter extends RecyclerView.Adapter<DeadStockBrandWiseAdapter.ViewHolder> {

    private List<DeadStockBrandWiseModel> mDeadStockBrandWiseModels;
    Activity mActivity;

    public DeadStockBrandWiseAdapter(Activity activity, List<DeadStockBrandWiseModel> DeadStockBrandWiseModel) {

        // Installs a process-wide default handler for uncaught exceptions; each new adapter
        // replaces it with one bound to its own activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        // Stores the caller's list reference, not a copy.
        mDeadStockBrandWiseModels = DeadStockBrandWiseModel;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_deadstock_brandwise, parent, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Visibility is reset first because a recycled holder may have been a hidden header.
            holder.linearLayoutLedgerAccountAdapter.setVisibility(View.VISIBLE);
            // Example: with 5 models, position 0 is GONE and positions 1 to 4 show; with 1 model,
            // the header row alone stays visible.
            if (mDeadStockBrandWiseModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutLedgerAccountAdapter.setVisibility(View.GONE);
                }
            }

            // Odd positions are light yellow and even ones white: positions 1 and 3 are yellow, 2
            // and 4 white.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorLightYellow));
            } else {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            if (mDeadStockBrandWiseModels != null) {

                // The header's serial column shows a title string from resources instead of a
                // number.
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewSrNo.setText(mActivity.getResources().getString(R.string.text_title_srno));
                } else {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    // Because the header occupies position 0, the first data row at position 1
                    // shows "1".
                    holder.textViewSrNo.setText(String.valueOf(position));
                }

            } else {
                holder.textViewSrNo.setText("");
            }

            if (mDeadStockBrandWiseModels.get(position).getBrandName() != null) {

                // Header cells show the model's text as is; data rows below use the same text with
                // normal styling.
                if (position == 0) {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewBrandName.setTypeface(null, Typeface.BOLD);
                    holder.textViewBrandName.setText(mDeadStockBrandWiseModels.get(position).getBrandName());
                } else {
                    holder.textViewBrandName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewBrandName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewBrandName.setText(mDeadStockBrandWiseModels.get(position).getBrandName());
                }

            } else {
                holder.textViewBrandName.setText("");
            }

            if (mDeadStockBrandWiseModels.get(position).getQty() != null) {

                if (position == 0) {
                    // The header sets dark gray; data rows set black back, as a recycled view
                    // may have been the header.
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewQty.setTypeface(null, Typeface.BOLD);
                    // The header's value is shown unparsed, so a non-numeric title here does not
                    // reach parseDouble.
                    holder.textViewQty.setText(mDeadStockBrandWiseModels.get(position).getQty());
                } else {
                    holder.textViewQty.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewQty.setTypeface(null, Typeface.NORMAL);
                    // The stored string is parsed to a double and handed to
                    // convertIntoStringFormat; for example, "12.5" becomes 12.5 before formatting.
                    // A non-numeric value throws here.
                    holder.textViewQty.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDeadStockBrandWiseModels.get(position).getQty())));
                }

            } else {
                holder.textViewQty.setText("");
            }

            if (mDeadStockBrandWiseModels.get(position).getPurchaseValue() != null) {

                if (position == 0) {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewPurchaseValue.setText(mDeadStockBrandWiseModels.get(position).getPurchaseValue());
                } else {
                    holder.textViewPurchaseValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPurchaseValue.setTypeface(null, Typeface.NORMAL);
                    // Parsed and formatted in the same way as the quantity; on a parse failure,
                    // the catch below skips this and the sales cell.
                    holder.textViewPurchaseValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDeadStockBrandWiseModels.get(position).getPurchaseValue())));
                }

            } else {
                holder.textViewPurchaseValue.setText("");
            }

            if (mDeadStockBrandWiseModels.get(position).getSalesValue() != null) {

                if (position == 0) {
                    holder.textViewSalesValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSalesValue.setTypeface(null, Typeface.BOLD);
                    holder.textViewSalesValue.setText(mDeadStockBrandWiseModels.get(position).getSalesValue());
                } else {
                    holder.textViewSalesValue.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSalesValue.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSalesValue.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mDeadStockBrandWiseModels.get(position).getSalesValue())));
                }

            } else {
                holder.textViewSalesValue.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header row at position 0.
        return mDeadStockBrandWiseModels.size();
    }

    /**
     * Looks up each row's views once per holder, so binding does not repeat the findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textViewSrNo, textViewBrandName, textViewQty, textViewPurchaseValue, textViewSalesValue;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            textViewSrNo = itemView.findViewById(R.id.textViewSrNo_Id);
            textViewBrandName = itemView.findViewById(R.id.textViewBrandName_Id);
            textViewQty = itemView.findViewById(R.id.textViewQty_Id);
            textViewPurchaseValue = itemView.findViewById(R.id.textViewPurchaseValue_Id);
            textViewSalesValue = itemView.findViewById(R.id.textViewSalesValue_Id);
            linearLayoutLedgerAccountAdapter = itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }
    }
}
