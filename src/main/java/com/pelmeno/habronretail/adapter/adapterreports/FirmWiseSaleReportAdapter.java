/*
 * Shows a firm-wise sale report in a RecyclerView, one inflated row per model, and gives the fast
 * scroller a short label for any position. The constructor stores the activity and the list and
 * installs the uncaught-exception handler. RecyclerView then calls onCreateViewHolder to inflate a
 * row, ViewHolder to look up its views once, and onBindViewHolder to fill them by position. The
 * entry at position 0 is treated as a heading: its texts are bold and dark gray, and its row is
 * hidden whenever the list holds more than one entry. The list is kept by reference, so the item
 * count and bindings follow whatever the caller's list holds at the time.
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
import com.pelmeno.habronretail.db.models.FirmWiseReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.RecyclerViewFastScroller;

import java.io.File;
import java.util.List;

/**
 * Implements BubbleTextGetter so a RecyclerViewFastScroller can ask for the label of any position
 * while the user drags it.
 */
public class FirmWiseSaleReportAdapter extends RecyclerView.Adapter<FirmWiseSaleReportAdapter.ViewHolder>
        implements RecyclerViewFastScroller.BubbleTextGetter {

    // Fetching Firm wise sale list into this adapter.

    static String TAG = DayBookReportAdapter.class.getSimpleName();
    File fileExcel;
    /**
     * Source rows indexed by adapter position; must not be null, since getItemCount calls size()
     * on it directly.
     */
    private List<FirmWiseReportModel> mFirmWiseReportModels;
    /**
     * Used as the context for color lookups during binding.
     */
    Activity mActivity;

    public FirmWiseSaleReportAdapter(Activity activity, List<FirmWiseReportModel> firmWiseReportModel) {
        // This replaces the JVM-wide default handler for uncaught exceptions on every thread, and
        // it is replaced again each time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mFirmWiseReportModels = firmWiseReportModel;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_firm_wise_salereport, parent, false);
        // Row fills the parent's width and wraps its content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Visibility is reset first because a recycled holder may still be hidden from having
            // shown position 0 earlier.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // With a single entry the heading row stays visible; with two or more, position 0
            // collapses, so a list of 3 shows only positions 1 and 2.
            if (mFirmWiseReportModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }

            // Odd positions get the light olive tint and even ones white; with position 0 hidden,
            // the first visible row (1) is the tinted one.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            // Each non-null branch sets both color and typeface, so a recycled view that last
            // showed the bold heading goes back to normal black text; a null value only blanks the
            // text.
            if (mFirmWiseReportModels.get(position).getFbnosr() != null) {
                if (position == 0) {
                    holder.FBNOSR.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.FBNOSR.setTypeface(null, Typeface.BOLD);
                    holder.FBNOSR.setText(mFirmWiseReportModels.get(position).getFbnosr());
                } else {
                    holder.FBNOSR.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.FBNOSR.setTypeface(null, Typeface.NORMAL);
                    holder.FBNOSR.setText(mFirmWiseReportModels.get(position).getFbnosr());
                }
            } else {
                holder.FBNOSR.setText("");
            }

            if (mFirmWiseReportModels.get(position).getFbno() != null) {
                if (position == 0) {
                    holder.FBNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.FBNO.setTypeface(null, Typeface.BOLD);
                    holder.FBNO.setText(mFirmWiseReportModels.get(position).getFbno());
                } else {
                    holder.FBNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.FBNO.setTypeface(null, Typeface.NORMAL);
                    holder.FBNO.setText(mFirmWiseReportModels.get(position).getFbno());
                }
            } else {
                holder.FBNO.setText("");
            }

            // Unlike the other fields, the whole TBNO view is removed from layout when its value
            // is null and made visible again otherwise, because a recycled holder may have been
            // hidden.
            if (mFirmWiseReportModels.get(position).getTbno() != null) {
                holder.TBNO.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.TBNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.TBNO.setTypeface(null, Typeface.BOLD);
                    holder.TBNO.setText(mFirmWiseReportModels.get(position).getTbno());
                } else {
                    holder.TBNO.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.TBNO.setTypeface(null, Typeface.NORMAL);
                    holder.TBNO.setText(mFirmWiseReportModels.get(position).getTbno());
                }
            } else {
                holder.TBNO.setText("");
                holder.TBNO.setVisibility(View.GONE);
            }

            if (mFirmWiseReportModels.get(position).getBillDate() != null) {
                if (position == 0) {
                    holder.BillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.BillDate.setTypeface(null, Typeface.BOLD);
                    holder.BillDate.setText(mFirmWiseReportModels.get(position).getBillDate());
                } else {
                    holder.BillDate.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.BillDate.setTypeface(null, Typeface.NORMAL);
                    holder.BillDate.setText(mFirmWiseReportModels.get(position).getBillDate());
                }
            } else {
                holder.BillDate.setText("");
            }

            if (mFirmWiseReportModels.get(position).getQty() != null) {
                if (position == 0) {
                    holder.Quantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Quantity.setTypeface(null, Typeface.BOLD);
                    holder.Quantity.setText(mFirmWiseReportModels.get(position).getQty());
                } else {
                    holder.Quantity.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Quantity.setTypeface(null, Typeface.NORMAL);
                    holder.Quantity.setText(mFirmWiseReportModels.get(position).getQty());
                }
            } else {
                holder.Quantity.setText("");
            }

            if (mFirmWiseReportModels.get(position).getAmount() != null) {
                if (position == 0) {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Amount.setTypeface(null, Typeface.BOLD);
                    holder.Amount.setText(mFirmWiseReportModels.get(position).getAmount());
                } else {
                    holder.Amount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Amount.setTypeface(null, Typeface.NORMAL);
                    holder.Amount.setText(mFirmWiseReportModels.get(position).getAmount());
                }
            } else {
                holder.Amount.setText("");
            }
        } catch (Exception e) {
            // Any exception while binding is printed and swallowed, so fields not yet reached keep
            // the values from the holder's previous position.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per model, counting the heading entry at position 0 even when its row is hidden.
        return mFirmWiseReportModels.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Bubble shows the first five characters of FBNOSR; a row without one falls back to the fifth row from the end.
        if (mFirmWiseReportModels.get(pos).getFbnosr() == null) {
            // Example: with 8 entries the fallback reads index 3; with fewer than 5 entries, or a
            // null value at that index, no bubble text is returned.
            if (mFirmWiseReportModels.size() < 5 || mFirmWiseReportModels.get(mFirmWiseReportModels.size() - 5).getFbnosr() == null) {
                return null;
            }
            String fallback = mFirmWiseReportModels.get(mFirmWiseReportModels.size() - 5).getFbnosr();
            return fallback.substring(0, Math.min(5, fallback.length()));
        } else if (mFirmWiseReportModels.get(pos).getFbnosr().length() > 0) {
            // For example "ABC1234" gives "ABC12" and "AB" stays "AB"; an empty FBNOSR skips this
            // branch and returns null.
            return mFirmWiseReportModels.get(pos).getFbnosr().substring(0, Math.min(5, mFirmWiseReportModels.get(pos).getFbnosr().length()));
        }
        return null;
    }

    /**
     * Caches the row's views so each bind avoids repeated lookups; the IDs are looked up in the
     * adapter_firm_wise_salereport layout inflated above.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView FBNOSR;
        TextView FBNO;
        TextView TBNO;
        TextView BillDate;
        TextView Quantity;
        TextView Amount;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // Lookup of all views of the row layout.
            FBNOSR = (TextView) itemView.findViewById(R.id.textViewFBNOSR_Id);
            FBNO = (TextView) itemView.findViewById(R.id.textViewFBNO_Id);
            TBNO = (TextView) itemView.findViewById(R.id.textViewTBNO_Id);
            BillDate = (TextView) itemView.findViewById(R.id.textViewBillDate_Id);
            Quantity = (TextView) itemView.findViewById(R.id.textViewQty_Id);
            Amount = (TextView) itemView.findViewById(R.id.textViewAmount_Id);
            linearLayoutDayBookAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }
    }

}
