/*
 * Binds ledger rows to RecyclerView items for a list whose first row is styled apart from the
 * rest. Row 0 shows each non-null field as the raw model string in bold dark gray. Each later row
 * shows its fields in normal black, with debit, credit and balance parsed as doubles and formatted
 * through MethodSingleton, and the entry date converted by convertDateDmy. Row backgrounds
 * alternate by position. The adapter has no click handling: onCreateViewHolder inflates the item,
 * and the ViewHolder only caches the views that onBindViewHolder fills.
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
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class AccountLedgerSubAccountOpeningNullAdapter extends RecyclerView.Adapter<AccountLedgerSubAccountOpeningNullAdapter.ViewHolder>{
    /**
     * The list passed to the constructor, kept by reference; the item count and every bind index
     * into it.
     */
    private List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    /**
     * Serves as the Context for the colour lookups in onBindViewHolder.
     */
    Activity mActivity;
    public AccountLedgerSubAccountOpeningNullAdapter(Activity activity, List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels) {
        // Replaces the process-wide default uncaught-exception handler with one for this activity,
        // and does so again on every construction.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.accountLedgerSubAccountNullModels = accountLedgerSubAccountNullModels;
        this.mActivity = activity;
    }

    @Override
    public AccountLedgerSubAccountOpeningNullAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, then sets explicit params so each row is full width
        // and content height.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_account_ledger_sub_account_null, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AccountLedgerSubAccountOpeningNullAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Odd positions get the olive background and even ones white, so rows 0, 1 and 2 are
            // white, olive and white. Both branches set a colour, so a recycled holder does not
            // keep the background of its previous row.
            if(position % 2 == 1){
            holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
        }else {
            holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
        }

                // No field is blanked before binding. If a later row throws here, for example on a
                // non-numeric debit, the fields after that point keep the text the recycled holder
                // showed before.
                if (accountLedgerSubAccountNullModels.get(position).getSrNo() != null) {
                    // For position 0, text colour is set to dark gray along with BOLD. Later rows
                    // reset the typeface to NORMAL and the text colour to the layout's black.
                    if(position==0){
                        holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewSrNo.setTypeface(null, Typeface.BOLD);
                        holder.textViewSrNo.setText(accountLedgerSubAccountNullModels.get(position).getSrNo());
                    }else {
                        holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                        holder.textViewSrNo.setText(accountLedgerSubAccountNullModels.get(position).getSrNo());
                    }
                } else {
                    holder.textViewSrNo.setText("");
                }
                // Type, serial, date, narration and the three amounts follow the same row-0 versus
                // later-row split as SrNo. Only for the date and the amounts does the shown text
                // itself differ between the two cases.
                if (accountLedgerSubAccountNullModels.get(position).getType() != null) {
                    if(position==0){
                        holder.textViewType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewType.setTypeface(null, Typeface.BOLD);
                        holder.textViewType.setText(accountLedgerSubAccountNullModels.get(position).getType());
                    }else {
                        holder.textViewType.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewType.setTypeface(null, Typeface.NORMAL);
                        holder.textViewType.setText(accountLedgerSubAccountNullModels.get(position).getType());
                    }
                } else {
                    holder.textViewType.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getSerial() != null) {
                    if(position==0){
                        holder.textViewSerial.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewSerial.setTypeface(null, Typeface.BOLD);
                        holder.textViewSerial.setText(accountLedgerSubAccountNullModels.get(position).getSerial());
                    }else {
                        holder.textViewSerial.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewSerial.setTypeface(null, Typeface.NORMAL);
                        holder.textViewSerial.setText(accountLedgerSubAccountNullModels.get(position).getSerial());
                    }
                } else {
                    holder.textViewSerial.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getEntrydate() != null) {
                    if(position==0){
                        holder.textViewEntryDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewEntryDate.setTypeface(null, Typeface.BOLD);
                        holder.textViewEntryDate.setText(accountLedgerSubAccountNullModels.get(position).getEntrydate());
                    }else {
                        holder.textViewEntryDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewEntryDate.setTypeface(null, Typeface.NORMAL);
                        // Only later rows pass the date through convertDateDmy; row 0 shows the
                        // stored string unchanged.
                        holder.textViewEntryDate.setText(MethodSingleton.getInstance().convertDateDmy(
                                accountLedgerSubAccountNullModels.get(position).getEntrydate()
                        ));
                    }
                } else {
                    holder.textViewEntryDate.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getNarration() != null) {
                    if(position==0){
                        holder.textViewNarration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewNarration.setTypeface(null, Typeface.BOLD);
                        holder.textViewNarration.setText(accountLedgerSubAccountNullModels.get(position).getNarration());
                    }else {
                        holder.textViewNarration.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewNarration.setTypeface(null, Typeface.NORMAL);
                        holder.textViewNarration.setText(accountLedgerSubAccountNullModels.get(position).getNarration());
                    }
                } else {
                    holder.textViewNarration.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getDebit() != null) {
                    if(position==0){
                        holder.textViewDebit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewDebit.setTypeface(null, Typeface.BOLD);
                        // Row 0 sets the raw debit string without parsing, so a non-numeric value
                        // there cannot throw. From row 1 on, the value must parse as a double or
                        // binding stops at this field; credit and balance behave the same way.
                        holder.textViewDebit.setText(accountLedgerSubAccountNullModels.get(position).getDebit());
                    }else {
                        holder.textViewDebit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewDebit.setTypeface(null, Typeface.NORMAL);
                        holder.textViewDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getDebit())));
                    }
                } else {
                    holder.textViewDebit.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getCredit() != null) {
                    if(position==0){
                        holder.textViewCredit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewCredit.setTypeface(null, Typeface.BOLD);
                        holder.textViewCredit.setText(accountLedgerSubAccountNullModels.get(position).getCredit());
                    }else {
                        holder.textViewCredit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewCredit.setTypeface(null, Typeface.NORMAL);
                        holder.textViewCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getCredit())));
                    }
                } else {
                    holder.textViewCredit.setText("");
                }
                // Unlike a Dr/Cr display, the balance gets no suffix and no colour by sign. A
                // negative later-row value is handed to convertIntoStringFormat as it is.
                if (accountLedgerSubAccountNullModels.get(position).getBalance() != null) {
                    if(position==0){
                        holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewBalance.setTypeface(null, Typeface.BOLD);
                        holder.textViewBalance.setText(accountLedgerSubAccountNullModels.get(position).getBalance());
                    }else {
                        holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                        holder.textViewBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getBalance())));
                    }
                } else {
                    holder.textViewBalance.setText("");
                }

        } catch (Exception exception){
        // The exception is only printed, and the row stays bound up to the field that failed.
        exception.printStackTrace();
    }
    }

    @Override
    public int getItemCount() {
        // Row 0 counts as an item, so n models give n rows, of which n - 1 are formatted.
        return accountLedgerSubAccountNullModels.size();
    }

    /**
     * Only caches the row's views and registers no listeners, so its rows do not respond to
     * presses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewType;
        TextView textViewSrNo;
        TextView textViewEntryDate;
        TextView textViewNarration;
        TextView textViewDebit;
        TextView textViewCredit;
        TextView textViewSerial;
        TextView textViewBalance;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(final View itemView) {
            super(itemView);
            textViewType=(TextView)itemView.findViewById(R.id.textViewType_Id);
            textViewSrNo=(TextView)itemView.findViewById(R.id.textViewSrNo_Id);
            textViewEntryDate=(TextView)itemView.findViewById(R.id.textViewEntryDate_Id);
            textViewNarration=(TextView)itemView.findViewById(R.id.textViewNarration_Id);
            textViewDebit=(TextView)itemView.findViewById(R.id.textViewDebit_Id);
            textViewCredit=(TextView)itemView.findViewById(R.id.textViewCredit_Id);
            textViewSerial=(TextView)itemView.findViewById(R.id.textViewSerial_Id);
            textViewBalance=(TextView)itemView.findViewById(R.id.textViewBalance_Id);
            // An id missing from the layout leaves its field null. Its first use in
            // onBindViewHolder then throws inside the try and ends that row's binding.
            linearLayoutLedgerAccountAdapter=(LinearLayout)itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }
    }
}
