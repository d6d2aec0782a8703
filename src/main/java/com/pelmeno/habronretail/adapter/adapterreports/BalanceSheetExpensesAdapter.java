/*
 * Lists ExpensesBalanceSheetModel rows in a RecyclerView, with position 0 styled as a heading.
 * Each bind sets an alternating background on the row container and fills four text fields, debit
 * account, debit closing, days and expenses, from the model's strings. Text at position 0 is bold
 * dark gray and stays visible, while other positions are normal black. A null field shows empty
 * text.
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
import com.pelmeno.habronretail.db.models.ExpensesBalanceSheetModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class BalanceSheetExpensesAdapter extends RecyclerView.Adapter<BalanceSheetExpensesAdapter.ViewHolder> {
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    private List<ExpensesBalanceSheetModel> mExpensesBalanceSheetModels;
    Activity mActivity;
    File fileExcel;


    /**
     * Installs a default uncaught exception handler for the whole process, replacing any earlier
     * one, then keeps the caller's list by reference; a null list makes getItemCount throw.
     */
    public BalanceSheetExpensesAdapter(Activity activity, List<ExpensesBalanceSheetModel> expensesBalanceSheetModels) {
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mExpensesBalanceSheetModels = expensesBalanceSheetModels;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, then forced to full width and
        // wrap-content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expenses_balance_sheet, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        try {

            // Odd positions get olive and even positions get white, so heading row 0 is always
            // white and the first data row is olive.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            if(mExpensesBalanceSheetModels.get(position).getDebitAccount() != null) {
                // Position 0 is styled as a heading whatever it holds; if the list contains only
                // data rows, the first one is still drawn bold.
                if(position==0){
                    holder.DebitAccount.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.DebitAccount.setTypeface(null, Typeface.BOLD);
                    holder.DebitAccount.setText(mExpensesBalanceSheetModels.get(position).getDebitAccount());
                }else{
                    // The normal typeface and text colour are reset because a recycled view may
                    // last have been bound as the bold heading row.
                    holder.DebitAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitAccount.setTypeface(null, Typeface.NORMAL);
                    holder.DebitAccount.setText(mExpensesBalanceSheetModels.get(position).getDebitAccount());
                }

            }else{
                // A null field only clears the text and leaves colour and typeface from the
                // previous bind, which cannot be seen because the text is empty.
                holder.DebitAccount.setText("");
            }

            if(mExpensesBalanceSheetModels.get(position).getDebitClosing() != null) {
                if(position==0){
                    holder.DebitClosing.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.DebitClosing.setTypeface(null, Typeface.BOLD);
                    holder.DebitClosing.setText(mExpensesBalanceSheetModels.get(position).getDebitClosing());
                }else{
                    holder.DebitClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitClosing.setTypeface(null, Typeface.NORMAL);
                    holder.DebitClosing.setText(mExpensesBalanceSheetModels.get(position).getDebitClosing());
                }

            }else{
                holder.DebitClosing.setText("");
            }
            // Days is bound from the model's string as it is, with no parsing or number
            // formatting.
            if(mExpensesBalanceSheetModels.get(position).getDays() != null) {
                if(position==0){
                    holder.Days.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.Days.setTypeface(null, Typeface.BOLD);
                    holder.Days.setText(mExpensesBalanceSheetModels.get(position).getDays());
                }else{
                    holder.Days.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Days.setTypeface(null, Typeface.NORMAL);
                    holder.Days.setText(mExpensesBalanceSheetModels.get(position).getDays());
                }

            }else{
                holder.Days.setText("");
            }
            if(mExpensesBalanceSheetModels.get(position).getExpenses() != null) {
                if(position==0){
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity,R.color.colorDarkGray));
                    holder.Expense.setTypeface(null, Typeface.BOLD);
                    holder.Expense.setText(mExpensesBalanceSheetModels.get(position).getExpenses());
                }else{
                    holder.Expense.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Expense.setTypeface(null, Typeface.NORMAL);
                    holder.Expense.setText(mExpensesBalanceSheetModels.get(position).getExpenses());
                }

            }else{
                holder.Expense.setText("");
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed; fields after the failing one keep the
            // recycled holder's old text.
            e.printStackTrace();
        }
    }

    /**
     * The count includes the heading row, and no row is hidden, so every list element is drawn.
     */
    @Override
    public int getItemCount() {
        return mExpensesBalanceSheetModels.size();
    }

    /**
     * DebitAccount, DebitClosing, Days and Expense hold the four text views, which are found once
     * per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView DebitAccount,DebitClosing,Days,Expense;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            DebitAccount = itemView.findViewById(R.id.textViewDebitAccount_Id);
            DebitClosing = itemView.findViewById(R.id.textViewDebitClosing_Id);
            Days = itemView.findViewById(R.id.textViewDays_Id);
            Expense = itemView.findViewById(R.id.textViewExpenses_Id);

            // The row container receives the alternating background on every bind.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }
}
