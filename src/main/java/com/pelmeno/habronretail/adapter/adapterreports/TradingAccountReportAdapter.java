/*
 * Shows a trading account report as a RecyclerView list with one adapter_trading_account row per
 * model. onCreateViewHolder inflates the row, and its ViewHolder caches four TextViews and the row
 * LinearLayout. onBindViewHolder hides position 0 when more than one model exists, stripes
 * backgrounds by parity, and writes the expense, amount, income and in-amount text. Constructing
 * the adapter replaces the process-wide default uncaught exception handler.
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
import com.pelmeno.habronretail.db.models.TradingAccountModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class TradingAccountReportAdapter extends RecyclerView.Adapter<TradingAccountReportAdapter.ViewHolder> {

    /**
     * Serves as the Context for colour lookups while binding.
     */
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    /**
     * Holds the caller's list by reference; it must be non-null, since the item count and every
     * bind read it.
     */
    private List<TradingAccountModel> mTradingAccountModels;


    public TradingAccountReportAdapter(Activity mActivity, List<TradingAccountModel> mTradingAccountModels) {
        // Replaces the default uncaught exception handler for all threads, so each new adapter
        // overrides the one installed before it.
        Thread.setDefaultUncaughtExceptionHandler(new
                DefaultExceptionHandler(mActivity));
        this.mTradingAccountModels = mTradingAccountModels;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this layout, whatever the viewType; attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trading_account, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            // With three models, position 0 is GONE and positions 1 and 2 show; with a single
            // model, position 0 is shown in the bold style.
            if (mTradingAccountModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Odd positions get colorOliveLightS and even ones colorWhite, e.g. position 1 olive,
            // position 2 white; both branches set a colour so recycled rows restripe correctly.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }


            if (mTradingAccountModels.get(position).getExpense() != null) {
                if (position == 0) {
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Expense.setTypeface(null, Typeface.BOLD);
                    holder.Expense.setText(mTradingAccountModels.get(position).getExpense());
                } else {
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Expense.setTypeface(null, Typeface.NORMAL);
                    holder.Expense.setText(mTradingAccountModels.get(position).getExpense());
                }
            } else {
                holder.Expense.setText("");
            }

            // This value goes into the view the holder finds under textViewAccount_Id.
            if (mTradingAccountModels.get(position).getAmount() != null) {
                if (position == 0) {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amount.setTypeface(null, Typeface.BOLD);
                    holder.Amount.setText(mTradingAccountModels.get(position).getAmount());
                } else {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amount.setTypeface(null, Typeface.NORMAL);
                    holder.Amount.setText(mTradingAccountModels.get(position).getAmount());
                }
            } else {
                holder.Amount.setText("");
            }

            if (mTradingAccountModels.get(position).getIncome() != null) {
                if (position == 0) {
                    holder.Income.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Income.setTypeface(null, Typeface.BOLD);
                    holder.Income.setText(mTradingAccountModels.get(position).getIncome());
                } else {
                    holder.Income.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Income.setTypeface(null, Typeface.NORMAL);
                    holder.Income.setText(mTradingAccountModels.get(position).getIncome());
                }
            } else {
                holder.Income.setText("");
            }

            if (mTradingAccountModels.get(position).getInAmount() != null) {
                if (position == 0) {
                    holder.InAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.InAmount.setTypeface(null, Typeface.BOLD);
                    holder.InAmount.setText(mTradingAccountModels.get(position).getInAmount());
                } else {
                    holder.InAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.InAmount.setTypeface(null, Typeface.NORMAL);
                    holder.InAmount.setText(mTradingAccountModels.get(position).getInAmount());
                }
            } else {
                holder.InAmount.setText("");
            }

        } catch (Exception e) {
            // A failure mid-bind is printed and swallowed, so the fields set before it stay and
            // later fields keep their old contents.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Includes position 0 even when it is hidden.
        return mTradingAccountModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each TextView matches one model getter; Amount is looked up under textViewAccount_Id.
         */
        TextView Expense, Amount, Income, InAmount;

        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // findViewById gives null for an id missing from the layout, which would fail later
            // inside the guarded bind.
            Expense = itemView.findViewById(R.id.textViewExpense_Id);
            Amount = itemView.findViewById(R.id.textViewAccount_Id);
            Income = itemView.findViewById(R.id.textViewIncome_Id);
            InAmount = itemView.findViewById(R.id.textViewInAmount_Id);

            // Row container whose visibility and stripe colour are set on each bind.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);

        }
    }
}
