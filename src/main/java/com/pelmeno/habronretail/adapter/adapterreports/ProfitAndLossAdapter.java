/*
 * Binds a list of profit and loss models to a RecyclerView using the adapter_trading_account row
 * layout, with four text columns filled from each model's expense, Amount, income and InAmount
 * values. The adapter reads the caller's list directly on every bind and count, so any change to
 * it needs a notify call before it shows. The first position is styled as a bold dark gray heading
 * and is hidden once the list has more than one entry. All other rows show normal black text, with
 * the background switching between two colours from one position to the next.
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
import com.pelmeno.habronretail.db.models.ProfitAndLossModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class ProfitAndLossAdapter extends RecyclerView.Adapter<ProfitAndLossAdapter.ViewHolder> {
    /**
     * The caller's own list instance; no copy is made.
     */
    private List<ProfitAndLossModel> mProfitAndLossModels;
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();

    public ProfitAndLossAdapter(Activity activity, List<ProfitAndLossModel> profitAndLossModels) {
        // Building this adapter sets a new default uncaught exception handler for the whole
        // process, which replaces any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mProfitAndLossModels = profitAndLossModels;
        mActivity = activity;
    }

    @Override
    public ProfitAndLossAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflated against the parent without attaching it, since RecyclerView attaches item views
        // itself.
        View groupItem = inflater.inflate(R.layout.adapter_trading_account, parent, false);
        // Forces full parent width and content height, overriding whatever the layout root
        // declared.
        groupItem.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(groupItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {

            // For a two-model list, position 0 is GONE and only position 1 shows; for a single
            // model, position 0 shows in bold. Setting VISIBLE in the else branch undoes a GONE
            // left on a reused holder.
            if (mProfitAndLossModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Alternate row background colors
            if (position % 2 == 1) {
                // Odd positions are olive and even ones white, so position 2 is white and 3 is
                // olive; setting both cases keeps recycled holders from keeping a stale colour.
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // When the value is null only the text is cleared, and the colour and typeface set by
            // an earlier bind remain.
            if (mProfitAndLossModels.get(position).getExpense() != null) {

                // Only position 0 gets the bold heading look. Other positions set the typeface
                // and colour back to normal, because the holder may have shown the heading before.
                if (position == 0) {
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Expense.setTypeface(null, Typeface.BOLD);
                    holder.Expense.setText(mProfitAndLossModels.get(position).getExpense());
                } else {
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Expense.setTypeface(null, Typeface.NORMAL);
                    holder.Expense.setText(mProfitAndLossModels.get(position).getExpense());
                }
            } else {
                holder.Expense.setText("");
            }

            // The Amount field holds the view whose id is textViewAccount_Id.
            if (mProfitAndLossModels.get(position).getAmount() != null) {

                if (position == 0) {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amount.setTypeface(null, Typeface.BOLD);
                    holder.Amount.setText(mProfitAndLossModels.get(position).getAmount());
                } else {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amount.setTypeface(null, Typeface.NORMAL);
                    holder.Amount.setText(mProfitAndLossModels.get(position).getAmount());
                }
            } else {
                holder.Amount.setText("");
            }

            if (mProfitAndLossModels.get(position).getIncome() != null) {

                if (position == 0) {
                    holder.Income.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Income.setTypeface(null, Typeface.BOLD);
                    holder.Income.setText(mProfitAndLossModels.get(position).getIncome());
                } else {
                    holder.Income.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Income.setTypeface(null, Typeface.NORMAL);
                    holder.Income.setText(mProfitAndLossModels.get(position).getIncome());
                }
            } else {
                holder.Income.setText("");
            }

            // InAmount is the last column; its value is shown exactly as the model gives it, with
            // no formatting.
            if (mProfitAndLossModels.get(position).getInAmount() != null) {

                if (position == 0) {
                    holder.InAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.InAmount.setTypeface(null, Typeface.BOLD);
                    holder.InAmount.setText(mProfitAndLossModels.get(position).getInAmount());
                } else {
                    holder.InAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.InAmount.setTypeface(null, Typeface.NORMAL);
                    holder.InAmount.setText(mProfitAndLossModels.get(position).getInAmount());
                }
            } else {
                holder.InAmount.setText("");
            }
        } catch (Exception ex) {
            // Any exception is printed and the remaining columns of this row are left as they were
            // before the bind.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Includes the heading model even when its row is hidden, so data rows begin at position
        // 1.
        return mProfitAndLossModels.size();
    }

    /**
     * Finds the four text views and the row container once per inflated row; an inner class, so
     * each holder also refers to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Expense, Amount, Income, InAmount;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            Expense = (TextView) itemView.findViewById(R.id.textViewExpense_Id);
            Amount = (TextView) itemView.findViewById(R.id.textViewAccount_Id);
            Income = (TextView) itemView.findViewById(R.id.textViewIncome_Id);
            InAmount = (TextView) itemView.findViewById(R.id.textViewInAmount_Id);
            // The row container whose visibility and background colour each bind sets.
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
