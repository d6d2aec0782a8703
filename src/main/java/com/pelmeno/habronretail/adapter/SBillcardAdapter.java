/*
 * Lists the items of a sale bill as cards showing serial, product, vendor, MRP, quantity and
 * barcode, each with a delete button. A delete first removes the record from its table through
 * SalebillCardBarcode, then removes it from the list and the screen. The remaining list then goes
 * to the host activity, which must implement SaleBillBrCdCallBackreturnListener. The list is the
 * caller's own and is changed in place.
 */
package com.pelmeno.habronretail.adapter;

import android.app.Activity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmeno.habronretail.R;
import com.pelmeno.habronretail.db.dao.SalebillCardBarcode;
import com.pelmeno.habronretail.db.models.SaleBillPurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.SaleBillBrCdCallBackreturnListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class SBillcardAdapter extends RecyclerView.Adapter<SBillcardAdapter.ViewHolder> {
    /**
     * Holds the caller's item list, one card per entry. Deletions change it in place.
     */
    private List<SaleBillPurachasseReturnItemModel> mSizeNameList;
    Activity mActivity;
    /**
     * Database access object that every delete button uses, created once per adapter.
     */
    private SalebillCardBarcode hrbnPurchaseReturn;
    private SaleBillBrCdCallBackreturnListener sizeListCallBackPreturnListener;

    public SBillcardAdapter(Activity activity, List<SaleBillPurachasseReturnItemModel> sizeList) {
        mSizeNameList = sizeList;
        mActivity = activity;
        // Throws ClassCastException here if the activity does not implement the callback.
        sizeListCallBackPreturnListener = (SaleBillBrCdCallBackreturnListener) mActivity;
        hrbnPurchaseReturn = new SalebillCardBarcode(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());

        // Replaces the default uncaught-exception handler for every thread in the process, each
        // time an adapter is constructed.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(mActivity));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pr_card_adapter, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.barcodeNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        if (mSizeNameList != null) {
            // Each bind sets a new listener that replaces the old one, so a recycled holder never
            // deletes the row it showed before.
            holder.imageButtonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since earlier deletions shift rows. A
                    // second tap while the row is being removed finds NO_POSITION and does nothing.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    try {
                        // The database delete runs first. If it throws DAOException, the list and
                        // the screen are left unchanged and stay in step with the table.
                        hrbnPurchaseReturn.delete(mSizeNameList.get(adapterPosition).getId());
                        mSizeNameList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // The rows below move up one and are bound again, so their serials follow.
                        notifyItemRangeChanged(adapterPosition, mSizeNameList.size() - adapterPosition);
                        // The host activity receives the list as it stands after the removal.
                        sizeListCallBackPreturnListener.onSaleBillBrCdCallBackreturnListener(mSizeNameList);
                    } catch (DAOException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Values are set straight from the model, and a null value shows as an empty view.
            holder.barcodeMrp.setText(mSizeNameList.get(position).getMrpRate());
            holder.barcodeVendor.setText(mSizeNameList.get(position).getVendorName());
            holder.ProductName.setText(mSizeNameList.get(position).getRes());
            String p = mSizeNameList.get(position).getQty();
            holder.per_quantity.setText(p);

            // Example: barcode AB12 is shown as "(AB12)".
            String barcodeNoNo = "(" + mSizeNameList.get(position).getBarcodeNo() + ")";
            holder.barcodeNo.setText(barcodeNoNo);

            // Example: the first row, at position 0, shows "1:".
            String serialNo = (position + 1) + ":";
            holder.sizeserialnum.setText(serialNo);

        } else {
            // Only the serial is cleared when the list is null, and no delete listener is set.
            holder.sizeserialnum.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mSizeNameList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView barcodeNo, barcodeMrp, per_quantity, barcodeVendor, ProductName;
        private ImageButton imageButtonDelete;
        TextView sizeserialnum;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row click listener is registered, but its onClick does nothing.
            itemView.setOnClickListener(this);
            barcodeNo = (TextView) itemView.findViewById(R.id.textView_barcode_num_id);
            barcodeMrp = (TextView) itemView.findViewById(R.id.textView_mrp_num);
            barcodeVendor = (TextView) itemView.findViewById(R.id.textView_partyName);
            ProductName = (TextView) itemView.findViewById(R.id.textView_ProdectName);
            imageButtonDelete = (ImageButton) itemView.findViewById(R.id.imageButton_deletesize_id);
            sizeserialnum = (TextView) itemView.findViewById(R.id.textView_sizeserial_num);
            per_quantity = (TextView) itemView.findViewById(R.id.textView_pr_Qty_Id);

        }

        @Override
        public void onClick(View view) {

        }

    }
}
