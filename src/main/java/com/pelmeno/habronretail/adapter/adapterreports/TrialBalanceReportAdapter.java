/*
 * Shows a trial balance report as a RecyclerView list with one adapter_trial_balance row per
 * model. The ViewHolder caches three debit and three credit TextViews (opening, account, closing)
 * plus the row LinearLayout. onBindViewHolder hides position 0 when other rows exist, alternates
 * row backgrounds by parity, and writes the six values in bold dark gray on position 0 and normal
 * black elsewhere. Constructing the adapter also replaces the process-wide default uncaught
 * exception handler.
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
import com.pelmeno.habronretail.db.models.TrialBalanceModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.io.File;
import java.util.List;

public class TrialBalanceReportAdapter extends RecyclerView.Adapter<TrialBalanceReportAdapter.ViewHolder> {

    /**
     * Serves as the Context for ContextCompat colour lookups during each bind.
     */
    Activity mActivity;
    File fileExcel;
    static String TAG = DayBookReportAdapter.class.getSimpleName();
    /**
     * Holds the caller's list by reference, so edits to it show once RecyclerView is told of them;
     * it must be non-null.
     */
    private List<TrialBalanceModel> mTrialBalanceModels;


    public TrialBalanceReportAdapter(Activity mActivity, List<TrialBalanceModel> mTrialBalanceModels) {
        // Sets the default uncaught exception handler for all threads; a later adapter of any of
        // these types replaces it again.
        Thread.setDefaultUncaughtExceptionHandler(new
                DefaultExceptionHandler(mActivity));
        this.mTrialBalanceModels = mTrialBalanceModels;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching, since RecyclerView adds the row itself; viewType is ignored,
        // so there is a single row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trial_balance, parent, false);
        // Forces full width and content height regardless of the layout file's own root
        // parameters.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            // Row 0 is hidden only when the list has more than one model, e.g. size 4 hides
            // position 0 and shows 1 to 3, while size 1 shows position 0 bold.
            if (mTrialBalanceModels.size() > 1 && position == 0) {
                holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            }

            // Position parity picks the stripe: 0 white, 1 colorOliveLightS, 2 white. Setting it
            // in both branches keeps recycled rows from carrying the previous colour.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }


            // Colour and typeface are reset in both branches because a holder once bound at
            // position 0 may be reused for a later row.
            if (mTrialBalanceModels.get(position).getDebitOpening() != null) {
                if (position == 0) {
                    holder.DebitOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DebitOpening.setTypeface(null, Typeface.BOLD);
                    holder.DebitOpening.setText(mTrialBalanceModels.get(position).getDebitOpening());
                } else {
                    holder.DebitOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitOpening.setTypeface(null, Typeface.NORMAL);
                    holder.DebitOpening.setText(mTrialBalanceModels.get(position).getDebitOpening());
                }
            } else {
                // Only the text is cleared; the typeface and colour from the last bind remain but
                // show nothing on empty text.
                holder.DebitOpening.setText("");
            }

            if (mTrialBalanceModels.get(position).getDebitAccount() != null) {
                if (position == 0) {
                    holder.DebitAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DebitAccount.setTypeface(null, Typeface.BOLD);
                    holder.DebitAccount.setText(mTrialBalanceModels.get(position).getDebitAccount());
                } else {
                    holder.DebitAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitAccount.setTypeface(null, Typeface.NORMAL);
                    holder.DebitAccount.setText(mTrialBalanceModels.get(position).getDebitAccount());
                }
            } else {
                holder.DebitAccount.setText("");
            }

            if (mTrialBalanceModels.get(position).getDebitClosing() != null) {
                if (position == 0) {
                    holder.DebitClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.DebitClosing.setTypeface(null, Typeface.BOLD);
                    holder.DebitClosing.setText(mTrialBalanceModels.get(position).getDebitClosing());
                } else {
                    holder.DebitClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.DebitClosing.setTypeface(null, Typeface.NORMAL);
                    holder.DebitClosing.setText(mTrialBalanceModels.get(position).getDebitClosing());
                }
            } else {
                holder.DebitClosing.setText("");
            }

            // The credit side repeats the debit pattern with its own getters and views.
            if (mTrialBalanceModels.get(position).getCreditOpening() != null) {
                if (position == 0) {
                    holder.CreditOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.CreditOpening.setTypeface(null, Typeface.BOLD);
                    holder.CreditOpening.setText(mTrialBalanceModels.get(position).getCreditOpening());
                } else {
                    holder.CreditOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.CreditOpening.setTypeface(null, Typeface.NORMAL);
                    holder.CreditOpening.setText(mTrialBalanceModels.get(position).getCreditOpening());
                }
            } else {
                holder.CreditOpening.setText("");
            }

            if (mTrialBalanceModels.get(position).getCreditAccount() != null) {
                if (position == 0) {
                    holder.CreditAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.CreditAccount.setTypeface(null, Typeface.BOLD);
                    holder.CreditAccount.setText(mTrialBalanceModels.get(position).getCreditAccount());
                } else {
                    holder.CreditAccount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.CreditAccount.setTypeface(null, Typeface.NORMAL);
                    holder.CreditAccount.setText(mTrialBalanceModels.get(position).getCreditAccount());
                }
            } else {
                holder.CreditAccount.setText("");
            }

            if (mTrialBalanceModels.get(position).getCreditClosing() != null) {
                if (position == 0) {
                    holder.CreditClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.CreditClosing.setTypeface(null, Typeface.BOLD);
                    holder.CreditClosing.setText(mTrialBalanceModels.get(position).getCreditClosing());
                } else {
                    holder.CreditClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.CreditClosing.setTypeface(null, Typeface.NORMAL);
                    holder.CreditClosing.setText(mTrialBalanceModels.get(position).getCreditClosing());
                }
            } else {
                holder.CreditClosing.setText("");
            }

        } catch (Exception e) {
            // Exceptions from the whole bind land here and are only printed, leaving any remaining
            // fields as they were.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the hidden position 0, so model indices and adapter positions stay
        // equal.
        return mTrialBalanceModels.size();
    }


    /**
     * Finds each view once when the holder is made, so binding does no tree searches; as an inner
     * class it keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Debit and credit columns each split into opening, account and closing values, one
         * TextView per model getter.
         */
        TextView DebitOpening, DebitAccount, DebitClosing,
                CreditOpening, CreditAccount, CreditClosing;

        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // A missing id yields null here, and the resulting exception is caught by the catch in
            // onBindViewHolder.
            DebitOpening = itemView.findViewById(R.id.textViewDebitOpening_Id);
            DebitAccount = itemView.findViewById(R.id.textViewDebitAccount_Id);
            DebitClosing = itemView.findViewById(R.id.textViewDebitClosing_Id);
            CreditOpening = itemView.findViewById(R.id.textViewCreditOpening_Id);
            CreditAccount = itemView.findViewById(R.id.textViewCreditAccount_Id);
            CreditClosing = itemView.findViewById(R.id.textViewCreditClosing_Id);

            // Row container whose visibility and background colour are set on every bind.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);

        }
    }
}
