/*
 * Binds DynamicStockReportModel entries into rows of adapter_dynamic_stock_report_style1, laid out
 * as a striped table whose first entry is styled as a header. The constructor stores the activity
 * and list and installs a process-wide uncaught-exception handler. On each bind, onBindViewHolder
 * first sets the row's stripe color from its position's parity. It then fills seven text columns,
 * using dark gray bold text at position 0, black normal text everywhere else, and a blank for any
 * null value. A long press stores the row's adapter position in mPosition and leaves the event
 * unconsumed.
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
import com.pelmeno.habronretail.db.models.DynamicStockReportModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class DynamicStockReportAdapterStyle1 extends RecyclerView.Adapter<DynamicStockReportAdapterStyle1.ViewHolder> {

    /**
     * Held by reference, so the rows reflect the caller's list at the time each row is bound.
     */
    private List<DynamicStockReportModel> mDynamicStockReportModels;
    /**
     * Used as the context for resolving colors through ContextCompat while binding.
     */
    Activity mActivity;

    /**
     * Last long-pressed adapter position; it stays 0 until a long press happens.
     */
    int mPosition = 0;

    public DynamicStockReportAdapterStyle1(Activity activity, List<DynamicStockReportModel> dynamicStockReportModels) {
        // Replaces the default uncaught-exception handler for every thread in the process. Each
        // adapter built this way installs a new handler bound to its own activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mDynamicStockReportModels = dynamicStockReportModels;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the style1 row layout against the parent without attaching it. The RecyclerView
        // attaches the row itself once the holder is returned.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dynamic_stock_report_style1, parent, false);
        // Forces each row to full list width and content height, whatever the layout's root
        // declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // An empty list gives getItemCount 0, so binding normally isn't reached then. This
            // check only skips the work if it is.
            if (mDynamicStockReportModels.size() > 0) {

                // Odd positions get the light olive color and even ones white, so positions 0, 2
                // and 4 are white and 1 and 3 are olive. The color is set on every bind, so a
                // recycled row always matches its new position.
                if (position % 2 == 1) {
                    holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorOliveLightS));
                } else {
                    holder.linearLayoutLedgerAccountAdapter.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
                }
                // A null value only clears the text; the color and typeface stay as this holder
                // last had them, which doesn't show while the text is empty.
                if (mDynamicStockReportModels.get(position).getCOLUMN1() != null) {
                    // Position 0 is drawn as a header in dark gray bold. Other positions set black
                    // and normal explicitly, because a holder that once showed position 0 can be
                    // recycled for a later row and would otherwise keep bold gray text.
                    if (position == 0) {
                        holder.textViewCOLUMN1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewCOLUMN1.setTypeface(null, Typeface.BOLD);
                        holder.textViewCOLUMN1.setText(mDynamicStockReportModels.get(position).getCOLUMN1());
                    } else {
                        holder.textViewCOLUMN1.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewCOLUMN1.setTypeface(null, Typeface.NORMAL);
                        holder.textViewCOLUMN1.setText(mDynamicStockReportModels.get(position).getCOLUMN1());
                    }
                } else
                    holder.textViewCOLUMN1.setText("");
                // The opening value follows the same header-or-body styling as COLUMN1.
                if (mDynamicStockReportModels.get(position).getOPENING() != null) {
                    if (position == 0) {
                        holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewOpening.setTypeface(null, Typeface.BOLD);
                        holder.textViewOpening.setText(mDynamicStockReportModels.get(position).getOPENING());
                    } else {
                        holder.textViewOpening.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewOpening.setTypeface(null, Typeface.NORMAL);
                        holder.textViewOpening.setText(mDynamicStockReportModels.get(position).getOPENING());
                    }
                } else
                    holder.textViewOpening.setText("");
                // The purchase value uses the same position-0 header styling and the same null
                // handling as the columns above.
                if (mDynamicStockReportModels.get(position).getPURCHASE() != null) {
                    if (position == 0) {
                        holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewPurchase.setTypeface(null, Typeface.BOLD);
                        holder.textViewPurchase.setText(mDynamicStockReportModels.get(position).getPURCHASE());
                    } else {
                        holder.textViewPurchase.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                        holder.textViewPurchase.setText(mDynamicStockReportModels.get(position).getPURCHASE());
                    }
                } else
                    holder.textViewPurchase.setText("");
                // The purchase-return value is styled the same way, with the position-0 check
                // repeated for this field.
                if (mDynamicStockReportModels.get(position).getPURCHASERETURN() != null) {
                    if (position == 0) {
                        holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewPurchaseReturn.setTypeface(null, Typeface.BOLD);
                        holder.textViewPurchaseReturn.setText(mDynamicStockReportModels.get(position).getPURCHASERETURN());
                    } else {
                        holder.textViewPurchaseReturn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                        holder.textViewPurchaseReturn.setText(mDynamicStockReportModels.get(position).getPURCHASERETURN());
                    }
                } else
                    holder.textViewPurchaseReturn.setText("");
                // The sales value follows the same rule: dark gray bold at position 0 and black
                // normal elsewhere.
                if (mDynamicStockReportModels.get(position).getSALES() != null) {
                    if (position == 0) {
                        holder.textViewSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewSales.setTypeface(null, Typeface.BOLD);
                        holder.textViewSales.setText(mDynamicStockReportModels.get(position).getSALES());
                    } else {
                        holder.textViewSales.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewSales.setTypeface(null, Typeface.NORMAL);
                        holder.textViewSales.setText(mDynamicStockReportModels.get(position).getSALES());
                    }
                } else
                    holder.textViewSales.setText("");
                // The closing value is handled identically, and null leaves only empty text.
                if (mDynamicStockReportModels.get(position).getCLOSING() != null) {
                    if (position == 0) {
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewClosing.setTypeface(null, Typeface.BOLD);
                        holder.textViewClosing.setText(mDynamicStockReportModels.get(position).getCLOSING());
                    } else {
                        holder.textViewClosing.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewClosing.setTypeface(null, Typeface.NORMAL);
                        holder.textViewClosing.setText(mDynamicStockReportModels.get(position).getCLOSING());
                    }
                } else
                    holder.textViewClosing.setText("");
                // Here the sold percentage is only shown as text. It isn't parsed, so this layout
                // gets no border color from it.
                if (mDynamicStockReportModels.get(position).getSOLDPER() != null) {
                    if (position == 0) {
                        holder.textViewSoldPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorDarkGray));
                        holder.textViewSoldPer.setTypeface(null, Typeface.BOLD);
                        holder.textViewSoldPer.setText(mDynamicStockReportModels.get(position).getSOLDPER());
                    } else {
                        holder.textViewSoldPer.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack));
                        holder.textViewSoldPer.setTypeface(null, Typeface.NORMAL);
                        holder.textViewSoldPer.setText(mDynamicStockReportModels.get(position).getSOLDPER());
                    }
                } else
                    holder.textViewSoldPer.setText("");
            }
        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed, so fields set before the
            // failure keep their new values.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, including the position-0 header entry.
        return mDynamicStockReportModels.size();
    }

    /**
     * Looks up the row's views once per inflated row and serves as the row's long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewCOLUMN1, textViewOpening, textViewPurchase, textViewPurchaseReturn, textViewSales, textViewClosing, textViewSoldPer;
        /**
         * The row container whose background carries the olive and white striping.
         */
        LinearLayout linearLayoutLedgerAccountAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            // Registers the holder itself, so the whole row responds to long presses.
            itemView.setOnLongClickListener(this);
            textViewCOLUMN1 = (TextView) itemView.findViewById(R.id.textViewCOLUMN1_Id);
            textViewOpening = (TextView) itemView.findViewById(R.id.textViewOpening_Id);
            textViewPurchase = (TextView) itemView.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseReturn = (TextView) itemView.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewSales = (TextView) itemView.findViewById(R.id.textViewSales_Id);
            textViewClosing = (TextView) itemView.findViewById(R.id.textViewClosing_Id);
            textViewSoldPer = (TextView) itemView.findViewById(R.id.textViewSoldPer_Id);
            linearLayoutLedgerAccountAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);

        }

        @Override
        public boolean onLongClick(View view) {
            // Returns RecyclerView.NO_POSITION (-1) if the holder is not bound. Returning false
            // lets other long-click handling still run.
            mPosition = getBindingAdapterPosition();
            return false;
        }

    }
}
