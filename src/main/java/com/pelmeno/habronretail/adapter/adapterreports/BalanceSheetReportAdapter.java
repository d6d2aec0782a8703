/*
 * Binds a list of BalanceSheetModel items into a RecyclerView, one row per item, using the
 * adapter_trial_balance layout with six text columns. RecyclerView calls onCreateViewHolder to
 * inflate a row, and ViewHolder looks up that row's views. It then calls onBindViewHolder for each
 * position to fill and style those views. Every bind resets the row's visibility and background,
 * so a recycled holder carries neither over from its earlier position. The first item is styled
 * apart from the rest and is hidden whenever the list holds more than one item.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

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
import com.pelmeno.habronretail.db.models.BalanceSheetModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class BalanceSheetReportAdapter extends RecyclerView.Adapter<BalanceSheetReportAdapter.ViewHolder> {
    static String TAG = DayBookReportAdapter.class.getSimpleName();

    /**
     * Used only as the Context for resolving colour resources during binding.
     */
    Activity mActivity;

    /**
     * Held by reference, not copied, so the adapter shows whatever the caller's list holds at bind
     * time. getItemCount dereferences it outside any try, so it must not be null.
     */
    private List<BalanceSheetModel> mBalanceSheetModels;

    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * again. The liability side (Opening, Liability, Amount) reads the debit-named ids, and the
     * asset side (AsOpening, Assets, AsAmount) reads the credit-named ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Opening, Liability, Amount,AsOpening,Assets,AsAmount;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View view) {
            super(view);
            Opening = (TextView) view.findViewById(R.id.textViewDebitOpening_Id);
            Liability = (TextView) view.findViewById(R.id.textViewDebitAccount_Id);
            Amount = (TextView) view.findViewById(R.id.textViewDebitClosing_Id);
            AsOpening= (TextView) view.findViewById(R.id.textViewCreditOpening_Id);
            Assets= (TextView) view.findViewById(R.id.textViewCreditAccount_Id);
            AsAmount = (TextView) view.findViewById(R.id.textViewCreditClosing_Id);
            linearLayoutDayBookAdapter = (LinearLayout) view.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }


    public BalanceSheetReportAdapter(Activity activity, List<BalanceSheetModel> mBalanceSheetModel) {
        // Replaces the process-wide default handler for uncaught exceptions on every thread, each
        // time an adapter is built. Its reach is not limited to this adapter.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mBalanceSheetModels = mBalanceSheetModel;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_trial_balance, parent, false);
        // Forces full width and content height on the row, whatever the layout root declares,
        // since the row was inflated without attaching to the parent.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {


            // Reset first because a recycled holder may have been hidden while at position 0.
            // Without this it would stay hidden at its new position.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Only a list with two or more items hides item 0, and a one-item list shows it. For
            // example, size 1 keeps position 0 visible, while size 3 hides it and shows positions
            // 1 and 2.
            if (mBalanceSheetModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }
            // Stripes rows by position parity: odd positions (1, 3, 5) get the light olive colour
            // and even ones get white. This is set on every bind for the same recycling reason.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorOliveLightS));

            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity,
                        R.color.colorWhite));
            }
            // Row 0 is drawn bold in dark gray. Other rows reset the typeface and text colour because
            // holders are reused across positions.
            if (mBalanceSheetModels.get(position).getOpening() != null) {
                if (position == 0) {
                    holder.Opening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Opening.setTypeface(null, Typeface.BOLD);
                    holder.Opening.setText(mBalanceSheetModels.get(position).getOpening());
                } else {
                    holder.Opening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Opening.setTypeface(null, Typeface.NORMAL);
                    holder.Opening.setText(mBalanceSheetModels.get(position).getOpening());
                }

            } else {
                // A null value clears the text so the holder shows no value left from an earlier
                // row. The typeface and colour stay as last set.
                holder.Opening.setText("");

            }

            if (mBalanceSheetModels.get(position).getLibility() != null) {

                if (position == 0) {
                    holder.Liability.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Liability.setTypeface(null, Typeface.BOLD);
                    holder.Liability.setText(mBalanceSheetModels.get(position).getLibility());
                } else {
                    holder.Liability.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Liability.setTypeface(null, Typeface.NORMAL);
                    holder.Liability.setText(mBalanceSheetModels.get(position).getLibility());
                }


            } else {
                holder.Liability.setText("");

            }
            if (mBalanceSheetModels.get(position).getAmount() != null) {
                if (position == 0) {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amount.setTypeface(null, Typeface.BOLD);
                    holder.Amount.setText(mBalanceSheetModels.get(position).getAmount());
                } else {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amount.setTypeface(null, Typeface.NORMAL);
                    holder.Amount.setText(mBalanceSheetModels.get(position).getAmount());
                }

            } else {
                holder.Amount.setText("");

            }
            if (mBalanceSheetModels.get(position).getAsOpening() != null) {
                if (position == 0) {
                    holder.AsOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.AsOpening.setTypeface(null, Typeface.BOLD);
                    holder.AsOpening.setText(mBalanceSheetModels.get(position).getAsOpening());
                } else {
                    holder.AsOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.AsOpening.setTypeface(null, Typeface.NORMAL);
                    holder.AsOpening.setText(mBalanceSheetModels.get(position).getAsOpening());
                }

            } else {
                holder.AsOpening.setText("");

            }
            if (mBalanceSheetModels.get(position).getAssets() != null) {
                if (position == 0) {
                    holder.Assets.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Assets.setTypeface(null, Typeface.BOLD);
                    holder.Assets.setText(mBalanceSheetModels.get(position).getAssets());
                } else {
                    holder.Assets.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Assets.setTypeface(null, Typeface.NORMAL);
                    holder.Assets.setText(mBalanceSheetModels.get(position).getAssets());
                }

            } else {
                holder.Assets.setText("");

            }
            if (mBalanceSheetModels.get(position).getAsAmount() != null) {
                if (position == 0) {
                    holder.AsAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.AsAmount.setTypeface(null, Typeface.BOLD);
                    holder.AsAmount.setText(mBalanceSheetModels.get(position).getAsAmount());
                } else {
                    holder.AsAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.AsAmount.setTypeface(null, Typeface.NORMAL);
                    holder.AsAmount.setText(mBalanceSheetModels.get(position).getAsAmount());
                }


            } else {
                holder.AsAmount.setText("");

            }

        } catch (Exception e) {
            // Any exception while binding is printed and swallowed. The field that failed and
            // every field after it keep whatever the holder last showed.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {

        // One row per list item, including item 0 even when it is hidden.
        return mBalanceSheetModels.size();
    }

    File fileExcel;


}
