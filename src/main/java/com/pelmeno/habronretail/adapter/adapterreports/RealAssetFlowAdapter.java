/*
 * Binds a list of RealAssetFlowModel rows into a RecyclerView, one inflated row per model, with
 * row 0 styled as a header and hidden whenever other rows exist. onCreateViewHolder inflates the
 * row layout, the ViewHolder looks up its eight text views and the row container once, and
 * onBindViewHolder fills them from the model at that position. For rows after the first, the
 * opening, debit, credit, closing, in-days and per-day-flow strings are parsed as doubles and
 * reformatted through MethodSingleton, while row 0 shows every value as given. The list reference
 * is stored as passed, so changes to it appear only after the caller notifies the adapter.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.RealAssetFlowModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.io.File;
import java.util.List;

public class RealAssetFlowAdapter extends RecyclerView.Adapter<RealAssetFlowAdapter.ViewHolder> {

    static String TAG = DayBookReportAdapter.class.getSimpleName();
    /**
     * Backing list read by both onBindViewHolder and getItemCount; it must be non-null, because
     * getItemCount calls size() on it with no check.
     */
    private List<RealAssetFlowModel> mRealAssetFlowModels;
    /**
     * Context used to resolve row colors through ContextCompat.
     */
    Activity mActivity;
    /**
     * Adapter position of the last long-pressed row, written by ViewHolder.onLongClick.
     */
    int mPosition;
    File fileExcel;

    String mFromDate, mToDate;

    public RealAssetFlowAdapter(Activity activity, List<RealAssetFlowModel> realAssetFlowModels, String fromDate, String toDate) {
        // Replaces the process-wide default handler for uncaught exceptions on every thread with
        // one built around this activity; each new adapter instance installs it again.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));

        this.mRealAssetFlowModels = realAssetFlowModels;
        this.mActivity = activity;

        mFromDate = fromDate;
        mToDate = toDate;
    }

    @Override
    public RealAssetFlowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        //Inflate the custom layout
        View contactView = inflater.inflate(R.layout.adapter_real_asset_flow, parent, false);

        // Overrides whatever layout params the inflated root had, so each row fills the list width
        // and takes its height from its content.
        contactView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        //Return a new holder instance
        return new ViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(RealAssetFlowAdapter.ViewHolder holder, int position) {
        try {
            // Visibility is reset first because holders are recycled: a holder that once bound row
            // 0 and was hidden would otherwise stay hidden at any other position.
            holder.linearLayoutDayBookAdapter.setVisibility(View.VISIBLE);
            // Row 0 is hidden only when at least one other row exists; with a single-item list,
            // size 1, row 0 stays visible as the only row shown, still in header style.
            if (mRealAssetFlowModels.size() > 1) {
                if (position == 0) {
                    holder.linearLayoutDayBookAdapter.setVisibility(View.GONE);
                }
            }

            // Odd positions get the olive shade and even ones white, e.g. positions 1 and 3 olive,
            // 2 and 4 white; since row 0 is usually hidden, the first visible row, position 1, is
            // shaded.
            if (position % 2 == 1) {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
            } else {
                holder.linearLayoutDayBookAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }
            // Each column follows the same pattern: null gives empty text, row 0 gets bold dark
            // gray, other rows plain black. Color and typeface are set on every non-null bind
            // because recycled views keep the style of their previous row; a null value only
            // clears the text and leaves that style as it was.
            if (mRealAssetFlowModels.get(position).getAccountCode() != null) {
                if (position == 0) {
                    holder.AccountCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.AccountCode.setTypeface(null, Typeface.BOLD);
                    holder.AccountCode.setText(mRealAssetFlowModels.get(position).getAccountCode());
                } else {
                    holder.AccountCode.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.AccountCode.setTypeface(null, Typeface.NORMAL);
                    holder.AccountCode.setText(mRealAssetFlowModels.get(position).getAccountCode());
                }
            } else {
                // AccountCode is still filled here but is never visible, because the ViewHolder
                // sets it GONE once when the holder is created.
                holder.AccountCode.setText("");
            }

            if (mRealAssetFlowModels.get(position).getAccountName() != null) {
                if (position == 0) {
                    holder.AccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.AccountName.setTypeface(null, Typeface.BOLD);
                    holder.AccountName.setText(mRealAssetFlowModels.get(position).getAccountName());
                } else {
                    holder.AccountName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.AccountName.setTypeface(null, Typeface.NORMAL);
                    holder.AccountName.setText(mRealAssetFlowModels.get(position).getAccountName());
                }
            } else {
                holder.AccountName.setText("");
            }

            // Numeric columns are parsed only for rows after the first, so row 0 may carry
            // non-numeric text without going through Double.parseDouble.
            if (mRealAssetFlowModels.get(position).getOpening() != null) {
                if (position == 0) {
                    holder.Opening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Opening.setTypeface(null, Typeface.BOLD);
                    holder.Opening.setText(mRealAssetFlowModels.get(position).getOpening());
                } else {
                    holder.Opening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Opening.setTypeface(null, Typeface.NORMAL);
                    // For a data row the string is parsed to a double and then handed to
                    // convertIntoStringFormat for display, e.g. an opening value "1500" becomes
                    // the double 1500.0 before formatting; an empty or non-numeric string throws
                    // NumberFormatException here.
                    holder.Opening.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getOpening())));
                }
            } else {
                holder.Opening.setText("");
            }

            if (mRealAssetFlowModels.get(position).getDebit() != null) {
                if (position == 0) {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Debit.setTypeface(null, Typeface.BOLD);
                    holder.Debit.setText(mRealAssetFlowModels.get(position).getDebit());
                } else {
                    holder.Debit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Debit.setTypeface(null, Typeface.NORMAL);
                    holder.Debit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getDebit())));
                }
            } else {
                holder.Debit.setText("");
            }

            if (mRealAssetFlowModels.get(position).getCredit() != null) {
                if (position == 0) {
                    holder.Credit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Credit.setTypeface(null, Typeface.BOLD);
                    holder.Credit.setText(mRealAssetFlowModels.get(position).getCredit());
                } else {
                    holder.Credit.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Credit.setTypeface(null, Typeface.NORMAL);
                    holder.Credit.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getCredit())));
                }
            } else {
                holder.Credit.setText("");
            }

            if (mRealAssetFlowModels.get(position).getClosing() != null) {
                if (position == 0) {
                    holder.Closing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.Closing.setTypeface(null, Typeface.BOLD);
                    holder.Closing.setText(mRealAssetFlowModels.get(position).getClosing());
                } else {
                    holder.Closing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.Closing.setTypeface(null, Typeface.NORMAL);
                    holder.Closing.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getClosing())));
                }
            } else {
                holder.Closing.setText("");
            }

            // InDays goes through the same double parse and format step as the amount columns for
            // data rows, so it too must be numeric text after row 0.
            if (mRealAssetFlowModels.get(position).getInDays() != null) {
                if (position == 0) {
                    holder.InDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.InDays.setTypeface(null, Typeface.BOLD);
                    holder.InDays.setText(mRealAssetFlowModels.get(position).getInDays());
                } else {
                    holder.InDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.InDays.setTypeface(null, Typeface.NORMAL);
                    holder.InDays.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getInDays())));
                }
            } else {
                holder.InDays.setText("");
            }

            if (mRealAssetFlowModels.get(position).getPerDayFlow() != null) {
                if (position == 0) {
                    holder.PerDayFlow.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.PerDayFlow.setTypeface(null, Typeface.BOLD);
                    holder.PerDayFlow.setText(mRealAssetFlowModels.get(position).getPerDayFlow());
                } else {
                    holder.PerDayFlow.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.PerDayFlow.setTypeface(null, Typeface.NORMAL);
                    holder.PerDayFlow.setText(MethodSingleton.getInstance().convertIntoStringFormat(Double.parseDouble(mRealAssetFlowModels.get(position).getPerDayFlow())));
                }
            } else {
                holder.PerDayFlow.setText("");
            }

        } catch (Exception e) {
            // Any exception, such as a failed parse, ends binding for this row at that column: the
            // columns after it are not updated in this call, and the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per model, counting row 0 even when its container is hidden.
        return mRealAssetFlowModels.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so later binds avoid repeated
     * findViewById calls, and listens for long presses on the row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        TextView AccountCode, AccountName, Opening, Debit, Credit, Closing, InDays, PerDayFlow;
        LinearLayout linearLayoutDayBookAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // The whole row view is the long-press target, not an individual column.
            itemView.setOnLongClickListener(this);

            AccountCode = itemView.findViewById(R.id.textViewAccountCode_Id);
            AccountName = itemView.findViewById(R.id.textViewAccountName_Id);
            Opening = itemView.findViewById(R.id.textViewOpening_Id);
            Debit = itemView.findViewById(R.id.textViewDebit_Id);
            Credit = itemView.findViewById(R.id.textViewCredit_Id);
            Closing = itemView.findViewById(R.id.textViewClosing_Id);
            InDays = itemView.findViewById(R.id.textViewInDays_Id);
            PerDayFlow = itemView.findViewById(R.id.textViewPerDayFlow_Id);

            // Hidden for the holder's whole life; onBindViewHolder never makes it visible again.
            AccountCode.setVisibility(View.GONE);

            // Container whose visibility and background onBindViewHolder sets on every bind.
            linearLayoutDayBookAdapter = itemView.findViewById(R.id.linearLayoutDayBookAdapter_Id);
        }

        @Override
        public boolean onLongClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter, which can differ
            // from the position it was bound at after list changes. Returning false leaves the
            // long press unconsumed, so other handling of the event can still run.
            mPosition = getAdapterPosition();
            return false;
        }
    }
}
