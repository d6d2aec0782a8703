/*
 * Shows a list of CashFlowChartDetailsModel entries in a RecyclerView, one row per entry with
 * seven text columns: document type, series, number, date, account, description and amount.
 * onCreateViewHolder inflates adapter_details_cash_flow_chart, and ViewHolder caches that row's
 * views. onBindViewHolder then fills the views for each position, resetting visibility and
 * background every time because holders are recycled. The first entry is styled bold in dark gray
 * and is hidden when the list holds more than one entry. Non-null amounts on other rows are parsed
 * as numbers and formatted through MethodSingleton, while the first row's amount is shown as
 * stored.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CashFlowChartDetailsModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class CashFlowChartDetailsAdapter extends RecyclerView.Adapter<CashFlowChartDetailsAdapter.ViewHolder> {
    /**
     * Serves only as the Context for colour lookups while binding.
     */
    Activity mActivity;
    /**
     * Its size is the row count, and each position indexes straight into it.
     */
    private List<CashFlowChartDetailsModel> mCashFlowChartDetailsModelList;

    /**
     * Stores the list and activity without copying. Nothing is bound until RecyclerView asks for
     * holders.
     */
    public CashFlowChartDetailsAdapter(Activity activity, List<CashFlowChartDetailsModel> mCashFlowChartDetailsModelList) {
        // Installs a new process-wide default uncaught-exception handler on each construction,
        // replacing whatever default was set before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mCashFlowChartDetailsModelList = mCashFlowChartDetailsModelList;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_details_cash_flow_chart, parent, false);
        // The row is inflated with attachToRoot false, so these params set full width and
        // wrap-content height regardless of the layout root.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Each inflation builds a fresh ViewHolder that RecyclerView then reuses for many
        // positions, which is why binding resets every property it touches.
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Must be reset on every bind, because a holder hidden at position 0 and later reused
            // elsewhere would otherwise stay gone.
            holder.linearLayoutLedgerAccountAdapter.setVisibility(View.VISIBLE);
            // Position 0 is hidden only when there are at least two entries. For example, size 1
            // shows it, while size 4 hides it and leaves positions 1 to 3.
            if (mCashFlowChartDetailsModelList.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutLedgerAccountAdapter.setVisibility(View.GONE);
                }
            }
            // Odd positions get the light olive background and even ones get white. With position
            // 0 hidden, the first visible row (position 1) is olive.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorOliveLightS));

            } else {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorWhite));
            }

            // Each text field follows the same rule. Row 0 is bold dark gray, other rows get
            // normal black, and null clears the view so recycled holders show no stale text.
            if (mCashFlowChartDetailsModelList.get(position).getDocType() != null) {
                if (position == 0) {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocType.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocType.setText(mCashFlowChartDetailsModelList.get(position).getDocType());
                } else {
                    holder.textViewDocType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocType.setText(mCashFlowChartDetailsModelList.get(position).getDocType());
                }
            } else {
                holder.textViewDocType.setText("");

            }
            if (mCashFlowChartDetailsModelList.get(position).getDocSr() != null) {
                if (position == 0) {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocSr.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocSr.setText(mCashFlowChartDetailsModelList.get(position).getDocSr());
                } else {
                    holder.textViewDocSr.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocSr.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocSr.setText(mCashFlowChartDetailsModelList.get(position).getDocSr());
                }
            } else {
                holder.textViewDocSr.setText("");

            }
            if (mCashFlowChartDetailsModelList.get(position).getDocNo() != null) {
                if (position == 0) {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDocNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewDocNo.setText(mCashFlowChartDetailsModelList.get(position).getDocNo());
                } else {
                    holder.textViewDocNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDocNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDocNo.setText(mCashFlowChartDetailsModelList.get(position).getDocNo());
                }
            } else {
                holder.textViewDocNo.setText("");

            }
            // The date is shown as the model's string, with no parsing or reformatting on any row.
            if (mCashFlowChartDetailsModelList.get(position).getDate() != null) {
                if (position == 0) {
                    holder.textViewDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDate.setTypeface(null, Typeface.BOLD);
                    holder.textViewDate.setText(mCashFlowChartDetailsModelList.get(position).getDate());
                } else {
                    holder.textViewDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDate.setText(mCashFlowChartDetailsModelList.get(position).getDate());
                }
            } else {
                holder.textViewDate.setText("");

            }
            if (mCashFlowChartDetailsModelList.get(position).getAccountName() != null) {
                if (position == 0) {
                    holder.textViewAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAccountName.setTypeface(null, Typeface.BOLD);
                    holder.textViewAccountName.setText(mCashFlowChartDetailsModelList.get(position).getAccountName());
                } else {
                    holder.textViewAccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAccountName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAccountName.setText(mCashFlowChartDetailsModelList.get(position).getAccountName());
                }
            } else {
                holder.textViewAccountName.setText("");

            }
            if (mCashFlowChartDetailsModelList.get(position).getDescr() != null) {
                if (position == 0) {
                    holder.textViewDesc.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewDesc.setTypeface(null, Typeface.BOLD);
                    holder.textViewDesc.setText(mCashFlowChartDetailsModelList.get(position).getDescr());
                } else {
                    holder.textViewDesc.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewDesc.setTypeface(null, Typeface.NORMAL);
                    holder.textViewDesc.setText(mCashFlowChartDetailsModelList.get(position).getDescr());
                }
            } else {
                holder.textViewDesc.setText("");

            }
            if (mCashFlowChartDetailsModelList.get(position).getAmount() != null) {
                // Row 0 shows the amount string untouched, without numeric parsing.
                if (position == 0) {
                    holder.textViewAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmount.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmount.setText(mCashFlowChartDetailsModelList.get(position).getAmount());
                } else {
                    holder.textViewAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmount.setTypeface(null, Typeface.NORMAL);
                    // Other rows parse the amount with Double.parseDouble before formatting. A
                    // value that is not a plain number, such as "1,200.00" with a comma, throws
                    // NumberFormatException, which the outer catch prints. This view then keeps
                    // its previous text.
                    holder.textViewAmount.setText(MethodSingleton.getInstance().
                            convertIntoStringFormat(Double.parseDouble(mCashFlowChartDetailsModelList.get(position).getAmount())));
                }
            } else {
                holder.textViewAmount.setText("");

            }
        } catch (Exception e) {
            // Exceptions are only printed, and the field that failed keeps its earlier content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including a hidden entry 0.
        return mCashFlowChartDetailsModelList.size();
    }

    /**
     * Looks up the seven column views and the row container once per inflated row. textViewDesc is
     * bound to the textViewDescr_Id view, and the container is the LinearLayout whose visibility
     * and background onBindViewHolder changes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewDocType, textViewDocSr, textViewDocNo, textViewDate, textViewDesc, textViewAccountName, textViewAmount;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewDocType = (TextView) itemView.findViewById(R.id.textViewDocType_Id);
            textViewDocSr = (TextView) itemView.findViewById(R.id.textViewDocSr_Id);
            textViewDocNo = (TextView) itemView.findViewById(R.id.textViewDocNo_Id);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate_Id);
            textViewAccountName = (TextView) itemView.findViewById(R.id.textViewAccountName_Id);
            textViewDesc = (TextView) itemView.findViewById(R.id.textViewDescr_Id);
            textViewAmount = (TextView) itemView.findViewById(R.id.textViewAmount_Id);

            linearLayoutLedgerAccountAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }
    }
}
