/*
 * Renders CustomerOutStandingModel entries in a RecyclerView as rows of the
 * adapter_customer_outstanding_report layout. Each row shows a narration, a combined document
 * reference, a date, three amounts and a day count. onCreateViewHolder inflates the row and
 * ViewHolder caches its seven text views, then onBindViewHolder fills them per position. Any field
 * whose value is null is cleared so recycled holders show nothing stale. A non-negative balance is
 * reformatted through MethodSingleton and given a bold, coloured " Dr" suffix, while other
 * balances are shown as stored.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerOutStandingModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class CustomerOutStandingReportAdapter extends RecyclerView.Adapter<CustomerOutStandingReportAdapter.ViewHolder> {


    /**
     * Held by reference; its size is the row count and positions index into it directly, so it
     * must not be null.
     */
    private List<CustomerOutStandingModel> mCustomerOutStandingModels;
    /**
     * Supplies the resources for the balance suffix colour.
     */
    Activity mActivity;

    /**
     * Finds each text view once per inflated row. textViewSAmt is the view with id textViewAmt_Id
     * and shows the remaining amount.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNarration, textViewDocTypeDocSrDocNo, textViewTrdt, textViewSAmt, textViewBillAmt, textViewBalanceAmt, textViewDays;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewNarration = (TextView) itemView.findViewById(R.id.textViewNarration_Id);
            textViewDocTypeDocSrDocNo = (TextView) itemView.findViewById(R.id.textViewDocTypeDocSrDocNo_Id);
            textViewTrdt = (TextView) itemView.findViewById(R.id.textViewTrDt_Id);
            textViewSAmt = (TextView) itemView.findViewById(R.id.textViewAmt_Id);
            textViewBalanceAmt = (TextView) itemView.findViewById(R.id.textViewBalanceAmt_Id);
            textViewBillAmt = (TextView) itemView.findViewById(R.id.textViewBillAmt_Id);
            textViewDays = (TextView) itemView.findViewById(R.id.textViewDays_Id);
        }
    }

    public CustomerOutStandingReportAdapter(Activity activity, List<CustomerOutStandingModel> mCustomerOutStandingModels) {
        // Sets the default uncaught-exception handler for the whole process on every construction,
        // replacing any earlier default.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mCustomerOutStandingModels = mCustomerOutStandingModels;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public CustomerOutStandingReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_customer_outstanding_report, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CustomerOutStandingReportAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerOutStandingReportAdapter.ViewHolder holder, final int position) {

        try {
            // Visibility is set in both branches. A null description hides the narration, so a
            // later non-null one must show it again on a recycled holder.
            if (mCustomerOutStandingModels.get(position).getDescr() != null) {
                holder.textViewNarration.setTypeface(null, Typeface.NORMAL);
                holder.textViewNarration.setText(mCustomerOutStandingModels.get(position).getDescr());
                holder.textViewNarration.setVisibility(View.VISIBLE);
            } else {
                holder.textViewNarration.setText("");
                holder.textViewNarration.setVisibility(View.GONE);
            }

            // The reference is shown only when all three parts are present, joined with two spaces
            // and then one. For example, type "SI", series "A" and number "12" give "SI  A 12".
            // Any null part clears it.
            if (mCustomerOutStandingModels.get(position).getDocNo() != null &&
                    mCustomerOutStandingModels.get(position).getDocSr() != null &&
                    mCustomerOutStandingModels.get(position).getDocType() != null) {
                holder.textViewDocTypeDocSrDocNo.setTypeface(null, Typeface.BOLD);
                holder.textViewDocTypeDocSrDocNo.setText(mCustomerOutStandingModels.get(position).getDocType() +
                        "  " +
                        mCustomerOutStandingModels.get(position).getDocSr() +
                        " " + mCustomerOutStandingModels.get(position).getDocNo());
            } else {
                holder.textViewDocTypeDocSrDocNo.setText("");

            }
            if (mCustomerOutStandingModels.get(position).getTrDt() != null) {
                holder.textViewTrdt.setTypeface(null, Typeface.BOLD);
                holder.textViewTrdt.setText(mCustomerOutStandingModels.get(position).getTrDt());
            } else {
                holder.textViewTrdt.setText("");

            }

            if (mCustomerOutStandingModels.get(position).getRemaining() != null) {
                holder.textViewSAmt.setTypeface(null, Typeface.BOLD);
                holder.textViewSAmt.setText("== " + mCustomerOutStandingModels.get(position).getRemaining() + " ==");
            } else {
                holder.textViewSAmt.setText("");

            }
            if (mCustomerOutStandingModels.get(position).getBillAmount() != null) {
                holder.textViewBillAmt.setTypeface(null, Typeface.BOLD);
                holder.textViewBillAmt.setText("BAmt." + mCustomerOutStandingModels.get(position).getBillAmount());
            } else {
                holder.textViewBillAmt.setText("");

            }
            if (mCustomerOutStandingModels.get(position).getBalanceAmt() != null) {
                holder.textViewBalanceAmt.setTypeface(null, Typeface.BOLD);
                // The raw balance string goes in first, so it stays shown when the value is
                // negative or does not parse.
                holder.textViewBalanceAmt.setText(mCustomerOutStandingModels.get(position).getBalanceAmt());
                try {
                    // Only a value of zero or more is rewritten. For example, "-50" stays as
                    // "-50", while "50" becomes the formatted amount followed by " Dr".
                    if (Double.parseDouble(mCustomerOutStandingModels.get(position).getBalanceAmt()) >= 0) {
                        String s = MethodSingleton.getInstance().
                                convertIntoStringFormat(Double.parseDouble(mCustomerOutStandingModels.get(position).getBalanceAmt())) + " Dr";
                        SpannableString touDetail = new SpannableString(s);
                        // Both spans cover the last two characters, which are always the "Dr" just
                        // appended, whatever the length of the formatted number.
                        touDetail.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colormanagerBlue4)),
                                s.length() - 2, s.length(), 0);
                        touDetail.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s.length() - 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.textViewBalanceAmt.setText(touDetail);
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric balance is caught here rather than by the outer catch, so the
                    // raw text stays and the days field is still bound.
                    e.printStackTrace();
                }
            } else {
                holder.textViewBalanceAmt.setText("");

            }
            if (mCustomerOutStandingModels.get(position).getDateDiff() != null) {
                holder.textViewDays.setTypeface(null, Typeface.BOLD);
                // Shown as an opening parenthesis and a space, then the value, then a closing
                // parenthesis; for example, 15 becomes "( 15)".
                holder.textViewDays.setText("( " + mCustomerOutStandingModels.get(position).getDateDiff() + ")");
            } else {
                holder.textViewDays.setText("");

            }
        } catch (Exception e) {
            // Other failures are printed and swallowed, leaving the field that failed and every
            // field after it with the holder's earlier content.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mCustomerOutStandingModels.size();
    }
}
