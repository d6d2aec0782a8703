/*
 * Binds a list of ledger rows to RecyclerView items, one row per model, and lets a long press open
 * a detail screen chosen by the row's document type. onCreateViewHolder inflates each item, and
 * its ViewHolder caches the text views and registers itself as the long-click listener.
 * onBindViewHolder then fills those views from the model at the bound position, parsing debit,
 * credit and both balances as doubles and formatting them through MethodSingleton. The model list
 * and the Activity are shared by the adapter and its inner ViewHolder, which reads the list again
 * on long press. The fast-scroller bubble text comes from the same list, from each row's serial.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.activity.report.AccountLedgerReportDetailsBillInvoiceCHRActivity;
import com.pelmeno.habronretail.activity.report.AccountLedgerReportDetailsBillInvoicePPMActivity;
import com.pelmeno.habronretail.activity.report.InvoicesActivity;
import com.pelmeno.habronretail.db.models.AccountLedgerSubAccountNullModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.util.List;

/**
 * Implements BubbleTextGetter so RecyclerViewFastScroller can ask for a label at any position,
 * answered by getTextToShowInBubble.
 */
public class AccountLedgerSubAccountNullAdapter extends RecyclerView.Adapter<AccountLedgerSubAccountNullAdapter.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter{

    /**
     * The list object handed to the constructor, kept by reference. Item count, binding, bubble
     * text and long-press navigation all index into it, so its order must match the positions
     * RecyclerView reports.
     */
    private List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels;
    /**
     * Serves as the Context for colour lookups and as the caller of startActivity on long press.
     */
    Activity mActivity;

    /**
     * Holds the position of the most recently long-pressed row and starts at 0. The ViewHolder's
     * onLongClick writes it and then reads the model through it; within this file it is read
     * nowhere else.
     */
    int mPosition=0;




    public AccountLedgerSubAccountNullAdapter(Activity activity, List<AccountLedgerSubAccountNullModel> accountLedgerSubAccountNullModels) {
        // Replaces the process-wide default uncaught-exception handler with one built for this
        // activity, and does so again each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.accountLedgerSubAccountNullModels = accountLedgerSubAccountNullModels;
        this.mActivity = activity;

    }

