/*
 * Displays a read-only list of product rows, each showing item size, closing, colour, inward and
 * outward text taken from a ProductListModel. Rows are inflated from one layout at full width.
 * Binding copies each field into its TextView and uses empty text where the field is null. The
 * adapter only reads the list it was given and never changes it.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.ProductListModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class BarCodeListAdapter extends RecyclerView.Adapter<BarCodeListAdapter.ViewHolder> {

    /**
     * The list is held by reference, and getItemCount reads its size on every call. The caller
     * must notify the adapter after changing the list.
     */
    private List<ProductListModel> mproductListModels;
    Activity mActivity;

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemSize;
        TextView ClosingTextView;
        TextView ColoTextView;
        TextView textViewInward;
        TextView textViewOutward;

        public ViewHolder(View view) {
            super(view);
            ClosingTextView = (TextView) view.findViewById(R.id.textView_closing);
            itemSize = (TextView) view.findViewById(R.id.textViewitemsize);
            ColoTextView = (TextView) view.findViewById(R.id.textView_color);
            textViewInward = (TextView) view.findViewById(R.id.textView_inward);
            textViewOutward = (TextView) view.findViewById(R.id.textView_outward);
        }
    }

    public BarCodeListAdapter(Activity activity, List<ProductListModel> productListModels) {
        this.mproductListModels = productListModels;
        this.mActivity = activity;
        // This replaces the process-wide default handler for uncaught exceptions on all threads,
        // not just for this list. Each new adapter installs a fresh handler tied to its activity.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public BarCodeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_barcoad_list, parent, false);
        // Full parent width and content height are forced on the row, whatever the inflated layout
        // declares.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(BarCodeListAdapter.ViewHolder holder, int i) {
        // Each null field is cleared to empty text. Without that, a recycled row would keep the
        // value from the product it showed before.
        if (mproductListModels.get(i).getItemSize() != null) {
            holder.itemSize.setText(mproductListModels.get(i).getItemSize());
        } else {
            holder.itemSize.setText("");
        }
        if (mproductListModels.get(i).getClosing() != null) {
            holder.ClosingTextView.setText(mproductListModels.get(i).getClosing());
        } else {
            holder.ClosingTextView.setText("");
        }
        if (mproductListModels.get(i).getColor() != null) {
            holder.ColoTextView.setText(mproductListModels.get(i).getColor());
        } else {
            holder.ColoTextView.setText("");
        }
        if (mproductListModels.get(i).getInward() != null) {
            holder.textViewInward.setText(mproductListModels.get(i).getInward());
        } else {
            holder.textViewInward.setText("");
        }
        if (mproductListModels.get(i).getOutward() != null) {
            holder.textViewOutward.setText(mproductListModels.get(i).getOutward());
        } else {
            holder.textViewOutward.setText("");
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mproductListModels.size();
    }


}
