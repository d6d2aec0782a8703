/*
 * Shows purchase-return items as rows with a serial, a bracketed barcode, MRP, vendor and name,
 * and lets each row be deleted. Delete first removes the record through HRBNPurchaseReturn, then
 * from the list the adapter shares with its caller, then tells the RecyclerView and passes the
 * shorter list back to the hosting activity. The constructor casts that activity to
 * SizeListCallBackPreturnListener, so the host must implement it.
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
import com.pelmeno.habronretail.db.dao.HRBNPurchaseReturn;
import com.pelmeno.habronretail.db.models.PurachasseReturnItemModel;
import com.pelmeno.habronretail.interfaceclass.SizeListCallBackPreturnListener;
import com.pelmeno.habronretail.utils.DefaultExceptionHandler;
import com.pelmeno.habronretail.utils.db.DbHelper;
import com.pelmeno.habronretail.utils.db.dao.DAOException;

import java.util.List;

public class PRcardAdapter extends RecyclerView.Adapter<PRcardAdapter.ViewHolder> {

    /**
     * The caller's list reference is kept as is, so removals made here also show in the caller's
     * list.
     */
    private List<PurachasseReturnItemModel> mSizeNameList;
    private SizeListCallBackPreturnListener sizeListCallBackPreturnListener;
    Activity mActivity;
    private HRBNPurchaseReturn hrbnPurchaseReturn;

    public PRcardAdapter(Activity mActivity, List<PurachasseReturnItemModel> sizeNameList) {
        this.mSizeNameList = sizeNameList;
        this.mActivity = mActivity;
        // Throws ClassCastException at construction if the activity does not implement the
        // listener.
        this.sizeListCallBackPreturnListener = (SizeListCallBackPreturnListener) mActivity;
        hrbnPurchaseReturn = new HRBNPurchaseReturn(mActivity, DbHelper.getInstance(mActivity).getSQLiteDatabase());

        // Replaces the process-wide default uncaught exception handler every time an adapter is
        // built.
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
        try {
            // TextView.setText runs its input filters, so the barcode text set below is shown in
            // upper case.
            holder.barcodeNo.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            if (mSizeNameList != null) {
                // The listener is set again on every bind; it reads the holder's current position
                // on click, not the bound position, because rows move after a delete.
                holder.imageButtonDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A second tap while the row is being removed finds NO_POSITION and does
                        // nothing.
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        try {
                            // The database delete runs first, so if it throws DAOException the
                            // list and the screen are left unchanged.
                            hrbnPurchaseReturn.delete(mSizeNameList.get(adapterPosition).getId());
                            mSizeNameList.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                            // The rows below move up one and are bound again, so their serials
                            // follow.
                            notifyItemRangeChanged(adapterPosition, mSizeNameList.size() - adapterPosition);
                            // The host gets the same shrunken list object, for example to refresh
                            // a count or total.
                            sizeListCallBackPreturnListener.onSizeListCallBackResult(mSizeNameList);
                        } catch (DAOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                holder.barcodeMrp.setText(mSizeNameList.get(position).getMrpRate());
                holder.barcodeVendor.setText(mSizeNameList.get(position).getVendorName());
                holder.ProductName.setText(mSizeNameList.get(position).getRes());

                // A barcode of "AB12" is shown as "(AB12)".
                String barcodeNo = "(" + mSizeNameList.get(position).getBarcodeNo() + ")";
                holder.barcodeNo.setText(barcodeNo);

                // The int addition runs before the string concatenation, so position 0 gives "1:"
                // and position 4 gives "5:".
                String sizeListSerial = position + 1 + ":";
                holder.sizeserialnum.setText(sizeListSerial);

            } else {
                holder.sizeserialnum.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mSizeNameList.size();
    }

    /**
     * Looks up each row view once at creation, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView barcodeNo;
        TextView barcodeMrp;
        TextView barcodeVendor;
        TextView ProductName;
        ImageButton imageButtonDelete;
        TextView sizeserialnum;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            barcodeNo = itemView.findViewById(R.id.textView_barcode_num_id);
            barcodeMrp = itemView.findViewById(R.id.textView_mrp_num);
            barcodeVendor = itemView.findViewById(R.id.textView_partyName);
            ProductName = itemView.findViewById(R.id.textView_ProdectName);
            imageButtonDelete = itemView.findViewById(R.id.imageButton_deletesize_id);
            sizeserialnum = itemView.findViewById(R.id.textView_sizeserial_num);
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }
}