    @Override
    public AccountLedgerSubAccountNullAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView adds the view itself. The explicit
        // layout params then give full width and content height whatever the layout root declares.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_account_ledger_sub_account_null_new, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new AccountLedgerSubAccountNullAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception aborts binding for this row only, leaving the amount fields after the
        // failing one blank. A non-numeric amount makes Double.parseDouble throw NumberFormatException, for
        // example. The exception is only printed.
        try {
            // The holder may be recycled, and these are cleared before any parse so that a row
            // whose binding stops early does not show an earlier row's amounts. The text fields
            // below need no early clear because each is set before the first parse.
            holder.textViewDebit.setText("");
            holder.textViewCredit.setText("");
            holder.textViewBalance.setText("");
            holder.textViewBalanceInEachRow.setText("");
            // The size check is the only guard here; the position itself relies on RecyclerView
            // passing values below getItemCount.
            if (accountLedgerSubAccountNullModels.size() > 0) {

                if (accountLedgerSubAccountNullModels.get(position).getSrNo() != null) {
                    // The typeface is reset before the text so that the row does not inherit
                    // styling from a recycled holder. A null field gets empty text but keeps
                    // whatever typeface it had.
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNo.setText(accountLedgerSubAccountNullModels.get(position).getSrNo());
                } else {
                    holder.textViewSrNo.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getType() != null) {

                    holder.textViewType.setTypeface(null, Typeface.NORMAL);
                    holder.textViewType.setText(accountLedgerSubAccountNullModels.get(position).getType());

                } else {
                    holder.textViewType.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getSerial() != null) {
                    holder.textViewSerial.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSerial.setText(accountLedgerSubAccountNullModels.get(position).getSerial());
                } else {
                    holder.textViewSerial.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getEntrydate() != null) {
                    holder.textViewEntryDate.setTypeface(null, Typeface.NORMAL);
                    holder.textViewEntryDate.setText(
                                 accountLedgerSubAccountNullModels.get(position).getEntrydate()
                    );
                } else {
                    holder.textViewEntryDate.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getNarration() != null) {
                    holder.textViewNarration.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNarration.setText(accountLedgerSubAccountNullModels.get(position).getNarration());
                } else {
                    holder.textViewNarration.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getDebit() != null) {
                    holder.textViewDebit.setTypeface(null, Typeface.NORMAL);
                    // Debit and credit arrive as strings and are shown only after passing through
                    // Double.parseDouble and convertIntoStringFormat.
                    holder.textViewDebit.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                            Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getDebit())));
                } else {
                    holder.textViewDebit.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getCredit() != null) {
                    holder.textViewCredit.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCredit.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                            Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getCredit())));
                } else {
                    holder.textViewCredit.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getBalance() != null) {
                    holder.textViewBalance.setTypeface(null, Typeface.NORMAL);
                    // This text is replaced at once by one of the two branches below, which add
                    // the Dr or Cr suffix.
                    holder.textViewBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                            Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getBalance())));
                    // Zero and positive balances count as debit. For example, "1200" shows in blue
                    // as its formatted value plus " Dr", while "-350" shows in red as the
                    // formatted text with every '-' removed, then " Cr". The sign is carried by
                    // the suffix and the colour instead of a minus.
                    if (Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getBalance()) >= 0) {
                        holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colormanagerBlue4));
                        holder.textViewBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getBalance())) + " Dr");
                    } else {
                        holder.textViewBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.colorRed));
                        holder.textViewBalance.setText(MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getBalance())).replaceAll("-", "") + " Cr");
                    }
                    // BOLD is applied after the NORMAL set above, so a bound non-null balance ends
                    // up bold.
                    holder.textViewBalance.setTypeface(null, Typeface.BOLD);
                } else {
                    holder.textViewBalance.setText("");
                }
                if (accountLedgerSubAccountNullModels.get(position).getCalBalance() != null) {
                    // The per-row running balance follows the same sign rule, prefixed with "== ".
                    // For example, "-80" becomes "== " plus the formatted value without its minus,
                    // then " Cr". Its colour and typeface are not set here.
                    if (Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getCalBalance()) >= 0) {
                        holder.textViewBalanceInEachRow.setText("== " + MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getCalBalance())) + " Dr");
                    } else {
                        holder.textViewBalanceInEachRow.setText("== " + MethodSingleton.getInstance().convertIntoStringFormat(
                                Double.parseDouble(accountLedgerSubAccountNullModels.get(position).getCalBalance())).replaceAll("-", "") + " Cr");
                    }
                } else {
                    holder.textViewBalanceInEachRow.setText("");
                }
            }
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must be non-null whenever
        // RecyclerView asks.
        return accountLedgerSubAccountNullModels.size();
    }

    /**
     * Text for the fast-scroller bubble. For a row with a non-empty serial, it is up to the first
     * five characters of that serial. A null or empty serial returns null.
     */
    @Override

    public String getTextToShowInBubble(int position) {
        if (accountLedgerSubAccountNullModels.get(position).getSerial() == null) {
            return null;
        } else if (accountLedgerSubAccountNullModels.get(position).getSerial().length() > 0) {
            return accountLedgerSubAccountNullModels.get(position).getSerial().substring(0, Math.min(5, accountLedgerSubAccountNullModels.get(position).getSerial().length()));
        } else {
            return null;
        }
    }

    /**
     * Caches one item's views when it is inflated and handles long press for that item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener{
        TextView textViewType;
        TextView textViewSrNo;
        TextView textViewEntryDate;
        TextView textViewNarration;
        TextView textViewDebit;
        TextView textViewCredit;
        TextView textViewSerial;
        TextView textViewBalance;
        TextView textViewBalanceInEachRow;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(final View itemView) {
            super(itemView);

            // The holder is its own long-click listener, so the handler can ask for its current
            // adapter position to find which model the pressed item now shows.
            itemView.setOnLongClickListener(this);

            textViewType=(TextView)itemView.findViewById(R.id.textViewType_Id);
            textViewSrNo=(TextView)itemView.findViewById(R.id.textViewSrNo_Id);
            textViewEntryDate=(TextView)itemView.findViewById(R.id.textViewEntryDate_Id);
            textViewNarration=(TextView)itemView.findViewById(R.id.textViewNarration_Id);
            textViewDebit=(TextView)itemView.findViewById(R.id.textViewDebit_Id);
            textViewCredit=(TextView)itemView.findViewById(R.id.textViewCredit_Id);
            textViewSerial=(TextView)itemView.findViewById(R.id.textViewSerial_Id);
            textViewBalance=(TextView)itemView.findViewById(R.id.textViewBalance_Id);
            textViewBalanceInEachRow=(TextView)itemView.findViewById(R.id.textViewBalanceInEachRow_Id);
            linearLayoutLedgerAccountAdapter=(LinearLayout)itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }

        @Override
        public boolean onLongClick(View v) {
            // The position is looked up at press time rather than stored at bind time, so it
            // follows later list changes. NO_POSITION, or a row with no type, returns without
            // starting anything.
            mPosition = getBindingAdapterPosition();
            if (mPosition == RecyclerView.NO_POSITION || accountLedgerSubAccountNullModels.get(mPosition).getType() == null) {
                return false;
            }
            // Types are matched by substring containment in a comma-separated string, checked in
            // this order, so GRC for instance matches this first list. A type found in none of the
            // three lists starts nothing. Each branch passes the same SrNo, Serial and DocType
            // extras and differs only in the target activity.
            if("PPM,GRC,WRC,CRC,JVR,GPM".contains(accountLedgerSubAccountNullModels.get(mPosition).getType())){
                Intent intent = new Intent(mActivity, AccountLedgerReportDetailsBillInvoicePPMActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SrNo", accountLedgerSubAccountNullModels.get(mPosition).getSrNo());
                intent.putExtra("Serial", accountLedgerSubAccountNullModels.get(mPosition).getSerial());
                intent.putExtra("DocType", accountLedgerSubAccountNullModels.get(mPosition).getType());
                mActivity.startActivity(intent);
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            }else if("CHR,PRT,PCR".contains(accountLedgerSubAccountNullModels.get(mPosition).getType())){
                Intent intent = new Intent(mActivity, AccountLedgerReportDetailsBillInvoiceCHRActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SrNo", accountLedgerSubAccountNullModels.get(mPosition).getSrNo());
                intent.putExtra("Serial", accountLedgerSubAccountNullModels.get(mPosition).getSerial());
                intent.putExtra("DocType", accountLedgerSubAccountNullModels.get(mPosition).getType());
                mActivity.startActivity(intent);
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            }else if("DAW,DMW,DMA,DRT,SRT,DWC,DMR".contains(accountLedgerSubAccountNullModels.get(mPosition).getType())){
                Intent intent = new Intent(mActivity, InvoicesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SrNo", accountLedgerSubAccountNullModels.get(mPosition).getSrNo());
                intent.putExtra("Serial", accountLedgerSubAccountNullModels.get(mPosition).getSerial());
                intent.putExtra("DocType", accountLedgerSubAccountNullModels.get(mPosition).getType());
                mActivity.startActivity(intent);
                MethodSingleton.getInstance().activityBackAnimation(mActivity);
            }
            // Returning false leaves the long click unconsumed, even when an activity was started,
            // so any other long-click handling on the view can still run.
            return false;
        }
    }
}
