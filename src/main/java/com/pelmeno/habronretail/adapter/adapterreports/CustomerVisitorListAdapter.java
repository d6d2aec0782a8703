/*
 * Shows a customer visit report as a table in a RecyclerView, one CustomerVisitorModel per row,
 * with the list's first element used as a title row. onCreateViewHolder inflates one row layout,
 * ViewHolder caches its seven views, and onBindViewHolder fills them for a position. Position 0
 * gets dark gray bold text and every other position black normal text, while odd positions get the
 * colorSkyBlue background. The title row is hidden whenever a data row follows it, so it only
 * appears when the list holds it alone. The adapter reads the caller's list directly and does not
 * copy it.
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
import com.pelmeno.habronretail.db.models.CustomerVisitorModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.MethodSingleton;

import java.util.List;

public class CustomerVisitorListAdapter extends RecyclerView.Adapter<CustomerVisitorListAdapter.ViewHolder> {

    /**
     * Index 0 holds the title row and indices 1 to size - 1 the data rows; getItemCount and
     * onBindViewHolder both index into this list directly.
     */
    private List<CustomerVisitorModel> mCustomerVisitorModels;
    /**
     * The context used on each bind to resolve colours and the serial-number title string.
     */
    Activity mActivity;

    public CustomerVisitorListAdapter(Activity activity, List<CustomerVisitorModel> customerVisitorModels) {
        // Installs a DefaultExceptionHandler as the default uncaught-exception handler for every
        // thread in the process; each new adapter replaces whatever handler was set before it.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        this.mCustomerVisitorModels = customerVisitorModels;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public CustomerVisitorListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the view type argument
        // is not consulted, since header and data rows share this layout.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_visitors_list, viewGroup, false);
        // Replaces the layout root's own parameters, so each row spans the list's full width and
        // is only as tall as its content.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CustomerVisitorListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerVisitorListAdapter.ViewHolder holder, int position) {
        try {

            // Row 0 is the header row; it is hidden when there is data below it
            if (mCustomerVisitorModels.size() > 1 && position == 0) {
                holder.linearLayoutLedgerAccountAdapter.setVisibility(View.GONE);
            } else {
                holder.linearLayoutLedgerAccountAdapter.setVisibility(View.VISIBLE);
            }
            // Stripes follow the raw position, not the visible order: with the header hidden,
            // position 1 is the first row shown and gets colorSkyBlue, position 2 white, position
            // 3 colorSkyBlue again.
            if (position % 2 == 1) {
                holder.linearLayoutLedgerAccountAdapter.
                        setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorSkyBlue));
            } else {
                holder.linearLayoutLedgerAccountAdapter
                        .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            }

            if (mCustomerVisitorModels != null) {
                // The serial number comes from the position, not the model: position 3 shows "3",
                // which matches the data-row count because the title row takes index 0, and
                // position 0 shows the title string instead.
                if (position == 0) {
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewSrNo.setTypeface(null, Typeface.BOLD);
                    holder.textViewSrNo.setText(mActivity.getResources().getString(R.string.text_title_srno));
                } else {
                    // Holders are recycled, and one bound earlier as the bold header can come back
                    // for a data row. Each data cell therefore resets its colour and typeface on
                    // every bind.
                    holder.textViewSrNo.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNo.setText(String.valueOf(position));
                }
            } else {
                holder.textViewSrNo.setText("");
            }

            // This cell and the four after it follow one pattern: a null field only clears the
            // text, keeping the colour and typeface from the holder's last bind, which cannot show
            // on an empty cell; a non-null field is styled by position and shown as stored.
            if (mCustomerVisitorModels.get(position).getName() != null) {
                if (position == 0) {
                    holder.textViewName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewName.setTypeface(null, Typeface.BOLD);
                    holder.textViewName.setText(mCustomerVisitorModels.get(position).getName());
                } else {
                    holder.textViewName.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewName.setTypeface(null, Typeface.NORMAL);
                    holder.textViewName.setText(mCustomerVisitorModels.get(position).getName());
                }
            } else {
                holder.textViewName.setText("");
            }

            if (mCustomerVisitorModels.get(position).getMobile() != null) {
                if (position == 0) {
                    holder.textViewMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewMobile.setTypeface(null, Typeface.BOLD);
                    holder.textViewMobile.setText(mCustomerVisitorModels.get(position).getMobile());
                } else {
                    holder.textViewMobile.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewMobile.setTypeface(null, Typeface.NORMAL);
                    holder.textViewMobile.setText(mCustomerVisitorModels.get(position).getMobile());
                }
            } else {
                holder.textViewMobile.setText("");
            }

            if (mCustomerVisitorModels.get(position).getAmount() != null) {
                if (position == 0) {
                    holder.textViewAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewAmount.setTypeface(null, Typeface.BOLD);
                    holder.textViewAmount.setText(mCustomerVisitorModels.get(position).getAmount());
                } else {
                    holder.textViewAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewAmount.setTypeface(null, Typeface.NORMAL);
                    // Only data rows go through parseDouble and number formatting. The header
                    // amount cell holds a title, not a number. A non-numeric amount is shown as
                    // it is, so the rest of this row's cells are still filled.
                    try {
                        // The stored string is parsed to a double before formatting; for example
                        // "1500" reaches convertIntoStringFormat as 1500.0.
                        holder.textViewAmount.setText(MethodSingleton.getInstance()
                                .convertIntoStringFormat(Double.parseDouble(mCustomerVisitorModels.get(position).getAmount())));
                    } catch (NumberFormatException e) {
                        holder.textViewAmount.setText(mCustomerVisitorModels.get(position).getAmount());
                    }
                }
            } else {
                holder.textViewAmount.setText("");
            }

            if (mCustomerVisitorModels.get(position).getNotVisitedInDays() != null) {
                if (position == 0) {
                    holder.textViewNotVisitedDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNotVisitedDays.setTypeface(null, Typeface.BOLD);
                    holder.textViewNotVisitedDays.setText(mCustomerVisitorModels.get(position).getNotVisitedInDays());
                } else {
                    holder.textViewNotVisitedDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNotVisitedDays.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNotVisitedDays.setText(mCustomerVisitorModels.get(position).getNotVisitedInDays());
                }
            } else {
                holder.textViewNotVisitedDays.setText("");
            }

            if (mCustomerVisitorModels.get(position).getNoOfVisits() != null) {
                if (position == 0) {
                    holder.textViewNoOfVisits.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                    holder.textViewNoOfVisits.setTypeface(null, Typeface.BOLD);
                    holder.textViewNoOfVisits.setText(mCustomerVisitorModels.get(position).getNoOfVisits());
                } else {
                    holder.textViewNoOfVisits.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                    holder.textViewNoOfVisits.setTypeface(null, Typeface.NORMAL);
                    holder.textViewNoOfVisits.setText(mCustomerVisitorModels.get(position).getNoOfVisits());
                }
            } else {
                holder.textViewNoOfVisits.setText("");
            }


        } catch (Exception e) {
            // Any exception, such as an index past the list's end, is printed and ends the bind
            // early, so cells not yet reached keep what the recycled holder showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the title row too: a list of five elements gives five positions, a hidden header
        // plus four data rows; an empty list shows nothing.
        return mCustomerVisitorModels.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSrNo, textViewName, textViewMobile, textViewAmount, textViewNotVisitedDays, textViewNoOfVisits;
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewSrNo = itemView.findViewById(R.id.textViewSrNo_Id);
            textViewName = itemView.findViewById(R.id.textViewName_Id);
            textViewMobile = itemView.findViewById(R.id.textViewMobile_Id);
            textViewAmount = itemView.findViewById(R.id.textViewAmount_Id);
            textViewNotVisitedDays = itemView.findViewById(R.id.textViewNotVisitedDays_Id);
            textViewNoOfVisits = itemView.findViewById(R.id.textViewNoOfVisits_Id);

            // The row container whose visibility hides the header and whose background carries the
            // stripes.
            linearLayoutLedgerAccountAdapter = itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
        }
    }
}
