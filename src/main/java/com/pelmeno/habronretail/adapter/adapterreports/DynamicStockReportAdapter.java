/*
 * Binds a list of DynamicStockReportModel entries into RecyclerView rows inflated from
 * adapter_dynamic_stock_report, one row per entry. The constructor stores the activity and list
 * and installs a process-wide uncaught-exception handler built from that activity.
 * onCreateViewHolder inflates and sizes each row. The ViewHolder looks up the row's text views and
 * keeps the style container's original background. onBindViewHolder copies each model's string
 * fields into those views, leaving a field blank when its value is null, and uses the sold
 * percentage to give the row a green or red border. A long press records the row's position in
 * mPosition without consuming the event.
 */
package com.pelmeno.habronretail.adapter.adapterreports;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

public class DynamicStockReportAdapter extends RecyclerView.Adapter<DynamicStockReportAdapter.ViewHolder> {

    /**
     * Holds the caller's list by reference, so the adapter shows whatever that list contains when
     * the RecyclerView next binds.
     */
    private List<DynamicStockReportModel> mDynamicStockReportModels ;
    Activity mActivity;

    /**
     * Last long-pressed adapter position; it stays 0 until a long press happens.
     */
    int mPosition = 0;

    public DynamicStockReportAdapter(Activity activity, List<DynamicStockReportModel> dynamicStockReportModels) {
        // This sets the default handler for every thread in the process, not only for this
        // adapter. Each new adapter replaces the previous handler with one tied to its own
        // activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(activity));
        mDynamicStockReportModels = dynamicStockReportModels;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout's parameters
        // resolve against the RecyclerView, while the RecyclerView still does the attaching
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dynamic_stock_report, parent, false);
        // These parameters replace whatever the layout's root declares, so every row fills the
        // list's width and is only as tall as its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Each field below follows the same rule: a non-null value is shown in the normal
            // typeface, and null clears the text so a recycled holder doesn't keep the previous
            // row's value.
            if (mDynamicStockReportModels.size() > 0) {

                if (mDynamicStockReportModels.get(position).getSRNO() != null) {
                    holder.textViewSrNo.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSrNo.setText(mDynamicStockReportModels.get(position).getSRNO());
                } else
                    holder.textViewSrNo.setText("");
                if (mDynamicStockReportModels.get(position).getCOLUMN1() != null) {
                    holder.textViewCOLUMN1.setTypeface(null, Typeface.NORMAL);
                    holder.textViewCOLUMN1.setText(mDynamicStockReportModels.get(position).getCOLUMN1());
                } else
                    holder.textViewCOLUMN1.setText("");
                if (mDynamicStockReportModels.get(position).getOPENING() != null) {
                    holder.textViewOpening.setTypeface(null, Typeface.NORMAL);
                    holder.textViewOpening.setText(mDynamicStockReportModels.get(position).getOPENING());
                } else
                    holder.textViewOpening.setText("");
                if (mDynamicStockReportModels.get(position).getPURCHASE() != null) {
                    holder.textViewPurchase.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchase.setText(mDynamicStockReportModels.get(position).getPURCHASE());
                } else
                    holder.textViewPurchase.setText("");
                if (mDynamicStockReportModels.get(position).getPURCHASERETURN() != null) {
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setText(mDynamicStockReportModels.get(position).getPURCHASERETURN());
                } else
                    holder.textViewPurchaseReturn.setText("");
                if (mDynamicStockReportModels.get(position).getPURCHASERETURN() != null) {
                    holder.textViewPurchaseReturn.setTypeface(null, Typeface.NORMAL);
                    holder.textViewPurchaseReturn.setText(mDynamicStockReportModels.get(position).getPURCHASERETURN());
                } else
                    holder.textViewPurchaseReturn.setText("");
                if (mDynamicStockReportModels.get(position).getSALES() != null) {
                    holder.textViewSales.setTypeface(null, Typeface.NORMAL);
                    holder.textViewSales.setText(mDynamicStockReportModels.get(position).getSALES());
                } else
                    holder.textViewSales.setText("");
                if (mDynamicStockReportModels.get(position).getCLOSING() != null) {
                    holder.textViewClosing.setTypeface(null, Typeface.NORMAL);
                    holder.textViewClosing.setText(mDynamicStockReportModels.get(position).getCLOSING());
                } else
                    holder.textViewClosing.setText("");
                if (mDynamicStockReportModels.get(position).getSOLDPER() != null) {
                    holder.textViewSoldPer.setTypeface(null, Typeface.NORMAL);
                    // After the text is set, the percent sign is stripped and the rest is parsed.
                    // For example, "62.5%" gives 62.5, which is above 50, so the border is green;
                    // "50%" gives 50, which is not above 50, so the border is red. Text that
                    // doesn't parse as a number throws, and the catch below handles it.
                    holder.textViewSoldPer.setText(mDynamicStockReportModels.get(position).getSOLDPER());
                    // Green border when more than half of the stock is sold, red otherwise
                    if (Double.parseDouble(mDynamicStockReportModels.get(position).getSOLDPER().replace("%", "")) > 50) {
                        holder.linearLayoutAdapterDynamicReportStyle1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.textborder_green));
                    } else {
                        holder.linearLayoutAdapterDynamicReportStyle1.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.textborder_red));
                    }
                } else {
                    holder.textViewSoldPer.setText("");
                    // Restores the background captured when the holder was built, so a recycled
                    // row that had a green or red border doesn't keep it for an entry with no
                    // percentage.
                    holder.linearLayoutAdapterDynamicReportStyle1.setBackground(holder.defaultStyle1Background);
                }

            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed. Views set before the failure
            // keep their new values, and the rest keep whatever this holder showed last.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return mDynamicStockReportModels.size();
    }

    /**
     * Caches the row's view lookups once per inflated row and also acts as the row's long-click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        TextView textViewCOLUMN1, textViewSrNo, textViewOpening, textViewPurchase, textViewPurchaseReturn, textViewSales, textViewClosing, textViewSoldPer;
        LinearLayout linearLayoutLedgerAccountAdapter, linearLayoutAdapterDynamicReportStyle1;
        Drawable defaultStyle1Background;

        public ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnLongClickListener(this);
            textViewCOLUMN1 = (TextView) itemView.findViewById(R.id.textViewCOLUMN1_Id);
            textViewSrNo = (TextView) itemView.findViewById(R.id.textViewSrNo_Id);
            textViewOpening = (TextView) itemView.findViewById(R.id.textViewOpening_Id);
            textViewPurchase = (TextView) itemView.findViewById(R.id.textViewPurchase_Id);
            textViewPurchaseReturn = (TextView) itemView.findViewById(R.id.textViewPurchaseReturn_Id);
            textViewSales = (TextView) itemView.findViewById(R.id.textViewSales_Id);
            textViewClosing = (TextView) itemView.findViewById(R.id.textViewClosing_Id);
            textViewSoldPer = (TextView) itemView.findViewById(R.id.textViewSoldPer_Id);
            linearLayoutLedgerAccountAdapter = (LinearLayout) itemView.findViewById(R.id.linearLayoutLedgerAccountAdapter_Id);
            linearLayoutAdapterDynamicReportStyle1 = (LinearLayout) itemView.findViewById(R.id.linearLayoutAdapterDynamicReportStyle1_Id);
            // Captured here, before any bind changes it, so that binding can put the original
            // background back when a row has no sold percentage.
            defaultStyle1Background = linearLayoutAdapterDynamicReportStyle1.getBackground();

        }

        @Override
        public boolean onLongClick(View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
            // isn't bound to a position. Returning false leaves the long click unconsumed, so
            // other long-click handling, such as a context menu, can still run.
            mPosition = getBindingAdapterPosition();
            return false;
        }

    }
}
