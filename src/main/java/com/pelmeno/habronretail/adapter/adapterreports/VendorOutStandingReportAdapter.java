/*
 * Shows the rows of an outstanding-amounts report in a RecyclerView, with one
 * CustomerOutStandingModel per row. onCreateViewHolder inflates a row, and ViewHolder caches its
 * seven TextViews. onBindViewHolder reads the model at that position and fills each view, blanking
 * or hiding the views whose values are null. Amount strings pass through isNumber before
 * Double.parseDouble, and a non-negative balance is reformatted through MethodSingleton with a
 * highlighted " Dr" suffix.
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

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.CustomerOutStandingModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class VendorOutStandingReportAdapter extends RecyclerView.Adapter<VendorOutStandingReportAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * The constructor stores the caller's list by reference, so getItemCount and binding follow
     * later changes to it, and the RecyclerView redraws them only once notified.
     */
    private List<CustomerOutStandingModel> mCustomerOutStandingModels;

    public VendorOutStandingReportAdapter(Activity activity, List<CustomerOutStandingModel> customerOutStandingModels) {
        // This replaces the process-wide default handler for uncaught exceptions, for every
        // thread, each time an adapter is built.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mCustomerOutStandingModels = customerOutStandingModels;
        mActivity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still lets the layout's root parameters resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_outstanding_report, parent, false);

        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder Viewholder, final int position) {

        // Any exception aborts the rest of this row's binding, leaving later fields as they were.
        try {
            // Rows are recycled, so every branch below writes its view even on null, or a previous
            // row's text would remain. A null narration also hides the view so it takes no space.
            if (mCustomerOutStandingModels.get(position).getDescr() != null) {
                Viewholder.textViewNarration.setTypeface(null, Typeface.NORMAL);
                Viewholder.textViewNarration.setText(mCustomerOutStandingModels.get(position).getDescr());
                Viewholder.textViewNarration.setVisibility(View.VISIBLE);

            } else {
                Viewholder.textViewNarration.setText("");
                Viewholder.textViewNarration.setVisibility(View.GONE);

            }

            // The view is filled only when all three parts are present, joined by two spaces and
            // then one; for example type X, series 1 and number 42 give "X  1 42".
            if (mCustomerOutStandingModels.get(position).getDocNo() != null && mCustomerOutStandingModels.get(position).getDocSr() != null && mCustomerOutStandingModels.get(position).getDocType() != null) {
                Viewholder.textViewDocTypeDocSrDocNo.setTypeface(null, Typeface.BOLD);
                Viewholder.textViewDocTypeDocSrDocNo.setText(mCustomerOutStandingModels.get(position).getDocType() + "  " + mCustomerOutStandingModels.get(position).getDocSr() + " " + mCustomerOutStandingModels.get(position).getDocNo());

            } else {
                Viewholder.textViewDocTypeDocSrDocNo.setText("");
            }

            if (mCustomerOutStandingModels.get(position).getTrDt() != null) {
                Viewholder.textViewTrdt.setTypeface(null, Typeface.BOLD);
                Viewholder.textViewTrdt.setText(mCustomerOutStandingModels.get(position).getTrDt());

            } else {
                Viewholder.textViewTrdt.setText("");
            }

            // The null check must come first, because isNumber on null throws NullPointerException
            // instead of returning false. A value that parses to zero leaves the view empty, so
            // "0.00" shows nothing and "125.5" shows "== 125.5 ==".
            if (mCustomerOutStandingModels.get(position).getRemaining() != null && isNumber(mCustomerOutStandingModels.get(position).getRemaining()) && Double.parseDouble(mCustomerOutStandingModels.get(position).getRemaining()) != 0.00) {
                Viewholder.textViewSAmt.setTypeface(null, Typeface.BOLD);
                Viewholder.textViewSAmt.setText("== " + mCustomerOutStandingModels.get(position).getRemaining() + " ==");

            } else {
                Viewholder.textViewSAmt.setText("");
            }

            if (mCustomerOutStandingModels.get(position).getBillAmount() != null) {
                Viewholder.textViewBillAmt.setTypeface(null, Typeface.BOLD);
                Viewholder.textViewBillAmt.setText("BAmt." + mCustomerOutStandingModels.get(position).getBillAmount());

            } else {
                Viewholder.textViewBillAmt.setText("");
            }

            if (mCustomerOutStandingModels.get(position).getBalanceAmt() != null) {

                Viewholder.textViewBalanceAmt.setTypeface(null, Typeface.BOLD);

                // The raw string is set first and stays for negative or non-numeric balances; only
                // a value that parses to zero or more is replaced by the styled text below.
                Viewholder.textViewBalanceAmt.setText(mCustomerOutStandingModels.get(position).getBalanceAmt());
                if (isNumber(mCustomerOutStandingModels.get(position).getBalanceAmt()) && Double.parseDouble(mCustomerOutStandingModels.get(position).getBalanceAmt()) >= 0) {
                    // For "1500" the text is the formatted 1500.0 followed by " Dr", so the last
                    // two characters are always "Dr".
                    String finalbal = MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mCustomerOutStandingModels.get(position).getBalanceAmt())) + " Dr";
                    Spannable wordtoSpan = new SpannableString(finalbal);
                    // Both spans run from length minus 2 to length, so they colour and bold only
                    // the "Dr" suffix.
                    wordtoSpan.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colormanagerBlue4)), (finalbal.length() - 2), finalbal.length(), 0);
                    wordtoSpan.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), (finalbal.length() - 2), finalbal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Viewholder.textViewBalanceAmt.setText(wordtoSpan);

                }

            } else {
                Viewholder.textViewBalanceAmt.setText("");
            }

            if (mCustomerOutStandingModels.get(position).getDateDiff() != null) {
                Viewholder.textViewDays.setTypeface(null, Typeface.BOLD);
                // A difference of 12 displays as "( 12)".
                Viewholder.textViewDays.setText("( " + mCustomerOutStandingModels.get(position).getDateDiff() + ")");

            } else {
                Viewholder.textViewDays.setText("");
            }


        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Accepts any string Double.parseDouble accepts, including one with surrounding whitespace.
     * Callers must pass non-null, since null raises a NullPointerException that is not caught
     * here.
     */
    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {

        return mCustomerOutStandingModels.size();
    }


    /**
     * Looks up the row's views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNarration, textViewDocTypeDocSrDocNo, textViewTrdt, textViewSAmt, textViewBalanceAmt, textViewBillAmt, textViewDays;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewNarration = itemView.findViewById(R.id.textViewNarration_Id);
            textViewDocTypeDocSrDocNo = itemView.findViewById(R.id.textViewDocTypeDocSrDocNo_Id);
            textViewTrdt = itemView.findViewById(R.id.textViewTrDt_Id);
            textViewSAmt = itemView.findViewById(R.id.textViewAmt_Id);
            textViewBalanceAmt = itemView.findViewById(R.id.textViewBalanceAmt_Id);
            textViewBillAmt = itemView.findViewById(R.id.textViewBillAmt_Id);
            textViewDays = itemView.findViewById(R.id.textViewDays_Id);
        }
    }

}
