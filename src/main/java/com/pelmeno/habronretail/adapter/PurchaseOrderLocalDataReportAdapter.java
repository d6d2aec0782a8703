package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.models.PurchaseOrderFormDetailsDBModel;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;

import java.util.List;

/**
 * The purchase order form rows kept on the device, one row each: vendor and date, the item, the
 * quantity and amount, and whether the row has reached the server.
 */
public class PurchaseOrderLocalDataReportAdapter extends RecyclerView.Adapter<PurchaseOrderLocalDataReportAdapter.ViewHolder> {

    private List<PurchaseOrderFormDetailsDBModel> mPurchaseOrderFormDetailsDBModels;
    Activity mActivity;

    public PurchaseOrderLocalDataReportAdapter(Activity activity, List<PurchaseOrderFormDetailsDBModel> purchaseOrderFormDetailsDBModels) {
        mActivity = activity;
        mPurchaseOrderFormDetailsDBModels = purchaseOrderFormDetailsDBModels;
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchase_order_local_data_report, parent, false);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PurchaseOrderFormDetailsDBModel model = mPurchaseOrderFormDetailsDBModels.get(position);
        holder.textViewVendorName.setText(text(model.getVenderName()) + "  " + text(model.getTrdt()));
        holder.textViewItem.setText(text(model.getMajorGroupName()) + " / " + text(model.getItemName()) + " / " + text(model.getArticleNo()));
        holder.textViewQtyAmount.setText("Qty: " + text(model.getTotalQty()) + "   Amount: " + text(model.getTotalAmount()));
        holder.textViewStatus.setText(text(model.getStatus()));
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemCount() {
        return mPurchaseOrderFormDetailsDBModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewVendorName, textViewItem, textViewQtyAmount, textViewStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewVendorName = itemView.findViewById(R.id.textViewVendorName_Id);
            textViewItem = itemView.findViewById(R.id.textViewItem_Id);
            textViewQtyAmount = itemView.findViewById(R.id.textViewQtyAmount_Id);
            textViewStatus = itemView.findViewById(R.id.textViewStatus_Id);
        }
    }
}
