/*
 * Renders a salesperson performance table in a RecyclerView, treating the model at position 0 as
 * the header row. The constructor sets a process-wide uncaught-exception handler and keeps the
 * activity and the list. onCreateViewHolder inflates adapter_slmn_performance, and the ViewHolder
 * looks up ten text views plus the row's LinearLayout. onBindViewHolder first sets that layout's
 * visibility and alternating background. It then writes each column in bold dark gray for row 0
 * and in normal black for the other rows. On data rows only, pieces, amount, pieces per bill,
 * per-day salary and profit are parsed as doubles and formatted through MethodSingleton; the other
 * columns are shown as given.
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
import com.pelmeno.habronretail.db.models.SlmnPerformanceModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class SlmnPerformanceAdapter extends RecyclerView.Adapter<SlmnPerformanceAdapter.ViewHolder> {

    /**
     * Supplies the colours and the header title string on each bind, and is handed to the
     * exception handler.
     */
    Activity mActivity;
    private List<SlmnPerformanceModel> mSlmnPerformanceModels;

    public SlmnPerformanceAdapter(Activity mActivity,
                                  List<SlmnPerformanceModel> slmnPerformanceModels) {

        // Thread.setDefaultUncaughtExceptionHandler is JVM-wide. It applies to every thread
        // without its own handler, and each construction of this adapter replaces whatever default
        // was set before.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
        mSlmnPerformanceModels = slmnPerformanceModels;
        this.mActivity = mActivity;

    }

    /**
     * No click listener is attached, so rows are display only.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSrNo;
        TextView textViewSlmnName;
        TextView textViewNoOfWorkingDays;
        TextView textViewPcsPerBill;
        TextView textViewAgvBillAmt;
        TextView textViewPcs;
        TextView textViewAmt;
        TextView textViewNoOfBills;
        TextView textViewPerDaySalary;
        TextView textViewPrft;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View view) {
            super(view);


            textViewSrNo = view.findViewById(R.id.textViewSrNo_Id);
            textViewSlmnName = view.findViewById(R.id.textViewSlmnName_Id);
            textViewNoOfWorkingDays = view.findViewById(R.id.textViewNoOfWorkingDays_Id);
            textViewPcsPerBill = view.findViewById(R.id.textViewPcsPerBill_Id);
            textViewAgvBillAmt = view.findViewById(R.id.textViewAgvBillAmt_Id);
            textViewPcs = view.findViewById(R.id.textViewPcs_Id);
            textViewAmt = view.findViewById(R.id.textViewAmt_Id);
            textViewNoOfBills = view.findViewById(R.id.textViewNoOfBills_Id);
            textViewPerDaySalary = view.findViewById(R.id.textViewPerDaySalary_Id);
            textViewPrft = view.findViewById(R.id.textViewPrft_Id);
            // onBindViewHolder sets this layout's visibility and background colour for each row.
            linearLayoutLedgerAccountAdapter = view.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_slmn_performance, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // One try covers the whole bind. An exception at any field is printed, and the fields
        // after it are left as the holder last had them for this row.
        try {

            // Hiding only happens when the list holds two or more models. For example, with three
            // models, position 0's layout is GONE and positions 1 and 2 are VISIBLE. With exactly
            // one model, visibility stays as inflated.
            if (mSlmnPerformanceModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutLedgerAccountAdapter.setVisibility(View.GONE);
                } else {
                    holder.linearLayoutLedgerAccountAdapter.setVisibility(View.VISIBLE);
                }
            }

            // Odd positions get light pink and even positions white; for example, positions 1 and
            // 3 are pink and positions 0, 2 and 4 are white. Both branches set a colour, so a
            // recycled row never keeps the other shade.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorLightPink));
            } else {
                holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            if (mSlmnPerformanceModels != null) {

                // Row 0 shows the serial-number title string, and row n shows n. The first data
                // row after the header is therefore numbered 1.
                if (position == 0) {

                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewSrNo.setText(mActivity.getResources().getString(R.string.text_title_srno));

                } else {

                    // Both branches set the typeface and the colour. A holder that showed row 0
                    // can be rebound to a data row, and it would otherwise stay bold dark gray.
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setText(String.valueOf(position));

                }
            } else {
                holder.textViewSrNo.setText("");
            }

            // The name is shown as given on every row; only its style depends on whether the row
            // is the header.
            if (mSlmnPerformanceModels.get(position).getSlmnName() != null) {

                if (position == 0) {

                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSlmnName.setTypeface(null, Typeface.BOLD);
                    holder.textViewSlmnName.setText(mSlmnPerformanceModels.get(position).getSlmnName());

                } else {

                    holder.textViewSlmnName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSlmnName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSlmnName.setText(mSlmnPerformanceModels.get(position).getSlmnName());

                }

            } else {
                holder.textViewSlmnName.setText("");
            }

            // Working days are shown as given on both kinds of row, without numeric formatting.
            if (mSlmnPerformanceModels.get(position).getNoOfWorkingDays() != null) {

                if (position == 0) {

                    holder.textViewNoOfWorkingDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNoOfWorkingDays.setTypeface(null, Typeface.BOLD);
                    holder.textViewNoOfWorkingDays.setText(mSlmnPerformanceModels.get(position).getNoOfWorkingDays());

                } else {

                    holder.textViewNoOfWorkingDays.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNoOfWorkingDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNoOfWorkingDays.setText(mSlmnPerformanceModels.get(position).getNoOfWorkingDays());
                }

            } else {
                holder.textViewNoOfWorkingDays.setText("");
            }

            // On row 0 the raw text is shown, as a column label. On data rows the value goes
            // through Double.parseDouble and then convertIntoStringFormat, so an empty or
            // non-numeric string throws NumberFormatException, which the outer catch handles.
            if (mSlmnPerformanceModels.get(position).getPcsPerBill() != null) {

                if (position == 0) {

                    holder.textViewPcsPerBill.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPcsPerBill.setTypeface(null, Typeface.BOLD);
                    holder.textViewPcsPerBill.setText(mSlmnPerformanceModels.get(position).getPcsPerBill());

                } else {

                    holder.textViewPcsPerBill.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPcsPerBill.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPcsPerBill.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSlmnPerformanceModels.get(position).getPcsPerBill())));

                }

            } else {
                holder.textViewPcsPerBill.setText("");
            }

            // The average bill amount is shown as given, not parsed, even on data rows.
            if (mSlmnPerformanceModels.get(position).getAgvBillAmt() != null) {

                if (position == 0) {

                    holder.textViewAgvBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAgvBillAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewAgvBillAmt.setText(mSlmnPerformanceModels.get(position).getAgvBillAmt());

                } else {

                    holder.textViewAgvBillAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAgvBillAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAgvBillAmt.setText(mSlmnPerformanceModels.get(position).getAgvBillAmt());
                }

            } else {
                holder.textViewAgvBillAmt.setText("");
            }

            // Pieces use the same header-raw, data-parsed rule as pieces per bill.
            if (mSlmnPerformanceModels.get(position).getPcs() != null) {

                if (position == 0) {

                    holder.textViewPcs.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPcs.setTypeface(null, Typeface.BOLD);
                    holder.textViewPcs.setText(mSlmnPerformanceModels.get(position).getPcs());

                } else {

                    holder.textViewPcs.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPcs.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPcs.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSlmnPerformanceModels.get(position).getPcs())));
                }

            } else {
                holder.textViewPcs.setText("");
            }

            // The amount is parsed and formatted on data rows, so the number-format rule from
            // pieces per bill applies here too.
            if (mSlmnPerformanceModels.get(position).getAmt() != null) {

                if (position == 0) {

                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmt.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmt.setText(mSlmnPerformanceModels.get(position).getAmt());

                } else {

                    holder.textViewAmt.setTypeface(null, Typeface.NORMAL);
                    holder.textViewAmt.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmt.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSlmnPerformanceModels.get(position).getAmt())));

                }

            } else {
                holder.textViewAmt.setText("");
            }

            // The bill count is shown as given, not parsed, on every row.
            if (mSlmnPerformanceModels.get(position).getNoOfBills() != null) {

                if (position == 0) {

                    holder.textViewNoOfBills.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNoOfBills.setTypeface(null, Typeface.BOLD);
                    holder.textViewNoOfBills.setText(mSlmnPerformanceModels.get(position).getNoOfBills());

                } else {

                    holder.textViewNoOfBills.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNoOfBills.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNoOfBills.setText(mSlmnPerformanceModels.get(position).getNoOfBills());

                }

            } else {
                holder.textViewNoOfBills.setText("");
            }

            // The per-day salary is parsed and formatted on data rows, using the same rule as the
            // other numeric columns.
            if (mSlmnPerformanceModels.get(position).getPerDaySalary() != null) {

                if (position == 0) {

                    holder.textViewPerDaySalary.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPerDaySalary.setTypeface(null, Typeface.BOLD);
                    holder.textViewPerDaySalary.setText(mSlmnPerformanceModels.get(position).getPerDaySalary());

                } else {

                    holder.textViewPerDaySalary.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPerDaySalary.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPerDaySalary.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSlmnPerformanceModels.get(position).getPerDaySalary())));

                }

            } else {
                holder.textViewPerDaySalary.setText("");
            }

            // Profit is the last column bound, so a parse failure here leaves every other field of
            // the row already set.
            if (mSlmnPerformanceModels.get(position).getPrft() != null) {

                if (position == 0) {

                    holder.textViewPrft.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewPrft.setTypeface(null, Typeface.BOLD);
                    holder.textViewPrft.setText(mSlmnPerformanceModels.get(position).getPrft());

                } else {

                    holder.textViewPrft.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPrft.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewPrft.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mSlmnPerformanceModels.get(position).getPrft())));

                }

            } else {
                holder.textViewPrft.setText("");
            }

        } catch (Exception mException) {
            // The exception is only printed and not rethrown, so these bind errors never reach the
            // handler installed in the constructor.
            mException.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the header model, so n data rows need n + 1 models in the list.
        return mSlmnPerformanceModels.size();
    }

}
