/*
 * Binds a list of size-and-quantity models for a purchase order into RecyclerView rows, each
 * showing a size name and its quantity. A typed quantity reaches the model only when the
 * keyboard's Next action fires. The adapter then stores the text in that row's model and passes
 * the whole list to the hosting activity, which must implement
 * SizesQtyModelForPurchaseOrderListener.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.SizesQtyModelForPurchaseOrder;
import com.pelmeno.habronretail.interfaceclass.SizesQtyModelForPurchaseOrderListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

public class SizesQtyModelForPurchaseOrderAdapter extends RecyclerView.Adapter<SizesQtyModelForPurchaseOrderAdapter.ViewHolder> {
    private List<SizesQtyModelForPurchaseOrder> mSizesQtyModelForPurchaseOrders;
    // Listener Object
    SizesQtyModelForPurchaseOrderListener sizesQtyModelForPurchaseOrderListener;
    Activity mActivity;
    ViewGroup viewGroup;
    int mPosition;

    public SizesQtyModelForPurchaseOrderAdapter(Activity mActivity, List<SizesQtyModelForPurchaseOrder> sizesQtyModelForPurchaseOrders) {
        this.mSizesQtyModelForPurchaseOrders = sizesQtyModelForPurchaseOrders;
        this.mActivity = mActivity;
        // The cast throws ClassCastException if the activity does not implement the listener.
        sizesQtyModelForPurchaseOrderListener = (SizesQtyModelForPurchaseOrderListener) mActivity;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(this.mActivity));
    }

    // itemView Create
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_size_qty_purchase_order, parent, false);
        // Replaces the inflated layout params so each row wraps its content in both directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    // itemView Update Data Bind
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {

            if (mSizesQtyModelForPurchaseOrders.get(position).getSIZENAME() != null) {
                holder.textViewSizeName.setText(mSizesQtyModelForPurchaseOrders.get(position).getSIZENAME());
                // Centring is applied only when a name exists. A row without a name keeps whatever
                // gravity it already had.
                holder.textViewSizeName.setGravity(Gravity.CENTER);
            } else {
                holder.textViewSizeName.setText("");
            }

            if (mSizesQtyModelForPurchaseOrders.get(position).getQUANTITY() != null) {
                holder.editTextQuantity.setText(mSizesQtyModelForPurchaseOrders.get(position).getQUANTITY());
            } else {
                holder.editTextQuantity.setText("");
            }

            // A new listener is set on every bind so that it captures this position. Typing
            // without pressing Next leaves the model unchanged. Example: entering 6 in row 1 and
            // pressing Next sets row 1's quantity to "6" and sends the full list.
            holder.editTextQuantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_NEXT) {

                        mSizesQtyModelForPurchaseOrders.get(position).setQUANTITY(v.getText().toString());
                        sizesQtyModelForPurchaseOrderListener.onSizeListCallBackResult(mSizesQtyModelForPurchaseOrders);

                    }
                    // Returning false leaves the action unconsumed, so the system's default Next
                    // handling, such as moving focus, still runs.
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // return size
    @Override
    public int getItemCount() {
        return mSizesQtyModelForPurchaseOrders.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textViewSizeName;
        TextView editTextQuantity;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            textViewSizeName = (TextView) itemView.findViewById(R.id.textViewSizeName_Id);
            editTextQuantity = (TextView) itemView.findViewById(R.id.editTextQuantity_Id);
        }

        // Single Tap
        @Override
        public void onClick(View v) {
            // Records the tapped row's adapter position at the moment of the click.
            mPosition = getBindingAdapterPosition();
        }

        // Long Hold Tap
        @Override
        public boolean onLongClick(View v) {

            // Returning false leaves the long press unconsumed.
            return false;
        }
    }
}
